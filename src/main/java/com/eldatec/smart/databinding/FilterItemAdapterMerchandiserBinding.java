/*
 * Binds the filter_item_adapter_merchandiser layout, a LinearLayout holding a filter Spinner and a
 * filter label TextView. inflate builds the view tree and passes its root to bind. bind resolves
 * spn_filter, then tv_filter, and throws an exception naming the first missing ID. Otherwise the
 * constructor stores the three views in final fields.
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

public final class FilterItemAdapterMerchandiserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spnFilter;

  @NonNull
  public final TextView tvFilter;

  private FilterItemAdapterMerchandiserBinding(@NonNull LinearLayout rootView,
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
  public static FilterItemAdapterMerchandiserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemAdapterMerchandiserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only lends layout params, and the addView below attaches
    // when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.filter_item_adapter_merchandiser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemAdapterMerchandiserBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the ID whose lookup returned null; for example, with
    // spn_filter present and tv_filter absent it holds R.id.tv_filter.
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
      return new FilterItemAdapterMerchandiserBinding((LinearLayout) rootView, spnFilter, tvFilter);
    }
    // Builds the exception text from the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
