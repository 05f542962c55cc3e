package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Batching and upload state of the SMAttendance rows. A row is one attendance of a user on a date
 * in a project; sync tells whether its data reached the server, snap_sync whether its photo did.
 * Clauses passed in are used as given, so their values must already be escaped by the caller; the
 * values this class adds are bound as parameters.
 */
public class AttendanceHelper {
    private static final String TAG = "AttendanceHelper";
    private static final String TABLE = "SMAttendance";

    /**
     * The photo name of the attendance already marked by the user on that date in the project, or
     * "" when there is none.
     */
    public static String getAttendanceSnapMarked(PlexiceDBHelper dbHelper, String date, String userId, String projectId) {
        String snapName = "";
        Cursor c = null;
        try {
            c = SQLiteDatabaseHelper.getInstance().getCursorArgs("SELECT snap_name FROM " + TABLE + " WHERE date = ? AND userid = ? AND projectid = ?",
                    new String[]{String.valueOf(date), String.valueOf(userId), String.valueOf(projectId)});
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                snapName = c.getString(0);
            }
        } catch (Exception e) {
            Log.e(TAG, "getAttendanceSnapMarked", e);
        } finally {
            if (c != null)
                c.close();
        }
        return snapName;
    }

    /**
     * whereClause is a bare condition without WHERE.
     */
    public static ArrayList<SMAttendanceModel> getAttendanceForSync(PlexiceDBHelper dbHelper, String whereClause) {
        return dbHelper.getAttendanceForSync(whereClause);
    }

    /**
     * The data of the bulk upload for one batch: one record per row, fields joined by '^' and
     * records by '~', e.g. "responsedate^userid^storecode^^name^attendance^loginid^latitude^
     * longitude^gpstype^snapname^batchid^". With a face match, a row with a photo is sent only
     * once the photo is uploaded (snap_sync "1"). Without one every row is sent, while its photo
     * goes up on its own.
     */
    public static StringBuilder getAttendanceForSync(PlexiceDBHelper dbHelper, boolean faceDetected, String batchId, String whereClause) {
        StringBuilder data = new StringBuilder();
        for (SMAttendanceModel model : dbHelper.getAttendanceForSync(whereClause)) {
            boolean hasPhoto = !model.getSnapName().trim().isEmpty();
            if (!faceDetected || !hasPhoto || model.getSnapSync().equals("1")) {
                data.append(model.getResponsedate()).append("^")
                        .append(model.getUserid()).append("^")
                        .append(model.getStorecode()).append("^").append("^")
                        .append(model.getName()).append("^")
                        .append(model.getAttendance()).append("^")
                        .append(model.getLoginid()).append("^")
                        .append(model.getLatitude()).append("^")
                        .append(model.getLongitude()).append("^")
                        .append(model.getGpsType()).append("^")
                        .append(model.getSnapName()).append("^")
                        .append(batchId).append("^").append("~");
            }
        }
        if (data.length() > 0) {
            // Records are separated, not terminated, by '~'.
            data.deleteCharAt(data.length() - 1);
        }
        return data;
    }

    /**
     * Batch id to its row count, for the rows matching whereClause (a bare condition) that have a
     * batch id, oldest batch first.
     */
    public static HashMap<String, Integer> getListOfBatchIdForSyncForAttendance(PlexiceDBHelper dbHelper, String tableName, String whereClause) {
        String sql = "SELECT batchid, count(*) AS rows FROM " + tableName + " WHERE " + whereClause
                + " AND batchid <> '' AND batchid IS NOT NULL GROUP BY batchid ORDER BY min(responsedate)";
        HashMap<String, Integer> batchIds = new LinkedHashMap<>();
        Cursor c = null;
        try {
            c = dbHelper.selectQuery(sql);
            if (c != null && c.moveToFirst()) {
                do {
                    batchIds.put(c.getString(c.getColumnIndexOrThrow("batchid")), c.getInt(c.getColumnIndexOrThrow("rows")));
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "getListOfBatchIdForSyncForAttendance : " + sql, e);
        } finally {
            if (c != null)
                c.close();
        }
        return batchIds;
    }

    /**
     * True when a row matching whereClause (a bare condition) has a photo that is not uploaded yet.
     */
    public static boolean isNeedToUploadImage(PlexiceDBHelper dbHelper, String whereClause) {
        String sql = "SELECT count(*) FROM " + TABLE + " WHERE " + whereClause
                + " AND snap_name IS NOT NULL AND snap_name <> '' AND (snap_sync IS NULL OR snap_sync <> '1')";
        Cursor c = null;
        try {
            c = dbHelper.selectQuery(sql);
            return c != null && c.moveToFirst() && c.getInt(0) > 0;
        } catch (Exception e) {
            Log.e(TAG, "isNeedToUploadImage : " + sql, e);
            return false;
        } finally {
            if (c != null)
                c.close();
        }
    }

    /**
     * Appends the data to the batch's file, <batch folder>/<batchId>.txt, which the batch upload
     * later sends to blob storage.
     */
    public static boolean generateBatchFileOfBlob(String batchId, String data) {
        File folder = new File(Define.getLocationOfBatchFolder());
        if (!folder.exists())
            folder.mkdirs();
        File file = new File(folder, batchId + ".txt");
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
            writer.write(data);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "generateBatchFileOfBlob " + batchId, e);
            return false;
        }
    }

    /**
     * Marks the model's row, found by user, date and project, as sent. Returns the rows updated.
     */
    public static long updateAttendanceSyncStatus(PlexiceDBHelper dbHelper, SMAttendanceModel model) {
        ContentValues values = new ContentValues();
        values.put("sync", "1");
        return updateAttendanceRow(model, values);
    }

    /**
     * As updateAttendanceSyncStatus, also storing the batch the row was sent in.
     */
    public static long updateAttendanceSyncStatus(PlexiceDBHelper dbHelper, SMAttendanceModel model, String batchId) {
        ContentValues values = new ContentValues();
        values.put("sync", "1");
        values.put("batchid", batchId);
        return updateAttendanceRow(model, values);
    }

    public static long updateAttendanceSyncStatusForBatchId(PlexiceDBHelper dbHelper, String sync, String batchId) {
        ContentValues values = new ContentValues();
        values.put("sync", sync);
        return SQLiteDatabaseHelper.getInstance().update(TABLE, values, "batchid = ?", new String[]{batchId});
    }

    /**
     * Sets sync and batchid on the rows of filter (a bare condition); an empty sync or batchId
     * leaves that column as it is.
     */
    public static boolean updateDataSync(PlexiceDBHelper dbHelper, String tableName, String sync, String batchId, String filter) {
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(sync))
            values.put("sync", sync);
        if (!TextUtils.isEmpty(batchId))
            values.put("batchid", batchId);
        boolean updated = dbHelper.updateVals(tableName, values, filter);
        Log.d(TAG, "updateDataSync : " + tableName + "==>" + filter + " : updated " + updated);
        return updated;
    }

    private static long updateAttendanceRow(SMAttendanceModel model, ContentValues values) {
        List<String> args = new ArrayList<>();
        String where = keyCondition("userid", model.userid, args)
                + " AND " + keyCondition("date", model.date, args)
                + " AND " + keyCondition("projectid", model.projectID, args);
        return SQLiteDatabaseHelper.getInstance().update(TABLE, values, where, args.toArray(new String[0]));
    }

    private static String keyCondition(String column, String value, List<String> args) {
        if (value == null)
            return column + " IS NULL";
        args.add(value);
        return column + " = ?";
    }
}
