/*
 * Declares typed fields for the store layout's twelve views on top of the data-binding base class:
 * two spinners, a tab layout and pager, an image, a text view and six linear layouts. Instances
 * come from the base class's inflate and bind machinery, keyed by this layout id. The
 * non-deprecated overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones that take it as Object.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;

public abstract class FragmentEmustoreBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivStandard;

  @NonNull
  public final LinearLayout llInput1;

  @NonNull
  public final LinearLayout llInput2;

  @NonNull
  public final LinearLayout llLowerView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final LinearLayout llStandardImage;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Spinner spnBrand;

  @NonNull
  public final Spinner spnCategory;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDetails;

  /**
   * Called with views already mapped from the tree. Each is stored once, so the fields keep
   * pointing at the same views for the binding's lifetime.
   */
  protected FragmentEmustoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivStandard, LinearLayout llInput1, LinearLayout llInput2,
      LinearLayout llLowerView, LinearLayout llNoData, LinearLayout llSpinner,
      LinearLayout llStandardImage, ViewPager pager, Spinner spnBrand, Spinner spnCategory,
      TabLayout tabLayout, TextView tvDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStandard = ivStandard;
    this.llInput1 = llInput1;
    this.llInput2 = llInput2;
    this.llLowerView = llLowerView;
    this.llNoData = llNoData;
    this.llSpinner = llSpinner;
    this.llStandardImage = llStandardImage;
    this.pager = pager;
    this.spnBrand = spnBrand;
    this.spnCategory = spnCategory;
    this.tabLayout = tabLayout;
    this.tvDetails = tvDetails;
  }

  @NonNull
  public static FragmentEmustoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; the default component may be null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentEmustoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it.
    return ViewDataBinding.<FragmentEmustoreBinding>inflateInternal(inflater, R.layout.fragment_emustore, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmustoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentEmustoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment leaves the root without layout params from a parent.
    return ViewDataBinding.<FragmentEmustoreBinding>inflateInternal(inflater, R.layout.fragment_emustore, null, false, component);
  }

  public static FragmentEmustoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentEmustoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for this layout id on the view. The cast assumes the class
    // mapped to that layout extends this one.
    return (FragmentEmustoreBinding)bind(component, view, R.layout.fragment_emustore);
  }
}
