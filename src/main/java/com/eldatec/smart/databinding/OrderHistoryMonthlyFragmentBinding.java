/*
 * Declares typed fields for each view in the monthly order history layout: a filter button, date
 * and status cards with header and value text pairs, totals cards, progress and no-records rows,
 * and the history list. It also holds three bindable variables: a view model, a currency and a
 * total-sales string. A subclass finds the views and passes them to the constructor, which only
 * stores them. Each getter returns what the matching abstract setter last stored. The static
 * inflate and bind methods follow one pattern: versions without a component pass the default
 * component to deprecated versions that use this layout's id.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.tgorder.history.OrderHistoryFragmentTGVM;

public abstract class OrderHistoryMonthlyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnFilter;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final CardView cvDeliveryStatus;

  @NonNull
  public final CardView cvFilter;

  @NonNull
  public final CardView cvFromDate;

  @NonNull
  public final CardView cvOrderStatus;

  @NonNull
  public final CardView cvToDate;

  @NonNull
  public final CardView cvTotalCases;

  @NonNull
  public final CardView cvTotalOrders;

  @NonNull
  public final CardView cvTotalProducts;

  @NonNull
  public final CardView cvTotalSales;

  @NonNull
  public final LinearLayout llDeliveryStatus;

  @NonNull
  public final LinearLayout llFromDate;

  @NonNull
  public final LinearLayout llNoRecords;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llToDate;

  @NonNull
  public final LinearLayout llTotalCases;

  @NonNull
  public final LinearLayout llTotalOrders;

  @NonNull
  public final LinearLayout llTotalProducts;

  @NonNull
  public final LinearLayout llTotalSales;

  @NonNull
  public final LinearLayout llprogress;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvHeaderDeliveryStatus;

  @NonNull
  public final TextView tvHeaderFromDate;

  @NonNull
  public final TextView tvHeaderOrderStatus;

  @NonNull
  public final TextView tvHeaderToDate;

  @NonNull
  public final TextView tvHeaderTotalCases;

  @NonNull
  public final TextView tvHeaderTotalOrders;

  @NonNull
  public final TextView tvHeaderTotalProducts;

  @NonNull
  public final TextView tvHeaderTotalSales;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvValueDeliveryStatus;

  @NonNull
  public final TextView tvValueFromDate;

  @NonNull
  public final TextView tvValueOrderStatus;

  @NonNull
  public final TextView tvValueToDate;

  @NonNull
  public final TextView tvValueTotalCases;

  @NonNull
  public final TextView tvValueTotalOrders;

  @NonNull
  public final TextView tvValueTotalProducts;

  @NonNull
  public final TextView tvValueTotalSales;

  /**
   * Written only through the subclass's setVm; null until a view model is set.
   */
  @Bindable
  protected OrderHistoryFragmentTGVM mVm;

  /**
   * Kept as a plain string with no formatting here; getCurrency returns exactly what was stored.
   */
  @Bindable
  protected String mCurrency;

  /**
   * Also a preformatted string, so any number formatting happens before setTotalSales is called.
   */
  @Bindable
  protected String mTotalSales;

  /**
   * All 40 views are passed by position, and many share a type (18 TextViews, 10 LinearLayouts, 9
   * CardViews), so swapping two same-typed arguments still compiles but wires the wrong view to a
   * field.
   */
  protected OrderHistoryMonthlyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnFilter, ConstraintLayout clHistory,
      CardView cvDeliveryStatus, CardView cvFilter, CardView cvFromDate, CardView cvOrderStatus,
      CardView cvToDate, CardView cvTotalCases, CardView cvTotalOrders, CardView cvTotalProducts,
      CardView cvTotalSales, LinearLayout llDeliveryStatus, LinearLayout llFromDate,
      LinearLayout llNoRecords, LinearLayout llOrderStatus, LinearLayout llToDate,
      LinearLayout llTotalCases, LinearLayout llTotalOrders, LinearLayout llTotalProducts,
      LinearLayout llTotalSales, LinearLayout llprogress, NestedScrollView nestedScrollView,
      ProgressBar pb, RecyclerView rvHistory, TextView tvHeaderDeliveryStatus,
      TextView tvHeaderFromDate, TextView tvHeaderOrderStatus, TextView tvHeaderToDate,
      TextView tvHeaderTotalCases, TextView tvHeaderTotalOrders, TextView tvHeaderTotalProducts,
      TextView tvHeaderTotalSales, TextView tvNoRecords, TextView tvProgress,
      TextView tvValueDeliveryStatus, TextView tvValueFromDate, TextView tvValueOrderStatus,
      TextView tvValueToDate, TextView tvValueTotalCases, TextView tvValueTotalOrders,
      TextView tvValueTotalProducts, TextView tvValueTotalSales) {
    // The base class must be built first; each final field is then assigned exactly once from its
    // parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.clHistory = clHistory;
    this.cvDeliveryStatus = cvDeliveryStatus;
    this.cvFilter = cvFilter;
    this.cvFromDate = cvFromDate;
    this.cvOrderStatus = cvOrderStatus;
    this.cvToDate = cvToDate;
    this.cvTotalCases = cvTotalCases;
    this.cvTotalOrders = cvTotalOrders;
    this.cvTotalProducts = cvTotalProducts;
    this.cvTotalSales = cvTotalSales;
    this.llDeliveryStatus = llDeliveryStatus;
    this.llFromDate = llFromDate;
    this.llNoRecords = llNoRecords;
    this.llOrderStatus = llOrderStatus;
    this.llToDate = llToDate;
    this.llTotalCases = llTotalCases;
    this.llTotalOrders = llTotalOrders;
    this.llTotalProducts = llTotalProducts;
    this.llTotalSales = llTotalSales;
    this.llprogress = llprogress;
    this.nestedScrollView = nestedScrollView;
    this.pb = pb;
    this.rvHistory = rvHistory;
    this.tvHeaderDeliveryStatus = tvHeaderDeliveryStatus;
    this.tvHeaderFromDate = tvHeaderFromDate;
    this.tvHeaderOrderStatus = tvHeaderOrderStatus;
    this.tvHeaderToDate = tvHeaderToDate;
    this.tvHeaderTotalCases = tvHeaderTotalCases;
    this.tvHeaderTotalOrders = tvHeaderTotalOrders;
    this.tvHeaderTotalProducts = tvHeaderTotalProducts;
    this.tvHeaderTotalSales = tvHeaderTotalSales;
    this.tvNoRecords = tvNoRecords;
    this.tvProgress = tvProgress;
    this.tvValueDeliveryStatus = tvValueDeliveryStatus;
    this.tvValueFromDate = tvValueFromDate;
    this.tvValueOrderStatus = tvValueOrderStatus;
    this.tvValueToDate = tvValueToDate;
    this.tvValueTotalCases = tvValueTotalCases;
    this.tvValueTotalOrders = tvValueTotalOrders;
    this.tvValueTotalProducts = tvValueTotalProducts;
    this.tvValueTotalSales = tvValueTotalSales;
  }

  /**
   * The subclass decides whether setting the view model marks anything dirty or requests a rebind.
   */
  public abstract void setVm(@Nullable OrderHistoryFragmentTGVM vm);

  @Nullable
  public OrderHistoryFragmentTGVM getVm() {
    return mVm;
  }

  /**
   * Same contract as setVm: the subclass stores the value in mCurrency so that getCurrency can
   * return it.
   */
  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  /**
   * Stored in mTotalSales by the subclass and read back unchanged through getTotalSales.
   */
  public abstract void setTotalSales(@Nullable String totalSales);

  @Nullable
  public String getTotalSales() {
    return mTotalSales;
  }

  @NonNull
  public static OrderHistoryMonthlyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryMonthlyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding made for this layout id is of this type.
    return (OrderHistoryMonthlyFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_history_monthly_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderHistoryMonthlyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryMonthlyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view with no parent layout parameters.
    return (OrderHistoryMonthlyFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_history_monthly_fragment, null, false, component);
  }

  @NonNull
  public static OrderHistoryMonthlyFragmentBinding bind(@NonNull View view) {
    // The view must come from this layout; bind is given the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryMonthlyFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the base class builds the binding that matches this layout, then
    // casts it.
    return (OrderHistoryMonthlyFragmentBinding) bind(component, view, R.layout.order_history_monthly_fragment);
  }
}
