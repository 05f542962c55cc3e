/*
 * Binds main-category summary rows and lets each non-total row open
 * ScoreCardSummarySubcategoryActivity for that category. The percentage is computed here from
 * score and weighting, while the weighted text shows both raw values. On a tap, it builds the
 * extras the subcategory screen reads: ProjectId, SelectedMainCategory, baseform_flowkey,
 * CN_EMPLOYEENO and SSTotalScore. It also adds each unique field as its own extra, plus a
 * '|'-joined UniqueFields list naming them. The Context saved in onCreateViewHolder is used for
 * the style lookup during binding.
 */
package com.eldatec.smart.scorecard.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.scorecard.ScoreCardSummarySubcategoryActivity;
import com.eldatec.smart.scorecard.model.ScoreCardMainCategoryInfo;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScoreCardSummaryMainCategoryAdapter extends RecyclerView.Adapter<ScoreCardSummaryMainCategoryAdapter.ScoreCardSummaryMainCategoryViewHolder> {

    List<ScoreCardMainCategoryInfo> summaryMainCategoryInfoList;
    Context mContext;
    /**
     * Holds the same ContentValues object the activity passed in, and its entries are read when a
     * row is tapped, not when it is bound.
     */
    private ContentValues mUnqiueFields;
    private String flowkey;
    private String cn_empno;
    private String total_score_flag;

    /**
     * The total score flag comes before cn_empno in this parameter list, so callers must pass them
     * in that order.
     */
    public ScoreCardSummaryMainCategoryAdapter(List<ScoreCardMainCategoryInfo> summaryMainCategoryInfoList, ContentValues mUnqiueFields,String flowkey,String total_score_flag,String cn_empno) {
        this.summaryMainCategoryInfoList = summaryMainCategoryInfoList;
        this.mUnqiueFields = mUnqiueFields;
        this.flowkey = flowkey;
        this.cn_empno = cn_empno;
        this.total_score_flag = total_score_flag;
    }

    @NonNull
    @Override
    public ScoreCardSummaryMainCategoryAdapter.ScoreCardSummaryMainCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Saved for the "SuccessColor" lookup in onBindViewHolder, which only runs on holders
        // created here.
        this.mContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scorecard_summary_main_category_row, viewGroup, false);
        return new ScoreCardSummaryMainCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScoreCardSummaryMainCategoryAdapter.ScoreCardSummaryMainCategoryViewHolder scoreCardSummaryMainCategoryViewHolder, int i) {
        // Declared final so the click listener below can capture the row's category.
        final ScoreCardMainCategoryInfo summaryInfo = summaryMainCategoryInfoList.get(i);
        scoreCardSummaryMainCategoryViewHolder.scoreSummaryCategoryName.setText(summaryInfo.getCategoryName());

        // The percentage is score divided by weighting, times 100. For example, a score of 7.5 and
        // a weighting of 10 give 0.75 × 100, shown as "75.0%".
        scoreCardSummaryMainCategoryViewHolder.scoreSummaryCategoryScore.setText(String.format("%.1f%%", (summaryInfo.getCategoryScore() / summaryInfo.getCategoryWeighting()) * 100.0F));
        int colorPrimary = Color.parseColor(StyleInitializer.getInstance(mContext).getStyles().get("SuccessColor"));

        // Total rows are coloured with the success style and cannot be tapped. Other rows are
        // white and open the subcategory screen.
        if (summaryInfo.getIsTotalRow()) {
            scoreCardSummaryMainCategoryViewHolder.summaryListCardView.setCardBackgroundColor(colorPrimary);
            scoreCardSummaryMainCategoryViewHolder.scoreSummaryCategoryName.setTextColor(Color.parseColor("#FFFFFF"));
            scoreCardSummaryMainCategoryViewHolder.scoreSummaryCategoryScore.setTextColor(Color.parseColor("#FFFFFF"));
            scoreCardSummaryMainCategoryViewHolder.scoreSummaryCategoryWeighting.setTextColor(Color.parseColor("#FFFFFF"));
            scoreCardSummaryMainCategoryViewHolder.scoreSummaryCategoryWeighting.setText(String.format("Weighted: %.1f/%.1f", summaryInfo.getCategoryScore(), summaryInfo.getCategoryWeighting()));
            // A recycled holder may still hold the listener from an earlier non-total row, so it
            // is cleared here to keep total rows from opening a screen.
            scoreCardSummaryMainCategoryViewHolder.itemView.setOnClickListener(null);
        } else {
            scoreCardSummaryMainCategoryViewHolder.summaryListCardView.setCardBackgroundColor(Color.WHITE);
            scoreCardSummaryMainCategoryViewHolder.scoreSummaryCategoryName.setTextColor(Color.parseColor("#6D7F99"));
            scoreCardSummaryMainCategoryViewHolder.scoreSummaryCategoryScore.setTextColor(Color.parseColor("#6D7F99"));
            scoreCardSummaryMainCategoryViewHolder.scoreSummaryCategoryWeighting.setTextColor(Color.parseColor("#97989A"));
            scoreCardSummaryMainCategoryViewHolder.scoreSummaryCategoryWeighting.setText(String.format("Weighted: %.1f/%.1f", summaryInfo.getCategoryScore(), summaryInfo.getCategoryWeighting()));

            scoreCardSummaryMainCategoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extras set here match the names ScoreCardSummarySubcategoryActivity
                    // reads in onCreate.
                    Intent intent = new Intent(view.getContext(), ScoreCardSummarySubcategoryActivity.class);
                    intent.putExtra("ProjectId", summaryInfo.getProjectId());
                    intent.putExtra("SelectedMainCategory", summaryInfo.getCategoryName());
                    // The qualified this reaches the adapter's fields from inside the anonymous
                    // listener.
                    intent.putExtra("baseform_flowkey",ScoreCardSummaryMainCategoryAdapter.this.flowkey);
                    intent.putExtra("CN_EMPLOYEENO",ScoreCardSummaryMainCategoryAdapter.this.cn_empno);
                    intent.putExtra("SSTotalScore",ScoreCardSummaryMainCategoryAdapter.this.total_score_flag);


                    // Each unique field goes on the intent under its own name, and its name is
                    // collected into a list. For example, fields A and B become extras A and B
                    // plus UniqueFields "A|B", which the next screen splits on '|' to copy them
                    // back.
                    ArrayList<String> fields = new ArrayList<>();
                    for (Map.Entry<String, Object> entry : ScoreCardSummaryMainCategoryAdapter.this.mUnqiueFields.valueSet()) {
                        fields.add(entry.getKey());
                        intent.putExtra(entry.getKey(), entry.getValue().toString());
                    }
                    intent.putExtra("UniqueFields", TextUtils.join("|", fields));

                    // The row view's Context starts the activity, so no separate Context has to be
                    // stored for clicks.
                    view.getContext().startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return summaryMainCategoryInfoList.size();
    }

    /**
     * Holds the card and its three text views, looked up once when the holder is created.
     */
    public static class ScoreCardSummaryMainCategoryViewHolder extends RecyclerView.ViewHolder {

        CardView summaryListCardView;
        TextView scoreSummaryCategoryName;
        TextView scoreSummaryCategoryScore;
        TextView scoreSummaryCategoryWeighting;

        public ScoreCardSummaryMainCategoryViewHolder(View itemView) {
            super(itemView);
            summaryListCardView = itemView.findViewById(R.id.scorecard_summary_main_category_card_view);
            scoreSummaryCategoryName = itemView.findViewById(R.id.scorecard_summary_main_category_category_name);
            scoreSummaryCategoryScore = itemView.findViewById(R.id.scorecard_summary_main_category_category_score);
            scoreSummaryCategoryWeighting = itemView.findViewById(R.id.scorecard_summary_main_category_category_weighting);
        }
    }
}
