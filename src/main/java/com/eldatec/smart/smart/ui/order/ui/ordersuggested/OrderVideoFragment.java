/*
 * Shows a web page inside a fragment: the string passed to the constructor as a token is used as
 * the WebView's address once the layout is inflated. setupWebView turns on JavaScript, DOM
 * storage, zoom and cache-first loading, then loads that address. The inner WebViewClient subclass
 * sends PDF viewer links to an external app chooser, loads other valid URLs in the same view and
 * hands everything else to ShareUtils.
 */
package com.eldatec.smart.smart.ui.order.ui.ordersuggested;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.eldatec.smart.R;
import com.eldatec.smart.databinding.ActivityOrderWebviewBinding;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.smart.utils.ShareUtils;

public class OrderVideoFragment extends Fragment {

    private OrderVideoViewModel mViewModel;
    private BaseForm baseForm;
    private SMStockMaster selectedTab;
    private String mBlobToken;
    private ActivityOrderWebviewBinding binding;
    private String useraccountid, projectid, ticketno, storecode;

    /**
     * The token given here is what onCreateView later passes to setupWebView as the page URL.
     */
    public OrderVideoFragment(BaseForm baseForm, SMStockMaster selectedTab, String mBlobToken) {
        this.baseForm = baseForm;
        this.selectedTab = selectedTab;
        this.mBlobToken = mBlobToken;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_order_webview, container, false);
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // stays alive.
        mViewModel = ViewModelProviders.of(this).get(OrderVideoViewModel.class);


        // Must run after inflation, since setupWebView reads binding.viewWebBrowser.
        setupWebView(mBlobToken);
        return binding.getRoot();
    }

    private void initializeTheme() {
        StyleInitializer.getInstance(getActivity());
    }

    void setupWebView(String url) {

        binding.viewWebBrowser.getSettings().setBuiltInZoomControls(true);
        binding.viewWebBrowser.getSettings().setDatabaseEnabled(true);
        binding.viewWebBrowser.getSettings().setDomStorageEnabled(true);
        binding.viewWebBrowser.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.viewWebBrowser.getSettings().setAllowFileAccess(true);
        binding.viewWebBrowser.getSettings().setJavaScriptEnabled(true);
        binding.viewWebBrowser.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // A cached copy is used even if expired; the network is only tried when nothing is cached.
        binding.viewWebBrowser.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // With overview mode, the page is laid out at its viewport width and then zoomed out to
        // fit the screen.
        binding.viewWebBrowser.getSettings().setUseWideViewPort(true);
        binding.viewWebBrowser.getSettings().setLoadWithOverviewMode(true);
        // An https page's http sub-resources are blocked.
        binding.viewWebBrowser.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        binding.viewWebBrowser.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.viewWebBrowser.setScrollbarFadingEnabled(false);
        // Only a chrome client is installed here, so navigation follows WebView's default handling
        // unless a WebViewClient is also set.
        binding.viewWebBrowser.setWebChromeClient(new WebChromeClient());

        binding.viewWebBrowser.loadUrl(url);
    }

    /**
     * Decides per navigation whether WebView loads the URL itself or the app handles it; returning
     * true stops WebView's own load.
     */
    public class AppWebViewClients extends WebViewClient {
        private ProgressBar progressBar;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing this page name opens outside the WebView via a chooser, so the
            // user picks the app that views or downloads it.
            if (url.contains("PDFViewer.aspx")) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    Uri fileUri = Uri.parse(url);
                    i.setData(fileUri);
                    Intent j = new Intent(Intent.ACTION_CHOOSER);
                    j.putExtra(Intent.EXTRA_INTENT, i);
                    j.putExtra(Intent.EXTRA_TITLE, "Download File Using");
                    startActivity(j);
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return true;
                }

            } else {
                // Strings URLUtil does not accept as valid URLs go to ShareUtils.openLinkInApp,
                // whose return value decides whether WebView cancels the load.
                if (!URLUtil.isValidUrl(url)) {
                    return ShareUtils.openLinkInApp(view, url);
                }
                // Reloads the valid URL in this same view, then returns true so the original
                // request is not loaded a second time.
                view.loadUrl(url);
                return true;
            }
        }

        /**
         * These three callbacks do nothing beyond the base class behaviour.
         */
        @Override
        public void onLoadResource(WebView view, String url) {

            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
        }


    }

}
