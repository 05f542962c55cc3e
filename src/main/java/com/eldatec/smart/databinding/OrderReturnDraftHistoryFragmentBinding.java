/*
 * Exposes the views of the order_return_draft_history_fragment layout, which holds a floating add
 * button, two spinners in cards, a tab strip, a view pager and progress and empty-state panels, as
 * final typed fields. It also carries two bindable values, a stock record and a currency string,
 * which the subclass stores through the abstract setters. The static inflate and bind factories
 * route through ViewDataBinding with this layout's resource id, and the overloads without a
 * component fill in DataBindingUtil's default. The getters only read the protected fields, so each
 * returns null until its setter has run.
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

public abstract class OrderReturnDraftHistoryFragmentBinding extends ViewDataBinding {
  /**
   * Taken from bindings[12] by the Impl; it is the last mapped slot.
   */
  @NonNull
  public final FloatingActionButton btnAddNewOrder;

  /**
   * Root of the layout, filled from bindings[0], the slot mapBindings keeps for the root view.
   */
  @NonNull
  public final ConstraintLayout clmain;

  /**
   * Card around spnBusinessUnit; the two come from adjacent slots 6 and 7.
   */
  @NonNull
  public final CardView cvSpnBusinessUnit;

  /**
   * Card around spnShipTo, from slot 8, with the spinner in slot 9.
   */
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

  /**
   * TabLayout from slot 10, listed just before the view pager in slot 11.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Protected so the subclass can assign it directly from setStock.
   */
  @Bindable
  protected SMStockMaster mStock;

  @Bindable
  protected String mCurrency;

  /**
   * The thirteen views arrive in alphabetical field order, not slot order, so the Impl must pick
   * each one by its slot number; _localFieldCount is the number of observed-object slots the
   * parent allocates.
   */
  protected OrderReturnDraftHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton btnAddNewOrder, ConstraintLayout clmain,
      CardView cvSpnBusinessUnit, CardView cvSpnShipTo, LinearLayout llNoRecords,
      LinearLayout llprogress, ProgressBar pb, AppCompatSpinner spnBusinessUnit,
      AppCompatSpinner spnShipTo, TabLayout tabs, TextView tvNoRecords, TextView tvProgress,
      ViewPager viewpager) {
    // The parent must be set up before the fields; it records the root and the binding component.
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

  /**
   * Returns the reference setStock last stored, or null if it was never called.
   */
  public SMStockMaster getStock() {
    return mStock;
  }

  public String getCurrency() {
    return mCurrency;
  }

  /**
   * Implemented by the subclass; setVariable also reaches it by id.
   */
  public abstract void setStock(@Nullable SMStockMaster Stock);

  public abstract void setCurrency(@Nullable String Currency);

  @NonNull
  public static OrderReturnDraftHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static OrderReturnDraftHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the history layout under root, attaching it only if attachToRoot is true, and
    // returns the binding for the new root.
    return ViewDataBinding.<OrderReturnDraftHistoryFragmentBinding>inflateInternal(inflater, R.layout.order_return_draft_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderReturnDraftHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static OrderReturnDraftHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view gets no parent layout params and is never
    // attached; the caller must place it.
    return ViewDataBinding.<OrderReturnDraftHistoryFragmentBinding>inflateInternal(inflater, R.layout.order_return_draft_history_fragment, null, false, component);
  }

  @NonNull
  public static OrderReturnDraftHistoryFragmentBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static OrderReturnDraftHistoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind uses the layout id to find or create the binding for view; the cast narrows the
    // ViewDataBinding it returns.
    return (OrderReturnDraftHistoryFragmentBinding)bind(component, view, R.layout.order_return_draft_history_fragment);
  }
}
