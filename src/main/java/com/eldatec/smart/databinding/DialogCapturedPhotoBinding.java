/*
 * Declares typed fields for the fifteen views of the dialog_captured_photo layout on top of the
 * data-binding base class. These include the camera, gallery and delete image views, the captured
 * image with its time label, and their containers. Every static inflate and bind overload ends in
 * ViewDataBinding machinery keyed by R.layout.dialog_captured_photo. That machinery builds a
 * concrete subclass, such as DialogCapturedPhotoBindingImpl, which fills these fields through the
 * protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class DialogCapturedPhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnCamera1;

  @NonNull
  public final AppCompatImageView btnCamera2;

  @NonNull
  public final AppCompatImageView btnDeletePhoto;

  @NonNull
  public final AppCompatImageView btnGallery;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clContainer1;

  @NonNull
  public final AppCompatImageView ivCaptured;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final AppCompatTextView ivLine;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final LinearLayout llCameraGallery;

  @NonNull
  public final LinearLayout llRecapture;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final AppCompatTextView tvCaptured;

  @NonNull
  public final AppCompatTextView tvCapturedTime;

  /**
   * Only stores references that the subclass has already resolved; no view lookup happens here.
   * _localFieldCount goes to the base class for observable-field tracking.
   */
  protected DialogCapturedPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCamera1, AppCompatImageView btnCamera2,
      AppCompatImageView btnDeletePhoto, AppCompatImageView btnGallery,
      ConstraintLayout clContainer, ConstraintLayout clContainer1, AppCompatImageView ivCaptured,
      AppCompatImageView ivDialogClose, AppCompatTextView ivLine, AppCompatImageView ivTime,
      LinearLayout llCameraGallery, LinearLayout llRecapture, LinearLayout llTime,
      AppCompatTextView tvCaptured, AppCompatTextView tvCapturedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera1 = btnCamera1;
    this.btnCamera2 = btnCamera2;
    this.btnDeletePhoto = btnDeletePhoto;
    this.btnGallery = btnGallery;
    this.clContainer = clContainer;
    this.clContainer1 = clContainer1;
    this.ivCaptured = ivCaptured;
    this.ivDialogClose = ivDialogClose;
    this.ivLine = ivLine;
    this.ivTime = ivTime;
    this.llCameraGallery = llCameraGallery;
    this.llRecapture = llRecapture;
    this.llTime = llTime;
    this.tvCaptured = tvCaptured;
    this.tvCapturedTime = tvCapturedTime;
  }

  @NonNull
  public static DialogCapturedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this path and the deprecated overload share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCapturedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only when attachToRoot is true,
    // and then creates the binding for that layout id.
    return ViewDataBinding.<DialogCapturedPhotoBinding>inflateInternal(inflater, R.layout.dialog_captured_photo, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCapturedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant; it goes through the overload that passes a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCapturedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the view tree is returned detached and its root layout
    // params are not resolved against any parent.
    return ViewDataBinding.<DialogCapturedPhotoBinding>inflateInternal(inflater, R.layout.dialog_captured_photo, null, false, component);
  }

  @NonNull
  public static DialogCapturedPhotoBinding bind(@NonNull View view) {
    // For a view that was already inflated; it uses the default component like the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCapturedPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class registered for the layout id; the cast relies on
    // that lookup yielding this type.
    return (DialogCapturedPhotoBinding)bind(component, view, R.layout.dialog_captured_photo);
  }
}
