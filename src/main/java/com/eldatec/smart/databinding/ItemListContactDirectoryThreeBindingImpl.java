/*
 * Fills the row by setting tvTitle from smDirectory's title. vm and position are stored so the
 * getters can return them, but no view is bound to either. setSmDirectory sets flag 0x2 and
 * requests a rebind, and invalidateAll sets 0x8. executeBindings takes the flags under the lock
 * and rewrites the title when either bit is present in mask 0xa. The RecyclerView is mapped by id
 * but receives nothing from this class.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class ItemListContactDirectoryThreeBindingImpl extends ItemListContactDirectoryThreeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_contact_directory_titles, 2);
    }

    public ItemListContactDirectoryThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is clContainer, which is also the root, 1 is tvTitle and 2 is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListContactDirectoryThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the mapping tags on the root container and on tvTitle. The RecyclerView was found
        // by id and needs no clearing.
        this.clContainer.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the all-ones starting value. Since 0x8 is in mask 0xa,
                // the next pass always rewrites tvTitle.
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
            // Flag 0x2 is inside mask 0xa, so the next pass reloads the title.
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
        java.lang.String smDirectoryTitle = null;

        // Example: the first pass after construction has flags of 0x8, and 0x8 & 0xa = 0x8, so the
        // title is read, or stays null if smDirectory is unset.
        if ((dirtyFlags & 0xaL) != 0) {



                if (smDirectory != null) {
                    // read smDirectory.title
                    smDirectoryTitle = smDirectory.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Passes null when smDirectory is null, because smDirectoryTitle keeps its initial
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, smDirectoryTitle);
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
