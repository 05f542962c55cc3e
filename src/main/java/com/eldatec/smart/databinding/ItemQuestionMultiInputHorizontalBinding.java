/*
 * Holds typed references to the views of the item_question_multi_input_horizontal layout, whose
 * root must be a CardView. Callers either use an inflate overload, which inflates the layout and
 * then hands the root to bind, or pass an already inflated root straight to bind. bind looks up
 * all ten child views by ID in a fixed order and throws as soon as one is missing, so every
 * binding that gets built has each field set. All fields are final, so one binding stays tied to
 * one view tree.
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

public final class ItemQuestionMultiInputHorizontalBinding implements ViewBinding {
  /**
   * The CardView given to bind. It is reachable only through getRoot, so callers cannot swap it
   * for another view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCriteria;

  @NonNull
  public final LinearLayout llEditbox1;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llSpin;

  @NonNull
  public final TextView txtCharacter;

  @NonNull
  public final TextView txtCriteriaValue;

  @NonNull
  public final TextView txtDropdownInfo;

  @NonNull
  public final TextView txtScoreHeader;

  @NonNull
  public final TextView txtScoreValue;

  /**
   * Private so that bind is the only way in: a binding cannot exist unless every lookup in bind
   * has succeeded.
   */
  private ItemQuestionMultiInputHorizontalBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llCriteria,
      @NonNull LinearLayout llEditbox1, @NonNull LinearLayout llScore, @NonNull LinearLayout llSpin,
      @NonNull TextView txtCharacter, @NonNull TextView txtCriteriaValue,
      @NonNull TextView txtDropdownInfo, @NonNull TextView txtScoreHeader,
      @NonNull TextView txtScoreValue) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llCriteria = llCriteria;
    this.llEditbox1 = llEditbox1;
    this.llScore = llScore;
    this.llSpin = llSpin;
    this.txtCharacter = txtCharacter;
    this.txtCriteriaValue = txtCriteriaValue;
    this.txtDropdownInfo = txtDropdownInfo;
    this.txtScoreHeader = txtScoreHeader;
    this.txtScoreValue = txtScoreValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionMultiInputHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is left detached, and the root's layout_ attributes cannot be turned
    // into LayoutParams, because the inflater has no parent type to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionMultiInputHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself below. LayoutInflater returns the
    // parent when it attaches, so this order is what lets bind receive the layout's own root.
    View root = inflater.inflate(R.layout.item_question_multi_input_horizontal, parent, false);
    // Passing attachToParent as true with a null parent fails at addView with a
    // NullPointerException, so callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionMultiInputHorizontalBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below. Only a pass with all
    // ten views found reaches the return.
    missingId: {
      id = R.id.ll_container;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when the ID is absent.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_criteria;
      LinearLayout llCriteria = ViewBindings.findChildViewById(rootView, id);
      if (llCriteria == null) {
        break missingId;
      }

      id = R.id.ll_editbox1;
      LinearLayout llEditbox1 = ViewBindings.findChildViewById(rootView, id);
      if (llEditbox1 == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_spin;
      LinearLayout llSpin = ViewBindings.findChildViewById(rootView, id);
      if (llSpin == null) {
        break missingId;
      }

      id = R.id.txt_character;
      TextView txtCharacter = ViewBindings.findChildViewById(rootView, id);
      if (txtCharacter == null) {
        break missingId;
      }

      id = R.id.txt_criteria_value;
      TextView txtCriteriaValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCriteriaValue == null) {
        break missingId;
      }

      id = R.id.txt_dropdown_info;
      TextView txtDropdownInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtDropdownInfo == null) {
        break missingId;
      }

      id = R.id.txt_score_header;
      TextView txtScoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreHeader == null) {
        break missingId;
      }

      id = R.id.txt_score_value;
      TextView txtScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreValue == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a CardView then
      // throws ClassCastException instead of the missing-view error.
      return new ItemQuestionMultiInputHorizontalBinding((CardView) rootView, llContainer,
          llCriteria, llEditbox1, llScore, llSpin, txtCharacter, txtCriteriaValue,
          txtDropdownInfo, txtScoreHeader, txtScoreValue);
    }
    // The ID name is looked up only on failure. For example, a missing ll_spin gives a message
    // ending in "com.eldatec.smart:id/ll_spin", which reads better than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
