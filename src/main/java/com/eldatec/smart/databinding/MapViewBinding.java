/*
 * Binds the map_view layout but exposes only its root, typed as a plain View, since no child views
 * are referenced. bind checks for null and wraps the view, so it accepts a root of any view class.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldatec.smart.R;

public final class MapViewBinding implements ViewBinding {
  /**
   * Typed as View, so no cast is made and no root type can cause a ClassCastException.
   */
  @NonNull
  private final View rootView;

  private MapViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and adds to the parent only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewBinding bind(@NonNull View rootView) {
    // The only failure bind can report; any non-null view is wrapped as given.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MapViewBinding(rootView);
  }
}
