/*
 * Holds typed references to the views of the dialog_scorecard_signature layout, plus four bindable
 * values: a merchandiser-sign flag, an employee and a manager sign-enabled flag, and a
 * SMFragmentScorecardCategoryScreenVM that receives clicks. The static inflate and bind methods
 * hand the layout id to ViewDataBinding, which builds the concrete subclass. That subclass
 * implements the abstract setters, while the getters here only return the stored fields. Callers
 * inflate or bind first and then set the values; the views change on the next binding pass, not
 * during the setter call.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM;
import com.eldatec.smart.smart.ui.views.SignatureCanvas;

/**
 * Abstract so that view lookup, dirty tracking and click dispatch live in the subclass; the
 * constructor receives views that are already resolved, in a fixed parameter order.
 */
public abstract class DialogScorecardSignatureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmitScorecard;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clContainer1;

  @NonNull
  public final AppCompatImageView ivClearSignature;

  @NonNull
  public final AppCompatImageView ivClearSignature2;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final AppCompatImageView ivEnableSignature;

  @NonNull
  public final AppCompatImageView ivEnableSignature2;

  /**
   * Two signature canvases: in the subclass's binding pass the manager flag sets whether
   * ivFmSignature is enabled, and the employee flag does the same for ivMerchandiserSignature.
   */
  @NonNull
  public final SignatureCanvas ivFmSignature;

  @NonNull
  public final SignatureCanvas ivMerchandiserSignature;

  @NonNull
  public final AppCompatImageView ivSaveSignature;

  @NonNull
  public final AppCompatImageView ivSaveSignature2;

  @NonNull
  public final AppCompatTextView tvFmSignature;

  @NonNull
  public final AppCompatTextView tvMerchandiserSignature;

  /**
   * Boxed and nullable; the binding pass unboxes null to false, so an unset flag passes false to
   * showHide for every merchandiser view.
   */
  @Bindable
  protected Boolean mIsMerchandiserSign;

  /**
   * Null is read as false, which leaves ivMerchandiserSignature disabled.
   */
  @Bindable
  protected Boolean mIsEmployeeSignEnabled;

  @Bindable
  protected Boolean mIsManagerSignEnabled;

  /**
   * Receives every click from the dialog's icons and button; while it is null, those clicks are
   * dropped.
   */
  @Bindable
  protected SMFragmentScorecardCategoryScreenVM mMCallback;

  /**
   * Stores each view exactly as passed; _localFieldCount goes to ViewDataBinding, and the subclass
   * passes 0 because it observes no fields.
   */
  protected DialogScorecardSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmitScorecard, ConstraintLayout clContainer, ConstraintLayout clContainer1,
      AppCompatImageView ivClearSignature, AppCompatImageView ivClearSignature2,
      AppCompatImageView ivDialogClose, AppCompatImageView ivEnableSignature,
      AppCompatImageView ivEnableSignature2, SignatureCanvas ivFmSignature,
      SignatureCanvas ivMerchandiserSignature, AppCompatImageView ivSaveSignature,
      AppCompatImageView ivSaveSignature2, AppCompatTextView tvFmSignature,
      AppCompatTextView tvMerchandiserSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitScorecard = btnSubmitScorecard;
    this.clContainer = clContainer;
    this.clContainer1 = clContainer1;
    this.ivClearSignature = ivClearSignature;
    this.ivClearSignature2 = ivClearSignature2;
    this.ivDialogClose = ivDialogClose;
    this.ivEnableSignature = ivEnableSignature;
    this.ivEnableSignature2 = ivEnableSignature2;
    this.ivFmSignature = ivFmSignature;
    this.ivMerchandiserSignature = ivMerchandiserSignature;
    this.ivSaveSignature = ivSaveSignature;
    this.ivSaveSignature2 = ivSaveSignature2;
    this.tvFmSignature = tvFmSignature;
    this.tvMerchandiserSignature = tvMerchandiserSignature;
  }

  /**
   * Implemented by the subclass, which also marks the value dirty and schedules a rebind;
   * assigning mIsMerchandiserSign directly would skip both steps.
   */
  public abstract void setIsMerchandiserSign(@Nullable Boolean isMerchandiserSign);

  @Nullable
  public Boolean getIsMerchandiserSign() {
    return mIsMerchandiserSign;
  }

  public abstract void setIsEmployeeSignEnabled(@Nullable Boolean isEmployeeSignEnabled);

  @Nullable
  public Boolean getIsEmployeeSignEnabled() {
    return mIsEmployeeSignEnabled;
  }

  public abstract void setIsManagerSignEnabled(@Nullable Boolean isManagerSignEnabled);

  @Nullable
  public Boolean getIsManagerSignEnabled() {
    return mIsManagerSignEnabled;
  }

  public abstract void setMCallback(@Nullable SMFragmentScorecardCategoryScreenVM mCallback);

  @Nullable
  public SMFragmentScorecardCategoryScreenVM getMCallback() {
    return mMCallback;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated view is added to
   * root, following LayoutInflater rules.
   */
  @NonNull
  public static DialogScorecardSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScorecardSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_scorecard_signature, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static DialogScorecardSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScorecardSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_scorecard_signature, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_scorecard_signature; the layout id is passed so the
   * binding type can be looked up for that view.
   */
  public static DialogScorecardSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScorecardSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogScorecardSignatureBinding)bind(component, view, R.layout.dialog_scorecard_signature);
  }
}
