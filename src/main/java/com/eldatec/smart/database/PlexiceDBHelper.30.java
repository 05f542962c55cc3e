package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMOrderHistory;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import java.util.ArrayList;

/**
 * Read and write helpers over the app's SQLite tables. Per-project tables are named by appending
 * the project id, as in CALLCYCLE_, STOCK_ and TYPE_.
 */
public class PlexiceDBHelper {
    private Utilities utilities;

    private String regexStr = "!@#";

    private SQLiteDatabaseHelper dbHelper;

    /**
     * Only the first matching row is used. Returns "" when no row matches.
     */
    public String getRejectedTime(String param1, String param2) {
        String result = "";
        new ArrayList<>();
        // substr is 1-based, so characters 12 to 16 are taken. A value shaped "yyyy-MM-dd
        // HH:mm:ss" yields "HH:mm".
        String sql = "Select substr(responsedate,12,5) as responsedate From SMRejection WHERE projectid="
                + quote(param1) + " AND storecode=" + quote(param2);
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            result = cursor.getString(cursor.getColumnIndexOrThrow("responsedate"));
        }
        if (cursor != null)
            cursor.close();

        return result;
    }

    public ArrayList<SMCallcycle> getCallcycleEventData(String param1) {
        ArrayList<SMCallcycle> list = new ArrayList<>();
        // The literal text "null" is rejected as well as empty input, because param1 becomes part
        // of the table name.
        if (TextUtils.isNotEmpty(param1) && !param1.equalsIgnoreCase("null")) {
            String sql = "select distinct storecode, storename, call_date,beat,route, tasktime " +
                    " from CALLCYCLE_" + param1 + " WHERE Upper(call_type) IN ('TODAY','NEXT DAY') " +
                    "ORDER BY tasktime";

            final Cursor cursor = dbHelper.getCursor(sql);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SMCallcycle smCallcycle = new SMCallcycle();
                    smCallcycle.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                    smCallcycle.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                    smCallcycle.setDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                    smCallcycle.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                    smCallcycle.setTasktime(cursor.getString(cursor.getColumnIndexOrThrow("tasktime")));

                    list.add(smCallcycle);
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public ArrayList<SMAttendanceModel> getAttendanceForHome(String param1) {
        ArrayList<SMAttendanceModel> arrayList = new ArrayList<>();
        // param1 is spliced in unescaped as the whole WHERE condition, so callers must pass valid
        // SQL. LIMIT 1 keeps the list to at most one element.
        Cursor cursor = selectQuery("select * from SMAttendance where " + param1 + " LIMIT 1");
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        SMAttendanceModel smAttendanceModel = new SMAttendanceModel();
                        smAttendanceModel.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                        smAttendanceModel.setUserid(cursor.getString(cursor.getColumnIndexOrThrow("userid")));
                        smAttendanceModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                        smAttendanceModel.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                        smAttendanceModel.setLoginid(cursor.getString(cursor.getColumnIndexOrThrow("loginid")));
                        smAttendanceModel.setAttendance(cursor.getString(cursor.getColumnIndexOrThrow("attendance")));
                        smAttendanceModel.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                        smAttendanceModel.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                        smAttendanceModel.setProjectID(cursor.getString(cursor.getColumnIndexOrThrow("projectid")));
                        smAttendanceModel.setSync(cursor.getString(cursor.getColumnIndexOrThrow("sync")));
                        smAttendanceModel.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                        smAttendanceModel.setResponsedate(cursor.getString(cursor.getColumnIndexOrThrow("responsedate")));
                        smAttendanceModel.setGpsType(cursor.getString(cursor.getColumnIndexOrThrow("gps_type")));
                        // The image itself is not read from the table; only its name and sync flag
                        // are.
                        smAttendanceModel.setSnap(null);
                        smAttendanceModel.setSnapName(cursor.getString(cursor.getColumnIndexOrThrow("snap_name")));
                        smAttendanceModel.setSnapSync(cursor.getString(cursor.getColumnIndexOrThrow("snap_sync")));
                        if (cursor.getColumnIndexOrThrow("batchid") != -1)
                            smAttendanceModel.setBatchid(cursor.getString(cursor.getColumnIndexOrThrow("batchid")));
                        arrayList.add(smAttendanceModel);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return arrayList;
    }

    public String getOtpTimeStamp(String param1, String param2, String param3) {
        String result = "";
        String sql = "select otptimestamp from SMOTPTimeStamp where projectid=" + quote(param1) + " AND userid=" + quote(param2) + " AND activitycode=" + quote(param3) + " limit 1";
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // With limit 1 the loop runs at most once. Returns "" when no row matches.
            while (!cursor.isAfterLast()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow("otptimestamp"));
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return result;
    }

    public String getMaxDateFromCallcycle(String param1) {
        String result = "";
        // call_date is read as DD-MM-YYYY and rebuilt as YYYY-MM-DD so that max() on strings
        // compares chronologically. On an empty table the aggregate still returns one row whose
        // value is NULL, so the result can be null.
        String sql = "SELECT max(substr(call_date, 7, 4)||'-'||substr(call_date, 4,2)||'-'||substr(call_date, 1,2)) as call_date" +
                " from CALLCYCLE_" + param1;
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return result;
    }

    /*Min Date from CallCycle table*/
    public String getMinDateFromCallcycle(String param1) {
        String result = "";
        // Same reordering as the max query. Here the earliest date is returned.
        String sql = "SELECT min(substr(call_date, 7, 4)||'-'||substr(call_date, 4,2)||'-'||substr(call_date, 1,2)) as call_date" +
                " from CALLCYCLE_" + param1;
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();
        return result;
    }

    public ArrayList<String> getCallDatesCallcycle(String param1) {
        /*get All CallCycle Dates*/
        String result = "";
        ArrayList<String> arrayList = new ArrayList<>();
        // Dates are returned exactly as stored, one per distinct value.
        String sql = "select distinct call_date from CALLCYCLE_" + param1;
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));
                arrayList.add(result);
                cursor.moveToNext();
            }
        }

        if (cursor != null)
            cursor.close();

        return arrayList;
    }

    public void updateCallcycleDates(String projectID, String newDate, String oldDate) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("call_date", newDate);
        // Matches the stored text exactly, so oldDate must use the same format as the table. Every
        // row with that date is rewritten.
        String whereClause = "call_date = " + quote(oldDate);
        dbHelper.update("CALLCYCLE_" + projectID, contentValues, whereClause);
    }

    public ArrayList<String> getCallDatesCallcycleinLocale(String param1) {
        /*get All CallCycle Dates*/
        String result = "";
        ArrayList<String> arrayList = new ArrayList<>();
        // This query reads characters 1-2 as the month and 4-5 as the day, then emits YYYY-MM-DD.
        String sql = "SELECT distinct substr(call_date, 7, 4)||'-'||substr(call_date, 1,2)||'-'||substr(call_date, 4,2) as call_date" +
                " from CALLCYCLE_" + param1;
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));
                arrayList.add(result);
                cursor.moveToNext();
            }
        }

        if (cursor != null)
            cursor.close();

        return arrayList;
    }

    public boolean isUnSyncOrderAvailable(String param1, String param2, String param3, String param4) {
        boolean isAvailable = false;
        // status '1' with sync '0' selects orders that are saved but not yet sent.
        String sql = "SELECT * FROM SMSales WHERE salestype = " + quote(param1) + " AND projectid = " + quote(param2) + " AND userid = " + quote(param3) + " AND storecode = " + quote(param4) + " AND status = '1' AND sync = '0' ";
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            isAvailable = true;
        }
        return isAvailable;
    }

    public boolean isDraftOrderAvailable(String param1, String param2, String param3, String param4) {
        boolean isAvailable = false;
        // status '0' with sync '0' selects orders still held as drafts.
        String sql = "SELECT * FROM SMSales WHERE salestype = " + quote(param1) + " AND projectid = " + quote(param2) + " AND userid = " + quote(param3) + " AND storecode = " + quote(param4) + " AND status = '0' AND sync = '0' ";
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            isAvailable = true;
        }
        return isAvailable;
    }

    public String getProductSurveyResponseStockMaster(String param1, String param2, String param3) {
        String desc = "";
        Cursor cursor = null;
        try {
            String sql = "Select productsurveyresponse from STOCK_" + param2 + " where storecode=" + quote(param1) + " and description = " + quote(param3);
            cursor = dbHelper.getCursor(sql);
            // Only the first matching row is read. Returns "" when nothing matches or the query
            // fails.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                desc = cursor.getString(cursor.getColumnIndexOrThrow("productsurveyresponse"));
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return desc;
    }

    public long insertRejectionPromoter(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String param11) {
        // Each argument is "column" + separator + value, split by generateContentValues. Arguments
        // are not in positional order: param10 is the type and param5 the response date. batchid
        // is given with no value, and status is always "1".
        ContentValues localContentValues = utilities.generateContentValues("projectId" + regexStr + param1,
                "userid" + regexStr + param2, "storecode" + regexStr + param3, "reason" + regexStr + param4,
                "type" + regexStr + param10, "responsedate" + regexStr + param5, "latitude" + regexStr + param6,
                "longitude" + regexStr + param7, "sync" + regexStr + param8, "status" + regexStr + "1",
                "gpstype" + regexStr + param9, "batchid" + regexStr, "counter"+regexStr + param11);

        return dbHelper.insert("SMRejection", localContentValues);
    }

    public ArrayList<SMOrderHistory> getOrderReturnHistorydata(String param1) {
        ArrayList<SMOrderHistory> arrayList = new ArrayList<>();
        // param1 is either "all" (any case) or a complete SQL statement run as given.
        if (param1.equalsIgnoreCase("all")) {
            param1 = "select * from SMSales";
        }
        Log.d("DBHELPER", "sales getOrderHistorydata" + param1);
        Cursor cursor = dbHelper.getCursor(param1);

        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // Each SMOrderHistory is built from the cursor's current row.
                arrayList.add(new SMOrderHistory(cursor));
            }
        }
        return arrayList;
    }

    /**
     * @param param1 sales master whose fields select the rows
     * @return this return all reasons corresponding to ticketNo
     */
    public ArrayList<String> getReasonForSealNumber(SMSalesMaster param1) {
        ArrayList<String> arrayList = new ArrayList<>();
        String selectionClause = "userid=" + quote(param1.getUserId()) + " AND storecode="
                + quote(param1.getStorecode()) + " AND ticketno=" + quote(param1.getTicketNo()) + " " +
                "AND salestype=" + quote(param1.getSalesType()) + " AND attr10=" + quote(param1.getAttr10()) + " AND projectid=" + quote(param1.getProjectId()) + " group by attr10,attr12 ";

        String sql = "select * from SMSales" + " where " + selectionClause;

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String res = cursor.getString(cursor.getColumnIndex("attr12"));
                // Groups whose attr12 is NULL add nothing.
                if (res != null)
                    arrayList.add(res);
                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        return arrayList;
    }

    public long updateSalesMaster(String param1, String param2) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("attr12", param1);
        // param2 is a raw WHERE clause. Only attr12 is changed, on every row it matches.
        return dbHelper.update("SMSales", contentValues, param2);
    }

    public String getMenuDirectTaskstring(String param1, String param2, String param3) {
        Cursor cursor2 = null;
        // When param1 is empty or the text "null", param3 is returned unchanged.
        if (TextUtils.isNotEmpty(param1) && !param1.equalsIgnoreCase("null")) {
            // param2 goes inside the escaped pattern, so any % or _ it contains still acts as a
            // wildcard. The CAST sorts numerically, placing "10" after "9".
            String sql = "select val from TYPE_" + param1 + "  where val LIKE (" + quote("%" + param2 + "%") + ") and val<>'' order by CAST(sort_order AS INTEGER) ";
            Log.d("TypeMaster", "SQL :" + sql);
            cursor2 = dbHelper.getCursor(sql);
            if (cursor2.getCount() > 0) {
                cursor2.moveToFirst();
                while (!cursor2.isAfterLast()) {
                    String val = cursor2.getString(cursor2.getColumnIndexOrThrow("val"));
                    // Every matching val must contain "|", or datas[1] throws. The second field is
                    // appended to param3 after a '$' separator. For example, param3 "A" and rows
                    // "1|B " then "2|C" give "A$B$C".
                    String[] datas = val.split("\\|");
                    String s = datas[1];
                    if (TextUtils.isNotEmpty(param3)) {
                        param3 = param3 + '$' + s.trim();
                    } else
                        param3 = s.trim();

                    cursor2.moveToNext();
                }
            }
            if (cursor2 != null)
                cursor2.close();
        }
        return param3;
    }

    public void setError(String error) {

    }

    /**
     * Wraps the value in single quotes and doubles any quotes inside it. A null value becomes the
     * text 'null', not SQL NULL.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
