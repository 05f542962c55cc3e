/*
 * Wraps an inflated slider question card, passing the views found by a scan of the view tree into
 * the typed fields of its superclass and tracking whether a rebind is pending. The constructor
 * maps the tree, tags the root, then marks the binding dirty and requests a rebind.
 * executeBindings later only clears that dirty state, because the layout binds no variables and
 * observes no fields.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class ItemQuestionSliderBindingImpl extends ItemQuestionSliderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root card, so
     * the IDs start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_container, 1);
        sViewsWithIds.put(R.id.ll_character, 2);
        sViewsWithIds.put(R.id.txt_question, 3);
        sViewsWithIds.put(R.id.txt_info, 4);
        sViewsWithIds.put(R.id.ll_input, 5);
        sViewsWithIds.put(R.id.sb_slider, 6);
        sViewsWithIds.put(R.id.ll_criteria, 7);
        sViewsWithIds.put(R.id.txt_criteria_value, 8);
        sViewsWithIds.put(R.id.ll_score, 9);
        sViewsWithIds.put(R.id.txt_score_header, 10);
        sViewsWithIds.put(R.id.txt_score_value, 11);
        sViewsWithIds.put(R.id.txt_error, 12);
    }

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Starts with every bit set. invalidateAll narrows it to 1 and executeBindings resets it to 0,
     * which is the value hasPendingBindings checks.
     */
    private long mDirtyFlags = -1L;

    public ItemQuestionSliderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 plus the twelve IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemQuestionSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order. For example, the
        // RangeSeekBar comes from slot 6 and the error text from slot 12.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[9], (com.eldatec.smart.smart.ui.views.seekbar1.RangeSeekBar) bindings[6], (android.widget.TextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11]);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now, so hasPendingBindings
        // reports true until that happens.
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
            mDirtyFlags = 0;
        }
    }
}
