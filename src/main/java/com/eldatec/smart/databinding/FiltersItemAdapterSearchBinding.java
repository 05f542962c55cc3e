/*
 * Binds the filters_item_adapter_search layout, a LinearLayout root holding a filter Spinner and a
 * filter label TextView. inflate creates the tree and passes its root to bind. bind resolves
 * spn_filter, then tv_filter, and throws an exception naming the first one absent; otherwise the
 * constructor stores all three views.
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

public final class FiltersItemAdapterSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spnFilter;

  @NonNull
  public final TextView tvFilter;

  private FiltersItemAdapterSearchBinding(@NonNull LinearLayout rootView,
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
  public static FiltersItemAdapterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersItemAdapterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent lends layout params and addView below attaches on
    // request, requiring a non-null parent.
    View root = inflater.inflate(R.layout.filters_item_adapter_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersItemAdapterSearchBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the ID whose lookup failed; for example, a layout without tv_filter
    // leaves id at R.id.tv_filter.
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

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new FiltersItemAdapterSearchBinding((LinearLayout) rootView, spnFilter, tvFilter);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
