/*
 * Implements the contact-directory row binding by mapping the layout's views into five slots and
 * tracking pending work in a bit mask of dirty flags guarded by synchronized(this). Only
 * setSmDirectory sets a dirty bit, notifies observers and requests a rebind. executeBindings then
 * snapshots and clears the mask, reads the country and flag from the directory and pushes them
 * into tvCountry and the flag icon. The position and view-model setters only store their values.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class ItemListContactDirectoryTwoBindingImpl extends ItemListContactDirectoryTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids get fixed slots 3 and 4; slots 0 to 2 are the container, icon and country
        // text, as the constructor's casts show.
        sViewsWithIds.put(R.id.cv_icon, 3);
        sViewsWithIds.put(R.id.rv_contact_directory_titles, 4);
    }

    public ItemListContactDirectoryTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views, one per slot, before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListContactDirectoryTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags on the bound views once mapping has found them.
        this.clContainer.setTag(null);
        this.ivIcon.setTag(null);
        this.tvCountry.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass of executeBindings fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; executeBindings tests mask 0xc, so 0x8 & 0xc =
                // 0x8 and both views refresh even without a directory change.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (64 == variableId) {
            // Casting the Object to int unboxes it, so a null value for id 64 throws
            // NullPointerException.
            setPosition((int) variable);
        }
        else if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM) variable);
        }
        else if (76 == variableId) {
            setSmDirectory((com.eldatec.smart.smart.data.model.SMDirectory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setVm(@Nullable com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM Vm) {
        this.mVm = Vm;
    }
    public void setSmDirectory(@Nullable com.eldatec.smart.smart.data.model.SMDirectory SmDirectory) {
        this.mSmDirectory = SmDirectory;
        synchronized(this) {
            // Bit 0x4 records a directory change; it falls inside mask 0xc in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.data.model.SMDirectory smDirectory = mSmDirectory;
        java.lang.String smDirectoryCountry = null;
        java.lang.String smDirectoryFlag = null;

        if ((dirtyFlags & 0xcL) != 0) {

                // With a null directory both strings stay null and the views receive null values.
                if (smDirectory != null) {
                    // read smDirectory.country
                    smDirectoryCountry = smDirectory.getCountry();
                    // read smDirectory.flag
                    smDirectoryFlag = smDirectory.getFlag();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.eldatec.smart.smart.utils.CustomViewBindings.showFlagIcon(this.ivIcon, smDirectoryFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountry, smDirectoryCountry);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
