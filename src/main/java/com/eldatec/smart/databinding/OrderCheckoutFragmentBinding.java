/*
 * Declares the views of the order_checkout_fragment layout (two buttons, a ConstraintLayout, a
 * TabLayout and a ViewPager), plus the static ways to get a binding for it. It holds no bindable
 * variables. A subclass finds the views and passes them to the constructor. inflate builds a new
 * hierarchy from the layout, while bind wraps a view that already exists.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;

public abstract class OrderCheckoutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDealDetails;

  @NonNull
  public final AppCompatButton btnSubmitOrder;

  @NonNull
  public final ConstraintLayout llmain;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Each field is set once here and is final, so callers can keep a reference for as long as the
   * binding lives.
   */
  protected OrderCheckoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDealDetails, AppCompatButton btnSubmitOrder, ConstraintLayout llmain,
      TabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDealDetails = btnDealDetails;
    this.btnSubmitOrder = btnSubmitOrder;
    this.llmain = llmain;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static OrderCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static OrderCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<OrderCheckoutFragmentBinding>inflateInternal(inflater, R.layout.order_checkout_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater inflater)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static OrderCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<OrderCheckoutFragmentBinding>inflateInternal(inflater, R.layout.order_checkout_fragment, null, false, component);
  }

  public static OrderCheckoutFragmentBinding bind(@NonNull View view) {
    // Delegates to the variant below, using the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #bind(View view)}
   * instead.
   */
  @Deprecated
  public static OrderCheckoutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an order_checkout_fragment hierarchy, and the result is cast to
    // this type.
    return (OrderCheckoutFragmentBinding)bind(component, view, R.layout.order_checkout_fragment);
  }
}
