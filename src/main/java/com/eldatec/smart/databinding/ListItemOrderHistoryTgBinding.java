/*
 * Exposes a typed view holder and variable set for one row of an order-history list built from the
 * list_item_order_history_tg layout. The constructor stores a final reference to each view in the
 * row. A subclass supplies the six abstract setters, which place the order record, currency,
 * inclusive total and the submitted, booked and invoiced dates into the bindable fields. Callers
 * get an instance through the static inflate or bind factories, call the setters, and read back
 * through the getters whatever the last setter stored.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMOrderHistory;

/**
 * Each view is a public final field set once in the constructor, so row code can reach any view
 * directly without a lookup.
 */
public abstract class ListItemOrderHistoryTgBinding extends ViewDataBinding {
    public final ConstraintLayout clProgress;
    public final CardView cvContainer;
    public final AppCompatImageView ivBooked;
    public final View ivBookedProgress;
    public final AppCompatImageView ivInvoiced;
    public final View ivSubmitted;
    public final View ivSubmittedProgress;
    public final LinearLayout llCases;
    public final LinearLayout llDate;
    public final LinearLayout llOrderNo;
    public final LinearLayout llTotalInclusive;
    public final LinearLayout llTotalProducts;
    /**
     * The bindable fields stay null until their setter runs; only the subclass setters write them,
     * and the getters below only read them.
     */
    @Bindable
    protected String mBookedDate;
    @Bindable
    protected String mCurrency;
    @Bindable
    protected SMOrderHistory mData;
    @Bindable
    protected String mInvoicedDate;
    @Bindable
    protected String mSubmittedDate;
    @Bindable
    protected String mTotalInclusive;
    public final TextView tvBooked;
    public final TextView tvBookedDate;
    public final TextView tvCancelledStatus;
    public final TextView tvHeaderCases;
    public final TextView tvHeaderDate;
    public final TextView tvHeaderOrderNo;
    public final TextView tvHeaderTotalInclusive;
    public final TextView tvHeaderTp;
    public final TextView tvInvoiced;
    public final TextView tvInvoicedDate;
    public final TextView tvOrderStatus;
    public final TextView tvSubmitted;
    public final TextView tvSubmittedDate;
    public final TextView tvSyncStatus;
    public final TextView tvValueCases;
    public final TextView tvValueDate;
    public final TextView tvValueOrderNo;
    public final TextView tvValueTotalInclusive;
    public final TextView tvValueTp;

    /**
     * The subclass implementation of each setter stores the value, marks it dirty and schedules a
     * rebind; these abstract declarations carry no behaviour of their own.
     */
    public abstract void setBookedDate(String bookedDate);

    public abstract void setCurrency(String currency);

    public abstract void setData(SMOrderHistory data);

    public abstract void setInvoicedDate(String invoicedDate);

    public abstract void setSubmittedDate(String submittedDate);

    public abstract void setTotalInclusive(String totalInclusive);

    /**
     * Getters hand back the stored reference unchanged, which is null before the matching setter
     * has been called.
     */
    public String getCurrency() {
        return this.mCurrency;
    }

    public String getTotalInclusive() {
        return this.mTotalInclusive;
    }

    public SMOrderHistory getData() {
        return this.mData;
    }

    public String getSubmittedDate() {
        return this.mSubmittedDate;
    }

    public String getBookedDate() {
        return this.mBookedDate;
    }

    public String getInvoicedDate() {
        return this.mInvoicedDate;
    }

    /**
     * Parameters after localFieldCount must arrive in exactly this order, since each is assigned
     * to the field of the same name; localFieldCount is passed through to ViewDataBinding as the
     * number of observed fields.
     */
    protected ListItemOrderHistoryTgBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clProgress, CardView cvContainer, AppCompatImageView ivBooked, View ivBookedProgress, AppCompatImageView ivInvoiced, View ivSubmitted, View ivSubmittedProgress, LinearLayout llCases, LinearLayout llDate, LinearLayout llOrderNo, LinearLayout llTotalInclusive, LinearLayout llTotalProducts, TextView tvBooked, TextView tvBookedDate, TextView tvCancelledStatus, TextView tvHeaderCases, TextView tvHeaderDate, TextView tvHeaderOrderNo, TextView tvHeaderTotalInclusive, TextView tvHeaderTp, TextView tvInvoiced, TextView tvInvoicedDate, TextView tvOrderStatus, TextView tvSubmitted, TextView tvSubmittedDate, TextView tvSyncStatus, TextView tvValueCases, TextView tvValueDate, TextView tvValueOrderNo, TextView tvValueTotalInclusive, TextView tvValueTp) {
        super(bindingComponent, root, localFieldCount);
        this.clProgress = clProgress;
        this.cvContainer = cvContainer;
        this.ivBooked = ivBooked;
        this.ivBookedProgress = ivBookedProgress;
        this.ivInvoiced = ivInvoiced;
        this.ivSubmitted = ivSubmitted;
        this.ivSubmittedProgress = ivSubmittedProgress;
        this.llCases = llCases;
        this.llDate = llDate;
        this.llOrderNo = llOrderNo;
        this.llTotalInclusive = llTotalInclusive;
        this.llTotalProducts = llTotalProducts;
        this.tvBooked = tvBooked;
        this.tvBookedDate = tvBookedDate;
        this.tvCancelledStatus = tvCancelledStatus;
        this.tvHeaderCases = tvHeaderCases;
        this.tvHeaderDate = tvHeaderDate;
        this.tvHeaderOrderNo = tvHeaderOrderNo;
        this.tvHeaderTotalInclusive = tvHeaderTotalInclusive;
        this.tvHeaderTp = tvHeaderTp;
        this.tvInvoiced = tvInvoiced;
        this.tvInvoicedDate = tvInvoicedDate;
        this.tvOrderStatus = tvOrderStatus;
        this.tvSubmitted = tvSubmitted;
        this.tvSubmittedDate = tvSubmittedDate;
        this.tvSyncStatus = tvSyncStatus;
        this.tvValueCases = tvValueCases;
        this.tvValueDate = tvValueDate;
        this.tvValueOrderNo = tvValueOrderNo;
        this.tvValueTotalInclusive = tvValueTotalInclusive;
        this.tvValueTp = tvValueTp;
    }

    /**
     * Inflating with a parent lets the inflater apply the parent's layout params, while
     * attachToParent decides whether the root is also added to viewGroup; the default component is
     * supplied here.
     */
    public static ListItemOrderHistoryTgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemOrderHistoryTgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The cast is needed because inflateInternal returns the general ViewDataBinding type for
        // the given layout id.
        return (ListItemOrderHistoryTgBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_order_history_tg, viewGroup, attachToParent, component);
    }

    public static ListItemOrderHistoryTgBinding inflate(LayoutInflater layoutInflater) {
        // Parentless form that delegates with the default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemOrderHistoryTgBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Passing null as parent and false for attach means the root gets no layout params from a
        // parent until the caller adds it to a container.
        return (ListItemOrderHistoryTgBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_order_history_tg, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static ListItemOrderHistoryTgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemOrderHistoryTgBinding bind(View view, Object component) {
        // Resolves to the static ViewDataBinding.bind overload, which builds the binding for the
        // given layout id around the existing view.
        return (ListItemOrderHistoryTgBinding) bind(component, view, R.layout.list_item_order_history_tg);
    }
}
