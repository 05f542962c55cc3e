package com.eldatec.smart.smart.data.helpers;

import android.database.Cursor;
import android.util.Log;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.EyeLevelScore;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.ScoreData;
import java.util.ArrayList;

// Builds score, eye level and task lists by running SQL queries against the local database
// and reading the rows back.
public class QuestionResponseHelper {

    public static ArrayList<ScoreData> getScoreList(PlexiceDBHelper mDbHelper, String userId, String projectId, String storecode, String task1, int mode) {

        String sql = "", subSql = "";
        ArrayList<ScoreData> list = new ArrayList<>();
        switch (mode) {
            case 1:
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

            case 2:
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
            case 3:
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
            case 4:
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

    public static ArrayList<EyeLevelScore> getEyeLevelScore1(PlexiceDBHelper mDbHelper, String userId, String projectId, String storecode) {

        String sql = "", secondString = "";
        ArrayList<EyeLevelScore> list = new ArrayList<>();

        sql = "Select userid as userid,storecode as storecode, title as task, Sum(Contact) as taskID, " +
                "Sum(Conversion) as eyeLevel, Sum(OpeningStock) as total, " +
                "Sum(Sales) as perfect " +
                "From (" +
                "select ";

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

    private static String escape(String value) {
        return String.valueOf(value).replace("'", "''");
    }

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
                String[] arrOfStr = resp.split("\\$");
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
                        totalPercent = ((val[0] + val[1]) / (val2[0] + val2[1])) * 100;
                    }
                    perfectval1 = isPerfectScore(totalPercent, expr[1], criter[1]);
                } catch (Exception e) {
                    perfectval1 = false;
                    totalPercent = 0;
                }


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

    public static ArrayList<String> getTask1ListForStore(PlexiceDBHelper mDbHelper, String storecode, String userId, String projectId) {

        String sql = "";
        if(storecode != null){
            sql = "SELECT DISTINCT SMResponse.task1 from SMResponse left join QUESTION_" + projectId + " on SMResponse.userid = " +
                    "QUESTION_" + projectId + ".fuseraccountid and SMResponse.activitycode = QUESTION_" + projectId + ".activitycode and SMResponse.storecode = QUESTION_" + projectId + ".storecode where " +
                    "(lower(QUESTION_" + projectId + ".type) = 'multitab' OR lower(QUESTION_" + projectId + ".type) = 'multitab01') " +
                    "OR (lower(QUESTION_" + projectId + ".type) = 'multitab02') and " +
                    "date(SMResponse.responsedate)=date('now','localtime')";
        } else {
            sql = "SELECT DISTINCT SMResponse.task1 from SMResponse left join QUESTION_" + projectId + " on SMResponse.userid = " +
                    "QUESTION_" + projectId + ".fuseraccountid and SMResponse.activitycode = QUESTION_" + projectId + ".activitycode where " +
                    "(lower(QUESTION_" + projectId + ".type) = 'multitab' OR lower(QUESTION_" + projectId + ".type) = 'multitab01') " +
                    "OR (lower(QUESTION_" + projectId + ".type) = 'multitab02') and " +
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

    public static ArrayList<String> getTask2ListForStore(PlexiceDBHelper mDbHelper, String storecode, String userId, String projectId, String task1) {
        String sql = "";
        if(storecode != null){
                sql = " SELECT DISTINCT task2 FROM Question_" + projectId + " WHERE storecode = '" + escape(storecode) + "' AND fuseraccountid=  '" + escape(userId) + "' " +
                        " AND (lower(type) = 'multitab' OR lower(type) = 'multitab01') OR (lower(type) = 'multitab02') AND task1 = '"+escape(task1)+"' Order By Cast(task_order as integer)" ;
            } else {
                sql = " SELECT DISTINCT task2 FROM Question_" + projectId +
                        " WHERE fuseraccountid=  '" + escape(userId) + "' " +
                        " AND (lower(type) = 'multitab' OR lower(type) = 'multitab01') OR (lower(type) = 'multitab02') AND task1 = '"+escape(task1)+"' Order By Cast(task_order as integer)";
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
}
