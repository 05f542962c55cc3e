package com.eldatec.smart.database;
import android.database.Cursor;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMOrderHistory;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import java.util.ArrayList;

/**
 * Read-only queries against the SMSales table. Every caller value is spliced into the SQL text, so
 * each one must pass through escape() or escapeIdentifier() first. Each method returns a fallback
 * value instead of null when no row matches, and that fallback differs per method.
 */
public class PlexiceDBHelper {
    private SQLiteDatabaseHelper dbHelper;

    /**
     * Doubles single quotes so the value stays inside a '...' SQL literal; for example it's
     * becomes it''s. String.valueOf turns a null argument into the four-letter text null, so a
     * null filter matches rows holding that text rather than rows whose column is NULL.
     */
    private static String escape(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Doubles double quotes so the value stays inside a "..." quoted identifier; for example a"b
     * becomes a""b. Use this only for table or column names, never for values inside '...'
     * literals.
     */
    private static String escapeIdentifier(String value) {
        return String.valueOf(value).replace("\"", "\"\"");
    }

    /**
     * True when at least one row has this ticket, store, project, user and sales type, and its
     * status equals either of the two given statuses.
     */
    public boolean isOpenedTicketNo(String ticketNo, String storecode, String salestype, String projectid, String userid, String status, String status1) {

        boolean flag = false;
        String sql = "SELECT Distinct ticketno from SMSales where ticketno = '" + escape(ticketNo) + "' AND storecode='" +
                escape(storecode) + "' AND projectid = '" + escape(projectid) + "' AND userid = '" + escape(userid) + "' AND salestype = '" + escape(salestype) +
                "' AND (status= '" + escape(status) + "' OR status= '" + escape(status1) + "')";
        Cursor cursor = null;

        cursor = dbHelper.getCursor(sql);

        if (cursor.getCount() > 0) {
            flag = true;

        }
        if (cursor != null) {
            cursor.close();
        }
        return flag;
    }

    /**
     * Looks for attr10 among this store, project, user and sales type's rows whose status is
     * either given value. The ticket number takes no part in the match. An empty attr10 argument
     * always gives false.
     */
    public boolean isSerialNoAvailable(String ticketNo, String storecode, String salestype, String projectid, String userid, String status, String status1, String attr10) {

        boolean flag = false;
        String sql = "SELECT Distinct attr10 from SMSales where " +
                "storecode='" + escape(storecode) + "' AND projectid = '" + escape(projectid) + "' AND userid = '" + escape(userid) + "' AND salestype = '" + escape(salestype) +
                "' AND (status= '" + escape(status) + "' OR status= '" + escape(status1) + "')";
        Cursor cursor = null;

        cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {

                String temp = cursor.getString(cursor.getColumnIndex("attr10"));

                // Empty values on either side never count as a match, so an empty serial never
                // claims to be present.
                if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(temp) && com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(attr10)) {

                    // The comparison ignores case, so ABC and abc count as the same serial.
                    if (temp.equalsIgnoreCase(attr10)) {
                        flag = true;
                    }

                }

                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        return flag;
    }


    /**
     * Returns the attr12 of a row matching this ticket, store, project, user, serial (attr10) and
     * sales type whose status is the text 2, or an empty string when none qualifies. The status
     * arguments are not used in the query.
     */
    public String isAttr12Available(String ticketNo, String storecode, String salestype, String projectid, String userid, String status, String status1, String attr10) {

        String salesAttr12 = "";

        // DISTINCT runs over the attr12 and status pair, so one serial can yield several rows.
        String sql = "SELECT Distinct attr12,status from SMSales where ticketno = '" + escape(ticketNo) + "' AND storecode='" +
                escape(storecode) + "' AND projectid = '" + escape(projectid) + "' AND userid = '" + escape(userid) + "' AND attr10 = '" + escape(attr10) + "'" + " AND salestype = '" + escape(salestype) + "'";
        Cursor cursor = null;

        cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {

                String temp = cursor.getString(cursor.getColumnIndex("attr12"));
                String status2 = cursor.getString(cursor.getColumnIndex("status"));

                if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(temp) && com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(status2)) {

                    // When several rows have status 2, the loop keeps overwriting, so the last row
                    // in cursor order wins. The query has no ORDER BY, so that order is whatever
                    // SQLite returns.
                    if (status2.equalsIgnoreCase("2")) {
                        salesAttr12 = temp;
                    }

                }

                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        return salesAttr12;
    }


    /**
     * Returns every matching ticket as a comma-separated list of quoted values, for example
     * 'T1','T2', in a form that fits inside an SQL IN (...). It returns an empty string when
     * nothing matches, and projectid takes no part in the filter.
     */
    public String getOpenedTicketNoForOpening(String storecode, String salestype, String projectid, String userid, String status) {

        String strTicketNo = "";
        String sql = "SELECT Distinct ticketno from SMSales where storecode='"
                + escape(storecode) + "' AND userid = '" + escape(userid) + "' AND salestype = '" + escape(salestype) + "' AND status= '" + escape(status) + "'";
        Cursor cursor = null;

        cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                // The separator goes in only after the first entry. An empty result string is what
                // marks the first pass.
                if (!(com.eldatec.smart.smart.utils.TextUtils.isEmpty(strTicketNo))) {
                    strTicketNo += ",";
                }

                // The ticket value is wrapped in quotes as read, without escape().
                strTicketNo += "'" + cursor.getString(cursor.getColumnIndex("ticketno")) + "'";
                cursor.moveToNext();
            }

        }

        if (cursor != null) {
            cursor.close();
        }
        return strTicketNo;
    }

    /**
     * Returns responsedate of the first row for this store, user and sales type with status 0, or
     * an empty string when there is none. With several distinct dates and no ORDER BY, which one
     * comes first is up to SQLite. projectid is not used.
     */
    public String getOpenedTicketDate(String storecode, String salestype, String projectid, String userid) {

        String date = "";
        String sql = "SELECT Distinct responsedate from SMSales where storecode='"
                + escape(storecode) + "' AND userid = '" + escape(userid) + "' AND salestype = '" + escape(salestype) + "' AND status=0";

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            // If the stored responsedate is NULL, the result is null, not an empty string.
            date = cursor.getString(cursor.getColumnIndex("responsedate"));
        }

        if (cursor != null) {
            cursor.close();
        }

        return date;
    }

    /**
     * Returns the ticket number of an open row (status '0') for this user, store, sales type and
     * project. When several rows match, the last one read wins. When none matches, the result is
     * null rather than an empty string.
     */
    public String getTicketFromSalesMaster(String userId, String storecode, String stype, String pid) {
        String ticketno = null;
        String sql = ("SELECT ticketno FROM SMSales WHERE userid='" + escape(userId) + "' " + " AND storecode='" + escape(storecode) + "' " +
                " AND salestype='" + escape(stype) + "' " + " AND projectid='" + escape(pid) + "' " + " AND status='0'");
        Cursor cursor = null;

        cursor = dbHelper.getCursor(sql);
        int count = cursor.getCount();

        if (count > 0) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                ticketno = cursor.getString(cursor.getColumnIndex("ticketno"));
                cursor.moveToNext();

            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return ticketno;

    }

    /**
     * True only when the first column of the first matching row reads as the integer 1. That
     * column is ticketno, and getInt converts its stored value using SQLite's text-to-integer
     * rules. No match gives false.
     */
    public boolean checkSalesTicket(String ticketnO, String projectid) {

        int valueInt = 0;
        Cursor c = null;
        boolean valueBool = false;
        String countQuery = "Select ticketno from SMSales where ticketno='" + escape(ticketnO) +
                "' AND projectid='" + escape(projectid) + "' limit 1";
        c = dbHelper.getCursor(countQuery);
        if (c.getCount() > 0) {
            c.moveToFirst();
            valueInt = c.getInt(0);
            if (valueInt == 1) {
                valueBool = true;

            }

        }
        if (c != null) {
            c.close();
        }
        return valueBool;

    }

    /**
     * strDate is either the word all, compared without regard to case, which reads the whole
     * table, or a complete SQL statement that is run as given. A null strDate throws before any
     * query runs.
     */
    public ArrayList<SMOrderHistory> getOrderHistorydata(String strDate) {
        ArrayList<SMOrderHistory> mylist = new ArrayList<SMOrderHistory>();
        SMOrderHistory oHistory = null;
        // Each row is handed to SMOrderHistory, which reads its own columns from the cursor
        // positioned on that row.
        String query = "select * from SMSales";
        if (!strDate.equalsIgnoreCase("all")) {
            query = strDate;

        }
        Log.d("DBHELPER", "sales getOrderHistorydata" + query);
        Cursor cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                oHistory = new SMOrderHistory(cursor);

                mylist.add(oHistory);

                cursor.moveToNext();
            }
        }

        return mylist;
    }

    /**
     * Same strDate contract as getOrderHistorydata: either all or a complete SQL statement. A null
     * strDate throws.
     */
    public ArrayList<SMSalesMaster> getSalesdata(String strDate) {
        ArrayList<SMSalesMaster> mylist = new ArrayList<SMSalesMaster>();
        SMSalesMaster iSalesData = null;
        String query = "select * from SMSales";
        if (!strDate.equalsIgnoreCase("all")) {
            query = strDate;
        }
        Log.d("DBHELPER", "sales getRESummary" + query);
        Cursor cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                iSalesData = new SMSalesMaster();

                // Every column is optional. A statement that selects only some columns still
                // works, and absent columns leave the model's defaults untouched.
                if (cursor.getColumnIndex("userid") != -1) {
                    iSalesData.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                }
                if (cursor.getColumnIndex("projectid") != -1) {
                    iSalesData.setProjectId(cursor.getString(cursor.getColumnIndex("projectid")));
                }
                if (cursor.getColumnIndex("storecode") != -1) {
                    iSalesData.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }
                if (cursor.getColumnIndex("responsedate") != -1) {
                    iSalesData.setDate(cursor.getString(cursor.getColumnIndex("responsedate")));
                }

                if (cursor.getColumnIndex("attr3") != -1) {
                    iSalesData.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));
                }
                if (cursor.getColumnIndex("ticketno") != -1) {
                    iSalesData.setTicketNo(cursor.getString(cursor.getColumnIndex("ticketno")));
                }
                if (cursor.getColumnIndex("billdate") != -1) {
                    iSalesData.setBilldate(cursor.getString(cursor.getColumnIndex("billdate")));
                }
                if (cursor.getColumnIndex("salestype") != -1) {
                    iSalesData.setSalesType(cursor.getString(cursor.getColumnIndex("salestype")));
                }
                if (cursor.getColumnIndex("sr") != -1) {
                    iSalesData.setSr(cursor.getString(cursor.getColumnIndex("sr")));
                }
                if (cursor.getColumnIndex("maxsr") != -1) {
                    iSalesData.setMaxSr(cursor.getString(cursor.getColumnIndex("maxsr")));
                }
                if (cursor.getColumnIndex("basepackcode") != -1) {
                    iSalesData.setBasepackcode(cursor.getString(cursor.getColumnIndex("basepackcode")));
                }
                if (cursor.getColumnIndex("pkd") != -1) {
                    iSalesData.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                }
                if (cursor.getColumnIndex("mrp") != -1) {
                    // mrp is read as a double here, so fractional prices are kept.
                    iSalesData.setMrp(cursor.getDouble(cursor.getColumnIndex("mrp")));
                }
                if (cursor.getColumnIndex("qty") != -1) {
                    iSalesData.setQty(cursor.getInt(cursor.getColumnIndex("qty")));
                }
                if (cursor.getColumnIndex("status") != -1) {
                    iSalesData.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                }
                if (cursor.getColumnIndex("sync") != -1) {
                    iSalesData.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
                }
                if (cursor.getColumnIndex("family") != -1) {
                    iSalesData.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                }
                if (cursor.getColumnIndex("type") != -1) {
                    iSalesData.setType(cursor.getString(cursor.getColumnIndex("type")));
                }
                if (cursor.getColumnIndex("description") != -1) {
                    iSalesData.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                }
                // h, sd and es are stored as text and parsed to int. A NULL or non-numeric value
                // makes parseInt throw, and the catch stores -1 in its place. For example, 12
                // gives 12, while 12.5 or an empty cell gives -1.
                if (cursor.getColumnIndex("h") != -1) {
                    try {
                        iSalesData.setH(Integer.parseInt(cursor.getString(cursor.getColumnIndex("h"))));
                    } catch (Exception e) {
                        iSalesData.setH(-1);
                    }
                }
                if (cursor.getColumnIndex("sd") != -1) {
                    try {
                        iSalesData.setSd(Integer.parseInt(cursor.getString(cursor.getColumnIndex("sd"))));
                    } catch (Exception e) {
                        iSalesData.setSd(-1);
                    }
                }
                if (cursor.getColumnIndex("es") != -1) {
                    try {
                        iSalesData.setEs(Integer.parseInt(cursor.getString(cursor.getColumnIndex("es"))));
                    } catch (Exception e) {
                        iSalesData.setEs(-1);
                    }
                }
                if (cursor.getColumnIndex("attr1") != -1) {
                    iSalesData.setAttr1(cursor.getString(cursor.getColumnIndex("attr1")));
                }
                if (cursor.getColumnIndex("attr2") != -1) {
                    iSalesData.setAttr2(cursor.getString(cursor.getColumnIndex("attr2")));
                }
                // attr3 is also read above, right after responsedate. Both reads take the same
                // column of the same row.
                if (cursor.getColumnIndex("attr3") != -1) {
                    iSalesData.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));
                }
                if (cursor.getColumnIndex("attr4") != -1) {
                    iSalesData.setAttr4(cursor.getString(cursor.getColumnIndex("attr4")));
                }
                if (cursor.getColumnIndex("attr5") != -1) {
                    iSalesData.setAttr5(cursor.getString(cursor.getColumnIndex("attr5")));
                }
                if (cursor.getColumnIndex("attr6") != -1) {
                    iSalesData.setAttr6(cursor.getString(cursor.getColumnIndex("attr6")));
                }
                if (cursor.getColumnIndex("attr7") != -1) {
                    iSalesData.setAttr7(cursor.getString(cursor.getColumnIndex("attr7")));
                }
                if (cursor.getColumnIndex("attr8") != -1) {
                    iSalesData.setAttr8(cursor.getString(cursor.getColumnIndex("attr8")));
                }
                if (cursor.getColumnIndex("attr9") != -1) {
                    iSalesData.setAttr9(cursor.getString(cursor.getColumnIndex("attr9")));
                }
                if (cursor.getColumnIndex("attr10") != -1) {
                    iSalesData.setAttr10(cursor.getString(cursor.getColumnIndex("attr10")));
                }
                if (cursor.getColumnIndex("attr11") != -1) {
                    iSalesData.setAttr11(cursor.getString(cursor.getColumnIndex("attr11")));
                }
                if (cursor.getColumnIndex("attr12") != -1) {
                    iSalesData.setAttr12(cursor.getString(cursor.getColumnIndex("attr12")));
                }
                if (cursor.getColumnIndex("attr13") != -1) {
                    iSalesData.setAttr13(cursor.getString(cursor.getColumnIndex("attr13")));
                }
                if (cursor.getColumnIndex("attr14") != -1) {
                    iSalesData.setAttr14(cursor.getString(cursor.getColumnIndex("attr14")));
                }
                if (cursor.getColumnIndex("attr15") != -1) {
                    iSalesData.setAttr15(cursor.getString(cursor.getColumnIndex("attr15")));
                }
                if (cursor.getColumnIndex("attr16") != -1) {
                    iSalesData.setAttr16(cursor.getString(cursor.getColumnIndex("attr16")));
                }
                if (cursor.getColumnIndex("attr17") != -1) {
                    iSalesData.setAttr17(cursor.getString(cursor.getColumnIndex("attr17")));
                }
                if (cursor.getColumnIndex("attr18") != -1) {
                    iSalesData.setAttr18(cursor.getString(cursor.getColumnIndex("attr18")));
                }
                if (cursor.getColumnIndex("attr19") != -1) {
                    iSalesData.setAttr19(cursor.getString(cursor.getColumnIndex("attr19")));
                }
                if (cursor.getColumnIndex("attr20") != -1) {
                    iSalesData.setAttr20(cursor.getString(cursor.getColumnIndex("attr20")));
                }
                if (cursor.getColumnIndex("sac") != -1) {
                    iSalesData.setSac(cursor.getInt(cursor.getColumnIndex("sac")));
                }

                if (cursor.getColumnIndex("sales") != -1) {
                    iSalesData.setSales(cursor.getString(cursor.getColumnIndex("sales")));
                }

                // Only this list-building method copies barcode; getSalesdataObject does not.
                if (cursor.getColumnIndex("barcode") != -1) {
                    iSalesData.setBarcode(cursor.getString(cursor.getColumnIndex("barcode")));
                }

                // One new model per row, so list order follows cursor order.
                mylist.add(iSalesData);

                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return mylist;
    }

    /**
     * Lists the distinct sales types this store, user and project has in smsales, leaving out
     * every type returned by the subquery on that project's stock table.
     */
    public ArrayList<String> getSalesdataforType(String projectid, String storecode, String userid) {
        ArrayList<String> mylist = new ArrayList<String>();

        // The stock table name is built from the project id; for example, project 12 reads
        // "stock_12". The name is double-quoted and passed through escapeIdentifier, so characters
        // that are not valid in a bare identifier still make a usable name.
        String query = "Select distinct type from smsales where " +
                "" + "type not in ( select distinct A.type from \"stock_" + escapeIdentifier(projectid) + "\" A LEFT OUTER JOIN smsales B on A.family = B.family and A.storecode = B.storecode WHERE B.family IS NULL AND B.salestype = 'PTP' and A.storecode = '" + escape(storecode) +
                "'" + " AND islisted = '1') AND " +
                "" + "storecode='" + escape(storecode) + "' AND userid = '" + escape(userid) + "' AND projectid = '" + escape(projectid) + "'";
        Cursor cursor = null;
        cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // A type stored as NULL is added as a null entry, because nothing filters it out.
                mylist.add(cursor.getString(cursor.getColumnIndex("type")));

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return mylist;
    }

    /**
     * Same strDate contract as getSalesdata: either all or a complete SQL statement. A single
     * model is reused for every row, so each column ends up holding the value from the last row
     * read. An empty result returns a freshly constructed model, never null.
     */
    public SMSalesMaster getSalesdataObject(String strDate) {
        SMSalesMaster iSalesData = new SMSalesMaster();
        String query = "select * from SMSales";
        if (!strDate.equalsIgnoreCase("all")) {
            query = strDate;
        }
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                if (cursor.getColumnIndex("userid") != -1) {
                    iSalesData.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                }
                if (cursor.getColumnIndex("projectid") != -1) {
                    iSalesData.setProjectId(cursor.getString(cursor.getColumnIndex("projectid")));
                }
                if (cursor.getColumnIndex("storecode") != -1) {
                    iSalesData.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }
                if (cursor.getColumnIndex("responsedate") != -1) {
                    iSalesData.setDate(cursor.getString(cursor.getColumnIndex("responsedate")));
                }
                if (cursor.getColumnIndex("ticketno") != -1) {
                    iSalesData.setTicketNo(cursor.getString(cursor.getColumnIndex("ticketno")));
                }
                if (cursor.getColumnIndex("billdate") != -1) {
                    iSalesData.setBilldate(cursor.getString(cursor.getColumnIndex("billdate")));
                }
                if (cursor.getColumnIndex("salestype") != -1) {
                    iSalesData.setSalesType(cursor.getString(cursor.getColumnIndex("salestype")));
                }
                if (cursor.getColumnIndex("sr") != -1) {
                    iSalesData.setSr(cursor.getString(cursor.getColumnIndex("sr")));
                }
                if (cursor.getColumnIndex("maxsr") != -1) {
                    iSalesData.setMaxSr(cursor.getString(cursor.getColumnIndex("maxsr")));
                }
                if (cursor.getColumnIndex("basepackcode") != -1) {
                    iSalesData.setBasepackcode(cursor.getString(cursor.getColumnIndex("basepackcode")));
                }
                if (cursor.getColumnIndex("pkd") != -1) {
                    iSalesData.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                }
                if (cursor.getColumnIndex("mrp") != -1) {
                    // mrp is read with getInt here, so any fraction is dropped; for example, 49.5
                    // becomes 49.
                    iSalesData.setMrp(cursor.getInt(cursor.getColumnIndex("mrp")));
                }
                if (cursor.getColumnIndex("qty") != -1) {
                    iSalesData.setQty(cursor.getInt(cursor.getColumnIndex("qty")));
                }
                if (cursor.getColumnIndex("status") != -1) {
                    iSalesData.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                }
                if (cursor.getColumnIndex("sync") != -1) {
                    iSalesData.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
                }

                if (cursor.getColumnIndex("family") != -1) {
                    iSalesData.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                }
                if (cursor.getColumnIndex("type") != -1) {
                    iSalesData.setType(cursor.getString(cursor.getColumnIndex("type")));
                }
                if (cursor.getColumnIndex("description") != -1) {
                    iSalesData.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                }
                // Same parsing rule as in getSalesdata: text that does not parse as an int, or
                // NULL, stores -1.
                if (cursor.getColumnIndex("h") != -1) {

                    try {
                        iSalesData.setH(Integer.parseInt(cursor.getString(cursor.getColumnIndex("h"))));
                    } catch (Exception e) {
                        iSalesData.setH(-1);
                    }
                }
                if (cursor.getColumnIndex("sd") != -1) {
                    try {
                        iSalesData.setSd(Integer.parseInt(cursor.getString(cursor.getColumnIndex("sd"))));
                    } catch (Exception e) {
                        iSalesData.setSd(-1);
                    }
                }
                if (cursor.getColumnIndex("es") != -1) {
                    try {
                        iSalesData.setEs(Integer.parseInt(cursor.getString(cursor.getColumnIndex("es"))));
                    } catch (Exception e) {
                        iSalesData.setEs(-1);
                    }
                }
                if (cursor.getColumnIndex("attr1") != -1) {
                    iSalesData.setAttr1(cursor.getString(cursor.getColumnIndex("attr1")));
                }
                if (cursor.getColumnIndex("attr2") != -1) {
                    iSalesData.setAttr2(cursor.getString(cursor.getColumnIndex("attr2")));
                }
                if (cursor.getColumnIndex("attr3") != -1) {
                    iSalesData.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));
                }
                if (cursor.getColumnIndex("attr4") != -1) {
                    iSalesData.setAttr4(cursor.getString(cursor.getColumnIndex("attr4")));
                }
                if (cursor.getColumnIndex("attr5") != -1) {
                    iSalesData.setAttr5(cursor.getString(cursor.getColumnIndex("attr5")));
                }
                if (cursor.getColumnIndex("attr6") != -1) {
                    iSalesData.setAttr6(cursor.getString(cursor.getColumnIndex("attr6")));
                }
                if (cursor.getColumnIndex("attr7") != -1) {
                    iSalesData.setAttr7(cursor.getString(cursor.getColumnIndex("attr7")));
                }
                if (cursor.getColumnIndex("attr8") != -1) {
                    iSalesData.setAttr8(cursor.getString(cursor.getColumnIndex("attr8")));
                }
                if (cursor.getColumnIndex("attr9") != -1) {
                    iSalesData.setAttr9(cursor.getString(cursor.getColumnIndex("attr9")));
                }
                if (cursor.getColumnIndex("attr10") != -1) {
                    iSalesData.setAttr10(cursor.getString(cursor.getColumnIndex("attr10")));
                }
                if (cursor.getColumnIndex("attr11") != -1) {
                    iSalesData.setAttr11(cursor.getString(cursor.getColumnIndex("attr11")));
                }
                if (cursor.getColumnIndex("attr12") != -1) {
                    iSalesData.setAttr12(cursor.getString(cursor.getColumnIndex("attr12")));
                }
                if (cursor.getColumnIndex("attr13") != -1) {
                    iSalesData.setAttr13(cursor.getString(cursor.getColumnIndex("attr13")));
                }
                if (cursor.getColumnIndex("attr14") != -1) {
                    iSalesData.setAttr14(cursor.getString(cursor.getColumnIndex("attr14")));
                }
                if (cursor.getColumnIndex("attr15") != -1) {
                    iSalesData.setAttr15(cursor.getString(cursor.getColumnIndex("attr15")));
                }
                if (cursor.getColumnIndex("attr16") != -1) {
                    iSalesData.setAttr16(cursor.getString(cursor.getColumnIndex("attr16")));
                }
                if (cursor.getColumnIndex("attr17") != -1) {
                    iSalesData.setAttr17(cursor.getString(cursor.getColumnIndex("attr17")));
                }
                if (cursor.getColumnIndex("attr18") != -1) {
                    iSalesData.setAttr18(cursor.getString(cursor.getColumnIndex("attr18")));
                }
                if (cursor.getColumnIndex("attr19") != -1) {
                    iSalesData.setAttr19(cursor.getString(cursor.getColumnIndex("attr19")));
                }
                if (cursor.getColumnIndex("attr20") != -1) {
                    iSalesData.setAttr20(cursor.getString(cursor.getColumnIndex("attr20")));
                }
                if (cursor.getColumnIndex("sac") != -1) {
                    iSalesData.setSac(cursor.getInt(cursor.getColumnIndex("sac")));
                }
                if (cursor.getColumnIndex("sales") != -1) {
                    iSalesData.setSales(cursor.getString(cursor.getColumnIndex("sales")));
                }

                // No break follows, so every row overwrites the fields the previous row set.
                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return iSalesData;
    }

}
