/*
 * Declares the views of the filters_item_adapter layout for the data binding library: a
 * LinearLayout input container, a filter Spinner and an AppCompatTextView label. Unlike the plain
 * view bindings, this type extends ViewDataBinding and is abstract. Its inflate and bind methods
 * go through ViewDataBinding.inflateInternal and ViewDataBinding.bind, which build the concrete
 * binding through the library. FiltersItemAdapterBindingImpl fills these fields from its bindings
 * array. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class FiltersItemAdapterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final Spinner spnFilter;

  @NonNull
  public final AppCompatTextView tvFilter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FiltersItemAdapterBindingImpl passes 0.
   */
  protected FiltersItemAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llInput, Spinner spnFilter, AppCompatTextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInput = llInput;
    this.spnFilter = spnFilter;
    this.tvFilter = tvFilter;
  }

  @NonNull
  public static FiltersItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component so this overload behaves like the deprecated one given that
    // component explicitly.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal receives attachToParent directly, unlike the view bindings in this package,
    // which add the root themselves.
    return ViewDataBinding.<FiltersItemAdapterBinding>inflateInternal(inflater, R.layout.filters_item_adapter, parent, attachToParent, component);
  }

  @NonNull
  public static FiltersItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the root is returned detached.
    return ViewDataBinding.<FiltersItemAdapterBinding>inflateInternal(inflater, R.layout.filters_item_adapter, null, false, component);
  }

  @NonNull
  public static FiltersItemAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersItemAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID is passed so the library can match the view to this layout; the result is cast
    // to this abstract type.
    return (FiltersItemAdapterBinding)bind(component, view, R.layout.filters_item_adapter);
  }
}
