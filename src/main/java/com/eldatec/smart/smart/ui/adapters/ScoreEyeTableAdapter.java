/*
 * Displays EyeLevelScore entries in a RecyclerView as four columns: task, eye level, total and
 * perfect. It uses the same tile_ccs_scoretable layout and the same styling rules as the CCS
 * table. List entry 0 becomes a header with a primary-coloured container and white text. Later
 * entries get black text and alternating backgrounds. The list reference is kept as given and can
 * be swapped with addAll; each bound row carries its item in the view tag.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.EyeLevelScore;

import java.util.ArrayList;

public class ScoreEyeTableAdapter extends RecyclerView.Adapter<ScoreEyeTableAdapter.EyeViewHolder> {
    private ArrayList<EyeLevelScore> eyeLevelScores;
    private Context mContext;


    public ScoreEyeTableAdapter(Context context, ArrayList<EyeLevelScore> eyeLevelScores) {
        this.eyeLevelScores = eyeLevelScores;
        this.mContext= context;
    }

    @Override
    public EyeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tile_ccs_scoretable, parent, false);
        EyeViewHolder viewHolder = new EyeViewHolder(view);
        return viewHolder;
    }

    /**
     * Replaces only the stored reference and does not call any notify method, so visible rows keep
     * their old content until the adapter is notified.
     */
    public void addAll(ArrayList<EyeLevelScore> eyeLevelScores) {
        this.eyeLevelScores = eyeLevelScores;

    }

    @Override
    public void onBindViewHolder(EyeViewHolder viewHolder, int position) {
        EyeLevelScore item = getItem(position);
        if (item != null) {

            // Header styling applies to whatever entry sits first in the list.
            if (position == 0) {
                viewHolder.container.setBackgroundResource(R.color.colorPrimary);
                viewHolder.lbl1.setTextColor(mContext.getResources().getColor(R.color.white_color));
                viewHolder.lbl2.setTextColor(mContext.getResources().getColor(R.color.white_color));
                viewHolder.lbl3.setTextColor(mContext.getResources().getColor(R.color.white_color));
                viewHolder.lbl4.setTextColor(mContext.getResources().getColor(R.color.white_color));


            } else {
                viewHolder.lbl1.setTextColor(mContext.getResources().getColor(R.color.black_color));
                viewHolder.lbl2.setTextColor(mContext.getResources().getColor(R.color.black_color));
                viewHolder.lbl3.setTextColor(mContext.getResources().getColor(R.color.black_color));
                viewHolder.lbl4.setTextColor(mContext.getResources().getColor(R.color.black_color));



            }
                // After the header, even positions get detail_brown and odd positions get white;
                // for example, row 4 is brown and row 5 is white.
                if (position % 2 == 0 && position > 0) {
                viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.detail_brown));
            } else if (position > 0) {
                viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            viewHolder.lbl1.setText(item.task);
            viewHolder.lbl2.setText(String.valueOf(item.eyeLevel));
            viewHolder.lbl3.setText(String.valueOf(item.total));
            viewHolder.lbl4.setText(String.valueOf(item.perfect));
            viewHolder.itemView.setTag(item);
        }
    }

    /**
     * Gives null when the list reference is null, which makes onBindViewHolder skip the row. An
     * index beyond the size still throws.
     */
    private EyeLevelScore getItem(int position) {
        if (eyeLevelScores != null) {
            return eyeLevelScores.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Counts every list entry, the header entry included.
        return eyeLevelScores.size();
    }


    /**
     * Caches the four label views and the container LinearLayout from the inflated tile.
     */
    public class EyeViewHolder extends RecyclerView.ViewHolder {
        protected TextView lbl1;
        protected TextView lbl2;
        protected TextView lbl3;
        protected TextView lbl4;
        protected LinearLayout container;

        public EyeViewHolder(View itemView) {
            super(itemView);
            lbl1 = (TextView) itemView.findViewById(R.id.lbl1);
            lbl2 = (TextView) itemView.findViewById(R.id.lbl2);
            lbl3 = (TextView) itemView.findViewById(R.id.lbl3);
            lbl4 = (TextView) itemView.findViewById(R.id.lbl4);
            container = (LinearLayout) itemView.findViewById(R.id.container);
        }
    }

}
