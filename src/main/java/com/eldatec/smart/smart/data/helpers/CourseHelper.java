/*
 * Runs a query supplied by the caller and turns every row into an SMCourseMaster, returning them
 * in cursor order; the list is empty when no rows match.
 */
package com.eldatec.smart.smart.data.helpers;

import android.database.Cursor;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMCourseMaster;

import java.util.ArrayList;

public class CourseHelper {
    public static final String TAG = "CourseHelper";

    public static ArrayList<SMCourseMaster> getData(PlexiceDBHelper dbHelper, String query) {

        ArrayList<SMCourseMaster> arrayList = new ArrayList<>();
        Cursor cursor = dbHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // The constructor reads the cursor's current row, so the cursor must stay open
                // until the loop ends.
                SMCourseMaster storeObject = new SMCourseMaster(cursor);
                arrayList.add(storeObject);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;

    }

}
