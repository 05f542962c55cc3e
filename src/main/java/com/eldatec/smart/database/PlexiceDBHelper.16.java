package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;

/**
 * Saves SMSalesMaster models into the SMSales table using a look-up-then-write pattern. A SELECT
 * with the method's key decides between UPDATE and INSERT, so the lookup and the write are two
 * separate statements. Keys are built by concatenating sqlLiteral-quoted values, and each method
 * uses its own key columns.
 */
public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;

    /**
     * Quotes the value as an SQL string literal and doubles any embedded single quote, so O'Neil
     * becomes 'O''Neil'. A null argument becomes the text 'null' through String.valueOf. That
     * literal never equals a SQL NULL and only matches a column holding that exact four-letter
     * text.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Shared insert/update helper for SMSales records with special handling for group items.
     * <ul>
     * <li>Maps all sales fields from the given {@link SMSalesMaster} into {@link ContentValues}.</li>
     * <li>When attr19 equals "CCS", puts attr1 again.</li>
     * <li>Builds a WHERE clause using userId, storecode, ticketNo, salesType,
     * basepackcode, pkd and projectId; if attr16 equals "GROUP", also matches
     * on barcode, otherwise barcode is NULL or empty.</li>
     * <li>If a matching record exists, an UPDATE is executed; otherwise an INSERT.</li>
     * <li>Returns the affected row id/count from the underlying store call.</li>
     * </ul>
     * <p>
     * Any exception is caught and -1 is returned.
     *
     * @param smSalesMaster sales master model
     * @return row id for insert, affected row count for update, or -1 on error
     */
    public long insertOrUpdateOrder(SMSalesMaster smSalesMaster) {
        long iuCount = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("projectid", smSalesMaster.getProjectId());
            values.put("billdate", smSalesMaster.getBilldate());
            values.put("userid", smSalesMaster.getUserId());
            values.put("storecode", smSalesMaster.getStorecode());
            values.put("responsedate", smSalesMaster.getDate());
            values.put("type", smSalesMaster.getType());
            // family is defaulted to "" but type and description are not. ContentValues keeps a
            // null as is, and the column is stored as NULL.
            values.put("family", smSalesMaster.getFamily() == null ? "" : smSalesMaster.getFamily());
            values.put("description", smSalesMaster.getDescription());
            values.put("ticketno", smSalesMaster.getTicketNo());
            values.put("salestype", smSalesMaster.getSalesType());
            values.put("basepackcode", smSalesMaster.getBasepackcode());
            values.put("pkd", smSalesMaster.getPkd());
            values.put("mrp", smSalesMaster.getMrp());
            values.put("qty", smSalesMaster.getQty());
            values.put("sync", smSalesMaster.getSync());
            values.put("status", smSalesMaster.getStatus());
            values.put("attr1", smSalesMaster.getAttr1() == null ? "" : smSalesMaster.getAttr1());
            values.put("attr2", smSalesMaster.getAttr2() == null ? "" : smSalesMaster.getAttr2());
            values.put("attr3", smSalesMaster.getAttr3() == null ? "" : smSalesMaster.getAttr3());
            values.put("attr4", smSalesMaster.getAttr4() == null ? "" : smSalesMaster.getAttr4());
            values.put("attr5", smSalesMaster.getAttr5() == null ? "" : smSalesMaster.getAttr5());
            values.put("attr9", smSalesMaster.getAttr9() == null ? "" : smSalesMaster.getAttr9());
            values.put("attr10", smSalesMaster.getAttr10() == null ? "" : smSalesMaster.getAttr10());
            values.put("attr11", smSalesMaster.getAttr11() == null ? "" : smSalesMaster.getAttr11());
            values.put("attr12", smSalesMaster.getAttr12() == null ? "" : smSalesMaster.getAttr12());
            values.put("attr13", smSalesMaster.getAttr13() == null ? "" : smSalesMaster.getAttr13());
            values.put("attr14", smSalesMaster.getAttr14() == null ? "" : smSalesMaster.getAttr14());
            values.put("attr15", smSalesMaster.getAttr15() == null ? "" : smSalesMaster.getAttr15());
            values.put("attr16", smSalesMaster.getAttr16() == null ? "" : smSalesMaster.getAttr16());
            values.put("attr17", smSalesMaster.getAttr17() == null ? "" : smSalesMaster.getAttr17());
            values.put("attr18", smSalesMaster.getAttr18() == null ? "" : smSalesMaster.getAttr18());
            values.put("attr19", smSalesMaster.getAttr19() == null ? "" : smSalesMaster.getAttr19());
            values.put("attr20", smSalesMaster.getAttr20() == null ? "" : smSalesMaster.getAttr20());
            // A null barcode is stored as "", which is the value the no-barcode branch of the key
            // matches.
            values.put("barcode", smSalesMaster.getBarcode() == null ? "" : smSalesMaster.getBarcode());
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(smSalesMaster.getAttr19())
                    && smSalesMaster.getAttr19().equalsIgnoreCase("CCS")) {
                values.put("attr1", smSalesMaster.getAttr1() == null ? "" : smSalesMaster.getAttr1());
            }
            values.put("sr", smSalesMaster.getSr() == null ? "" : smSalesMaster.getSr());
            values.put("maxsr", smSalesMaster.getMaxSr() == null ? "" : smSalesMaster.getMaxSr());
            // batchid is cleared on every save, including updates, so an existing row loses any
            // batch id it held.
            values.put("batchid", "");


            String strWhereIu = "userid=" + sqlLiteral(smSalesMaster.getUserId()) + " " +
                    "AND storecode=" + sqlLiteral(smSalesMaster.getStorecode()) + " AND ticketno=" + sqlLiteral(smSalesMaster.getTicketNo()) + " " +
                    "AND salestype=" + sqlLiteral(smSalesMaster.getSalesType()) + " AND basepackcode=" + sqlLiteral(smSalesMaster.getBasepackcode()) + " AND pkd=" + sqlLiteral(smSalesMaster.getPkd()) +
                    " AND projectid=" + sqlLiteral(smSalesMaster.getProjectId());
            // The comparison ignores case, so "group" or "Group" also adds the barcode condition.
            // A null or empty attr16 falls through to the no-barcode branch.
            if (smSalesMaster.getAttr16() != null && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(smSalesMaster.getAttr16()) && smSalesMaster.getAttr16().equalsIgnoreCase("GROUP")) {
                strWhereIu += " AND barcode=" + sqlLiteral(smSalesMaster.getBarcode());
            } else {
                // Non-group rows are written with barcode "" because a null barcode is mapped to
                // "" above. Both "" and NULL count as "no barcode" here, so rows stored either way
                // are found.
                strWhereIu += " AND (barcode='' OR barcode IS NULL) ";
            }

            // Only this cursor's row count is used, to choose between UPDATE and INSERT.
            String sql = "select * from SMSales where " + strWhereIu;

            Cursor cCount = dbHelper.getCursor(sql);

            // Log.d throws when its message is null, and several of these getters can return null.
            // This try keeps a missing field from aborting the save after the lookup has already
            // run.
            try {
                Log.d("ContentValues", "insertOrUpdateOrder" + " SQL:" + strWhereIu);
                Log.d("salesmaster", "date SQL:" + smSalesMaster.getBilldate());
                Log.d("salesmaster 1", smSalesMaster.getUserId());
                Log.d("salesmaster 2", smSalesMaster.getStorecode());
                Log.d("salesmaster 3", smSalesMaster.getDate());
                Log.d("salesmaster 4", smSalesMaster.getType());
                Log.d("salesmaster 5", smSalesMaster.getFamily());
                Log.d("salesmaster 6", smSalesMaster.getDescription());
                Log.d("salesmaster 7", smSalesMaster.getTicketNo());
                Log.d("salesmaster 8", smSalesMaster.getSalesType());
                Log.d("salesmaster 9", "" + null);
                Log.d("salesmaster 10", "" + null);
                Log.d("salesmaster 11", smSalesMaster.getBasepackcode());
                Log.d("salesmaster 12", smSalesMaster.getPkd());
                Log.d("salesmaster 13", "" + smSalesMaster.getMrp());
                Log.d("salesmaster 14", "" + smSalesMaster.getQty());
                Log.d("salesmaster 15", smSalesMaster.getBilldate());
                Log.d("salesmaster 16", "" + smSalesMaster.getSync());
                Log.d("salesmaster 17", "" + smSalesMaster.getStatus());
            } catch (Exception e) {
            }
            // Any match means UPDATE with the same WHERE clause. Every row sharing the key is
            // overwritten, and the result is the number of rows touched rather than a row id.
            if (cCount.getCount() > 0) {
                // The WHERE clause already carries escaped literals, so no selection arguments are
                // passed.
                iuCount = dbHelper.update("SMSales", values, strWhereIu, null);
            } else {
                iuCount = dbHelper.insert("SMSales", values);
            }

            Log.d("ContentValues", "insertOrUpdateOrder" + " iuCount:" + iuCount);

            if (cCount != null) {
                cCount.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, whether from the lookup, the write or a getter, ends in -1, and the
            // cursor close above is then not reached.
            iuCount = -1;
        }
        return iuCount;
    }

    /**
     * Shared insert/update helper for promotion-specific sales entries
     * (where mrp = 0), reusing most fields from {@link SMSalesMaster}.
     * <ul>
     * <li>Populates all sales attributes.</li>
     * <li>When attr19 equals "CCS", puts attr1 again.</li>
     * <li>Builds a WHERE clause using user, store, ticket, sales type,
     * basepackcode, pkd, projectid, attr5 and MRP = 0.</li>
     * <li>Issues UPDATE if a matching row exists, otherwise INSERT.</li>
     * </ul>
     *
     * @param smSalesMaster promotion sales model
     * @return row id for insert, affected rows for update, or -1 on error
     */
    public long insertOrUpdateOrderPromotion(SMSalesMaster smSalesMaster) {
        long iuCount = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("projectid", smSalesMaster.getProjectId());
            values.put("billdate", smSalesMaster.getBilldate());
            values.put("userid", smSalesMaster.getUserId());
            values.put("storecode", smSalesMaster.getStorecode());
            values.put("responsedate", smSalesMaster.getDate());
            // Unlike insertOrUpdateOrder, every text field here is defaulted to "", so a null
            // getter never writes NULL into these columns.
            values.put("type", smSalesMaster.getType() == null ? "" : smSalesMaster.getType());
            values.put("family", smSalesMaster.getFamily() == null ? "" : smSalesMaster.getFamily());
            values.put("description", smSalesMaster.getDescription() == null ? "" : smSalesMaster.getDescription());
            values.put("ticketno", smSalesMaster.getTicketNo() == null ? "" : smSalesMaster.getTicketNo());
            values.put("salestype", smSalesMaster.getSalesType() == null ? "" : smSalesMaster.getSalesType());
            values.put("basepackcode", smSalesMaster.getBasepackcode() == null ? "" : smSalesMaster.getBasepackcode());
            values.put("pkd", smSalesMaster.getPkd() == null ? "" : smSalesMaster.getPkd());
            // The lookup only finds rows whose mrp is zero. If the model carries a non-zero mrp,
            // the update rewrites mrp, and a later call with the same key no longer finds that row
            // and inserts a new one.
            values.put("mrp", smSalesMaster.getMrp());
            values.put("qty", smSalesMaster.getQty());
            values.put("sync", smSalesMaster.getSync());
            values.put("status", smSalesMaster.getStatus());
            values.put("attr1", smSalesMaster.getAttr1() == null ? "" : smSalesMaster.getAttr1());
            values.put("attr2", smSalesMaster.getAttr2() == null ? "" : smSalesMaster.getAttr2());
            values.put("attr3", smSalesMaster.getAttr3() == null ? "" : smSalesMaster.getAttr3());
            values.put("attr4", smSalesMaster.getAttr4() == null ? "" : smSalesMaster.getAttr4());
            values.put("attr5", smSalesMaster.getAttr5() == null ? "" : smSalesMaster.getAttr5());
            values.put("attr9", smSalesMaster.getAttr9() == null ? "" : smSalesMaster.getAttr9());
            values.put("attr10", smSalesMaster.getAttr10() == null ? "" : smSalesMaster.getAttr10());
            values.put("attr11", smSalesMaster.getAttr11() == null ? "" : smSalesMaster.getAttr11());
            values.put("attr12", smSalesMaster.getAttr12() == null ? "" : smSalesMaster.getAttr12());
            values.put("attr13", smSalesMaster.getAttr13() == null ? "" : smSalesMaster.getAttr13());
            values.put("attr14", smSalesMaster.getAttr14() == null ? "" : smSalesMaster.getAttr14());
            values.put("attr15", smSalesMaster.getAttr15() == null ? "" : smSalesMaster.getAttr15());
            values.put("attr16", smSalesMaster.getAttr16() == null ? "" : smSalesMaster.getAttr16());
            values.put("attr17", smSalesMaster.getAttr17() == null ? "" : smSalesMaster.getAttr17());
            values.put("attr18", smSalesMaster.getAttr18() == null ? "" : smSalesMaster.getAttr18());
            values.put("attr19", smSalesMaster.getAttr19() == null ? "" : smSalesMaster.getAttr19());
            values.put("attr20", smSalesMaster.getAttr20() == null ? "" : smSalesMaster.getAttr20());
            values.put("barcode", smSalesMaster.getBarcode() == null ? "" : smSalesMaster.getBarcode());
            // Calling equalsIgnoreCase on the constant cannot throw on a null attr19, so no
            // separate empty check is needed.
            if ("CCS".equalsIgnoreCase(smSalesMaster.getAttr19())) {
                values.put("attr1", smSalesMaster.getAttr1() == null ? "" : smSalesMaster.getAttr1());
            }
            values.put("sr", smSalesMaster.getSr() == null ? "" : smSalesMaster.getSr());
            values.put("maxsr", smSalesMaster.getMaxSr() == null ? "" : smSalesMaster.getMaxSr());
            values.put("batchid", "");

            // Promotion rows are also keyed by attr5 and by a zero price. A zero may be stored as
            // the text '0' or '0.0', so both forms match. Barcode is not part of this key.
            String strWhereIu = "userid=" + sqlLiteral(smSalesMaster.getUserId()) + " " +
                    "AND storecode=" + sqlLiteral(smSalesMaster.getStorecode()) + " AND ticketno=" + sqlLiteral(smSalesMaster.getTicketNo()) + " " +
                    "AND salestype=" + sqlLiteral(smSalesMaster.getSalesType()) + " AND basepackcode=" + sqlLiteral(smSalesMaster.getBasepackcode()) + " AND pkd=" + sqlLiteral(smSalesMaster.getPkd()) +
                    " AND projectid=" + sqlLiteral(smSalesMaster.getProjectId()) + "  AND attr5=" + sqlLiteral(smSalesMaster.getAttr5()) + "  AND (mrp = '0' OR mrp = '0.0')";

            String sql = "select * from SMSales where " + strWhereIu;

            Cursor cCount = dbHelper.getCursor(sql);

            if (cCount.getCount() > 0) {
                iuCount = dbHelper.update("SMSales", values, strWhereIu, null);
            } else {
                iuCount = dbHelper.insert("SMSales", values);
            }

            Log.d("ContentValues", "insertOrUpdateOrder" + " iuCount:" + iuCount);

            if (cCount != null) {
                cCount.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            iuCount = -1;
        }
        return iuCount;
    }

    /**
     * Insert-or-update for grid order entry. It also writes attr6 to attr8 and leaves barcode out
     * of the values. The key is user, store, ticket, sales type, basepackcode, pkd and project
     * with no barcode condition, so every barcode variant of that key is updated together. Returns
     * the insert row id, the updated row count, or -1 on any exception, which is swallowed without
     * a stack trace.
     */
    public long insertOrUpdateOrderGrid(SMSalesMaster smSalesMaster) {
        long iuCount = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("projectid", smSalesMaster.getProjectId());
            values.put("billdate", smSalesMaster.getBilldate());
            values.put("userid", smSalesMaster.getUserId());
            values.put("storecode", smSalesMaster.getStorecode());
            values.put("responsedate", smSalesMaster.getDate());
            values.put("type", smSalesMaster.getType());
            values.put("family", smSalesMaster.getFamily() == null ? "" : smSalesMaster.getFamily());
            values.put("description", smSalesMaster.getDescription());
            values.put("ticketno", smSalesMaster.getTicketNo());
            values.put("salestype", smSalesMaster.getSalesType());
            values.put("basepackcode", smSalesMaster.getBasepackcode());
            values.put("pkd", smSalesMaster.getPkd());
            values.put("mrp", smSalesMaster.getMrp());
            values.put("qty", smSalesMaster.getQty());
            values.put("attr1", smSalesMaster.getAttr1() != null ? smSalesMaster.getAttr1() : "");
            values.put("attr2", smSalesMaster.getAttr2() != null ? smSalesMaster.getAttr2() : "");
            values.put("attr3", smSalesMaster.getAttr3() != null ? smSalesMaster.getAttr3() : "");
            values.put("attr4", smSalesMaster.getAttr4() != null ? smSalesMaster.getAttr4() : "");
            values.put("attr5", smSalesMaster.getAttr5() != null ? smSalesMaster.getAttr5() : "");
            values.put("attr6", smSalesMaster.getAttr6() != null ? smSalesMaster.getAttr6() : "");
            values.put("attr7", smSalesMaster.getAttr7() != null ? smSalesMaster.getAttr7() : "");
            values.put("attr8", smSalesMaster.getAttr8() != null ? smSalesMaster.getAttr8() : "");
            values.put("attr9", smSalesMaster.getAttr9() != null ? smSalesMaster.getAttr9() : "");
            values.put("attr10", smSalesMaster.getAttr10() != null ? smSalesMaster.getAttr10() : "");
            values.put("attr11", smSalesMaster.getAttr11() != null ? smSalesMaster.getAttr11() : "");
            values.put("attr12", smSalesMaster.getAttr12() != null ? smSalesMaster.getAttr12() : "");
            values.put("attr13", smSalesMaster.getAttr13() != null ? smSalesMaster.getAttr13() : "");
            values.put("attr14", smSalesMaster.getAttr14() != null ? smSalesMaster.getAttr14() : "");
            values.put("attr15", smSalesMaster.getAttr15() != null ? smSalesMaster.getAttr15() : "");
            values.put("attr16", smSalesMaster.getAttr16() != null ? smSalesMaster.getAttr16() : "");
            values.put("attr17", smSalesMaster.getAttr17() != null ? smSalesMaster.getAttr17() : "");
            values.put("attr18", smSalesMaster.getAttr18() != null ? smSalesMaster.getAttr18() : "");
            values.put("attr19", smSalesMaster.getAttr19() != null ? smSalesMaster.getAttr19() : "");
            values.put("attr20", smSalesMaster.getAttr20() != null ? smSalesMaster.getAttr20() : "");
            values.put("sync", smSalesMaster.getSync());
            values.put("status", smSalesMaster.getStatus());
            values.put("batchid", "");
            values.put("sr", smSalesMaster.getSr() == null ? "" : smSalesMaster.getSr());
            // maxsr and sr are defaulted to "", so a null getter never stores NULL in these
            // columns.
            values.put("maxsr", smSalesMaster.getMaxSr() != null ? smSalesMaster.getMaxSr() : "");

            String strWhereIu = "userid=" + sqlLiteral(smSalesMaster.getUserId()) + " " +
                    "AND storecode=" + sqlLiteral(smSalesMaster.getStorecode()) + " AND ticketno=" + sqlLiteral(smSalesMaster.getTicketNo()) + " " +
                    "AND salestype=" + sqlLiteral(smSalesMaster.getSalesType()) + " AND basepackcode=" + sqlLiteral(smSalesMaster.getBasepackcode()) + " AND pkd=" + sqlLiteral(smSalesMaster.getPkd()) +
                    " AND projectid=" + sqlLiteral(smSalesMaster.getProjectId());

            String sql = "select * from SMSales where " + strWhereIu;

            Cursor cCount = dbHelper.getCursor(sql);

            if (cCount.getCount() > 0) {
                iuCount = dbHelper.update("SMSales", values, strWhereIu, null);
            } else {
                iuCount = dbHelper.insert("SMSales", values);
            }

            if (cCount != null) {
                cCount.close();
            }

            Log.d("ContentValues", "insertOrUpdateOrder" + " iuCount:" + iuCount);
        } catch (Exception e) {
            // The exception is dropped without logging, and -1 is the only sign of failure.
            iuCount = -1;
        }
        return iuCount;
    }

    /**
     * Insert-or-update for return lines. description and basepackcode are always written as "",
     * and sync as "0". The key uses attr10 and attr12 in place of basepackcode and pkd, so two
     * returns that differ only in pkd or mrp land on the same row. Returns the insert row id, the
     * updated row count, or -1 on any exception.
     */
    public long insertOrUpdateReturnsGrid(SMSalesMaster smSalesMaster) {
        long iuCount = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("projectid", smSalesMaster.getProjectId());
            values.put("billdate", smSalesMaster.getBilldate());
            values.put("userid", smSalesMaster.getUserId());
            values.put("storecode", smSalesMaster.getStorecode());
            values.put("responsedate", smSalesMaster.getDate());
            values.put("type", smSalesMaster.getType());
            values.put("family", smSalesMaster.getFamily() == null ? "" : smSalesMaster.getFamily());
            values.put("description", "");
            values.put("ticketno", smSalesMaster.getTicketNo());
            values.put("salestype", smSalesMaster.getSalesType());
            values.put("basepackcode", "");
            values.put("pkd", smSalesMaster.getPkd());
            values.put("mrp", smSalesMaster.getMrp());
            values.put("qty", smSalesMaster.getQty());
            values.put("attr1", smSalesMaster.getAttr1() != null ? smSalesMaster.getAttr1() : "");
            values.put("attr2", smSalesMaster.getAttr2() != null ? smSalesMaster.getAttr2() : "");
            values.put("attr3", smSalesMaster.getAttr3() != null ? smSalesMaster.getAttr3() : "");
            values.put("attr4", smSalesMaster.getAttr4() != null ? smSalesMaster.getAttr4() : "");
            values.put("attr5", smSalesMaster.getAttr5() != null ? smSalesMaster.getAttr5() : "");
            values.put("attr6", smSalesMaster.getAttr6() != null ? smSalesMaster.getAttr6() : "");
            values.put("attr7", smSalesMaster.getAttr7() != null ? smSalesMaster.getAttr7() : "");
            values.put("attr8", smSalesMaster.getAttr8() != null ? smSalesMaster.getAttr8() : "");
            values.put("attr9", smSalesMaster.getAttr9() != null ? smSalesMaster.getAttr9() : "");
            values.put("attr10", smSalesMaster.getAttr10() != null ? smSalesMaster.getAttr10() : "");
            values.put("attr11", smSalesMaster.getAttr11() != null ? smSalesMaster.getAttr11() : "");
            values.put("attr12", smSalesMaster.getAttr12() != null ? smSalesMaster.getAttr12() : "");
            values.put("attr13", smSalesMaster.getAttr13() != null ? smSalesMaster.getAttr13() : "");
            values.put("attr14", smSalesMaster.getAttr14() != null ? smSalesMaster.getAttr14() : "");
            values.put("attr15", smSalesMaster.getAttr15() != null ? smSalesMaster.getAttr15() : "");
            values.put("attr16", smSalesMaster.getAttr16() != null ? smSalesMaster.getAttr16() : "");
            values.put("attr17", smSalesMaster.getAttr17() != null ? smSalesMaster.getAttr17() : "");
            values.put("attr18", smSalesMaster.getAttr18() != null ? smSalesMaster.getAttr18() : "");
            values.put("attr19", smSalesMaster.getAttr19() != null ? smSalesMaster.getAttr19() : "");
            values.put("attr20", smSalesMaster.getAttr20() != null ? smSalesMaster.getAttr20() : "");
            // sync is forced to "0" whatever the model holds, on insert and update alike.
            values.put("sync", "0");
            values.put("status", smSalesMaster.getStatus());
            values.put("batchid", "");
            values.put("sr", smSalesMaster.getSr() == null ? "" : smSalesMaster.getSr());
            values.put("maxsr", smSalesMaster.getMaxSr() != null ? smSalesMaster.getMaxSr() : "");


            // The key uses attr10 and attr12 and has no basepackcode, which is always "" in this
            // method anyway.
            String uniqueWhereIu = "userid=" + sqlLiteral(smSalesMaster.getUserId()) + " " +
                    "AND storecode=" + sqlLiteral(smSalesMaster.getStorecode()) + " AND ticketno=" + sqlLiteral(smSalesMaster.getTicketNo()) + " " +
                    "AND salestype=" + sqlLiteral(smSalesMaster.getSalesType()) + " AND attr10=" + sqlLiteral(smSalesMaster.getAttr10()) +
                    " AND attr12=" + sqlLiteral(smSalesMaster.getAttr12()) + " AND projectid=" + sqlLiteral(smSalesMaster.getProjectId());

            String sql = "select * from SMSales where " + uniqueWhereIu;

            Cursor cCount = dbHelper.getCursor(sql);

            if (cCount.getCount() > 0) {
                iuCount = dbHelper.update("SMSales", values, uniqueWhereIu, null);
            } else {
                iuCount = dbHelper.insert("SMSales", values);
            }

            if (cCount != null) {
                cCount.close();
            }

            Log.d("ContentValues", "insertOrUpdateOrder" + " iuCount:" + iuCount);
        } catch (Exception e) {
            iuCount = -1;
        }
        return iuCount;
    }

    /**
     * Same as insertOrUpdateReturnsGrid, except that description and basepackcode come from the
     * model and basepackcode is added to the attr10/attr12 key. Different products on one ticket
     * therefore get separate rows. sync is always written as "0".
     */
    public long insertOrUpdateSalesonProductAdded(SMSalesMaster smSalesMaster) {
        long iuCount = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("projectid", smSalesMaster.getProjectId());
            values.put("billdate", smSalesMaster.getBilldate());
            values.put("userid", smSalesMaster.getUserId());
            values.put("storecode", smSalesMaster.getStorecode());
            values.put("responsedate", smSalesMaster.getDate());
            values.put("type", smSalesMaster.getType());
            values.put("family", smSalesMaster.getFamily() == null ? "" : smSalesMaster.getFamily());
            values.put("description", smSalesMaster.getDescription());
            values.put("ticketno", smSalesMaster.getTicketNo());
            values.put("salestype", smSalesMaster.getSalesType());
            values.put("basepackcode", smSalesMaster.getBasepackcode());
            values.put("pkd", smSalesMaster.getPkd());
            values.put("mrp", smSalesMaster.getMrp());
            values.put("qty", smSalesMaster.getQty());
            values.put("attr1", smSalesMaster.getAttr1() != null ? smSalesMaster.getAttr1() : "");
            values.put("attr2", smSalesMaster.getAttr2() != null ? smSalesMaster.getAttr2() : "");
            values.put("attr3", smSalesMaster.getAttr3() != null ? smSalesMaster.getAttr3() : "");
            values.put("attr4", smSalesMaster.getAttr4() != null ? smSalesMaster.getAttr4() : "");
            values.put("attr5", smSalesMaster.getAttr5() != null ? smSalesMaster.getAttr5() : "");
            values.put("attr6", smSalesMaster.getAttr6() != null ? smSalesMaster.getAttr6() : "");
            values.put("attr7", smSalesMaster.getAttr7() != null ? smSalesMaster.getAttr7() : "");
            values.put("attr8", smSalesMaster.getAttr8() != null ? smSalesMaster.getAttr8() : "");
            values.put("attr9", smSalesMaster.getAttr9() != null ? smSalesMaster.getAttr9() : "");
            values.put("attr10", smSalesMaster.getAttr10() != null ? smSalesMaster.getAttr10() : "");
            values.put("attr11", smSalesMaster.getAttr11() != null ? smSalesMaster.getAttr11() : "");
            values.put("attr12", smSalesMaster.getAttr12() != null ? smSalesMaster.getAttr12() : "");
            values.put("attr13", smSalesMaster.getAttr13() != null ? smSalesMaster.getAttr13() : "");
            values.put("attr14", smSalesMaster.getAttr14() != null ? smSalesMaster.getAttr14() : "");
            values.put("attr15", smSalesMaster.getAttr15() != null ? smSalesMaster.getAttr15() : "");
            values.put("attr16", smSalesMaster.getAttr16() != null ? smSalesMaster.getAttr16() : "");
            values.put("attr17", smSalesMaster.getAttr17() != null ? smSalesMaster.getAttr17() : "");
            values.put("attr18", smSalesMaster.getAttr18() != null ? smSalesMaster.getAttr18() : "");
            values.put("attr19", smSalesMaster.getAttr19() != null ? smSalesMaster.getAttr19() : "");
            values.put("attr20", smSalesMaster.getAttr20() != null ? smSalesMaster.getAttr20() : "");
            values.put("sync", "0");
            values.put("status", smSalesMaster.getStatus());
            values.put("batchid", "");
            values.put("sr", smSalesMaster.getSr() == null ? "" : smSalesMaster.getSr());
            values.put("maxsr", smSalesMaster.getMaxSr() != null ? smSalesMaster.getMaxSr() : "");


            // Adding basepackcode on top of attr10 and attr12 is what separates products. Leaving
            // it out would collapse every product on the ticket into one row.
            String uniqueWhereIu = "userid=" + sqlLiteral(smSalesMaster.getUserId()) + " " +
                    "AND storecode=" + sqlLiteral(smSalesMaster.getStorecode()) + " AND ticketno=" + sqlLiteral(smSalesMaster.getTicketNo()) + " " +
                    "AND salestype=" + sqlLiteral(smSalesMaster.getSalesType()) + " AND attr10=" + sqlLiteral(smSalesMaster.getAttr10()) +
                    " AND attr12=" + sqlLiteral(smSalesMaster.getAttr12()) + " AND projectid=" + sqlLiteral(smSalesMaster.getProjectId()) + " AND basepackcode=" + sqlLiteral(smSalesMaster.getBasepackcode());

            String sql = "select * from SMSales where " + uniqueWhereIu;

            Cursor cCount = dbHelper.getCursor(sql);

            if (cCount.getCount() > 0) {
                iuCount = dbHelper.update("SMSales", values, uniqueWhereIu, null);
            } else {
                iuCount = dbHelper.insert("SMSales", values);
            }

            if (cCount != null) {
                cCount.close();
            }

            Log.d("ContentValues", "insertOrUpdateOrder" + " iuCount:" + iuCount);
        } catch (Exception e) {
            iuCount = -1;
        }
        return iuCount;
    }

    /**
     * Generic insert/update for the main SMSales table using a
     * user+store+ticket+type+basepackcode+project key.
     *
     * @param smSalesMaster sales master model
     * @return 1 on apparent success, -1 on error
     */
    public long insertOrUpdateSalesMaster(SMSalesMaster smSalesMaster) {
        long iuCount = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("userid", smSalesMaster.getUserId());
            values.put("storecode", smSalesMaster.getStorecode());
            values.put("projectid", smSalesMaster.getProjectId());
            // This method writes a "date" column as well as responsedate, both from getDate().
            // family, description, sr and maxsr are not defaulted here, so a null getter stores
            // NULL in those columns.
            values.put("date", smSalesMaster.getDate());
            values.put("type", smSalesMaster.getType());
            values.put("family", smSalesMaster.getFamily());
            values.put("description", smSalesMaster.getDescription());
            values.put("ticketno", smSalesMaster.getTicketNo());
            values.put("salestype", smSalesMaster.getSalesType());
            values.put("sr", smSalesMaster.getSr());
            values.put("maxsr", smSalesMaster.getMaxSr());
            values.put("basepackcode", smSalesMaster.getBasepackcode());
            values.put("pkd", smSalesMaster.getPkd());
            values.put("mrp", smSalesMaster.getMrp());
            values.put("qty", smSalesMaster.getQty());
            values.put("billdate", smSalesMaster.getBilldate());
            values.put("attr1", smSalesMaster.getAttr1() == null ? "" : smSalesMaster.getAttr1());
            values.put("attr2", smSalesMaster.getAttr2() == null ? "" : smSalesMaster.getAttr2());
            values.put("attr3", smSalesMaster.getAttr3() == null ? "" : smSalesMaster.getAttr3());
            values.put("attr4", smSalesMaster.getAttr4() == null ? "" : smSalesMaster.getAttr4());
            values.put("attr5", smSalesMaster.getAttr5() == null ? "" : smSalesMaster.getAttr5());
            values.put("attr6", smSalesMaster.getAttr6() == null ? "" : smSalesMaster.getAttr6());
            // attr7 to attr17 are not written. An update keeps their stored values, and an insert
            // leaves them to the column defaults.
            values.put("attr18", smSalesMaster.getAttr18() == null ? "" : smSalesMaster.getAttr18());
            values.put("attr19", smSalesMaster.getAttr19() == null ? "" : smSalesMaster.getAttr19());
            values.put("attr20", smSalesMaster.getAttr20() != null ? smSalesMaster.getAttr20() : "");
            values.put("sync", smSalesMaster.getSync());
            values.put("status", smSalesMaster.getStatus());
            values.put("responsedate", smSalesMaster.getDate());
            // Barcode is put only when it is non-null, so an update with a null barcode keeps the
            // stored one instead of clearing it.
            if (smSalesMaster.getBarcode() != null) {
                values.put("barcode", smSalesMaster.getBarcode());
            }


            // The key has no pkd or barcode condition, so rows that differ only in those columns
            // are all overwritten by one call.
            String strWhereIu = " userid = " + sqlLiteral(smSalesMaster.getUserId()) + " AND " +
                    "storecode = " + sqlLiteral(smSalesMaster.getStorecode()) + " AND  " +
                    "ticketno = " + sqlLiteral(smSalesMaster.getTicketNo()) + " AND " +
                    "salestype = " + sqlLiteral(smSalesMaster.getSalesType()) + " AND  " +
                    "basepackcode = " + sqlLiteral(smSalesMaster.getBasepackcode()) + " AND projectid = " + sqlLiteral(smSalesMaster.getProjectId());

            String sql = "select * from SMSales where " + strWhereIu;

            Cursor cCount = dbHelper.getCursor(sql);

            if (cCount.getCount() > 0) {
                // The results of update and insert are discarded. The method reports 1 even when
                // no row changed, and -1 only when an exception is thrown.
                dbHelper.update("SMSales", values, strWhereIu);
            } else {
                dbHelper.insert("SMSales", values);
            }

            cCount.close();

            iuCount = 1;
        } catch (Exception ex) {
            iuCount = -1;
        }
        return iuCount;
    }
}
