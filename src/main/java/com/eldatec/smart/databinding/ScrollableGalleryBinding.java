/*
 * Binds the scrollable_gallery layout, whose only view is an ImageView at the root. inflate
 * creates the layout and passes the root to bind. bind rejects null, casts the root to ImageView,
 * and stores it as both the root and the title field.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldatec.smart.R;

public final class ScrollableGalleryBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView title;

  private ScrollableGalleryBinding(@NonNull ImageView rootView, @NonNull ImageView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollableGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached. The addView below attaches it only when asked, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.scrollable_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableGalleryBinding bind(@NonNull View rootView) {
    // A null cast would pass silently, so this check is what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the scrollable_gallery root is not an ImageView.
    ImageView title = (ImageView) rootView;

    return new ScrollableGalleryBinding((ImageView) rootView, title);
  }
}
