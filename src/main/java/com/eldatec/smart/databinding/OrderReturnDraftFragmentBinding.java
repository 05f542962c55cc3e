/*
 * Exposes the views of the order_return_draft_fragment layout as final typed fields and holds
 * three bindable values: a list adapter, a currency string and a stock record. Callers get an
 * instance through the static inflate or bind factories, which pass the layout resource and a
 * binding component to ViewDataBinding. OrderReturnDraftFragmentBindingImpl supplies the
 * constructor arguments and implements the three setters. The getters only read the protected
 * fields, so each returns null until its setter has stored a value.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;

public abstract class OrderReturnDraftFragmentBinding extends ViewDataBinding {
  /**
   * Root of the layout; the Impl fills it from bindings[0], the slot mapBindings reserves for the
   * root view.
   */
  @NonNull
  public final ConstraintLayout clDraft;

  @NonNull
  public final LinearLayout llNoRecords;

  @NonNull
  public final LinearLayout llprogress;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvDraft;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvProgress;

  /**
   * Protected so the subclass setter can store into it; getMyAdapter reads it back unchanged.
   */
  @Bindable
  protected MyViewPagerItemsListAdapter mMyAdapter;

  @Bindable
  protected String mCurrency;

  @Bindable
  protected SMStockMaster mStock;

  /**
   * _localFieldCount sizes the parent's table of observed objects (the Impl passes 1); the views
   * arrive already cast and are stored once, since every view field is final.
   */
  protected OrderReturnDraftFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDraft, LinearLayout llNoRecords, LinearLayout llprogress, ProgressBar pb,
      RecyclerView rvDraft, TextView tvNoRecords, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDraft = clDraft;
    this.llNoRecords = llNoRecords;
    this.llprogress = llprogress;
    this.pb = pb;
    this.rvDraft = rvDraft;
    this.tvNoRecords = tvNoRecords;
    this.tvProgress = tvProgress;
  }

  /**
   * Returns the reference setStock last stored, or null if it was never called.
   */
  public SMStockMaster getStock() {
    return mStock;
  }

  public MyViewPagerItemsListAdapter getMyAdapter() {
    return mMyAdapter;
  }

  public String getCurrency() {
    return mCurrency;
  }

  /**
   * Implemented by the subclass, which setVariable also calls when given the matching id.
   */
  public abstract void setMyAdapter(@Nullable MyViewPagerItemsListAdapter MyAdapter);

  public abstract void setCurrency(@Nullable String Currency);

  public abstract void setStock(@Nullable SMStockMaster Stock);

  @NonNull
  public static OrderReturnDraftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload and the four-argument one give the same result
    // when no custom component is installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static OrderReturnDraftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the draft layout under root, attaching it only when attachToRoot is true, and
    // returns the binding for the inflated root view.
    return ViewDataBinding.<OrderReturnDraftFragmentBinding>inflateInternal(inflater, R.layout.order_return_draft_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderReturnDraftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static OrderReturnDraftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view gets no layout params from a parent and is never
    // attached; the caller must add it to a container.
    return ViewDataBinding.<OrderReturnDraftFragmentBinding>inflateInternal(inflater, R.layout.order_return_draft_fragment, null, false, component);
  }

  @NonNull
  public static OrderReturnDraftFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static OrderReturnDraftFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to look up or create for view; the cast narrows the
    // ViewDataBinding it returns.
    return (OrderReturnDraftFragmentBinding)bind(component, view, R.layout.order_return_draft_fragment);
  }
}
