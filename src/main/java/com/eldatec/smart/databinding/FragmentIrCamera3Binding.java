/*
 * Turns the fragment_ir_camera3 layout into an object whose final fields point straight at its
 * views, so callers skip their own id lookups. Both inflate overloads build the view tree and pass
 * it to bind, which looks up nineteen child views by id in a fixed order and stops at the first
 * one it cannot find. The container field is not looked up: it is the root itself cast to
 * ConstraintLayout. The resulting object holds fixed references and never refreshes them, so it is
 * valid only for the tree it was bound to.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.common.AutoFitTextureView;

public final class FragmentIrCamera3Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, and the same one stored in
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnOrientation;

  /**
   * Not a child found by id but the root view again, so changes made through container act on
   * getRoot() too.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flDraw;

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

  @NonNull
  public final ImageButton ibSwitch;

  /**
   * Typed AppCompatTextView despite its prefix, so the view with id ib_wrong must be a text view;
   * any other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ibWrong;

  @NonNull
  public final AppCompatImageView ivCaptured;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final FrameLayout progressDialog;

  @NonNull
  public final AppCompatSeekBar seekbarZoom;

  @NonNull
  public final SurfaceView surfaceViewOnTop;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvImagePosition;

  @NonNull
  public final ImageView vStockCamera;

  @NonNull
  public final AutoFitTextureView viewFinder;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null; it
   * stores them and does nothing else.
   */
  private FragmentIrCamera3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnOrientation, @NonNull ConstraintLayout container,
      @NonNull FrameLayout flDraw, @NonNull AppCompatImageButton ibCapture,
      @NonNull AppCompatImageButton ibCorrect, @NonNull AppCompatImageButton ibDown,
      @NonNull AppCompatImageButton ibFlash, @NonNull AppCompatImageButton ibImages,
      @NonNull AppCompatImageButton ibRight, @NonNull ImageButton ibSwitch,
      @NonNull AppCompatTextView ibWrong, @NonNull AppCompatImageView ivCaptured,
      @NonNull RelativeLayout progress, @NonNull FrameLayout progressDialog,
      @NonNull AppCompatSeekBar seekbarZoom, @NonNull SurfaceView surfaceViewOnTop,
      @NonNull TextView tvImageCount, @NonNull TextView tvImagePosition,
      @NonNull ImageView vStockCamera, @NonNull AutoFitTextureView viewFinder) {
    this.rootView = rootView;
    this.btnOrientation = btnOrientation;
    this.container = container;
    this.flDraw = flDraw;
    this.ibCapture = ibCapture;
    this.ibCorrect = ibCorrect;
    this.ibDown = ibDown;
    this.ibFlash = ibFlash;
    this.ibImages = ibImages;
    this.ibRight = ibRight;
    this.ibSwitch = ibSwitch;
    this.ibWrong = ibWrong;
    this.ivCaptured = ivCaptured;
    this.progress = progress;
    this.progressDialog = progressDialog;
    this.seekbarZoom = seekbarZoom;
    this.surfaceViewOnTop = surfaceViewOnTop;
    this.tvImageCount = tvImageCount;
    this.tvImagePosition = tvImagePosition;
    this.vStockCamera = vStockCamera;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIrCamera3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIrCamera3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true; the parent still lets the
    // inflater build layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_ir_camera3, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so a parent
    // is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, provided its root is a ConstraintLayout holding all
   * nineteen ids with the declared view types.
   */
  @NonNull
  public static FragmentIrCamera3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed view; with two
      // views missing, only the earlier one in this order is reported.
      id = R.id.btn_orientation;
      ImageButton btnOrientation = ViewBindings.findChildViewById(rootView, id);
      if (btnOrientation == null) {
        break missingId;
      }

      // This cast runs after the first lookup, so a tree lacking btn_orientation reports that id
      // before a non-ConstraintLayout root can raise ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fl_draw;
      FrameLayout flDraw = ViewBindings.findChildViewById(rootView, id);
      if (flDraw == null) {
        break missingId;
      }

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
      AppCompatTextView ibWrong = ViewBindings.findChildViewById(rootView, id);
      if (ibWrong == null) {
        break missingId;
      }

      id = R.id.iv_captured;
      AppCompatImageView ivCaptured = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptured == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      FrameLayout progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.seekbar_zoom;
      AppCompatSeekBar seekbarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekbarZoom == null) {
        break missingId;
      }

      id = R.id.surface_view_on_top;
      SurfaceView surfaceViewOnTop = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewOnTop == null) {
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

      id = R.id.v_stock_camera;
      ImageView vStockCamera = ViewBindings.findChildViewById(rootView, id);
      if (vStockCamera == null) {
        break missingId;
      }

      id = R.id.view_finder;
      // The only app-defined type bound here; the view under view_finder must be an
      // AutoFitTextureView or this assignment throws ClassCastException.
      AutoFitTextureView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root is cast a second time
      // here for the rootView argument.
      return new FragmentIrCamera3Binding((ConstraintLayout) rootView, btnOrientation, container,
          flDraw, ibCapture, ibCorrect, ibDown, ibFlash, ibImages, ibRight, ibSwitch, ibWrong,
          ivCaptured, progress, progressDialog, seekbarZoom, surfaceViewOnTop, tvImageCount,
          tvImagePosition, vStockCamera, viewFinder);
    }
    // Converts the numeric id into its full resource name, of the form package:type/entry, so a
    // missing ib_flash is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException signals the absent view; nothing here catches it, so it reaches
    // whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
