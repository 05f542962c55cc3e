/*
 * Concrete binding for the video control layout: it finds the views, keeps a two-bit dirty mask,
 * and on each deferred binding pass copies mActivityname into tvTitle. Construction maps the view
 * tree, clears the binding tags, then invalidates everything so the first pass sets the title.
 * setVariable and setActivityname raise bit 0x1 and request a rebind; executeBindings takes and
 * clears the mask under the object's lock and writes the text when either bit is set.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class LayoutVideoControlBindingImpl extends LayoutVideoControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slots 0 and 1, the
        // root and tvTitle, are not listed here and are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controlsLayout, 2);
        sViewsWithIds.put(R.id.exo_play, 3);
        sViewsWithIds.put(R.id.exo_pause, 4);
        sViewsWithIds.put(R.id.lnContainer, 5);
        sViewsWithIds.put(R.id.ll_container, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.exo_position, 8);
        sViewsWithIds.put(R.id.exo_progress, 9);
        sViewsWithIds.put(R.id.exo_duration, 10);
        sViewsWithIds.put(R.id.exo_rew, 11);
    }

    public LayoutVideoControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slots 0 to 11 as read by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutVideoControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that marked these two views for mapBindings.
        this.flControlsLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with the rebind-all bit 0x2; the 0x3 mask in
                // executeBindings still matches, so the title is written anyway.
                mDirtyFlags = 0x2L;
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
        // 5 is the same id that setActivityname passes to notifyPropertyChanged; any other id
        // returns false. A value that is not a String fails the cast.
        if (5 == variableId) {
            setActivityname((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityname(@Nullable String Activityname) {
        this.mActivityname = Activityname;
        synchronized(this) {
            // The field is assigned before the bit is raised, so a pass that sees 0x1 reads the
            // new name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Copying and clearing together under the lock means a setter running during this pass
            // raises a fresh bit and asks for another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityname = mActivityname;
        // Example: right after construction the mask is 0x2, 0x2 & 0x3 is non-zero, so tvTitle
        // receives the current name, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, activityname);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityname
        flag 1 (0x2L): null
    flag mapping end*/
}
