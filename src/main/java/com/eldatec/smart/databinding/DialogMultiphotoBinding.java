/*
 * Abstract base for the multiphoto dialog binding. It exposes sixteen views as public final fields
 * and has no bindable variables. The concrete subclass supplies the views already cast from its
 * bindings array. All inflate and bind factories use the dialog_multiphoto layout resource. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;

public abstract class DialogMultiphotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btDmpOk;

  @NonNull
  public final AppCompatImageView btnCamera1Multiphoto;

  @NonNull
  public final AppCompatImageView btnCamera2Multiphoto;

  @NonNull
  public final AppCompatImageView btnDeleteMultiphoto;

  @NonNull
  public final AppCompatImageView btnGalleryMultiphoto;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clContainer1;

  @NonNull
  public final AppCompatImageView ivCaptured;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final LinearLayout llCameraGallery;

  @NonNull
  public final LinearLayout llRecapture;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView rvDmp;

  @NonNull
  public final AppCompatTextView tvCaptured;

  @NonNull
  public final AppCompatTextView tvCapturedTime;

  /**
   * The concrete binding passes 0 for _localFieldCount because nothing in this layout is observed.
   * Each view argument is stored as given and never looked up again.
   */
  protected DialogMultiphotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btDmpOk, AppCompatImageView btnCamera1Multiphoto,
      AppCompatImageView btnCamera2Multiphoto, AppCompatImageView btnDeleteMultiphoto,
      AppCompatImageView btnGalleryMultiphoto, ConstraintLayout clContainer,
      ConstraintLayout clContainer1, AppCompatImageView ivCaptured, AppCompatImageView ivDialogClose,
      AppCompatImageView ivTime, LinearLayout llCameraGallery, LinearLayout llRecapture,
      LinearLayout llTime, RecyclerView rvDmp, AppCompatTextView tvCaptured,
      AppCompatTextView tvCapturedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDmpOk = btDmpOk;
    this.btnCamera1Multiphoto = btnCamera1Multiphoto;
    this.btnCamera2Multiphoto = btnCamera2Multiphoto;
    this.btnDeleteMultiphoto = btnDeleteMultiphoto;
    this.btnGalleryMultiphoto = btnGalleryMultiphoto;
    this.clContainer = clContainer;
    this.clContainer1 = clContainer1;
    this.ivCaptured = ivCaptured;
    this.ivDialogClose = ivDialogClose;
    this.ivTime = ivTime;
    this.llCameraGallery = llCameraGallery;
    this.llRecapture = llRecapture;
    this.llTime = llTime;
    this.rvDmp = rvDmp;
    this.tvCaptured = tvCaptured;
    this.tvCapturedTime = tvCapturedTime;
  }

  @NonNull
  public static DialogMultiphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultiphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_multiphoto under root, attaching it only when attachToRoot
    // is true, and returns that layout's binding cast to this type.
    return ViewDataBinding.<DialogMultiphotoBinding>inflateInternal(inflater, R.layout.dialog_multiphoto, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMultiphotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultiphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned binding's root is the detached inflated view.
    return ViewDataBinding.<DialogMultiphotoBinding>inflateInternal(inflater, R.layout.dialog_multiphoto, null, false, component);
  }

  @NonNull
  public static DialogMultiphotoBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from dialog_multiphoto, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultiphotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by dialog_multiphoto, so the view passed in must come from that layout.
    return (DialogMultiphotoBinding)bind(component, view, R.layout.dialog_multiphoto);
  }
}
