/*
 * Binds the layout_d_row layout: a LinearLayout root with two required LinearLayout descendants,
 * ll_row and ll_row1. inflate inflates the layout without attaching it, adds it to the parent only
 * on request, and passes the root to bind. bind finds both descendants by ID and throws if either
 * is absent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutDRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final LinearLayout llRow1;

  private LayoutDRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRow,
      @NonNull LinearLayout llRow1) {
    this.rootView = rootView;
    this.llRow = llRow;
    this.llRow1 = llRow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. attachToParent triggers the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_d_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ll_row is searched before ll_row1, so a layout missing both reports ll_row.
    missingId: {
      id = R.id.ll_row;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.ll_row1;
      LinearLayout llRow1 = ViewBindings.findChildViewById(rootView, id);
      if (llRow1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed. Any other root type
      // throws a ClassCastException here.
      return new LayoutDRowBinding((LinearLayout) rootView, llRow, llRow1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
