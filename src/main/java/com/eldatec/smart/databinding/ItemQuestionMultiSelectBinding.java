/*
 * Declares the abstract data-binding type for the item_question_multi_select layout, exposing
 * fifteen views as public final fields. Its static inflate and bind overloads go through
 * ViewDataBinding and the binding library, which build the concrete instance.
 * ItemQuestionMultiSelectBindingImpl is a subclass that fills these fields through the protected
 * constructor. The shorter overloads fill in DataBindingUtil.getDefaultComponent() for the
 * component argument and then delegate to the longer ones.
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

public abstract class ItemQuestionMultiSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnShow;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clViewPhoto;

  @NonNull
  public final LinearLayout llCharacter;

  @NonNull
  public final LinearLayout llCriteria;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llProductContainer;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final AppCompatTextView tvCount;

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
   * Subclasses must pass the views in exactly this parameter order. Several parameters share a
   * type, such as the five LinearLayouts, so swapped arguments would still compile but would point
   * fields at the wrong views. _localFieldCount is the number of observable fields the subclass
   * tracks.
   */
  protected ItemQuestionMultiSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnShow, ConstraintLayout clContainer, ConstraintLayout clViewPhoto,
      LinearLayout llCharacter, LinearLayout llCriteria, LinearLayout llInput,
      LinearLayout llProductContainer, LinearLayout llScore, AppCompatTextView tvCount,
      TextView txtCriteriaValue, AppCompatTextView txtError, TextView txtInfo, TextView txtQuestion,
      TextView txtScoreHeader, TextView txtScoreValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShow = btnShow;
    this.clContainer = clContainer;
    this.clViewPhoto = clViewPhoto;
    this.llCharacter = llCharacter;
    this.llCriteria = llCriteria;
    this.llInput = llInput;
    this.llProductContainer = llProductContainer;
    this.llScore = llScore;
    this.tvCount = tvCount;
    this.txtCriteriaValue = txtCriteriaValue;
    this.txtError = txtError;
    this.txtInfo = txtInfo;
    this.txtQuestion = txtQuestion;
    this.txtScoreHeader = txtScoreHeader;
    this.txtScoreValue = txtScoreValue;
  }

  @NonNull
  public static ItemQuestionMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil.setDefaultComponent,
    // and it is null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result in one step. Unlike the
    // view-binding classes, it hands attachToRoot straight to the library, so attaching happens
    // during inflation.
    return ViewDataBinding.<ItemQuestionMultiSelectBinding>inflateInternal(inflater, R.layout.item_question_multi_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attach, so the result is detached and its root layout_
    // attributes are not resolved against a parent.
    return ViewDataBinding.<ItemQuestionMultiSelectBinding>inflateInternal(inflater, R.layout.item_question_multi_select, null, false, component);
  }

  public static ItemQuestionMultiSelectBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the same default component as the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionMultiSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the library which binding to build for this view. The cast is needed
    // because ViewDataBinding.bind returns the general binding type.
    return (ItemQuestionMultiSelectBinding)bind(component, view, R.layout.item_question_multi_select);
  }
}
