/*
 * Declares the data-binding base for a region list row: three view fields, plus two bindable
 * variables, a screen view model and a directory group. Subclasses must write the setters. The
 * static inflate and bind methods pass this row's layout id to ViewDataBinding. The overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * deprecated variants that take one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMDirectoryGroup;
import com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM;

@SuppressWarnings("unchecked")
public abstract class ListItemRegionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbLeft;

  @NonNull
  public final LinearLayout llLeftTab;

  @NonNull
  public final AppCompatTextView tvTabName;

  /**
   * These two fields are written only by the subclass setters. The getters return them as stored,
   * which is null until a setter runs.
   */
  @Bindable
  protected SMFragmentContactDirectoryScreenVM mVm;

  @Bindable
  protected SMDirectoryGroup mSmDirectoryGroup;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass will register.
   */
  protected ListItemRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbLeft, LinearLayout llLeftTab, AppCompatTextView tvTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLeft = cbLeft;
    this.llLeftTab = llLeftTab;
    this.tvTabName = tvTabName;
  }

  public abstract void setVm(@Nullable SMFragmentContactDirectoryScreenVM vm);

  @Nullable
  public SMFragmentContactDirectoryScreenVM getVm() {
    return mVm;
  }

  public abstract void setSmDirectoryGroup(@Nullable SMDirectoryGroup smDirectoryGroup);

  @Nullable
  public SMDirectoryGroup getSmDirectoryGroup() {
    return mSmDirectoryGroup;
  }

  @NonNull
  public static ListItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding type registered for this layout id. Root and
    // attachToRoot have the same meaning as in LayoutInflater.
    return ViewDataBinding.<ListItemRegionBinding>inflateInternal(inflater, R.layout.list_item_region, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view.
    return ViewDataBinding.<ListItemRegionBinding>inflateInternal(inflater, R.layout.list_item_region, null, false, component);
  }

  public static ListItemRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_region.
    return (ListItemRegionBinding)bind(component, view, R.layout.list_item_region);
  }
}
