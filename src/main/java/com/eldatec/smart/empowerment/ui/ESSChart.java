/*
 * Fragment that plots store history scores as either a bar chart or a line chart, switched by two
 * radio buttons. onCreate runs initVals to capture the activity contexts and a database helper.
 * onCreateView inflates the layout and runs init, which fills the filter spinner and wires the
 * listeners. Each spinner selection in onItemSelected queries EMUStoreActivityHelper, turns the
 * returned strings into chart entries, stores the bar and line data sets in dataSets and
 * dataSets1, and pushes them into both charts. onClick only rewraps those stored sets, so it shows
 * whatever the latest selection produced; the two chart views built in code sit inside container
 * views from the layout.
 */
package com.eldatec.smart.empowerment.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.helpers.EMUStoreActivityHelper;
import com.eldatec.smart.empowerment.model.EMUHistory;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.charts.charts.BarChart;
import com.eldatec.smart.smart.charts.charts.LineChart;
import com.eldatec.smart.smart.charts.data.BarData;
import com.eldatec.smart.smart.charts.data.BarDataSet;
import com.eldatec.smart.smart.charts.data.BarEntry;
import com.eldatec.smart.smart.charts.data.Entry;
import com.eldatec.smart.smart.charts.data.LineData;
import com.eldatec.smart.smart.charts.data.LineDataSet;
import com.eldatec.smart.smart.charts.interfaces.datasets.IBarDataSet;
import com.eldatec.smart.smart.charts.interfaces.datasets.ILineDataSet;
import com.eldatec.smart.smart.charts.utils.EntryXComparator;
import com.eldatec.smart.ui.baseform.BaseForm;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as its own listener for the radio buttons, the seek bar and the filter spinner, so every
 * kind of callback works on the shared fields below.
 */
public class ESSChart extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        AdapterView.OnItemSelectedListener {

    private String TAG = "ESSChart";
    /**
     * Text of the spinner item chosen last; onItemSelected compares it, ignoring case, against the
     * five single-series filter names.
     */
    String sp_value = "";
    private Context mContext;
    private String userId, storeCode;
    private BaseForm baseForm;
    private Screen scrn;
    /**
     * Rebuilt from dataSets by both onClick and onItemSelected; only the latest wrapper is kept.
     */
    private BarData data;
    /**
     * Bar chart created in code and hosted inside layout; this is the instance that actually
     * receives data.
     */
    private BarChart chart;
    /**
     * Container chart view from the layout file; its visibility decides whether the bar chart is
     * seen.
     */
    private BarChart layout;
    LineData data1;
    /**
     * Bar data sets from the latest spinner selection, set by onItemSelected (emptied again in its
     * catch) and read again by onClick.
     */
    ArrayList<IBarDataSet> dataSets;
    /**
     * Line counterparts of dataSets, built in the same pass and in the same series order.
     */
    ArrayList<ILineDataSet> dataSets1;

    private Spinner sp_barfilter;
    /**
     * Starts at 3 and is shifted on each seek bar change by the difference from the previous
     * progress.
     */
    int chartSize = 3;
    /**
     * Raw value strings for a single-series filter, one per x position.
     */
    ArrayList<String> _lstEssSummaryData1;
    /**
     * Rows for the full seven-series view.
     */
    private ArrayList<EMUHistory> _lstEssSummaryData;
    private ProjectInfo projectInfo;
    private PlexiceDBHelper db;
    /**
     * Last progress value seen by onProgressChanged; it starts at 0 because the initial
     * setProgress happens before the listener is attached.
     */
    int saveProgress;
    private SeekBar mSeekBarX;
    private SeekBar mSeekBarY;
    /**
     * labels comes from getEssMOCTitle; filterdata supplies the spinner items from the
     * HistoryDropdown options.
     */
    ArrayList<String> labels, filterdata;
    private Button btnBack;
    /**
     * Line chart created in code and hosted inside linechart, which only controls visibility.
     */
    LineChart line_chart;
    private LineChart linechart;
    private Context aContext;
    RadioButton rbtn_barchart, rbtn_linechart;

    public ESSChart() {

    }

    /**
     * Only this constructor sets userId, storeCode, baseForm, scrn and projectInfo; init and
     * onItemSelected dereference projectInfo and baseForm, so baseForm must be non-null and
     * already hold projectInfo.
     */
    @SuppressLint("ValidFragment")
    public ESSChart(BaseForm baseForm, Screen scrn, String userId, String storeCode) {
        this.userId = userId;
        this.storeCode = storeCode;
        this.baseForm = baseForm;
        this.scrn = scrn;
        this.projectInfo = baseForm.projectInfo;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVals();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_emu_history_chart, container, false);
        init(view);
        return view;
    }

    /**
     * Needs the fragment attached, since getActivity is dereferenced; an already-set db is kept,
     * otherwise the shared helper from AppData is used.
     */
    public void initVals() {

        aContext = getActivity().getApplicationContext();
        mContext = getActivity();
        db = db == null ? AppData.getInstance().dbHelper : db;
    }

    /**
     * Must run after initVals because both queries below use db, and before any spinner or radio
     * callback because those read the views and charts assigned here.
     */
    public void init(View view) {
        labels = EMUStoreActivityHelper.getEssMOCTitle(db, projectInfo.projectId, userId, storeCode);
        filterdata = db.getTypemasterResponseOptions("HistoryDropdown", projectInfo.projectId);

        // The inner charts are built from the activity's base context but are only attached to
        // their containers later, in onItemSelected.
        chart = new BarChart(getActivity().getBaseContext());
        layout = view.findViewById(R.id.chart);

        line_chart = new LineChart(getActivity().getBaseContext());
        linechart = view.findViewById(R.id.linechart);

        rbtn_barchart = view.findViewById(R.id.rbtn_barchart);
        rbtn_linechart = view.findViewById(R.id.rbtn_linechart);

        sp_barfilter = view.findViewById(R.id.sp_barfilter);
        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, filterdata);
        dataAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_barfilter.setAdapter(dataAdapter4);
        // Android spinners report their initial selection to the listener once laid out, so the
        // first data load arrives through onItemSelected without an explicit call.
        sp_barfilter.setOnItemSelectedListener(this);

        mSeekBarX = view.findViewById(R.id.seekBar1);
        mSeekBarY = view.findViewById(R.id.seekBar2);

        // Set before the change listener is attached, so no callback fires and saveProgress stays
        // 0; a first user move from 12 to 13 therefore adds 13, taking chartSize from 3 to 16.
        mSeekBarX.setProgress(12);
        rbtn_barchart.setOnClickListener(this);
        rbtn_linechart.setOnClickListener(this);

        mSeekBarX.setOnSeekBarChangeListener(this);
        linechart.setNoDataText("");
        layout.setNoDataText("");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rbtn_barchart != null) {
            rbtn_barchart.performClick();
        }
    }

    /**
     * Each branch shows one container, hides the other, and wraps the sets kept by the last
     * spinner selection in fresh data before animating; nothing is re-queried here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rbtn_barchart:
                layout.setVisibility(View.VISIBLE);
                linechart.setVisibility(View.GONE);
                // set the data into the chart
                data = new BarData(dataSets);
                chart.setData(data);
                chart.getDescription().setText("");
                line_chart.getDescription().setText("");
                chart.animateY(2000);
                chart.invalidate();
                break;
            case R.id.rbtn_linechart:
                layout.setVisibility(View.GONE);
                linechart.setVisibility(View.VISIBLE);
                data1 = new LineData(dataSets1);
                line_chart.setData(data1);
                chart.getDescription().setText("");
                line_chart.getDescription().setText("");
                line_chart.animateY(2000);
                line_chart.invalidate();
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        chartSize = chartSize + (progress - saveProgress);
        saveProgress = progress;
        chart.setPinchZoom(true);
        chart.invalidate();
        line_chart.setPinchZoom(true);
        line_chart.invalidate();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        sp_value = sp_barfilter.getItemAtPosition(position).toString();

        try {
            ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
            ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
            ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();
            ArrayList<BarEntry> yVals4 = new ArrayList<BarEntry>();
            ArrayList<BarEntry> yVals5 = new ArrayList<BarEntry>();
            ArrayList<BarEntry> yVals6 = new ArrayList<BarEntry>();
            ArrayList<BarEntry> yVals7= new ArrayList<BarEntry>();
            ArrayList<Entry> yLineVals1 = new ArrayList<Entry>();
            ArrayList<Entry> yLineVals2 = new ArrayList<Entry>();
            ArrayList<Entry> yLineVals3 = new ArrayList<Entry>();
            ArrayList<Entry> yLineVals4 = new ArrayList<Entry>();
            ArrayList<Entry> yLineVals5 = new ArrayList<Entry>();
            ArrayList<Entry> yLineVals6 = new ArrayList<Entry>();
            ArrayList<Entry> yLineVals7 = new ArrayList<Entry>();
            // New lists replace the previous ones before anything is parsed. If parsing throws,
            // the catch empties these fields again and clears both charts.
            dataSets = new ArrayList<IBarDataSet>();
            dataSets1 = new ArrayList<ILineDataSet>();

            if (sp_value.equalsIgnoreCase("AVAILABILITY")) {

                _lstEssSummaryData1 = EMUStoreActivityHelper.getEssHistorydata1(db, projectInfo.projectId, userId, baseForm.selStoreCode, sp_value);
                // x is the list index and y the parsed value, so the values "4", "7", "2" become
                // points (0,4), (1,7), (2,2); the same entry object goes into both the bar list
                // and the line list.
                for (int i = 0; i < _lstEssSummaryData1.size(); i++) {
                    BarEntry entry = new BarEntry(i, Integer.parseInt(_lstEssSummaryData1.get(i)));
                    yVals1.add(entry);
                    yLineVals1.add(entry);
                }
                // The loop already adds entries in ascending x, so this sort by x leaves their
                // order as it is.
                Collections.sort(yVals1, new EntryXComparator());
                BarDataSet set1 = new BarDataSet(yVals1, "A");
                set1.setColor(Color.BLUE);

                Collections.sort(yLineVals1, new EntryXComparator());
                LineDataSet set2 = new LineDataSet(yLineVals1, "A");
                set2.setColor(Color.BLUE);
                set2.setLineWidth(2f);
                dataSets.remove(set1);
                dataSets1.remove(set1);
                dataSets.add(set1);
                dataSets1.add(set2);
            } else if (sp_value.equalsIgnoreCase("IMPLEMENTATION")) {
                // This branch and the promotion, proposition and visibility branches repeat the
                // availability steps with their own labels and a 3f line width.
                _lstEssSummaryData1 = EMUStoreActivityHelper.getEssHistorydata1(db, projectInfo.projectId, userId, baseForm.selStoreCode, sp_value);
                for (int i = 0; i < _lstEssSummaryData1.size(); i++) {
                    BarEntry entry = new BarEntry(i, Integer.parseInt(_lstEssSummaryData1.get(i)));
                    yVals1.add(entry);
                    yLineVals1.add(entry);
                }
                Collections.sort(yVals1, new EntryXComparator());
                BarDataSet set1 = new BarDataSet(yVals1, "I");
                set1.setColor(Color.BLUE);
                Collections.sort(yLineVals1, new EntryXComparator());
                LineDataSet set2 = new LineDataSet(yLineVals1, "I");
                set2.setColor(Color.BLUE);
                set2.setLineWidth(3f);

                dataSets.add(set1);
                dataSets1.add(set2);
            } else if (sp_value.equalsIgnoreCase("PROMOTION")) {
                _lstEssSummaryData1 = EMUStoreActivityHelper.getEssHistorydata1(db, projectInfo.projectId, userId, baseForm.selStoreCode, sp_value);
                for (int i = 0; i < _lstEssSummaryData1.size(); i++) {
                    BarEntry entry = new BarEntry(i, Integer.parseInt(_lstEssSummaryData1.get(i)));
                    yVals1.add(entry);
                    yLineVals1.add(entry);
                }
                Collections.sort(yVals1, new EntryXComparator());
                BarDataSet set1 = new BarDataSet(yVals1, "P1");
                set1.setColor(Color.BLUE);
                Collections.sort(yLineVals1, new EntryXComparator());
                LineDataSet set2 = new LineDataSet(yLineVals1, "P1");
                set2.setColor(Color.BLUE);
                set2.setLineWidth(3f);
                dataSets.add(set1);
                dataSets1.add(set2);
            } else if (sp_value.equalsIgnoreCase("PROPOSITION")) {
                _lstEssSummaryData1 = EMUStoreActivityHelper.getEssHistorydata1(db, projectInfo.projectId, userId, baseForm.selStoreCode, sp_value);
                for (int i = 0; i < _lstEssSummaryData1.size(); i++) {
                    BarEntry entry = new BarEntry(i, Integer.parseInt(_lstEssSummaryData1.get(i)));
                    yVals1.add(entry);
                    yLineVals1.add(entry);
                }
                Collections.sort(yVals1, new EntryXComparator());
                BarDataSet set1 = new BarDataSet(yVals1, "P2");
                set1.setColor(Color.BLUE);
                Collections.sort(yLineVals1, new EntryXComparator());
                LineDataSet set2 = new LineDataSet(yLineVals1, "P2");
                set2.setColor(Color.BLUE);
                set2.setLineWidth(3f);
                dataSets.add(set1);
                dataSets1.add(set2);

            } else if (sp_value.equalsIgnoreCase("VISIBILITY")) {
                _lstEssSummaryData1 = EMUStoreActivityHelper.getEssHistorydata1(db, projectInfo.projectId, userId, baseForm.selStoreCode, sp_value);
                for (int i = 0; i < _lstEssSummaryData1.size(); i++) {
                    BarEntry entry = new BarEntry(i, Integer.parseInt(_lstEssSummaryData1.get(i)));
                    yVals1.add(entry);
                    yLineVals1.add(entry);
                }
                Collections.sort(yVals1, new EntryXComparator());
                BarDataSet set1 = new BarDataSet(yVals1, "VE");
                set1.setColor(Color.BLUE);
                Collections.sort(yLineVals1, new EntryXComparator());
                LineDataSet set2 = new LineDataSet(yLineVals1, "VE");
                set2.setColor(Color.BLUE);
                set2.setLineWidth(3f);

                dataSets.add(set1);
                dataSets1.add(set2);

            } else {
            // Each EMUHistory row adds one point to each of seven series, all at x equal to the
            // row index, so row 0 with a "5" and ve "3" gives A at (0,5) and VE at (0,3).
            _lstEssSummaryData = EMUStoreActivityHelper.getEssHistorydata(db, projectInfo.projectId, userId, storeCode);
            for (int i = 0; i < _lstEssSummaryData.size(); i++) {
                BarEntry entryA = new BarEntry(i, Integer.parseInt(_lstEssSummaryData.get(i).a));
                yVals1.add(entryA);
                BarEntry entryVe = new BarEntry(i, Integer.parseInt(_lstEssSummaryData.get(i).ve));
                yVals2.add(entryVe);
                BarEntry entryVt = new BarEntry(i, Integer.parseInt(_lstEssSummaryData.get(i).vt));
                yVals3.add(entryVt);
                BarEntry entryI = new BarEntry(i, Integer.parseInt(_lstEssSummaryData.get(i).i));
                yVals4.add(entryI);
                BarEntry entryP1 = new BarEntry(i, Integer.parseInt(_lstEssSummaryData.get(i).p1));
                yVals5.add(entryP1);
                BarEntry entryP2 = new BarEntry(i, Integer.parseInt(_lstEssSummaryData.get(i).p2));
                yVals6.add(entryP2);
                BarEntry entrySixP = new BarEntry(i, Integer.parseInt(_lstEssSummaryData.get(i).sixp));
                yVals7.add(entrySixP);
                yLineVals1.add(entryA);
                yLineVals2.add(entryVe);
                yLineVals3.add(entryVt);
                yLineVals4.add(entryI);
                yLineVals5.add(entryP1);
                yLineVals6.add(entryP2);
                yLineVals7.add(entrySixP);

            }
            // The bar and line versions of each series share label and color, so the two legends
            // match.
            Collections.sort(yVals1, new EntryXComparator());
            BarDataSet set1 = new BarDataSet(yVals1, "A");
            set1.setColor(Color.BLUE);
            Collections.sort(yVals2, new EntryXComparator());
            BarDataSet set2 = new BarDataSet(yVals2, "VE");
            set2.setColor(Color.GREEN);
            Collections.sort(yVals3, new EntryXComparator());
            BarDataSet set3 = new BarDataSet(yVals3, "VT");
            set3.setColor(Color.BLACK);
            Collections.sort(yVals4, new EntryXComparator());
            BarDataSet set4 = new BarDataSet(yVals4, "I");
            set4.setColor(Color.CYAN);
            Collections.sort(yVals5, new EntryXComparator());
            BarDataSet set5 = new BarDataSet(yVals5, "P1");
            set5.setColor(Color.GRAY);
            Collections.sort(yVals6, new EntryXComparator());
            BarDataSet set6 = new BarDataSet(yVals6, "P2");
            set6.setColor(Color.YELLOW);
            Collections.sort(yVals7, new EntryXComparator());
            BarDataSet set7 = new BarDataSet(yVals7, "6P");
            set7.setColor(Color.DKGRAY);

            Collections.sort(yLineVals1, new EntryXComparator());
            LineDataSet set11 = new LineDataSet(yLineVals1, "A");
            set11.setColor(Color.BLUE);
            set11.setLineWidth(3f);
            Collections.sort(yLineVals2, new EntryXComparator());
            LineDataSet set22 = new LineDataSet(yLineVals2, "VE");
            set22.setColor(Color.GREEN);
            set22.setLineWidth(3f);
            Collections.sort(yLineVals3, new EntryXComparator());
            LineDataSet set33 = new LineDataSet(yLineVals3, "VT");
            set33.setColor(Color.BLACK);
            set33.setLineWidth(3f);
            Collections.sort(yLineVals4, new EntryXComparator());
            LineDataSet set44 = new LineDataSet(yLineVals4, "I");
            set44.setColor(Color.CYAN);
            set44.setLineWidth(3f);
            Collections.sort(yLineVals5, new EntryXComparator());
            LineDataSet set55 = new LineDataSet(yLineVals5, "P1");
            set55.setColor(Color.GRAY);
            set55.setLineWidth(3f);
            Collections.sort(yLineVals6, new EntryXComparator());
            LineDataSet set66 = new LineDataSet(yLineVals6, "P2");
            set66.setColor(Color.YELLOW);
            set66.setLineWidth(3f);
            Collections.sort(yLineVals7, new EntryXComparator());
            LineDataSet set77 = new LineDataSet(yLineVals7, "6P");
            set77.setColor(Color.DKGRAY);
            set77.setLineWidth(3f);

            // The add order fixes the series order in both charts: A, VE, VT, I, P1, P2, 6P.
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);
            dataSets.add(set4);
            dataSets.add(set5);
            dataSets.add(set6);
            dataSets.add(set7);

            dataSets1.add(set11);
            dataSets1.add(set22);
            dataSets1.add(set33);
            dataSets1.add(set44);
            dataSets1.add(set55);
            dataSets1.add(set66);
            dataSets1.add(set77);
            // setChecked does not fire the OnClickListener, so the containers are switched here to
            // match the marked line option.
            rbtn_linechart.setChecked(true);
            layout.setVisibility(View.GONE);
            linechart.setVisibility(View.VISIBLE);

        }


            // addView rejects a child that already has a parent, so each chart is detached first;
            // this lets the same two instances be reattached on every selection, including the
            // first, when they have no parent yet.
            layout.removeView(chart);
            linechart.removeView(line_chart);


            linechart.addView(line_chart);
            layout.addView(chart);


            // set the data into the charts
            data = new BarData(dataSets);
            chart.setData(data);
            data1 = new LineData(dataSets1);
            line_chart.setData(data1);


            line_chart.setMinimumWidth(10);
            chart.getDescription().setText("");
            line_chart.getDescription().setText("");
            // Both charts start their Y animation even though only one container is visible at a
            // time.
            chart.animateY(2000);
            line_chart.animateY(2000);

            chart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            dataSets = new ArrayList<IBarDataSet>();
            dataSets1 = new ArrayList<ILineDataSet>();
            chart.clear();
            line_chart.clear();
            Toast.makeText(mContext, "Unable to load history data", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
