/*
 * Wraps an inflated thumbs question card, the largest of these layouts, with eighteen ID'd views
 * plus the root. The constructor scans the tree into a 19-slot array, hands the views to the
 * superclass in its alphabetical parameter order, tags the root and requests a first rebind.
 * Because no variables or observable fields are bound, a rebind only resets the dirty flags that
 * hasPendingBindings reads.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class ItemQuestionThumbsBindingImpl extends ItemQuestionThumbsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 18, one per ID'd view. The root card takes slot 0 without an entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_container, 1);
        sViewsWithIds.put(R.id.ll_character, 2);
        sViewsWithIds.put(R.id.txt_question, 3);
        sViewsWithIds.put(R.id.txt_info, 4);
        sViewsWithIds.put(R.id.ll_controllview, 5);
        sViewsWithIds.put(R.id.thumbs_rg, 6);
        sViewsWithIds.put(R.id.ll_criteria, 7);
        sViewsWithIds.put(R.id.txt_criteria_value, 8);
        sViewsWithIds.put(R.id.ll_score, 9);
        sViewsWithIds.put(R.id.txt_score_header, 10);
        sViewsWithIds.put(R.id.txt_score_value, 11);
        sViewsWithIds.put(R.id.txt_error, 12);
        sViewsWithIds.put(R.id.ll_gap_reason, 13);
        sViewsWithIds.put(R.id.cl_gap_reason, 14);
        sViewsWithIds.put(R.id.tv_select_reason, 15);
        sViewsWithIds.put(R.id.ll_reason_container, 16);
        sViewsWithIds.put(R.id.btn_show, 17);
        sViewsWithIds.put(R.id.tv_count, 18);
    }

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * All bits set until the constructor's invalidateAll sets it to 1. executeBindings then sets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemQuestionThumbsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus eighteen IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ItemQuestionThumbsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnShow comes first, from slot 17, because the superclass orders its parameters
        // alphabetically. The radio group (slot 6) and tvCount (slot 18) likewise land out of slot
        // order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[16], (android.widget.LinearLayout) bindings[9], (android.widget.RadioGroup) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[18], (androidx.appcompat.widget.AppCompatTextView) bindings[15], (android.widget.TextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11]);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the layout's tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled, so hasPendingBindings is true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The lock keeps the reset consistent with hasPendingBindings and invalidateAll, which use
        // the same monitor.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
