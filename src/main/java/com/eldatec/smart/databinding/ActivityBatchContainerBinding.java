/*
 * Binds the activity_batch_container layout, whose root is a CoordinatorLayout holding an app bar,
 * a toolbar, header and footer images, and a delete floating action button. inflate creates the
 * tree and calls bind; bind looks each child up by id and builds the binding through the private
 * constructor only when all five exist. getRoot hands back the CoordinatorLayout so callers can
 * use the whole tree.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;

public final class ActivityBatchContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout batchDetailAppBar;

  @NonNull
  public final ImageView batchDetailFooterImage;

  @NonNull
  public final ImageView batchDetailHeaderImage;

  @NonNull
  public final FloatingActionButton deleteFloatingAction;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and only called from bind, so every field is non-null once a binding exists.
   */
  private ActivityBatchContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout batchDetailAppBar, @NonNull ImageView batchDetailFooterImage,
      @NonNull ImageView batchDetailHeaderImage,
      @NonNull FloatingActionButton deleteFloatingAction, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.batchDetailAppBar = batchDetailAppBar;
    this.batchDetailFooterImage = batchDetailFooterImage;
    this.batchDetailHeaderImage = batchDetailHeaderImage;
    this.deleteFloatingAction = deleteFloatingAction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and its root layout params
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_batch_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchContainerBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups go app bar, footer image, header image, delete button, toolbar; the first
    // one that returns null breaks to the throw with id set to it. Example: a layout lacking only
    // the toolbar passes four checks, and the message names toolbar.
    missingId: {
      id = R.id.batch_detail_app_bar;
      AppBarLayout batchDetailAppBar = ViewBindings.findChildViewById(rootView, id);
      if (batchDetailAppBar == null) {
        break missingId;
      }

      id = R.id.batch_detail_footer_image;
      ImageView batchDetailFooterImage = ViewBindings.findChildViewById(rootView, id);
      if (batchDetailFooterImage == null) {
        break missingId;
      }

      id = R.id.batch_detail_header_image;
      ImageView batchDetailHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (batchDetailHeaderImage == null) {
        break missingId;
      }

      id = R.id.delete_floating_action;
      FloatingActionButton deleteFloatingAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteFloatingAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBatchContainerBinding((CoordinatorLayout) rootView, batchDetailAppBar,
          batchDetailFooterImage, batchDetailHeaderImage, deleteFloatingAction, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException at bind time, not later on first use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
