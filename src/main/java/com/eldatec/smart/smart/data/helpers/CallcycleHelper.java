/*
 * Reads and writes the per-project call-cycle table CALLCYCLE_<id> and related local SQLite tables
 * (SMReference, SMRejection, SMSnap, QUESTION_, DEPENDENCY_, Type_) through a PlexiceDBHelper,
 * usually the one held by AppData. The large list builders compose one SQL string per call, adding
 * optional columns only when checkColumn finds them. They join each call-cycle row with today's
 * reference, rejection and snap rows to derive visit in/out times and a numeric store status, then
 * copy each cursor row into an SMCallcycle and turn the status into a colour index. Smaller
 * helpers answer yes/no questions, read the TODAY row into a Bundle, build dropdown and map lists,
 * and insert or update rows from column!@#value pairs. Values are escaped with
 * DatabaseUtils.sqlEscapeString or by doubling quotes, while table names, filter columns and where
 * clauses passed as strings go into the SQL as given. Apart from the database, the only shared
 * state touched is AppData's isAttendanceShown flag.
 */
package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.utils.TextUtils;
import java.util.ArrayList;
import java.util.HashMap;
import android.location.Location;
import android.os.Bundle;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.eldatec.smart.smart.utils.DateUtils;
import android.content.Context;
import android.content.Intent;
import com.eldatec.smart.smart.ui.activity.SMAttendance;

/**
 * Holds only static methods and no fields, so nothing is cached between calls and every call reads
 * the database as it is at that moment.
 */
public class CallcycleHelper {

    /**
     * Returns every row of the given table whose route equals Clause and whose call type is
     * neither PENDING nor NEXT DAY in any letter case. The list comes straight from
     * selectDataListTable.
     */
    public static ArrayList<ContentValues> getTodaysCallcycle(PlexiceDBHelper dbHelper, String tableName, String Clause) {
        // tableName goes into the SQL as an identifier, as written, while the route goes through
        // quote; a route R'1 becomes the literal 'R''1'.
        String selectQuery = "SELECT * from " + tableName + " where call_type<>'PENDING' COLLATE NOCASE and " +
                " call_type<>'NEXT DAY' COLLATE NOCASE and route=" + quote(Clause);
        ArrayList<ContentValues> entries = null;

        // The cast needs selectDataListTable to hand back an ArrayList; any other List
        // implementation would throw ClassCastException here.
        entries = (ArrayList<ContentValues>) dbHelper.selectDataListTable(selectQuery);

        return entries;
    }

    /**
     * Lists stores flagged offline='1' that are not PENDING, optionally limited to one route,
     * filling in only store code and name. When colummExists reports no call_type column the query
     * is skipped and an empty list is returned.
     */
    public static ArrayList<SMCallcycle> getOfflineCallcycles(PlexiceDBHelper dbHelper, String tableName, String route) {
        ArrayList<SMCallcycle> offlinecallcycles = new ArrayList<SMCallcycle>();
        Cursor cursor = null;
        if (dbHelper.colummExists(tableName, "call_type")) {
            // This PENDING test has no COLLATE NOCASE, so only the exact upper-case text is
            // excluded, unlike the case-insensitive tests used elsewhere in this class.
            String selectQuery = "SELECT * from " + tableName + " where call_type<>'PENDING' AND offline='1'";
            // An empty route, as judged by the app's TextUtils.isEmpty, means all routes;
            // otherwise the route must match exactly as a quoted literal.
            if (!TextUtils.isEmpty(route)) {
                selectQuery += " AND route=" + quote(route);
            }
            cursor = dbHelper.selectQuery(selectQuery);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SMCallcycle smCallcycle = new SMCallcycle();
                    smCallcycle.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                    smCallcycle.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                    // Rows whose store code is blank after trimming are not added to the result.
                    if (!TextUtils.isEmpty(smCallcycle.storecode.trim().toString()))
                        offlinecallcycles.add(smCallcycle);
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }

        }
        return offlinecallcycles;

    }

    /**
     * Answers whether any row has call_date exactly equal to Clause. Only the row count is used
     * and no column is read, so the dates must match character for character: a day written
     * without its leading zero does not match one written with it.
     */
    public static boolean getCountonDate(PlexiceDBHelper dbHelper, String tableName, String Clause) {
        // Clause goes through quote, so it is compared as a string literal, not as SQL text.
        String selectQuery = "SELECT * from " + tableName + " where call_date=" + quote(Clause);
        ArrayList<ContentValues> entries = new ArrayList<ContentValues>();
        boolean isPresent = false;
        Cursor cursor = null;
        cursor = dbHelper.selectQuery(selectQuery);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            isPresent = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return isPresent;
    }

    /**
     * Reads the cursor from getCountOf for store codes in CALLCYCLE_<projectid> and keeps the
     * first column of the last row. With no rows the text stays "0", so the method returns 0.
     */
    public static int getCallcycleCount(String projectid) {

        Cursor callcycleCount = AppData.getInstance().dbHelper.getCountOf("storecode", "CALLCYCLE" + "_" + projectid);
        String count = "0";
        // The do/while visits each row and overwrites count, so with several rows only the last
        // value survives.
        if (callcycleCount.moveToFirst()) {
            do {
                count = callcycleCount.getString(0);
            } while (callcycleCount.moveToNext());
        }
        if (callcycleCount != null) {
            callcycleCount.close();
        }
        return Integer.parseInt(count);
    }


    /**
     * Checks stores one by one and returns true as soon as dbHelper.isSmartSyncAvl reports true
     * for one of them, so later stores are not queried. An empty store array skips the loop and
     * returns false.
     */
    public static boolean isSmartSyncAvl(String projectid, String userid, String[] store, String currentUserID) {

        // A user id of ALL in any letter case is replaced by %, which is what the database helper
        // receives instead of a concrete id.
        if (userid.equalsIgnoreCase("ALL")) userid = "%";
        boolean result = false;
        // Each check is logged under the SYNC tag with its store code and outcome, so the log
        // shows which store ended the search.
        for (String st : store) {
            result = AppData.getInstance().dbHelper.isSmartSyncAvl(projectid, st, userid, currentUserID);
            if (result) {
                Log.d("SYNC", "isSmartSyncAvl [" + st + "] = true");
                return true;
            } else {
                Log.d("SYNC", "isSmartSyncAvl [" + st + "] = false");
            }
        }
        return result;
    }


    /**
     * Returns the negation of the query outcome: true when SMReference shows more completed than
     * synced work for this user and store filter, and also when the query throws. Example:
     * completed 3 and synced 2 give 0, so the method returns true; completed 3 and synced 3 give 1
     * and it returns false. Over zero matching rows both sums are NULL, the comparison is not
     * true, the CASE yields 0 and the method returns true.
     */
    public static boolean isReferenceUpdated(String userid, String storecode, String condition) {

        // result is 1 when every completed reference entry has been synced
        String SQL = "select case when sum(completed)<=sum(synced) then 1 else 0 end as result from SMReference  " +
                "where userid=" + quote(userid) + "  AND storecode like " + quote(storecode.equalsIgnoreCase("ALL") ? "%" : storecode) + " ";
        // condition is appended verbatim after AND, so it must be a complete SQL predicate. A
        // store code of ALL was already turned into the LIKE pattern %, which matches every store.
        if (!TextUtils.isEmpty(condition)) {
            SQL += " AND " + condition;
        }

        boolean result = false;
        Cursor selectQuery = null;
        try {
            selectQuery = AppData.getInstance().dbHelper.selectQuery(SQL);
            // An aggregate without GROUP BY yields one row, so this check guards only against an
            // empty cursor.
            if (selectQuery.getCount() > 0) {
                selectQuery.moveToFirst();
                int IsUpdated = selectQuery.getInt(selectQuery.getColumnIndexOrThrow("result"));
                if (IsUpdated == 1) {
                    result = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (selectQuery != null) {
                selectQuery.close();
            }
        }
        Log.d("ContentValues", "isReferenceUpdated SQL :" + SQL + " ==> " + result);

        // Negated, so true means completed exceeded synced, no rows were summed, or the check
        // failed with an exception; false means the sums balanced.
        return !result;
    }

    /**
     * Builds today's visit list for one route: call-cycle rows refreshed today, excluding PENDING,
     * NEXT DAY and MERCHANDISER BEAT, each with the latest start and end times from SMRejection
     * and a 0–3 status. userid filters the SMReference part of the status; currentuserid filters
     * the time lookups and the rejection and snap parts. multitab switches the rejection type
     * filter from STORECV to the MULTITAB family, and isMultiProjectScreen wraps the query to add
     * a timedifference column.
     */
    public static ArrayList<SMCallcycle> getCallCycleDatafor(String projectid, String route, String userid, String currentuserid, boolean multitab, boolean isMultiProjectScreen) {
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
        // Labels come from the project's message table with In, Out and Diff as defaults, get " :
        // " appended, and are handed to every SMCallcycle built below, so they are read once per
        // call rather than once per row.
        String inLabel = dbHelper.getMessage("Callcycle", "txtIn", "In", projectid) + " : ";
        String outLabel = dbHelper.getMessage("Callcycle", "txtOut", "Out", projectid) + " : ";
        String diffLabel = dbHelper.getMessage("Callcycle", "txtDiff", "Diff", projectid) + " : ";
        // These are the reason texts compared against SMRejection.reason, so a rejection counts as
        // a start or an end only when its reason equals the configured message exactly.
        String msgStart = dbHelper.getMessage("StoreStatus", "MsgStart", "Start", projectid);
        String msgEnd = dbHelper.getMessage("StoreStatus", "MsgEnd", "End", projectid);
        String msgResume = dbHelper.getMessage("StoreStatus", "MsgResume", "Resume", projectid);
        String selectQuery = "";

        // The wrapper's select list is fixed, so with it on, the optional kyc, last-order, address
        // and colour columns added below are not passed through. Their reads then either fall back
        // to an empty string or are skipped.
        if (isMultiProjectScreen) {
            selectQuery = " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode," +
                    "storename,beat,visitorder,offline,reason,intime,outtime,storestatus, " +
                    "ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--')" +
                    " as timedifference from ( ";
        }
        // The inner select names CL.storecode twice, once as storeCode; SQLite compares column
        // names without regard to case, so both forms reach the cursor as storecode.
        selectQuery += " Select CL.storeCode,CL.latitude as latitude,CL.longitude as longitude, " +
                "CL.route as route , CL.storecode as storecode ,CL.storename as storename " +
                ",CL.beat as beat ,CL.visitorder as visitorder,CL.offline as offline, reason ,";
        // Each optional column is selected only when checkColumn finds it on
        // CALLCYCLE_<projectid>. Every fragment ends with a comma because the intime expression
        // always follows.
        if (dbHelper.checkColumn("CALLCYCLE_" + projectid, "kyc_status")) {
            selectQuery += " CL.kyc_status as kyc_status , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectid, "lastorder_status")) {
            selectQuery += " CL.lastorder_status as lastorder_status , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectid, "kyc_colorcode")) {
            selectQuery += " CL.kyc_colorcode as kyc_colorcode , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectid, "lastorder_colorcode")) {
            selectQuery += " CL.lastorder_colorcode as lastorder_colorcode , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectid, "store_address")) {
            selectQuery += " CL.store_address as store_address , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectid, "color_code")) {
            selectQuery += " CL.color_code as color_code , ";
        }

        // substr(responseDate,12,5) takes characters 12 to 16 of a 'YYYY-MM-DD HH:MM:SS' value,
        // which is HH:MM. The scalar subquery returns the first of today's matching start rows
        // ordered by _id desc, so the most recent start wins, and coalesce shows '--:--' when
        // there is none.
        selectQuery += " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode ";
        // The type filter here and the one for outtime below are built from the same flag; if only
        // one of them changed, in and out times would come from different visit types.
        if (multitab) {
            selectQuery += " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";

        } else {
            selectQuery += " And UPPER(type)='STORECV'";
        }

        // date('now','localtime') is the device's local date, so start and end rows stop counting
        // once local midnight passes.
        selectQuery += " and reason = " + quote(msgStart) + " " +
                "and date(responseDate)=date('now','localtime') AND userid=" + quote(currentuserid) + " AND projectid=" + quote(projectid) + " order by _id desc ) ,'--:--') as intime , " +
                " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode";
        if (multitab) {
            selectQuery += " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            selectQuery += " And UPPER(type)='STORECV'";
        }

        // storestatus is 0 for stores with no joined row or nothing assigned, 3 when work is
        // completed, synced and ended with nothing unsynced, 2 when completed and ended, otherwise
        // 1. The flags come from the union: step 1 from SMReference (assigned, completed >=
        // assigned, synced >= completed), step 2 from an end rejection, step 3 from unsynced
        // SMSnap rows, and the first step 4 branch, which also counts any unsynced rejection as
        // SnapStatus. Example: 4 assigned, 4 completed, 3 synced, end recorded gives SyncStatus 0
        // and so status 2.
        selectQuery += " and date(responseDate)=date('now','localtime') AND userid=" + quote(currentuserid) + " and reason = " + quote(msgEnd) + " AND projectid=" + quote(projectid) + " order by _id desc ), '--:--') as outtime, " +
                " Case When b.StoreStatus Is Null Then 0 Else b.StoreStatus End As storestatus  From callcycle_" + projectid + " CL  Left Outer join  ( " +
                "  Select Distinct storecode, Case When Sum(AssignedStatus)<=0 Then 0 When Sum(CompletedStatus)>0 And Sum(SyncStatus)>0 And Sum(EndStatus)>0 And Sum(SnapStatus)=0 Then 3 " +
                "  When Sum(CompletedStatus)>0 And Sum(EndStatus)>0 Then 2 When Sum(CompletedStatus)>0 And Sum(EndStatus)>0 Then 0 Else 1 End As StoreStatus ,reason " +
                " from  " +
                " (   " +
                " Select '1' As step, storecode, Case When sum(assigned)>0 Then 1 Else 0 End As AssignedStatus,  Case When Sum(completed)>=sum(assigned) Then 1 Else 0 End As CompletedStatus,  Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As SyncStatus, 0 As EndStatus, 0 As SnapStatus ,'' as reason " +
                "  From SMReference   Where projectid=" + quote(projectid) + " AND userid=" + quote(userid) + " And Date(responsedate) = date('now', 'localtime')  And chstatus='0' AND thstatus='0' " +
                "  Group By storecode    " +
                " Union    " +
                " Select step, storecode, AssignedStatus,CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason " +
                " from ( " +
                " Select '2' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, Case When Reason" +
                "=" + quote(msgEnd) + " Then 1 Else 0 End As EndStatus, 0 As SnapStatus ,reason" +
                "  From SMRejection   Where projectId=" + quote(projectid) +
                " AND userid=" + quote(currentuserid) + " " +
                "   And Date(responsedate) = date('now', 'localtime')  and reason=" + quote(msgEnd) + " Group By storecode  " +
                " ) k Group By storecode ,reason " +
                "  Union     " +
                " Select '3' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , '' as reason" +
                "  From SMSnap    Where projectId=" + quote(projectid) + "  AND userid=" + quote(currentuserid) + "    And Date(responsedate) = date('now', 'localtime')  And (sync='0' OR blobsync='0')" +
                "   Group By storecode    " +
                " union    " +
                "  Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason " +
                " from ( " +
                " Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , " +
                " case when UPPER(type)<>'STORECV' then '' when (reason=" + quote(msgResume) + ") then '' when (reason=" + quote(msgStart) + ") then '' when (reason=" + quote(msgEnd) + ") then '' else reason end as reason" +
                "  From SMRejection    Where projectId=" + quote(projectid) + " AND userid=" + quote(currentuserid) + " And Date(responsedate) = date('now', 'localtime') And sync='0'  Group By storecode Order by responsedate ASC   )" +
                " k Group By storecode " +
                "  union " +
                "   Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason " +
                " from ( " +
                " Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, 0 As SnapStatus , " +
                " case when (reason=" + quote(msgResume) + ") then ''  " +
                "when (reason=" + quote(msgStart) + ") then ''  " +
                "when (reason=" + quote(msgEnd) + ") then '' else reason end as reason" +
                "  From SMRejection    Where projectId=" + quote(projectid) + " AND userid=" + quote(currentuserid) + " And Date(responsedate) = date('now', 'localtime')  And UPPER(type)='STORECV'  Group By storecode Order by responsedate ASC   )" +
                " k Group By storecode " +
                " )b " +
                " Group By storecode ";

        // Only rows on the route in any letter case, refreshed today by fupdatedatetime, are
        // listed. Visit order is cast to integer so that '10' sorts after '9', and call date and
        // store name break ties.
        selectQuery += " )b On CL.storecode=b.storecode where CL.route="
                + quote(route) + " COLLATE NOCASE  And Date(fupdatedatetime) = date('now', 'localtime') And call_type<>'PENDING' COLLATE NOCASE " +
                " And  call_type<>'NEXT DAY' COLLATE NOCASE  And  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE " +
                " order by Cast(CL.visitorder as integer), CL.call_date, CL.storename";

        // Closes the isMultiProjectScreen wrapper; the opening check near the top must stay paired
        // with this one or the statement has an unmatched parenthesis.
        if (isMultiProjectScreen) {
            selectQuery += " )n ";
        }

        Log.d("ContentValues", "getCallCycleDatafor SQL : " + selectQuery);

        ArrayList<SMCallcycle> callcycles = new ArrayList<>();

        SMCallcycle smCallcycle;
        Cursor cursor = null;
        // The cursor is read front to back and closed after the loop; an empty result leaves the
        // loop unentered and returns an empty list.
        cursor = dbHelper.selectQuery(selectQuery);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Every entry shares the same three label strings, built once before the query.
                smCallcycle = new SMCallcycle(inLabel, outLabel, diffLabel);
                smCallcycle.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                smCallcycle.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                smCallcycle.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                smCallcycle.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                smCallcycle.setBeat(cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                smCallcycle.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                smCallcycle.offline = cursor.getString(cursor.getColumnIndexOrThrow("offline"));
                smCallcycle.setVisitOrder(cursor.getString(cursor.getColumnIndexOrThrow("visitorder")));
                // Without the wrapper there is no timedifference column. Reads of in time, out
                // time, difference, reason and colour therefore each fall back to an empty string
                // instead of ending the whole list.
                try {
                    smCallcycle.setInTime(cursor.getString(cursor.getColumnIndexOrThrow("intime")), true);
                } catch (Exception ex) {
                    smCallcycle.setInTime("", true);
                }
                try {
                    smCallcycle.setOutTime(cursor.getString(cursor.getColumnIndexOrThrow("outtime")), true);
                } catch (Exception ex) {
                    smCallcycle.setOutTime("", true);
                }
                try {
                    smCallcycle.setTimeDifference(cursor.getString(cursor.getColumnIndexOrThrow("timedifference")));
                } catch (Exception ex) {
                    smCallcycle.setTimeDifference("");
                }
                // reason is whichever value the grouped status row carries for the store; a store
                // with no joined row has no reason value.
                try {
                    smCallcycle.reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"));
                } catch (Exception ex) {
                    smCallcycle.reason = "";
                }
                try {
                    smCallcycle.setColorcode(cursor.getString(cursor.getColumnIndexOrThrow("color_code")));
                } catch (Exception ex) {
                    smCallcycle.setColorcode("");
                }

                // Optional columns are copied only when the cursor has them, matching the
                // checkColumn tests that built the select list.
                if (cursor.getColumnIndex("kyc_status") != -1) {
                    smCallcycle.kyc_status = cursor.getString(cursor.getColumnIndexOrThrow("kyc_status"));
                }
                if (cursor.getColumnIndex("lastorder_status") != -1) {
                    smCallcycle.lastorder_status = cursor.getString(cursor.getColumnIndexOrThrow("lastorder_status"));
                }
                if (cursor.getColumnIndex("kyc_colorcode") != -1) {
                    smCallcycle.kyc_colorcode = cursor.getString(cursor.getColumnIndexOrThrow("kyc_colorcode"));
                }
                if (cursor.getColumnIndex("lastorder_colorcode") != -1) {
                    smCallcycle.lastorder_colorcode = cursor.getString(cursor.getColumnIndexOrThrow("lastorder_colorcode"));
                }
                if (cursor.getColumnIndex("store_address") != -1) {
                    smCallcycle.store_address = cursor.getString(cursor.getColumnIndexOrThrow("store_address"));
                }
                // Every entry starts unchecked; selection state is left to the caller.
                smCallcycle.setChecked(false);
                // map the computed store status to the list colour
                int aStoreStatus = cursor.getInt(cursor.getColumnIndexOrThrow("storestatus"));
                // Status to colour here: 0→0, 1→2, 2→1, 3→3. A store with all tasks completed and
                // synced, an end recorded and nothing unsynced gets status 3 and colour 3.
                if (aStoreStatus == 0) {
                    smCallcycle.colorNum = 0;
                } else if (aStoreStatus == 1) {
                    smCallcycle.colorNum = 2;
                } else if (aStoreStatus == 2) {
                    smCallcycle.colorNum = 1;
                } else if (aStoreStatus == 3) {
                    smCallcycle.colorNum = 3;
                }
                // Rows with a blank store code after trimming are left out of the list.
                if (!TextUtils.isEmpty(smCallcycle.storecode.trim().toString()))
                    callcycles.add(smCallcycle);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return callcycles;
    }

    /**
     * Escapes and single-quotes a value with DatabaseUtils.sqlEscapeString, doubling embedded
     * quotes, so R'1 becomes 'R''1'. A null String goes through String.valueOf(Object) and becomes
     * the literal 'null'. Java picks the most specific overload, so String arguments land here and
     * other types use quote(Object) at the end of the class.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    // Reads today's call cycle rows (excluding today/next day/beat/additional/search call types)
    // for the given date and turns them into SMCallcycle objects.
    public static ArrayList<SMCallcycle> getCallCycleDataforNewPending(String projectId_, String route, String userid_tab, String userid, boolean isMultitab, boolean showTimeDifference, String currentDate) {
        // userid_tab filters only step 1 of the status (SMReference); userid filters the time
        // lookups and every other status step, including step 7. Stores appear once each because
        // the query ends with GROUP BY CL.storecode.
        ArrayList<SMCallcycle> callCycles = new ArrayList<>();
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
        // Labels get " : " appended; the start, end and resume texts below are the exact reason
        // values matched in SMRejection.
        String inTxt = dbHelper.getMessage("Callcycle", "txtIn", "In", projectId_) + " : ";
        String outTxt = dbHelper.getMessage("Callcycle", "txtOut", "Out", projectId_) + " : ";
        String diffTxt = dbHelper.getMessage("Callcycle", "txtDiff", "Diff", projectId_) + " : ";
        // The resume text is only blanked out of the reason column; it never sets a status flag.
        String txtStart = dbHelper.getMessage("StoreStatus", "MsgStart", "Start", projectId_);
        String txtEnd = dbHelper.getMessage("StoreStatus", "MsgEnd", "End", projectId_);
        String txtMsgResume = dbHelper.getMessage("StoreStatus", "MsgResume", "Resume", projectId_);

        // Same date without leading zeros in day and month, e.g. 05/07/2020 -> 5/7/2020
        String[] dateBreakDown = currentDate.split("/");
        // Indexes 0, 1 and 2 need at least two slashes in currentDate; with fewer parts this
        // throws ArrayIndexOutOfBoundsException before any SQL is built.
        String day = dateBreakDown[0];
        String month = dateBreakDown[1];
        String year = dateBreakDown[2];
        // Only a two-character part starting with 0 is shortened, so '10' and '7' stay as they
        // are.
        if (day.length() == 2 && day.charAt(0) == '0')
            day = String.valueOf(day.charAt(1));
        if (month.length() == 2 && month.charAt(0) == '0')
            month = String.valueOf(month.charAt(1));
        // Both spellings are matched against call_date later, so rows stored in either form are
        // found.
        String currentdate_partial = day + "/" + month + "/" + year;

        String sql = "";
        // This outer select only adds timedifference. Its opening "from (" must stay paired with
        // the " )n " appended when showTimeDifference is set. The '12:00' shifts the julian-day difference, which
        // counts from noon, back to a clock time. For example, in 09:15 and out 10:45 gives 0.0625
        // days, which is shown as 01:30. A '--:--' time gives NULL, so the column shows '--:--'.
        if (showTimeDifference)
            sql = " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason, call_date, intime,outtime,storestatus, datastatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference, call_type from ( ";

        // Unlike getCallCycleDatafor, call_date and call_type are selected here, so the reads
        // further down can fill them.
        sql += " Select CL.storeCode,CL.latitude as latitude,CL.longitude as longitude, CL.route as route , CL.storecode as storecode ,CL.storename as storename ,CL.beat as beat ,CL.visitorder as visitorder,CL.offline as offline, reason , CL.call_date as call_date, CL.call_type as call_type, ";

        // Optional columns are added only when checkColumn finds them, each fragment ending with a
        // comma for the intime expression that follows.
        if (dbHelper.checkColumn("CALLCYCLE_" + projectId_, "kyc_status")) {
            sql += " CL.kyc_status as kyc_status , ";
        }

        if (dbHelper.checkColumn("CALLCYCLE_" + projectId_, "lastorder_status")) {
            sql += " CL.lastorder_status as lastorder_status , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectId_, "kyc_colorcode")) {
            sql += " CL.kyc_colorcode as kyc_colorcode , ";
        }

        if (dbHelper.checkColumn("CALLCYCLE_" + projectId_, "lastorder_colorcode")) {
            sql += " CL.lastorder_colorcode as lastorder_colorcode , ";
        }

        if (dbHelper.checkColumn("CALLCYCLE_" + projectId_, "store_address")) {
            sql += " CL.store_address as store_address , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectId_, "color_code")) {
            sql += " CL.color_code as color_code , ";
        }
        // intime is the HH:MM part of the most recent start rejection for the store today, or
        // '--:--' when there is none.
        sql+=" coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode ";

        // isMultitab selects the MULTITAB type family instead of STORECV. The outtime subquery below must
        // use the same choice.
        if (isMultitab) {
            sql += " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            sql += " And UPPER(type)='STORECV'";
        }
        // sqlLiteral escapes and single-quotes the same way quote does, so these values cannot
        // close the string literal early.
        sql+=" and reason = "+sqlLiteral(txtStart)+" and date(responseDate)=date('now','localtime') AND userid="
                + sqlLiteral(userid) + " AND projectid=" + sqlLiteral(projectId_) + " order by _id desc ) ,'--:--') as intime " ;



        // outtime mirrors intime with the end text, giving the latest end rejection today or
        // '--:--'.
        sql+=" ,  coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode";

        if (isMultitab) {
            sql += " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            sql += " And UPPER(type)='STORECV'";
        }
       sql+=" and date(responseDate)=date('now','localtime') AND userid="
                + sqlLiteral(userid)  + " and reason = "+sqlLiteral(txtEnd)+" AND projectid=" + sqlLiteral(projectId_) + " order by _id desc ), '--:--') as outtime " ;

        // A store with no joined status row gets 0 for both storestatus and datastatus.
        // sqlIdentifier double-quotes the table name so the project id stays part of one
        // identifier.
        sql+= ", Case When b.StoreStatus Is Null Then 0 Else b.StoreStatus End As storestatus" +
                ", Case When b.datastatus Is Null Then 0 Else b.datastatus End As datastatus" +
                " From " + sqlIdentifier("callcycle_" + projectId_) + " CL";


        // storestatus is 2 when the grouped row shows CompletedStatus, otherwise 1. Step 1 sets
        // CompletedStatus when sum(completed) >= sum(assigned), which also holds for reference
        // rows with 0 assigned and 0 completed. datastatus is 1 when completed and synced work
        // exist and no unsynced snap or rejection does. b is grouped by storecode and reason, so a
        // store can have one b row per reason; the final GROUP BY CL.storecode keeps one row per
        // store.
        sql += "  Left Outer join " +
                "  ( " +
                "  Select Distinct storecode, Case When Sum(CompletedStatus)>0  Then 2 When Sum(CompletedStatus)>0  Then 0 Else 1 End As StoreStatus ,reason, Case When Sum(CompletedStatus)>0 And Sum(SyncStatus)>0 And Sum(SnapStatus)=0 Then 1 else 0 end as datastatus  from " +
                "  ( " +
                "   Select '1' As step, storecode, Case When sum(assigned)>0 Then 1 Else 0 End As AssignedStatus, " +
                " Case When Sum(completed)>=sum(assigned) Then 1 Else 0 End As CompletedStatus, " +
                " Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As SyncStatus, 0 As EndStatus, 0 As SnapStatus " +
                ",'' as reason, 0 as datastatus  " +
                " From SMReference " +
                " Where projectid="
                + sqlLiteral(projectId_) + " AND userid=" + sqlLiteral(userid_tab) + " And Date(responsedate) = date('now', 'localtime') " +
                " And chstatus='0' AND thstatus='0' " +
                " Group By storecode " +
                "   Union " +
                "   Select step, storecode, AssignedStatus,CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( " +
                " Select '2' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, Case When Reason=" + sqlLiteral(txtEnd) + " Then 1 Else 0 End As EndStatus, 0 As SnapStatus ,'' as reason, 0 as datastatus  From SMRejection " +
                "  Where projectId="
                + sqlLiteral(projectId_) + " AND userid=" + sqlLiteral(userid) +
                "    And Date(responsedate) = date('now', 'localtime') " +
                " and reason=" + sqlLiteral(txtEnd) +
                " Group By storecode " +
                " ) k Group By storecode ,reason " +
                "   Union  " +
                "   Select '3' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , '' as reason, 0 as datastatus   From SMSnap   " +
                " Where projectId=" + sqlLiteral(projectId_) + "  AND userid=" + sqlLiteral(userid) + "  " +
                "   And Date(responsedate) = date('now', 'localtime') " +
                " And (sync='0' OR blobsync='0') " +
                "   Group By storecode " +
                "   union  " +
                "   Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( " +
                "   Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , case when UPPER(type)<>'STORECV' then '' when (reason="
                + sqlLiteral(txtMsgResume) + ") then '' when (reason=" + sqlLiteral(txtStart) + ") then '' when (reason=" + sqlLiteral(txtEnd) + ") then '' else reason end as reason, 0 as datastatus  From SMRejection   " +
                " Where projectId=" + sqlLiteral(projectId_) + " AND userid=" + sqlLiteral(userid) +
                "   And Date(responsedate) = date('now', 'localtime')" +
                " And sync='0'  Group By storecode Order by responsedate ASC " +
                "   ) k Group By storecode " +
                "   union   " +
                "   Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( " +
                "   Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, 0 As SnapStatus , " +
                " case when (reason=" + sqlLiteral(txtMsgResume) + ") then '' " +
                " when (reason=" + sqlLiteral(txtStart) + ") then '' " +
                " when (reason=" + sqlLiteral(txtEnd) + ") then '' " +
                " else reason end as reason, 0 as datastatus  From SMRejection   " +
                " Where projectId=" + sqlLiteral(projectId_) + " AND userid=" + sqlLiteral(userid) +
                "   And Date(responsedate) = date('now', 'localtime') " +
                " And UPPER(type)='STORECV'  Group By storecode Order by responsedate ASC " +
                "   ) k Group By storecode" +
                "   union  " +
                "  Select '7' As step, storecode,  0 as AssignedStatus, 0 as Completedstatus, 0 as SyncStatus, 0 As EndStatus, 0 As SnapStatus, '' as reason, Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As datastatus " +
                "   From SMReference " +
                " Where projectid="
                + sqlLiteral(projectId_) + " AND userid=" + sqlLiteral(userid) + " And Date(responsedate) = date('now', 'localtime') " +
                " And chstatus='0' AND thstatus='0' " +
                " Group By storecode )b " +
                " Group By storecode, reason )" +
                "b On CL.storecode=b.storecode where ";

        // call_date is compared for exact equality in both spellings, unlike the LIKE matching
        // used by the pending-list helpers further down.
        sql += " ( CL.call_date = " + sqlLiteral(currentDate) + " OR CL.call_date = " + sqlLiteral(currentdate_partial) + " ) AND ";

        // Every call_type test uses COLLATE NOCASE, so 'Today' is excluded just like 'TODAY'.
        sql += " Date(fupdatedatetime) = date('now', 'localtime')  And call_type<>'TODAY' COLLATE NOCASE " +
                " And  call_type<>'NEXT DAY' COLLATE NOCASE " +
                " And  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE " +
                " And  call_type<>'ADDITIONAL' COLLATE NOCASE " +
                " And  call_type<>'SEARCH' COLLATE NOCASE ";

        // GROUP BY CL.storecode collapses rows multiplied by the join into one per store; the
        // order is numeric visit order, then call date and store name.
        sql += " GROUP BY CL.storecode " +
                " order by Cast(CL.visitorder as integer), CL.call_date, CL.storename";

        if (showTimeDifference)
            sql += " )n ";
        Log.d("ContentValues", "getCallCycleDatafor SQL : " + sql);
        // selectQuery returns a cursor that is closed after the loop; with no rows the list comes
        // back empty.
        Cursor c = dbHelper.selectQuery(sql);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                SMCallcycle sm = new SMCallcycle(inTxt, outTxt, diffTxt);
                sm.setStorecode(c.getString(c.getColumnIndexOrThrow("storecode")));
                sm.setStorename(c.getString(c.getColumnIndexOrThrow("storename")));
                sm.latitude = c.getString(c.getColumnIndexOrThrow("latitude"));
                sm.longitude = c.getString(c.getColumnIndexOrThrow("longitude"));
                sm.setBeat(c.getString(c.getColumnIndexOrThrow("beat")));
                sm.setRoute(c.getString(c.getColumnIndexOrThrow("route")));
                sm.offline = c.getString(c.getColumnIndexOrThrow("offline"));
                sm.setVisitOrder(c.getString(c.getColumnIndexOrThrow("visitorder")));
                // call_type is read without a fallback; both the inner select and the
                // showTimeDifference wrapper list it, so the column is always present.
                sm.setCallType(c.getString(c.getColumnIndexOrThrow("call_type")));
                // Without showTimeDifference there is no timedifference column, and other reads may fail too. Each
                // such read falls back to "" instead of aborting the whole list.
                try {
                    sm.setInTime(c.getString(c.getColumnIndexOrThrow("intime")), false);
                } catch (Exception e) {
                    sm.setInTime("", false);
                }
                try {
                    sm.setOutTime(c.getString(c.getColumnIndexOrThrow("outtime")), false);
                } catch (Exception e) {
                    sm.setOutTime("", false);
                }

                try {
                    sm.setTimeDifference(c.getString(c.getColumnIndexOrThrow("timedifference")));
                } catch (Exception e) {
                    sm.setTimeDifference("");
                }

                try {
                    sm.reason = c.getString(c.getColumnIndexOrThrow("reason"));
                } catch (Exception e) {
                    sm.reason = "";
                }

                try {
                    sm.setColorcode(c.getString(c.getColumnIndexOrThrow("color_code")));
                } catch (Exception e) {
                    sm.setColorcode("");
                }
                if (c.getColumnIndex("kyc_status") != -1) {
                    sm.kyc_status = c.getString(c.getColumnIndexOrThrow("kyc_status"));
                }

                if (c.getColumnIndex("lastorder_status") != -1) {
                    sm.lastorder_status = c.getString(c.getColumnIndexOrThrow("lastorder_status"));
                }
                if (c.getColumnIndex("kyc_colorcode") != -1) {
                    sm.kyc_colorcode = c.getString(c.getColumnIndexOrThrow("kyc_colorcode"));
                }

                if (c.getColumnIndex("lastorder_colorcode") != -1) {
                    sm.lastorder_colorcode = c.getString(c.getColumnIndexOrThrow("lastorder_colorcode"));
                }

                if (c.getColumnIndex("store_address") != -1) {
                    sm.store_address = c.getString(c.getColumnIndexOrThrow("store_address"));
                }
                // call_date is read with a fallback, so a failed read leaves an empty date rather
                // than ending the list.
                try {
                    sm.setCallDate(c.getString(c.getColumnIndexOrThrow("call_date")));
                } catch (Exception e) {
                    sm.setCallDate("");
                }
                sm.setChecked(false);

                // Status to colour here: 0→0, 1→2, 2→1. This query only produces 0, 1 or 2.
                int status = c.getInt(c.getColumnIndexOrThrow("storestatus"));
                if (status == 0) {
                    sm.colorNum = 0;
                } else if (status == 1) {
                    sm.colorNum = 2;
                } else if (status == 2) {
                    sm.colorNum = 1;

                }
                // datastatus is read without a guard; both the inner select and the wrapper
                // include it.
                sm.setDatastatus(c.getInt(c.getColumnIndexOrThrow("datastatus")));
                if (!TextUtils.isEmpty(sm.storecode.trim().toString()))
                    callCycles.add(sm);
                c.moveToNext();
            }
        }
        if (c != null)
            c.close();
        return callCycles;
    }

    /**
     * Same escaping as quote(String): the value is single-quoted, embedded quotes are doubled, and
     * null is written as 'null'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Wraps a name in double quotes and doubles any embedded double quote, the SQL rule for quoted
     * identifiers: callcycle_12 becomes "callcycle_12" and a"b becomes "a""b".
     */
    private static String sqlIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * Builds the call-cycle list for a project from the local database, reading the stored visit times,
     * status flags and optional columns into SMCallcycle objects.
     */
    public static ArrayList<SMCallcycle> getCallCycleDataforNew(String projectId, String createdby, String createdBy, String current_user, boolean multiTabFlag, boolean split_snap, String callDate) {
        // Lists rows for the given call date in either spelling, refreshed today, excluding
        // PENDING and MERCHANDISER BEAT but keeping TODAY, NEXT DAY and other types. createdBy
        // filters SMReference steps 1 and 7; current_user filters the time lookups and the
        // rejection and snap steps. split_snap wraps the query to add timedifference.
        ArrayList<SMCallcycle> data = new ArrayList<>();
        PlexiceDBHelper db = AppData.getInstance().dbHelper;
        String message_intime = db.getMessage("Callcycle", "txtIn", "In", projectId) + " : ";
        String message_outtime = db.getMessage("Callcycle", "txtOut", "Out", projectId) + " : ";
        String message_diff = db.getMessage("Callcycle", "txtDiff", "Diff", projectId) + " : ";

        String message_starttime = db.getMessage("StoreStatus", "MsgStart", "Start", projectId);
        String message_endtime = db.getMessage("StoreStatus", "MsgEnd", "End", projectId);
        String message_resumetime = db.getMessage("StoreStatus", "MsgResume", "Resume", projectId);

        SMCallcycle cycle;

        // callDate needs at least three '/'-separated parts or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        String[] callDateList = callDate.split("/");

        // Same date without leading zeros in day and month, e.g. 05/07/2020 -> 5/7/2020
        if (callDateList[0].length() == 2 && callDateList[0].charAt(0) == '0')
            callDateList[0] = String.valueOf(callDateList[0].charAt(1));

        // The array is edited in place, so by the time it is rejoined the first two parts have
        // lost a single leading zero: '09' becomes '9'.
        if (callDateList[1].length() == 2 && callDateList[1].charAt(0) == '0')
            callDateList[1] = String.valueOf(callDateList[1].charAt(1));

        // singlecallDate is the second spelling matched against call_date.
        String singlecallDate = callDateList[0] + "/" + callDateList[1] + "/" + callDateList[2];

        // escapeSqlString only doubles single quotes; the SQL below supplies the surrounding
        // quotes, so each of these values must sit inside '...'. A null becomes the text null
        // inside quotes, not SQL NULL.
        String sqlProjectId = escapeSqlString(projectId);
        String sqlCurrentUser = escapeSqlString(current_user);
        String sqlCreatedBy = escapeSqlString(createdBy);
        String sqlStartTime = escapeSqlString(message_starttime);
        String sqlEndTime = escapeSqlString(message_endtime);
        String sqlResumeTime = escapeSqlString(message_resumetime);
        String sqlCallDate = escapeSqlString(callDate);
        String sqlSingleCallDate = escapeSqlString(singlecallDate);
        // Same double-quoting as sqlIdentifier, written inline, so the project id stays part of
        // one table identifier.
        String callcycleTable = "\"" + ("callcycle_" + projectId).replace("\"", "\"\"") + "\"";

        String sql = "";
        // split_snap opens the timedifference wrapper; it is closed by the matching split_snap
        // check after the statement is complete.
        if (split_snap) {
            sql += " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason, call_date, intime,outtime,storestatus, datastatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference, call_type  from ( ";
        }
        // call_date and call_type are selected so the reads further down can fill the call date
        // and call type.
        sql += " Select CL.storeCode,CL.latitude as latitude,CL.longitude as longitude, CL.route as route , CL.storecode as storecode ," +
                "CL.storename as storename ,CL.beat as beat ,CL.visitorder as visitorder,CL.offline as offline, reason , " +
                "CL.call_date as call_date,CL.call_type as call_type, ";

        if(db.checkColumn("CALLCYCLE_" + projectId,"kyc_status")) {
            sql += " CL.kyc_status as kyc_status , ";
        }
        if(db.checkColumn("CALLCYCLE_" + projectId,"lastorder_status")) {
            sql += " CL.lastorder_status as lastorder_status , ";
        }
        if(db.checkColumn("CALLCYCLE_" + projectId,"kyc_colorcode")) {
            sql += " CL.kyc_colorcode as kyc_colorcode , ";
        }
        if(db.checkColumn("CALLCYCLE_" + projectId,"lastorder_colorcode")) {
            sql += " CL.lastorder_colorcode as lastorder_colorcode , ";
        }
        if(db.checkColumn("CALLCYCLE_" + projectId,"store_address")) {
            sql += " CL.store_address as store_address , ";
        }
        if(db.checkColumn("CALLCYCLE_" + projectId,"color_code")) {
            sql += " CL.color_code as color_code , ";
        }
        sql +=  " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode ";
        if(multiTabFlag){
            sql += " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            sql += " And UPPER(type)='STORECV'";
        }
        // Each pre-escaped value is wrapped in single quotes by hand here, which is what keeps the
        // escaping from escapeSqlString effective.
        sql +=  " and reason = '"+sqlStartTime+"' and date(responseDate)=date('now','localtime') AND userid='"+sqlCurrentUser+"' AND projectid='"+sqlProjectId+"' order by _id desc ) ,'--:--') as intime , "+
                " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode";
        if(multiTabFlag){
            sql += " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            sql += " And UPPER(type)='STORECV'";
        }
        // storestatus is 2 with completed work and 1 otherwise, 0 with no joined row. datastatus
        // is 1 only when completed and synced work exist and no unsynced snap or rejection does. b
        // is grouped by storecode and reason; the final GROUP BY CL.storecode leaves one row per
        // store.
        sql +=  " and date(responseDate)=date('now','localtime') AND userid='"+sqlCurrentUser+"' and reason = '"+sqlEndTime+"' AND projectid='"+sqlProjectId+"' order by _id desc ), '--:--') as outtime, "+
                " Case When b.StoreStatus Is Null Then 0 Else b.StoreStatus End As storestatus, Case When b.datastatus Is Null Then 0 Else b.datastatus End As datastatus " +
                " From "+callcycleTable+" CL  Left Outer join  (   Select Distinct storecode," +
                " Case When Sum(CompletedStatus)>0 Then 2 When Sum(CompletedStatus)>0 Then 0 Else 1 End As StoreStatus ,reason," +
                " Case When Sum(CompletedStatus)>0 And Sum(SyncStatus)>0 And Sum(SnapStatus)=0 Then 1 else 0 end as datastatus " +
                " from   (    Select '1' As step, storecode," +
                " Case When sum(assigned)>0 Then 1 Else 0 End As AssignedStatus," +
                "  Case When Sum(completed)>=sum(assigned) Then 1 Else 0 End As CompletedStatus," +
                "  Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As SyncStatus," +
                " 0 As EndStatus, 0 As SnapStatus ,'' as reason, 0 as datastatus  " +
                " From SMReference   Where projectid='" + sqlProjectId + "' AND userid='" + sqlCreatedBy + "'" +
                " And Date(responsedate) = date('now', 'localtime')  And chstatus='0' AND thstatus='0' Group By storecode     Union     " +
                "Select step, storecode, AssignedStatus,CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus " +
                " from ( Select '2' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus," +
                " Case When Reason='"+sqlEndTime+"' Then 1 Else 0 End As EndStatus, 0 As SnapStatus ,'' as reason, 0 as datastatus " +
                " From SMRejection   Where projectId='" + sqlProjectId + "' AND userid='" + sqlCurrentUser + "'    " +
                "And Date(responsedate) = date('now', 'localtime')  and reason='"+sqlEndTime+"' Group By storecode  ) k Group By storecode ,reason   Union     " +
                "Select '3' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus," +
                " Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , '' as reason, 0 as datastatus   From SMSnap    Where projectId='" + sqlProjectId + "'  AND userid='" + sqlCurrentUser + "'" +
                "    And Date(responsedate) = date('now', 'localtime')  And (sync='0' OR blobsync='0')    Group By storecode    union    " +
                "Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus," +
                " Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , case when UPPER(type)<>'STORECV' then ''" +
                " when (reason='"+sqlResumeTime+"') then '' when (reason='"+sqlStartTime+"') then '' when (reason='"+sqlEndTime+"') then '' else reason end as reason, 0 as datastatus " +
                " From SMRejection    Where projectId='" + sqlProjectId + "' AND userid='" + sqlCurrentUser + "' And Date(responsedate) = date('now', 'localtime') And sync='0'  Group By storecode Order by responsedate ASC   ) k Group By storecode   union    " +
                "Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( Select '4' As step, " +
                "storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, 0 As SnapStatus , " +
                " case when (reason='"+sqlResumeTime+"') then ''  when (reason='"+sqlStartTime+"') then ''  " +
                "when (reason='"+sqlEndTime+"') then '' else reason end as reason, 0 as datastatus  " +
                "From SMRejection    Where projectId='" + sqlProjectId + "' AND userid='" + sqlCurrentUser + "'" +
                " And Date(responsedate) = date('now', 'localtime')  And UPPER(type)='STORECV'  Group By storecode Order by responsedate ASC   ) " +
                "k Group By storecode   union  " +
                "Select '7' As step, storecode,  0 as AssignedStatus, 0 as Completedstatus, 0 as SyncStatus, 0 As EndStatus, 0 As SnapStatus , '' as reason, " +
                "Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As datastatus   " +
                "From SMReference  Where projectid='" + sqlProjectId + "' AND userid='" + sqlCreatedBy + "' And Date(responsedate) = date('now', 'localtime')" +
                "  And chstatus='0' AND thstatus='0' Group By storecode )b  Group By storecode, reason  )b " +
                "On CL.storecode=b.storecode where  ( CL.call_date = '" + sqlCallDate + "' OR CL.call_date = '" + sqlSingleCallDate + "' ) AND  " +
                "Date(fupdatedatetime) = date('now', 'localtime') And call_type<>'PENDING' COLLATE NOCASE  And " +
                " call_type<>'MERCHANDISER BEAT' COLLATE NOCASE  GROUP BY CL.storecode  order by Cast(CL.visitorder as integer), CL.call_date, CL.storename";

        if (split_snap) {
            sql += " )n ";

        }
        Log.d("ContentValues", "getCallCycleDatafor SQL : " + sql);
        // The cursor is closed after the loop; an empty result returns an empty list.
        Cursor cur = db.selectQuery(sql);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                cycle = new SMCallcycle(message_intime, message_outtime, message_diff);

                cycle.setStorecode(cur.getString(cur.getColumnIndexOrThrow("storecode")));
                cycle.setStorename(cur.getString(cur.getColumnIndexOrThrow("storename")));
                cycle.latitude = cur.getString(cur.getColumnIndexOrThrow("latitude"));
                cycle.longitude = cur.getString(cur.getColumnIndexOrThrow("longitude"));
                cycle.setBeat(cur.getString(cur.getColumnIndexOrThrow("beat")));
                cycle.setRoute(cur.getString(cur.getColumnIndexOrThrow("route")));
                cycle.offline = cur.getString(cur.getColumnIndexOrThrow("offline"));
                cycle.setVisitOrder(cur.getString(cur.getColumnIndexOrThrow("visitorder")));
                // call_type is read without a fallback because both select forms include it.
                cycle.setCallType(cur.getString(cur.getColumnIndexOrThrow("call_type")));

                try {
                    cycle.setInTime(cur.getString(cur.getColumnIndexOrThrow("intime")), false);
                } catch (Exception e) {
                    cycle.setInTime("", false);
                }

                try {
                    cycle.setOutTime(cur.getString(cur.getColumnIndexOrThrow("outtime")), false);
                } catch (Exception e) {
                    cycle.setOutTime("",false);
                }

                try {
                    cycle.setTimeDifference(cur.getString(cur.getColumnIndexOrThrow("timedifference")));
                } catch (Exception e) {
                    cycle.setTimeDifference("");
                }

                try {
                    cycle.reason = cur.getString(cur.getColumnIndexOrThrow("reason"));
                } catch (Exception e) {
                    cycle.reason = "";
                }

                try {
                    cycle.setColorcode(cur.getString(cur.getColumnIndexOrThrow("color_code")));
                } catch (Exception e) {
                    cycle.setColorcode("");
                }

                if (cur.getColumnIndex("kyc_status") != -1) {
                    cycle.kyc_status = cur.getString(cur.getColumnIndexOrThrow("kyc_status"));
                }

                if (cur.getColumnIndex("lastorder_status") != -1) {
                    cycle.lastorder_status = cur.getString(cur.getColumnIndexOrThrow("lastorder_status"));
                }

                if (cur.getColumnIndex("kyc_colorcode") != -1) {
                    cycle.kyc_colorcode = cur.getString(cur.getColumnIndexOrThrow("kyc_colorcode"));
                }

                if (cur.getColumnIndex("lastorder_colorcode") != -1) {
                    cycle.lastorder_colorcode = cur.getString(cur.getColumnIndexOrThrow("lastorder_colorcode"));
                }

                if (cur.getColumnIndex("store_address") != -1) {
                    cycle.store_address = cur.getString(cur.getColumnIndexOrThrow("store_address"));
                }


                try {
                    cycle.setCallDate(cur.getString(cur.getColumnIndexOrThrow("call_date")));
                } catch (Exception e) {
                    cycle.setCallDate("");
                }

                cycle.setChecked(false);

                // Status to colour here: 0→0, 1→2, 2→3, so completed stores get colour 3 in this
                // list, whereas getCallCycleDataforNewPending gives them 1.
                int iSt = cur.getInt(cur.getColumnIndexOrThrow("storestatus"));
                if (iSt == 0)
                    cycle.colorNum = 0;
                else if (iSt == 1)
                    cycle.colorNum = 2;
                else if (iSt == 2)
                    cycle.colorNum = 3;

                // datastatus is copied only when the cursor has the column.
                if (cur.getColumnIndex("datastatus") != -1) {
                    cycle.setDatastatus(cur.getInt(cur.getColumnIndexOrThrow("datastatus")));
                }

                if (!TextUtils.isEmpty(cycle.storecode.trim().toString())) {
                    data.add(cycle);
                }

                cur.moveToNext();
            }
        }
        if (cur != null) {
            cur.close();
        }
        return data;
    }

    /**
     * Doubles single quotes without adding outer quotes: a'b becomes a''b. A null becomes the four
     * letters null, which the callers then place inside quotes.
     */
    private static String escapeSqlString(String value) {
        return value == null ? "null" : value.replace("'", "''");
    }

    /**
     * Builds the call cycle list for the given route and call date by running a query against
     * the local database and mapping each row onto an SMCallcycle.
     *
     * @param projectId The ID of the project.
     * @param label Not used by this query.
     * @param getfUserID The user ID matched in the first SMReference step of the store status.
     * @param userID The user ID matched in the start/end time lookups and the other status steps.
     * @param multiTabActive Flag indicating whether multi-tab visit types are matched instead of STORECV.
     * @param newLocationsAdded Flag indicating whether the query is wrapped to add a time difference column.
     * @param callDate The call date to query data for, as day/month/year.
     * @param route The route identifier for the query.
     * @return The list of call cycle entries with a non-empty store code.
     */
    public static ArrayList<SMCallcycle> getCallCycleDataforNewMerchandiser(String projectId, String label,
                                                                            String getfUserID,
                                                                            String userID,
                                                                            boolean multiTabActive,
                                                                            boolean newLocationsAdded,
                                                                            String callDate,
                                                                            String route) {
        // Unlike the other date-based builders, this one filters by route (any letter case)
        // instead of excluding call types, so every call type on that route and date is listed.
        // getfUserID filters step 1; userID filters the time lookups and all other steps,
        // including step 7.
        ArrayList<SMCallcycle> storeCallCycleList = new ArrayList<SMCallcycle>();
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;

        SMCallcycle smCallcycle;
        String txtIn = dbHelper.getMessage("Callcycle", "txtIn", "In", projectId) + " : ";
        String txtOut = dbHelper.getMessage("Callcycle", "txtOut", "Out", projectId) + " : ";
        String txtDiff = dbHelper.getMessage("Callcycle", "txtDiff", "Diff", projectId) + " : ";

        String MsgStart = dbHelper.getMessage("StoreStatus", "MsgStart", "Start", projectId);
        String MsgEnd = dbHelper.getMessage("StoreStatus", "MsgEnd", "End", projectId);
        String MsgResume = dbHelper.getMessage("StoreStatus", "MsgResume", "Resume", projectId);

        // callDate needs at least three '/'-separated parts or the indexing below throws.
        String[] splitCallDate = callDate.split("/");

        String day = splitCallDate[0];
        String month = splitCallDate[1];
        String year = splitCallDate[2];

        // Same date without leading zeros, so both stored date forms match
        if (day.length() == 2) if (day.charAt(0) == '0') day = String.valueOf(day.charAt(1));
        if (month.length() == 2) if (month.charAt(0) == '0') month = String.valueOf(month.charAt(1));

        // callDateAlt is the zero-stripped spelling, matched as the second call_date value.
        String callDateAlt = day + "/" + month + "/" + year;

        String subQuery = "";
        // newLocationsAdded adds the timedifference wrapper. Its column list omits the kyc,
        // last-order, address and colour columns, so those reads are skipped or fall back to
        // empty.
        if (newLocationsAdded) {
            subQuery = " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason, call_date, intime,outtime,storestatus, datastatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference, call_type  from ( ";
        }

        String sql = subQuery + " Select CL.storeCode,CL.latitude as latitude,CL.longitude as longitude, CL.route as route , CL.storecode as storecode ,CL.storename as storename ,CL.beat as beat ,CL.visitorder as visitorder,CL.offline as offline, reason " +
                ", CL.call_date as call_date, CL.call_type as call_type, ";

        if (dbHelper.checkColumn("CALLCYCLE_" + projectId, "kyc_status")) {
            sql = sql + " CL.kyc_status as kyc_status , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectId, "lastorder_status")) {
            sql = sql + " CL.lastorder_status as lastorder_status , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectId, "kyc_colorcode")) {
            sql = sql + " CL.kyc_colorcode as kyc_colorcode , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectId, "lastorder_colorcode")) {
            sql = sql + " CL.lastorder_colorcode as lastorder_colorcode , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectId, "store_address")) {
            sql = sql + " CL.store_address as store_address , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectId, "color_code")) {
            sql = sql + " CL.color_code as color_code , ";
        }

        // Both time lookups are written out in full for each type family, so a change to one
        // branch has to be repeated in the other.
        if (multiTabActive) {
            sql += " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode  And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02') and reason = " + quote(MsgStart) + " and date(responseDate)=date('now','localtime') AND userid=" + quote(userID) + " AND projectid=" + quote(projectId) + " order by _id desc ) ,'--:--') as intime ,  coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02') and date(responseDate)=date('now','localtime') AND userid=" + quote(userID) + " and reason = " + quote(MsgEnd) + " AND projectid=" + quote(projectId) + " order by _id desc ), '--:--') as outtime, ";
        } else {
            sql += " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode  And UPPER(type)='STORECV' and reason = " + quote(MsgStart) + " and date(responseDate)=date('now','localtime') AND userid=" + quote(userID) + " AND projectid=" + quote(projectId) + " order by _id desc ) ,'--:--') as intime ,  coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode And UPPER(type)='STORECV' and date(responseDate)=date('now','localtime') AND userid=" + quote(userID) + " and reason = " + quote(MsgEnd) + " AND projectid=" + quote(projectId) + " order by _id desc ), '--:--') as outtime, ";
        }

        // storestatus is 2 with completed work and 1 otherwise. datastatus here also needs an end
        // rejection (Sum(EndStatus)>0) besides completed and synced work with nothing unsynced.
        // For example, a store finished and synced but with no end recorded gets datastatus 0.
        sql += " Case When b.StoreStatus Is Null Then 0 Else b.StoreStatus End As storestatus, Case When b.datastatus Is Null Then 0 Else b.datastatus End As datastatus  From callcycle_" + projectId + " CL  Left Outer join  (   Select Distinct storecode, Case When Sum(CompletedStatus)>0 Then 2 When Sum(CompletedStatus)>0 Then 0 Else 1 End As StoreStatus ,reason, Case When Sum(CompletedStatus)>0 And Sum(SyncStatus)>0 And Sum(EndStatus)>0 And Sum(SnapStatus)=0 Then 1 else 0 end as datastatus  from   (    Select '1' As step, storecode, Case When sum(assigned)>0 Then 1 Else 0 End As AssignedStatus,  Case When Sum(completed)>=sum(assigned) Then 1 Else 0 End As CompletedStatus,  Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As SyncStatus, 0 As EndStatus, 0 As SnapStatus ,'' as reason, 0 as datastatus   From SMReference   Where projectid=" + quote(projectId) + " AND userid=" + quote(getfUserID) + " And Date(responsedate) = date('now', 'localtime')  And chstatus='0' AND thstatus='0' Group By storecode     Union     Select step, storecode, AssignedStatus,CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( Select '2' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, Case When Reason=" + quote(MsgEnd) + " Then 1 Else 0 End As EndStatus, 0 As SnapStatus ,'' as reason, 0 as datastatus  From SMRejection   Where projectId=" + quote(projectId) + " AND userid=" + quote(userID) + "    And Date(responsedate) = date('now', 'localtime')  and reason=" + quote(MsgEnd) + " Group By storecode  ) k Group By storecode ,reason   Union     Select '3' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , '' as reason, 0 as datastatus   From SMSnap    Where projectId=" + quote(projectId) + "  AND userid=" + quote(userID) + "    And Date(responsedate) = date('now', 'localtime')  And (sync='0' OR blobsync='0')    Group By storecode    union    Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , case when UPPER(type)<>'STORECV' then '' when (reason=" + quote(MsgResume) + ") then '' when (reason=" + quote(MsgStart) + ") then '' when (reason=" + quote(MsgEnd) + ") then '' else reason end as reason, 0 as datastatus  From SMRejection    Where projectId=" + quote(projectId) + " AND userid=" + quote(userID) + " And Date(responsedate) = date('now', 'localtime') And sync='0'  Group By storecode Order by responsedate ASC   ) k Group By storecode   union    Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, 0 As SnapStatus ,  case when (reason=" + quote(MsgResume) + ") then ''  when (reason=" + quote(MsgStart) + ") then ''  when (reason=" + quote(MsgEnd) +
                ") then '' else reason end as reason, 0 as datastatus  From SMRejection    Where projectId=" + quote(projectId) + " AND userid=" + quote(userID) + " And Date(responsedate) = date('now', 'localtime')  And UPPER(type)='STORECV'  Group By storecode Order by responsedate ASC   ) k Group By storecode   union  Select '7' As step, storecode,  0 as AssignedStatus, 0 as Completedstatus, 0 as SyncStatus, 0 As EndStatus, 0 As SnapStatus ,'' as reason, Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As datastatus   From SMReference  Where projectid=" + quote(projectId) + " AND userid=" + quote(userID) + " And Date(responsedate) = date('now', 'localtime')  And chstatus='0' AND thstatus='0' Group By storecode )b  Group By storecode, reason  )b On CL.storecode=b.storecode where  ( CL.call_date = " + quote(callDate) + " OR CL.call_date = " + quote(callDateAlt) + " ) " +
                "AND  Date(fupdatedatetime) = date('now', 'localtime') And  route =" + quote(route) + " COLLATE NOCASE  GROUP BY CL.storecode  order by Cast(CL.visitorder as integer), CL.call_date, CL.storename";


        if (newLocationsAdded) {
            sql = sql + " )n ";
        }

        Log.d("ContentValues", "getCallCycleDatafor SQL : " + sql);
        // The cursor is closed after the loop; with no rows the list comes back empty.
        Cursor cursor = dbHelper.selectQuery(sql);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                smCallcycle = new SMCallcycle(txtIn, txtOut, txtDiff);
                smCallcycle.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                smCallcycle.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                smCallcycle.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                smCallcycle.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                smCallcycle.setBeat(cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                smCallcycle.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                smCallcycle.offline = cursor.getString(cursor.getColumnIndexOrThrow("offline"));
                smCallcycle.setVisitOrder(cursor.getString(cursor.getColumnIndexOrThrow("visitorder")));
                smCallcycle.setCallType(cursor.getString(cursor.getColumnIndexOrThrow("call_type")));

                try {
                    smCallcycle.setInTime(cursor.getString(cursor.getColumnIndexOrThrow("intime")), false);
                } catch (Exception e) {
                    smCallcycle.setInTime("", false);
                }
                try {
                    smCallcycle.setOutTime(cursor.getString(cursor.getColumnIndexOrThrow("outtime")), false);
                } catch (Exception e) {
                    smCallcycle.setOutTime("", false);
                }
                try {
                    smCallcycle.setTimeDifference(cursor.getString(cursor.getColumnIndexOrThrow("timedifference")));
                } catch (Exception e) {
                    smCallcycle.setTimeDifference("");
                }

                try {
                    smCallcycle.reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"));
                } catch (Exception e) {
                    smCallcycle.reason = "";
                }
                try {
                    smCallcycle.setColorcode(cursor.getString(cursor.getColumnIndexOrThrow("color_code")));
                } catch (Exception e) {
                    smCallcycle.setColorcode("");
                }

                if (cursor.getColumnIndex("kyc_status") != -1) {
                    smCallcycle.kyc_status = cursor.getString(cursor.getColumnIndexOrThrow("kyc_status"));
                }
                if (cursor.getColumnIndex("lastorder_status") != -1) {
                    smCallcycle.lastorder_status = cursor.getString(cursor.getColumnIndexOrThrow("lastorder_status"));
                }
                if (cursor.getColumnIndex("kyc_colorcode") != -1) {
                    smCallcycle.kyc_colorcode = cursor.getString(cursor.getColumnIndexOrThrow("kyc_colorcode"));
                }
                if (cursor.getColumnIndex("lastorder_colorcode") != -1) {
                    smCallcycle.lastorder_colorcode = cursor.getString(cursor.getColumnIndexOrThrow("lastorder_colorcode"));
                }
                if (cursor.getColumnIndex("store_address") != -1) {
                    smCallcycle.store_address = cursor.getString(cursor.getColumnIndexOrThrow("store_address"));
                }

                try {
                    smCallcycle.setCallDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                } catch (Exception e) {
                    smCallcycle.setCallDate("");
                }

                smCallcycle.setChecked(false);

                // Status to colour here: 0→0, 1→2, 2→3.
                int callStatus = cursor.getInt(cursor.getColumnIndexOrThrow("storestatus"));

                if (callStatus == 0) {
                    smCallcycle.colorNum = 0;
                } else if (callStatus == 1) {
                    smCallcycle.colorNum = 2;
                } else if (callStatus == 2) {
                    smCallcycle.colorNum = 3;
                }

                // datastatus is copied only when the cursor has the column.
                if (cursor.getColumnIndex("datastatus") != -1) {
                    smCallcycle.setDatastatus(cursor.getInt(cursor.getColumnIndexOrThrow("datastatus")));
                }

                if (!TextUtils.isEmpty(smCallcycle.storecode.trim().toString())) {
                    storeCallCycleList.add(smCallcycle);
                }

                cursor.moveToNext();
            }
        }

        if (cursor != null) cursor.close();
        return storeCallCycleList;
    }

    /**
     * Route-based list like getCallCycleDatafor, with the same 0–3 store status, but selecting
     * only the optional color_code column and allowing a second ordering. selectedUserID filters
     * the SMReference step; userId filters the time lookups and other steps. istimedifference adds
     * the timedifference wrapper; isfordisplayorder re-sorts by status.
     */
    public static ArrayList<SMCallcycle> getCallCycleDatafor2(
            String projectId, String route, String selectedUserID, String userId, boolean istab, boolean istimedifference, boolean isfordisplayorder) {
        String sql = "";
        ArrayList<SMCallcycle> storedetailsList = new ArrayList<>();
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        String txtin = dbhelper.getMessage("Callcycle", "txtIn", "In",projectId) +" : ";
        String txtout = dbhelper.getMessage("Callcycle", "txtOut", "Out",projectId) +" : ";
        String txtDiff = dbhelper.getMessage("Callcycle", "txtDiff", "Diff",projectId) +" : ";
        String msgStart = dbhelper.getMessage("StoreStatus", "MsgStart", "Start",projectId) ;
        String msgEnd = dbhelper.getMessage("StoreStatus", "MsgEnd", "End",projectId) ;
        String msgResume = dbhelper.getMessage("StoreStatus", "MsgResume", "Resume",projectId) ;

        // The wrappers open in this order, timedifference outermost, and close in reverse at the
        // end: first the display-order parenthesis, then " )n ".
        if (istimedifference) {
            sql = sql + " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason,intime,outtime,storestatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference from ( ";
        }

        // The display-order subquery has no alias, which SQLite accepts. Its ORDER BY treats
        // storestatus 0 as 99999, so statuses 3, 0 and 1 come out as 1, 3, 0.
        if (isfordisplayorder) {
            sql = sql + " Select * from ( ";
        }

        // No CL.storeCode column is selected here; the wrapper's storeCode refers to storecode,
        // which SQLite matches without regard to case.
        sql = sql + " Select CL.latitude as latitude,CL.longitude as longitude, CL.route as route , CL.storecode as storecode ,CL.storename as storename ,CL.beat as beat ,CL.visitorder as visitorder,CL.offline as offline, reason ,";

        // color_code is the only optional column this builder adds; its read below falls back to
        // empty when absent.
        if (dbhelper.checkColumn("CALLCYCLE_" + projectId, "color_code")) {
            sql = sql + " CL.color_code as color_code , ";
        }


        sql = sql + " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode ";


        if (istab) {
            sql = sql + " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            sql = sql + " And UPPER(type)='STORECV'";
        }

        sql = sql + " and reason = " + quote(msgStart) + " and date(responseDate)=date('now','localtime')" +
                " AND userid=" + quote(userId) + " AND projectid=" + quote(projectId) + " order by _id desc ) ,'--:--') as intime ,  coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode";


        if (istab) {
            sql = sql + " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            sql = sql + " And UPPER(type)='STORECV'";
        }

        // Same status rules as getCallCycleDatafor: 0 with nothing assigned, 3 when completed,
        // synced and ended with nothing unsynced, 2 when completed and ended, otherwise 1.
        // callcycleTable double-quotes the table name. b is grouped by storecode alone, so each
        // call-cycle row joins at most one status row.
        sql = sql + " and date(responseDate)=date('now','localtime') AND userid=" + quote(userId) + " and reason = " + quote(msgEnd) + " AND projectid=" + quote(projectId) +
                " order by _id desc ), '--:--') as outtime," +

                "  Case When b.StoreStatus Is Null Then 0 Else b.StoreStatus End As storestatus " +
                " " +
                " From " + callcycleTable(projectId) + " CL " +
                " " +
                " Left Outer join " +
                "  (" +
                "   Select Distinct storecode, " +
                "Case When Sum(AssignedStatus)<=0 Then 0 " +
                "When Sum(CompletedStatus)>0 And Sum(SyncStatus)>0 And Sum(EndStatus)>0 And Sum(SnapStatus)=0 Then 3 " +
                "  When Sum(CompletedStatus)>0 And Sum(EndStatus)>0 Then 2  When Sum(CompletedStatus)>0 And Sum(EndStatus)>0 Then 0 Else 1 End As StoreStatus ,reason "
                + " from "
                + "  (" +
                "   Select '1' As step, storecode, Case When sum(assigned)>0 Then 1 Else 0 End As AssignedStatus,  Case When Sum(completed)>=sum(assigned) Then 1 Else 0 End As CompletedStatus,  Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As SyncStatus, 0 As EndStatus, 0 As SnapStatus ,'' as reason  "
                + " From SMReference  "
                + " Where projectid="
                + quote(projectId)
                + " AND userid="
                + quote(selectedUserID)
                + " And Date(responsedate) = date('now', 'localtime') "
                + " And chstatus='0' AND thstatus='0' Group By storecode    " +
                " Union    " +
                " Select step, storecode, AssignedStatus,CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason  from ( Select '2' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, Case When Reason=" + quote(msgEnd) + " Then 1 Else 0 End As EndStatus, 0 As SnapStatus ,reason From SMRejection  "
                + " Where projectId="
                + quote(projectId)
                + " AND userid="
                + quote(userId)
                + "    And Date(responsedate) = date('now', 'localtime') "
                + " and reason="
                + quote(msgEnd)
                + "  Group By storecode  ) k Group By storecode ,reason  "
                + " Union    " +
                " Select '3' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , '' as reason   "
                + " From SMSnap   "
                + " Where projectId="
                + quote(projectId)
                + "  AND userid="
                + quote(userId)
                + "    And Date(responsedate) = date('now', 'localtime') "
                + " And (sync='0' OR blobsync='0')    Group By storecode  "
                + " union   " +
                " Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason  from ( Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , case when UPPER(type)<>'STORECV' then '' when (reason=" + quote(msgResume) + ") then '' when (reason=" + quote(msgStart) + ") then '' when (reason=" + quote(msgEnd) + ") then '' else reason end as reason From SMRejection   "
                + " Where projectId="
                + quote(projectId)
                + " AND userid="
                + quote(userId)
                + " "
                + " And Date(responsedate) = date('now', 'localtime') And sync='0'  Group By storecode Order by responsedate ASC  ) k Group By storecode  "
                + " union   " +
                " Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason  from ( Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus,0 As SyncStatus,  0 As EndStatus, 0 As SnapStatus ,  case when (reason=" + quote(msgResume) + ") then ''  when (reason=" + quote(msgStart) + ") then ''  when (reason=" + quote(msgEnd) + ") then '' else reason end as reason  From SMRejection   "
                + " Where projectId="
                + quote(projectId)
                + " AND userid="
                + quote(userId)
                + " "
                + " And Date(responsedate) = date('now', 'localtime')  And UPPER(type)='STORECV'  Group By storecode Order by responsedate ASC  ) k Group By storecode  "
                + " )b  Group By storecode ) "
                + "b On CL.storecode=b.storecode where CL.route="
                + quote(route)
                + " COLLATE NOCASE" +
                "  And Date(fupdatedatetime) = date('now', 'localtime') And call_type<>'PENDING' COLLATE NOCASE " +
                " And  call_type<>'NEXT DAY' COLLATE NOCASE  And  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE " +
                " order by Cast(CL.visitorder as integer)" +
                " ";

        // Closes the display-order subquery before the timedifference wrapper is closed below.
        if (isfordisplayorder) {
            sql = sql + " ) ORDER BY CASE WHEN storestatus = 0 THEN 99999 ELSE storestatus END ";
        }

        // Outermost close, paired with the istimedifference opening at the start.
        if (istimedifference) {
            sql = sql + " )n ";
        }

        Log.d("ContentValues", "getCallCycleDatafor SQL : " + sql);
        Cursor cursor = dbhelper.selectQuery(sql);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                SMCallcycle smCallcycle = new SMCallcycle(txtin, txtout, txtDiff);
                smCallcycle.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                smCallcycle.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                smCallcycle.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                smCallcycle.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                smCallcycle.setBeat(cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                smCallcycle.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                smCallcycle.offline = cursor.getString(cursor.getColumnIndexOrThrow("offline"));
                smCallcycle.setVisitOrder(cursor.getString(cursor.getColumnIndexOrThrow("visitorder")));
                // In and out times are both set with true in this builder, as in
                // getCallCycleDatafor.
                try {
                    smCallcycle.setInTime(cursor.getString(cursor.getColumnIndexOrThrow("intime")), true);
                } catch (Exception e) {
                    smCallcycle.setInTime("",true);
                }
                try {
                    smCallcycle.setOutTime(cursor.getString(cursor.getColumnIndexOrThrow("outtime")), true);
                } catch (Exception e) {
                    smCallcycle.setOutTime("",true);
                }
                try {
                    smCallcycle.setTimeDifference(cursor.getString(cursor.getColumnIndexOrThrow("timedifference")));
                } catch (Exception e) {
                    smCallcycle.setTimeDifference("");
                }
                try {
                    smCallcycle.reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"));
                } catch (Exception e) {
                    smCallcycle.reason = "";
                }
                try {
                    smCallcycle.setColorcode(cursor.getString(cursor.getColumnIndexOrThrow("color_code")));
                } catch (Exception e) {
                    smCallcycle.setColorcode("");
                }
                smCallcycle.setChecked(false);
                // map store status to the list colour index
                 int storestatus = cursor.getInt(cursor.getColumnIndexOrThrow("storestatus"));
                    // Status to colour: 0→0, 1→2, 2→1, 3→3, the same mapping as
                    // getCallCycleDatafor.
                    if (storestatus == 0) {
                        smCallcycle.colorNum = 0;
                    } else if (storestatus == 1) {
                        smCallcycle.colorNum = 2;
                    } else if (storestatus == 2) {
                        smCallcycle.colorNum = 1;
                    }else if (storestatus == 3) {
                     smCallcycle.colorNum = 3;
                    }


                if (!TextUtils.isEmpty(smCallcycle.storecode.trim().toString())) {
                    storedetailsList.add(smCallcycle);
                }

                cursor.moveToNext();
            }

        }
        if (cursor != null) {
            cursor.close();
        }

        return storedetailsList;
    }

    /**
     * Date-based counterpart of getCallCycleDatafor2: rows for callDate in either spelling,
     * refreshed today, excluding TODAY, NEXT DAY, MERCHANDISER BEAT, ADDITIONAL and SEARCH call
     * types, with the 2/1 store status and datastatus. selectedUserID filters only step 1; userId
     * filters the time lookups and all other steps, including step 7.
     */
    public static ArrayList<SMCallcycle> getCallCycleDatafor2NewPending(
            String projectId, String route, String selectedUserID, String userId, boolean istab, boolean istimedifference, boolean isfordisplayorder, String callDate) {
        String sql = "";
        ArrayList<SMCallcycle> storedetailsList = new ArrayList<>();
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        String txtin = dbhelper.getMessage("Callcycle", "txtIn", "In",projectId) +" : ";
        String txtout = dbhelper.getMessage("Callcycle", "txtOut", "Out",projectId) +" : ";
        String txtDiff = dbhelper.getMessage("Callcycle", "txtDiff", "Diff",projectId) +" : ";
        String msgStart = dbhelper.getMessage("StoreStatus", "MsgStart", "Start",projectId) ;
        String msgEnd = dbhelper.getMessage("StoreStatus", "MsgEnd", "End",projectId) ;
        String msgResume = dbhelper.getMessage("StoreStatus", "MsgResume", "Resume",projectId) ;
        String callDateTemp = "";
        // same date without leading zeros on day and month
        String[] callDateSplit = callDate.split("/");
        // callDate needs three '/'-separated parts or the indexing here throws
        // ArrayIndexOutOfBoundsException.
        String callDay = callDateSplit[0];
        String callMonth = callDateSplit[1];
        String callYear = callDateSplit[2];
        // Each ternary strips a single leading zero: '09' becomes '9', while '10' and '9' stay as
        // they are.
        callDay = (callDay.length() == 2 && callDay.charAt(0) == '0') ? String.valueOf(callDay.charAt(1)) : callDay;
        callMonth = (callMonth.length() == 2 && callMonth.charAt(0) == '0') ? String.valueOf(callMonth.charAt(1)) : callMonth;
        callDateTemp = callDay + "/" + callMonth + "/" + callYear;
        // The timedifference wrapper here also passes call_date, datastatus and call_type through,
        // so those reads still work when it is on.
        if (istimedifference) {
            sql = sql + " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason, call_date, intime,outtime,storestatus, datastatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference,call_type  from ( ";
        }

        if (isfordisplayorder) {
            sql = sql + " Select * from ( ";
        }

        // call_date and call_type are selected for the reads further down; color_code is the only
        // optional column.
        sql = sql + " Select CL.latitude as latitude,CL.longitude as longitude, CL.route as route , CL.storecode as storecode ,CL.storename as storename ,CL.beat as beat ,CL.visitorder as visitorder,CL.offline as offline, reason , CL.call_date as call_date,CL.call_type as call_type, ";

        if (dbhelper.checkColumn("CALLCYCLE_" + projectId, "color_code")) {
            sql = sql + " CL.color_code as color_code , ";
        }


        sql = sql + " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode ";


        if (istab) {
            sql = sql + " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            sql = sql + " And UPPER(type)='STORECV'";
        }

        sql = sql + " and reason = " + quote(msgStart) + " and date(responseDate)=date('now','localtime')" +
                " AND userid=" + quote(userId) + " AND projectid=" + quote(projectId) + " order by _id desc ) ,'--:--') as intime ,  coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode";


        if (istab) {
            sql = sql + " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            sql = sql + " And UPPER(type)='STORECV'";
        }

        // storestatus is 2 with completed work, 1 otherwise and 0 with no joined row. datastatus
        // is 1 when completed and synced work exist and nothing is unsynced. The final GROUP BY
        // CL.storecode keeps one row per store although b may have several rows per store, one per
        // reason.
        sql = sql + " and date(responseDate)=date('now','localtime') AND userid=" + quote(userId) + " and reason = " + quote(msgEnd) + " AND projectid=" + quote(projectId) +
                " order by _id desc ), '--:--') as outtime," +

                "  Case When b.StoreStatus Is Null Then 0 Else b.StoreStatus End As storestatus, Case When b.datastatus Is Null Then 0 Else b.datastatus End As datastatus " +
                " " +
                " From " + callcycleTable(projectId) + " CL " +
                " " +
                " Left Outer join " +
                "  (" +
                "   Select Distinct storecode, " +
                "  Case When Sum(CompletedStatus)>0 Then 2  When Sum(CompletedStatus)>0 Then 0 Else 1 End As StoreStatus ,reason, Case When Sum(CompletedStatus)>0 And Sum(SyncStatus)>0 And Sum(SnapStatus)=0 Then 1 else 0 end as datastatus "
                + " from "
                + "  (" +
                "   Select '1' As step, storecode, Case When sum(assigned)>0 Then 1 Else 0 End As AssignedStatus,  Case When Sum(completed)>=sum(assigned) Then 1 Else 0 End As CompletedStatus,  Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As SyncStatus, 0 As EndStatus, 0 As SnapStatus ,'' as reason, 0 as datastatus  "
                + " From SMReference  "
                + " Where projectid="
                + quote(projectId)
                + " AND userid="
                + quote(selectedUserID)
                + " And Date(responsedate) = date('now', 'localtime') "
                + " And chstatus='0' AND thstatus='0' Group By storecode    " +
                " Union    " +
                " Select step, storecode, AssignedStatus,CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( Select '2' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, Case When Reason=" + quote(msgEnd) + " Then 1 Else 0 End As EndStatus, 0 As SnapStatus ,'' as reason, 0 as datastatus  From SMRejection  "
                + " Where projectId="
                + quote(projectId)
                + " AND userid="
                + quote(userId)
                + "    And Date(responsedate) = date('now', 'localtime') "
                + " and reason="
                + quote(msgEnd)
                + "  Group By storecode  ) k Group By storecode ,reason  "
                + " Union    " +
                " Select '3' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , '' as reason, 0 as datastatus   "
                + " From SMSnap   "
                + " Where projectId="
                + quote(projectId)
                + "  AND userid="
                + quote(userId)
                + "    And Date(responsedate) = date('now', 'localtime') "
                + " And (sync='0' OR blobsync='0')    Group By storecode  "
                + " union   " +
                " Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , case when UPPER(type)<>'STORECV' then '' when (reason=" + quote(msgResume) + ") then '' when (reason=" + quote(msgStart) + ") then '' when (reason=" + quote(msgEnd) + ") then '' else reason end as reason, 0 as datastatus  From SMRejection   "
                + " Where projectId="
                + quote(projectId)
                + " AND userid="
                + quote(userId)
                + " "
                + " And Date(responsedate) = date('now', 'localtime') And sync='0'  Group By storecode Order by responsedate ASC  ) k Group By storecode  "
                + " union   " +
                " Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus,0 As SyncStatus,  0 As EndStatus, 0 As SnapStatus ,  case when (reason=" + quote(msgResume) + ") then ''  when (reason=" + quote(msgStart) + ") then ''  when (reason=" + quote(msgEnd) + ") then '' else reason end as reason, 0 as datastatus  From SMRejection   "
                + " Where projectId="
                + quote(projectId)
                + " AND userid="
                + quote(userId)
                + " "
                + " And Date(responsedate) = date('now', 'localtime')  And UPPER(type)='STORECV'  Group By storecode Order by responsedate ASC  ) k Group By storecode  union  Select '7' As step, storecode,  0 as AssignedStatus, 0 as Completedstatus, 0 as SyncStatus, 0 As EndStatus, 0 As SnapStatus, '' as reason , Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As datastatus  From SMReference  Where projectid="
                + quote(projectId) + " AND userid=" + quote(userId) + " And Date(responsedate) = date('now', 'localtime')  And chstatus='0' AND thstatus='0' Group By storecode "
                + " )b  Group By storecode, reason  ) "
                + "b On CL.storecode=b.storecode where  ( CL.call_date = " + quote(callDate) + " OR CL.call_date = " + quote(callDateTemp) + " ) AND  Date(fupdatedatetime) = date('now', 'localtime') And call_type<>'TODAY' COLLATE NOCASE " +
                " And  call_type<>'NEXT DAY' COLLATE NOCASE  And  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE " +
                " And  call_type<>'ADDITIONAL' COLLATE NOCASE  And  call_type<>'SEARCH' COLLATE NOCASE " +
                " GROUP BY CL.storecode  order by Cast(CL.visitorder as integer)" +
                " ";

        // Closes the display-order subquery, sorting storestatus 0 last, before the wrapper
        // closes.
        if (isfordisplayorder) {
            sql = sql + " ) ORDER BY CASE WHEN storestatus = 0 THEN 99999 ELSE storestatus END ";
        }

        if (istimedifference) {
            sql = sql + " )n ";
        }

        Log.d("ContentValues", "getCallCycleDatafor SQL : " + sql);
        Cursor cursor = dbhelper.selectQuery(sql);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                SMCallcycle smCallcycle = new SMCallcycle(txtin, txtout, txtDiff);
                smCallcycle.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                smCallcycle.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                smCallcycle.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                smCallcycle.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                smCallcycle.setBeat(cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                smCallcycle.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                smCallcycle.offline = cursor.getString(cursor.getColumnIndexOrThrow("offline"));
                smCallcycle.setVisitOrder(cursor.getString(cursor.getColumnIndexOrThrow("visitorder")));
                smCallcycle.setCallType(cursor.getString(cursor.getColumnIndexOrThrow("call_type")));
                // In time is set with false and out time with true, as in getCallCycleDatafor2New
                // and getCallCycleDatafor2NewMerchandiser; the other builders pass the same flag
                // to both.
                try {
                    smCallcycle.setInTime(cursor.getString(cursor.getColumnIndexOrThrow("intime")), false);
                } catch (Exception e) {
                    smCallcycle.setInTime("",false);
                }
                try {
                    smCallcycle.setOutTime(cursor.getString(cursor.getColumnIndexOrThrow("outtime")), true);
                } catch (Exception e) {
                    smCallcycle.setOutTime("",true);
                }
                try {
                    smCallcycle.setTimeDifference(cursor.getString(cursor.getColumnIndexOrThrow("timedifference")));
                } catch (Exception e) {
                    smCallcycle.setTimeDifference("");
                }
                try {
                    smCallcycle.reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"));
                } catch (Exception e) {
                    smCallcycle.reason = "";
                }
                try {
                    smCallcycle.setColorcode(cursor.getString(cursor.getColumnIndexOrThrow("color_code")));
                } catch (Exception e) {
                    smCallcycle.setColorcode("");
                }
                try {
                    smCallcycle.setCallDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                } catch (Exception e) {
                    smCallcycle.setCallDate("");
                }
                smCallcycle.setChecked(false);
                // map store status to the list colour index
                int storestatus = cursor.getInt(cursor.getColumnIndexOrThrow("storestatus"));
                    // Status to colour here: 0→0, 1→2, 2→1.
                    if (storestatus == 0) {
                        smCallcycle.colorNum = 0;
                    } else if (storestatus == 1) {
                        smCallcycle.colorNum = 2;
                    } else if (storestatus == 2) {
                        smCallcycle.colorNum = 1;
                    }
                // datastatus is read without a guard; the inner select, the display-order wrapper
                // (Select *) and the timedifference wrapper all provide it.
                smCallcycle.setDatastatus(cursor.getInt(cursor.getColumnIndexOrThrow("datastatus")));
                if (!TextUtils.isEmpty(smCallcycle.storecode.trim().toString())) {
                    storedetailsList.add(smCallcycle);
                }

                cursor.moveToNext();
            }

        }
        if (cursor != null) {
            cursor.close();
        }

        return storedetailsList;
    }

    /**
     * Double-quotes callcycle_<projectId> as one identifier, doubling any embedded double quote;
     * String.valueOf turns a null id into "callcycle_null" instead of throwing.
     */
    private static String callcycleTable(String projectId) {
        return "\"callcycle_" + String.valueOf(projectId).replace("\"", "\"\"") + "\"";
    }

    /**
     * Date-based list excluding only PENDING and MERCHANDISER BEAT, with the 2/1 store status and
     * datastatus. reftableUserId filters SMReference steps 1 and 7; userId filters the rest.
     * boolforSorting adds the status ordering and boolfor03022020 the timedifference wrapper.
     */
    public static ArrayList<SMCallcycle> getCallCycleDatafor2New(String projectid, String roleid, String reftableUserId, String userId, boolean isMultiTab, boolean boolfor03022020, boolean boolforSorting, String callDate) {
        ArrayList<SMCallcycle> smCallcycles = new ArrayList<SMCallcycle>();
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;

        String $In = dbhelper.getMessage("Callcycle", "txtIn", "In", projectid) + " : ";
        String $out = dbhelper.getMessage("Callcycle", "txtOut", "Out", projectid) + " : ";
        String $diff = dbhelper.getMessage("Callcycle", "txtDiff", "Diff", projectid) + " : ";

        String task_Start = dbhelper.getMessage("StoreStatus", "MsgStart", "Start", projectid);
        String task_End = dbhelper.getMessage("StoreStatus", "MsgEnd", "End", projectid);
        String task_Resume = dbhelper.getMessage("StoreStatus", "MsgResume", "Resume", projectid);

        // Also match the call date written without leading zeros in its first two parts
        String[] datesplit = callDate.split("/");
        // callDate needs three parts; newdate is a scratch variable that holds each part in turn
        // while it is shortened.
        String newDate1 = datesplit[0];
        String newDate2 = datesplit[1];
        String newDate3 = datesplit[2];
        String newdate = newDate1;

        // The nested ifs shorten only a two-character part starting with 0: '03' becomes '3'.
        if (newDate1.length() == 2)
            if (newDate1.charAt(0) == '0') {
                newdate = String.valueOf(newDate1.charAt(1));

            }
        newDate1 = newdate;
        newdate = newDate2;
        if (newDate2.length() == 2)
            if (newDate2.charAt(0) == '0') {
                newdate = String.valueOf(newDate2.charAt(1));

            }
        newDate2 = newdate;

        String short_date = newDate1 + "/" + newDate2 + "/" + newDate3;

        String strSQL = "";
        // The timedifference wrapper is opened first so that it encloses the sorting subquery.
        if (boolfor03022020) {
            strSQL = " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason, call_date, intime,outtime," +
                    "storestatus, datastatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference," +
                    " call_type  from ( ";
        }

        // The sorting subquery wraps the main select; the ORDER BY that closes it puts status 0
        // after all others.
        if (boolforSorting) {
            strSQL = strSQL + " Select * from ( ";
        }

        // color_code is the only optional column here; its read falls back to empty when absent.
        strSQL = strSQL + " Select CL.latitude as latitude,CL.longitude as longitude, CL.route as route , CL.storecode as storecode ,CL.storename as storename ,CL.beat as beat ,CL.visitorder as visitorder,CL.offline as offline, reason , CL.call_date as call_date, CL.call_type as call_type, ";
        if (dbhelper.checkColumn("CALLCYCLE_" + projectid, "color_code"))
            strSQL = strSQL + " CL.color_code as color_code , ";

        strSQL = strSQL + " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode ";
        if (isMultiTab) {
            strSQL = strSQL + " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            strSQL = strSQL + " And UPPER(type)='STORECV'";
        }
        // intime is the latest start rejection today for userId, in HH:MM form, or '--:--'.
        strSQL = strSQL + " and reason = " + quote(task_Start) + " and date(responseDate)=date('now','localtime') AND userid=" + quote(userId) + " AND projectid=" + quote(projectid) + " order by _id desc ) ,'--:--') as intime ";
        strSQL = strSQL + ",  coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode";
        if (isMultiTab) {
            strSQL = strSQL + " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            strSQL = strSQL + " And UPPER(type)='STORECV'";
        }
        strSQL = strSQL + " and date(responseDate)=date('now','localtime') AND userid=" + quote(userId) + " and reason = " + quote(task_End) + " AND projectid=" + quote(projectid) + " order by _id desc ), '--:--') as outtime, ";
        strSQL = strSQL + " Case When b.StoreStatus Is Null Then 0 Else b.StoreStatus End As storestatus, ";
        strSQL = strSQL + " Case When b.datastatus Is Null Then 0 Else b.datastatus End As datastatus ";
        strSQL = strSQL + " From callcycle_" + projectid + " CL ";
        strSQL = strSQL + " Left Outer join ";
        // storestatus is 2 with completed work and 1 otherwise. datastatus needs completed and
        // synced work with no unsynced snap or rejection, and no end rejection.
        strSQL = strSQL + "  (   Select Distinct storecode, Case When Sum(CompletedStatus)>0 Then 2 When Sum(CompletedStatus)>0 Then 0 Else 1 End As StoreStatus ,reason, Case When Sum(CompletedStatus)>0 And Sum(SyncStatus)>0 And Sum(SnapStatus)=0 Then 1 else 0 end as datastatus ";
        strSQL = strSQL + "  from ";
        strSQL = strSQL + "   (   ";
        strSQL = strSQL + "   Select '1' As step, storecode, Case When sum(assigned)>0 Then 1 Else 0 End As AssignedStatus, ";
        strSQL = strSQL + " Case When Sum(completed)>=sum(assigned) Then 1 Else 0 End As CompletedStatus, ";
        strSQL = strSQL + " Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As SyncStatus, ";
        strSQL = strSQL + " 0 As EndStatus, ";
        strSQL = strSQL + " 0 As SnapStatus ,'' as reason, 0 as datastatus ";
        strSQL = strSQL + "  From SMReference ";
        // Step 1 uses reftableUserId, not userId, so reference rows of a different user can drive
        // the status.
        strSQL = strSQL + "  Where projectid=" + quote(projectid) + " AND userid=" + quote(reftableUserId) + " And Date(responsedate) = date('now', 'localtime') ";
        strSQL = strSQL + " And chstatus='0' AND thstatus='0' Group By storecode  ";
        strSQL = strSQL + "    Union ";
        strSQL = strSQL + "    Select step, storecode, AssignedStatus,CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus ";
        strSQL = strSQL + " from ";
        strSQL = strSQL + " ( ";
        strSQL = strSQL + " Select '2' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, ";
        strSQL = strSQL + " Case When Reason=" + quote(task_End) + " Then 1 Else 0 End As EndStatus, 0 As SnapStatus ,'' as reason, 0 as datastatus ";
        strSQL = strSQL + " From SMRejection   ";
        strSQL = strSQL + " Where projectId=" + quote(projectid) + " AND userid=" + quote(userId) + "   ";
        strSQL = strSQL + " And Date(responsedate) = date('now', 'localtime')  and reason=" + quote(task_End) + " ";
        strSQL = strSQL + " Group By storecode  ) k Group By storecode ,reason   ";
        strSQL = strSQL + " Union ";
        strSQL = strSQL + "    Select '3' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, ";
        strSQL = strSQL + " Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , '' as reason, 0 as datastatus  ";
        strSQL = strSQL + "   From SMSnap   ";
        strSQL = strSQL + "   Where projectId=" + quote(projectid) + "  AND userid=" + quote(userId) + " ";
        strSQL = strSQL + "   And Date(responsedate) = date('now', 'localtime') ";
        strSQL = strSQL + " And (sync='0' OR blobsync='0') ";
        strSQL = strSQL + "   Group By storecode ";
        strSQL = strSQL + "   union ";
        strSQL = strSQL + "   Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus ";
        strSQL = strSQL + " from ";
        strSQL = strSQL + " ( Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, ";
        strSQL = strSQL + " Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , ";
        // Start, end and resume reasons, and reasons on non-STORECV rows, are blanked so only
        // other rejection texts remain in the reason column.
        strSQL = strSQL + " case when UPPER(type)<>'STORECV' then '' when (reason=" + quote(task_Resume) + ") then '' when (reason=" + quote(task_Start) + ") then '' when (reason=" + quote(task_End) + ") then '' else reason end as reason, 0 as datastatus ";
        strSQL = strSQL + "   From SMRejection   ";
        strSQL = strSQL + "   Where projectId=" + quote(projectid) + " AND userid=" + quote(userId);
        strSQL = strSQL + "   And Date(responsedate) = date('now', 'localtime')";
        strSQL = strSQL + " And sync='0' ";
        strSQL = strSQL + "   Group By storecode  Order by responsedate ASC  ";
        strSQL = strSQL + "   ) k ";
        strSQL = strSQL + "   Group By storecode  ";
        strSQL = strSQL + "     union ";
        strSQL = strSQL + "   Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus ";
        strSQL = strSQL + " from ";
        strSQL = strSQL + " ( Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, ";
        strSQL = strSQL + " 0 As SnapStatus,  case when (reason=" + quote(task_Resume) + ") then '' ";
        strSQL = strSQL + " when (reason=" + quote(task_Start) + ") then '' ";
        strSQL = strSQL + " when (reason=" + quote(task_End) + ") then '' else reason end as reason, 0 as datastatus ";
        strSQL = strSQL + "   From SMRejection   ";
        strSQL = strSQL + "   Where projectId=" + quote(projectid) + " AND userid=" + quote(userId);
        strSQL = strSQL + "   And Date(responsedate) = date('now', 'localtime')";
        strSQL = strSQL + " And UPPER(type)='STORECV' ";
        strSQL = strSQL + "   Group By storecode  Order by responsedate ASC  ";
        strSQL = strSQL + "   ) k ";
        strSQL = strSQL + "   Group By storecode  ";
        strSQL = strSQL + "  union ";
        // Step 7 also reads SMReference for reftableUserId and adds a row with an empty reason for
        // each store.
        strSQL = strSQL + " Select '7' As step, storecode,  0 as AssignedStatus, 0 as Completedstatus, 0 as SyncStatus, 0 As EndStatus, 0 As SnapStatus, '' as reason , ";
        strSQL = strSQL + " Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As datastatus ";
        strSQL = strSQL + "  From SMReference ";
        strSQL = strSQL + " Where projectid=" + quote(projectid) + " AND userid=" + quote(reftableUserId) + " ";
        strSQL = strSQL + " And Date(responsedate) = date('now', 'localtime') ";
        strSQL = strSQL + " And chstatus='0' AND thstatus='0'  ";
        strSQL = strSQL + " Group By storecode ";
        strSQL = strSQL + " ) b ";
        strSQL = strSQL + " Group By storecode, reason ";
        strSQL = strSQL + " )b On CL.storecode=b.storecode";
        // call_date must equal callDate or its zero-stripped form, and the row must have been
        // refreshed today.
        strSQL = strSQL + " where  ( CL.call_date = " + quote(callDate) + " OR CL.call_date = " + quote(short_date) + " ) AND  Date(fupdatedatetime) = date('now', 'localtime') And call_type<>'PENDING' COLLATE NOCASE  And  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE ";
        strSQL = strSQL + "  GROUP BY CL.storecode  order by Cast(CL.visitorder as integer) ";
        // Closes the sorting subquery with status 0 mapped to 99999, so unvisited stores come
        // last.
        if (boolforSorting)
            strSQL = strSQL + " ) ORDER BY CASE WHEN storestatus = 0 THEN 99999 ELSE storestatus END ";
        if (boolfor03022020)
            strSQL = strSQL + " )n ";


        Log.d("ContentValues", "getCallCycleDatafor SQL : " + strSQL);
        Cursor c = dbhelper.selectQuery(strSQL);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                SMCallcycle smCallcycle = new SMCallcycle($In, $out, $diff);
                smCallcycle.setStorecode(c.getString(c.getColumnIndexOrThrow("storecode")));
                smCallcycle.setStorename(c.getString(c.getColumnIndexOrThrow("storename")));
                smCallcycle.latitude = c.getString(c.getColumnIndexOrThrow("latitude"));
                smCallcycle.longitude = c.getString(c.getColumnIndexOrThrow("longitude"));
                smCallcycle.setBeat(c.getString(c.getColumnIndexOrThrow("beat")));
                smCallcycle.setRoute(c.getString(c.getColumnIndexOrThrow("route")));
                smCallcycle.offline = c.getString(c.getColumnIndexOrThrow("offline"));
                smCallcycle.setVisitOrder(c.getString(c.getColumnIndexOrThrow("visitorder")));
                smCallcycle.setCallType(c.getString(c.getColumnIndexOrThrow("call_type")));

                // Reads that may be missing in one select form fall back to an empty string
                // instead of ending the list.
                try {
                    smCallcycle.setInTime(c.getString(c.getColumnIndexOrThrow("intime")), false);
                } catch (Exception e) {
                    smCallcycle.setInTime("", false);
                }
                try {
                    smCallcycle.setOutTime(c.getString(c.getColumnIndexOrThrow("outtime")), true);
                } catch (Exception e) {
                    smCallcycle.setOutTime("", true);
                }
                try {
                    smCallcycle.setTimeDifference(c.getString(c.getColumnIndexOrThrow("timedifference")));
                } catch (Exception e) {
                    smCallcycle.setTimeDifference("");
                }
                try {
                    smCallcycle.reason = c.getString(c.getColumnIndexOrThrow("reason"));
                } catch (Exception e) {
                    smCallcycle.reason = "";
                }
                try {
                    smCallcycle.setColorcode(c.getString(c.getColumnIndexOrThrow("color_code")));
                } catch (Exception e) {
                    smCallcycle.setColorcode("");
                }

                try {
                    smCallcycle.setCallDate(c.getString(c.getColumnIndexOrThrow("call_date")));
                } catch (Exception e) {
                    smCallcycle.setCallDate("");
                }

                smCallcycle.setChecked(false);

                // The variable holds the store status, mapped to colour 0→0, 1→2, 2→3.
                int colorNum = c.getInt(c.getColumnIndexOrThrow("storestatus"));
                if (colorNum == 0) {
                    smCallcycle.colorNum = 0;
                } else if (colorNum == 1) {
                    smCallcycle.colorNum = 2;
                } else if (colorNum == 2) {
                    smCallcycle.colorNum = 3;
                }

                smCallcycle.setDatastatus(c.getInt(c.getColumnIndexOrThrow("datastatus")));

                if (!TextUtils.isEmpty(smCallcycle.storecode.trim().toString()))
                    smCallcycles.add(smCallcycle);
                c.moveToNext();
            }
        }
        if (c != null)
            c.close();

        return smCallcycles;
    }

    /**
     * Route- and date-filtered list with no call-type exclusion. inStore_OutStore picks the
     * MULTITAB rejection types, IsEXEDERP adds the timedifference wrapper and issorted the status
     * ordering. reftableuserid filters only step 1; userid filters the rest, including step 7.
     */
    public static ArrayList<SMCallcycle> getCallCycleDatafor2NewMerchandiser(
            String projectid,
            String roleid,
            String reftableuserid,
            String userid,
            boolean inStore_OutStore,
            boolean IsEXEDERP,
            boolean issorted,
            String selectedDate,
            String routvalue) {

        ArrayList<SMCallcycle> smCallcycles = new ArrayList<SMCallcycle>();
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;

        String $In = dbhelper.getMessage("Callcycle", "txtIn", "In", projectid) + " : ";
        String $out = dbhelper.getMessage("Callcycle", "txtOut", "Out", projectid) + " : ";
        String $diff = dbhelper.getMessage("Callcycle", "txtDiff", "Diff", projectid) + " : ";

        String task_Start = dbhelper.getMessage("StoreStatus", "MsgStart", "Start", projectid);
        String task_End = dbhelper.getMessage("StoreStatus", "MsgEnd", "End", projectid);
        String task_Resume = dbhelper.getMessage("StoreStatus", "MsgResume", "Resume", projectid);

        // Also match the call date written without leading zeros in its first two parts
        String[] datesplit = selectedDate.split("/");
        // selectedDate needs three '/'-separated parts; the first two lose a single leading zero
        // below to form short_date.
        String newDate1 = datesplit[0];
        String newDate2 = datesplit[1];
        String newDate3 = datesplit[2];
        String newdate = newDate1;


        if (newDate1.length() == 2)
            if ((newDate1.charAt(0) == '0')) {
                newdate = String.valueOf(newDate1.charAt(1));

            }
        newDate1 = newdate;
        newdate = newDate2;
        if (newDate2.length() == 2)
            if ((newDate2.charAt(0) == '0')) {
                newdate = String.valueOf(newDate2.charAt(1));

            }
        newDate2 = newdate;

        String short_date = newDate1 + "/" + newDate2 + "/" + newDate3;

        String strSQL = "";
        // The IsEXEDERP wrapper must stay outermost: it opens before the issorted subquery and
        // closes after it.
        if (IsEXEDERP)
            strSQL = " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason, call_date, intime,outtime," +
                    "storestatus, datastatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference," +
                    " call_type from ( ";

        // issorted wraps the main select so its closing ORDER BY can put status 0 last.
        if (issorted)
            strSQL = strSQL + " Select * from ( ";

        strSQL = strSQL + " Select CL.latitude as latitude,CL.longitude as longitude, CL.route as route , CL.storecode as storecode ,CL.storename as storename ,CL.beat as beat ,CL.visitorder as visitorder,CL.offline as offline, reason , CL.call_date as call_date, CL.call_type as call_type, ";
        if (dbhelper.checkColumn("CALLCYCLE_" + projectid, "color_code"))
            strSQL = strSQL + " CL.color_code as color_code , ";

        strSQL = strSQL + " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode ";
        if (inStore_OutStore) {
            strSQL = strSQL + " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        }
        else {
            strSQL = strSQL + " And UPPER(type)='STORECV'";
        }
        strSQL = strSQL + " and reason = " + quote(task_Start) + " and date(responseDate)=date('now','localtime') AND userid=" + quote(userid) + " AND projectid=" + quote(projectid) + " order by _id desc ) ,'--:--') as intime ";
        strSQL = strSQL + ",  coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode";
        if (inStore_OutStore) {
            strSQL = strSQL + " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        }
        else {
            strSQL = strSQL + " And UPPER(type)='STORECV'";
        }
        strSQL = strSQL + " and date(responseDate)=date('now','localtime') AND userid=" + quote(userid) + " and reason = " + quote(task_End) + " AND projectid=" + quote(projectid) + " order by _id desc ), '--:--') as outtime, ";
        strSQL = strSQL + " Case When b.StoreStatus Is Null Then 0 Else b.StoreStatus End As storestatus, ";
        strSQL = strSQL + " Case When b.datastatus Is Null Then 0 Else b.datastatus End As datastatus ";
        strSQL = strSQL + " From callcycle_" + projectid + " CL ";
        strSQL = strSQL + " Left Outer join ";
        // Both WHEN branches yield 2, so storestatus is 2 with completed work and 1 otherwise, 0
        // with no joined row.
        strSQL = strSQL + "  (   Select Distinct storecode, Case When Sum(CompletedStatus)>0 Then 2 When Sum(CompletedStatus)>0 Then 2 Else 1 End As StoreStatus ,reason, Case When Sum(CompletedStatus)>0 And Sum(SyncStatus)>0 And Sum(SnapStatus)=0 Then 1 else 0 end as datastatus ";
        strSQL = strSQL + "  from ";
        strSQL = strSQL + "   (   ";
        strSQL = strSQL + "   Select '1' As step, storecode, Case When sum(assigned)>0 Then 1 Else 0 End As AssignedStatus, ";
        strSQL = strSQL + " Case When Sum(completed)>=sum(assigned) Then 1 Else 0 End As CompletedStatus, ";
        strSQL = strSQL + " Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As SyncStatus, ";
        strSQL = strSQL + " 0 As EndStatus, ";
        strSQL = strSQL + " 0 As SnapStatus ,'' as reason, 0 as datastatus ";
        strSQL = strSQL + "  From SMReference ";
        // Step 1 is the only place reftableuserid is used.
        strSQL = strSQL + "  Where projectid=" + quote(projectid) + " AND userid=" + quote(reftableuserid) + " And Date(responsedate) = date('now', 'localtime') ";
        strSQL = strSQL + " And chstatus='0' AND thstatus='0' Group By storecode  ";
        strSQL = strSQL + "    Union ";
        strSQL = strSQL + "    Select step, storecode, AssignedStatus,CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus ";
        strSQL = strSQL + " from ";
        strSQL = strSQL + " ( ";
        strSQL = strSQL + " Select '2' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, ";
        strSQL = strSQL + " Case When Reason=" + quote(task_End) + " Then 1 Else 0 End As EndStatus, 0 As SnapStatus ,'' as reason, 0 as datastatus ";
        strSQL = strSQL + " From SMRejection   ";
        strSQL = strSQL + " Where projectId=" + quote(projectid) + " AND userid=" + quote(userid) + "   ";
        strSQL = strSQL + " And Date(responsedate) = date('now', 'localtime')  and reason=" + quote(task_End) + " ";
        strSQL = strSQL + " Group By storecode  ) k Group By storecode ,reason   ";
        strSQL = strSQL + " Union ";
        strSQL = strSQL + "    Select '3' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, ";
        strSQL = strSQL + " Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , '' as reason, 0 as datastatus  ";
        strSQL = strSQL + "   From SMSnap   ";
        strSQL = strSQL + "   Where projectId=" + quote(projectid) + "  AND userid=" + quote(userid) + " ";
        strSQL = strSQL + "   And Date(responsedate) = date('now', 'localtime') ";
        strSQL = strSQL + " And (sync='0' OR blobsync='0') ";
        strSQL = strSQL + "   Group By storecode ";
        strSQL = strSQL + "   union ";
        strSQL = strSQL + "   Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus ";
        strSQL = strSQL + " from ";
        strSQL = strSQL + " ( Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, ";
        strSQL = strSQL + " Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , ";
        strSQL = strSQL + " case when UPPER(type)<>'STORECV' then '' when (reason=" + quote(task_Resume) + ") then '' when (reason=" + quote(task_Start) + ") then '' when (reason=" + quote(task_End) + ") then '' else reason end as reason, 0 as datastatus ";
        strSQL = strSQL + "   From SMRejection   ";
        strSQL = strSQL + "   Where projectId=" + quote(projectid) + " AND userid=" + quote(userid);
        strSQL = strSQL + "   And Date(responsedate) = date('now', 'localtime')";
        strSQL = strSQL + " And sync='0' ";
        strSQL = strSQL + "   Group By storecode  Order by responsedate ASC  ";
        strSQL = strSQL + "   ) k ";
        strSQL = strSQL + "   Group By storecode  ";
        strSQL = strSQL + "     union ";
        strSQL = strSQL + "   Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus ";
        strSQL = strSQL + " from ";
        strSQL = strSQL + " ( Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, ";
        strSQL = strSQL + " 0 As SnapStatus,  case when (reason=" + quote(task_Resume) + ") then '' ";
        strSQL = strSQL + " when (reason=" + quote(task_Start) + ") then '' ";
        strSQL = strSQL + " when (reason=" + quote(task_End) + ") then '' else reason end as reason, 0 as datastatus ";
        strSQL = strSQL + "   From SMRejection   ";
        strSQL = strSQL + "   Where projectId=" + quote(projectid) + " AND userid=" + quote(userid);
        strSQL = strSQL + "   And Date(responsedate) = date('now', 'localtime')";
        strSQL = strSQL + " And UPPER(type)='STORECV' ";
        strSQL = strSQL + "   Group By storecode  Order by responsedate ASC  ";
        strSQL = strSQL + "   ) k ";
        strSQL = strSQL + "   Group By storecode  ";
        strSQL = strSQL + "  union ";
        strSQL = strSQL + " Select '7' As step, storecode,  0 as AssignedStatus, 0 as Completedstatus, 0 as SyncStatus, 0 As EndStatus, 0 As SnapStatus, '' as reason , ";
        strSQL = strSQL + " Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As datastatus ";
        strSQL = strSQL + "  From SMReference ";
        // Step 7 reads SMReference for userid.
        strSQL = strSQL + " Where projectid=" + quote(projectid) + " AND userid=" + quote(userid) + " ";
        strSQL = strSQL + " And Date(responsedate) = date('now', 'localtime') ";
        strSQL = strSQL + " And chstatus='0' AND thstatus='0'  ";
        strSQL = strSQL + " Group By storecode ";
        strSQL = strSQL + " ) b ";
        strSQL = strSQL + " Group By storecode, reason ";
        strSQL = strSQL + " )b On CL.storecode=b.storecode";
        // Rows must match the date in either spelling, be refreshed today and be on routvalue in
        // any letter case.
        strSQL = strSQL + " where  ( CL.call_date = " + quote(selectedDate) + " OR CL.call_date = " + quote(short_date) + " ) AND  Date(fupdatedatetime) = date('now', 'localtime')  And  route =" + quote(routvalue) + " COLLATE NOCASE ";
        strSQL = strSQL + "  GROUP BY CL.storecode  order by Cast(CL.visitorder as integer) ";
        if (issorted)
            strSQL = strSQL + " ) ORDER BY CASE WHEN storestatus = 0 THEN 99999 ELSE storestatus END ";
        if (IsEXEDERP)
            strSQL = strSQL + " )n ";

        Log.d("ContentValues", "getCallCycleDatafor SQL : " + strSQL);
        Cursor c = dbhelper.selectQuery(strSQL);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                SMCallcycle smCallcycle = new SMCallcycle($In, $out, $diff);
                smCallcycle.setStorecode(c.getString(c.getColumnIndexOrThrow("storecode")));
                smCallcycle.setStorename(c.getString(c.getColumnIndexOrThrow("storename")));
                smCallcycle.latitude = c.getString(c.getColumnIndexOrThrow("latitude"));
                smCallcycle.longitude = c.getString(c.getColumnIndexOrThrow("longitude"));
                smCallcycle.setBeat(c.getString(c.getColumnIndexOrThrow("beat")));
                smCallcycle.setRoute(c.getString(c.getColumnIndexOrThrow("route")));
                smCallcycle.offline = c.getString(c.getColumnIndexOrThrow("offline"));
                smCallcycle.setVisitOrder(c.getString(c.getColumnIndexOrThrow("visitorder")));
                smCallcycle.setCallType(c.getString(c.getColumnIndexOrThrow("call_type")));

                try {
                    smCallcycle.setInTime(c.getString(c.getColumnIndexOrThrow("intime")), false);
                } catch (Exception e) {
                    smCallcycle.setInTime("", false);
                }
                try {
                    smCallcycle.setOutTime(c.getString(c.getColumnIndexOrThrow("outtime")), true);
                } catch (Exception e) {
                    smCallcycle.setOutTime("", true);
                }
                try {
                    smCallcycle.setTimeDifference(c.getString(c.getColumnIndexOrThrow("timedifference")));
                } catch (Exception e) {
                    smCallcycle.setTimeDifference("");
                }
                try {
                    smCallcycle.reason = c.getString(c.getColumnIndexOrThrow("reason"));
                } catch (Exception e) {
                    smCallcycle.reason = "";
                }
                try {
                    smCallcycle.setColorcode(c.getString(c.getColumnIndexOrThrow("color_code")));
                } catch (Exception e) {
                    smCallcycle.setColorcode("");
                }

                try {
                    smCallcycle.setCallDate(c.getString(c.getColumnIndexOrThrow("call_date")));
                } catch (Exception e) {
                    smCallcycle.setCallDate("");
                }

                smCallcycle.setChecked(false);

                // Status to colour here: 0→0, 1→2, 2→3.
                int colorNum = c.getInt(c.getColumnIndexOrThrow("storestatus"));
                if (colorNum == 0) {
                    smCallcycle.colorNum = 0;
                } else if (colorNum == 1) {
                    smCallcycle.colorNum = 2;
                } else if (colorNum == 2) {
                    smCallcycle.colorNum = 3;
                }

                smCallcycle.setDatastatus(c.getInt(c.getColumnIndexOrThrow("datastatus")));

                if (!TextUtils.isEmpty(smCallcycle.storecode.trim().toString()))
                    smCallcycles.add(smCallcycle);
                c.moveToNext();
            }
        }
        if (c != null)
            c.close();

        return smCallcycles;
    }

    /**
     * Date-based list excluding only PENDING, with all optional columns. storestatus is 2 when
     * work is completed and an end rejection exists, otherwise 1. datastatus needs completion,
     * sync, an end rejection and nothing unsynced. referenceUserID filters step 1; userID filters
     * everything else. isCheckinRejectionQueryON adds the timedifference wrapper.
     */
    public static ArrayList<SMCallcycle> getCallCycleDataforNewBeat(String projectID, String userType, String referenceUserID, String userID, boolean isMultitab, boolean isCheckinRejectionQueryON, String callCycleDate) {
        ArrayList<SMCallcycle> list = new ArrayList<>();
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
        String in_text = dbHelper.getMessage("Callcycle", "txtIn", "In", projectID);
        String out_text = dbHelper.getMessage("Callcycle", "txtOut", "Out", projectID);
        String diff_text = dbHelper.getMessage("Callcycle", "txtDiff", "Diff", projectID);
        String in_time = in_text + " : ";
        String out_time = out_text + " : ";
        String time_difference = diff_text + " : ";

        String mStart = dbHelper.getMessage("StoreStatus", "MsgStart", "Start", projectID);
        String mEnd = dbHelper.getMessage("StoreStatus", "MsgEnd", "End", projectID);
        String mResume = dbHelper.getMessage("StoreStatus", "MsgResume", "Resume", projectID);

        String[] callCycleDateArr = callCycleDate.split("/");
        // callCycleDate needs three '/'-separated parts or this indexing throws.
        String dd = callCycleDateArr[0];
        String MM = callCycleDateArr[1];
        String yyyy = callCycleDateArr[2];

        // Same date without leading zeros in day and month
        if (dd.length() == 2 && dd.charAt(0) == '0') {
            dd = String.valueOf(dd.charAt(1));
        }
        if (MM.length() == 2 && MM.charAt(0) == '0') {
            MM = String.valueOf(MM.charAt(1));
        }
        // altercallCycleDate is the zero-stripped spelling, matched as the second call_date value.
        String altercallCycleDate = dd + "/" + MM + "/" + yyyy;

        String query = "";
        // This wrapper lists neither datastatus nor the optional columns, so with it on, those
        // reads are skipped and the colour code falls back to empty.
        if (isCheckinRejectionQueryON)
            query += " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason, call_date, intime,outtime,storestatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference, call_type  from ( ";

        // call_date and call_type are selected so both can be read below.
        query += " Select CL.storeCode,CL.latitude as latitude,CL.longitude as longitude, " +
                "CL.route as route , CL.storecode as storecode ," +
                "CL.storename as storename ," +
                "CL.beat as beat ," +
                "CL.visitorder as visitorder," +
                "CL.offline as offline, reason " +
                ", CL.call_date as call_date, CL.call_type as call_type, ";

        if (dbHelper.checkColumn("CALLCYCLE_" + projectID, "kyc_status")) {
            query += " CL.kyc_status as kyc_status , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectID, "lastorder_status")) {
            query += " CL.lastorder_status as lastorder_status , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectID, "kyc_colorcode")) {
            query += " CL.kyc_colorcode as kyc_colorcode , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectID, "lastorder_colorcode")) {
            query += " CL.lastorder_colorcode as lastorder_colorcode , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectID, "store_address")) {
            query += " CL.store_address as store_address , ";
        }
        if (dbHelper.checkColumn("CALLCYCLE_" + projectID, "color_code")) {
            query += " CL.color_code as color_code , ";
        }

        query += " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode ";

        if (isMultitab) {
            query += " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            query += " And UPPER(type)='STORECV'";
        }
        query += " and reason = " + quote(mStart) + " and date(responseDate)=date('now','localtime')";
        query += " AND userid=" + quote(userID);
        query += " AND projectid=" + quote(projectID);
        query += " order by _id desc ) ,'--:--') as intime ,  coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode";
        if (isMultitab) {
            query += " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            query += " And UPPER(type)='STORECV'";
        }
        query += " and date(responseDate)=date('now','localtime')";
        query += " AND userid=" + quote(userID);
        query += " and reason = " + quote(mEnd);
        query += " AND projectid=" + quote(projectID) + " order by _id desc ), '--:--') as outtime";

        // quoteTable double-quotes callcycle_<projectID> as one identifier. Stores without a
        // joined status row get 0 for both status columns.
        query += ",  Case When b.StoreStatus Is Null Then 0 Else b.StoreStatus End As storestatus, Case When b.datastatus Is Null Then 0 Else b.datastatus End As datastatus  From " + quoteTable("callcycle_", projectID) + " CL  Left Outer join  ";
        // A store reaches status 2 only when both Sum(CompletedStatus) and Sum(EndStatus) are
        // positive; completed work without an end rejection stays 1.
        query += "(   Select Distinct storecode, Case When Sum(CompletedStatus)>0 And Sum(EndStatus)>0 Then 2 When Sum(CompletedStatus)>0 And Sum(EndStatus)>0 Then 0 Else 1 End As StoreStatus ,reason, Case When Sum(CompletedStatus)>0 And Sum(SyncStatus)>0 And Sum(EndStatus)>0 And Sum(SnapStatus)=0 Then 1 else 0 end as datastatus  from   (    Select '1' As step, storecode, Case When sum(assigned)>0 Then 1 Else 0 End As AssignedStatus,  Case When Sum(completed)>=sum(assigned) Then 1 Else 0 End As CompletedStatus,  Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As SyncStatus, 0 As EndStatus, 0 As SnapStatus ,'' as reason, 0 as datastatus   From SMReference   Where projectid=" + quote(projectID) + " AND userid=" + quote(referenceUserID) + " And Date(responsedate) = date('now', 'localtime')  And chstatus='0' AND thstatus='0' Group By storecode   ";
        // Step 2 keeps the raw reason text, which is the end message, while step 4 blanks start,
        // end and resume texts.
        query += "  Union     Select step, storecode, AssignedStatus,CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( Select '2' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, Case When Reason=" + quote(mEnd) + " Then 1 Else 0 End As EndStatus, 0 As SnapStatus ,reason, 0 as datastatus  From SMRejection   Where projectId=" + quote(projectID) + " AND userid=" + quote(userID) + "    And Date(responsedate) = date('now', 'localtime')  and reason=" + quote(mEnd) + " Group By storecode  ) k Group By storecode ,reason ";
        query += "  Union     Select '3' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , '' as reason, 0 as datastatus   From SMSnap    Where projectId=" + quote(projectID) + "  AND userid=" + quote(userID) + "    And Date(responsedate) = date('now', 'localtime')  And (sync='0' OR blobsync='0')    Group By storecode  ";

        query += "  union    Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from (";
        query += " Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , case when UPPER(type)<>'STORECV' then '' when (reason=" + quote(mResume) + ") then '' when (reason=" + quote(mStart) + ") then ''";
        query += " when (reason=" + quote(mEnd) + ") then '' else reason end as reason, 0 as datastatus  From SMRejection ";
        query += "   Where projectId=" + quote(projectID) + " AND userid=" + quote(userID) + " And Date(responsedate) = date('now', 'localtime') And sync='0'  Group By storecode Order by responsedate ASC";
        query += "   ) k Group By storecode";

        query += "   union    Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from (";
        query += " Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, 0 As SnapStatus , ";
        query += " case when (reason=" + quote(mResume) + ") then ''  when (reason=" + quote(mStart) + ") then '' ";
        query += " when (reason=" + quote(mEnd) + ") then '' else reason end as reason, 0 as datastatus  From SMRejection ";
        query += "   Where projectId=" + quote(projectID) + " AND userid=" + quote(userID) + " And Date(responsedate) = date('now', 'localtime')  And UPPER(type)='STORECV'  Group By storecode Order by responsedate ASC";
        query += "   ) k Group By storecode";

        // b is grouped by storecode alone, so each call-cycle row joins at most one status row,
        // and no final GROUP BY is applied.
        query += "   union  Select '7' As step, storecode,  0 as AssignedStatus, 0 as Completedstatus, 0 as SyncStatus, 0 As EndStatus, 0 As SnapStatus ,'' as reason, Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As datastatus   From SMReference  Where projectid=" + quote(projectID) + " AND userid=" + quote(userID) + " And Date(responsedate) = date('now', 'localtime')  And chstatus='0' AND thstatus='0' Group By storecode )b  Group By storecode  )b On CL.storecode=b.storecode where  ( CL.call_date = " + quote(callCycleDate) + " OR CL.call_date = " + quote(altercallCycleDate) + " ) AND  Date(fupdatedatetime) = date('now', 'localtime') And call_type<>'PENDING' COLLATE NOCASE  order by Cast(CL.visitorder as integer), CL.call_date, CL.storename";
        if (isCheckinRejectionQueryON)
            query += " )n ";

        Log.d("ContentValues", "getCallCycleDatafor SQL : " + query);
        Cursor cursor = dbHelper.selectQuery(query);
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallcycle objectCC = new SMCallcycle(in_time, out_time, time_difference);
                objectCC.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                objectCC.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                objectCC.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                objectCC.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                objectCC.setBeat(cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                objectCC.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                objectCC.offline = cursor.getString(cursor.getColumnIndexOrThrow("offline"));
                objectCC.setVisitOrder(cursor.getString(cursor.getColumnIndexOrThrow("visitorder")));
                objectCC.setCallType(cursor.getString(cursor.getColumnIndexOrThrow("call_type")));

                try {
                    objectCC.setInTime(cursor.getString(cursor.getColumnIndexOrThrow("intime")), false);
                } catch (Exception ex) {
                    objectCC.setInTime("", false);
                }
                try {
                    objectCC.setOutTime(cursor.getString(cursor.getColumnIndexOrThrow("outtime")), false);
                } catch (Exception ex1) {
                    objectCC.setOutTime("", false);
                }
                try {
                    objectCC.setTimeDifference(cursor.getString(cursor.getColumnIndexOrThrow("timedifference")));
                } catch (Exception ex2) {
                    objectCC.setTimeDifference("");
                }
                try {
                    objectCC.reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"));
                } catch (Exception e1) {
                    objectCC.reason = "";
                }
                try {
                    objectCC.setColorcode(cursor.getString(cursor.getColumnIndexOrThrow("color_code")));
                } catch (Exception Ex) {
                    objectCC.setColorcode("");
                }
                if (cursor.getColumnIndex("kyc_status") != -1)
                    objectCC.kyc_status = cursor.getString(cursor.getColumnIndexOrThrow("kyc_status"));
                if (cursor.getColumnIndex("lastorder_status") != -1)
                    objectCC.lastorder_status = cursor.getString(cursor.getColumnIndexOrThrow("lastorder_status"));
                if (cursor.getColumnIndex("kyc_colorcode") != -1)
                    objectCC.kyc_colorcode = cursor.getString(cursor.getColumnIndexOrThrow("kyc_colorcode"));
                if (cursor.getColumnIndex("lastorder_colorcode") != -1)
                    objectCC.lastorder_colorcode = cursor.getString(cursor.getColumnIndexOrThrow("lastorder_colorcode"));
                if (cursor.getColumnIndex("store_address") != -1)
                    objectCC.store_address = cursor.getString(cursor.getColumnIndexOrThrow("store_address"));

                try {
                    objectCC.setCallDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                } catch (Exception ex3) {
                    objectCC.setCallDate("");
                }
                objectCC.setChecked(false);
                // Status to colour here: 0→0, 1→2, 2→3.
                int storestatus = cursor.getInt(cursor.getColumnIndexOrThrow("storestatus"));
                if (storestatus == 0) {
                    objectCC.colorNum = 0;
                } else if (storestatus == 1) {
                    objectCC.colorNum = 2;
                } else if (storestatus == 2) {
                    objectCC.colorNum = 3;
                }
                // datastatus is copied only when present, which is not the case when the wrapper
                // is on.
                if (cursor.getColumnIndex("datastatus") != -1)
                    objectCC.setDatastatus(cursor.getInt(cursor.getColumnIndexOrThrow("datastatus")));
                if (!TextUtils.isEmpty(objectCC.storecode.trim().toString()))
                    list.add(objectCC);
                cursor.moveToNext();
            }

        }
        if (cursor != null)
            cursor.close();
        return list;
    }

    /**
     * Maps store code to an SMCallcycle whose four flags say whether each kind of dependency is
     * satisfied today for fUserAccountID. A store appears only if at least one flagged QUESTION
     * row of today has no matching DEPENDENCY row, so a store missing from the map has nothing
     * outstanding.
     */
    public static HashMap<String, SMCallcycle> getCallCycleDependencyCheck(String projectID,
                                                                           String userType,
                                                                           String userID,
                                                                           String fUserAccountID) {

        HashMap<String, SMCallcycle> map = new HashMap<>();
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
        String query = "";

        // The outer select sums the four counts per store; each union branch fills one count
        // column and zeros the rest, so a store's row combines all four kinds.
        query += " Select Distinct storecode,sum(DependencyStatus1) as DependencyStatus1,sum(DependencyStatus2) as DependencyStatus2,sum(DependencyStatus3) as DependencyStatus3,sum(DependencyStatus4) as DependencyStatus4 ";
        query += "  from   (  ";

        //counteraction
        query += "  select '4' as step,storecode,count(activitycode) as DependencyStatus1,0 as DependencyStatus2,0 as DependencyStatus3,0 as DependencyStatus4 from " + quoteTable("QUESTION_", projectID) + " where counteraction='1' AND fuseraccountid=" + quote(fUserAccountID) + "  And Date(fupdatedatetime) = date('now', 'localtime') ";
        // A counteraction question is outstanding while storecode||activitycode is absent from
        // today's COUNTERACTION dependency rows. For example, store S1 with activities A and B
        // flagged and only S1A recorded gives count 1.
        query += " AND storecode || activitycode not in ";
        query += "(  ";
        query += "SELECT distinct storecode || activitycode from " + quoteTable("DEPENDENCY_", projectID) + " where upper(type)='COUNTERACTION' AND fuseraccountid=" + quote(fUserAccountID) + " And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += ") ";

        query += "Group By storecode ";

        query += " Union  ";
        //hdependency
        query += "select '5' as step,storecode,0 as DependencyStatus1,count(activitycode) as DependencyStatus2,0 as DependencyStatus3,0 as DependencyStatus4  from " + quoteTable("QUESTION_", projectID) + " where hdependency='1' AND fuseraccountid=" + quote(fUserAccountID) + "  And Date(fupdatedatetime) = date('now', 'localtime') ";
        // Same rule for hdependency, against today's HDEPENDENCY dependency rows.
        query += " AND storecode || activitycode not in ";
        query += "(  ";
        query += "SELECT distinct storecode || activitycode from " + quoteTable("DEPENDENCY_", projectID) + " where upper(type)='HDEPENDENCY' AND fuseraccountid=" + quote(fUserAccountID) + " And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += ") ";

        query += "Group By storecode ";

        query += " Union  ";
        //task_dependency

        query += "select '6' as step,storecode,0 as DependencyStatus1,0 as DependencyStatus2,count(activitycode) as DependencyStatus3,0 as DependencyStatus4  from " + quoteTable("QUESTION_", projectID) + " where task_dependency='1' AND fuseraccountid=" + quote(fUserAccountID) + "  And Date(fupdatedatetime) = date('now', 'localtime') ";
        // Task dependencies are matched on storecode||task1, but the count is still of
        // activitycode.
        query += " AND storecode || task1 not in ";
        query += "(  ";
        query += "SELECT distinct storecode || task1 from " + quoteTable("DEPENDENCY_", projectID) + " where upper(type)='TASK' AND fuseraccountid=" + quote(fUserAccountID) + " And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += ") ";

        query += "Group By storecode ";

        query += " Union  ";
        //category_dependency
        query += "select '7' as step,storecode,0 as DependencyStatus1,0 as DependencyStatus2,0 as DependencyStatus3,count(activitycode) as DependencyStatus4 from " + quoteTable("QUESTION_", projectID) + " where category_dependency='1' AND fuseraccountid=" + quote(fUserAccountID) + "  And Date(fupdatedatetime) = date('now', 'localtime') ";
        // Category dependencies are matched on storecode||task2 against today's CATEGORY
        // dependency rows.
        query += " AND storecode || task2 not in ";
        query += "(  ";
        query += "SELECT distinct storecode || task2 from " + quoteTable("DEPENDENCY_", projectID) + " where upper(type)='CATEGORY' AND fuseraccountid=" + quote(fUserAccountID) + " And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += ") ";

        query += "Group By storecode ";

        // The final grouping gives one row per store code.
        query += " )b  Group By storecode ";

        Log.d("ContentValues", "getCallCycleDependencyCheck SQL : " + query);
        Cursor cursor = dbHelper.selectQuery(query);
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallcycle obj;
                obj = new SMCallcycle();
                obj.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                // A flag is true when its summed count is 0. For example, DependencyStatus1 = 1
                // makes isCounteractionOk false while the other three flags stay true if their
                // counts are 0.
                obj.isCounteractionOk = cursor.getInt(cursor.getColumnIndexOrThrow("DependencyStatus1")) == 0;
                obj.isHDependencyOk = cursor.getInt(cursor.getColumnIndexOrThrow("DependencyStatus2")) == 0;
                obj.isTaskDependencyOk = cursor.getInt(cursor.getColumnIndexOrThrow("DependencyStatus3")) == 0;
                obj.isCategoryDependencyOk = cursor.getInt(cursor.getColumnIndexOrThrow("DependencyStatus4")) == 0;

                // A blank store code is not put in the map; the outer grouping already gives one
                // row per store, so no key is written twice.
                if (!TextUtils.isEmpty(obj.storecode.trim().toString()))
                    map.put(obj.storecode, obj);
                cursor.moveToNext();
            }

        }
        if (cursor != null)
            cursor.close();
        return map;
    }

    /**
     * Same four dependency counts for one store and user, so the map holds at most that store's
     * entry. Because the store is fixed, the exclusion lists compare activitycode, task1 or task2
     * alone rather than joined to the store code.
     */
    public static HashMap<String, SMCallcycle> getUserLevelTaskDependencyCheck(String projectID,
                                                                               String userID,
                                                                               String storecode) {

        HashMap<String, SMCallcycle> map = new HashMap<>();
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
        String query = "";

        query += " Select Distinct storecode,sum(DependencyStatus1) as DependencyStatus1,sum(DependencyStatus2) as DependencyStatus2,sum(DependencyStatus3) as DependencyStatus3,sum(DependencyStatus4) as DependencyStatus4 ";
        query += "  from   (  ";

        //counteraction
        query += "  select '4' as step,storecode,count(activitycode) as DependencyStatus1,0 as DependencyStatus2,0 as DependencyStatus3,0 as DependencyStatus4 from " + quoteTable("QUESTION_", projectID) + " where counteraction='1' AND storecode=" + quote(storecode) + " AND fuseraccountid=" + quote(userID) + "  And Date(fupdatedatetime) = date('now', 'localtime') ";
        // Counteraction questions count until their activitycode appears in today's COUNTERACTION
        // dependency rows for this store and user.
        query += " AND activitycode not in ";
        query += "(  ";
        query += "SELECT distinct activitycode from " + quoteTable("DEPENDENCY_", projectID) + " where upper(type)='COUNTERACTION' AND storecode=" + quote(storecode) + " AND fuseraccountid=" + quote(userID) + " And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += ") ";

        query += "Group By storecode ";

        query += " Union  ";
        //hdependency
        query += "select '5' as step,storecode,0 as DependencyStatus1,count(activitycode) as DependencyStatus2,0 as DependencyStatus3,0 as DependencyStatus4  from " + quoteTable("QUESTION_", projectID) + " where hdependency='1' AND storecode = " + quote(storecode) + " AND fuseraccountid=" + quote(userID) + "  And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += " AND activitycode not in ";
        query += "(  ";
        query += "SELECT distinct activitycode from " + quoteTable("DEPENDENCY_", projectID) + " where upper(type)='HDEPENDENCY' AND storecode=" + quote(storecode) + " AND fuseraccountid=" + quote(userID) + " And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += ") ";

        query += "Group By storecode ";

        query += " Union  ";
        //task_dependency

        query += "select '6' as step,storecode,0 as DependencyStatus1,0 as DependencyStatus2,count(activitycode) as DependencyStatus3,0 as DependencyStatus4  from " + quoteTable("QUESTION_", projectID) + " where task_dependency='1' AND storecode=" + quote(storecode) + " AND fuseraccountid=" + quote(userID) + "  And Date(fupdatedatetime) = date('now', 'localtime') ";
        // Task dependencies compare task1, and category ones below compare task2, against the
        // matching dependency type.
        query += " AND task1 not in ";
        query += "(  ";
        query += "SELECT distinct task1 from " + quoteTable("DEPENDENCY_", projectID) + " where upper(type)='TASK' AND storecode=" + quote(storecode) + " AND fuseraccountid=" + quote(userID) + " And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += ") ";

        query += "Group By storecode ";

        query += " Union  ";
        //category_dependency
        query += "select '7' as step,storecode,0 as DependencyStatus1,0 as DependencyStatus2,0 as DependencyStatus3,count(activitycode) as DependencyStatus4 from " + quoteTable("QUESTION_", projectID) + " where category_dependency='1' AND storecode=" + quote(storecode) + " AND fuseraccountid=" + quote(userID) + "  And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += " AND task2 not in ";
        query += "(  ";
        query += "SELECT distinct task2 from " + quoteTable("DEPENDENCY_", projectID) + " where upper(type)='CATEGORY' AND storecode=" + quote(storecode) + " AND fuseraccountid=" + quote(userID) + " And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += ") ";

        query += "Group By storecode ";

        query += " )b  Group By storecode ";

        Log.d("ContentValues", "getCallCycleDependencyCheck SQL : " + query);
        Cursor cursor = dbHelper.selectQuery(query);
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallcycle obj;
                obj = new SMCallcycle();
                obj.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                obj.isCounteractionOk = cursor.getInt(cursor.getColumnIndexOrThrow("DependencyStatus1")) == 0;
                obj.isHDependencyOk = cursor.getInt(cursor.getColumnIndexOrThrow("DependencyStatus2")) == 0;
                obj.isTaskDependencyOk = cursor.getInt(cursor.getColumnIndexOrThrow("DependencyStatus3")) == 0;
                obj.isCategoryDependencyOk = cursor.getInt(cursor.getColumnIndexOrThrow("DependencyStatus4")) == 0;

                if (!TextUtils.isEmpty(obj.storecode.trim().toString()))
                    map.put(obj.storecode, obj);
                cursor.moveToNext();
            }

        }
        if (cursor != null)
            cursor.close();
        return map;
    }

    /**
     * Double-quotes prefix+projectID as one identifier, doubling any embedded double quote:
     * QUESTION_ with 12 gives "QUESTION_12".
     */
    private static String quoteTable(String prefix, String projectID) {
        return "\"" + (prefix + projectID).replace("\"", "\"\"") + "\"";
    }

    /**
     * Returns one SMCallcycle per store code from CALLCYCLE_<accountId>, each built from the whole
     * row by the cursor constructor. whereClause is placed in the SQL as written, so it must be
     * empty or a full WHERE clause. An exception is printed and the stores read so far are
     * returned.
     */
    public static ArrayList<SMCallcycle> getEMUMapCallCycles(PlexiceDBHelper dbhelper, String accountId, String whereClause) {
        // group by storecode leaves one row per store; with select *, SQLite fills the other
        // columns from one of that store's rows.
        String SQL = " select distinct * from CALLCYCLE_" + accountId + " "
                + whereClause
                + " group by storecode ";

        ArrayList<SMCallcycle> arrCallcycle = new ArrayList<SMCallcycle>();
        Cursor cursor = null;
        try {
            cursor = dbhelper.selectQuery(SQL);
            Log.e("ContentValues", "getEMUMapCallCycles Size:" + cursor.getCount() + " SQL:" + SQL);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // SMCallcycle(cursor) copies the current row, reading whatever columns
                        // select * returned.
                        SMCallcycle callcycle = new SMCallcycle(cursor);

                        arrCallcycle.add(callcycle);
                    } while (cursor.moveToNext());

                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrCallcycle;
    }

    /**
     * Same query as getEMUMapCallCycles, but keeps only stores with non-empty latitude and
     * longitude and, when a circle is given, only those inside it.
     */
    public static ArrayList<SMCallcycle> getEMUMapCallCyclesForMyLocation(PlexiceDBHelper dbhelper, String accountId, String whereClause,Circle circle) {
        String SQL = " select distinct * from CALLCYCLE_" + accountId + " "
                + whereClause

                + " group by storecode ";

        ArrayList<SMCallcycle> arrCallcycle = new ArrayList<SMCallcycle>();
        Cursor cursor = null;
        try {
            cursor = dbhelper.selectQuery(SQL);
            Log.e("ContentValues", "getEMUMapCallCycles Size:" + cursor.getCount() + " SQL:" + SQL);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        SMCallcycle callcycle = new SMCallcycle(cursor);

                        // Stores whose latitude or longitude is null or empty are dropped before
                        // any parsing.
                        if (callcycle.latitude!=null&&!TextUtils.isEmpty(callcycle.latitude)&&callcycle.longitude!=null&&!TextUtils.isEmpty(callcycle.longitude)) {
                            // Double.parseDouble throws on text such as abc; the catch below then
                            // ends the loop, and the list holds the stores added until then.
                            LatLng latLng = new LatLng(Double.parseDouble(callcycle.latitude), Double.parseDouble(callcycle.longitude));
                            // With a null circle every store with coordinates is kept, so a caller
                            // can pass null to skip the radius test.
                            if(circle!=null) {
                                if (isMarkerInside(latLng, circle))
                                    arrCallcycle.add(callcycle);
                            }else {
                                arrCallcycle.add(callcycle);
                            }

                        }
                    } while (cursor.moveToNext());

                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrCallcycle;
    }

    /**
     * Location.distanceBetween writes the distance in metres into distance[0]. The point counts as
     * inside when that distance is at most the circle's radius in metres, so the boundary is
     * inside: radius 500 and distance 500 gives true, 500.1 gives false. A null circle gives
     * false.
     */
    public static boolean isMarkerInside(LatLng latLng, Circle circle) {
        float[] distance = new float[2];
        if(circle!=null) {
            Location.distanceBetween(latLng.latitude, latLng.longitude,
                    circle.getCenter().latitude, circle.getCenter().longitude, distance);

            // Written as "not greater than" so that equality counts as inside.
            return !(distance[0] > circle.getRadius());
        }else {
            return false;
        }
    }

    /**
     * Counts non-null lastorder_status values in CALLCYCLE_<accountId> for one route. condition is
     * pasted in as written and must be a WHERE clause that "AND route = ..." can extend directly,
     * so it needs at least one predicate and a trailing space or quote before the appended AND.
     */
    public static int getCastrolCount(String accountId,String route, String condition) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;

        // The route goes through sqlLiteral and is compared as a string literal.
        String sql = "select count(lastorder_status) as castrolcount from  CALLCYCLE_" + accountId + " " + condition +"AND route = " + sqlLiteral(route);
        Cursor cursor = dbhelper.selectQuery(sql);
        String strMatchStatus = "0";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                strMatchStatus = cursor.getString(cursor.getColumnIndex("castrolcount"));
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        // An aggregate without GROUP BY gives one row, so the loop reads one value; with no row
        // the default "0" gives 0.
        return Integer.parseInt(strMatchStatus);
    }

    /**
     * Returns distinct non-empty values of column filter from CALLCYCLE_<accountId>, sorted by
     * that column. filter is used as a raw column name in both the select and ORDER BY, and
     * whereClause must be empty or a complete WHERE clause.
     */
    public static ArrayList<String> getValuesForDropdown(PlexiceDBHelper dbhelper, String accountId,String filter, String whereClause) {
        String SQL = " select distinct "+filter+" from CALLCYCLE_" + accountId + " "
                + whereClause
                + " ORDER BY "+filter;

        ArrayList<String> arrString = new ArrayList<String>();
        // ALL is always the first entry; on an exception the list holds ALL plus whatever was
        // read.
        arrString.add("ALL");
        Cursor cursor = null;
        try {
            cursor = dbhelper.selectQuery(SQL);
            Log.e("ContentValues", "getValuesForDropdown Size:" + cursor.getCount() + " SQL:" + SQL);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Null and empty values are skipped, so a column with only blanks yields
                        // just ALL.
                        String value =  cursor.getString(cursor.getColumnIndex(filter));
                        if(value!=null&&value.length()>0)
                            arrString.add(value);

                    } while (cursor.moveToNext());

                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrString;
    }

    /**
     * retrieve the call type order for today's set of stores
     */
    public static int getCallTypeOrderForToday(String accountId) {
        // Reads call_type_order from one TODAY row; the call type is upper-cased before the
        // comparison, so any letter case matches. With no TODAY row the result is 0.
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;

        // "TODAY".toUpperCase() is simply TODAY; with limit 1, which TODAY row is read depends on
        // the table's row order.
        String sql = "select call_type_order from CALLCYCLE_" + accountId + " where UPPER(call_type)='" + "TODAY".toUpperCase() + "' limit 1";
        Cursor cursor = dbhelper.selectQuery(sql);
        int count = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                count = cursor.getInt(cursor.getColumnIndexOrThrow("call_type_order"));

                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return count;
    }

    /**
     * retrieve the call date for this set of store
     */
    public static String getCallDateForToday(String accountId) {
        // Returns call_date of one TODAY row, or an empty string when the table has none; the
        // variable named count holds that date.
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;

        String sql = "select call_date from CALLCYCLE_" + accountId + " where UPPER(call_type)='" + "TODAY".toUpperCase() + "' limit 1";
        Cursor cursor = dbhelper.selectQuery(sql);
        String count = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                count = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));

                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return count;
    }

    /**
     * retrieve the route and beat for today
     *
     * @param accountId
     * @return bundle with route and beat, or null if there is no call for today
     */
    public static Bundle getRouteAndBeatForToday(String accountId) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        String sql = "select route, beat from CALLCYCLE_" + accountId + " where UPPER(call_type)='" + "TODAY".toUpperCase() + "' limit 1";
        Cursor cursor = dbhelper.selectQuery(sql);
        Bundle bundle = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                // With limit 1 the loop runs at most once; a new Bundle is made per row, and
                // callers read the keys route and beat.
                bundle = new Bundle();

                bundle.putString("route", cursor.getString(cursor.getColumnIndexOrThrow("route")));
                bundle.putString("beat", cursor.getString(cursor.getColumnIndexOrThrow("beat")));


                cursor.moveToNext();
            }
        }

        if (cursor != null)
            cursor.close();

        return bundle;
    }

    /**
     * Returns call_date, call_type_order, route and beat of one TODAY row in a Bundle, or null
     * when no TODAY row exists.
     */
    public static Bundle getCallcycleData(String accountId) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        String sql = "select call_date, call_type_order, route, beat from CALLCYCLE_" + accountId + " where UPPER(call_type)= '" + "TODAY".toUpperCase() + "' limit 1";
        Cursor cursor = dbhelper.selectQuery(sql);
        Bundle bundle = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                bundle = new Bundle();

                bundle.putString("call_date", cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                // A call_type_order of 0 is stored as 1, so callers never see 0: stored 0 gives 1,
                // stored 3 gives 3.
                bundle.putInt("call_type_order", cursor.getInt(cursor.getColumnIndexOrThrow("call_type_order")) == 0 ? 1 : cursor.getInt(cursor.getColumnIndexOrThrow("call_type_order")));
                bundle.putString("route", cursor.getString(cursor.getColumnIndexOrThrow("route")));
                bundle.putString("beat", cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                cursor.moveToNext();
            }
        }

        if (cursor != null)
            cursor.close();

        return bundle;
    }

    /**
     * Same Bundle as getCallcycleData, taken from the MERCHANDISER BEAT row instead of the TODAY
     * row, with the same rule that a call_type_order of 0 becomes 1.
     */
    public static Bundle getCallcycleDataForMerchandiserBeat(String accountId) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        String sql = "select call_date, call_type_order, route, beat from CALLCYCLE_" + accountId + " where UPPER(call_type)= '" + "MERCHANDISER BEAT".toUpperCase() + "' limit 1";
        Cursor cursor = dbhelper.selectQuery(sql);
        Bundle bundle = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                bundle = new Bundle();

                bundle.putString("call_date", cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                bundle.putInt("call_type_order", cursor.getInt(cursor.getColumnIndexOrThrow("call_type_order")) == 0 ? 1 : cursor.getInt(cursor.getColumnIndexOrThrow("call_type_order")));
                bundle.putString("route", cursor.getString(cursor.getColumnIndexOrThrow("route")));
                bundle.putString("beat", cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                cursor.moveToNext();
            }
        }

        if (cursor != null)
            cursor.close();

        return bundle;

    }

    /**
     * retrieve whether the camera option is restricted or not
     *
     * @param tableName
     * @param storeCode
     * @return
     */
    public static boolean isCameraRestricted(String tableName, String storeCode) {
        // tableName is appended to CALLCYCLE_, so it is only the suffix: 12 reads CALLCYCLE_12.
        // With no TODAY row for the store the result stays true.
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;

        String sql = "select iscamera from CALLCYCLE_" + tableName + " where storecode = " + sqlLiteral(storeCode) + " AND UPPER(call_type)='" + "TODAY".toUpperCase() + "' limit 1";
        Cursor cursor = dbhelper.selectQuery(sql);
        boolean iscameraRestricted = true;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            iscameraRestricted = false;
            while (!cursor.isAfterLast()) {
                String is_camera = cursor.getString(cursor.getColumnIndexOrThrow("iscamera"));
                // With a row, the camera is restricted only when iscamera is 1 in any letter case,
                // and not otherwise.
                iscameraRestricted = is_camera != null && is_camera.equalsIgnoreCase("1") ? true : false;
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return iscameraRestricted;
    }

    /**
     * insert or update type master data
     *
     * @param typ        - Type
     * @param val
     * @param sort_order
     * @param accountId
     * @param userid
     */
    public static void insertUpdateTypeMasterData(String typ, String val, int sort_order, String accountId, String userid) {
        // Looks for an existing row by typ alone in Type_<userid>, then updates or inserts into
        // TYPE_<userid>; SQLite table names ignore case, so both refer to the same table.
        String sql = "select val from Type_" + userid + " where typ =" + sqlLiteral(typ) + " limit 1";
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            // Values are packed as column!@#value strings and split back by generateContentValues.
            ContentValues values = generateContentValues(new String[]{
                    "typ!@#" + typ,
                    "val!@#" + val,
                    "fuseraccountid!@#" + accountId}
            );
            // The update needs both typ and fuseraccountid to match and changes only typ, val and
            // fuseraccountid, leaving sort_order and fupdatedatetime as they were.
            String whereClause = "typ= " + sqlLiteral(typ) + " AND fuseraccountid = " + sqlLiteral(accountId);
            AppData.getInstance().dbHelper.updateVals("TYPE_" + userid, values, whereClause);
        } else {
            ContentValues values = generateContentValues(new String[]{
                    "typ!@#" + typ,
                    "val!@#" + val,
                    "sort_order!@#" + sort_order,
                    "fuseraccountid!@#" + accountId,
                    "fupdatedatetime!@#" + DateUtils.getCurrentDate()}

            );

            AppData.getInstance().dbHelper.insert("TYPE_" + userid, values);
        }


        // The lookup cursor is closed only after the write, so it stays open while updateVals or
        // insert runs.
        if (cursor != null)
            cursor.close();
    }

    /**
     * insert or update callcycle data
     *
     * @param callcycle
     * @param tableName
     * @param userid
     */
    public static void insertUpdateCallcycle(SMCallcycle callcycle, String tableName, String userid) {
        // Chooses update or insert by store code alone, while the update's where clause also
        // requires fuseraccountid = userid.
        String sql = "select * from " + tableName + " where storecode =" + sqlLiteral(callcycle.storecode) + " limit 1";
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            // Each field is concatenated into column!@#value, so a null field becomes the text
            // null in the column rather than SQL NULL.
            ContentValues values = generateContentValues(new String[]{
                    "storecode!@#" + callcycle.storecode,
                    "storename!@#" + callcycle.storename,
                    "call_type!@#" + callcycle.callType,
                    "route!@#" + callcycle.route,
                    "beat!@#" + callcycle.beat,
                    "latitude!@#" + callcycle.latitude,
                    "longitude!@#" + callcycle.longitude,
                    "offline!@#" + callcycle.offline,
                    "fuseraccountid!@#" + userid,
                    "call_type_order!@#" + callcycle.getCallTypeOrder(),
                    "from_newstore!@#" + callcycle.from_newstore,
                    "call_date!@#" + callcycle.callDate}
            );
            // Updated rows keep their old fupdatedatetime, and the list builders above show only
            // rows whose Date(fupdatedatetime) is today.
            String whereClause = "storecode =" + sqlLiteral(callcycle.storecode) + " AND fuseraccountid = " + sqlLiteral(userid);
            AppData.getInstance().dbHelper.updateVals(tableName, values, whereClause);
        } else {
            // The insert writes the same columns as the update plus fupdatedatetime from
            // DateUtils.getCurrentDate.
            ContentValues values = generateContentValues(new String[]{
                    "storecode!@#" + callcycle.storecode,
                    "storename!@#" + callcycle.storename,
                    "call_type!@#" + callcycle.callType,
                    "route!@#" + callcycle.route,
                    "beat!@#" + callcycle.beat,
                    "latitude!@#" + callcycle.latitude,
                    "longitude!@#" + callcycle.longitude,
                    "offline!@#" + callcycle.offline,
                    "fuseraccountid!@#" + userid,
                    "fupdatedatetime!@#" + DateUtils.getCurrentDate(),
                    "call_type_order!@#" + callcycle.getCallTypeOrder(),
                    "from_newstore!@#" + callcycle.from_newstore,
                    "call_date!@#" + callcycle.callDate}

            );
            AppData.getInstance().dbHelper.insert(tableName, values);
        }

        if (cursor != null)
            cursor.close();
    }

    // Each entry is "column!@#value"; a missing value is stored as an empty string
    private static ContentValues generateContentValues(String[] arrColumnNVal) {

        // A new ContentValues is returned even when every entry fails, so callers never receive
        // null from here.
        ContentValues values = null;
        values = new ContentValues();
        String strColumn = new String();
        String strVal = new String();
        try {
            for (String strCV : arrColumnNVal) {
                // split takes a regular expression, but !@# has no special characters there, so it
                // splits on that literal text. trim applies to the whole entry, so "beat!@#A "
                // stores A. Trailing empty parts are dropped, which is how "val!@#" ends up with
                // one part.
                String[] arrColNVal = strCV.trim().split("!@#");
                for (int i = 0; i < arrColNVal.length; i++) {
                    // With a single part the value is reset to an empty string, so nothing carries
                    // over from the previous entry. Only the first two parts are used: "a!@#b!@#c"
                    // stores b under column a.
                    if (arrColNVal.length == 1) {
                        strVal = "";
                    }
                    if (i == 0) {
                        strColumn = arrColNVal[0];
                    } else if (i == 1) {
                        strVal = arrColNVal[1];
                    }
                }

                values.put(strColumn, strVal);
            }
        } catch (Exception e) {
            System.err.println("Error occured!");
            e.printStackTrace();
        }

        return values;
    }

    /**
     * Returns the store name for a code from the given table, or null when the table does not
     * exist or has no such store.
     */
    public static String getStoreName(String storecode, String tableName) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        String storename = null;

        if (dbhelper.tableExists(tableName)) {
            String sql = "select storename from " + tableName + " WHERE storecode=" + sqlLiteral(storecode) + " limit 1";

            Cursor cursor = dbhelper.selectQuery(sql);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    storename = cursor.getString(cursor.getColumnIndexOrThrow("storename"));
                    cursor.moveToNext();
                }
            }

            if (cursor != null)
                cursor.close();
        }
        return storename;
    }

    /**
     * Returns call_type of one row whose lastorder_status equals the given value, or an empty
     * string when the table is missing or no row matches.
     */
    public static String getCallType(String lastOrderStatus, String tableName) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        String callType = "";
        if (dbhelper.tableExists(tableName)) {
            String sql = "select call_type from " + tableName + " WHERE lastorder_status=" + sqlLiteral(lastOrderStatus) + " limit 1";

            Cursor cursor = dbhelper.selectQuery(sql);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    callType = cursor.getString(cursor.getColumnIndexOrThrow("call_type"));
                    cursor.moveToNext();
                }
            }

            if (cursor != null)
                cursor.close();
        }
        return callType;
    }

    /**
     * Returns call_timetarget as text for the store, or null when the table or the store is
     * missing.
     */
    public static String getStoreTargetTimer(String storecode, String tableName) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        String target = null;
        if (dbhelper.tableExists(tableName)) {
            String sql = "select call_timetarget from " + tableName + " WHERE storecode=" + sqlLiteral(storecode) + " limit 1";

            Cursor cursor = dbhelper.selectQuery(sql);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    target = cursor.getString(cursor.getColumnIndexOrThrow("call_timetarget"));
                    cursor.moveToNext();
                }
            }

            if (cursor != null)
                cursor.close();
        }
        return target;
    }

    /**
     * Runs the caller's complete SQL and copies whichever known columns it returns. With no rows
     * the SMCallcycle is returned as newly built; with several rows each field ends up with the
     * last row's value.
     */
    public static SMCallcycle getSelectedCallcycleStore(String query) {
        SMCallcycle callcycle = new SMCallcycle();
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Each column is checked with getColumnIndex first, so queries selecting only some
                // columns still work.
                if (cursor.getColumnIndex("storecode") != -1) {
                    callcycle.storecode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                }
                if (cursor.getColumnIndex("storename") != -1) {
                    callcycle.storename = cursor.getString(cursor.getColumnIndexOrThrow("storename"));
                }
                if (cursor.getColumnIndex("call_date") != -1) {
                    callcycle.callDate = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));
                }
                if (cursor.getColumnIndex("beat") != -1) {
                    callcycle.beat = cursor.getString(cursor.getColumnIndexOrThrow("beat"));
                }
                if (cursor.getColumnIndex("route") != -1) {
                    callcycle.route = cursor.getString(cursor.getColumnIndexOrThrow("route"));
                }
                if (cursor.getColumnIndex("latitude") != -1) {
                    callcycle.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                }
                if (cursor.getColumnIndex("longitude") != -1) {
                    callcycle.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                }
                if (cursor.getColumnIndex("storetype") != -1) {
                    callcycle.storeType = cursor.getString(cursor.getColumnIndexOrThrow("storetype"));
                }

                cursor.moveToNext();
            }
        }

        if (cursor != null)
            cursor.close();

        return callcycle;
    }

    /**
     * Calls insertReferenceTable, insertTicketsInReferenceTable, deleteStockTicketsAfterReload,
     * then the THStatus and CHStatus updates, in that order, passing null as the last argument of
     * both updates.
     */
    public static void insertTaskCategoriesInReferenceTable(String taskCategory, String accountId, String task, String refTable) {
        AppData.getInstance().dbHelper.insertReferenceTable(refTable, taskCategory, accountId);
        AppData.getInstance().dbHelper.insertTicketsInReferenceTable(task, refTable, taskCategory, accountId);
        AppData.getInstance().dbHelper.deleteStockTicketsAfterReload(task, refTable, taskCategory, accountId);
        AppData.getInstance().dbHelper.updateReferenceStatusForTHStatus(task, refTable, taskCategory, accountId, null);
        AppData.getInstance().dbHelper.updateReferenceStatusForCHStatus(task, refTable, taskCategory, accountId, null);

    }

    /**
     * Returns distinct store rows from CALLCYCLE_<accountId> matching whereClause. An absent table
     * gives an empty list. Unlike the status builders, blank store codes are kept, and only
     * identity, date, beat, route and position are filled.
     */
    public static ArrayList<SMCallcycle> getCallCycleDataforStoreSelected(String accountId, String whereClause) {
        ArrayList<SMCallcycle> storesList = new ArrayList<>();
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        if (dbhelper.tableExists("CALLCYCLE_" + accountId)) {
            // whereClause follows the WHERE keyword as written, so it must be a bare predicate
            // without WHERE.
            String sql = "SELECT DISTINCT storecode, storename, call_date, beat, route, latitude, longitude  FROM CALLCYCLE_" + accountId + " WHERE " + whereClause;
            String inLabel = dbhelper.getMessage("Callcycle", "txtIn", "In", accountId) + " : ";
            String outLabel = dbhelper.getMessage("Callcycle", "txtOut", "Out", accountId) + " : ";
            String diffLable = dbhelper.getMessage("Callcycle", "txtDiff", "Diff", accountId) + " : ";

            Cursor cursor = dbhelper.selectQuery(sql);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    SMCallcycle storeItem = new SMCallcycle(inLabel, outLabel, diffLable);
                    storeItem.storecode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                    storeItem.storename = cursor.getString(cursor.getColumnIndexOrThrow("storename"));
                    storeItem.callDate = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));
                    storeItem.beat = cursor.getString(cursor.getColumnIndexOrThrow("beat"));
                    storeItem.route = cursor.getString(cursor.getColumnIndexOrThrow("route"));
                    storeItem.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                    storeItem.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                    storeItem.setChecked(false);
                    storesList.add(storeItem);

                    cursor.moveToNext();
                }
            }

            if (cursor != null)
                cursor.close();
        }
        return storesList;
    }

    // NEXT DAY and PENDING routes are collapsed into a single entry each
    public static ArrayList<SMCallcycle> getCallCycleRoute(String accountId) {
        // Rows are distinct route and call-type pairs compared without regard to case, ordered by
        // call_type_order and then route. Each collapsed entry takes the position of the first
        // such row: (R1, TODAY), (R2, NEXT DAY), (R3, NEXT DAY), (R4, PENDING) gives R1/TODAY,
        // NEXT DAY, PENDING.
        ArrayList<SMCallcycle> tempList = new ArrayList<>();

        // COLLATE NOCASE on both columns makes DISTINCT treat R1 and r1 as one route.
        String sql = "Select Distinct route COLLATE NOCASE as route," +
                "call_type COLLATE NOCASE as call_type From CALLCYCLE_" + accountId + " order by call_type_order,route";

        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);

        boolean isPendingExists = false;
        boolean isNextDayexists = false;
        if (cursor.getCount() > 0) {


            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                SMCallcycle item = new SMCallcycle();

                item.route = cursor.getString(cursor.getColumnIndexOrThrow("route"));

                item.callType = cursor.getString(cursor.getColumnIndexOrThrow("call_type"));


                // The first NEXT DAY row is kept with its route renamed to NEXT DAY; setting the
                // flag sends later NEXT DAY rows to the final branch.
                if (!isNextDayexists && item.callType.equalsIgnoreCase("NEXT DAY")) {
                    isNextDayexists = true;
                    item.route = "NEXT DAY";

                    tempList.add(item);
                    cursor.moveToNext();
                    continue;
                } else if (!isPendingExists && item.callType.equalsIgnoreCase("PENDING")) {
                    isPendingExists = true;
                    item.route = "PENDING";
                    tempList.add(item);
                    cursor.moveToNext();
                    continue;
                } else {
                    // Later NEXT DAY or PENDING rows are skipped, so each appears once.
                    if (item.callType.equalsIgnoreCase("PENDING") || item.callType.equalsIgnoreCase("NEXT DAY")) {
                        cursor.moveToNext();
                        continue;
                    }
                    tempList.add(item);
                    cursor.moveToNext();
                }

            }
        }

        if (cursor != null)
            cursor.close();

        return tempList;
    }

    /**
     * Returns full rows of the given call type, in any letter case, whose call_date contains
     * todayDate anywhere, since the value is wrapped in % for LIKE; tableName is used as written.
     */
    public static ArrayList<SMCallcycle> getNextDayANDPendingCallCycle(String tableName, String todayDate, String callType) {
        ArrayList<SMCallcycle> storeList = new ArrayList<>();
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;

        // todayDate is escaped after the % signs are added, so a quote in it cannot end the
        // literal.
        String sql = "select * from " + tableName + " where call_type=" + sqlLiteral(callType) + " COLLATE NOCASE and call_date like " + sqlLiteral("%" + todayDate + "%");
        Cursor cursor = dbhelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallcycle smCallcycle = new SMCallcycle(cursor);
                storeList.add(smCallcycle);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return storeList;
    }

    // Query functions

    public static ArrayList<SMCallcycle> getMerchandiserCallCycle(String table, String callType) {
        // Returns every row whose call_type equals callType in any letter case, each built by the
        // cursor constructor; table is used as written.
        ArrayList<SMCallcycle> callcycles = new ArrayList<>();
        String sql = "select * from "+table+" where call_type=" + quote(callType) + " COLLATE NOCASE ";

        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallcycle callcycle = new SMCallcycle(cursor);
                callcycles.add(callcycle);

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return callcycles;
    }

    /**
     * Returns PENDING rows of CALLCYCLE_<table> whose call_date contains call_date as a substring,
     * copying only the columns present. Each store is then checked for a row that is neither
     * PENDING nor NEXT DAY; when one exists the entry is marked both checked and disabled.
     */
    public static ArrayList<SMCallcycle> getPendingCallCycle(String table, String call_date) {
        ArrayList<SMCallcycle> list = new ArrayList<>();
        // table is the suffix after CALLCYCLE_, not a full table name.
        String sql = "select distinct * from " + "CALLCYCLE_" + table + " where call_type='PENDING' COLLATE NOCASE and call_date like " + quote("%" + call_date + "%");

        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallcycle pendingCall = new SMCallcycle();
                if (cursor.getColumnIndex("_id") != -1) {
                    pendingCall.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                }
                if (cursor.getColumnIndex("storecode") != -1) {
                    pendingCall.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                }
                if (cursor.getColumnIndex("route") != -1) {
                    pendingCall.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                }
                if (cursor.getColumnIndex("beat") != -1) {
                    pendingCall.setBeat(cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                }
                if (cursor.getColumnIndex("storename") != -1) {
                    pendingCall.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                }
                if (cursor.getColumnIndex("latitude") != -1) {
                    pendingCall.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                }
                if (cursor.getColumnIndex("longitude") != -1) {
                    pendingCall.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                }
                if (cursor.getColumnIndex("call_type") != -1) {
                    pendingCall.setCallType(cursor.getString(cursor.getColumnIndexOrThrow("call_type")));
                }
                if (cursor.getColumnIndex("call_date") != -1) {
                    pendingCall.setCallDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                }
                if (cursor.getColumnIndex("isenable") != -1) {
                    pendingCall.setIsEnable(cursor.getString(cursor.getColumnIndexOrThrow("isenable")));
                }
                if (cursor.getColumnIndex("isviewtask") != -1) {
                    pendingCall.setIsViewTask(cursor.getString(cursor.getColumnIndexOrThrow("isviewtask")));
                }

                // The clause starts with a space and Where because isStoreAvailable appends it
                // directly after the table name.
                String whereClause = " Where storecode = " + quote(pendingCall.getStorecode()) + " and call_type<>'PENDING' COLLATE NOCASE and  call_type<>'NEXT DAY' COLLATE NOCASE";
                // This runs one extra query per pending row, so large pending lists cost one
                // lookup per store.
                boolean isDisable = CallcycleHelper.isStoreAvailable(table, whereClause);
                pendingCall.setChecked(isDisable);
                pendingCall.setDisableInPending(isDisable);

                list.add(pendingCall);

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * The query selects every PENDING row of CALLCYCLE_<table> regardless of call_date; each row
     * is copied and marked as in getPendingCallCycle.
     */
    public static ArrayList<SMCallcycle> getPendingCallCycleDate(String table, String call_date, String mPendingDate) {
        ArrayList<SMCallcycle> list = new ArrayList<>();
        // PENDING is compared without regard to case.
        String sql = "select distinct * from " + "CALLCYCLE_" + table + " where call_type='PENDING' COLLATE NOCASE ";

        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallcycle pendingCall = new SMCallcycle();
                if (cursor.getColumnIndex("_id") != -1) {
                    pendingCall.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                }
                if (cursor.getColumnIndex("storecode") != -1) {
                    pendingCall.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                }
                if (cursor.getColumnIndex("route") != -1) {
                    pendingCall.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                }
                if (cursor.getColumnIndex("beat") != -1) {
                    pendingCall.setBeat(cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                }
                if (cursor.getColumnIndex("storename") != -1) {
                    pendingCall.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                }
                if (cursor.getColumnIndex("latitude") != -1) {
                    pendingCall.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                }
                if (cursor.getColumnIndex("longitude") != -1) {
                    pendingCall.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                }
                if (cursor.getColumnIndex("call_type") != -1) {
                    pendingCall.setCallType(cursor.getString(cursor.getColumnIndexOrThrow("call_type")));
                }
                if (cursor.getColumnIndex("call_date") != -1) {
                    pendingCall.setCallDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                }
                if (cursor.getColumnIndex("isenable") != -1) {
                    pendingCall.setIsEnable(cursor.getString(cursor.getColumnIndexOrThrow("isenable")));
                }
                if (cursor.getColumnIndex("isviewtask") != -1) {
                    pendingCall.setIsViewTask(cursor.getString(cursor.getColumnIndexOrThrow("isviewtask")));
                }

                String whereClause = " Where storecode = " + quote(pendingCall.getStorecode()) + " and call_type<>'PENDING' COLLATE NOCASE and  call_type<>'NEXT DAY' COLLATE NOCASE";
                boolean isDisable = CallcycleHelper.isStoreAvailable(table, whereClause);
                pendingCall.setChecked(isDisable);
                pendingCall.setDisableInPending(isDisable);

                list.add(pendingCall);

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns PENDING rows whose call_date equals either of the two given strings exactly, each
     * marked checked and disabled when the store also has a row that is neither PENDING nor NEXT
     * DAY.
     */
    public static ArrayList<SMCallcycle> getPendingCallCycleDateSwitcher(String table, String switcherDate_1, String switcherDate_2) {
        ArrayList<SMCallcycle> list = new ArrayList<>();
        // Both dates go through quote, so they are matched as literals.
        String sql = "select distinct * from " + "CALLCYCLE_" + table + " where call_type='PENDING' COLLATE NOCASE AND (call_date="+quote(switcherDate_1)+" OR call_date = "+quote(switcherDate_2)+")";

        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallcycle pendingCall = new SMCallcycle();
                if (cursor.getColumnIndex("_id") != -1) {
                    pendingCall.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                }
                if (cursor.getColumnIndex("storecode") != -1) {
                    pendingCall.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                }
                if (cursor.getColumnIndex("route") != -1) {
                    pendingCall.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                }
                if (cursor.getColumnIndex("beat") != -1) {
                    pendingCall.setBeat(cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                }
                if (cursor.getColumnIndex("storename") != -1) {
                    pendingCall.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                }
                if (cursor.getColumnIndex("latitude") != -1) {
                    pendingCall.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                }
                if (cursor.getColumnIndex("longitude") != -1) {
                    pendingCall.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                }
                if (cursor.getColumnIndex("call_type") != -1) {
                    pendingCall.setCallType(cursor.getString(cursor.getColumnIndexOrThrow("call_type")));
                }
                if (cursor.getColumnIndex("call_date") != -1) {
                    pendingCall.setCallDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                }
                if (cursor.getColumnIndex("isenable") != -1) {
                    pendingCall.setIsEnable(cursor.getString(cursor.getColumnIndexOrThrow("isenable")));
                }
                if (cursor.getColumnIndex("isviewtask") != -1) {
                    pendingCall.setIsViewTask(cursor.getString(cursor.getColumnIndexOrThrow("isviewtask")));
                }

                String whereClause = " Where storecode = " + quote(pendingCall.getStorecode()) + " and call_type<>'PENDING' COLLATE NOCASE and  call_type<>'NEXT DAY' COLLATE NOCASE";
                boolean isDisable = isStoreAvailable(table, whereClause);
                pendingCall.setChecked(isDisable);
                pendingCall.setDisableInPending(isDisable);

                list.add(pendingCall);

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns the distinct call dates of the given call type, sorted as text, so '10/...' comes
     * before '5/...'.
     */
    public static ArrayList<String> getNextDayANDPendingCallCycleDistinctDate(String table, String call_type) {
        ArrayList<String> recordList = new ArrayList<>();
        // table is used as written, and the call type is compared without regard to case.
        String sql = "select distinct call_date from " + table + " where call_type=" + quote(call_type) + " COLLATE NOCASE ORDER BY call_date";

        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                recordList.add(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return recordList;
    }

    /**
     * Reads the first distinct isenable and isviewtask pair for the store. If the store has
     * several rows with different pairs, only the first in cursor order counts.
     */
    public static boolean isStoreEnable(String store_code, String project_id) {
        String sql = "Select Distinct isenable, isviewtask From " + "CALLCYCLE_" + project_id + " Where storecode = " + quote(store_code);
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        boolean isenable = true;
        boolean isviewtask = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            isenable = cursor.getInt(cursor.getColumnIndexOrThrow("isenable")) == 1;
            isviewtask = cursor.getInt(cursor.getColumnIndexOrThrow("isviewtask")) == 1;
        }
        if (cursor != null) {
            cursor.close();
        }
        // Enabled only when isenable is 1 and isviewtask is not 1; with no row for the store the
        // defaults give true.
        return !isviewtask && isenable;
    }

    /**
     * True when at least one row of CALLCYCLE_<projectId> matches whereClause.
     */
    public static boolean isStoreAvailable(String projectId, String whereClause) {
        // The clause is appended right after the table name, so it must start with a space and
        // WHERE, like " Where storecode = 'S1'".
        String sql = "Select Distinct storecode From " + "CALLCYCLE_" + projectId + whereClause;
        sql += " limit 1";
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        boolean enable = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            enable = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return enable;
    }

    /**
     * Same check as isStoreAvailable, built the same way.
     */
    public static boolean isStoreAvailableBeat(String projectId, String whereClause) {
        String sql = "Select Distinct storecode From " + "CALLCYCLE_" + projectId + whereClause;
        sql += " limit 1";
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        boolean enable = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            enable = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return enable;
    }

    /**
     * Opens SMAttendance only while AppData.isAttendanceShown is false. The three extras are
     * passed as strings under project_id, isInGeofence and storecode.
     */
    public static void startAttendanceActivity(Context mContext, String project_id, String isInGeofence, String storecode) {
        boolean isAttendanceShow = AppData.getInstance().isAttendanceShown;
        if (!isAttendanceShow) {
            // The flag is set before the launch and nothing here clears it, so later calls do
            // nothing.
            AppData.getInstance().isAttendanceShown = true;
            Intent _attendance = new Intent(mContext, SMAttendance.class);
            _attendance.putExtra("project_id", project_id);
            _attendance.putExtra("isInGeofence", isInGeofence);
            _attendance.putExtra("storecode", storecode);
            mContext.startActivity(_attendance);
        }
    }

    /**
     * True when CALLCYCLE_<projectId> exists, has a from_search column, and holds a row for this
     * store and account with from_search '1'.
     */
    public static boolean isStoreSearchedCallcycle(String projectId, String storeCode, String accountID) {
        boolean isAvail = false;
        PlexiceDBHelper plexicedb = AppData.getInstance().dbHelper;
        String tableNameCallcycle = "CALLCYCLE_" + projectId;

        boolean isTableAvail = plexicedb.tableExists(tableNameCallcycle);
        boolean isColAvail = false;
        if (isTableAvail) {
            isColAvail = plexicedb.checkColumn(tableNameCallcycle, "from_search");
        }
        // A missing table or column gives false without running the count query.
        if (isColAvail) {
            Cursor cur = plexicedb.selectQuery("SELECT count(*) FROM " + tableNameCallcycle +
                    " WHERE storecode = " + quote(storeCode) + " " +
                    "AND fuseraccountid = " + quote(accountID) + " " +
                    "AND from_search = '1'"

            );
            // count(*) always yields one row, so the counted value decides
            if (cur.getCount() > 0 && cur.moveToFirst() && cur.getInt(0) > 0) {
                isAvail = true;
            }
            if (cur != null) {
                cur.close();
            }
        }
        return isAvail;
    }

    /**
     * Returns distinct pairs of two raw column names as value1|value2 strings ordered by the first
     * column, e.g. R1|Beat A. whereClause must be empty or a full WHERE clause, and on an
     * exception the pairs read so far are returned.
     */
    public static ArrayList<String> getValuesForColumnsfromCallCycle(PlexiceDBHelper plexiceDBHelper,String projectId, String columnName1, String columnName2, String whereClause) {
        Cursor cursor = null;
        String cycleTabName = "CALLCYCLE_" + projectId;
        String query = " select distinct "+columnName1+","+columnName2+" from "+ cycleTabName +" "+whereClause +" ORDER BY "+columnName1;
        ArrayList<String> valuesList = new ArrayList<>();
        try {
            cursor = plexiceDBHelper.selectQuery(query);
            Log.e("ContentValues", "getValuesForDropdown Size:" + cursor.getCount() + " SQL:" + query);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // The two values are joined with a literal | in between, so callers split on
                    // that character.
                    String value = cursor.getString(cursor.getColumnIndex(columnName1)) + "|" + cursor.getString(cursor.getColumnIndex(columnName2));
                    if(value != null && value.length() > 0)
                        valuesList.add(value);
                } while (cursor.moveToNext());
            }
        } catch (Exception sqe) {
            sqe.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return valuesList;
    }

    /**
     * Returns every row of CALLCYCLE_<projectId> as an SMCallcycle, ordered by call_type_order and
     * then route, with no filter on date or type.
     */
    public static ArrayList<SMCallcycle> getCallCycleDetails(String projectId) {
        ArrayList<SMCallcycle> list = new ArrayList<>();
        String sql = "Select * From " + "CALLCYCLE_" + projectId + " order by call_type_order,route";


        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallcycle smCallcycle = new SMCallcycle(cursor);
                list.add(smCallcycle);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    /**
     * Returns HH:MM, characters 12 to 16 of responsedate, from the last row the cursor yields for
     * this project and store, across all dates and types. An empty string means no row.
     */
    public static String getRejectedTime(String projectId, String storeCode) {
        ArrayList<SMCallcycle> list = new ArrayList<>();
        // No ORDER BY is given, so "last" follows the cursor's row order.
        String sql = "Select substr(responsedate,12,5) as responsedate From SMRejection WHERE projectid="+quote(projectId)+" AND storecode="+quote(storeCode);
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        String respTime = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                respTime = cursor.getString(cursor.getColumnIndexOrThrow("responsedate"));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return respTime;
    }

    /**
     * Overload for non-String values such as numbers: String.valueOf gives their text, which is
     * escaped and single-quoted, so 5 becomes '5'.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
