/*
 * Shows the image-recognition report for the current store task in a WebView and lets the user
 * capture new images or refresh the report. onViewCreated loads credentials from Realm, resolves
 * project, store, task and activity identifiers, styles the buttons, then runs AsyncLoadData to
 * read the stored answers. The first answer's pid and response become mReportId and mProcessId.
 * Those two values name the local HTML file and the server request that AsyncRefreshReportData
 * uses. Button clicks gate capture and refresh on whether a report is pending or sync is
 * incomplete, and can re-enqueue the WorkManager upload chain keyed by the task id.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.SyncStatusHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSyncStatus;
import com.eldatec.smart.smart.sync.IRImageUploadWorker;
import com.eldatec.smart.smart.sync.IRProcessWorker;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.smart.utils.ShareUtils;

import io.realm.Realm;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SMFragmentIRReport extends Fragment implements View.OnClickListener {
    /**
     * Static, so one popup slot is shared by every instance of this screen; showLoading and
     * hideLoading replace and clear it.
     */
    public static PopupLoadingbar loadingView;
    private static final String TAG = "SMIRReport";
    private View rootView;
    private WebView wvReport;
    private ProgressBar progressBar;
    private TextView tvMessage;
    private Button btnCapture, btnRefresh;
    /**
     * isAbleToCapture becomes true only when AsyncLoadData finds no answers, which lets the
     * capture button bypass the pending-report check.
     */
    private boolean mCanTriggerRefreshReport = false, isAbleToCapture = false;
    /**
     * mReportId comes from the first answer's pid and mProcessId from its response; both feed the
     * report file name and the refresh request. An empty mProcessId means images were captured but
     * no process id was recorded.
     */
    private String mApiUrl, mToken, mUserName, mUserAccountId, mReportId, mProcessId,
            mActivityCode, mStoreCode, mStoreName, mTaskId, mProjectId, mContainerName, mStorageProvider;
    private Context context;
    private StyleInitializer style;
    private ArrayList<SMQuestion> mQAnswers;
    private PlexiceDBHelper pdbh;
    private WorkManager workManager;
    private BaseForm baseForm;

    /**
     * Takes the project id from the form's project info when it is non-empty; otherwise initVals
     * resolves it later. The screen and container arguments are not stored.
     */
    public SMFragmentIRReport(BaseForm baseForm, Screen screen, FrameLayout container) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            mProjectId = baseForm.projectInfo.projectId;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Credentials must be loaded before loadData, because the queries and file names use the
        // account id. applyStylestoButton must run after styleScreen, which sets the style field
        // it reads.
        getRealmObjects();
        initViews();
        initListener();
        initVals();
        initMenu();
        styleScreen();
        applyStylestoButton();
        loadData();
    }

    private void loadData() {
        new AsyncLoadData(this).execute();
    }

    private void initWorkerObservation() {
        // Observes the unique work chain named by the task id, which is the name
        // refreshWorkerUpload enqueues under, and reads its PROGRESS value with 0 as the default.
        WorkManager.getInstance(requireActivity().getApplicationContext()).getWorkInfosForUniqueWorkLiveData(mTaskId).observe(requireActivity(), workInfos -> {
            if (workInfos != null && !workInfos.isEmpty()) {
                WorkInfo workInfo = workInfos.get(0);
                int progress = workInfo.getProgress().getInt("PROGRESS", 0);
            }
        });
    }

    /**
     * Must run after initViews, which assigns the buttons; otherwise setOnClickListener would be
     * called on null.
     */
    private void initListener() {
        btnCapture.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);
    }

    private void initViews() {
        wvReport = rootView.findViewById(R.id.wv_report);
        progressBar = rootView.findViewById(R.id.progress_bar);
        tvMessage = rootView.findViewById(R.id.tv_message);
        btnCapture = rootView.findViewById(R.id.btn_capture);
        btnRefresh = rootView.findViewById(R.id.btn_refresh);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((PlexiceActivity) getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return rootView = inflater.inflate(R.layout.fragment_image_recognition_report, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reads the auth, credential and setting records with Id 1 inside a transaction. Any
     * exception, including a missing record, is swallowed, which leaves the fields null. The realm
     * is closed in finally whether or not the read succeeded.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {
                AuthDetailModel authDetailModel = realm1.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                mUserAccountId = String.valueOf(authDetailModel.getUserId());
                mApiUrl = String.valueOf(authDetailModel.getApiUrl());
                mToken = String.valueOf(authDetailModel.getToken());
                UserCredentials userCredentials = realm1.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                mUserName = userCredentials.getUsername();

                // The container name is the lower-cased database name with "plexice_" removed and
                // every non-alphanumeric character stripped; for example "Plexice_Demo-01" becomes
                // "demo-01" and then "demo01".
                mContainerName = String.valueOf(authDetailModel.getDatabaseName()).toLowerCase().replace("plexice_", "");
                mContainerName = mContainerName.replaceAll("[^A-Za-z0-9]", "");

                Setting obj = realm1.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
                // Falls back to "Azure" when no StorageProvider setting row exists.
                mStorageProvider = (obj == null) ? "Azure" : obj.getSettingValue();
            });
        } catch (Exception ex) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Clears both menu collections and pushes the now-empty menu to the main activity, so this
     * screen shows no options or bottom menu.
     */
    private void initMenu() {
        if (baseForm != null) {
            if (baseForm.mainMenu != null)
                baseForm.mainMenu.clear();
            if (baseForm.menuObject != null)
                baseForm.menuObject.clear();
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                AppData.getInstance().mainActivity.removeBottomMenu();
            }
        }
    }

    private void styleScreen() {
        style = StyleInitializer.getInstance(getActivity());
        style.applyStylestoButton(btnCapture);
        style.applyStylestoButton(btnRefresh);
        // Each style value is trimmed before Color.parseColor, which rejects surrounding
        // whitespace.
        rootView.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
        btnCapture.setBackground(new ColorDrawable(Color.parseColor(style.getStyles().get("PrimaryColor").trim())));
        btnRefresh.setBackground(new ColorDrawable(Color.parseColor(style.getStyles().get("PrimaryColor").trim())));
    }

    /**
     * Replaces the plain backgrounds set in styleScreen with state-aware ones. StateListDrawable
     * picks the first entry whose states match the view, so pressed is listed before enabled;
     * otherwise a pressed enabled button would still match the enabled entry.
     */
    private void applyStylestoButton() {
        GradientDrawable gpd = new GradientDrawable();
        gpd.setColor((Color.parseColor(style.getStyles().get("PrimaryColor").trim())));
        gpd.setCornerRadius(4);

        ColorDrawable colorDrawablepr = new ColorDrawable(Color.parseColor(style.getStyles().get("TertiaryColor").trim()));
        ColorDrawable colorDrawableNormal = new ColorDrawable(Color.parseColor("#C6C6C6"));

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, colorDrawablepr);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, gpd);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, colorDrawableNormal);

        // Each button gets its own StateListDrawable because a drawable tracks the state of the
        // view it is attached to.
        StateListDrawable stateListDrawable1 = new StateListDrawable();
        stateListDrawable1.addState(new int[]{android.R.attr.state_pressed}, colorDrawablepr);
        stateListDrawable1.addState(new int[]{android.R.attr.state_enabled}, gpd);
        stateListDrawable1.addState(new int[]{-android.R.attr.state_enabled}, colorDrawableNormal);

        btnCapture.setBackground(stateListDrawable);
        btnRefresh.setBackground(stateListDrawable1);

        // ColorStateList also takes the first matching row. The empty state set matches
        // everything, so it must stay last, or the disabled and pressed colours would never be
        // chosen.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed},  // pressed
                new int[]{} // default
        };

        int[] colors = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(style.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(style.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList colorstate = new ColorStateList(states, colors);

        btnRefresh.setTextColor(colorstate);
        btnCapture.setTextColor(colorstate);
    }

    @SuppressWarnings("all")
    void initVals() {
        // Re-enables back navigation on the main activity, which other screens may have disabled.
        AppData.getInstance().mainActivity.disableBackButtonPressed = false;
        context = (PlexiceActivity) getActivity();
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
        ((PlexiceActivity) getActivity()).getSupportActionBar().show();
        ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(baseForm.selectedTask);
        // Project id priority is the constructor value, then the global selected project id. If
        // both are empty, the form's project id is used and also stored globally for later
        // screens.
        if (baseForm != null && TextUtils.isEmpty(mProjectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    mProjectId = baseForm.projectInfo.projectId;
                }
            } else {
                mProjectId = AppData.getInstance().selectedProjectId;
            }
        }

        if (baseForm != null && baseForm.mpCont != null && baseForm.mpCont.containsKey("Storecode")) {
            mStoreCode = baseForm.mpCont.get("Storecode");
            mStoreName = CallcycleHelper.getStoreName(mStoreCode, "CALLCYCLE_" + mProjectId);
            // When a main task exists and the clicked container is not "task1", the lookup uses
            // main_task as the parent and getActivityId. Otherwise the selected task is passed as
            // both levels and getActivityCode is used.
            if (baseForm.main_task != null && baseForm.main_task.length() > 0 && !baseForm.buttonForClick.containerValue.equalsIgnoreCase("task1")) {
                mTaskId = pdbh.getTaskId(mStoreCode, baseForm.selectedTask, baseForm.main_task, baseForm.buttonForClick.containerValue, mProjectId);
                mActivityCode = pdbh.getActivityId(mStoreCode, baseForm.selectedTask, baseForm.main_task, baseForm.buttonForClick.containerValue, mProjectId);
            } else {
                mTaskId = pdbh.getTaskId(mStoreCode, baseForm.selectedTask, baseForm.selectedTask, baseForm.buttonForClick.containerValue, mProjectId);
                mActivityCode = pdbh.getActivityCode(mStoreCode, baseForm.selectedTask, baseForm.selectedTask, baseForm.buttonForClick.containerValue, mProjectId);
            }
        }

        // Adds the attr11 column to SMResponse on first use. A failure is printed, not rethrown,
        // so the screen still opens.
        try {
            if (!pdbh.fieldExist("SMResponse", "attr11")) {
                pdbh.execSQL("ALTER TABLE SMResponse ADD attr11 TEXT");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean fileCheck(String filePath) {
        File f = new File(filePath);
        return f.exists();
    }

    /**
     * Treats connecting, not connected and no status as offline. In that case it also hides the
     * loading popup and shows the connectivity text in a Snackbar, so callers only need to check
     * the return value.
     */
    boolean checkNetwork() {
        int status = NetworkUtil.getNetworkState(context).getStatus();
        if (status == NetworkUtil.TYPE_CONNECTING || status == NetworkUtil.TYPE_NOT_CONNECTED || status == NetworkUtil.TYPE_NO_STATUS) {
            hideLoading();
            Snackbar.make(wvReport, NetworkUtil.getConnectivityStatusString(context), Snackbar.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * For account 42, process "P7" and report "15", this gives "42-P7-15.html" in the download
     * folder. AsyncRefreshReportData writes this path and AsyncLoadData reads it.
     */
    public String createReportFileName() {
        return Define.getLocationOfDLPdfFolder() + mUserAccountId + "-" + mProcessId + "-" + mReportId + ".html";
    }

    /**
     * Dismisses any popup already in the shared slot before creating a new one, so repeated
     * refreshes do not stack dialogs.
     */
    public void showLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
            loadingView = new PopupLoadingbar(getActivity());
        } else loadingView = new PopupLoadingbar(getActivity());
        loadingView.ShowDialog();
    }

    /**
     * Any exception is swallowed, including the one from a null loadingView, so this can be called
     * when no popup is showing.
     */
    public void hideLoading() {
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception e) {
        }
    }

    public void setLoadingTitle(String title) {
        if (loadingView != null) loadingView.setTitle(title);
    }

    /**
     * Returns false only when the first sync-status row has completed > 0 and completed != synced.
     * For example, 3 completed and 2 synced gives false, while 0 completed or 3 and 3 gives true.
     * No answers or no status rows gives true.
     */
    @SuppressWarnings("all")
    public boolean isAllDataSync() {
        boolean isAllDataSync = true;
        if (mQAnswers != null && mQAnswers.size() > 0) {
            ArrayList<SMSyncStatus> syncStatuses = SyncStatusHelper.getIRSyncStatusForActiivtyId(pdbh, mUserAccountId, mProjectId, mStoreCode, mQAnswers.get(0).task1, mQAnswers.get(0).activitycode);
            Log.e(TAG, "Test " + new Gson().toJson(syncStatuses));
            if (syncStatuses.size() > 0) {
                SMSyncStatus status = syncStatuses.get(0);
                if (status != null && (Integer.parseInt(status.getCompleted()) > 0 && Integer.parseInt(status.getCompleted()) != Integer.parseInt(status.getSynced()))) {
                    isAllDataSync = false;
                }
            }
        }
        return isAllDataSync;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                if (checkNetwork()) {
                    // report still pending or captured data not fully synced
                    if ((!isAbleToCapture && tvMessage.getVisibility() != View.GONE) || !isAllDataSync()) {
                        // "Yes" re-enqueues the upload chain before refreshing. "Refresh" only
                        // re-downloads the report and reloads the answers.
                        SMAlertDialog sm = new SMAlertDialog(getContext(), SMAlertDialog.WARNING_TYPE).setTitleText("Re-Sync").setContentText
                                ("Do you want to Re-Sync your data again?").setConfirmText("Yes").showCancelButton(true).setCancelText("Refresh")
                                .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(SMAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        refreshWorkerUpload();
                                        new AsyncRefreshReportData(SMFragmentIRReport.this).execute();
                                        loadData();
                                    }
                                })
                                .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(SMAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        new AsyncRefreshReportData(SMFragmentIRReport.this).execute();
                                        loadData();
                                    }
                                });
                        sm.setCancelable(false);
                        sm.setCanceledOnTouchOutside(false);
                        sm.show();
                    } else {
                        new AsyncRefreshReportData(this).execute();
                        loadData();
                    }
                }
                break;
            case R.id.btn_capture:
                // Capture is blocked under the same pending-or-unsynced condition as refresh. The
                // upload chain is re-enqueued so that the pending data can still reach the server.
                if ((!isAbleToCapture && tvMessage.getVisibility() != View.GONE) || !isAllDataSync()) {
                    refreshWorkerUpload();
                    SMAlertDialog sm = new SMAlertDialog(getContext(), SMAlertDialog.ERROR_TYPE).setTitleText("ERROR").setContentText
                            ("Your report is in process. click on " + "refresh report to get your updated report first!")
                            .setConfirmText("Ok").showCancelButton(false).setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(SMAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(SMAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            });
                    sm.setCancelable(false);
                    sm.setCanceledOnTouchOutside(false);
                    sm.show();
                } else {
                    if (mQAnswers.size() > 0) {
                        // Selects today's responses (SQLite Date compared with local 'now') with
                        // status '0' for this project, store, activity, task and user. These are
                        // deleted before a new capture. A null task id is written as an empty
                        // string.
                        String where = "projectid='" + mProjectId + "' " +
                                " AND storecode='" + mStoreCode + "' " +
                                " AND activitycode='" + mActivityCode + "' " +
                                " AND taskid='" + (TextUtils.isEmpty(mTaskId) ? "" : mTaskId) + "' " +
                                " AND Date(responsedate)=Date('now','localtime') " +
                                " AND status='0' " +
                                " AND userid='" + mUserAccountId + "' ";
                        Log.d(TAG, "deleteDataWhere Response SQL:" + where);
                        if (pdbh.checkResponse("SMResponse", " where " + where)) {
                            pdbh.deleteDataWhere("SMResponse", where);
                        }
                    }
                    // Opens the camera screen in the form's layout, replacing this screen.
                    baseForm.smScreenManager.createIRCamera2Screen(baseForm.layout, null);
                }
                break;
        }
    }

    /**
     * Enqueues work only when online and a real process id exists; "IR Captured" and empty values
     * are excluded. Because mProcessId is only set when answers were loaded, mQAnswers.get(0) has
     * an element here.
     */
    private void refreshWorkerUpload() {
        if (checkNetwork()) {
            if (TextUtils.isNotEmpty(mProcessId) && !mProcessId.equalsIgnoreCase("IR Captured")) {
                workManager = WorkManager.getInstance(requireActivity().getApplication());
                OneTimeWorkRequest callImageWorkUpload =
                        new OneTimeWorkRequest.Builder(IRImageUploadWorker.class).setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).setInputData(new Data.Builder().putString("ProjectID", mProjectId).putString("ProcessID", mProcessId).putString("StoreCode", mStoreCode).putString("UserAccountId", mUserAccountId).putString("ActivityCode", mActivityCode).putString("TaskID", mTaskId).putString("Title", mQAnswers.get(0).title).putString("Task1", mQAnswers.get(0).task1).putString("Task2", mQAnswers.get(0).task2).putString("BlobContainerName", mContainerName).putString("BlobStorageProvider", mStorageProvider).build()).build();
                OneTimeWorkRequest irProcessWorkUpload =
                        new OneTimeWorkRequest.Builder(IRProcessWorker.class).setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).setInputData(new Data.Builder().putString("ProjectID", mProjectId).putString("ProcessID", mProcessId).putString("StoreCode", mStoreCode).putString("UserAccountId", mUserAccountId).putString("Title", mQAnswers.get(0).title).putString("Task1", mQAnswers.get(0).task1).putString("Task2", mQAnswers.get(0).task2).putString("ActivityCode", mActivityCode).putString("TaskID", mTaskId).putString("BlobContainerName", mContainerName).putString("BlobStorageProvider", mStorageProvider).build()).build();
                // Image upload runs first and the process worker only after it succeeds. Both wait
                // for a connected network. KEEP means that, while a chain named by this task id is
                // still unfinished, this new request is dropped instead of replacing it.
                workManager.beginUniqueWork(mTaskId, ExistingWorkPolicy.KEEP, callImageWorkUpload).then(irProcessWorkUpload).enqueue();
            }
        } else Toast.makeText(requireActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }

    /**
     * Enables JavaScript, DOM storage and file access so that the downloaded local HTML and its
     * scripts can load. File-URL cross-origin access stays off. Cached content is preferred over
     * the network.
     */
    private void refreshWebView(String filePath) {
        wvReport.getSettings().setJavaScriptEnabled(true);
        wvReport.getSettings().setBuiltInZoomControls(true);
        wvReport.getSettings().setDatabaseEnabled(true);
        wvReport.getSettings().setDomStorageEnabled(true);
        wvReport.getSettings().setAllowFileAccess(true);
        wvReport.getSettings().setAllowContentAccess(true);
        wvReport.getSettings().setAllowFileAccess(true);
        wvReport.getSettings().setAllowFileAccessFromFileURLs(false);
        wvReport.getSettings().setAllowUniversalAccessFromFileURLs(false);

        wvReport.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wvReport.getSettings().setUseWideViewPort(true);
        wvReport.getSettings().setLoadWithOverviewMode(true);
        wvReport.setWebChromeClient(new WebChromeClient());

        wvReport.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        wvReport.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wvReport.setScrollbarFadingEnabled(false);
        // The client shows the progress bar while a page loads and handles link clicks.
        wvReport.setWebViewClient(new AppWebViewClients(progressBar));
        wvReport.loadUrl(filePath);
        wvReport.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Replaces this user's reference row for the store, task1, task id and title that has no
     * ticket number. The new row has assigned 1, completed 1 and synced 0, so the sync layer picks
     * it up. Values are escaped with sqlEscapeString. Does nothing when there are no answers.
     */
    private void updateReferenceTable() {
        if (mQAnswers.size() <= 0) return;
        String mResponseDate = DateUtils.getCurrentDateTime();
        SMReferenceTable smReferenceTable = new SMReferenceTable();
        smReferenceTable.setProjectid(mProjectId);
        smReferenceTable.setUserId(mUserName);
        smReferenceTable.setStoreCode(mQAnswers.get(0).storecode);
        smReferenceTable.setResponseDate(mResponseDate);
        smReferenceTable.task1 = mQAnswers.get(0).task1;
        smReferenceTable.task2 = mQAnswers.get(0).task2;
        smReferenceTable.task3 = mQAnswers.get(0).task3;
        smReferenceTable.task4 = mQAnswers.get(0).task4;
        smReferenceTable.task5 = mQAnswers.get(0).task5;
        smReferenceTable.setTaskId(mQAnswers.get(0).taskId);
        smReferenceTable.setTitle(mQAnswers.get(0).title);
        smReferenceTable.setAssigned(1);
        smReferenceTable.setCompleted(1);
        smReferenceTable.setSynced(0);

        String where = "userid= " + DatabaseUtils.sqlEscapeString(String.valueOf(mUserName)) + " " +
                " AND storecode = " + DatabaseUtils.sqlEscapeString(String.valueOf(mStoreCode)) + " " +
                " AND task1 = " + DatabaseUtils.sqlEscapeString(String.valueOf(mQAnswers.get(0).task1)) + " " +
                " AND taskid = " + DatabaseUtils.sqlEscapeString(String.valueOf(mQAnswers.get(0).taskId)) + " " +
                " AND title=" + DatabaseUtils.sqlEscapeString(String.valueOf(mQAnswers.get(0).title)) + " " +
                "AND ( ticketno='' OR ticketno = 'null') ";
        pdbh.deleteReferences(where);
        pdbh.insertTaskCategoriesCompletionStatus(smReferenceTable);
    }

    /**
     * Keeps link navigation inside the WebView and toggles the progress bar around page loads.
     */
    public static class AppWebViewClients extends WebViewClient {
        private ProgressBar progressBar;

        public AppWebViewClients(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        /**
         * URLs that URLUtil does not recognise are handed to ShareUtils.openLinkInApp. Recognised
         * ones are loaded in the same WebView, and returning true stops the default handling.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!URLUtil.isValidUrl(url)) {
                return ShareUtils.openLinkInApp(view, url);
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressBar != null) progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the question and answer rows off the main thread. It holds the fragment only weakly,
     * so work stops if the fragment has been collected.
     */
    @SuppressWarnings("all")
    private static class AsyncLoadData extends AsyncTask {
        private final WeakReference<SMFragmentIRReport> mWeekRef;

        private AsyncLoadData(SMFragmentIRReport instance) {
            mWeekRef = new WeakReference<>(instance);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            SMFragmentIRReport instance = mWeekRef.get();
            if (instance != null) {
                // Questions are matched by store, task and activity. Answers additionally need the
                // project and a status other than '0', so today's unsubmitted drafts are excluded.
                // String.valueOf turns a null id into the text "null" before escaping.
                String qid_condition = " WHERE storecode=" + DatabaseUtils.sqlEscapeString(String.valueOf(instance.mStoreCode)) + " AND task_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(instance.mTaskId)) + " and activitycode = " + DatabaseUtils.sqlEscapeString(String.valueOf(instance.mActivityCode));
                String ans_qid_condition = " WHERE storecode=" + DatabaseUtils.sqlEscapeString(String.valueOf(instance.mStoreCode)) + " AND projectid=" + DatabaseUtils.sqlEscapeString(String.valueOf(instance.mProjectId)) + " " + "AND activitycode=" + DatabaseUtils.sqlEscapeString(String.valueOf(instance.mActivityCode)) + " AND status <> '0' AND taskid=" + DatabaseUtils.sqlEscapeString(String.valueOf(instance.mTaskId));
                // Despite its name, this string carries the join's ON clause and then the group
                // and order clauses. It groups to one row per task1, task2 and activity, and
                // casting qid to integer orders "10" after "9".
                String orderBy = "on a.storecode=b.storecode  AND a.task1=b.task1  AND a.task2=b.task2  And a.task_id=b.taskid" + "  AND a.activitycode=b.activitycode  group by a.task1,a.task2,a.activitycode Order by cast(a.qid as integer)";
                instance.mQAnswers = QuestionResponseHelper.getQAnswers(instance.pdbh, instance.mProjectId, qid_condition, ans_qid_condition, orderBy);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            SMFragmentIRReport instance = mWeekRef.get();
            // The web view is hidden and the message shown by default; they are swapped back only
            // when the report file exists locally.
            if (instance != null && instance.getActivity() != null) {
                instance.wvReport.setVisibility(View.GONE);
                instance.tvMessage.setVisibility(View.VISIBLE);

                if (instance.mQAnswers.size() > 0) {
                    instance.mReportId = instance.mQAnswers.get(0).pid;
                    String mResponse = instance.mQAnswers.get(0).response;

                    // A non-empty response means images were processed and carries the process id.
                    // An automatic refresh is started only when online and
                    // mCanTriggerRefreshReport is set.
                    if (TextUtils.isNotEmpty(mResponse)) {
                        instance.mProcessId = mResponse;
                        if (instance.getActivity() != null) {
                            instance.tvMessage.setText(instance.getActivity().getString(R.string.IR_report_in_process));
                        } else {
                            instance.tvMessage.setText("Your report is in process. click on refresh report to get your updated report ");
                        }
                        if (instance.checkNetwork() && instance.mCanTriggerRefreshReport) {
                            new AsyncRefreshReportData(instance).execute();
                        }
                        String htmlFilePath = instance.createReportFileName();
                        if (instance.fileCheck(htmlFilePath)) {
                            instance.refreshWebView("file:///" + htmlFilePath);
                            instance.wvReport.setVisibility(View.VISIBLE);
                            instance.tvMessage.setVisibility(View.GONE);
                        }
                    } else {
                        instance.mProcessId = "";
                        instance.tvMessage.setText(instance.getActivity().getString(R.string.IR_report_to_process));
                    }

                    instance.btnRefresh.setVisibility(View.VISIBLE);
                    instance.btnCapture.setText(instance.getActivity().getString(R.string.IR_capture_again));
                } else {
                    instance.isAbleToCapture = true;
                    instance.tvMessage.setText(instance.getActivity().getString(R.string.IR_report_not_available));
                    instance.btnRefresh.setVisibility(View.GONE);
                    instance.btnCapture.setText(instance.getActivity().getString(R.string.IR_capture));
                }
            }
        }
    }

    /**
     * Downloads the latest report HTML and shows it. The popup is shown before the request starts
     * and hidden in both callbacks.
     */
    @SuppressWarnings("all")
    private static class AsyncRefreshReportData extends AsyncTask {
        private final WeakReference<SMFragmentIRReport> mWeekRef;

        private AsyncRefreshReportData(SMFragmentIRReport instance) {
            mWeekRef = new WeakReference<>(instance);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMFragmentIRReport instance = mWeekRef.get();
            if (instance != null) {
                instance.showLoading();
                instance.setLoadingTitle("Refreshing...");
            }
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            SMFragmentIRReport instance = mWeekRef.get();
            if (instance != null) {
                String strSavePath = instance.createReportFileName();
                NetworkUtil.initClient(instance.context);
                // The server receives report id and process id joined by "|", for example "15|P7".
                String param = instance.mReportId + "|" + instance.mProcessId;
                Call<ResponseBody> call = AppData.getInstance().apiInterface.getSMUpdatedHtml("Bearer " + instance.mToken, param, instance.mProjectId, "", "html", instance.mStoreCode, instance.mUserAccountId, "");
                Log.d("SYNC", "KK API Call smupdated " + call.request().url());
                // enqueue returns at once, so doInBackground ends and onPostExecute runs before
                // the response arrives. On Android, Retrofit delivers these callbacks on the main
                // thread, so they can touch views. The callback holds a strong reference to
                // instance until the call completes.
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Streams the body into the report file, overwriting any earlier copy.
                            // The sink is closed in finally even if the write fails.
                            BufferedSink sink = Okio.buffer(Okio.sink(new File(strSavePath)));
                            try {
                                sink.writeAll(response.body().source());
                            } finally {
                                sink.close();
                                if (response.body() != null) response.body().close();
                            }
                            // The reference table is updated only when the file exists after
                            // writing, marking the report as completed for syncing.
                            instance.setLoadingTitle("Successfully downloaded report!");
                            String htmlFilePath = instance.createReportFileName();
                            if (instance.fileCheck(htmlFilePath)) {
                                instance.refreshWebView("file:///" + htmlFilePath);
                                instance.wvReport.setVisibility(View.VISIBLE);
                                instance.tvMessage.setVisibility(View.GONE);
                                instance.updateReferenceTable();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after success or a caught exception, so the popup never stays open
                        // after a response.
                        instance.hideLoading();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        instance.hideLoading();
                    }
                });
            }
            return null;
        }

        /**
         * Clears the auto-refresh flag so that later loads do not re-trigger a download. It shows
         * whatever file is already on disk, which may be the copy from before this request
         * finishes.
         */
        @Override
        protected void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            SMFragmentIRReport instance = mWeekRef.get();
            if (instance != null) {
                instance.mCanTriggerRefreshReport = false;
                String htmlFilePath = instance.createReportFileName();
                if (instance.fileCheck(htmlFilePath)) {
                    instance.refreshWebView("file:///" + htmlFilePath);
                    instance.wvReport.setVisibility(View.VISIBLE);
                    instance.tvMessage.setVisibility(View.GONE);
                }
            }
        }
    }
}
