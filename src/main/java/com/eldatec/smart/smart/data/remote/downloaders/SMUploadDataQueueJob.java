package com.eldatec.smart.smart.data.remote.downloaders;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.helpers.DocumentHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMDocument;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.storage.StorageProviderFactory;
import com.eldatec.smart.sync.events.CallcycleElementCompleteEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;

import io.realm.Realm;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.whispersystems.jobqueue.Job;
import org.whispersystems.jobqueue.JobParameters;
import org.whispersystems.jobqueue.requirements.NetworkRequirement;

/**
 * Job that uploads the pending data of one master table to blob storage and the server.
 */
public class SMUploadDataQueueJob extends Job {

    boolean imagesUploadedWithoutErrorForVisitor = true;
    boolean imagesUploadedWithoutErrorForLibrary = true;
    private Context mContext;
    private String master = "";
    private String mStoreCode = "";
    private int mProjectId = 0;
    private String mTask2 = "";
    private String mTaskId = "";
    private String mUserName = "";
    private String mUserAccountId = "";
    private String messageId = "";
    private String statProject = "";

    private int packets = 1;

    private SMUploadDataQueueJob(Builder builder) {
        // The job waits until the network requirement is met and has a retry count of 3.
        super(JobParameters.newBuilder().
                withRequirement(new NetworkRequirement(builder.mContext)).
                        withRetryCount(3).create());

        this.mContext = builder.mContext;

        this.mStoreCode = builder.mStoreCode;
        // "ALL" becomes the SQL LIKE wildcard "%" so every "storecode like" clause below matches
        // any store. Any other value is matched as a LIKE pattern, so its own "%" or "_"
        // characters still act as wildcards.
        if (this.mStoreCode.equalsIgnoreCase("ALL")) {
            this.mStoreCode = "%";
        }

        this.mProjectId = builder.mProjectId;
        this.mTask2 = builder.mTask2;
        // An empty task2 and the literal text "null" both mean no task2 filter. The snap blob
        // query adds the task2 clause only when it is non-empty.
        if (TextUtils.isEmpty(this.mTask2) || this.mTask2.equalsIgnoreCase("null")) {
            this.mTask2 = "";
        }

        this.mTaskId = builder.mTaskId;
        this.mUserName = builder.mUserName;
        this.master = builder.master;
        this.statProject = builder.statProject;
        this.mUserAccountId = builder.mUserAccountId;
        this.messageId = builder.messageId;

        // This overwrites mUserAccountId and mUserName with the stored auth record and credentials
        // (Id 1). The builder's values survive only if that lookup throws before the assignment.
        getRealmObjects();
    }

    @Override
    public void onRun() throws Exception {

        // Cancellation is checked once here. A cancel raised later is seen only inside the snap
        // upload loop.
        if (SMSyncManager.mSyncCancelled) return;

        try {
            // The helper is stored in a shared singleton that outlives this job, so it is built
            // from the application context.
            if (AppData.getInstance().dbHelper == null) {
                PlexiceDBHelper dbHelper = new PlexiceDBHelper(this.mContext.getApplicationContext());
                AppData.getInstance().dbHelper = dbHelper;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Each case first runs updateSync over this project's unsynced, unbatched rows for the
        // store pattern and user, then uploads. A master not listed here does nothing.
        switch (master) {
            case "SMSales":
                QuestionResponseHelper.updateSync(AppData.getInstance().dbHelper, "SMSales", "0", "",
                        " projectid = '" + this.mProjectId + "'  AND storecode like '" + escapeQuotes(mStoreCode) + "' " +
                                " AND userid = '" + this.mUserAccountId + "' " +
                                " AND (sync='0' OR sync is null) " +
                                " AND (batchid = '' OR batchid is null) " +
                                " AND status='1'");
                uploadSalesMaster();
                break;

            case "SMResponse":
                QuestionResponseHelper.updateSync(AppData.getInstance().dbHelper, "SMResponse", "0", "",
                        " projectid = '" + this.mProjectId + "'  AND storecode like '" + escapeQuotes(mStoreCode) + "' " +
                                " AND userid = '" + this.mUserAccountId + "' " +
                                " AND (sync='0' OR sync is null) " +
                                " AND (batchid = '' OR batchid is null) " +
                                " AND status='1' ");
                uploadResponseMaster();
                break;

            case "SMSnap":
                QuestionResponseHelper.updateSync(AppData.getInstance().dbHelper, "SMSnap", "0", "",
                        " projectid = '" + this.mProjectId + "'  AND storecode like '" + escapeQuotes(mStoreCode) + "' " +
                                " AND userid = '" + this.mUserAccountId + "' " +
                                " AND (sync='0' OR sync is null) " +
                                " AND (batchid = '' OR batchid is null) " +
                                " AND status='1'");
                // The server upload runs whatever the blob upload returns. SMDocument, by
                // contrast, sends records only after its blob step reports true.
                uploadSnapMasterToBlob();
                uploadSnapMasterToServer();
                break;

            case "SMVisitor":
                QuestionResponseHelper.updateSync(AppData.getInstance().dbHelper, "SMVisitor", "0", "",
                        " projectid = '" + this.mProjectId + "'  AND storecode like '" + escapeQuotes(mStoreCode) + "' " +
                                " AND userid = '" + this.mUserAccountId + "' " +
                                " AND (sync='0' OR sync is null) " +
                                " AND (batchid = '' OR batchid is null) " +
                                " AND status='1'");
                uploadVisitMasterToBlob();
                uploadVisitMasterToServer();
                break;

            case "SMDocument":
                // If SMDocument does not exist locally, nothing is uploaded for this master.
                if (AppData.getInstance().dbHelper.tableExists("SMDocument")) {
                    if (uploadLibraryMasterToBlob()) {
                        uploadDocumentMaster();
                    }
                }
                break;

            case "SMInboxMessage":
                uploadMessageStatus(messageId);
                break;

            case "SMCallPlanner":
                if (AppData.getInstance().dbHelper.tableExists("SMCallPlanner")) {
                    QuestionResponseHelper.updateSync(AppData.getInstance().dbHelper, "SMCallPlanner", "0", "",
                            " projectid = '" + this.mProjectId + "'  AND storecode like '" + escapeQuotes(mStoreCode) + "' " +
                                    " AND userid = '" + this.mUserAccountId + "' " +
                                    " AND (sync='0' OR sync is null) " +
                                    " AND (batchid = '' OR batchid is null) " +
                                    " AND status='1'");
                    uploadCallPlannerMaster();
                }
                break;

            case "SMLeaves":
                if (AppData.getInstance().dbHelper.tableExists("SMLeaves")) {
                    QuestionResponseHelper.updateSync(AppData.getInstance().dbHelper, "SMLeaves", "0", "",
                            " projectid = '" + this.mProjectId + "'  AND storecode like '" + escapeQuotes(mStoreCode) + "' " +
                                    " AND userid = '" + this.mUserAccountId + "' " +
                                    " AND (sync='0' OR sync is null) " +
                                    " AND (batchid = '' OR batchid is null) " +
                                    " AND status='1'");
                    uploadLeaveMaster();
                }
                break;

            case "SMWorkAllocation":
                // This table keys the user as useraccountid, not userid, and passes "0" where the
                // other tables pass "" to updateSync.
                QuestionResponseHelper.updateSync(AppData.getInstance().dbHelper, "SMWorkAllocation", "0", "0",
                        " projectid = '" + this.mProjectId + "'  AND storecode like '" + escapeQuotes(mStoreCode) + "' " +
                                " AND useraccountid = '" + this.mUserAccountId + "' " +
                                " AND (sync='0' OR sync is null) " +
                                " AND (batchid = '' OR batchid is null) " +
                                " AND status='1'");
                uploadWorkAllocation();
                break;

            case "SMRejection":
                QuestionResponseHelper.updateSync(AppData.getInstance().dbHelper, "SMRejection", "0", "",
                        " projectid = '" + this.mProjectId + "'  AND storecode like '" + escapeQuotes(mStoreCode) + "' " +
                                " AND userid = '" + this.mUserAccountId + "' " +
                                " AND (sync='0' OR sync is null) " +
                                " AND (batchid = '' OR batchid is null) " +
                                " AND status='1'");
                uploadRejectionMaster();
                break;

            case "SMAttendance":
                // Attendance is filtered by project and user only, with no store pattern and no
                // status '1' condition.
                QuestionResponseHelper.updateSync(AppData.getInstance().dbHelper, "SMAttendance", "0", "",
                        " projectid = '" + this.mProjectId + "'  AND userid = '" + this.mUserAccountId + "' " +
                                " AND (sync='0' OR sync is null) " +
                                " AND (batchid = '' OR batchid is null) ");
                uploadAttendanceToBlob();
                uploadAttendance();
        }
    }

    /**
     * Reads the auth record and credentials with Id 1. Any exception, including a missing record,
     * is swallowed, and the Realm is always closed.
     */
    private void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetails = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    authDetails.getApiUrl();
                    mUserAccountId = Long.toString(authDetails.getUserId());
                    UserCredentials creds = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = creds.getUsername();
                }
            });

        } catch (Exception ignored) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Doubles single quotes for an SQL string literal, e.g. O'Brien becomes O''Brien. A null stays
     * null and is then concatenated as the text "null".
     */
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private boolean uploadBatchFileToBlob(String batchId, String fileData) {
        // The file is named <batchId>.txt in the batch folder. It is opened in append mode, so a
        // second call with the same batch id adds to the file rather than replacing it.
        String filepath = Define.getLocationOfBatchFolder() + File.separatorChar + batchId + "." + "txt";
        File storageFile = new File(filepath);
        try {
            if (!storageFile.exists())
                storageFile.createNewFile();

        } catch (IOException e) {
            e.printStackTrace();
        }
        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            fw = new FileWriter(storageFile.getAbsoluteFile(), true);
            bw = new BufferedWriter(fw);
            bw.write(fileData);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Container name example: database name "Plexice_Demo-01" becomes lowercase "plexice_demo-01",
     * then "demo-01" once "plexice_" is removed, then "demo01" once non-alphanumerics are
     * stripped. A null database name gives the container "null" through String.valueOf.
     */
    private boolean uploadFilesToBlob(File imageDir) {
        boolean uploadSuccess = true;
        String containerName;
        Realm realm = Realm.getDefaultInstance();
        AuthDetailModel authDetails = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        containerName = String.valueOf(authDetails.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");

        // "Azure" is used when no StorageProvider setting is stored.
        String storageProviderName = "Azure";
        Setting storageProvider = realm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
        if (storageProvider != null) {
            storageProviderName = storageProvider.getSettingValue();
        }

        if (StorageProviderFactory.uploadSmartBatchFile(imageDir, containerName, this.mProjectId, storageProviderName)) {
            try {
                // the batch file is no longer needed once uploaded
                if (imageDir.exists()) imageDir.delete();
            } catch (Exception ignored) {
            }
        } else {
            uploadSuccess = false;
        }

        if (realm != null)
            realm.close();
        return uploadSuccess;
    }

    private boolean uploadSnapMasterToBlob() {
        boolean uploadSuccess = true;
        Realm realm = null;

        try {
            String containerName;
            realm = Realm.getDefaultInstance();
            AuthDetailModel authDetails = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            containerName = String.valueOf(authDetails.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");

            String storageProviderName = "Azure";
            Setting storageProvider = realm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
            if (storageProvider != null) {
                storageProviderName = storageProvider.getSettingValue();
            }

            // Selects this project's status '1' rows in the store pattern whose blob upload is not
            // yet done.
            String blobSyncQuery = " WHERE projectid='" + this.mProjectId + "' " +
                    " AND storecode like '" + escapeQuotes(this.mStoreCode) + "' " +
                    " AND status='1'" +
                    " AND (blobsync='0' OR blobsync is null) ";
            if (!TextUtils.isEmpty(mTask2))
                blobSyncQuery += " AND task2 = '" + escapeQuotes(mTask2) + "' ";

            // Date() drops the time part, so rows are sent oldest day first, with no set order
            // within a day.
            blobSyncQuery += " ORDER BY Date(responsedate)";
            List<SMQuestion> pendingSync = QuestionResponseHelper.getDataForSync(AppData.getInstance().dbHelper, "SMSnap",
                    blobSyncQuery, this.mUserAccountId, this.mProjectId);
            for (SMQuestion mquestion : pendingSync) {
                // Rows without an image name are skipped. The literal name "null" means the name
                // must be recovered from the stored response.
                if (!TextUtils.isEmpty(mquestion.imageName)) {
                    if (mquestion.imageName.equalsIgnoreCase("null")) {
                        // recover the image name from the stored response ("prefix|name")
                        String imageName = QuestionResponseHelper.getImageNameFromResponse(AppData.getInstance().dbHelper, mquestion, this.mProjectId, this.mUserAccountId);
                        if (TextUtils.isEmpty(imageName) && imageName.equalsIgnoreCase("null")
                                || !imageName.contains("|")
                                || imageName.split("\\|").length <= 1) {
                            continue;
                        }
                        // Example: a stored response "abc|IMG_123" gives imageName "IMG_123.jpg".
                        String[] strSplit = imageName.split("\\|");
                        mquestion.imageName = strSplit[1] + ".jpg";

                        ContentValues cSet = new ContentValues();
                        cSet.put("imagename", mquestion.imageName);
                        // The recovered name is written back so later runs read it directly. The
                        // update matches on store and activity code, not a row id, so every status
                        // '1' row of that activity in the store gets the same name.
                        AppData.getInstance().dbHelper.updateVals("SMSnap", cSet,
                                "projectid='" + this.mProjectId + "' " +
                                        " AND storecode like '" + escapeQuotes(mquestion.storecode) + "'" +
                                        " AND userid='" + this.mUserAccountId + "'" +
                                        " AND activitycode='" + escapeQuotes(mquestion.activitycode) + "'" +
                                        " AND status='1'");
                    }
                } else {
                    continue;
                }

                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " " + mquestion.imageName);
                File fileToUpload;
                // Audio responses are read from the audio folder and everything else from the
                // image folder. The file name is also used as the blob name.
                if (!TextUtils.isEmpty(mquestion.responsetype) && (mquestion.responsetype.equalsIgnoreCase("audio") || mquestion.responsetype.equalsIgnoreCase("audiohidden"))) {
                    fileToUpload = new File(Define.getLocationOfAudioFolder(), mquestion.imageName);
                } else {
                    fileToUpload = new File(Define.getLocationOfImageFolder(), mquestion.imageName);
                }

                // On success only this row's blobsync is marked. uploadSuccess is overwritten for
                // every file, so the returned value reflects the last file attempted.
                if (StorageProviderFactory.uploadFile(fileToUpload, containerName, this.mProjectId, mquestion.imageName, storageProviderName)) {
                    try {
                        QuestionResponseHelper.updateSnapBlobSyncCompleted(AppData.getInstance().dbHelper, this.mUserAccountId, this.mProjectId, mquestion.storecode, mquestion.activitycode, mquestion.imageName);
                        // The UI refresh event is not posted for logout or background syncs.
                        if (SMSyncManager.getSyncType() != SyncType.Logout &&
                                SMSyncManager.getSyncType() != SyncType.Background) {
                            EventBus.getDefault().post(new GenericDownloadEvent("", SyncStatusType.Complete, this.mProjectId, this.mStoreCode, ""));
                            Log.d("GenericDownloadEvent", "KK onGenericDownloadEvent() 9");
                        }
                    } catch (Exception e) {
                        return true;
                    }
                    uploadSuccess = true;
                } else {
                    uploadSuccess = false;
                }

                // Cancellation is checked only after a file finishes. Rows not reached keep
                // blobsync unset and are picked up by a later run.
                if (SMSyncManager.mSyncCancelled) break;
            }

            // update progress
            CallcycleElementCompleteEvent mActionCompleteEvent = new CallcycleElementCompleteEvent();
            // The progress event is posted even when the loop found no rows or stopped on cancel.
            mActionCompleteEvent.setDatalistName(master);
            mActionCompleteEvent.setStoreCode(this.mStoreCode);
            mActionCompleteEvent.setComponentType("check-progress");
            mActionCompleteEvent.setComponentId("");
            mActionCompleteEvent.setProjectId(this.mProjectId);
            SMSyncManager.getInstance(this.mContext).updateUploadSyncProgress(mActionCompleteEvent);
        } catch (Exception ignored) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return uploadSuccess;
    }

    private boolean uploadLibraryMasterToBlob() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            String containerName;
            AuthDetailModel authDetails = realm1.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            containerName = String.valueOf(authDetails.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");
            String storageProviderName = "Azure";
            Setting storageProvider = realm1.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
            if (storageProvider != null) {
                storageProviderName = storageProvider.getSettingValue();
            }
            // Only documents with neither filesync nor sync set are picked.
            String blobSyncQuery = " WHERE  (filesync='0' OR filesync is null) AND (sync = '0' OR sync is null)";
            List<SMDocument> pendingSync = DocumentHelper.getLibraryData(AppData.getInstance().dbHelper, "SMDocument", blobSyncQuery);
            for (SMDocument mDocument : pendingSync) {
                // Documents with no path are skipped and leave the returned flag unchanged.
                if (!TextUtils.isEmpty(mDocument.path)) {
                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " " + mDocument.getDescription());
                    File fileToUpload;
                    fileToUpload = new File(mDocument.path);
                    if (StorageProviderFactory.uploadDocument(fileToUpload, containerName, mProjectId, storageProviderName)) {
                        imagesUploadedWithoutErrorForLibrary = true;
                        DocumentHelper.updateLibraryBlobSyncCompleted(AppData.getInstance().dbHelper, this.mUserAccountId, mDocument.pid, this.mProjectId);
                    } else {
                        imagesUploadedWithoutErrorForLibrary = false;
                    }
                }
            }

        });
        realm.close();
        // This returns the field, which holds the outcome of the last document attempted. With
        // nothing to upload it keeps its earlier value, which is true on a new job.
        return imagesUploadedWithoutErrorForLibrary;
    }
}
