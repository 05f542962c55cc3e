package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import java.util.ArrayList;

/**
 * Thin query layer over the SMSales, SMAttendance, SMSnap and CALLCYCLE_ tables. Most lookups
 * build SQL text with values escaped through quote(), and every cursor it opens is closed before
 * the method returns.
 */
public class PlexiceDBHelper {
    private SQLiteDatabaseHelper dbHelper;

    /**
     * Escapes through sqlEscapeString, which wraps the value in single quotes and doubles any
     * quote inside it. A null value turns into the text 'null' via String.valueOf, not SQL NULL,
     * so it compares as the four-letter string.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Adds one SMSnap row and returns whatever dbHelper.insert returns. The row stores only the
     * file name in imagename; the snap byte array is not written here.
     */
    public long insertSnapMaster(String projectID, String userid, String storecode,
                                 String qid, byte[] snap, String filename,
                                 String responsedate,
                                 String lat, String lan, String activity, String sync,
                                 String tag, String gpstype, String status) {
        // The ticket number comes from the tag, not from the storecode or user passed in.
        String ticketno = getTicket(tag);
        ContentValues values = new ContentValues();
        values.put("userid", userid);
        values.put("projectid", projectID);
        values.put("storecode", storecode);
        values.put("qid", qid);
        values.put("responsedate", responsedate);
        values.put("latitude", lat);
        values.put("longitude", lan);
        values.put("imagename", filename);
        values.put("sync", sync);
        values.put("activitycode", activity);
        values.put("ticketno", ticketno);
        values.put("gpstype", gpstype);
        values.put("status", status);
        // Every new snap row starts with blobsync "0".
        values.put("blobsync", "0");
        long result = dbHelper.insert("SMSnap", values);
        return result;
    }

    /**
     * Runs caller-supplied SQL and reports whether at least one row passes the column1..column3
     * test below. The rows are collected only so they can be counted, and the query text is logged
     * in full.
     */
    public boolean getSalesdataForCanon(String sql) {
        Log.d("DBHELPER", "sales getSalesdataForCanon" + sql);
        ArrayList<SMSalesMaster> cList = new ArrayList<>();
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // These are declared outside the loop. A column that is present is overwritten on
            // every row, while a column missing from the result stays null for all rows.
            String column1 = null;
            String column2 = null;
            String column3 = null;
            SMSalesMaster ordermodel = null;
            while (!cursor.isAfterLast()) {
                ordermodel = new SMSalesMaster();
                if (cursor.getColumnIndex("attr3") != -1)
                    ordermodel.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));
                if (cursor.getColumnIndex("attr5") != -1) {
                    ordermodel.setAttr5(cursor.getString(cursor.getColumnIndex("attr5")));
                }
                if (cursor.getColumnIndex("column1") != -1) {
                    column1 = cursor.getString(cursor.getColumnIndex("column1"));
                }
                if (cursor.getColumnIndex("column2") != -1) {
                    column2 = cursor.getString(cursor.getColumnIndex("column2"));
                }
                if (cursor.getColumnIndex("column3") != -1) {
                    column3 = cursor.getString(cursor.getColumnIndex("column3"));
                }

                // A row counts when every present column is non-zero
                if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(column1)
                        && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(column2)
                        && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(column3)) {
                    // This is a plain string comparison, so "0.0" or " 0" count as non-zero. A row
                    // whose column1 is empty never counts, whatever column2 and column3 hold.
                    if (!column1.equalsIgnoreCase("0") && !column2.equalsIgnoreCase("0") && !column3.equalsIgnoreCase("0")) {
                        cList.add(ordermodel);
                    }
                } else if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(column1)
                        && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(column2)) {
                    if (!column1.equalsIgnoreCase("0") && !column2.equalsIgnoreCase("0")) {
                        cList.add(ordermodel);
                    }
                } else if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(column1)) {
                    if (!column1.equalsIgnoreCase("0")) {
                        cList.add(ordermodel);
                    }
                }
                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        // True when one or more rows passed, including the case of a single passing row.
        boolean flag = cList.size() > 0 ? true : false;
        return flag;
    }

    /**
     * The argument is only the condition after WHERE; "select * from SMAttendance where " is put
     * in front of it and nothing in it is escaped.
     */
    public ArrayList<SMAttendanceModel> getAttendanceForSync(String sql) {
        ArrayList<SMAttendanceModel> mList = new ArrayList<>();
        SMAttendanceModel sdModel;
        sql = "select * from SMAttendance where " + sql;
        Cursor cursor = selectQuery(sql);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    sdModel = new SMAttendanceModel();
                    sdModel.setDate(cursor.getString(cursor
                            .getColumnIndexOrThrow("date")));
                    sdModel.setUserid(cursor.getString(cursor
                            .getColumnIndexOrThrow("userid")));
                    sdModel.setName(cursor.getString(cursor
                            .getColumnIndexOrThrow("name")));
                    sdModel.setStorecode(cursor.getString(cursor
                            .getColumnIndexOrThrow("storecode")));
                    sdModel.setLoginid(cursor.getString(cursor
                            .getColumnIndexOrThrow("loginid")));
                    sdModel.setAttendance(cursor.getString(cursor
                            .getColumnIndexOrThrow("attendance")));
                    sdModel.setLatitude(cursor.getString(cursor
                            .getColumnIndexOrThrow("latitude")));
                    sdModel.setLongitude(cursor.getString(cursor
                            .getColumnIndexOrThrow("longitude")));
                    sdModel.setProjectID(cursor.getString(cursor
                            .getColumnIndexOrThrow("projectid")));
                    sdModel.setSync(cursor.getString(cursor
                            .getColumnIndexOrThrow("sync")));
                    sdModel.setType(cursor.getString(cursor
                            .getColumnIndexOrThrow("type")));
                    sdModel.setResponsedate(cursor.getString(cursor
                            .getColumnIndexOrThrow("responsedate")));
                    sdModel.setGpsType(cursor.getString(cursor
                            .getColumnIndexOrThrow("gps_type")));
                    // The photo bytes are never loaded; only snap_name and snap_sync are carried
                    // over from the row.
                    sdModel.setSnap(null);
                    sdModel.setSnapName(cursor.getString(cursor
                            .getColumnIndexOrThrow("snap_name")));
                    sdModel.setSnapSync(cursor.getString(cursor
                            .getColumnIndexOrThrow("snap_sync")));
                    if(cursor.getColumnIndexOrThrow("batchid") != -1)
                        sdModel.setBatchid(cursor.getString(cursor
                                .getColumnIndexOrThrow("batchid")));
                    mList.add(sdModel);
                    sdModel = null;
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mList;
    }

    /**
     * Upserts a plain order line in SMSales, keyed on store, user, ticket, sales type and
     * basepack, with offer rows left out.
     */
    public long insertSalesMasterForOrder(SMSalesMaster smodel) {
        ContentValues values = new ContentValues();
        values.put("userid", smodel.getUserId());
        values.put("projectid", smodel.getProjectId());
        values.put("storecode", smodel.getStorecode());
        values.put("responsedate", smodel.getDate());
        values.put("ticketno", smodel.getTicketNo());
        values.put("salestype", smodel.getSalesType());
        // Missing values are stored as the text "NULL" rather than SQL NULL. This lets filters
        // such as attr16 <> 'fromoffer' match those rows, since a comparison with SQL NULL never
        // evaluates to true.
        values.put("sr", smodel.getSr() == null ? "NULL" : smodel.getSr());
        values.put("maxsr", smodel.getMaxSr() == null ? "NULL" : smodel.getMaxSr());
        values.put("basepackcode", smodel.getBasepackcode());
        values.put("pkd", smodel.getPkd());
        values.put("mrp", Double.valueOf(smodel.getMrp()));
        // A qty of -1 means the qty column is left out: the insert gets the column default and the
        // update keeps the stored quantity.
        if (smodel.getQty() != -1)
            values.put("qty", smodel.getQty());
        values.put("status", smodel.getStatus());
        values.put("sync", Integer.valueOf(smodel.getSync()));
        values.put("family", smodel.getFamily() == null ? "NULL" :
                smodel.getFamily());
        values.put("type", smodel.getType() == null ? "NULL" :
                smodel.getType());
        values.put("description", smodel.getDescription());
        values.put("billdate", smodel.getBilldate());
        values.put("attr1", smodel.getAttr1() == null ? "NULL" :
                smodel.getAttr1());
        values.put("attr2", smodel.getAttr2() == null ? "NULL" :
                smodel.getAttr2());
        values.put("attr3", smodel.getAttr3() == null ? "NULL" :
                smodel.getAttr3());
        values.put("attr4", smodel.getAttr4() == null ? "NULL" :
                smodel.getAttr4());
        values.put("attr5", smodel.getAttr5() == null ? "NULL" :
                smodel.getAttr5());
        values.put("attr6", smodel.getAttr6() == null ? "NULL" :
                smodel.getAttr6());
        values.put("attr7", smodel.getAttr7() == null ? "NULL" :
                smodel.getAttr7());
        values.put("attr8", smodel.getAttr8() == null ? "NULL" :
                smodel.getAttr8());
        values.put("attr9", smodel.getAttr9() == null ? "NULL" :
                smodel.getAttr9());
        values.put("attr10", smodel.getAttr10() == null ? "NULL" :
                smodel.getAttr10());
        values.put("attr11", smodel.getAttr11() == null ? "NULL" :
                smodel.getAttr11());
        values.put("attr12", smodel.getAttr12() == null ? "NULL" :
                smodel.getAttr12());
        values.put("attr13", smodel.getAttr13() == null ? "NULL" :
                smodel.getAttr13());
        values.put("attr14", smodel.getAttr14() == null ? "NULL" :
                smodel.getAttr14());
        values.put("attr15", smodel.getAttr15() == null ? "NULL" :
                smodel.getAttr15());
        values.put("attr16", smodel.getAttr16() == null ? "NULL" :
                smodel.getAttr16());
        values.put("attr17", smodel.getAttr17() == null ? "NULL" :
                smodel.getAttr17());
        values.put("attr18", smodel.getAttr18() == null ? "NULL" :
                smodel.getAttr18());
        values.put("attr19", smodel.getAttr19() == null ? "NULL" :
                smodel.getAttr19());
        values.put("attr20", smodel.getAttr20() == null ? "NULL" :
                smodel.getAttr20());
        // Each write clears batchid, even when it updates an existing row.
        values.put("batchid", "");
        // Offer rows that are still open are handled by insertSalesMasterOffer
        if ((smodel.getAttr16() != null && smodel.getAttr16().equalsIgnoreCase("fromoffer") ||
                (smodel.getAttr18() != null && smodel.getAttr18().equalsIgnoreCase("offerapplied")))
                && smodel.getStatus() == 0) {
            return 1;
        }
        Cursor cursor;
        String query = "";
        // The existence check looks only at non-offer rows for the same key, so an offer row for
        // the same basepack never turns this call into an update.
        query = "SELECT * FROM SMSales WHERE storecode" +
                " = " + quote(smodel.getStorecode()) +
                " AND userid = " + quote(smodel.getUserId()) +
                " AND projectid = " + quote(smodel.getProjectId()) +
                " AND ticketno = " + quote(smodel.getTicketNo()) +
                " AND salestype = " + quote(smodel.getSalesType()) +
                " AND attr16 <> 'fromoffer'" +
                " AND attr18 <> 'offerapplied'" +
                " AND basepackcode = " + quote(smodel.getBasepackcode());
        cursor = dbHelper.getCursor(query);
        long result;
        // On a match the result comes from dbHelper.update, and otherwise from dbHelper.insert.
        // Callers therefore get two different kinds of value from one method.
        if (cursor.getCount() > 0) {
            result = dbHelper.update("SMSales", values,
                    "storecode = " + quote(smodel.getStorecode()) +
                            " AND userid = " + quote(smodel.getUserId()) +
                            " AND ticketno = " + quote(smodel.getTicketNo()) + " AND salestype"
                            + " = " + quote(smodel.getSalesType()) + "  " +
                            "AND  " + "DATE(responsedate) = DATE(" + quote(smodel.getDate()) + ")" +
                            " AND " +
                            "attr16 <> 'fromoffer'  " +
                            "AND attr18 <> 'offerapplied'  " +
                            "AND basepackcode = " + quote(smodel.getBasepackcode()), null);
        } else {
            result = dbHelper.insert("SMSales", values);
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Upserts an offer line, one per store, user, ticket, sales type, basepack, attr17 and
     * calendar day of responsedate, among rows whose attr16 is 'fromoffer'.
     */
    public long insertSalesMasterOffer(SMSalesMaster smodel) {
        ContentValues values = new ContentValues();
        values.put("userid", smodel.getUserId());
        values.put("projectid", smodel.getProjectId());
        values.put("storecode", smodel.getStorecode());
        values.put("responsedate", smodel.getDate());
        values.put("ticketno", smodel.getTicketNo());
        values.put("salestype", smodel.getSalesType());
        values.put("sr", smodel.getSr() == null ? "NULL" : smodel.getSr());
        values.put("maxsr", smodel.getMaxSr() == null ? "NULL" : smodel.getMaxSr());
        values.put("basepackcode", smodel.getBasepackcode());
        // Unlike insertSalesMasterForOrder, pkd, description and billdate also fall back to the
        // "NULL" text here.
        values.put("pkd", smodel.getPkd() == null ? "NULL" : smodel.getPkd());
        values.put("mrp", Double.valueOf(smodel.getMrp()));
        if (smodel.getQty() != -1) {
            values.put("qty", smodel.getQty());
        }
        values.put("status", smodel.getStatus());
        values.put("sync", Integer.valueOf(smodel.getSync()));
        values.put("family", smodel.getFamily() == null ? "NULL" : smodel.getFamily());
        values.put("type", smodel.getType() == null ? "NULL" : smodel.getType());
        values.put("description", smodel.getDescription() == null ? "NULL" : smodel.getDescription());
        values.put("billdate", smodel.getBilldate() == null ? "NULL" : smodel.getBilldate());
        values.put("attr1", smodel.getAttr1() == null ? "NULL" : smodel.getAttr1());
        values.put("attr2", smodel.getAttr2() == null ? "NULL" : smodel.getAttr2());
        values.put("attr3", smodel.getAttr3() == null ? "NULL" : smodel.getAttr3());
        values.put("attr4", smodel.getAttr4() == null ? "NULL" : smodel.getAttr4());
        values.put("attr5", smodel.getAttr5() == null ? "NULL" : smodel.getAttr5());
        values.put("attr6", smodel.getAttr6() == null ? "NULL" : smodel.getAttr6());
        values.put("attr7", smodel.getAttr7() == null ? "NULL" : smodel.getAttr7());
        values.put("attr8", smodel.getAttr8() == null ? "NULL" : smodel.getAttr8());
        values.put("attr9", smodel.getAttr9() == null ? "NULL" : smodel.getAttr9());
        values.put("attr10", smodel.getAttr10() == null ? "NULL" : smodel.getAttr10());
        values.put("attr11", smodel.getAttr11() == null ? "NULL" : smodel.getAttr11());
        values.put("attr12", smodel.getAttr12() == null ? "NULL" : smodel.getAttr12());
        values.put("attr13", smodel.getAttr13() == null ? "NULL" : smodel.getAttr13());
        values.put("attr14", smodel.getAttr14() == null ? "NULL" : smodel.getAttr14());
        values.put("attr15", smodel.getAttr15() == null ? "NULL" : smodel.getAttr15());
        values.put("attr16", smodel.getAttr16() == null ? "NULL" : smodel.getAttr16());
        values.put("attr17", smodel.getAttr17() == null ? "NULL" : smodel.getAttr17());
        values.put("attr18", smodel.getAttr18() == null ? "NULL" : smodel.getAttr18());
        values.put("attr19", smodel.getAttr19() == null ? "NULL" : smodel.getAttr19());
        values.put("attr20", smodel.getAttr20() == null ? "NULL" : smodel.getAttr20());
        values.put("batchid", "");
        Cursor cursor;
        String query = "";
        // DATE() compares only the day part. A line saved at 09:00 and another at 17:00 on the
        // same date therefore hit the same row.
        query = "SELECT * FROM SMSales WHERE storecode = " + quote(smodel.getStorecode()) +
                " AND userid = " + quote(smodel.getUserId()) +
                " AND projectid = " + quote(smodel.getProjectId()) +
                " AND ticketno = " + quote(smodel.getTicketNo()) +
                " AND salestype = " + quote(smodel.getSalesType()) +
                " AND attr16 = 'fromoffer'" +
                " AND attr17 = " + quote(smodel.getAttr17()) +
                " AND  "
                + "DATE(responsedate) = DATE(" +
                quote(smodel.getDate()) + ")" +
                " AND basepackcode = " + quote(smodel.getBasepackcode());
        cursor = dbHelper.getCursor(query);
        long result;
        if (cursor.getCount() > 0) {
            result = dbHelper.update("SMSales", values, "storecode = " + quote(smodel.getStorecode())
                    + " AND userid = " + quote(smodel.getUserId()) + " AND " +
                    "ticketno = " + quote(smodel.getTicketNo()) + " AND " +
                    "salestype = " + quote(smodel.getSalesType()) + "  " +
                    "AND attr16 = 'fromoffer'  " +
                    "AND attr17 = " + quote(smodel.getAttr17()) + "  " +
                    "AND  "
                    + "DATE(responsedate) = DATE(" + quote(smodel.getDate()) + ")"
                    + " AND basepackcode = " + quote(smodel.getBasepackcode())
                    , null);
        } else {
            result = dbHelper.insert("SMSales", values);
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Upserts an offer-applied line that is still open (status '0') for the same store, user,
     * project, ticket, sales type, basepack and day.
     */
    public long updateOrderItem(SMSalesMaster smodel) {
        ContentValues values = new ContentValues();
        values.put("userid", smodel.getUserId());
        values.put("projectid", smodel.getProjectId());
        values.put("storecode", smodel.getStorecode());
        values.put("responsedate", smodel.getDate());
        values.put("ticketno", smodel.getTicketNo());
        values.put("salestype", smodel.getSalesType());
        values.put("sr", smodel.getSr() == null ? "NULL" : smodel.getSr());
        values.put("maxsr", smodel.getMaxSr() == null ? "NULL" : smodel.getMaxSr());
        values.put("basepackcode", smodel.getBasepackcode());
        values.put("pkd", smodel.getPkd());
        values.put("mrp", Double.valueOf(smodel.getMrp()));
        if (smodel.getQty() != -1) {
            values.put("qty", smodel.getQty());
        }
        values.put("status", smodel.getStatus());
        values.put("sync", Integer.valueOf(smodel.getSync()));
        values.put("family", smodel.getFamily() == null ? "NULL" : smodel.getFamily());
        values.put("type", smodel.getType() == null ? "NULL" : smodel.getType());
        values.put("description", smodel.getDescription());
        values.put("billdate", smodel.getBilldate());
        values.put("attr1", smodel.getAttr1() == null ? "NULL" : smodel.getAttr1());
        values.put("attr2", smodel.getAttr2() == null ? "NULL" : smodel.getAttr2());
        values.put("attr3", smodel.getAttr3() == null ? "NULL" : smodel.getAttr3());
        values.put("attr4", smodel.getAttr4() == null ? "NULL" : smodel.getAttr4());
        values.put("attr5", smodel.getAttr5() == null ? "NULL" : smodel.getAttr5());
        values.put("attr6", smodel.getAttr6() == null ? "NULL" : smodel.getAttr6());
        values.put("attr7", smodel.getAttr7() == null ? "NULL" : smodel.getAttr7());
        values.put("attr8", smodel.getAttr8() == null ? "NULL" : smodel.getAttr8());
        values.put("attr9", smodel.getAttr9() == null ? "NULL" : smodel.getAttr9());
        values.put("attr10", smodel.getAttr10() == null ? "NULL" : smodel.getAttr10());
        values.put("attr11", smodel.getAttr11() == null ? "NULL" : smodel.getAttr11());
        values.put("attr12", smodel.getAttr12() == null ? "NULL" : smodel.getAttr12());
        values.put("attr13", smodel.getAttr13() == null ? "NULL" : smodel.getAttr13());
        values.put("attr14", smodel.getAttr14() == null ? "NULL" : smodel.getAttr14());
        values.put("attr15", smodel.getAttr15() == null ? "NULL" : smodel.getAttr15());
        values.put("attr16", smodel.getAttr16() == null ? "NULL" : smodel.getAttr16());
        values.put("attr17", smodel.getAttr17() == null ? "NULL" : smodel.getAttr17());
        values.put("attr18", smodel.getAttr18() == null ? "NULL" : smodel.getAttr18());
        values.put("attr19", smodel.getAttr19() == null ? "NULL" : smodel.getAttr19());
        values.put("attr20", smodel.getAttr20() == null ? "NULL" : smodel.getAttr20());
        values.put("batchid", "");
        Cursor cursor;
        String query = "";
        // Once a line's status leaves '0' it no longer matches, so the next call for the same key
        // inserts a new row.
        query = "SELECT * FROM SMSales WHERE storecode = " + quote(smodel.getStorecode()) +
                " AND userid = " + quote(smodel.getUserId()) +
                " AND projectid = " + quote(smodel.getProjectId()) +
                " AND ticketno = " + quote(smodel.getTicketNo()) +
                " AND salestype = " + quote(smodel.getSalesType()) +
                " AND attr18 = 'offerapplied'" +
                " AND status = '0'" +
                " AND " + "DATE(responsedate) = DATE(" +
                quote(smodel.getDate()) + ")" +
                " AND basepackcode = " + quote(smodel.getBasepackcode());
        cursor = dbHelper.getCursor(query);
        long result;
        if (cursor.getCount() > 0) {
            result = dbHelper.update("SMSales", values, "storecode = " + quote(smodel.getStorecode())
                    + " AND userid = " + quote(smodel.getUserId()) + " AND " +
                    "projectid = " + quote(smodel.getProjectId()) + " AND " +
                    "ticketno = " + quote(smodel.getTicketNo()) + " AND " +
                    "salestype = " + quote(smodel.getSalesType()) +
                    " AND attr18 = 'offerapplied'" +
                    " AND status = '0'" +
                    " AND " + "DATE(responsedate) = DATE(" +
                    quote(smodel.getDate()) + ")"
                    + " AND basepackcode = " + quote(smodel.getBasepackcode())
                    , null);
        } else {
            result = dbHelper.insert("SMSales", values);
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Returns the ticket of the open (status '0') row with the earliest responsedate for this
     * store, user and sales type, or "" when there is none.
     */
    public String getLastTicketNo(String storecode, String userid, String salesTyep) {
        String ticket = "";
        String query = " select distinct ticketno from SMSales " +
                " where storecode = " + quote(storecode) + " and userid = " + quote(userid) + " and salestype = " + quote(salesTyep) + " and status = '0' order by responsedate asc";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            ticket = cursor.getString(cursor.getColumnIndexOrThrow("ticketno"));
            // Any casing of "null" counts as no ticket, which also covers the "NULL" placeholder
            // text written by the insert methods.
            if (ticket == null || ticket.equalsIgnoreCase("null"))
                ticket = "";
        }
        cursor.close();
        return ticket;
    }

    /**
     * Same lookup as getLastTicketNo, but for rows with status '1' that are not yet synced (sync
     * '0').
     */
    public String getLastTicketNoUnsync(String storecode, String userid, String salesTyep) {
        String ticket = "";
        String query = " select distinct ticketno from SMSales " +
                " where storecode = " + quote(storecode) + " and userid = " + quote(userid) + " and salestype " +
                "= " + quote(salesTyep) + " and status = '1' and sync = '0' order by responsedate asc";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            ticket = cursor.getString(cursor.getColumnIndexOrThrow("ticketno"));
            if (ticket == null || ticket.equalsIgnoreCase("null"))
                ticket = "";
        }
        cursor.close();
        return ticket;
    }

    /**
     * The cycle text becomes part of the table name without escaping, so it has to be a plain
     * identifier fragment. Only the first matching row is read, and when there is no match an
     * empty SMCallcycle comes back, not null.
     */
    public SMCallcycle getCallCycle(String cycle, String storecode) {
        SMCallcycle callCycle = new SMCallcycle();
        String sql = "select * from CALLCYCLE_" + cycle + " where storecode=" + quote(storecode);
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            callCycle.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
            callCycle.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
            // store_address is optional: if the column is absent, storeAddress keeps its default.
            if (cursor.getColumnIndex("store_address") != -1)
                callCycle.storeAddress = cursor.getString(cursor.getColumnIndexOrThrow("store_address"));
            callCycle.setDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
            callCycle.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));

            cursor.moveToNext();
        }
        if (cursor != null) {
            cursor.close();
        }
        return callCycle;
    }

    /**
     * Passes the where clause through unchanged, so any values inside it must already be escaped
     * by the caller.
     */
    public long update(String tablename, ContentValues values,
                       String whereClause) {
        long result = dbHelper.update(tablename, values, whereClause);
        return result;
    }

    /**
     * Counts the rows the caller's full SELECT returns by reading the whole result; a null cursor
     * gives 0.
     */
    public int getRecordCount(String sql) {
        int count = 0;
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }

        return count;
    }

    /**
     * Counts SMSales lines matching these keys whose responsedate falls on today's date in the
     * device's local time zone.
     */
    public int getProductsCount(String projectID, String userid, String salestype,
                                String storecode, String ticketno, String attr9, String type, String attr11,
                                String status, String attr12) {
        Cursor cursor;
        int count = 0;
        String query = " SELECT count(*) FROM SMSales  WHERE storecode=" + quote(storecode) + " AND ticketno = " + quote(ticketno) +
                " AND salestype = " + quote(salestype) + "  AND status = " + quote(status) + " AND attr9 = " + quote(attr11) + " AND attr10 = " + quote(attr9) +
                " AND attr12 = " + quote(attr12) + " AND type = " + quote(type) + " AND Date(responsedate)= Date('now','localtime') AND userid=" + quote(userid) + " AND " +
                "projectid=" + quote(projectID);
        cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // count(*) always returns exactly one row, so this reads 0 when nothing matches.
            count = cursor.getInt(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

}
