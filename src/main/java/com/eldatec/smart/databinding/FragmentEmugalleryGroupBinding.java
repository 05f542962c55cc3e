/*
 * Binds a frame-layout root holding one group list. inflate builds the tree and bind looks up
 * lstGroups, throwing a NullPointerException with that id's resource name if it is absent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentEmugalleryGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView lstGroups;

  /**
   * Called only from bind, after lstGroups was found.
   */
  private FragmentEmugalleryGroupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView lstGroups) {
    this.rootView = rootView;
    this.lstGroups = lstGroups;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmugalleryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmugalleryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; attachment is a separate addView so bind sees the
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_emugallery_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmugalleryGroupBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.lstGroups;
      RecyclerView lstGroups = ViewBindings.findChildViewById(rootView, id);
      if (lstGroups == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentEmugalleryGroupBinding((FrameLayout) rootView, lstGroups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
