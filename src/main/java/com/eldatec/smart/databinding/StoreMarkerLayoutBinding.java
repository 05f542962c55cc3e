/*
 * Binds store_marker_layout, a RelativeLayout root holding an ImageView and a TextView. Inflate
 * creates the tree and hands its root to bind, which finds both children by id and stores them
 * with the root in final fields.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class StoreMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView markerImage;

  @NonNull
  public final TextView markerText;

  private StoreMarkerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView markerImage, @NonNull TextView markerText) {
    this.rootView = rootView;
    this.markerImage = markerImage;
    this.markerText = markerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false; otherwise parent.addView fails. The view
   * is added after inflating so that bind receives the layout's own root rather than the parent.
   */
  @NonNull
  public static StoreMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * marker_image is checked before marker_text, so when both are missing only marker_image appears
   * in the error.
   */
  @NonNull
  public static StoreMarkerLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.marker_image;
      ImageView markerImage = ViewBindings.findChildViewById(rootView, id);
      if (markerImage == null) {
        break missingId;
      }

      id = R.id.marker_text;
      TextView markerText = ViewBindings.findChildViewById(rootView, id);
      if (markerText == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a RelativeLayout.
      return new StoreMarkerLayoutBinding((RelativeLayout) rootView, markerImage, markerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
