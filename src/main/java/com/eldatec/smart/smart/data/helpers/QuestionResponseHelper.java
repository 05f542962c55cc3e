package com.eldatec.smart.smart.data.helpers;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMVisitMaster;
import com.eldatec.smart.smart.utils.TextUtils;
import java.util.ArrayList;

// Query helpers that read question, response and visit rows through PlexiceDBHelper.
// updateInitTopSyncBlob is declared in another part of this class.
public class QuestionResponseHelper {

    private static final String TAG = "QuestionResponseHelper";

    private static String regexStr = "!@#";

    /**
     * String.valueOf turns a null argument into the text "null" before escaping, so null becomes
     * the literal 'null' rather than SQL NULL. Embedded quotes are doubled, so O'Neil becomes
     * 'O''Neil'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * The caller owns the returned cursor and must close it. tbname and condition are inserted
     * raw, so condition must be empty or a complete clause such as a where clause.
     */
    public static Cursor getTitles(PlexiceDBHelper dbHelper, String tbname, String condition) {
        String Sql = "SELECT distinct title from " + tbname + " " + condition;
        Cursor cursor = dbHelper.selectQuery(Sql);
        Log.e(TAG, "getTitles :" + Sql);
        return cursor;

    }

    /**
     * Returns an empty list when there are no rows. The cursor is closed before returning.
     */
    public static ArrayList<String> getTitlesList(PlexiceDBHelper dbHelper, String tbname, String condition) {
        String Sql = "SELECT distinct title from " + tbname + " " + condition;
        ArrayList<String> titles = new ArrayList<>();
        Cursor cursor = dbHelper.selectQuery(Sql);
        Log.e(TAG, "getTitles :" + Sql);
        if (cursor != null && cursor.getCount() > 0) {
            /*moved the cursor to the first position */
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                titles.add(cursor.getString(cursor.getColumnIndexOrThrow("title")));
            }

        }
        if (cursor != null) cursor.close();
        return titles;

    }

    public static ArrayList<String> checkTitlesListHaveTicket(PlexiceDBHelper dbHelper, String tbname, String condition) {
        String Sql = "SELECT distinct title,responseoption from " + tbname + " " + condition;
        ArrayList<String> titles = new ArrayList<>();
        Cursor cursor = dbHelper.selectQuery(Sql);
        Log.e(TAG, "getTitles :" + Sql);
        if (cursor != null && cursor.getCount() > 0) {
            /*moved the cursor to the first position */
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // Compared case-insensitively against the exact text "TicketMaster|IsTicket", so
                // an option that only contains it does not count. Because the select is distinct
                // over title and responseoption, each matching title is added once.
                if (cursor.getString(cursor.getColumnIndexOrThrow("responseoption")).equalsIgnoreCase("TicketMaster|IsTicket"))
                    titles.add(cursor.getString(cursor.getColumnIndexOrThrow("title")));
            }

        }
        if (cursor != null) cursor.close();
        return titles;

    }

    /**
     * Runs Sql as given. The caller must close the returned cursor.
     */
    public static Cursor getQuestionCursor(PlexiceDBHelper dbHelper, String Sql) {
        Cursor cursor = dbHelper.selectQuery(Sql);
        Log.e(TAG, "getQuestionCursor :" + Sql);
        return cursor;

    }

    /**
     * Reads every distinct row of tbname matching the clause in Sql into SMQuestion objects, then
     * passes them with servicename and h1 to updateInitTopSyncBlob. A query error is only printed,
     * and the rows read so far are still returned.
     */
    public static ArrayList<SMQuestion> getDataForSync(PlexiceDBHelper dbHelper, String tbname, String Sql,String servicename,int h1) {
        Sql = "SELECT distinct * from " + tbname + " " + Sql;
        ArrayList<SMQuestion> smquestionsVisit = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.selectQuery(Sql);
            Log.e(TAG, "getQuestionCursor Size:" + cursor.getCount() + " SQL:" + Sql);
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

        // This runs after the cursor is closed and also when the query failed, in which case it
        // receives the empty or partly filled list.
        updateInitTopSyncBlob(dbHelper,servicename,h1,smquestionsVisit);

        return smquestionsVisit;

    }

    /**
     * Returns the response of one SMResponse row with status '1' for this question's store,
     * activity and user, or "" when none is found or the query fails. storecode is matched with
     * like, so % or _ inside it act as wildcards.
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
     * Maps each visit row to SMVisitMaster. The employeeid, employeename and designation columns
     * land in employee_id, employee_name and organization. A missing column throws inside the
     * loop, and only the rows built before it are returned.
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
     * Returns the type of the first matching question only, or null when there is no row or the
     * query fails.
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
     * Left-joins each question to its SMResponse rows, so unanswered questions still come back
     * with null response columns. The group by keeps one row per task1..task5, title and
     * activityCode key, and SQLite fills the b.* columns from one row of that group. Rows whose
     * qtype is Ticket are left out.
     */
    public static ArrayList<SMQuestion> getQAnswers(PlexiceDBHelper dbhelper, String projectId, String filter, String filter2, boolean splitVoiceData, String SqlUpdata) {
        String Sql = "";
        // Sorting by cast(a.qid as integer) orders qid numerically, so "10" comes after "9" rather
        // than between "1" and "2".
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

                    // Ticket questions are excluded here, and parseJson rewrites defaultResponse
                    // only when splitVoiceData is set.
                    if (!qQuestion.qtype.equalsIgnoreCase("Ticket")) {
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
     * Returns the last non-empty ticketNo seen across the multidropdown ticket questions, taken in
     * responsedate order. If any row has no ticket, the stock lookup runs and a non-empty
     * basepackcode from it replaces that value. Returns null when neither query yields a ticket.
     */
    public static String multiDropdownTicket(PlexiceDBHelper dbhelper, String projectId, String filter, String filter2) {
        String Sql = "";
        String Sql2 = "";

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
        boolean addBtn = false;
        try {
            cursor = dbhelper.selectQuery(Sql);
            Log.e(TAG, "getQAnswers Size:" + cursor.getCount() + " SQL:" + Sql);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // The ifnull in the query only turns SQL NULL into ''; this check also treats
                    // the stored text "null", in any case, as having no ticket.
                    if (cursor.getString(cursor.getColumnIndex("ticketNo")).equalsIgnoreCase("null")
                            || TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("ticketNo")))) {
                        // One ticketless row is enough to trigger the stock fallback, even when
                        // other rows already supplied a ticket.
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
     * Subquery b keeps only the single newest response for today, by local date, to a QUIZ
     * question where projectid matches and both userid and storecode equal login. Because of the
     * limit 1, at most one activity gets a non-empty response and attr3; every other activity gets
     * '' from the ifnull. The outer group by returns one row per activityCode.
     */
    public static ArrayList<SMQuestion> getQAnswersQuiz(PlexiceDBHelper dbhelper, String projectId, String filter,String login) {
        String Sql = "";

        Sql = "select a.activitycode,a.qid,ifnull(b.response,'') as response, ifnull(b.attr3,'') as attr3 from " +
                " ( select * from QUESTION_" + projectId + " " + filter + " )a left join "+
                "( select j.* from QUESTION_" + projectId + " k inner join SMResponse j on " +
                "k.storecode=j.storecode and k.task1=j.task1 AND k.task2=j.task2 and k.title=j.title and k.activityCode=j.activityCode WHERE  " +
                "upper(k.type)='QUIZ' AND UPPER(k.type) <> 'QUESTIONTIMER'  AND Date(j.responsedate)=Date('now','localtime') AND j.projectid=" + quote(projectId) + " AND j.userid=" + quote(login) + " AND j.storecode = " + quote(login) + " " +
                "order by j.responsedate DESC limit 1 )b on a.storecode=b.storecode  and a.task1=b.task1  AND a.task2=b.task2 and a.title=b.title  and a.activityCode=b.activityCode  group by a.activityCode ";


        ArrayList<SMQuestion> qQuestions = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbhelper.selectQuery(Sql);
            Log.e(TAG, "getQAnswersQuiz Size:" + cursor.getCount() + " SQL:" + Sql);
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
     * Uses the same join as getQAnswers but keeps only rows whose qtype is Template, and selects
     * no responsedate.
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
     * The inner join drops questions that have no response. id is appended verbatim after the
     * joined subquery, so it must carry the join condition.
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
     * Without a group by, a question with several matching responses appears once per response.
     * responseqid exposes the response's own qid beside the question's. filter2 follows
     * "SMResponse" with no space, so it must begin with its own whitespace. Ticket rows are
     * dropped.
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
            // One row per task1, task2, title and activityCode, in numeric qid order.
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

}
