/*
 * Declares the gallery screen's typed view fields on top of the data-binding base class. Concrete
 * instances come from the base class's inflate and bind machinery, keyed by this layout id. The
 * non-deprecated overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones that take it as Object.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;

public abstract class FragmentEmugalleryScreenBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlCallcycle;

  @NonNull
  public final TabLayout tabs;

  /**
   * The views are stored once here; the int goes to the base class as the number of observed local
   * fields.
   */
  protected FragmentEmugalleryScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, RelativeLayout rlCallcycle, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.rlCallcycle = rlCallcycle;
    this.tabs = tabs;
  }

  @NonNull
  public static FragmentEmugalleryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentEmugalleryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it; attachToRoot
    // is forwarded unchanged.
    return ViewDataBinding.<FragmentEmugalleryScreenBinding>inflateInternal(inflater, R.layout.fragment_emugallery_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmugalleryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentEmugalleryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<FragmentEmugalleryScreenBinding>inflateInternal(inflater, R.layout.fragment_emugallery_screen, null, false, component);
  }

  @NonNull
  public static FragmentEmugalleryScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentEmugalleryScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind maps the view to the binding for this layout id. The cast assumes the class
    // mapped to that layout extends this one.
    return (FragmentEmugalleryScreenBinding)bind(component, view, R.layout.fragment_emugallery_screen);
  }
}
