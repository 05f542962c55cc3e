/*
 * Binds the layout_alert_progress_dialog layout: a RelativeLayout root with a single required
 * FrameLayout descendant. inflate inflates without attaching, optionally adds the root to the
 * parent, and passes it to bind. bind casts the root, finds the frame by ID, and throws if the
 * frame is missing. mainLayout and getRoot() return the same root object.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutAlertProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final FrameLayout progressDialog;

  private LayoutAlertProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull FrameLayout progressDialog) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.progressDialog = progressDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters. A true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.layout_alert_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any ID is assigned, so id is still unset here. This compiles
      // because the only break below comes after id is assigned.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.progress_dialog;
      FrameLayout progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      return new LayoutAlertProgressDialogBinding((RelativeLayout) rootView, mainLayout,
          progressDialog);
    }
    // progress_dialog is the only ID that can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
