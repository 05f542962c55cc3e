/*
 * Shows a page for a question that takes no answer: onLayout stores the question, user name and
 * disabled flag, then setupWebView chooses the address through getPageUrl and loads it. loadedUrl
 * survives recycling, so rebinding to the same address skips the reload, while a new address sets
 * up the settings, touch blocking and a new HtmlWebViewClient. That client shows the progress bar
 * from page start until page finish.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.components.PlexiceButton;

import java.io.File;

/**
 * Row holder for an "html" question, which only shows a page: the web address in responseoption
 * when it starts with "http", otherwise the downloaded page "<user><storecode><pid>.html" in the
 * PDF folder, as the task level reports name it.
 */
public class ViewHolderHTML extends RecyclerView.ViewHolder {
    private static final String TAG = "ViewHolderHTML";
    private WebView webView;
    private ProgressBar progressBar;
    private String mUserName;
    private boolean isControlDisabled;
    public SMQuestion question;
    /**
     * Last address passed to loadUrl; null when the row has no page.
     */
    private String loadedUrl;

    /**
     * btnSubmitAnswer is not kept; the page has no answer to save.
     */
    public ViewHolderHTML(View itemView, PlexiceButton btnSubmitAnswer) {
        super(itemView);
        webView = itemView.findViewById(R.id.swv);
        progressBar = itemView.findViewById(R.id.swv_progressBar);
    }

    public void onLayout(SMQuestion question, Context mCtx, String projectId, String mUserName, boolean isControlDisabled) {
        this.question = question;
        this.mUserName = mUserName;
        this.isControlDisabled = isControlDisabled;
        setupWebView();
    }

    private String getPageUrl() {
        // A responseoption starting with "http" after trimming wins over any downloaded file.
        if (!TextUtils.isEmpty(question.responseoption) && question.responseoption.trim().startsWith("http")) {
            return question.responseoption.trim();
        }
        // For user "u1", storecode "S1" and pid "5" the file name is "u1S15.html", appended
        // directly to the folder path.
        File page = new File(Define.getLocationOfDLPdfFolder() + mUserName + question.storecode + question.pid + ".html");
        if (page.exists()) {
            return "file:///" + page.getAbsolutePath();
        }
        return null;
    }

    private void setupWebView() {
        String url = getPageUrl();
        // Without a page both the progress bar and the web view are hidden and loadedUrl is
        // cleared, so a later page is loaded fresh.
        if (url == null) {
            Log.d(TAG, "No page for question " + question.qid);
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            loadedUrl = null;
            return;
        }
        webView.setVisibility(View.VISIBLE);
        // A row rebound to the same page keeps it; reloading would lose the scroll position.
        if (url.equals(loadedUrl)) {
            return;
        }
        // A fresh client per load binds the progress bar of this row.
        webView.setWebViewClient(new HtmlWebViewClient(progressBar));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // File access is on for downloaded pages, while file URLs may not reach other files or
        // other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.setScrollbarFadingEnabled(false);
        // A disabled control still shows the page but takes no taps.
        webView.setOnTouchListener(isControlDisabled ? new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                return true;
            }
        } : null);
        // Shown before loading; onPageFinished hides it.
        progressBar.setVisibility(View.VISIBLE);
        loadedUrl = url;
        webView.loadUrl(url);
    }

    private static class HtmlWebViewClient extends WebViewClient {
        private final ProgressBar progressBar;

        HtmlWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }
}
