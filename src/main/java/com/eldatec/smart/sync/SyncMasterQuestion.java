/*
 * Rewrites the store codes in a bundle's DL table so each row points at a QuestionsStoreCodes id
 * instead of holding the code itself; a value wrapped in braces marks a code not yet turned into
 * an id. handleStoreCodeOptimization works row by row: it looks up or inserts each braced code
 * through replaceUnoptimizedStoreCodes, queues UPDATEs keyed by schedule id and runs them after
 * the cursors are closed. It then repeats this for rows whose value matches no id and finally
 * prunes QuestionsStoreCodes. StoreCodeOptimizationMaster does a similar job mostly in SQL,
 * matching by fid and by braced unique field. Values placed into built SQL pass through quote.
 */
package com.eldatec.smart.sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class SyncMasterQuestion {

	/**
	 * The table name is "DL" plus the bundle id, so bundle 12 gives DL12. When that table is
	 * missing, only the final cleanup runs.
	 */
	static void handleStoreCodeOptimization(int bundleId) {
        PlexiceDBHelper pDBHelper = AppData.getInstance().dbHelper;
        String dataloaderTableName = "DL" + bundleId;
        HashMap<String,String> questionIdStoreCodeDictionary = new HashMap<>();

        if (pDBHelper.tableExists(dataloaderTableName)) {

            Cursor selectStoreCodesCursor = pDBHelper.selectQuery("SELECT f_questionid, f_storecode FROM "
                    + dataloaderTableName + " WHERE " + "f_storecode LIKE '{%}';");
            selectStoreCodesCursor.moveToFirst();
            int amount = selectStoreCodesCursor.getCount();

            // No braced codes are left, so the rewrite is skipped but unused store codes are still
            // pruned.
            if (amount <= 0) {
                selectStoreCodesCursor.close();
                clearUnusedStoreCodesFromQuestionStoreCodeTable(bundleId);
                return;
            }

            // amount is at least 1 here, so the capacity hint is never negative.
            HashSet<String> questionIds = new HashSet<>(amount - 1);
            // moveToFirst above already placed the cursor on the first row, so that row is read
            // before the loop advances.
            addQuestionOptStoreCode(questionIdStoreCodeDictionary, selectStoreCodesCursor);

            // A later row for the same question overwrites the earlier code; only the keys, the
            // distinct question ids, are used afterwards.
            while (selectStoreCodesCursor.moveToNext()) {
                addQuestionOptStoreCode(questionIdStoreCodeDictionary, selectStoreCodesCursor);
            }
            selectStoreCodesCursor.close();
            //populate distinct question ids
            questionIds.addAll(questionIdStoreCodeDictionary.keySet());

            //generate and execute queries
            ArrayList<String> queries =  new ArrayList<>();

            for (String questionId : questionIds) {
                // LIKE '{%}' matches values that start with "{" and end with "}".
                Cursor formattedStoreCodeCursor = pDBHelper.selectQuery(
                        "SELECT f_storecode, f_scheduleid FROM "
                                + dataloaderTableName + " WHERE " + "f_questionid = "
                                + quote(questionId) + " AND f_storecode LIKE '{%}';");
                while (formattedStoreCodeCursor.moveToNext()) {
                    // A code that is not found is inserted into QuestionsStoreCodes at once, so a
                    // later row with the same code finds that id instead of adding another; only
                    // the DL updates wait in queries.
                    replaceUnoptimizedStoreCodes(pDBHelper, dataloaderTableName, queries, formattedStoreCodeCursor);
                }
                formattedStoreCodeCursor.close();
            }
            for (String query : queries) {
                pDBHelper.execSQL(query);
            }

            queries = new ArrayList<>();
            // This second pass catches rows whose f_storecode matches no QuestionsStoreCodes id,
            // braced or not, including any left over by the first pass.
            Cursor wronglyUnoptimizedRows = pDBHelper.selectQuery(
                    "select * From " + dataloaderTableName +
                            " dl left join QuestionsStoreCodes qs on dl.f_storecode =  qs._id WHERE qs._id is null");

            while (wronglyUnoptimizedRows.moveToNext()) {
                replaceUnoptimizedStoreCodes(pDBHelper, dataloaderTableName, queries, wronglyUnoptimizedRows);
            }
            wronglyUnoptimizedRows.close();

            for (String query : queries) {
                pDBHelper.execSQL(query);
            }
        }

        // Runs whether or not the DL table exists.
        clearUnusedStoreCodesFromQuestionStoreCodeTable(bundleId);
    }

    /**
     * Four steps in order: drop QuestionsStoreCodes rows that no DL row points at, insert unbraced
     * codes still missing, point rows at ids by fid, then point braced rows at ids by unique
     * field. Each UPDATE runs at once, one per QuestionsStoreCodes row.
     */
    public static void StoreCodeOptimizationMaster(int bundleId){
        String deleteLineBasedQuery;
        PlexiceDBHelper pDBHelper = AppData.getInstance().dbHelper;
        String dataloaderTableName = "DL" + bundleId;
        HashMap<String,String> questionIdStoreCodeDictionary = new HashMap<>();

        if(pDBHelper.tableExists(dataloaderTableName)){
            long sTime, time1, time2, time3, time4, time5;

            sTime = System.currentTimeMillis();

            deleteLineBasedQuery = "Delete FROM QuestionsStoreCodes where _id not in (select distinct f_storecode from " + dataloaderTableName + ")";

            AppData.getInstance().dbHelper.execSQL(deleteLineBasedQuery);

            time1 = System.currentTimeMillis();

            // A code is skipped when it already equals an existing _id or when its code-fid pair,
            // such as "A12-7", already exists as StoreCode-bid.
            deleteLineBasedQuery = "Insert Into QuestionsStoreCodes (storecode, bid, b_uniquefield) Select distinct f_storecode, fid, f_uniquefield From " + dataloaderTableName + " Where f_storecode Not Like '{%}' and f_storecode not in ( select _id from QuestionsStoreCodes) and f_storecode||'-'||fid not in (select StoreCode||'-'||bid from QuestionsStoreCodes)";

            AppData.getInstance().dbHelper.execSQL(deleteLineBasedQuery);

            time2 = System.currentTimeMillis();

            Cursor cursor = pDBHelper.selectQuery("Select _id, bid FROM QuestionsStoreCodes;");

            time3 = System.currentTimeMillis();
            while (cursor.moveToNext()) {
                String bid = cursor.getString(cursor.getColumnIndex("bid"));
                String id = cursor.getString(cursor.getColumnIndex("_id"));

                // Every DL row whose fid equals this entry's bid gets this entry's id.
                deleteLineBasedQuery = "update " + dataloaderTableName + " set f_storecode=" + quote(id) + " " +
                        "Where fid=" + quote(bid);

                AppData.getInstance().dbHelper.execSQL(deleteLineBasedQuery);
            }
            if (cursor != null) {
                cursor.close();
            }

            time4 = System.currentTimeMillis();

            String whereClause = "";
            cursor = pDBHelper.selectQuery("Select _id, b_uniquefield From QuestionsStoreCodes;");

            time5 = System.currentTimeMillis();
            while (cursor.moveToNext()) {
                String uniquefield = cursor.getString(cursor.getColumnIndex("b_uniquefield"));
                String id = cursor.getString(cursor.getColumnIndex("_id"));

                // A unique field "X9" matches DL rows whose f_storecode is "{X9}".
                whereClause = "update " + dataloaderTableName + " set f_storecode=" + quote(id) + " " +
                        "Where f_storecode=" + quote("{" + uniquefield + "}") + ";";

                AppData.getInstance().dbHelper.execSQL(whereClause);
            }
            if (cursor != null) {
                cursor.close();
            }

        }
    }

    /**
     * Strips every brace, so "{A12}" becomes "A12", and looks the code up by StoreCode. If several
     * rows match, the last id read wins; if none match, a new row is inserted and the id returned
     * by insert is used. The queued UPDATE is keyed by schedule id, so every DL row of that
     * schedule gets this id.
     */
    private static void replaceUnoptimizedStoreCodes(PlexiceDBHelper pDBHelper, String dataloaderTableName, ArrayList<String> queries, Cursor currentRow) {

        String originalCode = currentRow.getString(currentRow.getColumnIndex("f_storecode"));
        String storeCode = originalCode.replace("{", "").replace("}", "");
        String scheduleId = currentRow.getString(currentRow.getColumnIndex("f_scheduleid"));
        Cursor storeCodeRow = pDBHelper.selectQuery("SELECT * FROM QuestionsStoreCodes WHERE StoreCode = " + quote(storeCode));
        boolean storeCodeExists = false;
        long storeCodeId = 0;
        while(storeCodeRow.moveToNext()) {
            storeCodeId=storeCodeRow.getLong(storeCodeRow.getColumnIndex("_id"));
            storeCodeExists = true;
        }
        if(storeCodeRow != null)
            storeCodeRow.close();
        if (!storeCodeExists) {
            ContentValues cv = new ContentValues();
            cv.put("StoreCode", storeCode);
            storeCodeId = pDBHelper.insert("QuestionsStoreCodes", cv);
        }
        queries.add("UPDATE " + dataloaderTableName + " SET f_storecode = '" + storeCodeId + "' WHERE f_scheduleid = " + quote(scheduleId) + ";");
    }

    private static String quote(String value) {
        // String.valueOf turns null into the text "null", so quote(null) gives the SQL string
        // 'null' rather than NULL; other values come back single-quoted with inner quotes doubled.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private static void addQuestionOptStoreCode(HashMap<String, String> questionIdStoreCodeDictionary, Cursor currentRow) {
        questionIdStoreCodeDictionary.put(currentRow.getString(currentRow.getColumnIndex("f_questionid")),
                currentRow.getString(currentRow.getColumnIndex("f_storecode")).replace("{", "").replace("}", ""));
    }

    /**
     * Deletes each QuestionsStoreCodes row whose id no longer appears in the DL table, comparing
     * as strings, so "5" matches "5" but not "05".
     */
    private static void clearUnusedStoreCodesFromQuestionStoreCodeTable(int bundleId) {
        PlexiceDBHelper pDBHelper = AppData.getInstance().dbHelper;
        String dataloaderTableName = "DL" + bundleId;
        ArrayList<String> storecodeIds = new ArrayList<>();

        if (pDBHelper.tableExists(dataloaderTableName)) {
            Cursor selectAllClicksCursor = pDBHelper.selectQuery("SELECT DISTINCT f_storecode FROM " + dataloaderTableName);
            selectAllClicksCursor.moveToFirst();
            // An empty DL table returns here and deletes nothing.
            if (selectAllClicksCursor.getCount() > 0) {
                do
                    storecodeIds.add(selectAllClicksCursor.getString(selectAllClicksCursor.getColumnIndex("f_storecode")));
                while (selectAllClicksCursor.moveToNext());
            } else {
                if (selectAllClicksCursor != null)
                    selectAllClicksCursor.close();
                return;
            }
            if (selectAllClicksCursor != null)
                selectAllClicksCursor.close();
        }

        ArrayList<String> sqCodeIds = new ArrayList<>();
        // If the DL table does not exist, storecodeIds stays empty and every QuestionsStoreCodes
        // row is deleted.
        if (pDBHelper.tableExists("QuestionsStoreCodes")) {
            Cursor selectAllClicksCursor = pDBHelper.selectQuery("SELECT _id FROM QuestionsStoreCodes");
            // Either test passing means at least one row; the cursor is moved to the first row
            // again before reading.
            if (selectAllClicksCursor.moveToFirst() || selectAllClicksCursor.getCount() != 0) {
                selectAllClicksCursor.moveToFirst();
                do
                    sqCodeIds.add(selectAllClicksCursor.getString(selectAllClicksCursor.getColumnIndex("_id")));
                while (selectAllClicksCursor.moveToNext());
            }
            if (selectAllClicksCursor != null)
                selectAllClicksCursor.close();

            // Each stale id is removed by its own DELETE statement.
            for (String stId : sqCodeIds) {
                if (!storecodeIds.contains(stId))
                    pDBHelper.execSQL("DELETE FROM QuestionsStoreCodes WHERE _id = " + quote(stId));
            }
        }
    }
}
