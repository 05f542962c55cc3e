/*
 * Implements the multi-photo item binding. It resolves the layout's views into a slot array
 * indexed through a static ID table, then passes them to the superclass constructor in field
 * order. With no binding variables or observed fields, the only state is a dirty flag that
 * invalidateAll sets, executeBindings clears, and hasPendingBindings reads. A rebind therefore
 * changes nothing in the views.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class ItemQuestionMultiphotoBindingImpl extends ItemQuestionMultiphotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root CardView and
        // slots 1 to 22 hold the named views, so mapBindings below is sized at 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 1);
        sViewsWithIds.put(R.id.ll_controllview, 2);
        sViewsWithIds.put(R.id.txt_question, 3);
        sViewsWithIds.put(R.id.txt_info, 4);
        sViewsWithIds.put(R.id.btn_camera1_multiphoto, 5);
        sViewsWithIds.put(R.id.ll_camera_gallery, 6);
        sViewsWithIds.put(R.id.btn_camera2_multiphoto, 7);
        sViewsWithIds.put(R.id.btn_gallery_multiphoto, 8);
        sViewsWithIds.put(R.id.cl_view_photo, 9);
        sViewsWithIds.put(R.id.btn_view_multiphoto, 10);
        sViewsWithIds.put(R.id.tv_count, 11);
        sViewsWithIds.put(R.id.ll_location, 12);
        sViewsWithIds.put(R.id.txt_location_lat, 13);
        sViewsWithIds.put(R.id.txt_location_long, 14);
        sViewsWithIds.put(R.id.ll_location_daviation, 15);
        sViewsWithIds.put(R.id.txt_daviation, 16);
        sViewsWithIds.put(R.id.ll_criteria, 17);
        sViewsWithIds.put(R.id.txt_criteria_value, 18);
        sViewsWithIds.put(R.id.ll_score, 19);
        sViewsWithIds.put(R.id.txt_score_header, 20);
        sViewsWithIds.put(R.id.txt_score_value, 21);
        sViewsWithIds.put(R.id.txt_error, 22);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemQuestionMultiphotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array by walking root's view tree against sViewsWithIds. sIncludes
        // is null since no layouts are included, and any slot whose view is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemQuestionMultiphotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no fields are observed, consistent with onFieldChange returning false. Each
        // cast index must equal the slot put above: btnCamera1Multiphoto reads bindings[5] because
        // R.id.btn_camera1_multiphoto was put at 5, and txtError reads bindings[22].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root so the library
        // can recover it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding as stale, since there are no per-variable bits
                // to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock that invalidateAll and executeBindings hold when they
        // write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything, since the layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does here. Afterwards hasPendingBindings returns
            // false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
