/*
 * Shows a task's web page inside a WebView and records the task as completed once a page finishes
 * loading. When the view is created it reads the signed-in user from Realm, clears the host menus,
 * works out the project id and a SQL filter from the form's container values, loads the questions
 * for the selected task, and opens the first question's response option if it starts with "http".
 * AppWebViewClients decides how links open and writes the completion row through PlexiceDBHelper.
 * Downloads started in the page go to the system DownloadManager.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.FragmentWebViewBinding;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMReport;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.smart.utils.ShareUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class SMFragmentWebView extends Fragment {
    private FragmentWebViewBinding mBinding;
    private final BaseForm baseForm;
    private Screen scrn;

    private String projectId, task2, task1;
    private String mUserAccountId, mUserName;
    private PlexiceDBHelper pdbh;
    ArrayList<SMReport> smReport = new ArrayList<>();
    ArrayList<SMQuestion> questions = new ArrayList<>();
    /**
     * Static, so one loading popup is shared by every instance of this fragment; hideLoading
     * clears it.
     */
    public static PopupLoadingbar loadingView;
    private String title;
    private String ticket="null";
    private String taskId;
    private String storecode;
    private String pId;
    private PlexiceObject plexiceObject;
    /**
     * Built in initValues as a chain of " AND key='value'" terms and appended to the task filter
     * in openReport; it starts empty, so no container values means no extra terms.
     */
    String where ="";
    Context context;

    /**
     * projectId is taken here only when the form carries a non-empty one; otherwise initValues
     * resolves it later.
     */
    public SMFragmentWebView(BaseForm baseForm, Screen scrn) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            projectId = baseForm.projectInfo.projectId;
        this.scrn = scrn;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentWebViewBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    /**
     * The order matters: initValues loads data and the page, and the user name it later stores
     * comes from getRealmObjects.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRealmObjects();
        initMenu();
        initValues();

    }

    @Override
    public void onResume() {
        super.onResume();
        initMenu();
    }

    /**
     * Runs on view creation and again on every resume, so the activity shows no menu items or
     * bottom menu while this screen is visible.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    /**
     * Both lookups use the record with Id 1. If either record is missing, the dereference throws,
     * the exception is swallowed, and mUserAccountId or mUserName stays null. The Realm instance
     * is closed in finally whether or not the transaction succeeds.
     */
    public void getRealmObjects() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(realm -> {
                RealmQuery<AuthDetailModel> realmQuery = realm.where(AuthDetailModel.class);
                AuthDetailModel authDetailModel = realmQuery.equalTo("Id", 1).findFirst();
                mUserAccountId = String.valueOf(authDetailModel.getUserId());

                UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                mUserName = userCredentials.getUsername();
            });
        } catch (Exception ex) {
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
    }
    private void initValues() {
        context=(PlexiceActivity) getActivity();
        pdbh = AppData.getInstance().dbHelper;
        // Free rotation is switched on only when this project setting equals "Yes", ignoring case.
        // The lookup uses the form's project id directly, before the fallback below runs.
        String orientation = pdbh.gettypemasterstring(baseForm.projectInfo.projectId, "HtmlTaskOrientation", "Yes");
        if (orientation.equalsIgnoreCase("Yes")) {
            ((PlexiceActivity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
        // When no id came from the constructor, the shared selectedProjectId is used first. If
        // that is also empty, the form's id is used and written back to AppData so later screens
        // see it.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        // Quotes in values are doubled so they cannot break out of the SQL literal
        for (String key : baseForm.mpCont.keySet()) {
            // For example, Storecode mapped to A'1 adds " AND Storecode='A''1'".
            String value = baseForm.mpCont.get(key);
             where = where + " AND " + key + "='" + String.valueOf(value).replace("'", "''") + "'";
        }
        // getTaskData must run before openReport, because the question query filters on task2 and
        // storecode is needed when the page finishes.
        getTaskData();
        openReport();
    }

    private void openReport() {
        // The filter is "WHERE task2='<task>'" followed by the container terms. Only the first
        // question is used.
        questions.addAll(QuestionResponseHelper.getQuestions(pdbh, projectId, "WHERE task2='" + String.valueOf(task2).replace("'", "''") + "'" + where));
        if (questions.size() > 0 && TextUtils.isNotEmpty(questions.get(0).responseoption)) {
            // The prefix is checked before trimming, so a value with leading spaces loads no page.
            // When nothing loads, no completion row is written either, because that happens in the
            // client.
            if (questions.get(0).responseoption.startsWith("http"))
                setupWebView(questions.get(0).responseoption.trim());
        }
    }

    private void setupWebView(String url) {
        mBinding.swv.setWebViewClient(new AppWebViewClients(mBinding.swvProgressBar));
        mBinding.swv.getSettings().setJavaScriptEnabled(true);
        mBinding.swv.getSettings().setBuiltInZoomControls(true);
        mBinding.swv.getSettings().setDatabaseEnabled(true);
        mBinding.swv.getSettings().setDomStorageEnabled(true);
        // Cached content is served whenever it exists, even if it is stale; the network is used
        // only on a cache miss.
        mBinding.swv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mBinding.swv.getSettings().setUseWideViewPort(true);
        mBinding.swv.getSettings().setLoadWithOverviewMode(true);
        mBinding.swv.getSettings().setAllowFileAccess(true);
        mBinding.swv.getSettings().setAllowFileAccessFromFileURLs(false);
        mBinding.swv.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mBinding.swv.getSettings().setAllowContentAccess(true);
        mBinding.swv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mBinding.swv.loadUrl(url);
        mBinding.swv.setScrollbarFadingEnabled(false);
        mBinding.swv.getSettings().setJavaScriptEnabled(true);

        // Each download the page starts is queued with the system DownloadManager into the public
        // Downloads folder. The file name is guessed from the URL, Content-Disposition and MIME
        // type, and a notification appears when it finishes.
        mBinding.swv.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
            }
        });
    }

    /**
     * Returning true from shouldOverrideUrlLoading stops the WebView's own navigation, so every
     * link goes through the branches below.
     */
    public class AppWebViewClients extends WebViewClient {
        private ProgressBar progressBar;

        public AppWebViewClients(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // PDF viewer links are handed to an app chooser instead of being rendered. If starting
            // the chooser fails, the error is printed and true is still returned, so the WebView
            // does not navigate.
            if (url.contains("PDFViewer.aspx")) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    Intent intent = new Intent(Intent.ACTION_CHOOSER);
                    intent.putExtra(Intent.EXTRA_INTENT, i);
                    intent.putExtra(Intent.EXTRA_TITLE, "Download File Using");
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            } else {
                // Links that are not valid URLs, such as custom schemes, go to ShareUtils, whose
                // result is returned as-is. Valid URLs are loaded in this same WebView.
                if (!URLUtil.isValidUrl(url)) {
                    return ShareUtils.openLinkInApp(view, url);
                }
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * This fires for every finished page, including later navigations, so the completion row
         * is written again each time.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            updateReferenceTable(true);
        }
    }

    private void getTaskData() {
        task2 = baseForm.selectedTask;
        storecode= baseForm.mpCont.get("Storecode");

    }
    /**
     * If loadingView is already null, the resulting exception is swallowed, so calling this twice
     * is harmless.
     */
    public void hideLoading() {
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception ex) {

        }
    }
    /**
     * A client is attached only after a non-empty question list, so questions.get(0) has an
     * element when this is called from onPageFinished. The row uses task2 for task2, task3 and the
     * title. It starts as assigned, synced and not completed. With complete=false it is built but
     * never saved.
     */
    private void updateReferenceTable(boolean complete) {
        taskId=pdbh.getTaskId(storecode,baseForm.selectedTask,baseForm.buttonForClick.containerValue,projectId);
        String responsedate = DateUtils.getCurrentDate();
        SMReferenceTable referenceTable = new SMReferenceTable();
        referenceTable.setProjectid(projectId);
        referenceTable.setUserId(mUserName);
        referenceTable.setStoreCode(storecode);
        referenceTable.setResponseDate(responsedate);
        referenceTable.setTask1(questions.get(0).task1);
        referenceTable.task2 = task2;
        referenceTable.task3 = task2;
        referenceTable.setTaskId(taskId);
        referenceTable.setTitle(task2);
        referenceTable.setAssigned(1);
        referenceTable.setSynced(1);
        referenceTable.setCompleted(0);
        referenceTable.setTicket("null");
        referenceTable.setStatus("null");
        // Completion marks the row completed, sets both status fields to "0", and inserts or
        // updates it through the database helper.
        if (complete) {
            referenceTable.setAssigned(1);
            referenceTable.setCompleted(1);
            referenceTable.setChStatus("0");
            referenceTable.setThStatus("0");
            pdbh.insertUpdateTaskCategoriesCompletionStatus(referenceTable);
        }

    }

}
