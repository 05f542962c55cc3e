/*
 * Binds the gallery layout: a relative-layout root acting as container, an expanded image view and
 * an image list. bind reuses the root as container and looks up the other two by id. It throws a
 * NullPointerException naming the first one that is missing.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eldatec.smart.R;

public final class FragmentEmuexecutionGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SimpleDraweeView expandedImage;

  @NonNull
  public final RecyclerView lstImages;

  private FragmentEmuexecutionGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull SimpleDraweeView expandedImage,
      @NonNull RecyclerView lstImages) {
    this.rootView = rootView;
    this.container = container;
    this.expandedImage = expandedImage;
    this.lstImages = lstImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmuexecutionGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmuexecutionGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_emuexecution_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmuexecutionGalleryBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // container is taken from the root before any lookup, so it never takes the missing-view
      // path.
      RelativeLayout container = (RelativeLayout) rootView;

      // A missing expanded_image breaks out first, so the message names it even if lstImages is
      // also absent.
      id = R.id.expanded_image;
      SimpleDraweeView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.lstImages;
      RecyclerView lstImages = ViewBindings.findChildViewById(rootView, id);
      if (lstImages == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as container, so getRoot() and container
      // return the same object.
      return new FragmentEmuexecutionGalleryBinding((RelativeLayout) rootView, container,
          expandedImage, lstImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
