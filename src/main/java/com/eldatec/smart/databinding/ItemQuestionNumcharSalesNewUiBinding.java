/*
 * Declares typed, non-null references to the eighteen views of the
 * item_question_numchar_sales_new_ui layout, on top of the data binding ViewDataBinding base.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and every
 * bind overload ends in the inherited bind(component, view, layoutId). The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take one explicitly. ItemQuestionNumcharSalesNewUiBindingImpl extends this class and fills
 * the fields through the protected constructor.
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

public abstract class ItemQuestionNumcharSalesNewUiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnShow;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clGapReason;

  @NonNull
  public final AppCompatEditText edtCharacter;

  @NonNull
  public final LinearLayout llCharacter;

  @NonNull
  public final LinearLayout llCriteria;

  @NonNull
  public final LinearLayout llGapReason;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llReasonContainer;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvSelectReason;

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
   * Only subclasses call this. _localFieldCount is the number of observable fields the base class
   * tracks, and ItemQuestionNumcharSalesNewUiBindingImpl passes 0. Parameters come in alphabetical
   * order of field name, so a subclass must pass each view to the parameter with the matching
   * name. Same-typed views swapped by mistake would still compile.
   */
  protected ItemQuestionNumcharSalesNewUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnShow, ConstraintLayout clContainer,
      ConstraintLayout clGapReason, AppCompatEditText edtCharacter, LinearLayout llCharacter,
      LinearLayout llCriteria, LinearLayout llGapReason, LinearLayout llInput,
      LinearLayout llReasonContainer, LinearLayout llScore, AppCompatTextView tvCount,
      AppCompatTextView tvSelectReason, TextView txtCriteriaValue, AppCompatTextView txtError,
      TextView txtInfo, TextView txtQuestion, TextView txtScoreHeader, TextView txtScoreValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShow = btnShow;
    this.clContainer = clContainer;
    this.clGapReason = clGapReason;
    this.edtCharacter = edtCharacter;
    this.llCharacter = llCharacter;
    this.llCriteria = llCriteria;
    this.llGapReason = llGapReason;
    this.llInput = llInput;
    this.llReasonContainer = llReasonContainer;
    this.llScore = llScore;
    this.tvCount = tvCount;
    this.tvSelectReason = tvSelectReason;
    this.txtCriteriaValue = txtCriteriaValue;
    this.txtError = txtError;
    this.txtInfo = txtInfo;
    this.txtQuestion = txtQuestion;
    this.txtScoreHeader = txtScoreHeader;
    this.txtScoreValue = txtScoreValue;
  }

  @NonNull
  public static ItemQuestionNumcharSalesNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root is only used,
    // when non-null, for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionNumcharSalesNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which layout is inflated and bound. The type argument only fixes the
    // static return type.
    return ViewDataBinding.<ItemQuestionNumcharSalesNewUiBinding>inflateInternal(inflater, R.layout.item_question_numchar_sales_new_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionNumcharSalesNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionNumcharSalesNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the returned root
    // carries no container layout parameters.
    return ViewDataBinding.<ItemQuestionNumcharSalesNewUiBinding>inflateInternal(inflater, R.layout.item_question_numchar_sales_new_ui, null, false, component);
  }

  @NonNull
  public static ItemQuestionNumcharSalesNewUiBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionNumcharSalesNewUiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, hence the cast. The view must come from
    // item_question_numchar_sales_new_ui, since that layout id is what gets passed.
    return (ItemQuestionNumcharSalesNewUiBinding)bind(component, view, R.layout.item_question_numchar_sales_new_ui);
  }
}
