/*
 * Shows one dashboard section as up to two bar charts or, when the section has no bar-chart rows,
 * up to two line charts, with a colored header drawn from the first row of each chart.
 * onCreateView runs the steps in order: it restores the strings from the arguments, finds the
 * chart and header views, sets the background, reads the user id and name from Realm, then settles
 * the database helper and project id before fetchData queries the project's dashboard table. Rows
 * matching the section type, section and subtitle feed setupChart or setUpLineChart. Colors come
 * from key:value strings that getValues parses, with built-in defaults.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.charts.charts.BarChart;
import com.eldatec.smart.smart.charts.charts.LineChart;
import com.eldatec.smart.smart.charts.components.Legend;
import com.eldatec.smart.smart.charts.components.LegendEntry;
import com.eldatec.smart.smart.charts.components.XAxis;
import com.eldatec.smart.smart.charts.components.YAxis;
import com.eldatec.smart.smart.charts.data.BarData;
import com.eldatec.smart.smart.charts.data.BarDataSet;
import com.eldatec.smart.smart.charts.data.BarEntry;
import com.eldatec.smart.smart.charts.data.Entry;
import com.eldatec.smart.smart.charts.data.LineData;
import com.eldatec.smart.smart.charts.data.LineDataSet;
import com.eldatec.smart.smart.charts.formatter.BarChartValueFormatter;
import com.eldatec.smart.smart.charts.formatter.DefaultValueFormatter;
import com.eldatec.smart.smart.charts.interfaces.datasets.ILineDataSet;
import com.eldatec.smart.smart.charts.model.GradientColor;
import com.eldatec.smart.smart.data.helpers.AppDashboardHelper;
import com.eldatec.smart.smart.data.model.AppDashboard;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * baseForm and scrn are set only by the six-argument constructor. A fragment rebuilt through the
 * no-argument constructor has them null, so initValues then takes the project id from the
 * arguments or from AppData instead.
 */
public class SMDashboardType2Fragment extends Fragment{

    private TextView header;
    private BaseForm baseForm;
    private Screen scrn;
    private String section,sectiontype;
    private String title;
    private String projectId;
    private PlexiceDBHelper db;
    /**
     * Holds the data set built by the most recent setUpLineChart call, so with two line charts it
     * ends up holding the second one.
     */
    private LineDataSet lineDataSet;
    /**
     * barchart is the first bar-chart slot and barChart2 the second, filled in that order by
     * fetchData.
     */
    private BarChart barchart;
    private LineChart lineChart1, lineChart2;
    private BarChart barChart2;
    /**
     * Filled by getRealmObjects from the rows whose Id is 1; they stay null if that read fails.
     */
    private String mUserAccountId;
    private String mUserName;

    /**
     * Fields travel through the constructor. The string fields are also kept in the arguments
     * bundle so that they survive recreation.
     */
    public static SMDashboardType2Fragment newInstance(String title, String sectiontype, BaseForm baseForm, Screen scrn, String projectId,String section) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("sectiontype", sectiontype);
        args.putString("projectId", projectId);
        args.putString("section", section);

       // The bundle is attached after construction, so the constructor's values and the arguments
       // start out equal.
       SMDashboardType2Fragment fragment = new SMDashboardType2Fragment(title,sectiontype, baseForm, scrn,projectId,section);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only this constructor receives baseForm and scrn; the bundle built in newInstance carries
     * just the four strings.
     */
    public SMDashboardType2Fragment(String title,String sectiontype, BaseForm baseForm, Screen scrn, String projectId,String section) {
        this.sectiontype = sectiontype;
        this.section = section;
        this.title = title;
        this.baseForm = baseForm;
        this.scrn = scrn;
        this.projectId = projectId;
    }

    /**
     * Needed so the framework can recreate the fragment; all fields then start null until
     * onCreateView reads the arguments.
     */
    public SMDashboardType2Fragment() {
    }

    private Context mCtx;

    private StyleInitializer styles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_smdashboard_type2, container, false);

        mCtx = getActivity();
        if (getArguments() != null) {
            // Passing the current field as the default keeps the constructor value when a key is
            // absent from the bundle.
            title = getArguments().getString("title", title);
            sectiontype = getArguments().getString("sectiontype", sectiontype);
            projectId = getArguments().getString("projectId", projectId);
            section = getArguments().getString("section", section);
        }

        /* Method calls */
        initViews(v);
        // initViews must run before initValues, because fetchData reads the chart and header
        // fields that initViews assigns.
        styleScreen(v);
        getRealmObjects();
        initValues();
        return v;
    }

    private void initViews(View v) {
        barchart = v.findViewById(R.id.barChart1);
        barChart2 = v.findViewById(R.id.barChart2);
        lineChart1 = v.findViewById(R.id.lineChart1);
        lineChart2 = v.findViewById(R.id.lineChart2);
        header = v.findViewById(R.id.tvSalesHeader);

    }

    private void styleScreen(View v) {
        styles = StyleInitializer.getInstance(getActivity());
        // The pale gray resource color set on the next line replaces this one, but this line still
        // parses the style map's BackgroundColor entry.
        v.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pale_gray));
    }

    /**
     * Reads the user id from the AuthDetailModel row with Id 1 and the username from the
     * UserCredentials row with Id 1 inside one Realm transaction.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    RealmQuery<AuthDetailModel> uAcc = bgRealm.where(AuthDetailModel.class);
                    AuthDetailModel uaRes = uAcc.equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(uaRes.getUserId());
                    RealmQuery<UserCredentials> uName = bgRealm.where(UserCredentials.class);
                    UserCredentials uCreds = uName.equalTo("Id", 1).findFirst();
                    mUserName = uCreds.getUsername();
                }
            });
        } catch (Exception ex) {
        } finally {
            // The instance from getDefaultInstance is closed in finally, so it is released whether
            // or not the transaction threw.
            if (realm != null)
                realm.close();
        }
    }

    private void initValues() {
        mCtx = getActivity();
        // Keeps an existing helper and otherwise takes the one shared through AppData.
        db = db != null ? db : AppData.getInstance().dbHelper;
        // If either reference is still null, a new helper is built on the application context and
        // stored in AppData, so later screens reuse it.
        if(db == null || AppData.getInstance().dbHelper == null){
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
            db = AppData.getInstance().dbHelper;
        }
        // The else below belongs to the inner if. An empty projectId takes AppData's
        // selectedProjectId when that is set. Otherwise it comes from baseForm's project info,
        // which is also written back to AppData. If both are missing, projectId stays as it was.
        if (TextUtils.isEmpty(projectId))
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        fetchData();
    }

    // Doubles single quotes so a value can be placed inside a quoted SQL literal.
    private static String sqlValue(String value) {
        // A null value stays null, and string concatenation then writes the text null into the
        // clause.
        return value == null ? null : value.replace("'", "''");
    }

    private void fetchData() {
        // Each subtitle names one chart. Subtitles come from rows with controltype BarChart,
        // ordered by sortorder read as an integer, from the table "APPDASHBOARD_" plus the project
        // id.
        List<String> subTitleList = AppDashboardHelper.getDashboardSubSectionTitleForType2(db, "APPDASHBOARD_" + projectId
                , " WHERE sectiontype='" + sqlValue(sectiontype) + "' AND section ='" + sqlValue(section) + "' AND controltype='BarChart'  ORDER BY CAST(sortorder as Integer)");
        if (subTitleList != null && subTitleList.size() > 0) {
            // i counts only subtitles that produced rows. The first such subtitle fills barchart,
            // and every later one goes to barChart2, so a third non-empty subtitle redraws
            // barChart2 over the second.
            int i = 0;
            for (String subTitle : subTitleList) {
                List<AppDashboard> dashboardlist = AppDashboardHelper.getDashboardData(db, "APPDASHBOARD_" + projectId, " WHERE sectiontype='" + sqlValue(sectiontype) + "' AND info ='" + sqlValue(subTitle) + "' AND section ='" + sqlValue(section) + "' AND controltype='BarChart'  ORDER BY CAST(sortorder as Integer)");
                if (dashboardlist != null && dashboardlist.size() > 0) {
                    // setupChart sets the chart to VISIBLE itself, which matters when an earlier
                    // empty subtitle had hidden the same slot.
                    setupChart(dashboardlist, i == 0 ? barchart : barChart2);
                    i++;
                } else if (i == 0)
                    barchart.setVisibility(View.GONE);
                else
                    barChart2.setVisibility(View.GONE);

            }
        } else {
            // With no bar-chart subtitles at all, both bar charts are hidden before the line-chart
            // query runs.
            barchart.setVisibility(View.GONE);
            barChart2.setVisibility(View.GONE);
            // Line charts are only shown when there are no bar charts
            subTitleList = AppDashboardHelper.getDashboardSubSectionTitleForType2(db, "APPDASHBOARD_" + projectId
                    , " WHERE sectiontype='" + sqlValue(sectiontype) + "' AND section ='" + sqlValue(section) + "' AND controltype='LineChart'  ORDER BY CAST(sortorder as Integer)");
            // j plays the same role as i above: the first non-empty subtitle fills lineChart1, and
            // each later one fills lineChart2.
            int j = 0;
            for (String subTitle : subTitleList) {
                List<AppDashboard> dashboardlist = AppDashboardHelper.getDashboardData(db, "APPDASHBOARD_" + projectId, " WHERE sectiontype='" + sqlValue(sectiontype) + "' AND info ='" + sqlValue(subTitle) + "' AND section ='" + sqlValue(section) + "' AND controltype='LineChart'  ORDER BY CAST(sortorder as Integer)");
                if (dashboardlist != null && dashboardlist.size() > 0) {
                    setUpLineChart(dashboardlist, j == 0 ? lineChart1 : lineChart2);
                    j++;
                } else if (j == 0)
                    lineChart1.setVisibility(View.GONE);
                else
                    lineChart2.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Builds one bar per row, at x positions 0, 1, 2 and so on, labeled with each row's label.
     * Colors and the legend text come from the last row, and the header from the first.
     */
    private void setupChart(List<AppDashboard> dashboardlist, BarChart barChart) {
        ArrayList<BarEntry> dataVals = new ArrayList<>();
        // Touch, pinch zoom and highlighting are all turned off, so the chart is display only.
        barChart.setVisibility(View.VISIBLE);
        barChart.setOnChartValueSelectedListener(null);
        barChart.setTouchEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawBorders(false);
        ArrayList<LegendEntry> legendEntries = new ArrayList<>();
        Legend l = barChart.getLegend();
        String labelColor = null;
        ArrayList<String> arrayListX = new ArrayList<>();
        String info = null;
          for (int i = 0; i < dashboardlist.size(); i++) {
            LegendEntry entry = new LegendEntry();
            arrayListX.add(dashboardlist.get(i).label);
            String val = dashboardlist.get(i).val;
            labelColor = dashboardlist.get(i).valuecolor;
            info = dashboardlist.get(i).info;
            // A value holding "%" is cut at the first "%" and the flag passed to BarEntry is true.
            // For example, "45%" gives 45f with true, while "45" gives 45f with false. An empty
            // value counts as 0. Text that Float.parseFloat cannot read throws
            // NumberFormatException.
            if (val != null && val.contains("%")) {
                String[] value = val.split("%");
                dataVals.add(new BarEntry(i, Float.parseFloat(value[0]), true));
            } else {
                dataVals.add(new BarEntry(i, Float.parseFloat(TextUtils.isEmpty(val) ? "0" : val), false));
            }
          }
        // The header takes its title and colors from the first row only.
        if (dashboardlist != null && dashboardlist.size() > 0)
            setHeaderProperties(dashboardlist.get(0));
        // The formatter receives the labels in row order, so the bar at x = i shows label i.
        BarChartValueFormatter formatter = new BarChartValueFormatter(barChart, Utils.getStringArray(arrayListX));
        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextSize(12f);
        // Both branches set black, and the later setTextColor call after setData replaces this
        // color in either case.
        if (!TextUtils.isEmpty(labelColor))
            xAxis.setTextColor(Color.BLACK);
        else
            xAxis.setTextColor(Color.BLACK);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 with a label count equal to the row count gives one label per bar and no
        // labels between bars.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(dashboardlist.size());
        xAxis.setValueFormatter(formatter);
        xAxis.setDrawLabels(true);

        // Form NONE removes the colored square beside the legend text.
        l.setForm(Legend.LegendForm.NONE);

        BarDataSet set = new BarDataSet(dataVals, "");

        // Bar fill and value text use the barchartfc color from the last row's valuecolor, or the
        // primary color when that string is empty.
        if (!TextUtils.isEmpty(labelColor)) {
            set.setColor(Color.parseColor(getValues(labelColor, "barchartfc")));
        } else {
            set.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }

        set.setFormattedValuesEnable(false);
        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        BarData data = new BarData(set);
        data.setValueTextSize(12f);
        // A bar width of 0.5 on a spacing of 1 leaves a gap as wide as each bar.
        data.setBarWidth(0.5f);
        data.setHighlightEnabled(false);

        if (!TextUtils.isEmpty(labelColor)) {
            data.setValueTextColor(Color.parseColor(getValues(labelColor, "barchartfc")));
        } else {
            data.setValueTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
        barChart.setData(data);
        barChart.setClickable(true);

        if (!TextUtils.isEmpty(labelColor))
            barChart.getXAxis().setTextColor(Color.parseColor(getValues(labelColor, "barchartfc")));
        else
            barChart.getXAxis().setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        // A custom legend with a single entry shows the info text centered below the chart. Its
        // form color is transparent, so only the text is visible.
        if(TextUtils.isNotEmpty(info)) {
            Legend legend = barChart.getLegend();
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setDrawInside(false);
            LegendEntry legendEntry1 = new LegendEntry(info, Legend.LegendForm.DEFAULT, 12f, 20f, null, ContextCompat.getColor(getContext(), R.color.transparent));
            LegendEntry[] legendEntries2 = new LegendEntry[1];
            legendEntries2[0] = legendEntry1;
            legend.setCustom(legendEntries2);
        }

        barChart.getAxisRight().setEnabled(false);
        barChart.getAxisLeft().setDrawAxisLine(false);
        barChart.getAxisRight().setDrawAxisLine(false);
        barChart.setDrawGridBackground(false);
        // "#00000000" has alpha zero, so grid background, grid and axis line colors are fully
        // transparent.
        barChart.setGridBackgroundColor(Color.parseColor("#00000000"));
        barChart.getXAxis().setDrawAxisLine(false);
        barChart.getXAxis().setGridColor(Color.parseColor("#00000000"));
        barChart.getXAxis().setAxisLineColor(Color.parseColor("#00000000"));
        barChart.getXAxis().setLabelRotationAngle(0);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.getXAxis().setDrawGridLinesBehindData(false);
        barChart.getBarData().setHighlightEnabled(false);

        barChart.invalidate();
    }

    /**
     * Builds one line point per row, like setupChart. The value text goes through
     * TextUtils.removeSpecialChar before parsing, and the special character stripped from the last
     * non-empty value becomes the data set's suffix.
     */
    private void setUpLineChart(List<AppDashboard> dashboardlist, LineChart lineChart) {
        lineChart.setVisibility(View.VISIBLE);
        ArrayList<Entry> values = new ArrayList<Entry>();
        ArrayList<String> arrayListX = new ArrayList<>();
        String sc = null;
        float maxVal = 0;
        String labelColor = null;
        String info = null;
        for (int i = 0; i < dashboardlist.size(); i++) {
            arrayListX.add(dashboardlist.get(i).label);
            labelColor = dashboardlist.get(i).valuecolor;
            info = dashboardlist.get(i).info;
            // An empty value counts as 0. Text left after removing special characters that
            // Float.parseFloat cannot read throws NumberFormatException.
            String value = TextUtils.isEmpty(dashboardlist.get(i).val) ? "0" : TextUtils.removeSpecialChar(dashboardlist.get(i).val);
            sc = TextUtils.isEmpty(dashboardlist.get(i).val) ? "" : TextUtils.getSpecialCharacter(dashboardlist.get(i).val);
            float val = Float.parseFloat(value);
            if (val > maxVal)
                maxVal = val;
            values.add(new Entry(i, val));
        }
        if (dashboardlist != null && dashboardlist.size() > 0)
            setHeaderProperties(dashboardlist.get(0));
        DefaultValueFormatter formatter = new DefaultValueFormatter(lineChart, Utils.getStringArray(arrayListX));

        // Click, drag, scale, zoom and touch are all disabled, so the highlight settings below
        // have no touch input to react to.
        lineChart.setClickable(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);

        lineChart.setScaleMinima(0f, 0f);
          // Grid background, highlight, line and fill colors all use the barchartfc color from the
          // last row, with the primary color as fallback.
          if (!TextUtils.isEmpty(labelColor)) {
            lineChart.setGridBackgroundColor(Color.parseColor(getValues(labelColor, "barchartfc")));
        } else {
            lineChart.setGridBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }

        lineChart.setAutoScaleMinMaxEnabled(true);

          lineChart.setClipValuesToContent(false);
          lineChart.setHighlightPerDragEnabled(true);
          lineChart.setDragDecelerationEnabled(false);
          lineChart.setTouchEnabled(false);

        // The fill drawable is a plain rectangle whose shader comes from GradientColor.getShades.
        PaintDrawable gradient = new PaintDrawable();
        gradient.setShape(new RectShape());
        lineDataSet = new LineDataSet(values, " ");
        lineDataSet.setValueTextColor(Color.BLACK);
        lineDataSet.setDrawIcons(false);

          lineDataSet.setDrawValues(false);
          lineDataSet.setVisible(true);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setHighlightEnabled(true);
        if (!TextUtils.isEmpty(labelColor)) {
            lineDataSet.setHighLightColor(Color.parseColor(getValues(labelColor, "barchartfc")));
        } else {
            lineDataSet.setHighLightColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
        lineDataSet.setDrawHorizontalHighlightIndicator(true);
        if (!TextUtils.isEmpty(labelColor)) {
            lineDataSet.setColor(Color.parseColor(getValues(labelColor, "barchartfc")));
        } else {
            lineDataSet.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
        lineDataSet.setCircleRadius(5.0f);
        lineDataSet.setFormattedValuesEnable(false);
        lineDataSet.setSpecialCharacter(TextUtils.isNotEmpty(sc) ? sc : "");
          lineDataSet.setLineWidth(3f);
        lineDataSet.setDrawCircleHole(true);
          lineDataSet.setFormLineWidth(0f);
          lineDataSet.setFormSize(0f);
          lineDataSet.setValueTextSize(7f);
          lineDataSet.setDrawCircles(true);
          lineDataSet.setDrawFilled(true);
          lineDataSet.setCircleColor(Color.RED);

          // All four color stops get the same line color with alpha 80 out of 255, about 31
          // percent opaque, and all four positions are 1. The fill is therefore one translucent
          // tint of the line color.
          int[] colorsList = new int[4];
        int fillColor = !TextUtils.isEmpty(labelColor) ? Color.parseColor(getValues(labelColor, "barchartfc")) : ContextCompat.getColor(getContext(), R.color.colorPrimary);
        colorsList[0] = ColorUtils.setAlphaComponent(fillColor, 80);
        colorsList[1] = ColorUtils.setAlphaComponent(fillColor, 80);
        colorsList[2] = ColorUtils.setAlphaComponent(fillColor, 80);
        colorsList[3] = ColorUtils.setAlphaComponent(fillColor, 80);

          float[] arrayPos = new float[4];
        arrayPos[0] = 1f;
        arrayPos[1] = 1f;
        arrayPos[2] = 1f;
        arrayPos[3] = 1f;
        gradient.setShaderFactory(GradientColor.getShades(colorsList, arrayPos));
          lineDataSet.setFillDrawable(gradient);

          ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
          dataSets.add(lineDataSet); // add the data sets

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setValueFormatter(formatter);
        xAxis.setDrawLabels(true);
        // Forcing the label count to the point count puts one label at each point. The 65 degree
        // rotation keeps long labels from overlapping.
        xAxis.setLabelCount (values.size(), true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(65);
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.white_color));
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);

        // The right axis line is drawn while its labels use a transparent text color, so no
        // numbers show. Its minimum is fixed at 0.
        YAxis yAxis = lineChart.getAxis(YAxis.AxisDependency.RIGHT);
        yAxis.setEnabled(true);
        yAxis.setDrawTopYLabelEntry(true);
        yAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.white_color));
          yAxis.setDrawGridLinesBehindData(false);
          yAxis.setDrawAxisLine(true);

          yAxis.setDrawGridLines(false);
        yAxis.setTextColor(Color.TRANSPARENT);
        yAxis.setStartAtZero(true);
        yAxis.setAxisMinimum(0f);
          yAxis.setDrawLabels(true);

        // create a data object with the data sets
        LineData dd = new LineData(dataSets);
        dd.setDrawValues(true);
        dd.setValueTextSize(9f);

        // Same single-entry, text-only legend as in setupChart, built from the last row's info.
        if(TextUtils.isNotEmpty(info)) {
            com.eldatec.smart.smart.charts.components.Legend legend = lineChart.getLegend();
            legend.setOrientation(com.eldatec.smart.smart.charts.components.Legend.LegendOrientation.HORIZONTAL);
            legend.setHorizontalAlignment(com.eldatec.smart.smart.charts.components.Legend.LegendHorizontalAlignment.CENTER);
            legend.setDrawInside(false);
            LegendEntry legendEntry1 = new LegendEntry(info, com.eldatec.smart.smart.charts.components.Legend.LegendForm.DEFAULT, 12f, 20f, null, ContextCompat.getColor(getContext(), R.color.transparent));
            LegendEntry[] legendEntries2 = new LegendEntry[1];
            legendEntries2[0] = legendEntry1;
            legend.setCustom(legendEntries2);
        }

        // Resets any zoom or offset before the new data is attached and the chart is redrawn.
        lineChart.fitScreen();
        lineChart.setData(dd);
        lineChart.invalidate();
    }

    /**
     * Color.parseColor throws IllegalArgumentException if getValues returns text that is not a
     * color, including the empty string returned for an unknown key.
     */
    private void setHeaderProperties(AppDashboard appDashboard) {
        header.setText(appDashboard.subsectiontitle);
        header.setBackgroundColor(Color.parseColor(getValues(appDashboard.labelcolor, "lblbg")));
        header.setTextColor(Color.parseColor(getValues(appDashboard.labelcolor, "lbltxt")));
    }


    /**
     * Finds the color for key type in a string such as "lblbg:#222222|lbltxt:#FFFFFF". Segments
     * are split on "|", and each segment holds a key and a color split on ":". If no key matches,
     * a built-in default for that key is used. The defaults differ by branch for barchartfc:
     * "#D0D0D0", "#000000" or "#0c8f46". An unknown type returns "".
     */
    private String getValues(String labelColor, String type) {
        String color = "";
        // Segments are read left to right. A matching segment always overwrites color, while a
        // default is only written while color is still empty. With the string above and type
        // "lbltxt", the first segment sets the default "#000000" and the second replaces it with
        // "#FFFFFF". With type "barchartfc", the first segment sets "#D0D0D0" and nothing later
        // changes it.
        if (labelColor.contains("|")) {
            String[] temp = labelColor.split("\\|");
            for (String values : temp) {
                if (values.contains(":")) {
                    // Spaces are removed only in this multi-segment branch, so "lblbg : #222222"
                    // still matches here.
                    values = values.replaceAll(" ", "");
                    String[] temp1 = values.split("\\:");
                    if (temp1[0].equalsIgnoreCase(type)) {
                        // The key check ignores case and so does this switch: "LBLBG:#000000"
                        // sets color too.
                        switch (temp1[0].toLowerCase()) {
                            case "bannerbg":
                                color = temp1[1];
                                break;
                            case "valtxt":
                                color = temp1[1];
                                break;
                            case "barchartfc":
                                color = temp1[1];
                                break;
                            case "progressfc":
                                color = temp1[1];
                                break;
                            case "progressufc":
                                color = temp1[1];
                                break;
                            case "lblfc":
                                color = temp1[1];
                                break;
                            case "lblbg":
                                color = temp1[1];
                                break;
                            case "lbltxt":
                                color = temp1[1];
                                break;
                            case "cellbg":
                                color = temp1[1];
                                break;
                        }
                    } else if (TextUtils.isEmpty(color)) {
                        // Reached for a segment whose key is not type. It gives a default only
                        // while no earlier segment has set a color.
                        switch (type) {
                            case "bannerbg":
                                color = "#FFFFFF";
                                break;
                            case "valtxt":
                                color = "#000000";
                                break;
                            case "barchartfc":
                                color = "#D0D0D0";
                                break;
                            case "progressfc":
                                color = "#000000";
                                break;
                            case "progressufc":
                                color = "#FFFFFF";
                                break;
                            case "lblfc":
                                color = "#0c8f46";
                                break;
                            case "lblbg":
                                color = "#FFFFFF";
                                break;
                            case "lbltxt":
                                color = "#000000";
                                break;
                            case "cellbg":
                                color = "#FFFFFF";
                                break;
                        }
                    }
                } else if (TextUtils.isEmpty(color)) switch (type) {
                    // Reached for a segment without ":". Its defaults match the ones above except
                    // barchartfc, which is "#000000" here.
                    case "bannerbg":
                        color = "#FFFFFF";
                        break;
                    case "valtxt":
                        color = "#000000";
                        break;
                    case "barchartfc":
                        color = "#000000";
                        break;
                    case "progressfc":
                        color = "#000000";
                        break;
                    case "progressufc":
                        color = "#FFFFFF";
                        break;
                    case "lblfc":
                        color = "#0c8f46";
                        break;
                    case "lblbg":
                        color = "#FFFFFF";
                        break;
                    case "lbltxt":
                        color = "#000000";
                        break;
                    case "cellbg":
                        color = "#FFFFFF";
                        break;
                }
            }
        } else if (labelColor.contains(":")) {
            // A single key:value pair. Unlike the pipe branch, spaces are kept here, so both key
            // and color are used exactly as written.
            String[] temp = labelColor.split("\\:");
            if (temp[0].equalsIgnoreCase(type)) {
                // The key test above ignores case, but this switch does not. "BARCHARTFC:#123456"
                // passes that test, matches no case here, and falls through to the default below.
                switch (temp[0]) {
                    case "bannerbg":
                        color = temp[1];
                        break;
                    case "valtxt":
                        color = temp[1];
                        break;
                    case "barchartfc":
                        color = temp[1];
                        break;
                    case "progressfc":
                        color = temp[1];
                        break;
                    case "progressufc":
                        color = temp[1];
                        break;
                    case "lblfc":
                        color = temp[1];
                        break;
                    case "lblbg":
                        color = temp[1];
                        break;
                    case "lbltxt":
                        color = temp[1];
                        break;
                    case "cellbg":
                        color = temp[1];
                        break;
                }
            }
            // Calling itself with "" reaches the last branch, because "" contains neither "|" nor
            // ":". That gives, for example, "#0c8f46" for barchartfc.
            if (TextUtils.isEmpty(color))
                color = getValues("", type);
        } else
            switch (type) {
                // The string has no separators, so only defaults apply. Here barchartfc is
                // "#0c8f46", the same green as lblfc.
                case "bannerbg":
                    color = "#FFFFFF";
                    break;
                case "valtxt":
                    color = "#000000";
                    break;
                case "barchartfc":
                    color = "#0c8f46";
                    break;
                case "progressfc":
                    color = "#000000";
                    break;
                case "progressufc":
                    color = "#FFFFFF";
                    break;
                case "lblfc":
                    color = "#0c8f46";
                    break;
                case "lblbg":
                    color = "#FFFFFF";
                    break;
                case "lbltxt":
                    color = "#000000";
                    break;
                case "cellbg":
                    color = "#FFFFFF";
                    break;
            }
        // Stays "" when type is none of the nine keys, in every branch.
        return color;
    }

}
