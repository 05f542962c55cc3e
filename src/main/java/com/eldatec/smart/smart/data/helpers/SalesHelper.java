/*
 * Reads and updates a local SQLite store through PlexiceDBHelper. The store holds the shared
 * SMSales table of captured sales lines and the per-project tables STOCK_, ASSORTMENTMASTER_,
 * PENDINGORDER_ and QUESTION_, whose names end with the project id. Every method is static. Most
 * build their SQL as strings, passing text values through quote and concatenating ids and table
 * suffixes directly; a few run a query or clause the caller supplies. Cursor rows are mapped into
 * SMSalesMaster, SMStockMaster, SMAssortment, SMPendingOrder, SMSummaryData or plain string lists.
 * Sales upload runs through two text flags on SMSales rows: getSalesForSync serializes unsent rows
 * and sets topsync to '1' on them, updateSalesSyncCompleted turns rows with topsync '1' into sync
 * '1', and updateSalesSyncInitial sets topsync back to '0' on rows whose sync is still '0'. The
 * class keeps no state; discardTicket alone reaches the database through the AppData singleton
 * instead of a passed-in helper.
 */
package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMAssortment;
import com.eldatec.smart.smart.data.model.SMAssortmentStatus;
import com.eldatec.smart.smart.data.model.SMPendingOrder;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.data.model.SMSummaryData;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SalesHelper {

    private static final String TAG = "SalesHelper";

    /**
     * Turns any value into a single-quoted SQL string literal with inner single quotes doubled, so
     * "ab'c" becomes 'ab''c'. String.valueOf runs first, so a null argument becomes the
     * four-letter text null inside quotes rather than SQL NULL, and a comparison against it
     * matches only rows that hold that text.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Marks as sent each SMSales row of this user, project and store pattern that carries topsync
     * '1', the flag getSalesForSync puts on the rows it has just serialized. Rows without that
     * flag are left alone, so rows saved after the payload was built keep their sync value.
     * Returns whatever updateVals reports.
     */
    public static boolean updateSalesSyncCompleted(PlexiceDBHelper dbHelper, String fuseraccountid, int projectid, String storeCode){
        boolean updated = false;

        ContentValues valStock=new ContentValues();
        // The flag is written as the text "1"; the queries in this class compare sync and topsync
        // against quoted text such as '1' and '0'.
        valStock.put("sync","1");

        // storeCode goes through LIKE, so "%" (the value getSalesForSync substitutes for "All")
        // hits every store, and an underscore in a store code acts as a one-character wildcard.
        String where = "userid="+quote(fuseraccountid)+"  AND storecode like "+quote(storeCode)+"  AND projectid='"+projectid+"' AND topsync='1'";
        updated = dbHelper.updateVals("SMSales", valStock, where);
        Log.d("SalesHelper", "updateSalesSyncCompleted : "+where+" : updated "+updated);
        return updated;
    }

    /**
     * Sets topsync back to '0' on rows of this user, project and store pattern whose sync is still
     * '0'. Rows flagged by an earlier getSalesForSync but never passed through
     * updateSalesSyncCompleted therefore leave the topsync '1' set.
     */
    public static boolean updateSalesSyncInitial(PlexiceDBHelper dbHelper, String fuseraccountid, int projectid, String storeCode){
        boolean updated = false;

        ContentValues valStock=new ContentValues();
        valStock.put("topsync","0");

        // The test is sync='0' alone, so a row whose sync is NULL does not match here and keeps
        // its topsync value, although getSalesForSync selects such rows as unsent.
        String where = "userid="+quote(fuseraccountid)+"  AND storecode like "+quote(storeCode)+"  AND projectid='"+projectid+"' AND sync='0'";
        updated = dbHelper.updateVals("SMSales", valStock, where);
        Log.d("SalesHelper", "updateSalesSyncInitial : "+where+" : updated "+updated);
        return updated;
    }

    /**
     * Sets topsync='1' on each row just placed in a sync payload, with one UPDATE per row. The key
     * is user, store, ticket, project, basepackcode and pkd, limited to pending rows with status
     * '1' and, when a batch id is given, to that batch. sr is not part of the key, so every such
     * row sharing those values is flagged. The store is matched with '=' here, not LIKE.
     */
    private static void updateInitTopSyncSales(final PlexiceDBHelper dbHelper, String fuseraccountid, int projectid, ArrayList<SMSalesMaster> salesList){
        // Passes a null batch id, so the five-argument form adds no batchid condition and flags
        // matching rows from every batch.
        updateInitTopSyncSales(dbHelper, fuseraccountid, projectid, salesList, null);
    }

    /**
     * Does the per-row topsync update. When batchid is non-null, each WHERE clause also requires
     * that batch, which keeps rows of the same ticket and item in other batches unflagged.
     */
    private static void updateInitTopSyncSales(final PlexiceDBHelper dbHelper, String fuseraccountid, int projectid, ArrayList<SMSalesMaster> salesList, String batchid){
        ContentValues valStock=new ContentValues();
        valStock.put("topsync","1");

        // Runs one UPDATE per list entry, so n collected rows cost n statements. Two entries with
        // the same key repeat an update that changes nothing further, and an empty list issues no
        // statement.
        for(SMSalesMaster s:salesList){
            //update table topsync to 1
            String where="userid="+quote(fuseraccountid)+"  AND storecode="+quote(s.storecode)+"  AND ticketno="+quote(s.ticketNo)+"  AND projectid='"+projectid+"' AND basepackcode="+quote(s.basepackcode)+" AND pkd="+quote(s.pkd)+" AND status='1' AND (sync='0' OR sync is null)"+(batchid != null ? " AND batchid="+quote(batchid) : "");
            boolean upded = dbHelper.updateVals("SMSales", valStock, where);
            Log.d("SalesHelper", "updateInitTopSyncSales updated "+upded);
        }
    }

    /**
     * Builds the upload text for unsent, status '1' sales rows of one user, project, store pattern
     * and batch, and as a side effect flags those rows with topsync '1'. Returns a two-element
     * array: the record text in [0] and "" in [1], or the store code and "Incomplete" when the
     * store code is empty. Records keep the storecode, ticketno, sr order of the query.
     */
    public static String[] getSalesForSync(PlexiceDBHelper dbHelper, int projectId,String batcType, String fuseraccountid, String storeCode,String batchid) {

        StringBuilder sb = new StringBuilder();
        ArrayList<SMSalesMaster> list = new ArrayList<SMSalesMaster>();
        // The comparison ignores case, so "ALL" or "all" also become the LIKE pattern that matches
        // every store code.
        if (storeCode.equalsIgnoreCase("All")) {
            storeCode = "%";
        }
        // An empty store code stops here before any query, so nothing is read or flagged; [0] is
        // the empty code itself and [1] is "Incomplete".
        if (storeCode == null || storeCode.length() <= 0) {
            sb = new StringBuilder(storeCode);
            String[] retArr = new String[]{sb.toString(), "Incomplete"};
            return retArr;
        }

        // Unsent means sync is '0' or NULL. batchid goes through quote, so a null batch id becomes
        // the literal text null and selects only rows that hold that text.
        String getSalesSynch = "select * from SMSales where storecode like " + quote(storeCode) + "  AND projectid = '" + projectId + "'  AND userid = " + quote(fuseraccountid) + "  AND (sync='0' OR sync is null) AND status='1' AND batchid="+quote(batchid)+" order by storecode, ticketno, sr ";

        Log.d(TAG, "getSalesForSync SQL: " + getSalesSynch);
        Cursor cursor = dbHelper.selectQuery(getSalesSynch);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Each row becomes 33 '^'-separated fields closed by '~': 0 userid, 1 storecode, 2
            // responsedate, 3 ticketno, 4 salestype, 5 sr, 6 maxsr, 7 basepackcode, 8 pkd, 9 mrp,
            // 10 qty, 11 billdate, 12 to 31 attr1 to attr20, 32 batchid. Values are written as
            // read, with no escaping of '^' or '~'.
            while (cursor.isAfterLast() == false) {
                String tempstr = "";
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("userid"));
                sb.append(tempstr + "^");//0
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                sb.append(tempstr + "^");//1
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("responsedate"));
                sb.append(tempstr + "^");//2
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("ticketno"));
                sb.append(tempstr + "^");//3
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("salestype"));
                sb.append(tempstr + "^");//4
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("sr"));
                // Nullable columns are normalised to an empty field, whether the cursor gives
                // null, "" or the text null in any case. Fields 0 to 4, 7, 8 and 32 skip this
                // step, so a NULL there is appended by string concatenation as the text null.
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//5
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("maxsr"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//6
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("basepackcode"));
                sb.append(tempstr + "^");//7
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("pkd"));
                sb.append(tempstr + "^");//8
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("mrp"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//9
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("qty"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//10
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("billdate"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//11
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr1"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//12
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr2"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//13
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr3"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//14
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr4"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//15
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr5"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//16
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr6"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//17
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr7"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//18
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr8"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//19
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr9"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//20
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr10"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//21
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr11"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//22
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr12"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//23
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr13"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//24
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr14"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//25
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr15"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//26
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr16"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//27
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr17"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//28
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr18"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//29
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr19"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//30
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr20"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//31
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("batchid"));
                // batchid closes the record with '~' instead of '^', which keeps the count at 33
                // fields per record.
                sb.append(tempstr + "~");//32

                //set as topsync
                SMSalesMaster salesMaster = new SMSalesMaster();
                // Keeps only the key that updateInitTopSyncSales matches on (ticket, store, base
                // pack, pkd); the rest of the row is already in the text.
                salesMaster.ticketNo = cursor.getString(cursor.getColumnIndexOrThrow("ticketno"));
                salesMaster.storecode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                salesMaster.basepackcode = cursor.getString(cursor.getColumnIndexOrThrow("basepackcode"));
                salesMaster.pkd = cursor.getString(cursor.getColumnIndexOrThrow("pkd"));
                list.add(salesMaster);
                cursor.moveToNext();
            }

            // The cursor is closed before the topsync updates run. The rows are flagged here,
            // before the text is handed back to the caller.
            if (cursor != null) {
                cursor.close();
            }
            //update table topsync to 1
            updateInitTopSyncSales(dbHelper,fuseraccountid,projectId,list,batchid);
        } else {
            cursor.close();
        }

        // Adds a second '~' after the last record's own '~', giving a "~~" end marker that the
        // split below removes.
        sb.append("~");

        String[] retArr = null;
        String[] arr;
        // Splitting on "~~" drops the end marker and keeps single '~' between records: "r1~r2~"
        // plus "~" gives "r1~r2~~", whose [0] is "r1~r2". With no rows, sb is just "~", which
        // holds no "~~", so [0] is "~".
        arr = sb.toString().split("~~");
        // [1] is always empty on this path; only the empty-store exit above fills it.
        retArr = new String[]{arr[0], ""};

        Log.d("SyncString", "SalesMaster" + ":" + retArr[0]);
        return retArr;
    }

    /**
     * Builds the same payload as the batch variant, but for all unsent status '1' rows of the
     * user, project and store pattern regardless of batch. Each record has 32 fields ending at
     * attr20, with no batchid field, and the topsync flagging likewise carries no batch condition.
     */
    public static String[] getSalesForSync(PlexiceDBHelper dbHelper,  int projectId,String batcType, String fuseraccountid, String storeCode) {

        StringBuilder sb = new StringBuilder();
        ArrayList<SMSalesMaster> list = new ArrayList<SMSalesMaster>();

        if (storeCode.equalsIgnoreCase("All")) {
            storeCode = "%";
        }
        if (storeCode == null || storeCode.length() <= 0) {
            sb = new StringBuilder(storeCode);
            String[] retArr = new String[]{sb.toString(), "Incomplete"};
            return retArr;
        }

        // Identical to the batch query minus the batchid condition, so rows of every batch are
        // read and later flagged together.
        String getSalesSynch = "select * from SMSales where storecode like " + quote(storeCode) + "  AND projectid = '" + projectId + "'  AND userid = " + quote(fuseraccountid) + "  AND (sync='0' OR sync is null) AND status='1' order by storecode, ticketno, sr ";

        Log.d(TAG, "getSalesForSync SQL: " + getSalesSynch);
        Cursor cursor = dbHelper.selectQuery(getSalesSynch);
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                String tempstr = "";
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("userid"));
                sb.append(tempstr + "^");//0
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                sb.append(tempstr + "^");//1
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("responsedate"));
                sb.append(tempstr + "^");//2
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("ticketno"));
                sb.append(tempstr + "^");//3
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("salestype"));
                sb.append(tempstr + "^");//4
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("sr"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//5
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("maxsr"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//6
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("basepackcode"));
                sb.append(tempstr + "^");//7
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("pkd"));
                sb.append(tempstr + "^");//8
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("mrp"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//9
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("qty"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//10
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("billdate"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//11
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr1"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//12
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr2"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//13
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr3"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//14
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr4"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//15
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr5"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//16
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr6"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//17
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr7"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//18
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr8"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//19
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr9"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }

                sb.append(tempstr + "^");//20
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr10"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//21
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr11"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//22
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr12"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//23
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr13"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//24
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr14"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//25
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr15"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//26
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr16"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//27
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr17"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//28
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr18"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//29
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr19"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                sb.append(tempstr + "^");//30
                tempstr = cursor.getString(cursor.getColumnIndexOrThrow("attr20"));
                if (TextUtils.isEmpty(tempstr) || tempstr.equalsIgnoreCase("null")) {
                    tempstr = "";
                }
                // attr20 is the last field here, so records of this variant are one field shorter
                // than those of the batch variant and end with '~' after index 31.
                sb.append(tempstr + "~");//31

                //set as topsync
                SMSalesMaster salesMaster = new SMSalesMaster();
                salesMaster.ticketNo = cursor.getString(cursor.getColumnIndexOrThrow("ticketno"));
                salesMaster.storecode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                salesMaster.basepackcode = cursor.getString(cursor.getColumnIndexOrThrow("basepackcode"));
                salesMaster.pkd = cursor.getString(cursor.getColumnIndexOrThrow("pkd"));
                list.add(salesMaster);

                cursor.moveToNext();
            }

            // As in the batch variant, the cursor is closed first. updateInitTopSyncSales then
            // flags the collected rows through the overload without a batch id, before the text is
            // returned.
            if (cursor != null) {
                cursor.close();
            }
            //update table topsync to 1
            updateInitTopSyncSales(dbHelper,fuseraccountid,projectId,list);
        } else {
            cursor.close();
        }

        sb.append("~");

        String[] retArr = null;
        String[] arr;
        // Same "~~" split as the batch variant: "r1~r2~~" yields "r1~r2", and no rows yields "~".
        arr = sb.toString().split("~~");
        retArr = new String[]{arr[0], ""};

        Log.d("SyncString", "SalesMaster" + ":" + retArr[0]);
        return retArr;
    }

    /**
     * Lists the distinct type values in this project's stock table for one user over all of that
     * user's stores, in the order SQLite returns them. Unlike getTypesFromStockMaster, it neither
     * filters by store nor drops null or blank types.
     */
    public static ArrayList<String> getstockcategory(PlexiceDBHelper db, String prjId, String fuseraccountid) {
        ArrayList<String> stockdiscriptionlist = new ArrayList<String>();

        // The project id is appended to the table name, so each project reads its own STOCK_
        // table.
        String storeQuery = "Select Distinct type from STOCK_" + prjId + " where fuseraccountid=" + quote(fuseraccountid);
        Cursor storecur = null;
        storecur = db.selectQuery(storeQuery);
        if (storecur.getCount() > 0) {
            storecur.moveToFirst();
            while (storecur.isAfterLast() == false) {
                stockdiscriptionlist.add(storecur.getString(storecur.getColumnIndex("type")));
                storecur.moveToNext();
            }
        }
        if (storecur != null) {
            storecur.close();
        }
        return stockdiscriptionlist;


    }

    /**
     * Lists distinct families for one type from the project's stock table. The query has no user
     * or store condition, so families from every user and store in that table are returned.
     */
    public static ArrayList<String> getFamilly(PlexiceDBHelper db, String prjId, String typenm) {

        ArrayList<String> stockFamilllylist = new ArrayList<String>();
        String storeQuery = "Select Distinct family from STOCK_" + prjId + " where type=" + quote(typenm);
        Cursor storecur = null;
        storecur = db.selectQuery(storeQuery);
        if (storecur.getCount() > 0) {
            storecur.moveToFirst();
            while (storecur.isAfterLast() == false) {
                stockFamilllylist.add(storecur.getString(storecur.getColumnIndex("family")));
                storecur.moveToNext();
            }
        }
        if (storecur != null) {
            storecur.close();
        }

        return stockFamilllylist;

    }

    /**
     * Collects the CSDOR ticket numbers known for one store and user: order numbers from the
     * project's pending-order table plus ticket numbers already saved in SMSales. UNION removes
     * duplicates both within and between the two sources, so a ticket present in both appears
     * once.
     */
    public static ArrayList<String> getCSDPendingOrdersTicket(PlexiceDBHelper dbhelper, String prjId, String strcode, String fuser) {

        ArrayList<String> data = new ArrayList<String>();
        String query = "";

        // distinct tickets from pending orders and saved CSDOR sales
        query = "select ticket from (select distinct ordernumber as ticket from PENDINGORDER_" + prjId + " where salestype='CSDOR' and  storecode=" + quote(strcode) + "  and fuseraccountid=" + quote(fuser) + " and ordernumber <> ''"
                + " union select distinct ticketno as ticket from SMSales where salestype='CSDOR' and storecode=" + quote(strcode)
                + "  and userid=" + quote(fuser) + " and projectid = " + quote(prjId) + " ) group by ticket";


        Cursor c = dbhelper.selectQuery(query);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                // The result has the single column ticket, read by position. The pending-order
                // side excludes empty and NULL order numbers (NULL <> '' is not true), while the
                // SMSales side has no such condition, so an empty or NULL ticketno there is
                // returned.
                data.add(c.getString(0));
                c.moveToNext();
            }
        }
        if (c != null) {
            c.close();
        }

        return data;
    }

    /**
     * Maps the rows of a caller-built query into SMSalesMaster objects. The query must return
     * every column read here (fuseraccountid, storecode, ordernumber, salestype, basepackcode,
     * pkd, mrp, type, family, description, orderdate, suggestedqty, orderunits, ordercld), because
     * getColumnIndexOrThrow throws IllegalArgumentException for a missing one.
     */
    public static ArrayList<SMSalesMaster> getCSDPendingOrders_OrderDetails(PlexiceDBHelper dbhelper, String csdquery) {
        ArrayList<SMSalesMaster> smcsdTicketDetailslist = new ArrayList<SMSalesMaster>();
        Cursor cs = dbhelper.selectQuery(csdquery);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            while (cs.isAfterLast() == false) {
                SMSalesMaster ss = new SMSalesMaster();
                ss.setUserId(cs.getString(cs.getColumnIndexOrThrow("fuseraccountid")));
                ss.setStorecode(cs.getString(cs.getColumnIndexOrThrow("storecode")));
                ss.setTicketNo(cs.getString(cs.getColumnIndexOrThrow("ordernumber")));
                ss.setSalesType(cs.getString(cs.getColumnIndexOrThrow("salestype")));
                ss.setBasepackcode(cs.getString(cs.getColumnIndexOrThrow("basepackcode")));
                ss.setPkd(cs.getString(cs.getColumnIndexOrThrow("pkd")));
                ss.setMrp(cs.getDouble(cs.getColumnIndexOrThrow("mrp")));
                // The type column is stored with setFamily and the family column with setType.
                // getCSDPendingOrders fills objects the same way, so readers of these objects see
                // the two swapped relative to the column names.
                ss.setFamily(cs.getString(cs.getColumnIndexOrThrow("type")));
                ss.setType(cs.getString(cs.getColumnIndexOrThrow("family")));
                ss.setDescription(cs.getString(cs.getColumnIndexOrThrow("description")));
                ss.setBilldate(cs.getString(cs.getColumnIndexOrThrow("orderdate")));
                // Pending-order fields with no matching SMSalesMaster field ride in attribute
                // slots: suggestedqty goes in attr1 and ordercld in attr2, while orderunits
                // becomes qty.
                ss.setAttr1(cs.getString(cs.getColumnIndexOrThrow("suggestedqty")));
                ss.setQty(cs.getInt(cs.getColumnIndexOrThrow("orderunits")));
                ss.setAttr2(cs.getString(cs.getColumnIndexOrThrow("ordercld")));
                smcsdTicketDetailslist.add(ss);
                cs.moveToNext();
            }
        }
        if (cs != null) {
            cs.close();
        }

        return smcsdTicketDetailslist;
    }

    /**
     * Reads only the type column of a caller-built query into each object's family field, one
     * object per row, keeping duplicates if the query returns them.
     */
    public static List<SMSalesMaster> getCSDPendingOrders_Tilete_OrderDetails(PlexiceDBHelper dbhelper, String csdquery) {
        ArrayList<SMSalesMaster> smcsdTicketDetailslist = new ArrayList<SMSalesMaster>();
        Cursor cs = dbhelper.selectQuery(csdquery);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            while (cs.isAfterLast() == false) {
                SMSalesMaster ss = new SMSalesMaster();
                ss.setFamily(cs.getString(cs.getColumnIndexOrThrow("type")));
                smcsdTicketDetailslist.add(ss);
                cs.moveToNext();
            }
        }
        if (cs != null) {
            cs.close();
        }

        return smcsdTicketDetailslist;
    }

    /**
     * Returns the distinct CSDOR order numbers in the project's pending-order table for one user
     * and store, in query order. Order numbers are not filtered for empty values here, and a NULL
     * one is added as null.
     */
    public static ArrayList<String> getCSDPendingOrderReceiptTickets(PlexiceDBHelper dbhelper, String prjId, String fuser, String strcode) {

        ArrayList<String> csdorders_ticketlist = new ArrayList<String>();
        int salessize = 0;
        String pendingsalesquery = "select * from SMSales where attr3 is not null and salestype='CSDRE' and storecode= " + quote(strcode) + " and userid = " + quote(fuser) + " and projectid = " + quote(prjId) + " ";
        salessize = dbhelper.getSalesdata(pendingsalesquery).size();

        // Unlike getCSDPendingOrdersTicket, no tickets from SMSales are merged in, so only tickets
        // still present in the pending-order table are returned.
        String csdquery = "select distinct ordernumber from PENDINGORDER_" + prjId + " where salestype='CSDOR' and fuseraccountid=" + quote(fuser) + " and storecode=" + quote(strcode);
        Cursor c = null;
        SMPendingOrder pendingOrder;

        String curTicket = "";
        c = dbhelper.selectQuery(csdquery);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                pendingOrder = new SMPendingOrder();
                if (c.getColumnIndex("ordernumber") != -1) {
                    curTicket = c.getString(c.getColumnIndex("ordernumber"));
                }
                csdorders_ticketlist.add(curTicket);
                c.moveToNext();
            }
        }
        if (c != null) {
            c.close();
        }
        return csdorders_ticketlist;
    }

    /**
     * Runs query and maps each row to an SMPendingOrder. A column the query does not return leaves
     * its field null; rt_mrp, st_mrp and dt_mrp go to rt, st and dt.
     */
    public static ArrayList<SMPendingOrder> getPendingOrderData(PlexiceDBHelper dbhelper, String query) {
        ArrayList<SMPendingOrder> pendingOrders = new ArrayList<SMPendingOrder>();
        // Which fields get filled depends only on the columns the query returns, so the same
        // method serves plain SELECT * queries and joins that add stock columns. Every value,
        // numbers included, is read as text.
        Cursor c = dbhelper.selectQuery(query);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                SMPendingOrder pendingOrder = new SMPendingOrder();
                pendingOrder.fuseraccountid = pendingOrderColumn(c, "fuseraccountid");
                pendingOrder.storecode = pendingOrderColumn(c, "storecode");
                pendingOrder.basepackcode = pendingOrderColumn(c, "basepackcode");
                pendingOrder.salestype = pendingOrderColumn(c, "salestype");
                pendingOrder.orderdate = pendingOrderColumn(c, "orderdate");
                pendingOrder.ordernumber = pendingOrderColumn(c, "ordernumber");
                pendingOrder.orderunits = pendingOrderColumn(c, "orderunits");
                pendingOrder.ordercld = pendingOrderColumn(c, "ordercld");
                pendingOrder.suggestedqty = pendingOrderColumn(c, "suggestedqty");
                pendingOrder.totalorderunits = pendingOrderColumn(c, "totalorderunits");
                pendingOrder.family = pendingOrderColumn(c, "family");
                pendingOrder.type = pendingOrderColumn(c, "type");
                pendingOrder.category = pendingOrderColumn(c, "category");
                pendingOrder.brand = pendingOrderColumn(c, "brand");
                pendingOrder.barcode = pendingOrderColumn(c, "barcode");
                pendingOrder.description = pendingOrderColumn(c, "description");
                pendingOrder.pkd = pendingOrderColumn(c, "pkd");
                pendingOrder.mrp = pendingOrderColumn(c, "mrp");
                pendingOrder.rt = pendingOrderColumn(c, "rt_mrp");
                pendingOrder.st = pendingOrderColumn(c, "st_mrp");
                pendingOrder.dt = pendingOrderColumn(c, "dt_mrp");
                pendingOrders.add(pendingOrder);
                c.moveToNext();
            }
        }
        if (c != null) {
            c.close();
        }
        return pendingOrders;
    }

    /**
     * getColumnIndex gives -1 for a column the result set lacks. getString on a NULL value also
     * gives null, so an absent column and a NULL value look the same to callers.
     */
    private static String pendingOrderColumn(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        return index != -1 ? c.getString(index) : null;
    }

    /**
     * Returns responseoption for one task, store and user from the project's question table. When
     * several rows match, the loop overwrites the value each time, so the last row the cursor
     * yields wins; with no match the result is the empty string.
     */
    public static String getQuestionMasterResponseoption(PlexiceDBHelper dbhelper, String prjId, String task, String strcode, String fuser) {
        String responseOption = new String();
        String quesMaster = "Select responseoption from QUESTION_" + prjId + " where task1 =" + quote(task) + " and storecode = " + quote(strcode) + " and fuseraccountid = " + quote(fuser) + " ";

        Cursor c = null;

        c = dbhelper.selectQuery(quesMaster);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                responseOption = c.getString(c.getColumnIndexOrThrow("responseoption"));
                c.moveToNext();
            }
        }
        if (c != null) {
            c.close();
        }

        return responseOption;

    }

    /**
     * Loads the lines of one CSDOR ticket for a store and user by joining the project's
     * pending-order table with its stock table on user, store and base pack. When SMSales already
     * holds CSDRE rows with attr3 set for this project, store and user, the query also left-joins
     * SMSales on attr4 = ordernumber to pick up attr18 and attr3; otherwise attr18 is a NULL
     * placeholder. qty then comes from attr18 when present, else from totalorderunits.
     */
    public static ArrayList<SMSalesMaster> getCSDPendingOrders(PlexiceDBHelper dbhelper, String strCode, String fuser, String ticket, String projid) {
        String whrclause_attr18 = "NULL as attr18,";
        int salessize = 0;
        String pendingsalesquery = "select * from SMSales where attr3 is not null and salestype='CSDRE' and projectid = " + quote(projid) + " and storecode = " + quote(strCode) + " and userid = " + quote(fuser) + " ";
        salessize = dbhelper.getSalesdata(pendingsalesquery).size();

        // The row count only chooses the query shape; a count of 0 selects the simpler join below.
        if (salessize > 0) {
            whrclause_attr18 = "s.attr18 , case when s.attr3 is null then 0 else s.attr3 end As attr3";
        }

        String theQuery = "";
        // GROUP BY a.basepackcode folds every stock row of one base pack and every matched SMSales
        // row into one line, and SQLite takes the non-grouped columns from one of the folded rows.
        // attr3 is turned to 0 when no SMSales row matched.
        if (salessize > 0) {
            theQuery = "Select * From ( Select a.*, " + whrclause_attr18 + " From ( "
                    + " select a.*,b.type, b.family,b.pkd,b.mrp,b.description,b.packsize "
                    + " from PENDINGORDER_" + projid + " a inner join STOCK_" + projid + " b "
                    + "  on a.fuseraccountid=b.fuseraccountid and a.storecode=b.storecode and a.basepackcode=b.basepackcode and a.salestype='CSDOR'  "
                    + "And a.storecode=" + quote(strCode) + " and a.fuseraccountid=" + quote(fuser) + " and a.ordernumber=" + quote(ticket) + " "
                    + ")a left Join  SMSales s On a.fuseraccountid=s.userid and a.storecode=s.storecode and a.basepackcode=s.basepackcode and a.ordernumber=s.attr4 group by a.basepackcode"
                    + ")b ";

        } else {
            // This branch filters by store, ticket and user only. It has no salestype = 'CSDOR'
            // condition and no grouping, so a base pack with several stock rows yields one line
            // per stock row.
            whrclause_attr18 = "b.type, b.family,NULL as attr18, b.pkd,b.mrp,b.description,b.packsize ";
            theQuery = "select a.*," + whrclause_attr18 + "from PENDINGORDER_" + projid + " a inner join STOCK_" + projid
                    + " b on a.fuseraccountid=b.fuseraccountid and a.storecode=b.storecode and a.basepackcode=b.basepackcode "
                    + "where  a.storecode=" + quote(strCode) + " and  a.ordernumber=" + quote(ticket) + " and a.fuseraccountid=" + quote(fuser);
        }

        String csdquery = theQuery;
        ArrayList<SMSalesMaster> smcsdTicketDetailslist = new ArrayList<SMSalesMaster>();
        Cursor cs = dbhelper.selectQuery(csdquery);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            while (cs.isAfterLast() == false) {

                SMSalesMaster ss = new SMSalesMaster();

                ss.setUserId(cs.getString(cs.getColumnIndexOrThrow("fuseraccountid")));
                ss.setStorecode(cs.getString(cs.getColumnIndexOrThrow("storecode")));
                ss.setTicketNo(cs.getString(cs.getColumnIndexOrThrow("ordernumber")));
                ss.setSalesType(cs.getString(cs.getColumnIndexOrThrow("salestype")));
                ss.setBasepackcode(cs.getString(cs.getColumnIndexOrThrow("basepackcode")));
                ss.setPkd(cs.getString(cs.getColumnIndexOrThrow("pkd")));
                ss.setMrp(cs.getDouble(cs.getColumnIndexOrThrow("mrp")));
                ss.setFamily(cs.getString(cs.getColumnIndexOrThrow("type")));
                ss.setType(cs.getString(cs.getColumnIndexOrThrow("family")));
                ss.setDescription(cs.getString(cs.getColumnIndexOrThrow("description")));
                ss.setBilldate(cs.getString(cs.getColumnIndexOrThrow("orderdate")));
                ss.setAttr1(cs.getString(cs.getColumnIndexOrThrow("suggestedqty")));

                //To get total order units
                String attr18 = cs.getString(cs.getColumnIndexOrThrow("attr18"));


                // attr18 counts as set when it is non-blank and not the text NULL in any case. For
                // example, "5" gives qty 5, while null or "NULL" falls back to totalorderunits,
                // say 12. A value Integer.valueOf cannot parse, such as "2.5", throws
                // NumberFormatException out of the method.
                if (attr18 != null && attr18.toString().trim().length() > 0 && !attr18.equalsIgnoreCase("NULL")) {
                    ss.setQty(Integer.valueOf(attr18));
                } else {
                    ss.setQty(cs.getInt(cs.getColumnIndexOrThrow("totalorderunits")));  //total order units as qty
                }

                // packsize is kept in attr6 and ordercld in attr2, alongside the same swapped type
                // and family setters as getCSDPendingOrders_OrderDetails.
                ss.setAttr6(cs.getString(cs.getColumnIndexOrThrow("packsize")));
                ss.setAttr2(cs.getString(cs.getColumnIndexOrThrow("ordercld")));

                smcsdTicketDetailslist.add(ss);
                cs.moveToNext();
            }
        }
        if (cs != null) {
            cs.close();
        }
        return smcsdTicketDetailslist;
    }

    /**
     * Returns the distinct stock types present on one CSDOR ticket, each wrapped in an
     * SMSalesMaster's family field. When CSDRE sales rows exist for the project, store and user,
     * only lines whose orderunits differ from the matched SMSales attr3 count; otherwise every
     * line of the ticket counts.
     */
    public static List<SMSalesMaster> getCSDPendingOrders_Tilete(PlexiceDBHelper dbhelper, String strCode, String fuser, String ticket, String projid) {
        String whrclause_attr18 = "case when s.attr3 is null then 0 else s.attr3 end As attr3";
        int salessize = 0;
        String pendingsalesquery = "select * from SMSales where attr3 is not null and salestype='CSDRE' and projectid = " + quote(projid) + " and storecode = " + quote(strCode) + " and userid = " + quote(fuser) + " ";
        salessize = dbhelper.getSalesdata(pendingsalesquery).size();

        String theQuery = "";
        // attr3 becomes 0 when no SMSales row matched on attr4 = ordernumber, so a line with
        // orderunits 10 and no match stays (10 <> 0), while one matched with an equal attr3 drops
        // out. There is no GROUP BY, so each matching SMSales row gives its own joined row, and
        // DISTINCT on type removes the repeats.
        if (salessize > 0) {
            theQuery = "Select distinct b.type From ( Select a.*, " + whrclause_attr18 + " From ( "
                    + " select a.*,b.type,b.pkd,b.mrp,b.description"
                    + " from PENDINGORDER_" + projid + " a inner join STOCK_" + projid + " b "
                    + " on a.fuseraccountid=b.fuseraccountid and a.storecode=b.storecode and a.basepackcode=b.basepackcode and a.salestype='CSDOR'  "
                    + "And a.storecode=" + quote(strCode) + " and a.fuseraccountid=" + quote(fuser) + " and a.ordernumber=" + quote(ticket) + " "
                    + ")a left Join  SMSales s On a.fuseraccountid=s.userid and a.storecode=s.storecode and a.basepackcode=s.basepackcode and a.ordernumber=s.attr4  "
                    + ")b Where orderunits<>attr3 ";
        } else {
            // This branch has no salestype condition and no quantity comparison, so it returns
            // every type on the ticket.
            theQuery = "select distinct b.type from PENDINGORDER_" + projid + " a inner join STOCK_" + projid + " b "
                    + "on a.fuseraccountid=b.fuseraccountid and a.storecode=b.storecode and a.basepackcode=b.basepackcode where a.storecode=" + quote(strCode) + " and  a.ordernumber=" + quote(ticket)
                    + " and a.fuseraccountid=" + quote(fuser);
        }

        String csdquery = theQuery;
        ArrayList<SMSalesMaster> smcsdTicketDetailslist = new ArrayList<SMSalesMaster>();
        Cursor cs = dbhelper.selectQuery(csdquery);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            while (cs.isAfterLast() == false) {
                SMSalesMaster ss = new SMSalesMaster();
                // The single selected column is read by position into family.
                ss.setFamily(cs.getString(0));
                smcsdTicketDetailslist.add(ss);
                cs.moveToNext();
            }
        }
        if (cs != null) {
            cs.close();
        }

        return smcsdTicketDetailslist;
    }

    /**
     * Deletes the pending-order rows of one ticket and base pack for a store and user from the
     * project's table. No further condition applies, so every row matching those four values is
     * removed. Returns what deleteDataWhere reports.
     */
    public static long deletePendingOrderforInserted(PlexiceDBHelper dbHelper, String strcode, String uid, String basepackcode, String ticket, String projId) {
        String table = "PENDINGORDER_" + projId;
        String whereclause = "storecode = " + quote(strcode) + " AND  basepackcode = " + quote(basepackcode) + "  And fuseraccountid = " + quote(uid) + " AND ordernumber =" + quote(ticket) + " ";
        long count = dbHelper.deleteDataWhere(table, whereclause);
        return count;
    }

    /**
     * Finds a ticket number of the given sales type that was started today and still has attr15
     * '0', for one store, user and project. Returns "" when none match.
     */
    public static String getUnSubmittedTicket(PlexiceDBHelper dbHelper, String storeCode, String sales_type, String prjId, String fuser) {

        String ticket = "", whereclause = "";
        Cursor cursor;
        // DATE(responsedate) must parse for a row to match; a value SQLite's date functions cannot
        // read yields NULL and the row is skipped. Today is taken in device local time. LIMIT 1
        // has no ORDER BY, so with several open tickets the one returned is whichever SQLite
        // yields first.
        whereclause = "storecode=" + quote(storeCode) + "  AND userid = " + quote(fuser) + "  AND salestype = " + quote(sales_type) + "  AND projectid = " + quote(prjId) + "  AND DATE(responsedate) = DATE('now', 'localtime') AND attr15='0' limit 1";
        String query = "select * from SMSales  where "
                + whereclause;


        cursor = dbHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            ticket = cursor.getString(cursor.getColumnIndex("ticketno"));
        }
        if (cursor != null)
            cursor.close();

        return ticket;
    }

    /**
     * Runs the caller's query, which alone decides the result and must return a ticketno column.
     * Every row is added in query order, duplicates included.
     */
    public static ArrayList<String> getUnSubmittedTicketPromotion(PlexiceDBHelper dbHelper, String storeCode, String sales_type, String prjId, String fuseraccountid, String query) {

        ArrayList<String> tickets = new ArrayList<>();
        Cursor cursor = null;
        cursor = dbHelper.selectQuery(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                String ticket = cursor.getString(cursor.getColumnIndex("ticketno"));
                tickets.add(ticket);
                cursor.moveToNext();
            }
        }

        if (cursor != null)
            cursor.close();

        return tickets;
    }

    //discard ticket
    public static void discardTicket(String ticket) {

        // Deletes every SMSales row with this ticket number, for all users, stores, projects and
        // sales types, using the dbHelper held by the AppData singleton rather than a parameter.
        String table = "SMSales", whereclause = "";
        whereclause = "ticketno=" + quote(ticket);
        AppData.getInstance().dbHelper.deleteDataWhere(table, whereclause);

    }

    /**
     * Maps a caller-built query into SMSalesMaster objects holding only type; the query must
     * return a type column or getColumnIndexOrThrow throws.
     */
    public static ArrayList<SMSalesMaster> getOpeingDataforBA_Type(PlexiceDBHelper db, String query) {
        ArrayList<SMSalesMaster> opendata = new ArrayList<SMSalesMaster>();
        Cursor cur = db.selectQuery(query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                SMSalesMaster ss = new SMSalesMaster();

                ss.setType(cur.getString(cur.getColumnIndexOrThrow("type")));

                opendata.add(ss);
                cur.moveToNext();
            }
        }
        cur.close();

        return opendata;
    }

    /**
     * Works like the type-only variant but also reads family and two count columns as text, AG
     * into attr1 and CP into attr2. The query must supply all four columns.
     */
    public static ArrayList<SMSalesMaster> getOpeingDataforBA(PlexiceDBHelper db, String query) {

        ArrayList<SMSalesMaster> opendata = new ArrayList<SMSalesMaster>();
        SMSalesMaster ss;
        Cursor cur = db.selectQuery(query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                ss = new SMSalesMaster();

                ss.setType(cur.getString(cur.getColumnIndexOrThrow("type")));
                ss.setFamily(cur.getString(cur.getColumnIndexOrThrow("family")));
                ss.setAttr1(cur.getString(cur.getColumnIndexOrThrow("AG")));
                ss.setAttr2(cur.getString(cur.getColumnIndexOrThrow("CP")));

                opendata.add(ss);
                cur.moveToNext();
            }
        }
        cur.close();

        return opendata;
    }

    /**
     * Answers "True" when this store's sales cover at least as many base packs as its assortment
     * calls for, else "False". The assortment side counts distinct assortmentflag YES base packs
     * for the store and user. The sales side counts distinct SMSales base packs per type and
     * family for the project, store and user, and the outer query sums each side.
     */
    public static String getSubmitStatus(PlexiceDBHelper db, String prjId, String strCode, String fuser) {
        String Operator = null;
        Cursor ocur = null;
        // The assortment subquery aggregates without GROUP BY, so it always yields exactly one row
        // with the total count, even 0. The sales subquery groups by type and family, so a base
        // pack sold under two such pairs counts twice. Example: 8 required packs against sales of
        // 5 distinct packs gives 8 <= 5, so "False"; no assortment rows and no sales give 0 <= 0,
        // so "True".
        ocur = db.selectQuery("Select  Case When Sum(AG) <=Sum(CP) Then 'True' Else 'False' End As SubmitChk From " +
                "(Select Distinct type,family,Count(Distinct basepackcode) As AG, 0 As CP From ASSORTMENTMASTER_" + prjId + " Where assortmentflag='YES' AND storecode = " + quote(strCode) + " AND fuseraccountid = " + quote(fuser) + " " +
                "Union " +
                "Select Distinct type,family,0 As AG, Count(Distinct basepackcode) As CP From SMSales WHERE projectid = " + quote(prjId) + " AND storecode = " + quote(strCode) + " AND userid = " + quote(fuser) + " Group By type,family " +
                ")a");


        if (ocur.getCount() > 0) {
            ocur.moveToFirst();
            // The outer SELECT is an aggregate without GROUP BY, so the cursor holds one row;
            // Operator stays null only if no row comes back.
            if (ocur.getString(ocur.getColumnIndexOrThrow("SubmitChk")) != null) {
                Operator = ocur.getString(ocur.getColumnIndexOrThrow("SubmitChk"));
            }
        }
        ocur.close();
        return Operator;
    }

    /**
     * Returns one SMAssortmentStatus, or an empty list, with three counts read as text. AG is the
     * number of distinct assortmentflag YES base packs of the user over all stores. CP is the
     * number of distinct SMSales base packs that match such an assortment row on store and base
     * pack for this project and user. NS is the same as CP, restricted to status '0'.
     */
    public static ArrayList<SMAssortmentStatus> checkAssortment(PlexiceDBHelper db, String prjId, String uid) {
        ArrayList<SMAssortmentStatus> l = new ArrayList<SMAssortmentStatus>();
        SMAssortmentStatus s = null;
        // Each union part yields one row with its count in its own column and zeros elsewhere, so
        // SUM over the three rows puts each count in place. UNION merges identical rows, which can
        // only be all-zero rows, so the sums are unchanged.
        Cursor cur = db.selectQuery("SELECT SUM(AG) As AG,SUM(CP) AS CP,SUM(NS) AS NS From"
                + " ( SELECT Count (Distinct  basepackcode) As AG, 0 As CP , 0 AS NS"
                + " From ASSORTMENTMASTER_" + prjId + "  Where assortmentflag='YES' AND fuseraccountid = " + quote(uid) + " Union SELECT 0 As AG,"
                + "   COUNT(Distinct b.basepackcode) As CP , 0 AS NS "
                + "From ASSORTMENTMASTER_" + prjId + " a "
                + " LEFT OUTER JOIN SMSales b ON  a.storecode=b.storecode AND a.basepackcode=b.basepackcode "
                + "Where assortmentflag='YES' AND projectid = " + quote(prjId) + " AND userid = " + quote(uid) + " "
                + "Union SELECT 0 As AG,  0 As CP , COUNT(Distinct b.basepackcode) As NS "
                + "From ASSORTMENTMASTER_" + prjId + " a "
                + " LEFT OUTER JOIN SMSales b ON a.storecode=b.storecode "
                + "AND a.basepackcode=b.basepackcode "
                + "Where assortmentflag='YES' AND projectid = " + quote(prjId) + " AND userid = " + quote(uid) + " AND status  = '0' "
                + ")a");
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            s = new SMAssortmentStatus();
            // A missing column throws from getColumnIndexOrThrow. The exception is swallowed
            // before the object is added, so the list comes back empty.
            try {
                s.ag = cur.getString(cur.getColumnIndexOrThrow("AG"));
                s.cp = cur.getString(cur.getColumnIndexOrThrow("CP"));
                s.ns = cur.getString(cur.getColumnIndexOrThrow("NS"));
                l.add(s);
            } catch (Exception ex) {
            }
        }
        cur.close();
        return l;
    }

    /**
     * Lists distinct assortment types. With isNoSales, it returns only types of assortmentflag YES
     * items of this user that have no SMSales row for the same store, type, family and base pack
     * in this project; that branch tests no store, so items of every store of the user are
     * considered. Otherwise it returns every type for the user and store, flagged or not.
     */
    public static ArrayList<String> getAssortmentTypes(PlexiceDBHelper db, String prjId, boolean isNoSales, String uid, String strCode) {
        ArrayList<String> l = new ArrayList<String>();
        String strQuery = "";
        if (isNoSales) {
            // The tabs inside the string are only whitespace to SQLite. NOT EXISTS drops an item
            // as soon as one matching sale exists, whatever its quantity or status.
            strQuery = "Select DISTINCT PM.type from ASSORTMENTMASTER_" + prjId + " PM Where PM.assortmentflag='YES' and\tPM.fuseraccountid = " + quote(uid) + " and not exists(Select 'X' from SMSales OS where\tOS.storecode\t=\tPM.storecode\tand\tOS.type\t\t\t=\tPM.type and\tOS.family \t\t=\tPM.family and\tOS.basepackcode\t=\tPM.basepackcode and OS.projectid = " + quote(prjId) + " and OS.userid = " + quote(uid) + " ) ";
        } else {
            strQuery = "Select DISTINCT type from ASSORTMENTMASTER_" + prjId + " WHERE fuseraccountid = " + quote(uid) + " AND storecode = " + quote(strCode) + " ";
        }

        Cursor cur = db.selectQuery(strQuery);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                String tmpt = null;
                tmpt = cur.getString(cur.getColumnIndex("type"));
                l.add(tmpt);
                cur.moveToNext();
            }
        }
        cur.close();
        return l;
    }

    /**
     * Lists distinct families for one type and description. With isNosales, only assortmentflag
     * YES items of the user, across stores, with no SMSales row for the same store, type, family
     * and base pack in this project; otherwise all families for the user and store.
     */
    public static ArrayList<String> getAssortmentFamily(PlexiceDBHelper db, String prjId, String type, boolean isNosales, String uid, String strCode, String descrip) {
        ArrayList<String> l = new ArrayList<String>();
        String strQuery = "";
        if (isNosales) {
            strQuery = "Select \tDISTINCT PM.family from ASSORTMENTMASTER_" + prjId + " PM Where  PM.type=" + quote(type) + " AND PM.description = "+quote(descrip)+" AND PM.fuseraccountid = " + quote(uid) + " AND PM.assortmentflag='YES' and \tnot exists(Select 'X' from SMSales OS\twhere\tOS.storecode \t=\tPM.storecode\tand\tOS.type\t\t\t=\tPM.type and\tOS.family \t\t=\tPM.family and \tOS.basepackcode\t=\tPM.basepackcode AND OS.projectid = " + quote(prjId) + " AND OS.userid = " + quote(uid) + " ) ";
        } else {
            strQuery = "Select DISTINCT family from ASSORTMENTMASTER_" + prjId + " where type=" + quote(type) + " AND description = "+quote(descrip)+" AND fuseraccountid = " + quote(uid) + " AND storecode = " + quote(strCode) + " ";

        }
        Cursor cur = db.selectQuery(strQuery);
        // The check is on the cursor, not its count. On an empty cursor, moveToFirst finds no row
        // and isAfterLast is true, so the loop is skipped and an empty list comes back.
        if (cur != null) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                String tmpt = null;
                tmpt = cur.getString(cur.getColumnIndex("family"));
                l.add(tmpt);
                cur.moveToNext();
            }
        }
        cur.close();
        return l;
    }

    /**
     * Same as getAssortmentFamily without the description condition. It lists families for one
     * type, either of unsold assortmentflag YES items of the user across stores, or all families
     * for the user and store.
     */
    public static ArrayList<String> getAssortmentFamilyNormal(PlexiceDBHelper db, String prjId, String type, boolean isNosales, String uid, String strCode) {
        ArrayList<String> l = new ArrayList<String>();
        String strQuery = "";
        if (isNosales) {
            strQuery = "Select \tDISTINCT PM.family from ASSORTMENTMASTER_" + prjId + " PM Where  PM.type=" + quote(type) + " AND PM.fuseraccountid = " + quote(uid) + " AND PM.assortmentflag='YES' and \tnot exists(Select 'X' from SMSales OS\twhere\tOS.storecode \t=\tPM.storecode\tand\tOS.type\t\t\t=\tPM.type and\tOS.family \t\t=\tPM.family and \tOS.basepackcode\t=\tPM.basepackcode AND OS.projectid = " + quote(prjId) + " AND OS.userid = " + quote(uid) + " ) ";
        } else {
            strQuery = "Select DISTINCT family from ASSORTMENTMASTER_" + prjId + " where type=" + quote(type) + " AND fuseraccountid = " + quote(uid) + " AND storecode = " + quote(strCode) + " ";

        }
        Cursor cur = db.selectQuery(strQuery);
        if (cur != null) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                String tmpt = null;
                tmpt = cur.getString(cur.getColumnIndex("family"));
                l.add(tmpt);
                cur.moveToNext();
            }
        }
        cur.close();
        return l;
    }

    /**
     * Lists distinct descriptions for one type and family at one store, sorted by description.
     * With isNosales, only assortmentflag YES items whose base pack appears in no SMSales row of
     * this project, user and store, whatever that row's type or family; otherwise all
     * descriptions.
     */
    public static ArrayList<String> getAssortmentDesc(PlexiceDBHelper db, String prjId, String family, String type, boolean isNosales, String uid, String strCode) {
        ArrayList<String> l = new ArrayList<String>();
        String strQuery = "";
        if (isNosales) {
            // NOT IN follows SQL three-valued logic: if the subquery returns a NULL basepackcode,
            // the test is never true and the list comes back empty.
            strQuery = "Select DISTINCT description from ASSORTMENTMASTER_" + prjId + " where type=" + quote(type) + " AND family=" + quote(family) + " AND assortmentflag='YES' AND fuseraccountid = " + quote(uid) + " AND storecode = " + quote(strCode) + " And basepackcode Not In(Select Distinct basepackcode From SMSales where projectid = " + quote(prjId) + " AND userid = " + quote(uid) + " AND storecode = " + quote(strCode) + " ) order by description";

        } else {
            strQuery = "Select DISTINCT description from ASSORTMENTMASTER_" + prjId + " where type=" + quote(type) + " AND family=" + quote(family) + " AND fuseraccountid = " + quote(uid) + " AND storecode = " + quote(strCode) + " order by description";

        }
        Cursor cur = db.selectQuery(strQuery);
        if (cur != null) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                String tmpt = null;
                tmpt = cur.getString(cur.getColumnIndex("description"));
                l.add(tmpt);
                cur.moveToNext();
            }
        }
        cur.close();
        return l;
    }

    /**
     * Returns the assortmentflag of the item given by type, family and description at this store
     * for this user. DISTINCT may leave several flags; the loop keeps the last one the cursor
     * yields, and the result is "" when nothing matches.
     */
    public static String getRightAssortment(PlexiceDBHelper db, String prjId, String family, String type, String desc, String uid, String strCode) {
        String assortment = "";
        String strQuery = "";
        strQuery = "Select DISTINCT assortmentflag from ASSORTMENTMASTER_" + prjId + " where type=" + quote(type) + " AND family=" + quote(family) + " AND description =" + quote(desc) + " AND fuseraccountid = " + quote(uid) + " AND storecode = " + quote(strCode) + " ";


        Cursor cur = db.selectQuery(strQuery);
        if (cur != null) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                assortment = cur.getString(cur.getColumnIndex("assortmentflag"));
                cur.moveToNext();
            }
        }
        cur.close();
        return assortment;
    }

    /**
     * Same lookup as getRightAssortment for the focuspack column: the last distinct value, or ""
     * with no match.
     */
    public static String getRightFocusPack(PlexiceDBHelper db, String prjId, String family, String type, String desc, String uid, String strCode) {
        String focusPack = "";
        String strQuery = "";
        strQuery = "Select DISTINCT focuspack from ASSORTMENTMASTER_" + prjId + " where type=" + quote(type) + " AND family=" + quote(family) + " AND description =" + quote(desc) + " AND fuseraccountid = " + quote(uid) + " AND storecode = " + quote(strCode) + " ";
        Cursor cur = db.selectQuery(strQuery);
        if (cur != null) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                focusPack = cur.getString(cur.getColumnIndex("focuspack"));
                cur.moveToNext();
            }
        }
        cur.close();

        return focusPack;
    }

    /**
     * Lists pkd, qty and mrp of every SMSales row with this description for the project, user and
     * store, across all sales types. Any exception is printed and the rows read so far are
     * returned; the cursor is closed in finally.
     */
    public static ArrayList<SMSalesMaster> getOSDetails(PlexiceDBHelper db, String prjId, String desc, String uid, String strCode) {
        SMSalesMaster salesMaster = new SMSalesMaster();
        ArrayList<SMSalesMaster> l = new ArrayList<SMSalesMaster>();
        String strQuery = "";
        strQuery = "select pkd,qty,mrp from SMSales where projectid = " + quote(prjId) + " and userid = " + quote(uid) + " and storecode = " + quote(strCode) + " and description =" + quote(desc);
        Cursor cur = null;
        try {
            cur = db.selectQuery(strQuery);
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (cur.isAfterLast() == false) {
                    salesMaster = new SMSalesMaster();
                    salesMaster.setPkd(cur.getString(cur.getColumnIndex("pkd")));
                    salesMaster.setQty(cur.getInt(cur.getColumnIndex("qty")));
                    salesMaster.setMrp(cur.getDouble(cur.getColumnIndex("mrp")));
                    l.add(salesMaster);
                    cur.moveToNext();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) cur.close();
        }

        return l;
    }

    /**
     * Returns the distinct lock values of the item given by type, family and description at this
     * store for this user, one entry per distinct value and an empty list when nothing matches.
     */
    public static ArrayList<String> getAssortmentDescLock(PlexiceDBHelper db, String prjId, String family, String type, String desc, String uid, String strCode) {
        ArrayList<String> l = new ArrayList<>();
        String strQuery = "Select DISTINCT lock  from ASSORTMENTMASTER_" + prjId + " where type=" + quote(type) + " AND family=" + quote(family) + " And description=" + quote(desc) + " AND fuseraccountid = " + quote(uid) + " AND storecode = " + quote(strCode);
        Cursor cur = db.selectQuery(strQuery);
        if (cur != null) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                String tmpt = null;
                tmpt = cur.getString(cur.getColumnIndex("lock"));
                l.add(tmpt);
                cur.moveToNext();
            }
        }
        cur.close();
        return l;
    }

    /**
     * Returns bulksku, length and range for each assortment row of the item, all read as text.
     * There is no DISTINCT, so duplicate rows give duplicate objects.
     */
    public static ArrayList<SMAssortment> getAssortmentDescBulkSKU(PlexiceDBHelper db, String prjId, String family, String type, String desc, String uid, String strCode){
        ArrayList<SMAssortment> assortmentArrayList = new ArrayList<>();
        String strQuery = "Select bulksku,length, range from ASSORTMENTMASTER_" + prjId + " where type=" + quote(type) + " AND family=" + quote(family) + " And description=" + quote(desc) + " AND fuseraccountid = " + quote(uid) + " AND storecode = " + quote(strCode) + " ";
        Cursor cursor = db.selectQuery(strQuery);
        if (cursor != null) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                SMAssortment sMAssortment = new SMAssortment();
                sMAssortment.setBulkSKU(cursor.getString(cursor.getColumnIndex("bulksku")));
                sMAssortment.setLength(cursor.getString(cursor.getColumnIndex("length")));
                sMAssortment.setRange(cursor.getString(cursor.getColumnIndex("range")));
                assortmentArrayList.add(sMAssortment);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return assortmentArrayList;
    }

    //Get mrp of item from assortment
    public static String getmMRP(PlexiceDBHelper db, String prj_id, String desc, String uid, String strCode) {
        String mrp = "";
        // Matches on description, user and store only. With several rows, the last mrp the cursor
        // yields is returned, and "" when none match.
        String mrpQuery = "select mrp from ASSORTMENTMASTER_" + prj_id + " where description=" + quote(desc) + " AND fuseraccountid = " + quote(uid) + " AND storecode = " + quote(strCode);
        Cursor cur = db.selectQuery(mrpQuery);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                mrp = cur.getString(cur.getColumnIndex("mrp"));
                cur.moveToNext();
            }
        }
        cur.close();

        return mrp;
    }

    //Get basepackcode of item from assortment
    public static String getBasePackCode(PlexiceDBHelper db, String prj_id, String desc, String uid, String strCode) {
        // desc must be non-null because it is trimmed; the trim lets a description with stray
        // outer spaces still match. As with getmMRP, the last match wins and "" means none.
        String basePackCode = "";
        // COLLATE NOCASE binds to the store-code literal just before it, so only the store
        // comparison ignores ASCII case; description and user are compared exactly.
        String basePackQuery = "select basepackcode from ASSORTMENTMASTER_" + prj_id + " where description=" + quote(desc.trim()) + " AND fuseraccountid = " + quote(uid) + " AND storecode = " + quote(strCode) + " COLLATE NOCASE";
        Cursor cur = db.selectQuery(basePackQuery);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                basePackCode = cur.getString(cur.getColumnIndex("basepackcode"));
                cur.moveToNext();
            }
        }
        cur.close();

        return basePackCode;
    }

    /**
     * Loads assortmentflag YES rows for one store, sorted by base pack. Without a barcode, the
     * rows are limited to the user. With a non-empty barcode, the query matches store and barcode
     * and has no user condition, so rows of any user at that store come back.
     */
    public static ArrayList<SMAssortment> getAssortmentDataOS(PlexiceDBHelper dbHelper, String project_id, String store_code, String barcode, String user_id) {
        ArrayList<SMAssortment> assortmentList = new ArrayList<SMAssortment>();

        String assortment = "SELECT DISTINCT * FROM ASSORTMENTMASTER_" + project_id + " WHERE storecode=" + quote(store_code) + " AND fuseraccountid = " + quote(user_id) + " AND assortmentflag='YES' order by basepackcode ASC";
        if (barcode != null && !barcode.isEmpty()) {
            //If barcode is not empty
            assortment = "SELECT DISTINCT * FROM ASSORTMENTMASTER_" + project_id + " WHERE storecode=" + quote(store_code) + " AND barcode=" + quote(barcode) +
                    " AND assortmentflag='YES' order by basepackcode ASC";
        }
        Cursor assortmentCursor = dbHelper.selectQuery(assortment);
        if (assortmentCursor.getCount() > 0) {
            assortmentCursor.moveToFirst();
            while (assortmentCursor.isAfterLast() == false) {
                SMAssortment assortmentData = new SMAssortment();

                // SELECT * supplies every column read below, so any narrowing of either query must
                // keep these thirteen columns.
                assortmentData.setStorecode(assortmentCursor.getString(assortmentCursor.getColumnIndex("storecode")));
                assortmentData.setType(assortmentCursor.getString(assortmentCursor.getColumnIndex("type")));
                assortmentData.setFamily(assortmentCursor.getString(assortmentCursor.getColumnIndex("family")));
                assortmentData.setDescription(assortmentCursor.getString(assortmentCursor.getColumnIndex("description")));
                assortmentData.setBasepackcode(assortmentCursor.getString(assortmentCursor.getColumnIndex("basepackcode")));
                assortmentData.setBulkSKU(assortmentCursor.getString(assortmentCursor.getColumnIndex("bulksku")));
                assortmentData.setLength(assortmentCursor.getString(assortmentCursor.getColumnIndex("length")));
                assortmentData.setRange(assortmentCursor.getString(assortmentCursor.getColumnIndex("range")));
                assortmentData.setMrp(assortmentCursor.getString(assortmentCursor.getColumnIndex("mrp")));
                assortmentData.setAssortmentflag(assortmentCursor.getString(assortmentCursor.getColumnIndex("assortmentflag")));
                assortmentData.setInFocusFlag(assortmentCursor.getString(assortmentCursor.getColumnIndex("focuspack")));
                assortmentData.setLock(assortmentCursor.getString(assortmentCursor.getColumnIndex("lock")));
                assortmentData.setBarcode(assortmentCursor.getString(assortmentCursor.getColumnIndex("barcode")));

                assortmentList.add(assortmentData);
                assortmentCursor.moveToNext();
            }
        }
        assortmentCursor.close();

        return assortmentList;
    }

    /**
     * Lists distinct type values of the user's SMSales rows for this project and store, in any
     * sales type.
     */
    public static ArrayList<String> getTypeForOSCon(PlexiceDBHelper dbHelper, String prjid, String fuid, String storeCode) {
        ArrayList<String> typelist = new ArrayList<String>();
        String query = "SELECT Distinct type FROM SMSales where projectid = " + quote(prjid) + " and userid = " + quote(fuid) + " and storecode = " + quote(storeCode);
        Cursor tmpcur = dbHelper.selectQuery(query);
        if (tmpcur.getCount() > 0) {
            tmpcur.moveToFirst();
            while (tmpcur.isAfterLast() == false) {
                String tempstr = "";
                tempstr = tmpcur.getString(tmpcur.getColumnIndexOrThrow("type"));
                typelist.add(tempstr);
                tmpcur.moveToNext();
            }
        }
        tmpcur.close();
        return typelist;
    }

    /**
     * Lists distinct families of one type from the user's SMSales rows for this project and store,
     * in any sales type.
     */
    public static ArrayList<String> getFamilyForOSCon(PlexiceDBHelper dbHelper, String prjid, String fuid, String storeCode, String type) {
        ArrayList<String> famillist = new ArrayList<String>();
        String query = "SELECT Distinct family FROM SMSales where projectid = " + quote(prjid) + " AND userid = " + quote(fuid) + " AND storecode = " + quote(storeCode) + " AND type =" + quote(type);
        Cursor tmpcur = dbHelper.selectQuery(query);
        if (tmpcur.getCount() > 0) {
            tmpcur.moveToFirst();
            while (tmpcur.isAfterLast() == false) {
                String tempstr = "";
                tempstr = tmpcur.getString(tmpcur.getColumnIndexOrThrow("family"));
                famillist.add(tempstr);
                tmpcur.moveToNext();
            }
        }
        tmpcur.close();
        return famillist;
    }

    /**
     * Returns description, base pack, pkd, mrp, qty and attr3 of every SMSales row of one family
     * for this project, store and user, across sales types; rows are matched on family alone, not
     * on type.
     */
    public static ArrayList<SMSalesMaster> getDescriptiontProducts(PlexiceDBHelper db, String project_id, String fuid, String strCode, String type, String familly) {

        ArrayList<SMSalesMaster> data = new ArrayList<SMSalesMaster>();
        SMSalesMaster smModel = null;
        String query = "SELECT  description,basepackcode,mrp,pkd,qty,attr3 FROM SMSales  " +
                "WHERE  family=" + quote(familly) + " AND  projectid = " + quote(project_id) + " AND  storecode = " + quote(strCode) + " AND userid = " + quote(fuid);
        Cursor cur = db.selectQuery(query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (cur.isAfterLast() == false) {
                smModel = new SMSalesMaster();
                smModel.setDescription(cur.getString(cur.getColumnIndexOrThrow("description")));
                smModel.setBasepackcode(cur.getString(cur.getColumnIndexOrThrow("basepackcode")));
                smModel.setPkd(cur.getString(cur.getColumnIndexOrThrow("pkd")));
                // mrp is read with getInt, so a fractional value such as 49.5 comes back as 49
                // before setMrp receives it, whereas getAllSales reads mrp with getDouble.
                smModel.setMrp(cur.getInt(cur.getColumnIndexOrThrow("mrp")));
                smModel.setQty(cur.getInt(cur.getColumnIndexOrThrow("qty")));
                smModel.setAttr3(cur.getString(cur.getColumnIndexOrThrow("attr3")));
                data.add(smModel);
                cur.moveToNext();
            }
        }
        cur.close();
        return data;
    }

    /**
     * Reads stock rows for a store and user. With both type and family empty, it lists the
     * distinct identity columns of all items, so rows of one item that differ only in pkd or mrp
     * collapse; otherwise it returns full rows for that type and family sorted by pkd. Only the
     * six identity fields are copied, which both query shapes supply.
     */
    public static ArrayList<SMStockMaster> getStockdata(PlexiceDBHelper dbhelper, String project_id, String fuid, String storecode, String type, String family) {

        ArrayList<SMStockMaster> stockArrayList = new ArrayList<SMStockMaster>();

        String query = "";
        // Both arguments must be non-null. If only one is empty, the filtered query runs with that
        // empty value as its condition.
        if (type.equals("") && family.equals("")) {
            query = "SELECT distinct fuseraccountid,storecode,type,family,description,basepackcode,barcode FROM STOCK_" + project_id + " WHERE storecode=" + quote(storecode) + " AND fuseraccountid = " + quote(fuid);
        } else {
            query = "SELECT DISTINCT * FROM STOCK_" + project_id + "  WHERE storecode=" + quote(storecode) + " AND fuseraccountid = " + quote(fuid) + " AND type=" + quote(type) + " AND family = " + quote(family) + " order by pkd";
        }
        Cursor cursor = dbhelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {

                SMStockMaster smStockMaster = new SMStockMaster();

                smStockMaster.setUserId(cursor.getString(cursor.getColumnIndex("fuseraccountid")));
                smStockMaster.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                smStockMaster.setType(cursor.getString(cursor.getColumnIndex("type")));
                smStockMaster.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                smStockMaster.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                smStockMaster.setBasepackCode(cursor.getString(cursor.getColumnIndex("basepackcode")));

                stockArrayList.add(smStockMaster);

                cursor.moveToNext();
            }
        }
        cursor.close();

        return stockArrayList;
    }

    /**
     * Returns stock rows for a store and user, matched by barcode when one is given and by exact
     * description otherwise. All stock columns, including the movement quantities, are read as
     * text.
     */
    public static ArrayList<SMStockMaster> getStockList(PlexiceDBHelper dbhelper, String project_id, String storecode, String fuid, String barcode, String description) {

        ArrayList<SMStockMaster> stockArrayList = new ArrayList<SMStockMaster>();

        String query = "SELECT DISTINCT * FROM STOCK_" + project_id + " WHERE description =" + quote(description) + " AND storecode = " + quote(storecode) + " AND fuseraccountid = " + quote(fuid);


        // A non-empty barcode replaces the description query entirely, so description is then not
        // tested.
        if (barcode != null && !barcode.isEmpty()) {
            query = "SELECT DISTINCT * FROM STOCK_" + project_id + " WHERE barcode =" + quote(barcode) + " AND storecode = " + quote(storecode) + " AND fuseraccountid = " + quote(fuid);
        }

        Cursor cursor = dbhelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {

                SMStockMaster SMStockMaster = new SMStockMaster();

                SMStockMaster.setUserId(cursor.getString(cursor.getColumnIndex("fuseraccountid")));
                SMStockMaster.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                SMStockMaster.setType(cursor.getString(cursor.getColumnIndex("type")));
                SMStockMaster.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                SMStockMaster.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                SMStockMaster.setBasepackCode(cursor.getString(cursor.getColumnIndex("basepackcode")));
                SMStockMaster.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                SMStockMaster.setMrp(cursor.getString(cursor.getColumnIndex("mrp")));
                SMStockMaster.setIslisted(cursor.getString(cursor.getColumnIndex("islisted")));
                SMStockMaster.setMandatory(cursor.getString(cursor.getColumnIndex("mandatory")));
                SMStockMaster.setOpeningstock(cursor.getString(cursor.getColumnIndex("openingstock")));
                SMStockMaster.setReceipts(cursor.getString(cursor.getColumnIndex("receipts")));
                SMStockMaster.setSales(cursor.getString(cursor.getColumnIndex("sales")));
                SMStockMaster.setSalesreturn(cursor.getString(cursor.getColumnIndex("salesreturn")));
                SMStockMaster.setStockreturn(cursor.getString(cursor.getColumnIndex("stockreturn")));
                SMStockMaster.setSac(cursor.getString(cursor.getColumnIndex("sac")));
                cursor.moveToNext();
                stockArrayList.add(SMStockMaster);
            }
        }
        cursor.close();

        return stockArrayList;
    }

    // checks storecode, fuseraccountid, basepackcode, pkd and mrp
    // to find if an item with the given pkd and mrp is stored in stock

    public static ArrayList<SMStockMaster> checkStockMasterForBasePackCode(PlexiceDBHelper dbhelper, String storecode
            , String project_id, String fuid, String basePackCode, String pkd, int mrp) {

        ArrayList<SMStockMaster> stockArrayList = new ArrayList<>();
        String query = "select Distinct * from STOCK_" + project_id + " where storecode = " + quote(storecode) + " AND fuseraccountid = " + quote(fuid) + " AND basepackcode=" + quote(basePackCode) + " AND pkd=" + quote(pkd) + " AND mrp='" + mrp + "'";
        Cursor cursor = dbhelper.selectQuery(query);

        // Only the first matching row is mapped, so the list holds at most one element. mrp is an
        // int parameter, so only a whole-number price can be asked for.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            SMStockMaster SMStockMaster = new SMStockMaster();

            SMStockMaster.setBasepackCode(cursor.getString(cursor.getColumnIndexOrThrow("basepackcode")));
            SMStockMaster.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
            SMStockMaster.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
            SMStockMaster.setFamily(cursor.getString(cursor.getColumnIndexOrThrow("family")));
            SMStockMaster.setMrp(cursor.getString(cursor.getColumnIndexOrThrow("mrp")));
            SMStockMaster.setOpeningstock(cursor.getString(cursor.getColumnIndexOrThrow("openingstock")));
            SMStockMaster.setPkd(cursor.getString(cursor.getColumnIndexOrThrow("pkd")));
            SMStockMaster.setReceipts(cursor.getString(cursor.getColumnIndexOrThrow("receipts")));
            SMStockMaster.setSac(cursor.getString(cursor.getColumnIndexOrThrow("sac")));
            SMStockMaster.setSales(cursor.getString(cursor.getColumnIndexOrThrow("sales")));
            SMStockMaster.setSalesreturn(cursor.getString(cursor.getColumnIndexOrThrow("salesreturn")));
            SMStockMaster.setStockreturn(cursor.getString(cursor.getColumnIndexOrThrow("stockreturn")));
            SMStockMaster.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));

            stockArrayList.add(SMStockMaster);

            cursor.close();
        }
        cursor.close();

        return stockArrayList;
    }

    public static int getSumOfSalesMaster(PlexiceDBHelper db, String prjId, String uid) {
        // Sums mrp times qty over the user's 'SL' rows in this project across all stores: rows
        // (mrp 10, qty 3) and (mrp 2.5, qty 2) give 30 + 5 = 35.
        Cursor tCur = db.selectQuery("select sum(mrp * qty) as sales, sum( qty) as qty from SMSales where projectid = " + quote(prjId) + " AND userid = " + quote(uid) + " AND salestype='SL'");
        int sales = 0;
        int qty = 0;
        if (tCur.getCount() > 0) {
            tCur.moveToFirst();

            sales = tCur.getInt(tCur.getColumnIndexOrThrow("sales"));
            qty = tCur.getInt(tCur.getColumnIndexOrThrow("qty"));

        }
        tCur.close();
        // Returns the sum of mrp times qty over the rows, truncated to int. With no 'SL' rows the
        // sum is NULL, read as 0, so the result is 0.
        return sales;
    }

    /**
     * Searches assortment rows for a store and user. With a type or family given, it filters on
     * both. With both empty, a non-empty description wins over a non-empty barcode, and with
     * neither it lists every item of the store. Only storecode, type, family, description and base
     * pack are mapped, the columns every branch returns.
     */
    public static ArrayList<SMAssortment> getAssortmentDataSearch(PlexiceDBHelper dbHelper, String project_id, String fuid, String store_code, String type, String family, String description, String barcode) {
        ArrayList<SMAssortment> assortmentList = new ArrayList<SMAssortment>();

        String assortment = "select distinct * from ASSORTMENTMASTER_" + project_id + " WHERE storecode=" + quote(store_code) + " AND fuseraccountid = " + quote(fuid) + " AND type=" + quote(type) + " AND family = " + quote(family) + " order by basepackcode ASC";

        // type and family must be non-null since equals is called on them, and so must description
        // and barcode when both are empty. If only one of type and family is empty, the default
        // query still runs with that empty value.
        if ((type.equals("") && family.equals(""))) {

            if (!description.equals("")) {
                //If description is not empty
                assortment = "SELECT DISTINCT * FROM ASSORTMENTMASTER_" + project_id + " WHERE storecode=" + quote(store_code) + " AND fuseraccountid = " + quote(fuid) + " AND description=" + quote(description) +
                        " order by basepackcode ASC";
            } else if (!barcode.equals("")) {
                //If barcode is not empty
                assortment = "SELECT DISTINCT * FROM ASSORTMENTMASTER_" + project_id + " WHERE storecode=" + quote(store_code) + " AND fuseraccountid = " + quote(fuid) + " AND barcode=" + quote(barcode) +
                        " order by basepackcode ASC";
            } else {
                assortment = "SELECT DISTINCT storecode,type,family,description,basepackcode FROM ASSORTMENTMASTER_" + project_id + " WHERE storecode=" + quote(store_code) + " AND fuseraccountid = " + quote(fuid) + " order by basepackcode ASC";
            }
        }
        Cursor assortmentCursor = dbHelper.selectQuery(assortment);
        if (assortmentCursor.getCount() > 0) {
            assortmentCursor.moveToFirst();
            while (assortmentCursor.isAfterLast() == false) {
                SMAssortment assortmentData = new SMAssortment();

                assortmentData.setStorecode(assortmentCursor.getString(assortmentCursor.getColumnIndex("storecode")));
                assortmentData.setType(assortmentCursor.getString(assortmentCursor.getColumnIndex("type")));
                assortmentData.setFamily(assortmentCursor.getString(assortmentCursor.getColumnIndex("family")));
                assortmentData.setDescription(assortmentCursor.getString(assortmentCursor.getColumnIndex("description")));
                assortmentData.setBasepackcode(assortmentCursor.getString(assortmentCursor.getColumnIndex("basepackcode")));
                assortmentList.add(assortmentData);
                assortmentCursor.moveToNext();
            }
        }
        assortmentCursor.close();

        return assortmentList;
    }

    //Get mrp values from assortment table
    public static ArrayList<String> getMrps(PlexiceDBHelper dbHelper, String project_id, String fuid, String basePackCode, String store_code) {
        // Index 0 is always the fixed entry "SELECT MRP", so an empty result still yields a
        // one-element list and real prices start at index 1.
        ArrayList<String> mrpSplitedList = new ArrayList<String>();
        mrpSplitedList.add("SELECT MRP");

        String mrps = "SELECT DISTINCT mrp FROM ASSORTMENTMASTER_" + project_id + "  WHERE storecode=" + quote(store_code) + " AND fuseraccountid = " + quote(fuid) + " AND basepackcode =" + quote(basePackCode) +
                " order by basepackcode ASC";

        Cursor mrpCursor = dbHelper.selectQuery(mrps);
        if (mrpCursor.getCount() > 0) {
            mrpCursor.moveToFirst();
            while (mrpCursor.isAfterLast() == false) {
                String mrpGet = mrpCursor.getString(mrpCursor.getColumnIndexOrThrow("mrp"));
                // A stored value holding several prices separated by '|' is split, and each part
                // is rounded to a whole number: "49.5|99.99" adds "50" and "100". A single value
                // is added as stored and unrounded, so "49.5" stays "49.5". DISTINCT works on the
                // raw strings, so the same price can appear twice after splitting, and a
                // non-numeric part throws NumberFormatException.
                if (mrpGet.contains("|")) {

                    //If mrp contains |
                    String[] mrpSplited = mrpGet.split("\\|");

                    for (int i = 0; mrpSplited.length > i; i++) {
                        // Math.round on a float rounds half up to an int: "99.5" becomes 100 and
                        // "99.4" becomes 99.
                        float tmpmrp = Float.parseFloat(mrpSplited[i]);
                        String finalmrp = String.valueOf(Math.round(tmpmrp));
                        mrpSplitedList.add(finalmrp);
                    }
                } else {
                    //If mrp does not contain |
                    mrpSplitedList.add(mrpGet);
                }
                mrpCursor.moveToNext();
            }
        }
        mrpCursor.close();
        return mrpSplitedList;
    }


    /**
     * Tells whether SMSales holds a row of this sales type and base pack for the project, user and
     * store. pkd and mrp narrow the match only when both are non-empty; if either is missing, any
     * pkd and mrp match. mrp is compared as quoted text. Any exception is printed and false is
     * returned.
     */
    public static boolean checkSalesMasterContains(PlexiceDBHelper dbhelper, String prjId, String fuid, String strcode, String salestype, String basepack, String pkd, String mrp) {
        boolean ret = false;
        Cursor tCur = null;
        String query = "Select * from SMSales where projectid = " + quote(prjId) + " AND userid = " + quote(fuid) + " AND storecode = " + quote(strcode) + " AND  salestype = " + quote(salestype) + " AND basepackcode = " + quote(basepack) + " ";
        if (pkd != null && !pkd.isEmpty() && mrp != null && !mrp.isEmpty()) {
            query += "AND pkd = " + quote(pkd) + " AND mrp = " + quote(mrp) + " ";
        }
        try {
            tCur = dbhelper.selectQuery(query);
            if (tCur.getCount() > 0) {
                ret = true;
            }
            tCur.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    //Distinct product category from stock master
    public static ArrayList<String> getTypesFromStockMaster(PlexiceDBHelper dbHelper, String project_Id, String fuseraccountid, String storecode) {
        // Lists distinct types from the project's stock table for one user and store, leaving out
        // null and blank values.
        ArrayList<String> categoryList = new ArrayList<String>();
        String query = "Select DISTINCT type from STOCK_" + project_Id + " where fuseraccountid = " + quote(fuseraccountid) + " AND storecode = " + quote(storecode);
        Cursor mrpCursor = dbHelper.selectQuery(query);

        if (mrpCursor.getCount() > 0) {
            mrpCursor.moveToFirst();

            while (mrpCursor.isAfterLast() == false) {
                String finalresult = mrpCursor.getString(mrpCursor.getColumnIndex("type"));

                if (finalresult != null && finalresult.trim().length() > 0) {
                    categoryList.add(finalresult);
                }
                mrpCursor.moveToNext();
            }
        }
        mrpCursor.close();

        return categoryList;
    }

    //Distinct family from stock master for the given category (type)
    public static ArrayList<String> getAllFamilyFromStockMaster(String custom_category, PlexiceDBHelper dbHelper, String prjid, String fuid, String storeCode) {
        // Lists distinct families of one type from the project's stock table for one user and
        // store, leaving out null and blank values; the type comes first in the argument list.
        String query = "";
        ArrayList<String> familyList = new ArrayList<String>();
        query = "Select DISTINCT family from STOCK_" + prjid + " where type=" + quote(custom_category) + " AND fuseraccountid = " + quote(fuid) + " AND storecode = " + quote(storeCode);
        Cursor cursor = dbHelper.selectQuery(query);
        // As in the other cursor-null checks, an empty cursor leaves the loop unentered and
        // returns an empty list.
        if (cursor != null) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                String finalresult = cursor.getString(cursor.getColumnIndex("family"));
                if (finalresult != null && finalresult.trim().length() > 0) {
                    familyList.add(finalresult);
                }
                cursor.moveToNext();
            }
        }
        cursor.close();

        return familyList;
    }

    public static ArrayList<SMSummaryData> getStockSummaryQty(PlexiceDBHelper dbhelper, String storeCode, String prjId, String salesType, String type, String family) {
        ArrayList<SMSummaryData> data = new ArrayList<SMSummaryData>();
        // Sums opening stock, receipts, sales and sac per description, assortment flag, focus
        // pack, pkd and mrp for one store, type and family, so a description with two pkd or mrp
        // values gives two rows. The join condition sits in WHERE and has no user condition, so a
        // stock row matching several assortment rows is counted once per match. Sums are read with
        // getInt, so fractional totals are truncated.
        SMSummaryData ss = null;
        // stock summary per item
        Cursor tmpCur = dbhelper.selectQuery("select  st.description, p.assortmentflag, p.focuspack, sum(st.openingstock) as os,sum(st.receipts) as rec,sum(st.sales) as sal,sum(st.sac) as cls from STOCK_" + prjId + " st inner join ASSORTMENTMASTER_" + prjId + " p where st.storecode=p.storecode and st.type=p.type and st.family=p.family and st.basepackcode=p.basepackcode and st.storecode =" + quote(storeCode) + " AND  st.type=" + quote(type) + " AND st.family=" + quote(family) + "  group by st.description, p.assortmentflag, p.focuspack,st.pkd,st.mrp");
        if (tmpCur.getCount() > 0) {
            tmpCur.moveToFirst();
            while (tmpCur.isAfterLast() == false) {
                ss = new SMSummaryData();

                String description = tmpCur.getString(tmpCur.getColumnIndex("description"));
                int os = tmpCur.getInt(tmpCur.getColumnIndex("os"));
                int rec = tmpCur.getInt(tmpCur.getColumnIndex("rec"));
                int sal = tmpCur.getInt(tmpCur.getColumnIndex("sal"));
                int cls = tmpCur.getInt(tmpCur.getColumnIndex("cls"));
                String assorment = tmpCur.getString(tmpCur.getColumnIndex("assortmentflag"));
                String focusflag = tmpCur.getString(tmpCur.getColumnIndex("focuspack"));
                ss.description = description;
                ss.openingStock = os;
                ss.receipt = rec;
                ss.sales = sal;
                ss.closingStock = cls;
                ss.assorment = assorment;
                ss.focusflag = focusflag;
                data.add(ss);
                tmpCur.moveToNext();
            }
        }
        tmpCur.close();
        return data;

    }

    public static ArrayList<SMSummaryData> getStockSummaryValue(PlexiceDBHelper dbhelper, String storeCode, String prjId, String salesType, String type, String family) {
        ArrayList<SMSummaryData> data = new ArrayList<SMSummaryData>();
        // Uses the same grouping as getStockSummaryQty, with each quantity sum multiplied by
        // max(st.mrp). Since mrp is a grouping key, that is the group's own price: opening stock 4
        // and 6 at mrp 25 gives 10 * 25 = 250. getInt truncates a fractional value.
        SMSummaryData ss = null;
        // stock value summary per item
        Cursor tmpCur = dbhelper.selectQuery("select  st.description, p.assortmentflag, p.focuspack, sum(st.openingstock)*max(st.mrp) as os,sum(st.receipts)*max(st.mrp) as rec, "
                + "sum(st.sales)*max(st.mrp) as sal,sum(st.sac)*max(st.mrp) as cls from STOCK_" + prjId + " st inner join ASSORTMENTMASTER_" + prjId + " p where st.storecode=p.storecode and st.type=p.type "
                + "and st.family=p.family and st.basepackcode=p.basepackcode and st.storecode =" + quote(storeCode) + " AND "
                + "st.type=" + quote(type) + " AND st.family=" + quote(family) + "  group by st.description, p.assortmentflag, p.focuspack,st.pkd,st.mrp");
        if (tmpCur.getCount() > 0) {
            tmpCur.moveToFirst();
            while (tmpCur.isAfterLast() == false) {
                ss = new SMSummaryData();

                String description = tmpCur.getString(tmpCur.getColumnIndex("description"));
                int os = tmpCur.getInt(tmpCur.getColumnIndex("os"));
                int rec = tmpCur.getInt(tmpCur.getColumnIndex("rec"));
                int sal = tmpCur.getInt(tmpCur.getColumnIndex("sal"));
                int cls = tmpCur.getInt(tmpCur.getColumnIndex("cls"));
                String assorment = tmpCur.getString(tmpCur.getColumnIndex("assortmentflag"));
                String focusflag = tmpCur.getString(tmpCur.getColumnIndex("focuspack"));
                ss.description = description;
                ss.openingStock = os;
                ss.receipt = rec;
                ss.sales = sal;
                ss.closingStock = cls;
                ss.assorment = assorment;
                ss.focusflag = focusflag;
                data.add(ss);
                tmpCur.moveToNext();
            }
        }
        tmpCur.close();
        return data;
    }

    /**
     * Returns the user's 'SL' rows at one store with qty above zero, each as a full SMSalesMaster.
     * cast(qty as integer) drops the fraction first, so a qty of 0.5 counts as 0 and is left out,
     * while 2.7 counts as 2 and stays.
     */
    public static ArrayList<SMSalesMaster> getAllSales(PlexiceDBHelper db, String strCode, String fuid) {
        String query = "select * from SMSales WHERE storecode = " + quote(strCode) + " AND userid=  " + quote(fuid) + " AND cast(qty as integer) > 0 AND salestype = 'SL' order by date";
        Log.d("SalesHelper", "getSalesList : " + query);
        ArrayList<SMSalesMaster> list = new ArrayList<>();
        Cursor cursor = db.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                SMSalesMaster sales = new SMSalesMaster();
                // Each column is read only if the result has it, so the mapping still works when
                // the table lacks some of these columns. batchid is not read here, unlike in
                // getSalesData.
                if (cursor.getColumnIndex("userid") != -1)
                    sales.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                if (cursor.getColumnIndex("projectid") != -1)
                    sales.setProjectId(cursor.getString(cursor.getColumnIndex("projectid")));
                if (cursor.getColumnIndex("storecode") != -1)
                    sales.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                if (cursor.getColumnIndex("responsedate") != -1)
                    sales.setDate(cursor.getString(cursor.getColumnIndex("responsedate")));
                if (cursor.getColumnIndex("ticketno") != -1)
                    sales.setTicketNo(cursor.getString(cursor.getColumnIndex("ticketno")));
                if (cursor.getColumnIndex("billdate") != -1)
                    sales.setBilldate(cursor.getString(cursor.getColumnIndex("billdate")));
                if (cursor.getColumnIndex("salestype") != -1)
                    sales.setSalesType(cursor.getString(cursor.getColumnIndex("salestype")));
                if (cursor.getColumnIndex("sr") != -1)
                    sales.setSr(cursor.getString(cursor.getColumnIndex("sr")));
                if (cursor.getColumnIndex("maxsr") != -1)
                    sales.setMaxSr(cursor.getString(cursor.getColumnIndex("maxsr")));
                if (cursor.getColumnIndex("basepackcode") != -1)
                    sales.setBasepackcode(cursor.getString(cursor.getColumnIndex("basepackcode")));
                if (cursor.getColumnIndex("pkd") != -1)
                    sales.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                if (cursor.getColumnIndex("mrp") != -1)
                    sales.setMrp(cursor.getDouble(cursor.getColumnIndex("mrp")));
                if (cursor.getColumnIndex("qty") != -1)
                    sales.setQty(cursor.getInt(cursor.getColumnIndex("qty")));
                if (cursor.getColumnIndex("status") != -1)
                    sales.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                if (cursor.getColumnIndex("sync") != -1)
                    sales.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
                if (cursor.getColumnIndex("family") != -1)
                    sales.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                if (cursor.getColumnIndex("type") != -1)
                    sales.setType(cursor.getString(cursor.getColumnIndex("type")));
                if (cursor.getColumnIndex("description") != -1)
                    sales.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                // h, sd and es are parsed from text. An unparseable value, or NULL (parseInt
                // throws on null), sets -1, so -1 stands for no valid number.
                if (cursor.getColumnIndex("h") != -1) {
                    try {
                        String sh = cursor.getString(cursor.getColumnIndex("h"));
                        sales.setH(Integer.parseInt(sh));
                    } catch (Exception ex) {
                        sales.setH(-1);
                    }
                }
                if (cursor.getColumnIndex("sd") != -1) {
                    try {
                        String sh = cursor.getString(cursor.getColumnIndex("sd"));
                        sales.setSd(Integer.parseInt(sh));
                    } catch (Exception ex) {
                        sales.setSd(-1);
                    }
                }
                if (cursor.getColumnIndex("es") != -1) {
                    try {
                        String sh = cursor.getString(cursor.getColumnIndex("es"));
                        sales.setEs(Integer.parseInt(sh));
                    } catch (Exception ex) {
                        sales.setEs(-1);
                    }
                }
                if (cursor.getColumnIndex("attr1") != -1)
                    sales.setAttr1(cursor.getString(cursor.getColumnIndex("attr1")));
                if (cursor.getColumnIndex("attr2") != -1)
                    sales.setAttr2(cursor.getString(cursor.getColumnIndex("attr2")));
                if (cursor.getColumnIndex("attr3") != -1)
                    sales.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));
                if (cursor.getColumnIndex("attr4") != -1)
                    sales.setAttr4(cursor.getString(cursor.getColumnIndex("attr4")));
                if (cursor.getColumnIndex("attr5") != -1)
                    sales.setAttr5(cursor.getString(cursor.getColumnIndex("attr5")));
                if (cursor.getColumnIndex("attr6") != -1)
                    sales.setAttr6(cursor.getString(cursor.getColumnIndex("attr6")));
                if (cursor.getColumnIndex("attr7") != -1)
                    sales.setAttr7(cursor.getString(cursor.getColumnIndex("attr7")));
                if (cursor.getColumnIndex("attr8") != -1)
                    sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr8")));
                if (cursor.getColumnIndex("attr9") != -1)
                    sales.setAttr9(cursor.getString(cursor.getColumnIndex("attr9")));
                if (cursor.getColumnIndex("attr10") != -1)
                    sales.setAttr10(cursor.getString(cursor.getColumnIndex("attr10")));
                if (cursor.getColumnIndex("attr11") != -1)
                    sales.setAttr11(cursor.getString(cursor.getColumnIndex("attr11")));
                if (cursor.getColumnIndex("attr12") != -1)
                    sales.setAttr12(cursor.getString(cursor.getColumnIndex("attr12")));
                if (cursor.getColumnIndex("attr13") != -1)
                    sales.setAttr13(cursor.getString(cursor.getColumnIndex("attr13")));
                if (cursor.getColumnIndex("attr14") != -1)
                    sales.setAttr14(cursor.getString(cursor.getColumnIndex("attr14")));
                if (cursor.getColumnIndex("attr15") != -1)
                    sales.setAttr15(cursor.getString(cursor.getColumnIndex("attr15")));
                if (cursor.getColumnIndex("attr16") != -1)
                    sales.setAttr16(cursor.getString(cursor.getColumnIndex("attr16")));
                if (cursor.getColumnIndex("attr17") != -1)
                    sales.setAttr17(cursor.getString(cursor.getColumnIndex("attr17")));
                if (cursor.getColumnIndex("attr18") != -1)
                    sales.setAttr18(cursor.getString(cursor.getColumnIndex("attr18")));
                if (cursor.getColumnIndex("attr19") != -1)
                    sales.setAttr19(cursor.getString(cursor.getColumnIndex("attr19")));
                if (cursor.getColumnIndex("attr20") != -1)
                    sales.setAttr20(cursor.getString(cursor.getColumnIndex("attr20")));
                if (cursor.getColumnIndex("sac") != -1)
                    sales.setSac(cursor.getInt(cursor.getColumnIndex("sac")));
                if (cursor.getColumnIndex("sales") != -1)
                    sales.setSales(cursor.getString(cursor.getColumnIndex("sales")));
                list.add(sales);
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return list;
    }

    /**
     * strCode is appended as raw SQL after the table name, with no escaping, so it must be a whole
     * clause, for example " where storecode='S1' order by sr", or empty to read all rows. Rows are
     * mapped field by field as in getAllSales, plus batchid. Any exception is printed and the rows
     * read so far are returned.
     */
    public static ArrayList<SMSalesMaster> getSalesData(PlexiceDBHelper db, String strCode) {
        String query = "select * from SMSales " + strCode;
        ArrayList<SMSalesMaster> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.selectQuery(query);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (cursor.isAfterLast() == false) {
                    SMSalesMaster sales = new SMSalesMaster();
                    if (cursor.getColumnIndex("userid") != -1)
                        sales.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                    if (cursor.getColumnIndex("projectid") != -1)
                        sales.setProjectId(cursor.getString(cursor.getColumnIndex("projectid")));
                    if (cursor.getColumnIndex("storecode") != -1)
                        sales.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                    if (cursor.getColumnIndex("responsedate") != -1)
                        sales.setDate(cursor.getString(cursor.getColumnIndex("responsedate")));
                    if (cursor.getColumnIndex("ticketno") != -1)
                        sales.setTicketNo(cursor.getString(cursor.getColumnIndex("ticketno")));
                    if (cursor.getColumnIndex("billdate") != -1)
                        sales.setBilldate(cursor.getString(cursor.getColumnIndex("billdate")));
                    if (cursor.getColumnIndex("salestype") != -1)
                        sales.setSalesType(cursor.getString(cursor.getColumnIndex("salestype")));
                    if (cursor.getColumnIndex("sr") != -1)
                        sales.setSr(cursor.getString(cursor.getColumnIndex("sr")));
                    if (cursor.getColumnIndex("maxsr") != -1)
                        sales.setMaxSr(cursor.getString(cursor.getColumnIndex("maxsr")));
                    if (cursor.getColumnIndex("basepackcode") != -1)
                        sales.setBasepackcode(cursor.getString(cursor.getColumnIndex("basepackcode")));
                    if (cursor.getColumnIndex("pkd") != -1)
                        sales.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                    if (cursor.getColumnIndex("mrp") != -1)
                        sales.setMrp(cursor.getDouble(cursor.getColumnIndex("mrp")));
                    if (cursor.getColumnIndex("qty") != -1)
                        sales.setQty(cursor.getInt(cursor.getColumnIndex("qty")));
                    if (cursor.getColumnIndex("status") != -1)
                        sales.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                    if (cursor.getColumnIndex("sync") != -1)
                        sales.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
                    if (cursor.getColumnIndex("family") != -1)
                        sales.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                    if (cursor.getColumnIndex("type") != -1)
                        sales.setType(cursor.getString(cursor.getColumnIndex("type")));
                    if (cursor.getColumnIndex("description") != -1)
                        sales.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    if (cursor.getColumnIndex("h") != -1) {
                        try {
                            String sh = cursor.getString(cursor.getColumnIndex("h"));
                            sales.setH(Integer.parseInt(sh));
                        } catch (Exception ex) {
                            sales.setH(-1);
                        }
                    }
                    if (cursor.getColumnIndex("sd") != -1) {
                        try {
                            String sh = cursor.getString(cursor.getColumnIndex("sd"));
                            sales.setSd(Integer.parseInt(sh));
                        } catch (Exception ex) {
                            sales.setSd(-1);
                        }
                    }
                    if (cursor.getColumnIndex("es") != -1) {
                        try {
                            String sh = cursor.getString(cursor.getColumnIndex("es"));
                            sales.setEs(Integer.parseInt(sh));
                        } catch (Exception ex) {
                            sales.setEs(-1);
                        }
                    }
                    if (cursor.getColumnIndex("attr1") != -1)
                        sales.setAttr1(cursor.getString(cursor.getColumnIndex("attr1")));
                    if (cursor.getColumnIndex("attr2") != -1)
                        sales.setAttr2(cursor.getString(cursor.getColumnIndex("attr2")));
                    if (cursor.getColumnIndex("attr3") != -1)
                        sales.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));
                    if (cursor.getColumnIndex("attr4") != -1)
                        sales.setAttr4(cursor.getString(cursor.getColumnIndex("attr4")));
                    if (cursor.getColumnIndex("attr5") != -1)
                        sales.setAttr5(cursor.getString(cursor.getColumnIndex("attr5")));
                    if (cursor.getColumnIndex("attr6") != -1)
                        sales.setAttr6(cursor.getString(cursor.getColumnIndex("attr6")));
                    if (cursor.getColumnIndex("attr7") != -1)
                        sales.setAttr7(cursor.getString(cursor.getColumnIndex("attr7")));
                    if (cursor.getColumnIndex("attr8") != -1)
                        sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr8")));
                    if (cursor.getColumnIndex("attr9") != -1)
                        sales.setAttr9(cursor.getString(cursor.getColumnIndex("attr9")));
                    if (cursor.getColumnIndex("attr10") != -1)
                        sales.setAttr10(cursor.getString(cursor.getColumnIndex("attr10")));
                    if (cursor.getColumnIndex("attr11") != -1)
                        sales.setAttr11(cursor.getString(cursor.getColumnIndex("attr11")));
                    if (cursor.getColumnIndex("attr12") != -1)
                        sales.setAttr12(cursor.getString(cursor.getColumnIndex("attr12")));
                    if (cursor.getColumnIndex("attr13") != -1)
                        sales.setAttr13(cursor.getString(cursor.getColumnIndex("attr13")));
                    if (cursor.getColumnIndex("attr14") != -1)
                        sales.setAttr14(cursor.getString(cursor.getColumnIndex("attr14")));
                    if (cursor.getColumnIndex("attr15") != -1)
                        sales.setAttr15(cursor.getString(cursor.getColumnIndex("attr15")));
                    if (cursor.getColumnIndex("attr16") != -1)
                        sales.setAttr16(cursor.getString(cursor.getColumnIndex("attr16")));
                    if (cursor.getColumnIndex("attr17") != -1)
                        sales.setAttr17(cursor.getString(cursor.getColumnIndex("attr17")));
                    if (cursor.getColumnIndex("attr18") != -1)
                        sales.setAttr18(cursor.getString(cursor.getColumnIndex("attr18")));
                    if (cursor.getColumnIndex("attr19") != -1)
                        sales.setAttr19(cursor.getString(cursor.getColumnIndex("attr19")));
                    if (cursor.getColumnIndex("attr20") != -1)
                        sales.setAttr20(cursor.getString(cursor.getColumnIndex("attr20")));
                    if (cursor.getColumnIndex("sac") != -1)
                        sales.setSac(cursor.getInt(cursor.getColumnIndex("sac")));
                    if (cursor.getColumnIndex("sales") != -1)
                        sales.setSales(cursor.getString(cursor.getColumnIndex("sales")));
                    if (cursor.getColumnIndex("batchid") != -1)
                        sales.setBatchid(cursor.getString(cursor.getColumnIndex("batchid")));
                    list.add(sales);
                    cursor.moveToNext();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }
}
