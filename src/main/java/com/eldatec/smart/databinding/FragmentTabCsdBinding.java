/*
 * Binds the fragment_tab_csd layout, whose LinearLayout root has two required descendants: a
 * LinearLayout and a ScrollView. bind finds llGtResponseContainer first and scrContainer second,
 * and throws a NullPointerException naming whichever is missing first; inflate loads the resource
 * and then hands the root to bind.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentTabCsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGtResponseContainer;

  @NonNull
  public final ScrollView scrContainer;

  /**
   * Only bind calls this, and only after both lookups have succeeded.
   */
  private FragmentTabCsdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGtResponseContainer, @NonNull ScrollView scrContainer) {
    this.rootView = rootView;
    this.llGtResponseContainer = llGtResponseContainer;
    this.scrContainer = scrContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabCsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabCsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_csd, parent, false);
    // parent must be non-null on this path, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabCsdBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // If both ids are missing, only llGtResponseContainer is reported, because the block exits
      // at this first failure.
      id = R.id.llGtResponseContainer;
      LinearLayout llGtResponseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGtResponseContainer == null) {
        break missingId;
      }

      id = R.id.scrContainer;
      ScrollView scrContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTabCsdBinding((LinearLayout) rootView, llGtResponseContainer,
          scrContainer);
    }
    // Reached only after a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
