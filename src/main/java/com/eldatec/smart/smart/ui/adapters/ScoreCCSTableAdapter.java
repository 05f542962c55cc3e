/*
 * Shows four-column score rows (task, eye level, total, perfect) in a RecyclerView using the
 * tile_ccs_scoretable layout. Position 0 is drawn as a header, with the primary colour behind its
 * container and white text. Later rows use black text on backgrounds that alternate by position.
 * Each row's EyeLevelScore is also stored as the item view's tag, and the list is held by
 * reference so addAll can replace it.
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

public class ScoreCCSTableAdapter extends RecyclerView.Adapter<ScoreCCSTableAdapter.CCSViewHolder> {
    private ArrayList<EyeLevelScore> eyeLevelScores;
    private Context mContext;


    public ScoreCCSTableAdapter(Context context, ArrayList<EyeLevelScore> eyeLevelScores) {
        this.eyeLevelScores = eyeLevelScores;
        this.mContext= context;
    }

    @Override
    public CCSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tile_ccs_scoretable, parent, false);
        CCSViewHolder viewHolder = new CCSViewHolder(view);
        return viewHolder;
    }

    /**
     * Swaps in the new list reference without notifying the adapter, so the rows redraw only when
     * a notify call follows.
     */
    public void addAll(ArrayList<EyeLevelScore> eyeLevelScores) {
        this.eyeLevelScores = eyeLevelScores;

    }

    @Override
    public void onBindViewHolder(CCSViewHolder viewHolder, int position) {
        EyeLevelScore item = getItem(position);
        if (item != null) {

            // The first list entry is styled as the table header, but it is still an EyeLevelScore
            // and shows its own field values.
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
                // Rows after the header alternate. Even positions such as 2 and 4 get
                // detail_brown, and odd ones such as 1 and 3 get white. The item view background
                // of row 0 is not set here.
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
     * Returns null only when no list is set; a position past the end still throws
     * IndexOutOfBoundsException from get.
     */
    private EyeLevelScore getItem(int position) {
        if (eyeLevelScores != null) {
            return eyeLevelScores.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // The count includes the header entry at position 0, since that entry comes from the same
        // list.
        return eyeLevelScores.size();
    }


    /**
     * Looks up the four labels and the container once per inflated row; the same ids serve both
     * header and data rows.
     */
    public class CCSViewHolder extends RecyclerView.ViewHolder {
        protected TextView lbl1;
        protected TextView lbl2;
        protected TextView lbl3;
        protected TextView lbl4;
        protected LinearLayout container;

        public CCSViewHolder(View itemView) {
            super(itemView);
            lbl1 = (TextView) itemView.findViewById(R.id.lbl1);
            lbl2 = (TextView) itemView.findViewById(R.id.lbl2);
            lbl3 = (TextView) itemView.findViewById(R.id.lbl3);
            lbl4 = (TextView) itemView.findViewById(R.id.lbl4);
            container = (LinearLayout) itemView.findViewById(R.id.container);
        }
    }

}
