/*
 * Declares typed view handles and the adapter variable for the order suggested layout, plus static
 * factories that inflate that layout or bind an existing view and return this type. The concrete
 * subclass supplies setMyAdapter and performs the view updates. Each non-deprecated factory
 * delegates with the default binding component.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;

/**
 * The view fields are final and filled once by the constructor, so they cannot be replaced after
 * binding.
 */
public abstract class OrderSuggestedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cv;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvaddall;

  @NonNull
  public final TextView tvdate;

  @NonNull
  public final TextView tvtitle;

  /**
   * Stored here for getMyAdapter; the subclass setter writes it and schedules the rebind that
   * hands it to recyclerView.
   */
  @Bindable
  protected MyViewPagerItemsListAdapter mMyAdapter;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The suggested
   * layout's implementation passes 0.
   */
  protected OrderSuggestedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cv, LinearLayout llTitle, LinearLayout llmain, RecyclerView recyclerView,
      TextView tvaddall, TextView tvdate, TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cv = cv;
    this.llTitle = llTitle;
    this.llmain = llmain;
    this.recyclerView = recyclerView;
    this.tvaddall = tvaddall;
    this.tvdate = tvdate;
    this.tvtitle = tvtitle;
  }

  public abstract void setMyAdapter(@Nullable MyViewPagerItemsListAdapter myAdapter);

  @Nullable
  public MyViewPagerItemsListAdapter getMyAdapter() {
    return mMyAdapter;
  }

  @NonNull
  public static OrderSuggestedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSuggestedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<OrderSuggestedFragmentBinding>inflateInternal(inflater, R.layout.order_suggested_fragment, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static OrderSuggestedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSuggestedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and does not attach the result to anything.
    return ViewDataBinding.<OrderSuggestedFragmentBinding>inflateInternal(inflater, R.layout.order_suggested_fragment, null, false, _bindingComponent);
  }

  public static OrderSuggestedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSuggestedFragmentBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id tells the base helper which binding to build for an already inflated view, and
    // the result is cast to this type.
    return (OrderSuggestedFragmentBinding)bind(_bindingComponent, view, R.layout.order_suggested_fragment);
  }
}
