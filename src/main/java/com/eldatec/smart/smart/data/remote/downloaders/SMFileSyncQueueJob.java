/*
 * Downloads one media file described by an SMMediaMetaDetail from blob storage into a local
 * folder, as a queued background job that waits for network and may retry. onRun first reads the
 * auth record and the storage provider setting from Realm to build the container name. It then
 * checks that the target path stays inside the local folder and hands off to downloadFileFromBlob.
 * That method bumps the shared download counter and calls the storage factory. It then marks the
 * Realm record complete or incomplete by its FUID, and reports progress or errors through
 * SMSyncManager and EventBus, while the static flags on SMSyncManager gate the status updates.
 */
package com.eldatec.smart.smart.data.remote.downloaders;

import android.content.Context;
import android.util.Log;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.R;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadDocumentsEvent;
import com.eldatec.smart.smart.data.model.SMMediaMetaDetail;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.storage.StorageProviderFactory;
import com.eldatec.smart.sync.events.CallcycleElementCompleteEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SyncStatus;
import com.eldatec.smart.sync.models.SyncStatusType;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.whispersystems.jobqueue.Job;
import org.whispersystems.jobqueue.JobParameters;
import org.whispersystems.jobqueue.requirements.NetworkRequirement;

public class SMFileSyncQueueJob extends Job {
    private Context mContext;
    private int mProjectId;
    private SMMediaMetaDetail mDlDownloadFile;
    /**
     * storageProvider and containerName are set in onRun from Realm, not in the constructor, so
     * downloadFileFromBlob relies on onRun having run first.
     */
    private String storageProvider;
    private String containerName;
    private String localStorageDir, blobStorageDir;

    public SMFileSyncQueueJob(Context mContext, int projectId, SMMediaMetaDetail mDlDownloadFile) {
        // The job waits for a network connection and allows up to three retries; onShouldRetry
        // decides for each exception whether one is used.
        super(JobParameters.newBuilder()
                .withRequirement(new NetworkRequirement(mContext))
                .withRetryCount(3).create());
        this.mContext = mContext;
        this.mProjectId = projectId;
        this.mDlDownloadFile = mDlDownloadFile;
        // Empty directories in the metadata fall back to defaults; the blob default ends in a
        // slash, and the local directory is used as a prefix that the file name is appended to.
        this.blobStorageDir = TextUtils.isEmpty(mDlDownloadFile.getBlobStorageDir()) ? "media/" : mDlDownloadFile.getBlobStorageDir();
        this.localStorageDir = TextUtils.isEmpty(mDlDownloadFile.getLocalStorageDir()) ? Define.getLocationOfSMDOCFolder() : mDlDownloadFile.getLocalStorageDir();
    }

    @Override
    public void onAdded() {
        Log.d("SYNC", "Added new job SMFileSyncQueueJob...");
    }

    @Override
    public void onRun() throws Exception {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            AuthDetailModel adm = realm.where(AuthDetailModel.class)
                    .equalTo("Id", 1).findFirst();
            // Container name: lowercase the database name, remove every "plexice_" occurrence,
            // then drop all non-alphanumerics, e.g. "Plexice_Shop-01" becomes "plexice_shop-01",
            // then "shop-01", then "shop01".
            containerName = String.valueOf(adm.getDatabaseName()).toLowerCase()
                    .replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");
            Setting setting = realm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
            // Without a StorageProvider setting row, Azure is used as the provider.
            storageProvider = setting == null ? "Azure" : setting.getSettingValue();
        } catch (Exception e) {
        } finally {
            if (realm != null) realm.close();
        }
        // A sync cancelled through the shared flag ends the job quietly, before any status update
        // or download.
        if (SMSyncManager.mSyncCancelled) return;
        SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Initialising, mContext.getString(R.string.sync_initializing));
        createDirectoryIfNotExists(localStorageDir);
        // The path is plain concatenation, so localStorageDir must end with a separator for the
        // file to land inside it.
        String downloadedFileName = localStorageDir + mDlDownloadFile.getFileName();
        // Resolving both paths canonically rejects names such as "../x.pdf" that would escape the
        // folder; such a file is reported as an error and the job returns normally, so it is not
        // retried.
        if (!isInsideDirectory(localStorageDir, new File(downloadedFileName))) {
            sendException(new Exception("Invalid file name: " + mDlDownloadFile.getFileName()), mDlDownloadFile.getFileType(), mDlDownloadFile.getFUID());
            EventBus.getDefault().post(new GenericDownloadDocumentsEvent(mDlDownloadFile.getFUID(), SyncStatusType.Error, mProjectId));
            return;
        }
        downloadFileFromBlob(
                mDlDownloadFile.getDownloadLink(),
                blobStorageDir,
                downloadedFileName,
                mDlDownloadFile.getFUID(),
                mDlDownloadFile.getFileType(),
                mDlDownloadFile.getFileName());
    }

    @Override
    public void onCanceled() {
    }

    @Override
    public boolean onShouldRetry(Exception e) {
        // Any thrown exception allows a retry, within the three set in the constructor; failures
        // inside downloadFileFromBlob are caught there and never reach this method.
        return e != null;
    }

    private static boolean isInsideDirectory(String dir, File file) throws IOException {
        String base = new File(dir).getCanonicalPath();
        String target = file.getCanonicalPath();
        // The trailing separator keeps a sibling such as "/data/docs2/a.pdf" from matching the
        // base "/data/docs"; a target equal to the folder itself also fails.
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * mkdirs also creates any missing parent levels, and its result is ignored.
     */
    private void createDirectoryIfNotExists(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * blobFileName carries the download link, parentDirectory the blob folder and
     * downloadedFileName the full local path; failures are reported through events rather than
     * thrown.
     */
    public void downloadFileFromBlob(String blobFileName, String parentDirectory, final String downloadedFileName, final String mUid, final String fileType, final String fileName) {
        try {
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                final SyncStatus syncStatus = realm.where(SyncStatus.class).equalTo("Id", 1).findFirst();
                // The shared counter is raised before the download starts, so failed attempts are
                // counted too.
                final int numItemsDownloaded = syncStatus.getNumItemsDownloaded() + 1;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        syncStatus.setNumItemsDownloaded(numItemsDownloaded);
                    }
                });
            } catch (Exception e) {
            } finally {
                if (realm != null) realm.close();
            }

            long startTime = System.currentTimeMillis();
            File outputFile = new File(downloadedFileName);
            // The progress message is skipped once either shared flag is set, so it cannot
            // overwrite a cancelled or error status.
            if (!SMSyncManager.mSyncCancelled && !SMSyncManager.mSyncError)
                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Downloading " + "" + fileType + " " + fileName);
            // A false result from the provider marks the record incomplete and clears its modified
            // date, then logs the failure and posts an Error event.
            if (!StorageProviderFactory.downloadFile(new File(blobFileName), outputFile, containerName, storageProvider, parentDirectory)) {
                Realm r = Realm.getDefaultInstance();
                try {
                    r.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            SMMediaMetaDetail dataEntry = realm.where(SMMediaMetaDetail.class).equalTo("FUID", mUid).findFirst();
                            dataEntry.setComplete(false);
                            dataEntry.setModifiedDate("");
                            realm.copyToRealm(dataEntry);
                        }
                    });
                } finally {
                    r.close();
                }
                sendException(new Exception(blobFileName + " not exists on azure blob!"), fileType, mUid);

                EventBus.getDefault().post(new GenericDownloadDocumentsEvent(mUid, SyncStatusType.Error, mProjectId));
                return;
            }
            try {
                // An empty local path returns before the record is marked complete or any progress
                // is reported.
                if (StringUtil.isNullorEmpty(downloadedFileName))
                    return;
                Realm r = Realm.getDefaultInstance();
                try {
                    r.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            SMMediaMetaDetail dataEntry = realm.where(SMMediaMetaDetail.class).equalTo("FUID", mUid).findFirst();
                            dataEntry.setComplete(true);
                            dataEntry.setModifiedDate("");
                            realm.copyToRealm(dataEntry);
                        }
                    });
                } finally {
                    if (r != null) r.close();
                }
                // Progress is reported as a check-progress event keyed by the file's FUID, with
                // the file type as the data list name and an empty store code.
                CallcycleElementCompleteEvent event = new CallcycleElementCompleteEvent();
                event.setDatalistName(fileType);
                event.setStoreCode("");
                event.setComponentType("check-progress");
                event.setComponentId(mUid);
                event.setProjectId(mProjectId);
                SMSyncManager.getInstance(mContext).updateMediaDownloadProgress(event);
            } catch (Exception e) {
                sendException(e, fileType, mUid);
                EventBus.getDefault().post(new GenericDownloadDocumentsEvent(mUid, SyncStatusType.Error, mProjectId));
            }
        } catch (Exception e) {
            e.printStackTrace();
            File output = new File(downloadedFileName);
            output.delete();
            sendException(e, fileType, mUid);
            EventBus.getDefault().post(new GenericDownloadDocumentsEvent(mUid, SyncStatusType.Error, mProjectId));
        }
    }

    /**
     * Logs the message, then forwards it to SMSyncManager with the method, line and class taken
     * from a fixed frame of the current thread's stack; a null FUID is sent as an empty string.
     */
    private void sendException(Exception ex, String fileType, String mUid) {
        Log.d("DLDWNLD", ex.getMessage() != null ? ex.getMessage() : "");
        SMSyncManager.SendExceptionEvent(ex, fileType, mUid == null ? "" : mUid, mProjectId, mContext,
                Thread.currentThread().getStackTrace()[2].getMethodName(),
                Thread.currentThread().getStackTrace()[2].getLineNumber(),
                Thread.currentThread().getStackTrace()[2].getClassName()
        );
    }

}
