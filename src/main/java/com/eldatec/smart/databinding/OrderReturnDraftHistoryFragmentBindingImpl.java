/*
 * Provides the concrete binding for the draft history layout. Twelve view ids map to slots 1 to 12
 * and the root fills slot 0, giving the thirteen-slot array the private constructor unpacks into
 * the parent's fields. Two variables, stock and currency, are stored by the setters and reached by
 * id through setVariable. One dirty-flag long, read and written under synchronized(this), records
 * pending work: invalidateAll and whole-object stock changes set bits, hasPendingBindings reports
 * them, and executeBindings clears them.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;

public class OrderReturnDraftHistoryFragmentBindingImpl extends OrderReturnDraftHistoryFragmentBinding {

    /**
     * Null, so no included layouts are resolved when the tree is mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.btn_add_new_order maps to 12, so that view lands in bindings[12] and is
        // cast to FloatingActionButton for btnAddNewOrder; slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public OrderReturnDraftHistoryFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve mapped views; it must exceed the largest slot number
        // in sViewsWithIds, or the put at slot 12 has no room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OrderReturnDraftHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local id 0, which onFieldChange treats as the stock.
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
        // Clears the root layout's tag; setRootTag then stores this binding on the root so a later
        // bind on that view returns it.
        this.clmain.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit and requests a rebind, so work is pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with one bit; since it is nonzero, hasPendingBindings stays
                // true until executeBindings runs.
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

    // Variable ids as generated in the BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than the two handled fall to the else branch and return false; a value of the
        // wrong type for a handled id fails its cast with ClassCastException.
        if (78 == variableId) {
            setStock((com.eldatec.smart.smart.data.model.SMStockMaster) variable);
        }
        else if (17 == variableId) {
            setCurrency((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStock(@Nullable SMStockMaster Stock) {
        // Assigns the field only; no dirty bit is set.
        this.mStock = Stock;
    }
    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is recognised; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStock((SMStockMaster) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStock(SMStockMaster Stock, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            // Only the all-properties id 0 sets bit 0x1 and returns true; a single property id
            // returns false.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes nothing to the views and only zeroes every flag, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
