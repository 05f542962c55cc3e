/*
 * Declares the views and bindable variables for a row showing an order awaiting approval: a submit
 * button, five LinearLayouts, five header texts, five value texts and two message texts. Four
 * variables live in protected fields: the fragment's view model, an order history entry, a
 * currency string and a total-inclusive string. Getters read these fields, but the setters are
 * abstract, so storing a value and acting on it is left to a concrete subclass. The inflate and
 * bind factories follow the default-component pattern, and each of them is tied to
 * list_item_order_awaiting_approval.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMOrderHistory;
import com.eldatec.smart.smart.ui.tgorder.awaiting.OrderAwaitingApprovalFragmentVM;

public abstract class ListItemOrderAwaitingApprovalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmitOrder;

  @NonNull
  public final LinearLayout llCases;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llOrderNo;

  @NonNull
  public final LinearLayout llTotalInclusive;

  @NonNull
  public final LinearLayout llTotalProducts;

  @NonNull
  public final TextView tvHeaderCases;

  @NonNull
  public final TextView tvHeaderDate;

  @NonNull
  public final TextView tvHeaderOrderNo;

  @NonNull
  public final TextView tvHeaderTotalInclusive;

  @NonNull
  public final TextView tvHeaderTp;

  @NonNull
  public final TextView tvMsgOne;

  @NonNull
  public final TextView tvMsgTwo;

  @NonNull
  public final TextView tvValueCases;

  @NonNull
  public final TextView tvValueDate;

  @NonNull
  public final TextView tvValueOrderNo;

  @NonNull
  public final TextView tvValueTotalInclusive;

  @NonNull
  public final TextView tvValueTp;

  /**
   * Each variable field stays null until its setter assigns it, so every getter can return null,
   * including right after inflation.
   */
  @Bindable
  protected OrderAwaitingApprovalFragmentVM mVm;

  @Bindable
  protected SMOrderHistory mData;

  @Bindable
  protected String mCurrency;

  @Bindable
  protected String mTotalInclusive;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The view
   * arguments come in the same order as the field assignments below.
   */
  protected ListItemOrderAwaitingApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSubmitOrder, LinearLayout llCases,
      LinearLayout llDate, LinearLayout llOrderNo, LinearLayout llTotalInclusive,
      LinearLayout llTotalProducts, TextView tvHeaderCases, TextView tvHeaderDate,
      TextView tvHeaderOrderNo, TextView tvHeaderTotalInclusive, TextView tvHeaderTp,
      TextView tvMsgOne, TextView tvMsgTwo, TextView tvValueCases, TextView tvValueDate,
      TextView tvValueOrderNo, TextView tvValueTotalInclusive, TextView tvValueTp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitOrder = btnSubmitOrder;
    this.llCases = llCases;
    this.llDate = llDate;
    this.llOrderNo = llOrderNo;
    this.llTotalInclusive = llTotalInclusive;
    this.llTotalProducts = llTotalProducts;
    this.tvHeaderCases = tvHeaderCases;
    this.tvHeaderDate = tvHeaderDate;
    this.tvHeaderOrderNo = tvHeaderOrderNo;
    this.tvHeaderTotalInclusive = tvHeaderTotalInclusive;
    this.tvHeaderTp = tvHeaderTp;
    this.tvMsgOne = tvMsgOne;
    this.tvMsgTwo = tvMsgTwo;
    this.tvValueCases = tvValueCases;
    this.tvValueDate = tvValueDate;
    this.tvValueOrderNo = tvValueOrderNo;
    this.tvValueTotalInclusive = tvValueTotalInclusive;
    this.tvValueTp = tvValueTp;
  }

  /**
   * getVm returns mVm, so it reflects a value only if the subclass implementation of this setter
   * assigns that field.
   */
  public abstract void setVm(@Nullable OrderAwaitingApprovalFragmentVM vm);

  @Nullable
  public OrderAwaitingApprovalFragmentVM getVm() {
    return mVm;
  }

  /**
   * Accepts null; getData then returns whatever the subclass stored in mData.
   */
  public abstract void setData(@Nullable SMOrderHistory data);

  @Nullable
  public SMOrderHistory getData() {
    return mData;
  }

  /**
   * The currency is held as a plain string; nothing in this type parses or validates it.
   */
  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  /**
   * Like the currency, the total arrives already as a string and is kept in mTotalInclusive by the
   * subclass.
   */
  public abstract void setTotalInclusive(@Nullable String totalInclusive);

  @Nullable
  public String getTotalInclusive() {
    return mTotalInclusive;
  }

  @NonNull
  public static ListItemOrderAwaitingApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; when attachToRoot is true, root also receives
    // the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOrderAwaitingApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal produces the binding for the layout named here; the type argument sets the
    // declared return type.
    return ViewDataBinding.<ListItemOrderAwaitingApprovalBinding>inflateInternal(inflater, R.layout.list_item_order_awaiting_approval, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOrderAwaitingApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and is given no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOrderAwaitingApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the caller must add the returned root to a container itself.
    return ViewDataBinding.<ListItemOrderAwaitingApprovalBinding>inflateInternal(inflater, R.layout.list_item_order_awaiting_approval, null, false, component);
  }

  public static ListItemOrderAwaitingApprovalBinding bind(@NonNull View view) {
    // Uses the default component, so the result matches the one from bind(view, component) called
    // with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOrderAwaitingApprovalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup is keyed by the layout id, and its result is cast to this type.
    return (ListItemOrderAwaitingApprovalBinding)bind(component, view, R.layout.list_item_order_awaiting_approval);
  }
}
