package com.eldatec.smart.smart.data.helpers;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.FileUtils;
import java.util.ArrayList;

// Static helpers that clear out old response and master data from the local database,
// and that read questions and master data back from it.
public class QuestionResponseHelper {

    /**
     * String.valueOf turns a null value into the text "null", so a null argument is matched as the
     * quoted string 'null'. Embedded quotes are doubled, so O'Neil becomes 'O''Neil'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Clears data left over from earlier days or other stores for one project. The per-project
     * tables are only touched when flag is true. The shared response tables below are cleaned on
     * every call. Always returns true.
     */
    public static boolean deleteOldResponses(String strProjectId, boolean flag, String storecode, String userid, boolean backend) {
        if (flag) {
            if (AppData.getInstance().dbHelper.tableExists("CALLCYCLE_" + strProjectId)) {
                // Date('now', 'localtime') is the device's local calendar date as YYYY-MM-DD, so
                // "today" follows the device clock and time zone. If the table has no row updated
                // today, the whole table is dropped instead of filtered.
                if (AppData.getInstance().dbHelper.checkResponse("CALLCYCLE_" + strProjectId, " where Date(fupdatedatetime) == Date('now', 'localtime')")) {
                    // When rows from today exist, only rows whose from_search is unset are
                    // removed. A column holding the text 'null' counts as unset. from_search is
                    // checked before from_newstore, and a table with neither column is dropped.
                    if (backend && AppData.getInstance().dbHelper.checkColumn("CALLCYCLE_" + strProjectId, "from_search")) {
                        AppData.getInstance().dbHelper.deleteDataWhere("CALLCYCLE_" + strProjectId, "from_search IS NULL OR from_search = 'null' ");
                    } else if (backend && AppData.getInstance().dbHelper.checkColumn("CALLCYCLE_" + strProjectId, "from_newstore")) {
                        AppData.getInstance().dbHelper.deleteDataWhere("CALLCYCLE_" + strProjectId, "from_newstore IS NULL OR from_newstore = 'null'");
                    } else if (AppData.getInstance().dbHelper.checkColumn("CALLCYCLE_" + strProjectId, "from_search")) {
                        AppData.getInstance().dbHelper.deleteDataWhere("CALLCYCLE_" + strProjectId, "from_search IS NULL OR from_search = 'null' ");
                    } else if (AppData.getInstance().dbHelper.checkColumn("CALLCYCLE_" + strProjectId, "from_newstore")) {
                        AppData.getInstance().dbHelper.deleteDataWhere("CALLCYCLE_" + strProjectId, "from_newstore IS NULL OR from_newstore = 'null'");
                    } else {
                        AppData.getInstance().dbHelper.dropTable("CALLCYCLE_" + strProjectId);
                    }
                } else {
                    AppData.getInstance().dbHelper.dropTable("CALLCYCLE_" + strProjectId);
                }
            }
            try {
                // The files are removed before the DOCMASTER table is dropped below. The try/catch
                // means a failure here does not stop the rest of the table cleanup.
                LibraryHelper.deleteOldDocFiles("DOCMASTER_" + strProjectId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This block only runs when backend is false. It keeps a row only if fuseraccountid
            // equals the store code and fupdatedatetime equals today's date text exactly. A stored
            // value with a time part never equals the plain date, so such rows are removed.
            if (!backend) {
                if (AppData.getInstance().dbHelper.tableExists("STORECV_" + strProjectId)) {
                    AppData.getInstance().dbHelper.deleteDataWhere("STORECV_" + strProjectId, "fuseraccountid<>" + sqlLiteral(storecode) + " OR fupdatedatetime<> Date('now','localtime')");
                }
                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + strProjectId)) {
                    AppData.getInstance().dbHelper.deleteDataWhere("QUESTION_" + strProjectId, "fuseraccountid<>" + sqlLiteral(storecode) + " OR fupdatedatetime<> Date('now','localtime')");
                }
                if (AppData.getInstance().dbHelper.tableExists("DEPENDENCY_" + strProjectId)) {
                    AppData.getInstance().dbHelper.deleteDataWhere("DEPENDENCY_" + strProjectId, "fuseraccountid<>" + sqlLiteral(storecode) + " OR fupdatedatetime<> Date('now','localtime')");
                }
                if (AppData.getInstance().dbHelper.tableExists("TICKETMASTER_" + strProjectId)) {
                    AppData.getInstance().dbHelper.deleteDataWhere("TICKETMASTER_" + strProjectId, "fuseraccountid<>" + sqlLiteral(storecode) + " OR fupdatedatetime<> Date('now','localtime')");
                }
                if (AppData.getInstance().dbHelper.tableExists("STOCK_" + strProjectId)) {
                    AppData.getInstance().dbHelper.deleteDataWhere("STOCK_" + strProjectId, "fuseraccountid<>" + sqlLiteral(storecode) + " OR fupdatedatetime<> Date('now','localtime')");
                }
                if (AppData.getInstance().dbHelper.tableExists("OPTIONMASTER_" + strProjectId)) {
                    AppData.getInstance().dbHelper.deleteDataWhere("OPTIONMASTER_" + strProjectId, "fuseraccountid<>" + sqlLiteral(storecode) + " OR fupdatedatetime<> Date('now','localtime')");
                }
                if (AppData.getInstance().dbHelper.tableExists("SCHEMEMASTER_" + strProjectId)) {
                    AppData.getInstance().dbHelper.deleteDataWhere("SCHEMEMASTER_" + strProjectId, "fuseraccountid<>" + sqlLiteral(storecode) + " OR fupdatedatetime<> Date('now','localtime')");
                }
            }
            // This runs in both modes and removes this store's rows. Rows whose storecode is
            // NEWSTORE or TEMPLATE are also removed, in any letter case.
            if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + strProjectId)) {
                AppData.getInstance().dbHelper.deleteDataWhere("QUESTION_" + strProjectId, "storecode=" + sqlLiteral(storecode) + "  OR UPPER(storecode)='NEWSTORE'  OR UPPER(storecode)='TEMPLATE'");
            }
            if (AppData.getInstance().dbHelper.tableExists("DEPENDENCY_" + strProjectId)) {
                AppData.getInstance().dbHelper.deleteDataWhere("DEPENDENCY_" + strProjectId, "storecode=" + sqlLiteral(storecode));
            }
            // The storecode column is checked first, so a TICKETMASTER table without it is left
            // untouched here.
            if (AppData.getInstance().dbHelper.tableExists("TICKETMASTER_" + strProjectId) && AppData.getInstance().dbHelper.checkColumn("TICKETMASTER_" + strProjectId, "storecode")) {
                AppData.getInstance().dbHelper.deleteDataWhere("TICKETMASTER_" + strProjectId, "storecode=" + sqlLiteral(storecode));
            }
            if (AppData.getInstance().dbHelper.tableExists("STOCK_" + strProjectId)) {
                AppData.getInstance().dbHelper.deleteDataWhere("STOCK_" + strProjectId, "storecode=" + sqlLiteral(storecode));
            }
            if (AppData.getInstance().dbHelper.tableExists("SCHEMEMASTER_" + strProjectId)) {
                AppData.getInstance().dbHelper.deleteDataWhere("SCHEMEMASTER_" + strProjectId, "storecode=" + sqlLiteral(storecode));
            }
            if (AppData.getInstance().dbHelper.tableExists("PENDINGORDER_" + strProjectId)) {
                AppData.getInstance().dbHelper.deleteDataWhere("PENDINGORDER_" + strProjectId, "storecode=" + sqlLiteral(storecode));
            }
            if (AppData.getInstance().dbHelper.tableExists("STORECV_" + strProjectId)) {
                AppData.getInstance().dbHelper.deleteDataWhere("STORECV_" + strProjectId, "storecode=" + sqlLiteral(storecode));
            }
            // The tables from here on are dropped outright, whatever the store code, not filtered
            // by row.
            if (AppData.getInstance().dbHelper.tableExists("LEAVES_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("LEAVES_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("TYPE_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("TYPE_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("REPORT_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("REPORT_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("DOCMASTER_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("DOCMASTER_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("LEADERBOARD_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("LEADERBOARD_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("KPISCORE_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("KPISCORE_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("LANGUAGEMASTER_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("LANGUAGEMASTER_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("VISITORMASTER_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("VISITORMASTER_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("EMUCALLCYCLEFILTER_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("EMUCALLCYCLEFILTER_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("EMUGETFILTERDATA_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("EMUGETFILTERDATA_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("EMUMENUMASTER_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("EMUMENUMASTER_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("USERMAPPING_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("USERMAPPING_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("WORKALLOCATION_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("WORKALLOCATION_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("DOCUMENTMANAGEMENT_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("DOCUMENTMANAGEMENT_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("CALLPLANNER_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("CALLPLANNER_" + strProjectId);
            }
            // These two stock transfer tables are filtered by store code, not dropped.
            if (AppData.getInstance().dbHelper.tableExists("STOCKTRANSFER_" + strProjectId)) {
                AppData.getInstance().dbHelper.deleteDataWhere("STOCKTRANSFER_" + strProjectId, "storecode=" + sqlLiteral(storecode));
            }
            if (AppData.getInstance().dbHelper.tableExists("STOCKTRANSFERMAPPING_" + strProjectId)) {
                AppData.getInstance().dbHelper.deleteDataWhere("STOCKTRANSFERMAPPING_" + strProjectId, "storecode=" + sqlLiteral(storecode));
            }
            if (AppData.getInstance().dbHelper.tableExists("APPDASHBOARD_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("APPDASHBOARD_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("SCORECARD_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("SCORECARD_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("OPTIONMASTER_" + strProjectId)) {
                AppData.getInstance().dbHelper.deleteDataWhere("OPTIONMASTER_" + strProjectId, "storecode=" + sqlLiteral(storecode));
            }
            if (AppData.getInstance().dbHelper.tableExists("STAFFMASTER_" + strProjectId)) {
                AppData.getInstance().dbHelper.deleteDataWhere("STAFFMASTER_" + strProjectId, "storecode=" + sqlLiteral(storecode));
            }
            if (AppData.getInstance().dbHelper.tableExists("COURSEMASTER_" + strProjectId)) {
                AppData.getInstance().dbHelper.deleteDataWhere("COURSEMASTER_" + strProjectId, "storecode=" + sqlLiteral(storecode));
            }
            // This table and EXTERNALLINKS match the store code against fuseraccountid, not
            // against a storecode column.
            if (AppData.getInstance().dbHelper.tableExists("CONTACTDIRECTORY_" + strProjectId)) {
                AppData.getInstance().dbHelper.deleteDataWhere("CONTACTDIRECTORY_" + strProjectId, "fuseraccountid=" + sqlLiteral(storecode));
            }

            if (AppData.getInstance().dbHelper.tableExists("EXTERNALLINKS_" + strProjectId)) {
                AppData.getInstance().dbHelper.deleteDataWhere("EXTERNALLINKS_" + strProjectId, "fuseraccountid=" + sqlLiteral(storecode));
            }
        }

        // Old snap files are removed before the SMSnap rows are deleted further down. It only runs
        // when SMSnap, SMAttendance and SMVisitor all exist.
        if (AppData.getInstance().dbHelper.tableExists("SMSnap") && AppData.getInstance().dbHelper.tableExists("SMAttendance") && AppData.getInstance().dbHelper.tableExists("SMVisitor")) {
            FileUtils.deleteOldSyncedFiles(AppData.getInstance().dbHelper.getAllSnaps(strProjectId));
        }


        if (AppData.getInstance().dbHelper.tableExists("SMReference")) {
            // The row check runs first, and the delete only runs when it finds something. The same
            // pattern repeats for each response table below.
            boolean isResponse = AppData.getInstance().dbHelper.checkResponse("SMReference", " where Date(responsedate) <> Date('now', 'localtime') OR userid<>" + sqlLiteral(userid) + " AND projectid=" + sqlLiteral(strProjectId));
            if (isResponse) {
                AppData.getInstance().dbHelper.deleteDataWhere("SMReference", "Date(responsedate) <> Date('now', 'localtime') OR userid<>" + sqlLiteral(userid) + " AND projectid=" + sqlLiteral(strProjectId));
            }
        }
        if (AppData.getInstance().dbHelper.tableExists("SMResponse")) {
            boolean isResponse = AppData.getInstance().dbHelper.checkResponse("SMResponse", " where sync='1' and Date(responsedate) <> Date('now', 'localtime') AND projectid=" + sqlLiteral(strProjectId));
            if (isResponse) {
                // The delete is gated by the sync='1' check above, but once it runs it also
                // removes old rows with status='0', even if they are not synced. Rows with
                // status='0' alone never start the delete.
                AppData.getInstance().dbHelper.deleteDataWhere("SMResponse", "(sync='1' OR status='0') AND Date(responsedate) <> Date('now', 'localtime') AND projectid=" + sqlLiteral(strProjectId));
            }
        }
        if (AppData.getInstance().dbHelper.tableExists("SMSales")) {
            boolean isResponse = AppData.getInstance().dbHelper.checkResponse("SMSales", " where sync='1' and Date(responsedate) <> Date('now', 'localtime') AND projectid=" + sqlLiteral(strProjectId));
            if (isResponse) {
                AppData.getInstance().dbHelper.deleteDataWhere("SMSales", " (sync='1' OR status='0') AND Date(responsedate) <> Date('now', 'localtime') AND projectid=" + sqlLiteral(strProjectId));
            }
        }
        if (AppData.getInstance().dbHelper.tableExists("SMSnap")) {
            boolean isResponse = AppData.getInstance().dbHelper.checkResponse("SMSnap", " where sync='1' and blobsync='1' and Date(responsedate) <> Date('now', 'localtime') AND projectid=" + sqlLiteral(strProjectId));
            if (isResponse) {
                AppData.getInstance().dbHelper.deleteDataWhere("SMSnap", "sync='1' and blobsync='1' AND Date(responsedate) <> Date('now', 'localtime') AND projectid=" + sqlLiteral(strProjectId));
            }
        }
        if (AppData.getInstance().dbHelper.tableExists("SMRejection")) {
            boolean isResponse = AppData.getInstance().dbHelper.checkResponse("SMRejection", " where sync='1' and Date(responsedate) <> Date('now', 'localtime') AND projectid=" + sqlLiteral(strProjectId));
            if (isResponse) {
                AppData.getInstance().dbHelper.deleteDataWhere("SMRejection", "sync='1' AND Date(responsedate) <> Date('now', 'localtime') AND projectid=" + sqlLiteral(strProjectId));
            }
        }
        if (AppData.getInstance().dbHelper.tableExists("SMVisitor")) {
            boolean isresponse = AppData.getInstance().dbHelper.checkResponse("SMVisitor", " where sync='1' and Date(timestamp) <> Date('now', 'localtime') AND projectid=" + sqlLiteral(strProjectId));
            if (isresponse) {
                AppData.getInstance().dbHelper.deleteDataWhere("SMVisitor", "sync='1' AND Date(timestamp) <> Date('now', 'localtime')  AND projectid=" + sqlLiteral(strProjectId));
            }
        }
        if (AppData.getInstance().dbHelper.tableExists("SMWorkAllocation")) {
            boolean isResponse = AppData.getInstance().dbHelper.checkResponse("SMWorkAllocation", " where sync='1' and Date(responsedate) <> Date('now', 'localtime') AND projectid=" + sqlLiteral(strProjectId));
            if (isResponse) {
                AppData.getInstance().dbHelper.deleteDataWhere("SMWorkAllocation", "sync='1' AND Date(responsedate) <> Date('now', 'localtime') AND projectid=" + sqlLiteral(strProjectId));
            }
        }
        if (AppData.getInstance().dbHelper.tableExists("SMCallPlanner")) {
            boolean isResponse = AppData.getInstance().dbHelper.checkResponse("SMCallPlanner", " where sync='1' and Date(responsedate) <> Date('now', 'localtime') AND projectid=" + sqlLiteral(strProjectId));
            if (isResponse) {
                AppData.getInstance().dbHelper.deleteDataWhere("SMCallPlanner", "sync='1' AND Date(responsedate) <> Date('now', 'localtime') AND projectid=" + sqlLiteral(strProjectId));
            }
        }
        // Unlike the tables above, these rows are deleted without checking sync first.
        if (AppData.getInstance().dbHelper.tableExists("SMGapAction")) {
            AppData.getInstance().dbHelper.deleteDataWhere("SMGapAction", "projectid=" + sqlLiteral(strProjectId) + " and Date(responsedate) <> Date('now', 'localtime')");
        }
        if (AppData.getInstance().dbHelper.tableExists("SMDocument")) {
            // An empty condition is passed here, so this delete is not limited to the project or
            // to past dates.
            AppData.getInstance().dbHelper.deleteDataWhere("SMDocument", "");
        }
        return true;
    }

    /**
     * sqlWhere is appended after a space and must be empty or a complete clause, such as "where
     * qid=5". strProjectId becomes part of the table name unquoted.
     */
    public static ArrayList<SMQuestion> getQuestions(PlexiceDBHelper dbHelper, String strProjectId, String sqlWhere) {
        String sql = " select distinct * from QUESTION_" + strProjectId + " " + sqlWhere;
        ArrayList<SMQuestion> questionsList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.selectQuery(sql);
            // getCount() is called before the null check. A null cursor therefore throws here and
            // ends up in the catch below.
            Log.e("QuestionResponseHelper", "getQuestions Size:" + cursor.getCount() + " SQL:" + sql);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    SMQuestion question = new SMQuestion(cursor);
                    questionsList.add(question);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any failure is only logged. The list returned then holds the rows read so far, so an
            // empty list can mean either no rows or an error.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return questionsList;
    }

    /**
     * Returns true only when the query yields at least one row. Any exception gives false.
     */
    public static boolean isMandatoryMasterDownloaded(String strProjectId, String sqlWhere) {
        // No space is inserted before sqlWhere, so it must begin with one. For example, " where
        // x=1" gives "select distinct * from QUESTION_7 where x=1".
        String sql = " select distinct * from QUESTION_" + strProjectId + sqlWhere;
        boolean isExist = false;
        Cursor cursor = null;
        try {
            cursor = AppData.getInstance().dbHelper.selectQuery(sql);
            Log.e("QuestionResponseHelper", "getQAnswers Size:" + cursor.getCount() + " SQL:" + sql);
            if (cursor != null && cursor.getCount() > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isExist;
    }

    /**
     * Never returns null. With no rows, the result is a new SMQuestion with its default field
     * values.
     */
    public static SMQuestion getQuestionMaster(PlexiceDBHelper dbHelper, String sql) {
        SMQuestion question = new SMQuestion();
        Cursor cursor = dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Every row is copied into the same object, so with several rows the last row's values
            // win. Columns missing from the query leave their fields untouched.
            while (!cursor.isAfterLast()) {
                if (cursor.getColumnIndex("storecode") != -1)
                    question.storecode = cursor.getString(cursor.getColumnIndex("storecode"));
                if (cursor.getColumnIndex("title_order") != -1)
                    question.titleOrder = cursor.getInt(cursor.getColumnIndex("title_order"));
                if (cursor.getColumnIndex("title") != -1)
                    question.title = cursor.getString(cursor.getColumnIndex("title"));
                if (cursor.getColumnIndex("task_id") != -1)
                    question.taskId = cursor.getString(cursor.getColumnIndex("task_id"));
                if (cursor.getColumnIndex("task_order") != -1)
                    question.taskOrder = cursor.getInt(cursor.getColumnIndex("task_order"));
                if (cursor.getColumnIndex("task1") != -1)
                    question.task1 = cursor.getString(cursor.getColumnIndex("task1"));
                if (cursor.getColumnIndex("task2") != -1)
                    question.task2 = cursor.getString(cursor.getColumnIndex("task2"));
                if (cursor.getColumnIndex("task3") != -1)
                    question.task3 = cursor.getString(cursor.getColumnIndex("task3"));
                if (cursor.getColumnIndex("task4") != -1)
                    question.task4 = cursor.getString(cursor.getColumnIndex("task4"));
                if (cursor.getColumnIndex("task5") != -1)
                    question.task5 = cursor.getString(cursor.getColumnIndex("task5"));
                if (cursor.getColumnIndex("type") != -1)
                    question.type = cursor.getString(cursor.getColumnIndex("type"));
                if (cursor.getColumnIndex("qid") != -1)
                    question.qid = cursor.getInt(cursor.getColumnIndex("qid"));
                if (cursor.getColumnIndex("pid") != -1)
                    question.pid = cursor.getString(cursor.getColumnIndex("pid"));
                if (cursor.getColumnIndex("info") != -1)
                    question.info = cursor.getString(cursor.getColumnIndex("info"));
                if (cursor.getColumnIndex("description") != -1)
                    question.description = cursor.getString(cursor.getColumnIndex("description"));
                if (cursor.getColumnIndex("activitycode") != -1)
                    question.activitycode = cursor.getString(cursor.getColumnIndex("activitycode"));
                if (cursor.getColumnIndex("title") != -1)
                    question.title = cursor.getString(cursor.getColumnIndex("title"));
                if (cursor.getColumnIndex("question") != -1)
                    question.question = cursor.getString(cursor.getColumnIndex("question"));
                if (cursor.getColumnIndex("responsetype") != -1)
                    question.responsetype = cursor.getString(cursor.getColumnIndex("responsetype"));
                if (cursor.getColumnIndex("responseoption") != -1)
                    question.responseoption = cursor.getString(cursor.getColumnIndex("responseoption"));
                if (cursor.getColumnIndex("length") != -1)
                    question.length = cursor.getString(cursor.getColumnIndex("length"));
                if (cursor.getColumnIndex("range") != -1)
                    question.range = cursor.getString(cursor.getColumnIndex("range"));
                if (cursor.getColumnIndex("criteria") != -1)
                    question.criteria = cursor.getString(cursor.getColumnIndex("criteria"));
                if (cursor.getColumnIndex("expr") != -1)
                    question.expr = cursor.getString(cursor.getColumnIndex("expr"));
                if (cursor.getColumnIndex("basepackcode") != -1)
                    question.basepackcode = cursor.getString(cursor.getColumnIndex("basepackcode"));
                if (cursor.getColumnIndex("mandatory") != -1)
                    question.mandatory = cursor.getString(cursor.getColumnIndex("mandatory"));
                cursor.moveToNext();
            }
        }
        // The cursor is only closed on this path. An exception while reading rows skips the close.
        if (cursor != null) {
            cursor.close();
        }
        return question;
    }
}
