/*
 * Abstract data binding for the dialog_dropdown_search layout that exposes its search button,
 * search field and result list. The inflate overloads without a component fall back to
 * DataBindingUtil's default component. All of them go through inflateInternal or bind with the
 * same layout id and return the binding that the library creates for that layout, typed as this
 * class.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;

public abstract class DialogDropdownSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btngo;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final RecyclerView productlist;

  /**
   * _localFieldCount is the number of observed fields the concrete binding tracks; the three views
   * are stored as final and never reassigned.
   */
  protected DialogDropdownSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btngo, AppCompatEditText edtSearch, RecyclerView productlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btngo = btngo;
    this.edtSearch = edtSearch;
    this.productlist = productlist;
  }

  @NonNull
  public static DialogDropdownSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDropdownSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated root is attached to root is decided by attachToRoot, as with
    // LayoutInflater.
    return ViewDataBinding.<DialogDropdownSearchBinding>inflateInternal(inflater, R.layout.dialog_dropdown_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDropdownSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDropdownSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and left unattached, so the caller has to add the root
    // view itself.
    return ViewDataBinding.<DialogDropdownSearchBinding>inflateInternal(inflater, R.layout.dialog_dropdown_search, null, false, component);
  }

  public static DialogDropdownSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDropdownSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a dialog_dropdown_search layout.
    return (DialogDropdownSearchBinding)bind(component, view, R.layout.dialog_dropdown_search);
  }
}
