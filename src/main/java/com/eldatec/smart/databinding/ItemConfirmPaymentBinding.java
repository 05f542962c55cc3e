/*
 * Declares the data-binding class for the item_confirm_payment layout: twelve view references plus
 * five bindable String values for invoice number, aging days, invoice amount, payment amount and
 * invoice date. The setters are abstract, so the object returned by the inflate and bind factories
 * is a subclass obtained through ViewDataBinding, and that subclass decides how each value reaches
 * the views. The getters here only return the stored field. Every factory settles on a binding
 * component first, using DataBindingUtil's default unless one is passed to a deprecated overload.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public abstract class ItemConfirmPaymentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView InvoiceAmtImg;

  @NonNull
  public final AppCompatTextView InvoiceAmtValue;

  @NonNull
  public final AppCompatImageView InvoiceDateImg;

  @NonNull
  public final AppCompatTextView InvoiceDateValue;

  @NonNull
  public final AppCompatTextView InvoiceNo;

  @NonNull
  public final AppCompatImageView PaymentAmtImg;

  @NonNull
  public final AppCompatTextView PaymentAmtValue;

  @NonNull
  public final AppCompatImageView agImg;

  @NonNull
  public final AppCompatTextView agValue;

  @NonNull
  public final MaterialCardView cvMain;

  @NonNull
  public final LinearLayout mainLL;

  @NonNull
  public final AppCompatTextView status;

  /**
   * Protected so that a subclass can store what its setter receives; getInvoiceNo reads it back
   * unchanged.
   */
  @Bindable
  protected String mInvoiceNo;

  @Bindable
  protected String mAgingDays;

  @Bindable
  protected String mInvoiceAmt;

  @Bindable
  protected String mPaymentAmt;

  @Bindable
  protected String mInvoiceDate;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding; the remaining
   * arguments fill the view fields in declaration order.
   */
  protected ItemConfirmPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView InvoiceAmtImg, @NonNull AppCompatTextView InvoiceAmtValue,
      @NonNull AppCompatImageView InvoiceDateImg, @NonNull AppCompatTextView InvoiceDateValue,
      @NonNull AppCompatTextView InvoiceNo, @NonNull AppCompatImageView PaymentAmtImg,
      @NonNull AppCompatTextView PaymentAmtValue, @NonNull AppCompatImageView agImg,
      @NonNull AppCompatTextView agValue, @NonNull MaterialCardView cvMain,
      @NonNull LinearLayout mainLL, @NonNull AppCompatTextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.InvoiceAmtImg = InvoiceAmtImg;
    this.InvoiceAmtValue = InvoiceAmtValue;
    this.InvoiceDateImg = InvoiceDateImg;
    this.InvoiceDateValue = InvoiceDateValue;
    this.InvoiceNo = InvoiceNo;
    this.PaymentAmtImg = PaymentAmtImg;
    this.PaymentAmtValue = PaymentAmtValue;
    this.agImg = agImg;
    this.agValue = agValue;
    this.cvMain = cvMain;
    this.mainLL = mainLL;
    this.status = status;
  }

  public abstract void setInvoiceNo(@Nullable String invoiceNo);

  @Nullable
  public String getInvoiceNo() {
    return mInvoiceNo;
  }

  public abstract void setAgingDays(@Nullable String agingDays);

  @Nullable
  public String getAgingDays() {
    return mAgingDays;
  }

  public abstract void setInvoiceAmt(@Nullable String invoiceAmt);

  @Nullable
  public String getInvoiceAmt() {
    return mInvoiceAmt;
  }

  public abstract void setPaymentAmt(@Nullable String paymentAmt);

  @Nullable
  public String getPaymentAmt() {
    return mPaymentAmt;
  }

  public abstract void setInvoiceDate(@Nullable String invoiceDate);

  @Nullable
  public String getInvoiceDate() {
    return mInvoiceDate;
  }

  @NonNull
  public static ItemConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers of this overload need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_confirm_payment and returns the binding created for
    // it; the explicit type argument gives the result this class's type.
    return ViewDataBinding.<ItemConfirmPaymentBinding>inflateInternal(inflater, R.layout.item_confirm_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, matching the single-argument inflate above.
    return ViewDataBinding.<ItemConfirmPaymentBinding>inflateInternal(inflater, R.layout.item_confirm_payment, null, false, component);
  }

  @NonNull
  public static ItemConfirmPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConfirmPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with this layout's id, then casts the result
    // to this type.
    return (ItemConfirmPaymentBinding)bind(component, view, R.layout.item_confirm_payment);
  }
}
