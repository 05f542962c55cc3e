/*
 * Shows the "Type10" dashboard section for one project as up to three bar charts or, when no bar
 * rows exist, up to three line charts. onCreateView inflates and binds the views and reads the
 * signed-in user's id and name from Realm. onViewCreated then resolves the database helper and
 * project id and calls fetchData, which queries the per-project APPDASHBOARD_<projectId> table.
 * For each sub-section it finds, fetchData passes the matching rows to setupChart or
 * setUpLineChart. Those methods share the chips, header and title views, and they take their
 * colors from the row's valuecolor string through getValues.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.google.android.material.chip.Chip;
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
import com.eldatec.smart.smart.charts.formatter.LargeValueFormatter;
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

import java.util.ArrayList;
import java.util.List;

public class SMDashboardType10Fragment extends Fragment
{

    private Context mCtx;
    /**
     * Slots filled in order by fetchData; the slot is picked by how many charts have been drawn so
     * far.
     */
    private BarChart barchart, barChart2, barChart3;
    private LineChart lineChart1, lineChart2, lineChart3;
    private StyleInitializer styles;
    private TextView header;
    private LinearLayout llone;
    private TextView title1,title2,title3;
    /**
     * Shared by every bar chart, so each setupChart call overwrites their text and icons; the last
     * bar chart drawn sets what they show.
     */
    private Chip chip1, chip2;
    private BaseForm baseForm;
    private String projectId;
    private Screen scrn;
    private String sectiontype;
    private String title;
    /**
     * Resolved in initValues; a helper already held from an earlier call is kept.
     */
    private PlexiceDBHelper db;
    /**
     * Both are filled by getRealmObjects from the rows whose Id is 1, and stay null when that
     * lookup throws.
     */
    private String mUserAccountId;
    private String mUserName;
    /**
     * Replaced on every setUpLineChart call, so it holds the data set of the line chart drawn
     * last.
     */
    private LineDataSet set1;

    /**
     * Used in every query's WHERE clause, so it decides which rows this fragment shows.
     */
    private String section;

    /**
     * Picks which of title1..title3 receives the next line chart's title. fetchData resets it and
     * raises it for every line sub-section name, including names with no rows.
     */
    private int lineTitleCount = 0;

    public SMDashboardType10Fragment()
    {

    }

    /**
     * These values live in fields; the Bundle from newInstance also keeps section. An instance the
     * system recreates through the no-arg constructor therefore starts with them null, section is
     * read back from the arguments, and projectId then falls back to AppData in initValues.
     */
    public SMDashboardType10Fragment(BaseForm baseForm, Screen scrn, String projectId, String section)
    {
        this.section = section;
        this.baseForm = baseForm;
        this.scrn = scrn;
        this.projectId = projectId;
    }


    /**
     * Attaching the Bundle is what lets onCreateView recover section when the system rebuilds the
     * fragment; calling the four-argument constructor directly gives no arguments.
     */
    public static SMDashboardType10Fragment newInstance(BaseForm baseForm, Screen scrn, String mProjectId, String section)
    {
        Bundle args = new Bundle();
        args.putString("section", section);
        SMDashboardType10Fragment fragment = new SMDashboardType10Fragment(baseForm, scrn, mProjectId, section);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_smdashboard_type10, container, false);
        mCtx = getActivity();
        // section is null only for an instance built through the no-arg constructor, so a value
        // passed to the constructor takes precedence over the arguments.
        if (section == null && getArguments() != null)
        {
            section = getArguments().getString("section");
        }
        // initViews must run first, because styleScreen and the later chart code use the bound
        // fields. Loading the charts waits until onViewCreated.
        initViews(rootView);
        styleScreen(rootView);
        getRealmObjects();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound every view, which fetchData and the setup methods
        // write to.
        initValues();
    }

    private void initViews(View view)
    {
        // Each id must exist in fragment_smdashboard_type10; a missing one leaves the field null,
        // and the first setVisibility on it throws.
        barchart = view.findViewById(R.id.barChart1);
        barChart2 = view.findViewById(R.id.barChart2);
        barChart3 = view.findViewById(R.id.barChart3);


        lineChart1 = view.findViewById(R.id.lineChart1);
        lineChart2 = view.findViewById(R.id.lineChart2);
        lineChart3 = view.findViewById(R.id.lineChart3);

        header = view.findViewById(R.id.tvSalesHeader);
        llone = view.findViewById(R.id.ll_one);


        title1 = view.findViewById(R.id.tv_title1);
        title2 = view.findViewById(R.id.tv_title2);
        title3 = view.findViewById(R.id.tv_title3);

        chip1 = view.findViewById(R.id.chip1);
        chip2 = view.findViewById(R.id.chip2);


    }

    private void styleScreen(View view)
    {
        styles = StyleInitializer.getInstance(getActivity());
        // get returns null for a missing "BackgroundColor" key, which makes trim throw;
        // Color.parseColor throws IllegalArgumentException for text that is not a color.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));

        // Set after the style color, so the pale_gray resource color is the one that stays on
        // screen.
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pale_gray));
    }

    public void getRealmObjects()
    {

        // Declared outside the try so the finally block can close it whatever happens inside.
        Realm realm = null;

        try
        {

            realm = Realm.getDefaultInstance();
            // executeTransaction runs the block on this thread before returning, so both fields
            // are set by the time onCreateView continues.
            realm.executeTransaction(new Realm.Transaction()
            {
                @Override
                public void execute(Realm realm)
                {

                    // findFirst returns null when no row has Id 1. The call on it then throws, the
                    // catch below absorbs the exception, and mUserName is not reached.
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });

        } catch (Exception ignored)
        {

        } finally
        {
            // Closes the instance opened by getDefaultInstance on success and on failure alike;
            // Realm instances are reference-counted per thread.
            if (realm != null)
                realm.close();
        }
    }

    private void initValues()
    {

        mCtx = getActivity();
        // Keeps a helper this fragment already holds; otherwise it takes the shared one from
        // AppData.
        db = (db != null) ? db : AppData.getInstance().dbHelper;

        // When either reference is missing, a new helper is built from the application context and
        // stored on AppData, so later callers reuse it. mCtx is non-null here because
        // onViewCreated runs while the fragment is attached.
        if (db == null || AppData.getInstance().dbHelper == null)
        {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
            db = AppData.getInstance().dbHelper;
        }

        // Precedence is the constructor value, then AppData.selectedProjectId, then
        // baseForm.projectInfo.projectId, which is also written back to AppData. If all three are
        // empty, projectId stays empty and fetchData draws nothing.
        if (TextUtils.isEmpty(projectId))
        {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId))
            {
                if (this.baseForm != null && this.baseForm.projectInfo != null && this.baseForm.projectInfo.projectId != null)
                {
                    AppData.getInstance().selectedProjectId = this.baseForm.projectInfo.projectId;
                    projectId = this.baseForm.projectInfo.projectId;
                }
            }
            else
            {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        fetchData();
    }

    // Doubles single quotes so the value can be embedded in an SQL string literal.
    private static String escapeSql(String value)
    {
        // For example, O'Brien becomes O''Brien. A null stays null, and string concatenation then
        // writes the text null into the query.
        return value == null ? null : value.replace("'", "''");
    }


    private void fetchData()
    {

        // SETUP THE CHART
        if (TextUtils.isNotEmpty(projectId))
        {

            // The numeric CAST orders sortorder as numbers, so "10" comes after "2" instead of
            // between "1" and "2".
            ArrayList<String> dashboardSectionNames = AppDashboardHelper.getDashboardSubSectionTitleForType10(db, "APPDASHBOARD_" + projectId,
                    " WHERE sectiontype='Type10' AND section ='" + escapeSql(section) + "' AND controltype='BarChart'  ORDER BY CAST(sortorder as Integer)");

            // The line-chart branch runs only when this list is null or empty, so a section shows
            // bar charts or line charts, never both.
            if (dashboardSectionNames != null && dashboardSectionNames.size() > 0)
            {

                // Counts only the charts actually drawn, so a name with no rows does not use up a
                // slot. Every index from 2 upward goes to barChart3, so a fourth name would redraw
                // barChart3 over the third.
                int barChartIndex = 0;

                for (String sectionName : dashboardSectionNames)
                {
                    // Bar rows are matched on the label column against the sub-section name.
                    List<AppDashboard> dashboardList = AppDashboardHelper.getDashboardData(db, "APPDASHBOARD_" + projectId,
                            " WHERE sectiontype='Type10' AND label ='" + escapeSql(sectionName) + "' AND section ='" + escapeSql(section) + "' AND controltype='BarChart'  ORDER BY CAST(sortorder as Integer)");
                    if (dashboardList != null && dashboardList.size() > 0)
                    {
                        if (barChartIndex == 0)
                        {
                            setupChart(dashboardList, barchart, false);
                        }
                        else if (barChartIndex == 1)
                        {
                            setupChart(dashboardList, barChart2, false);
                        }
                        else
                        {
                            setupChart(dashboardList, barChart3, true);
                        }
                        barChartIndex++;
                    }
                    else
                    {
                        // Hides the next slot still unfilled. A later name that has rows draws
                        // into that same slot, and setupChart makes it visible again.
                        if (barChartIndex == 0)
                        {
                            barchart.setVisibility(View.GONE);
                        }
                        else if (barChartIndex == 1)
                        {
                            barChart2.setVisibility(View.GONE);
                        }
                        else
                        {
                            barChart3.setVisibility(View.GONE);
                        }
                    }
                }

            }
            else
            {
                // Hidden before the line branch, because none of the bar slots will be filled in
                // this case.
                barchart.setVisibility(View.GONE);
                barChart2.setVisibility(View.GONE);
                barChart3.setVisibility(View.GONE);

                ArrayList<String> dashboardLineSectionNames = AppDashboardHelper.getDashboardSubSectionTitleForType2(db, "APPDASHBOARD_" + projectId,
                        " WHERE sectiontype='Type10' AND section ='" + escapeSql(section) + "' AND controltype='LineChart'  ORDER BY CAST(sortorder as Integer)");

                lineTitleCount = 0;
                int lineChartIndex = 0;


                for (String sectionName : dashboardLineSectionNames)
                {
                    // Line rows are matched on the info column, unlike bar rows, which are matched
                    // on label.
                    List<AppDashboard> dashboardList = AppDashboardHelper.getDashboardData(db, "APPDASHBOARD_" + projectId,
                            " WHERE sectiontype='Type10' AND info ='" + escapeSql(sectionName) + "' AND section ='" + escapeSql(section) + "' AND controltype='LineChart'  ORDER BY CAST(sortorder as Integer)");
                    if (dashboardList != null && dashboardList.size() > 0)
                    {
                        if (lineChartIndex == 0)
                        {
                            setUpLineChart(dashboardList, lineChart1);
                        }
                        else if (lineChartIndex == 1)
                        {
                            setUpLineChart(dashboardList, lineChart2);
                        }
                        else
                        {
                            setUpLineChart(dashboardList, lineChart3);
                        }
                        lineChartIndex++;
                    }
                    else
                    {
                        if (lineChartIndex == 0)
                        {
                            lineChart1.setVisibility(View.GONE);
                        }
                        else if (lineChartIndex == 1)
                        {
                            lineChart2.setVisibility(View.GONE);
                        }
                        else
                        {
                            lineChart3.setVisibility(View.GONE);
                        }
                    }
                    // Raised even when the name had no rows. For names A (rows), B (none), C
                    // (rows), C is drawn in lineChart2 while lineTitleCount is 2 when
                    // setUpLineChart runs for it, so its title goes to title3.
                    lineTitleCount++;
                }
            }
        }

    }


    /**
     * Draws two grouped series from one sub-section's rows, fills the two legend chips and sets
     * the header from row 0. The row list must be non-empty, because groupBars needs both data
     * sets and chip1 needs the row 0 series name.
     */
    private void setupChart(List<AppDashboard> dashboardList, BarChart barChart, boolean horizontalScrollview)
    {

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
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

        String valuecolor = null;

        // Receives only the label of row 1, the first non-zero row seen while the list is still
        // empty. Rows r0, r1, r2 give [r1.label], which is all the value formatter has for naming
        // x positions.
        ArrayList<String> xAxisValues = new ArrayList<>();

        String firstBarSeries = "";
        String secondBarSeries = "";

        // Row 0 feeds yVals2, drawn as set1, the first data set; every later row feeds yVals1
        // (set2). So the first row forms one series and the rest form the other. A value
        // containing "%" is parsed from the part before it with the flag true, so "45%" gives 45.
        // An empty or null value plots as 0; any other text must parse as a float or
        // Float.parseFloat throws.
        for (int i = 0; i < dashboardList.size(); i++)
        {
            LegendEntry legendEntrytwo = new LegendEntry();
            if (i != 0)
            {
                if (xAxisValues != null)
                    if (xAxisValues.size() == 0)
                    {
                        xAxisValues.add(dashboardList.get(i).label);
                    }
            }


            String firstBarEntryString = dashboardList.get(i).val;
            // Overwritten on every row, so the colors below come from the last row's valuecolor.
            valuecolor = dashboardList.get(i).valuecolor;


            // Row 0's info names the first chip, and the last later row's info names the second.
            // Infos "A", "B", "B" give "A" and "B". If row 0's info is empty, row 1's info becomes
            // the first name instead.
            if (TextUtils.isEmpty(firstBarSeries))
            {
                firstBarSeries = dashboardList.get(i).info;
            }
            else
            {
                secondBarSeries = dashboardList.get(i).info;
            }


            if (i != 0)
            {
                if (firstBarEntryString != null && firstBarEntryString.contains("%"))
                {
                    String[] s = firstBarEntryString.split("%");

                    yVals1.add(new BarEntry(i, Float.parseFloat(s[0]), true));

                }
                else
                {
                    yVals1.add(new BarEntry(i, TextUtils.isEmpty(firstBarEntryString) ? 0f : Float.parseFloat(firstBarEntryString), false));

                }
            }
            else
            {
                if (firstBarEntryString != null && firstBarEntryString.contains("%"))
                {
                    String[] s = firstBarEntryString.split("%");

                    yVals2.add(new BarEntry(i, Float.parseFloat(s[0]), true));


                }
                else
                {
                    yVals2.add(new BarEntry(i, TextUtils.isEmpty(firstBarEntryString) ? 0f : Float.parseFloat(firstBarEntryString), false));

                }
            }
        }


        // fetchData only passes non-empty lists, so this always reaches setHeaderProperties from
        // there.
        if (dashboardList != null && dashboardList.size() > 0)
            setHeaderProperties(dashboardList.get(0));

        // Converted to an array for the formatter, which maps x positions to these labels.
        String[] days = Utils.getStringArray(xAxisValues);
        BarChartValueFormatter formatter = new BarChartValueFormatter(barChart, days);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextSize(12f);

        if (!TextUtils.isEmpty(valuecolor))
        {
            xAxis.setTextColor(Color.BLACK);

        }
        else
        {
            xAxis.setTextColor(Color.BLACK);
        }

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_CENTER);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(dashboardList.size());
        xAxis.setValueFormatter(formatter);
        xAxis.setDrawLabels(true);


        barChart.getLegend().setForm(Legend.LegendForm.NONE);


        BarDataSet set2, set1;

        // The names are crossed: set2 holds rows 1 onward and set1 holds row 0. Because set1 is
        // passed to BarData first, row 0's series is drawn as the first bar of each group.
        set2 = new BarDataSet(yVals1, "");
        set1 = new BarDataSet(yVals2, "");
        if (!TextUtils.isEmpty(valuecolor))
        {
            // This fixed color matches the icon given to chip1 below, so the first chip stands for
            // row 0's series.
            set1.setColor(Color.parseColor("#565656"));
        }
        else
        {
            set1.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }

        if (!TextUtils.isEmpty(valuecolor))
            set2.setColor(Color.parseColor(getValues(valuecolor, "barchartfc")));
        else
            set2.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));


        BarData data = new BarData(set1, set2);

        data.setValueTextSize(12f);
        // Value labels above the bars go through LargeValueFormatter rather than the x-axis
        // formatter.
        data.setValueFormatter(new LargeValueFormatter());
        // Replaced by the 0.6 width set just before grouping below.
        data.setBarWidth(0.5f);
        data.setHighlightEnabled(false);
        if (!TextUtils.isEmpty(valuecolor))
            data.setValueTextColor((Color.parseColor(getValues(valuecolor, "barchartfc"))));
        else
            data.setValueTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        barChart.setData(data);
        barChart.setClickable(true);

        // Replaces the black x-axis text color set earlier with the series color.
        if (!TextUtils.isEmpty(valuecolor))
            barChart.getXAxis().setTextColor(
                    (Color.parseColor(getValues(valuecolor, "barchartfc")))
            );
        else
            barChart.getXAxis().setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));


        GradientDrawable grad = (GradientDrawable) getContext().getDrawable(R.drawable.ic_shape_circle);
        // Same fixed color as set1, so chip1's icon matches row 0's bars.
        grad.setColor(ColorStateList.valueOf(Color.parseColor("#565656")));
        chip1.setChipIcon(grad);
        chip1.setText(firstBarSeries);
        chip1.setVisibility(View.VISIBLE);


        GradientDrawable grad2 = (GradientDrawable) getContext().getDrawable(R.drawable.ic_shape_circle);
        // Same color rule as set2, so chip2's icon matches the bars of rows 1 onward.
        int secondChipColor = !TextUtils.isEmpty(valuecolor)
                ? Color.parseColor(getValues(valuecolor, "barchartfc"))
                : ContextCompat.getColor(getContext(), R.color.colorPrimary);
        grad2.setColor(ColorStateList.valueOf(secondChipColor));
        chip2.setChipIcon(grad2);
        chip2.setText(secondBarSeries);
        chip2.setVisibility(View.VISIBLE);


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        barChart.getAxisLeft().setDrawAxisLine(false);
        barChart.getAxisRight().setDrawAxisLine(false);

        barChart.setDrawGridBackground(false);
        // #00000000 has alpha 0, so the grid background, grid and axis line are drawn transparent.
        barChart.setGridBackgroundColor(Color.parseColor("#00000000"));
        barChart.getXAxis().setDrawAxisLine(false);
        barChart.getXAxis().setGridColor(Color.parseColor("#00000000"));
        barChart.getXAxis().setAxisLineColor(Color.parseColor("#00000000"));

        barChart.getXAxis().setLabelRotationAngle(0);
        barChart.getXAxis().setCenterAxisLabels(true);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.getXAxis().setDrawGridLinesBehindData(false);

        barChart.getBarData().setHighlightEnabled(false);
        barChart.getBarData().setBarWidth(0.6f);

        // Runs after the final 0.6 bar width is set, so the bar width and the 0.04 group and 0.01
        // bar spaces are applied together from x 0.
        barChart.groupBars(0, 0.04F, 0.01F);
        barChart.invalidate();
    }


    /**
     * Plots each row as one point at x = row index, labels every point with the row's label, and
     * titles the chart from the info of the last row. Row values are stripped of special
     * characters before parsing, and the stripped character of the last row is handed to the data
     * set.
     */
    private void setUpLineChart(List<AppDashboard> chartDataObjects, LineChart chart)
    {
        chart.setVisibility(View.VISIBLE);
        ArrayList<Entry> yVals1 = new ArrayList<>();

        ArrayList<String> xAxisValues = new ArrayList<>();
        String valuecolor = null;
        String lastSpecCharForForm = null;
        String lineTitle = null;

        float valYMAX = 0;

        for (int i = 0; i < chartDataObjects.size(); i++)
        {
            xAxisValues.add(chartDataObjects.get(i).label);

            valuecolor = chartDataObjects.get(i).valuecolor;

            lineTitle = chartDataObjects.get(i).info;

            String val = "0";

            // An empty or null value plots as 0.
            if (TextUtils.isEmpty(chartDataObjects.get(i).val))
            {
                val = "0";
            }
            else
            {
                val = TextUtils.removeSpecialChar(chartDataObjects.get(i).val);
            }

            // Overwritten on every row, so the character taken from the last row's value (for
            // example "%") is what the data set receives. It is empty when the last value is
            // empty.
            lastSpecCharForForm = TextUtils.isEmpty(chartDataObjects.get(i).val) ? "" : TextUtils.getSpecialCharacter(chartDataObjects.get(i).val);

            // Throws NumberFormatException if the stripped text is still not a number.
            float valY = Float.parseFloat(val);
            if (valY > valYMAX)
                valYMAX = valY;

            yVals1.add(new Entry(i, valY));

        }

        DefaultValueFormatter formatter = new DefaultValueFormatter(chart, Utils.getStringArray(xAxisValues));

        chart.setClickable(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);

        chart.setPinchZoom(false);
        chart.setScaleMinima(0f, 0f);
        // Uses the same barchartfc color as the line, or colorPrimary when no valuecolor is
        // present.
        if (!TextUtils.isEmpty(valuecolor))
            chart.setGridBackgroundColor(
                    (Color.parseColor(getValues(valuecolor, "barchartfc")))
            );
        else
            chart.setGridBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        chart.setAutoScaleMinMaxEnabled(true);
        chart.setClipValuesToContent(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDragDecelerationEnabled(false);
        chart.setTouchEnabled(false);

        // Stored in the field, so the field keeps only the latest chart's data set.
        set1 = new LineDataSet(yVals1, " "); // add entries to dataset
        set1.setValueTextColor(Color.BLACK); // styling, ...
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setVisible(true);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setHighlightEnabled(true);

        if (!TextUtils.isEmpty(valuecolor))
            set1.setHighLightColor(Color.parseColor(getValues(valuecolor, "barchartfc")));
        else
            set1.setHighLightColor(
                    ContextCompat.getColor(getContext(), R.color.colorPrimary)
            );
        set1.setDrawHorizontalHighlightIndicator(true);
        if (!TextUtils.isEmpty(valuecolor))
            set1.setColor(Color.parseColor(getValues(valuecolor, "barchartfc")));
        else
            set1.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        set1.setCircleRadius(5f);
        set1.setFormattedValuesEnable(false);
        set1.setSpecialCharacter(
                (TextUtils.isNotEmpty(lastSpecCharForForm)) ? lastSpecCharForForm : "");
        set1.setLineWidth(3f);
        set1.setDrawCircleHole(true);
        set1.setFormLineWidth(0f);
        set1.setFormSize(0f);
        set1.setValueTextSize(7f);
        set1.setDrawCircles(true);
        set1.setDrawFilled(true);
        set1.setCircleColor(Color.RED);

        PaintDrawable paintDrawable = new PaintDrawable();

        int fromColor;
        // Same rule as the line color, so the fill below is a faded copy of the line's color.
        if (!TextUtils.isEmpty(valuecolor))
            fromColor = Color.parseColor(getValues(valuecolor, "barchartfc"));
        else
            fromColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);


        paintDrawable.setShape(new RectShape());
        // All four stops use the same color at alpha 80 of 255, so the area under the line is
        // filled with one even, see-through tint.
        paintDrawable.setShaderFactory(GradientColor.getShades(new int[]{
                ColorUtils.setAlphaComponent(fromColor, 80),
                ColorUtils.setAlphaComponent(fromColor, 80),
                ColorUtils.setAlphaComponent(fromColor, 80),
                ColorUtils.setAlphaComponent(fromColor, 80)},
                new float[]{1.0f, 1.0f, 1.0f, 1.0f}));

        set1.setFillDrawable(paintDrawable);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets

        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setValueFormatter(formatter);
        xAxis.setDrawLabels(true);
        // Forcing the count to the number of points gives one x label per point, which the
        // formatter names from xAxisValues.
        xAxis.setLabelCount(yVals1.size(), true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(65f);
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.button_red));
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setDrawAxisLine(true);

        xAxis.setDrawGridLines(false);

        YAxis axisRight = chart.getAxis(YAxis.AxisDependency.RIGHT);
        axisRight.setEnabled(true);
        axisRight.setDrawTopYLabelEntry(true);
        axisRight.setGridColor(ContextCompat.getColor(getContext(), R.color.button_red));
        axisRight.setDrawGridLinesBehindData(false);
        axisRight.setDrawAxisLine(true);
        axisRight.setDrawGridLines(false);
        // A color value of 0 has alpha 0, so the right-axis labels take space but are not visible.
        axisRight.setTextColor(0);
        axisRight.setStartAtZero(true);
        // With the minimum pinned at 0, points below zero fall under the visible range.
        axisRight.setAxisMinimum(0f);
        axisRight.setDrawLabels(true);

        // create a data object with the data sets
        LineData data = new LineData(dataSets);

        data.setDrawValues(true);
        data.setValueTextSize(9f);

        // The title view is chosen by lineTitleCount, not by which chart slot is being drawn, and
        // a row set without info leaves the titles untouched.
        if (TextUtils.isNotEmpty(lineTitle))
        {

            if (lineTitleCount == 0)
            {
                title1.setVisibility(View.VISIBLE);
                title1.setText(lineTitle);
            }
            else if (lineTitleCount == 1)
            {
                title2.setVisibility(View.VISIBLE);
                title2.setText(lineTitle);
            }
            else
            {
                title3.setVisibility(View.VISIBLE);
                title3.setText(lineTitle);
            }
        }


        // Resets any zoom or offset before the new data is set and drawn.
        chart.fitScreen();
        chart.setData(data);


        chart.invalidate();


    }


    /**
     * Shows the header only when row 0's controlType is empty or is anything other than
     * "LineChart", compared without case, so "linechart" also keeps it hidden. In that case llone
     * and header keep whatever visibility they already had.
     */
    private void setHeaderProperties(AppDashboard dashboard)
    {
        if (TextUtils.isEmpty(dashboard.controlType))
        {
            llone.setVisibility(View.VISIBLE);
            header.setVisibility(View.VISIBLE);

            header.setText(dashboard.subsectiontitle);
            header.setTextColor(Color.parseColor("#FFFFFFFF"));
            header.setBackgroundColor(Color.parseColor("#f00023"));

        }
        else if (!dashboard.controlType.equalsIgnoreCase("LineChart"))
        {

            llone.setVisibility(View.VISIBLE);
            header.setVisibility(View.VISIBLE);

            header.setText(dashboard.subsectiontitle);
            header.setTextColor(Color.parseColor("#FFFFFFFF"));
            header.setBackgroundColor(Color.parseColor("#f00023"));
        }

    }

    /**
     * Reads one key from a color spec made of pipe-separated key:value pairs, or from a single
     * pair. For "cellbg:#FFFFFF|barchartfc:#112233" with key barchartfc, the first pair sets the
     * default #D0D0D0, and the second replaces it with #112233. A key outside the listed names
     * returns "".
     */
    private String getValues(String String, String atName)
    {
        String retvalue = "";

        boolean _isSeparatedWithPipe = String.contains("|");

        if (_isSeparatedWithPipe)
        {
            String pipe[] = String.split("\\|");
            //Using the for-each loop
            for (String Strings : pipe)
            {
                boolean isBranch = Strings.contains(":");
                if (isBranch)
                {
                    // Spaces are removed only in the pipe form, so "barchartfc: #112233" inside a
                    // pipe list yields "#112233".
                    String colon[] = Strings.replaceAll(" ", "").split("\\:");

                    // A key that differs only in case passes this test but matches no case of the
                    // exact-case switch below, so retvalue is left as it was.
                    if (colon[0].equalsIgnoreCase(atName))
                    {
                        switch (colon[0])
                        {
                            case "cellbg":
                                // split drops trailing empty strings, so a pair such as
                                // "barchartfc:" has no colon[1], and reading it throws
                                // ArrayIndexOutOfBoundsException.
                                retvalue = colon[1];
                                break;

                            case "valtxt":
                                retvalue = colon[1];
                                break;

                            case "lblfc":
                                retvalue = colon[1];
                                break;

                            case "progressfc":
                                retvalue = colon[1];
                                break;

                            case "progressufc":
                                retvalue = colon[1];
                                break;

                            case "lblbg":
                                retvalue = colon[1];
                                break;

                            case "bannerbg":
                                retvalue = colon[1];
                                break;

                            case "barchartfc":
                                retvalue = colon[1];
                                break;
                            case "lbltxt":
                                retvalue = colon[1];
                                break;
                        }
                    }
                    else if (TextUtils.isEmpty(retvalue))
                    {
                        switch (atName)
                        {
                            case "valtxt":
                                retvalue = "#000000";
                                break;

                            case "progressufc":
                                retvalue = "#FFFFFF";
                                break;

                            case "progressfc":
                                retvalue = "#000000";
                                break;

                            case "lbltxt":
                                retvalue = "#000000";
                                break;

                            case "lblfc":
                                retvalue = "#0c8f46";
                                break;

                            case "lblbg":
                                retvalue = "#FFFFFF";
                                break;

                            case "bannerbg":
                                retvalue = "#FFFFFF";
                                break;

                            case "barchartfc":
                                retvalue = "#D0D0D0";
                                break;

                            case "cellbg":
                                retvalue = "#FFFFFF";
                                break;

                        }
                    }
                } else
                {
                    // A segment without ":" sets the default with no check, so
                    // "barchartfc:#112233|x" returns #000000 because the "x" segment comes last.
                    switch (atName)
                    {
                        case "valtxt":
                            retvalue = "#000000";
                            break;

                        case "progressufc":
                            retvalue = "#FFFFFF";
                            break;

                        case "lbltxt":
                            retvalue = "#000000";
                            break;

                        case "progressfc":
                            retvalue = "#000000";
                            break;

                        case "lblfc":
                            retvalue = "#0c8f46";
                            break;

                        case "barchartfc":
                            retvalue = "#000000";
                            break;

                        case "lblbg":
                            retvalue = "#FFFFFF";
                            break;

                        case "cellbg":
                            retvalue = "#FFFFFF";
                            break;

                        case "bannerbg":
                            retvalue = "#FFFFFF";
                            break;

                    }
                }
            }
        }
        else
        {
            // Without "|" the string is a single pair. A pair naming another key, like a string with
            // no ":" at all, gets the default. For "barchartfc" that default is #0c8f46 here,
            // against #D0D0D0 or #000000 in the pipe form.
            boolean _isSeparatedWith = String.contains(":") && String.split("\\:")[0].equalsIgnoreCase(atName);

            if (_isSeparatedWith)
            {
                // Splits at every colon, so only the text between the first and second colon is
                // kept as the value.
                String colon[] = String.split("\\:");

                if (colon[0].equalsIgnoreCase(atName))
                {

                    switch (colon[0])
                    {
                        case "cellbg":
                            retvalue = colon[1];
                            break;

                        case "lblfc":
                            retvalue = colon[1];
                            break;

                        case "progressufc":
                            retvalue = colon[1];
                            break;

                        case "progressfc":
                            retvalue = colon[1];
                            break;

                        case "lbltxt":
                            retvalue = colon[1];
                            break;

                        case "valtxt":
                            retvalue = colon[1];
                            break;

                        case "lblbg":
                            retvalue = colon[1];
                            break;

                        case "bannerbg":
                            retvalue = colon[1];
                            break;

                        case "barchartfc":
                            retvalue = colon[1];
                            break;

                    }
                }
            }
            else
            {
                switch (atName)
                {
                    case "cellbg":
                        retvalue = "#FFFFFF";
                        break;

                    case "progressufc":
                        retvalue = "#FFFFFF";
                        break;

                    case "valtxt":
                        retvalue = "#000000";
                        break;

                    case "lbltxt":
                        retvalue = "#000000";
                        break;

                    case "progressfc":
                        retvalue = "#000000";
                        break;

                    case "lblfc":
                        retvalue = "#0c8f46";
                        break;

                    case "lblbg":
                        retvalue = "#FFFFFF";
                        break;

                    case "bannerbg":
                        retvalue = "#FFFFFF";
                        break;

                    case "barchartfc":
                        retvalue = "#0c8f46";
                        break;

                }
            }
        }
        // Callers in this fragment pass only "barchartfc", so they always receive either a value
        // from the spec or one of its defaults.
        return retvalue;
    }


}
