/*
 * Supplies the concrete binding for sm_frag_response_tab. mapBindings collects the layout's views
 * into a 15-slot array, indexed as set out in sViewsWithIds, and the private constructor hands
 * those views to the typed fields of SmFragResponseTabBinding. mDirtyFlags records whether a
 * binding pass is pending; the layout declares no variables or observable fields, so
 * executeBindings only clears the flag.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class SmFragResponseTabBindingImpl extends SmFragResponseTabBinding {

    /**
     * null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
        // is not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.rl_border, 2);
        sViewsWithIds.put(R.id.rl_question, 3);
        sViewsWithIds.put(R.id.txt_question, 4);
        sViewsWithIds.put(R.id.rl_dropdownlayout, 5);
        sViewsWithIds.put(R.id.actv_ticketmultitab, 6);
        sViewsWithIds.put(R.id.btn_addticket, 7);
        sViewsWithIds.put(R.id.rl_ticketlayout, 8);
        sViewsWithIds.put(R.id.txt_ticket, 9);
        sViewsWithIds.put(R.id.btn_cancelticket, 10);
        sViewsWithIds.put(R.id.rl_score, 11);
        sViewsWithIds.put(R.id.txt_score, 12);
        sViewsWithIds.put(R.id.response_recycler_view, 13);
        sViewsWithIds.put(R.id.llPlButton, 14);
    }

    public SmFragResponseTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root in slot 0 plus the fourteen ids mapped above at indexes 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SmFragResponseTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, bindings[0], becomes llMain. Each other cast index must match the
        // sViewsWithIds entry for its id; for example txt_ticket is mapped to 9, so bindings[9]
        // fills txtTicket.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tag on the root that marks it for the binder, now that the view has been
        // bound.
        this.llMain.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, which differs from the all-ones initial value; either nonzero
                // value reports pending bindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a rebind has been requested but executeBindings has not yet
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every variableId is accepted and reports true
        // without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so no change ever marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the dirty mask under the same lock used by invalidateAll and hasPendingBindings;
        // with no expressions, there is nothing else to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // All bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
