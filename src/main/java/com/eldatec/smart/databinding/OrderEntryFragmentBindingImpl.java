/*
 * Binds the order entry screen: five values set from outside are stored, marked in a dirty bit
 * mask and shown on the next rebind. Each setter records its value, sets its own bit under the
 * lock, notifies listeners of its id and schedules a rebind; setVariable routes a numeric id to
 * one of those setters. executeBindings snapshots and clears the mask, builds the
 * currency-prefixed texts, then writes only the views whose bits were set. The constructor maps
 * the views, clears their layout tags and calls invalidateAll so the first pass writes everything.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

/**
 * Shows the bill quantity, discount and value under their labels (the amounts after the
 * currency) and sets the list adapter. Dirty bits: 0x1 billValue, 0x2 billDiscount, 0x4 billQty,
 * 0x8 adapter, 0x10 currency, 0x20 rebind everything.
 */
public class OrderEntryFragmentBindingImpl extends OrderEntryFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots start at 5 because slots 0 to 4 hold the root, the list and the three amount
        // texts, which mapBindings locates through their binding tags instead of this table.
        sViewsWithIds.put(R.id.llsearch, 5);
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.btn_barcode, 7);
        sViewsWithIds.put(R.id.rlviewpager, 8);
        sViewsWithIds.put(R.id.lltab, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.viewpager, 11);
        sViewsWithIds.put(R.id.llsearchlist, 12);
        sViewsWithIds.put(R.id.llamount, 13);
        sViewsWithIds.put(R.id.lbl_bill_qty, 14);
        sViewsWithIds.put(R.id.lbl_total_discount, 15);
        sViewsWithIds.put(R.id.lbl_bill_value, 16);
        sViewsWithIds.put(R.id.llprogress, 17);
        sViewsWithIds.put(R.id.pb, 18);
        sViewsWithIds.put(R.id.tv_progress, 19);
        sViewsWithIds.put(R.id.ll_no_records, 20);
        sViewsWithIds.put(R.id.tv_no_records, 21);
    }
    /**
     * The amounts: slot 2 the bill quantity, slot 3 the discount, slot 4 the bill value.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public OrderEntryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: 0 to 4 for the bound views plus 5 to 21 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private OrderEntryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // Clears the tags mapBindings read on each bound view; setRootTag then records this
        // binding on the root.
        this.llmain.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // 0x20 is in every mask executeBindings tests, so the first pass sets the adapter and all
        // three amounts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id goes to the setter that fires notifyPropertyChanged with the same id; an unknown
        // id leaves everything unchanged and returns false. A value of the wrong type throws
        // ClassCastException at the cast, while null passes through to the setter.
        if (11 == variableId) {
            setBillValue((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setBillDiscount((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setBillQty((java.lang.String) variable);
        }
        else if (57 == variableId) {
            setMyAdapter((com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter) variable);
        }
        else if (17 == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBillValue(@Nullable java.lang.String BillValue) {
        this.mBillValue = BillValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setBillDiscount(@Nullable java.lang.String BillDiscount) {
        this.mBillDiscount = BillDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setBillQty(@Nullable java.lang.String BillQty) {
        this.mBillQty = BillQty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setMyAdapter(@Nullable com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter MyAdapter) {
        this.mMyAdapter = MyAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask together under the lock means a setter that runs during
        // this pass sets its bit again and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String billValue = mBillValue;
        java.lang.String billDiscount = mBillDiscount;
        java.lang.String billQty = mBillQty;
        com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter myAdapter = mMyAdapter;
        java.lang.String currency = mCurrency;
        java.lang.String currencyJavaLangString = null;
        java.lang.String currencyBillDiscount = null;
        java.lang.String currencyBillValue = null;

        // 0x33 is billValue, billDiscount, currency or full rebind: the shared currency prefix is
        // computed only when one of the two texts that use it will be written.
        if ((dirtyFlags & 0x33L) != 0) {
                // A null currency or amount shows as nothing rather than "null".
                currencyJavaLangString = (currency != null) ? currency : "";
            // Example: currency "$" and discount "3.00" give "$3.00"; with a null discount the
            // text is just "$".
            if ((dirtyFlags & 0x32L) != 0) {
                    currencyBillDiscount = currencyJavaLangString.concat((billDiscount != null) ? billDiscount : "");
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    currencyBillValue = currencyJavaLangString.concat((billValue != null) ? billValue : "");
            }
        }
        // 0x24 is billQty or full rebind; the quantity is written as is, with no currency.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, billQty);
        }
        // Example: only setCurrency was called, so the mask is 0x10; this check and the value
        // check match, while the quantity and adapter checks do not, so only the two priced texts
        // change.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, currencyBillDiscount);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, currencyBillValue);
        }
        // 0x28 is the adapter bit or full rebind; a null adapter is passed straight to setAdapter.
        if ((dirtyFlags & 0x28L) != 0) {

            this.recyclerView.setAdapter(myAdapter);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
