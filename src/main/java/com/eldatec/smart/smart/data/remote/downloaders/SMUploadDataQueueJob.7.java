package com.eldatec.smart.smart.data.remote.downloaders;

import android.content.Context;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.util.Log;
import com.google.gson.JsonObject;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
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
import retrofit2.Response;

/**
 * Uploads this user's unsynced sales rows for one project and store in batches, then asks for the
 * sales batch files to be uploaded. Each successful batch triggers another pass of
 * uploadSalesMaster, so the job keeps going until no unsynced batches remain.
 */
public class SMUploadDataQueueJob extends Job {

    private Context mContext;
    private int mProjectId;
    private String master;
    private String mStoreCode;
    private String mUserName;
    private String mUserAccountId;
    private String mTask2;
    private String statProject;


    /**
     * Each pass tags at most one new packet of rows with a batch id, then posts every batch that
     * still has unsynced rows. With 1200 untagged rows and a packet size of 500, successful passes
     * tag 500, then 500, then 200 rows.
     */
    private void uploadSalesMaster() {

        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, AuthDetailModel authDetailModel) {

                    // A null auth result ends the pass silently, with no progress event or status
                    // update.
                    if (authDetailModel != null) {
                        final PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;

                        if (SMSyncManager.mSyncCancelled) {
                            return;
                        }
                        // Selects rows that are active (status '1') and not yet confirmed by the
                        // server. Both the tagging step and the batch listing use it. It does not
                        // filter on batchid, so batches tagged earlier but never confirmed are
                        // listed and sent again.
                        final String s = " projectid = '" + mProjectId + "' " +
                                " AND storecode like " + sqlQuote(mStoreCode) + " " +
                                " AND userid = " + sqlQuote(mUserAccountId) + " " +
                                " AND (sync='0' OR sync is null) " +
                                " AND status='1'";
                        // Packet size is "500" unless the project's TYPE_ table exists. The value
                        // is pasted into the LIMIT clause as text.
                        String sales = "500";
                        if (pdbh.tableExists("TYPE_" + mProjectId)) {
                            sales = pdbh.gettypemasterstring(mProjectId + "", "SalesPacketSize", "500");
                        }
                        // Assign a new batch id to at most one packet of unsynced rows
                        QuestionResponseHelper.updateSync(pdbh, "SMSales", "0", Utilities.generateBatchIdForSync(mUserAccountId, "SALES_"), "  _id in(SELECT distinct _id from SMSales where " + s +
                                " AND (batchid = '' OR batchid is null) " +
                                " limit " + sales + ") ");

                        // Maps each batch id to its row count. The count is sent as BatchCount and
                        // later compared with the count the server returns.
                        final HashMap<String, Integer> listOfBatchId = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMSales", s);
                        if (listOfBatchId != null && listOfBatchId.size() > 0) {

                            for (final String batchid : listOfBatchId.keySet()) {
                                final String syncStr = SalesHelper.getSalesForSync(pdbh, mProjectId, mUserName, mUserAccountId, mStoreCode,batchid)[0];

                                // "~" means there is no sales data for this batch. No blob upload
                                // or post is made for it.
                                if (!syncStr.equalsIgnoreCase("~")) {
                                    uploadBatchFileToBlob(batchid,syncStr);
                                }

                                if (SMSyncManager.mSyncCancelled) {
                                    return;
                                }

                                // Returning here also skips any batches left in the map.
                                if (syncStr.equalsIgnoreCase("~")) {
                                    CallcycleElementCompleteEvent event = new CallcycleElementCompleteEvent();
                                    event.setDatalistName(master);
                                    event.setStoreCode(mStoreCode);
                                    event.setTask2(mTask2);
                                    event.setComponentType("check-progress");
                                    event.setComponentId("SMSales");
                                    event.setProjectId(mProjectId);
                                    SMSyncManager.getInstance(mContext).updateUploadSyncProgress(event);
                                    return;
                                }

                                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " Sales");

                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("ProjectId", mProjectId);
                                jsonObject.addProperty("ProjectType", statProject);
                                jsonObject.addProperty("Master", "SALES");
                                jsonObject.addProperty("BatchCount", listOfBatchId.get(batchid));
                                jsonObject.addProperty("BatchId", String.valueOf(batchid));
                                jsonObject.addProperty("data", syncStr);

                                Log.d("Upload ", " Json :" + jsonObject.toString());
                                NetworkUtil.initClient(mContext.getApplicationContext());
                                // enqueue returns at once, so the loop can post several batches
                                // before any response arrives.
                                Call<JsonObject> call = AppData.getInstance().apiInterface.postGetSMBulkSaveData(jsonObject, "Bearer " + authDetailModel.getToken());
                                Log.d("SYNC", "KK API Call smupdated " + call.request().url());
                                call.enqueue(new retrofit2.Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                        if (response != null && response.body() != null && response.code() == 200 && !syncStr.equalsIgnoreCase("~")) {

                                            JsonObject jsonObject = response.body();
                                            String status = jsonObject.get("status").getAsString();
                                            String batchIdUploaded = jsonObject.get("batchid").getAsString();
                                            int recordCount = jsonObject.get("count").getAsInt();

                                            // The response is accepted only if the server reports
                                            // Success for this same batch id. Anything else is
                                            // reported as an error and ends this chain of passes.
                                            if (status.equalsIgnoreCase("Success") && batchIdUploaded.equalsIgnoreCase(batchid)) {

                                                // On a count mismatch, the rows keep sync='0' and no
                                                // further pass is started. They will be listed again
                                                // on the next run.
                                                if (recordCount != listOfBatchId.get(batchid)) {
                                                       // Passes the exception from the auth callback, not
                                                       // the failed response. Stack frame 2 identifies the
                                                       // calling method.
                                                       SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMSales", mProjectId, mContext,
                                                            Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                            Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                            Thread.currentThread().getStackTrace()[2].getClassName());
                                                } else {
                                                    // Only rows carrying this batch id are marked
                                                    // sync='1'. Other batches from the same query stay
                                                    // unsynced until their own responses arrive.
                                                    String where = "userid=" + sqlQuote(mUserAccountId) + " " +
                                                            " AND storecode like " + sqlQuote(mStoreCode) + " " +
                                                            " AND projectid='" + mProjectId + "' AND batchid=" + sqlQuote(batchid);
                                                    boolean isSynced = QuestionResponseHelper.updateSync(pdbh, "SMSales", "1", batchid, where);
                                                    if (isSynced) {

                                                        new AsyncTask<Void, Void, Void>() {
                                                            @Override
                                                            protected Void doInBackground(Void... voids) {
                                                                publishProgress();
                                                                // Runs off the main thread. The next pass waits
                                                                // until this count update finishes, because it
                                                                // starts from onPostExecute.
                                                                QuestionResponseHelper.getSalesCountToUpdateAfterSync(pdbh, mUserAccountId, mUserName, mStoreCode, String.valueOf(mProjectId));
                                                                publishProgress();
                                                                return null;
                                                            }

                                                            @Override
                                                            protected void onPostExecute(Void aVoid) {
                                                                super.onPostExecute(aVoid);
                                                                uploadSalesMaster();
                                                            }

                                                            @Override
                                                            protected void onProgressUpdate(Void... values) {
                                                                super.onProgressUpdate(values);
                                                                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Please wait...");
                                                            }
                                                        }.execute();
                                                    } else {
                                                        // A failed local update still starts another pass.
                                                        // The batch keeps sync='0', so it is listed and
                                                        // posted again.
                                                        uploadSalesMaster();
                                                    }
                                                }
                                            } else {
                                                SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMSales", mProjectId, mContext,
                                                        Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                        Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                        Thread.currentThread().getStackTrace()[2].getClassName());
                                                CallcycleElementCompleteEvent event = new CallcycleElementCompleteEvent();
                                                event.setDatalistName(master);
                                                event.setStoreCode(mStoreCode);
                                                event.setComponentType("check-progress");
                                                event.setComponentId("SMSales");
                                                event.setProjectId(mProjectId);
                                                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(event);
                                            }
                                        } else {
                                            SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMSales", mProjectId, mContext,
                                                    Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                    Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                    Thread.currentThread().getStackTrace()[2].getClassName());
                                            CallcycleElementCompleteEvent event = new CallcycleElementCompleteEvent();
                                            event.setDatalistName(master);
                                            event.setStoreCode(mStoreCode);
                                            event.setComponentType("check-progress");
                                            event.setComponentId("SMSales");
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
                            // No unsynced batch is left, which ends the recursion. Sync
                            // confirmation is requested only on this path.
                            CallcycleElementCompleteEvent event = new CallcycleElementCompleteEvent();
                            event.setDatalistName(master);
                            event.setStoreCode(mStoreCode);
                            event.setTask2(mTask2);
                            event.setComponentType("check-progress");
                            event.setComponentId("SMSales");
                            event.setProjectId(mProjectId);
                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(event);
                            syncConfirmation(authDetailModel, "SMSales", "SALES");
                        }

                        // Upload the pending sales batch files to blob storage
                        new AsyncTask<Integer, Integer, Integer>() {
                            @Override
                            protected Integer doInBackground(Integer... integers) {
                                int nof_files_uploaded = 0;

                                publishProgress(nof_files_uploaded);


                                File file = new File(Define.getLocationOfBatchFolder());
                                List<File> listFiles = getListFiles(file, "SALES");
                                int nFiles = listFiles.size();
                                for (int i = 0; i < nFiles; i++) {
                                    // Counts attempts, not successes. The counter is increased
                                    // before each upload whatever its outcome.
                                    nof_files_uploaded++;
                                    uploadFilesToBlob(listFiles.get(i));
                                }

                                publishProgress(nof_files_uploaded);
                                return nof_files_uploaded;
                            }

                            @Override
                            protected void onPostExecute(Integer aVoid) {
                                super.onPostExecute(aVoid);
                                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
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
        } catch (Exception exception) {
            // This catches only exceptions thrown while getAuthDetail is being called. Exceptions
            // inside the Retrofit callbacks happen later and are not caught here.
            exception.printStackTrace();
        }
    }

    /**
     * Wraps the value in single quotes and doubles any embedded quote, for use in the hand-built
     * WHERE clauses. String.valueOf turns null into the text 'null', not SQL NULL, so a null id
     * matches no rows.
     */
    private static String sqlQuote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
