/*
 * Declares typed fields for the 32 views of the dialog_deal_to layout and two bindable variables:
 * an Integer page name and an OrderCheckoutFragmentVM. The views include bill-to, ship-to and TM
 * buttons, yes/no radio buttons in a RadioGroup, a spinner, and header/value text pairs. Every
 * static inflate and bind overload ends in ViewDataBinding machinery keyed by
 * R.layout.dialog_deal_to, which creates the concrete subclass. That subclass fills the fields
 * through the protected constructor and implements the two abstract setters. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM;

/**
 * Abstract because setPagename and setVm are left to the concrete subclass.
 */
public abstract class DialogDealToBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBillTo;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnShipTo;

  @NonNull
  public final AppCompatButton btnTm;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clContainer1;

  @NonNull
  public final CardView cvSpnCategory;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final LinearLayout llBillTo;

  @NonNull
  public final LinearLayout llDed;

  @NonNull
  public final LinearLayout llDsd;

  @NonNull
  public final LinearLayout llNod;

  @NonNull
  public final LinearLayout llPromo;

  @NonNull
  public final LinearLayout llShipTo;

  @NonNull
  public final LinearLayout llTm;

  @NonNull
  public final LinearLayout llTmBilltoShipto;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final AppCompatSpinner spnLevels;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final TextView tvHeaderBillTo;

  @NonNull
  public final TextView tvHeaderDate;

  @NonNull
  public final TextView tvHeaderDsd;

  @NonNull
  public final TextView tvHeaderNod;

  @NonNull
  public final TextView tvHeaderPromo;

  @NonNull
  public final TextView tvHeaderShipTo;

  @NonNull
  public final TextView tvHeaderTm;

  @NonNull
  public final TextView tvValueBillTo;

  @NonNull
  public final TextView tvValueDed;

  @NonNull
  public final TextView tvValueDsd;

  @NonNull
  public final TextView tvValueNod;

  @NonNull
  public final TextView tvValueShipTo;

  @Bindable
  protected Integer mPagename;

  /**
   * Same pattern as mPagename: getVm returns whatever the subclass setter last stored, or null if
   * it never did.
   */
  @Bindable
  protected OrderCheckoutFragmentVM mVm;

  /**
   * Only stores already-resolved references; a subclass must pass the views in exactly this
   * parameter order, or fields receive views of the wrong kind.
   */
  protected DialogDealToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBillTo, AppCompatButton btnSave, AppCompatButton btnShipTo,
      AppCompatButton btnTm, ConstraintLayout clContainer, ConstraintLayout clContainer1,
      CardView cvSpnCategory, CircleImageView ivIcon, LinearLayout llBillTo, LinearLayout llDed,
      LinearLayout llDsd, LinearLayout llNod, LinearLayout llPromo, LinearLayout llShipTo,
      LinearLayout llTm, LinearLayout llTmBilltoShipto, RadioButton radioNo, RadioButton radioYes,
      AppCompatSpinner spnLevels, RadioGroup toggle, TextView tvHeaderBillTo, TextView tvHeaderDate,
      TextView tvHeaderDsd, TextView tvHeaderNod, TextView tvHeaderPromo, TextView tvHeaderShipTo,
      TextView tvHeaderTm, TextView tvValueBillTo, TextView tvValueDed, TextView tvValueDsd,
      TextView tvValueNod, TextView tvValueShipTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBillTo = btnBillTo;
    this.btnSave = btnSave;
    this.btnShipTo = btnShipTo;
    this.btnTm = btnTm;
    this.clContainer = clContainer;
    this.clContainer1 = clContainer1;
    this.cvSpnCategory = cvSpnCategory;
    this.ivIcon = ivIcon;
    this.llBillTo = llBillTo;
    this.llDed = llDed;
    this.llDsd = llDsd;
    this.llNod = llNod;
    this.llPromo = llPromo;
    this.llShipTo = llShipTo;
    this.llTm = llTm;
    this.llTmBilltoShipto = llTmBilltoShipto;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.spnLevels = spnLevels;
    this.toggle = toggle;
    this.tvHeaderBillTo = tvHeaderBillTo;
    this.tvHeaderDate = tvHeaderDate;
    this.tvHeaderDsd = tvHeaderDsd;
    this.tvHeaderNod = tvHeaderNod;
    this.tvHeaderPromo = tvHeaderPromo;
    this.tvHeaderShipTo = tvHeaderShipTo;
    this.tvHeaderTm = tvHeaderTm;
    this.tvValueBillTo = tvValueBillTo;
    this.tvValueDed = tvValueDed;
    this.tvValueDsd = tvValueDsd;
    this.tvValueNod = tvValueNod;
    this.tvValueShipTo = tvValueShipTo;
  }

  /**
   * Implemented by the concrete subclass; only the backing field read by getPagename is declared
   * here.
   */
  public abstract void setPagename(@Nullable Integer Pagename);

  @Nullable
  public Integer getPagename() {
    return mPagename;
  }

  /**
   * Implemented by the concrete subclass, which decides how a new view model reaches the views;
   * getVm reads mVm.
   */
  public abstract void setVm(@Nullable OrderCheckoutFragmentVM Vm);

  @Nullable
  public OrderCheckoutFragmentVM getVm() {
    return mVm;
  }

  @NonNull
  public static DialogDealToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; this path and the deprecated overload share the inflateInternal
    // call below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDealToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_deal_to under root, attaching only when
    // attachToRoot is true, and then creates the binding.
    return ViewDataBinding.<DialogDealToBinding>inflateInternal(inflater, R.layout.dialog_deal_to, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDealToBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant that goes through the overload passing a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDealToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the view is returned detached and its root layout params
    // are not resolved against a parent.
    return ViewDataBinding.<DialogDealToBinding>inflateInternal(inflater, R.layout.dialog_deal_to, null, false, component);
  }

  @NonNull
  public static DialogDealToBinding bind(@NonNull View view) {
    // For a view inflated elsewhere; it uses the default component like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDealToBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class registered for R.layout.dialog_deal_to; the cast
    // relies on that lookup yielding this type.
    return (DialogDealToBinding)bind(component, view, R.layout.dialog_deal_to);
  }
}
