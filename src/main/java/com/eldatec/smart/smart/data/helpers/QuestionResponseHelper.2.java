package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import android.util.SparseArray;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.model.SMDependency;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class QuestionResponseHelper {

    /**
     * String.valueOf turns a null argument into the text null, so a null value matches the literal
     * 'null' rather than SQL NULL. sqlEscapeString wraps the value in single quotes and doubles
     * any quote inside, so O'Brien becomes 'O''Brien'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * whereCondition and snapWhere are pasted in as raw SQL, so each must be empty or a full
     * clause starting with WHERE. The left join keeps questions with no snap, and their snap
     * columns come back null. Grouping leaves at most one row per task1, task2, title and
     * activityCode.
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
     * There is no grouping here, so a question with three matching snaps yields three entries, one
     * per snap row.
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
     * where must be empty or a full clause starting with WHERE. A row with no imagename is stored
     * with a null byte array, so the key is present but holds no image.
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
                    // SparseArray.put replaces an earlier entry with the same qid, so when two
                    // rows share a qid the later row wins.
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
     * Keys are activitycode values. HashMap.put replaces an entry with the same key, so the later
     * row wins. Unlike getQSnaps, the file name is not checked for emptiness before reading.
     */
    public static HashMap<String, byte[]> getQSnapsInMap(PlexiceDBHelper pdb, String where) {
        String selectQuery = "select * from SMSnap " + where + " group by task1,task2,title,activityCode";
        HashMap<String, byte[]> array = new HashMap<String, byte[]>();
        Cursor cursor = null;
        try {
            cursor = pdb.selectQuery(selectQuery);
            Log.e("QuestionResponseHelper", "getQSnaps Size:" + cursor.getCount() + " SQL:" + selectQuery);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String filename = cursor.getString(cursor.getColumnIndex("imagename"));
                    byte[] bytesFromFile = FileUtils.getBytesFromFile(new File(Define.getLocationOfImageFolder(), filename));
                    array.put(cursor.getString(cursor.getColumnIndex("activitycode")), bytesFromFile);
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
     * questionWhere must begin with WHERE, because an AND clause is appended straight after it.
     * Only SMSnap columns are selected, and the left join keeps every snap row even when no
     * question matches.
     */
    public static SparseArray<byte[]> getMPQSnaps(PlexiceDBHelper pdb, String snapWhere, String questionWhere, String tableSuffix) {
        String selectQuery = "select a.* from ( select * from SMSnap " + snapWhere + ")a " +
                "left join ( select * from QUESTION_" + tableSuffix + " " + questionWhere +
                " AND UPPER(responsetype)='" + "multiphoto".toUpperCase() + "' )b";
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
     * Same query shape as getMPQSnaps, but for audio questions. Files are read from the audio
     * folder instead of the image folder.
     */
    public static SparseArray<byte[]> getAudioQSnaps(PlexiceDBHelper pdb, String snapWhere, String questionWhere, String tableSuffix) {
        String selectQuery = "select a.* from ( select * from SMSnap " + snapWhere + ")a " +
                "left join ( select * from QUESTION_" + tableSuffix + " " + questionWhere +
                " AND UPPER(responsetype)='" + "audio".toUpperCase() + "' )b";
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
     * table and where are pasted in unchanged, so where must be empty or a full clause starting
     * with WHERE.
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
     * Only rows whose responsedate falls on today in device local time are removed. Earlier days
     * for the same form and store stay.
     */
    public static long deleteFormTable(PlexiceDBHelper pdb, String projectId, String form, String storecode) {
        String where = "projectid=" + sqlLiteral(projectId) + " "
                + " AND response=" + sqlLiteral(form) + " "
                + " AND storecode=" + sqlLiteral(storecode) + " "
                + " AND Date(responsedate)=Date('now','localtime') ";
        Log.d("QuestionResponseHelper", "deleteDataWhere Response SQL:" + where);
        return pdb.deleteDataWhere("SMResponse", where);
    }

    public static long insertOrUpdateResponse(ArrayList<SMQuestion> questionsData, PlexiceDBHelper conn, Context context, String userNameParam, String projectId, String ticketNo, String gpsType) {
        // Every key field comes from the first question, so all items in questionsData must share
        // storecode, title and task values. An empty list throws IndexOutOfBoundsException from
        // get(0), which is not caught here. Only today's rows in device local time are matched.
        String where = "projectid=" + sqlLiteral(projectId) + " "
                + " AND storecode=" + sqlLiteral(questionsData.get(0).storecode) + " "
                + " AND title=" + sqlLiteral(questionsData.get(0).title) + " "
                + " AND task1=" + sqlLiteral(questionsData.get(0).task1) + " "
                + " AND taskid=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).taskId) ? "" : questionsData.get(0).taskId) + " "
                + " AND Date(responsedate)=Date('now','localtime') "
                + " AND userid=" + sqlLiteral(userNameParam) + " ";
        // Empty task2 to task5 values add no filter, so they match rows with any value in that
        // column instead of only empty ones.
        if (!TextUtils.isEmpty(questionsData.get(0).task2))
            where += " AND task2=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task2) ? "" : questionsData.get(0).task2) + " ";
        if (!TextUtils.isEmpty(questionsData.get(0).task3))
            where += " AND task3=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task3) ? "" : questionsData.get(0).task3) + " ";
        if (!TextUtils.isEmpty(questionsData.get(0).task4))
            where += " AND task4=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task4) ? "" : questionsData.get(0).task4) + " ";
        if (!TextUtils.isEmpty(questionsData.get(0).task5))
            where += " AND task5=" + sqlLiteral(TextUtils.isEmpty(questionsData.get(0).task5) ? "" : questionsData.get(0).task5) + " ";
        // gpsType is appended as raw SQL, so it must be empty or a full condition starting with
        // AND. The text null in any letter case counts as absent.
        if (!TextUtils.isEmpty(gpsType) && !gpsType.equalsIgnoreCase("null")) {
            where += gpsType;
        }
        // A ticketNo of null, in any letter case, is treated as absent, so the ticketno filter is
        // skipped.
        if (!TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null")) {
            where += " AND ticketno=" + sqlLiteral(ticketNo) + " ";
        }
        Log.d("QuestionResponseHelper", "deleteDataWhere Response SQL:" + where);
        long result = 0;
        // The delete must come first: today's matching rows are removed, then the whole set is
        // inserted again, so a repeated save replaces earlier answers instead of adding to them.
        conn.deleteDataWhere("SMResponse", where);
        // One timestamp is taken before the loop, so every inserted row gets the same time.
        ArrayList<ContentValues> listContentValues = generateContentValues(questionsData, userNameParam, projectId, DateUtils.getCurrentDateTime(), ticketNo);
        for (ContentValues cv : listContentValues) {
            // Only the last insert's return value is kept, so the result reflects the final row
            // alone.
            result = conn.insert("SMResponse", cv);
        }
        return result;
    }
    public static long insertResponse(ArrayList<SMQuestion> questionsData, PlexiceDBHelper conn, Context context, String userNameParam, String projectId, String ticketNo, String gpsType) {
        // Only inserts. Earlier rows with the same key stay, so a repeated call adds another set
        // of rows.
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
            // Each ContentValues is applied to the whole row set matched by where, and result
            // keeps only the count from the last update.
            result = conn.update("SMResponse", cv,where);
        }
        return result;
    }

    public static long updateResponse(PlexiceDBHelper pdb, String userName, String project, String storecode, String task1, String task2, String task3, String task4, String title, String responsetype, String activityCode, ContentValues values) {

        // taskid is compared with the task4 argument, not with a separate task id. activitycode,
        // task2 and task3 are only filtered when non-empty, so an empty one matches rows with any
        // value there. Returns the number of rows updated.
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

}
