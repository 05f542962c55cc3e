/*
 * Abstract data-binding type for the item_promotion_values layout. It exposes the apply button,
 * card, offer title and product list, plus two bindable variables: a view holder used as click
 * handler and an order scheme. Setters are abstract and filled in by the concrete implementation,
 * while the getters return the stored fields. Every static inflate and bind overload ends in
 * inflateInternal or bind with this layout's ID, using the default component when none is passed.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMOrderSchemeMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter;

public abstract class ItemPromotionValuesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnapply;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView offerTitle;

  /**
   * Only held here; nothing in this binding sets an adapter or items on it.
   */
  @NonNull
  public final RecyclerView rvproduct;

  /**
   * Read by getItemClick; changed only through the subclass setter.
   */
  @Bindable
  protected MySchemesListAdapter.MyViewHolder mItemClick;

  /**
   * The scheme whose name the card shows; changed only through the subclass setter.
   */
  @Bindable
  protected SMOrderSchemeMaster mScheme;

  /**
   * _localFieldCount is the number of observable variables the subclass tracks.
   */
  protected ItemPromotionValuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnapply, CardView cv, TextView offerTitle, RecyclerView rvproduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnapply = btnapply;
    this.cv = cv;
    this.offerTitle = offerTitle;
    this.rvproduct = rvproduct;
  }

  public abstract void setItemClick(@Nullable MySchemesListAdapter.MyViewHolder itemClick);

  @Nullable
  public MySchemesListAdapter.MyViewHolder getItemClick() {
    return mItemClick;
  }

  public abstract void setScheme(@Nullable SMOrderSchemeMaster scheme);

  @Nullable
  public SMOrderSchemeMaster getScheme() {
    return mScheme;
  }

  @NonNull
  public static ItemPromotionValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_promotion_values and creates its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemPromotionValuesBinding>inflateInternal(inflater, R.layout.item_promotion_values, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromotionValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving attachment to the caller.
    return ViewDataBinding.<ItemPromotionValuesBinding>inflateInternal(inflater, R.layout.item_promotion_values, null, false, component);
  }

  @NonNull
  public static ItemPromotionValuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPromotionValuesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_promotion_values, since the cast depends on bind resolving that
    // layout's binding.
    return (ItemPromotionValuesBinding)bind(component, view, R.layout.item_promotion_values);
  }
}
