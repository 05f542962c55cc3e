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
        ArrayList<SMCallcycle> storeCallCycleList = new ArrayList<SMCallcycle>();
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;

        SMCallcycle smCallcycle;
        String txtIn = dbHelper.getMessage("Callcycle", "txtIn", "In", projectId) + " : ";
        String txtOut = dbHelper.getMessage("Callcycle", "txtOut", "Out", projectId) + " : ";
        String txtDiff = dbHelper.getMessage("Callcycle", "txtDiff", "Diff", projectId) + " : ";

        String MsgStart = dbHelper.getMessage("StoreStatus", "MsgStart", "Start", projectId);
        String MsgEnd = dbHelper.getMessage("StoreStatus", "MsgEnd", "End", projectId);
        String MsgResume = dbHelper.getMessage("StoreStatus", "MsgResume", "Resume", projectId);

        String[] splitCallDate = callDate.split("/");

        String day = splitCallDate[0];
        String month = splitCallDate[1];
        String year = splitCallDate[2];

        // Same date without leading zeros, so both stored date forms match
        if (day.length() == 2) if (day.charAt(0) == '0') day = String.valueOf(day.charAt(1));
        if (month.length() == 2) if (month.charAt(0) == '0') month = String.valueOf(month.charAt(1));

        String callDateAlt = day + "/" + month + "/" + year;

        String subQuery = "";
        if (newLocationsAdded) {
            subQuery = " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason, call_date, intime,outtime,storestatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference, call_type  from ( ";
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

        if (multiTabActive) {
            sql += " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode  And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02') and reason = '" + MsgStart + "' and date(responseDate)=date('now','localtime') AND userid='" + userID + "' AND projectid='" + projectId + "' order by _id desc ) ,'--:--') as intime ,  coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode And (UPPER(type)='MULTITAB' OR UPPER(type)='MULTITAB01' OR UPPER(type)='MULTITAB02') and date(responseDate)=date('now','localtime') AND userid='" + userID + "' and reason = '" + MsgEnd + "' AND projectid='" + projectId + "' order by _id desc ), '--:--') as outtime, ";
        } else {
            sql += " coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode  And UPPER(type)='STORECV' and reason = '" + MsgStart + "' and date(responseDate)=date('now','localtime') AND userid='" + userID + "' AND projectid='" + projectId + "' order by _id desc ) ,'--:--') as intime ,  coalesce((select  substr(responseDate,12,5) from SMRejection where storeCode =  CL.storecode And UPPER(type)='STORECV' and date(responseDate)=date('now','localtime') AND userid='" + userID + "' and reason = '" + MsgEnd + "' AND projectid='" + projectId + "' order by _id desc ), '--:--') as outtime, ";
        }

        sql += " Case When b.StoreStatus Is Null Then 0 Else b.StoreStatus End As storestatus, Case When b.datastatus Is Null Then 0 Else b.datastatus End As datastatus  From callcycle_" + projectId + " CL  Left Outer join  (   Select Distinct storecode, Case When Sum(CompletedStatus)>0 Then 2 When Sum(CompletedStatus)>0 Then 0 Else 1 End As StoreStatus ,reason, Case When Sum(CompletedStatus)>0 And Sum(SyncStatus)>0 And Sum(EndStatus)>0 And Sum(SnapStatus)=0 Then 1 else 0 end as datastatus  from   (    Select '1' As step, storecode, Case When sum(assigned)>0 Then 1 Else 0 End As AssignedStatus,  Case When Sum(completed)>=sum(assigned) Then 1 Else 0 End As CompletedStatus,  Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As SyncStatus, 0 As EndStatus, 0 As SnapStatus ,'' as reason, 0 as datastatus   From SMReference   Where projectid='" + projectId + "' AND userid='" + getfUserID + "' And Date(responsedate) = date('now', 'localtime')  And chstatus='0' AND thstatus='0' Group By storecode     Union     Select step, storecode, AssignedStatus,CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( Select '2' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, Case When Reason='" + MsgEnd + "' Then 1 Else 0 End As EndStatus, 0 As SnapStatus ,'' as reason, 0 as datastatus  From SMRejection   Where projectId='" + projectId + "' AND userid='" + userID + "'    And Date(responsedate) = date('now', 'localtime')  and reason='" + MsgEnd + "' Group By storecode  ) k Group By storecode ,reason   Union     Select '3' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , '' as reason, 0 as datastatus   From SMSnap    Where projectId='" + projectId + "'  AND userid='" + userID + "'    And Date(responsedate) = date('now', 'localtime')  And (sync='0' OR blobsync='0')    Group By storecode    union    Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, Case When Count(*)>0 Then 1 Else 0 End As SnapStatus , case when UPPER(type)<>'STORECV' then '' when (reason='" + MsgResume + "') then '' when (reason='" + MsgStart + "') then '' when (reason='" + MsgEnd + "') then '' else reason end as reason, 0 as datastatus  From SMRejection    Where projectId='" + projectId + "' AND userid='" + userID + "' And Date(responsedate) = date('now', 'localtime') And sync='0'  Group By storecode Order by responsedate ASC   ) k Group By storecode   union    Select step, storecode,AssignedStatus, CompletedStatus, SyncStatus, EndStatus, SnapStatus ,reason, datastatus  from ( Select '4' As step, storecode, 0 As AssignedStatus,0 As CompletedStatus, 0 As SyncStatus, 0 As EndStatus, 0 As SnapStatus ,  case when (reason='" + MsgResume + "') then ''  when (reason='" + MsgStart + "') then ''  when (reason='" + MsgEnd +
                "') then '' else reason end as reason, 0 as datastatus  From SMRejection    Where projectId='" + projectId + "' AND userid='" + userID + "' And Date(responsedate) = date('now', 'localtime')  And UPPER(type)='STORECV'  Group By storecode Order by responsedate ASC   ) k Group By storecode   union  Select '7' As step, storecode,  0 as AssignedStatus, 0 as Completedstatus, 0 as SyncStatus, Case When Sum(synced)>=sum(completed) Then 1 Else 0 End As datastatus, 0 As EndStatus, 0 As SnapStatus ,'' as reason   From SMReference  Where projectid='" + projectId + "' AND userid='" + userID + "' And Date(responsedate) = date('now', 'localtime')  And chstatus='0' AND thstatus='0' Group By storecode )b  Group By storecode, reason  )b On CL.storecode=b.storecode where  ( CL.call_date = '" + callDate + "' OR CL.call_date = '" + callDateAlt + "' ) " +
                "AND  Date(fupdatedatetime) = date('now', 'localtime') And  route ='" + route + "' COLLATE NOCASE  GROUP BY CL.storecode  order by Cast(CL.visitorder as integer), CL.call_date, CL.storename";


        if (newLocationsAdded) {
            sql = sql + " )n ";
        }

        Log.d("ContentValues", "getCallCycleDatafor SQL : " + sql);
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

                int callStatus = cursor.getInt(cursor.getColumnIndexOrThrow("storestatus"));

                if (callStatus == 0) {
                    smCallcycle.colorNum = 0;
                } else if (callStatus == 1) {
                    smCallcycle.colorNum = 2;
                } else if (callStatus == 2) {
                    smCallcycle.colorNum = 3;
                }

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
}
