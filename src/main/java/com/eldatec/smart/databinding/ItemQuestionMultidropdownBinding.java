/*
 * Holds typed references to the views of the item_question_multidropdown layout: a CardView root
 * with four required children. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves the children in order and stops at the first missing one with a
 * NullPointerException that names it.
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

public final class ItemQuestionMultidropdownBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDropdowns;

  @NonNull
  public final LinearLayout llSpin;

  @NonNull
  public final TextView txtError;

  private ItemQuestionMultidropdownBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llDropdowns,
      @NonNull LinearLayout llSpin, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llDropdowns = llDropdowns;
    this.llSpin = llSpin;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind was given, which is the layout's root and not any parent it
    // was added to.
    return rootView;
  }

  @NonNull
  public static ItemQuestionMultidropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionMultidropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards. Inflating with attach set to
    // true would return the parent, which bind cannot use.
    View root = inflater.inflate(R.layout.item_question_multidropdown, parent, false);
    if (attachToParent) {
      // A null parent here throws a NullPointerException, so attachToParent may only be true when
      // a parent is given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionMultidropdownBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // All four lookups must succeed to reach the return. The first null jumps past it to the
    // throw, with id still holding the ID that failed.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_dropdowns;
      LinearLayout llDropdowns = ViewBindings.findChildViewById(rootView, id);
      if (llDropdowns == null) {
        break missingId;
      }

      id = R.id.ll_spin;
      LinearLayout llSpin = ViewBindings.findChildViewById(rootView, id);
      if (llSpin == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // The root is cast to CardView only after all the children have been found, so a root of the
      // wrong type shows up as ClassCastException.
      return new ItemQuestionMultidropdownBinding((CardView) rootView, llContainer, llDropdowns,
          llSpin, txtError);
    }
    // For example, a missing txt_error produces "Missing required view with ID:
    // com.eldatec.smart:id/txt_error".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
