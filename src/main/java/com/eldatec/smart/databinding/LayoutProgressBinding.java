/*
 * Binds a progress layout: a RelativeLayout root holding a GraduallyProgressView and an image
 * view. The inflate overloads end in bind, which resolves both children by id in order and either
 * returns a binding with both set or throws a NullPointerException naming the absent id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.dialogs.progress.GraduallyProgressView;

public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GraduallyProgressView graduallyTextView;

  @NonNull
  public final ImageView mouse;

  private LayoutProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull GraduallyProgressView graduallyTextView, @NonNull ImageView mouse) {
    this.rootView = rootView;
    this.graduallyTextView = graduallyTextView;
    this.mouse = mouse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind receives the layout root, then adds that root to parent
   * when asked; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.graduallyTextView;
      GraduallyProgressView graduallyTextView = ViewBindings.findChildViewById(rootView, id);
      if (graduallyTextView == null) {
        break missingId;
      }

      id = R.id.mouse;
      ImageView mouse = ViewBindings.findChildViewById(rootView, id);
      if (mouse == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a RelativeLayout.
      return new LayoutProgressBinding((RelativeLayout) rootView, graduallyTextView, mouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
