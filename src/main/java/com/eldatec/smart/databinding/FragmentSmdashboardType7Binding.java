/*
 * Binds the fragment_smdashboard_type7 layout, a LinearLayout root that must hold a RecyclerView
 * with ID rv_type7. The inflate overloads inflate the layout detached, optionally add it to parent
 * and pass it to bind. bind returns an instance only when the list is present and otherwise throws
 * naming its ID.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmdashboardType7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvType7;

  private FragmentSmdashboardType7Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvType7) {
    this.rootView = rootView;
    this.rvType7 = rvType7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmdashboardType7Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller places getRoot() into a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmdashboardType7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always gets the layout root. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_smdashboard_type7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmdashboardType7Binding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.rv_type7;
      RecyclerView rvType7 = ViewBindings.findChildViewById(rootView, id);
      if (rvType7 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException here.
      return new FragmentSmdashboardType7Binding((LinearLayout) rootView, rvType7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
