/*
 * Declares typed fields for the information_window_map layout's views and the static entry points
 * that create a data binding for it. Each inflate or bind overload either takes a binding
 * component or fetches DataBindingUtil's default one, then passes the layout ID to
 * ViewDataBinding, which creates the binding object. The class is abstract and its constructor
 * protected, so views reach these fields only through a subclass constructor.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;

public abstract class InformationWindowMapBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer1;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final LinearLayout llLatlong;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final AppCompatTextView tvLatitude;

  @NonNull
  public final AppCompatTextView tvLongitude;

  @NonNull
  public final AppCompatTextView txtStoreCode;

  @NonNull
  public final AppCompatTextView txtStoreName;

  @NonNull
  public final AppCompatTextView txtStoreenroll;

  @NonNull
  public final AppCompatTextView userLat;

  @NonNull
  public final AppCompatTextView userLon;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observed-field slots from it; each
   * view field is assigned once here and never changes.
   */
  protected InformationWindowMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer1, CircleImageView ivIcon, LinearLayout llLatlong,
      LinearLayout llUserInfo, AppCompatTextView tvLatitude, AppCompatTextView tvLongitude,
      AppCompatTextView txtStoreCode, AppCompatTextView txtStoreName,
      AppCompatTextView txtStoreenroll, AppCompatTextView userLat, AppCompatTextView userLon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer1 = clContainer1;
    this.ivIcon = ivIcon;
    this.llLatlong = llLatlong;
    this.llUserInfo = llUserInfo;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.txtStoreCode = txtStoreCode;
    this.txtStoreName = txtStoreName;
    this.txtStoreenroll = txtStoreenroll;
    this.userLat = userLat;
    this.userLon = userLon;
  }

  @NonNull
  public static InformationWindowMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component from DataBindingUtil so callers need not pass one; the
    // deprecated overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationWindowMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by ID and creates its binding, applying attachToRoot
    // during inflation rather than adding the view afterwards.
    return ViewDataBinding.<InformationWindowMapBinding>inflateInternal(inflater, R.layout.information_window_map, root, attachToRoot, component);
  }

  @NonNull
  public static InformationWindowMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationWindowMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned on its own.
    return ViewDataBinding.<InformationWindowMapBinding>inflateInternal(inflater, R.layout.information_window_map, null, false, component);
  }

  public static InformationWindowMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InformationWindowMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout ID tells data binding which binding class to
    // build, and the cast throws if another type comes back.
    return (InformationWindowMapBinding)bind(component, view, R.layout.information_window_map);
  }
}
