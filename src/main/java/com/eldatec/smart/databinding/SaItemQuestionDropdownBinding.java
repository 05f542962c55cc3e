/*
 * Holds direct references to the views of the dropdown question layout, so callers reach each
 * widget without their own id lookups. Both inflate overloads build
 * R.layout.sa_item_question_dropdown and hand its root to bind. bind resolves fifteen child views
 * by id and stores them, with the CardView root, in final fields. The first id it cannot find
 * stops bind with a NullPointerException naming that id, so every instance it returns has all
 * fields non-null.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SaItemQuestionDropdownBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView rather than
   * a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox chkboxDropdown;

  @NonNull
  public final EditText edtoptions;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOptional;

  @NonNull
  public final LinearLayout llQuestion;

  /**
   * Declared as a plain View, so bind accepts any view class under this id, not only a
   * LinearLayout.
   */
  @NonNull
  public final View llSeperator;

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
  public final TextView txtSerial;

  @NonNull
  public final TextView txtoptions;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private SaItemQuestionDropdownBinding(@NonNull CardView rootView, @NonNull CheckBox chkboxDropdown,
      @NonNull EditText edtoptions, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llOptional, @NonNull LinearLayout llQuestion, @NonNull View llSeperator,
      @NonNull LinearLayout llSpin, @NonNull Spinner spnOptions, @NonNull TextView txtCharacter,
      @NonNull TextView txtCharacter2, @NonNull TextView txtDropdownInfo,
      @NonNull TextView txtError, @NonNull TextView txtQuestion, @NonNull TextView txtSerial,
      @NonNull TextView txtoptions) {
    this.rootView = rootView;
    this.chkboxDropdown = chkboxDropdown;
    this.edtoptions = edtoptions;
    this.llContainer = llContainer;
    this.llOptional = llOptional;
    this.llQuestion = llQuestion;
    this.llSeperator = llSeperator;
    this.llSpin = llSpin;
    this.spnOptions = spnOptions;
    this.txtCharacter = txtCharacter;
    this.txtCharacter2 = txtCharacter2;
    this.txtDropdownInfo = txtDropdownInfo;
    this.txtError = txtError;
    this.txtQuestion = txtQuestion;
    this.txtSerial = txtSerial;
    this.txtoptions = txtoptions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent to apply to, and the caller must
   * add getRoot to a container itself.
   */
  @NonNull
  public static SaItemQuestionDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaItemQuestionDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with attach set to true would
    // return the parent instead of the new root. The parent only supplies layout params here, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.sa_item_question_dropdown, parent, false);
    // Passing true with a null parent ends in a NullPointerException from addView, so attaching
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaItemQuestionDropdownBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it still names the view
    // that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below, and
    // success returns from inside it. The code after the block therefore runs only when a view is
    // missing.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing, only the first, starting
      // with chkbox_dropdown, is reported.
      id = R.id.chkbox_dropdown;
      CheckBox chkboxDropdown = ViewBindings.findChildViewById(rootView, id);
      if (chkboxDropdown == null) {
        break missingId;
      }

      id = R.id.edtoptions;
      EditText edtoptions = ViewBindings.findChildViewById(rootView, id);
      if (edtoptions == null) {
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

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_seperator;
      View llSeperator = ViewBindings.findChildViewById(rootView, id);
      if (llSeperator == null) {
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

      id = R.id.txt_serial;
      TextView txtSerial = ViewBindings.findChildViewById(rootView, id);
      if (txtSerial == null) {
        break missingId;
      }

      id = R.id.txtoptions;
      TextView txtoptions = ViewBindings.findChildViewById(rootView, id);
      if (txtoptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new SaItemQuestionDropdownBinding((CardView) rootView, chkboxDropdown, edtoptions,
          llContainer, llOptional, llQuestion, llSeperator, llSpin, spnOptions, txtCharacter,
          txtCharacter2, txtDropdownInfo, txtError, txtQuestion, txtSerial, txtoptions);
    }
    // getResourceName turns the numeric id into the package:type/name form, for example
    // com.eldatec.smart:id/txt_error when the txt_error lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a layout that does not match this
    // class fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
