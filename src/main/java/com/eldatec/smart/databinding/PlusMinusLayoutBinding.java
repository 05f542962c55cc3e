/*
 * Declares the typed view fields and bindable variables for plus_minus_layout: a minus button, an
 * editable value field and an add button. The subclass supplies the setters that store each
 * variable and schedule a rebind, and the getters here read those same protected m-prefixed fields
 * back. Every inflate and bind overload funnels into ViewDataBinding with the same layout id,
 * using the default binding component unless one is passed in.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersummary.OrderItemClick;

public abstract class PlusMinusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnminus;

  @NonNull
  public final AppCompatEditText etvalue;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * Receives the minus, plus and text-change events; when it is null the subclass drops those
   * events.
   */
  @Bindable
  protected OrderItemClick mItemclick;

  /**
   * Position, sales and tag are shown in no view; they are only passed along to the click handler
   * with each event.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected SMSalesMaster mSales;

  @Bindable
  protected String mTag;

  /**
   * The only variable that updates a view: it becomes the text of etvalue on rebind.
   */
  @Bindable
  protected String mValue;

  protected PlusMinusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnminus, AppCompatEditText etvalue, AppCompatImageView ivAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnminus = btnminus;
    this.etvalue = etvalue;
    this.ivAdd = ivAdd;
  }

  public abstract void setSales(@Nullable SMSalesMaster sales);

  @Nullable
  public SMSalesMaster getSales() {
    return mSales;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  public abstract void setItemclick(@Nullable OrderItemClick itemclick);

  @Nullable
  public OrderItemClick getItemclick() {
    return mItemclick;
  }

  public abstract void setTag(@Nullable String Tag);

  @Nullable
  public String getTag() {
    return mTag;
  }

  /**
   * Uses the default component held by DataBindingUtil; the four-argument form takes an explicit
   * one.
   */
  @NonNull
  public static PlusMinusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusMinusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlusMinusLayoutBinding>inflateInternal(inflater, R.layout.plus_minus_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlusMinusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusMinusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlusMinusLayoutBinding>inflateInternal(inflater, R.layout.plus_minus_layout, null, false, component);
  }

  public static PlusMinusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusMinusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from plus_minus_layout, whose id is passed so the
    // matching binding class is chosen.
    return (PlusMinusLayoutBinding)bind(component, view, R.layout.plus_minus_layout);
  }
}
