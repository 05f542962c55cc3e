/*
 * Reads staff rows from the local database by running the given SQL as written and mapping each
 * row through the SMStaffMaster Cursor constructor.
 */
package com.eldatec.smart.smart.data.helpers;

import android.database.Cursor;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMStaffMaster;

import java.util.ArrayList;

public class StaffHelper {
    public static final String TAG = "StaffHelper";

    /**
     * Returns an empty list when the query yields no rows; the cursor is closed before returning.
     */
    public static ArrayList<SMStaffMaster> getData(PlexiceDBHelper db,String sql) {
        ArrayList<SMStaffMaster> list = new ArrayList<SMStaffMaster>();
        Cursor c = db.selectQuery(sql);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                SMStaffMaster obj = new SMStaffMaster(c);
                list.add(obj);
                c.moveToNext();
            }
        }
        if (c != null) {
            c.close();
        }
        return list;
    }

}
