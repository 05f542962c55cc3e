package com.eldatec.smart.database;

import android.database.Cursor;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMSchemeMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import java.util.ArrayList;

/**
 * Reads query results from dbHelper into lists or model objects. Each method looks up columns by
 * name and skips columns the query did not select, so one method can serve queries that select any
 * subset of these columns.
 */
public class PlexiceDBHelper {

    /**
     * Every method runs its query through this handler, so it has to be set before any of them is
     * called.
     */
    private SQLiteDatabaseHelper dbHelper; // database handler

    /**
     * Get scheme data for the given select query
     *
     * @param schemeid select query to run
     * @return scheme rows read by column name
     */
    public ArrayList<SMSchemeMaster> getSchemedata(String schemeid) {
        ArrayList<SMSchemeMaster> schemelist = new ArrayList<SMSchemeMaster>();
        Cursor cursor = dbHelper.getCursor(schemeid);

        // An empty result skips the loop, and an empty list is returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                SMSchemeMaster schememaster = new SMSchemeMaster();
                // getColumnIndex returns -1 when the query did not select the column. Any field
                // whose column is absent keeps the value it had in a new SMSchemeMaster.
                if (cursor.getColumnIndex("storecode") != -1)
                    schememaster.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));

                if (cursor.getColumnIndex("_id") != -1)
                    schememaster.id = cursor.getInt(cursor.getColumnIndex("_id"));

                if (cursor.getColumnIndex("category") != -1)
                    schememaster.setCategory(cursor.getString(cursor.getColumnIndex("category")));

                if (cursor.getColumnIndex("type") != -1)
                    schememaster.setType(cursor.getString(cursor.getColumnIndex("type")));

                if (cursor.getColumnIndex("family") != -1)
                    schememaster.setFamily(cursor.getString(cursor.getColumnIndex("family")));

                if (cursor.getColumnIndex("description") != -1)
                    schememaster.setDescription(cursor.getString(cursor.getColumnIndex("description")));

                if (cursor.getColumnIndex("basepackcode") != -1)
                    schememaster.setBasepackCode(cursor.getString(cursor.getColumnIndex("basepackcode")));

                if (cursor.getColumnIndex("pkd") != -1)
                    schememaster.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));

                if (cursor.getColumnIndex("mrp") != -1)
                    schememaster.setMrp(cursor.getString(cursor.getColumnIndex("mrp")));

                if (cursor.getColumnIndex("islisted") != -1)
                    schememaster.setIslisted(cursor.getString(cursor.getColumnIndex("islisted")));

                if (cursor.getColumnIndex("mandatory") != -1)
                    schememaster.setMandatory(cursor.getString(cursor.getColumnIndex("mandatory")));

                if (cursor.getColumnIndex("openingstock") != -1)
                    schememaster.setOpeningstock(cursor.getString(cursor.getColumnIndex("openingstock")));

                if (cursor.getColumnIndex("receipts") != -1)
                    schememaster.setReceipts(cursor.getString(cursor.getColumnIndex("receipts")));

                if (cursor.getColumnIndex("sales") != -1)
                    schememaster.setSales(cursor.getString(cursor.getColumnIndex("sales")));

                if (cursor.getColumnIndex("barcode") != -1)
                    schememaster.setBarcode(cursor.getString(cursor.getColumnIndex("barcode")));

                if (cursor.getColumnIndex("salesreturn") != -1)
                    schememaster.setSalesreturn(cursor.getString(cursor.getColumnIndex("salesreturn")));

                if (cursor.getColumnIndex("stockreturn") != -1)
                    schememaster.setStockreturn(cursor.getString(cursor.getColumnIndex("stockreturn")));

                if (cursor.getColumnIndex("sac") != -1)
                    schememaster.setSac(cursor.getString(cursor.getColumnIndex("sac")));

                if (cursor.getColumnIndex("packet") != -1)
                    schememaster.setPacket(cursor.getString(cursor.getColumnIndex("packet")));

                if (cursor.getColumnIndex("maxpacket") != -1)
                    schememaster.setMaxpacket(cursor.getString(cursor.getColumnIndex("maxpacket")));

                if (cursor.getColumnIndex("st_mrp") != -1)
                    schememaster.st = cursor.getString(cursor.getColumnIndex("st_mrp"));

                if (cursor.getColumnIndex("rt_mrp") != -1)
                    schememaster.rt = cursor.getString(cursor.getColumnIndex("rt_mrp"));

                if (cursor.getColumnIndex("dt_mrp") != -1)
                    schememaster.dt = cursor.getString(cursor.getColumnIndex("dt_mrp"));

                if (cursor.getColumnIndex("sr") != -1)
                    schememaster.setSr(cursor.getString(cursor.getColumnIndex("sr")));

                if (cursor.getColumnIndex("maxsr") != -1)
                    schememaster.setMaxsr(cursor.getString(cursor.getColumnIndex("maxsr")));

                if (cursor.getColumnIndex("ean") != -1)
                    schememaster.setEAN(cursor.getString(cursor.getColumnIndex("ean")));

                if (cursor.getColumnIndex("mop") != -1)
                    schememaster.setMOP(cursor.getString(cursor.getColumnIndex("mop")));

                if (cursor.getColumnIndex("attr1") != -1)
                    schememaster.setAttr1(cursor.getString(cursor.getColumnIndex("attr1")));

                if (cursor.getColumnIndex("attr2") != -1)
                    schememaster.setAttr2(cursor.getString(cursor.getColumnIndex("attr2")));

                if (cursor.getColumnIndex("attr3") != -1)
                    schememaster.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));

                if (cursor.getColumnIndex("attr4") != -1)
                    schememaster.setAttr4(cursor.getString(cursor.getColumnIndex("attr4")));

                if (cursor.getColumnIndex("mop") != -1)
                    schememaster.setMOP(cursor.getString(cursor.getColumnIndex("mop")));

                if (cursor.getColumnIndex("mop") != -1)
                    schememaster.setMOP(cursor.getString(cursor.getColumnIndex("mop")));

                if (cursor.getColumnIndex("comments") != -1)
                    schememaster.setComments(cursor.getString(cursor.getColumnIndex("comments")));

                // The int columns here and below (qty, slab, target, target_format, discount_qty,
                // discount_percentage) use getInt, so a NULL value arrives as 0 and cannot be told
                // apart from a stored 0.
                if (cursor.getColumnIndex("qty") != -1)
                    schememaster.setQty(cursor.getInt(cursor.getColumnIndex("qty")));

                if (cursor.getColumnIndex("attr14") != -1)
                    schememaster.setAttr14(cursor.getString(cursor.getColumnIndex("attr14")));

                if (cursor.getColumnIndex("barcode") != -1)
                    schememaster.setBarcode(cursor.getString(cursor.getColumnIndex("barcode")));

                if (cursor.getColumnIndex("master_barcode") != -1)
                    schememaster.setMasterBarcode(cursor.getString(cursor.getColumnIndex("master_barcode")));

                if (cursor.getColumnIndex("master_description") != -1)
                    schememaster.setMasterDescription(cursor.getString(cursor.getColumnIndex("master_description")));

                // responseOption, id, st, rt and dt are assigned directly as fields, without
                // setters.
                if (cursor.getColumnIndex("responseOption") != -1)
                    schememaster.responseOption = cursor.getString(cursor.getColumnIndex("responseOption"));

                if (cursor.getColumnIndex("price1") != -1)
                    schememaster.setPrice1(cursor.getString(cursor.getColumnIndex("price1")));

                if (cursor.getColumnIndex("price2") != -1)
                    schememaster.setPrice2(cursor.getString(cursor.getColumnIndex("price2")));

                if (cursor.getColumnIndex("scheme_id") != -1)
                    schememaster.setSchemeid(cursor.getString(cursor.getColumnIndex("scheme_id")));

                // The same "type" column also fills the type field above, so both fields always
                // hold the same value when the column is selected.
                if (cursor.getColumnIndex("type") != -1)
                    schememaster.setSchemetype(cursor.getString(cursor.getColumnIndex("type")));

                if (cursor.getColumnIndex("scheme") != -1)
                    schememaster.setScheme(cursor.getString(cursor.getColumnIndex("scheme")));

                if (cursor.getColumnIndex("scheme_description") != -1)
                    schememaster.setSchemeDescription(cursor.getString(cursor.getColumnIndex("scheme_description")));

                if (cursor.getColumnIndex("slab") != -1)
                    schememaster.setSlab(cursor.getInt(cursor.getColumnIndex("slab")));

                if (cursor.getColumnIndex("target") != -1)
                    schememaster.setTarget(cursor.getInt(cursor.getColumnIndex("target")));

                if (cursor.getColumnIndex("target_format") != -1)
                    schememaster.setTarget_format(cursor.getInt(cursor.getColumnIndex("target_format")));

                if (cursor.getColumnIndex("discount_qty") != -1)
                    schememaster.setDiscount_qty(cursor.getInt(cursor.getColumnIndex("discount_qty")));

                if (cursor.getColumnIndex("discount_percentage") != -1)
                    schememaster.setDiscount_percent(cursor.getInt(cursor.getColumnIndex("discount_percentage")));

                if (cursor.getColumnIndex("ruleid") != -1)
                    schememaster.setRuleid(cursor.getString(cursor.getColumnIndex("ruleid")));

                if (cursor.getColumnIndex("scope") != -1)
                    schememaster.setScope(cursor.getString(cursor.getColumnIndex("scope")));


                if (cursor.getColumnIndex("summary_scheme") != -1)
                    schememaster.setSummaryScheme(cursor.getString(cursor.getColumnIndex("summary_scheme")));

                if (cursor.getColumnIndex("summary_scheme_type") != -1)
                    schememaster.setSummary_scheme_type(cursor.getString(cursor.getColumnIndex("summary_scheme_type")));

                // One object is added for every row, even if none of the known columns was
                // selected.
                schemelist.add(schememaster);
                cursor.moveToNext();
            }

        }
        if (cursor != null) {
            cursor.close();
        }

        return schemelist;
    }

    /**
     * Get stock data for the given select query. Only the first known column
     * present in each row is added.
     *
     * @param selectquery select query to run
     * @return one value per row
     */
    public ArrayList<String> getStockData(String selectquery) {
        ArrayList<String> schemelist = new ArrayList<String>();
        // Only the first column in this chain that the query selected is read from each row. For
        // example, a query selecting both UserId and storecode yields only UserId values. A row
        // whose columns match none of these names adds nothing, so the list can be shorter than
        // the row count.
        Cursor cursor = dbHelper.getCursor(selectquery);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                // The order of this chain sets which column wins when a query selects several of
                // them. Moving a branch changes which value is returned.
                if (cursor.getColumnIndex("UserId") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("UserId")));
                else if (cursor.getColumnIndex("storecode") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("storecode")));
                else if (cursor.getColumnIndex("type") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("type")));
                else if (cursor.getColumnIndex("family") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("family")));
                else if (cursor.getColumnIndex("description") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("description")));
                else if (cursor.getColumnIndex("basepackcode") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("basepackcode")));
                else if (cursor.getColumnIndex("pkd") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("pkd")));
                else if (cursor.getColumnIndex("mrp") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("mrp"))));
                else if (cursor.getColumnIndex("islisted") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("islisted"))));
                else if (cursor.getColumnIndex("mandatory") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("mandatory"))));
                else if (cursor.getColumnIndex("openingstock") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("openingstock"))));
                else if (cursor.getColumnIndex("receipts") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("receipts"))));
                else if (cursor.getColumnIndex("sales") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("sales"))));
                else if (cursor.getColumnIndex("salesreturn") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("salesreturn"))));
                else if (cursor.getColumnIndex("stockreturn") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("stockreturn"))));
                else if (cursor.getColumnIndex("sac") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("sac"))));
                else if (cursor.getColumnIndex("packsize") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("packsize")));

                else if (cursor.getColumnIndex("pack_size_on_pack") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("pack_size_on_pack")));

                cursor.moveToNext();
            }

        }

        return schemelist;
    }


    /**
     * Fetch Stock data with Suggested QTY
     *
     * @param schemeid select query to run
     * @return stock rows read by column name
     */
    public ArrayList<SMStockMaster> getStockdataWithSuggestedQTY(String schemeid) {
        ArrayList<SMStockMaster> schemelist = new ArrayList<SMStockMaster>();
        Cursor cursor = dbHelper.getCursor(schemeid);

        // An empty result skips the loop, and an empty list is returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                // One object is added for every row, whichever columns were selected.
                SMStockMaster stockmaster = new SMStockMaster();


                if (cursor.getColumnIndex("storecode") != -1)
                    stockmaster.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));

                if (cursor.getColumnIndex("type") != -1)
                    stockmaster.setType(cursor.getString(cursor.getColumnIndex("type")));

                if (cursor.getColumnIndex("family") != -1)
                    stockmaster.setFamily(cursor.getString(cursor.getColumnIndex("family")));

                if (cursor.getColumnIndex("description") != -1)
                    stockmaster.setDescription(cursor.getString(cursor.getColumnIndex("description")));

                if (cursor.getColumnIndex("basepackcode") != -1)
                    stockmaster.setBasepackCode(cursor.getString(cursor.getColumnIndex("basepackcode")));

                if (cursor.getColumnIndex("pkd") != -1)
                    stockmaster.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));

                if (cursor.getColumnIndex("mrp") != -1)
                    stockmaster.setMrp(cursor.getString(cursor.getColumnIndex("mrp")));

                if (cursor.getColumnIndex("islisted") != -1)
                    stockmaster.setIslisted(cursor.getString(cursor.getColumnIndex("islisted")));

                if (cursor.getColumnIndex("mandatory") != -1)
                    stockmaster.setMandatory(cursor.getString(cursor.getColumnIndex("mandatory")));

                if (cursor.getColumnIndex("openingstock") != -1)
                    stockmaster.setOpeningstock(cursor.getString(cursor.getColumnIndex("openingstock")));

                if (cursor.getColumnIndex("receipts") != -1)
                    stockmaster.setReceipts(cursor.getString(cursor.getColumnIndex("receipts")));

                if (cursor.getColumnIndex("sales") != -1)
                    stockmaster.setSales(cursor.getString(cursor.getColumnIndex("sales")));


                if (cursor.getColumnIndex("salesreturn") != -1)
                    stockmaster.setSalesreturn(cursor.getString(cursor.getColumnIndex("salesreturn")));

                if (cursor.getColumnIndex("stockreturn") != -1)
                    stockmaster.setStockreturn(cursor.getString(cursor.getColumnIndex("stockreturn")));

                if (cursor.getColumnIndex("sac") != -1)
                    stockmaster.setSac(cursor.getString(cursor.getColumnIndex("sac")));

                if (cursor.getColumnIndex("packet") != -1)
                    stockmaster.setPacket(cursor.getString(cursor.getColumnIndex("packet")));

                if (cursor.getColumnIndex("maxpacket") != -1)
                    stockmaster.setMaxpacket(cursor.getString(cursor.getColumnIndex("maxpacket")));


                if (cursor.getColumnIndex("sr") != -1)
                    stockmaster.setSr(cursor.getString(cursor.getColumnIndex("sr")));


                if (cursor.getColumnIndex("maxsr") != -1)
                    stockmaster.setMaxsr(cursor.getString(cursor.getColumnIndex("maxsr")));

                if (cursor.getColumnIndex("Comments") != -1)
                    stockmaster.setComments(cursor.getString(cursor.getColumnIndex("Comments")));

                // qty is the only numeric read here. The other columns, including suggestedqty,
                // keep their text form.
                if (cursor.getColumnIndex("qty") != -1)
                    stockmaster.setQty(cursor.getInt(cursor.getColumnIndex("qty")));

                if (cursor.getColumnIndex("suggestedqty") != -1)
                    stockmaster.setSuggestedQty(cursor.getString(cursor.getColumnIndex("suggestedqty")));

                if (cursor.getColumnIndex("packsize") != -1)
                    stockmaster.setPacksize(cursor.getString(cursor.getColumnIndex("packsize")));

                // This check runs after packsize, so when a row has both columns,
                // pack_size_on_pack overwrites packsize.
                if (cursor.getColumnIndex("pack_size_on_pack") != -1) {

                    stockmaster.setPacksize(cursor.getString(cursor.getColumnIndex("pack_size_on_pack")));

                }

                schemelist.add(stockmaster);
                cursor.moveToNext();
            }

        }
        if (cursor != null) {
            cursor.close();
        }

        return schemelist;
    }


    /**
     * Get the values of all known stock columns of every row as one flat list
     *
     * @param schemeid select query to run
     * @return column values in row order
     */
    public ArrayList<String> getStockDataValues(String schemeid) {
        // Values from all rows go into one flat list with no separator between rows. Each row adds
        // one entry for each known column present, in the order of the checks below rather than
        // the SELECT order. For example, two rows selecting description and storecode give
        // [store1, desc1, store2, desc2]. Callers must know how many columns were selected to
        // split the list back into rows.
        ArrayList<String> schemelist = new ArrayList<String>();
        Cursor cursor = dbHelper.getCursor(schemeid);

        // An empty result skips the loop, and an empty list is returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                if (cursor.getColumnIndex("storecode") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("storecode")));

                if (cursor.getColumnIndex("type") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("type")));

                if (cursor.getColumnIndex("family") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("family")));

                if (cursor.getColumnIndex("description") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("description")));

                if (cursor.getColumnIndex("basepackcode") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("basepackcode")));

                if (cursor.getColumnIndex("pkd") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("pkd")));

                if (cursor.getColumnIndex("mrp") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("mrp")));

                if (cursor.getColumnIndex("islisted") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("islisted")));

                if (cursor.getColumnIndex("mandatory") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("mandatory")));

                if (cursor.getColumnIndex("openingstock") != -1) {
                    schemelist.add(cursor.getString(cursor.getColumnIndex("openingstock")));
                }
                if (cursor.getColumnIndex("receipts") != -1) {
                    schemelist.add(cursor.getString(cursor.getColumnIndex("receipts")));
                }

                // barcode comes after receipts and before sales in each row's entries. Callers
                // depend on this position.
                if (cursor.getColumnIndex("barcode") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("barcode")));

                if (cursor.getColumnIndex("sales") != -1) {
                    schemelist.add(cursor.getString(cursor.getColumnIndex("sales")));
                }


                if (cursor.getColumnIndex("salesreturn") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("salesreturn")));

                if (cursor.getColumnIndex("stockreturn") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("stockreturn")));

                if (cursor.getColumnIndex("sac") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("sac")));

                if (cursor.getColumnIndex("packet") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("packet")));


                if (cursor.getColumnIndex("maxpacket") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("maxpacket")));

                if (cursor.getColumnIndex("sr") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("sr")));

                if (cursor.getColumnIndex("maxsr") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("maxsr")));

                if (cursor.getColumnIndex("ean") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("ean")));

                if (cursor.getColumnIndex("mop") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("mop")));


                cursor.moveToNext();
            }

        }
        if (cursor != null) {
            cursor.close();
        }

        return schemelist;
    }

    /**
     * Get Stock Data with selected status, one "dd1|selected|" entry per row
     *
     * @param schemeid select query to run
     * @return one entry per row
     */
    public ArrayList<String> getStockDataValuesWithStatus(String schemeid) {
        ArrayList<String> schemelist = new ArrayList<String>();
        Cursor cursor = dbHelper.getCursor(schemeid);

        // An empty result skips the loop, and an empty list is returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                String data = "";

                // There is no presence check here, unlike the other readers, so the query must
                // select both dd1 and selected. A NULL value is written as the text "null" by
                // string concatenation. For example, dd1 "A" with NULL selected gives "A|null|".
                // Every entry ends with a trailing "|".
                data = data + cursor.getString(cursor.getColumnIndex("dd1"));
                data += "|";
                data += cursor.getString(cursor.getColumnIndex("selected"));
                data += "|";

                schemelist.add(data);

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return schemelist;
    }

    public int getSavedSnapRecordCount(String userId, String storeCode, String taskId, String visitId) {
        // Counts SMResponse rows for one user, store and task, with visitId compared against
        // ticketno.
        String selectQuery = "select count(qid) as count from SMResponse where userid = ? AND storecode = ? AND taskid = ? AND ticketno = ?";
        int result = 0;
        // The arguments are bound in order to the four placeholders, so this order must match the
        // WHERE clause.
        String[] arguments = new String[]{userId, storeCode, taskId, visitId};
        Cursor cursor = dbHelper.getCursorArgs(selectQuery, arguments);
        // count() always returns one row. result stays 0 only if the cursor has no row at all.
        if (cursor.moveToFirst()) {
            result = cursor.getInt(cursor.getColumnIndex("count"));
        }
        return result;
    }

    /**
     * Returns one description for each row, in row order.
     */
    public ArrayList<String> getStockdataDescription(String schemeid) {
        ArrayList<String> schemelist = new ArrayList<String>();
        Cursor cursor = dbHelper.getCursor(schemeid);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                String description = "";


                // When the query does not select description, every row yields "", so the list
                // length still equals the row count. A NULL description is added as null.
                if (cursor.getColumnIndex("description") != -1)
                    description = cursor.getString(cursor.getColumnIndex("description"));


                schemelist.add(description);

                cursor.moveToNext();
            }

        }
        if (cursor != null) {
            cursor.close();
        }

        return schemelist;
    }


}
