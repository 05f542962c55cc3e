/*
 * Holds one dependency row as public string fields plus an integer serial, filled either by hand
 * after the empty constructor or from an Android Cursor. The Cursor constructor copies each column
 * found in the result set into its field. Fields whose columns are absent keep their Java
 * defaults: null for the strings and 0 for serial. It reads only the cursor's current row and
 * neither moves nor closes the cursor, so the caller positions it first and keeps ownership of it.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;

public class SMDependency {
    public String action;
    public String activitycode;
    public String category;
    public String condition;
    public String counterAction;
    public String dependency;
    public String description;
    public String length;
    public String mandatory;
    public String range;
    public String responseOption;
    public String responseType;
    public String  storecode;
    public String targetcode;
    public String task;
    public String title;
    public String type;
    /**
     * Filled from the column "sr", not "serial", and read with getInt, so it stays 0 when that
     * column is missing.
     */
    public int serial;


    /**
     * Leaves every field null or 0 so callers can assign only the fields they need.
     */
    public SMDependency(){

    }
    /**
     * A null cursor yields an object with all defaults rather than an exception. Each
     * getColumnIndex check returns -1 for a missing column, and the guard keeps that -1 from
     * reaching getString. Column names are all lowercase even where the field is camel-cased.
     */
    public SMDependency(Cursor cursor) {
        if (cursor != null) {
            if (cursor.getColumnIndex("storecode") != -1) {
                this.storecode = cursor.getString(cursor.getColumnIndex("storecode"));
            }
            if (cursor.getColumnIndex("action") != -1) {
                this.action = cursor.getString(cursor.getColumnIndex("action"));
            }

            if (cursor.getColumnIndex("activitycode") != -1) {
                this.activitycode = cursor.getString(cursor.getColumnIndex("activitycode"));
            }

            if (cursor.getColumnIndex("category") != -1) {
                this.category = cursor.getString(cursor.getColumnIndex("category"));
            }

            if (cursor.getColumnIndex("condition") != -1) {
                this.condition = cursor.getString(cursor.getColumnIndex("condition"));
            }

            // The column is "counteraction" in lowercase while the field is counterAction, so
            // renaming either side silently leaves the field null.
            if (cursor.getColumnIndex("counteraction") != -1) {
                this.counterAction = cursor.getString(cursor.getColumnIndex("counteraction"));
            }

            if (cursor.getColumnIndex("dependency") != -1) {
                this.dependency = cursor.getString(cursor.getColumnIndex("dependency"));
            }
            if (cursor.getColumnIndex("description") != -1) {
                this.description = cursor.getString(cursor.getColumnIndex("description"));
            }

            if (cursor.getColumnIndex("length") != -1) {
                this.length = cursor.getString(cursor.getColumnIndex("length"));
            }

            if (cursor.getColumnIndex("mandatory") != -1) {
                this.mandatory = cursor.getString(cursor.getColumnIndex("mandatory"));
            }

            if (cursor.getColumnIndex("range") != -1) {
                this.range = cursor.getString(cursor.getColumnIndex("range"));
            }

            if (cursor.getColumnIndex("responseoption") != -1) {
                this.responseOption = cursor.getString(cursor.getColumnIndex("responseoption"));
            }

            if (cursor.getColumnIndex("responsetype") != -1) {
                this.responseType = cursor.getString(cursor.getColumnIndex("responsetype"));
            }

            if (cursor.getColumnIndex("targetcode") != -1) {
                this.targetcode = cursor.getString(cursor.getColumnIndex("targetcode"));
            }

            if (cursor.getColumnIndex("task") != -1) {
                this.task = cursor.getString(cursor.getColumnIndex("task"));
            }

            if (cursor.getColumnIndex("title") != -1) {
                this.title = cursor.getString(cursor.getColumnIndex("title"));
            }

            if (cursor.getColumnIndex("type") != -1) {
                this.type = cursor.getString(cursor.getColumnIndex("type"));
            }

            if (cursor.getColumnIndex("sr") != -1) {
                this.serial = cursor.getInt(cursor.getColumnIndex("sr"));
            }

        }
    }
}
