/*
 * Gives typed access to one item_staff_other layout: a LinearLayout root holding an
 * AppCompatImageView and two AppCompatTextViews. inflate builds the tree and passes it to bind.
 * bind finds the three children in order and calls the private constructor only when all of them
 * are present. mainLayout is never looked up: it is the root view itself, so mainLayout and
 * getRoot return the same object.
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

public final class ItemStaffOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivcheck;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatTextView tvEnrollmentId;

  @NonNull
  public final AppCompatTextView tvStaffName;

  private ItemStaffOtherBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivcheck, @NonNull LinearLayout mainLayout,
      @NonNull AppCompatTextView tvEnrollmentId, @NonNull AppCompatTextView tvStaffName) {
    this.rootView = rootView;
    this.ivcheck = ivcheck;
    this.mainLayout = mainLayout;
    this.tvEnrollmentId = tvEnrollmentId;
    this.tvStaffName = tvStaffName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The parent only supplies layout params, and attaching happens below when
    // asked for.
    View root = inflater.inflate(R.layout.item_staff_other, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is assigned before each lookup, so breaking out leaves it on the first absent view.
    missingId: {
      id = R.id.ivcheck;
      AppCompatImageView ivcheck = ViewBindings.findChildViewById(rootView, id);
      if (ivcheck == null) {
        break missingId;
      }

      // The root is cast here instead of searched for, because findChildViewById never matches the
      // root. This step has no id and cannot break out.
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

      return new ItemStaffOtherBinding((LinearLayout) rootView, ivcheck, mainLayout,
          tvEnrollmentId, tvStaffName);
    }
    // Example: without tvStaffName, the first two lookups succeed, id holds R.id.tvStaffName, and
    // the message ends with that view's name in package:id/tvStaffName form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
