/*
 * Exposes the views of the order_fragment layout: a search spinner and SearchView, a tab strip
 * with a ViewPager, a RecyclerView and bill total labels. It also declares three bindable
 * variables: a stock record, a list adapter and a currency string. Static inflate and bind methods
 * pass the layout id to the data-binding runtime, which builds the concrete subclass and feeds the
 * found views into the protected constructor. Callers set the variables through the abstract
 * setters, and the subclass applies them at the next binding pass, so the getters return only what
 * was last set, not what is on screen.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;

public abstract class OrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblBillQty;

  @NonNull
  public final TextView lblBillValue;

  @NonNull
  public final TextView lblTotalDiscount;

  @NonNull
  public final LinearLayout llamount;

  @NonNull
  public final RelativeLayout llmain;

  @NonNull
  public final LinearLayout llsearch;

  @NonNull
  public final LinearLayout llsearchlist;

  @NonNull
  public final LinearLayout lltab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlviewpager;

  @NonNull
  public final SearchView search;

  @NonNull
  public final Spinner spnSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stock record whose attr1, MOP and totalmrp values feed three text views; it is null until
   * setStock is called.
   */
  @Bindable
  protected SMStockMaster mStock;

  @Bindable
  protected MyViewPagerItemsListAdapter mMyAdapter;

  /**
   * Prefix placed in front of the MOP and total MRP text. When it is null, the subclass sets both
   * of those texts to null.
   */
  @Bindable
  protected String mCurrency;

  /**
   * The arguments follow the order of the fields above. _localFieldCount is the number of observed
   * objects in the subclass, which watches only the stock.
   */
  protected OrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblBillQty, TextView lblBillValue, TextView lblTotalDiscount, LinearLayout llamount,
      RelativeLayout llmain, LinearLayout llsearch, LinearLayout llsearchlist,
      LinearLayout lltab, RecyclerView recyclerView, RelativeLayout rlviewpager, SearchView search,
      Spinner spnSearch, TabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblBillQty = lblBillQty;
    this.lblBillValue = lblBillValue;
    this.lblTotalDiscount = lblTotalDiscount;
    this.llamount = llamount;
    this.llmain = llmain;
    this.llsearch = llsearch;
    this.llsearchlist = llsearchlist;
    this.lltab = lltab;
    this.recyclerView = recyclerView;
    this.rlviewpager = rlviewpager;
    this.search = search;
    this.spnSearch = spnSearch;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  /**
   * The subclass stores the stock and also listens for its property changes, so edits to a stock
   * already held refresh the text without another setStock call.
   */
  public abstract void setStock(@Nullable SMStockMaster stock);

  /**
   * Takes effect on recyclerView only at the next binding pass, and only when the adapter or
   * full-invalidate bit is set.
   */
  public abstract void setMyAdapter(@Nullable MyViewPagerItemsListAdapter myAdapter);

  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public SMStockMaster getStock() {
    return mStock;
  }

  @Nullable
  public MyViewPagerItemsListAdapter getMyAdapter() {
    return mMyAdapter;
  }

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  /**
   * With attachToRoot false, the caller adds the returned root view, and root only lends layout
   * parameters.
   */
  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderFragmentBinding>inflateInternal(inflater, R.layout.order_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderFragmentBinding>inflateInternal(inflater, R.layout.order_fragment, null, false, component);
  }

  /**
   * Binds an existing view tree inflated from order_fragment, using the default component.
   */
  public static OrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderFragmentBinding)bind(component, view, R.layout.order_fragment);
  }
}
