/*
 * Exposes the views of the fragment_payment_confirm layout as public final fields and holds the
 * PaymentConfirmListener that the concrete subclass calls from the confirm button. Callers get an
 * instance from a static inflate overload, which builds a new view tree from
 * R.layout.fragment_payment_confirm, or from bind, which wraps a tree that is already inflated.
 * Both paths end in the Android Data Binding library, which returns the concrete binding for that
 * layout. The listener is written only through the abstract setClickListener, so the subclass can
 * mark itself dirty and schedule a rebind, and is read back with getClickListener.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.payments.paymentconfirm.PaymentConfirmListener;

/**
 * Callers depend only on these view fields and static factories; the listener setter and all
 * rebinding work come from the concrete subclass the factories return.
 */
public abstract class FragmentPaymentConfirmBinding extends ViewDataBinding {

    /**
     * Its click handler is installed by the subclass during the first binding pass and forwards to
     * whatever listener mClickListener holds at click time.
     */
    @NonNull
    public final AppCompatButton btnConfirm;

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

    /**
     * Outermost LinearLayout, passed in from slot 0 of the subclass's view array, which is the
     * slot for the root view.
     */
    @NonNull
    public final LinearLayout mainLL;

    @NonNull
    public final LinearLayout rlFooter;

    @NonNull
    public final LinearLayout rlHeader;

    /**
     * Nothing in this class sets an adapter or layout manager, so the owner must attach both
     * before any rows appear.
     */
    @NonNull
    public final RecyclerView rvConfirmSummary;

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
     * Nullable; written only through setClickListener and read at click time, so while it is null
     * the confirm button does nothing rather than fail.
     */
    @Bindable
    protected PaymentConfirmListener mClickListener;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
     * are stored as passed, with no null checks, in the order the subclass's casts must follow.
     */
    protected FragmentPaymentConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnConfirm, AppCompatTextView hAging, AppCompatTextView hInvoiceAmt,
            AppCompatTextView hInvoiceDate, AppCompatTextView hInvoices, AppCompatTextView hPaymentAmount,
            AppCompatTextView hTotalInvoiceAmt, AppCompatTextView hTotalInvoiceBalance,
            AppCompatTextView hTotalPaymentAmount, AppCompatTextView headerInvoice, AppCompatTextView headerTotal,
            LinearLayout mainLL, LinearLayout rlFooter, LinearLayout rlHeader, RecyclerView rvConfirmSummary,
            RelativeLayout totalLL, AppCompatTextView valInvoices, AppCompatTextView valTotalInvoiceAmt,
            AppCompatTextView valTotalInvoiceBalance, AppCompatTextView valTotalPaymentAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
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
        this.mainLL = mainLL;
        this.rlFooter = rlFooter;
        this.rlHeader = rlHeader;
        this.rvConfirmSummary = rvConfirmSummary;
        this.totalLL = totalLL;
        this.valInvoices = valInvoices;
        this.valTotalInvoiceAmt = valTotalInvoiceAmt;
        this.valTotalInvoiceBalance = valTotalInvoiceBalance;
        this.valTotalPaymentAmount = valTotalPaymentAmount;
    }

    /**
     * The implementation also sets a dirty flag, notifies property observers and requests a
     * rebind, so assigning mClickListener any other way would skip the change notification.
     */
    public abstract void setClickListener(@Nullable PaymentConfirmListener clickListener);

    @Nullable
    public PaymentConfirmListener getClickListener() {
        return mClickListener;
    }

    /**
     * Inflates a new tree under root; with attachToRoot false the tree takes its layout params
     * from root but is not added to it, the form a fragment's onCreateView needs.
     */
    @NonNull
    public static FragmentPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is handed on as the binding component; the non-deprecated overloads pass
     * DataBindingUtil's default component here.
     */
    @NonNull
    @Deprecated
    public static FragmentPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPaymentConfirmBinding>inflateInternal(inflater, R.layout.fragment_payment_confirm, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root element's layout params are not resolved against any
     * container.
     */
    @NonNull
    public static FragmentPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null root and false attachToRoot gives the same tree as the parentless overload
        // above.
        return ViewDataBinding.<FragmentPaymentConfirmBinding>inflateInternal(inflater, R.layout.fragment_payment_confirm, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_payment_confirm instead of inflating a new one,
     * reusing the default binding component.
     */
    public static FragmentPaymentConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaymentConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup is keyed on R.layout.fragment_payment_confirm, whose
        // registered binding is this type.
        return (FragmentPaymentConfirmBinding)bind(component, view, R.layout.fragment_payment_confirm);
    }
}
