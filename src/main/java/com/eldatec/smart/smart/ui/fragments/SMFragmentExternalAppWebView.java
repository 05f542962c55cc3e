/*
 * Shows a web page in a WebView inside a form screen, taking the page address from the fragment's
 * "URL" argument. When the view is created it reads the signed-in user's id and name from Realm
 * and clears the host activity's menus. It then resolves the project id, builds a where-clause
 * fragment from the form's container map, copies task and store values and loads the page. The
 * nested WebViewClient routes links: PDF viewer pages go to an external chooser, valid URLs reload
 * in place and anything else is handed to ShareUtils. Downloads go to the system DownloadManager,
 * and a private method can store a task completion record through the database helper.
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

import androidx.fragment.app.Fragment;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.FragmentWebViewBinding;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMReport;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.ShareUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PopupLoadingbar;

import io.realm.Realm;

import java.util.ArrayList;

public class SMFragmentExternalAppWebView extends Fragment {

    /**
     * Static, so it is shared by every instance; hideLoading dismisses it and sets it back to
     * null.
     */
    public static PopupLoadingbar loadingView;
    Context context;

    private FragmentWebViewBinding mBinding;
    /**
     * The lifecycle methods read its menus, projectInfo, selectedTask and mpCont without a null
     * check, so it must be non-null by the time the view is created.
     */
    private final BaseForm baseForm;
    private PlexiceObject plexiceObject;
    private PlexiceDBHelper pdbh;
    private String projectId, pId;


    /**
     * projectId is set here only when the form, its projectInfo and a non-empty id all exist;
     * otherwise initValues resolves it later.
     */
    public SMFragmentExternalAppWebView(BaseForm baseForm, Screen scrn) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
        this.scrn = scrn;

    }

    private Screen scrn;
    private String task1;
    private String task2;
    private String title;

    private String storecode;
    private String mUserAccountId, mUserName;
    private String taskId;
    ArrayList<SMReport> smReport = new ArrayList<>();
    ArrayList<SMQuestion> questions = new ArrayList<>();

    private String ticket = "null";
    /**
     * Collects one " AND key='value'" pair per container entry, so {Storecode: S1} gives " AND
     * Storecode='S1'". It starts empty and is not reset here, so each initValues call appends to
     * it.
     */
    String where = "";
    /**
     * Starts empty; initValues fills it from the selected task, and a later view creation reuses
     * that stored title.
     */
    private String screenTitle = "";


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The binding is inflated without attaching it to the container, and its root becomes the
        // fragment's view.
        mBinding = FragmentWebViewBinding.inflate(inflater, container, false);
        return mBinding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user details are read first, then the menus are cleared, and initValues runs last
        // because it loads the page.
        getRealmObjects();
        initMenu();
        initValues();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menus are cleared again each time the fragment resumes, not only when it is first
        // created.
        initMenu();
    }

    private void initMenu() {
        // Both lists are emptied before the empty menuObject is passed to the main activity and
        // its bottom menu is removed; this is skipped when no main activity is set.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    /**
     * Reads the Realm rows with Id 1 from AuthDetailModel and UserCredentials. If a row is
     * missing, findFirst returns null and the resulting exception is caught, leaving
     * mUserAccountId or mUserName unset.
     */
    public void getRealmObjects() {
        Realm realmguid = null;
        try {
            realmguid = Realm.getDefaultInstance();
            realmguid.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm1) {
                    AuthDetailModel res = realm1.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(res.getUserId());

                    UserCredentials authDetailsRes = realm1.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = authDetailsRes.getUsername();

                }
            });

        } catch (Exception e) {

        } finally {
            // realmguid is still null when getDefaultInstance threw, and then there is nothing to
            // close.
            if (realmguid == null) return;
            realmguid.close();
        }
    }

    private void initValues() {
        // The host activity must be a PlexiceActivity, or this cast throws.
        context = (PlexiceActivity) getActivity();
        pdbh = AppData.getInstance().dbHelper;

        if (TextUtils.isNotEmpty(screenTitle)) {
            baseForm.setScreenDes(screenTitle);
        } else {
            baseForm.setScreenDes(baseForm.selectedTask);
            screenTitle = baseForm.selectedTask;
        }

        // The sensor-driven orientation is enabled only when the project's HtmlTaskOrientation
        // value matches "Yes", ignoring case.
        if (baseForm.projectInfo != null && pdbh.gettypemasterstring(baseForm.projectInfo.projectId, "HtmlTaskOrientation", "Yes").equalsIgnoreCase("Yes")) {
            ((PlexiceActivity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }

        // The project id is resolved in order: the value from the constructor, then
        // AppData.selectedProjectId, then the form's project id, which is also stored back into
        // AppData.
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
        for (String key : baseForm.mpCont.keySet()) {
            String value = baseForm.mpCont.get(key);
            where += " AND " + key + "='" + value + "'";
        }
        // Task and store values are copied before the page is opened.
        getTaskData();
        openReport();

    }

    private void openReport() {
        // The fragment must have arguments; a missing or empty URL leaves the WebView blank.
        String url = getArguments().getString("URL");
        if (TextUtils.isNotEmpty(url)) {
            setupWebView(url);
        }

    }

    private void setupWebView(String url) {
        // The client hides the progress bar once a page finishes loading.
        mBinding.swv.setWebViewClient(new AppWebViewClients(mBinding.swvProgressBar));
        mBinding.swv.getSettings().setJavaScriptEnabled(true);
        mBinding.swv.getSettings().setBuiltInZoomControls(true);
        mBinding.swv.getSettings().setDatabaseEnabled(true);
        mBinding.swv.getSettings().setDomStorageEnabled(true);
        // Cached copies are used whenever they exist, even if they are stale, and the network is
        // used only when nothing is cached.
        mBinding.swv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mBinding.swv.getSettings().setUseWideViewPort(true);
        mBinding.swv.getSettings().setLoadWithOverviewMode(true);
        mBinding.swv.getSettings().setAllowFileAccess(true);
        // Files may be opened, but scripts on file URLs cannot read other files or other origins.
        mBinding.swv.getSettings().setAllowFileAccessFromFileURLs(false);
        mBinding.swv.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mBinding.swv.getSettings().setAllowContentAccess(true);
        mBinding.swv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mBinding.swv.loadUrl(url);
        mBinding.swv.setScrollbarFadingEnabled(false);
        mBinding.swv.getSettings().setJavaScriptEnabled(true); //if u r using javascript

        // code to handle file downloads
        mBinding.swv.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // A URL ending in "/report.pdf" served as application/pdf is saved as report.pdf
                // in the public Downloads folder. A notification is shown during the download and
                // after it completes.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
                String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                // getActivity is null if the fragment has been detached by the time a download
                // starts.
                DownloadManager dm = (DownloadManager) (getActivity().getSystemService(Context.DOWNLOAD_SERVICE));
                dm.enqueue(request);
            }
        });
    }

    /**
     * The progress bar is hidden after every finished page and is never shown again here.
     */
    public class AppWebViewClients extends WebViewClient {

        private ProgressBar progressBar;

        public AppWebViewClients(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links containing "PDFViewer.aspx" leave the WebView through a chooser so the
            // user picks the viewer app; any failure to start it is only logged and the link is
            // still consumed.
            if (url.contains("PDFViewer.aspx")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // uri parse from download url
                    intent.setData(Uri.parse(url));

                    Intent target = new Intent(Intent.ACTION_CHOOSER);
                    target.putExtra(Intent.EXTRA_INTENT, intent);
                    target.putExtra(Intent.EXTRA_TITLE, "Download File Using");
                    startActivity(target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (URLUtil.isValidUrl(url)) {
                // Other web links are reloaded in this same WebView; returning true afterwards
                // stops WebView from also handling it.
                view.loadUrl(url);
            } else {
                // Strings that URLUtil does not accept as valid, such as other schemes, are passed
                // to ShareUtils.openLinkInApp.
                ShareUtils.openLinkInApp(view, url);
            }
            // Every branch returns true, so WebView never handles a link by itself.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // A null progress bar is allowed and simply skipped.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }


    private void getTaskData() {
        task2 = baseForm.selectedTask;
        // Null when the container map has no "Storecode" key.
        storecode = baseForm.mpCont.get("Storecode");
    }

    public void hideLoading() {
        try {
            // Any failure is swallowed, including a null loadingView; the field is cleared only if
            // dismiss succeeds.
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception e) {

        }
    }

    private void updateReferenceTable(boolean fromQuestionsFound) {

        // Looks up the task id by store code, selected task, the clicked button's container value
        // and the resolved project id.
        taskId = pdbh.getTaskId(storecode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);

        String strvisitdate = DateUtils.getCurrentDate();
        SMReferenceTable reference = new SMReferenceTable();
        reference.setProjectid(baseForm.projectInfo.projectId);
        reference.setUserId(mUserName);
        reference.setStoreCode(storecode);
        reference.setResponseDate(strvisitdate);
        // questions must hold at least one entry, because task1 is taken from the first one.
        reference.setTask1(questions.get(0).task1);
        // The selected task name fills task2, task3 and the title.
        reference.task2 = task2;
        reference.task3 = task2;
        reference.setTaskId(taskId);
        reference.setTitle(task2);
        reference.setAssigned(1);
        reference.setSynced(1);
        reference.setCompleted(0);
        reference.setTicket("null");
        reference.setStatus("null");
        // Only when the flag is true is the record marked completed and written; when it is false,
        // the record is built but never stored.
        if (fromQuestionsFound) {
            reference.setAssigned(1);
            reference.setCompleted(1);
            reference.setChStatus("0");
            reference.setThStatus("0");
            pdbh.insertUpdateTaskCategoriesCompletionStatus(reference);
        }

    }

}
