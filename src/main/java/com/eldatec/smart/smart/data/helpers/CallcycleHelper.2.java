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

    // Reads today's call cycle rows (excluding today/next day/beat/additional/search call types)
    // for the given date and turns them into SMCallcycle objects.
    public static ArrayList<SMCallcycle> getCallCycleDataforNewPending(String projectId_, String s, String userid_tab, String userid, boolean b1, boolean b2, String currentDate) {
        ArrayList<SMCallcycle> callCycles = new ArrayList<>();
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
        String inTxt = dbHelper.getMessage("Callcycle", "txtIn", "In", projectId_) + " : ";
        String outTxt = dbHelper.getMessage("Callcycle", "txtOut", "Out", projectId_) + " : ";
        String diffTxt = dbHelper.getMessage("Callcycle", "txtDiff", "Diff", projectId_) + " : ";
        String txtStart = dbHelper.getMessage("StoreStatus", "MsgStart", "Start", projectId_);
        String txtEnd = dbHelper.getMessage("StoreStatus", "MsgEnd", "End", projectId_);
        String txtMsgResume = dbHelper.getMessage("StoreStatus", "MsgResume", "Resume", projectId_);

        // Same date without leading zeros in day and month, e.g. 05/07/2020 -> 5/7/2020
        String[] dateBreakDown = currentDate.split("/");
        // currentDate must be day/month/year with at least two slashes. Otherwise indexing the
        // split result throws.
        String day = dateBreakDown[0];
        String month = dateBreakDown[1];
        String year = dateBreakDown[2];
        if (day.length() == 2 && day.charAt(0) == '0')
            day = String.valueOf(day.charAt(1));
        if (month.length() == 2 && month.charAt(0) == '0')
            month = String.valueOf(month.charAt(1));
        String currentdate_partial = day + "/" + month + "/" + year;

        String sql = "";
        // This outer select only adds timedifference. Its opening "from (" must stay paired with
        // the " )n " appended when b2 is set. The '12:00' shifts the julian-day difference, which
        // counts from noon, back to a clock time. For example, in 09:15 and out 10:45 gives 0.0625
        // days, which is shown as 01:30. A '--:--' time gives NULL, so the column shows '--:--'.
        if (b2)
            sql = " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason, call_date, intime,outtime,storestatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference, call_type from ( ";

        sql += " Select CL.storeCode,CL.latitude as latitude,CL.longitude as longitude, CL.route as route , CL.storecode as storecode ,CL.storename as storename ,CL.beat as beat ,CL.visitorder as visitorder,CL.offline as offline, reason , CL.call_date as call_date, CL.call_type as call_type, ";

        // Optional columns are selected only if the project table has them. Each ends with a comma
        // because the intime column follows. The reading loop checks getColumnIndex before using
        // them.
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
        // Characters 12-16 of "YYYY-MM-DD HH:MM:SS" are HH:MM. The reason must equal the localized
        // Start text, and the newest row (highest _id) wins.
        sql+=" coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode ";

        // b1 selects the MULTITAB type family instead of STORECV. The outtime subquery below must
        // use the same choice.
        if (b1) {
            sql += " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            sql += " And UPPER(type)='STORECV'";
        }
        sql+=" and reason = "+sqlLiteral(txtStart)+" and date(responseDate)=date('now','localtime') AND userid="
                + sqlLiteral(userid) + " AND projectid=" + sqlLiteral(projectId_) + " order by _id desc ) ,'--:--') as intime " ;



        sql+=" ,  coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode";

        if (b1) {
            sql += " And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02')";
        } else {
            sql += " And UPPER(type)='STORECV'";
        }
       sql+=" and date(responseDate)=date('now','localtime') AND userid="
                + sqlLiteral(userid)  + " and reason = "+sqlLiteral(txtEnd)+" AND projectid=" + sqlLiteral(projectId_) + " order by _id desc ), '--:--') as outtime " ;

        // Stores with no activity row today get storestatus 0 and datastatus 0.
        sql+= ", Case When b.StoreStatus Is Null Then 0 Else b.StoreStatus End As storestatus" +
                ", Case When b.datastatus Is Null Then 0 Else b.datastatus End As datastatus" +
                " From " + sqlIdentifier("callcycle_" + projectId_) + " CL";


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

        // Stored call dates may be zero padded or not, so both spellings of today are matched.
        sql += " ( CL.call_date = " + sqlLiteral(currentDate) + " OR CL.call_date = " + sqlLiteral(currentdate_partial) + " ) AND ";

        // The call_type exclusions ignore case, and only rows updated today are kept.
        sql += " Date(fupdatedatetime) = date('now', 'localtime')  And call_type<>'TODAY' COLLATE NOCASE " +
                " And  call_type<>'NEXT DAY' COLLATE NOCASE " +
                " And  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE " +
                " And  call_type<>'ADDITIONAL' COLLATE NOCASE " +
                " And  call_type<>'SEARCH' COLLATE NOCASE ";

        // A store can match several joined rows (one per reason), so grouping keeps one row per
        // store. visitorder is cast so that 10 sorts after 9.
        sql += " GROUP BY CL.storecode " +
                " order by Cast(CL.visitorder as integer), CL.call_date, CL.storename";

        if (b2)
            sql += " )n ";
        Log.d("ContentValues", "getCallCycleDatafor SQL : " + sql);
        Cursor c = dbHelper.selectQuery(sql);
        // Gives an empty list when no rows match.
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                // Every row gets the same localized In/Out/Diff labels, each ending in " : ".
                SMCallcycle sm = new SMCallcycle(inTxt, outTxt, diffTxt);
                sm.setStorecode(c.getString(c.getColumnIndexOrThrow("storecode")));
                sm.setStorename(c.getString(c.getColumnIndexOrThrow("storename")));
                sm.latitude = c.getString(c.getColumnIndexOrThrow("latitude"));
                sm.longitude = c.getString(c.getColumnIndexOrThrow("longitude"));
                sm.setBeat(c.getString(c.getColumnIndexOrThrow("beat")));
                sm.setRoute(c.getString(c.getColumnIndexOrThrow("route")));
                sm.offline = c.getString(c.getColumnIndexOrThrow("offline"));
                sm.setVisitOrder(c.getString(c.getColumnIndexOrThrow("visitorder")));
                sm.setCallType(c.getString(c.getColumnIndexOrThrow("call_type")));
                // Without b2 there is no timedifference column, and other reads may fail too. Each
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
                try {
                    sm.setCallDate(c.getString(c.getColumnIndexOrThrow("call_date")));
                } catch (Exception e) {
                    sm.setCallDate("");
                }
                sm.setChecked(false);

                // This maps store status to a colour index: 0 -> 0, 1 -> 2, 2 -> 1. Any other
                // value leaves colorNum at its default.
                int status = c.getInt(c.getColumnIndexOrThrow("storestatus"));
                if (status == 0) {
                    sm.colorNum = 0;
                } else if (status == 1) {
                    sm.colorNum = 2;
                } else if (status == 2) {
                    sm.colorNum = 1;

                }
                sm.setDatastatus(c.getInt(c.getColumnIndexOrThrow("datastatus")));
                // Rows whose store code is blank after trimming are not returned.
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
     * String.valueOf turns a null into the text "null", so a null argument is compared as the
     * quoted word 'null', not as SQL NULL. sqlEscapeString wraps the value in single quotes and
     * doubles inner quotes, e.g. O'Neil -> 'O''Neil'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Quotes a table name so the project id can hold any character, e.g. a"b -> "a""b".
     */
    private static String sqlIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

}
