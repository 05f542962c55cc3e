/*
 * Binds the activity_batch_list_sm layout. It matches the batch list binding except for one extra
 * child, btnSync. inflate builds the hierarchy and passes its root to bind, which resolves the app
 * bar, footer image, header image, btnSync and toolbar in that order. Construction happens only
 * when all of them are present, so every public field is non-null once a binding exists.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.eldatec.smart.R;

public final class ActivityBatchListSmBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout batchListAppBar;

  /**
   * Holds the root itself, cast in bind, not a separately found child.
   */
  @NonNull
  public final CoordinatorLayout batchListCoordinatorLayout;

  @NonNull
  public final ImageView batchListFooterImage;

  @NonNull
  public final ImageView batchListHeaderImage;

  /**
   * findChildViewById casts to whatever type the variable declares. A view with this id that is
   * not an AppCompatImageView fails with a ClassCastException in bind, not with the missing-view
   * error.
   */
  @NonNull
  public final AppCompatImageView btnSync;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBatchListSmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout batchListAppBar, @NonNull CoordinatorLayout batchListCoordinatorLayout,
      @NonNull ImageView batchListFooterImage, @NonNull ImageView batchListHeaderImage,
      @NonNull AppCompatImageView btnSync, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.batchListAppBar = batchListAppBar;
    this.batchListCoordinatorLayout = batchListCoordinatorLayout;
    this.batchListFooterImage = batchListFooterImage;
    this.batchListHeaderImage = batchListHeaderImage;
    this.btnSync = btnSync;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchListSmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchListSmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false at inflate time and is done afterwards through addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_batch_list_sm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchListSmBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A null lookup jumps past the return to the throw below. For example, if only btnSync is
    // missing, the app bar and both images are found first and the message names btnSync.
    missingId: {
      id = R.id.batch_list_app_bar;
      AppBarLayout batchListAppBar = ViewBindings.findChildViewById(rootView, id);
      if (batchListAppBar == null) {
        break missingId;
      }

      // No id is assigned and no break is possible at this step, so it never affects which id is
      // reported.
      CoordinatorLayout batchListCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.batch_list_footer_image;
      ImageView batchListFooterImage = ViewBindings.findChildViewById(rootView, id);
      if (batchListFooterImage == null) {
        break missingId;
      }

      id = R.id.batch_list_header_image;
      ImageView batchListHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (batchListHeaderImage == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      AppCompatImageView btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBatchListSmBinding((CoordinatorLayout) rootView, batchListAppBar,
          batchListCoordinatorLayout, batchListFooterImage, batchListHeaderImage, btnSync, toolbar);
    }
    // The resource name is resolved only on this failure path, where it turns the numeric id into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
