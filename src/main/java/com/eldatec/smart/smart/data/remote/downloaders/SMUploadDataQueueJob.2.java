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
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.data.model.SMVisitMaster;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.storage.StorageProviderFactory;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.events.CallcycleElementCompleteEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SyncStatusType;

import io.realm.Realm;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import org.whispersystems.jobqueue.Job;

import retrofit2.Call;
import retrofit2.Response;

public class SMUploadDataQueueJob extends Job {
    /**
     * Holds the result of the most recent image upload, not of all of them. It stays true when no
     * image was tried. It is a field, so the value carries over between calls.
     */
    boolean imagesUploadedWithoutErrorForVisitor = true;
    private String mUserAccountId;
    private int mProjectId;
    private String master;
    private Context mContext;
    private String mStoreCode;
    private String mTask2;
    private String mTaskId;
    private String mUserName;
    private String statProject;

    /**
     * String.valueOf turns null into the text "null" before escaping. sqlEscapeString wraps the
     * value in single quotes and doubles any inner quote, so O'Ab becomes 'O''Ab'.
     */
    private static String quoted(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /*
     * Upload all visit images
     */
    private boolean uploadVisitMasterToBlob() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // If no row has Id 1, getDatabaseName throws. The catch below then returns the current
            // field value without uploading anything.
            AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            String companyname = String.valueOf(authDetailModel.getDatabaseName());
            String compname1 = companyname.toLowerCase().replace("plexice_", "");
            String companyNameReplaceed = compname1.replaceAll("[^A-Za-z0-9]", "");

            Setting storageType = realm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
            // Used when there is no StorageProvider setting row.
            String storageProviderSt = "Azure";
            if (storageType != null) {
                storageProviderSt = storageType.getSettingValue();
            }

            PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
            // Store code is matched with LIKE, so % or _ inside it act as wildcards. Only active
            // rows (status 1) whose blob is not yet synced are picked.
            List<SMVisitMaster> lst = QuestionResponseHelper.getVisitData(dbHelper, "SMVisitor", " WHERE projectid='" + mProjectId + "'  AND storecode like " + quoted(mStoreCode) + "  AND status='1' AND (blobsync='0' OR blobsync is null) ");

            for (SMVisitMaster smVisitMasterLst : lst) {
                if (TextUtils.isEmpty(smVisitMasterLst.getImagename()))
                    continue;

                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " " + smVisitMasterLst.getImagename());

                boolean fileUploadStatus = StorageProviderFactory.uploadFile(new File(Define.getLocationOfImageFolder(), smVisitMasterLst.getImagename()), companyNameReplaceed, mProjectId, smVisitMasterLst.getImagename(), storageProviderSt);

                if (fileUploadStatus) {
                    imagesUploadedWithoutErrorForVisitor = true;
                    // Marked per user, project and store after each successful file, not per image
                    // row.
                    QuestionResponseHelper.updateVisitBlobSyncCompleted(dbHelper, mUserAccountId, mProjectId, mStoreCode);
                } else {
                    imagesUploadedWithoutErrorForVisitor = false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return imagesUploadedWithoutErrorForVisitor;
    }

    /*
     * Upload all visit attendance images
     */

    private boolean uploadAttendanceToBlob() {
        try {
            Realm realm = null;
            // Holds the result of the most recent snap upload
            boolean allSnapUploaded = true;
            try {
                realm = Realm.getDefaultInstance();
                AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                String companyname = String.valueOf(authDetailModel.getDatabaseName());
                String compname1 = companyname.toLowerCase().replace("plexice_", "");
                String companyNameReplaceed = compname1.replaceAll("[^A-Za-z0-9]", "");

                Setting storageType = realm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
                String storageProviderSt = "Azure";
                if (storageType != null) {
                    storageProviderSt = storageType.getSettingValue();
                }
                PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
                // Only snaps not yet synced for this project are loaded. The store code is not
                // part of this filter.
                List<SMAttendanceModel> modelLst = dbHelper.getAttendanceForSync("snap_sync='0'" + " AND projectid='" + mProjectId + "'");
                for (SMAttendanceModel model : modelLst) {
                    if (TextUtils.isEmpty(model.getSnapName()))
                        continue;

                    // Rechecked in memory even though the query already filters on snap_sync='0'.
                    if (!model.getSnapSync().equals("0"))
                        continue;

                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " attendance " + model.snapName);

                    boolean fileUploadStatus = StorageProviderFactory.uploadFile(new File(Define.getLocationOfImageFolder(), model.getSnapName()), companyNameReplaceed, mProjectId, model.getSnapName(), storageProviderSt);

                    if (!fileUploadStatus) {
                        allSnapUploaded = false;
                        // The sync flag is written per snap, so a failed snap stays pending for
                        // the next run.
                        dbHelper.updateAttendanceImageSyncStatus(false, model);
                    } else {
                        allSnapUploaded = true;
                        dbHelper.updateAttendanceImageSyncStatus(true, model);
                    }

                    // Cancellation is checked only after an upload, so the current file always
                    // finishes first.
                    if (SMSyncManager.mSyncCancelled) {
                        break;
                    }
                }


                // Sent only when the loop ends without an exception. It is also sent when there
                // was nothing to upload.
                CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                callcycleElementCompleteEvent.setDatalistName(master);
                callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                callcycleElementCompleteEvent.setTask2(mTask2);
                callcycleElementCompleteEvent.setTaskId(mTaskId);
                callcycleElementCompleteEvent.setComponentType("check-progress");
                callcycleElementCompleteEvent.setComponentId("SMAttendance");
                callcycleElementCompleteEvent.setProjectId(mProjectId);
                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);

                // Returns the result of the last snap tried, or true if none was tried.
                return allSnapUploaded;
            } catch (Exception e) {
                // Errors are ignored; the last known upload result is returned
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            return allSnapUploaded;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void uploadResponseMaster() {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, final AuthDetailModel user) {
                    // All response work runs inside this callback. With no auth details nothing is
                    // sent and no status is reported.
                    if (user != null) {
                        PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
                        if (SMSyncManager.mSyncCancelled)
                            return;
                        String filter = " projectid = '" + mProjectId + "'  AND storecode like " + quoted(mStoreCode) + "  AND userid = " + quoted(mUserAccountId) + "  AND (sync='0' OR sync is null)  AND status='1' ";
                        String typeMasterCode = "" + mProjectId;
                        // Default packet size is 500. It is read from the type master only when
                        // the project's type table exists, e.g. "TYPE_42" for project 42.
                        String responsePacketSize = "500";
                        if (pdbh.tableExists("TYPE_" + mProjectId)) {
                            responsePacketSize = pdbh.gettypemasterstring(typeMasterCode, "ResponsePacketSize", "500");
                        }
                        // Rows without a batch id get a fresh one, up to responsePacketSize rows
                        // per pass. Rows batched earlier keep their id, so a batch that never got
                        // confirmed is sent again under the same id on the next pass. This runs
                        // before task2 is added to the filter, so a batch can take rows of any
                        // task2.
                        String updQry2 = " _id in(SELECT distinct _id from SMResponse where " + filter + " AND (batchid = '' OR batchid is null)  limit " + responsePacketSize + ")";
                        QuestionResponseHelper.updateSync(pdbh, "SMResponse", "0", Utilities.generateBatchIdForSync(mUserAccountId, "RESPONSE_"), updQry2);

                        if (!TextUtils.isEmpty(mTask2)) {
                            filter = filter + " AND task2 = " + quoted(mTask2) + " ";
                        }

                        // Maps each pending batch id to its local row count. That count goes out
                        // as BatchCount and is checked against the server's count.
                        HashMap<String, Integer> batchIdCount = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMResponse", filter);
                        if (batchIdCount != null && batchIdCount.size() > 0) {
                            String finalResponse = "";
                            // Each batch is enqueued in turn without waiting for the previous
                            // reply, so replies can arrive in any order. Each confirmed batch can
                            // start another pass of its own.
                            for (final String batchId : batchIdCount.keySet()) {
                                String batchfilter = filter + " AND batchid = " + quoted(batchId) + " ";
                                String[] responses = QuestionResponseHelper.getResponsesForSync(pdbh, mProjectId, mUserName, mUserAccountId, mStoreCode, batchfilter);
                                // "~" in responses[0] means the batch produced no data. The method
                                // then reports progress and returns, which also skips the
                                // remaining batches and the batch file upload task below.
                                if (!responses[0].equalsIgnoreCase("~")) {
                                    // The batch file is uploaded before the API call, and its
                                    // result does not affect the call.
                                    uploadBatchFileToBlob(batchId, responses[0]);
                                }

                                if (responses[0].equalsIgnoreCase("~")) {
                                    CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                    callcycleElementCompleteEvent.setDatalistName(master);
                                    callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                    callcycleElementCompleteEvent.setTask2(mTask2);
                                    callcycleElementCompleteEvent.setTaskId(mTaskId);
                                    callcycleElementCompleteEvent.setComponentType("check-progress");
                                    callcycleElementCompleteEvent.setComponentId("SMResponse");
                                    callcycleElementCompleteEvent.setProjectId(mProjectId);
                                    SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                    return;
                                }
                                // Cancellation stops the remaining batches and skips the batch
                                // file upload task.
                                if (SMSyncManager.mSyncCancelled) {
                                    return;
                                }

                                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " Responses");

                                // Keeps the first non-empty second element. It is only used for
                                // the "~" check in the reply handler.
                                if (responses[1] != null && responses[1].length() > 0 && finalResponse.length() <= 0) {
                                    finalResponse = responses[1];
                                }

                                JsonObject responseUpload = new JsonObject();
                                responseUpload.addProperty("ProjectId", mProjectId);
                                responseUpload.addProperty("ProjectType", statProject);

                                //Sync as usual
                                responseUpload.addProperty("Master", "Response");
                                responseUpload.addProperty("BatchCount", batchIdCount.get(batchId));
                                responseUpload.addProperty("BatchId", String.valueOf(batchId));
                                responseUpload.addProperty("data", responses[0]);

                                Log.d("Upload ", " Json :" + responseUpload.toString());
                                //Update Response to SERVER
                                Log.d("SYNC", "KK API Call smupdated " + user.getApiUrl() + "sync/smbulksavedata");
                                NetworkUtil.initClient(mContext.getApplicationContext());
                                Call<JsonObject> call;
                                call = AppData.getInstance().apiInterface.postGetSMBulkSaveData(responseUpload, "Bearer " + user.getToken());
                                Log.d("SYNC", "KK API Call smupdated " + call.request().url());

                                // An effectively final copy is needed for capture by the anonymous
                                // callback.
                                final String finalResponseCopy = finalResponse;
                                call.enqueue(new retrofit2.Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        // e is the exception handed to the auth callback, so any
                                        // auth error makes every batch reply count as failed.
                                        if (response != null && response.code() == 200 && e == null && !finalResponseCopy.equalsIgnoreCase("~")) {
                                            JsonObject dataReturned = response.body();
                                            // The reply body must contain status, batchid and
                                            // count, otherwise these reads throw.
                                            String status = dataReturned.get("status").getAsString();
                                            String returnedBatchId = dataReturned.get("batchid").getAsString();
                                            int count = dataReturned.get("count").getAsInt();

                                            // Accepted only when the server reports Success for
                                            // this same batch id, compared ignoring case.
                                            if (status.equalsIgnoreCase("Success") && returnedBatchId.equalsIgnoreCase(batchId)) {
                                                // On a count mismatch the rows stay at sync 0 and
                                                // keep their batch id. No progress event is sent and
                                                // no further pass starts from here.
                                                if (count != batchIdCount.get(batchId)) {
                                                    SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMResponse", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                                } else {

                                                    // sync='0' keeps rows already marked 1 out of the
                                                    // update, so only this batch's pending rows change.
                                                    String filter1 = "userid=" + quoted(mUserAccountId) + " AND projectid='" + mProjectId + "'" + " AND storecode like " + quoted(mStoreCode) + " AND batchid=" + quoted(batchId) + " AND sync='0'";
                                                    if (!TextUtils.isEmpty(mTask2)) {
                                                        filter1 = filter1 + " AND task2=" + quoted(mTask2);
                                                    }
                                                    boolean updated = QuestionResponseHelper.updateSync(pdbh, "SMResponse", "1", batchId, filter1);
                                                    if (updated) {

                                                        // The remaining count is read on a background
                                                        // thread, and onPostExecute runs on the main thread.
                                                        // When rows are still pending it calls
                                                        // uploadResponseMaster again, which batches and
                                                        // sends the next packet. This repeats until the
                                                        // count reaches 0.
                                                        new AsyncTask<Integer, Integer, Integer>() {
                                                            @Override
                                                            protected Integer doInBackground(Integer... integers) {
                                                                publishProgress();
                                                                int responseCountToUpdateAfterSync = QuestionResponseHelper.getResponseCountToUpdateAfterSync(pdbh, mUserAccountId, mStoreCode, String.valueOf(mProjectId), mTask2);
                                                                publishProgress();
                                                                return responseCountToUpdateAfterSync;
                                                            }

                                                            @Override
                                                            protected void onPostExecute(Integer count) {
                                                                super.onPostExecute(count);
                                                                if (count > 0) {
                                                                    uploadResponseMaster();
                                                                } else {
                                                                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, "Sync Complete");
                                                                }
                                                            }

                                                            @Override
                                                            protected void onProgressUpdate(Integer... values) {
                                                                super.onProgressUpdate(values);
                                                                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Please wait...");
                                                            }
                                                        }.execute();
                                                    } else {
                                                        // If no row was updated, a new pass starts at once
                                                        // without counting the remaining rows.
                                                        uploadResponseMaster();
                                                    }
                                                }
                                            } else {
                                                SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMResponse", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());

                                                CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                                callcycleElementCompleteEvent.setDatalistName(master);
                                                callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                                callcycleElementCompleteEvent.setTask2(mTask2);
                                                callcycleElementCompleteEvent.setTaskId(mTaskId);
                                                callcycleElementCompleteEvent.setComponentType("check-progress");
                                                callcycleElementCompleteEvent.setComponentId("SMResponse");
                                                callcycleElementCompleteEvent.setProjectId(mProjectId);
                                                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                            }

                                        } else {
                                            SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMResponse", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());

                                            CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                            callcycleElementCompleteEvent.setDatalistName(master);
                                            callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                            callcycleElementCompleteEvent.setTask2(mTask2);
                                            callcycleElementCompleteEvent.setTaskId(mTaskId);
                                            callcycleElementCompleteEvent.setComponentType("check-progress");
                                            callcycleElementCompleteEvent.setComponentId("SMResponse");
                                            callcycleElementCompleteEvent.setProjectId(mProjectId);
                                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                        }
                                    }

                                    // A network failure leaves the batch rows at sync 0 with their
                                    // batch id, and sends no progress event or status change.
                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {

                                    }
                                });

                            }
                        }

                        else {
                            CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                            callcycleElementCompleteEvent.setDatalistName(master);
                            callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                            callcycleElementCompleteEvent.setTask2(mTask2);
                            callcycleElementCompleteEvent.setTaskId(mTaskId);
                            callcycleElementCompleteEvent.setComponentType("check-progress");
                            callcycleElementCompleteEvent.setComponentId("SMResponse");
                            callcycleElementCompleteEvent.setProjectId(mProjectId);
                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                            // Sync confirmation is sent only when there were no pending batches.
                            syncConfirmation(user, "SMResponse", "Response");
                        }

                        // Starts as soon as every batch call has been enqueued, not once they
                        // complete. It is skipped when a pass returns early on "~" or on
                        // cancellation. The status is set to Complete whatever the file uploads
                        // return.
                        new AsyncTask<Integer, Integer, Integer>() {
                            @Override
                            protected Integer doInBackground(Integer... integers) {
                                publishProgress();

                                //Local file upload
                                int mProgressCount = 0;
                                String mLocalImagesfolderPath = Define.getLocationOfBatchFolder();
                                File mSyncfolder = new File(mLocalImagesfolderPath);
                                List<File> mFileList = getListFiles(mSyncfolder, "RESPONSE");

                                // mProgressCount ends equal to the number of files found.
                                for (int i = 0; i < mFileList.size(); i++) {
                                    mProgressCount++;
                                    File ImgFiles = mFileList.get(i);
                                    uploadFilesToBlob(ImgFiles);
                                }

                                publishProgress();
                                return mProgressCount;
                            }

                            @Override
                            protected void onPostExecute(Integer mProgressCount) {
                                super.onPostExecute(mProgressCount);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
