package com.eldatec.smart.database;

import static android.content.ContentValues.TAG;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMCompletion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMTicketMaster;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;

    public String getDependencyFromResponse(String defAns, String storeid, String projectid, String activityid, String ticketNo, String requiredReq, String task) {

        String answer = "";
        ticketNo = getTicket(ticketNo);

        if(ticketNo != null && !ticketNo.equalsIgnoreCase("") && !ticketNo.equalsIgnoreCase("null")) {
            String SQL = "select * from SMResponse where  date(responsedate) = date('now', 'localtime')  AND storecode='"
                    + storeid + "'  AND activitycode='" + activityid+ "'  AND ticketno = '" + ticketNo
                    + "'  AND projectid='" + projectid +
                    "'  Order By responsedate Desc Limit 1";

            Cursor cur1 = this.dbHelper.getCursor(SQL);
            if (cur1.getCount() > 0) {
                cur1.moveToFirst();
                answer = cur1.getString(cur1.getColumnIndex("response"));
            }
            if (cur1 != null)
                cur1.close();
        }else {
            String SQL = "select * from SMResponse where  date(responsedate) = date('now', 'localtime')  " +
                    "  AND storecode='" + storeid + "'  AND activitycode='" + activityid + "'  AND projectid='" + projectid +
                    "'  Order By responsedate Desc Limit 1";

            Cursor cur1 = this.dbHelper.getCursor(SQL);
            if (cur1.getCount() > 0) {
                cur1.moveToFirst();
                answer = cur1.getString(cur1.getColumnIndex("response"));
            }
            if (cur1 != null)
                cur1.close();
        }

        if(requiredReq != null && (answer == null
                || answer.equalsIgnoreCase("")
                || answer.trim().length() <= 0
                || answer.equalsIgnoreCase("null"))) {
            answer = getDefaultResponseForQuestion(storeid, projectid, ticketNo, activityid, task, null, -1, requiredReq);
        }

        if ((answer == null || answer.trim().length() == 0 || answer.equalsIgnoreCase(""))
                && defAns != null)
            return defAns;

        return answer;
    }

    public String getDependencyFromResponse(String storeid, String projectid, String activityid, String ticketNo, String user_Id) {

        String answer = "";
        ticketNo = getTicket(ticketNo);

        if(ticketNo != null && ticketNo != "" && !ticketNo.equalsIgnoreCase("") && !ticketNo.equalsIgnoreCase("null")) {
            String SQL = "select * from SMResponse where date(responsedate) = date('now', 'localtime') AND storecode='"
                    + storeid + "' AND activitycode='" + activityid + "' AND ticketno = '" + ticketNo + "' AND projectid='" + projectid +
                    "'  AND userid='" + user_Id + "' Order By responsedate Desc Limit 1";
            Cursor cur1 = this.dbHelper.getCursor(SQL);
            if (cur1.getCount() > 0) {
                cur1.moveToFirst();
                answer = cur1.getString(cur1.getColumnIndex("response"));
            }
            if (cur1 != null)
                cur1.close();
        }else{
            String SQL = "select * from SMResponse where date(responsedate) = date('now', 'localtime') AND storecode='"
                    + storeid + "' AND userid='" + user_Id + "' AND activitycode='" + activityid + "' AND projectid='" + projectid +
                    "'  Order By responsedate Desc Limit 1";
            Cursor cur1 = this.dbHelper.getCursor(SQL);
            if (cur1.getCount() > 0) {
                cur1.moveToFirst();
                answer = cur1.getString(cur1.getColumnIndex("response"));
            }
            if (cur1 != null)
                cur1.close();
        }
        return answer;
    }

    public boolean executeDependencyCondition(String condition) {
        String query = "select * from eldatec where " + condition + " limit 1";
        boolean flag = false;
        Cursor cursor = null;
        try {
            cursor = this.dbHelper.getCursor(query);
            if (cursor.getCount() > 0) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        Log.d(TAG, "executeDependencyCondition SQL : " + flag + " | " + query);
        return flag;
    }

    public boolean getTitleDependencyFromResponse(String storeid, String activityid, String ticketNo, String requiredReq, String task) {

        ticketNo = getTicket(ticketNo);
        boolean b = false;

        if(ticketNo != null && !ticketNo.equalsIgnoreCase("") && !ticketNo.equalsIgnoreCase("null")) {
            String SQL = "select * from K_ResponseMaster where  date(responsedate) = date('now', 'localtime')  " +
                    "AND storecode='" + storeid + "'  AND activitycode='" + activityid + "'  AND ticketno = '" + ticketNo +
                    "'  Order By responsedate Desc Limit 1";

            Cursor cur1 = this.dbHelper.getCursor(SQL);
            if (cur1.getCount() > 0) {
                cur1.moveToFirst();
                b = true;
            }
            if (cur1 != null)
                cur1.close();
        }else {
            String SQL = "select * from K_ResponseMaster where  date(responsedate) = date('now', 'localtime')  " +
                    "  AND storecode='" + storeid + "'  AND activitycode='" + activityid +
                    "'  Order By responsedate Desc Limit 1";

            Cursor cur1 = this.dbHelper.getCursor(SQL);
            if (cur1.getCount() > 0) {
                cur1.moveToFirst();
                b = true;
            }
            if (cur1 != null)
                cur1.close();
        }

        if(requiredReq == null) {
            return b;
        } else {
            return true;
        }
    }

    public String getDefaultResponseForQuestion(String storeid, String projectid, String ticketNo, String activityid, String task, String requiredReq, int index, String defReq) {
        String defaultResponse = "";

        if(defReq == null || defReq.equalsIgnoreCase("null") || defReq.equalsIgnoreCase("")) {
            return defaultResponse;
        }

        // Attribute references (Attr<n>) are looked up in DefaultResponse; anything else is a literal default
        Matcher matcher = Pattern.compile("Attr\\d+").matcher(defReq);
        if(matcher.matches()) {
            String sqlQuery = "SELECT DISTINCT " + defReq + " FROM DefaultResponse "+
                    " WHERE storeCode = '" + storeid + "' " +
                    " AND task = '" + task + "' " +
                    " AND UID = '" + ticketNo + "' " +
                    " AND projectid = '" + projectid + "' " +
                    " LIMIT 1 ";
            Cursor cursor = dbHelper.getCursor(sqlQuery);
            try {
                cursor = dbHelper.getCursor(sqlQuery);
                if (cursor.getCount() > 0) {
                    for (cursor.moveToFirst(); cursor != null && !cursor.isAfterLast(); cursor.moveToNext()) {
                        defaultResponse = cursor.getString(cursor.getColumnIndexOrThrow(defReq));
                    }
                }

            } catch (Exception e) {
            } finally {
                cursor.close();
            }
        } else {
            defaultResponse = defReq;
        }
        return defaultResponse;
    }

    public String getTaskDependencyCondition(final String taskID, String pTableName, final String storeCode) {
        String condition = "";
        String SQL = "SELECT * from " + "DEPENDENCY_" + pTableName + " where task1='" + taskID + "'" +
                " AND Upper(type) = 'TASK'"
                + " AND storecode='" + storeCode + "' ";
        Cursor cursor = dbHelper.getCursor(SQL);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            condition = cursor.getString(cursor.getColumnIndex("condition"));
        }

        if(cursor != null)
            cursor.close();
        return condition;
    }

    public HashMap<String, SMCompletion> getCompStatusForTasks(
            String userid, String storecode, String projectid) {

        HashMap<String, SMCompletion> mapCompletion = new HashMap<String, SMCompletion>();

        final String SQL = "select userid,storecode,task1,thstatus,chstatus,status,ticketno,"
                + "sum(assigned) as assigned,sum(completed) as completed,sum(synced) as synced  "
                + "from SMReference WHERE storecode='" + storecode + "' "
                + " AND projectid = '" + projectid + "' "
                + " AND userid = '" + userid + "' "
                + " AND chstatus = '0' "
                + " AND date(responsedate)= DATE('NOW', 'LOCALTIME') group by storecode,task1";

        Cursor cursor = this.dbHelper.getCursor(SQL);

        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                SMCompletion completion = new SMCompletion();

                completion.setTask(cursor.getString(cursor
                        .getColumnIndexOrThrow("task1")));

                completion.setS_completed(Integer.parseInt(cursor.getString(cursor
                        .getColumnIndexOrThrow("completed"))));

                completion.setS_total(Integer.parseInt(cursor.getString(cursor
                        .getColumnIndexOrThrow("assigned"))));

                if (cursor.getColumnIndexOrThrow("synced") != -1)
                    completion.setS_synced(Integer.parseInt(cursor.getString(cursor
                            .getColumnIndexOrThrow("synced"))));

                mapCompletion.put(completion.getTask(), completion);
            }
        }
        if (cursor != null)
            cursor.close();
        return mapCompletion;
    }

    public HashMap<String, SMCompletion> getCompStatusForTaskID(
            String userid, String storecode, String projectid, String taskID) {

        HashMap<String, SMCompletion> mapCompletion = new HashMap<String, SMCompletion>();

        final String SQL = "select userid,storecode,task1,task2, thstatus,chstatus,status,ticketno,"
                + "sum(assigned) as assigned,sum(completed) as completed,sum(synced) as synced  "
                + "from SMReference WHERE storecode='" + storecode + "' "
                + " AND projectid = '" + projectid + "' "
                + " AND userid = '" + userid + "' "
                + " AND chstatus = '0' "
                + " AND taskid = '" + taskID + "' "
                + " AND date(responsedate)= DATE('NOW', 'LOCALTIME') group by storecode,task1";

        Cursor cursor = this.dbHelper.getCursor(SQL);

        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                SMCompletion completion = new SMCompletion();

                completion.setTask_ID(taskID);
                completion.setTask(cursor.getString(cursor
                        .getColumnIndexOrThrow("task1")));

                completion.setS_completed(Integer.parseInt(cursor.getString(cursor
                        .getColumnIndexOrThrow("completed"))));

                completion.setS_total(Integer.parseInt(cursor.getString(cursor
                        .getColumnIndexOrThrow("assigned"))));

                if (cursor.getColumnIndexOrThrow("synced") != -1)
                    completion.setS_synced(Integer.parseInt(cursor.getString(cursor
                            .getColumnIndexOrThrow("synced"))));

                mapCompletion.put(completion.task_ID, completion);
            }
        }
        if (cursor != null)
            cursor.close();
        return mapCompletion;
    }

    public void updateTaskHiddenStatus(final String projectid, final String userid,
                                       final String storecode, final String task_id, final boolean dbUpdate) {
        String whereClause = "";
        final ContentValues values = new ContentValues();
        final String condition = "userid='" + userid + "' And projectid='" + projectid
                + "' And storecode='" + storecode + "' And ";
        if (dbUpdate) {//Hide every task that is not in the given list (status 1)
            values.put("thstatus", "1");
            whereClause = condition + " task1 not in(" + task_id + ")";
        } else {//Make the given tasks visible (status 0)
            values.put("thstatus", "0");
            whereClause = condition + " task1 in(" + task_id + ")";
        }

        long nUpdated = this.dbHelper.update("SMReference", values, whereClause);
        Log.d("DB", "updateTaskHiddenStatus SQL " + nUpdated + " ==>" + whereClause);
    }

    public void updateTaskHiddenStatus1(final String projectid, final String userid,
                                        final String storecode, final String task_id, final String status) {
        String whereClause = "";
        final ContentValues values = new ContentValues();

        final String condition = "userid='" + userid + "' And projectid='" + projectid
                + "' And storecode='" + storecode + "' And ";
        values.put("thstatus", status);
        whereClause = condition + " task1 in(" + task_id + ")";
        long nUpdated = this.dbHelper.update("SMReference", values, whereClause);
        Log.d("DB", "updateTaskHiddenStatus1 SQL " + nUpdated + " ==>" + whereClause);
    }

    public void updateTaskHiddenStatus2(final String projectid, final String userid,
                                        final String storecode, final String task_id, final String status) {
        String whereClause = "";
        final ContentValues values = new ContentValues();
        final String condition = "userid='" + userid + "' And projectid='" + projectid
                + "' And storecode='" + storecode + "' And ";
        values.put("chstatus", status);
        whereClause = condition + " taskid in(" + task_id + ")";
        long nUpdated = this.dbHelper.update("SMReference", values, whereClause);
        Log.d("DB", "updateTaskHiddenStatus2 SQL " + nUpdated + " ==>" + whereClause);
    }


    public String getTaskType(String pTableName, String task_id, String storecode, String value, String groupBy) {
        // SELECT type FROM TABLENAME WHERE GROUPBY='VALUE' AND storecode='storecode'
        String type = "";
        String SQL = "SELECT type FROM " + "QUESTION_" + pTableName + " WHERE " + groupBy + "='" + value + "' "
                + "AND storecode='" + storecode + "' ";
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        }

        if(cursor != null)
            cursor.close();
        return type;
    }

    public String getTypeOf(String storecode, String groupBy, String value, String pTableName) {
        //select type from QUESTION_Checklist  where task1='Display' and storecode='12410'

        String type = "";
        String SQL = "select type from " + "QUESTION_" + pTableName + "  where " + groupBy + "='" + value + "' and storecode='" + storecode + "' order by category_order limit 1";

        Log.d(TAG, " getTypeOf SQL : " + SQL);
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            type = cursor.getString(cursor.getColumnIndex("type"));
        }

        if(cursor != null)
            cursor.close();
        return type;
    }

    public String getTypeOfTask(String storecode, String groupBy, String value, String task, String pTableName) {
        //select type from QUESTION_Checklist  where task1='Display' and storecode='12410'

        String type = "";
        String SQL = "select type from " + "QUESTION_" + pTableName + "  where " + groupBy + "='" + value + "' " +
                "and task1 = '" + task + "' " +
                "and storecode='" + storecode + "' order by category_order limit 1";

        Log.d(TAG, " getTypeOf SQL : " + SQL);
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            type = cursor.getString(cursor.getColumnIndex("type"));
        }

        if(cursor != null)
            cursor.close();
        return type;
    }


    public ArrayList<String> getCategoryDependencyCondition(String task, String category, String type, String pTableName, String storecode) {
        final ArrayList<String> dependencyConditions = new ArrayList<String>();
        final String SQL = "SELECT * from " + "DEPENDENCY_" + pTableName + " where  Upper(task2)=Upper('" + category + "')"
                + " AND Upper(task1)=Upper('" + task + "') AND Upper(storecode)=Upper('" + storecode + "')"
                + " AND Upper(type)=Upper('" + type + "')";
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if(cursor.getCount() > 0) {
            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                final String condition = cursor.getString(cursor.getColumnIndex("condition"));
                dependencyConditions.add(condition);
            }
        }

        if(cursor != null)
            cursor.close();
        return dependencyConditions;
    }

    public HashMap<String, SMCompletion> getCompStatusForCategories(
            String userid, String storecode, String projectid, String task_id) {

        HashMap<String, SMCompletion> mapCompletion = new HashMap<String, SMCompletion>();

        final String SQL = "select userid,storecode,task1,taskid,thstatus,chstatus,status,ticketno,"
                + "sum(assigned) as assigned,sum(completed) as completed from SMReference where storecode='" + storecode + "'"
                + " AND userid='" + userid + "'"
                + " AND task1='" + task_id + "'"
                + " AND projectid='" + projectid + "'"
                + " AND date(responsedate)= DATE('NOW', 'LOCALTIME')"
                + " group by storecode,task1,taskid";
        Log.d(TAG, "getCompStatusForCategories SQL : " + SQL);
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if(cursor.getCount() > 0) {
            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                SMCompletion completion = new SMCompletion();

                completion.setTask(cursor.getString(cursor
                        .getColumnIndexOrThrow("task1")));

                completion.setTask_ID(cursor.getString(cursor
                        .getColumnIndexOrThrow("taskid")));

                completion.setAssigned(cursor.getInt(cursor
                        .getColumnIndexOrThrow("assigned")));

                completion.setCompleted(cursor.getInt(cursor
                        .getColumnIndexOrThrow("completed")));

                completion.setS_completed(cursor.getInt(cursor
                        .getColumnIndexOrThrow("chstatus")));
                mapCompletion.put(completion.getTask_ID(), completion);
            }
        }
        if(cursor != null)
            cursor.close();

        return mapCompletion;
    }
    public HashMap<String, SMCompletion> getCompStatusForCategoriesTask2 (
            String userid, String storecode, String projectid, String task_id) {

        HashMap<String, SMCompletion> mapCompletion = new HashMap<String, SMCompletion>();

        final String SQL = "select userid,storecode,task1,task2,task3,taskid,thstatus,chstatus,status,ticketno,"
                + "sum(assigned) as assigned,sum(completed) as completed from SMReference where storecode='" + storecode + "'"
                + " AND userid='" + userid + "'"
                + " AND task1='" + task_id + "'"
                + " AND projectid='" + projectid + "'"
                + " AND date(responsedate)= DATE('NOW', 'LOCALTIME')"
                + " group by storecode,task1,task2,task3,taskid";

        Log.d(TAG, "getCompStatusForCategories SQL : " + SQL);
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if(cursor.getCount() > 0) {
            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                SMCompletion completion = new SMCompletion();

                completion.setTask(cursor.getString(cursor
                        .getColumnIndexOrThrow("task1")));

                String task3 = cursor.getString(cursor.getColumnIndexOrThrow("task3"));

                completion.setTask_ID(cursor.getString(cursor
                        .getColumnIndexOrThrow("taskid")));

                completion.setAssigned(cursor.getInt(cursor
                        .getColumnIndexOrThrow("assigned")));

                completion.setCompleted(cursor.getInt(cursor
                        .getColumnIndexOrThrow("completed")));

                completion.setS_completed(cursor.getInt(cursor
                        .getColumnIndexOrThrow("chstatus")));

                mapCompletion.put(task3 + "|" + cursor.getString(cursor
                        .getColumnIndexOrThrow("taskid")), completion);
            }
        }
        if(cursor != null)
            cursor.close();

        return mapCompletion;
    }

    public boolean isTask3NullOrEmpty(String typeOfQquestion, String storeCode, String taskName, String taskCategory) {
        String SQL = "SELECT task3 FROM QUESTION_" + typeOfQquestion + " WHERE " +
                "storecode = '" + storeCode + "' " +
                "AND task1 = '" + taskCategory + "' AND " +
                "task2 = '" + taskName + "' LIMIT 1";
        Cursor cursor = this.dbHelper.getCursor(SQL);
        boolean b = false;
        int count = cursor.getCount();
        if(count > 0) {
            cursor.moveToFirst();
            for (; !cursor.isAfterLast(); cursor.moveToNext())
            {
                String task3 = cursor.getString(cursor
                        .getColumnIndexOrThrow("task3"));
                if(com.eldatec.smart.smart.utils.TextUtils.isEmpty(task3))
                    b = true;
            }

        }

        if(cursor != null)
            cursor.close();
        return b;
    }

    public void updateCompletionStatus(final SMReferenceTable SMReferenceTable, String userId) {
        final ContentValues values = new ContentValues();

        values.put("status", SMReferenceTable.getStatus());
        values.put("chstatus", SMReferenceTable.getChStatus());

        values.put("thstatus", SMReferenceTable.getThStatus());

        final String whereClause = " userid='" + userId + "' " +
                " And projectid='" + SMReferenceTable.getProjectid() + "' " +
                " And storecode='" + SMReferenceTable.getStoreCode() + "' " +
                " And task1='" + SMReferenceTable.getTask1() + "' " +
                "And taskid='" + SMReferenceTable.getTaskId() + "'";

        this.dbHelper.update("SMReference", values, whereClause);
    }

    public void updateCategoryHiddenStatus(final String projectid, final String storecode,
                                           final String task, final String task_id, final boolean dbUpdate, String userId) {
        String whereClause = "";
        final ContentValues values = new ContentValues();
        final String condition = " userid='" + userId + "' " +
                " And projectid='" + projectid + "' " +
                " And storecode='" + storecode + "' " +
                " And task1='" + task + "' And ";
        if (dbUpdate) {//Hide every category of the task that is not in the given list
            values.put("chstatus", "1");
            whereClause = condition + " taskid not in(" + task_id + ")";
        } else {//Make the given categories of the task visible
            values.put("chstatus", "0");
            whereClause = condition + " taskid in(" + task_id + ")";

        }
        long nUpdated = this.dbHelper.update("SMReference", values, whereClause);
        Log.d("DB", "updateCategoryHiddenStatus SQL " + nUpdated + " ==>" + whereClause);
    }

    /**
     * Method to check if an open ticket exists for store, user id, project id and sales type
     */
    public boolean isTicketSubmited(String activitycode, String salesType, String projectid, String userId) {
        boolean isOpen;

        String SQL = "select * from "
                + "SMSales"
                + " where storecode" + "='"
                + activitycode
                + "' AND userid" + " = '"
                + userId + "'" + " AND salestype = '"
                + salesType + "'" + " AND projectid = '"
                + projectid + "'" + " AND status=0";

        Cursor cursor = this.dbHelper.getCursor(SQL);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            isOpen = true;
        } else {
            isOpen = false;
        }

        if (cursor != null)
            cursor.close();
        return isOpen;
    }

    /**
     * Method to get all different order types of a particular project
     */
    public String[] getOrderTypesforCCS(String pTableName, String table, String where) {
        String SQL = "Select distinct display from " + table + "_" + pTableName + " where " + where;
        Cursor cursor = this.dbHelper.getCursor(SQL);
        ArrayList<String> list = new ArrayList<String>();
        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                list.add(new SMTicketMaster(cursor).display);
            }
        }
        if (cursor != null)
            cursor.close();
        return (String[]) list.toArray(new String[list.size()]);
    }

    public String[] getOrderTypes(String task, String storecode, String pTableName) {
        String[] options = null;
        String SQL = "Select description from " + "QUESTION_" + pTableName + " where "
                + "task_id" + "='" + task + "'" + " AND storecode='" + storecode
                + "' AND UPPER(qtype) = UPPER('INFO')";
        Log.d("DBHELPER", "sales getDropdown" + SQL);
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            String options1 = cursor.getString(cursor
                    .getColumnIndex("description"));
            if (options1.contains("|")) {
                options = options1.split("\\|");
            } else {
                options = new String[]{ options1};
            }

        }

        if (cursor != null)
            cursor.close();
        return options;
    }

    public ArrayList<String> getFamily(String storecode, String pTableName) {
        ArrayList<String> family = new ArrayList<String>();

        String SQL = "Select distinct type from " + "STOCK_" + pTableName + " where "
                + "storecode" + "='" + storecode + "'";
        Log.d("DBHELPER", "sales getDropdown" + SQL);
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String options1 = cursor.getString(cursor
                        .getColumnIndex("type"));
                family.add(options1);
            }
        }


        if (cursor != null)
            cursor.close();
        return family;
    }

    public ArrayList<String> getStockColumnValues(String pTableName, String column, String where, boolean distinct) {
        ArrayList<String> family = new ArrayList<String>();

        String SQL = distinct ? "Select  distinct " + column + " from " + "STOCK_" + pTableName + " where "
                : "Select " + column + " from " + "STOCK_" + pTableName + " where ";
        SQL = SQL + where;
        Log.d("DBHELPER", "sales getDropdown" + SQL);
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String options1 = cursor.getString(cursor
                        .getColumnIndex(column));
                if(!com.eldatec.smart.smart.utils.TextUtils.isEmpty(options1))
                    family.add(options1);
            }
        }

        if (cursor != null)
            cursor.close();
        return family;
    }



    public String getOpenedTicketNo(String storecode, String salesType, String projectId, String useId, String status) {
        String ticketNo = "";

        String SQL = "SELECT Distinct ticketno from SMSales where storecode='"
                        + storecode + "' AND userid" + " = '"
                        + useId + "'" + " AND salestype = '"
                        + salesType + "'" + " AND status= " + status;

        Cursor cursor = this.dbHelper.getCursor(SQL);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            ticketNo = cursor.getString(cursor.getColumnIndex("ticketno"));
        }

        if (cursor != null)
            cursor.close();
        return ticketNo;
    }

}
