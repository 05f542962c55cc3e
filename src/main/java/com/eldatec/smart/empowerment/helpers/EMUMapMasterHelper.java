/*
 * Reads rows from three SQLite tables and turns them into lists: menu rows become EMUMenuMaster
 * objects, filter rows become EMUFilterMaster objects, and one column of filter data becomes a
 * list of distinct strings for a dropdown. Each table name is a fixed prefix plus the caller's
 * suffix. Each method builds its query by string concatenation and runs it through
 * PlexiceDBHelper.selectQuery. It then walks the cursor from the first row to the last and closes
 * the cursor in a finally block. An exception thrown while reading is printed, and the rows
 * gathered so far are returned, so callers get a possibly partial list instead of an error.
 */
package com.eldatec.smart.empowerment.helpers;

import android.database.Cursor;
import android.util.Log;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.model.EMUFilterMaster;
import com.eldatec.smart.empowerment.model.EMUMenuMaster;

import java.util.ArrayList;

public class EMUMapMasterHelper {
    private static final String TAG = "EMUMapMasterHelper";

    /**
     * strWhere is appended verbatim after the table name, so it must be empty or a complete clause
     * starting with a keyword such as where or order by; tableSuffix "X1" targets table
     * EMUMENUMASTER_X1.
     */
    public static ArrayList<EMUMenuMaster> getMenuMaster(PlexiceDBHelper dbAdapter, String tableSuffix, String strWhere) {

        // distinct over every column drops only rows that match in all columns.
        String query = " select distinct * from EMUMENUMASTER_" + tableSuffix + " " + strWhere;
        Cursor cursor = null;
        cursor = dbAdapter.selectQuery(query);
        Log.e(TAG, "getMenuMaster Size:" + cursor.getCount() + " SQL:" + query);
        ArrayList<EMUMenuMaster> arrayList = new ArrayList<>();
        try {
            if (cursor != null) {
                // moveToFirst returns false on an empty result, so no rows gives an empty list,
                // never null.
                if (cursor.moveToFirst()) {
                    do {
                        // The object reads the columns it knows from the cursor's current row;
                        // columns absent from the result leave its fields at their defaults.
                        EMUMenuMaster emuMenuMaster = new EMUMenuMaster(cursor);
                        arrayList.add(emuMenuMaster);
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception w) {
            w.printStackTrace();
        } finally {
            // Closing in finally releases the cursor even when building an object throws part way
            // through.
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    public static ArrayList<EMUFilterMaster> getFilterMaster(PlexiceDBHelper dbAdapter, String tableSuffix, String strWhere) {

        // Same flow as getMenuMaster, run against the call cycle filter table with the same suffix
        // and clause rules.
        String query = " select distinct * from EMUCALLCYCLEFILTER_" + tableSuffix + " " + strWhere;
        Cursor cursor = null;
        cursor = dbAdapter.selectQuery(query);
        Log.e(TAG, "getFilterMaster Size:" + cursor.getCount() + " SQL:" + query);
        ArrayList<EMUFilterMaster> arrayList = new ArrayList<>();
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        EMUFilterMaster emuFilterMaster = new EMUFilterMaster(cursor);
                        arrayList.add(emuFilterMaster);
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception w) {
            w.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    public static ArrayList<String> getValuesForDropdown(PlexiceDBHelper dbAdapter, String tableSuffix,
                                                         String tablecolumn, String strWhere) {

        // tablecolumn is both the selected column and the name looked up on each row, so it must
        // be a plain column name with no alias or expression.
        String query = " select distinct "+tablecolumn+" from EMUGETFILTERDATA_" + tableSuffix + " " + strWhere;
        Cursor cursor = null;
        cursor = dbAdapter.selectQuery(query);
        Log.e(TAG, "getValuesForDropdown Size:" + cursor.getCount() + " SQL:" + query);
        ArrayList<String> arrayList = new ArrayList<>();
        // "ALL" is added before any rows, so the list always has at least one entry and index 0 is
        // always this option; a stored value "ALL" would appear a second time after it.
        arrayList.add("ALL");
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                       // The value is read by name, so the result column must carry exactly the
                       // name passed in; a null value in the table adds null to the list.
                       String init=cursor.getString(cursor.getColumnIndex(tablecolumn));
                        arrayList.add(init);
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception w) {
            w.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

        }
