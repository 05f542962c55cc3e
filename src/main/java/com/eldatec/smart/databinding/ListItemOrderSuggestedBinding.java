/*
 * Declares the typed view handles and bindable variables of a suggested-order list row, and leaves
 * each setter to a concrete subclass that also updates the views. The constructor receives every
 * view already found in the inflated layout and stores it in a final field. The getters return
 * whatever the last setter stored. The static inflate and bind methods are the entry points: they
 * either inflate list_item_order_suggested or attach to an already inflated view, and each ends in
 * the data binding library, which picks the concrete class.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.CustomClickListener;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;

public abstract class ListItemOrderSuggestedBinding extends ViewDataBinding {
  @NonNull
  public final Button btncart;

  @NonNull
  public final ImageView btnminus;

  @NonNull
  public final ImageView btnplus;

  @NonNull
  public final ImageView ivRemoveProduct;

  @NonNull
  public final ImageView ivproduct;

  @NonNull
  public final LinearLayout llmain;

  /**
   * Binding of a nested layout, so its own views are reached through this object rather than
   * through fields here.
   */
  @NonNull
  public final OfferLayout1Binding offers;

  @NonNull
  public final TextView openingstock;

  @NonNull
  public final TextView productBrand;

  @NonNull
  public final TextView productCategory;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productMop;

  @NonNull
  public final TextView productMrp;

  @NonNull
  public final TextView productSaving;

  @NonNull
  public final TextView schemename;

  @NonNull
  public final TextView totalmrp;

  @NonNull
  public final EditText tvqty;

  /**
   * Variable holders written by the subclass setters and read directly by the getters below. Until
   * its setter has run, a getter returns null, or false for the boolean ones.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected SMStockMaster mStock;

  @Bindable
  protected CustomClickListener mItemClickListener;

  @Bindable
  protected MyViewPagerItemsListAdapter.ViewHolder mViewholder;

  @Bindable
  protected boolean mIsVisible;

  @Bindable
  protected String mCurrency;

  @Bindable
  protected boolean mIsUnsyncOrder;

  @Bindable
  protected boolean mHideAddBtn;

  @Bindable
  protected boolean mTextChange;

  /**
   * The subclass passes the views in exactly this parameter order, together with the count of
   * observable fields it tracks, which the superclass keeps for its observed fields.
   */
  protected ListItemOrderSuggestedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btncart, ImageView btnminus, ImageView btnplus, ImageView ivRemoveProduct,
      ImageView ivproduct, LinearLayout llmain, OfferLayout1Binding offers, TextView openingstock,
      TextView productBrand, TextView productCategory, TextView productDescription,
      TextView productMop, TextView productMrp, TextView productSaving, TextView schemename,
      TextView totalmrp, EditText tvqty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btncart = btncart;
    this.btnminus = btnminus;
    this.btnplus = btnplus;
    this.ivRemoveProduct = ivRemoveProduct;
    this.ivproduct = ivproduct;
    this.llmain = llmain;
    this.offers = offers;
    this.openingstock = openingstock;
    this.productBrand = productBrand;
    this.productCategory = productCategory;
    this.productDescription = productDescription;
    this.productMop = productMop;
    this.productMrp = productMrp;
    this.productSaving = productSaving;
    this.schemename = schemename;
    this.totalmrp = totalmrp;
    this.tvqty = tvqty;
  }

  /**
   * Abstract so that the implementing class can both store the value and flag the views that
   * depend on it for a rebind.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setStock(@Nullable SMStockMaster Stock);

  @Nullable
  public SMStockMaster getStock() {
    return mStock;
  }

  public abstract void setItemClickListener(@Nullable CustomClickListener ItemClickListener);

  @Nullable
  public CustomClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setViewholder(@Nullable MyViewPagerItemsListAdapter.ViewHolder Viewholder);

  @Nullable
  public MyViewPagerItemsListAdapter.ViewHolder getViewholder() {
    return mViewholder;
  }

  public abstract void setIsVisible(boolean IsVisible);

  public boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setCurrency(@Nullable String Currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  public abstract void setIsUnsyncOrder(boolean IsUnsyncOrder);

  public boolean getIsUnsyncOrder() {
    return mIsUnsyncOrder;
  }

  public abstract void setHideAddBtn(boolean HideAddBtn);

  public boolean getHideAddBtn() {
    return mHideAddBtn;
  }

  public abstract void setTextChange(boolean TextChange);

  public boolean getTextChange() {
    return mTextChange;
  }

  @NonNull
  public static ListItemOrderSuggestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOrderSuggestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true, otherwise uses root
    // only for layout parameters, and returns the binding for the layout's root view.
    return ViewDataBinding.<ListItemOrderSuggestedBinding>inflateInternal(inflater, R.layout.list_item_order_suggested, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOrderSuggestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOrderSuggestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated row gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ListItemOrderSuggestedBinding>inflateInternal(inflater, R.layout.list_item_order_suggested, null, false, component);
  }

  public static ListItemOrderSuggestedBinding bind(@NonNull View view) {
    // Binds an existing view inflated from list_item_order_suggested instead of inflating a new
    // one, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOrderSuggestedBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class by layout id, which is why the result can be cast to
    // this type.
    return (ListItemOrderSuggestedBinding)bind(component, view, R.layout.list_item_order_suggested);
  }
}
