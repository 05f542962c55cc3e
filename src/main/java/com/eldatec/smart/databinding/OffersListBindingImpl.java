/*
 * Binds the offers_list layout, which has a root RelativeLayout, a card, a RecyclerView and a
 * circular image, and carries no variables. Its dirty state is a single bit that invalidateAll
 * sets and executeBindings clears, with no view updates in between.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;

public class OffersListBindingImpl extends OffersListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from these ids; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.cv, 1);
        sViewsWithIds.put(R.id.rv_offers, 2);
        sViewsWithIds.put(R.id.circle, 3);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public OffersListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // 4 is the slot count: one for each id mapped above plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OffersListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in the order circle, cv, rvOffers, so slots 3, 1 and 2 are
        // passed in that order.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[3]
                , (CardView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false after a pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
