package com.eldatec.smart.smart.data.helpers;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

/**
 * Builds the call-cycle lists for a route or date from the project's callcycle table joined with
 * today's activity in SMReference, SMRejection and SMSnap.
 */
public class CallcycleHelper {

    /**
     * Returns today's call-cycle stores on route, matched case-insensitively, with in, out and
     * optional gap times, a status and a colour index. istab switches the in and out lookups from
     * STORECV to MULTITAB rows. istimedifference adds the timedifference column, and
     * isfordisplayorder re-sorts by status. Returns an empty list when no row matches.
     */
    public static ArrayList<SMCallcycle> getCallCycleDatafor2(
            String projectId, String route, String selectedUserID, String userId, boolean istab, boolean istimedifference, boolean isfordisplayorder) {
        String sql = "";
        ArrayList<SMCallcycle> storedetailsList = new ArrayList<>();
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        // The In, Out and Diff labels carry a trailing " : " and go to every row.
        String txtin = dbhelper.getMessage("Callcycle", "txtIn", "In",projectId) +" : ";
        String txtout = dbhelper.getMessage("Callcycle", "txtOut", "Out",projectId) +" : ";
        String txtDiff = dbhelper.getMessage("Callcycle", "txtDiff", "Diff",projectId) +" : ";
        // These localized texts are compared with the stored reason values, so they must match the
        // text used when the rejection rows were written.
        String msgStart = dbhelper.getMessage("StoreStatus", "MsgStart", "Start",projectId) ;
        String msgEnd = dbhelper.getMessage("StoreStatus", "MsgEnd", "End",projectId) ;
        String msgResume = dbhelper.getMessage("StoreStatus", "MsgResume", "Resume",projectId) ;

        if (istimedifference) {
            // julianday of two 'HH:MM' strings differs by a fraction of a day, which strftime
            // formats as HH:MM; Julian days begin at noon, so the '12:00' modifier moves that
            // fraction back to a midnight base. Example: in 09:15, out 10:45 gives 01:30. A
            // '--:--' side makes julianday NULL, so the column falls back to '--:--'.
            sql = sql + " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason,intime,outtime,storestatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference from ( ";
        }

        if (isfordisplayorder) {
            sql = sql + " Select * from ( ";
        }

        sql = sql + " Select CL.latitude as latitude,CL.longitude as longitude, CL.route as route , CL.storecode as storecode ,CL.storename as storename ,CL.beat as beat ,CL.visitorder as visitorder,CL.offline as offline, reason ,";

        // color_code is selected only when the table has the column, which is why reading it later
        // is guarded.
        if (dbhelper.checkColumn("CALLCYCLE_" + projectId, "color_code")) {
            sql = sql + " CL.color_code as color_code , ";
        }


        // Characters 12 to 16 of a 'YYYY-MM-DD HH:MM:SS' responseDate are the HH:MM part; with
        // order by _id desc the scalar subquery returns the latest matching row, and '--:--'
        // stands in when there is none.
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

        if (isfordisplayorder) {
            // Status 0 sorts last by mapping it to 99999; the others follow in order 1, 2, 3.
            sql = sql + " ) ORDER BY CASE WHEN storestatus = 0 THEN 99999 ELSE storestatus END ";
        }

        if (istimedifference) {
            // Closes the wrappers in reverse of the order they were opened at the top, so the
            // parentheses nest; keep both blocks in step with each other.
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
                // getColumnIndexOrThrow throws when a column is absent, e.g. timedifference exists
                // only when istimedifference is set and color_code only when the table has it, so
                // each optional field falls back to an empty string.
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
                    // Any other status leaves colorNum at its default.
                    if (storestatus == 0) {
                        smCallcycle.colorNum = 0;
                    } else if (storestatus == 1) {
                        smCallcycle.colorNum = 2;
                    } else if (storestatus == 2) {
                        smCallcycle.colorNum = 1;
                    }else if (storestatus == 3) {
                     smCallcycle.colorNum = 3;
                    }


                // Rows with a blank store code are dropped.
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
     * Like getCallCycleDatafor2, but it lists stores scheduled for callDate whose call type is
     * none of TODAY, NEXT DAY, MERCHANDISER BEAT, ADDITIONAL or SEARCH. It also returns call_date,
     * call_type and a datastatus flag.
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
        String callDay = callDateSplit[0];
        String callMonth = callDateSplit[1];
        String callYear = callDateSplit[2];
        callDay = (callDay.length() == 2 && callDay.charAt(0) == '0') ? String.valueOf(callDay.charAt(1)) : callDay;
        callMonth = (callMonth.length() == 2 && callMonth.charAt(0) == '0') ? String.valueOf(callMonth.charAt(1)) : callMonth;
        // Both forms are matched against call_date, so a stored date with or without leading zeros
        // is found.
        callDateTemp = callDay + "/" + callMonth + "/" + callYear;
        if (istimedifference) {
            sql = sql + " Select storeCode as storeCode,latitude,longitude,route,storecode as storecode,storename,beat,visitorder,offline,reason, call_date, intime,outtime,storestatus, ifnull(strftime('%H:%M',CAST ((julianday(outtime)-julianday(intime)) AS REAL),'12:00'),'--:--') as timedifference,call_type  from ( ";
        }

        if (isfordisplayorder) {
            sql = sql + " Select * from ( ";
        }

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
                try {
                    // In time is passed false here, while out time keeps true.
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
                    if (storestatus == 0) {
                        smCallcycle.colorNum = 0;
                    } else if (storestatus == 1) {
                        smCallcycle.colorNum = 2;
                    } else if (storestatus == 2) {
                        smCallcycle.colorNum = 1;
                    }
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

    private static String quote(String value) {
        // sqlEscapeString wraps the text in single quotes and doubles any inner single quote;
        // String.valueOf turns null into the literal text 'null' rather than SQL NULL.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private static String callcycleTable(String projectId) {
        // Double quotes make the name a single SQL identifier and embedded quotes are doubled, so
        // the project id cannot end the identifier early; a null id gives "callcycle_null".
        return "\"callcycle_" + String.valueOf(projectId).replace("\"", "\"\"") + "\"";
    }



}
