/*
 * Binds the promotion-list layout. The static view map gives the card, the text view, the offers
 * list and the close image their slots in the bindings array, and the private constructor hands
 * that array to the parent binding class. A single dirty-flag word is shared by the methods:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports whether it is nonzero,
 * and executeBindings only resets it, because no value is pushed into any view here. setVariable
 * accepts one variable, an OrderViewPagerFragment under id 60.
 */
package com.eldatec.smart.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.order.ui.order.orderlist.OrderViewPagerFragment;

public class PromotionListBindingImpl extends PromotionListBinding {

    ////////////////////
    //////////////////// VIEW BINDER
    ////////////////
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout IDs to slots 1 to 4 of the bindings array; slot 0 is always the root, so
     * mapBindings is asked for 5 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.rv_offers, 3);
        sViewsWithIds.put(R.id.close, 4);
    }


    //////////////////// CONSTRUCTORS
    ////////////////

    private long mDirtyFlags = -1L; // initialized
    /**
     * The root RelativeLayout, taken from slot 0 of the bindings array, rather than one of the
     * four mapped views.
     */
    private final android.widget.RelativeLayout mboundView0; // binding root layout

    public PromotionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 is the root plus the four mapped views, and sIncludes being null means no
        // included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PromotionListBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The casts follow the slot numbers from the static block: 4 close, 1 rl, 3 rv_offers, 2
        // tv. Editing a put there without reordering these casts would cast the wrong view. The 0
        // means no observable fields are tracked, which matches onFieldChange always returning
        // false.
        super(
            bindingComponent,
            root, 0,
            // views
            (androidx.appcompat.widget.AppCompatImageView) bindings[4],
            (CardView) bindings[1],
            (RecyclerView) bindings[3],
            (TextView) bindings[2]);
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on it, so the binding
        // can later be looked up from the view.
        mboundView0.setTag(null); // mboundView0
        setRootTag(root);
        // Marks everything dirty so that the first frame after construction runs executeBindings.
        invalidateAll();
    }


    //////////////////// INVALIDATE ALL
    ////////////////
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value is all that hasPendingBindings checks for, and executeBindings
            // sets it back to 0.
            mDirtyFlags = 2L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it in this
        // call.
        requestRebind();
    }


    //////////////////// HAS PENDING BINDINGS
    ////////////////
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used by invalidateAll and executeBindings, so a
        // concurrent reset is not half-seen.
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }


    //////////////////// SETTERS
    ////////////////
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 60 is consumed and routed to setOnclick; the cast throws ClassCastException for
        // any other object type. Every other id returns false.
        if (60 == variableId) {
            setOnclick((OrderViewPagerFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnclick(OrderViewPagerFragment Onclick) {
        // Stores the handler in the field inherited from PromotionListBinding.
        this.mOnclick = Onclick;
    }


    //////////////////// BINDING METHODS
    ////////////////
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
        // batch finished
    }


    //////////////////// OBSERVABLES
    ////////////////
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }
}
