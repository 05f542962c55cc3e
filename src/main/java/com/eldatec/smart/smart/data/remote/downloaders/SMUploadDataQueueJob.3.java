package com.eldatec.smart.smart.data.remote.downloaders;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import com.google.gson.JsonObject;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.LibraryHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.events.CallcycleElementCompleteEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import org.whispersystems.jobqueue.Job;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Job that pushes document library data for one project and user. The store, task and master
 * fields are only copied onto progress events.
 */
public class SMUploadDataQueueJob extends Job {

    private Context mContext;

    private int mProjectId;

    private String mStoreCode;
    private String mTask2;

    private String mTaskId;
    private String mUserAccountId;
    private String statProject;
    private String master;

    // Uploads unsynced SMDocument rows batch by batch, then pushes the library batch files to blob storage.
    private void uploadDocumentMaster() {

        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception exception, AuthDetailModel authDetailModel) {
                    // With no auth details nothing is uploaded and no progress event is sent.
                    if (authDetailModel != null) {
                        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
                        // Cancellation is checked before any rows are tagged, so a cancelled sync
                        // adds no new batch ids.
                        if (SMSyncManager.mSyncCancelled)
                            return;
                        String LibraryPacketSize = "500";
                        // This filter limits work to the current user's unsynced rows. It is
                        // reused for tagging, for listing batches and for fetching each batch's
                        // documents.
                        String store = " fuseraccountid = '" + mUserAccountId + "'  AND (sync='0' OR sync is null) ";
                        // The packet size comes from the project's type master when its TYPE_
                        // table exists. Otherwise it stays at 500. The value is put straight into
                        // the SQL limit.
                        if (dbHelper.tableExists("TYPE_" + mProjectId)) {
                            LibraryPacketSize = dbHelper.gettypemasterstring(mProjectId + ""
                                    , "LibraryPacketSize", "500");
                        }

                        String batchid1 = Utilities.generateBatchIdForSync(mUserAccountId, "DOCUMENT_");
                        // Only rows without a batch id are tagged, at most LibraryPacketSize per
                        // pass. Rows tagged earlier but still unsynced keep their id and reappear
                        // in the batch map. With 1200 new rows and a size of 500, passes tag 500,
                        // 500, then 200.
                        String query = " _id in(SELECT distinct _id from SMDocument where " + store
                                + " AND (batchid = '' OR batchid is null)  limit " + LibraryPacketSize + ")";
                        // Status "0" keeps the tagged rows unsynced until the server confirms
                        // their batch.
                        LibraryHelper.updateDataSync(dbHelper, "SMDocument", "0", batchid1, query);

                        HashMap<String, Integer> hashMap = LibraryHelper.getListOfBatchIdForFileSync(dbHelper, "SMDocument", store);
                        if (hashMap != null && hashMap.size() > 0) {
                            // Kept across batches: only the first non-empty value is taken
                            String categoryData = "";
                            for (String batch_id : hashMap.keySet()) {
                                String[] datafor = LibraryHelper
                                        .getDocumentsForSync(dbHelper,
                                                store + " AND batchid = '" + batch_id + "' ");

                                // The batch file goes to blob storage before the bulk save request
                                // for the same batch.
                                if (!datafor[0].equalsIgnoreCase("~")) {
                                    uploadBatchFileToBlob(batch_id, datafor[0]);
                                }
                                // A "~" payload means the batch has nothing to send. The return
                                // leaves the whole pass, so later batches and the batch file
                                // upload below are skipped.
                                if (datafor[0].equalsIgnoreCase("~")) {
                                    CallcycleElementCompleteEvent event = new CallcycleElementCompleteEvent();
                                    event.setDatalistName(master);
                                    event.setStoreCode(mStoreCode);
                                    event.setTask2(mTask2);
                                    event.setTaskId(mTaskId);
                                    event.setComponentType("check-progress");
                                    event.setComponentId("SMDocument");
                                    event.setProjectId(mProjectId);
                                    SMSyncManager.getInstance(mContext).updateUploadSyncProgress(event);
                                    return;
                                }

                                String str_batch_id = batch_id;

                                if (SMSyncManager.mSyncCancelled)
                                    return;

                                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress,
                                        mContext.getString(R.string.sync_uploading) + " Responses");
                                if (datafor[1] != null && (datafor[1].length() > 0 && categoryData.length() <= 0)) {
                                    categoryData = datafor[1];
                                }

                                JsonObject inputloginobject;
                                inputloginobject = new JsonObject();
                                inputloginobject.addProperty("ProjectId", mProjectId);
                                inputloginobject.addProperty("ProjectType", statProject);
                                inputloginobject.addProperty("Master", "DOCUMENTMANAGEMENT");
                                // BatchCount is the local row count. The response count is checked
                                // against it.
                                inputloginobject.addProperty("BatchCount", hashMap.get(batch_id));
                                inputloginobject.addProperty("BatchId", String.valueOf(batch_id));
                                inputloginobject.addProperty("data", datafor[0]);

                                Log.d("Upload ", " Json :" + inputloginobject.toString());
                                NetworkUtil.initClient(mContext.getApplicationContext());
                                Call<JsonObject> call = AppData.getInstance().apiInterface.
                                        postGetSMBulkSaveData(inputloginobject, "Bearer " + authDetailModel.getToken());

                                Log.d("SYNC", "KK API Call smupdated " + call.request().url());
                                // categoryData is reassigned in the loop, so the anonymous
                                // callback needs this effectively final copy taken for this batch.
                                String finalCategoryData = categoryData;

                                // Requests for all batches are enqueued at once. Each matched
                                // response starts a fresh pass, so passes can overlap.
                                call.enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {


                                        // A response counts only with HTTP 200, a body and
                                        // category data other than "~". Anything else is reported
                                        // and the progress check is triggered.
                                        if (response != null && response.body() != null
                                                && response.code() == 200
                                                && !finalCategoryData.equalsIgnoreCase("~")) {
                                            JsonObject resobj = response.body();
                                            String status = resobj.get("status").getAsString();
                                            String batchid = resobj.get("batchid").getAsString();
                                            int count = resobj.get("count").getAsInt();

                                            // The echoed batch id must match the one sent, so a
                                            // response cannot mark another batch's rows.
                                            if (status.equalsIgnoreCase("Success")
                                                    && batchid.equalsIgnoreCase(str_batch_id)) {

                                                // The server count must equal the local row count
                                                // for this batch. On a mismatch the rows stay
                                                // unsynced and keep their batch id. No progress
                                                // event is sent and no further pass starts.
                                                if (count != hashMap.get(str_batch_id)) {
                                                    SMSyncManager.SendExceptionEvent(exception, "batches/upload",
                                                            "SMDocument", mProjectId, mContext,
                                                            Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                            Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                            Thread.currentThread().getStackTrace()[2].getClassName());
                                                } else {
                                                    //Response Count matched
                                                    String whereQuery = "fuseraccountid='" + mUserAccountId + "'" + " "
                                                            + " AND batchid='" + str_batch_id + "'";

                                                    // Rows are marked synced only by user and batch id.
                                                    // This also covers rows that left the sync filter
                                                    // after the request was sent.
                                                    boolean results = LibraryHelper
                                                            .updateDataSync(dbHelper, "SMDocument", "1", str_batch_id, whereQuery);

                                                    // The next pass runs even if marking fails. In that
                                                    // case the rows still match the sync filter and are
                                                    // sent again under the same batch id.
                                                    if (results) {
                                                        // Call next batch api
                                                        uploadDocumentMaster();
                                                    } else
                                                        uploadDocumentMaster();
                                                }
                                            } else {
                                                SMSyncManager.SendExceptionEvent(exception, "batches/upload",
                                                        "SMDocument", mProjectId, mContext,
                                                        Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                        Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                        Thread.currentThread().getStackTrace()[2].getClassName());
                                                CallcycleElementCompleteEvent event = new CallcycleElementCompleteEvent();
                                                event.setDatalistName(master);
                                                event.setStoreCode(mStoreCode);
                                                event.setTask2(mTask2);
                                                event.setTaskId(mTaskId);
                                                event.setComponentType("check-progress");
                                                event.setComponentId("SMDocument");
                                                event.setProjectId(mProjectId);
                                                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(event);

                                            }

                                        } else { // No usable response
                                            SMSyncManager.SendExceptionEvent(exception, "batches/upload",
                                                    "SMDocument", mProjectId, mContext,
                                                    Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                    Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                    Thread.currentThread().getStackTrace()[2].getClassName());

                                            CallcycleElementCompleteEvent event = new CallcycleElementCompleteEvent();
                                            event.setDatalistName(master);
                                            event.setStoreCode(mStoreCode);
                                            event.setTask2(mTask2);
                                            event.setTaskId(mTaskId);
                                            event.setComponentType("check-progress");
                                            event.setComponentId("SMDocument");
                                            event.setProjectId(mProjectId);
                                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(event);

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                    }
                                });

                            }
                        } else {

                            // With no unsynced batches, progress is reported and sync is confirmed
                            // for the Library master. The batch file upload below still runs.
                            CallcycleElementCompleteEvent event = new CallcycleElementCompleteEvent();
                            event.setDatalistName(master);
                            event.setStoreCode(mStoreCode);
                            event.setTask2(mTask2);
                            event.setTaskId(mTaskId);
                            event.setComponentType("check-progress");
                            event.setComponentId("SMDocument");
                            event.setProjectId(mProjectId);
                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(event);
                            syncConfirmation(authDetailModel, "SMDocument", "Library");
                        }

                        // The loop above only enqueues requests, so this file upload can start
                        // before any response arrives. Every pass that gets this far starts
                        // another one.
                        new AsyncTask<Integer, Integer, Integer>() {
                            @Override
                            protected Integer doInBackground(Integer... integers) {
                                // Publishing with no values just switches the status text shown
                                // while files upload.
                                publishProgress();
                                int uploadCount = 0;
                                String path = Define.getLocationOfBatchFolder();
                                List<File> files;
                                // Only files picked by the LIBRARY filter in the batch folder are
                                // uploaded.
                                files = getListFiles(new File(path), "LIBRARY");
                                for (int i = 0; i < files.size(); i++) {
                                    uploadCount++;
                                    uploadFilesToBlob(files.get(i));
                                }

                                publishProgress();
                                return uploadCount;
                            }

                            @Override
                            protected void onPostExecute(Integer uploadCount) {
                                super.onPostExecute(uploadCount);
                                // Complete is set once the batch files are processed, whether or
                                // not the batch responses have come back.
                                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete,
                                        mContext.getString(R.string.sync_complete));
                            }

                            @Override
                            protected void onProgressUpdate(Integer... values) {
                                super.onProgressUpdate(values);
                                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Uploading batch files...");
                            }
                        }.execute();


                    }
                }
            });
        } catch (Exception e) {
            // Errors thrown while requesting auth details are only printed. No progress event
            // follows.
            e.printStackTrace();
        }

    }

}
