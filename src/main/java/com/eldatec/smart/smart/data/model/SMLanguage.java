package com.eldatec.smart.smart.data.model;

/**
 * One language master row: the caption (control_Name) for a control id of a screen.
 */
public class SMLanguage {
    private String type;
    private String control_ID;
    private String control_Name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getControl_ID() {
        return control_ID;
    }

    public void setControl_ID(String control_ID) {
        this.control_ID = control_ID;
    }

    public String getControl_Name() {
        return control_Name;
    }

    public void setControl_Name(String control_Name) {
        this.control_Name = control_Name;
    }
}
