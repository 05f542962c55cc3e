/*
 * Concrete binding for unsync_order_fragment. Construction has mapBindings collect the views into
 * an array, passes them to the base class, tags the root, and marks everything dirty. The single
 * bindable listener is only stored. executeBindings writes nothing to the views and just clears
 * the dirty flags that hasPendingBindings reports.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.order.ui.ordermain.OnNextClick;

public class UnsyncOrderFragmentBindingImpl extends UnsyncOrderFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout ID is mapped to its slot in the bindings array: viewpager goes to 1 and
        // tab_layout to 2. Slot 0 is the root, which makes three slots, the count passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
    }

    public UnsyncOrderFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UnsyncOrderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reports a change. Array
        // slots 0, 2 and 1 become llmain, tabLayout and viewpager.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[1]
            );
        // llmain is bindings[0], the root. Its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.llmain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask becomes nonzero, so hasPendingBindings returns true until
                // executeBindings resets it. Each call overwrites the mask rather than adding bits
                // to it.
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
        // Any variable ID other than 37 leaves the binding untouched and returns false, telling
        // the caller the variable does not belong to this layout.
        boolean variableSet = true;
        // 37 is the generated variable id of itemClickListener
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
        // Only the field is stored. The dirty flags are left alone, and no rebind is requested.
        this.mItemClickListener = ItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Because no expressions are bound, this only resets the flags to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
