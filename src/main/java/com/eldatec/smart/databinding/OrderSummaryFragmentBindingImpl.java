/*
 * Binds the order summary screen: an adapter and five texts set from outside are stored, marked in
 * a dirty bit mask and written on the next rebind. Each setter stores its value, sets its bit
 * under the lock, notifies listeners of its id and schedules a rebind, and setVariable maps a
 * numeric id to one of them. executeBindings takes and clears the mask, joins the currency with
 * the discount and with the bill value, then touches only the views whose bits were set. The
 * constructor's invalidateAll makes the first pass write all of them.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

/**
 * Shows the order totals in the four value texts (lines, quantity, then discount and bill value
 * after the currency) and sets the list adapter. Dirty bits: 0x1 adapter, 0x2 totalLines,
 * 0x4 totalQty, 0x8 totalDiscount, 0x10 billValue, 0x20 currency, 0x40 rebind everything.
 */
public class OrderSummaryFragmentBindingImpl extends OrderSummaryFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots start at 6: slots 0 to 5 hold the root, the list and the four value texts,
        // which mapBindings finds through their binding tags.
        sViewsWithIds.put(R.id.cv, 6);
        sViewsWithIds.put(R.id.ll, 7);
        sViewsWithIds.put(R.id.tv_label1, 8);
        sViewsWithIds.put(R.id.tv_label2, 9);
        sViewsWithIds.put(R.id.tv_label3, 10);
        sViewsWithIds.put(R.id.tv_label4, 11);
        sViewsWithIds.put(R.id.savings, 12);
        sViewsWithIds.put(R.id.applyoffer, 13);
        sViewsWithIds.put(R.id.btn_place_order, 14);
    }

    public OrderSummaryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 to 5 for the bound views and 6 to 14 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OrderSummaryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags mapBindings read on the six bound views; setRootTag then records this
        // binding on the root.
        this.llmain.setTag(null);
        this.recyclerView.setTag(null);
        this.tvValue1.setTag(null);
        this.tvValue2.setTag(null);
        this.tvValue3.setTag(null);
        this.tvValue4.setTag(null);
        setRootTag(root);
        // 0x40 is in every mask executeBindings tests, so the first pass sets the adapter and all
        // four values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Unknown ids leave everything as is and return false; a value of the wrong type throws
        // ClassCastException at its cast, and null passes through to the setter.
        if (57 == variableId) {
            setMyAdapter((com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter) variable);
        }
        else if (88 == variableId) {
            setTotalLines((java.lang.String) variable);
        }
        else if (90 == variableId) {
            setTotalQty((java.lang.String) variable);
        }
        else if (86 == variableId) {
            setTotalDiscount((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setBillValue((java.lang.String) variable);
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
    public void setMyAdapter(@Nullable com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter MyAdapter) {
        // The field is written before its bit is set, so the pass that the bit schedules reads the
        // new value; every setter follows this order.
        this.mMyAdapter = MyAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setTotalLines(@Nullable java.lang.String TotalLines) {
        this.mTotalLines = TotalLines;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setTotalQty(@Nullable java.lang.String TotalQty) {
        this.mTotalQty = TotalQty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setTotalDiscount(@Nullable java.lang.String TotalDiscount) {
        this.mTotalDiscount = TotalDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setBillValue(@Nullable java.lang.String BillValue) {
        this.mBillValue = BillValue;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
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
        long dirtyFlags = 0;
        // Taking and clearing the mask together under the lock means a setter that runs during
        // this pass marks its bit again and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view written in this pass uses the same
        // value.
        com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter myAdapter = mMyAdapter;
        java.lang.String totalLines = mTotalLines;
        java.lang.String totalQty = mTotalQty;
        java.lang.String totalDiscount = mTotalDiscount;
        java.lang.String billValue = mBillValue;
        java.lang.String currency = mCurrency;
        java.lang.String currencyJavaLangString = null;
        java.lang.String currencyTotalDiscount = null;
        java.lang.String currencyBillValue = null;

        // 0x78 is totalDiscount, billValue, currency or full rebind, the only bits that change a
        // currency-prefixed text.
        if ((dirtyFlags & 0x78L) != 0) {
                // A null currency or amount shows as nothing rather than "null".
                currencyJavaLangString = (currency != null) ? currency : "";
            // Example: only setTotalDiscount("5") with no currency set gives mask 0x8; this check
            // matches and tvValue3 shows "5", while 0x70 misses and tvValue4 is left alone.
            if ((dirtyFlags & 0x68L) != 0) {
                    currencyTotalDiscount = currencyJavaLangString.concat((totalDiscount != null) ? totalDiscount : "");
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    currencyBillValue = currencyJavaLangString.concat((billValue != null) ? billValue : "");
            }
        }
        // 0x41 is the adapter bit or full rebind; a null adapter is handed to setAdapter
        // unchanged.
        if ((dirtyFlags & 0x41L) != 0) {

            this.recyclerView.setAdapter(myAdapter);
        }
        // Lines and quantity are written as given, without the currency.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue1, totalLines);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue2, totalQty);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue3, currencyTotalDiscount);
        }
        // 0x70 is billValue, currency or full rebind; with currency "$" and value "40" the text is
        // "$40".
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue4, currencyBillValue);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
