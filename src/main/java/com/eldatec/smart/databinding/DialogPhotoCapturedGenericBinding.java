/*
 * Wraps the dialog_photo_captured_generic layout so callers reach its CoordinatorLayout root and
 * five child views through final fields instead of repeated lookups. Both inflate overloads create
 * the view tree and pass it to bind. Callers can also call bind directly on a tree they already
 * have. bind resolves every child once and returns a binding only when all of them were found;
 * otherwise it throws.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrerix.views.CheckView;
import com.eldatec.smart.R;

public final class DialogPhotoCapturedGenericBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout clMain;

  @NonNull
  public final FrameLayout frameInput;

  @NonNull
  public final LinearLayout frameOtp;

  @NonNull
  public final CheckView imgIcon;

  @NonNull
  public final AppCompatImageView imgSorry;

  @NonNull
  public final AppCompatTextView txOtp;

  private DialogPhotoCapturedGenericBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clMain, @NonNull FrameLayout frameInput,
      @NonNull LinearLayout frameOtp, @NonNull CheckView imgIcon,
      @NonNull AppCompatImageView imgSorry, @NonNull AppCompatTextView txOtp) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.frameInput = frameInput;
    this.frameOtp = frameOtp;
    this.imgIcon = imgIcon;
    this.imgSorry = imgSorry;
    this.txOtp = txOtp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoCapturedGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoCapturedGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below instead. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_photo_captured_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoCapturedGenericBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // A root of any type other than CoordinatorLayout fails this cast with ClassCastException
      // before any child lookup runs.
      CoordinatorLayout clMain = (CoordinatorLayout) rootView;

      // id is set before each search so that after a break it still names the view that was
      // missing. Lookups run in a fixed order, so only the first missing view is reported.
      id = R.id.frame_input;
      FrameLayout frameInput = ViewBindings.findChildViewById(rootView, id);
      if (frameInput == null) {
        break missingId;
      }

      id = R.id.frame_otp;
      LinearLayout frameOtp = ViewBindings.findChildViewById(rootView, id);
      if (frameOtp == null) {
        break missingId;
      }

      id = R.id.img_icon;
      CheckView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_sorry;
      AppCompatImageView imgSorry = ViewBindings.findChildViewById(rootView, id);
      if (imgSorry == null) {
        break missingId;
      }

      id = R.id.tx_otp;
      AppCompatTextView txOtp = ViewBindings.findChildViewById(rootView, id);
      if (txOtp == null) {
        break missingId;
      }

      return new DialogPhotoCapturedGenericBinding((CoordinatorLayout) rootView, clMain, frameInput,
          frameOtp, imgIcon, imgSorry, txOtp);
    }
    // Reached only through a break. For example, a layout lacking frame_otp ends here with id
    // still set to R.id.frame_otp, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
