/*
 * Abstract data-binding holder for the unsync_order_fragment layout. It exposes a root
 * LinearLayout, a TabLayout and a ViewPager, plus one bindable OnNextClick variable. Subclasses
 * provide the setter and the binding logic. The static inflate and bind overloads all route
 * through ViewDataBinding helpers, and the overloads without a component argument supply
 * DataBindingUtil's default component.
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

public abstract class UnsyncOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The subclass setter writes this field and getItemClickListener reads it back. It stays null
   * until a listener is set.
   */
  @Bindable
  protected OnNextClick mItemClickListener;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The views arrive already resolved, so
   * this constructor does no lookups of its own.
   */
  protected UnsyncOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static UnsyncOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default binding component and delegates to the four-argument form.
    // Unlike the view-binding holders, attachToRoot is honoured by inflateInternal itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnsyncOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource ID. The explicit type argument makes the
    // result come back as this abstract type.
    return ViewDataBinding.<UnsyncOrderFragmentBinding>inflateInternal(inflater, R.layout.unsync_order_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UnsyncOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnsyncOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated tree is returned detached.
    return ViewDataBinding.<UnsyncOrderFragmentBinding>inflateInternal(inflater, R.layout.unsync_order_fragment, null, false, component);
  }

  @NonNull
  public static UnsyncOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnsyncOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind chooses the concrete binding from the layout ID. The cast
    // depends on that choice being a subclass of this type.
    return (UnsyncOrderFragmentBinding)bind(component, view, R.layout.unsync_order_fragment);
  }
}
