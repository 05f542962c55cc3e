package com.eldatec.smart.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class PlexiceDBHelper {
    private WeakReference<Context> mAppContext;
    private SQLiteDatabaseHelper dbHelper;

    public int getSyncCount(final String userId, final String storecode) {
        int count = 0;
        String dependencyQuery = " SELECT storeCode, " +
                "sum(synced) AS synced " +
                "from " +
                " ( " + /*Fetching Data from SMResponse*/
                "SELECT a.storecode AS storeCode, " +
                "0 AS completed, " +
                "sum(a.sync) AS synced " +
                "FROM SMResponse a " +
                " WHERE a.userId = " + sqlString(userId) + " " +
                "  AND a.storeCode = " + sqlString(storecode) + " " +
                " AND DATE(a.responsedate) = DATE('now', 'localtime') " +
                "  AND a.response <> 'snap' " +
                "GROUP BY a.storecode " +
                "UNION " +
                "SELECT a.storecode AS storeCode, " +
                "0 AS completed, " +
                "sum(b.sync) AS synced " +
                "FROM SMSnap b " +
                "inner join SMResponse a on a.storecode=b.storecode " +
                " AND a.userid=b.userid " +
                " AND a.projectid=b.projectid " +
                " AND Date(a.responsedate)=Date(b.responsedate) " +
                " and a.title = b.title " +
                " and a.qid = b.qid " +
                "WHERE a.userId = " + sqlString(userId) + " " +
                "  AND a.storeCode = " + sqlString(storecode) + " " +
                " AND a.sync='1' " +
                "AND b.sync='1' " +
                "AND DATE(a.responsedate) = DATE('now', 'localtime') " +
                " GROUP BY a.storecode " +
                "UNION " + // fetching data from SMSales
                "Select  c.storeCode AS storeCode, " +
                "0 AS completed, " +
                "count(distinct c.ticketNo) AS synced " +
                "FROM SMSales c " +
                "WHERE c.userId = " + sqlString(userId) + " " +
                "  AND c.storeCode = " + sqlString(storecode) + " " +
                " AND c.sync = '1' " +
                " AND DATE(c.responseDate) = DATE('now', 'localtime') " +
                " GROUP BY c.storecode " +
                ") " +
                " GROUP BY storeCode";


        Cursor cursor = dbHelper.getCursor(dependencyQuery);
        if (cursor.moveToFirst()) {
            count = cursor.getInt(cursor.getColumnIndex("synced"));
        }
        if (cursor != null)
            cursor.close();
        return count;
    }

    public Cursor getMaxDateOfPlusSeconds(String field, String table, String secounds) {
        String query = "select Replace(DateTime(" + field + "," + sqlString("+" + secounds + " minutes") + "),' ','T') as data from " + table + " Order by " + field + " DESC limit 1";
        return dbHelper.getCursor(query);
    }


    public List<ContentValues> selectDataLists(String tableName, int fid, int more) {
        return selectDL(tableName, "fid >= '" + fid + "'", String.valueOf(more));
    }


    public List<ContentValues> selectDataLists(String tableName, int fid, int more, String key, String search) {
        return selectDL(tableName, "fid > " + fid + " and " + key + " like " + sqlString("%" + search.replace("*", "") + "%"), String.valueOf(more));
    }

    public List<ContentValues> selectDataTable(String tableName) {
        return selectDL(tableName, null, null);
    }


    public List<ContentValues> selectDataTable(String tableName, String key, String search) {
        return selectDL(tableName, "[" + key + "] = " + sqlString(search), null);
    }

    public List<ContentValues> selectDataListTable(String query) {
        Cursor cursor = null;
        List<ContentValues> dataList = new ArrayList<ContentValues>();
        try {
            cursor = selectQuery(query);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues contentValue = new ContentValues();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        contentValue.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                    dataList.add(contentValue);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return dataList;
    }

    public Cursor selectQuery(String selectQuery) {
        String strQry = selectQuery.replace("and and", "and");
        strQry = strQry.replace("and  and", "and");
        return dbHelper.getCursor(strQry);
    }

    public void dropAllTables() {
        Cursor c = dbHelper.getCursor("SELECT name from sqlite_master WHERE type='table'");
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                dropTable(c.getString(c.getColumnIndexOrThrow("name")));
                c.moveToNext();
            }
        }
        if (c != null) {
            c.close();
        }
    }

    public void execSQL(String sql) {
        dbHelper.execSQL(sql);
    }

    public boolean tableExists(String tableName) {
        if (dbHelper.db == null && mAppContext.get() != null) {
            dbHelper.open(mAppContext.get(), "Database");
        }
        return dbHelper.checkTable(tableName);
    }

    public boolean isIntegrityOK() {
        return dbHelper.isIntegrityOK();
    }

    public boolean checkTodayAttendance(String date, String userid, boolean checkSync, String projId) {
        String query = "Select * from SMAttendance where date=" + sqlString(date) + " and userid=" + sqlString(userid) + " and projectid = " + sqlString(projId);
        if (checkSync) {
            query += " and sync='1'";
        }
        Cursor cursor = dbHelper.getCursor(query);
        int totalCount = cursor.getCount();

        if (cursor != null) cursor.close();
        return totalCount > 0;
    }

    public boolean checkTodayFaceAttendance(String date, String userid, boolean checkSync, String projId) {
        boolean result = false;
        if (TextUtils.isNotEmpty(projId) && !projId.equalsIgnoreCase("null")) {
            String attendanceMarked = getAttendanceMarked(DateUtils.getCurrentDate(), userid, true, projId);
            String projectName = "TYPE_" + projId;
            if (isSnapRequireForAttendance(attendanceMarked, projectName)) {
                String query = "Select * from SMAttendance where date=" + sqlString(date) + " and userid=" + sqlString(userid) + " and projectid = " + sqlString(projId) + " AND name LIKE '%User Verified%'";
                if (checkSync) {
                    query += " and sync='1'";
                }
                Cursor cursor = dbHelper.getCursor(query);
                int totalCount = cursor.getCount();
                result = totalCount > 0;
                if (cursor != null) cursor.close();
            } else if (!TextUtils.isEmpty(attendanceMarked)) {
                result = true;
            }
        }
        return result;

    }

    public boolean valuesExistinTableColumn(String userId, String tableName, String column, String value) {
        String query = "Select distinct " + column + " from " + tableName;
        if (!TextUtils.isEmpty(value)) {
            query += " where " + column + "=" + sqlString(value) + " ";
        }

        Cursor cursor = dbHelper.getCursor(query);
        int totalCount = cursor.getCount();
        if (cursor != null) cursor.close();
        return totalCount > 0;
    }


    public boolean checkTodayAttendanceFaceApi(String date, String userid, boolean checkSync, String projId) {
        String query = "Select * from SMAttendance where date=" + sqlString(date) + " and userid=" + sqlString(userid) + " and projectid = " + sqlString(projId);
        if (checkSync) {
            query += " and sync='1' and snap_sync = '1'";
        } else {
            query += " and sync='1' ";
        }
        Cursor cursor = dbHelper.getCursor(query);
        int totalCount = cursor.getCount();

        if (cursor != null) cursor.close();
        return totalCount > 0;
    }

    public boolean checkColumn(String tableName, String columnName) {
        boolean result = false;
        List<String> columnNames = new ArrayList<>();
        Cursor cursorAttendance = dbHelper.getCursor("PRAGMA table_info(" + sqlString(tableName) + ")");

        if (cursorAttendance.getCount() > 0) {
            cursorAttendance.moveToFirst();
            while (!cursorAttendance.isAfterLast()) {
                String name = cursorAttendance.getString(cursorAttendance.getColumnIndexOrThrow("name"));
                if (name.equalsIgnoreCase(columnName)) {
                    result = true;
                }
                cursorAttendance.moveToNext();
            }
        }
        if (cursorAttendance != null) cursorAttendance.close();
        return result;
    }


    public String getAttendanceMarked(String date, String userid, boolean checkSync, String projectId) {
        String attendancemarked = "";
        String query = "Select attendance from SMAttendance where date=" + sqlString(date) + " and userid=" + sqlString(userid) + " and projectid = " + sqlString(projectId);
        if (checkSync) {
            query += " and sync='1'";
        }
        Cursor cursor = dbHelper.getCursor(query);
        int totalCount = cursor.getCount();
        if (totalCount > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                attendancemarked = cursor.getString(cursor.getColumnIndexOrThrow("attendance"));
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return attendancemarked;
    }

    public void updateProjectDataList(String colName, String value, String whereValue) {
        ContentValues cvOptions = new ContentValues();
        cvOptions.put(colName, value);
        String where = "projectname" + " = " + sqlString(whereValue);
        dbHelper.update("ProjectDataList", cvOptions, where);
    }

    public boolean updateVals(String tableName, ContentValues cvOptions, String where) {
        long id = dbHelper.update(tableName, cvOptions, where);
        return id > 0;
    }

    // Updates every row of SyncDetails; no where condition.
    public void updateServerSyncDetails(String colName, String value) {
        ContentValues cvOptions = new ContentValues();
        cvOptions.put(colName, value);
        dbHelper.update("SyncDetails", cvOptions, null);
    }

    public boolean field_exists(String query) {
        boolean field_exists = false;
        Cursor cursor = dbHelper.getCursor(query);
        if (null != cursor && cursor.moveToFirst()) {
            field_exists = true;
        }
        if (cursor != null) cursor.close();
        return field_exists;
    }

    public List<String> getTableNames() {
        List<String> tableNames = new ArrayList<String>();
        Cursor cursor = null;
        try {
            String query = "SELECT name FROM sqlite_master WHERE type='table'";
            cursor = dbHelper.getCursor(query);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String table = cursor.getString(0);
                    tableNames.add(table);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return tableNames;
    }

    public List<String> selectRuleValue(String tablename, List<String> condition, List<String> value) {
        return selectWhereFieldValue(tablename, condition, value);
    }


    public List<ContentValues> getDataFromSqlStatement(String select) {

        List<ContentValues> records = new ArrayList<ContentValues>();

        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(select);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues contentValue = new ContentValues();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        contentValue.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                    records.add(contentValue);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return records;
    }

    public List<ContentValues> selectResultsWithWhere(String tableName, String groupBy, HashMap<String, String> mapWhere) {

        Set<String> keys = mapWhere.keySet();
        List<String> strTableKeys = new ArrayList<String>(keys);
        List<String> strTableValues = new ArrayList<String>(mapWhere.values());
        String selectQuery = "select * from " + tableName + getWhereFields(strTableKeys, strTableValues)
                + " group by " + groupBy;

        List<ContentValues> records = new ArrayList<ContentValues>();
        Cursor cursor = null;
        try {
            if (!selectQuery.equalsIgnoreCase("")) {
                cursor = dbHelper.getCursor(selectQuery);

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        ContentValues contentValue = new ContentValues();
                        for (int i = 0; i < cursor.getColumnCount(); i++) {
                            contentValue.put(cursor.getColumnName(i), cursor.getString(i));
                        }
                        records.add(contentValue);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return records;
    }


    public ArrayList<String> selectWhereFieldValue(String tablename, List<String> condition, List<String> value) {

        String selectQuery = "select distinct " + condition.get(condition.size() - 1) + " from " + tablename + getWhereFields(condition, value);
        Cursor cursor = null;
        ArrayList<String> list = new ArrayList<>();
        try {
            if (!selectQuery.equalsIgnoreCase("")) {
                cursor = dbHelper.getCursor(selectQuery);

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        String field = cursor.getString(0);
                        list.add(field);
                    } while (cursor.moveToNext());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return list;
    }

    private String getWhereFields(List<String> strTableKeys, List<String> strTableValues) {
        String strWhere = "";
        String str = "";
        String strKey = "";
        String strValue = "";
        for (int i = 0; i < strTableValues.size(); i++) {
            if (i < strTableValues.size() - 1) {
                strKey = strTableKeys.get(i) != null ? strTableKeys.get(i) : "";
                strValue = strTableValues.get(i) != null ? strTableValues.get(i) : "";
                if (strKey != "" && strValue != "") {
                    strWhere += "replace(" + strKey + ",'''',''" + ")" + " = " + "'" + strValue.replace("'", "") + "'";
                }
                str = ((i + 1) < strTableValues.size() && strTableKeys.get(i + 1) != null && strTableValues.get(i + 1) != null) ? " and " : "";
                strWhere += str;
            } else {
                strKey = strTableKeys.get(i) != null ? strTableKeys.get(i) : "";
                strValue = strTableValues.get(i) != null ? strTableValues.get(i) : "";
                if (strKey != "" && strValue != "") {
                    strWhere += "replace(" + strKey + ",'''',''" + ")" + " = " + "'" + strValue.replace("'", "") + "'";
                }
            }
        }

        if (strWhere != "") {
            strWhere = " where " + strWhere;
        }
        return strWhere;
    }

    public long insertOrUpdate(String table, ContentValues contentValues, String whereClause) {
        Cursor cursor = selectQuery("SELECT _id FROM " + table + " WHERE " + whereClause + " limit 1");
        int existing = cursor.getCount();
        cursor.close();
        if (existing > 0) { // update
            return dbHelper.update(table, contentValues, whereClause);
        }

        return dbHelper.insert(table, contentValues);
    }

    public long insertOrUpdate(String table, ContentValues contentValues, ArrayList<String> uniqueIds) {
        String queryWhere = buildwhereClauseFromContentValues(contentValues, uniqueIds);

        long update_effects = dbHelper.update(table, contentValues, queryWhere);
        if (update_effects == 1) {
            return 1;
        } else {
            return dbHelper.insert(table, contentValues);
        }
    }

    public long insertOrUpdateBatch(Context mContext, List<ContentValues> values, ArrayList<String> uniqueIds, String tblName) {
        if (!dbHelper.db.isOpen()) {
            dbHelper.open(mContext, "Database");
        }
        return dbHelper.insertOrUpdateBatch(values, uniqueIds, tblName);
    }

    public int deleteRecordBatch(String tblName, String key, List<String> values) {
        dbHelper.beginTransaction();
        int aReturnValue = deleteDataWhereIn(tblName, key, values);
        dbHelper.setTransactionSuccessful();
        dbHelper.endTransaction();
        return aReturnValue;
    }


    public boolean colummExists(String tableName, String columnName) {
        return checkColumn(tableName, columnName);
    }

    private static String sqlString(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private String buildwhereClauseFromContentValues(ContentValues contentValue, ArrayList<String> uniqueId) {
        StringBuilder whereClause = new StringBuilder();
        boolean firstKey = true;
        for (String key : uniqueId) {
            whereClause.append(String.format("%s[%s] = %s", firstKey ? "" : " and ", key,
                    DatabaseUtils.sqlEscapeString(contentValue.get(key).toString())));
            if (firstKey) {
                firstKey = false;
            }
        }
        return whereClause.toString();
    }

    //check to see if the table's existing primary key matches with the new one we have defined. if it doesn't then we re-create it.
    public void checkPrimaryKey(String tableName, ArrayList<String> columnNames, String lastPK) {
        if (!getUniqueIdentifier(tableName).equals(lastPK)) {
            dbHelper.changePrimaryKey(tableName, columnNames, lastPK);
        }
    }

    public void addNewColumns(String tableName, List<String> columns) {

        List<String> newColumns = Utils.except(columns, getColumnsFromTable(tableName));

        if (newColumns != null && newColumns.size() > 0) {
            dbHelper.alterTable(tableName, newColumns);
        }

    }


    private void addSnapColIfNotExists() {
        if (!tableExists("BatchImages")) {
            return;
        }
        if (!fieldExist("BatchImages", "snap")) {
            ArrayList<String> columns = new ArrayList<String>();
            ArrayList<String> newColumns = new ArrayList<String>();
            newColumns.add("snap");
            columns.add("BLOB");
            dbHelper.alterTable("BatchImages", newColumns, columns);
        }
    }

    private void addSnapColIfNotExistsInSMSnap() {
        if (!tableExists("SMSnap")) {
            return;
        }

        if (!fieldExist("SMSnap", "snap")) {
            ArrayList<String> columns = new ArrayList<String>();
            ArrayList<String> newColumns = new ArrayList<String>();
            newColumns.add("snap");
            columns.add("BLOB");
            dbHelper.alterTable("SMSnap", newColumns, columns);
        }
    }

    private void addSnapColIfNotExistsInSMVisitor() {
        if (!tableExists("SMVisitor")) {
            return;
        }
        if (!fieldExist("SMVisitor", "snap")) {
            ArrayList<String> columns = new ArrayList<String>();
            ArrayList<String> newColumns = new ArrayList<String>();
            newColumns.add("snap");
            columns.add("BLOB");
            dbHelper.alterTable("SMVisitor", newColumns, columns);
        }
    }

    public byte[] getImageSnap(String photoUri) {
        byte[] img = new byte[1024];
        Cursor cursor = null;
        String query = "SELECT snap FROM BatchImages WHERE path = " + sqlString(photoUri);
        try {
            cursor = selectQuery(query);
            while (cursor != null && cursor.moveToNext()) {
                img = cursor.getBlob(cursor.getColumnIndex("snap"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return img;
    }

    public ArrayList<String> getDistinctTileForStoreCv(String storeCode, String accessCode) {
        ArrayList<String> list = new ArrayList<String>();
        String query = "Select Distinct title from STORECV_" + accessCode +
                "  where storecode=" + sqlString(storeCode) + " And Lower(rpt_type) <> 'dashboard' Order By title_order";

        Cursor cursorTitle = dbHelper.getCursor(query);
        int totalCount = cursorTitle.getCount();

        if (totalCount > 0) {
            cursorTitle.moveToFirst();
            while (!cursorTitle.isAfterLast()) {
                list.add(cursorTitle.getString(cursorTitle.getColumnIndexOrThrow("title")));
                cursorTitle.moveToNext();
            }
        }

        if (cursorTitle != null) cursorTitle.close();
        return list;
    }

    public ArrayList<SMQuestion> getDistinctTileForOrderSummary(String storeCode, String accessCode, String cvourwip, String task) {
        ArrayList<SMQuestion> list = new ArrayList<>();
        String query = "Select Distinct title,info from QUESTION_" + accessCode +
                "  where storecode=" + sqlString(storeCode) + " And Lower(type) = Lower(" + sqlString(cvourwip) + ") And task1 = " + sqlString(task) + " Order By title_order";

        Cursor questionTitle = dbHelper.getCursor(query);
        int totalCount = questionTitle.getCount();

        if (totalCount > 0) {
            questionTitle.moveToFirst();
            while (!questionTitle.isAfterLast()) {
                SMQuestion smQuestion = new SMQuestion();
                smQuestion.title = questionTitle.getString(questionTitle.getColumnIndexOrThrow("title"));
                smQuestion.info = questionTitle.getString(questionTitle.getColumnIndexOrThrow("info"));
                list.add(smQuestion);
                questionTitle.moveToNext();
            }
        }

        if (questionTitle != null) questionTitle.close();
        return list;
    }

    public String getCriteria(String storeCode, String accessCode, String cvourwip, String task) {
        String criteria = "";
        String query = "Select Distinct criteria from QUESTION_" + accessCode +
                "  where storecode=" + sqlString(storeCode) + " And Lower(type) = Lower(" + sqlString(cvourwip) + ") And task1 = " + sqlString(task) + " Order By title_order";

        Cursor questionTitle = dbHelper.getCursor(query);
        int totalCount = questionTitle.getCount();

        if (totalCount > 0) {
            questionTitle.moveToFirst();
            while (!questionTitle.isAfterLast()) {
                criteria = questionTitle.getString(questionTitle.getColumnIndexOrThrow("criteria"));
                questionTitle.moveToNext();
            }
        }

        if (questionTitle != null) questionTitle.close();
        return criteria;
    }

    public boolean isRejectionExists(String userid, String storeCode, String reason, String projectid, boolean aResult) {
        String query = "";
        if (!aResult) {
            query = "Select storecode From SMRejection"
                    + " Where storecode=" + sqlString(storeCode)
                    + "  AND userid=" + sqlString(userid)
                    + "  AND reason=" + sqlString(reason)
                    + "  AND projectid=" + sqlString(projectid)
                    + "  AND date(responsedate) = date('now','localtime')";
        } else {
            query = "Select storecode From SMRejection"
                    + " Where storecode=" + sqlString(storeCode)
                    + "  AND userid=" + sqlString(userid)
                    + "  AND reason=" + sqlString(reason)
                    + "  AND (upper(type) = 'MULTITAB'"
                    + " OR upper(type) = 'MULTITAB01'"
                    + " OR UPPER(type)='MULTITAB02')"
                    + " AND projectid=" + sqlString(projectid)
                    + "  AND date(responsedate) = date('now','localtime')";
        }

        Cursor dataCursor = dbHelper.getCursor(query);
        boolean result = false;


        int totalCount = dataCursor.getCount();
        if (totalCount > 0) {
            dataCursor.moveToFirst();

            result = true;

        }
        if (dataCursor != null) dataCursor.close();
        return result;
    }

    public String getdistinctRpt_Type(String accessCode, String qTitle, String storecode) {
        String query = "";
        String result = new String();

        query = "Select Distinct rpt_type from STORECV_" + accessCode
                + "  where title=" + sqlString(qTitle) + " and storecode=" + sqlString(storecode) + " Order By title_order";

        Cursor dataCursor = dbHelper.getCursor(query);

        int totalCount = dataCursor.getCount();
        if (totalCount > 0) {
            dataCursor.moveToFirst();
            while (!dataCursor.isAfterLast()) {
                result = dataCursor.getString(dataCursor.getColumnIndexOrThrow("rpt_type"));
                dataCursor.moveToNext();
            }
        }
        if (dataCursor != null) dataCursor.close();
        return result;
    }


}
