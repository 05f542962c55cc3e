/*
 * Binds the swipeable version of the dropdown question row, whose root is a SwipeRevealLayout
 * rather than a card. Both inflate overloads build R.layout.sa_item_question_dropdown_with_swipe
 * and pass its root to bind. bind resolves fourteen child views, among them the edit and info
 * ImageButtons, into final public fields. A missing id stops bind at the first gap with a
 * NullPointerException naming that id, so each returned instance has every field set.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrerix.views.SwipeRevealLayout;
import com.eldatec.smart.R;

public final class SaItemQuestionDropdownWithSwipeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it with its SwipeRevealLayout type so
   * callers need no cast.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final CheckBox chkboxDropdown;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final EditText edtoptions;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOptional;

  @NonNull
  public final LinearLayout llSpin;

  @NonNull
  public final Spinner spnOptions;

  @NonNull
  public final TextView txtCharacter;

  @NonNull
  public final TextView txtCharacter2;

  @NonNull
  public final TextView txtDropdownInfo;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtoptions;

  /**
   * Private, so only bind creates instances, and only once all fourteen lookups have returned
   * views.
   */
  private SaItemQuestionDropdownWithSwipeBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull CheckBox chkboxDropdown, @NonNull ImageButton editButton,
      @NonNull EditText edtoptions, @NonNull ImageButton infoButton,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llOptional,
      @NonNull LinearLayout llSpin, @NonNull Spinner spnOptions, @NonNull TextView txtCharacter,
      @NonNull TextView txtCharacter2, @NonNull TextView txtDropdownInfo,
      @NonNull TextView txtError, @NonNull TextView txtQuestion, @NonNull TextView txtoptions) {
    this.rootView = rootView;
    this.chkboxDropdown = chkboxDropdown;
    this.editButton = editButton;
    this.edtoptions = edtoptions;
    this.infoButton = infoButton;
    this.llContainer = llContainer;
    this.llOptional = llOptional;
    this.llSpin = llSpin;
    this.spnOptions = spnOptions;
    this.txtCharacter = txtCharacter;
    this.txtCharacter2 = txtCharacter2;
    this.txtDropdownInfo = txtDropdownInfo;
    this.txtError = txtError;
    this.txtQuestion = txtQuestion;
    this.txtoptions = txtoptions;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout_ attributes are not
   * applied against any container.
   */
  @NonNull
  public static SaItemQuestionDropdownWithSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaItemQuestionDropdownWithSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the new root instead of the parent, and
    // bind gets the view it expects.
    View root = inflater.inflate(R.layout.sa_item_question_dropdown_with_swipe, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaItemQuestionDropdownWithSwipeBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so once the block is left early it holds the id whose view was
    // not found.
    int id;
    // A failed lookup breaks out of this labelled block, while full success returns from inside
    // it. The lines after it are therefore the error path alone.
    missingId: {
      id = R.id.chkbox_dropdown;
      CheckBox chkboxDropdown = ViewBindings.findChildViewById(rootView, id);
      if (chkboxDropdown == null) {
        break missingId;
      }

      // Checked second, after chkbox_dropdown, so when both are missing the error names
      // chkbox_dropdown and this button is never looked up.
      id = R.id.edit_button;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edtoptions;
      EditText edtoptions = ViewBindings.findChildViewById(rootView, id);
      if (edtoptions == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_optional;
      LinearLayout llOptional = ViewBindings.findChildViewById(rootView, id);
      if (llOptional == null) {
        break missingId;
      }

      id = R.id.ll_spin;
      LinearLayout llSpin = ViewBindings.findChildViewById(rootView, id);
      if (llSpin == null) {
        break missingId;
      }

      id = R.id.spnOptions;
      Spinner spnOptions = ViewBindings.findChildViewById(rootView, id);
      if (spnOptions == null) {
        break missingId;
      }

      id = R.id.txt_character;
      TextView txtCharacter = ViewBindings.findChildViewById(rootView, id);
      if (txtCharacter == null) {
        break missingId;
      }

      id = R.id.txt_character2;
      TextView txtCharacter2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCharacter2 == null) {
        break missingId;
      }

      id = R.id.txt_dropdown_info;
      TextView txtDropdownInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtDropdownInfo == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txtoptions;
      TextView txtoptions = ViewBindings.findChildViewById(rootView, id);
      if (txtoptions == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a SwipeRevealLayout.
      return new SaItemQuestionDropdownWithSwipeBinding((SwipeRevealLayout) rootView, chkboxDropdown,
          editButton, edtoptions, infoButton, llContainer, llOptional, llSpin, spnOptions,
          txtCharacter, txtCharacter2, txtDropdownInfo, txtError, txtQuestion, txtoptions);
    }
    // Converts the id into a readable package:type/name string, for example
    // com.eldatec.smart:id/info_button when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
