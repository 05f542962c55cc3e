/*
 * An activity that loads the URL from its launching intent into a WebView, with a progress bar
 * shown while each page loads. When the URL extra is missing or blank, a Snackbar is shown and
 * nothing is loaded.
 */
package com.jalrerix.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.R;

public class SAWebView extends AppCompatActivity {

    WebView webview_compontent;
    public final static String KEY_URL = "URL";
    public final static String KEY_PROJECT_ID = "projectId";
    public final static String KEY_TITLE = "TITLE";
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_smweb_view);

        webview_compontent = (WebView) findViewById(R.id.swv);
        progressBar = (ProgressBar) findViewById(R.id.swv_progressBar);
        progressBar.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();

        // A URL that is null or only whitespace after trimming never reaches setupWebView.
        if (extras != null && extras.getString(KEY_URL) != null && !extras.getString(KEY_URL).trim().isEmpty()) {
            setupWebView(extras.getString(KEY_URL));
        } else {
            Snackbar snackbar = Snackbar
                    .make(webview_compontent, " not found", Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    /**
     * Settings are applied before loadUrl, so the first page already runs with JavaScript, DOM
     * storage and wide-viewport layout. Overview mode zooms the page out to fit the screen width.
     */
    void setupWebView(String url) {

        webview_compontent.getSettings().setJavaScriptEnabled(true);
        webview_compontent.getSettings().setBuiltInZoomControls(true);
        webview_compontent.getSettings().setDatabaseEnabled(true);
        webview_compontent.getSettings().setDomStorageEnabled(true);
        webview_compontent.getSettings().setUseWideViewPort(true);
        webview_compontent.getSettings().setLoadWithOverviewMode(true);
        webview_compontent.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview_compontent.setScrollbarFadingEnabled(false);
        webview_compontent.setWebViewClient(new AppWebViewClients(progressBar));

        webview_compontent.loadUrl(url);

    }

    public class AppWebViewClients extends WebViewClient {
        private ProgressBar progressBar;

        public AppWebViewClients(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown at the start of each page load and hidden again in onPageFinished.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true marks the navigation as handled by the app, so link taps that reach
            // this callback are not loaded in the WebView.
            return true;
        }
    }
}
