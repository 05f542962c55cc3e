/*
 * Lists ScoreData rows in a RecyclerView with the tile_scoretable layout, showing task, target,
 * achieved, failed and percent in five labels. Backgrounds alternate from the very first row, with
 * no header styling. Each row's data object is kept as the item view's tag, and the list is held
 * by reference so addAll can replace it.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.ScoreData;

import java.util.ArrayList;

public class ScoreTableAdapter extends RecyclerView.Adapter<ScoreTableAdapter.ScoreViewHolder> {
    private ArrayList<ScoreData> scoreData;
    private Context context;


    public ScoreTableAdapter(Context context, ArrayList<ScoreData> scoreData) {
        this.context = context;
        this.scoreData = scoreData;
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tile_scoretable, parent, false);
        ScoreViewHolder viewHolder = new ScoreViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder viewHolder, int position) {
        ScoreData item = getItem(position);
        if (item != null) {
            // Even positions, starting at 0, get detail_brown and odd positions get white, so rows
            // 0, 2 and 4 share one colour.
            if (position % 2 == 0) {
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.detail_brown));
            } else {
                viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            viewHolder.lblName.setText(item.task);
            viewHolder.lblTotal.setText(String.valueOf(item.target));
            viewHolder.lblAchieved.setText(String.valueOf(item.achieved));
            viewHolder.lblFailed.setText(String.valueOf(item.failed));
            // The percent is shown with a trailing sign; for example, a percent of 80 becomes
            // "80%".
            viewHolder.lblPercent.setText(String.valueOf(item.percent) + "%");
            viewHolder.itemView.setTag(item);
        }
    }

    /**
     * Takes a raw ArrayList and stores the reference without notifying, so the caller's elements
     * must be ScoreData and a redraw needs a separate notify call.
     */
    public void addAll(ArrayList scoreData) {
        this.scoreData = scoreData;

    }

    /**
     * Returns null only for an empty list; with a non-empty list an out-of-range position still
     * throws.
     */
    private ScoreData getItem(int position) {
        if (scoreData.size() > 0) {
            return scoreData.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return scoreData.size();
    }


    public class ScoreViewHolder extends RecyclerView.ViewHolder {
        protected TextView lblName;
        protected TextView lblTotal;
        protected TextView lblAchieved;
        protected TextView lblFailed;
        protected TextView lblPercent;

        /**
         * The fields map to ids lbl1 through lbl5 in column order: name, total, achieved, failed
         * and percent.
         */
        public ScoreViewHolder(View itemView) {
            super(itemView);
            lblName = (TextView) itemView.findViewById(R.id.lbl1);
            lblTotal = (TextView) itemView.findViewById(R.id.lbl2);
            lblAchieved = (TextView) itemView.findViewById(R.id.lbl3);
            lblFailed = (TextView) itemView.findViewById(R.id.lbl4);
            lblPercent = (TextView) itemView.findViewById(R.id.lbl5);
        }
    }

}
