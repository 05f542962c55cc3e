/*
 * Binds the camera layout's views to public final fields: a Chronometer, three Buttons, two
 * TextViews and two inner LinearLayouts. inflate builds the tree and passes it to bind. bind
 * checks eight ids in the order the fields are declared and either returns a complete binding or
 * throws on the first id it cannot find. getRoot hands back the LinearLayout root for the caller
 * to place on screen.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Represents a data binding for an XML layout file, camera.xml.
 */
public final class CameraBinding implements ViewBinding {
  /**
   * Private root returned by getRoot(); the eight public fields are all found among its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing shown here starts, stops or sets the base of this Chronometer; its timing is left
   * entirely to the caller.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView maxDuration;

  @NonNull
  public final Button saveVideoBTN;

  @NonNull
  public final Button startStopecordingBTN;

  @NonNull
  public final Button switchCameraBTN;

  @NonNull
  public final LinearLayout videoActionsLayour;

  @NonNull
  public final LinearLayout videoPreviewLayout;

  @NonNull
  public final TextView videoStatusTV;

  /**
   * Only bind calls this, after confirming each view exists, so no field of a constructed binding
   * is null.
   */
  private CameraBinding(@NonNull LinearLayout rootView, @NonNull Chronometer chronometer,
      @NonNull TextView maxDuration, @NonNull Button saveVideoBTN,
      @NonNull Button startStopecordingBTN, @NonNull Button switchCameraBTN,
      @NonNull LinearLayout videoActionsLayour, @NonNull LinearLayout videoPreviewLayout,
      @NonNull TextView videoStatusTV) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.maxDuration = maxDuration;
    this.saveVideoBTN = saveVideoBTN;
    this.startStopecordingBTN = startStopecordingBTN;
    this.switchCameraBTN = switchCameraBTN;
    this.videoActionsLayour = videoActionsLayour;
    this.videoPreviewLayout = videoPreviewLayout;
    this.videoStatusTV = videoStatusTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the camera layout's
    // root and not parent; attachment happens by hand below.
    View root = inflater.inflate(R.layout.camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // If chronometer, maxDuration and saveVideoBTN are found but startStopecordingBTN is not, id
    // equals R.id.startStopecordingBTN at the break, and the three later ids are never looked up.
    missingId: {
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.maxDuration;
      TextView maxDuration = ViewBindings.findChildViewById(rootView, id);
      if (maxDuration == null) {
        break missingId;
      }

      id = R.id.saveVideoBTN;
      Button saveVideoBTN = ViewBindings.findChildViewById(rootView, id);
      if (saveVideoBTN == null) {
        break missingId;
      }

      id = R.id.startStopecordingBTN;
      Button startStopecordingBTN = ViewBindings.findChildViewById(rootView, id);
      if (startStopecordingBTN == null) {
        break missingId;
      }

      id = R.id.switchCameraBTN;
      Button switchCameraBTN = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraBTN == null) {
        break missingId;
      }

      id = R.id.videoActionsLayour;
      LinearLayout videoActionsLayour = ViewBindings.findChildViewById(rootView, id);
      if (videoActionsLayour == null) {
        break missingId;
      }

      id = R.id.videoPreviewLayout;
      LinearLayout videoPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewLayout == null) {
        break missingId;
      }

      id = R.id.videoStatusTV;
      TextView videoStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusTV == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new CameraBinding((LinearLayout) rootView, chronometer, maxDuration, saveVideoBTN,
          startStopecordingBTN, switchCameraBTN, videoActionsLayour, videoPreviewLayout,
          videoStatusTV);
    }
    // Turns the integer id into its package:type/entry resource name through the root's own
    // Resources, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
