/*
 * Holds the view references and bindable state for one suggested-product row in an order-entry
 * list, plus the static factories that inflate the row or attach to an existing one. The
 * constructor stores each view once in a public final field; deals and offers are nested bindings.
 * The ten bindable fields hold row state. Getters return these fields directly, while setters are
 * abstract, so a concrete subclass decides how each change reaches the views. Every inflate
 * overload ends in inflateInternal with the same layout resource, and bind casts the binding the
 * base class returns.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.CustomClickListener;
import com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter;

public abstract class ListItemOrderEntrySuggestedBinding extends ViewDataBinding {
  @NonNull
  public final Button btncart;

  @NonNull
  public final ImageView btnminus;

  @NonNull
  public final ImageView btnplus;

  @NonNull
  public final CoordinatorLayout clItem;

  @NonNull
  public final DealLayoutBinding deals;

  @NonNull
  public final ImageView ivRemoveProduct;

  @NonNull
  public final ImageView ivproduct;

  @NonNull
  public final LinearLayout llmain;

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
  public final TextView productNoListed;

  @NonNull
  public final TextView productSaving;

  @NonNull
  public final TextView schemename;

  @NonNull
  public final TextView totalmrp;

  @NonNull
  public final EditText tvqty;

  /**
   * Protected so the subclass setters can write them; until set, the object fields read as null
   * and the boolean fields as false.
   */
  @Bindable
  protected CustomClickListener mItemClickListener;

  @Bindable
  protected boolean mTextChange;

  @Bindable
  protected String mCurrency;

  @Bindable
  protected boolean mIsUnsyncOrder;

  @Bindable
  protected boolean mHideAddBtn;

  @Bindable
  protected boolean mIsVisibleDeals;

  @Bindable
  protected boolean mIsVisible;

  /**
   * A boxed Integer, so getPosition can return null before a position is set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected SMStockMaster mStock;

  @Bindable
  protected OrderEntryListAdapter.ViewHolder mViewholder;

  /**
   * _localFieldCount goes straight to the base class; the view arguments are stored by position,
   * so a caller must pass them in this exact order.
   */
  protected ListItemOrderEntrySuggestedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btncart, ImageView btnminus, ImageView btnplus,
      CoordinatorLayout clItem, DealLayoutBinding deals, ImageView ivRemoveProduct,
      ImageView ivproduct, LinearLayout llmain, OfferLayout1Binding offers, TextView openingstock,
      TextView productBrand, TextView productCategory, TextView productDescription,
      TextView productMop, TextView productMrp, TextView productNoListed, TextView productSaving,
      TextView schemename, TextView totalmrp, EditText tvqty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btncart = btncart;
    this.btnminus = btnminus;
    this.btnplus = btnplus;
    this.clItem = clItem;
    this.deals = deals;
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
    this.productNoListed = productNoListed;
    this.productSaving = productSaving;
    this.schemename = schemename;
    this.totalmrp = totalmrp;
    this.tvqty = tvqty;
  }

  /**
   * Abstract like every setter here, so storing the value and refreshing the views is left to the
   * subclass.
   */
  public abstract void setItemClickListener(@Nullable CustomClickListener itemClickListener);

  @Nullable
  public CustomClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setTextChange(boolean textChange);

  public boolean getTextChange() {
    return mTextChange;
  }

  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  public abstract void setIsUnsyncOrder(boolean isUnsyncOrder);

  public boolean getIsUnsyncOrder() {
    return mIsUnsyncOrder;
  }

  public abstract void setHideAddBtn(boolean hideAddBtn);

  public boolean getHideAddBtn() {
    return mHideAddBtn;
  }

  public abstract void setIsVisibleDeals(boolean isVisibleDeals);

  public boolean getIsVisibleDeals() {
    return mIsVisibleDeals;
  }

  public abstract void setIsVisible(boolean isVisible);

  public boolean getIsVisible() {
    return mIsVisible;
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

  public abstract void setViewholder(@Nullable OrderEntryListAdapter.ViewHolder viewholder);

  @Nullable
  public OrderEntryListAdapter.ViewHolder getViewholder() {
    return mViewholder;
  }

  @NonNull
  public static ListItemOrderEntrySuggestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and goes through the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOrderEntrySuggestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_order_entry_suggested and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ListItemOrderEntrySuggestedBinding>inflateInternal(inflater, R.layout.list_item_order_entry_suggested, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOrderEntrySuggestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOrderEntrySuggestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // parent itself.
    return ViewDataBinding.<ListItemOrderEntrySuggestedBinding>inflateInternal(inflater, R.layout.list_item_order_entry_suggested, null, false, component);
  }

  /**
   * For a view already inflated from this layout, this gets a binding without inflating again.
   */
  public static ListItemOrderEntrySuggestedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOrderEntrySuggestedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result to this type for the same layout resource.
    return (ListItemOrderEntrySuggestedBinding)bind(component, view, R.layout.list_item_order_entry_suggested);
  }
}
