/*
 * Builds a screen for handing a worker's allocated visit dates to another user. A spinner lists
 * the users from the project's WORKALLOCATION table. Picking one loads that user's dates into a
 * RecyclerView, where each row has its own spinner for choosing the new assignee. A calendar
 * picker can narrow the rows to chosen days. The save button runs AsyncSave, which writes one
 * SMWorkAllocation row per store for every assigned date. Location tracking runs alongside,
 * through Play Services or a GeoCoding fallback, and each reassignment is stamped with the latest
 * coordinates and provider text.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.smart.data.helpers.WorkAllocationHelper;
import com.eldatec.smart.smart.data.model.SMWorkAllocation;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.ui.views.materialcalendarview.builders.DatePickerBuilder;
import com.eldatec.smart.smart.ui.views.materialcalendarview.listeners.OnSelectDateListener;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment is both the date picker's callback and the click listener for the save button. The
 * lists and location fields are shared between the UI thread, the adapters, the location timers
 * and AsyncSave.
 */
public class SMCallSwapScreen extends Fragment implements OnSelectDateListener, View.OnClickListener {

    /**
     * Filled by getRealmObjects from the Realm records whose Id is 1. They stay null if either
     * record is missing, because that method swallows every exception.
     */
    private String userAccountId, mUserDisplayName, mUserName;
    public static final String TAG = "SMCallSwapScreen";
    private View rootView;
    private Context mCtx, aCtx;
    private Spinner spn1;
    private Spinner spn2;
    private Spinner spn3;
    private Button btn4;
    private RecyclerView rv1;
    private ImageView btnCalender;
    private LinearLayoutManager mLayoutManager;
    private CallcycleSwapAdapter callcycleSwapAdapter;
    private Fragment frag1;

    private Screen scrn;
    private BaseForm baseForm;
    private StyleInitializer styles;
    private String projectId, storeCode, storeName;
    private PlexiceDBHelper pdbh;
    /**
     * lstWorkAllocation feeds the user spinner and has a placeholder at index 0. lstDates holds
     * every date of the selected user. lstSelectedDates is the same list object the RecyclerView
     * adapter holds, so it is only ever cleared and refilled in place, never reassigned.
     */
    private ArrayList<SMWorkAllocation> lstWorkAllocation, lstDates, lstSelectedDates;
    private FrameLayout containerView;
    private Date maxDate, minDate;


    /**
     * Leaves baseForm, scrn and containerView null, so initMenu returns early and projectId is
     * resolved later from AppData in initVals.
     */
    public SMCallSwapScreen() {
        this.frag1 = null;
        lstWorkAllocation = new ArrayList<>();
        lstDates = new ArrayList<>();
        lstSelectedDates = new ArrayList<>();
    }


    public SMCallSwapScreen(BaseForm baseForm2, Screen scrn2, FrameLayout containerView) {
        this.frag1 = null;
        lstWorkAllocation = new ArrayList<>();
        lstDates = new ArrayList<>();
        lstSelectedDates = new ArrayList<>();
        this.baseForm = baseForm2;
        this.scrn = scrn2;
        // projectId is set here only when the form carries a non-empty one; otherwise initVals
        // falls back to the app-wide selection.
        if (baseForm2 != null && baseForm2.projectInfo != null && !TextUtils.isEmpty(baseForm2.projectInfo.projectId)) {
            this.projectId = baseForm2.projectInfo.projectId;
        }
        this.containerView = containerView;
    }

    /**
     * Reconnects GmsGps when isConnected reports 0. It then re-runs checkGps unless a check is
     * still marked as in progress. checkLocationWithGps also calls this method directly to connect
     * right after creating GmsGps.
     */
    @Override
    public void onStart() {
        Log.d(TAG, "onStart Called");
        super.onStart();
        if (isGmsStarted) {
            if (this.mGmsLocation != null && this.mGmsLocation.isConnected() == 0) {
                this.mGmsLocation.onStart();
            }
        }
        if (!this.hasStartedChecking) {
            checkGps();
        }
    }


    /**
     * Disconnects GmsGps only when it reports 1, the connected state that onStart does not act on.
     */
    @Override
    public void onStop() {
        if (isGmsStarted) {
            if (this.mGmsLocation != null && this.mGmsLocation.isConnected() == 1) {
                this.mGmsLocation.onStop();
            }
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // geoCoding exists only if checkGps took the fallback path without Play Services, so on
        // the GmsGps path there is nothing to clean up here.
        if (this.geoCoding != null) {
            this.geoCoding.cleanupGPS();
        }
    }

    /**
     * onResume runs after onCreateView, so this title replaces the one set in initVals. checkGps
     * runs on every resume, but both location starters are guarded by isGpsStarted and start only
     * once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.pdbh == null) {
            this.pdbh = AppData.getInstance().dbHelper;
        }
        AppData.getInstance().mainActivity.toolbar.setTitle(getActivity().getResources().getString(R.string.menu_callcycle_swapping));
        checkGps();
    }

    /**
     * Order matters here. initViews must create the adapter before initVals registers the spinner
     * listener that notifies it. getRealmObjects must fill userAccountId before any query uses it.
     * pdbh must be set before initVals queries the database. styleScreen needs btn4 from
     * initViews.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.callcycle_swap, viewGroup, false);
        mCtx = getActivity();
        this.aCtx = this.mCtx.getApplicationContext();
        initViews();
        getRealmObjects();
        if (this.pdbh == null) {
            this.pdbh = AppData.getInstance().dbHelper;
        }
        initFlags();
        initVals();
        initMenu();
        initLanguage();
        styleScreen(this.rootView);
        return this.rootView;
    }

    /**
     * Reads inside a transaction and copies the plain values into fields before the Realm is
     * closed in finally. Any failure, such as findFirst returning null, is silently ignored.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authorizationDetail = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    userAccountId = String.valueOf(authorizationDetail.getUserId());
                    mUserDisplayName = authorizationDetail.getDisplayName();
                    UserCredentials user = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = user.getUsername();

                }
            });
        } catch (java.lang.Exception e) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }

    }
    private void styleScreen(View view) {
        this.styles = StyleInitializer.getInstance(getActivity());
        // Color.parseColor throws on a malformed string, so the style map must hold valid colour
        // text for both keys.
        view.setBackgroundColor(Color.parseColor(this.styles.getStyles().get("BackgroundColor").trim()));
        this.btn4.setBackgroundColor(Color.parseColor(this.styles.getStyles().get("PrimaryColor").trim()));
    }


    private void initLanguage() {
        LanguageUtils.initLanguage(getActivity());
    }

    private void initViews() {
        this.spn1 = (Spinner) this.rootView.findViewById(R.id.spn1);
        this.spn2 = (Spinner) this.rootView.findViewById(R.id.spn2);
        this.spn3 = (Spinner) this.rootView.findViewById(R.id.spn3);
        this.btn4 = (Button) this.rootView.findViewById(R.id.btn4);
        this.btn4.setOnClickListener(this);
        this.rv1 = (RecyclerView) this.rootView.findViewById(R.id.rv1);
        this.btnCalender = (ImageView) this.rootView.findViewById(R.id.btnCalender);
        this.btnCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SMCallSwapScreen.this.openManyDaysPicker();
            }
        });
        this.mLayoutManager = new LinearLayoutManager(getContext());
        this.rv1.setLayoutManager(this.mLayoutManager);
        this.rv1.setItemAnimator(new DefaultItemAnimator());
        this.callcycleSwapAdapter = new CallcycleSwapAdapter(this.lstSelectedDates);
        this.rv1.setAdapter(this.callcycleSwapAdapter);
    }

    /**
     * Resolves projectId in this order: the constructor value, then AppData.selectedProjectId,
     * then the form's project id. The last case is also written back into AppData so later screens
     * see it.
     */
    private void initVals() {
        AppData.getInstance().mainActivity.toolbar.setTitle(getActivity().getResources().getString(R.string.menu_visitor));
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
        // The inner union pairs every user with blank attendance and today's rows with their
        // attendance. The outer GROUP BY collapses this to one row per userid and name pair,
        // ordered by userid.
        String sql = "SELECT distinct userid,name,attendance from  ( SELECT distinct userid,name,'' as attendance from WORKALLOCATION_" + this.projectId + " group by userid,name " +
                " union SELECT distinct userid,name,attendance from WORKALLOCATION_" + this.projectId + " WHERE Date(date)=Date('now','localtime') group by userid,name" +
                "  )a group by userid,name ORDER BY userid";
        lstWorkAllocation = WorkAllocationHelper.getWorkAllocationList(pdbh, sql);
        // With the placeholder at index 0, spinner positions line up with lstWorkAllocation
        // indexes. The selection listener and the row button both rely on this when they index
        // with spn1's position.
        SMWorkAllocation m = new SMWorkAllocation();
        m.name = "- SELECT USER -";
        lstWorkAllocation.add(0, m);

        CustomAdapter a = new CustomAdapter(getActivity(), lstWorkAllocation);

        this.spn1.setAdapter(a);
        a.notifyDataSetChanged();
        this.spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both lists are emptied before anything else, so choosing the placeholder
                // (position 0) leaves the RecyclerView empty.
                lstDates.clear();
                lstSelectedDates.clear();
                if (position == 0) {
                    callcycleSwapAdapter.notifyDataSetChanged();
                    return;
                }

                // Left-joins every date of the chosen user with today's reassignments saved under
                // the same account and project. Dates already reassigned today carry their
                // assignee, and the others get nulls in the b columns.
                lstDates = WorkAllocationHelper.getDates(pdbh, "WORKALLOCATION_" + projectId, "" +
                        "SELECT a.userid,a.name,a.date,a.attendance,b.assignedtouserid as assignedtouserid,b.assignedtousername as assignedtousername from(" +
                        " SELECT userid,name,date,attendance from WORKALLOCATION_" + projectId + " WHERE userid=" + quote(lstWorkAllocation.get(position).userid) + " group by userid,name,date " +
                        " )a " +
                        " left join" +
                        " ( SELECT userid,name,date,attendance,assignedtouserid,assignedtousername  from SMWorkAllocation " +
                        "WHERE userid=" + quote(lstWorkAllocation.get(position).userid) + "  AND useraccountid=" + quote(userAccountId) + "  " +
                        " AND projectid=" + quote(projectId) + " " +
                        " AND responsedate=Date('now','localtime') GROUP BY userid,name,date " +
                        " )b on a.userid=b.userid AND a.date=b.date group by a.userid,a.name,a.date ");
                // Copied element by element into the adapter's list, so every date is shown until
                // the calendar picker narrows the set.
                for (SMWorkAllocation smw : lstDates) {
                    lstSelectedDates.add(smw);
                }
                callcycleSwapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * DatabaseUtils.sqlEscapeString wraps the text in single quotes and doubles any quote inside
     * it. String.valueOf turns a null into the text null before escaping, so a null id becomes the
     * SQL literal 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Clears the form's menus and pushes the now empty menu object to the main activity, which
     * also drops its bottom menu.
     */
    private void initMenu() {
        if (this.baseForm == null) {
            return;
        }
        this.baseForm.mainMenu.clear();
        this.baseForm.menuObject.clear();

        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(this.baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    private void initFlags() {


    }

    @Override
    public void onClick(View view) {
        // Each click starts a new AsyncSave, which snapshots lstSelectedDates at that moment.
        switch (view.getId()) {
            case R.id.btn4:
                AsyncSave asyncSave = new AsyncSave(this);
                asyncSave.execute();
                break;
        }
    }


    /**
     * Both the preselected days and the disabled days come from getDisabledDays, which returns an
     * empty list. The picker therefore opens with no day selected or disabled.
     */
    private void openManyDaysPicker() {
        List<Calendar> selectedDates = new ArrayList<>(getDisabledDays());

        DatePickerBuilder builder = new DatePickerBuilder(getActivity(), this)
                // 2: many-days picker
                .pickerType(2)
                .headerColor(android.R.color.holo_green_dark)
                .selectionColor(android.R.color.holo_green_dark)
                .todayLabelColor(android.R.color.holo_green_dark)
                .dialogButtonsColor(android.R.color.holo_green_dark)
                .selectedDays(selectedDates)
                .disabledDays(getDisabledDays());
        builder.build().show();
    }

    private List<Calendar> getDisabledDays() {
        List<Calendar> calendars = new ArrayList<>();

        return calendars;
    }

    /**
     * Rebuilds the shown rows from lstDates, keeping entries whose parseddate has exactly the
     * picked calendar's milliseconds. A picked midnight matches a parseddate at that same
     * midnight, but one carrying any time of day does not. The break adds at most one entry per
     * picked day, rows follow the picker's order, and an empty pick empties the list.
     */
    @Override
    public void onSelect(List<Calendar> calendars) {
        lstSelectedDates.clear();
        for (Calendar c : calendars) {


            for (SMWorkAllocation smw : lstDates) {
                Log.d(TAG, "onSelect " + c.getTime().toString() + " = > " + smw.parseddate);
                if (smw.parseddate.getTime() == c.getTimeInMillis()) {
                    lstSelectedDates.add(smw);
                    break;
                }
            }

        }
        callcycleSwapAdapter.notifyDataSetChanged();
    }

// ########################### GPS Functions

    public boolean isGpsStarted;
    /**
     * isGmsStarted becomes true only in checkLocationWithGps. Until then onStart and onStop leave
     * GmsGps alone.
     */
    public boolean isGmsStarted = false;
    public GmsGps mGmsLocation;
    public Location mLocation;

    /**
     * These defaults stay until the first fix arrives. A reassignment chosen earlier is stamped
     * with 0.0, 0.0 and NO.
     */
    public double latitude = 0.0d;
    public double longitude = 0.0d;
    public String gps_type = "NO";
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    /**
     * gpsLocationService overwrites these defaults with 1, 10 and 30 before passing them to
     * GeoCoding.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    private int last_delay = 120;


    public GeoCoding geoCoding;
    private ArrayList<GeoLocations> locationsList;
    public GeoLocations locations;


    /**
     * Set by checkGps and cleared by finishGpsTask from the 60 ms timer. While it is true, onStart
     * skips checkGps.
     */
    private boolean hasStartedChecking = false;

    public void checkGps() {
        boolean isGpsDisableAlert = false;
        // The type-master flag is read only if the project's TYPE_ table exists, and defaults to
        // No.
        if (this.pdbh.tableExists("TYPE_" + this.projectId)) {
            isGpsDisableAlert = this.pdbh.gettypemasterstring(this.projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes");
        }
        LocationHelper.checkLocationService(getActivity(), isGpsDisableAlert);
        this.hasStartedChecking = true;
        LocationManager locationManager = (LocationManager) this.mCtx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        this.gpsEnabled = locationManager.isProviderEnabled("gps");
        this.gmsEnabled = locationManager.isProviderEnabled("network");
        boolean showAlert = false;
        // When GpsTrackingOnSaveBatch is 1, only the gps provider counts. For example, gps off
        // with network on raises the alert. With any other value, the alert needs both providers
        // off, so gps off with network on raises none.
        String setting1 = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        if (!TextUtils.isEmpty(setting1) && setting1.equals("1")) {
            if (!this.gpsEnabled) {
                showAlert = true;
            }
        } else if (!this.gpsEnabled && !this.gmsEnabled) {
            showAlert = true;
        }
        int checkPlayServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.mCtx.getApplicationContext());
        // A result of 0 from isGooglePlayServicesAvailable is success, which takes the GmsGps
        // path. The computed showAlert is used only on the fallback branch.
        if (checkPlayServices == 0) {
            checkLocationWithGps();
        } else {
            if (showAlert) {
                LocationHelper.showLocationDisabledDialog(getActivity());
            }
            // isGpsAndCellular is true only when both the gps and network providers are enabled.
            if (!this.gpsEnabled || !this.gmsEnabled) {
                this.isGpsAndCellular = false;
            } else {
                this.isGpsAndCellular = true;
            }
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }


    }

    /**
     * Creates a new GeoCoding with the shorter timings and attaches the listener. checkGps calls
     * this at most once per fragment through isGpsStarted.
     */
    private void gpsLocationService() {
        this.gps_period = 1;
        this.network_delay = 10;
        this.last_delay = 30;
        this.locationsList = new ArrayList<>();
        this.locations = new GeoLocations();
        this.geoCoding = new GeoCoding(this.mCtx, this.gps_period, this.last_delay, this.network_delay);
        this.geoCoding.setmContext(this.mCtx);
        this.geoCoding.getLocation();
        geoListener();
    }

    private void geoListener() {
        this.geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            public void onBestLocationChange(GeoLocations geoLocations, boolean isFinal) {
                // A fix whose latitude or longitude is exactly 0.0 is dropped and is not added to
                // locationsList.
                if (!(geoLocations.getLatitude() == 0.0d || geoLocations.getLongitude() == 0.0d)) {
                    SMCallSwapScreen.this.locations = geoLocations;
                    SMCallSwapScreen.this.latitude = SMCallSwapScreen.this.locations.getLatitude();
                    SMCallSwapScreen.this.longitude = SMCallSwapScreen.this.locations.getLongitude();
                    SMCallSwapScreen.this.gps_type = SMCallSwapScreen.this.locations.getProvider();
                    SMCallSwapScreen.this.locationsList.add(SMCallSwapScreen.this.locations);
                }
                // Once more than five fixes are stored and the provider text contains GPS,
                // GeoCoding is shut down. For example, the sixth accepted GPS fix stops updates.
                if (SMCallSwapScreen.this.locationsList.size() > 5 && SMCallSwapScreen.this.gps_type.contains("GPS")) {
                    SMCallSwapScreen.this.geoCoding.cleanupGPS();
                }
            }
        });
    }


    /**
     * Runs once per fragment through isGpsStarted. It reads a location at once and then starts two
     * timers. Both timers call setLocation from background Timer threads, so the location fields
     * are written off the UI thread.
     */
    public void checkLocationWithGps() {
        if (!isGpsStarted) {
            this.mGmsLocation = new GmsGps(this.mCtx.getApplicationContext(), 100, 5L, 1L);
            Log.d(TAG, "checkGps :" + this.gps_type + "|" + this.latitude + "|" + this.longitude);
            this.mLocation = this.mGmsLocation.getLocation();
            setLocation(this.mLocation);
            // Polls GmsGps every 1000 ms from time zero and cancels itself once a non-null
            // location comes back.
            TimerTask task = new TimerTask() {
                public void run() {
                    SMCallSwapScreen.this.mLocation = SMCallSwapScreen.this.mGmsLocation.getLocation();
                    SMCallSwapScreen.this.setLocation(SMCallSwapScreen.this.mLocation);
                    if (SMCallSwapScreen.this.mLocation != null) {
                        cancel();
                    }
                }
            };
            new Timer().schedule(task, 0, 1000);
            // Fires once after 60 ms. It takes one more reading, clears hasStartedChecking and
            // cancels the polling task whether or not a fix has arrived. task is a non-null local,
            // so the cancel branch always runs.
            TimerTask task1 = new TimerTask() {
                public void run() {
                    try {
                        SMCallSwapScreen.this.mLocation = SMCallSwapScreen.this.mGmsLocation.getLocation();
                        SMCallSwapScreen.this.setLocation(SMCallSwapScreen.this.mLocation);
                        if (task != null) {
                            SMCallSwapScreen.this.finishGpsTask();
                            task.cancel();
                        }
                    } catch (java.lang.Exception e) {
                    }
                }
            };
            new Timer().schedule(task1, 60);
            // The flags are set before onStart is called so that onStart connects the new GmsGps,
            // whose isConnected check it expects to be 0.
            this.isGpsStarted = true;
            this.isGmsStarted = true;
            onStart();
        }
    }


    public void finishGpsTask() {
        this.hasStartedChecking = false;
    }

    /**
     * A null location is ignored and the previous values remain. gps_type becomes the upper-cased
     * provider, a bar and the accuracy; for example, provider gps with accuracy 12.5 gives
     * GPS|12.5.
     */
    public void setLocation(Location location) {
        if (location != null) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            this.gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
            Log.d(TAG, "GMS LAT LONG :" + this.gps_type + "|" + this.latitude + "|" + this.longitude);
        }
    }


    /*Adapter*/


    private class CallcycleSwapAdapter extends RecyclerView.Adapter<CallcycleSwapAdapter.MyViewHolder> {
        private static final String TAG = "CallcycleSwapAdapter";
        private ArrayList<SMWorkAllocation> lstSelectedDates, lstSubWA;

        /**
         * Keeps the fragment's own lstSelectedDates reference, so the fragment's clear, add and
         * notifyDataSetChanged calls drive this adapter directly.
         */
        public CallcycleSwapAdapter(ArrayList<SMWorkAllocation> lstSelectedDates) {
            this.lstSubWA = new ArrayList<>();
            this.lstSelectedDates = lstSelectedDates;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.callcycle_swap_item, parent, false);

            return new MyViewHolder(itemView);
        }

        public SMWorkAllocation getItem(int position) {
            return lstSelectedDates.get(position);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            final SMWorkAllocation smWorkAllocation = getItem(position);
            Log.d(TAG, "onBindViewHolder " + position + " = > " + smWorkAllocation.date);
            // The date is formatted with the default locale. If parseddate is null, format throws
            // and the raw date string is shown instead.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            try {
                String datename = sdf.format(smWorkAllocation.parseddate);
                holder.txtDate.setText(datename);
            } catch (Exception e) {
                e.printStackTrace();
                holder.txtDate.setText(smWorkAllocation.date);
            }

            CustomAdapter a = new CustomAdapter(getActivity(), smWorkAllocation.lstSubWAData);

            holder.spn4.setAdapter(a);
            a.notifyDataSetChanged();

            // The saved index is restored before the listener is attached, so a row rebound after
            // scrolling keeps its assignee.
            holder.spn4.setSelection(smWorkAllocation.selectedIndex1);
            holder.spn4.setTag(holder.btn1);
            holder.spn4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the no-assignee choice and clears the assignment fields, but
                    // it keeps the last stamped coordinates. AsyncSave skips any row whose
                    // assignedTo is empty.
                    smWorkAllocation.selectedIndex1 = position;
                    if (position > 0) {
                        smWorkAllocation.userAccountId = userAccountId;
                        String dtStr = DateUtils.getCurrentDateTime();
                        smWorkAllocation.responseDate = dtStr;
                        smWorkAllocation.assignedTo = smWorkAllocation.lstSubWAData.get(position).userid;
                        smWorkAllocation.assignedToName = smWorkAllocation.lstSubWAData.get(position).name;
                        smWorkAllocation.latitude = String.valueOf(latitude);
                        smWorkAllocation.longitude = String.valueOf(longitude);
                        smWorkAllocation.gpsType = String.valueOf(gps_type);
                    } else {
                        smWorkAllocation.userAccountId = null;
                        smWorkAllocation.responseDate = null;
                        smWorkAllocation.assignedTo = null;
                        smWorkAllocation.assignedToName = null;
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            holder.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The store-wise screen opens only for a chosen assignee. The source user is
                    // read from spn1's current selection, so it must still match the user whose
                    // dates are listed.
                    if (holder.spn4.getSelectedItemPosition() <= 0) {
                        Toast.makeText(mCtx.getApplicationContext(), "Please select mapping user first", Toast.LENGTH_SHORT).show();
                    } else {
                        Bundle budle = new Bundle();
                        budle.putString("MappingDate", smWorkAllocation.date);
                        budle.putString("MappedToUserId", smWorkAllocation.lstSubWAData.get(holder.spn4.getSelectedItemPosition()).userid);
                        budle.putString("MappedFromUserId", lstWorkAllocation.get(spn1.getSelectedItemPosition()).userid);
                        budle.putString("MappedToUserName", smWorkAllocation.lstSubWAData.get(holder.spn4.getSelectedItemPosition()).name);
                        budle.putString("MappedFromUserName", lstWorkAllocation.get(spn1.getSelectedItemPosition()).name);
                        baseForm.smScreenManager.createCallcycleSwappingStoreWiseScreen(containerView, budle);
                    }

                }
            });


        }

        @Override
        public int getItemCount() {
            Log.d(TAG, "getItemCount " + lstSelectedDates.size());
            return lstSelectedDates.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtDate;
            public Spinner spn4;
            public Button btn1;

            public MyViewHolder(View itemView) {
                super(itemView);
                txtDate = (TextView) itemView.findViewById(R.id.txtdate);
                spn4 = (Spinner) itemView.findViewById(R.id.spn4);
                btn1 = (Button) itemView.findViewById(R.id.btn1);
            }
        }
    }

    /**
     * Serves both the user spinner and each row's assignee spinner. getView and getDropDownView
     * inflate a new view on every call instead of reusing convertView.
     */
    class CustomAdapter extends ArrayAdapter<SMWorkAllocation> {
        ArrayList<SMWorkAllocation> lstWorkAllocation = new ArrayList<>();
        LayoutInflater flater;

        public CustomAdapter(Activity context, ArrayList<SMWorkAllocation> parms) {
            super(context, R.layout.work_allocation_spinner_dropdown_item, parms);
            flater = context.getLayoutInflater();
            this.lstWorkAllocation = parms;
        }

        public SMWorkAllocation getItem(int index) {
            return lstWorkAllocation.get(index);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createItemView(position, flater.inflate(R.layout.work_allocation_spinner_item, parent, false), parent, 0);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return createItemView(position, flater.inflate(R.layout.work_allocation_spinner_dropdown_item, parent, false), parent, 1);
        }

        private View createItemView(int position, View list, ViewGroup parent, int fromItemType) {
            SMWorkAllocation m = getItem(position);
            CheckedTextView sub = (CheckedTextView) list.findViewById(R.id.txt_spin_item);
            sub.setText(m.name);
            TextView txtAttndStatus = (TextView) list.findViewById(R.id.txt_attendance_status);
            // Normalises a null attendance to an empty string on the model itself, so length()
            // below is safe.
            if (TextUtils.isEmpty(m.attendance)) {
                m.attendance = "";
            }
            // Only the placeholder row with no attendance hides the status view. Every other row
            // shows it, even when its text is empty.
            if (position == 0 && m.attendance.length() <= 0) {
                txtAttndStatus.setVisibility(View.GONE);
            } else {
                txtAttndStatus.setVisibility(View.VISIBLE);
                txtAttndStatus.setText(m.attendance);
            }
            return list;
        }

        @Override
        public int getCount() {
            return lstWorkAllocation.size();
        }
    }

    /**
     * Holds the fragment only weakly and copies the shown dates when constructed, so list changes
     * made after the click do not affect what is saved.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {
        private final WeakReference<SMCallSwapScreen> mFrag;
        private PlexiceDBHelper pdbh;
        SMAlertDialog sDialog;
        private final ArrayList<SMWorkAllocation> mDates;

        public AsyncSave(SMCallSwapScreen fragment) {
            this.mFrag = new WeakReference(fragment);
            this.mDates = new ArrayList<>(fragment.lstSelectedDates);
            if (this.pdbh == null) {
                this.pdbh = AppData.getInstance().dbHelper;
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Integer doInBackground(Void... voids) {
            SMCallSwapScreen fr = this.mFrag.get();
            long lrange = 0;
            // For each row with an assignee, clears stale responses, then writes one row per store
            // the user has on that date, summing insertOrUpdateCallSwap's return values. For
            // example, three stores each returning 1 add 3 to lrange.
            for (SMWorkAllocation smWorkAllocation : this.mDates) {
                if (!TextUtils.isEmpty(smWorkAllocation.assignedTo)) {
                    // Removes responses for this account, user, project and date that were made on
                    // any day other than today, leaving today's rows in place.
                    AppData.getInstance().dbHelper.deleteDataWhere("SMWorkAllocation", " Date(responsedate) <> Date('now', 'localtime') AND useraccountid=" + quote(fr.userAccountId) + " AND userid=" + quote(smWorkAllocation.userid) +
                            "  AND projectid=" + quote(fr.projectId) + "  AND Date(date)=Date(" + quote(smWorkAllocation.date) + ")");

                    ArrayList<SMWorkAllocation> sl = WorkAllocationHelper.getWorkAllocationList(pdbh, " SELECT distinct userid,name,date,attendance, " +
                            "storecode,storename,duration,maxtime,maxcount from WORKALLOCATION_" + fr.projectId + " WHERE userid=" + quote(smWorkAllocation.userid) + " AND Date(date)=Date(" + quote(smWorkAllocation.date) + ") " +
                            "group by userid,name,date,storecode");

                    // The same model object is filled with each store's fields before each write,
                    // so afterwards it holds the last store's values.
                    for (SMWorkAllocation si : sl) {
                        smWorkAllocation.storecode = si.storecode;
                        smWorkAllocation.projectid = fr.projectId;
                        smWorkAllocation.storename = si.storename;
                        smWorkAllocation.duration = si.duration;
                        smWorkAllocation.maxtime = si.maxtime;
                        smWorkAllocation.maxcount = si.maxcount;
                        lrange = lrange + WorkAllocationHelper.insertOrUpdateCallSwap(fr.mCtx, "SMWorkAllocation", smWorkAllocation, pdbh, false);
                    }
                }
            }
            // The long total is narrowed to int for the task result.
            return (int) lrange;
        }

        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            SMCallSwapScreen fr = this.mFrag.get();
            // A toast is shown only when the writes reported a positive total. A zero total,
            // including a save with no assigned rows, shows nothing.
            if (result > 0) {
                Toast.makeText(fr.aCtx, "Record(s) submitted successfully!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
