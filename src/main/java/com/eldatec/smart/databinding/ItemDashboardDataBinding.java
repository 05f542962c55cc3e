/*
 * Inflates or wraps a LinearLayout row holding two text views and exposes both as fields. Both
 * inflate overloads end in bind, which looks up the children in a fixed order and throws a
 * NullPointerException naming the first required child it cannot find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * A view binding class for the layout {@code item_dashboard_data.xml}.
 */
public final class ItemDashboardDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtDataLabel;

  @NonNull
  public final AppCompatTextView txtDataValue;

  private ItemDashboardDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txtDataLabel, @NonNull AppCompatTextView txtDataValue) {
    this.rootView = rootView;
    this.txtDataLabel = txtDataLabel;
    this.txtDataValue = txtDataValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params, and the view is
    // added separately; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardDataBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.txt_data_label;
      AppCompatTextView txtDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDataLabel == null) {
        break missingId;
      }

      id = R.id.txt_data_value;
      AppCompatTextView txtDataValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDataValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemDashboardDataBinding((LinearLayout) rootView, txtDataLabel, txtDataValue);
    }
    // getResourceName gives the full package:type/entry name, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
