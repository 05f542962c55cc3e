package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.data.model.SMReport;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.utils.Utilities;
import java.util.ArrayList;
import java.util.HashMap;

public class PlexiceDBHelper {
    private String regexStr = "!@#";
    private SQLiteDatabaseHelper dbHelper;
    private Utilities utilities;

    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private static String quoteName(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    public SMAttendanceModel getStoreAttendance(String projectid, String userid,String userType,String storeCode) {

        SMAttendanceModel _dbDataObj = new SMAttendanceModel();

        String query = "Select loginid, userid, type, name, storecode, attendance, sync, snap,snap_name From SMAttendance  Where loginid = " + quote(userid) + " " +
                " And Date(date) = date('now', 'localtime') " +
                " And userid = " + quote(userType) + " " +
                " And storecode = " + quote(storeCode) + " " +
                " And projectid = " + quote(projectid) + " " +
                " Order By Datetime(date) Desc";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            _dbDataObj.loginid = cursor.getString(cursor.getColumnIndexOrThrow("loginid"));
            _dbDataObj.userid = cursor.getString(cursor.getColumnIndexOrThrow("userid"));
            _dbDataObj.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
            _dbDataObj.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            _dbDataObj.storecode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
            _dbDataObj.attendance = cursor.getString(cursor.getColumnIndexOrThrow("attendance"));
            _dbDataObj.sync = cursor.getString(cursor.getColumnIndexOrThrow("sync"));
            _dbDataObj.snapName = cursor.getString(cursor.getColumnIndexOrThrow("snap_name"));
            if(cursor != null) {
                cursor.close();
                cursor = null;
            }
        } else {
            _dbDataObj = null;
            if(cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return _dbDataObj;
    }
    public String getSelectedStoreSelfAttendance(String projectId, String userId) {
        String storecode = "";
        String query = "Select storecode from SMAttendance where projectid = " + quote(projectId) + " and userid = " + quote(userId) + " and loginid = " + quote(userId) + " ";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                // fetch from cursor
                storecode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));

                cursor.moveToNext();
            }
        }
        if(cursor != null) {
            cursor.close();
            cursor = null;
        }
        return storecode;
    }

    public ArrayList<String> getDistinctTileForReports(String rptName, String projectId, String username) {

        ArrayList<String> listDistinctReportTile = new ArrayList<String>();
        String query = "Select Distinct tile from " + quoteName("REPORT_" + projectId) + " where rpt_name=" + quote(rptName) + " and fuseraccountid = " + quote(username) + " Order By tile_order";

        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                // fetch from cursor
                String tile = cursor.getString(cursor.getColumnIndexOrThrow("tile"));
                listDistinctReportTile.add(tile);
                cursor.moveToNext();
            }
        }
        if(cursor!=null){
            cursor.close();
            cursor=null;
        }
        return listDistinctReportTile;
    }

    public ArrayList<String> getDistinctNameFromReport(String projectId, String rptId, String rptName, String tile, String username) {

        ArrayList<String> _listDistinctParameterList = new ArrayList<String>();
        String query = "\tSELECT DISTINCT parameter FROM " + quoteName("REPORT_" + projectId) + " WHERE  parameter  <> ''" +
                " AND rpt_id=" + quote(rptId) +
                " AND rpt_name=" + quote(rptName) +
                " AND UPPER(tile) = UPPER(" + quote(tile) + ")" +
                " and fuseraccountid = " + quote(username) +
                " ORDER BY CAST(parameter_order AS INTEGER)";

        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                // fetch from cursor
                String parameter = cursor.getString(cursor.getColumnIndexOrThrow("parameter"));
                _listDistinctParameterList.add(parameter);
                cursor.moveToNext();
            }
        }
        if(cursor!=null){
            cursor.close();
            cursor=null;
        }
        return _listDistinctParameterList;
    }

    public ArrayList<String> getDistinctAttrFromReport(String projectId, String rptId, String rptName, String tile, String username) {

        ArrayList<String> _listDistinctAttr = new ArrayList<String>();
        String query = "SELECT DISTINCT attr FROM " + quoteName("REPORT_" + projectId) + " WHERE rpt_id=" + quote(rptId) + " AND rpt_name=" + quote(rptName) + " AND UPPER(tile) = UPPER(" + quote(tile) + ") and fuseraccountid = " + quote(username) +
                " order by CAST(parameter_order AS INTEGER), CAST(sr AS INTEGER)";

        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                // fetch from cursor
                String attr = cursor.getString(cursor.getColumnIndexOrThrow("attr"));
                _listDistinctAttr.add(attr);
                cursor.moveToNext();
            }
        }
        if(cursor!=null){
            cursor.close();
            cursor=null;
        }
        return _listDistinctAttr;
    }

    public ArrayList<SMReport> getReports(String projectId, String rptName, String rptType, String tile, String parameter_attr, String parameter_attrVal, String username) {
        ArrayList<SMReport> _listReports = new ArrayList<SMReport>();
        String query = "";
        if (!parameter_attr.equalsIgnoreCase("parameter")) {
            query = "Select " + quoteName(parameter_attr) + ",val from " + quoteName("REPORT_" + projectId) + " where rpt_name=" + quote(rptName) + " and rpt_type=" + quote(rptType) + " and UPPER(tile)=UPPER(" + quote(tile) + ") and parameter=" + quote(parameter_attrVal) + "  and fuseraccountid = " + quote(username) + " " +
                    "order by CAST(parameter_order AS INTEGER), CAST(sr AS INTEGER)";
        } else {
            query = "Select " + quoteName(parameter_attr) + ",val from " + quoteName("REPORT_" + projectId) + " where rpt_name=" + quote(rptName) + " and rpt_type=" + quote(rptType) + " and UPPER(tile)=UPPER(" + quote(tile) + ") and attr=" + quote(parameter_attrVal) + " and fuseraccountid = " + quote(username) +
                    " order by CAST(parameter_order AS INTEGER), CAST(sr AS INTEGER)";
        }
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                SMReport _smReport = new SMReport();

                // the selected column is either attr or parameter
                try {
                    _smReport.setAttr(cursor.getString(cursor.getColumnIndexOrThrow("attr")));
                } catch (IllegalArgumentException ex) {
                    _smReport.setAttr(cursor.getString(cursor.getColumnIndexOrThrow("parameter")));
                }
                _smReport.setVal(cursor.getString(cursor.getColumnIndexOrThrow("val")));
                _listReports.add(_smReport);

                cursor.moveToNext();
            }
        }
        if(cursor!=null){
            cursor.close();
            cursor=null;
        }
        return _listReports;
    }


    public ArrayList<SMReport> getReports(String projectId, String rptName, String rptType, String tile, String username) {
        ArrayList<SMReport> _listReports = new ArrayList<SMReport>();
        String query = "";
        query = "Select attr,val from " + quoteName("REPORT_" + projectId) + " where rpt_name=" + quote(rptName) + " and rpt_type=" + quote(rptType) + " and UPPER(tile)=UPPER(" + quote(tile) + ")  and fuseraccountid = " + quote(username) +
                " order by CAST(parameter_order AS INTEGER), CAST(sr AS INTEGER)";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                SMReport _smReport = new SMReport();

                _smReport.setAttr(cursor.getString(cursor.getColumnIndexOrThrow("attr")));
                _smReport.setVal(cursor.getString(cursor.getColumnIndexOrThrow("val")));
                _listReports.add(_smReport);

                cursor.moveToNext();
            }
        }
        if(cursor!=null){
            cursor.close();
            cursor=null;
        }
        return _listReports;
    }

    public long insertSalesMaster(SMSalesMaster master) {

        long id = 0;

        String attr10 = master.getAttr10();
        String attr11 = master.getAttr11();
        String attr12 = master.getAttr12();

        try {
            attr10 = attr10.replace("'", "").trim();
            attr10 = attr10.replace("\"", "").trim();
            attr10 = attr10.replace("~", "").trim();
            attr10 = attr10.replace("^", "").trim();
        } catch (Exception e) {
        }

        if(attr10 == null) {
            attr10 = "";
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("userid", master.getUserId());
        contentValues.put("projectid", master.getProjectId());
        contentValues.put("storecode", master.getStorecode());
        contentValues.put("responsedate", master.getDate());
        contentValues.put("ticketno", master.getTicketNo());
        contentValues.put("salestype", master.getSalesType());
        contentValues.put("sr", master.getSr() == null ? "NULL" : master.getSr());
        contentValues.put("maxsr", master.getMaxSr() == null ? "NULL" : master.getMaxSr());
        contentValues.put("basepackcode", master.getBasepackcode());
        contentValues.put("pkd", master.getPkd());
        contentValues.put("mrp", master.getMrp());
        if (master.getQty() != -1)
            contentValues.put("qty", master.getQty());
        contentValues.put("status", master.getStatus());
        contentValues.put("sync", master.getSync());
        contentValues.put("family", master.getFamily());
        contentValues.put("type", master.getType());
        contentValues.put("description", master.getDescription());
        contentValues.put("billdate", master.getBilldate());
        contentValues.put("attr1", master.getAttr1() == null ? "NULL" : master.getAttr1());
        contentValues.put("attr2", master.getAttr2() == null ? "NULL" : master.getAttr2());
        contentValues.put("attr3", master.getAttr3() == null ? "NULL" : master.getAttr3());
        contentValues.put("attr4", master.getAttr4() == null ? "NULL" : master.getAttr4());
        contentValues.put("attr5", master.getAttr5() == null ? "NULL" : master.getAttr5());
        contentValues.put("attr6", master.getAttr6() == null ? "NULL" : master.getAttr6());
        contentValues.put("attr7", master.getAttr7() == null ? "NULL" : master.getAttr7());
        contentValues.put("attr8", master.getAttr8() == null ? "NULL" : master.getAttr8());
        contentValues.put("attr9", master.getAttr9() == null ? "NULL" : master.getAttr9());
        contentValues.put("attr10", master.getAttr10() == null ? "NULL" : attr10);
        contentValues.put("attr11", master.getAttr11() == null ? "NULL" : attr11);
        contentValues.put("attr12", master.getAttr12() == null ? "NULL" : attr12);
        contentValues.put("attr13", master.getAttr13() == null ? "NULL" : master.getAttr13());
        contentValues.put("attr14", master.getAttr14() == null ? "NULL" : master.getAttr14());
        contentValues.put("attr15", master.getAttr15() == null ? "NULL" : master.getAttr15());
        contentValues.put("attr16", master.getAttr16() == null ? "NULL" : master.getAttr16());
        contentValues.put("attr17", master.getAttr17() == null ? "NULL" : master.getAttr17());
        contentValues.put("attr18", master.getAttr18() == null ? "NULL" : master.getAttr18());
        contentValues.put("attr19", master.getAttr19() == null ? "NULL" : master.getAttr19());
        contentValues.put("attr20", master.getAttr20() == null ? "NULL" : master.getAttr20());
        contentValues.put("batchid", "");


        // only rows without attr10-attr12 are saved; an identical row already stored is skipped
        if (TextUtils.isEmpty(attr10) && TextUtils.isEmpty(attr11) && TextUtils.isEmpty(attr12)) {

            String query = "SELECT * FROM SMSales WHERE storecode = " + quote(master.getStorecode()) + " AND userid = " + quote(master.getUserId()) + " AND projectid = " + quote(master.getProjectId()) + " AND ticketno = " + quote(master.getTicketNo()) + " " +
                    "AND salestype = " + quote(master.getSalesType()) + " AND basepackcode = " + quote(master.getBasepackcode()) + " " +
                    "AND  DATE(responsedate) = DATE(" + quote(master.getDate()) + ") AND qty = " + master.getQty() + " " +
                    "AND attr10 = " + quote(master.getAttr10()) + " AND attr11 = " + quote(master.getAttr11()) + " AND attr12 = " + quote(master.getAttr12());

            Cursor cursor = dbHelper.getCursor(query);
            if (cursor.getCount() > 0) {
                if(cursor != null) {
                    cursor.close();
                }
                return 0;
            } else {
                if(cursor != null) {
                    cursor.close();
                }
                String query1 = "SELECT * FROM SMSales WHERE storecode = " + quote(master.getStorecode()) + " AND userid = " + quote(master.getUserId()) + " AND projectid = " + quote(master.getProjectId()) + " AND ticketno = " + quote(master.getTicketNo()) + " AND salestype = " + quote(master.getSalesType()) + " AND  DATE(responsedate) = DATE(" + quote(master.getDate()) + ") AND basepackcode = " + quote(master.getBasepackcode());
                Cursor cursor1 = dbHelper.getCursor(query1);
                if (cursor1.getCount() > 0) {
                    id = dbHelper.update("SMSales", contentValues, "storecode = " + quote(master.getStorecode()) + " AND userid = " + quote(master.getUserId()) + " AND ticketno = " + quote(master.getTicketNo()) + " AND salestype = " + quote(master.getSalesType()) + " AND  DATE(responsedate) = DATE(" + quote(master.getDate()) + ") AND basepackcode = " + quote(master.getBasepackcode()), null);
                } else {
                    id = dbHelper.insert("SMSales", contentValues);
                }
                if(cursor1 != null) {
                    cursor1.close();
                }
                return id;
            }
        } else {
            return id;
        }
    }
    public long insertSalesMasterCashPayment(SMSalesMaster master) {

        long id = 0;

        ContentValues contentValues = new ContentValues();
        contentValues.put("userid", master.getUserId());
        contentValues.put("projectid", master.getProjectId());
        contentValues.put("storecode", master.getStorecode());
        contentValues.put("responsedate", master.getDate());
        contentValues.put("ticketno", master.getTicketNo());
        contentValues.put("salestype", master.getSalesType());
        contentValues.put("sr", master.getSr() == null ? "NULL" : master.getSr());
        contentValues.put("maxsr", master.getMaxSr() == null ? "NULL" : master.getMaxSr());
        contentValues.put("basepackcode", master.getBasepackcode() == null ? "NULL" : master.getBasepackcode());
        contentValues.put("pkd", master.getPkd() == null ? "NULL" : master.getPkd());
        contentValues.put("mrp", master.getMrp());
        if (master.getQty() != -1)
            contentValues.put("qty", master.getQty());
        contentValues.put("status", master.getStatus());
        contentValues.put("sync", master.getSync());
        contentValues.put("family", master.getFamily());
        contentValues.put("type", master.getType());
        contentValues.put("description", master.getDescription());
        contentValues.put("billdate", master.getBilldate());
        contentValues.put("attr1", master.getAttr1() == null ? "NULL" : master.getAttr1());
        contentValues.put("attr2", master.getAttr2() == null ? "NULL" : master.getAttr2());
        contentValues.put("attr3", master.getAttr3() == null ? "NULL" : master.getAttr3());
        contentValues.put("attr4", master.getAttr4() == null ? "NULL" : master.getAttr4());
        contentValues.put("attr5", master.getAttr5() == null ? "NULL" : master.getAttr5());
        contentValues.put("attr6", master.getAttr6() == null ? "NULL" : master.getAttr6());
        contentValues.put("attr7", master.getAttr7() == null ? "NULL" : master.getAttr7());
        contentValues.put("attr8", master.getAttr8() == null ? "NULL" : master.getAttr8());
        contentValues.put("attr9", master.getAttr9() == null ? "NULL" : master.getAttr9());
        contentValues.put("attr10", master.getAttr10() == null ? "NULL" : master.getAttr10());
        contentValues.put("attr11", master.getAttr11() == null ? "NULL" : master.getAttr11());
        contentValues.put("attr12", master.getAttr12() == null ? "NULL" : master.getAttr12());
        contentValues.put("attr13", master.getAttr13() == null ? "NULL" : master.getAttr13());
        contentValues.put("attr14", master.getAttr14() == null ? "NULL" : master.getAttr14());
        contentValues.put("attr15", master.getAttr15() == null ? "NULL" : master.getAttr15());
        contentValues.put("attr16", master.getAttr16() == null ? "NULL" : master.getAttr16());
        contentValues.put("attr17", master.getAttr17() == null ? "NULL" : master.getAttr17());
        contentValues.put("attr18", master.getAttr18() == null ? "NULL" : master.getAttr18());
        contentValues.put("attr19", master.getAttr19() == null ? "NULL" : master.getAttr19());
        contentValues.put("attr20", master.getAttr20() == null ? "NULL" : master.getAttr20());
        contentValues.put("batchid", "");


        id = dbHelper.insert("SMSales", contentValues);


        return id;
    }

    public ArrayList<String> getSavedotherAttendanceoptionList(String questionBatchId,String table,String wherCondition) {
        ArrayList<String> arrBatches = new ArrayList();
        String query = "Select userid,name,attendance FROM " + table + " WHERE type ='Other' " + wherCondition;
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String item = cursor.getString(cursor.getColumnIndexOrThrow("userid")) + ":" + cursor.getString(cursor.getColumnIndexOrThrow("name")) + ":" + cursor.getString(cursor.getColumnIndexOrThrow("attendance"));

                arrBatches.add(item);
                cursor.moveToNext();
            }
        }
        if(cursor!=null){
            cursor.close();
            cursor=null;
        }
        return arrBatches;
    }

    private String getTasksToHide(String userName, String selStoreCode,String project_id, String condition, String batch_id) {
        String task1 = "''";


        if (tableExists("DEPENDENCY_" + project_id)) {

            String query = "SELECT distinct a.task1,a.condition FROM " + quoteName("DEPENDENCY_" + project_id) + " a " +
                    " INNER JOIN " + quoteName("QUESTION_" + project_id) + " b ON a.fuseraccountid=b.fuseraccountid" +
                    " AND a.storecode=b.storecode AND a.fupdatedatetime=b.fupdatedatetime" +
                    " AND a.task1=b.task1 WHERE upper(a.type)='TASK' AND a.storecode =" + quote(selStoreCode) +
                    " AND a.fuseraccountid =" + quote(userName) + " AND UPPER(a.condition)=UPPER(" + quote(condition) + ") AND b.task_dependency='1'";


            Cursor cursor = dbHelper.getCursor(query);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

                    String taskName = cursor.getString(cursor.getColumnIndex("task1"));

                    task1 = task1 + "," + quote(taskName);

                    cursor.moveToNext();
                }
            }
            if(cursor !=null){
                cursor.close();
                cursor=null;
            }

        }

        return task1;
    }

    public HashMap<String, String> getSnapMasterForPriceTrack_LRU(String project_id, String storeCode, String taskId,String ticketNo) {

        HashMap<String, String> hashSavedSnapTasks = new HashMap<String, String>();
        String query = "Select qid,imagename from SMSnap where projectid = " + quote(project_id) + " and storecode=" + quote(storeCode) + " AND taskid=" + quote(taskId) + " And ticketno = " + quote(ticketNo) + " And date(responsedate)=date('now','localtime')  Order By qid";
        Cursor cursor = dbHelper.getCursor(query);


        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    String QID = cursor.getString(cursor.getColumnIndexOrThrow("qid"));
                    String ImageName = cursor.getString(cursor.getColumnIndexOrThrow("imagename"));

                    hashSavedSnapTasks.put(QID, ImageName);

                } catch (Exception e) {

                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        return hashSavedSnapTasks;
    }
    public long updateResponseMaster(String projectId, String userId, String storecode, String taskid, String title,
                                     String questionId, String questionType, String response, String responseDate,
                                     String activitycode, String sync, boolean isTicketView, String imageName,
                                     String ticketNo, String order_no, int status) {
        long id = 0;
        ticketNo = getTicket(ticketNo);

        try {
            response = response.replace("'", "").trim();
            response = response.replace("\"", "").trim();
            response = response.replace("~", "").trim();
            response = response.replace("^", "").trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response == null) {
            response = "";
        }
        if (!isTicketView) {
            ContentValues values = utilities.generateContentValues("response" + regexStr + response, "projectid" + regexStr + projectId, "userid" + regexStr + userId, "storecode" + regexStr + storecode,
                    "responsedate" + regexStr + responseDate, "sync" + regexStr + sync, "activitycode" + regexStr + activitycode, "task1" + regexStr + title,
                    "task2" + regexStr + title, "task3" + regexStr + title,
                    "title" + regexStr + title, "taskid" + regexStr + taskid, "qid" + regexStr + questionId, "status" + regexStr + status);
            id = dbHelper.update("SMResponse", values, " storecode=" + quote(storecode) + "  And taskid=" + quote(taskid) + "   And qid=" + quote(questionId) + "  And userid = " + quote(userId) + "  And projectid = " + quote(projectId) + "  And ( (response=" + quote(response) + "  and status=0 and " + status + "=1) or (response<>" + quote(response) + " ))  And ticketno = " + quote(ticketNo) + "  And Date(responsedate) = Date('now', 'localtime') ", null);
        } else {
            ContentValues values = utilities.generateContentValues("response" + regexStr + response, "projectid" + regexStr + projectId, "userid" + regexStr + userId, "storecode" + regexStr + storecode,
                    "responsedate" + regexStr + responseDate, "sync" + regexStr + sync, "activitycode" + regexStr + activitycode, "task1" + regexStr + title,
                    "task2" + regexStr + title, "task3" + regexStr + title,
                    "title" + regexStr + title, "taskid" + regexStr + taskid, "qid" + regexStr + questionId, "status" + regexStr + status);
            id = dbHelper.update("SMResponse", values, " storecode=" + quote(storecode) + "  And taskid=" + quote(taskid) + "   And userid = " + quote(userId) + "  And projectid = " + quote(projectId) + "  And qid=" + quote(questionId) + "  And ( (response=" + quote(response) + "  and status=0 and " + status + "=1) or (response<>" + quote(response) + " ))  And ticketno = " + quote(ticketNo) + "  And Date(responsedate) = Date('now', 'localtime') ", null);
        }


        return id;
    }

}
