/*
 * Wraps the call_cycle_layout layout and exposes its LinearLayout root and the rv_callcycle
 * RecyclerView. inflate creates the view tree and passes it to bind, which finds the RecyclerView
 * or fails at once with the resource name of the missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class CallCycleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCallcycle;

  private CallCycleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCallcycle) {
    this.rootView = rootView;
    this.rvCallcycle = rvCallcycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallCycleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and attaches nothing, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallCycleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; adding the view by hand
    // afterwards keeps root pointing at the inflated layout, not at parent.
    View root = inflater.inflate(R.layout.call_cycle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallCycleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rv_callcycle;
      // findChildViewById searches the children of rootView for this id; a null result jumps to
      // the throw below the block.
      RecyclerView rvCallcycle = ViewBindings.findChildViewById(rootView, id);
      if (rvCallcycle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast fails.
      return new CallCycleLayoutBinding((LinearLayout) rootView, rvCallcycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
