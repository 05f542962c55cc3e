package com.eltatro.storage.database.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Definition of one SQLite table: its name, primary key column and other columns, and the SQL
 * that creates, extends and drops it. The key column comes first in the created table.
 */
public class Table {

    private static final String KEY_ID = "_id";

    private String name;
    private String primaryKey = KEY_ID;
    private List<Field> fields = new ArrayList<>();
    private int newInVersion = 1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    /**
     * The columns other than the key; the list itself, so columns are added to it directly.
     */
    public List<Field> getFields() {
        return fields;
    }

    /**
     * The version the table first appeared in; onUpgrade creates the tables newer than the old
     * version. Tables of the first version report 1.
     */
    public int getNewInVersion() {
        return newInVersion;
    }

    /**
     * CREATE TABLE IF NOT EXISTS, so running it again on an existing table does nothing. The "_id"
     * key is an autoincrement row id; another key column is an integer primary key.
     */
    public String getSQLCreateTable() {
        return getSQLCreateTable(false);
    }

    /**
     * With textPrimaryKey the key column is a text primary key.
     */
    public String getSQLCreateTable(boolean textPrimaryKey) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
        if (textPrimaryKey) {
            sql.append('[').append(primaryKey).append("] TEXT PRIMARY KEY");
        } else if (KEY_ID.equals(primaryKey)) {
            sql.append(KEY_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        } else {
            sql.append('[').append(primaryKey).append("] INTEGER PRIMARY KEY");
        }
        for (Field field : fields) {
            sql.append(", ").append(field.getSQLDefinition());
        }
        return sql.append(')').toString();
    }

    /**
     * Null for the key column, which the table already has.
     */
    public String getSQLAddField(Field field) {
        if (field.getName().equals(primaryKey))
            return null;
        return "ALTER TABLE " + name + " ADD " + field.getSQLDefinition();
    }

    public String getSQLDeleteTable() {
        return "DROP TABLE IF EXISTS " + name;
    }
}
