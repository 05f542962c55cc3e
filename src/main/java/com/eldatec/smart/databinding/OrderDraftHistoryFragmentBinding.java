/*
 * Declares the binding for the order_draft_history_fragment layout. That layout has two spinners
 * inside cards, tabs over a view pager, an add-order button, and progress and empty-state views.
 * Thirteen view references are set once in the constructor. Two bindable variables, a stock record
 * and a currency string, are read through getters here and written by a subclass. The static
 * inflate and bind factories create the concrete binding and substitute the default component when
 * none is given.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;

public abstract class OrderDraftHistoryFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are public and final, so callers use the views directly and the references
   * cannot be replaced after construction.
   */
  @NonNull
  public final FloatingActionButton btnAddNewOrder;

  @NonNull
  public final ConstraintLayout clmain;

  @NonNull
  public final CardView cvSpnBusinessUnit;

  @NonNull
  public final CardView cvSpnShipTo;

  @NonNull
  public final LinearLayout llNoRecords;

  @NonNull
  public final LinearLayout llprogress;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final AppCompatSpinner spnBusinessUnit;

  @NonNull
  public final AppCompatSpinner spnShipTo;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Null until a subclass setter stores a value; getStock returns that same reference.
   */
  @Bindable
  protected SMStockMaster mStock;

  /**
   * Null until setCurrency runs; getCurrency returns the last stored string.
   */
  @Bindable
  protected String mCurrency;

  /**
   * The views are assigned in parameter order, so callers must pass all thirteen in this exact
   * sequence. Swapping two of the same type, such as the two spinners or the two CardViews, would
   * compile but bind the wrong view.
   */
  protected OrderDraftHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton btnAddNewOrder, ConstraintLayout clmain,
      CardView cvSpnBusinessUnit, CardView cvSpnShipTo, LinearLayout llNoRecords,
      LinearLayout llprogress, ProgressBar pb, AppCompatSpinner spnBusinessUnit,
      AppCompatSpinner spnShipTo, TabLayout tabs, TextView tvNoRecords, TextView tvProgress,
      ViewPager viewpager) {
    // The base constructor runs first and records the component, the root and the count of
    // observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNewOrder = btnAddNewOrder;
    this.clmain = clmain;
    this.cvSpnBusinessUnit = cvSpnBusinessUnit;
    this.cvSpnShipTo = cvSpnShipTo;
    this.llNoRecords = llNoRecords;
    this.llprogress = llprogress;
    this.pb = pb;
    this.spnBusinessUnit = spnBusinessUnit;
    this.spnShipTo = spnShipTo;
    this.tabs = tabs;
    this.tvNoRecords = tvNoRecords;
    this.tvProgress = tvProgress;
    this.viewpager = viewpager;
  }

  public abstract void setStock(@Nullable SMStockMaster stock);

  @Nullable
  public SMStockMaster getStock() {
    return mStock;
  }

  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static OrderDraftHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, the parent only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDraftHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID fixes which concrete binding inflateInternal builds and returns.
    return ViewDataBinding.<OrderDraftHistoryFragmentBinding>inflateInternal(inflater, R.layout.order_draft_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDraftHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDraftHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root is neither attached nor given a parent's layout
    // params.
    return ViewDataBinding.<OrderDraftHistoryFragmentBinding>inflateInternal(inflater, R.layout.order_draft_history_fragment, null, false, component);
  }

  @NonNull
  public static OrderDraftHistoryFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDraftHistoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base binding returned for this layout ID to this type.
    return (OrderDraftHistoryFragmentBinding)bind(component, view, R.layout.order_draft_history_fragment);
  }
}
