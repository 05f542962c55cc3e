/*
 * Concrete binding for item_project that only locates the layout's views and stores them in the
 * base-class fields. The layout has no variables, so executeBindings merely clears the dirty flags
 * and setVariable ignores its arguments. No view is written to after construction.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class ItemProjectBindingImpl extends ItemProjectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array, 1 to 18. Slot 0, the root card, is found
        // by its tag instead.
        sViewsWithIds.put(R.id.layout_partner, 1);
        sViewsWithIds.put(R.id.cv_project_icon, 2);
        sViewsWithIds.put(R.id.project_icon, 3);
        sViewsWithIds.put(R.id.project_text_wrap, 4);
        sViewsWithIds.put(R.id.text_project_name, 5);
        sViewsWithIds.put(R.id.project_status, 6);
        sViewsWithIds.put(R.id.project_status_text, 7);
        sViewsWithIds.put(R.id.project_status_icon, 8);
        sViewsWithIds.put(R.id.project_time_based_status, 9);
        sViewsWithIds.put(R.id.time_based_desc, 10);
        sViewsWithIds.put(R.id.img_timed, 11);
        sViewsWithIds.put(R.id.project_staging_version_status, 12);
        sViewsWithIds.put(R.id.project_staging_desc, 13);
        sViewsWithIds.put(R.id.img_staging, 14);
        sViewsWithIds.put(R.id.project_percentage, 15);
        sViewsWithIds.put(R.id.text_project_description, 16);
        sViewsWithIds.put(R.id.iv_direction, 17);
        sViewsWithIds.put(R.id.vw_project_status, 18);
    }

    public ItemProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: one slot for the root plus the 18 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The cast order must match the ItemProjectBinding constructor parameters; for example,
        // slot 14 goes to imgStaging and slot 11 to imgTimed.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[18]
            );
        // Clears the tag used to locate the root card; setRootTag then marks the root.
        this.cardProjects.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means invalidate all.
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
        // Any id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero local fields, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the flags. With nothing to bind, hasPendingBindings turns false after the
        // first pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
