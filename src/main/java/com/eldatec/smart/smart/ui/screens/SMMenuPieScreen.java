/*
 * Shows a project's main menu as a 270-degree pie chart whose slices come from the project's TYPE
 * master, along with a speed gauge and two flip counters for sales achievement against target. On
 * each resume it resolves the project id, rebuilds the toolbar menu and starts a location source.
 * It then loads today's call-cycle store and the startup flags. Finally it either draws the chart
 * or, when startup questions are configured and not yet answered today, runs a geofence check and
 * opens the startup-question screen or an alert. The position fields are shared by the
 * Play-services poller, the GeoCoding fallback listener and the geofence check. Each completed
 * download event, received on the main thread through EventBus, runs follow-up database work in
 * the background and then either starts the next queued master or refreshes the call cycle, chart
 * and menu.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.anastr.speedviewlib.SpeedView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.smart.charts.charts.PieChart;
import com.eldatec.smart.smart.charts.data.Entry;
import com.eldatec.smart.smart.charts.data.PieData;
import com.eldatec.smart.smart.charts.data.PieDataSet;
import com.eldatec.smart.smart.charts.data.PieEntry;
import com.eldatec.smart.smart.charts.formatter.PercentFormatter;
import com.eldatec.smart.smart.charts.highlight.Highlight;
import com.eldatec.smart.smart.charts.listener.OnChartValueSelectedListener;
import com.eldatec.smart.smart.charts.utils.ColorTemplate;
import com.eldatec.smart.smart.charts.utils.MPPointF;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMDataListMetaData;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.ui.views.flipper.Flipmeter;
import com.eldatec.smart.smart.ui.views.flipper.FlipmeterTarget;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LocationUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onResume, initMenu and the selection listener use baseForm and scrn, so the fragment has to be
 * created through the two-argument constructor for those calls to work.
 */
public class SMMenuPieScreen extends Fragment {
    private static final String TAG = "SMMenuPieScreen";
    private Context mCtx;
    /**
     * Project metadata read from Realm during a reload triggered by a finished CALLCYCLE master;
     * its SM masters list supplies the master names downloaded next.
     */
    ProjectMetaDetailModel project;
    private PlexiceDBHelper db;
    private ViewGroup fragmentView;

    /**
     * Menu option strings from the MainMenu response options of the TYPE master; replaced on each
     * chart setup.
     */
    private ArrayList<String> listMenuIcons;
    /**
     * Every accepted fix from GeoCoding is appended here; its size decides when GPS updates are
     * cleaned up.
     */
    private ArrayList<GeoLocations> locationsList;

    private PieChart pieMenu;

    /**
     * Latest fix from GeoCoding with both coordinates non-zero; replaced in geoListener.
     */
    public GeoLocations locations;

    private SpeedView percentView;
    private Flipmeter flipmeterAch;
    private FlipmeterTarget flipmetertgt;

    private StyleInitializer styles;
    /**
     * Set in onAttach only when the context is an Activity; getIconFromName reads most icons
     * through it.
     */
    private Context mActivity;
    private BaseForm baseForm;
    private String projectId;
    private String userId;
    private String userName;
    /**
     * Today's call-cycle store for this user, loaded by checkCallCycle. While it is null, startup
     * questions count as not completed and no geofence log row is written.
     */
    private SMCallcycle callcycle;

    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    public boolean isGpsStarted;
    public boolean isGmsStarted = false;
    /**
     * network_delay is in seconds, since the Timer multiplies it by 1000. gpsLocationService
     * lowers these values, and the New variants replace network_delay and last_delay when either
     * of them is above zero.
     */
    private int gps_period = 20, network_delay = 60, network_delayNew = 0, last_delay = 120, last_delayNew = 0;
    /**
     * Last known device position; 0.0 in either field means no fix, which checkGeofence treats as
     * location not found.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * Provider label: the upper-cased provider name plus "|" and the accuracy when set from a
     * Location, or the provider string from GeoCoding. geoListener looks for "GPS" in it.
     */
    public String gps_type = "NO";
    /**
     * Last result of GmsGps.getLocation, which may be null; setLocation then leaves the position
     * unchanged.
     */
    public Location mLocation;

    /**
     * Comes from the GeoFenceCheckForStartUp flag; only consulted when startup questions are
     * pending.
     */
    private boolean isGeoFenceCheckEnabled = false;
    /**
     * Set by checkGeofence when the device is within radius metres of the store.
     */
    private boolean geoFenced = false;

    /**
     * Non-null only after checkLocationWithGps has run; checkGeofence uses this to choose where
     * the position comes from.
     */
    public GmsGps mGmsLocation;
    public GeoCoding geoCoding;
    /**
     * Geofence radius in metres, from the Radius flag with default 1000.
     */
    int radius = 0;
    /**
     * Distance in metres from device to store set by checkGeofence; it keeps its last value,
     * initially 0, when no device fix is available.
     */
    private double dist = 0;

    private boolean isStartUpQuestionAvailable = false;

    /**
     * When on, geofence failures ask Yes/No and can continue to the startup questions instead of
     * returning to the main menu.
     */
    private boolean isGeoFenceBypass = false;

    private Screen scrn;
    /**
     * Results of the last checkGeofence run; checkStartUpQuestion reads them to pick which alert
     * to show.
     */
    private boolean isMasterLocationGiven = false,isCurrentLocationFound = false;

    /**
     * Set while checkStartUpQuestion runs so initChart does not start a second check; cleared
     * again before that method returns.
     */
    private boolean isAlreadyChecking = false;

    /**
     * Read from Realm in getRealmObjects; each stays null when its record could not be read.
     */
    private String mUserAccountId,mUserName;

    /**
     * Clears the form's selected task, and copies the project id only when it is non-empty;
     * otherwise initVals resolves it later from AppData.
     */
    public SMMenuPieScreen(BaseForm baseForm, Screen scrn) {
        this.baseForm = baseForm;
        this.baseForm.selectedTask = null;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            projectId = baseForm.projectInfo.projectId;
        this.scrn = scrn;
    }

    public SMMenuPieScreen() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity stays null when the fragment is attached to a non-Activity context.
        if (context instanceof Activity)
            this.mActivity = (Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initVals has to run first so that db and projectId are set before initMenu and checkGps
        // build table names from them.
        initVals();
        initMenu();
        checkGps();

        ((PlexiceActivity)getActivity()).toolbar.setTitle(scrn.description);

        // checkCallCycle has to run before initChart, because the startup-question check inside
        // initChart depends on callcycle and on the flags it loads.
        if (db.tableExists("TYPE_" + projectId)) {
            checkCallCycle();

            initChart();
        }
    }

    private void checkCallCycle() {
        // LIKE '%' matches every non-null storecode and lets each later filter start with AND.
        String sqlCallCycle = "SELECT storecode,latitude,longitude FROM CALLCYCLE_" + projectId
                + " WHERE storecode LIKE '%' ";

        // The user filter is added only when the account id is known; without it, today's rows of
        // every user are candidates.
        if (!TextUtils.isEmpty(mUserAccountId))
            sqlCallCycle = sqlCallCycle + " AND fuseraccountid=" + mUserAccountId;

        // Example: with projectId 12 and account 345 the query reads SELECT
        // storecode,latitude,longitude FROM CALLCYCLE_12 WHERE storecode LIKE '%'  AND
        // fuseraccountid=345 AND UPPER(call_type)='TODAY'.
        sqlCallCycle = sqlCallCycle + " AND UPPER(call_type)='" + "TODAY".toUpperCase() + "'";

        if (db.tableExists("CALLCYCLE_" + projectId)) {
            // When the CALLCYCLE table is missing, callcycle keeps its previous value.
            callcycle = CallcycleHelper.getSelectedCallcycleStore(sqlCallCycle);
        }

        if (db.tableExists("TYPE_" + projectId))
            getFlags();
    }

    private void getFlags() {
        // Each flag turns on only when the stored value is Yes in any case; a missing key falls
        // back to the given default.
        isStartUpQuestionAvailable = db.gettypemasterstring(String.valueOf(projectId), "StartUpQuestion", "No").equalsIgnoreCase("Yes");
        isGeoFenceCheckEnabled = db.gettypemasterstring(projectId, "GeoFenceCheckForStartUp", "No").equalsIgnoreCase("Yes");
        // The Radius value is parsed as an integer; a non-numeric stored value throws
        // NumberFormatException, which this method does not catch.
        radius = Integer.parseInt(db.gettypemasterstring(projectId, "Radius", "1000"));
        isGeoFenceBypass = db.gettypemasterstring(projectId, "GeoFenceBypass", "No").equalsIgnoreCase("Yes");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so download events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);

        View view = inflater.inflate(R.layout.sm_screen_menu, container, false);
        // mCtx is the hosting activity; it is used later for location services, toasts and the
        // PlexiceActivity cast in showAlertGeofencingFailed.
        mCtx = getActivity();
        fragmentView = (ViewGroup) view;

        initViews(fragmentView);
        styleScreen(fragmentView);
        // Fills mUserAccountId and mUserName, which the call-cycle query, the sales total and the
        // startup checks in onResume use.
        getRealmObjects();
        initVals();
        return fragmentView;
    }

    /**
     * Reads the record with Id 1 from AuthDetailModel and from UserCredentials in one Realm
     * transaction. A missing record makes the next dereference throw, so values read before it are
     * kept and later ones stay null.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<AuthDetailModel> authRealmQuery = realm.where(AuthDetailModel.class);
                    AuthDetailModel authDetailModel = authRealmQuery.equalTo("Id",1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    RealmQuery<UserCredentials> realmUserQuery = realm.where(UserCredentials.class);
                    UserCredentials userCredentials = realmUserQuery.equalTo("Id",1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e){
            // user details are optional here; failures are ignored
        }finally {
            // Closing in finally releases the Realm instance whether or not the transaction threw.
            if(realm != null) {
                realm.close();
            }
        }
    }

    private void initViews(ViewGroup rootView) {
        pieMenu = rootView.findViewById(R.id.pie_chart);
        percentView = rootView.findViewById(R.id.speedview);
        flipmeterAch = rootView.findViewById(R.id.flipmeter);
        flipmetertgt = rootView.findViewById(R.id.flipmeter_target);
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        // The BackgroundColor style entry is trimmed before parsing; Color.parseColor throws
        // IllegalArgumentException on a malformed value.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    private void initVals() {
        // db is taken from AppData only on the first call and reused afterwards.
        db = (db == null) ? AppData.getInstance().dbHelper : db;
        // projectId is resolved in this order: an existing value is kept; otherwise
        // AppData.selectedProjectId is used; otherwise the id comes from baseForm and is also
        // written back to AppData.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else
                projectId = AppData.getInstance().selectedProjectId;
        }
    }

    private void initMenu() {
        // Both lists are cleared first because this runs on every resume and after downloads;
        // without it, commands would be appended again each time.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        // project list command
        baseForm.addCommand(1006);
        String type = "TYPE_" + projectId;
        // The grid-menu flag can only be read once the TYPE table exists; without that table only
        // the project list command is added.
        if (db.tableExists(type)) {
            boolean showGridMenu = db.gettypemasterstring(projectId, "EnableGridMenu", "No").equalsIgnoreCase("Yes");
            if (showGridMenu)
                // grid menu command
                baseForm.addCommand(1022);
        }

        // The activity's menu is updated only when AppData holds a main activity.
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    private void initChart() {
        String type = "TYPE_" + projectId;
        // The chart is set up only when the TYPE table exists, no startup check is running and
        // checkStartUpQuestion allows it. When that method returns false, the chart views are left
        // as they were.
        if (db.tableExists(type) && !isAlreadyChecking && checkStartUpQuestion()) {
                initChartProperties();
                setUpChartData();
                setupMenuListener();
                initSpeedView();
        }
    }

    private void initChartProperties() {
        // Raw values are used because every slice carries the same value.
        pieMenu.setUsePercentValues(false);
        pieMenu.setDrawHoleEnabled(true);
        pieMenu.setHoleColor(Color.parseColor("#00ffffff"));

        pieMenu.setHoleRadius(58f);
        pieMenu.setTransparentCircleRadius(61f);

        pieMenu.setDrawCenterText(true);

        // Together with the 270-degree maximum angle, the arc starts at 135 degrees and spans 270,
        // leaving a 90-degree gap.
        pieMenu.setRotationAngle(135);
        pieMenu.setMaxAngle(270);
        pieMenu.getDescription().setEnabled(false);
        pieMenu.getLegend().setEnabled(false);

        pieMenu.setRotationEnabled(false);

        // This later call replaces the 61 set above, so the final transparent circle radius is 0.
        pieMenu.setTransparentCircleRadius(0f);
        pieMenu.setEntryLabelColor(Color.WHITE);
        pieMenu.setEntryLabelTypeface(Typeface.DEFAULT_BOLD);
        pieMenu.setEntryLabelTextSize(11f);
    }

    private void setUpChartData() {
        // Each option is either KEY or KEY:Label, and only the first two colon-separated parts are
        // used. For example, MenuSales:Sales gives the sales icon, label Sales and data MenuSales,
        // while a plain MenuLibrary uses the key as both label and data.
        listMenuIcons = db.getTypemasterResponseOptions("MainMenu", projectId);
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (String menu : listMenuIcons) {
            if (menu.contains(":")) {
                String[] menuItem = menu.split(":");
                // Every slice has the same value, 360, so the arc is split evenly; with six
                // options each slice covers about 45 of the 270 degrees, less the 3-unit slice
                // spacing.
                PieEntry pieEntry = new PieEntry(360);
                Drawable d = getIconFromName(menuItem[0]);
                pieEntry.setIcon(d);
                pieEntry.setLabel(menuItem[1]);
                // The key stored as entry data is what the selection listener later passes to
                // baseForm as the selected module.
                pieEntry.setData(menuItem[0]);
                entries.add(pieEntry);
            } else {
                PieEntry pieEntry = new PieEntry(360);
                Drawable d = getIconFromName(menu);
                pieEntry.setIcon(d);
                pieEntry.setLabel(menu);
                pieEntry.setData(menu);
                entries.add(pieEntry);
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setDrawIcons(true);
        dataSet.setIconsOffset(new MPPointF(-20, 0));
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // Six fixed colors plus holo blue give seven slice colors.
        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(Color.parseColor("#50917e"));
        colors.add(Color.parseColor("#322450"));

        colors.add(Color.parseColor("#497331"));
        colors.add(Color.parseColor("#db2e61"));
        colors.add(Color.parseColor("#50abb4"));
        colors.add(Color.parseColor("#e4732c"));

        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // Value text is sized 0 while entry labels use 11, so slices carry their label and icon as
        // the visible text.
        data.setValueTextSize(0f);

        data.setValueTextColor(Color.WHITE);
        pieMenu.setData(data);

        // undo all highlights
        pieMenu.highlightValues(null);

        // Requests a redraw with the new data set.
        pieMenu.invalidate();
    }

    /**
     * Maps a menu key to an icon. Several keys share one drawable, and any unknown key falls back
     * to ic19. Matching is exact and case-sensitive, so a key with surrounding spaces gets the
     * default. Most cases read resources through mActivity, which is set only when the fragment is
     * attached to an Activity; the rest use the fragment's own getResources.
     */
    private Drawable getIconFromName(String key) {
        switch (key) {
            case "MenuCallCycle":
                return getResources().getDrawable(R.drawable.ic19);

            case "MenuScoreReport":
                return mActivity.getResources().getDrawable(R.drawable.icon_score_report_white);

            case "MenuGapAction":
                return mActivity.getResources().getDrawable(R.drawable.icon_gap_action_white);

            case "MenuOtherAttendance":
                return getResources().getDrawable(R.drawable.icon_other_attendance_white);

            case "MenuDayJourney":
                return mActivity.getResources().getDrawable(R.drawable.icon_gap_action_white);

            case "MenuUserTask":
            case "MenuDirectTask":
            case "MenuDirectTaskList":
                return mActivity.getResources().getDrawable(R.drawable.icon_user_level_task_white);

            case "MenuLeaderBoard":
                return mActivity.getResources().getDrawable(R.drawable.icon_leaderboard_white);

            case "MenuUserReports":
                return mActivity.getResources().getDrawable(R.drawable.icon_user_report_white);

            case "MenuSyncStatus":
                return mActivity.getResources().getDrawable(R.drawable.menu_sync);

            case "MenuPromoterStatus":
                return mActivity.getResources().getDrawable(R.drawable.icon_promoter_status_white);

            case "MenuLeave":
                return mActivity.getResources().getDrawable(R.drawable.calendar);//calendar icon

            case "MenuSales":
                return mActivity.getResources().getDrawable(R.drawable.sales_stock);

            case "MenuReceipt":
                return mActivity.getResources().getDrawable(R.drawable.receipt_stock);

            case "MenuOpeningStock":
                return mActivity.getResources().getDrawable(R.drawable.opening_stock);

            case "MenuVisitor":
                return mActivity.getResources().getDrawable(R.drawable.menu_visitor);

            case "MenuMyVoice":
                return mActivity.getResources().getDrawable(R.drawable.my_voice);

            case "MenuLibrary":
                return mActivity.getResources().getDrawable(R.drawable.menu_library);

            case "MenuStockReport":
                return mActivity.getResources().getDrawable(R.drawable.icon_score_report_white);

            case "MenuUserScorecard":
                return getResources().getDrawable(R.drawable.icon_user_report_blue);

            case "MenuStockTransfer":
                return mActivity.getResources().getDrawable(R.drawable.icon_score_report_white);


            case "MenuQuestionTimer":
                return mActivity.getResources().getDrawable(R.drawable.icon_score_report_white);


            case "MenuOther":
                return mActivity.getResources().getDrawable(R.drawable.ic19);
            case "MenuSubMappingAttendance":
                return getResources().getDrawable(R.drawable.icon_other_attendance_white);
            case "MenuStockSnap":
                return mActivity.getResources().getDrawable(R.drawable.menu_library);
            default:
                return getResources().getDrawable(R.drawable.ic19);

        }
    }

    /**
     * A tap on a slice stores its trimmed key as baseForm.selectedModule and then calls the form
     * builder's button listener with the chart as the view, leaving the reaction to that listener.
     */
    private void setupMenuListener() {
        pieMenu.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                PieEntry pe = (PieEntry)e;
                    baseForm.selectedModule = pe.getData().toString().trim();
                    baseForm.formBuilder.btnClickListener.onClick(pieMenu);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Shows the gauge and reads the sales total at once, then fills the counters one second later
     * on the thread running onResume. Example: a salesAchievement setting of 400, a sales total of
     * 100 and a salesTarget of 1000 give achieved 500 and a gauge value of 50. A target of 0 does
     * not throw, because the division is in float.
     */
    private void initSpeedView() {
        percentView.setVisibility(View.VISIBLE);

        int salesAmount = SalesHelper.getSumOfSalesMaster(db, projectId, mUserAccountId);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both settings are parsed before any view is updated, so a non-numeric value
                    // is caught here and the counters and gauge stay unchanged.
                    int achieved = Integer.parseInt(db.gettypemasterstring(projectId, "salesAchievement", "556743")) + salesAmount;
                    int target = Integer.parseInt(db.gettypemasterstring(projectId, "salesTarget", "956560"));
                    flipmeterAch.setValue(achieved, true);
                    flipmetertgt.setValue(target, true);
                    percentView.speedTo(((float) achieved / (float) target) * 100);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops GenericDownloadEvent delivery once the view is gone, matching
        // the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(final GenericDownloadEvent event) {
        if (event.getStatus() == SyncStatusType.Complete) {
            boolean tabCallcycle = db.tableExists("CALLCYCLE_" + projectId);
            boolean tabCallplanner = db.tableExists("CALLPLANNER_" + projectId);
            if (tabCallcycle) {
                db.createisEnable(projectId);
                db.createisViewTask(projectId);
            }
            if (tabCallplanner) {
                db.createisEnableForCallPlanner(projectId);
                db.createisViewTaskForCallPlanner(projectId);
            }
            // Database and blob fetches for the event's store run in doInBackground; the screen
            // refresh in onPostExecute runs on the main thread only after they finish.
            AsyncTask<Void, Void, Void> insertRefTask = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    // Reference rows are inserted only when the QUESTION table exists,
                    // isReferenceRecAvail reports false for the store, and the mandatory master
                    // has been downloaded for it.
                    if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) {
                        if (!AppData.getInstance().dbHelper.isReferenceRecAvail(event.getStoreCode(), String.valueOf(event.getProjectId()))) {
                            // sqlEscapeString quotes the store code and doubles inner quotes, so
                            // A'B becomes 'A''B'.
                            String where = " WHERE storecode= " + DatabaseUtils.sqlEscapeString(String.valueOf(event.getStoreCode())) + " limit 1";
                            boolean isMandatoryAvail = QuestionResponseHelper.isMandatoryMasterDownloaded(String.valueOf(event.getProjectId()), where);
                            if (isMandatoryAvail) {
                                insertTaskCategoriesInReferenceTable(event.getStoreCode(), String.valueOf(event.getProjectId()));
                            }
                        }
                    }
                    if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + event.getProjectId())) {
                        // When photo ids exist for the store, its SMPhoto rows for this project
                        // are deleted first, and then getPhotoFromBlob is called for the store.
                        if (AppData.getInstance().dbHelper.getDistinctPhotoPid(event.getStoreCode(), String.valueOf(event.getProjectId())).size() > 0) {
                            String photoWhere = "projectid='" + event.getProjectId() + "'  AND storecode=" + DatabaseUtils.sqlEscapeString(String.valueOf(event.getStoreCode())) + " ";
                            AppData.getInstance().dbHelper.deleteDataWhere("SMPhoto", photoWhere);
                            // Each fetch has its own try/catch, so a failing step does not stop
                            // the ones after it.
                            try {
                                SMSyncManager.getInstance(getActivity()).getPhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // getHtmlForInserts is called with 0 for the STORECV case and with 1 for the
                    // QUESTION case below; both can run for the same event.
                    if (AppData.getInstance().dbHelper.tableExists("STORECV_" + event.getProjectId()) && AppData.getInstance().dbHelper.isStoreRecAvail(event.getStoreCode(), String.valueOf(event.getProjectId()))) {
                        try {
                            SMSyncManager.getInstance(getActivity()).getHtmlForInserts(event.getStoreCode(), String.valueOf(event.getProjectId()), 0, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + event.getProjectId())) {
                        try {
                            SMSyncManager.getInstance(getActivity()).getHtmlForInserts(event.getStoreCode(), String.valueOf(event.getProjectId()), 1, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // With AttendanceFaceApi set to Yes, a non-empty FaceApiPhotoName selects the
                    // flag-based attendance photo fetch; otherwise the plain attendance photo
                    // fetch runs. The block after this repeats the first condition, so the
                    // other-attendance fetch runs only when the name is non-empty.
                    if (AppData.getInstance().dbHelper.tableExists("TYPE_" + event.getProjectId()) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes") && AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName") != null && !AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName").equalsIgnoreCase("")) {
                        try {
                            SMSyncManager.getInstance(getActivity()).getAttendancePhotoFlagBasedFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (AppData.getInstance().dbHelper.tableExists("TYPE_" + event.getProjectId()) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
                        try {
                            SMSyncManager.getInstance(getActivity()).getAttendancePhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (AppData.getInstance().dbHelper.tableExists("TYPE_" + event.getProjectId()) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes") && AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName") != null && !AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName").equalsIgnoreCase("")) {
                        try {
                            SMSyncManager.getInstance(getActivity()).getOtherAttendancePhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    final SMSyncManager syncManager = SMSyncManager.getInstance(getActivity());
                    // lstDownloadMasters holds pending masters with the one just finished at the
                    // head. Example: with [A, B], A is removed and B is started alone; when B
                    // completes the queue becomes empty, and the call cycle, chart and menu are
                    // reloaded.
                    if (syncManager.lstDownloadMasters.size() > 0) {
                        syncManager.lstDownloadMasters.remove(0);
                        if (syncManager.lstDownloadMasters.size() > 0) {
                            ArrayList<String> selectedFromMaster = new ArrayList<String>();
                            selectedFromMaster.add(syncManager.lstDownloadMasters.get(0));
                            syncManager.initStoreMastersDownloading(projectId, selectedFromMaster,true, null);
                        } else {
                            checkCallCycle();
                            initChart();
                            initMenu();
                        }
                    } else {
                        // With an empty queue and BAMasterDownload on, a finished CALLCYCLE master
                        // starts a second download round for one store. Any other completed master
                        // refreshes the screen and then starts a normal full sync.
                        if (db.tableExists("TYPE_" + projectId) &&
                                db.gettypemasterstring(projectId, "BAMasterDownload", "No").equalsIgnoreCase("Yes")) {
                            if (event != null && event.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(event.getMasterName()) && event.getMasterName().equalsIgnoreCase("CALLCYCLE")) {
                                ArrayList<String> storecodes = new ArrayList<>();
                                ArrayList<String> masternames = new ArrayList<>();
                                Realm realm;
                                realm = Realm.getDefaultInstance();

                                // Integer.parseInt requires projectId to be numeric here.
                                project = realm.where(ProjectMetaDetailModel.class)
                                        .equalTo("Id", Integer.parseInt(projectId)).findFirst();

                                if (project != null && (project.getSMMasters().size() > 0)) {

                                    for (SMDataListMetaData dataList : project.getSMMasters()) {
                                        // Every SM master except CALLCYCLE and TYPE is collected;
                                        // names are trimmed and compared ignoring case.
                                        if (!dataList.getFMETHODNAME().trim()
                                                .equalsIgnoreCase("CALLCYCLE") &&
                                                !dataList.getFMETHODNAME().trim()
                                                        .equalsIgnoreCase("TYPE")) {
                                            masternames.add(dataList.getFMETHODNAME().trim());
                                        }
                                    }
                                }

                                realm.close();

                                // The route of the first call-cycle row selects the store list.
                                // With no route, or no stores on it for this user, the screen is
                                // refreshed and nothing more is downloaded.
                                ArrayList<SMCallcycle> smCallcycles = CallcycleHelper.getCallCycleRoute(projectId);

                                ArrayList<SMCallcycle> smCallcyclesList = smCallcycles.isEmpty() ? new ArrayList<SMCallcycle>() : CallcycleHelper.getCallCycleDatafor(projectId, smCallcycles.get(0).route, mUserName, mUserAccountId, false, false);
                                if (smCallcyclesList.isEmpty()) {
                                    checkCallCycle();
                                    initChart();
                                    initMenu();
                                    return;
                                }
                                // Only the first store of the route is reloaded: its masters are
                                // deleted, both sync queues are cleared and the status is set to
                                // Initialising before the collected masters are downloaded for it.
                                QuestionResponseHelper.deleteMastersOnRelaod(projectId, smCallcyclesList.get(0).storecode);
                                storecodes.add(smCallcyclesList.get(0).storecode);
                                syncManager.lstDownloadMasters.clear();
                                syncManager.lstUploadMasters.clear();
                                syncManager.UpdateSyncStatus(SyncStatusType.Initialising, getActivity().getString(R.string.sync_initializing));
                                syncManager.initStoreMastersDownloading(projectId, storecodes, true, masternames);
                            } else {
                                checkCallCycle();
                                initChart();
                                initMenu();
                                SMSyncManager.getInstance(mCtx).startSMAllSync(SyncType.Normal);
                            }
                        } else {
                            checkCallCycle();
                            initChart();
                            initMenu();
                        }
                    }
                }

                // Inserts reference rows for the store under mUserName; called from
                // doInBackground.
                private void insertTaskCategoriesInReferenceTable(String storeCode, String projectId) {
                    AppData.getInstance().dbHelper.insertReferenceTable(mUserName, storeCode, projectId);
                }
            };
            insertRefTask.execute();
        }
    }
    /**
     * Picks a location source. LocationHelper first checks the location service, using the
     * isGpsDisableAlert flag as its option. With Play services available, the GmsGps poller starts
     * and this method shows no dialog. Without them, the disabled-location dialog is shown when
     * needed and the GeoCoding fallback is started once.
     */
    public void checkGps() {
        String type = "TYPE_" + projectId;
        boolean gpsSetting = db.tableExists(type) && db.gettypemasterstring(projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes");
        LocationHelper.checkLocationService(getActivity(), gpsSetting);
        boolean isGpsOnclick = false;
        LocationManager locationManager = (LocationManager) mCtx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        String strGpsTrackingOnSaveBatch = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        // When the GpsTrackingOnSaveBatch setting is 1, only the GPS provider counts as on;
        // otherwise either provider is enough. For example, with GPS off and network on, setting 1
        // gives isGpsOnclick true and any other setting gives false.
        if (!TextUtils.isEmpty(strGpsTrackingOnSaveBatch) && strGpsTrackingOnSaveBatch.equals("1")) {
            isGpsOnclick = !gpsEnabled;
        } else {
            isGpsOnclick = !(gpsEnabled || gmsEnabled);
        }
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mCtx.getApplicationContext());
        if (resultCode == ConnectionResult.SUCCESS)
        {
            checkLocationWithGps();
        }
        else {
            if (isGpsOnclick) {
                LocationHelper.showLocationDisabledDialog(getActivity());
            }
            // isGpsStarted stops the fallback from being started again on later resumes.
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }

    /**
     * Starts GmsGps only once per fragment instance, takes any immediate fix, then polls once a
     * second and stops polling after the first non-null fix.
     */
    public void checkLocationWithGps() {
        if (!isGpsStarted) {
            mGmsLocation = new GmsGps(mCtx.getApplicationContext(), 100, 5, 1);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);

            //timer for delay gms and get best location
            TimerTask t = new TimerTask() {
                @Override
                public void run() {
                    //Called each time when 1000 milliseconds (1 second) (the period parameter)
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);

                    if (mLocation != null) {
                        // cancel stops only this polling task; the Timer itself is ended by the
                        // one-shot task.
                        cancel();
                    }
                }
            };
            // The Timer runs on its own background thread, so setLocation writes latitude,
            // longitude and gps_type off the main thread.
            final Timer timer = new Timer();
            timer.schedule(t, 0, 1000);
            final TimerTask finalT = t;
            // This one-shot task fires network_delay seconds after the poller starts and cancels
            // it, whether or not a fix was found.
            t = new TimerTask() {
                @Override
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (finalT != null)
                            finalT.cancel();
                    } catch (Exception ex) {

                    }
                    // Ends the Timer even when a fix was found earlier, so no further tasks run on
                    // it.
                    timer.cancel();
                }
            };
            // With network_delay at its initial 60, the stop runs 60 000 ms after scheduling;
            // gpsLocationService's shorter values do not apply on this path.
            timer.schedule(t, network_delay * 1000L);
            // Both flags are set together, so later resumes skip this block and checkGeofence
            // keeps reading the same GmsGps instance.
            isGpsStarted = true;
            isGmsStarted = true;
        }
    }

    /**
     * A null location is ignored, so an earlier fix is kept. A gps fix with accuracy 12.0 sets
     * gps_type to GPS|12.0.
     */
    public void setLocation(Location location) {
        if (location != null) {

            latitude = location.getLatitude();
            longitude = location.getLongitude();
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
            Log.d(TAG, "GMS LAT LONG :" + gps_type + "|" + latitude + "|" + longitude);
        }
    }

    /**
     * Fallback used without Play services: it uses 1, 10 and 30, and both delays are replaced when
     * either New value is positive. Example: with network_delayNew 15 and last_delayNew 0,
     * network_delay becomes 15 and last_delay 0. GeoCoding then reports fixes through geoListener.
     */
    private void gpsLocationService() {
        gps_period = 1;
        network_delay = 10;
        last_delay = 30;
        if (network_delayNew > 0 || last_delayNew > 0) {
            network_delay = network_delayNew;
            last_delay = last_delayNew;
        }
        locationsList = new ArrayList<GeoLocations>();
        locations = new GeoLocations();
        geoCoding = new GeoCoding(mCtx, gps_period, last_delay, network_delay);
        geoCoding.setmContext(mCtx);
        geoCoding.getLocation();
        geoListener();
    }

    /**
     * Accepts a fix only when both coordinates are non-zero. Once more than five fixes are stored
     * and the provider label contains GPS, GeoCoding's GPS updates are cleaned up; the sixth
     * accepted GPS fix is the first to trigger this.
     */
    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {

            @Override
            public void onBestLocationChange(GeoLocations locations, boolean islocationfetched) {
                if (locations.getLatitude() != 0.0 && locations.getLongitude() != 0.0) {
                    SMMenuPieScreen.this.locations = locations;
                    latitude = SMMenuPieScreen.this.locations.getLatitude();
                    longitude = SMMenuPieScreen.this.locations.getLongitude();
                    gps_type = SMMenuPieScreen.this.locations.getProvider();
                    locationsList.add(SMMenuPieScreen.this.locations);
                }

                if (locationsList.size() > 5 && gps_type.contains("GPS")) {
                    geoCoding.cleanupGPS();
                }
            }
        });
    }

    /**
     * Returns true when the chart may be drawn. When startup questions are configured and not yet
     * saved today, it returns false and either opens the startup-question screen or shows an
     * alert. With the geofence check on, the flags set by checkGeofence choose among four cases:
     * no store position, no device position, outside the radius, or inside it. If the CALLCYCLE
     * table is absent, those flags keep their earlier values.
     */
    private boolean checkStartUpQuestion() {
        boolean canShowChart = true;
        isAlreadyChecking = true;
        if (isStartUpQuestionAvailable) {
            if (!checkStartUpQuestionsCompleted()) {
                if (isGeoFenceCheckEnabled) {

                    if (db.tableExists("CALLCYCLE_" + projectId)) {

                        String sqlCallCycle = "SELECT latitude,longitude FROM CALLCYCLE_" + projectId
                                + " WHERE storecode LIKE '%' AND fuseraccountid=" + mUserAccountId +
                                " AND UPPER(call_type)='" + "TODAY".toUpperCase() + "'";

                        // Store coordinates are parsed only when both strings are non-empty; a
                        // non-numeric value makes Double.parseDouble throw.
                        SMCallcycle storeLocation = CallcycleHelper.getSelectedCallcycleStore(sqlCallCycle);
                        if (!TextUtils.isEmpty(storeLocation.latitude) && !TextUtils.isEmpty(storeLocation.longitude)) {
                            checkGeofence(Double.parseDouble(storeLocation.getLatitude()), Double.parseDouble(storeLocation.getLongitude()));
                        } else {
                            isMasterLocationGiven = false;
                        }
                    }

                    // Each failure case shows a Yes/No prompt when GeoFenceBypass is on, and Yes
                    // still leads to the startup-question screen. With bypass off, it shows an OK
                    // alert that returns to the main menu. Messages are looked up by key, with the
                    // quoted text as the fallback.
                    if (!isMasterLocationGiven) {
                        if (isGeoFenceBypass) {
                            String message = db.getMessage("StoreStatus", "MsgGFGeoCodeNAConfirm", "Master geo code not available!, \ndo you want to continue?", projectId);
                            showConfirmatonAlertForGeofencingFailed(message, true);
                        } else
                            showAlertGeofencingFailed(db.getMessage("StoreStatus", "MsgMasterGeoFenceAlert1", "Master geo code not available!", projectId));
                        geoFenced = false;
                    } else if (!isCurrentLocationFound) {
                        if (isGeoFenceBypass) {
                            String message = db.getMessage("StoreStatus", "MsgGFCurrentGeoCodeNAConfirm", "Location geo code not captured, due to poor network connectivity, \ndo you want to continue?", projectId);
                            showConfirmatonAlertForGeofencingFailed(message, true);
                        } else
                            showAlertGeofencingFailed(db.getMessage("StoreStatus", "MsgGeoFenceAlert", "Location geo code not captured, due to poor network connectivity.", projectId));
                        geoFenced = false;
                    } else if (!geoFenced && dist > 0) {
                        if (isGeoFenceBypass) {
                            // The distance is rounded to whole metres for the message; 1234.6
                            // becomes 1235.
                            String message = db.getMessage("StoreStatus", "MsgGeoFenceConfirmation", "You are not in the store geo fence area, you are " + String.valueOf(Math.round(dist)) + " meters away, \ndo you want to continue?", projectId);
                            showConfirmatonAlertForGeofencingFailed(message, true);
                        } else if (!geoFenced && dist > 0) {
                            showAlertGeofencingFailed(db.getMessage("StoreStatus", "MsgGeoFence", "You are not in the store geo fence area, you are " + String.valueOf(Math.round(dist)) + " meters away", projectId));
                        }
                    } else if (geoFenced) {
                        if (db.tableExists("CALLCYCLE_" + projectId)) {
                            baseForm.smScreenManager.createStartUpQuestionScreen(mUserAccountId, baseForm.layout);
                        } else
                            Toast.makeText(mCtx, "Call Cycle not available.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (db.tableExists("CALLCYCLE_" + projectId)) {
                        baseForm.smScreenManager.createStartUpQuestionScreen(mUserAccountId, baseForm.layout);
                    } else
                        Toast.makeText(mCtx, "Call Cycle not available.", Toast.LENGTH_SHORT).show();
                }
                // The chart stays undrawn in every branch here; a later initChart call draws it
                // once checkStartUpQuestionsCompleted returns true.
                canShowChart = false;
            }
        }
        isAlreadyChecking = false;
        return canShowChart;
    }

    /**
     * Yes opens the startup-question screen when the CALLCYCLE table exists. Both buttons dismiss
     * the dialog before acting, and any exception while building or showing it is logged.
     */
    private void showConfirmatonAlertForGeofencingFailed(String message, boolean isStartOperation) {
        try {
            final SMAlertDialog smAlertDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
            smAlertDialog.setTitleText("Alert !")
                    .setContentText(message)
                    .setConfirmText("Yes")
                    .setCancelText("No")
                    .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(SMAlertDialog sPlexiceAlertDialog) {
                            sPlexiceAlertDialog.dismiss();
                            if (isStartOperation) {
                                if (db.tableExists("CALLCYCLE_" + projectId)) {
                                    baseForm.smScreenManager.createStartUpQuestionScreen(mUserAccountId, baseForm.layout);
                                } else
                                    Toast.makeText(mCtx, "Call Cycle not available.", Toast.LENGTH_SHORT).show();

                            } else {
                                if (db.tableExists("CALLCYCLE_" + projectId)) {
                                    baseForm.smScreenManager.createStartUpQuestionScreen(mUserAccountId, baseForm.layout);
                                } else
                                    Toast.makeText(mCtx, "Call Cycle not available.", Toast.LENGTH_SHORT).show();

                            }
                            // The log row joins device position, provider, distance, store
                            // position and message with "|", and ends in YES or NO to record the
                            // user's answer. It is written only when callcycle is set.
                            if (callcycle != null)
                                db.insertRejectedCallCycle(projectId, mUserAccountId, callcycle.storecode,
                                    latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + callcycle.latitude + "|" + callcycle.longitude + "|" + message + "|YES",
                                    DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "STORECV_GEOFENCE_LOG");

                        }
                    })
                    .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(SMAlertDialog sPlexiceAlertDialog) {
                            sPlexiceAlertDialog.dismiss();
                            if (callcycle != null)
                                db.insertRejectedCallCycle(projectId, mUserAccountId, callcycle.storecode,
                                    latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + callcycle.latitude + "|" + callcycle.longitude + "|" + message + "|NO",
                                    DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "STORECV_GEOFENCE_LOG");

                        }
                    });
            smAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single-button alert whose OK returns to the main menu; it needs mCtx to be a
     * PlexiceActivity.
     */
    private void showAlertGeofencingFailed(String message) {
        try {
            final SMAlertDialog smAlertDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
            smAlertDialog.setTitleText("Alert !")
                    .setContentText(message)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(SMAlertDialog sPlexiceAlertDialog) {
                            ((PlexiceActivity) mCtx).cleanupFormToGoToMainMenu();
                            sPlexiceAlertDialog.dismiss();
                        }
                    });
            smAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null callcycle counts as not completed. Otherwise it finds today's startup-question row
     * for the store and user and asks QuestionResponseHelper whether its title is saved.
     * Date('now','localtime') yields today's local date as YYYY-MM-DD, which fupdatedatetime has
     * to equal. When no row exists, empty strings are passed on.
     */
    private boolean checkStartUpQuestionsCompleted() {
        if (callcycle == null)
            return false;
        String selectQuery = "SELECT title,task_id,task1,task2 FROM Question_"
                + projectId + " WHERE storecode=" + DatabaseUtils.sqlEscapeString(String.valueOf(callcycle.storecode)) + " AND fuseraccountid="
                + DatabaseUtils.sqlEscapeString(String.valueOf(mUserAccountId)) + " AND fupdatedatetime= Date('now','localtime') AND  UPPER(type) = ('STARTUPQUESTION')";

        Cursor cursor = QuestionResponseHelper.getQuestionCursor(db, selectQuery);

        String taskId = "";
        String title = "";
        String task1 = "";
        String task2 = "";
        try {
            // Only the first row is read when several match.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                task1 = cursor.getString(cursor.getColumnIndexOrThrow("task1"));
                task2 = cursor.getString(cursor.getColumnIndexOrThrow("task2"));
                taskId = cursor.getString(cursor.getColumnIndexOrThrow("task_id"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // values read before a failure are still used
        return QuestionResponseHelper.isTitleSaved(db, projectId, mUserAccountId, callcycle.storecode, taskId, task1, task2, "StartUpQuestion");
    }

    /**
     * Refreshes the device position, then sets isMasterLocationGiven, isCurrentLocationFound, dist
     * and geoFenced. Example: with a radius of 1000, a computed distance of 850 metres gives
     * geoFenced true and 1200 gives false.
     */
    private void checkGeofence(double storeLat, double storeLong) {
        if (mGmsLocation == null) {
            // geoCoding is created by gpsLocationService on the path without Play services, where
            // mGmsLocation stays null.
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;
        } else {
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }
        // Store coordinates must both be non-zero to count as given. A zero value is treated the
        // same as missing.
        if (storeLat != 0.0 && storeLong != 0.0) {

            isMasterLocationGiven = true;
            // A zero device coordinate means no fix, so isCurrentLocationFound is cleared while
            // dist and geoFenced keep their earlier values.
            if (latitude != 0.0 && longitude != 0.0) {
                dist = LocationUtils.calculateDistance(latitude, longitude,
                        storeLat, storeLong, LocationUtils.U_METER);
                isCurrentLocationFound = true;
                // A distance exactly equal to the radius still counts as inside.
                if (radius >= dist)
                    geoFenced = true;
                else
                    geoFenced = false;
            }
            else {
                isCurrentLocationFound = false;
            }
        }
        else {
            isMasterLocationGiven = false;
        }
    }
}
