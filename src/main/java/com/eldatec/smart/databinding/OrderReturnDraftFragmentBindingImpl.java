/*
 * Supplies the concrete binding for the draft fragment layout. A static table maps six view ids to
 * slots 1 to 6, mapBindings fills a seven-slot array whose slot 0 is the root, and the private
 * constructor hands those slots to the parent's fields. The setters store values, and setVariable
 * routes numeric variable ids to them. A long of dirty flags, guarded by synchronized(this),
 * tracks pending work: invalidateAll and a whole-object stock change set bits, hasPendingBindings
 * reports any set bit, and executeBindings clears them all.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;

public class OrderReturnDraftFragmentBindingImpl extends OrderReturnDraftFragmentBinding {

    /**
     * Null, so mapBindings resolves no included layouts for this view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.rv_draft maps to 6, so mapBindings puts that view in bindings[6], which
        // the constructor casts to RecyclerView for rvDraft; slot 0 is left for the root and does
        // not appear here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llprogress, 1);
        sViewsWithIds.put(R.id.pb, 2);
        sViewsWithIds.put(R.id.tv_progress, 3);
        sViewsWithIds.put(R.id.ll_no_records, 4);
        sViewsWithIds.put(R.id.tv_no_records, 5);
        sViewsWithIds.put(R.id.rv_draft, 6);
    }

    public OrderReturnDraftFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus six mapped views; the array must be larger than the highest slot
        // number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderReturnDraftFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives one observable slot, whose local id 0 onFieldChange treats as the stock.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on the root layout, then setRootTag stores this binding on the root so a
        // later bind on that view finds this instance.
        this.clDraft.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so a pending pass is scheduled from the
        // start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; any nonzero value makes hasPendingBindings
                // return true until executeBindings zeroes it.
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

    // Variable ids as generated in the BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids reach the else branch and return false, telling the caller the variable is
        // not part of this layout; a known id with a value of the wrong type fails its cast with
        // ClassCastException.
        if (57 == variableId) {
            setMyAdapter((com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter) variable);
        }
        else if (17 == variableId) {
            setCurrency((String) variable);
        }
        else if (78 == variableId) {
            setStock((com.eldatec.smart.smart.data.model.SMStockMaster) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyAdapter(@Nullable com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter MyAdapter) {
        // Stores the reference only and leaves the dirty flags untouched.
        this.mMyAdapter = MyAdapter;
    }
    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
    }
    public void setStock(@Nullable SMStockMaster Stock) {
        this.mStock = Stock;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false, which means no rebind is
        // asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeStock((SMStockMaster) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStock(SMStockMaster Stock, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            // A whole-object change sets bit 0x1 and returns true; a notification for a single
            // property id returns false.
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
            // No view is written here; clearing every flag is the whole effect, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
