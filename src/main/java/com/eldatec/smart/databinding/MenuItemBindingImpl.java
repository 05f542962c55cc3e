/*
 * Concrete binding for menu_item, with no variables and no observed fields. The constructor maps
 * the layout's views into array slots and passes them to the base class. A dirty flag guarded by
 * this records whether a rebind is pending; executeBindings only clears it, since there are no
 * expressions to evaluate.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class MenuItemBindingImpl extends MenuItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: iv_menu_icon goes to slot 1 and tv_menu_name
    // to slot 2. Slot 0 is the root, which the constructor casts to menuContainer.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_menu_icon, 1);
    sViewsWithIds.put(R.id.tv_menu_name, 2);
  }

  /**
   * Starts at -1, with every bit set, so the binding counts as pending before invalidateAll first
   * runs.
   */
  private long mDirtyFlags = -1L;

  public MenuItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 3 slots, matching index 0 for the root plus the two ids
    // registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
        );
    // Clears any tag on the container before setRootTag tags the root with this binding.
    this.menuContainer.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets to a single set bit; any nonzero value means a rebind is pending.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, including the initial -1, and only executeBindings
        // sets it to zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change is ever reported, so no rebind is requested from this
    // path.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the only work done; afterwards hasPendingBindings returns false
        // until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
}
