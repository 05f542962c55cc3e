/*
 * Stores and reads document records in two kinds of SQLite tables: one
 * DOCUMENTMANAGEMENT_<projectId> table per project, and a shared SMDocument table filtered by its
 * projectid column. The readers run raw SQL through PlexiceDBHelper and turn each cursor row into
 * an SMDocument. A row is marked downloaded when a file named <pid>.<ext> exists in the SMDOC
 * folder. The writers build ContentValues from column/value pairs and hand them to insertOrUpdate,
 * while the filesync, sync and batchid columns of SMDocument rows are set, counted and packed into
 * a delimited string by the sync methods. Several methods take raw SQL fragments as where clauses,
 * and each comment below says where its fragment is inserted.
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
import com.eldatec.smart.smart.data.model.SMDocument;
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
import java.util.List;

/**
 * All members are static, and the only fields are the log tag and the pair separator, so the class
 * keeps no per-call state.
 */
public class DocumentHelper {
    private static final String TAG = "DocumentHelper";
    /**
     * Placed between a column name and its value in each argument passed to
     * Utilities.generateContentValues, as in "pid" + "!@#" + pid.
     */
    private static String regexStr = "!@#";

    /**
     * Turns any value into a quoted SQL string literal. String.valueOf runs first, then
     * sqlEscapeString wraps the text in single quotes and doubles any quote inside it, so an int 7
     * becomes '7' and a null becomes the text 'null'.
     */
    private static String quoteValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Adds the path, lastviewed and lastdownload columns to a project's document table when they
     * are missing, and does nothing if the table does not exist. Each column has its own try
     * block, so a failure while adding one does not stop the next from being checked. Failures are
     * ignored.
     */
    public static void alterDocMasterColumns(PlexiceDBHelper db, String projectId) {
        if (db.tableExists("DOCUMENTMANAGEMENT_" + projectId)) {
            // alter new path field
            try {
                if (!db.fieldExist("DOCUMENTMANAGEMENT_" + projectId, "path")) {
                    List<String> fieldsAdd = new ArrayList<String>();
                    fieldsAdd.add("path");
                    db.alterTable("DOCUMENTMANAGEMENT_" + projectId, fieldsAdd);
                }
            } catch (Exception e) {
            }
            try {
                if (!db.fieldExist("DOCUMENTMANAGEMENT_" + projectId, "lastviewed")) {
                    List<String> fieldsAdd = new ArrayList<String>();
                    fieldsAdd.add("lastviewed");
                    db.alterTable("DOCUMENTMANAGEMENT_" + projectId, fieldsAdd);
                }
            } catch (Exception e) {
            }
            try {
                if (!db.fieldExist("DOCUMENTMANAGEMENT_" + projectId, "lastdownload")) {
                    List<String> fieldsAdd = new ArrayList<String>();
                    fieldsAdd.add("lastdownload");
                    db.alterTable("DOCUMENTMANAGEMENT_" + projectId, fieldsAdd);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Collects the distinct category values for a project. When SMDocument exists, its rows for
     * the project are merged in with UNION, which also removes a category found in both tables, so
     * each value appears once. Any exception is printed, and the list gathered so far is returned;
     * it is empty if the query itself failed.
     */
    public static ArrayList<String> getDocumentCategory(PlexiceDBHelper db, String projectId) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            String query = "Select distinct category from DOCUMENTMANAGEMENT_" + projectId;
            if (db.tableExists("SMDocument")) {
                query = query + " union select distinct category from SMDocument where projectid = " + quoteValue(projectId);
            }


            cursor = db.selectQuery(query);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // The column index is the same for every row, so it is looked up once before the
                // loop.
                int columnIndex = cursor.getColumnIndexOrThrow("category");
                while (!cursor.isAfterLast()) {
                    list.add(cursor.getString(columnIndex));
                    cursor.moveToNext();
                }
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
     * Marks one SMDocument row as having its file synced. The row is matched on fuseraccountid, on
     * pid (compared with documentId) and on projectid. The method returns whatever updateVals
     * reports.
     */
    public static boolean updateLibraryBlobSyncCompleted(PlexiceDBHelper db,
                                                         final String fuseraccountid,
                                                         final String documentId,
                                                         final int projectId) {
        ContentValues valuesToBeUpdated = new ContentValues();
        // filesync is stored as the text "1", matching the "0" that insertOrUpdateSMDoc writes.
        valuesToBeUpdated.put("filesync", "1");
        // projectId is an int, so quoteValue turns it into a quoted string such as '12'.
        String whereClause = "fuseraccountid=" + quoteValue(fuseraccountid) + "  AND pid=" + quoteValue(documentId) + " AND projectid=" + quoteValue(projectId);
        boolean updated = db.updateVals("SMDocument", valuesToBeUpdated, whereClause);
        Log.d(TAG, "updateLibraryBlobSyncCompleted : " + whereClause + " : updated " + updated);
        return updated;
    }

    /**
     * Reads every selected row of table into SMDocument objects. whereClause is appended straight
     * after the table name with no space and no WHERE, so it must be empty or begin with a space,
     * for example " WHERE category = 'x'". projectId, fuseraccountid and the stored path column
     * are not read here.
     */
    public static ArrayList<SMDocument> getDocumentData(PlexiceDBHelper plexiceDBHelper, String table, String whereClause) {
        ArrayList<SMDocument> list = new ArrayList<>();
        String query = "SELECT * FROM " + table + whereClause;
        Cursor cursor = null;
        try {
            cursor = plexiceDBHelper.selectQuery(query);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SMDocument sd = new SMDocument();
                    sd.pid = cursor.getString(cursor.getColumnIndexOrThrow("pid"));
                    sd.pidOrder = cursor.getString(cursor.getColumnIndexOrThrow("pid_order"));
                    sd.category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
                    sd.categoryOrder = cursor.getString(cursor.getColumnIndexOrThrow("category_order"));
                    sd.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                    sd.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                    sd.ext = cursor.getString(cursor.getColumnIndexOrThrow("ext"));
                    sd.fromDate = cursor.getString(cursor.getColumnIndexOrThrow("from_date"));
                    sd.toDate = cursor.getString(cursor.getColumnIndexOrThrow("to_date"));
                    // lastdownload and lastviewed may be absent from older tables, since
                    // alterDocMasterColumns adds them. getColumnIndex returning -1 skips them,
                    // where getColumnIndexOrThrow alone would end the read with only the rows
                    // gathered so far.
                    if (cursor.getColumnIndex("lastdownload")!=-1) {
                        sd.refreshed = cursor.getString(cursor.getColumnIndexOrThrow("lastdownload"));
                    }
                    if (cursor.getColumnIndex("lastviewed")!=-1) {
                        sd.viewed = cursor.getString(cursor.getColumnIndexOrThrow("lastviewed"));
                    }
                    // The file name is <pid>.<ext> appended directly to the SMDOC folder path, so
                    // pid "15" with ext "pdf" gives folder + "15.pdf". When that file exists, the
                    // document gets its absolute path and is marked downloaded; otherwise the path
                    // stays unset.
                    File file = new File(Define.getLocationOfSMDOCFolder() + sd.pid + "." + sd.ext);
                    if (file.exists()) {
                        sd.setPath(file.getAbsolutePath());
                        sd.setDownloaded(true);
                    } else {
                        sd.setDownloaded(false);
                    }
                    list.add(sd);
                    cursor.moveToNext();
                }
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
     * Lists a project's documents from its DOCUMENTMANAGEMENT table and, when SMDocument exists,
     * from the SMDocument rows with the same projectid. Both halves select the same twelve columns
     * in the same order, which UNION needs in order to line them up. UNION also drops rows that
     * are identical across all twelve columns.
     */
    public static ArrayList<SMDocument> getDocumentDetailList(PlexiceDBHelper plexiceDBHelper, String projectId, String whereClause) {
        ArrayList<SMDocument> list = new ArrayList<>();
        String query = "SELECT distinct * FROM ( Select distinct pid, \n" +
                "                        pid_order, \n" +
                "                        category_order, \n" +
                "                        category, \n" +
                "                        description, \n" +
                "                        type, \n" +
                "                        ext, \n" +
                "                        from_date, \n" +
                "                        to_date, \n" +
                "                        fuseraccountid, \n" +
                "                        fupdatedatetime, \n" +
                "                        path from DOCUMENTMANAGEMENT_" + projectId ;

        if (plexiceDBHelper.tableExists("SMDocument")) {
           query = query + " union select distinct pid, \n" +
                    "                        pid_order, \n" +
                    "                        category_order, \n" +
                    "                        category, \n" +
                    "                        description, \n" +
                    "                        type, \n" +
                    "                        ext, \n" +
                    "                        from_date, \n" +
                    "                        to_date, \n" +
                    "                        fuseraccountid, \n" +
                    "                        fupdatedatetime, \n" +
                    "                        path from SMDocument where projectid = " + quoteValue(projectId);
        }
        // The union is wrapped as subquery "a", so whereClause can filter or order the merged
        // rows. It must be empty or begin with a space, for example " WHERE type = 'pdf' ORDER BY
        // pid_order".
        query = query + " ) a " + whereClause ;
        Cursor cursor = null;
        try {
            cursor = plexiceDBHelper.selectQuery(query);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SMDocument sd = new SMDocument();
                    // projectId comes from the argument, not from a column, so rows from both
                    // tables carry the id the caller passed.
                    sd.projectId = projectId;
                    sd.pid = cursor.getString(cursor.getColumnIndexOrThrow("pid"));
                    sd.pidOrder = cursor.getString(cursor.getColumnIndexOrThrow("pid_order"));
                    sd.category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
                    sd.categoryOrder = cursor.getString(cursor.getColumnIndexOrThrow("category_order"));
                    sd.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                    sd.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                    sd.ext = cursor.getString(cursor.getColumnIndexOrThrow("ext"));
                    sd.fromDate = cursor.getString(cursor.getColumnIndexOrThrow("from_date"));
                    sd.toDate = cursor.getString(cursor.getColumnIndexOrThrow("to_date"));
                    sd.fuseraccountid = cursor.getString(cursor.getColumnIndexOrThrow("fuseraccountid"));
                    if (cursor.getColumnIndex("lastdownload")!=-1) {
                        sd.refreshed = cursor.getString(cursor.getColumnIndexOrThrow("lastdownload"));
                    }
                    if (cursor.getColumnIndex("lastviewed")!=-1) {
                        sd.viewed = cursor.getString(cursor.getColumnIndexOrThrow("lastviewed"));
                    }
                    File file = new File(Define.getLocationOfSMDOCFolder() + sd.pid + "." + sd.ext);
                    if (file.exists()) {
                        sd.setPath(file.getAbsolutePath());
                        sd.setDownloaded(true);
                    } else {
                        sd.setDownloaded(false);
                    }
                    list.add(sd);
                    cursor.moveToNext();
                }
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
     * Sets filesync, batchid or both on the rows of tableName chosen by whereClause, which goes to
     * updateVals unchanged. A value is written only when it is non-null and TextUtils.isEmpty does
     * not flag it, so passing null or an empty string leaves that column untouched. If both values
     * are skipped, an empty ContentValues is still passed on.
     */
    public static boolean updateFileSync(PlexiceDBHelper db,
                                         String tableName,
                                         String fileSync,
                                         String batchid,
                                         String whereClause) {
        ContentValues valuesToBeUpdated = new ContentValues();
        if (fileSync!=null && !TextUtils.isEmpty(fileSync)) {
            valuesToBeUpdated.put("filesync", fileSync);
        }
        if (batchid!=null && !TextUtils.isEmpty(batchid)) {
            valuesToBeUpdated.put("batchid", batchid);
        }
        boolean updated = db.updateVals(tableName  , valuesToBeUpdated, whereClause);
        Log.d(TAG, "updateSync : " + tableName + "==>" + whereClause + " : updated " + updated);
        return updated;
    }
    /**
     * Counts the rows for each batchid among the rows matching whereClause, leaving out empty and
     * null batch ids. whereClause follows "where" and is joined with AND, so it must be a bare
     * condition such as "filesync = '0'". GROUP BY makes each batchid a single key, so batch "B1"
     * with three matching rows maps to 3. A HashMap keeps no order, so the ORDER BY does not carry
     * through to the result.
     */
    public static HashMap<String, Integer> getListOfBatchIdForFileSync(PlexiceDBHelper db,
                                                                         String tableName,
                                                                         String whereClause) {

        String query = "select distinct batchid, count(*) as rows from "+ tableName +" where " + whereClause  + " AND batchid <> '' and batchid is not null  group by batchid  order by pid_order ";
        Log.d(TAG, "getListOfBatchIdForSync : " + query);
        HashMap<String, Integer> hashMap = new HashMap<>();
        Cursor cursorVisit = db.selectQuery(query);
        if (cursorVisit.getCount() > 0) {
            cursorVisit.moveToFirst();
            while (!cursorVisit.isAfterLast()) {
                hashMap.put(cursorVisit.getString(cursorVisit.getColumnIndexOrThrow("batchid")), cursorVisit.getInt(cursorVisit.getColumnIndexOrThrow("rows") ));
                cursorVisit.moveToNext();
            }
        }

        if (cursorVisit != null) {
            cursorVisit.close();
        }
        return hashMap;
    }
    /**
     * Upserts a document into DocTableName with pid alone as the key column passed to
     * insertOrUpdate, and returns the id that insertOrUpdate gives back. Unlike insertOrUpdateDoc,
     * it writes no fupdatedatetime. A null field is joined as the text "null" by string
     * concatenation.
     */
    public static long insertOrUpdateDocumentStatus(Context context,
                                     final String DocTableName,
                                     SMDocument document,
                                     PlexiceDBHelper plexiceDBHelper) {
        Utilities utilities1 = new Utilities(context);
        // Each argument has the form "<column>!@#<value>", and generateContentValues builds the
        // ContentValues from these pairs.
        ContentValues cvDocument = utilities1.generateContentValues(
                "pid"+regexStr+document.pid,
                "pid_order"+regexStr+document.pidOrder,
                "category_order"+regexStr+document.categoryOrder,
                "category"+regexStr+document.category,
                "description"+regexStr+document.description,
                "type"+regexStr+document.type,
                "ext"+regexStr+document.ext,
                "from_date"+regexStr+document.fromDate,
                "to_date"+regexStr+document.toDate,
                "path"+regexStr+document.path,
                "fuseraccountid"+regexStr+document.fuseraccountid,
                "lastviewed"+regexStr+document.viewed,
                "lastdownload"+regexStr+document.refreshed
        );
        long idd = plexiceDBHelper.insertOrUpdate(DocTableName, cvDocument,
                new ArrayList<String>(Arrays.asList("pid"))
        );
        String[] skipColumns = new String[]{"path"};
        return idd;
    }

    /**
     * Writes the same columns as insertOrUpdateDocumentStatus plus fupdatedatetime. The existing
     * row is found by a where clause on fuseraccountid and pid, so records are matched per account
     * and pid rather than by pid alone.
     */
    public static long insertOrUpdateDoc(Context context,
                                     final String DocTableName,
                                     SMDocument document,
                                     PlexiceDBHelper plexiceDBHelper) {
        Utilities utilities1 = new Utilities(context);
        ContentValues cvDocument = utilities1.generateContentValues(
                "pid"+regexStr+document.pid,
                "pid_order"+regexStr+document.pidOrder,
                "category_order"+regexStr+document.categoryOrder,
                "category"+regexStr+document.category,
                "description"+regexStr+document.description,
                "type"+regexStr+document.type,
                "ext"+regexStr+document.ext,
                "from_date"+regexStr+document.fromDate,
                "to_date"+regexStr+document.toDate,
                "path"+regexStr+document.path,
                "fuseraccountid"+regexStr+document.fuseraccountid,
                "fupdatedatetime"+regexStr+document.fupdateTime,
                "lastviewed"+regexStr+document.viewed,
                "lastdownload"+regexStr+document.refreshed
        );
        String where = "fuseraccountid=" + quoteValue(document.fuseraccountid) + "  AND pid=" + quoteValue(document.pid);
        long idd = plexiceDBHelper.insertOrUpdate(DocTableName, cvDocument,where);
        return idd;
    }

    /**
     * Upserts a document into DocTableName together with its projectid, but without lastviewed or
     * lastdownload. Every write sets filesync and sync to "0", so saving a row again clears a
     * filesync of "1" left by updateLibraryBlobSyncCompleted. The lookup uses fuseraccountid and
     * pid only; projectid is written but is not part of the match.
     */
    public static long insertOrUpdateSMDoc(Context context,
                                             final String DocTableName,
                                             SMDocument document,
                                             PlexiceDBHelper plexiceDBHelper) {
        Utilities utilities1 = new Utilities(context);
        ContentValues cvDocument = utilities1.generateContentValues(
                "projectid"+regexStr+document.projectId,
                "pid"+regexStr+document.pid,
                "pid_order"+regexStr+document.pidOrder,
                "category_order"+regexStr+document.categoryOrder,
                "category"+regexStr+document.category,
                "description"+regexStr+document.description,
                "type"+regexStr+document.type,
                "ext"+regexStr+document.ext,
                "from_date"+regexStr+document.fromDate,
                "to_date"+regexStr+document.toDate,
                "path"+regexStr+document.path,
                "fuseraccountid"+regexStr+document.fuseraccountid,
                "fupdatedatetime"+regexStr+document.fupdateTime,

                "filesync"+regexStr+"0",
                "sync"+regexStr+"0"
        );
        String where = "fuseraccountid=" + quoteValue(document.fuseraccountid) + "  AND pid=" + quoteValue(document.pid);
        long idd = plexiceDBHelper.insertOrUpdate(DocTableName, cvDocument,where);
        return idd;
    }

    /**
     * Deletes the local files of a project's documents, and returns at once when docTableName does
     * not exist. The DOCUMENTMANAGEMENT_ prefix is stripped to get the project id, so
     * "DOCUMENTMANAGEMENT_42" gives "42". The empty where clause then reads every row from both
     * tables through getDocumentDetailList.
     */
    public static void deleteOldDocFiles(String docTableName) {
        if (!AppData.getInstance().dbHelper.tableExists(docTableName)) {
            return;
        }
        ArrayList<SMDocument> smDocuments = DocumentHelper.getDocumentDetailList(AppData.getInstance().dbHelper, docTableName.replaceFirst("^DOCUMENTMANAGEMENT_", ""), "");
        // to_date must match yyyy-MM-dd HH:mm:ss. A value that fails to parse is printed and the
        // row is skipped, which leaves its file in place.
        SimpleDateFormat m_ISODateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (SMDocument document : smDocuments) {
            String todate = document.toDate;
            String fromDate = document.fromDate;
            Date toDateD = null;
            try {
                toDateD = m_ISODateTimeFormat.parse(todate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (toDateD!=null) {
                Calendar calendar = Calendar.getInstance();
                // Once the current time is past to_date, the file is deleted whatever its download
                // state.
                if (calendar.getTime().after(toDateD)) { // out of date range display
                    // delete file
                    File file = new File(Define.getLocationOfSMDOCFolder() + document.pid + "." + document.ext);
                    if (file.exists()) {
                        file.delete();
                    }
                } else {
                    // For documents still within their date range, the file is deleted only when
                    // refreshed is non-null and TextUtils.isEmpty flags it.
                    if (document.refreshed!=null && TextUtils.isEmpty(document.refreshed)) {
                        // delete file
                        File file = new File(Define.getLocationOfSMDOCFolder() + document.pid + "." + document.ext);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same row mapping as getDocumentData, and whereClause is likewise appended right
     * after the table name.
     */
    public static ArrayList<SMDocument> getLibraryData(PlexiceDBHelper plexiceDBHelper, String table, String whereClause) {
        ArrayList<SMDocument> list = new ArrayList<>();
        String query = "SELECT * FROM " + table + whereClause;
        Cursor cursor = null;
        try {
            cursor = plexiceDBHelper.selectQuery(query);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SMDocument sd = new SMDocument();
                    sd.pid = cursor.getString(cursor.getColumnIndexOrThrow("pid"));
                    sd.pidOrder = cursor.getString(cursor.getColumnIndexOrThrow("pid_order"));
                    sd.category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
                    sd.categoryOrder = cursor.getString(cursor.getColumnIndexOrThrow("category_order"));
                    sd.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                    sd.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                    sd.ext = cursor.getString(cursor.getColumnIndexOrThrow("ext"));
                    sd.fromDate = cursor.getString(cursor.getColumnIndexOrThrow("from_date"));
                    sd.toDate = cursor.getString(cursor.getColumnIndexOrThrow("to_date"));
                    if (cursor.getColumnIndex("lastdownload")!=-1) {
                        sd.refreshed = cursor.getString(cursor.getColumnIndexOrThrow("lastdownload"));
                    }
                    if (cursor.getColumnIndex("lastviewed")!=-1) {
                        sd.viewed = cursor.getString(cursor.getColumnIndexOrThrow("lastviewed"));
                    }
                    File file = new File(Define.getLocationOfSMDOCFolder() + sd.pid + "." + sd.ext);
                    if (file.exists()) {
                        sd.setPath(file.getAbsolutePath());
                        sd.setDownloaded(true);
                    } else {
                        sd.setDownloaded(false);
                    }
                    list.add(sd);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor!=null) {
                cursor.close();
            }
        }
        return list;

    }

    /**
     * Packs every SMDocument row matching whereClause into one string for sync, ordered by
     * pid_order and then category_order. whereClause follows "where" and must be a bare condition.
     * The method returns a two-element array whose second element is always the empty string.
     */
    public static String[] getDocumentsForSync(PlexiceDBHelper db, String whereClause) {


        StringBuilder stringBuilder = new StringBuilder();
        String tableName = "SMDocument";
                String query = "select * from " + tableName + " where " + whereClause + " order by pid_order, category_order ";
        Log.d(TAG, "getDocumentsForSync SQL: " + query);
        Cursor cursorDoc = db.selectQuery(query);
        if(cursorDoc.getCount()>0){
            cursorDoc.moveToFirst();
            while (!cursorDoc.isAfterLast()){
                String category =
                                cursorDoc.getString(cursorDoc.getColumnIndexOrThrow("category"));
                // Category and description have both separators and both quote kinds removed, so
                // their free text cannot break a field or a row. They are then cut to at most 1000
                // characters, so a 1500-character description keeps its first 1000. The other
                // fields are appended exactly as read.
                category = category.replace("~", "").replace("^", "").replace("'", "").replace("\"", "");
                if (category.length() >= 1000) {
                    category = category.substring(0, 1000);
                }
                String description =
                               cursorDoc.getString(cursorDoc.getColumnIndexOrThrow("description"));
                description = description.replace("~", "").replace("^", "").replace("'", "").replace("\"", "");
                if (description.length() >= 1000) {
                    description = description.substring(0, 1000);
                }
                // Each row contributes twelve fields in a fixed order, joined by "^": pid,
                // pid_order, category_order, category, description, type, ext, from_date, to_date,
                // fuseraccountid, fupdatedatetime, batchid.
                stringBuilder.append(
                        cursorDoc.getString(cursorDoc.getColumnIndexOrThrow("pid")) + "^");
                stringBuilder.append(
                        cursorDoc.getString(cursorDoc.getColumnIndexOrThrow("pid_order")) + "^");
                stringBuilder.append(
                                cursorDoc.getString(cursorDoc.getColumnIndexOrThrow("category_order")) + "^");
                stringBuilder.append(category + "^");
                stringBuilder.append(description + "^");
                stringBuilder.append(
                                cursorDoc.getString(cursorDoc.getColumnIndexOrThrow("type")) + "^");
                stringBuilder.append(
                                cursorDoc.getString(cursorDoc.getColumnIndexOrThrow("ext")) + "^");
                stringBuilder.append(
                               cursorDoc.getString(cursorDoc.getColumnIndexOrThrow("from_date")) + "^");
                stringBuilder.append(
                                cursorDoc.getString(cursorDoc.getColumnIndexOrThrow("to_date")) + "^");
                stringBuilder.append(
                                cursorDoc.getString(cursorDoc.getColumnIndexOrThrow("fuseraccountid")) + "^");
                stringBuilder.append(
                                cursorDoc.getString(cursorDoc.getColumnIndexOrThrow("fupdatedatetime")) + "^");
                // batchid closes the record with "~" instead of "^", which is the row terminator.
                stringBuilder.append(
                                cursorDoc.getString(cursorDoc.getColumnIndexOrThrow("batchid")) + "~");
                cursorDoc.moveToNext();
            }
        }
        // An extra "~" is appended so the last row ends in "~~", and split("~~")[0] keeps
        // everything before that, which drops the final terminator. For example, "A~B~" becomes
        // "A~B~~" and then "A~B". With no rows the builder holds only "~", which contains no "~~",
        // so the result is "~".
        String result = stringBuilder.append("~").toString().split("~~")[0];
        Log.d("SyncString","Library Master:"+result);

        if (cursorDoc != null) {
            cursorDoc.close();
        }
        final String[] arrayList = {result, ""};
        return arrayList;
    }
}
