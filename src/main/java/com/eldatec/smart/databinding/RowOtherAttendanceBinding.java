/*
 * Gives typed access to the views of the row_other_attendance layout: a LinearLayout root
 * containing a nested LinearLayout, two Spinners and a TextView. inflate creates the tree and
 * passes it to bind, which looks up the four children in a set order and either throws on the
 * first absent one or returns an instance whose fields are all non-null.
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

public final class RowOtherAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout roaLlReassign;

  @NonNull
  public final Spinner roaSpAttendance;

  @NonNull
  public final Spinner roaSpReassign;

  @NonNull
  public final TextView roaTvEmpname;

  private RowOtherAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout roaLlReassign, @NonNull Spinner roaSpAttendance,
      @NonNull Spinner roaSpReassign, @NonNull TextView roaTvEmpname) {
    this.rootView = rootView;
    this.roaLlReassign = roaLlReassign;
    this.roaSpAttendance = roaSpAttendance;
    this.roaSpReassign = roaSpReassign;
    this.roaTvEmpname = roaTvEmpname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOtherAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row; attaching getRoot wherever it is needed is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOtherAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false yields parent-appropriate layout parameters without
    // adding the view; the explicit addView below assumes parent is non-null.
    View root = inflater.inflate(R.layout.row_other_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOtherAttendanceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Stops at the first null result; with roa_sp_reassign missing, id holds that id and
    // roa_tv_empname is never looked up.
    missingId: {
      id = R.id.roa_ll_reassign;
      LinearLayout roaLlReassign = ViewBindings.findChildViewById(rootView, id);
      if (roaLlReassign == null) {
        break missingId;
      }

      id = R.id.roa_sp_attendance;
      Spinner roaSpAttendance = ViewBindings.findChildViewById(rootView, id);
      if (roaSpAttendance == null) {
        break missingId;
      }

      id = R.id.roa_sp_reassign;
      Spinner roaSpReassign = ViewBindings.findChildViewById(rootView, id);
      if (roaSpReassign == null) {
        break missingId;
      }

      id = R.id.roa_tv_empname;
      TextView roaTvEmpname = ViewBindings.findChildViewById(rootView, id);
      if (roaTvEmpname == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a LinearLayout.
      return new RowOtherAttendanceBinding((LinearLayout) rootView, roaLlReassign, roaSpAttendance,
          roaSpReassign, roaTvEmpname);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
