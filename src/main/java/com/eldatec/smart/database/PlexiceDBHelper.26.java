package com.eldatec.smart.database;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMUserMapping;
import com.eldatec.smart.smart.data.model.SMVisitorMaster;
import java.util.ArrayList;

public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;



    public void insertReferenceTable(String userId, String storeCode, String pId){

        String qureySql = " Insert Into SMReference (userId, projectid, responsedate, " +
                "storecode, task1,task2,task3, thstatus, " +
                "chstatus, taskid, title, ticketno, " +
                "assigned, completed, synced) " +
                " Select Distinct '" + userId + "' As userId, '" + pId + "' As projectId, date('now', 'localtime') As responseDate, " +
                "storecode, task1,task2,task3, task_dependency, " +
                " category_dependency, taskid, title, ticketno, " +
                " Case When sum(CAST(SaveAssigned as Integer))>0 Then sum(CAST(SaveAssigned as Integer)) Else sum( " +
                "CAST(assigned as Integer)) End as all_assigned , " +
                "sum(CAST(completed as Integer)) as all_completed " +
                " , " +
                " sum(CAST(synced as Integer)) as all_synced " +
                "  " +
                " From " +
                "  ( " +

                //KPI activity for not filled or syncd
                " Select Distinct storecode, task1,task2,task3, Max(task_dependency) As task_dependency, " +
                "Max(category_dependency) As category_dependency, " +
                " task_id as taskid,title,'null' as ticketno, " +
                "  Count(DISTINCT task_id||qid) As Assigned, 0 As Completed, " +
                "0 As Synced, 0  As SaveAssigned " +
                " From QUESTION_" + pId +
                " WHERE ( UPPER(qtype) in ('TASK','ONLYONCE','IR01') ) " +
                " AND storecode = '" + storeCode + "' " +
                " AND UPPER(type) Not In ('ORDERTAB','CSDORDER001','CSDORDER001','ORDERBOOKING001','CCS','STOCKTRACK','CATEGORYSTOCKTRACK','STOCKMGMT','DD_MULTITAB','RETURNTAB') And (mandatory <> Case When hdependency = '1' Then '0' Else '3' End ) " +
                "  And mandatory='1' " +
                " Group By storecode, task1,task2,task3, task_id, title " +

                " Union  " +

                // Non-mandatory activity level;
                " Select Distinct storecode, task1,task2,task3, Max(task_dependency) As task_dependency, " +
                "Max(category_dependency) As category_dependency,  " +
                "task_id as taskid, title,'null' as ticketno,  " +
                " 0 As Assigned, 0 As Completed, 0 As Synced, 0  As SaveAssigned " +
                "  From QUESTION_" +
                pId + " a " +
                "   WHERE UPPER(qtype)in ('TASK','ONLYONCE','IR01') " +
                "AND UPPER(type) Not In ('ORDERDIRECT','ORDERTAB','CSDORDER001','CSDORDER001','ORDERBOOKING001','CCS','STOCKTRACK','CATEGORYSTOCKTRACK','STOCKMGMT','DD_MULTITAB','RETURNTAB') " +
                "AND storecode = '" + storeCode + "' " +
                " And (mandatory <> Case When hdependency = '1' Then '0' Else '3' End ) " +
                " AND mandatory='0' " +
                " Group By storecode, task1,task2, task3, task_id, title " +

                " Union " +

                " Select Distinct storecode, task1,task2,task3, Max(task_dependency) As task_dependency, " +
                "Max(category_dependency) As category_dependency,  " +
                "task_id as taskid, title,'null' as ticketno,  " +
                " 0 As Assigned, 0 As Completed, 0 As Synced, 0  As SaveAssigned " +
                "  From QUESTION_" +
                pId + " a " +
                "   WHERE ( UPPER(qtype) in ('TASK','ONLYONCE','IR01') OR UPPER(type) In ('ORDERDIRECT','ORDERTAB','CSDORDER001','CSDORDER001','ORDERBOOKING001','CCS','STOCKTRACK','CATEGORYSTOCKTRACK','STOCKMGMT','DD_MULTITAB','RETURNTAB')) " +
                " AND storecode = '" + storeCode + "' " +
                " And (mandatory <> Case When hdependency = '1' Then '0' Else '3' End ) " +
                " Group By storecode, task1,task2, task3, task_id, title " +

                " Union  " +

                // Completed by Tab
                " Select Distinct a.storecode, a.task1,a.task2,a.task3, Max(a.task_dependency) As task_dependency, " +
                "Max(a.category_dependency) As category_dependency,  " +
                " a.task_id as taskid, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End as ticketno, " +
                "0 assigned,  " +
                "  Count(DISTINCT a.task_id||a.qid) As completed,  " +
                "0 As synced, Count(DISTINCT a.task_id||a.qid) As SaveAssigned  " +
                "   From QUESTION_" +
                pId + " a, SMResponse b " +
                " On " +
                "b.projectId='" + pId + "' " +
                "And a.storecode=b.storecode " +
                "And a.Activitycode=b.Activitycode  " +
                "And Date(b.responsedate) = date('now', 'localtime') " +
                "And hstatus='0' " +
                "  WHERE " +
                "   UPPER(a.qtype) in ('TASK','ONLYONCE','IR01') " +
                "AND UPPER(a.type) Not In ('ORDERDIRECT','ORDERTAB','CSDORDER001','CSDORDER001','ORDERBOOKING001','CCS','STOCKTRACK','CATEGORYSTOCKTRACK','STOCKMGMT','DD_MULTITAB','RETURNTAB') " +
                "AND a.storecode = '" + storeCode + "'  " +
                " And (mandatory <> Case When hdependency = '1' Then '0' Else '3' End ) " +
                " Group By a.storecode, a.task1,a.task2,a.task3, a.task_id, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End  " +

                " Union  " +

                // Completed by Backend
                " Select Distinct a.storecode, a.task1,a.task2,a.task3, Max(a.task_dependency) As task_dependency, " +
                "Max(a.category_dependency) As category_dependency,  " +
                " a.task_id as taskid, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End as ticketno, " +
                "0 assigned, 0  As completed,  " +
                " Count(DISTINCT a.task_id||a.qid) As synced, 0 As SaveAssigned " +

                "   From QUESTION_" +
                pId + " a, SMResponse b " +
                " On " +
                "b.projectId='" + pId + "' " +
                "And a.storecode=b.storecode " +
                "And a.Activitycode=b.Activitycode  " +
                "And Date(b.responsedate) = date('now', 'localtime') " +
                " And sync='1' And status='1'  And hstatus='0'    " +
                "  WHERE " +
                "  UPPER(a.type) Not In ('ORDERDIRECT','ORDERTAB','CSDORDER001','CSDORDER001','ORDERBOOKING001','CCS','STOCKTRACK','CATEGORYSTOCKTRACK','STOCKMGMT','DD_MULTITAB','RETURNTAB') " +
                "AND a.storecode = '" + storeCode + "'  " +
                " And (mandatory <> Case When hdependency = '1' Then '0' Else '3' End ) " +
                " Group By a.storecode, a.task1,a.task2,a.task3, a.task_id, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End  " +

                " Union  " +

                " Select Distinct storeCode as storecode, attr19 as task1,'' as task2,'' as task3, 0  As task_dependency, 0 As category_dependency, attr20 as taskid, salesType as title,  ticketNo As ticketno,   " +
                " Count(DISTINCT ticketno) As Assigned, Count(DISTINCT ticketno) As Completed, 0 As Synced, 0  As SaveAssigned " +
                " From SMSales " +
                "  WHERE  projectId='" + pId + "' And storeCode = '" + storeCode + "'   And Date(responseDate) = date('now', 'localtime')   And status='1'    " +
                " Group By storecode,attr19,attr20, salesType, ticketno " +

                " Union  " +

                // Completed by Backend
                " Select Distinct storeCode as storecode, attr19 as task1,'' as task2,'' as task3, 0  As task_dependency, 0 As category_dependency, attr20 as taskid, salesType as title,  ticketNo As ticketno,   " +
                " 0 As Assigned, 0 As Completed, Count(DISTINCT ticketno) As Synced, 0 As SaveAssigned  " +
                " From SMSales " +
                "  WHERE projectId='" + pId + "' And storeCode = '" + storeCode + "'   And Date(responseDate) = date('now', 'localtime')   And sync='1' And status='1'    " +
                " Group By storecode,attr19,attr20, salesType, ticketno " +
                "   ";

        // Stock-based assignments, only when a stock table exists for the project
        String str = " Union  " +

                " Select a.storecode as storecode, a.task1 as task1,a.task2 as task2,a.task3 as task3, Max(a.task_dependency) As task_dependency," +
                " Max(a.category_dependency) As category_dependency, a.task_id as taskid,a.title as title,b.type as ticketno, " +

                "1 As Assigned, 0 As Completed,  " +
                "0 As Synced, 0  As SaveAssigned  " +
                "   From QUESTION_" +
                pId + " as a, STOCK_" + pId + " as b on a.storecode = b. storecode " +

                "  WHERE " +
                "    ( UPPER(a.qtype) in ('TASK','ONLYONCE','IR01') ) " +
                "                AND a.storecode = '" + storeCode + "' " +
                "AND a.type <> 'DemoValidate' " +
                "                 AND UPPER(a.type) Not In ('ORDERDIRECT','ORDERTAB','STOCKALERT01','CSDORDER001','CSDORDER001','ORDERBOOKING001','CCS','STOCKTRACK','CATEGORYSTOCKTRACK','STOCKMGMT','MULTITAB','MULTITAB01','MULTITAB02','RETURNTAB') " +
                "                And (a.mandatory <> Case When a.hdependency = '1' Then '0' Else '3' End ) " +
                "  And a.mandatory='1' " +
                "              Group By b.type,a.storecode, a.task1,a.task2,a.task3, a.task_id, a.title";


        String sql = "";
        if (tableExists("STOCK_" + pId)) {
            sql = sql + qureySql + str;

        } else {
            sql = qureySql;
        }
        // Close the union sub-select and aggregate it
        sql = sql + " )b   " +
                " Group By storecode, task1,task2,task3, task_dependency, category_dependency, taskid, title, ticketno";
        Log.d("ContentValues", "insertReferenceTable SQL :" + sql);
        dbHelper.execSQL(sql);

    }


    public void removeRefrenceData(String userId, String task1, String task2, String task3, String taskid, String storeCode, String pId, String ticketNo) {

        String qry = "delete from SMReference where taskid='" + taskid + "' and task1='" + task1 + "' and task2='" + task2 + "' ";
        if (task3 != null && task3.length() > 0 && !(task2.equalsIgnoreCase(task3))) {
            qry = qry + "and task3='" + task3 + "' ";
        }
        qry = qry + "and storecode='" + storeCode + "' and lower(userid)='" + userId.toLowerCase() + "' and projectid='" + pId + "' and ticketno = '" + ticketNo + "'";
        Log.e("Tracer ", "Delete " + qry);
        dbHelper.execSQL(qry);

    }


    public ArrayList<SMVisitorMaster> getEmployeeMaster(String projectid) {

        ArrayList<SMVisitorMaster> visitorMasterArrayList = new ArrayList<SMVisitorMaster>();
        String query = "Select Distinct * from VISITORMASTER_"+ projectid;
        Cursor c1 = dbHelper.getCursor(query);
        if (c1.getCount() > 0) {
            c1.moveToFirst();
            do {
                SMVisitorMaster visitorMaster = new SMVisitorMaster();

                visitorMaster.useraccountid = c1.getString(c1.getColumnIndex("fuseraccountid"));
                visitorMaster.employeeid = c1.getString(c1.getColumnIndex("employeeid"));
                visitorMaster.employeename = c1.getString(c1.getColumnIndex("employeename"));
                visitorMaster.sr = c1.getString(c1.getColumnIndex("sr"));
                visitorMaster.maxsr = c1.getString(c1.getColumnIndex("maxsr"));

                visitorMasterArrayList.add(visitorMaster);
            } while (c1.moveToNext());
        }
        if (c1 != null)
            c1.close();

        return visitorMasterArrayList;
    }

    public void updateReferenceStatusForTHStatus(String useraccountid, String userid, String storecode, String pID, String activitycode) {
        if (tableExists("DEPENDENCY_" + pID)) {
            String conditionString = "select distinct condition from DEPENDENCY_" + pID + " where upper(type)='TASK' " +
                    " AND storecode='" + storecode + "' AND fuseraccountid='" + useraccountid + "'";
            Log.d("ContentValues", "updateReferenceStatusForTHStatus SQL : " + conditionString);
            Cursor c = dbHelper.getCursor(conditionString);
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    String condition = c.getString(c.getColumnIndex("condition"));
                    boolean isValidate = validateTaskDependency(storecode, condition, activitycode, null, "",
                            pID);
                    String taskid = getTasksToHide(useraccountid, storecode, pID, condition, activitycode);

                    if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(taskid) && taskid.length() > 2) {
                        updateTaskHiddenStatus1(pID, userid, storecode, taskid, isValidate ? "1" : "0");
                    }

                } while (c.moveToNext());

            }

            if (c != null)
                c.close();
        }
    }
    public void updateReferenceStatusForCHStatus(String useraccountid, String userid, String storecode, String pID, String activitycode) {
        if (tableExists("DEPENDENCY_" + pID)) {
            String conditionString = "select distinct condition from DEPENDENCY_" + pID + " where upper(type)='CATEGORY' " +
                    " AND storecode='" + storecode + "' AND fuseraccountid='" + useraccountid + "'";
            Log.d("ContentValues", "updateReferenceStatusForCHStatus SQL : " + conditionString);
            Cursor c = dbHelper.getCursor(conditionString);
            if (c.getCount() > 0) {
                c.moveToFirst();

                String lastTaskId = "";
                boolean lastIsValidate = false;
                do {
                    String condition = c.getString(c.getColumnIndex("condition"));
                    boolean isValidate = validateTaskDependency(storecode, condition, activitycode, null, "",
                            pID);
                    String taskid = getTaskIdToHide(useraccountid, storecode, pID, condition, activitycode);

                    if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(taskid) && taskid.length() > 2) {
                        if (lastIsValidate && lastTaskId.equalsIgnoreCase(taskid)) { // ignore the hide if one dependency is true
                            continue;
                        }
                        updateTaskHiddenStatus2(pID, userid, storecode, taskid, isValidate ? "1" : "0");
                        lastIsValidate = isValidate;
                        lastTaskId = taskid;
                    }

                } while (c.moveToNext());

            }

            if (c != null)
                c.close();
        }
    }

    public ArrayList<SMVisitorMaster> getEmployeeMasterSelected(String company, String projectid) {

        ArrayList<SMVisitorMaster> visitorMasterArrayList = new ArrayList<SMVisitorMaster>();
        String query = "Select Distinct * from VISITORMASTER_" + projectid + " where company=" + sqlLiteral(company);
        Cursor c1 = dbHelper.getCursor(query);
        if (c1.getCount() > 0) {
            c1.moveToFirst();
            do {
                SMVisitorMaster visitorMaster = new SMVisitorMaster();

                visitorMaster.useraccountid = c1.getString(c1.getColumnIndex("fuseraccountid"));
                visitorMaster.employeeid = c1.getString(c1.getColumnIndex("employeeid"));
                visitorMaster.employeename = c1.getString(c1.getColumnIndex("employeename"));
                visitorMaster.sr = c1.getString(c1.getColumnIndex("sr"));
                visitorMaster.maxsr = c1.getString(c1.getColumnIndex("maxsr"));

                visitorMasterArrayList.add(visitorMaster);
            } while (c1.moveToNext());
        }
        if (c1 != null)
            c1.close();

        return visitorMasterArrayList;
    }

    public boolean validatevisitor(String employeeid, String employeename, String company, String projectid) {

        String query = "Select * from VISITORMASTER_" + projectid + " where employeeid= " + sqlLiteral(employeeid) + " and company=" + sqlLiteral(company) + " and employeename=" + sqlLiteral(employeename);
        Cursor c = dbHelper.getCursor(query);
        boolean validname = (c.getCount() > 0);
        if (c != null)
            c.close();
        return validname;
    }

    public String validateEmployeecode(String employeeid, String company, String projectid) {

        String query = "Select employeename from VISITORMASTER_" + projectid + " where employeeid= " + sqlLiteral(employeeid) + " and company=" + sqlLiteral(company) + " ";
        Cursor c = dbHelper.getCursor(query);
        String employename = "none";
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                employename = c.getString(c
                        .getColumnIndexOrThrow("employeename"));
            } while (c.moveToNext());

        }
        if (c != null)
            c.close();
        return employename;
    }

    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public ArrayList<String> getDistinctReportIDForMenu(String emuAccountId,
                                                        String projectId, String category) {

        String qrymenu;
        ArrayList<String> menuData = new ArrayList<String>();
        qrymenu = "Select distinct reportid from EMUMENUMASTER_"
                + projectId
                + " where reportid <> '' " + category + " Order By sortorder";


        Log.d("dbhelper", "getDistinctReportIDForMenu sql query" + qrymenu);
        try {
            Cursor menuC = dbHelper.getCursor(qrymenu);

            if (menuC.getCount() > 0) {
                menuC.moveToFirst();
                do {
                    menuData.add(menuC.getString(menuC
                            .getColumnIndexOrThrow("reportid")));
                } while (menuC.moveToNext());
            }

            menuC.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return menuData;
    }

    public ArrayList<String> getPhotoIdFromStoreActivity(String accountId, String projectCode)
    {
        ArrayList<String> arrayList = new ArrayList<String>();
        String sql = " Select distinct standardimage as pid from EMUSTOREACTIVITY_" + projectCode + "  where storecode = '" + accountId + "'  Union  Select distinct actualimage as pid from EMUSTOREACTIVITY_" + projectCode + "  where storecode = '" + accountId + "' ";
        Log.d("dbhelper", "getPhotoIdFromStoreActivity sql query" + sql);
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(sql);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    arrayList.add(cursor.getString(cursor.getColumnIndexOrThrow("pid")));
                }
                while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }
    public ArrayList<String> getotherAttendanceoption(String projectid, String typ) {
        ArrayList<String> strArr = new ArrayList<>();
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectid) && !projectid.equalsIgnoreCase("null")) {
            Cursor cursor = this.dbHelper.getCursor("select val from TYPE" + "_" + projectid + " where typ='" + typ + "' and val<>'' order by CAST(sort_order AS INTEGER)");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    strArr.add(cursor.getString(cursor.getColumnIndexOrThrow("val")));
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return strArr;
    }
    public ArrayList<String> getUserMappingDates(String projectid, String fuseraccountid,String typ){
        String qry = "";

        if(colummExists("USERMAPPING_"+projectid,"attendancedate"))
         qry="Select Distinct attendancedate From USERMAPPING_"+projectid+" Where  fuseraccountid = '"+fuseraccountid+"' And UPPER(type) = UPPER('"+typ+"') ";
        ArrayList<String> arrayList=null;
        if(qry!=null && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(qry)) {
             arrayList = new ArrayList<>();
            Cursor c=dbHelper.getCursor(qry);

            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    arrayList.add(c.getString(c.getColumnIndexOrThrow("attendancedate")));
                } while (c.moveToNext());
            }
            if (c != null)
                c.close();
        }

        return arrayList;
    }



    public ArrayList<SMUserMapping> getUserMapping(String projectid, String fuseraccountid, String type, String attendanceDate){

        ArrayList<SMUserMapping> attendanceUserMapping = new ArrayList<SMUserMapping>();

        String qry="";

        if(colummExists("USERMAPPING_"+projectid,"faceapiphotoname")){
            qry="Select Distinct category, type, positiontype, userid, name, attendance, mapping, assign, fuseraccountid,faceapiphotoname "
                    +" From USERMAPPING_"+projectid+" Where  fuseraccountid = '"+fuseraccountid+"' "
                    +"And UPPER(type) = UPPER('"+type+"') "+attendanceDate;}
        else
        {

                qry="Select Distinct category, type, positiontype, userid, name, attendance, mapping, assign, fuseraccountid "
                        +" From USERMAPPING_"+projectid+" Where  fuseraccountid = '"+fuseraccountid+"' "
                        +"And UPPER(type) = UPPER('"+type+"') "+attendanceDate;
        }
        Cursor c=dbHelper.getCursor(qry);

        if(c.getCount()>0)
        {
            c.moveToFirst();
            do{
                SMUserMapping sumUserMapping=new SMUserMapping();
                sumUserMapping.category=c.getString(c.getColumnIndexOrThrow("category"));
                sumUserMapping.type=c.getString(c.getColumnIndexOrThrow("type"));
                sumUserMapping.positiontype=c.getString(c.getColumnIndexOrThrow("positiontype"));
                sumUserMapping.userid=c.getString(c.getColumnIndexOrThrow("userid"));
                sumUserMapping.name=c.getString(c.getColumnIndexOrThrow("name"));
                sumUserMapping.attendance=c.getString(c.getColumnIndexOrThrow("attendance"));
                sumUserMapping.mapping=c.getString(c.getColumnIndexOrThrow("mapping"));
                sumUserMapping.assign=c.getString(c.getColumnIndexOrThrow("assign"));
                if(c.getColumnIndex("faceapiphotoname")!=-1)
                sumUserMapping.faceapiphotoname=c.getString(c.getColumnIndexOrThrow("faceapiphotoname"));
                sumUserMapping.fuseraccountid=c.getString(c.getColumnIndexOrThrow("fuseraccountid"));
                attendanceUserMapping.add(sumUserMapping);
            }while (c.moveToNext());
        }

        if (c != null)
            c.close();

        return attendanceUserMapping;
    }
}
