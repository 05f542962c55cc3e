package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.data.Score;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMStoreCV;
import com.eldatec.smart.smart.utils.Utilities;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Queries and writes for per-project tables whose names end in the project id (STORECV_, TYPE_,
 * QUESTION_, STOCK_, CALLCYCLE_), plus shared response tables. The project id is concatenated into
 * table names unescaped, while every other argument goes through sqlValue.
 */
public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;
    /**
     * Separator placed between a column name and its value in each argument passed to
     * generateContentValues, e.g. "reason!@#Closed".
     */
    private String regexStr = "!@#";
    private Utilities utilities;

    /**
     * Quotes a value as a SQL literal and doubles embedded quotes, so O'Brien becomes 'O''Brien'.
     * A null argument becomes the quoted text 'null', which matches only rows holding that word.
     */
    private static String sqlValue(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public ArrayList<SMStoreCV> getSummaryDataForVariable(String storecode, String type, String projectID) {
        ArrayList<SMStoreCV> StoreCVData =  new ArrayList<>();
        // Lowercasing with Locale.ENGLISH keeps the result independent of the device locale; under
        // a Turkish locale "I" would otherwise lower to a dotless i. A null storecode throws here.
        String query = "SELECT DISTINCT * FROM STORECV_"+projectID+"  WHERE  lower(storecode)="+sqlValue(storecode.toLowerCase(Locale.ENGLISH))+" ";
        // An empty or null type skips the report-type filter and returns every row for the store.
        if(type != null && type.length() > 0){
            query += " And Lower(rpt_type) = "+sqlValue(type)+" ";
        }
        query += " order by sort_order";

        Cursor cursor1 = this.dbHelper.getCursor(query);
        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                SMStoreCV smStoreCV = new SMStoreCV();
                smStoreCV.countercode = cursor1.getString(cursor1.getColumnIndexOrThrow("storecode"));
                smStoreCV.type = cursor1.getString(cursor1.getColumnIndexOrThrow("rpt_type"));
                smStoreCV.serial = cursor1.getString(cursor1.getColumnIndexOrThrow("title_order"));
                smStoreCV.attribute = cursor1.getString(cursor1.getColumnIndexOrThrow("attr"));
                smStoreCV.val = cursor1.getString(cursor1.getColumnIndexOrThrow("val"));
                // Every row starts with status and colour "0"; neither comes from the table.
                smStoreCV.status = "0";
                smStoreCV.color_code = "0";
                StoreCVData.add(smStoreCV);
                cursor1.moveToNext();
            }

        }
        if (cursor1 != null) {
            cursor1.close();
        }

        return StoreCVData;
    }

    public ArrayList<String> getDistinctAtttributeeForStoreCv(String storeCode, String title, String projectID, boolean isByPassMapType) {
        ArrayList<String> getDistinct = new ArrayList<>();
        // DISTINCT applies only to attr. Sorting still uses sort_order, so each attribute appears
        // once, placed by one of its rows.
        String query = "Select DISTINCT attr" +
                " from STORECV_" + projectID + " " +
                " where storecode=" + sqlValue(storeCode) +
                " AND title=" + sqlValue(title) + " ";
        // When the flag is set, Map-type rows are left out; getDistinctMapTypeForStoreCv reads
        // them separately.
        if (isByPassMapType) {
            query += " AND Upper(value_type) <> upper('Map') ";
        }
        // Casting sorts numerically, so "10" comes after "9" rather than before "2".
        query += " Order By CAST(sort_order as int)";

        Cursor cursor = this.dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                getDistinct.add(cursor.getString(cursor.getColumnIndexOrThrow("attr")));

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return getDistinct;
    }

    /**
     * Despite the name, no DISTINCT is applied, so repeated values are kept in sort order.
     */
    public ArrayList<String> getDistinctValForStoreCv(String storecode, String title, String projectID, boolean isByPassMapType) {
        ArrayList<String> getDistinct = new ArrayList<>();
        String query = "Select val" +
                " from STORECV_" + projectID + " " +
                " where storecode=" + sqlValue(storecode) +
                " AND title=" + sqlValue(title) + " ";
        if (isByPassMapType) {
            query += " AND Upper(value_type) <> upper('Map') ";
        }
        query += " Order By CAST(sort_order as int)";
        Cursor cursor = this.dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                getDistinct.add(cursor.getString(cursor.getColumnIndexOrThrow("val")));

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return getDistinct;
    }

    public String getDistinctMapTypeForStoreCv(String storecode, String title, String projectID, boolean isByPassMapType) {
        String getMapValue = "";
        String query = "Select val" +
                " from STORECV_" + projectID + " " +
                " where storecode=" + sqlValue(storecode) +
                " AND title=" + sqlValue(title) + " ";
        // Here the same flag keeps only Map-type rows, the reverse of the list methods above.
        // Without it, the first row of any type is returned.
        if (isByPassMapType) {
            query += " AND Upper(value_type) = upper('Map') ";
        }
        // With limit 1 the loop below runs at most once. The result stays "" when nothing matches.
        query += " Order By CAST(sort_order as int) limit 1";
        Cursor cursor = this.dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                getMapValue = cursor.getString(cursor.getColumnIndexOrThrow("val"));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return getMapValue;
    }

    public ArrayList<String> getDistinctIconsForStoreCv(String storecode, String title, String projectID) {
        ArrayList<String> getDistinct = new ArrayList<>();
        String query = "Select icon" +
                " from STORECV_" + projectID + " " +
                " where storecode=" + sqlValue(storecode) +
                " AND title=" + sqlValue(title) +
                " Order By CAST(sort_order as int)";
        Cursor cursor = this.dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                getDistinct.add(cursor.getString(cursor.getColumnIndexOrThrow("icon")));

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return getDistinct;
    }

    /**
     * Falls back to the caller's val when the project id is empty, the text "null", or no
     * non-empty value exists for typ.
     */
    public String gettypemasterstring(String projectID, String typ, String val) {
        String sql = "";
        String strval = val;

        // The project id is checked against the literal text "null" as well as emptiness, because
        // it ends up in a table name.
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectID) && !projectID.equalsIgnoreCase("null")) {
            // Matching typ ignores case. Empty values are skipped, and the lowest numeric
            // sort_order wins.
            sql = "select val from TYPE_" + projectID +"  where upper(typ)=upper(" + sqlValue(typ) + ") and val<>'' order by CAST(sort_order AS INTEGER) limit 1";
            Log.d("TypeMaster", "SQL :" + sql);
            Cursor cs = this.dbHelper.getCursor(sql);
            if (cs.getCount() > 0) {
                cs.moveToFirst();
                while (!cs.isAfterLast()) {
                    strval = cs.getString(cs.getColumnIndexOrThrow("val"));

                    cs.moveToNext();
                }
            }
            if (cs != null) {
                cs.close();
            }
        }
        return strval;
    }

    /**
     * Same lookup as gettypemasterstring, but returns "" instead of a caller default.
     */
    public String gettypemasterstringValue(String projectID, String typ) {
        String sql = "";
        String strval = "";

        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectID) && !projectID.equalsIgnoreCase("null")) {
            sql = "select val from TYPE_" + projectID +"  where upper(typ)=upper(" + sqlValue(typ) + ") and val<>'' order by CAST(sort_order AS INTEGER) limit 1";
            Log.d("TypeMaster", "SQL :" + sql);
            Cursor cs = this.dbHelper.getCursor(sql);
            if (cs.getCount() > 0) {
                cs.moveToFirst();
                while (!cs.isAfterLast()) {
                    strval = cs.getString(cs.getColumnIndexOrThrow("val"));
                    cs.moveToNext();
                }
            }
            if (cs != null) {
                cs.close();
            }
        }
        return strval;
    }

    public String gettypemasterFromValue(String projectID, String val) {
        String sql = "";
        String strval = "";

        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectID) && !projectID.equalsIgnoreCase("null")) {
            // Substring match ignoring case. The % wrappers are added before escaping, so any % or
            // _ inside val also acts as a wildcard.
            sql = "select val from TYPE_" + projectID +"  where upper(val) like upper(" + sqlValue("%" + val + "%") + ") and val<>'' order by CAST(sort_order AS INTEGER) limit 1";
            Log.d("TypeMaster", "SQL :" + sql);
            Cursor cs = this.dbHelper.getCursor(sql);
            if (cs.getCount() > 0) {
                cs.moveToFirst();
                while (!cs.isAfterLast()) {
                    strval = cs.getString(cs.getColumnIndexOrThrow("val"));

                    cs.moveToNext();
                }
            }
            if (cs != null) {
                cs.close();
            }
        }
        return strval;
    }

    public ArrayList<String> getTypeReasons(String projectID, String typ) {
        String query = new String();
        ArrayList<String> getTypeReasons = new ArrayList<>();
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectID)
                && !projectID.equalsIgnoreCase("null")) {
            // The COC check in Java ignores case, but the SQL comparison on typ is exact. Only COC
            // lists are de-duplicated; other types keep repeated values in sort order. A null typ
            // throws here.
            if (typ.equalsIgnoreCase("COC")) {
                query = "select Distinct val from TYPE_" + projectID + "  where typ=" + sqlValue(typ) + " order by CAST(sort_order AS INTEGER)";
            } else if (!typ.equalsIgnoreCase("COC")) {
                query = "select val from TYPE_" + projectID + "  where typ=" + sqlValue(typ) + " order by CAST(sort_order AS INTEGER)";
            }
            Cursor cs = this.dbHelper.getCursor(query);
            if (cs.getCount() > 0) {
                cs.moveToFirst();
                while (!cs.isAfterLast()) {
                    getTypeReasons.add(cs.getString(cs.getColumnIndexOrThrow("val")));
                    cs.moveToNext();
                }
            }
            if (cs != null) {
                cs.close();
            }
        }
        return getTypeReasons;
    }

    public ArrayList<String> getTypeMasterArray(String projectID, String typ, boolean strOrderBy) {
        String query = "";
        ArrayList<String> getTypeReasons = new ArrayList<>();
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectID) && !projectID.equalsIgnoreCase("null")) {
            query = "SELECT DISTINCT val FROM TYPE_" + projectID + " " +
                    "WHERE UPPER(typ) = UPPER(" + sqlValue(typ) + ") " +
                    " AND val <> '' ";
            // Without ordering the row order is whatever SQLite returns. With it, ties on
            // sort_order fall back to val alphabetically.
            if (strOrderBy) {
                query += " ORDER BY CAST(sort_order AS INTEGER), val ";
            }
            Cursor cs = this.dbHelper.getCursor(query);
            if (cs.getCount() > 0) {
                cs.moveToFirst();
                while (!cs.isAfterLast()) {
                    getTypeReasons.add(cs.getString(cs.getColumnIndexOrThrow("val")));
                    cs.moveToNext();
                }
            }
            if (cs != null) {
                cs.close();
            }
        }
        return getTypeReasons;
    }

    public Boolean getResponseMasterCheckforStoreSync(String userCode, String storecode) {
        Boolean isSync = false;

        // Each inner query is an aggregate without GROUP BY, so it yields exactly one row. The
        // outer sums merge the synced count from responses with the assigned count from
        // ReferenceTable.
        String query = "Select sum(synced) as synced, sum(total) as total From" +
                " ( select sum(sync) AS synced, 0 AS total,storecode from K_ResponseMaster where sync<>'0' " +
                " and  userid = " + sqlValue(userCode) + " " +
                " and  storecode = " + sqlValue(storecode) + " " +
                " UNION " +
                " Select 0 AS synced,sum(assigned) AS total, storeCode from ReferenceTable where  userId = " + sqlValue(userCode) + " and storeCode = " + sqlValue(storecode) + " )a ";

        Cursor cursor = this.dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String synced = cursor.getString(cursor.getColumnIndexOrThrow("synced"));
            String total = cursor.getString(cursor.getColumnIndexOrThrow("total"));

            // The sums are null when neither table has matching rows
            if (synced != null && total != null && Integer.parseInt(synced) >= Integer.parseInt(total)) {
                isSync = true;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return isSync;

    }

    public Score getGapReportForStoreCV(String userCode, String storecode, String task1, String projectID) {
        // Returned unchanged, as 0 / 0 with empty text, when the query yields no row.
        Score score = new Score(0L, 0L, "");

        // Total counts distinct audit questions for the task. Actual sums today's scores in local
        // time. UNION feeds both into one row per task, and the outer SUM adds them.
        String query = "SELECT score, task ,SUM(Total) AS Total, SUM(Actual) AS Actual " +
                " FROM " +
                " (" +
                " SELECT '0' as score, b.task1, COUNT(DISTINCT b.activitycode) AS Total , 0 AS Actual " +
                " FROM Question_"+projectID+" b, SMResponse c " +
                " WHERE b.storecode = " + sqlValue(storecode) +" " +
                " AND b.task1 = " + sqlValue(task1) + " " +
                " AND UPPER(b.audit) = 'YES'" +
                " group by task1 " +
                " UNION " +

                " SELECT c.score, d.task1 , 0 AS Total," +
                " SUM(CAST(c.score AS INTEGER)) AS Actual " +
                " FROM SMResponse c " +
                " inner join Question_ "+projectID+" d on c.storecode = d.storecode and c.activitycode = d.activitycode " +
                " WHERE c.userid = " + sqlValue(userCode) + " " +
                " AND c.storecode = " + sqlValue(storecode) + " " +
                " AND d.task1 = " + sqlValue(task1) + " " +
                " AND UPPER(c.audit) = 'YES' " +
                " AND (c.score <> '' OR c.score <> 'null' OR c.score IS NOT NULL) " +
                " AND DATE(c.responsedate) = DATE('now', 'localtime')" +
                " group by task1 " +
                " )a group by task1 ";

        Cursor cursor = this.dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            long Actual = cursor.getLong(cursor.getColumnIndexOrThrow("Actual"));

            long Total = cursor.getLong(cursor.getColumnIndexOrThrow("Total"));

            if (task1.length() > 15) {
                task1 = task1.substring(0, 15);
            }

            // Worked example: Actual 30 and Total 40 give 75.0, shown as "30 / 40 = 75%". With
            // Total 0 this divides by zero in floating point, giving NaN or infinity rather than
            // an exception.
            double d = ((double) Actual / Total) * 100;

            String s = String.valueOf(Actual) + " / " + String.valueOf(Total) + " = " + Math.round(d) + "%";

            score = new Score(Actual, Total, s);
        }

        if (cursor != null) {
            cursor.close();
        }
        return score;
    }

    public long updateViewTaskCallCyle(int isViewTask, String projectId, String storCode) {
        long result = 0;
        ContentValues cv = new ContentValues();
        cv.put("isviewtask", isViewTask);
        // Writes nothing and returns 0 when the table lacks an isviewtask column. Otherwise every
        // row for the store is updated.
        boolean isColumnExist = dbHelper.checkColumnExits("CALLCYCLE_" + projectId, "isviewtask");
        if (isColumnExist) {
            result = dbHelper.update("CALLCYCLE_" + projectId, cv, "storecode = " + sqlValue(storCode));
        }
        return result;
    }

    /**
     * Percentage of mandatory questions for the store that have at least one response from this
     * user, on any date.
     */
    public int isTargetAchieved(String userCode, String storeCode, int addCheckLAtLong,String projectID) {
        int achievedTarget = 0;
        int assigned = 0;
        int completed = 0;

        String query = "Select Count(Distinct (qid)) As Assigned From QUESTION_"+projectID+" " +
                "Where storecode = " + sqlValue(storeCode) + " And mandatory = '1' ";

        Cursor cursor = this.dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            assigned = cursor.getInt(cursor.getColumnIndexOrThrow("Assigned"));

        }
        if (cursor != null) {
            cursor.close();
        }

        // Guards the division below. No mandatory questions means 0%.
        if (assigned > 0) {
            String innerString = "Select Count(Distinct (a.qid)) As Completed " +
                    "From SMResponse a, QUESTION_"+projectID+" b " +
                    "Where a.userid = " + sqlValue(userCode) + " And a.storecode = " + sqlValue(storeCode) +
                    " And a.storecode = b.storecode  And a.qid = b.qid And b.mandatory = '1' ";
            Cursor cursor1 = this.dbHelper.getCursor(innerString);
            if (cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                completed = cursor1.getInt(cursor1.getColumnIndexOrThrow("Completed"));
            }
            if (cursor1 != null) {
                cursor1.close();
            }

            // Worked example: 2 completed of 3 assigned gives 66.67, rounded to 67.
            float target = (completed * 100.0F) / assigned;
            achievedTarget = Math.round(target);

        } else {
            achievedTarget = 0;
        }

        return achievedTarget;
    }

    public String lastDayClosedTime(String storeCode, String projectID) {
        String rejectTime = "";
        // Without ORDER BY, which responsedate comes back first is not fixed. The result is ""
        // when the table is empty.
        String sql = "Select Distinct responsedate From SMRejection" + projectID + " limit 1";
        Cursor cursor = this.dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            rejectTime = cursor.getString(cursor.getColumnIndex("responsedate"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return rejectTime;
    }

    /**
     * Each argument joins a column name and its value with regexStr. status is always "1" and
     * batchid always empty here.
     */
    public long insertRejectedCallCycle(String projectID, String userCode, String storeCode, String reason, String currentTime, String lat, String lon, String sync, String gpsType, String type) {
        long b = 0L;
        ContentValues cv = utilities.generateContentValues
                (
                        new StringBuilder("projectId").append(regexStr).append(projectID).toString(),
                        new StringBuilder("userid").append(regexStr).append(userCode).toString(),
                        new StringBuilder("storecode").append(regexStr).append(storeCode).toString(),
                        new StringBuilder("reason").append(regexStr).append(reason).toString(),
                        new StringBuilder("type").append(regexStr).append(type).toString(),
                        new StringBuilder("responsedate").append(regexStr).append(currentTime).toString(),
                        new StringBuilder("latitude").append(regexStr).append(lat).toString(),
                        new StringBuilder("longitude").append(regexStr).append(lon).toString(),
                        new StringBuilder("sync").append(regexStr).append(sync).toString(),
                        new StringBuilder("status").append(regexStr).append("1").toString(),
                        new StringBuilder("gpstype").append(regexStr).append(gpsType).toString(),
                        new StringBuilder("batchid").append(regexStr).append("").toString()
                );
        b = dbHelper.insert("SMRejection", cv);
        return b;
    }

    /**
     * Same as the overload above, except status carries the given attendanceId instead of "1".
     */
    public long insertRejectedCallCycle(String projectID, String userCode, String storeCode, String reason, String currentTime, String lat, String lon, String sync, String gpsType, String type, String attendanceId) {
        long b = 0L;
        ContentValues cv = utilities.generateContentValues
                (
                        new StringBuilder("projectId").append(regexStr).append(projectID).toString(),
                        new StringBuilder("userid").append(regexStr).append(userCode).toString(),
                        new StringBuilder("storecode").append(regexStr).append(storeCode).toString(),
                        new StringBuilder("reason").append(regexStr).append(reason).toString(),
                        new StringBuilder("type").append(regexStr).append(type).toString(),
                        new StringBuilder("responsedate").append(regexStr).append(currentTime).toString(),
                        new StringBuilder("latitude").append(regexStr).append(lat).toString(),
                        new StringBuilder("longitude").append(regexStr).append(lon).toString(),
                        new StringBuilder("sync").append(regexStr).append(sync).toString(),
                        new StringBuilder("status").append(regexStr).append(attendanceId).toString(),
                        new StringBuilder("gpstype").append(regexStr).append(gpsType).toString(),
                        new StringBuilder("batchid").append(regexStr).append("").toString()
                );
        b = dbHelper.insert("SMRejection", cv);
        return b;
    }

    public ArrayList<String> getResponsesByTaskName(String userCode, String storeCode, String taskName, String Qtype, String projectId) {
        ArrayList<String> getResponseByCategory = new ArrayList<>();
        // Only today's responses in local time count. The response is upper-cased before
        // comparison, so Qtype must already be upper case to match. Only the question text is
        // returned.
        String query = "SELECT b.question,r.response ,b.task_id " +
                " FROM SMResponse  r " +
                " inner join QUESTION_"+projectId+"  b " +
                " on r.storecode = b.storecode and r.activitycode=b.activitycode " +
                " WHERE r.userid = " + sqlValue(userCode) + " " +
                " AND r.storecode = " + sqlValue(storeCode) + " " +
                " AND r.projectid = " + sqlValue(projectId) + " " +
                " AND b.task1 = " + sqlValue(taskName) + "  " +
                " AND UPPER(b.audit) = 'YES'  " +
                " AND UPPER(r.response) = " + sqlValue(Qtype) + " " +
                " AND (r.score <> '' OR r.score <> 'null' OR r.score IS NOT NULL) " +
                " AND DATE(r.responsedate) = DATE('now', 'localtime') ";

        Cursor cursor = this.dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                getResponseByCategory.add(cursor.getString(cursor.getColumnIndexOrThrow("question")));

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return getResponseByCategory;
    }

    public ArrayList<SMQuestion> getTaskListFromQuestionMasterForOrderSnap(String counterCode, String selectedTasktype) {
        ArrayList<SMQuestion> questionListForOrderSnap = new ArrayList<>();
        // DISTINCT covers all four columns, so a category repeats once per distinct task, question
        // and activity.
        String query = "Select distinct category, Task_ID ,QID ,activitycode" +
                " From K_QuestionMaster" +
                " Where storecode=" + sqlValue(counterCode) +
                " And task=" + sqlValue(selectedTasktype) +
                " Order By category_order";

        Cursor cursor1 = this.dbHelper.getCursor(query);
        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                SMQuestion sm = new SMQuestion();
                sm.taskId = cursor1.getString(cursor1.getColumnIndexOrThrow("Task_ID"));
                // The category column is stored in task1 on the model.
                sm.task1 = cursor1.getString(cursor1.getColumnIndexOrThrow("category"));
                sm.activitycode = cursor1.getString(cursor1.getColumnIndexOrThrow("activitycode"));
                sm.qid = cursor1.getInt(cursor1.getColumnIndexOrThrow("QID"));
                questionListForOrderSnap.add(sm);

                cursor1.moveToNext();

            }
        }
        if (cursor1 != null) {
            cursor1.close();
        }
        return questionListForOrderSnap;
    }

    public String getCategory(String storeCode, String SelectedTask_ID) {
        String category = "";
        String sql = "";

        // The task column is matched against the value passed as SelectedTask_ID. The first
        // category by category_order is returned, or "" if none.
        sql = "select category from K_QuestionMaster where task=" + sqlValue(SelectedTask_ID) + " and Storecode=" + sqlValue(storeCode) + " order by category_order limit 1";
        Cursor cs = this.dbHelper.getCursor(sql);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            category = cs.getString(cs.getColumnIndex("category"));
        }
        if (cs != null) {
            cs.close();
        }
        return category;
    }

    public ArrayList<String> getCategoryFromStock(String projectId, String storecode, String task) {
        ArrayList<String> categoryList = new ArrayList<>();
        String sql = "select distinct category from STOCK_" + projectId + " where storecode=" + sqlValue(storecode) + " order by cast(sort_order_category as integer) ";

        // Index 0 always holds this prompt entry, so the list is never empty and real categories
        // start at index 1.
        categoryList.add(0, "SELECT CATEGORY");
        Cursor cs = this.dbHelper.getCursor(sql);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            while (!cs.isAfterLast()) {
                // Trimming can yield equal entries from values that DISTINCT kept apart, e.g.
                // "Food" and "Food ".
                categoryList.add(cs.getString(cs.getColumnIndex("category")).trim());
                cs.moveToNext();
            }
        }
        if (cs != null) {
            cs.close();
        }
        return categoryList;
    }

    public ArrayList<String> getTypeFromStock(String projectId, String storecode, String task) {
        ArrayList<String> categoryList = new ArrayList<>();
        // Unlike getCategoryFromStock, no prompt entry is added, so an empty list means no types.
        String sql = "select distinct type from STOCK_" + projectId + " where storecode=" + sqlValue(storecode) + " order by type";
        Cursor cs = this.dbHelper.getCursor(sql);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            while (!cs.isAfterLast()) {
                categoryList.add(cs.getString(cs.getColumnIndex("type")).trim());
                cs.moveToNext();
            }
        }
        if (cs != null) {
            cs.close();
        }
        return categoryList;
    }

    public String getInfoListFromQuestionMaster(String Storecode, String category, String task) {
        String qtype = "";
        // Only the first info value by Title_Order is returned, or "" when nothing matches.
        String sql = "Select Distinct info From K_QuestionMaster Where Storecode = " + sqlValue(Storecode) + " " +
                "And Category=" + sqlValue(category) + " and task=" + sqlValue(task) + " Order By Title_Order Limit 1";
        Cursor cursor = this.dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                qtype = cursor.getString(cursor.getColumnIndexOrThrow("info"));

                cursor.moveToNext();
            }

        }
        if (cursor != null) {
            cursor.close();
        }
        return qtype;
    }

    public ArrayList<String> getInfoListDescFromQuestionMaster(String storeCode, String selectedTask, String category, String projectId) {
        ArrayList<String> descDataList = new ArrayList<>();

        // The numeric cast orders qid 10 after 9. title_order only breaks ties within the same
        // qid.
        String sql = "Select Distinct description From QUESTION_" + projectId + " " +
                "Where task_id=" + sqlValue(selectedTask) + " And UPPER(qtype) = 'INFO' and title=" + sqlValue(category) + " And storecode = " + sqlValue(storeCode) + " Order By cast(qid as INTEGER), title_order";
        Cursor cursor = this.dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String description = new String();
                description = cursor.getString(cursor.getColumnIndexOrThrow("description"));

                descDataList.add(description);
                cursor.moveToNext();

            }

        }
        if (cursor != null) {
            cursor.close();
        }
        return descDataList;
    }

    public ArrayList<SMQuestion> getSalesListDescFromQuestionMaster(String storeCode, String selectedTask, String category, String projectId) {
        ArrayList<SMQuestion> descDataList = new ArrayList<>();
        SMQuestion questionObj;

        // DISTINCT spans description, option and type, so one description can appear more than
        // once with different options.
        String sql = "Select Distinct description,responseoption,type From QUESTION_" + projectId + " " +
                "Where task_id=" + sqlValue(selectedTask) + " and title=" + sqlValue(category) + " And storecode = " + sqlValue(storeCode) + " " +
                "and UPPER(qtype) = UPPER('Info') Order By cast(qid as INTEGER), title_order";
        Cursor cursor = this.dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                questionObj = new SMQuestion();
                questionObj.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                questionObj.responseoption = cursor.getString(cursor.getColumnIndexOrThrow("responseoption"));
                questionObj.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                descDataList.add(questionObj);
                cursor.moveToNext();

            }

        }
        if (cursor != null) {
            cursor.close();
        }
        return descDataList;
    }
}
