/*
 * Abstract base for the history-filter dialog binding. It exposes fifteen views as public final
 * fields and holds a bindable view-model reference. The concrete subclass supplies the views
 * already cast from its bindings array and implements setVm, which also marks the binding dirty.
 * All inflate and bind factories pass the same layout resource, dialog_history_filter. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.tgorder.history.OrderHistoryFragmentTGVM;

public abstract class DialogHistoryFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clContainer1;

  @NonNull
  public final CardView cvSpnDeliveryStatus;

  @NonNull
  public final CardView cvSpnOrderStatus;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final LinearLayout llFromDate;

  @NonNull
  public final LinearLayout llToDate;

  @NonNull
  public final AppCompatSpinner spnInvoiceStatus;

  @NonNull
  public final AppCompatSpinner spnOrderStatus;

  @NonNull
  public final TextView tvHeaderStartDate;

  @NonNull
  public final TextView tvHeaderToDate;

  @NonNull
  public final TextView tvValueFromDate;

  @NonNull
  public final TextView tvValueToDate;

  @Bindable
  protected OrderHistoryFragmentTGVM mVm;

  /**
   * _localFieldCount is how many observable slots the subclass tracks; the concrete binding passes
   * 2 for its two LiveData date values. The views are only stored here and are not looked up
   * again.
   */
  protected DialogHistoryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnSave, ConstraintLayout clContainer,
      ConstraintLayout clContainer1, CardView cvSpnDeliveryStatus, CardView cvSpnOrderStatus,
      CircleImageView ivIcon, LinearLayout llFromDate, LinearLayout llToDate,
      AppCompatSpinner spnInvoiceStatus, AppCompatSpinner spnOrderStatus,
      TextView tvHeaderStartDate, TextView tvHeaderToDate, TextView tvValueFromDate,
      TextView tvValueToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.clContainer = clContainer;
    this.clContainer1 = clContainer1;
    this.cvSpnDeliveryStatus = cvSpnDeliveryStatus;
    this.cvSpnOrderStatus = cvSpnOrderStatus;
    this.ivIcon = ivIcon;
    this.llFromDate = llFromDate;
    this.llToDate = llToDate;
    this.spnInvoiceStatus = spnInvoiceStatus;
    this.spnOrderStatus = spnOrderStatus;
    this.tvHeaderStartDate = tvHeaderStartDate;
    this.tvHeaderToDate = tvHeaderToDate;
    this.tvValueFromDate = tvValueFromDate;
    this.tvValueToDate = tvValueToDate;
  }

  /**
   * Left abstract so the concrete binding can store the model, raise its vm dirty bit and schedule
   * a rebind in one call.
   */
  public abstract void setVm(@Nullable OrderHistoryFragmentTGVM vm);

  @Nullable
  public OrderHistoryFragmentTGVM getVm() {
    return mVm;
  }

  @NonNull
  public static DialogHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_history_filter under root, attaching it only when
    // attachToRoot is true, and returns the binding created for that layout cast to this type.
    return ViewDataBinding.<DialogHistoryFilterBinding>inflateInternal(inflater, R.layout.dialog_history_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflated root is detached and is the binding's own root
    // view.
    return ViewDataBinding.<DialogHistoryFilterBinding>inflateInternal(inflater, R.layout.dialog_history_filter, null, false, component);
  }

  @NonNull
  public static DialogHistoryFilterBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from dialog_history_filter, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHistoryFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by dialog_history_filter, so the view passed in must have been inflated
    // from that layout.
    return (DialogHistoryFilterBinding)bind(component, view, R.layout.dialog_history_filter);
  }
}
