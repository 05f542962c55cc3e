/*
 * Gives typed access to the views of the scorecard_summary_main_category_row layout: a CardView
 * root holding a name, a score and a weighting TextView. inflate builds the layout and always
 * passes the result to bind, which resolves the three text views by id in that order. A missing id
 * stops the search at once and produces a NullPointerException carrying its resource name. Both
 * rootView and the public card field refer to the root card.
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

public final class ScorecardSummaryMainCategoryRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the root view itself, not a child. bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final CardView scorecardSummaryMainCategoryCardView;

  @NonNull
  public final TextView scorecardSummaryMainCategoryCategoryName;

  @NonNull
  public final TextView scorecardSummaryMainCategoryCategoryScore;

  @NonNull
  public final TextView scorecardSummaryMainCategoryCategoryWeighting;

  private ScorecardSummaryMainCategoryRowBinding(@NonNull CardView rootView,
      @NonNull CardView scorecardSummaryMainCategoryCardView,
      @NonNull TextView scorecardSummaryMainCategoryCategoryName,
      @NonNull TextView scorecardSummaryMainCategoryCategoryScore,
      @NonNull TextView scorecardSummaryMainCategoryCategoryWeighting) {
    this.rootView = rootView;
    this.scorecardSummaryMainCategoryCardView = scorecardSummaryMainCategoryCardView;
    this.scorecardSummaryMainCategoryCategoryName = scorecardSummaryMainCategoryCategoryName;
    this.scorecardSummaryMainCategoryCategoryScore = scorecardSummaryMainCategoryCategoryScore;
    this.scorecardSummaryMainCategoryCategoryWeighting = scorecardSummaryMainCategoryCategoryWeighting;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardSummaryMainCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardSummaryMainCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed to the inflater means the view is added to parent only by the addView call
    // below. A true attachToParent with a null parent would fail at that call.
    View root = inflater.inflate(R.layout.scorecard_summary_main_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardSummaryMainCategoryRowBinding bind(@NonNull View rootView) {
    // This cast runs first, so a layout whose root is not a CardView fails with ClassCastException
    // before any id is checked.
    CardView scorecardSummaryMainCategoryCardView = (CardView) rootView;

    // After any break, id still holds the id whose lookup returned null. The error message is
    // built from it.
    int id;
    // Each lookup that returns null leaves this block early. The constructor runs only when the
    // name, score and weighting views all exist.
    missingId: {
      id = R.id.scorecard_summary_main_category_category_name;
      TextView scorecardSummaryMainCategoryCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (scorecardSummaryMainCategoryCategoryName == null) {
        break missingId;
      }

      id = R.id.scorecard_summary_main_category_category_score;
      TextView scorecardSummaryMainCategoryCategoryScore = ViewBindings.findChildViewById(rootView, id);
      if (scorecardSummaryMainCategoryCategoryScore == null) {
        break missingId;
      }

      id = R.id.scorecard_summary_main_category_category_weighting;
      TextView scorecardSummaryMainCategoryCategoryWeighting = ViewBindings.findChildViewById(rootView, id);
      if (scorecardSummaryMainCategoryCategoryWeighting == null) {
        break missingId;
      }

      return new ScorecardSummaryMainCategoryRowBinding((CardView) rootView,
          scorecardSummaryMainCategoryCardView, scorecardSummaryMainCategoryCategoryName,
          scorecardSummaryMainCategoryCategoryScore, scorecardSummaryMainCategoryCategoryWeighting);
    }
    // Converts the int id into its package:type/entry resource name. For example, if the weighting
    // view is gone, the message ends with the entry
    // scorecard_summary_main_category_category_weighting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
