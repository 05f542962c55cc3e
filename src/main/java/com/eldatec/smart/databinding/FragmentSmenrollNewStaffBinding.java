/*
 * Holds typed references to the views of the fragment_smenroll_new_staff layout, whose
 * RelativeLayout root contains a button, an edit text, a text view, two radio buttons and four
 * LinearLayouts. Either inflate overload inflates the layout detached, adds it to parent only on
 * request and hands it to bind, and bind can also wrap an existing tree. bind checks nine views in
 * a fixed order and builds the instance only when all are present; otherwise it throws, naming the
 * first one missing. References are final and set once.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmenrollNewStaffBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot as a RelativeLayout, the type bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once from a view that bind found, so callers can use
   * it without a null check.
   */
  @NonNull
  public final AppCompatButton btnAddNewStaff;

  @NonNull
  public final AppCompatEditText etTraineeName;

  @NonNull
  public final LinearLayout llEnrollmentId;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llRadioButtonFemale;

  @NonNull
  public final LinearLayout llRadioButtonMale;

  @NonNull
  public final AppCompatRadioButton radioFemale;

  @NonNull
  public final AppCompatRadioButton radioMale;

  @NonNull
  public final AppCompatTextView tvEnrollmentIdValue;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private FragmentSmenrollNewStaffBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddNewStaff, @NonNull AppCompatEditText etTraineeName,
      @NonNull LinearLayout llEnrollmentId, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llRadioButtonFemale, @NonNull LinearLayout llRadioButtonMale,
      @NonNull AppCompatRadioButton radioFemale, @NonNull AppCompatRadioButton radioMale,
      @NonNull AppCompatTextView tvEnrollmentIdValue) {
    this.rootView = rootView;
    this.btnAddNewStaff = btnAddNewStaff;
    this.etTraineeName = etTraineeName;
    this.llEnrollmentId = llEnrollmentId;
    this.llGender = llGender;
    this.llRadioButtonFemale = llRadioButtonFemale;
    this.llRadioButtonMale = llRadioButtonMale;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.tvEnrollmentIdValue = tvEnrollmentIdValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached until
   * the caller adds getRoot().
   */
  @NonNull
  public static FragmentSmenrollNewStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmenrollNewStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that the view passed to bind is the layout's own
    // root. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_smenroll_new_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSmenrollNewStaffBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    // id is reassigned before each lookup so that a break leaves it holding the failed ID. With
    // several views missing, only the first in this order is reported; for example, if both
    // btnAddNewStaff and radioMale are absent, btnAddNewStaff is named.
    missingId: {
      id = R.id.btnAddNewStaff;
      // Searches the views under rootView for the ID and returns null when none matches. A
      // matching view of another class makes the typed assignment throw ClassCastException.
      AppCompatButton btnAddNewStaff = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewStaff == null) {
        break missingId;
      }

      id = R.id.etTraineeName;
      AppCompatEditText etTraineeName = ViewBindings.findChildViewById(rootView, id);
      if (etTraineeName == null) {
        break missingId;
      }

      id = R.id.llEnrollmentId;
      LinearLayout llEnrollmentId = ViewBindings.findChildViewById(rootView, id);
      if (llEnrollmentId == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llRadioButtonFemale;
      LinearLayout llRadioButtonFemale = ViewBindings.findChildViewById(rootView, id);
      if (llRadioButtonFemale == null) {
        break missingId;
      }

      id = R.id.llRadioButtonMale;
      LinearLayout llRadioButtonMale = ViewBindings.findChildViewById(rootView, id);
      if (llRadioButtonMale == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      // The two radio buttons are found independently by their own IDs. Each must be present, or
      // bind stops at the first one missing.
      AppCompatRadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioMale;
      AppCompatRadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.tvEnrollmentIdValue;
      AppCompatTextView tvEnrollmentIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentIdValue == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires a RelativeLayout root and
      // throws ClassCastException for any other root type.
      return new FragmentSmenrollNewStaffBinding((RelativeLayout) rootView, btnAddNewStaff,
          etTraineeName, llEnrollmentId, llGender, llRadioButtonFemale, llRadioButtonMale,
          radioFemale, radioMale, tvEnrollmentIdValue);
    }
    // Example message when the name field is absent: "Missing required view with ID:
    // com.eldatec.smart:id/etTraineeName".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps a partially populated binding from ever reaching the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
