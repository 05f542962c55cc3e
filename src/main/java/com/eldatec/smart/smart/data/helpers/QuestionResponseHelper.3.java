package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * These are static helpers that turn answered SMQuestion objects into SMResponse and SMSnap rows.
 * Each row is stamped with the time taken once per save call.
 */
public class QuestionResponseHelper {

    /**
     * This quotes the text form of any value for SQL, doubling embedded single quotes. For
     * example, O'Neil becomes 'O''Neil'. Because String.valueOf is used, a null value becomes the
     * text 'null' and compares against that text, not SQL NULL.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * This saves a single counteraction answer. It returns the result of the last dbHelper.insert,
     * or 0 when no row is built because taskId is empty.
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

        // The ticket argument overrides the template's own ticket only when it is non-empty and
        // not the text "null". The template object is modified in place.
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
     * This builds at most one row, and returns an empty list when taskId is empty.
     */
    private static ArrayList<ContentValues> generateContentValuesonCounteraction(SMQuestion responseTemplate, String user, String projectName, String responseDate) {


        ArrayList<ContentValues> valuesArrayList = new ArrayList<>();


        try {


            // A null actualResponse throws here and is caught below. In that case the ticketNo
            // normalisation is skipped, and the response column falls back to "".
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
        // A non-numeric qid throws NumberFormatException here, outside the try.
        contentValues.put("qid", Integer.valueOf(responseTemplate.qid));
        contentValues.put("response", (TextUtils.isNotEmpty(responseTemplate.actualResponse)) ? responseTemplate.actualResponse : "");
        contentValues.put("sync", "0");
        contentValues.put("status", responseTemplate.status);
        contentValues.put("batchid", "");
        if (!TextUtils.isEmpty(responseTemplate.taskId))
            valuesArrayList.add(contentValues);
        return valuesArrayList;
    }

    /**
     * The delete filter comes from the first question only, so the list must not be empty. Every
     * question in the list is still inserted, and the last insert result is returned.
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

        // task2 to task5 restrict the filter only when non-empty, so an empty task level matches
        // rows with any value at that level.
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

        // A ticket restricts the filter only when it is non-empty and not the text "null".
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
                // A row whose activitycode is empty is inserted without deleting any earlier row.
                extraWhere.append(" AND activitycode=").append(sqlValue(contentValues.get("activitycode"))).append(" ");
                dbHelper.deleteDataWhere("SMResponse", extraWhere.toString());
            }
            // Inserting Row
            count = dbHelper.insert("SMResponse", contentValues);
        }

        return count;
    }

    /**
     * Earlier rows are deleted once, keyed on the first question's qid and activitycode, so only
     * today's rows of that first question are replaced before every question in the list is
     * inserted. The list must not be empty, since get(0) is read.
     */
    public static long insertOrUpdateQuizResponse(ArrayList<SMQuestion> responseTemplate,
                                                  PlexiceDBHelper dbHelper, Context context,
                                                  String user, String projectName, String ticketNo) {


        StringBuilder extraWhere = new StringBuilder();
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
        // Deletion runs before the inserts because the new rows carry today's date and the same
        // keys, so deleting afterwards would match and remove them too.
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
     * The SMSnap rows and the deletion of earlier rows and image files all happen inside
     * generateSnapContentValues. This returns the last insert result, or 0 when no row qualifies.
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
        // extraWhereClause must start with its own " AND", because it is appended directly after
        // the user and ticket conditions.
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
     * This is the same as the overload above, but it also passes allGeoCodes on to the row
     * builder.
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
     * This builds one SMResponse row per question and modifies each question's actualResponse and
     * ticketNo in place.
     */
    private static ArrayList<ContentValues> generateContentValues(ArrayList<SMQuestion> responseTemplate, String user, String
            projectName, String responseDate, String ticketNo) {
        ArrayList<ContentValues> valuesArrayList = new ArrayList<>();
        // This holds the activity codes already seen in this call only. It does not persist, so
        // every call gives the first multiphoto row of each activity its own hstatus again.
        ArrayList<String> multiphoto = new ArrayList<>();
        for (SMQuestion singleTemplate : responseTemplate) {


            // A hidden question still produces a row with an empty response instead of being
            // skipped, unlike the SMSnap path, which skips hidden questions entirely.
            if (singleTemplate.isHide) {
                singleTemplate.actualResponse = "";
            }
            try {


                // Null becomes "" first so the replace chain below cannot throw for an empty
                // answer.
                if (TextUtils.isEmpty(singleTemplate.actualResponse)) {
                    singleTemplate.actualResponse = "";


                }
                // The response is stored without single quotes, double quotes, '~' and '^', and is
                // trimmed after each removal. For example, " it's ~ok^ " is stored as "its ok".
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
            // Stdlist and Stdphoto questions never produce a SMResponse row. responsetype must be
            // non-null, because this check is outside the try and a null throws to the caller.
            if (singleTemplate.responsetype.equalsIgnoreCase("Stdlist") || singleTemplate.responsetype.equalsIgnoreCase("Stdphoto")) {

            } else {


                ContentValues contentValues = new ContentValues();
                contentValues.put("userid", user);
                contentValues.put("projectid", projectName);
                contentValues.put("storecode", singleTemplate.storecode);
                // A photo keeps its own capture time only when isActualTimeforSnap is set and both
                // responseDate and the response are present. Every other row gets the shared time
                // of this save.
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
                // An empty ticket is stored as the text "null", not as SQL NULL. The callers
                // likewise treat the text "null" as no ticket.
                contentValues.put("ticketno", TextUtils.isEmpty(ticketNo) ? "null" : ticketNo);
                contentValues.put("activitycode", singleTemplate.activitycode);
                // qid must be numeric. Integer.valueOf throws NumberFormatException here, outside
                // the try, which aborts the whole save.
                contentValues.put("qid", Integer.valueOf(singleTemplate.qid));
                contentValues.put("response", singleTemplate.actualResponse);
                // When empty, score defaults to "0" and status (below) defaults to "1".
                contentValues.put("score", TextUtils.isEmpty(singleTemplate.score) ? "0" : singleTemplate.score);
                contentValues.put("sync", "0");
                contentValues.put("status", TextUtils.isEmpty(singleTemplate.status) ? "1" : singleTemplate.status);
                // Multiphoto rows after the first for the same activity get hstatus "1" instead of
                // their own value.
                if (singleTemplate.responsetype.equalsIgnoreCase("Multiphoto")) {
                    // only the first row of a multiphoto activity keeps its own hstatus
                    if (!multiphoto.contains(singleTemplate.activitycode)) {
                        contentValues.put("hstatus", singleTemplate.hstatus);
                        multiphoto.add(singleTemplate.activitycode);
                    } else {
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

                // Rows without a taskId are built but dropped, so a question lacking taskId is
                // never saved.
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
        // This first pass only fills gaps. For Photo and signature questions, latitude, longitude,
        // imageName and gpsType are copied from the first answer with the same activitycode
        // (case-insensitive), but only where the question's value is empty or the text "null".
        // Values already present are kept.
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

            // Only Photo, signature, multiphoto and audio questions that carry snapData yield
            // rows. Hidden questions and all other response types are skipped.
            if (singleTemplate.isHide) {
                continue;
            } else if ((singleTemplate.responsetype.equalsIgnoreCase("Photo") || singleTemplate.responsetype.equalsIgnoreCase("signature") || singleTemplate.responsetype.equalsIgnoreCase("multiphoto") || singleTemplate.responsetype.equalsIgnoreCase("audio")) && singleTemplate.snapData == null) {
                continue;
            } else if (singleTemplate.responsetype.equalsIgnoreCase("Photo") || singleTemplate.responsetype.equalsIgnoreCase("signature") || singleTemplate.responsetype.equalsIgnoreCase("multiphoto") || singleTemplate.responsetype.equalsIgnoreCase("audio")) {
                // An empty ticketNo on the question is normalised to "", while the ticketno column
                // takes the argument below.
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
                // Null image, GPS and location fields are stored as the text "null", matching the
                // "null" checks in the gap-filling pass above.
                contentValues.put("imagename", singleTemplate.imageName == null ? "null" : singleTemplate.imageName);
                contentValues.put("sync", "0");
                contentValues.put("topsync", "0");
                contentValues.put("latitude", singleTemplate.latitude == null ? "null" : singleTemplate.latitude);
                contentValues.put("longitude", singleTemplate.longitude == null ? "null" : singleTemplate.longitude);
                contentValues.put("gpstype", singleTemplate.gpsType == null ? "null" : singleTemplate.gpsType);
                // Status is always "1" for snap rows, whatever the question's own status is.
                contentValues.put("status", "1");
                contentValues.put("batchid", "");
                contentValues.put("responsetype", singleTemplate.responsetype);

                // The row is only collected here and inserted later by the caller, so deleting the
                // earlier SMSnap rows for this question below cannot remove the new row.
                valuesArrayList.add(contentValues);
                // Unlike the SMResponse paths, task2 to task5 are always compared here, with empty
                // levels matched as ''. The clause is also narrowed to this question's
                // activitycode.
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
                // extraWhereClause is appended verbatim after a trailing space, so it must begin
                // with its own " AND ...".
                if (!TextUtils.isEmpty(extraWhereClause) && !extraWhereClause.equalsIgnoreCase("null")) {
                    extraWhere.append(extraWhereClause);
                }

                dbHelper.deleteDataWhere("SMSnap", extraWhere.toString());
                // The query uses the same filter as the delete just above it.
                ArrayList<SMQuestion> snapAllResponse = getResponseTemplate(dbHelper, projectName, extraWhere.toString());
                for (SMQuestion r : snapAllResponse) {
                    // Image files are named after the stored response plus ".jpg" in the image
                    // folder, and only files that exist are deleted.
                    File file = new File(Define.getLocationOfImageFolder(), r.actualResponse + ".jpg");
                    if (file.exists()) {
                        FileUtils.deleteFile(file);
                    }
                }

            }
        }

        return valuesArrayList;
    }


}
