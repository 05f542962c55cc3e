/*
 * Abstract data binding for the dialog_filters layout that exposes its apply button, two
 * containers, icon, filter list and selected-filter text. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component. Each of them calls inflateInternal or
 * bind with the dialog_filters layout id and returns the library's binding for that layout, cast
 * to this type.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;

public abstract class DialogFiltersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clContainer1;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final AppCompatTextView tvSelectedfilter;

  /**
   * The six views are assigned once here and stay final; _localFieldCount tells the base class how
   * many observed fields the concrete binding tracks.
   */
  protected DialogFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnApply, ConstraintLayout clContainer, ConstraintLayout clContainer1,
      CircleImageView ivIcon, RecyclerView rvFilter, AppCompatTextView tvSelectedfilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.clContainer = clContainer;
    this.clContainer1 = clContainer1;
    this.ivIcon = ivIcon;
    this.rvFilter = rvFilter;
    this.tvSelectedfilter = tvSelectedfilter;
  }

  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new root is added to root is decided by attachToRoot; when it is false, root is
    // still passed to inflateInternal.
    return ViewDataBinding.<DialogFiltersBinding>inflateInternal(inflater, R.layout.dialog_filters, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached and has no parent layout
    // params.
    return ViewDataBinding.<DialogFiltersBinding>inflateInternal(inflater, R.layout.dialog_filters, null, false, component);
  }

  public static DialogFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a dialog_filters layout.
    return (DialogFiltersBinding)bind(component, view, R.layout.dialog_filters);
  }
}
