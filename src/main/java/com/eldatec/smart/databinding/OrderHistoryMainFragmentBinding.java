/*
 * Declares the views of the order history main layout, together with an item-click listener
 * variable, and offers static factories that inflate or bind that layout. Each factory that takes
 * no component passes DataBindingUtil's default component to its deprecated counterpart, which
 * does the work through ViewDataBinding with this layout's id. The listener lives in a protected
 * field that subclasses set through the abstract setter; the getter returns it as stored.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.order.ui.ordermain.OnNextClick;

public abstract class OrderHistoryMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Holds whatever setItemClickListener last stored; it stays null until then.
   */
  @Bindable
  protected OnNextClick mItemClickListener;

  /**
   * The views arrive already found in the view tree by the subclass; _localFieldCount is passed on
   * to ViewDataBinding as the number of observable fields it tracks.
   */
  protected OrderHistoryMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llmain, TabLayout tabLayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llmain = llmain;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  public abstract void setItemClickListener(@Nullable OnNextClick itemClickListener);

  @Nullable
  public OnNextClick getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static OrderHistoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrderHistoryMainFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.order_history_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderHistoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and gets no layout parameters from a
    // parent.
    return (OrderHistoryMainFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.order_history_main_fragment, null, false, component);
  }

  @NonNull
  public static OrderHistoryMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryMainFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which layout the view belongs to; the result is cast to
    // this type.
    return (OrderHistoryMainFragmentBinding) bind(component, view,
        R.layout.order_history_main_fragment);
  }
}
