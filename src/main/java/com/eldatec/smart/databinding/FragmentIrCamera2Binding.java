/*
 * Binds the IR camera screen, a ConstraintLayout root, to typed fields. Its children are eight
 * image buttons, a captured-image view, a SurfaceView, three text views, a plain View and an
 * AutoFitTextureView. inflate builds the layout and optionally attaches it before calling bind.
 * bind takes container as the root itself, then looks up the fifteen children one at a time and
 * constructs the binding only if every one is found. On the first miss it throws a
 * NullPointerException carrying that view's resource name.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.common.AutoFitTextureView;

public final class FragmentIrCamera2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root ConstraintLayout itself, so container and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageButton ibCapture;

  @NonNull
  public final AppCompatImageButton ibCorrect;

  @NonNull
  public final AppCompatImageButton ibDown;

  @NonNull
  public final AppCompatImageButton ibFlash;

  @NonNull
  public final AppCompatImageButton ibImages;

  @NonNull
  public final AppCompatImageButton ibRight;

  /**
   * Declared as a plain ImageButton, unlike the seven AppCompatImageButton fields. Its lookup
   * therefore only needs the view to be an ImageButton.
   */
  @NonNull
  public final ImageButton ibSwitch;

  @NonNull
  public final AppCompatImageButton ibWrong;

  /**
   * An AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView ivCaptured;

  @NonNull
  public final SurfaceView surfaceViewOnTop;

  @NonNull
  public final TextView tvCameraMessage;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvImagePosition;

  /**
   * Typed as a bare View, so any view class with id v_shot satisfies the lookup.
   */
  @NonNull
  public final View vShot;

  /**
   * A TextureView subclass from the app's common package, looked up like the platform views.
   */
  @NonNull
  public final AutoFitTextureView viewFinder;

  /**
   * Private; bind supplies all seventeen references, with the root passed as both rootView and
   * container.
   */
  private FragmentIrCamera2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageButton ibCapture,
      @NonNull AppCompatImageButton ibCorrect, @NonNull AppCompatImageButton ibDown,
      @NonNull AppCompatImageButton ibFlash, @NonNull AppCompatImageButton ibImages,
      @NonNull AppCompatImageButton ibRight, @NonNull ImageButton ibSwitch,
      @NonNull AppCompatImageButton ibWrong, @NonNull AppCompatImageView ivCaptured,
      @NonNull SurfaceView surfaceViewOnTop, @NonNull TextView tvCameraMessage,
      @NonNull TextView tvImageCount, @NonNull TextView tvImagePosition, @NonNull View vShot,
      @NonNull AutoFitTextureView viewFinder) {
    this.rootView = rootView;
    this.container = container;
    this.ibCapture = ibCapture;
    this.ibCorrect = ibCorrect;
    this.ibDown = ibDown;
    this.ibFlash = ibFlash;
    this.ibImages = ibImages;
    this.ibRight = ibRight;
    this.ibSwitch = ibSwitch;
    this.ibWrong = ibWrong;
    this.ivCaptured = ivCaptured;
    this.surfaceViewOnTop = surfaceViewOnTop;
    this.tvCameraMessage = tvCameraMessage;
    this.tvImageCount = tvImageCount;
    this.tvImagePosition = tvImagePosition;
    this.vShot = vShot;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIrCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIrCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. When attachToParent is true, the view is added via
    // addView, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ir_camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIrCamera2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Obtained by casting the root, with no lookup and no null check, so it never sets id or
      // breaks out. A root that is not a ConstraintLayout throws ClassCastException here, before
      // any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before every search so a break carries the failing id. Example: ib_capture,
      // ib_correct and ib_down are found but ib_flash is not. id then holds R.id.ib_flash, the
      // remaining eleven lookups are skipped, and the message names ib_flash.
      id = R.id.ib_capture;
      AppCompatImageButton ibCapture = ViewBindings.findChildViewById(rootView, id);
      if (ibCapture == null) {
        break missingId;
      }

      id = R.id.ib_correct;
      AppCompatImageButton ibCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ibCorrect == null) {
        break missingId;
      }

      id = R.id.ib_down;
      AppCompatImageButton ibDown = ViewBindings.findChildViewById(rootView, id);
      if (ibDown == null) {
        break missingId;
      }

      id = R.id.ib_flash;
      AppCompatImageButton ibFlash = ViewBindings.findChildViewById(rootView, id);
      if (ibFlash == null) {
        break missingId;
      }

      id = R.id.ib_images;
      AppCompatImageButton ibImages = ViewBindings.findChildViewById(rootView, id);
      if (ibImages == null) {
        break missingId;
      }

      id = R.id.ib_right;
      AppCompatImageButton ibRight = ViewBindings.findChildViewById(rootView, id);
      if (ibRight == null) {
        break missingId;
      }

      id = R.id.ib_switch;
      ImageButton ibSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ibSwitch == null) {
        break missingId;
      }

      id = R.id.ib_wrong;
      AppCompatImageButton ibWrong = ViewBindings.findChildViewById(rootView, id);
      if (ibWrong == null) {
        break missingId;
      }

      id = R.id.iv_captured;
      AppCompatImageView ivCaptured = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptured == null) {
        break missingId;
      }

      // A SurfaceView.
      id = R.id.surface_view_on_top;
      SurfaceView surfaceViewOnTop = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewOnTop == null) {
        break missingId;
      }

      id = R.id.tv_camera_message;
      TextView tvCameraMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraMessage == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_image_position;
      TextView tvImagePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvImagePosition == null) {
        break missingId;
      }

      id = R.id.v_shot;
      View vShot = ViewBindings.findChildViewById(rootView, id);
      if (vShot == null) {
        break missingId;
      }

      // Last lookup; a miss here still discards every view found earlier, because no binding is
      // built.
      id = R.id.view_finder;
      AutoFitTextureView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; the earlier cast for container has already
      // guaranteed it succeeds.
      return new FragmentIrCamera2Binding((ConstraintLayout) rootView, container, ibCapture,
          ibCorrect, ibDown, ibFlash, ibImages, ibRight, ibSwitch, ibWrong, ivCaptured,
          surfaceViewOnTop, tvCameraMessage, tvImageCount, tvImagePosition, vShot, viewFinder);
    }
    // Reached only through a break, so id always holds one of the fifteen child ids checked above,
    // never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
