/*
 * Binds the filter_item_adapter_beat_merchandiser layout: a LinearLayout root with a filter
 * Spinner and a filter label TextView. inflate builds the tree and hands it to bind. bind finds
 * spn_filter, then tv_filter, and throws an exception naming the first absent ID. Otherwise the
 * three views are stored in final fields for the life of the binding.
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

public final class FilterItemAdapterBeatMerchandiserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spnFilter;

  @NonNull
  public final TextView tvFilter;

  private FilterItemAdapterBeatMerchandiserBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner spnFilter, @NonNull TextView tvFilter) {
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
  public static FilterItemAdapterBeatMerchandiserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemAdapterBeatMerchandiserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is the explicit addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.filter_item_adapter_beat_merchandiser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemAdapterBeatMerchandiserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when both views are missing the error names spn_filter; id
    // keeps the last ID tried for the message.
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

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new FilterItemAdapterBeatMerchandiserBinding((LinearLayout) rootView, spnFilter,
          tvFilter);
    }
    // Turns the failing numeric ID into its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
