/*
 * Binds the work_allocation_spinner_item layout, whose root must be a LinearLayout, to typed
 * fields for its TextView txt_attendance_status and CheckedTextView txt_spin_item. inflate loads
 * the layout and hands the root to bind. bind finds both children by ID and builds the instance
 * only if neither is missing, so every returned object has both fields set.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class WorkAllocationSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAttendanceStatus;

  @NonNull
  public final CheckedTextView txtSpinItem;

  private WorkAllocationSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAttendanceStatus, @NonNull CheckedTextView txtSpinItem) {
    this.rootView = rootView;
    this.txtAttendanceStatus = txtAttendanceStatus;
    this.txtSpinItem = txtSpinItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout attributes are discarded
   * and the view is left for the caller to add to a container.
   */
  @NonNull
  public static WorkAllocationSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkAllocationSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_allocation_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkAllocationSpinnerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.txt_attendance_status;
      TextView txtAttendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendanceStatus == null) {
        break missingId;
      }

      id = R.id.txt_spin_item;
      CheckedTextView txtSpinItem = ViewBindings.findChildViewById(rootView, id);
      if (txtSpinItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the view handed to bind is not a
      // LinearLayout.
      return new WorkAllocationSpinnerItemBinding((LinearLayout) rootView, txtAttendanceStatus,
          txtSpinItem);
    }
    // Reached only through a break. The message ends with the full resource name of the missing
    // view, such as com.eldatec.smart:id/txt_spin_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
