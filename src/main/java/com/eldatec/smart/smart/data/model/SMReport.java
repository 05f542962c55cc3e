/*
 * Stores one report entry as eight text fields behind accessors, with no logic of its own.
 */
package com.eldatec.smart.smart.data.model;

/**
 * One report entry of the report lists: its id, name, type and the path or filter it opens.
 */
public class SMReport {
    /**
     * All fields are Strings that stay null until set; the setters store the value as given, with
     * no trimming or checks, so an empty name or path passes through unchanged.
     */
    private String id;
    private String name;
    private String type;
    /**
     * filterName, attr and val are three independent strings; nothing here ties them together or
     * requires one when another is set.
     */
    private String filterName;
    private String attr;
    private String val;
    private String path;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }
}
