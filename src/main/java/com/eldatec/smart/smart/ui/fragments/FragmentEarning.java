/*
 * Shows an earnings screen: a line graph fed with three fixed points and goals, then one inflated
 * row per KPI score. The leaderboard helper reads the scores from the database under KPISCORE_
 * plus the project id. onCreateView runs four steps in a fixed order: find the graph and row
 * container, resolve the context, database helper and project id, read the colour settings, then
 * build the graph and rows. Each row's icon border shows the highest slab its achieved value
 * reaches. A click repaints every stored row as unselected before highlighting the clicked one.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.LeaderBoardHelper;
import com.eldatec.smart.smart.data.model.SMKpiScore;
import com.eldatec.smart.smart.ui.views.PolygonImageView;
import com.eldatec.smart.smart.ui.views.SMReportLineGraph;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;

public class FragmentEarning extends Fragment implements View.OnClickListener {
    private final BaseForm baseForm;
    private final Screen scrn;
    private SMReportLineGraph reportLineGraph;
    /**
     * Every row added in loadData, kept so onClick can reset all of them to the unselected look
     * before highlighting one.
     */
    ArrayList<RelativeLayout> lstRL = new ArrayList<>();

    /**
     * Colour settings filled by initFlags from the project's type-master entries; loadData and
     * onClick parse earningChartBackgroundColor with Color.parseColor, so initFlags must run
     * before either.
     */
    private String earningChartBackgroundColor,earningBarColor,earningLineColor1,earningLineColor2,MOCCycle,leadershipColors;
    private Context mCtx;
    private ArrayList<SMKpiScore> smKpiScores;
    private PlexiceDBHelper pdbh;
    private String projectId;
    private LinearLayout llContainer;

    public FragmentEarning() {
        // The no-argument path leaves baseForm, screen and project id null, so the project id can
        // only be resolved later from AppData in initVals.
        this(null, null, null);
    }

    public FragmentEarning(BaseForm baseform, Screen screen, String projectId) {
        this.baseForm = baseform;
        // A non-empty project id on the base form wins; the projectId argument is used only when
        // the form gives none.
        if (baseform != null && baseform.projectInfo != null && !TextUtils.isEmpty(baseform.projectInfo.projectId))
            this.projectId = baseform.projectInfo.projectId;
        this.scrn = screen;
        if (TextUtils.isEmpty(this.projectId))
            this.projectId = projectId;
    }

    public static FragmentEarning newInstance(BaseForm baseform, Screen screen, String projectId) {
        FragmentEarning f = new FragmentEarning(baseform,screen,projectId);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v =  inflater.inflate(R.layout.fragment_earning, container, false);
        // Order matters: initViews finds the views that loadData fills, initVals sets the mCtx and
        // pdbh that initFlags and loadData use, and initFlags sets the background colour that
        // loadData parses.
        initViews(v);
        initVals();
        initFlags();
        loadData();
        return v;
    }

    private void loadData() {
        // The helper is queried with a key built from the resolved project id, so project 12 gives
        // KPISCORE_12.
        smKpiScores = LeaderBoardHelper.getLstKpiScoreDetails(pdbh,"KPISCORE_"+projectId);

        ArrayList<float[]> pointsVariableTrend = new ArrayList<>();
        // Each point is an {x, y} pair; the graph gets these same three points whatever scores
        // were read above.
        pointsVariableTrend.add(new float[] { 5,1000 });
        pointsVariableTrend.add(new float[] { 10,2000 });
        pointsVariableTrend.add(new float[] { 15,2500 });
        reportLineGraph.setPoints(pointsVariableTrend);
        reportLineGraph.setTextSize(12);
        reportLineGraph.setMargins(10,50,10,50);
        reportLineGraph.setBarThickness(1, 2, 0.1f, 2);

        reportLineGraph.setGoals(6,6,30,6000);
        // Color.parseColor throws IllegalArgumentException on a malformed colour string, so the
        // configured value must be a valid colour such as the default #0b1413.
        reportLineGraph.setBackgroundColor(Color.parseColor(earningChartBackgroundColor));
        reportLineGraph.postInvalidate();

        // Cleared so the list holds only the rows built in this pass.
        lstRL.clear();

        for(SMKpiScore s: smKpiScores){
            // mCtx is cast to Activity to use its inflater; it comes from getActivity in initVals.
            RelativeLayout rl = (RelativeLayout) ((Activity)mCtx).getLayoutInflater().inflate(R.layout.layout_kpi,null);
            ((TextView)rl.findViewById(R.id.txt1)).setText(s.f_kpiname);
            ((TextView)rl.findViewById(R.id.txt2)).setText(s.f_achieved);
            PolygonImageView imgView = rl.findViewById(R.id.img1);
            String drawableName = "drawable/"+s.f_icon;
            // Looks up the drawable named by the score's icon field in the main activity's
            // package; getIdentifier returns 0 when no such resource exists.
            int resId = getResources()
                    .getIdentifier(drawableName, null, AppData.getInstance()
                            .mainActivity.getPackageName());
            imgView.setImageResource(resId);
            // Tints the icon with the style's PrimaryColor, trimmed before parsing, so the style
            // map must contain that key.
            imgView.setColorFilter(Color.parseColor(StyleInitializer.getInstance(mCtx).getStyles().get("PrimaryColor").trim()), PorterDuff.Mode.MULTIPLY);
            rl.setOnClickListener(this);
            // Dark grey is the default border, and it stays when the achieved value is below every
            // slab.
            imgView.setBorderColor(ContextCompat.getColor(mCtx, R.color.button_dark_grey));
            // f_achieved must be an integer string here; a decimal or empty value makes parseInt
            // throw.
            int acheivedValue = Integer.parseInt(s.f_achieved);
            // border takes the colour of the highest slab reached
            for(int i=s.slabs.length -1 ;i >=0;i--){
                // The first threshold met when scanning from the last slab down wins: with slabs
                // {50, 80, 100} and achieved 85, index 2 fails, index 1 passes, and slabColors[1]
                // is used. slabs and slabColors must be index-aligned.
                if(acheivedValue >= s.slabs[i]){
                    imgView.setBorderColor(s.slabColors[i]);
                    break;
                }
            }
            lstRL.add(rl);
            // Rows are appended to the container, so each call adds to any rows already there.
            llContainer.addView(rl);
        }
    }

    private void initFlags() {
       // Each read falls back to the given default when the project has no entry for that key.
       earningChartBackgroundColor = pdbh.gettypemasterstring(projectId,"EarningChartBackgroundColor","#0b1413");
        earningBarColor = pdbh.gettypemasterstring(projectId,"EarningBarColor","#faa72b");
        earningLineColor1 = pdbh.gettypemasterstring(projectId,"EarningLineColor1","#2aace2");
        earningLineColor2 = pdbh.gettypemasterstring(projectId,"EarningLineColor2","#d2d2d1");
        MOCCycle = pdbh.gettypemasterstring(projectId,"LeadershipColors","1:31");
    }

    private void initViews(View view) {
        reportLineGraph = view.findViewById(R.id.graph);
        llContainer = view.findViewById(R.id.llcontainer);
    }



    private void initVals() {
        mCtx = getActivity();
        // Keeps a helper that is already set; otherwise it takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // Only runs when the constructor left no project id. It uses the app-wide selected project
        // if there is one; otherwise it takes the base form's id and also stores it as the
        // selected project. If neither exists, projectId stays empty.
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
        // Only a view with id kpi_container triggers the selection change; any other clicked view
        // is ignored.
        if(v.getId() == R.id.kpi_container){
            // First every stored row is reset to a white background, the PrimaryColor tint and
            // unselected text colours.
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
            // Then the clicked view gets the chart background colour and a white icon and text, so
            // it stands out from the reset rows.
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


}
