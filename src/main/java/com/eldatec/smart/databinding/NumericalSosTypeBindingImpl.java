/*
 * Implements the binding for numerical_sos_type, which has no variables or expressions. The public
 * constructor lets mapBindings fill a six-slot array from the root using the indexes in
 * sViewsWithIds. The private constructor then passes slots 1 to 5 to the parent and keeps slot 0
 * as the root LinearLayout. One dirty bit tracks pending work: invalidateAll sets it and asks for
 * a rebind, and executeBindings only clears it.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class NumericalSosTypeBindingImpl extends NumericalSosTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These values are slot indexes that the private constructor reads back by the same
        // numbers, for example slot 4 cast to AppCompatEditText. Renumbering one side without the
        // other breaks the casts.
        sViewsWithIds.put(R.id.textContainer, 1);
        sViewsWithIds.put(R.id.txt_numerical, 2);
        sViewsWithIds.put(R.id.EditTxtContainer, 3);
        sViewsWithIds.put(R.id.edt_sos_numerical, 4);
        sViewsWithIds.put(R.id.btnSum, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NumericalSosTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: index 0 for the root and 1 to 5 for the listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NumericalSosTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, setRootTag stores this binding on the root so that
        // later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables to give their own bits.
                mDirtyFlags = 0x1L;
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
        // No variables exist in this layout, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind just resets the flags, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
