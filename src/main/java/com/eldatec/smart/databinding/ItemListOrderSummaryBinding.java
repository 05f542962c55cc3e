/*
 * Declares the order-summary row binding for layout item_list_order_summary: references to its
 * text views, image, remove button, card, divider view and three bindings of included layouts,
 * plus six bindable variables. Setters are abstract, so the subclass decides which views each
 * variable refreshes; getters return the stored fields. The static inflate and bind overloads all
 * end in ViewDataBinding with this layout id, those without a component using DataBindingUtil's
 * default one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMSalesMaster;

public abstract class ItemListOrderSummaryBinding extends ViewDataBinding {
  /**
   * Binding of an included plus_minus_layout; changePack is a second instance of the same layout,
   * so the two are told apart only by field.
   */
  @NonNull
  public final PlusMinusLayoutBinding changeCarton;

  @NonNull
  public final PlusMinusLayoutBinding changePack;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvMain;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton ivRemoveProduct;

  /**
   * Binding of the included offer_layout; the subclass invalidates it, rebinds it and passes it
   * the lifecycle owner along with this row.
   */
  @NonNull
  public final OfferLayoutBinding offers;

  @NonNull
  public final AppCompatTextView tvProductActualMrp;

  @NonNull
  public final AppCompatTextView tvProductAmt;

  @NonNull
  public final AppCompatTextView tvProductBrand;

  @NonNull
  public final AppCompatTextView tvProductDesc;

  @NonNull
  public final AppCompatTextView tvProductFamily;

  @NonNull
  public final AppCompatTextView tvProductFinalMrp;

  @NonNull
  public final AppCompatTextView tvProductSaved;

  @NonNull
  public final TextView tvofferapplied;

  @NonNull
  public final View view;

  /**
   * Shown in tvProductActualMrp by the subclass.
   */
  @Bindable
  protected String mMrpActual;

  /**
   * Sales line whose attr11, description and attr10 fill the brand, description and family texts.
   */
  @Bindable
  protected SMSalesMaster mSales;

  /**
   * Stored flag; its setter in the subclass requests no rebind.
   */
  @Bindable
  protected boolean mDeletevisible;

  /**
   * Shown in tvProductAmt by the subclass.
   */
  @Bindable
  protected String mAmtTotal;

  /**
   * Shown in tvProductFinalMrp by the subclass.
   */
  @Bindable
  protected String mMrp;

  /**
   * Shown in tvProductSaved by the subclass.
   */
  @Bindable
  protected String mAmtSaved;

  /**
   * Receives views and included bindings already taken from the mapped array; _localFieldCount is
   * 3 in the subclass, one per included binding it observes.
   */
  protected ItemListOrderSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlusMinusLayoutBinding changeCarton, PlusMinusLayoutBinding changePack,
      MaterialCardView cvMain, AppCompatImageView ivProductImage,
      FloatingActionButton ivRemoveProduct, OfferLayoutBinding offers,
      AppCompatTextView tvProductActualMrp, AppCompatTextView tvProductAmt,
      AppCompatTextView tvProductBrand, AppCompatTextView tvProductDesc,
      AppCompatTextView tvProductFamily, AppCompatTextView tvProductFinalMrp,
      AppCompatTextView tvProductSaved, TextView tvofferapplied, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeCarton = changeCarton;
    this.changePack = changePack;
    this.cvMain = cvMain;
    this.ivProductImage = ivProductImage;
    this.ivRemoveProduct = ivRemoveProduct;
    this.offers = offers;
    this.tvProductActualMrp = tvProductActualMrp;
    this.tvProductAmt = tvProductAmt;
    this.tvProductBrand = tvProductBrand;
    this.tvProductDesc = tvProductDesc;
    this.tvProductFamily = tvProductFamily;
    this.tvProductFinalMrp = tvProductFinalMrp;
    this.tvProductSaved = tvProductSaved;
    this.tvofferapplied = tvofferapplied;
    this.view = view;
  }

  public abstract void setMrpActual(@Nullable String mrpActual);

  @Nullable
  public String getMrpActual() {
    return mMrpActual;
  }

  /**
   * The subclass marks bit 0x10 and rebinds, refreshing all three sales-derived texts.
   */
  public abstract void setSales(@Nullable SMSalesMaster sales);

  @Nullable
  public SMSalesMaster getSales() {
    return mSales;
  }

  /**
   * Unlike the other setters here, the shown implementation only stores the value.
   */
  public abstract void setDeletevisible(boolean deletevisible);

  public boolean getDeletevisible() {
    return mDeletevisible;
  }

  public abstract void setAmtTotal(@Nullable String amtTotal);

  @Nullable
  public String getAmtTotal() {
    return mAmtTotal;
  }

  public abstract void setMrp(@Nullable String mrp);

  @Nullable
  public String getMrp() {
    return mMrp;
  }

  public abstract void setAmtSaved(@Nullable String amtSaved);

  @Nullable
  public String getAmtSaved() {
    return mAmtSaved;
  }

  @NonNull
  public static ItemListOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is not yet in the tree and must be added by the
    // caller.
    return ViewDataBinding.<ItemListOrderSummaryBinding>inflateInternal(inflater, R.layout.item_list_order_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from one and is not attached.
    return ViewDataBinding.<ItemListOrderSummaryBinding>inflateInternal(inflater, R.layout.item_list_order_summary, null, false, component);
  }

  @NonNull
  public static ItemListOrderSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListOrderSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_list_order_summary.
    return (ItemListOrderSummaryBinding)bind(component, view, R.layout.item_list_order_summary);
  }
}
