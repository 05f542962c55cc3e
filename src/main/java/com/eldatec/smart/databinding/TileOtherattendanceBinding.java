/*
 * Wraps a tile_otherattendance view tree and keeps its attendance spinner and name label. inflate
 * creates the tree and delegates to bind, which finds both children by id before the private
 * constructor stores them.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class TileOtherattendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spnAttendance;

  @NonNull
  public final TextView txtAttendanceName;

  private TileOtherattendanceBinding(@NonNull LinearLayout rootView, @NonNull Spinner spnAttendance,
      @NonNull TextView txtAttendanceName) {
    this.rootView = rootView;
    this.spnAttendance = spnAttendance;
    this.txtAttendanceName = txtAttendanceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileOtherattendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller adds getRoot() to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileOtherattendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching waits for the addView call
    // below.
    View root = inflater.inflate(R.layout.tile_otherattendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileOtherattendanceBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block as soon as a lookup returns null and skips the return. Control
    // then falls through to the exception, with id still naming the view that was not found.
    missingId: {
      id = R.id.spn_attendance;
      Spinner spnAttendance = ViewBindings.findChildViewById(rootView, id);
      if (spnAttendance == null) {
        break missingId;
      }

      id = R.id.txt_attendanceName;
      TextView txtAttendanceName = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendanceName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new TileOtherattendanceBinding((LinearLayout) rootView, spnAttendance,
          txtAttendanceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only the label is absent, the message ends in "id/txt_attendanceName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
