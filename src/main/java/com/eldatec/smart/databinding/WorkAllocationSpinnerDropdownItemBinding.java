/*
 * Binds the work_allocation_spinner_dropdown_item layout, whose root must be a CardView, and
 * exposes its TextView txt_attendance_status and CheckedTextView txt_spin_item. Both inflate
 * overloads inflate the layout and then call bind. bind looks up the two children in that order
 * and returns an instance only when both exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing ID.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class WorkAllocationSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtAttendanceStatus;

  @NonNull
  public final CheckedTextView txtSpinItem;

  private WorkAllocationSpinnerDropdownItemBinding(@NonNull CardView rootView,
      @NonNull TextView txtAttendanceStatus, @NonNull CheckedTextView txtSpinItem) {
    this.rootView = rootView;
    this.txtAttendanceStatus = txtAttendanceStatus;
    this.txtSpinItem = txtSpinItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkAllocationSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkAllocationSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's layout attributes. When
    // attachToParent is true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.work_allocation_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkAllocationSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out of this block with id still holding the failed ID, so txt_spin_item
    // is searched only once txt_attendance_status has been found.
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

      return new WorkAllocationSpinnerDropdownItemBinding((CardView) rootView, txtAttendanceStatus,
          txtSpinItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
