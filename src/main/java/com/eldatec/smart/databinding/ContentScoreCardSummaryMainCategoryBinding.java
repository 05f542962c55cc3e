/*
 * Wraps the content_score_card_summary_main_category layout, whose root RelativeLayout holds a
 * single RecyclerView exposed as a typed field. The no-parent inflate delegates to the
 * three-argument one, which inflates, optionally attaches and calls bind. bind alone suits a view
 * inflated elsewhere.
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

public final class ContentScoreCardSummaryMainCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView scorecardSummaryMainCategoryRecyclerView;

  private ContentScoreCardSummaryMainCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView scorecardSummaryMainCategoryRecyclerView) {
    this.rootView = rootView;
    this.scorecardSummaryMainCategoryRecyclerView = scorecardSummaryMainCategoryRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScoreCardSummaryMainCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScoreCardSummaryMainCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the explicit addView below decides; attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.content_score_card_summary_main_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScoreCardSummaryMainCategoryBinding bind(@NonNull View rootView) {
    // Searched among the root's descendants. If it is absent, bind throws a NullPointerException
    // carrying the resource name instead of returning a holder with a null list.
    RecyclerView scorecardSummaryMainCategoryRecyclerView = ViewBindings.findChildViewById(rootView, R.id.scorecard_summary_main_category_recycler_view);
    if (scorecardSummaryMainCategoryRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.scorecard_summary_main_category_recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast happens only after the lookup succeeds; a root that is not a RelativeLayout throws
    // ClassCastException here.
    return new ContentScoreCardSummaryMainCategoryBinding((RelativeLayout) rootView,
        scorecardSummaryMainCategoryRecyclerView);
  }
}
