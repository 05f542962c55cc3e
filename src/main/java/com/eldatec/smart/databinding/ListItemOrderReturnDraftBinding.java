/*
 * Declares the binding for one draft order-return list row. It holds final references to the row's
 * buttons, its header and value text views and their containing layouts, plus seven nullable
 * string variables that feed the row's bound text. Callers get an instance from inflate, which
 * builds the list_item_order_return_draft layout, or from bind, which wraps a view already built
 * from it. They then push values through the setters, which a subclass implements, while the
 * getters only return the value last given to a setter.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class ListItemOrderReturnDraftBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so the reference stays the
     * same for the binding's lifetime; only what the view shows changes.
     */
    @NonNull
    public final AppCompatButton btnDelete;
    @NonNull
    public final AppCompatButton btnEdit;
    @NonNull
    public final LinearLayout llCases;
    @NonNull
    public final LinearLayout llDate;
    @NonNull
    public final LinearLayout llOrderNo;
    @NonNull
    public final LinearLayout llTotalInclusive;
    @NonNull
    public final LinearLayout llTotalProducts;
    @NonNull
    public final TextView tvAlertFalloff;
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
    /**
     * These fields start as null and hold the latest values handed to the setters; the views are
     * updated from them on a later rebind, not by the field write itself.
     */
    @Bindable
    protected String mCurrency;
    @Bindable
    protected String mTicketNo;
    @Bindable
    protected String mDate;
    @Bindable
    protected String mMsgForDraft;
    @Bindable
    protected String mTotalProducts;
    @Bindable
    protected String mTotalCases;
    @Bindable
    protected String mTotalInclusive;

    /**
     * Receives each view already located in the inflated layout, in a fixed parameter order that a
     * subclass must match when it passes them; _localFieldCount is handed to the base class
     * unchanged.
     */
    protected ListItemOrderReturnDraftBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnDelete, AppCompatButton btnEdit,
            LinearLayout llCases, LinearLayout llDate, LinearLayout llOrderNo,
            LinearLayout llTotalInclusive, LinearLayout llTotalProducts, TextView tvAlertFalloff,
            TextView tvHeaderCases, TextView tvHeaderDate, TextView tvHeaderOrderNo,
            TextView tvHeaderTotalInclusive, TextView tvHeaderTp, TextView tvValueCases,
            TextView tvValueDate, TextView tvValueOrderNo, TextView tvValueTotalInclusive,
            TextView tvValueTp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.llCases = llCases;
        this.llDate = llDate;
        this.llOrderNo = llOrderNo;
        this.llTotalInclusive = llTotalInclusive;
        this.llTotalProducts = llTotalProducts;
        this.tvAlertFalloff = tvAlertFalloff;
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
    }

    /**
     * Implemented by a subclass that stores the value in mCurrency and asks for a rebind; null is
     * accepted, like every setter here.
     */
    public abstract void setCurrency(@Nullable String Currency);

    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    public abstract void setTicketNo(@Nullable String TicketNo);

    @Nullable
    public String getTicketNo() {
        return mTicketNo;
    }

    public abstract void setDate(@Nullable String Date);

    @Nullable
    public String getDate() {
        return mDate;
    }

    public abstract void setMsgForDraft(@Nullable String MsgForDraft);

    @Nullable
    public String getMsgForDraft() {
        return mMsgForDraft;
    }

    public abstract void setTotalProducts(@Nullable String TotalProducts);

    @Nullable
    public String getTotalProducts() {
        return mTotalProducts;
    }

    public abstract void setTotalCases(@Nullable String TotalCases);

    @Nullable
    public String getTotalCases() {
        return mTotalCases;
    }

    public abstract void setTotalInclusive(@Nullable String TotalInclusive);

    @Nullable
    public String getTotalInclusive() {
        return mTotalInclusive;
    }

    /**
     * Uses the default binding component; root, when given, supplies layout parameters and also
     * receives the inflated row as a child if attachToRoot is true.
     */
    @NonNull
    public static ListItemOrderReturnDraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Performs the inflation for the three-argument path; component may be null and is passed to
     * the base class unchanged.
     */
    @NonNull
    @Deprecated
    public static ListItemOrderReturnDraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemOrderReturnDraftBinding>inflateInternal(inflater, R.layout.list_item_order_return_draft, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, the same as passing a null root with attachToRoot false.
     */
    @NonNull
    public static ListItemOrderReturnDraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemOrderReturnDraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ListItemOrderReturnDraftBinding>inflateInternal(inflater, R.layout.list_item_order_return_draft, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from list_item_order_return_draft instead of
     * inflating a new one.
     */
    public static ListItemOrderReturnDraftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemOrderReturnDraftBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on view coming from that layout, because the base lookup is keyed by the
        // layout id.
        return (ListItemOrderReturnDraftBinding)bind(component, view, R.layout.list_item_order_return_draft);
    }
}
