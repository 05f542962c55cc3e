/*
 * Holds one row of the menu master table: name, type, menu type, colour, icon, report id,
 * orientation, sort order, and account and update values. EMUMapMasterHelper.getMenuMaster builds
 * one instance per cursor row through the cursor constructor. Other code reads the values through
 * the getters and may change them with the setters. Nothing here sorts by sortOrder, so the order
 * depends on the caller's query clause or later handling.
 */
package com.eldatec.smart.empowerment.model;

import android.database.Cursor;

public class EMUMenuMaster {
    int _id;
    String type;
    String menuname;
    String menuType;
    int sortOrder;
    String icon;
    String reportid;
    String fuseraccountid;
    String fupdateddatetime;
    String menuColour;
    String orientation;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMenuname() {
        return menuname;
    }

    public void setMenuname(String menuname) {
        this.menuname = menuname;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getReportid() {
        return reportid;
    }
    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setReportid(String reportid) {
        this.reportid = reportid;
    }


    public String getFuseraccountid() {
        return fuseraccountid;
    }

    public void setFuseraccountid(String fuseraccountid) {
        this.fuseraccountid = fuseraccountid;
    }

    public String getFupdateddatetime() {
        return fupdateddatetime;
    }

    public void setFupdateddatetime(String fupdateddatetime) {
        this.fupdateddatetime = fupdateddatetime;
    }

    public String getMenuColour() {
        return menuColour;
    }

    public void setMenuColour(String menuColour) {
        this.menuColour = menuColour;
    }

    /**
     * Copies each known column from the cursor's current row only when that column is in the
     * result. A query that selects only menuname therefore yields objects with _id and sortOrder
     * at 0 and the other strings null.
     */
    public EMUMenuMaster(Cursor cursor) {
        if (cursor != null) {
            if (cursor.getColumnIndex("_id") != -1)
                _id = (cursor.getInt(cursor.getColumnIndex("_id")));
            if (cursor.getColumnIndex("type") != -1)
                type = (cursor.getString(cursor.getColumnIndex("type")));
            if (cursor.getColumnIndex("menuname") != -1)
                menuname = (cursor.getString(cursor.getColumnIndex("menuname")));
            // The menutype column maps to menuType; type and menuType are read from two separate
            // columns.
            if (cursor.getColumnIndex("menutype") != -1)
                menuType = (cursor.getString(cursor.getColumnIndex("menutype")));
            if (cursor.getColumnIndex("menucolour") != -1)
                menuColour = (cursor.getString(cursor.getColumnIndex("menucolour")));
            if (cursor.getColumnIndex("icon") != -1)
                icon = (cursor.getString(cursor.getColumnIndex("icon")));
            if (cursor.getColumnIndex("reportid") != -1)
                reportid = (cursor.getString(cursor.getColumnIndex("reportid")));
            if (cursor.getColumnIndex("sortorder") != -1)
                sortOrder = (cursor.getInt(cursor.getColumnIndex("sortorder")));
            if (cursor.getColumnIndex("fuseraccountid") != -1)
                fuseraccountid = (cursor.getString(cursor.getColumnIndex("fuseraccountid")));
            // The column name fupdatedatetime differs in spelling from the field fupdateddatetime
            // and must match the table, not the field.
            if (cursor.getColumnIndex("fupdatedatetime") != -1)
                fupdateddatetime = (cursor.getString(cursor.getColumnIndex("fupdatedatetime")));
            // Each column check is independent, so the order of these blocks does not change the
            // result.
            if (cursor.getColumnIndex("orientation") != -1)
                orientation = (cursor.getString(cursor.getColumnIndex("orientation")));
        }
    }
}
