package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.UserCredentials;

import io.realm.Realm;
import io.realm.RealmQuery;
import java.util.ArrayList;

public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;

    /**
     * Wraps the value in single quotes and doubles any inner quote, so O'Brien becomes 'O''Brien'.
     * A null value becomes the text null and is matched as the four-letter string 'null', not as
     * SQL NULL.
     */
    private static String literal(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }



    /**
     * Upserts one SMReference row. It checks with isResonseAvailableinRefernceTable, then updates
     * the matching rows or inserts a new one. The result is whatever dbHelper.update or
     * dbHelper.insert returns, so its meaning depends on which branch ran.
     */
    public long insertTaskCategoriesCompletionStatus(SMReferenceTable
                                                             smReferenceTable) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("userid", smReferenceTable.getUserId());
        initialValues.put("storecode", smReferenceTable.getStoreCode());
        initialValues.put("responsedate", smReferenceTable.getResponseDate());
        initialValues.put("task1", smReferenceTable.getTask1());
        // task2 to task5 are optional. A value that is empty or reads "null" in any case is never
        // written, so on update that column keeps its stored value.
        if (!TextUtils.isEmpty(smReferenceTable.getTask2()) && !smReferenceTable.getTask2().equalsIgnoreCase("null")) {
            initialValues.put("task2", smReferenceTable.getTask2());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask3()) && !smReferenceTable.getTask3().equalsIgnoreCase("null")) {
            initialValues.put("task3", smReferenceTable.getTask3());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask4()) && !smReferenceTable.getTask4().equalsIgnoreCase("null")) {
            initialValues.put("task4", smReferenceTable.getTask4());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask5()) && !smReferenceTable.getTask5().equalsIgnoreCase("null")) {
            initialValues.put("task5", smReferenceTable.getTask5());
        }
        initialValues.put("taskid", smReferenceTable.getTaskId());
        initialValues.put("ticketno", smReferenceTable.getTicket());
        initialValues.put("title", smReferenceTable.getTitle());
        initialValues.put("assigned", smReferenceTable.getAssigned());
        initialValues.put("completed", smReferenceTable.getCompleted());
        initialValues.put("synced", smReferenceTable.getSynced());
        initialValues.put("chstatus", smReferenceTable.getChStatus());
        initialValues.put("projectid", smReferenceTable.getProjectid());

        long count = 0;
        // The where clause below must select the same row the existence check found. Any key added
        // to one should be added to the other.
        if (isResonseAvailableinRefernceTable(smReferenceTable)) {
            // projectid is part of the update key here, but the existence check above does not
            // filter on it.
            String where = "userid" + "= " + literal(smReferenceTable.getUserId()) + " " +
                    " AND " + "storecode" + " = " + literal(smReferenceTable.getStoreCode()) + " " +
                    " AND " + "task1" + " = " + literal(smReferenceTable.getTask1()) + " " +
                      " AND " + "taskid" + " = " + literal(smReferenceTable.getTaskId()) + " " +
                    " AND " + "title" + "=" + literal(smReferenceTable.getTitle()) + " "+
                    " AND " + "projectid" + "=" + literal(smReferenceTable.getProjectid()) + " " ;

            // An optional level that is left out of the filter matches every value of that column.
            // For example, a record with no task3 updates rows whatever their task3 is.
            if (!TextUtils.isEmpty(smReferenceTable.task2) && !smReferenceTable.task2.equalsIgnoreCase("null")) {
                where = where + " AND " + "task2" + " = " + literal(smReferenceTable.getTask2()) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task3) && !smReferenceTable.task3.equalsIgnoreCase("null")) {
                where = where + " AND " + "task3" + " = " + literal(smReferenceTable.task3) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task4) && !smReferenceTable.task4.equalsIgnoreCase("null")) {
                where = where + " AND " + "task4" + " = " + literal(smReferenceTable.task4) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task5) && !smReferenceTable.task5.equalsIgnoreCase("null")) {
                where = where + " AND " + "task5" + " = " + literal(smReferenceTable.task5) + " ";
            }

            // ticketno narrows the match only when a real value is present. Otherwise rows with
            // any ticket number are updated.
            if (!TextUtils.isEmpty(smReferenceTable.getTicket()) && !smReferenceTable.getTicket().equalsIgnoreCase("null")) {
                where = where + " AND " + "ticketno" + "=" + literal(smReferenceTable.getTicket()) + " ";
            }
            count = dbHelper.update("SMReference", initialValues, where, null);
        } else {
            count = dbHelper.insert("SMReference", initialValues);
        }

        return count;
    }

    /**
     * Same upsert as insertTaskCategoriesCompletionStatus, except the ticket filter accepts either
     * dd_one_ticket_no or the record's own ticket number.
     */
    public long insertTaskCategoriesCompletionStatusForDDMultitb(SMReferenceTable
                                                                         smReferenceTable, String dd_one_ticket_no) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("userid", smReferenceTable.getUserId());
        initialValues.put("storecode", smReferenceTable.getStoreCode());
        initialValues.put("responsedate", smReferenceTable.getResponseDate());
        initialValues.put("task1", smReferenceTable.getTask1());
        if (!TextUtils.isEmpty(smReferenceTable.getTask2()) && !smReferenceTable.getTask2().equalsIgnoreCase("null")) {
            initialValues.put("task2", smReferenceTable.getTask2());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask3()) && !smReferenceTable.getTask3().equalsIgnoreCase("null")) {
            initialValues.put("task3", smReferenceTable.getTask3());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask4()) && !smReferenceTable.getTask4().equalsIgnoreCase("null")) {
            initialValues.put("task4", smReferenceTable.getTask4());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask5()) && !smReferenceTable.getTask5().equalsIgnoreCase("null")) {
            initialValues.put("task5", smReferenceTable.getTask5());
        }
        initialValues.put("taskid", smReferenceTable.getTaskId());
        initialValues.put("ticketno", smReferenceTable.getTicket());
        initialValues.put("title", smReferenceTable.getTitle());
        initialValues.put("assigned", smReferenceTable.getAssigned());
        initialValues.put("completed", smReferenceTable.getCompleted());
        initialValues.put("synced", smReferenceTable.getSynced());
        initialValues.put("chstatus", smReferenceTable.getChStatus());
        initialValues.put("projectid", smReferenceTable.getProjectid());
        long count = 0;
        // The existence check uses the same two-ticket rule as the update below, so a row stored
        // under dd_one_ticket_no counts as present.
        if (isResonseAvailableinRefernceTableforDDMutitab(smReferenceTable, dd_one_ticket_no)) {
            String where = "userid" + "= " + literal(smReferenceTable.getUserId()) + " " +
                    " AND " + "storecode" + " = " + literal(smReferenceTable.getStoreCode()) + " " +
                    " AND " + "task1" + " = " + literal(smReferenceTable.getTask1()) + " " +
                    " AND " + "taskid" + " = " + literal(smReferenceTable.getTaskId()) + " " +
                    " AND " + "title" + "=" + literal(smReferenceTable.getTitle()) + " "+
                    " AND " + "projectid" + "=" + literal(smReferenceTable.getProjectid()) + " " ;

            if (!TextUtils.isEmpty(smReferenceTable.task2) && !smReferenceTable.task2.equalsIgnoreCase("null")) {
                where = where + " AND " + "task2" + " = " + literal(smReferenceTable.getTask2()) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task3) && !smReferenceTable.task3.equalsIgnoreCase("null")) {
                where = where + " AND " + "task3" + " = " + literal(smReferenceTable.task3) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task4) && !smReferenceTable.task4.equalsIgnoreCase("null")) {
                where = where + " AND " + "task4" + " = " + literal(smReferenceTable.task4) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task5) && !smReferenceTable.task5.equalsIgnoreCase("null")) {
                where = where + " AND " + "task5" + " = " + literal(smReferenceTable.task5) + " ";
            }

            // The IN filter is added only when getTicket() has a value; dd_one_ticket_no is never
            // used on its own. A row matched through dd_one_ticket_no gets its ticketno rewritten
            // to getTicket(), because initialValues carries ticketno.
            if (!TextUtils.isEmpty(smReferenceTable.getTicket()) && !smReferenceTable.getTicket().equalsIgnoreCase("null")) {
                where = where + " AND " + "ticketno" + " in ( " + literal(dd_one_ticket_no) + ", " + literal(smReferenceTable.getTicket()) + ")";
            }

            count = dbHelper.update("SMReference", initialValues, where, null);
        } else {
            count = dbHelper.insert("SMReference", initialValues);
        }

        return count;
    }


    /**
     * The caller supplies the where text verbatim, so any values in it must already be quoted.
     * Empty or null where handling is left to dbHelper.update.
     */
    public long updateReferencetable(String where, ContentValues cvTaskDetails) {
        long count = 0;
        count = dbHelper.update("SMReference", cvTaskDetails, where, null);
        return count;
    }


    /**
     * Same upsert and keys as insertTaskCategoriesCompletionStatus, but it also writes thstatus.
     */
    public long insertUpdateTaskCategoriesCompletionStatus(SMReferenceTable
                                                                   smReferenceTable) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("userid", smReferenceTable.getUserId());
        initialValues.put("storecode", smReferenceTable.getStoreCode());
        initialValues.put("responsedate", smReferenceTable.getResponseDate());
        initialValues.put("task1", smReferenceTable.getTask1());
        if (!TextUtils.isEmpty(smReferenceTable.getTask2()) && !smReferenceTable.getTask2().equalsIgnoreCase("null")) {
            initialValues.put("task2", smReferenceTable.getTask2());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask3()) && !smReferenceTable.getTask3().equalsIgnoreCase("null")) {
            initialValues.put("task3", smReferenceTable.getTask3());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask4()) && !smReferenceTable.getTask4().equalsIgnoreCase("null")) {
            initialValues.put("task4", smReferenceTable.getTask4());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask5()) && !smReferenceTable.getTask5().equalsIgnoreCase("null")) {
            initialValues.put("task5", smReferenceTable.getTask5());
        }
        initialValues.put("taskid", smReferenceTable.getTaskId());
        initialValues.put("ticketno", smReferenceTable.getTicket());
        initialValues.put("title", smReferenceTable.getTitle());
        initialValues.put("assigned", smReferenceTable.getAssigned());
        initialValues.put("completed", smReferenceTable.getCompleted());
        initialValues.put("synced", smReferenceTable.getSynced());
        initialValues.put("chstatus", smReferenceTable.getChStatus());
        initialValues.put("thstatus", smReferenceTable.getThStatus());
        initialValues.put("projectid", smReferenceTable.getProjectid());

        long count = 0;
        if (isResonseAvailableinRefernceTable(smReferenceTable)) {
            String where = "userid" + "= " + literal(smReferenceTable.getUserId()) + " " +
                    " AND " + "storecode" + " = " + literal(smReferenceTable.getStoreCode()) + " " +
                    " AND " + "task1" + " = " + literal(smReferenceTable.getTask1()) + " " +
                    " AND " + "taskid" + " = " + literal(smReferenceTable.getTaskId()) + " " +
                    " AND " + "title" + "=" + literal(smReferenceTable.getTitle()) + " "+
                    " AND " + "projectid" + "=" + literal(smReferenceTable.getProjectid()) + " " ;

            if (!TextUtils.isEmpty(smReferenceTable.task2) && !smReferenceTable.task2.equalsIgnoreCase("null")) {
                where = where + " AND " + "task2" + " = " + literal(smReferenceTable.getTask2()) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task3) && !smReferenceTable.task3.equalsIgnoreCase("null")) {
                where = where + " AND " + "task3" + " = " + literal(smReferenceTable.task3) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task4) && !smReferenceTable.task4.equalsIgnoreCase("null")) {
                where = where + " AND " + "task4" + " = " + literal(smReferenceTable.task4) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task5) && !smReferenceTable.task5.equalsIgnoreCase("null")) {
                where = where + " AND " + "task5" + " = " + literal(smReferenceTable.task5) + " ";
            }

            if (!TextUtils.isEmpty(smReferenceTable.getTicket()) && !smReferenceTable.getTicket().equalsIgnoreCase("null")) {
                where = where + " AND " + "ticketno" + "=" + literal(smReferenceTable.getTicket()) + " ";
            }
            count = dbHelper.update("SMReference", initialValues, where, null);
        } else {
            count = dbHelper.insert("SMReference", initialValues);
        }
        return count;
    }


    /**
     * Writes only the synced column. Every other column of the matched rows stays as stored.
     */
    public long updateReferenceSyncStatus(SMReferenceTable
                                                  smReferenceTable) {
        long count = 0;
        String where;
        ContentValues cvTaskDetails = new ContentValues();

        // The key below mirrors the upsert key, so a record saved by the upsert can be found again
        // with the same field values.
        cvTaskDetails.put("synced", smReferenceTable.getSynced());
        where = "userid" + "= " + literal(smReferenceTable.getUserId()) +
                " AND " + "storecode" + " = " + literal(smReferenceTable.getStoreCode()) +
                " AND " + "task1" + " = " + literal(smReferenceTable.getTask1()) +
                " AND " + "taskid" + " = " + literal(smReferenceTable.getTaskId()) +
                " AND " + "title" + "=" + literal(smReferenceTable.getTitle()) +
                " AND " + "projectid" + "=" + literal(smReferenceTable.getProjectid()) + " " ;

        if (!TextUtils.isEmpty(smReferenceTable.getTask2()) && !smReferenceTable.getTask2().equalsIgnoreCase("null")) {
            where = where + " AND " + "task2" + " = " + literal(smReferenceTable.getTask2()) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task3) && !smReferenceTable.task3.equalsIgnoreCase("null")) {
            where = where + " AND " + "task3" + " = " + literal(smReferenceTable.task3) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task4) && !smReferenceTable.task4.equalsIgnoreCase("null")) {
            where = where + " AND " + "task4" + " = " + literal(smReferenceTable.task4) + " ";
        }

        if (!TextUtils.isEmpty(smReferenceTable.task5) && !smReferenceTable.task5.equalsIgnoreCase("null")) {
            where = where + " AND " + "task5" + " = " + literal(smReferenceTable.task5) + " ";
        }


        if (!TextUtils.isEmpty(smReferenceTable.getTicket()) && !smReferenceTable.getTicket().equalsIgnoreCase("null")) {
            where = where + " AND " + "ticketno" + "=" + literal(smReferenceTable.getTicket()) + " ";
        }

        // Logs the full where text, including user id and store code, at debug level.
        Log.d("ContentValues", "updateReferenceSyncStatus " + smReferenceTable.getSynced() + " SQL : " + where);
        count = dbHelper.update("SMReference", cvTaskDetails, where, null);
        return count;
    }

    /**
     * Builds the full attendance row. batchid and snap are always reset to empty strings, so an
     * update through this path clears any earlier values in those two columns.
     */
    public long setAttendance(SMAttendanceModel attendance) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("date", attendance.getDate());
        initialValues.put("userid", attendance.getUserid());
        initialValues.put("name", attendance.getName());
        initialValues.put("storecode", attendance.getStorecode());
        initialValues.put("loginid", attendance.getLoginid());
        initialValues.put("attendance", attendance.getAttendance());
        initialValues.put("latitude", attendance.getLatitude());
        initialValues.put("longitude", attendance.getLongitude());
        initialValues.put("projectid", attendance.getProjectID());
        initialValues.put("sync", attendance.getSync());
        initialValues.put("type", attendance.getType());
        initialValues.put("responsedate", attendance.getResponsedate());
        initialValues.put("gps_type", attendance.getGpsType());
        initialValues.put("batchid", "");
        initialValues.put("snap_name", attendance.getSnapName());
        initialValues.put("snap_sync", attendance.getSnapSync());
        initialValues.put("snap", "");
        return insertOrUpdateAttendance(attendance, initialValues);
    }

    /**
     * Attendance is keyed by userid, date and projectid. The update uses those three fields, and
     * the result is the update count or the insert result, depending on the branch.
     */
    public long insertOrUpdateAttendance(SMAttendanceModel attendance, ContentValues initialValues) {

        long count = 0;
        if (checkTodayAttendance(attendance.getDate(), attendance.getUserid(), false, attendance.getProjectID())) {
            String where = "userid" + "=" + literal(attendance.getUserid()) +
                    " AND " + "date" + "=" + literal(attendance.getDate()) +
                    " AND " + "projectid" + "=" + literal(attendance.getProjectID()) ;
            count = dbHelper.update("SMAttendance", initialValues, where);
        } else {
            count = dbHelper.insert("SMAttendance", initialValues);
        }

        return count;
    }


    /**
     * Only snap_sync is put in the values. If no row exists for the user, date and project, the
     * insert branch adds a row holding snap_sync alone, with every other column unset.
     */
    public long updateAttendanceImageSyncStatus(boolean img_attendance_sync, SMAttendanceModel attendance) {

        ContentValues initialValues = new ContentValues();
        if (img_attendance_sync) {
            // The flag is stored as the text "1" or "0", not as a boolean or an integer.
            initialValues.put("snap_sync", "1");
        } else {
            initialValues.put("snap_sync", "0");
        }
        return insertOrUpdateAttendance(attendance, initialValues);
    }


    /**
     * Returns true if at least one SMReference row matches the record on userid, storecode, task1,
     * taskid and title, plus any optional task level or ticket number that has a value. projectid
     * is not part of this check.
     */
    public boolean isResonseAvailableinRefernceTable(SMReferenceTable smReferenceTable) {

        // DISTINCT task1 is enough, because only the row count is read. task1 is fixed by the
        // filter, so at most one row comes back.
        String where = "Select distinct " + "task1" + " from " +
                "SMReference" +
                " " + " WHERE " + "userid" + "= " + literal(smReferenceTable.getUserId()) + " " +
                " AND " + "storecode" + " = " + literal(smReferenceTable.getStoreCode()) + " " +
                " AND " + "task1" + " = " + literal(smReferenceTable.getTask1()) + " " +
                " AND " + "taskid" + " = " + literal(smReferenceTable.getTaskId()) + " " +
                " AND " + "title" + "=" + literal(smReferenceTable.getTitle());


        if (!TextUtils.isEmpty(smReferenceTable.task2) && !smReferenceTable.task2.equalsIgnoreCase("null")) {
            where = where + " AND " + "task2" + " = " + literal(smReferenceTable.getTask2()) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task3) && !smReferenceTable.task3.equalsIgnoreCase("null")) {
            where = where + " AND " + "task3" + " = " + literal(smReferenceTable.task3) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task4) && !smReferenceTable.task4.equalsIgnoreCase("null")) {
            where = where + " AND " + "task4" + " = " + literal(smReferenceTable.task4) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task5) && !smReferenceTable.task5.equalsIgnoreCase("null")) {
            where = where + " AND " + "task5" + " = " + literal(smReferenceTable.task5) + " ";
        }

        if (!TextUtils.isEmpty(smReferenceTable.getTicket()) && !smReferenceTable.getTicket().equalsIgnoreCase("null")) {
            where = where + " AND " + "ticketno" + "=" + literal(smReferenceTable.getTicket()) + " ";
        }

        // getCursor takes a full SELECT statement, not a bare where clause.
        Cursor cursor = dbHelper.getCursor(where);
        boolean exists = (cursor.getCount() > 0);
        if (cursor != null)
            cursor.close();

        return exists;
    }


    /**
     * Existence check for the two-ticket variant. A row counts if its ticketno equals either
     * dd_one_ticket_no or the record's ticket number.
     */
    public boolean isResonseAvailableinRefernceTableforDDMutitab(SMReferenceTable smReferenceTable, String dd_one_ticket_no) {

        String where = "Select distinct " + "task1" + " from " +
                "SMReference" +
                " " + " WHERE " + "userid" + "= " + literal(smReferenceTable.getUserId()) + " " +
                " AND " + "storecode" + " = " + literal(smReferenceTable.getStoreCode()) + " " +
                " AND " + "task1" + " = " + literal(smReferenceTable.getTask1()) + " " +
                " AND " + "taskid" + " = " + literal(smReferenceTable.getTaskId()) + " " +
                " AND " + "title" + "=" + literal(smReferenceTable.getTitle());


        if (!TextUtils.isEmpty(smReferenceTable.task2) && !smReferenceTable.task2.equalsIgnoreCase("null")) {
            where = where + " AND " + "task2" + " = " + literal(smReferenceTable.getTask2()) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task3) && !smReferenceTable.task3.equalsIgnoreCase("null")) {
            where = where + " AND " + "task3" + " = " + literal(smReferenceTable.task3) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task4) && !smReferenceTable.task4.equalsIgnoreCase("null")) {
            where = where + " AND " + "task4" + " = " + literal(smReferenceTable.task4) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task5) && !smReferenceTable.task5.equalsIgnoreCase("null")) {
            where = where + " AND " + "task5" + " = " + literal(smReferenceTable.task5) + " ";
        }

        // Without a record ticket number the ticket filter is dropped entirely, and
        // dd_one_ticket_no has no effect.
        if (!TextUtils.isEmpty(smReferenceTable.getTicket()) && !smReferenceTable.getTicket().equalsIgnoreCase("null")) {
            where = where + " AND " + "ticketno" + " in ( " + literal(dd_one_ticket_no) + ", " + literal(smReferenceTable.getTicket()) + ")";
        }

        Cursor cursor = dbHelper.getCursor(where);
        boolean exists = (cursor.getCount() > 0);
        if (cursor != null)
            cursor.close();

        return exists;
    }


    /**
     * Despite the parameter name, where must be a complete SELECT statement, because it is passed
     * straight to getCursor.
     */
    public boolean isRecordAvailable(String where) {

        Cursor cursor = dbHelper.getCursor(where);
        boolean exists = (cursor.getCount() > 0);

        if (cursor != null)
            cursor.close();

        return exists;
    }
    /**
     * The caller's where text is passed verbatim, so values in it must already be quoted. The
     * result is what dbHelper.delete returns.
     */
    public long deleteReferences(String where) {
        return dbHelper.delete("SMReference", where, null);

    }
    /**
     * True when SMReference holds any row for this project, store and current user. The user comes
     * from the UserCredentials record with Id 1.
     */
    public boolean isReferenceRecAvail(String storecode, String ProjectId) {
        Realm realm = Realm.getDefaultInstance();
        final String[] userid = new String[1];
        // The current user name is read from the stored credentials
        try {
            // Any exception inside the read is swallowed. userid[0] then stays null and the query
            // matches the text 'null' as the user id.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    userid[0] = userCredentials.getUsername();

                }
            });
        } catch (Exception e) {

        }
        // Closed before the query; the SQLite lookup below does not use Realm.
        realm.close();

        String where = "Select * from SMReference WHERE " + "projectid" + "=" + literal(ProjectId) + " "+" and " + "userid" + "=" + literal(userid[0]) + " " +
                " and " + "storecode" + "=" + literal(storecode) + " ";


        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean exists;
        if(cursor.getCount() > 0)
            exists = (true);
        else
            exists = (false);

        if (cursor != null)
            cursor.close();

        return exists;

    }

    /**
     * True when the project's STORECV table has a row for the store whose rpt_type is JSON in any
     * letter case.
     */
    public boolean isStoreRecAvail(String storecode, String ProjectId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery uDetails = realm.where(UserCredentials.class);
        UserCredentials userCredentials = (UserCredentials) uDetails.equalTo("Id", 1).findFirst();
        String userid = userCredentials.getUsername();
        realm.close();
        // ProjectId is spliced into the table name without quoting, so it must form a valid
        // identifier, for example 12 giving STORECV_12.
        String where = "Select * from STORECV_"+ProjectId+" WHERE " + "storecode" + "=" + literal(storecode) + " and UPPER(rpt_type)='JSON'";

        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean exists;
        if (cursor != null && cursor.getCount() > 0)
            exists = (true);
        else
            exists = (false);

        if (cursor != null)
            cursor.close();

        return exists;

    }

    /**
     * Matches photos by projectid and storecode only. Photos from any user count.
     */
    public boolean isPhotoRecAvail(String storecode, String ProjectId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery uDetails = realm.where(UserCredentials.class);
        UserCredentials userCredentials = (UserCredentials) uDetails.equalTo("Id", 1).findFirst();
        String userid = userCredentials.getUsername();

        realm.close();

        String where = "Select * from SMPhoto WHERE " + "projectid" + "=" + literal(ProjectId) + " "
                + "and " + "storecode" + " = " + literal(storecode) + " ";


        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean exists;
        if (cursor.getCount() > 0)
            exists = (true);
        else
            exists = (false);

        if (cursor != null)
            cursor.close();

        return exists;

    }


    /**
     * The query filters task2 on taskCategory and selects task2, so the result is either the
     * taskCategory argument or "" when no matching QUESTION row exists. projectId is spliced into
     * the table name unquoted.
     */
    public String getTaskName(String storecode, String projectId, String taskCategory, String taskName) {
        String where = "select " + "task2" + " from QUESTION_" + projectId + " where "
                + "storecode" + "=" + literal(storecode) + " AND " + "task2" + "=" + literal(taskCategory) +
                " and " + "task1" + " = " + literal(taskName) +
                " GROUP BY " + "task2" + " ";
        String task = "";
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the first row is read. GROUP BY task2 leaves at most one row, because task2 is
        // fixed by the filter.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int taskNameIndex = cursor.getColumnIndexOrThrow("task2");
            task = cursor.getString(taskNameIndex);
            if (cursor != null)
                cursor.close();
        }
        return task;
    }

    /**
     * Returns the first task2 found for taskId in this store, or "" when there is none. If a task
     * id spans several task2 values, which group comes first is left to SQLite.
     */
    public String getTaskNameFromTaskId(String storecode, String projectId, String taskId) {
        String where = "select " + "task2" + " from QUESTION_" + projectId + " where "
                + "storecode" + "=" + literal(storecode) + " AND " + "task_id" + "=" + literal(taskId) +
                " GROUP BY " + "task2" + " ";
        String task = "";
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int taskNameIndex = cursor.getColumnIndexOrThrow("task2");
            task = cursor.getString(taskNameIndex);
            if (cursor != null)
                cursor.close();
        }
        return task;
    }


    /**
     * Lists the distinct task1 values for a store, or for every store when storecode is "all" in
     * any case. The result is an empty list when nothing matches or the query fails.
     */
    public ArrayList<String> getTaskNames(String storecode, String projectId) {

        String where1 = "select distinct " + "task1" + " from QUESTION_" + projectId + " ";

        // LIKE '%' matches every non-null storecode. Rows with a NULL storecode are still left
        // out.
        if (storecode.equalsIgnoreCase("all"))
            where1 = where1 + " where " + "storecode" + " like '%' ";
        else
            where1 = where1 + " where " + "storecode" + " =" + literal(storecode) + " ";


        // Stdlist response types and ORDERTAB rows are excluded, compared without regard to case.
        // A NULL responsetype or type also drops the row, because the comparison with <> is then
        // not true.
        String where = where1 + " and UPPER(" + "responsetype" + ") <> UPPER('Stdlist') " +
                " and UPPER(type) <> UPPER('ORDERTAB') " +
                " GROUP BY " + "task1" + " ";

        ArrayList<String> task;
        task = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            // getColumnIndexOrThrow throws if the query ever stops returning a column named task1.
            while (!cursor.isAfterLast()) {
                int taskNameIndex = cursor.getColumnIndexOrThrow("task1");
                String value = cursor.getString(taskNameIndex);
                task.add(value);
                cursor.moveToNext();
            }

            if (cursor != null)
                cursor.close();
        }
        return task;
    }

}
