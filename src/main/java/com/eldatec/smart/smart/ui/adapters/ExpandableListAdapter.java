/*
 * Shows KPI scores as a collapsible two-level list in a RecyclerView. Header rows carry an icon, a
 * title and an SMProgressBar set up from the item's SMKpiScore, while child rows carry only text.
 * One flat data list holds each header followed by its children. Collapsing a header moves the
 * children right after it into that header's invisibleChildren, and expanding puts them back in
 * the same place, with range notifications so only the affected rows change. A header whose
 * invisibleChildren is null counts as expanded.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.data.model.SMKpiScore;
import com.eldatec.smart.smart.ui.views.SMProgressBar;

import java.util.ArrayList;
import java.util.List;

public class ExpandableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int HEADER = 0;
    /**
     * These constants double as Item.type values, which getItemViewType returns directly.
     */
    public static final int CHILD = HEADER+1;

    /**
     * Row model: type selects the header or child layout, smKpiScore is read only for header rows,
     * and invisibleChildren holds a collapsed header's removed children.
     */
    public static class Item {
        public int type;
        public String text;

        public List<Item> invisibleChildren;
        public SMKpiScore smKpiScore;

        public Item() {
        }

        public Item(int type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    /**
     * Changed in place when headers are toggled, so the caller's list changes too.
     */
    private List<Item> data;
    Context mCtx, context;
    RecyclerView rv;

    public ExpandableListAdapter(List<Item> data, Context mCtx) {
        this.data = data;
        this.mCtx = mCtx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is cached here and read in onBindViewHolder, which relies on a holder having
        // been created first; a view type other than HEADER or CHILD yields null.
        context = parent.getContext();
        rv = (RecyclerView)parent;
        View view;
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (viewType) {
            case HEADER:
                view = inflater.inflate(R.layout.list_header, parent, false);
                return new ListHeaderViewHolder(view);
            case CHILD:
                view = inflater.inflate(R.layout.list_child, parent, false);
                return new ListChildViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Item item = data.get(position);
        switch (item.type) {
            case HEADER:
                final ListHeaderViewHolder itemController = (ListHeaderViewHolder) holder;
                // The holder keeps its item so the click handler can find the header's current
                // index, which shifts as other headers collapse or expand; Item does not override
                // equals, so indexOf matches by reference.
                itemController.refferalItem = item;
                itemController.headerTitle.setText(item.text);

                itemController.headerContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white_color));
                // Once the bar finishes drawing, the badge's fill and its 20-pixel stroke take the
                // colour passed as the second value, and its text shows the first value over the
                // target, for example 7/10 with a target of "10".
                itemController.progressBar.setOnProgressIndicator(new SMProgressBar.ProgressIndicator() {
                    @Override
                    public void onDrawCompletion(int i, int i1) {
                        GradientDrawable bgShape = (GradientDrawable)itemController.txtTrach.getBackground();
                        bgShape.setColor(i1);
                        bgShape.setStroke(20, i1);
                        itemController.txtTrach.setText(i+"/"+item.smKpiScore.f_target);
                        ViewCompat.setElevation(itemController.txtTrach, 10.0f);
                    }
                });
                itemController.progressBar.setBarThickness(18);
                itemController.progressBar.setGoalIndicatorHeight(20f);
                itemController.progressBar.setGoalIndicatorThickness(1f);
                itemController.progressBar.setGoalNotReachedColor(ContextCompat.getColor(context, R.color.button_dark_grey));
                itemController.progressBar.setGoalReachedColor(item.smKpiScore.slabColors);
                itemController.progressBar.setIndicatorType(SMProgressBar.IndicatorType.Circle);
                itemController.progressBar.setUnfilledSectionColor(ContextCompat.getColor(context, R.color.button_grey));
                // f_target must hold an integer string, since Integer.parseInt throws
                // NumberFormatException otherwise.
                itemController.progressBar.setTarget(Integer.parseInt(item.smKpiScore.f_target));
                itemController.progressBar.setGoals(item.smKpiScore.slabs);
                // Progress is applied after a delay rather than at once; see resetProgress.
                resetProgress(itemController.progressBar, item.smKpiScore.progress);
                // The toggle image follows the current state: circle_minus while the children are
                // shown, ic_leader_help while they are collapsed.
                if(item.invisibleChildren == null){
                    itemController.btnExpandToggle.setImageResource(R.drawable.circle_minus);
                }
                else{
                    itemController.btnExpandToggle.setImageResource(R.drawable.ic_leader_help);
                }
                // The icon is looked up by resource name, so f_icon must name a drawable in the
                // app package; an unknown name yields id 0, and ContextCompat.getDrawable then
                // throws Resources.NotFoundException.
                String iconName = "drawable/"+item.smKpiScore.f_icon;
                int drawableId = itemController.icon.getResources().getIdentifier(iconName, null, AppData.getInstance().mainActivity.getPackageName());
                Drawable drawable = ContextCompat.getDrawable(mCtx, drawableId);
                itemController.icon.setImageDrawable(drawable);
                itemController.btnExpandToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collapse: for data [H0, C, C, H1] with H0 at 0, the loop removes index 1
                        // twice, stops at H1, stores both children and reports 2 rows removed
                        // starting at index 1.
                        if(item.invisibleChildren == null) {
                            item.invisibleChildren = new ArrayList<>();
                            int countChildren = 0;
                            int pos = data.indexOf(itemController.refferalItem);
                            while (data.size() > pos+1 && data.get(pos+1).type == CHILD) {
                                item.invisibleChildren.add(data.remove(pos+1));
                                countChildren++;
                            }
//                   removed 下section的数量
                                notifyItemRangeRemoved(pos + 1, countChildren);
                                itemController.btnExpandToggle.setImageResource(R.drawable.ic_leader_help);
                        } else {
                            // Expand: reinserts the stored children in order right after the
                            // header; with two children and the header at 0, index ends at 3, so 3
                            // - 0 - 1 = 2 rows are reported inserted from index 1, and clearing
                            // invisibleChildren marks the header expanded.
                            int pos = data.indexOf(itemController.refferalItem);
                            int index = pos+1;
                            for (Item i : item.invisibleChildren) {
                                data.add(index, i);
//                       add 隐藏的section
                                index++;
                        }
                        notifyItemRangeInserted(pos+1, index-pos-1);
                        itemController.btnExpandToggle.setImageResource(R.drawable.circle_minus);
                        item.invisibleChildren = null;
                    }
                    }
                });
                break;
            case CHILD:
                final ListChildViewHolder itemController1 = (ListChildViewHolder) holder;
                // Children hidden under a collapsed header are not in data, so only visible
                // children are ever bound here.
                itemController1.child_title.setText(data.get(position).text);
                Log.d("Child"," Child Position : "+position);
                ViewCompat.setElevation(itemController1.itemView, 2.0f);
                break;
        }
    }
    /**
     * Posts setProgress after 500 ms through a Handler tied to the calling thread's Looper, which
     * is the main thread when called from onBindViewHolder; each rebind of a header schedules
     * another post.
     */
    public void resetProgress(final SMProgressBar progressBar, final int progress){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(progress);
            }
        },500);
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the header row's views, looked up once by id when the row is inflated, plus the item
     * last bound to it.
     */
    private static class ListHeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView btnExpandToggle, icon;
        public TextView headerTitle, txtTrach;
        public Item refferalItem;
        CardView headerContainer;
        SMProgressBar progressBar;

        public ListHeaderViewHolder(View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.header_title);
            txtTrach = itemView.findViewById(R.id.txt_trach);
            btnExpandToggle = itemView.findViewById(R.id.btn_expand_toggle);
            icon = itemView.findViewById(R.id.icon);
            headerContainer = itemView.findViewById(R.id.header_container);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    private static class ListChildViewHolder extends RecyclerView.ViewHolder {
        public TextView child_title;

        public ListChildViewHolder(View itemView) {
            super(itemView);
            child_title = itemView.findViewById(R.id.child_title);
        }
    }
}
