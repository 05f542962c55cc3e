package com.eldatec.smart.database;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.AttendanceIcon;
import com.eldatec.smart.smart.data.model.SMReport;
import java.util.ArrayList;

public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;

    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public ArrayList<String> getStockResponseMasterDataForMultiDropdownFamily(String projectID, ArrayList<String> dependentValue, String storeCode, String articleCode, String attr, String userId, String articleCodeValue) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (dependentValue != null && dependentValue.size() > 0) {
            String dependentValuesStr = "";
            int i = 1;
            for (String values : dependentValue) {
                if (values.contains("|")) {
                    String[] valueSplit = values.split("\\|");
                    dependentValuesStr = dependentValuesStr + sqlLiteral(valueSplit[1]);
                } else {
                    dependentValuesStr = dependentValuesStr + sqlLiteral(values);
                }

                if (i != dependentValue.size()) {
                    dependentValuesStr += ",";
                }
                i += 1;
            }

            String query = "";
            if (attr.contains("|")) {
                String[] split = attr.split("\\|");
                query = "select distinct a." + split[0] + ", case when b.completed == b.assigned then '1' else '0' end as saveStatus " +
                        "from ( select distinct " + split[0] + " , storecode,basepackcode from STOCK_" + projectID + " WHERE storecode=" + sqlLiteral(storeCode) + "  AND " + split[0] + " in (" + dependentValuesStr + ")  ) a " +
                        "left join  " +
                        "(  select ticketno, completed,assigned,storecode from SMReference  WHERE storecode=" + sqlLiteral(storeCode) + "   AND projectid = " + sqlLiteral(projectID) + "  AND userid=" + sqlLiteral(userId) + "   AND ticketno is not null  AND ticketno<>'null'  ) b on a.storecode = b.storeCode   AND a.basepackcode = b.ticketno";
            } else {
                query = "select distinct a." + attr + ", case when b.completed == b.assigned then '1' else '0' end as saveStatus " +
                        "from ( select distinct " + attr + " , storecode,basepackcode from STOCK_" + projectID + " WHERE storecode=" + sqlLiteral(storeCode) + "  AND " + attr + " in (" + dependentValuesStr + ")  ) a " +
                        "left join  " +
                        "(  select ticketno, completed,assigned,storecode from SMReference  WHERE storecode=" + sqlLiteral(storeCode) + "   AND projectid = " + sqlLiteral(projectID) + "  AND userid=" + sqlLiteral(userId) + "   AND ticketno is not null  AND ticketno<>'null'  ) b on a.storecode = b.storeCode   AND a.basepackcode = b.ticketno";
            }

            Cursor cursor = dbHelper.getCursor(query);
            String value = new String();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    try {
                        if (attr.contains("|")) {
                            String[] splitColumns = attr.split("\\|");
                            value = cursor.getString(cursor.getColumnIndexOrThrow(splitColumns[0])) + "|";
                            arrayList.add(value + value + cursor.getString(cursor.getColumnIndexOrThrow("saveStatus")));
                        } else {
                            value = cursor.getString(cursor.getColumnIndexOrThrow(attr)) + "|";
                            arrayList.add(value + value + cursor.getString(cursor.getColumnIndexOrThrow("saveStatus")));
                        }
                        cursor.moveToNext();
                    } catch (IllegalArgumentException e) {
                        break;
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    public ArrayList<String> getStockMasterColValue(String attr, String filterQuery, String projectId) {
        ArrayList<String> arrayList = new ArrayList<>();

        String query = "select Distinct " + attr + " as val1 ";
        query += " from STOCK_" + projectId + "  where " + filterQuery;
        Log.d("ContentValues", "kk getStockMasterColData query:" + query);
        Cursor cursor = dbHelper.getCursor(query);
        String value = new String();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                value = cursor.getString(cursor.getColumnIndexOrThrow("val1"));
                arrayList.add(value);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return arrayList;
    }

    public String gettypemasterstringSales(String type, String val, String projectId) {

        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectId) && !projectId.equalsIgnoreCase("null")) {
            String query = "select val from TYPE_" + projectId + "  where typ=" + sqlLiteral(type) + " and val<>'' order by CAST(sort_order AS INTEGER) limit 1";
            Cursor cursor = dbHelper.getCursor(query);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    val = cursor.getString(cursor.getColumnIndexOrThrow("val"));
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return val;

    }

    public String getTaskId(String storeCode, String type, String col, String projectId) {
        String taskId = "";
        String query = "SELECT distinct task_id FROM QUESTION_" + projectId + " WHERE storecode=" + sqlLiteral(storeCode) + " AND " + col + "=" + sqlLiteral(type) + " ";
        Log.d("dbhelper", "getTaskId sql query" + query);
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                taskId = cursor.getString(cursor.getColumnIndexOrThrow("task_id"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return taskId;
    }

    public String getTaskId(String storeCode, String col, String projectId) {
        String taskId = "";
        String query = "SELECT distinct task_id FROM QUESTION_" + projectId + " WHERE storecode=" + sqlLiteral(storeCode) + " AND type =" + sqlLiteral(col) + " ";
        Log.d("dbhelper", "getTaskId sql query" + query);
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                taskId = cursor.getString(cursor.getColumnIndexOrThrow("task_id"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return taskId;
    }

    public String getTask1(String storeCode, String taskId, String projectId) {
        String task1 = "";
        String query = "SELECT distinct task1 FROM QUESTION_" + projectId + " WHERE storecode=" + sqlLiteral(storeCode) + " AND task_id =" + sqlLiteral(taskId) + " ";
        Log.d("dbhelper", "getTaskId sql query" + query);
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                task1 = cursor.getString(cursor.getColumnIndexOrThrow("task1"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return task1;
    }

    public String getActivityId(String storeCode, String taskId, String task1, String col, String projectId) {
        String actCode = "";
        String query = "SELECT distinct activitycode FROM QUESTION_" + projectId + " WHERE storecode=" + sqlLiteral(storeCode) + " AND " + col + "=" + sqlLiteral(taskId) + " AND task1 = " + sqlLiteral(task1) + " ";
        Log.d("dbhelper", "getTaskId sql query" + query);
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                actCode = cursor.getString(cursor.getColumnIndexOrThrow("activitycode"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return actCode;
    }

    public String getTaskId(String storeCode, String taskCode, String task1, String col, String projectId) {
        String task1id = "";
        String query = "SELECT distinct task_id FROM QUESTION_" + projectId + " WHERE storecode=" + sqlLiteral(storeCode) + " AND " + col + "=" + sqlLiteral(taskCode) + " AND task1 = " + sqlLiteral(task1) + " ";
        Log.d("dbhelper", "getTaskId sql query" + query);
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                task1id = cursor.getString(cursor.getColumnIndexOrThrow("task_id"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return task1id;
    }

    public String getActivityCode(String storeCode, String taskCode, String task1, String col, String projectId) {
        String actCode = "";
        String query = "SELECT distinct activitycode FROM QUESTION_" + projectId + " WHERE storecode=" + sqlLiteral(storeCode) + " AND " + col + "=" + sqlLiteral(taskCode) + " AND task1 = " + sqlLiteral(task1) + " ";
        Log.d("dbhelper", "getTaskId sql query" + query);
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                actCode = cursor.getString(cursor.getColumnIndexOrThrow("activitycode"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return actCode;

    }


    public ArrayList<String> getDistinctHtmlAtttributeForStoreCv(String storeCode, String projectId) {
        String storeCvAtt = "";
        ArrayList<String> arrayList = new ArrayList<>();
        String query = "Select distinct attr from STORECV_" + projectId + " where storecode=" + sqlLiteral(storeCode) + " AND upper(rpt_type)='JSON' Order By sort_order";
        Log.d("dbhelper", "inside sql query" + query);
        try {
            Cursor cursor = dbHelper.getCursor(query);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                Log.d("dbhelper", "inside sql query cursor" + query);
                while (!cursor.isAfterLast()) {
                    storeCvAtt = cursor.getString(cursor.getColumnIndexOrThrow("attr"));
                    arrayList.add(storeCvAtt);
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("dbhelper", "inside query reportid size" + arrayList.size());
        return arrayList;
    }

    public ArrayList<String> getDistinctPhotoPid(String storeCode, String projectId) {
        String photoId = "";
        ArrayList<String> arrayList = new ArrayList<>();
        String query = "Select distinct pid from QUESTION_" + projectId + " where storecode=" + sqlLiteral(storeCode) + " and pid is not null AND upper(pid)<>'NULL' And Upper(responsetype) IN ('STDPHOTO','BANNER')";
        Log.d("dbhelper", "inside sql query" + query);
        try {
            Cursor cursor = dbHelper.getCursor(query);

            if (cursor.getCount() > 0) {
                Log.d("dbhelper", "inside sql query cursor" + query);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    photoId = cursor.getString(cursor.getColumnIndexOrThrow("pid"));
                    arrayList.add(photoId);
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("dbhelper", "inside query reportid size" + arrayList.size());
        return arrayList;
    }

    public ArrayList<String> getDistinctfaceIdPhoto(String attenId, String storeCode, String projectId) {
        String photoId = "";
        ArrayList<String> arrayList = new ArrayList<>();
        String query = "Select distinct faceapiphotoname from USERMAPPING_" + projectId + " where fuseraccountid=" + sqlLiteral(attenId) + " and UPPER(type) = UPPER('in') ";
        Log.d("dbhelper", "inside sql query" + query);
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(query);

            if (cursor.getCount() > 0) {
                Log.d("dbhelper", "inside sql query cursor" + query);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    photoId = cursor.getString(cursor.getColumnIndexOrThrow("faceapiphotoname")) + ".jpg";
                    arrayList.add(photoId);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Log.d("dbhelper", "inside query reportid size" + arrayList.size());

        return arrayList;
    }

    public String getStoreIntime(String storeCode, String projectId) {
        String query = "SELECT MIN(responseDate) AS inTime FROM SMRejection WHERE UPPER(reason) = UPPER('start') AND storeCode = "
                + sqlLiteral(storeCode) + " AND projectId = " + sqlLiteral(projectId) + " AND DATE(responseDate) = DATE('now', 'localtime')";
        Cursor cursor = dbHelper.getCursor(query);
        String inTime = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                inTime = cursor.getString(cursor.getColumnIndexOrThrow("inTime"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return inTime;
    }

    public String getStoreOuttime(String storeCode, String projectId) {
        String query = " SELECT MAX(responseDate) AS outTime FROM SMRejection WHERE UPPER(reason) = UPPER('end') AND " +
                "storeCode = " + sqlLiteral(storeCode) + " AND projectId = " + sqlLiteral(projectId) + " AND DATE(responseDate) = DATE('now', 'localtime')";
        Cursor cursor = dbHelper.getCursor(query);
        String outTime = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                outTime = cursor.getString(cursor.getColumnIndexOrThrow("outTime"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return outTime;
    }

    public String getRejectedReason(String storeCode, String projectId) {
        String query = " SELECT reason AS reason , MAX(responseDate) as date  FROM SMRejection WHERE storeCode = " +
                sqlLiteral(storeCode) + "  AND projectId = " + sqlLiteral(projectId) + "  AND DATE(responseDate) = DATE('now', 'localtime') ";
        Cursor cursor = dbHelper.getCursor(query);
        String reason = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return reason;
    }

    public String getRejectedReasonStore(String storeCode, String projectId) {
        String query = " SELECT reason AS reason  FROM SMRejection WHERE storeCode = " +
                sqlLiteral(storeCode) + "  AND projectId = " + sqlLiteral(projectId) + "  AND DATE(responseDate) = DATE('now', 'localtime') " +
                "AND UPPER(type) = UPPER('STORECV') ORDER BY responseDate";
        Cursor cursor = dbHelper.getCursor(query);
        String reason = "";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return reason;
    }


    public ArrayList<SMReport> getReports(String columns, String tableName, String condition) {
        ArrayList<SMReport> smReports = new ArrayList<>();
        String query = "Select " + columns + " from " + tableName + " where " + condition;
        Cursor cursor = dbHelper.getCursor(query);
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SMReport smReport = new SMReport();

                    if (cursor.getColumnIndexOrThrow("rpt_id") != -1) {
                        smReport.setId(cursor.getString(cursor.getColumnIndexOrThrow("rpt_id")));
                    }
                    if (cursor.getColumnIndexOrThrow("rpt_name") != -1) {
                        smReport.setName(cursor.getString(cursor.getColumnIndexOrThrow("rpt_name")));
                    }
                    if (cursor.getColumnIndexOrThrow("rpt_type") != -1) {
                        smReport.setType(cursor.getString(cursor.getColumnIndexOrThrow("rpt_type")));
                    }
                    if (cursor.getColumnIndexOrThrow("filter_name") != -1) {
                        smReport.setFilterName(cursor.getString(cursor.getColumnIndexOrThrow("filter_name")));
                    }

                    smReports.add(smReport);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return smReports;
    }

    public ArrayList<String> getTaskLevelReportIDS(String projectID, String storeCode) {
        ArrayList<String> arrayList = new ArrayList<>();
        String query = "Select distinct pid from QUESTION_" + projectID + "  where storecode=" + sqlLiteral(storeCode) + "  and pid is not null  AND upper(pid)<>'NULL'  And (Upper(responsetype)='JSON' OR Upper(responsetype)='HTML') ";
        Log.d("ContentValues", "getTaskLevelReportIDS" + query);

        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(query);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String value = cursor.getString(cursor.getColumnIndexOrThrow("pid"));
                    arrayList.add(value);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Log.d("ContentValues", "getTaskLevelReportIDS" + arrayList.size());
        return arrayList;
    }

    public ArrayList<AttendanceIcon> getAttendanceReasons(String tableName) {
        ArrayList<AttendanceIcon> reasons = new ArrayList<>();
        String query = "Select * from " + tableName + " where typ='Attendance'";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AttendanceIcon icon = new AttendanceIcon();
                String reason = new String();
                reason = cursor.getString(cursor.getColumnIndexOrThrow("val"));
                if (reason.contains("|")) {
                    String[] splitReasons = reason.split("\\|");
                    icon.setAttendance(splitReasons[0]);
                    icon.setIcon(splitReasons[1]);

                } else {
                    icon.setAttendance(reason);
                    icon.setIcon("");
                }
                reasons.add(icon);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return reasons;
    }


    public ArrayList<AttendanceIcon> getAttendanceReasonsGPS(String tableName) {
        ArrayList<AttendanceIcon> reasons = new ArrayList<>();
        String query = "Select * from " + tableName + " where typ='AttendanceGPS'";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String reason = new String();
                AttendanceIcon icon = new AttendanceIcon();
                reason = cursor.getString(cursor.getColumnIndexOrThrow("val"));
                if (reason.contains("|")) {
                    String[] splitReasons = reason.split("\\|");
                    icon.setAttendance(splitReasons[0]);
                    icon.setIcon(splitReasons[1]);

                } else {
                    icon.setAttendance(reason);
                    icon.setIcon("");
                }
                reasons.add(icon);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return reasons;
    }

    public ArrayList<String> getTimerDelayReasons(String tableName) {
        ArrayList<String> reasons = new ArrayList<>();
        String query = "Select * from " + tableName + " where typ='timerDelayReason'";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String reason = new String();
                reason = cursor.getString(cursor.getColumnIndexOrThrow("val"));
                reasons.add(reason);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return reasons;
    }


    public ArrayList<String> getValuesforType(String tableName, String type) {
        ArrayList<String> reasons = new ArrayList<>();
        String query = "Select * from " + tableName + " where typ=" + sqlLiteral(type) + " order by sort_order";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String reason = new String();
                reason = cursor.getString(cursor.getColumnIndexOrThrow("val"));
                reasons.add(reason);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return reasons;
    }

    public boolean isSnapRequireForAttendance(String attendance, String tableName) {
        boolean isSnapRequire = true;
        if (!attendance.equalsIgnoreCase("Connect Attendance")) {
            String query = "Select * from " + tableName + " where val=" + sqlLiteral(attendance) + " and typ='AttendanceSnapReason'";
            Cursor cursor = dbHelper.getCursor(query);
            if (cursor.getCount() > 0) {
                isSnapRequire = true;
            } else {
                isSnapRequire = false;
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return isSnapRequire;
    }

    public boolean isValueAvailableInTypeMaster(String tableName) {
        boolean isSnapRequire = false;
        String query = "Select * from " + tableName + " where typ='AttendanceSnapReason'";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            isSnapRequire = true;
        } else {
            isSnapRequire = false;
        }
        if (cursor != null) {
            cursor.close();
        }
        return isSnapRequire;
    }

    public boolean isOtherSnapRequireForAttendance(String attendance, String tableName) {
        boolean isSnapRequire = false;
        String query = "Select * from " + tableName + " where val=" + sqlLiteral(attendance) + " and typ='OtherAttendanceSnapReason'";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            isSnapRequire = true;
        } else {
            isSnapRequire = false;
        }
        if (cursor != null) {
            cursor.close();
        }
        return isSnapRequire;
    }
}
