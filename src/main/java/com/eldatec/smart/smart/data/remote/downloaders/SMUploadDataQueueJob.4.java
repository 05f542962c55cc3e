package com.eldatec.smart.smart.data.remote.downloaders;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import com.google.gson.JsonObject;
import com.eltatro.util.FileUtil;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.AttendanceHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.storage.StorageProviderFactory;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.events.CallcycleElementCompleteEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Setting;

import io.realm.Realm;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.whispersystems.jobqueue.Job;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads one project's unsynced attendance rows in batches: photos go to blob storage, row data
 * is posted to the bulk-save API, and each step reports a "check-progress" event for the
 * SMAttendance component.
 */
public class SMUploadDataQueueJob extends Job {


    private Context mContext;

    private int mProjectId;
    private String mUserAccountId;
    private String statProject;
    private String mStoreCode, mTask2, mTaskId;
    private String master;


    /**
     * Returns at once; the work continues in the auth callback, Retrofit callbacks and AsyncTasks.
     * Nothing happens, and no progress event is sent, when the auth model is null.
     */
    private void uploadAttendance() {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, final AuthDetailModel authDetailModel) {
                    if ((authDetailModel != null)) {
                        if (SMSyncManager.mSyncCancelled)
                            return;
                        final PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
                        // Unsynced means sync is '0' or null. Rows from other projects are never
                        // batched here.
                        String filter = " projectid = '" + mProjectId + "'  AND (sync='0' OR sync is null) ";
                        String size;
                        // The packet size caps how many rows get a new batch id per run. For
                        // example, with 1,200 unbatched rows and the default "500", 500 rows are
                        // tagged now and 700 stay unbatched for later runs.
                        if (pdbh.tableExists("TYPE_" + mProjectId))
                            size = pdbh.gettypemasterstring("" + mProjectId, "AttendancePacketSize", "500");
                        else
                            size = "5" + "00";


                        // Only rows with an empty or null batch id are tagged, so unsynced rows
                        // tagged in an earlier run keep their old id.
                        AttendanceHelper.updateDataSync(pdbh, "SMAttendance", "0", Utilities.generateBatchIdForSync(mUserAccountId, "ATTENDANCE_"), (" _id in(SELECT distinct _id from SMAttendance where " + filter + " AND (batchid = '' OR batchid is null)  limit " + size + ")"));
                        // Maps each batch id to its row count, which is sent as BatchCount.
                        final HashMap<String, Integer> listOfBatchIdForSync = AttendanceHelper.getListOfBatchIdForSyncForAttendance(pdbh, "SMAttendance", filter);

                        if (listOfBatchIdForSync.size() > 0) {
                            for (final String mBatchId : listOfBatchIdForSync.keySet()) {
                                // Photos are uploaded when media sync is enabled for the batch, or
                                // when any row still has snap_sync '0'. The photo task runs on its
                                // own, so the data post below does not wait for it.
                                boolean isMediaSyncEnabled = AttendanceHelper.isNeedToUploadImage(pdbh, (filter + " AND batchid ='" + mBatchId + "'"));

                                if (isMediaSyncEnabled) {
                                    uploadPhotoToBlob(authDetailModel, pdbh, mBatchId);
                                } else {
                                    List<SMAttendanceModel> dataInRowValueList = pdbh.getAttendanceForSync(" projectid = '" + mProjectId + "'  AND snap_sync='0'  AND batchid ='" + mBatchId + "'");
                                    if (dataInRowValueList.size() > 0) {
                                        uploadPhotoToBlob(authDetailModel, pdbh, mBatchId);
                                    }
                                }

                                StringBuilder buildDataForSync = AttendanceHelper.getAttendanceForSync(pdbh, false, mBatchId, ("sync='0' AND batchid ='" + mBatchId + "'"));
                                // An empty payload or the literal text "null" skips the batch
                                // entirely, with no progress event for it.
                                if (!TextUtils.isEmpty(buildDataForSync) && !buildDataForSync.toString().equalsIgnoreCase("null")) {
                                    // With no batch id there is nothing to post, so only a
                                    // progress event and a sync confirmation are sent.
                                    if (TextUtils.isNotEmpty(mBatchId)) {

                                        // "~" counts as an empty payload. The payload is written
                                        // to a batch file before it is posted.
                                        if (TextUtils.isNotEmpty(buildDataForSync.toString()) && !buildDataForSync.toString().equalsIgnoreCase("~")) {
                                            AttendanceHelper.generateBatchFileOfBlob(mBatchId, buildDataForSync.toString());
                                        }
                                        if (!TextUtils.isEmpty(buildDataForSync.toString()) && !buildDataForSync.toString().equalsIgnoreCase("~")) {
                                            // Checked again just before the network call.
                                            // Returning here also skips the remaining batches and
                                            // the batch-folder pass.
                                            if (SMSyncManager.mSyncCancelled)
                                                return;
                                            JsonObject jsonObject = new JsonObject();
                                            jsonObject.addProperty("ProjectId", mProjectId);
                                            jsonObject.addProperty("ProjectType", statProject);
                                            jsonObject.addProperty("Master", "attendance");
                                            jsonObject.addProperty("BatchCount", listOfBatchIdForSync.get(mBatchId));
                                            jsonObject.addProperty("BatchId", mBatchId);
                                            jsonObject.addProperty("data", buildDataForSync.toString());

                                            Log.d("Upload ", " Json :" + jsonObject.toString());
                                            NetworkUtil.initClient(mContext.getApplicationContext());
                                            Call<JsonObject> task = AppData.getInstance().apiInterface.postGetSMBulkSaveData(jsonObject, "Bearer " + authDetailModel.getToken());
                                            Log.d("SYNC", "KK API Call" + " " + "smupdated" + " " + task.request().url());
                                            // Asynchronous: the loop moves on without waiting, so
                                            // several batch posts can be in flight at once.
                                            task.enqueue(new Callback<JsonObject>() {
                                                @Override
                                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                                    // Only a 200 with a body marks the batch synced. Any
                                                    // other outcome leaves its rows unsynced, so a later
                                                    // run picks them up again.
                                                    if (response.body() != null && response.code() == 200) {

                                                        AttendanceHelper.updateAttendanceSyncStatusForBatchId(pdbh, "1", mBatchId);

                                                        CallcycleElementCompleteEvent callcycleElementCompleteEvent1 = new CallcycleElementCompleteEvent();
                                                        callcycleElementCompleteEvent1.setDatalistName(master);
                                                        callcycleElementCompleteEvent1.setStoreCode(mStoreCode);
                                                        callcycleElementCompleteEvent1.setTask2(mTask2);
                                                        callcycleElementCompleteEvent1.setTaskId(mTaskId);
                                                        callcycleElementCompleteEvent1.setComponentType("check-progress");
                                                        callcycleElementCompleteEvent1.setComponentId("SMAttendance");
                                                        callcycleElementCompleteEvent1.setProjectId(mProjectId);
                                                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent1);

                                                    } else {
                                                        // A progress event is posted on failure as well, so
                                                        // the progress count still advances.
                                                        SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMAttendance", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                                        CallcycleElementCompleteEvent callcycleElementCompleteEvent1 = new CallcycleElementCompleteEvent();
                                                        callcycleElementCompleteEvent1.setDatalistName(master);
                                                        callcycleElementCompleteEvent1.setStoreCode(mStoreCode);
                                                        callcycleElementCompleteEvent1.setTask2(mTask2);
                                                        callcycleElementCompleteEvent1.setTaskId(mTaskId);
                                                        callcycleElementCompleteEvent1.setComponentType("check-progress");
                                                        callcycleElementCompleteEvent1.setComponentId("SMAttendance");
                                                        callcycleElementCompleteEvent1.setProjectId(mProjectId);
                                                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent1);

                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<JsonObject> call, Throwable error) {
                                                    // Transport failures, such as no network or a
                                                    // timeout, end up here and are reported like an
                                                    // error response.
                                                    SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMAttendance", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());

                                                    CallcycleElementCompleteEvent callcycleElementCompleteEvent1 = new CallcycleElementCompleteEvent();
                                                    callcycleElementCompleteEvent1.setDatalistName(master);
                                                    callcycleElementCompleteEvent1.setStoreCode(mStoreCode);
                                                    callcycleElementCompleteEvent1.setTask2(mTask2);
                                                    callcycleElementCompleteEvent1.setTaskId(mTaskId);
                                                    callcycleElementCompleteEvent1.setComponentType("check-progress");
                                                    callcycleElementCompleteEvent1.setComponentId("SMAttendance");
                                                    callcycleElementCompleteEvent1.setProjectId(mProjectId);
                                                    SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent1);

                                                }
                                            });
                                        } else {
                                            CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                            callcycleElementCompleteEvent.setDatalistName(master);
                                            callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                            callcycleElementCompleteEvent.setTask2(mTask2);
                                            callcycleElementCompleteEvent.setTaskId(mTaskId);
                                            callcycleElementCompleteEvent.setComponentType("check-progress");
                                            callcycleElementCompleteEvent.setComponentId("SMAttendance");
                                            callcycleElementCompleteEvent.setProjectId(mProjectId);
                                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                        }
                                    } else {
                                        CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                        callcycleElementCompleteEvent.setDatalistName(master);
                                        callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                        callcycleElementCompleteEvent.setTask2(mTask2);
                                        callcycleElementCompleteEvent.setTaskId(mTaskId);
                                        callcycleElementCompleteEvent.setComponentType("check-progress");
                                        callcycleElementCompleteEvent.setComponentId("SMAttendance");
                                        callcycleElementCompleteEvent.setProjectId(mProjectId);
                                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                        syncConfirmation(authDetailModel, "SMAttendance", "attendance");
                                    }
                                }
                            }


                            // Posted once all batches have been dispatched, usually before any of
                            // their responses arrive.
                            CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                            callcycleElementCompleteEvent.setDatalistName(master);
                            callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                            callcycleElementCompleteEvent.setTask2(mTask2);
                            callcycleElementCompleteEvent.setTaskId(mTaskId);
                            callcycleElementCompleteEvent.setComponentType("check-progress");
                            callcycleElementCompleteEvent.setComponentId("SMAttendance");
                            callcycleElementCompleteEvent.setProjectId(mProjectId);
                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);


                        } else {
                            // With no batches, one event is still posted so the caller's progress
                            // can complete.
                            CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                            callcycleElementCompleteEvent.setDatalistName(master);
                            callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                            callcycleElementCompleteEvent.setTask2(mTask2);
                            callcycleElementCompleteEvent.setTaskId(mTaskId);
                            callcycleElementCompleteEvent.setComponentType("check-progress");
                            callcycleElementCompleteEvent.setComponentId("SMAttendance");
                            callcycleElementCompleteEvent.setProjectId(mProjectId);
                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                        }

                        // Upload any attendance batch files left in the batch folder
                        AsyncTask<Integer, Integer, Integer> taskattendance = new AsyncTask<Integer, Integer, Integer>() {

                            @Override
                            protected Integer doInBackground(Integer... params) {
                                int sumget = 0;
                                publishProgress();
                                String myPath = Define.getLocationOfBatchFolder();
                                String element = "ATTENDANCE";
                                File root = new File(myPath);
                                // Picks up every file in the batch folder whose name matches
                                // "ATTENDANCE".
                                List<File> listFiles = FileUtil.getListFiles(root, element);
                                for (int i = 0; i < listFiles.size(); i++) {
                                    ++sumget;

                                    // Files are uploaded one after another on this background
                                    // thread.
                                    SMUploadDataQueueJob.this.uploadFilesToBlob(listFiles.get(i));

                                }

                                publishProgress();

                                // Counts files attempted, not files uploaded successfully.
                                return sumget;
                            }

                            @Override
                            protected void onProgressUpdate(Integer... progress) {
                                super.onProgressUpdate(progress);
                            }

                            @Override
                            protected void onPostExecute(Integer uploadedCollectFilesCount) {
                                super.onPostExecute(uploadedCollectFilesCount);

                            }
                        };
                        // execute() uses AsyncTask's shared serial executor, so this task queues
                        // behind any photo tasks started above.
                        taskattendance.execute();

                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while getAuthDetail is on the stack are caught here; they are
            // printed and then dropped.
            e.printStackTrace();
        }
    }

    /**
     * Uploads each pending photo of one batch to the configured storage provider, records each
     * photo's result on its row, and then posts a progress event whatever the outcome.
     */
    private void uploadPhotoToBlob(AuthDetailModel authDetailModel, PlexiceDBHelper pdbh, String mBatchId) {

        AsyncTask<Void, Void, Boolean> mphotoTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                boolean isSuccess = true;

                Realm myRealm = null;
                try {

                    // This Realm instance belongs to the background thread, so it is closed in the
                    // finally block on that same thread.
                    myRealm = Realm.getDefaultInstance();

                    // Account name example: "Plexice_Demo-Co" is lowercased to "plexice_demo-co",
                    // loses its "plexice_" prefix to become "demo-co", and loses non-alphanumerics
                    // to end as "democo".
                    String accountName = String.valueOf(myRealm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst().getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");
                    Setting storageProviderSetting = myRealm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
                    String mStorageProvider;
                    // With no StorageProvider setting, "Azure" is used.
                    if (storageProviderSetting == null) {
                        mStorageProvider = "Azure";
                    } else {
                        mStorageProvider = storageProviderSetting.getSettingValue();
                    }

                    String attendance = "snap_sync='0' AND projectid='" + mProjectId + "' AND batchid='" + mBatchId + "'";
                    List<SMAttendanceModel> data = pdbh.getAttendanceForSync(attendance);
                    for (SMAttendanceModel pair : data) {
                        // Rows without a snap name have nothing to upload and are skipped.
                        if (TextUtils.isNotEmpty(pair.getSnapName()) && pair.getSnapSync().equals("0")) {
                            boolean responseCode = StorageProviderFactory.uploadFile(new File(Define.getLocationOfImageFolder(), pair.getSnapName()), accountName, mProjectId, pair.getSnapName(), mStorageProvider);
                            if (responseCode) {
                                pdbh.updateAttendanceImageSyncStatus(true, pair);
                            } else {
                                // One failed photo marks its row as failed but does not stop the
                                // loop over the other photos.
                                isSuccess = false;
                                pdbh.updateAttendanceImageSyncStatus(false, pair);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends the loop early. Rows handled before it keep their updated
                    // status.
                    e.printStackTrace();
                } finally {
                    if (myRealm != null) {
                        myRealm.close();
                    }
                }
                // False only when at least one photo upload failed.
                return isSuccess;
            }

            @Override
            protected void onPostExecute(Boolean success) {

                // Runs on the main thread after all photos of the batch, whether they succeeded or
                // not.
                CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                callcycleElementCompleteEvent.setDatalistName(master);
                callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                callcycleElementCompleteEvent.setTask2(mTask2);
                callcycleElementCompleteEvent.setTaskId(mTaskId);
                callcycleElementCompleteEvent.setComponentType("check-progress");
                callcycleElementCompleteEvent.setComponentId("SMAttendance");
                callcycleElementCompleteEvent.setProjectId(mProjectId);
                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);

            }

        };
        mphotoTask.execute();
    }


    /**
     * Returns the files directly inside parentDir, not in subfolders. The name match is
     * case-insensitive, but the ".txt" check is case-sensitive.
     */
    private List<File> getListFiles(File parentDir, String like) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        // listFiles() returns null when the folder is missing or cannot be read; the result is
        // then an empty list.
        if (files != null) {
            for (File file : files) {
                if (file.getName().toLowerCase().contains(like.toLowerCase()) && file.getName().endsWith(".txt")) {
                    inFiles.add(file);
                }
            }
        }

        return inFiles;
    }
}
