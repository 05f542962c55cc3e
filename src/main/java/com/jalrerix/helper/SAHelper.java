/*
 * Reads stock-alert data for one project, store, vendor and user from the app's SQLite database
 * and turns each result row into a model object. Table names are built by appending the project id
 * to STORESTOCKINFO_ or QUESTION_, and filter values pass through quote before they are joined
 * into the SQL text. Each query method runs its statement, walks the cursor from first to last
 * row, builds one object per row, closes the cursor and returns the list, which is empty when
 * nothing matches.
 */
package com.jalrerix.helper;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMStoreStockInfo;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

public class SAHelper {
    /**
     * Returns the STORESTOCKINFO rows of the project whose title, level1, vendor, store and user
     * all match exactly. The filters are combined with AND, so one differing value excludes the
     * row.
     */
    public static ArrayList<SMStoreStockInfo> getDataList(String level1, String title, String currentProject,
                                                   String username, String storecode, String vendorid) {
        ArrayList<SMStoreStockInfo> listSingleLevel = new ArrayList<>();
        String query = "SELECT * FROM STORESTOCKINFO_" + currentProject + " WHERE title=" + quote(title) + " "
                + " AND level1=" + quote(level1) + " AND vendorid =" + quote(vendorid) + " AND storecode=" + quote(storecode) + " AND fuseraccountid=" + quote(username);
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMStoreStockInfo obj = new SMStoreStockInfo(cursor);
                listSingleLevel.add(obj);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return listSingleLevel;
    }

    /**
     * Joins today's StockAlert01 questions with today's responses for the same store, user,
     * activity code and question id, and shapes each joined row as a stock-info record. The order
     * argument does two jobs: its text becomes the title of every row, and "ORDER COUNTS" or
     * "STOCK COUNTS" (in any case) limits responses by attr2. Any other value applies no attr2
     * filter.
     */
    public static ArrayList<SMStoreStockInfo> getDataListForNotes(String level1, String title, String order
            , String currentProject,
                                                                  String username, String storecode, String vendorid) {
        ArrayList<SMStoreStockInfo> listSingleLevel = new ArrayList<>();
        // Column aliases give the joined rows the names level1, level2, level3, title, header and
        // value. level1 is echoed back as header, and the response's attr1 becomes value.
        String query = "SELECT date(responsedate) as date,a.task1 as level1 ,a.task2 as level2,a.task3 as level3," + quote(order) + " as title, 'PRODUCT' as description, " +
                " a.description as attr," + quote(level1) + " as header,b.attr1 as value,a.storecode,a.basepackcode as basepackcode,a.fuseraccountid,a.fupdatedatetime ";
        query = query + " FROM (";

        query = query + " SELECT distinct * FROM QUESTION_" + currentProject + "" +
                "  WHERE storecode=" + quote(storecode) + " " +
                " AND type = 'StockAlert01' " +
                "AND vendorid = " + quote(vendorid) + " " +
                "AND fuseraccountid=" + quote(username) + " " +
                " AND date(fupdatedatetime)=Date('now','localtime') )a " +
                "inner join ( SELECT * FROM SMResponse WHERE  storecode=" + quote(storecode) + "  AND " +
                "attr6 = " + quote(vendorid) + " AND attr8 = 'StockAlert01' " +
                "AND userid=" + quote(username) + "  AND " +
                "projectid=" + quote(currentProject) + " ";

        if (order.equalsIgnoreCase("ORDER COUNTS")) {
            query += " AND upper(attr2)='ORDER' ";
        } else if (order.equalsIgnoreCase("STOCK COUNTS")) {
            query += " AND upper(attr2)='STOCK' ";
        }

        // The responsedate check matches the fupdatedatetime check in the question subquery, so
        // both sides are limited to the device's current local day.
        query = query + " AND date(responsedate)=Date('now','localtime') " +
                "  )b " +
                "  on a.storecode = b.storecode  and b.userid = a.fuseraccountid  and b.activitycode=a.activitycode " +
                "AND a.qid = b.qid";
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMStoreStockInfo obj = new SMStoreStockInfo(cursor);
                if (TextUtils.isEmpty(obj.value)) {
                    obj.value = "";
                }
                // Rows that TextUtils.isEmpty reports as having an empty title or value are left
                // out of the list.
                if(!TextUtils.isEmpty(obj.title) && !TextUtils.isEmpty(obj.value))
                listSingleLevel.add(obj);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return listSingleLevel;
    }

    /**
     * Returns distinct values of the columns named by orderby for the given level1, vendor, store
     * and user, so each object carries only those selected columns. orderby goes into the SQL as
     * raw text, so it must be a column name or column list.
     */
    public static ArrayList<SMStoreStockInfo> getData(String level1, String orderby, String currentProject,
                                               String username, String storecode, String vendorid) {
        ArrayList<SMStoreStockInfo> listSingleLevel = new ArrayList<>();
        String query = "SELECT distinct " + orderby + " FROM STORESTOCKINFO_" + currentProject + " WHERE level1=" + quote(level1) + " " +
                "AND vendorid = " + quote(vendorid) + " " +
                "AND storecode=" + quote(storecode) + " AND fuseraccountid=" + quote(username);
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMStoreStockInfo obj = new SMStoreStockInfo(cursor);
                listSingleLevel.add(obj);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return listSingleLevel;
    }

    /**
     * Lists vendors with StockAlert01 questions updated today for the store and user, one row per
     * vendorid and vendorname pair through the GROUP BY. Casting vendorid to Integer sorts the ids
     * as numbers, so vendor 9 comes before vendor 10; as text, 10 would sort first.
     */
    public static ArrayList<SMQuestion> getListofVendors(PlexiceDBHelper dbHelper, String projectid, String storecode, String username) {
        Cursor cur = null;
        String query = " select * from QUESTION_" + projectid + "  WHERE storecode=" + quote(storecode) + " " +
                " AND Date(fupdatedatetime)= Date('now','localtime') AND fuseraccountid=" + quote(username) + " AND type = 'StockAlert01' group by vendorid,vendorname " +
                "ORDER BY cast(vendorid as Integer)";


        ArrayList<SMQuestion> list = new ArrayList<>();


        // Any exception while querying or reading is printed and swallowed, so the caller gets
        // whatever rows were read before it. The finally block closes the cursor in every case.
        try {
            cur = dbHelper.selectQuery(query);
            if (cur != null && cur.moveToFirst()) {
                do {
                    SMQuestion question = new SMQuestion(cur);
                    list.add(question);

                } while (cur.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }
        return list;

    }

    /**
     * Turns a value into a single-quoted SQL literal with any embedded quotes doubled.
     * String.valueOf turns a null argument into the text null, which is then quoted like any other
     * word.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
