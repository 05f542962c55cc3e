/*
 * Binds the activity_batch_list layout: the root CoordinatorLayout, its app bar, header and footer
 * images, and the toolbar. inflate creates the views and hands the root to bind, which checks each
 * required child in order. bind either returns a complete binding or throws with the name of the
 * first id it could not find.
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

public final class ActivityBatchListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout batchListAppBar;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final CoordinatorLayout batchListCoordinatorLayout;

  @NonNull
  public final ImageView batchListFooterImage;

  @NonNull
  public final ImageView batchListHeaderImage;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBatchListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout batchListAppBar, @NonNull CoordinatorLayout batchListCoordinatorLayout,
      @NonNull ImageView batchListFooterImage, @NonNull ImageView batchListHeaderImage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.batchListAppBar = batchListAppBar;
    this.batchListCoordinatorLayout = batchListCoordinatorLayout;
    this.batchListFooterImage = batchListFooterImage;
    this.batchListHeaderImage = batchListHeaderImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. addView
    // then attaches only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_batch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Every failed lookup leaves this block early. The lines after it therefore run only for a
    // missing view, with id still set to that view's id.
    missingId: {
      id = R.id.batch_list_app_bar;
      AppBarLayout batchListAppBar = ViewBindings.findChildViewById(rootView, id);
      if (batchListAppBar == null) {
        break missingId;
      }

      // There is no lookup here and so no null check. Because id is left unchanged, a later
      // failure still reports the view that actually failed.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBatchListBinding((CoordinatorLayout) rootView, batchListAppBar,
          batchListCoordinatorLayout, batchListFooterImage, batchListHeaderImage, toolbar);
    }
    // getResourceName turns the integer id into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
