/*
 * Binds the scorecard_summary_subcategory_row layout. Its CardView root contains category name,
 * score and weighting TextViews. inflate creates the layout without attaching it, optionally adds
 * it to the parent, then calls bind. bind casts the root and finds the three children by id, one
 * after another. If any child is not found, bind throws a NullPointerException naming the id and
 * builds no binding.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ScorecardSummarySubcategoryRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root card, set from the cast root in bind rather than found among the children.
   */
  @NonNull
  public final CardView scorecardSummaryListCardView;

  @NonNull
  public final TextView scorecardSummaryListCategoryName;

  @NonNull
  public final TextView scorecardSummaryListCategoryScore;

  @NonNull
  public final TextView scorecardSummaryListCategoryWeighting;

  private ScorecardSummarySubcategoryRowBinding(@NonNull CardView rootView,
      @NonNull CardView scorecardSummaryListCardView,
      @NonNull TextView scorecardSummaryListCategoryName,
      @NonNull TextView scorecardSummaryListCategoryScore,
      @NonNull TextView scorecardSummaryListCategoryWeighting) {
    this.rootView = rootView;
    this.scorecardSummaryListCardView = scorecardSummaryListCardView;
    this.scorecardSummaryListCategoryName = scorecardSummaryListCategoryName;
    this.scorecardSummaryListCategoryScore = scorecardSummaryListCategoryScore;
    this.scorecardSummaryListCategoryWeighting = scorecardSummaryListCategoryWeighting;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardSummarySubcategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardSummarySubcategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets addView below control attaching. When the flag is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.scorecard_summary_subcategory_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardSummarySubcategoryRowBinding bind(@NonNull View rootView) {
    // Throws ClassCastException straight away if the layout root is not a CardView.
    CardView scorecardSummaryListCardView = (CardView) rootView;

    // Assigned before each lookup, so it identifies the failing child once the block is left.
    int id;
    // A null result from any lookup breaks to the throw below. Reaching the return means every
    // child was found.
    missingId: {
      id = R.id.scorecard_summary_list_category_name;
      TextView scorecardSummaryListCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (scorecardSummaryListCategoryName == null) {
        break missingId;
      }

      id = R.id.scorecard_summary_list_category_score;
      TextView scorecardSummaryListCategoryScore = ViewBindings.findChildViewById(rootView, id);
      if (scorecardSummaryListCategoryScore == null) {
        break missingId;
      }

      id = R.id.scorecard_summary_list_category_weighting;
      TextView scorecardSummaryListCategoryWeighting = ViewBindings.findChildViewById(rootView, id);
      if (scorecardSummaryListCategoryWeighting == null) {
        break missingId;
      }

      return new ScorecardSummarySubcategoryRowBinding((CardView) rootView,
          scorecardSummaryListCardView, scorecardSummaryListCategoryName,
          scorecardSummaryListCategoryScore, scorecardSummaryListCategoryWeighting);
    }
    // The numeric id becomes package:type/entry text. For example, if the name view is absent, the
    // entry is scorecard_summary_list_category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
