/*
 * Declares the view references of a validator question card for data binding. Twenty child views
 * are passed into the protected constructor by a subclass and kept in final fields. Every static
 * inflate and bind method resolves to the same layout resource. The overloads without a component
 * fill in DataBindingUtil's default component, and the deprecated ones let a caller pass one
 * explicitly. The data binding library picks the concrete instance from that layout ID, so callers
 * get this abstract type back rather than a named subclass.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class ItemQuestionValidatorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btIqvValidateOtp;

  @NonNull
  public final AppCompatImageView btnActive;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatEditText etIqvResponse;

  @NonNull
  public final AppCompatEditText etIqvValidator;

  @NonNull
  public final AppCompatImageView ivTimer;

  @NonNull
  public final LinearLayout llActualresponse;

  @NonNull
  public final LinearLayout llCharacter;

  @NonNull
  public final LinearLayout llCriteria;

  @NonNull
  public final ConstraintLayout llOtp;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llValidator;

  @NonNull
  public final TextView tvIqvActualresponse;

  @NonNull
  public final AppCompatTextView tvIqvTimer;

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
   * _localFieldCount is forwarded to ViewDataBinding and sets how many observable fields the
   * binding can track. The argument order must match the subclass call exactly: neighbouring
   * parameters share types, so a swap would still type-check and bind the wrong view.
   */
  protected ItemQuestionValidatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btIqvValidateOtp, AppCompatImageView btnActive,
      ConstraintLayout clContainer, AppCompatEditText etIqvResponse,
      AppCompatEditText etIqvValidator, AppCompatImageView ivTimer, LinearLayout llActualresponse,
      LinearLayout llCharacter, LinearLayout llCriteria, ConstraintLayout llOtp,
      LinearLayout llScore, LinearLayout llValidator, TextView tvIqvActualresponse,
      AppCompatTextView tvIqvTimer, TextView txtCriteriaValue, AppCompatTextView txtError,
      TextView txtInfo, TextView txtQuestion, TextView txtScoreHeader, TextView txtScoreValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btIqvValidateOtp = btIqvValidateOtp;
    this.btnActive = btnActive;
    this.clContainer = clContainer;
    this.etIqvResponse = etIqvResponse;
    this.etIqvValidator = etIqvValidator;
    this.ivTimer = ivTimer;
    this.llActualresponse = llActualresponse;
    this.llCharacter = llCharacter;
    this.llCriteria = llCriteria;
    this.llOtp = llOtp;
    this.llScore = llScore;
    this.llValidator = llValidator;
    this.tvIqvActualresponse = tvIqvActualresponse;
    this.tvIqvTimer = tvIqvTimer;
    this.txtCriteriaValue = txtCriteriaValue;
    this.txtError = txtError;
    this.txtInfo = txtInfo;
    this.txtQuestion = txtQuestion;
    this.txtScoreHeader = txtScoreHeader;
    this.txtScoreValue = txtScoreValue;
  }

  @NonNull
  public static ItemQuestionValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload with the default component. root supplies layout
    // parameters and, when attachToRoot is true, is the parent the view is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionValidatorBinding>inflateInternal(inflater, R.layout.item_question_validator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionValidatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and without attaching, so the returned root gets no layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionValidatorBinding>inflateInternal(inflater, R.layout.item_question_validator, null, false, component);
  }

  public static ItemQuestionValidatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionValidatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind, which returns the binding registered for the given
    // layout ID. The cast relies on that layout mapping to this class.
    return (ItemQuestionValidatorBinding)bind(component, view, R.layout.item_question_validator);
  }
}
