/*
 * Reads and writes a project's survey data in SQLite through PlexiceDBHelper. Questions sit in
 * per-project QUESTION_<id> and DEPENDENCY_<id> tables, answers in SMResponse, photos and audio in
 * SMSnap, visits in SMVisitor and progress in SMReference. Readers build SQL from caller clauses,
 * map cursor rows into SMQuestion and similar models, and mostly close the cursor themselves.
 * Writers usually delete today's rows for a question key, then insert ContentValues from the
 * generate* helpers, which also change the SMQuestion objects passed in. Sync helpers join pending
 * rows into '^'/'~' strings, and update* helpers set sync flags and batch ids; methods without a
 * helper argument use AppData's shared dbHelper.
 */
package com.eldatec.smart.smart.data.helpers;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMVisitMaster;
import com.eldatec.smart.smart.utils.TextUtils;
import java.util.ArrayList;
import android.content.ContentValues;
import android.content.Context;
import android.util.SparseArray;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.model.SMDependency;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.SMConst;
import java.io.File;
import java.util.HashMap;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.data.model.SMSnapMaster;
import com.eldatec.smart.smart.data.model.SMStoreStatus;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.sync.models.UserCredentials;
import io.realm.Realm;
import com.eldatec.smart.smart.data.model.SMDataListMetaData;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import android.database.sqlite.SQLiteException;
import com.eldatec.smart.smart.data.model.SMTicketMaster;
import com.eldatec.smart.smart.data.model.EyeLevelScore;
import com.eldatec.smart.smart.data.model.ScoreData;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SummaryQuestion;
import java.util.LinkedHashMap;

// Query helpers that read question, response and visit rows through PlexiceDBHelper.
// updateInitTopSyncBlob is declared in another part of this class.
public class QuestionResponseHelper {

    /**
     * Log tag used by the first query helpers; most later methods log under the literal class name
     * or under other tags instead.
     */
    private static final String TAG = "QuestionResponseHelper";

    private static String regexStr = "!@#";

    /**
     * Renders a String as an SQL literal with DatabaseUtils.sqlEscapeString, which wraps it in
     * single quotes and doubles any embedded ones, so O'Neil becomes 'O''Neil'. String.valueOf
     * turns a null argument into the four letters null, so the clause compares with the text
     * 'null' rather than SQL NULL. Calls with a String argument bind to this overload instead of
     * quote(Object).
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Hands back the open cursor of distinct titles without reading it, so the caller must close
     * it. tbname and condition are pasted into the statement as raw text. condition must be empty
     * or start with WHERE (optionally followed by ORDER BY) and must carry its own quoting,
     * because nothing here escapes it.
     */
    public static Cursor getTitles(PlexiceDBHelper dbHelper, String tbname, String condition) {
        String Sql = "SELECT distinct title from " + tbname + " " + condition;
        Cursor cursor = dbHelper.selectQuery(Sql);
        Log.e(TAG, "getTitles :" + Sql);
        return cursor;

    }

    /**
     * Runs the same distinct-title query as getTitles, but drains the cursor into a list and
     * closes it here. A null or empty cursor gives an empty list, never null. The order is
     * whatever order condition asks for, since the statement adds no ORDER BY of its own.
     */
    public static ArrayList<String> getTitlesList(PlexiceDBHelper dbHelper, String tbname, String condition) {
        String Sql = "SELECT distinct title from " + tbname + " " + condition;
        ArrayList<String> titles = new ArrayList<>();
        Cursor cursor = dbHelper.selectQuery(Sql);
        Log.e(TAG, "getTitles :" + Sql);
        // The null check comes first, so a null cursor is neither read nor closed; the close below
        // repeats the same check.
        if (cursor != null && cursor.getCount() > 0) {
            /*moved the cursor to the first position */
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                titles.add(cursor.getString(cursor.getColumnIndexOrThrow("title")));
            }

        }
        if (cursor != null) cursor.close();
        return titles;

    }

    /**
     * Collects the titles that carry a ticket flag. Distinct (title, responseoption) pairs are
     * read, and a title is kept when its responseoption equals TicketMaster|IsTicket, ignoring
     * case. DISTINCT in SQLite is case sensitive, so two spellings of that option for one title
     * give two pairs, and the title is added twice. Every row must have a non-null responseoption,
     * because equalsIgnoreCase is called on it.
     */
    public static ArrayList<String> checkTitlesListHaveTicket(PlexiceDBHelper dbHelper, String tbname, String condition) {
        String Sql = "SELECT distinct title,responseoption from " + tbname + " " + condition;
        ArrayList<String> titles = new ArrayList<>();
        Cursor cursor = dbHelper.selectQuery(Sql);
        Log.e(TAG, "getTitles :" + Sql);
        if (cursor != null && cursor.getCount() > 0) {
            /*moved the cursor to the first position */
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndexOrThrow("responseoption")).equalsIgnoreCase("TicketMaster|IsTicket"))
                    titles.add(cursor.getString(cursor.getColumnIndexOrThrow("title")));
            }

        }
        if (cursor != null) cursor.close();
        return titles;

    }

    /**
     * Runs a complete statement built by the caller and returns the open cursor. Unlike the list
     * readers, it neither catches errors nor closes anything, so the caller owns the cursor.
     */
    public static Cursor getQuestionCursor(PlexiceDBHelper dbHelper, String Sql) {
        Cursor cursor = dbHelper.selectQuery(Sql);
        Log.e(TAG, "getQuestionCursor :" + Sql);
        return cursor;

    }

    /**
     * Reads every distinct row of tbname matching the clause in Sql into SMQuestion objects, then
     * passes them with userId and projectId to updateInitTopSyncBlob. A query error is only printed,
     * and the rows read so far are still returned.
     */
    public static ArrayList<SMQuestion> getDataForSync(PlexiceDBHelper dbHelper, String tbname, String Sql,String userId,int projectId) {
        // Sql arrives as the clause that follows the table name and is rewritten into the full
        // statement, so it must be empty or begin with WHERE or ORDER BY.
        Sql = "SELECT distinct * from " + tbname + " " + Sql;
        ArrayList<SMQuestion> smquestionsVisit = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.selectQuery(Sql);
            Log.e(TAG, "getQuestionCursor Size:" + cursor.getCount() + " SQL:" + Sql);
            // moveToFirst returns false on an empty result, so the do/while body runs only when at
            // least one row exists. Each SMQuestion is built from the row the cursor is on.
            if (cursor != null  && cursor.moveToFirst()) {
                 do{
                    SMQuestion smVisit = new SMQuestion(cursor);
                    smquestionsVisit.add(smVisit);
                }while(cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Runs after the cursor is closed, and also when the read failed part-way. With an empty
        // list, no SMSnap row is touched.
        updateInitTopSyncBlob(dbHelper,userId,projectId,smquestionsVisit);

        return smquestionsVisit;

    }

    /**
     * Looks up the stored response text of one answered question. Only SMResponse rows with status
     * '1' for this project, this user and the question's activitycode count. storecode is matched
     * with LIKE, so a % or _ inside it acts as a wildcard. limit 1 keeps the first row SQLite
     * returns; with no row, or on any error, the result is an empty string.
     */
    public static String getImageNameFromResponse(PlexiceDBHelper dbHelper,SMQuestion qq, int projectid, String userid) {
        String Sql = "SELECT response from SMResponse "
                + " WHERE projectid='" + projectid + "' "
                + " AND storecode like " + quote(qq.storecode) + " AND userid=" + quote(userid) + " AND activitycode=" + quote(qq.activitycode) + " AND status='1' limit 1";
        String pic="";
        Cursor cursor = null;
        try {
            cursor = dbHelper.selectQuery(Sql);
            Log.e(TAG, "getImageNameFromResponse :" + cursor.getCount() + " SQL:" + Sql);
            if (cursor != null && cursor.moveToFirst()) {
                pic = cursor.getString(cursor.getColumnIndexOrThrow("response"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return pic;
    }

    /**
     * Reads rows of tbname in the SMVisitor layout, selected by the clause in Sql, into
     * SMVisitMaster objects. Column names differ from field names: employeeid and employeename
     * fill employee_id and employee_name, designation fills organization, and timestamp fills
     * time_stamp. A missing column makes getColumnIndexOrThrow throw, which ends the loop; the
     * catch keeps the visits already added, and finally closes the cursor.
     */
    public static ArrayList<SMVisitMaster> getVisitData(PlexiceDBHelper dbHelper, String tbname, String Sql) {
        Sql = "SELECT distinct * from " + tbname + " " + Sql;
        ArrayList<SMVisitMaster> smquestionsVisit = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.selectQuery(Sql);
            Log.e(TAG, "getVisitCursor Size:" + cursor.getCount() + " SQL:" + Sql);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SMVisitMaster smVisit = new SMVisitMaster();
                    smVisit.userid = cursor.getString(cursor.getColumnIndexOrThrow("userid"));
                    smVisit.storecode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                    smVisit.projectid = cursor.getString(cursor.getColumnIndexOrThrow("projectid"));
                    smVisit.employee_id = cursor.getString(cursor.getColumnIndexOrThrow("employeeid"));
                    smVisit.employee_name = cursor.getString(cursor.getColumnIndexOrThrow("employeename"));
                    smVisit.organization = cursor.getString(cursor.getColumnIndexOrThrow("designation"));
                    smVisit.time_stamp = cursor.getString(cursor.getColumnIndexOrThrow("timestamp"));
                    smVisit.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                    smVisit.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                    smVisit.gpsType = cursor.getString(cursor.getColumnIndexOrThrow("gpstype"));
                    smVisit.remark = cursor.getString(cursor.getColumnIndexOrThrow("remark"));
                    smVisit.imageId = cursor.getString(cursor.getColumnIndexOrThrow("imageid"));
                    smVisit.imagename = cursor.getString(cursor.getColumnIndexOrThrow("imagename"));
                    smquestionsVisit.add(smVisit);
                    cursor.moveToNext();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return smquestionsVisit;
    }



    /**
     * Returns the type column of the first row of QUESTION_<projectId> selected by filter, which
     * is raw SQL placed after the table name. With no row, or when the query fails, the result
     * stays null, so callers must handle null.
     */
    public static String getType(PlexiceDBHelper dbhelper, String projectId, String filter) {
        String Sql = "";
        String type = null;
        Cursor cursor = null;
        try {
            Sql = "select type from QUESTION_" + projectId + " " + filter;
            cursor = dbhelper.selectQuery(Sql);
            if (cursor != null && cursor.moveToFirst()) {
                type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return type;

    }

    /**
     * Loads the questions of QUESTION_<projectId> chosen by filter together with their SMResponse
     * answers chosen by filter2, one SMQuestion per question key, leaving out Ticket questions.
     * Both filters are raw SQL placed inside sub-selects, so each must be empty or a WHERE clause.
     * With splitVoiceData set, each question's defaultResponse is first passed through
     * SMQuestion.parseJson together with SqlUpdata. A query error is printed, and the questions
     * read before it are returned.
     */
    public static ArrayList<SMQuestion> getQAnswers(PlexiceDBHelper dbhelper, String projectId, String filter, String filter2, boolean splitVoiceData, String SqlUpdata) {
        String Sql = "";
        // The left join keeps every question and returns NULL response columns when nothing
        // matches. task3, task4 and task5 take part in the join only when the question's own value
        // is set, because the CASE turns a NULL task into 0=0, which is true. For example, a
        // question with task3 NULL and task4 'X' matches responses with any task3 but only task4
        // 'X'. The group by collapses several matching responses into one row per question key,
        // and SQLite picks which response supplies the b columns. cast(a.qid as integer) puts 9
        // before 10, the reverse of text order.
        Sql = "select a.*,b.ticketNo as ticketNo," +
                "b.response as response," +
                "b.responsedate as responsedate," +
                "b.score as score,"+
                "b.attr1 as attr1,"+
                "b.attr2 as attr2,"+
                "b.attr3 as attr3,"+
                "b.attr4 as attr4,"+
                "b.attr5 as attr5,"+
                "b.attr6 as attr6,"+
                "b.attr7 as attr7,"+
                "b.attr8 as attr8,"+
                "b.attr9 as attr9,"+
                "b.attr10 as attr10 "+
                "from "+
                " ( select * from QUESTION_" + projectId + " "+filter + " )a " +
                "left join ( select * from SMResponse " + filter2 + " )b" +
                " on a.storecode=b.storecode  and a.task1=b.task1  AND a.task2=b.task2 " +
                "AND case when a.task3 is null then 0=0 else a.task3=b.task3 end " +
                "AND case when a.task4 is null then 0=0 else a.task4=b.task4 end " +
                "AND case when a.task5 is null then 0=0 else a.task5=b.task5 end " +
                "and a.title=b.title and a.activityCode=b.activityCode  " +
                "group by a.task1,a.task2,a.task3,a.task4,a.task5,a.title,a.activityCode " +
                "Order by cast(a.qid as integer)";
        ArrayList<SMQuestion> qQuestions = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbhelper.selectQuery(Sql);
            Log.e(TAG, "getQAnswers Size:" + cursor.getCount() + " SQL:" + Sql);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    SMQuestion qQuestion = new SMQuestion(cursor);

                    // qtype must be non-null in every row. Ticket questions are dropped here
                    // rather than in SQL, so they still count in the logged size.
                    if (!qQuestion.qtype.equalsIgnoreCase("Ticket")) {
                        // defaultResponse is replaced by whatever SMQuestion.parseJson returns for
                        // it and SqlUpdata. Without the flag, the stored default is kept
                        // unchanged.
                        if(splitVoiceData)
                        qQuestion.defaultResponse=qQuestion.parseJson(qQuestion.defaultResponse,SqlUpdata);
                        qQuestions.add(qQuestion);
                    }

                } while (cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return qQuestions;

    }


    /**
     * Finds a ticket number for multidropdown questions whose responseoption mentions ticket. The
     * first query reads each such question with its SMResponse ticket. The last non-empty ticket
     * read becomes the result, and any question without a ticket sets addBtn. When addBtn is set,
     * a second query joins the questions to STOCK_<projectId> on storecode, and a non-empty
     * basepackcode there replaces the result. Returns null when neither source yields a ticket.
     */
    public static String multiDropdownTicket(PlexiceDBHelper dbhelper, String projectId, String filter, String filter2) {
        String Sql = "";
        String Sql2 = "";

        // Result holder. It keeps the last ticket seen and stays null when none is found.
        String ticketLiist = null;
        // get all multidropdown question where the responseoption contains substring ticket
        Sql = "select distinct a.*," +
                "ifnull(b.ticketNo,'') as ticketNo from QUESTION_"  + projectId + " a left join SMResponse b " +
                "on a.storecode=b.storecode and a.task1=b.task1 " +
                "AND case when a.task3 is null then 0=0 else a.task3=b.task3 end  AND case when a.task4 is null then 0=0 else a.task4=b.task4 end  AND case when a.task5 is null then 0=0 else a.task5=b.task5 end  AND a.title=b.title and a.activityCode=b.activityCode where a.responsetype = 'multidropdown' and a.responseoption like '%ticket%' " +
                "group by a.task1,a.task2,a.task3,a.task4,a.task5,a.title,a.activityCode Order by b.responsedate";

        // get ticket list from stock table
        Sql2 = "select distinct a.*,b.basepackcode as ticketNo " +
                " from QUESTION_"  + projectId +" a left join " +
                "STOCK_"+ projectId +  " b on a.storecode = b.storecode limit 1";

        Cursor cursor = null;
        // Becomes true as soon as one matching question has no ticket in SMResponse, and that
        // triggers the STOCK_ fallback below.
        boolean addBtn = false;
        try {
            cursor = dbhelper.selectQuery(Sql);
            Log.e(TAG, "getQAnswers Size:" + cursor.getCount() + " SQL:" + Sql);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // ifnull in the query turns an unmatched join into '', and a stored text
                    // 'null' also counts as missing. For example, rows with tickets 'T1', '' and
                    // 'T2' end with ticketLiist 'T2' and addBtn true.
                    if (cursor.getString(cursor.getColumnIndex("ticketNo")).equalsIgnoreCase("null")
                            || TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("ticketNo")))) {
                        addBtn = true;

                    } else {
                        ticketLiist = cursor.getString(cursor.getColumnIndex("ticketNo"));
                    }
                } while (cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        // if we get no ticket from the response table, read it from the stock table
        if (addBtn) {

            try {
                // Sql2 ends in limit 1, so at most one row is read, and its basepackcode overrides
                // whatever the first pass found. Continuing the example, a basepackcode 'B7' turns
                // the result from 'T2' into 'B7', while an empty or NULL basepackcode leaves 'T2'.
                // The cursor variable is reused here after the first cursor was closed in finally.
                cursor = dbhelper.selectQuery(Sql2);
                Log.e(TAG, "getQAnswers Size:" + cursor.getCount() + " SQL:" + Sql);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        if (cursor.getString(cursor.getColumnIndex("ticketNo")) != null
                                && !TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("ticketNo")))) {
                            ticketLiist = cursor.getString(cursor.getColumnIndex("ticketNo"));
                        }
                    } while (cursor.moveToNext());
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        }

        return ticketLiist;

    }



    /**
     * Subquery b keeps today's responses, by local date, to QUIZ questions where projectid
     * matches and both userid and storecode equal login. Each activity answered today gets its
     * response and attr3; an unanswered one gets '' from the ifnull. The outer group by returns
     * one row per activityCode.
     */
    public static ArrayList<SMQuestion> getQAnswersQuiz(PlexiceDBHelper dbhelper, String projectId, String filter,String login) {
        String Sql = "";

        // The outer query is grouped by activityCode only, so a question that appears under
        // several task keys still yields one row. The ifnull calls make an unanswered quiz
        // question come back with an empty response and attr3 instead of NULL.
        Sql = "select a.activitycode,a.qid,ifnull(b.response,'') as response, ifnull(b.attr3,'') as attr3 from " +
                " ( select * from QUESTION_" + projectId + " " + filter + " )a left join "+
                "( select j.* from QUESTION_" + projectId + " k inner join SMResponse j on " +
                "k.storecode=j.storecode and k.task1=j.task1 AND k.task2=j.task2 and k.title=j.title and k.activityCode=j.activityCode WHERE  " +
                "upper(k.type)='QUIZ' AND UPPER(k.type) <> 'QUESTIONTIMER'  AND Date(j.responsedate)=Date('now','localtime') AND j.projectid=" + quote(projectId) + " AND j.userid=" + quote(login) + " AND j.storecode = " + quote(login) + " " +
                "order by j.responsedate DESC )b on a.storecode=b.storecode  and a.task1=b.task1  AND a.task2=b.task2 and a.title=b.title  and a.activityCode=b.activityCode  group by a.activityCode ";


        ArrayList<SMQuestion> qQuestions = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbhelper.selectQuery(Sql);
            Log.e(TAG, "getQAnswersQuiz Size:" + cursor.getCount() + " SQL:" + Sql);
            // An empty result leaves the list empty. On a query or mapping error, the questions
            // read so far are still returned.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SMQuestion qQuestion = new SMQuestion(cursor);
                    qQuestions.add(qQuestion);
                    cursor.moveToNext();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return qQuestions;

    }


    /**
     * Uses the same question-to-response left join, task3 to task5 rule, grouping and numeric qid
     * order as getQAnswers, without responsedate, and keeps only questions whose qtype is
     * Template, ignoring case. filter and filter2 are raw WHERE clauses for the question and
     * response sub-selects. No parseJson step runs here.
     */
    public static ArrayList<SMQuestion> getTemplateQAnswers(PlexiceDBHelper dbhelper, String projectId, String filter, String filter2) {
        String Sql = "";
        Sql = "select a.*,b.ticketNo as ticketNo,b.response as response,b.score as score,b.attr1 as attr1," +
                "b.attr2 as attr2,b.attr3 as attr3,b.attr4 as attr4,b.attr5 as attr5,b.attr6 as attr6,b.attr7 as attr7," +
                "b.attr8 as attr8,b.attr9 as attr9,b.attr10 as attr10 from " +
                " ( select * from QUESTION_" + projectId + " " + filter + " )a left join " +
                "( select * from SMResponse " + filter2 + " )b " +
                "on a.storecode=b.storecode  and a.task1=b.task1  AND a.task2=b.task2 " +
                "AND case when a.task3 is null then 0=0 else a.task3=b.task3 end " +
                "AND case when a.task4 is null then 0=0 else a.task4=b.task4 end " +
                "AND case when a.task5 is null then 0=0 else a.task5=b.task5 end and " +
                "a.title=b.title and a.activityCode=b.activityCode  group by a.task1,a.task2,a.task3,a.task4,a.task5,a.title,a.activityCode Order by cast(a.qid as integer)";

        ArrayList<SMQuestion> qQuestions = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbhelper.selectQuery(Sql);
            Log.e(TAG, "getQAnswers Size:" + cursor.getCount() + " SQL:" + Sql);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    SMQuestion qQuestion = new SMQuestion(cursor);
                    // qtype must be non-null. Every other type, Ticket included, is dropped.
                    if (qQuestion.qtype.equalsIgnoreCase("Template")) {
                        qQuestions.add(qQuestion);
                    }

                } while (cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return qQuestions;

    }


    /**
     * Uses an inner join, so only questions with at least one response in b are returned. Nothing
     * is grouped, so a question with three responses yields three SMQuestion objects. id is pasted
     * right after the b alias, so it must supply the ON clause itself; SQLite treats an inner join
     * without ON as a cross join, pairing every question with every response. Only ticketNo,
     * response, score, attr10 and attr11 come from the response side.
     */
    public static ArrayList<SMQuestion> getQAnswers(PlexiceDBHelper dbhelper, String projectId, String filter, String filter2, String id) {
        String Sql = "";
        Sql = "select a.*,b.ticketNo as ticketNo,b.response as response,b.score as score,b.attr10 as attr10,b.attr11 as attr11 from " +
                " ( select * from QUESTION_" + projectId + " " + filter + " )a " +
                "inner join ( select * from SMResponse " + filter2 + " )b " + id;

        ArrayList<SMQuestion> qQuestions = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbhelper.selectQuery(Sql);
            Log.e(TAG, "getQAnswers Size:" + cursor.getCount() + " SQL:" + Sql);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    SMQuestion qQuestion = new SMQuestion(cursor);
                    qQuestions.add(qQuestion);
                } while (cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return qQuestions;

    }


    /**
     * There is no group by, so each response of a question forms its own row, and b.qid comes back
     * as responseqid to tell the rows apart. The join ignores task3 to task5. filter2 is appended
     * directly after SMResponse with no space, so it must start with a space, for example ' WHERE
     * userid=...'. Ticket questions are dropped in Java.
     */
    public static ArrayList<SMQuestion> getMPQAnswers(PlexiceDBHelper dbhelper, String projectId, String filter, String filter2) {
        String Sql = "";

        Sql = "select a.*,b.ticketNo as ticketNo,b.response as response,b.score as score,b.qid as responseqid from " +
                " ( select * from QUESTION_" + projectId + " " + filter + " )a left join " +
                "( select * from SMResponse" + filter2 + " )b " +
                "on a.storecode=b.storecode and a.task1=b.task1 and a.task2=b.task2 and a.title=b.title and a.activityCode=b.activityCode  Order by cast(a.qid as integer)";

        ArrayList<SMQuestion> qQuestions = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbhelper.selectQuery(Sql);
            Log.e(TAG, "getMPQAnswers Size:" + cursor.getCount() + " SQL:" + Sql);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    SMQuestion qQuestion = new SMQuestion(cursor);
                    if (!qQuestion.qtype.equalsIgnoreCase("Ticket")) {
                        qQuestions.add(qQuestion);
                    }

                } while (cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return qQuestions;

    }

    public static ArrayList<SMQuestion> getQAnswersSales(PlexiceDBHelper dbhelper, String projectId, String filter, boolean b_orderby) {
        String Sql = "";

        if (b_orderby) {
            Sql = "select a.*,b.ticketNo as ticketNo,b.response as response,b.score as score from " +
                    " ( select * from QUESTION_" + projectId + " " + filter + " )b on a.storecode=b.storecode and a.task1=b.task1 and a.task2=b.task2 and a.title=b.title and a.activityCode=b.activityCode  group by a.task1,a.task2,a.title,a.activityCode Order by cast(a.qid as integer)";
        } else {
            // Reads the questions only, one row per task1, task2, title and activityCode, ordered
            // by qid as a number. filter sits before the group by, so it may hold only a WHERE
            // clause.
            Sql = " select * from QUESTION_" + projectId + " " + filter + " group by task1,task2,title,activityCode Order by cast(qid as integer)";
        }

        ArrayList<SMQuestion> qQuestions = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbhelper.selectQuery(Sql);
            Log.e(TAG, "getQAnswers Size:" + cursor.getCount() + " SQL:" + Sql);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    SMQuestion qQuestion = new SMQuestion(cursor);
                    qQuestions.add(qQuestion);
                } while (cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return qQuestions;

    }

    /**
     * Same escaping as quote: DatabaseUtils.sqlEscapeString applied to String.valueOf. The delete
     * and update helpers below build their clauses with it, so a null key value is compared with
     * the text 'null'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Left-joins the questions of QUESTION_<tableSuffix> to their SMSnap rows on store, task1,
     * task2, title and activityCode, one row per question. After SMQuestion(cursor) runs, the
     * snap's latitude, longitude, image name, GPS type and ticket number, plus responsetype, are
     * copied onto the question; a question without a snap gets nulls in those fields.
     * whereCondition and snapWhere must be empty or WHERE clauses. The method returns what was
     * read before any error.
     */
    public static ArrayList<SMQuestion> getQAnswersSnap(PlexiceDBHelper pdb, String tableSuffix, String whereCondition, String snapWhere) {
        String selectQuery = "select " +
                "a.*," +
                "b.ticketno as ticketno," +
                "b.snap as snap ," +
                " b.latitude as latitude, " +
                "b.longitude as longitude," +
                "b.imagename as imagename, b.gpstype as gpstype"
                + " from "
                + " ( select * from " + "QUESTION_" + tableSuffix + " " + whereCondition + " )a left join ( select * from SMSnap " + snapWhere + " )b on " +
                "a.storecode=b.storecode " +
                " and a.task1=b.task1 " +
                " and a.task2=b.task2 " +
                " and a.title=b.title " +
                " and a.activityCode=b.activityCode " +
                " group by a.task1,a.task2,a.title,a.activityCode Order by cast(a.qid as integer)";
        ArrayList<SMQuestion> list = new ArrayList<SMQuestion>();
        Cursor cursor = null;
        try {
            cursor = pdb.selectQuery(selectQuery);
            Log.e("QuestionResponseHelper", "getQAnswersSnap Size:" + cursor.getCount() + " SQL:" + selectQuery);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    SMQuestion question = new SMQuestion(cursor);
                    // These snap columns are read explicitly after the constructor, so they take
                    // effect whatever SMQuestion(cursor) does with them.
                    question.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                    question.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                    question.imageName = cursor.getString(cursor.getColumnIndexOrThrow("imagename"));
                    question.gpsType = cursor.getString(cursor.getColumnIndexOrThrow("gpstype"));
                    question.ticketNo = cursor.getString(cursor.getColumnIndexOrThrow("ticketno"));
                    question.responsetype = cursor.getString(cursor.getColumnIndexOrThrow("responsetype"));
                    list.add(question);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Like getQAnswersSnap but without the group by, so a question with several snaps yields one
     * row per snap, and b.qid is selected as responseqid. Rows stay ordered by the question's
     * numeric qid.
     */
    public static ArrayList<SMQuestion> getMPQAnswersSnap(PlexiceDBHelper pdb, String tableSuffix, String whereCondition, String snapWhere) {
        String selectQuery = "select " +
                "a.*," +
                "b.ticketno as ticketno," +
                "b.snap as snap ," +
                " b.latitude as latitude, " +
                "b.longitude as longitude," +
                "b.imagename as imagename, b.gpstype as gpstype," +
                "b.qid as responseqid" +
                " from "
                + " ( select * from " + "QUESTION_" + tableSuffix + " " + whereCondition + " )a left join ( select * from SMSnap " + snapWhere + " )b on " +
                "a.storecode=b.storecode " +
                " and a.task1=b.task1 " +
                " and a.task2=b.task2 " +
                " and a.title=b.title " +
                " and a.activityCode=b.activityCode " +
                " Order by cast(a.qid as integer)";
        ArrayList<SMQuestion> list = new ArrayList<SMQuestion>();
        Cursor cursor = null;
        try {
            cursor = pdb.selectQuery(selectQuery);
            Log.e("QuestionResponseHelper", "getMPQAnswersSnap Size:" + cursor.getCount() + " SQL:" + selectQuery);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    SMQuestion question = new SMQuestion(cursor);
                    question.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                    question.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                    question.imageName = cursor.getString(cursor.getColumnIndexOrThrow("imagename"));
                    question.gpsType = cursor.getString(cursor.getColumnIndexOrThrow("gpstype"));
                    question.ticketNo = cursor.getString(cursor.getColumnIndexOrThrow("ticketno"));
                    question.ticketNo = cursor.getString(cursor.getColumnIndexOrThrow("responseqid"));
                    question.responsetype = cursor.getString(cursor.getColumnIndexOrThrow("responsetype"));
                    list.add(question);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Maps each question's qid to the bytes of its stored image. SMSnap rows chosen by where are
     * collapsed to one per task1, task2, title and activityCode; where must be a WHERE clause or
     * empty, since a group by follows it. The file named by imagename is read from the image
     * folder, and a row with an empty imagename maps to null.
     */
    public static SparseArray<byte[]> getQSnaps(PlexiceDBHelper pdb, String where) {
        String selectQuery = "select * from SMSnap " + where + " group by task1,task2,title,activityCode";
        SparseArray<byte[]> array = new SparseArray<byte[]>();
        Cursor cursor = null;
        try {
            cursor = pdb.selectQuery(selectQuery);
            Log.e("QuestionResponseHelper", "getQSnaps Size:" + cursor.getCount() + " SQL:" + selectQuery);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String filename = cursor.getString(cursor.getColumnIndex("imagename"));
                    byte[] bytesFromFile = null;
                    if (TextUtils.isNotEmpty(filename)) {
                        bytesFromFile = FileUtils.getBytesFromFile(new File(Define.getLocationOfImageFolder(), filename));
                    }
                    // SparseArray.put replaces an existing key, so when two groups share a qid,
                    // the last row read wins. For example, snaps of activities A and B that both
                    // have qid 4 leave only B's bytes under 4.
                    array.put(cursor.getInt(cursor.getColumnIndex("qid")), bytesFromFile);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return array;
    }

    /**
     * Same grouping as getQSnaps, but keyed by the activitycode text, and every row's imagename is
     * passed to FileUtils.getBytesFromFile without an emptiness check. Any exception ends the
     * loop, and the map keeps the entries put before it. HashMap keys compare exactly, so activity
     * codes that differ only in case stay separate.
     */
    public static HashMap<String, byte[]> getQSnapsInMap(PlexiceDBHelper pdb, String where) {
        String selectQuery = "select * from SMSnap " + where + " group by task1,task2,title,activityCode";
        HashMap<String, byte[]> snapsByActivityCode = new HashMap<String, byte[]>();
        Cursor cursor = null;
        try {
            cursor = pdb.selectQuery(selectQuery);
            Log.e("QuestionResponseHelper", "getQSnaps Size:" + cursor.getCount() + " SQL:" + selectQuery);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String filename = cursor.getString(cursor.getColumnIndex("imagename"));
                    byte[] bytesFromFile = FileUtils.getBytesFromFile(new File(Define.getLocationOfImageFolder(), filename));
                    snapsByActivityCode.put(cursor.getString(cursor.getColumnIndex("activitycode")), bytesFromFile);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return snapsByActivityCode;
    }

    /**
     * questionWhere must begin with WHERE, because an AND clause is appended straight after it.
     * Only SMSnap columns are selected, and only snaps whose question has the requested
     * response type are kept.
     */
    public static SparseArray<byte[]> getMPQSnaps(PlexiceDBHelper pdb, String snapWhere, String questionWhere, String tableSuffix) {
        // "multiphoto".toUpperCase() is the constant 'MULTIPHOTO'; comparing it with
        // UPPER(responsetype) makes the match ignore case. Only a.* is selected, so qid and
        // imagename come from the snap, not from the question.
        String selectQuery = "select a.* from ( select * from SMSnap " + snapWhere + ")a " +
                "inner join ( select * from QUESTION_" + tableSuffix + " " + questionWhere +
                " AND UPPER(responsetype)='" + "multiphoto".toUpperCase() + "' )b" +
                " on a.storecode=b.storecode and a.task1=b.task1 and a.task2=b.task2 and a.title=b.title and a.activityCode=b.activityCode";
        SparseArray<byte[]> array = new SparseArray<byte[]>();
        Cursor cursor = null;
        try {
            cursor = pdb.selectQuery(selectQuery);
            Log.e("QuestionResponseHelper", "getMPQSnaps Size:" + cursor.getCount() + " SQL:" + selectQuery);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String filename = cursor.getString(cursor.getColumnIndex("imagename"));
                    byte[] bytesFromFile = null;
                    if (TextUtils.isNotEmpty(filename)) {
                        bytesFromFile = FileUtils.getBytesFromFile(new File(Define.getLocationOfImageFolder(), filename));
                    }
                    // Several photos of one multiphoto question share its qid, so each put
                    // replaces the previous bytes, and only the last photo read per qid remains.
                    array.put(cursor.getInt(cursor.getColumnIndex("qid")), bytesFromFile);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return array;
    }

    /**
     * Same join as getMPQSnaps, restricted to questions whose responsetype is audio in any case;
     * files are read from the audio folder instead of the image folder. questionWhere must start
     * with WHERE because an AND follows it, and rows sharing a qid overwrite one another in the
     * array.
     */
    public static SparseArray<byte[]> getAudioQSnaps(PlexiceDBHelper pdb, String snapWhere, String questionWhere, String tableSuffix) {
        String selectQuery = "select a.* from ( select * from SMSnap " + snapWhere + ")a " +
                "inner join ( select * from QUESTION_" + tableSuffix + " " + questionWhere +
                " AND UPPER(responsetype)='" + "audio".toUpperCase() + "' )b" +
                " on a.storecode=b.storecode and a.task1=b.task1 and a.task2=b.task2 and a.title=b.title and a.activityCode=b.activityCode";
        SparseArray<byte[]> array = new SparseArray<byte[]>();
        Cursor cursor = null;
        try {
            cursor = pdb.selectQuery(selectQuery);
            Log.e("QuestionResponseHelper", "getMPQSnaps Size:" + cursor.getCount() + " SQL:" + selectQuery);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String filename = cursor.getString(cursor.getColumnIndex("imagename"));
                    byte[] bytesFromFile = null;
                    if (TextUtils.isNotEmpty(filename)) {
                        bytesFromFile = FileUtils.getBytesFromFile(new File(Define.getLocationOfAudioFolder(), filename));
                    }
                    array.put(cursor.getInt(cursor.getColumnIndex("qid")), bytesFromFile);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return array;
    }

    /**
     * Loads every row of table that meets where (raw SQL placed after the table name) as an
     * SMDependency built from the cursor. validateCondition and validateConditionMultiple later
     * evaluate the condition text these objects carry. On an error, the rules read so far are
     * returned.
     */
    public static ArrayList<SMDependency> getQDependency(PlexiceDBHelper pdb, String table, String where) {
        String selectQuery = "select * from " + table + " " + where + " ";
        ArrayList<SMDependency> array = new ArrayList<SMDependency>();
        Cursor cursor = null;
        try {
            cursor = pdb.selectQuery(selectQuery);
            Log.e("QuestionResponseHelper", "getQDependency Size:" + cursor.getCount() + " SQL:" + selectQuery);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    array.add(new SMDependency(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return array;
    }

    /**
     * Deletes this project's and this store's SMResponse rows from today, by local date, whose
     * response text equals form, and returns the figure deleteDataWhere reports. Rows from other
     * days, or with another response, stay.
     */
    public static long deleteFormTable(PlexiceDBHelper pdb, String projectId, String form, String storecode) {
        String where = "projectid=" + sqlLiteral(projectId) + " "
                + " AND response=" + sqlLiteral(form) + " "
                + " AND storecode=" + sqlLiteral(storecode) + " "
                + " AND Date(responsedate)=Date('now','localtime') ";
        Log.d("QuestionResponseHelper", "deleteDataWhere Response SQL:" + where);
        return pdb.deleteDataWhere("SMResponse", where);
    }

    /**
     * Replaces today's answers of one question group. The delete key comes from the first element
     * only: project, store, title, task1, taskid, today's date and user, plus task2 to task5 when
     * set. Every matching row is removed, then one row per question from generateContentValues is
     * inserted. questionsData must not be empty, since get(0) is read first. Returns the id of the
     * last insert, or 0 when nothing is inserted.
     */
    public static long insertOrUpdateResponse(ArrayList<SMQuestion> questionsData, PlexiceDBHelper conn, Context context, String userNameParam, String projectId, String ticketNo, String gpsType) {
        String where = "projectid=" + sqlLiteral(projectId) + " "
                + " AND storecode=" + sqlLiteral(questionsData.get(0).storecode) + " "
                + " AND title=" + sqlLiteral(questionsData.get(0).title) + " "
                + " AND task1=" + sqlLiteral(questionsData.get(0).task1) + " "
                + " AND taskid=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).taskId) ? "" : questionsData.get(0).taskId) + " "
                + " AND Date(responsedate)=Date('now','localtime') "
                + " AND userid=" + sqlLiteral(userNameParam) + " ";
        // A task2 to task5 value joins the key only when it is non-empty, so an empty task2 in the
        // first element deletes rows for every task2 of that group.
        if (!TextUtils.isEmpty(questionsData.get(0).task2))
            where += " AND task2=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task2) ? "" : questionsData.get(0).task2) + " ";
        if (!TextUtils.isEmpty(questionsData.get(0).task3))
            where += " AND task3=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task3) ? "" : questionsData.get(0).task3) + " ";
        if (!TextUtils.isEmpty(questionsData.get(0).task4))
            where += " AND task4=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task4) ? "" : questionsData.get(0).task4) + " ";
        if (!TextUtils.isEmpty(questionsData.get(0).task5))
            where += " AND task5=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task5) ? "" : questionsData.get(0).task5) + " ";
        // gpsType is not a GPS value here but a raw SQL fragment appended to the clause, so it
        // must start with ' AND'. An empty value, or the text 'null', adds nothing.
        if (!TextUtils.isEmpty(gpsType) && !gpsType.equalsIgnoreCase("null")) {
            where += gpsType;
        }
        // Only a real ticket narrows the delete. An empty ticket, or the text 'null', deletes
        // across all tickets of the group.
        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            where += " AND ticketno=" + sqlLiteral(ticketNo) + " ";
        }
        Log.d("QuestionResponseHelper", "deleteDataWhere Response SQL:" + where);
        long result = 0;
        // Deleting first and inserting afterwards is what makes a second save of the same group
        // replace its rows rather than duplicate them.
        conn.deleteDataWhere("SMResponse", where);
        // generateContentValues skips Stdlist and Stdphoto questions and those without a taskId,
        // so fewer rows may be inserted than were deleted. It also strips characters from each
        // actualResponse in place.
        ArrayList<ContentValues> listContentValues = generateContentValues(questionsData, userNameParam, projectId, DateUtils.getCurrentDateTime(), ticketNo);
        for (ContentValues cv : listContentValues) {
            result = conn.insert("SMResponse", cv);
        }
        return result;
    }

    /**
     * Inserts one SMResponse row per generated ContentValues without deleting anything, so rows
     * saved earlier today for the same key stay beside the new ones. Returns the last insert id,
     * or 0 when generateContentValues produced nothing.
     */
    public static long insertResponse(ArrayList<SMQuestion> questionsData, PlexiceDBHelper conn, Context context, String userNameParam, String projectId, String ticketNo, String gpsType) {
        String where = "projectid=" + sqlLiteral(projectId) + " "
                + " AND storecode=" + sqlLiteral(questionsData.get(0).storecode) + " "
                + " AND title=" + sqlLiteral(questionsData.get(0).title) + " "
                + " AND task1=" + sqlLiteral(questionsData.get(0).task1) + " "
                + " AND taskid=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).taskId) ? "" : questionsData.get(0).taskId) + " "
                + " AND Date(responsedate)=Date('now','localtime') "
                + " AND userid=" + sqlLiteral(userNameParam) + " ";
        if(!TextUtils.isEmpty(questionsData.get(0).task2))
            where += " AND task2=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task2) ? "" : questionsData.get(0).task2) + " ";
        if(!TextUtils.isEmpty(questionsData.get(0).task3))
            where += " AND task3=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task3)? "" : questionsData.get(0).task3) + " ";
        if(!TextUtils.isEmpty(questionsData.get(0).task4))
            where += " AND task4=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task4)? "" : questionsData.get(0).task4) + " ";
        if(!TextUtils.isEmpty(questionsData.get(0).task5))
            where += " AND task5=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task5)? "" : questionsData.get(0).task5) + " ";
        if(!TextUtils.isEmpty(gpsType) && !gpsType.equalsIgnoreCase("null")){
            where += gpsType;
        }
        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            where += " AND ticketno=" + sqlLiteral(ticketNo) + " ";
        }
        Log.d("QuestionResponseHelper", "deleteDataWhere Response SQL:" + where);
        long result = 0;
        ArrayList<ContentValues> listContentValues=generateContentValues(questionsData, userNameParam, projectId, DateUtils.getCurrentDateTime(), ticketNo);
        for (ContentValues cv : listContentValues) {
            result = conn.insert("SMResponse", cv);
        }
        return result;
    }

    /**
     * Updates today's rows instead of inserting. The key is built like the one in
     * insertOrUpdateResponse, and each generated row is written over the rows of that key that
     * also carry its activitycode. An activity with no existing row today is not created, and
     * every matched row takes the new responsedate from DateUtils.getCurrentDateTime.
     */
    public static long updateResponse(ArrayList<SMQuestion> questionsData, PlexiceDBHelper conn, Context context, String userNameParam, String projectId, String ticketNo, String gpsType) {
        String where = "projectid=" + sqlLiteral(projectId) + " "
                + " AND storecode=" + sqlLiteral(questionsData.get(0).storecode) + " "
                + " AND title=" + sqlLiteral(questionsData.get(0).title) + " "
                + " AND task1=" + sqlLiteral(questionsData.get(0).task1) + " "
                + " AND taskid=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).taskId) ? "" : questionsData.get(0).taskId) + " "
                + " AND Date(responsedate)=Date('now','localtime') "
                + " AND userid=" + sqlLiteral(userNameParam) + " ";
        if(!TextUtils.isEmpty(questionsData.get(0).task2))
            where += " AND task2=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task2) ? "" : questionsData.get(0).task2) + " ";
        if(!TextUtils.isEmpty(questionsData.get(0).task3))
            where += " AND task3=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task3)? "" : questionsData.get(0).task3) + " ";
        if(!TextUtils.isEmpty(questionsData.get(0).task4))
            where += " AND task4=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task4)? "" : questionsData.get(0).task4) + " ";
        if(!TextUtils.isEmpty(questionsData.get(0).task5))
            where += " AND task5=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task5)? "" : questionsData.get(0).task5) + " ";
        if(!TextUtils.isEmpty(gpsType) && !gpsType.equalsIgnoreCase("null")){
            where += gpsType;
        }
        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            where += " AND ticketno=" + sqlLiteral(ticketNo) + " ";
        }
        Log.d("QuestionResponseHelper", "updateResponse SQL:" + where);
        long result = 0;
        ArrayList<ContentValues> listContentValues=generateContentValues(questionsData, userNameParam, projectId, DateUtils.getCurrentDateTime(), ticketNo);
        for (ContentValues cv : listContentValues) {
            // Each ContentValues is applied to the rows matched by where for its own
            // activitycode, and result keeps only the count from the last update.
            result = conn.update("SMResponse", cv,where + " AND activitycode=" + sqlLiteral(cv.getAsString("activitycode")) + " ");
        }
        return result;
    }

    /**
     * Writes values over today's SMResponse rows of one user, project, store, task1 and title, and
     * returns the count pdb.update reports. The task4 argument is compared with the taskid column,
     * and an empty one matches an empty taskid. activityCode, task2 and task3 narrow the match
     * only when non-empty, so an empty activityCode updates every activity of the title.
     */
    public static long updateResponse(PlexiceDBHelper pdb, String userName, String project, String storecode, String task1, String task2, String task3, String task4, String title, String responsetype, String activityCode, ContentValues values) {

        String where = "projectid=" + sqlLiteral(project) + " "
                + " AND Date(responsedate)=Date('now','localtime') "
                + " AND userid=" + sqlLiteral(userName) + " "
                + " AND storecode=" + sqlLiteral(storecode) + " "
                + " AND task1=" + sqlLiteral(task1) + " "
                + " AND taskid=" + sqlLiteral(TextUtils.isEmpty(task4) ? "" : task4) + " "
                + " AND title=" + sqlLiteral(title) + " ";
        if (!TextUtils.isEmpty(activityCode))
            where += " AND activitycode=" + sqlLiteral(TextUtils.isEmpty(activityCode) ? "" : activityCode) + " ";
        if (!TextUtils.isEmpty(task2))
            where += " AND task2=" + sqlLiteral(TextUtils.isEmpty(task2) ? "" : task2) + " ";
        if (!TextUtils.isEmpty(task3))
            where += " AND task3=" + sqlLiteral(TextUtils.isEmpty(task3) ? "" : task3) + " ";
        Log.d("QuestionResponseHelper", "updateResponse1 SQL:" + where);
        return pdb.update("SMResponse", values, where);
    }

    /**
     * Object overload of the same escaping, so non-String values can be quoted too: an int qid of
     * 12 becomes '12', and null becomes 'null'.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Inserts the single row from generateContentValuesonCounteraction. Nothing is deleted first,
     * so saving twice keeps both rows. A real ticketNo is written onto responseTemplate before the
     * row is built, and the template's actualResponse is changed in place. Returns the insert id,
     * or 0 when the template has no taskId and no row is produced.
     */
    public static long insertOrUpdateResponseonCounteraction(SMQuestion responseTemplate, PlexiceDBHelper dbHelper,
                                                             Context context, String user, String projectName, String ticketNo) {

        StringBuilder extraWhere = new StringBuilder();
        extraWhere.append("projectid='").append(projectName)
                .append("'  AND storecode='").append(responseTemplate.storecode)
                .append("'  AND title='").append(responseTemplate.title)
                .append("'  AND task1='").append(responseTemplate.task1)
                .append("'  AND task2='").append(responseTemplate.task2)
                .append("'  AND activitycode='").append(responseTemplate.activitycode)
                .append("'  AND Date(responsedate)=Date('now','localtime')" +
                        "  AND userid='").append(user).append("' ");

        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            responseTemplate.ticketNo = ticketNo;
        }

        long count = 0;
        ArrayList<ContentValues> valuesList = generateContentValuesonCounteraction(responseTemplate, user, projectName, DateUtils.getCurrentDateTime());
        for (ContentValues contentValues : valuesList) {
            // Inserting Row
            count = dbHelper.insert("SMResponse", contentValues);
        }
        return count;
    }

    /**
     * Builds at most one SMResponse row from one question. Single and double quotes, ~ and ^ are
     * removed from actualResponse; ~ and ^ are also the record and field separators in the sync
     * strings built from SMResponse. Unlike the list version, task3 to task5 and score are not
     * written, and status is copied as is.
     */
    private static ArrayList<ContentValues> generateContentValuesonCounteraction(SMQuestion responseTemplate, String user, String projectName, String responseDate) {


        ArrayList<ContentValues> valuesArrayList = new ArrayList<>();


        try {


            // A null actualResponse throws here and skips the rest of the block. The response
            // column then falls back to '' below, but ticketNo is not defaulted.
            responseTemplate.actualResponse = responseTemplate.actualResponse.replace("'", "").trim();

            responseTemplate.actualResponse = responseTemplate.actualResponse.replace("\"", "").trim();

            responseTemplate.actualResponse = responseTemplate.actualResponse.replace("~", "").trim();
            responseTemplate.actualResponse = responseTemplate.actualResponse.replace("^", "").trim();


            if (TextUtils.isEmpty(responseTemplate.ticketNo)) {

                responseTemplate.ticketNo = "";

            }


        } catch (Exception e) {

            e.printStackTrace();


        }
        ContentValues contentValues = new ContentValues();

        contentValues.put("userid", user);
        contentValues.put("projectid", projectName);
        contentValues.put("storecode", responseTemplate.storecode);
        contentValues.put("responsedate", responseDate);
        contentValues.put("task1", responseTemplate.task1);
        contentValues.put("task2", responseTemplate.task2);
        contentValues.put("title", responseTemplate.title);
        contentValues.put("ticketno", responseTemplate.ticketNo);
        contentValues.put("activitycode", responseTemplate.activitycode);
        contentValues.put("qid", Integer.valueOf(responseTemplate.qid));
        contentValues.put("response", (TextUtils.isNotEmpty(responseTemplate.actualResponse)) ? responseTemplate.actualResponse : "");
        contentValues.put("sync", "0");
        contentValues.put("status", responseTemplate.status);
        contentValues.put("batchid", "");
        // A template without a taskId yields an empty list, and the caller then inserts nothing.
        if (!TextUtils.isEmpty(responseTemplate.taskId))
            valuesArrayList.add(contentValues);
        return valuesArrayList;
    }

    /**
     * Saves a list of answers while deleting per activity. For each generated row with a non-empty
     * activitycode, today's rows that match the shared key (built from the first element) and that
     * activitycode are deleted just before the insert. Answers to other activities in the same
     * group are therefore kept. Returns the last insert id, or 0.
     */
    public static long insertOrUpdateResponseHTab(ArrayList<SMQuestion> responseTemplate,
                                                  PlexiceDBHelper dbHelper, Context context,
                                                  String user, String projectName, String ticketNo) {


        StringBuilder extraWhere = new StringBuilder();
        extraWhere.append("projectid=").append(sqlValue(projectName))
                .append("  AND storecode=").append(sqlValue(responseTemplate.get(0).storecode))
                .append("  AND title=").append(sqlValue(responseTemplate.get(0).title))
                .append("  AND task1=").append(sqlValue(responseTemplate.get(0).task1))
                .append("  AND taskid=").append(sqlValue(TextUtils.isEmpty(responseTemplate.get(0).taskId) ? "" : responseTemplate.get(0).taskId))
                .append("  AND Date(responsedate)=Date('now','localtime')" +
                        "  AND userid=").append(sqlValue(user)).append(" ");

        if (!TextUtils.isEmpty(responseTemplate.get(0).task2)) {
            extraWhere.append(" AND task2=").append(sqlValue(TextUtils.isEmpty(responseTemplate.get(0).task2) ? "" : responseTemplate.get(0).task2)).append(" ");
        }

        if (!TextUtils.isEmpty(responseTemplate.get(0).task3)) {
            extraWhere.append(" AND task3=").append(sqlValue(TextUtils.isEmpty(responseTemplate.get(0).task3) ? "" : responseTemplate.get(0).task3)).append(" ");
        }

        if (!TextUtils.isEmpty(responseTemplate.get(0).task4)) {
            extraWhere.append(" AND task4=").append(sqlValue(TextUtils.isEmpty(responseTemplate.get(0).task4) ? "" : responseTemplate.get(0).task4)).append(" ");
        }

        if (!TextUtils.isEmpty(responseTemplate.get(0).task5)) {
            extraWhere.append(" AND task5=").append(sqlValue(TextUtils.isEmpty(responseTemplate.get(0).task5) ? "" : responseTemplate.get(0).task5)).append(" ");
        }

        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            extraWhere.append(" AND ticketno=").append(sqlValue(ticketNo)).append(" ");
        }

        Log.d("QuestionResponseHelper", "deleteDataWhere Response SQL:" + extraWhere);
        long count = 0;
        ArrayList<ContentValues> valuesList = generateContentValues(responseTemplate, user, projectName,
                DateUtils.getCurrentDateTime(), ticketNo);
        for (ContentValues contentValues : valuesList) {
            // delete the earlier rows of this activity before inserting
            if(!TextUtils.isEmpty(contentValues.get("activitycode").toString())) {
                String activityWhere = extraWhere.toString() + " AND activitycode=" + sqlValue(contentValues.get("activitycode")) + " ";
                dbHelper.deleteDataWhere("SMResponse", activityWhere);
            }
            // Inserting Row
            count = dbHelper.insert("SMResponse", contentValues);
        }

        return count;
    }

    /**
     * Quiz form of delete-then-insert. The key also holds the first element's qid and
     * activitycode, so one delete clears today's answer to that single question before all
     * generated rows are inserted. The first element's task2 to task5, and the ticket, narrow the
     * key when they are set.
     */
    public static long insertOrUpdateQuizResponse(ArrayList<SMQuestion> responseTemplate,
                                                  PlexiceDBHelper dbHelper, Context context,
                                                  String user, String projectName, String ticketNo) {


        StringBuilder extraWhere = new StringBuilder();
        // sqlValue accepts any object, so the numeric qid is quoted as text too: 7 becomes '7'.
        extraWhere.append("projectid=").append(sqlValue(projectName))
                .append("  AND storecode=").append(sqlValue(responseTemplate.get(0).storecode))
                .append("  AND title=").append(sqlValue(responseTemplate.get(0).title))
                .append("  AND task1=").append(sqlValue(responseTemplate.get(0).task1))
                .append("  AND qid=").append(sqlValue(responseTemplate.get(0).qid))
                .append("  AND activitycode=").append(sqlValue(responseTemplate.get(0).activitycode))
                .append("  AND taskid=").append(sqlValue(TextUtils.isEmpty(responseTemplate.get(0).taskId) ? "" : responseTemplate.get(0).taskId))
                .append("  AND Date(responsedate)=Date('now','localtime')" +
                        "  AND userid=").append(sqlValue(user)).append(" ");

        if (!TextUtils.isEmpty(responseTemplate.get(0).task2)) {
            extraWhere.append(" AND task2=").append(sqlValue(TextUtils.isEmpty(responseTemplate.get(0).task2) ? "" : responseTemplate.get(0).task2)).append(" ");
        }

        if (!TextUtils.isEmpty(responseTemplate.get(0).task3)) {
            extraWhere.append(" AND task3=").append(sqlValue(TextUtils.isEmpty(responseTemplate.get(0).task3) ? "" : responseTemplate.get(0).task3)).append(" ");
        }

        if (!TextUtils.isEmpty(responseTemplate.get(0).task4)) {
            extraWhere.append(" AND task4=").append(sqlValue(TextUtils.isEmpty(responseTemplate.get(0).task4) ? "" : responseTemplate.get(0).task4)).append(" ");
        }

        if (!TextUtils.isEmpty(responseTemplate.get(0).task5)) {
            extraWhere.append(" AND task5=").append(sqlValue(TextUtils.isEmpty(responseTemplate.get(0).task5) ? "" : responseTemplate.get(0).task5)).append(" ");
        }

        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            extraWhere.append(" AND ticketno=").append(sqlValue(ticketNo)).append(" ");
        }

        Log.d("QuestionResponseHelper", "deleteDataWhere Response SQL:" + extraWhere);
        long count = 0;
        dbHelper.deleteDataWhere("SMResponse", extraWhere.toString());
        ArrayList<ContentValues> valuesList = generateContentValues(responseTemplate, user, projectName,
                DateUtils.getCurrentDateTime(), ticketNo);
        for (ContentValues contentValues : valuesList) {

            // Inserting Row
            count = dbHelper.insert("SMResponse", contentValues);
        }

        return count;
    }

    /**
     * Saves photo, signature and multiphoto snaps through the eight-argument
     * generateSnapContentValues. That helper deletes today's SMSnap rows of each saved question,
     * and the image files named by matching responses, itself. This method then inserts every
     * returned row into SMSnap. extraWhereClause is passed on as a raw fragment appended to those
     * deletes. Returns the last insert id, or 0 when no row was produced.
     */
    public static long insertOrUpdateSnap(ArrayList<SMQuestion> qitemTemplate,
                                          ArrayList<SMQuestion> qanswers,
                                          PlexiceDBHelper dbHelper, Context context, String user, String projectName, String ticketNo, String extraWhereClause) {


        StringBuilder extraWhere = new StringBuilder();
        extraWhere.append("projectid='").append(projectName)
                .append("'  AND storecode='").append(qitemTemplate.get(0).storecode)
                .append("'  AND title='").append(qitemTemplate.get(0).title)
                .append("'  AND task1='").append(qitemTemplate.get(0).task1)
                .append("'  AND task2='").append(TextUtils.isEmpty(qitemTemplate.get(0).task2) ? "" : qitemTemplate.get(0).task2)
                .append("'  AND task3='").append(TextUtils.isEmpty(qitemTemplate.get(0).task3) ? "" : qitemTemplate.get(0).task3)
                .append("'  AND task4='").append(TextUtils.isEmpty(qitemTemplate.get(0).task4) ? "" : qitemTemplate.get(0).task4)
                .append("'  AND task5='").append(TextUtils.isEmpty(qitemTemplate.get(0).task5) ? "" : qitemTemplate.get(0).task5)
                .append("'  AND taskid='").append((!TextUtils.isEmpty(qitemTemplate.get(0).taskId)) ? qitemTemplate.get(0).taskId : "")
                .append("'  AND Date(responsedate)=Date('now','localtime')" +
                        "  AND userid='").append(user).append("' ");


        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            extraWhere.append(" AND ticketno='").append(ticketNo).append("' ");
        }
        if (!TextUtils.isEmpty(extraWhereClause) && !extraWhereClause.equalsIgnoreCase("null")) {
            extraWhere.append(extraWhereClause);
        }

        Log.d("QuestionResponseHelper", "deleteDataWhere Response SQL:" + extraWhere);
        long count = 0;
        ArrayList<ContentValues> valuesList = generateSnapContentValues(dbHelper, qitemTemplate, qanswers, user, projectName,
                DateUtils.getCurrentDateTime(), ticketNo, extraWhereClause);
        if (valuesList != null && valuesList.size() > 0) {
            for (ContentValues contentValues : valuesList) {
                // Inserting Row
                count = dbHelper.insert("SMSnap", contentValues);
            }
        }

        return count;
    }

    /**
     * Variant that also takes allGeoCodes and calls the nine-argument generateSnapContentValues,
     * which also handles audio snaps. Otherwise it behaves like the other insertOrUpdateSnap: it
     * inserts each returned row into SMSnap after that helper has cleared today's earlier rows per
     * question.
     */
    public static long insertOrUpdateSnap(ArrayList<SMQuestion> qitemTemplate,
                                          ArrayList<SMQuestion> qanswers,
                                          ArrayList<SMQuestion> allGeoCodes,
                                          PlexiceDBHelper dbHelper, Context context, String user,
                                          String projectName, String ticketNo, String extraWhereClause) {


        StringBuilder extraWhere = new StringBuilder();
        extraWhere.append("projectid='").append(projectName)
                .append("'  AND storecode='").append(qitemTemplate.get(0).storecode)
                .append("'  AND title='").append(qitemTemplate.get(0).title)
                .append("'  AND task1='").append(qitemTemplate.get(0).task1)
                .append("'  AND task2='").append(TextUtils.isEmpty(qitemTemplate.get(0).task2) ? "" : qitemTemplate.get(0).task2)
                .append("'  AND task3='").append(TextUtils.isEmpty(qitemTemplate.get(0).task3) ? "" : qitemTemplate.get(0).task3)
                .append("'  AND task4='").append(TextUtils.isEmpty(qitemTemplate.get(0).task4) ? "" : qitemTemplate.get(0).task4)
                .append("'  AND task5='").append(TextUtils.isEmpty(qitemTemplate.get(0).task5) ? "" : qitemTemplate.get(0).task5)
                .append("'  AND taskid='").append((!TextUtils.isEmpty(qitemTemplate.get(0).taskId)) ? qitemTemplate.get(0).taskId : "")
                .append("'  AND Date(responsedate)=Date('now','localtime')" +
                        "  AND userid='").append(user).append("' ");


        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            extraWhere.append(" AND ticketno='").append(ticketNo).append("' ");
        }
        if (!TextUtils.isEmpty(extraWhereClause) && !extraWhereClause.equalsIgnoreCase("null")) {
            extraWhere.append(extraWhereClause);
        }

        Log.d("QuestionResponseHelper", "deleteDataWhere Response SQL:" + extraWhere);
        long count = 0;

        ArrayList<ContentValues> valuesList = generateSnapContentValues(dbHelper, qitemTemplate, qanswers, allGeoCodes,
                user, projectName, DateUtils.getCurrentDateTime(), ticketNo, extraWhereClause);
        if (valuesList != null && valuesList.size() > 0) {
            for (ContentValues contentValues : valuesList) {
                // Inserting Row
                count = dbHelper.insert("SMSnap", contentValues);
            }
        }

        return count;
    }

    /**
     * Turns each question into at most one SMResponse row and changes the inputs. Hidden questions
     * lose their answer, every actualResponse is trimmed and stripped of single and double quotes,
     * ~ and ^, and an empty ticketNo field becomes ''. Stdlist and Stdphoto questions, and those
     * without a taskId, produce no row. ticketNo is the caller's argument and is written into
     * every row.
     */
    private static ArrayList<ContentValues> generateContentValues(ArrayList<SMQuestion> responseTemplate, String user, String
            projectName, String responseDate, String ticketNo) {
        ArrayList<ContentValues> valuesArrayList = new ArrayList<>();
        // Activity codes of the multiphoto questions that already got a row in this call. Later
        // photos of the same activity are given a fixed hstatus because of this list.
        ArrayList<String> multiphoto = new ArrayList<>();
        for (SMQuestion singleTemplate : responseTemplate) {


            // A hidden question still yields a row, but with an empty response.
            if (singleTemplate.isHide) {
                singleTemplate.actualResponse = "";
            }
            try {


                // An empty actualResponse is set to '' before the replace calls below work on it.
                if (TextUtils.isEmpty(singleTemplate.actualResponse)) {
                    singleTemplate.actualResponse = "";


                }
                // Removing these characters keeps the stored answer free of the ~ and ^ separators
                // used by getResponsesForSync. For example, "Yes^ ~ok" is stored as "Yes ok".
                singleTemplate.actualResponse = singleTemplate.actualResponse.replace("'", "").trim();

                singleTemplate.actualResponse = singleTemplate.actualResponse.replace("\"", "").trim();

                singleTemplate.actualResponse = singleTemplate.actualResponse.replace("~", "").trim();
                singleTemplate.actualResponse = singleTemplate.actualResponse.replace("^", "").trim();


                if (TextUtils.isEmpty(singleTemplate.ticketNo)) {

                    singleTemplate.ticketNo = "";

                }


            } catch (Exception e) {

                e.printStackTrace();


            }
            // Stdlist and Stdphoto questions fall into this empty branch and produce no row.
            // responsetype must be non-null.
            if (singleTemplate.responsetype.equalsIgnoreCase("Stdlist") || singleTemplate.responsetype.equalsIgnoreCase("Stdphoto")) {

            } else {


                ContentValues contentValues = new ContentValues();
                contentValues.put("userid", user);
                contentValues.put("projectid", projectName);
                contentValues.put("storecode", singleTemplate.storecode);
                // Only photo answers can keep their own time. responseDate is used when
                // isActualTimeforSnap is set and both responseDate and actualResponse are
                // non-empty; every other case, and every other type, gets the shared responseDate
                // passed in.
                if (singleTemplate.responsetype.equalsIgnoreCase("photo")) {
                    if (!TextUtils.isEmpty(singleTemplate.responseDate) && !TextUtils.isEmpty(singleTemplate.actualResponse)) {
                        if (singleTemplate.isActualTimeforSnap) {
                            contentValues.put("responsedate", singleTemplate.responseDate);
                        } else {
                            contentValues.put("responsedate", responseDate);
                        }
                    } else {
                        contentValues.put("responsedate", responseDate);
                    }
                } else {
                    contentValues.put("responsedate", responseDate);
                }
                contentValues.put("task1", TextUtils.isEmpty(singleTemplate.task1) ? "" : singleTemplate.task1);
                contentValues.put("task2", TextUtils.isEmpty(singleTemplate.task2) ? "" : singleTemplate.task2);
                contentValues.put("task3", TextUtils.isEmpty(singleTemplate.task3) ? "" : singleTemplate.task3);
                contentValues.put("task4", TextUtils.isEmpty(singleTemplate.task4) ? "" : singleTemplate.task4);
                contentValues.put("task5", TextUtils.isEmpty(singleTemplate.task5) ? "" : singleTemplate.task5);
                contentValues.put("taskid", singleTemplate.taskId);
                contentValues.put("title", singleTemplate.title);
                // The row takes the caller's ticketNo, not the question's own field, and an empty
                // one is stored as the text 'null', the same form getTicket produces for lookups.
                contentValues.put("ticketno", TextUtils.isEmpty(ticketNo) ? "null" : ticketNo);
                contentValues.put("activitycode", singleTemplate.activitycode);
                contentValues.put("qid", Integer.valueOf(singleTemplate.qid));
                contentValues.put("response", singleTemplate.actualResponse);
                // Defaults: a missing score is stored as '0' and a missing status as '1'; hstatus
                // is written below as given.
                contentValues.put("score", TextUtils.isEmpty(singleTemplate.score) ? "0" : singleTemplate.score);
                contentValues.put("sync", "0");
                contentValues.put("status", TextUtils.isEmpty(singleTemplate.status) ? "1" : singleTemplate.status);
                if (singleTemplate.responsetype.equalsIgnoreCase("Multiphoto")) {
                    // only the first row of a multiphoto activity keeps its own hstatus
                    if (!multiphoto.contains(singleTemplate.activitycode)) {
                        contentValues.put("hstatus", singleTemplate.hstatus);
                        multiphoto.add(singleTemplate.activitycode);
                    } else {
                        // For example, three multiphoto questions of activity A in one call are
                        // written with hstatus h, '1' and '1', where h is the first question's own
                        // hstatus.
                        contentValues.put("hstatus", "1");
                    }
                } else
                    contentValues.put("hstatus", singleTemplate.hstatus);

                contentValues.put("attr1", TextUtils.isEmpty(singleTemplate.attr1) ? "" : singleTemplate.attr1);
                contentValues.put("attr2", TextUtils.isEmpty(singleTemplate.attr2) ? "" : singleTemplate.attr2);
                contentValues.put("attr3", TextUtils.isEmpty(singleTemplate.attr3) ? "" : singleTemplate.attr3);
                contentValues.put("attr4", TextUtils.isEmpty(singleTemplate.attr4) ? "" : singleTemplate.attr4);
                contentValues.put("attr5", TextUtils.isEmpty(singleTemplate.attr5) ? "" : singleTemplate.attr5);
                contentValues.put("attr6", TextUtils.isEmpty(singleTemplate.attr6) ? "" : singleTemplate.attr6);
                contentValues.put("attr7", TextUtils.isEmpty(singleTemplate.attr7) ? "" : singleTemplate.attr7);
                contentValues.put("attr8", TextUtils.isEmpty(singleTemplate.attr8) ? "" : singleTemplate.attr8);
                contentValues.put("attr9", TextUtils.isEmpty(singleTemplate.attr9) ? "" : singleTemplate.attr9);
                contentValues.put("attr10", TextUtils.isEmpty(singleTemplate.attr10) ? "" : singleTemplate.attr10);
                contentValues.put("attr11", TextUtils.isEmpty(singleTemplate.attr11) ? "" : singleTemplate.attr11);

                contentValues.put("batchid", "");

                // The row is built and logged even without a taskId, but it is added to the list
                // only when taskId is non-empty.
                if (!TextUtils.isEmpty(singleTemplate.taskId))
                    valuesArrayList.add(contentValues);
                Log.d("QuestionRE", "job save values" + valuesArrayList);
                Log.d("QuestionRE", "Response To Save : " + singleTemplate.actualResponse);
            }
        }
        return valuesArrayList;
    }

    /*
     * Fills missing location, image and GPS data of photo and signature questions from the
     * matching answers, builds the SMSnap rows and removes the earlier rows and image files
     * of each question.
     */
    private static ArrayList<ContentValues> generateSnapContentValues(PlexiceDBHelper dbHelper,
                                                                      ArrayList<SMQuestion> responseTemplate,
                                                                      ArrayList<SMQuestion> qanswers,
                                                                      ArrayList<SMQuestion> allGeoCodes,
                                                                      String user, String projectName,
                                                                      String responseDate, String ticketNo, String extraWhereClause) {
        // Fills gaps from earlier answers. For each template question, the first entry of qanswers
        // with the same activitycode, ignoring case, is found. For Photo and signature questions,
        // latitude, longitude, imageName and gpsType are each copied from that entry when the
        // question's own value is empty or the text 'null'. An empty qanswers skips this step.
        if (qanswers.size() > 0) {
            for (int i = 0; i < responseTemplate.size(); i++) {
                SMQuestion preQuestion = null;
                for (int k = 0; k < qanswers.size(); k++) {
                    if (responseTemplate.get(i).activitycode.equalsIgnoreCase(qanswers.get(k).activitycode)) {
                        preQuestion = qanswers.get(k);
                        break;
                    }
                }
                if (preQuestion != null) {

                    if ((responseTemplate.get(i).responsetype.equalsIgnoreCase("Photo") || responseTemplate.get(i).responsetype.equalsIgnoreCase("signature")) && (TextUtils.isEmpty(responseTemplate.get(i).latitude) || responseTemplate.get(i).latitude.equalsIgnoreCase("null"))) {
                        responseTemplate.get(i).latitude = preQuestion.latitude;
                    }
                    if ((responseTemplate.get(i).responsetype.equalsIgnoreCase("Photo") || responseTemplate.get(i).responsetype.equalsIgnoreCase("signature")) && (TextUtils.isEmpty(responseTemplate.get(i).longitude) || responseTemplate.get(i).longitude.equalsIgnoreCase("null"))) {
                        responseTemplate.get(i).longitude = preQuestion.longitude;
                    }
                    if ((responseTemplate.get(i).responsetype.equalsIgnoreCase("Photo") || responseTemplate.get(i).responsetype.equalsIgnoreCase("signature")) && (TextUtils.isEmpty(responseTemplate.get(i).imageName) || responseTemplate.get(i).imageName.equalsIgnoreCase("null"))) {
                        responseTemplate.get(i).imageName = preQuestion.imageName;
                    }
                    if ((responseTemplate.get(i).responsetype.equalsIgnoreCase("Photo") || responseTemplate.get(i).responsetype.equalsIgnoreCase("signature")) && (TextUtils.isEmpty(responseTemplate.get(i).gpsType) || responseTemplate.get(i).gpsType.equalsIgnoreCase("null"))) {
                        responseTemplate.get(i).gpsType = preQuestion.gpsType;
                    }
                }
            }
        }

        ArrayList<ContentValues> valuesArrayList = new ArrayList<>();
        for (SMQuestion singleTemplate : responseTemplate) {

            // Hidden questions get no SMSnap row, and no delete runs for them, so their earlier
            // snaps stay.
            if (singleTemplate.isHide) {
                continue;
            } else if ((singleTemplate.responsetype.equalsIgnoreCase("Photo") || singleTemplate.responsetype.equalsIgnoreCase("signature") || singleTemplate.responsetype.equalsIgnoreCase("multiphoto") || singleTemplate.responsetype.equalsIgnoreCase("audio")) && singleTemplate.snapData == null) {
                continue;
            } else if (singleTemplate.responsetype.equalsIgnoreCase("Photo") || singleTemplate.responsetype.equalsIgnoreCase("signature") || singleTemplate.responsetype.equalsIgnoreCase("multiphoto") || singleTemplate.responsetype.equalsIgnoreCase("audio")) {
                // The question's ticketNo is only normalised here; the row below stores the
                // caller's ticketNo.
                if (TextUtils.isEmpty(singleTemplate.ticketNo)) {
                    singleTemplate.ticketNo = "";
                }

                ContentValues contentValues = new ContentValues();
                contentValues.put("userid", user);
                contentValues.put("projectid", projectName);
                contentValues.put("storecode", singleTemplate.storecode);
                if (singleTemplate.responsetype.equalsIgnoreCase("photo")) {
                    if (!TextUtils.isEmpty(singleTemplate.responseDate) && !TextUtils.isEmpty(singleTemplate.actualResponse)) {
                        if (singleTemplate.isActualTimeforSnap) {
                            contentValues.put("responsedate", singleTemplate.responseDate);
                        } else {
                            contentValues.put("responsedate", responseDate);
                        }


                    } else {
                        contentValues.put("responsedate", responseDate);
                    }
                } else {
                    contentValues.put("responsedate", responseDate);

                }
                contentValues.put("task1", TextUtils.isEmpty(singleTemplate.task1) ? "" : singleTemplate.task1);
                contentValues.put("task2", TextUtils.isEmpty(singleTemplate.task2) ? "" : singleTemplate.task2);
                contentValues.put("task3", TextUtils.isEmpty(singleTemplate.task3) ? "" : singleTemplate.task3);
                contentValues.put("task4", TextUtils.isEmpty(singleTemplate.task4) ? "" : singleTemplate.task4);
                contentValues.put("task5", TextUtils.isEmpty(singleTemplate.task5) ? "" : singleTemplate.task5);
                contentValues.put("taskid", TextUtils.isEmpty(singleTemplate.taskId) ? "" : singleTemplate.taskId);
                contentValues.put("title", singleTemplate.title);
                contentValues.put("ticketno", TextUtils.isEmpty(ticketNo) ? "null" : ticketNo);
                contentValues.put("activitycode", singleTemplate.activitycode);
                contentValues.put("qid", Integer.valueOf(singleTemplate.qid));
                // A missing imagename, latitude, longitude or gpstype is stored as the text
                // 'null', not SQL NULL, and getSnapsForSync later sends that text as is.
                contentValues.put("imagename", singleTemplate.imageName == null ? "null" : singleTemplate.imageName);
                contentValues.put("sync", "0");
                // New snaps start with sync and topsync '0'. updateSync and updateInitTopSyncSnap
                // are the helpers that set those columns.
                contentValues.put("topsync", "0");
                contentValues.put("latitude", singleTemplate.latitude == null ? "null" : singleTemplate.latitude);
                contentValues.put("longitude", singleTemplate.longitude == null ? "null" : singleTemplate.longitude);
                contentValues.put("gpstype", singleTemplate.gpsType == null ? "null" : singleTemplate.gpsType);
                contentValues.put("status", "1");
                contentValues.put("batchid", "");
                contentValues.put("responsetype", singleTemplate.responsetype);

                valuesArrayList.add(contentValues);
                // The delete key uses every task column (empty when unset), taskid, activitycode,
                // today's date and the user, so only this question's snaps from today are
                // replaced. The ticket and extraWhereClause narrow the key further when given.
                StringBuilder extraWhere = new StringBuilder();
                extraWhere.append("projectid=").append(sqlValue(projectName))
                        .append("  AND storecode=").append(sqlValue(singleTemplate.storecode))
                        .append("  AND title=").append(sqlValue(singleTemplate.title))
                        .append("  AND task1=").append(sqlValue(singleTemplate.task1))
                        .append("  AND task2=").append(sqlValue(TextUtils.isEmpty(singleTemplate.task2) ? "" : singleTemplate.task2))
                        .append("  AND task3=").append(sqlValue(TextUtils.isEmpty(singleTemplate.task3) ? "" : singleTemplate.task3))
                        .append("  AND task4=").append(sqlValue(TextUtils.isEmpty(singleTemplate.task4) ? "" : singleTemplate.task4))
                        .append("  AND task5=").append(sqlValue(TextUtils.isEmpty(singleTemplate.task5) ? "" : singleTemplate.task5))
                        .append("  AND taskid=").append(sqlValue(TextUtils.isEmpty(singleTemplate.taskId) ? "" : singleTemplate.taskId))
                        .append("  AND activitycode=").append(sqlValue(TextUtils.isEmpty(singleTemplate.activitycode) ? "" : singleTemplate.activitycode))
                        .append("  AND Date(responsedate)=Date('now','localtime')" +
                                "  AND userid=").append(sqlValue(user)).append(" ");
                if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
                    extraWhere.append(" AND ticketno=").append(sqlValue(ticketNo)).append(" ");
                }
                if (!TextUtils.isEmpty(extraWhereClause) && !extraWhereClause.equalsIgnoreCase("null")) {
                    extraWhere.append(extraWhereClause);
                }

                // The delete runs while the list is still being built, before the caller inserts
                // anything, so the rows returned replace the ones removed here.
                dbHelper.deleteDataWhere("SMSnap", extraWhere.toString());
                // getResponseTemplate applies the same clause to SMResponse. For each matching
                // row, the file in the image folder named by its response plus .jpg is deleted if
                // it exists; for example, a response IMG_1 removes IMG_1.jpg.
                ArrayList<SMQuestion> snapAllResponse = getResponseTemplate(dbHelper, projectName, extraWhere.toString());
                for (SMQuestion r : snapAllResponse) {
                    File file = new File(Define.getLocationOfImageFolder(), r.actualResponse + ".jpg");
                    if (file.exists()) {
                        FileUtils.deleteFile(file);
                    }
                }

            }
        }

        return valuesArrayList;
    }

    /**
     * Eight-argument form used by the first insertOrUpdateSnap. It performs the same gap filling,
     * row building, delete and file clean-up as the nine-argument form, but only Photo, signature
     * and multiphoto questions produce rows here, not audio. qid is stored as is, and the delete
     * clause is quoted by doubling single quotes instead of with sqlEscapeString.
     */
    private static ArrayList<ContentValues> generateSnapContentValues(PlexiceDBHelper db, ArrayList<SMQuestion> allSnapResponse, ArrayList<SMQuestion> allResponse, String userId, String strProjId, String givenDate, String ticketno, String deleteSnapSql) {
        if (allResponse.size() > 0) {
            // Fill missing photo/signature attributes from the response with the same activity code
            for (int i = 0; i < allSnapResponse.size(); i++) {
                SMQuestion m = null;
                for (int x = 0; x < allResponse.size(); x++) {
                    if (allSnapResponse.get(i).activitycode.equalsIgnoreCase(allResponse.get(x).activitycode)) {
                        m = allResponse.get(x);
                        break;
                    }
                }
                if (m != null) {
                    if ((allSnapResponse.get(i).responsetype.equalsIgnoreCase("Photo") || allSnapResponse.get(i).responsetype.equalsIgnoreCase("signature")) && (TextUtils.isEmpty(allSnapResponse.get(i).latitude) || allSnapResponse.get(i).latitude.equalsIgnoreCase("null"))) {
                        allSnapResponse.get(i).latitude = m.latitude;
                    }
                    if ((allSnapResponse.get(i).responsetype.equalsIgnoreCase("Photo") || allSnapResponse.get(i).responsetype.equalsIgnoreCase("signature")) && (TextUtils.isEmpty(allSnapResponse.get(i).longitude) || allSnapResponse.get(i).longitude.equalsIgnoreCase("null"))) {
                        allSnapResponse.get(i).longitude = m.longitude;
                    }
                    if ((allSnapResponse.get(i).responsetype.equalsIgnoreCase("Photo") || allSnapResponse.get(i).responsetype.equalsIgnoreCase("signature")) && (TextUtils.isEmpty(allSnapResponse.get(i).imageName) || allSnapResponse.get(i).imageName.equalsIgnoreCase("null"))) {
                        allSnapResponse.get(i).imageName = m.imageName;
                    }
                    if ((allSnapResponse.get(i).responsetype.equalsIgnoreCase("Photo") || allSnapResponse.get(i).responsetype.equalsIgnoreCase("signature")) && (TextUtils.isEmpty(allSnapResponse.get(i).gpsType) || allSnapResponse.get(i).gpsType.equalsIgnoreCase("null"))) {
                        allSnapResponse.get(i).gpsType = m.gpsType;
                    }
                }
            }
        }
        ArrayList<ContentValues> arrResultSnap = new ArrayList<>();
        for (SMQuestion m : allSnapResponse) {
            if (m.isHide) continue;
            if ((m.responsetype.equalsIgnoreCase("Photo") || m.responsetype.equalsIgnoreCase("signature") || m.responsetype.equalsIgnoreCase("multiphoto")) && m.b == null)
                continue;
            if (m.responsetype.equalsIgnoreCase("Photo") || m.responsetype.equalsIgnoreCase("signature") || m.responsetype.equalsIgnoreCase("multiphoto")) {

                if (TextUtils.isEmpty(m.ticketNo)) {
                    m.ticketNo = "";
                }

                ContentValues r = new ContentValues();
                r.put("userid", userId);
                r.put("projectid", strProjId);
                r.put("storecode", m.storecode);

                // The actual-time rule written as one condition: only a photo with a non-empty
                // responseDate and actualResponse and with isActualTimeforSnap set keeps its own
                // date; all others take givenDate.
                if (m.responsetype.equalsIgnoreCase("photo") && !TextUtils.isEmpty(m.responseDate) && !TextUtils.isEmpty(m.actualResponse) && m.isActualTimeforSnap) {
                    r.put("responsedate", m.responseDate);
                } else {
                    r.put("responsedate", givenDate);
                }

                r.put("task1", TextUtils.isEmpty(m.task1) ? "" : m.task1);
                r.put("task2", TextUtils.isEmpty(m.task2) ? "" : m.task2);
                r.put("task3", TextUtils.isEmpty(m.task3) ? "" : m.task3);
                r.put("task4", TextUtils.isEmpty(m.task4) ? "" : m.task4);
                r.put("task5", TextUtils.isEmpty(m.task5) ? "" : m.task5);
                r.put("taskid", TextUtils.isEmpty(m.taskId) ? "" : m.taskId);

                r.put("title", m.title);
                r.put("ticketno", TextUtils.isEmpty(ticketno) ? "null" : ticketno);
                r.put("activitycode", m.activitycode);
                r.put("qid", m.qid);

                r.put("imagename", m.imageName == null ? "null" : m.imageName);
                r.put("sync", "0");
                r.put("topsync", "0");

                r.put("latitude", m.latitude == null ? "null" : m.latitude);
                r.put("longitude", m.longitude == null ? "null" : m.longitude);
                r.put("gpstype", m.gpsType == null ? "null" : m.gpsType);
                r.put("status", "1");
                r.put("batchid", "");
                r.put("responsetype", m.responsetype);
                arrResultSnap.add(r);

                // escapeSqlLiteral doubles single quotes, and the surrounding quotes are written
                // here, which gives the same text sqlValue would: storecode O'X becomes 'O''X'.
                String whereClause = "projectid='" + escapeSqlLiteral(strProjId) + "' " + " AND storecode='" + escapeSqlLiteral(m.storecode) + "' " + " AND title='" + escapeSqlLiteral(m.title) + "' " + " AND task1='" + escapeSqlLiteral(m.task1) + "' " + " AND task2='" + (TextUtils.isEmpty(m.task2) ? "" : escapeSqlLiteral(m.task2)) + "' " + " AND task3='" + (TextUtils.isEmpty(m.task3) ? "" : escapeSqlLiteral(m.task3)) + "' " + " AND task4='" + (TextUtils.isEmpty(m.task4) ? "" : escapeSqlLiteral(m.task4)) + "' " + " AND task5='" + (TextUtils.isEmpty(m.task5) ? "" : escapeSqlLiteral(m.task5)) + "' " + " AND taskid='" + (TextUtils.isEmpty(m.taskId) ? "" : escapeSqlLiteral(m.taskId)) + "' " + " AND activitycode='" + (TextUtils.isEmpty(m.activitycode) ? "" : escapeSqlLiteral(m.activitycode)) + "' "
                        + " AND Date(responsedate)=Date('now','localtime') " + " AND userid='" + escapeSqlLiteral(userId) + "' ";

                if (!TextUtils.isEmpty(ticketno) && !ticketno.equalsIgnoreCase("null"))
                    whereClause += " AND ticketno='" + escapeSqlLiteral(ticketno) + "' ";
                // deleteSnapSql, when present and not the text 'null', is appended raw to this
                // clause before the delete.
                if (!TextUtils.isEmpty(deleteSnapSql) && !deleteSnapSql.equalsIgnoreCase("null"))
                    whereClause += deleteSnapSql;

                // Same order as the other form: today's snaps of this question are deleted before
                // the caller inserts the returned rows.
                db.deleteDataWhere("SMSnap", whereClause);

                // Files named after the matching SMResponse rows are removed from the image
                // folder, using a .jpg suffix.
                ArrayList<SMQuestion> arrDeleteSnap = QuestionResponseHelper.getResponseTemplate(db, strProjId, whereClause);
                for (SMQuestion tmp : arrDeleteSnap) {
                    File file = new File(Define.getLocationOfImageFolder(), tmp.actualResponse + ".jpg");
                    if (file.exists()) {
                        FileUtils.deleteFile(file);
                    }
                }
            }
        }
        return arrResultSnap;
    }

    /**
     * Doubles single quotes without adding the surrounding ones, which callers write themselves;
     * null becomes the text null. For example, O'Neil becomes O''Neil.
     */
    private static String escapeSqlLiteral(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Evaluates a dependency condition with SQLite. Each [activityCode] placeholder is replaced by
     * that question's answer from allResponse, { and } become single quotes, and select
     * <condition> as result must yield 1. For example, {[A1]}={Yes} with A1 answered Yes becomes
     * 'Yes'='Yes', which SQLite reads as 1, so the result is true. Any exception, including bad
     * SQL, gives false.
     */
    public static boolean validateCondition(PlexiceDBHelper db, ArrayList<SMQuestion> allResponse, SMDependency responseTemplate) {
        try {
            Pattern MY_PATTERN = Pattern.compile("\\[(.*?)\\]");
            // The matcher scans the original condition while replacements are made in input, where
            // only the braces differ. A needle found in the original is replaced in input as long
            // as the needle itself holds no braces.
            Matcher m = MY_PATTERN.matcher(responseTemplate.condition);
            String input = responseTemplate.condition;
            input = input.replaceAll("\\{", "'");
            input = input.replaceAll("\\}", "'");

            Log.d("QuestionResponseHelper", responseTemplate.condition.toString());
            Log.d("QuestionResponseHelper", "FOUND: " + m.matches());

            while (m.find()) {
                String s = m.group(1);
                String needle = m.group();
                Log.d("QuestionResponseHelper", "needle: " + needle);
                Log.d("QuestionResponseHelper", "val: " + s);
                SMQuestion sms = getResponse(s, allResponse);
                String temp = null;
                // An empty or null answer is set to '' on the shared SMQuestion. Its
                // defaultResponse is used instead, unless that is empty or 'null'.
                if (sms != null) {
                    if ((sms.actualResponse == null) || (sms.actualResponse.equalsIgnoreCase("") || sms.actualResponse.length() == 0)) {
                        sms.actualResponse = "";
                        if (!TextUtils.isEmpty(sms.defaultResponse) && !sms.defaultResponse.equalsIgnoreCase("null")) {
                            temp = sms.defaultResponse;
                        }
                    }
                }
                // Answers and defaults are escaped by doubling single quotes, since the braces
                // became quotes around them. A code missing from allResponse is replaced by
                // nothing: {[ZZ]}={Yes} becomes ''='Yes', which yields 0 and therefore false.
                if (temp != null) {
                    input = input.replace(needle, escapeSqlLiteral(temp));
                } else {
                    input = input.replace(needle, sms != null ? (TextUtils.isEmpty(sms.actualResponse) ? "" : escapeSqlLiteral(sms.actualResponse)) : "");
                }
            }
            Log.d("QuestionResponseHelper", "Interpreted Condition : " + input);
            String qry = "Select " + input + " as result";
            if (isValidSQLResult(db, qry))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks one condition against a single candidate response. The placeholders are only scanned;
     * the last one found is replaced by response, with quotes doubled, and the result is evaluated
     * as in validateCondition. Earlier placeholders stay in the SQL as written. A null or empty
     * response returns false without running any query.
     */
    public static boolean validateConditionMultiple(PlexiceDBHelper db, ArrayList<SMQuestion> allResponse, SMDependency responseTemplate, String response) {
        try {
            Pattern MY_PATTERN = Pattern.compile("\\[(.*?)\\]");
            Matcher m = MY_PATTERN.matcher(responseTemplate.condition);
            String input = responseTemplate.condition;
            input = input.replaceAll("\\{", "'");
            input = input.replaceAll("\\}", "'");
            Log.d("QuestionResponseHelper", responseTemplate.condition.toString());
            Log.d("QuestionResponseHelper", "FOUND: " + m.matches());
            String needle = "";
            while (m.find()) {
                String s = m.group(1);
                needle = m.group();
                Log.d("QuestionResponseHelper", "needle: " + needle);
                Log.d("QuestionResponseHelper", "val: " + s);

            }
            // This test is true exactly when response is non-null and has at least one character.
            if (response != null && (!response.equalsIgnoreCase("") || response.length() != 0)) {
                input = input.replace(needle, TextUtils.isEmpty(response) ? "" : escapeSqlLiteral(response));
                Log.d("QuestionResponseHelper", "Interpreted Condition : " + input);
                String qry = "Select " + input + " as result";
                if (isValidSQLResult(db, qry))
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs qry and returns true only when the first row's result column is the text 1, in any
     * case; zero rows or any other value give false. result must not be NULL, since
     * equalsIgnoreCase is called on it, and in SQLite a comparison with NULL yields NULL.
     */
    public static boolean isValidSQLResult(PlexiceDBHelper db, String qry) {
        Cursor c = db.selectQuery(qry);
        if (c.getCount() > 0) {
            c.moveToFirst();
            String result = c.getString(c.getColumnIndex("result"));
            if (result.equalsIgnoreCase("1")) {
                if (c != null) c.close();
                return true;
            }
        }
        if (c != null) c.close();
        return false;
    }

    /**
     * Searches allResponse in order for the first question whose activitycode equals activityCode,
     * ignoring case, and returns null when none matches. Every element's activitycode must be
     * non-null.
     */
    public static SMQuestion getResponse(String activityCode, ArrayList<SMQuestion> allResponse) {

        for (SMQuestion m : allResponse) {
            if (m.activitycode.equalsIgnoreCase(activityCode)) {
                return m;
            }
        }
        return null;
    }

    /**
     * True when at least one row of tableName meets condition, which is raw SQL placed after
     * WHERE; limit 1 keeps the read to one row. Uses the shared AppData helper.
     */
    public static boolean isTableAvlForSync(String tableName, String condition) {
        String adt_query = "select * from " + tableName + " where " + condition + " limit 1 ";
        Log.d("QuestionResponseHelper", "isTableAvlForSync " + tableName + " SQL: " + adt_query);
        Cursor adt = AppData.getInstance().dbHelper.selectQuery(adt_query);
        if (adt.getCount() > 0) {
            if (adt != null) adt.close();
            return true;
        }
        if (adt != null) adt.close();
        return false;
    }

    /**
     * Builds the SMResponse part of a sync payload from the rows chosen by deleteSql, a raw
     * condition placed after WHERE. Each record has 22 fields in this order: userid, storecode,
     * activitycode, taskid, qid, an empty field, response, responsedate, another empty field,
     * score, ticketno, attr1 to attr10, and batchid. Returns {payload, ''}.
     */
    public static String[] getResponsesForSync(PlexiceDBHelper dbHelper, int projid, String username, String syncStoreCode, String synString, String deleteSql) {
        // A null or empty synString is returned with 'Incomplete' as the second element, without
        // touching the database.
        if (synString == null || synString.length() <= 0) {
            return new String[]{synString, "Incomplete"};
        }

        StringBuilder sbQuesMaster = new StringBuilder();
        // Rows are ordered by date, store, task1, task2 and qid, so the records of one visit sit
        // together in the payload.
        String qry = "select * from SMResponse where " + deleteSql + " order by responsedate, storecode, task1,task2,qid ";
        Log.d("QuestionResponseHelper", "getResponsesForSync SQL: " + qry);
        ArrayList<SMQuestion> arrSMQ = new ArrayList<>();
        Cursor c = dbHelper.selectQuery(qry);
        if (c.getCount() > 0) {
            c.moveToFirst();
            // Each row becomes one '~'-terminated record of '^'-separated fields
            while (!c.isAfterLast()) {
                // ~, ^ and single and double quotes are removed from the response so that it
                // cannot split the record, and it is cut to its first 1000 characters. response
                // must be non-null.
                String isr = c.getString(c.getColumnIndexOrThrow("response"));
                isr = isr.replace("~", "");
                isr = isr.replace("^", "");
                isr = isr.replace("'", "");
                isr=isr.replace("\"","");
                if (isr.length() >= 1000) {
                    isr = isr.substring(0, 1000);
                }

                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("userid")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("storecode")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("activitycode")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("taskid")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("qid")) + "^");
                // The sixth field is written empty; the ninth, after responsedate, is empty as
                // well.
                sbQuesMaster.append("^");
                sbQuesMaster.append(isr + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("responsedate")) + "^");
                sbQuesMaster.append("^");
                String score = c.getString(c.getColumnIndexOrThrow("score"));
                // An empty or 'null' score is sent as an empty field. Other columns read as SQL
                // NULL are appended as the text null by string concatenation.
                sbQuesMaster.append((TextUtils.isEmpty(score) || score.equalsIgnoreCase("null") ? "" : score) + "^");

                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("ticketno")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr1")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr2")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr3")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr4")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr5")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr6")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr7")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr8")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr9")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr10")) + "^");

                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("batchid")) + "~");

                SMQuestion q = new SMQuestion(c);
                arrSMQ.add(q);
                c.moveToNext();
            }
        }
        // A final ~ is added and the text is split at ~~, which drops the closing pair. For
        // example, r1~r2~ becomes r1~r2~~, and the split keeps r1~r2. With no rows the builder
        // holds only ~, which contains no ~~, so the payload is a single ~.
        String ansMaster = sbQuesMaster.append("~").toString();
        ansMaster = ansMaster.split("~~")[0];
        Log.d("SyncString", "ResponseMaster:" + ansMaster);
        if (c != null) c.close();
        return new String[]{ansMaster, ""};
    }

    /**
     * When the project's type-master setting Is_SyncTarget is Yes, returns the store codes
     * matching storeCode (a LIKE pattern) that SMStoreStatus reports as completed, as a quoted
     * comma list such as 'S1','S2'; an empty string means none. Otherwise storeCode is returned
     * unchanged.
     */
    public static String isStoreCompleted(String storeCode, int projId, PlexiceDBHelper db) {

        if (db.gettypemasterstring(String.valueOf(projId), "Is_SyncTarget", "No").equalsIgnoreCase("Yes")) {
            String str = db.gettypemasterstring(String.valueOf(projId), "SyncTarget", "0");
            double taskTarget = 100;
            try {
                // A SyncTarget that does not parse as a number leaves taskTarget at 100.
                taskTarget = Double.parseDouble(str);
            } catch (Exception e) {
            }
            // Computes three counts per store over distinct storecode||taskid in SMReference.
            // notCompleted counts rows with thstatus and chstatus '0' and status other than '1' or
            // '3'; completed counts status '1' or '3' whatever the other flags are; total counts
            // rows with thstatus and chstatus '0'. Each part of the union fills one column, and
            // the outer sum merges them into one row per store.
            String strQuery = " Select storeCode," +
                    " Sum(notCompleted) As notCompleted," +
                    " Sum(completed) As completed," +
                    " Sum(total) As total " +
                    " From " +
                    " (" +
                    " Select storecode, Count(Distinct storecode||taskid) As notCompleted, 0 As completed, 0 As total " +
                    " From SMReference " +
                    " Where storecode Like '" + storeCode + "' " +
                    " And thstatus = '0' " +
                    " And chstatus = '0' " +
                    " And status Not In ('1', '3') " +
                    " Group By storecode " +
                    " Union " +
                    " Select storecode, 0 As notCompleted, Count(Distinct storecode||taskid) As completed, 0 As total " +
                    " From SMReference " +
                    " Where storecode Like '" + storeCode + "' " +
                    " And status In ('1', '3') " +
                    " Group By storecode " +
                    " Union " +
                    " Select storecode, 0 As notCompleted, 0 As completed, Count(Distinct storecode||taskid) As total " +
                    " From SMReference " +
                    " Where storecode Like '" + storeCode + "' " +
                    " And thstatus = '0' " +
                    " And chstatus = '0' " +
                    " Group By storecode " +
                    " )a " +
                    " Group By storecode ";
            ArrayList<SMStoreStatus> arrStat = new ArrayList<>();
            Cursor cursor = db.selectQuery(strQuery);
            String allCompSC = "";
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String s = cursor.getString(cursor.getColumnIndexOrThrow("storeCode"));
                    int s_c = cursor.getInt(cursor.getColumnIndexOrThrow("completed"));
                    int s_nc = cursor.getInt(cursor.getColumnIndexOrThrow("notCompleted"));
                    int s_t = cursor.getInt(cursor.getColumnIndexOrThrow("total"));
                    Log.d("QuestionResponseHelper", "isStoreCompleted data : " + s + "|" + s_c + "|" + s_nc + "|" + s_t + "|" + taskTarget);
                    SMStoreStatus ss = new SMStoreStatus(s, s_c, s_nc, s_t, taskTarget);
                    arrStat.add(ss);
                    // SMStoreStatus decides completion from the three counts and taskTarget; only
                    // completed stores join the list.
                    if (ss.isCompleted) {
                        allCompSC += "'" + ss.storeCode + "',";
                    }
                    cursor.moveToNext();

                } while (!cursor.isAfterLast());
            }
            if (cursor != null) cursor.close();
            // Drop the trailing comma of the quoted store code list
            allCompSC = allCompSC.concat(",");
            // For example, 'S1','S2', plus a comma is 'S1','S2',, and splitting at ,, leaves
            // 'S1','S2'. With no completed store, the empty text becomes a lone comma, which the
            // check below clears to ''.
            allCompSC = allCompSC.split(",,")[0];
            allCompSC = allCompSC.trim();
            if (allCompSC.equalsIgnoreCase(",")) {
                allCompSC = "";
            }
            return allCompSC;
        } else {
            return storeCode;
        }
    }

    /**
     * Builds the SMSnap sync payload from rows of the project with status '1' and sync '0' or NULL
     * whose storecode matches syncStoreCode through LIKE, plus the raw condition
     * syncStoreCodeSnapSql after AND. Each record has 12 fields: uid, storecode, ticketno,
     * activitycode, taskid, qid, imagename, responsedate, latitude, longitude, gpstype and
     * batchid. 'All' is widened to the % pattern. Returns {payload, ''}, with the same trailing ~
     * handling as getResponsesForSync.
     */
    public static String[] getSnapsForSync(PlexiceDBHelper dbHelper, int projid, String storeCode, String uid, String syncStoreCode, String syncStoreCodeSnapSql) {
        if (syncStoreCode.equalsIgnoreCase("All")) {
            syncStoreCode = "%";
        }
        // An empty store code is returned with 'Incomplete' without querying. syncStoreCode must
        // be non-null, since equalsIgnoreCase is called on it above.
        if (syncStoreCode == null || syncStoreCode.length() <= 0) {
            return new String[]{syncStoreCode, "Incomplete"};
        }
        StringBuilder sbSnapMaster = new StringBuilder();

        String qry = "Select * from SMSnap " + "WHERE projectid='" + projid + "' " + " AND storecode like '" + syncStoreCode + "' " + " AND status='1' AND (sync='0' OR sync is null) " + " AND " + syncStoreCodeSnapSql;

        Log.d("QuestionResponseHelper", "getSnapsForSync SQL: " + qry);
        ArrayList<SMSnapMaster> arrSMSnapMaster = new ArrayList<>();

        Cursor c = dbHelper.selectQuery(qry);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                // The first field is the uid argument, not the row's own userid column.
                sbSnapMaster.append(uid + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("storecode")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("ticketno")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("activitycode")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("taskid")) + "^");
                String qid = c.getString(c.getColumnIndexOrThrow("qid"));
                // An empty or 'null' qid is sent as an empty field.
                sbSnapMaster.append((TextUtils.isEmpty(qid) || qid.equalsIgnoreCase("null") ? "" : qid) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("imagename")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("responsedate")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("latitude")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("longitude")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("gpstype")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("batchid")) + "~");

                SMSnapMaster ssm = new SMSnapMaster(c);
                arrSMSnapMaster.add(ssm);
                c.moveToNext();
            }
        }
        String ansSnapMaster = sbSnapMaster.append("~").toString();
        ansSnapMaster = ansSnapMaster.split("~~")[0];
        Log.d("SyncString", "getSnapsForSync SnapMaster:" + ansSnapMaster);
        if (c != null) c.close();
        return new String[]{ansSnapMaster, ""};
    }

    /**
     * Builds the SMVisitor sync payload for one batch. deleteSql is the batch id and is compared,
     * as a quoted value, with batchid; uid is matched with LIKE. Each record has 14 fields: uid,
     * storecode, employeeid, employeename, designation, imagename, timestamp, latitude, longitude,
     * gpstype, remark, the mapped imageid, channel and batchid. An 'All' store becomes %, an empty
     * store returns 'Incomplete', and rows must have status '1' and not yet be synced.
     */
    public static String[] getVisitForSync(PlexiceDBHelper dbHelper, int projid, String storeCode, String uid, String syncStoreCode, String deleteSql) {
        if (syncStoreCode.equalsIgnoreCase("All")) {
            syncStoreCode = "%";
        }
        if (syncStoreCode == null || syncStoreCode.length() <= 0) {
            return new String[]{syncStoreCode, "Incomplete"};
        }
        String qry = "Select * from SMVisitor " + "WHERE projectid='" + projid + "' " + " AND storecode like '" + syncStoreCode + "' " + " AND userid like '" + uid + "' " + " AND status='1' AND (sync='0' OR sync is null) AND batchid='" + deleteSql + "' ";
        Log.d("QuestionResponseHelper", "getSnapsForSync SQL: " + qry);
        StringBuilder sbSnapMaster = new StringBuilder();
        Cursor c = dbHelper.selectQuery(qry);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                sbSnapMaster.append(uid + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("storecode")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("employeeid")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("employeename")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("designation")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("imagename")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("timestamp")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("latitude")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("longitude")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("gpstype")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("remark")) + "^");

                // Map image id 1/2/other to IN/OUT/NO
                String imageId = c.getString(c.getColumnIndex("imageid"));
                // A null, empty or 'null' imageid is not mapped, and a SQL NULL then reaches the
                // payload as the text null. For example, imageid 2 is sent as OUT and 7 as NO.
                if (imageId != null && imageId.length() > 0 && !imageId.equalsIgnoreCase("null")) {
                    if (imageId.equalsIgnoreCase("1")) {
                        imageId = "IN";
                    } else if (imageId.equalsIgnoreCase("2")) {
                        imageId = "OUT";
                    } else {
                        imageId = "NO";
                    }
                }
                sbSnapMaster.append(imageId + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("channel")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("batchid")) + "~");
                c.moveToNext();
            }
        }
        // Same ending as the other payloads: the trailing ~~ is cut, and an empty result is a
        // single ~.
        String ansSnapMaster = sbSnapMaster.append("~").toString();
        ansSnapMaster = ansSnapMaster.split("~~")[0];
        Log.d("SyncString", "getSnapsForSync SnapMaster:" + ansSnapMaster);
        if (c != null) c.close();
        return new String[]{ansSnapMaster, ""};
    }

    /**
     * Sets topblobsync to '1' on the SMSnap rows of this user and project whose storecode and
     * activitycode match a question in the list, one update per question; repeated codes simply
     * update the same rows again. pid is written inside quotes as text.
     */
    private static void updateInitTopSyncBlob(PlexiceDBHelper objPlexiceDBHelper, String userid, int pid, ArrayList<SMQuestion> smBlobPendingSync) {

        ContentValues cn = new ContentValues();
        cn.put("topblobsync", "1");
        for (SMQuestion questionModel : smBlobPendingSync) {

            String selection = "userid=" + quote(userid) + "  AND storecode=" + quote(questionModel.storecode) + "  AND projectid='" + pid + "' AND activitycode=" + quote(questionModel.activitycode);
            boolean update1 = objPlexiceDBHelper.updateVals("SMSnap", cn, selection);
            Log.d("QuestionResponseHelper", "updateInitTopSync : updated " + update1);
        }
    }

    /**
     * Same per-item update as updateInitTopSyncBlob, but driven by SMSnapMaster entries and
     * setting topsync rather than topblobsync.
     */
    private static void updateInitTopSyncSnap(PlexiceDBHelper objPlexiceDBHelper, String userid, int pid, ArrayList<SMSnapMaster> smSkipBlobPendingSync) {

        ContentValues cn = new ContentValues();
        cn.put("topsync", "1");
        for (SMSnapMaster snapModel : smSkipBlobPendingSync) {
            String selection = "userid=" + quote(userid) + "  AND storecode=" + quote(snapModel.storecode) + "  AND projectid='" + pid + "' AND activitycode=" + quote(snapModel.activitycode);
            boolean update1 = objPlexiceDBHelper.updateVals("SMSnap", cn, selection);
        Log.d("QuestionResponseHelper", "updateInitTopSyncSnap : updated " + update1);
        }
    }

    /**
     * Sets sync, batchid or both on the rows of tableName chosen by selection, a raw condition. An
     * empty or null argument leaves that column out of the update. Returns what updateVals
     * reports.
     */
    public static boolean updateSync(PlexiceDBHelper objPlexiceDBHelper, String tableName, String syncVal, String batchId, String selection) {
        ContentValues cn = new ContentValues();
        if (syncVal != null && !TextUtils.isEmpty(syncVal)) {
            cn.put("sync", syncVal);
        }
        if (batchId != null && !TextUtils.isEmpty(batchId)) {
            cn.put("batchid", batchId);
        }
        boolean updated = objPlexiceDBHelper.updateVals(tableName, cn, selection);
        Log.d("QuestionResponseHelper", "updateSync : " + tableName + "==>" + selection + " : updated " + updated);
        return updated;
    }

    /**
     * Writes syncVal into the synced column of the rows chosen by selection; an empty syncVal
     * leaves the ContentValues empty.
     */
    public static boolean updateReferecneStatus(PlexiceDBHelper db, String tableName, String syncVal, String selection) {
        ContentValues cn = new ContentValues();
        if (!TextUtils.isEmpty(syncVal)) {
            cn.put("synced", syncVal);
        }
        boolean updated = db.updateVals(tableName, cn, selection);
        Log.d("QuestionResponseHelper", "updateReferecneStatus : " + tableName + "==>" + selection + " : updated " + updated);
        return updated;
    }

    /**
     * Recomputes, from today's synced SMResponse rows of userName, how many items of each task,
     * title and ticket group have been synced, and stores each total in SMReference through
     * updateReferenceSyncStatus. Returns the number of groups read. The SQL has four shapes: with
     * or without a store filter (store is a LIKE pattern), each with or without the Task3SyncQuery
     * setting, which adds task2 and task3 to the join and grouping. taskId12, when set, restricts
     * both sides to that task2.
     */
    public static int getResponseCountToUpdateAfterSync(PlexiceDBHelper dbHandler, String userName, String store, String projectid, String taskId12) {

        ArrayList<SMQuestion> list = new ArrayList<>();
        String qry = "";

        //region to fetch username
        Realm objRealm = Realm.getDefaultInstance();
        // The credentials record with Id 1 in the default Realm supplies the user name written to
        // SMReference, while userName filters SMResponse. The Realm instance is closed right after
        // the read.
        UserCredentials objUserDetails = objRealm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
        String mUserName = objUserDetails.getUsername();
        objRealm.close();
        //endregion

        if (TextUtils.isEmpty(store)) {

            // Without a store, the Task3SyncQuery setting is read directly; with a store (below),
            // TYPE_<projectid> must also exist.
            if (dbHandler.gettypemasterstring(projectid, "Task3SyncQuery",
                    "No").equalsIgnoreCase("Yes")) {
                // Inside each group, synced counts task_id||ticketno when the response has a
                // ticket other than 'null' and the question type is neither DD_DTAB nor CCS, and
                // distinct task_id||activitycode otherwise; the outer query sums these into
                // all_synced. Blank ticket numbers are set to 'null' so they group together. The
                // mandatory test drops, for hdependency 1, mandatory '1' rows with an empty
                // response and mandatory '0' rows with a response, and for other questions,
                // mandatory '3' rows.
                qry = "Select Distinct " + quote(userName) + " As userId, "
                        + " storecode, "
                        + "task1, task2, task3, "
                        + "task_dependency, category_dependency, "
                        + "task_id, title, ticketno, "
                        + "sum(CAST(synced as Integer)) as all_synced"
                        + "   From   ("
                        + "    Select Distinct a.storecode as storecode,"
                        + " a.task1,a.task2,a.task3,"
                        + " Max(a.task_dependency) As task_dependency, Max(a.category_dependency) As category_dependency,"
                        + " a.task_id, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End as ticketno,"
                        + " 0 As assigned, 0  As completed,  "
                        + "Case when b.ticketno<>'null' AND UPPER(a.type) <> 'DD_DTAB' AND UPPER(a.type) <> 'CCS' then Count(a.task_id||b.ticketno) "
                        + "else Count(DISTINCT a.task_id||a.activitycode) END As synced "
                        + "    From  QUESTION_" + projectid + " a, SMResponse b "
                        + "On b.projectId=" + quote(projectid)
                        + " AND b.userid=" + quote(userName) + " "
                        + " AND a.task2 = b.task2 "
                        + "AND a.task3 = b.task3 "
                        + "And a.storecode=b.storeCode "
                        + "And a.Activitycode=b.Activitycode "
                        + "And Date(b.responsedate) = date('now', 'localtime')   "
                        + "And b.sync=1   "
                        + "WHERE (UPPER(qtype) = 'TASK' OR     "
                        + "UPPER(type) In ('ORDERDIRECT','MULTITAB','PRICETRACK001','PRICETRACK002','SL002','ORDERDIRECT001','MULTITAB01','MULTITAB02','IR01')) "
                        + "  AND UPPER(type) Not In ('DD_TICKET_MULTITAB','DD_TICKET_MULTITAB002','SALESTAB01','SALESTAB02')    "
                        + " And (mandatory <> Case When hdependency = 1 Then Case when b.response='' then '1' else '0' END Else '3' End )     "
                        + "And b.hstatus='0'";

                // taskId12 narrows both the question and the response to the same task2.
                if (!TextUtils.isEmpty(taskId12)) {
                    qry = qry + " AND a.task2=" + quote(taskId12) + " AND b.task2=" + quote(taskId12) + " ";
                }
                // The inner group gives one row per store, task keys, title and normalised ticket,
                // and the outer group sums these per reference key.
                qry = qry + " Group By a.storecode, a.task1,a.task2,a.task3, a.task_id, a.title, "
                        + "Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End    "
                        + ")b   Group By storecode, task1,task2,task3, task_dependency, category_dependency, task_id, title, ticketno";
            } else {
                // Same counting, but without task2 and task3 in the join, so responses with any
                // task2 and task3 match a question of the same store and activity.
                qry = "Select Distinct " + quote(userName) + " As userId, "
                        + " storecode, "
                        + "task1, "
                        + "task_dependency, category_dependency, "
                        + "task_id, title, ticketno, "
                        + " type, "
                        + " responseoption, responsetype, "
                        + "sum(CAST(synced as Integer)) as all_synced"
                        + "   From   ("
                        + "    Select Distinct a.storecode as storecode,"
                        + " a.type, a.task1,"
                        + " Max(a.task_dependency) As task_dependency, Max(a.category_dependency) As category_dependency,"
                        + " a.responseoption, a.responsetype , a.task_id, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End as ticketno,"
                        + " 0 As assigned, 0  As completed,  "
                        + "Case when b.ticketno<>'null' AND UPPER(a.type) <> 'DD_DTAB' AND UPPER(a.type) <> 'CCS' then Count(a.task_id||b.ticketno) "
                        + "else Count(DISTINCT a.task_id||a.activitycode) END As synced "
                        + "    From  QUESTION_" + projectid + " a, SMResponse b "
                        + "On b.projectId=" + quote(projectid)
                        + " AND b.userid=" + quote(userName) + " "
                        + " And a.storecode=b.storeCode "
                        + "And a.Activitycode=b.Activitycode "
                        + "And Date(b.responsedate) = date('now', 'localtime')   "
                        + "And b.sync=1   "
                        + "WHERE (UPPER(qtype) = 'TASK' OR     "
                        + "UPPER(type) In ('ORDERDIRECT','MULTITAB','PRICETRACK001','PRICETRACK002','SL002','ORDERDIRECT001','MULTITAB01','MULTITAB02','IR01')) "
                        + "  AND UPPER(type) Not In ('DD_TICKET_MULTITAB','DD_TICKET_MULTITAB002','SALESTAB01','SALESTAB02')    "
                        + " And (mandatory <> Case When hdependency = 1 Then Case when b.response='' then '1' else '0' END Else '3' End )     "
                        + "And b.hstatus='0'";

                if (!TextUtils.isEmpty(taskId12)) {
                    qry = qry + " AND a.task2=" + quote(taskId12) + " AND b.task2=" + quote(taskId12) + " ";
                }
                // The outer group by maps every ticket of a DROPDOWN question whose responseoption
                // is isStock|ticket (case ignored) to 'null', so its tickets sum into one row
                // instead of one row per ticket. For example, three such tickets, each with synced
                // 1, give all_synced 3 on a single row.
                qry = qry + " Group By a.storecode, a.task1, a.task_id, a.title, "
                        + "Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End    "
                        + ")b   Group By storecode, task1, task_dependency, category_dependency, task_id, title,"
                        + "case when ticketno<>'null' AND upper(responsetype) = 'DROPDOWN' AND upper(responseoption) = upper('isStock|ticket') then 'null'"
                        + " else ticketno end";
            }

        } else {

            // With a store, the setting is used only when TYPE_<projectid> exists.
            if (dbHandler.tableExists("TYPE_" + projectid) && dbHandler.gettypemasterstring
                    (projectid, "Task3SyncQuery", "No").equalsIgnoreCase("Yes")) {
                // In this shape the mandatory test is simpler: hdependency 1 questions are dropped
                // when mandatory is '0', whatever the response, and other questions when mandatory
                // is '3'.
                qry = "Select Distinct " + quote(userName) + " As userId, "
                        + " storecode, "
                        + "task1, task2, task3, "
                        + "task_dependency, category_dependency, "
                        + "task_id, title, ticketno, "
                        + "sum(CAST(synced as Integer)) as all_synced"
                        + "   From   ( "
                        + "    Select Distinct a.storecode as storecode,"
                        + " a.task1, a.task2, a.task3,"
                        + " Max(a.task_dependency) As task_dependency, Max(a.category_dependency) As category_dependency,"
                        + " a.task_id, a.title,  Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End as ticketno,"
                        + " 0 As assigned, 0  As completed,  "
                        + "Case when b.ticketno<>'null' AND UPPER(a.type) <> 'DD_DTAB' AND UPPER(a.type) <> 'CCS' then Count(a.task_id||b.ticketno) "
                        + "else Count(DISTINCT a.task_id||a.activitycode) END As synced"
                        + "    From  QUESTION_" + projectid + " a, SMResponse b "
                        + "On b.projectId=" + quote(projectid)
                        + " AND b.userid=" + quote(userName) + " "
                        + "AND a.task2 = b.task2 "
                        + "AND a.task3 = b.task3 "
                        + " And a.storecode=b.storeCode "
                        + "And a.Activitycode=b.Activitycode "
                        + "And Date(b.responsedate) = date('now', 'localtime')  "
                        + "And b.sync='1'  "
                        + "WHERE ( UPPER(qtype) = 'TASK' OR     "
                        + "UPPER(type) In ('ORDERDIRECT','MULTITAB','PRICETRACK001','PRICETRACK002','SL002','ORDERDIRECT001','MULTITAB01','MULTITAB02','IR01')) "
                        + " AND a.storecode like " + quote(store) + "   " + " AND UPPER(type) Not In ('DD_TICKET_MULTITAB','DD_TICKET_MULTITAB002','SALESTAB01','SALESTAB02')    "
                        + " And (mandatory <> Case When hdependency = 1 Then '0' Else '3' End )     "
                        + "And b.hstatus='0' ";

                if (!TextUtils.isEmpty(taskId12)) {
                    qry = qry + " AND a.task2=" + quote(taskId12) + " AND b.task2=" + quote(taskId12) + " ";
                }
                qry = qry + " Group By a.storecode, a.task1, a.task2, a.task3, a.task_id, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End    "
                        + ")b   Group By storecode, task1, task2, task3, task_dependency, category_dependency, task_id, title, ticketno";

            } else {
                // Without task3 and with a store, DD_MULTITAB questions are excluded here and
                // counted by the second half of the union below. In this shape, synced counts
                // distinct task_id||ticketno for ticketed rows and every task_id||activitycode
                // otherwise.
                qry = "Select Distinct " + quote(userName) + " As userId, "
                        + " storecode, "
                        + "task1, "
                        + "task_dependency, category_dependency, "
                        + "task_id, title, ticketno, "
                        + " type, "
                        + " responseoption, responsetype, "
                        + "sum(CAST(synced as Integer)) as all_synced"
                        + "   From   ( "
                        + "    Select Distinct a.storecode as storecode,"
                        + " a.type, a.task1,"
                        + " Max(a.task_dependency) As task_dependency, Max(a.category_dependency) As category_dependency,"
                        + " a.responseoption, a.responsetype , a.task_id, a.title,  Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End as ticketno,"
                        + " 0 As assigned, 0  As completed,  "
                        + "Case when b.ticketno<>'null' AND UPPER(a.type) <> 'DD_DTAB' AND UPPER(a.type) <> 'CCS' then Count(DISTINCT a.task_id||b.ticketno) "
                        + "else Count(a.task_id||a.activitycode) END As synced"
                        + "    From  QUESTION_" + projectid + " a, SMResponse b "
                        + "On b.projectId=" + quote(projectid)
                        + " AND b.userid=" + quote(userName) + " "
                        + "And a.storecode=b.storeCode "
                        + "And a.Activitycode=b.Activitycode "
                        + "And Date(b.responsedate) = date('now', 'localtime')  "
                        + "And b.sync='1'  "
                        + "WHERE ( UPPER(qtype) = 'TASK' OR     "
                        + "UPPER(type) In ('ORDERDIRECT','MULTITAB','PRICETRACK001','PRICETRACK002','SL002','ORDERDIRECT001','MULTITAB01','MULTITAB02','IR01')) "
                        + " AND a.storecode like " + quote(store) + "   " + " AND UPPER(type) Not In ('DD_TICKET_MULTITAB','DD_TICKET_MULTITAB002','SALESTAB01','SALESTAB02','DD_MULTITAB')    "
                        + " And (mandatory <> Case When hdependency = 1 Then Case when b.response='' then '1' else '0' END Else '3' End )     "
                        + "And b.hstatus='0' ";

                if (!TextUtils.isEmpty(taskId12)) {
                    qry = qry + " AND a.task2=" + quote(taskId12) + " AND b.task2=" + quote(taskId12) + " ";
                }
                qry = qry + " Group By a.storecode, a.task1, a.task_id, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End    "
                        + ")b   Group By storecode, task1, task_dependency, category_dependency, task_id, title,case when ticketno<>'null' AND " +
                        "upper(responsetype) = 'DROPDOWN' AND upper(responseoption) = upper('isStock|ticket') " +
                        "then 'null' else ticketno end";

                //region dd_multitab
                qry = qry + " Union "
                        + "Select Distinct " + quote(userName) + " As userId, "
                        + " storecode, "
                        + "task1, "
                        + "task_dependency, category_dependency, "
                        + "task_id, title, ticketno, "
                        + " type, "
                        + " responseoption, responsetype, "
                        + "sum(CAST(synced as Integer)) as all_synced"
                        + "   From    ("
                        + "  Select Distinct a.storecode as storecode,"
                        + " a.type, a.task1,"
                        + " Max(a.task_dependency) As task_dependency, Max(a.category_dependency) As category_dependency,"
                        + " a.responseoption, a.responsetype , a.task_id, a.title,  Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End as ticketno,"
                        + " 0 As assigned, 0  As completed,  "
                        + "Case when b.ticketno<>'null' AND UPPER(a.type) <> 'DD_DTAB' AND UPPER(a.type) <> 'CCS' then Count(DISTINCT a.task_id||b.ticketno) "
                        + "else Count(a.task_id||a.activitycode) END As synced"
                        + "    From  QUESTION_" + projectid + " a, SMResponse b "
                        + "On b.projectId=" + quote(projectid)
                        + " AND b.userid=" + quote(userName) + " "
                        + "And a.storecode=b.storeCode "
                        + "And a.Activitycode=b.Activitycode "
                        + "And Date(b.responsedate) = date('now', 'localtime')  "
                        + "And b.sync='1'  "
                        + "WHERE ( UPPER(qtype) = 'TASK' OR     "
                        + "UPPER(type) In ('DD_MULTITAB')) "
                        + " AND a.storecode like " + quote(store) + "   "
                        + " AND UPPER(type) Not In ('DD_TICKET_MULTITAB','DD_TICKET_MULTITAB002','SALESTAB01','SALESTAB02',"
                        + "'IR01','ORDERDIRECT','MULTITAB','PRICETRACK001','PRICETRACK002','SL002'," +
                        "'ORDERDIRECT001','MULTITAB01','MULTITAB02') "
                        + "And (mandatory <> Case When hdependency = 1 Then Case when b.response='' then '1' else '0' END Else '3' End )    "
                        + "And b.hstatus='0' ";

                // The DD_MULTITAB half gets the same task2 restriction. UNION then removes rows
                // identical to rows from the first half.
                if (!TextUtils.isEmpty(taskId12)) {
                    qry = qry + " AND a.task2=" + quote(taskId12) + " AND b.task2=" + quote(taskId12);
                }
                qry = qry + " Group By a.storecode, a.task1, a.task_id, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End    "
                        + ")b   Group By storecode,b.ticketno, task1, task_dependency, category_dependency, task_id, title,case when ticketno<>'null' AND upper(responsetype) =" +
                        " 'DROPDOWN' AND upper(responseoption) = upper('isStock|ticket') then 'null' else ticketno end";

                //endregion
            }
        }


        Cursor c = null;
        int count = 0;

        try {
            c = dbHandler.selectQuery(qry);
            // count is the number of groups in the result, whether or not each reference update
            // succeeds.
            count = c.getCount();
            Log.e("QuestionResponseHelper", "getResponseCountToUpdateAfterSync Size:" + c.getCount() + " SQL:" + qry);
            if (c != null && c.moveToFirst()) {
                do {
                    SMQuestion questionVO = new SMQuestion(c);

                    String projectId = projectid;

                    String responseDate = DateUtils.getCurrentDateTime();
                    SMReferenceTable mReferenceTable = new SMReferenceTable();
                    mReferenceTable.setProjectid(projectId);
                    // Second Realm read, made only while the name is still null after the first
                    // one.
                    if (mUserName == null) {
                        Realm mRealm = Realm.getDefaultInstance();
                        UserCredentials mUserCredentials = mRealm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                        mUserName = mUserCredentials.getUsername();
                        mRealm.close();
                    }
                    mReferenceTable.setUserId(mUserName);
                    mReferenceTable.setStoreCode(questionVO.storecode);
                    mReferenceTable.setResponseDate(responseDate);
                    mReferenceTable.setTask1(questionVO.task1);
                    mReferenceTable.setTaskId(questionVO.taskId);
                    mReferenceTable.setTitle(questionVO.title);
                    // all_synced carries the group's summed count into the reference record.
                    mReferenceTable.setSynced(c.getInt(c.getColumnIndex("all_synced")));
                    mReferenceTable.setTicket(questionVO.ticketNo);

                    // task2 and task3 are set only under the Task3SyncQuery setting, the same
                    // condition that put them into the query; the check is repeated for every row.
                    if (dbHandler.tableExists("TYPE_" + projectId) && dbHandler.gettypemasterstring
                            (projectId, "Task3SyncQuery", "No").equalsIgnoreCase("Yes")) {
                        mReferenceTable.setTask2(questionVO.task2);
                        mReferenceTable.setTask3(questionVO.task3);
                    }


                    dbHandler.updateReferenceSyncStatus(mReferenceTable);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return count;
    }

    /**
     * Sales version of the SMReference update. Today's synced, active SMSales rows of the project,
     * optionally of one store pattern, are grouped with attr19 as task1, attr20 as task_id and
     * salestype as title. synced counts distinct tickets when a ticket is present and distinct _id
     * otherwise, summed into all_synced. mUserName is written as the reference user. The returned
     * list stays empty; the useful work is the update.
     */
    public static ArrayList<SMQuestion> getSalesCountToUpdateAfterSync(PlexiceDBHelper dbHandler, String userName, String mUserName, String store, String projectid) {

        ArrayList<SMQuestion> list = new ArrayList<>();
        String qry = "";
        if (TextUtils.isEmpty(store)) {
            qry = "Select Distinct " + quote(userName) + " As userId, "
                    + " storecode, "
                    + "task1, "
                    + "task_dependency, category_dependency, "
                    + "task_id, title, ticketno, "
                    + "sum(CAST(synced as Integer)) as all_synced"
                    + "   From   ("
                    + "     Select Distinct storecode as storecode,"
                    + " attr19 as task1,"
                    + " 0  As task_dependency, 0 As category_dependency,"
                    + " attr20 as task_id, salestype as title, ticketno As ticketno,"
                    + "     0 As Assigned, 0 As Completed,"
                    + " Case when ticketno<>'null' then Count(DISTINCT ticketno) else Count(DISTINCT _id) END As Synced"
                    + "     From SMSales "
                    + "    WHERE projectid=" + quote(projectid) + " "
                    + " And Date(responsedate) = date('now', 'localtime')   "
                    + " And sync='1'   "
                    + " And status='1'   "
                    + " Group By storecode, attr19,attr20, salesType, ticketno    "
                    + ")b   Group By storecode, task1, task_dependency, category_dependency, task_id, title, ticketno";
        } else {
            qry = "Select Distinct " + quote(userName) + " As userId, "
                    + " storecode, "
                    + "task1, "
                    + "task_dependency, category_dependency, "
                    + "task_id, title, ticketno, "
                    + "sum(CAST(synced as Integer)) as all_synced"
                    + "   From   ("
                    + "     Select Distinct storecode as storecode,"
                    + " attr19 as task1,"
                    + " 0  As task_dependency, 0 As category_dependency,"
                    + " attr20 as task_id, salestype as title, ticketno As ticketno,"
                    + "     0 As Assigned, 0 As Completed,"
                    + " Case when ticketno<>'null' then Count(DISTINCT ticketno) else Count(DISTINCT _id) END As Synced"
                    + "     From SMSales "
                    + "    WHERE projectid=" + quote(projectid) + " "
                    + "And storecode like " + quote(store) + "   "
                    + " And Date(responsedate) = date('now', 'localtime')   "
                    + " And sync='1'   "
                    + " And status='1'   "
                    + " Group By storecode, attr19,attr20, salestype, ticketno    "
                    + ")b   Group By storecode, task1, task_dependency, category_dependency, task_id, title, ticketno";
        }

        Cursor c = null;

        try {
            c = dbHandler.selectQuery(qry);
            Log.e("QuestionResponseHelper", "getSalesCountToUpdateAfterSync Size:" + c.getCount() + " SQL:" + qry);
            if (c != null && c.moveToFirst()) {
                do {
                    SMQuestion questionVO = new SMQuestion(c);

                    String projectId = projectid;

                    String responseDate = DateUtils.getCurrentDateTime();
                    SMReferenceTable mReferenceTable = new SMReferenceTable();
                    mReferenceTable.setProjectid(projectId);
                    mReferenceTable.setUserId(mUserName);
                    mReferenceTable.setStoreCode(questionVO.storecode);
                    mReferenceTable.setResponseDate(responseDate);
                    mReferenceTable.setTask1(questionVO.task1);
                    mReferenceTable.setTaskId(questionVO.taskId);
                    mReferenceTable.setTitle(questionVO.title);
                    mReferenceTable.setSynced(c.getInt(c.getColumnIndex("all_synced")));
                    mReferenceTable.setTicket(questionVO.ticketNo);
                    dbHandler.updateReferenceSyncStatus(mReferenceTable);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    /**
     * Sets blobsync '1' on the SMSnap rows of one user, activity, store and project; a non-empty
     * imgName narrows it to that image's row. Returns what updateVals reports.
     */
    public static boolean updateSnapBlobSyncCompleted(PlexiceDBHelper objPlexiceDBHelper, String userid, int pid, String storecode, String actCode, String imgName) {
        ContentValues cn = new ContentValues();
        cn.put("blobsync", "1");
        String selection = "userid=" + quote(userid) + "  AND activitycode=" + quote(actCode) + "  AND storecode=" + quote(storecode) + " AND projectid='" + pid + "'";

        if (TextUtils.isNotEmpty(imgName)) {
            selection += " AND imagename=" + quote(imgName);
        }
        boolean updated = objPlexiceDBHelper.updateVals("SMSnap", cn, selection);
        Log.d("QuestionResponseHelper", "updateSnapBlobSyncCompleted : " + selection + " : updated " + updated);

        return updated;
    }

    /**
     * Sets blobsync '1' on the SMVisitor rows of one user and project whose storecode matches the
     * LIKE pattern storecode.
     */
    public static boolean updateVisitBlobSyncCompleted(PlexiceDBHelper objPlexiceDBHelper, String userid, int pid, String storecode) {
        ContentValues cn = new ContentValues();
        cn.put("blobsync", "1");
        String selection = "userid=" + quote(userid) + "  AND projectid='" + pid + "' AND storecode like " + quote(storecode) + " ";
        boolean updated = objPlexiceDBHelper.updateVals("SMVisitor", cn, selection);
        Log.d("QuestionResponseHelper", "updateVisitBlobSyncCompleted : " + selection + " : updated " + updated);

        return updated;
    }

    /**
     * Sets sync '1' on the SMSnap rows of the project whose storecode matches the pattern. An
     * empty userid leaves the user out of the condition, which marks every user's snaps.
     */
    public static boolean updateSnapSyncCompleted(PlexiceDBHelper objPlexiceDBHelper,
                                                  String userid, int pid, String storecode) {

        ContentValues cn = new ContentValues();
        cn.put("sync", "1");

        String selection = " projectid='" + pid + "' AND storecode like " + quote(storecode) + " ";

        if (!TextUtils.isEmpty(userid)) {
            selection += " AND userid=" + quote(userid) + " ";
        }

        boolean updated = objPlexiceDBHelper.updateVals("SMSnap", cn, selection);
        Log.d("QuestionResponseHelper", "updateSnapSyncCompleted : " + selection + " : updated " + updated);

        return updated;
    }

    /**
     * Sets sync '1' on the SMVisitor rows of one user and project whose storecode matches the
     * pattern.
     */
    public static boolean updateVisitSyncCompleted(PlexiceDBHelper objPlexiceDBHelper, String userid, int pid, String storecode) {
        ContentValues cn = new ContentValues();
        cn.put("sync", "1");
        String selection = "userid=" + quote(userid) + "  AND storecode like " + quote(storecode) + "  AND projectid='" + pid + "'";
        boolean updated = objPlexiceDBHelper.updateVals("SMVisitor", cn, selection);
        Log.d("QuestionResponseHelper", "updateVisitSyncCompleted : " + selection + " : updated " + updated);

        return updated;
    }

    /**
     * Purpose - Deletes the given store's rows from the project's question, dependency and reference tables
     * Parameter - projectid to build the table names and the store code of the rows to delete
     * Return Value - always true
     */
    public static boolean deleteMastersOnOfflineRelaod(final String projectid, String storecode) {
        // Each delete is preceded by tableExists, so a project without one of these tables is
        // skipped rather than failing.
        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("QUESTION_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("DEPENDENCY_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("DEPENDENCY_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("SMReference")) {
            AppData.getInstance().dbHelper.deleteDataWhere("SMReference", "storecode=" + sqlString(storecode));
        }
        return true;
    }

    /**
     * Builds the literal by hand: doubles single quotes and adds the surrounding ones, which
     * matches DatabaseUtils.sqlEscapeString for plain text; null becomes 'null'. For example, O'X
     * becomes 'O''X'.
     */
    private static String sqlString(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Purpose - Deletes the given store's rows from all of the project's master tables
     * Parameter - projectid to build the table names and the store code of the rows to delete
     * Return Value - always true
     */
    public static boolean deleteMastersOnRelaod(final String projectid, String storecode) {
        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("QUESTION_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("DEPENDENCY_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("DEPENDENCY_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("STORECV_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("STORECV_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("STOCK_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("STOCK_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("PENDINGORDER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("PENDINGORDER_" + projectid, "storecode=" + sqlString(storecode));
        }

        if (AppData.getInstance().dbHelper.tableExists("SMReference")) {
            AppData.getInstance().dbHelper.deleteDataWhere("SMReference", "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("EMUSTOREACTIVITY_" + projectid)) {
            // A store-scoped delete needs the storecode column; without it, deleteDataWhere is
            // called with an empty clause for the whole table.
            if (AppData.getInstance().dbHelper.colummExists("EMUSTOREACTIVITY_" + projectid, "storecode")) {
                AppData.getInstance().dbHelper.deleteDataWhere("EMUSTOREACTIVITY_" + projectid, "storecode=" + sqlString(storecode));
            } else {
                AppData.getInstance().dbHelper.deleteDataWhere("EMUSTOREACTIVITY_" + projectid, "");
            }
        }
        if (AppData.getInstance().dbHelper.tableExists("EMUSUMMARY_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("EMUSUMMARY_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("EMUHISTORY_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("EMUHISTORY_" + projectid, "storecode=" + sqlString(storecode));
        }

        if (AppData.getInstance().dbHelper.tableExists("EMUDETAILS_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("EMUDETAILS_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("EMUGAPACTION_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("EMUGAPACTION_" + projectid, "storecode=" + sqlString(storecode));
        }

        if (AppData.getInstance().dbHelper.tableExists("OPTIONMASTER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("OPTIONMASTER_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("STOCKTRANSFER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("STOCKTRANSFER_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("STOCKTRANSFERMAPPING_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("STOCKTRANSFERMAPPING_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("SCHEMEMASTER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("SCHEMEMASTER_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("INVOICEMASTER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("INVOICEMASTER_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("STAFFMASTER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("STAFFMASTER_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("COURSEMASTER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("COURSEMASTER_" + projectid, "storecode=" + sqlString(storecode));
        }
        // TICKETMASTER_ rows are removed only when the table has a storecode column,
        // TYPE_<projectid> exists, and its DownloadTicketMaster setting is Yes.
        if (AppData.getInstance().dbHelper.tableExists("TICKETMASTER_" + projectid) && AppData.getInstance().dbHelper.checkColumn("TICKETMASTER_" + projectid, "storecode")) {
            if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectid) && AppData.getInstance().dbHelper.gettypemasterstring(projectid, "DownloadTicketMaster", "No").equalsIgnoreCase("Yes"))
                AppData.getInstance().dbHelper.deleteDataWhere("TICKETMASTER_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("ORDER_SCHEMEMASTER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("ORDER_SCHEMEMASTER_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("ORDER_PRODUCTSCHEME_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("ORDER_PRODUCTSCHEME_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("ORDERHISTORY_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("ORDERHISTORY_" + projectid, "storecode=" + sqlString(storecode));
        }
        return true;
    }

    /**
     * Removes the store's rows from the project's STOCK_ and STORESTOCKINFO_ tables, skipping a
     * table that does not exist; returns true whenever it completes.
     */
    public static boolean deleteStockMasterOnRefresh(final String projectid, String storecode) {
        if (AppData.getInstance().dbHelper.tableExists("STOCK_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("STOCK_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("STORESTOCKINFO_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("STORESTOCKINFO_" + projectid, "storecode=" + sqlString(storecode));
        }
        return true;
    }

    /**
     * Removes the store's rows from the project's ORDERHISTORY_ table when that table exists;
     * returns true whenever it completes.
     */
    public static boolean deleteOrderHistoryMasterOnRefresh(final String projectid, String storecode) {
        if (AppData.getInstance().dbHelper.tableExists("ORDERHISTORY_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("ORDERHISTORY_" + projectid, "storecode=" + sqlString(storecode));
        }
        return true;
    }

    /**
     * Resets one store's data for a fresh download. On a refresh that is not store tagging,
     * QUESTION_ rows whose fuseraccountid equals query, or whose fupdatedatetime is today, are
     * deleted. Then each datalist method name listed in the project's Realm metadata that already
     * has exactly one tracking record for store query is rewritten as incomplete. query serves
     * both as the account id and as the store code.
     */
    public static boolean deleteFailedQuestionAndResponses(final String projectid, boolean isRefresh, String query, String tag, boolean isStoretagging) {
        if (isRefresh && !isStoretagging) {
            if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectid)) {
                // fupdatedatetime is compared as text with a bare date, so a value that carries a
                // time of day does not count as today here.
                AppData.getInstance().dbHelper.deleteDataWhere("QUESTION_" + projectid, "fuseraccountid=" + sqlString(query) + " OR fupdatedatetime= Date('now','localtime')");
            }
        }

        Realm mRealm = Realm.getDefaultInstance();
        ArrayList<String> datalists = new ArrayList<>();
        // projectid must parse as an integer for the metadata lookup; otherwise parseInt throws
        // before any Realm work.
        ProjectMetaDetailModel modelList = mRealm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.parseInt(projectid)).findFirst();
        mRealm.close();
        if (modelList != null) {
            if (modelList.getSMMasters().size() > 0) {
                for (SMDataListMetaData detaillists : modelList.getSMMasters()) {
                    datalists.add(detaillists.getFMETHODNAME().trim());
                }
            }
        }
        Realm read = Realm.getDefaultInstance();
        try {
            // Mark each datalist already tracked for this store as incomplete so it is downloaded again
            for (final String datalist : datalists) {
                // Counts the tracking records for this project, datalist and store. A count of 0,
                // or of more than 1, leaves things unchanged.
                int CountLegacy = (int) read.where(SMDataListMetaDetail.class).equalTo("ProjectId", projectid).equalTo("DatalistName", datalist).equalTo("Storecode", query).count();
                if (CountLegacy == 1) {
                    read.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // PSD is built as projectid-store-datalist, for example 12-S1-Stock.
                            // copyToRealmOrUpdate writes the record, marked incomplete, over the
                            // stored one with the same primary key.
                            SMDataListMetaDetail smDataListFailedMap = new SMDataListMetaDetail(0, "");
                            smDataListFailedMap.setDatalistName(datalist);
                            smDataListFailedMap.setPSD(projectid + "-" + query + "-" + datalist);
                            smDataListFailedMap.setStorecode(query);
                            smDataListFailedMap.setProjectId(projectid);
                            smDataListFailedMap.setComplete(false);
                            realm.copyToRealmOrUpdate(smDataListFailedMap);
                        }
                    });
                }
            }
        } catch (Exception ignored) {

        } finally {
            if (read != null) {
                read.close();
            }
        }
        return true;
    }

    /**
     * Clears stale project data. With flag set, it trims CALLCYCLE_ and old doc files, keeps in
     * several masters only this account's rows from today (unless backend), deletes the store's
     * own rows and the NEWSTORE and TEMPLATE questions, and drops tables such as TYPE_ and
     * REPORT_. Whatever flag is, it then removes old synced files and earlier days' transaction
     * rows from SMReference, SMResponse, SMSales, SMSnap, SMRejection, SMVisitor,
     * SMWorkAllocation, SMCallPlanner and SMGapAction, and empties SMDocument.
     */
    public static boolean deleteOldResponses(String strProjectId, boolean flag, String storecode, String userid, boolean backend) {
        if (flag) {
            if (AppData.getInstance().dbHelper.tableExists("CALLCYCLE_" + strProjectId)) {
                // When CALLCYCLE_ has data updated today, it keeps rows marked in from_search, or
                // in from_newstore when from_search is absent, and loses the unmarked ones (NULL
                // or 'null'). Without either column, or without today's data, the table is
                // dropped.
                if (AppData.getInstance().dbHelper.checkResponse("CALLCYCLE_" + strProjectId, " where Date(fupdatedatetime) == Date('now', 'localtime')")) {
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
            // A failure while deleting old doc files is printed and does not stop the clean-up.
            try {
                LibraryHelper.deleteOldDocFiles("DOCMASTER_" + strProjectId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unless backend is set, these masters keep only rows of this account (storecode is
            // compared with fuseraccountid) updated today; the today test compares fupdatedatetime
            // as text with a bare date.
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
            if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + strProjectId)) {
                // The store's questions are deleted, along with the NEWSTORE and TEMPLATE question
                // rows in any case.
                AppData.getInstance().dbHelper.deleteDataWhere("QUESTION_" + strProjectId, "storecode=" + sqlLiteral(storecode) + "  OR UPPER(storecode)='NEWSTORE'  OR UPPER(storecode)='TEMPLATE'");
            }
            if (AppData.getInstance().dbHelper.tableExists("DEPENDENCY_" + strProjectId)) {
                AppData.getInstance().dbHelper.deleteDataWhere("DEPENDENCY_" + strProjectId, "storecode=" + sqlLiteral(storecode));
            }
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
            if (AppData.getInstance().dbHelper.tableExists("LEAVES_" + strProjectId)) {
                // These tables are dropped rather than emptied.
                AppData.getInstance().dbHelper.dropTable("LEAVES_" + strProjectId);
            }
            if (AppData.getInstance().dbHelper.tableExists("LEAVESUMMARY_" + strProjectId)) {
                AppData.getInstance().dbHelper.dropTable("LEAVESUMMARY_" + strProjectId);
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
            if (AppData.getInstance().dbHelper.tableExists("CONTACTDIRECTORY_" + strProjectId)) {
                // CONTACTDIRECTORY_ and EXTERNALLINKS_ are cleared by fuseraccountid, with
                // storecode as the account value.
                AppData.getInstance().dbHelper.deleteDataWhere("CONTACTDIRECTORY_" + strProjectId, "fuseraccountid=" + sqlLiteral(storecode));
            }

            if (AppData.getInstance().dbHelper.tableExists("EXTERNALLINKS_" + strProjectId)) {
                AppData.getInstance().dbHelper.deleteDataWhere("EXTERNALLINKS_" + strProjectId, "fuseraccountid=" + sqlLiteral(storecode));
            }
        }

        // Old synced files are cleared only when SMSnap, SMAttendance and SMVisitor all exist; the
        // file list comes from getAllSnaps for the project.
        if (AppData.getInstance().dbHelper.tableExists("SMSnap") && AppData.getInstance().dbHelper.tableExists("SMAttendance") && AppData.getInstance().dbHelper.tableExists("SMVisitor")) {
            FileUtils.deleteOldSyncedFiles(AppData.getInstance().dbHelper.getAllSnaps(strProjectId));
        }


        if (AppData.getInstance().dbHelper.tableExists("SMReference")) {
            // SMReference keeps only this user's rows from today for the project. checkResponse
            // runs first, so the delete happens only when other rows exist.
            boolean isResponse = AppData.getInstance().dbHelper.checkResponse("SMReference", " where (Date(responsedate) <> Date('now', 'localtime') OR userid<>" + sqlLiteral(userid) + ") AND projectid=" + sqlLiteral(strProjectId));
            if (isResponse) {
                AppData.getInstance().dbHelper.deleteDataWhere("SMReference", "(Date(responsedate) <> Date('now', 'localtime') OR userid<>" + sqlLiteral(userid) + ") AND projectid=" + sqlLiteral(strProjectId));
            }
        }
        if (AppData.getInstance().dbHelper.tableExists("SMResponse")) {
            // The existence check looks for old synced rows, while the delete also removes old
            // rows with status '0' whatever their sync flag.
            boolean isResponse = AppData.getInstance().dbHelper.checkResponse("SMResponse", " where sync='1' and Date(responsedate) <> Date('now', 'localtime') AND projectid=" + sqlLiteral(strProjectId));
            if (isResponse) {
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
            // A snap needs both sync and blobsync '1' to be removed, so a row with sync '1' but
            // blobsync not '1' is kept.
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
            // SMVisitor rows are dated by timestamp instead of responsedate.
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
        if (AppData.getInstance().dbHelper.tableExists("SMGapAction")) {
            // SMGapAction rows from earlier days are removed whatever their sync flag, with no
            // existence check first.
            AppData.getInstance().dbHelper.deleteDataWhere("SMGapAction", "projectid=" + sqlLiteral(strProjectId) + " and Date(responsedate) <> Date('now', 'localtime')");
        }
        if (AppData.getInstance().dbHelper.tableExists("SMDocument")) {
            // SMDocument is passed an empty clause, for the whole table, with no date or project
            // filter.
            AppData.getInstance().dbHelper.deleteDataWhere("SMDocument", "");
        }
        return true;
    }

    /**
     * Returns the distinct rows of QUESTION_<strProjectId> selected by sqlWhere (raw SQL after the
     * table name) as SMQuestion objects. A query error returns what was read before it.
     */
    public static ArrayList<SMQuestion> getQuestions(PlexiceDBHelper dbHelper, String strProjectId, String sqlWhere) {
        String sql = " select distinct * from QUESTION_" + strProjectId + " " + sqlWhere;
        ArrayList<SMQuestion> questionsList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.selectQuery(sql);
            Log.e("QuestionResponseHelper", "getQuestions Size:" + cursor.getCount() + " SQL:" + sql);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    SMQuestion question = new SMQuestion(cursor);
                    questionsList.add(question);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return questionsList;
    }

    /**
     * True when QUESTION_<strProjectId> has at least one row for sqlWhere. sqlWhere is appended
     * with no space after the table name, so it must start with one, for example ' WHERE ...'. An
     * error gives false.
     */
    public static boolean isMandatoryMasterDownloaded(String strProjectId, String sqlWhere) {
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
     * Builds one SMQuestion from the result of sql, copying only the columns present in it. Every
     * row is visited, and later rows overwrite earlier ones, so the last row decides. With no
     * rows, the fresh, empty SMQuestion is returned rather than null.
     */
    public static SMQuestion getQuestionMaster(PlexiceDBHelper dbHelper, String sql) {
        SMQuestion question = new SMQuestion();
        Cursor cursor = dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // getColumnIndex returns -1 for a column missing from the select, so a query with
                // any subset of the question columns works.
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
        if (cursor != null) {
            cursor.close();
        }
        return question;
    }

    /**
     * Left-joins the questions of QUESTION_<propQID> chosen by tabCredsQuestion with the
     * SMResponse rows chosen by condResp, on store, task1, task2, title and activityCode, one row
     * per question, ordered by numeric qid. Only ticketNo and response come from the response
     * side, and errors return what was read so far.
     */
    public static ArrayList<SMQuestion> getResponses(PlexiceDBHelper dbp, String propQID, String tabCredsQuestion, String condResp) {

        Cursor dbq = null;
        ArrayList<SMQuestion> questions = new ArrayList<SMQuestion>();


        try {

            String strSql = "select a.*,b.ticketNo as ticketNo,b.response as response from  ( select * from QUESTION_" + propQID + " " + tabCredsQuestion + " )a "
                    + "left join ( select * from SMResponse " + condResp + " )b "
                    + "on a.storecode=b.storecode and " +
                    "a.task1=b.task1 and " +
                    "a.task2=b.task2 and " +
                    "a.title=b.title and " +
                    "a.activityCode=b.activityCode  group by a.task1,a.task2,a.title,a.activityCode Order by cast(a.qid as integer)";

            dbq = dbp.selectQuery(strSql);

            Log.e("QuestionResponseHelper", "getQAnswers Size:" + dbq.getCount() + " SQL:" + strSql);

            if (dbq != null && dbq.moveToFirst())
                do {
                    SMQuestion question = new SMQuestion(dbq);
                    // ticket questions are left out of the response list
                    if (!question.qtype.equalsIgnoreCase("Ticket"))
                        questions.add(question);
                } while (dbq.moveToNext());
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (dbq != null)
                dbq.close();
        }
        return questions;

    }

    /**
     * Reads the SMResponse rows of project propQID that also satisfy tabCredsQuestion, a raw
     * condition appended after AND. The snap builders call it with their delete clause to find
     * image files to remove.
     */
    public static ArrayList<SMQuestion> getResponseTemplate(PlexiceDBHelper dbp, String propQID, String tabCredsQuestion) {

        Cursor dbq = null;
        ArrayList<SMQuestion> questions = new ArrayList<SMQuestion>();


        try {
            String strSql = "select * from SMResponse WHERE projectid='" + propQID + "' AND " + tabCredsQuestion;
            dbq = dbp.selectQuery(strSql);

            Log.e("QuestionResponseHelper", "getQAnswers Size:" + dbq.getCount() + " SQL:" + strSql);

            if (dbq != null && dbq.moveToFirst())
                do {
                    questions.add(new SMQuestion(dbq));
                } while (dbq.moveToNext());
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (dbq != null)
                dbq.close();
        }
        return questions;

    }

    /**
     * True when at least one row of tableName meets condition. Only activitycode is selected, and
     * limit 1 stops after one row.
     */
    public static boolean isQtypeAvailable(String tableName, String condition) {

        boolean ret = false;
        Cursor cursor = null;
        String qUery = "Select activitycode " +
                "from " + tableName +
                " where " + condition +
                " limit 1 ";

        Log.d("QuestionResponseHelper", "isQtypeAvailable " + tableName + " SQL: " + qUery);

        cursor = AppData.getInstance().dbHelper.selectQuery(qUery);

        int cnt = cursor.getCount();

        if (cnt > 0)
            ret = true;
        else
            ret = false;

        if (cursor != null) {
            cursor.close();
        }
        return ret;
    }

    /**
     * True when the summed SMReference counts for this task code, task1, task2 (and task3 when
     * given), store, user and project show completed at least equal to assigned, with both sums
     * non-zero. For example, assigned 3 and completed 3 give true, assigned 3 and completed 2 give
     * false, and assigned 0 gives false.
     */
    public static boolean isCompletedMultitab(String userID,
                                              String task1,
                                              String task2,
                                              String exp,
                                              String taskCode,
                                              String storecode,
                                              String projid) {
        boolean ret = false;
        String strSql = "";
        int assigntaskCount = 0, completeTaskCount = 0;

        strSql =
                "select SUM(assigned) as assigned," +
                        "SUM(completed) as completed " +
                        "from SMReference where " +
                        "taskid='" + taskCode + "' " +
                        "and task1='" + task1 + "' " +
                        "and task2='" + task2 + "' ";

        // task3 only narrows the query when it differs from task2
        if (exp != null && exp.length() > 0 && !task2.equalsIgnoreCase(exp))
            strSql = strSql + "and task3='" + exp + "' ";

        strSql = strSql + "and storecode='" + storecode + "' " +
                "and userid='" + userID + "' and " +
                "projectid='" + projid + "' limit 1";

        Cursor dbq = null;

        try {
            dbq = AppData.getInstance().dbHelper.selectQuery(strSql);

            Log.e("QuestionResponseHelper", "isCompletedMultitab:" + dbq.getCount() + " SQL:" + strSql);

            if (dbq != null && dbq.moveToFirst()) {
                do {
                    // With no matching row, SUM yields NULL, Integer.valueOf(null) throws
                    // NumberFormatException, the catch prints it, and both counts stay 0, so the
                    // result is false.
                    assigntaskCount = Integer.valueOf(dbq.getString(dbq.getColumnIndex("assigned")));
                    completeTaskCount = Integer.valueOf(dbq.getString(dbq.getColumnIndex("completed")));

                }
                while (dbq.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {

            if (dbq != null) {
                dbq.close();
            }
        }
        if (assigntaskCount <= completeTaskCount && assigntaskCount != 0 && completeTaskCount != 0)
            return true;
        else
            return ret;

    }

    /**
     * Returns another title of the same task and store: the one with the lowest title_order among
     * those whose title_dependency is '0'. Returns null when none exists or the query fails.
     */
    public static String getTitleForDependantTitle(String projid, String storecode, String taskID, String title) {
        String strSql = "";
        String resultTitle = null;
        Cursor cursor = null;

        try {

            strSql = "select distinct(title) from QUESTION_" + projid +
                    " where storecode='" + storecode + "' and task_id='" + taskID + "' " +
                    "and title_dependency='0' and title<>'" + title + "' order by title_order limit 1";

            cursor = AppData.getInstance().dbHelper.selectQuery(strSql);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                resultTitle = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return resultTitle;
    }

    /**
     * Returns the title_dependency of the given title in this store and task, or 0 when the title
     * is absent or the query fails.
     */
    public static int checkDependencyForTitle(String projid, String storecode, String taskID, String title) {
        String strSql = "";
        int checkDependency = 0;
        Cursor cursor = null;

        try {

            strSql = "select title_dependency from"
                    + " QUESTION_" + projid + " where storecode='" + storecode + "' and task_id='" + taskID + "' "
                    + "and title='" + title + "'" + " limit 1";
            cursor = AppData.getInstance().dbHelper.selectQuery(strSql);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                checkDependency = cursor.getInt(cursor.getColumnIndexOrThrow("title_dependency"));
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }


        return checkDependency;
    }

    /**
     * True when DEPENDENCY_<projid> holds a rule of type PAGE, in any case, for this user, store,
     * task1, task2 and title.
     */
    public static boolean checkPageDependency(String userid
            , String projid
            , String storecode
            , String task1
            , String task2
            , String title) {
        String strSql = "";
        boolean checkDependency = false;
        Cursor cursor = null;

        try {

            strSql = "select _id"
                    + " from DEPENDENCY_" + projid +
                    " where storecode='" + storecode + "' " +
                    " and task1='" + task1 + "' " +
                    " and fuseraccountid='" + userid + "' " +
                    " and task2='" + task2 + "' " +
                    " and title='" + title + "' " +
                    " and upper(type)='PAGE' limit 1";

            cursor = AppData.getInstance().dbHelper.selectQuery(strSql);


            if (cursor.getCount() > 0) {
                checkDependency = true;
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return checkDependency;
    }

    /**
     * Lists the ticket master entries of one store whose name is ticketName and whose type equals
     * taskCode, ignoring case. Each ticket is checked with isTitleCompleted. An incomplete ticket
     * is always listed, with status Show and state SHOW. A completed ticket is dropped when its
     * status is Hide, listed as READ when its status is Read, and listed as SHOW otherwise.
     */
    public static ArrayList<SMTicketMaster> getDropDownDates(PlexiceDBHelper dbp, String projID, String userID, String storecode, String ticketName, String taskCode, String taskID, String title) {
        Cursor cursor = null;
        ArrayList<SMTicketMaster> ticketMasterList = new ArrayList<SMTicketMaster>();
        String query = "SELECT * FROM TICKETMASTER_" + projID + " WHERE storecode = '" + storecode + "'  And name='" + ticketName + "'  And lower(Type)=lower('" + taskCode + "')";
        Log.d("Dtabresponsesceeen", "job sql" + query);
        cursor = dbp.selectQuery(query);

        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                SMTicketMaster ticketMaster;
                ticketMaster = new SMTicketMaster(cursor);
                ticketMaster.storecode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                ticketMaster.ticket = cursor.getString(cursor.getColumnIndexOrThrow("ticket"));
                ticketMaster.display = cursor.getString(cursor.getColumnIndexOrThrow("display"));
                ticketMaster.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                ticketMaster.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                ticketMaster.status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                // task1 and task2 are passed as empty strings, so the check counts only questions
                // and responses whose task1 and task2 are empty.
                boolean titleCompleted = isTitleCompleted(dbp, projID, userID, storecode, taskID, title, ticketMaster.ticket, "", "");
                if (!titleCompleted) {
                    ticketMaster.setStatus("Show");
                    ticketMaster.setState(SMTicketMaster.SHOW);
                    ticketMasterList.add(ticketMaster);
                } else {
                    // Each ticket's status must be non-null for these comparisons.
                    if (!ticketMaster.getStatus().equalsIgnoreCase("Hide")) {
                        if (ticketMaster.getStatus().equalsIgnoreCase("Read")) {
                            ticketMaster.setState(SMTicketMaster.READ);
                        } else {
                            ticketMaster.setState(SMTicketMaster.SHOW);
                        }
                        ticketMasterList.add(ticketMaster);
                    }
                }
            }
        }
        if (null != cursor)
            cursor.close();
        return ticketMasterList;
    }

    /**
     * Compares today's answers for one ticket with the answerable questions of a title. Question
     * counts the title's distinct activity codes whose qtype is not INFO, POPUP, HTAB or TICKET;
     * Response counts the distinct activitycode||ticketno pairs this user saved today. For
     * example, 4 questions with 4 answers give true, and 4 with 3 give false. Responses without
     * question rows give Question 0 and true; with neither, no row comes back and the result is
     * false.
     */
    public static boolean isTitleCompleted(PlexiceDBHelper dbp
            , String projID
            , String userID
            , String storecode
            , String taskID
            , String title
            , String ticket
            , String task1
            , String task2) {
        Cursor cursor = null;
        String nmSMQuestionTable = "QUESTION_" + projID;

        boolean isTitleCompleted = false;
        // a title counts as completed once today's responses cover all answerable questions
        String query = " SELECT storeCode, SUM(Question) AS Question, SUM(Response) AS Response "
                + " FROM "
                + " ( "
                + " SELECT storecode AS storeCode, COUNT(DISTINCT activitycode) AS Question, 0 AS Response "
                + " FROM " + nmSMQuestionTable + " "
                + " WHERE storecode = '" + storecode + "' "
                + " AND task_id = '" + taskID + "' "
                + " AND title = '" + escape(title) + "' "
                + " AND task1 = '" + task1 + "' "
                + " AND task2 = '" + task2 + "' "
                + " AND UPPER(qtype) <> 'INFO' "
                + " AND UPPER(qtype) <> 'POPUP' "
                + " AND UPPER(qtype) <> 'HTAB' "
                + " AND UPPER(qtype) <> 'TICKET' "
                + " GROUP BY storecode "
                + " UNION "
                + " SELECT storecode AS storeCode, 0 AS Question, COUNT(DISTINCT activitycode||ticketno) AS Response "
                + " FROM SMResponse "
                + " WHERE storecode = '" + storecode + "' "
                + " AND userid = '" + userID + "' "
                + " AND projectid = '" + projID + "' "
                + " AND taskid = '" + taskID + "' "
                + " AND title = '" + escape(title) + "' "
                + " AND task1 = '" + task1 + "' "
                + " AND task2 = '" + task2 + "' "
                + " AND ticketno = '" + ticket + "' "
                + " AND DATE(responsedate) = DATE('NOW', 'LOCALTIME') "
                + " GROUP BY storecode "
                + ")a "
                + " GROUP BY storeCode ";
        cursor = dbp.selectQuery(query);

        // The union has one row per side, and the outer sum merges them, so a single row comes
        // back whenever either side matched.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int qCount = cursor.getInt(cursor.getColumnIndexOrThrow("Question"));
            int rCount = cursor.getInt(cursor.getColumnIndexOrThrow("Response"));

            if (rCount >= qCount) {
                isTitleCompleted = true;
            }
        }
        if (null != cursor) {
            cursor.close();
        }
        return isTitleCompleted;
    }

    /**
     * Same comparison as isTitleCompleted, but the question side is not filtered by title, and the
     * response side is not filtered by taskid or ticket; title limits only the responses.
     */
    public static boolean isTitleSaved(PlexiceDBHelper dbp
            , String projID
            , String userID
            , String storecode
            , String taskID
            , String task
            , String task2
            , String title) {
        Cursor cursor = null;
        String nmSMQuestionTable = "QUESTION_" + projID;

        boolean isTitleCompleted = false;
        String query = " SELECT storeCode, SUM(Question) AS Question, SUM(Response) AS Response "
                + " FROM "
                + " ( "
                + " SELECT storecode AS storeCode, COUNT(DISTINCT activitycode) AS Question, 0 AS Response "
                + " FROM " + nmSMQuestionTable + " "
                + " WHERE storecode = '" + storecode + "' "
                + " AND task_id = '" + taskID + "' "
                + " AND task1 = '" + task + "' "
                + " AND task2 = '" + task2 + "' "
                + " AND UPPER(qtype) <> 'INFO' "
                + " AND UPPER(qtype) <> 'POPUP' "
                + " AND UPPER(qtype) <> 'HTAB' "
                + " AND UPPER(qtype) <> 'TICKET' "
                + " GROUP BY storecode "
                + " UNION "
                + " SELECT storecode AS storeCode, 0 AS Question, COUNT(DISTINCT activitycode||ticketno) AS Response "
                + " FROM SMResponse "
                + " WHERE storecode = '" + storecode + "' "
                + " AND userid = '" + userID + "' "
                + " AND task1 = '" + task + "' "
                + " AND task2 = '" + task2 + "' "
                + " AND projectid = '" + projID + "' "
                + " AND title = '" + title + "' "
                + " AND DATE(responsedate) = DATE('NOW', 'LOCALTIME') "
                + " GROUP BY storecode "
                + ")a "
                + " GROUP BY storeCode ";
        cursor = dbp.selectQuery(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int qCount = cursor.getInt(cursor.getColumnIndexOrThrow("Question"));
            int rCount = cursor.getInt(cursor.getColumnIndexOrThrow("Response"));

            if (rCount >= qCount) {
                isTitleCompleted = true;
            }
        }
        if (null != cursor) {
            cursor.close();
        }
        return isTitleCompleted;
    }

    /**
     * For example, expr 2*3 yields 6. Any SQL error is printed and '' returned, while a NULL value
     * from a valid expression comes back as null.
     */
    public static String getExpResult(String exxpr) {

        Cursor dbq = null;
        String result = "";

        try {
            // lets SQLite evaluate the expression
            String query = "Select " + exxpr + " as result";
            Log.d("QuestionResponseHelper", "getExpResult SQL: " + query);
            dbq = AppData.getInstance().dbHelper.selectQuery(query);
            if (dbq != null) {
                dbq.moveToFirst();
                result = dbq.getString(dbq.getColumnIndex("result"));
            }
        } catch (android.database.sqlite.SQLiteException sqlEx) {
            sqlEx.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (dbq != null)
                dbq.close();
        }

        return result;
    }

    /**
     * Runs a complete query and returns the value column of its first row, so the query must alias
     * its result as value. An empty result makes getString fail on the unpositioned cursor; that
     * error is caught and '' returned.
     */
    public static String getExpResultForQueryCalculation(String query) {

        Cursor dbq = null;
        String result = "";

        try {
            Log.d("QuestionResponseHelper", "getExpResult SQL: " + query);
            dbq = AppData.getInstance().dbHelper.selectQuery(query);
            if (dbq != null) {
                dbq.moveToFirst();
                result = dbq.getString(dbq.getColumnIndex("value"));
            }
        } catch (android.database.sqlite.SQLiteException sqlEx) {
            sqlEx.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (dbq != null)
                dbq.close();
        }

        return result;
    }

    public static String[] getScore(PlexiceDBHelper dbp
            , String projID
            , String userID
            , String storecode
            , String taskID
            , String task1
            , String task2
            , String title) {
        String score = "";
        long total = 0;
        long actual = 0;

        return new String[]{score, String.valueOf(total), String.valueOf(actual)};
    }

    public static String[] getScoreForPSScore(PlexiceDBHelper dbp
            , String projID
            , String userID
            , String storecode
            , String taskID
            , String task1
            , String task2
            , String title) {
        String score = "";
        long total = 0;
        long actual = 0;

        return new String[]{score, String.valueOf(total), String.valueOf(actual)};
    }

    /**
     * Pairs the questions of one task in this store with the responses that share store, task1,
     * task2 and qid, and returns title, response, criteria, expr and qid for each pair, ordered by
     * qid. The response side is not limited by date, user or project.
     */
    public static ArrayList<SMQuestion> getPopUpResponseScoreForEye(PlexiceDBHelper dbp
            , String projID
            , String storecode
            , String taskID
            , String task1
            , String task2) {
        Cursor cursor = null;
        ArrayList<SMQuestion> SMQuestions = new ArrayList<SMQuestion>();
        String nmSMQuestionTable = "QUESTION_" + projID;

        String query = "select title,qid,criteria,expr,response from " +
                " (  select a.title,a.qid as ID ,a.qid as qid,a.criteria as criteria,a.expr as expr,b.response as response " +
                " from " + nmSMQuestionTable + " a , " +
                "SMResponse b " +
                " ON a.storecode = b.storecode " +
                " AND a.task1 = b.task1 " +
                " AND a.task2 = b.task2 " +
                " AND a.qid = b.qid " +
                " WHERE " +
                " a.storecode='" + storecode + "' " +
                " AND a.Task_ID='" + taskID + "' AND b.task1 = '" + task1 + "' " +
                " AND b.task2 = '" + task2 + "')" +
                "k  Order by ID";
        cursor = dbp.selectQuery(query);

        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                SMQuestion SMQuestion = new SMQuestion();
                SMQuestion.title = cursor.getString(cursor.getColumnIndex("title"));
                SMQuestion.response = cursor.getString(cursor.getColumnIndex("response"));
                SMQuestion.criteria = cursor.getString(cursor.getColumnIndex("criteria"));
                SMQuestion.expr = cursor.getString(cursor.getColumnIndex("expr"));
                SMQuestion.qid = cursor.getInt(cursor.getColumnIndex("qid"));


                SMQuestions.add(SMQuestion);
            }
        }
        if (null != cursor) {
            cursor.close();
        }
        return SMQuestions;
    }

    /**
     * For each title, compares the task's audit questions in this store (Total: distinct QID where
     * audit is YES) with the sum of the integer scores of this user's responses from today
     * (Actual). response is Yes when Actual reaches Total: 5 audit questions whose answers score 1
     * each give Yes, and four such answers give No. Question_ names the same table as QUESTION_,
     * since SQLite ignores case in table names.
     */
    public static ArrayList<SMQuestion> getPopUpResponseScoreForOthers(PlexiceDBHelper dbp
            , String userID
            , String projID
            , String storecode
            , String taskID
            , String task1
            , String task2) {
        Cursor cursor = null;
        ArrayList<SMQuestion> SMQuestions = new ArrayList<SMQuestion>();
        String nmSMQuestionTable = "Question_" + projID;

        String query = "SELECT title,SUM(Total) AS Total, SUM(Actual) AS Actual "
                + " FROM "
                + " ( "
                + " SELECT title,COUNT(DISTINCT QID) AS Total , 0 AS Actual "
                + " FROM " + nmSMQuestionTable
                + " WHERE storecode = '" + storecode + "' "
                + " AND task_id = '" + taskID + "' "
                + " AND UPPER(audit) = 'YES'"
                + " group by title "
                + " UNION "
                + " SELECT title,0 AS Total, SUM(CAST(score AS INTEGER)) AS Actual "
                + " FROM SMResponse"
                + " WHERE userid = '" + userID + "' "
                + " AND storecode = '" + storecode + "' "
                + " AND task1 = '" + task1 + "' "
                + " AND task2 = '" + task2 + "' "
                + " AND (score <> '' OR score <> 'null' OR score IS NOT NULL) "
                + " AND DATE(responsedate) = DATE('now', 'localtime')"
                + " group by title "
                + " )a"
                + " group by title ";
        cursor = dbp.selectQuery(query);

        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                SMQuestion SMQuestion = new SMQuestion();
                SMQuestion.title = cursor.getString(cursor.getColumnIndex("title"));
                long qCount = cursor.getLong(cursor.getColumnIndexOrThrow("Total"));
                long rCount = cursor.getLong(cursor.getColumnIndexOrThrow("Actual"));

                if (rCount >= qCount) {
                    SMQuestion.response = "Yes";
                } else {
                    SMQuestion.response = "No";
                }
                SMQuestions.add(SMQuestion);
            }
        }
        if (null != cursor) {
            cursor.close();
        }
        return SMQuestions;
    }

    /**
     * Builds score rows for one of four groupings chosen by mode. Target counts distinct audit
     * activity codes, Achieved and Failed count today's responses scored '1' and '0', and Percent
     * is Achieved divided by Target times 100, rounded; for example, Target 8 and Achieved 6 give
     * Percent 75. Rows are sorted by Percent, highest first. A mode with no case, or a required
     * argument that is null, leaves sql empty and returns an empty list.
     */
    public static ArrayList<ScoreData> getScoreList(PlexiceDBHelper mDbHelper, String userId, String projectId, String storecode, String task1, int mode) {

        String sql = "", subSql = "";
        ArrayList<ScoreData> list = new ArrayList<>();
        switch (mode) {
            // Groups by task1 within one store and user. Responses are limited to that store and
            // to this user's audit activity codes there.
            case SMConst.SCORE_STORETASK:
                if (storecode != null) {
                    subSql = " AND storecode = '" + escape(storecode) + "' AND fuseraccountid='"+escape(userId) +"'";
                    sql = " SELECT Task, SUM(Target) AS Target, SUM(Achieved) AS Achieved, SUM(Failed) AS Failed, "
                            + "ROUND(CAST(SUM(Achieved) AS FLOAT)/ CAST(SUM(Target) AS FLOAT) * 100, 0) AS Percent"
                            + " FROM  ( "
                            + "SELECT task1 AS Task, COUNT(DISTINCT activitycode) AS Target, 0 AS Achieved, 0 AS Failed"
                            + " FROM Question_" + projectId + " "
                            + " WHERE UPPER(audit) = 'YES' " + subSql + "  GROUP BY Task"
                            + " UNION "
                            + " SELECT b.task1 AS Task, 0 AS Target, "
                            + "SUM(CASE WHEN a.score = '1' THEN 1 ELSE 0 END) AS Achieved, "
                            + "SUM(CASE WHEN a.score = '0' THEN 1 ELSE 0 END) AS Failed"
                            + " FROM SMResponse a, Question_" + projectId + " b "
                            + " WHERE a.activitycode = b.activitycode"
                            + " AND a.storecode = b.storecode"
                            + " AND a.activitycode IN (SELECT DISTINCT activitycode FROM Question_" + projectId + " WHERE UPPER(audit) = 'YES' AND fuseraccountid='" + escape(userId) + "' AND storecode = '" + escape(storecode) + "') "
                            + " AND DATE(responsedate) = DATE('now', 'localtime')"
                            + " AND a.storecode = '" + escape(storecode) + "' "
                            + " GROUP BY Task "
                            + " )a "
                            + " GROUP BY Task "
                            + " ORDER BY Percent DESC ";
                }
                break;

            // Groups by task1 across stores. A response counts only when its userid equals the
            // question's fuseraccountid and its activity is an audit question of the same store.
            case SMConst.SCORE_TASK:
                sql = " SELECT Task, SUM(Target) AS Target, SUM(Achieved) AS Achieved, SUM(Failed) AS Failed, "
                        + "ROUND(CAST(SUM(Achieved) AS FLOAT)/ CAST(SUM(Target) AS FLOAT) * 100, 0) AS Percent "
                        + " FROM ( "
                        + "SELECT task1 AS Task, COUNT(DISTINCT activitycode) AS Target, 0 AS Achieved, 0 AS Failed "
                        + " FROM Question_" + projectId + " "
                        + " WHERE UPPER(audit) = 'YES'"
                        + " AND  fuseraccountid ='" + escape(userId) + "'"
                        + " GROUP BY task1 "
                        + " UNION "
                        + " SELECT b.task1 AS Task, 0 AS Target, "
                        + "SUM(CASE WHEN a.score = '1' THEN 1 ELSE 0 END)  AS Achieved, "
                        + "SUM(CASE WHEN a.score = '0' THEN 1 ELSE 0 END) AS Failed "
                        + " FROM SMResponse a, Question_" + projectId + " b "
                        + " WHERE a.activitycode = b.activitycode "
                        + " AND a.storecode = b.storecode "
                        + " AND a.userid = b.fuseraccountid "
                        + " AND a.activitycode IN (SELECT DISTINCT activitycode FROM Question_" + projectId + " WHERE UPPER(audit) = 'YES'" + " AND storecode = a.storecode) "
                        + " AND DATE(responsedate) = DATE('now', 'localtime') "
                        + " GROUP BY Task "
                        + " )a "
                        + " GROUP BY Task "
                        + " ORDER BY Percent DESC ";

                break;
            // Groups by task2 within one task1 and store. Responses count when their question's
            // task_id belongs to an audit question of that task1, user and store.
            case SMConst.SCORE_STORECATEGORY:
                if (storecode != null && task1 != null) {
                    sql = " SELECT Task, SUM(Target) AS Target, SUM(Achieved) AS Achieved, SUM(Failed) AS Failed, "
                            + "ROUND(CAST(SUM(Achieved) AS FLOAT)/ CAST(SUM(Target) AS FLOAT) * 100, 0) AS Percent "
                            + " FROM ( "
                            + "SELECT task2 AS Task, COUNT(DISTINCT activitycode) AS Target, 0 AS Achieved, 0 AS Failed "
                            + " FROM Question_" + projectId + " "
                            + " WHERE UPPER(audit) = 'YES' "
                            + " AND storecode = '" + escape(storecode)
                            + "' AND fuseraccountid ='" + escape(userId)
                            + "' AND task1 = '" + escape(task1) + "' "
                            + "GROUP BY task2 "
                            + " UNION " +
                            " SELECT b.task2 AS Task, 0 AS Target, "
                            + "SUM(CASE WHEN a.score = '1' THEN 1 ELSE 0 END) AS Achieved, "
                            + " SUM(CASE WHEN a.score = '0' THEN 1 ELSE 0 END) AS Failed "
                            + " FROM SMResponse a, Question_" + projectId + " b "
                            + " WHERE a.activitycode = b.activitycode "
                            + " AND a.storecode = b.storecode "
                            + " AND b.task_id IN (SELECT DISTINCT task_id FROM Question_" + projectId +
                            " WHERE UPPER(audit) = 'YES' " +
                            "AND task1 = '" + escape(task1) + "' " +
                            "AND fuseraccountid ='" + escape(userId) + "' " +
                            "AND storecode = '" + escape(storecode) + "') "
                            + " AND DATE(responsedate) = DATE('now', 'localtime') "
                            + " AND b.task1 = '" + escape(task1) + "' "

                            + " AND a.storecode = '" + escape(storecode) + "' "

                            + " GROUP BY b.task2 "
                            + " )a "
                            + " GROUP BY Task "
                            + " ORDER BY Percent DESC ";
                }
                break;
            // Groups by task2 within one task1 across stores. The activity-and-store pair must
            // belong to an audit question of this user in task1.
            case SMConst.SCORE_CATEGORY:
                if (task1 != null) {
                    subSql = " AND task1 = '" + escape(task1) + "'";
                    sql = " SELECT Task, SUM(Target) AS Target, SUM(Achieved) AS Achieved, SUM(Failed) AS Failed, "
                            + "ROUND(CAST(SUM(Achieved) AS FLOAT)/ CAST(SUM(Target) AS FLOAT) * 100, 0) AS Percent "
                            + " FROM  ( "
                            + " SELECT task2 AS Task, "
                            + "COUNT(DISTINCT activitycode) AS Target, 0 AS Achieved, 0 AS Failed "
                            + " FROM Question_" + projectId
                            + " WHERE UPPER(audit) = 'YES' "
                            + subSql
                            + "  AND fuseraccountid = '" + escape(userId) + "' "
                            + " GROUP BY Task "
                            + " UNION "
                            + " SELECT b.task2 AS Task, 0 AS Target, "
                            + "SUM(CASE WHEN a.score = '1' THEN 1 ELSE 0 END) AS Achieved, "
                            + "SUM(CASE WHEN a.score = '0' THEN 1 ELSE 0 END) AS Failed "
                            + " FROM SMResponse a, Question_" + projectId + " b "
                            + " WHERE a.activitycode = b.activitycode "
                            + " AND b.fuseraccountid = '" + escape(userId) + "' "
                            + " AND a.storecode = b.storecode "
                            + " AND (a.activitycode || a.storecode) IN (SELECT DISTINCT (activitycode || storecode) FROM Question_" + projectId + " "
                            + " WHERE UPPER(audit) = 'YES' "
                            + " AND fuseraccountid = '" + escape(userId) + "' " + subSql + ") "
                            + " AND DATE(responsedate) = DATE('now', 'localtime') "
                            + " AND b.task1 = '" + escape(task1) + "' "
                            + " GROUP BY Task "
                            + " )a "
                            + " GROUP BY Task "
                            + " ORDER BY Percent DESC ";
                }
                break;
        }
        Log.d("QuestionResponseHelper", "getScoreList sql : " + mode + "|" + sql);

        if (sql.length() > 0) {
            Cursor mCursor = mDbHelper.selectQuery(sql);

            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                while (mCursor.isAfterLast() == false) {
                    ScoreData scoreData = new ScoreData();
                    scoreData.setTask(mCursor.getString(mCursor.getColumnIndexOrThrow("Task")));
                    scoreData.setTarget(mCursor.getInt(mCursor.getColumnIndexOrThrow("Target")));
                    scoreData.setAchieved(mCursor.getInt(mCursor.getColumnIndexOrThrow("Achieved")));
                    scoreData.setFailed(mCursor.getInt(mCursor.getColumnIndexOrThrow("Failed")));
                    scoreData.setPercent(mCursor.getInt(mCursor.getColumnIndexOrThrow("Percent")));
                    list.add(scoreData);
                    mCursor.moveToNext();
                }
            }
            if (mCursor != null) mCursor.close();
        }
        return list;
    }

    /**
     * Pivots CCS-type responses by question description. For each title, responses described as
     * Contact, Conversion, Opening Stock and Sales are summed into the columns taskID, eyeLevel,
     * total and perfect. Only synced (sync '1') responses with status '1' of this user, project
     * and store count. For example, Contact answers 3 and 2 under one title give taskID 5.
     */
    public static ArrayList<EyeLevelScore> getEyeLevelScore1(PlexiceDBHelper mDbHelper, String userId, String projectId, String storecode) {

        String sql = "", secondString = "";
        ArrayList<EyeLevelScore> list = new ArrayList<>();

        sql = "Select userid as userid,storecode as storecode, title as task, Sum(Contact) as taskID, " +
                "Sum(Conversion) as eyeLevel, Sum(OpeningStock) as total, " +
                "Sum(Sales) as perfect " +
                "From (" +
                "select ";

        // Each row contributes its response to one of the four columns and 0 to the others; SQLite
        // converts numeric text such as '3' when it sums.
        sql += " a.userid, a.storecode, a.title, case when description = 'Contact' then response else 0 end as Contact, " +


                "case when description = 'Conversion' then response else 0 end as Conversion, " +
                "case when description = 'Opening Stock' then response else 0 end as OpeningStock, " +
                "case when description = 'Sales' then response else 0 end as Sales ";


        secondString += " From SMResponse a " +
                "Inner join Question_" + projectId + " b on a.task1=b.task1 AND a.task2=b.task2 " +
                "AND a.title=b.title AND b.type='CCS' " +
                "Where description in ('Contact','Conversion','Opening Stock','Sales')  " +
                "and a.userid='" + escape(userId) + "' and a.projectid='" + escape(projectId) + "' " +
                "and a.storecode='" + escape(storecode) + "' and a.sync='1' and a.status='1'";
        secondString += ") a " +
                "Group by title, userid, storecode";

        sql += secondString;

        Log.d("QuestionResponseHelper", "getEyeLevelScore sql : " + sql);

        Cursor mCursor = mDbHelper.selectQuery(sql);

        if (mCursor.getCount() > 0) {
            mCursor.moveToFirst();
            while (mCursor.isAfterLast() == false) {
                EyeLevelScore levelScore = new EyeLevelScore();
                levelScore.userId = mCursor.getString(mCursor.getColumnIndex("userid"));
                levelScore.storeCode = mCursor.getString(mCursor.getColumnIndex("storecode"));
                levelScore.task = mCursor.getString(mCursor.getColumnIndex("task"));
                levelScore.taskID = mCursor.getString(mCursor.getColumnIndex("taskid"));
                levelScore.eyeLevel = mCursor.getString(mCursor.getColumnIndex("eyeLevel"));
                levelScore.total = mCursor.getString(mCursor.getColumnIndex("total"));
                levelScore.perfect = mCursor.getString(mCursor.getColumnIndex("perfect"));

                list.add(levelScore);
                mCursor.moveToNext();
            }
        }
        if (mCursor != null) mCursor.close();
        return list;
    }

    /**
     * Compares val with criteria using the operator text <, <=, >, >= or ==; any other operator
     * gives false. For example, 80 with >= and 75 is true.
     */
    private static boolean isPerfectScore(double val, String operator, double criteria) {
        switch (operator) {
            case "<":
                return val < criteria;
            case "<=":
                return val <= criteria;
            case ">":
                return val > criteria;
            case ">=":
                return val >= criteria;
            case "==":
                return val == criteria;
            default:
                return false;
        }
    }

    /**
     * Doubles single quotes for use inside quotes written by hand; same as escapeSqlLiteral.
     */
    private static String escape(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Scores eye-level placement from this user's responses, in this store, to questions titled
     * EYE LEVEL and NON-EYE LEVEL (ignoring case and surrounding spaces). Each response is read as
     * two numbers split at $, each criteria as a number taken after its first colon, and each expr
     * as the comparison operator; parts that do not parse become 0. Each result row produces one
     * EyeLevelScore, built from the first row's figures and, once it has been read, the second
     * row's.
     */
    public static ArrayList<EyeLevelScore> getEyeLevelScore(PlexiceDBHelper mDbHelper, String userId, String projectId,String test, String storecode) {

        ArrayList<EyeLevelScore> list = new ArrayList<>();

        String sql = "select userid,storecode,task,qid,criteria,expr,response from  ( " +
                "select a.fuseraccountid as userid,a.storecode as storecode,a.title as task,a.qid as qid,a.criteria as criteria,a.expr as expr,b.response as response from  Question_" + projectId + " a , SMResponse b " +
                " on  a.storecode = b.storecode " +
                "AND a.fuseraccountid = b.userid " +
                " AND  a.fuseraccountid = '"+ escape(userId) + "' AND a.task1 = b.task1 " +
                "AND a.task2=b.task2 AND a.title=b.title  AND a.qid = b.qid  " +
                "WHERE trim(Upper(a.title))='EYE LEVEL' " +
                " AND a.storecode='"+ escape(storecode) + "' " +
                "UNION " +
                "select a.fuseraccountid as userid,a.storecode as storecode,a.title as task" +
                " ,a.qid as qid,a.criteria as criteria,a.expr as expr,b.response as response" +
                " from  Question_" + projectId + " a, SMResponse b " +
                "on  a.storecode = b.storecode " +
                "AND  a.fuseraccountid  = b.userid " +
                "AND a.fuseraccountid = '"+ escape(userId) + "' AND a.task1 = b.task1 AND a.task2=b.task2 AND a.title=b.title " +
                " AND a.qid = b.qid  WHERE trim(Upper(a.title))='NON-EYE LEVEL' AND a.storecode='"+ escape(storecode) + "') k Order by userid";

        Log.d("QuestionResponseHelper", "getEyeLevelScore sql : " + sql);

        Cursor mCursor = mDbHelper.selectQuery(sql);


        if (mCursor.getCount() > 0) {

            mCursor.moveToFirst();
            // The arrays are sized to the row count and filled as the loop advances, so at row i
            // only entries 0 to i hold data.
            double val[] = new double[mCursor.getCount()];
            double val2[] = new double[mCursor.getCount()];
            double criter[] = new double[mCursor.getCount()];
            String expr[] = new String[mCursor.getCount()];
            int i = 0;
            while (mCursor.isAfterLast() == false) {
                new SMQuestion(mCursor);
                EyeLevelScore levelScore = new EyeLevelScore();
                levelScore.userId = mCursor.getString(mCursor.getColumnIndex("userid"));
                levelScore.storeCode = mCursor.getString(mCursor.getColumnIndex("storecode"));
                levelScore.task = mCursor.getString(mCursor.getColumnIndex("task"));
                String resp = mCursor.getString(mCursor.getColumnIndex("response"));
                // For example, a response 40$50 gives 40 and 50. A response without $ leaves the
                // second number at 0 through the caught error.
                String[] arrOfStr = resp.split("\\$");
                // criteria must contain a colon. The part between the first colon and any second
                // one is the threshold, so EL:75 gives 75.
                String[] arrOfStr1 = mCursor.getString(mCursor.getColumnIndex("criteria")).split(":");
                try {
                    val[i] = Double.parseDouble(arrOfStr[0]);
                } catch (Exception e) {
                    val[i] = 0;
                }
                try {
                    val2[i] = Double.parseDouble(arrOfStr[1]);
                } catch (Exception e) {
                    val2[i] = 0;
                }
                try {
                    criter[i] = Double.parseDouble(arrOfStr1[1]);
                } catch (Exception e) {
                    criter[i] = 0;
                }
                try {
                    expr[i] = mCursor.getString(mCursor.getColumnIndex("expr"));
                } catch (Exception e) {
                    expr[i] = "==";
                }

                // Percentage of the first row, and of the first two rows together; only the
                // combined one decides whether the score is perfect.
                boolean perfectval1;
                double eyeLevelPercent, totalPercent = 0;
                try {
                    eyeLevelPercent = (val[0] / val2[0]) * 100;

                    isPerfectScore(eyeLevelPercent, expr[0], criter[0]);

                } catch (Exception e) {
                    eyeLevelPercent = 0;
                }

                try {
                    if (val.length >= 2) {
                        // For example, from the second row on, rows 40$50 and 30$50 give total
                        // (40+30)/(50+50)×100 = 70, while eyeLevel stays 40/50×100 = 80.
                        totalPercent = ((val[0] + val[1]) / (val2[0] + val2[1])) * 100;
                    }
                    perfectval1 = isPerfectScore(totalPercent, expr[1], criter[1]);
                } catch (Exception e) {
                    perfectval1 = false;
                    totalPercent = 0;
                }


                // Both percentages are rounded to whole numbers and stored as text.
                levelScore.eyeLevel = "" + Math.round((eyeLevelPercent));
                levelScore.total = "" + Math.round((totalPercent));
                if (perfectval1)
                    levelScore.perfect = "Yes";
                else
                    levelScore.perfect = "No";

                list.add(levelScore);
                i++;
                mCursor.moveToNext();
            }
        }
        if (mCursor != null) mCursor.close();
        return list;
    }

    /**
     * Returns the distinct task1 values of this user's audit questions: in one store when
     * storecode is given, across stores when it is null.
     */
    public static ArrayList<String> getTaskList(PlexiceDBHelper mDbHelper, String storecode, String userId, String projectId) {

        String sql = "";
        if(storecode != null){
            sql = " SELECT DISTINCT task1 FROM Question_" + projectId + " WHERE storecode = '" + escape(storecode) + "' AND fuseraccountid=  '" + escape(userId) + "' " +
                    " AND UPPER(audit) = 'YES'  ";
        } else {
            sql = " SELECT DISTINCT task1 FROM Question_" + projectId + " " +
                    " WHERE fuseraccountid=  '" + escape(userId) + "' " +
                    " AND UPPER(audit) = 'YES' ";
        }

        Log.d("QuestionResponseHelper", "getTaskList : " + sql);
        ArrayList<String> list = new ArrayList<>();

        Cursor mCursor = mDbHelper.selectQuery(sql);

        if (mCursor.getCount() > 0) {

            mCursor.moveToFirst();
            while (mCursor.isAfterLast() == false) {
                list.add(mCursor.getString(mCursor.getColumnIndexOrThrow("task1")));
                mCursor.moveToNext();
            }

        }
        if (mCursor != null) mCursor.close();
        return list;
    }

    /**
     * type is not a type value but raw SQL appended right after the table name, so it must start
     * with a space, for example ' WHERE storecode=...'. The result lists distinct question types.
     */
    public static ArrayList<String> getTypeForStore(PlexiceDBHelper mDbHelper, String projectId, String type) {
        String sql = " SELECT DISTINCT type FROM Question_" + projectId + type;
        Log.d("QuestionResponseHelper", "getTaskList : " + sql);
        ArrayList<String> list = new ArrayList<>();

        Cursor mCursor = mDbHelper.selectQuery(sql);

        if (mCursor.getCount() > 0) {

            mCursor.moveToFirst();
            while (mCursor.isAfterLast() == false) {
                list.add(mCursor.getString(mCursor.getColumnIndexOrThrow("type")));
                mCursor.moveToNext();
            }

        }
        if (mCursor != null) mCursor.close();
        return list;
    }

    /**
     * Returns the distinct task1 values of today's responses whose question has type multitab,
     * multitab01 or multitab02, ignoring case. The question is matched by user and activity, and
     * also by storecode when one is given. The WHERE on the question's type drops responses
     * without a question, so the left join acts as an inner join.
     */
    public static ArrayList<String> getTask1ListForStore(PlexiceDBHelper mDbHelper, String storecode, String userId, String projectId) {

        String sql = "";
        if(storecode != null){
            sql = "SELECT DISTINCT SMResponse.task1 from SMResponse left join QUESTION_" + projectId + " on SMResponse.userid = " +
                    "QUESTION_" + projectId + ".fuseraccountid and SMResponse.activitycode = QUESTION_" + projectId + ".activitycode and SMResponse.storecode = QUESTION_" + projectId + ".storecode where " +
                    "((lower(QUESTION_" + projectId + ".type) = 'multitab' OR lower(QUESTION_" + projectId + ".type) = 'multitab01') " +
                    "OR (lower(QUESTION_" + projectId + ".type) = 'multitab02')) and " +
                    "date(SMResponse.responsedate)=date('now','localtime') and SMResponse.storecode = '" + escape(storecode) + "'";
        } else {
            sql = "SELECT DISTINCT SMResponse.task1 from SMResponse left join QUESTION_" + projectId + " on SMResponse.userid = " +
                    "QUESTION_" + projectId + ".fuseraccountid and SMResponse.activitycode = QUESTION_" + projectId + ".activitycode where " +
                    "((lower(QUESTION_" + projectId + ".type) = 'multitab' OR lower(QUESTION_" + projectId + ".type) = 'multitab01') " +
                    "OR (lower(QUESTION_" + projectId + ".type) = 'multitab02')) and " +
                    "date(SMResponse.responsedate)=date('now','localtime')";
        }

        Log.d("QuestionResponseHelper", "getTaskList : " + sql);
        ArrayList<String> list = new ArrayList<>();

        Cursor mCursor = mDbHelper.selectQuery(sql);

        if (mCursor.getCount() > 0) {

            mCursor.moveToFirst();
            while (mCursor.isAfterLast() == false) {
                list.add(mCursor.getString(mCursor.getColumnIndexOrThrow("task1")));
                mCursor.moveToNext();
            }

        }
        if (mCursor != null) mCursor.close();
        return list;
    }

    /**
     * Returns the distinct task2 values of this user's multitab-type questions under task1, in one
     * store or across stores, ordered by task_order as a number.
     */
    public static ArrayList<String> getTask2ListForStore(PlexiceDBHelper mDbHelper, String storecode, String userId, String projectId, String task1) {
        String sql = "";
        if(storecode != null){
                sql = " SELECT DISTINCT task2 FROM Question_" + projectId + " WHERE storecode = '" + escape(storecode) + "' AND fuseraccountid=  '" + escape(userId) + "' " +
                        " AND ((lower(type) = 'multitab' OR lower(type) = 'multitab01') OR (lower(type) = 'multitab02')) AND task1 = '"+escape(task1)+"' Order By Cast(task_order as integer)" ;
            } else {
                sql = " SELECT DISTINCT task2 FROM Question_" + projectId +
                        " WHERE fuseraccountid=  '" + escape(userId) + "' " +
                        " AND ((lower(type) = 'multitab' OR lower(type) = 'multitab01') OR (lower(type) = 'multitab02')) AND task1 = '"+escape(task1)+"' Order By Cast(task_order as integer)";
            }

        Log.d("QuestionResponseHelper", "getTaskList : " + sql);
        ArrayList<String> list = new ArrayList<>();

        Cursor mCursor = mDbHelper.selectQuery(sql);

        if (mCursor.getCount() > 0) {

            mCursor.moveToFirst();
            while (mCursor.isAfterLast() == false) {
                list.add(mCursor.getString(mCursor.getColumnIndexOrThrow("task2")));
                mCursor.moveToNext();
            }
        }
        if (mCursor != null) mCursor.close();
        return list;
    }

  /**
   * Lists today's non-empty responses of a store whose upper-cased task1 equals type, one row per
   * activitycode, ordered by task1, task2, task3 and numeric qid; table is the project id in the
   * QUESTION_ name. Photo, multiphoto and signature questions also carry the snap and imagename
   * from an SMSnap row with the same activitycode. The first entry is a header with the texts
   * Title, Question and Response.
   */
  public static ArrayList<SummaryQuestion> getSummaryQuestionListForTask1 (PlexiceDBHelper requestDBHelper, String storecode, String task1, String table, String type, int score) {
        String sqlQuery = "";
        if (storecode != null) {
            sqlQuery = "select QUESTION_"+table+".storecode,QUESTION_"+table+".qid, QUESTION_"+table+".description,\n" +
                    " QUESTION_"+table+".type, QUESTION_"+table+".task1, QUESTION_"+table+".task2, QUESTION_"+table+".task3, \n" +
                    " QUESTION_"+table+".task4, QUESTION_"+table+".task5, QUESTION_"+table+".basepackcode, QUESTION_"+table+".question,\n" +
                    " QUESTION_"+table+".responseoption, QUESTION_"+table+".title, QUESTION_"+table+".responsetype, QUESTION_"+table+".mandatory, \n" +
                    " SMResponse.response, case when upper(trim(QUESTION_"+table+".responsetype)) is 'PHOTO' " +
                    "or upper(trim(QUESTION_"+table+".responsetype)) is 'MULTIPHOTO' or upper(trim(QUESTION_"+table+".responsetype)) is 'SIGNATURE' then \n" +
                    " SMSnap.snap end as image, case when upper(trim(QUESTION_"+table+".responsetype)) is 'PHOTO' " +
                    "or upper(trim(QUESTION_"+table+".responsetype)) is 'MULTIPHOTO' or upper(trim(QUESTION_"+table+".responsetype)) is 'SIGNATURE'\n" +
                    " then SMSnap.imagename end as imagename, SMResponse.activitycode, SMResponse.taskid, SMResponse.userid, SMResponse.projectid from" +
                    " ((SMResponse left join QUESTION_"+table+" on \n" +
                    " SMResponse.storecode = QUESTION_"+table+".storecode and SMResponse.activitycode = QUESTION_"+table+".activitycode " +
                    "\n and SMResponse.taskid = QUESTION_"+table+".task_id) left join SMSnap on SMResponse.activitycode = SMSnap.activitycode) \n" +
                    " where SMResponse.storecode = " + quote(storecode) + " and SMResponse.response IS NOT NULL  and " +
                    "SMResponse.response <> '' and date(SMResponse.responsedate)=date('now','localtime') \n" +
                    "  and (upper(SMResponse.task1) = "+quote(type)+" )\n";
            // A score of 0 or 1 keeps only responses with that score: score 1 adds
            // SMResponse.score = '1', while score 2 adds nothing and keeps all.
            if(score == 0 || score == 1){
                sqlQuery =  sqlQuery+"  and SMResponse.score = '"+score+"'\n";
            }
            sqlQuery =  sqlQuery+" group by SMResponse.activitycode order by SMResponse.task1, SMResponse.task2, SMResponse.task3, cast(SMResponse.qid as integer)";
        }
        Log.d("QuestionResponseHelper", "getTaskList : " + sqlQuery);

        ArrayList<SummaryQuestion> list = new ArrayList<>();

        SummaryQuestion summaryQuestion = new SummaryQuestion();
        summaryQuestion.title = "Title";
        summaryQuestion.question = "Question";
        summaryQuestion.response = "Response";
        list.add(summaryQuestion);

        Cursor cursor = requestDBHelper.selectQuery(sqlQuery);
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();


            while (!cursor.isAfterLast()) {
                summaryQuestion = new SummaryQuestion();

                if (cursor.getColumnIndex("qid") != -1) {
                    summaryQuestion.qid = cursor.getInt(cursor.getColumnIndex("qid"));
                }

                if (cursor.getColumnIndex("storecode") != -1) {
                    summaryQuestion.storecode = cursor.getString(cursor.getColumnIndex("storecode"));
                }

                if (cursor.getColumnIndex("description") != -1) {
                    summaryQuestion.description = cursor.getString(cursor.getColumnIndex("description"));
                    // description must be non-null. When it contains a |, it is split into parts,
                    // so a|b gives [a, b]; without one, descriptions is an empty array rather than
                    // the whole text.
                    if(summaryQuestion.description.contains("|")){
                        summaryQuestion.descriptions = summaryQuestion.description.split("\\|");
                    }else {
                        summaryQuestion.descriptions = new String[0];
                    }
                }

                if (cursor.getColumnIndex("type") != -1) {
                    summaryQuestion.type = cursor.getString(cursor.getColumnIndex("type"));
                }

                if (cursor.getColumnIndex("taskid") != -1) {
                    summaryQuestion.taskid = cursor.getString(cursor.getColumnIndex("taskid"));
                }

                if (cursor.getColumnIndex("task1") != -1) {
                    summaryQuestion.task1 = cursor.getString(cursor.getColumnIndex("task1"));
                }

                if (cursor.getColumnIndex("task2") != -1) {
                    summaryQuestion.task2 = cursor.getString(cursor.getColumnIndex("task2"));
                }

                if (cursor.getColumnIndex("task3") != -1) {
                    summaryQuestion.task3 = cursor.getString(cursor.getColumnIndex("task3"));
                }

                if (cursor.getColumnIndex("task4") != -1) {
                    summaryQuestion.task4 = cursor.getString(cursor.getColumnIndex("task4"));
                }

                if (cursor.getColumnIndex("task5") != -1) {
                    summaryQuestion.task5 = cursor.getString(cursor.getColumnIndex("task5"));
                }

                if (cursor.getColumnIndex("basepackcode") != -1) {
                    summaryQuestion.basepackcode = cursor.getString(cursor.getColumnIndex("basepackcode"));
                }

                if (cursor.getColumnIndex("question") != -1) {
                    summaryQuestion.question = cursor.getString(cursor.getColumnIndex("question"));
                }

                if (cursor.getColumnIndex("responseoption") != -1) {
                    summaryQuestion.responseoption = cursor.getString(cursor.getColumnIndex("responseoption"));
                    // responseOptions follows the same rule: split at | when one is present,
                    // otherwise empty.
                    if(summaryQuestion.responseoption.contains("|")){
                        summaryQuestion.responseOptions = summaryQuestion.responseoption.split("\\|");
                    }else {
                        summaryQuestion.responseOptions = new String[0];
                    }
                }

                if (cursor.getColumnIndex("title") != -1) {
                    summaryQuestion.title = cursor.getString(cursor.getColumnIndex("title"));
                }

                if (cursor.getColumnIndex("responsetype") != -1) {
                    summaryQuestion.responsetype = cursor.getString(cursor.getColumnIndex("responsetype"));
                }

                if (cursor.getColumnIndex("mandatory") != -1) {
                    summaryQuestion.mandatory = cursor.getString(cursor.getColumnIndex("mandatory"));
                }

                if (cursor.getColumnIndex("response") != -1) {
                    summaryQuestion.response = cursor.getString(cursor.getColumnIndex("response"));
                }

                if (cursor.getColumnIndex("image") != -1) {
                    summaryQuestion.image = cursor.getString(cursor.getColumnIndex("image"));
                }

                if (cursor.getColumnIndex("imagename") != -1) {
                    summaryQuestion.imagename = cursor.getString(cursor.getColumnIndex("imagename"));
                }

                if (cursor.getColumnIndex("activitycode") != -1) {
                    summaryQuestion.activitycode = cursor.getString(cursor.getColumnIndex("activitycode"));
                }

                if (cursor.getColumnIndex("userid") != -1) {
                    summaryQuestion.userid = cursor.getString(cursor.getColumnIndex("userid"));
                }

                if (cursor.getColumnIndex("projectid") != -1) {
                    summaryQuestion.projectid = cursor.getString(cursor.getColumnIndex("projectid"));
                }

                list.add(summaryQuestion);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    /**
     * Returns the image names of today's SMSnap rows for one store, user, project and activity, in
     * the order SQLite returns them, for example every photo of a multiphoto answer.
     */
    public static ArrayList<String> getAllSnapsForMultiPhoto(PlexiceDBHelper requestDBHelper, String storecode,
                                                                                                                 String userId, String projectId,
                                                                                                                 String activityCode) {
        String sqlQuery = "";

        if (storecode != null) {
            sqlQuery = " SELECT imagename FROM SMSnap " +
                    "WHERE date(SMSnap.responsedate) = date('now','localtime') AND storecode = " + quote(storecode) + " " +
                    "AND userid=  " + quote(userId) + "  AND projectid = " + quote(projectId) + " " +
                    "AND activitycode = " + quote(activityCode);
        }

        Log.d("QuestionResponseHelper", "getTaskList : " + sqlQuery);
        ArrayList<String> list = new ArrayList<>();

        Cursor cursor = requestDBHelper.selectQuery(sqlQuery);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                String str = cursor.getColumnIndex("imagename") != -1 ? cursor.getString(cursor.getColumnIndex("imagename")) : "";

                list.add(str);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    /**
     * Copies the TEMPLATE question and dependency rows of project table into new rows whose
     * storecode is tablename; every other column comes from the template row. Nothing is deleted
     * first, so running it twice for the same store inserts the copies twice.
     */
    public static void insertOfflineMasteres(String table, String tablename){
        //inserting data in question master table
        String insert = "insert into QUESTION_"+table+"" +
                "(storecode,fromdate,todate,task1,icon,task_order,type,task2,task3,task3_order,category_order,title,title_order,activitycode,task_id,qpid,qtype," +
                "question,qid, description,info,pid,responsetype,responseoption,default_response,length,range,basepackcode,audit,criteria,expr,mandatory," +
                "dependency,counteraction, task_dependency,category_dependency,title_dependency,hdependency,smart_report,gapreasonjson,packet,maxpacket,sr," +
                "maxsr,fuseraccountid,fupdatedatetime,task4,task5 ) " +
                "select "+quote(tablename)+",fromdate,todate,task1,icon,task_order,type,task2,task3,task3_order,category_order,title,title_order,activitycode," +
                "task_id,qpid,qtype,question,qid, description,info,pid,responsetype,responseoption,default_response,length,range,basepackcode,audit," +
                "criteria,expr,mandatory,dependency,counteraction, task_dependency,category_dependency,title_dependency,hdependency,smart_report," +
                "gapreasonjson,packet,maxpacket,sr,maxsr,fuseraccountid,fupdatedatetime,task4,task5 from QUESTION_"+table+" where upper(storecode)='TEMPLATE'";
        AppData.getInstance().dbHelper.execSQL(insert);

        //inserting data in dependency master table
        String dependencyInsert = "insert into DEPENDENCY_"+table+"" +
                "(storecode,type,activitycode,targetcode,task1,task2,title,sr,condition,action,description," +
                " responsetype,responseoption,length,range,mandatory, dependency, counteraction, fuseraccountid, fupdatedatetime) " +
                "select "+quote(tablename)+",type,activitycode,targetcode,task1," +
                "task2,title,sr,condition,action,description, responsetype,responseoption,length,range,mandatory, dependency, counteraction, " +
                "fuseraccountid, fupdatedatetime from DEPENDENCY_"+table+" where upper(storecode)='TEMPLATE'";
        AppData.getInstance().dbHelper.execSQL(dependencyInsert);
    }

    /**
     * True when today's SMResponse holds a row for this store, project, user, taskid, qid and
     * ticket. An empty ticket is looked up as 'null' through getTicket, the form
     * generateContentValues stores.
     */
    public static boolean checkResponseMasterForRecord(PlexiceDBHelper requestDBHelper,
                                                       String projectid,
                                                       String userid,
                                                       String storecode,
                                                       String taskid,
                                                       String qid,String ticketNo) {
      String  sqlQuery = "select * from SMResponse where  storecode=" + quote(storecode) + " " +
                " AND projectid = " + quote(projectid) + " " +
                " AND userid = " + quote(userid) + " " +
                " AND taskid=" + quote(taskid) + " " +
                " AND qid=" + quote(qid) + " " +
                "  AND ticketno = "+quote(getTicket(ticketNo))+" "+
                "  AND Date(responsedate)=Date('now','localtime') ";
        Cursor cursor = null;

        try {
            cursor = requestDBHelper.selectQuery(sqlQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            cursor.close();
            return true;
        }
        cursor.close();
      return false;
    }

  /**
   * True when SMSnap holds a row for this store, project, user, taskid, qid and ticket, from any
   * date. An empty ticket is looked up as 'null'.
   */
  public static boolean checkSnapMasterForPriceTrack(PlexiceDBHelper requestDBHelper,
                                                     String projectid,
                                                     String userid,
                                                     String storecode,
                                                     String taskid,
                                                     String qid,String ticketno) {
    boolean flag = false;
    String sqlQuery = "select * from SMSnap" +
        " where storecode=" + quote(storecode) + " "
        + "and projectid = " + quote(projectid) + " "
        + "and userid = " + quote(userid) + " "
        + "and taskid=" + quote(taskid) + " "
        + "and qid=" + quote(qid) + " "

        + "And ticketno = "+quote(getTicket(ticketno))+" " +
        "limit 1";
    Cursor cursor = requestDBHelper.selectQuery(sqlQuery);

    if (cursor.getCount() > 0) {
      cursor.moveToFirst();
      flag = true;
    }
    cursor.close();
    return flag;
  }

    // An empty ticket number is stored as the text "null"
    public static String getTicket(String ticketNo) {
        // A null ticketNo passes through as null; only the empty string is changed.
        return ticketNo != null && ticketNo.equalsIgnoreCase("") ? "null" : ticketNo;
    }

    // Renders a value as an SQL string literal; a null value is rendered as the text "null"
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Maps each non-empty batchid of the tableName rows that meet whereClause (raw SQL after
     * WHERE) to its row count; three rows in batch B1 give B1 → 3. SMVisitor rows have a timestamp
     * column instead of responsedate, hence the separate ORDER BY.
     */
    public static HashMap<String, Integer> getListOfBatchIdForSync(PlexiceDBHelper requestDBHelper, String tablename,
                                                                   String whereClause) {
        String sqlQuery = "select distinct batchid, count(*) as rows from " + tablename + " where " + whereClause + " AND batchid <> '' and batchid is not null  group by batchid ";
        if(tablename.equalsIgnoreCase("SMVisitor")){
            sqlQuery = sqlQuery + " order by Date(timestamp)";
        }else {
            sqlQuery = sqlQuery + " order by Date(responsedate)";
        }

        Log.d("QuestionResponseHelper", "getListOfBatchIdForSync : " + sqlQuery);

        HashMap<String,Integer> batchIds = new HashMap<>();
        Cursor cursor = requestDBHelper.selectQuery(sqlQuery);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                batchIds.put(cursor.getString(cursor.getColumnIndexOrThrow("batchid"))
                        , cursor.getInt(cursor.getColumnIndexOrThrow("rows")));
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();

        return batchIds;
    }

    /**
     * Runs a caller query that must return batchid and rows columns, and maps batchid to rows; a
     * repeated batchid keeps the last count read.
     */
    public static HashMap<String, Integer> getdistinctValues(PlexiceDBHelper requestDBHelper, String sqlQuery) {

        Log.d("QuestionResponseHelper", "getdistinctValues : " + sqlQuery);

        HashMap<String,Integer> batchIds = new HashMap<>();
        Cursor cursor = requestDBHelper.selectQuery(sqlQuery);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                batchIds.put(cursor.getString(cursor.getColumnIndexOrThrow("batchid"))
                        , cursor.getInt(cursor.getColumnIndexOrThrow("rows")));
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();

        return batchIds;
    }

    /**
     * Writes one SMSnap Photo row per barcode entry whose attr1 is 'true', using its basepack code
     * as activitycode and its attr2 as image name. Today's snaps of the question key, and of the
     * ticket when one is given, are deleted only when at least one row was produced, so an empty
     * selection keeps the earlier snaps. Returns the last insert id, or 0.
     */
    public static long insertOrUpdateSnapDemoValidation(
            ArrayList<SMSalesMaster> allBarCodeData, HashMap<String, byte[]> snaps, SMQuestion smResponse,
          PlexiceDBHelper requestDBHelper, Context context, String userid, String projectId,
          String ticketNo) {

      String deleteDataWhere = "projectid=" + quote(projectId) + "  "
              + "AND storecode=" + quote(smResponse.storecode) + "  "
              + "AND title=" + quote(smResponse.title) + "  "
              + "AND task1=" + quote(smResponse.task1) + "  "
              + "AND task2=" + quote(TextUtils.isEmpty(smResponse.task2) ? "" : smResponse.task2) + "  "
              + "AND task3=" + quote(TextUtils.isEmpty(smResponse.task3) ? "" : smResponse.task3) + "  "
              + "AND task4=" + quote(TextUtils.isEmpty(smResponse.task4) ? "" : smResponse.task4) + "  "
              + "AND task5=" + quote(TextUtils.isEmpty(smResponse.task5) ? "" : smResponse.task5) + "  "
              + "AND taskid=" + quote(!TextUtils.isEmpty(smResponse.taskId) ? smResponse.taskId : "") + "  "
              + "AND Date(responsedate)=Date('now','localtime')  "
              + "AND userid=" + quote(userid) + " ";
      //To not create duplicate entries.
      String deleteWhereForTicketWise = "";
      if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
          deleteWhereForTicketWise = " AND ticketno=" + quote(ticketNo) + " ";
      }
      Log.d("QuestionResponseHelper", "deleteDataWhere Response SQL:" + deleteDataWhere +deleteWhereForTicketWise);

      //Insert or update response
      long id = 0;
      ArrayList<ContentValues> contentValues = generateSnapContentValuesForDemoValidation
              (allBarCodeData, snaps, smResponse, userid, projectId, DateUtils.getCurrentDateTime(), ticketNo);

      if (contentValues!=null && contentValues.size()>0) {
          requestDBHelper.deleteDataWhere("SMSnap", deleteDataWhere + deleteWhereForTicketWise);
          for (ContentValues values : contentValues) {
              id = requestDBHelper.insert("SMSnap", values);
          }
      }

      return id;
  }

    private static ArrayList<ContentValues> generateSnapContentValuesForDemoValidation(ArrayList<SMSalesMaster> allBarCodeData,
                                                                      HashMap<String, byte[]> snaps,
                                                                      SMQuestion response,
                                                                      String userId, String projectId,
                                                                      String currentDate, String ticketNo) {

        ArrayList<ContentValues> snapMasterList = new ArrayList<>();
        ContentValues contentValues;

        for (int i = 0; i < allBarCodeData.size(); i++) {

            // attr1 must be non-null; 'true' in any case selects the barcode.
            if(allBarCodeData.get(i).attr1.equalsIgnoreCase("true")) {

                // Only the question's own field is normalised here; the row stores the ticketNo
                // argument, with 'null' for an empty one.
                if (TextUtils.isEmpty(response.ticketNo)) {
                    response.ticketNo = "";
                }
                // Create a new map of values, where column names are the keys
                contentValues = new ContentValues();

                contentValues.put("userid", userId);
                contentValues.put("projectid", projectId);
                contentValues.put("storecode", response.storecode);
                contentValues.put("responsedate",
                        currentDate);
                contentValues.put("task1",
                        TextUtils.isEmpty(response.task1) ? "" : response.task1);
                contentValues.put("task2",
                        TextUtils.isEmpty(response.task2) ? "" : response.task2);
                contentValues.put("task3",
                        TextUtils.isEmpty(response.task3) ? "" : response.task3);
                contentValues.put("task4",
                        TextUtils.isEmpty(response.task4) ? "" : response.task4);
                contentValues.put("task5",
                        TextUtils.isEmpty(response.task5) ? "" : response.task5);
                contentValues.put("taskid",
                        TextUtils.isEmpty(response.taskId) ? "" : response.taskId);
                contentValues.put("title", response.title);
                contentValues.put("ticketno", TextUtils.isEmpty(ticketNo) ? "null" : ticketNo);
                // Each barcode gets its own row by putting its basepack code in activitycode, so
                // the rows of one question differ by activitycode.
                contentValues.put("activitycode", allBarCodeData.get(i).getBasepackcode());
                contentValues.put("qid", Integer.valueOf(response.qid));
                contentValues.put("imagename", allBarCodeData.get(i).attr2 == null ? "null" : allBarCodeData.get(i).attr2);

                contentValues.put("sync", "0");
                contentValues.put("topsync", "0");

                contentValues.put("latitude", response.latitude == null ? "null" : response.latitude);
                contentValues.put("longitude", response.longitude == null ? "null" : response.longitude);
                contentValues.put("gpstype", response.gpsType == null ? "null" : response.gpsType);

                contentValues.put("responsetype", "Photo");
                contentValues.put("status", "1");
                contentValues.put("batchid", ""); //writing blank

                snapMasterList.add(contentValues);
            }
        }

        return snapMasterList;
    }

    public static long insertOrUpdateResponse(SMQuestion smResponse,
                                               PlexiceDBHelper requestDBHelper,
                                               Context context, String userid, String projectId,String ticketNo) {

        long id = 0;

        String deleteDataWhere = "projectid=" + quote(projectId) + "  "
                + "AND storecode=" + quote(smResponse.storecode) + "  "
                + "AND title=" + quote(smResponse.title) + "  "
                + "AND task1=" + quote(smResponse.task1) + "  "
                + "AND task2=" + quote(smResponse.task2) + "  "
                + "AND activitycode=" + quote(smResponse.activitycode) + "  "
                + "AND Date(responsedate)=Date('now','localtime')  "
                + "AND userid=" + quote(userid) + " ";
        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            smResponse.ticketNo = ticketNo;
        }

        //Insert response
        ArrayList<ContentValues> contentValues = generateContentValues(smResponse, userid, projectId, DateUtils.getCurrentDateTime());
        for (ContentValues values : contentValues) {
            id = requestDBHelper.insert("SMResponse", values);
        }

        return id;
    }

    public static long insertOrUpdateResponseRecording(SMQuestion smResponse,
                                                       PlexiceDBHelper requestDBHelper,
                                                       Context context, String userid, String projectId,String ticketNo) {

        long id = 0;

        String deleteDataWhere = "projectid=" + quote(projectId) + "  "
                + "AND storecode=" + quote(smResponse.storecode) + "  "
                + "AND title=" + quote(smResponse.title) + "  "
                + "AND task1=" + quote(smResponse.task1) + "  "
                + "AND task2=" + quote(smResponse.task2) + "  "
                + "AND activitycode=" + quote(smResponse.activitycode) + "  "
                + "AND Date(responsedate)=Date('now','localtime')  "
                + "AND userid=" + quote(userid) + " ";
        //To not create duplicate entries.
        String deleteWhereForTicketWise = "";
        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            deleteWhereForTicketWise = " AND ticketno=" + quote(ticketNo) + " ";
            smResponse.ticketNo = ticketNo;
        }

        requestDBHelper.deleteDataWhere("SMResponse", deleteDataWhere + deleteWhereForTicketWise);
        //Insert or update response
        ArrayList<ContentValues> contentValues = generateContentValues(smResponse, userid, projectId, DateUtils.getCurrentDateTime());
        for (ContentValues values : contentValues) {
            id = requestDBHelper.insert("SMResponse", values);
        }

        return id;
    }

    private static ArrayList<ContentValues> generateContentValues(SMQuestion smResponse,
                                                                   String userId, String projectId,
                                                                   String currentDate) {
        ArrayList<ContentValues> responseMasterList = new ArrayList<>();
        ContentValues contentValues = null;

        try {
            smResponse.actualResponse = smResponse.actualResponse.replace("'", "").trim();
            smResponse.actualResponse = smResponse.actualResponse.replace("\"", "").trim();
            smResponse.actualResponse = smResponse.actualResponse.replace("~", "").trim();
            smResponse.actualResponse = smResponse.actualResponse.replace("^", "").trim();
            if (TextUtils.isEmpty(smResponse.ticketNo)) {
                smResponse.ticketNo = "";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Create a new map of values, where column names are the keys
        contentValues = new ContentValues();
        contentValues.put("userid", userId);
        contentValues.put("projectid", projectId);
        contentValues.put("storecode", smResponse.storecode);
        contentValues.put("responsedate",
                currentDate);
        contentValues.put("task1", smResponse.task1);
        contentValues.put("task2", smResponse.task2);
        contentValues.put("task3", smResponse.task3);
        contentValues.put("taskid", smResponse.taskId);
        contentValues.put("title", smResponse.title);
        contentValues.put("ticketno", smResponse.ticketNo);
        contentValues.put("activitycode", smResponse.activitycode);
        contentValues.put("qid", Integer.valueOf(smResponse.qid));
        contentValues.put("response", smResponse.actualResponse);
        contentValues.put("sync", "0");
        contentValues.put("status", "1");
        contentValues.put("batchid", ""); //writing ''

        if (!TextUtils.isEmpty(smResponse.taskId)) {
            responseMasterList.add(contentValues);
        }

        return responseMasterList;
    }

    public static String getTitle(PlexiceDBHelper requestDbHelper, String tablename, String whereClause) {

        String imageName = "";
        String sqlQuery = "SELECT distinct title from " + tablename + " " + whereClause;
        Cursor cursor = null;
        try {
            cursor = requestDbHelper.selectQuery(sqlQuery);

            Log.e("QuestionResponseHelper", "getImageNameFromResponse :" + cursor.getCount()
                    + " SQL:" + sqlQuery);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    imageName = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return imageName;
    }

    public static boolean getInvalidResponseCount(PlexiceDBHelper requestDbHelper, String whereClause) {

        boolean hasInvalidResponse = false;

        String sqlQuery = " select distinct _id from SMResponse "+whereClause;
        Cursor cursor = null;
        try {
            cursor = requestDbHelper.selectQuery(sqlQuery);
            Log.e("QuestionResponseHelper", "getQuestions Size:"+cursor.getCount()
                    +" SQL:"+sqlQuery);

            if (cursor != null && cursor.getCount() > 0){
                hasInvalidResponse = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if( cursor != null ){
                cursor.close();
            }
        }

        return hasInvalidResponse;
    }

    public static HashMap<String, ArrayList<SMQuestion>> getQuestionMasterQidHash(
            PlexiceDBHelper dbHelper, String tableName, String where) {

        String sql = "SELECT distinct * from " + tableName + " " + where + " ORDER BY qid, CAST(qid AS INTEGER)";
        HashMap<String, ArrayList<SMQuestion>> returnHashmap = new HashMap<String, ArrayList<SMQuestion>>();
        ArrayList<SMQuestion> aList = new ArrayList<SMQuestion>();
        String lastQId = "";
        Cursor c = dbHelper.selectQuery(sql);
        if(c.getCount()>0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String qid = c.getString(c.getColumnIndexOrThrow("qid"));
                if(lastQId.equalsIgnoreCase("")) {
                    lastQId = qid;
                }

                // Rows are ordered by qid: a new qid closes the group collected so far
                if (!lastQId.equalsIgnoreCase("") && !qid.equalsIgnoreCase(lastQId)) {
                    returnHashmap.put(lastQId, aList);
                    lastQId = qid;
                    aList = new ArrayList<SMQuestion>();
                }
                SMQuestion model=new SMQuestion();
                model._id=c.getInt(c.getColumnIndexOrThrow("_id"));
                model.storecode=c.getString(c.getColumnIndexOrThrow("storecode"));
                model.titleOrder=c.getInt(c.getColumnIndexOrThrow("title_order"));
                model.title=c.getString(c.getColumnIndexOrThrow("title"));
                model.taskId=c.getString(c.getColumnIndexOrThrow("task_id"));
                model.taskOrder=c.getInt(c.getColumnIndexOrThrow("task_order"));
                model.task1=c.getString(c.getColumnIndexOrThrow("task1"));
                model.type=c.getString(c.getColumnIndexOrThrow("type"));
                model.task2=c.getString(c.getColumnIndexOrThrow("task2"));
                model.categoryOrder=c.getInt(c.getColumnIndexOrThrow("category_order"));
                model.activitycode=c.getString(c.getColumnIndexOrThrow("activitycode"));
                model.basepackcode=c.getString(c.getColumnIndexOrThrow("basepackcode"));
                model.qid=Integer.parseInt(qid);
                model.qtype=c.getString(c.getColumnIndexOrThrow("qtype"));
                model.question=c.getString(c.getColumnIndexOrThrow("question"));
                model.responsetype=c.getString(c.getColumnIndexOrThrow("responsetype"));
                model.responseoption=c.getString(c.getColumnIndexOrThrow("responseoption"));
                model.length=c.getString(c.getColumnIndexOrThrow("length"));
                model.range=c.getString(c.getColumnIndexOrThrow("range"));
                model.info=c.getString(c.getColumnIndexOrThrow("info"));
                model.qpid=c.getString(c.getColumnIndexOrThrow("qpid"));
                model.description=c.getString(c.getColumnIndexOrThrow("description"));
                model.audit=c.getString(c.getColumnIndexOrThrow("audit"));
                model.criteria=c.getString(c.getColumnIndexOrThrow("criteria"));
                model.expr=c.getString(c.getColumnIndexOrThrow("expr"));
                model.mandatory=c.getString(c.getColumnIndexOrThrow("mandatory"));
                model.dependency=c.getInt(c.getColumnIndexOrThrow("dependency"));
                model.counteraction=c.getInt(c.getColumnIndexOrThrow("counteraction"));
                model.taskDependency=c.getInt(c.getColumnIndexOrThrow("task_dependency"));
                model.categoryDependency=c.getString(c.getColumnIndexOrThrow("category_dependency"));
                model.checked=-1;
                aList.add(model);

                c.moveToNext();
            }

            if (aList.size() > 0 && !lastQId.equalsIgnoreCase("")) {
                returnHashmap.put(lastQId, aList);
            }
        }
        c.close();
        return returnHashmap;
    }

    public static LinkedHashMap<String, Boolean> getQidHash(
            PlexiceDBHelper dbHelper, String tableName, String where) {

        String sql = "SELECT distinct qid from " + tableName + " " + where + " ORDER BY qid, CAST(qid AS INTEGER)";
        LinkedHashMap<String, Boolean> returnHashmap = new LinkedHashMap<>();
        Cursor c = dbHelper.selectQuery(sql);
        if(c.getCount()>0) {
            c.moveToFirst();
            int count=0;
            while (!c.isAfterLast()) {
                String qid = c.getString(c.getColumnIndexOrThrow("qid"));
                // Only the first qid is flagged true
                returnHashmap.put(qid, (count==0)? true: false);
                count++;
                c.moveToNext();
            }
        }
        c.close();
        return returnHashmap;
    }

    public static HashMap<String, String> getResponseHash(
            PlexiceDBHelper dbHelper, String userId, String storeCode, String attr2, String taskId) {

        String sql = " SELECT DISTINCT activitycode, response "
                + " FROM SMResponse "
                + " WHERE projectid = "+ quote(attr2)
                + " AND UPPER(userid) = UPPER("+ quote(userId) + ") "
                + " AND UPPER(storecode) = UPPER("+ quote(storeCode) + ") "
                + " AND UPPER(taskid) = UPPER("+ quote(taskId) + ") ";
        HashMap<String, String> returnHashmap = new HashMap<>();
        Cursor c = dbHelper.selectQuery(sql);
        if(c.getCount()>0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String activitycode = c.getString(c.getColumnIndexOrThrow("activitycode"));
                String response = c.getString(c.getColumnIndexOrThrow("response"));
                returnHashmap.put(activitycode, response);
                c.moveToNext();
            }
        }
        c.close();
        return returnHashmap;
    }

    public static ArrayList<SMSnapMaster> getSnapMasterFor(PlexiceDBHelper dbHelper, String projectid, String userid, String store, String activitycode, String qQpid,String ticketNo) {

        String query = "";
        ticketNo = getTicket(ticketNo);
        if (ticketNo != null && !ticketNo.equalsIgnoreCase("") && !ticketNo.equalsIgnoreCase("null")) {
            query = "select * from SMSnap where storecode=" + quote(store)
                    + " and projectid = " + quote(projectid) + " and  userid = " + quote(userid)
                    + " and qid=" + quote(qQpid) + " and activitycode = " + quote(activitycode) + " " 
                    + "And ticketno = " + quote(ticketNo) + " and status = '1' ";
        } else {
            query = "select * from SMSnap where storecode=" + quote(store) + " and projectid=" + quote(projectid) + " " 
                    + "and userid = " + quote(userid) + " and qid=" + quote(qQpid)
                    + " and activitycode = " + quote(activitycode) + " and status = '1' ";
        }
        Cursor cursor = dbHelper.selectQuery(query);
        ArrayList<SMSnapMaster> aList = new ArrayList<SMSnapMaster>();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                aList.add(new SMSnapMaster(cursor));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return aList;
    }

    public static int getCountOf(String query) {
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(query);
        int count = cursor.getCount();

        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    public static ArrayList<SMQuestion> getQuestionMasterTableForChat(
            PlexiceDBHelper dbHelper, String projectId,
            String where, String userid, String storecode) {

        ArrayList<SMQuestion> returnList = new ArrayList<SMQuestion>();
        Cursor c = null;
        // Questions not yet answered today by this user in this store
        String sql = "SELECT * FROM QUESTION_" + projectId + " WHERE " + where
                + " AND activitycode NOT IN( SELECT activitycode FROM SMResponse WHERE date(responsedate)=date('now','localtime') AND userid=" + quote(userid) + " AND storecode = " + quote(storecode) + " )" + " ORDER BY task_order";
        try {
            c = dbHelper.selectQuery(sql);
            if (c.getCount() > 0) {
                c.moveToFirst();

                while (!c.isAfterLast()) {

                    returnList.add(new SMQuestion(c));
                    c.moveToNext();
                }
            }
        } catch (Exception joe) {
            joe.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return returnList;

    }

    public static long insertOrUpdateResponseSurvey(ArrayList<SMQuestion> responseArray, PlexiceDBHelper dbHelper, Context ctx, String userId, 
                                                String projectId, String ticketNo, String taskFilter) {
        String where = "projectid=" + quote(projectId) + "  AND storecode=" 
                + quote(responseArray.get(0).storecode) + "  AND title=" 
                + quote(responseArray.get(0).title) + "  AND task1=" 
                + quote(responseArray.get(0).task1) + "  AND taskid=" + quote(TextUtils.isEmpty(responseArray.get(0).taskId) ? "" : responseArray.get(0).taskId) 
                + "  AND Date(responsedate)=Date('now','localtime')  AND userid=" + quote(userId) + " ";
        if (!TextUtils.isEmpty(responseArray.get(0).task2)) {
            where += " AND task2=" + quote(TextUtils.isEmpty(responseArray.get(0).task2) ? "" : responseArray.get(0).task2) + " ";
        }
        if (!TextUtils.isEmpty(responseArray.get(0).task3)) {
            where += " AND task3=" + quote(TextUtils.isEmpty(responseArray.get(0).task3) ? "" : responseArray.get(0).task3) + " ";
        }
        if (!TextUtils.isEmpty(responseArray.get(0).task4)) {
            where += " AND task4=" + quote(TextUtils.isEmpty(responseArray.get(0).task4) ? "" : responseArray.get(0).task4) + " ";
        }
        if (!TextUtils.isEmpty(responseArray.get(0).task5)) {
            where += " AND task5=" + quote(TextUtils.isEmpty(responseArray.get(0).task5) ? "" : responseArray.get(0).task5) + " ";
        }
        if (!TextUtils.isEmpty(taskFilter) && !taskFilter.equalsIgnoreCase("null")) {
            where += taskFilter;
        }
        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            where += " AND ticketno=" + quote(ticketNo) + " ";
        }
        long rowId = 0;
        Log.d("QuestionResponseHelper", "deleteDataWhere Response SQL:" + where);
        dbHelper.deleteDataWhere("SMResponse", where);
        ArrayList<ContentValues> cvs = generateContentValuesSurvey(responseArray, userId, projectId, DateUtils.getCurrentDateTime(), ticketNo);
        if (cvs.size() > 0) {
            for (ContentValues cv : cvs) {
                rowId = dbHelper.insert("SMResponse", cv);
            }
        }
        return rowId;
    }

    private static ArrayList<ContentValues> generateContentValuesSurvey(ArrayList<SMQuestion> responseArray, String userId, String projectId, String date, String ticketNo) {
        ArrayList<ContentValues> list = new ArrayList<ContentValues>();
        for (SMQuestion question : responseArray) {
            if (question.isHide) {
                question.actualResponse = "";
            }
            if (question.responsetype.equalsIgnoreCase("Stdlist") 
                    || question.responsetype.equalsIgnoreCase("Stdphoto")) {
                continue;
            }

            ContentValues values = new ContentValues();
            values.put("userid", userId);
            values.put("projectid", projectId);
            values.put("storecode", question.storecode);
            values.put("responsedate", date);
            values.put("task1", (TextUtils.isEmpty(question.task1) ? "" : question.task1));
            values.put("task2", (TextUtils.isEmpty(question.task2) ? "" : question.task2));
            values.put("task3", (TextUtils.isEmpty(question.task3) ? "" : question.task3));
            values.put("task4", (TextUtils.isEmpty(question.task4) ? "" : question.task4));
            values.put("task5", (TextUtils.isEmpty(question.task5) ? "" : question.task5));
            values.put("taskid", question.taskId);
            values.put("title", question.title);
            values.put("ticketno", TextUtils.isEmpty(ticketNo) ? "null" : ticketNo);
            values.put("activitycode", question.activitycode);
            values.put("qid", question.qid);
            values.put("response", question.actualResponse);
            values.put("score", (TextUtils.isEmpty(question.score) ? "0" : question.score));
            values.put("sync", "0");
            values.put("status", (TextUtils.isEmpty(question.status) ? "1" : question.status));
            values.put("hstatus", question.hstatus);
            values.put("attr1", (TextUtils.isEmpty(question.attr1) ? "" : question.attr1));
            values.put("attr2", (TextUtils.isEmpty(question.attr2) ? "" : question.attr2));
            values.put("attr3", (TextUtils.isEmpty(question.attr3) ? "" : question.attr3));
            values.put("attr4", (TextUtils.isEmpty(question.attr4) ? "" : question.attr4));
            values.put("attr5", (TextUtils.isEmpty(question.attr5) ? "" : question.attr5));
            values.put("attr6", (TextUtils.isEmpty(question.attr6) ? "" : question.attr6));
            values.put("attr7", (TextUtils.isEmpty(question.attr7) ? "" : question.attr7));
            values.put("attr8", (TextUtils.isEmpty(question.attr8) ? "" : question.attr8));
            values.put("attr9", (TextUtils.isEmpty(question.attr9) ? "" : question.attr9));
            values.put("attr10", (TextUtils.isEmpty(question.attr10) ? "" : question.attr10));
            values.put("batchid", "");
            if (!TextUtils.isEmpty(question.taskId)) {
                list.add(values);
            }
            Log.d("QuestionRE", "job save values" + list);
            Log.d("QuestionRE", "Response To Save : " + question.actualResponse);
        }
        return list;
    }

    public static long insertOrUpdateResponse1(ArrayList<SMQuestion> responseArray,
                                               PlexiceDBHelper dbHelper, Context ctx, String userid, String projectid,String ticketNo) {

        String where = "projectid=" + quote(projectid) + "  AND storecode=" + quote(responseArray.get(0).storecode) + "  AND title=" + quote(responseArray.get(0).title) + "  AND task1=" + quote(responseArray.get(0).task1) + "  AND activitycode=" + quote(responseArray.get(0).activitycode) + "  AND taskid=" + quote(TextUtils.isEmpty(responseArray.get(0).taskId) ? "" : responseArray.get(0).taskId) + "  AND Date(responsedate)=Date('now','localtime')  AND userid=" + quote(userid) + " ";
        if(!TextUtils.isEmpty(responseArray.get(0).task2)) where += " AND task2=" + quote(TextUtils.isEmpty(responseArray.get(0).task2) ? "" : responseArray.get(0).task2) + " ";
        if(!TextUtils.isEmpty(responseArray.get(0).task3)) where += " AND task3=" + quote(TextUtils.isEmpty(responseArray.get(0).task3) ? "" : responseArray.get(0).task3) + " ";
        if(!TextUtils.isEmpty(responseArray.get(0).task4)) where += " AND task4=" + quote(TextUtils.isEmpty(responseArray.get(0).task4) ? "" : responseArray.get(0).task4) + " ";
        if(!TextUtils.isEmpty(responseArray.get(0).task5)) where += " AND task5=" + quote(TextUtils.isEmpty(responseArray.get(0).task5) ? "" : responseArray.get(0).task5) + " ";
        if(!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) where += " AND ticketno=" + quote(ticketNo) + " ";

        long rowId = 0;
        Cursor c = dbHelper.selectQuery("SELECT _id FROM SMResponse WHERE " + where + " limit 1");
        if (c.getCount() > 0) {
            ArrayList<ContentValues> cross_column_response = generateContentValues(responseArray, userid, projectid, DateUtils.getCurrentDateTime(), ticketNo);
            if (cross_column_response.size() > 0) {
                for (ContentValues contentValues : cross_column_response) {
                    rowId = dbHelper.update("SMResponse", contentValues, where);
                }
            }
        } else {

            ArrayList<ContentValues> cross_column_response = generateContentValues(responseArray, userid, projectid, DateUtils.getCurrentDateTime(), ticketNo);
            if (cross_column_response.size() > 0) {
                for (ContentValues contentValues : cross_column_response) {                                       
                    rowId = dbHelper.insert("SMResponse", contentValues);
                }
            }
        }
        if (c != null) {
            c.close();
        }
        return rowId;
    }

    public static ArrayList<SMQuestion> getQAnswersForSa(
            PlexiceDBHelper dbHelper, String projectid, String storecode,
            String userid,String vendorid)
    {
        // Today's questions not yet submitted (status 1), joined with any draft responses (status 0)
        String sql="select a.*,b.ticketNo as ticketNo,b.response as response" +
                ",b.score as score,b.attr1 as attr1,b.attr2 as attr2,b.attr3 as attr3" +
                ",b.attr4 as attr4,b.attr5 as attr5,b.attr6 as attr6,b.attr7 as attr7,b.attr8 as attr8" +
                ",b.attr9 as attr9,b.attr10 as attr10" +
                " from " +
                " ( select * from QUESTION_"+projectid+"  WHERE storecode="+quote(storecode)+" "+
                " AND vendorid="+quote(vendorid)+
                " AND Date(fupdatedatetime)= Date('now','localtime')"+
                " AND fuseraccountid="+quote(userid)+
                " AND activitycode not in" +
                "(  SELECT activitycode FROM SMResponse " +
                " WHERE status='1'  AND storecode="+quote(storecode)+" "+
                "AND attr6="+quote(vendorid)+" "+
                "AND Date(responsedate)= Date('now','localtime') AND userid="+quote(userid)+" "+
                "AND projectid="+quote(projectid)+") group by activitycode )a"+

                " left join"+
                " ( select * from SMResponse "+
                " WHERE storecode="+quote(storecode)+" AND status='0' "+
                " AND attr6="+quote(vendorid)+
                " AND Date(responsedate)= Date('now','localtime')"+
                " AND userid="+quote(userid)+" "+
                "AND projectid="+quote(projectid)+" group by activitycode )b on " +
                "a.storecode=b.storecode  AND a.activityCode=b.activityCode  ORDER BY cast(a.qid as Integer)";

        ArrayList<SMQuestion> returnList = new ArrayList<SMQuestion>();
        Cursor cursor = null ;
        try{
            cursor = dbHelper.selectQuery(sql);
            if(cursor!=null && cursor.moveToFirst()){
                do{
                    SMQuestion mhk = new SMQuestion(cursor);
                    if(!TextUtils.isEmpty(mhk.actualResponse)){
                        mhk.checked = 1;
                    }else{
                        mhk.checked = 0;
                    }
                    returnList.add(mhk);
                }while(cursor.moveToNext());
            }
        }catch(Exception joe){
            joe.printStackTrace();
        }finally{
            if (cursor != null){
                cursor.close();
            }
        }
        return returnList;
    }

    public static boolean isPrintingQuestionAnswered(String tableName, String where) {

        boolean returnBol = false;
        Cursor cursorPrintQue = null;
        String sqlPrintQue = "SELECT q.qpid,r.response from " + tableName + " q INNER JOIN SMResponse r ON q.storecode= r.storecode "
                + "AND q.task1 = r.task1 AND q.task2= r.task2 AND q.activitycode = r.activitycode AND q.title= r.title "
                + "WHERE " + where;
        Log.d("QuestionResponseHelper", "isPrintingQuestionAnswered " + tableName + " SQL: " + sqlPrintQue);
        cursorPrintQue = AppData.getInstance().dbHelper.selectQuery(sqlPrintQue);
        if (cursorPrintQue.getCount() > 0 && cursorPrintQue != null && cursorPrintQue.moveToFirst()) {
            do {
                String cQpid = cursorPrintQue.getString(cursorPrintQue.getColumnIndex("qpid"));
                String cResponse = cursorPrintQue.getString(cursorPrintQue.getColumnIndex("response"));

                if (cQpid.equalsIgnoreCase(cResponse)) {
                    returnBol = true;
                    break;
                }

            } while (cursorPrintQue.moveToNext());
        }
        if (cursorPrintQue != null) {
            cursorPrintQue.close();
        }
        return returnBol;
    }

    public static String getPrintingHTMLFile(String tableName, String where){
        Cursor cursorPrintHTMLFile = null;
        String comp = "";
        String sqlPrintHTMLFile = "SELECT pid from " + tableName + " WHERE " + where;
        Log.d("QuestionResponseHelper","getPrintingHTMLFile " + tableName + " SQL: " + sqlPrintHTMLFile);
        cursorPrintHTMLFile = AppData.getInstance().dbHelper.selectQuery(sqlPrintHTMLFile);
        if (cursorPrintHTMLFile.getCount() > 0 && cursorPrintHTMLFile != null) {
            if(cursorPrintHTMLFile != null && cursorPrintHTMLFile.moveToFirst()){

                // The last row's pid wins
                do{
                    comp = cursorPrintHTMLFile.getString(cursorPrintHTMLFile.getColumnIndex("pid"));
                }while(cursorPrintHTMLFile.moveToNext());
            }
        }
        if (cursorPrintHTMLFile != null) {
            cursorPrintHTMLFile.close();
        }

        return comp.trim();
    }

    public static void deleteResponseWithoutTaskid(
            PlexiceDBHelper dbHelper, String userid, String projectid,
            String storecode, SMQuestion question) {
        dbHelper.deleteDataWhere("SMResponse",
                "projectid=" + quote(projectid) + "  AND storecode=" + quote(storecode) + "  AND title=" + quote(question.title) + "  AND task1=" + quote(question.task1) + "  AND task2=" + quote(question.task2) + "  AND taskid IS NULL  AND Date(responsedate)=Date('now','localtime')  AND userid=" + quote(userid) + " ");
    }

    public static boolean deleteMastersOnReload(String projectid, String table, String storecode) {
        boolean returnBol = false;
        if(AppData.getInstance().dbHelper.tableExists(table+"_"+projectid)) {
            int count = AppData.getInstance().dbHelper.deleteDataWhere(table + "_" + projectid, "storecode=" + quote(storecode));
            if (count > 0) {
                returnBol = true;
            }
        }

        return returnBol;
    }
}
