/*
 * Holds typed references to the views of the fragment_pending_payment layout, including the header
 * labels, select-all row, pending list, totals footer and Next button, plus one bindable
 * click-listener variable. The static inflate and bind methods all funnel into ViewDataBinding
 * with the fragment_pending_payment layout id. The overloads without a component argument fall
 * back to DataBindingUtil.getDefaultComponent(). Every view field is final and assigned once in
 * the constructor. The listener is the only value that changes after construction, and a subclass
 * must implement setClickListener so that storing it also schedules a rebind.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.payments.pending.PendingNextClickListener;

/**
 * The abstract base exposes views and the listener getter, while the concrete subclass owns
 * dirty-flag tracking and click dispatch; callers obtain instances only through the static
 * inflate/bind methods.
 */
public abstract class FragmentPendingPaymentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final AppCompatCheckBox chkSelectAll;

    @NonNull
    public final AppCompatTextView hAging;

    @NonNull
    public final AppCompatTextView hInvoiceAmt;

    @NonNull
    public final AppCompatTextView hInvoiceDate;

    @NonNull
    public final AppCompatTextView hInvoices;

    @NonNull
    public final AppCompatTextView hPaymentAmount;

    @NonNull
    public final AppCompatTextView hTotalInvoiceAmt;

    @NonNull
    public final AppCompatTextView hTotalInvoiceBalance;

    @NonNull
    public final AppCompatTextView hTotalPaymentAmount;

    @NonNull
    public final AppCompatTextView headerInvoice;

    @NonNull
    public final AppCompatTextView headerTotal;

    @NonNull
    public final LinearLayout llSelectAll;

    @NonNull
    public final LinearLayout mainLL;

    @NonNull
    public final LinearLayout rlFooter;

    @NonNull
    public final LinearLayout rlHeader;

    @NonNull
    public final RecyclerView rvPendingSummary;

    @NonNull
    public final RelativeLayout totalLL;

    @NonNull
    public final AppCompatTextView valInvoices;

    @NonNull
    public final AppCompatTextView valTotalInvoiceAmt;

    @NonNull
    public final AppCompatTextView valTotalInvoiceBalance;

    @NonNull
    public final AppCompatTextView valTotalPaymentAmount;

    /**
     * Null until setClickListener runs; the subclass reads this field at click time, so a null
     * value makes the Next button do nothing.
     */
    @Bindable
    protected PendingNextClickListener mClickListener;

    /**
     * The argument order must match the order in which the subclass pulls views out of its mapped
     * bindings array, since the views are passed positionally.
     */
    protected FragmentPendingPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnNext, AppCompatCheckBox chkSelectAll, AppCompatTextView hAging,
        AppCompatTextView hInvoiceAmt, AppCompatTextView hInvoiceDate, AppCompatTextView hInvoices,
        AppCompatTextView hPaymentAmount, AppCompatTextView hTotalInvoiceAmt,
        AppCompatTextView hTotalInvoiceBalance, AppCompatTextView hTotalPaymentAmount,
        AppCompatTextView headerInvoice, AppCompatTextView headerTotal, LinearLayout llSelectAll,
        LinearLayout mainLL, LinearLayout rlFooter, LinearLayout rlHeader,
        RecyclerView rvPendingSummary, RelativeLayout totalLL, AppCompatTextView valInvoices,
        AppCompatTextView valTotalInvoiceAmt, AppCompatTextView valTotalInvoiceBalance,
        AppCompatTextView valTotalPaymentAmount) {
        // _localFieldCount is the number of observable fields the binding watches; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.chkSelectAll = chkSelectAll;
        this.hAging = hAging;
        this.hInvoiceAmt = hInvoiceAmt;
        this.hInvoiceDate = hInvoiceDate;
        this.hInvoices = hInvoices;
        this.hPaymentAmount = hPaymentAmount;
        this.hTotalInvoiceAmt = hTotalInvoiceAmt;
        this.hTotalInvoiceBalance = hTotalInvoiceBalance;
        this.hTotalPaymentAmount = hTotalPaymentAmount;
        this.headerInvoice = headerInvoice;
        this.headerTotal = headerTotal;
        this.llSelectAll = llSelectAll;
        this.mainLL = mainLL;
        this.rlFooter = rlFooter;
        this.rlHeader = rlHeader;
        this.rvPendingSummary = rvPendingSummary;
        this.totalLL = totalLL;
        this.valInvoices = valInvoices;
        this.valTotalInvoiceAmt = valTotalInvoiceAmt;
        this.valTotalInvoiceBalance = valTotalInvoiceBalance;
        this.valTotalPaymentAmount = valTotalPaymentAmount;
    }

    /**
     * Implementations must store the listener in mClickListener and request a rebind; the getter
     * below only returns that field.
     */
    public abstract void setClickListener(@Nullable PendingNextClickListener clickListener);

    @Nullable
    public PendingNextClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentPendingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view's layout parameters are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPendingPaymentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent with attachToRoot false returns the layout root unattached.
        return ViewDataBinding.<FragmentPendingPaymentBinding>inflateInternal(inflater, R.layout.fragment_pending_payment, null, false, component);
    }

    @NonNull
    public static FragmentPendingPaymentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller decides attachment; root is used for layout parameters even when attachToRoot
        // is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPendingPaymentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the layout is added to root as part of inflation.
        return ViewDataBinding.<FragmentPendingPaymentBinding>inflateInternal(inflater, R.layout.fragment_pending_payment, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPendingPaymentBinding bind(@NonNull View view) {
        // Expects a view inflated from fragment_pending_payment; the layout id is passed down so
        // the matching binding class is produced.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPendingPaymentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the binding created for this layout id being a
        // FragmentPendingPaymentBinding.
        return (FragmentPendingPaymentBinding)bind(component, view, R.layout.fragment_pending_payment);
    }
}
