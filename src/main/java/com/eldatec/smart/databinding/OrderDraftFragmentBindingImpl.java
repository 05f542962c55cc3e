/*
 * Concrete binding for the draft-orders layout. It maps six ID'd views plus the root into the base
 * class fields, and stores the three variables passed in through setVariable or the typed setters.
 * A 64-bit dirty word marks pending work: invalidateAll sets it, a reported change to the observed
 * stock ORs in 0x1, and executeBindings clears it without touching any view. hasPendingBindings
 * tests that word under the same lock the writers use.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class OrderDraftFragmentBindingImpl extends OrderDraftFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the constructor. For example, R.id.rv_draft goes to
        // slot 6 and becomes the RecyclerView argument, while R.id.llprogress goes to slot 1 and
        // becomes the second LinearLayout argument.
        sViewsWithIds.put(R.id.llprogress, 1);
        sViewsWithIds.put(R.id.pb, 2);
        sViewsWithIds.put(R.id.tv_progress, 3);
        sViewsWithIds.put(R.id.ll_no_records, 4);
        sViewsWithIds.put(R.id.tv_no_records, 5);
        sViewsWithIds.put(R.id.rv_draft, 6);
    }

    public OrderDraftFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root at 0 and the IDs in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderDraftFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives a single observable slot, and onFieldChange treats slot 0 as the stock.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.clDraft.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which is distinct from the stock bit 0x1. hasPendingBindings
                // stays true until the next executeBindings.
                mDirtyFlags = 0x8L;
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
        // A recognized ID casts the value to the matching type, so an object of the wrong class
        // throws ClassCastException, while null passes the cast. An unknown ID changes nothing and
        // returns false.
        boolean variableSet = true;
        if (57 == variableId) {
            setMyAdapter((com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter) variable);
        }
        else if (17 == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else if (78 == variableId) {
            setStock((com.eldatec.smart.smart.data.model.SMStockMaster) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStock(@Nullable com.eldatec.smart.smart.data.model.SMStockMaster Stock) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so
        // hasPendingBindings is unaffected.
        this.mStock = Stock;
    }

    public void setMyAdapter(@Nullable com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter MyAdapter) {
        this.mMyAdapter = MyAdapter;
    }

    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStock((com.eldatec.smart.smart.data.model.SMStockMaster) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStock(com.eldatec.smart.smart.data.model.SMStockMaster Stock, int fieldId) {
        // A stock change with any nonzero fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps bits already set. For example, 0x8 left by invalidateAll
                    // becomes 0x9.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every bit at once; nothing is written to views here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stock
    flag mapping end*/
}
