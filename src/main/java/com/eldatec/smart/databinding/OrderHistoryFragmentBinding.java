/*
 * Exposes the views of the order_history_fragment layout: a tab strip over a ViewPager, a
 * RecyclerView and their containers. It declares the same three bindable variables as the order
 * fragment binding: a stock record, a list adapter and a currency string. Static inflate and bind
 * methods give the layout id to the data-binding runtime, which creates the concrete subclass and
 * passes the views into the protected constructor. The setters are abstract, so that subclass
 * decides how each variable reaches the views, and the getters only return the stored values.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;

public abstract class OrderHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llmain;

  @NonNull
  public final LinearLayout llsearchlist;

  @NonNull
  public final LinearLayout lltab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlviewpager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stored stock, adapter and currency, each null until its setter runs.
   */
  @Bindable
  protected SMStockMaster mStock;

  @Bindable
  protected MyViewPagerItemsListAdapter mMyAdapter;

  @Bindable
  protected String mCurrency;

  /**
   * Views come in the order of the fields. Unlike the order fragment binding, no text views or
   * search views are exposed here.
   */
  protected OrderHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llmain, LinearLayout llsearchlist, LinearLayout lltab,
      RecyclerView recyclerView, RelativeLayout rlviewpager, TabLayout tabLayout,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llmain = llmain;
    this.llsearchlist = llsearchlist;
    this.lltab = lltab;
    this.recyclerView = recyclerView;
    this.rlviewpager = rlviewpager;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  /**
   * The getters below return these protected fields directly, so each setter implementation is
   * what keeps them current.
   */
  public abstract void setStock(@Nullable SMStockMaster stock);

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
   * Inflates order_history_fragment with the default component. With attachToRoot true, the new
   * view is added to root.
   */
  @NonNull
  public static OrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderHistoryFragmentBinding>inflateInternal(inflater, R.layout.order_history_fragment, root, attachToRoot, component);
  }

  /**
   * Builds the tree without a parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static OrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderHistoryFragmentBinding>inflateInternal(inflater, R.layout.order_history_fragment, null, false, component);
  }

  /**
   * Binds a view tree already inflated from order_history_fragment, using the default component.
   */
  public static OrderHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderHistoryFragmentBinding)bind(component, view, R.layout.order_history_fragment);
  }
}
