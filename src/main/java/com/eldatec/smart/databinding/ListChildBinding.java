/*
 * Gives typed access to the single title text view of a list child layout whose root is a
 * LinearLayout. inflate ends in bind, which throws a NullPointerException naming child_title when
 * it is absent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childTitle;

  private ListChildBinding(@NonNull LinearLayout rootView, @NonNull TextView childTitle) {
    this.rootView = rootView;
    this.childTitle = childTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item's own root reaches bind; attachToParent true then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChildBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the only id that can be reported is child_title.
    missingId: {
      id = R.id.child_title;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws.
      return new ListChildBinding((LinearLayout) rootView, childTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
