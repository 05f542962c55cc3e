/*
 * Reads, writes and checks gap-action and store-progress rows in the app's shared SQLite database,
 * reached through AppData's dbHelper or a PlexiceDBHelper passed in by the caller. Queries are
 * built as strings, with every caller-supplied value passed through quote, except the raw
 * condition suffix. The read helpers turn each cursor row into a model object or a single column
 * value. The write helpers reset sync to "0" on every save. The status checks aggregate today's
 * rows (local date), and isGapActionPending compares the attr2 values that updateAction writes
 * against the attr1 values.
 */
package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMGapActionTable;
import com.eldatec.smart.smart.utils.Utilities;

import java.util.ArrayList;
import java.util.Arrays;

public class GapActionHelper {
    private final static String TAG = "GapActionHelper";
    /**
     * Separator placed between a column name and its value in each argument to
     * generateContentValues, for example "storecode!@#S1".
     */
    private static String regexStr = "!@#";

    /**
     * Wraps the value in single quotes and doubles any quotes inside it. String.valueOf turns null
     * into the text null, so a null value matches the literal string 'null'.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Builds one SMGapActionTable per row of the given query. On any exception it returns whatever
     * rows were read so far, or an empty list.
     */
    public static ArrayList<SMGapActionTable> getData(String sql) {
        ArrayList<SMGapActionTable> arrayList = new ArrayList<>();
        Cursor c = null;

        try {
            c = AppData.getInstance().dbHelper.selectQuery(sql);
            Log.e(TAG, "getData Size:" + c.getCount() + " SQL:" + sql);

            if (c != null && c.moveToFirst()) {
                do {
                    arrayList.add(new SMGapActionTable(c));
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return arrayList;
    }

    /**
     * Returns one string per row, taken from column2. A row gets "" when the result set has no
     * such column.
     */
    public static ArrayList<String> getData(String sql, String column2) {
        ArrayList<String> arrayList = new ArrayList<>();
        Cursor c = null;

        try {
            c = AppData.getInstance().dbHelper.selectQuery(sql);
            Log.e(TAG, "getData(2) Size:" + c.getCount() + " SQL:" + sql);

            if (c != null && c.moveToFirst()) {
                do {
                    String val = "";
                    if (c.getColumnIndex(column2) != -1) {
                        val = c.getString(c.getColumnIndex(column2));
                    }
                    arrayList.add(val);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return arrayList;
    }

    public static long insertOrUpdate(Context ctx, String table, SMGapActionTable item, PlexiceDBHelper dbHelper) {
        Utilities utils = new Utilities(ctx);

        // Saves the full response and resets sync to "0", so the row is picked up again for
        // upload.
        ContentValues values = utils.generateContentValues(
                "useraccountid" + regexStr + item.userAccountId,
                "projectid" + regexStr + item.projectid,
                "storecode" + regexStr + item.storecode,
                "storename" + regexStr + item.storename,
                "responsedate" + regexStr + item.responsedate,
                "category" + regexStr + item.category,
                "activitycode" + regexStr + item.activitycode,
                "description" + regexStr + item.description,
                "reason" + regexStr + item.reason,
                "prescriptiveaction" + regexStr + item.prescriptiveaction,
                "action" + regexStr + item.action,
                "basepackcode" + regexStr + item.basepackcode,
                "sync" + regexStr + "0"
        );
        Log.d(TAG, "insertOrUpdate :" + values);

        // Key columns passed to dbHelper.insertOrUpdate. Two items that differ only in another
        // column, such as reason, share one key.
        ArrayList<String> listOfKeys = new ArrayList<>(
                Arrays.asList("useraccountid", "responsedate", "projectid", "storecode", "category", "basepackcode", "activitycode"));

        return dbHelper.insertOrUpdate(table, values, listOfKeys);
    }

    public static boolean updateAction(Context ctx, String table, SMGapActionTable item, PlexiceDBHelper dbHelper) {
        Utilities utils = new Utilities(ctx);

        // Writes prescriptiveaction into attr2 and action into attr5. Filling attr2 is what
        // isGapActionPending counts as a completed action.
        ContentValues values = utils.generateContentValues(
                "attr2" + regexStr + item.prescriptiveaction,
                "attr5" + regexStr + item.action,
                "sync" + regexStr + "0"
        );

        // Date() on both sides compares only the calendar day, so a stored time of day does not
        // stop the match.
        String where = "activitycode=" + quote(item.activitycode) + " " +
                " AND storecode=" + quote(item.storecode) + " " +
                "AND projectid=" + quote(item.projectid) + " " +
                "AND Date(responsedate)=Date(" + quote(item.responsedate) + ")";

        Log.d(TAG, "updateAction :" + values + " | " + where);

        return dbHelper.updateVals(table, values, where);
    }

    /**
     * Returns true only when every storecode group for today, this project and this user has
     * sum(completed) >= sum(assigned). No matching rows leave status at 0, so the result is false.
     */
    public static boolean isStoreCompleted(String projectid, String _UserId, String _StoreCode, String condition) {
        PlexiceDBHelper dbInstance = AppData.getInstance().dbHelper;
        String sql = "";
        sql = "  Select '1' As step, storecode, Case When Sum(completed)>=sum(assigned) Then 1 Else 0 End As storestatus From SMReference  " +
                " Where projectid=" + quote(projectid) + " " +
                " AND userid=" + quote(_UserId) + " ";

        // A null or empty store code leaves the store unfiltered, so all of the user's stores for
        // the project are checked.
        if (_StoreCode != null && _StoreCode.length() > 0) {
            sql += " AND storecode=" + quote(_StoreCode) + " ";
        }
        sql += " And Date(responsedate) = date('now', 'localtime') " +
                " And chstatus='0' AND thstatus='0'" + condition + " Group By storecode ";
        Log.d(TAG, "isStoreCompleted SQL : " + sql);
        Cursor curRecords = dbInstance.selectQuery(sql);
        int status = 0;
        if (curRecords.getCount() > 0) {
            for (curRecords.moveToFirst(); !curRecords.isAfterLast(); curRecords.moveToNext()) {
                status = curRecords.getInt(curRecords.getColumnIndexOrThrow("storestatus"));
                // Stops at the first incomplete store, so status stays 0 and the method returns
                // false.
                if (status == 0) break;
            }
        }
        if (curRecords != null)
            curRecords.close();

        if (status == 1) return true;
        else return false;

    }

    /**
     * True when fewer rows today have an action (attr2) than have a reason (attr1). Example: 3
     * reasons and 2 actions give status 0, so the result is pending. A missing SMResponse table or
     * any exception gives false.
     */
    public static boolean isGapActionPending(String _UserId) {
        boolean isPending = false;
        try {
            int status = 0;
            PlexiceDBHelper dbInstance = AppData.getInstance().dbHelper;
            if (!dbInstance.tableExists("SMResponse"))
                return false;

            String sql = "";
            // Each half of the union yields exactly one row, with count(*) even when it is 0.
            // Summing them under the constant rep gives one group holding both counts.
            sql = "  select rep,case when sum(actionCt)>=sum(reasonCt) then 1 else 0 end as status from (" +
                    " select 1 as rep , count(*) as actionCt,0 as reasonCt from SMResponse where Date(responsedate)=Date('now','localtime') " +
                    " AND userid=" + quote(_UserId) + " AND attr2 is not null AND attr2<>'' AND attr2<>'null' " +
                    " union" +
                    " select 1 as rep , 0 as actionCt,count(*) as reasonCt from SMResponse where Date(responsedate)=Date('now','localtime') " +
                    " AND userid=" + quote(_UserId) + " AND attr1 is not null AND attr1<>'' AND attr1<>'null' " +
                    " )" +
                    "group by rep ";
            Log.d(TAG, "isGapActionPending SQL : " + sql);

            Cursor curRecords = dbInstance.selectQuery(sql);
            if (curRecords.getCount() > 0) {
                for (curRecords.moveToFirst(); !curRecords.isAfterLast(); curRecords.moveToNext()) {
                    status = curRecords.getInt(curRecords.getColumnIndexOrThrow("status"));
                }
            }
            if (curRecords != null)
                curRecords.close();

            if (status == 0)
                isPending = true;
        } catch (Exception ex) {
            // Any failure is treated as "not pending"
        }
        return isPending;
    }

    /**
     * Same filters as isStoreCompleted, but grouped by task1. Returns the names of incomplete
     * tasks, each followed by a newline. Example: A incomplete, B complete, C incomplete give
     * "A\nC\n". When nothing is incomplete it returns "".
     */
    public static String isStoreCompletedTaskName(String projectid, String _UserId, String _StoreCode, String condition) {
        PlexiceDBHelper dbInstance = AppData.getInstance().dbHelper;
        String sql = "";
        sql = "  Select '1' As step, task1, Case When Sum(completed)>=sum(assigned) Then 1 Else 0 End As storestatus From SMReference  " +
                " Where projectid=" + quote(projectid) + " " +
                " AND userid=" + quote(_UserId) + " ";

        if (_StoreCode != null && _StoreCode.length() > 0) {
            sql += " AND storecode=" + quote(_StoreCode) + " ";
        }
        sql += " And Date(responsedate) = date('now', 'localtime') " +
                " And chstatus='0' AND thstatus='0'" + condition + " Group By task1 ";
        Log.d(TAG, "isStoreCompleted SQL : " + sql);
        Cursor curRecords = dbInstance.selectQuery(sql);
        int status = 0;
        String _StoreTask = "";
        if (curRecords.getCount() > 0) {
            for (curRecords.moveToFirst(); !curRecords.isAfterLast(); curRecords.moveToNext()) {
                status = curRecords.getInt(curRecords.getColumnIndexOrThrow("storestatus"));
                if (status == 0) {
                    _StoreTask = _StoreTask != null && _StoreTask.length() > 0 ? _StoreTask + curRecords.getString(curRecords.getColumnIndexOrThrow("task1")) : curRecords.getString(curRecords.getColumnIndexOrThrow("task1"));
                    _StoreTask += "\n";
                }
            }
        }
        if (curRecords != null)
            curRecords.close();

        return _StoreTask;
    }
    /**
     * Marks a task1 group with status 0 when sum(completed) is 0 and not below sum(assigned), and
     * synced is 0. It returns those task names, each followed by a comma. Example: X and Y give
     * "X,Y,".
     */
    public static String isStoreNonMandatoryTaskName(String projectid, String _UserId, String _StoreCode, String condition) {
        PlexiceDBHelper dbInstance = AppData.getInstance().dbHelper;
        String sql = "";
        sql = " Select '1' As step, task1, Case When Sum(completed)>=sum(assigned) AND sum(completed)=0 and synced = 0  Then 0 ELSE 1 End As storestatus From SMReference " +
                " Where projectid=" + quote(projectid) + " " +
                " AND userid=" + quote(_UserId) + " ";

        if (_StoreCode != null && _StoreCode.length() > 0) {
            sql += " AND storecode=" + quote(_StoreCode) + " ";
        }
        sql += " And Date(responsedate) = date('now', 'localtime') " +
                " And chstatus='0' AND thstatus='0'" + condition + " Group By task1 ";
        Log.d(TAG, "isStoreCompleted SQL : " + sql);
        Cursor curRecords = dbInstance.selectQuery(sql);
        int status = 0;
        String _StoreTask = "";
        if (curRecords.getCount() > 0) {
            for (curRecords.moveToFirst(); !curRecords.isAfterLast(); curRecords.moveToNext()) {
                status = curRecords.getInt(curRecords.getColumnIndexOrThrow("storestatus"));
                if (status == 0) {
                    _StoreTask = _StoreTask != null && _StoreTask.length() > 0 ? _StoreTask + curRecords.getString(curRecords.getColumnIndexOrThrow("task1")) : curRecords.getString(curRecords.getColumnIndexOrThrow("task1"));
                    _StoreTask +=",";
                }
            }
        }
        if (curRecords != null)
            curRecords.close();

        return _StoreTask;
    }
}
