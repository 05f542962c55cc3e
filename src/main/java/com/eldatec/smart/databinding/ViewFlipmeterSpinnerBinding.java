/*
 * Gives typed access to the view_flipmeter_spinner layout: a RelativeLayout holding four
 * ImageViews, front and back, each split into upper and lower. inflate builds the tree and sends
 * its root to bind. bind resolves the four images in a fixed order and either returns the holder
 * or throws, naming the first missing ID.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ViewFlipmeterSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These four fields start with an uppercase letter, unlike the other holders' fields, because
   * they follow their layout IDs.
   */
  @NonNull
  public final ImageView FlipMeterSpinnerImageBackLower;

  @NonNull
  public final ImageView FlipMeterSpinnerImageBackUpper;

  @NonNull
  public final ImageView FlipMeterSpinnerImageFrontLower;

  @NonNull
  public final ImageView FlipMeterSpinnerImageFrontUpper;

  /**
   * The constructor takes the views in back-lower, back-upper, front-lower, front-upper order, and
   * bind passes them in that same order.
   */
  private ViewFlipmeterSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView FlipMeterSpinnerImageBackLower,
      @NonNull ImageView FlipMeterSpinnerImageBackUpper,
      @NonNull ImageView FlipMeterSpinnerImageFrontLower,
      @NonNull ImageView FlipMeterSpinnerImageFrontUpper) {
    this.rootView = rootView;
    this.FlipMeterSpinnerImageBackLower = FlipMeterSpinnerImageBackLower;
    this.FlipMeterSpinnerImageBackUpper = FlipMeterSpinnerImageBackUpper;
    this.FlipMeterSpinnerImageFrontLower = FlipMeterSpinnerImageFrontLower;
    this.FlipMeterSpinnerImageFrontUpper = FlipMeterSpinnerImageFrontUpper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlipmeterSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlipmeterSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root is detached. With true, it is added to parent
    // exactly once, by addView.
    View root = inflater.inflate(R.layout.view_flipmeter_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlipmeterSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run back-lower, back-upper, front-lower, front-upper. If only the two front
    // images are missing, the error names front_lower.
    missingId: {
      ImageView FlipMeterSpinnerImageBackLower = ViewBindings.findChildViewById(rootView, R.id.FlipMeterSpinner_image_back_lower);
      if (FlipMeterSpinnerImageBackLower == null) {
        id = R.id.FlipMeterSpinner_image_back_lower;
        break missingId;
      }

      ImageView FlipMeterSpinnerImageBackUpper = ViewBindings.findChildViewById(rootView, R.id.FlipMeterSpinner_image_back_upper);
      if (FlipMeterSpinnerImageBackUpper == null) {
        id = R.id.FlipMeterSpinner_image_back_upper;
        break missingId;
      }

      ImageView FlipMeterSpinnerImageFrontLower = ViewBindings.findChildViewById(rootView, R.id.FlipMeterSpinner_image_front_lower);
      if (FlipMeterSpinnerImageFrontLower == null) {
        id = R.id.FlipMeterSpinner_image_front_lower;
        break missingId;
      }

      ImageView FlipMeterSpinnerImageFrontUpper = ViewBindings.findChildViewById(rootView, R.id.FlipMeterSpinner_image_front_upper);
      if (FlipMeterSpinnerImageFrontUpper == null) {
        id = R.id.FlipMeterSpinner_image_front_upper;
        break missingId;
      }

      // The RelativeLayout cast is deferred to here, so a missing image is reported before a wrong
      // root type.
      return new ViewFlipmeterSpinnerBinding((RelativeLayout) rootView,
          FlipMeterSpinnerImageBackLower, FlipMeterSpinnerImageBackUpper,
          FlipMeterSpinnerImageFrontLower, FlipMeterSpinnerImageFrontUpper);
    }
    // getResourceName resolves the recorded ID to its full resource name, so the exception
    // identifies the absent ImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
