/*
 * Maps the ten views of the order main fragment layout and stores a click listener variable. The
 * root llmain is slot 0 and is found by its tag. The other nine are found by the ids listed below.
 * executeBindings only clears the dirty flags, because no view here is set from a variable. The
 * stored listener is returned by the base getter.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.order.ui.ordermain.OnNextClick;

public class OrderMainFragmentBindingImpl extends OrderMainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 are found by id. Slot 0 is the tagged root.
        sViewsWithIds.put(R.id.tvbillvalue, 1);
        sViewsWithIds.put(R.id.tvavgbill, 2);
        sViewsWithIds.put(R.id.tvavgqty, 3);
        sViewsWithIds.put(R.id.tvavg, 4);
        sViewsWithIds.put(R.id.ln_progress, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.btnnext, 9);
    }

    public OrderMainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, for slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OrderMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable objects are registered, so onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (LinearLayout) bindings[0]
                , (LinearLayoutCompat) bindings[5]
                , (ProgressBar) bindings[6]
                , (TabLayout) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (ViewPager) bindings[7]
        );
        // Clears the tag mapBindings used to find the root before the binding tag is set on it.
        this.llmain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidate bit, which makes hasPendingBindings true until the next
            // executeBindings.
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
        // 37 is the variable id for the listener. Any other id returns false.
        if (37 == variableId) {
            setItemClickListener((OnNextClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemClickListener(@Nullable OnNextClick ItemClickListener) {
        // Stores the listener only. It sets no dirty flag, sends no property notification and
        // requests no rebind.
        this.mItemClickListener = ItemClickListener;
    }

    @Override
    protected void executeBindings() {
        // Clearing every bit is the whole pass, so hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
