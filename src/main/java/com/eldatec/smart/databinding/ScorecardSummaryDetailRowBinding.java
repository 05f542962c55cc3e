/*
 * Wraps the views of the scorecard_summary_detail_row layout in typed fields. Both inflate
 * overloads build the layout and hand its root to bind. bind casts the root to CardView and looks
 * up three TextView children by id, in a fixed order. The first child that is not found ends the
 * lookup, and bind throws a NullPointerException naming that id. The root is kept twice: privately
 * for getRoot and publicly as the card field.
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

public final class ScorecardSummaryDetailRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView as rootView, because the layout's root is the card itself.
   */
  @NonNull
  public final CardView scorecardSummaryDetailCardView;

  @NonNull
  public final TextView scorecardSummaryDetailQuestion;

  @NonNull
  public final TextView scorecardSummaryDetailQuestionScore;

  @NonNull
  public final TextView scorecardSummaryDetailQuestionWeighting;

  private ScorecardSummaryDetailRowBinding(@NonNull CardView rootView,
      @NonNull CardView scorecardSummaryDetailCardView,
      @NonNull TextView scorecardSummaryDetailQuestion,
      @NonNull TextView scorecardSummaryDetailQuestionScore,
      @NonNull TextView scorecardSummaryDetailQuestionWeighting) {
    this.rootView = rootView;
    this.scorecardSummaryDetailCardView = scorecardSummaryDetailCardView;
    this.scorecardSummaryDetailQuestion = scorecardSummaryDetailQuestion;
    this.scorecardSummaryDetailQuestionScore = scorecardSummaryDetailQuestionScore;
    this.scorecardSummaryDetailQuestionWeighting = scorecardSummaryDetailQuestionWeighting;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScorecardSummaryDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScorecardSummaryDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, but a non-null parent still supplies the root's layout
    // params. The addView below does any attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.scorecard_summary_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScorecardSummaryDetailRowBinding bind(@NonNull View rootView) {
    // If the root is not a CardView, this throws ClassCastException before any child is looked up.
    CardView scorecardSummaryDetailCardView = (CardView) rootView;

    // Keeps the id being tried, so after a break it names the child that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor and reaching
    // the throw. The block returns only when all three children are found.
    missingId: {
      id = R.id.scorecard_summary_detail_question;
      TextView scorecardSummaryDetailQuestion = ViewBindings.findChildViewById(rootView, id);
      if (scorecardSummaryDetailQuestion == null) {
        break missingId;
      }

      id = R.id.scorecard_summary_detail_question_score;
      TextView scorecardSummaryDetailQuestionScore = ViewBindings.findChildViewById(rootView, id);
      if (scorecardSummaryDetailQuestionScore == null) {
        break missingId;
      }

      id = R.id.scorecard_summary_detail_question_weighting;
      TextView scorecardSummaryDetailQuestionWeighting = ViewBindings.findChildViewById(rootView, id);
      if (scorecardSummaryDetailQuestionWeighting == null) {
        break missingId;
      }

      return new ScorecardSummaryDetailRowBinding((CardView) rootView, scorecardSummaryDetailCardView,
          scorecardSummaryDetailQuestion, scorecardSummaryDetailQuestionScore,
          scorecardSummaryDetailQuestionWeighting);
    }
    // getResourceName turns the numeric id into package:type/entry text for the message. For
    // example, if only the score view is absent, the entry is
    // scorecard_summary_detail_question_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
