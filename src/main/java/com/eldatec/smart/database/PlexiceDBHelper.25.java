package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import java.util.ArrayList;

/**
 * Queries and writes per-project tables whose names end in the projectId (STOCK_, QUESTION_,
 * LANGUAGEMASTER_), plus the shared SMSales, SMResponse and SMReference tables. Every value is
 * embedded as an escaped literal through quote(); table suffixes are not escaped.
 */
public class PlexiceDBHelper {
    private SQLiteDatabaseHelper dbHelper;

    /**
     * Returns each family stocked in the store once, sorted by name. The list is empty when the
     * store has no rows.
     */
    public ArrayList<String> getFamilyOrderEyeBall(String strStore, String projectId) {
        ArrayList<String> familyList = new ArrayList<String>();
        String org_query = "Select distinct family from STOCK_" + projectId + "  where storecode=" + quote(strStore) + " Order By family";
        Cursor cur_data = dbHelper.getCursor(org_query);
        if (cur_data.getCount() > 0) {
            cur_data.moveToFirst();
            while (!cur_data.isAfterLast()) {
                familyList.add(cur_data.getString(cur_data.getColumnIndex("family")));
                cur_data.moveToNext();
            }
        }
        if (cur_data != null) {
            cur_data.close();
        }
        return familyList;
    }

    /**
     * Loads the not-listed rows (islisted = 0) of one family in one store, ordered by
     * basepackcode. The family must be non-empty to build a query.
     */
    public ArrayList<SMStockMaster> getStockdataOrderPromptEysBallNotListed(String strStore, String selectedFamily, String projectId) {

        ArrayList<SMStockMaster> stockdaIumaster = new ArrayList<SMStockMaster>();
        String org_query = "";
        if (!selectedFamily.equals("")) {
            try {
                // Apostrophes are stripped before quoting, so a stored family that contains one
                // will not match.
                selectedFamily = selectedFamily.replace("'", "");

            } catch (Exception e) {
                // the family is used as it was given
            }
            org_query = "Select distinct userid,storecode ,family ,description ,basepackcode ,pkd ,mrp ,islisted ,mandatory , openingstock ,receipts ,stockreturn ,salesreturn ,sac , sr , maxsr, sales from STOCK_" + projectId + "  where storeCode=" + quote(strStore) + " and family = " + quote(selectedFamily) + " And islisted = 0 Order By basepackcode";
        }

        Cursor cur_data = dbHelper.getCursor(org_query);
        if (cur_data.getCount() > 0) {
            cur_data.moveToFirst();
            while (!cur_data.isAfterLast()) {
                SMStockMaster stock_master = new SMStockMaster();
                stock_master.setUserId(cur_data.getString(cur_data.getColumnIndex("UserId")));
                stock_master.setStorecode(cur_data.getString(cur_data.getColumnIndex("storecode")));
                stock_master.setFamily(cur_data.getString(cur_data.getColumnIndex("family")));
                stock_master.setDescription(cur_data.getString(cur_data.getColumnIndex("description")));
                stock_master.setBasepackCode(cur_data.getString(cur_data.getColumnIndex("basepackcode")));
                stock_master.setPkd(cur_data.getString(cur_data.getColumnIndex("pkd")));
                stock_master.setMrp(cur_data.getString(cur_data.getColumnIndex("mrp")));
                stock_master.setIslisted(cur_data.getString(cur_data.getColumnIndex("islisted")));
                stock_master.setMandatory(cur_data.getString(cur_data.getColumnIndex("mandatory")));
                stock_master.setOpeningstock(cur_data.getString(cur_data.getColumnIndex("openingstock")));
                stock_master.setReceipts(cur_data.getString(cur_data.getColumnIndex("receipts")));
                stock_master.setSales(cur_data.getString(cur_data.getColumnIndex("sales")));
                stock_master.setSalesreturn(cur_data.getString(cur_data.getColumnIndex("salesreturn")));
                stock_master.setStockreturn(cur_data.getString(cur_data.getColumnIndex("stockreturn")));
                stock_master.setSac(cur_data.getString(cur_data.getColumnIndex("sac")));
                stock_master.setBarcode(cur_data.getString(cur_data.getColumnIndex("barcode")));
                if (stock_master.getCheckEyeball() != null && stock_master.getCheckEyeball().equalsIgnoreCase("1")) {
                    stock_master.setEyeBallChecked(true);
                } else {
                    stock_master.setEyeBallChecked(false);
                }
                stockdaIumaster.add(stock_master);
                cur_data.moveToNext();
            }
        }
        if (cur_data != null) {
            cur_data.close();
        }

        return stockdaIumaster;
    }

    /**
     * Same as the not-listed variant but without the islisted filter, and without userid and
     * barcode.
     */
    public ArrayList<SMStockMaster> getStockdataOrderPromptEysBall(String strStore, String selectedFamily, String projectId) {

        ArrayList<SMStockMaster> stockdaIumaster = new ArrayList<SMStockMaster>();
        String org_query = "";
        if (!selectedFamily.equals("")) {
            try {
                // Apostrophes are removed here exactly as in the not-listed variant, so both
                // queries match the same family text.
                selectedFamily = selectedFamily.replace("'", "");

            } catch (Exception e) {
                // the family is used as it was given
            }
            org_query = "Select distinct storecode ,family ,description ,basepackcode ,pkd ,mrp ,islisted ,mandatory , openingstock ,receipts ,stockreturn ,salesreturn ,sac , sr , maxsr, Sales from STOCK_" + projectId + "  where storecode=" + quote(strStore) + " and family = " + quote(selectedFamily) + " Order By basepackcode";
        }

        Cursor cur_data = dbHelper.getCursor(org_query);
        if (cur_data.getCount() > 0) {
            cur_data.moveToFirst();
            while (!cur_data.isAfterLast()) {
                SMStockMaster stock_master = new SMStockMaster();
                stock_master.setStorecode(cur_data.getString(cur_data.getColumnIndex("storecode")));
                stock_master.setFamily(cur_data.getString(cur_data.getColumnIndex("family")));
                stock_master.setDescription(cur_data.getString(cur_data.getColumnIndex("description")));
                stock_master.setBasepackCode(cur_data.getString(cur_data.getColumnIndex("basepackcode")));
                stock_master.setPkd(cur_data.getString(cur_data.getColumnIndex("pkd")));
                stock_master.setMrp(cur_data.getString(cur_data.getColumnIndex("mrp")));
                stock_master.setIslisted(cur_data.getString(cur_data.getColumnIndex("islisted")));
                stock_master.setMandatory(cur_data.getString(cur_data.getColumnIndex("mandatory")));
                stock_master.setOpeningstock(cur_data.getString(cur_data.getColumnIndex("openingstock")));
                stock_master.setReceipts(cur_data.getString(cur_data.getColumnIndex("receipts")));
                stock_master.setSales(cur_data.getString(cur_data.getColumnIndex("sales")));
                stock_master.setSalesreturn(cur_data.getString(cur_data.getColumnIndex("salesreturn")));
                stock_master.setStockreturn(cur_data.getString(cur_data.getColumnIndex("stockreturn")));
                stock_master.setSac(cur_data.getString(cur_data.getColumnIndex("sac")));
                if (stock_master.getCheckEyeball() != null && stock_master.getCheckEyeball().equalsIgnoreCase("1")) {
                    stock_master.setEyeBallChecked(true);
                } else {
                    stock_master.setEyeBallChecked(false);
                }
                stockdaIumaster.add(stock_master);
                cur_data.moveToNext();
            }
        }
        if (cur_data != null) {
            cur_data.close();
        }

        return stockdaIumaster;
    }

    /**
     * Returns "0" when the basepack has no row. The query is not filtered by store, so with
     * several matches the first row returned supplies the mrp.
     */
    public String getMrp(String basepackCode, String projectId) {
        String org_query = "select mrp from STOCK_" + projectId + " where basepackcode=" + quote(basepackCode);
        Cursor curor = dbHelper.getCursor(org_query);
        String mrp = "0";
        if (curor.getCount() > 0) {
            curor.moveToFirst();
            mrp = curor.getString(curor.getColumnIndex("mrp"));
        }
        if (curor != null)
            curor.close();
        return mrp;
    }

    /**
     * Returns an empty string when no row matches. When several match, the first row returned is
     * used.
     */
    public String getType(String basepackCode, String projectId) {
        String type = "";
        String org_query = "select type from STOCK_" + projectId + " where basepackcode=" + quote(basepackCode);
        Cursor cursor = dbHelper.getCursor(org_query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            type = cursor.getString(cursor.getColumnIndex("type"));
        }
        cursor.close();
        return type;
    }

    /**
     * Sorting by description makes the alphabetically first description win when a basepack has
     * several rows in the store.
     */
    public String getDescriptionFromStockMaster(String basepackCode, String storecode, String projectId) {
        String org_query = "select description from STOCK_" + projectId + " where basepackcode=" + quote(basepackCode) + " and storecode=" + quote(storecode) + " order by description";
        Cursor curor = dbHelper.getCursor(org_query);
        String description = "";
        if (curor.getCount() > 0) {
            curor.moveToFirst();
            description = curor.getString(curor.getColumnIndex("description"));
        }
        if (curor != null)
            curor.close();
        return description;
    }

    /**
     * Saves one eyeball sales line in SMSales, keyed by store, user, ticket, sales type, basepack,
     * day and project. projectid is taken from newProjectId, not from sma_obj.
     */
    public int insertOrderPromptEye(SMSalesMaster sma_obj, String newProjectId) {
        ContentValues cv = new ContentValues();

        cv.put("userid", sma_obj.getUserId());
        cv.put("projectid", newProjectId);
        cv.put("storecode", sma_obj.getStorecode());
        cv.put("responsedate", sma_obj.getDate());
        cv.put("ticketno", sma_obj.getTicketNo());
        cv.put("salestype", sma_obj.getSalesType());
        // A null value here is stored as an empty string rather than as SQL NULL. The same applies
        // to maxsr, roq, comments, orderprompt2 and newstorecode.
        cv.put("sr", sma_obj.getSr() == null ? "" : sma_obj.getSr());
        cv.put("maxsr", sma_obj.getMaxSr() == null ? "" : sma_obj.getMaxSr());
        cv.put("basepackcode", sma_obj.getBasepackcode());
        cv.put("pkd", sma_obj.getPkd());
        cv.put("mrp", Double.valueOf(sma_obj.getMrp()));
        cv.put("status", Integer.valueOf(sma_obj.getStatus()));
        cv.put("sync", Integer.valueOf(sma_obj.getSync()));
        cv.put("family", sma_obj.getFamily());
        cv.put("type", sma_obj.getType());
        cv.put("description", sma_obj.getDescription());
        cv.put("billdate", sma_obj.getBilldate());
        cv.put("attr19", sma_obj.getAttr19());
        cv.put("attr20", sma_obj.getAttr20());
        cv.put("h", Integer.valueOf(sma_obj.getInv()));
        cv.put("w", Integer.valueOf(sma_obj.getFc()));
        cv.put("d", Integer.valueOf(sma_obj.getDp()));
        cv.put("pd", Integer.valueOf(sma_obj.getHs()));
        cv.put("hs", Integer.valueOf(sma_obj.getEsa()));
        cv.put("sd", Integer.valueOf(sma_obj.getSmq()));
        cv.put("es", Integer.valueOf(sma_obj.getSda()));
        cv.put("br", Integer.valueOf(sma_obj.getBr()));
        cv.put("soh", Integer.valueOf(sma_obj.getSOH()));
        cv.put("msq", Integer.valueOf(sma_obj.getMSQ()));
        cv.put("roq", sma_obj.getROQ() == null ? "" : sma_obj.getROQ());
        cv.put("barcode", sma_obj.getBarcode());
        cv.put("comments", sma_obj.getComments() == null ? "" : sma_obj.getComments());
        cv.put("orderprompt2", sma_obj.getSpOrderPrompt2() == null ? "" : sma_obj.getSpOrderPrompt2());
        cv.put("ptr", Integer.valueOf(sma_obj.getPtr()));
        cv.put("newstorecode", sma_obj.getStrnewstorecode() == null ? "" : sma_obj.getStrnewstorecode());


        cv.put("eyeball", sma_obj.getCheckEyeball());
        cv.put("batchid", "");


        // Step one looks for a row matching every key plus the same qty. If one exists, nothing is
        // written and 0 is returned. qty is appended unquoted, as whatever text getQty() yields.
        String select = "SELECT * FROM SMSales  WHERE storecode = " +
                quote(sma_obj.getStorecode()) + "  AND userid = " +
                quote(sma_obj.getUserId()) + "  AND ticketno = " +
                quote(sma_obj.getTicketNo()) + "  AND salestype = " +
                quote(sma_obj.getSalesType()) + "  AND basepackcode = " +
                quote(sma_obj.getBasepackcode()) + "  AND  DATE(responsedate) = DATE(" +
                quote(sma_obj.getDate()) + ")  AND projectId = " +
                quote(newProjectId) + "  And qty = " +
                sma_obj.getQty();
        Cursor cursor = dbHelper.getCursor(select);
        // an identical row with the same quantity already exists
        if (cursor.getCount() > 0) {
            if (cursor != null)
                cursor.close();
            return 0;
        }

        if (cursor != null)
            cursor.close();

        // Step two uses the same keys without qty. If any row matches, all rows with those keys
        // are updated. Otherwise a new row is inserted. Keys compare responsedate by calendar day
        // only, so a later save on the same day overwrites the earlier one.
        select = "SELECT * FROM SMSales  WHERE storecode = " +
                quote(sma_obj.getStorecode()) + "  AND userid = " +
                quote(sma_obj.getUserId()) + "  AND ticketno = " +
                quote(sma_obj.getTicketNo()) + "  AND salestype = " +
                quote(sma_obj.getSalesType()) + "  AND basepackcode = " +
                quote(sma_obj.getBasepackcode()) + "  AND  DATE(responsedate) = DATE(" +
                quote(sma_obj.getDate()) + ")  AND projectId = " +
                quote(newProjectId) + " ";
        cursor = dbHelper.getCursor(select);

        long i;
        // This holds the number of rows updated on the update path and the helper's insert result
        // on the insert path, narrowed to int on return.
        if (cursor.getCount() > 0)
            i = dbHelper.update("SMSales", cv, "storecode = " +
                    quote(sma_obj.getStorecode()) + "  AND userid = " +
                    quote(sma_obj.getUserId()) + "  AND ticketno = " +
                    quote(sma_obj.getTicketNo()) + "  AND salestype = " +
                    quote(sma_obj.getSalesType()) + "  AND DATE(responsedate) = DATE(" +
                    quote(sma_obj.getDate()) + ")  AND projectId = " + quote(newProjectId) + "  AND basepackcode = " +
                    quote(sma_obj.getBasepackcode()), null);
        else
            i = dbHelper.insert("SMSales", cv);

        if (cursor != null)
            cursor.close();
        return (int) i;
    }

    /**
     * Runs the caller's full SQL text; the special value "all" is replaced by an empty string.
     * Each field is copied only when its column is in the result. A query can therefore select any
     * subset, and the missing fields keep the model's defaults.
     */
    public ArrayList<SMSalesMaster> getSalesdataEyeBall(String select) {
        ArrayList<SMSalesMaster> sala_mastrs = new ArrayList<SMSalesMaster>();


        if (select.equalsIgnoreCase("all"))
            select = "";
        Cursor cursor = dbHelper.getCursor(select);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                SMSalesMaster smsa = new SMSalesMaster();
                if (cursor.getColumnIndex("userid") != -1)

                    smsa.setUserId(cursor.getString(cursor.getColumnIndex("userid")));

                if (cursor.getColumnIndex("storecode") != -1)
                    smsa.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));

                if (cursor.getColumnIndex("responsedate") != -1)
                    smsa.setDate(cursor.getString(cursor.getColumnIndex("responsedate")));

                if (cursor.getColumnIndex("ticketno") != -1)
                    smsa.setTicketNo(cursor.getString(cursor.getColumnIndex("ticketno")));

                if (cursor.getColumnIndex("salestype") != -1)
                    smsa.setSalesType(cursor.getString(cursor.getColumnIndex("salestype")));

                if (cursor.getColumnIndex("sr") != -1)
                    smsa.setSr(cursor.getString(cursor.getColumnIndex("sr")));

                if (cursor.getColumnIndex("maxsr") != -1)
                    smsa.setMaxSr(cursor.getString(cursor.getColumnIndex("maxsr")));

                if (cursor.getColumnIndex("basepackcode") != -1)
                    smsa.setBasepackcode(cursor.getString(cursor.getColumnIndex("basepackcode")));

                if (cursor.getColumnIndex("pkd") != -1)
                    smsa.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));

                if (cursor.getColumnIndex("mrp") != -1)
                    smsa.setMrp(cursor.getDouble(cursor.getColumnIndex("mrp")));

                if (cursor.getColumnIndex("qty") != -1)
                    smsa.setQty(cursor.getInt(cursor.getColumnIndex("qty")));

                if (cursor.getColumnIndex("status") != -1)
                    smsa.setStatus(cursor.getInt(cursor.getColumnIndex("status")));

                if (cursor.getColumnIndex("sync") != -1)
                    smsa.setSync(cursor.getInt(cursor.getColumnIndex("sync")));

                if (cursor.getColumnIndex("family") != -1)
                    smsa.setFamily(cursor.getString(cursor.getColumnIndex("family")));

                if (cursor.getColumnIndex("type") != -1)
                    smsa.setType(cursor.getString(cursor.getColumnIndex("type")));

                if (cursor.getColumnIndex("description") != -1)
                    smsa.setDescription(cursor.getString(cursor.getColumnIndex("description")));

                if (cursor.getColumnIndex("eyeball") != -1)
                    smsa.setCheckEyeball(cursor.getString(cursor.getColumnIndex("eyeball")));


                sala_mastrs.add(smsa);
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return sala_mastrs;
    }

    /**
     * Looks up a translated label in the language table for one screen and control. If several
     * rows match, the last one read wins. It falls back to message when there are no rows or the
     * label is null or empty. The result is always trimmed.
     */
    public String getMessage(String screen_name, String screen_id, String message, String language_id) {
        String org_query = "Select control_name from LANGUAGEMASTER_" + language_id + "  where screen=" + quote(screen_name) + " and control_id=" + quote(screen_id);
        String res_name = message;
        Cursor screen_cur = null;
        try {
            screen_cur = dbHelper.getCursor(org_query);
            if (screen_cur.getCount() > 0) {
                screen_cur.moveToFirst();
                while (!screen_cur.isAfterLast()) {
                    res_name = screen_cur.getString(screen_cur.getColumnIndexOrThrow("control_name"));
                    screen_cur.moveToNext();
                }
            } else {
                res_name = message;
            }
            // The length check alone covers the empty case; the == comparison tests reference
            // identity only.
            if (res_name == null || res_name == ("") || res_name.length() <= 0) {
                res_name = message;
            }
        } catch (Exception ex) {
            // keep whatever had been read before the failure
        } finally {
            if (screen_cur != null)
                screen_cur.close();
        }

        return res_name.trim();
    }

    public void deleteStockTicketsAfterReload(String responseUserId, String org_user,String storecode,String projectId) {
        // Only rows whose ticketno is the four-letter text 'null' are removed, which is what
        // quote() produces for a null value. Tasks are matched by a responseoption containing
        // TICKET in any case. The rebuild below matches by qtype instead.
        String delete = "storecode="+quote(storecode)+"  AND userid="+quote(org_user)+"  AND ticketno = 'null'  AND taskid in ( Select task_id as taskid  From QUESTION_"+projectId+" a, SMResponse b  On a.storecode=b.storecode  AND a.task1=b.task1  AND a.task2=b.task2  where b.projectid="+quote(projectId)+"   And Date(b.responsedate) = date('now', 'localtime')  AND a.storecode = "+quote(storecode)+"  AND b.userid = "+quote(responseUserId)+"  AND upper(a.responseoption) LIKE '%TICKET%'  Group By a.storecode, a.task1, a.task_id )";
        deleteDataWhere("SMReference", delete);
    }

    public void insertTicketsInReferenceTable(String responseUserId, String org_user, String storecode, String projectId) {
        // Clears and rebuilds this store's ticket summary rows for one user. The delete runs
        // first, so calling this again the same day replaces the rows instead of adding a second
        // set. It removes every SMReference row of this store and org_user for the matched tasks,
        // whatever that row's own date. Responses are filtered by responseUserId, while the
        // rebuilt rows are stored under org_user.
        String delete = "storecode="+quote(storecode)+"  AND userid="+quote(org_user) +
                "  AND taskid in ( Select task_id as taskid  From QUESTION_"+projectId+" a, " +
                "SMResponse b  On a.storecode=b.storecode  AND a.task1=b.task1  AND a.task2=b.task2  " +
                "where b.projectid="+quote(projectId)+"   And Date(b.responsedate) = date('now', 'localtime') " +
                " AND a.storecode = "+quote(storecode)+"  AND b.userid = "+quote(responseUserId) +
                "  AND upper(a.qtype) = 'TICKET'  Group By a.storecode, a.task1, a.task_id )";
        deleteDataWhere("SMReference", delete);

        // assigned/completed come from all of today's ticket responses, synced only from the synced ones
        String orgQuery = "Insert Into SMReference (userId, projectid, responsedate, storecode, task1," +
                "task2,task3, thstatus, chstatus, taskid, title, ticketno, assigned, completed, synced) " +
                " Select userid, projectid," + "date('now', 'localtime') As responseDate,storecode,task1,task2,task3, " +
                " thstatus,chstatus, taskid, title,ticketno as ticketno,  " +" sum(assigned) as assigned, " +
                " sum(completed) As completed, sum(synced) As synced  " + " FROM (" +
                " Select " + quote(org_user) + " as userid, b.projectid," + "date('now', 'localtime') As responseDate,a.storecode,a.task1,a.task2,a.task3, " +
                " 0 as thstatus,0 as chstatus, a.task_id as taskid, a.title, trim(b.ticketno) as ticketno, " +
                "  Count(distinct b.ticketno) as assigned, " +" Count(distinct b.ticketno) As completed, " +
                "0 As synced  " + "  From QUESTION_"+projectId+" a, SMResponse b " + " On a.storecode=b.storecode " +
                " AND a.task1=b.task1 " +" AND a.task2=b.task2 AND a.title=b.title   " +
                " where b.projectid="+quote(projectId) +  "   AND b.userid = "+quote(responseUserId)+"  " +
                "  And Date(b.responsedate) = date('now', 'localtime') " +
                " AND a.storecode = "+quote(storecode)+" "+
                " AND upper(a.qtype) = 'TICKET' "+
                "   Group By a.storecode, a.task1, a.task_id, a.title,b.ticketno " +
                "  UNION " +
                "  Select " + quote(org_user)+" as userid, b.projectid,"+ "date('now', 'localtime') As responseDate,a.storecode,a.task1,a.task2,a.task3, " +
                " 0 as thstatus,0 as chstatus, a.task_id as taskid, a.title, trim(b.ticketno) as ticketno, " +
                "  0 as assigned, " + " 0 As completed, Count(distinct b.ticketno) As synced  " +
                "  From QUESTION_"+projectId+" a, SMResponse b " + " On a.storecode=b.storecode " +
                " AND a.task1=b.task1 " + " AND a.task2=b.task2 AND a.title=b.title   " +
                "  where b.projectid="+quote(projectId) +  "   AND b.userid = "+quote(responseUserId)+"  " +
                "  AND b.sync='1'"+
                "   And Date(b.responsedate) = date('now', 'localtime') " +
                " AND a.storecode = "+quote(storecode)+" " +
                " AND upper(a.qtype) = 'TICKET' "+
                "   Group By a.storecode, a.task1, a.task_id, a.title,b.ticketno " +"  ) Group By storecode, task1, taskid, title,ticketno  ";

        Log.d("ContentValues","insertTicketsInReferenceTable SQL :"+orgQuery);
        dbHelper.execSQL(orgQuery);
    }


    /**
     * Lists the distinct products flagged eyeball='1' for today's local date, store, sales type
     * and project.
     */
    public ArrayList<SMSalesMaster> getDisplayList(String strStore, String newProjectId, String salesType, String ticketNo) {
        ArrayList<SMSalesMaster> sma_lst = new ArrayList<>();
        String select = "select Distinct description,basepackcode from SMSales  where storecode=" + quote(strStore) + "  and eyeball='1'  and salestype=" + quote(salesType) + "  AND Date(responsedate)=Date('now','localtime') and projectid = " + quote(newProjectId) + " ";
        // The ticket filter is added only for a non-empty ticketNo that is not the text "null" in
        // any case. Otherwise rows of every ticket are returned.
        if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null"))
            select = select + " AND ticketno=" + quote(ticketNo);
        Cursor cursor = dbHelper.getCursor(select);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                SMSalesMaster smsa = new SMSalesMaster();

                smsa.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));

                smsa.setBasepackcode(cursor.getString(cursor.getColumnIndexOrThrow("basepackcode")));

                sma_lst.add(smsa);
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();
        return sma_lst;
    }

    private static String quote(Object value) {
        // sqlEscapeString wraps the text in single quotes and doubles any embedded quote.
        // String.valueOf turns null into the text "null", so a null argument matches the literal
        // 'null', never SQL NULL.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
