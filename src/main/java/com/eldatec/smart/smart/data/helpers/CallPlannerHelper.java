/*
 * Builds each day's store call list and records and exports responses to it, using two SQLite
 * tables: a per-project CallPlanner_<projectid> table of scheduled calls and an SMCallPlanner
 * table of locally recorded responses. The two day-list queries merge these tables so that a
 * store's scheduled entry can be replaced by a reschedule onto that date or hidden by a removal.
 * insertOrUpdateResponse marks older response rows for the same store, user and day as CANCELLED,
 * then inserts a fresh unsynced row built by generateContentValues. getCallPlannerForSync later
 * reads unsynced rows back and flattens them into one caret- and tilde-delimited string. Every
 * method closes each cursor it opens before returning.
 */
package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMCallPlanner;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

/**
 * All members are static and the class keeps no state; the list and lookup methods fetch the
 * shared helper from AppData on each call, while the write and sync methods use the helper passed
 * in.
 */
public class CallPlannerHelper {
    private static final String TAG = "CallPlannerHelper";

    /**
     * Wraps the value in single quotes and doubles any embedded quotes so it can be spliced into
     * SQL text; because of String.valueOf, a null argument becomes the quoted text 'null', not SQL
     * NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Runs one ranked union query for the given date and maps every result row to an
     * SMCallPlanner, ordered by storecode; returns an empty list when nothing matches. Dates are
     * compared on their first ten characters only, so any time part in the stored values is
     * ignored.
     */
    public static ArrayList<SMCallPlanner> getCallPlannerListForDay(String projectid, String userid, String date) {
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
        ArrayList<SMCallPlanner> list = new ArrayList<>();
        // The CTE gathers three candidate sets, tagged by Flag: 1 for scheduled rows, 2 for
        // reschedules onto this date, 3 for removals on this date.
        String sql = "with cte \n";
        sql += "as\n";
        sql += "(\n";
        sql += "                Select *\n";
        sql += "                from \n";
        sql += "                (\n";
        sql += "                                Select 1 Flag, 'DEFAULT' RMK,Cast (Substr(a.call_date, 1, 10)as varchar) call_date, ";
        sql += " \n                                a.storecode, a.route, a.beat, a.storename, a.latitude, a.longitude, "
                + "a.call_type, \n";
        sql += "                                a.call_type_order, a.fuseraccountid \n";
        sql += "                                from CallPlanner_" + projectid + " a\n";
        // Left join plus the "b.storecode is Null" test keeps a scheduled row only when
        // SMCallPlanner has no row for the same store, user and call date, so any recorded
        // response takes the scheduled entry out of set 1.
        sql += "                                                                                                                                Left join SMCallPlanner b on a.storecode = b.storecode and a.fuseraccountid = b.userid \n";
        sql += "                                                                                                                                And Cast (Substr(a.call_date, 1, 10)as varchar) = Cast (Substr(b.call_date, 1, 10)as varchar)\n";
        sql += "                                \n";
        sql += "                                                                                                                                where Cast (Substr(a.call_date, 1, 10)as varchar) = " +
                quote(date) + "\n";
        sql += "                                                                                                                                And b.storecode  is Null \n";
        sql += "\n";
        sql += "\n";
        sql += "                                UNION\n";
        sql += "\n";
        // Reschedule rows take their call_date from the response column, so a store moved to this
        // date appears here even though its original call_date is another day.
        sql += "                                Select 2 Flag, 'RESCHEDULE' RMK,Cast (Substr(a.response, 1, 10)as varchar)" +
                " call_date, ";
        sql += " \n                                a.storecode, a.route, a.beat, a.storename, a.latitude, a.longitude, " +
                "a.call_type, \n";
        sql += "                                a.call_type_order, a.userid fuseraccountid  \n";
        sql += "                                from SMCallPlanner  a\n";
        sql += "                                where Cast (Substr(a.response, 1, 10)as varchar) = " +
                quote(date) + " And \n";
        sql += "                                transaction_type = 'RESCHEDULE'\n";
        sql += "\n";
        sql += "                                UNION\n";
        sql += "\n";
        // Removal rows enter the CTE only so that they can outrank the other flags in the final
        // filter; they are never returned themselves.
        sql += "                                Select 3 Flag, 'REMOVED' RMK,Cast (Substr(a.response, 1, 10)as varchar)" +
                " call_date, ";
        sql += " \n                                a.storecode, a.route, a.beat, a.storename, a.latitude, a.longitude, " +
                "a.call_type, \n";
        sql += "                                a.call_type_order, a.userid fuseraccountid  \n";
        sql += "\n";
        sql += "                                from SMCallPlanner  a\n";
        sql += "                                where Cast (Substr(a.response, 1, 10)as varchar) = " +
                quote(date) + " And \n";
        sql += "                                transaction_type = 'REMOVE'\n";
        sql += "\n";
        sql += "                             ) x\n";
        sql += ")\n";
        sql += "\n";
        // For each storecode and call_date only the row with the highest Flag survives, and rows
        // whose winner is 3 are dropped. Example: a store with a Flag 2 and a Flag 3 row on the
        // same date gives Max = 3, so both rows are excluded. A store with only Flag 1 is kept as
        // its scheduled entry.
        sql += "Select * from cte a\n";
        sql += "where a.Flag <> 3\n";
        sql += "And a.Flag = (Select Max(b.Flag) from cte b where b.storecode = a.storecode And b.call_date = a" +
                ".call_date)\n";
        sql += "order by storecode\n";

        // Each column is read only if the result set contains it, so one mapping block works
        // whatever column list the query returns.
        Cursor cursor = dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallPlanner planner = new SMCallPlanner();
                if (cursor.getColumnIndex("storecode") != -1)
                    planner.storecode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                if (cursor.getColumnIndex("route") != -1)
                    planner.route = cursor.getString(cursor.getColumnIndexOrThrow("route"));
                if (cursor.getColumnIndex("beat") != -1)
                    planner.beat = cursor.getString(cursor.getColumnIndexOrThrow("beat"));
                if (cursor.getColumnIndex("storename") != -1)
                    planner.storename = cursor.getString(cursor.getColumnIndexOrThrow("storename"));
                if (cursor.getColumnIndex("call_date") != -1)
                    planner.callDate = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));
                if (cursor.getColumnIndex("latitude") != -1)
                    planner.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                if (cursor.getColumnIndex("longitude") != -1)
                    planner.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                if (cursor.getColumnIndex("call_type") != -1)
                    planner.callType = cursor.getString(cursor.getColumnIndexOrThrow("call_type"));
                if (cursor.getColumnIndex("call_type_order") != -1)
                    planner.callTypeOrder = cursor.getString(cursor.getColumnIndexOrThrow("call_type_order"));
                if (cursor.getColumnIndex("fuseraccountid") != -1)
                    planner.fuseraccountid = cursor.getString(cursor.getColumnIndexOrThrow("fuseraccountid"));
                // This query's column list has no teamUserAccountId or fupdatedatetime, so these
                // two checks find no column and the fields keep the defaults from SMCallPlanner's
                // constructor.
                if (cursor.getColumnIndex("teamUserAccountId") != -1)
                    planner.teamid = cursor.getString(cursor.getColumnIndexOrThrow("teamUserAccountId"));
                if (cursor.getColumnIndex("fupdatedatetime") != -1)
                    planner.fupdatedDatetime = cursor.getString(cursor.getColumnIndexOrThrow("fupdatedatetime"));
                list.add(planner);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns how many scheduled rows the per-project table holds for this user on the date's
     * first ten characters; zero means no plan for that day.
     */
    public static int callPlannerPresentForDay(String projectid, String userid, String date) {
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
        String sql = "select * from CALLPLANNER_" + projectid + " where fuseraccountid = " + quote(userid) + " AND" +
                " Substr(call_date, 1, 10) = " + quote(date);
        Cursor cursor = dbHelper.selectQuery(sql);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * Same ranking as getCallPlannerListForDay, with two differences: the CTE also carries
     * isenable, and it is narrowed to a single storecode before the Max(Flag) ranking runs.
     */
    public static ArrayList<SMCallPlanner> getCallPlannerListForDayForStorecode(String projectid, String userid, String date, String storecode) {

        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
        ArrayList<SMCallPlanner> list = new ArrayList<>();
        // The storecode filter sits inside the CTE, so the Max(Flag) subquery only compares rows
        // of this store; the quoted value is one literal, so In(...) matches exactly one code.
        String sql="with cte \n" +
                "as\n" +
                "(\t\n" +
                "                Select *\n" +
                "                from \n" +
                "                (\n" +
                "                                Select 1 Flag, 'DEFAULT' RMK,Cast (Substr(a.call_date, 1, 10)as varchar) call_date,  \n" +
                "                                a.storecode, a.route, a.beat, a.storename, a.latitude, a.longitude, a.call_type, \n" +
                "                                a.call_type_order, a.fuseraccountid, a.isenable  \n" +
                "                                from CallPlanner_"+projectid+" a\n" +
                "                                                                                                                                Left join SMCallPlanner b on a.storecode = b.storecode and a.fuseraccountid = b.userid \n" +
                "                                                                                                                                And Cast (Substr(a.call_date, 1, 10)as varchar) = Cast (Substr(b.call_date, 1, 10)as varchar)\n" +
                "                                \n" +
                "                                                                                                                                where Cast (Substr(a.call_date, 1, 10)as varchar) = "+quote(date)+"\n" +
                "                                                                                                                                And b.storecode  is Null \n" +
                "\n" +
                "\n" +
                "                                UNION\n" +
                "\n" +
                "                                Select 2 Flag, 'RESCHEDULE' RMK,Cast (Substr(a.response, 1, 10)as " +
                "varchar) call_date,  \n" +
                "                                a.storecode, a.route, a.beat, a.storename, a.latitude, a.longitude, a.call_type, \n" +
                "                                a.call_type_order, a.userid fuseraccountid, a.isenable  \n" +
                "                                from SMCallPlanner  a\n" +
                "                                where Cast (Substr(a.response, 1, 10)as varchar) = "+quote(date)+" And \n" +
                "                                transaction_type = 'RESCHEDULE'\n" +
                "\n" +
                "                                UNION\n" +
                "\n" +
                "                                Select 3 Flag, 'REMOVED' RMK,Cast (Substr(a.response, 1, 10)as varchar)" +
                " call_date,  \n" +
                "                                a.storecode, a.route, a.beat, a.storename, a.latitude, a.longitude, a.call_type, \n" +
                "                                a.call_type_order, a.userid fuseraccountid, a.isenable  \n" +
                "\n" +
                "                                from SMCallPlanner  a\n" +
                "                                where Cast (Substr(a.response, 1, 10)as varchar) = "+quote(date)+" And \n" +
                "                                transaction_type = 'REMOVE'\n" +
                "\n" +
                "                             ) x\n" +
                "                where storecode In ("+quote(storecode)+")\n" +
                ")\n" +
                "\n" +
                "Select * from cte a\n" +
                "where a.Flag <> 3\n" +
                "And a.Flag = (Select Max(b.Flag) from cte b where b.storecode = a.storecode And b.call_date = a" +
                ".call_date)\n" +
                "order by storecode";



        // Same guarded mapping as the day list, plus isenable, which this query does return.
        Cursor cursor = dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallPlanner planner = new SMCallPlanner();
                if (cursor.getColumnIndex("storecode") != -1)
                    planner.storecode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                if (cursor.getColumnIndex("route") != -1)
                    planner.route = cursor.getString(cursor.getColumnIndexOrThrow("route"));
                if (cursor.getColumnIndex("beat") != -1)
                    planner.beat = cursor.getString(cursor.getColumnIndexOrThrow("beat"));
                if (cursor.getColumnIndex("storename") != -1)
                    planner.storename = cursor.getString(cursor.getColumnIndexOrThrow("storename"));
                if (cursor.getColumnIndex("call_date") != -1)
                    planner.callDate = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));
                if (cursor.getColumnIndex("latitude") != -1)
                    planner.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                if (cursor.getColumnIndex("longitude") != -1)
                    planner.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                if (cursor.getColumnIndex("call_type") != -1)
                    planner.callType = cursor.getString(cursor.getColumnIndexOrThrow("call_type"));
                if (cursor.getColumnIndex("call_type_order") != -1)
                    planner.callTypeOrder = cursor.getString(cursor.getColumnIndexOrThrow("call_type_order"));
                if (cursor.getColumnIndex("fuseraccountid") != -1)
                    planner.fuseraccountid = cursor.getString(cursor.getColumnIndexOrThrow("fuseraccountid"));
                if (cursor.getColumnIndex("fupdatedatetime") != -1)
                    planner.fupdatedDatetime = cursor.getString(cursor.getColumnIndexOrThrow("fupdatedatetime"));
                if (cursor.getColumnIndex("isenable") != -1)
                    planner.isEnable = cursor.getString(cursor.getColumnIndexOrThrow("isenable"));
                list.add(planner);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;

    }



    /**
     * Records a response for planner's store and day: cancels earlier rows, then inserts a new one
     * stamped with the current date-time, and returns the id that helper.insert reports for the
     * new row.
     */
    public static long insertOrUpdateResponse(SMCallPlanner planner, PlexiceDBHelper helper, Context context,
                                              String userid, String projectid) {
        String responseDate = DateUtils.getCurrentDateTime();

        // Matches rows of this project, store and user whose response column, cut to ten
        // characters, equals planner.callDate; note it compares against response, not call_date.
        String whereHead = "projectid=" + quote(projectid) + " " + " AND storecode=" + quote(planner.storecode) + " " + " " +
                "AND Cast (Substr(response, 1, 10)as varchar) = " + quote(planner.callDate) + " " +
                " AND userid=" + quote(userid) + " " + "";

        ContentValues cv = new ContentValues();
        // The update must run before the insert; in the other order the row just added would match
        // the same filter and be marked CANCELLED too.
        cv.put("transaction_type", "CANCELLED");
        helper.updateVals("SMCallPlanner", cv, whereHead);
        long id = helper.insert("SMCallPlanner", generateContentValues(planner, userid, projectid, responseDate));

        return id;
    }

    /**
     * Maps a planner to one SMCallPlanner row. Text fields that are null or empty are stored as ""
     * so the sync export never sees nulls for them; callType, callTypeOrder, callDate, storeType
     * and isEnable are stored as given and may be null.
     */
    private static ContentValues generateContentValues(SMCallPlanner planner, String userid, String projectid,
                                                       String responseDate) {
        ContentValues cv = new ContentValues();
        cv.put("userid", userid);
        cv.put("projectid", projectid);
        cv.put("storecode", planner.storecode);
        cv.put("storename", TextUtils.isEmpty(planner.storename) ? "" : planner.storename);
        cv.put("storeaddress", TextUtils.isEmpty(planner.storeAddress) ? "" : planner.storeAddress);
        cv.put("latitude", TextUtils.isEmpty(planner.latitude) ? "" : planner.latitude);
        cv.put("longitude", TextUtils.isEmpty(planner.longitude) ? "" : planner.longitude);
        cv.put("route", TextUtils.isEmpty(planner.route) ? "" : planner.route);
        cv.put("beat", TextUtils.isEmpty(planner.beat) ? "" : planner.beat);
        cv.put("call_type", planner.callType);
        cv.put("call_type_order", planner.callTypeOrder);
        cv.put("call_date", planner.callDate);
        cv.put("call_intime", TextUtils.isEmpty(planner.inTime) ? "" : planner.inTime);
        cv.put("call_outtime", TextUtils.isEmpty(planner.outTime) ? "" : planner.outTime);
        cv.put("transaction_type", TextUtils.isEmpty(planner.transaction_type) ? "" : planner.transaction_type);
        // An empty planner.date is stored as "0" rather than "", so response always holds some
        // value.
        cv.put("response", TextUtils.isEmpty(planner.date) ? "0" : planner.date);
        cv.put("reason", TextUtils.isEmpty(planner.reason) ? "" : planner.reason);
        cv.put("comment", TextUtils.isEmpty(planner.comment) ? "" : planner.comment);
        cv.put("assigned_userid", TextUtils.isEmpty(planner.assigneduserid) ? "" : planner.assigneduserid);
        cv.put("responsedate", responseDate);
        cv.put("from_newstore", TextUtils.isEmpty(planner.from_newstore) ? "" : planner.from_newstore);
        cv.put("storetype", planner.storeType);
        cv.put("isenable", planner.isEnable);
        // sync "0" marks the row as not yet exported; getCallPlannerForSync selects exactly rows
        // with sync '0' or null.
        cv.put("sync", "0");
        // status defaults to "1" when the planner carries none.
        cv.put("status", TextUtils.isEmpty(planner.status) ? "1" : planner.status);
        // Rows are written with an empty batchid, so getCallPlannerForSync returns them only when
        // it is called with batchid "".
        cv.put("batchid", "");

        return cv;
    }

    /**
     * Returns true when the named planner table holds at least one row; the limit of 1 means only
     * existence is checked, not the number of stores.
     */
    public static boolean isStoreAvailable(String projectid, String sampleuserid) {

        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
        // The table name is formed by joining projectid and sampleuserid with no separator; for
        // example "12" and "u7" give CALLPLANNER_12u7.
        String sql = "Select Distinct storecode From CALLPLANNER_" + projectid + sampleuserid + " limit 1";
        Cursor cursor = dbHelper.selectQuery(sql);
        boolean available;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            available = true;
        } else {
            available = false;
        }
        if (cursor != null) {
            cursor.close();
        }


        return available;
    }

    /**
     * Exports unsynced SMCallPlanner rows for one store, user, project and batch. It returns a
     * pair whose first element is the row data and whose second is "" on success.
     */
    public static String[] getCallPlannerForSync(PlexiceDBHelper helper, int projectId,
                                          String token, String userid, String sms_storecode,String batchid) {

        // A null or empty storecode stops the export at once; the pair then carries that same
        // storecode and the marker "Incomplete".
        if (sms_storecode == null || sms_storecode.length() <= 0)
            return new String[]{sms_storecode, "Incomplete"};

        StringBuilder sb = new StringBuilder();
        // storecode is matched with LIKE, so any % or _ inside the code acts as a wildcard.
        // projectId is an int, so it is wrapped in quotes by hand instead of using quote().
        String sql = "select * from SMCallPlanner where storecode like " + quote(sms_storecode) +
                "  AND projectid = '" + projectId + "'" +
                "  AND userid = " + quote(userid) +
                "  AND (sync='0' OR sync is null)" +
                "  AND batchid="+quote(batchid);
        Log.d(TAG, "getRejectionForSync SQL: " + sql);
        Cursor cursor = helper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Each row becomes 23 fields joined by "^": the passed userid first, then the
                // stored columns in a fixed order. A null or empty column is written as an empty
                // field, so field positions never shift.
                sb.append(userid+"^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("teamUserAccountId"))) ?
                        "" : cursor.getString(cursor.getColumnIndexOrThrow("teamUserAccountId"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("storecode"))) ?
                        "" : cursor.getString(cursor.getColumnIndexOrThrow("storecode"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("storename"))) ?
                        "" : cursor.getString(cursor.getColumnIndexOrThrow("storename"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("storeaddress"))) ?
                        "" : cursor.getString(cursor.getColumnIndexOrThrow("storeaddress"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("latitude"))) ? "" :
                        cursor.getString(cursor.getColumnIndexOrThrow("latitude"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("longitude"))) ? "" :
                        cursor.getString(cursor.getColumnIndexOrThrow("longitude"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("route"))) ? "" :
                        cursor.getString(cursor.getColumnIndexOrThrow("route"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("beat"))) ? "" :
                        cursor.getString(cursor.getColumnIndexOrThrow("beat"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("call_type"))) ?
                        "" : cursor.getString(cursor.getColumnIndexOrThrow("call_type"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("call_type_order"))) ?
                        "" : cursor.getString(cursor.getColumnIndexOrThrow("call_type_order"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("call_date"))) ? "" :
                        cursor.getString(cursor.getColumnIndexOrThrow("call_date"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("call_intime"))) ?
                        "" : cursor.getString(cursor.getColumnIndexOrThrow("call_intime"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("call_outtime"))) ?
                        "" : cursor.getString(cursor.getColumnIndexOrThrow("call_outtime"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("transaction_type"))) ?
                        "" : cursor.getString(cursor.getColumnIndexOrThrow("transaction_type"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("response"))) ? "" :
                        cursor.getString(cursor.getColumnIndexOrThrow("response"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("reason"))) ? "" :
                        cursor.getString(cursor.getColumnIndexOrThrow("reason"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("comment"))) ? "" :
                        cursor.getString(cursor.getColumnIndexOrThrow("comment"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("assigned_userid"))) ?
                        "" : cursor.getString(cursor.getColumnIndexOrThrow("assigned_userid"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("responsedate"))) ?
                        "" : cursor.getString(cursor.getColumnIndexOrThrow("responsedate"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("from_newstore"))) ?
                        "" : cursor.getString(cursor.getColumnIndexOrThrow("from_newstore"))) + "^");
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("storetype"))) ? "" :
                        cursor.getString(cursor.getColumnIndexOrThrow("storetype"))) + "^");
                // The last field ends with "~" instead of "^", so rows are separated by a single
                // tilde.
                sb.append((TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("batchid"))) ? "" :
                        cursor.getString(cursor.getColumnIndexOrThrow("batchid")))+ "~");
                cursor.moveToNext();
            }

        }
        if (cursor != null) {
            cursor.close();
        }

        // Adding one more "~" turns the final row terminator into "~~", and splitting on it strips
        // that terminator. Example: rows "a^b~c^d~" become "a^b~c^d~~", which splits to "a^b~c^d".
        // With no rows the builder holds just "~", which does not contain "~~", so element 0 is
        // "~".
        String[] smCallPlanner = sb.append("~").toString().split("~~");
        String s = "Call Planner:" + smCallPlanner[0];

        Log.d("SyncString", s);

        // Only the first split piece is returned; the second element "" is the success counterpart
        // of "Incomplete" above.
        return new String[]{smCallPlanner[0], ""};
    }



}
