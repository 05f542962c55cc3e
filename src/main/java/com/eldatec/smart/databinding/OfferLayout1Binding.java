/*
 * Declares the abstract data-binding class for offer_layout_1. It exposes a MaterialCardView and
 * its AppCompatImageView, plus three @Bindable variables: a click listener, a boxed position and
 * an SMStockMaster record. The getters read the protected fields directly, while the setters are
 * abstract, so a concrete subclass decides how a new value is stored and what it triggers. The
 * inflate and bind overloads route through inflateInternal or bind with the offer_layout_1 id,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.communicator.OfferClickListener;

public abstract class OfferLayout1Binding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvOffers;

  @NonNull
  public final AppCompatImageView icOffers;

  /**
   * The protected m-prefixed fields hold the current variable values; subclasses write them, and
   * the public getters below return them unchanged.
   */
  @Bindable
  protected OfferClickListener mItemclick;

  /**
   * A boxed Integer, so it is null until a position is set and callers must handle that before
   * unboxing.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected SMStockMaster mStock;

  protected OfferLayout1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvOffers, AppCompatImageView icOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvOffers = cvOffers;
    this.icOffers = icOffers;
  }

  /**
   * Abstract so the subclass can store the listener and schedule whatever rebind its expressions
   * need; the getter below only reads the field.
   */
  public abstract void setItemclick(@Nullable OfferClickListener itemclick);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public SMStockMaster getStock() {
    return mStock;
  }

  public abstract void setStock(@Nullable SMStockMaster stock);

  @Nullable
  public OfferClickListener getItemclick() {
    return mItemclick;
  }

  @NonNull
  public static OfferLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this is the overload to use unless a custom
    // DataBindingComponent is required.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is honoured during inflation, so a true value with a non-null root adds the
    // card to root before returning.
    return ViewDataBinding.<OfferLayout1Binding>inflateInternal(inflater, R.layout.offer_layout_1, root, attachToRoot, component);
  }

  @NonNull
  public static OfferLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root itself.
    return ViewDataBinding.<OfferLayout1Binding>inflateInternal(inflater, R.layout.offer_layout_1, null, false, component);
  }

  public static OfferLayout1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferLayout1Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast to this type, so the view must be one inflated from
    // offer_layout_1.
    return (OfferLayout1Binding)bind(component, view, R.layout.offer_layout_1);
  }
}
