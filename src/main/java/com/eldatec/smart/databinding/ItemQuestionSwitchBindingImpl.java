/*
 * Wraps an inflated switch question card, casting the views collected from the tree into the
 * superclass fields. Construction maps the tree, clears the root tag, records this binding on the
 * root, and requests a first rebind. No variables or observable fields are bound, so a rebind only
 * clears the dirty flags.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class ItemQuestionSwitchBindingImpl extends ItemQuestionSwitchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven IDs in slots 1 to 11. Slot 0 belongs to the root card, which has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_container, 1);
        sViewsWithIds.put(R.id.ll_controllview, 2);
        sViewsWithIds.put(R.id.txt_question, 3);
        sViewsWithIds.put(R.id.txt_info, 4);
        sViewsWithIds.put(R.id.switchcase, 5);
        sViewsWithIds.put(R.id.ll_criteria, 6);
        sViewsWithIds.put(R.id.txt_criteria_value, 7);
        sViewsWithIds.put(R.id.ll_score, 8);
        sViewsWithIds.put(R.id.txt_score_header, 9);
        sViewsWithIds.put(R.id.txt_score_value, 10);
        sViewsWithIds.put(R.id.txt_error, 11);
    }

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * -1 sets every bit, meaning nothing has been bound yet. It drops to 1 when the constructor
     * calls invalidateAll, and to 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemQuestionSwitchBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemQuestionSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered from slot order to the superclass parameter order. For example, the
        // SwitchCompat is slot 5 but the fifth view argument, and the error text is slot 11 but
        // the seventh.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[8], (androidx.appcompat.widget.SwitchCompat) bindings[5], (android.widget.TextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10]);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag on the root, then setRootTag records this binding on the root so a later
        // lookup from that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Held under the lock because the flags are read and reset from executeBindings and
            // hasPendingBindings as well.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
