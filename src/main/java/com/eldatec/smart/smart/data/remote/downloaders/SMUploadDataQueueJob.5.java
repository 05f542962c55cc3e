package com.eldatec.smart.smart.data.remote.downloaders;

import android.content.Context;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.sync.events.CallcycleElementCompleteEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import java.util.HashMap;
import java.util.Iterator;
import org.whispersystems.jobqueue.Job;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Job that checks uploaded batches for one project, store and user against the server's received
 * counts.
 */
public class SMUploadDataQueueJob extends Job {
    private Context mContext;
    private int mProjectId;
    private String mUserAccountId,mTask2,master,mUserName,mTaskId,mStoreCode,statProject;

    /**
     * String.valueOf turns a null argument into the text null, so a null field becomes the quoted
     * string 'null' rather than SQL NULL; embedded single quotes are doubled by sqlEscapeString.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Asks the server how many rows of each synced batch of the given table it received.
     * Batches that are missing or short on the server are marked unsynced again, then
     * the upload progress for the table is reported.
     */
    private void syncConfirmation(AuthDetailModel droidSalesAPI, final String tableName, final String masterType){
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;

        // Confirmation runs only when the TYPE_<projectId> table exists and its syncConfirmation
        // setting equals Yes, ignoring case. The setting defaults to No. Otherwise the method does
        // nothing, not even a status update.
        if(dbHelper.tableExists("TYPE_"+String.valueOf(mProjectId))){
            String syncConfirmation = dbHelper.gettypemasterstring(String.valueOf(mProjectId),"syncConfirmation","No");
            if (syncConfirmation.equalsIgnoreCase("Yes")) {
                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress,mContext.getString(R.string.sync_starting));


                final HashMap finalSyncedBatchId;
                // Only rows already marked sync='1' and status='1' for this project, store and
                // user are counted. The reset queries below reuse this same clause, so they touch
                // exactly the rows that were counted. storecode is matched with LIKE, so % or _
                // inside mStoreCode act as wildcards.
                String Syncedwhere=" projectid = '"+mProjectId+"'  AND storecode like "+sqlLiteral(mStoreCode)+"  AND userid = "+sqlLiteral(mUserAccountId)+"  AND sync='1'" +
                        "  AND status='1' ";
                if (tableName.equalsIgnoreCase("SMResponse")) {
                    // The inner DISTINCT counts each unique combination of the listed columns
                    // once. For example, a batch with 3 rows, two of which match in every listed
                    // column, counts as 2. The column set differs per table and defines what one
                    // uploaded record means when compared with the server's batchcount.
                    finalSyncedBatchId =QuestionResponseHelper.getdistinctValues(dbHelper," select distinct batchid, Count(*) as rows from( " +
                            "select distinct batchid, storecode, activitycode, ticketno, responsedate from SMResponse" +
                            " where projectid='" + mProjectId +
                            "' AND batchid <> '' and batchid is not null AND " +
                            "" + Syncedwhere + ")b group by batchid ");
                }  else if (tableName.equalsIgnoreCase("SMSales")) {
                    finalSyncedBatchId = QuestionResponseHelper.getdistinctValues(dbHelper, " select distinct batchid, count(*) as rows from( " +
                            "select distinct batchid, storecode, basepackcode, PKD, ifnull(sr,'#'), ifnull(maxsr,'#'), responsedate from SMSales" +
                            " where projectid = '" + mProjectId + "' AND batchid <> '' and batchid is not null " +
                            " AND " + Syncedwhere + ")b group by batchid ");
                }  else if (tableName.equalsIgnoreCase("SMLeaves")) {
                    finalSyncedBatchId=QuestionResponseHelper.getdistinctValues(dbHelper," select distinct batchid, count(*) as rows from( " +
                            "select distinct batchid, storecode,ticketno, responsedate from SMLeaves" +
                            " where projectid = '"+mProjectId+"' AND batchid <> '' and batchid is not null " +
                            " AND " +Syncedwhere+")b group by batchid ");
                } else if (tableName.equalsIgnoreCase("SMRejection")) {
                    finalSyncedBatchId=QuestionResponseHelper.getdistinctValues(dbHelper," select distinct batchid, count(*) as rows from( " +
                            "select distinct batchid, storecode, type, reason, responsedate from SMRejection" +
                            " where projectid = '"+mProjectId+"' AND batchid <> '' and batchid is not null " +
                            "AND "+Syncedwhere+")b " +
                            "group by batchid ");
                } else if (tableName.equalsIgnoreCase("SMWorkAllocation")) {
                    finalSyncedBatchId=QuestionResponseHelper.getdistinctValues(dbHelper," select distinct batchid, count(*) as rows from( " +
                            "select distinct batchid, date, attendance, storecode, assignedtouserid, responsedate from SMWorkAllocation" +
                            " where projectid = '"+mProjectId+"' AND batchid <> '' and batchid is not null " +
                            "AND " +Syncedwhere+")b group by batchid ");
                }else if (tableName.equalsIgnoreCase("SMVisitor")) {
                    finalSyncedBatchId=QuestionResponseHelper.getdistinctValues(dbHelper," select distinct batchid, count(*) as rows from( " +
                            "select distinct batchid, imageid, storecode, employeeid, designation, visittype, channel from SMVisitor" +
                            " where projectid = '"+mProjectId+"' AND batchid <> '' and batchid is not null AND " +
                               Syncedwhere+" )b group by batchid ");
                } else if (tableName.equalsIgnoreCase("SMSnap")) {
                    finalSyncedBatchId=QuestionResponseHelper.getdistinctValues(dbHelper," select distinct batchid, count(*) as rows from( " +
                            "select distinct batchid, storecode, activitycode, ticketno, responsedate, imagename from SMSnap" +
                            " where projectid='"+mProjectId+"' " +
                            "AND batchid <> '' and batchid is not null " +
                            " AND "+Syncedwhere+" )b group by batchid ");
                } else {
                    // Tables not listed above get their per-batch counts from the helper, using
                    // the same synced-row filter.
                    finalSyncedBatchId = QuestionResponseHelper.getListOfBatchIdForSync(dbHelper, tableName, Syncedwhere);
                }

                // With no synced batches, no request is sent and progress for the table is
                // reported straight away.
                if(finalSyncedBatchId.size()>0){
                    JsonObject obj = new JsonObject();
                    obj.addProperty("ProjectId", mProjectId);
                    obj.addProperty("ProjectType", statProject);
                    obj.addProperty("Master", masterType);

                    NetworkUtil.initClient(mContext.getApplicationContext());
                    Call<JsonArray> call = AppData.getInstance().apiInterface.postGetSyncConfirmation(
                            obj,
                            "Bearer " + droidSalesAPI.getToken()
                    );

                    Log.d("SYNC", "KK API Call smupdated " + call.request().url());

                    call.enqueue(new Callback<JsonArray>() {
                        @Override
                        public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                            // Only HTTP 200 is accepted. Any other code, including other 2xx
                            // codes, is reported as an exception and no batch is reset.
                            if (response != null && response.code() == 200) {
                                if (response.body() != null) {
                                    JsonArray confirmedBatchStatusArray = response.body();
                                    HashMap confirmedBatchStatus = new HashMap();
                                    for (int i = 0; i < confirmedBatchStatusArray.size(); i++) {
                                        JsonObject obj = confirmedBatchStatusArray.get(i).getAsJsonObject();
                                        // Entries whose batchid or batchcount is JSON null are
                                        // dropped, so those batches count as not available on the
                                        // server and are reset below. If a batchid appears twice
                                        // in the reply, the later count wins.
                                        if (!obj.get("batchid").isJsonNull() && !obj.get("batchcount").isJsonNull())
                                            confirmedBatchStatus.put(obj.get("batchid").getAsString(), obj.get("batchcount").getAsInt());
                                    }
                                    int count = 0;
                                    Iterator it = finalSyncedBatchId.keySet().iterator();
                                    while (it.hasNext()) {
                                        // Local batch keys are compared as strings, because the
                                        // server batchid values are read with getAsString.
                                        String key = it.next().toString();
                                        if (confirmedBatchStatus.containsKey(key)) {
                                            // A batch is reset only when the server holds fewer
                                            // rows than counted locally. For example, local 5 and
                                            // server 3 resets the batch, while server 5 or 6 keeps
                                            // it as synced. The casts require both maps to hold
                                            // Integer values.
                                            if ((Integer) confirmedBatchStatus.get(key) < (Integer) finalSyncedBatchId.get(key)) {
                                                QuestionResponseHelper.updateSync(dbHelper, tableName, "0", key, Syncedwhere + " AND batchid = " + sqlLiteral(key) + " ");
                                                Log.d("SMUploadDataQueueJob","Sync Confirmation Failed : batchid :"+key +",servercount : "+confirmedBatchStatus.get(key)+ ", localcount:"+ String.valueOf(finalSyncedBatchId.get(key)));
                                                ++count;
                                            }
                                        } else {
                                            // A batch absent from the server reply is treated the
                                            // same as a short one: its rows go back to sync='0' so
                                            // the next upload sends them again.
                                            QuestionResponseHelper.updateSync(dbHelper, tableName, "0", key, Syncedwhere + " AND batchid = " + sqlLiteral(key) + " ");
                                            Log.d("SMUploadDataQueueJob","Sync Confirmation Failed : batchid :"+key +" , Not available on Server");
                                            ++count;
                                        }
                                    }
                                    // If at least one batch was reset, the exception event is sent
                                    // and the progress event waits for the background reset. If
                                    // none was reset, progress is reported right away.
                                    if (count > 0) {
                                        SMSyncManager.SendExceptionEvent(null, "batches/upload", tableName, mProjectId, mContext,
                                                Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                Thread.currentThread().getStackTrace()[2].getClassName());
                                        // Retrofit delivers enqueue callbacks on the Android main
                                        // thread, so the database writes run in an AsyncTask. The
                                        // progress event is posted in onPostExecute, only after
                                        // the reference reset has finished.
                                        new AsyncTask<Integer, Integer, Integer>() {
                                            @Override
                                            protected Integer doInBackground(Integer... integers) {
                                                publishProgress();

                                                // Reference status is matched on mUserName, while
                                                // the synced-row filter above uses mUserAccountId.
                                                QuestionResponseHelper.updateReferecneStatus(dbHelper, "SMReference", "0", " userid=" + sqlLiteral(mUserName) + " AND storecode LIKE "
                                                        + sqlLiteral(mStoreCode) + " AND projectid='" + mProjectId + "'");

                                                int remainingResponses = QuestionResponseHelper.getResponseCountToUpdateAfterSync(dbHelper, mUserAccountId, mStoreCode, String.valueOf(mProjectId), mTask2);

                                                publishProgress();
                                                return remainingResponses;
                                            }

                                            @Override
                                            protected void onPostExecute(Integer remainingResponses) {
                                                super.onPostExecute(remainingResponses);
                                                CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                                callcycleElementCompleteEvent.setDatalistName(master);
                                                callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                                callcycleElementCompleteEvent.setTask2(mTask2);
                                                callcycleElementCompleteEvent.setTaskId(mTaskId);
                                                callcycleElementCompleteEvent.setComponentType("check-progress");
                                                callcycleElementCompleteEvent.setComponentId(tableName);
                                                callcycleElementCompleteEvent.setProjectId(mProjectId);
                                                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                            }

                                            @Override
                                            protected void onProgressUpdate(Integer... values) {
                                                super.onProgressUpdate(values);
                                            }
                                        }.execute();
                                    }else{
                                        // This event is built the same way in three places; change
                                        // all of them together.
                                        CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                        callcycleElementCompleteEvent.setDatalistName(master);
                                        callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                        callcycleElementCompleteEvent.setTask2(mTask2);
                                        callcycleElementCompleteEvent.setTaskId(mTaskId);
                                        callcycleElementCompleteEvent.setComponentType("check-progress");
                                        callcycleElementCompleteEvent.setComponentId(tableName);
                                        callcycleElementCompleteEvent.setProjectId(mProjectId);
                                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                    }
                                } else {
                                    SMSyncManager.SendExceptionEvent(null, "batches/upload", tableName, mProjectId, mContext,
                                            Thread.currentThread().getStackTrace()[2].getMethodName(),
                                            Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                            Thread.currentThread().getStackTrace()[2].getClassName());
                                }
                            } else {
                                SMSyncManager.SendExceptionEvent(null, "batches/upload", tableName, mProjectId, mContext,
                                        Thread.currentThread().getStackTrace()[2].getMethodName(),
                                        Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                        Thread.currentThread().getStackTrace()[2].getClassName());
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonArray> call, Throwable t) {
                            SMSyncManager.SendExceptionEvent((Exception) t, "batches/upload", tableName, mProjectId, mContext,
                                    Thread.currentThread().getStackTrace()[2].getMethodName(),
                                    Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                    Thread.currentThread().getStackTrace()[2].getClassName());
                        }
                    });
                }else{
                    CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                    callcycleElementCompleteEvent.setDatalistName(master);
                    callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                    callcycleElementCompleteEvent.setTask2(mTask2);
                    callcycleElementCompleteEvent.setTaskId(mTaskId);
                    callcycleElementCompleteEvent.setComponentType("check-progress");
                    callcycleElementCompleteEvent.setComponentId(tableName);
                    callcycleElementCompleteEvent.setProjectId(mProjectId);
                    SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                }

                // This runs as soon as the request is queued, not when the server answers, so
                // Complete does not mean the confirmation check has finished; batch resets and the
                // progress event may follow later.
                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete,mContext.getString(R.string.sync_complete));
            }
        }
    }


}
