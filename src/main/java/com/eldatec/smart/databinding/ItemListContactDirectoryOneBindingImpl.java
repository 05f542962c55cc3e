/*
 * Fills the row layout by setting tvRegion from smDirectory's region. vm and position are stored
 * so the getters can return them, but no view is bound to either. setSmDirectory sets flag 0x2 and
 * requests a rebind, and invalidateAll sets 0x8. executeBindings takes the flags under the lock
 * and rewrites the text when either bit is present in mask 0xa. The root CardView, the container
 * and the RecyclerView are mapped but get no values here.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class ItemListContactDirectoryOneBindingImpl extends ItemListContactDirectoryOneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_container, 2);
        sViewsWithIds.put(R.id.rv_contact_directory_countries, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemListContactDirectoryOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root CardView, 1 is tvRegion, 2 is the container and 3 is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListContactDirectoryOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root is held here as a CardView, not in a base-class field.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags used to locate these two views during mapping. The views found by id
        // need no clearing.
        this.mboundView0.setTag(null);
        this.tvRegion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the all-ones starting value. Since 0x8 is in mask 0xa,
                // the next pass always rewrites tvRegion.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set. A binding pass clears every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing. Id 64 with a null value throws on the cast
        // to int.
        if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM) variable);
        }
        else if (76 == variableId) {
            setSmDirectory((com.eldatec.smart.smart.data.model.SMDirectory) variable);
        }
        else if (64 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view model: no flag is set and no rebind is requested.
     */
    public void setVm(@Nullable com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM Vm) {
        this.mVm = Vm;
    }
    public void setSmDirectory(@Nullable com.eldatec.smart.smart.data.model.SMDirectory SmDirectory) {
        this.mSmDirectory = SmDirectory;
        synchronized(this) {
            // Flag 0x2 is inside mask 0xa, so the next pass reloads the region.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    /**
     * Stored only. No binding reads the position.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, the empty switch always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock keeps bits set by a concurrent setter
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.data.model.SMDirectory smDirectory = mSmDirectory;
        java.lang.String smDirectoryRegion = null;

        // Example: flags of 0x2 give 0x2 & 0xa = 0x2, so the region is read. Flags of 0x1 or 0x4
        // would give 0 and skip this step, although their setters never set those bits.
        if ((dirtyFlags & 0xaL) != 0) {



                if (smDirectory != null) {
                    // read smDirectory.region
                    smDirectoryRegion = smDirectory.getRegion();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Passes null when smDirectory is null, because smDirectoryRegion keeps its initial
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegion, smDirectoryRegion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): smDirectory
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
