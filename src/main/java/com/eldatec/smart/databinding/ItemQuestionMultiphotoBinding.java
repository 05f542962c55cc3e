/*
 * Declares the abstract data-binding type for the item_question_multiphoto layout, exposing
 * twenty-two views as public final fields. The static inflate and bind overloads go through
 * ViewDataBinding and the binding library, which build the concrete instance.
 * ItemQuestionMultiphotoBindingImpl is a subclass that fills the fields through the protected
 * constructor. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that take one.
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

public abstract class ItemQuestionMultiphotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnCamera1Multiphoto;

  @NonNull
  public final AppCompatImageView btnCamera2Multiphoto;

  @NonNull
  public final AppCompatImageView btnGalleryMultiphoto;

  @NonNull
  public final AppCompatImageView btnViewMultiphoto;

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
   * Fields are assigned only here, from arguments given in a fixed order. Many parameters share a
   * type (four AppCompatImageViews, six LinearLayouts, ten TextViews), so a reordered call still
   * compiles but wires fields to the wrong views. _localFieldCount goes to ViewDataBinding as the
   * number of observed fields.
   */
  protected ItemQuestionMultiphotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCamera1Multiphoto, AppCompatImageView btnCamera2Multiphoto,
      AppCompatImageView btnGalleryMultiphoto, AppCompatImageView btnViewMultiphoto,
      ConstraintLayout clContainer, ConstraintLayout clViewPhoto,
      LinearLayout llCameraGallery, LinearLayout llControllview, LinearLayout llCriteria,
      LinearLayout llLocation, LinearLayout llLocationDaviation, LinearLayout llScore,
      AppCompatTextView tvCount, TextView txtCriteriaValue, TextView txtDaviation,
      AppCompatTextView txtError, TextView txtInfo, TextView txtLocationLat,
      TextView txtLocationLong, TextView txtQuestion, TextView txtScoreHeader,
      TextView txtScoreValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera1Multiphoto = btnCamera1Multiphoto;
    this.btnCamera2Multiphoto = btnCamera2Multiphoto;
    this.btnGalleryMultiphoto = btnGalleryMultiphoto;
    this.btnViewMultiphoto = btnViewMultiphoto;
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
  public static ItemQuestionMultiphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent(), which is null unless the app
    // has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionMultiphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates R.layout.item_question_multiphoto and binds it. attachToRoot
    // is passed on to the library, so the view is attached during inflation when asked.
    return ViewDataBinding.<ItemQuestionMultiphotoBinding>inflateInternal(inflater, R.layout.item_question_multiphoto, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionMultiphotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component, so the view is inflated with
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionMultiphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach: the returned root is detached, and its layout_
    // attributes are not resolved against a parent.
    return ViewDataBinding.<ItemQuestionMultiphotoBinding>inflateInternal(inflater, R.layout.item_question_multiphoto, null, false, component);
  }

  public static ItemQuestionMultiphotoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component the inflate overloads
    // use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionMultiphotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the library which binding class to build for the view. The cast narrows
    // the general type that ViewDataBinding.bind returns.
    return (ItemQuestionMultiphotoBinding)bind(component, view, R.layout.item_question_multiphoto);
  }
}
