/*
 * Builds the multi-select dialog binding by mapping the layout's ids to slots and casting each
 * slot into the base class's view fields. One dirty flag ties invalidateAll, hasPendingBindings
 * and executeBindings together: it is set and a rebind scheduled, then reported, then cleared.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

/**
 * Binding for multidialog. It declares no variables or observables, so each rebind only clears
 * the dirty flag.
 */
@SuppressWarnings("unchecked")
public class MultidialogBindingImpl extends MultidialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chkall, 1);
        sViewsWithIds.put(R.id.lldropdowns1, 2);
        sViewsWithIds.put(R.id.ll_input1, 3);
        sViewsWithIds.put(R.id.spnoptions1, 4);
        sViewsWithIds.put(R.id.ll_input2, 5);
        sViewsWithIds.put(R.id.spnoptions2, 6);
        sViewsWithIds.put(R.id.ll_input3, 7);
        sViewsWithIds.put(R.id.spnoptions3, 8);
        sViewsWithIds.put(R.id.productlist, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.btn_done, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MultidialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in slot 0 plus the 11 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MultidialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's alphabetical order, not table order; for
        // example btnCancel takes slot 10 first and chkall takes slot 1 third.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[8]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared after mapping, then setRootTag
        // records this binding on the root for later lookups.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag still holds its all-bits initializer here; invalidateAll narrows it to 0x1 and
        // schedules the first bind, which only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears under the same lock invalidateAll takes, so hasPendingBindings reports false until
     * the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
