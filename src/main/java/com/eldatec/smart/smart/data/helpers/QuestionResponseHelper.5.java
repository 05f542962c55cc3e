package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSnapMaster;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.UserCredentials;

import io.realm.Realm;
import java.util.ArrayList;

public class QuestionResponseHelper {

    /**
     * sqlEscapeString wraps the value in single quotes and doubles any quote inside, so "O'Neil"
     * becomes 'O''Neil'. String.valueOf turns a null reference into the text "null", so a null
     * argument matches only rows holding the literal 'null'. It never matches SQL NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Sets topblobsync=1 on SMSnap for each question's store and activity. An empty list does
     * nothing, and repeated entries just repeat the same update.
     */
    private static void updateInitTopSyncBlob(PlexiceDBHelper objPlexiceDBHelper, String userid, int pid, ArrayList<SMQuestion> smBlobPendingSync) {

        ContentValues cn = new ContentValues();
        cn.put("topblobsync", "1");
        for (SMQuestion questionModel : smBlobPendingSync) {

            // pid is written as a quoted text literal, so 42 becomes projectid='42'.
            String selection = "userid=" + quote(userid) + "  AND storecode=" + quote(questionModel.storecode) + "  AND projectid='" + pid + "' AND activitycode=" + quote(questionModel.activitycode);
            boolean update1 = objPlexiceDBHelper.updateVals("SMSnap", cn, selection);
            Log.d("QuestionResponseHelper", "updateInitTopSync : updated " + update1);
        }
    }

    /**
     * Same as the blob variant but sets topsync, keyed by each snap master's store and activity.
     */
    private static void updateInitTopSyncSnap(PlexiceDBHelper objPlexiceDBHelper, String userid, int pid, ArrayList<SMSnapMaster> smSkipBlobPendingSync) {

        ContentValues cn = new ContentValues();
        cn.put("topsync", "1");
        for (SMSnapMaster snapModel : smSkipBlobPendingSync) {
            String selection = "userid=" + quote(userid) + "  AND storecode=" + quote(snapModel.storecode) + "  AND projectid='" + pid + "' AND activitycode=" + quote(snapModel.activitycode);
            boolean update1 = objPlexiceDBHelper.updateVals("SMSnap", cn, selection);
        Log.d("QuestionResponseHelper", "updateInitTopSyncSnap : updated " + update1);
        }
    }

    /**
     * Only non-empty values are put into the update, so a null or empty syncVal or batchId leaves
     * that column as it is. selection is used as given, and any value inside it must already be
     * escaped by the caller.
     */
    public static boolean updateSync(PlexiceDBHelper objPlexiceDBHelper, String tableName, String syncVal, String batchId, String selection) {
        ContentValues cn = new ContentValues();
        if (syncVal != null && !TextUtils.isEmpty(syncVal)) {
            cn.put("sync", syncVal);
        }
        if (batchId != null && !TextUtils.isEmpty(batchId)) {
            cn.put("batchid", batchId);
        }
        boolean updated = objPlexiceDBHelper.updateVals(tableName, cn, selection);
        Log.d("QuestionResponseHelper", "updateSync : " + tableName + "==>" + selection + " : updated " + updated);
        return updated;
    }

    /**
     * Writes the "synced" column, not "sync". A null or empty syncVal leaves it out of the update.
     */
    public static boolean updateReferecneStatus(PlexiceDBHelper db, String tableName, String syncVal, String selection) {
        ContentValues cn = new ContentValues();
        if (!TextUtils.isEmpty(syncVal)) {
            cn.put("synced", syncVal);
        }
        boolean updated = db.updateVals(tableName, cn, selection);
        Log.d("QuestionResponseHelper", "updateReferecneStatus : " + tableName + "==>" + selection + " : updated " + updated);
        return updated;
    }

    /**
     * Builds one reference row per synced task group and writes it through
     * updateReferenceSyncStatus. Returns the number of groups the query produced. Four query
     * shapes are used, chosen by whether store is empty and by the Task3SyncQuery setting.
     * userName filters SMResponse and fills the userId column, while the reference rows take the
     * name stored in Realm.
     */
    public static int getResponseCountToUpdateAfterSync(PlexiceDBHelper dbHandler, String userName, String store, String projectid, String taskId12) {

        ArrayList<SMQuestion> list = new ArrayList<>();
        String qry = "";

        //region to fetch username
        Realm objRealm = Realm.getDefaultInstance();
        // Reads the UserCredentials record with Id 1. Its username is what the reference rows
        // carry, independent of the userName argument.
        UserCredentials objUserDetails = objRealm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
        String mUserName = objUserDetails.getUsername();
        objRealm.close();
        //endregion

        if (TextUtils.isEmpty(store)) {

            // With no store given, only the Task3SyncQuery setting picks the variant. The per-row
            // copy of task2/task3 further down also requires the TYPE_ table to exist.
            if (dbHandler.gettypemasterstring(projectid, "Task3SyncQuery",
                    "No").equalsIgnoreCase("Yes")) {
                // Blank ticket numbers are normalized to the literal 'null', so blank and 'null'
                // tickets fall into one group. For ticketed rows, except types DD_DTAB and CCS,
                // synced counts task_id||ticketno; otherwise it counts distinct
                // task_id||activitycode. The outer query sums these per group into all_synced.
                qry = "Select Distinct " + quote(userName) + " As userId, "
                        + " storecode, "
                        + "task1, task2, task3, "
                        + "task_dependency, category_dependency, "
                        + "task_id, title, ticketno, "
                        + "sum(CAST(synced as Integer)) as all_synced"
                        + "   From   ("
                        + "    Select Distinct a.storecode as storecode,"
                        + " a.task1,a.task2,a.task3,"
                        + " Max(a.task_dependency) As task_dependency, Max(a.category_dependency) As category_dependency,"
                        + " a.task_id, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End as ticketno,"
                        + " 0 As assigned, 0  As completed,  "
                        + "Case when b.ticketno<>'null' AND UPPER(a.type) <> 'DD_DTAB' AND UPPER(a.type) <> 'CCS' then Count(a.task_id||b.ticketno) "
                        + "else Count(DISTINCT a.task_id||a.activitycode) END As synced "
                        + "    From  QUESTION_" + projectid + " a, SMResponse b "
                        + "On b.projectId=" + quote(projectid)
                        + " AND b.userid=" + quote(userName) + " "
                        + " AND a.task2 = b.task2 "
                        + "AND a.task3 = b.task3 "
                        + "And a.storecode=b.storeCode "
                        + "And a.Activitycode=b.Activitycode "
                        + "And Date(b.responsedate) = date('now', 'localtime')   "
                        + "And b.sync=1   "
                        + "WHERE (UPPER(qtype) = 'TASK' OR     "
                        + "UPPER(type) In ('ORDERDIRECT','MULTITAB','PRICETRACK001','PRICETRACK002','SL002','ORDERDIRECT001','MULTITAB01','MULTITAB02','IR01')) "
                        + "  AND UPPER(type) Not In ('DD_TICKET_MULTITAB','DD_TICKET_MULTITAB002','SALESTAB01','SALESTAB02')    "
                        + " And (mandatory <> Case When hdependency = 1 Then Case when b.response='' then '1' else '0' END Else '3' End )     "
                        + "And b.hstatus='0'";

                // A task filter is applied to both the question side and the response side. It is
                // skipped when taskId12 is null or empty.
                if (!TextUtils.isEmpty(taskId12)) {
                    qry = qry + " AND a.task2=" + quote(taskId12) + " AND b.task2=" + quote(taskId12) + " ";
                }
                qry = qry + " Group By a.storecode, a.task1,a.task2,a.task3, a.task_id, a.title, "
                        + "Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End    "
                        + ")b   Group By storecode, task1,task2,task3, task_dependency, category_dependency, task_id, title, ticketno";
            } else {
                qry = "Select Distinct " + quote(userName) + " As userId, "
                        + " storecode, "
                        + "task1, "
                        + "task_dependency, category_dependency, "
                        + "task_id, title, ticketno, "
                        + " type, "
                        + " responseoption, responsetype, "
                        + "sum(CAST(synced as Integer)) as all_synced"
                        + "   From   ("
                        + "    Select Distinct a.storecode as storecode,"
                        + " a.type, a.task1,"
                        + " Max(a.task_dependency) As task_dependency, Max(a.category_dependency) As category_dependency,"
                        + " a.responseoption, a.responsetype , a.task_id, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End as ticketno,"
                        + " 0 As assigned, 0  As completed,  "
                        + "Case when b.ticketno<>'null' AND UPPER(a.type) <> 'DD_DTAB' AND UPPER(a.type) <> 'CCS' then Count(a.task_id||b.ticketno) "
                        + "else Count(DISTINCT a.task_id||a.activitycode) END As synced "
                        + "    From  QUESTION_" + projectid + " a, SMResponse b "
                        + "On b.projectId=" + quote(projectid)
                        + " AND b.userid=" + quote(userName) + " "
                        + " And a.storecode=b.storeCode "
                        + "And a.Activitycode=b.Activitycode "
                        + "And Date(b.responsedate) = date('now', 'localtime')   "
                        + "And b.sync=1   "
                        + "WHERE (UPPER(qtype) = 'TASK' OR     "
                        + "UPPER(type) In ('ORDERDIRECT','MULTITAB','PRICETRACK001','PRICETRACK002','SL002','ORDERDIRECT001','MULTITAB01','MULTITAB02','IR01')) "
                        + "  AND UPPER(type) Not In ('DD_TICKET_MULTITAB','DD_TICKET_MULTITAB002','SALESTAB01','SALESTAB02')    "
                        + " And (mandatory <> Case When hdependency = 1 Then Case when b.response='' then '1' else '0' END Else '3' End )     "
                        + "And b.hstatus='0'";

                if (!TextUtils.isEmpty(taskId12)) {
                    qry = qry + " AND a.task2=" + quote(taskId12) + " AND b.task2=" + quote(taskId12) + " ";
                }
                qry = qry + " Group By a.storecode, a.task1, a.task_id, a.title, "
                        + "Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End    "
                        + ")b   Group By storecode, task1, task_dependency, category_dependency, task_id, title,"
                        + "case when ticketno<>'null' AND upper(responsetype) = 'DROPDOWN' AND upper(responseoption) = upper('isStock|ticket') then 'null'"
                        + " else ticketno end";
            }

        } else {

            if (dbHandler.tableExists("TYPE_" + projectid) && dbHandler.gettypemasterstring
                    (projectid, "Task3SyncQuery", "No").equalsIgnoreCase("Yes")) {
                qry = "Select Distinct " + quote(userName) + " As userId, "
                        + " storecode, "
                        + "task1, task2, task3, "
                        + "task_dependency, category_dependency, "
                        + "task_id, title, ticketno, "
                        + "sum(CAST(synced as Integer)) as all_synced"
                        + "   From   ( "
                        + "    Select Distinct a.storecode as storecode,"
                        + " a.task1, a.task2, a.task3,"
                        + " Max(a.task_dependency) As task_dependency, Max(a.category_dependency) As category_dependency,"
                        + " a.task_id, a.title,  Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End as ticketno,"
                        + " 0 As assigned, 0  As completed,  "
                        + "Case when b.ticketno<>'null' AND UPPER(a.type) <> 'DD_DTAB' AND UPPER(a.type) <> 'CCS' then Count(a.task_id||b.ticketno) "
                        + "else Count(DISTINCT a.task_id||a.activitycode) END As synced"
                        + "    From  QUESTION_" + projectid + " a, SMResponse b "
                        + "On b.projectId=" + quote(projectid)
                        + " AND b.userid=" + quote(userName) + " "
                        + "AND a.task2 = b.task2 "
                        + "AND a.task3 = b.task3 "
                        + " And a.storecode=b.storeCode "
                        + "And a.Activitycode=b.Activitycode "
                        + "And Date(b.responsedate) = date('now', 'localtime')  "
                        + "And b.sync='1'  "
                        + "WHERE ( UPPER(qtype) = 'TASK' OR     "
                        + "UPPER(type) In ('ORDERDIRECT','MULTITAB','PRICETRACK001','PRICETRACK002','SL002','ORDERDIRECT001','MULTITAB01','MULTITAB02','IR01')) "
                        + " AND a.storecode like " + quote(store) + "   " + " AND UPPER(type) Not In ('DD_TICKET_MULTITAB','DD_TICKET_MULTITAB002','SALESTAB01','SALESTAB02')    "
                        + " And (mandatory <> Case When hdependency = 1 Then '0' Else '3' End )     "
                        + "And b.hstatus='0' ";

                if (!TextUtils.isEmpty(taskId12)) {
                    qry = qry + " AND a.task2=" + quote(taskId12) + " AND b.task2=" + quote(taskId12) + " ";
                }
                qry = qry + " Group By a.storecode, a.task1, a.task2, a.task3, a.task_id, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End    "
                        + ")b   Group By storecode, task1, task2, task3, task_dependency, category_dependency, task_id, title, ticketno";

            } else {
                qry = "Select Distinct " + quote(userName) + " As userId, "
                        + " storecode, "
                        + "task1, "
                        + "task_dependency, category_dependency, "
                        + "task_id, title, ticketno, "
                        + " type, "
                        + " responseoption, responsetype, "
                        + "sum(CAST(synced as Integer)) as all_synced"
                        + "   From   ( "
                        + "    Select Distinct a.storecode as storecode,"
                        + " a.type, a.task1,"
                        + " Max(a.task_dependency) As task_dependency, Max(a.category_dependency) As category_dependency,"
                        + " a.responseoption, a.responsetype , a.task_id, a.title,  Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End as ticketno,"
                        + " 0 As assigned, 0  As completed,  "
                        + "Case when b.ticketno<>'null' AND UPPER(a.type) <> 'DD_DTAB' AND UPPER(a.type) <> 'CCS' then Count(DISTINCT a.task_id||b.ticketno) "
                        + "else Count(a.task_id||a.activitycode) END As synced"
                        + "    From  QUESTION_" + projectid + " a, SMResponse b "
                        + "On b.projectId=" + quote(projectid)
                        + " AND b.userid=" + quote(userName) + " "
                        + "And a.storecode=b.storeCode "
                        + "And a.Activitycode=b.Activitycode "
                        + "And Date(b.responsedate) = date('now', 'localtime')  "
                        + "And b.sync='1'  "
                        + "WHERE ( UPPER(qtype) = 'TASK' OR     "
                        + "UPPER(type) In ('ORDERDIRECT','MULTITAB','PRICETRACK001','PRICETRACK002','SL002','ORDERDIRECT001','MULTITAB01','MULTITAB02','IR01')) "
                        + " AND a.storecode like " + quote(store) + "   " + " AND UPPER(type) Not In ('DD_TICKET_MULTITAB','DD_TICKET_MULTITAB002','SALESTAB01','SALESTAB02','DD_MULTITAB')    "
                        + " And (mandatory <> Case When hdependency = 1 Then Case when b.response='' then '1' else '0' END Else '3' End )     "
                        + "And b.hstatus='0' ";

                if (!TextUtils.isEmpty(taskId12)) {
                    qry = qry + " AND a.task2=" + quote(taskId12) + " AND b.task2=" + quote(taskId12) + " ";
                }
                qry = qry + " Group By a.storecode, a.task1, a.task_id, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End    "
                        + ")b   Group By storecode, task1, task_dependency, category_dependency, task_id, title,case when ticketno<>'null' AND " +
                        "upper(responsetype) = 'DROPDOWN' AND upper(responseoption) = upper('isStock|ticket') " +
                        "then 'null' else ticketno end";

                //region dd_multitab
                qry = qry + " Union "
                        + "Select Distinct " + quote(userName) + " As userId, "
                        + " storecode, "
                        + "task1, "
                        + "task_dependency, category_dependency, "
                        + "task_id, title, ticketno, "
                        + " type, "
                        + " responseoption, responsetype, "
                        + "sum(CAST(synced as Integer)) as all_synced"
                        + "   From    ("
                        + "  Select Distinct a.storecode as storecode,"
                        + " a.type, a.task1,"
                        + " Max(a.task_dependency) As task_dependency, Max(a.category_dependency) As category_dependency,"
                        + " a.responseoption, a.responsetype , a.task_id, a.title,  Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End as ticketno,"
                        + " 0 As assigned, 0  As completed,  "
                        + "Case when b.ticketno<>'null' AND UPPER(a.type) <> 'DD_DTAB' AND UPPER(a.type) <> 'CCS' then Count(DISTINCT a.task_id||b.ticketno) "
                        + "else Count(a.task_id||a.activitycode) END As synced"
                        + "    From  QUESTION_" + projectid + " a, SMResponse b "
                        + "On b.projectId=" + quote(projectid)
                        + " AND b.userid=" + quote(userName) + " "
                        + "And a.storecode=b.storeCode "
                        + "And a.Activitycode=b.Activitycode "
                        + "And Date(b.responsedate) = date('now', 'localtime')  "
                        + "And b.sync='1'  "
                        + "WHERE ( UPPER(qtype) = 'TASK' OR     "
                        + "UPPER(type) In ('DD_MULTITAB')) "
                        + " AND a.storecode like " + quote(store) + "   "
                        + " AND UPPER(type) Not In ('DD_TICKET_MULTITAB','DD_TICKET_MULTITAB002','SALESTAB01','SALESTAB02',"
                        + "'IR01','ORDERDIRECT','MULTITAB','PRICETRACK001','PRICETRACK002','SL002'," +
                        "'ORDERDIRECT001','MULTITAB01','MULTITAB02') "
                        + "And (mandatory <> Case When hdependency = 1 Then Case when b.response='' then '1' else '0' END Else '3' End )    "
                        + "And b.hstatus='0' ";

                if (!TextUtils.isEmpty(taskId12)) {
                    qry = qry + " AND a.task2=" + quote(taskId12) + " AND b.task2=" + quote(taskId12);
                }
                qry = qry + " Group By a.storecode, a.task1, a.task_id, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End    "
                        + ")b   Group By storecode,b.ticketno, task1, task_dependency, category_dependency, task_id, title,case when ticketno<>'null' AND upper(responsetype) =" +
                        " 'DROPDOWN' AND upper(responseoption) = upper('isStock|ticket') then 'null' else ticketno end";

                //endregion
            }
        }


        Cursor c = null;
        int count = 0;

        try {
            c = dbHandler.selectQuery(qry);
            // count is the number of grouped rows, not the number of responses. If the query or
            // any update throws, the exception is only printed and the count taken so far is
            // returned. It stays 0 when selectQuery itself fails.
            count = c.getCount();
            Log.e("QuestionResponseHelper", "getResponseCountToUpdateAfterSync Size:" + c.getCount() + " SQL:" + qry);
            if (c != null && c.moveToFirst()) {
                do {
                    SMQuestion questionVO = new SMQuestion(c);

                    String projectId = projectid;

                    // Each reference row is stamped with the current time, not with the response
                    // date the query filtered on.
                    String responseDate = DateUtils.getCurrentDateTime();
                    SMReferenceTable mReferenceTable = new SMReferenceTable();
                    mReferenceTable.setProjectid(projectId);
                    // A null username from the first Realm read is fetched again here, once,
                    // before the first row is written.
                    if (mUserName == null) {
                        Realm mRealm = Realm.getDefaultInstance();
                        UserCredentials mUserCredentials = mRealm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                        mUserName = mUserCredentials.getUsername();
                        mRealm.close();
                    }
                    mReferenceTable.setUserId(mUserName);
                    mReferenceTable.setStoreCode(questionVO.storecode);
                    mReferenceTable.setResponseDate(responseDate);
                    mReferenceTable.setTask1(questionVO.task1);
                    mReferenceTable.setTaskId(questionVO.taskId);
                    mReferenceTable.setTitle(questionVO.title);
                    // all_synced comes from the outer SUM. It is read by column name because
                    // SMQuestion(c) does not carry it.
                    mReferenceTable.setSynced(c.getInt(c.getColumnIndex("all_synced")));
                    mReferenceTable.setTicket(questionVO.ticketNo);

                    // task2 and task3 are copied only when TYPE_<projectid> exists and
                    // Task3SyncQuery is "Yes". That matches the variant that selects those
                    // columns; in the other variants they are left unset on the reference row.
                    if (dbHandler.tableExists("TYPE_" + projectId) && dbHandler.gettypemasterstring
                            (projectId, "Task3SyncQuery", "No").equalsIgnoreCase("Yes")) {
                        mReferenceTable.setTask2(questionVO.task2);
                        mReferenceTable.setTask3(questionVO.task3);
                    }


                    dbHandler.updateReferenceSyncStatus(mReferenceTable);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return count;
    }

    /**
     * Sales counterpart of the response count. attr19 is reported as task1, attr20 as task_id and
     * salestype as title. Only today's SMSales rows with sync='1' and status='1' are counted.
     * userName fills only the userId column; mUserName is what the reference rows get. The
     * returned list is never added to, so results reach the database only through
     * updateReferenceSyncStatus.
     */
    public static ArrayList<SMQuestion> getSalesCountToUpdateAfterSync(PlexiceDBHelper dbHandler, String userName, String mUserName, String store, String projectid) {

        ArrayList<SMQuestion> list = new ArrayList<>();
        String qry = "";
        if (TextUtils.isEmpty(store)) {
            qry = "Select Distinct " + quote(userName) + " As userId, "
                    + " storecode, "
                    + "task1, "
                    + "task_dependency, category_dependency, "
                    + "task_id, title, ticketno, "
                    + "sum(CAST(synced as Integer)) as all_synced"
                    + "   From   ("
                    + "     Select Distinct storecode as storecode,"
                    + " attr19 as task1,"
                    + " 0  As task_dependency, 0 As category_dependency,"
                    + " attr20 as task_id, salestype as title, ticketno As ticketno,"
                    + "     0 As Assigned, 0 As Completed,"
                    + " Case when ticketno<>'null' then Count(DISTINCT ticketno) else Count(DISTINCT _id) END As Synced"
                    + "     From SMSales "
                    + "    WHERE projectid=" + quote(projectid) + " "
                    + " And Date(responsedate) = date('now', 'localtime')   "
                    + " And sync='1'   "
                    + " And status='1'   "
                    + " Group By storecode, attr19,attr20, salesType, ticketno    "
                    + ")b   Group By storecode, task1, task_dependency, category_dependency, task_id, title, ticketno";
        } else {
            qry = "Select Distinct " + quote(userName) + " As userId, "
                    + " storecode, "
                    + "task1, "
                    + "task_dependency, category_dependency, "
                    + "task_id, title, ticketno, "
                    + "sum(CAST(synced as Integer)) as all_synced"
                    + "   From   ("
                    + "     Select Distinct storecode as storecode,"
                    + " attr19 as task1,"
                    + " 0  As task_dependency, 0 As category_dependency,"
                    + " attr20 as task_id, salestype as title, ticketno As ticketno,"
                    + "     0 As Assigned, 0 As Completed,"
                    + " Case when ticketno<>'null' then Count(DISTINCT ticketno) else Count(DISTINCT _id) END As Synced"
                    + "     From SMSales "
                    + "    WHERE projectid=" + quote(projectid) + " "
                    + "And storecode like " + quote(store) + "   "
                    + " And Date(responsedate) = date('now', 'localtime')   "
                    + " And sync='1'   "
                    + " And status='1'   "
                    + " Group By storecode, attr19,attr20, salestype, ticketno    "
                    + ")b   Group By storecode, task1, task_dependency, category_dependency, task_id, title, ticketno";
        }

        Cursor c = null;

        try {
            c = dbHandler.selectQuery(qry);
            Log.e("QuestionResponseHelper", "getSalesCountToUpdateAfterSync Size:" + c.getCount() + " SQL:" + qry);
            if (c != null && c.moveToFirst()) {
                do {
                    SMQuestion questionVO = new SMQuestion(c);

                    String projectId = projectid;

                    String responseDate = DateUtils.getCurrentDateTime();
                    SMReferenceTable mReferenceTable = new SMReferenceTable();
                    mReferenceTable.setProjectid(projectId);
                    mReferenceTable.setUserId(mUserName);
                    mReferenceTable.setStoreCode(questionVO.storecode);
                    mReferenceTable.setResponseDate(responseDate);
                    mReferenceTable.setTask1(questionVO.task1);
                    mReferenceTable.setTaskId(questionVO.taskId);
                    mReferenceTable.setTitle(questionVO.title);
                    mReferenceTable.setSynced(c.getInt(c.getColumnIndex("all_synced")));
                    mReferenceTable.setTicket(questionVO.ticketNo);
                    dbHandler.updateReferenceSyncStatus(mReferenceTable);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    /**
     * Without an image name, every snap of that user, activity, store and project is marked
     * blob-synced, not just one image.
     */
    public static boolean updateSnapBlobSyncCompleted(PlexiceDBHelper objPlexiceDBHelper, String userid, int pid, String storecode, String actCode, String imgName) {
        ContentValues cn = new ContentValues();
        cn.put("blobsync", "1");
        String selection = "userid=" + quote(userid) + "  AND activitycode=" + quote(actCode) + "  AND storecode=" + quote(storecode) + " AND projectid='" + pid + "'";

        if (TextUtils.isNotEmpty(imgName)) {
            selection += " AND imagename=" + quote(imgName);
        }
        boolean updated = objPlexiceDBHelper.updateVals("SMSnap", cn, selection);
        Log.d("QuestionResponseHelper", "updateSnapBlobSyncCompleted : " + selection + " : updated " + updated);

        return updated;
    }

    public static boolean updateVisitBlobSyncCompleted(PlexiceDBHelper objPlexiceDBHelper, String userid, int pid, String storecode) {
        ContentValues cn = new ContentValues();
        cn.put("blobsync", "1");
        // storecode is matched with LIKE, so wildcard characters in it widen the update.
        String selection = "userid=" + quote(userid) + "  AND projectid='" + pid + "' AND storecode like " + quote(storecode) + " ";
        boolean updated = objPlexiceDBHelper.updateVals("SMVisitor", cn, selection);
        Log.d("QuestionResponseHelper", "updateVisitBlobSyncCompleted : " + selection + " : updated " + updated);

        return updated;
    }

    public static boolean updateSnapSyncCompleted(PlexiceDBHelper objPlexiceDBHelper,
                                                  String userid, int pid, String storecode) {

        ContentValues cn = new ContentValues();
        cn.put("sync", "1");

        // The project and store always restrict the update. The user does so only when userid is
        // non-empty; otherwise snaps of every user for that store are marked synced.
        String selection = " projectid='" + pid + "' AND storecode like " + quote(storecode) + " ";

        if (!TextUtils.isEmpty(userid)) {
            selection += " AND userid=" + quote(userid) + " ";
        }

        boolean updated = objPlexiceDBHelper.updateVals("SMSnap", cn, selection);
        Log.d("QuestionResponseHelper", "updateSnapSyncCompleted : " + selection + " : updated " + updated);

        return updated;
    }

    public static boolean updateVisitSyncCompleted(PlexiceDBHelper objPlexiceDBHelper, String userid, int pid, String storecode) {
        ContentValues cn = new ContentValues();
        cn.put("sync", "1");
        // userid is always part of the filter here. A null userid becomes the text 'null' and
        // matches only rows holding that literal.
        String selection = "userid=" + quote(userid) + "  AND storecode like " + quote(storecode) + "  AND projectid='" + pid + "'";
        boolean updated = objPlexiceDBHelper.updateVals("SMVisitor", cn, selection);
        Log.d("QuestionResponseHelper", "updateVisitSyncCompleted : " + selection + " : updated " + updated);

        return updated;
    }



}
