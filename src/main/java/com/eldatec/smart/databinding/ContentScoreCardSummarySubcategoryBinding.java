/*
 * Gives typed access to the views of the content_score_card_summary_subcategory layout, whose root
 * is a RelativeLayout holding one RecyclerView. Both inflate overloads lead to bind, which looks
 * up the list by id. bind then either builds the holder or throws a NullPointerException naming
 * the missing id.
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

public final class ContentScoreCardSummarySubcategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView scorecardSummaryListRecyclerView;

  private ContentScoreCardSummarySubcategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView scorecardSummaryListRecyclerView) {
    this.rootView = rootView;
    this.scorecardSummaryListRecyclerView = scorecardSummaryListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScoreCardSummarySubcategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScoreCardSummarySubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent; the root is added by hand below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.content_score_card_summary_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScoreCardSummarySubcategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.scorecard_summary_list_recycler_view;
      RecyclerView scorecardSummaryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scorecardSummaryListRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; passing a view of another type throws
      // ClassCastException even if the list is found.
      return new ContentScoreCardSummarySubcategoryBinding((RelativeLayout) rootView,
          scorecardSummaryListRecyclerView);
    }
    // getResourceName turns the int id of the failed lookup into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
