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
import com.eldatec.smart.smart.data.helpers.LeaveHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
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

public class SMUploadDataQueueJob extends Job {
    private String mUserAccountId;
    private String mUserName;
    private String statProject;
    private int mProjectId;
    private String mStoreCode;
    private Context mContext;
    private String master;
    private String mTask2;

    /**
     * Uploads this user's pending leave rows for the project and store in batches of at most
     * packetSize rows. After each batch the server confirms, the method calls itself again until
     * nothing is left to send.
     */
    private void uploadLeaveMaster() {
        try {

            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, AuthDetailModel authModel) {
                    if (authModel != null) {

                        final PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;

                        // Checked before any row is stamped, so a cancelled sync leaves the table
                        // untouched.
                        if (SMSyncManager.mSyncCancelled) {
                            return;
                        }

                        // Pending means sync is 0 or null and status is 1. storecode uses LIKE, so
                        // any wildcard characters in mStoreCode match more than one store.
                        String whereconditon = " projectid" + " = '" + mProjectId
                                + "'" + "  AND storecode like '"
                                + mStoreCode + "' " + " AND "
                                + "userid = '" + mUserAccountId +"' "
                                + " AND (sync='0' OR sync is null) "
                                + " AND status='1'";
                        // Kept as a string because it is pasted into the LIMIT clause below. 500
                        // is used when the project has no TYPE_ table or no LeavePacketSize entry.
                        String packetSize = "500";

                        if (pdbh.tableExists("TYPE_" + mProjectId)) {
                            packetSize = pdbh.gettypemasterstring(
                                    mProjectId + "",
                                    "LeavePacketSize", "500");
                        }

                        // Stamps a fresh batch id on up to packetSize pending rows that have no
                        // batch id yet, leaving sync at 0. Rows stamped by an earlier run that
                        // never finished keep their old id and are picked up again below.
                        QuestionResponseHelper.updateSync(pdbh,
                                "SMLeaves", "0",
                                Utilities.generateBatchIdForSync(mUserAccountId,"LEAVE_"),
                                "  _id in(SELECT distinct _id from "
                                        + "SMLeaves" + " where "
                                        + whereconditon + " AND (batchid = '' OR batchid is null) " +
                                        " limit " + packetSize + ") ");

                        // Maps each pending batch id to its row count. The count goes out as
                        // BatchCount and must match the count the server echoes back.
                        HashMap<String, Integer> mapBatchIdForSync = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMLeaves", whereconditon);
                        if (mapBatchIdForSync != null && mapBatchIdForSync.size() > 0) {
                             for (final String batchIdForSync : mapBatchIdForSync.keySet()) {
                                String syncStr = LeaveHelper.getLeavesForSync(
                                        pdbh, mProjectId, mUserName, mUserAccountId, mStoreCode, batchIdForSync)[0];
                                // "~" marks a batch with nothing to send, so no batch file is
                                // written for it.
                                if(!syncStr.equalsIgnoreCase("~")) {
                                    uploadBatchFileToBlob(batchIdForSync,syncStr);
                                }

                                if (SMSyncManager.mSyncCancelled) {
                                    return;
                                }
                                //Retrofit
                                if (syncStr.equalsIgnoreCase("~")) {
                                    // sync completed event
                                    CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                    // An empty batch reports progress and ends this pass. Any
                                    // later batch ids in the map are not sent in this pass.
                                    callcycleElementCompleteEvent.setDatalistName(master);
                                    callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                    callcycleElementCompleteEvent.setTask2(mTask2);
                                    callcycleElementCompleteEvent.setComponentType("check-progress");
                                    callcycleElementCompleteEvent.setComponentId("SMLeaves");
                                    callcycleElementCompleteEvent.setProjectId(mProjectId);
                                    SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);

                                    return;
                                }

                                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress,mContext.getString(R.string.sync_uploading) + " Leaves");

                                JsonObject jsonData = new JsonObject();
                                jsonData.addProperty("ProjectId", mProjectId);
                                jsonData.addProperty("ProjectType", statProject);
                                jsonData.addProperty("Master", "LEAVES");

                                // This is the row count for this batch, e.g. 500 for a full
                                // packet, or 37 when only 37 rows remained.
                                jsonData.addProperty("BatchCount", mapBatchIdForSync.get(batchIdForSync));
                                jsonData.addProperty("BatchId", String.valueOf(batchIdForSync));
                                jsonData.addProperty("data", syncStr);
                                Log.d("Upload ", " Json :" + jsonData.toString());
                                // Sets up the client before apiInterface is read on the next line.
                                NetworkUtil.initClient(mContext.getApplicationContext());

                                Call<JsonObject> calls = AppData.getInstance().apiInterface.postGetSMBulkSaveData(jsonData, "Bearer " + authModel.getToken());
                                Log.d("SYNC", "KK API Call smupdated " + (calls.request().url()));
                                // This is the exception handed to the auth callback. It is only
                                // passed along to exception events.
                                final Exception finalE = e;
                                final HashMap<String, Integer> hmapBatchId = mapBatchIdForSync;
                                // The request is asynchronous, so the loop goes on to enqueue the
                                // next batch without waiting. Each successful reply starts a whole
                                // new pass of its own.
                                calls.enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        if (response != null && response.body() != null && response.code() == 200
                                                && !syncStr.equalsIgnoreCase("~")) {
                                            JsonObject responseObj = response.body();
                                            // The body must carry status, batchid and count. A
                                            // missing key fails inside this callback.
                                            String statusresp = responseObj.get("status").getAsString();

                                            String batchidresp = responseObj.get("batchid").getAsString();

                                            int countresp = responseObj.get("count").getAsInt();
                                            if (statusresp.equalsIgnoreCase("Success") && batchidresp.equalsIgnoreCase(batchIdForSync)) {

                                                // On a count mismatch the batch stays at sync 0 with
                                                // its batch id and is not resent in this pass. No
                                                // progress event is raised.
                                                if(countresp!=hmapBatchId.get(batchIdForSync)) {
                                                    SMSyncManager.SendExceptionEvent(finalE, "batches/upload", "SMLeaves", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                                }
                                                else {
                                                    // Only rows of the confirmed batch are marked as
                                                    // synced, so the next pass's pending query skips
                                                    // them.
                                                    String wherecondition = "userid"
                                                            + "='" + mUserAccountId
                                                            + "'  AND storecode like '"
                                                            + mStoreCode + "' "
                                                            + " AND projectid" + "='" + mProjectId
                                                            + "' AND"
                                                            + " batchid='"+batchIdForSync+"'";


                                                    boolean isSuccess = QuestionResponseHelper.updateSync(pdbh,
                                                            "SMLeaves", "1", batchIdForSync, wherecondition);
                                                    // recursive call till the data flushed out
                                                    if (isSuccess) {
                                                        // Both branches recurse. The next pass stamps
                                                        // another packet, resends rows left unconfirmed, or
                                                        // finds nothing pending and takes the completion
                                                        // branch.
                                                        uploadLeaveMaster();
                                                    } else {
                                                        uploadLeaveMaster();
                                                    }
                                                }
                                            } else {
                                                // A reply that is not Success, or that names another
                                                // batch, is reported. The current progress step is
                                                // then closed without marking any rows.
                                                SMSyncManager.SendExceptionEvent(finalE, "batches/upload", "SMLeaves", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                                CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                                callcycleElementCompleteEvent.setDatalistName(master);
                                                callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                                callcycleElementCompleteEvent.setComponentType("check-progress");
                                                callcycleElementCompleteEvent.setComponentId("SMLeaves");
                                                callcycleElementCompleteEvent.setProjectId(mProjectId);
                                                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);

                                            }
                                        } else {
                                            // A non-200 reply or an empty body is treated the same
                                            // way as a rejected batch.
                                            SMSyncManager.SendExceptionEvent(finalE, "batches/upload", "SMLeaves", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                            // sync completed event
                                            CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                            callcycleElementCompleteEvent.setDatalistName(master);
                                            callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                            callcycleElementCompleteEvent.setComponentType("check-progress");
                                            callcycleElementCompleteEvent.setComponentId("SMLeaves");
                                            callcycleElementCompleteEvent.setProjectId(mProjectId);
                                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                    }
                                });
                            }
                        } else {
                            // sync completed event
                            CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                            // Nothing is pending, so this branch reports completion and sends the
                            // sync confirmation for SMLeaves.
                            callcycleElementCompleteEvent.setDatalistName(master);
                            callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                            callcycleElementCompleteEvent.setTask2(mTask2);
                            callcycleElementCompleteEvent.setComponentType("check-progress");
                            callcycleElementCompleteEvent.setComponentId("SMLeaves");
                            callcycleElementCompleteEvent.setProjectId(mProjectId);
                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                             syncConfirmation(authModel,"SMLeaves", "LEAVES");
                        }

                        // This runs on every pass, including recursive ones, right after the
                        // requests are enqueued. It does not wait for their replies, so Complete
                        // can be shown while batches are still in flight.
                        new AsyncTask<Integer, Integer, Integer>(){
                            @Override
                            protected Integer doInBackground(Integer... voids) {
                                int ImgCount = 0;
                                // An empty publishProgress call only makes onProgressUpdate post
                                // the status text on the main thread.
                                publishProgress();
                                String folderPath = Define.getLocationOfBatchFolder();
                                // Every LEAVES file in the batch folder is sent, not only files
                                // from this pass.
                                List<File> fileList = getListFiles(new File(folderPath), "LEAVES");
                                for (int iCount = 0; iCount < fileList.size(); iCount++) {
                                    ImgCount++;
                                    uploadFilesToBlob(fileList.get(iCount));
                                }
                                publishProgress();
                                return ImgCount;
                            }

                            @Override
                            protected void onProgressUpdate(Integer... values) {
                                super.onProgressUpdate(values);
                                SMSyncManager.getInstance(mContext)
                                        .UpdateSyncStatus(SyncStatusType.InProgress, "Uploading batch files...");
                            }

                            @Override
                            protected void onPostExecute(Integer count) {
                                super.onPostExecute(count);
                                SMSyncManager.getInstance(mContext)
                                        .UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
                            }
                        }.execute();
                    }
                }

            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
