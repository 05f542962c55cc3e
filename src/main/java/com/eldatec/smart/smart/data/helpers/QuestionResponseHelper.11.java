package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSnapMaster;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Static helpers over SMResponse, SMSnap and the per-project QUESTION_<projectid> tables. Table
 * names and where fragments go into the SQL as given; only values pass through quote.
 */
public class QuestionResponseHelper {

    /**
     * String.valueOf turns null into the text "null", so a null argument is matched as the quoted
     * string 'null', never as SQL NULL. sqlEscapeString adds the surrounding quotes and doubles
     * any embedded ones.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Groups the rows of tableName by qid, with each list kept in cursor order. An empty result
     * gives an empty map. Because _id is among the columns, DISTINCT * drops a row only if its _id
     * repeats.
     */
    public static HashMap<String, ArrayList<SMQuestion>> getQuestionMasterQidHash(
            PlexiceDBHelper dbHelper, String tableName, String where) {

        // qid sorts first as stored, so text qids come out as "1", "10", "2", and the cast only
        // orders ties. Grouping needs nothing more than equal qids being adjacent. where is
        // inserted raw and must be empty or start with WHERE.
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
                // qid must be integer text; anything else throws NumberFormatException out of the
                // method.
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
                // -1 is kept apart from the 0 and 1 that getQAnswersForSa assigns from the stored
                // response.
                model.checked=-1;
                aList.add(model);

                c.moveToNext();
            }

            // The last group has no following qid to close it, so it is stored here.
            if (aList.size() > 0 && !lastQId.equalsIgnoreCase("")) {
                returnHashmap.put(lastQId, aList);
            }
        }
        c.close();
        return returnHashmap;
    }



    /**
     * Returns the distinct qids in query order. LinkedHashMap keeps that order, so the single true
     * entry stays first.
     */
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

        // projectid is compared exactly, while user, store and task ignore case. An activitycode
        // with several distinct responses yields several rows, and with no ORDER BY whichever is
        // read last is kept.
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
        return returnHashmap;
    }

    /**
     * Only rows with status '1' are returned, and qQpid is compared with the qid column.
     */
    public static ArrayList<SMSnapMaster> getSnapMasterFor(PlexiceDBHelper dbHelper, String projectid, String userid, String store, String activitycode, String qQpid,String ticketNo) {

        String query = "";
        ticketNo = getTicket(ticketNo);
        // The text "null" counts as no ticket, matching how generateContentValuesSurvey stores a
        // missing one. Without a ticket, snaps for any ticket match.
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

    /**
     * The count is read before the cursor closes. The query runs on the shared AppData helper, not
     * on a passed-in one.
     */
    public static int getCountOf(String query) {
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(query);
        int count = cursor.getCount();

        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    /**
     * where follows WHERE directly, so it must be a non-empty condition. Any SMResponse row dated
     * today in local time, whatever its status or task, hides the question. On a query error the
     * exception is logged and the rows gathered so far are returned.
     */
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
        // responseArray must be non-empty, and its first element alone sets the scope of the
        // delete, so all elements are expected to share storecode, title, task1 and taskId. An
        // empty taskId is matched as '' and leaves rows whose taskid is NULL untouched;
        // deleteResponseWithoutTaskid covers those.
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
        // taskFilter is appended verbatim, so it must begin with its own " AND ".
        if (!TextUtils.isEmpty(taskFilter) && !taskFilter.equalsIgnoreCase("null")) {
            where += taskFilter;
        }
        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            where += " AND ticketno=" + quote(ticketNo) + " ";
        }
        long rowId = 0;
        Log.d("QuestionResponseHelper", "deleteDataWhere Response SQL:" + where);
        // The delete runs before any values are built. If every question is skipped (Stdlist,
        // Stdphoto or no taskId), today's matching responses are removed and nothing replaces
        // them.
        dbHelper.deleteDataWhere("SMResponse", where);
        // Every row of one save gets the same timestamp, which the Date(responsedate) checks
        // compare against the local date.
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
            // This clears the response on the caller's own object, so a hidden question also reads
            // as unanswered after the save.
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
            // An empty ticket is stored as the text "null", which the ticket checks in this class
            // treat as no ticket.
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
            // Rows for questions without a taskId are built and then dropped. A null responsetype
            // throws at the type check above.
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

        // This uses the same scope as the survey save plus the first question's activitycode. The
        // existence check and the update both use this where.
        String where = "projectid=" + quote(projectid) + "  AND storecode=" + quote(responseArray.get(0).storecode) + "  AND title=" + quote(responseArray.get(0).title) + "  AND task1=" + quote(responseArray.get(0).task1) + "  AND activitycode=" + quote(responseArray.get(0).activitycode) + "  AND taskid=" + quote(TextUtils.isEmpty(responseArray.get(0).taskId) ? "" : responseArray.get(0).taskId) + "  AND Date(responsedate)=Date('now','localtime')  AND userid=" + quote(userid) + " ";
        if(!TextUtils.isEmpty(responseArray.get(0).task2)) where += " AND task2=" + quote(TextUtils.isEmpty(responseArray.get(0).task2) ? "" : responseArray.get(0).task2) + " ";
        if(!TextUtils.isEmpty(responseArray.get(0).task3)) where += " AND task3=" + quote(TextUtils.isEmpty(responseArray.get(0).task3) ? "" : responseArray.get(0).task3) + " ";
        if(!TextUtils.isEmpty(responseArray.get(0).task4)) where += " AND task4=" + quote(TextUtils.isEmpty(responseArray.get(0).task4) ? "" : responseArray.get(0).task4) + " ";
        if(!TextUtils.isEmpty(responseArray.get(0).task5)) where += " AND task5=" + quote(TextUtils.isEmpty(responseArray.get(0).task5) ? "" : responseArray.get(0).task5) + " ";
        if(!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) where += " AND ticketno=" + quote(ticketNo) + " ";

        long rowId = 0;
        // Only existence matters, so one row is enough.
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


    /**
     * vendorid is matched against the question table's vendorid and against attr6 in SMResponse.
     * Both sides group by activitycode, so each code yields at most one row, whose other columns
     * come from an unspecified row of its group. The left join keeps questions with no draft, and
     * a row whose response is empty gets checked 0. Results are in numeric qid order, unlike the
     * text-first sort in getQuestionMasterQidHash. Errors are logged and return the rows built so
     * far.
     */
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


    /**
     * Returns true when any joined row's response equals its qpid, ignoring case. The join
     * compares task2 with "=", so a row whose task2 is NULL on either side never joins. where must
     * be a non-empty condition.
     */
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

    /**
     * Returns "" when no row matches; otherwise the pid is trimmed.
     */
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

    /**
     * This complements the survey delete, which matches taskid = '' and so never reaches rows with
     * taskid NULL. A null task2 is matched as the text 'null'.
     */
    public static void deleteResponseWithoutTaskid(
            PlexiceDBHelper dbHelper, String userid, String projectid,
            String storecode, SMQuestion question) {
        dbHelper.deleteDataWhere("SMResponse",
                "projectid=" + quote(projectid) + "  AND storecode=" + quote(storecode) + "  AND title=" + quote(question.title) + "  AND task1=" + quote(question.task1) + "  AND task2=" + quote(question.task2) + "  AND taskid IS NULL  AND Date(responsedate)=Date('now','localtime')  AND userid=" + quote(userid) + " ");
    }

    /**
     * A missing table returns false without deleting anything. true means at least one row for the
     * store was removed from table + "_" + projectid.
     */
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
