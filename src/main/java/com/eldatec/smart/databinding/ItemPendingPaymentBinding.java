/*
 * Base binding for a pending-payment invoice row: it holds the twelve views the layout exposes and
 * nine bindable values, including invoice number, date and amount, payment amount, aging days,
 * checked and clickable flags, the invoice record and a click listener. Every setter is abstract,
 * so a concrete subclass decides how a new value reaches the views. Each getter only returns the
 * protected field that setter is expected to fill. The static inflate and bind methods create an
 * instance for item_pending_payment through ViewDataBinding, using either the default binding
 * component or one passed in.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMInvoiceMaster;
import com.eldatec.smart.smart.ui.payments.pending.PendingNextClickListener;

public abstract class ItemPendingPaymentBinding extends ViewDataBinding {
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
  public final AppCompatCheckBox chkInvoice;

  @NonNull
  public final MaterialCardView cvMain;

  @NonNull
  public final LinearLayout mainLL;

  /**
   * The bindable values are protected so the subclass setters can store them; they start null
   * until set.
   */
  @Bindable
  protected String mAgingDays;

  @Bindable
  protected Boolean mCanClick;

  @Bindable
  protected Boolean mCheckedItem;

  @Bindable
  protected String mInvoiceAmt;

  @Bindable
  protected String mInvoiceDate;

  @Bindable
  protected SMInvoiceMaster mInvoiceMaster;

  @Bindable
  protected String mInvoiceNo;

  @Bindable
  protected PendingNextClickListener mNavigator;

  @Bindable
  protected String mPaymentAmt;

  protected ItemPendingPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView InvoiceAmtImg, AppCompatTextView InvoiceAmtValue,
      AppCompatImageView InvoiceDateImg, AppCompatTextView InvoiceDateValue,
      AppCompatTextView InvoiceNo, AppCompatImageView PaymentAmtImg,
      AppCompatTextView PaymentAmtValue, AppCompatImageView agImg, AppCompatTextView agValue,
      AppCompatCheckBox chkInvoice, MaterialCardView cvMain, LinearLayout mainLL) {
    // The base class receives the count of observed local fields; the view references are then
    // stored once and never reassigned.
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
    this.chkInvoice = chkInvoice;
    this.cvMain = cvMain;
    this.mainLL = mainLL;
  }

  /**
   * The setter is abstract and only its subclass updates the views; getAgingDays returns whatever
   * that setter last stored, or null.
   */
  public abstract void setAgingDays(@Nullable String agingDays);

  @Nullable
  public String getAgingDays() {
    return mAgingDays;
  }

  /**
   * Boolean wrappers are used, so the clickable and checked flags can also be null and not only
   * true or false.
   */
  public abstract void setCanClick(@Nullable Boolean canClick);

  @Nullable
  public Boolean getCanClick() {
    return mCanClick;
  }

  public abstract void setCheckedItem(@Nullable Boolean checkedItem);

  @Nullable
  public Boolean getCheckedItem() {
    return mCheckedItem;
  }

  public abstract void setInvoiceAmt(@Nullable String invoiceAmt);

  @Nullable
  public String getInvoiceAmt() {
    return mInvoiceAmt;
  }

  public abstract void setInvoiceDate(@Nullable String invoiceDate);

  @Nullable
  public String getInvoiceDate() {
    return mInvoiceDate;
  }

  /**
   * The whole invoice record is bindable alongside its separate string fields, and nothing here
   * keeps the two in step.
   */
  public abstract void setInvoiceMaster(@Nullable SMInvoiceMaster invoiceMaster);

  @Nullable
  public SMInvoiceMaster getInvoiceMaster() {
    return mInvoiceMaster;
  }

  public abstract void setInvoiceNo(@Nullable String invoiceNo);

  @Nullable
  public String getInvoiceNo() {
    return mInvoiceNo;
  }

  /**
   * The navigator is the listener object bound into the row; this class only stores and returns
   * it.
   */
  public abstract void setNavigator(@Nullable PendingNextClickListener navigator);

  @Nullable
  public PendingNextClickListener getNavigator() {
    return mNavigator;
  }

  public abstract void setPaymentAmt(@Nullable String paymentAmt);

  @Nullable
  public String getPaymentAmt() {
    return mPaymentAmt;
  }

  @NonNull
  public static ItemPendingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPendingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_pending_payment and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<ItemPendingPaymentBinding>inflateInternal(inflater, R.layout.item_pending_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPendingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row is built detached with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPendingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument version, with a null root and attachToRoot false.
    return ViewDataBinding.<ItemPendingPaymentBinding>inflateInternal(inflater, R.layout.item_pending_payment, null, false, component);
  }

  public static ItemPendingPaymentBinding bind(@NonNull View view) {
    // For a view that is already inflated; it delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPendingPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the inherited bind with this layout's id to build the binding over an existing view,
    // then casts it to this type.
    return (ItemPendingPaymentBinding)bind(component, view, R.layout.item_pending_payment);
  }
}
