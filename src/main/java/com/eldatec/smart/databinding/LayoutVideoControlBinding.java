/*
 * Holds typed references to the views of the video control layout and one bindable string,
 * mActivityname, that ends up as the text of tvTitle. Callers get an instance only through the
 * static inflate or bind methods, which pass the layout resource to the data binding library; the
 * library builds the concrete subclass, and its constructor fills these final fields once. The
 * views are then used directly, while the title flows through setActivityname and a deferred
 * rebind.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.eldatec.smart.R;

public abstract class LayoutVideoControlBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final ImageView exoPause;

    @NonNull
    public final ImageView exoPlay;

    @NonNull
    public final TextView exoPosition;

    @NonNull
    public final DefaultTimeBar exoProgress;

    @NonNull
    public final ImageView exoRew;

    @NonNull
    public final FrameLayout flControlsLayout;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout lnContainer;

    @NonNull
    public final TextView tvTitle;

    /**
     * Written only by the subclass setter and read by getActivityname and the subclass's binding
     * pass; null until a caller sets it.
     */
    @Bindable
    protected String mActivityname;

    /**
     * Views arrive already located by the subclass; _localFieldCount is the number of observed
     * fields the subclass tracks and goes straight to ViewDataBinding.
     */
    protected LayoutVideoControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout controlsLayout, TextView exoDuration, ImageView exoPause, ImageView exoPlay,
            TextView exoPosition, DefaultTimeBar exoProgress, ImageView exoRew, FrameLayout flControlsLayout,
            AppCompatImageView ivBack, LinearLayout llContainer, LinearLayout lnContainer, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlsLayout = controlsLayout;
        this.exoDuration = exoDuration;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.exoRew = exoRew;
        this.flControlsLayout = flControlsLayout;
        this.ivBack = ivBack;
        this.llContainer = llContainer;
        this.lnContainer = lnContainer;
        this.tvTitle = tvTitle;
    }

    /**
     * Left to the subclass so that storing a name also marks it dirty and schedules a rebind;
     * writing mActivityname directly would leave tvTitle unchanged.
     */
    public abstract void setActivityname(String activityname);

    public String getActivityname() {
        return mActivityname;
    }

    /**
     * Uses the library's default component; root, when given, supplies layout parameters and, with
     * attachToRoot true, becomes the parent.
     */
    @NonNull
    public static LayoutVideoControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutVideoControlBinding>inflateInternal(inflater, R.layout.layout_video_control, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container until it is
     * added to one.
     */
    @NonNull
    public static LayoutVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutVideoControlBinding>inflateInternal(inflater, R.layout.layout_video_control, null, false, component);
    }

    /**
     * The view must be the root of layout_video_control, because the library picks the binding by
     * that layout id.
     */
    public static LayoutVideoControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVideoControlBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutVideoControlBinding)bind(component, view, R.layout.layout_video_control);
    }
}
