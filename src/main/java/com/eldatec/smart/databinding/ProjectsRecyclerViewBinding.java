/*
 * Binds the projects_recycler_view layout, a LinearLayout root whose single required child is a
 * RealmRecyclerView from the realmrecyclerview library, found by id. inflate creates the view tree
 * and delegates to bind, which wraps root and list together or throws a NullPointerException
 * naming the missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.moonmonkeylabs.realmrecyclerview.RealmRecyclerView;

import com.eldatec.smart.R;

public final class ProjectsRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout entry with this id must be a RealmRecyclerView; any other class fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final RealmRecyclerView projectsRecyclerView;

  private ProjectsRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull RealmRecyclerView projectsRecyclerView) {
    this.rootView = rootView;
    this.projectsRecyclerView = projectsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectsRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root after inflation and so requires a non-null parent.
   */
  @NonNull
  public static ProjectsRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.projects_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectsRecyclerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.projects_recycler_view;
      RealmRecyclerView projectsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (projectsRecyclerView == null) {
        break missingId;
      }

      return new ProjectsRecyclerViewBinding((LinearLayout) rootView, projectsRecyclerView);
    }
    // When the break lands here, id still holds the id of projects_recycler_view, the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
