/*
 * Holds one row of the call cycle filter table: the menu it belongs to, the filter name, a cascade
 * flag, a sort order and account and update values. EMUMapMasterHelper.getFilterMaster builds one
 * instance per row through the cursor constructor. Other code then reads and changes the values
 * through the getters and setters.
 */
package com.eldatec.smart.empowerment.model;

import android.database.Cursor;

public class EMUFilterMaster {

   int _id;
    String menuname;
    int sortOrder;
    String filtername;
    /**
     * Kept as the raw string from the iscascade column; nothing here converts it to a boolean.
     */
    String isCascade;
    String fuseraccountid;
    String fupdateddatetime;

    public int get_id() {
        return _id; }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getMenuname() {
        return menuname;
    }

    public void setMenuname(String menuname) {
        this.menuname = menuname;
    }

    public String getFiltername() {
        return filtername;
    }

    public void setFiltername(String filtername) {
        this.filtername = filtername;
    }

    public String getIsCascade() {
        return isCascade;
    }

    public void setIsCascade(String isCascade) {
        this.isCascade = isCascade;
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

    /**
     * Each field is filled only when its column exists in the result, so a query that selects some
     * of the columns still works and the others keep 0 or null. The cursor must already sit on a
     * row; this constructor never moves it.
     */
    public EMUFilterMaster(Cursor cursor) {
        if (cursor != null) {
            if (cursor.getColumnIndex("_id") != -1)
                _id = (cursor.getInt(cursor.getColumnIndex("_id")));
            if (cursor.getColumnIndex("menuname") != -1)
                menuname = (cursor.getString(cursor.getColumnIndex("menuname")));
            if (cursor.getColumnIndex("filtername") != -1)
                filtername = (cursor.getString(cursor.getColumnIndex("filtername")));
            if (cursor.getColumnIndex("iscascade") != -1)
                isCascade = (cursor.getString(cursor.getColumnIndex("iscascade")));
            if (cursor.getColumnIndex("sortorder") != -1)
                sortOrder = (cursor.getInt(cursor.getColumnIndex("sortorder")));
            if (cursor.getColumnIndex("fuseraccountid") != -1)
                fuseraccountid = (cursor.getString(cursor.getColumnIndex("fuseraccountid")));
            // The column read is named fupdatedatetime while the field and accessors are spelled
            // fupdateddatetime, so a rename must keep this string matching the table rather than
            // the field.
            if (cursor.getColumnIndex("fupdatedatetime") != -1)
                fupdateddatetime = (cursor.getString(cursor.getColumnIndex("fupdatedatetime")));

        }
    }
}
