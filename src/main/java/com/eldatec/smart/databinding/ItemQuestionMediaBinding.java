/*
 * Declares the typed view fields of the item_question_media layout for the data binding runtime. A
 * concrete subclass passes the ten views to the protected constructor in parameter order, and the
 * constructor stores them in final fields. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view through
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class ItemQuestionMediaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llCriteria;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView txtCriteriaValue;

  @NonNull
  public final AppCompatTextView txtError;

  @NonNull
  public final AppCompatTextView txtInfo;

  @NonNull
  public final AppCompatTextView txtQuestion;

  @NonNull
  public final TextView txtScoreHeader;

  @NonNull
  public final TextView txtScoreValue;

  /**
   * Parameter order decides which field gets which view, so a subclass must match it exactly.
   * _localFieldCount is the number of observed fields reported to the runtime.
   */
  protected ItemQuestionMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, ImageView ivIcon, LinearLayout llCriteria, LinearLayout llScore,
      TextView txtCriteriaValue, AppCompatTextView txtError, AppCompatTextView txtInfo,
      AppCompatTextView txtQuestion, TextView txtScoreHeader, TextView txtScoreValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivIcon = ivIcon;
    this.llCriteria = llCriteria;
    this.llScore = llScore;
    this.txtCriteriaValue = txtCriteriaValue;
    this.txtError = txtError;
    this.txtInfo = txtInfo;
    this.txtQuestion = txtQuestion;
    this.txtScoreHeader = txtScoreHeader;
    this.txtScoreValue = txtScoreValue;
  }

  @NonNull
  public static ItemQuestionMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component for the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go straight to the inflater through the runtime.
    return ViewDataBinding.<ItemQuestionMediaBinding>inflateInternal(inflater, R.layout.item_question_media, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the result is not added to any container.
    return ViewDataBinding.<ItemQuestionMediaBinding>inflateInternal(inflater, R.layout.item_question_media, null, false, component);
  }

  @NonNull
  public static ItemQuestionMediaBinding bind(@NonNull View view) {
    // Wraps an inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view did not come from item_question_media.
    return (ItemQuestionMediaBinding)bind(component, view, R.layout.item_question_media);
  }
}
