/*
 * Binds the fragment_store_beat_filter_list layout to three typed fields: a Button, a RecyclerView
 * and a TextView. inflate creates the tree, and bind fetches each view by id, stopping at the
 * first missing one with a NullPointerException that names it. bind checks only ids and view
 * types, so it accepts any root whose descendants carry btn_apply_filter, rv_store_list and title
 * with those types, whichever layout it came from.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentStoreBeatFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, once all three views have been found.
   */
  private FragmentStoreBeatFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull RecyclerView rvStoreList, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.rvStoreList = rvStoreList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBeatFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBeatFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_beat_filter_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBeatFilterListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // If btn_apply_filter is missing, the message names it and rv_store_list is never searched.
      id = R.id.btn_apply_filter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.rv_store_list;
      RecyclerView rvStoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentStoreBeatFilterListBinding((LinearLayout) rootView, btnApplyFilter,
          rvStoreList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
