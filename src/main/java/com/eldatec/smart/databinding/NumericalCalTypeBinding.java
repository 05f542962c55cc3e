/*
 * Declares the abstract data-binding class for the numerical_cal_type layout. It has five public
 * final fields: two LinearLayout containers, a text view, an edit text and an image view, filled
 * by a subclass through the protected constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The data-binding
 * runtime then creates the concrete subclass. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class NumericalCalTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout EditTxtContainer;

  @NonNull
  public final AppCompatImageView btnCalc;

  @NonNull
  public final AppCompatEditText edtNumerical;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final AppCompatTextView txtNumerical;

  protected NumericalCalTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout EditTxtContainer, AppCompatImageView btnCalc, AppCompatEditText edtNumerical,
      LinearLayout textContainer, AppCompatTextView txtNumerical) {
    // _localFieldCount tells the base class how many observable fields it must track;
    // NumericalCalTypeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.EditTxtContainer = EditTxtContainer;
    this.btnCalc = btnCalc;
    this.edtNumerical = edtNumerical;
    this.textContainer = textContainer;
    this.txtNumerical = txtNumerical;
  }

  @NonNull
  public static NumericalCalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NumericalCalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflation, so with a non-null root and true the view is added
    // to root as part of this call.
    return ViewDataBinding.<NumericalCalTypeBinding>inflateInternal(inflater, R.layout.numerical_cal_type, root, attachToRoot, component);
  }

  @NonNull
  public static NumericalCalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NumericalCalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<NumericalCalTypeBinding>inflateInternal(inflater, R.layout.numerical_cal_type, null, false, component);
  }

  public static NumericalCalTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NumericalCalTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so the view must come from
    // numerical_cal_type for the cast to hold.
    return (NumericalCalTypeBinding)bind(component, view, R.layout.numerical_cal_type);
  }
}
