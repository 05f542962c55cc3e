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

/**
 * Read helpers for the call-cycle tables. Every value built into SQL text goes through quote(),
 * but table names and the extra condition in isReferenceUpdated are joined in as given.
 */
public class CallcycleHelper {

    /**
     * The PENDING and NEXT DAY exclusions ignore case, because COLLATE NOCASE binds to those
     * comparisons. The route must match exactly.
     */
    public static ArrayList<ContentValues> getTodaysCallcycle(PlexiceDBHelper dbHelper, String tableName, String Clause) {
        String selectQuery = "SELECT * from " + tableName + " where call_type<>'PENDING' COLLATE NOCASE and " +
                " call_type<>'NEXT DAY' COLLATE NOCASE and route=" + quote(Clause);
        ArrayList<ContentValues> entries = null;

        entries = (ArrayList<ContentValues>) dbHelper.selectDataListTable(selectQuery);

        return entries;
    }

    /**
     * Returns an empty list when the table has no call_type column. Here PENDING is compared with
     * case, and the route filter applies only when a route is given.
     */
    public static ArrayList<SMCallcycle> getOfflineCallcycles(PlexiceDBHelper dbHelper, String tableName, String route) {
        ArrayList<SMCallcycle> offlinecallcycles = new ArrayList<SMCallcycle>();
        Cursor cursor = null;
        if (dbHelper.colummExists(tableName, "call_type")) {
            String selectQuery = "SELECT * from " + tableName + " where call_type<>'PENDING' AND offline='1'";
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
                    // Rows with a blank storecode are skipped.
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
     * True when at least one row has exactly this call_date.
     */
    public static boolean getCountonDate(PlexiceDBHelper dbHelper, String tableName, String Clause) {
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
     * Keeps the first column of the last row and falls back to "0" when there are no rows. A NULL
     * or non-numeric value makes parseInt throw NumberFormatException.
     */
    public static int getCallcycleCount(String projectid) {

        Cursor callcycleCount = AppData.getInstance().dbHelper.getCountOf("storecode", "CALLCYCLE" + "_" + projectid);
        String count = "0";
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
     * Stops at the first store reported as available. An empty array returns false.
     */
    public static boolean isSmartSyncAvl(String projectid, String userid, String[] store, String currentUserID) {

        // "ALL" in any case is replaced by '%' before being passed on.
        if (userid.equalsIgnoreCase("ALL")) userid = "%";
        boolean result = false;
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
     * Returns true when the completed-versus-synced check does not hold, and also when no row
     * matches or the query throws. With no matching rows both sums are NULL, the CASE falls to 0,
     * and the method returns true. A storecode of "ALL" matches every store through LIKE '%'.
     */
    public static boolean isReferenceUpdated(String userid, String storecode, String condition) {

        // result is 1 when every completed reference entry has been synced
        String SQL = "select case when sum(completed)<=sum(synced) then 1 else 0 end as result from SMReference  " +
                "where userid=" + quote(userid) + "  AND storecode like " + quote(storecode.equalsIgnoreCase("ALL") ? "%" : storecode) + " ";
        if (!TextUtils.isEmpty(condition)) {
            // The condition is joined in raw, so it must already be valid SQL with any values
            // quoted.
            SQL += " AND " + condition;
        }

        boolean result = false;
        Cursor selectQuery = null;
        try {
            selectQuery = AppData.getInstance().dbHelper.selectQuery(SQL);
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

        return !result;
    }

    /**
     * Builds today's visit list for one route. The in/out times and the store status come from
     * today's SMRejection, SMReference and SMSnap rows. The reason columns are matched against the
     * texts getMessage returns, so stored reasons must use the same texts.
     */
    public static ArrayList<SMCallcycle> getCallCycleDatafor(String projectid, String route, String userid, String currentuserid, boolean multitab, boolean isMultiProjectScreen) {
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
        String inLabel = dbHelper.getMessage("Callcycle", "txtIn", "In", projectid) + " : ";
        String outLabel = dbHelper.getMessage("Callcycle", "txtOut", "Out", projectid) + " : ";
        String diffLabel = dbHelper.getMessage("Callcycle", "txtDiff", "Diff", projectid) + " : ";
        String msgStart = dbHelper.getMessage("StoreStatus", "MsgStart", "Start", projectid);
        String msgEnd = dbHelper.getMessage("StoreStatus", "MsgEnd", "End", projectid);
        String msgResume = dbHelper.getMessage("StoreStatus", "MsgResume", "Resume", projectid);
        String selectQuery = "";

        if (isMultiProjectScreen) {
            // The outer select adds timedifference, which only exists on this screen. julianday of
            // two HH:MM values gives a day fraction. strftime reads that as a Julian day starting
            // at noon, and the '12:00' shift moves it back to midnight. For example, 08:15 to
            // 09:45 gives 0.0625 days, shown as "01:30". When either time is '--:--', julianday is
            // NULL and the column shows '--:--'.
            selectQuery = " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode," +
                    "storename,beat,visitorder,offline,reason,intime,outtime,storestatus, " +
                    "ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--')" +
                    " as timedifference from ( ";
        }
        selectQuery += " Select CL.storeCode,CL.latitude as latitude,CL.longitude as longitude, " +
                "CL.route as route , CL.storecode as storecode ,CL.storename as storename " +
                ",CL.beat as beat ,CL.visitorder as visitorder,CL.offline as offline, reason ,";
        // Optional columns are selected only if the table has them. Each ends with a comma because
        // the intime expression follows.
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

        // substr(responseDate,12,5) takes the HH:MM part of a "YYYY-MM-DD HH:MM:SS" value. The
        // newest row by _id wins, and '--:--' is used when there is none.
        selectQuery += " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode ";
        if (multitab) {
            selectQuery += " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";

        } else {
            selectQuery += " And UPPER(type)='STORECV'";
        }

        selectQuery += " and reason = " + quote(msgStart) + " " +
                "and date(responseDate)=date('now','localtime') AND userid=" + quote(currentuserid) + " AND projectid=" + quote(projectid) + " order by _id desc ) ,'--:--') as intime , " +
                " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode";
        if (multitab) {
            selectQuery += " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            selectQuery += " And UPPER(type)='STORECV'";
        }

        // StoreStatus is 0 when nothing is assigned. It is 3 when the work is completed, synced
        // and ended with no unsynced snap, 2 when completed and ended, and 1 otherwise.
        // SMReference is filtered by userid, while SMRejection and SMSnap use currentuserid.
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

        // Here the route comparison ignores case, unlike getTodaysCallcycle. Only rows updated
        // today are listed. visitorder is cast to an integer so "10" sorts after "9".
        selectQuery += " )b On CL.storecode=b.storecode where CL.route="
                + quote(route) + " COLLATE NOCASE  And Date(fupdatedatetime) = date('now', 'localtime') And call_type<>'PENDING' COLLATE NOCASE " +
                " And  call_type<>'NEXT DAY' COLLATE NOCASE  And  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE " +
                " order by Cast(CL.visitorder as integer), CL.call_date, CL.storename";

        if (isMultiProjectScreen) {
            selectQuery += " )n ";
        }

        Log.d("ContentValues", "getCallCycleDatafor SQL : " + selectQuery);

        ArrayList<SMCallcycle> callcycles = new ArrayList<>();

        SMCallcycle smCallcycle;
        Cursor cursor = null;
        cursor = dbHelper.selectQuery(selectQuery);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                smCallcycle = new SMCallcycle(inLabel, outLabel, diffLabel);
                smCallcycle.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                smCallcycle.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                smCallcycle.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                smCallcycle.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                smCallcycle.setBeat(cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                smCallcycle.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                smCallcycle.offline = cursor.getString(cursor.getColumnIndexOrThrow("offline"));
                smCallcycle.setVisitOrder(cursor.getString(cursor.getColumnIndexOrThrow("visitorder")));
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
                    // Without the multi-project wrapper there is no timedifference column.
                    // getColumnIndexOrThrow then throws, and the catch sets an empty value.
                    // color_code below behaves the same when the table lacks it.
                    smCallcycle.setTimeDifference(cursor.getString(cursor.getColumnIndexOrThrow("timedifference")));
                } catch (Exception ex) {
                    smCallcycle.setTimeDifference("");
                }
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
                smCallcycle.setChecked(false);
                // map the computed store status to the list colour
                int aStoreStatus = cursor.getInt(cursor.getColumnIndexOrThrow("storestatus"));
                // Statuses 1 and 2 swap their colour numbers. Any status outside 0 to 3 leaves
                // colorNum unchanged.
                if (aStoreStatus == 0) {
                    smCallcycle.colorNum = 0;
                } else if (aStoreStatus == 1) {
                    smCallcycle.colorNum = 2;
                } else if (aStoreStatus == 2) {
                    smCallcycle.colorNum = 1;
                } else if (aStoreStatus == 3) {
                    smCallcycle.colorNum = 3;
                }
                // Rows whose storecode is blank after trimming are dropped.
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
     * Wraps the value in single quotes and doubles any quote inside it. A null value is passed
     * through String.valueOf, so it becomes the text 'null' rather than SQL NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
