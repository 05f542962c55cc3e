/*
 * Gives typed access to the views of the item_attendance_reason layout, whose root is a
 * MaterialCardView. Both inflate overloads build the view tree with a LayoutInflater and pass its
 * root to bind. bind finds each of the six child views by id and either returns a binding holding
 * all of them or throws a NullPointerException naming an id it could not find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalrerix.views.CheckView;
import com.eldatec.smart.R;

public final class ItemAttendanceReasonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView checkOver;

  @NonNull
  public final CheckView checkView;

  @NonNull
  public final AppCompatImageView ivImageView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvOptions;

  /**
   * Private, so bind is the only way to get an instance, and every field is set from a lookup that
   * succeeded.
   */
  private ItemAttendanceReasonBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView checkOver, @NonNull CheckView checkView,
      @NonNull AppCompatImageView ivImageView, @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatTextView tvFirst, @NonNull AppCompatTextView tvOptions) {
    this.rootView = rootView;
    this.checkOver = checkOver;
    this.checkView = checkView;
    this.ivImageView = ivImageView;
    this.mainLayout = mainLayout;
    this.tvFirst = tvFirst;
    this.tvOptions = tvOptions;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams for the root, so the root's
    // layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters;
    // the view is added explicitly below, which means attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_attendance_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores id before its lookup, so the lookup order decides which id is reported: if
    // check_view and tv_first were both absent, check_view would be named.
    missingId: {
      id = R.id.check_over;
      AppCompatImageView checkOver = ViewBindings.findChildViewById(rootView, id);
      if (checkOver == null) {
        break missingId;
      }

      id = R.id.check_view;
      CheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.iv_image_view;
      AppCompatImageView ivImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivImageView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_first;
      AppCompatTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_options;
      AppCompatTextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a MaterialCardView fails
      // here with ClassCastException instead.
      return new ItemAttendanceReasonBinding((MaterialCardView) rootView, checkOver, checkView,
          ivImageView, mainLayout, tvFirst, tvOptions);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
