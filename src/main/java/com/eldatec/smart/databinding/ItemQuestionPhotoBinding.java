/*
 * Declares typed, non-null references to the twenty-two views of the item_question_photo layout on
 * the ViewDataBinding base, like the numchar sales new UI and OCR bindings. The inflate overloads
 * reach ViewDataBinding.inflateInternal with R.layout.item_question_photo, and the bind overloads
 * reach the inherited bind with that id. DataBindingUtil.getDefaultComponent() is filled in
 * wherever no component is given. Fields get their values only through the protected constructor,
 * so a subclass must pass every view.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class ItemQuestionPhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnCamera1;

  @NonNull
  public final AppCompatImageView btnCamera2;

  @NonNull
  public final AppCompatImageView btnGallery;

  @NonNull
  public final AppCompatImageView btnView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clViewPhoto;

  @NonNull
  public final LinearLayout llCameraGallery;

  @NonNull
  public final LinearLayout llControllview;

  @NonNull
  public final LinearLayout llCriteria;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llLocationDaviation;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final TextView txtCriteriaValue;

  @NonNull
  public final TextView txtDaviation;

  @NonNull
  public final AppCompatTextView txtError;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtLocationLat;

  @NonNull
  public final TextView txtLocationLong;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtScoreHeader;

  @NonNull
  public final TextView txtScoreValue;

  /**
   * Parameters are taken in alphabetical order of field name, not layout order, so a subclass must
   * cast each mapped slot to the parameter with the matching name. Swapping two same-typed views,
   * such as txtLocationLat and txtLocationLong, would compile but wire the wrong view.
   * _localFieldCount is handed to the base class.
   */
  protected ItemQuestionPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCamera1, AppCompatImageView btnCamera2, AppCompatImageView btnGallery,
      AppCompatImageView btnView, ConstraintLayout clContainer, ConstraintLayout clViewPhoto,
      LinearLayout llCameraGallery, LinearLayout llControllview, LinearLayout llCriteria,
      LinearLayout llLocation, LinearLayout llLocationDaviation, LinearLayout llScore,
      AppCompatTextView tvCount, TextView txtCriteriaValue, TextView txtDaviation,
      AppCompatTextView txtError, TextView txtInfo, TextView txtLocationLat,
      TextView txtLocationLong, TextView txtQuestion, TextView txtScoreHeader,
      TextView txtScoreValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera1 = btnCamera1;
    this.btnCamera2 = btnCamera2;
    this.btnGallery = btnGallery;
    this.btnView = btnView;
    this.clContainer = clContainer;
    this.clViewPhoto = clViewPhoto;
    this.llCameraGallery = llCameraGallery;
    this.llControllview = llControllview;
    this.llCriteria = llCriteria;
    this.llLocation = llLocation;
    this.llLocationDaviation = llLocationDaviation;
    this.llScore = llScore;
    this.tvCount = tvCount;
    this.txtCriteriaValue = txtCriteriaValue;
    this.txtDaviation = txtDaviation;
    this.txtError = txtError;
    this.txtInfo = txtInfo;
    this.txtLocationLat = txtLocationLat;
    this.txtLocationLong = txtLocationLong;
    this.txtQuestion = txtQuestion;
    this.txtScoreHeader = txtScoreHeader;
    this.txtScoreValue = txtScoreValue;
  }

  @NonNull
  public static ItemQuestionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the view to root, while false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_question_photo decides what is inflated. The type argument only fixes the
    // static return type.
    return ViewDataBinding.<ItemQuestionPhotoBinding>inflateInternal(inflater, R.layout.item_question_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attachment, so the returned root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<ItemQuestionPhotoBinding>inflateInternal(inflater, R.layout.item_question_photo, null, false, component);
  }

  @NonNull
  public static ItemQuestionPhotoBinding bind(@NonNull View view) {
    // For a view already inflated from item_question_photo, bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, hence the cast. The view must come from
    // item_question_photo, since that id is what is passed.
    return (ItemQuestionPhotoBinding)bind(component, view, R.layout.item_question_photo);
  }
}
