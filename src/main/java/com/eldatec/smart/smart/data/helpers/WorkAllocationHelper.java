/*
 * Reads, writes and sync-flags work-allocation rows in a local SQLite table through
 * PlexiceDBHelper and maps them to SMWorkAllocation objects. getDates builds one object per
 * queried row and gives each a list of other users to choose from, topped by a placeholder entry.
 * insertOrUpdateCallSwap stores a row with sync and topsync set to 0. getWorkAllocationForSync
 * turns matching unsynced rows into a delimited payload and sets topsync to 1 on them.
 * updateWorkAllocationSyncCompleted then sets sync to 1 on rows whose topsync is 1, so it is meant
 * to run after the payload has been built.
 */
package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMWorkAllocation;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds only static helpers, and every SQL filter value that is a string goes through sqlEscape
 * before it is put into the text.
 */
public class WorkAllocationHelper {
    private static final String TAG = "CallcycleSwapHelper";
    // Separator between column name and value for generateContentValues
    private static String regexStr = "!@#";

    // Doubles single quotes so a value cannot break out of an SQL string literal
    private static String sqlEscape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Runs the caller's query and, for each row, runs a second query against table to fill
     * lstSubWAData. Any exception inside the loop is caught once outside it, which ends the loop
     * and returns the rows built so far.
     */
    public static ArrayList<SMWorkAllocation> getDates(PlexiceDBHelper db, String table, String query) {
        ArrayList<SMWorkAllocation> calls = new ArrayList();
        Log.d(TAG, "getDates SQL : " + query);
        Cursor c = null;
        try {
            c = db.selectQuery(query);
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    SMWorkAllocation mapping = new SMWorkAllocation();
                    // Each column is read only if the query returned it, so callers can select any
                    // subset of these columns, and the fields of missing columns stay as the model
                    // leaves them.
                    if (c.getColumnIndex("userid") != -1) {
                        mapping.userid = c.getString(c.getColumnIndexOrThrow("userid"));
                    }
                    if (c.getColumnIndex("name") != -1) {
                        mapping.name = c.getString(c.getColumnIndexOrThrow("name"));
                    }
                    if (c.getColumnIndex("date") != -1) {
                        mapping.date = c.getString(c.getColumnIndexOrThrow("date"));
                    }
                    if (c.getColumnIndex("attendance") != -1) {
                        mapping.attendance = c.getString(c.getColumnIndexOrThrow("attendance"));
                    }
                    if (c.getColumnIndex("storecode") != -1) {
                        mapping.storecode = c.getString(c.getColumnIndexOrThrow("storecode"));
                    }
                    if (c.getColumnIndex("storename") != -1) {
                        mapping.storename = c.getString(c.getColumnIndexOrThrow("storename"));
                    }
                    if (c.getColumnIndex("duration") != -1) {
                        mapping.duration = c.getInt(c.getColumnIndexOrThrow("duration"));
                    }
                    if (c.getColumnIndex("maxtime") != -1) {
                        mapping.maxtime = c.getInt(c.getColumnIndexOrThrow("maxtime"));
                    }
                    if (c.getColumnIndex("maxcount") != -1) {
                        mapping.maxcount = c.getInt(c.getColumnIndexOrThrow("maxcount"));
                    }
                    if (c.getColumnIndex("assignedtouserid") != -1) {
                        mapping.assignedTo = c.getString(c.getColumnIndexOrThrow("assignedtouserid"));
                    }
                    if (c.getColumnIndex("assignedtousername") != -1) {
                        mapping.assignedToName = c.getString(c.getColumnIndexOrThrow("assignedtousername"));
                    }
                    // A date in a format other than yyyy-MM-dd logs a ParseException and leaves
                    // parseddate unset, but the row is still added.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        mapping.parseddate = df.parse(mapping.date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    mapping.lstSubWAData.clear();
                    // The first branch of the union lists every other user in the table with blank
                    // attendance, and the second adds the same users with their attendance on this
                    // row's date. The outer group by keeps one row per userid and name, so each
                    // other user appears once, ordered by userid.
                    mapping.lstSubWAData = getWorkAllocationList(db, "SELECT distinct userid,name,attendance from " +
                            " ( SELECT distinct userid,name,'' as attendance FROM " + table +
                            " WHERE userid<>'" + sqlEscape(mapping.userid) + "' " +
                            "group by userid,name " +
                            " union " +
                            "SELECT distinct userid,name,attendance FROM " + table +
                            " WHERE userid<>'" + sqlEscape(mapping.userid) + "' " +
                            " AND Date(date)=Date('" + sqlEscape(mapping.date) + "') group by userid,name" +
                            "  )a group by userid,name ORDER BY userid");

                    // Zero means the placeholder inserted at the head of the list below is
                    // selected, which is the result when assignedTo is empty or matches no user.
                    mapping.selectedIndex1 = 0;

                    for (int j = 0; j < mapping.lstSubWAData.size(); j++) {
                        SMWorkAllocation user = mapping.lstSubWAData.get(j);
                        if (!TextUtils.isEmpty(mapping.assignedTo) && user.userid.equalsIgnoreCase(mapping.assignedTo)) {
                            // Adds one because the placeholder is inserted at index 0 afterwards
                            // and shifts every user down by one. For example, if assignedTo equals
                            // the userid at j = 2, the index becomes 3, which is that user's
                            // position in the final list.
                            mapping.selectedIndex1 = j + 1;
                            Log.d(TAG, "getDates subdata " + mapping.selectedIndex1);
                            break;
                        }
                    }

                    SMWorkAllocation user = new SMWorkAllocation();
                    user.name = "- SELECT MAPPING USER -";
                    user.attendance = "";

                    // Inserting at index 0 only after the search keeps the placeholder, whose
                    // userid is never set, out of the equalsIgnoreCase comparison.
                    mapping.lstSubWAData.add(0, user);

                    calls.add(mapping);
                    c.moveToNext();
                }
            }

        } catch (Exception e) {e.printStackTrace();} finally {if (c != null) { c.close();}}
        return calls;
    }

    /**
     * Maps each row of query to an SMWorkAllocation, reading only the columns present, including
     * origin but not the assigned-user columns. An empty result gives an empty list, and the
     * cursor is closed in finally.
     */
    public static ArrayList<SMWorkAllocation> getWorkAllocationList(PlexiceDBHelper db, String query) {
        ArrayList<SMWorkAllocation> calls = new ArrayList();
        Log.d(TAG, "getUserMappingList SQL :" + query);
        Cursor c = null;
        try {
            c = db.selectQuery(query);
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    SMWorkAllocation mapping = new SMWorkAllocation();
                    if (c.getColumnIndex("userid") != -1) {
                        mapping.userid = c.getString(c.getColumnIndexOrThrow("userid"));
                    }
                    if (c.getColumnIndex("name") != -1) {
                        mapping.name = c.getString(c.getColumnIndexOrThrow("name"));
                    }
                    if (c.getColumnIndex("date") != -1) {
                        mapping.date = c.getString(c.getColumnIndexOrThrow("date"));
                    }
                    if (c.getColumnIndex("attendance") != -1) {
                        mapping.attendance = c.getString(c.getColumnIndexOrThrow("attendance"));
                    }
                    if (c.getColumnIndex("storecode") != -1) {
                        mapping.storecode = c.getString(c.getColumnIndexOrThrow("storecode"));
                    }
                    if (c.getColumnIndex("storename") != -1) {
                        mapping.storename = c.getString(c.getColumnIndexOrThrow("storename"));
                    }
                    if (c.getColumnIndex("duration") != -1) {
                        mapping.duration = c.getInt(c.getColumnIndexOrThrow("duration"));
                    }
                    if (c.getColumnIndex("maxtime") != -1) {
                        mapping.maxtime = c.getInt(c.getColumnIndexOrThrow("maxtime"));
                    }
                    if (c.getColumnIndex("maxcount") != -1) {
                        mapping.maxcount = c.getInt(c.getColumnIndexOrThrow("maxcount"));
                    }
                    if (c.getColumnIndex("origin") != -1) {
                        mapping.origin = c.getInt(c.getColumnIndexOrThrow("origin"));
                    }
                    calls.add(mapping);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            c.close();
        }

        return calls;
    }

    /**
     * Upserts one allocation through helper.insertOrUpdate. It always resets sync and topsync to
     * 0, sets status to 1 and leaves batchid empty, so a saved row counts as unsynced again.
     */
    public static long insertOrUpdateCallSwap(Context ctx, String tblName, SMWorkAllocation mapping, PlexiceDBHelper helper, boolean storeColumnRqd) {
        // Each argument is a column name and a value joined by regexStr. Java string concatenation
        // turns a null field into the text "null", so null model values are passed as that text.
        ContentValues cv = new Utilities(ctx).generateContentValues(
                "useraccountid" + regexStr + mapping.userAccountId,
                "responsedate" + regexStr + mapping.responseDate,
                "userid" + regexStr + mapping.userid,
                "projectid" + regexStr + mapping.projectid,
                "attendance" + regexStr + mapping.attendance,
                "name" + regexStr + mapping.name,
                "date" + regexStr + mapping.date,
                "storecode" + regexStr + mapping.storecode,
                "storename" + regexStr + mapping.storename,
                "duration" + regexStr + mapping.duration,
                "maxtime" + regexStr + mapping.maxtime,
                "maxcount" + regexStr + mapping.maxcount,
                "assignedtouserid" + regexStr + mapping.assignedTo,
                "assignedtousername" + regexStr + mapping.assignedToName,
                "latitude" + regexStr + mapping.latitude,
                "longitude" + regexStr + mapping.longitude,
                "gpstype" + regexStr + mapping.gpsType,
                "sync" + regexStr + "0",
                "status" + regexStr + "1",
                "topsync" + regexStr + "0",
                "batchid" + regexStr + ""
        );
        Log.d(TAG, "Submit :" + cv);
        String[] cols;

        // The chosen names go to insertOrUpdate along with the values. When storeColumnRqd is true
        // the list leaves out storecode, and when it is false storecode is included.
        if(storeColumnRqd) {
            cols = new String[]{
                    "useraccountid",
                    "responsedate",
                    "userid",
                    "name",
                    "date",
            };
        } else {
            cols = new String[]{
                    "useraccountid",
                    "responsedate",
                    "userid",
                    "name",
                    "date",
                    "storecode"
            };
        }

        // The returned id is whatever insertOrUpdate returns for this table and values.
        long id = helper.insertOrUpdate(tblName, cv, new ArrayList<>(Arrays.asList(cols)));

        return id;
    }

    /**
     * Marks rows as synced only where topsync is 1, which are the rows getWorkAllocationForSync
     * last flagged for this account and project. Rows saved since then have topsync 0 and stay
     * unsynced. FOPCallDate is not part of the filter.
     */
    public static boolean updateWorkAllocationSyncCompleted(PlexiceDBHelper db, String accountId, int project, String FOPCallDate) {

        ContentValues values = new ContentValues();
        values.put("sync", "1");
        // project is an int, so it is concatenated directly into the quoted literal without
        // escaping.
        String sql = "useraccountid=" + "'" + sqlEscape(accountId) + "'"

                + " " + " AND " + "projectid=" + "'" + project + "'" + " " + " AND topsync = '1' ";

        boolean update = db.updateVals("SMWorkAllocation", values, sql);
        Log.d(TAG, "updateWorkAllocationSyncCompleted : " + sql + " : updated "+update);
        return update;
    }

    /**
     * Returns a two-element array. With a non-empty selectedItem it holds the payload and an empty
     * string. Otherwise it holds selectedItem itself (null or empty) and "Incomplete", and no
     * query is run.
     */
    public static String[] getWorkAllocationForSync(PlexiceDBHelper db, int projectID, String FOPCallDate, String accountID, String selectedItem, String batchId) {
        String[] WorkAllocationSyncString = new String[]{};
        String SyncString = "";
        ArrayList<String> ids = new ArrayList<>();
        if (selectedItem != null && selectedItem.length() > 0) {
            SyncString = "";
            // The store code is matched with like, so any % or _ in selectedItem act as wildcards.
            // Only rows whose sync is 0 or null and whose batchid equals batchId are picked.
            String sql = "select * from SMWorkAllocation where storecode like '" + sqlEscape(selectedItem) + "' " +
                    " AND projectid = '" + projectID + "' " +
                    " AND useraccountid = '" + sqlEscape(accountID) + "' " +
                    " AND (sync='0' OR sync is null) " +
                    " AND batchid='" + sqlEscape(batchId) + "' ";

            Log.d(TAG, "getWorkAllocationForSync SQL: " + sql);
            Cursor dataWorkAllocation = db.selectQuery(sql);

            try {
            if (dataWorkAllocation.getCount() > 0) {
                dataWorkAllocation.moveToFirst();
                while (!dataWorkAllocation.isAfterLast()) {
                    // The first field is the accountID argument, not the stored useraccountid
                    // column, though the query filters on that column with the same value.
                    SyncString += accountID + "^";
                    SyncString += dataWorkAllocation.getString(dataWorkAllocation.getColumnIndexOrThrow("responsedate")) + "^";
                    SyncString += dataWorkAllocation.getString(dataWorkAllocation.getColumnIndexOrThrow("userid")) + "^";
                    SyncString += dataWorkAllocation.getString(dataWorkAllocation.getColumnIndexOrThrow("name")) + "^";
                    SyncString += dataWorkAllocation.getString(dataWorkAllocation.getColumnIndexOrThrow("date")) + "^";
                    SyncString += dataWorkAllocation.getString(dataWorkAllocation.getColumnIndexOrThrow("storecode")) + "^";
                    SyncString += dataWorkAllocation.getString(dataWorkAllocation.getColumnIndexOrThrow("assignedtouserid")) + "^";
                    SyncString += dataWorkAllocation.getString(dataWorkAllocation.getColumnIndexOrThrow("assignedtousername")) + "^";
                    SyncString += dataWorkAllocation.getString(dataWorkAllocation.getColumnIndexOrThrow("latitude")) + "^";
                    SyncString += dataWorkAllocation.getString(dataWorkAllocation.getColumnIndexOrThrow("longitude")) + "^";
                    SyncString += dataWorkAllocation.getString(dataWorkAllocation.getColumnIndexOrThrow("gpstype")) + "^";
                    // Each record has twelve fields separated by ^ and ends with ~, so two rows
                    // give text shaped like r1~r2~.
                    SyncString += dataWorkAllocation.getString(dataWorkAllocation.getColumnIndexOrThrow("batchid")) + "~";
                    // The collected _id values pick exactly the rows sent in this payload for the
                    // topsync flag set below.
                    ids.add(dataWorkAllocation.getString(dataWorkAllocation.getColumnIndexOrThrow("_id")));
                    dataWorkAllocation.moveToNext();
                }
            }
            } finally {
                if (dataWorkAllocation != null) {
                    dataWorkAllocation.close();
                }
            }
            // Runs after the cursor is closed and before the payload is returned. This sets
            // topsync to 1 on the selected rows so that updateWorkAllocationSyncCompleted can
            // later mark them synced.
            updateInitTopSyncWorkAllocation(db, ids);
            SyncString += "~";
            // Adding ~ turns the trailing record terminator into ~~, and taking the first part of
            // the split removes it. For example, r1~r2~ becomes r1~r2~~ and then r1~r2. With no
            // rows, the string "~" has no ~~ in it, so the payload is a single ~.
            String[] data = SyncString.split("~~");
            SyncString = data[0];
            Log.d("SyncString", "getWorkAllocationForSync:" + SyncString);
            WorkAllocationSyncString = new String[]{SyncString, ""};

        } else {
            WorkAllocationSyncString = new String[]{selectedItem, "Incomplete"};
        }

        return WorkAllocationSyncString;
    }

    /**
     * Issues one update per id rather than a single statement, logging each result. An empty list
     * changes nothing.
     */
    private static void updateInitTopSyncWorkAllocation(PlexiceDBHelper db, ArrayList<String> ids) {
        ContentValues values = new ContentValues();
        values.put("topsync", "1");
        for (String id : ids) {
            String sql = "_id="
                    + "'" + sqlEscape(id) + "' "
                    ;

            boolean update = db.updateVals("SMWorkAllocation", values, sql);
            Log.d(TAG, "updateInitTopSyncWorkAllocation updated "+update);
        }
    }


}
