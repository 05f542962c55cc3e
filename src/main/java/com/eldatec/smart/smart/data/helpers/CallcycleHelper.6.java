package com.eldatec.smart.smart.data.helpers;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

public class CallcycleHelper {

    // region SQL Queries

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Builds the call cycle list for one date. It returns every store in callcycle_<projectid>
     * scheduled on callDate and updated today, with today's in/out times, visit status and sync
     * state. reftableUserId filters SMReference, and userId filters SMRejection and SMSnap. An
     * empty result gives an empty list.
     */
    public static ArrayList<SMCallcycle> getCallCycleDatafor2New(String projectid, String roleid, String reftableUserId, String userId, boolean isMultiTab, boolean boolfor03022020, boolean boolforSorting, String callDate) {
        ArrayList<SMCallcycle> smCallcycles = new ArrayList<SMCallcycle>();
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;

        String $In = dbhelper.getMessage("Callcycle", "txtIn", "In", projectid) + " : ";
        String $out = dbhelper.getMessage("Callcycle", "txtOut", "Out", projectid) + " : ";
        String $diff = dbhelper.getMessage("Callcycle", "txtDiff", "Diff", projectid) + " : ";

        // These localized texts are compared with SMRejection.reason, so stored reasons must use
        // the same messages to be recognised as start, end or resume.
        String task_Start = dbhelper.getMessage("StoreStatus", "MsgStart", "Start", projectid);
        String task_End = dbhelper.getMessage("StoreStatus", "MsgEnd", "End", projectid);
        String task_Resume = dbhelper.getMessage("StoreStatus", "MsgResume", "Resume", projectid);

        // Also match the call date written without leading zeros in its first two parts
        String[] datesplit = callDate.split("/");
        // callDate must have at least three '/'-separated parts, or this throws
        // ArrayIndexOutOfBoundsException. A two-character part loses a leading zero: "05" and "09"
        // become "5" and "9", "00" becomes "0", and the third part stays as given.
        String newDate1 = datesplit[0];
        String newDate2 = datesplit[1];
        String newDate3 = datesplit[2];
        String newdate = newDate1;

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
        if (boolfor03022020) {
            // This outer select adds timedifference from the HH:MM intime and outtime. julianday()
            // reads a bare time as a time on a fixed day, so the difference is a fraction of a
            // day. strftime reads that fraction as a Julian day number, which starts at noon, and
            // the '12:00' modifier moves it back to midnight. For example, 09:15 in and 10:45 out
            // give 0.0625 days, shown as 01:30. A '--:--' on either side makes julianday() NULL,
            // so the column falls back to '--:--'. Only the columns named here reach the loop, so
            // under this flag color_code reads as empty.
            strSQL = " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason, call_date, intime,outtime," +
                    "storestatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference," +
                    " call_type  from ( ";
        }

        if (boolforSorting) {
            strSQL = strSQL + " Select * from ( ";
        }

        strSQL = strSQL + " Select CL.latitude as latitude,CL.longitude as longitude, CL.route as route , CL.storecode as storecode ,CL.storename as storename ,CL.beat as beat ,CL.visitorder as visitorder,CL.offline as offline, reason , CL.call_date as call_date, CL.call_type as call_type, ";
        if (dbhelper.checkColumn("CALLCYCLE_" + projectid, "color_code"))
            strSQL = strSQL + " CL.color_code as color_code , ";

        // intime and outtime are the HH:MM part of the latest (highest _id) start or end record
        // for the store today. substr from position 12 for 5 characters takes it from a
        // "yyyy-MM-dd HH:mm:ss" value. With no such record the column is '--:--'. Multi-tab
        // screens read the MULTITAB types, all others only STORECV.
        strSQL = strSQL + " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode ";
        if (isMultiTab) {
            strSQL = strSQL + " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            strSQL = strSQL + " And UPPER(type)='STORECV'";
        }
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
        // projectid is concatenated into the table name unescaped, so it must be a plain
        // identifier fragment. quote() is used only for values.
        strSQL = strSQL + " From callcycle_" + projectid + " CL ";
        strSQL = strSQL + " Left Outer join ";
        // Each store gets one row per distinct reason from the union below. StoreStatus is 2 when
        // any step-1 row reports all assigned items completed, otherwise 1. Any row at all
        // therefore lifts the store above the 0 that an unmatched store gets. datastatus is 1 only
        // when the group has a completed row and a synced row, and no pending snap row. A step-4
        // row with a non-empty reason forms its own group and so carries none of these.
        strSQL = strSQL + "  (   Select Distinct storecode, Case When Sum(CompletedStatus)>0 Then 2 When Sum(CompletedStatus)>0 Then 0 Else 1 End As StoreStatus ,reason, Case When Sum(CompletedStatus)>0 And Sum(SyncStatus)>0 And Sum(SnapStatus)=0 Then 1 else 0 end as datastatus ";
        strSQL = strSQL + "  from ";
        strSQL = strSQL + "   (   ";
        // Step 1 summarises today's SMReference rows with chstatus and thstatus '0' per store. It
        // is the only step that sets CompletedStatus and SyncStatus.
        strSQL = strSQL + "   Select '1' As step, storecode, Case When sum(assigned)>0 Then 1 Else 0 End As AssignedStatus, ";
        // Completed and synced compare totals, so a store with nothing assigned counts as
        // completed, and one with nothing completed counts as synced.
        strSQL = strSQL + " Case When Sum(completed)>=sum(assigned) Then 1 Else 0 End As CompletedStatus, ";
        strSQL = strSQL + " Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As SyncStatus, ";
        strSQL = strSQL + " 0 As EndStatus, ";
        strSQL = strSQL + " 0 As SnapStatus ,'' as reason, 0 as datastatus ";
        strSQL = strSQL + "  From SMReference ";
        strSQL = strSQL + "  Where projectid=" + quote(projectid) + " AND userid=" + quote(reftableUserId) + " And Date(responsedate) = date('now', 'localtime') ";
        strSQL = strSQL + " And chstatus='0' AND thstatus='0' Group By storecode  ";
        strSQL = strSQL + "    Union ";
        strSQL = strSQL + "    Select step, storecode, AssignedStatus,CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus ";
        strSQL = strSQL + " from ";
        strSQL = strSQL + " ( ";
        // Step 2's EndStatus is not read by the aggregate above, so it only makes an ended store
        // present in b.
        strSQL = strSQL + " Select '2' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, ";
        strSQL = strSQL + " Case When Reason=" + quote(task_End) + " Then 1 Else 0 End As EndStatus, 0 As SnapStatus ,'' as reason, 0 as datastatus ";
        strSQL = strSQL + " From SMRejection   ";
        strSQL = strSQL + " Where projectId=" + quote(projectid) + " AND userid=" + quote(userId) + "   ";
        strSQL = strSQL + " And Date(responsedate) = date('now', 'localtime')  and reason=" + quote(task_End) + " ";
        strSQL = strSQL + " Group By storecode  ) k Group By storecode ,reason   ";
        strSQL = strSQL + " Union ";
        // Step 3 marks stores with a snap whose row or blob is unsynced, which keeps datastatus at
        // 0.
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
        // Start, resume and end reasons, and any reason on a non-STORECV record, are blanked so
        // that only other reasons reach the reason column. This block reads unsynced records and
        // the next reads STORECV records whatever their sync state. UNION drops the rows they
        // share.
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
        // The aggregate above recomputes datastatus and ignores the value selected here, so step 7
        // only adds a row per referenced store.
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
        // Both the given date text and its zero-stripped form match. Only rows updated today
        // count, and PENDING and MERCHANDISER BEAT calls are left out regardless of case.
        strSQL = strSQL + " where  ( CL.call_date = " + quote(callDate) + " OR CL.call_date = " + quote(short_date) + " ) AND  Date(fupdatedatetime) = date('now', 'localtime') And call_type<>'PENDING' COLLATE NOCASE  And  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE ";
        // visitorder is cast so that "10" sorts after "9" rather than before "2". GROUP BY
        // CL.storecode keeps one row per store even when b matched several reason groups, and
        // SQLite then takes the other columns from one of them.
        strSQL = strSQL + "  GROUP BY CL.storecode  order by Cast(CL.visitorder as integer) ";
        // The optional wrappers open outer-first and then sort, so they must close in reverse: the
        // sort wrapper here, then the outer one below. Status 0 is mapped to 99999 so unmatched
        // stores sort after status 1 and 2.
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

                // timedifference exists only with boolfor03022020, and color_code only when the
                // table has that column and no outer wrapper drops it. Each optional read
                // therefore falls back to an empty string instead of failing on a missing column.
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

                // Database statuses 0, 1 and 2 become colorNum 0, 2 and 3. Any other value leaves
                // colorNum as SMCallcycle set it.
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
     * Same query shape as getCallCycleDatafor2New, but keeps only stores on routvalue and excludes
     * no call type. inStore_OutStore picks the MULTITAB record types, IsEXEDERP adds the time
     * difference column and issorted orders by status.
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
        if (IsEXEDERP)
            strSQL = " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason, call_date, intime,outtime," +
                    "storestatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference," +
                    " call_type from ( ";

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
        // Both completed branches give 2, so any completed row gives 2, else 1.
        strSQL = strSQL + "  (   Select Distinct storecode, Case When Sum(CompletedStatus)>0 Then 2 When Sum(CompletedStatus)>0 Then 2 Else 1 End As StoreStatus ,reason, Case When Sum(CompletedStatus)>0 And Sum(SyncStatus)>0 And Sum(SnapStatus)=0 Then 1 else 0 end as datastatus ";
        strSQL = strSQL + "  from ";
        strSQL = strSQL + "   (   ";
        strSQL = strSQL + "   Select '1' As step, storecode, Case When sum(assigned)>0 Then 1 Else 0 End As AssignedStatus, ";
        strSQL = strSQL + " Case When Sum(completed)>=sum(assigned) Then 1 Else 0 End As CompletedStatus, ";
        strSQL = strSQL + " Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As SyncStatus, ";
        strSQL = strSQL + " 0 As EndStatus, ";
        strSQL = strSQL + " 0 As SnapStatus ,'' as reason, 0 as datastatus ";
        strSQL = strSQL + "  From SMReference ";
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
        strSQL = strSQL + " Where projectid=" + quote(projectid) + " AND userid=" + quote(userid) + " ";
        strSQL = strSQL + " And Date(responsedate) = date('now', 'localtime') ";
        strSQL = strSQL + " And chstatus='0' AND thstatus='0'  ";
        strSQL = strSQL + " Group By storecode ";
        strSQL = strSQL + " ) b ";
        strSQL = strSQL + " Group By storecode, reason ";
        strSQL = strSQL + " )b On CL.storecode=b.storecode";
        // route is compared with routvalue ignoring case.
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

    // endregion
}
