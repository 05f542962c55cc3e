/*
 * Binds a frame-layout root holding one store list. inflate builds the tree and bind looks up
 * lstStores, throwing a NullPointerException with that id's resource name if it is absent.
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

public final class FragmentEmumenuScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView lstStores;

  /**
   * Called only from bind, after lstStores was found.
   */
  private FragmentEmumenuScreenBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView lstStores) {
    this.rootView = rootView;
    this.lstStores = lstStores;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmumenuScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmumenuScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; attachment is a separate addView so bind sees the
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_emumenu_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmumenuScreenBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.lstStores;
      RecyclerView lstStores = ViewBindings.findChildViewById(rootView, id);
      if (lstStores == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentEmumenuScreenBinding((FrameLayout) rootView, lstStores);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
