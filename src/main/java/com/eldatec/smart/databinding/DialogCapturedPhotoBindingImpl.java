/*
 * Concrete binding for dialog_captured_photo. sViewsWithIds assigns each view id a slot, and
 * mapBindings walks the view tree into a 16-slot array: slot 0 is the root CoordinatorLayout and
 * slots 1 to 15 are the id'd views. The private constructor passes those slots to the superclass
 * fields by index. No variables or fields are observed, so the dirty flag only marks whether a
 * rebind is pending: invalidateAll sets it, executeBindings clears it, and setVariable and
 * onFieldChange change nothing.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class DialogCapturedPhotoBindingImpl extends DialogCapturedPhotoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers link ids to constructor arguments: cl_container1 maps to 1, so bindings[1]
    // becomes clContainer1. Slots must stay within 1 to 15, because the array has 16 entries and
    // slot 0 belongs to the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_container1, 1);
    sViewsWithIds.put(R.id.cl_container, 2);
    sViewsWithIds.put(R.id.ll_time, 3);
    sViewsWithIds.put(R.id.iv_time, 4);
    sViewsWithIds.put(R.id.tv_captured_time, 5);
    sViewsWithIds.put(R.id.iv_captured, 6);
    sViewsWithIds.put(R.id.btn_delete_photo, 7);
    sViewsWithIds.put(R.id.ll_recapture, 8);
    sViewsWithIds.put(R.id.tv_captured, 9);
    sViewsWithIds.put(R.id.btn_camera1, 10);
    sViewsWithIds.put(R.id.ll_camera_gallery, 11);
    sViewsWithIds.put(R.id.btn_camera2, 12);
    sViewsWithIds.put(R.id.iv_line, 13);
    sViewsWithIds.put(R.id.btn_gallery, 14);
    sViewsWithIds.put(R.id.iv_dialog_close, 15);
  }

  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public DialogCapturedPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count is 16, the root plus fifteen mapped views; sIncludes is null because there are no
    // included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private DialogCapturedPhotoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order must match the superclass constructor exactly. For example, bindings[10]
    // (btn_camera1) lands in btnCamera1 and bindings[12] in btnCamera2. The 0 means no observable
    // fields are tracked.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the root view's tag; setRootTag then records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag used; assigning it replaces the field's initial all-ones value
        // rather than OR-ing into it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock that invalidateAll and executeBindings use to write.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports true for every variableId and ignores the value; nothing is stored.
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
        // No expressions need applying; resetting the flag makes hasPendingBindings return false
        // until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
