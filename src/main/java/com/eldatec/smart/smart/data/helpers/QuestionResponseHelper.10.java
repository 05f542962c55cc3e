package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SummaryQuestion;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import java.util.ArrayList;
import java.util.HashMap;

public class QuestionResponseHelper {
  /**
   * Builds the summary for today's non-empty responses in one store whose upper-cased task1 equals
   * type, so type must be upper-case to match. Image and imagename are filled only for PHOTO,
   * MULTIPHOTO and SIGNATURE questions and are null otherwise.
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
            // The score filter applies only for 0 or 1 and compares it as text; any other value
            // returns all scores.
            if(score == 0 || score == 1){
                sqlQuery =  sqlQuery+"  and SMResponse.score = '"+score+"'\n";
            }
            // The qid is cast to an integer so that question "10" sorts after "9" rather than
            // after "1". Grouping by activitycode keeps one row per activity when the SMSnap join
            // matches several snaps.
            sqlQuery =  sqlQuery+" group by SMResponse.activitycode order by SMResponse.task1, SMResponse.task2, SMResponse.task3, cast(SMResponse.qid as integer)";
        }
        Log.d("QuestionResponseHelper", "getTaskList : " + sqlQuery);

        ArrayList<SummaryQuestion> list = new ArrayList<>();

        // This header row is always added first, even when the query finds nothing, so the list is
        // never empty and real answers start at index 1.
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
                    // A description without "|" gives an empty array, not a one-element array:
                    // "A|B" gives ["A","B"], and "A" gives [].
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
                    // This uses the same rule as descriptions: the options are split only when a
                    // "|" is present, and otherwise the array is empty.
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
     * Returns the image names of today's snaps for one activity, user, project and store, in the
     * order SQLite returns them. The list is empty when there are none.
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

                // A result without an imagename column yields "" instead of failing.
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
     * Copies every question and dependency row whose storecode is TEMPLATE, in any case, into the
     * same tables under storecode tablename. This uses AppData's shared helper. Rows copied before
     * are not removed, so each call adds another copy.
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
     * Only today's responses count. The ticket goes through getTicket() so that an empty ticket is
     * compared as "null".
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
   * There is no date filter here, so a snap from any day counts. LIMIT 1 is enough because only
   * existence matters.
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
        // A null ticket comes back unchanged, but quote() then renders it as 'null' too, so null
        // and "" both match rows whose ticketno is the text "null".
        return ticketNo != null && ticketNo.equalsIgnoreCase("") ? "null" : ticketNo;
    }

    // Renders a value as an SQL string literal; a null value is rendered as the text "null"
    private static String quote(Object value) {
        // For example, O'Neil becomes 'O''Neil', with the quote doubled inside the literal.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * whereClause must be a bare condition without WHERE, because " AND ..." is appended to it.
     * The map goes from batchid to its row count. A HashMap does not keep the ORDER BY sequence.
     * SMVisitor is ordered by its timestamp column and every other table by responsedate.
     */
    public static HashMap<String, Integer> getListOfBatchIdForSync(PlexiceDBHelper requestDBHelper, String tablename,
                                                                   String whereClause) {
        String sqlQuery = "select distinct batchid, count(*) as rows from " + tablename + " where " + whereClause + " AND batchid <> '' and batchid is not null  group by batchid ";
        // SMVisitor rows carry their date in timestamp rather than responsedate.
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
     * The caller's query must return columns named batchid and rows, otherwise
     * getColumnIndexOrThrow throws IllegalArgumentException. If a batchid repeats, the later row
     * overwrites the earlier one.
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
     * Replaces today's snaps for this question and user with one row per ticked item. The empty
     * task fields are matched as '' because that is how they are stored. Returns the id of the
     * last inserted row, or 0 when no item is ticked.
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
      // The text "null" is treated like an empty ticket. Without a ticket, the delete covers
      // today's matching snaps for every ticket.
      if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
          deleteWhereForTicketWise = " AND ticketno=" + quote(ticketNo) + " ";
      }
      Log.d("QuestionResponseHelper", "deleteDataWhere Response SQL:" + deleteDataWhere +deleteWhereForTicketWise);

      //Insert or update response
      long id = 0;
      ArrayList<ContentValues> contentValues = generateSnapContentValuesForDemoValidation
              (allBarCodeData, snaps, smResponse, userid, projectId, DateUtils.getCurrentDateTime(), ticketNo);

      // The old rows are deleted only when there is at least one ticked item to insert; an empty
      // selection leaves today's earlier snaps in place.
      if (contentValues!=null && contentValues.size()>0) {
          requestDBHelper.deleteDataWhere("SMSnap", deleteDataWhere + deleteWhereForTicketWise);
          for (ContentValues values : contentValues) {
              id = requestDBHelper.insert("SMSnap", values);
          }
      }

      return id;
  }

    /**
     * Builds one SMSnap row per item whose attr1 is "true" in any case. The item's basepackcode
     * becomes the activitycode and attr2 becomes the image name. Missing image, GPS and ticket
     * values are stored as the text "null".
     */
    private static ArrayList<ContentValues> generateSnapContentValuesForDemoValidation(ArrayList<SMSalesMaster> allBarCodeData,
                                                                      HashMap<String, byte[]> snaps,
                                                                      SMQuestion response,
                                                                      String userId, String projectId,
                                                                      String currentDate, String ticketNo) {

        ArrayList<ContentValues> snapMasterList = new ArrayList<>();
        ContentValues contentValues;

        for (int i = 0; i < allBarCodeData.size(); i++) {

            if(allBarCodeData.get(i).attr1.equalsIgnoreCase("true")) {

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
                // An empty or null ticket is stored as the text "null", the same value getTicket()
                // produces, so checkSnapMasterForPriceTrack can find these rows.
                contentValues.put("ticketno", TextUtils.isEmpty(ticketNo) ? "null" : ticketNo);
                contentValues.put("activitycode", allBarCodeData.get(i).getBasepackcode());
                // Integer.valueOf throws NumberFormatException when qid is not numeric, so nothing
                // is inserted for this call.
                contentValues.put("qid", Integer.valueOf(response.qid));
                contentValues.put("imagename", allBarCodeData.get(i).attr2 == null ? "null" : allBarCodeData.get(i).attr2);

                contentValues.put("sync", "0");
                contentValues.put("topsync", "0");

                // Missing coordinates are stored as the text "null", not as SQL NULL.
                contentValues.put("latitude", response.latitude == null ? "null" : response.latitude);
                contentValues.put("longitude", response.longitude == null ? "null" : response.longitude);
                contentValues.put("gpstype", response.gpsType == null ? "null" : response.gpsType);

                contentValues.put("responsetype", "Photo");
                contentValues.put("status", "1");
                // A new row starts with no batch; getListOfBatchIdForSync skips rows with a blank
                // batchid.
                contentValues.put("batchid", ""); //writing blank

                snapMasterList.add(contentValues);
            }
        }

        return snapMasterList;
    }

    /**
     * Only inserts, so each call adds another SMResponse row. Returns the id of the last inserted
     * row, or 0 when nothing was inserted.
     */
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
        // A ticket of "null" or empty leaves smResponse.ticketNo as it was. generateContentValues
        // then turns an empty value into "".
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

    /**
     * Deletes today's rows for the same question and user before inserting, so a re-recorded
     * answer replaces the old one. The delete runs even when taskId is empty and nothing is
     * inserted afterwards.
     */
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
    /**
     * Produces at most one row. The list is empty when taskId is empty, and then the callers
     * insert nothing and return 0.
     */
    private static ArrayList<ContentValues> generateContentValues(SMQuestion smResponse,
                                                                   String userId, String projectId,
                                                                   String currentDate) {
        ArrayList<ContentValues> responseMasterList = new ArrayList<>();
        ContentValues contentValues = null;

        try {
            // Quotes, double quotes, tildes and carets are stripped and the text is trimmed after
            // each step, so "  it's ~ok^ " is stored as "its ok".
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
        // A non-numeric qid throws NumberFormatException here, outside the try block.
        contentValues.put("qid", Integer.valueOf(smResponse.qid));
        contentValues.put("response", smResponse.actualResponse);
        contentValues.put("sync", "0");
        contentValues.put("status", "1");
        // A blank batchid keeps the row out of getListOfBatchIdForSync until a batch is assigned.
        contentValues.put("batchid", ""); //writing ''

        if (!TextUtils.isEmpty(smResponse.taskId)) {
            responseMasterList.add(contentValues);
        }

        return responseMasterList;
    }

    /**
     * whereClause must bring its own WHERE keyword. Returns the first distinct title, or "" when
     * nothing matches or the query fails.
     */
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

    /**
     * whereClause must bring its own WHERE keyword. Returns true when at least one row matches,
     * and false when none match or the query fails.
     */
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


}
