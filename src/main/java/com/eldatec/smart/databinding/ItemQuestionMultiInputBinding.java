/*
 * Holds direct references to the views of the item_question_multi_input layout, whose root is a
 * CardView. The inflate overloads create the tree and hand its root to bind. bind looks up ten
 * child views by id in a fixed order. It returns a binding only if all ten are found, and
 * otherwise throws naming the first id that is absent.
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

public final class ItemQuestionMultiInputBinding implements ViewBinding {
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

  private ItemQuestionMultiInputBinding(@NonNull CardView rootView, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llCriteria, @NonNull LinearLayout llEditbox1,
      @NonNull LinearLayout llScore, @NonNull LinearLayout llSpin, @NonNull TextView txtCharacter,
      @NonNull TextView txtCriteriaValue, @NonNull TextView txtDropdownInfo,
      @NonNull TextView txtScoreHeader, @NonNull TextView txtScoreValue) {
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
  public static ItemQuestionMultiInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree is created detached and the root's layout attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionMultiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToRoot false so the returned view is the card itself. When
    // attachToParent is true, parent must not be null for addView to work.
    View root = inflater.inflate(R.layout.item_question_multi_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionMultiInputBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Checks run in the order shown, so if several views are missing, only the first in this order
    // is named. For example, a layout lacking both ll_spin and txt_score_value reports ll_spin.
    missingId: {
      id = R.id.ll_container;
      // findChildViewById searches the whole subtree under rootView and returns null when the id
      // is absent.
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
      // Lookups of TextView ids assume those views are TextViews. The result is assigned to the
      // declared type, so a view of another class fails with ClassCastException.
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

      // rootView is cast rather than looked up, so a root that is not a CardView throws
      // ClassCastException here.
      return new ItemQuestionMultiInputBinding((CardView) rootView, llContainer, llCriteria,
          llEditbox1, llScore, llSpin, txtCharacter, txtCriteriaValue, txtDropdownInfo,
          txtScoreHeader, txtScoreValue);
    }
    // The numeric id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
