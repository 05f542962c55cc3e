/*
 * Binds the score_dialog layout, whose root must be a LinearLayout, to its button, images, frames,
 * text views and progress bar. inflate builds the tree, can add it to a parent, and passes the
 * root to bind. bind looks up each child in a fixed order and builds the holder, and the root is
 * held twice, through getRoot and as loading. The first child it cannot find ends bind with a
 * NullPointerException naming that id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Immutable holder of the dialog's views; only bind, reached directly or via inflate, can create
 * one.
 */
public final class ScoreDialogBinding implements ViewBinding {
  /**
   * Root of the tree; bind stores the same object again in loading.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btdFinish;

  @NonNull
  public final ImageView customImage;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final ImageView errorX;

  @NonNull
  public final TextView lblHeader;

  @NonNull
  public final TextView ldMsgscore;

  @NonNull
  public final TextView ldScore;

  /**
   * Not a child: bind sets this to the root itself by a cast, since findChildViewById searches
   * only below the root.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ProgressBar pg;

  @NonNull
  public final FrameLayout progressDialog;

  @NonNull
  public final FrameLayout successFrame;

  @NonNull
  public final FrameLayout warningFrame;

  /**
   * Only stores references; bind has already ensured none of them is null.
   */
  private ScoreDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btdFinish,
      @NonNull ImageView customImage, @NonNull FrameLayout errorFrame, @NonNull ImageView errorX,
      @NonNull TextView lblHeader, @NonNull TextView ldMsgscore, @NonNull TextView ldScore,
      @NonNull LinearLayout loading, @NonNull ProgressBar pg, @NonNull FrameLayout progressDialog,
      @NonNull FrameLayout successFrame, @NonNull FrameLayout warningFrame) {
    this.rootView = rootView;
    this.btdFinish = btdFinish;
    this.customImage = customImage;
    this.errorFrame = errorFrame;
    this.errorX = errorX;
    this.lblHeader = lblHeader;
    this.ldMsgscore = ldMsgscore;
    this.ldScore = ldScore;
    this.loading = loading;
    this.pg = pg;
    this.progressDialog = progressDialog;
    this.successFrame = successFrame;
    this.warningFrame = warningFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the step below, while a non-null parent still gives the
    // root its layout params.
    View root = inflater.inflate(R.layout.score_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup so a break reports it, e.g. a missing lbl_header
    // leaves id = R.id.lbl_header after btd_finish, custom_image, error_frame and error_x were
    // found.
    missingId: {
      id = R.id.btd_finish;
      Button btdFinish = ViewBindings.findChildViewById(rootView, id);
      if (btdFinish == null) {
        break missingId;
      }

      id = R.id.custom_image;
      // The result is cast to ImageView on assignment, so a view with this id but another class
      // throws ClassCastException rather than being reported as missing.
      ImageView customImage = ViewBindings.findChildViewById(rootView, id);
      if (customImage == null) {
        break missingId;
      }

      id = R.id.error_frame;
      FrameLayout errorFrame = ViewBindings.findChildViewById(rootView, id);
      if (errorFrame == null) {
        break missingId;
      }

      id = R.id.error_x;
      ImageView errorX = ViewBindings.findChildViewById(rootView, id);
      if (errorX == null) {
        break missingId;
      }

      id = R.id.lbl_header;
      TextView lblHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblHeader == null) {
        break missingId;
      }

      id = R.id.ld_msgscore;
      TextView ldMsgscore = ViewBindings.findChildViewById(rootView, id);
      if (ldMsgscore == null) {
        break missingId;
      }

      id = R.id.ld_score;
      TextView ldScore = ViewBindings.findChildViewById(rootView, id);
      if (ldScore == null) {
        break missingId;
      }

      // This cast sits between lookups: a missing btd_finish through ld_score is reported as a
      // NullPointerException first, while a non-LinearLayout root fails here with
      // ClassCastException before pg is searched for.
      LinearLayout loading = (LinearLayout) rootView;

      id = R.id.pg;
      ProgressBar pg = ViewBindings.findChildViewById(rootView, id);
      if (pg == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      FrameLayout progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.success_frame;
      FrameLayout successFrame = ViewBindings.findChildViewById(rootView, id);
      if (successFrame == null) {
        break missingId;
      }

      id = R.id.warning_frame;
      FrameLayout warningFrame = ViewBindings.findChildViewById(rootView, id);
      if (warningFrame == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed both as rootView and as
      // loading, so the two fields are the same object.
      return new ScoreDialogBinding((LinearLayout) rootView, btdFinish, customImage, errorFrame,
          errorX, lblHeader, ldMsgscore, ldScore, loading, pg, progressDialog, successFrame,
          warningFrame);
    }
    // Turns the id kept from the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
