/*
 * Abstract data-binding holder for the dialog_multiple layout, exposing six views as final public
 * fields. Every static inflate and bind overload passes R.layout.dialog_multiple to the data
 * binding library. The library returns the concrete subclass that fills these fields;
 * DialogMultipleBindingImpl is that subclass here. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;

public abstract class DialogMultipleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final AppCompatCheckBox chkall;

  @NonNull
  public final AppCompatEditText etSearchMultiple;

  @NonNull
  public final RecyclerView rvOptionList;

  @NonNull
  public final AppCompatTextView txtSelectItem;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes in the view arguments after it has already found them.
   */
  protected DialogMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnDone, AppCompatCheckBox chkall,
      AppCompatEditText etSearchMultiple, RecyclerView rvOptionList,
      AppCompatTextView txtSelectItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.chkall = chkall;
    this.etSearchMultiple = etSearchMultiple;
    this.rvOptionList = rvOptionList;
    this.txtSelectItem = txtSelectItem;
  }

  @NonNull
  public static DialogMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attachToRoot is passed straight to the library, so the
    // inflater itself attaches the view when asked and a parent is given.
    return ViewDataBinding.<DialogMultipleBinding>inflateInternal(inflater, R.layout.dialog_multiple, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached and with no parent; the caller adds the root itself.
    return ViewDataBinding.<DialogMultipleBinding>inflateInternal(inflater, R.layout.dialog_multiple, null, false, component);
  }

  public static DialogMultipleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMultipleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree; the cast assumes the view is the root of a
    // dialog_multiple layout.
    return (DialogMultipleBinding)bind(component, view, R.layout.dialog_multiple);
  }
}
