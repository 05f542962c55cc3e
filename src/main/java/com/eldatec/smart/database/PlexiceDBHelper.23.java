package com.eldatec.smart.database;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMLanguage;
import com.eldatec.smart.smart.data.model.SMSyncStatus;
import java.util.ArrayList;

public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;

    /**
     * Wraps the value in single quotes and doubles any inner single quote, so O'Neil becomes
     * 'O''Neil'. A null value becomes the text literal 'null', not SQL NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Builds a double-quoted SQL identifier and doubles any inner double quote, e.g.
     * ("CALLCYCLE_", "12") gives "CALLCYCLE_12". A null suffix yields a table named with "null".
     */
    private static String quoteTable(String prefix, String suffix) {
        return "\"" + (prefix + suffix).replace("\"", "\"\"") + "\"";
    }

    public ArrayList<SMCallcycle> getCallCycleData(String date, String projectId) {
        ArrayList<SMCallcycle> callcycleList = new ArrayList<SMCallcycle>();
        Cursor cursor = null;
        // Empty projectId, or the text "null", returns an empty list without querying. date must
        // be non-null, because equalsIgnoreCase is called on it.
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectId) && !projectId.equalsIgnoreCase("null")) {
            String query = "";
            String layout = gettypemasterstring(projectId, "SyncStatus", "No");
            // When the SyncStatus setting is "Yes", the call_type and empty-storecode filters of
            // the else branch are not applied.
            if (layout.equalsIgnoreCase("Yes")) {
                // Only stores that have a rejection entry for this project
                if (date.equalsIgnoreCase("all"))
                    query = "SELECT * FROM \t" +
                            "( select Distinct storecode, storename, call_date,beat,route from " + quoteTable("CALLCYCLE_", projectId) + ") where storecode in ( select Distinct storecode from SMRejection where projectId = " + quote(projectId) + " )";
                else
                    query = "SELECT * FROM \t" +
                            "( select Distinct storecode, storename, call_date,beat,route from " + quoteTable("CALLCYCLE_", projectId) + " WHERE route = " + quote(date) + ") where storecode in ( select Distinct storecode from SMRejection where projectId = " + quote(projectId) + " )";
            } else {
                // "all", in any case, skips the route filter. Otherwise the date argument is
                // compared against the route column, not call_date.
                if (date.equalsIgnoreCase("all"))
                    query = " SELECT DISTINCT storecode, storename, call_date,beat,route FROM " + quoteTable("CALLCYCLE_", projectId) + " WHERE storecode IS NOT NULL " +
                            " AND storecode <> '' AND UPPER(call_type) NOT IN('" + "PENDING".toUpperCase() + "','" + "NEXT DAY".toUpperCase() + "')";
                else
                    query = " SELECT DISTINCT storecode, storename, call_date,beat,route FROM " + quoteTable("CALLCYCLE_", projectId) + " WHERE storecode IS NOT NULL " +
                            " AND storecode <> '' AND UPPER(call_type) NOT IN('" + "PENDING".toUpperCase() + "','" + "NEXT DAY".toUpperCase() + "')" +
                            "  AND route = " + quote(date) + " ";
            }

            cursor = dbHelper.getCursor(query);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {

                    SMCallcycle callcycle = new SMCallcycle();
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result set
                    // lacks the column.
                    callcycle.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                    callcycle.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                    callcycle.setDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                    callcycle.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                    callcycleList.add(callcycle);
                    cursor.moveToNext();

                }
            }
            if (cursor != null)
                cursor.close();

        }
        return callcycleList;
    }

    /**
     * The argument is used as the table-name suffix for both CALLCYCLE_ and QUESTION_, not as a
     * date filter.
     */
    public ArrayList<SMCallcycle> getCallCycleDataReloaded(String date) {
        ArrayList<SMCallcycle> callcycleList = new ArrayList<SMCallcycle>();


        // Keeps only stores that appear in the matching QUESTION_ table. route<>'ADD NEW STORE'
        // also drops rows whose route is NULL.
        String query = "select * from " + quoteTable("CALLCYCLE_", date) + " where route<>'" + "ADD NEW STORE" +
                "'  and storecode in (select distinct storecode from " + quoteTable("QUESTION_", date) + ")";

        Cursor cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                SMCallcycle callcycle = new SMCallcycle();
                callcycle.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                callcycle.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                callcycle.setDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                callcycle.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                callcycleList.add(callcycle);
                cursor.moveToNext();

            }
        }

        if (cursor != null)
            cursor.close();

        return callcycleList;
    }

    public ArrayList<SMSyncStatus> getVisitorSyncStatusStoreWise(String userId, String projectId) {
        ArrayList<SMSyncStatus> syncStatusList = new ArrayList<SMSyncStatus>();
        Cursor cursor = null;
        // The first union branch counts every row of the group as Ass; the second counts only
        // sync='1' rows as Sy. AG and CO both sum Ass, so completed always equals assigned.
        // Example: 5 rows today with 3 synced give AG=5, CO=5, SY=3.
        String query = " SELECT storecode as task,sum(Ass) as AG,sum(Ass) as CO, sum(Sy) as SY from (  select storecode ,imageid, count(*) as Ass, 0 as Sy from " +
                " SMVisitor where  Date(timestamp)=Date('now','localtime')  And userid=" + quote(userId) + "  AND projectid = " + quote(projectId) + "  group by storecode,imageid   " +
                "union   select storecode , imageid, 0 as Ass,count(*) as Sy from  SMVisitor where  Date(timestamp)=Date('now','localtime')  And userid=" + quote(userId) +
                "  And projectid = " + quote(projectId) + "  And sync='1'  group by storecode,imageid   ) group by storecode";

        Log.d("ContentValues", "getVisitorSyncStatusStoreWise query:" + query);
        cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                String task = cursor.getString(cursor.getColumnIndexOrThrow("task"));
                Log.d("ContentValues", "Task : " + task);

                // A group whose task is SQL NULL is skipped. The text "null" is also skipped
                // below.
                if (task != null) {
                    SMSyncStatus syncStatus = new SMSyncStatus();
                    syncStatus.setTask(task);
                    syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                    syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                    syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));

                    // Guards against a task stored as the text "null" as well as SQL NULL.
                    if (syncStatus.getTask() != null && !syncStatus.getTask().equalsIgnoreCase("null"))
                        syncStatusList.add(syncStatus);
                }
                cursor.moveToNext();

            }
        }
        if (cursor != null)
            cursor.close();

        return syncStatusList;
    }

    public ArrayList<SMSyncStatus> getWorkAllocationSyncStatus(String userId, String projectId, String date) {
        ArrayList<SMSyncStatus> syncStatusList = new ArrayList<SMSyncStatus>();
        Cursor cursor = null;
        // Groups by assignedtousername, so two users sharing a name are merged into one task.
        String query = " SELECT assignedtousername as task,sum(Ass) as AG,sum(Ass) as CO, sum(Sy) as SY from" +
                " (  select assignedtouserid,assignedtousername, count(*) as Ass, 0 as Sy from  SMWorkAllocation where " +
                " Date(responsedate)=Date('now','localtime')  And useraccountid=" + quote(userId) + "  AND projectid = " + quote(projectId) + "  AND date = " + quote(date) + "  group by assignedtousername " +
                " union  select assignedtouserid,assignedtousername, 0 as Ass, count(*) as Sy from" +
                " SMWorkAllocation where Date(responsedate)=Date('now','localtime') And useraccountid=" + quote(userId) + "  AND projectid = " + quote(projectId) + "  AND date = " + quote(date) + " " +
                " AND sync='1' group by assignedtousername " +
                " ) group by task";
        Log.d("ContentValues", "getWorkAllocationSyncStatus query 1 :" + query);
        cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String task = cursor.getString(cursor.getColumnIndexOrThrow("task"));
                Log.d("ContentValues", "Task : " + task);
                if (task != null) {
                    SMSyncStatus syncStatus = new SMSyncStatus();
                    syncStatus.setTask(task);
                    syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                    syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                    syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));
                    if (syncStatus.getTask() != null && !syncStatus.getTask().equalsIgnoreCase("null"))
                        syncStatusList.add(syncStatus);
                }
                cursor.moveToNext();

            }
        }
        if (cursor != null)
            cursor.close();

        return syncStatusList;
    }

    public ArrayList<SMSyncStatus> getWorkAllocationSyncStatus(String userId, String projectId) {
        ArrayList<SMSyncStatus> syncStatusList = new ArrayList<SMSyncStatus>();
        Cursor cursor = null;
        // Each work-allocation date becomes its own task row, counting today's responses for that
        // date.
        String query = " SELECT date as task,sum(Ass) as AG,sum(Ass) as CO, sum(Sy) as SY from" +
                " (  select date, count(*) as Ass, 0 as Sy from  SMWorkAllocation where" +
                " Date(responsedate)=Date('now','localtime') And useraccountid=" + quote(userId) + "  AND projectid = " + quote(projectId) + "  group by date " +
                "  union   select date, 0 as Ass, count(*) as Sy from  SMWorkAllocation where Date(responsedate)=Date('now','localtime') And useraccountid=" + quote(userId) +
                "  AND projectid = " + quote(projectId) + " AND sync='1' group by date" +
                "   ) group by task";
        Log.d("ContentValues", "getWorkAllocationSyncStatusStoreWise query:" + query);
        cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String task = cursor.getString(cursor.getColumnIndexOrThrow("task"));
                Log.d("ContentValues", "Task : " + task);
                if (task != null) {
                    SMSyncStatus syncStatus = new SMSyncStatus();
                    syncStatus.setTask(task);
                    syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                    syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                    syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));

                    if (syncStatus.getTask() != null && !syncStatus.getTask().equalsIgnoreCase("null"))
                        syncStatusList.add(syncStatus);
                }
                cursor.moveToNext();

            }
        }
        if (cursor != null)
            cursor.close();

        return syncStatusList;
    }

    public ArrayList<SMSyncStatus> getVisitorSyncStatusEmployeeWise(String userId, String storecode, String projectId) {
        ArrayList<SMSyncStatus> syncStatusList = new ArrayList<SMSyncStatus>();
        Cursor cursor = null;
        // In SQLite, concatenating with a NULL employeename or employeeid makes task NULL, and
        // such rows are dropped in the loop.
        String query = " SELECT storecode,imageid,(employeename||' ['||employeeid||'] ') as task,sum(Ass) as AG,sum(Ass) as CO, sum(Sy) as SY from" +
                "( select employeeid ,employeename,imageid, storecode , count(*) as Ass, 0 as Sy from SMVisitor " +
                "where Date(timestamp)=Date('now','localtime') And userid=" + quote(userId) + "  And projectid = " + quote(projectId) + "  And storecode=" + quote(storecode) + " " +
                "group by storecode,employeeid  union  select employeeid ,employeename,imageid, storecode ,  0 as Ass,count(*) as Sy from " +
                "SMVisitor where Date(timestamp)=Date('now','localtime') And userid=" + quote(userId) + "  And projectid = " + quote(projectId) + "  And " +
                "storecode=" + quote(storecode) + " And sync='1' group by storecode,employeeid  ) group by storecode,task";
        Log.d("ContentValues", "getVisitorSyncStatusEmployeeWise query:" + query);
        cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                String task = cursor.getString(cursor.getColumnIndexOrThrow("task"));
                Log.d("ContentValues", "Task : " + task);
                if (task != null) {
                    SMSyncStatus syncStatus = new SMSyncStatus();
                    syncStatus.setTask(task);
                    syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                    syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                    syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));
                    if (syncStatus.getTask() != null && !syncStatus.getTask().equalsIgnoreCase("null"))
                        syncStatusList.add(syncStatus);
                }
                cursor.moveToNext();

            }
        }

        if (cursor != null)
            cursor.close();

        return syncStatusList;
    }

    public ArrayList<SMSyncStatus> getVisitorSyncStatusINOUTWise(String userId, String storecode, String employeeid, String projectId) {

        ArrayList<SMSyncStatus> syncStatusList = new ArrayList<SMSyncStatus>();
        Cursor cursor = null;
        // The employeeid argument is matched as '[id]' inside it, so a label shaped like the
        // employee-wise task, e.g. "Name [E7] ", selects rows whose employeeid is E7. Any imageid
        // other than '1', null included, is labelled OUT.
        String query = " SELECT storecode,employeename||' ['||employeeid||'] '||(CASE WHEN imageid = '1' Then '( IN )' Else '( OUT )' END) as task," +
                "sum(Ass) as AG,sum(Ass) as CO, sum(Sy) as SY from( select employeeid, imageid,employeename, storecode, count(*) as Ass, 0 as Sy from SMVisitor " +
                "where Date(timestamp)=Date('now','localtime') And userid=" + quote(userId) + "  And projectid = " + quote(projectId) + "  And " +
                "storecode=" + quote(storecode) + " And " + quote(employeeid) + " like '%['||employeeid||']%' group by storecode, employeeid, imageid " +
                "union  select employeeid, imageid,employeename, storecode, 0 as Ass,count(*) as Sy from " +
                "SMVisitor where Date(timestamp)=Date('now','localtime') And userid=" + quote(userId) + "  And projectid = " + quote(projectId) + "  And " +
                "storecode=" + quote(storecode) + " And " + quote(employeeid) + " like '%['||employeeid||']%' And sync='1' group by storecode, employeeid, imageid ) group by storecode,task";
        Log.d("ContentValues", "getVisitorSyncStatusINOUTWise query:" + query);

        cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String task = cursor.getString(cursor.getColumnIndexOrThrow("task"));
                Log.d("ContentValues", "Task : " + task);

                if (task != null) {
                    SMSyncStatus syncStatus = new SMSyncStatus();
                    syncStatus.setTask(task);
                    syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                    syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                    syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));

                    if (syncStatus.getTask() != null && !syncStatus.getTask().equalsIgnoreCase("null"))
                        syncStatusList.add(syncStatus);
                }
                cursor.moveToNext();

            }
        }
        if (cursor != null)
            cursor.close();

        return syncStatusList;
    }

    // Returns true when the table holds at least one row still waiting to be synced
    public boolean isSmartSyncAvl(String userId, String tablename, String storecode, String additionalFilter) {

        // Only existence matters, so every branch ends in limit 1. A sync value of NULL counts as
        // pending, the same as '0'. storecode is matched with LIKE, so a caller may pass a pattern
        // such as '%'.
        boolean isSyncAvailable = false;

        // A missing table means nothing to sync, so this returns false before any query is built.
        boolean tableExists = tableExists(tablename);
        if (!tableExists) {
            isSyncAvailable = false;
            return isSyncAvailable;
        }

        String query = "";

        if (tablename.equalsIgnoreCase("SMRejection")) {
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " limit 1";
        } else if (tablename.equalsIgnoreCase("SMResponse")) {
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' ";
            // additionalFilter is appended as raw SQL after AND. Empty or the text "null" leaves
            // it out.
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(additionalFilter)
                    && !additionalFilter.equalsIgnoreCase("null"))
                query = query + " AND " + additionalFilter;

            query = query + " limit 1 ";

        } else if (tablename.equalsIgnoreCase("SMWorkAllocation")) {
            // SMWorkAllocation matches the user on useraccountid and ignores storecode.
            query = " where (sync='0' OR sync is null) AND useraccountid=" + quote(userId) +
                    " limit 1";
        } else if (tablename.equalsIgnoreCase("SMSnap")) {
            query = " where (sync='0' OR sync is null or blobsync='0' or blobsync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' limit 1 ";
        } else if (tablename.equalsIgnoreCase("SMAttendance")) {
            // A row is also pending when it has a snap_name and its snap_sync is not done. This
            // overload does not filter SMAttendance by userid; the five-argument one does.
            query = " where (sync='0' OR sync is null " +
                    "or (case when snap_name is not null AND snap_name <> '' then (snap_sync='0' or snap_sync is null) else 1=0 end)" +
                    ") AND storecode like " + quote(storecode) + "  limit 1 ";
        } else if (tablename.equalsIgnoreCase("SMDocument")) {
            query = " where (sync='0' OR sync is null) AND fuseraccountid=" + quote(userId) +
                    " limit 1 ";
        } else if (tablename.equalsIgnoreCase("SMCallPlanner")) {
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' limit 1";
        } else
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' limit 1 ";
        // The table name is concatenated without quoting. It must be a plain identifier, since it
        // is only compared case-insensitively above.
        query = "select * from " + tablename + query;

        Cursor cursor = null;
        try {

            cursor = dbHelper.getCursor(query);

            if (cursor.getCount() > 0)
                isSyncAvailable = true;

        } catch (Exception e) {
            // Any query failure is swallowed, and the method then reports false.
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return isSyncAvailable;
    }

    // Same as above, with an extra filter applied to rejection rows
    public boolean isSmartSyncAvl(String userId, String tablename, String storecode, String additionalFilter, String additionalNotOR) {

        // additionalNotOR is applied only to SMRejection and additionalFilter only to SMResponse.
        // Every other table behaves as in the four-argument overload, except SMAttendance, which
        // here also filters by userid.
        boolean isSyncAvailable = false;

        boolean tableExists = tableExists(tablename);
        if (!tableExists) {
            isSyncAvailable = false;
            return isSyncAvailable;
        }

        String query = "";

        if (tablename.equalsIgnoreCase("SMRejection")) {
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " ";
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(additionalNotOR)
                    && !additionalNotOR.equalsIgnoreCase("null"))
                query = query + " AND " + additionalNotOR;

            query = query + " limit 1 ";

        } else if (tablename.equalsIgnoreCase("SMResponse")) {
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' ";
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(additionalFilter)
                    && !additionalFilter.equalsIgnoreCase("null"))
                query = query + " AND " + additionalFilter;

            query = query + " limit 1 ";

        } else if (tablename.equalsIgnoreCase("SMWorkAllocation")) {
            query = " where (sync='0' OR sync is null) AND useraccountid=" + quote(userId) +
                    " limit 1";
        } else if (tablename.equalsIgnoreCase("SMSnap")) {
            query = " where (sync='0' OR sync is null or blobsync='0' or blobsync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' limit 1 ";
        } else if (tablename.equalsIgnoreCase("SMAttendance")) {
            query = " where (sync='0' OR sync is null " +
                    "or (case when snap_name is not null AND snap_name <> '' then (snap_sync='0' or snap_sync is null) else 1=0 end)" +
                    ") AND userid=" + quote(userId) + " AND storecode like " + quote(storecode) + "  limit 1 ";
        } else if (tablename.equalsIgnoreCase("SMDocument")) {
            query = " where (sync='0' OR sync is null) AND fuseraccountid=" + quote(userId) +
                    " limit 1 ";
        } else if (tablename.equalsIgnoreCase("SMCallPlanner")) {
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' limit 1";
        } else
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' limit 1 ";

        query = "select * from " + tablename + query;

        Cursor cursor = null;
        try {

            cursor = dbHelper.getCursor(query);

            if (cursor.getCount() > 0)
                isSyncAvailable = true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return isSyncAvailable;
    }


    /**
     * Returns the type, control id and control name for each active control on one screen. The
     * result is an empty list when none match.
     */
    public ArrayList<SMLanguage> getLangmaster(String projectId, String screenName) {
        ArrayList<SMLanguage> langmaster = new ArrayList<SMLanguage>();

        // Only rows with status=1 for the given screen are returned. The table is chosen per
        // project.
        String query = "select type, control_id, control_name from " +
                quoteTable("LANGUAGEMASTER_", projectId) + " Where " +
                "status=1 And screen=" + quote(screenName);

        Cursor cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMLanguage langMaster = new SMLanguage();
                langMaster.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                langMaster.setControl_ID(cursor.getString(cursor.getColumnIndexOrThrow("control_id")));
                langMaster.setControl_Name(cursor.getString(cursor.getColumnIndexOrThrow("control_name")));

                langmaster.add(langMaster);
                cursor.moveToNext();
            }
        }

        if (cursor != null)
            cursor.close();

        return langmaster;
    }

}
