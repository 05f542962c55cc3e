/*
 * Declares the data-binding holder for the item_storeinfo layout. It keeps three public views (a
 * CardView, an AppCompatTextView and an AppCompatImageView) passed in through the protected
 * constructor. Every inflate and bind overload funnels into ViewDataBinding with the
 * item_storeinfo layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the object returned is a
 * subclass that the data binding library produces for this layout.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class ItemStoreinfoBinding extends ViewDataBinding {
  @NonNull
  public final CardView llItemContainer;

  @NonNull
  public final AppCompatTextView txtCol1;

  @NonNull
  public final AppCompatImageView vwImg;

  protected ItemStoreinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView llItemContainer, AppCompatTextView txtCol1, AppCompatImageView vwImg) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemContainer = llItemContainer;
    this.txtCol1 = txtCol1;
    this.vwImg = vwImg;
  }

  @NonNull
  public static ItemStoreinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is not handled here; attachToRoot is passed straight to
    // ViewDataBinding.inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_storeinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<ItemStoreinfoBinding>inflateInternal(inflater, R.layout.item_storeinfo, null, false, component);
  }

  @NonNull
  public static ItemStoreinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through ViewDataBinding's static bind using the item_storeinfo layout id, and the
    // cast narrows its result to this type.
    return (ItemStoreinfoBinding)bind(component, view, R.layout.item_storeinfo);
  }
}
