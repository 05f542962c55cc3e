/*
 * Declares the views and bindable values of the order_awaiting_fragment layout, plus the static
 * ways to get a binding for it. Seven views are exposed as final fields: a ConstraintLayout, the
 * list, a progress block with its bar and text, and a no-records block with its text. An
 * SMStockMaster, a MyViewPagerItemsListAdapter and a currency String are held in protected fields.
 * Subclasses implement the setters, and the getters return the stored values. inflate builds a new
 * hierarchy from the layout, and bind wraps one that already exists.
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

public abstract class OrderAwaitingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAwaiting;

  @NonNull
  public final LinearLayout llNoRecords;

  @NonNull
  public final LinearLayout llprogress;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvAwaiting;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvProgress;

  /**
   * Each bindable field starts null, and its getter returns null until the matching setter has
   * stored a value.
   */
  @Bindable
  protected SMStockMaster mStock;

  @Bindable
  protected MyViewPagerItemsListAdapter mMyAdapter;

  @Bindable
  protected String mCurrency;

  /**
   * Subclasses pass views that are already found and cast. The parameter order is alphabetical, so
   * it differs from the slot numbers the subclass maps the views from.
   */
  protected OrderAwaitingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAwaiting, LinearLayout llNoRecords,
      LinearLayout llprogress, ProgressBar pb, RecyclerView rvAwaiting, TextView tvNoRecords,
      TextView tvProgress) {
    // _localFieldCount sets how many observable slots the superclass tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAwaiting = clAwaiting;
    this.llNoRecords = llNoRecords;
    this.llprogress = llprogress;
    this.pb = pb;
    this.rvAwaiting = rvAwaiting;
    this.tvNoRecords = tvNoRecords;
    this.tvProgress = tvProgress;
  }

  public abstract void setStock(@Nullable SMStockMaster Stock);

  @Nullable
  public SMStockMaster getStock() {
    return mStock;
  }

  public abstract void setMyAdapter(@Nullable MyViewPagerItemsListAdapter MyAdapter);

  @Nullable
  public MyViewPagerItemsListAdapter getMyAdapter() {
    return mMyAdapter;
  }

  public abstract void setCurrency(@Nullable String Currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static OrderAwaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static OrderAwaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<OrderAwaitingFragmentBinding>inflateInternal(inflater, R.layout.order_awaiting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderAwaitingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater inflater)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static OrderAwaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<OrderAwaitingFragmentBinding>inflateInternal(inflater, R.layout.order_awaiting_fragment, null, false, component);
  }

  public static OrderAwaitingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #bind(View view)}
   * instead.
   */
  @Deprecated
  public static OrderAwaitingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an order_awaiting_fragment hierarchy, and the result is cast to
    // this type.
    return (OrderAwaitingFragmentBinding)bind(component, view, R.layout.order_awaiting_fragment);
  }
}
