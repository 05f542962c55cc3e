/*
 * Binds the filters_item_adapter_new layout, a LinearLayout root with a filter Spinner and a
 * filter label TextView. inflate builds the tree and hands it to bind. bind looks up spn_filter,
 * then tv_filter, and throws an exception naming the first missing ID; otherwise the three views
 * are kept in final fields.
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

public final class FiltersItemAdapterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spnFilter;

  @NonNull
  public final TextView tvFilter;

  private FiltersItemAdapterNewBinding(@NonNull LinearLayout rootView, @NonNull Spinner spnFilter,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.spnFilter = spnFilter;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersItemAdapterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersItemAdapterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the addView below attaches when asked and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.filters_item_adapter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersItemAdapterNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and break on the first null; id keeps that ID, so a layout
    // lacking both views reports spn_filter.
    missingId: {
      id = R.id.spn_filter;
      Spinner spnFilter = ViewBindings.findChildViewById(rootView, id);
      if (spnFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FiltersItemAdapterNewBinding((LinearLayout) rootView, spnFilter, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
