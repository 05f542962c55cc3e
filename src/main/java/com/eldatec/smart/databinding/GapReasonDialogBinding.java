/*
 * Declares the typed views of the gap_reason_dialog layout on top of the data binding base class
 * ViewDataBinding. These are two buttons, a check box, a LinearLayout, a RecyclerView, a
 * RadioGroup and an AppCompatTextView. The static inflate and bind overloads either fill in
 * DataBindingUtil's default component or pass on a caller's one. Each ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the library
 * creates GapReasonDialogBindingImpl, which finds the views and hands them to the protected
 * constructor.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;

/**
 * Abstract because it only stores the views; GapReasonDialogBindingImpl looks them up and supplies
 * them.
 */
public abstract class GapReasonDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox chkall;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RecyclerView productlist;

  @NonNull
  public final RadioGroup singleRg;

  @NonNull
  public final AppCompatTextView txtSelectItem;

  /**
   * Parameters are ordered by field name, not by position in the layout, and are passed
   * positionally. The subclass must supply each view in this exact order.
   */
  protected GapReasonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnDone, CheckBox chkall, LinearLayout llInput,
      RecyclerView productlist, RadioGroup singleRg, AppCompatTextView txtSelectItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.chkall = chkall;
    this.llInput = llInput;
    this.productlist = productlist;
    this.singleRg = singleRg;
    this.txtSelectItem = txtSelectItem;
  }

  @NonNull
  public static GapReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred three-argument form; it fetches the default component and forwards to the
    // deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static GapReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding the library built for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<GapReasonDialogBinding>inflateInternal(inflater, R.layout.gap_reason_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static GapReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add getRoot() to a container, for example a
    // dialog, itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} or
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static GapReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for parent and attachment, matching the one-argument form above.
    return ViewDataBinding.<GapReasonDialogBinding>inflateInternal(inflater, R.layout.gap_reason_dialog, null, false, component);
  }

  @NonNull
  public static GapReasonDialogBinding bind(@NonNull View view) {
    // For a view tree that was already inflated from gap_reason_dialog; it forwards the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} or {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static GapReasonDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, so the result is cast to this class.
    return (GapReasonDialogBinding)bind(component, view, R.layout.gap_reason_dialog);
  }
}
