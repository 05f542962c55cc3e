/*
 * Binds the footer layout: a RelativeLayout root with a cancel-sync Button, two TextViews and two
 * nested RelativeLayouts. inflate creates the tree, optionally attaches it to a parent, and calls
 * bind. bind finds each child in a fixed order and builds the binding, or stops at the first
 * missing id and throws NullPointerException naming it. The footer field is the root itself, so
 * getRoot and footer return the same view.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelSyncButton;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RelativeLayout footerImage;

  @NonNull
  public final TextView statusHeading;

  @NonNull
  public final TextView statusHeadingStartSync;

  @NonNull
  public final RelativeLayout syncStatus;

  private FooterBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelSyncButton,
      @NonNull RelativeLayout footer, @NonNull RelativeLayout footerImage,
      @NonNull TextView statusHeading, @NonNull TextView statusHeadingStartSync,
      @NonNull RelativeLayout syncStatus) {
    this.rootView = rootView;
    this.cancelSyncButton = cancelSyncButton;
    this.footer = footer;
    this.footerImage = footerImage;
    this.statusHeading = statusHeading;
    this.statusHeadingStartSync = statusHeadingStartSync;
    this.syncStatus = syncStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent throws NullPointerException at addView. With false,
   * the parent only provides layout params for the inflated root.
   */
  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cancel_sync_button;
      // findChildViewById searches below rootView and returns null when nothing matches. That
      // null, not an exception, is what drives the break.
      Button cancelSyncButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelSyncButton == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it runs only after the button has been found. A missing
      // button is therefore reported before a root of the wrong type, which throws
      // ClassCastException here.
      RelativeLayout footer = (RelativeLayout) rootView;

      id = R.id.footer_image;
      RelativeLayout footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.status_heading;
      TextView statusHeading = ViewBindings.findChildViewById(rootView, id);
      if (statusHeading == null) {
        break missingId;
      }

      id = R.id.status_heading_start_sync;
      TextView statusHeadingStartSync = ViewBindings.findChildViewById(rootView, id);
      if (statusHeadingStartSync == null) {
        break missingId;
      }

      id = R.id.sync_status;
      RelativeLayout syncStatus = ViewBindings.findChildViewById(rootView, id);
      if (syncStatus == null) {
        break missingId;
      }

      return new FooterBinding((RelativeLayout) rootView, cancelSyncButton, footer, footerImage,
          statusHeading, statusHeadingStartSync, syncStatus);
    }
    // getResourceName gives package:type/entry, for example "com.eldatec.smart:id/sync_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
