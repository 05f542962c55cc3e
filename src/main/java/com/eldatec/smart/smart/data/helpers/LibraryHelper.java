/*
 * Reads and writes document-library rows in the local SQLite database through PlexiceDBHelper, and
 * matches them against files in the SMDOC folder. The read methods turn cursor rows into SMLibrary
 * objects and mark each one as downloaded when a file named pid.ext exists in that folder. The
 * write methods build ContentValues from "column!@#value" strings with
 * Utilities.generateContentValues, then upsert either by pid alone or by fuseraccountid plus pid.
 * The sync methods set the filesync, sync and batchid columns, count rows per batch, and turn
 * pending SMDocument rows into one string delimited by carets and tildes. insertOrUpdateDocStatus
 * writes path, lastviewed and lastdownload, which are the columns alterDocMasterColumns adds to a
 * DOCMASTER_ table when they are missing.
 */
package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.model.SMLibrary;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class LibraryHelper {

    private static final String TAG = "LibraryHelper";

    /**
     * Separator placed between the column name and its value in every string handed to
     * generateContentValues, so "pid" with pid 42 becomes "pid!@#42".
     */
    private static String regexStr = "!@#";

    /**
     * Adds any of path, lastviewed and lastdownload that are missing from DOCMASTER_<dbAttachTo>;
     * for example, "X" targets DOCMASTER_X. Nothing happens if that table does not exist.
     */
    public static void alterDocMasterColumns(PlexiceDBHelper dbHelper, String dbAttachTo) {
        String docMasterTableName = "DOCMASTER_" + dbAttachTo;
        if (dbHelper.tableExists(docMasterTableName)) {
            // Each column gets its own try block, so a failure on one column does not stop the
            // others from being added; errors are dropped without logging.
            try {
                if (!dbHelper.fieldExist(docMasterTableName, "path"))
                    dbHelper.alterTable(docMasterTableName, new ArrayList<String>(Arrays.asList("path")));
            } catch (Exception ignored) { }
            try {
                if (!dbHelper.fieldExist(docMasterTableName, "lastviewed"))
                    dbHelper.alterTable(docMasterTableName, new ArrayList<String>(Arrays.asList("lastviewed")));
            } catch (Exception ignored) { }
            try {
                if (!dbHelper.fieldExist(docMasterTableName, "lastdownload"))
                    dbHelper.alterTable(docMasterTableName, new ArrayList<String>(Arrays.asList("lastdownload")));
            } catch (Exception ignored) { }
        }
    }

    /**
     * Returns one SMLibrary per distinct category, with only the category set. On any error it
     * returns the entries read so far, which may be none; the cursor is closed in every case.
     */
    public static ArrayList<SMLibrary> getLibraryList(PlexiceDBHelper dbHelper, String tableName) {
        ArrayList<SMLibrary> libraries = new ArrayList<>();
        Cursor cursor = null;
        try {
            String query = "Select distinct category from " + tableName;
            cursor = dbHelper.selectQuery(query);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SMLibrary smLibrary = new SMLibrary();
                    smLibrary.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("category")));
                    libraries.add(smLibrary);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return libraries;
    }

    /**
     * Sets filesync to "1" on the SMDocument rows for this account and pid. String.valueOf turns a
     * null argument into the text "null" before quoting, so null matches the literal 'null' rather
     * than SQL NULL.
     */
    public static boolean updateLibraryBlobSyncCompleted(PlexiceDBHelper dbHelper, String smithid, String pid) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("filesync", "1");
        String filterStr = "fuseraccountid=" + DatabaseUtils.sqlEscapeString(String.valueOf(smithid))
                + "  AND pid=" + DatabaseUtils.sqlEscapeString(String.valueOf(pid));
        boolean success = dbHelper.updateVals("SMDocument",
                initialValues, filterStr);
        Log.d(TAG, "updateLibraryBlobSyncCompleted : " + filterStr + " : updated " + success);
        return success;
    }

    /**
     * filterString is appended with no space after the table name, so it has to begin with one,
     * e.g. " WHERE category='A' ORDER BY pid_order"; an empty string reads the whole table.
     */
    public static ArrayList<SMLibrary> getLibraryData(PlexiceDBHelper dbHelper, String tableName, String filterString) {
        ArrayList<SMLibrary> libraries = new ArrayList<>();
        String query = "SELECT * FROM " + tableName + filterString;  // filter + orderBy
        Cursor crValues = null;
        try {
            crValues = dbHelper.selectQuery(query);
            if (crValues.getCount() > 0) {
                crValues.moveToFirst();
                while (!crValues.isAfterLast()) {
                    SMLibrary smLibrary = new SMLibrary();
                    smLibrary.setPid(crValues.getString(crValues.getColumnIndexOrThrow("pid")));
                    smLibrary.setPidOrder(crValues.getString(crValues.getColumnIndexOrThrow("pid_order")));
                    smLibrary.setCategory(crValues.getString(crValues.getColumnIndexOrThrow("category")));
                    smLibrary.setCategoryOrder(crValues.getString(crValues.getColumnIndexOrThrow("category_order")));
                    smLibrary.setDescription(crValues.getString(crValues.getColumnIndexOrThrow("description")));
                    smLibrary.setType(crValues.getString(crValues.getColumnIndexOrThrow("type")));
                    smLibrary.setExt(crValues.getString(crValues.getColumnIndexOrThrow("ext")));
                    smLibrary.setFromDate(crValues.getString(crValues.getColumnIndexOrThrow("from_date")));
                    smLibrary.setToDate(crValues.getString(crValues.getColumnIndexOrThrow("to_date")));
                    // lastdownload and lastviewed may be absent from tables that have not been
                    // through alterDocMasterColumns; getColumnIndex returns -1 then, and the
                    // SMLibrary fields keep their defaults.
                    if (crValues.getColumnIndex("lastdownload") != -1)
                        smLibrary.setRefreshed(crValues.getString(crValues.getColumnIndexOrThrow("lastdownload")));
                    if (crValues.getColumnIndex("lastviewed") != -1)
                        smLibrary.setViewed(crValues.getString(crValues.getColumnIndexOrThrow("lastviewed")));

                    // The expected file is the folder path plus pid, a dot and ext, e.g. pid "17"
                    // and ext "pdf" give <folder>17.pdf. path is set only when that file exists.
                    File pdfFile = new File(Define.getLocationOfSMDOCFolder() + smLibrary.getPid() + "." + smLibrary.getExt());
                    if (pdfFile.exists()) {
                        smLibrary.setPath(pdfFile.getAbsolutePath());
                        smLibrary.setDownloaded(true);
                    } else {
                        smLibrary.setDownloaded(false);
                    }

                    libraries.add(smLibrary);
                    crValues.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (crValues != null)
                crValues.close();
        }
        return libraries;
    }

    /**
     * Builds the same SMLibrary mapping and file check as getLibraryData, but puts a space before
     * filterString and uses DISTINCT. An empty filter returns every row, which is how
     * deleteOldDocFiles calls it.
     */
    public static ArrayList<SMLibrary> getLibraryDetailList(PlexiceDBHelper dbHelper, String tableName, String filterString) {
        ArrayList<SMLibrary> libraries = new ArrayList<>();
        String query = "Select distinct * from " + tableName + " " + filterString;
        Cursor crValues = null;
        try {
            crValues = dbHelper.selectQuery(query);
            if (crValues.getCount() > 0) {
                crValues.moveToFirst();
                while (!crValues.isAfterLast()) {
                    SMLibrary smLibrary = new SMLibrary();
                    smLibrary.setPid(crValues.getString(crValues.getColumnIndexOrThrow("pid")));
                    smLibrary.setPidOrder(crValues.getString(crValues.getColumnIndexOrThrow("pid_order")));
                    smLibrary.setCategory(crValues.getString(crValues.getColumnIndexOrThrow("category")));
                    smLibrary.setCategoryOrder(crValues.getString(crValues.getColumnIndexOrThrow("category_order")));
                    smLibrary.setDescription(crValues.getString(crValues.getColumnIndexOrThrow("description")));
                    smLibrary.setType(crValues.getString(crValues.getColumnIndexOrThrow("type")));
                    smLibrary.setExt(crValues.getString(crValues.getColumnIndexOrThrow("ext")));
                    smLibrary.setFromDate(crValues.getString(crValues.getColumnIndexOrThrow("from_date")));
                    smLibrary.setToDate(crValues.getString(crValues.getColumnIndexOrThrow("to_date")));
                    if (crValues.getColumnIndex("lastdownload") != -1)
                        smLibrary.setRefreshed(crValues.getString(crValues.getColumnIndexOrThrow("lastdownload")));
                    if (crValues.getColumnIndex("lastviewed") != -1)
                        smLibrary.setViewed(crValues.getString(crValues.getColumnIndexOrThrow("lastviewed")));

                    File pdfFile = new File(Define.getLocationOfSMDOCFolder() + smLibrary.getPid() + "." + smLibrary.getExt());
                    if (pdfFile.exists()) {
                        smLibrary.setPath(pdfFile.getAbsolutePath());
                        smLibrary.setDownloaded(true);
                    } else {
                        smLibrary.setDownloaded(false);
                    }

                    libraries.add(smLibrary);
                    crValues.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (crValues != null)
                crValues.close();
        }
        return libraries;
    }

    /**
     * Writes filesync and/or batchid to the rows matched by filterStr, a bare WHERE condition. A
     * null or empty argument leaves its column untouched; if both are empty, an empty
     * ContentValues is passed on to updateVals.
     */
    public static boolean updateFileSync(PlexiceDBHelper dbHelper, String tableName, String filesync, String batchId, String filterStr) {
        ContentValues initialValues = new ContentValues();

        if (filesync != null && !TextUtils.isEmpty(filesync)) {
            initialValues.put("filesync", filesync);
        }
        if (batchId != null && !TextUtils.isEmpty(batchId)) {
            initialValues.put("batchid", batchId);
        }

        boolean success = dbHelper.updateVals(tableName,
                initialValues, filterStr);
        Log.d(TAG, "updateSync : " + tableName + "==>" + filterStr + " : updated " + success);
        return success;
    }

    /**
     * Same pattern as updateFileSync, but the flag column is sync instead of filesync.
     */
    public static boolean updateDataSync(PlexiceDBHelper dbHelper, String tableName, String sync, String batchId, String filterStr) {
        ContentValues initialValues = new ContentValues();

        if (sync != null && !TextUtils.isEmpty(sync)) {
            initialValues.put("sync", sync);
        }
        if (batchId != null && !TextUtils.isEmpty(batchId)) {
            initialValues.put("batchid", batchId);
        }

        boolean success = dbHelper.updateVals(tableName,
                initialValues, filterStr);
        Log.d(TAG, "updateSync : " + tableName + "==>" + filterStr + " : updated " + success);
        return success;
    }

    /**
     * Counts the rows matching filterStr for each non-empty, non-null batchid. " where " is
     * prepended here, so filterStr must be a bare condition. For example, three rows in batch A
     * and one in B give {A=3, B=1}.
     */
    public static HashMap<String, Integer> getListOfBatchIdForFileSync(PlexiceDBHelper dbHelper, String tableName, String filterStr) {
        String sql = "select distinct batchid, count(*) as rows from " + tableName + " where " + filterStr + " AND batchid <> '' and batchid is not null " +
                " group by batchid " +
                " order by pid_order ";
        Log.d(TAG, "getListOfBatchIdForSync : " + sql);
        // A HashMap does not keep the row order from the ORDER BY clause, so callers get batches
        // in no particular order.
        HashMap<String, Integer> map = new HashMap<>();
        Cursor crValues = dbHelper.selectQuery(sql);
        if (crValues.getCount() > 0) {
            crValues.moveToFirst();
            while (!crValues.isAfterLast()) {
                map.put(crValues.getString(crValues.getColumnIndexOrThrow("batchid")),
                        crValues.getInt(crValues
                                .getColumnIndexOrThrow("rows")));
                crValues.moveToNext();
            }
        }
        if (crValues != null) crValues.close();
        return map;
    }

    /**
     * Upserts on pid alone and writes the three status columns. It does not write fuseraccountid,
     * fupdatedatetime, filesync or sync, so the same pid under different accounts maps to one row.
     */
    public static long insertOrUpdateDocStatus(Context context,
                                               String tableName, SMLibrary document, PlexiceDBHelper dbHelper) {
        Utilities utilities = new Utilities(context);
        ContentValues values = utilities.generateContentValues("pid" + regexStr + document.getPid(),
                "pid_order" + regexStr + document.getPidOrder(),
                "category_order" + regexStr + document.getCategoryOrder(),
                "category" + regexStr + document.getCategory(),
                "description" + regexStr + document.getDescription(),
                "type" + regexStr + document.getType(),
                "ext" + regexStr + document.getExt(),
                "from_date" + regexStr + document.getFromDate(),
                "to_date" + regexStr + document.getToDate(),
                "path" + regexStr + document.getPath(),
                "lastviewed" + regexStr + document.getViewed(),
                "lastdownload" + regexStr + document.getRefreshed());
        String[] pks = {"pid"};
        // The key list tells insertOrUpdate which column decides whether an existing row is
        // updated rather than a new one inserted; the returned long is passed back unchanged.
        long result = dbHelper.insertOrUpdate(tableName, values, new ArrayList<String>(Arrays.asList(pks)));
        String[] UPDATE_ON_CONFLICT = {"path"};
        return result;
    }

    /**
     * Upserts the row matching both fuseraccountid and pid, writing account and update-time
     * columns as well as the status columns. The sync flags are left as they are.
     */
    public static long insertOrUpdateDoc(Context context,
                                         String tableName, SMLibrary document, PlexiceDBHelper dbHelper) {
        Utilities utilities = new Utilities(context);
        ContentValues values = utilities.generateContentValues("pid" + regexStr + document.getPid(),
                "pid_order" + regexStr + document.getPidOrder(),
                "category_order" + regexStr + document.getCategoryOrder(),
                "category" + regexStr + document.getCategory(),
                "description" + regexStr + document.getDescription(),
                "type" + regexStr + document.getType(),
                "ext" + regexStr + document.getExt(),
                "from_date" + regexStr + document.getFromDate(),
                "to_date" + regexStr + document.getToDate(),
                "path" + regexStr + document.getPath(),
                "fuseraccountid" + regexStr + document.getFuseraccountid(),
                "fupdatedatetime" + regexStr + document.getFupdateTime(),
                "lastviewed" + regexStr + document.getViewed(),
                "lastdownload" + regexStr + document.getRefreshed());
        // The match condition is the same one updateLibraryBlobSyncCompleted uses, so both address
        // the same row for a given account and pid.
        String filterStr = "fuseraccountid=" + DatabaseUtils.sqlEscapeString(String.valueOf(document.getFuseraccountid()))
                + "  AND pid=" + DatabaseUtils.sqlEscapeString(String.valueOf(document.getPid()));
        return dbHelper.insertOrUpdate(tableName,
                values, filterStr);
    }

    /**
     * Like insertOrUpdateDoc, but filesync and sync are reset to "0" on every call, so each upsert
     * marks the row as pending for both data and file sync. lastviewed and lastdownload are not
     * written.
     */
    public static long insertOrUpdateSMDoc(Context context,
                                           String tableName, SMLibrary document, PlexiceDBHelper dbHelper) {
        Utilities utilities = new Utilities(context);
        ContentValues values = utilities.generateContentValues("pid" + regexStr + document.getPid(),
                "pid_order" + regexStr + document.getPidOrder(),
                "category_order" + regexStr + document.getCategoryOrder(),
                "category" + regexStr + document.getCategory(),
                "description" + regexStr + document.getDescription(),
                "type" + regexStr + document.getType(),
                "ext" + regexStr + document.getExt(),
                "from_date" + regexStr + document.getFromDate(),
                "to_date" + regexStr + document.getToDate(),
                "path" + regexStr + document.getPath(),
                "fuseraccountid" + regexStr + document.getFuseraccountid(),
                "fupdatedatetime" + regexStr + document.getFupdateTime(),
                "filesync" + regexStr + "0",
                "sync" + regexStr + "0");
        String filterStr = "fuseraccountid=" + DatabaseUtils.sqlEscapeString(String.valueOf(document.getFuseraccountid()))
                + "  AND pid=" + DatabaseUtils.sqlEscapeString(String.valueOf(document.getPid()));
        return dbHelper.insertOrUpdate(tableName,
                values, filterStr);
    }

    /**
     * Uses the app-wide dbHelper and returns at once when the table does not exist. Only files are
     * removed; the database rows stay, so later reads report them as not downloaded.
     */
    public static void deleteOldDocFiles(final String tableName) {
        if (!AppData.getInstance().dbHelper.tableExists(tableName)) {
            return;
        }
        ArrayList<SMLibrary> libraries = getLibraryDetailList(AppData.getInstance().dbHelper, tableName, "");
        // to_date must follow this pattern. A value that does not parse is logged and skipped, so
        // its file is kept.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (SMLibrary library : libraries) {
            String toDate = library.getToDate();
            String fromDate = library.getFromDate();
            Date _toDate = null;
            try {
                _toDate = simpleDateFormat.parse(toDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Remove the downloaded file once the document has expired
            if (_toDate != null && Calendar.getInstance().getTime().after(_toDate)) {
                // The file name is built from pid and ext exactly as in the read methods, so it
                // targets the same file those methods flag as downloaded. The result of delete is
                // not checked.
                File pdfFile = new File(Define.getLocationOfSMDOCFolder() + library.getPid() + "." + library.getExt());
                if (pdfFile.exists()) {
                    pdfFile.delete();
                }
            }
        }
    }


    /**
     * Serializes the SMDocument rows matching filterString, ordered by pid_order and then
     * category_order. Within a row the fields are separated by "^" in a fixed order, and each row
     * ends with "~". Null columns become the text "null" through string concatenation. The cursor
     * is closed in the finally block even when an exception propagates.
     */
    public static String[] getDocumentsForSync(
            PlexiceDBHelper dbHelper, String filterString) {
        StringBuilder sb = new StringBuilder();
        String sql = "select * from SMDocument where " + filterString + " order by pid_order, category_order ";
        Log.d(TAG, "getDocumentsForSync SQL: " + sql);
        Cursor cursor = dbHelper.selectQuery(sql);
        try {
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                sb.append(cursor.getString(cursor
                        .getColumnIndexOrThrow("fuseraccountid")) + "^");
                sb.append(cursor.getString(cursor
                        .getColumnIndexOrThrow("pid")) + "^");
                sb.append(cursor.getString(cursor
                        .getColumnIndexOrThrow("pid_order")) + "^");
                sb.append(cursor.getString(cursor
                        .getColumnIndexOrThrow("category_order")) + "^");


                // Tildes, carets and both quote characters are stripped from category and
                // description so they cannot be mistaken for delimiters; "a^b" becomes "ab". Each
                // field is then cut to at most 1000 characters.
                String category = String.valueOf(cursor.getString(cursor
                        .getColumnIndexOrThrow("category")))
                        .replace("~", "").replace("^", "").replace("'", "").replace("\"", "");
                if (category.length() >= 1000) {
                    category = category.substring(0, 1000);
                }
                String description = String.valueOf(cursor.getString(cursor
                        .getColumnIndexOrThrow("description")))
                        .replace("~", "").replace("^", "").replace("'", "").replace("\"", "");
                if (description.length() >= 1000) {
                    description = description.substring(0, 1000);
                }
                sb.append(category + "^");
                sb.append(description + "^");
                sb.append(cursor.getString(cursor
                        .getColumnIndexOrThrow("type")) + "^");
                sb.append(cursor.getString(cursor
                        .getColumnIndexOrThrow("ext")) + "^");
                sb.append(cursor.getString(cursor
                        .getColumnIndexOrThrow("from_date")) + "^");
                sb.append(cursor.getString(cursor
                        .getColumnIndexOrThrow("to_date")) + "^");
                sb.append(cursor.getString(cursor
                        .getColumnIndexOrThrow("fupdatedatetime")) + "^");
                sb.append(cursor.getString(cursor
                        .getColumnIndexOrThrow("batchid")) + "~");

                cursor.moveToNext();
            }
        }
        // The extra "~" makes the tail "~~", and split("~~")[0] then drops both tildes. For
        // example, "r1~r2~" becomes "r1~r2~~", which yields "r1~r2". With no rows the buffer is
        // just "~", and that single tilde is returned.
        String addStr = "~";
        sb.append(addStr);

        Log.d("SyncString", "Library Master:" + sb.toString().split("~~")[0]);
        // The first element is the row payload; the second element is always an empty string.
        return new String[]{sb.toString().split("~~")[0], ""};
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }


}
