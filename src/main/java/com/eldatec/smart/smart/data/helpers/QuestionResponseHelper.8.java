package com.eldatec.smart.smart.data.helpers;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMTicketMaster;
import java.util.ArrayList;

public class QuestionResponseHelper {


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
                boolean titleCompleted = isTitleCompleted(dbp, projID, userID, storecode, taskID, title, ticketMaster.ticket, "", "");
                if (!titleCompleted) {
                    ticketMaster.setStatus("Show");
                    ticketMaster.setState(0);
                    ticketMasterList.add(ticketMaster);
                } else {
                    if (!ticketMaster.getStatus().equalsIgnoreCase("Hide")) {
                        if (ticketMaster.getStatus().equalsIgnoreCase("Read")) {
                            ticketMaster.setState(2);
                        }
                        ticketMaster.setState(0);
                        ticketMasterList.add(ticketMaster);
                    }
                }
            }
        }
        if (null != cursor)
            cursor.close();
        return ticketMasterList;
    }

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
                + " AND title = '" + title + "' "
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
                + " AND title = '" + title + "' "
                + " AND task1 = '" + task1 + "' "
                + " AND task2 = '" + task2 + "' "
                + " AND ticketno = '" + ticket + "' "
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

}
