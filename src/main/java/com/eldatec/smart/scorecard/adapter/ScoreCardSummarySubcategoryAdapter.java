/*
 * Displays one card per subcategory score in a list, showing the subcategory name, its percentage
 * and its weighted score against its weighting. Rows flagged as the total row are painted in the
 * style's success color with white text and do not respond to taps. Every other row opens the
 * summary detail activity when tapped. That tap passes the row's project, category and
 * subcategory, along with the flow key, employee number and total-score flag given to the
 * constructor. It also passes each unique-field entry as its own extra plus a pipe-joined list of
 * their keys. The context used for styling is captured when a holder is created, so binding relies
 * on onCreateViewHolder having run first.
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
import com.eldatec.smart.scorecard.ScoreCardSummaryDetailActivity;
import com.eldatec.smart.scorecard.model.ScoreCardSubcategoryInfo;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScoreCardSummarySubcategoryAdapter extends RecyclerView.Adapter<ScoreCardSummarySubcategoryAdapter.ScoreCardSummarySubcategoryViewHolder>  {
    List<ScoreCardSubcategoryInfo> summarySubcategoryInfoList;
    Context mContext;
    /**
     * Column name to value pairs forwarded to the detail screen: each key becomes an extra and is
     * also listed under UniqueFields. Every value must be non-null, since the click handler calls
     * toString on each.
     */
    private ContentValues mUnqiueFields;
    private String flowkey, cn_empno, total_score_flag;

    /**
     * The list is kept by reference, so later changes to it appear only after the adapter is
     * notified of them.
     */
    public ScoreCardSummarySubcategoryAdapter(List<ScoreCardSubcategoryInfo> summarySubcategoryInfoList, ContentValues mUnqiueFields, String flowkey, String total_score_flag, String cn_empno) {
        this.summarySubcategoryInfoList = summarySubcategoryInfoList;
        this.mUnqiueFields = mUnqiueFields;
        this.flowkey = flowkey;
        this.cn_empno = cn_empno;
        this.total_score_flag = total_score_flag;
    }

    @NonNull
    @Override
    public ScoreCardSummarySubcategoryAdapter.ScoreCardSummarySubcategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept in a field because onBindViewHolder needs a context to read the style map and
        // receives none of its own.
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View summaryView = inflater.inflate(R.layout.scorecard_summary_subcategory_row, parent, false);
        ScoreCardSummarySubcategoryViewHolder viewHolder = new ScoreCardSummarySubcategoryViewHolder(summaryView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ScoreCardSummarySubcategoryAdapter.ScoreCardSummarySubcategoryViewHolder holder, int position) {
        final ScoreCardSubcategoryInfo summaryInfo = summarySubcategoryInfoList.get(position);

        // The style map must hold SuccessColor in a format Color.parseColor accepts, such as
        // #RRGGBB; an unknown format makes parseColor throw IllegalArgumentException.
        String mSuccessColor = StyleInitializer.getInstance(mContext).getStyles().get(
                "SuccessColor");
        int mSuccessColorInt = Color.parseColor(mSuccessColor);

        holder.scoreSummaryCategoryName.setText(summaryInfo.getSubategoryName());
        // One decimal plus a literal percent sign, so a percentage of 87.25 is shown as 87.3%.
        holder.scoreSummaryCategoryScore.setText(String.format("%.1f%%", summaryInfo.getCategoryPercentage()));
        // Score and weighting each get one decimal, so a score of 4.5 with a weighting of 10 shows
        // as Weighted: 4.5/10.0.
        holder.scoreSummaryCategoryWeighting.setText(String.format("Weighted: %.1f/%.1f", summaryInfo.getCategoryScore(), summaryInfo.getCategoryWeighting()));

        // Both branches set every color and the click listener because a recycled holder keeps
        // whatever state it had for the row it last showed.
        if (summaryInfo.getIsTotalRow()){
            holder.summaryListCardView.setCardBackgroundColor(mSuccessColorInt);
            holder.scoreSummaryCategoryName.setTextColor(Color.parseColor("#FFFFFF"));
            holder.scoreSummaryCategoryScore.setTextColor(Color.parseColor("#FFFFFF"));
            holder.scoreSummaryCategoryWeighting.setTextColor(Color.parseColor("#FFFFFF"));
            // Clearing the listener stops a holder recycled from an ordinary row from opening the
            // detail screen for the total row.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.summaryListCardView.setCardBackgroundColor(Color.WHITE);
            holder.scoreSummaryCategoryName.setTextColor(Color.parseColor("#6D7F99"));
            holder.scoreSummaryCategoryScore.setTextColor(Color.parseColor("#6D7F99"));
            holder.scoreSummaryCategoryWeighting.setTextColor(Color.parseColor("#97989A"));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), ScoreCardSummaryDetailActivity.class);
                    intent.putExtra("ProjectId", summaryInfo.getProjectId());
                    intent.putExtra("SelectedMainCategory", summaryInfo.getMainCategoryName());
                    intent.putExtra("SelectedSubcategory", summaryInfo.getSubategoryName());
                    intent.putExtra("baseform_flowkey", flowkey);
                    intent.putExtra("CN_EMPLOYEENO", cn_empno);
                    intent.putExtra("SSTotalScore", total_score_flag);
                    // Keys are collected in the same pass that adds each value as an extra, so
                    // UniqueFields lists exactly the keys that were sent.
                    ArrayList<String> arrUniqueCols = new ArrayList<String>();
                    for (Map.Entry<String, Object> entry : mUnqiueFields.valueSet()) {
                        arrUniqueCols.add(entry.getKey());
                        intent.putExtra(entry.getKey(),entry.getValue().toString());
                    }
                    // For example, keys A and B give the value A|B.
                    intent.putExtra("UniqueFields", TextUtils.join("|", arrUniqueCols));
                    view.getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return summarySubcategoryInfoList.size();
    }

    /**
     * Looks up the card and its three text views once per inflated row; the layout must contain
     * all four ids, or the casts leave null fields.
     */
    public static class ScoreCardSummarySubcategoryViewHolder extends RecyclerView.ViewHolder {
        CardView summaryListCardView;
        TextView scoreSummaryCategoryName,scoreSummaryCategoryScore, scoreSummaryCategoryWeighting;

        public ScoreCardSummarySubcategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            summaryListCardView = (CardView)itemView.findViewById(R.id.scorecard_summary_list_card_view);
            scoreSummaryCategoryName = (TextView)itemView.findViewById(R.id.scorecard_summary_list_category_name);
            scoreSummaryCategoryScore = (TextView)itemView.findViewById(R.id.scorecard_summary_list_category_score);
            scoreSummaryCategoryWeighting = (TextView)itemView.findViewById(R.id.scorecard_summary_list_category_weighting);
        }
    }
}
