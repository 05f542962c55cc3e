/*
 * Shows the newer earnings screen: the same line graph with three fixed points and goals, but the
 * KPI scores read under KPISCORE_ plus the project id are listed through a RecyclerView with the
 * inner KPIListAdapter. onCreateView runs initViews, initVals, initFlags and loadData in that
 * order, and each step relies on what the one before it set. Each list row shows the KPI name, an
 * achieved/target score, an icon picked from the name, and a seek bar set to the achieved share of
 * the target in percent. The chart background here is a fixed colour, not a database setting.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.LeaderBoardHelper;
import com.eldatec.smart.smart.data.model.SMKpiScore;
import com.eldatec.smart.smart.ui.views.PolygonImageView;
import com.eldatec.smart.smart.ui.views.SMReportLineGraph;
import com.eldatec.smart.smart.ui.views.seekbar.BubbleSeekBar;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;

public class FragmentEarningNew extends Fragment implements View.OnClickListener {
    private final BaseForm baseForm;
    private final Screen scrn;
    private SMReportLineGraph reportLineGraph;
    /**
     * Cleared in loadData and walked by onClick to reset row styling.
     */
    ArrayList<RelativeLayout> lstRL = new ArrayList<>();

    private String earningChartBackgroundColor,earningBarColor,earningLineColor1,earningLineColor2,MOCCycle,leadershipColors;
    private Context mCtx;
    private ArrayList<SMKpiScore> smKpiScores;
    private PlexiceDBHelper pdbh;
    private String projectId;
    private LinearLayout llContainer;
    private RecyclerView rv_targets;
    public FragmentEarningNew(BaseForm baseform, Screen screen, String projectId) {
        this.baseForm = baseform;
        if (baseform != null && baseform.projectInfo != null && !TextUtils.isEmpty(baseform.projectInfo.projectId))
            this.projectId = baseform.projectInfo.projectId;
        this.scrn = screen;
        // The base form's non-empty project id wins; the argument is only the fallback when the
        // form has none.
        if (TextUtils.isEmpty(this.projectId))
            this.projectId = projectId;
    }

    public static FragmentEarningNew newInstance(BaseForm baseform, Screen screen, String projectId) {
        FragmentEarningNew f = new FragmentEarningNew(baseform,screen,projectId);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v =  inflater.inflate(R.layout.fragment_earning_new, container, false);
        // initViews must come first so the graph and list exist, and initVals sets mCtx and pdbh
        // before initFlags reads settings through pdbh. initFlags sets the colour that loadData
        // parses.
        initViews(v);
        initVals();
        initFlags();
        loadData();
        return v;
    }

    private void loadData() {
        // The key is built from the resolved project id, so project 12 gives KPISCORE_12.
        smKpiScores = LeaderBoardHelper.getLstKpiScoreDetails(pdbh,"KPISCORE_"+projectId);

        ArrayList<float[]> pointsVariableTrend = new ArrayList<>();
        // Each point is an {x, y} pair; these three points do not depend on the scores read above.
        pointsVariableTrend.add(new float[] { 5,1000 });
        pointsVariableTrend.add(new float[] { 10,2000 });
        pointsVariableTrend.add(new float[] { 15,2500 });
        reportLineGraph.setPoints(pointsVariableTrend);
        reportLineGraph.setTextSize(12);
        reportLineGraph.setMargins(10,50,10,50);
        reportLineGraph.setBarThickness(1, 2, 0.1f, 2);

        reportLineGraph.setGoals(6,6,30,6000);
        // Parses the fixed colour set in initFlags, so initFlags must run before this.
        reportLineGraph.setBackgroundColor(Color.parseColor(earningChartBackgroundColor));
        reportLineGraph.postInvalidate();

        lstRL.clear();

        // The adapter keeps the same list the helper returned and shows one row per score in it.
        KPIListAdapter kpiListAdapter = new KPIListAdapter(mCtx,smKpiScores);
        rv_targets.setAdapter(kpiListAdapter);

    }

    private void initFlags() {
       // Fixed background colour; unlike the colours below, it is not read from the project's
       // type-master settings.
       earningChartBackgroundColor = "#062168";
        // Each remaining read falls back to its default when the project has no entry for that
        // key.
        earningBarColor = pdbh.gettypemasterstring(projectId,"EarningBarColor","#faa72b");
        earningLineColor1 = pdbh.gettypemasterstring(projectId,"EarningLineColor1","#2aace2");
        earningLineColor2 = pdbh.gettypemasterstring(projectId,"EarningLineColor2","#d2d2d1");
        MOCCycle = pdbh.gettypemasterstring(projectId,"LeadershipColors","1:31");
    }

    private void initViews(View view) {
        reportLineGraph = view.findViewById(R.id.graph);
        rv_targets = view.findViewById(R.id.rv_targets);
        // A vertical, non-reversed layout manager is set here, before loadData attaches the
        // adapter.
        rv_targets.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,
                false));
    }



    private void initVals() {
        mCtx = getActivity();
        // Keeps a helper that is already set; otherwise it takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // With no project id from the constructor, the app-wide selected project is used. Failing
        // that, the base form's id is taken and also saved as the selected project.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Only a view with id kpi_container triggers the restyle: every stored row is reset first,
        // then the clicked view gets the chart background and white icon and text.
        if(v.getId() == R.id.kpi_container){
            for(RelativeLayout relativeLayout : lstRL){
                LinearLayout l1 = relativeLayout.findViewById(R.id.ll_tab_view);
                l1.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.white_color));
                PolygonImageView imgView = relativeLayout.findViewById(R.id.img1);
                imgView.setColorFilter(Color.parseColor(StyleInitializer.getInstance(mCtx).getStyles().get("PrimaryColor").trim()), PorterDuff.Mode.MULTIPLY);
                TextView t1 = relativeLayout.findViewById(R.id.txt1);
                t1.setTextColor(ContextCompat.getColor(mCtx, R.color.colorNavTextAccentUnselected));
                TextView t2 = relativeLayout.findViewById(R.id.txt2);
                t2.setTextColor(ContextCompat.getColor(mCtx, R.color.colorNavTextAccentUnselected));
            }
            LinearLayout l1 = v.findViewById(R.id.ll_tab_view);
            l1.setBackgroundColor(Color.parseColor(earningChartBackgroundColor));
            PolygonImageView imgView = v.findViewById(R.id.img1);
            imgView.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
            TextView t1 = v.findViewById(R.id.txt1);
            t1.setTextColor(Color.WHITE);
            TextView t2 = v.findViewById(R.id.txt2);
            t2.setTextColor(Color.WHITE);
        }

    }

    public void startAnimation() {
    }

    private void displayAchivmentDialog() {
    }

    /**
     * Binds each SMKpiScore to a layout_kpi_new row: name, score text, an icon chosen from the
     * name, and a progress value.
     */
    public class KPIListAdapter extends RecyclerView.Adapter<KPIListAdapter.ViewHolder> {

        private Context context;
        /**
         * Held by reference; the item count follows this list's size.
         */
        private ArrayList<SMKpiScore> smKpiScores;

        public KPIListAdapter(Context context, ArrayList<SMKpiScore> smKpiScores) {
            this.context = context;
            this.smKpiScores = smKpiScores;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, because RecyclerView attaches rows
            // itself.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_kpi_new, parent, false);
            return new ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            SMKpiScore s = smKpiScores.get(position);
            // Shown as achieved over target, so 45 and 60 give 45/60.
            holder.tv_score.setText(s.f_achieved + "/" + s.f_target);
            holder.tv_title.setText(s.f_kpiname);
            // Icons are chosen by a case-insensitive substring test on the KPI name, in this
            // order, so the first match wins. A name containing voq, or matching none of the
            // tests, gets the store-visits icon.
            if(s.f_kpiname.toLowerCase().contains("attendance mtd"))
                holder.iv_icon.setImageResource(R.drawable.ic_attendance_new);
            else if(s.f_kpiname.toLowerCase().contains("store visits"))
                holder.iv_icon.setImageResource(R.drawable.ic_store_visits);
            else if(s.f_kpiname.toLowerCase().contains("team attendance"))
                holder.iv_icon.setImageResource(R.drawable.ic_team_attendance);
            else if(s.f_kpiname.toLowerCase().contains("ach vs. mtd target"))
                holder.iv_icon.setImageResource(R.drawable.ic_ach_vs_mtd_target);
            else if(s.f_kpiname.toLowerCase().contains("ach vs. monthly target"))
                holder.iv_icon.setImageResource(R.drawable.ic_ach_vs_monthly_target);
            else if(s.f_kpiname.toLowerCase().contains("voq"))
                holder.iv_icon.setImageResource(R.drawable.ic_store_visits);
            else
                holder.iv_icon.setImageResource(R.drawable.ic_store_visits);
            // Both fields must parse as numbers, or parseDouble throws. 45 of 60 gives 75.0; 7 of
            // 9 gives 77.77, which the int cast below truncates to 77.
            double yourDouble = (Double.parseDouble(s.f_achieved) / Double.parseDouble(s.f_target) * 100);
            holder.progressBar.setProgress((int) yourDouble);
            // Disabled once its value is set, so the bar only displays the computed progress.
            holder.progressBar.setEnabled(false);
        }

        @Override
        public int getItemCount() {
            // The list must be non-null; its size is the number of rows.
            return smKpiScores.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView iv_icon;
            public TextView tv_title;
            public TextView tv_score;
            public BubbleSeekBar progressBar;

            /**
             * Looks up the four child views once per inflated row so onBindViewHolder can reuse
             * them.
             */
            public ViewHolder(View view) {
                super(view);
                iv_icon = view.findViewById(R.id.iv_icon);
                tv_score = view.findViewById(R.id.tv_score);
                tv_title = view.findViewById(R.id.tv_title);
                progressBar = view.findViewById(R.id.progressBar);
            }
        }
    }


}
