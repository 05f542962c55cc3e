/*
 * Binds the views of the activity_batch_detail layout into one object, so callers reach the app
 * bar, two images, the floating action button and the toolbar as typed fields instead of looking
 * up ids. Both inflate overloads build the hierarchy and pass it to bind, and bind resolves each
 * child by id in a fixed order. The object is constructed only when every lookup succeeds;
 * otherwise an exception names the first missing id.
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

public final class ActivityBatchDetailBinding implements ViewBinding {
  /**
   * The root of the inflated hierarchy, returned by getRoot. bind casts the incoming view to
   * CoordinatorLayout, so a root of another type fails there with a ClassCastException.
   */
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

  private ActivityBatchDetailBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityBatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the inflater can use the parent's layout
    // params while attaching is done by hand below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_batch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Any null lookup breaks out of this block and skips the constructor, so the code after the
    // block runs only on failure. If both the footer image and the toolbar are absent, the error
    // names the footer image because it is checked first.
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

      // The two ImageView arguments share a type, so swapping them would still compile but bind
      // the header and footer to the wrong views.
      return new ActivityBatchDetailBinding((CoordinatorLayout) rootView, batchDetailAppBar,
          batchDetailFooterImage, batchDetailHeaderImage, deleteFloatingAction, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
