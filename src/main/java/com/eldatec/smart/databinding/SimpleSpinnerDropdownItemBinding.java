/*
 * Declares the data-binding type for the simple_spinner_dropdown_item layout, exposing its card,
 * body layout and text view as fields. The class is abstract, so instances come only from
 * ViewDataBinding's inflateInternal and bind, which receive this layout id. Each public overload
 * without a component passes DataBindingUtil.getDefaultComponent() to a matching deprecated
 * overload that takes one explicitly. Unlike plain view binding, attaching to the parent is left
 * to inflateInternal.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class SimpleSpinnerDropdownItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final AppCompatTextView text1;

  /**
   * The protected constructor passes the component, root and local field count to ViewDataBinding,
   * then stores the three child views.
   */
  protected SimpleSpinnerDropdownItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvItem, LinearLayout llBody, AppCompatTextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItem = cvItem;
    this.llBody = llBody;
    this.text1 = text1;
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component set through DataBindingUtil, which may be null if none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The caller's attachToParent is passed straight to inflateInternal together with the layout
    // id.
    return ViewDataBinding.<SimpleSpinnerDropdownItemBinding>inflateInternal(inflater, com.eldatec.smart.R.layout.simple_spinner_dropdown_item, parent, attachToParent, component);
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form delegates with the default component. It never attaches, because the
    // overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the result is not attached to any view group.
    return ViewDataBinding.<SimpleSpinnerDropdownItemBinding>inflateInternal(inflater, com.eldatec.smart.R.layout.simple_spinner_dropdown_item, null, false, component);
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default data-binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleSpinnerDropdownItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding bind is handed this layout id, and its result is cast to this
    // type.
    return (SimpleSpinnerDropdownItemBinding)bind(component, view, com.eldatec.smart.R.layout.simple_spinner_dropdown_item);
  }
}
