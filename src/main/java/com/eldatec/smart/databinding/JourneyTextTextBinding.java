/*
 * Wraps the journey_text_text layout in a ViewBinding: a LinearLayout with a divider and two text
 * views. inflate builds the tree and passes it to bind. bind looks up the three children in order
 * and throws a NullPointerException naming the first missing id, so a built binding never holds a
 * null view.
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

public final class JourneyTextTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private JourneyTextTextBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.divider = divider;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyTextTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyTextTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.journey_text_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyTextTextBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so it still names the missing view once the block is
    // left by break.
    int id;
    missingId: {
      // divider is looked up as a plain View, so its concrete type does not matter. The two text
      // views must be TextViews or the assignment fails its cast.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new JourneyTextTextBinding((LinearLayout) rootView, divider, textView, textView2);
    }
    // Converts the id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
