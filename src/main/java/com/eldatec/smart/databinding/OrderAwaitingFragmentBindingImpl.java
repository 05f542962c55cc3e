/*
 * Binds the seven views of the order_awaiting_fragment layout and accepts an adapter, a currency
 * and a stock through setVariable. The setters here only store their value: they set no dirty bit,
 * notify nothing and request no rebind. executeBindings only clears the flags and does not touch
 * any view. Dirty state therefore comes from invalidateAll, which the constructor calls, and from
 * onChangeStock when observable slot 0 reports a whole-object change.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;

public class OrderAwaitingFragmentBindingImpl extends OrderAwaitingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 6 come from these ids; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_awaiting, 1);
        sViewsWithIds.put(R.id.llprogress, 2);
        sViewsWithIds.put(R.id.pb, 3);
        sViewsWithIds.put(R.id.tv_progress, 4);
        sViewsWithIds.put(R.id.ll_no_records, 5);
        sViewsWithIds.put(R.id.tv_no_records, 6);
    }

    /**
     * 0x1 marks the stock; invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public OrderAwaitingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // 7 slots: the six ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderAwaitingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the stock. Views are passed in
        // the superclass's parameter order, for example llNoRecords from slot 5 and rvAwaiting
        // from slot 1.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[2]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        this.clAwaiting.setTag(null);
        // Records this binding on the root view so that bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unmatched ids return false with no change. An object of the wrong type throws
        // ClassCastException at the cast.
        if (57 == variableId) {
            setMyAdapter((MyViewPagerItemsListAdapter) variable);
        } else if (17 == variableId) {
            setCurrency((java.lang.String) variable);
        } else if (78 == variableId) {
            setStock((SMStockMaster) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMyAdapter(@Nullable MyViewPagerItemsListAdapter MyAdapter) {
        // Only stores the value, so hasPendingBindings is not affected.
        this.mMyAdapter = MyAdapter;
    }

    @Override
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
    }

    @Override
    public void setStock(@Nullable SMStockMaster Stock) {
        this.mStock = Stock;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeStock((SMStockMaster) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStock(SMStockMaster Stock, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            // A whole-object change (fieldId 0) sets 0x1 and returns true; a change to a single
            // property returns false.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all bits, whatever was set, so hasPendingBindings becomes false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
