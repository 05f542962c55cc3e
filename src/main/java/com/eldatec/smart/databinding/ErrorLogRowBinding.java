/*
 * Binds the error_log_row layout, a CardView row that holds a header LinearLayout and an error
 * description TextView. inflate builds the row, and bind resolves the two children by ID. The card
 * itself doubles as errorDetailsHeaderCardview, so that field and getRoot return one object. A
 * missing child stops binding with an exception naming its ID.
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

public final class ErrorLogRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout answerHeaderTopLayout;

  @NonNull
  public final TextView errorDescription;

  /**
   * Not a separate child: bind assigns the root card here.
   */
  @NonNull
  public final CardView errorDetailsHeaderCardview;

  private ErrorLogRowBinding(@NonNull CardView rootView,
      @NonNull LinearLayout answerHeaderTopLayout, @NonNull TextView errorDescription,
      @NonNull CardView errorDetailsHeaderCardview) {
    this.rootView = rootView;
    this.answerHeaderTopLayout = answerHeaderTopLayout;
    this.errorDescription = errorDescription;
    this.errorDetailsHeaderCardview = errorDetailsHeaderCardview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false; attaching is done below by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.error_log_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLogRowBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the throw after the labeled block can report which one was
    // not found; for example, a row missing error_description leaves id at R.id.error_description.
    int id;
    missingId: {
      id = R.id.answer_header_top_layout;
      LinearLayout answerHeaderTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderTopLayout == null) {
        break missingId;
      }

      id = R.id.error_description;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // any ClassCastException from a root that is not a CardView.
      CardView errorDetailsHeaderCardview = (CardView) rootView;

      return new ErrorLogRowBinding((CardView) rootView, answerHeaderTopLayout, errorDescription,
          errorDetailsHeaderCardview);
    }
    // Resolves the numeric ID to its resource name for the exception message instead of returning
    // a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
