/*
 * Declares the data-binding contract for the dialog_return_history_filter layout: thirteen typed
 * view fields plus a bindable OrderReturnHistoryFragmentVM variable. Subclasses supply setVm and
 * the actual binding logic. The static inflate and bind overloads fill in the default binding
 * component when none is given, then delegate to the ViewDataBinding helpers for this layout.
 * Callers should set the vm after obtaining an instance so the views can show its values.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.tgorder.history.OrderReturnHistoryFragmentVM;

public abstract class DialogReturnHistoryFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clContainer1;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final LinearLayout llFromDate;

  @NonNull
  public final LinearLayout llFromDate1;

  @NonNull
  public final LinearLayout llToDate;

  @NonNull
  public final LinearLayout llToDate1;

  @NonNull
  public final TextView tvHeaderStartDate;

  @NonNull
  public final TextView tvHeaderToDate;

  @NonNull
  public final TextView tvValueFromDate;

  @NonNull
  public final TextView tvValueToDate;

  /**
   * Holds the view model last passed to setVm. It stays null until setVm is called, and getVm
   * returns it unchanged.
   */
  @Bindable
  protected OrderReturnHistoryFragmentVM mVm;

  /**
   * The three leading arguments go straight to ViewDataBinding. _localFieldCount tells the base
   * class how many observable slots to track for this binding.
   */
  protected DialogReturnHistoryFilterBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clContainer1,
      @NonNull CircleImageView ivIcon, @NonNull LinearLayout llFromDate,
      @NonNull LinearLayout llFromDate1, @NonNull LinearLayout llToDate,
      @NonNull LinearLayout llToDate1, @NonNull TextView tvHeaderStartDate,
      @NonNull TextView tvHeaderToDate, @NonNull TextView tvValueFromDate,
      @NonNull TextView tvValueToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.clContainer = clContainer;
    this.clContainer1 = clContainer1;
    this.ivIcon = ivIcon;
    this.llFromDate = llFromDate;
    this.llFromDate1 = llFromDate1;
    this.llToDate = llToDate;
    this.llToDate1 = llToDate1;
    this.tvHeaderStartDate = tvHeaderStartDate;
    this.tvHeaderToDate = tvHeaderToDate;
    this.tvValueFromDate = tvValueFromDate;
    this.tvValueToDate = tvValueToDate;
  }

  /**
   * Abstract: the implementation must store vm in mVm and schedule a rebind so the views reflect
   * it.
   */
  public abstract void setVm(@Nullable OrderReturnHistoryFragmentVM vm);

  @Nullable
  public OrderReturnHistoryFragmentVM getVm() {
    return mVm;
  }

  @NonNull
  public static DialogReturnHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the result is neither attached nor given
    // container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReturnHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload below with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReturnHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it. attachToRoot is applied
    // by that call, not by separate code here.
    return ViewDataBinding.<DialogReturnHistoryFilterBinding>inflateInternal(inflater, R.layout.dialog_return_history_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogReturnHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<DialogReturnHistoryFilterBinding>inflateInternal(inflater, R.layout.dialog_return_history_filter, null, false, component);
  }

  @NonNull
  public static DialogReturnHistoryFilterBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReturnHistoryFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id. The cast succeeds when the
    // view was inflated from dialog_return_history_filter.
    return (DialogReturnHistoryFilterBinding)bind(component, view, R.layout.dialog_return_history_filter);
  }
}
