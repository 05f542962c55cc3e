/*
 * Reads leave records from the SMLeaves table and packs the pending ones into a delimited string
 * for sync. getData and getSqlResult run SQL built by the caller. getLeavesForSync selects
 * unsynced active rows of one batch. updateInitTopSyncLEaves sets topsync to 1 on the matching
 * rows. Every value placed into SQL here goes through quote, which escapes it with
 * DatabaseUtils.sqlEscapeString.
 */
package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMLeave;
import com.eldatec.smart.smart.data.model.SMSalesMaster;

import java.util.ArrayList;

public class LeaveHelper {
    public final static String TAG = "LeaveHelper";

    /**
     * strName is a complete query, not a table name. Each row is turned into an SMLeave through
     * that class's Cursor constructor.
     */
    public static ArrayList<SMLeave> getData(PlexiceDBHelper dbHelper, String strName) {
        ArrayList<SMLeave> listLeave = new ArrayList<>();
        Cursor c = dbHelper.selectQuery(strName);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                SMLeave leave = new SMLeave(c);
                listLeave.add(leave);
                c.moveToNext();
            }
        }
        if (c != null) c.close();
        return listLeave;
    }

    /**
     * Returns true when the query yields at least one row. Only the row count is checked, and no
     * column is read.
     */
    public static boolean getSqlResult(PlexiceDBHelper dbHelper, String strName) {
        boolean blnResult = false;
        Cursor c = dbHelper.selectQuery(strName);
        if (c.getCount() > 0) {
            blnResult = true;
        }
        if (c != null) c.close();
        return blnResult;
    }

    /**
     * Returns two strings. On success, arr[0] holds the packed rows and arr[1] is empty. When the
     * mode is null or empty, arr[0] holds that mode and arr[1] is "Incomplete".
     */
    public static String[] getLeavesForSync(PlexiceDBHelper dbHelper, int resId, String projectName, String strUserName, String sMode, String currentBatch) {
        String strLeaves = "";
        String[] arr = new String[2];
        ArrayList<SMLeave> listLeaves = new ArrayList<>();
        String strTempMode = sMode;
        // "All" in any letter case becomes the LIKE pattern "%", which matches every store code.
        if ("All".equalsIgnoreCase(sMode)) {
            strTempMode = "%";
        }
        if (!(strTempMode == null || strTempMode.length() <= 0)) {
            StringBuilder sb = new StringBuilder();
            // Selects only rows whose sync is '0' or NULL, whose status is '1', and whose batchid
            // matches the current batch, ordered by _id so rows are packed in insertion order.
            String sql = "select * from SMLeaves where storecode like " + quote(strTempMode) + "  AND projectid = " + quote(resId) + "  AND " +
                    "userid = " + quote(strUserName) + "  AND (sync='0' OR sync is null) AND status='1' AND batchid=" + quote(currentBatch) + " " +
                    "order by _id";
            Log.d(TAG,"getLeavesForSync SQL: "+sql);
            Cursor c = dbHelper.selectQuery(sql);
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    // Fifteen columns per row are joined with '^', and '~' ends each row.
                    sb.append(c.getString(c.getColumnIndexOrThrow("userid")) + "^");
                    sb.append(c.getString(c.getColumnIndexOrThrow("responsedate")) + "^");
                    sb.append(c.getString(c.getColumnIndexOrThrow("type")) + "^");
                    sb.append(c.getString(c.getColumnIndexOrThrow("ticketno")) + "^");
                    sb.append(c.getString(c.getColumnIndexOrThrow("employeeid")) + "^");
                    sb.append(c.getString(c.getColumnIndexOrThrow("employeename")) + "^");
                    sb.append(c.getString(c.getColumnIndexOrThrow("reason")) + "^");
                    sb.append(c.getString(c.getColumnIndexOrThrow("fromdate")) + "^");
                    sb.append(c.getString(c.getColumnIndexOrThrow("todate")) + "^");
                    sb.append(c.getString(c.getColumnIndexOrThrow("days")) + "^");
                    sb.append(c.getString(c.getColumnIndexOrThrow("balance")) + "^");
                    sb.append(c.getString(c.getColumnIndexOrThrow("total")) + "^");
                    sb.append(c.getString(c.getColumnIndexOrThrow("leavestatus")) + "^");
                    sb.append(c.getString(c.getColumnIndexOrThrow("batchid")) + "^");
                    sb.append(c.getString(c.getColumnIndexOrThrow("requestdate"))+"~");

                    SMLeave item = new SMLeave();
                    item.ticketno = c.getString(c.getColumnIndexOrThrow("ticketno"));
                    listLeaves.add(item);
                    c.moveToNext();
                }
            }
            if (c != null) {
                c.close();
            }
            // The extra '~' makes the string end in "~~", and splitting on "~~" removes that
            // ending. Rows "a^b~c^d~" become "a^b~c^d~~", which yields "a^b~c^d". With no rows the
            // builder holds only "~", which has no "~~", so arr[0] is "~".
            strLeaves = sb.append("~").toString().split("~~")[0];
            Log.d("SyncString", "Leaves:" + strLeaves);
            arr[0] = strLeaves;
            arr[1] = "";
            return arr;
        }
        arr[0] = strTempMode;
        arr[1] = "Incomplete";
        return arr;
    }

    /**
     * For each sales master, sets topsync to '1' on rows that match the user, store code, ticket
     * number and project. It logs the value updateVals returns for each one.
     */
    private static void updateInitTopSyncLEaves(PlexiceDBHelper dbHelper, String strUserName, int projectId, ArrayList<SMSalesMaster> listSalesMaster) {
        ContentValues cvSales = new ContentValues();
        cvSales.put("topsync", "1");
        for (SMSalesMaster salesMaster : listSalesMaster) {
            String strWhere = "userid=" + quote(strUserName) + "  AND storecode=" + quote(salesMaster.storecode) + "  AND ticketno=" + quote(salesMaster.ticketNo) + "  AND projectid=" + quote(projectId);
            Log.d(TAG, "updateInitTopSyncLEaves updated " + dbHelper.updateVals("SMLeaves", cvSales, strWhere));
        }
    }

    public static String getDateDifference(PlexiceDBHelper dbHelper, String strFromDate, String strToDate) {
        // The difference of two julianday values, plus one, counts both end dates. The same date
        // gives 1, and a from date two days before the to date gives 3. SQLite chooses the cast
        // affinity from the type name, and "interger" contains "INT", so the result is truncated
        // to an integer.
        Cursor c = dbHelper.selectQuery("select cast((julianday(" + quote(strToDate) + ")-julianday(" + quote(strFromDate) + "))+1 as interger)");
        String difference = "0";
        if (c != null) {
            c.moveToFirst();
            // A date string that julianday cannot parse makes the expression NULL, so difference
            // can come back null.
            difference = c.getString(0);

            c.close();
        }
        return difference;
    }

    private static String quote(Object value) {
        // String.valueOf turns numbers into digits and null into the text "null". sqlEscapeString
        // then wraps the value in single quotes and doubles any quote inside it.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
