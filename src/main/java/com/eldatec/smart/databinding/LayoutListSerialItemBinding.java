/*
 * Data binding for layout_list_serial_item, whose single variable is a ReturnHistorySerials held
 * in mSerials. Callers inflate or bind through the static overloads, which reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout ID, and then hand in
 * the item with setSerials. The concrete subclass implements setSerials and fills three text views
 * from the item when bindings execute. getSerials reads back whatever was last set.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.ReturnHistorySerials;

public abstract class LayoutListSerialItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout serialLL;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView txtProdCount;

  @NonNull
  public final AppCompatTextView txtSerialNo;

  @Bindable
  protected ReturnHistorySerials mSerials;

  /**
   * Receives the views found in the inflated tree; mSerials is not set here and stays null until
   * setSerials.
   */
  protected LayoutListSerialItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout serialLL, AppCompatTextView tvReason,
      AppCompatTextView txtProdCount, AppCompatTextView txtSerialNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serialLL = serialLL;
    this.tvReason = tvReason;
    this.txtProdCount = txtProdCount;
    this.txtSerialNo = txtSerialNo;
  }

  /**
   * Implemented by the subclass to store the item, mark it dirty and schedule a rebind; null is
   * accepted and leaves the three texts bound to null.
   */
  public abstract void setSerials(@Nullable ReturnHistorySerials serials);

  @Nullable
  public ReturnHistorySerials getSerials() {
    // Returns the last value passed to setSerials, or null before the first call.
    return mSerials;
  }

  @NonNull
  public static LayoutListSerialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutListSerialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return ViewDataBinding.<LayoutListSerialItemBinding>inflateInternal(inflater, R.layout.layout_list_serial_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListSerialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root view carries no container layout parameters until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutListSerialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutListSerialItemBinding>inflateInternal(inflater, R.layout.layout_list_serial_item, null, false, component);
  }

  @NonNull
  public static LayoutListSerialItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutListSerialItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_list_serial_item; the binding found for it is cast to this
    // type.
    return (LayoutListSerialItemBinding)bind(component, view, R.layout.layout_list_serial_item);
  }
}
