/*
 * Binds the content_score_card_summary_detail layout to a holder with its root RelativeLayout and
 * one RecyclerView. Both inflate overloads inflate the layout, optionally attach it to the parent
 * and pass the root to bind. bind finds the list view, throws if it is absent and builds the
 * holder.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ContentScoreCardSummaryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must exist in the layout; bind throws rather than leave it null.
   */
  @NonNull
  public final RecyclerView scorecardSummaryDetailRecyclerView;

  private ContentScoreCardSummaryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView scorecardSummaryDetailRecyclerView) {
    this.rootView = rootView;
    this.scorecardSummaryDetailRecyclerView = scorecardSummaryDetailRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScoreCardSummaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScoreCardSummaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens next and only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_score_card_summary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScoreCardSummaryDetailBinding bind(@NonNull View rootView) {
    // Searched among the root's descendants; a missing view throws a NullPointerException naming
    // the resource.
    RecyclerView scorecardSummaryDetailRecyclerView = ViewBindings.findChildViewById(rootView, R.id.scorecard_summary_detail_recycler_view);
    if (scorecardSummaryDetailRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.scorecard_summary_detail_recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast here, after the child lookup, so a root that is not a RelativeLayout passes
    // the lookup and then throws ClassCastException.
    return new ContentScoreCardSummaryDetailBinding((RelativeLayout) rootView,
        scorecardSummaryDetailRecyclerView);
  }
}
