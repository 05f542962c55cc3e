package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import java.util.ArrayList;

// Queries and updates on the SMSales and STOCK tables: sales and stock detail lists, order groups,
// OP and CL checks, and sales master updates.
public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;

    /**
     * Wraps the value in single quotes and doubles any quote inside it, so O'Neil becomes
     * 'O''Neil'. A null argument becomes the text 'null', not SQL NULL.
     */
    private static String sqlValue(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Quotes a table or column name in double quotes and doubles any double quote inside it, so
     * STOCK_12 becomes "STOCK_12". Use it only for names; values go through sqlValue.
     */
    private static String sqlIdentifier(String name) {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }

    /**
     * Returns one entry per stock row of store val in the project's STOCK_ table. Each entry is
     * joined to this user's SMSales row for the same ticket, sales type and project, if one
     * exists. The stock side filters on val and the sales side on storecode, so the two can name
     * different stores.
     */
    public ArrayList<SMSalesMaster> getOPDetails(String pn, String ticketNo, String val, String sttype, String pi, String storecode) {
        ArrayList<SMSalesMaster> plist = new ArrayList<>();
        // The left join keeps every stock row. A row is matched only when both basepackcode and
        // pkd agree, so the same basepack with a different pkd stays unmatched and its sm columns
        // are NULL.
        String query = "Select distinct st.storecode,st.description, st.receipts, st.sales, st.salesreturn, st.stockreturn, st.sac, st.basepackcode,st.family, st.openingstock, st.pkd,sm.pkd as smpkd,st.mrp as mrp,qty  from ( select distinct storecode,description,basepackcode,family, openingstock, receipts, sales, salesreturn, stockreturn, sac, pkd, mrp from " + sqlIdentifier("STOCK_" + pi) + " WHERE storecode=" + sqlValue(val) + " ORDER BY family )st left join ( select distinct storecode,description,basepackcode,family, qty ,pkd from SMSales WHERE storecode=" + sqlValue(storecode) + " AND userid=" + sqlValue(pn) + " AND salestype=" + sqlValue(sttype) + " AND projectid=" + sqlValue(pi) + " AND ticketno= " + sqlValue(ticketNo) + "  )sm on st.basepackcode=sm.basepackcode and st.pkd = sm.pkd";

        Log.d("DBHELPER", "sales getOPSummary" + query);
        Cursor c = null;
        c = dbHelper.getCursor(query);

        // An empty result returns an empty list and does not move the cursor.
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                SMSalesMaster p = new SMSalesMaster();
                if (c.getColumnIndex("openingstock") != -1) {
                    try {
                        // The opening stock value is stored in closing_stock. If any of these six
                        // values is NULL or not an integer, all six are reset to 0, including
                        // those that had already parsed.
                        p.closing_stock = Integer.parseInt(c.getString(c.getColumnIndex("openingstock")));
                        p.re = Integer.parseInt(c.getString(c.getColumnIndex("receipts")));
                        p.sl = Integer.parseInt(c.getString(c.getColumnIndex("sales")));
                        p.str = Integer.parseInt(c.getString(c.getColumnIndex("stockreturn")));
                        p.slr = Integer.parseInt(c.getString(c.getColumnIndex("salesreturn")));
                        p.sac = Integer.parseInt(c.getString(c.getColumnIndex("sac")));
                    }catch (Exception e){
                        p.closing_stock = 0;
                        p.re = 0;
                        p.sl = 0;
                        p.str = 0;
                        p.slr = 0;
                        p.sac = 0;
                    }

                }
                // Only columns named in the select list are found here. For every other name the
                // index is -1 and the field keeps the model's default.
                if (c.getColumnIndex("userid") != -1)
                    p.setUserId(c.getString(c.getColumnIndex("userid")));
                if (c.getColumnIndex("storecode") != -1)
                    p.setStorecode(c.getString(c.getColumnIndex("storecode")));
                if (c.getColumnIndex("responsedate") != -1)
                    p.setDate(c.getString(c.getColumnIndex("responsedate")));
                if (c.getColumnIndex("ticketno") != -1)
                    p.setTicketNo(c.getString(c.getColumnIndex("ticketno")));
                if (c.getColumnIndex("salestype") != -1)
                    p.setSalesType(c.getString(c.getColumnIndex("salestype")));
                if (c.getColumnIndex("sr") != -1)
                    p.setSr(c.getString(c.getColumnIndex("sr")));
                if (c.getColumnIndex("maxsr") != -1)
                    p.setMaxSr(c.getString(c.getColumnIndex("maxsr")));


                if (c.getColumnIndex("basepackcode") != -1)
                    p.setBasepackcode(c.getString(c.getColumnIndex("basepackcode")));
                if (c.getColumnIndex("pkd") != -1)
                    p.setPkd(c.getString(c.getColumnIndex("pkd")));
                // smpkd is NULL when no SMSales row matched, so pkd keeps the stock value. On a
                // matched row pkd takes the sales value and smPkd takes the stock value. The join
                // condition makes these two equal.
                if (c.getColumnIndex("smpkd") != -1) {
                    String pkd = c.getString(c.getColumnIndex("smpkd"));
                    if (pkd != null && pkd.length() > 0) {
                        p.setPkd(pkd);
                        p.setsmPkd(c.getString(c.getColumnIndex("pkd")));
                    }
                }
                if (c.getColumnIndex("mrp") != -1)
                    p.setMrp(c.getDouble(c.getColumnIndex("mrp")));
                // qty is NULL for unmatched stock rows, and SQLite cursors read NULL as 0 here.
                if (c.getColumnIndex("qty") != -1)
                    p.setQty(c.getInt(c.getColumnIndex("qty")));
                if (c.getColumnIndex("status") != -1)
                    p.setStatus(c.getInt(c.getColumnIndex("status")));
                if (c.getColumnIndex("sync") != -1)
                    p.setSync(c.getInt(c.getColumnIndex("sync")));

                if (c.getColumnIndex("family") != -1)
                    p.setFamily(c.getString(c.getColumnIndex("family")));
                if (c.getColumnIndex("type") != -1)
                    p.setType(c.getString(c.getColumnIndex("type")));
                if (c.getColumnIndex("description") != -1)
                    p.setDescription(c.getString(c.getColumnIndex("description")));
                // A missing or non-numeric h, sd or es value becomes -1. The stock counts above
                // fall back to 0 instead.
                if (c.getColumnIndex("h") != -1) {
                    try {
                        p.setH(Integer.parseInt(c.getString(c.getColumnIndex("h"))));
                    } catch (Exception e) {
                        p.setH(-1);
                    }
                }
                if (c.getColumnIndex("sd") != -1) {
                    try {
                        p.setSd(Integer.parseInt(c.getString(c.getColumnIndex("sd"))));
                    } catch (Exception e) {
                        p.setSd(-1);
                    }
                }
                if (c.getColumnIndex("es") != -1) {
                    try {
                        p.setEs(Integer.parseInt(c.getString(c.getColumnIndex("es"))));
                    } catch (Exception e) {
                        p.setEs(-1);
                    }
                }
                plist.add(p);
                c.moveToNext();
            }
        }
        if (c != null)
            c.close();
        return plist;
    }

    /**
     * Builds the same rows as getOPDetails. The difference is that mrp comes from the matched
     * SMSales row when it has one, and from the stock row otherwise.
     */
    public ArrayList<SMSalesMaster> getOPDetailsStock(String pn, String ticketNo, String val, String sttype, String pi, String storecode) {
        ArrayList<SMSalesMaster> plist = new ArrayList<>();
        // CASE picks sm.mrp only when it is not NULL. That covers unmatched rows and sales rows
        // saved without an mrp.
        String query = "Select distinct st.storecode,st.description, st.receipts, st.sales, st.salesreturn, st.stockreturn, st.sac, st.basepackcode,st.family, st.openingstock, st.pkd,sm.pkd as smpkd,Case When sm.mrp Is Null Then st.mrp else sm.mrp End as mrp,qty  from ( select distinct storecode,description,basepackcode,family, openingstock, receipts, sales, salesreturn, stockreturn, sac, pkd, mrp from " + sqlIdentifier("STOCK_" + pi) + " WHERE storecode=" + sqlValue(val) + " ORDER BY family )st left join ( select distinct storecode,description,basepackcode,family, qty ,mrp ,pkd from SMSales WHERE storecode=" + sqlValue(storecode) + " AND userid=" + sqlValue(pn) + " AND salestype=" + sqlValue(sttype) + " AND projectid=" + sqlValue(pi) + " AND ticketno= " + sqlValue(ticketNo) + "  )sm on st.basepackcode=sm.basepackcode and st.pkd = sm.pkd";

        Log.d("DBHELPER", "getstocksubmitquery" + query);
        Cursor c = null;
        c = dbHelper.getCursor(query);

        if (c.getCount() > 0) {
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                SMSalesMaster p = new SMSalesMaster();
                if (c.getColumnIndex("openingstock") != -1) {
                    try {
                        p.closing_stock = Integer.parseInt(c.getString(c.getColumnIndex("openingstock")));
                        p.re = Integer.parseInt(c.getString(c.getColumnIndex("receipts")));
                        p.sl = Integer.parseInt(c.getString(c.getColumnIndex("sales")));
                        p.str = Integer.parseInt(c.getString(c.getColumnIndex("stockreturn")));
                        p.slr = Integer.parseInt(c.getString(c.getColumnIndex("salesreturn")));
                        p.sac = Integer.parseInt(c.getString(c.getColumnIndex("sac")));
                    }catch (Exception e){
                        p.closing_stock = 0;
                        p.re = 0;
                        p.sl = 0;
                        p.str = 0;
                        p.slr = 0;
                        p.sac = 0;
                    }

                }
                if (c.getColumnIndex("userid") != -1)
                    p.setUserId(c.getString(c.getColumnIndex("userid")));
                if (c.getColumnIndex("storecode") != -1)
                    p.setStorecode(c.getString(c.getColumnIndex("storecode")));
                if (c.getColumnIndex("responsedate") != -1)
                    p.setDate(c.getString(c.getColumnIndex("responsedate")));
                if (c.getColumnIndex("ticketno") != -1)
                    p.setTicketNo(c.getString(c.getColumnIndex("ticketno")));
                if (c.getColumnIndex("salestype") != -1)
                    p.setSalesType(c.getString(c.getColumnIndex("salestype")));
                if (c.getColumnIndex("sr") != -1)
                    p.setSr(c.getString(c.getColumnIndex("sr")));
                if (c.getColumnIndex("maxsr") != -1)
                    p.setMaxSr(c.getString(c.getColumnIndex("maxsr")));

                if (c.getColumnIndex("basepackcode") != -1)
                    p.setBasepackcode(c.getString(c.getColumnIndex("basepackcode")));
                if (c.getColumnIndex("pkd") != -1)
                    p.setPkd(c.getString(c.getColumnIndex("pkd")));
                if (c.getColumnIndex("smpkd") != -1) {
                    String pkd = c.getString(c.getColumnIndex("smpkd"));
                    if (pkd != null && pkd.length() > 0) {
                        p.setPkd(pkd);
                        p.setsmPkd(c.getString(c.getColumnIndex("pkd")));
                    }
                }
                if (c.getColumnIndex("mrp") != -1)
                    p.setMrp(c.getDouble(c.getColumnIndex("mrp")));
                if (c.getColumnIndex("qty") != -1)
                    p.setQty(c.getInt(c.getColumnIndex("qty")));
                if (c.getColumnIndex("status") != -1)
                    p.setStatus(c.getInt(c.getColumnIndex("status")));
                if (c.getColumnIndex("sync") != -1)
                    p.setSync(c.getInt(c.getColumnIndex("sync")));

                if (c.getColumnIndex("family") != -1)
                    p.setFamily(c.getString(c.getColumnIndex("family")));
                if (c.getColumnIndex("type") != -1)
                    p.setType(c.getString(c.getColumnIndex("type")));
                if (c.getColumnIndex("description") != -1)
                    p.setDescription(c.getString(c.getColumnIndex("description")));
                if (c.getColumnIndex("h") != -1) {
                    try {
                        p.setH(Integer.parseInt(c.getString(c.getColumnIndex("h"))));
                    } catch (Exception e) {
                        p.setH(-1);
                    }
                }
                if (c.getColumnIndex("sd") != -1) {
                    try {
                        p.setSd(Integer.parseInt(c.getString(c.getColumnIndex("sd"))));
                    } catch (Exception e) {
                        p.setSd(-1);
                    }
                }
                if (c.getColumnIndex("es") != -1) {
                    try {
                        p.setEs(Integer.parseInt(c.getString(c.getColumnIndex("es"))));
                    } catch (Exception e) {
                        p.setEs(-1);
                    }
                }
                plist.add(p);
                c.moveToNext();
            }
        }
        if (c != null)
            c.close();
        return plist;
    }

    /**
     * Runs the same query and mapping as getOPDetailsStock. Only the salestype passed in sttype
     * selects which SMSales rows are joined.
     */
    public ArrayList<SMSalesMaster> getREDetailsStock(String pn, String ticketNo, String val, String sttype, String pi, String storecode) {
        ArrayList<SMSalesMaster> plist = new ArrayList<>();
        String query = "Select distinct st.storecode,st.description, st.receipts, st.sales, st.salesreturn, st.stockreturn, st.sac, st.basepackcode,st.family, st.openingstock, st.pkd,sm.pkd as smpkd,Case When sm.mrp Is Null Then st.mrp else sm.mrp End as mrp,qty  from ( select distinct storecode,description,basepackcode,family, openingstock, receipts, sales, salesreturn, stockreturn, sac, pkd, mrp from " + sqlIdentifier("STOCK_" + pi) + " WHERE storecode=" + sqlValue(val) + " ORDER BY family )st left join ( select distinct storecode,description,basepackcode,family, qty ,mrp ,pkd from SMSales WHERE storecode=" + sqlValue(storecode) + " AND userid=" + sqlValue(pn) + " AND salestype=" + sqlValue(sttype) + " AND projectid=" + sqlValue(pi) + " AND ticketno= " + sqlValue(ticketNo) + "  )sm on st.basepackcode=sm.basepackcode and st.pkd = sm.pkd";

        Log.d("DBHELPER", "getstocksubmitquery" + query);
        Cursor c = null;
        c = dbHelper.getCursor(query);

        if (c.getCount() > 0) {
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                SMSalesMaster p = new SMSalesMaster();
                if (c.getColumnIndex("openingstock") != -1) {
                    try {
                        p.closing_stock = Integer.parseInt(c.getString(c.getColumnIndex("openingstock")));
                        p.re = Integer.parseInt(c.getString(c.getColumnIndex("receipts")));
                        p.sl = Integer.parseInt(c.getString(c.getColumnIndex("sales")));
                        p.str = Integer.parseInt(c.getString(c.getColumnIndex("stockreturn")));
                        p.slr = Integer.parseInt(c.getString(c.getColumnIndex("salesreturn")));
                        p.sac = Integer.parseInt(c.getString(c.getColumnIndex("sac")));
                    }catch (Exception e){
                        p.closing_stock = 0;
                        p.re = 0;
                        p.sl = 0;
                        p.str = 0;
                        p.slr = 0;
                        p.sac = 0;
                    }

                }
                if (c.getColumnIndex("userid") != -1)
                    p.setUserId(c.getString(c.getColumnIndex("userid")));
                if (c.getColumnIndex("storecode") != -1)
                    p.setStorecode(c.getString(c.getColumnIndex("storecode")));
                if (c.getColumnIndex("responsedate") != -1)
                    p.setDate(c.getString(c.getColumnIndex("responsedate")));
                if (c.getColumnIndex("ticketno") != -1)
                    p.setTicketNo(c.getString(c.getColumnIndex("ticketno")));
                if (c.getColumnIndex("salestype") != -1)
                    p.setSalesType(c.getString(c.getColumnIndex("salestype")));
                if (c.getColumnIndex("sr") != -1)
                    p.setSr(c.getString(c.getColumnIndex("sr")));
                if (c.getColumnIndex("maxsr") != -1)
                    p.setMaxSr(c.getString(c.getColumnIndex("maxsr")));

                if (c.getColumnIndex("basepackcode") != -1)
                    p.setBasepackcode(c.getString(c.getColumnIndex("basepackcode")));
                if (c.getColumnIndex("pkd") != -1)
                    p.setPkd(c.getString(c.getColumnIndex("pkd")));
                if (c.getColumnIndex("smpkd") != -1) {
                    String pkd = c.getString(c.getColumnIndex("smpkd"));
                    if (pkd != null && pkd.length() > 0) {
                        p.setPkd(pkd);
                        p.setsmPkd(c.getString(c.getColumnIndex("pkd")));
                    }
                }
                if (c.getColumnIndex("mrp") != -1)
                    p.setMrp(c.getDouble(c.getColumnIndex("mrp")));
                if (c.getColumnIndex("qty") != -1)
                    p.setQty(c.getInt(c.getColumnIndex("qty")));
                if (c.getColumnIndex("status") != -1)
                    p.setStatus(c.getInt(c.getColumnIndex("status")));
                if (c.getColumnIndex("sync") != -1)
                    p.setSync(c.getInt(c.getColumnIndex("sync")));

                if (c.getColumnIndex("family") != -1)
                    p.setFamily(c.getString(c.getColumnIndex("family")));
                if (c.getColumnIndex("type") != -1)
                    p.setType(c.getString(c.getColumnIndex("type")));
                if (c.getColumnIndex("description") != -1)
                    p.setDescription(c.getString(c.getColumnIndex("description")));
                if (c.getColumnIndex("h") != -1) {
                    try {
                        p.setH(Integer.parseInt(c.getString(c.getColumnIndex("h"))));
                    } catch (Exception e) {
                        p.setH(-1);
                    }
                }
                if (c.getColumnIndex("sd") != -1) {
                    try {
                        p.setSd(Integer.parseInt(c.getString(c.getColumnIndex("sd"))));
                    } catch (Exception e) {
                        p.setSd(-1);
                    }
                }
                if (c.getColumnIndex("es") != -1) {
                    try {
                        p.setEs(Integer.parseInt(c.getString(c.getColumnIndex("es"))));
                    } catch (Exception e) {
                        p.setEs(-1);
                    }
                }
                plist.add(p);
                c.moveToNext();
            }
        }
        if (c != null)
            c.close();
        return plist;
    }

    /**
     * Returns one entry per distinct value of the column named by type in the stock table.
     * assigned is the number of basepacks in that group for store val. completed is the count from
     * this user's SMSales rows for the ticket.
     */
    public ArrayList<SMSalesMaster> getOrderGroup(String userid, String ticketno, String val, String sttype, String type, String pi, String storecode) {
        ArrayList<SMSalesMaster> tasklists = new ArrayList<>();
        // type is a column name, not a value, so it is quoted as an identifier. For type "family"
        // the result column is still named family, which lets getColumnIndex(type) below find it.
        String col = sqlIdentifier(type);
        // The literal from sqlValue ends in a quote, which separates it from the following group
        // by. The outer join matches on basepackcode only, not on the group value. completed is
        // NULL where nothing matched.
        String query = "Select distinct st." + col + ",st.count as assigned,sm.count as completed from ( select distinct storecode," + col + ",basepackcode,count(basepackcode) as count from " + sqlIdentifier("STOCK_" + pi) + " WHERE storecode=" + sqlValue(val) + "group by " + col + " )st left join ( select distinct storecode," + col + ",basepackcode, type, count( basepackcode) as count from SMSales WHERE storecode=" + sqlValue(storecode) + " AND userid=" + sqlValue(userid) + " AND salestype=" + sqlValue(sttype) + " AND ticketno=" + sqlValue(ticketno) + " group by " + col + " )sm on st.basepackcode=sm.basepackcode group by st." + col;
        Log.d("DBHELPER", "sales getExpandablelisttitles" + query);
        Cursor c = null;
        c = dbHelper.getCursor(query);

        if (c.getCount() > 0) {
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                SMSalesMaster p = new SMSalesMaster();
                if (c.getColumnIndex(type) != -1)
                    p.family = c.getString(c.getColumnIndex(type));
                if (c.getColumnIndex("assigned") != -1)
                    p.setTotal(c.getInt(c.getColumnIndex("assigned")));
                // A NULL completed count is read as 0 by getInt, both in the log line and in the
                // quantity.
                if (c.getColumnIndex("completed") != -1) {
                    Log.d("Completed", c.getString(c.getColumnIndex(type)) + " - " + String.valueOf(c.getInt(c.getColumnIndex("completed"))));
                    p.setQty(c.getInt(c.getColumnIndex("completed")));
                }
                tasklists.add(p);
                c.moveToNext();
            }
        }
        if (c != null)
            c.close();
        return tasklists;
    }

    /**
     * Returns true when at least one submitted (status '1') OP row exists for this user, store and
     * project. If the query throws, the error is printed and the method returns false.
     */
    public boolean checkOP(String str, String user_id, String projectID) {
        boolean value = false;
        String query = "select * from SMSales where userid=" + sqlValue(user_id) + " AND storecode=" + sqlValue(str) + " AND salestype='OP' AND status='1' AND projectid=" + sqlValue(projectID);
        Cursor c = null;
        try {
            c = dbHelper.getCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any row is enough. moveToFirst does not affect the result.
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            value = true;

        }
        if (c != null)
            c.close();
        return value;
    }

    /**
     * Same check as checkOP but for salestype 'CL'. A query failure also returns false.
     */
    public boolean checkCL(String str, String user_id, String projectID) {
        boolean value = false;
        String query = "select * from SMSales where userid=" + sqlValue(user_id) + " AND storecode=" + sqlValue(str) + " AND salestype='CL' AND status='1' AND projectid=" + sqlValue(projectID);
        Cursor c = null;
        try {
            c = dbHelper.getCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            value = true;

        }
        if (c != null)
            c.close();
        return value;
    }

    /**
     * Finalises a ticket in three steps whose order matters. Rows with qty -1 are removed first,
     * so they are never marked submitted or numbered. Pending rows then move from status 0 to 1.
     * Finally serials are written over all status 1 rows of the ticket.
     */
    public long updateSalesMasterOnSubmit( String ticketNo, String storeCode, String projectId) {
        // This delete is limited to the ticket and project, so other tickets keep their qty -1
        // rows.
        String delSQL = "qty=? and ticketno=? and projectid=?";
        String[] delwhereArgs = new String[]{"-1", ticketNo, projectId};
        dbHelper.delete("SMSales", delSQL, delwhereArgs);
        // Only rows still at status 0 change here. The returned count therefore excludes rows
        // submitted earlier.
        String updSQL = "ticketno=? and status=? and projectid=?";
        ContentValues updcv = new ContentValues();
        updcv.put("status", 1);
        String[] updwhereArgs = new String[]{ticketNo, "0", projectId};
        long upd = dbHelper.update("SMSales", updcv, updSQL, updwhereArgs);
        // The distinct basepackcode and salestype pairs define both the serial order and the
        // total.
        ArrayList<SMSalesMaster> smMaster = getSalesdata("Select distinct basepackcode, salestype from SMSales where ticketno=" + sqlValue(ticketNo) + " AND projectid=" + sqlValue(projectId));
        // Every row gets the same maxsr. For example, 3 distinct pairs give sr 1, 2 and 3, each
        // with maxsr 3.
        int total = smMaster.size();
        // Number the submitted rows of each basepack with a serial and the total count
        for (int i = 0; i < smMaster.size(); i++) {
            ContentValues cv1 = new ContentValues();
            cv1.put("sr", i + 1);
            cv1.put("maxsr", total);
            cv1.put("ticketno", ticketNo);
            // This matches status 1 rows, so rows submitted earlier on the same ticket are
            // renumbered too.
            String SQL = "ticketno=? and basepackcode=? and status=? and projectid=?";
            String[] whereArgs = new String[]{ticketNo, smMaster.get(i).getBasepackcode(), "1", projectId};
            dbHelper.update("SMSales", cv1, SQL, whereArgs);
        }
        // Returns the row count from the status update alone. The delete and serial updates are
        // not counted.
        return upd;
    }

    /**
     * SQL is used as the where clause without an argument array. Any values inside it must already
     * be quoted, for example with sqlValue.
     */
    public long updateSalesMaster(ContentValues values, String SQL) {
        long upd = dbHelper.update("SMSales", values, SQL);
        return upd;
    }
}
