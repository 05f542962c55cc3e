/*
 * Declares the view fields and bindable variables for the order_invoice_fragment layout and leaves
 * writing variables to a subclass through the abstract setters. Its static inflate methods create
 * a binding from a LayoutInflater, and its bind methods attach one to an existing view. The
 * overloads without a component pass DataBindingUtil's default component to the ones that take
 * one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;

/**
 * Each public final view field is assigned once in the constructor and never changes afterwards.
 */
public abstract class OrderInvoiceFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCancelOrder;
    @NonNull
    public final AppCompatButton btnEditOrder;
    @NonNull
    public final LinearLayout btnLayout;
    @NonNull
    public final CardView cv;
    @NonNull
    public final ImageView ivcalender;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final LinearLayout llamount;
    @NonNull
    public final RelativeLayout llmain;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvaddall;
    @NonNull
    public final TextView tvdate;
    @NonNull
    public final TextView tvtitle;
    /**
     * The three bindable fields are read through the getters below and written only by subclass
     * implementations of the abstract setters.
     */
    @Bindable
    protected String mCurrency;
    @Bindable
    protected SMStockMaster mStock;
    @Bindable
    protected MyViewPagerItemsListAdapter mMyAdapter;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
     * tracks; the view arguments must arrive in this declared order.
     */
    protected OrderInvoiceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnCancelOrder, AppCompatButton btnEditOrder, LinearLayout btnLayout,
        CardView cv, ImageView ivcalender, LinearLayout llTitle, LinearLayout llamount,
        RelativeLayout llmain, RecyclerView recyclerView, TextView tvaddall, TextView tvdate,
        TextView tvtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelOrder = btnCancelOrder;
        this.btnEditOrder = btnEditOrder;
        this.btnLayout = btnLayout;
        this.cv = cv;
        this.ivcalender = ivcalender;
        this.llTitle = llTitle;
        this.llamount = llamount;
        this.llmain = llmain;
        this.recyclerView = recyclerView;
        this.tvaddall = tvaddall;
        this.tvdate = tvdate;
        this.tvtitle = tvtitle;
    }

    /**
     * Each abstract setter must store its value in the matching protected field, because the
     * getter returns that field directly.
     */
    public abstract void setCurrency(@Nullable String Currency);

    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    public abstract void setStock(@Nullable SMStockMaster Stock);

    @Nullable
    public SMStockMaster getStock() {
        return mStock;
    }

    public abstract void setMyAdapter(@Nullable MyViewPagerItemsListAdapter MyAdapter);

    @Nullable
    public MyViewPagerItemsListAdapter getMyAdapter() {
        return mMyAdapter;
    }

    @NonNull
    public static OrderInvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so the result is the same as calling the
        // two-argument form with that component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderInvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated view has no parent until
        // the caller adds it somewhere.
        return ViewDataBinding.<OrderInvoiceFragmentBinding>inflateInternal(inflater, R.layout.order_invoice_fragment, null, false, component);
    }

    @NonNull
    public static OrderInvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderInvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root as part of inflation.
        return ViewDataBinding.<OrderInvoiceFragmentBinding>inflateInternal(inflater, R.layout.order_invoice_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static OrderInvoiceFragmentBinding bind(@NonNull View view) {
        // Uses the default component, the same way the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderInvoiceFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up the binding for the view using the order_invoice_fragment layout id and casts
        // the result to this type.
        return (OrderInvoiceFragmentBinding)bind(component, view, R.layout.order_invoice_fragment);
    }
}
