/*
 * Binds the visitor screen layout, a RelativeLayout root holding a floating action button and the
 * visitor ListView. An inflate overload builds the tree and calls bind, which checks fab first and
 * then lst_visitors; the fields are set only when both are found, and are final afterwards.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;

/**
 * Binds the views of {@link R.layout#visitor}.
 */
public final class VisitorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ListView lstVisitors;

  private VisitorBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull ListView lstVisitors) {
    this.rootView = rootView;
    this.fab = fab;
    this.lstVisitors = lstVisitors;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching lets parent size the root's layout params; when attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Checked only after fab was found, so a layout missing both reports fab.
      id = R.id.lst_visitors;
      ListView lstVisitors = ViewBindings.findChildViewById(rootView, id);
      if (lstVisitors == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a RelativeLayout, even when both
      // children were found.
      return new VisitorBinding((RelativeLayout) rootView, fab, lstVisitors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
