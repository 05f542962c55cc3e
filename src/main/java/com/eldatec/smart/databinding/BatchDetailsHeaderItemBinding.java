/*
 * Binds the batch_details_header_item layout, a CardView root, to 20 typed fields: 11 text views,
 * 8 LinearLayouts and the card itself. For each of the choice, float, image, numeric and text
 * answers there is a value text view, a label text view and a LinearLayout. There is also a
 * question text view and three further LinearLayouts for device date time, extra tag parameter and
 * user account id, which have no text views of their own here. Both inflate paths end in bind,
 * which resolves the 19 children in order, casts the root for the card field and fails at the
 * first absent id. Callers can therefore rely on every field being non-null.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class BatchDetailsHeaderItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot; batchDetailsHeaderCardview refers to the same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView answerHeaderChoice;

  @NonNull
  public final TextView answerHeaderChoiceLabel;

  @NonNull
  public final LinearLayout answerHeaderChoiceLayout;

  @NonNull
  public final LinearLayout answerHeaderDeviceDateTimeLayout;

  @NonNull
  public final LinearLayout answerHeaderExtraTagParameterLayout;

  @NonNull
  public final TextView answerHeaderFloat;

  @NonNull
  public final TextView answerHeaderFloatLabel;

  @NonNull
  public final LinearLayout answerHeaderFloatLayout;

  @NonNull
  public final TextView answerHeaderImage;

  @NonNull
  public final TextView answerHeaderImageLabel;

  @NonNull
  public final LinearLayout answerHeaderImageLayout;

  @NonNull
  public final TextView answerHeaderNumeric;

  @NonNull
  public final TextView answerHeaderNumericLabel;

  @NonNull
  public final LinearLayout answerHeaderNumericLayout;

  @NonNull
  public final TextView answerHeaderQuestion;

  @NonNull
  public final TextView answerHeaderText;

  @NonNull
  public final TextView answerHeaderTextLabel;

  @NonNull
  public final LinearLayout answerHeaderTextLayout;

  @NonNull
  public final LinearLayout answerHeaderUserAccountIdLayout;

  /**
   * Not looked up by id; bind sets it to the root itself, so it is always equal to getRoot().
   */
  @NonNull
  public final CardView batchDetailsHeaderCardview;

  /**
   * Private, so instances only come from bind, which has already checked each argument. Parameters
   * follow alphabetical field order. Adding a view therefore means updating bind's lookups, this
   * parameter list and the call at the end of bind together.
   */
  private BatchDetailsHeaderItemBinding(@NonNull CardView rootView,
      @NonNull TextView answerHeaderChoice, @NonNull TextView answerHeaderChoiceLabel,
      @NonNull LinearLayout answerHeaderChoiceLayout,
      @NonNull LinearLayout answerHeaderDeviceDateTimeLayout,
      @NonNull LinearLayout answerHeaderExtraTagParameterLayout,
      @NonNull TextView answerHeaderFloat, @NonNull TextView answerHeaderFloatLabel,
      @NonNull LinearLayout answerHeaderFloatLayout, @NonNull TextView answerHeaderImage,
      @NonNull TextView answerHeaderImageLabel, @NonNull LinearLayout answerHeaderImageLayout,
      @NonNull TextView answerHeaderNumeric, @NonNull TextView answerHeaderNumericLabel,
      @NonNull LinearLayout answerHeaderNumericLayout, @NonNull TextView answerHeaderQuestion,
      @NonNull TextView answerHeaderText, @NonNull TextView answerHeaderTextLabel,
      @NonNull LinearLayout answerHeaderTextLayout,
      @NonNull LinearLayout answerHeaderUserAccountIdLayout,
      @NonNull CardView batchDetailsHeaderCardview) {
    this.rootView = rootView;
    this.answerHeaderChoice = answerHeaderChoice;
    this.answerHeaderChoiceLabel = answerHeaderChoiceLabel;
    this.answerHeaderChoiceLayout = answerHeaderChoiceLayout;
    this.answerHeaderDeviceDateTimeLayout = answerHeaderDeviceDateTimeLayout;
    this.answerHeaderExtraTagParameterLayout = answerHeaderExtraTagParameterLayout;
    this.answerHeaderFloat = answerHeaderFloat;
    this.answerHeaderFloatLabel = answerHeaderFloatLabel;
    this.answerHeaderFloatLayout = answerHeaderFloatLayout;
    this.answerHeaderImage = answerHeaderImage;
    this.answerHeaderImageLabel = answerHeaderImageLabel;
    this.answerHeaderImageLayout = answerHeaderImageLayout;
    this.answerHeaderNumeric = answerHeaderNumeric;
    this.answerHeaderNumericLabel = answerHeaderNumericLabel;
    this.answerHeaderNumericLayout = answerHeaderNumericLayout;
    this.answerHeaderQuestion = answerHeaderQuestion;
    this.answerHeaderText = answerHeaderText;
    this.answerHeaderTextLabel = answerHeaderTextLabel;
    this.answerHeaderTextLayout = answerHeaderTextLayout;
    this.answerHeaderUserAccountIdLayout = answerHeaderUserAccountIdLayout;
    this.batchDetailsHeaderCardview = batchDetailsHeaderCardview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false inflates without parent layout parameters and leaves the view
    // detached, for the caller to add wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters. addView below does
    // the attaching and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.batch_details_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchDetailsHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The 19 lookups run in alphabetical order of id, so when several views are missing the
      // message names the one that sorts first. For example, with answer_header_float and
      // answer_header_text both absent, answer_header_float is reported.
      id = R.id.answer_header_choice;
      TextView answerHeaderChoice = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderChoice == null) {
        break missingId;
      }

      id = R.id.answer_header_choice_label;
      TextView answerHeaderChoiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderChoiceLabel == null) {
        break missingId;
      }

      id = R.id.answer_header_choice_layout;
      LinearLayout answerHeaderChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderChoiceLayout == null) {
        break missingId;
      }

      // This row and the extra-tag-parameter and user-account-id rows are bound only as layouts.
      // No text view inside them has a field in this binding.
      id = R.id.answer_header_device_date_time_layout;
      LinearLayout answerHeaderDeviceDateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderDeviceDateTimeLayout == null) {
        break missingId;
      }

      id = R.id.answer_header_extra_tag_parameter_layout;
      LinearLayout answerHeaderExtraTagParameterLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderExtraTagParameterLayout == null) {
        break missingId;
      }

      id = R.id.answer_header_float;
      TextView answerHeaderFloat = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderFloat == null) {
        break missingId;
      }

      id = R.id.answer_header_float_label;
      TextView answerHeaderFloatLabel = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderFloatLabel == null) {
        break missingId;
      }

      id = R.id.answer_header_float_layout;
      LinearLayout answerHeaderFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderFloatLayout == null) {
        break missingId;
      }

      id = R.id.answer_header_image;
      TextView answerHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderImage == null) {
        break missingId;
      }

      id = R.id.answer_header_image_label;
      TextView answerHeaderImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderImageLabel == null) {
        break missingId;
      }

      id = R.id.answer_header_image_layout;
      LinearLayout answerHeaderImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderImageLayout == null) {
        break missingId;
      }

      id = R.id.answer_header_numeric;
      TextView answerHeaderNumeric = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderNumeric == null) {
        break missingId;
      }

      id = R.id.answer_header_numeric_label;
      TextView answerHeaderNumericLabel = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderNumericLabel == null) {
        break missingId;
      }

      id = R.id.answer_header_numeric_layout;
      LinearLayout answerHeaderNumericLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderNumericLayout == null) {
        break missingId;
      }

      // The question is bound as a single text view, with no label or layout lookup, unlike the
      // five answer kinds around it.
      id = R.id.answer_header_question;
      TextView answerHeaderQuestion = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderQuestion == null) {
        break missingId;
      }

      id = R.id.answer_header_text;
      TextView answerHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderText == null) {
        break missingId;
      }

      id = R.id.answer_header_text_label;
      TextView answerHeaderTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderTextLabel == null) {
        break missingId;
      }

      id = R.id.answer_header_text_layout;
      LinearLayout answerHeaderTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderTextLayout == null) {
        break missingId;
      }

      id = R.id.answer_header_user_account_id_layout;
      LinearLayout answerHeaderUserAccountIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderUserAccountIdLayout == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because findChildViewById searches only beneath the root. A
      // root that is not a CardView throws ClassCastException here, after all 19 lookups succeed.
      CardView batchDetailsHeaderCardview = (CardView) rootView;

      // Arguments must match the constructor's parameter order exactly. Many neighbours share a
      // type, so swapping two would still compile and bind a field to the wrong view.
      return new BatchDetailsHeaderItemBinding((CardView) rootView, answerHeaderChoice,
          answerHeaderChoiceLabel, answerHeaderChoiceLayout, answerHeaderDeviceDateTimeLayout,
          answerHeaderExtraTagParameterLayout, answerHeaderFloat, answerHeaderFloatLabel,
          answerHeaderFloatLayout, answerHeaderImage, answerHeaderImageLabel, answerHeaderImageLayout,
          answerHeaderNumeric, answerHeaderNumericLabel, answerHeaderNumericLayout,
          answerHeaderQuestion, answerHeaderText, answerHeaderTextLabel, answerHeaderTextLayout,
          answerHeaderUserAccountIdLayout, batchDetailsHeaderCardview);
    }
    // id holds whichever of the 19 ids failed, and getResourceName renders it in package:id/name
    // form. For example, the message ends in id/answer_header_image_label when that label is the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates out of both inflate methods as well as
    // bind without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
