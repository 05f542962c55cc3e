/*
 * Binds each ScoreCardSubcategoryDetail to a card row showing the question, its percentage, and
 * the weighted score out of the weighting. Rows flagged as totals get the "SuccessColor" style
 * background with white text; other rows get a white card with grey text. The Context saved in
 * onCreateViewHolder is used by onBindViewHolder for the style lookup.
 */
package com.eldatec.smart.scorecard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.scorecard.model.ScoreCardSubcategoryDetail;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.List;

public class ScoreCardSummaryDetailAdapter extends RecyclerView.Adapter<ScoreCardSummaryDetailAdapter.ScoreCardSummaryDetailViewHolder> {

    /**
     * Held as passed by the activity; getItemCount reads its size directly.
     */
    private List<ScoreCardSubcategoryDetail> mSummaryDetailList;
    private Context mContext;

    public ScoreCardSummaryDetailAdapter(List<ScoreCardSubcategoryDetail> summaryDetailList) {
        this.mSummaryDetailList = summaryDetailList;
    }

    @NonNull
    @Override
    public ScoreCardSummaryDetailAdapter.ScoreCardSummaryDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Stored for onBindViewHolder, which only runs on holders made here, so the Context is set
        // before any bind.
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scorecard_summary_detail_row, viewGroup, false);
        return new ScoreCardSummaryDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScoreCardSummaryDetailAdapter.ScoreCardSummaryDetailViewHolder scoreCardSummaryDetailViewHolder, int i) {
        ScoreCardSubcategoryDetail summaryDetail = mSummaryDetailList.get(i);
        scoreCardSummaryDetailViewHolder.scoreSummaryQuestion.setText(summaryDetail.getQuestion());
        // The percentage is taken ready from the model and shown with one decimal and a literal
        // percent sign, for example 92.0 gives "92.0%". String.format uses the default locale, so
        // the decimal separator can be a comma.
        scoreCardSummaryDetailViewHolder.scoreSummaryQuestionScore.setText(String.format("%.1f%%", summaryDetail.getQuestionPercentage()));
        // Shows score over weighting, for example a score of 4.5 and a weighting of 5.0 gives
        // "Weighted: 4.5/5.0".
        scoreCardSummaryDetailViewHolder.scoreSummaryQuestionWeighting.setText(String.format("Weighted: %.1f/%.1f", summaryDetail.getQuestionScore(), summaryDetail.getQuestionWeighting()));

        int colorPrimary = Color.parseColor(StyleInitializer.getInstance(mContext).getStyles().get("SuccessColor"));
        // Both branches set every colour because holders are recycled. Without the else branch, a
        // normal row drawn into a holder last used for a total row would keep the white text and
        // coloured card.
        if (summaryDetail.getIsTotalRow()) {
            scoreCardSummaryDetailViewHolder.summaryDetailCardView.setCardBackgroundColor(colorPrimary);
            scoreCardSummaryDetailViewHolder.scoreSummaryQuestion.setTextColor(Color.parseColor("#FFFFFF"));
            scoreCardSummaryDetailViewHolder.scoreSummaryQuestionScore.setTextColor(Color.parseColor("#FFFFFF"));
            scoreCardSummaryDetailViewHolder.scoreSummaryQuestionWeighting.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            scoreCardSummaryDetailViewHolder.summaryDetailCardView.setCardBackgroundColor(Color.WHITE);
            scoreCardSummaryDetailViewHolder.scoreSummaryQuestion.setTextColor(Color.parseColor("#6D7F99"));
            scoreCardSummaryDetailViewHolder.scoreSummaryQuestionScore.setTextColor(Color.parseColor("#6D7F99"));
            scoreCardSummaryDetailViewHolder.scoreSummaryQuestionWeighting.setTextColor(Color.parseColor("#97989A"));
        }

    }

    @Override
    public int getItemCount() {
        return mSummaryDetailList.size();
    }

    /**
     * Looks up the four row views once per holder, so binding only sets their text and colours.
     */
    public static class ScoreCardSummaryDetailViewHolder extends RecyclerView.ViewHolder {
        CardView summaryDetailCardView;
        TextView scoreSummaryQuestion;
        TextView scoreSummaryQuestionScore;
        TextView scoreSummaryQuestionWeighting;

        public ScoreCardSummaryDetailViewHolder(View itemView) {
            super(itemView);
            summaryDetailCardView = itemView.findViewById(R.id.scorecard_summary_detail_card_view);
            scoreSummaryQuestion = itemView.findViewById(R.id.scorecard_summary_detail_question);
            scoreSummaryQuestionScore = itemView.findViewById(R.id.scorecard_summary_detail_question_score);
            scoreSummaryQuestionWeighting = itemView.findViewById(R.id.scorecard_summary_detail_question_weighting);
        }
    }
}
