/*
 * Abstract data-binding base for the item_offer_values layout, holding four linear layouts, four
 * plain views and a bindable SMSchemeDisplay offer. A concrete subclass supplies setOffer, and
 * getOffer reads back mOffer. The non-deprecated inflate and bind overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take the
 * component explicitly.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMSchemeDisplay;

public abstract class ItemOfferValuesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llForth;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Marks the offer as a bindable property for data binding expressions; it stays null until a
   * subclass stores an offer.
   */
  @Bindable
  protected SMSchemeDisplay mOffer;

  protected ItemOfferValuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFirst, LinearLayout llForth, LinearLayout llSecond, LinearLayout llThird,
      View view1, View view2, View view3, View view4) {
    // _localFieldCount is passed through to ViewDataBinding, which sizes its tracking of
    // observable fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.llFirst = llFirst;
    this.llForth = llForth;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Each concrete subclass decides how a new offer reaches the views; getOffer below only reads
   * mOffer.
   */
  public abstract void setOffer(@Nullable SMSchemeDisplay offer);

  @Nullable
  public SMSchemeDisplay getOffer() {
    return mOffer;
  }

  @NonNull
  public static ItemOfferValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_offer_values through data binding and returns it as
    // this type, attaching it to root when attachToRoot is true.
    return ViewDataBinding.<ItemOfferValuesBinding>inflateInternal(inflater, R.layout.item_offer_values, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfferValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with no parent and no attachment, so the caller must add the root
    // view itself.
    return ViewDataBinding.<ItemOfferValuesBinding>inflateInternal(inflater, R.layout.item_offer_values, null, false, component);
  }

  @NonNull
  public static ItemOfferValuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferValuesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind creates or finds the binding for this layout id on view; the cast
    // assumes the view was inflated from item_offer_values.
    return (ItemOfferValuesBinding)bind(component, view, R.layout.item_offer_values);
  }
}
