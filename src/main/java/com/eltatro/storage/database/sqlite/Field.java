package com.eltatro.storage.database.sqlite;

/**
 * One column of a Table: its name, SQLite type and size, and the database version that added it.
 */
public class Field {

    private String name;
    private String type;
    private int size;
    private int newInVersion = 1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 0 leaves the size out of the column definition.
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * The version the column first appeared in; onUpgrade adds the columns newer than the old
     * version. Columns of the first version report 1.
     */
    public int getNewInVersion() {
        return newInVersion;
    }

    /**
     * The column definition, e.g. "[storecode] text".
     */
    String getSQLDefinition() {
        return "[" + name + "] " + type + (size > 0 ? "(" + size + ")" : "");
    }
}
