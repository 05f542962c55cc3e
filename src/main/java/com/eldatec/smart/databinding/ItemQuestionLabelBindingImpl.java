/*
 * Concrete binding for item_question_label with no variables and no expressions. A static table
 * gives each of the 18 id-bearing views a slot from 1 to 18, and mapBindings fills a 19-entry
 * array with slot 0 holding the root card. The constructor casts the slots into the superclass
 * fields and then schedules one binding pass. That pass does nothing except clear the dirty flag,
 * so hasPendingBindings is true only until it runs.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class ItemQuestionLabelBindingImpl extends ItemQuestionLabelBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must be unique and below the array size passed to mapBindings, because each
        // one indexes the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 1);
        sViewsWithIds.put(R.id.ll_character, 2);
        sViewsWithIds.put(R.id.txt_question, 3);
        sViewsWithIds.put(R.id.txt_info, 4);
        sViewsWithIds.put(R.id.cl_input, 5);
        sViewsWithIds.put(R.id.tv_response, 6);
        sViewsWithIds.put(R.id.ll_latitude, 7);
        sViewsWithIds.put(R.id.txt_lat_value, 8);
        sViewsWithIds.put(R.id.ll_longitude, 9);
        sViewsWithIds.put(R.id.txt_long_value, 10);
        sViewsWithIds.put(R.id.btn_viewmap, 11);
        sViewsWithIds.put(R.id.imgbtn_locationrefresh, 12);
        sViewsWithIds.put(R.id.ll_criteria, 13);
        sViewsWithIds.put(R.id.txt_criteria_value, 14);
        sViewsWithIds.put(R.id.ll_score, 15);
        sViewsWithIds.put(R.id.txt_score_header, 16);
        sViewsWithIds.put(R.id.txt_score_value, 17);
        sViewsWithIds.put(R.id.txt_error, 18);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemQuestionLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 19 is the 18 slots in the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemQuestionLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Each cast uses the slot from the table, for example bindings[11]
        // is btn_viewmap and bindings[18] is txt_error.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is the root, so the layout's root must be a CardView or this cast throws.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending binding pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no variables, so one bit is enough to mark the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is done under the same lock used by the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passed 0), so no change needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is clearing the flag, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
