/*
 * Declares the views and bindable values of the offer_layout card, plus the static ways to get a
 * binding for it. The card and its image are exposed as final fields. It holds an Integer
 * position, an SMSalesMaster and an OrderItemClick, whose setters subclasses implement and whose
 * getters return the stored values directly. inflate builds a new view hierarchy from
 * offer_layout, while bind attaches a binding to a view that already exists.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersummary.OrderItemClick;

public abstract class OfferLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvOffers;

  @NonNull
  public final AppCompatImageView icOffers;

  /**
   * Each bindable field starts null and changes only through its abstract setter, so its getter
   * returns null until that setter runs.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected SMSalesMaster mSales;

  @Bindable
  protected OrderItemClick mItemclick;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
   * already found and cast by the subclass.
   */
  protected OfferLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvOffers, AppCompatImageView icOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvOffers = cvOffers;
    this.icOffers = icOffers;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setSales(@Nullable SMSalesMaster Sales);

  @Nullable
  public SMSalesMaster getSales() {
    return mSales;
  }

  public abstract void setItemclick(@Nullable OrderItemClick Itemclick);

  @Nullable
  public OrderItemClick getItemclick() {
    return mItemclick;
  }

  @NonNull
  public static OfferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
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
  public static OfferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<OfferLayoutBinding>inflateInternal(inflater, R.layout.offer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OfferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static OfferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<OfferLayoutBinding>inflateInternal(inflater, R.layout.offer_layout, null, false, component);
  }

  public static OfferLayoutBinding bind(@NonNull View view) {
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
  public static OfferLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an offer_layout hierarchy, and the result is cast to this type.
    return (OfferLayoutBinding)bind(component, view, R.layout.offer_layout);
  }
}
