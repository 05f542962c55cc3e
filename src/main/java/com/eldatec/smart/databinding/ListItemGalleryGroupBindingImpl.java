/*
 * Binds a gallery-group list row whose root is a CardView, and exposes its image, container and
 * two text children through the parent type's fields. The static table maps each child id to a
 * slot in the array that mapBindings fills, with slot 0 kept for the root, and the private
 * constructor reads those slots. The row has no variables or observed fields, so the dirty flags
 * are its only state. invalidateAll marks the row dirty and requests a rebind, hasPendingBindings
 * reports that flag, and executeBindings just clears it.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class ListItemGalleryGroupBindingImpl extends ListItemGalleryGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Children fill slots 1 to 4 and slot 0 holds the root, which is why the constructor asks
        // mapBindings for 5 slots; an id added here without raising that count would fall outside
        // the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llcontainer, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.tvcount, 3);
        sViewsWithIds.put(R.id.tvtitle, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemGalleryGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemGalleryGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. Slot 2 (the drawee image)
        // comes first, then slot 1 (the LinearLayout), then slots 3 and 4 (the two texts).
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is needed because executeBindings and hasPendingBindings also touch mDirtyFlags
        // under the same monitor.
        synchronized(this) {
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
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written to during a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
