/*
 * Gives typed access, through data binding, to the six views of the layout_list_check layout,
 * which has no layout variables. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_list_check. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). Instances
 * come back as a concrete subclass, which finds the views and passes them to the protected
 * constructor.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class LayoutListCheckBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final TextView lblBody;

  @NonNull
  public final TextView lblHead;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Receives views already found in the inflated tree; _localFieldCount is the number of
   * observable fields the subclass tracks, and each view field is final and set only here.
   */
  protected LayoutListCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, CardView cvItem, TextView lblBody, TextView lblHead, LinearLayout llBody,
      LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.cvItem = cvItem;
    this.lblBody = lblBody;
    this.lblHead = lblHead;
    this.llBody = llBody;
    this.llContainer = llContainer;
  }

  @NonNull
  public static LayoutListCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutListCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<LayoutListCheckBinding>inflateInternal(inflater, R.layout.layout_list_check, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters until a caller adds
    // it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutListCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutListCheckBinding>inflateInternal(inflater, R.layout.layout_list_check, null, false, component);
  }

  @NonNull
  public static LayoutListCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutListCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a tree inflated from layout_list_check, because the lookup is
    // keyed on that layout ID; the result is cast to this type.
    return (LayoutListCheckBinding)bind(component, view, R.layout.layout_list_check);
  }
}
