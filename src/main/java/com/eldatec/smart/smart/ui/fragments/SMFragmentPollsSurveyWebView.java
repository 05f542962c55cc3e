/*
 * Shows the survey or poll page for the selected task, either inside an embedded WebView or by
 * handing the link to another app. When the view is created, the user's account id and name are
 * read from Realm, the host menu is cleared, the project id is resolved, and the first external
 * link whose section matches the selected name decides the path. Inside the WebView,
 * AppWebViewClients routes link clicks, and downloads are queued with the system DownloadManager.
 * The BaseForm passed in is shared state: its menus, selected task, container map and project info
 * are read here, and its menus are cleared.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.Fragment;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.FragmentWebViewBinding;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMExternalLinks;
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

public class SMFragmentPollsSurveyWebView extends Fragment {

    Context context;
    @SuppressLint("StaticFieldLeak")
    public static PopupLoadingbar loadingView;
    ArrayList<SMReport> smReport = new ArrayList<>();
    ArrayList<SMQuestion> questions = new ArrayList<SMQuestion>();
    private final BaseForm baseForm;
    private Screen scrn;
    private String ticket = "null";
    private FragmentWebViewBinding mBinding;
    private PlexiceDBHelper pdbh;
    private String projectId;
    private String taskId;
    /**
     * Built up in initValues as one " AND key='value'" clause per entry of baseForm.mpCont; for
     * example, {Storecode: S1} gives " AND Storecode='S1'".
     */
    String where = "";
    private String title;
    private String task1;
    private String task2;
    private PlexiceObject plexiceObject;
    private String mUserName;
    private String mUserAccountId;
    private String storecode;
    private String pId;


    /**
     * projectId is copied only when BaseForm carries a non-empty one; otherwise it stays null
     * until initValues resolves it.
     */
    public SMFragmentPollsSurveyWebView(BaseForm baseForm, Screen scrn) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.scrn = scrn;
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentWebViewBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    /**
     * The user fields are loaded before the menu is cleared, and initValues then resolves the
     * project and loads the page.
     */
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRealmObjects();
        initMenu();
        initValues();
    }

    /**
     * Clears the menus again, so the host activity shows no menu after the fragment comes back to
     * the foreground.
     */
    public void onResume() {
        super.onResume();
        initMenu();
    }

    /**
     * Empties both BaseForm menu lists, then passes the now-empty menuObject to the main activity
     * and removes its bottom menu. The activity calls are skipped when AppData holds no main
     * activity.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {

            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Reads the single row with Id 1 from AuthDetailModel and from UserCredentials. If
            // either row is missing, the exception is swallowed and the fields keep their earlier
            // values; the finally block closes the Realm in every case.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    AuthDetailModel userDetailsListRealm = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(userDetailsListRealm.getUserId());
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initValues() {
        context = (PlexiceActivity) getActivity();
        pdbh = AppData.getInstance().dbHelper;
        baseForm.setScreenDes(baseForm.selectedTask);

          /*Manage Screen Orientation */

        if (pdbh.gettypemasterstring(baseForm.projectInfo.projectId, "HtmlTaskOrientation", "Yes").equalsIgnoreCase("Yes")) {
            ((PlexiceActivity) getContext()).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }

        // The project id is chosen from three sources in order: the value set in the constructor,
        // then AppData.selectedProjectId, then baseForm.projectInfo. The last source is also
        // written back into AppData for later screens.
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

        for (String key :
                baseForm.mpCont.keySet()) {
            String val = baseForm.mpCont.get(key);
            where += " AND " + key + "=" + "'" + val + "'";
        }
        // This runs after projectId is resolved, because the table name in the query below is
        // built from it.
        getTaskData();

    }

    /**
     * Configures the WebView and loads the URL. LOAD_CACHE_ELSE_NETWORK serves cached copies even
     * when they have expired. File access is allowed, but pages loaded from file URLs cannot read
     * other files or reach other origins.
     */
    private void setupWebView(String selectedTask) {
        mBinding.swv.setWebViewClient(new AppWebViewClients(mBinding.swvProgressBar));
        mBinding.swv.getSettings().setJavaScriptEnabled(true); //allows JS on the page
        mBinding.swv.getSettings().setBuiltInZoomControls(true); //enables zoom
        mBinding.swv.getSettings().setDatabaseEnabled(true); //allows saving data if needed
        mBinding.swv.getSettings().setDomStorageEnabled(true);
        mBinding.swv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mBinding.swv.getSettings().setUseWideViewPort(true);
        mBinding.swv.getSettings().setLoadWithOverviewMode(true);
        mBinding.swv.getSettings().setAllowFileAccess(true);
        mBinding.swv.getSettings().setAllowFileAccessFromFileURLs(false);
        mBinding.swv.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mBinding.swv.getSettings().setAllowContentAccess(true);
        mBinding.swv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        mBinding.swv.loadUrl(selectedTask);
        mBinding.swv.setScrollbarFadingEnabled(false);
        mBinding.swv.getSettings().setJavaScriptEnabled(true);
        mBinding.swv.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                      String contentDisposition, String mimetype,
                      long contentLength) {
                // Each download is saved to the public Downloads folder under a name guessed from
                // the URL, Content-Disposition and MIME type. A notification is shown while it
                // runs and stays after it completes.
                DownloadManager.Request request = new DownloadManager.Request(
                        Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager dm = (DownloadManager) SMFragmentPollsSurveyWebView.this.getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
            }
        });
    }

    /**
     * Hides the progress bar once a page finishes loading; nothing in this class shows the bar
     * again.
     */
    public class AppWebViewClients extends WebViewClient {
        private ProgressBar progressBar;

        public AppWebViewClients(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs containing "PDFViewer.aspx" go to a chooser so another app can open them. If
            // starting the chooser throws, the stack trace is printed and the method still returns
            // true, so the WebView does not load that URL.
            if (url.contains("PDFViewer.aspx")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    Intent intent2 = new Intent(Intent.ACTION_CHOOSER);
                    intent2.putExtra(Intent.EXTRA_INTENT, intent);
                    intent2.putExtra(Intent.EXTRA_TITLE, "Download File Using");
                    startActivity(intent2);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // URLUtil rejects strings that are not among its known URL forms, such as
                // "tel:123". Those are passed to ShareUtils.openLinkInApp, whose result becomes
                // the return value.
                if (!URLUtil.isValidUrl(url)) {
                    return ShareUtils.openLinkInApp(view, url);
                }
                // Valid URLs are loaded in this same WebView, and true is returned so the default
                // handling does not load them a second time.
                view.loadUrl(url);
            }
            return true;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up external links for the selected section, matching case-insensitively. For example,
     * projectId "12" and selectedName "Survey" give "SELECT * FROM EXTERNALLINKS_12 WHERE
     * lower(section)=lower('Survey')". Only the first row returned is used.
     */
    private void getTaskData() {

        task2 = baseForm.selectedTask;
        storecode = baseForm.mpCont.get("Storecode");
        String str = "SELECT * FROM EXTERNALLINKS_" + projectId + " WHERE lower(section)=lower('" + baseForm.selectedName + "')";
        ArrayList<SMExternalLinks> surveyLinks = pdbh.getExternelLinksList(str);

        if (surveyLinks.size() > 0) {
            SMExternalLinks selectedLink = surveyLinks.get(0);
            if (TextUtils.isNotEmpty(selectedLink.url)) {
                // An urlTarget of "internal", in any letter case, loads the page in the WebView;
                // any other value opens it with ACTION_VIEW.
                if (selectedLink.urlTarget.equalsIgnoreCase("internal")) {
                    setupWebView(selectedLink.url);
                } else {
                    Uri webpage = Uri.parse(selectedLink.url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    // If no installed app can handle the link, nothing is started and the screen
                    // stays blank.
                    if (intent.resolveActivity(mBinding.getRoot().getContext().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            }
        }
    }


    /**
     * Any exception is swallowed, including the one thrown when no popup is set.
     */
    public void hideLoading() {
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception e) {
        }
    }

    /**
     * Builds a task-completion row for the current store and task. Nothing is written unless
     * isCompleted is true.
     */
    private void updateReferenceTable(boolean isCompleted) {
        taskId = pdbh.getTaskId(storecode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
        String responseDateTime = DateUtils.getCurrentDate();

        SMReferenceTable smReferenceTable = new SMReferenceTable();
        smReferenceTable.setProjectid(baseForm.projectInfo.projectId);
        smReferenceTable.setUserId(mUserName);
        smReferenceTable.setStoreCode(storecode);
        smReferenceTable.setResponseDate(responseDateTime);
        // Requires questions to hold at least one entry, because task1 is read from its first
        // element.
        smReferenceTable.setTask1(questions.get(0).task1);
        smReferenceTable.task2 = task2;
        // task2, task3 and the title all receive the selected task name.
        smReferenceTable.task3 = task2;
        smReferenceTable.setTaskId(taskId);
        smReferenceTable.setTitle(task2);
        smReferenceTable.setAssigned(1);
        smReferenceTable.setSynced(1);
        smReferenceTable.setCompleted(0);
        smReferenceTable.setTicket("null");
        smReferenceTable.setStatus("null");

        if (isCompleted) {
            smReferenceTable.setAssigned(1);
            smReferenceTable.setCompleted(1);
            smReferenceTable.setChStatus("0");
            smReferenceTable.setThStatus("0");
            pdbh.insertUpdateTaskCategoriesCompletionStatus(smReferenceTable);
        }

    }

}
