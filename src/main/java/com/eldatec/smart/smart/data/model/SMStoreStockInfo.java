/*
 * Holds one stock-info row for a store, read from a database Cursor, where each named column is
 * copied only if the query contains it. The constructor does not fill the two lists or the two
 * dates. The lists start empty and the dates start null, for other code to populate.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;

public class SMStoreStockInfo {
    /**
     * Starts empty and is never null unless it is reassigned.
     */
    public ArrayList<String> lstAttrs = new ArrayList<String>();
    public ArrayList<String> lstValues = new ArrayList<String>();
    /**
     * Stays null until a caller sets it.
     */
    public Date estDeliveryDate = null;
    public Date responseDate = null;
    /**
     * Field initializers run before this body, so lstAttrs and lstValues are already non-null
     * here. A missing column leaves its string null and _id at 0, and a null cursor leaves every
     * field at its default. Reads come from the cursor's current row.
     */
    public SMStoreStockInfo(Cursor cursor) {
        if(cursor!=null){
            if(cursor.getColumnIndex("_id")!=-1)
                _id = cursor.getInt(cursor.getColumnIndex("_id"));
            if(cursor.getColumnIndex("storecode")!=-1)
                storecode = cursor.getString(cursor.getColumnIndex("storecode"));
            if(cursor.getColumnIndex("date")!=-1)
                date = cursor.getString(cursor.getColumnIndex("date"));
            if(cursor.getColumnIndex("level1")!=-1)
                level1 = cursor.getString(cursor.getColumnIndex("level1"));
            if(cursor.getColumnIndex("level2")!=-1)
                level2 = cursor.getString(cursor.getColumnIndex("level2"));
            if(cursor.getColumnIndex("level3")!=-1)
                level3 = cursor.getString(cursor.getColumnIndex("level3"));
            if(cursor.getColumnIndex("title")!=-1)
                title = cursor.getString(cursor.getColumnIndex("title"));
            if(cursor.getColumnIndex("description")!=-1)
                description = cursor.getString(cursor.getColumnIndex("description"));
            if(cursor.getColumnIndex("attr")!=-1)
                attr = cursor.getString(cursor.getColumnIndex("attr"));
            if(cursor.getColumnIndex("header")!=-1)
                header = cursor.getString(cursor.getColumnIndex("header"));
            if(cursor.getColumnIndex("value")!=-1)
                value = cursor.getString(cursor.getColumnIndex("value"));
            if(cursor.getColumnIndex("basepackcode")!=-1)
                basepackcode = cursor.getString(cursor.getColumnIndex("basepackcode"));
            if(cursor.getColumnIndex("fuseraccountid")!=-1)
                fuseraccountid = cursor.getString(cursor.getColumnIndex("fuseraccountid"));
            if(cursor.getColumnIndex("fupdatedatetime")!=-1)
                fupdatedatetime = cursor.getString(cursor.getColumnIndex("fupdatedatetime"));
        }
    }

    /**
     * These fields are declared after the constructor, which is legal in Java. Declaration
     * position does not limit where a field is visible within the class body.
     */
    public int _id;
    public String date;
    public String storecode;
    public String level1;
    public String level2;
    public String level3;
    public String title;
    public String description;
    public String attr;
    public String header;
    public String value;
    public String basepackcode;
    public String fuseraccountid;
    public String fupdatedatetime;
}
