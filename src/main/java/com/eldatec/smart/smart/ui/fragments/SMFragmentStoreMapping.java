/*
 * Lets the user move stores for one date from one field user's allocation to another's, and saves
 * the result to the SMWorkAllocation table. On creation it reads the account from Realm and loads
 * the source user's stores into the left list and the target user's stores into the right list,
 * using SQL over the project's tables. On each resume it binds both lists to adapters. The arrow
 * buttons move selected items between these shared lists, and the second one first checks the
 * target's daily time limit. The save button hands the right list to AsyncSave, and location
 * gathered through Play Services or a fallback GeoCoding tracker is stamped on every saved row.
 */
package com.eldatec.smart.smart.ui.fragments;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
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
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Arguments arrive through the constructor, not setArguments, so the bundle passed in must be
 * non-null and hold the mapping keys read there.
 */
public class SMFragmentStoreMapping extends Fragment implements View.OnClickListener {
    public static final String TAG = "SMCallSwapScreen";
    /**
     * Set once either location path has started, so checkLocationWithGps and the fallback tracker
     * each run at most once per instance.
     */
    public boolean isGpsStarted;
    public GeoCoding geoCoding;
    public GeoLocations locations;
    public GmsGps mGmsLocation;
    public Location mLocation;
    /**
     * Set only by checkLocationWithGps; onStart and onStop touch mGmsLocation only when it is
     * true.
     */
    public boolean isGmsStarted = false;
    /**
     * latitude, longitude and gps_type hold the latest fix from either path; they stay 0, 0 and NO
     * until one arrives, and AsyncSave writes whatever they hold at save time.
     */
    public double latitude = 0;
    public double longitude = 0;
    public String gps_type = "NO";
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    /**
     * Left list: the source user's stores still free to move. The left adapter holds this same
     * list object, so edits in onClick show after notifyDataSetChanged.
     */
    public ArrayList<SMWorkAllocation> lstWorkAllocation1 = new ArrayList<>();
    /**
     * Right list: the target user's own stores (origin 1) plus stores moved to them (origin 0).
     * AsyncSave copies it and writes only the origin-0 rows.
     */
    public ArrayList<SMWorkAllocation> lstWorkAllocation2 = new ArrayList<>();
    private String mUserDisplayName;
    private String mUserName;
    /**
     * mCtx is the host activity and aCtx its application context; both are set in onCreateView, so
     * checkGps and the toasts rely on that having run first.
     */
    private Context mCtx;
    private Context aCtx;
    private View rootView;
    private RecyclerView rv2, rv3;
    private ImageButton btn2;
    private ImageButton btn3;
    private Button btn4;
    private LinearLayoutManager mLayoutManager1;
    private LinearLayoutManager mLayoutManager2;
    private CallcycleSwapAdapter callcycleSwapAdapter1;
    private CallcycleSwapAdapter callcycleSwapAdapter2;
    private String userAccountId;
    private PlexiceDBHelper pdbh;
    private StyleInitializer styles;
    private Date minDate, maxDate;
    private TextView txt1, txt2, txt3, txt4, txt5, txt6;
    private BaseForm baseForm;
    private Screen scrn;
    private String projectId;
    private FrameLayout containerView;

    private Bundle bundle;
    private String mappingDate;
    private String mappedToUser;
    private String mappedToUserName;
    private String mappedFromUser;
    private String mappedFromUserName;
    private String storeCode;
    private String storeName;

    /**
     * Keeps the form's project id when it is non-empty and otherwise leaves it null for initVals
     * to resolve. A missing bundle key gives a null string, which sqlLiteral later quotes as the
     * four-letter text null.
     */
    public SMFragmentStoreMapping(BaseForm baseForm, Screen scrn, FrameLayout containerView, Bundle bundle) {
        this.baseForm = baseForm;
        this.scrn = scrn;
        if (baseForm != null) {
            if (baseForm.projectInfo != null) {
                if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                    this.projectId = baseForm.projectInfo.projectId;
                }
            }
        }
        this.containerView = containerView;

        this.bundle = bundle;
        mappingDate = this.bundle.getString("MappingDate");
        mappedToUser = this.bundle.getString("MappedToUserId");
        mappedToUserName = this.bundle.getString("MappedToUserName");
        mappedFromUser = this.bundle.getString("MappedFromUserId");
        mappedFromUserName = this.bundle.getString("MappedFromUserName");


    }

    @Override
    public void onStart() {
        Log.d(TAG, "onStart Called");
        super.onStart();
        // Reconnects the Play Services client only after checkLocationWithGps has created it, and
        // only when isConnected reports 0.
        if (isGmsStarted) {
            if (mGmsLocation != null) {
                if (mGmsLocation.isConnected() == 0) {
                    mGmsLocation.onStart();
                }
            }
        }
        // hasStartedChecking stays true from a checkGps call until the 60 s finish task clears it,
        // so a restart inside that window starts no new check. onResume still calls checkGps on
        // every resume.
        if (!hasStartedChecking) {
            checkGps();
        }
    }

    @Override
    public void onStop() {
        // Disconnects only when isConnected reports 1, the counterpart of the condition in
        // onStart.
        if (isGmsStarted) {
            if (mGmsLocation != null) {
                if (mGmsLocation.isConnected() == 1) {
                    mGmsLocation.onStop();
                }
            }
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // geoCoding exists only on the fallback path without Play Services.
        if (geoCoding != null) {
            geoCoding.cleanupGPS();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reuses the helper set in onCreateView when present; otherwise takes the shared one from
        // AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        AppData.getInstance().mainActivity.toolbar.setTitle(getActivity().getResources().getString(R.string.menu_callcycle_swapping));

        // Rebuilds both adapters on every resume over whatever the two list fields hold at that
        // moment, including moves not yet saved.
        setAdapters();
        checkGps();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters below: initViews must find btn4 before styleScreen colours it, and
        // getRealmObjects must fill userAccountId and pdbh must be set before initVals builds its
        // queries.
        rootView = inflater.inflate(R.layout.callcycle_swap_store_mapping, container, false);

        mCtx = getActivity();
        aCtx = mCtx.getApplicationContext();
        initViews();

        getRealmObjects();
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        initFlags();
        initVals();
        initMenu();
        initLanguage();

        styleScreen(rootView);
        return rootView;
    }

    /**
     * Reads the row with Id 1 of AuthDetailModel and of UserCredentials inside one Realm
     * transaction to fill userAccountId, mUserDisplayName and mUserName. Any exception, including
     * a missing row where findFirst returns null, is swallowed and the fields keep their prior
     * values, null on a new fragment. The finally block still closes the Realm instance.
     */
    public void getRealmObjects() {

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<AuthDetailModel> query1 = realm.where(AuthDetailModel.class);
                    query1.equalTo("Id", 1);
                    AuthDetailModel authDetailModelDB = query1.findFirst();
                    userAccountId = String.valueOf(authDetailModelDB.getUserId());
                    mUserDisplayName = authDetailModelDB.getDisplayName();
                    RealmQuery<UserCredentials> query = realm.where(UserCredentials.class);
                    query.equalTo("Id", 1);
                    UserCredentials credentialsDB = query.findFirst();
                    mUserName = credentialsDB.getUsername();
                }
            });


        } catch (Exception ex) {
            return;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Both keys must exist in the style map and hold strings Color.parseColor accepts, such as
     * #RRGGBB, after trim removes surrounding spaces. A missing key or bad value throws out of
     * onCreateView.
     */
    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        btn4.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
    }

    private void initLanguage() {
        LanguageUtils.initLanguage(getActivity());

    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, since one layout manager cannot be
     * attached to two RecyclerViews.
     */
    private void initViews() {
        rv2 = (RecyclerView) rootView.findViewById(R.id.rv2);
        rv3 = (RecyclerView) rootView.findViewById(R.id.rv3);

        btn2 = (ImageButton) rootView.findViewById(R.id.btn2);
        btn3 = (ImageButton) rootView.findViewById(R.id.btn3);
        btn4 = (Button) rootView.findViewById(R.id.btn4);

        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);

        txt1 = (TextView) rootView.findViewById(R.id.txt1);
        txt2 = (TextView) rootView.findViewById(R.id.txt2);
        txt3 = (TextView) rootView.findViewById(R.id.txt3);

        txt4 = (TextView) rootView.findViewById(R.id.txt4);
        txt5 = (TextView) rootView.findViewById(R.id.txt5);
        txt6 = (TextView) rootView.findViewById(R.id.txt6);


        mLayoutManager1 = new LinearLayoutManager(getContext());
        rv2.setLayoutManager(mLayoutManager1);
        rv2.setItemAnimator(new DefaultItemAnimator());

        mLayoutManager2 = new LinearLayoutManager(getContext());
        rv3.setLayoutManager(mLayoutManager2);
        rv3.setItemAnimator(new DefaultItemAnimator());

    }


    private void initVals() {
        AppData.getInstance().mainActivity.toolbar.setTitle(getActivity().getResources().getString(R.string.menu_callcycle_swapping));

        // Project id precedence: the one from the constructor, then AppData.selectedProjectId,
        // then the form's id, which is also stored into AppData.selectedProjectId.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null) {
                    if (baseForm.projectInfo != null) {
                        if (baseForm.projectInfo.projectId != null) {
                            AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                            this.projectId = baseForm.projectInfo.projectId;
                        }
                    }
                }
            } else {
                this.projectId = AppData.getInstance().selectedProjectId;
            }
        }

        // Left list: distinct rows of WORKALLOCATION_<projectId> for the source user on the
        // mapping date, tagged origin 1. The NOT IN drops any row whose userid-date-storecode key
        // already appears in SMWorkAllocation for that user, date and project with a response
        // dated today in local time under this account, so stores already moved away today are not
        // offered again. Values pass through sqlLiteral, while projectId is spliced into the table
        // name as is.
        lstWorkAllocation1 = WorkAllocationHelper.getWorkAllocationList(pdbh, " SELECT distinct *,1 as origin  from WORKALLOCATION_" + projectId + " WHERE userid=" + sqlLiteral(mappedFromUser) + " AND Date(date)=Date(" + sqlLiteral(mappingDate) + ") AND userid||'-'||date||'-'||storecode not in (select userid||'-'||date||'-'||storecode from SMWorkAllocation where userid=" + sqlLiteral(mappedFromUser) + "  AND Date(date)=Date(" + sqlLiteral(mappingDate) + ") AND projectid=" + sqlLiteral(projectId) + "  AND Date(responsedate)=Date('now','localtime') AND useraccountid=" + sqlLiteral(userAccountId) + ")");

        // Right list: the target user's own rows from the project table, tagged origin 1, unioned
        // with SMWorkAllocation rows assigned to the target on that date and saved today, tagged
        // origin 0. UNION removes identical rows, and the outer GROUP BY keeps one row per user,
        // name, date and store code.
        String sqlQ = "select userid,name,date,attendance,storecode,storename,duration,maxtime,maxcount,origin from ( SELECT distinct userid,name,date,attendance, storecode,storename,duration,maxtime,maxcount,1 as origin from WORKALLOCATION_" + projectId + " WHERE userid=" + sqlLiteral(mappedToUser) + " AND Date(date)=Date(" + sqlLiteral(mappingDate) + ") union  SELECT distinct userid,name,date,attendance,storecode,storename,duration,maxtime,maxcount,0 as origin   from SMWorkAllocation WHERE assignedtouserid=" + sqlLiteral(mappedToUser) + "  AND Date(date)=Date(" + sqlLiteral(mappingDate) + ") AND projectid=" + sqlLiteral(projectId) + "  AND Date(responsedate) = Date('now', 'localtime') )b group by userid,name,date,storecode";
        lstWorkAllocation2 = WorkAllocationHelper.getWorkAllocationList(pdbh, sqlQ);

        // Shows the mapping date reformatted from yyyy-MM-dd to dd-MMM-yyyy, with the month
        // abbreviation in the default locale. A parse failure, or a null date raising
        // NullPointerException in the second catch, shows the raw string instead.
        SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat fmt2 = new SimpleDateFormat("dd-MMM-yyyy");
        try {
            String strDate = fmt2.format(fmt1.parse(mappingDate));
            txt2.setText(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            txt2.setText(mappingDate);
        } catch (Exception e) {
            e.printStackTrace();
            txt2.setText(mappingDate);
        }

        txt4.setText(mappedFromUserName);
        txt6.setText(mappedToUserName);
    }

    /**
     * Quotes a value for SQL and doubles any single quote inside, so it's becomes 'it''s'.
     * String.valueOf turns a null into the text null, which is then quoted as 'null'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Clears the form's menu lists, pushes the empty menu to the main activity and removes its
     * bottom menu. baseForm must be non-null here, even though the constructor accepts null.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    /**
     * Each adapter wraps the list object itself rather than a copy, so onClick changes adapter
     * data directly. listType 1 marks the left adapter and 2 the right.
     */
    private void setAdapters() {

        callcycleSwapAdapter1 = new CallcycleSwapAdapter(lstWorkAllocation1, 1);
        rv2.setAdapter(callcycleSwapAdapter1);

        callcycleSwapAdapter2 = new CallcycleSwapAdapter(lstWorkAllocation2, 2);
        rv3.setAdapter(callcycleSwapAdapter2);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Moves selected right-list items back to the left list and clears their selection.
            // The removal runs as a second pass over a separate list, because removing from
            // lstWorkAllocation2 inside its for-each loop would throw
            // ConcurrentModificationException. Only origin-0 items can be selected on the right,
            // so items moved back keep origin 0.
            case R.id.btn2:
                ArrayList<SMWorkAllocation> pendingWorkAllocation = new ArrayList<>();
                for (SMWorkAllocation calendarObject : lstWorkAllocation2) {

                    if (calendarObject.isSelected) {
                        calendarObject.isSelected = false;
                        lstWorkAllocation1.add(calendarObject);
                        pendingWorkAllocation.add(calendarObject);
                    }
                }
                for (SMWorkAllocation calendarObject : pendingWorkAllocation) {
                    if (lstWorkAllocation2.size() > 0) {
                        lstWorkAllocation2.remove(calendarObject);
                    }
                }

                callcycleSwapAdapter1.notifyDataSetChanged();
                callcycleSwapAdapter2.notifyDataSetChanged();

                break;
            // Moves selected left-list items to the right list after two checks against the
            // target's daily limit, taken from maxtime of the first right-list row. With an empty
            // right list the limit stays 0 and both checks pass.
            case R.id.btn3:
                ArrayList<SMWorkAllocation> pendingWorkAllocation1 = new ArrayList<>();
                int maxPerDay = 0, currentDuration = 0, selectedDay = 0, availableTime = 0;
                if (lstWorkAllocation2.size() > 0) {
                    maxPerDay = lstWorkAllocation2.get(0).maxtime;
                }
                for (SMWorkAllocation calendarObject : lstWorkAllocation2) {
                    currentDuration += calendarObject.duration;
                }
                availableTime = maxPerDay - currentDuration;
                // Blocks when a limit exists, time is already booked and none remains. For
                // example, maxtime 480 with durations 300 and 180 gives availableTime 0, so the
                // toast shows. A zero limit or zero booked time always passes this check.
                boolean exceeded = (maxPerDay == 0 || currentDuration == 0 || availableTime > 0) ? false : true;

                if (exceeded) {
                    Toast.makeText(mCtx.getApplicationContext(), mappedToUserName + " is already occupied!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    boolean hasSelected = false;
                    // selectedDay sums the durations of the selected left items; the move needs at
                    // least one selection.
                    for (SMWorkAllocation calendarObject : lstWorkAllocation1) {
                        if (calendarObject.isSelected) {
                            hasSelected = true;
                            selectedDay += calendarObject.duration;
                        }
                    }
                    if (!hasSelected) {
                        Toast.makeText(mCtx.getApplicationContext(), " Select store to swap!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // the assigned time plus the selected stores must stay below the daily maximum
                exceeded = (maxPerDay == 0 || currentDuration + selectedDay == 0 || availableTime - selectedDay > 0) ? false : true;
                // With maxtime 480 and 300 booked, availableTime is 180: selecting 120 leaves 60
                // and passes, while selecting 180 leaves 0 and is blocked.
                if (exceeded) {
                    Toast.makeText(mCtx.getApplicationContext(), mappedToUserName + " is exceeding maximum time!", Toast.LENGTH_SHORT).show();
                    return;
                }

                for (SMWorkAllocation calendarObject : lstWorkAllocation1) {

                    if (calendarObject.isSelected) {
                        calendarObject.isSelected = false;
                        // origin 0 marks the item as moved, so AsyncSave writes it and the right
                        // adapter lets it be selected to move back.
                        calendarObject.origin = 0;
                        lstWorkAllocation2.add(calendarObject);
                        pendingWorkAllocation1.add(calendarObject);

                    }
                }
                // Second pass removes the moved items, for the same reason as in the btn2 branch.
                for (SMWorkAllocation calendarObject : pendingWorkAllocation1) {
                    if (lstWorkAllocation1.size() > 0) {
                        lstWorkAllocation1.remove(calendarObject);
                    }
                }

                callcycleSwapAdapter1.notifyDataSetChanged();
                callcycleSwapAdapter2.notifyDataSetChanged();
                break;
            case R.id.btn4:

                // AsyncSave copies the right list on the UI thread before its background step.
                AsyncSave asyncSave = new AsyncSave(this);
                asyncSave.execute();
                break;
        }
    }

    private void initFlags() {

    }

    /**
     * Renders one row per SMWorkAllocation with its store name and colours the row by isSelected.
     * The selection flag lives on the model objects, which is what the fragment's onClick reads.
     */
    private class CallcycleSwapAdapter extends RecyclerView.Adapter<CallcycleSwapAdapter.MyViewHolder> {
        private static final String TAG = "CallcycleSwapAdapter";
        private ArrayList<SMWorkAllocation> lstData;
        ArrayList<SMWorkAllocation> lstPendingData = new ArrayList<>();
        int listType;

        public CallcycleSwapAdapter(ArrayList<SMWorkAllocation> lstData, int lstType) {
            super();
            this.lstData = lstData;
            this.listType = lstType;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.callcycle_swap_item2, parent, false);

            return new MyViewHolder(itemView);
        }

        public SMWorkAllocation getItem(int position) {
            return lstData.get(position);
        }

        /**
         * The click handler captures the position at bind time. It stays valid because every list
         * change here is followed by notifyDataSetChanged, which rebinds all rows.
         */
        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final SMWorkAllocation wrk = getItem(position);
            Log.d(TAG, "onBindViewHolder " + position + " = > " + wrk.date);
            holder.txt1.setText(wrk.storename);
            holder.txt1.setTag(position);

            if (wrk.isSelected) {
                holder.view.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.colorPrimary));

            } else {
                holder.view.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.white_color));
            }

            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SMWorkAllocation workAllocationObj = getItem(position);
                    // Right-list rows with nonzero origin are the target's own stores and cannot
                    // be selected. Left-list rows, and origin-0 rows on the right, toggle freely.
                    if (workAllocationObj.origin != 0 && listType != 1) {
                        Toast.makeText(mCtx.getApplicationContext(), "You cant swap existing store!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (workAllocationObj.isSelected) {
                            workAllocationObj.isSelected = false;

                        } else {
                            workAllocationObj.isSelected = true;
                        }
                        // The full rebind that follows overwrites this colour and paints the row
                        // white again when it was just deselected.
                        v.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.colorPrimary));

                        notifyDataSetChanged();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            Log.d(TAG, "getItemCount " + lstData.size());
            return lstData.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txt1;
            public View view;

            public MyViewHolder(View itemView) {
                super(itemView);
                txt1 = (TextView) itemView.findViewById(R.id.txt1);
                view = itemView;
            }
        }
    }

    /**
     * Decides how to collect location. The TYPE_<projectId> setting isGpsDisableAlert, when Yes in
     * any letter case, is passed to LocationHelper.checkLocationService. When
     * GpsTrackingOnSaveBatch is 1 the alert is needed whenever the GPS provider is off; otherwise
     * only when both the GPS and network providers are off. With Play Services available the fused
     * client starts and showLocationDisabledDialog is not called; without it the dialog may show
     * and the GeoCoding tracker starts once.
     */
    public void checkGps() {
        boolean showGpsAlert = false;
        boolean isEnabled = false;
        // pdbh and aCtx must already be set, which onCreateView does before onStart first calls
        // this.
        if (pdbh.tableExists("TYPE_" + projectId)) {
            String isGpsDisableAlert = pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No");
            if (isGpsDisableAlert.equalsIgnoreCase("Yes"))
                isEnabled = true;
        }
        LocationHelper.checkLocationService(getActivity(), isEnabled);
        // Set before either path starts, so the onStart call at the end of checkLocationWithGps
        // does not re-enter this method.
        hasStartedChecking = true;
        LocationManager locationManager = (LocationManager) aCtx.getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        String singlePointTracking = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        if (!TextUtils.isEmpty(singlePointTracking) && singlePointTracking.equals("1")) {
            showGpsAlert = !gpsEnabled;
        } else {
            showGpsAlert = !gpsEnabled && !gmsEnabled;
        }

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(aCtx) == ConnectionResult.SUCCESS) {

            checkLocationWithGps();
        } else {
            if (showGpsAlert) {
                LocationHelper.showLocationDisabledDialog(getActivity());


            }
            isGpsAndCellular = gpsEnabled && gmsEnabled;
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }

    /**
     * Tracker timing defaults; gpsLocationService overwrites all three before they are used.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    private int last_delay = 120;

    /**
     * True from a checkGps call until finishGpsTask, which only the 60 s task in
     * checkLocationWithGps calls; on the fallback path nothing clears it.
     */
    private boolean hasStartedChecking = false;

    /**
     * Fallback without Play Services: sets the timings to 1, 10 and 30, then builds GeoCoding with
     * them passed as period, last delay and network delay in that order, which differs from the
     * field order. It then requests a location and registers the listener that fills the location
     * fields.
     */
    private void gpsLocationService() {

        this.gps_period = 1;
        this.network_delay = 10;
        this.last_delay = 30;
        locationsList = new ArrayList<>();
        locations = new GeoLocations();
        geoCoding = new GeoCoding(mCtx,
                gps_period,
                last_delay,
                network_delay);
        geoCoding.setmContext(mCtx);
        geoCoding.getLocation();
        geoListener();

    }

    // set variable for GeoCoding Class
    private ArrayList<GeoLocations> locationsList;

    /**
     * Accepts a fix only when both coordinates are nonzero, and stores it in the location fields
     * and locationsList. From the sixth kept fix on, when the current provider text contains GPS,
     * the tracker is shut down.
     */
    private void geoListener() {


        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations geoLocations, boolean forcePush) {

                if (geoLocations.getLatitude() != 0 && geoLocations.getLongitude() != 0) {
                    locations = geoLocations;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }

                if (locationsList.size() > 5 && gps_type.contains("GPS")) {
                    geoCoding.cleanupGPS();
                }


            }
        });


    }

    /**
     * Play Services path, run once per instance: takes an immediate reading, then polls every 1000
     * ms from a Timer until a reading is non-null, and ends the whole attempt after 60 s.
     */
    public void checkLocationWithGps() {

        if (!isGpsStarted) {
            mGmsLocation = new GmsGps(mCtx.getApplicationContext(), LocationRequest.PRIORITY_HIGH_ACCURACY, 5L, 1L);
            Log.d(TAG, "checkGps :" + gps_type + "|" + latitude + "|" + longitude);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            // Runs on the Timer's background thread, so the location fields are written off the UI
            // thread. The task cancels itself after the first non-null reading.
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null) {
                        this.cancel();
                    }
                }

            };
            final Timer timer = new Timer();
            timer.schedule(task, 0, 1000);
            TimerTask finishLocationTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (task != null) {
                            finishGpsTask();
                            task.cancel();
                        }
                    } catch (Exception e) {
                        ;
                    }
                    // Cancelling the Timer here, outside the try, ends its thread whether or not
                    // the final reading threw.
                    timer.cancel();
                }
            };
            // Runs 60 s after start. It takes one more reading, clears hasStartedChecking and
            // cancels the polling task.
            timer.schedule(finishLocationTask, 60 * 1000);

            // Both flags are set before calling onStart, so that call sees isGmsStarted and
            // connects the new client when isConnected reports 0. hasStartedChecking is already
            // true, so it does not re-enter checkGps.
            isGpsStarted = true;
            isGmsStarted = true;
            onStart();
        }
    }

    public void finishGpsTask() {
        hasStartedChecking = false;
    }

    /**
     * Ignores null readings and keeps the previous values. gps_type becomes the upper-cased
     * provider, a bar and the accuracy in metres, so fused with 12.5 gives FUSED|12.5.
     * Locale.ENGLISH keeps upper-casing the same under any device locale.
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
     * Holds the fragment weakly so a pending save does not keep it alive; if it has been
     * collected, the task writes nothing.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {

        private final WeakReference<SMFragmentStoreMapping> mFrag;
        private PlexiceDBHelper pdbh;
        long changed;
        private ArrayList<SMWorkAllocation> lstToSave;

        public AsyncSave(SMFragmentStoreMapping mFrag) {
            this.mFrag = new WeakReference<>(mFrag);
            // The field is still null here, so this always takes AppData's shared helper.
            pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMFragmentStoreMapping frag = mFrag.get();
            if (frag != null) {
                // Copies the right list on the UI thread, so moves made after the save starts do
                // not change which items are written. The items themselves are shared and get
                // modified in the background.
                lstToSave = new ArrayList<>(frag.lstWorkAllocation2);
            }
        }

        @Override
        protected Integer doInBackground(Void... params) {
            SMFragmentStoreMapping frag = mFrag.get();
            if (frag == null || lstToSave == null) {
                return 0;
            }
            // Deletes this account's rows saved today for the same source user, project, mapping
            // date and target before inserting. Saving twice therefore replaces the earlier set
            // instead of adding to it, and stores moved back to the left list drop out of the
            // table.
            String sql = " Date(responsedate) = Date('now', 'localtime') AND useraccountid=" + sqlLiteral(frag.userAccountId) + " AND userid=" + sqlLiteral(frag.mappedFromUser) + "  AND projectid=" + sqlLiteral(frag.projectId) + "  AND Date(date)=Date(" + sqlLiteral(frag.mappingDate) + ") AND assignedtouserid=" + sqlLiteral(frag.mappedToUser) + " ";
            Log.d(TAG, "Delete on Submit SQL : " + sql);
            AppData.getInstance().dbHelper.deleteDataWhere("SMWorkAllocation", sql);
            for (SMWorkAllocation obj : lstToSave) {
                // origin 1 rows are the target's own allocation and are not written.
                if (obj.origin == 1)
                    continue;
                obj.userAccountId = frag.userAccountId;
                obj.projectid = frag.projectId;
                obj.responseDate = DateUtils.getCurrentDateTime();
                obj.assignedTo = frag.mappedToUser;
                obj.assignedToName = frag.mappedToUserName;
                // Location fields are read at this moment; with no fix yet they are 0, 0 and NO.
                obj.latitude = String.valueOf(frag.latitude);
                obj.longitude = String.valueOf(frag.longitude);
                obj.gpsType = String.valueOf(frag.gps_type);

                // changed adds up the counts returned by insertOrUpdateCallSwap; the toast below
                // shows only when it is above zero.
                changed += WorkAllocationHelper.insertOrUpdateCallSwap(frag.mCtx, "SMWorkAllocation", obj, pdbh, false);

            }
            return (int) changed;
        }

        @Override
        protected void onPostExecute(Integer count) {
            super.onPostExecute(count);


            SMFragmentStoreMapping frag = mFrag.get();
            // No toast when nothing was written, including when the fragment has been collected.
            if (frag != null && changed > 0) {
                Toast.makeText(frag.aCtx, "Record(s) submitted successfully!", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
