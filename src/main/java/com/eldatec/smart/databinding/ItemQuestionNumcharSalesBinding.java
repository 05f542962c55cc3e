/*
 * Wraps the item_question_numchar_sales layout so callers get typed references to its EditText,
 * LinearLayout and three TextViews instead of looking each one up by id. Both inflate overloads
 * end in bind, which looks up every child by id and either builds the holder or throws naming the
 * first id it could not find. getRoot hands back the CardView the layout was inflated into.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemQuestionNumcharSalesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edtCharacter;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtQuestion;

  private ItemQuestionNumcharSalesBinding(@NonNull CardView rootView,
      @NonNull EditText edtCharacter, @NonNull LinearLayout llContainer,
      @NonNull TextView txtError, @NonNull TextView txtInfo, @NonNull TextView txtQuestion) {
    this.rootView = rootView;
    this.edtCharacter = edtCharacter;
    this.llContainer = llContainer;
    this.txtError = txtError;
    this.txtInfo = txtInfo;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionNumcharSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout parameters are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionNumcharSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, but parent, when non-null,
    // still supplies the layout parameters. The view is then added explicitly, so the method
    // always returns the inflated root and never the parent.
    View root = inflater.inflate(R.layout.item_question_numchar_sales, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionNumcharSalesBinding bind(@NonNull View rootView) {
    // Tracks the id of the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed.
    // For example, if txt_error is absent, the block exits with id set to R.id.txt_error and the
    // exception names that resource. Lookups run in a fixed order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.edt_character;
      EditText edtCharacter = ViewBindings.findChildViewById(rootView, id);
      if (edtCharacter == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if rootView
      // is not a CardView.
      return new ItemQuestionNumcharSalesBinding((CardView) rootView, edtCharacter, llContainer,
          txtError, txtInfo, txtQuestion);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
