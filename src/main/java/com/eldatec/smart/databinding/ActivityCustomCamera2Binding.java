/*
 * Binds the activity_custom_camera2 layout: capture, save, flash and orientation buttons, a
 * camera-switch button, a wide-angle button, a zoom seek bar, a TextureView and a ViewFinderView,
 * all under a RelativeLayout root. inflate builds the hierarchy and hands its root to bind. bind
 * resolves the nine children in a fixed order and constructs the binding only if none is missing;
 * otherwise it throws with the first missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

import me.dm7.barcodescanner.core.ViewFinderView;

public final class ActivityCustomCamera2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to RelativeLayout, so the layout's root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCapture;

  @NonNull
  public final ImageButton btnOrientation;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton btnSwitchCamera;

  @NonNull
  public final ImageButton cameraWideAngle;

  /**
   * Declared as a Button, so a view with this id of any other type fails with a ClassCastException
   * in bind.
   */
  @NonNull
  public final Button ibToggleFlash;

  @NonNull
  public final AppCompatSeekBar seekbarZoom;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ViewFinderView viewFinderView;

  private ActivityCustomCamera2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCapture, @NonNull ImageButton btnOrientation, @NonNull Button btnSave,
      @NonNull ImageButton btnSwitchCamera, @NonNull ImageButton cameraWideAngle,
      @NonNull Button ibToggleFlash, @NonNull AppCompatSeekBar seekbarZoom,
      @NonNull TextureView textureView, @NonNull ViewFinderView viewFinderView) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnOrientation = btnOrientation;
    this.btnSave = btnSave;
    this.btnSwitchCamera = btnSwitchCamera;
    this.cameraWideAngle = cameraWideAngle;
    this.ibToggleFlash = ibToggleFlash;
    this.seekbarZoom = seekbarZoom;
    this.textureView = textureView;
    this.viewFinderView = viewFinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only provides layout params. The addView call
    // attaches afterwards and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCamera2Binding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each check exits the block on null, so the constructor call is reached only when all nine
    // views exist. The lookup order decides which id is reported: with the zoom seek bar and the
    // TextureView both missing, the error names the seek bar.
    missingId: {
      id = R.id.btnCapture;
      Button btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_orientation;
      ImageButton btnOrientation = ViewBindings.findChildViewById(rootView, id);
      if (btnOrientation == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.camera_wide_angle;
      ImageButton cameraWideAngle = ViewBindings.findChildViewById(rootView, id);
      if (cameraWideAngle == null) {
        break missingId;
      }

      // This id and its field are declared as Button, unlike the ImageButton lookups around them,
      // and the cast follows the declared type.
      id = R.id.ib_toggle_flash;
      Button ibToggleFlash = ViewBindings.findChildViewById(rootView, id);
      if (ibToggleFlash == null) {
        break missingId;
      }

      id = R.id.seekbar_zoom;
      AppCompatSeekBar seekbarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekbarZoom == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.view_finder_view;
      ViewFinderView viewFinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderView == null) {
        break missingId;
      }

      // Several neighbouring arguments share a type (Button, ImageButton), so reordering them
      // would still compile but would bind the wrong views. The order must match the constructor's
      // parameters.
      return new ActivityCustomCamera2Binding((RelativeLayout) rootView, btnCapture, btnOrientation,
          btnSave, btnSwitchCamera, cameraWideAngle, ibToggleFlash, seekbarZoom, textureView,
          viewFinderView);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
