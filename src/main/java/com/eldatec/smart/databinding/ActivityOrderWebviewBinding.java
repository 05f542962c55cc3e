/*
 * Abstract binding for activity_order_webview that exposes the layout's single WebView as a public
 * final field. Each static inflate and bind overload passes R.layout.activity_order_webview to
 * ViewDataBinding.inflateInternal or bind. The shorter overloads first supply
 * DataBindingUtil.getDefaultComponent(). The returned object is the concrete subclass looked up
 * for that layout.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

/**
 * Data binding base for activity_order_webview: the web view OrderVideoFragment loads the order
 * video page into.
 */
public abstract class ActivityOrderWebviewBinding extends ViewDataBinding {
    /**
     * The web view that order pages are loaded into. It is assigned once in the constructor and
     * never replaced.
     */
    @NonNull
    public final android.webkit.WebView viewWebBrowser;

    /**
     * View parameters in alphabetical field order. An implementation passes its mapped views in this
     * order. _localFieldCount is the number of observable fields tracked.
     */
    protected ActivityOrderWebviewBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.webkit.WebView viewWebBrowser
    ) {
        // The superclass keeps the component and root and sizes its observer slots from
        // _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewWebBrowser = viewWebBrowser;
    }

    @NonNull
    public static com.eldatec.smart.databinding.ActivityOrderWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so the result matches the four-argument form with
        // getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ActivityOrderWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. If attachToRoot is true,
        // the view is added to root.
        return (com.eldatec.smart.databinding.ActivityOrderWebviewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_webview, root, attachToRoot, component);
    }

    @NonNull
    public static com.eldatec.smart.databinding.ActivityOrderWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ActivityOrderWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the root detached, so no parent layout params are applied.
        return (com.eldatec.smart.databinding.ActivityOrderWebviewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_webview, null, false, component);
    }

    public static com.eldatec.smart.databinding.ActivityOrderWebviewBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.eldatec.smart.databinding.ActivityOrderWebviewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_order_webview.
        return (com.eldatec.smart.databinding.ActivityOrderWebviewBinding)bind(component, view, R.layout.activity_order_webview);
    }
}
