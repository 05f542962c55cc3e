/*
 * Wraps the journey_text_photo layout in a ViewBinding: a LinearLayout holding a divider, an image
 * and two text views. inflate builds the tree and calls bind. bind looks up the four children in a
 * fixed order and throws a NullPointerException naming the first missing id, so the constructor
 * receives only non-null views.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class JourneyTextPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private JourneyTextPhotoBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivImage, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivImage = ivImage;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyTextPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyTextPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params without attaching. addView below attaches
    // only when asked.
    View root = inflater.inflate(R.layout.journey_text_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyTextPhotoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the message after the block names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is kept as a plain View, so any view with this id fits. The other lookups are
      // typed, and a view of another type with those ids fails the cast at assignment.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      // Reached only if all four children exist. The root is cast to LinearLayout, and a different
      // root type throws ClassCastException.
      return new JourneyTextPhotoBinding((LinearLayout) rootView, divider, ivImage, textView,
          textView2);
    }
    // The resource name turns the bare integer id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
