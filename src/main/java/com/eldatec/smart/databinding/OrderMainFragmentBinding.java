/*
 * Declares the binding for the order main fragment layout. It exposes the next button, the
 * progress container and bar, the tabs, four summary text views and the pager as final fields. It
 * also declares a bindable click-listener variable whose setter a subclass implements. The inflate
 * and bind overloads resolve the binding through ViewDataBinding using this layout's id, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.order.ui.ordermain.OnNextClick;

@SuppressWarnings("unchecked")
public abstract class OrderMainFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button btnnext;

    @NonNull
    public final LinearLayout llmain;

    @NonNull
    public final LinearLayoutCompat lnProgress;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvavg;

    @NonNull
    public final TextView tvavgbill;

    @NonNull
    public final TextView tvavgqty;

    @NonNull
    public final TextView tvbillvalue;

    @NonNull
    public final ViewPager viewpager;

    /**
     * getItemClickListener returns whatever the subclass setter last stored here, or null before
     * any call.
     */
    @Bindable
    protected OnNextClick mItemClickListener;

    /**
     * The subclass passes the views cast from its bindings array in this parameter order.
     * _localFieldCount is the number of observable slots it will register.
     */
    protected OrderMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnnext, LinearLayout llmain, LinearLayoutCompat lnProgress, ProgressBar progress,
            TabLayout tabLayout, TextView tvavg, TextView tvavgbill, TextView tvavgqty,
            TextView tvbillvalue, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnnext = btnnext;
        this.llmain = llmain;
        this.lnProgress = lnProgress;
        this.progress = progress;
        this.tabLayout = tabLayout;
        this.tvavg = tvavg;
        this.tvavgbill = tvavgbill;
        this.tvavgqty = tvavgqty;
        this.tvbillvalue = tvbillvalue;
        this.viewpager = viewpager;
    }

    public abstract void setItemClickListener(@Nullable OnNextClick itemClickListener);

    @Nullable
    public OnNextClick getItemClickListener() {
        return mItemClickListener;
    }

    @NonNull
    public static OrderMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then follows the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates order_main_fragment and returns the binding mapped to that
        // layout id. A true attachToRoot also adds the view to root.
        return ViewDataBinding.<OrderMainFragmentBinding>inflateInternal(inflater, R.layout.order_main_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static OrderMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<OrderMainFragmentBinding>inflateInternal(inflater, R.layout.order_main_fragment, null, false, component);
    }

    public static OrderMainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast narrows the base lookup for this layout
        // id.
        return (OrderMainFragmentBinding)bind(component, view, R.layout.order_main_fragment);
    }
}
