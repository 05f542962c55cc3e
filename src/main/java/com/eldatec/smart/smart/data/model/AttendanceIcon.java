package com.eldatec.smart.smart.data.model;

/**
 * Plain holder pairing an attendance string with an icon string; both are null until set, and the
 * class has only accessors.
 */
public class AttendanceIcon {
    private String attendance;
    private String icon;

    public AttendanceIcon() {

    }

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
