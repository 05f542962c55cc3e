/*
 * Binds the fragment_store_filter_list layout to a Button, a RecyclerView and a TextView, which
 * are found by id under its LinearLayout root. It looks up the same three ids with the same types
 * as FragmentStoreBeatFilterListBinding; the only difference is which layout resource inflate
 * loads. bind stops at the first id it cannot find and throws a NullPointerException carrying that
 * id's resource name.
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

public final class FragmentStoreFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, passing views that are already checked for null.
   */
  private FragmentStoreFilterListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentStoreFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens separately below.
    View root = inflater.inflate(R.layout.fragment_store_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreFilterListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.btn_apply_filter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      // Runs only after btn_apply_filter is found, so a missing rv_store_list is reported only
      // when the button exists.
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

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new FragmentStoreFilterListBinding((LinearLayout) rootView, btnApplyFilter,
          rvStoreList, title);
    }
    // Turns the stored id into a readable resource name so the missing view can be found in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
