/*
 * Shows one dashboard section read from a project-specific APPDASHBOARD table, laid out as Type1
 * or Type2 by the section type. onCreateView restores the section, title and project id, binds the
 * views, styles the root, loads user ids from Realm and then resolves the database helper and
 * project id before fetchData queries Progress, BarChart, Label and Tiles rows. Type1 fills one
 * circular gauge, two tiles, a header label and a bar chart. Type2 fills a grid of gauges through
 * ProgressDataAdapter, spaced by GridSpacingItemDecoration. Every colour comes from per-row specs
 * decoded by getValues, and both layouts animate gauges with animateSeekbar.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.charts.charts.BarChart;
import com.eldatec.smart.smart.charts.components.Legend;
import com.eldatec.smart.smart.charts.components.LegendEntry;
import com.eldatec.smart.smart.charts.components.XAxis;
import com.eldatec.smart.smart.charts.data.BarData;
import com.eldatec.smart.smart.charts.data.BarDataSet;
import com.eldatec.smart.smart.charts.data.BarEntry;
import com.eldatec.smart.smart.charts.formatter.BarChartValueFormatter;
import com.eldatec.smart.smart.charts.utils.ColorTemplate;
import com.eldatec.smart.smart.circularseekbar.CircularSeekBar;
import com.eldatec.smart.smart.data.helpers.AppDashboardHelper;
import com.eldatec.smart.smart.data.model.AppDashboard;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The section type selects the layout in fetchData ("Type1" or "Type2", case ignored); the title
 * filters rows by subsectiontitle, and the project id is the suffix of the table name.
 */
public class SMDashboardType1Fragment extends Fragment {

    /**
     * Either reused across initValues calls or taken from AppData; initValues creates and shares a
     * new helper when none exists.
     */
    private PlexiceDBHelper db;

    private String sectiontype, title, projectId;
    private ConstraintLayout inmonthsales3, cl_main, cl_tile1, cl_tile2;
    private Context mCtx;

    /**
     * Filled by getRealmObjects from the Realm records with Id 1; both stay null if that lookup
     * throws.
     */
    private String mUserName;
    private String mUserAccountId;
    private AppCompatTextView
            txt_value1,
            txt_value2,
            txt_label1,
            txt_label2,
            tvSalesHeader,
            tvSalesHeader_type2;


    private AppCompatImageView iv_icon1, iv_icon2;
    private AppCompatTextView tvSalesChartPercent, tvSalesChartlabel;

    private StyleInitializer styles;
    private CircularSeekBar skbarSales;
    private BarChart barChart;
    private LinearLayout ll_one;
    private BaseForm baseForm;
    private RecyclerView type2Recycler;
    private MaterialCardView card_main;

    private RelativeLayout rl_second;
    private Screen scrn;

    /**
     * The Bundle carries title, section and projectId so they survive recreation; baseForm and
     * scrn travel only through the constructor fields.
     */
    public static SMDashboardType1Fragment newInstance(String title, String section, BaseForm baseForm, Screen scrn, String projectId) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("section", section);
        args.putString("projectId", projectId);
        SMDashboardType1Fragment fragment = new SMDashboardType1Fragment(title, section, baseForm, scrn, projectId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fields set here let onCreateView skip reading the arguments, because it reads them only
     * while sectiontype is still null.
     */
    public SMDashboardType1Fragment(String title, String section, BaseForm baseForm, Screen scrn, String projectId) {
        this.sectiontype = section;
        this.title = title;
        this.baseForm = baseForm;
        this.scrn = scrn;
        this.projectId = projectId;
    }

    /**
     * All fields stay null here; onCreateView restores the strings from the arguments, and without
     * them initValues finds an empty sectiontype and hides card_main.
     */
    public SMDashboardType1Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order below matters: initViews must bind every view before initValues, since
        // fetchData and the hide-on-empty branches write straight into those fields.
        View view = inflater.inflate(R.layout.fragment_smdashboard_type1, container, false);

        mCtx = getActivity();
        Bundle args = getArguments();
        // sectiontype doubles as the "already initialised" flag, so a section passed as null in
        // the constructor makes all three strings come from the arguments instead.
        if (sectiontype == null && args != null) {
            sectiontype = args.getString("section");
            title = args.getString("title");
            projectId = args.getString("projectId");
        }
        initViews(view);
        styleScreen(view);
        getRealmObjects();
        initValues();

        return view;
    }

    private void initViews(View view) {
        ll_one = view.findViewById(R.id.ll_one);
        cl_main = view.findViewById(R.id.cl_main);
        rl_second = view.findViewById(R.id.rl_second);

        tvSalesHeader = view.findViewById(R.id.tvSalesHeader);
        tvSalesHeader_type2 = view.findViewById(R.id.tvSalesHeader_type2);
        txt_value1 = view.findViewById(R.id.txt_value1);
        txt_value2 = view.findViewById(R.id.txt_value2);
        txt_label1 = view.findViewById(R.id.txt_label1);
        txt_label2 = view.findViewById(R.id.txt_label2);
        tvSalesChartlabel = view.findViewById(R.id.tvSalesChartlabel);
        tvSalesChartPercent = view.findViewById(R.id.tvSalesChartPercent);
        inmonthsales3 = view.findViewById(R.id.inmonthsales3);
        skbarSales = view.findViewById(R.id.skbarSales);
        type2Recycler = view.findViewById(R.id.type2Recycler);

        cl_tile1 = view.findViewById(R.id.cl_tile1);
        cl_tile2 = view.findViewById(R.id.cl_tile2);
        iv_icon1 = view.findViewById(R.id.iv_icon1);
        iv_icon2 = view.findViewById(R.id.iv_icon2);
        barChart = (BarChart) view.findViewById(R.id.barChart);
        card_main = view.findViewById(R.id.card_main);
    }

    /**
     * Runs a Realm transaction that reads the records with Id 1 from AuthDetailModel and
     * UserCredentials; the instance is closed in finally even when the body throws.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel temp = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(temp.getUserId());
                    UserCredentials user = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = user.getUsername();
                }
            });
        } catch (Exception e) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * The style lookup and Color.parseColor still run, and a missing key or an unparsable value
     * throws, but the second setBackgroundColor replaces the first, so the root ends pale gray.
     */
    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        String bgColor = styles.getStyles().get("BackgroundColor").trim();
        view.setBackgroundColor(Color.parseColor(bgColor));
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pale_gray));
    }

    /**
     * Resolves the database helper and the project id, then either loads the section or hides the
     * card when no section type is known.
     */
    private void initValues() {
        mCtx = getActivity();
        db = db != null ? db : AppData.getInstance().dbHelper;

        // When either the local or the shared helper is null, a new one is built on the
        // application context and stored in AppData, so later fragments reuse it.
        if (db == null || AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
            db = AppData.getInstance().dbHelper;
        }

        // Project id priority: the fragment's own value, then AppData.selectedProjectId, then
        // baseForm.projectInfo.projectId; the last source is also written back to AppData for
        // other screens. When all are empty, projectId stays empty.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null &&
                        baseForm.projectInfo != null &&
                        baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        if (!TextUtils.isEmpty(sectiontype)) {
            fetchData();
        } else {
            card_main.setVisibility(View.GONE);
        }

    }

    /**
     * Issues four queries against the same table and filter, one per controltype, each ordered by
     * sortorder as a number, so "10" sorts after "9", then fills whichever layout the section type
     * names. A section type other than Type1 or Type2 runs the queries but changes no views.
     */
    private void fetchData() {
        List<AppDashboard> circularchart = null;
        List<AppDashboard> barChart_customer = null;
        List<AppDashboard> type1_2label_data = null;
        List<AppDashboard> type1_tile_data = null;
        // sqlEscapeString wraps each value in single quotes and doubles embedded quotes;
        // String.valueOf turns a null title into the literal text null, which then matches only
        // rows whose subsectiontitle is "null".
        String sectionFilter = " WHERE sectiontype=" + DatabaseUtils.sqlEscapeString(String.valueOf(sectiontype))
                + " AND subsectiontitle =" + DatabaseUtils.sqlEscapeString(String.valueOf(title));
        circularchart = AppDashboardHelper.getDashboardData(db, "APPDASHBOARD_" + projectId,
                sectionFilter + " AND controltype='Progress' " +
                        " ORDER BY CAST(sortorder as Integer)");

        barChart_customer = AppDashboardHelper.getDashboardData(db, "APPDASHBOARD_" + projectId,
                sectionFilter + " AND controltype='BarChart' " +
                        " ORDER BY CAST(sortorder as Integer)");
        type1_2label_data = AppDashboardHelper.getDashboardData(db, "APPDASHBOARD_" + projectId,
                sectionFilter + " AND controltype='Label' " +
                        " ORDER BY CAST(sortorder as Integer)");
        type1_tile_data = AppDashboardHelper.getDashboardData(db, "APPDASHBOARD_" + projectId,
                sectionFilter + " AND controltype='Tiles' " +
                        " ORDER BY CAST(sortorder as Integer)");

        // Type1 shows cl_main and hides rl_second; each part below hides its own views when its
        // query returned no rows.
        if (sectiontype.equalsIgnoreCase("Type1")) {
            cl_main.setVisibility(View.VISIBLE);
            rl_second.setVisibility(View.GONE);

            if (circularchart != null && !circularchart.isEmpty()) {
                // Only the first Progress row is used. A val of "75%" becomes 75, and a
                // fraction such as "75.5%" is truncated to 75.
                int value = (int) Float.parseFloat(circularchart.get(0).val.replaceAll("%", ""));
                animateSeekbar(value, skbarSales);

                // The foreground colour comes from the "progressfc" key and the unfilled track
                // from "progressufc"; an unparsable colour makes Color.parseColor throw
                // IllegalArgumentException.
                skbarSales.setCircleProgressColor(Color.parseColor(getValues(circularchart.get(0).valuecolor, "progressfc")));
                skbarSales.setCircleColor(Color.parseColor(getValues(circularchart.get(0).valuecolor, "progressufc")));

                tvSalesChartPercent.setText(circularchart.get(0).val);
                tvSalesChartPercent.setTextColor(Color.parseColor(getValues(circularchart.get(0).valuecolor, "progressfc")));
                tvSalesChartlabel.setTextColor(Color.parseColor(getValues(circularchart.get(0).labelcolor, "lbltxt")));
                tvSalesChartlabel.setBackgroundColor(Color.parseColor(getValues(circularchart.get(0).labelcolor, "lblfc")));

                tvSalesChartlabel.setText(circularchart.get(0).label);
            } else {
                skbarSales.setVisibility(View.GONE);
                tvSalesChartPercent.setVisibility(View.GONE);
                tvSalesChartlabel.setVisibility(View.GONE);
            }

            if (type1_tile_data != null && !type1_tile_data.isEmpty()) {
                if (type1_tile_data.size() >= 1) {
                    // An "asset" icon is a drawable looked up by resource name, and getIdentifier
                    // returns 0 when no drawable has that name; a "blob" icon is a file name
                    // appended to the standard photos folder; any other icon type hides the icon.
                    if (!TextUtils.isEmpty(type1_tile_data.get(0).icons)) {
                        if (type1_tile_data.get(0).iconType.equalsIgnoreCase("asset")) {
                            int icons = getContext().getResources().getIdentifier(type1_tile_data.get(0).icons, "drawable", getContext().getPackageName());
                            iv_icon1.setImageResource(icons);
                        } else if (type1_tile_data.get(0).iconType.equalsIgnoreCase("blob")) {
                            Uri uri;
                            uri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos() + type1_tile_data.get(0).icons));
                            iv_icon1.setImageURI(uri);
                        } else {
                            iv_icon1.setVisibility(View.GONE);
                        }
                    } else {
                        iv_icon1.setVisibility(View.GONE);
                    }

                    txt_label1.setTextColor(Color.parseColor(getValues(type1_tile_data.get(0).labelcolor, "lbltxt")));
                    txt_value1.setTextColor(Color.parseColor(getValues(type1_tile_data.get(0).valuecolor, "valtxt")));

                    txt_label1.setText(type1_tile_data.get(0).label);
                    txt_value1.setText(type1_tile_data.get(0).val);
                    cl_tile1.setBackgroundColor(Color.parseColor(getValues(type1_tile_data.get(0).bannercolor, "cellbg")));
                } else {
                    cl_tile1.setVisibility(View.GONE);
                }

                // Tile 2 is filled when there are two or more Tiles rows. Rows beyond the second
                // are never shown.
                if (type1_tile_data.size() >= 2) {
                    if (!TextUtils.isEmpty(type1_tile_data.get(1).icons)) {
                        if (type1_tile_data.get(1).iconType.equalsIgnoreCase("asset")) {
                            int icons = getContext().getResources().getIdentifier(type1_tile_data.get(1).icons, "drawable", getContext().getPackageName());
                            iv_icon2.setImageResource(icons);
                        } else if (type1_tile_data.get(1).iconType.equalsIgnoreCase("blob")) {
                            Uri uri;
                            uri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos() + type1_tile_data.get(1).icons));
                            iv_icon2.setImageURI(uri);
                        } else {
                            iv_icon2.setVisibility(View.GONE);
                        }
                    } else {
                        iv_icon2.setVisibility(View.GONE);
                    }

                    txt_label2.setTextColor(Color.parseColor(getValues(type1_tile_data.get(1).labelcolor, "lbltxt")));
                    txt_value2.setTextColor(Color.parseColor(getValues(type1_tile_data.get(1).valuecolor, "valtxt")));

                    txt_label2.setText(type1_tile_data.get(1).label);
                    txt_value2.setText(type1_tile_data.get(1).val);
                    cl_tile2.setBackgroundColor(Color.parseColor(getValues(type1_tile_data.get(1).bannercolor, "cellbg")));
                } else {
                    cl_tile2.setVisibility(View.GONE);
                }
            } else {
                cl_tile1.setVisibility(View.GONE);
                cl_tile2.setVisibility(View.GONE);
            }

            // Only the first Label row is used in Type1, and it sets both the header text and its
            // "lblbg" background and "lbltxt" text colours.
            if (type1_2label_data != null && !type1_2label_data.isEmpty()) {
                tvSalesHeader.setText(type1_2label_data.get(0).label);

                tvSalesHeader.setBackgroundColor(Color.parseColor(getValues(type1_2label_data.get(0).labelcolor, "lblbg")));
                tvSalesHeader.setTextColor(Color.parseColor(getValues(type1_2label_data.get(0).labelcolor, "lbltxt")));
                tvSalesHeader.setText(type1_2label_data.get(0).label);
            } else ll_one.setVisibility(View.GONE);

            // The banner behind the chart takes its "cellbg" colour from the first BarChart row
            // only.
            if (barChart_customer != null && !barChart_customer.isEmpty()) {
                setupChart(barChart_customer);
                inmonthsales3.setBackgroundColor(Color.parseColor(getValues(barChart_customer.get(0).bannercolor, "cellbg")));
            } else barChart.setVisibility(View.GONE);

        } else if (sectiontype.equalsIgnoreCase("Type2")) {
            cl_main.setVisibility(View.GONE);
            rl_second.setVisibility(View.VISIBLE);
            tvSalesHeader_type2.setVisibility(View.VISIBLE);

            if (circularchart != null && !circularchart.isEmpty()) {
                // The header shows the subsectiontitle of the first Progress row, while the grid
                // itself lists the Label rows.
                tvSalesHeader_type2.setText(circularchart.get(0).subsectiontitle);

                // Type2 grid columns are the number of Label rows, capped at 3. For example, 2
                // rows give 2 columns and 5 rows give 3. GridLayoutManager rejects a span count
                // below 1, so zero Label rows still give one column.
                int size = 3;
                if (type1_2label_data.size() <= 3) {
                    size = Math.max(1, type1_2label_data.size());
                } else {
                    size = 3;
                }

                GridLayoutManager layoutManager = new GridLayoutManager(mCtx, size);
                ProgressDataAdapter dashboardDataAdapter = new ProgressDataAdapter();
                // The spacing of 3 is in pixels and edge spacing is off, so only the gaps between
                // cells get space.
                type2Recycler.addItemDecoration(new GridSpacingItemDecoration(size, 3, false));
                type2Recycler.setLayoutManager(layoutManager);
                type2Recycler.setAdapter(dashboardDataAdapter);
                // Each Label row becomes one gauge cell, so Label rows here need a numeric val,
                // which bindViews parses.
                dashboardDataAdapter.setList(type1_2label_data);
            }

        }
    }

    // Colour specs look like "key:#colour" or "key1:#c1|key2:#c2"; falls back to a default per key.
    private String getValues(String labelcolor, String txt) {
        // Decodes a colour spec for one key. With "|", each segment is checked in turn and a
        // matching key overwrites value. For example, "lblbg:#EEE|lbltxt:#222" with txt "lbltxt"
        // first sets the default "#000000" on the non-matching lblbg segment, then replaces it
        // with "#222".
        String value = "";
        if (labelcolor.contains("|")) {
            String microcopies[] = labelcolor.split("\\|");
            for (String mciro : microcopies) {
                // A segment without a colon falls through to the default only while no colour is
                // found yet, so "lbltxt:#111|x" keeps "#111". Spaces are stripped only in this
                // multi-key branch.
                if (mciro.contains(":")) {
                    String[] mCopy = mciro.replaceAll(" ", "").split("\\:");
                    // The key match ignores case, and so does the switch below.
                    if (mCopy[0].equalsIgnoreCase(txt)) {
                        switch (mCopy[0].toLowerCase()) {
                            case "lbltxt":
                                value = mCopy[1];
                                break;
                            case "lblfc":
                                value = mCopy[1];
                                break;
                            case "lblbg":
                                value = mCopy[1];
                                break;
                            case "progressufc":
                                value = mCopy[1];
                                break;
                            case "progressfc":
                                value = mCopy[1];
                                break;
                            case "cellbg":
                                value = mCopy[1];
                                break;
                            case "bannerbg":
                                value = mCopy[1];
                                break;
                            case "valtxt":
                                value = mCopy[1];
                                break;
                            case "barchartfc":
                                value = mCopy[1];
                                break;
                            default:
                                break;
                        }
                        continue;
                    }
                }
                // The defaults in this branch mirror the no-separator branch, except that
                // "barchartfc" falls back to "#000000" here and to "#0c8f46" there.
                if (!TextUtils.isEmpty(value)) continue;
                if (txt.equals("lblbg")) {
                    value = "#FFFFFF";
                } else if (txt.equals("lbltxt")) {
                    value = "#000000";
                } else if (txt.equals("lblfc")) {
                    value = "#0c8f46";
                } else if (txt.equals("valtxt")) {
                    value = "#000000";
                } else if (txt.equals("progressufc")) {
                    value = "#FFFFFF";
                } else if (txt.equals("progressfc")) {
                    value = "#000000";
                } else if (txt.equals("cellbg")) {
                    value = "#FFFFFF";
                } else if (txt.equals("barchartfc")) {
                    value = "#000000";
                } else if (txt.equals("bannerbg")) {
                    value = "#FFFFFF";
                }
            }
        } else if (labelcolor.contains(":")) {
            // For a single "key:#colour" spec, spaces are kept. A key that differs from txt
            // falls back to the per-key default of the no-separator branch.
            String[] mCopy = labelcolor.split("\\:");
            if (mCopy[0].equalsIgnoreCase(txt)) {
                // This switch compares case-sensitively, so "LBLTXT:#111" passes the case-free
                // check above for txt "lbltxt" but matches no case and ends with the default
                // "#000000".
                switch (mCopy[0]) {
                    case "lbltxt":
                        return mCopy[1];
                    case "lblfc":
                        return mCopy[1];
                    case "lblbg":
                        return mCopy[1];
                    case "progressufc":
                        return mCopy[1];
                    case "progressfc":
                        return mCopy[1];
                    case "cellbg":
                        return mCopy[1];
                    case "bannerbg":
                        return mCopy[1];
                    case "valtxt":
                        return mCopy[1];
                    case "barchartfc":
                        return mCopy[1];
                    default:
                        break;
                }
            }
            // Recursing with an empty spec skips both separator branches and returns the per-key
            // default; an unknown txt returns "".
            return getValues("", txt);
        } else {
            if (txt.equals("lblbg")) {
                value = "#FFFFFF";
            } else if (txt.equals("lbltxt")) {
                value = "#000000";
            } else if (txt.equals("lblfc")) {
                value = "#0c8f46";
            } else if (txt.equals("valtxt")) {
                value = "#000000";
            } else if (txt.equals("progressufc")) {
                value = "#FFFFFF";
            } else if (txt.equals("progressfc")) {
                value = "#000000";
            } else if (txt.equals("cellbg")) {
                value = "#FFFFFF";
            } else if (txt.equals("barchartfc")) {
                value = "#0c8f46";
            } else if (txt.equals("bannerbg")) {
                value = "#FFFFFF";
            }
        }
        return value;
    }

    /**
     * Builds one bar per BarChart row, labelled on the x axis by the row labels. The colour spec
     * and the info text are taken from the last row, because the loop overwrites them on each
     * pass.
     */
    private void setupChart(List<AppDashboard> dashboardData) {

        ArrayList<BarEntry> BARENTRY = new ArrayList<>();

        barChart.setOnChartValueSelectedListener(null);
        barChart.setTouchEnabled(true);
        barChart.setDrawBarShadow(false);

        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        ArrayList<String> mBarLabelList = new ArrayList<>();
        String barChartColor = null;
        String info = null;
        // The entry's x is the row index, which the value formatter uses to show xAxisData[i] as
        // the label for bar i.
        for (int i = 0; i < dashboardData.size(); i++) {
            mBarLabelList.add(dashboardData.get(i).label);
            String v = dashboardData.get(i).val;
            barChartColor = dashboardData.get(i).valuecolor;
            info = dashboardData.get(i).info;
            if (v != null) {
                // "45%" splits to "45" and becomes 45f, and "12.5" becomes 12.5f. An empty value
                // plots as 0; other non-numeric text throws NumberFormatException.
                if (v.contains("%")) {
                    String[] par = v.split("%");
                    BARENTRY.add(new BarEntry(i, Float.parseFloat(par[0]), false));
                } else {
                    BARENTRY.add(new BarEntry(i, TextUtils.isEmpty(v) ? 0f : Float.parseFloat(v), false));
                }
            } else {
                // This branch runs only for a null val, so it always adds a zero-height bar.
                BARENTRY.add(new BarEntry(i, TextUtils.isEmpty(v) ? 0f : Float.parseFloat(v), false));
            }
        }


        String[] xAxisData = Utils.getStringArray(mBarLabelList);
        BarChartValueFormatter formatter = new BarChartValueFormatter(barChart, xAxisData);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextSize(12f);
        if (!TextUtils.isEmpty(barChartColor)) {
            xAxis.setTextColor(Color.BLACK);
        } else {
            xAxis.setTextColor(Color.BLACK);
        }
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 with one label per row keeps a single label under each integer x, matching
        // the row indexes.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(dashboardData.size());
        xAxis.setValueFormatter(formatter);
        xAxis.setDrawLabels(true);

        Legend legend = barChart.getLegend();
        // Form NONE hides the colour key of the unnamed data set, so the legend shows only the
        // custom info entry added below, when there is one.
        legend.setForm(Legend.LegendForm.NONE);
        BarDataSet set1 = new BarDataSet(BARENTRY, "");
        // The "barchartfc" key of the last row's colour spec sets the bar colour, and the same key
        // sets the value text colour and the final x-axis text colour below; with no spec all
        // three use colorPrimary.
        if (!TextUtils.isEmpty(barChartColor)) {
            set1.setColor(Color.parseColor(getValues(barChartColor, "barchartfc")));
        } else {
            set1.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }

        set1.setFormattedValuesEnable(true);

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(set1);
        data.setValueTextSize(12f);
        data.setBarWidth(0.5f);
        data.setHighlightEnabled(true);
        if (!TextUtils.isEmpty(barChartColor)) {
            data.setValueTextColor(Color.parseColor(getValues(barChartColor, "barchartfc")));
        } else {
            data.setValueTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
        barChart.setData(data);
        barChart.setClickable(true);
        if (!TextUtils.isEmpty(barChartColor)) {
            barChart.getXAxis().setTextColor(Color.parseColor(getValues(barChartColor, "barchartfc")));
        } else {
            barChart.getXAxis().setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }

        barChart.getAxisRight().setEnabled(false);
        barChart.getAxisLeft().setDrawAxisLine(false);
        barChart.getAxisRight().setDrawAxisLine(false);
        barChart.setDrawGridBackground(false);
        barChart.setGridBackgroundColor(Color.TRANSPARENT);
        barChart.getXAxis().setDrawAxisLine(false);
        barChart.getXAxis().setDrawGridLines(false);

        // Highlighting is switched off here after being enabled above; this later call is the one
        // in effect, so tapping a bar draws no highlight.
        barChart.getBarData().setHighlightEnabled(false);
        // At most four bars are visible at once; more rows scroll sideways, and the 45-degree
        // labels keep long names from overlapping.
        barChart.setVisibleXRangeMaximum(4);
        barChart.getXAxis().setLabelRotationAngle(45f);

        // Non-empty info becomes a single centred legend entry drawn below the chart rather than
        // over it.
        if (TextUtils.isNotEmpty(info)) {
            Legend legendForComment = barChart.getLegend();
            legendForComment.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legendForComment.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legendForComment.setDrawInside(false);
            LegendEntry leg1 = new LegendEntry(info, Legend.LegendForm.DEFAULT, 12f, 20f, null, ColorTemplate.rgb("#000"));
            LegendEntry[] entries = new LegendEntry[1];
            entries[0] = leg1;
            legendForComment.setCustom(entries);
        }
        barChart.invalidate();
    }

    /**
     * ObjectAnimator drives the bar's "progress" property, which needs a setProgress(float) setter
     * on CircularSeekBar; it goes from 0 to the target over 3 seconds, speeding up toward the end.
     * A target of 75 runs from 0 through intermediate floats to 75.
     */
    public void animateSeekbar(final int animtetill, final CircularSeekBar skbarSales) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(skbarSales, "progress", 0f, animtetill);
        animation.setDuration(3000);
        animation.setInterpolator(new FastOutLinearInInterpolator());
        animation.start();

    }

    /**
     * Grid adapter for Type2; each item is a small gauge with its value and info text, built from
     * one Label row.
     */
    private class ProgressDataAdapter extends RecyclerView.Adapter<ProgressDataAdapter.MyViewHolder> {


        List<AppDashboard> list = new ArrayList<>();


        /**
         * The list is stored as given, not copied, and the whole grid is rebound.
         */
        public void setList(List<AppDashboard> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public ProgressDataAdapter() {
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.item_dashboard_progress_data, parent, false);
            return new MyViewHolder(view);

        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.bindViews(list.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list from setList counts as empty rather than throwing.
            return list == null ? 0 : list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            AppCompatTextView txt_label_info;
            CircularSeekBar skbarSales;
            AppCompatTextView tvSalesChartPercent;


            public MyViewHolder(View itemView) {
                super(itemView);
                tvSalesChartPercent = itemView.findViewById(R.id.tvSalesChartPercent);
                skbarSales = itemView.findViewById(R.id.skbarSales);
                txt_label_info = itemView.findViewById(R.id.txt_label_info);
            }

            /**
             * Each bind restarts the gauge animation from 0, so a recycled cell scrolled back into
             * view animates again.
             */
            void bindViews(final AppDashboard data) {
                // val is a number, optionally followed by "%"; a fraction is truncated.
                int value = (int) Float.parseFloat(data.val.replaceAll("%", ""));
                animateSeekbar(value, skbarSales);

                tvSalesChartPercent.setText(data.val);
                txt_label_info.setText(data.info);
            }

        }
    }

    /**
     * Splits the spacing between columns so every cell gets equal width, using integer division.
     * With spanCount 3, spacing 3 and no edges, columns 0, 1 and 2 get left/right insets of 0/2,
     * 1/1 and 2/0, so each gap between cells totals 3 pixels.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            // With edges, the outer sides also get spacing: for spanCount 3 and spacing 3, the
            // lefts are 3, 2, 1 and the rights are 1, 2, 3; the first row adds a top inset and
            // every row adds a bottom one.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                // Without edges, vertical space goes only above rows after the first, so the grid
                // has no outer top or bottom inset.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }

    }
}
