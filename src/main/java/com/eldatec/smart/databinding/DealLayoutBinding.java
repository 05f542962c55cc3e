/*
 * Declares the data-binding holder for deal_layout: three view references plus three bindable
 * variables (a click listener, a position and a stock record). The setters are abstract and are
 * written by a subclass, while the getters only return the protected fields. Each inflate and bind
 * overload without a component passes DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. Those overloads hand the work to ViewDataBinding.inflateInternal or bind with the
 * deal_layout id.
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
import com.eldatec.smart.smart.ui.tgorder.entry.communicator.DealClickListener;

public abstract class DealLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNewDeal;

  @NonNull
  public final MaterialCardView cvOffers;

  @NonNull
  public final AppCompatImageView icOffers;

  /**
   * The bindable fields start as null and change only through the subclass setters, so each getter
   * returns null until its setter has run.
   */
  @Bindable
  protected DealClickListener mItemclick;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected SMStockMaster mStock;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and tells it how many observable fields this
   * binding can watch.
   */
  protected DealLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnNewDeal, MaterialCardView cvOffers, AppCompatImageView icOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewDeal = btnNewDeal;
    this.cvOffers = cvOffers;
    this.icOffers = icOffers;
  }

  public abstract void setItemclick(@Nullable DealClickListener itemclick);

  @Nullable
  public DealClickListener getItemclick() {
    return mItemclick;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setStock(@Nullable SMStockMaster stock);

  @Nullable
  public SMStockMaster getStock() {
    return mStock;
  }

  @NonNull
  public static DealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates deal_layout into parent or attaches it as attachToParent says, and
    // returns the binding created for it, cast to this type.
    return ViewDataBinding.<DealLayoutBinding>inflateInternal(inflater, R.layout.deal_layout, parent, attachToParent, component);
  }

  @NonNull
  public static DealLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent and no attachment.
    return ViewDataBinding.<DealLayoutBinding>inflateInternal(inflater, R.layout.deal_layout, null, false, component);
  }

  @NonNull
  public static DealLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was already inflated from deal_layout; the result is cast
    // to this type.
    return (DealLayoutBinding)bind(component, view, R.layout.deal_layout);
  }
}
