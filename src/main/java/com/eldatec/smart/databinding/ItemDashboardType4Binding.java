/*
 * Inflates or wraps a ConstraintLayout item and exposes an image view, a floating action button, a
 * text view and the root layout as fields. bind looks up the three child views in order, takes
 * llMain from the root instead of searching for it, and throws a NullPointerException naming the
 * first child it cannot find.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;

/**
 * A view binding class for the layout {@code item_dashboard_type4.xml}.
 */
public final class ItemDashboardType4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final FloatingActionButton ivIcon1;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final AppCompatTextView txtIconLabel;

  private ItemDashboardType4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull FloatingActionButton ivIcon1,
      @NonNull ConstraintLayout llMain, @NonNull AppCompatTextView txtIconLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.llMain = llMain;
    this.txtIconLabel = txtIconLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params, and the view is added
    // separately; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardType4Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it at the missing view.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      FloatingActionButton ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      // llMain is the root view itself
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      // Between iv_icon1 and this line no lookup happens, so id moves straight from iv_icon1 to
      // txt_icon_label.
      id = R.id.txt_icon_label;
      AppCompatTextView txtIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtIconLabel == null) {
        break missingId;
      }

      // rootView and llMain receive the same object, so both fields refer to one ConstraintLayout.
      // A root of another type has already thrown ClassCastException at the llMain cast, before
      // txt_icon_label is looked up.
      return new ItemDashboardType4Binding((ConstraintLayout) rootView, ivIcon, ivIcon1, llMain,
          txtIconLabel);
    }
    // The reported name is the full resource name of the last id assigned before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
