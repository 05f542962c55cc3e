/*
 * Builds a typed holder for the fragment_team_summary layout, whose root is a ConstraintLayout
 * with one RecyclerView under it. Either inflate overload creates the view tree and passes it to
 * bind. bind can also be called on a tree the caller already has. It looks up the RecyclerView by
 * id and either wraps it with the root or throws a NullPointerException naming the missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentTeamSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTeamSummary;

  private FragmentTeamSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTeamSummary) {
    this.rootView = rootView;
    this.rvTeamSummary = rvTeamSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it, and attach is
    // always false here. The addView below does any attaching, so bind gets the new root rather
    // than the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_team_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvTeamSummary;
      RecyclerView rvTeamSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamSummary == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a ConstraintLayout.
      return new FragmentTeamSummaryBinding((ConstraintLayout) rootView, rvTeamSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
