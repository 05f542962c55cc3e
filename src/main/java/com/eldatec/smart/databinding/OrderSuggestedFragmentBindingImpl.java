/*
 * Concrete binding for the order suggested layout that pushes a single variable, a list adapter,
 * into its RecyclerView. The constructor maps 7 view slots, hands them to the parent constructor
 * and requests a full first pass. setMyAdapter sets bit 0 and requests a rebind, and
 * executeBindings then gives the current adapter to recyclerView. No observable fields are
 * tracked, so only the setter or invalidateAll causes a rebind.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class OrderSuggestedFragmentBindingImpl extends OrderSuggestedFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 6 are found by view id; slot 0 (the root card) and slot 1 (the RecyclerView)
        // are found by binding tag.
        sViewsWithIds.put(R.id.llmain, 2);
        sViewsWithIds.put(R.id.llTitle, 3);
        sViewsWithIds.put(R.id.tvtitle, 4);
        sViewsWithIds.put(R.id.tvaddall, 5);
        sViewsWithIds.put(R.id.tvdate, 6);
    }

    public OrderSuggestedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderSuggestedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The two views found by tag have their tags cleared once they are held in fields.
        this.cv.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is in the 0x3 mask, so a full invalidate reapplies the adapter even if
                // setMyAdapter was never called; in that case recyclerView gets null.
                mDirtyFlags = 0x2L;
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
        // 57 is the only variable id this binding accepts.
        if (57 == variableId) {
            setMyAdapter((com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyAdapter(@Nullable com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter MyAdapter) {
        this.mMyAdapter = MyAdapter;
        synchronized(this) {
            // Bit 0 marks that the adapter changed since the last pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with no tracked fields every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter call during binding schedules a fresh
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter myAdapter = mMyAdapter;
        // Example: setMyAdapter(a) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so
        // recyclerView receives a.
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(myAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myAdapter
        flag 1 (0x2L): null
    flag mapping end*/
}
