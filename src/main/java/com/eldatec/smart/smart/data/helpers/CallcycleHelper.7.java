package com.eldatec.smart.smart.data.helpers;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds SQLite queries for the call-cycle screen from string pieces and maps each result row to
 * an SMCallcycle. Every value from outside goes through quote() and every per-project table name
 * goes through quoteTable().
 */
public class CallcycleHelper {

    /**
     * Returns today's call-cycle stores for one call date, with check-in and check-out times,
     * status and optional extra columns. callCycleDate must be "dd/MM/yyyy"-shaped with at least
     * two slashes, or the split below throws ArrayIndexOutOfBoundsException. The list is empty
     * when nothing matches.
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

        // The localized Start, End and Resume texts are what SMRejection.reason is compared
        // against below. A project with different message texts matches different rows.
        String mStart = dbHelper.getMessage("StoreStatus", "MsgStart", "Start", projectID);
        String mEnd = dbHelper.getMessage("StoreStatus", "MsgEnd", "End", projectID);
        String mResume = dbHelper.getMessage("StoreStatus", "MsgResume", "Resume", projectID);

        String[] callCycleDateArr = callCycleDate.split("/");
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
        // The padded and unpadded forms are both matched against call_date. For example, "05/07"
        // becomes "5/7" while the year part is kept as is. Only one leading zero is removed, so
        // "00" becomes "0".
        String altercallCycleDate = dd + "/" + MM + "/" + yyyy;

        String query = "";
        // This prefix opens "from (" and is closed by " )n" further down, so both must stay under
        // the same flag. The outer select lists fixed columns, so in this mode kyc_status,
        // color_code, datastatus and the other optional columns are not returned. intime and
        // outtime are "HH:MM" strings or '--:--'. julianday('--:--') is NULL, so the ifnull turns
        // a missing side into '--:--'.
        if (isCheckinRejectionQueryON)
            query += " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason, call_date, intime,outtime,storestatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference, call_type  from ( ";

        query += " Select CL.storeCode,CL.latitude as latitude,CL.longitude as longitude, " +
                "CL.route as route , CL.storecode as storecode ," +
                "CL.storename as storename ," +
                "CL.beat as beat ," +
                "CL.visitorder as visitorder," +
                "CL.offline as offline, reason " +
                ", CL.call_date as call_date, CL.call_type as call_type, ";

        // Optional columns are selected only if the table has them. Each piece ends with a comma
        // because the intime subquery follows. The reading loop checks getColumnIndex for the same
        // names.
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

        // substr(responseDate,12,5) takes the HH:MM part of a "yyyy-MM-dd HH:mm:ss" text. Ordering
        // by _id desc makes the scalar subquery return the latest matching row of today.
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

        // A store with no row in b (left join) gets storestatus 0 and datastatus 0.
        query += ",  Case When b.StoreStatus Is Null Then 0 Else b.StoreStatus End As storestatus, Case When b.datastatus Is Null Then 0 Else b.datastatus End As datastatus  From " + quoteTable("callcycle_", projectID) + " CL  Left Outer join  ";
        // Step 1 reads SMReference with referenceUserID, not userID. CompletedStatus is 1 when
        // completed >= assigned, and SyncStatus is 1 when synced >= completed.
        query += "(   Select Distinct storecode, Case When Sum(CompletedStatus)>0 And Sum(EndStatus)>0 Then 2 When Sum(CompletedStatus)>0 And Sum(EndStatus)>0 Then 0 Else 1 End As StoreStatus ,reason, Case When Sum(CompletedStatus)>0 And Sum(SyncStatus)>0 And Sum(EndStatus)>0 And Sum(SnapStatus)=0 Then 1 else 0 end as datastatus  from   (    Select '1' As step, storecode, Case When sum(assigned)>0 Then 1 Else 0 End As AssignedStatus,  Case When Sum(completed)>=sum(assigned) Then 1 Else 0 End As CompletedStatus,  Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As SyncStatus, 0 As EndStatus, 0 As SnapStatus ,'' as reason, 0 as datastatus   From SMReference   Where projectid=" + quote(projectID) + " AND userid=" + quote(referenceUserID) + " And Date(responsedate) = date('now', 'localtime')  And chstatus='0' AND thstatus='0' Group By storecode   ";
        // UNION removes duplicate rows, and the step literal keeps rows from different branches
        // apart.
        query += "  Union     Select step, storecode, AssignedStatus,CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( Select '2' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, Case When Reason=" + quote(mEnd) + " Then 1 Else 0 End As EndStatus, 0 As SnapStatus ,reason, 0 as datastatus  From SMRejection   Where projectId=" + quote(projectID) + " AND userid=" + quote(userID) + "    And Date(responsedate) = date('now', 'localtime')  and reason=" + quote(mEnd) + " Group By storecode  ) k Group By storecode ,reason ";
        // SnapStatus is 1 for a store that has any snap from today with sync='0' or blobsync='0'.
        query += "  Union     Select '3' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , '' as reason, 0 as datastatus   From SMSnap    Where projectId=" + quote(projectID) + "  AND userid=" + quote(userID) + "    And Date(responsedate) = date('now', 'localtime')  And (sync='0' OR blobsync='0')    Group By storecode  ";

        query += "  union    Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from (";
        // Reason is blanked for non-STORECV types and for the Start, Resume and End texts, so only
        // other reasons reach the screen.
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

        // The call date is matched in either form, only rows updated today are kept, and call_type
        // PENDING is excluded case-insensitively. visitorder is cast so that "10" sorts after "9".
        query += "   union  Select '7' As step, storecode,  0 as AssignedStatus, 0 as Completedstatus, 0 as SyncStatus, Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As datastatus, 0 As EndStatus, 0 As SnapStatus ,'' as reason   From SMReference  Where projectid=" + quote(projectID) + " AND userid=" + quote(userID) + " And Date(responsedate) = date('now', 'localtime')  And chstatus='0' AND thstatus='0' Group By storecode )b  Group By storecode  )b On CL.storecode=b.storecode where  ( CL.call_date = " + quote(callCycleDate) + " OR CL.call_date = " + quote(altercallCycleDate) + " ) AND  Date(fupdatedatetime) = date('now', 'localtime') And call_type<>'PENDING' COLLATE NOCASE  order by Cast(CL.visitorder as integer), CL.call_date, CL.storename";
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

                // getColumnIndexOrThrow throws IllegalArgumentException for an absent column.
                // timedifference exists only in the wrapped query, so otherwise it falls back to
                // "".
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
                // color_code is selected only when the table has it, and the wrapped query drops
                // it.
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
                // Maps 0 to colorNum 0, 1 to 2 and 2 to 3. Any other value leaves colorNum
                // unchanged.
                int storestatus = cursor.getInt(cursor.getColumnIndexOrThrow("storestatus"));
                if (storestatus == 0) {
                    objectCC.colorNum = 0;
                } else if (storestatus == 1) {
                    objectCC.colorNum = 2;
                } else if (storestatus == 2) {
                    objectCC.colorNum = 3;
                }
                if (cursor.getColumnIndex("datastatus") != -1)
                    objectCC.setDatastatus(cursor.getInt(cursor.getColumnIndexOrThrow("datastatus")));
                // Rows with a blank store code are skipped.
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
     * Returns, per store, whether each dependency kind is satisfied today for fUserAccountID. A
     * kind counts flagged QUESTION_ rows that have no DEPENDENCY_ row of that type for the same
     * store and code. A count of 0 means ok. Stores with no flagged questions are absent from the
     * map.
     */
    public static HashMap<String, SMCallcycle> getCallCycleDependencyCheck(String projectID,
                                                                           String userType,
                                                                           String userID,
                                                                           String fUserAccountID) {

        HashMap<String, SMCallcycle> map = new HashMap<>();
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
        String query = "";

        // The outer sum merges the four branches. Each branch fills only its own DependencyStatus
        // column and leaves the others at 0.
        query += " Select Distinct storecode,sum(DependencyStatus1) as DependencyStatus1,sum(DependencyStatus2) as DependencyStatus2,sum(DependencyStatus3) as DependencyStatus3,sum(DependencyStatus4) as DependencyStatus4 ";
        query += "  from   (  ";

        //counteraction
        query += "  select '4' as step,storecode,count(activitycode) as DependencyStatus1,0 as DependencyStatus2,0 as DependencyStatus3,0 as DependencyStatus4 from " + quoteTable("QUESTION_", projectID) + " where counteraction='1' AND fuseraccountid=" + quote(fUserAccountID) + "  And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += " AND storecode || activitycode not in ";
        query += "(  ";
        query += "SELECT distinct storecode || activitycode from " + quoteTable("DEPENDENCY_", projectID) + " where upper(type)='COUNTERACTION' AND fuseraccountid=" + quote(fUserAccountID) + " And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += ") ";

        query += "Group By storecode ";

        query += " Union  ";
        //hdependency
        query += "select '5' as step,storecode,0 as DependencyStatus1,count(activitycode) as DependencyStatus2,0 as DependencyStatus3,0 as DependencyStatus4  from " + quoteTable("QUESTION_", projectID) + " where hdependency='1' AND fuseraccountid=" + quote(fUserAccountID) + "  And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += " AND storecode || activitycode not in ";
        query += "(  ";
        query += "SELECT distinct storecode || activitycode from " + quoteTable("DEPENDENCY_", projectID) + " where upper(type)='HDEPENDENCY' AND fuseraccountid=" + quote(fUserAccountID) + " And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += ") ";

        query += "Group By storecode ";

        query += " Union  ";
        //task_dependency

        query += "select '6' as step,storecode,0 as DependencyStatus1,0 as DependencyStatus2,count(activitycode) as DependencyStatus3,0 as DependencyStatus4  from " + quoteTable("QUESTION_", projectID) + " where task_dependency='1' AND fuseraccountid=" + quote(fUserAccountID) + "  And Date(fupdatedatetime) = date('now', 'localtime') ";
        // Task and category dependencies match on task1 and task2, not on activitycode. The count
        // is still of activitycode.
        query += " AND storecode || task1 not in ";
        query += "(  ";
        query += "SELECT distinct storecode || task1 from " + quoteTable("DEPENDENCY_", projectID) + " where upper(type)='TASK' AND fuseraccountid=" + quote(fUserAccountID) + " And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += ") ";

        query += "Group By storecode ";

        query += " Union  ";
        //category_dependency
        query += "select '7' as step,storecode,0 as DependencyStatus1,0 as DependencyStatus2,0 as DependencyStatus3,count(activitycode) as DependencyStatus4 from " + quoteTable("QUESTION_", projectID) + " where category_dependency='1' AND fuseraccountid=" + quote(fUserAccountID) + "  And Date(fupdatedatetime) = date('now', 'localtime') ";
        query += " AND storecode || task2 not in ";
        query += "(  ";
        query += "SELECT distinct storecode || task2 from " + quoteTable("DEPENDENCY_", projectID) + " where upper(type)='CATEGORY' AND fuseraccountid=" + quote(fUserAccountID) + " And Date(fupdatedatetime) = date('now', 'localtime') ";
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
                // For example, 2 open counteraction questions give isCounteractionOk false, and 0
                // gives true.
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
     * Same check as getCallCycleDependencyCheck, restricted to one store. The map therefore holds
     * at most one entry. Matching is on the code alone because the store is fixed, and userID is
     * compared to fuseraccountid.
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
     * Wraps the value in single quotes and doubles embedded ones, so O'Brien becomes 'O''Brien'.
     * String.valueOf turns null into the text 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Builds a double-quoted identifier with embedded double quotes doubled. For example, prefix
     * "QUESTION_" with projectID "12" gives "QUESTION_12". SQLite table names are
     * case-insensitive, so "callcycle_" and "CALLCYCLE_" name the same table.
     */
    private static String quoteTable(String prefix, String projectID) {
        return "\"" + (prefix + projectID).replace("\"", "\"\"") + "\"";
    }
}
