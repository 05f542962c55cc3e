/*
 * Gives typed access to the view_container layout, whose single required view is the root
 * FrameLayout itself. inflate builds the tree and hands it to bind. bind checks for null and wraps
 * the root with no child lookups.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldatec.smart.R;

public final class ViewContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * viewContainer is the same object as the root that getRoot returns.
   */
  @NonNull
  public final FrameLayout viewContainer;

  private ViewContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContainerBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so this explicit check is the only place a null root is
    // reported. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout viewContainer = (FrameLayout) rootView;

    return new ViewContainerBinding((FrameLayout) rootView, viewContainer);
  }
}
