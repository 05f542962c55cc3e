/*
 * Binds the R.layout.btn_calendar layout, whose root must be a LinearLayout, to typed references
 * for its image and its text view. inflate builds the tree and passes it to bind, which looks up
 * both children and throws if either is absent.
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

public final class BtnCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView testButtonImage;

  @NonNull
  public final TextView testButtonText2;

  private BtnCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView testButtonImage,
      @NonNull TextView testButtonText2) {
    this.rootView = rootView;
    this.testButtonImage = testButtonImage;
    this.testButtonText2 = testButtonText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens in the following
    // step, and a null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.btn_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first, so when both children are missing the message names
      // test_button_image.
      id = R.id.test_button_image;
      ImageView testButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (testButtonImage == null) {
        break missingId;
      }

      id = R.id.test_button_text2;
      TextView testButtonText2 = ViewBindings.findChildViewById(rootView, id);
      if (testButtonText2 == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new BtnCalendarBinding((LinearLayout) rootView, testButtonImage, testButtonText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
