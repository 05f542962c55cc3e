/*
 * Concrete binding for the draft history layout. It fills thirteen view fields from slots located
 * by ID, with the root in slot 0, and stores stock and currency values supplied through
 * setVariable or the typed setters. One 64-bit dirty word records pending work: invalidateAll sets
 * 0x4, a reported stock change ORs in 0x1, and executeBindings resets it to zero without writing
 * any view. Every read and write of the word happens under a lock on this object.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class OrderDraftHistoryFragmentBindingImpl extends OrderDraftHistoryFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Twelve IDs fill slots 1 to 12. For example, R.id.spn_ship_to maps to 9, and bindings[9]
        // becomes the second AppCompatSpinner argument, spnShipTo.
        sViewsWithIds.put(R.id.llprogress, 1);
        sViewsWithIds.put(R.id.pb, 2);
        sViewsWithIds.put(R.id.tv_progress, 3);
        sViewsWithIds.put(R.id.ll_no_records, 4);
        sViewsWithIds.put(R.id.tv_no_records, 5);
        sViewsWithIds.put(R.id.cv_spn_business_unit, 6);
        sViewsWithIds.put(R.id.spn_business_unit, 7);
        sViewsWithIds.put(R.id.cv_spn_ship_to, 8);
        sViewsWithIds.put(R.id.spn_ship_to, 9);
        sViewsWithIds.put(R.id.tabs, 10);
        sViewsWithIds.put(R.id.viewpager, 11);
        sViewsWithIds.put(R.id.btn_add_new_order, 12);
    }

    public OrderDraftHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots: twelve ID'd views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OrderDraftHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; onFieldChange handles slot 0 as the stock. The
        // casts must follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // Clears the layout tag on the root before setRootTag records this binding on the root
        // view.
        this.clmain.setTag(null);
        setRootTag(root);
        // The field initializer already set mDirtyFlags to all ones before this body ran. This
        // call narrows it to 0x4 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, distinct from the stock bit 0x1, so hasPendingBindings reports
                // true until the next executeBindings.
                mDirtyFlags = 0x4L;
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
        // ID 78 goes to setStock and ID 17 to setCurrency. Each cast throws ClassCastException for
        // an object of another class, while null passes. Any other ID returns false and leaves
        // state untouched.
        boolean variableSet = true;
        if (78 == variableId) {
            setStock((com.eldatec.smart.smart.data.model.SMStockMaster) variable);
        }
        else if (17 == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStock(@Nullable com.eldatec.smart.smart.data.model.SMStockMaster Stock) {
        // Only stores the reference. No dirty bit changes and no rebind is requested.
        this.mStock = Stock;
    }

    public void setCurrency(@Nullable java.lang.String Currency) {
        // Same as setStock: stores the value only.
        this.mCurrency = Currency;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is routed; every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStock((com.eldatec.smart.smart.data.model.SMStockMaster) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStock(com.eldatec.smart.smart.data.model.SMStockMaster Stock, int fieldId) {
        // A nonzero fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR preserves earlier bits. For example, 0x4 becomes 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every bit; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stock
    flag mapping end*/
}
