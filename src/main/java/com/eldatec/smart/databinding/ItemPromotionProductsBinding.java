/*
 * Abstract data-binding type for the item_promotion_products layout. It exposes the minus and add
 * image views and the offer title, and holds two bindable variables: a click handler and a stock
 * product. Their setters are abstract and supplied by the concrete implementation, which also
 * schedules rebinds. Every static inflate and bind overload ends in inflateInternal or bind with
 * this layout's ID, using DataBindingUtil's default component when none is passed.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter;

public abstract class ItemPromotionProductsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnminus;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final TextView offerTitle;

  /**
   * Read back by getItemclick; it changes only through the subclass setter.
   */
  @Bindable
  protected MySchemesListAdapter.SubProductList mItemclick;

  /**
   * The product whose fields the row displays; it also changes only through the subclass setter.
   */
  @Bindable
  protected SMStockMaster mProduct;

  /**
   * _localFieldCount is the number of observable variables the subclass watches for
   * property-change events.
   */
  protected ItemPromotionProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnminus, AppCompatImageView ivAdd, TextView offerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnminus = btnminus;
    this.ivAdd = ivAdd;
    this.offerTitle = offerTitle;
  }

  public abstract void setItemclick(@Nullable MySchemesListAdapter.SubProductList itemclick);

  @Nullable
  public MySchemesListAdapter.SubProductList getItemclick() {
    return mItemclick;
  }

  public abstract void setProduct(@Nullable SMStockMaster product);

  @Nullable
  public SMStockMaster getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemPromotionProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemPromotionProductsBinding>inflateInternal(inflater, R.layout.item_promotion_products, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromotionProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, for callers that add the view themselves.
    return ViewDataBinding.<ItemPromotionProductsBinding>inflateInternal(inflater, R.layout.item_promotion_products, null, false, component);
  }

  @NonNull
  public static ItemPromotionProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPromotionProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_promotion_products, since bind
    // resolves the binding by that layout ID.
    return (ItemPromotionProductsBinding)bind(component, view, R.layout.item_promotion_products);
  }
}
