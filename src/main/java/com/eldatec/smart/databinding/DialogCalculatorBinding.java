/*
 * Declares typed view fields for the calculator dialog on top of the data binding base class. The
 * fields cover the digit, operator, dot, clear, backspace, equals and done buttons, the equation
 * and answer text views, the title, two icons and the containers. The class is abstract: its
 * static inflate and bind methods only choose the layout and a component and let ViewDataBinding
 * produce the instance, while a concrete subclass fills the fields through the protected
 * constructor. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class DialogCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final Button b0;

  @NonNull
  public final Button b1;

  @NonNull
  public final Button b2;

  @NonNull
  public final Button b3;

  @NonNull
  public final Button b4;

  @NonNull
  public final Button b5;

  @NonNull
  public final Button b6;

  /**
   * b7 alone is typed AppCompatButton while the other digit keys are plain Button, so code that
   * treats all digit keys alike can rely only on the Button API.
   */
  @NonNull
  public final AppCompatButton b7;

  @NonNull
  public final Button b8;

  @NonNull
  public final Button b9;

  @NonNull
  public final Button bbspace;

  @NonNull
  public final Button bclr;

  @NonNull
  public final Button bdiv;

  @NonNull
  public final Button bdone;

  @NonNull
  public final Button bdot;

  @NonNull
  public final Button bequal;

  @NonNull
  public final Button bmin;

  @NonNull
  public final Button bmul;

  @NonNull
  public final Button bplu;

  @NonNull
  public final ConstraintLayout clContainer1;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView txtAns;

  @NonNull
  public final TextView txtEque;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observed local fields, and
   * DialogCalculatorBindingImpl passes 0. The views arrive in alphabetical field order, not in
   * layout order, so a subclass must map each one to the matching parameter.
   */
  protected DialogCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button b0, Button b1, Button b2, Button b3, Button b4, Button b5, Button b6,
      AppCompatButton b7, Button b8, Button b9, Button bbspace, Button bclr, Button bdiv,
      Button bdone, Button bdot, Button bequal, Button bmin, Button bmul, Button bplu,
      ConstraintLayout clContainer1, AppCompatImageView ivDialogClose, AppCompatImageView ivTime,
      LinearLayout linearLayout1, LinearLayout llContainer, TextView txtAns, TextView txtEque,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b0 = b0;
    this.b1 = b1;
    this.b2 = b2;
    this.b3 = b3;
    this.b4 = b4;
    this.b5 = b5;
    this.b6 = b6;
    this.b7 = b7;
    this.b8 = b8;
    this.b9 = b9;
    this.bbspace = bbspace;
    this.bclr = bclr;
    this.bdiv = bdiv;
    this.bdone = bdone;
    this.bdot = bdot;
    this.bequal = bequal;
    this.bmin = bmin;
    this.bmul = bmul;
    this.bplu = bplu;
    this.clContainer1 = clContainer1;
    this.ivDialogClose = ivDialogClose;
    this.ivTime = ivTime;
    this.linearLayout1 = linearLayout1;
    this.llContainer = llContainer;
    this.txtAns = txtAns;
    this.txtEque = txtEque;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_calculator into root, attaches it only if
    // attachToRoot is true, and returns the binding built with the given component.
    return ViewDataBinding.<DialogCalculatorBinding>inflateInternal(inflater, R.layout.dialog_calculator, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated overload with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the dialog's root comes back detached.
    return ViewDataBinding.<DialogCalculatorBinding>inflateInternal(inflater, R.layout.dialog_calculator, null, false, component);
  }

  @NonNull
  public static DialogCalculatorBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding's static bind. The cast assumes the binding produced
    // for R.layout.dialog_calculator is of this type.
    return (DialogCalculatorBinding)bind(component, view, R.layout.dialog_calculator);
  }
}
