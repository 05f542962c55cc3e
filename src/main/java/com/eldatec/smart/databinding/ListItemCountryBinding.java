/*
 * Declares the data-binding contract for a list item: four view fields plus two bindable
 * variables, a view model and a directory group. The abstract setters are implemented by
 * ListItemCountryBindingImpl, which records which inputs changed and rebinds. Every inflate and
 * bind overload routes through ViewDataBinding with the list_item_country layout id. The overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMDirectoryGroup;
import com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM;

public abstract class ListItemCountryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final LinearLayout llRightTab;

  @NonNull
  public final AppCompatTextView tvTabName;

  @NonNull
  public final View vwBottomLine;

  /**
   * Holds the view model last passed to setVm and stays null until then; getVm returns it as is.
   */
  @Bindable
  protected SMFragmentContactDirectoryScreenVM mVm;

  /**
   * Holds the directory group last passed to setSmDirectoryGroup; null until set.
   */
  @Bindable
  protected SMDirectoryGroup mSmDirectoryGroup;

  protected ListItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRight, LinearLayout llRightTab, AppCompatTextView tvTabName,
      View vwBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.llRightTab = llRightTab;
    this.tvTabName = tvTabName;
    this.vwBottomLine = vwBottomLine;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind.
   */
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
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_country with the given parent and attach flag and returns
    // its binding typed to this class.
    return ViewDataBinding.<ListItemCountryBinding>inflateInternal(inflater, R.layout.list_item_country, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form: the root is inflated detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCountryBinding>inflateInternal(inflater, R.layout.list_item_country, null, false, component);
  }

  @NonNull
  public static ListItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the list_item_country layout id and casts the result
    // to this type.
    return (ListItemCountryBinding)bind(component, view, R.layout.list_item_country);
  }
}
