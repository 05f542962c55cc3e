package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.graphics.Bitmap;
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
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.smart.utils.ShareUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Shows a report, a library PDF (through the bundled viewer) or a printable task HTML page.
 * Arguments: "URL" (a web address, a local file path or an android_asset path), "TITLE",
 * "report_id" (the print job name), "storecode", and the flags "ChromeClient", "ispdf", "isfromlib" and
 * "isHTMLPrint". With isHTMLPrint the print button sends the page to the Bluetooth receipt
 * printer; otherwise it opens the system print dialog.
 */
public class SMWebView extends Fragment {
    private static final String TAG = "SMWebView";
    private BaseForm baseForm;
    private WebView webView;
    private ProgressBar progressBar;
    private View fabPrint, fabShare;
    private String url, title, reportId, storecode;
    private boolean isChromeClient, isPdf, isFromLib, isHTMLPrint;
    private Context mCtx;

    public SMWebView() {
        // Required empty public constructor
    }

    /**
     * The form is needed only for HTML printing, which opens the printing template in the form's
     * container.
     */
    public SMWebView(BaseForm baseForm) {
        this.baseForm = baseForm;
    }

    public static SMWebView newInstance(String url) {
        SMWebView fragment = new SMWebView();
        Bundle args = new Bundle();
        args.putString("URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smweb_view, container, false);
        webView = view.findViewById(R.id.swv);
        progressBar = view.findViewById(R.id.swv_progressBar);
        fabPrint = view.findViewById(R.id.fab_btn_print);
        fabShare = view.findViewById(R.id.fab_btn_share);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCtx = getActivity();
        readArguments();
        initTitle();
        initButtons();
        setupWebView();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        url = args.getString("URL");
        title = args.getString("TITLE");
        reportId = args.getString("report_id");
        storecode = args.getString("storecode");
        isChromeClient = args.getBoolean("ChromeClient", false);
        isPdf = args.getBoolean("ispdf", false);
        isFromLib = args.getBoolean("isfromlib", false);
        isHTMLPrint = args.getBoolean("isHTMLPrint", false);
    }

    private void initTitle() {
        if (!TextUtils.isEmpty(title) && getActivity() instanceof PlexiceActivity
                && ((PlexiceActivity) getActivity()).getSupportActionBar() != null) {
            ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Print and share need a local file; pages loaded from the web show neither button. A library
     * PDF can be shared but not printed from here.
     */
    private void initButtons() {
        final File localFile = getLocalFile();
        if (localFile == null || !localFile.exists()) {
            fabPrint.setVisibility(View.GONE);
            fabShare.setVisibility(View.GONE);
            return;
        }
        if (isPdf || isFromLib) {
            fabPrint.setVisibility(View.GONE);
        } else {
            fabPrint.setVisibility(View.VISIBLE);
            fabPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isHTMLPrint) {
                        startHTMLPrinting(localFile);
                    } else if (AppData.getInstance().mainActivity != null) {
                        String jobName = TextUtils.isEmpty(reportId) ? localFile.getName() : reportId;
                        AppData.getInstance().mainActivity.print(webView, jobName);
                    }
                }
            });
        }
        fabShare.setVisibility(View.VISIBLE);
        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtils.shareFile(getContext(), localFile);
            }
        });
    }

    /**
     * The file behind the page: the URL itself for a local path, or the "file=" part of a PDF
     * viewer address such as "android_asset/pdfviewer/index.html?file=/x/doc.pdf". Web addresses
     * give null.
     */
    private File getLocalFile() {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.contains("?file=")) {
            return new File(url.substring(url.indexOf("?file=") + "?file=".length()));
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return null;
        }
        if (url.startsWith("file://")) {
            return new File(url.replaceFirst("file:/+", "/"));
        }
        return new File(url);
    }

    /**
     * A local path becomes a file: address, and an asset path is served from file:///android_asset.
     */
    private String getLoadUrl() {
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:")) {
            return url;
        }
        if (url.startsWith("android_asset/")) {
            return "file:///" + url;
        }
        return "file://" + (url.startsWith("/") ? url : "/" + url);
    }

    private void setupWebView() {
        if (TextUtils.isEmpty(url)) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(mCtx, "Report not available", Toast.LENGTH_SHORT).show();
            return;
        }
        webView.setWebViewClient(new AppWebViewClients(progressBar));
        if (isChromeClient) {
            webView.setWebChromeClient(new WebChromeClient());
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // The bundled PDF viewer reads the document given in its address, so only it gets access
        // from file pages to other files.
        settings.setAllowFileAccessFromFileURLs(isPdf);
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.loadUrl(getLoadUrl());
    }

    /**
     * Opens the receipt printing template over the form with the page markup, which the template
     * renders to a bitmap and sends to the Bluetooth printer.
     */
    private void startHTMLPrinting(File file) {
        String html;
        try {
            html = readFile(file);
        } catch (IOException e) {
            Log.e(TAG, "Unable to read " + file, e);
            Toast.makeText(mCtx, "Unable to read the page for printing", Toast.LENGTH_SHORT).show();
            return;
        }
        BaseForm form = baseForm != null ? baseForm
                : AppData.getInstance().mainActivity != null ? AppData.getInstance().mainActivity.formForProject : null;
        if (form == null) {
            return;
        }
        SMFragmentPrintingTemplate template = new SMFragmentPrintingTemplate(form, storecode, null, null, title, null);
        Bundle args = new Bundle();
        args.putBoolean("isHTMLPrint", true);
        args.putString("htmlUrl", html);
        template.setArguments(args);
        FragmentTransaction transaction = ((PlexiceActivity) getActivity()).getSupportFragmentManager().beginTransaction();
        transaction.add(form.layout.getId(), template);
        transaction.addToBackStack("SMFragmentPrintingTemplate");
        ((PlexiceActivity) getActivity()).addedFragmentCount++;
        transaction.commit();
    }

    private static String readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[(int) file.length()];
            int offset = 0;
            int read;
            while (offset < buffer.length && (read = in.read(buffer, offset, buffer.length - offset)) > 0) {
                offset += read;
            }
            return new String(buffer, 0, offset, StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
        }
        super.onDestroyView();
    }

    public class AppWebViewClients extends WebViewClient {
        private ProgressBar progressBar;

        public AppWebViewClients(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!URLUtil.isValidUrl(url)) {
                return ShareUtils.openLinkInApp(view, url);
            }
            // Links open inside this view.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
