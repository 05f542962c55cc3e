package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

/**
 * Static helpers over the per-account CALLCYCLE_ tables through the shared dbHelper. Some methods
 * build the table name from an account id; others take the full table name.
 */
public class CallcycleHelper {


    /**
     * whereClause is inserted verbatim and must be empty or start with WHERE. The group by keeps
     * one row per storecode. Any exception is swallowed, and the rows read before it are returned.
     */
    public static ArrayList<SMCallcycle> getEMUMapCallCycles(PlexiceDBHelper dbhelper, String accountId, String whereClause) {
        String SQL = " select distinct * from CALLCYCLE_" + accountId + " "
                + whereClause
                + " group by storecode ";

        ArrayList<SMCallcycle> arrCallcycle = new ArrayList<SMCallcycle>();
        Cursor cursor = null;
        try {
            cursor = dbhelper.selectQuery(SQL);
            Log.e("ContentValues", "getEMUMapCallCycles Size:" + cursor.getCount() + " SQL:" + SQL);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        SMCallcycle callcycle = new SMCallcycle(cursor);

                        arrCallcycle.add(callcycle);
                    } while (cursor.moveToNext());

                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrCallcycle;
    }


    /**
     * Same query as getEMUMapCallCycles, then filtered to stores with coordinates inside circle,
     * or to all stores with coordinates when circle is null.
     */
    public static ArrayList<SMCallcycle> getEMUMapCallCyclesForMyLocation(PlexiceDBHelper dbhelper, String accountId, String whereClause,Circle circle) {
        String SQL = " select distinct * from CALLCYCLE_" + accountId + " "
                + whereClause

                + " group by storecode ";

        ArrayList<SMCallcycle> arrCallcycle = new ArrayList<SMCallcycle>();
        Cursor cursor = null;
        try {
            cursor = dbhelper.selectQuery(SQL);
            Log.e("ContentValues", "getEMUMapCallCycles Size:" + cursor.getCount() + " SQL:" + SQL);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        SMCallcycle callcycle = new SMCallcycle(cursor);

                        // Rows without both coordinates are dropped even when no circle is given.
                        // A coordinate that is not a number throws inside the loop, so the catch
                        // ends reading and returns only the rows collected so far.
                        if (callcycle.latitude!=null&&!TextUtils.isEmpty(callcycle.latitude)&&callcycle.longitude!=null&&!TextUtils.isEmpty(callcycle.longitude)) {
                            LatLng latLng = new LatLng(Double.parseDouble(callcycle.latitude), Double.parseDouble(callcycle.longitude));
                            if(circle!=null) {
                                if (isMarkerInside(latLng, circle))
                                    arrCallcycle.add(callcycle);
                            }else {
                                arrCallcycle.add(callcycle);
                            }

                        }
                    } while (cursor.moveToNext());

                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrCallcycle;
    }
    public static boolean isMarkerInside(LatLng latLng, Circle circle) {
        // distanceBetween writes the distance to index 0 and the initial bearing to index 1. Only
        // index 0 is read here.
        float[] distance = new float[2];
        if(circle!=null) {
            Location.distanceBetween(latLng.latitude, latLng.longitude,
                    circle.getCenter().latitude, circle.getCenter().longitude, distance);

            // distance[0] is in metres, and a point exactly on the radius counts as inside. For
            // example, 250 m from the centre of a 250 m circle returns true.
            return !(distance[0] > circle.getRadius());
        }else {
            // A missing circle means no point is inside, so callers that want "no filter" must
            // check for null themselves, as getEMUMapCallCyclesForMyLocation does.
            return false;
        }
    }
    public static int getCastrolCount(String accountId,String route, String condition) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;

        // condition is placed right before "AND", so it must already hold a WHERE clause and end
        // with a space. count(lastorder_status) counts only rows where that column is not NULL.
        String sql = "select count(lastorder_status) as castrolcount from  CALLCYCLE_" + accountId + " " + condition +"AND route = " + sqlLiteral(route);
        Cursor cursor = dbhelper.selectQuery(sql);
        String strMatchStatus = "0";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                strMatchStatus = cursor.getString(cursor.getColumnIndex("castrolcount"));
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        // A count query always returns one numeric row, so parseInt gets a number; "0" is the
        // fallback if no row is read.
        return Integer.parseInt(strMatchStatus);
    }


    /**
     * filter is used both as the selected column and as the cursor column name, so it must be a
     * plain column name. The list always starts with "ALL", and null or empty values are left out.
     */
    public static ArrayList<String> getValuesForDropdown(PlexiceDBHelper dbhelper, String accountId,String filter, String whereClause) {
        String SQL = " select distinct "+filter+" from CALLCYCLE_" + accountId + " "
                + whereClause
                + " ORDER BY "+filter;

        ArrayList<String> arrString = new ArrayList<String>();
        arrString.add("ALL");
        Cursor cursor = null;
        try {
            cursor = dbhelper.selectQuery(SQL);
            Log.e("ContentValues", "getValuesForDropdown Size:" + cursor.getCount() + " SQL:" + SQL);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String value =  cursor.getString(cursor.getColumnIndex(filter));
                        if(value!=null&&value.length()>0)
                            arrString.add(value);

                    } while (cursor.moveToNext());

                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrString;
    }


    /**
     * retrieve the call type order for today's set of stores
     */
    public static int getCallTypeOrderForToday(String accountId) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;

        String sql = "select call_type_order from CALLCYCLE_" + accountId + " where UPPER(call_type)='" + "TODAY".toUpperCase() + "' limit 1";
        Cursor cursor = dbhelper.selectQuery(sql);
        int count = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                count = cursor.getInt(cursor.getColumnIndexOrThrow("call_type_order"));

                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return count;
    }

    /**
     * retrieve the call date for this set of store
     */
    public static String getCallDateForToday(String accountId) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;

        String sql = "select call_date from CALLCYCLE_" + accountId + " where UPPER(call_type)='" + "TODAY".toUpperCase() + "' limit 1";
        Cursor cursor = dbhelper.selectQuery(sql);
        String count = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                count = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));

                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return count;
    }


    /**
     * retrieve the route and beat for today
     *
     * @param accountId
     * @return bundle with route and beat, or null if there is no call for today
     */
    public static Bundle getRouteAndBeatForToday(String accountId) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        String sql = "select route, beat from CALLCYCLE_" + accountId + " where UPPER(call_type)='" + "TODAY".toUpperCase() + "' limit 1";
        Cursor cursor = dbhelper.selectQuery(sql);
        Bundle bundle = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                bundle = new Bundle();

                bundle.putString("route", cursor.getString(cursor.getColumnIndexOrThrow("route")));
                bundle.putString("beat", cursor.getString(cursor.getColumnIndexOrThrow("beat")));


                cursor.moveToNext();
            }
        }

        if (cursor != null)
            cursor.close();

        return bundle;
    }


    public static Bundle getCallcycleData(String accountId) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        String sql = "select call_date, call_type_order, route, beat from CALLCYCLE_" + accountId + " where UPPER(call_type)= '" + "TODAY".toUpperCase() + "' limit 1";
        Cursor cursor = dbhelper.selectQuery(sql);
        Bundle bundle = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                bundle = new Bundle();

                bundle.putString("call_date", cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                // A call_type_order of 0 is reported as 1, so callers always get a value of at
                // least 1 when 0 is stored.
                bundle.putInt("call_type_order", cursor.getInt(cursor.getColumnIndexOrThrow("call_type_order")) == 0 ? 1 : cursor.getInt(cursor.getColumnIndexOrThrow("call_type_order")));
                bundle.putString("route", cursor.getString(cursor.getColumnIndexOrThrow("route")));
                bundle.putString("beat", cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                cursor.moveToNext();
            }
        }

        if (cursor != null)
            cursor.close();

        return bundle;
    }

    /**
     * Same shape as getCallcycleData, but for the MERCHANDISER BEAT call type.
     */
    public static Bundle getCallcycleDataForMerchandiserBeat(String accountId) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        String sql = "select call_date, call_type_order, route, beat from CALLCYCLE_" + accountId + " where UPPER(call_type)= '" + "MERCHANDISER BEAT".toUpperCase() + "' limit 1";
        Cursor cursor = dbhelper.selectQuery(sql);
        Bundle bundle = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                bundle = new Bundle();

                bundle.putString("call_date", cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                bundle.putInt("call_type_order", cursor.getInt(cursor.getColumnIndexOrThrow("call_type_order")) == 0 ? 1 : cursor.getInt(cursor.getColumnIndexOrThrow("call_type_order")));
                bundle.putString("route", cursor.getString(cursor.getColumnIndexOrThrow("route")));
                bundle.putString("beat", cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                cursor.moveToNext();
            }
        }

        if (cursor != null)
            cursor.close();

        return bundle;

    }

    /**
     * retrieve whether the camera option is restricted or not
     *
     * @param tableName
     * @param storeCode
     * @return
     */
    public static boolean isCameraRestricted(String tableName, String storeCode) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;

        String sql = "select iscamera from CALLCYCLE_" + tableName + " where storecode = " + sqlLiteral(storeCode) + " AND UPPER(call_type)='" + "TODAY".toUpperCase() + "' limit 1";
        Cursor cursor = dbhelper.selectQuery(sql);
        // A store with no TODAY row counts as restricted. Once a row exists, only an iscamera
        // value of "1", in any case, restricts.
        boolean iscameraRestricted = true;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            iscameraRestricted = false;
            while (!cursor.isAfterLast()) {
                String is_camera = cursor.getString(cursor.getColumnIndexOrThrow("iscamera"));
                iscameraRestricted = is_camera != null && is_camera.equalsIgnoreCase("1") ? true : false;
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return iscameraRestricted;
    }

    /**
     * insert or update type master data
     *
     * @param typ        - Type
     * @param val
     * @param sort_order
     * @param accountId
     * @param userid
     */
    public static void insertUpdateTypeMasterData(String typ, String val, int sort_order, String accountId, String userid) {
        // Existence is checked on typ alone. The update then filters by typ and account and leaves
        // sort_order and fupdatedatetime unchanged. Only a new row gets them.
        String sql = "select val from Type_" + userid + " where typ =" + sqlLiteral(typ) + " limit 1";
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            ContentValues values = generateContentValues(new String[]{
                    "typ!@#" + typ,
                    "val!@#" + val,
                    "fuseraccountid!@#" + accountId}
            );
            String whereClause = "typ= " + sqlLiteral(typ) + " AND fuseraccountid = " + sqlLiteral(accountId);
            AppData.getInstance().dbHelper.updateVals("TYPE_" + userid, values, whereClause);
        } else {
            ContentValues values = generateContentValues(new String[]{
                    "typ!@#" + typ,
                    "val!@#" + val,
                    "sort_order!@#" + sort_order,
                    "fuseraccountid!@#" + accountId,
                    "fupdatedatetime!@#" + DateUtils.getCurrentDate()}

            );

            AppData.getInstance().dbHelper.insert("TYPE_" + userid, values);
        }


        if (cursor != null)
            cursor.close();
    }

    /**
     * insert or update callcycle data
     *
     * @param callcycle
     * @param tableName
     * @param userid
     */
    public static void insertUpdateCallcycle(SMCallcycle callcycle, String tableName, String userid) {
        // tableName here is the full table name, not an account id. An update keeps the existing
        // fupdatedatetime; only an insert sets it.
        String sql = "select * from " + tableName + " where storecode =" + sqlLiteral(callcycle.storecode) + " limit 1";
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            ContentValues values = generateContentValues(new String[]{
                    "storecode!@#" + callcycle.storecode,
                    "storename!@#" + callcycle.storename,
                    "call_type!@#" + callcycle.callType,
                    "route!@#" + callcycle.route,
                    "beat!@#" + callcycle.beat,
                    "latitude!@#" + callcycle.latitude,
                    "longitude!@#" + callcycle.longitude,
                    "offline!@#" + callcycle.offline,
                    "fuseraccountid!@#" + userid,
                    "call_type_order!@#" + callcycle.getCallTypeOrder(),
                    "from_newstore!@#" + callcycle.from_newstore,
                    "call_date!@#" + callcycle.callDate}
            );
            String whereClause = "storecode =" + sqlLiteral(callcycle.storecode) + " AND fuseraccountid = " + sqlLiteral(userid);
            AppData.getInstance().dbHelper.updateVals(tableName, values, whereClause);
        } else {
            ContentValues values = generateContentValues(new String[]{
                    "storecode!@#" + callcycle.storecode,
                    "storename!@#" + callcycle.storename,
                    "call_type!@#" + callcycle.callType,
                    "route!@#" + callcycle.route,
                    "beat!@#" + callcycle.beat,
                    "latitude!@#" + callcycle.latitude,
                    "longitude!@#" + callcycle.longitude,
                    "offline!@#" + callcycle.offline,
                    "fuseraccountid!@#" + userid,
                    "fupdatedatetime!@#" + DateUtils.getCurrentDate(),
                    "call_type_order!@#" + callcycle.getCallTypeOrder(),
                    "from_newstore!@#" + callcycle.from_newstore,
                    "call_date!@#" + callcycle.callDate}

            );
            AppData.getInstance().dbHelper.insert(tableName, values);
        }

        if (cursor != null)
            cursor.close();
    }

    /**
     * String.valueOf turns a null argument into the text "null", so a null becomes the quoted
     * literal 'null', never SQL NULL. sqlEscapeString wraps the value in single quotes and doubles
     * any quote inside it.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    // Each entry is "column!@#value"; a missing value is stored as an empty string
    private static ContentValues generateContentValues(String[] arrColumnNVal) {

        ContentValues values = null;
        values = new ContentValues();
        String strColumn = new String();
        String strVal = new String();
        try {
            for (String strCV : arrColumnNVal) {
                String[] arrColNVal = strCV.trim().split("!@#");
                for (int i = 0; i < arrColNVal.length; i++) {
                    if (arrColNVal.length == 1) {
                        strVal = "";
                    }
                    if (i == 0) {
                        strColumn = arrColNVal[0];
                    } else if (i == 1) {
                        strVal = arrColNVal[1];
                    }
                }

                values.put(strColumn, strVal);
            }
        } catch (Exception e) {
            System.err.println("Error occured!");
            e.printStackTrace();
        }

        return values;
    }

    /**
     * Returns null both when the table is missing and when the store has no row.
     */
    public static String getStoreName(String storecode, String tableName) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        String storename = null;

        if (dbhelper.tableExists(tableName)) {
            String sql = "select storename from " + tableName + " WHERE storecode=" + sqlLiteral(storecode) + " limit 1";

            Cursor cursor = dbhelper.selectQuery(sql);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    storename = cursor.getString(cursor.getColumnIndexOrThrow("storename"));
                    cursor.moveToNext();
                }
            }

            if (cursor != null)
                cursor.close();
        }
        return storename;
    }


    /**
     * Returns an empty string when the table is missing or no row matches lastOrderStatus, unlike
     * getStoreName, which returns null.
     */
    public static String getCallType(String lastOrderStatus, String tableName) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        String callType = "";
        if (dbhelper.tableExists(tableName)) {
            String sql = "select call_type from " + tableName + " WHERE lastorder_status=" + sqlLiteral(lastOrderStatus) + " limit 1";

            Cursor cursor = dbhelper.selectQuery(sql);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    callType = cursor.getString(cursor.getColumnIndexOrThrow("call_type"));
                    cursor.moveToNext();
                }
            }

            if (cursor != null)
                cursor.close();
        }
        return callType;
    }

    /**
     * Returns null when the table is missing or the store has no row. The target is returned as
     * stored text, not parsed.
     */
    public static String getStoreTargetTimer(String storecode, String tableName) {
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        String target = null;
        if (dbhelper.tableExists(tableName)) {
            String sql = "select call_timetarget from " + tableName + " WHERE storecode=" + sqlLiteral(storecode) + " limit 1";

            Cursor cursor = dbhelper.selectQuery(sql);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    target = cursor.getString(cursor.getColumnIndexOrThrow("call_timetarget"));
                    cursor.moveToNext();
                }
            }

            if (cursor != null)
                cursor.close();
        }
        return target;
    }


    /**
     * query is run as given. Only the columns it returns are copied; others keep the defaults of a
     * new SMCallcycle. If several rows come back, the last row wins. The result is never null,
     * even when nothing matches.
     */
    public static SMCallcycle getSelectedCallcycleStore(String query) {
        SMCallcycle callcycle = new SMCallcycle();
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                if (cursor.getColumnIndex("storecode") != -1) {
                    callcycle.storecode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                }
                if (cursor.getColumnIndex("storename") != -1) {
                    callcycle.storename = cursor.getString(cursor.getColumnIndexOrThrow("storename"));
                }
                if (cursor.getColumnIndex("call_date") != -1) {
                    callcycle.callDate = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));
                }
                if (cursor.getColumnIndex("beat") != -1) {
                    callcycle.beat = cursor.getString(cursor.getColumnIndexOrThrow("beat"));
                }
                if (cursor.getColumnIndex("route") != -1) {
                    callcycle.route = cursor.getString(cursor.getColumnIndexOrThrow("route"));
                }
                if (cursor.getColumnIndex("latitude") != -1) {
                    callcycle.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                }
                if (cursor.getColumnIndex("longitude") != -1) {
                    callcycle.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                }
                if (cursor.getColumnIndex("storetype") != -1) {
                    callcycle.storeType = cursor.getString(cursor.getColumnIndexOrThrow("storetype"));
                }

                cursor.moveToNext();
            }
        }

        if (cursor != null)
            cursor.close();

        return callcycle;
    }


    public static void insertTaskCategoriesInReferenceTable(String taskCategory, String accountId, String task, String refTable) {
        AppData.getInstance().dbHelper.insertReferenceTable(refTable, taskCategory, accountId);
        AppData.getInstance().dbHelper.insertTicketsInReferenceTable(task, refTable, taskCategory, accountId);
        AppData.getInstance().dbHelper.deleteStockTicketsAfterReload(task, refTable, taskCategory, accountId);
        AppData.getInstance().dbHelper.updateReferenceStatusForTHStatus(task, refTable, taskCategory, accountId, null);
        AppData.getInstance().dbHelper.updateReferenceStatusForCHStatus(task, refTable, taskCategory, accountId, null);

    }


    public static ArrayList<SMCallcycle> getCallCycleDataforStoreSelected(String accountId, String whereClause) {
        ArrayList<SMCallcycle> storesList = new ArrayList<>();
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;
        if (dbhelper.tableExists("CALLCYCLE_" + accountId)) {
            // Unlike the map queries, this adds WHERE itself, so whereClause must be only the
            // condition. An empty list is returned when the account's table does not exist.
            String sql = "SELECT DISTINCT storecode, storename, call_date, beat, route, latitude, longitude  FROM CALLCYCLE_" + accountId + " WHERE " + whereClause;
            // The labels are looked up once and shared by every item built below.
            String inLabel = dbhelper.getMessage("Callcycle", "txtIn", "In", accountId) + " : ";
            String outLabel = dbhelper.getMessage("Callcycle", "txtOut", "Out", accountId) + " : ";
            String diffLable = dbhelper.getMessage("Callcycle", "txtDiff", "Diff", accountId) + " : ";

            Cursor cursor = dbhelper.selectQuery(sql);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    SMCallcycle storeItem = new SMCallcycle(inLabel, outLabel, diffLable);
                    storeItem.storecode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                    storeItem.storename = cursor.getString(cursor.getColumnIndexOrThrow("storename"));
                    storeItem.callDate = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));
                    storeItem.beat = cursor.getString(cursor.getColumnIndexOrThrow("beat"));
                    storeItem.route = cursor.getString(cursor.getColumnIndexOrThrow("route"));
                    storeItem.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                    storeItem.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                    storeItem.setChecked(false);
                    storesList.add(storeItem);

                    cursor.moveToNext();
                }
            }

            if (cursor != null)
                cursor.close();
        }
        return storesList;
    }

    // NEXT DAY and PENDING routes are collapsed into a single entry each
    public static ArrayList<SMCallcycle> getCallCycleRoute(String accountId) {
        ArrayList<SMCallcycle> tempList = new ArrayList<>();

        String sql = "Select Distinct route COLLATE NOCASE as route," +
                "call_type COLLATE NOCASE as call_type From CALLCYCLE_" + accountId + " order by call_type_order,route";

        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);

        boolean isPendingExists = false;
        boolean isNextDayexists = false;
        if (cursor.getCount() > 0) {


            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                SMCallcycle item = new SMCallcycle();

                item.route = cursor.getString(cursor.getColumnIndexOrThrow("route"));

                item.callType = cursor.getString(cursor.getColumnIndexOrThrow("call_type"));


                if (!isNextDayexists && item.callType.equalsIgnoreCase("NEXT DAY")) {
                    isNextDayexists = true;
                    item.route = "NEXT DAY";

                    tempList.add(item);
                    cursor.moveToNext();
                    continue;
                } else if (!isPendingExists && item.callType.equalsIgnoreCase("PENDING")) {
                    isPendingExists = true;
                    item.route = "PENDING";
                    tempList.add(item);
                    cursor.moveToNext();
                    continue;
                } else {
                    // Later rows of an already collapsed call type are skipped so each appears
                    // once.
                    if (item.callType.equalsIgnoreCase("PENDING") || item.callType.equalsIgnoreCase("NEXT DAY")) {
                        cursor.moveToNext();
                        continue;
                    }
                    tempList.add(item);
                    cursor.moveToNext();
                }

            }
        }

        if (cursor != null)
            cursor.close();

        return tempList;
    }


    public static ArrayList<SMCallcycle> getNextDayANDPendingCallCycle(String tableName, String todayDate, String callType) {
        ArrayList<SMCallcycle> storeList = new ArrayList<>();
        PlexiceDBHelper dbhelper = AppData.getInstance().dbHelper;

        // COLLATE NOCASE makes the call type match ignore case. call_date is matched as a
        // substring of todayDate, so a '%' or '_' in todayDate acts as a wildcard.
        String sql = "select * from " + tableName + " where call_type=" + sqlLiteral(callType) + " COLLATE NOCASE and call_date like " + sqlLiteral("%" + todayDate + "%");
        Cursor cursor = dbhelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallcycle smCallcycle = new SMCallcycle(cursor);
                storeList.add(smCallcycle);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return storeList;
    }
}
