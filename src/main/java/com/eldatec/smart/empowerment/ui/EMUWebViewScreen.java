/*
 * Shows a locally stored HTML report for the currently selected store and task inside a WebView
 * fragment. The form, screen and orientation given at construction drive everything: onCreate
 * applies the orientation, and onCreateView inflates and styles the layout, reads the user name
 * from Realm, resolves the project id, then builds the report path and loads it if the file
 * exists. The nested WebViewClient sends PDF viewer links to an app chooser, passes non-standard
 * URLs to ShareUtils, and keeps other links inside the WebView. Downloads started by the page are
 * queued with DownloadManager, and leaving the view forces portrait orientation again.
 */
package com.eldatec.smart.empowerment.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.smart.utils.ShareUtils;

import io.realm.Realm;

import java.io.File;
import java.util.Date;

public class EMUWebViewScreen extends Fragment {
    private ViewGroup fragmentView;
    private StyleInitializer styles;
    private WebView webView;
    private String projectId;
    private PlexiceDBHelper db;
    private BaseForm baseForm;
    private Screen scrn;
    private int orientation;
    private String mUserAccountId;
    private String mUserName;
    private TextView tvLastModified;
    private static final String TAG = EMUWebViewScreen.class.getSimpleName();
    private ProgressBar progressBar;

    /**
     * Passes the arguments straight to the constructor without an arguments Bundle, so they live
     * only in this instance's fields.
     */
    public static EMUWebViewScreen newInstance(BaseForm baseForm, Screen scrn, int orientation) {
        EMUWebViewScreen fragment = new EMUWebViewScreen(baseForm, scrn, orientation);
        return  fragment;
    }

    /**
     * With this constructor baseForm stays null and orientation stays 0, so onResume returns early
     * and openReport loads nothing.
     */
    public EMUWebViewScreen() {
    }

    /**
     * projectId is copied only when the form's id is non-empty; otherwise initVals tries to fill
     * it later.
     */
    public EMUWebViewScreen(BaseForm baseForm, Screen scrn, int orientation) {
        this.baseForm = baseForm;
        if (baseForm != null) {
            if (baseForm.projectInfo != null) {
                if (!TextUtils.isEmpty(baseForm.projectInfo.projectId))
                    this.projectId = baseForm.projectInfo.projectId;
            }
        }
        this.scrn = scrn;
        this.orientation = orientation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the cast or the orientation call throws, the screen falls back to following the
        // sensor in every direction.
        try {
            ((PlexiceActivity) getActivity()).setRequestedOrientation(orientation);
        } catch (Exception e) {
            ((PlexiceActivity) getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = (ViewGroup) inflater.inflate(R.layout.fragment_emuweb_view_screen,container, false);
        // The order matters: views must exist before openReport writes to webView and
        // tvLastModified, and getRealmObjects must run first because the report path uses
        // mUserName.
        initViews(fragmentView);
        styleScreen(fragmentView);
        getRealmObjects();
        initVals();
        openReport();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (baseForm == null) {
            return;
        }
        initMenu();
        if (baseForm.selectedModule != null) {
            ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(baseForm.selectedModule);
        }
    }

    private void initViews(View fv) {
        webView = (WebView) fv.findViewById(R.id.swv);
        tvLastModified = (TextView) fv.findViewById(R.id.tv_lastmodified);
        progressBar = fv.findViewById(R.id.swv_progressBar);
    }

    /**
     * Reads the record with Id 1 from AuthDetailModel and from UserCredentials inside a
     * transaction. If either lookup throws, for example because the record is absent, the
     * exception is swallowed and any field not yet assigned keeps its previous value. The Realm
     * instance is closed in finally whether or not the lookup succeeded.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel adm = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(adm.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class)
                            .equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();

                }
            });
        } catch (Exception e) {
            // user details stay unset if the lookup fails
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void styleScreen(ViewGroup vg) {
        styles = StyleInitializer.getInstance(getActivity());
        // The "BackgroundColor" style value is trimmed before parsing; Color.parseColor throws if
        // the value is not a colour string it accepts.
        vg.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    /**
     * The project id comes from the constructor first, then from AppData's selectedProjectId, and
     * last from the form; only in that last case is the form's id also written back into AppData.
     */
    private void initVals() {
        if (db == null)
            db = AppData.getInstance().dbHelper;
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null) {
                    if (baseForm.projectInfo != null) {
                        if (baseForm.projectInfo.projectId != null) {
                            AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                            projectId = baseForm.projectInfo.projectId;
                        }
                    }
                }
            }else{
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
    }

    /**
     * Clears both menu collections and hands the empty menuObject to the main activity, so this
     * screen shows no options menu and no bottom menu.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if(AppData.getInstance().mainActivity!=null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    private void openReport() {
        // Load the stored html report for the selected store and task
        if (baseForm != null) {
            // The name parts are joined with no separators, e.g. user "u1", store "S01" and task
            // "T5" give the download folder followed by "u1S01T5.html".
            String path = Define.getLocationOfDLPdfFolder() + mUserName + baseForm.selStoreCode + baseForm.selectedTask + ".html";
            // The selected task is cleared as soon as the path is built, whether or not the file
            // is found.
            baseForm.selectedTask = null;
            File yourFile = new File(path);;
            if (yourFile.exists()){
                if (path != null) {
                    setupWebView("file:///" + path);
                    // File.lastModified gives milliseconds since the epoch, which Date turns into
                    // the text shown under the report.
                    Date date = new Date(yourFile.lastModified());
                    tvLastModified.setText("Last Updated : "+ date.toString());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Portrait is set on every teardown, whatever orientation the screen was opened with.
        super.onDestroyView();
        ((PlexiceActivity) getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void setupWebView(String weburl) {
        // The client gets the progress bar so it can hide it once a page finishes loading.
        webView.setWebViewClient(new AppWebViewClients(progressBar));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setAllowContentAccess(true);
        // File access lets the WebView open the report's file URL, while the next two settings
        // stop scripts in file pages from reading other files or other origins.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Cached content is used when present, even if expired, and the network is used only when
        // nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.loadUrl(weburl);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Each download the page starts becomes a DownloadManager request saved to the public
        // Downloads directory, with a notification shown while it runs and after it completes.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!

                // The file name is guessed from the URL, the Content-Disposition header and the
                // MIME type together.
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
            }
        });
    }

    /**
     * Routes link clicks from the report and hides the progress bar when a page is done.
     */
    public class AppWebViewClients extends WebViewClient {

        private ProgressBar progressBar;

        public AppWebViewClients(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            // Any URL containing "PDFViewer.aspx" is wrapped in an ACTION_VIEW intent inside a
            // chooser titled "Download File Using". Returning true keeps the WebView from loading
            // it, even if starting the chooser failed and only a stack trace was printed.
            if (url.contains("PDFViewer.aspx")) {
                // Let the user pick an external app to open the PDF
                try {
                    Intent here = new Intent(Intent.ACTION_VIEW);
                    here.setData(Uri.parse(url));
                    Intent intent = new Intent(Intent.ACTION_CHOOSER);
                    intent.putExtra(Intent.EXTRA_INTENT, here);
                    intent.putExtra(Intent.EXTRA_TITLE, "Download File Using");
                    startActivity(intent);
                } catch (Exception e) {

                    e.printStackTrace();
                }
                return true;
            }

            // URLs that URLUtil does not treat as valid, such as a "tel:" link, go to ShareUtils,
            // and its return value tells the WebView whether the link was handled.
            if (!URLUtil.isValidUrl(url)) {
                return ShareUtils.openLinkInApp(view, url);
            }
            // Valid URLs are loaded in this same WebView, and returning true marks the navigation
            // as handled here.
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
            // The null check covers a client built without a progress bar.
            if (progressBar != null) {

                progressBar.setVisibility(View.GONE);
            }
        }
    }


}
