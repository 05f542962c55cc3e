/*
 * Holds references to two AppCompatImageView children and one AppCompatTextView of the
 * item_question_multiphoto_single layout for the data binding library. Callers get an instance
 * only through the static inflate and bind methods. These hand the layout id to ViewDataBinding so
 * the library resolves the binding for that layout. The non-deprecated overloads only add
 * DataBindingUtil's default component and forward to the deprecated ones, which do the work.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class ItemQuestionMultiphotoSingleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIqmps;

  @NonNull
  public final AppCompatImageView llClickView;

  @NonNull
  public final AppCompatTextView txtNumber;

  /**
   * Fields are final and set once here from views the subclass has already located.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ItemQuestionMultiphotoSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIqmps, AppCompatImageView llClickView,
      AppCompatTextView txtNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIqmps = ivIqmps;
    this.llClickView = llClickView;
    this.txtNumber = txtNumber;
  }

  @NonNull
  public static ItemQuestionMultiphotoSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionMultiphotoSingleBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Uses a null parent and no attach, so the inflated root gets no layout params from a
    // container.
    return (ItemQuestionMultiphotoSingleBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_question_multiphoto_single, null, false, component);
  }

  @NonNull
  public static ItemQuestionMultiphotoSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionMultiphotoSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    // A non-null parent supplies layout params even when attachToParent is false; when it is true
    // the root is also added to parent.
    return (ItemQuestionMultiphotoSingleBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_question_multiphoto_single, parent, attachToParent, component);
  }

  public static ItemQuestionMultiphotoSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionMultiphotoSingleBinding bind(@NonNull View view,
      Object component) {
    // The view should come from this layout; the result is cast to this type, so a binding
    // resolved for another layout fails with ClassCastException.
    return (ItemQuestionMultiphotoSingleBinding)bind(component, view, R.layout.item_question_multiphoto_single);
  }
}
