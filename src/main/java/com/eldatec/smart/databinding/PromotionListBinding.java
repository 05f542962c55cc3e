/*
 * Declares the view and variable fields for the promotion_list layout: a close image, a card, a
 * RecyclerView of offers and a text view, plus one bindable handler of type
 * OrderViewPagerFragment. setOnclick is abstract, so a concrete subclass decides how the handler
 * reaches the views. All inflate and bind overloads end in ViewDataBinding with the promotion_list
 * layout id, using the default binding component unless given another.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.order.ui.order.orderlist.OrderViewPagerFragment;

public abstract class PromotionListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final CardView rl;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final TextView tv;

  /**
   * Written by the subclass's setOnclick and read back through getOnclick; it stays null until a
   * handler is set.
   */
  @Bindable
  protected OrderViewPagerFragment mOnclick;

  protected PromotionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close, CardView rl, RecyclerView rvOffers, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.rl = rl;
    this.rvOffers = rvOffers;
    this.tv = tv;
  }

  public abstract void setOnclick(@Nullable OrderViewPagerFragment onclick);

  @Nullable
  public OrderViewPagerFragment getOnclick() {
    return mOnclick;
  }

  /**
   * With attachToRoot false the inflated views are not added to root; root then only guides layout
   * inflation.
   */
  @NonNull
  public static PromotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromotionListBinding>inflateInternal(inflater, R.layout.promotion_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is never attached here.
   */
  @NonNull
  public static PromotionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PromotionListBinding>inflateInternal(inflater, R.layout.promotion_list, null, false, component);
  }

  public static PromotionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the layout id yields, so view must come from promotion_list for the
    // cast to hold.
    return (PromotionListBinding)bind(component, view, R.layout.promotion_list);
  }
}
