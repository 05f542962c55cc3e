/*
 * Holds one external-link row with a menu name, label, icon, URL, target, section and owner/update
 * stamps. Values come either from direct field assignment after the empty constructor or from the
 * current row of an Android Cursor. In the Cursor path, only columns present in the result set are
 * copied, so missing columns leave null strings and a 0 _id.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;

public class SMExternalLinks {
    public int _id;
    public String menuname;
    public String name;
    public String description;
    public String icon;
    public String url;
    public String urlTarget;
    public String section;
    public String fuseraccountid;
    public String fupdatedatetime;

    public SMExternalLinks() {
    }

    /**
     * A null cursor produces an all-default object. The cursor is only read at its current
     * position and is not advanced or closed here.
     */
    public SMExternalLinks(Cursor cursor) {
        if (cursor != null) {

            if (cursor.getColumnIndex("_id") != -1) {
                _id = cursor.getInt(cursor.getColumnIndex("_id"));
            }

            if (cursor.getColumnIndex("menuname") != -1) {
                menuname = cursor.getString(cursor.getColumnIndex("menuname"));
            }

            if (cursor.getColumnIndex("name") != -1) {
                name = cursor.getString(cursor.getColumnIndex("name"));
            }

            if (cursor.getColumnIndex("description") != -1) {
                description = cursor.getString(cursor.getColumnIndex("description"));
            }

            if (cursor.getColumnIndex("icon") != -1) {
                icon = cursor.getString(cursor.getColumnIndex("icon"));
            }

            if (cursor.getColumnIndex("url") != -1) {
                url = cursor.getString(cursor.getColumnIndex("url"));
            }

            // The lowercase column "urltarget" feeds the camel-cased urlTarget field, so the two
            // spellings must stay in step.
            if (cursor.getColumnIndex("urltarget") != -1) {
                urlTarget = cursor.getString(cursor.getColumnIndex("urltarget"));
            }

            if (cursor.getColumnIndex("section") != -1) {
                section = cursor.getString(cursor.getColumnIndex("section"));
            }

            if (cursor.getColumnIndex("fuseraccountid") != -1) {
                fuseraccountid = cursor.getString(cursor.getColumnIndex("fuseraccountid"));
            }

            if (cursor.getColumnIndex("fupdatedatetime") != -1) {
                fupdatedatetime = cursor.getString(cursor.getColumnIndex("fupdatedatetime"));
            }
        }
    }
}
