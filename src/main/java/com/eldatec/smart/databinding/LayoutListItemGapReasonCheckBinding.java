/*
 * Gives typed access, through data binding, to the four views of
 * layout_list_item_gap_reason_check: a check box, a card, a body container and an option label.
 * The layout has no variables. The inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout ID. Where the
 * caller gives no component, they fill in DataBindingUtil.getDefaultComponent(). A concrete
 * subclass finds the views and passes them to the protected constructor.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class LayoutListItemGapReasonCheckBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final AppCompatTextView txtOption;

  /**
   * Stores views already found in the inflated tree; each field is final and set only here, so the
   * references last for the binding's lifetime.
   */
  protected LayoutListItemGapReasonCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbCheck, CardView cvItem, LinearLayout llBody,
      AppCompatTextView txtOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.cvItem = cvItem;
    this.llBody = llBody;
    this.txtOption = txtOption;
  }

  @NonNull
  public static LayoutListItemGapReasonCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutListItemGapReasonCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout parameters and the caller must add the
    // returned view to a container itself.
    return ViewDataBinding.<LayoutListItemGapReasonCheckBinding>inflateInternal(inflater, R.layout.layout_list_item_gap_reason_check, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListItemGapReasonCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutListItemGapReasonCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutListItemGapReasonCheckBinding>inflateInternal(inflater, R.layout.layout_list_item_gap_reason_check, null, false, component);
  }

  @NonNull
  public static LayoutListItemGapReasonCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutListItemGapReasonCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree that must have been inflated from
    // layout_list_item_gap_reason_check; the result is cast to this type.
    return (LayoutListItemGapReasonCheckBinding)bind(component, view, R.layout.layout_list_item_gap_reason_check);
  }
}
