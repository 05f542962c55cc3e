/*
 * Builds SQLite statements from caller values and turns their rows into SMSyncStatus,
 * SMReferenceTable or SMRejectionMaster lists of assigned, completed and synced counts. Most count
 * queries union per-count subqueries over the project's QUESTION_ table and the SMSnap table, each
 * branch filling one count and zeroing the others, then sum them per task1, task2, title or store.
 * Completed counts snaps dated today on the device's local clock, and synced also needs sync and
 * blobsync of '1'. The IR methods instead left-join today's SMResponse rows onto IR01 questions
 * and total the counts in Java. Every interpolated value or project table name goes through quote
 * or table first.
 */
package com.eldatec.smart.smart.data.helpers;

import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.IRResponse;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMRejectionMaster;
import com.eldatec.smart.smart.data.model.SMSyncStatus;
import com.eldatec.smart.smart.utils.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Stateless static helper whose only field is the log tag. Most methods take their database helper
 * as an argument, while the two readers of caller-supplied SQL use the shared AppData helper.
 * Nothing is cached between calls, so the methods can be called in any order.
 */
public class SyncStatusHelper {
    /**
     * Log tag for the debug output of each generated SQL statement.
     */
    private static final String TAG = "SyncStatusHelper";

    /**
     * Turns a value into an SQL string literal by wrapping it in single quotes and doubling any
     * embedded single quote, so O'Neil becomes 'O''Neil' and stays one literal. String.valueOf
     * maps a null argument to the text null, so a null value is compared against the string 'null'
     * rather than SQL NULL.
     */
    private static String quote(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Builds a double-quoted SQLite identifier from prefix plus project id, doubling any embedded
     * double quote, so table("QUESTION_", "12") yields "QUESTION_12" inside quotes. The quoting
     * keeps the whole name one identifier even if the id holds spaces or punctuation. A null id
     * gives the name QUESTION_null, because string concatenation renders null that way.
     */
    private static String table(String prefix, String projectId) {
        return "\"" + (prefix + projectId).replace("\"", "\"\"") + "\"";
    }

    /**
     * Reports whether the project's question table holds at least one row for this store and task1
     * value. Only existence matters, so the method checks whether the cursor has any rows and
     * closes it before returning the flag.
     */
    public static boolean isTaskAvailable(PlexiceDBHelper plexiceDBHelper, String storeCode, String task,
            String projectId) {
        boolean found = false;
        // DISTINCT with LIMIT 1 returns at most one row, which is all the existence check needs.
        // Both filter values are quoted literals, and the table name is built from the project id.
        String query = "SELECT DISTINCT * FROM " + table("QUESTION_", projectId) + " WHERE " +
                "storecode =" + quote(storeCode) + " " +
                " AND task1 = " + quote(task) + " " +
                "LIMIT 1";
        Cursor cursor = plexiceDBHelper.selectQuery(query);
        if (cursor.getCount() > 0)
            found = true;
        if (cursor != null)
            cursor.close();
        return found;
    }

    /**
     * Task1-level summary for one store and user: one SMSyncStatus per task1 carrying the store
     * code and the summed AG, CO and SY columns as strings. Unlike the four-argument
     * getSyncStatusSnap, assigned here counts PHOTO and MULTIPHOTO question slots straight from
     * the question table, and the branches are joined with UNION rather than UNION ALL.
     */
    public static ArrayList<SMSyncStatus> getSyncStatusSnapForTask(String userId, final PlexiceDBHelper plexiceDBHelper, String storeCode, String projectId) {
        ArrayList<SMSyncStatus> list = new ArrayList<>();
        // Three branches are summed per task1 and task_order. Assigned counts distinct
        // activitycode plus qid pairs. Completed counts distinct activitycode, qid and ticketno
        // triples in SMSnap for this project and user dated today. Synced repeats completed but
        // also requires sync and blobsync of '1'. A key with any NULL part is itself NULL and is
        // not counted. Every branch excludes the same four type values, compared upper-cased.
        // Ordering casts task_order to an integer, so '9' sorts before '10', where text order
        // would put '10' first.
        String query = " SELECT task1, storecode, task_order, sum(Assigned) AS AG, sum(Completed) AS CO, sum(Synced) AS SY " +
                "  From  (" +
                "  Select task1, storecode, task_order, Count(DISTINCT activitycode||qid) As Assigned, 0 As Completed, 0 As Synced" +
                "  From " + table("QUESTION_", projectId) + "  WHERE storecode = " + quote(storeCode) + " " +
                " And UPPER(responsetype)  in ('PHOTO' ,'MULTIPHOTO' ) " +
                " And UPPER(qtype) = 'TASK' " +
                " AND UPPER(type) <> UPPER('DD_Ticket_Multitab') " +
                " AND UPPER(type) <> UPPER('DD_Ticket_Multitab002') " +
                " AND UPPER(type) <> 'PRICETRACK001' " +
                " AND UPPER(type) <> 'ORDERDIRECT' " +

                " Group By task1, task_order " +

                " Union " +
                " SELECT b.task1, b.storecode, b.task_order As task_order, 0 AS Assigned, Count(DISTINCT b.activitycode||b.qid||a.ticketno) AS Completed, 0 AS Synced " +
                "  FROM SMSnap a, " + table("QUESTION_", projectId) + " b " +
                "  WHERE a.activitycode = b.activitycode " +
                "  AND b.storecode = a.storecode " +
                "  AND b.task1 = a.task1 " +
                "  AND a.storecode = " + quote(storeCode) + " " +
                "  AND a.projectid = " + quote(projectId) + " " +
                "  AND a.userid = " + quote(userId) + " " +
                "  And Date(a.responsedate) = date('now', 'localtime')  " +
                "  And UPPER(b.responsetype)  in ('PHOTO' ,'MULTIPHOTO' )  " +
                " And UPPER(b.qtype) = 'TASK' " +

                " AND UPPER(b.type) <> UPPER('DD_Ticket_Multitab') " +
                " AND UPPER(b.type) <> UPPER('DD_Ticket_Multitab002') " +
                " AND UPPER(b.type) <> UPPER('PriceTrack001') " +
                " AND UPPER(b.type) <> UPPER('OrderDirect') " +
                " GROUP BY b.task1, b.task_order  " +

                " Union " +
                " SELECT b.task1, b.storecode, b.task_order As task_order, 0 AS Assigned, 0 AS Completed, Count(DISTINCT b.activitycode||b.qid||a.ticketno) AS Synced " +
                "  FROM SMSnap a," + table("QUESTION_", projectId) + " b " +
                "  WHERE a.activitycode = b.activitycode " +
                "  AND b.storecode = a.storecode " +
                "  AND b.task1 = a.task1 " +
                "  AND a.storecode = " + quote(storeCode) + " " +

                "   AND a.projectid = " + quote(projectId) + " " +
                "  AND a.userid = " + quote(userId) + " " +
                "" +
                "  AND a.sync = '1'  " +
                "  AND a.blobsync = '1'  " +
                "  And Date(a.responsedate) = date('now', 'localtime')  " +
                "  And UPPER(b.responsetype)  in ('PHOTO' ,'MULTIPHOTO' ) " +
                " And UPPER(b.qtype) = 'TASK' " +

                " AND UPPER(b.type) <> UPPER('DD_Ticket_Multitab') " +
                " AND UPPER(b.type) <> UPPER('DD_Ticket_Multitab002') " +
                " AND UPPER(b.type) <> UPPER('PriceTrack001') " +
                " AND UPPER(b.type) <> UPPER('OrderDirect') " +

                " GROUP BY b.task1, b.task_order " +

                " )a " +
                " Group By task1, task_order " +
                " Order By Cast(task_order As Int)";


        // The full statement, including the bound store, user and project values, is written to
        // the debug log before it runs.
        Log.d(TAG, "getSyncStatusSnap query:" + query);
        Cursor cursor = plexiceDBHelper.selectQuery(query);
        // Rows are read only when the cursor is non-empty. moveToFirst positions on the first row
        // and the loop advances until isAfterLast, so each result row is visited once in the
        // query's order.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // A group whose task1 is NULL is skipped, so every returned entry has a task name.
                if (cursor.getString(cursor.getColumnIndexOrThrow("task1")) != null) {
                    SMSyncStatus syncStatus = new SMSyncStatus();
                    // Columns are looked up by their aliases with getColumnIndexOrThrow, so
                    // renaming AG, CO, SY or any selected column in the SQL without changing these
                    // reads throws IllegalArgumentException. Counts stay as the strings returned
                    // by getString.
                    syncStatus.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                    syncStatus.setTask(cursor.getString(cursor.getColumnIndexOrThrow("task1")));
                    syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                    syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                    syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));
                    list.add(syncStatus);
                }
                cursor.moveToNext();
            }
        }
        // The cursor is released once every row has been copied into plain strings, so the
        // returned list does not depend on it.
        if (cursor != null)
            cursor.close();
        return list;
    }

    /**
     * Task2-level breakdown inside one task1 for a store and user, ordered by category_order. Each
     * entry gets the caller's task as both its task and its Tn value, plus the row's task2, store
     * code and summed counts. Assigned counts distinct activitycode values of PHOTO or MULTIPHOTO
     * questions. Completed and synced count distinct activitycode, qid and ticketno triples from
     * today's snaps, so the two sides are counted on different keys.
     */
    public static ArrayList<SMSyncStatus> getSyncStatusSnapForTask(String userId, final PlexiceDBHelper plexiceDBHelper, String storeCode, String task, String projectId) {
        ArrayList<SMSyncStatus> list = new ArrayList<>();
        // Unlike the task1-level query, no type values are excluded here. The snap branches use a
        // comma join followed by an ON clause, which SQLite accepts as an inner join. Each branch
        // is restricted to the given task1, and synced again requires sync and blobsync of '1' on
        // the snap.
        String query = " SELECT task2, storecode, category_order, sum(assigned) AS AG, sum(completed) AS CO, sum(synced) AS SY " +
                "    FROM " +
                "     (" +
                "     Select  task2,storecode,category_order, Count(DISTINCT activitycode) As Assigned, 0 As Completed, 0 As Synced " +
                " From " + table("QUESTION_", projectId) + "   WHERE storecode = " + quote(storeCode) + " " +
                "   AND task1 =" + quote(task) + " " +
                "    And UPPER(responsetype)  in ('PHOTO' ,'MULTIPHOTO' ) " +
                "  And UPPER(qtype) = 'TASK' " +
                "  Group By task2,category_order " +

                "  UNION  " +
                " " +
                "     SELECT b.task2,b.storecode, b.category_order,0 AS Assigned, Count(DISTINCT b.activitycode||b.qid||a.ticketno) AS Completed, 0 AS Synced " +
                " FROM SMSnap a, " + table("QUESTION_", projectId) + " b " +
                "     on b.storecode = a.storecode " +
                "  AND b.task1 = a.task1 " +
                "  WHERE a.activitycode = b.activitycode " +
                " AND a.storecode = " + quote(storeCode) + " " +
                "     AND a.projectid = " + quote(projectId) + " " +
                "  AND a.userid = " + quote(userId) + " " +

                "  AND b.task1 =" + quote(task) + " " +
                "     And UPPER(b.responsetype) in ('PHOTO' ,'MULTIPHOTO' ) " +
                "   And UPPER(b.qtype) = 'TASK' " +

                "     And Date(a.responsedate) = date('now', 'localtime') " +
                " GROUP BY b.task2, b.category_order" +
                " " +
                " UNION " +
                "   " +
                "  " +
                "  SELECT b.task2,b.storecode, b.category_order, 0 AS Assigned, 0 AS Completed, Count(DISTINCT  b.activitycode||b.qid||a.ticketno) AS Synced " +
                "     FROM SMSnap a," + table("QUESTION_", projectId) + " b " +
                "     on b.storecode = a.storecode " +
                "  AND b.task1 = a.task1 " +
                "  WHERE a.activitycode = b.activitycode " +
                "    AND a.storecode = " + quote(storeCode) + " " +
                "     AND b.task1 =" + quote(task) + " " +
                "     AND a.projectid = " + quote(projectId) + " " +
                "   AND a.userid = " + quote(userId) + " " +

                "  AND a.sync = '1' " +
                "      AND a.blobsync = '1' " +
                "      And UPPER(b.responsetype)  in ('PHOTO' ,'MULTIPHOTO' ) " +
                "  And UPPER(b.qtype) = 'TASK' " +
                " And Date(a.responsedate) = date('now', 'localtime') " +

                " GROUP BY b.task2, b.category_order" +
                "       ) a " +
                " GROUP BY task2, category_order " +
                " Order By category_order";

        Log.d(TAG, "getSyncStatusSnap query:" + query);
        Cursor cursor = plexiceDBHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Every row becomes an entry, including a group whose task2 is NULL; only the
                // task1-level and store-level readers skip rows with a null name.
                SMSyncStatus syncStatus = new SMSyncStatus();
                syncStatus.setTask(task);
                syncStatus.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                syncStatus.setTask2(cursor.getString(cursor.getColumnIndexOrThrow("task2")));
                syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));
                // setTn receives the same task argument as setTask, not a column from the result.
                syncStatus.setTn(task);
                list.add(syncStatus);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Task1-level summary that splits assigned by response type. PHOTO questions count as slots
     * from the question table, while MULTIPHOTO questions add one assigned unit per distinct
     * ticket captured today, so assigned grows as more multi-photo tickets are taken. Entries
     * carry the task1 name and the summed counts but no store code.
     */
    public static ArrayList<SMSyncStatus> getSyncStatusSnap(String userId, final PlexiceDBHelper plexiceDBHelper, String storeCode, String projectId) {
        ArrayList<SMSyncStatus> list = new ArrayList<>();
        // UNION ALL keeps every branch row, so equal rows from different branches both reach the
        // sums. Example: task1 A has 4 PHOTO questions, 3 of them answered today, and 2 MULTIPHOTO
        // captures today under distinct tickets. If 2 of the snaps are synced and blob-synced, the
        // result is AG 4 + 2 = 6, CO 3 + 2 = 5 and SY 2. Rows are ordered by task_order cast to an
        // integer.
        String query = " SELECT task1, task_order, sum(Assigned) AS AG, sum(Completed) AS CO, sum(Synced) AS SY " +
                "  From  (" +
                "  Select task1, task_order, Count(DISTINCT activitycode||qid) As Assigned, 0 As Completed, 0 As Synced" +
                "  From " + table("QUESTION_", projectId) + "  WHERE storecode = " + quote(storeCode) + " " +
                " And UPPER(responsetype)  in ('PHOTO') " +
                " And UPPER(qtype) = 'TASK' " +

                " AND UPPER(type) <> UPPER('DD_Ticket_Multitab') " +
                " AND UPPER(type) <> UPPER('DD_Ticket_Multitab002') " +
                " AND UPPER(type) <> 'PRICETRACK001' " +
                " AND UPPER(type) <> 'ORDERDIRECT' " +
                " Group By task1, task_order " +


                " Union All " +
                " Select b.task1, b.task_order As task_order, count(DISTINCT a.activitycode||a.qid||a.ticketno) as Assigned, 0 as Completed, 0 as Synced " +
                " FROM SMSnap a, " + table("QUESTION_", projectId) + " b " +
                " WHERE a.activitycode = b.activitycode " +
                "  AND b.storecode = a.storecode " +
                "  AND b.task1 = a.task1 " +
                "  AND  a.storecode = " + quote(storeCode) +
                " AND a.projectid = " + quote(projectId) +
                " AND a.userid = " + quote(userId) + " " +

                "  And UPPER(b.qtype) = 'TASK' " +
                " And UPPER(b.responsetype)  in ('MULTIPHOTO') " +
                " And Date(a.responsedate) = date('now', 'localtime') " +
                " AND UPPER(b.type) <> UPPER('DD_Ticket_Multitab') " +
                " AND UPPER(b.type) <> UPPER('DD_Ticket_Multitab002') " +
                " AND UPPER(b.type) <> UPPER('PriceTrack001') " +
                " AND UPPER(b.type) <> UPPER('OrderDirect') " +
                " GROUP BY b.task1, b.task_order " +
                "" +
                " UNION ALL " +
                "" +
                " SELECT b.task1, b.task_order As task_order, 0 AS Assigned, Count(DISTINCT a.activitycode||a.qid||a.ticketno) AS Completed, 0 AS Synced " +
                "  FROM SMSnap a, " + table("QUESTION_", projectId) + " b " +
                "  WHERE a.activitycode = b.activitycode " +
                "  AND b.storecode = a.storecode " +
                "  AND b.task1 = a.task1 " +
                "  AND a.storecode = " + quote(storeCode) + " " +
                "  AND a.projectid = " + quote(projectId) + " " +
                "  AND a.userid = " + quote(userId) + " " +
                "  And Date(a.responsedate) = date('now', 'localtime')  " +
                "  And UPPER(b.responsetype)  in ('PHOTO' ,'MULTIPHOTO' )  " +
                " And UPPER(b.qtype) = 'TASK' " +

                " AND UPPER(b.type) <> UPPER('DD_Ticket_Multitab') " +
                " AND UPPER(b.type) <> UPPER('DD_Ticket_Multitab002') " +
                " AND UPPER(b.type) <> UPPER('PriceTrack001') " +
                " AND UPPER(b.type) <> UPPER('OrderDirect') " +
                " GROUP BY b.task1, b.task_order  " +

                " Union All " +
                " SELECT b.task1, b.task_order As task_order, 0 AS Assigned, 0 AS Completed, Count(DISTINCT a.activitycode||a.qid||a.ticketno) AS Synced " +
                "  FROM SMSnap a," + table("QUESTION_", projectId) + " b " +
                "  WHERE a.activitycode = b.activitycode " +
                "  AND b.storecode = a.storecode " +
                "  AND b.task1 = a.task1 " +
                "  AND a.storecode = " + quote(storeCode) + " " +

                "   AND a.projectid = " + quote(projectId) + " " +
                "  AND a.userid = " + quote(userId) + " " +
                "" +
                "  AND a.sync = '1'  " +
                "  AND a.blobsync = '1'  " +
                "  And Date(a.responsedate) = date('now', 'localtime')  " +
                "  And UPPER(b.responsetype)  in ('PHOTO' ,'MULTIPHOTO' ) " +
                " And UPPER(b.qtype) = 'TASK' " +

                " AND UPPER(b.type) <> UPPER('DD_Ticket_Multitab') " +
                " AND UPPER(b.type) <> UPPER('DD_Ticket_Multitab002') " +
                " AND UPPER(b.type) <> UPPER('PriceTrack001') " +
                " AND UPPER(b.type) <> UPPER('OrderDirect') " +

                " GROUP BY b.task1, b.task_order " +

                " )a " +
                " Group By task1, task_order " +
                " Order By Cast(task_order As Int)";


        Log.d(TAG, "getSyncStatusSnap query:" + query);
        Cursor cursor = plexiceDBHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Only task1, AG, CO and SY are read; task_order serves only the SQL ordering and
                // is not kept on the entry.
                if (cursor.getString(cursor.getColumnIndexOrThrow("task1")) != null) {
                    SMSyncStatus syncStatus = new SMSyncStatus();
                    syncStatus.setTask(cursor.getString(cursor.getColumnIndexOrThrow("task1")));
                    syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                    syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                    syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));
                    list.add(syncStatus);
                }
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Price-track summary for one store, built from SMSnap rows with status '1' answered today and
     * joined to SMSales where the snap's ticketno equals the sales basepack code. The sales type
     * is stored on each entry with setTask. Only storeCode is bound into this SQL; the userId and
     * projectId parameters do not reach it.
     */
    public static ArrayList<SMSyncStatus> getSyncStatusPriceTrackSnap(String userId, final PlexiceDBHelper plexiceDBHelper, String storeCode, String projectId) {
        ArrayList<SMSyncStatus> list = new ArrayList<>();
        // Both inner branches group by sp.taskid, and the outer query regroups by the sales type
        // (aliased task1) and sums the per-taskid counts. AG and CO use the same distinct ticketno
        // plus qid expression, so they are equal, and SY counts the subset with Sync '1'. The
        // first branch matches store code as well as basepack code, while the synced branch joins
        // SMSales on basepack code alone. Tn is selected from one row per group but is not read
        // back.
        String query = " SELECT task1, Tn as tn, Sum(AG) As AG, Sum(CO) CO,Sum(SY) As SY " +
                "from(select sm.salestype as task1 ,sp.ticketno as TN ,count( Distinct sp.ticketno||sp.qid ) as AG,count( Distinct sp.ticketno||sp.qid ) as CO , 0 as SY " +
                "from SMSnap sp " +
                "inner join SMSales sm on  sp.ticketno=sm.Basepackcode AND  sp.Storecode=sm.Storecode " +
                "where sp.storecode=" + quote(storeCode) + " " +
                " AND sp.status='1' " +
                "AND Date(sp.responsedate) = date('now', 'localtime') " +
                "group by  sp.taskid " +
                "Union " +
                "select sm.salestype as task1,sp.ticketno as TN,0 as AG,0 as CO , count(Distinct sp.ticketno||sp.qid) as SY " +
                "from SMSnap sp " +
                "inner join smsales sm " +
                " on  sp.ticketno=sm.Basepackcode " +
                "where sp.storecode=" + quote(storeCode) + " " +
                "AND sp.status='1' " +
                "AND Date(sp.responsedate) = date('now', 'localtime') " +
                "AND sp.Sync='1' " +
                "group by  sp.taskid)a group by task1";
        Log.d(TAG, "getSyncStatusSnap query:" + query);
        Cursor cursor = plexiceDBHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Groups whose sales type is NULL are skipped.
                if (cursor.getString(cursor.getColumnIndexOrThrow("task1")) != null) {
                    SMSyncStatus syncStatus = new SMSyncStatus();
                    syncStatus.setTask(cursor.getString(cursor.getColumnIndexOrThrow("task1")));
                    syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                    syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                    syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));
                    list.add(syncStatus);
                }
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Task2-level counterpart of the four-argument getSyncStatusSnap within one task1. Assigned
     * adds PHOTO question slots to today's distinct MULTIPHOTO captures. Completed and synced
     * count distinct activitycode, qid and ticketno triples from today's snaps. Each entry takes
     * the caller's task for both task and Tn, with task2 from the row, and rows are ordered by
     * category_order.
     */
    public static ArrayList<SMSyncStatus> getSyncStatusSnap(String userId, final PlexiceDBHelper plexiceDBHelper, String storeCode, String task, String projectId) {
        ArrayList<SMSyncStatus> list = new ArrayList<>();
        // For PHOTO questions, assigned counts distinct activitycode values only, while the
        // MULTIPHOTO branch counts per snap triple. UNION ALL keeps all four branch rows before
        // the sums per task2 and category_order. Example: task2 X with 2 PHOTO activity codes and
        // 3 MULTIPHOTO tickets captured today, none synced and no PHOTO answered yet, gives AG 2 +
        // 3 = 5, CO 3 and SY 0.
        String query = " SELECT task2, category_order, sum(assigned) AS AG, sum(completed) AS CO, sum(synced) AS SY " +
                "    FROM " +
                "     (" +
                "     Select  task2,category_order, Count(DISTINCT activitycode) As Assigned, 0 As Completed, 0 As Synced " +
                " From " + table("QUESTION_", projectId) + "   WHERE storecode = " + quote(storeCode) + " " +
                "   AND task1 =" + quote(task) + " " +
                "    And UPPER(responsetype)  in ('PHOTO') " +
                "  And UPPER(qtype) = 'TASK' " +
                "  Group By task2,category_order" +

                "  UNION ALL  " +
                "" +
                "Select b.task2,  b.category_order, count(DISTINCT a.activitycode||a.qid||a.ticketno) as Assigned, 0 as Completed, 0 as Synced " +
                " FROM SMSnap a, " + table("QUESTION_", projectId) + " b " +
                " on b.storecode = a.storecode " +
                " AND b.task1 = a.task1  " +
                " WHERE a.activitycode = b.activitycode  " +
                " AND  a.storecode = " + quote(storeCode) +
                " AND a.projectid = " + quote(projectId) +
                " AND a.userid = " + quote(userId) + " " +
                "  AND b.task1 =" + quote(task) +
                " And UPPER(b.qtype) = 'TASK' " +
                " And UPPER(b.responsetype)  in ('MULTIPHOTO') " +
                " And Date(a.responsedate) = date('now', 'localtime') " +
                " GROUP BY b.task2, b.category_order " +
                " UNION ALL " +
                "" +
                " SELECT b.task2, b.category_order,0 AS Assigned, Count(DISTINCT a.activitycode||a.qid||a.ticketno) AS Completed, 0 AS Synced " +
                " FROM SMSnap a, " + table("QUESTION_", projectId) + " b " +
                "     on b.storecode = a.storecode " +
                "  AND b.task1 = a.task1 " +
                "  WHERE a.activitycode = b.activitycode " +
                " AND a.storecode = " + quote(storeCode) + " " +
                "     AND a.projectid = " + quote(projectId) + " " +
                "  AND a.userid = " + quote(userId) + " " +
                "  AND b.task1 =" + quote(task) + " " +
                "     And UPPER(b.responsetype) in ('PHOTO' ,'MULTIPHOTO' ) " +
                "   And UPPER(b.qtype) = 'TASK' " +
                "     And Date(a.responsedate) = date('now', 'localtime') " +
                " GROUP BY b.task2, b.category_order" +
                " " +
                " UNION ALL " +
                "   " +
                "  " +
                "  SELECT b.task2, b.category_order, 0 AS Assigned, 0 AS Completed, Count(DISTINCT  a.activitycode||a.qid||a.ticketno) AS Synced " +
                "     FROM SMSnap a," + table("QUESTION_", projectId) + " b " +
                "     on b.storecode = a.storecode " +
                "  AND b.task1 = a.task1 " +
                "  WHERE a.activitycode = b.activitycode " +
                "    AND a.storecode = " + quote(storeCode) + " " +
                "     AND b.task1 =" + quote(task) + " " +
                "     AND a.projectid = " + quote(projectId) + " " +
                "   AND a.userid = " + quote(userId) + " " +
                "  AND a.sync = '1' " +
                "      AND a.blobsync = '1' " +
                "      And UPPER(b.responsetype)  in ('PHOTO' ,'MULTIPHOTO' ) " +
                "  And UPPER(b.qtype) = 'TASK' " +
                " And Date(a.responsedate) = date('now', 'localtime') " +
                " GROUP BY b.task2, b.category_order " +
                "      ) a " +
                " GROUP BY task2, category_order " +
                " Order By category_order";

        Log.d(TAG, "getSyncStatusSnap query:" + query);
        Cursor cursor = plexiceDBHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMSyncStatus syncStatus = new SMSyncStatus();
                // Store code is not selected by this query, so entries carry only task, task2, Tn
                // and the counts.
                syncStatus.setTask(task);
                syncStatus.setTask2(cursor.getString(cursor.getColumnIndexOrThrow("task2")));
                syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));
                syncStatus.setTn(task);
                list.add(syncStatus);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Per-basepack breakdown of price-track work for one store: one entry per SMSales basepack
     * code that has a status '1' snap dated today. The task argument is copied into each entry's
     * task and Tn. Only storeCode is bound into the SQL.
     */
    public static ArrayList<SMSyncStatus> getSyncStatusPriceTrackSnap(String userId, final PlexiceDBHelper plexiceDBHelper, String storeCode, String task, String projectId) {
        ArrayList<SMSyncStatus> list = new ArrayList<>();
        // count(sm.basepackcode) counts joined rows, not distinct ones, so AG and CO both equal
        // the number of matching snap rows. SUM(sp.Sync = '1') adds 1 for each row whose
        // comparison is true. Example: a basepack matched by 3 snaps today, 2 of them with Sync
        // '1', gives AG 3, CO 3 and SY 2. The outer group by task2 leaves each inner row
        // unchanged, because the inner query already grouped on the same code.
        String query = " SELECT task2, Tn as tn, Sum(AG) As AG, Sum(CO) CO,Sum(SY) As SY " +
                "from( " +
                "select sm.basepackcode as task2 ,sm.basepackcode as TN ,count( sm.basepackcode) as AG,count(sm.basepackcode) as CO , SUM(sp.Sync = '1')  as SY " +
                "from SMSnap sp " +
                "inner join SMSales sm on  sp.ticketno=sm.basepackcode AND  sp.Storecode=sm.Storecode " +
                "where sp.storecode= " + quote(storeCode) + " " +
                " AND sp.status='1' " +
                "AND Date(sp.responsedate) = date('now', 'localtime') " +
                "group by  sm.basepackcode " +
                ") k  group by task2";

        Log.d(TAG, "getSyncStatusSnap query:" + query);
        Cursor cursor = plexiceDBHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMSyncStatus syncStatus = new SMSyncStatus();
                // task2 carries the basepack code from the row, and every row becomes an entry
                // without a null check.
                syncStatus.setTask(task);
                syncStatus.setTask2(cursor.getString(cursor.getColumnIndexOrThrow("task2")));
                syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));
                syncStatus.setTn(task);
                list.add(syncStatus);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Store-level totals whose SQL shape depends only on whether storeCode is empty. storeCode
     * itself is never bound into the query, so the rows cover every store the joins reach. Entries
     * use the store name as their task and carry the store code and the assigned, completed and
     * synced columns.
     */
    public static ArrayList<SMSyncStatus> getSyncStatusSnapAtStoreLevelForTask(String userId, final PlexiceDBHelper plexiceDBHelper, String storeCode, String projectId) {
        ArrayList<SMSyncStatus> list = new ArrayList<>();

        String query = "";
        // With an empty store code, the outer select keeps each store's name and, through the
        // group by appended below, returns one row per store code. Otherwise the name becomes the
        // literal 'All Stores', and with no outer group by the sums collapse into a single row
        // across all stores.
        if (TextUtils.isEmpty(storeCode)) {
            query = "SELECT storename,storecode, Sum(assigned) as assigned,Sum(completed) as completed,Sum(synced) as synced from (";
        } else {
            query = "SELECT 'All Stores' as storename,storecode, Sum(assigned) as assigned,Sum(completed) as completed,Sum(synced) as synced from (";
        }
        // The inner three-branch query mirrors getSyncStatusSnapAtStoreLevel. Assigned counts
        // distinct question slots per store, joined to callcycle_ for the name, with no user or
        // date filter. Completed counts today's snaps for this user and project. Synced adds the
        // sync and blobsync checks. The completed branch left-joins callcycle_, so a store absent
        // from it gets a NULL name, while the synced branch uses an inner join.
        query += "SELECT storename,storecode, Sum(assigned) AS assigned, Sum(completed) AS completed, Sum(synced) AS synced FROM " +
                "  (SELECT b.storename, b.storecode,"
                + "  Count(DISTINCT activitycode || qid) AS Assigned,"
                + "                0                      AS Completed,"
                + "                0                      AS Synced"
                + "         FROM   " + table("question_", projectId) + " a," + table("callcycle_", projectId) + " b on a.storecode = b.storecode"
                + "        WHERE Upper(a.responsetype) IN ( 'PHOTO', 'MULTIPHOTO' )" +
                "                AND Upper(a.qtype) = 'TASK'" +
                "                AND Upper(a.type) <> Upper('DD_Ticket_Multitab')" +
                "                AND Upper(type) <> Upper('DD_Ticket_Multitab002')" +
                "                AND Upper(type) <> 'PRICETRACK001'" +
                "                AND Upper(type) <> 'ORDERDIRECT'" +
                "         GROUP  BY a.storecode" +
                "        UNION SELECT b.storename,b.storecode, a.Assigned, a.Completed, a.Synced from (SELECT a.storecode,0 AS Assigned,"
                + "                Count(DISTINCT b.activitycode"
                + "                               || b.qid"
                + "                               || a.ticketno) AS Completed,"
                + "                0                             AS Synced"
                + "         FROM   smsnap a,"
                + "                " + table("question_", projectId) + " b"
                + "         WHERE  a.activitycode = b.activitycode"
                + "               AND b.storecode = a.storecode"
                + "                AND b.task1 = a.task1"
                + "                AND a.projectid = " + quote(projectId)
                + "                AND a.userid = " + quote(userId)
                + "                AND Date(a.responsedate) = Date('now', 'localtime')"
                + "                AND Upper(b.responsetype) IN ( 'PHOTO', 'MULTIPHOTO' )"
                + "                AND Upper(b.qtype) = 'TASK'"
                + "                AND Upper(b.type) <> Upper('DD_Ticket_Multitab')"
                + "                AND Upper(b.type) <> Upper('DD_Ticket_Multitab002')"
                + "                AND Upper(b.type) <> Upper('PriceTrack001')"
                + "                AND Upper(b.type) <> Upper('OrderDirect') group by a.storecode) a left join " + table("callcycle_", projectId) + " b on a.storecode = b.storecode"
                + "        UNION SELECT b.storename, b.storecode, a.Assigned, a.Completed, a.Synced from (SELECT a.storecode,0 AS Assigned, 0 as Completed, "
                + "        Count(DISTINCT b.activitycode"
                + "                               || b.qid"
                + "                               || a.ticketno) AS Synced"
                + "         FROM   smsnap a,"
                + "                " + table("question_", projectId) + " b"
                + "         WHERE  a.activitycode = b.activitycode"
                + "                AND b.storecode = a.storecode"
                + "                AND b.task1 = a.task1"
                + "                AND a.projectid = " + quote(projectId)
                + "                AND a.userid = " + quote(userId)
                + "                AND a.sync = '1'"
                + "                AND a.blobsync = '1'"
                + "                AND Date(a.responsedate) = Date('now', 'localtime')"
                + "                AND Upper(b.responsetype) IN ( 'PHOTO', 'MULTIPHOTO' )"
                + "                AND Upper(b.qtype) = 'TASK'"
                + "                AND Upper(b.type) <> Upper('DD_Ticket_Multitab')"
                + "                AND Upper(b.type) <> Upper('DD_Ticket_Multitab002')"
                + "                AND Upper(b.type) <> Upper('PriceTrack001')"
                + "                AND Upper(b.type) <> Upper('OrderDirect') group by a.storecode)a, " + table("callcycle_", projectId) + " b on a.storecode = b.storecode group by b.storecode) group by storecode)";

        // When storeCode is set and the inner query yields no rows, the ungrouped aggregate still
        // returns one row named 'All Stores' with NULL sums. That row passes the storename check
        // below.
        if (TextUtils.isEmpty(storeCode)) {
            query += "group by storecode";
        }

        Log.d(TAG, "getSyncStatusSnap query:" + query);
        Cursor cursor = plexiceDBHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // A row whose storename is NULL is skipped, so only named stores or the 'All
                // Stores' row reach the list.
                if (cursor.getString(cursor.getColumnIndexOrThrow("storename")) != null) {
                    SMSyncStatus syncStatus = new SMSyncStatus();
                    syncStatus.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                    // The store name is stored through setTask and the code through setStorecode;
                    // the counts are read by their lowercase aliases here, not AG, CO and SY.
                    syncStatus.setTask(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                    syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("assigned")));
                    syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("completed")));
                    syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("synced")));
                    list.add(syncStatus);
                }
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Per-store totals for one user and project, one entry per store code, with the store name
     * from callcycle_ kept in the task field. storeCode is not bound into the SQL, so every store
     * reached by the joins appears. Assigned counts distinct activitycode plus qid slots per store
     * without a date or user filter, while completed and synced cover today's snaps for the user.
     */
    public static ArrayList<SMSyncStatus> getSyncStatusSnapAtStoreLevel(String userId, final PlexiceDBHelper plexiceDBHelper, String storeCode, String projectId) {
        ArrayList<SMSyncStatus> list = new ArrayList<>();
        // Three UNION branches each produce one count per store. The completed and synced branches
        // first aggregate SMSnap by store code in a subquery and then attach the name from
        // callcycle_, with a left join for completed and an inner join for synced. The outer query
        // sums by storecode and aliases the totals AG, CO and SY, which the reader below depends
        // on.
        String query = "SELECT storename,storecode, Sum(assigned) AS AG, Sum(completed) AS CO, Sum(synced) AS SY FROM " +
                "  (SELECT b.storename, b.storecode,"
                + "  Count(DISTINCT activitycode || qid) AS Assigned,"
                + "                0                      AS Completed,"
                + "                0                      AS Synced"
                + "         FROM   " + table("question_", projectId) + " a," + table("callcycle_", projectId) + " b on a.storecode = b.storecode"
                + "        WHERE Upper(a.responsetype) IN ( 'PHOTO', 'MULTIPHOTO' )" +
                "                AND Upper(a.qtype) = 'TASK'" +
                "                AND Upper(a.type) <> Upper('DD_Ticket_Multitab')" +
                "                AND Upper(type) <> Upper('DD_Ticket_Multitab002')" +
                "                AND Upper(type) <> 'PRICETRACK001'" +
                "                AND Upper(type) <> 'ORDERDIRECT'" +
                "         GROUP  BY a.storecode" +
                "        UNION SELECT b.storename,b.storecode, a.Assigned, a.Completed, a.Synced from (SELECT a.storecode,0 AS Assigned,"
                + "                Count(DISTINCT b.activitycode"
                + "                               || b.qid"
                + "                               || a.ticketno) AS Completed,"
                + "                0                             AS Synced"
                + "         FROM   smsnap a,"
                + "                " + table("question_", projectId) + " b"
                + "         WHERE  a.activitycode = b.activitycode"
                + "               AND b.storecode = a.storecode"
                + "                AND b.task1 = a.task1"
                + "                AND a.projectid = " + quote(projectId)
                + "                AND a.userid = " + quote(userId)
                + "                AND Date(a.responsedate) = Date('now', 'localtime')"
                + "                AND Upper(b.responsetype) IN ( 'PHOTO', 'MULTIPHOTO' )"
                + "                AND Upper(b.qtype) = 'TASK'"
                + "                AND Upper(b.type) <> Upper('DD_Ticket_Multitab')"
                + "                AND Upper(b.type) <> Upper('DD_Ticket_Multitab002')"
                + "                AND Upper(b.type) <> Upper('PriceTrack001')"
                + "                AND Upper(b.type) <> Upper('OrderDirect') group by a.storecode) a left join " + table("callcycle_", projectId) + " b on a.storecode = b.storecode"
                + "        UNION SELECT b.storename, b.storecode, a.Assigned, a.Completed, a.Synced from (SELECT a.storecode,0 AS Assigned, 0 as Completed, "
                + "        Count(DISTINCT b.activitycode"
                + "                               || b.qid"
                + "                               || a.ticketno) AS Synced"
                + "         FROM   smsnap a,"
                + "                " + table("question_", projectId) + " b"
                + "         WHERE  a.activitycode = b.activitycode"
                + "                AND b.storecode = a.storecode"
                + "                AND b.task1 = a.task1"
                + "                AND a.projectid = " + quote(projectId)
                + "                AND a.userid = " + quote(userId)
                + "                AND a.sync = '1'"
                + "                AND a.blobsync = '1'"
                + "                AND Date(a.responsedate) = Date('now', 'localtime')"
                + "                AND Upper(b.responsetype) IN ( 'PHOTO', 'MULTIPHOTO' )"
                + "                AND Upper(b.qtype) = 'TASK'"
                + "                AND Upper(b.type) <> Upper('DD_Ticket_Multitab')"
                + "                AND Upper(b.type) <> Upper('DD_Ticket_Multitab002')"
                + "                AND Upper(b.type) <> Upper('PriceTrack001')"
                + "                AND Upper(b.type) <> Upper('OrderDirect') group by a.storecode)a, " + table("callcycle_", projectId) + " b on a.storecode = b.storecode group by b.storecode) group by storecode";


        Log.d(TAG, "getSyncStatusSnap query:" + query);
        Cursor cursor = plexiceDBHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Rows whose storename is NULL are skipped. The store name fills the task field
                // and the code fills storecode.
                if (cursor.getString(cursor.getColumnIndexOrThrow("storename")) != null) {
                    SMSyncStatus syncStatus = new SMSyncStatus();
                    syncStatus.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                    syncStatus.setTask(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                    syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                    syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                    syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));
                    list.add(syncStatus);
                }
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Task2-level counts for one task1 that group every TASK question but count only PHOTO and
     * MULTIPHOTO work. Groups with another response type still appear with zeros, so the result
     * can list task2 entries that have nothing to photograph. Each entry takes the caller's task
     * for both task and Tn.
     */
    public static ArrayList<SMSyncStatus> getSyncStatusQuestionSnap(String userId, final PlexiceDBHelper plexiceDBHelper, String storeCode, String task, String projectId) {
        ArrayList<SMSyncStatus> list = new ArrayList<>();
        // The CASE sits outside the aggregate. In a grouped SQLite query the bare responsetype
        // comes from one row of the group, so the whole group's count is either kept or replaced
        // by 0 based on that row. Assigned counts distinct activitycode values, while completed
        // and synced count distinct activitycode, qid and ticketno triples from today's snaps;
        // synced also needs sync and blobsync of '1'. UNION drops identical branch rows before
        // summing.
        String query = " SELECT task2, category_order, sum(assigned) AS AG, sum(completed) AS CO, sum(synced) AS SY " +
                "    FROM " +
                "     (" +
                "     Select  task2,category_order, CASE WHEN UPPER(responsetype)  in ('PHOTO' ,'MULTIPHOTO' ) THEN Count(DISTINCT activitycode) ELSE 0 END As Assigned, 0 As Completed, 0 As Synced " +
                " From " + table("QUESTION_", projectId) + "   WHERE storecode = " + quote(storeCode) + " " +
                "   AND task1 =" + quote(task) + " " +
                "    And UPPER(qtype) = 'TASK' " +
                "  Group By task2,category_order " +

                "  UNION  " +
                " " +
                "     SELECT b.task2, b.category_order,0 AS Assigned, CASE WHEN UPPER(b.responsetype)  in ('PHOTO' ,'MULTIPHOTO' ) THEN Count(DISTINCT b.activitycode||b.qid||a.ticketno) ELSE 0 END AS Completed, 0 AS Synced " +
                " FROM SMSnap a, " + table("QUESTION_", projectId) + " b " +
                "     on b.storecode = a.storecode " +
                "  AND b.task1 = a.task1 " +
                "  WHERE a.activitycode = b.activitycode " +
                " AND a.storecode = " + quote(storeCode) + " " +
                "     AND a.projectid = " + quote(projectId) + " " +
                "  AND a.userid = " + quote(userId) + " " +

                "  AND b.task1 =" + quote(task) + " " +
                "     And UPPER(b.qtype) = 'TASK' " +

                "     And Date(a.responsedate) = date('now', 'localtime') " +
                " GROUP BY b.task2, b.category_order" +
                " " +
                " UNION " +
                "   " +
                "  " +
                "  SELECT b.task2, b.category_order, 0 AS Assigned, 0 AS Completed, CASE WHEN UPPER(b.responsetype)  in ('PHOTO' ,'MULTIPHOTO' ) THEN Count(DISTINCT  b.activitycode||b.qid||a.ticketno) ELSE 0 END AS Synced " +
                "     FROM SMSnap a," + table("QUESTION_", projectId) + " b " +
                "     on b.storecode = a.storecode " +
                "  AND b.task1 = a.task1 " +
                "  WHERE a.activitycode = b.activitycode " +
                "    AND a.storecode = " + quote(storeCode) + " " +
                "     AND b.task1 =" + quote(task) + " " +
                "     AND a.projectid = " + quote(projectId) + " " +
                "   AND a.userid = " + quote(userId) + " " +

                "  AND a.sync = '1' " +
                "      AND a.blobsync = '1' " +
                "      And UPPER(b.qtype) = 'TASK' " +
                " And Date(a.responsedate) = date('now', 'localtime') " +

                " GROUP BY b.task2, b.category_order" +
                "       ) a " +
                " GROUP BY task2, category_order " +
                " Order By category_order";

        Log.d(TAG, "getSyncStatusSnap query:" + query);
        Cursor cursor = plexiceDBHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Every row becomes an entry, and task2 is read as is, NULL included.
                SMSyncStatus syncStatus = new SMSyncStatus();
                syncStatus.setTask(task);
                syncStatus.setTask2(cursor.getString(cursor.getColumnIndexOrThrow("task2")));
                syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));
                syncStatus.setTn(task);
                list.add(syncStatus);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Title-level counts within one task1 and one task2, where the task2 value is passed as
     * taskOrderId and compared directly with the task2 column. As in the task1 and task2 versions,
     * assigned adds PHOTO question slots to distinct MULTIPHOTO captures made today. Rows are
     * ordered by title_order.
     */
    public static ArrayList<SMSyncStatus> getSyncStatusSnap(String userId, final PlexiceDBHelper plexiceDBHelper, String storeCode, String task, String taskOrderId, String projectId) {
        ArrayList<SMSyncStatus> list = new ArrayList<>();
        // Four UNION ALL branches feed the sums per title and title_order. The synced branch also
        // groups by task2, but the filter fixes task2, so its groups match the others. Example:
        // title T with 1 PHOTO question answered and synced today, plus 2 MULTIPHOTO tickets
        // captured but not synced, gives AG 1 + 2 = 3, CO 3 and SY 1.
        String query = " SELECT title, title_Order, sum(assigned) AS AG, sum(completed) AS CO, sum(synced) AS SY " +
                "    FROM " +
                "    (" +
                "  Select title, title_order, Count(DISTINCT activitycode||qid) As Assigned, 0 As Completed, 0 As Synced " +
                " From " + table("QUESTION_", projectId) + "  WHERE storecode = " + quote(storeCode) + " " +
                "  AND task1 =" + quote(task) + " " +
                "   AND task2=" + quote(taskOrderId) + " " +
                "    And UPPER(qtype) = 'TASK' " +
                " And UPPER(responsetype)  in ('PHOTO') " +
                " Group By  title, title_order" +

                " UNION ALL " +
                "  Select b.title, b.title_order, count(DISTINCT a.activitycode||a.qid||a.ticketno) as Assigned, 0 as Completed, 0 as Synced " +
                " FROM SMSnap a, " + table("QUESTION_", projectId) + " b on b.storecode = a.storecode " +
                " AND b.task1 = a.task1 " +
                "  WHERE a.activitycode = b.activitycode  " +
                " AND  a.storecode = " + quote(storeCode) +
                " AND a.projectid = " + quote(projectId) +
                " AND a.userid = " + quote(userId) +
                "   AND b.task1 =" + quote(task) +
                " AND b.task2=" + quote(taskOrderId) + " " +
                " And UPPER(b.qtype) = 'TASK' " +
                " And UPPER(b.responsetype)  in ('MULTIPHOTO') " +
                " And Date(a.responsedate) = date('now', 'localtime') " +
                " GROUP BY b.title, b.title_order " +

                " UNION ALL " +
                "    SELECT b.title, b.title_order, 0 AS Assigned, Count(DISTINCT a.activitycode||a.qid||a.ticketno) AS Completed, 0 AS Synced " +
                "    FROM SMSnap a, " + table("QUESTION_", projectId) + " b " +
                "   on b.storecode = a.storecode " +
                "  AND b.task1 = a.task1 " +
                "  WHERE a.activitycode = b.activitycode " +
                "   AND  a.storecode = " + quote(storeCode) +
                "     AND a.projectid = " + quote(projectId) + " " +
                "  AND a.userid = " + quote(userId) + " " +
                "  AND b.task1 =" + quote(task) + " " +
                "    AND b.task2=" + quote(taskOrderId) + " " +
                "     And UPPER(b.qtype) = 'TASK' " +
                " And UPPER(b.responsetype)  in ('PHOTO' ,'MULTIPHOTO' ) " +
                " And Date(a.responsedate) = date('now', 'localtime') " +
                "    GROUP BY b.title, b.title_order" +
                "  " +
                "   UNION ALL  " +

                "   SELECT b.title, b.title_order, 0 AS Assigned, 0 AS Completed, Count(DISTINCT  a.activitycode||a.qid||a.ticketno) AS Synced " +
                "   FROM SMSnap a," + table("QUESTION_", projectId) + " b " +
                "    on b.storecode = a.storecode " +
                "  AND b.task1 = a.task1 " +
                "  WHERE a.activitycode = b.activitycode " +
                "   AND a.storecode = " + quote(storeCode) +
                "    AND b.task1 =" + quote(task) + " " +
                "  AND b.task2=" + quote(taskOrderId) + " " +
                "  AND a.projectid = " + quote(projectId) + " " +
                " AND a.userid = " + quote(userId) + " " +

                "  AND a.sync = '1' " +
                " AND a.blobsync = '1' " +
                "      And UPPER(b.responsetype)  in ('PHOTO' ,'MULTIPHOTO' ) " +
                " And UPPER(b.qtype) = 'TASK' " +
                " And Date(a.responsedate) = date('now', 'localtime') " +
                " GROUP BY b.task2, b.title, b.title_order" +

                "      ) a" +
                "     GROUP BY title, title_order " +
                " Order By title_order ";

        Log.d(TAG, "getSyncStatusSnap query:" + query);
        Cursor cursor = plexiceDBHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMSyncStatus syncStatus = new SMSyncStatus();
                // The title is stored as the task and the caller's task1 as Tn, so each title
                // entry still carries its parent task.
                syncStatus.setTask(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));
                syncStatus.setTn(task);
                list.add(syncStatus);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Title-level counts like the six-argument getSyncStatusSnap, but filtered by task_id equal to
     * taskId instead of task2 and combined with UNION. The PHOTO and MULTIPHOTO restriction is
     * applied through a CASE, so titles with other response types still appear with zero counts.
     */
    public static ArrayList<SMSyncStatus> getSyncStatusQuestionSnap(String userId, final PlexiceDBHelper plexiceDBHelper, String storeCode, String task, String taskId, String projectId) {
        ArrayList<SMSyncStatus> list = new ArrayList<>();
        // As in the task2 version, the CASE is evaluated against one row's responsetype per group.
        // Assigned counts distinct activitycode plus qid pairs, completed and synced count today's
        // distinct triples with ticketno, and synced also needs sync and blobsync of '1'. Example:
        // a title whose chosen row is PHOTO, with 2 question slots and 1 snap answered today but
        // not synced, yields AG 2, CO 1 and SY 0.
        String query = " SELECT title, title_Order, sum(assigned) AS AG, sum(completed) AS CO, sum(synced) AS SY " +
                "    FROM " +
                "    (" +
                "  Select title, title_order, CASE WHEN  UPPER(responsetype)  in ('PHOTO' ,'MULTIPHOTO' ) THEN Count(DISTINCT activitycode||qid) ELSE 0 END As Assigned, 0 As Completed, 0 As Synced " +
                " From " + table("QUESTION_", projectId) + "  WHERE storecode = " + quote(storeCode) + " " +
                "  AND task1 =" + quote(task) + " " +
                "   AND task_id=" + quote(taskId) + " " +
                "    And UPPER(qtype) = 'TASK' " +
                " Group By  title, title_order " +

                " UNION " +
                "    SELECT b.title, b.title_order, 0 AS Assigned, CASE WHEN  UPPER(b.responsetype)  in ('PHOTO' ,'MULTIPHOTO' ) THEN Count(DISTINCT b.activitycode||b.qid||a.ticketno) ELSE 0 END AS Completed, 0 AS Synced " +
                "  FROM SMSnap a, " + table("QUESTION_", projectId) + " b " +
                "   on b.storecode = a.storecode " +
                "  AND b.task1 = a.task1 " +
                "  WHERE a.activitycode = b.activitycode " +
                "   AND  a.storecode = " + quote(storeCode) +
                "     AND a.projectid = " + quote(projectId) + " " +
                "  AND a.userid = " + quote(userId) + " " +
                "  AND b.task1 =" + quote(task) + " " +
                "    AND b.task_id=" + quote(taskId) + " " +
                "     And UPPER(b.qtype) = 'TASK' " +

                " And Date(a.responsedate) = date('now', 'localtime') " +
                "    GROUP BY b.title, b.title_order" +
                "  " +
                "   UNION  " +

                "   SELECT b.title, b.title_order, 0 AS Assigned, 0 AS Completed, CASE WHEN  UPPER(b.responsetype)  in ('PHOTO' ,'MULTIPHOTO' ) THEN Count(DISTINCT  b.activitycode||b.qid||a.ticketno) ELSE 0 END AS Synced " +
                "   FROM SMSnap a," + table("QUESTION_", projectId) + " b " +
                "    on b.storecode = a.storecode " +
                "  AND b.task1 = a.task1 " +
                "  WHERE a.activitycode = b.activitycode " +
                "   AND a.storecode = " + quote(storeCode) +
                "    AND b.task1 =" + quote(task) + " " +
                "  AND b.task_id=" + quote(taskId) + " " +
                "  AND a.projectid = " + quote(projectId) + " " +
                " AND a.userid = " + quote(userId) + " " +

                "  AND a.sync = '1' " +
                " AND a.blobsync = '1' " +
                "      And UPPER(b.qtype) = 'TASK' " +
                " And Date(a.responsedate) = date('now', 'localtime') " +
                " GROUP BY b.task2, b.title, b.title_order" +

                "      ) a" +
                "     GROUP BY title, title_order " +
                " Order By title_order ";

        Log.d(TAG, "getSyncStatusSnap query:" + query);
        Cursor cursor = plexiceDBHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMSyncStatus syncStatus = new SMSyncStatus();
                // Entries carry the title as their task and the caller's task1 as Tn; no rows are
                // filtered out.
                syncStatus.setTask(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));
                syncStatus.setTn(task);
                list.add(syncStatus);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Runs a complete SQL statement from the caller against the shared AppData database helper and
     * copies whichever recognised columns the result contains into SMReferenceTable objects.
     * Columns the statement does not select keep the object's defaults, so one method serves
     * queries of different shapes. The statement runs exactly as passed in.
     */
    public static ArrayList<SMReferenceTable> getSyncStatusFromReference(String query) {
        ArrayList<SMReferenceTable> regerenceTableList = new ArrayList<>();
        // The query runs before it is logged, so a statement that throws never reaches the log.
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(query);
        Log.d(TAG, "getSyncStatusFromReference SQL " + query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMReferenceTable reference = new SMReferenceTable();
                // getColumnIndex returns -1 for a column absent from the result, and each check
                // then skips that field instead of throwing. Matching uses the result's column
                // names or aliases exactly.
                if (cursor.getColumnIndex("storecode") != -1) {
                    reference.storeCode = cursor.getString(cursor.getColumnIndex("storecode"));
                }
                if (cursor.getColumnIndex("storename") != -1) {
                    reference.storeName = cursor.getString(cursor.getColumnIndex("storename"));
                }
                if (cursor.getColumnIndex("userid") != -1) {
                    reference.userId = cursor.getString(cursor.getColumnIndex("userid"));
                }
                if (cursor.getColumnIndex("projectid") != -1) {
                    reference.projectid = cursor.getString(cursor.getColumnIndex("projectid"));
                }
                if (cursor.getColumnIndex("responsedate") != -1) {
                    reference.responseDate = cursor.getString(cursor.getColumnIndex("responsedate"));
                }
                if (cursor.getColumnIndex("task1") != -1) {
                    reference.task1 = cursor.getString(cursor.getColumnIndex("task1"));
                }
                if (cursor.getColumnIndex("task2") != -1) {
                    reference.task2 = cursor.getString(cursor.getColumnIndex("task2"));
                }
                if (cursor.getColumnIndex("task3") != -1) {
                    reference.task3 = cursor.getString(cursor.getColumnIndex("task3"));
                }
                if (cursor.getColumnIndex("taskid") != -1) {
                    reference.taskId = cursor.getString(cursor.getColumnIndex("taskid"));
                }
                if (cursor.getColumnIndex("title") != -1) {
                    reference.title = cursor.getString(cursor.getColumnIndex("title"));
                }
                if (cursor.getColumnIndex("ticketno") != -1) {
                    // The ticketno column fills the ticket field, just as taskid above fills
                    // taskId.
                    reference.ticket = cursor.getString(cursor.getColumnIndex("ticketno"));
                }
                // The three counts are read with getInt into int fields, while every other column
                // is read as a string.
                if (cursor.getColumnIndex("assigned") != -1) {
                    reference.assigned = cursor.getInt(cursor.getColumnIndex("assigned"));
                }
                if (cursor.getColumnIndex("completed") != -1) {
                    reference.completed = cursor.getInt(cursor.getColumnIndex("completed"));
                }
                if (cursor.getColumnIndex("synced") != -1) {
                    reference.synced = cursor.getInt(cursor.getColumnIndex("synced"));
                }
                if (cursor.getColumnIndex("description") != -1) {
                    reference.description = cursor.getString(cursor.getColumnIndex("description"));
                }

                // An object is added for every row, even one in which none of the recognised
                // columns was present.
                regerenceTableList.add(reference);

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return regerenceTableList;
    }

    /**
     * Runs a statement from the caller on the shared AppData helper and maps each row into an
     * SMRejectionMaster, reading every field as a string, counts included. Unlike
     * getSyncStatusFromReference, the statement must select all thirteen columns read below.
     */
    public static ArrayList<SMRejectionMaster> getSyncStatusFromRejectionMaster(String query) {
        ArrayList<SMRejectionMaster> regerenceTableList = new ArrayList<>();
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMRejectionMaster reference = new SMRejectionMaster();
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column
                // rather than returning -1. A statement that lacks any listed column therefore
                // ends the call with that exception, and no list is returned.
                if (cursor.getColumnIndexOrThrow("projectid") != -1) {
                    reference.projectId = cursor.getString(cursor.getColumnIndexOrThrow("projectid"));
                }
                if (cursor.getColumnIndexOrThrow("type") != -1) {
                    reference.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                }
                if (cursor.getColumnIndexOrThrow("userid") != -1) {
                    reference.userId = cursor.getString(cursor.getColumnIndexOrThrow("userid"));
                }
                if (cursor.getColumnIndexOrThrow("storecode") != -1) {
                    reference.storeCode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                }
                if (cursor.getColumnIndexOrThrow("responsedate") != -1) {
                    reference.responseDate = cursor.getString(cursor.getColumnIndexOrThrow("responsedate"));
                }
                if (cursor.getColumnIndexOrThrow("reason") != -1) {
                    reference.reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"));
                }
                if (cursor.getColumnIndexOrThrow("latitude") != -1) {
                    reference.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                }
                if (cursor.getColumnIndexOrThrow("longitude") != -1) {
                    reference.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                }
                if (cursor.getColumnIndexOrThrow("gpstype") != -1) {
                    reference.gpsType = cursor.getString(cursor.getColumnIndexOrThrow("gpstype"));
                }
                // The synced column is stored in the object's sync field.
                if (cursor.getColumnIndexOrThrow("synced") != -1) {
                    reference.sync = cursor.getString(cursor.getColumnIndexOrThrow("synced"));
                }

                if (cursor.getColumnIndexOrThrow("assigned") != -1) {
                    reference.assigned = cursor.getString(cursor.getColumnIndexOrThrow("assigned"));
                }
                if (cursor.getColumnIndexOrThrow("completed") != -1) {
                    reference.completed = cursor.getString(cursor.getColumnIndexOrThrow("completed"));
                }
                if (cursor.getColumnIndexOrThrow("storename") != -1) {
                    reference.storename = cursor.getString(cursor.getColumnIndexOrThrow("storename"));
                }

                regerenceTableList.add(reference);

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return regerenceTableList;
    }


    /**
     * Linear search in insertion order for the first entry whose task equals task1, ignoring case,
     * or null if none matches. Each entry's getTask result is dereferenced, so it must be
     * non-null; a null task1 argument simply matches nothing.
     */
    private static SMSyncStatus getTask1FromList(String task1, ArrayList<SMSyncStatus> syncStatuses) {
        for (SMSyncStatus status : syncStatuses) {
            if (status.getTask().equalsIgnoreCase(task1)) {
                return status;
            }
        }
        return null;
    }

    /**
     * IR01 store summary for one user, project and store: one SMSyncStatus per task1, with the
     * counts computed in SQL. The user's IR01 questions are left-joined to today's SMResponse rows
     * twice. One join takes any response; the other takes only non-null responses that are not
     * like '%IR Captured%'. The rows are then grouped by task1.
     */
    public static ArrayList<SMSyncStatus> getIRSyncStatusForStore(final PlexiceDBHelper plexiceDBHelper, String userId,
                                                                  String projectId, String storeCode) {
        ArrayList<SMSyncStatus> list = new ArrayList<>();
        ArrayList<SMQuestion> irQuestions = new ArrayList<>();

        // attr1 counts question rows in the group, attr2 counts those with a joined response, and
        // attr3 sums the integer sync values of qualifying responses. The CASE terms let a NULL
        // task3, task4 or task5 on the question match any response value, because the term becomes
        // 0=0. Example, assuming at most one response per question: 3 questions, 2 answered today
        // with qualifying responses whose sync is 1 and 0, give attr1 3, attr2 2 and attr3 1.
        String query = " Select * From (select a.*,b.response as response,b.responsedate as responsedate,b.sync as sync,b.status as status,"
                + " count(a.activitycode)as attr1,count(b.activitycode) as attr2,sum(cast(c.sync AS INTEGER)) as attr3, b.attr4 as attr4,b.attr5 as attr5,b.attr6 as attr6,"
                + "b.attr7 as attr7,b.attr8 as attr8,b.attr9 as attr9, b.attr10 as attr10,b.attr11 as attr11 "
                + "from  ( select * from " + table("QUESTION_", projectId) + " WHERE fuseraccountid=" + quote(userId) + " " +
                " And upper(type)='IR01'" +
                " And storecode=" + quote(storeCode) +
                " )a left join ( select * from SMResponse  WHERE Date(responsedate)=Date('now','localtime') "
                + " And userid=" + quote(userId) + " "
                + " AND projectid = " + quote(projectId) + " "
                + " And storecode=" + quote(storeCode)
                + " )b "
                + " on a.storecode=b.storecode  and a.task1=b.task1  AND a.task2=b.task2 AND case when a.task3 is null then 0=0 else a.task3=b.task3 end"
                + " AND case when a.task4 is null then 0=0 else a.task4=b.task4 end AND case when a.task5 is null then 0=0 else a.task5=b.task5 end "
                + "and a.title=b.title and a.activityCode=b.activityCode "
                + " left join (select * from SMResponse  WHERE Date(responsedate)=Date('now','localtime') "
                + " And userid=" + quote(userId)
                + " AND projectid = " + quote(projectId) + " "
                + " And storecode=" + quote(storeCode)
                + " AND response is not null "
                + "AND response not like '%IR Captured%')"
                + " c "
                + " on a.storecode=c.storecode "
                + " and a.task1=c.task1  AND a.task2=c.task2 AND case when a.task3 is null then 0=0 else a.task3=c.task3 end "
                + "AND case when a.task4 is null then 0=0 else a.task4=c.task4 end "
                + "AND case when a.task5 is null then 0=0 else a.task5=c.task5 end and a.title=c.title and a.activityCode=c.activityCode "
                + " group by a.task1 ORDER BY a.task1,a.task2,a.task3,a.task4,a.task5,a.title )";

        Log.d(TAG, "getIRSyncStatusStoreWise query:" + query);
        Cursor cursor = null;
        Gson gson;
        try {
            cursor = plexiceDBHelper.selectQuery(query);
            // When moveToFirst returns false the result is empty and the list stays empty;
            // otherwise the do-while visits every row, starting with the first.
            if (cursor != null && cursor.moveToFirst()) {
                gson = new Gson();
                Type listType = new TypeToken<List<IRResponse>>() {
                }.getType();
                do {
                    // The question is built from the current cursor row, and its task1 decides
                    // which list entry the row updates.
                    SMQuestion question = new SMQuestion(cursor);
                    irQuestions.add(question);
                    SMSyncStatus syncStatus = getTask1FromList(question.task1, list);
                    // A new entry is added to the list before its fields are set. setTask below
                    // runs in the same iteration, so the next lookup does not meet a null task
                    // unless parsing throws first and ends the loop.
                    if (syncStatus == null) {
                        syncStatus = new SMSyncStatus();
                        list.add(syncStatus);
                    }

                    int assigned = 0, completed = 0, synced = 0;

                    // Integer.parseInt throws NumberFormatException on a null, empty or
                    // non-numeric attr1 or attr2. The outer catch then stops reading, and the list
                    // built so far is returned.
                    assigned = Integer.parseInt(question.attr1);
                    completed = Integer.parseInt(question.attr2);
                    // attr3 comes from a SUM that is NULL when no response in the second join
                    // matched, so an empty value counts as 0 synced.
                    synced = TextUtils.isNotEmpty(question.attr3) ? Integer.parseInt(question.attr3) : 0;

                    // The counts are set, not added. If two rows map to the same entry, for
                    // example task1 values that differ only in case, the later row's counts
                    // replace the earlier ones.
                    syncStatus.setTask(question.task1);
                    syncStatus.setAssigned(String.valueOf(assigned));
                    syncStatus.setCompleted(String.valueOf(completed));
                    syncStatus.setSynced(String.valueOf(synced));
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            // Any failure, whether from the database or from number parsing, is printed and
            // swallowed, and the method still returns the possibly partial list.
            ex.printStackTrace();
        } finally {
            // The finally block closes the cursor on both the normal and the exception path.
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * IR01 breakdown for one task1: one SMSyncStatus per task2, with counts derived in Java from
     * the JSON list in each question's attr10 rather than from SQL counts. Each question row adds
     * the size of that list to assigned, to completed when its status is '1', and to synced when
     * it also has a real response. Rows that share task1 and task2 are summed into one entry.
     */
    public static ArrayList<SMSyncStatus> getIRSyncStatusForTask1(final PlexiceDBHelper plexiceDBHelper, String userId, String projectId,
                                                                  String storeCode, String task) {
        ArrayList<SMSyncStatus> list = new ArrayList<>();
        ArrayList<SMQuestion> irQuestions = new ArrayList<>();
        // Running totals per entry, indexed 0 for assigned, 1 for completed and 2 for synced.
        // IdentityHashMap keys by object identity, so the totals do not depend on how SMSyncStatus
        // defines equals or hashCode, and they stay correctly keyed while the entry's fields
        // change.
        IdentityHashMap<SMSyncStatus, int[]> totals = new IdentityHashMap<>();

        // Returns one row per distinct task1 to task5, title and activity code among the user's
        // IR01 questions for this store and task1. Each row is left-joined to today's matching
        // SMResponse row, from which response, status and the attr1 to attr11 aliases are taken.
        // With no response today those b columns are NULL, but the question row still appears.
        String query = "select a.*,b.response as response,b.responsedate as responsedate,b.sync as sync,b.status as status,"
                + "b.attr1 as attr1,b.attr2 as attr2,b.attr3 as attr3,b.attr4 as attr4,b.attr5 as attr5,b.attr6 as attr6,"
                + "b.attr7 as attr7,b.attr8 as attr8,b.attr9 as attr9,b.attr10 as attr10,b.attr11 as attr11 from  ( select * "
                + "from " + table("QUESTION_", projectId) + " WHERE fuseraccountid=" + quote(userId) + "  And upper(type)='IR01'"
                + " And storecode=" + quote(storeCode) + " And task1=" + quote(task)
                + " )a left join ( select * from SMResponse  WHERE Date(responsedate)=Date('now','localtime') "
                + " And userid=" + quote(userId) + " "
                + " AND projectid = " + quote(projectId) + " "
                + " And storecode=" + quote(storeCode)
                + " And task1=" + quote(task)
                + " )b on a.storecode=b.storecode"
                + "  and a.task1=b.task1  AND a.task2=b.task2 AND case when a.task3 is null then 0=0 else a.task3=b.task3 end "
                + "AND case when a.task4 is null then 0=0 else a.task4=b.task4 end "
                + "AND case when a.task5 is null then 0=0 else a.task5=b.task5 end "
                + "and a.title=b.title and a.activityCode=b.activityCode "
                + " group by a.task1,a.task2,a.task3,a.task4,a.task5,a.title,a.activityCode ORDER BY a.task1,a.task2,a.task3,a.task4,a.task5,a.title";

        Log.d(TAG, "getIRSyncStatusStoreWise query:" + query);
        Cursor cursor = null;
        Gson gson;
        try {
            cursor = plexiceDBHelper.selectQuery(query);
            if (cursor != null && cursor.moveToFirst()) {
                gson = new Gson();
                Type listType = new TypeToken<List<IRResponse>>() {
                }.getType();
                do {
                    SMQuestion question = new SMQuestion(cursor);
                    irQuestions.add(question);
                    // Entries are keyed by task1 plus task2. When several questions share a task2,
                    // each row adds that question's counts to the entry's totals.
                    SMSyncStatus syncStatus = getTask2FromList(question, list);
                    if (syncStatus == null) {
                        syncStatus = new SMSyncStatus();
                        list.add(syncStatus);
                        // Each new entry gets a zeroed int[3] as soon as it is added, so
                        // totals.get below finds an array for every entry in the list.
                        totals.put(syncStatus, new int[3]);
                    }
                    int assigned = 0, completed = 0, synced = 0;

                    // A question without an attr10 value contributes 0 to all three totals but
                    // still creates or refreshes its entry.
                    if (TextUtils.isNotEmpty(question.attr10)) {
                        List<IRResponse> irResponses = new ArrayList<>();
                        try {
                            // Every backslash in attr10 is turned into a double quote before Gson
                            // parses the text as a List of IRResponse. Any exception from parsing,
                            // or from addAll if Gson yields null, is printed and leaves the list
                            // empty, so that question counts 0.
                            irResponses.addAll((List<IRResponse>) gson.fromJson(question.attr10.replace("\\", "\""), listType));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Assigned is the number of parsed IRResponse items, so a question whose
                        // list holds 4 items adds 4 to its entry.
                        assigned = irResponses.size();
                        // Completed requires a status of exactly '1' after trimming. Any other
                        // status, including a blank one, leaves completed and synced at 0 for this
                        // question.
                        if (TextUtils.isNotEmpty(question.status) && question.status.trim().equals("1")) {
                            completed = irResponses.size();
                            // Synced also needs a response that is non-null, not blank after
                            // trimming, not the text null, and not IR Captured in any letter case.
                            // Example: two questions under one task2, the first with 3 items,
                            // status '1' and a real response, the second with 2 items and no
                            // status, sum to assigned 5, completed 3 and synced 3.
                            if (question.response != null && TextUtils.isNotEmpty(question.response.trim()) && !question.response.equals("null")
                                    && !question.response.equalsIgnoreCase("IR Captured")) {
                                synced = irResponses.size();
                            }
                        }

                    }

                    // The row's counts are added to the entry's running totals, and the strings
                    // are rewritten from those totals after every row, so the entry reflects every
                    // row processed so far.
                    int[] sum = totals.get(syncStatus);
                    sum[0] += assigned;
                    sum[1] += completed;
                    sum[2] += synced;
                    // task1 and task2 are set on every row. This gives a new entry the values
                    // getTask2FromList matches on before the next lookup.
                    syncStatus.setTask(question.task1);
                    syncStatus.setTask2(question.task2);
                    syncStatus.setAssigned(String.valueOf(sum[0]));
                    syncStatus.setCompleted(String.valueOf(sum[1]));
                    syncStatus.setSynced(String.valueOf(sum[2]));
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * Linear search for the entry whose task and task2 both equal the question's task1 and task2,
     * ignoring case, or null when none matches. Both getters are dereferenced, so every entry in
     * the list must have a non-null task and task2.
     */
    private static SMSyncStatus getTask2FromList(SMQuestion question, ArrayList<SMSyncStatus> syncStatuses) {
        for (SMSyncStatus status : syncStatuses) {
            if (status.getTask().equalsIgnoreCase(question.task1)
                    && status.getTask2().equalsIgnoreCase(question.task2)) {
                return status;
            }
        }
        return null;
    }

    /**
     * IR01 breakdown restricted to one task1 and one activity code, summed per task2 as in
     * getIRSyncStatusForTask1. The question table is filtered on upper(activitycode) against the
     * argument as given, so an activityCode containing lower-case letters matches no question.
     * SMResponse is filtered on activitycode without any case change.
     */
    public static ArrayList<SMSyncStatus> getIRSyncStatusForActiivtyId(final PlexiceDBHelper plexiceDBHelper, String userId,
                                                                       String projectId, String storeCode, String task1, String activityCode) {
        ArrayList<SMSyncStatus> list = new ArrayList<>();
        ArrayList<SMQuestion> irQuestions = new ArrayList<>();
        IdentityHashMap<SMSyncStatus, int[]> totals = new IdentityHashMap<>();

        // Apart from the activity code filters, this query has the same shape as the task1
        // version. It returns one row per task path, title and activity code, left-joined to
        // today's SMResponse row, and NULL task3 to task5 values on the question match any
        // response value through the CASE terms.
        String query = "select a.*,b.response as response,b.responsedate as responsedate,b.sync as sync,b.status as status,"
                + "b.attr1 as attr1,b.attr2 as attr2,b.attr3 as attr3,b.attr4 as attr4,b.attr5 as attr5,b.attr6 as attr6,"
                + "b.attr7 as attr7,b.attr8 as attr8,b.attr9 as attr9,b.attr10 as attr10,b.attr11 as attr11 from  ( select * "
                + "from " + table("QUESTION_", projectId) + " WHERE fuseraccountid=" + quote(userId) + "  And upper(type)='IR01'"
                + " And upper(activitycode)=" + quote(activityCode) + " And storecode=" + quote(storeCode) + " And task1=" + quote(task1)
                + " )a left join ( select * from SMResponse  WHERE Date(responsedate)=Date('now','localtime') "
                + " And userid=" + quote(userId) + " "
                + " AND projectid = " + quote(projectId) + " "
                + " And storecode=" + quote(storeCode)
                + " And task1=" + quote(task1)
                + " And activitycode=" + quote(activityCode)
                + " )b on a.storecode=b.storecode"
                + "  and a.task1=b.task1  AND a.task2=b.task2 AND case when a.task3 is null then 0=0 else a.task3=b.task3 end "
                + "AND case when a.task4 is null then 0=0 else a.task4=b.task4 end "
                + "AND case when a.task5 is null then 0=0 else a.task5=b.task5 end "
                + "and a.title=b.title and a.activityCode=b.activityCode "
                + " group by a.task1,a.task2,a.task3,a.task4,a.task5,a.title,a.activityCode ORDER BY a.task1,a.task2,a.task3,a.task4,a.task5,a.title";

        Log.d(TAG, "getIRSyncStatusStoreWise query:" + query);
        Cursor cursor = null;
        Gson gson;
        try {
            cursor = plexiceDBHelper.selectQuery(query);
            // An empty result leaves the list empty and skips the Gson setup and the loop.
            if (cursor != null && cursor.moveToFirst()) {
                gson = new Gson();
                Type listType = new TypeToken<List<IRResponse>>() {
                }.getType();
                do {
                    SMQuestion question = new SMQuestion(cursor);
                    irQuestions.add(question);
                    // Entries are found by task1 and task2 and receive a zeroed total array when
                    // first added, so several questions under one task2 add into the same entry.
                    SMSyncStatus syncStatus = getTask2FromList(question, list);
                    if (syncStatus == null) {
                        syncStatus = new SMSyncStatus();
                        list.add(syncStatus);
                        totals.put(syncStatus, new int[3]);
                    }
                    int assigned = 0, completed = 0, synced = 0;

                    // Counting follows the task1 version: the list size goes to assigned, to
                    // completed when status is '1', and to synced when the response is also
                    // non-blank, not the text null and not IR Captured.
                    if (TextUtils.isNotEmpty(question.attr10)) {
                        List<IRResponse> irResponses = new ArrayList<>();
                        try {
                            irResponses.addAll((List<IRResponse>) gson.fromJson(question.attr10.replace("\\", "\""), listType));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        assigned = irResponses.size();
                        if (TextUtils.isNotEmpty(question.status) && question.status.trim().equals("1")) {
                            completed = irResponses.size();
                            if (question.response != null && TextUtils.isNotEmpty(question.response.trim()) && !question.response.equals("null")
                                    && !question.response.equalsIgnoreCase("IR Captured")) {
                                synced = irResponses.size();
                            }
                        }

                    }

                    // The totals accumulate across rows, and the entry's count strings are
                    // refreshed after each row.
                    int[] sum = totals.get(syncStatus);
                    sum[0] += assigned;
                    sum[1] += completed;
                    sum[2] += synced;
                    syncStatus.setTask(question.task1);
                    syncStatus.setTask2(question.task2);
                    syncStatus.setAssigned(String.valueOf(sum[0]));
                    syncStatus.setCompleted(String.valueOf(sum[1]));
                    syncStatus.setSynced(String.valueOf(sum[2]));
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            // Errors are printed and swallowed, so the entries built so far are returned, and the
            // finally block still closes the cursor.
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

}
