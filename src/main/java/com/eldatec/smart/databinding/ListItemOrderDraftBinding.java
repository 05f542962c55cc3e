/*
 * Declares the view references and bindable inputs for the draft-order list item, and the static
 * factories that inflate it or attach it to an existing view. The constructor receives every view
 * already looked up and stores each in a public final field, so callers reach views directly.
 * Currency, total, view model and stock are held in protected fields whose setters are abstract,
 * leaving the subclass to mark them dirty and refresh the views. Each inflate and bind overload
 * without a component passes the default DataBindingComponent to its deprecated twin, which does
 * the work.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.tgorder.draft.OrderDraftFragmentVM;

/**
 * Instances are obtained only through inflate or bind, since the constructor is protected.
 */
public abstract class ListItemOrderDraftBinding extends ViewDataBinding {
  public final AppCompatButton btnCancel;

  public final AppCompatButton btnDelete;

  public final AppCompatButton btnEdit;

  public final AppCompatButton btnSubmit;

  public final ConstraintLayout clCustomerPoNo;

  public final AppCompatEditText etCustomerPoNumber;

  public final LinearLayout llCases;

  public final LinearLayout llCustomerPoNo;

  public final LinearLayout llDate;

  public final LinearLayout llOrderNo;

  public final LinearLayout llTotalInclusive;

  public final LinearLayout llTotalProducts;

  public final TextView tvAlertFalloff;

  public final TextView tvCustomerPoNumber;

  public final TextView tvHeaderCases;

  public final TextView tvHeaderDate;

  public final TextView tvHeaderOrderNo;

  public final TextView tvHeaderTotalInclusive;

  public final TextView tvHeaderTp;

  public final TextView tvMsgOne;

  public final TextView tvValueCases;

  public final TextView tvValueDate;

  public final TextView tvValueOrderNo;

  public final TextView tvValueTotalInclusive;

  public final TextView tvValueTp;

  /**
   * The bindable fields hold the values most recently given to the setters and stay null until
   * then; the getters return them unchanged.
   */
  @Bindable
  protected String mCurrency;

  @Bindable
  protected String mTotalInclusive;

  @Bindable
  protected OrderDraftFragmentVM mVm;

  @Bindable
  protected SMSalesMaster mStock;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its table of observed fields; the view
   * arguments follow the declaration order of the fields they fill.
   */
  protected ListItemOrderDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnDelete, AppCompatButton btnEdit,
      AppCompatButton btnSubmit, ConstraintLayout clCustomerPoNo,
      AppCompatEditText etCustomerPoNumber, LinearLayout llCases, LinearLayout llCustomerPoNo,
      LinearLayout llDate, LinearLayout llOrderNo, LinearLayout llTotalInclusive,
      LinearLayout llTotalProducts, TextView tvAlertFalloff, TextView tvCustomerPoNumber,
      TextView tvHeaderCases, TextView tvHeaderDate, TextView tvHeaderOrderNo,
      TextView tvHeaderTotalInclusive, TextView tvHeaderTp, TextView tvMsgOne,
      TextView tvValueCases, TextView tvValueDate, TextView tvValueOrderNo,
      TextView tvValueTotalInclusive, TextView tvValueTp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnSubmit = btnSubmit;
    this.clCustomerPoNo = clCustomerPoNo;
    this.etCustomerPoNumber = etCustomerPoNumber;
    this.llCases = llCases;
    this.llCustomerPoNo = llCustomerPoNo;
    this.llDate = llDate;
    this.llOrderNo = llOrderNo;
    this.llTotalInclusive = llTotalInclusive;
    this.llTotalProducts = llTotalProducts;
    this.tvAlertFalloff = tvAlertFalloff;
    this.tvCustomerPoNumber = tvCustomerPoNumber;
    this.tvHeaderCases = tvHeaderCases;
    this.tvHeaderDate = tvHeaderDate;
    this.tvHeaderOrderNo = tvHeaderOrderNo;
    this.tvHeaderTotalInclusive = tvHeaderTotalInclusive;
    this.tvHeaderTp = tvHeaderTp;
    this.tvMsgOne = tvMsgOne;
    this.tvValueCases = tvValueCases;
    this.tvValueDate = tvValueDate;
    this.tvValueOrderNo = tvValueOrderNo;
    this.tvValueTotalInclusive = tvValueTotalInclusive;
    this.tvValueTp = tvValueTp;
  }

  /**
   * Abstract so that the subclass can set its dirty bit and schedule a rebind along with storing
   * the value.
   */
  public abstract void setCurrency(@Nullable String currency);

  public String getCurrency() {
    return mCurrency;
  }

  public abstract void setTotalInclusive(@Nullable String totalInclusive);

  public String getTotalInclusive() {
    return mTotalInclusive;
  }

  public abstract void setVm(@Nullable OrderDraftFragmentVM vm);

  public OrderDraftFragmentVM getVm() {
    return mVm;
  }

  public abstract void setStock(@Nullable SMSalesMaster stock);

  public SMSalesMaster getStock() {
    return mStock;
  }

  /**
   * root supplies layout parameters for the inflated view and, when attachToRoot is true, becomes
   * its parent.
   */
  @NonNull
  public static ListItemOrderDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ListItemOrderDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_item_order_draft and returns its binding cast to this type.
    return ViewDataBinding.<ListItemOrderDraftBinding>inflateInternal(inflater, R.layout.list_item_order_draft, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ListItemOrderDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ListItemOrderDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemOrderDraftBinding>inflateInternal(inflater, R.layout.list_item_order_draft, null, false, component);
  }

  /**
   * view must be the root of a list_item_order_draft layout; the binding found for it is cast to
   * this type.
   */
  public static ListItemOrderDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as an Object.
   */
  @Deprecated
  public static ListItemOrderDraftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemOrderDraftBinding)bind(component, view, R.layout.list_item_order_draft);
  }
}
