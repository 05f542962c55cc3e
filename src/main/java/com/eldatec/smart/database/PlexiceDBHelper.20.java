package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.TextUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlexiceDBHelper {
    private SQLiteDatabaseHelper dbHelper;

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    //Get Category Name
    public ArrayList<String> getCategoryName(String storeCode, String projectId, String taskId) {
        Cursor cur = null;
        ArrayList<String> dataArray = new ArrayList<String>();
        String dataSelect = "select distinct task2 from QUESTION_" + projectId + " " +
                "where storecode=" + quote(storeCode) + " and UPPER(responsetype) <> UPPER('Stdlist') and UPPER(type) <> UPPER('ORDERTAB') AND task1=" + quote(taskId) + " ORDER BY task2 ";
        try {
            cur = dbHelper.getCursor(dataSelect);
        } catch (Exception e) {
            e.printStackTrace();
            cur = null;
        }
        if (cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    dataArray.add(cur.getString(cur.getColumnIndexOrThrow("task2")));
                    cur.moveToNext();
                }
                if (cur != null)
                    cur.close();
            }
        }
        return dataArray;
    }


    public ArrayList<String> getTask3(String storeCode, String projectId, String taskId, String task2) {
        Cursor cur = null;
        ArrayList<String> dataArray = new ArrayList<String>();
        String dataSelect = "select distinct task3 from QUESTION_" + projectId + " " +
                "where storecode=" + quote(storeCode) + " and UPPER(responsetype) <> UPPER('Stdlist') and UPPER(type) <> UPPER('ORDERTAB') AND task1=" + quote(taskId) + " AND task2 = " + quote(task2) + " ORDER BY task3 ";
        try {
            cur = dbHelper.getCursor(dataSelect);
        } catch (Exception e) {
            e.printStackTrace();
            cur = null;
        }
        if (cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    if (TextUtils.isNotEmpty(cur.getString(cur.getColumnIndexOrThrow("task3")))) {
                        dataArray.add(cur.getString(cur.getColumnIndexOrThrow("task3")));
                    }
                    cur.moveToNext();
                }
                if (cur != null)
                    cur.close();
            }
        }
        return dataArray;
    }

    //Get Category Name
    public ArrayList<String> getCategoryName2(String storeCode, String projectId, String taskId) {
        Cursor cur = null;
        ArrayList<String> dataArray = new ArrayList<String>();
        String dataSelect = "select distinct task2 from QUESTION_" + projectId + " " +
                "where storecode=" + quote(storeCode) + " and UPPER(responsetype) <> UPPER('Stdlist') and UPPER(type) <> UPPER('ORDERTAB') AND task2=" + quote(taskId) + " GROUP BY task2 ";
        try {
            cur = dbHelper.getCursor(dataSelect);
        } catch (Exception e) {
            e.printStackTrace();
            cur = null;
        }
        if (cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    dataArray.add(cur.getString(cur.getColumnIndexOrThrow("task2")));
                    cur.moveToNext();
                }
                if (cur != null)
                    cur.close();
            }
        }
        return dataArray;
    }

    //Get Type
    public ArrayList<String> getType(String storeCode, String projectId, String taskId) {
        Cursor cur = null;
        ArrayList<String> dataArray = new ArrayList<String>();
        String dataSelect = "select distinct type from QUESTION_" + projectId + " " +
                "where storecode=" + quote(storeCode) + " " +
                " AND task1=" + quote(taskId) +
                " GROUP BY task1 ";
        try {
            cur = dbHelper.getCursor(dataSelect);
        } catch (Exception e) {
            e.printStackTrace();
            cur = null;
        }
        if (cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    String type = cur.getString(cur.getColumnIndexOrThrow("type"));
                    dataArray.add(type);
                    cur.moveToNext();
                }
                if (cur != null)
                    cur.close();
            }
        }
        return dataArray;
    }

    //Get Type
    public ArrayList<String> getType2(String storeCode, String projectId, String taskId) {
        Cursor cur = null;
        ArrayList<String> dataArray = new ArrayList<String>();
        String dataSelect = "select distinct type from QUESTION_" + projectId + " " +
                "where storecode=" + quote(storeCode) + " " +
                " AND task2=" + quote(taskId) +
                " GROUP BY task2 ";
        try {
            cur = dbHelper.getCursor(dataSelect);
        } catch (Exception e) {
            e.printStackTrace();
            cur = null;
        }
        if (cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    String type = cur.getString(cur.getColumnIndexOrThrow("type"));
                    dataArray.add(type);
                    cur.moveToNext();
                }
                if (cur != null)
                    cur.close();
            }
        }
        return dataArray;
    }


    public String getActivityCode(String storeCode, String projectId, String taskId) {
        Cursor cur = null;
        String dataArray = "";
        String dataSelect = "select distinct activitycode from QUESTION_" + projectId + " " +
                "where storecode=" + quote(storeCode) + " " +
                " AND task1=" + quote(taskId) +
                " GROUP BY task1 ";
        try {
            cur = dbHelper.getCursor(dataSelect);
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                String activity = cur.getString(cur.getColumnIndexOrThrow("activitycode"));
                dataArray = activity;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dataArray;
        } finally {
            if (cur != null)
                cur.close();
        }

        return dataArray;
    }

    //Get Task ID
    public String getTaskonType(String storeCode, String projectId, String taskId) {
        Cursor cur = null;
        String dataArray = "";
        String dataSelect = "select distinct task1 from QUESTION_" + projectId + " " +
                "where storecode=" + quote(storeCode) + " " +
                " AND UPPER(type)=UPPER(" + quote(taskId) + ")" +
                " GROUP BY task1 ";
        try {
            cur = dbHelper.getCursor(dataSelect);
        } catch (Exception e) {
            e.printStackTrace();
            cur = null;
        }
        if (cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                String Task = (cur.getString(cur.getColumnIndexOrThrow("task1")));
                dataArray = Task;
            }
            if (cur != null)
                cur.close();
        }
        return dataArray;
    }

    public int getResponseMasterCheckSync() {
        int count = 0;
        Cursor cursor = null;
        String query = "select count(sync) as ct from SMResponse  where sync='0' " +
                "AND status = '1' and Date(responsedate) <> Date('now', 'localtime')";
        cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndexOrThrow("ct"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    public void updateResponceMasterTopsync() {
        ContentValues upCV = new ContentValues();
        upCV.put("topsync", "0");
        dbHelper.update("SMResponse", upCV, null, null);
    }

    public long updatePhotoMaster(String projectId, String projectName, String taskId) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("pid", projectId);
        initialValues.put("projectid", projectName);
        initialValues.put("storecode", taskId);
        long row = 0;
        try {
            row = dbHelper.insert("SMPhoto", initialValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    public long insertIntoMenuReference(String storecode, String projectid, String taskid, String ResponseDate) {
        ContentValues cv = new ContentValues();
        cv.put("projectid", storecode);
        cv.put("userid", projectid);
        cv.put("menuname", taskid);
        cv.put("status", ResponseDate);
        long row = 0;
        boolean is_exists = checkMenu(storecode, projectid, taskid, ResponseDate);
        if (!is_exists) {
            try {
                row = dbHelper.insert("SMMenuReference", cv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return row;
    }

    public boolean checkMenu(String storecode, String projectid, String taskid, String ResponseDate) {
        boolean res = false;
        String query = "select * from SMMenuReference" +
                " where userid=" + quote(projectid) + " " +
                " AND projectid=" + quote(storecode) + " " +
                " AND menuname = " + quote(taskid) + " " +
                " AND status = '1' ";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            res = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return res;
    }

    public String getMenuResponeDate(String storecode, String projectid, String taskid) {
        String date = "";
        Cursor cursor = null;
        String query = "select * from SMRejection" +
                " where userid=" + quote(projectid) + " " +
                " AND projectid=" + quote(storecode) + " " +
                " AND reason = 'Close off Day' ";
        cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                date = cursor.getString(cursor.getColumnIndex("responsedate"));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return date;
    }

    //Get Dependency Condition
    public String getDependencyCondition(String productCode, String focusTaskId, String targetcode, String projectId) {
        String dependencyConditionDDL;
        String dependencyCondition = "SELECT * FROM DEPENDENCY_" + projectId + " WHERE activitycode=" + quote(focusTaskId);
        if (productCode != null && productCode.length() > 0) {
            dependencyCondition = dependencyCondition + " AND storecode = " + quote(productCode);
        }
        if (targetcode != null && targetcode.length() > 0) {
            dependencyCondition = dependencyCondition + " AND Upper(type)=Upper(" + quote(targetcode) + ")";
        }
        Cursor dependencyCursor = dbHelper.getCursor(dependencyCondition);
        if (dependencyCursor.getCount() > 0) {
            dependencyCursor.moveToFirst();
            dependencyConditionDDL = dependencyCursor.getString(dependencyCursor.getColumnIndex("condition"));
        } else {
            dependencyConditionDDL = "";
        }
        if (dependencyCursor != null) {
            dependencyCursor.close();
        }
        return dependencyConditionDDL;
    }

    //Get Target Code For Counteraction Detail
    public ArrayList<String> getTargetCodeForCounteraction(String projectId, String activitycode, String storecode) {
        ArrayList<String> counteractionTatgetCodes = new ArrayList<>();
        String counteraction_Query = "SELECT * from DEPENDENCY_" + projectId +
                " where activitycode=" + quote(activitycode) + " " +
                "AND storecode=" + quote(storecode) + " " +
                "AND type='Counteraction'"
                + " Order By sr";
        Cursor counteractionCursor = dbHelper.getCursor(counteraction_Query);
        if (counteractionCursor.getCount() > 0) {
            counteractionCursor.moveToFirst();
            while (!counteractionCursor.isAfterLast()) {
                counteractionTatgetCodes.add(counteractionCursor.getString(counteractionCursor.getColumnIndex("targetcode")));
                counteractionCursor.moveToNext();
            }
        }
        if (counteractionCursor != null) {
            counteractionCursor.close();
        }
        return counteractionTatgetCodes;
    }


    public HashMap<String, String> getNewPropertyForCounteraction(String projectId, String projectName, String activitycode, String storecode,
                                                                  String targetCode_Local, String defaultResponseDep, String task1, String title, boolean DoYouKnowPrice) {
        String DefaultResponse = getTicket(defaultResponseDep);
        HashMap<String, String> counteractionValues = new HashMap<>();
        String counteraction_Query = "SELECT * from DEPENDENCY_" + projectName
                + " where activitycode=" + quote(activitycode) + " "
                + "AND targetcode= " + quote(targetCode_Local)
                + " AND UPPER(type)=UPPER('Counteraction')";
        Cursor counteractionCursor = dbHelper.getCursor(counteraction_Query);

        if (counteractionCursor.getCount() > 0) {
            counteractionCursor.moveToFirst();
            while (!counteractionCursor.isAfterLast()) {

                //Check Dependency condition...
                if(DefaultResponse != null && !DefaultResponse.equalsIgnoreCase("")  && !DefaultResponse.equalsIgnoreCase("null")) {
                    if (checkDependencyForCounteraction(projectId, activitycode, storecode,
                            counteractionCursor.getString(counteractionCursor.getColumnIndex("condition")),
                            DefaultResponse, task1, title, projectName) || DoYouKnowPrice) {
                        counteractionValues.put("Targetcode", counteractionCursor.getString(counteractionCursor.getColumnIndex("targetcode")));
                        counteractionValues.put("Condition", counteractionCursor.getString(counteractionCursor.getColumnIndex("condition")));
                        counteractionValues.put("Action", counteractionCursor.getString(counteractionCursor.getColumnIndex("action")));
                        counteractionValues.put("Description", counteractionCursor.getString(counteractionCursor.getColumnIndex("description")));
                        counteractionValues
                                .put("ResponseType", (counteractionCursor.getString(counteractionCursor.getColumnIndex("responsetype"))));
                        counteractionValues.put("ResponseOption", counteractionCursor.getString(counteractionCursor.getColumnIndex("responseoption")));
                        counteractionValues.put("Length", counteractionCursor.getString(counteractionCursor.getColumnIndex("length")));
                        counteractionValues.put("Range", counteractionCursor.getString(counteractionCursor.getColumnIndex("range")));
                        counteractionValues.put("Mandatory", counteractionCursor.getString(counteractionCursor.getColumnIndex("mandatory")));
                        break;
                    }
                }else {
                    if (checkDependencyForCounteraction(projectId, activitycode, storecode,
                            counteractionCursor.getString(counteractionCursor.getColumnIndex("condition")),
                            "", task1, title, projectName) || DoYouKnowPrice) {
                        counteractionValues.put("Targetcode", counteractionCursor.getString(counteractionCursor.getColumnIndex("targetcode")));
                        counteractionValues.put("Condition", counteractionCursor.getString(counteractionCursor.getColumnIndex("condition")));
                        counteractionValues.put("Action", counteractionCursor.getString(counteractionCursor.getColumnIndex("action")));
                        counteractionValues.put("Description", counteractionCursor.getString(counteractionCursor.getColumnIndex("description")));
                        counteractionValues
                                .put("ResponseType", (counteractionCursor.getString(counteractionCursor.getColumnIndex("responsetype"))));
                        counteractionValues.put("ResponseOption", counteractionCursor.getString(counteractionCursor.getColumnIndex("responseoption")));
                        counteractionValues.put("Length", counteractionCursor.getString(counteractionCursor.getColumnIndex("length")));
                        counteractionValues.put("Range", counteractionCursor.getString(counteractionCursor.getColumnIndex("range")));
                        counteractionValues.put("Mandatory", counteractionCursor.getString(counteractionCursor.getColumnIndex("mandatory")));
                        break;
                    }
                }
                counteractionCursor.moveToNext();
            }
        }
        if (counteractionCursor != null) {
            counteractionCursor.close();
        }
        return counteractionValues;
    }

    //Check Dependency
    public boolean checkDependencyForCounteraction(String projectId, String activitycode, String storecode, String dependencyCondition,
                                                   String defaultResponse, String task1, String title, String projectName) {

        String condition = getTicket(defaultResponse);
        String csql = dependencyCondition;
        String value = "";

        Pattern regex = Pattern.compile("\\[(.*?)\\]");
        Matcher regexMatcher = regex.matcher(csql.toString());
        Log.d("ContentValues", csql.toString());

        Log.d("ContentValues", "FOUND: " + regexMatcher.matches());

        while (regexMatcher.find()) {
            value = regexMatcher.group(1);
            String valueRegex = regexMatcher.group();
            Log.d("ContentValues", "needle: " + valueRegex);
            Log.d("ContentValues", "val: " + value);
            String val2 = getDependencyFromResponse(projectId, storecode, projectName, value, condition, task1, title);
            if (!TextUtils.isEmpty(val2)) {
                val2 = getDependencyFromResponse(projectId, storecode, projectName, value, condition, task1, title);
                csql = csql.replace(valueRegex, val2);
                //Remove Braces
                String originalCall = csql;
                String replacedCall = originalCall.replaceAll("[\\{\\}]", "'");
                csql = replacedCall;
            } else {
// Check If Dependency available in Master

                String actionCode = isDependencyMasterAvailable(projectName, storecode, "Counteraction",activitycode);
                if (actionCode.equalsIgnoreCase("Change")) {
                    String maintextString = dependencyCondition.toString();
                    Pattern microbio = Pattern.compile("\\{([^}]+)\\}");
                    Matcher hindustan = microbio.matcher(maintextString);
                    while (hindustan.find()) {
                        String sameone = hindustan.group(1);
                        String wo = hindustan.group();
                        csql = csql.replace(valueRegex, sameone);
                        String originalCall = csql;
                        String replacedCall = originalCall.replaceAll("[\\{\\}]", "'");
                        csql = replacedCall;
                    }

                } else if (actionCode.equalsIgnoreCase("Hide")) {
                    String maintextString = dependencyCondition.toString();
                    Pattern microbio = Pattern.compile("\\{([^}]+)\\}");
                    Matcher hindustan = microbio.matcher(maintextString);
                    while (hindustan.find()) {
                        String sameone = hindustan.group(1);
                        String wo = hindustan.group();
                        csql = csql.replace(valueRegex, sameone);
                        String originalCall = csql;
                        String replacedCall = originalCall.replaceAll("[\\{\\}]", "'");
                        csql = replacedCall;
                    }
                }
            }

        }
        Log.d("ContentValues", "ALL REPLACED: " + csql);
        // Check if condition is valid .. Execute condition with replace value//
        if (dependencyCondition.trim().toString().length() > 0 && executeDependencyCondition(csql)) {
            Log.d("ContentValues", "VALIDATED");
            return true;
        } else
            return false;
    }


    //Check If Dependency Master Table Available
    public String isDependencyMasterAvailable(String projectId, String storecode, String type, String activitycode) {
        String actionCode = "";
        Cursor dependencyCursor = null;
        dependencyCursor = dbHelper.getCursor("SELECT action " +
                " FROM DEPENDENCY_" + projectId +
                " WHERE  storecode =" + quote(storecode) +
                " AND UPPER(type) = UPPER(" + quote(type) + ") " +
                " AND activitycode = " + quote(activitycode) + " ");
        if (dependencyCursor.getCount() > 0) {
            dependencyCursor.moveToFirst();
            actionCode = dependencyCursor.getString(dependencyCursor.getColumnIndex("action"));
        }
        if (dependencyCursor != null) {
            dependencyCursor.close();
        }
        return actionCode;
    }

    public SMQuestion getQuestionWithTargetcode(String projectId, String activitycode, String storecode, String task_id, String task1, String title, String task2) {
        SMQuestion ddl = new SMQuestion();
        Cursor cur = null;
        String dataSelect = "Select * From QUESTION_" + projectId +
                " Where  storecode=" + quote(storecode) +
                " AND activitycode=" + quote(activitycode) +
                " AND task1=" + quote(task1) +
                " AND task_id=" + quote(task_id) +
                " AND title=" + quote(title) +
                " AND task2=" + quote(task2.trim());
        cur = dbHelper.getCursor(dataSelect);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            ddl.storecode = cur.getString(cur.getColumnIndexOrThrow("storecode"));
            ddl.taskId = cur.getString(cur.getColumnIndexOrThrow("task_id"));
            ddl.activitycode = cur.getString(cur.getColumnIndexOrThrow("activitycode"));
            ddl.task1 = cur.getString(cur.getColumnIndexOrThrow("task1"));
            ddl.qid = cur.getInt(cur.getColumnIndexOrThrow("qid"));
            ddl.pid = cur.getString(cur.getColumnIndexOrThrow("pid"));
            ddl.info = cur.getString(cur.getColumnIndexOrThrow("info"));
            ddl.title = cur.getString(cur.getColumnIndexOrThrow("title"));
            ddl.question = cur.getString(cur.getColumnIndexOrThrow("question"));
            ddl.responsetype = cur.getString(cur.getColumnIndexOrThrow("responsetype"));
            ddl.responseoption = cur.getString(cur.getColumnIndexOrThrow("responseoption"));
            ddl.length = cur.getString(cur.getColumnIndexOrThrow("length"));
            ddl.range = cur.getString(cur.getColumnIndexOrThrow("range"));
            ddl.audit = cur.getString(cur.getColumnIndexOrThrow("audit"));
            ddl.criteria = cur.getString(cur.getColumnIndexOrThrow("criteria"));
            ddl.expr = cur.getString(cur.getColumnIndexOrThrow("expr"));
            ddl.basepackcode = cur.getString(cur.getColumnIndexOrThrow("basepackcode"));
            ddl.description = cur.getString(cur.getColumnIndexOrThrow("description"));
            ddl.mandatory = cur.getString(cur.getColumnIndexOrThrow("mandatory"));
            ddl.dependency = cur.getInt(cur.getColumnIndexOrThrow("dependency"));
            ddl.counteraction = cur.getInt(cur.getColumnIndexOrThrow("counteraction"));
            ddl.taskDependency = cur.getInt(cur.getColumnIndexOrThrow("task_dependency"));
            ddl.titleDependency = cur.getString(cur.getColumnIndexOrThrow("title_dependency"));
            ddl.categoryDependency = cur.getString(cur.getColumnIndexOrThrow("category_dependency"));
            ddl.defaultResponse = cur.getString(cur.getColumnIndexOrThrow("default_response"));
        }
        if (cur != null) {
            cur.close();
        }
        return ddl;
    }

    public SMQuestion getQuestionWithActivityCode(String projectId, String storecode, String activitycode) {
        SMQuestion ddl = new SMQuestion();
        Cursor cur = null;
        String dataSelect = "Select * From QUESTION_" + projectId +
                " Where  storecode=" + quote(storecode) +
                " AND activitycode=" + quote(activitycode);
        cur = dbHelper.getCursor(dataSelect);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            ddl.storecode = cur.getString(cur.getColumnIndexOrThrow("storecode"));
            ddl.taskId = cur.getString(cur.getColumnIndexOrThrow("task_id"));
            ddl.activitycode = cur.getString(cur.getColumnIndexOrThrow("activitycode"));
            ddl.task1 = cur.getString(cur.getColumnIndexOrThrow("task1"));
            ddl.task2 = cur.getString(cur.getColumnIndexOrThrow("task2"));
            ddl.qid = cur.getInt(cur.getColumnIndexOrThrow("qid"));
            ddl.pid = cur.getString(cur.getColumnIndexOrThrow("pid"));
            ddl.info = cur.getString(cur.getColumnIndexOrThrow("info"));
            ddl.title = cur.getString(cur.getColumnIndexOrThrow("title"));
            ddl.question = cur.getString(cur.getColumnIndexOrThrow("question"));
            ddl.responsetype = cur.getString(cur.getColumnIndexOrThrow("responsetype"));
            ddl.responseoption = cur.getString(cur.getColumnIndexOrThrow("responseoption"));
            ddl.length = cur.getString(cur.getColumnIndexOrThrow("length"));
            ddl.range = cur.getString(cur.getColumnIndexOrThrow("range"));
            ddl.audit = cur.getString(cur.getColumnIndexOrThrow("audit"));
            ddl.criteria = cur.getString(cur.getColumnIndexOrThrow("criteria"));
            ddl.expr = cur.getString(cur.getColumnIndexOrThrow("expr"));
            ddl.basepackcode = cur.getString(cur.getColumnIndexOrThrow("basepackcode"));
            ddl.description = cur.getString(cur.getColumnIndexOrThrow("description"));
            ddl.mandatory = cur.getString(cur.getColumnIndexOrThrow("mandatory"));
            ddl.dependency = cur.getInt(cur.getColumnIndexOrThrow("dependency"));
            ddl.counteraction = cur.getInt(cur.getColumnIndexOrThrow("counteraction"));
            ddl.taskDependency = cur.getInt(cur.getColumnIndexOrThrow("task_dependency"));
            ddl.titleDependency = cur.getString(cur.getColumnIndexOrThrow("title_dependency"));
            ddl.categoryDependency = cur.getString(cur.getColumnIndexOrThrow("category_dependency"));
            ddl.defaultResponse = cur.getString(cur.getColumnIndexOrThrow("default_response"));
        }
        if (cur != null) {
            cur.close();
        }
        return ddl;
    }


}
