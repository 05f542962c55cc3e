/*
 * Declares the typed view fields of the item_question_label layout for the data binding runtime.
 * The runtime builds a concrete subclass, which hands the views to the protected constructor in a
 * fixed order. Every public inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. The overloads without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent(). The component-taking overloads are deprecated but
 * still reachable.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class ItemQuestionLabelBinding extends ViewDataBinding {
  @NonNull
  public final Button btnViewmap;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ImageButton imgbtnLocationrefresh;

  @NonNull
  public final LinearLayout llCharacter;

  @NonNull
  public final LinearLayout llCriteria;

  @NonNull
  public final LinearLayout llLatitude;

  @NonNull
  public final LinearLayout llLongitude;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView tvResponse;

  @NonNull
  public final TextView txtCriteriaValue;

  @NonNull
  public final AppCompatTextView txtError;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtLatValue;

  @NonNull
  public final TextView txtLongValue;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtScoreHeader;

  @NonNull
  public final TextView txtScoreValue;

  /**
   * A subclass must pass the views in exactly this parameter order, since the order decides which
   * field receives which view. _localFieldCount goes to the runtime as the number of observed
   * fields. All fields are final and are set only here.
   */
  protected ItemQuestionLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnViewmap, ConstraintLayout clContainer, ConstraintLayout clInput,
      ImageButton imgbtnLocationrefresh, LinearLayout llCharacter, LinearLayout llCriteria,
      LinearLayout llLatitude, LinearLayout llLongitude, LinearLayout llScore, TextView tvResponse,
      TextView txtCriteriaValue, AppCompatTextView txtError, TextView txtInfo, TextView txtLatValue,
      TextView txtLongValue, TextView txtQuestion, TextView txtScoreHeader,
      TextView txtScoreValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewmap = btnViewmap;
    this.clContainer = clContainer;
    this.clInput = clInput;
    this.imgbtnLocationrefresh = imgbtnLocationrefresh;
    this.llCharacter = llCharacter;
    this.llCriteria = llCriteria;
    this.llLatitude = llLatitude;
    this.llLongitude = llLongitude;
    this.llScore = llScore;
    this.tvResponse = tvResponse;
    this.txtCriteriaValue = txtCriteriaValue;
    this.txtError = txtError;
    this.txtInfo = txtInfo;
    this.txtLatValue = txtLatValue;
    this.txtLongValue = txtLongValue;
    this.txtQuestion = txtQuestion;
    this.txtScoreHeader = txtScoreHeader;
    this.txtScoreValue = txtScoreValue;
  }

  @NonNull
  public static ItemQuestionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, honouring attachToRoot, and returns the
    // binding the runtime creates for that layout. The generic type parameter fixes the result
    // type.
    return ViewDataBinding.<ItemQuestionLabelBinding>inflateInternal(inflater, R.layout.item_question_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag give a detached tree.
    return ViewDataBinding.<ItemQuestionLabelBinding>inflateInternal(inflater, R.layout.item_question_label, null, false, component);
  }

  @NonNull
  public static ItemQuestionLabelBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuestionLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's bind returns a general ViewDataBinding, so the cast narrows it. It fails if
    // the view was inflated from some other layout.
    return (ItemQuestionLabelBinding)bind(component, view, R.layout.item_question_label);
  }
}
