/*
 * Declares the binding for an order-return history list row that holds header and value text
 * views, two RecyclerViews, a card, a line view and an edit button. Besides an SMOrderHistory data
 * object it carries ten nullable strings and a nullable Boolean. Each of these has an abstract
 * setter that a subclass implements and a getter that returns the field as last stored. Instances
 * come from inflate, which builds the list_item_order_return_history_tg layout, or from bind,
 * which wraps a view already built from it.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMOrderHistory;

public abstract class ListItemOrderReturnHistoryTgBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnEdit;
    @NonNull
    public final CardView cvSerialMain;
    @NonNull
    public final LinearLayout llCases;
    @NonNull
    public final LinearLayout llDate;
    @NonNull
    public final LinearLayout llOrderNo;
    @NonNull
    public final LinearLayout llTitles;
    @NonNull
    public final LinearLayout llTotalInclusive;
    @NonNull
    public final LinearLayout llTotalProducts;
    /**
     * The two RecyclerViews are public so callers can attach adapters to them; this class assigns
     * none itself.
     */
    @NonNull
    public final RecyclerView rvSerials;
    @NonNull
    public final RecyclerView rvTimeline;
    @NonNull
    public final TextView tvHeaderCases;
    @NonNull
    public final TextView tvHeaderDate;
    @NonNull
    public final TextView tvHeaderOrderNo;
    @NonNull
    public final TextView tvHeaderTotalInclusive;
    @NonNull
    public final TextView tvHeaderTp;
    @NonNull
    public final TextView tvValueCases;
    @NonNull
    public final TextView tvValueDate;
    @NonNull
    public final TextView tvValueOrderNo;
    @NonNull
    public final TextView tvValueTotalInclusive;
    @NonNull
    public final TextView tvValueTp;
    @NonNull
    public final View viewLines;
    /**
     * getData returns the same reference last passed to setData, not a copy, so changes made to
     * that object are shared with whoever set it.
     */
    @Bindable
    protected SMOrderHistory mData;
    @Bindable
    protected String mLabel1;
    @Bindable
    protected String mLabel2;
    @Bindable
    protected String mLabel3;
    @Bindable
    protected String mLabel4;
    /**
     * mLineHide is a boxed Boolean, so it can be null as well as true or false, and code that
     * unboxes getLineHide must handle null first.
     */
    @Bindable
    protected Boolean mLineHide;
    /**
     * Every bindable field starts as null until its setter runs.
     */
    @Bindable
    protected String mLabel1Date;
    @Bindable
    protected String mLabel2Date;
    @Bindable
    protected String mLabel3Date;
    @Bindable
    protected String mLabel4Date;
    @Bindable
    protected String mCurrency;
    @Bindable
    protected String mTotalInclusive;

    /**
     * Takes the twenty-one views in a fixed parameter order that a subclass must follow when
     * passing them; _localFieldCount is handed to the base class unchanged.
     */
    protected ListItemOrderReturnHistoryTgBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnEdit, CardView cvSerialMain,
            LinearLayout llCases, LinearLayout llDate, LinearLayout llOrderNo,
            LinearLayout llTitles, LinearLayout llTotalInclusive, LinearLayout llTotalProducts,
            RecyclerView rvSerials, RecyclerView rvTimeline, TextView tvHeaderCases,
            TextView tvHeaderDate, TextView tvHeaderOrderNo, TextView tvHeaderTotalInclusive,
            TextView tvHeaderTp, TextView tvValueCases, TextView tvValueDate,
            TextView tvValueOrderNo, TextView tvValueTotalInclusive, TextView tvValueTp,
            View viewLines) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEdit = btnEdit;
        this.cvSerialMain = cvSerialMain;
        this.llCases = llCases;
        this.llDate = llDate;
        this.llOrderNo = llOrderNo;
        this.llTitles = llTitles;
        this.llTotalInclusive = llTotalInclusive;
        this.llTotalProducts = llTotalProducts;
        this.rvSerials = rvSerials;
        this.rvTimeline = rvTimeline;
        this.tvHeaderCases = tvHeaderCases;
        this.tvHeaderDate = tvHeaderDate;
        this.tvHeaderOrderNo = tvHeaderOrderNo;
        this.tvHeaderTotalInclusive = tvHeaderTotalInclusive;
        this.tvHeaderTp = tvHeaderTp;
        this.tvValueCases = tvValueCases;
        this.tvValueDate = tvValueDate;
        this.tvValueOrderNo = tvValueOrderNo;
        this.tvValueTotalInclusive = tvValueTotalInclusive;
        this.tvValueTp = tvValueTp;
        this.viewLines = viewLines;
    }

    /**
     * Like every setter here it is abstract, so a subclass decides how a new value reaches the
     * views; null is accepted.
     */
    public abstract void setData(@Nullable SMOrderHistory Data);

    @Nullable
    public SMOrderHistory getData() {
        return mData;
    }

    public abstract void setLabel1(@Nullable String Label1);

    @Nullable
    public String getLabel1() {
        return mLabel1;
    }

    public abstract void setLabel2(@Nullable String Label2);

    @Nullable
    public String getLabel2() {
        return mLabel2;
    }

    public abstract void setLabel3(@Nullable String Label3);

    @Nullable
    public String getLabel3() {
        return mLabel3;
    }

    public abstract void setLabel4(@Nullable String Label4);

    @Nullable
    public String getLabel4() {
        return mLabel4;
    }

    public abstract void setLineHide(@Nullable Boolean LineHide);

    @Nullable
    public Boolean getLineHide() {
        return mLineHide;
    }

    public abstract void setLabel1Date(@Nullable String Label1Date);

    @Nullable
    public String getLabel1Date() {
        return mLabel1Date;
    }

    public abstract void setLabel2Date(@Nullable String Label2Date);

    @Nullable
    public String getLabel2Date() {
        return mLabel2Date;
    }

    public abstract void setLabel3Date(@Nullable String Label3Date);

    @Nullable
    public String getLabel3Date() {
        return mLabel3Date;
    }

    public abstract void setLabel4Date(@Nullable String Label4Date);

    @Nullable
    public String getLabel4Date() {
        return mLabel4Date;
    }

    public abstract void setCurrency(@Nullable String Currency);

    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    public abstract void setTotalInclusive(@Nullable String TotalInclusive);

    @Nullable
    public String getTotalInclusive() {
        return mTotalInclusive;
    }

    /**
     * Uses the default binding component; root, when given, supplies layout parameters and also
     * receives the row as a child if attachToRoot is true.
     */
    @NonNull
    public static ListItemOrderReturnHistoryTgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Performs the inflation for the three-argument path; component may be null and is passed to
     * the base class unchanged.
     */
    @NonNull
    @Deprecated
    public static ListItemOrderReturnHistoryTgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemOrderReturnHistoryTgBinding>inflateInternal(inflater, R.layout.list_item_order_return_history_tg, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, the same as passing a null root with attachToRoot false.
     */
    @NonNull
    public static ListItemOrderReturnHistoryTgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemOrderReturnHistoryTgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ListItemOrderReturnHistoryTgBinding>inflateInternal(inflater, R.layout.list_item_order_return_history_tg, null, false, component);
    }

    /**
     * Wraps an existing view built from list_item_order_return_history_tg rather than inflating a
     * new one.
     */
    public static ListItemOrderReturnHistoryTgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemOrderReturnHistoryTgBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on view coming from that layout, because the base lookup is keyed by the
        // layout id.
        return (ListItemOrderReturnHistoryTgBinding)bind(component, view, R.layout.list_item_order_return_history_tg);
    }
}
