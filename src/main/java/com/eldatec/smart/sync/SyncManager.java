package com.eldatec.smart.sync;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import com.google.gson.JsonObject;
import com.eldatec.smart.MyApplication;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.error.ErrorLog;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.sync.events.DataListDownloadEvent;
import com.eldatec.smart.sync.events.ProjectElementCompleteEvent;
import com.eldatec.smart.sync.events.ProjectElementExceptionEvent;
import com.eldatec.smart.sync.events.SyncCompleteEvent;
import com.eldatec.smart.sync.events.UpdateStatusEvent;
import com.eldatec.smart.sync.models.AppVersion;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.DataListsDownloadedModel;
import com.eldatec.smart.sync.models.MediaMetaDetail;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.sync.models.SaveBatch;
import com.eldatec.smart.sync.models.SettingDetailModel;
import com.eldatec.smart.sync.models.SyncInfoResponse;
import com.eldatec.smart.sync.models.SyncStatus;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.routeOptimization.GetRouteOptimization;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncManager {
    /**
     * This field is used to identify when the the sync should be cancelled
     */
    public static boolean mSyncCancelled = false;
    /**
     * This field is used to determine sync errors so that error events can be raised
     */
    public static boolean mSyncError = false;
    public static Object IonGroup = new Object();
    private static SyncManager mSyncManager;
    private static String accountId;
    /**
     * This is static and built by the first constructor call only, so acquire and release act on
     * the same lock across every instance, including each retry.
     */
    private static PowerManager.WakeLock mWakeLock;
    /**
     * The context of the parent activity
     */
    private Context mContext;
    /**
     * This object is used to store the type of sync in case a retryCheckForInternetAndSync also needs to be raised
     */
    private static SyncType mSyncType;
    /**
     * This object is used to store the sync location id that we can reference later from StartSync()
     */
    private static Integer mSyncLocationId = -1;
    /**
     * Used for debugging how long api calls take
     */
    private long start;

    /**
     * Used to initialize various fields in this class
     *
     * @param context : The context of the API that called this class
     */
    public SyncManager(Context context) {
        mContext = context;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (mWakeLock == null) {
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SyncManager");
        }
    }

    public static SyncType getSyncType() {
        return mSyncType;
    }

    /**
     * This function is used to retrieve the 1 instance of the SyncManager
     *
     * @param context : The context of the API that called this class
     * @return : SyncManager
     */
    public static SyncManager getInstance(Context context) {
        // The first context given is kept. Later calls return that instance and ignore their
        // context.
        if (mSyncManager == null) {
            mSyncManager = new SyncManager(context);
        }
        return mSyncManager;
    }

    /**
     * This function is used to replace the shared SyncManager instance with the passed in one. Note that making changes to this will have a direct effect on any of it's clients
     *
     * @param mMyInstance : SyncManager
     * @return SyncManager
     */
    public static SyncManager setInstance(SyncManager mMyInstance) {
        // The passed instance is returned so a call can be chained on it, as the retry runnable
        // does.
        mSyncManager = mMyInstance;
        return mSyncManager;
    }

    /**
     * This function is used to determine that it's time to start the sync process
     *
     * @param syncType : The type of sync to run
     */
    public void StartSync(final SyncType syncType) {
        //Reset global flags
        mSyncType = syncType;
        mSyncCancelled = false;
        mSyncError = false;

        final Realm realmSyncError = Realm.getDefaultInstance();
        SyncStatus status = realmSyncError
                .where(SyncStatus.class)
                .findFirst();

        if (syncType != SyncType.Background) {
            //If not background check connection and Bluetooth first
            Handler handler = new Handler();
            // new Handler() binds to the calling thread's Looper, so a non-background StartSync
            // must run on a Looper thread.
            int connectionState = NetworkUtil.getNetworkState(mContext).getStatus();
            //No need to try if no connection
            if (connectionState == NetworkUtil.TYPE_CONNECTING || connectionState == NetworkUtil.TYPE_NOT_CONNECTED || connectionState == NetworkUtil.TYPE_NO_STATUS) {
                //If the sync was cancelled stop here
                if (status != null && mSyncCancelled) {
                    realmSyncError.close();
                    return;
                } else {
                    // The retry builds a new SyncManager, installs it as the shared instance and
                    // calls StartSync again with the stored sync type. It keeps posting itself
                    // every second while there is no connection.
                    handler.postDelayed(retryCheckForInternetAndSync, 1000l);//This will happen again 1 second from now
                    UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.trying_to_connect));
                    realmSyncError.close();
                    return;
                }
            } else if (Utils.shouldCheckBluetooth() && !Utils.checkBluetooth((Activity) mContext)) {
                //Before we go on need to check that they've enabled Bluetooth if needed
                realmSyncError.close();
                CancelSync(mContext, false, false);
                return;
            }
        }

        // A previous sync still running or processing data is cancelled with isAlreadyRunning set.
        // That only releases the wake lock and stops route optimisation. It does not flag an error
        // or cancel projects. Login syncs skip this step.
        if (status != null && syncType != SyncType.Login && (status.getStatus().equals(SyncStatusType.InProgress) || status.getStatus().equals(SyncStatusType.ProcessingData))) {
            CancelSync(mContext, false, true);
        }

        // The status object read above becomes invalid once this realm is closed.
        realmSyncError.close();//Note: After this no more reading or writing from SyncStatus unless you use a new realm instance

        // Only user-visible syncs keep the device and screen awake.
        if (syncType != SyncType.Background) {
            aquireWakeLock();
        }

        MyApplication.initializeJobManager();

        //Reset any previous errors
        clearSyncErrors();

        //Inform user sync has started
        UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_starting));

        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {

                @Override
                public void onCompleted(final Exception ex, final AuthDetailModel response) {
                    try {
                        if (ex != null) {
                            // Auth failures end the sync here. The error event also releases the
                            // wake lock.
                            SyncManager.SendExceptionEvent(ex, "authentication", "", 0, mContext);
                            return;

                        }

                        if (syncType != SyncType.Background) {
                            uploadLocation(response, new Callback<SyncInfoResponse>() {
                                @Override
                                public void onResponse(Call<SyncInfoResponse> call, Response<SyncInfoResponse> response) {
                                    // The location id comes back in statusDescription as an
                                    // integer string. It is kept statically and passed to every
                                    // batch upload.
                                    mSyncLocationId = Integer.parseInt(response.body().getStatusDescription());
                                    startDownloadSync(syncType);
                                }

                                @Override
                                public void onFailure(Call<SyncInfoResponse> call, Throwable t) {
                                    SendExceptionEvent((Exception) t, "location", "", 0, mContext);
                                }
                            });
                        } else {
                            startDownloadSync(syncType);
                        }
                    } catch (Exception e) {
                        SendExceptionEvent(e, "authentication", "", 0, mContext);
                    }

                }
            });
        } catch (final Exception e) {
            SyncManager.SendExceptionEvent(e, "authentication", "", 0, mContext);
        }
    }

    private void startDownloadSync(SyncType syncType) {
        // This tests the static mSyncType, which StartSync set to the same value as syncType.
        if (mSyncType == SyncType.Logout || mSyncType == SyncType.Upload || mSyncType == SyncType.StoppingImpersonation) {

            uploadBatchesOnly();
        } else if (syncType == SyncType.Background) {
            uploadBatchesOnly();
        } else if (syncType == SyncType.Dummy) {
            try {
                Realm realm = Realm.getDefaultInstance();
                // The projects are copied sorted by Name so they can be used after the realm
                // closes.
                final List<ProjectMetaDetailModel> projectMetaDetailModels = realm.copyFromRealm(realm.where(ProjectMetaDetailModel.class).sort("Name").findAll());
                realm.close();

                SyncDownloadManager savedSync = new SyncDownloadManager(mContext);
                if (syncType != SyncType.Investigative) {
                    savedSync.processResponseDummy(projectMetaDetailModels);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                SyncManager.SendExceptionEvent(ex, "authentication", "", 0, mContext);
            }
        } else {
            SyncDownloadManager savedSync = new SyncDownloadManager(mContext);
            //First do any batches
            uploadBatchesOnly();
            try {
                savedSync.getProjectMetaDetail(syncType);

            } catch (Exception e) {
                SyncManager.SendExceptionEvent(e, "authentication", "", 0, mContext);
            }
        }
    }

    private void clearSyncErrors() {
        Realm realmErrors = Realm.getDefaultInstance();
        //Reset any previous errors
        realmErrors.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                bgRealm.where(ErrorLog.class).findAll().deleteAllFromRealm();
            }
        });
        realmErrors.close();
    }

    private void uploadLocation(AuthDetailModel authDetailModel, final Callback<SyncInfoResponse> callback) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("latitude", String.valueOf(AppData.getInstance().getLocationHelper().getLat()));
            jsonObject.addProperty("longitude", String.valueOf(AppData.getInstance().getLocationHelper().getLong()));

            start = System.currentTimeMillis();//For Debugging
            Log.d("SYNC", "KK API Call smupdated " + authDetailModel.getApiUrl() + "sync/savelocation");
            NetworkUtil.initClient(mContext);

            AppData.getInstance().apiInterface
                    .postGetSaveLocation(jsonObject, "Bearer " + authDetailModel.getToken())
                    .enqueue(new Callback<SyncInfoResponse>() {
                        @Override
                        public void onResponse(Call<SyncInfoResponse> call, Response<SyncInfoResponse> response) {
                            // A failed HTTP response is reported with a null exception. The
                            // caller's callback is only invoked on success.
                            if (response.body() == null || response.code() != 200) {
                                SyncManager.SendExceptionEvent(null, "location/upload", "", 0, mContext);
                            } else {
                                SyncInfoResponse responseSync = response.body();
                                Log.d("DOWNLOAD", "sync/savelocation completed : " + (System.currentTimeMillis() - start));
                                callback.onResponse(call, response);
                            }
                        }

                        @Override
                        public void onFailure(Call<SyncInfoResponse> call, Throwable t) {
                            SyncManager.SendExceptionEvent((Exception) t, "location/upload", "", 0, mContext);
                        }
                    });
        } catch (Exception e) {
            SyncManager.SendExceptionEvent(e, "location/upload", "", 0, mContext);
        }
    }

    private void uploadBatchesOnly() {

//First do any batches
        Realm realm4 = Realm.getDefaultInstance();

        // The batches are copied out of Realm so the list stays usable after realm4 is closed
        // below.
        final List<SaveBatch> saveBatches = realm4.copyFromRealm(realm4.where(SaveBatch.class)
                .sort("ProjectId")
                .findAll());
        if (saveBatches.size() > 0) {
            UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading));
        } else if (mSyncType == SyncType.Background) {
            UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
        }
        realm4.close();
        // Each call installs a fresh upload manager as the shared instance, replacing any earlier
        // one.
        SyncUploadManager savedSync = SyncUploadManager.setInstance(new SyncUploadManager(mContext));

        // Once a project (the list is sorted by project): uploadProjectBatches queues all its batches.
        int queuedProjectId = -1;
        for (SaveBatch batch : saveBatches) {
            if (batch.getProjectId() == queuedProjectId) continue;
            queuedProjectId = batch.getProjectId();
            // Background syncs skip the location upload, so they pass the id from the last
            // foreground sync, or -1 if none has succeeded since the process started.
            savedSync.uploadProjectBatches(batch.getProjectId(), mSyncLocationId);
        }
    }


    public void UpdateSyncStatus(final SyncStatusType status, final String statusMessage) {
        // A count of -1 means leave that counter unchanged, so -1 can never be stored as a real
        // count.
        UpdateSyncStatus(status, statusMessage, -1, -1);//Indicates not updating the value of either field
    }

    public void UpdateSyncStatus(final SyncStatusType status, final String statusMessage, final int numItemsToBeDownloaded, final int numItemsDownloaded) {
        final Realm realmUpdate = Realm.getDefaultInstance();
        if (status.equals(SyncStatusType.Error)) {
            mSyncError = true;
        }
        //Commit any transaction that is still open before starting a new one
        if (realmUpdate.isInTransaction()) {
            realmUpdate.commitTransaction();
        }

        realmUpdate.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The status row is kept as a single record with Id 1; StartSync reads it with
                // findFirst and no filter, which relies on there being only that one row.
                SyncStatus _sync = realm.where(SyncStatus.class).equalTo("Id", 1).findFirst();
                if (_sync == null) {
                    _sync = new SyncStatus();
                }
                _sync.setStatus(status);
                _sync.setStatusMessage(statusMessage);
                _sync.setEventTime(Calendar.getInstance().getTime());
                if (numItemsToBeDownloaded != -1) {
                    _sync.setNumItemsToDownload(numItemsToBeDownloaded);
                }
                if (numItemsDownloaded != -1) {
                    _sync.setNumItemsDownloaded(numItemsDownloaded);
                }
                // This makes an unmanaged copy so the runnable can read it on the UI thread after
                // this transaction ends and realmUpdate is closed.
                SyncStatus realmSyncStatus = realm.copyFromRealm(realm.copyToRealmOrUpdate(_sync));

                if (mSyncType != SyncType.Background) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ISyncScreen iSyncScreen = ((MyApplication) mContext.getApplicationContext()).getCurrentActivity();
                            if (iSyncScreen != null) {
                                iSyncScreen.ListenForStatusUpdates(new UpdateStatusEvent(realmSyncStatus));
                            } else if (AppData.getInstance().mainActivity != null) {
                                AppData.getInstance().mainActivity.ListenForStatusUpdates(new UpdateStatusEvent(realmSyncStatus));
                            }
                        }
                    });
                }
            }
        });
        realmUpdate.close();

    }

    /* Called on Success/Failure when processing a DataList */
    public void updateDataListProgress(final boolean wasSuccessful, DataListDownloadEvent downloadEvent) {
        final int dataListId = downloadEvent.getDataListId();
        final String tableName = downloadEvent.getDataListTableName();
        final String uniqueField = downloadEvent.getUniqueField();

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                DataListsDownloadedModel dataListsDownloaded = bgRealm.where(DataListsDownloadedModel.class)
                        .equalTo("DataListId", dataListId)
                        .findFirst();
                // If no row matches, nothing is written, but the count below still runs and can
                // still start the import.
                if (dataListsDownloaded != null) {
                    dataListsDownloaded.setStatus(wasSuccessful ? SyncStatusType.Complete : SyncStatusType.Error);
                    dataListsDownloaded.setDataListTableName(tableName);
                    dataListsDownloaded.setUniqueField(uniqueField);
                    dataListsDownloaded.setContentHash(downloadEvent.getContentHash());
                    dataListsDownloaded.setRowCount(downloadEvent.getRowCount());
                }
            }
        });

        // This counts lists still marked InProgress. Lists that ended in Error are not counted, so
        // the import runs once nothing is in progress, even if some lists failed.
        long dataListsCompleted = realm.where(DataListsDownloadedModel.class)
                .equalTo("Status", SyncStatusType.InProgress.toString())
                .count();

        SyncStatus syncStatus = realm.copyFromRealm(realm.where(SyncStatus.class)
                .findFirst());


        // The realm is closed before Import so it is not held open during the import.
        realm.close();// Avoid keeping this Realm instance open!
        //Now check if there are still data lists in progress, if not import them
        if (dataListsCompleted == 0) {
            ImportDataListManager importDataListManager = new ImportDataListManager(mContext);
            try {
                importDataListManager.Import();
            } catch (Exception e) {
                UpdateSyncStatus(SyncStatusType.Error, mContext.getString(R.string.sync_error_importing_datalist));
                // getInstance is used so the lock released is the one on the shared instance.
                getInstance(mContext).releaseWakeLock();
            }
        }

    }

    /**
     * Every reported exception releases the wake lock first, so any failure path lets the device
     * sleep. projectElementType is stored as the component UUID and localId as the project id.
     */
    public static void SendExceptionEvent(Exception ex, String syncType, String projectElementType, int localId, Context context) {
        getInstance(context).releaseWakeLock();
        ProjectElementExceptionEvent events = new ProjectElementExceptionEvent();
        events.setComponentType(syncType);
        events.setComponentUUID(String.valueOf(projectElementType));
        events.setProjectID(localId);
        events.setException(ex);
        events.setContext(context);

        setUserAccountId();
        new HandleExceptionEvents().HandleException(events);

    }


    public static void setUserAccountId() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // This reads the auth row with Id 1. Any failure, such as a missing row, is
                    // swallowed and accountId keeps its previous value.
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    accountId = Long.toString(authDetailModel.getUserId());
                }
            });
        } catch (Exception e) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * This function is used to check the state of completion of all project elements, according to the passed in component type. On completion of all components, sync status will be updates to complete
     *
     * @param syncEvent : ProjectElementCompleteEvent containing all details of component type and associated project id
     */
    public void updateSyncProgress(final ProjectElementCompleteEvent syncEvent) {
        Realm realm = Realm.getDefaultInstance();
        try {
            String componentType = syncEvent.getComponentType();
            int projectIdForComponent = syncEvent.getProjectId();
            //Now check if this specific project has no Files left to download
            ProjectMetaDetailModel projectMetaDetailModel = realm.where(ProjectMetaDetailModel.class)
                    .equalTo("Id", syncEvent.getProjectId())
                    .findFirst();
            Log.d("UPDATE_PROGRESS", componentType + " for ProjectId: " + String.valueOf(projectIdForComponent));
            // "object", "rules" and "aliasfilter" are matched case-sensitively, and "image" and
            // "pdf" ignore case. Any other type sets no flag and goes straight to the completion
            // check below.
            if (componentType.equals("object")) {
                realm.beginTransaction();
                projectMetaDetailModel.setObjectXmlComplete(true);
                realm.commitTransaction();
            } else if (componentType.equals("rules")) {
                realm.beginTransaction();
                projectMetaDetailModel.setRulesXmlComplete(true);
                realm.commitTransaction();
            } else if (componentType.equals("aliasfilter")) {
                realm.beginTransaction();
                projectMetaDetailModel.setAliasFiltersXmlComplete(true);
                realm.commitTransaction();
            } else if (componentType.equalsIgnoreCase("image")) {
                realm.beginTransaction();
                // The media item is looked up by FUID only within this project's image list, so an
                // FUID from another project will not match here.
                MediaMetaDetail mediaMetaDetail = projectMetaDetailModel.getImages()
                        .where()
                        .equalTo("FUID", syncEvent.getComponentId())
                        .findFirst();
                mediaMetaDetail.setComplete(true);
                realm.commitTransaction();
            } else if (componentType.equalsIgnoreCase("pdf")) {
                realm.beginTransaction();
                MediaMetaDetail mediaMetaDetail = projectMetaDetailModel.getDocuments()
                        .where()
                        .equalTo("FUID", syncEvent.getComponentId())
                        .findFirst();
                mediaMetaDetail.setComplete(true);
                realm.commitTransaction();
            }

            Project project = realm.where(Project.class)
                    .equalTo("Id", syncEvent.getProjectId())
                    .findFirst();

            realm.beginTransaction();
            long imagesRemaining = projectMetaDetailModel.getImages().where().equalTo("Complete", false).count(); // Have to query on RealmLists
            long documentsRemaining = projectMetaDetailModel.getDocuments().where().equalTo("Complete", false).count(); // Have to query on RealmLists
            long dataListsRemaining = projectMetaDetailModel.getDataLists().where().equalTo("Complete", false).count(); // Have to query on RealmLists
            // Batches still waiting to upload for this project also keep it from being marked
            // complete.
            long dataBatchesRemaining = realm.where(SaveBatch.class).equalTo("ProjectId", syncEvent.getProjectId()).findAll().size();
            realm.commitTransaction();

            //Check if everything is finished downloading
            if (imagesRemaining == 0 && documentsRemaining == 0 && dataListsRemaining == 0 && dataBatchesRemaining == 0 && projectMetaDetailModel.isObjectXmlComplete() && projectMetaDetailModel.isAliasFiltersXmlComplete() && projectMetaDetailModel.isRulesXmlComplete()) {
                //Mark the project as Complete
                realm.beginTransaction();
                project.setDownloadStatus(SyncStatusType.Complete);
                project.setTimeStamp(new Date(System.currentTimeMillis()));
                realm.commitTransaction();

                checkIfSyncComplete(mContext);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // The open transaction is committed, not cancelled, so changes made before the failure
            // are kept and the realm can be used again on this thread.
            if (realm.isInTransaction())
                realm.commitTransaction();//The exception might have happened when in Transaction
            SendExceptionEvent(ex, syncEvent.getComponentType(), syncEvent.getComponentId(), syncEvent.getProjectId(), mContext);

        } finally {
            realm.close();
        }
    }

    /**
     * This function is used to determine the overall completion state, according to project download status.
     * On completion of all project elements, sync type will be determined & respective sync action will be performed
     *
     * @param context : The context of the API that called this class
     */
    private void checkIfSyncComplete(final Context context) {
        Log.d("SyncManager", "sm2.2 inside checkIfSyncComplete");
        //Check if all projects have finished Downloading
        Realm realm = Realm.getDefaultInstance();
        // The sync counts as complete once no project is still InProgress, and as failed if any
        // project ended in Error.
        boolean isSyncComplete = realm.where(Project.class).equalTo("DownloadStatus", SyncStatusType.InProgress.toString()).count() == 0; //Only mark all as complete if all projects have finished downloading
        boolean isSyncError = realm.where(Project.class).equalTo("DownloadStatus", SyncStatusType.Error.toString()).count() != 0;

        realm.close();// Dont keep connection opened

        // Upload syncs report "upload complete" even if projects failed. They skip the version
        // check, the last-sync date and the completion event.
        if (isSyncComplete && !mSyncCancelled && mSyncType != null && mSyncType.equals(SyncType.Upload)) {
            UpdateSyncStatus(SyncStatusType.Complete, context.getString(R.string.upload_complete));
            releaseWakeLock();
        } else if (isSyncComplete && !isSyncError && !mSyncCancelled) {
            // The version check shows dialogs, so it only runs for syncs that have a visible
            // screen.
            if (SyncManager.getSyncType() != SyncType.Background) {
                CheckVersionUpdate(context);
            }
            Log.d("SYNC", context.getString(R.string.sync_complete));
            updateLastSyncDate();
            UpdateSyncStatus(SyncStatusType.Complete, context.getString(R.string.sync_complete));
            releaseWakeLock();
            final SyncCompleteEvent syncCompleteEvent = new SyncCompleteEvent();
            syncCompleteEvent.setSyncType(mSyncType);
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        SyncCompleteEvent syncCompleteEvent1 = syncCompleteEvent;
                        AppData.getInstance().mainActivity.onSyncComplete(syncCompleteEvent1);
                    }

                });

            }
            FileUtils.removeExtraneousCSVs();
            // The impersonation handler runs only after a clean, uncancelled completion and needs
            // mainActivity to be set.
            if (mSyncType == SyncType.StoppingImpersonation) {
                AppData.getInstance().mainActivity.projectsMenuScreenDelegate.stopImpersonateUserHandler();
            }
        } else if (isSyncComplete && isSyncError) {
            Log.d("SYNC", "Sync errors occurred!");
            //We don't do sync error for CANCEL cos  user asked for that
            if (!mSyncCancelled) {
                UpdateSyncStatus(SyncStatusType.Error, context.getString(R.string.sync_generic_error));
            }
        }
        // The loading view is hidden on every progress check, whether or not the sync has
        // finished.
        if (PlexiceActivity.loadingView != null) {
            AppData.getInstance().mainActivity.hideLoading();
        }
    }

    /**
     * This function is used to check for any application version that requires updating
     *
     * @param context : The context of the API that called this class
     */
    private static void CheckVersionUpdate(final Context context) {
        Realm realm = Realm.getDefaultInstance();
        SettingDetailModel setting = realm.where(SettingDetailModel.class)
                .findFirst();

        // This requires a SettingDetailModel row to exist. A missing row throws before the realm
        // is closed.
        final AppVersion appVersion = setting.getAppVersion();
        if (appVersion != null && appVersion.getUpgradeAvailable()) {
            // The forced update dialog cannot be dismissed, and its only button starts the
            // download.
            if (appVersion.getUpgradeRequired()) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                builder1.setMessage(context.getResources().getString(R.string.new_version_force_update))
                        .setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PlexiceActivity.downloadNewVersion(appVersion);
                    }
                });
                AlertDialog alert11 = builder1.create();
                alert11.show();
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(AppData.getInstance().mainActivity);
                // The days remaining until the upgrade becomes required are formatted into the
                // optional-update message.
                alert.setMessage(String.format(context.getResources().getString(R.string.new_version_optional), appVersion.getUpgradeDaysRemaining()));

                alert.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        PlexiceActivity.downloadNewVersion(appVersion);
                    }
                });

                alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });

                alert.create().show();
            }
        }
        realm.close();
    }

    /**
     * This function is used to update the date of the last completed sync
     */
    private void updateLastSyncDate() {
        Realm realm = Realm.getDefaultInstance();
        TimeZone tz = TimeZone.getTimeZone("UTC");
        // This writes UTC with second precision and a literal Z suffix, which matches the ISO 8601
        // form.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        df.setTimeZone(tz);
        final String nowAsISO = df.format(new java.util.Date());
        // The managed auth object is fetched outside the transaction. That is allowed because it
        // is written on the same thread and realm.
        final AuthDetailModel auth = realm.where(AuthDetailModel.class)
                .equalTo("Id", 1)
                .findFirst();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                auth.setLastSyncDate(nowAsISO);
            }
        });

        realm.close();
    }

    /**
     * This function is used to reset sync status and allow the device to go off, if a sync has been cancelled
     *
     * @param context : The context of the API that called this class
     */
    public static void CancelSync(Context context, final boolean fromProject, final boolean isAlreadyRunning) {
        //Catch error during Cancel else if Sync was busy it will likely stop in the middle
        try {
            getInstance(context).releaseWakeLock();

            // Only a direct cancel flags the error, sets the cancelled status and marks unfinished
            // projects. Calls from a project or for an already running sync only release the wake
            // lock and stop route optimisation.
            if (!fromProject && !isAlreadyRunning) {
                mSyncError = true;
                mSyncCancelled = true;
                getInstance(context).UpdateSyncStatus(SyncStatusType.Error, context.getString(R.string.sync_cancelled));

                Realm _realm = Realm.getDefaultInstance();
                _realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        //For each project that's still in Progress mark it as Cancelled so the User can manage it's future Sync state
                        for (Project project : realm.where(Project.class).equalTo("DownloadStatus", SyncStatusType.InProgress.toString()).or().equalTo("DownloadStatus", SyncStatusType.ProcessingData.toString()).findAll()) {
                            project.setDownloadStatus(SyncStatusType.Cancelled);
                            project.setTimeStamp(new java.sql.Date(System.currentTimeMillis()));
                        }
                    }
                });
                _realm.close();
            }


            // Any route optimisation task is stopped in every cancel mode, and its button is
            // re-enabled so the user can run it again.
            if (GetRouteOptimization.instance != null) {
                GetRouteOptimization.instance.cancel(true);
                GetRouteOptimization.instance.currentButton.setEnabled(true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * This function is used to keep the device ON during sync
     */
    public void aquireWakeLock() {

        if (mWakeLock != null) {
            // Wake locks are reference-counted by default, so each acquire needs its own release;
            // releaseWakeLock releases only once per call.
            mWakeLock.acquire();
        }
        // The current sync screen is preferred for keeping the screen on. mainActivity is used
        // only when no sync screen is current.
        ISyncScreen iSyncScreen = ((MyApplication) mContext.getApplicationContext()).getCurrentActivity();
        if (iSyncScreen != null) {
            iSyncScreen.keepScreenOn();
        } else {
            if (AppData.getInstance().mainActivity != null)
                AppData.getInstance().mainActivity.keepScreenOn();
        }
    }


    /**
     * This function is used to allow the device to go off, if a sync has been cancelled
     */

    public void releaseWakeLock() {
        Log.d("SYNC", "releaseWakeLock is called...");
        // The isHeld guard lets release be called from many paths (errors, cancel, completion)
        // without the RuntimeException that releasing an unheld wake lock throws.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        ISyncScreen iSyncScreen = ((MyApplication) mContext.getApplicationContext()).getCurrentActivity();
        if (iSyncScreen != null) {
            iSyncScreen.allowScreenToTurnOff();
        } else {
            if (AppData.getInstance().mainActivity != null)
                AppData.getInstance().mainActivity.allowScreenToTurnOff();
        }
    }

    /**
     * {@link SyncManager#StartSync(SyncType)}
     * This is called if we're not already executing a sync, but rather just waiting for user to turn wifi on
     */
    private Runnable retryCheckForInternetAndSync = new Runnable() {
        @Override
        public void run() {
            //This will be called continuously until internet connection is made
            //Ensure we use a new instance of SyncManager
            if (!mSyncCancelled) {
                SyncManager newMe = new SyncManager(mContext);
                SyncManager.setInstance(newMe).StartSync(mSyncType);
            }
        }
    };

}
