/*
 * Declares the abstract data-binding class for the numerical_sos_type layout. It exposes two
 * LinearLayout containers, a text view, the edit text edtSosNumerical and the image view btnSum as
 * public final fields, which a subclass fills through the protected constructor. The inflate and
 * bind overloads all funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id, and the runtime supplies the concrete subclass. Overloads that take no component use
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

public abstract class NumericalSosTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout EditTxtContainer;

  @NonNull
  public final AppCompatImageView btnSum;

  @NonNull
  public final AppCompatEditText edtSosNumerical;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final AppCompatTextView txtNumerical;

  protected NumericalSosTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout EditTxtContainer, AppCompatImageView btnSum, AppCompatEditText edtSosNumerical,
      LinearLayout textContainer, AppCompatTextView txtNumerical) {
    // The local field count sizes the base class's tracking of observable fields;
    // NumericalSosTypeBindingImpl passes 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.EditTxtContainer = EditTxtContainer;
    this.btnSum = btnSum;
    this.edtSosNumerical = edtSosNumerical;
    this.textContainer = textContainer;
    this.txtNumerical = txtNumerical;
  }

  @NonNull
  public static NumericalSosTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NumericalSosTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on to inflation, so with a non-null root and true the view is already
    // attached to root when this returns.
    return ViewDataBinding.<NumericalSosTypeBinding>inflateInternal(inflater, R.layout.numerical_sos_type, root, attachToRoot, component);
  }

  @NonNull
  public static NumericalSosTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NumericalSosTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root wherever it is
    // needed.
    return ViewDataBinding.<NumericalSosTypeBinding>inflateInternal(inflater, R.layout.numerical_sos_type, null, false, component);
  }

  public static NumericalSosTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NumericalSosTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns the binding made for numerical_sos_type, so the view
    // has to come from that layout.
    return (NumericalSosTypeBinding)bind(component, view, R.layout.numerical_sos_type);
  }
}
