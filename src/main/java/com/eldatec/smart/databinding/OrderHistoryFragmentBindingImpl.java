/*
 * Binds the order history layout's views to Java fields and keeps the RecyclerView's adapter in
 * step with the adapter variable. The constructor maps the view tree into a seven-slot array,
 * casts each slot to its view type for the base class, then marks everything dirty. Setters and
 * the field-change callback OR bits into mDirtyFlags under the instance lock. executeBindings
 * takes and clears those bits in one locked step, then applies only the adapter. Currency and
 * stock are stored without marking anything dirty or asking for a rebind.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class OrderHistoryFragmentBindingImpl extends OrderHistoryFragmentBinding {

    /**
     * No included layouts are used, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, and the private constructor casts slots 2
        // to 6 to fixed view types, so an index changed here must also change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlviewpager, 2);
        sViewsWithIds.put(R.id.lltab, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.llsearchlist, 6);
    }

    public OrderHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the array size, slots 0 to 6; slots 0 and 1 are the root layout and the
        // RecyclerView, which have no entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single case (0, stock) in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.llmain.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the 0x8 bit so the first executeBindings pushes the adapter, which is null if none
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: 0x8 & 0xa = 0x8, which is non-zero, so the adapter branch in
                // executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the stock bit 0x1, even though
            // executeBindings does nothing for it alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 57, 17 and 78 select adapter, currency and stock; any other id returns false so the
        // caller knows this layout has no such variable.
        if (57 == variableId) {
            setMyAdapter((com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter) variable);
        }
        else if (17 == variableId) {
            // Only the field is written; with no flag and no rebind request, changing currency or
            // stock does not by itself update any view.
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
        this.mMyAdapter = MyAdapter;
        synchronized(this) {
            // Sets the myAdapter bit, then the rebind request below makes executeBindings run and
            // see it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
    }
    public void setStock(@Nullable com.eldatec.smart.smart.data.model.SMStockMaster Stock) {
        this.mStock = Stock;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is stock; any other local id reports no change.
                return onChangeStock((com.eldatec.smart.smart.data.model.SMStockMaster) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStock(com.eldatec.smart.smart.data.model.SMStockMaster Stock, int fieldId) {
        // Only field id 0 marks stock dirty; other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during binding leaves its
            // bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter myAdapter = mMyAdapter;
        // 0xa is the myAdapter bit 0x2 plus the full-invalidate bit 0x8; e.g. dirtyFlags 0x1 gives
        // 0x1 & 0xa = 0, so a stock change alone sets no adapter.
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setAdapter(myAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stock
        flag 1 (0x2L): myAdapter
    flag mapping end*/
}
