/*
 * Reads the per-user EMU tables (store activity, summary, details, history and performance)
 * through PlexiceDBHelper and turns their rows into model objects, string arrays or string lists.
 * Each public static method builds a SELECT whose table name is a fixed prefix followed by userId,
 * runs it with selectQuery, walks the Cursor from its first row to past its last and closes it.
 * Single values such as store codes and account ids are quoted by sqlValue, while where clauses,
 * column names and sort directions are appended as raw SQL text. The first six methods catch
 * exceptions thrown while reading rows; the rest let them reach the caller.
 */
package com.eldatec.smart.empowerment.helpers;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.model.EMUDetails;
import com.eldatec.smart.empowerment.model.EMUHistory;
import com.eldatec.smart.empowerment.model.EMUPerformance;
import com.eldatec.smart.empowerment.model.EMUStoreActivityMaster;
import com.eldatec.smart.empowerment.model.EMUSummary;

import java.util.ArrayList;

/**
 * Holds only static methods and one constant, so calls share no state; each call builds and runs
 * its own query against the helper passed in.
 */
public class EMUStoreActivityHelper {
    private static final String TAG = "EMUStoreActivityHelper";

    /**
     * Turns any argument into a quoted SQL string literal: DatabaseUtils.sqlEscapeString wraps it
     * in single quotes and doubles inner quotes, so it's becomes 'it''s'. String.valueOf turns a
     * null argument into the text null, so a null filter is compared with the literal 'null', not
     * with SQL NULL.
     */
    private static String sqlValue(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Lists the distinct values of one column in the order the database returns them. filterColumn
     * goes into the SQL as written and is also the name looked up in the cursor, so it should be a
     * plain column name. where follows the table name as written and may be empty or hold a clause
     * such as where storecode='S1'.
     */
    public static ArrayList<String> getFilterValues(PlexiceDBHelper mdb, String userId, String filterColumn, String where) {
        String sql = " select distinct " + filterColumn + " from EMUSTOREACTIVITY_" + userId + " " + where;
        Cursor cur = mdb.selectQuery(sql);
        Log.e(TAG, "getFilterValues Size:" + cur.getCount() + " SQL:" + sql);

        ArrayList<String> filterList = new ArrayList<>();

        try {
            if (cur != null && cur.moveToFirst()) {
                do {
                    String eleQ = cur.getString(cur.getColumnIndex(filterColumn));

                    filterList.add(eleQ);
                } while (cur.moveToNext());
            }
        } catch (Exception e) {
            // A failure while reading rows is only printed; rows added before it are still
            // returned, and finally still closes the cursor.
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return filterList;
    }

    /**
     * Returns whole rows of the store activity table, each handed to the EMUStoreActivityMaster
     * constructor while the cursor is positioned on it. DISTINCT * drops rows equal in every
     * column. An empty where returns the whole table.
     */
    public static ArrayList<EMUStoreActivityMaster> getStoreActivityData(PlexiceDBHelper mdb, String userId, String where) {
        String sql = " select distinct * from EMUSTOREACTIVITY_" + userId + " " + where;
        Cursor cur = mdb.selectQuery(sql);
        Log.e(TAG, "getStoreActivityData Size:" + cur.getCount() + " SQL:" + sql);

        ArrayList<EMUStoreActivityMaster> masterList = new ArrayList<>();

        try {
            if (cur != null && cur.moveToFirst()) {
                do {
                    EMUStoreActivityMaster master = new EMUStoreActivityMaster(cur);

                    masterList.add(master);
                } while (cur.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return masterList;
    }

    /**
     * count(question) skips rows whose question is NULL. Grouping comes only from the caller's
     * where text: with where storecode='S1' group by question, each question gives one row with
     * its count, while without a GROUP BY the aggregate folds all matching rows into one result
     * row. actualimage is taken from one of the rows in each group.
     */
    public static ArrayList<EMUStoreActivityMaster> getStoreGroupList(PlexiceDBHelper mdb, String userId, String where) {
        String sql = " Select distinct question,actualimage, count(question) as count from EMUSTOREACTIVITY_" + userId + " " + where;
        Cursor cur = mdb.selectQuery(sql);
        Log.e(TAG, "getStoreGroupList Size:" + cur.getCount() + " SQL:" + sql);

        ArrayList<EMUStoreActivityMaster> masterList = new ArrayList<>();

        try {
            if (cur != null && cur.moveToFirst()) {
                do {
                    EMUStoreActivityMaster master = new EMUStoreActivityMaster();

                    // Each field is set only when the result has that column, so a missing column
                    // leaves the field as the constructor set it instead of throwing.
                    if (cur.getColumnIndex("question") != -1)
                        master.setQuestion(cur.getString(cur.getColumnIndex("question")));
                    if (cur.getColumnIndex("actualimage") != -1)
                        master.setActualimage(cur.getString(cur.getColumnIndex("actualimage")));
                    if (cur.getColumnIndex("count") != -1)
                        master.setCount(cur.getInt(cur.getColumnIndex("count")));

                    masterList.add(master);
                } while (cur.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return masterList;
    }

    /**
     * Selects one store, category, brand and date, all four quoted by sqlValue. GROUP BY
     * question,date with a fixed date leaves one row per question: several entries for the same
     * question on that date collapse into one item, and element, audit_result, actualimage and the
     * other ungrouped columns come from one of those entries.
     */
    public static ArrayList<EMUStoreActivityMaster> getStoreActivityFiltered(PlexiceDBHelper mdb, String userId, String storeCode, String category, String brand, String date) {
        String sql = " Select element, storecode ,category ,brand, question ,audit_result,date,actualimage  from EMUSTOREACTIVITY_" + userId + " where  storecode=" + sqlValue(storeCode) + "  And category = " + sqlValue(category) + "   And brand = " + sqlValue(brand) + "  AND date = " + sqlValue(date) + "  group by question,date";
        Cursor cur = mdb.selectQuery(sql);
        Log.e(TAG, "getStoreActivityFiltered Size:" + cur.getCount() + " SQL:" + sql);

        ArrayList<EMUStoreActivityMaster> masterList = new ArrayList<>();

        try {
            if (cur != null && cur.moveToFirst()) {
                do {
                    EMUStoreActivityMaster master = new EMUStoreActivityMaster();
                    if (cur.getColumnIndex("element") != -1)
                        master.setElement(cur.getString(cur.getColumnIndex("element")));
                    if (cur.getColumnIndex("storecode") != -1)
                        master.setStorecode(cur.getString(cur.getColumnIndex("storecode")));
                    if (cur.getColumnIndex("category") != -1)
                        master.setCategory(cur.getString(cur.getColumnIndex("category")));
                    if (cur.getColumnIndex("brand") != -1)
                        master.setBrand(cur.getString(cur.getColumnIndex("brand")));
                    if (cur.getColumnIndex("question") != -1)
                        master.setQuestion(cur.getString(cur.getColumnIndex("question")));
                    if (cur.getColumnIndex("audit_result") != -1)
                        master.setAuditResult(cur.getString(cur.getColumnIndex("audit_result")));
                    if (cur.getColumnIndex("date") != -1)
                        master.setDate(cur.getString(cur.getColumnIndex("date")));
                    if (cur.getColumnIndex("actualimage") != -1)
                        master.setActualimage(cur.getString(cur.getColumnIndex("actualimage")));

                    masterList.add(master);
                } while (cur.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return masterList;
    }

    /**
     * Table names in SQLite ignore letter case, so EMUStoreActivity_ here is the same table as
     * EMUSTOREACTIVITY_ above. The LEFT JOIN keeps dates that have no entry with audit_result '1',
     * and ifnull turns their missing count into 0. Example: a date with 5 entries, 3 of them '1',
     * gives total 5 and completed 3; a date with 4 entries and none '1' gives total 4 and
     * completed 0.
     */
    public static ArrayList<EMUStoreActivityMaster> getStoreActivityVisitsData(PlexiceDBHelper mdb, String userId, String storeCode, String category, String brand) {
        // Per date: total audit entries joined with the count of completed (audit_result='1') entries
        String sql = "Select a.element, a.storecode ,a.category ,a.brand, a.question,a.standardimage,a.actualimage, a.date,a.total as total,ifnull(b.compl,0) as completed from  (  Select element, storecode ,category ,brand, question,standardimage,actualimage ,date, count(*) as total from  EMUStoreActivity_"
                + userId + "  where storecode=" + sqlValue(storeCode) + "  And category = " + sqlValue(category) + "   And brand = " + sqlValue(brand)
                + "  group by date )a left join (  Select element, storecode ,category ,brand, question,standardimage,actualimage ,date,count(*) as compl from  EMUStoreActivity_"
                + userId + "  where storecode=" + sqlValue(storeCode) + "  And category = " + sqlValue(category) + "   And brand = " + sqlValue(brand)
                + "  And audit_result='1'  group by date  ) b on a.date=b.date  And a.storecode=b.storecode group by a.date";

        ArrayList<EMUStoreActivityMaster> masterList = new ArrayList<>();
        // The query runs inside the try block here, so a failing selectQuery is also caught and an
        // empty list is returned.
        Cursor cur = null;
        try {
            cur = mdb.selectQuery(sql);
            Log.e(TAG, "getStoreActivityVisitsData Size:" + cur.getCount() + " SQL:" + sql);

            if (cur != null && cur.moveToFirst()) {
                do {
                    EMUStoreActivityMaster master = new EMUStoreActivityMaster();
                    if (cur.getColumnIndex("element") != -1)
                        master.setElement(cur.getString(cur.getColumnIndex("element")));
                    if (cur.getColumnIndex("storecode") != -1)
                        master.setStorecode(cur.getString(cur.getColumnIndex("storecode")));
                    if (cur.getColumnIndex("category") != -1)
                        master.setCategory(cur.getString(cur.getColumnIndex("category")));
                    if (cur.getColumnIndex("brand") != -1)
                        master.setBrand(cur.getString(cur.getColumnIndex("brand")));
                    if (cur.getColumnIndex("question") != -1)
                        master.setQuestion(cur.getString(cur.getColumnIndex("question")));

                    if (cur.getColumnIndex("actualimage") != -1)
                        master.setActualimage(cur.getString(cur.getColumnIndex("actualimage")));
                    if (cur.getColumnIndex("standardimage") != -1)
                        master.setStandardimage(cur.getString(cur.getColumnIndex("standardimage")));
                    if (cur.getColumnIndex("date") != -1)
                        master.setDate(cur.getString(cur.getColumnIndex("date")));
                    // total and completed are read with getString, so the model receives decimal
                    // text such as "5" and "3" rather than numbers.
                    if (cur.getColumnIndex("total") != -1)
                        master.setTotal(cur.getString(cur.getColumnIndex("total")));
                    if (cur.getColumnIndex("completed") != -1)
                        master.setCompleted(cur.getString(cur.getColumnIndex("completed")));
                    masterList.add(master);
                } while (cur.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return masterList;
    }

    /**
     * Follows the same steps as getStoreActivityData against the summary table: each distinct row
     * becomes an EMUSummary built from the positioned cursor, and where is appended as written.
     */
    public static ArrayList<EMUSummary> getEMUSummaryData(PlexiceDBHelper mdb, String userId, String where) {
        String sql = " select distinct * from EMUSUMMARY_" + userId + " " + where;
        Cursor cur = mdb.selectQuery(sql);
        Log.e(TAG, "getEMUSummaryData Size:" + cur.getCount() + " SQL:" + sql);

        ArrayList<EMUSummary> EMUSummaryList = new ArrayList<>();

        try {
            if (cur != null && cur.moveToFirst()) {
                do {
                    EMUSummary master = new EMUSummary(cur);

                    EMUSummaryList.add(master);
                } while (cur.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return EMUSummaryList;
    }

    /**
     * Lists categories that still have open items for one account and store, each as {priority,
     * categoryperfect, category, opened}. opened counts distinct
     * basepackcode||task_description||task strings, so repeats of the same pack, description and
     * task count once; if any of the three is NULL the string is NULL and is not counted. status
     * matches open in any letter case. A non-empty reason also filters on task. Order is priority,
     * highest first, then opened, highest first.
     */
    public static ArrayList<String[]> getEssCategoryListWithStat(String userId, PlexiceDBHelper db, String accountId, String storecode, String reason) {
        ArrayList<String[]> categoryList = new ArrayList<>();
        String sql = " SELECT distinct priority,categoryperfect,category, count(distinct basepackcode||task_description||task) as opened FROM EMUDETAILS_" + userId + " WHERE fuseraccountid=" + sqlValue(accountId) + " AND storecode = " + sqlValue(storecode) + " and Upper(status)=Upper('open')";
        if (reason != null && reason.length() > 0)
            sql += " AND task = " + sqlValue(reason) + " ";
        sql += " Group by category order by priority DESC,count(distinct basepackcode||task_description||task) DESC";
        Cursor cur = db.selectQuery(sql);

        // No try block here: a missing column makes getColumnIndexOrThrow throw
        // IllegalArgumentException to the caller.
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                // Slots follow the SELECT list, so callers read priority at 0, categoryperfect at
                // 1, category at 2 and opened at 3.
                String[] category = new String[4];
                category[0] = cur.getString(cur.getColumnIndexOrThrow("priority"));
                category[1] = cur.getString(cur.getColumnIndexOrThrow("categoryperfect"));
                category[2] = cur.getString(cur.getColumnIndexOrThrow("category"));
                category[3] = cur.getString(cur.getColumnIndexOrThrow("opened"));
                categoryList.add(category);
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();

        return categoryList;
    }

    /**
     * Builds per-task progress for one account, store and category, plus a closing TOTAL row.
     * Inside k, tasks whose name lacks Visibility in any case get two branch rows: distinct item
     * count as total with ach 0, and distinct Closed item count as ach with total 0. Visibility
     * tasks take target and ach from one stored row per task. The outer query sums both per task
     * and computes per from those sums.
     */
    public static ArrayList<EMUDetails> getEMUDetailsTaskWise2(PlexiceDBHelper db, String userId, String accountId, String storecode, String category, String reason) {
        ArrayList<EMUDetails> emuDetails = new ArrayList<>();
        // per is sum(ach)*100/sum(total); with integer sums the division truncates before round
        // sees it, so 2 of 3 gives 66, not 67. Example: 4 distinct items with 1 Closed give branch
        // rows (4,0) and (0,1), so total 4, ach 1, per 25.
        String sqlBase = " select fuseraccountid,storecode,basepackcode,task,category,reason,sum(total) as total,sum(ach) as ach , round(((sum(ach)*100)/sum(total))) as per from  (  SELECT fuseraccountid ,storecode,basepackcode,reason,status,task,category, count(distinct basepackcode||task_description||task) as total, 0 as ach FROM EMUDETAILS_" + userId + " where fuseraccountid=" + sqlValue(accountId) + " AND storecode=" + sqlValue(storecode) + " AND category=" + sqlValue(category) + " AND Upper(task) NOT like Upper('%Visibility%') ";
        // The same optional task filter is added to each of the three branches so totals and
        // achievements cover the same tasks.
        if (reason != null && reason.length() > 0)
            sqlBase += " AND task=" + sqlValue(reason);
        sqlBase += " group by task  union  SELECT fuseraccountid ,storecode,basepackcode,reason,status,task,category, 0 as total, count(distinct basepackcode||task_description||task) as ach FROM EMUDETAILS_" + userId + " where fuseraccountid=" + sqlValue(accountId) + " AND storecode=" + sqlValue(storecode) + " AND category=" + sqlValue(category) + " AND Upper(status)=Upper('Closed') AND Upper(task) NOT like Upper('%Visibility%') ";
        if (reason != null && reason.length() > 0)
            sqlBase += " AND task=" + sqlValue(reason);
        sqlBase += " group by task  union  SELECT fuseraccountid ,storecode,basepackcode,reason,status,task,category, target as total, ach FROM EMUDETAILS_" + userId + " where fuseraccountid=" + sqlValue(accountId) + " AND storecode=" + sqlValue(storecode) + " AND category=" + sqlValue(category) + " AND Upper(task) like Upper('%Visibility%') ";
        if (reason != null && reason.length() > 0)
            sqlBase += " AND task=" + sqlValue(reason);
        // HAVING drops tasks whose summed ach equals their summed total, such as 3 items all
        // Closed, or a Visibility task whose ach equals its target.
        sqlBase += " group by task )k  group by task having sum(ach) <> sum(total)";

        Cursor cur = db.selectQuery(sqlBase);
        //Total Values...
        long totalTotal = 0;
        long totalAch = 0;
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                EMUDetails emuDetailsSingle = new EMUDetails();
                emuDetailsSingle.userId = cur.getString(cur.getColumnIndexOrThrow("fuseraccountid"));
                emuDetailsSingle.storeCode = cur.getString(cur.getColumnIndexOrThrow("storecode"));
                emuDetailsSingle.basepackCode = cur.getString(cur.getColumnIndexOrThrow("basepackcode"));
                emuDetailsSingle.task = cur.getString(cur.getColumnIndexOrThrow("task"));
                emuDetailsSingle.category = cur.getString(cur.getColumnIndexOrThrow("category"));
                emuDetailsSingle.reason = cur.getString(cur.getColumnIndexOrThrow("reason"));
                emuDetailsSingle.total = cur.getString(cur.getColumnIndexOrThrow("total"));
                emuDetailsSingle.ach = cur.getString(cur.getColumnIndexOrThrow("ach"));
                emuDetailsSingle.per = cur.getString(cur.getColumnIndexOrThrow("per"));

                // Integer.parseInt accepts only integer text; any other total or ach throws
                // NumberFormatException out of the method.
                totalTotal += Integer.parseInt(emuDetailsSingle.total);
                totalAch += Integer.parseInt(emuDetailsSingle.ach);
                emuDetails.add(emuDetailsSingle);
                cur.moveToNext();
            }
            // Added only when at least one task row was read, marked by TOTAL in task, category
            // and basepackCode. Its per uses long division of the sums: tasks (4,1) and (5,2) give
            // total 9, ach 3, per 300/9 = 33. The totalTotal > 0 check avoids an
            // ArithmeticException when every total is 0 and yields 0 instead.
            EMUDetails emuDetailsSingle = new EMUDetails();
            emuDetailsSingle.userId = accountId;
            emuDetailsSingle.storeCode = storecode;
            emuDetailsSingle.total = "" + totalTotal;
            emuDetailsSingle.ach = "" + totalAch;
            emuDetailsSingle.per = "" + ((totalTotal > 0) ? (totalAch * 100 / totalTotal) : 0);
            emuDetailsSingle.task = "TOTAL";
            emuDetailsSingle.category = "TOTAL";
            emuDetailsSingle.basepackCode = "TOTAL";
            emuDetails.add(emuDetailsSingle);
        }
        if (cur != null)
            cur.close();

        return emuDetails;
    }

    /**
     * Lists the items of one task in one category whose status is not Closed in any letter case;
     * the reason argument is matched against the task column. GROUP BY
     * basepackCode,task_description keeps one row per pack and description pair, since SQLite
     * column names ignore case. target, ach and per_ach come from that row as total, ach and per.
     */
    public static ArrayList<EMUDetails> getEssDetailsBasepackWiseA(PlexiceDBHelper db, String userId, String accountId, String storecode, String reason, String category) {
        ArrayList<EMUDetails> emuDetails = new ArrayList<EMUDetails>();
        String sqlBase = "  SELECT DISTINCT fuseraccountid ,storecode,basepackcode,task_description,reason,assigned_to,escalated_to,status,task,category, target as total, ach ,per_ach as per FROM EMUDETAILS_" + userId + " where fuseraccountid=" + sqlValue(accountId) + " AND storecode=" + sqlValue(storecode) + " AND task=" + sqlValue(reason) + " AND category=" + sqlValue(category) + " AND Upper(status)<>Upper('Closed') group by basepackCode,task_description ";
        Cursor cur = db.selectQuery(sqlBase);

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                EMUDetails emuDetailsSingle = new EMUDetails();
                emuDetailsSingle.userId = cur.getString(cur.getColumnIndexOrThrow("fuseraccountid"));
                emuDetailsSingle.storeCode = cur.getString(cur.getColumnIndexOrThrow("storecode"));
                emuDetailsSingle.basepackCode = cur.getString(cur.getColumnIndexOrThrow("basepackcode"));
                emuDetailsSingle.task = cur.getString(cur.getColumnIndexOrThrow("task"));
                emuDetailsSingle.category = cur.getString(cur.getColumnIndexOrThrow("category"));
                emuDetailsSingle.taskDescription = cur.getString(cur.getColumnIndexOrThrow("task_description"));
                emuDetailsSingle.reason = cur.getString(cur.getColumnIndexOrThrow("reason"));
                emuDetailsSingle.assignedTo = cur.getString(cur.getColumnIndexOrThrow("assigned_to"));
                emuDetailsSingle.escalatedTo = cur.getString(cur.getColumnIndexOrThrow("escalated_to"));
                emuDetailsSingle.total = cur.getString(cur.getColumnIndexOrThrow("total"));
                emuDetailsSingle.ach = cur.getString(cur.getColumnIndexOrThrow("ach"));
                emuDetailsSingle.per = cur.getString(cur.getColumnIndexOrThrow("per"));

                try {
                    int total = Integer.parseInt(emuDetailsSingle.total);
                    int ach = Integer.parseInt(emuDetailsSingle.ach);
                } catch (NumberFormatException e) {
                    // Target or ach that is not integer text is kept as read.
                }
                emuDetails.add(emuDetailsSingle);
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();

        return emuDetails;
    }

    /**
     * Selects the same non-Closed rows as getEssDetailsBasepackWiseA, one per pack and task
     * description, but without target, ach or per, so total, ach and per are never assigned on
     * these EMUDetails.
     */
    public static ArrayList<EMUDetails> getIssueBasepackWise(PlexiceDBHelper db, String userId, String accountId, String storecode, String reason, String category) {
        ArrayList<EMUDetails> emuDetails = new ArrayList<EMUDetails>();
        String sqlBase = "  SELECT DISTINCT fuseraccountid ,storecode,basepackcode,task_description,reason,assigned_to,escalated_to,status,task,category FROM EMUDETAILS_" + userId + "  where fuseraccountid=" + sqlValue(accountId) + " AND storecode=" + sqlValue(storecode) + " AND task=" + sqlValue(reason) + " AND category=" + sqlValue(category) + " AND Upper(status)<>Upper('Closed')  group by basepackcode,task_description ";
        Log.d(TAG, "getEssDetailsBasepackWise :" + sqlBase);
        Cursor cur = db.selectQuery(sqlBase);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                EMUDetails emuDetailsSingle = new EMUDetails();
                emuDetailsSingle.userId = cur.getString(cur.getColumnIndexOrThrow("fuseraccountid"));
                emuDetailsSingle.storeCode = cur.getString(cur.getColumnIndexOrThrow("storecode"));
                emuDetailsSingle.basepackCode = cur.getString(cur.getColumnIndexOrThrow("basepackcode"));
                emuDetailsSingle.task = cur.getString(cur.getColumnIndexOrThrow("task"));
                emuDetailsSingle.category = cur.getString(cur.getColumnIndexOrThrow("category"));
                emuDetailsSingle.taskDescription = cur.getString(cur.getColumnIndexOrThrow("task_description"));
                emuDetailsSingle.reason = cur.getString(cur.getColumnIndexOrThrow("reason"));
                emuDetailsSingle.assignedTo = cur.getString(cur.getColumnIndexOrThrow("assigned_to"));
                emuDetailsSingle.escalatedTo = cur.getString(cur.getColumnIndexOrThrow("escalated_to"));
                emuDetails.add(emuDetailsSingle);
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();

        return emuDetails;
    }

    /**
     * Reads every distinct history row for one account and store. Each CASE turns an empty string
     * in a, ve, vt, i, p1, p2 or sixp into 0; NULL does not equal '' and stays NULL, so getString
     * returns null for it. There is no ORDER BY, so rows come in the order the database returns
     * them.
     */
    public static ArrayList<EMUHistory> getEssHistorydata(PlexiceDBHelper db, String userId, String accountId, String storecode) {
        ArrayList<EMUHistory> emuHistories = new ArrayList<EMUHistory>();
        String sqlBase = "select distinct fuseraccountid,year,moc,storecode,case when a='' then 0 else a end as a, case when ve='' then 0 else ve end as ve, case when vt='' then 0 else vt end as vt, case when i='' then 0 else i end as i, case when p1='' then 0 else p1 end as p1,  case when p2='' then 0 else p2 end as p2,  case when sixp='' then 0 else sixp end as sixp   from EMUHISTORY_" + userId + " where storecode=" + sqlValue(storecode) + " and fuseraccountid=" + sqlValue(accountId);
        Cursor cur = db.selectQuery(sqlBase);

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                EMUHistory emuHistory = new EMUHistory();
                emuHistory.userId = cur.getString(cur.getColumnIndexOrThrow("fuseraccountid"));
                emuHistory.storeCode = cur.getString(cur.getColumnIndexOrThrow("storecode"));
                emuHistory.year = cur.getString(cur.getColumnIndexOrThrow("year"));
                emuHistory.moc = cur.getString(cur.getColumnIndexOrThrow("moc"));
                emuHistory.a = cur.getString(cur.getColumnIndexOrThrow("a"));
                emuHistory.ve = cur.getString(cur.getColumnIndexOrThrow("ve"));
                emuHistory.vt = cur.getString(cur.getColumnIndexOrThrow("vt"));
                emuHistory.i = cur.getString(cur.getColumnIndexOrThrow("i"));
                emuHistory.p1 = cur.getString(cur.getColumnIndexOrThrow("p1"));
                emuHistory.p2 = cur.getString(cur.getColumnIndexOrThrow("p2"));
                emuHistory.sixp = cur.getString(cur.getColumnIndexOrThrow("sixp"));

                emuHistories.add(emuHistory);
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();

        return emuHistories;
    }

    /**
     * Returns the distinct moc values for the same account and store. The EMUHistory made for each
     * row only holds the value before it is added to the list.
     */
    public static ArrayList<String> getEssMOCTitle(PlexiceDBHelper db, String userId, String accountId, String storecode) {
        ArrayList<String> emuHistories = new ArrayList<String>();
        String sqlBase = "select distinct moc  from EMUHISTORY_" + userId + " where storecode=" + sqlValue(storecode) + "  and fuseraccountid=" + sqlValue(accountId);
        Cursor cur = db.selectQuery(sqlBase);

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                EMUHistory emuHistory = new EMUHistory();
                emuHistory.moc = cur.getString(cur.getColumnIndexOrThrow("moc"));
                emuHistories.add(emuHistory.moc);
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();

        return emuHistories;
    }

    /**
     * Returns one history column as strings, chosen by fieldName without regard to case:
     * AVAILABILITY reads a, IMPLEMENTATION i, PROMOTION p1, PROPOSITION p2 and VISIBILITY ve, each
     * with empty text turned into 0. Any other name runs no query and returns an empty list; a
     * null fieldName throws NullPointerException at the first equalsIgnoreCase. Without DISTINCT
     * the list has one entry per matching row.
     */
    public static ArrayList<String> getEssHistorydata1(PlexiceDBHelper db, String userId, String accountId, String storecode, String fieldName) {
        ArrayList<String> emuHistories = new ArrayList<String>();
        String sqlBase = "";
        Cursor cur = null;
        if (fieldName.equalsIgnoreCase("AVAILABILITY")) {
            sqlBase = "select case when a='' then 0 else a end as a from EMUHISTORY_" + userId + " where storecode=" + sqlValue(storecode) +
                    " and fuseraccountid=" + sqlValue(accountId);
            cur = db.selectQuery(sqlBase);
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (cur.isAfterLast() == false) {
                    emuHistories.add(cur.getString(cur.getColumnIndexOrThrow("a")));
                    cur.moveToNext();
                }
            }
        } else if (fieldName.equalsIgnoreCase("IMPLEMENTATION")) {
            sqlBase = "select case when i='' then 0 else i end as i  from EMUHISTORY_" + userId + " where storecode=" + sqlValue(storecode) +
                    " and fuseraccountid=" + sqlValue(accountId);
            cur = db.selectQuery(sqlBase);
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (cur.isAfterLast() == false) {
                    emuHistories.add(cur.getString(cur.getColumnIndexOrThrow("i")));
                    cur.moveToNext();
                }
            }
        } else if (fieldName.equalsIgnoreCase("PROMOTION")) {
            sqlBase = "select case when p1='' then 0 else p1 end as p1  from EMUHISTORY_" + userId + " where storecode=" + sqlValue(storecode) +
                    " and fuseraccountid=" + sqlValue(accountId);
            cur = db.selectQuery(sqlBase);
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (cur.isAfterLast() == false) {
                    emuHistories.add(cur.getString(cur.getColumnIndexOrThrow("p1")));
                    cur.moveToNext();
                }
            }
        } else if (fieldName.equalsIgnoreCase("PROPOSITION")) {
            sqlBase = "select case when p2='' then 0 else p2 end as p2  from EMUHISTORY_" + userId + " where storecode=" + sqlValue(storecode) +
                    " and fuseraccountid=" + sqlValue(accountId);
            cur = db.selectQuery(sqlBase);
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (cur.isAfterLast() == false) {
                    emuHistories.add(cur.getString(cur.getColumnIndexOrThrow("p2")));
                    cur.moveToNext();
                }
            }
        } else if (fieldName.equalsIgnoreCase("VISIBILITY")) {
            sqlBase = "select case when ve='' then 0 else ve end as ve  from EMUHISTORY_" + userId + " where storecode=" + sqlValue(storecode) +
                    " and fuseraccountid=" + sqlValue(accountId);
            cur = db.selectQuery(sqlBase);
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (cur.isAfterLast() == false) {
                    emuHistories.add(cur.getString(cur.getColumnIndexOrThrow("ve")));
                    cur.moveToNext();
                }
            }
        }


        // Only one branch runs, so this one close covers whichever cursor was opened; cur stays
        // null for an unknown fieldName.
        if (cur != null)
            cur.close();

        return emuHistories;
    }

    /**
     * Lists parameter, target and ach for one account. filterAccount is applied only when it has
     * non-blank text, so null, "" and "  " all skip it; when applied, the untrimmed string is
     * compared.
     */
    public static ArrayList<EMUPerformance> getEssMyPerformance(PlexiceDBHelper db, String userId, String accountId, String filterAccount) {
        ArrayList<EMUPerformance> emuPerformances = new ArrayList<EMUPerformance>();
        String sqlBase = " SELECT fuseraccountid,parameter,target,ach FROM EMUGETMYPERFORMANCE_" + userId + " WHERE fuseraccountid=" + sqlValue(accountId);
        if (filterAccount != null && filterAccount.trim().length() > 0)
            sqlBase += " AND account=" + sqlValue(filterAccount);

        Cursor cur = db.selectQuery(sqlBase);

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                EMUPerformance emuPerformance = new EMUPerformance();
                emuPerformance.userID = cur.getString(cur.getColumnIndexOrThrow("fuseraccountid"));
                emuPerformance.parameter = cur.getString(cur.getColumnIndexOrThrow("parameter"));
                emuPerformance.ach = cur.getString(cur.getColumnIndexOrThrow("ach"));
                emuPerformance.target = cur.getString(cur.getColumnIndexOrThrow("target"));
                emuPerformances.add(emuPerformance);
                cur.moveToNext();
            }
        }

        if (cur != null)
            cur.close();
        return emuPerformances;
    }

    /**
     * Lists team members' ach for one account, with the row named total in any case moved to the
     * end. The parameter filter is added only when param is non-blank and colummExists reports a
     * parameter column, so the call also works on tables without that column.
     */
    public static ArrayList<EMUPerformance> getEssTeamPerformance(PlexiceDBHelper db, String userId, String accountId, String param, String order) {
        EMUPerformance emuPerformance1 = new EMUPerformance();
        ArrayList<EMUPerformance> emuPerformances = new ArrayList<EMUPerformance>();
        String sqlBase = " SELECT fuseraccountid,name,ach FROM EMUGETTEAMPERFORMANCE_" + userId + " WHERE fuseraccountid=" + sqlValue(accountId);
        if (param != null && param.trim().length() > 0 && db.colummExists("EMUGETTEAMPERFORMANCE_" + userId, "parameter"))
            sqlBase += " AND parameter=" + sqlValue(param);
        // The last character of ach is dropped before the integer cast, so "85%" sorts as 85 and
        // "100%" as 100, where text order would put "100%" first. order is appended as written,
        // for example ASC or DESC.
        sqlBase += " Order by cast(substr(ach,1,length(ach)-1) as integer) " + order;
        Cursor cur = db.selectQuery(sqlBase);

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                EMUPerformance emuPerformance = new EMUPerformance();
                emuPerformance.userID = cur.getString(cur.getColumnIndexOrThrow("fuseraccountid"));
                emuPerformance.name = cur.getString(cur.getColumnIndexOrThrow("name"));
                emuPerformance.ach = cur.getString(cur.getColumnIndexOrThrow("ach"));

                // The total row is copied aside instead of added, so it stays out of the sorted
                // part. A NULL name throws NullPointerException here.
                if (emuPerformance.name.equalsIgnoreCase("total")) {
                    emuPerformance1.userID = emuPerformance.userID;
                    emuPerformance1.name = emuPerformance.name;
                    emuPerformance1.ach = emuPerformance.ach;
                    emuPerformance1.account = emuPerformance.account;
                } else {
                    emuPerformances.add(emuPerformance);
                }

                cur.moveToNext();
            }
            // Appended once whenever rows were read; if none was named total, this is the
            // EMUPerformance created at the start, with no field assigned by this method.
            emuPerformances.add(emuPerformance1);
        }

        if (cur != null)
            cur.close();
        return emuPerformances;
    }

    /**
     * Lists name and ach per row for one account, sorted like getEssTeamPerformance. Without an
     * account column the query leaves it out and ignores filterAccount; with one, a non-blank
     * filterAccount restricts rows to that account. A row named total keeps its sorted position
     * here.
     */
    public static ArrayList<EMUPerformance> getEssAccountPerformance(PlexiceDBHelper db, String userId, String accountId, String filterAccount, String order) {
        ArrayList<EMUPerformance> emuPerformances = new ArrayList<EMUPerformance>();
        String sqlBase;
        if (!db.colummExists("EMUGETACCOUNTPERFORMANCE_" + userId, "account")) {
            sqlBase = " SELECT fuseraccountid,name,ach FROM EMUGETACCOUNTPERFORMANCE_" + userId + " WHERE fuseraccountid=" + sqlValue(accountId);
        } else {
            sqlBase = " SELECT fuseraccountid,name,ach,account FROM EMUGETACCOUNTPERFORMANCE_" + userId + " WHERE fuseraccountid=" + sqlValue(accountId);
            if (filterAccount != null && filterAccount.trim().length() > 0)
                sqlBase = sqlBase + " AND account=" + sqlValue(filterAccount);
        }
        sqlBase += " Order by cast(substr(ach,1,length(ach)-1) as integer) " + order;
        Cursor cur = db.selectQuery(sqlBase);

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                EMUPerformance emuPerformance = new EMUPerformance();
                emuPerformance.userID = cur.getString(cur.getColumnIndexOrThrow("fuseraccountid"));
                emuPerformance.name = cur.getString(cur.getColumnIndexOrThrow("name"));
                emuPerformance.ach = cur.getString(cur.getColumnIndexOrThrow("ach"));
                emuPerformances.add(emuPerformance);
                cur.moveToNext();
            }
        }

        if (cur != null)
            cur.close();

        return emuPerformances;
    }

    /**
     * Returns the distinct account values stored for one account in the same table
     * getEssMyPerformance reads, so each value can be passed there as filterAccount.
     * getColumnIndexOrThrow throws IllegalArgumentException if the table has no account column.
     */
    public static ArrayList<String> getEssMyAccounts(PlexiceDBHelper db, String userId, String accountId) {
        ArrayList<String> accounts = new ArrayList<>();
        String sqlBase = " SELECT distinct account FROM EMUGETMYPERFORMANCE_" + userId + " WHERE fuseraccountid=" + sqlValue(accountId);
        Cursor cur = db.selectQuery(sqlBase);

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                accounts.add(cur.getString(cur.getColumnIndexOrThrow("account")));
                cur.moveToNext();
            }
        }

        if (cur != null)
            cur.close();
        return accounts;
    }
}
