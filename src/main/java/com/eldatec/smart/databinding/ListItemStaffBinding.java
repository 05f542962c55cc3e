/*
 * Binds the list_item_staff layout, whose LinearLayout root holds an image view and three text
 * views. inflate creates the view tree and hands its root to bind. bind finds each child by id in
 * a fixed order and stops at the first one absent, reporting it by resource name; if all are found
 * it builds the binding with every field set.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivcheck;

  /**
   * The same object as the root view, not a separate child, so changes made through either
   * reference affect one layout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatTextView tvEnrollmentId;

  @NonNull
  public final AppCompatTextView tvStaffName;

  @NonNull
  public final AppCompatTextView tvStatus;

  private ListItemStaffBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivcheck,
      @NonNull LinearLayout mainLayout, @NonNull AppCompatTextView tvEnrollmentId,
      @NonNull AppCompatTextView tvStaffName, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivcheck = ivcheck;
    this.mainLayout = mainLayout;
    this.tvEnrollmentId = tvEnrollmentId;
    this.tvStaffName = tvStaffName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout parameters apply, and the addView call
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStaffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivcheck;
      AppCompatImageView ivcheck = ViewBindings.findChildViewById(rootView, id);
      if (ivcheck == null) {
        break missingId;
      }

      // The root doubles as mainLayout, so no lookup or null check is needed here; a root that is
      // not a LinearLayout fails this cast with ClassCastException before any text view is looked
      // up.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.tvEnrollmentId;
      AppCompatTextView tvEnrollmentId = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollmentId == null) {
        break missingId;
      }

      id = R.id.tvStaffName;
      AppCompatTextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ListItemStaffBinding((LinearLayout) rootView, ivcheck, mainLayout, tvEnrollmentId,
          tvStaffName, tvStatus);
    }
    // Reached only by a break; for example, if ivcheck and tvEnrollmentId exist but tvStaffName
    // does not, id is R.id.tvStaffName and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
