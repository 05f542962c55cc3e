/*
 * Wraps the bottom_leader_info layout, a LinearLayout root holding two TextViews, so callers read
 * tvdesc and tvtitle as fields instead of searching by id. Both inflate overloads inflate the
 * layout and hand the root to bind, which finds the children once and builds the instance with
 * final fields.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class BottomLeaderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvdesc;

  @NonNull
  public final TextView tvtitle;

  private BottomLeaderInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvdesc,
      @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.tvdesc = tvdesc;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. If
    // attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.bottom_leader_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLeaderInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.tvdesc;
      TextView tvdesc = ViewBindings.findChildViewById(rootView, id);
      if (tvdesc == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // The cast runs only after both children are found, and it throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new BottomLeaderInfoBinding((LinearLayout) rootView, tvdesc, tvtitle);
    }
    // id still holds the last id tried, so the message names the first missing child: tvtitle when
    // tvdesc was found but tvtitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
