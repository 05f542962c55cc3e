/*
 * Reads and writes the store-level tables behind the store CV and gap reports in a local SQLite
 * database. The score and gap methods join the per-project Question_<projectid> table with
 * SMResponse, limited to one user, store, project and today's local date. They turn summed scores
 * into "actual / total = percent" text, lists of task2 names with gaps, or per-question pass or
 * fail rows, narrowing from a whole task1 down to single questions. Other methods upsert STORECV
 * rows built by generateContentValues, dump any query as JSON, read one in-app report row and
 * delete rejections. Most values compared in WHERE clauses are escaped through quote.
 */
package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.data.Score;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMFailedSKU;
import com.eldatec.smart.smart.data.model.SMStoreCV;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreCVHelper {
    private SQLiteDatabaseHelper dbHelper;

    public final static String DATABASE_NAME = "Database";

    /**
     * Turns value into a single-quoted SQL literal with inner quotes doubled, so O'Neil becomes
     * 'O''Neil'; a null argument becomes the text 'null' through String.valueOf.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Scores one task1 for a user and store over today's responses. The inner UNION gives a row
     * whose Total is the count of distinct audited activity codes that have a response today, and
     * a row whose Actual is the sum of the integer-cast scores; the outer GROUP BY adds them into
     * one row. Returns a zero score with empty text when no row comes back.
     */
    public static Score getGapReportForStoreCV(PlexiceDBHelper dbHelper, String userId, String storecode, String task1, String projectid)
    {
        // Default result for the case where the query returns no rows.
        Score score = new Score(0L, 0L, "");
        // Responses count only when their responsedate falls on today's local date, and only
        // questions whose audit is YES in any case count toward Total.
        String query = "" +
                "SELECT score, task ,SUM(Total) AS Total, SUM(Actual) AS Actual  " +
                "FROM  ( " +
                "SELECT '0' as score, b.task1 as task, COUNT(DISTINCT b.activitycode) AS Total , 0 AS Actual  " +
                "FROM Question_"+projectid+" b, SMResponse c "+
               " on c.storecode = b.storecode "+
               " and c.activitycode = b.activitycode "+
               " WHERE c.userid = " + quote(userId) + "  " +
                "AND c.storecode = " + quote(storecode) + "  " +
                "AND c.projectid = "+quote(projectid)+"  " +
                "AND DATE(c.responsedate) = DATE('now', 'localtime') " +
                "AND b.task1 = "+quote(task1)+"  " +
                "AND UPPER(b.audit) = 'YES' " +
                "group by b.task1 " +
                " " +
                "UNION " +
                " " +
                "SELECT c.score, d.task1 as task , 0 AS Total, SUM(CAST(c.score AS INTEGER)) AS Actual  " +
                "FROM SMResponse c ,Question_"+projectid+" d "+
               " on c.storecode = d.storecode "+
               " and c.activitycode = d.activitycode "+
               " WHERE c.userid = " + quote(userId) + "  " +
                "AND c.projectid = "+quote(projectid)+"  " +
                "AND c.storecode = " + quote(storecode) + "  " +
                "AND d.task1 = " + quote(task1) + "  " +
                "AND (c.score <> '' OR c.score <> 'null' OR c.score IS NOT NULL)  " +
                "AND DATE(c.responsedate) = DATE('now', 'localtime') " +
                "group by d.task1 " +
                " " +
                ")a " +
                "group by task ";
        Cursor cursor = dbHelper.selectQuery(query);

        // Zero rows happen when this user has no response for task1 at this store dated today.
        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            // Only the first row is read; both branches filter on task1, so at most one group
            // exists.
            long actual = cursor.getLong(cursor.getColumnIndexOrThrow("Actual"));
            long total = cursor.getLong(cursor.getColumnIndexOrThrow("Total"));

            String title = task1;
            if (title.length() > 15)
                title = title.substring(0, 15);
            // For example Actual 6 and Total 8 give "6 / 8 = 75%"; a Total of 0 prints 0% instead
            // of dividing by zero.
            String convertString = String.valueOf(actual) + " / " + String.valueOf(total) + " = " + (total == 0 ? 0 : Math.round((double) actual / total * 100.0d)) + "%";
            score = new Score(actual, total, convertString);
        }
        if(cursor != null)
            cursor.close();

        return score;
    }

    /**
     * Lists the task2 names under task1 whose summed score today is below their count of audited,
     * answered questions, computed like getGapReportForStoreCV but grouped by task2. The outer
     * DISTINCT and the Total > Actual filter keep only subtasks with a gap.
     */
    public static ArrayList<String> getGapReportForStoreCVLevel1(PlexiceDBHelper dbHelper, String userId, String storecode, String task1, String projectid)
    {
        ArrayList<String> strings = new ArrayList<String>();
        // UNION merges the two branches, and the outer GROUP BY task2 adds each subtask's
        // placeholder Total to its score Actual.
        String query = "" +
                "Select Distinct * from (" +
                "SELECT score, task2, SUM(Total) AS Total, SUM(Actual) AS Actual  " +
                "FROM  ( " +
                "SELECT '0' as score, b.task2 as task2, COUNT(DISTINCT b.activitycode) AS Total , 0 AS Actual  " +
                "FROM Question_"+projectid+" b, SMResponse c "+
               " on b.storecode=c.storecode and c.activitycode=b.activitycode "+
               " WHERE b.storecode = " + quote(storecode) + "  " +
                "AND c.userid = " + quote(userId) +
                "  " +
                "AND c.storecode = " + quote(storecode) + "  " +
                "AND c.projectid = "+quote(projectid)+"  " +
                "AND DATE(c.responsedate) = DATE('now', 'localtime') " +
                "AND b.task1 = "+quote(task1)+"  " +
                "AND UPPER(b.audit) = 'YES' " +
                "group by b.task2 " +
                " " +
                "UNION " +
                " " +
                "SELECT c.score , d.task2 as task2, 0 AS Total, SUM(CAST(c.score AS INTEGER)) AS Actual  " +
                "FROM SMResponse c ,Question_"+projectid+" d "+
               " on c.storecode=d.storecode "+
               " and c.activitycode=d.activitycode "+
               " WHERE c.userid = " + quote(userId) + "  " +
                "AND c.storecode = " + quote(storecode) + "  " +
                "AND c.projectid = "+quote(projectid)+"  " +
                "AND d.task1 = "+quote(task1) +
                "  " +
                "AND (c.score <> '' OR c.score <> 'null' OR c.score IS NOT NULL)  " +
                "AND DATE(c.responsedate) = DATE('now', 'localtime') " +
                "group by d.task2 " +
                " " +
                ")a " +
                "group by task2" +
                ") " +
                "where Total > Actual ";
        Cursor cursor = dbHelper.selectQuery(query);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            while ( ! cursor.isAfterLast()){
                // Each remaining row adds one task2 name; an empty result gives an empty list.
                String task = cursor.getString(cursor.getColumnIndexOrThrow("task2"));
                strings.add(task);
                cursor.moveToNext();
            }
        }
        if(cursor != null)
            cursor.close();

        return strings;
    }

    /**
     * Like getGapReportForStoreCV, but Total counts every audited question for the store and task1
     * whether answered or not, and Actual sums only today's responses with sync = '1'. The outer
     * SUM has no GROUP BY, so SQLite returns one row even when nothing matches.
     */
    public static Score getScoreforStoreCV(PlexiceDBHelper dbHelper, String userId, String storeCode, String task1, String projectid)
    {
        // Stays null only if the cursor has no rows; the result is logged either way.
        Score score = null;
        // Because unanswered audited questions still count in Total, they lower the percentage: 4
        // answered questions scoring 1 each out of 10 audited give 4 / 10 = 40%.
        String query = "" +
                "SELECT SUM(Total) AS Total, SUM(Actual) AS Actual  " +
                "FROM  ( " +
                " " +
                "SELECT COUNT(DISTINCT b.activitycode) AS Total , 0 AS Actual  " +
                "FROM Question_"+projectid+" b " +
                "WHERE b.Storecode = " + quote(storeCode) + "  " +
                "AND b.task1 = "+quote(task1)+"  " +
                "AND UPPER(b.audit) = 'YES' " +
                "UNION " +
                "SELECT 0 AS Total, SUM(CAST(c.score AS INTEGER)) AS Actual  " +
                "FROM SMResponse c,Question_"+projectid+" d "+
               " on c.storecode=d.storecode "+
               " and c.activitycode=d.activitycode "+
                "WHERE c.userid = " + quote(userId) + "  " +
                "AND c.storecode = " + quote(storeCode) + "  " +
                "AND c.projectid = "+quote(projectid)+"  " +
                "AND d.task1 = " + quote(task1) + "  " +
                "AND c.sync = '1'  " +
                "AND (c.score <> '' OR c.score <> 'null' OR c.score IS NOT NULL)  " +
                "AND DATE(c.responsedate) = DATE('now', 'localtime')  " +
                ")a";
        Cursor cursor = dbHelper.selectQuery(query);

        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            long actual = cursor.getLong(cursor.getColumnIndexOrThrow("Actual"));
            long total = cursor.getLong(cursor.getColumnIndexOrThrow("Total"));

            String title = task1;
            if (title.length() > 15)
                title = title.substring(0, 15);
            // Same formatting as getGapReportForStoreCV, for example 3 / 12 = 25%.
            String convertString = String.valueOf(actual) + " / " + String.valueOf(total) + " = " + (total == 0 ? 0 : Math.round((double) actual / total * 100.0d)) + "%";
            score = new Score(actual, total, convertString);
        }
        if(cursor != null)
            cursor.close();

        android.util.Log.d("StoreCVHelper", "Score : " + (score != null ? score.display : "NULL"));

        return score;
    }

    /**
     * Runs the same task2 gap query as getGapReportForStoreCVLevel1 but returns the ratio text of
     * each gapped subtask instead of its name.
     */
    public static ArrayList<String> getGapReportForStoreCVLevel1Values(PlexiceDBHelper dbHelper, String userId, String storecode, String task1, String projectid)
    {
        ArrayList<String> strings = new ArrayList<String>();
        String query = "" +
                "Select Distinct * from (" +
                "SELECT score, task, SUM(Total) AS Total, SUM(Actual) AS Actual  " +
                "FROM  ( " +
                "SELECT '0' as score, b.task2 as task , COUNT(DISTINCT b.activitycode) AS Total , 0 AS Actual  " +
                "FROM Question_"+projectid+" b, SMResponse c "+
               " on c.storecode = b.storecode "+
               " and c.activitycode = b.activitycode "+
               " WHERE b.storecode = " + quote(storecode) + "  " +
                "AND c.userid = " + quote(userId) + "  " +
                "AND c.storecode = " + quote(storecode) + "  " +
                "AND c.projectid = "+quote(projectid)+"  " +
                "AND DATE(c.responsedate) = DATE('now', 'localtime') " +
                "AND b.task1 = "+quote(task1)+"  " +
                "AND UPPER(b.audit) = 'YES' " +
                "group by b.task2 " +
                " " +
                "UNION " +
                " " +
                "SELECT c.score , d.task2 as task, 0 AS Total, SUM(CAST(c.score AS INTEGER)) AS Actual  " +
                "FROM SMResponse c ,Question_"+projectid+" d "+
               " on c.storecode=d.storecode "+
               " and c.activitycode=d.activitycode "+
               " WHERE c.userid = " + quote(userId) + "  " +
                "AND c.storecode = " + quote(storecode) + "  " +
                "AND c.userid = " + quote(userId) + "  " +
                "AND c.projectid = "+quote(projectid)+"  " +
                "AND d.task1 = "+quote(task1)+"  " +
                "AND (c.score <> '' OR c.score <> 'null' OR c.score IS NOT NULL)  " +
                "AND DATE(c.responsedate) = DATE('now', 'localtime') " +
                "group by d.task2  " +
                ")a " +
                "group by task" +
                ") " +
                "where Total > Actual ";
        Cursor cursor = dbHelper.selectQuery(query);

        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            while ( ! cursor.isAfterLast()){
                long actual = cursor.getLong(cursor.getColumnIndexOrThrow("Actual"));
                long total = cursor.getLong(cursor.getColumnIndexOrThrow("Total"));

                String title = task1;
                if (title.length() > 15)
                    title = title.substring(0, 15);
                // Rounds to the nearest whole percent: Actual 2 and Total 3 give 67%.
                String s = String.valueOf(actual) + " / " + String.valueOf(total) + " = " + Math.round((double) actual / total * 100.0d) + "%";
                strings.add(s);
                cursor.moveToNext();
            }
        }
        if(cursor != null)
            cursor.close();

        return strings;
    }

    /**
     * Lists the individual questions under task1 and task2 answered today, each with a pass or
     * fail status, filtered by the project's GapReport type setting. The placeholder branch gives
     * each audited description Actual 0 and the response branch gives the stored response; the
     * outer GROUP BY description has no aggregate, so SQLite takes each description's columns from
     * one of its rows.
     */
    public static ArrayList<SMFailedSKU> getGapReportForStoreCVLevel2Values(PlexiceDBHelper dbHelper, String userId, String storecode, String task1, String task2, String projectid)
    {
        ArrayList<SMFailedSKU> skupases = new ArrayList<>();
        // Total is the criteria column, not a count, so this level returns criteria and response
        // text rather than sums.
        String query = "" +
                "Select Distinct * from (" +
                "SELECT responsetype, score , description ,Total AS Total, Actual AS Actual , expr  " +
                "FROM  ( " +
                "SELECT b.responsetype, '0' as score , b.description, b.criteria AS Total , 0 AS Actual ,b.expr  " +
                "FROM Question_"+projectid+" b , SMResponse c "+
               " on c.storecode=b.storecode "+
               " and c.activitycode=b.activitycode "+
               " WHERE b.storecode = " + quote(storecode) + "  " +
                "AND b.task1 = "+quote(task1)+"  " +
                "AND b.task2 = "+quote(task2)+"  " +
                "AND UPPER(b.audit) = 'YES' " +
                " AND c.userid = " + quote(userId) + "  " +
                "AND c.storecode = " + quote(storecode) + "  " +
                "AND c.projectid = "+quote(projectid)+"  " +
                "AND DATE(c.responsedate) = DATE('now', 'localtime') " +
                "group by b.description " +
                " " +
                "UNION " +
                " " +
                "SELECT d.responsetype , c.score , d.description , d.criteria AS Total, c.response AS Actual , d.expr  " +
                "FROM SMResponse c , Question_"+projectid+" d "+
               " on c.storecode=d.storecode "+
               " and c.activitycode=d.activitycode "+
               " WHERE c.userid = " + quote(userId) + "  " +
                "AND c.storecode = " + quote(storecode) + "  " +
                "AND c.projectid = "+quote(projectid)+"  " +
                "AND d.task1 = "+quote(task1)+"  " +
                "AND d.task2 = "+quote(task2)+"  " +
                "AND (c.score <> '' OR c.score <> 'null' OR c.score IS NOT NULL)  " +
                "AND DATE(c.responsedate) = DATE('now', 'localtime') " +
                "group by d.description " +
                " " +
                ")a " +
                "group by description" +
                ")";
        Cursor cursor = dbHelper.selectQuery(query);
        try {

        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            while ( ! cursor.isAfterLast()){
                // One SMFailedSKU is filled per description row before its status is decided.
                SMFailedSKU skupass = new SMFailedSKU();
                skupass.setQuestion(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                // Total carries the question's criteria and Actual the response, both read as
                // text.
                skupass.setCriteria(cursor.getString(cursor.getColumnIndexOrThrow("Total")));
                skupass.setResponse(cursor.getString(cursor.getColumnIndexOrThrow("Actual")));
                skupass.setExpr(cursor.getString(cursor.getColumnIndexOrThrow("expr")));
                skupass.setResponseType(cursor.getString(cursor.getColumnIndexOrThrow("responsetype")));

                // Numeric and Decimal answers go through isScorableNumeric; Long.parseLong throws
                // NumberFormatException on text such as "2.5" or an empty string, and the finally
                // block still closes the cursor.
                if(skupass.getResponseType().equalsIgnoreCase("Numeric") || skupass.getResponseType().equalsIgnoreCase("Decimal")){
                    if ( ! isScorableNumeric(skupass.getExpr(), Long.parseLong(skupass.getCriteria()), Long.parseLong(skupass.getResponse())))
                        skupass.setStatus("Fail");
                    else
                        skupass.setStatus("Success");
                }else if(skupass.getResponseType().equalsIgnoreCase("Single")){
                    // Single answers pass only when response equals criteria ignoring case, so
                    // "yes" matches "YES"; other response types leave the status unset.
                    if( ! skupass.getResponse().equalsIgnoreCase(skupass.getCriteria()))
                        skupass.setStatus("Fail");
                    else
                        skupass.setStatus("Success");
                }

                // The GapReport setting is looked up for every row. A row is kept when its status
                // matches the setting, such as only failures for "Fail", and every row is kept
                // when the setting is "Both".
                String gapreporttype = dbHelper.gettypemasterstring(projectid,"GapReport","Fail");
                if(skupass.getStatus().equalsIgnoreCase(gapreporttype))
                    skupases.add(skupass);
                if(gapreporttype.equalsIgnoreCase("Both"))
                    skupases.add(skupass);
                cursor.moveToNext();
            }
        }
        } finally {
            // Runs even when parsing throws, so the cursor is released on every path.
            if(cursor != null)
                cursor.close();
        }

        return skupases;
    }

    /**
     * Returns false only when expr is "Between", criteria is positive and response is below
     * criteria: criteria 5 with response 3 fails, and response 7 passes. Comparison operators, a
     * null or "null" expr, or a criteria of 0 or less all pass.
     */
    private static boolean isScorableNumeric(String expr, long criteria, long response)
    {
        boolean pass = true;

        if (expr != null && ! expr.equalsIgnoreCase("null") && criteria > 0)
        {
            if (expr.equalsIgnoreCase("=") || expr.equalsIgnoreCase("<>") || expr.equalsIgnoreCase(">=") || expr.equalsIgnoreCase(">") || expr.equalsIgnoreCase("<=") || expr.equalsIgnoreCase("<"))
            {
                //Is single value
            }
            else if (expr.equalsIgnoreCase("Between"))
            {

                if (response < criteria)
                    pass = false;
            }
        }

        return pass;
    }

    /**
     * Returns the distinct attr values of STORECV_<projectid> for one store and title, ordered by
     * sort_order; returns an empty list when nothing matches.
     */
    public static ArrayList<String> getDistinctAtttributeeForStoreCv(PlexiceDBHelper dbHelper,String storecode,String title,String projectid){

        ArrayList<String> AttributeeArrayList = new ArrayList<>();
        String getDistinctAttr = "Select DISTINCT "+"attr from STORECV_"+projectid+"  where storecode="+quote(storecode)+" AND title="+quote(title)+" Order By sort_order";
        Cursor cursor = dbHelper.selectQuery(getDistinctAttr);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            while ( ! cursor.isAfterLast()) {
                String task = cursor.getString(cursor.getColumnIndexOrThrow("attr"));
                AttributeeArrayList.add(task);
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return AttributeeArrayList;
    }

    /**
     * Upserts one store CV attribute row, creating the table first if it does not exist. The
     * lookup matches store code, account id and attr with a title of STORECV in any case, whatever
     * smStoreCV.title holds. An existing match is updated with the new values but keeps its
     * fupdatedatetime, while a new row gets the current date from DateUtils.
     */
    public static void insertUpdateStorecv(SMStoreCV smStoreCV,String tableName, String formAccountId){

        // The created schema stores every field as text, keyed by an integer _id.
        if(!AppData.getInstance().dbHelper.tableExists(tableName))
            AppData.getInstance().dbHelper.execSQL("CREATE TABLE " + tableName + " (_id integer primary key, [storecode] text, [rpt_type] text, [title_order] text, [title] text,[sort_order] text,[attr] text ,[val] text, [fuseraccountid] text, [fupdatedatetime] text)");

        String Condition = "storecode ="+quote(smStoreCV.storecode) + " AND fuseraccountid = " + quote(formAccountId) + " AND attr="+quote(smStoreCV.attr)+ " AND UPPER(title)='STORECV'";
        String sql = "select * from "+ tableName +" where "+ Condition + " limit 1";
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if(cursor.getCount()>0){
            // Null model fields become the text "null" through string concatenation before
            // generateContentValues splits them.
            ContentValues smStockTakeMaster = generateContentValues(new String[]{"storecode!@#" + smStoreCV.storecode,"rpt_type!@#" + smStoreCV.rpt_type,"title_order!@#" + smStoreCV.title_order,"title!@#" + smStoreCV.title,"sort_order!@#" + smStoreCV.sort_order,"attr!@#" + smStoreCV.attr,"val!@#" + smStoreCV.val,"fuseraccountid!@#"+formAccountId });
            AppData.getInstance().dbHelper.updateVals(tableName,smStockTakeMaster, Condition);
        }else{
            ContentValues smStockTakeMaster = generateContentValues(new String[]{"storecode!@#" + smStoreCV.storecode,"rpt_type!@#" + smStoreCV.rpt_type,"title_order!@#" + smStoreCV.title_order,"title!@#" + smStoreCV.title,"sort_order!@#" + smStoreCV.sort_order,"attr!@#" + smStoreCV.attr,"val!@#" + smStoreCV.val,"fuseraccountid!@#" + formAccountId,"fupdatedatetime!@#" + DateUtils.getCurrentDate() });
            AppData.getInstance().dbHelper.insert(tableName,smStockTakeMaster);
        }

        if(cursor != null){
            cursor.close();
        }
    }

    /**
     * Builds ContentValues from entries of the form field!@#value, so "val!@#12" puts val = 12.
     * When nothing follows the separator, split drops the trailing empty piece and the value is
     * stored as an empty string; pieces after a second separator are ignored. Exceptions are
     * printed and the values gathered so far are returned.
     */
    private static ContentValues generateContentValues(String[] strValues) {
        ContentValues values = new ContentValues();
        String strField = new String();
        String strValue = new String();
        try {
            for (String s : strValues) {
                String[] splitString = s.trim().split("!@#");
                for (int k = 0; k < splitString.length; k++) {
                    if (splitString.length == 1)
                        strValue = "";
                    if (k == 0)
                        strField = splitString[0];
                    else if (k == 1) {
                        strValue = splitString[1];
                    }
                }
                values.put(strField, strValue);
            }
        } catch (Exception e) {
            System.err.println("Error occured!");
            e.printStackTrace();
        }
        return values;
    }

    /**
     * Runs any query and returns its rows as JSON array text, one object per row keyed by column
     * name, with every value read as a string. When TextUtils.isEmpty reports the query empty, ""
     * is returned, while a query with no rows gives "[]".
     */
    public static String getSqlResult(PlexiceDBHelper dbHelper, String sqlQuery){
        JSONArray array = new JSONArray();
        if(TextUtils.isEmpty(sqlQuery)){
            return "";
        }else{
            Cursor cursor = dbHelper.selectQuery(sqlQuery);
            cursor.moveToFirst();
            // moveToFirst runs before the count check; with no rows the loop is skipped and the
            // array stays empty.
            if(cursor.getCount() > 0){
                while (!cursor.isAfterLast()) {
                    int i =0;
                    int totalColumn = cursor.getColumnCount();
                    JSONObject row = new JSONObject();
                    for (i = 0; i < totalColumn; i++) {
                        if (cursor.getColumnName(i) != null) {
                            try {
                                String ColumnName = cursor.getColumnName(i);
                                // SQL NULL reads as null here, and org.json's put removes the key
                                // for a null value, so null columns are absent from the row
                                // object.
                                String getColumnValue = cursor.getString(i);
                                Log.d("html_js", "ColumnName(i):\t "+ColumnName + "\t: "+getColumnValue);
                                row.put(ColumnName, getColumnValue);

                            } catch (JSONException e) {
                                Log.d("error", e.getMessage());
                            }
                        }
                    }
                    Log.d("html_js", "columns i:\t " +i + "\totalColumn:\t "+ totalColumn);
                    array.put(row);

                    cursor.moveToNext();
                }
            }
            if(cursor!=null){
                cursor.close();
            }
        }
        return array.toString();
    }

    /**
     * Reads columns ds1 to ds10 of the INAPPREPORT_<projectid> row for reportid updated today,
     * with NULLs turned into empty strings. Returns an empty list when no such row exists.
     * reportid is placed into the SQL unquoted, so it must be a numeric literal.
     */
    public static ArrayList<String> getINAppReportingData(PlexiceDBHelper dbHelper,String projectid,String reportid)
    {
        ArrayList<String> strings = new ArrayList<String>();
        String query = "" +
                "SELECT * FROM INAPPREPORT_"+projectid+" WHERE reportid="+reportid+" AND Date(fupdatedatetime)= Date('now','localtime') ";
        Cursor cursor = dbHelper.selectQuery(query);

        // Only the first matching row is read, even if several were updated today.
        if(cursor !=null && cursor.moveToFirst() && cursor.getCount() > 0){
            strings.add(cursor.getString(cursor.getColumnIndexOrThrow("ds1"))==null?"":cursor.getString(cursor.getColumnIndexOrThrow("ds1")));
            strings.add(cursor.getString(cursor.getColumnIndexOrThrow("ds2"))==null?"":cursor.getString(cursor.getColumnIndexOrThrow("ds2")));
            strings.add(cursor.getString(cursor.getColumnIndexOrThrow("ds3"))==null?"":cursor.getString(cursor.getColumnIndexOrThrow("ds3")));
            strings.add(cursor.getString(cursor.getColumnIndexOrThrow("ds4"))==null?"":cursor.getString(cursor.getColumnIndexOrThrow("ds4")));
            strings.add(cursor.getString(cursor.getColumnIndexOrThrow("ds5"))==null?"":cursor.getString(cursor.getColumnIndexOrThrow("ds5")));
            strings.add(cursor.getString(cursor.getColumnIndexOrThrow("ds6"))==null?"":cursor.getString(cursor.getColumnIndexOrThrow("ds6")));
            strings.add(cursor.getString(cursor.getColumnIndexOrThrow("ds7"))==null?"":cursor.getString(cursor.getColumnIndexOrThrow("ds7")));
            strings.add(cursor.getString(cursor.getColumnIndexOrThrow("ds8"))==null?"":cursor.getString(cursor.getColumnIndexOrThrow("ds8")));
            strings.add(cursor.getString(cursor.getColumnIndexOrThrow("ds9"))==null?"":cursor.getString(cursor.getColumnIndexOrThrow("ds9")));
            strings.add(cursor.getString(cursor.getColumnIndexOrThrow("ds10"))==null?"":cursor.getString(cursor.getColumnIndexOrThrow("ds10")));

        }
        if(cursor != null)
            cursor.close();

        return strings;
    }

    /**
     * Deletes SMRejection rows matching the given WHERE clause through the shared database helper
     * and returns the row count it reports.
     */
    public static int deleteRejection(String sqlPase) {
        int rowCount = AppData.getInstance().dbHelper.deleteDataWhere("SMRejection", sqlPase);
        return rowCount;
    }
}
