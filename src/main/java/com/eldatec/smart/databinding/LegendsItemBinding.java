/*
 * Holds the image view and two text views of the legend item layout, with static methods that
 * inflate or bind it through the data binding library, which supplies the concrete subclass. The
 * layout declares no bindable variables, so once created the three fields are all a caller uses.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class LegendsItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivLegend;

    @NonNull
    public final AppCompatTextView tvCountLegend;

    @NonNull
    public final AppCompatTextView tvLegend;

    /**
     * Views arrive already located by the subclass; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected LegendsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivLegend, AppCompatTextView tvCountLegend, AppCompatTextView tvLegend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLegend = ivLegend;
        this.tvCountLegend = tvCountLegend;
        this.tvLegend = tvLegend;
    }

    /**
     * Uses the default component; root, when given, supplies layout parameters and, with
     * attachToRoot true, becomes the parent.
     */
    @NonNull
    public static LegendsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LegendsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LegendsItemBinding>inflateInternal(inflater, R.layout.legends_item, root, attachToRoot, component);
    }

    /**
     * With no parent the inflated root gets no container layout parameters until added somewhere.
     */
    @NonNull
    public static LegendsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LegendsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LegendsItemBinding>inflateInternal(inflater, R.layout.legends_item, null, false, component);
    }

    /**
     * The view must be the root of legends_item, since the binding is chosen by that layout id.
     */
    public static LegendsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LegendsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LegendsItemBinding)bind(component, view, R.layout.legends_item);
    }
}
