/*
 * Declares typed, non-null references to the fourteen views of the item_question_ocr layout, on
 * the same ViewDataBinding base as the numchar sales new UI binding. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.item_question_ocr, and each bind overload reaches
 * the inherited bind with that id. The forms without a component supply
 * DataBindingUtil.getDefaultComponent(). Field values arrive only through the protected
 * constructor, which ItemQuestionOcrBindingImpl calls after mapping the view tree.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class ItemQuestionOcrBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOcrView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView imgOcrPhoto;

  @NonNull
  public final LinearLayout llCharacter;

  @NonNull
  public final LinearLayout llCriteria;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView ocrTxt;

  @NonNull
  public final TextView txtCriteriaValue;

  @NonNull
  public final AppCompatTextView txtError;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtScoreHeader;

  @NonNull
  public final TextView txtScoreValue;

  /**
   * _localFieldCount goes to the base class, and ItemQuestionOcrBindingImpl passes 0. Parameters
   * are in alphabetical order of field name, and each view is stored as given.
   */
  protected ItemQuestionOcrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOcrView, ConstraintLayout clContainer, AppCompatImageView imgOcrPhoto,
      LinearLayout llCharacter, LinearLayout llCriteria, LinearLayout llInput, LinearLayout llScore,
      TextView ocrTxt, TextView txtCriteriaValue, AppCompatTextView txtError, TextView txtInfo,
      TextView txtQuestion, TextView txtScoreHeader, TextView txtScoreValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOcrView = btnOcrView;
    this.clContainer = clContainer;
    this.imgOcrPhoto = imgOcrPhoto;
    this.llCharacter = llCharacter;
    this.llCriteria = llCriteria;
    this.llInput = llInput;
    this.llScore = llScore;
    this.ocrTxt = ocrTxt;
    this.txtCriteriaValue = txtCriteriaValue;
    this.txtError = txtError;
    this.txtInfo = txtInfo;
    this.txtQuestion = txtQuestion;
    this.txtScoreHeader = txtScoreHeader;
    this.txtScoreValue = txtScoreValue;
  }

  @NonNull
  public static ItemQuestionOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_question_ocr decides which layout is inflated. The type argument only fixes
    // the static return type.
    return ViewDataBinding.<ItemQuestionOcrBinding>inflateInternal(inflater, R.layout.item_question_ocr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is detached and has no container layout
    // parameters.
    return ViewDataBinding.<ItemQuestionOcrBinding>inflateInternal(inflater, R.layout.item_question_ocr, null, false, component);
  }

  @NonNull
  public static ItemQuestionOcrBinding bind(@NonNull View view) {
    // For a view already inflated from item_question_ocr, bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionOcrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding. The view must have
    // been inflated from item_question_ocr, whose id is passed here.
    return (ItemQuestionOcrBinding)bind(component, view, R.layout.item_question_ocr);
  }
}
