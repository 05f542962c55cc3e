/*
 * Shows an HTML report page for the task selected in a form inside a WebView, and records the task
 * as completed once the page loads. onViewCreated reads the user id and username from Realm,
 * clears the host menu, and then initValues does the rest. initValues resolves the project id,
 * builds an extra SQL filter from the form's container map, reads the task and store code, and
 * opens the report. openReport queries the questions in REPORT_<projectId> and builds a local file
 * URL from the download folder, username, store code and question pid. Each finished page load in
 * the WebView client writes a completion record for the store and task.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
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

import java.util.ArrayList;

public class SMFragmentTaskLevelReports extends Fragment {
    /**
     * Shared by all instances; hideLoading dismisses it and clears it.
     */
    public static PopupLoadingbar loadingView;
    Context context;
    ArrayList<SMReport> smReport = new ArrayList<>();
    ArrayList<SMQuestion> questions = new ArrayList<>();
    private WebView webView;
    private String mUserName;
    private String storecode, taskId;
    private String mUserAccountId;
    private String pId;
    private String ticket = "null";
    private Screen scrn;
    private ProgressBar progressBar;
    private String title;
    private PlexiceObject plexiceObject;
    private String task2;
    private String task1;
    private String projectId;
    private final BaseForm baseForm;
    private PlexiceDBHelper pdbh;
    /**
     * Collects " AND key='value'" clauses from baseForm.mpCont, which are appended to the question
     * query.
     */
    String where = "";

    /**
     * baseForm must not be null, because initMenu, initValues and the record writer all
     * dereference it.
     */
    public SMFragmentTaskLevelReports(BaseForm baseForm, Screen scrn) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null) {
            if (!TextUtils.isEmpty(baseForm.projectInfo.projectId))
                this.projectId = baseForm.projectInfo.projectId;
        }

        this.scrn = scrn;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smweb_view, container, false);
        webView = view.findViewById(R.id.swv);
        progressBar = view.findViewById(R.id.swv_progressBar);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getRealmObjects();

        initMenu();

        initValues(view);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The menu is cleared again each time the screen resumes, so menus set by other screens do
        // not stay.
        initMenu();
    }

    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }

    }

    /**
     * Reads the row with Id 1 from both tables inside one transaction. Any exception, such as a
     * missing row, is swallowed and leaves mUserAccountId and mUserName as they were. The finally
     * block closes the instance either way.
     */
    public void getRealmObjects() {
        Realm realm=null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {
        } finally {
            if(realm!=null)
                realm.close();
        }

    }

    // Escapes single quotes so a value can be embedded in a quoted SQL literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private void initValues(View view) {
        context = (PlexiceActivity) getActivity();
        pdbh = AppData.getInstance().dbHelper;

        // The default "Yes" means a project without this setting still gets full sensor rotation.
        if (pdbh.gettypemasterstring(baseForm.projectInfo.projectId, "ReportOrientation", "Yes").equalsIgnoreCase("Yes")) {
            ((PlexiceActivity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }

        // Same fallback order as elsewhere: the constructor's id, then the selected id, then the
        // form's id, which is also saved as the selected id.
        if (TextUtils.isEmpty(projectId))
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)
            ) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {

                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;

                }
            } else
                projectId = AppData.getInstance().selectedProjectId;


        // For example, mpCont {Storecode=S1} adds " AND Storecode='S1'" to where.
        for (String key : baseForm.mpCont.keySet()) {
            String value = baseForm.mpCont.get(key);
            where = where + " AND " + key + "='" + escapeSql(value) + "'";
        }
        // getTaskData must run first, because openReport uses task2 in the query and storecode in
        // the file name.
        getTaskData();

        openReport();
    }

    private void openReport() {

        final String tableName = "REPORT_" + projectId;


        // When the project's report table does not exist, a snackbar is shown and no page is
        // loaded.
        if (!pdbh.tableExists(tableName)) {
            Snackbar.make(webView, "SMReport table found", Snackbar.LENGTH_SHORT).show();
            return;
        }

        questions.addAll(QuestionResponseHelper.getQuestions(pdbh, projectId, "WHERE task2='" + escapeSql(task2) + "'" + where));
        String pageName = null;
        // Each pass overwrites pageName, so only the last question's page is loaded. The title
        // ends as the last non-null description.
        for (int i = 0; i < questions.size(); i++) {

            pageName = "file:///"
                    + Define.getLocationOfDLPdfFolder() + mUserName +
                    storecode + questions.get(i).pid
                    + ".html";


            title = questions.get(i).description;

            Log.d("userid", mUserAccountId + "|" + pageName);


            if (title != null) {

                ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(title);
            }
        }
        // With no matching questions pageName stays null, the WebView stays empty, and no
        // completion record is written.
        if (pageName != null) {
            setupWebView(pageName);
        }
    }

    /**
     * JavaScript, DOM storage and file access are enabled so the local HTML page can run. Access
     * from file URLs to other files or origins stays off.
     */
    private void setupWebView(String pageName) {
        webView.setWebViewClient(new AppWebViewClients(progressBar));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.loadUrl(pageName);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links that trigger a download are handed to the system DownloadManager, which saves them
        // under the guessed file name in the public Downloads folder and notifies when done.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                DownloadManager.Request request = new DownloadManager.Request(
                        Uri.parse(url));

                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!

                String fileName = URLUtil.guessFileName(url,
                        contentDisposition, mimetype);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
            }
        });
    }

    private void getTaskData() {
        task2 = baseForm.selectedTask;
        // The store code comes from the form's container map under "Storecode" and also forms part
        // of the report file name.
        storecode = baseForm.mpCont.get("Storecode");
    }

    /**
     * Exceptions are ignored, which covers the case where loadingView is null.
     */
    public void hideLoading() {
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception ignored) {

        }
    }


    /**
     * Builds a task record stamped with the current date, using task2 as the title and as task3,
     * and the first question's task1. The record is stored only when status is true, marked
     * assigned and completed with both status codes "0". questions.get(0) is reached only after a
     * page has loaded, and that happens only when at least one question was found.
     */
    private void updateReferenceTable(boolean status) {


        taskId = pdbh.getTaskId(storecode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
        String dateTime = DateUtils.getCurrentDate();

        SMReferenceTable refCtrl = new SMReferenceTable();
        refCtrl.setProjectid(baseForm.projectInfo.projectId);
        refCtrl.setUserId(mUserName);
        refCtrl.setStoreCode(storecode);
        refCtrl.setResponseDate(dateTime);
        refCtrl.setTask1(questions.get(0).task1);
        refCtrl.task2 = task2;
        refCtrl.task3 = task2;
        refCtrl.setTaskId(taskId);
        refCtrl.setTitle(task2);
        refCtrl.setAssigned(1);
        refCtrl.setSynced(1);
        refCtrl.setCompleted(0);

        refCtrl.setTicket("null");
        refCtrl.setStatus("null");

        if (status) {
            refCtrl.setAssigned(1);
            refCtrl.setCompleted(1);
            refCtrl.setChStatus("0");
            refCtrl.setThStatus("0");
            pdbh.insertUpdateTaskCategoriesCompletionStatus(refCtrl);
        }
    }

    /**
     * Hides the progress bar after a page loads and writes the completion record.
     */
    public class AppWebViewClients extends WebViewClient {
        private ProgressBar progressBar;


        public AppWebViewClients(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // PDF viewer links open through an app chooser instead of in the WebView; returning
            // true stops the WebView from loading them itself.
            if (url.contains("PDFViewer.aspx")) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    Intent intent = new Intent(Intent.ACTION_CHOOSER);
                    intent.putExtra(Intent.EXTRA_INTENT, i);
                    intent.putExtra(Intent.EXTRA_TITLE, "Download File Using");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            }
            // Strings that URLUtil does not accept as URLs, such as other schemes, go to
            // ShareUtils.openLinkInApp, whose result decides whether the WebView skips them.
            if (!URLUtil.isValidUrl(url)) {
                return ShareUtils.openLinkInApp(view, url);
            }
            // Valid URLs are loaded in this same WebView, and true is returned because the load
            // was done here.
            view.loadUrl(url);
            return true;

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            // This runs on every finished load, including later navigations inside the WebView, so
            // the record may be written more than once.
            updateReferenceTable(true);

        }

    }

}
