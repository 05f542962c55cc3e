/*
 * Binds the printing-template layout, a RelativeLayout root holding buttons, labels, containers, a
 * ScrollView and a WebView, to seventeen typed fields. `inflate` builds the tree from
 * `R.layout.sm_fragment_printing_template` and hands it to `bind`. `bind` looks up each view by ID
 * in a fixed order. The first lookup that finds nothing ends the search, and `bind` then throws a
 * NullPointerException naming that ID. A binding is therefore returned only when every one of the
 * seventeen views exists, so code using the fields never checks them for null.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmFragmentPrintingTemplateBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so `bind` needs the inflated root to be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnPrint;

    @NonNull
    public final TextView lblHeader;

    @NonNull
    public final TextView lblOrdertitle;

    @NonNull
    public final TextView lblParticular;

    @NonNull
    public final TextView lblStoreinfo;

    @NonNull
    public final TextView lblTotal;

    @NonNull
    public final LinearLayout llDeviceList;

    @NonNull
    public final LinearLayout llPrintlayout;

    @NonNull
    public final LinearLayout llSku;

    @NonNull
    public final LinearLayout llTotal;

    @NonNull
    public final LinearLayout llUseriddate;

    @NonNull
    public final LinearLayout llUsernametime;

    @NonNull
    public final LinearLayout llWeb;

    @NonNull
    public final ScrollView svPrintMain;

    /**
     * Held as a LinearLayout to match the variable `bind` assigns its lookup to. The lookup
     * returns whatever type that variable asks for, so a layout whose view with this ID has
     * another type fails with ClassCastException inside `bind`.
     */
    @NonNull
    public final LinearLayout txtTotal1;

    @NonNull
    public final WebView webViewBrowser;

    /**
     * Private, so instances come only from `bind` after every lookup has succeeded. It stores the
     * root and the seventeen views unchanged.
     */
    private SmFragmentPrintingTemplateBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnBack, @NonNull Button btnPrint, @NonNull TextView lblHeader,
            @NonNull TextView lblOrdertitle, @NonNull TextView lblParticular,
            @NonNull TextView lblStoreinfo, @NonNull TextView lblTotal,
            @NonNull LinearLayout llDeviceList, @NonNull LinearLayout llPrintlayout,
            @NonNull LinearLayout llSku, @NonNull LinearLayout llTotal,
            @NonNull LinearLayout llUseriddate, @NonNull LinearLayout llUsernametime,
            @NonNull LinearLayout llWeb, @NonNull ScrollView svPrintMain,
            @NonNull LinearLayout txtTotal1, @NonNull WebView webViewBrowser) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnPrint = btnPrint;
        this.lblHeader = lblHeader;
        this.lblOrdertitle = lblOrdertitle;
        this.lblParticular = lblParticular;
        this.lblStoreinfo = lblStoreinfo;
        this.lblTotal = lblTotal;
        this.llDeviceList = llDeviceList;
        this.llPrintlayout = llPrintlayout;
        this.llSku = llSku;
        this.llTotal = llTotal;
        this.llUseriddate = llUseriddate;
        this.llUsernametime = llUsernametime;
        this.llWeb = llWeb;
        this.svPrintMain = svPrintMain;
        this.txtTotal1 = txtTotal1;
        this.webViewBrowser = webViewBrowser;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmFragmentPrintingTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmFragmentPrintingTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater uses `parent` only for layout params; a
        // true attachToParent then attaches by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.sm_fragment_printing_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmFragmentPrintingTemplateBinding bind(@NonNull View rootView) {
        // `id` is reassigned before each lookup, so after a break it still holds the ID that was
        // not found.
        int id;
        missingId: {
            // Lookups follow field order, and the first failure stops the sequence, so later views
            // are never searched for.
            id = R.id.btn_back;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_print;
            Button btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.lbl_header;
            TextView lblHeader = ViewBindings.findChildViewById(rootView, id);
            if (lblHeader == null) {
                break missingId;
            }

            id = R.id.lbl_ordertitle;
            TextView lblOrdertitle = ViewBindings.findChildViewById(rootView, id);
            if (lblOrdertitle == null) {
                break missingId;
            }

            id = R.id.lbl_particular;
            TextView lblParticular = ViewBindings.findChildViewById(rootView, id);
            if (lblParticular == null) {
                break missingId;
            }

            id = R.id.lbl_storeinfo;
            TextView lblStoreinfo = ViewBindings.findChildViewById(rootView, id);
            if (lblStoreinfo == null) {
                break missingId;
            }

            id = R.id.lbl_total;
            TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
            if (lblTotal == null) {
                break missingId;
            }

            // Only the earliest missing view in this sequence is reported. For example, with both
            // `ll_sku` and `ll_web` absent, the message names `ll_sku` alone.
            id = R.id.ll_device_list;
            LinearLayout llDeviceList = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceList == null) {
                break missingId;
            }

            id = R.id.ll_printlayout;
            LinearLayout llPrintlayout = ViewBindings.findChildViewById(rootView, id);
            if (llPrintlayout == null) {
                break missingId;
            }

            id = R.id.ll_sku;
            LinearLayout llSku = ViewBindings.findChildViewById(rootView, id);
            if (llSku == null) {
                break missingId;
            }

            id = R.id.ll_total;
            LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
            if (llTotal == null) {
                break missingId;
            }

            id = R.id.ll_useriddate;
            LinearLayout llUseriddate = ViewBindings.findChildViewById(rootView, id);
            if (llUseriddate == null) {
                break missingId;
            }

            id = R.id.ll_usernametime;
            LinearLayout llUsernametime = ViewBindings.findChildViewById(rootView, id);
            if (llUsernametime == null) {
                break missingId;
            }

            id = R.id.ll_web;
            LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
            if (llWeb == null) {
                break missingId;
            }

            id = R.id.sv_print_main;
            ScrollView svPrintMain = ViewBindings.findChildViewById(rootView, id);
            if (svPrintMain == null) {
                break missingId;
            }

            id = R.id.txt_total1;
            LinearLayout txtTotal1 = ViewBindings.findChildViewById(rootView, id);
            if (txtTotal1 == null) {
                break missingId;
            }

            // The WebView is looked up last, so it is reached only after the sixteen earlier views
            // were found.
            id = R.id.web_view_browser;
            WebView webViewBrowser = ViewBindings.findChildViewById(rootView, id);
            if (webViewBrowser == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed. The root cast needs a
            // RelativeLayout and throws ClassCastException otherwise.
            return new SmFragmentPrintingTemplateBinding((RelativeLayout) rootView, btnBack,
                    btnPrint, lblHeader, lblOrdertitle, lblParticular, lblStoreinfo, lblTotal,
                    llDeviceList, llPrintlayout, llSku, llTotal, llUseriddate, llUsernametime,
                    llWeb, svPrintMain, txtTotal1, webViewBrowser);
        }
        // Turns the failing numeric ID into its full resource name for the exception message, so
        // the missing view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
