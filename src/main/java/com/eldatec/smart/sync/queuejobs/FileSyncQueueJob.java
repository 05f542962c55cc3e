/*
 * A queued background job that downloads one synced file, either a media image or PDF or a project
 * XML of type object, rules or aliasfilter, into a local folder. onRun first reads the storage
 * container name and provider from Realm into fields, stops if the sync was cancelled, then picks
 * the target folder by type. It checks the file name against that folder and hands the download to
 * downloadFileFromBlob. A rules file missing from storage falls back to an authenticated API
 * download through downloadFile. Outcomes go to SyncManager as progress events, status text and a
 * shared item counter in SyncStatus, or as exception events through sendException.
 */
package com.eldatec.smart.sync.queuejobs;

import android.content.Context;
import android.util.Log;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.MyApplication;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.storage.StorageProviderFactory;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.SyncManager;
import com.eldatec.smart.sync.events.ProjectElementCompleteEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.MediaMetaDetail;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SyncStatus;
import com.eldatec.smart.sync.models.SyncStatusType;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.whispersystems.jobqueue.Job;
import org.whispersystems.jobqueue.JobParameters;
import org.whispersystems.jobqueue.requirements.NetworkRequirement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each instance handles one file; its constructor fixes the identity and type fields, while the
 * storage settings, timing and success flag are filled in as it runs.
 */
public class FileSyncQueueJob extends Job {

    private static int errorCount = 0;
    private Context mContext;
    private int mProjectId;
    private String mType;
    private String mUid;
    private String mFileName;
    private String mDownloadLink;
    private String mProjectType;
    /**
     * Set at the start of downloadFileFromBlob; downloadFile and downloadFileFromLink keep their
     * own local start instead.
     */
    private long start;
    /**
     * Reset by downloadFileFromLink and set true only after a download in downloadFileFromLink or
     * downloadFileFromBlob completes without error.
     */
    private boolean downloadedSuccess = false;
    /**
     * Both values are written by onRun and passed to StorageProviderFactory in
     * downloadFileFromBlob; they stay null when onRun finds no auth record with Id 1.
     */
    String storageProvider;
    String containerName;

    public FileSyncQueueJob(Context context, int projectId, String uid, String type, String fileName, String downloadLink, String projectType) {
        // The job queue holds this job until the network requirement is met, and allows it up to
        // three retries.
        super(JobParameters.newBuilder().withRequirement(new NetworkRequirement(context)).withRetryCount(3).create());

        mContext = context;
        mProjectId = projectId;
        mProjectType = projectType;
        mType = type;
        mUid = uid;
        mFileName = fileName;
        mDownloadLink = downloadLink;
    }

    @Override
    public void onAdded() {
        Log.d("SYNC", "Added new job FileSyncQueueJob...");
    }

    @Override
    public void onRun() {
        // The Realm instance is used only for reading settings and is closed in the finally block
        // below, even if a query throws.
        Realm realm = Realm.getDefaultInstance();
        AuthDetailModel model = null;
        try {
            RealmResults<AuthDetailModel> results = realm.where(AuthDetailModel.class).equalTo("Id", 1).findAll();
            if (results.size() == 0) {
                // When the first query returns nothing, the transaction repeats the same Id 1
                // lookup; the fields are set only if that lookup finds a record, otherwise they
                // keep their previous values.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        AuthDetailModel model = bgRealm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                        if (model != null) {
                            // Example: a database name of "Plexice_Demo-01" becomes
                            // "plexice_demo-01", then "demo-01", then "demo01"; String.valueOf
                            // turns a null name into "null".
                            containerName = String.valueOf(model.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");
                            Setting setting = bgRealm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
                            if (setting == null) {
                                storageProvider = "Azure";
                            } else {
                                storageProvider = setting.getSettingValue();
                            }
                        }
                    }
                });
            } else {
                model = results.get(0);
                // Same container name rule as the transaction branch, so both paths give the same
                // container for the same database name.
                containerName = String.valueOf(model.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");
                Setting setting = realm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
                if (setting == null) {
                    // Without a StorageProvider setting row the provider defaults to "Azure".
                    storageProvider = "Azure";
                } else {
                    storageProvider = setting.getSettingValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
        // Checked after the settings are read and before any folder is created, so a cancelled
        // sync leaves no new files behind.
        if(SyncManager.mSyncCancelled)
        {
            return;
        }
        String localPath;
        // The switch is case-sensitive and a type matching no case downloads nothing; a path
        // rejected by localPathInFolder also skips the download.
        switch (mType) {
            case "image":
                createDirectoryIfNotExists(Define.getLocationOfDLImageFolder());
                localPath = localPathInFolder(Define.getLocationOfDLImageFolder());
                if (localPath != null) {
                    // Media blobs are looked up under "media/" by the lowercased download link,
                    // not by mFileName.
                    downloadFileFromBlob(mDownloadLink.toLowerCase(), "media/", localPath);
                }
                break;
            case "pdf":
                createDirectoryIfNotExists(Define.getLocationOfDLPdfFolder());
                localPath = localPathInFolder(Define.getLocationOfDLPdfFolder());
                if (localPath != null) {
                    downloadFileFromBlob(mDownloadLink.toLowerCase(), "media/", localPath);
                }
                break;
            case "object":
                createDirectoryIfNotExists(Define.getLocationOfProjectsFolder());
                localPath = localPathInFolder(Define.getLocationOfProjectsFolder());
                if (localPath != null) {
                    // XML blobs are named after the type; for example type "object", project 42
                    // and project type "P" give blob "object.xml" in folder "xml/42/P/".
                    downloadFileFromBlob(mType + ".xml","xml/" + mProjectId + "/" + mProjectType + "/",localPath);
                }
                break;
            case "rules":
                createDirectoryIfNotExists(Define.getLocationOfRulesFolder());
                localPath = localPathInFolder(Define.getLocationOfRulesFolder());
                if (localPath != null) {
                    downloadFileFromBlob(mType + ".xml","xml/" + mProjectId + "/" + mProjectType + "/",localPath);
                }
                break;
            case "aliasfilter":
                createDirectoryIfNotExists(Define.getLocationOfAliasFolder());
                localPath = localPathInFolder(Define.getLocationOfAliasFolder());
                if (localPath != null) {
                    downloadFileFromBlob(mType + ".xml","xml/" + mProjectId + "/" + mProjectType + "/",localPath);
                }
                break;
        }
    }

    /**
     * Returns folder + mFileName only when its canonical form stays inside the canonical folder.
     * Example: folder "/data/img/" and name "../x.png" resolve to "/data/x.png", which is outside
     * "/data/img/", so null is returned. An empty name resolves to the folder itself without the
     * trailing separator, so it is rejected as well.
     */
    private String localPathInFolder(String folder) {
        try {
            String basePath = new File(folder).getCanonicalFile().getPath();
            // The trailing separator keeps a sibling such as "/data/img2/x" from passing the
            // prefix test against "/data/img".
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            String targetPath = new File(folder + mFileName).getCanonicalFile().getPath();
            if (targetPath.startsWith(basePath)) {
                // The returned path is the plain concatenation, not the canonical one, so callers
                // get the same string they would have built themselves.
                return folder + mFileName;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached both for a name that escapes the folder and when canonicalisation throws; the
        // caller gets null and downloads nothing.
        sendException(new Exception("Invalid file name: " + mFileName), mType);
        return null;
    }

    private void createDirectoryIfNotExists(String directoryPath) {
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            // mkdir creates only the last path segment, so the parent folder must already exist;
            // its boolean result is not checked.
            directory.mkdir();
        }
    }

    /**
     * Fetches a file through the authenticated API and writes it to the path in the mFileName
     * parameter, which shadows the field. It is reached only from the rules fallback in
     * downloadFileFromBlob, where that parameter is the full rules-folder path and link is the
     * bare file name. Auth and the HTTP call are both asynchronous, so this method returns before
     * any file is written.
     */
    private void downloadFile(String apiPath, String projectId, String link, String downloadType, final String mFileName) {
        Log.d("SYNC", "Starting file download: " + apiPath);
        long start = System.currentTimeMillis();
        // Image and PDF types with a non-empty apiPath are handed to downloadFileFromLink; every
        // other type goes through the project-based download below.
        if (downloadType.equalsIgnoreCase("image") || downloadType.equalsIgnoreCase("pdf")) {
            if (apiPath != null && apiPath.length() > 0) {
                downloadFileFromLink(link, downloadType, mFileName);
                return;
            }
        }
        try {
            // Any exception thrown while starting the auth lookup is caught at the end of the
            // method and reported, just like a failed lookup passed to onCompleted.
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, AuthDetailModel authDetails) {
                    if (e == null) {
                        String url = authDetails.getApiUrl() + apiPath;

                        Log.d("SYNC", "KK API Call smupdated " + url);
                        NetworkUtil.initClient(mContext.getApplicationContext());
                        // The request is chosen by the project id and the bearer token.
                        Call<ResponseBody> call = AppData.getInstance().apiInterface
                                .getDownloadFile("Bearer " + authDetails.getToken(), projectId);
                        Log.d("SYNC","KK API Call smupdated "+call.request().url());
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                Exception innerException = null;
                                File pdfFile = new File(mFileName);
                                // A non-200 response writes nothing and sets innerException, so
                                // it is still counted below but reported as an error.
                                if (response.code() == 200) {
                                    BufferedSink sink = null;
                                    try {
                                        sink = Okio.buffer(Okio.sink(pdfFile));
                                        sink.writeAll(response.body().source());
                                        sink.close();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        innerException = ex;
                                    } finally {
                                        // closeQuietly covers the case where writeAll throws
                                        // before sink.close runs; closing the body here releases
                                        // the HTTP connection on every path.
                                        closeQuietly(sink);
                                        closeQuietly(response.body());
                                    }
                                } else {
                                    innerException = new Exception("Download failed with status " + response.code());
                                }
                                // The downloaded-items counter in SyncStatus row Id 1 is raised
                                // after every response, and the read and write happen on the same
                                // Realm instance.
                                Realm realm = Realm.getDefaultInstance();
                                final SyncStatus syncStatus = realm.where(SyncStatus.class).equalTo("Id", 1).findFirst();
                                final int numItemsDownloaded = syncStatus.getNumItemsDownloaded() + 1;
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm bgRealm) {
                                        syncStatus.setNumItemsDownloaded(numItemsDownloaded);
                                    }
                                });
                                // Status text is only refreshed when a total is known
                                // (NumItemsToDownload not zero) and the sync has neither been
                                // cancelled nor failed.
                                if (syncStatus.getNumItemsToDownload() != 0) {
                                    if (!(SyncManager.mSyncCancelled || SyncManager.mSyncError)) {
                                        SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.downloading) + mFileName);
                                    }
                                }
                                realm.close();
                                if (innerException == null) {
                                    try {
                                        ProjectElementCompleteEvent syncEvent = new ProjectElementCompleteEvent();
                                        syncEvent.setComponentId(mUid);
                                        syncEvent.setComponentType(downloadType);
                                        syncEvent.setProjectId(mProjectId);
                                        SyncManager.getInstance(mContext).updateSyncProgress(syncEvent);
                                        if (!StringUtil.isNullorEmpty(pdfFile.getAbsolutePath())) {
                                            // Elapsed time is logged in whole seconds by integer
                                            // division; for example 4500 ms logs as 4.
                                            Log.d("SYNC", "File download completed : " + pdfFile.getAbsolutePath() + "  at " + (System.currentTimeMillis() - start) / 1000);
                                        }
                                    } catch (Exception ex) {
                                        sendException(ex, downloadType);
                                    }
                                } else {
                                    // On a timeout a fresh job with the same arguments, including
                                    // mDownloadLink, is queued instead of reporting an error.
                                    if (innerException instanceof TimeoutException) {
                                        Log.e("SYNC", "Timeout exception encountered. Job being requeued...");
                                        MyApplication.getJobManager().add(new FileSyncQueueJob(mContext, mProjectId, mUid, mType, mFileName, mDownloadLink, mProjectType));
                                    } else {
                                        sendException(innerException, downloadType);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable e) {
                                // Failures that are not Exceptions are wrapped so sendException
                                // always gets an Exception.
                                sendException(e instanceof Exception ? (Exception) e : new Exception(e), downloadType);
                            }
                        });
                    } else {
                        sendException(e, downloadType);
                    }
                }
            });
        } catch (Exception ex) {
            sendException(ex, downloadType);
        }
    }

    /**
     * Downloads mDownloadLink through the API after fetching auth details, writes the body to the
     * mFileName path argument, then updates the shared counter, status and progress like
     * downloadFile. Everything after the auth lookup runs in callbacks, so downloadedSuccess is
     * only meaningful once the response has been handled.
     */
    public void downloadFileFromLink(String link, String downloadType, final String mFileName) {
        downloadedSuccess = false;
        long start = System.currentTimeMillis();
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, AuthDetailModel authDetails) {
                    if (e == null) {
                        Log.d("SYNC", "KK API Call smupdated " + mDownloadLink);

                        NetworkUtil.initClient(mContext.getApplicationContext());
                        Call<ResponseBody> call = AppData.getInstance().apiInterface
                                .downloadFileFromLink(mDownloadLink);
                        Log.d("SYNC", "KK API Call smupdated " + call.request().url());

                        // Unlike downloadFile, a "downloading" status is posted before the request
                        // is sent as well as after the response.
                        if (!(SyncManager.mSyncCancelled || SyncManager.mSyncError)) {
                            SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.downloading) + mFileName);
                        }
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                Exception innerException = null;
                                File pdfFile = new File(mFileName);
                                if (response.code() == 200) {
                                    BufferedSink sink = null;
                                    try {
                                        sink = Okio.buffer(Okio.sink(pdfFile));
                                        sink.writeAll(response.body().source());
                                        sink.close();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        innerException = ex;
                                    } finally {
                                        // Only the sink is closed here.
                                        closeQuietly(sink);
                                    }
                                } else {
                                    innerException = new Exception("Download failed with status " + response.code());
                                }
                                System.out.println("downloadFileFromLink downloading " + mFileName + " completed at " + (System.currentTimeMillis() - start) / 1000);
                                // As in downloadFile, the counter is raised for every response,
                                // successful or not.
                                Realm realm = Realm.getDefaultInstance();
                                final SyncStatus syncStatus = realm.where(SyncStatus.class).equalTo("Id", 1).findFirst();
                                final int numItemsDownloaded = syncStatus.getNumItemsDownloaded() + 1;
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm bgRealm) {
                                        syncStatus.setNumItemsDownloaded(numItemsDownloaded);
                                    }
                                });
                                if (syncStatus.getNumItemsToDownload() != 0) {
                                    if (!(SyncManager.mSyncCancelled || SyncManager.mSyncError)) {
                                        SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.downloading) + mFileName);
                                    }
                                }
                                realm.close();

                                if (innerException == null) {
                                    try {
                                        ProjectElementCompleteEvent syncEvent = new ProjectElementCompleteEvent();
                                        syncEvent.setComponentId(mUid);
                                        syncEvent.setComponentType(downloadType);
                                        syncEvent.setProjectId(mProjectId);
                                        SyncManager.getInstance(mContext).updateSyncProgress(syncEvent);
                                        if (!StringUtil.isNullorEmpty(pdfFile.getAbsolutePath())) {
                                            Log.d("SYNC", "File download completed: " + pdfFile.getAbsolutePath());
                                            System.out.println("downloadFileFromLink downloading " + mFileName + " finalized at " + (System.currentTimeMillis() - start) / 1000);
                                            // The success flag is set only after the progress
                                            // event has been sent without throwing.
                                            downloadedSuccess = true;
                                        }
                                    } catch (Exception ex) {
                                        sendException(ex, downloadType);
                                    }
                                } else {
                                    if (innerException instanceof TimeoutException) {
                                        Log.e("SYNC", "Timeout exception encountered. Job being requeued...");
                                        // The requeued job carries an empty download link, whereas
                                        // downloadFile requeues with mDownloadLink.
                                        MyApplication.getJobManager().add(new FileSyncQueueJob(mContext, mProjectId, mUid, mType, mFileName, "", mProjectType));
                                    } else {
                                        sendException(innerException, downloadType);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                sendException(t instanceof Exception ? (Exception) t : new Exception(t), downloadType);
                            }
                        });
                    } else {
                        sendException(e, downloadType);
                    }
                }
            });
        } catch (Exception ex) {
            sendException(ex, downloadType);
        }
    }
    /**
     * Runs synchronously inside onRun: it asks StorageProviderFactory to copy the blob
     * folderName/blobFileName from containerName into localFileName using storageProvider. On
     * success it sends a progress event and raises the SyncStatus counter. On a miss, the handling
     * depends on mType, as the branches below show.
     */
    public void downloadFileFromBlob(String blobFileName, String folderName, String localFileName) {
        try {
            start = System.currentTimeMillis();
            Exception ex = null;
            File pdfFile = new File(localFileName);
            if (!(SyncManager.mSyncCancelled || SyncManager.mSyncError)) {
                SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.downloading) + mType + " " +mFileName);
            }
            // A false result means the blob was not downloaded; exceptions thrown here are handled
            // by the outermost catch.
            boolean value = StorageProviderFactory.downloadFile(new File(blobFileName),pdfFile,containerName,storageProvider,folderName);
            if(!value){
                // Non-media types are handled here: a missing object file is an error, a missing
                // alias filter still counts as complete, a missing rules file falls back to the
                // API, and any other type returns with nothing reported.
                if(!(mType.equalsIgnoreCase("image") || mType.equalsIgnoreCase("pdf"))){
                    if(mType.equalsIgnoreCase("object")){
                        ex = new Exception(blobFileName + " not exists on azure blob!");
                        sendException(ex,mType);
                        return;
                    }
                    // The alias filter is reported complete even though no file was written, so
                    // the sync progress can continue without it.
                    if(mType.equalsIgnoreCase("aliasfilter")){
                        Log.e("File", blobFileName + " not exists on azure blob!");
                        ProjectElementCompleteEvent syncEvent = new ProjectElementCompleteEvent();
                        syncEvent.setComponentId(mUid);
                        syncEvent.setComponentType(mType);
                        syncEvent.setProjectId(mProjectId);
                        SyncManager.getInstance(mContext).updateSyncProgress(syncEvent);
                        return;
                    }
                    // Rules missing from storage are fetched through the API instead
                    if(mType.equalsIgnoreCase("rules")){
                        // The full local rules path is passed as the file name argument, while the
                        // bare mFileName becomes the link argument.
                        downloadFile("xml/rules/",String.valueOf(mProjectId),  mFileName,mType,Define.getLocationOfRulesFolder()+mFileName);
                    }
                    return;
                }
                ex = new Exception(blobFileName + " not exists on azure blob!");
                // A missing image or PDF marks its MediaMetaDetail with FUID equal to mUid as
                // incomplete, clears its modified date, and then reports the error.
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm bgRealm) {
                            MediaMetaDetail mediaMetaDetail = bgRealm.where(MediaMetaDetail.class).equalTo("FUID", mUid).findFirst();
                            mediaMetaDetail.setComplete(false);
                            mediaMetaDetail.setModifiedDate("");
                            bgRealm.copyToRealm(mediaMetaDetail);
                        }
                    });
                } finally {
                    realm.close();
                }
                sendException(ex,mType);
                return;
            }
            try {
                ProjectElementCompleteEvent syncEvent = new ProjectElementCompleteEvent();
                syncEvent.setComponentId(mUid);
                syncEvent.setComponentType(mType);
                syncEvent.setProjectId(mProjectId);
                SyncManager.getInstance(mContext).updateSyncProgress(syncEvent);
                // With an empty local path the progress event is still sent, but the counter is
                // not raised.
                if (StringUtil.isNullorEmpty(localFileName)) {
                    return;
                }
                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    final SyncStatus syncStatus = realm.where(SyncStatus.class).equalTo("Id", 1).findFirst();
                    final int numItemsDownloaded = syncStatus.getNumItemsDownloaded() + 1;
                    // Here the counter is raised only after a successful download, whereas the API
                    // paths raise it after every response.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm bgRealm) {
                            syncStatus.setNumItemsDownloaded(numItemsDownloaded);
                        }
                    });
                } catch (Exception ex3) {
                    // The download itself succeeded; a failed counter update is ignored
                } finally {
                    if (realm != null && !realm.isClosed()) {
                        realm.close();
                    }
                }
                // Set only when the progress event was sent without throwing; a counter failure
                // does not block it.
                downloadedSuccess = true;
            } catch (Exception ex2) {
                sendException(ex2, mType);
            }
        } catch (Exception ex4) {
            ex4.printStackTrace();
            new File(localFileName).delete();
            sendException(ex4, mType);
        }
    }

    @Override
    public boolean onShouldRetry(Exception exception) {
        return exception != null;
    }

    @Override
    public void onCanceled() {

    }

    /**
     * Null messages and a null mUid are replaced by empty strings before logging and forwarding;
     * imageType carries the download type, whatever kind of file it is.
     */
    private void sendException(Exception innerException, String imageType) {
        String message = "";
        if (innerException.getMessage() != null)
            message = innerException.getMessage();
        Log.d("DLDWNLD", message);
        String uuid = "";
        if (mUid != null)
            uuid = mUid;
        SyncManager.SendExceptionEvent(innerException, imageType, uuid, mProjectId, mContext);
    }

    /**
     * Close failures are ignored so cleanup in finally blocks cannot replace the original error; a
     * null argument is skipped.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
