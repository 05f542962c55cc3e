/*
 * Uploads one kind of locally saved field data, chosen by the master name, from the SQLite tables
 * to the server and to blob storage, as a job that waits for a network connection. For snaps,
 * visits, documents and attendance, onRun first uploads each pending media file and marks it
 * blob-synced. Most data branches then tag up to one packet of unsynced rows with a fresh batch
 * id, write each batch as a text file in the batch folder, post it to the bulk-save endpoint, and
 * mark the rows synced when the server echoes the batch id and row count. Confirmed batches
 * usually start a new pass from the Retrofit callback; a pass that finds no batch runs an optional
 * count check against the server, and each pass ends by uploading the matching batch files in a
 * background task. The constructor fills the fields from the Builder and Realm, the callbacks read
 * them after onRun has returned, and the static SMSyncManager.mSyncCancelled flag is checked
 * between steps to stop early.
 */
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
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import com.google.gson.JsonObject;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.data.model.SMVisitMaster;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.Authenticator;
import java.util.HashMap;
import retrofit2.Call;
import retrofit2.Response;
import com.eldatec.smart.smart.data.helpers.LibraryHelper;
import retrofit2.Callback;
import com.eltatro.util.FileUtil;
import com.eldatec.smart.smart.data.helpers.AttendanceHelper;
import java.util.ArrayList;
import com.google.gson.JsonArray;
import java.util.Iterator;
import com.eldatec.smart.smart.data.helpers.RejectionHelper;
import com.eldatec.smart.smart.data.helpers.WorkAllocationHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.helpers.LeaveHelper;
import com.eldatec.smart.inbox.models.InboxMessage;
import com.eldatec.smart.smart.data.helpers.CallPlannerHelper;

/**
 * Job that uploads the pending data of one master table to blob storage and the server.
 */
public class SMUploadDataQueueJob extends Job {

    /**
     * Holds the outcome of the visit image upload tried most recently, not of all of them: each
     * attempt in uploadVisitMasterToBlob overwrites it, and with nothing to upload it keeps its
     * value. It belongs to the job instance, so every new job starts with true.
     */
    boolean imagesUploadedWithoutErrorForVisitor = true;
    /**
     * The same kind of flag for document files. onRun calls uploadDocumentMaster only when
     * uploadLibraryMasterToBlob returns this as true. A failure on the last document tried
     * therefore holds back the SMDocument data upload, while an earlier failure followed by a
     * success does not.
     */
    boolean imagesUploadedWithoutErrorForLibrary = true;
    private Context mContext;
    /**
     * Picks the branch in onRun and is copied into every progress event as the datalist name. A
     * value that matches no case makes onRun do nothing, because the switch has no default branch.
     */
    private String master = "";
    /**
     * Used as a SQL LIKE pattern in almost every filter. The value '%', set for ALL, matches every
     * store, and a '%' or '_' inside a real code also acts as a wildcard. The SMLeaves branch may
     * replace it with '%' during onRun, and the callbacks that run later read the changed value.
     */
    private String mStoreCode = "";
    private int mProjectId = 0;
    /**
     * Optional task filter, where empty means no task2 condition. Only the snap and response
     * uploads add it to their SQL; the other tables just pass it on in progress events.
     */
    private String mTask2 = "";
    private String mTaskId = "";
    /**
     * The constructor first copies both user fields from the Builder, and getRealmObjects then
     * replaces them from Realm, so the Builder values survive only when that Realm read fails. The
     * account id goes into userid filters and batch ids, and the name is handed to the helpers
     * that build the payloads.
     */
    private String mUserName = "";
    private String mUserAccountId = "";
    /**
     * Passed to uploadMessageStatus for the SMInboxMessage branch; that method picks messages by
     * their Realm sync flags.
     */
    private String messageId = "";
    /**
     * Sent unchanged as ProjectType in every bulk-save and confirmation request.
     */
    private String statProject = "";

    private int packets = 1;

    /**
     * Copies the Builder values, normalises the store code and task, then reads the user from
     * Realm. NetworkRequirement keeps the job queued until a connection is present. The retry
     * count of 3 is only a ceiling, because onShouldRetry returns false. The Builder's store code
     * must not be null, or equalsIgnoreCase throws NullPointerException and no job is created.
     */
    private SMUploadDataQueueJob(Builder builder) {
        super(JobParameters.newBuilder().
                withRequirement(new NetworkRequirement(builder.mContext)).
                        withRetryCount(3).create());

        this.mContext = builder.mContext;

        this.mStoreCode = builder.mStoreCode;
        // 'ALL' in any case becomes the LIKE wildcard '%', so every later filter sees the rows of
        // all stores of the project.
        if (this.mStoreCode.equalsIgnoreCase("ALL")) {
            this.mStoreCode = "%";
        }

        this.mProjectId = builder.mProjectId;
        this.mTask2 = builder.mTask2;
        // A missing task, or the literal word null left by turning a null into text, both become
        // "". The later TextUtils.isEmpty checks then leave out the task2 condition.
        if (TextUtils.isEmpty(this.mTask2) || this.mTask2.equalsIgnoreCase("null")) {
            this.mTask2 = "";
        }

        this.mTaskId = builder.mTaskId;
        this.mUserName = builder.mUserName;
        this.master = builder.master;
        this.statProject = builder.statProject;
        this.mUserAccountId = builder.mUserAccountId;
        this.messageId = builder.messageId;

        // Runs last, so the user id and name read from Realm replace whatever the Builder set for
        // mUserAccountId and mUserName.
        getRealmObjects();
    }

    /**
     * Runs on the job queue's thread once the network requirement is met. It returns as soon as
     * the work has been started: most upload methods continue in Retrofit callbacks and
     * AsyncTasks, so uploads may still be running after the queue sees the job as finished. An
     * exception thrown here ends the job without a retry.
     */
    @Override
    public void onRun() throws Exception {

        // A sync cancelled before the job starts skips every branch; the upload methods read the
        // same static flag again between their own steps.
        if (SMSyncManager.mSyncCancelled) return;

        try {
            // Creates the shared database helper with the application context when the process has
            // none yet, because every branch below reads AppData.getInstance().dbHelper. An
            // exception here is only printed, and the branches then run against whatever helper
            // AppData holds.
            if (AppData.getInstance().dbHelper == null) {
                PlexiceDBHelper dbHelper = new PlexiceDBHelper(this.mContext.getApplicationContext());
                AppData.getInstance().dbHelper = dbHelper;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Each case names a table. Most of them first prepare that table's pending rows with
        // updateSync and then call that table's upload methods, media files before data where both
        // exist.
        switch (master) {
            case "SMSales":
                // Calls updateSync with sync "0" and an empty batch id for this user's finished
                // rows (status '1') of the project and store that are still unsynced and carry no
                // batch id. The same call comes first in most cases below. Only the store code
                // goes through escapeQuotes: the project id is an int and the account id is a
                // number read from Realm.
                QuestionResponseHelper.updateSync(AppData.getInstance().dbHelper, "SMSales", "0", "",
                        " projectid = '" + this.mProjectId + "'  AND storecode like '" + escapeQuotes(mStoreCode) + "' " +
                                " AND userid = '" + this.mUserAccountId + "' " +
                                " AND (sync='0' OR sync is null) " +
                                " AND (batchid = '' OR batchid is null) " +
                                " AND status='1'");
                // Returns at once after starting the auth lookup; the sales rows are tagged and
                // sent inside that callback.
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
                // The image upload runs synchronously first, so the blob flags and rebuilt image
                // names are written before the snap rows are tagged and sent. Its return value is
                // not checked, so the data upload also runs after an image failure.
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
                // As for snaps, the visit images go up first and the data upload runs whatever
                // their result.
                uploadVisitMasterToBlob();
                uploadVisitMasterToServer();
                break;

            case "SMDocument":
                // The SMDocument table is guarded by tableExists. The document rows are sent only
                // when the file upload returns true, that is when the last file tried succeeded or
                // there was none. uploadLibraryMasterToBlob has no catch, so its exceptions reach
                // the job here.
                if (AppData.getInstance().dbHelper.tableExists("SMDocument")) {
                    if (uploadLibraryMasterToBlob()) {
                        uploadDocumentMaster();
                    }
                }
                break;

            case "SMInboxMessage":
                // Inbox message states live in Realm, not in a SQLite table, so no updateSync call
                // comes first for this branch.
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
                // The leave screens pass the user's id in place of a store: leaves are kept with
                // no store, so all of that user's leaves are sent.
                if (mStoreCode.equals(mUserAccountId)) {
                    // After this change the leave filters below and in uploadLeaveMaster match any
                    // store value through LIKE '%'.
                    mStoreCode = "%";
                }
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
                // This table keys the user as useraccountid, not userid.
                QuestionResponseHelper.updateSync(AppData.getInstance().dbHelper, "SMWorkAllocation", "0", "",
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
                // Attendance is filtered by project and user only, without the store and status
                // conditions the other tables use, and without the storecode escape.
                QuestionResponseHelper.updateSync(AppData.getInstance().dbHelper, "SMAttendance", "0", "",
                        " projectid = '" + this.mProjectId + "'  AND userid = '" + this.mUserAccountId + "' " +
                                " AND (sync='0' OR sync is null) " +
                                " AND (batchid = '' OR batchid is null) ");
                // Uploads every pending attendance snap of the project synchronously;
                // uploadAttendance then also uploads, per batch, any snap that is still pending.
                uploadAttendanceToBlob();
                uploadAttendance();
        }
    }

    /**
     * Reads the stored login (record Id 1 of AuthDetailModel) and credentials (record Id 1 of
     * UserCredentials) from the default Realm, inside executeTransaction although it only reads.
     * Any exception, such as a missing record, is swallowed, and every assignment made before it
     * stays. If AuthDetailModel exists but UserCredentials is missing, mUserAccountId is already
     * replaced while mUserName keeps the Builder value.
     */
    private void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetails = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    // Its result is discarded. With no AuthDetailModel record this call is the
                    // first to throw, so neither user field is changed.
                    authDetails.getApiUrl();
                    // The numeric user id is kept as text because every SQL filter and batch id
                    // generator takes it as a string.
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
     * Doubles single quotes so the value can sit between quotes already written into the SQL, e.g.
     * A'B becomes A''B. Unlike the DatabaseUtils-based helpers below it adds no surrounding
     * quotes. null stays null and is then concatenated as the word null.
     */
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Writes the payload only to a local file. The blob upload happens later, when a background
     * task scans the batch folder by a name word and passes each match to uploadFilesToBlob, so
     * the file is found only if its name contains that word. Returns false only when writing
     * fails; a failed createNewFile is printed and FileWriter then tries to create the file
     * itself. Every caller ignores the result.
     */
    private boolean uploadBatchFileToBlob(String batchId, String fileData) {
        // The file is named <batchId>.txt in the batch folder. It is overwritten, so a second
        // call with the same batch id replaces the file rather than adding to it.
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
            // append=false truncates the file, so it holds exactly this payload and nothing from
            // an earlier write.
            fw = new FileWriter(storageFile.getAbsoluteFile(), false);
            bw = new BufferedWriter(fw);
            bw.write(fileData);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // The BufferedWriter is closed first so its buffer is flushed into fw; closing the
                // already-closed FileWriter afterwards does nothing more.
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
     * Uploads one batch text file to the container of the current company database and deletes the
     * local copy on success. A file left in the batch folder is therefore still waiting and is
     * tried again by the next scan. Returns false when the provider upload fails. It opens and
     * closes its own Realm instance because Realm instances belong to the thread that opens them,
     * and every caller runs it from an AsyncTask's doInBackground.
     */
    private boolean uploadFilesToBlob(File imageDir) {
        boolean uploadSuccess = true;
        String containerName;
        Realm realm = Realm.getDefaultInstance();
        AuthDetailModel authDetails = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        // Lower-cases the database name, removes the plexice_ prefix and strips everything that is
        // not a letter or digit, e.g. "PLEXICE_Demo-01" → "plexice_demo-01" → "demo-01" →
        // "demo01". Lower-casing first makes the prefix match case-insensitive. A null name
        // becomes the text "null". The same steps are repeated in every blob method below, and
        // keeping them identical keeps all of this job's files in one container.
        containerName = String.valueOf(authDetails.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");

        // "Azure" is used when no StorageProvider setting is stored; the name is passed to
        // StorageProviderFactory with every upload.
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
            // On failure the file stays in the batch folder, and the result is returned to a
            // background loop that ignores it.
            uploadSuccess = false;
        }

        if (realm != null)
            realm.close();
        return uploadSuccess;
    }

    /**
     * Uploads the media file of each finished snap row whose blobsync is 0 or null and marks each
     * uploaded one as blob-synced. Rows with no image name are skipped. Rows whose name is the
     * text null first get the name rebuilt from their stored response. The return value reflects
     * only the last row tried and is true when there is none. Any exception ends the loop
     * silently, and the progress event is then not sent.
     */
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

            // Unlike the data upload, this query has no userid condition; getDataForSync receives
            // the account id as a separate argument.
            String blobSyncQuery = " WHERE projectid='" + this.mProjectId + "' " +
                    " AND storecode like '" + escapeQuotes(this.mStoreCode) + "' " +
                    " AND status='1'" +
                    " AND (blobsync='0' OR blobsync is null) ";
            if (!TextUtils.isEmpty(mTask2))
                blobSyncQuery += " AND task2 = '" + escapeQuotes(mTask2) + "' ";

            // Date() compares by day only, so rows from the same day have no defined order among
            // themselves.
            blobSyncQuery += " ORDER BY Date(responsedate)";
            List<SMQuestion> pendingSync = QuestionResponseHelper.getDataForSync(AppData.getInstance().dbHelper, "SMSnap",
                    blobSyncQuery, this.mUserAccountId, this.mProjectId);
            for (SMQuestion mquestion : pendingSync) {
                if (!TextUtils.isEmpty(mquestion.imageName)) {
                    if (mquestion.imageName.equalsIgnoreCase("null")) {
                        // recover the image name from the stored response ("prefix|name")
                        String imageName = QuestionResponseHelper.getImageNameFromResponse(AppData.getInstance().dbHelper, mquestion, this.mProjectId, this.mUserAccountId);
                        // Skips the row, which keeps blobsync 0, when the rebuilt text has no '|'
                        // or nothing after it. Otherwise the part after the first '|' becomes the
                        // file name: "12|IMG_7" gives strSplit[1] = "IMG_7" and the image name
                        // "IMG_7.jpg".
                        if (TextUtils.isEmpty(imageName) && imageName.equalsIgnoreCase("null")
                                || !imageName.contains("|")
                                || imageName.split("\\|").length <= 1) {
                            continue;
                        }
                        String[] strSplit = imageName.split("\\|");
                        mquestion.imageName = strSplit[1] + ".jpg";

                        ContentValues cSet = new ContentValues();
                        cSet.put("imagename", mquestion.imageName);
                        // Writes the rebuilt name to every finished row of this store and activity
                        // for the user, not just to this row. Later reads then see the file name
                        // instead of the text null.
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

                // The status line shows the file being sent, so a stall can be traced to one file.
                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " " + mquestion.imageName);
                File fileToUpload;
                // Responses of type "audio" or "audiohidden", in any case, are read from the audio
                // folder; every other type, including an empty one, from the image folder.
                if (!TextUtils.isEmpty(mquestion.responsetype) && (mquestion.responsetype.equalsIgnoreCase("audio") || mquestion.responsetype.equalsIgnoreCase("audiohidden"))) {
                    fileToUpload = new File(Define.getLocationOfAudioFolder(), mquestion.imageName);
                } else {
                    fileToUpload = new File(Define.getLocationOfImageFolder(), mquestion.imageName);
                }

                if (StorageProviderFactory.uploadFile(fileToUpload, containerName, this.mProjectId, mquestion.imageName, storageProviderName)) {
                    try {
                        // updateSnapBlobSyncCompleted receives this row's store, activity and
                        // image name. The refresh event below is posted only when the sync is
                        // neither a logout nor a background sync.
                        QuestionResponseHelper.updateSnapBlobSyncCompleted(AppData.getInstance().dbHelper, this.mUserAccountId, this.mProjectId, mquestion.storecode, mquestion.activitycode, mquestion.imageName);
                        if (SMSyncManager.getSyncType() != SyncType.Logout &&
                                SMSyncManager.getSyncType() != SyncType.Background) {
                            EventBus.getDefault().post(new GenericDownloadEvent("", SyncStatusType.Complete, this.mProjectId, this.mStoreCode, ""));
                            Log.d("GenericDownloadEvent", "KK onGenericDownloadEvent() 9");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // uploadSuccess is overwritten for each row, so a failure followed by a
                    // success still returns true.
                    uploadSuccess = true;
                } else {
                    uploadSuccess = false;
                }

                // Cancellation is checked only after a file has finished, so a file already being
                // sent is never cut off.
                if (SMSyncManager.mSyncCancelled) break;
            }

            // update progress
            CallcycleElementCompleteEvent mActionCompleteEvent = new CallcycleElementCompleteEvent();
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

    /**
     * Uploads the file at the stored path of each document row that has neither its file nor its
     * data synced, then marks that document blob-synced by its pid. The rows are not filtered by
     * project or user, though mProjectId is passed to each upload. There is no catch here, so
     * exceptions go on to onRun after Realm is closed in finally. It returns the shared library
     * flag, which holds the outcome of the last upload.
     */
    private boolean uploadLibraryMasterToBlob() {
        Realm realm = Realm.getDefaultInstance();
        try {
            String containerName;
            AuthDetailModel authDetails = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            containerName = String.valueOf(authDetails.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");
            String storageProviderName = "Azure";
            Setting storageProvider = realm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
            if (storageProvider != null) {
                storageProviderName = storageProvider.getSettingValue();
            }
            String blobSyncQuery = " WHERE  (filesync='0' OR filesync is null) AND (sync = '0' OR sync is null)";
            List<SMDocument> pendingSync = DocumentHelper.getLibraryData(AppData.getInstance().dbHelper, "SMDocument", blobSyncQuery);
            for (SMDocument mDocument : pendingSync) {
                // Rows with an empty path are skipped and keep filesync 0 without touching the
                // flag. There is no cancel check in this loop.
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

        } finally {
            realm.close();
        }
        return imagesUploadedWithoutErrorForLibrary;
    }

    /**
     * Wraps the value in single quotes and doubles any quote inside, e.g. A'B becomes 'A''B'; null
     * becomes the quoted text 'null'. sqlLiteral, sqlString, sqlQuote and quote below do exactly
     * the same.
     */
    private static String quoted(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /*
     * Upload all visit images
     */
    private boolean uploadVisitMasterToBlob() {
        // Uploads the image of each finished visitor row of the project and store whose blobsync
        // is 0 or null, skipping rows without an image name. After each successful file,
        // updateVisitBlobSyncCompleted is called with the user, project and store only, with no
        // image or row key. There is no cancel check in the loop. Exceptions are printed and the
        // flag's current value is returned.
        Realm realm = null;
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
            // Here the store code goes through quoted(), so it is escaped and wrapped in quotes;
            // projectid is an int.
            List<SMVisitMaster> lst = QuestionResponseHelper.getVisitData(dbHelper, "SMVisitor", " WHERE projectid='" + mProjectId + "'  AND storecode like " + quoted(mStoreCode) + "  AND status='1' AND (blobsync='0' OR blobsync is null) ");

            for (SMVisitMaster smVisitMasterLst : lst) {
                if (TextUtils.isEmpty(smVisitMasterLst.getImagename()))
                    continue;

                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " " + smVisitMasterLst.getImagename());

                // Visit images are always read from the image folder; there is no audio case as
                // there is for snaps.
                boolean fileUploadStatus = StorageProviderFactory.uploadFile(new File(Define.getLocationOfImageFolder(), smVisitMasterLst.getImagename()), companyNameReplaceed, mProjectId, smVisitMasterLst.getImagename(), storageProviderSt);

                if (fileUploadStatus) {
                    imagesUploadedWithoutErrorForVisitor = true;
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
        // Uploads every attendance snap of the project whose snap_sync is '0', for all users and
        // batches, and writes each outcome back to the row. The result is that of the last file
        // tried, and true when there is none. An exception skips the progress event and returns
        // that result. onRun ignores the return value.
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
                // Only project and snap_sync filter the rows; store, user and task play no part
                // here.
                List<SMAttendanceModel> modelLst = dbHelper.getAttendanceForSync("snap_sync='0'" + " AND projectid='" + mProjectId + "'");
                for (SMAttendanceModel model : modelLst) {
                    if (TextUtils.isEmpty(model.getSnapName()))
                        continue;

                    // Repeats the query's snap_sync condition on each loaded model, so only rows
                    // still at '0' are sent.
                    if (!model.getSnapSync().equals("0"))
                        continue;

                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " attendance " + model.snapName);

                    boolean fileUploadStatus = StorageProviderFactory.uploadFile(new File(Define.getLocationOfImageFolder(), model.getSnapName()), companyNameReplaceed, mProjectId, model.getSnapName(), storageProviderSt);

                    // Both outcomes are written with updateAttendanceImageSyncStatus, which
                    // receives the success flag and the row.
                    if (!fileUploadStatus) {
                        allSnapUploaded = false;
                        dbHelper.updateAttendanceImageSyncStatus(false, model);
                    } else {
                        allSnapUploaded = true;
                        dbHelper.updateAttendanceImageSyncStatus(true, model);
                    }

                    // Checked after each file, so cancelling stops before the next snap and then
                    // still sends the progress event.
                    if (SMSyncManager.mSyncCancelled) {
                        break;
                    }
                }


                CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                callcycleElementCompleteEvent.setDatalistName(master);
                callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                callcycleElementCompleteEvent.setTask2(mTask2);
                callcycleElementCompleteEvent.setTaskId(mTaskId);
                callcycleElementCompleteEvent.setComponentType("check-progress");
                callcycleElementCompleteEvent.setComponentId("SMAttendance");
                callcycleElementCompleteEvent.setProjectId(mProjectId);
                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);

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
            throw thrown;
        }
    }

    /**
     * Sends SMResponse rows one packet per pass, inside the auth callback. It tags up to
     * ResponsePacketSize unbatched rows with a new batch id, lists every unsynced batch with its
     * row count, and for each batch writes the batch file and posts the data. When the server
     * confirms batch id and count, the rows are marked synced and the method calls itself while
     * rows remain. A pass that finds no batch reports progress and runs the server count check.
     * Each pass that gets to the end uploads the RESPONSE batch files in the background.
     */
    private void uploadResponseMaster() {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                // Runs when the auth lookup finishes. With no AuthDetailModel nothing is sent and
                // no event is posted. The exception e, when it is not null, later makes every
                // server reply count as a failure.
                @Override
                public void onCompleted(Exception e, final AuthDetailModel user) {
                    if (user != null) {
                        PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
                        if (SMSyncManager.mSyncCancelled)
                            return;
                        // No task2 condition yet: the batch tagging below covers the rows of every
                        // task, and task2 is added only afterwards, for listing and sending
                        // batches.
                        String filter = " projectid = '" + mProjectId + "'  AND storecode like " + quoted(mStoreCode) + "  AND userid = " + quoted(mUserAccountId) + "  AND (sync='0' OR sync is null)  AND status='1' ";
                        String typeMasterCode = "" + mProjectId;
                        // The packet size is read from the project's TYPE_<projectId> table, key
                        // ResponsePacketSize, only when that table exists; otherwise it is 500. It
                        // is put into the LIMIT clause as it was read.
                        String responsePacketSize = "500";
                        if (pdbh.tableExists("TYPE_" + mProjectId)) {
                            responsePacketSize = pdbh.gettypemasterstring(typeMasterCode, "ResponsePacketSize", "500");
                        }
                        // Tags at most one packet per pass. With 1,200 pending rows and a size of
                        // 500, pass one tags 500; when the server confirms them and rows remain,
                        // the next pass tags the next 500, then the last 200. Choosing _id values
                        // with LIMIT in a subquery is how the update is bounded, since the UPDATE
                        // itself has no limit.
                        String updQry2 = " _id in(SELECT distinct _id from SMResponse where " + filter + " AND (batchid = '' OR batchid is null)  limit " + responsePacketSize + ")";
                        QuestionResponseHelper.updateSync(pdbh, "SMResponse", "0", Utilities.generateBatchIdForSync(mUserAccountId, "RESPONSE_"), updQry2);

                        if (!TextUtils.isEmpty(mTask2)) {
                            filter = filter + " AND task2 = " + quoted(mTask2) + " ";
                        }

                        // The map is built from a filter without any batch condition, so batches
                        // tagged in an earlier pass that are still unsynced, for example after a
                        // count mismatch, are listed and sent again together with the new one.
                        HashMap<String, Integer> batchIdCount = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMResponse", filter);
                        if (batchIdCount != null && batchIdCount.size() > 0) {
                            // Keeps the first non-empty second element of responses across all
                            // batches; the callback only compares it with "~".
                            String finalResponse = "";
                            for (final String batchId : batchIdCount.keySet()) {
                                String batchfilter = filter + " AND batchid = " + quoted(batchId) + " ";
                                // Element [0] is the payload sent as data, where "~" means the
                                // batch has nothing to send.
                                String[] responses = QuestionResponseHelper.getResponsesForSync(pdbh, mProjectId, mUserName, mUserAccountId, mStoreCode, batchfilter);
                                if (!responses[0].equalsIgnoreCase("~")) {
                                    uploadBatchFileToBlob(batchId, responses[0]);
                                }

                                // A "~" payload ends the whole pass, not just this batch: progress
                                // is reported and the method returns. Later batches in the map
                                // wait for another run, and the batch-file upload task at the end
                                // does not start.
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
                                // Returning here also skips the batch-file upload task, so the
                                // file just written stays in the folder until a later scan.
                                if (SMSyncManager.mSyncCancelled) {
                                    return;
                                }

                                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " Responses");

                                if (responses[1] != null && responses[1].length() > 0 && finalResponse.length() <= 0) {
                                    finalResponse = responses[1];
                                }

                                JsonObject responseUpload = new JsonObject();
                                responseUpload.addProperty("ProjectId", mProjectId);
                                responseUpload.addProperty("ProjectType", statProject);

                                //Sync as usual
                                responseUpload.addProperty("Master", "Response");
                                // BatchCount is the local row count from the map; the reply must
                                // echo this count and the batch id before the rows are marked
                                // synced.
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

                                // Copied into a final local because the anonymous callback can
                                // only read effectively final values, and finalResponse may still
                                // change in later iterations.
                                final String finalResponseCopy = finalResponse;
                                call.enqueue(new retrofit2.Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        // Counts as success only for HTTP 200 with no auth error
                                        // and a finalResponse other than "~"; the body must then
                                        // hold status, batchid and count. Replies can arrive after
                                        // the loop has already posted later batches, since enqueue
                                        // does not wait.
                                        if (response != null && response.code() == 200 && e == null && !finalResponseCopy.equalsIgnoreCase("~")) {
                                            JsonObject dataReturned = response.body();
                                            String status = dataReturned.get("status").getAsString();
                                            String returnedBatchId = dataReturned.get("batchid").getAsString();
                                            int count = dataReturned.get("count").getAsInt();

                                            // A Success status that names another batch id is
                                            // handled like any other failed reply.
                                            if (status.equalsIgnoreCase("Success") && returnedBatchId.equalsIgnoreCase(batchId)) {
                                                // On a count mismatch the mismatch is only reported:
                                                // no progress event and no new pass follow. The rows
                                                // keep sync 0 and their batch id, so the next pass
                                                // or run lists and resends this batch.
                                                if (count != batchIdCount.get(batchId)) {
                                                    SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMResponse", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                                } else {

                                                    // Limits the update to this batch's still-unsynced
                                                    // rows of this user and store, and of this task when
                                                    // task2 is set, and passes sync "1".
                                                    String filter1 = "userid=" + quoted(mUserAccountId) + " AND projectid='" + mProjectId + "'" + " AND storecode like " + quoted(mStoreCode) + " AND batchid=" + quoted(batchId) + " AND sync='0'";
                                                    if (!TextUtils.isEmpty(mTask2)) {
                                                        filter1 = filter1 + " AND task2=" + quoted(mTask2);
                                                    }
                                                    boolean updated = QuestionResponseHelper.updateSync(pdbh, "SMResponse", "1", batchId, filter1);
                                                    if (updated) {

                                                        // The remaining count is read on a background
                                                        // thread. onPostExecute, back on the main thread,
                                                        // starts the next pass when the count is above 0 and
                                                        // otherwise sets the status to complete.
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
                                                        // A failed update still starts a new pass. The rows
                                                        // are unchanged, so that pass lists this batch again
                                                        // and resends it.
                                                        uploadResponseMaster();
                                                    }
                                                }
                                            } else {
                                                // A wrong status or batch id is reported and a
                                                // progress event is posted; the rows stay unsynced
                                                // with their batch id.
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
                                            // A non-200 reply, a null response, an auth error or a
                                            // finalResponse of "~" gets the same handling:
                                            // reported, progress posted, rows left unsynced.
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
                                    // batch id; it is reported and a progress event is sent.
                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        // A Throwable that is not an Exception, such as an Error,
                                        // is reported with the auth exception e instead.
                                        SMSyncManager.SendExceptionEvent(t instanceof Exception ? (Exception) t : e, "batches/upload", "SMResponse", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());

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
                                });

                            }
                        }

                        else {
                            // Reached only when no unsynced batch exists after tagging, that is
                            // when every response row of this filter is synced. The progress event
                            // goes first, then the count check against the server.
                            CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                            callcycleElementCompleteEvent.setDatalistName(master);
                            callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                            callcycleElementCompleteEvent.setTask2(mTask2);
                            callcycleElementCompleteEvent.setTaskId(mTaskId);
                            callcycleElementCompleteEvent.setComponentType("check-progress");
                            callcycleElementCompleteEvent.setComponentId("SMResponse");
                            callcycleElementCompleteEvent.setProjectId(mProjectId);
                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                            // Acts only when the project's TYPE table sets syncConfirmation to
                            // Yes. It may reset whole batches to unsynced, and the next run then
                            // sends them again.
                            syncConfirmation(user, "SMResponse", "Response");
                        }

                        // Runs in every pass that reaches this point, right after the requests
                        // above are enqueued and without waiting for their replies, so a batch
                        // file can reach blob storage before the server has confirmed its rows. It
                        // uploads each .txt file in the batch folder whose name contains RESPONSE,
                        // in any case; uploaded files are deleted and failed ones stay for the
                        // next scan. It then sets the status to complete even if requests are
                        // still pending.
                        new AsyncTask<Integer, Integer, Integer>() {
                            @Override
                            protected Integer doInBackground(Integer... integers) {
                                publishProgress();

                                //Local file upload
                                int mProgressCount = 0;
                                String mLocalImagesfolderPath = Define.getLocationOfBatchFolder();
                                File mSyncfolder = new File(mLocalImagesfolderPath);
                                List<File> mFileList = getListFiles(mSyncfolder, "RESPONSE");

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

    // Uploads unsynced SMDocument rows batch by batch, then pushes the library batch files to blob storage.
    private void uploadDocumentMaster() {

        // Rows are chosen by fuseraccountid and the sync flag only, with no project, store or
        // status condition. The packet size comes from the TYPE table key LibraryPacketSize and
        // batch ids are made with the DOCUMENT_ prefix. Each confirmed batch starts a new pass at
        // once, with no count of remaining rows, and a pass that finds no batch runs the count
        // check.
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                // A null authDetailModel ends the pass without any request or event; the exception
                // argument is only passed on to the error reports.
                @Override
                public void onCompleted(Exception exception, AuthDetailModel authDetailModel) {
                    if (authDetailModel != null) {
                        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
                        if (SMSyncManager.mSyncCancelled)
                            return;
                        String LibraryPacketSize = "500";
                        // Despite its name this filter has no store condition; mStoreCode appears
                        // here only in the progress events.
                        String store = " fuseraccountid = '" + mUserAccountId + "'  AND (sync='0' OR sync is null) ";
                        if (dbHelper.tableExists("TYPE_" + mProjectId)) {
                            LibraryPacketSize = dbHelper.gettypemasterstring(mProjectId + ""
                                    , "LibraryPacketSize", "500");
                        }

                        String batchid1 = Utilities.generateBatchIdForSync(mUserAccountId, "DOCUMENT_");
                        String query = " _id in(SELECT distinct _id from SMDocument where " + store
                                + " AND (batchid = '' OR batchid is null)  limit " + LibraryPacketSize + ")";
                        LibraryHelper.updateDataSync(dbHelper, "SMDocument", "0", batchid1, query);

                        HashMap<String, Integer> hashMap = LibraryHelper.getListOfBatchIdForFileSync(dbHelper, "SMDocument", store);
                        if (hashMap != null && hashMap.size() > 0) {
                            // Kept across batches: only the first non-empty value is taken
                            String categoryData = "";
                            for (String batch_id : hashMap.keySet()) {
                                String[] datafor = LibraryHelper
                                        .getDocumentsForSync(dbHelper,
                                                store + " AND batchid = '" + batch_id + "' ");

                                if (!datafor[0].equalsIgnoreCase("~")) {
                                    uploadBatchFileToBlob(batch_id, datafor[0]);
                                }
                                // As in the response upload, "~" ends the whole pass, including
                                // the batch-file upload task at the end.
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
                                // BatchCount is the local count for this batch; the reply must
                                // echo it and the batch id before the rows are marked synced.
                                inputloginobject.addProperty("BatchCount", hashMap.get(batch_id));
                                inputloginobject.addProperty("BatchId", String.valueOf(batch_id));
                                inputloginobject.addProperty("data", datafor[0]);

                                Log.d("Upload ", " Json :" + inputloginobject.toString());
                                NetworkUtil.initClient(mContext.getApplicationContext());
                                Call<JsonObject> call = AppData.getInstance().apiInterface.
                                        postGetSMBulkSaveData(inputloginobject, "Bearer " + authDetailModel.getToken());

                                Log.d("SYNC", "KK API Call smupdated " + call.request().url());
                                String finalCategoryData = categoryData;

                                call.enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {


                                        // Needs a body, HTTP 200 and a categoryData other than
                                        // "~". Unlike the response upload, the auth exception is
                                        // not checked here.
                                        if (response != null && response.body() != null
                                                && response.code() == 200
                                                && !finalCategoryData.equalsIgnoreCase("~")) {
                                            JsonObject resobj = response.body();
                                            String status = resobj.get("status").getAsString();
                                            String batchid = resobj.get("batchid").getAsString();
                                            int count = resobj.get("count").getAsInt();

                                            if (status.equalsIgnoreCase("Success")
                                                    && batchid.equalsIgnoreCase(str_batch_id)) {

                                                // On a count mismatch the mismatch is only reported;
                                                // no event or new pass follows, and the rows stay
                                                // unsynced with their batch id.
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

                                                    // The update matches user and batch only, with no
                                                    // sync condition. Either result starts a new pass;
                                                    // after a failed update the rows keep sync 0 and are
                                                    // resent.
                                                    boolean results = LibraryHelper
                                                            .updateDataSync(dbHelper, "SMDocument", "1", str_batch_id, whereQuery);

                                                    if (results) {
                                                        // Call next batch api
                                                        uploadDocumentMaster();
                                                    } else
                                                        uploadDocumentMaster();
                                                }
                                            } else {
                                                // A wrong status or batch id is reported with a
                                                // progress event, and the rows stay unsynced.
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
                                        // A transport failure is passed on as a null response,
                                        // which takes the branch for no usable response: reported,
                                        // progress posted, rows left at sync 0 with their batch
                                        // id.
                                        onResponse(call, null);
                                    }
                                });

                            }
                        } else {

                            // With no unsynced batches, progress is reported and sync is confirmed
                            // for the DOCUMENTMANAGEMENT batches it uploaded. The batch file upload
                            // below still runs.
                            CallcycleElementCompleteEvent event = new CallcycleElementCompleteEvent();
                            event.setDatalistName(master);
                            event.setStoreCode(mStoreCode);
                            event.setTask2(mTask2);
                            event.setTaskId(mTaskId);
                            event.setComponentType("check-progress");
                            event.setComponentId("SMDocument");
                            event.setProjectId(mProjectId);
                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(event);
                            syncConfirmation(authDetailModel, "SMDocument", "DOCUMENTMANAGEMENT");
                        }

                        // The same background upload as for responses, for .txt files whose name
                        // contains LIBRARY in any case. It runs without waiting for the requests
                        // above and then sets the status to complete.
                        new AsyncTask<Integer, Integer, Integer>() {
                            @Override
                            protected Integer doInBackground(Integer... integers) {
                                publishProgress();
                                int uploadCount = 0;
                                String path = Define.getLocationOfBatchFolder();
                                List<File> files;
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
            e.printStackTrace();
        }

    }

    /**
     * Sends attendance rows in one pass with no recursion. It tags up to AttendancePacketSize
     * unbatched rows of the project, then for each unsynced batch uploads pending snaps in the
     * background, writes the batch file and posts the data. Any 200 reply with a body marks the
     * batch synced without reading status, batch id or count. Rows beyond one packet wait for a
     * later run. The filter has no user, store or status condition, and no complete status is set.
     */
    private void uploadAttendance() {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, final AuthDetailModel authDetailModel) {
                    // With no AuthDetailModel nothing happens, not even a progress event.
                    if ((authDetailModel != null)) {
                        if (SMSyncManager.mSyncCancelled)
                            return;
                        final PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
                        String filter = " projectid = '" + mProjectId + "'  AND (sync='0' OR sync is null) ";
                        String size;
                        if (pdbh.tableExists("TYPE_" + mProjectId))
                            size = pdbh.gettypemasterstring("" + mProjectId, "AttendancePacketSize", "500");
                        else
                            size = "5" + "00";


                        // The batch id is generated with the ATTENDANCE_ prefix, and the subquery
                        // limits the tagging to size rows.
                        AttendanceHelper.updateDataSync(pdbh, "SMAttendance", "0", Utilities.generateBatchIdForSync(mUserAccountId, "ATTENDANCE_"), (" _id in(SELECT distinct _id from SMAttendance where " + filter + " AND (batchid = '' OR batchid is null)  limit " + size + ")"));
                        final HashMap<String, Integer> listOfBatchIdForSync = AttendanceHelper.getListOfBatchIdForSyncForAttendance(pdbh, "SMAttendance", filter);

                        if (listOfBatchIdForSync.size() > 0) {
                            for (final String mBatchId : listOfBatchIdForSync.keySet()) {
                                // Both branches lead to the same upload: with media sync enabled
                                // the batch's snaps are uploaded in any case, otherwise only when
                                // some row of this batch still has snap_sync '0'.
                                // uploadPhotoToBlob runs as an AsyncTask, so the data request
                                // below can go out before those photos finish.
                                boolean isMediaSyncEnabled = AttendanceHelper.isNeedToUploadImage(pdbh, (filter + " AND batchid ='" + mBatchId + "'"));

                                if (isMediaSyncEnabled) {
                                    uploadPhotoToBlob(authDetailModel, pdbh, mBatchId);
                                } else {
                                    List<SMAttendanceModel> dataInRowValueList = pdbh.getAttendanceForSync(" projectid = '" + mProjectId + "'  AND snap_sync='0'  AND batchid ='" + mBatchId + "'");
                                    if (dataInRowValueList.size() > 0) {
                                        uploadPhotoToBlob(authDetailModel, pdbh, mBatchId);
                                    }
                                }

                                // Builds the payload from this batch's rows that still have sync
                                // '0'. An empty result, the text "null" or "~" sends nothing.
                                StringBuilder buildDataForSync = AttendanceHelper.getAttendanceForSync(pdbh, false, mBatchId, ("sync='0' AND batchid ='" + mBatchId + "'"));
                                if (!TextUtils.isEmpty(buildDataForSync) && !buildDataForSync.toString().equalsIgnoreCase("null")) {
                                    // An empty batch id takes the else branch below, which reports
                                    // progress and runs the count check.
                                    if (TextUtils.isNotEmpty(mBatchId)) {

                                        if (TextUtils.isNotEmpty(buildDataForSync.toString()) && !buildDataForSync.toString().equalsIgnoreCase("~")) {
                                            // Attendance writes its batch file through
                                            // AttendanceHelper.generateBatchFileOfBlob rather than
                                            // uploadBatchFileToBlob.
                                            AttendanceHelper.generateBatchFileOfBlob(mBatchId, buildDataForSync.toString());
                                        }
                                        if (!TextUtils.isEmpty(buildDataForSync.toString()) && !buildDataForSync.toString().equalsIgnoreCase("~")) {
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
                                            task.enqueue(new Callback<JsonObject>() {
                                                @Override
                                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                                    // Any 200 reply with a body marks the whole batch
                                                    // synced; status, batchid and count are never read.
                                                    // onFailure handles transport errors itself instead
                                                    // of calling this method with a null response.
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
                                                        // Other replies are reported with a progress event,
                                                        // and the batch stays unsynced for a later run.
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
                                            // Unlike the other tables, a "~" payload does not end
                                            // the loop; the next batch is still handled.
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


                            // Posted once after every batch has been enqueued, before any reply,
                            // in addition to the events from each callback.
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
                            // No batches at all gives just a progress event; unlike the other
                            // tables, no count check runs here.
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
                                // Uses FileUtil.getListFiles rather than this class's
                                // getListFiles, so name matching follows that helper. Neither the
                                // progress nor the post hook changes the sync status.
                                List<File> listFiles = FileUtil.getListFiles(root, element);
                                for (int i = 0; i < listFiles.size(); i++) {
                                    ++sumget;

                                    SMUploadDataQueueJob.this.uploadFilesToBlob(listFiles.get(i));

                                }

                                publishProgress();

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
                        taskattendance.execute();

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads, on a background thread, every snap of one attendance batch that still has snap_sync
     * '0', and writes each outcome to its row. isSuccess turns false at the first failure and
     * stays false, but onPostExecute does not read it and only posts a progress event. A missing
     * AuthDetailModel record throws inside the try; it is printed and nothing is uploaded.
     */
    private void uploadPhotoToBlob(AuthDetailModel authDetailModel, PlexiceDBHelper pdbh, String mBatchId) {

        AsyncTask<Void, Void, Boolean> mphotoTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                boolean isSuccess = true;

                Realm myRealm = null;
                try {

                    myRealm = Realm.getDefaultInstance();

                    // The same container-name steps as in uploadFilesToBlob, in one chain.
                    String accountName = String.valueOf(myRealm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst().getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");
                    Setting storageProviderSetting = myRealm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
                    String mStorageProvider;
                    if (storageProviderSetting == null) {
                        mStorageProvider = "Azure";
                    } else {
                        mStorageProvider = storageProviderSetting.getSettingValue();
                    }

                    String attendance = "snap_sync='0' AND projectid='" + mProjectId + "' AND batchid='" + mBatchId + "'";
                    List<SMAttendanceModel> data = pdbh.getAttendanceForSync(attendance);
                    for (SMAttendanceModel pair : data) {
                        // Rows with an empty snap name or a flag other than "0" are skipped
                        // without any status change.
                        if (TextUtils.isNotEmpty(pair.getSnapName()) && pair.getSnapSync().equals("0")) {
                            boolean responseCode = StorageProviderFactory.uploadFile(new File(Define.getLocationOfImageFolder(), pair.getSnapName()), accountName, mProjectId, pair.getSnapName(), mStorageProvider);
                            if (responseCode) {
                                pdbh.updateAttendanceImageSyncStatus(true, pair);
                            } else {
                                isSuccess = false;
                                pdbh.updateAttendanceImageSyncStatus(false, pair);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (myRealm != null) {
                        myRealm.close();
                    }
                }
                return isSuccess;
            }

            @Override
            protected void onPostExecute(Boolean success) {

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
     * Returns the .txt files directly inside parentDir whose name contains like. Case is ignored
     * for the match but not for the extension: with like "SALES", "sales_7.txt" matches while
     * "SALES_7.TXT" and "sales_7.csv" do not. A missing or unreadable folder gives an empty list,
     * because listFiles then returns null. Subfolders are not searched, and the order is whatever
     * listFiles returns.
     */
    private List<File> getListFiles(File parentDir, String like) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().toLowerCase().contains(like.toLowerCase()) && file.getName().endsWith(".txt")) {
                    inFiles.add(file);
                }
            }
        }

        return inFiles;
    }

    /**
     * Quotes and escapes like quoted(), e.g. A'B becomes 'A''B'; syncConfirmation uses it.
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
        // Does nothing unless the TYPE_<projectId> table exists and its syncConfirmation value is
        // Yes in any case; the default is No. Counting runs locally and synchronously, while the
        // server request is asynchronous, and the complete status at the end is set as soon as the
        // request is enqueued.
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;

        if(dbHelper.tableExists("TYPE_"+String.valueOf(mProjectId))){
            String syncConfirmation = dbHelper.gettypemasterstring(String.valueOf(mProjectId),"syncConfirmation","No");
            if (syncConfirmation.equalsIgnoreCase("Yes")) {
                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress,mContext.getString(R.string.sync_starting));


                // A raw map from batch id to local count; its values are cast to Integer when they
                // are compared.
                final HashMap finalSyncedBatchId;
                // Only rows already marked sync='1' and status='1' for this project, store and
                // user are counted. The reset queries below reuse this same clause, so they touch
                // exactly the rows that were counted. storecode is matched with LIKE, so % or _
                // inside mStoreCode act as wildcards. SMDocument has no storecode, userid, status
                // or responsedate: its rows are the user's (fuseraccountid), as its upload selects them.
                String Syncedwhere=tableName.equalsIgnoreCase("SMDocument") ? " projectid = '"+mProjectId+"'  AND fuseraccountid = "+sqlLiteral(mUserAccountId)+"  AND sync='1' " :
                        " projectid = '"+mProjectId+"'  AND storecode like "+sqlLiteral(mStoreCode)+"  AND userid = "+sqlLiteral(mUserAccountId)+"  AND sync='1'" +
                        "  AND status='1' ";
                if (tableName.equalsIgnoreCase("SMDocument")) {
                    finalSyncedBatchId = LibraryHelper.getListOfBatchIdForFileSync(dbHelper, tableName, Syncedwhere);
                } else if (tableName.equalsIgnoreCase("SMResponse")) {
                    // Counts distinct combinations of batch, store, activity, ticket and response
                    // date rather than raw rows, so rows of a batch that agree on all five count
                    // once: 10 rows with two such duplicates give 9. The server's batchcount is
                    // compared with this number.
                    finalSyncedBatchId =QuestionResponseHelper.getdistinctValues(dbHelper," select distinct batchid, Count(*) as rows from( " +
                            "select distinct batchid, storecode, activitycode, ticketno, responsedate from SMResponse" +
                            " where projectid='" + mProjectId +
                            "' AND batchid <> '' and batchid is not null AND " +
                            "" + Syncedwhere + ")b group by batchid ");
                }  else if (tableName.equalsIgnoreCase("SMSales")) {
                    // For sales the distinct key is batch, store, base pack, PKD, sr, maxsr (null
                    // read as '#') and response date.
                    finalSyncedBatchId = QuestionResponseHelper.getdistinctValues(dbHelper, " select distinct batchid, count(*) as rows from( " +
                            "select distinct batchid, storecode, basepackcode, PKD, ifnull(sr,'#'), ifnull(maxsr,'#'), responsedate from SMSales" +
                            " where projectid = '" + mProjectId + "' AND batchid <> '' and batchid is not null " +
                            " AND " + Syncedwhere + ")b group by batchid ");
                }  else if (tableName.equalsIgnoreCase("SMLeaves")) {
                    // Leaves, rejections, work allocations, visitors and snaps each count distinct
                    // combinations of their own key columns per batch. Visitors use image, store,
                    // employee and visit details instead of a response date, and snaps also
                    // include the image name.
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
                    // Any other table, such as SMCallPlanner or SMAttendance, is counted with
                    // getListOfBatchIdForSync on the synced filter, the same helper the uploads
                    // use for unsynced batches.
                    finalSyncedBatchId = QuestionResponseHelper.getListOfBatchIdForSync(dbHelper, tableName, Syncedwhere);
                }

                // With no synced batch there is nothing to check, so only the progress event below
                // is posted.
                if(finalSyncedBatchId.size()>0){
                    JsonObject obj = new JsonObject();
                    obj.addProperty("ProjectId", mProjectId);
                    obj.addProperty("ProjectType", statProject);
                    // Master uses the same name the table's bulk-save request sends, so the server
                    // can match these batches.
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
                            if (response != null && response.code() == 200) {
                                if (response.body() != null) {
                                    JsonArray confirmedBatchStatusArray = response.body();
                                    HashMap confirmedBatchStatus = new HashMap();
                                    // Builds a map from the server's batch id to its batchcount,
                                    // leaving out entries where either value is JSON null.
                                    for (int i = 0; i < confirmedBatchStatusArray.size(); i++) {
                                        JsonObject obj = confirmedBatchStatusArray.get(i).getAsJsonObject();
                                        if (!obj.get("batchid").isJsonNull() && !obj.get("batchcount").isJsonNull())
                                            confirmedBatchStatus.put(obj.get("batchid").getAsString(), obj.get("batchcount").getAsInt());
                                    }
                                    int count = 0;
                                    Iterator it = finalSyncedBatchId.keySet().iterator();
                                    while (it.hasNext()) {
                                        String key = it.next().toString();
                                        // A local batch is reset when the server has fewer rows
                                        // than counted here or does not know it at all. Local 9
                                        // with server 7 is reset; local 9 with server 9 or 10 is
                                        // kept. The reset passes sync "0" with the same batch id,
                                        // so the next upload lists the batch again and resends it
                                        // under its old id.
                                        if (confirmedBatchStatus.containsKey(key)) {
                                            if ((Integer) confirmedBatchStatus.get(key) < (Integer) finalSyncedBatchId.get(key)) {
                                                QuestionResponseHelper.updateSync(dbHelper, tableName, "0", key, Syncedwhere + " AND batchid = " + sqlLiteral(key) + " ");
                                                Log.d("SMUploadDataQueueJob","Sync Confirmation Failed : batchid :"+key +",servercount : "+confirmedBatchStatus.get(key)+ ", localcount:"+ String.valueOf(finalSyncedBatchId.get(key)));
                                                ++count;
                                            }
                                        } else {
                                            QuestionResponseHelper.updateSync(dbHelper, tableName, "0", key, Syncedwhere + " AND batchid = " + sqlLiteral(key) + " ");
                                            Log.d("SMUploadDataQueueJob","Sync Confirmation Failed : batchid :"+key +" , Not available on Server");
                                            ++count;
                                        }
                                    }
                                    // One exception event covers every failed batch; count only
                                    // decides whether it is sent.
                                    if (count > 0) {
                                        SMSyncManager.SendExceptionEvent(null, "batches/upload", tableName, mProjectId, mContext,
                                                Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                Thread.currentThread().getStackTrace()[2].getClassName());
                                        new AsyncTask<Integer, Integer, Integer>() {
                                            @Override
                                            protected Integer doInBackground(Integer... integers) {
                                                publishProgress();

                                                // Resets SMReference status for the user name, not
                                                // the account id, together with store and project.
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
                                    // A 200 reply without a body is reported, with no progress
                                    // event and no reset.
                                    SMSyncManager.SendExceptionEvent(null, "batches/upload", tableName, mProjectId, mContext,
                                            Thread.currentThread().getStackTrace()[2].getMethodName(),
                                            Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                            Thread.currentThread().getStackTrace()[2].getClassName());
                                }
                            } else {
                                // A non-200 reply is reported; local batches keep sync '1'.
                                SMSyncManager.SendExceptionEvent(null, "batches/upload", tableName, mProjectId, mContext,
                                        Thread.currentThread().getStackTrace()[2].getMethodName(),
                                        Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                        Thread.currentThread().getStackTrace()[2].getClassName());
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonArray> call, Throwable t) {
                            // A transport failure is reported; local batches keep sync '1'.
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

                // Set right after the request is enqueued, or after the progress event for an
                // empty map, before any server reply.
                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete,mContext.getString(R.string.sync_complete));
            }
        }
    }

    /**
     * Quotes and escapes like quoted(); the rejection and work-allocation uploads use it.
     */
    private static String sqlString(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Makes the packet size safe for a LIMIT clause: " 250 " becomes "250", and "abc" or a null
     * value falls back to "500". A negative number passes through, and in SQLite a negative LIMIT
     * means no limit.
     */
    private static String sqlLimit(String size) {
        try {
            return String.valueOf(Integer.parseInt(size.trim()));
        } catch (RuntimeException ex) {
            return "500";
        }
    }

    /**
     * The same packet cycle for SMRejection, with REJECTION_ batch ids and the RejectionPacketSize
     * setting passed through sqlLimit. Tagging runs even when the auth lookup returned no
     * AuthDetailModel; the null check just before the request then ends the pass, which also skips
     * the batch-file upload task. A confirmed batch starts a new pass with no progress event.
     */
    private void uploadRejectionMaster() {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(final Exception e, final AuthDetailModel authDtl) {

                    final PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
                    if (SMSyncManager.mSyncCancelled) {
                        return;
                    }

                    final String wherecond = " projectid = '" + mProjectId + "'  AND storecode " +
                            "like " + sqlString(mStoreCode) + "  AND userid = " + sqlString(mUserAccountId) + "  AND" +
                            " (sync='0' OR sync is null)  AND status='1'";
                    final String mPackSize = pdbh.tableExists("TYPE_" + mProjectId) ?
                            pdbh.gettypemasterstring("" + mProjectId, "RejectionPacketSize", "500") : "500";

                    String mbatchid = Utilities.generateBatchIdForSync(mUserAccountId, "REJECTION_");

                    //Assigns a new batch id to up to mPackSize pending records without a batch id
                    QuestionResponseHelper.updateSync(pdbh, "SMRejection", "0", mbatchid, "  " +
                            "_id in(SELECT distinct _id from SMRejection where " + wherecond + " " +
                            "AND (batchid = '' OR batchid is null)  limit " + sqlLimit(mPackSize) + ") ");


                    //This is to get the same batch and batchcount value in next query
                    HashMap<String, Integer> listOfBatchId = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMRejection", wherecond);

                    if (listOfBatchId != null && listOfBatchId.size() > 0) {

                        for (final String batchid : listOfBatchId.keySet()) {
                            // Only element [0], the payload, is used.
                            final String syncStr = RejectionHelper.getRejectionForSync(pdbh,
                                    mProjectId, //details of the particular project
                                    mUserName, mUserAccountId,
                                    mStoreCode, batchid)[0];

                            if (!syncStr.equalsIgnoreCase("~"))
                                uploadBatchFileToBlob(batchid, syncStr);

                            if (syncStr.equalsIgnoreCase("~")) {
                                CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                callcycleElementCompleteEvent.setDatalistName(master);
                                callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                callcycleElementCompleteEvent.setComponentType("check-progress");
                                callcycleElementCompleteEvent.setComponentId("SMRejection");
                                callcycleElementCompleteEvent.setProjectId(mProjectId);
                                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                return;
                            } else {
                                if (SMSyncManager.mSyncCancelled) {
                                    return;
                                }

                                SMSyncManager.getInstance(mContext).UpdateSyncStatus
                                        (SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " Rejection");

                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("ProjectId", mProjectId);
                                jsonObject.addProperty("ProjectType", statProject);
                                jsonObject.addProperty("Master", "REJECTION");
                                jsonObject.addProperty("BatchCount", listOfBatchId.get(batchid));
                                jsonObject.addProperty("BatchId", String.valueOf(batchid));
                                jsonObject.addProperty("data", syncStr);

                                Log.d("Upload ", " Json :" + jsonObject.toString());

                                // Returning here ends the whole pass after the batch file was
                                // written, so the file waits for a later scan.
                                if (authDtl == null) return;

                                NetworkUtil.initClient(mContext.getApplicationContext());
                                Call<JsonObject> _call = AppData.getInstance().apiInterface
                                        .postGetSMBulkSaveData(jsonObject, "Bearer " + authDtl.getToken());
                                Log.d("SYNC", "KK API Call smupdated " + _call.request().url());
                                _call.enqueue(new retrofit2.Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {


                                        if (response != null && response.body() != null && response.code() == 200) {
                                            if (!syncStr.equalsIgnoreCase("~")) {

                                                JsonObject jo = response.body();
                                                String status = jo.get("status").getAsString();
                                                String responseBatchId = jo.get("batchid").getAsString();
                                                int count = jo.get("count").getAsInt();
                                                if (status.equalsIgnoreCase("Success") && responseBatchId.equalsIgnoreCase(batchid)) {
                                                    // On a count mismatch the mismatch is only reported;
                                                    // the rows keep sync 0 with this batch id and are
                                                    // resent later.
                                                    if (count != listOfBatchId.get(batchid)) {
                                                        SMSyncManager.SendExceptionEvent(e, "batches/upload",
                                                                "SMRejection",
                                                                mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                                Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                                Thread.currentThread().getStackTrace()[2].getClassName());
                                                    } else {


                                                        // Hides the outer filter: it matches this batch for
                                                        // the user, store and project with no sync
                                                        // condition, so every row carrying this batch id is
                                                        // updated.
                                                        String wherecond = "userid=" + sqlString(mUserAccountId) + "  AND storecode like " + sqlString(mStoreCode) +
                                                                "  AND projectid='" + mProjectId + "' AND batchid=" + sqlString(batchid);

                                                        if (response != null && response.code() == 200 && !syncStr.equalsIgnoreCase("~")) {
                                                            // Marks the uploaded batch as synced
                                                            boolean qupdate = QuestionResponseHelper.updateSync(pdbh, "SMRejection", "1",
                                                                    batchid, wherecond);

                                                            // Either result starts a new pass; after a failed
                                                            // update the same batch is listed and sent again.
                                                            if (qupdate == true) {
                                                                uploadRejectionMaster();
                                                            } else {
                                                                uploadRejectionMaster();
                                                            }
                                                        }
                                                    }
                                                } else {

                                                    // A wrong status or batch id is reported with a
                                                    // progress event, and the rows stay unsynced.
                                                    SMSyncManager.SendExceptionEvent(e, "batches/upload",
                                                            "SMRejection",
                                                            mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                            Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                            Thread.currentThread().getStackTrace()[2].getClassName());


                                                    CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                                    callcycleElementCompleteEvent.setDatalistName(master);
                                                    callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                                    callcycleElementCompleteEvent.setComponentType("check-progress");
                                                    callcycleElementCompleteEvent.setComponentId("SMRejection");
                                                    callcycleElementCompleteEvent.setProjectId(mProjectId);
                                                    SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                                    return;
                                                }
                                            }
                                        } else {
                                            SMSyncManager.SendExceptionEvent(e, "batches/upload",
                                                    "SMRejection",
                                                    mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                    Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                    Thread.currentThread().getStackTrace()[2].getClassName());


                                            CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                            callcycleElementCompleteEvent.setDatalistName(master);
                                            callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                            callcycleElementCompleteEvent.setComponentType("check-progress");
                                            callcycleElementCompleteEvent.setComponentId("SMRejection");
                                            callcycleElementCompleteEvent.setProjectId(mProjectId);
                                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                            return;
                                        }
                                    }
                                    // A transport failure is handled as a reply with no usable
                                    // response. The rows keep their batch id with sync '0'.
                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        onResponse(call, null);
                                    }
                                });
                            }
                        }

                    } else {
                        // No unsynced batch is left, so progress is reported and the server count
                        // check runs.
                        CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                        callcycleElementCompleteEvent.setDatalistName(master);
                        callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                        callcycleElementCompleteEvent.setComponentType("check-progress");
                        callcycleElementCompleteEvent.setComponentId("SMRejection");
                        callcycleElementCompleteEvent.setProjectId(mProjectId);
                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                        syncConfirmation(authDtl, "SMRejection", "REJECTION");
                    }

                    // Uploads the .txt files whose name contains REJECTION, without waiting for
                    // the requests above, and then sets the status to complete.
                    new AsyncTask<Integer, Integer, Integer>() {
                        @Override
                        protected Integer doInBackground(Integer... values) {
                            publishProgress();

                            int count = 0;
                            String path = Define.getLocationOfBatchFolder();
                            List<File> files = getListFiles(new File(path), "REJECTION");
                            for (int i = 0; i < files.size(); i++) {
                                count++;
                                uploadFilesToBlob(files.get(i));
                            }
                            publishProgress();
                            return count;
                        }

                        @Override
                        protected void onProgressUpdate(Integer... progress) {
                            super.onProgressUpdate(progress);
                            SMSyncManager.getInstance(mContext).UpdateSyncStatus
                                    (SyncStatusType.InProgress, "Uploading batch files...");
                        }

                        @Override
                        protected void onPostExecute(Integer result) {
                            super.onPostExecute(result);
                            SMSyncManager.getInstance(mContext).UpdateSyncStatus
                                    (SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
                        }
                    }.execute();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same cycle for SMWorkAllocation, whose user column is useraccountid. The packet size
     * comes from the TYPE table key WorkAllocationSync through sqlLimit, and batch ids use the
     * WORKALLOCATION_ prefix. A confirmed batch starts the next pass and also posts a progress
     * event. A count mismatch or a wrong status or batch id is only reported, with no progress
     * event.
     */
    private void uploadWorkAllocation() {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(final Exception e, final AuthDetailModel authDtl) {

                    final PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
                    if (SMSyncManager.mSyncCancelled) {
                        return;
                    }
                    // useraccountid replaces userid here, as in the updateSync call in onRun.
                    final String wherecond = " projectid = '" + mProjectId + "'  AND storecode " +
                            "like " + sqlString(mStoreCode) + "  AND useraccountid = " + sqlString(mUserAccountId) +
                            "  AND (sync='0' OR sync is null)  AND status='1'";

                    String mPacketSize = pdbh.tableExists("TYPE_" + mProjectId) ?
                            pdbh.gettypemasterstring("" + mProjectId, "WorkAllocationSync", "500") : "500";

                    String mbatchid = Utilities.generateBatchIdForSync(mUserAccountId, "WORKALLOCATION_");

                    //Assigns a new batch id to up to mPacketSize pending records without a batch id
                    QuestionResponseHelper.updateSync(pdbh, "SMWorkAllocation", "0", mbatchid, "  " +
                            "_id in(SELECT distinct _id from SMWorkAllocation WHERE " + wherecond + " " +
                            "AND (batchid = '' OR batchid is null)  limit " + sqlLimit(mPacketSize) + ") ");


                    //This is to get the same batch and batchcount value in next query
                    final HashMap<String, Integer> listOfBatchId = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMWorkAllocation", wherecond);

                    if (listOfBatchId != null && listOfBatchId.size() > 0) {

                        for (final String batchid : listOfBatchId.keySet()) {
                            final String syncStr = WorkAllocationHelper.getWorkAllocationForSync(pdbh,
                                    mProjectId, //details of the particular project
                                    mUserName, mUserAccountId,
                                    mStoreCode, batchid)[0];
                            if (!syncStr.equalsIgnoreCase("~"))
                                uploadBatchFileToBlob(batchid, syncStr);

                            if (syncStr.equalsIgnoreCase("~")) {
                                CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                callcycleElementCompleteEvent.setDatalistName(master);
                                callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                callcycleElementCompleteEvent.setComponentType("check-progress");
                                callcycleElementCompleteEvent.setComponentId("SMWorkAllocation");
                                callcycleElementCompleteEvent.setProjectId(mProjectId);
                                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                return;
                            } else {
                                if (SMSyncManager.mSyncCancelled) {
                                    return;
                                }

                                SMSyncManager.getInstance(mContext).UpdateSyncStatus
                                        (SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " Work Allocation");

                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("ProjectId", mProjectId);
                                jsonObject.addProperty("ProjectType", statProject);
                                jsonObject.addProperty("Master", "WORKALLOCATION");
                                jsonObject.addProperty("BatchCount", listOfBatchId.get(batchid));
                                jsonObject.addProperty("BatchId", String.valueOf(batchid));
                                jsonObject.addProperty("data", syncStr);

                                Log.d("Upload ", " Json :" + jsonObject.toString());

                                NetworkUtil.initClient(mContext.getApplicationContext());
                                Call<JsonObject> _call = AppData.getInstance().apiInterface
                                        .postGetSMBulkSaveData(jsonObject, "Bearer " + authDtl.getToken());
                                Log.d("SYNC", "KK API Call smupdated " + _call.request().url());
                                _call.enqueue(new retrofit2.Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                        if (response != null && response.body() != null && response.code() == 200) {
                                            if (!syncStr.equalsIgnoreCase("~")) {

                                                JsonObject jo = response.body();
                                                String status = jo.get("status").getAsString();
                                                String responseBatchId = jo.get("batchid").getAsString();
                                                int count = jo.get("count").getAsInt();
                                                if (status.equalsIgnoreCase("Success") && responseBatchId.equalsIgnoreCase(batchid)) {
                                                    if (count != listOfBatchId.get(batchid)) {
                                                        SMSyncManager.SendExceptionEvent(e, "batches/upload",
                                                                "SMWorkAllocation",
                                                                mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                                Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                                Thread.currentThread().getStackTrace()[2].getClassName());
                                                    } else {


                                                        // Matches this batch for user, store and project
                                                        // with no sync condition, so every row with this
                                                        // batch id is updated.
                                                        String wherecond = "useraccountid=" + sqlString(mUserAccountId) + "  AND storecode like " + sqlString(mStoreCode) +
                                                                "  AND projectid='" + mProjectId + "' AND batchid=" + sqlString(batchid);

                                                        boolean qupdate = QuestionResponseHelper.updateSync(pdbh, "SMWorkAllocation", "1", batchid,
                                                                wherecond);

                                                        if (qupdate == true) {
                                                            uploadWorkAllocation();
                                                        } else {
                                                            uploadWorkAllocation();
                                                        }

                                                        // Posted after the next pass has been started, so it
                                                        // can arrive while that pass is running.
                                                        CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                                        callcycleElementCompleteEvent.setDatalistName(master);
                                                        callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                                        callcycleElementCompleteEvent.setComponentType("check-progress");
                                                        callcycleElementCompleteEvent.setComponentId("SMWorkAllocation");
                                                        callcycleElementCompleteEvent.setProjectId(mProjectId);
                                                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                                    }
                                                } else {
                                                    SMSyncManager.SendExceptionEvent(e, "batches/upload",
                                                            "SMWorkAllocation",
                                                            mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                            Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                            Thread.currentThread().getStackTrace()[2].getClassName());
                                                }
                                            }
                                        } else {
                                            // A non-200 reply, an empty body or a transport
                                            // failure is reported under the name WORKALLOCATION
                                            // rather than the table name; the rows stay unsynced.
                                            SMSyncManager.SendExceptionEvent(e, "batches/upload",
                                                    "WORKALLOCATION",
                                                    mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                    Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                    Thread.currentThread().getStackTrace()[2].getClassName());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        onResponse(call, null);
                                    }
                                });
                            }
                        }

                    } else {
                        CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                        callcycleElementCompleteEvent.setDatalistName(master);
                        callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                        callcycleElementCompleteEvent.setComponentType("check-progress");
                        callcycleElementCompleteEvent.setComponentId("SMWorkAllocation");
                        callcycleElementCompleteEvent.setProjectId(mProjectId);
                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                        syncConfirmation(authDtl, "SMWorkAllocation", "WORKALLOCATION");
                    }

                    // Uploads the .txt files whose name contains WORKALLOCATION, without waiting
                    // for the requests above, and then sets the status to complete.
                    new AsyncTask<Integer, Integer, Integer>() {
                        @Override
                        protected Integer doInBackground(Integer... values) {
                            publishProgress();

                            int count = 0;
                            String path = Define.getLocationOfBatchFolder();
                            List<File> files = getListFiles(new File(path), "WORKALLOCATION");
                            for (int i = 0; i < files.size(); i++) {
                                count++;
                                uploadFilesToBlob(files.get(i));
                            }
                            publishProgress();
                            return count;
                        }

                        @Override
                        protected void onProgressUpdate(Integer... progress) {
                            super.onProgressUpdate(progress);
                            SMSyncManager.getInstance(mContext).UpdateSyncStatus
                                    (SyncStatusType.InProgress, "Uploading batch files...");
                        }

                        @Override
                        protected void onPostExecute(Integer result) {
                            super.onPostExecute(result);
                            SMSyncManager.getInstance(mContext).UpdateSyncStatus
                                    (SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
                        }
                    }.execute();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same cycle for SMSales, with SALES_ batch ids and the SalesPacketSize setting put into
     * LIMIT as read. After a confirmed and updated batch it calls getSalesCountToUpdateAfterSync
     * in the background and then always starts a new pass from onPostExecute. A pass that finds no
     * batch runs the count check.
     */
    private void uploadSalesMaster() {

        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, AuthDetailModel authDetailModel) {

                    // With no AuthDetailModel nothing is tagged or sent and no event is posted.
                    if (authDetailModel != null) {
                        final PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;

                        if (SMSyncManager.mSyncCancelled) {
                            return;
                        }
                        final String s = " projectid = '" + mProjectId + "' " +
                                " AND storecode like " + sqlQuote(mStoreCode) + " " +
                                " AND userid = " + sqlQuote(mUserAccountId) + " " +
                                " AND (sync='0' OR sync is null) " +
                                " AND status='1'";
                        String sales = "500";
                        if (pdbh.tableExists("TYPE_" + mProjectId)) {
                            sales = pdbh.gettypemasterstring(mProjectId + "", "SalesPacketSize", "500");
                        }
                        // Assign a new batch id to at most one packet of unsynced rows
                        QuestionResponseHelper.updateSync(pdbh, "SMSales", "0", Utilities.generateBatchIdForSync(mUserAccountId, "SALES_"), "  _id in(SELECT distinct _id from SMSales where " + s +
                                " AND (batchid = '' OR batchid is null) " +
                                " limit " + sales + ") ");

                        final HashMap<String, Integer> listOfBatchId = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMSales", s);
                        if (listOfBatchId != null && listOfBatchId.size() > 0) {

                            for (final String batchid : listOfBatchId.keySet()) {
                                final String syncStr = SalesHelper.getSalesForSync(pdbh, mProjectId, mUserName, mUserAccountId, mStoreCode,batchid)[0];

                                if (!syncStr.equalsIgnoreCase("~")) {
                                    uploadBatchFileToBlob(batchid,syncStr);
                                }

                                // Here cancellation is checked after the batch file is written and
                                // before the "~" test.
                                if (SMSyncManager.mSyncCancelled) {
                                    return;
                                }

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
                                Call<JsonObject> call = AppData.getInstance().apiInterface.postGetSMBulkSaveData(jsonObject, "Bearer " + authDetailModel.getToken());
                                Log.d("SYNC", "KK API Call smupdated " + call.request().url());
                                call.enqueue(new retrofit2.Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                        // Needs a body, HTTP 200 and a payload other than "~"; the
                                        // auth exception is only passed on to the reports.
                                        if (response != null && response.body() != null && response.code() == 200 && !syncStr.equalsIgnoreCase("~")) {

                                            JsonObject jsonObject = response.body();
                                            String status = jsonObject.get("status").getAsString();
                                            String batchIdUploaded = jsonObject.get("batchid").getAsString();
                                            int recordCount = jsonObject.get("count").getAsInt();

                                            if (status.equalsIgnoreCase("Success") && batchIdUploaded.equalsIgnoreCase(batchid)) {

                                                // On a count mismatch the mismatch is only reported;
                                                // the rows stay unsynced with their batch id.
                                                if (recordCount != listOfBatchId.get(batchid)) {
                                                       SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMSales", mProjectId, mContext,
                                                            Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                            Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                            Thread.currentThread().getStackTrace()[2].getClassName());
                                                } else {
                                                    // Matches this batch for user, store and project
                                                    // with no sync condition.
                                                    String where = "userid=" + sqlQuote(mUserAccountId) + " " +
                                                            " AND storecode like " + sqlQuote(mStoreCode) + " " +
                                                            " AND projectid='" + mProjectId + "' AND batchid=" + sqlQuote(batchid);
                                                    boolean isSynced = QuestionResponseHelper.updateSync(pdbh, "SMSales", "1", batchid, where);
                                                    if (isSynced) {

                                                        new AsyncTask<Void, Void, Void>() {
                                                            @Override
                                                            protected Void doInBackground(Void... voids) {
                                                                publishProgress();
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
                                                        // A failed update still starts a new pass, which
                                                        // resends the same batch.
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
                                        // A transport failure is passed on as a null response:
                                        // reported, progress posted, rows left unsynced.
                                        onResponse(call, null);
                                    }
                                });
                            }
                        } else {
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
            exception.printStackTrace();
        }
    }

    /**
     * Quotes and escapes like quoted(); the sales, leave and call planner uploads use it.
     */
    private static String sqlQuote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * The same cycle for SMLeaves, with LEAVE_ batch ids and the LeavePacketSize setting put into
     * LIMIT as read. Its LIKE uses mStoreCode as onRun left it, which may be '%'. A confirmed
     * batch starts a new pass directly, with no progress event.
     */
    private void uploadLeaveMaster() {
        try {

            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, AuthDetailModel authModel) {
                    if (authModel != null) {

                        final PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;

                        if (SMSyncManager.mSyncCancelled) {
                            return;
                        }

                        String whereconditon = " projectid" + " = '" + mProjectId
                                + "'" + "  AND storecode like "
                                + sqlQuote(mStoreCode) + " " + " AND "
                                + "userid = " + sqlQuote(mUserAccountId) + " "
                                + " AND (sync='0' OR sync is null) "
                                + " AND status='1'";
                        String packetSize = "500";

                        if (pdbh.tableExists("TYPE_" + mProjectId)) {
                            packetSize = pdbh.gettypemasterstring(
                                    mProjectId + "",
                                    "LeavePacketSize", "500");
                        }

                        QuestionResponseHelper.updateSync(pdbh,
                                "SMLeaves", "0",
                                Utilities.generateBatchIdForSync(mUserAccountId,"LEAVE_"),
                                "  _id in(SELECT distinct _id from "
                                        + "SMLeaves" + " where "
                                        + whereconditon + " AND (batchid = '' OR batchid is null) " +
                                        " limit " + packetSize + ") ");

                        HashMap<String, Integer> mapBatchIdForSync = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMLeaves", whereconditon);
                        if (mapBatchIdForSync != null && mapBatchIdForSync.size() > 0) {
                             for (final String batchIdForSync : mapBatchIdForSync.keySet()) {
                                String syncStr = LeaveHelper.getLeavesForSync(
                                        pdbh, mProjectId, mUserName, mUserAccountId, mStoreCode, batchIdForSync)[0];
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

                                jsonData.addProperty("BatchCount", mapBatchIdForSync.get(batchIdForSync));
                                jsonData.addProperty("BatchId", String.valueOf(batchIdForSync));
                                jsonData.addProperty("data", syncStr);
                                Log.d("Upload ", " Json :" + jsonData.toString());
                                NetworkUtil.initClient(mContext.getApplicationContext());

                                Call<JsonObject> calls = AppData.getInstance().apiInterface.postGetSMBulkSaveData(jsonData, "Bearer " + authModel.getToken());
                                Log.d("SYNC", "KK API Call smupdated " + (calls.request().url()));
                                // Copied into a final local so the callback can pass the auth
                                // exception on to the reports.
                                final Exception finalE = e;
                                calls.enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        if (response != null && response.body() != null && response.code() == 200
                                                && !syncStr.equalsIgnoreCase("~")) {
                                            JsonObject responseObj = response.body();
                                            String statusresp = responseObj.get("status").getAsString();

                                            String batchidresp = responseObj.get("batchid").getAsString();

                                            int countresp = responseObj.get("count").getAsInt();
                                            if (statusresp.equalsIgnoreCase("Success") && batchidresp.equalsIgnoreCase(batchIdForSync)) {

                                                // On a count mismatch the mismatch is only reported;
                                                // the rows stay unsynced.
                                                if(countresp!=mapBatchIdForSync.get(batchIdForSync)) {
                                                    SMSyncManager.SendExceptionEvent(finalE, "batches/upload", "SMLeaves", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                                }
                                                else {
                                                    // Matches this batch for user, store and project
                                                    // with no sync condition.
                                                    String wherecondition = "userid"
                                                            + "=" + sqlQuote(mUserAccountId)
                                                            + "  AND storecode like "
                                                            + sqlQuote(mStoreCode) + " "
                                                            + " AND projectid" + "='" + mProjectId
                                                            + "' AND"
                                                            + " batchid=" + sqlQuote(batchIdForSync);


                                                    boolean isSuccess = QuestionResponseHelper.updateSync(pdbh,
                                                            "SMLeaves", "1", batchIdForSync, wherecondition);
                                                    // recursive call till the data flushed out
                                                    if (isSuccess) {
                                                        uploadLeaveMaster();
                                                    } else {
                                                        uploadLeaveMaster();
                                                    }
                                                }
                                            } else {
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
                                        // A transport failure is passed on as a null response:
                                        // reported, progress posted, rows left unsynced.
                                        onResponse(call, null);
                                    }
                                });
                            }
                        } else {
                            // sync completed event
                            CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                            callcycleElementCompleteEvent.setDatalistName(master);
                            callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                            callcycleElementCompleteEvent.setTask2(mTask2);
                            callcycleElementCompleteEvent.setComponentType("check-progress");
                            callcycleElementCompleteEvent.setComponentId("SMLeaves");
                            callcycleElementCompleteEvent.setProjectId(mProjectId);
                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                             syncConfirmation(authModel,"SMLeaves", "LEAVES");
                        }

                        // Uploads the .txt files whose name contains LEAVES, without waiting for
                        // the requests above, and then sets the status to complete.
                        new AsyncTask<Integer, Integer, Integer>(){
                            @Override
                            protected Integer doInBackground(Integer... voids) {
                                int ImgCount = 0;
                                publishProgress();
                                String folderPath = Define.getLocationOfBatchFolder();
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

    /**
     * The same cycle for SMSnap, with SNAP_ batch ids and the SnapPacketSize setting. Unlike the
     * response upload, task2 joins the filter before tagging, so only this task's rows get a batch
     * id. A wrong status or batch id, or a count mismatch, is reported and the callback returns
     * with no progress event. A non-200 reply or transport failure is only reported.
     */
    private void uploadSnapMasterToServer() {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, AuthDetailModel model) {
                    if (model != null) {
                        {
                            PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
                            if(SMSyncManager.mSyncCancelled)
                                return;

                            String whereClause = " projectid = '" + mProjectId + "'  AND storecode like "
                                    + quote(mStoreCode)
                                    + "  AND userid = " + quote(mUserAccountId) + "  AND (sync='0' OR sync is null)  AND status='1'";

                            // Set before tagging, so with a task given, other tasks' rows keep no
                            // batch id and wait for their own job.
                            if (!TextUtils.isEmpty(mTask2))
                                whereClause += " AND task2 = " + quote(mTask2) + " ";

                            String snapPacketSize = "500"; //default it to 500

                            boolean exists = pdbh.tableExists("TYPE_" + mProjectId);
                            if(exists)
                                snapPacketSize = pdbh.gettypemasterstring(mProjectId + "", "SnapPacketSize", "500");
                            QuestionResponseHelper.updateSync(pdbh, "SMSnap", "0", Utilities.generateBatchIdForSync(mUserAccountId, "SNAP_"), "  _id in(SELECT distinct _id from SMSnap where " + whereClause + " AND (batchid = '' OR batchid is null)  limit " + snapPacketSize + ") ");
                            HashMap<String, Integer> listBatchId = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMSnap", whereClause);
                            if (listBatchId != null && listBatchId.size() > 0) {
                                for (String batchId : listBatchId.keySet()) {
                                    String whereClauseForBatchId = whereClause + " AND batchid = " + quote(batchId) + " ";
                                    // getSnapsForSync receives the whole where clause for this
                                    // batch rather than just the batch id.
                                    String snapData[] = QuestionResponseHelper.getSnapsForSync(pdbh, mProjectId, mUserName, mUserAccountId, mStoreCode, whereClauseForBatchId);
                                    final String syncStr=snapData[0];
                                    if (!syncStr.equalsIgnoreCase("~")) {
                                        uploadBatchFileToBlob(batchId, syncStr);
                                    }
                                    if (SMSyncManager.mSyncCancelled)
                                        return;


                                    if (syncStr.equalsIgnoreCase("~")) {

                                        CallcycleElementCompleteEvent element = new CallcycleElementCompleteEvent();
                                        element.setDatalistName(master);
                                        element.setStoreCode(mStoreCode);
                                        element.setTask2(mTask2);
                                        element.setTaskId(mTaskId);
                                        element.setComponentType("check-progress");
                                        element.setComponentId("SMSnap");
                                        element.setProjectId(mProjectId);
                                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(element);
                                        return;
                                    } else {
                                        SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " Snaps");
                                    }
                                    JsonObject json = new JsonObject();
                                    json.addProperty("ProjectId", mProjectId);
                                    json.addProperty("ProjectType", statProject);
                                    json.addProperty("Master", "Snap");
                                    json.addProperty("BatchCount", listBatchId.get(batchId));
                                    json.addProperty("BatchId", String.valueOf(batchId));
                                    json.addProperty("data", syncStr);
                                    Log.d("Upload ", " Json :" + json.toString());
                                    NetworkUtil.initClient(mContext.getApplicationContext());


                                    Call<JsonObject> call = AppData.getInstance().apiInterface.postGetSMBulkSaveData(json, "Bearer " + model.getToken());

                                    Log.d("SYNC", "KK API Call smupdated " + call.request().url());

                                    call.enqueue(new retrofit2.Callback<JsonObject>() {
                                        @Override
                                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                            if (response != null && response.body() != null && response.code() == 200 && !syncStr.equalsIgnoreCase("~")) {
                                                JsonObject jsonObject = response.body();
                                                String status = jsonObject.get("status").getAsString();
                                                String batchid = jsonObject.get("batchid").getAsString();
                                                int count = jsonObject.get("count").getAsInt();
                                                if (!status.equalsIgnoreCase("Success") || !batchid.equalsIgnoreCase(batchId)) {
                                                    SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMSnap", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                                    return;
                                                }
                                                int countSent = listBatchId.get(batchId);
                                                if (count != countSent) {
                                                    SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMSnap", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                                    return;
                                                } else {
                                                    // The update adds task2 when set, so only this
                                                    // task's rows of the batch are marked.
                                                    String whereClauseupdate = "userid=" + quote(mUserAccountId) + "  AND storecode like " + quote(mStoreCode) + "  AND projectid='" + mProjectId + "' AND batchid=" + quote(batchId);
                                                    if (!TextUtils.isEmpty(mTask2))
                                                        whereClauseupdate += " AND task2 = " + quote(mTask2) + " ";
                                                    boolean isSynced = QuestionResponseHelper.updateSync(pdbh, "SMSnap", "1", batchId, whereClauseupdate);
                                                    if (isSynced) {
                                                        uploadSnapMasterToServer();

                                                    } else {
                                                        uploadSnapMasterToServer();

                                                    }
                                                    // Posted after the next pass has been started, so it
                                                    // can arrive while that pass is running.
                                                    CallcycleElementCompleteEvent element = new CallcycleElementCompleteEvent();
                                                    element.setDatalistName(master);
                                                    element.setStoreCode(mStoreCode);
                                                    element.setTask2(mTask2);
                                                    element.setComponentType("check-progress");
                                                    element.setComponentId("SMSnap");
                                                    element.setProjectId(mProjectId);
                                                    SMSyncManager.getInstance(mContext).updateUploadSyncProgress(element);
                                                }
                                            } else {
                                                SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMSnap", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<JsonObject> call, Throwable t) {
                                            onResponse(call, null);
                                        }
                                    });
                                }
                            } else {
                                CallcycleElementCompleteEvent element = new CallcycleElementCompleteEvent();
                                element.setDatalistName(master);
                                element.setStoreCode(mStoreCode);
                                element.setTask2(mTask2);
                                element.setComponentType("check-progress");
                                element.setComponentId("SMSnap");
                                element.setProjectId(mProjectId);
                                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(element);
                                syncConfirmation(model, "SMSnap", "Snap");
                            }
                            new AsyncTask<Integer, Integer, Integer>() {
                                @Override
                                protected Integer doInBackground(Integer... integers) {
                                    publishProgress();
                                    String path = Define.getLocationOfBatchFolder();
                                    // This is a substring match, so a file whose name contains
                                    // VISITORSNAP also contains SNAP and can be uploaded by this
                                    // task as well.
                                    List<File> filesInfolder = getListFiles(new File(path), "SNAP");
                                    int total = 0;
                                    for (int i = 0; i < filesInfolder.size(); i++) {
                                        total++;
                                        uploadFilesToBlob(filesInfolder.get(i));
                                    }
                                    publishProgress();
                                    return total;
                                }

                                @Override
                                protected void onPostExecute(Integer integer) {
                                    super.onPostExecute(integer);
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
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The same cycle for SMVisitor, with VISITORSNAP_ batch ids; the packet size is read from the
     * same SnapPacketSize key as snaps. No task2 condition is used. The status is set to complete
     * as soon as getAuthDetail returns, which may be before its callback runs, and set again by
     * the batch-file task.
     */
    private void uploadVisitMasterToServer() {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, AuthDetailModel model) {
                    if (model != null) {
                        PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
                        if(SMSyncManager.mSyncCancelled)
                            return;

                        String whereClause = " projectid = '" + mProjectId + "'  AND storecode like "
                                + quote(mStoreCode)
                                + "  AND userid = " + quote(mUserAccountId) + "  AND (sync='0' OR sync is null)  AND status='1'";

                        String snapPacketSize = "500"; //default it to 500
                        boolean exists = pdbh.tableExists("TYPE_" + mProjectId);
                        if(exists)
                            snapPacketSize = pdbh.gettypemasterstring(mProjectId + "", "SnapPacketSize", "500");
                        QuestionResponseHelper.updateSync(pdbh, "SMVisitor", "0", Utilities.generateBatchIdForSync(mUserAccountId, "VISITORSNAP_"), " _id in(SELECT distinct _id from SMVisitor where " + whereClause + " AND (batchid = '' OR batchid is null)  limit " + snapPacketSize + ") ");
                        HashMap<String, Integer> listBatchId = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMVisitor", whereClause);
                        if (listBatchId != null && listBatchId.size() > 0) {
                            for (String batchId : listBatchId.keySet()) {
                                String snapData[] = QuestionResponseHelper.getVisitForSync(pdbh, mProjectId, mUserName, mUserAccountId, mStoreCode, batchId);
                                final String syncStr = snapData[0];
                                if (!syncStr.equalsIgnoreCase("~")) {
                                    uploadBatchFileToBlob(batchId, syncStr);
                                }
                                // The uploading status is shown for each batch before the "~"
                                // test.
                                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " Visitor Snaps");
                                if (syncStr.equalsIgnoreCase("~")) {
                                    CallcycleElementCompleteEvent element = new CallcycleElementCompleteEvent();
                                    element.setDatalistName(master);
                                    element.setStoreCode(mStoreCode);
                                    element.setComponentType("check-progress");
                                    element.setComponentId("SMVisitor");
                                    element.setProjectId(mProjectId);
                                    SMSyncManager.getInstance(mContext).updateUploadSyncProgress(element);
                                    return;
                                }

                                JsonObject json = new JsonObject();
                                json.addProperty("ProjectId", mProjectId);
                                json.addProperty("ProjectType", statProject);
                                json.addProperty("Master", "VISITORSNAP");
                                json.addProperty("BatchCount", listBatchId.get(batchId));
                                json.addProperty("BatchId", String.valueOf(batchId));
                                json.addProperty("data", syncStr);
                                Log.d("Upload ", " Json :" + json.toString());
                                NetworkUtil.initClient(mContext.getApplicationContext());

                                Call<JsonObject> call = AppData.getInstance().apiInterface.postGetSMBulkSaveData(json, "Bearer " + model.getToken());

                                Log.d("SYNC", "KK API Call smupdated " + call.request().url());

                                call.enqueue(new retrofit2.Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        if (response != null && response.body() != null && response.code() == 200) {
                                            JsonObject jsonObject = response.body();
                                            String status = jsonObject.get("status").getAsString();
                                            String batchid = jsonObject.get("batchid").getAsString();
                                            int count = jsonObject.get("count").getAsInt();
                                            if (!status.equalsIgnoreCase("Success") || !batchid.equalsIgnoreCase(batchId)) {
                                                SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMVisitor", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                                return;
                                            }
                                            // The reply must carry the same count as the local map
                                            // before the rows are marked.
                                            int countSent = listBatchId.get(batchId);
                                            if (count != countSent) {
                                                SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMVisitor", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                                return;
                                            } else {
                                                // Matches this batch for user, store and project
                                                // with no sync condition.
                                                String whereClauseupdate = "userid=" + quote(mUserAccountId) + "  AND storecode like " + quote(mStoreCode) + "  AND projectid='" + mProjectId + "' AND batchid=" + quote(batchId);
                                                boolean isSynced = QuestionResponseHelper.updateSync(pdbh, "SMVisitor", "1", batchId, whereClauseupdate);
                                                if (isSynced) {
                                                    uploadVisitMasterToServer();
                                                } else {
                                                    uploadVisitMasterToServer();
                                                }

                                                CallcycleElementCompleteEvent element = new CallcycleElementCompleteEvent();
                                                element.setDatalistName(master);
                                                element.setStoreCode(mStoreCode);
                                                element.setComponentType("check-progress");
                                                element.setComponentId("SMVisitor");
                                                element.setProjectId(mProjectId);
                                                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(element);
                                            }
                                        } else {
                                            // Other replies, including transport failures passed
                                            // as null, are reported with an empty table name; the
                                            // rows stay unsynced.
                                            SMSyncManager.SendExceptionEvent(e, "batches/upload", "", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                        onResponse(call, null);
                                    }

                                });

                            }
                        } else {

                            CallcycleElementCompleteEvent element = new CallcycleElementCompleteEvent();
                            element.setDatalistName(master);
                            element.setStoreCode(mStoreCode);
                            element.setComponentType("check-progress");
                            element.setComponentId("SMVisitor");
                            element.setProjectId(mProjectId);
                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(element);
                            syncConfirmation(model, "SMVisitor", "VISITORSNAP");

                        }

                        //Upload the files
                        new AsyncTask<Integer, Integer, Integer>() {
                            @Override
                            protected Integer doInBackground(Integer... integers) {
                                publishProgress();
                                String path = Define.getLocationOfBatchFolder();
                                // Uploads the .txt files whose name contains VISITORSNAP, without
                                // waiting for the requests above, and then sets the status to
                                // complete.
                                List<File> filesInfolder = getListFiles(new File(path), "VISITORSNAP");
                                int total = 0;
                                for (int i = 0; i < filesInfolder.size(); i++) {
                                    total++;
                                    uploadFilesToBlob(filesInfolder.get(i));
                                }
                                publishProgress();
                                return total;
                            }

                            @Override
                            protected void onPostExecute(Integer integer) {
                                super.onPostExecute(integer);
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
            SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Quotes and escapes like quoted(); the snap and visitor server uploads use it.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Nothing happens when the job is added to the queue.
     */
    @Override
    public void onAdded() {

    }

    /**
     * Sends the received, read and response state of each Realm inbox message whose sync_TS is 0,
     * one request per message. The messages are chosen by their flags alone, and failed requests
     * leave the flags as they were for the next run.
     */
    private void uploadMessageStatus(String value) {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception exception, AuthDetailModel authDetailModel) {
                    Realm realm2 = Realm.getDefaultInstance();
                    List<InboxMessage> messagelist = null;
                    try {
                        // copyFromRealm detaches the results, so the loop can read them after
                        // realm2 is closed.
                        messagelist = realm2.copyFromRealm(realm2.where(InboxMessage.class).equalTo("sync_TS", 0).findAll());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        realm2.close();
                    }
                    try {
                        if (messagelist != null && messagelist.size() > 0) {
                            for (InboxMessage messagemodel : messagelist) {
                                final int curmessageid = messagemodel.getMessageId();
                                JsonObject obj = new JsonObject();
                                obj.addProperty("NotificationSource", messagemodel.getNotificationSource());
                                obj.addProperty("NotificationId", messagemodel.getNotificationId());
                                obj.addProperty("Platform", messagemodel.getPlatform());
                                obj.addProperty("Received_TS", messagemodel.getReceived_TS());
                                obj.addProperty("Read_TS", messagemodel.getRead_TS());
                                obj.addProperty("Response_TS", messagemodel.getResponse_TS());
                                obj.addProperty("Response", messagemodel.getResponse());
                                Log.d("SYNC", "KK InboxMessage " + obj.toString());
                                // True only when both Received_TS and Read_TS are non-empty.
                                // Received set with Read empty and sync_DL 0 is sent once, then
                                // sync_DL becomes 1; with sync_DL 1 it is not sent again until
                                // Read_TS is filled. Once both are set it is sent on each run
                                // until a reply sets sync_TS to 1.
                                final boolean finalReadandDeliverStatus = (messagemodel != null && messagemodel.getReceived_TS() != null && !TextUtils.isEmpty(messagemodel.getReceived_TS())
                                        && messagemodel.getRead_TS() != null && !TextUtils.isEmpty(messagemodel.getRead_TS())) ? true : false;
                                // A null auth ends the whole loop before any request is sent.
                                if (authDetailModel == null) {
                                    return;
                                }
                                // A message is posted when its delivery was never confirmed or
                                // when it has both timestamps.
                                if (messagemodel.getSync_DL() == 0 || finalReadandDeliverStatus) {
                                    NetworkUtil.initClient(mContext.getApplicationContext());
                                    Call call = AppData.getInstance().apiInterface.postGetPushSync(obj, "Bearer " + authDetailModel.getToken());
                                    Log.d("SYNC", "KK API Call smupdated " + call.request().url());
                                    call.enqueue(new retrofit2.Callback<JsonObject>() {
                                        @Override
                                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                            if (response != null && response.body() != null && response.code() == 200) {
                                                JsonObject res = response.body();
                                                Realm realm = Realm.getDefaultInstance();
                                                try {
                                                    // Looked up again in a fresh Realm on the callback's
                                                    // thread, because the copies above are detached and
                                                    // realm2 is closed. A missing message throws inside
                                                    // the try and is only printed.
                                                    final InboxMessage messageModel = realm.where(InboxMessage.class).equalTo("messageId", curmessageid).findFirst();
                                                    // With both timestamps present, sync_TS 1 takes the
                                                    // message out of the sync_TS 0 query until a new response is saved.
                                                    if (finalReadandDeliverStatus) {
                                                        realm.executeTransaction(new Realm.Transaction() {
                                                            @Override
                                                            public void execute(Realm realm) {
                                                                messageModel.setSync_TS(1);
                                                                realm.copyToRealmOrUpdate(messageModel);
                                                            }
                                                        });
                                                    } else {
                                                        // Only the delivery flag changes; sync_TS stays 0,
                                                        // so the message is checked again on the next run.
                                                        if (messageModel.getSync_DL() == 0) {
                                                            realm.executeTransaction(new Realm.Transaction() {
                                                                @Override
                                                                public void execute(Realm realm) {
                                                                    messageModel.setSync_DL(1);
                                                                    realm.copyToRealmOrUpdate(messageModel);
                                                                }
                                                            });
                                                        }
                                                    }

                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                } finally {
                                                    realm.close();
                                                }
                                            }
                                        }

                                        // Nothing changes on failure, so the message is posted
                                        // again on the next run.
                                        @Override
                                        public void onFailure(Call<JsonObject> call, Throwable t) {

                                        }
                                    });
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * No cleanup is needed when the queue cancels the job.
     */
    @Override
    public void onCanceled() {

    }

    /**
     * Returning false means an exception thrown from onRun is not retried, whatever retry count
     * was set.
     */
    @Override
    public boolean onShouldRetry(Exception exception) {
        return false;
    }

    /**
     * Collects the job's parameters. Unset strings stay null and mProjectId stays 0. setmStoreCode
     * must be called, because the job constructor calls equalsIgnoreCase on the store code.
     * create() runs that constructor, which also reads the user from Realm on the calling thread.
     */
    public static class Builder {
        private Context mContext;
        private String mStoreCode, mTask2, mUserAccountId, mUserName, master, statProject, mTaskId, messageId;
        private int mProjectId;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setmStoreCode(String mStoreCode) {
            this.mStoreCode = mStoreCode;
            return this;
        }

        public Builder setmTask2(String mTask2) {
            this.mTask2 = mTask2;
            return this;
        }

        public Builder setmUserAccountId(String mUserAccountId) {
            this.mUserAccountId = mUserAccountId;
            return this;
        }

        public Builder setUserName(String mUserName) {
            this.mUserName = mUserName;
            return this;
        }

        public Builder setMaster(String master) {
            this.master = master;
            return this;
        }

        public Builder setmProjectId(int mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder setStatProject(String statProject) {
            this.statProject = statProject;
            return this;
        }

        public Builder setmTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
            return this;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public SMUploadDataQueueJob create() {
            return new SMUploadDataQueueJob(this);
        }

    }

    /**
     * The same cycle for SMCallPlanner, with CALLPLANNER_ batch ids and the CallPlannerPacketSize
     * setting put into LIMIT as read. Tagging runs before the auth null check, which returns just
     * before the request and so also skips the batch-file task. A reply counts only when the auth
     * lookup reported no exception. A confirmed batch starts a new pass with no progress event.
     */
    private void uploadCallPlannerMaster() {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception exception, final AuthDetailModel authDetailModel) {

                    PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
                    if (SMSyncManager.mSyncCancelled) {
                        return;
                    }

                    String condition = " projectid = '" + mProjectId + "' "
                            + " AND storecode like " + sqlQuote(mStoreCode) + " "
                            + " AND userid = " + sqlQuote(mUserAccountId) + " "
                            + " AND (sync='0' OR sync is null) "
                            + " AND status='1'";

                    String packetSize;
                    // Holds the TYPE table's name, not a size.
                    String callPlanrPacketSize = "TYPE_" + mProjectId;
                    if (pdbh.tableExists(callPlanrPacketSize)) {
                        packetSize = pdbh.gettypemasterstring("" + mProjectId, "CallPlannerPacketSize", "500");
                    } else {
                        packetSize = "500";
                    }

                    // taskId holds the new batch id here; it has nothing to do with mTaskId.
                    String taskId = Utilities.generateBatchIdForSync(mUserAccountId, "CALLPLANNER_");

                    // update batchids
                    QuestionResponseHelper.updateSync(pdbh, "SMCallPlanner", "0", taskId,
                            "  _id in(SELECT distinct _id from SMCallPlanner where " + condition + " "
                                    + " AND (batchid = '' OR batchid is null)  limit " + packetSize + ") ");

                    // get list of batchids
                    HashMap<String, Integer> listOfBatchId = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMCallPlanner", condition);
                    if (listOfBatchId != null && listOfBatchId.size() > 0) {
                        for (String batchId : listOfBatchId.keySet()) {

                            String[] result = CallPlannerHelper.getCallPlannerForSync(pdbh, mProjectId, mUserName, mUserAccountId, mStoreCode, batchId);
                            final String syncStr = result[0];

                            //upload batch file to blob
                            if (!syncStr.equalsIgnoreCase("~")) {
                                uploadBatchFileToBlob(batchId, syncStr);
                            }

                            if (syncStr.equalsIgnoreCase("~")) {
                                CallcycleElementCompleteEvent completeEvent = new CallcycleElementCompleteEvent();
                                completeEvent.setDatalistName(master);
                                completeEvent.setStoreCode(mStoreCode);
                                completeEvent.setComponentType("check-progress");
                                completeEvent.setComponentId("SMCallPlanner");
                                completeEvent.setProjectId(mProjectId);
                                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(completeEvent);
                                return;
                            }

                            if (SMSyncManager.mSyncCancelled) {
                                return;
                            }

                            SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " CallPlanner");
                            JsonObject object = new JsonObject();
                            object.addProperty("ProjectId", mProjectId);
                            object.addProperty("ProjectType", statProject);
                            object.addProperty("Master", "CALLPLANNER");
                            object.addProperty("BatchCount", listOfBatchId.get(batchId));
                            object.addProperty("BatchId", String.valueOf(batchId));
                            object.addProperty("data", syncStr);
                            Log.d("Upload ", " Json :" + object.toString());

                            // Returning here ends the whole pass after the batch file was written,
                            // so the file waits for a later scan.
                            if (authDetailModel == null) {
                                return;
                            }

                            NetworkUtil.initClient(mContext.getApplicationContext());
                            Call call = AppData.getInstance().apiInterface.postGetSMBulkSaveData(object, "Bearer " + authDetailModel.getToken());
                            Log.d("SYNC", "KK API Call smupdated " + call.request().url());
                            call.enqueue(new retrofit2.Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    if (response != null && response.code() == 200 && exception == null && !syncStr.equalsIgnoreCase("~")) {
                                        JsonObject jsonObject = response.body();
                                        String status = jsonObject.get("status").getAsString();
                                        String batchid = jsonObject.get("batchid").getAsString();
                                        int batchCount = jsonObject.get("count").getAsInt();
                                        if (status.equalsIgnoreCase("Success") && batchid.equalsIgnoreCase(batchId)) {
                                            // A count mismatch is reported as an exception, and the
                                            // rows keep sync 0 for a later pass.
                                            if (batchCount != listOfBatchId.get(batchId)) {
                                                SMSyncManager.SendExceptionEvent(exception, "batches/upload", "SMCallPlanner", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                            } else {
                                                // Matches this batch for user, store and project
                                                // with no sync condition.
                                                String whereClauseAll = "userid=" + sqlQuote(mUserAccountId) + " "
                                                        + " AND storecode like " + sqlQuote(mStoreCode) + " "
                                                        + " AND projectid='" + mProjectId + "' AND batchid=" + sqlQuote(batchId);

                                                if (response != null && response.code() == 200) {
                                                    if (!syncStr.equalsIgnoreCase("~")) {

                                                        // update callplanner
                                                        if (QuestionResponseHelper.updateSync(pdbh, "SMCallPlanner", "1", batchId, whereClauseAll)) {
                                                            uploadCallPlannerMaster();
                                                        } else {
                                                            uploadCallPlannerMaster();
                                                        }
                                                    }
                                                }

                                            }
                                        } else {
                                            // A wrong status or batch id is reported with a
                                            // progress event; the rows stay unsynced.
                                            SMSyncManager.SendExceptionEvent(exception, "batches/upload", "SMCallPlanner", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                            CallcycleElementCompleteEvent completeEvent = new CallcycleElementCompleteEvent();
                                            completeEvent.setDatalistName(master);
                                            completeEvent.setStoreCode(mStoreCode);
                                            completeEvent.setComponentType("check-progress");
                                            completeEvent.setComponentId("SMCallPlanner");
                                            completeEvent.setProjectId(mProjectId);
                                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(completeEvent);
                                        }
                                    } else {
                                        // A non-200 reply, an auth error or a transport failure
                                        // passed as null is reported with a progress event.
                                        SMSyncManager.SendExceptionEvent(exception, "batches/upload", "SMCallPlanner", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                        CallcycleElementCompleteEvent completeEvent = new CallcycleElementCompleteEvent();
                                        completeEvent.setDatalistName(master);
                                        completeEvent.setStoreCode(mStoreCode);
                                        completeEvent.setComponentType("check-progress");
                                        completeEvent.setComponentId("SMCallPlanner");
                                        completeEvent.setProjectId(mProjectId);
                                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(completeEvent);
                                    }
                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                    onResponse(call, null);
                                }
                            });
                        }
                    } else {
                        CallcycleElementCompleteEvent completeEvent = new CallcycleElementCompleteEvent();
                        completeEvent.setDatalistName(master);
                        completeEvent.setStoreCode(mStoreCode);
                        completeEvent.setComponentType("check-progress");
                        completeEvent.setComponentId("SMCallPlanner");
                        completeEvent.setProjectId(mProjectId);
                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(completeEvent);
                        syncConfirmation(authDetailModel, "SMCallPlanner", "CALLPLANNER");
                    }

                    // Uploads the .txt files whose name contains CALLPLANNER, without waiting for
                    // the requests above, and then sets the status to complete.
                    new AsyncTask<Integer, Integer, Integer>() {

                        @Override
                        protected Integer doInBackground(Integer... ints) {
                            publishProgress();
                            String sBatchFolder = Define.getLocationOfBatchFolder();
                            List<File> theList = getListFiles(new File(sBatchFolder), "CALLPLANNER");
                            int counter = 0;
                            for (int i = 0; i < theList.size(); i++) {
                                counter = counter + 1;
                                uploadFilesToBlob(theList.get(i));
                            }
                            publishProgress();
                            return counter;
                        }

                        @Override
                        protected void onPostExecute(Integer integer) {
                            super.onPostExecute(integer);
                            SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
                        }

                        @Override
                        protected void onProgressUpdate(Integer... values) {
                            super.onProgressUpdate(values);
                            SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Uploading batch files...");
                        }
                    }.execute();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
