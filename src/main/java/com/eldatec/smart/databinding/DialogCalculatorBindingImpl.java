/*
 * Concrete calculator binding. The public constructor collects every id-tagged view of the
 * inflated layout into an array, passes the typed views to DialogCalculatorBinding, and then marks
 * itself dirty. The layout has no variables and no observed fields, so setVariable keeps nothing,
 * onFieldChange reports no change, and executeBindings only clears the flags. mDirtyFlags is the
 * only mutable state: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, each while synchronized on this instance.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class DialogCalculatorBindingImpl extends DialogCalculatorBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root and
        // the ids fill slots 1 to 27, which is why the array needs 28 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_container1, 1);
        sViewsWithIds.put(R.id.ll_container, 2);
        sViewsWithIds.put(R.id.linearLayout1, 3);
        sViewsWithIds.put(R.id.iv_time, 4);
        sViewsWithIds.put(R.id.txtTitle, 5);
        sViewsWithIds.put(R.id.txtEque, 6);
        sViewsWithIds.put(R.id.txtAns, 7);
        sViewsWithIds.put(R.id.b7, 8);
        sViewsWithIds.put(R.id.b8, 9);
        sViewsWithIds.put(R.id.b9, 10);
        sViewsWithIds.put(R.id.bclr, 11);
        sViewsWithIds.put(R.id.bbspace, 12);
        sViewsWithIds.put(R.id.b4, 13);
        sViewsWithIds.put(R.id.b5, 14);
        sViewsWithIds.put(R.id.b6, 15);
        sViewsWithIds.put(R.id.bplu, 16);
        sViewsWithIds.put(R.id.bmin, 17);
        sViewsWithIds.put(R.id.b1, 18);
        sViewsWithIds.put(R.id.b2, 19);
        sViewsWithIds.put(R.id.b3, 20);
        sViewsWithIds.put(R.id.bmul, 21);
        sViewsWithIds.put(R.id.bdiv, 22);
        sViewsWithIds.put(R.id.bdot, 23);
        sViewsWithIds.put(R.id.b0, 24);
        sViewsWithIds.put(R.id.bequal, 25);
        sViewsWithIds.put(R.id.bdone, 26);
        sViewsWithIds.put(R.id.iv_dialog_close, 27);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public DialogCalculatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 28-element array: index 0 with the root and each
        // listed id at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DialogCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot registered for its id. For example, b0 is bindings[24]
        // because R.id.b0 was put at 24, and bclr is bindings[11]. The leading 0 is the local
        // field count, since nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 holds the layout root, a CoordinatorLayout, whose tag is cleared once mapping is
        // done.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view through the base class; invalidateAll then
        // requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding sets, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind, which ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted with true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, there is nothing observed that could
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind, since no view receives bound values;
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
