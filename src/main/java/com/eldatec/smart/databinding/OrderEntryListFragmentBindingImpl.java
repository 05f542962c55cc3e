/*
 * Binds the order entry list layout. The constructor collects the views into slots, and each later
 * change of the adapter variable is recorded as a bit in mDirtyFlags. The runtime applies those
 * changes to recyclerView when it calls executeBindings. Bit 0x1 marks a new adapter and bit 0x2
 * marks a full invalidation, and both lead to the same setAdapter call.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class OrderEntryListFragmentBindingImpl extends OrderEntryListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views with no binding expression to their slots in the bindings array.
        // Slots 0 and 1 hold the card and the RecyclerView, which are found through their layout
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llprogress, 2);
        sViewsWithIds.put(R.id.pb, 3);
        sViewsWithIds.put(R.id.tv_progress, 4);
        sViewsWithIds.put(R.id.ll_no_records, 5);
        sViewsWithIds.put(R.id.tv_no_records, 6);
        sViewsWithIds.put(R.id.llmain, 7);
    }

    public OrderEntryListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 8 views, indexed by tag
        // or by the slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderEntryListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags that were used to locate these views now that the fields hold
        // them.
        this.cv.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces the first pass to set the adapter even if setMyAdapter is never called; in that
        // case recyclerView gets a null adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of OR-ing them, because bit 0x2 alone already selects
                // every binding in executeBindings.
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

    /**
     * Routes the generic variable id 57 to setMyAdapter and returns false for any other id. A
     * value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setMyAdapter((com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyAdapter(@Nullable com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter MyAdapter) {
        this.mMyAdapter = MyAdapter;
        synchronized(this) {
            // Records the change under the lock. executeBindings reads and clears the flags under
            // the same lock, so a concurrent pass cannot drop this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags before reading the adapter. A change that arrives after the copy
     * sets a fresh bit and is applied on the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter myAdapter = mMyAdapter;
        // Mask 0x3 covers both the adapter bit and the invalidate bit.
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
