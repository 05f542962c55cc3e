/*
 * Exposes the views of the order_return_history_monthly_fragment layout as final typed fields: a
 * filter button in a card, from-date and to-date cards each with a header and a value text, a
 * history list, and progress and empty-state panels. It also carries two bindable values, an
 * OrderReturnHistoryFragmentVM and a currency string, whose setters a subclass must implement. All
 * static factories pass this layout's resource id to ViewDataBinding, and the overloads without a
 * component supply DataBindingUtil's default. The getters only read the protected fields, so each
 * returns null until the matching setter has stored a value.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.tgorder.history.OrderReturnHistoryFragmentVM;

public abstract class OrderReturnHistoryMonthlyFragmentBinding extends ViewDataBinding {
  /**
   * Filter control, an AppCompatImageView held inside cvFilter.
   */
  @NonNull
  public final AppCompatImageView btnFilter;

  /**
   * Root container of the history screen.
   */
  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final CardView cvFilter;

  /**
   * Card for the start-date picker area, paired with llFromDate, tvHeaderFromDate and
   * tvValueFromDate.
   */
  @NonNull
  public final CardView cvFromDate;

  /**
   * Card for the end-date area, matched by llToDate, tvHeaderToDate and tvValueToDate.
   */
  @NonNull
  public final CardView cvToDate;

  @NonNull
  public final LinearLayout llFromDate;

  @NonNull
  public final LinearLayout llNoRecords;

  @NonNull
  public final LinearLayout llToDate;

  @NonNull
  public final LinearLayout llprogress;

  @NonNull
  public final ProgressBar pb;

  /**
   * List of history rows.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvHeaderFromDate;

  @NonNull
  public final TextView tvHeaderToDate;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvProgress;

  /**
   * Value text for the start date, separate from its header tvHeaderFromDate.
   */
  @NonNull
  public final TextView tvValueFromDate;

  @NonNull
  public final TextView tvValueToDate;

  /**
   * View model bound to the layout; protected so the subclass setter can store it.
   */
  @Bindable
  protected OrderReturnHistoryFragmentVM mVm;

  /**
   * Currency string set alongside the view model.
   */
  @Bindable
  protected String mCurrency;

  /**
   * The seventeen views arrive in alphabetical field order and are each stored once, since the
   * fields are final; _localFieldCount sets how many observed objects the parent tracks.
   */
  protected OrderReturnHistoryMonthlyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnFilter, ConstraintLayout clHistory,
      CardView cvFilter, CardView cvFromDate, CardView cvToDate, LinearLayout llFromDate,
      LinearLayout llNoRecords, LinearLayout llToDate, LinearLayout llprogress, ProgressBar pb,
      RecyclerView rvHistory, TextView tvHeaderFromDate, TextView tvHeaderToDate,
      TextView tvNoRecords, TextView tvProgress, TextView tvValueFromDate, TextView tvValueToDate) {
    // The parent must be set up before the fields are assigned; it keeps the root and the binding
    // component.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.clHistory = clHistory;
    this.cvFilter = cvFilter;
    this.cvFromDate = cvFromDate;
    this.cvToDate = cvToDate;
    this.llFromDate = llFromDate;
    this.llNoRecords = llNoRecords;
    this.llToDate = llToDate;
    this.llprogress = llprogress;
    this.pb = pb;
    this.rvHistory = rvHistory;
    this.tvHeaderFromDate = tvHeaderFromDate;
    this.tvHeaderToDate = tvHeaderToDate;
    this.tvNoRecords = tvNoRecords;
    this.tvProgress = tvProgress;
    this.tvValueFromDate = tvValueFromDate;
    this.tvValueToDate = tvValueToDate;
  }

  /**
   * Returns the reference setVm last stored, or null if setVm was never called.
   */
  public OrderReturnHistoryFragmentVM getVm() {
    return mVm;
  }

  public String getCurrency() {
    return mCurrency;
  }

  /**
   * Abstract, so a subclass decides how storing the view model affects pending bindings.
   */
  public abstract void setVm(@Nullable OrderReturnHistoryFragmentVM Vm);

  public abstract void setCurrency(@Nullable String Currency);

  @NonNull
  public static OrderReturnHistoryMonthlyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this form matches the four-argument overload when
    // no custom component is installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static OrderReturnHistoryMonthlyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the monthly history layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for the inflated root.
    return ViewDataBinding.<OrderReturnHistoryMonthlyFragmentBinding>inflateInternal(inflater, R.layout.order_return_history_monthly_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderReturnHistoryMonthlyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static OrderReturnHistoryMonthlyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached and without parent layout params; the caller
    // must add it.
    return ViewDataBinding.<OrderReturnHistoryMonthlyFragmentBinding>inflateInternal(inflater, R.layout.order_return_history_monthly_fragment, null, false, component);
  }

  @NonNull
  public static OrderReturnHistoryMonthlyFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static OrderReturnHistoryMonthlyFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to find or create for view; the cast narrows the
    // ViewDataBinding result to this type.
    return (OrderReturnHistoryMonthlyFragmentBinding)bind(component, view, R.layout.order_return_history_monthly_fragment);
  }
}
