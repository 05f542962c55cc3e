/*
 * Declares the views of the custom tab layout for the data binding library rather than plain view
 * binding: a ConstraintLayout root, an AppCompatTextView count and a TextView title. The class is
 * abstract, and every inflate and bind path hands R.layout.tab_custom_layout to ViewDataBinding,
 * which inflates or wraps the view and returns the implementing subclass. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), so both routes end in the same library
 * call.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class TabCustomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clViewPhoto;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view fields are final and filled from views that the subclass resolves. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected TabCustomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clViewPhoto, AppCompatTextView tvCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clViewPhoto = clViewPhoto;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TabCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is true the view is
    // added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TabCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabCustomLayoutBinding>inflateInternal(inflater, R.layout.tab_custom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TabCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static TabCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<TabCustomLayoutBinding>inflateInternal(inflater, R.layout.tab_custom_layout, null, false, component);
  }

  @NonNull
  public static TabCustomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static TabCustomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can pick the binding class for it. The library returns
    // its base type, hence the cast.
    return (TabCustomLayoutBinding)bind(component, view, R.layout.tab_custom_layout);
  }
}
