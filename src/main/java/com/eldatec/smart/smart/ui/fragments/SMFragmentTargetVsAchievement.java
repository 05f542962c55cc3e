/*
 * Shows a project's target and achievement figures as text, as a percentage and as a two-slice pie
 * chart. onViewCreated runs the steps in a fixed order: it binds the views, paints the background
 * from the style map, clears the host menu, then reads and computes the values in initVal, and
 * only after that builds the chart. The order matters because the chart reads the fields that
 * initVal fills: percentAchv, remainingTargetpercent, their label strings, and the two colours.
 * Each figure comes from the database as "value" or "value:color". When a figure has no colour
 * part, the colour keeps the hex default set on its field.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.charts.charts.PieChart;
import com.eldatec.smart.smart.charts.data.PieData;
import com.eldatec.smart.smart.charts.data.PieDataSet;
import com.eldatec.smart.smart.charts.data.PieEntry;
import com.eldatec.smart.smart.charts.formatter.PercentFormatter;
import com.eldatec.smart.smart.charts.utils.ColorTemplate;
import com.eldatec.smart.smart.charts.utils.MPPointF;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.Map;

public class SMFragmentTargetVsAchievement extends Fragment {
    private static final String TAG = "SMFragmentTargetVsAchievement";
    private Context mCtx;
    private PlexiceDBHelper db;
    private StyleInitializer styles;
    private PieChart pieMenu;
    BaseForm baseForm = null;
    FrameLayout containerView = null;
    private TextView tvTarget, tvAchievement, tvPerAchv, tvRemainingTargetpercent, tvAchievementpercent;
    /**
     * Raw "value:color" strings from the database, and the value parts split out of them; they
     * stay null when either database string is empty or "null".
     */
    private String target, targetandcolor, achievementandcolor, achievement;
    /**
     * Computed slice values; they stay null until both figures parse, and setUpChartData then
     * treats null as 0.
     */
    Float percentAchv;
    Float remainingTargetpercent;
    private String projectId;
    /**
     * Text forms of the two percentages, used both for the labels and for the slice captions.
     */
    String percentAchv1 = null, remainingTargetpercent1 = null;

    /**
     * Default slice and label colours; initVal replaces them with the part after ":" in the
     * database string when one is present.
     */
    private String tcolor = "#7ED321", acolor = "#AEDEF4";

    /**
     * The platform recreates fragments through this constructor, so baseForm and containerView are
     * null afterwards; initMenu then returns early and the title falls back to the string
     * resource.
     */
    public SMFragmentTargetVsAchievement() {
        // Required empty public constructor
    }

    /**
     * projectId is copied only when non-empty; otherwise it stays null and initVal resolves it.
     */
    public SMFragmentTargetVsAchievement(BaseForm baseForm, FrameLayout containerView) {
        this.baseForm = baseForm;
        this.containerView = containerView;
        if (baseForm != null && baseForm.projectInfo != null) {
            if (!TextUtils.isEmpty(baseForm.projectInfo.projectId))
                this.projectId = baseForm.projectInfo.projectId;
        }
    }

    /**
     * Builds the fragment through the two-argument constructor and stores param1 in the arguments
     * under "Page".
     */
    public static SMFragmentTargetVsAchievement newInstance(String param1, BaseForm baseForm, FrameLayout containerView) {
        Bundle args = new Bundle();
        SMFragmentTargetVsAchievement instance = new SMFragmentTargetVsAchievement(baseForm, containerView);
        args.putString("Page", param1);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.sm_fragment_target_vs_achievement, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        styleScreen(view);
        initMenu();
        // initVal must run before initPieChart, since the chart slices, labels and colours come
        // from the fields it sets.
        initVal(view);
        initPieChart(view);
    }


    /****
     * View initialisation
     *****/
    private void initViews(View view) {
        pieMenu = view.findViewById(R.id.pie_chart);
        tvTarget = view.findViewById(R.id.tv_target);
        tvAchievement = view.findViewById(R.id.tv_achv);
        tvPerAchv = view.findViewById(R.id.tv_perAchv);
        tvRemainingTargetpercent = view.findViewById(R.id.tv_remainingtarget);
        tvAchievementpercent = view.findViewById(R.id.tv_achievement);
    }

    /*****
     * PIE Chart initialisation
     ******/

    private void initPieChart(View view) {

        initChartProperties();

        setUpChartData();

    }


    private void setUpChartData() {
        ArrayList<PieEntry> yVals = new ArrayList<PieEntry>();
        // Entry 1 is the achieved share and entry 2 is the remainder; with target 200 and
        // achievement 150 these are 75 and 25.
        PieEntry pieEntry1 = new PieEntry(percentAchv != null ? percentAchv : 0f);
        PieEntry pieEntry2 = new PieEntry(remainingTargetpercent != null ? remainingTargetpercent : 0f);
        pieEntry1.setLabel(percentAchv1 + "%");
        pieEntry2.setLabel(remainingTargetpercent1 + "%");
        yVals.add(pieEntry1);
        yVals.add(pieEntry2);

        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setDrawIcons(true);
        dataSet.setIconsOffset(new MPPointF(-20, 0));
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colours are matched to entries by position, so the achievement colour goes first and the
        // target colour second, with resource colours as fallbacks.
        if (!acolor.equalsIgnoreCase("null")&&!TextUtils.isEmpty(acolor)){
            colors.add(Color.parseColor(acolor));
        }
        else {
            colors.add(getResources().getColor(R.color.blue_btn_bg_color));
        }
        if (!tcolor.equalsIgnoreCase("null")&&!TextUtils.isEmpty(tcolor)){
            colors.add(Color.parseColor(tcolor));
        }
        else {
            colors.add(getResources().getColor(R.color.colorSuccess));

        }

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        // Setting the data replaces whatever data was there before; clearing the highlights and
        // invalidating makes the chart redraw from the new data.
        pieMenu.setData(data);

        // undo all highlights
        pieMenu.highlightValues(null);

        pieMenu.invalidate();

    }


    private void initChartProperties() {
        // With percent values on, the chart scales each slice to its share of the total of both
        // entries.
        pieMenu.setUsePercentValues(true);
        pieMenu.setDrawHoleEnabled(false);
        pieMenu.setTransparentCircleRadius(61f);
        pieMenu.setDrawCenterText(true);
        pieMenu.setMaxAngle(360F);
        pieMenu.getDescription().setEnabled(false);
        pieMenu.getLegend().setEnabled(false);
        pieMenu.setRotationEnabled(false);
        // This replaces the radius of 61 set above, so the transparent circle ends at 0.
        pieMenu.setTransparentCircleRadius(0f);
        pieMenu.setEntryLabelColor(Color.WHITE);
        pieMenu.setEntryLabelTypeface(Typeface.DEFAULT_BOLD);
        pieMenu.setEntryLabelTextSize(11f);


    }

    /**
     * Empties the form's menu lists and pushes the empty menu to the main activity, also removing
     * its bottom menu; nothing happens without a baseForm.
     */
    private void initMenu() {
        if (baseForm == null) return;
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }

    }

    /**
     * Uses the cached helper first, then the shared AppData helper. If neither exists, it creates
     * a new helper from the application context and stores it in AppData so other screens reuse
     * it.
     */
    private void initVal(View view) {
        mCtx = getActivity();
        if (db == null) {
            db = AppData.getInstance().dbHelper;
        }
        if (db == null || AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
            db = AppData.getInstance().dbHelper;
        }

        // The project id is chosen in this order: the constructor's value, then the app-wide
        // selected id, then the form's project id, which is also saved as the selected id.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)
            ) {
                if (baseForm
                        != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {

                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;

                }
            } else
                projectId = AppData.getInstance().selectedProjectId;
        }

        //Set title
        if (baseForm != null)
            ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(baseForm.selectedName);
        else
            ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(getActivity().getResources().getString(com.eldatec.smart.R.string.menu_taget_vs_achievement));


        // An empty default means a missing setting fails the check below, so the target and
        // achievement stay null.
        targetandcolor = db.gettypemasterstring(projectId, "target", "");
        achievementandcolor = db.gettypemasterstring(projectId, "achievement", "");

        if ((!targetandcolor.equalsIgnoreCase("null") && !TextUtils.isEmpty(targetandcolor)) && (!achievementandcolor.equalsIgnoreCase("null") && !TextUtils.isEmpty(achievementandcolor))) {

            // For example, "200:#FF0000" gives target "200" and colour "#FF0000"; a string without
            // ":" sets only the value and keeps the default colour.
            if (targetandcolor.contains(":")) {
                String[] t = targetandcolor.split(":");
                target = t[0];
                tcolor = t[1];
            } else {
                target = targetandcolor;
            }

            if (achievementandcolor.contains(":")) {
                String[] a = achievementandcolor.split(":");
                achievement = a[0];
                acolor = a[1];
            } else {
                achievement = achievementandcolor;
            }
        }

        // These two text views act as the colour key, so they share the slice colours.
        if (!tcolor.equalsIgnoreCase("null")&&!TextUtils.isEmpty(tcolor)) {
            tvRemainingTargetpercent.setBackgroundColor(Color.parseColor(tcolor));
        }

        if (!acolor.equalsIgnoreCase("null")&&!TextUtils.isEmpty(acolor)) {
            tvAchievementpercent.setBackgroundColor(Color.parseColor(acolor));
        }
        tvTarget.setText(target);
        tvAchievement.setText(achievement);


        // Both figures must be present, and must not be the text "null", before they are parsed as
        // floats.
        if (target != null && achievement != null && !target.equalsIgnoreCase("null") && !achievement.equalsIgnoreCase("null")) {
            Float targetinFloat = Float.valueOf(target);
            Float achvinFloat = Float.valueOf(achievement);


            // Example: target 200 and achievement 150 give 75.0 and a remainder of 25.0, shown as
            // "75.0%" and "25.0%". A target of 0 gives Infinity or NaN rather than an exception.
            // Achievement above target leaves a remainder of 0 rather than a negative slice.
            percentAchv = (achvinFloat / targetinFloat) * 100;
            percentAchv1 = String.valueOf(percentAchv);
            remainingTargetpercent = Math.max(0f, 100 - percentAchv);
            remainingTargetpercent1 = String.valueOf(remainingTargetpercent);
        }
        // When nothing was computed, the screen shows zeros instead of leaving the previous text.
        if (percentAchv1 != null && !percentAchv1.equalsIgnoreCase("null")) {
            tvPerAchv.setText(percentAchv1);
            tvAchievementpercent.setText(percentAchv1 + "%");
            tvRemainingTargetpercent.setText(remainingTargetpercent1 + "%");
        } else {
            tvPerAchv.setText("0");
            tvAchievementpercent.setText("0%");
            tvRemainingTargetpercent.setText("0%");
        }


    }

    /****
     * Style to screen
     *****/
    private void styleScreen(View view) {
        // The style value is trimmed because Color.parseColor expects the string to start with '#'
        // or be a bare colour name.
        styles = StyleInitializer.getInstance(getActivity());
        Map<String, String> stylesmap = styles.getStyles();
        String color = stylesmap.get("BackgroundColor");
        color = color.trim();
        view.setBackgroundColor(Color.parseColor(color));
    }

}
