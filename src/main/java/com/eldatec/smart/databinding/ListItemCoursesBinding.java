/*
 * Wraps the course list row in a holder of typed view references. inflate builds the view tree and
 * passes it to bind. bind finds each required child by id, and if one is absent it throws, naming
 * that id's resource. The root RelativeLayout is also exposed as mainLayout, so those two
 * references point at one object.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemCoursesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final AppCompatTextView tvCourseName;

  @NonNull
  public final AppCompatTextView tvSrNumber;

  private ListItemCoursesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull RelativeLayout mainLayout,
      @NonNull AppCompatTextView tvCourseName, @NonNull AppCompatTextView tvSrNumber) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.mainLayout = mainLayout;
    this.tvCourseName = tvCourseName;
    this.tvSrNumber = tvSrNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row with no parent, so no parent layout parameters apply, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the parent supply only layout parameters, and attachment is done by hand
    // just below; a true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.list_item_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCoursesBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view if any lookup fails.
    int id;
    // Each break jumps past the return to the throw below; reaching the return means all three
    // lookups found a view.
    missingId: {
      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a RelativeLayout, after
      // ivCheck has already been found.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tvCourseName;
      AppCompatTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvSrNumber;
      AppCompatTextView tvSrNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNumber == null) {
        break missingId;
      }

      return new ListItemCoursesBinding((RelativeLayout) rootView, ivCheck, mainLayout,
          tvCourseName, tvSrNumber);
    }
    // If tvCourseName is absent, id still holds R.id.tvCourseName, so the message ends in
    // "id/tvCourseName"; when several views are absent, only the first in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
