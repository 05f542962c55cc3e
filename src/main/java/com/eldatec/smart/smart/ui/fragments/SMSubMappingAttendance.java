/*
 * Shows the current user's mappings in the "Other" category, each with a spinner of attendance
 * options, and saves the chosen options as attendance rows. onCreateView runs a fixed order:
 * views, user ids from Realm, listeners, adapter, project values, data, menu and styling; loadData
 * needs the ids, the database helper and the adapter to exist already. Location comes from one of
 * two paths picked in checkGps, a polled GmsGps client or a GeoCoding listener. Both write the
 * shared latitude, longitude and gps_type fields that saveAttendance stamps onto each row. Saving
 * then posts every unsynced row to a bulk-save endpoint and uploads the local batch files.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonObject;
import com.eltatro.util.FileUtil;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.AttendanceHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMUserMapping;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.storage.StorageProviderFactory;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Also serves as the click listener for the save, back and refresh buttons, which initListeners
 * wires to onClick.
 */
public class SMSubMappingAttendance extends Fragment implements View.OnClickListener {

    private static final String TAG =SMSubMappingAttendance.class.getSimpleName() ;


    //GPS

    public GeoLocations locations;
    /**
     * Holds each fix accepted by the GeoCoding listener. It is created in gpsLocationService, and
     * its size decides when cleanupGPS is called.
     */
    private ArrayList<GeoLocations> locationsList;
    public GeoCoding geoCoding;
    public GmsGps mGmsLocation;
    public Location mLocation;
    /**
     * Latitude, longitude and gps_type start at 0.0, 0.0 and "NO". If no fix ever arrives,
     * saveAttendance writes these values.
     */
    public double latitude = 0.0D;
    public double longitude = 0.0D;
    public String gps_type = "NO";
    /**
     * Set only in the branch of checkGps where Play services are not available. It is true only
     * when both the gps and network providers are enabled.
     */
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    /**
     * These defaults are overwritten with 1, 10 and 30 in gpsLocationService before GeoCoding is
     * constructed, so they never reach it unchanged.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    private int last_delay = 120;
    /**
     * Guards both location paths, so the GMS poller and the GeoCoding service each start at most
     * once per fragment instance.
     */
    public boolean isGpsStarted;
    /**
     * Set to true by checkGps and cleared by finishGpsTask when the 60 s timer fires. onStart
     * calls checkGps only while it is false.
     */
    private boolean hasStartedChecking = false;
    public boolean isGmsStarted = false;

    private LinearLayout llprogress;
    private Context mCtx;
    private PlexiceDBHelper pdbh;
    private StyleInitializer styles;
    private RecyclerView mRVOtherAttendance;
    private RecyclerView.LayoutManager mLayoutManager;
    private BaseForm baseForm;
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate;
    private String projectId;
    private ImageView btnRefresh;
    private Button btnSave,btnBack;
    private String mUserName,mUserAccountId;
    private Utilities utilities;
    private String selectedStore;
    private Spinner spnDate;
    private RelativeLayout rlLayout;

    private PlexiceActivity context;
    private ProgressDialog progressDialog;
    /**
     * Option labels shown in every row's spinner. Index 0 is the fallback that restoreAttendance1
     * returns for an empty or unknown label.
     */
    private ArrayList<String> attendanceList = new ArrayList<>();
    /**
     * Saved option entries. Each is split on ':', with the user id at index 0 and the option label
     * at index 2.
     */
    private ArrayList<String> attendanceOptionList = new ArrayList<>();
    private ArrayList<SMCallcycle> callcycleList = new ArrayList<>();
    /**
     * Row labels of the form "name - userid". Position i here belongs to the mapping at position i
     * in otherMappingList.
     */
    private ArrayList<String> nameList = new ArrayList<>();
    private ArrayList<SMUserMapping> otherMappingList = new ArrayList<>();
    private ArrayList<String> storeList = new ArrayList<>();
    /**
     * All mappings for the chosen date, of every category. saveAttendance iterates this list and
     * skips rows that are not "Other".
     */
    private ArrayList<SMUserMapping> userMappingList = new ArrayList<>();
    /**
     * Keyed by the row label from nameList. Each value is the mapping whose attendance field holds
     * the latest spinner choice, so a choice survives rebinding of that row.
     */
    private Map<String, SMUserMapping> selectedUserList = new HashMap<String, SMUserMapping>();
    OtherListAttendance otherListAttendanceAdapter;

    private boolean isClicked = false;

    /**
     * Takes projectId from the form only when it is non-empty. Otherwise initValues resolves it
     * later. The frame layout argument is not stored.
     */
    public SMSubMappingAttendance(BaseForm baseForm, FrameLayout fl, ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate) {

        this.baseForm = baseForm;

        if(baseForm!=null && baseForm.projectInfo != null) {
            if(TextUtils.isEmpty(baseForm.projectInfo.projectId) == false) {
                this.projectId = baseForm.projectInfo.projectId;
            }
        }

        this.delegate = delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_sm_sub_mapping_attendance, container, false);
        initViews(view);

        // Must run before loadData, because mUserAccountId is a parameter of every user-mapping
        // query.
        getRealmObjects();

        initListeners();
        // The adapter must exist before loadData, because setupList ends with notifyDataSetChanged
        // on it.
        initAdapter();
        // Sets mCtx, context, pdbh and projectId, which loadData and checkGps read.
        initValues();
        loadData();
        initMenu();
        styleScreen(view);
        return view;
    }

    private void initListeners() {

        btnSave.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);
    }


    /**
     * Reads the Realm rows with Id 1 of AuthDetailModel and UserCredentials inside one
     * transaction. Any exception is swallowed, which leaves mUserAccountId and mUserName unset.
     * The instance is closed in finally on both outcomes.
     */
    public void getRealmObjects(){
        Realm realm=null;
        try{

            realm=Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel model = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(model.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });

        }catch (Exception e){
        }finally {
            if(realm!=null){
                realm.close();
            }
        }
    }


    /**
     * Resolves projectId in order: the constructor value, then AppData's selected project, then
     * the form's projectInfo. The last case also writes the id back into AppData. For example, an
     * empty constructor value with AppData holding "7" gives projectId "7".
     */
    private void initValues() {

        mCtx = getActivity();
        baseForm.selectedTask=this.getActivity().getResources().getString(R.string.menu_other_attendance);
        context = (PlexiceActivity) getActivity();
        if(baseForm!=null) {
            context.getSupportActionBar().setTitle(baseForm.selectedName);
        } else {
            context.getSupportActionBar().setTitle(context.getResources().getString(R.string.menu_other_attendance));
        }
        // Keeps an existing helper and otherwise takes the shared one from AppData.
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh ;

        if(TextUtils.isEmpty(projectId)) {
            if(TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if(baseForm!=null && baseForm.projectInfo != null && baseForm.projectInfo.projectId!=null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        utilities = new Utilities(getContext());

    }
    /**
     * Loads the store, the option labels and the call cycle. If any user-mapping dates exist, it
     * shows the date spinner and loads mappings from that spinner's selection callback. Spinner
     * reports its initial selection after layout, so the first date loads without a user tap. With
     * no dates, it loads all mappings and builds the list at once.
     */
    private void loadData() {


        selectedStore = pdbh.getSelectedStoreSelfAttendance(projectId, mUserAccountId);
        attendanceList = pdbh.getotherAttendanceoption(projectId,"OtherAttendance");

        String selectedstore=pdbh.gettypemasterstring(projectId,"SelectedStore","No");
        // When the type master value "SelectedStore" is "Yes", the call cycle is limited to the
        // store from self attendance. If no store is set, only a toast is shown and callcycleList
        // keeps its previous contents.
        if(selectedstore.equalsIgnoreCase("Yes")) {
            if (selectedStore != null && selectedStore.length() > 0) {
                callcycleList=CallcycleHelper.getCallCycleDataforStoreSelected(projectId, "storecode = '"+selectedStore+"'");
            } else {
                Toast.makeText(mCtx, "Please mark self attendance to view the store", Toast.LENGTH_LONG).show();
            }
        }
        else{
            // Otherwise the call cycle is loaded with a filter covering rows whose storecode is
            // non-empty or not null.
            callcycleList=CallcycleHelper.getCallCycleDataforStoreSelected(projectId, "storecode <> '' Or storecode Not Null");
        }



        ArrayList<String> date = pdbh.getUserMappingDates(projectId,mUserAccountId,"IN");
        if(date!=null && date.size()>0)
        {
            spnDate.setVisibility(View.VISIBLE);
            rlLayout.setVisibility(View.VISIBLE);
            ArrayAdapter<String> adapter = new ArrayAdapter(context, R.layout.spinner_textview, date);
            adapter.setDropDownViewResource(R.layout.spinner_textview);
            spnDate.setAdapter(adapter);
            spnDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Builds a clause beginning with " AND" from the chosen date. loadData's
                    // no-date branch passes an empty string in the same position.
                    String whereClause=" AND attendancedate = '"+spnDate.getSelectedItem().toString()+"' ";
                    userMappingList = pdbh.getUserMapping(projectId, mUserAccountId, "IN", whereClause);
                    setupList();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        else{
            spnDate.setVisibility(View.GONE);
            rlLayout.setVisibility(View.GONE);
            userMappingList = pdbh.getUserMapping(projectId, mUserAccountId, "IN", "");
            setupList();
        }
    }

    /**
     * Rebuilds the display lists from userMappingList and callcycleList, then refreshes the
     * adapter.
     */
    private void setupList() {
        nameList = new ArrayList<>();
        otherMappingList = new ArrayList<>();
        storeList = new ArrayList<>();


        if(spnDate!=null && spnDate.getVisibility() == View.VISIBLE)// spndate is visible because user mapping dates are available
        {
            // Clearing here drops choices made under another date, so the rows for the new date
            // start from their saved values.
            selectedUserList.clear();
            String whereClause=" AND date = '"+spnDate.getSelectedItem().toString()+"' ";
            attendanceOptionList = pdbh.getSavedotherAttendanceoptionList(projectId,"SMAttendance",whereClause);
        } else {
            attendanceOptionList = pdbh.getSavedotherAttendanceoptionList(projectId,"SMAttendance","");
        }

        if(userMappingList!=null && userMappingList.size()>0) {
            for (SMUserMapping userMapping : userMappingList) {
                // Adds a name and its mapping in the same step, which keeps nameList and
                // otherMappingList aligned by index for onBindViewHolder.
                if (userMapping.category.equals("Other")) {
                    nameList.add(userMapping.name + " - " + userMapping.userid);
                    otherMappingList.add(userMapping);
                }
            }
        }


        if(callcycleList!=null && callcycleList.size()>0) {
            for (SMCallcycle callcycle : callcycleList) {
                storeList.add(callcycle.storename + " - " + callcycle.storecode);
            }
        }

        // Triggers a rebind of every row. Each bind re-records its row in selectedUserList.
        otherListAttendanceAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        mLayoutManager= new LinearLayoutManager(getActivity());
        mRVOtherAttendance.setLayoutManager(mLayoutManager);
        otherListAttendanceAdapter= new OtherListAttendance();
        mRVOtherAttendance.setAdapter(otherListAttendanceAdapter);
    }

    /**
     * Looks up the views and starts with the progress bar hidden.
     */
    private void initViews(View view) {

        mRVOtherAttendance= (RecyclerView) view.findViewById(R.id.rv_submappingattendance);
        btnSave= (Button) view.findViewById(R.id.btnotheratt_save);
        btnBack= (Button) view.findViewById(R.id.btnotherattendance_back);
        spnDate = (Spinner) view.findViewById(R.id.spndate);
        rlLayout = (RelativeLayout) view.findViewById(R.id.rldate);
        btnRefresh = (ImageView) view.findViewById(R.id.btn_refresh);
        llprogress = (LinearLayout) view.findViewById(R.id.llprogress);
        showProgress(false);
    }

    void showProgress(final boolean show) {
        llprogress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void styleScreen(View v) {
        styles = StyleInitializer.getInstance(getActivity());
        // Both buttons take the "PrimaryColor" entry from the style map, trimmed before parsing,
        // with white text.
        btnSave.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        btnBack.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        btnBack.setTextColor(Color.WHITE);
        btnSave.setTextColor(Color.WHITE);
    }

    /**
     * Clears the form's menus and, when the main activity is set, pushes the empty menu and
     * removes the bottom menu.
     */
    private void initMenu() {

        //Please check if we need to hide the project menu on this screen or not
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if(AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the GMS client only after checkLocationWithGps created it and when
        // isConnected() returns 0.
        if (isGmsStarted && mGmsLocation != null && mGmsLocation.isConnected() == 0) {
            mGmsLocation.onStart();
        }

        // Runs on the first start, or after the 60 s timer has cleared hasStartedChecking.
        if (!hasStartedChecking) {
            checkGps();
        }
    }

    /**
     * Calls checkGps on every resume, whatever the state of hasStartedChecking. On the first show
     * it therefore runs from both onStart and onResume, and isGpsStarted stops the second call
     * from starting location again.
     */
    public void onResume()
    {
        super.onResume();
        checkGps();
    }

    /**
     * The disable-alert setting is read only when the table "TYPE_" plus projectId exists, for
     * example "TYPE_12" for project "12". Otherwise the alert stays enabled.
     */
    public void checkGps()
    {
        boolean disable=false;
        String tableName="TYPE_"+projectId;
        boolean isTableExists = pdbh.tableExists(tableName);
        if (isTableExists) {
            String isDisable=pdbh.gettypemasterstring(projectId,"isGpsDisableAlert","No");
            if (isDisable.equalsIgnoreCase("Yes")) {
                disable=true;
            } else {
                disable=false;
            }
        }

        LocationHelper.checkLocationService(getActivity(),disable);



        // Set before checkLocationWithGps, so that method's own call to onStart does not re-enter
        // checkGps.
        hasStartedChecking = true;


        LocationManager exploreLM = (LocationManager) mCtx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        this.gpsEnabled = exploreLM.isProviderEnabled("gps");
        this.gmsEnabled = exploreLM.isProviderEnabled("network");

        // location means "show the disabled dialog". With GpsTrackingOnSaveBatch set to "1", it is
        // true whenever the gps provider is off. Otherwise it is true only when gps and network
        // are both off. For example, gps off with network on shows the dialog only under the "1"
        // setting.
        boolean location=true;
        String gpsTrackingOnSaveBatch = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        if (!TextUtils.isEmpty(gpsTrackingOnSaveBatch) && gpsTrackingOnSaveBatch.equals("1")) {
            if (!this.gpsEnabled) {
                location=true;
            } else {
                location=false;
            }
        } else {
            if (!this.gpsEnabled && !this.gmsEnabled) {
                location=true;
            } else {
                location=false;
            }
        }



        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int code = availability.isGooglePlayServicesAvailable(this.mCtx.getApplicationContext());
        // When Play services report SUCCESS, the GMS path is used, and the dialog flag and
        // isGpsAndCellular are not evaluated.
        if(code == ConnectionResult.SUCCESS){

                checkLocationWithGps();
            }else{
            if(location){
                LocationHelper.showLocationDisabledDialog(getActivity());
            }
            if (this.gpsEnabled && this.gmsEnabled) {
                this.isGpsAndCellular = true;
            } else {
                this.isGpsAndCellular = false;
            }

            // Starts the GeoCoding service once and marks it started, so later resumes skip it.
            if (!this.isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }

        }



    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


//GPS


    public void checkLocationWithGps()
    {
        if (!isGpsStarted) {
            mGmsLocation = new GmsGps(mCtx.getApplicationContext(), 100, 5l, 1l);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);

            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);

                    if (mLocation != null) {
                        // This cancels only the polling task. The timer's thread ends when task1
                        // cancels the timer.
                        this.cancel();
                    }
                }
            };

            final Timer timer = new Timer();
            timer.schedule(task, 0l, 1 * 1000l);

            final Timer timer1 = new Timer();
            TimerTask task1 = new TimerTask() {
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

                    }
                    timer.cancel();
                    timer1.cancel();
                }
            };

            // Timer delays are in milliseconds, so this one-shot task runs 60 s later. It takes a
            // last reading, cancels the 1 s poll and clears hasStartedChecking.
            timer1.schedule(task1, 60 * 1000l);


            this.isGpsStarted = true;
            isGmsStarted = true;
            // Calling onStart reconnects the GMS client when isConnected() returns 0. It does not
            // re-run checkGps, because checkGps already set hasStartedChecking.
            onStart();
        }
    }

    /**
     * Clearing the flag lets the next onStart run checkGps again.
     */
    public void finishGpsTask()
    {
        hasStartedChecking = false;
    }

    /**
     * A null location leaves the previous values in place. gps_type joins the provider and
     * accuracy, for example provider "gps" with accuracy 12.5 gives "GPS|12.5".
     */
    public void setLocation(Location location)
    {
        if (location != null) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            this.gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
        }
    }


    /**
     * Sets the period values to 1, 10 and 30 before GeoCoding is constructed with them. It then
     * requests a location and attaches the listener.
     */
    private void gpsLocationService()
    {

        gps_period=1;
        network_delay=10;
        last_delay=30;
        locationsList = new ArrayList<>();
        locations = new GeoLocations();
        geoCoding = new GeoCoding(mCtx, gps_period, last_delay, network_delay);
        geoCoding.setmContext(mCtx);
        geoCoding.getLocation();

        geoListener();
    }

    private void geoListener() {

        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations loc, boolean gpsEnabled) {
                // Fixes with a zero latitude or longitude are ignored, so only accepted fixes
                // update the shared fields and grow locationsList.
                if (loc.getLatitude() != 0 && loc.getLongitude() != 0) {
                    locations = loc;
                    latitude  =locations.getLatitude();
                    longitude =locations.getLongitude();
                    gps_type  =locations.getProvider();

                    locationsList.add(locations);
                }
                // From the sixth accepted fix onward, each callback whose provider text contains
                // "GPS" calls cleanupGPS.
                if (locationsList.size() > 5) {
                    if (gps_type.contains("GPS")) {
                        geoCoding.cleanupGPS();
                    }
                }


            }
        });
    }


    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(final GenericDownloadEvent ev) {

        Log.d(TAG, "KK onGenericDownEvent()... " + ev.getProjectId() + "|" + ev.getMasterName() + "|" + ev.getStoreCode() + " | " + ev.getStatus());

        // Reloads only on a Complete status whose master name is "CALLCYCLE" in any case.
        // Selections are cleared first, so the rebuilt rows start from stored values.
        if (ev != null && ev.getStatus() == SyncStatusType.Complete) {
            if (!TextUtils.isEmpty(ev.getMasterName()) && ev.getMasterName().equalsIgnoreCase("CALLCYCLE")) {
                selectedUserList.clear();
                loadData();
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnotheratt_save:

                saveAttendance();
                break;

            case R.id.btn_refresh:
                // Starts the master download. Its completion event comes back through
                // GenericDownloadEvent, which reloads the list.
                baseForm.smSyncManager.initGenericMasterDownloading(projectId, true);
                break;
            case R.id.btnotherattendance_back:
                AppData.getInstance().mainActivity.onBackPressed();
                break;
        }
    }

    /**
     * Writes one SMAttendance row for each "Other" mapping, then either uploads or, when offline,
     * returns to the previous screen. A progress dialog stays up until an outcome is known.
     */
    private void saveAttendance(){

        // Without a GMS client, it uses the last GeoCoding values. With one, it takes a fresh
        // reading, and a null fix keeps the earlier values.
        if (mGmsLocation == null) {
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.lProvider;

        } else {

            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
        }
        Realm realm = Realm.getDefaultInstance();
        AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();

        String loginId=Long.toString(authDetailModel.getUserId());
        // A single model object is reused for all rows. Each iteration overwrites its fields
        // before inserting. The attendance value is set only when attendanceList has entries.
        SMAttendanceModel smAttendanceModel=new SMAttendanceModel();
        showProgessDialog();
        long rowId = -1;
        for(int i=0;i<userMappingList.size();i++) {
            SMUserMapping model=userMappingList.get(i);
            if (!model.category.equals("Other")) {
                continue;
            }
            if (attendanceList != null && attendanceList.size() > 0) {
                if (attendanceOptionList.size() > 0) {
                    // Saved entries are matched by user id. When an entry has at least three
                    // parts, its option at index 2 replaces the mapping's attendance only if the
                    // current value is not a known label. Example: with labels [Present, Absent],
                    // an empty attendance and a saved "u1:x:Absent" becomes "Absent", while
                    // "Present" is kept.
                    for (String item : attendanceOptionList) {
                        String[] arr = item.split(":");
                        if (model.userid.equalsIgnoreCase(arr[0])) {
                            if(arr.length>2) {
                                //user mapping
                                int xx = restoreAttendance1(arr[2]);
                                if (restoreAttendance1(model.attendance) == 0 && !attendanceList.contains(model.attendance)) {
                                    model.setAttendance(attendanceList.get(xx));
                                }
                            }
                        }
                    }
                }
                // A non-empty label is mapped through restoreAttendance1, so an unknown label
                // falls back to index 0. An empty or null label also uses index 0.
                String value="";
                if(model.attendance!=null && !model.attendance.equalsIgnoreCase("")){
                    value = attendanceList.get(restoreAttendance1(model.attendance));
                } else {
                    value = attendanceList.get(0);
                }
                smAttendanceModel.setAttendance(value);

            }

            smAttendanceModel.setProjectID(projectId);

            if(spnDate!=null && spnDate.getVisibility() == View.VISIBLE)// spndate is visible because user mapping dates are available
            {
                // Uses the date chosen in the spinner when it is visible, otherwise today's date.
                smAttendanceModel.setDate(spnDate.getSelectedItem().toString());
            } else {
                smAttendanceModel.setDate(DateUtils.getCurrentDate());
            }
            smAttendanceModel.setStorecode(selectedStore);
            smAttendanceModel.setLatitude(Double.toString(latitude));
            smAttendanceModel.setLongitude(Double.toString(longitude));
            smAttendanceModel.setGpsType(gps_type);
            smAttendanceModel.setType("Other");
            smAttendanceModel.setSync("0");
            smAttendanceModel.setName(model.name);
            smAttendanceModel.setUserid(model.userid);
            smAttendanceModel.setLoginid(String.valueOf(loginId));
            smAttendanceModel.setResponsedate(DateUtils.getCurrentDateTime());

            // rowId keeps only the last insert's result, so the check below follows the last saved
            // row. With no "Other" rows it stays -1, and the not-saved message is shown.
            rowId = pdbh.setAttendance(smAttendanceModel);

        }

        if (rowId > 0)
        {
            // When connected, it uploads. Otherwise it shows a toast, then hides the dialog and
            // goes back after 200 ms.
            int status = NetworkUtil.getConnectivityStatus(mCtx);
            if (status == NetworkUtil.TYPE_CONNECTED) {

                uploadAttendance(authDetailModel);
            } else {
                Toast.makeText(getActivity(), "Attendance saved but not synced!", Toast.LENGTH_LONG).show();
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        AppData.getInstance().mainActivity.onBackPressed();
                    }
                },200);
            }
        }
        else {
            hideProgressDialog();
            Toast.makeText(getActivity(),  pdbh.getMessage("Attendance", "MsgNotSave", "Attendance not Saved!", projectId), Toast.LENGTH_LONG).show();
        }

        // Closed only after uploadAttendance has read the token and API URL from the Realm object.
        if (realm != null)
            realm.close();

    }

    /**
     * Creates a dialog only when none exists. hideProgressDialog sets it to null, so the next save
     * builds a new one.
     */
    private void showProgessDialog() {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mCtx);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }


    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Sends every row still marked sync '0', including rows from earlier saves. Rows are sent if
     * they have no snap name or their snap is already synced ("1"). BatchCount carries the count
     * of all unsynced rows, including any left out of the text.
     */
    private void uploadAttendance(AuthDetailModel authDetailModel) {

        String batchId = Utilities.generateBatchIdForSync(mUserAccountId, "ATTENDANCE_");
        final ArrayList<SMAttendanceModel> attendanceArrayList =getAttendanceForSync("sync='0'");
        final ArrayList<SMAttendanceModel> sentList = new ArrayList<>();
        int attendanceCount = attendanceArrayList.size();
        StringBuilder stringBuilder = new StringBuilder();
        for (SMAttendanceModel model : attendanceArrayList) {
            if (model.getSnapName() == null || model.getSnapName().trim().isEmpty() || (model.getSnapName() != null && !model.getSnapName().trim().isEmpty() && model.getSnapSync().equals("1"))) {

                // Each row is written as twelve '^'-terminated fields ending with the batch id and
                // "^~". Two rows give "...^B^~...^B^~", where B is the batch id.
                stringBuilder.append(model.getResponsedate()).append("^");
                stringBuilder.append(model.getUserid()).append("^");
                stringBuilder.append(model.getStorecode()).append("^");
                stringBuilder.append(model.getDate()).append("^");
                stringBuilder.append(model.getName()).append("^");
                stringBuilder.append(model.getAttendance()).append("^");
                stringBuilder.append(model.getLoginid()).append("^");
                stringBuilder.append(model.getLatitude()).append("^");
                stringBuilder.append(model.getLongitude()).append("^");
                stringBuilder.append(model.getGpsType()).append("^");
                stringBuilder.append(model.getSnapName()).append("^");
                stringBuilder.append(batchId).append("^~");
                sentList.add(model);
            }
            if (model.getSnapSync().equals("0")) {

            }
        }

        // Drops the final '~', so the text ends in '^' and rows stay separated by '~'.
        if (stringBuilder.length() > 0)
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);

        Realm realm = Realm.getDefaultInstance();
        // projectId must parse as an integer. Integer.parseInt throws NumberFormatException
        // otherwise.
        ProjectMetaDetailModel projectMetaDetailModel = realm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.parseInt(projectId)).findFirst();
        if(realm!=null) {
            realm.close();
        }
        if (batchId != null && batchId.length() > 0) {
            // The batch text is also appended to a local file named after the batch id. That file
            // is uploaded by the background task below.
            if (!stringBuilder.toString().equalsIgnoreCase("~")) {
                String logJson = stringBuilder.toString();
                uploadBatchFileToBlob(batchId, logJson);
            }

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ProjectId", projectId);
            // ProjectType is "Live" or "Staging", depending on the project meta row.
            jsonObject.addProperty("ProjectType",projectMetaDetailModel.isLiveVersion()?"Live":"Staging");
            jsonObject.addProperty("Master", "attendance");
            jsonObject.addProperty("data", stringBuilder.toString());
            jsonObject.addProperty("BatchCount",attendanceCount);
            jsonObject.addProperty("BatchId", String.valueOf(batchId));
            Log.d("SYNC", "KK API Call smupdated "+authDetailModel.getApiUrl()+"sync/smbulksavedata");

            NetworkUtil.initClient(getActivity().getApplicationContext());
            Call<JsonObject> smUpdatedData = AppData.getInstance().apiInterface
                    .postGetSMBulkSaveData(jsonObject, "Bearer " + authDetailModel.getToken());
            Log.d("SYNC", "KK API Call smupdated "+smUpdatedData.request().url());

            // Runs asynchronously. Only HTTP 200 marks the sent rows as synced. A non-200 response
            // or a failure leaves them at '0', so the next save sends them again.
            smUpdatedData.enqueue(new retrofit2.Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {
                        boolean isSuccess=true;
                        for (SMAttendanceModel model : sentList) {
                            // Any update that returns zero or less turns the result into the
                            // "status not updated" message. Both 200 outcomes still navigate back.
                            long row_no = AttendanceHelper.updateAttendanceSyncStatus(pdbh, model);
                            if (row_no <= 0)
                                isSuccess = false;
                        }
                        hideProgressDialog();
                        if(isSuccess) {
                            try {
                                Toast.makeText(getActivity(), pdbh.getMessage("Attendance", "MsgSyncSuccess", "Other Attendance synced!", projectId), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            AppData.getInstance().mainActivity.onBackPressed();
                        } else {
                            try {
                                Toast.makeText(getActivity(), pdbh.getMessage("Attendance", "MsgSyncStatus", "Attendance synced status not updated after sync!", projectId), Toast.LENGTH_LONG).show();
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            AppData.getInstance().mainActivity.onBackPressed();
                        }

                    } else {
                        hideProgressDialog();
                        Toast.makeText(getActivity().getApplicationContext(), pdbh.getMessage("Attendance", "MsgSyncFailed", "Other Attendance not synced!", projectId), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    hideProgressDialog();
                    Toast.makeText(getActivity(), pdbh.getMessage("Attendance", "MsgSyncFailed", "Other Attendance not synced!", projectId), Toast.LENGTH_LONG).show();
                }
            });

        }



        // Runs alongside the HTTP call and uploads each file that FileUtil.getListFiles returns
        // for the batch folder and "ATTENDANCE", including files left from earlier attempts. The
        // returned count is not used further.
        new AsyncTask<Integer, Integer, Integer>() {
            protected Integer doInBackground(Integer... ids) {

                publishProgress();
                String locationOfBatchFolder = Define.getLocationOfBatchFolder();
                File batch = new File(locationOfBatchFolder);
                List<File> files = FileUtil.getListFiles(batch,"ATTENDANCE");

                int count = 0;
                for (int i = 0; i < files.size(); i++) {
                    count++;
                    uploadFilesToBlob(files.get(i));
                }
                publishProgress();
                return count;
            }

            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
            }

            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }
        }.execute();
    }

    /**
     * Writes the batch text to "<batch folder>/<batchId>.txt", creating the file if it is missing.
     * Nothing is uploaded here, since uploadFilesToBlob does that later.
     */
    private boolean uploadBatchFileToBlob(String batchId,String logJson)
    {


        String logLocation = Define.getLocationOfBatchFolder() + File.separatorChar + batchId + ".txt";
        File myLog = new File(logLocation);

        if (!myLog.exists()) {
            try {
                myLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileWriter fw = null;
        boolean isSuccess = true;
        BufferedWriter bw = null;
        try {
            // Opened in append mode, so a second write under the same batch id adds to the end of
            // the file.
            fw = new FileWriter(myLog.getAbsoluteFile(), true);
            bw = new BufferedWriter(fw);
            bw.write(logJson);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return isSuccess;
    }

    /**
     * Runs on the AsyncTask thread and opens its own Realm instance there. The project code comes
     * from the database name: it is lowercased, the literal prefix is removed, and
     * non-alphanumerics are stripped. For example, "Store_Data-2" becomes "storedata2".
     */
    private boolean uploadFilesToBlob(File file) {
        boolean isSuccess;
        String projectCode = "";
        Realm realm = Realm.getDefaultInstance();
        AuthDetailModel initPlexiceHelper = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        projectCode = String.valueOf(initPlexiceHelper.getDatabaseName());
        projectCode = projectCode.toLowerCase();
        projectCode = projectCode.replace("plexice_", "");
        projectCode = projectCode.replaceAll("[^A-Za-z0-9]", "");
        Setting setting = realm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
        String storageProvider;
        // Without a "StorageProvider" setting row, the provider falls back to the literal default.
        if (setting == null) {
            storageProvider = "Azure";
        } else {
            storageProvider = setting.getSettingValue();
        }
        // On success the local file is deleted, so later passes do not upload it again. A failed
        // upload keeps the file for the next pass.
        isSuccess = StorageProviderFactory.uploadSmartBatchFile(file, projectCode, Integer.parseInt(this.projectId), storageProvider);
        if (isSuccess == true) {
            try {
                // File has been uploaded, delete the local copy
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception ex) {
                // Ignore
            }
        }
        if (realm != null)
            realm.close();
        return isSuccess;
    }

    /**
     * The argument is appended after "where". For example, "sync='0'" gives "select * from
     * SMAttendance where sync='0'". A missing column makes getColumnIndexOrThrow throw, which is
     * caught, and the rows read so far are returned. An empty result gives an empty list, and the
     * cursor is closed in finally.
     */
    public ArrayList<SMAttendanceModel> getAttendanceForSync(String query)
    {
        ArrayList<SMAttendanceModel> list=new ArrayList<>();
        query="select * from SMAttendance where "+query;
        Cursor cursor=pdbh.selectQuery(query);
        try
        {
            if(cursor!=null)
            {
                if(cursor.moveToFirst())
                {
                    do {
                        SMAttendanceModel pr = new SMAttendanceModel();

                        pr.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                        pr.setUserid(cursor.getString(cursor.getColumnIndexOrThrow("userid")));
                        pr.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                        pr.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                        pr.setLoginid(cursor.getString(cursor.getColumnIndexOrThrow("loginid")));
                        pr.setAttendance(cursor.getString(cursor.getColumnIndexOrThrow("attendance")));
                        pr.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                        pr.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                        pr.setProjectID(cursor.getString(cursor.getColumnIndexOrThrow("projectid")));
                        pr.setSync(cursor.getString(cursor.getColumnIndexOrThrow("sync")));
                        pr.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                        pr.setResponsedate(cursor.getString(cursor.getColumnIndexOrThrow("responsedate")));
                        pr.setGpsType(cursor.getString(cursor.getColumnIndexOrThrow("gps_type")));
                        pr.setSnapName(cursor.getString(cursor.getColumnIndexOrThrow("snap_name")));
                        pr.setSnapSync(cursor.getString(cursor.getColumnIndexOrThrow("snap_sync")));

                        list.add(pr);
                    }while (cursor.moveToNext());
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }finally
        {
            if(cursor!=null)
            {
                cursor.close();
            }
        }
        return list;

    }

    /**
     * Searches attendanceList linearly, ignoring case. It returns 0 both for a match at index 0
     * and for no match, including null. With [Present, Absent], "absent" gives 1 and "Leave" gives
     * 0. saveAttendance uses contains to tell those two cases apart.
     */
    public int restoreAttendance1(String option) {
        int i = 0;
        int size = attendanceList.size();
        while (i < size) {
            if (attendanceList.get(i).equalsIgnoreCase(option)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    /**
     * Binds one row per entry in nameList, each with a name label and an attendance spinner.
     */
    private class OtherListAttendance extends RecyclerView.Adapter<OtherListAttendance.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tile_otherattendance, parent, false);
            return new MyViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Rows are indexed by nameList, and the mapping is taken from otherMappingList at the
            // same position, so both lists must stay in the same order.
            final SMUserMapping userMapping = otherMappingList.get(position);
            Log.e("Jorin"," user map "+userMapping.attendance);
            holder.txtAttendanceName.setText(nameList.get(position));

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mCtx, android.R.layout.simple_spinner_item, attendanceList);
            adapter.setDropDownViewResource(R.layout.spinner_textview);
            holder.spn_attendance.setAdapter(adapter);

            // Selection is applied in three steps, and the last matching step wins: the mapping's
            // own label, then a saved option entry for the user, then a choice recorded in
            // selectedUserList under this row's label.
            if (userMapping.attendance != null && !userMapping.attendance.equalsIgnoreCase("")) {
                holder.spn_attendance.setSelection(restoreAttendance1(userMapping.attendance));
            } else {
                holder.spn_attendance.setSelection(0);
            }

            if (attendanceOptionList.size() > 0) {
                for (String item : attendanceOptionList) {
                    String[] arr = item.split(":");
                    if (userMapping.userid.equalsIgnoreCase(arr[0])) {
                        Log.e("Jorin", " arr " +arr[2]);
                        holder.spn_attendance.setSelection(restoreAttendance1(arr[2]));
                    }
                }
            }

            if (selectedUserList.get(nameList.get(position)) != null && !(selectedUserList.get(nameList.get(position))).toString().equalsIgnoreCase("")) {
                holder.spn_attendance.setSelection(restoreAttendance1((selectedUserList.get(nameList.get(position))).attendance.toString()));
            }

            // Detaching the listener first, then setting the tag and a new listener, ties the
            // callback to this position's mapping when a holder is reused.
            holder.spn_attendance.setOnItemSelectedListener(null);
            holder.spn_attendance.setTag(userMapping);
            holder.spn_attendance.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int selectedPosition, long id) {
                    // Writes the trimmed label into the shared mapping object. The same object is
                    // also stored in userMappingList, so saveAttendance sees the choice.
                    userMapping.attendance = holder.spn_attendance.getSelectedItem().toString().trim();
                    if (holder.spn_attendance.getSelectedItem() != null) {
                        selectedUserList.put(nameList.get(position), userMapping);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Records the current selection right away, so every bound row has an entry in
            // selectedUserList even if the user never touches its spinner.
            userMapping.attendance = holder.spn_attendance.getSelectedItem().toString().trim();
            Log.e("Jorin " , "check attendace data "+holder.spn_attendance.getSelectedItem().toString());
            if (holder.spn_attendance.getSelectedItem() != null) {
                selectedUserList.put(nameList.get(position), userMapping);
            }
        }

        /**
         * Runs the same case-insensitive search with the same fallback to 0 as the fragment's
         * method, over the same attendanceList.
         */
        public int restoreAttendance1(String option) {
            int i = 0;
            int size = attendanceList.size();
            while (i < size) {
                if (attendanceList.get(i).equalsIgnoreCase(option)) {
                    return i;
                }
                i++;
            }
            return 0;
        }
        @Override
        public int getItemCount() {
            return nameList.size();
        }



        /**
         * Only txtAttendanceName and spn_attendance are looked up from the row layout.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtAttendanceReassign1, txtAttendanceReassign2, txtAttendanceName;
            Button btnAttendanceReassign1, btnAttendanceReassign2 ;
            Spinner spn_attendance;

            public MyViewHolder(View view) {
                super(view);

                txtAttendanceName = (TextView) view.findViewById(R.id.txt_attendanceName);
                spn_attendance = (Spinner) view.findViewById(R.id.spn_attendance);

            }
        }

    }

}
