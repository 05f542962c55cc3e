/*
 * Binds the list_exp_item_csd layout: a LinearLayout with two TextViews, col1 and col2, followed
 * by two EditTexts, col3 and col4. inflate creates the view tree and delegates to bind. bind looks
 * up the four children in that order and builds the binding only once all are present; otherwise
 * it throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListExpItemCsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView col1;

  @NonNull
  public final TextView col2;

  @NonNull
  public final EditText col3;

  @NonNull
  public final EditText col4;

  private ListExpItemCsdBinding(@NonNull LinearLayout rootView, @NonNull TextView col1,
      @NonNull TextView col2, @NonNull EditText col3, @NonNull EditText col4) {
    this.rootView = rootView;
    this.col1 = col1;
    this.col2 = col2;
    this.col3 = col3;
    this.col4 = col4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExpItemCsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExpItemCsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached so the returned object is the layout root; addView below
    // performs the optional attachment.
    View root = inflater.inflate(R.layout.list_exp_item_csd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExpItemCsdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.col1;
      TextView col1 = ViewBindings.findChildViewById(rootView, id);
      if (col1 == null) {
        break missingId;
      }

      id = R.id.col2;
      TextView col2 = ViewBindings.findChildViewById(rootView, id);
      if (col2 == null) {
        break missingId;
      }

      id = R.id.col3;
      // The generic lookup is cast to EditText on assignment, so a col3 view of another type in
      // the layout fails with ClassCastException rather than with the missing-view message.
      EditText col3 = ViewBindings.findChildViewById(rootView, id);
      if (col3 == null) {
        break missingId;
      }

      id = R.id.col4;
      EditText col4 = ViewBindings.findChildViewById(rootView, id);
      if (col4 == null) {
        break missingId;
      }

      return new ListExpItemCsdBinding((LinearLayout) rootView, col1, col2, col3, col4);
    }
    // id still holds the last id assigned before the break, e.g. R.id.col3 when col1 and col2 were
    // found but col3 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
