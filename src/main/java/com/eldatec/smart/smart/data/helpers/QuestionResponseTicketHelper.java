/*
 * Builds raw SQL text for a per-project database helper to read and write store ticket data:
 * category lists, a per-title completion check, stock-based ticket numbers, ticket master rows and
 * the ticket lists shown for a question. Project tables are addressed by appending the project id
 * to a prefix (QUESTION_, STOCK_, TICKETMASTER_), while SMResponse and SMReference rows are
 * filtered to the current local day. generateStockTicket reads the ticket question's setup and
 * asks getStockMasterData for a stock value to build the number. insertTicketforResponse first
 * calls getPreviouslySavedTickets to clear today's answers under an earlier ticket, then replaces
 * the ticket master row. Each method that reads a cursor closes it before a normal return.
 */
package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMTicketMaster;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

public class QuestionResponseTicketHelper {
    private static final String TAG = "QuestionResponseTicket";

    /**
     * Returns one "ticket|display" string per distinct pair in the given table; the where clause
     * is placed verbatim after WHERE, so the caller must pass a non-empty, valid SQL condition.
     * For example, a row with ticket T1 and display Shelf gives "T1|Shelf". If the cursor is null
     * or empty the list is empty; an exception is printed and the rows read before it are still
     * returned.
     */
    public static ArrayList<String> getAllCategory(PlexiceDBHelper helper, String tableNameForCategory, String whereClauseForCategory) {
        ArrayList<String> arrayListCategory = new ArrayList<>();

        String queryForCategory = "SELECT distinct ticket,display FROM " + tableNameForCategory + " WHERE " + whereClauseForCategory;
        Cursor cursorForCategory = null;
        try {
            cursorForCategory = helper.selectQuery(queryForCategory);
            if (cursorForCategory != null && cursorForCategory.getCount() > 0) {
                if (cursorForCategory.moveToFirst()) {
                    do {
                        // A null column value becomes the text "null" through string
                        // concatenation, e.g. "T1|null".
                        arrayListCategory.add(cursorForCategory.getString(cursorForCategory.getColumnIndex("ticket")) + "|" + cursorForCategory.getString(cursorForCategory.getColumnIndex("display")));
                    } while (cursorForCategory.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursorForCategory != null)
                cursorForCategory.close();
        }
        return arrayListCategory;
    }

    /**
     * Returns true when the number of distinct answers saved today for this store, title, task,
     * project, ticket and user is at least the number of distinct answerable questions for the
     * same store, task, title and user; returns false when neither side has any rows.
     */
    public static boolean isTitleCompleted(PlexiceDBHelper db, String projectId, String userId, String storeCode, String taskId, String title, String ticketNo) {
        Boolean titleCompleted = false;
        // Each half of the union gives at most one row for the single filtered store, carrying its
        // own count and zero for the other, so the outer SUM per storecode folds them into one
        // row. INFO, TICKET, POPUP and HTAB question types are left out of the question count.
        // Example: 5 questions and 5 answers give (store, 5, 5) and true; 5 and 3 give false;
        // answers with no counted questions give Question 0 and also true.
        String sql = " SELECT storecode, SUM(QUESTION) AS Question, SUM(Response) AS Response " +
                " FROM " +
                " ( " +
                " SELECT storecode AS storecode, COUNT(DISTINCT activitycode) AS Question, 0 AS Response " +
                " FROM QUESTION_" + projectId + " " +
                " WHERE storecode = '" + escapeSqlLiteral(storeCode) + "' " +
                " AND task_id = '" + taskId + "' " +
                " AND title = '" + escapeSqlLiteral(title) + "' " +
                " AND fuseraccountid = '" + userId + "' " +
                " AND UPPER(qtype) <> 'INFO' " +
                " AND UPPER(qtype) <> 'TICKET' " +
                " AND UPPER(qtype) <> 'POPUP' " +
                " AND UPPER(qtype) <> 'HTAB' " +
                " GROUP BY storecode " +
                " UNION " +
                " SELECT storecode AS storecode, 0 AS Question, COUNT(DISTINCT activitycode||ticketno) AS Response " +
                " FROM SMResponse " +
                " WHERE storecode = '" + escapeSqlLiteral(storeCode) + "' " +
                " AND title = '" + escapeSqlLiteral(title) + "' " +
                " AND taskid = '" + taskId + "' " +
                " AND projectid = '" + projectId + "' " +
                " AND ticketno = '" + ticketNo + "' " +
                " AND userid = '" + userId + "' " +
                " AND DATE(responsedate) = DATE('NOW', 'LOCALTIME') " +
                " GROUP BY storecode " +
                ")a " +
                " GROUP BY storeCode";
        Log.d(TAG, "isTitleCompleted sql : " + sql);
        Cursor cursor = db.selectQuery(sql);
        // Only the first row is read, which suffices because the grouping on a single storecode
        // filter yields at most one row.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int countQuestion = cursor.getInt(cursor.getColumnIndexOrThrow("Question"));
            int countResponse = cursor.getInt(cursor.getColumnIndexOrThrow("Response"));
            Log.d(TAG, "isTitleCompleted : " + countQuestion + "|" + countResponse);
            if (countResponse >= countQuestion)
                titleCompleted = true;
        }
        if (cursor != null)
            cursor.close();
        return titleCompleted;
    }

    /**
     * Finds the first question of the task at this store whose responseoption ends in "ticket",
     * then uses its range column as the stock column spec, its length column as a row limit and
     * its activitycode as the ticket prefix. The result is "activitycode_user_store_value" from
     * the first matching stock row, or an empty string when no such question or stock row exists.
     */
    public static String generateStockTicket(String projectid, PlexiceDBHelper db, String useid, String Storeid, SMQuestion smQuestion) {
        String ticketNoo = "";
        String sqlquery = "SELECT * From QUESTION_" + projectid + "  WHERE  task_id='" + smQuestion.taskId + "'  AND responseoption like '%ticket'  AND storecode = '" + Storeid + "' Limit 1  ";
        Cursor crsrques = db.selectQuery(sqlquery);
        if (crsrques.getCount() > 0) {
            crsrques.moveToFirst();
            String stockTblName, skucode, actcodeNew, whereClause;
            stockTblName = crsrques.getString(crsrques.getColumnIndexOrThrow("range"));
            skucode = crsrques.getString(crsrques.getColumnIndexOrThrow("length"));
            actcodeNew = crsrques.getString(crsrques.getColumnIndexOrThrow("activitycode"));
            String rangeNew = smQuestion.range;
            String actResponseNew = smQuestion.actualResponse;
            whereClause = "";
            // A stock filter is added only when the question's range is non-empty and not the text
            // "null" and an actual response exists; with a range like "col1|col2" only col1 is
            // used, giving e.g. "col1='<response>'".
            if (!TextUtils.isEmpty(rangeNew) && !rangeNew.equalsIgnoreCase("") && !rangeNew.equalsIgnoreCase("null") && !TextUtils.isEmpty(actResponseNew)) {
                if (rangeNew.contains("|")) {
                    String val = rangeNew.split("\\|")[0];
                    whereClause = val + "='" + escapeSqlLiteral(actResponseNew) + "'";
                } else {
                    whereClause = rangeNew + "='" + escapeSqlLiteral(actResponseNew) + "'";
                }
            }
            ArrayList<String> alStockColumns = getStockMasterData(projectid, db, stockTblName, Storeid, skucode, whereClause);
            String skuIDNew = "";
            if (alStockColumns != null && alStockColumns.size() > 0) {
                skuIDNew = alStockColumns.get(0);
                // A two-column stock spec returns "val1|val2" and only the second part is used as
                // the suffix. Example: activitycode A1, user U7, store S3 and stock value
                // "100|Cola" give "A1_U7_S3_Cola"; a one-column value "100" gives "A1_U7_S3_100".
                if (skuIDNew != null && skuIDNew.contains("|")) {
                    String splitval = skuIDNew.split("\\|")[1];
                    ticketNoo = actcodeNew + "_" + useid + "_" + Storeid + "_" + splitval;
                } else {
                    ticketNoo = actcodeNew + "_" + useid + "_" + Storeid + "_" + skuIDNew;
                }
            } else if (alStockColumns != null && alStockColumns.size() <= 0) {
                ticketNoo = "";
            }
        }
        if (crsrques != null)
            crsrques.close();
        return ticketNoo;
    }

    /**
     * The tblName argument holds column names, not a table: "col1|col2" selects both columns as
     * val1 and val2 and joins each row as "val1|val2", otherwise one column is returned as is.
     * Rows come from STOCK_<projectid> for the store, with the optional extra condition ANDed in,
     * and are returned in cursor order; no rows give an empty list.
     */
    public static ArrayList<String> getStockMasterData(String projectid, PlexiceDBHelper db, String tblName, String storeCode, String skucode, String wherecond) {
        ArrayList<String> returnVal = new ArrayList<String>();
        boolean iscolthere = false;
        String query = "";
        Cursor crsrStock = null;
        if (tblName.contains("|")) {
            String[] values = tblName.split("\\|");
            iscolthere = true;
            query = "select Distinct " + values[0] + " as val1," + values[1] + " as val2 ";

        } else {
            query = "select Distinct " + tblName + " as val1 ";
        }

        if (!TextUtils.isEmpty(wherecond) && !wherecond.equalsIgnoreCase("")) {
            query = query + " from STOCK_" + projectid + " where storecode='" + storeCode + "' AND " + wherecond + " ";
        } else {
            query = query + " from STOCK_" + projectid + " where storecode='" + storeCode + "' ";
        }
        // The skucode argument becomes a LIMIT unless it is null, empty, "0" or the text "null";
        // for example "1" returns only the first distinct value.
        if (skucode != null && !skucode.equalsIgnoreCase("null") && !skucode.equalsIgnoreCase("0") && skucode.length() > 0)
            query = query + " limit " + skucode;
        crsrStock = db.selectQuery(query);
        String value = new String();
        if (crsrStock.getCount() > 0) {
            crsrStock.moveToFirst();
            while (!crsrStock.isAfterLast()) {
                if (iscolthere) {
                    value = crsrStock.getString(crsrStock.getColumnIndexOrThrow("val1")) + "|" + crsrStock.getString(crsrStock.getColumnIndexOrThrow("val2"));
                } else {
                    value = crsrStock.getString(crsrStock.getColumnIndexOrThrow("val1"));
                }

                returnVal.add(value);
                crsrStock.moveToNext();
            }
        }

        if (crsrStock != null)
            crsrStock.close();

        return returnVal;
    }

    /**
     * Replaces the ticket master row for this store, user and displayed response with one carrying
     * ticketNuppor, and returns what db.insert returns for the new row. Previous tickets are read
     * before anything is deleted, so today's SMResponse answers recorded under the earlier ticket
     * for this same response can be found and removed first.
     */
    public static long insertTicketforResponse(SMQuestion smQuestion, PlexiceDBHelper db, String projID, String userID, String ticketNuppor) {
        String whereClauseTicketmaster = " display= '" + escapeSqlLiteral(smQuestion.actualResponse) + "' AND storecode='" + escapeSqlLiteral(smQuestion.storecode) + "'  AND fuseraccountid ='" + escapeSqlLiteral(userID) + "'";
        ArrayList<String> previouslySavedTickedArticle = getPreviouslySavedTickets(userID, smQuestion, projID, db);

        Log.d(TAG, "deleteDataWhere Ticket SQL:" + whereClauseTicketmaster);
        if (previouslySavedTickedArticle.size() > 0) {
            // Only answers under the first ticket returned are deleted; a null or empty taskId is
            // written as an empty string so the condition still parses.
            String tempwherecondSm = " projectid='" + escapeSqlLiteral(projID) + "'  AND storecode='" + escapeSqlLiteral(smQuestion.storecode) + "'  AND title='" + escapeSqlLiteral(smQuestion.title) + "'  AND task1='" + escapeSqlLiteral(smQuestion.task1) + "'  AND ticketno='" + escapeSqlLiteral(previouslySavedTickedArticle.get(0)) + "'  AND taskid='" + ((TextUtils.isEmpty(smQuestion.taskId)) ? "" : escapeSqlLiteral(smQuestion.taskId)) + "'  AND Date(responsedate)=Date('now','localtime')  AND userid='" + escapeSqlLiteral(userID) + "' ";
            db.deleteDataWhere("SMResponse", tempwherecondSm);
        }
        // This delete runs whether or not earlier answers were found, so calling again with the
        // same response replaces the row rather than adding another.
        db.deleteDataWhere("TICKETMASTER_" + projID, whereClauseTicketmaster);
        ContentValues cv = new ContentValues();
        cv.put("fuseraccountid", userID);
        cv.put("storecode", smQuestion.storecode);
        cv.put("type", smQuestion.task1);
        cv.put("name", smQuestion.title);
        cv.put("display", smQuestion.actualResponse);
        cv.put("ticket", ticketNuppor);
        cv.put("fupdatedatetime", DateUtils.getCurrentDateTime());
        // A new ticket master row starts with an empty status, stamped with the current time from
        // DateUtils.
        cv.put("status", "");

        long ticmast = db.insert("TICKETMASTER_" + projID, cv);

        return ticmast;
    }

    /**
     * Returns distinct non-empty ticket numbers from today's SMReference rows for this user,
     * store, project, task1, taskId and title whose assigned value equals completed. The text
     * "null" is excluded as well as empty and null values; an exception is printed and the tickets
     * read so far are returned.
     */
    public static ArrayList<String> getCompletedTickets(String userId, SMQuestion smQuestion, String projID, PlexiceDBHelper db) {
        ArrayList<String> tickets = new ArrayList<>();

        Cursor cursor = null;
        try {
            String query = "select distinct ticketno from SMReference where userid='" + userId + "' and storecode='" + smQuestion.storecode + "' and projectid='" + projID + "' and task1='" + smQuestion.task1 + "' and taskid='" + smQuestion.taskId + "' and title='" + smQuestion.title + "' and assigned==completed and (ticketno<>'' and ticketno is not null and ticketno<>'null') and Date(responsedate)=Date('now','localtime')";
            cursor = db.selectQuery(query);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        tickets.add(cursor.getString(cursor.getColumnIndex("ticketno")));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return tickets;
    }

    /**
     * Returns distinct ticket numbers from today's SMResponse rows whose saved response equals the
     * question's actual response for the same user, store, project, task1, taskId and title. There
     * is no ORDER BY, so the first element is whichever row SQLite returns first.
     */
    public static ArrayList<String> getPreviouslySavedTickets(String userId, SMQuestion smQuestion, String projID, PlexiceDBHelper db) {
        ArrayList<String> tickets = new ArrayList<>();

        // The query runs outside the try block, so an exception from selectQuery reaches the
        // caller instead of being printed.
        Cursor cursor = db.selectQuery("select distinct ticketno from SMResponse where userid='" + escapeSqlLiteral(userId) + "' and storecode='" + escapeSqlLiteral(smQuestion.storecode) + "' and projectid='" + escapeSqlLiteral(projID) + "' and task1='" + escapeSqlLiteral(smQuestion.task1) + "' and response ='" + escapeSqlLiteral(smQuestion.actualResponse) + "' and taskid='" + escapeSqlLiteral(smQuestion.taskId) + "' and title='" + escapeSqlLiteral(smQuestion.title) + "' and (ticketno<>'' and ticketno is not null and ticketno<>'null') and Date(responsedate)=Date('now','localtime')");
        try {
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        tickets.add(cursor.getString(cursor.getColumnIndex("ticketno")));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return tickets;
    }
    /**
     * The whereClause argument is used as a table name, and whereClausevals, temp, tempkey and
     * querynew are each appended verbatim after "from <table>", so each must be a complete
     * condition clause. Their four selections are unioned with today's SMResponse tickets,
     * left-joined to the table so a ticket with no master row shows its ticket number as display;
     * UNION drops duplicate rows. When titleflag is true the answers are also limited to the
     * question's title.
     */
    public static ArrayList<SMTicketMaster> getTicketMasterData(PlexiceDBHelper db, String whereClause, String whereClausevals, String temp, String tempkey, String querynew, SMQuestion smQuestion, String projID, String userID,Boolean titleflag) {
        ArrayList<SMTicketMaster> smTicketMasterArrayList = new ArrayList<>();
        String ateappquery = "";
        Cursor cursor = null;
        // With a sortorder column present, the union is wrapped in a subquery so the result can be
        // ordered by sortorder as an integer; without it no order is applied.
        if(db.colummExists(whereClause,"sortorder")){
            ateappquery = "SELECT storecode, display, ticket from ( SELECT storecode, display, ticket,sortorder  from " + whereClause + " " + whereClausevals;
            ateappquery = ateappquery + " Union  SELECT storecode, display, ticket,sortorder  from " + whereClause + " " + temp;
            ateappquery = ateappquery + " Union  SELECT storecode, display, ticket,sortorder  from " + whereClause + " " + tempkey;
            ateappquery = ateappquery + " Union  SELECT storecode, display, ticket,sortorder  from " + whereClause + " " + querynew;
            ateappquery = ateappquery + " Union  select a.storecode, " + "Case When b.display is null Then a.ticketno Else b.display End as display, a.ticketno as ticket, b.sortorder from SMResponse a Left Outer Join " + whereClause + " b " + " On a.storecode = b.storecode And a.ticketno = b.ticket " + " where ticketno <> ''  AND a.storecode =  '" + escapeSqlLiteral(smQuestion.storecode) + "' ";
            if (titleflag) {
                ateappquery = ateappquery + "AND a.title = '" + escapeSqlLiteral(smQuestion.title)+"'";
            }
            ateappquery = ateappquery + " AND a.userid = '" + userID + "' " + " AND a.projectid = '" + projID + "' " + " AND DATE(a.responsedate) = DATE('now', 'localtime') " + " AND a.task1 = '" + smQuestion.task1 + "' AND a.task2 = '" + smQuestion.task2 + "' ) order by CAST(sortorder as int)";
        } else {
            // For store codes containing NEWSTORE the answer branch compares a.storecode with the
            // user id instead of the question's store code; the rest of the query matches the
            // other branch.
            if(smQuestion.storecode.contains("NEWSTORE")){
                ateappquery = "SELECT storecode, display, ticket  from " + whereClause + " " + whereClausevals;
                ateappquery = ateappquery + " Union  SELECT storecode, display, ticket  from " + whereClause + " " + temp;
                ateappquery = ateappquery + " Union  SELECT storecode, display, ticket  from " + whereClause + " " + tempkey;
                ateappquery = ateappquery + " Union  SELECT storecode, display, ticket  from " + whereClause + " " + querynew;
                ateappquery = ateappquery + " Union  select a.storecode, " + "Case When b.display is null Then a.ticketno Else b.display End as display, a.ticketno as ticket from SMResponse a Left Outer Join " + whereClause + " b " + " On a.storecode = b.storecode And a.ticketno = b.ticket " + " where ticketno <> ''  AND a.storecode =  '" + escapeSqlLiteral(userID) + "' ";
                if (titleflag) {
                    ateappquery = ateappquery + "AND a.title = '" + escapeSqlLiteral(smQuestion.title) +"'";
                }
                ateappquery = ateappquery + " AND a.userid = '" + userID + "' " + " AND a.projectid = '" + projID + "' " + " AND DATE(a.responsedate) = DATE('now', 'localtime') " + " AND a.task1 = '" + smQuestion.task1 + "' AND a.task2 = '" + smQuestion.task2 + "' ";
            }else{
                ateappquery = "SELECT storecode, display, ticket  from " + whereClause + " " + whereClausevals;
                ateappquery = ateappquery + " Union  SELECT storecode, display, ticket  from " + whereClause + " " + temp;
                ateappquery = ateappquery + " Union  SELECT storecode, display, ticket  from " + whereClause + " " + tempkey;
                ateappquery = ateappquery + " Union  SELECT storecode, display, ticket  from " + whereClause + " " + querynew;
                ateappquery = ateappquery + " Union  select a.storecode, " + "Case When b.display is null Then a.ticketno Else b.display End as display, a.ticketno as ticket from SMResponse a Left Outer Join " + whereClause + " b " + " On a.storecode = b.storecode And a.ticketno = b.ticket " + " where ticketno <> ''  AND a.storecode =  '" + escapeSqlLiteral(smQuestion.storecode) + "' ";
                if (titleflag) {
                    ateappquery = ateappquery + "AND a.title = '" + escapeSqlLiteral(smQuestion.title) +"'";
                }
                ateappquery = ateappquery + " AND a.userid = '" + userID + "' " + " AND a.projectid = '" + projID + "' " + " AND DATE(a.responsedate) = DATE('now', 'localtime') " + " AND a.task1 = '" + smQuestion.task1 + "' AND a.task2 = '" + smQuestion.task2 + "' ";
            }
        }
        Log.d(TAG, "getTicketMasterData" + ateappquery);
        try {
            cursor = db.selectQuery(ateappquery);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    SMTicketMaster smTicketMaster = new SMTicketMaster(cursor);
                    // Rows whose display is empty or the text "null" are skipped; kept rows are
                    // marked Show in both status and state before being added.
                    if (!TextUtils.isEmpty(smTicketMaster.display) && !smTicketMaster.display.equalsIgnoreCase("null")) {
                        smTicketMaster.setStatus("Show");
                        smTicketMaster.setState(SMTicketMaster.SHOW);
                        smTicketMasterArrayList.add(smTicketMaster);
                    }
                    Log.d(TAG, "getTicketMasterData" + smTicketMaster.getTicket());
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return smTicketMasterArrayList;
    }

    /**
     * Doubles each single quote so the value stays inside a quoted SQL literal, e.g. it's becomes
     * it''s; null is returned unchanged, and string concatenation then writes it as the text null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
