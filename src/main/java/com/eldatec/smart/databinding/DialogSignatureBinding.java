/*
 * Holds typed references to the views of the dialog_signature layout, which has one signature
 * canvas with enable, save, clear and close icons. It also holds two bindable values: a
 * sign-enabled flag and a ViewHolderSignature that receives clicks. The static inflate and bind
 * methods let ViewDataBinding build the concrete subclass, which implements the setters; the
 * getters here return the stored fields.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.controls.ViewHolderSignature;
import com.eldatec.smart.smart.ui.views.SignatureCanvas;

public abstract class DialogSignatureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clContainer1;

  @NonNull
  public final AppCompatImageView ivClearSignature;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final AppCompatImageView ivEnableSignature;

  @NonNull
  public final AppCompatImageView ivSaveSignature;

  @NonNull
  public final SignatureCanvas ivSignature;

  @NonNull
  public final AppCompatTextView tvMerchandiserSignature;

  /**
   * Nullable; the binding pass unboxes null to false, which leaves ivSignature disabled.
   */
  @Bindable
  protected Boolean mIsSignEnabled;

  /**
   * Receives clicks from the four icons; while it is null, those clicks are dropped.
   */
  @Bindable
  protected ViewHolderSignature mMCallback;

  /**
   * Stores each view exactly as passed; the subclass supplies them in this parameter order, taken
   * from its bindings array.
   */
  protected DialogSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, ConstraintLayout clContainer1,
      AppCompatImageView ivClearSignature, AppCompatImageView ivDialogClose,
      AppCompatImageView ivEnableSignature, AppCompatImageView ivSaveSignature,
      SignatureCanvas ivSignature, AppCompatTextView tvMerchandiserSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.clContainer1 = clContainer1;
    this.ivClearSignature = ivClearSignature;
    this.ivDialogClose = ivDialogClose;
    this.ivEnableSignature = ivEnableSignature;
    this.ivSaveSignature = ivSaveSignature;
    this.ivSignature = ivSignature;
    this.tvMerchandiserSignature = tvMerchandiserSignature;
  }

  /**
   * Implemented by the subclass, which marks the value dirty and schedules a rebind, so setting
   * the field directly would not update the canvas.
   */
  public abstract void setIsSignEnabled(@Nullable Boolean isSignEnabled);

  @Nullable
  public Boolean getIsSignEnabled() {
    return mIsSignEnabled;
  }

  public abstract void setMCallback(@Nullable ViewHolderSignature mCallback);

  @Nullable
  public ViewHolderSignature getMCallback() {
    return mMCallback;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the view is added to root.
   */
  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_signature, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout root's layout params are not resolved against a
   * container.
   */
  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_signature, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_signature, looked up by that layout id.
   */
  public static DialogSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSignatureBinding)bind(component, view, R.layout.dialog_signature);
  }
}
