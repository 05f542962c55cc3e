package com.eldatec.smart.smart.data.managers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import com.eltatro.util.FileUtil;
import com.eldatec.smart.MyApplication;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.error.ErrorLog;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.GenericDownloadDocumentsEvent;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMDataListMetaData;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;
import com.eldatec.smart.smart.data.model.SMDataListsDownloadedModel;
import com.eldatec.smart.smart.data.model.SMDocument;
import com.eldatec.smart.smart.data.model.SMLibrary;
import com.eldatec.smart.smart.data.model.SMMediaMetaDetail;
import com.eldatec.smart.smart.data.remote.downloaders.SMSyncDownloadManager;
import com.eldatec.smart.smart.data.remote.downloaders.SMUploadDataQueueJob;
import com.eldatec.smart.smart.data.remote.parsers.SMImportDataListManager;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.storage.StorageProviderFactory;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.HandleExceptionEvents;
import com.eldatec.smart.sync.ISyncScreen;
import com.eldatec.smart.sync.SyncManager;
import com.eldatec.smart.sync.events.CallcycleElementCompleteEvent;
import com.eldatec.smart.sync.events.DataListDownloadEvent;
import com.eldatec.smart.sync.events.ProjectElementExceptionEvent;
import com.eldatec.smart.sync.events.SyncCompleteEvent;
import com.eldatec.smart.sync.events.UpdateStatusEvent;
import com.eldatec.smart.sync.models.AppVersion;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SettingDetailModel;
import com.eldatec.smart.sync.models.SyncStatus;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.sync.routeOptimization.GetRouteOptimization;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.whispersystems.jobqueue.JobManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SMSyncManager {
    /**
     * These static flags are shared by all instances and callbacks. Every start method resets
     * both, together with the matching SyncManager flags. CancelSync with both arguments false
     * sets both. An Error status sets mSyncError. Most retry runnables stop once mSyncCancelled is
     * true, and checkIfDownloadComplete treats it as a failed run.
     */
    public static boolean mSyncCancelled;
    public static boolean mSyncError;
    public static Object IonGroup = new Object();
    /**
     * These are the upload masters. startSMAllSync queues a job for each of them per project. When
     * an event has no task2, updateUploadSyncProgress also checks this list to decide whether any
     * unsent data remains.
     */
    public static String[] lstSyncMasters = {"SMAttendance", "SMSnap", "SMResponse", "SMSales", "SMRejection", "SMVisitor",
            "SMWorkAllocation", "SMLeaves", "SMDocument", "SMCallPlanner", "SMInboxMessage"};
    public static String[] lstGenericMasters = {"CALLCYCLE", "TYPE", "REPORT", "STOCK", "DOCMASTER",
            "DOCUMENTMANAGEMENT", "TICKETMASTER", "KPISCORE", "LEADERBOARD", "LANGUAGEMASTER", "QUESTION", "DEPENDENCY",
            "VISITORMASTER", "USERMAPPING", "WORKALLOCATION", "SCHEMEMASTER", "CALLPLANNER", "STOCKTRANSFERMAPPING",
            "STOCKTRANSFER", "STAFFMASTER", "COURSEMASTER", "STORESTOCKINFO"};
    /**
     * This is static, so the type set by the latest start method is what later progress callbacks
     * read through getSyncType, even on other instances. Logout and Background runs never post
     * GenericDownloadEvent, and Background runs get no UI status updates.
     */
    private static SyncType mSyncType;
    private static Integer mSyncLocationId = -1;
    /**
     * getInstance returns this instance. The retry runnables replace it through setInstance, so a
     * callback that calls getInstance reaches the newest instance, which may not be the one that
     * started the work.
     */
    private static SMSyncManager mSyncManager;
    /**
     * This field is static and created by the first constructor call only, so releaseWakeLock
     * always acts on the same lock, whichever instance calls it.
     */
    private static PowerManager.WakeLock mWakeLock;
    /**
     * setUserAccountId fills this from the user id of AuthDetailModel Id 1, and it is passed to
     * the error-log writer. If that lookup throws, the earlier value stays.
     */
    private static String accountId;
    /**
     * This is kept so that retryCheckForInternetAndDownload can pass the same rows to a fresh
     * instance when it tries again.
     */
    RealmResults<SMDataListsDownloadedModel> dlDownloadModels;
    RealmResults<SMMediaMetaDetail> dlMediaModels;
    public boolean isPromoterSync = false;
    public boolean isAddingNewStore = false;
    public int importCount = 0;
    public ArrayList<String> lstDownloadMasters = new ArrayList<>();
    public ArrayList<String> lstUploadMasters = new ArrayList<>();
    /**
     * initMasterDownloading keeps the last geolocation JSON here between loop iterations. It is
     * written into Attr1 only for the call-cycle lists.
     */
    public String attr1 = "";
    /**
     * initMasterSyncing copies this into every upload job it queues. It is null unless a caller
     * sets it.
     */
    public String taskId = null;
    private PlexiceDBHelper dbHelper;
    private Context mContext;
    private ArrayList<String> reportid = new ArrayList<>();
    /**
     * getRealmObjects loads these three values lazily from Realm when they are empty. They supply
     * the user id and user name passed to downloads, jobs and helper queries.
     */
    private String mApiURL;
    private String mUserAccountId;
    private String mUserName;
    /**
     * initStoreMastersSyncing and initMediaDownload record their arguments in these fields so a
     * retry runnable can repeat the same call on a new instance.
     */
    private ProjectInfo tProjectInfo;
    /**
     * initStoreMastersSyncing sets this to an unmanaged copy, and startSMAllSync sets it to a
     * managed object for each project. initMasterSyncing reads isLiveVersion from it to label
     * every job Live or Staging, so it must be set before any jobs are queued.
     */
    private ProjectMetaDetailModel projectMetaDetailModel;
    private ArrayList<String> tStores;
    private boolean tIsRefreshing;
    private String[] tLstMasters;
    private String tTask2;
    private ArrayList<SMLibrary> mMedias;
    private ArrayList<SMDocument> mDocuments;
    /**
     * This is a field and not a local because the Realm transaction lambda in
     * updateMediaDownloadProgress cannot assign to a local variable. It holds the number of
     * incomplete media rows for one FUID.
     */
    private long smMediaLeft = 0;
    /**
     * startDownloading posts this when the device is offline. Each run creates a new instance,
     * makes it the shared one and calls startDownloading again. That call posts the runnable again
     * if the device is still offline, so the retry repeats every second until the network returns
     * or mSyncCancelled is set.
     */
    private Runnable retryCheckForInternetAndDownload = new Runnable() {
        @Override
        public void run() {
            // This check runs on every tick, so a cancel ends the chain of one-second retries.
            if (mSyncCancelled) {
                return;
            }
            setInstance(new SMSyncManager(mContext)).startDownloading(mSyncType, dlDownloadModels);
            Log.d("SMSyncManager", "retryCheckForInternetAndDownload...");
        }
    };
    /**
     * This works the same way as the download retry, for startSMAllSync, using the sync type
     * stored in the static field.
     */
    private Runnable retryCheckForInternetAndSync = new Runnable() {
        @Override
        public void run() {
            if (mSyncCancelled) {
                return;
            }
            setInstance(new SMSyncManager(mContext)).startSMAllSync(mSyncType);
            Log.d("SMSyncManager", "retryCheckForInternetAndSync...");
        }
    };
    /**
     * This repeats initStoreMastersSyncing with the project, stores, refresh flag, masters and
     * task2 that the last call stored in the t-prefixed fields.
     */
    private Runnable retryCheckForInternetAndSyncStoreData = new Runnable() {
        @Override
        public void run() {
            if (mSyncCancelled) {
                return;
            }
            setInstance(new SMSyncManager(mContext)).initStoreMastersSyncing(tProjectInfo.projectId,
                    tStores, tIsRefreshing, tLstMasters, tTask2, mSyncType);
            Log.d("SMSyncManager", "retryCheckForInternetAndSyncStoreData...");
        }
    };
    /**
     * This repeats initMediaDownload with the remembered project id, media list, sync type and
     * refresh flag, on a new shared instance.
     */
    private Runnable retryCheckForInternetAndSyncMediaData = new Runnable() {
        @Override
        public void run() {
            setInstance(new SMSyncManager(mContext)).initMediaDownload(tProjectInfo.projectId, mMedias, mSyncType, tIsRefreshing);
            Log.d("SMSyncManager", "retryCheckForInternetAndSyncMediaData...");
        }
    };

    /**
     * The context is kept for strings, network checks, the battery broadcast and UI callbacks.
     * Only the first instance ever created makes the partial wake lock, and later instances reuse
     * it. A partial wake lock keeps the CPU running while the screen may be off.
     */
    public SMSyncManager(Context context) {
        mContext = context;
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        assert pm != null;
        if (mWakeLock == null) {
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SyncManager");
        }
    }

    /**
     * @return the mSyncType
     */
    public static SyncType getSyncType() {
        return mSyncType;
    }

    /**
     * This creates the shared instance lazily with the first caller's context. Later calls ignore
     * ctx, so the stored context stays whichever one came first or arrived through setInstance.
     */
    public static SMSyncManager getInstance(Context ctx) {
        if (mSyncManager == null) {
            mSyncManager = new SMSyncManager(ctx);
        }
        return mSyncManager;
    }

    /**
     * This replaces the shared instance and returns the same object, so a retry runnable can chain
     * its next call on the new instance in one expression.
     */
    public static SMSyncManager setInstance(SMSyncManager smSyncManager) {
        mSyncManager = smSyncManager;
        return smSyncManager;
    }

    /**
     * This copies the API URL and user id from AuthDetailModel Id 1, and the username from
     * UserCredentials Id 1, into fields. It runs inside a write transaction even though it only
     * reads. Any exception is swallowed, including the null that a missing row causes. The fields
     * then keep their old values, which may be empty.
     */
    private void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(innerRealm ->
            {
                // When no row has Id 1, findFirst returns null and getApiUrl throws. The catch
                // below turns that into a silent no-op.
                AuthDetailModel authDetail = innerRealm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                mApiURL = authDetail.getApiUrl();
                mUserAccountId = Long.toString(authDetail.getUserId());

                UserCredentials userCreds = innerRealm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                assert userCreds != null;
                mUserName = userCreds.getUsername();
            });
        } catch (Exception e) {
            // Do nothing
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * This is a public copy of getRealmObjects with the same lookups. Code outside the class can
     * use it to reload the cached API URL, user id and username.
     */
    public void updateRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(innerRealm ->
            {
                AuthDetailModel authDetail = innerRealm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                mApiURL = authDetail.getApiUrl();
                mUserAccountId = Long.toString(authDetail.getUserId());

                UserCredentials userCreds = innerRealm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                assert userCreds != null;
                mUserName = userCreds.getUsername();
            });
        } catch (Exception e) {
            // Do nothing
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * This starts a data-list download run. It resets the flags here and in SyncManager, waits for
     * a network (except for Background runs), and clears any run still marked as running. It then
     * takes the wake lock, deletes old ErrorLog rows, sets the status, and authenticates before
     * passing the rows to SMSyncDownloadManager. It returns as soon as the request is made, and
     * the work continues in the auth callback.
     */
    public void startDownloading(final SyncType syncType, RealmResults<SMDataListsDownloadedModel> dlDownloadModels) {
        mSyncType = syncType;
        mSyncCancelled = false;
        mSyncError = false;
        SyncManager.mSyncCancelled = false;
        SyncManager.mSyncError = false;
        this.dlDownloadModels = dlDownloadModels;
        Realm myRealm = Realm.getDefaultInstance();
        // findFirst with no filter takes any SyncStatus row, while UpdateSyncStatus only ever
        // writes the row with Id 1. This instance is closed on each return path below.
        SyncStatus syncStatus = myRealm.where(SyncStatus.class).findFirst();

        // Check internet
        if (mSyncType != SyncType.Background) {
            Handler h = new Handler();
            // Connecting, not connected and no status all count as offline. In those cases the run
            // is rescheduled after one second rather than failing.
            int netStatus = NetworkUtil.getNetworkState(mContext).getStatus();

            if (netStatus == NetworkUtil.TYPE_CONNECTING || netStatus == NetworkUtil.TYPE_NOT_CONNECTED || netStatus == NetworkUtil.TYPE_NO_STATUS) {
                // Check if sync cancelled
                if (!(syncStatus == null) && mSyncCancelled) {
                    myRealm.close();
                    h.removeCallbacksAndMessages(null);
                    return;
                }

                // new Handler() binds to the calling thread's Looper. Outside Background runs,
                // this method must therefore be called on a thread that has one, such as the main
                // thread, and the retry runs there.
                h.postDelayed(retryCheckForInternetAndDownload, 1000);
                UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.trying_to_connect));
                myRealm.close();
                return;
            }

            // Check if bluetooth setting is enabled
            final boolean bluetoothEnabled = !Utils.shouldCheckBluetooth() || Utils.checkBluetooth((Activity) mContext);
            if (!bluetoothEnabled) {
                myRealm.close();
                CancelSync(mContext, false, false);
                return;
            }
        }

        // Cancel Sync if already running
        if (!(syncStatus == null) && syncType != SyncType.Login) {
            if (syncStatus.getStatus().equals(SyncStatusType.InProgress) || syncStatus.getStatus().equals(SyncStatusType.ProcessingData)) {
                CancelSync(mContext, false, true);
            }
        }

        myRealm.close();

        // Acquire WakeLock
        if (mSyncType != SyncType.Background) {
            // The lock is acquired after the cancel above, because that cancel releases it. The
            // new run therefore holds the lock.
            aquireWakeLock();
        }

        // Initialize JobManager
        MyApplication.initializeJobManager();

        // Clear any old sync errors
        clearSyncErrors();

        // For Background runs no status is written here, so the screen keeps whatever status it
        // showed before.
        if (mSyncType != SyncType.Background) {
            // Update status
            UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_initializing));
        }

        try {
            // Authentication is asynchronous. On failure, SendExceptionEvent reports the error and
            // releases the wake lock. On success, startDownload schedules the jobs.
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, AuthDetailModel authDetailModel) {
                    try {
                        if (e != null) {
                            SendExceptionEvent(e, "authentication", "", 0, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                        } else {
                            startDownload(syncType, dlDownloadModels);
                        }
                    } catch (Exception ex) {
                        SendExceptionEvent(ex, "authentication", "", 0, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                    }
                }
            });
        } catch (Exception e) {
            SendExceptionEvent(e, "authentication", "", 0, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
        }
    }

    /**
     * This hands the rows to SMSyncDownloadManager to schedule download jobs. A scheduling error
     * is reported through the same authentication-type exception event as an auth failure.
     */
    private void startDownload(SyncType syncType, RealmResults<SMDataListsDownloadedModel> dlDownloadModels) {
        SMSyncDownloadManager syncDownloadManager = new SMSyncDownloadManager(mContext);

        try {
            syncDownloadManager.scheduleJobToDownloadMasters(dlDownloadModels);
        } catch (Exception e) {
            SendExceptionEvent(e, "authentication", "", 0, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
        }

    }

    /**
     * This deletes every ErrorLog row, so only errors from the new run remain.
     */
    private void clearSyncErrors() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(innerRealm ->
                innerRealm.where(ErrorLog.class).findAll().deleteAllFromRealm());
        realm.close();
    }

    /**
     * Passing -1 for both counters keeps the stored item counts unchanged.
     */
    public void UpdateSyncStatus(final SyncStatusType statusType, final String message) {
        UpdateSyncStatus(statusType, message, -1, -1);
    }

    /**
     * This stores the status in the SyncStatus row with Id 1, creating the row if it is missing,
     * and sends a copy to the screen. An Error status sets mSyncError before the write, so the
     * flag is set even if the write then fails.
     */
    public void UpdateSyncStatus(final SyncStatusType statusType, final String message, final int numItemsToDownload, final int numItemsDownload) {
        Realm myRealm = Realm.getDefaultInstance();

        if (statusType.equals(SyncStatusType.Error)) {
            mSyncError = true;
        }

        // executeTransaction cannot start inside an open write on this thread's Realm, so any open
        // write is committed first. That also stores whatever the caller had changed in it; the
        // caller's write is opened again afterwards, so its own commit still finds it.
        boolean callerWrite = myRealm.isInTransaction();
        if (callerWrite) {
            myRealm.commitTransaction();
        }

        myRealm.executeTransaction(realm ->
        {
            SyncStatus syncStatus = realm.where(SyncStatus.class).equalTo("Id", 1).findFirst();

            if (syncStatus == null) {
                syncStatus = new SyncStatus();
            }

            syncStatus.setStatus(statusType);
            syncStatus.setStatusMessage(message);
            syncStatus.setEventTime(Calendar.getInstance().getTime());
            // -1 means keep the stored value, while 0 is a real count and is saved. For example,
            // UpdateSyncStatus(InProgress, m, 10, 0) stores 10 items to download and 0 downloaded.
            if (numItemsToDownload != -1)
                syncStatus.setNumItemsToDownload(numItemsToDownload);
            if (numItemsDownload != -1)
                syncStatus.setNumItemsDownloaded(numItemsDownload);

            final SyncStatus finalSyncStatus = syncStatus;
            // copyFromRealm detaches the saved row, so the UI thread can read it after this Realm
            // closes. A managed object cannot be used from another thread.
            SyncStatus tempStatus = realm.copyFromRealm(realm.copyToRealmOrUpdate(finalSyncStatus));

            // Background runs only update storage and get no UI callback.
            if (mSyncType != SyncType.Background) {
                // When the main activity is known, its runOnUiThread is used, and the current
                // screen is looked up there. Otherwise the current screen is captured now and a
                // main-looper Handler delivers the event. In both cases the main activity is the
                // fallback receiver.
                if (AppData.getInstance().mainActivity != null)
                    AppData.getInstance().mainActivity.runOnUiThread(() -> {
                        ISyncScreen activeScreen = ((MyApplication) mContext.getApplicationContext()).getCurrentActivity();
                        if (activeScreen != null) activeScreen.ListenForStatusUpdates(new UpdateStatusEvent(tempStatus));
                        else if (AppData.getInstance().mainActivity != null) AppData.getInstance().mainActivity.ListenForStatusUpdates(new UpdateStatusEvent(tempStatus));
                    });
                else {
                    ISyncScreen activeScreen = ((MyApplication) mContext.getApplicationContext()).getCurrentActivity();
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (activeScreen != null) activeScreen.ListenForStatusUpdates(new UpdateStatusEvent(tempStatus));
                        else if (AppData.getInstance().mainActivity != null) AppData.getInstance().mainActivity.ListenForStatusUpdates(new UpdateStatusEvent(tempStatus));
                    });
                }
            }
        });
        if (callerWrite) {
            myRealm.beginTransaction();
        }
        if (myRealm != null) {
            myRealm.close();
        }
    }

    /**
     * This marks one SMDataListsDownloadedModel row Complete or Error and copies the event's
     * metadata onto it. It then counts the rows of that project and store that are still
     * InProgress, and imports when none remain. For example, with three lists for store S, the
     * third event brings the count to 0 and SMImportDataListManager.Import runs for that project
     * and store.
     */
    public void updateDataListProgress(final boolean isSuccess, final DataListDownloadEvent dataListDownloadEvent) {
        final int dataListId = dataListDownloadEvent.getDataListId();
        final String dataListTablename = dataListDownloadEvent.getDataListTableName();
        final String dataListname = dataListDownloadEvent.getDataListName();
        final int curProjectId = dataListDownloadEvent.getProjectId();
        final String curStoreCode = dataListDownloadEvent.getStoreCode();
        final String curUniqueField = dataListDownloadEvent.getUniqueField();

        long countOfDataListsLeft = 0;
        Realm myRealm = Realm.getDefaultInstance();

        //Update DataList downlod status
        myRealm.executeTransaction(realm ->
        {
            // The row is matched on data list id, project, table name and store. If no row
            // matches, nothing is updated, but the count below still runs.
            SMDataListsDownloadedModel dlDownloadModel = realm.where(SMDataListsDownloadedModel.class).equalTo("DataListId", dataListId).equalTo("ProjectId", curProjectId).equalTo("DataListTableName", dataListTablename).equalTo("Storecode", curStoreCode).findFirst();
            if (dlDownloadModel != null) {
                dlDownloadModel.setStatus(isSuccess ? SyncStatusType.Complete : SyncStatusType.Error);
                dlDownloadModel.setDataListTableName(dataListTablename);
                dlDownloadModel.setDataListName(dataListname);
                dlDownloadModel.setUniqueField(curUniqueField);
                dlDownloadModel.setStorecode(curStoreCode);
                dlDownloadModel.setContentHash(dataListDownloadEvent.getContentHash());
                dlDownloadModel.setRowCount(dataListDownloadEvent.getRowCount());
            }
        });

        //Check count of in progress models for that particular store and projectid
        //If total number is 0 then do import
        countOfDataListsLeft = myRealm.where(SMDataListsDownloadedModel.class)
                .equalTo("Status", SyncStatusType.InProgress.toString())
                .equalTo("Storecode", curStoreCode)
                .equalTo("ProjectId", curProjectId).count();

        if (myRealm != null) {
            myRealm.close();
        }

        Log.d("SMSyncManager", "countOfDataListsLeft : " + countOfDataListsLeft);

        // Zero is also reached when the event matched no row and none were InProgress, so the
        // import can run in that case too.
        if (countOfDataListsLeft == 0) {
            SMImportDataListManager importDataListManager = new SMImportDataListManager(mContext, curProjectId, curStoreCode);

            try {
                importDataListManager.Import();
            } catch (Exception e) {
                // An import failure ends the run with an Error status. getInstance releases the
                // one static wake lock and clears the keep-screen-on request through the shared
                // instance's context.
                UpdateSyncStatus(SyncStatusType.Error, mContext.getString(R.string.sync_error_importing_datalist));
                // Release wakelock
                getInstance(mContext).releaseWakeLock();
            }
        }
    }

    /**
     * This is the shared error path. It releases the wake lock, builds a
     * ProjectElementExceptionEvent marked as a smart-project event, optionally writes it to the
     * error log files, and hands it to HandleExceptionEvents. Callers pass projectID 0 for errors
     * that are not tied to a project, so the project flag is then read from TYPE_0. String.valueOf
     * turns a null componentUUID into the text null.
     */
    public static void SendExceptionEvent(Exception ex, String componentType, String componentUUID, int projectID, Context mContext, String methodName, int lineNumber, String className) {
        getInstance(mContext).releaseWakeLock();
        ProjectElementExceptionEvent exceptionEvent = new ProjectElementExceptionEvent();
        exceptionEvent.setComponentType(componentType);
        exceptionEvent.setComponentUUID(String.valueOf(componentUUID));
        exceptionEvent.setProjectID(projectID);
        exceptionEvent.setException(ex);
        exceptionEvent.setSmartProject(true);
        exceptionEvent.setContext(mContext);

        // This refreshes the static accountId so that the log writer below gets the current user
        // id.
        setUserAccountId();
        String enableAppLogs;
        //CHECK IN PLEXICE SETTING THAT APLOGS ARE TURNED OR NOT
        //IF YES.. THEN SAVE ERRORS LOGS IN FILE.
        Realm mRealm = Realm.getDefaultInstance();
        // The global EnableAppLogs setting takes priority, and a missing setting counts as No.
        // Otherwise the project's EnableAppLogs type-master value decides, but only when the
        // helper and the TYPE_<projectID> table exist. Either value must equal Yes, in any letter
        // case.
        Setting mSetting = mRealm.where(Setting.class).equalTo("SettingName", "EnableAppLogs").findFirst();
        if (mSetting == null) {
            enableAppLogs = "No";
        } else {
            enableAppLogs = mSetting.getSettingValue();
        }
        if (enableAppLogs != null && enableAppLogs.equalsIgnoreCase("Yes")) {
            FileUtils.extractErrorLogs(exceptionEvent, accountId, methodName, lineNumber, className, mContext);
        } else if (AppData.getInstance().dbHelper != null
                && AppData.getInstance().dbHelper.tableExists("TYPE_" + projectID)
                && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(projectID), "EnableAppLogs", "No").equalsIgnoreCase("Yes")) {
            FileUtils.extractErrorLogs(exceptionEvent, accountId, methodName, lineNumber, className, mContext);
        }
        mRealm.close();

        HandleExceptionEvents handleExceptionEvents = new HandleExceptionEvents();
        handleExceptionEvents.HandleException(exceptionEvent);
    }

    /**
     * This reads the user id of AuthDetailModel Id 1 into the static accountId. A missing row
     * makes getUserId throw, the exception is swallowed, and accountId keeps its old value.
     */
    public static void setUserAccountId() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm12 -> {
                AuthDetailModel authDetail = realm12.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                accountId = Long.toString(authDetail.getUserId());
            });
        } catch (Exception exception) { // NOSONAR: No-empty statement
            // DO NOTHING
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * This is called as upload work completes, and it ends the sync only when nothing unsent
     * remains for the store. If either check below reports outstanding work, it returns and waits
     * for a later event. Otherwise it shows any pending upgrade prompt, sets Complete, releases
     * the wake lock, notifies the main activity and, for visible runs, posts a Complete
     * GenericDownloadEvent.
     */
    public void updateUploadSyncProgress(final CallcycleElementCompleteEvent completeEvent) {
        try {
            completeEvent.getComponentType();
            int projectId = completeEvent.getProjectId();
            String storeCode = completeEvent.getStoreCode();
            String datalistName = completeEvent.getDatalistName();
            String task2 = completeEvent.getTask2();
            String taskId = completeEvent.getTaskId();
            completeEvent.getComponentId();

            String[] lstSyncMaster = lstSyncMasters;
            if (TextUtils.isEmpty(task2)) {
                lstSyncMaster = lstSyncMasters;
            } else {
                // When the event has a task2, only response data for that task is checked.
                lstSyncMaster = new String[]{"SMResponse"};
            }

            boolean isCurrSyncPart = true;
            // The user id is loaded on first use, because a fresh instance made by a retry
            // runnable starts with empty fields.
            if (TextUtils.isEmpty(mUserAccountId)) {
                getRealmObjects();
            }
            if (isPromoterSync) {
                // For promoter syncs, only SMRejection rows for this task2 are checked.
                // String.valueOf turns a null task2 into the text null, which sqlEscapeString then
                // quotes, so the clause is still valid SQL.
                isCurrSyncPart = CallcycleHelper.isSmartSyncAvl(mUserAccountId,
                        storeCode, new String[]{"SMRejection"}, " task2=" + DatabaseUtils.sqlEscapeString(String.valueOf(task2)));
            } else {
                isCurrSyncPart = CallcycleHelper.isSmartSyncAvl(mUserAccountId,
                        storeCode, lstSyncMaster,
                        (TextUtils.isEmpty(task2) || (!TextUtils.isEmpty(task2) && task2.equalsIgnoreCase("null"))) ? "" : " task2=" + DatabaseUtils.sqlEscapeString(task2));//For Sync

                // The reference check runs only when no upload data remains and task2 is empty or
                // a real value. It is skipped when task2 is the text null.
                if (!isCurrSyncPart
                        && (TextUtils.isEmpty(task2)
                        || (!TextUtils.isEmpty(task2)
                        && !task2.equalsIgnoreCase("null")))) {
                    // taskId becomes a ready SQL fragment, or an empty string when it is absent.
                    // For example, 42 gives " taskId='42' ", because sqlEscapeString wraps the
                    // value in single quotes.
                    taskId = TextUtils.isEmpty(taskId) ? "" : " taskId=" + DatabaseUtils.sqlEscapeString(taskId) + " ";
                    isCurrSyncPart = CallcycleHelper.isReferenceUpdated(mUserName,
                            storeCode, taskId);
                }
            }

            // true means work is still outstanding, so completion is left to a later event.
            if (isCurrSyncPart) {
                return;
            }
            // The upgrade dialog is only shown for visible runs. It needs a context that can show
            // a window.
            if (getSyncType() != SyncType.Background) {
                CheckVersionUpdate(mContext);
            }
            Log.d("SYNC", "SM " + mContext.getString(R.string.sync_complete) + task2);
            UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
            this.releaseWakeLock();
            SyncCompleteEvent sce = new SyncCompleteEvent();
            sce.setSyncType(mSyncType);
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.runOnUiThread(() -> {
                    SyncCompleteEvent event = new SyncCompleteEvent();
                    AppData.getInstance().mainActivity.onSyncComplete(event);
                });
            }

            if (mSyncType == SyncType.StoppingImpersonation) {
                AppData.getInstance().mainActivity.projectsMenuScreenDelegate.stopImpersonateUserHandler();
            }
            // Logout and Background runs never post GenericDownloadEvent. The same rule is
            // repeated in every completion and error branch below.
            if (getSyncType() != SyncType.Logout && getSyncType() != SyncType.Background) {
                EventBus.getDefault().post(new GenericDownloadEvent("", SyncStatusType.Complete, projectId, storeCode, datalistName));
                Log.d("GenericDownloadEvent", "KK onGenericDownloadEvent() 7");
            }
        } catch (Exception e) {
            // Any exception in this path is reported with the event's component type, id and
            // project, which also releases the wake lock.
            SendExceptionEvent(e, completeEvent.getComponentType(), completeEvent.getComponentId(), completeEvent.getProjectId(), mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
        }
    }

    /**
     * This counts the SMDataListMetaDetail rows of the project and store that are still
     * incomplete, leaving out the three image lists, and at zero calls checkIfDownloadComplete.
     * When isManualCheckProg is true, a successful check does not write the Download complete
     * status. On an exception it reports the error and, for visible runs, posts an Error
     * GenericDownloadEvent.
     */
    public void updateDownloadProgress(final CallcycleElementCompleteEvent completeEvent, boolean isManualCheckProg) {
        try {
            String componentType = completeEvent.getComponentType();
            final int projectId = completeEvent.getProjectId();
            final String storeCode = completeEvent.getStoreCode();
            String datalistName = completeEvent.getDatalistName();
            completeEvent.getComponentId();

            long countOfSMDataLeft = 0;
            Realm realm = Realm.getDefaultInstance();

            //Check count of incomplete datalists for that particular project and store
            //If total number is 0 then check whether the download is complete
            countOfSMDataLeft = realm.where(SMDataListMetaDetail.class)
                    .equalTo("ProjectId", String.valueOf(projectId))
                    .equalTo("Storecode", storeCode)
                    .equalTo("Complete", false)
                    .notEqualTo("DatalistName", "BRANDIMAGES")
                    .notEqualTo("DatalistName", "PRODUCTIMAGES")
                    .notEqualTo("DatalistName", "ICONIMAGES")
                    .count();

            Log.d("UPDATE_PROGRESS", componentType + " for ProjectId: " + String.valueOf(projectId) + "Datalist left :" + countOfSMDataLeft);
            if (countOfSMDataLeft <= 0) {
                checkIfDownloadComplete(mContext, projectId, storeCode, countOfSMDataLeft, datalistName, isManualCheckProg);
            }

            if (realm != null) {
                realm.close();
            }
        } catch (Exception e) {
            SendExceptionEvent(e, completeEvent.getComponentType(), completeEvent.getComponentId(), completeEvent.getProjectId(), mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
            if (getSyncType() != SyncType.Background && getSyncType() != SyncType.Logout) {
                EventBus.getDefault().post(new GenericDownloadEvent("", SyncStatusType.Error, completeEvent.getProjectId(), completeEvent.getStoreCode(), completeEvent.getComponentId()));
                Log.d("GenericDownloadEvent", "KK onGenericDownloadEvent() 6");
            }
        }
    }

    /**
     * This counts incomplete SMMediaMetaDetail rows whose FUID equals the event's componentId. At
     * zero it runs the completion check and posts a Complete GenericDownloadDocumentsEvent. The
     * photo and HTML helpers send an empty componentId, which matches no row unless some
     * incomplete row has an empty FUID, so each of their events reaches the completion check.
     */
    public void updateMediaDownloadProgress(final CallcycleElementCompleteEvent completeEvent) {
        try {
            String componentType = completeEvent.getComponentType();
            final int projectId = completeEvent.getProjectId();
            final String storeCode = completeEvent.getStoreCode();
            String datalistName = completeEvent.getDatalistName();
            final String componentId = completeEvent.getComponentId();

            // The count is reset before the query, so a failed query leaves 0, which is treated as
            // nothing left.
            smMediaLeft = 0;

            //Check count of incomplete media for that particular FUID
            //If total number is 0 then check whether the download is complete
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                realm.executeTransaction(innerRealm -> {
                    // The read runs inside a transaction only so the lambda can reach the Realm.
                    // The result goes into the field because the lambda cannot assign to a local.
                    smMediaLeft = innerRealm.where(SMMediaMetaDetail.class)
                            .equalTo("FUID", componentId)
                            .equalTo("Complete", false)
                            .count();
                });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (realm != null) realm.close();
            }

            Log.d("UPDATE_PROGRESS", componentId + "|" + componentType + " for ProjectId: " + String.valueOf(projectId) + "Media left :" + smMediaLeft);
            if (smMediaLeft <= 0) {
                // Media checks are never manual, so a successful check always writes the Download
                // complete status.
                final boolean isManualCheckProg = false;
                checkIfDownloadComplete(mContext, projectId, storeCode, smMediaLeft, datalistName, isManualCheckProg);
                EventBus.getDefault().post(new GenericDownloadDocumentsEvent(completeEvent.getComponentId(), SyncStatusType.Complete, completeEvent.getProjectId()));
            }

        } catch (Exception e) {
            SendExceptionEvent(e, completeEvent.getComponentType(), completeEvent.getComponentId(), completeEvent.getProjectId(), mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
            if (getSyncType() != SyncType.Background && getSyncType() != SyncType.Logout) {
                EventBus.getDefault().post(new GenericDownloadDocumentsEvent(completeEvent.getComponentId(), SyncStatusType.Error, completeEvent.getProjectId()));
                Log.d("GenericDownloadEvent", "KK onGenericDownloadEvent() 10");
            }
        }
    }

    /**
     * This decides the end state for one project and store from counts over
     * SMDataListsDownloadedModel, always leaving out the three image lists. For example, with
     * nothing InProgress, no Error rows, no Complete rows, no media left and no cancel, the
     * condition below is false and the run completes. With two lists still InProgress and 0 media
     * left, (!false && false) is false, so if there are no errors and no Complete rows it also
     * completes.
     */
    private void checkIfDownloadComplete(Context context, int curProjectId, String curStoreCode, long countOfMediaLeft, String datalistName, boolean isManualCheckProg) {
        Log.d("SMSyncManager", "sm2.2 inside checkIfSyncComplete");

        Realm realm = Realm.getDefaultInstance();
        // noneInProgress and noErrors below are each true when the matching count is zero.
        boolean noneInProgress = realm.where(SMDataListsDownloadedModel.class)
                .equalTo("Status", SyncStatusType.InProgress.toString())
                .equalTo("ProjectId", curProjectId)
                .equalTo("Storecode", curStoreCode)
                .notEqualTo("DataListName", "BRANDIMAGES")
                .notEqualTo("DataListName", "PRODUCTIMAGES")
                .notEqualTo("DataListName", "ICONIMAGES")
                .count() == 0;

        boolean noErrors = realm.where(SMDataListsDownloadedModel.class)
                .equalTo("Status", SyncStatusType.Error.toString())
                .equalTo("ProjectId", curProjectId)
                .equalTo("Storecode", curStoreCode)
                .notEqualTo("DataListName", "BRANDIMAGES")
                .notEqualTo("DataListName", "PRODUCTIMAGES")
                .notEqualTo("DataListName", "ICONIMAGES")
                .count() == 0;

        // A list that has reached Complete counts against completion in the condition below.
        long successCount = realm.where(SMDataListsDownloadedModel.class)
                .equalTo("Status", SyncStatusType.Complete.toString())
                .equalTo("ProjectId", curProjectId)
                .equalTo("Storecode", curStoreCode)
                .notEqualTo("DataListName", "BRANDIMAGES")
                .notEqualTo("DataListName", "PRODUCTIMAGES")
                .notEqualTo("DataListName", "ICONIMAGES")
                .count();

        long inProgressDatalists =
                realm.where(SMDataListsDownloadedModel.class)
                        .equalTo("Status", SyncStatusType.ProcessingData.toString())
                        .equalTo("ProjectId", curProjectId)
                        .equalTo("Storecode", curStoreCode)
                        .notEqualTo("DataListName", "BRANDIMAGES")
                        .notEqualTo("DataListName", "PRODUCTIMAGES")
                        .notEqualTo("DataListName", "ICONIMAGES")
                        .count();

        realm.close();
        Log.d("SYNC", " checkIfSyncComplete: " + curStoreCode + " | " + datalistName + " | " + successCount + " | " + inProgressDatalists + " | " + noneInProgress + " | " + noErrors + " | " + countOfMediaLeft + " | " + ((noneInProgress || countOfMediaLeft < 1) && noErrors && successCount <= 0 && !mSyncCancelled) + " | " + (noneInProgress && countOfMediaLeft < 1 && noErrors && successCount <= 0 && !mSyncCancelled));

        // Upload runs finish as soon as nothing is InProgress and no cancel was made. Errors and
        // Complete rows are not considered for them.
        if (noneInProgress && !mSyncCancelled) {
            if (mSyncType != null && mSyncType.equals(SyncType.Upload)) {
                //When sync completes
                // Let UI know that sync has completed
                UpdateSyncStatus(SyncStatusType.Complete, context.getString(R.string.upload_complete));
                if (getSyncType() != SyncType.Logout && getSyncType() != SyncType.Background) {
                    EventBus.getDefault().post(new GenericDownloadEvent("", SyncStatusType.Complete, curProjectId, curStoreCode, datalistName));
                    Log.d("GenericDownloadEvent", "KK onGenericDownloadEvent() 1");
                }
                return;
            }
        }

        // The run counts as not finished when lists are still InProgress and media remain, any
        // Error row exists, any Complete row exists, or the sync was cancelled.
        if ((!noneInProgress && countOfMediaLeft >= 1) || !noErrors || successCount > 0 || mSyncCancelled) {
            // Only this branch writes a status, and it skips the write after a cancel so the
            // cancelled message stays. The other two branches leave the stored status as it is and
            // only post an Error GenericDownloadEvent for visible runs.
            if (noneInProgress && !noErrors) {
                Log.d("SYNC", "Sync errors occurred!");
                // Sync already completed. Files failed to download.
                if (!mSyncCancelled) {
                    UpdateSyncStatus(SyncStatusType.Error, context.getString(R.string.sync_generic_error));
                }
                if (getSyncType() != SyncType.Logout && getSyncType() != SyncType.Background) {
                    EventBus.getDefault().post(new GenericDownloadEvent("", SyncStatusType.Error, curProjectId, curStoreCode, datalistName));
                    Log.d("GenericDownloadEvent", "KK onGenericDownloadEvent() 3");
                }
            } else if (!noneInProgress && noErrors) {
                if (getSyncType() != SyncType.Logout && getSyncType() != SyncType.Background) {
                    EventBus.getDefault().post(new GenericDownloadEvent("", SyncStatusType.Error, curProjectId, curStoreCode, datalistName));
                    Log.d("GenericDownloadEvent", "KK onGenericDownloadEvent() 4");
                }
            } else {
                if (getSyncType() != SyncType.Logout && getSyncType() != SyncType.Background) {
                    EventBus.getDefault().post(new GenericDownloadEvent("", SyncStatusType.Error, curProjectId, curStoreCode, datalistName));
                    Log.d("GenericDownloadEvent", "KK onGenericDownloadEvent() 5");
                }
            }
        } else {
            if (getSyncType() != SyncType.Background)
                CheckVersionUpdate(context);
            //When sync completes
            // Let UI know that sync has completed
            Log.d("SYNC", "SM " + context.getString(R.string.download_complete));
            // A manual progress check, where nothing was fetched, does not replace the status text
            // with Download complete.
            if (!isManualCheckProg) {
                UpdateSyncStatus(SyncStatusType.Complete, context.getString(R.string.download_complete));
            }

            // The wake lock is released before the UI is notified, so the screen may turn off
            // again once the activity handles onSyncComplete.
            this.releaseWakeLock();
            SyncCompleteEvent sce = new SyncCompleteEvent();
            sce.setSyncType(mSyncType);
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.runOnUiThread(() -> {
                    SyncCompleteEvent event = new SyncCompleteEvent();
                    AppData.getInstance().mainActivity.onSyncComplete(event);
                });
            }

            // CSV clean-up runs only on this success path, for the store code of this check.
            FileUtils.removeExtraneousCSVs(curStoreCode);

            if (mSyncType == SyncType.StoppingImpersonation) {
                AppData.getInstance().mainActivity.projectsMenuScreenDelegate.stopImpersonateUserHandler();
            }
            if (getSyncType() != SyncType.Logout && getSyncType() != SyncType.Background) {
                EventBus.getDefault().post(new GenericDownloadEvent("", SyncStatusType.Complete, curProjectId, curStoreCode, datalistName));
                Log.d("GenericDownloadEvent", "KK onGenericDownloadEvent() 2");
            }
        }
    }

    /**
     * This shows an upgrade dialog when the stored AppVersion reports an upgrade. A required
     * upgrade gets a dialog that cannot be cancelled and whose Ok button starts the download. An
     * optional one gets a prompt with the days remaining. Both need a thread with a Looper and an
     * Activity context. The required dialog uses the context passed in, and the optional one uses
     * mainActivity.
     */
    private static void CheckVersionUpdate(Context mContext) {
        Realm realm = null;
        realm = Realm.getDefaultInstance();

        SettingDetailModel settingDetailModel = realm.where(SettingDetailModel.class).findFirst();
        assert settingDetailModel != null;
        AppVersion appVersion = settingDetailModel.getAppVersion();
        if (appVersion != null && appVersion.getUpgradeAvailable()) {
            if (appVersion.getUpgradeRequired()) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                String forceUpdate = mContext.getResources().getString(R.string.new_version_force_update);
                builder.setMessage(forceUpdate).setCancelable(false).setPositiveButton("Ok", (dialog, id) ->
                        PlexiceActivity.downloadNewVersion(appVersion));

                AlertDialog alert = builder.create();
                alert.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(AppData.getInstance().mainActivity);
                String updateMessage = mContext.getResources().getString(R.string.new_version_optional);
                // For example, a message M and 3 days remaining give the text "M, 3".
                String messageString = String.format("%s, %d", updateMessage, appVersion.getUpgradeDaysRemaining());
                builder.setMessage(messageString);
                builder.setPositiveButton(android.R.string.yes, (dialog, which) ->
                        PlexiceActivity.downloadNewVersion(appVersion));
                builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());

                AlertDialog alert = builder.create();
                alert.show();
            }
        }

        realm.close();
    }


    @SuppressWarnings("unused")
    private void updateLastSyncDate() {
        Realm realm = Realm.getDefaultInstance();
        final String lastSyncDate = DateUtils.getCurrentDateTime();
        final AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();

        realm.executeTransaction(realm1 ->
                authDetailModel.setLastSyncDate(lastSyncDate));

        realm.close();
    }

    /**
     * This always releases the wake lock and cancels any running route-optimization task, enabling
     * its button again. Only when both arguments are false does it act as a user cancel. It then
     * sets both static flags, writes an Error status with the cancelled message, and marks every
     * Project that is InProgress or ProcessingData as Cancelled. Start methods pass
     * isAutomaticRestart true to clear a leftover run without cancelling it. All exceptions are
     * swallowed.
     */
    public static void CancelSync(Context mContext, boolean showPopup, boolean isAutomaticRestart) {
        try {
            SMSyncManager.getInstance(mContext).releaseWakeLock();
            if (!showPopup && !isAutomaticRestart) {
                SMSyncManager.mSyncError = true;
                SMSyncManager.mSyncCancelled = true;
                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, mContext.getString(R.string.sync_cancelled));
                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    realm.executeTransaction(innerRealm -> {
                        // The or() joins the two DownloadStatus tests, so a project in either
                        // state is included.
                        RealmResults<Project> projectResults = innerRealm.where(Project.class).equalTo("DownloadStatus", SyncStatusType.InProgress.toString()).or().equalTo("DownloadStatus", SyncStatusType.ProcessingData.toString()).findAll();
                        for (Project project : projectResults) {
                            project.setDownloadStatus(SyncStatusType.Cancelled);
                            // The time stamp is a java.sql.Date holding the current time in
                            // milliseconds.
                            project.setTimeStamp(new Date(System.currentTimeMillis()));
                        }
                    });
                } catch (Exception exception) { // NOSONAR : Using generic exception since dont know what type of exception may happen
                    // DO NOTHING
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            }
            if (GetRouteOptimization.instance != null) {
                GetRouteOptimization.instance.cancel(true);
                GetRouteOptimization.instance.currentButton.setEnabled(true);
            }
        } catch (Exception ee) {

        }
    }

    /**
     * This acquires the shared partial wake lock with no timeout, so it stays held until it is
     * released. Wake locks count references by default, so each acquire needs its own release. It
     * also asks the current screen, or the main activity when there is no current screen, to keep
     * the display on.
     */
    public void aquireWakeLock() {
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
        ISyncScreen activeScreen = ((MyApplication) mContext.getApplicationContext()).getCurrentActivity();
        if (activeScreen != null) {
            activeScreen.keepScreenOn();
        } else {
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.keepScreenOn();
            }
        }
    }

    /**
     * This releases one hold, and only when the lock is held. Extra calls from the many end paths
     * therefore do not throw. It always asks a screen to let the display turn off.
     */
    public void releaseWakeLock() {
        Log.d("SYNC", "releaseWakeLock is called...");
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        ISyncScreen activeScreen = ((MyApplication) mContext.getApplicationContext()).getCurrentActivity();
        if (activeScreen != null) {
            activeScreen.allowScreenToTurnOff();
        } else {
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.allowScreenToTurnOff();
            }
        }
    }

    /**
     * This creates an incomplete SMDataListMetaDetail tracker for a project, store and list when
     * none exists. Its PSD is project-store-list; for example, project 12, store S1 and list
     * QUESTION give 12-S1-QUESTION. An existing row is left as it is, keeping its Complete flag.
     */
    private void createDataListInDLMD(final Realm myrealm, final String dataListName, final String projectId, final String curStoreCode) {
        long dataListCount = myrealm.where(SMDataListMetaDetail.class)
                .equalTo("ProjectId", projectId)
                .equalTo("DatalistName", dataListName)
                .equalTo("Storecode", curStoreCode)
                .count();

        if (dataListCount <= 0) {
            myrealm.executeTransaction(realm ->
            {
                SMDataListMetaDetail smDataListMetaDetail = new SMDataListMetaDetail(0, "");
                smDataListMetaDetail.setDatalistName(dataListName);
                smDataListMetaDetail.setPSD(projectId + "-" + curStoreCode + "-" + dataListName);
                smDataListMetaDetail.setStorecode(curStoreCode);
                smDataListMetaDetail.setProjectId(projectId);
                smDataListMetaDetail.setComplete(false);
                realm.copyToRealmOrUpdate(smDataListMetaDetail);
            });
        }
    }

    /**
     * This resets an existing tracker to incomplete for a refresh. It must run after
     * createDataListInDLMD for the same keys, because a missing row leaves findFirst null.
     */
    private void initUpdateDataList(final Realm myrealm, final String dataListName, final String projectId, final String curStoreCode) {
        myrealm.executeTransaction(realm ->
        {
            RealmQuery<SMDataListMetaDetail> smDataListMetaDetailRealmQuery = realm.where(SMDataListMetaDetail.class).equalTo("ProjectId", projectId).equalTo("DatalistName", dataListName).equalTo("Storecode", curStoreCode);
            SMDataListMetaDetail smDataListMetaDetail = smDataListMetaDetailRealmQuery.findFirst();
            assert smDataListMetaDetail != null;
            smDataListMetaDetail.setComplete(false);
            realm.copyToRealmOrUpdate(smDataListMetaDetail);
        });
    }

    /**
     * This resets a media tracker to incomplete. It must run after prepareDatalistInRealm for the
     * same project and FUID, so that the row exists.
     */
    private void initUpdateMedia(final Realm myrealm, final String fuId, final String projectId) {
        myrealm.executeTransaction(realm ->
        {
            RealmQuery<SMMediaMetaDetail> smMediaMetaDetailRealmQuery = realm.where(SMMediaMetaDetail.class).equalTo("ProjectID", projectId).equalTo("FUID", fuId);
            SMMediaMetaDetail smMediaMetaDetail = smMediaMetaDetailRealmQuery.findFirst();
            assert smMediaMetaDetail != null;
            smMediaMetaDetail.setComplete(false);
            realm.copyToRealmOrUpdate(smMediaMetaDetail);
        });
    }

    //new method for downloading masters per store code
    public void initStoreMastersDownloading(String projectId, ArrayList<String> tStores, boolean tIsRefreshing, ArrayList<String> selectedMasters) {
        // This builds the list of store masters, then for each store deletes that store's masters
        // through QuestionResponseHelper and calls initMasterDownloading. A null store list
        // returns without any work, but an empty list simply loops zero times.
        if (tStores == null) {
            return;
        }

        ArrayList<String> masterToDownload = new ArrayList<>();

        // With selectedMasters, the caller's list is used, plus the OPTIONMASTER, TICKETMASTER and
        // STOCK entries that the project's type-master flags allow. When TYPE_<projectId> is
        // missing, the selected list is used unchanged.
        if (selectedMasters != null && selectedMasters.size() > 0) {
            masterToDownload.addAll(selectedMasters);

            if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)) {
                String gettypemasterstring = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "DownloadOptionMaster", "No");
                if (gettypemasterstring.equalsIgnoreCase("Yes")) {
                    masterToDownload.add("OPTIONMASTER");
                }
                gettypemasterstring = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "DownloadTicketMaster", "No");
                if (gettypemasterstring.equalsIgnoreCase("Yes")) {
                    masterToDownload.add("TICKETMASTER");
                }

                gettypemasterstring = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "StockMasterUser", "No");
                // STOCK is added whenever StockMasterUser is anything other than Yes, including
                // the default No.
                if (!gettypemasterstring.equalsIgnoreCase("Yes")) {
                    masterToDownload.add("STOCK");
                }
            }
        } else {
            PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
            String gettypemasterstring;
            // Without TYPE_<projectId> no flags can be read. An exception event is reported, which
            // also releases the wake lock, and no store is processed.
            if (!dbHelper.tableExists("TYPE_" + projectId)) {
                SendExceptionEvent(new Exception("Generic Master(s) not downloaded properly! Do refresh Callcycle"), "import/SMDatalist", "", 0, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                return;
            }
            // Without a selection, QUESTION, DEPENDENCY and STORECV are always fetched. Each flag
            // below whose value is Yes adds its master; every flag defaults to No.
            masterToDownload.add("QUESTION");
            masterToDownload.add("DEPENDENCY");
            masterToDownload.add("STORECV");

            gettypemasterstring = dbHelper.gettypemasterstring(projectId, "StockMasterUser", "No");
            if (!gettypemasterstring.equalsIgnoreCase("Yes")) {
                masterToDownload.add("STOCK");
            }
            gettypemasterstring = dbHelper.gettypemasterstring(projectId, "DownloadTicketMaster", "No");
            if (gettypemasterstring.equalsIgnoreCase("Yes")) {
                masterToDownload.add("TICKETMASTER");
            }
            gettypemasterstring = dbHelper.gettypemasterstring(projectId, "DownloadOptionMaster", "No");
            if (gettypemasterstring.equalsIgnoreCase("Yes")) {
                masterToDownload.add("OPTIONMASTER");
            }

            gettypemasterstring = dbHelper.gettypemasterstring(projectId, "DownloadSchemeMaster", "No");
            if (gettypemasterstring.equalsIgnoreCase("Yes")) {
                masterToDownload.add("SCHEMEMASTER");
            }

            gettypemasterstring = dbHelper.gettypemasterstring(projectId, "DownloadStockTransferMaster", "No");
            if (gettypemasterstring.equalsIgnoreCase("Yes")) {
                masterToDownload.add("STOCKTRANSFER");
            }
            gettypemasterstring = dbHelper.gettypemasterstring(projectId, "DownloadStockTransferMappingMaster", "No");
            if (gettypemasterstring.equalsIgnoreCase("Yes")) {
                masterToDownload.add("STOCKTRANSFERMAPPING");
            }
            gettypemasterstring = dbHelper.gettypemasterstring(projectId, "DownloadInvoiceMaster", "No");
            if (gettypemasterstring.equalsIgnoreCase("Yes")) {
                masterToDownload.add("INVOICEMASTER");
            }
            gettypemasterstring = dbHelper.gettypemasterstring(projectId, "DownloadTrainingAndTrackingMasters", "No");
            if (gettypemasterstring.equalsIgnoreCase("Yes")) {
                masterToDownload.add("STAFFMASTER");
                masterToDownload.add("COURSEMASTER");
            }
            gettypemasterstring = dbHelper.gettypemasterstring(projectId, "DownloadStockInfoMaster", "No");
            if (gettypemasterstring.equalsIgnoreCase("Yes")) {
                masterToDownload.add("STORESTOCKINFO");
            }
            if (dbHelper.tableExists("TYPE_" + projectId)) {
                gettypemasterstring = dbHelper.gettypemasterstring(projectId, "DownloadPendingOrder", "No");
                if (gettypemasterstring.equalsIgnoreCase("Yes")) {
                    masterToDownload.add("PENDINGORDER");
                }
            }
            if (dbHelper.tableExists("TYPE_" + projectId)) {
                gettypemasterstring = dbHelper.gettypemasterstring(projectId, "DownloadInvoiceMaster", "No");
                if (gettypemasterstring.equalsIgnoreCase("Yes")) {
                    masterToDownload.add("INVOICEMASTER");
                }
            }
            if (dbHelper.tableExists("TYPE_" + projectId)) {
                gettypemasterstring = dbHelper.gettypemasterstring(projectId, "DownloadOrderSchemeMaster", "No");
                if (gettypemasterstring.equalsIgnoreCase("Yes")) {
                    masterToDownload.add("ORDER_SCHEMEMASTER");
                }
            }
            if (dbHelper.tableExists("TYPE_" + projectId)) {
                gettypemasterstring = dbHelper.gettypemasterstring(projectId, "DownloadOrderProductSchemeMaster", "No");
                if (gettypemasterstring.equalsIgnoreCase("Yes")) {
                    masterToDownload.add("ORDER_PRODUCTSCHEME");
                }
            }
            if (dbHelper.tableExists("TYPE_" + projectId)) {
                gettypemasterstring = dbHelper.gettypemasterstring(projectId, "DownloadOrderHistory", "No");
                if (gettypemasterstring.equalsIgnoreCase("Yes")) {
                    masterToDownload.add("ORDERHISTORY");
                }
            }
        }

        // The old masters of a store are deleted just before that store's download is set up, one
        // store at a time in list order.
        for (String currStoreCode : tStores) {
            QuestionResponseHelper.deleteMastersOnRelaod(projectId, currStoreCode);
            initMasterDownloading(projectId, currStoreCode, masterToDownload, tIsRefreshing, false);
        }
    }

    /**
     * This is the stock-only version. It uses the caller's list or, by default, STOCK alone, and
     * it does not delete any store masters first. A missing TYPE_<projectId> reports an exception
     * event and stops.
     */
    public void initStockMastersDownloading(String projectId, ArrayList<String> tStores, boolean tIsRefreshing, ArrayList<String> selectedMasters) {
        if (tStores == null) {
            return;
        }

        ArrayList<String> masterToDownload = new ArrayList<>();

        if (selectedMasters != null && selectedMasters.size() > 0) {
            masterToDownload.addAll(selectedMasters);
        } else {
            if (!AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)) {
                SendExceptionEvent(new Exception("Stock Master(s) not downloaded properly! Click refresh again"), "import/SMDatalist", "", 0, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                return;
            }
            masterToDownload.add("STOCK");
        }

        for (String currStoreCode : tStores) {
            initMasterDownloading(projectId, currStoreCode, masterToDownload, tIsRefreshing, false);
        }
    }

    /**
     * This starts the upload of the given masters for each store. It resets the flags, records its
     * arguments for the retry runnable, and loads an unmanaged copy of the project meta detail. It
     * waits for a network except for Background runs, clears a leftover running status, takes the
     * wake lock, clears errors and sets Initialising. It then queues jobs for each store through
     * initMasterSyncing.
     */
    public void initStoreMastersSyncing(String projectId, ArrayList<String> tStores, boolean tIsRefreshing, String[] tLstMasters, String tTask2, SyncType syncType) {
        if (tStores == null) {
            return;
        }

        mSyncCancelled = false;
        mSyncError = false;
        SyncManager.mSyncCancelled = false;
        SyncManager.mSyncError = false;
        mSyncType = syncType;

        tProjectInfo = new ProjectInfo();
        tProjectInfo.projectId = projectId;
        this.tStores = tStores;
        this.tIsRefreshing = tIsRefreshing;
        this.tLstMasters = tLstMasters;
        this.tTask2 = tTask2;

        Realm realm = Realm.getDefaultInstance();
        // projectId must be numeric, or parseInt throws. A ProjectMetaDetailModel with this id
        // must exist, because initMasterSyncing reads it for every job. The copy stays readable
        // after this Realm closes.
        ProjectMetaDetailModel metaDetail = realm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.parseInt(projectId)).findFirst();
        projectMetaDetailModel = metaDetail == null ? null : realm.copyFromRealm(metaDetail);

        SyncStatus syncStatus = realm.where(SyncStatus.class).findFirst();

        // Check internet
        if (mSyncType != SyncType.Background) {
            Handler h = new Handler();
            int netStatus = NetworkUtil.getNetworkState(mContext).getStatus();

            if (netStatus == NetworkUtil.TYPE_CONNECTING || netStatus == NetworkUtil.TYPE_NOT_CONNECTED || netStatus == NetworkUtil.TYPE_NO_STATUS) {
                // Check if sync cancelled
                if (!(syncStatus == null) && mSyncCancelled) {
                    realm.close();
                    h.removeCallbacksAndMessages(null);
                    return;
                }

                // The retry runs on this thread's Looper and replays the arguments stored in the
                // fields above.
                h.postDelayed(retryCheckForInternetAndSyncStoreData, 1000);
                UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.trying_to_connect));
                realm.close();
                return;
            }
        }

        // Cancel Sync if already running
        if (!(syncStatus == null) && mSyncType != SyncType.Login) {
            // As in startDownloading, a stored InProgress or ProcessingData status is cleared with
            // an automatic-restart cancel, except for Login runs.
            if (syncStatus.getStatus().equals(SyncStatusType.InProgress) || syncStatus.getStatus().equals(SyncStatusType.ProcessingData)) {
                CancelSync(mContext, false, true);
            }
        }
        if (realm != null) {
            realm.close();
        }
        // Acquire WakeLock
        if (mSyncType != SyncType.Background) {
            aquireWakeLock();
        }

        // Initialize JobManage
        MyApplication.initializeJobManager();

        // Clear any old sync errors
        clearSyncErrors();

        if (mSyncType != SyncType.Background) {
            // Update status
            UpdateSyncStatus(SyncStatusType.Initialising, mContext.getApplicationContext().getString(R.string.sync_initializing));
        }

        for (String currStoreCode : tStores) {
            initMasterSyncing(projectId, currStoreCode, tLstMasters, tIsRefreshing, tTask2);
        }
    }

    /**
     * This downloads the user-level masters named in the project's meta detail (each non-empty
     * FMETHODNAME, trimmed), keyed by the user account id instead of a store code. It first
     * deletes every tracker of the project whose LastInsertDate is not today, and creates the two
     * output tables. With no masters mapped it shows a toast. With no meta detail it does nothing.
     */
    public void initGenericMasterDownloading(String projectId, boolean tIsRefreshing) {
        ArrayList<String> masterNames = new ArrayList<>();
        if (TextUtils.isEmpty(mUserAccountId)) {
            getRealmObjects();
        }

        final Realm realm = Realm.getDefaultInstance();
        ProjectMetaDetailModel projectMetaDetailModel = realm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.parseInt(projectId)).findFirst();
        if (projectMetaDetailModel != null) {
            if (projectMetaDetailModel.getSMMasters().size() > 0) {
                for (SMDataListMetaData innerMeta : projectMetaDetailModel.getSMMasters()) {

                    if (!TextUtils.isEmpty(innerMeta.getFMETHODNAME()))
                    {
                        masterNames.add(innerMeta.getFMETHODNAME().trim());
                    }
                }
                realm.executeTransaction(realm1 -> {
                    String currentDate = DateUtils.getCurrentDate();
                    // For example, a tracker inserted yesterday has a date string different from
                    // today's, so it is deleted. One inserted today stays, and its Complete flag
                    // still decides whether it is fetched again.
                    RealmResults<SMDataListMetaDetail> dmdsDelete = realm1.where(SMDataListMetaDetail.class)
                            .equalTo("ProjectId", projectId)
                            .notEqualTo("LastInsertDate", currentDate)
                            .findAll();

                    for (SMDataListMetaDetail dListMetaD : dmdsDelete) {
                        dListMetaD.deleteFromRealm();
                    }
                });

                if (realm != null) {
                    realm.close();
                }

                PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
                dbHelper.createSMOutputMaster();
                dbHelper.createSMAttendance();
                // mUserAccountId is passed as curStoreCode, so the generic-master trackers are
                // keyed project-user-list. isGenericMaster true turns on the offline dialog in
                // checkInternet.
                initMasterDownloading(projectId, mUserAccountId, masterNames, tIsRefreshing, true);
            } else {
                // Toast.makeText needs a thread with a Looper, so this path expects to be on the
                // UI thread.
                Toast.makeText(mContext, "Masters not mapped properly!", Toast.LENGTH_LONG).show();
                realm.close();
            }
        } else {
            realm.close();
        }
    }


    /**
     * This sets up the downloads for one store, or one user id for generic masters. It makes sure
     * each master has a tracker and picks which masters to fetch. For each chosen master it writes
     * an InProgress SMDataListsDownloadedModel, clears old responses and calls startDownloading
     * with those rows. When nothing needs fetching, it goes straight to a progress check so the
     * run can still end.
     */
    private void initMasterDownloading(String projectId, String curStoreCode, ArrayList<String> masterToDownload, boolean tIsRefreshing, boolean isGenericMaster) {
        String dataListName;
        final ArrayList<String> masterToSync = new ArrayList<>();

        final Realm myrealm = Realm.getDefaultInstance();
        for (String m : masterToDownload) {
            dataListName = m;

            createDataListInDLMD(myrealm, dataListName, projectId, curStoreCode);

            // Without a refresh, only masters whose tracker is still incomplete are fetched. With
            // a refresh, every master is reset and fetched. For example, with A complete and B
            // incomplete, no refresh gives [B] and a refresh gives [A, B].
            if (!tIsRefreshing) {
                long dataListNotUpdated = myrealm.where(SMDataListMetaDetail.class)
                        .equalTo("ProjectId", projectId)
                        .equalTo("DatalistName", dataListName)
                        .equalTo("Storecode", curStoreCode)
                        .equalTo("Complete", false)
                        .count();

                if (dataListNotUpdated > 0) {
                    masterToSync.add(dataListName);
                }
            } else {
                initUpdateDataList(myrealm, dataListName, projectId, curStoreCode);

                masterToSync.add(dataListName);
            }
        }

        if (myrealm != null) {
            myrealm.close();
        }

        // An empty selection skips the network check and the status write and goes straight to the
        // manual progress check at the end.
        if (masterToSync.size() > 0) {
            // Check internet
            if (!checkInternet(isGenericMaster, projectId, tIsRefreshing)) return;

            // Update status
            UpdateSyncStatus(SyncStatusType.Initialising, mContext.getApplicationContext().getString(R.string.sync_initializing));

            // Empty names are skipped, so they get no tracking row and are not part of the
            // download.
            for (String datalistName : masterToSync) {
                if (TextUtils.isEmpty(datalistName)) {
                    continue;
                }

                final Realm syncRealm = Realm.getDefaultInstance();
                try {
                    syncRealm.executeTransaction(innerRealm ->
                    {
                        // Each list gets a geolocation JSON built from the current location, but
                        // only call-cycle lists store it in Attr1. The three EMU lists always do.
                        // CALLCYCLE does so only when the CallcycleGeocode setting equals this
                        // project id; for example, a setting of 12 with project 12 stores it.
                        Setting settingdetailS = innerRealm.where(Setting.class).equalTo("SettingName", "CallcycleGeocode").findFirst();
                        Project curProject = innerRealm.where(Project.class).equalTo("Id", Integer.parseInt(projectId)).findFirst();
                        SMDataListsDownloadedModel dataListsDownloadedModel = new SMDataListsDownloadedModel();
                        dataListsDownloadedModel.setDataListId(0);
                        // The PSD has the same project-store-list form as the tracker. The table
                        // name is list_project, for example QUESTION_12.
                        dataListsDownloadedModel.setPSD(projectId + "-" + curStoreCode + "-" + datalistName);
                        dataListsDownloadedModel.setStorecode(curStoreCode);
                        dataListsDownloadedModel.setDataListName(datalistName);
                        dataListsDownloadedModel.setDataListTableName(datalistName + "_" + projectId);
                        dataListsDownloadedModel.setProjectId(Integer.parseInt(projectId));
                        // A Project row with this id must exist. Otherwise getName throws, the
                        // catch below swallows the exception, and this list gets no row.
                        assert curProject != null;
                        dataListsDownloadedModel.setProjectName(curProject.getName());
                        dataListsDownloadedModel.setStatus(SyncStatusType.InProgress);
                        dataListsDownloadedModel.setUniqueField("");

                        JSONObject geoAttribute = new JSONObject();
                        if (settingdetailS != null && settingdetailS.getSettingValue() != null && settingdetailS.getSettingValue().equalsIgnoreCase(projectId)) {
                            try {
                                geoAttribute.put("geolocation", String.valueOf(AppData.getInstance().getLocationHelper().getLat()) + ":" + String.valueOf(AppData.getInstance().getLocationHelper().getLong()));
                                attr1 = geoAttribute.toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (datalistName.equalsIgnoreCase("EMUCALLCYCLE")
                                    || datalistName.equalsIgnoreCase("EMUCALLCYCLEFILTER")
                                    || datalistName.equalsIgnoreCase("EMUGETFILTERDATA")
                                    || datalistName.equalsIgnoreCase("CALLCYCLE")) {
                                dataListsDownloadedModel.setAttr1(attr1);
                            } else {
                                dataListsDownloadedModel.setAttr1("");
                            }
                        } else {
                            try {
                                geoAttribute.put("geolocation", String.valueOf(AppData.getInstance().getLocationHelper().getLat()) + ":" + String.valueOf(AppData.getInstance().getLocationHelper().getLong()));
                                attr1 = geoAttribute.toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (datalistName.equalsIgnoreCase("EMUCALLCYCLE")
                                    || datalistName.equalsIgnoreCase("EMUCALLCYCLEFILTER")
                                    || datalistName.equalsIgnoreCase("EMUGETFILTERDATA")) {
                                dataListsDownloadedModel.setAttr1(attr1);
                            } else {
                                dataListsDownloadedModel.setAttr1("");
                            }

                        }

                        syncRealm.copyToRealmOrUpdate(dataListsDownloadedModel);
                    });
                } catch (Exception e) {
                    // Do nothing
                } finally {
                    if (syncRealm != null) {
                        syncRealm.close();
                    }
                }
            }

            Realm realm = Realm.getDefaultInstance();
            if (masterToSync.size() > 0) {
                // Old responses are cleared once per call, after all rows are written and before
                // the download starts.
                QuestionResponseHelper.deleteOldResponses(projectId, isGenericMaster, mUserAccountId, mUserName, tIsRefreshing);
                String[] s = new String[masterToSync.size()];
                for (int z = 0; z < masterToSync.size(); z++) {
                    s[z] = masterToSync.get(z);
                }

                // This selects the rows just written for these lists, this project and this store.
                // startDownloading keeps the result in dlDownloadModels.
                RealmResults<SMDataListsDownloadedModel> dlms = realm.where(SMDataListsDownloadedModel.class)
                        .in("DataListName", s)
                        .equalTo("ProjectId", Integer.parseInt(projectId))
                        .beginGroup()
                        .equalTo("Storecode", curStoreCode)
                        .endGroup().findAll();

                // Normal is always used, whatever the caller's type. startDownloading then resets
                // the flags, checks the network and takes the wake lock.
                startDownloading(SyncType.Normal, dlms);
            } else
            {
                //for updating the sync progress on generic master ended
                CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                callcycleElementCompleteEvent.setDatalistName("");
                callcycleElementCompleteEvent.setStoreCode(curStoreCode);
                callcycleElementCompleteEvent.setComponentType("check-progress");
                callcycleElementCompleteEvent.setComponentId("");
                callcycleElementCompleteEvent.setProjectId(Integer.parseInt(projectId));
                updateDownloadProgress(callcycleElementCompleteEvent, false);
            }

            if (realm != null) {
                realm.close();
            }


        } else {
            //for updating the sync progress on generic master ended
            CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
            callcycleElementCompleteEvent.setDatalistName("");
            callcycleElementCompleteEvent.setStoreCode(curStoreCode);
            callcycleElementCompleteEvent.setComponentType("check-progress");
            callcycleElementCompleteEvent.setComponentId("");
            callcycleElementCompleteEvent.setProjectId(Integer.parseInt(projectId));
            // isManualCheckProg is true here because nothing was fetched, so a completed check
            // does not overwrite the status with Download complete.
            updateDownloadProgress(callcycleElementCompleteEvent, true);
        }
    }

    /**
     * This checks the network through the main activity, which must be set. Only generic-master
     * downloads are blocked. They get a bottom-sheet dialog whose Retry calls
     * initGenericMasterDownloading again, and whose Close goes to the main menu only when the
     * project has no CALLCYCLE table yet.
     */
    private boolean checkInternet(boolean isGenericMaster, String projectId, boolean tIsRefreshing) {
        int netStatus1 = NetworkUtil.getNetworkState(AppData.getInstance().mainActivity).getStatus();
        if (isGenericMaster && (netStatus1 == NetworkUtil.TYPE_CONNECTING || netStatus1 == NetworkUtil.TYPE_NOT_CONNECTED || netStatus1 == NetworkUtil.TYPE_NO_STATUS)) {
            new AlertBottomSheetDialog.Builder(AppData.getInstance().mainActivity)
                    .setAlertType(AlertBottomSheetDialog.ERROR_TYPE)
                    .setTitleText("Alert !")
                    .setContentText(AppData.getInstance().mainActivity.getApplicationContext().getString(R.string.no_internet))
                    .setConfirmText("Retry!")
                    .setCancelText("Close")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        initGenericMasterDownloading(projectId, tIsRefreshing);
                    })
                    .setCancelClickListener(sweetAlertDialog -> {
                        if (!AppData.getInstance().dbHelper.tableExists("CALLCYCLE_" + projectId)) {
                            AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                            sweetAlertDialog.dismiss();
                        } else {
                            sweetAlertDialog.dismiss();
                        }
                    }).create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");

            return false;
        }
        return true;
    }


    /**
     * This queues one SMUploadDataQueueJob per master name for the store. Each job carries the
     * project, store, user, task2, the taskId field and whether the project is Live or Staging.
     * The start methods call MyApplication.initializeJobManager before this.
     */
    private void initMasterSyncing(String projectId, String curStoreCode, String[] masterToDownload, boolean tIsRefreshing, String task2) {
        String dataListName = "";

        JobManager jobManager = MyApplication.getJobManager();

        // The user fields are loaded when either is empty, because every job carries both.
        if (TextUtils.isEmpty(mUserAccountId) || TextUtils.isEmpty(mUserName)) {
            getRealmObjects();
        }

        //Queue an upload job for each master
        for (String masterToSync : masterToDownload) {
            dataListName = masterToSync;
            jobManager.add(new SMUploadDataQueueJob.Builder(mContext)
                    .setMaster(dataListName)
                    .setmProjectId(Integer.parseInt(projectId))
                    .setmStoreCode(curStoreCode)
                    .setStatProject(projectMetaDetailModel.isLiveVersion() ? "Live" : "Staging")
                    .setUserName(mUserName)
                    .setmTask2(task2)
                    .setmTaskId(taskId)
                    .setmUserAccountId(mUserAccountId)
                    .create());
        }
    }

    /**
     * This uploads pending data for every project. After the usual network, cancel, wake-lock and
     * error-clearing steps, it walks all Project rows sorted by Name. Each project may get a
     * SYNC_LOG row explaining why the sync did or did not start. If CALLCYCLE_<id> exists, upload
     * jobs for every sync master are queued with store ALL and refresh on. An exception in one
     * project is printed and the loop moves on.
     */
    public void startSMAllSync(SyncType syncType) {
        mSyncCancelled = false;
        mSyncError = false;
        SyncManager.mSyncCancelled = false;
        SyncManager.mSyncError = false;
        mSyncType = syncType;

        Realm realm = Realm.getDefaultInstance();
        SMSyncManager smSyncManager = SMSyncManager.getInstance(mContext);
        SyncStatus syncStatus = realm.where(SyncStatus.class).findFirst();
        // SyncLogEnabled decides whether the actual start of a sync is logged. The offline and
        // no-data notes are written regardless of this setting.
        Setting mSyncLogSetting = realm.where(Setting.class).equalTo("SettingName", "SyncLogEnabled").findFirst();

        //Check Internet
        if (mSyncType != SyncType.Background) {
            // Check if internet connection
            Handler h = new Handler();
            int netStatus = NetworkUtil.getNetworkState(mContext).getStatus();
            if (netStatus == NetworkUtil.TYPE_CONNECTING || netStatus == NetworkUtil.TYPE_NOT_CONNECTED || netStatus == NetworkUtil.TYPE_NO_STATUS) {
                // Check if sync cancelled
                if (!(syncStatus == null) && mSyncCancelled) {
                    if (realm != null) {
                        realm.close();
                    }
                    h.removeCallbacksAndMessages(null);
                    return;
                } else {
                    h.postDelayed(retryCheckForInternetAndSync, 1000);
                    UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.trying_to_connect));
                    if (realm != null) {
                        realm.close();
                    }
                    return;
                }
            }
        }

        // Cancel Sync if already running
        if (!(syncStatus == null) && mSyncType != SyncType.Login) {
            if (syncStatus.getStatus().equals(SyncStatusType.InProgress) || syncStatus.getStatus().equals(SyncStatusType.ProcessingData)) {
                CancelSync(mContext, false, true);
            }
        }

        // Acquire WakeLock
        if (mSyncType != SyncType.Background) {
            aquireWakeLock();
        }

        // Initialize JobManager
        MyApplication.initializeJobManager();

        // Clear any old sync errors
        clearSyncErrors();

        for (Project p : realm.where(Project.class).findAll().sort("Name")) {
            try {
                // The database helper is created here if the app has none yet, because every check
                // below uses it.
                if (AppData.getInstance().dbHelper == null)
                    AppData.getInstance().dbHelper = new PlexiceDBHelper(mContext.getApplicationContext());
                // SYNC_LOG rows are written only when isSmartSyncAvl reports SMRejection data for
                // this project. The battery part is cast to int; for example, 73.4 percent gives
                // BATTERY|73.
                if (AppData.getInstance().dbHelper.isSmartSyncAvl(mUserAccountId, "SMRejection", "%", "", " projectid = '" + p.getId() + "' ")) {
                    //Check internet connection
                    int netStatus = NetworkUtil.getNetworkState(mContext).getStatus();
                    if (netStatus == NetworkUtil.TYPE_CONNECTING || netStatus == NetworkUtil.TYPE_NOT_CONNECTED || netStatus == NetworkUtil.TYPE_NO_STATUS) {
                        AppData.getInstance().dbHelper.insertRejectedCallCycle(p.getId() + "", mUserAccountId, "all", "Sync started but internet not available", "" + DateUtils.getCurrentDateTimeHHMMSS(), "0.0", "0.0", "0", "BATTERY|" + String.valueOf((int) getBatteryLevel()), "SYNC_LOG");
                    } else {
                        //Check whether there is data to sync
                        if (!CallcycleHelper.isSmartSyncAvl(mUserAccountId, "ALL", lstSyncMasters, "")) {
                            AppData.getInstance().dbHelper.insertRejectedCallCycle(p.getId() + "", mUserAccountId, "all", "No data available for sync", "" + DateUtils.getCurrentDateTimeHHMMSS(), "0.0", "0.0", "0", "BATTERY|" + String.valueOf((int) getBatteryLevel()), "SYNC_LOG");
                        } else {//start sync
                            if (mSyncType == SyncType.Background) {
                                if (mSyncLogSetting != null && mSyncLogSetting.getSettingValue() != null && mSyncLogSetting.getSettingValue().equalsIgnoreCase("true")) {//start auto sync
                                    AppData.getInstance().dbHelper.insertRejectedCallCycle(p.getId() + "", mUserAccountId, "all", "Auto sync started", "" + DateUtils.getCurrentDateTimeHHMMSS(), "0.0", "0.0", "0", "BATTERY|" + String.valueOf((int) getBatteryLevel()), "SYNC_LOG");
                                }
                            } else {
                                if (mSyncLogSetting != null && mSyncLogSetting.getSettingValue() != null && mSyncLogSetting.getSettingValue().equalsIgnoreCase("true")) {//start manual sync
                                    AppData.getInstance().dbHelper.insertRejectedCallCycle(p.getId() + "", mUserAccountId, "all", "Manual sync started", "" + DateUtils.getCurrentDateTimeHHMMSS(), "0.0", "0.0", "0", "BATTERY|" + String.valueOf((int) getBatteryLevel()), "SYNC_LOG");
                                }
                            }
                        }
                    }
                }
                // projectMetaDetailModel is set before each queue call, because initMasterSyncing
                // reads it for every job it builds.
                if (AppData.getInstance().dbHelper.tableExists("CALLCYCLE_" + p.getId())) {
                    String projectId = String.valueOf(p.getId());
                    projectMetaDetailModel = realm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.parseInt(projectId)).findFirst();
                    smSyncManager.initMasterSyncing(projectId, "ALL", lstSyncMasters, true, null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * This creates an incomplete SMMediaMetaDetail for a file id in a project when none exists.
     * The file name and download link are both fuid.ext; for example, fuid 77 with jpg gives
     * 77.jpg. The row also records the provider and local folder, with an empty modified date. An
     * existing row is left untouched, so the callers reset Complete themselves.
     */
    private void prepareDatalistInRealm(final Realm myRealm, final String fuid, final String fileExt, final String fileType, final String localFullPath, final String provider, final String projectId) {
        long mediaCount = myRealm.where(SMMediaMetaDetail.class)
                .equalTo("ProjectID", projectId)
                .equalTo("FUID", fuid)
                .count();

        if (mediaCount <= 0) {
            myRealm.executeTransaction(realm ->
            {
                SMMediaMetaDetail smMediaMetaDetail = new SMMediaMetaDetail();
                smMediaMetaDetail.setProjectID(projectId);
                smMediaMetaDetail.setComplete(false);
                smMediaMetaDetail.setDownloadLink(fuid + "." + fileExt);
                smMediaMetaDetail.setFileName(fuid + "." + fileExt);
                smMediaMetaDetail.setFileType(fileType);
                smMediaMetaDetail.setFUID(fuid);
                smMediaMetaDetail.setBlobStorageDir(provider);
                smMediaMetaDetail.setLocalStorageDir(localFullPath);
                smMediaMetaDetail.setModifiedDate("");
                realm.copyToRealmOrUpdate(smMediaMetaDetail);
            });
        }
    }

    /**
     * This registers a tracker for each media item and picks which items to fetch: all of them
     * when refreshing, otherwise only the incomplete ones. It then calls startMediaDownloading for
     * those. When nothing needs fetching, it sends a check-progress event through
     * updateMediaDownloadProgress so the run can end. A null list returns at once.
     */
    public void initMediaDownload(final String projectId, ArrayList<SMLibrary> medias, SyncType syncType, boolean tIsRefreshing) {
        if (medias == null) {
            return;
        }

        mSyncCancelled = false;
        mSyncError = false;
        SyncManager.mSyncCancelled = false;
        SyncManager.mSyncError = false;
        mSyncType = syncType;
        tProjectInfo = new ProjectInfo();
        tProjectInfo.projectId = projectId;
        this.mMedias = medias;

        final ArrayList<String> mediasToDownload = new ArrayList<>();

        final Realm myrealm = Realm.getDefaultInstance();
        for (SMLibrary media : medias) {
            // pid is used as the FUID, so two items with the same pid in one project share a
            // tracker row.
            prepareDatalistInRealm(myrealm, media.pid, media.ext, media.type, media.localStorageDir, media.blobStorageDir, projectId);

            if (!tIsRefreshing) {
                long totalMedia = myrealm.where(SMMediaMetaDetail.class)
                        .equalTo("ProjectID", projectId)
                        .equalTo("FUID", media.getPid())
                        .equalTo("Complete", false)
                        .count();

                if (totalMedia > 0) {
                    mediasToDownload.add(media.pid);
                }
            } else {
                initUpdateMedia(myrealm, media.pid, projectId);
                mediasToDownload.add(media.pid);
            }
        }

        if (myrealm != null) {
            myrealm.close();
        }

        if (mediasToDownload.size() > 0) {
            // Update status
            UpdateSyncStatus(SyncStatusType.Initialising, mContext.getApplicationContext().getString(R.string.sync_initializing));

            Realm realm = Realm.getDefaultInstance();

            if (mediasToDownload.size() > 0) {
                String[] s = new String[mediasToDownload.size()];
                for (int z = 0; z < mediasToDownload.size(); z++) {
                    s[z] = mediasToDownload.get(z);
                }
                // This selects the chosen rows by FUID set and project, and startMediaDownloading
                // passes them to the download manager once authentication succeeds.
                RealmResults<SMMediaMetaDetail> smMediaMetaDetails = realm.where(SMMediaMetaDetail.class).in("FUID", s).equalTo("ProjectID", projectId).findAll();

                startMediaDownloading(SyncType.Normal, smMediaMetaDetails);
            } else {
                final CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                callcycleElementCompleteEvent.setDatalistName("");
                callcycleElementCompleteEvent.setStoreCode("");
                callcycleElementCompleteEvent.setComponentType("check-progress");
                callcycleElementCompleteEvent.setComponentId("");
                callcycleElementCompleteEvent.setProjectId(Integer.parseInt(projectId));
                updateDownloadProgress(callcycleElementCompleteEvent, false);
            }

            if (realm != null) {
                realm.close();
            }

        } else {
            final CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
            callcycleElementCompleteEvent.setDatalistName("");
            callcycleElementCompleteEvent.setStoreCode("");
            callcycleElementCompleteEvent.setComponentType("check-progress");
            callcycleElementCompleteEvent.setComponentId("");
            callcycleElementCompleteEvent.setProjectId(Integer.parseInt(projectId));

            updateMediaDownloadProgress(callcycleElementCompleteEvent);
        }
    }

    /**
     * This follows the same flow as initMediaDownload for SMDocument items, which are kept in
     * mDocuments. Documents and media share the SMMediaMetaDetail table, so a document and a media
     * item with the same pid in one project use one row.
     */
    public void initDocumentDownload(final String projectId, ArrayList<SMDocument> documents, SyncType syncType, boolean tIsRefreshing) {
        if (documents == null) {
            return;
        }

        mSyncCancelled = false;
        mSyncError = false;
        SyncManager.mSyncCancelled = false;
        SyncManager.mSyncError = false;
        mSyncType = syncType;
        tProjectInfo = new ProjectInfo();
        tProjectInfo.projectId = projectId;
        this.mDocuments = documents;

        final ArrayList<String> docsToDownload = new ArrayList<>();

        final Realm myrealm = Realm.getDefaultInstance();
        for (SMDocument media : documents) {
            prepareDatalistInRealm(myrealm, media.pid, media.ext, media.type, media.localStorageDir, media.blobStorageDir, projectId);

            if (!tIsRefreshing) {
                long totalMedia = myrealm.where(SMMediaMetaDetail.class)
                        .equalTo("ProjectID", projectId)
                        .equalTo("FUID", media.getPid())
                        .equalTo("Complete", false)
                        .count();

                if (totalMedia > 0) {
                    docsToDownload.add(media.pid);
                }
            } else {
                initUpdateMedia(myrealm, media.pid, projectId);
                docsToDownload.add(media.pid);
            }
        }

        if (myrealm != null) {
            myrealm.close();
        }

        if (docsToDownload.size() > 0) {
            // Update status
            UpdateSyncStatus(SyncStatusType.Initialising, mContext.getApplicationContext().getString(R.string.sync_initializing));

            Realm realm = Realm.getDefaultInstance();

            if (docsToDownload.size() > 0) {
                String[] s = new String[docsToDownload.size()];
                for (int z = 0; z < docsToDownload.size(); z++) {
                    s[z] = docsToDownload.get(z);
                }
                RealmResults<SMMediaMetaDetail> smMediaMetaDetails = realm.where(SMMediaMetaDetail.class).in("FUID", s).equalTo("ProjectID", projectId).findAll();

                startMediaDownloading(SyncType.Normal, smMediaMetaDetails);
            } else {
                //updateDownloadProgress
                final CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                callcycleElementCompleteEvent.setDatalistName("");
                callcycleElementCompleteEvent.setStoreCode("");
                callcycleElementCompleteEvent.setComponentType("check-progress");
                callcycleElementCompleteEvent.setComponentId("");
                callcycleElementCompleteEvent.setProjectId(Integer.parseInt(projectId));
                updateDownloadProgress(callcycleElementCompleteEvent, false);
            }

            if (realm != null) {
                realm.close();
            }

        } else {
            final CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
            callcycleElementCompleteEvent.setDatalistName("");
            callcycleElementCompleteEvent.setStoreCode("");
            callcycleElementCompleteEvent.setComponentType("check-progress");
            callcycleElementCompleteEvent.setComponentId("");
            callcycleElementCompleteEvent.setProjectId(Integer.parseInt(projectId));

            updateMediaDownloadProgress(callcycleElementCompleteEvent);
        }
    }

    /**
     * This is the media version of startDownloading, without the network and bluetooth checks. It
     * resets the flags, clears a leftover running status, takes the wake lock and clears errors.
     * It then authenticates and schedules file jobs for the project in tProjectInfo, which
     * initMediaDownload or initDocumentDownload must have set.
     */
    private void startMediaDownloading(SyncType syncType, RealmResults<SMMediaMetaDetail> dlDownloadModels) {
        mSyncType = syncType;
        mSyncCancelled = false;
        mSyncError = false;
        SyncManager.mSyncCancelled = false;
        SyncManager.mSyncError = false;
        this.dlMediaModels = dlDownloadModels;
        final SMSyncDownloadManager syncDownloadManager = new SMSyncDownloadManager(mContext);

        Realm myRealm = Realm.getDefaultInstance();
        SyncStatus syncStatus = myRealm.where(SyncStatus.class).findFirst();
        // Cancel Sync if already running
        if (!(syncStatus == null) && syncType != SyncType.Login) {
            if (syncStatus.getStatus().equals(SyncStatusType.InProgress) || syncStatus.getStatus().equals(SyncStatusType.ProcessingData)) {
                CancelSync(mContext, false, true);
            }
        }

        myRealm.close();

        // Acquire WakeLock
        if (mSyncType != SyncType.Background) {
            aquireWakeLock();
        }

        // Initialize JobManage
        MyApplication.initializeJobManager();

        // Clear any old sync errors
        clearSyncErrors();

        if (mSyncType != SyncType.Background) {
            // Update status
            UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_initializing));
        }

        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, AuthDetailModel authDetailModel) {
                    try {
                        if (e != null) {
                            SendExceptionEvent(e, "authentication", "", 0, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                            return;
                        }
                        // The project id comes from tProjectInfo when the callback runs, so a
                        // start call made in between would change which project is used.
                        syncDownloadManager.scheduleJobToDownloadFiles(Integer.parseInt(tProjectInfo.projectId), dlDownloadModels);
                    } catch (Exception ex) {
                        SendExceptionEvent(ex, "authentication", "", 0, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                    }
                }
            });
        } catch (Exception e) {
            SendExceptionEvent(e, "authentication", "", 0, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
        }
    }

    /**
     * This fetches report HTML files for a store. type chooses where the report ids come from: 0
     * for store CV attributes, 1 for task-level reports, 2 for menu reports (stopping when
     * EMUMENUMASTER_<project> is missing). Any other type leaves the list empty. Each id gets a
     * tracker reset to incomplete, its old local file is deleted, and one download is requested
     * per file. Each reply or failure then sends a check-progress event.
     */
    public void getHtmlForInserts(String storeCode, String projectId, int type, String menucode) throws Exception {

        if (TextUtils.isEmpty(mUserAccountId) || TextUtils.isEmpty(mApiURL)) {
            getRealmObjects();
        }
        final PlexiceDBHelper helper = AppData.getInstance().dbHelper;
        ArrayList<String> reportList = new ArrayList<>();
        if (type == 0) {
            reportList = helper.getDistinctHtmlAtttributeForStoreCv(storeCode, projectId);
        } else if (type == 1) {
            reportList = helper.getTaskLevelReportIDS(projectId, storeCode);
        } else if (type == 2) {
            if (!helper.tableExists("EMUMENUMASTER_" + projectId)) {
                return;
            }
            reportList = helper.getDistinctReportIDForMenu(storeCode, projectId, menucode);
        }
        final Realm myRealm = Realm.getDefaultInstance();

        // Trackers for every report are prepared and reset before any request goes out, so a
        // progress check never sees only part of the set.
        for (int j = 0; j < reportList.size(); j++) {
            String copyid = reportList.get(j);
            String locationpath = Define.getLocationOfDLPdfFolder();
            prepareDatalistInRealm(myRealm, copyid, "html", "HTML", locationpath, "", projectId);
            try{
                myRealm.executeTransaction(realm ->
                {
                    SMMediaMetaDetail smMediaMetaDetail = realm.where(SMMediaMetaDetail.class).equalTo("FUID", copyid)
                            .equalTo("ProjectID", projectId).findFirst();
                    smMediaMetaDetail.setComplete(false);
                    smMediaMetaDetail.setModifiedDate("");
                    realm.copyToRealm(smMediaMetaDetail);
                });
            }catch (Exception e){

            }
        }

        int tryTohHowDialogCount = 0;
        int counter = 0;
        for (int i = 0; i < reportList.size(); i++) {
            String ReportID = reportList.get(i);
            // The path joins folder, user name, store code, report id and .html with no
            // separators. For example, user u, store S1 and report 5 give the folder followed by
            // uS15.html.
            String storePath = Define.getLocationOfDLPdfFolder() + mUserName + storeCode + ReportID + ".html";
            File f = new File(storePath);
            try {
                // The file is deleted first, so the exists checks below are false after a
                // successful delete and every report is downloaded again.
                if (f.exists()) {
                    f.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(tryTohHowDialogCount==0 && !f.exists()){
                getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_downloading) + " " + ReportID + ".html");
                tryTohHowDialogCount = 1;//show the downloading status only once
            }

            Log.d("TAG", "Downloading Tried 4: " + f.exists() + "," + reportList.size() + storePath);

            if (!f.exists()) {
                counter++;
                try {
                    // Each file gets its own auth lookup and asynchronous Retrofit call. The loop
                    // does not wait, so this method returns before any file arrives.
                    Authenticator.getAuthDetail(mContext, (e, authDetail) ->
                    {
                        if (e == null) {
                            // Initialize blocking client for downloaders
                            NetworkUtil.initClient(mContext.getApplicationContext());

                            // The bearer token from the auth callback goes with the request,
                            // together with the report id, project, store and user id.
                            final Call<ResponseBody> call = AppData.getInstance().apiInterface.getSMUpdatedHtml(
                                    "Bearer " + authDetail.getToken(), ReportID, projectId, "", "html", storeCode, mUserAccountId, "");
                            Log.d("SYNC", "KK API Call smupdated " + call.request().url());

                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // Only a 200 response writes the file and posts a progress
                                    // check. Other codes end the download in error.
                                    if (response.code() == 200) {
                                        // Retrofit on Android delivers onResponse on the main
                                        // thread, so the file write and the Realm update here run
                                        // on that thread.
                                        File destinationFile = new File(storePath);
                                        BufferedSink bufferedSink = null;
                                        Realm myRealm = Realm.getDefaultInstance();
                                        try {
                                            bufferedSink = Okio.buffer(Okio.sink(destinationFile));
                                            // writeAll streams the whole body to the file. The
                                            // sink is closed here and again in finally, where a
                                            // second close has no effect.
                                            bufferedSink.writeAll(response.body().source());
                                            bufferedSink.close();
                                            // The tracker is marked Complete only after the file
                                            // has been written. If the write fails, this is
                                            // skipped, but the progress event below is still sent.
                                            myRealm.executeTransaction(realm ->
                                            {
                                                SMMediaMetaDetail smMediaMetaDetail = realm.where(SMMediaMetaDetail.class).equalTo("FUID", ReportID).equalTo("ProjectID", projectId).findFirst();
                                                smMediaMetaDetail.setComplete(true);
                                                smMediaMetaDetail.setModifiedDate("");
                                                realm.copyToRealm(smMediaMetaDetail);
                                            });

                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        } finally {
                                            if (myRealm != null)
                                                myRealm.close();
                                            if (bufferedSink != null) {
                                                try {
                                                    bufferedSink.close();
                                                } catch (Exception ignored) {
                                                }
                                            }
                                            if (response.body() != null) {
                                                response.body().close();
                                            }
                                        }

                                        final CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                        callcycleElementCompleteEvent.setDatalistName("");
                                        callcycleElementCompleteEvent.setStoreCode(storeCode);
                                        callcycleElementCompleteEvent.setComponentType("check-progress");
                                        callcycleElementCompleteEvent.setComponentId("");
                                        callcycleElementCompleteEvent.setProjectId(Integer.parseInt(projectId));
                                        getInstance(mContext).updateMediaDownloadProgress(callcycleElementCompleteEvent);
                                    } else {
                                        getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, mContext.getString(R.string.sync_generic_error));
                                    }

                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    // A failure leaves the tracker incomplete but sends the same
                                    // check-progress event as a success.
                                    t.printStackTrace();
                                    CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                    callcycleElementCompleteEvent.setDatalistName("");
                                    callcycleElementCompleteEvent.setStoreCode(storeCode);
                                    callcycleElementCompleteEvent.setComponentType("check-progress");
                                    callcycleElementCompleteEvent.setComponentId("");
                                    callcycleElementCompleteEvent.setProjectId(Integer.parseInt(projectId));
                                    getInstance(mContext).updateMediaDownloadProgress(callcycleElementCompleteEvent);

                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // This runs right after the loop, before any reply can arrive, so it only shows whether
        // any request was issued.
        if (counter == 0){
            getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
        }

        if (myRealm != null) {
            myRealm.close();
        }
    }

    /**
     * This downloads store photos from blob storage into the standard photo folder, one at a time.
     * type 0 takes distinct photo ids for the store, and type 1 takes ids from store activity.
     * Each photo is deleted locally, downloaded, flagged in the photo master and marked complete,
     * followed by a check-progress event. downloadPhoto returns its result, so each download
     * finishes before the next one starts.
     */
    public void getPhotoFromBlob(String storeCode, String projectId, int type) throws Exception {
        String locationpath = Define.getLocationOfStandardPhotos();
        ArrayList<String> photolist = new ArrayList<>();
        if (type == 0) {
            photolist = AppData.getInstance().dbHelper.getDistinctPhotoPid(storeCode, projectId);
        } else if (type == 1) {
            photolist = AppData.getInstance().dbHelper.getPhotoIdFromStoreActivity(storeCode, projectId);
        }
        getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_downloading));
        final Realm myRealm = Realm.getDefaultInstance();
        final AuthDetailModel projectAuthDetail = myRealm.where(AuthDetailModel.class).findFirst();
        // The account name is the database name in lower case, with a fixed prefix removed and
        // every character other than letters and digits stripped. For example, My_DB-1 gives
        // mydb1.
        String UserAccountname = String.valueOf(projectAuthDetail.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");

        //Get storage provider setting
        Setting providerSetting = myRealm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
        // Without a StorageProvider setting, a built-in default provider name is used.
        String storageProvider = providerSetting == null ? "Azure" : providerSetting.getSettingValue();

        for (int i = 0; i < photolist.size(); i++) {
            String copyphotoid = photolist.get(i);
            // Trackers for all photos are reset to incomplete before any download starts.
            prepareDatalistInRealm(myRealm, copyphotoid, "jpg", "PHOTO", locationpath, storageProvider, projectId);
            try{
                myRealm.executeTransaction(realm ->
                {
                    SMMediaMetaDetail smMediaMetaDetail = realm.where(SMMediaMetaDetail.class).equalTo("FUID", copyphotoid)
                            .equalTo("ProjectID", projectId).findFirst();
                    smMediaMetaDetail.setComplete(false);
                    smMediaMetaDetail.setModifiedDate("");
                    realm.copyToRealm(smMediaMetaDetail);
                });
            }catch (Exception e){

            }
        }

        for (int i = 0; i <= photolist.size(); i++) {
            try {
                String photoid = photolist.get(i);
                String fname = locationpath + photoid;
                File f = new File(fname);
                if (f.exists()) {
                    f.delete();
                }
                getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_downloading) + photoid);

                File destinationFile = new File(fname);
                // A failed download sets both flags and an Error status, then moves on to the next
                // photo. Later photos still download, but mSyncCancelled now sends
                // checkIfDownloadComplete down its failure branch without a new status write.
                if (!StorageProviderFactory.downloadPhoto(destinationFile, UserAccountname, storageProvider)) {
                    mSyncError = true;
                    mSyncCancelled = true;
                    getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, mContext.getString(R.string.sync_error_processing_data));
                    continue;
                } else {
                    //update flag in photo master
                    AppData.getInstance().dbHelper.updatePhotoMaster(photoid, projectId, storeCode);
                }
                try{
                    myRealm.executeTransaction(realm ->
                    {
                        SMMediaMetaDetail smMediaMetaDetail = realm.where(SMMediaMetaDetail.class).equalTo("FUID", photoid).equalTo("ProjectID", projectId).findFirst();
                        smMediaMetaDetail.setComplete(true);
                        smMediaMetaDetail.setModifiedDate("");
                        realm.copyToRealm(smMediaMetaDetail);
                    });
                }catch (Exception e){

                }
                //for updating the sync progress on generic master ended
                try {
                    // The event has an empty componentId, so the progress check counts rows with
                    // an empty FUID rather than this photo.
                    final CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                    callcycleElementCompleteEvent.setDatalistName("");
                    callcycleElementCompleteEvent.setStoreCode(storeCode);
                    callcycleElementCompleteEvent.setComponentType("check-progress");
                    callcycleElementCompleteEvent.setComponentId("");
                    callcycleElementCompleteEvent.setProjectId(Integer.parseInt(projectId));
                    getInstance(mContext).updateMediaDownloadProgress(callcycleElementCompleteEvent);
                }catch (Exception ex){

                }
            }catch (Exception ex){

            }
        }

        if (myRealm != null) {
            myRealm.close();
        }
    }

    /**
     * This downloads the given user-level masters again, keyed by user id as generic masters are
     * but without the offline dialog. It does nothing when the project has no meta detail.
     */
    public void refreshMasters(String projectId, boolean tIsRefreshing, ArrayList<String> masterToDownload) {
        if (TextUtils.isEmpty(mUserAccountId)) {
            getRealmObjects();
        }

        Realm realm = Realm.getDefaultInstance();
        ProjectMetaDetailModel projectMetaDetailModel = realm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.parseInt(projectId)).findFirst();
        if (projectMetaDetailModel == null) {
            realm.close();
            return;
        }

        initMasterDownloading(projectId, mUserAccountId, masterToDownload, tIsRefreshing, false);

        if (realm != null) {
            realm.close();
        }
    }

    /**
     * This does the same for one store's masters, and unlike refreshMasters it does not load the
     * user fields first.
     */
    public void refreshStoreMasters(String projectId, boolean tIsRefreshing, String currStoreCode, ArrayList<String> masterToDownload) {
        Realm realm = Realm.getDefaultInstance();
        ProjectMetaDetailModel projectMetaDetailModel = realm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.parseInt(projectId)).findFirst();
        if (projectMetaDetailModel == null) {
            realm.close();
            return;
        }

        initMasterDownloading(projectId, currStoreCode, masterToDownload, tIsRefreshing, false);

        if (realm != null) {
            realm.close();
        }
    }

    /**
     * This makes sure the user's attendance photos exist locally. It takes the face-photo ids from
     * USERMAPPING_<project> when that table exists, and always appends userId.jpg. Only files that
     * are missing get a tracker and a download. counter counts the missing files, and if any were
     * attempted the status ends as Complete. A failed download also writes the Complete status.
     */
    public void getAttendancePhotoFromBlob(String storeCode, String projectId) throws Exception {
        String locationpath = Define.getLocationOfStandardPhotos();
        final Realm myRealm = Realm.getDefaultInstance();
        final AuthDetailModel projectAuthDetail = myRealm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        String userID = Long.toString(projectAuthDetail.getUserId());
        ArrayList<String> photolist = new ArrayList<String>();
        String tableName = "USERMAPPING_" + projectId;
        if (AppData.getInstance().dbHelper.tableExists(tableName)) {
            photolist = AppData.getInstance().dbHelper.getDistinctfaceIdPhoto(userID, storeCode, projectId);
        }
        //if photo is not there in server then default user id is set
        String uid = Long.toString(projectAuthDetail.getUserId());
        String photoname = uid + ".jpg";
        // Both branches append userId.jpg at the end of the list. For example, user 42 with no
        // mapped photos gives [42.jpg], and with [a.jpg] gives [a.jpg, 42.jpg].
        if (photolist != null && photolist.size() == 0) {
            photolist.add(0, photoname);
        } else if (photolist != null && photolist.size() > 0) {
            photoname = uid + ".jpg";
            photolist.add(photolist.size(), photoname);
        }

        String UserAccountname = String.valueOf(projectAuthDetail.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");

        //Get storage provider setting
        Setting providerSetting = myRealm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
        String storageProvider = providerSetting == null ? "Azure" : providerSetting.getSettingValue();

        for (int i = 0; i < photolist.size(); i++) {
            String copyphotoid = photolist.get(i);
            final String fname = locationpath + copyphotoid;
            File f = new File(fname);
            // Files already on disk are kept and are neither tracked nor downloaded again.
            if (!f.exists()) {
                prepareDatalistInRealm(myRealm, copyphotoid, "jpg", "PHOTO", locationpath, storageProvider, projectId);
                try{
                    myRealm.executeTransaction(realm ->
                    {
                        SMMediaMetaDetail smMediaMetaDetail = realm.where(SMMediaMetaDetail.class).equalTo("FUID", copyphotoid)
                                .equalTo("ProjectID", projectId).findFirst();
                        smMediaMetaDetail.setComplete(false);
                        smMediaMetaDetail.setModifiedDate("");
                        realm.copyToRealm(smMediaMetaDetail);
                    });
                }catch (Exception e){

                }
            }
        }

        int counter = 0;
        for (int i = 0; i <= photolist.size(); i++) {
            try{
                String cpid = photolist.get(i);
                final String fname = locationpath + cpid;
                File f = new File(fname);
                if (!f.exists()) {
                    counter++;
                    getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Downloading " + cpid);
                    File destinationFile = new File(fname);
                    if (StorageProviderFactory.downloadPhoto(destinationFile, UserAccountname, storageProvider)) {
                        try{
                            myRealm.executeTransaction(realm ->
                            {
                                SMMediaMetaDetail smMediaMetaDetail = realm.where(SMMediaMetaDetail.class).equalTo("FUID", cpid)
                                        .equalTo("ProjectID", projectId).findFirst();
                                smMediaMetaDetail.setComplete(true);
                                smMediaMetaDetail.setModifiedDate("");
                                realm.copyToRealm(smMediaMetaDetail);
                            });
                        }catch (Exception e){

                        }
                        //for updating the sync progress on generic master ended
                        final CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                        callcycleElementCompleteEvent.setDatalistName("");
                        callcycleElementCompleteEvent.setStoreCode(storeCode);
                        callcycleElementCompleteEvent.setComponentType("check-progress");
                        callcycleElementCompleteEvent.setComponentId("");
                        callcycleElementCompleteEvent.setProjectId(Integer.parseInt(projectId));
                        getInstance(mContext).updateMediaDownloadProgress(callcycleElementCompleteEvent);
                    } else {
                        getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
                    }
                }
            }catch (Exception ex){

            }
        }

        if (myRealm != null) {
            myRealm.close();
        }

        if (counter>0){
            getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
        }
    }

    /**
     * This works like getAttendancePhotoFromBlob but only for the mapped face photos, without
     * adding userId.jpg. When the mapping table is missing or lists no photos, the status is set
     * to Complete at once.
     */
    public void getOtherAttendancePhotoFromBlob(String storeCode, String projectId) throws Exception {
        String locationpath = Define.getLocationOfStandardPhotos();
        final Realm myRealm = Realm.getDefaultInstance();
        final AuthDetailModel projectAuthDetail = myRealm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        String userID = Long.toString(projectAuthDetail.getUserId());
        ArrayList<String> photolist = new ArrayList<String>();
        String tableName = "USERMAPPING_" + projectId;
        if (AppData.getInstance().dbHelper.tableExists(tableName)) {
            photolist = AppData.getInstance().dbHelper.getDistinctfaceIdPhoto(userID, storeCode, projectId);
        }

        String UserAccountname = String.valueOf(projectAuthDetail.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");

        //Get storage provider setting
        Setting providerSetting = myRealm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
        String storageProvider = providerSetting == null ? "Azure" : providerSetting.getSettingValue();

        int counter = 0;
        if (photolist != null && photolist.size() > 0) {
            for (int i = 0; i < photolist.size(); i++) {
                String copyphotoid = photolist.get(i);
                final String fname = locationpath + copyphotoid;
                File f = new File(fname);
                if (!f.exists()) {
                    prepareDatalistInRealm(myRealm, copyphotoid, "jpg", "PHOTO", locationpath, storageProvider, projectId);
                    try{
                        myRealm.executeTransaction(realm ->
                        {
                            SMMediaMetaDetail smMediaMetaDetail = realm.where(SMMediaMetaDetail.class).equalTo("FUID", copyphotoid)
                                    .equalTo("ProjectID", projectId).findFirst();
                            smMediaMetaDetail.setComplete(false);
                            smMediaMetaDetail.setModifiedDate("");
                            realm.copyToRealm(smMediaMetaDetail);
                        });
                    }catch (Exception e){

                    }
                }
            }

            for (int i = 0; i <= photolist.size(); i++) {
                try {

                    String cpid = photolist.get(i);
                    final String fname = locationpath + cpid;
                    File f = new File(fname);
                    if (!f.exists()) {
                        counter++;
                        getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Downloading " + cpid);
                        File destinationFile = new File(fname);
                        if (StorageProviderFactory.downloadPhoto(destinationFile, UserAccountname, storageProvider)) {
                            try {
                                myRealm.executeTransaction(realm ->
                                {
                                    SMMediaMetaDetail smMediaMetaDetail = realm.where(SMMediaMetaDetail.class).equalTo("FUID", cpid)
                                            .equalTo("ProjectID", projectId).findFirst();
                                    smMediaMetaDetail.setComplete(true);
                                    smMediaMetaDetail.setModifiedDate("");
                                    realm.copyToRealm(smMediaMetaDetail);
                                });
                            } catch (Exception e) {

                            }
                            //for updating the sync progress on generic master ended
                            final CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                            callcycleElementCompleteEvent.setDatalistName("");
                            callcycleElementCompleteEvent.setStoreCode(storeCode);
                            callcycleElementCompleteEvent.setComponentType("check-progress");
                            callcycleElementCompleteEvent.setComponentId("");
                            callcycleElementCompleteEvent.setProjectId(Integer.parseInt(projectId));
                            getInstance(mContext).updateMediaDownloadProgress(callcycleElementCompleteEvent);
                        } else {
                            getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
                        }
                    }
                } catch (Exception ex) {

                }
            }
        } else {
            getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
        }

        if (myRealm != null) {
            myRealm.close();
        }

        if (counter > 0) {
            getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
        }
    }

    /**
     * This downloads the one photo named by the project's FaceApiPhotoName type-master value, but
     * only when it is not already on disk. For example, user 42 with no such value gives 42.jpg.
     */
    public void getAttendancePhotoFlagBasedFromBlob(String storeCode, String projectId) throws Exception {
        String locationpath = Define.getLocationOfStandardPhotos();
        final Realm myRealm = Realm.getDefaultInstance();
        final AuthDetailModel projectAuthDetail = myRealm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        String userID = String.valueOf(projectAuthDetail.getUserId());
        ArrayList<String> photolist = new ArrayList<String>();
        //photo name comes from the FaceApiPhotoName setting, defaulting to the user id
        if (photolist.size() == 0) {
            photolist.add(0, AppData.getInstance().dbHelper.gettypemasterstring(projectId, "FaceApiPhotoName", userID + ".jpg"));
        }

        String UserAccountname = String.valueOf(projectAuthDetail.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");

        //Get storage provider setting
        Setting providerSetting = myRealm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
        String storageProvider = providerSetting == null ? "Azure" : providerSetting.getSettingValue();

        // Only a missing file gets a tracker reset, and an existing file is left alone.
        for (String cpid : photolist) {
            final String fname = locationpath + cpid;
            File f = new File(fname);
            if (!f.exists()) {
                prepareDatalistInRealm(myRealm, cpid, "jpg", "PHOTO", locationpath, storageProvider, projectId);
                try{
                    myRealm.executeTransaction(realm ->
                    {
                        SMMediaMetaDetail smMediaMetaDetail = realm.where(SMMediaMetaDetail.class).equalTo("FUID", cpid)
                                .equalTo("ProjectID", projectId).findFirst();
                        smMediaMetaDetail.setComplete(false);
                        smMediaMetaDetail.setModifiedDate("");
                        realm.copyToRealm(smMediaMetaDetail);
                    });
                }catch (Exception e){

                }
            }
        }

        int counter = 0;
        for (int i = 0; i <= photolist.size(); i++) {
            try{
                String cpid = photolist.get(i);
                final String fname = locationpath + cpid;
                File f = new File(fname);
                if (!f.exists()) {
                    counter++;
                    getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Downloading " + cpid);
                    File destinationFile = new File(fname);
                    if (StorageProviderFactory.downloadPhoto(destinationFile, UserAccountname, storageProvider)) {
                        try{
                            myRealm.executeTransaction(realm ->
                            {
                                SMMediaMetaDetail smMediaMetaDetail = realm.where(SMMediaMetaDetail.class).equalTo("FUID", cpid)
                                        .equalTo("ProjectID", projectId).findFirst();
                                smMediaMetaDetail.setComplete(true);
                                smMediaMetaDetail.setModifiedDate("");
                                realm.copyToRealm(smMediaMetaDetail);
                            });
                        }catch (Exception e){

                        }
                        //for updating the sync progress on generic master ended
                        final CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                        callcycleElementCompleteEvent.setDatalistName("");
                        callcycleElementCompleteEvent.setStoreCode(storeCode);
                        callcycleElementCompleteEvent.setComponentType("check-progress");
                        callcycleElementCompleteEvent.setComponentId("");
                        callcycleElementCompleteEvent.setProjectId(Integer.parseInt(projectId));
                        getInstance(mContext).updateMediaDownloadProgress(callcycleElementCompleteEvent);
                    } else {
                        getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
                    }
                }
            }catch (Exception ex) {

            }
        }

        if (myRealm != null) {
            myRealm.close();
        }

        if (counter > 0) {
            getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
        }

    }

    /**
     * This prepares offline masters for the first selected store in a background AsyncTask, then
     * reports completion on the main thread. selStores must hold at least one store, and only the
     * first is used. In the background it deletes old offline lists and, when QUESTION_<project>
     * exists, inserts the offline masters. It also adds task categories to the reference table
     * when none exist and the mandatory masters are present, and creates a QUESTION tracker if one
     * is missing.
     */
    public void initOfflineDownloading(final String projectId, final String userAccountId, final String userName, final ArrayList<String> selStores, boolean isRefreshCall, ArrayList<String> masterToDownload) {

        // Define own task to prepare offline masters
        AsyncTask<Void, Void, Void> updateOfflineStatus = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                mSyncCancelled = false;
                mSyncError = false;
                SyncManager.mSyncCancelled = false;
                SyncManager.mSyncError = false;
                mSyncType = SyncType.Normal;

                //delete exsisting offline datalists
                QuestionResponseHelper.deleteMastersOnOfflineRelaod(projectId, selStores.get(0));

                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectId)) {
                    QuestionResponseHelper.insertOfflineMasteres(projectId, selStores.get(0));
                    if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectId)) {
                        boolean q = AppData.getInstance().dbHelper.isReferenceRecAvail(selStores.get(0), projectId);
                        // The store code is escaped before it joins the clause. For example, store
                        // S1 gives  WHERE storecode= 'S1' limit 1.
                        if (!q && QuestionResponseHelper.isMandatoryMasterDownloaded(projectId, " WHERE storecode= " + DatabaseUtils.sqlEscapeString(String.valueOf(selStores.get(0))) + " limit 1")) {
                            CallcycleHelper.insertTaskCategoriesInReferenceTable(selStores.get(0), projectId, userAccountId, userName);
                        }
                    }

                    // The Realm instance is opened and closed on the worker thread, because an
                    // instance cannot be used from another thread.
                    final Realm myrealm = Realm.getDefaultInstance();
                    try{
                        if (myrealm.where(SMDataListMetaDetail.class)
                                .equalTo("ProjectId", projectId)
                                .equalTo("DatalistName", "QUESTION")
                                .equalTo("Storecode", selStores.get(0))
                                .count() <= 0) {
                            myrealm.executeTransaction(realm ->
                            {
                                SMDataListMetaDetail smDataListMetaDetail = new SMDataListMetaDetail(0, "");
                                smDataListMetaDetail.setDatalistName("QUESTION");
                                smDataListMetaDetail.setPSD(projectId + "-" + selStores.get(0) + "-" + "QUESTION");
                                smDataListMetaDetail.setStorecode(selStores.get(0));
                                smDataListMetaDetail.setProjectId(projectId);
                                smDataListMetaDetail.setLastInsertDate(DateUtils.getCurrentDate());
                                // The tracker is created already complete and dated today, so
                                // updateDownloadProgress does not wait for it and
                                // initGenericMasterDownloading does not delete it today.
                                smDataListMetaDetail.setComplete(true);
                                realm.copyToRealmOrUpdate(smDataListMetaDetail);
                            });
                        }
                    }catch (Exception e){

                    }finally {
                        if (myrealm != null) {
                            myrealm.close();
                        }
                    }
                }

                return null;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected void onPostExecute(Void voids) {
                // On the main thread this writes Complete, releases the wake lock, notifies the
                // main activity and posts a Complete GenericDownloadEvent for QUESTION. The event
                // is skipped when the static type is Logout or Background. doInBackground set the
                // type to Normal, so the event is posted unless another start has changed the type
                // since.
                super.onPostExecute(voids);

                try {

                    SMSyncManager smSyncManager = getInstance(mContext);
                    smSyncManager.UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
                    // Release wakeLock
                    smSyncManager.releaseWakeLock();

                    SyncCompleteEvent sce = new SyncCompleteEvent();
                    sce.setSyncType(SyncType.Normal);
                    if (AppData.getInstance().mainActivity != null) {
                        AppData.getInstance().mainActivity.runOnUiThread(() -> {
                            SyncCompleteEvent event = new SyncCompleteEvent();
                            AppData.getInstance().mainActivity.onSyncComplete(event);
                        });
                    }
                    if (getSyncType() != SyncType.Logout && getSyncType() != SyncType.Background) {
                        EventBus.getDefault().post(new GenericDownloadEvent("", SyncStatusType.Complete, Integer.parseInt(projectId), selStores.get(0), "QUESTION"));
                        Log.d("GenericDownloadEvent", "KK onGenericDownloadEvent() 8");
                    }
                } catch (Exception e) {
                    // Do nothing
                }
            }
        };

        // AsyncTask.execute uses the shared serial executor, so this task waits behind any other
        // AsyncTask that is already running.
        updateOfflineStatus.execute();

    }

    public float getBatteryLevel() {
        // Registering a null receiver returns the last sticky battery broadcast without
        // subscribing to later ones.
        Intent batteryIntent = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        assert batteryIntent != null;
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Fall back to 50% when the level is unavailable
        if (level == -1 || scale == -1) {
            return 50.0f;
        }

        // The percentage is level divided by scale, times 100. For example, level 45 and scale 50
        // give 90.0.
        return ((float) level / (float) scale) * 100.0f;
    }

    /**
     * This uploads every file in the error-log folder in a background AsyncTask, and deletes each
     * file after its upload succeeds. The first failed upload sets an Error status and stops,
     * leaving that file and the rest for the next call. When every upload succeeds the status
     * becomes Complete, and an empty folder writes no status.
     */
    public void syncErrorLogs(String modifiedDate) {
        AsyncTask<Void, Void, Void> uploadLog = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                final Realm myRealm = Realm.getDefaultInstance();
                final AuthDetailModel projectAuthDetail = myRealm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                // The account name comes from the database name, built the same way as for photo
                // downloads.
                String UserAccountname = String.valueOf(projectAuthDetail.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");

                //Get storage provider setting
                Setting providerSetting = myRealm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
                String storageProvider = providerSetting == null ? "Azure" : providerSetting.getSettingValue();

                //Get path log
                String locationpath = Define.getLocationOfErrorLogFolder();

                //Get File List
                List<File> list = FileUtil.getListFiles(new File(locationpath), null);
                if (list != null && list.size() > 0) {
                    for (File obj : list) {

                        if (TextUtils.isEmpty(obj.getAbsolutePath())) continue;

                        SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " " + obj.getName());
                        //upload to blob and delete the uploaded error log
                        if (StorageProviderFactory.uploadErrorLogs(obj, UserAccountname, storageProvider)) {
                            // A file is deleted only after a confirmed upload, so a failure
                            // part-way through never loses a log that was not sent.
                            obj.delete();
                        } else {
                            SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, mContext.getString(R.string.sync_error_sending_data));
                            if (myRealm != null) {
                                myRealm.close();
                            }
                            return null;
                        }
                    }

                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));

                }

                if (myRealm != null) {
                    myRealm.close();
                }
                return null;
            }
        };

        uploadLog.execute();
    }
}
