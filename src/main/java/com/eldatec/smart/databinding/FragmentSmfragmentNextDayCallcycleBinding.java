/*
 * Gives typed access to the required children of a LinearLayout-rooted layout, resolving them once
 * so callers avoid repeated lookups. Its ids are a subset of those bound by
 * FragmentSmfragmentMerchandiserBeatCallcycleBinding, but the two classes inflate different
 * layouts and share no state. inflate feeds the tree to bind, and bind either returns a fully
 * populated object or throws.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmfragmentNextDayCallcycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvNextdayCallcycle;

  @NonNull
  public final AppCompatSpinner spSelectdate;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvStorename;

  private FragmentSmfragmentNextDayCallcycleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvNextdayCallcycle,
      @NonNull AppCompatSpinner spSelectdate, @NonNull TextView tvRoute,
      @NonNull TextView tvStorename) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rvNextdayCallcycle = rvNextdayCallcycle;
    this.spSelectdate = spSelectdate;
    this.tvRoute = tvRoute;
    this.tvStorename = tvStorename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmfragmentNextDayCallcycleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root arrives
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmfragmentNextDayCallcycleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false so the returned view is the inflated root itself; attaching through the
    // inflater would return parent, and bind would then wrap parent as the root.
    View root = inflater.inflate(R.layout.fragment_smfragment_next_day_callcycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmfragmentNextDayCallcycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id first so that the throw after the block can name whichever view was
    // missing; with tv_route absent, tv_storename is never searched.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_nextday_callcycle;
      RecyclerView rvNextdayCallcycle = ViewBindings.findChildViewById(rootView, id);
      if (rvNextdayCallcycle == null) {
        break missingId;
      }

      id = R.id.sp_selectdate;
      AppCompatSpinner spSelectdate = ViewBindings.findChildViewById(rootView, id);
      if (spSelectdate == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_storename;
      TextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
        break missingId;
      }

      // The root cast and the constructor both run only once every child is non-null; a root that
      // is not a LinearLayout throws ClassCastException here.
      return new FragmentSmfragmentNextDayCallcycleBinding((LinearLayout) rootView, llTitle,
          rvNextdayCallcycle, spSelectdate, tvRoute, tvStorename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
