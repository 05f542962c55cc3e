/*
 * Binds the activity_error_log layout: the root CoordinatorLayout, exposed a second time as
 * batchListCoordinatorLayout, plus the app bar, a header image and the toolbar. inflate builds the
 * views and passes the root to bind. bind checks the three children in order and throws with the
 * first missing id rather than return a partial binding.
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
import com.eldatec.smart.R;

public final class ActivityErrorLogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the root view itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final CoordinatorLayout batchListCoordinatorLayout;

  @NonNull
  public final AppBarLayout errorLogAppBar;

  @NonNull
  public final ImageView errorLogHeaderImage;

  @NonNull
  public final Toolbar toolbar;

  private ActivityErrorLogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout batchListCoordinatorLayout, @NonNull AppBarLayout errorLogAppBar,
      @NonNull ImageView errorLogHeaderImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.batchListCoordinatorLayout = batchListCoordinatorLayout;
    this.errorLogAppBar = errorLogAppBar;
    this.errorLogHeaderImage = errorLogHeaderImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, because attach is false. A true attachToParent calls
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_error_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorLogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // This step comes before id is ever assigned. That is allowed because it cannot break out of
      // the block, and each break below follows an assignment to id.
      CoordinatorLayout batchListCoordinatorLayout = (CoordinatorLayout) rootView;

      // From here on, each failed lookup exits the block with id naming the view that was not
      // found; the app bar is checked first, then the header image, then the toolbar.
      id = R.id.error_log_app_bar;
      AppBarLayout errorLogAppBar = ViewBindings.findChildViewById(rootView, id);
      if (errorLogAppBar == null) {
        break missingId;
      }

      id = R.id.error_log_header_image;
      ImageView errorLogHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (errorLogHeaderImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityErrorLogBinding((CoordinatorLayout) rootView,
          batchListCoordinatorLayout, errorLogAppBar, errorLogHeaderImage, toolbar);
    }
    // getResourceName gives the readable "package:type/entry" form of the failing id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
