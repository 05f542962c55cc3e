/*
 * Binds the mark_cell_view layout: a FrameLayout root holding four plain views, two custom marks,
 * a selected mark and a today mark. inflate builds the layout and passes the root to bind. bind
 * looks up the four ids in a fixed order and throws a NullPointerException naming the first one
 * missing. The root is cast to FrameLayout.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class MarkCellViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class placed at this id in the layout is accepted. Callers
   * must cast it to reach type-specific methods.
   */
  @NonNull
  public final View markCustom1;

  @NonNull
  public final View markCustom2;

  @NonNull
  public final View markSelectedView;

  @NonNull
  public final View markTodayView;

  /**
   * Private; created only by bind once all four views are found.
   */
  private MarkCellViewBinding(@NonNull FrameLayout rootView, @NonNull View markCustom1,
      @NonNull View markCustom2, @NonNull View markSelectedView, @NonNull View markTodayView) {
    this.rootView = rootView;
    this.markCustom1 = markCustom1;
    this.markCustom2 = markCustom2;
    this.markSelectedView = markSelectedView;
    this.markTodayView = markTodayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, so bind gets the layout root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.mark_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkCellViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is recorded before its lookup so that the failure path reports the first mark view
      // missing. For example, with mark_custom1 present and mark_custom2 absent, the report names
      // mark_custom2.
      id = R.id.mark_custom1;
      View markCustom1 = ViewBindings.findChildViewById(rootView, id);
      if (markCustom1 == null) {
        break missingId;
      }

      id = R.id.mark_custom2;
      View markCustom2 = ViewBindings.findChildViewById(rootView, id);
      if (markCustom2 == null) {
        break missingId;
      }

      id = R.id.mark_selected_view;
      View markSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (markSelectedView == null) {
        break missingId;
      }

      id = R.id.mark_today_view;
      View markTodayView = ViewBindings.findChildViewById(rootView, id);
      if (markTodayView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all lookups have
      // passed.
      return new MarkCellViewBinding((FrameLayout) rootView, markCustom1, markCustom2,
          markSelectedView, markTodayView);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
