package com.eldatec.smart.smart.data.helpers;
import android.database.Cursor;
import android.util.Log;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

public class CallcycleHelper {

    /**
     * Builds the call-cycle list for a project from the local database, reading the stored visit times,
     * status flags and optional columns into SMCallcycle objects.
     */
    public static ArrayList<SMCallcycle> getCallCycleDataforNew(String projectId, String createdby, String createdBy, String current_user, boolean multiTabFlag, boolean split_snap, String callDate) {
        ArrayList<SMCallcycle> data = new ArrayList<>();
        PlexiceDBHelper db = AppData.getInstance().dbHelper;
        // These get " : " appended because they are only used as display labels in SMCallcycle.
        String message_intime = db.getMessage("Callcycle", "txtIn", "In", projectId) + " : ";
        String message_outtime = db.getMessage("Callcycle", "txtOut", "Out", projectId) + " : ";
        String message_diff = db.getMessage("Callcycle", "txtDiff", "Diff", projectId) + " : ";

        // These are left unsuffixed because the query compares them byte for byte with
        // SMRejection.reason, so changing the message text changes which rows count as start, end
        // or resume.
        String message_starttime = db.getMessage("StoreStatus", "MsgStart", "Start", projectId);
        String message_endtime = db.getMessage("StoreStatus", "MsgEnd", "End", projectId);
        String message_resumetime = db.getMessage("StoreStatus", "MsgResume", "Resume", projectId);

        SMCallcycle cycle;

        // callDate must be day/month/year separated by "/" with at least three parts, or the index
        // reads below throw.
        String[] callDateList = callDate.split("/");

        // Same date without leading zeros in day and month, e.g. 05/07/2020 -> 5/7/2020
        if (callDateList[0].length() == 2 && callDateList[0].charAt(0) == '0')
            callDateList[0] = String.valueOf(callDateList[0].charAt(1));

        // The year part is kept exactly as given; only a single leading zero of a two-character
        // day or month is dropped.
        if (callDateList[1].length() == 2 && callDateList[1].charAt(0) == '0')
            callDateList[1] = String.valueOf(callDateList[1].charAt(1));

        // The WHERE clause matches call_date against both the given form and this zero-stripped
        // form, so either way of storing it is found.
        String singlecallDate = callDateList[0] + "/" + callDateList[1] + "/" + callDateList[2];

        // Quotes are doubled so each value can sit inside a '...' literal in the SQL below.
        String sqlProjectId = escapeSqlString(projectId);
        String sqlCurrentUser = escapeSqlString(current_user);
        String sqlCreatedBy = escapeSqlString(createdBy);
        String sqlStartTime = escapeSqlString(message_starttime);
        String sqlEndTime = escapeSqlString(message_endtime);
        String sqlResumeTime = escapeSqlString(message_resumetime);
        String sqlCallDate = escapeSqlString(callDate);
        String sqlSingleCallDate = escapeSqlString(singlecallDate);
        // The table name is wrapped as a quoted identifier with embedded double quotes doubled.
        // checkColumn below uses the upper-case spelling, which SQLite treats as the same table.
        String callcycleTable = "\"" + ("callcycle_" + projectId).replace("\"", "\"\"") + "\"";

        String sql = "";
        // This opening "from (" must stay paired with the " )n " appended under the same flag
        // further down. timedifference exists only on this path: for intime 10:00 and outtime
        // 11:30, julianday gives 0.0625 days, which strftime with '12:00' renders as 01:30. A
        // '--:--' time yields NULL, which gives '--:--'.
        if (split_snap) {
            sql += " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason, call_date, intime,outtime,storestatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference, call_type  from ( ";
        }
        sql += " Select CL.storeCode,CL.latitude as latitude,CL.longitude as longitude, CL.route as route , CL.storecode as storecode ," +
                "CL.storename as storename ,CL.beat as beat ,CL.visitorder as visitorder,CL.offline as offline, reason , " +
                "CL.call_date as call_date,CL.call_type as call_type, ";

        // Optional columns are selected only when the table has them, each with a trailing comma
        // that the fixed columns after it absorb. The reader checks getColumnIndex before using
        // them.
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
        // intime is the newest (highest _id) matching Start row from today. substr(...,12,5) takes
        // HH:mm from a value stored as yyyy-MM-dd HH:mm:ss.
        sql +=  " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode ";
        if(multiTabFlag){
            sql += " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            sql += " And UPPER(type)='STORECV'";
        }
        sql +=  " and reason = '"+sqlStartTime+"' and date(responseDate)=date('now','localtime') AND userid='"+sqlCurrentUser+"' AND projectid='"+sqlProjectId+"' order by _id desc ) ,'--:--') as intime , "+
                " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode";
        if(multiTabFlag){
            sql += " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            sql += " And UPPER(type)='STORECV'";
        }
        // storestatus is 2 when a store has any completed SMReference group today, 1 when it has
        // other activity rows, and 0 when the left join finds nothing. datastatus is 1 only when
        // completed, synced and with no unsynced snaps. Only rows updated today are listed,
        // PENDING and MERCHANDISER BEAT call types are excluded case-insensitively, and GROUP BY
        // gives one row per store ordered by numeric visit order.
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
        // The logged SQL contains the project and user ids inlined as literals.
        Log.d("ContentValues", "getCallCycleDatafor SQL : " + sql);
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
                cycle.setCallType(cur.getString(cur.getColumnIndexOrThrow("call_type")));

                // Each fallback keeps a row when a column is absent; timedifference, for one, is
                // only selected when split_snap is set.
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

                // These are read only when the matching column was added to the SELECT above.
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

                // storestatus 0, 1 and 2 become colorNum 0, 2 and 3. Any other value leaves
                // colorNum untouched.
                int iSt = cur.getInt(cur.getColumnIndexOrThrow("storestatus"));
                if (iSt == 0)
                    cycle.colorNum = 0;
                else if (iSt == 1)
                    cycle.colorNum = 2;
                else if (iSt == 2)
                    cycle.colorNum = 3;

                if (cur.getColumnIndex("datastatus") != -1) {
                    cycle.setDatastatus(cur.getInt(cur.getColumnIndexOrThrow("datastatus")));
                }

                // Rows whose store code is blank after trimming are not returned.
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
     * A single quote is doubled, e.g. it's becomes it''s. A null value is written as the four
     * letters null.
     */
    private static String escapeSqlString(String value) {
        return value == null ? "null" : value.replace("'", "''");
    }

}
