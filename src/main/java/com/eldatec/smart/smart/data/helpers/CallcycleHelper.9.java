package com.eldatec.smart.smart.data.helpers;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.activity.SMAttendance;

import java.util.ArrayList;

public class CallcycleHelper {

    // Query functions

    public static ArrayList<SMCallcycle> getMerchandiserCallCycle(String table, String callType) {
        ArrayList<SMCallcycle> callcycles = new ArrayList<>();
        // COLLATE NOCASE makes the call type match regardless of case.
        String sql = "select * from "+table+" where call_type=" + quote(callType) + " COLLATE NOCASE ";

        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        // An empty result gives an empty list, never null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallcycle callcycle = new SMCallcycle(cursor);
                callcycles.add(callcycle);

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return callcycles;
    }

    public static ArrayList<SMCallcycle> getPendingCallCycle(String table, String call_date) {
        ArrayList<SMCallcycle> list = new ArrayList<>();
        // The LIKE with % on both sides matches call_date anywhere in the stored text, not only
        // equal dates.
        String sql = "select distinct * from " + "CALLCYCLE_" + table + " where call_type='PENDING' COLLATE NOCASE and call_date like " + quote("%" + call_date + "%");

        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallcycle pendingCall = new SMCallcycle();
                // Each column is read only if the table has it, so a table lacking a column leaves
                // that field at its default instead of throwing.
                if (cursor.getColumnIndex("_id") != -1) {
                    pendingCall.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                }
                if (cursor.getColumnIndex("storecode") != -1) {
                    pendingCall.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                }
                if (cursor.getColumnIndex("route") != -1) {
                    pendingCall.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                }
                if (cursor.getColumnIndex("beat") != -1) {
                    pendingCall.setBeat(cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                }
                if (cursor.getColumnIndex("storename") != -1) {
                    pendingCall.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                }
                if (cursor.getColumnIndex("latitude") != -1) {
                    pendingCall.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                }
                if (cursor.getColumnIndex("longitude") != -1) {
                    pendingCall.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                }
                if (cursor.getColumnIndex("call_type") != -1) {
                    pendingCall.setCallType(cursor.getString(cursor.getColumnIndexOrThrow("call_type")));
                }
                if (cursor.getColumnIndex("call_date") != -1) {
                    pendingCall.setCallDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                }
                if (cursor.getColumnIndex("isenable") != -1) {
                    pendingCall.setIsEnable(cursor.getString(cursor.getColumnIndexOrThrow("isenable")));
                }
                if (cursor.getColumnIndex("isviewtask") != -1) {
                    pendingCall.setIsViewTask(cursor.getString(cursor.getColumnIndexOrThrow("isviewtask")));
                }

                // A pending store that also has a row of any other call type except NEXT DAY comes
                // back both checked and disabled, so it can't be toggled in the pending list.
                String whereClause = " Where storecode = " + quote(pendingCall.getStorecode()) + " and call_type<>'PENDING' COLLATE NOCASE and  call_type<>'NEXT DAY' COLLATE NOCASE";
                boolean isDisable = CallcycleHelper.isStoreAvailable(table, whereClause);
                pendingCall.setChecked(isDisable);
                pendingCall.setDisableInPending(isDisable);

                list.add(pendingCall);

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public static ArrayList<SMCallcycle> getPendingCallCycleDate(String table, String call_date, String mPendingDate) {
        ArrayList<SMCallcycle> list = new ArrayList<>();
        // Pending rows are selected by call type alone; both date arguments play no part in the
        // query.
        String sql = "select distinct * from " + "CALLCYCLE_" + table + " where call_type='PENDING' COLLATE NOCASE ";

        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallcycle pendingCall = new SMCallcycle();
                if (cursor.getColumnIndex("_id") != -1) {
                    pendingCall.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                }
                if (cursor.getColumnIndex("storecode") != -1) {
                    pendingCall.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                }
                if (cursor.getColumnIndex("route") != -1) {
                    pendingCall.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                }
                if (cursor.getColumnIndex("beat") != -1) {
                    pendingCall.setBeat(cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                }
                if (cursor.getColumnIndex("storename") != -1) {
                    pendingCall.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                }
                if (cursor.getColumnIndex("latitude") != -1) {
                    pendingCall.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                }
                if (cursor.getColumnIndex("longitude") != -1) {
                    pendingCall.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                }
                if (cursor.getColumnIndex("call_type") != -1) {
                    pendingCall.setCallType(cursor.getString(cursor.getColumnIndexOrThrow("call_type")));
                }
                if (cursor.getColumnIndex("call_date") != -1) {
                    pendingCall.setCallDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                }
                if (cursor.getColumnIndex("isenable") != -1) {
                    pendingCall.setIsEnable(cursor.getString(cursor.getColumnIndexOrThrow("isenable")));
                }
                if (cursor.getColumnIndex("isviewtask") != -1) {
                    pendingCall.setIsViewTask(cursor.getString(cursor.getColumnIndexOrThrow("isviewtask")));
                }

                String whereClause = " Where storecode = " + quote(pendingCall.getStorecode()) + " and call_type<>'PENDING' COLLATE NOCASE and  call_type<>'NEXT DAY' COLLATE NOCASE";
                boolean isDisable = CallcycleHelper.isStoreAvailable(table, whereClause);
                pendingCall.setChecked(isDisable);
                pendingCall.setDisableInPending(isDisable);

                list.add(pendingCall);

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public static ArrayList<SMCallcycle> getPendingCallCycleDateSwitcher(String table, String switcherDate_1, String switcherDate_2) {
        ArrayList<SMCallcycle> list = new ArrayList<>();
        // Only pending rows whose call_date equals exactly one of the two given dates are
        // returned.
        String sql = "select distinct * from " + "CALLCYCLE_" + table + " where call_type='PENDING' COLLATE NOCASE AND (call_date="+quote(switcherDate_1)+" OR call_date = "+quote(switcherDate_2)+")";

        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallcycle pendingCall = new SMCallcycle();
                if (cursor.getColumnIndex("_id") != -1) {
                    pendingCall.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                }
                if (cursor.getColumnIndex("storecode") != -1) {
                    pendingCall.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                }
                if (cursor.getColumnIndex("route") != -1) {
                    pendingCall.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                }
                if (cursor.getColumnIndex("beat") != -1) {
                    pendingCall.setBeat(cursor.getString(cursor.getColumnIndexOrThrow("beat")));
                }
                if (cursor.getColumnIndex("storename") != -1) {
                    pendingCall.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                }
                if (cursor.getColumnIndex("latitude") != -1) {
                    pendingCall.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                }
                if (cursor.getColumnIndex("longitude") != -1) {
                    pendingCall.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                }
                if (cursor.getColumnIndex("call_type") != -1) {
                    pendingCall.setCallType(cursor.getString(cursor.getColumnIndexOrThrow("call_type")));
                }
                if (cursor.getColumnIndex("call_date") != -1) {
                    pendingCall.setCallDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                }
                if (cursor.getColumnIndex("isenable") != -1) {
                    pendingCall.setIsEnable(cursor.getString(cursor.getColumnIndexOrThrow("isenable")));
                }
                if (cursor.getColumnIndex("isviewtask") != -1) {
                    pendingCall.setIsViewTask(cursor.getString(cursor.getColumnIndexOrThrow("isviewtask")));
                }

                String whereClause = " Where storecode = " + quote(pendingCall.getStorecode()) + " and call_type<>'PENDING' COLLATE NOCASE and  call_type<>'NEXT DAY' COLLATE NOCASE";
                boolean isDisable = isStoreAvailable(table, whereClause);
                pendingCall.setChecked(isDisable);
                pendingCall.setDisableInPending(isDisable);

                list.add(pendingCall);

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public static ArrayList<String> getNextDayANDPendingCallCycleDistinctDate(String table, String call_type) {
        ArrayList<String> recordList = new ArrayList<>();
        // call_date is sorted as stored, so the order is text order, not calendar order unless the
        // format sorts that way.
        String sql = "select distinct call_date from " + table + " where call_type=" + quote(call_type) + " COLLATE NOCASE ORDER BY call_date";

        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                recordList.add(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return recordList;
    }

    public static boolean isStoreEnable(String store_code, String project_id) {
        // Only the first distinct isenable/isviewtask pair is used if the store has rows that
        // disagree.
        String sql = "Select Distinct isenable, isviewtask From " + "CALLCYCLE_" + project_id + " Where storecode = " + quote(store_code);
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        // With no row for the store it counts as enabled.
        boolean isenable = true;
        boolean isviewtask = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            isenable = cursor.getInt(cursor.getColumnIndexOrThrow("isenable")) == 1;
            isviewtask = cursor.getInt(cursor.getColumnIndexOrThrow("isviewtask")) == 1;
        }
        if (cursor != null) {
            cursor.close();
        }
        // A view-task store is never enabled, whatever isenable holds.
        return !isviewtask && isenable;
    }

    public static boolean isStoreAvailable(String projectId, String whereClause) {
        // whereClause is appended straight after the table name, so it must start with a space and
        // its own WHERE keyword, and must not carry its own LIMIT because " limit 1" follows.
        String sql = "Select Distinct storecode From " + "CALLCYCLE_" + projectId + whereClause;
        // One row is enough to answer yes or no.
        sql += " limit 1";
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        boolean enable = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            enable = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return enable;
    }

    public static boolean isStoreAvailableBeat(String projectId, String whereClause) {
        String sql = "Select Distinct storecode From " + "CALLCYCLE_" + projectId + whereClause;
        sql += " limit 1";
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        boolean enable = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            enable = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return enable;
    }

    public static void startAttendanceActivity(Context mContext, String project_id, String isInGeofence, String storecode) {
        boolean isAttendanceShow = AppData.getInstance().isAttendanceShown;
        // The flag is set before the launch so later calls start no second attendance screen;
        // nothing here clears it.
        if (!isAttendanceShow) {
            AppData.getInstance().isAttendanceShown = true;
            Intent _attendance = new Intent(mContext, SMAttendance.class);
            _attendance.putExtra("project_id", project_id);
            _attendance.putExtra("isInGeofence", isInGeofence);
            _attendance.putExtra("storecode", storecode);
            mContext.startActivity(_attendance);
        }
    }

    public static boolean isStoreSearchedCallcycle(String projectId, String storeCode, String accountID) {
        boolean isAvail = false;
        PlexiceDBHelper plexicedb = AppData.getInstance().dbHelper;
        String tableNameCallcycle = "CALLCYCLE_" + projectId;

        // Table and column are checked first so that a table without from_search yields false
        // instead of a query error.
        boolean isTableAvail = plexicedb.tableExists(tableNameCallcycle);
        boolean isColAvail = false;
        if (isTableAvail) {
            isColAvail = plexicedb.checkColumn(tableNameCallcycle, "from_search");
        }
        if (isColAvail) {
            Cursor cur = plexicedb.selectQuery("SELECT count(*) FROM " + tableNameCallcycle +
                    " WHERE storecode = " + quote(storeCode) + " " +
                    "AND fuseraccountid = " + quote(accountID) + " " +
                    "AND from_search = '1'"

            );
            // count(*) always yields one row, so the counted value decides
            if (cur.getCount() > 0 && cur.moveToFirst() && cur.getInt(0) > 0) {
                isAvail = true;
            }
            if (cur != null) {
                cur.close();
            }
        }
        return isAvail;
    }

    public static ArrayList<String> getValuesForColumnsfromCallCycle(PlexiceDBHelper plexiceDBHelper,String projectId, String columnName1, String columnName2, String whereClause) {
        Cursor cursor = null;
        String cycleTabName = "CALLCYCLE_" + projectId;
        // whereClause must be empty or begin with WHERE; column names are inserted as given and
        // sorting is on the first.
        String query = " select distinct "+columnName1+","+columnName2+" from "+ cycleTabName +" "+whereClause +" ORDER BY "+columnName1;
        ArrayList<String> valuesList = new ArrayList<>();
        try {
            cursor = plexiceDBHelper.selectQuery(query);
            Log.e("ContentValues", "getValuesForDropdown Size:" + cursor.getCount() + " SQL:" + query);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Each entry is "first|second"; a null column shows up as the text null.
                    String value = cursor.getString(cursor.getColumnIndex(columnName1)) + "|" + cursor.getString(cursor.getColumnIndex(columnName2));
                    if(value != null && value.length() > 0)
                        valuesList.add(value);
                } while (cursor.moveToNext());
            }
        } catch (Exception sqe) {
            sqe.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return valuesList;
    }


    public static ArrayList<SMCallcycle> getCallCycleDetails(String projectId) {
        ArrayList<SMCallcycle> list = new ArrayList<>();
        // Rows come grouped by call_type_order, then by route within each group.
        String sql = "Select * From " + "CALLCYCLE_" + projectId + " order by call_type_order,route";


        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMCallcycle smCallcycle = new SMCallcycle(cursor);
                list.add(smCallcycle);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    public static String getRejectedTime(String projectId, String storeCode) {
        ArrayList<SMCallcycle> list = new ArrayList<>();
        // substr is 1-based: chars 12 to 16. For a value stored as yyyy-MM-dd HH:mm:ss this yields
        // HH:mm.
        String sql = "Select substr(responsedate,12,5) as responsedate From SMRejection WHERE projectid="+quote(projectId)+" AND storecode="+quote(storeCode);
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        String respTime = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // With several rejections the last row read wins; with none the result is an empty
            // string.
            while (!cursor.isAfterLast()) {
                respTime = cursor.getString(cursor.getColumnIndexOrThrow("responsedate"));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return respTime;
    }

    /**
     * String.valueOf turns null into the text null, so a null value matches the literal 'null'
     * rather than SQL NULL. sqlEscapeString wraps the value in single quotes and doubles embedded
     * ones, e.g. O'Neil becomes 'O''Neil'.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
