/*
 * Lists a project's KPI scores with a fragment-owned adapter that draws each row as a score card.
 * It loads the same "KPISCORE_" plus project id items through LeaderBoardHelper as
 * FragmentKPIScore. Each row shows achieved over target, a percentage, a rating bar and a circle
 * and medal picked from four tiers by that percentage. Tapping a row opens a BottomSheetFragment
 * with the KPI text and its action text. The inner adapter reads the fragment's data field on
 * every bind and count.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.LeaderBoardHelper;
import com.eldatec.smart.smart.ui.adapters.ExpandableListAdapter;
import com.eldatec.smart.smart.ui.dialogs.BottomSheetFragment;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.List;

public class FragmentKPIScoreNew extends Fragment {

    private RecyclerView recyclerview;
    private Context mCtx;
    private PlexiceDBHelper pdbh;
    List<ExpandableListAdapter.Item> data = new ArrayList<>();
    private StyleInitializer styles;
    private BaseForm baseForm;
    private String projectId;
    private Screen scrn;

    public FragmentKPIScoreNew() {
    }

    public FragmentKPIScoreNew(BaseForm baseForm, Screen scrn, String projectId) {
        this.baseForm = baseForm;
        this.projectId = projectId;
        this.scrn = scrn;
        // The constructor writes the arguments itself, so every construction path, newInstance
        // included, stores projectId for onCreate to recover after a rebuild.
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        setArguments(args);
    }

    public static FragmentKPIScoreNew newInstance(BaseForm grf, Screen f, String projectId) {
        FragmentKPIScoreNew fragment = new FragmentKPIScoreNew(grf, f, projectId);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (projectId == null && getArguments() != null)
            projectId = getArguments().getString("projectId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_kpi_score, container, false);
        initViews(view);
        styleScreen(view);
        initVals();
        return view;
    }

    private void initVals() {
        mCtx = getActivity();
        this.pdbh = pdbh != null ? pdbh : AppData.getInstance().dbHelper;
        // data must be assigned before the adapter is attached, because KPIListAdapter takes no
        // list and reads this field directly.
        data = LeaderBoardHelper.getLstKpiscore(pdbh, "KPISCORE_" + projectId);
        // The adapter is an inner class, so a later reassignment of data shows up after the next
        // notifyDataSetChanged, as startAnimation triggers.
        KPIListAdapter adapter = new KPIListAdapter();
        recyclerview.setAdapter(adapter);
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        recyclerview.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    private void initViews(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        recyclerview.postInvalidate();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void startAnimation() {
        if (recyclerview != null && recyclerview.getAdapter() != null)
            recyclerview.getAdapter().notifyDataSetChanged();
    }

    /**
     * Binds rows of list_item_kpi_score from the enclosing fragment's data list, with one row per
     * item.
     */
    public class KPIListAdapter extends RecyclerView.Adapter<KPIListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_kpi_score, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final ExpandableListAdapter.Item leaderboard = data.get(position);
            holder.tvkpi.setText(leaderboard.text);
            // The raw strings are shown as they are, so achieved "17" and target "20" read
            // "17/20".
            holder.tvscore.setText(leaderboard.smKpiScore.f_achieved + "/" + leaderboard.smKpiScore.f_target);
            // The percentage comes from parsing both strings as floats: 17 / 20 * 100 = 85.0. Both
            // fields must parse as numbers, or Float.parseFloat throws.
            float rating = (Float.parseFloat(leaderboard.smKpiScore.f_achieved) / Float.parseFloat(leaderboard.smKpiScore.f_target)) * 100;
            // The cast truncates, so 84.9 shows "84%" while the tier check below still uses 84.9.
            holder.tvrating.setText((int) rating + "%");
            // Dividing by 20 maps 100% to a rating of 5, so 85.0 gives 4.25.
            holder.rbprogress.setRating(rating / 20);

            // Checks run from the highest threshold down, so each percentage falls into exactly
            // one tier: 85 and up is platinum, 70 to below 85 gold, 50 to below 70 silver, and
            // anything lower bronze. For example, 84.9 is gold.
            if (rating >= 85) {
                holder.ivcircle.setImageResource(R.drawable.ic_platinum_graph_circle);
                holder.ivmedal.setImageResource(R.drawable.ic_platinum_medal);
            } else if (rating >= 70) {
                holder.ivcircle.setImageResource(R.drawable.ic_gold_graph_circle);
                holder.ivmedal.setImageResource(R.drawable.ic_gold_medal);
            } else if (rating >= 50) {
                holder.ivcircle.setImageResource(R.drawable.ic_silver_graph_circle);
                holder.ivmedal.setImageResource(R.drawable.ic_silver_medal);
            } else {
                holder.ivcircle.setImageResource(R.drawable.ic_bronze_graph_circle);
                holder.ivmedal.setImageResource(R.drawable.ic_bronze_medal);
            }
            // tint the filled layer of the rating bar
            Drawable drawable2 = holder.drawable.getDrawable(2);
            // The same colour filter is applied on every bind, whatever the tier.
            drawable2.setColorFilter(Color.parseColor("#cd7f32"), PorterDuff.Mode.SRC_ATOP);

            // The listener captures this row's item, so a recycled holder gets a fresh listener
            // that points at its new item.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", leaderboard.text);
                    bundle.putString("value", leaderboard.smKpiScore.f_action);
                    bottomSheetFragment.setArguments(bundle);
                    // This needs the fragment to be attached, because getActivity() supplies the
                    // fragment manager.
                    bottomSheetFragment.show(getActivity().getSupportFragmentManager(), bottomSheetFragment.getTag());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is read live from the fragment's field, so it follows any list assigned to
            // data.
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            final View mView;
            final TextView tvkpi;
            final TextView tvrating;
            final TextView tvscore;
            final ImageView ivcircle, ivmedal;
            final RatingBar rbprogress;
            final LayerDrawable drawable;
            final LinearLayout ll;


            public ViewHolder(View view) {
                super(view);
                mView = view;
                this.tvkpi = view.findViewById(R.id.tvkpi);
                this.tvrating = view.findViewById(R.id.tvrating);
                this.tvscore = view.findViewById(R.id.tvscore);
                this.rbprogress = view.findViewById(R.id.rbprogress);
                this.ivcircle = view.findViewById(R.id.ivcircle);
                this.ivmedal = view.findViewById(R.id.ivmedal);
                // The rating bar's progress drawable must be a LayerDrawable with at least three
                // layers, because onBindViewHolder reads layer 2.
                this.drawable = (LayerDrawable) rbprogress.getProgressDrawable();
                this.ll = view.findViewById(R.id.ll);
            }
        }
    }
}
