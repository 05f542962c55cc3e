/*
 * Shows the stores of today's call cycle, or of a chosen route, as colored numbered pins on a
 * Google map, tracks the device position, and lets the user act on a store from a bottom sheet.
 * onCreateView wires the views, reads the signed-in user from Realm, resolves projectId and the
 * project flags, then starts the MapView; onMapReady sets up listeners, and plotOutletLocations
 * draws a pin and circle for each store that has coordinates. Opening a pin's info window fills
 * the activity's bottom sheet and tags it, the direction button and the marker with that
 * SMCallcycle. onClick reads those tags back to give directions, reload or sync the store, or
 * start the visit. Map location updates drive the user radius and the distance text, while GmsGps
 * or GeoCoding supply the position used for the geofence check.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.LocationUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own map-ready, info-window, marker-click, location-change and view-click listener,
 * so all callbacks share the fields of one instance. The bottom sheet, its text views and the
 * direction button belong to the hosting activity's layout and are looked up there rather than
 * inflated here.
 */
public class SMFragmentCallcycleMap extends Fragment implements OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener
        , GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMyLocationChangeListener, View.OnClickListener {
    private static final String TAG = SMFragmentCallcycleMap.class.getSimpleName();

    /**
     * Null until onMapReady runs; plotOutletLocations and addCircle do nothing while it is null.
     */
    private GoogleMap map;
    private Context mContext;
    /**
     * Latest position from onMyLocationChange, read by the info window to show the distance to the
     * store.
     */
    private Location location;
    private LayoutInflater inflater;
    /**
     * Marker whose info window contents were built most recently; set in getInfoContents.
     */
    private Marker storeMk;
    private Marker userMk;
    private MapView mapView = null;
    private MarkerOptions currentPositionMarker = null;
    private Marker currentLocationMarker;
    /**
     * Rows from CallcycleHelper.getTodaysCallcycle, reloaded by each plotOutletLocations run.
     */
    private ArrayList<ContentValues> lstTodaysCallcycle = new ArrayList<>();
    /**
     * Stores drawn as markers; replaced on each plotOutletLocations run with the rows for the
     * current route.
     */
    public ArrayList<SMCallcycle> lstCallcycle = new ArrayList<>();
    /**
     * Dependency check results keyed by store code. addMarkerOnMap uses them to force the blue
     * state and the bottom sheet click uses them to explain it; the map keeps its last contents
     * when the QUESTION_ or DEPENDENCY_ table is missing.
     */
    public HashMap<String, SMCallcycle> _objectMap = new HashMap<>();

    /**
     * Position at which the user radius was last drawn; onMyLocationChange redraws only after
     * moving more than 100 m away from it.
     */
    private Location lastL;
    /**
     * False until the first location update zooms the camera; reset in initVal and onDestroyView
     * so a recreated view zooms again.
     */
    private boolean isCurrentLocationSet = false;

    private String inTime = "";
    private String outTime = "";
    private String reason = "";
    /**
     * Database helper; initVal takes the shared AppData helper when none is set yet.
     */
    private PlexiceDBHelper pdbh;
    /**
     * Set from the form in the constructor or resolved in initVal, and used to build per-project
     * table names such as CALLCYCLE_ followed by the id.
     */
    private String projectId;

    private String mUserDisplayName;
    private String mUserAccountId;
    private String mUserName;
    private GoogleMap.InfoWindowAdapter myInfoWindowAdapter;
    private FloatingActionButton btnDirection;
    private View viewBottomSheet, viewIndicator;
    private TextView txtDist, txtIn, txtOut, txtStore, txtStoreAddr;
    private TextView tvReload, tvSync;
    private ImageButton btnReload, btnSync;
    /**
     * Controls the activity's bottom sheet; the sheet is hidden before each store action and
     * expanded when an info window is built.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    private PlexiceObject plexiceObject;
    private int primaryColor;
    private StyleInitializer style;

    public GmsGps mGmsLocation;

    public GeoLocations locations;

    public boolean isGpsStarted;

    public GeoCoding geoCoding;

    /**
     * Holds the project's isGeoFencingRequired setting, read again on each bottom sheet click.
     */
    public String isGeoFencingRequired = "";

    private BaseForm baseForm;
    /**
     * Geofence radius in meters from the Radius setting, default 1000; set by checkGeofence.
     */
    int radius = 0;
    /**
     * Location request settings passed to GmsGps in onResume.
     */
    int priority = 100;
    long interval = 5L, fastestInterval = 1L;
    double lati = 0.0, lngi = 0.0;
    double tPlat = 0.0, tpLng = 0.0;
    /**
     * Distance in meters from the device to the store from the last checkGeofence;
     * showAlertGeofencing displays it.
     */
    double dist = 0.0;
    /**
     * Number of stores with coordinates drawn by the last plotOutletLocations run.
     */
    int displayOutlets = 0;
    private String scrnGB = null;

    /**
     * The Page argument; an empty or null value selects today's call cycle instead of a named
     * route.
     */
    public String route = "";

    private Screen scrn;

    /**
     * Device position for the geofence check, written by setLocation, the GeoCoding listener and
     * checkGeofence's fallback; 0.0 means no position yet.
     */
    public double latitude = 0.0, longitude = 0.0;
    /**
     * Store coordinates parsed by the last checkGeofence.
     */
    double lat = 0.0, lng = 0.0;

    /**
     * Result of the last checkGeofence. Starts true, and keeps its previous value when no position
     * is known and GeoFenceNoLocationMsg is not Yes.
     */
    private boolean geoFenced = true;

    private boolean hasStartedChecking = false;

    public Location mLocation;

    public boolean gpsEnabled = false;

    public boolean gmsEnabled = false;

    public boolean isGpsAndCellular = false, isGmsStarted = false;

    /**
     * Source of the last position: provider and accuracy from setLocation, such as GPS|12.5, or
     * the provider text from GeoCoding.
     */
    public String gps_type = "NO";

    /**
     * Timing values handed to GeoCoding; gpsLocationService lowers them to 1, 10 and 30 before
     * use. network_delay also sets, in seconds, when the one-shot task in checkLocationWithGps
     * runs, so it is 60 unless GeoCoding was started first.
     */
    private int gps_period = 20;

    private int network_delay = 60;

    private int last_delay = 120;

    /**
     * Card with order-age counts, filled by initCastrolView.
     */
    CardView cardLayout;

    TextView tvFirst, tvSecond, tvThird, tvTotal;

    /**
     * Positions accepted from GeoCoding; more than five with a GPS provider stops GPS updates in
     * the listener.
     */
    private ArrayList<GeoLocations> locationsList;

    /**
     * Project flags read by initFlags from the TYPE_ table; each one is true only when its setting
     * is Yes, in any letter case.
     */
    private boolean isShowTimeDifference = false;

    private boolean storeTimeFromQuestions = false;

    private boolean sequencestores = false;

    private boolean mapCastrolView = false;

    /**
     * Public no-argument constructor that the framework needs to recreate the fragment; baseForm,
     * scrn and scrnGB stay null on that path.
     */
    public SMFragmentCallcycleMap() {

    }

    /**
     * Keeps the form and screen, and takes projectId from the form's project info only when that
     * id is present and non-empty; otherwise initVal resolves it later.
     */
    public SMFragmentCallcycleMap(BaseForm baseForm, Screen scrn, String scrnGB) {
        this.baseForm = baseForm;
        if (baseForm != null) {
            if (baseForm.projectInfo != null) {
                if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                    this.projectId = baseForm.projectInfo.projectId;
                }
            }
        }
        this.scrn = scrn;
        this.scrnGB = scrnGB;
    }

    /**
     * Puts mPage into the arguments under Page, which initVal reads as the route.
     */
    public static SMFragmentCallcycleMap newInstance(String mPage, String mTitle, BaseForm baseForm, Screen scrn, String scrnGB) {
        SMFragmentCallcycleMap fragment = new SMFragmentCallcycleMap(baseForm, scrn, scrnGB);
        Bundle args = new Bundle();
        args.putString("Page", mPage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters: initViews finds the views later steps use, getRealmObjects fills the user ids
     * the store queries need, and initVal sets mContext, pdbh and projectId before initFlags reads
     * the TYPE_ table. initCastrolView depends on mapCastrolView from initFlags, and the map
     * itself arrives later through onMapReady.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.inflater = inflater;
        View view = inflater.inflate(R.layout.sm_frag_callcycle_map, container, false);

        initViews(view, savedInstanceState);
        styleScreen(view);
        getRealmObjects();

        initVal(view);
        initFlags();

        // Starts the asynchronous map load; markers are drawn only once onMapReady runs.
        initMap(savedInstanceState);

        initCastrolView();
        initListener();
        initLanguage();

        return view;
    }

    /**
     * With the castrolMapView flag on, this hides the card and fills three counts of stores on the
     * route by last order age, plus their sum; for example, counts of 4, 2 and 1 show Total: 7.
     * With the flag off nothing changes.
     */
    private void initCastrolView() {
        if (mapCastrolView) {
            cardLayout.setVisibility(View.GONE);

            int firstCount = CallcycleHelper.getCastrolCount(projectId, route, "where lastorder_status = '30 TO 90 DAYS'");
            int secondCount = CallcycleHelper.getCastrolCount(projectId, route, "where lastorder_status = '90 TO 180 DAYS'");
            int thirdCount = CallcycleHelper.getCastrolCount(projectId, route, "where lastorder_status = 'MORE THAN 180 DAYS'");

            tvFirst.setText("30 to 90 days: " + firstCount);
            tvSecond.setText("90 to 180 days: " + secondCount);
            tvThird.setText("More than 180 days: " + thirdCount);
            tvTotal.setText("Total: " + (firstCount + secondCount + thirdCount));
        }
    }

    /**
     * Reads four Yes/No flags from the project type master, each defaulting to No. When pdbh,
     * projectId or the TYPE_ table is missing, every flag keeps its false default.
     */
    private void initFlags() {
        if (pdbh != null) {
            if (projectId != null) {
                if (pdbh.tableExists("TYPE_" + projectId)) {
                    String showTimeDiff = pdbh.gettypemasterstring(projectId, "StoreTimeDifference", "No");
                    isShowTimeDifference = showTimeDiff.equalsIgnoreCase("Yes");

                    String timeFromQuestions = pdbh.gettypemasterstring(projectId, "StoreTimeFromQuestions", "No");
                    storeTimeFromQuestions = timeFromQuestions.equalsIgnoreCase("Yes");

                    String sequencestoresStr = pdbh.gettypemasterstring(projectId, "SequenceMarkers", "No");
                    sequencestores = sequencestoresStr.equalsIgnoreCase("Yes");

                    String mapViewStr = pdbh.gettypemasterstring(projectId, "castrolMapView", "No");
                    mapCastrolView = mapViewStr.equalsIgnoreCase("Yes");
                }
            }
        }
    }

    private void initLanguage() {

        LanguageUtils.initLanguage(getActivity());
    }

    /**
     * The bottom sheet view itself is clickable and goes to onClick's bottom_sheet case, which
     * starts the store visit.
     */
    private void initListener() {

        btnReload.setOnClickListener(this);
        btnSync.setOnClickListener(this);
        viewBottomSheet.setOnClickListener(this);
        btnDirection.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("Map", "KK Google Map onStop");
    }

    /**
     * Resets isCurrentLocationSet so the next view's first location update zooms the camera and
     * draws the user radius again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("Map", "KK Google Map onDestroyView");
        isCurrentLocationSet = false;
    }

    /**
     * Without fine or coarse location permission it returns right after storing the map. In that
     * case no listeners, no info window adapter and no markers are set for this map.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.setMyLocationEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        // Zoom 15 applies before any location is known; the first location update then centers on
        // the user at the same zoom.
        map.animateCamera(CameraUpdateFactory.zoomTo(15));
        map.setOnMyLocationChangeListener(this);
        map.setOnInfoWindowClickListener(this);
        // The adapter builds the info window contents and, in doing so, fills the bottom sheet for
        // the tapped store.
        myInfoWindowAdapter = new MyInfoWindowAdapter(lstTodaysCallcycle);
        map.setInfoWindowAdapter(myInfoWindowAdapter);
        map.setOnMarkerClickListener(this);

        map.getUiSettings().setMapToolbarEnabled(true);
        map.getUiSettings().setAllGesturesEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);

        // Draws the stores now that map is non-null, because the plotting step skips its work
        // while the map is missing.
        plotOutletLocations();
    }

    /**
     * The BackgroundColor style entry must exist and be parseable by Color.parseColor, since it is
     * trimmed and parsed with no fallback.
     */
    private void styleScreen(View view) {
        style = StyleInitializer.getInstance(getActivity());
        String backgroundColor = style.getStyles().get("BackgroundColor").trim();
        view.setBackgroundColor(Color.parseColor(backgroundColor));
    }

    /**
     * The map and count views come from this fragment's layout, while the direction button, bottom
     * sheet and its text views come from the host activity, which must already contain them. The
     * sheet starts hidden and can be hidden again by the user.
     */
    private void initViews(View view, Bundle savedInstanceState) {
        // Initializes the Maps SDK before the MapView and BitmapDescriptorFactory are used.
        MapsInitializer.initialize(getActivity());
        mapView = view.findViewById(R.id.mapview);

        btnDirection = getActivity().findViewById(R.id.btn_direction);
        viewBottomSheet = getActivity().findViewById(R.id.bottom_sheet);

        txtStore = getActivity().findViewById(R.id.txt_store);
        txtStoreAddr = getActivity().findViewById(R.id.txt_storeaddress);
        tvReload = getActivity().findViewById(R.id.tv_reload);
        tvSync = getActivity().findViewById(R.id.tv_sync);
        txtDist = getActivity().findViewById(R.id.txt_distance);
        txtIn = getActivity().findViewById(R.id.txt_In);
        txtOut = getActivity().findViewById(R.id.txt_Out);
        btnReload = getActivity().findViewById(R.id.btn_reload);
        btnSync = getActivity().findViewById(R.id.btn_sync);
        viewIndicator = getActivity().findViewById(R.id.view_indicator);

        bottomSheetBehavior = BottomSheetBehavior.from(viewBottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        cardLayout = view.findViewById(R.id.card_layout);
        tvTotal = view.findViewById(R.id.tv_total);
        tvFirst = view.findViewById(R.id.tv_first);
        tvSecond = view.findViewById(R.id.tv_second);
        tvThird = view.findViewById(R.id.tv_third);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // Cases fall through on purpose: each state also logs the ones below it
                switch (i) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        Log.d("BSB", "collapsed");
                    case BottomSheetBehavior.STATE_SETTLING:
                        Log.d("BSB", "settling");
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Log.d("BSB", "expanded");
                    case BottomSheetBehavior.STATE_HIDDEN:
                        Log.d("BSB", "hidden");
                    case BottomSheetBehavior.STATE_DRAGGING:
                        Log.d("BSB", "dragging");
                        break;
                }
            }

            // An offset of -1 means the sheet is fully hidden, so the direction button is hidden
            // along with it.
            @Override
            public void onSlide(@NonNull View view, float v) {
                Log.d("BSB", "sliding " + v);
                if (v == -1) {
                    btnDirection.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Resolves projectId in order: keep the constructor value; otherwise use
     * AppData.selectedProjectId; otherwise take the form's id and also store it in AppData. With
     * none of these available, projectId stays null.
     */
    public void initVal(View view) {
        mContext = getActivity();
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        style = StyleInitializer.getInstance(mContext);
        primaryColor = Color.parseColor(style.getStyles().get("PrimaryColor").trim());
        isCurrentLocationSet = false;
        // Requires the argument bundle from newInstance; getArguments is null when the fragment is
        // built without it.
        route = getArguments().getString("Page");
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

    /**
     * Reads the user id and display name from AuthDetailModel row 1 and the username from
     * UserCredentials row 1. Any exception, for example a missing row, is swallowed and leaves
     * these fields null; the Realm instance is closed in finally either way.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realmobj) {

                    AuthDetailModel auth_user = realmobj.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(auth_user.getUserId());
                    mUserDisplayName = auth_user.getDisplayName();

                    UserCredentials cr = realmobj.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = cr.getUsername();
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
     * Passes creation to the MapView as its lifecycle requires, then requests the map; onMapReady
     * receives it later. Exceptions are ignored, so map then stays null and nothing is drawn.
     */
    private void initMap(Bundle savedInstanceState) {

        if (mapView != null) {
            try {
                mapView.onCreate(savedInstanceState);
                mapView.getMapAsync(this);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Runs only when the CALLCYCLE_ table exists and the map is ready. It clears the whole map,
     * user radius included, reloads the rows, refreshes dependency results when both the QUESTION_
     * and DEPENDENCY_ tables exist, and adds a marker for each store. A null or blank route uses
     * the fixed label 1) Todays Callcycle; any other route is passed as is.
     */
    public void plotOutletLocations() {
        if (pdbh.tableExists("CALLCYCLE_" + projectId)) {
            // Reset here because addMarkerOnMap increments it for each store it draws.
            displayOutlets = 0;
            if (map != null) {
                // Removes old markers and circles, so redrawing does not stack pins.
                map.clear();

                lstTodaysCallcycle = CallcycleHelper.getTodaysCallcycle(pdbh, "CALLCYCLE_" + projectId, route);

                if (lstCallcycle != null) {
                    if (lstCallcycle.size() > 0)
                        lstCallcycle.clear();
                }

                if (route != null) {
                    if (route.trim().isEmpty()) {
                        if (pdbh.tableExists("QUESTION_" + projectId)
                                && pdbh.tableExists("DEPENDENCY_" + projectId)) {
                            _objectMap = CallcycleHelper.getCallCycleDependencyCheck(projectId, route, mUserName, mUserAccountId);
                        }
                        lstCallcycle = CallcycleHelper.getCallCycleDatafor(projectId, "1) Todays Callcycle", mUserName, mUserAccountId, storeTimeFromQuestions, isShowTimeDifference);
                    } else {
                        if (pdbh.tableExists("QUESTION_" + projectId)
                                && pdbh.tableExists("DEPENDENCY_" + projectId)) {
                            _objectMap = CallcycleHelper.getCallCycleDependencyCheck(projectId, route, mUserName, mUserAccountId);
                        }
                        lstCallcycle = CallcycleHelper.getCallCycleDatafor(projectId, route, mUserName, mUserAccountId, storeTimeFromQuestions, isShowTimeDifference);
                    }
                } else {
                    if (pdbh.tableExists("QUESTION_" + projectId)
                            && pdbh.tableExists("DEPENDENCY_" + projectId)) {
                        _objectMap = CallcycleHelper.getCallCycleDependencyCheck(projectId, route, mUserName, mUserAccountId);
                    }
                    lstCallcycle = CallcycleHelper.getCallCycleDatafor(projectId, "1) Todays Callcycle", mUserName, mUserAccountId, storeTimeFromQuestions, isShowTimeDifference);
                }

                for (SMCallcycle callcycle : lstCallcycle) {
                    addMarkerOnMap(map, callcycle);
                }
            }
        }

    }

    /**
     * Maps today's assigned, completed and synced counts for a store to a color code: 0 blue when
     * neither assigned nor completed is positive, 2 red while completed is below assigned, 3 green
     * when completed covers assigned and does not exceed synced, else 1 yellow. For example,
     * assigned 3, completed 3, synced 2 gives 1; with synced 3 it gives 3; assigned 3, completed 1
     * gives 2.
     */
    int getColor(String store) {

        int assignedCount = pdbh.getSumOf("assigned", "SMReference", "where storecode='" + store + "' and projectid='" + projectId + "'" + " and Date(responsedate) = Date('now','localtime')");

        int completedCount = pdbh.getSumOf("completed", "SMReference", "where storecode='" + store + "' and projectid='" + projectId + "'" + "and Date(responsedate) = Date('now','localtime')");

        int syncCount = pdbh.getSyncCount(mUserAccountId, store);
        Log.d("maheshsum", "assigned " + assignedCount + " completed" + completedCount + " synced" + syncCount);
        if (completedCount <= 0 && assignedCount <= 0) {
            return 0; //in blue
        } else if (completedCount < assignedCount) {
            return 2; //red
        } else if (completedCount >= assignedCount && completedCount <= syncCount) {
            return 3; //green
        } else if (completedCount >= assignedCount) {
            return 1; //yellow
        }
        return 0;
    }

    /**
     * Returns null and draws nothing for a store with an empty latitude or longitude. Otherwise it
     * counts the store, draws a pin showing the visit order in the color given by getColorNum,
     * adds a 5 m circle, and tags the marker with the SMCallcycle so the info window and the
     * clicks can read it back.
     */
    public Marker addMarkerOnMap(GoogleMap map, @NonNull SMCallcycle callcycle) {
        Marker markertoReturn = null;

        if (callcycle != null) {
            String latStr = callcycle.getLatitude();
            String lngStr = callcycle.getLongitude();
            if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lngStr)) {
                displayOutlets++;
                String sku_code = callcycle.getStorecode();

                String sku_desc = callcycle.getStorename();
                String order = callcycle.getVisitOrder();
                // Both strings must be numeric; Double.parseDouble throws on anything else, which
                // stops the plotting loop.
                LatLng storeCordinates = new LatLng(Double.parseDouble(latStr), Double.parseDouble(lngStr));

                String snippet = sku_code + "|" + sku_desc + "|" + storeCordinates.latitude + " | " + storeCordinates.longitude;

                if (callcycle != null) {
                    // Any failed dependency check forces color 0, the blue state that the bottom
                    // sheet click treats as needing a reload.
                    SMCallcycle SMObject = _objectMap.get(callcycle.storecode);
                    if (SMObject != null) {
                        if (!SMObject.isCounteractionOk)
                            callcycle.setColorNum(0);
                        else if (!SMObject.isHDependencyOk)
                            callcycle.setColorNum(0);
                        else if (!SMObject.isTaskDependencyOk)
                            callcycle.setColorNum(0);
                        else if (!SMObject.isCategoryDependencyOk)
                            callcycle.setColorNum(0);
                    }
                }
                int markerColor;
                // default falls into case 0, so any color number other than 1 to 3 draws a blue
                // pin.
                switch (callcycle.getColorNum()) {
                    default:
                    case 0: {
                        // With SequenceMarkers on, the pin is explicitly non-draggable and
                        // non-flat; both branches use the same numbered bitmap.
                        if (sequencestores) {
                            markertoReturn = map.addMarker(new MarkerOptions()
                                    .position(storeCordinates).draggable(false).flat(false)
                                    .title("(" + storeCordinates.latitude + " , " + storeCordinates.longitude + ")")
                                    .snippet(snippet).icon(BitmapDescriptorFactory.fromBitmap(createStoreMarker(order, ContextCompat.getColor(getActivity(), R.color.indicator_blue))))
                            );
                        } else {
                            markertoReturn = map.addMarker(new MarkerOptions()
                                    .position(storeCordinates)
                                    .title("(" + storeCordinates.latitude + " , " + storeCordinates.longitude + ")")
                                    .snippet(snippet)
                                    .visible(true)
                                    .icon(BitmapDescriptorFactory.fromBitmap(createStoreMarker(order, ContextCompat.getColor(mContext, R.color.indicator_blue))))
                            );
                        }
                        markerColor = ContextCompat.getColor(mContext, R.color.indicator_blue);
                    }
                    break;
                    case 1: {
                        if (sequencestores) {
                            markertoReturn = map.addMarker(new MarkerOptions()
                                    .position(storeCordinates).draggable(false).flat(false)
                                    .title("(" + storeCordinates.latitude + " , " + storeCordinates.longitude + ")")
                                    .snippet(snippet)
                                    .icon(BitmapDescriptorFactory.fromBitmap(createStoreMarker(order, ContextCompat.getColor(getActivity(), R.color.indicator_yellow))))
                            );
                        } else {
                            markertoReturn = map.addMarker(new MarkerOptions()
                                    .position(storeCordinates)
                                    .title("(" + storeCordinates.latitude + " , " + storeCordinates.longitude + ")")
                                    .snippet(snippet)
                                    .visible(true)
                                    .icon(BitmapDescriptorFactory.fromBitmap(createStoreMarker(order, ContextCompat.getColor(mContext, R.color.indicator_yellow))))
                            );
                        }
                        markerColor = ContextCompat.getColor(mContext, R.color.indicator_yellow);
                    }
                    break;
                    case 2: {
                        if (sequencestores) {
                            markertoReturn = map.addMarker(new MarkerOptions()
                                    .position(storeCordinates).draggable(false).flat(false)
                                    .title("(" + storeCordinates.latitude + " , " + storeCordinates.longitude + ")")
                                    .snippet(snippet)
                                    .icon(BitmapDescriptorFactory.fromBitmap(createStoreMarker(order, ContextCompat.getColor(getActivity(), R.color.indicator_red))))
                            );
                        } else {
                            markertoReturn = map.addMarker(new MarkerOptions()
                                    .position(storeCordinates)
                                    .title("(" + storeCordinates.latitude + " , " + storeCordinates.longitude + ")")
                                    .snippet(snippet)
                                    .visible(true)
                                    .icon(BitmapDescriptorFactory.fromBitmap(createStoreMarker(order, ContextCompat.getColor(mContext, R.color.indicator_red))))
                            );
                        }
                        markerColor = ContextCompat.getColor(mContext, R.color.indicator_red);

                    }
                    break;
                    case 3: {
                        if (sequencestores) {
                            markertoReturn = map.addMarker(new MarkerOptions()
                                    .position(storeCordinates).draggable(false).flat(false)
                                    .title("(" + storeCordinates.latitude + " , " + storeCordinates.longitude + ")")
                                    .snippet(snippet)
                                    .icon(BitmapDescriptorFactory.fromBitmap(createStoreMarker(order, ContextCompat.getColor(getActivity(), R.color.indicator_green))))
                            );
                        } else {
                            markertoReturn = map.addMarker(new MarkerOptions()
                                    .position(storeCordinates)
                                    .title("(" + storeCordinates.latitude + " , " + storeCordinates.longitude + ")")
                                    .snippet(snippet)
                                    .visible(true)
                                    .icon(BitmapDescriptorFactory.fromBitmap(createStoreMarker(order, ContextCompat.getColor(mContext, R.color.indicator_green))))
                            );
                        }
                        markerColor = ContextCompat.getColor(mContext, R.color.indicator_green);

                    }
                    break;
                }
                // The circle is filled with the pin color and outlined in dark grey, with a radius
                // of 5 m.
                addCircle(storeCordinates, 5, ContextCompat.getColor(mContext, R.color.button_dark_grey), markerColor);
                // The tag lets getInfoContents and onInfoWindowClick get the store back from the
                // marker.
                markertoReturn.setTag(callcycle);
            }
        }
        return markertoReturn;

    }

    /**
     * Keeps only the hue of the given color for a default pin, so saturation and value are
     * dropped; a dark red and a light red therefore give the same pin.
     */
    public BitmapDescriptor getMarkerIcon(String color) {
        float[] hsv = new float[3];
        //hsv[0]-hue
        //hsv[1]-saturation
        //hsv[2]-value

        Color.colorToHSV(Color.parseColor(color), hsv);
        return BitmapDescriptorFactory.defaultMarker(hsv[0]);
    }

    /**
     * Does nothing until the map is ready; the radius is in meters.
     */
    public void addCircle(LatLng latLng, int radius, int strokeColor, int fillColor) {

        if (map != null) {
            CircleOptions circleOptions = new CircleOptions()
                    .center(latLng)   //set center
                    .radius(radius)   //set radius in meters
                    .fillColor(fillColor)
                    .strokeColor(strokeColor);

            map.addCircle(circleOptions);

            Circle mapCircle = map.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(radius)
                    .strokeColor(strokeColor)
                    .fillColor(fillColor));
            mapCircle.setVisible(true);

        }
    }

    /**
     * Radius comes from the first plexObject of scrn, which must hold at least one when scrn is set.
     * A null scrn or value gives 0 m, and a non-numeric one throws NumberFormatException.
     */
    public void addRadiusOnMarker(GoogleMap map, Location userLocation, boolean isZoomEnabled) {
        String radiuStr;
        LatLng latLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());

        radiuStr = scrn != null ? scrn.plexObjects.get(0).radiusInMetersField : null;

        int radius = radiuStr != null ? Integer.parseInt(radiuStr) : 0;

        // The fill is the stroke color with alpha 0x4D, about 30 percent opaque, so the map shows
        // through.
        addCircle(latLng, radius, Color.parseColor("#BCA9F5"), Color.parseColor("#4DBCA9F5"));
        if (isZoomEnabled) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()), 15));
        }
    }


    /**
     * Resumes the MapView, recreates GmsGps with the field settings, then runs checkGps. Because
     * of the isGpsStarted guard, checkGps starts polling or GeoCoding only once for each instance.
     */
    @Override
    public void onResume() {
        if (mapView != null) {
            try {
                mapView.onResume();
            } catch (Exception e) {
            }
        }
        mGmsLocation = new GmsGps(getContext(), priority, interval, fastestInterval);

        checkGps();
        super.onResume();
        Log.d("Map", "KK Google Map onResume");
    }

    /**
     * Forwards the pause to the MapView, ignoring any exception from it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            try {

                mapView.onPause();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Forwards the destroy to the MapView so it releases its resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (Exception e) {
            }
        }
        Log.d("Map", "KK Google Map onDestroyView");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Returning false keeps the map's default behavior of centering on the marker and opening its
     * info window, which calls getInfoContents.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        return false;
    }

    /**
     * The first update after view creation draws the user radius and zooms to it. Later updates
     * redraw without zooming only after moving more than 100 m from lastL; for example, updates 40
     * m and then 130 m away skip the first and redraw on the second, which becomes the new lastL.
     * Older circles stay until plotOutletLocations clears the map.
     */
    @SuppressWarnings("MissingPermission")
    @Override
    public void onMyLocationChange(Location userLocation) {

        if (isCurrentLocationSet == false) {
            addRadiusOnMarker(map, userLocation, true);
            lastL = userLocation;
            isCurrentLocationSet = true;
        }


        if (lastL != null) {
            if (lastL.distanceTo(userLocation) > 100) {
                addRadiusOnMarker(map, userLocation, false);
                lastL = userLocation;
            }
        }

        location = userLocation;

    }

    /**
     * Hides the sheet if it is open, then simulates a click on it, so onClick's bottom_sheet case
     * handles the store using the tag set by getInfoContents.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        if (marker.getTag() != null) {

            SMCallcycle tag = (SMCallcycle) marker.getTag();

            if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {

                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                btnDirection.setVisibility(View.GONE);
            }

            viewBottomSheet.performClick();
        }
    }

    /**
     * Dispatches on view id. Each store action reads the SMCallcycle tag that getInfoContents set
     * on the clicked view or on the bottom sheet, so an info window must have been shown first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_direction: {
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    btnDirection.setVisibility(View.GONE);
                }

                SMCallcycle callcycle = (SMCallcycle) view.getTag();
                String latitude = callcycle.getLatitude();
                String longitude = callcycle.getLongitude();
                // Builds a directions URL that uses the store's coordinates as the destination.
                String directionUrl = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=" + latitude + "," + longitude);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(directionUrl));
                // First tries the Google Maps app directly, then any app that handles the URL, and
                // finally shows a toast when neither exists.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    try {
                        Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(directionUrl));
                        startActivity(unrestrictedIntent);
                    } catch (ActivityNotFoundException innerEx) {
                        Toast.makeText(mContext.getApplicationContext(), "Please Install/Enable google map application", Toast.LENGTH_LONG).show();
                    }
                }

            }
            break;

            // After confirmation, deletes the selected store's master data and starts downloading
            // it again for that one store.
            case R.id.btn_reload: {
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    btnDirection.setVisibility(View.GONE);
                }
                new AlertBottomSheetDialog.Builder(getContext())
                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                        .setTitleText(getString(R.string.alert))
                        .setContentText("Do you want to reload data ?")
                        .setConfirmText(getString(R.string.yes))
                        .setConfirmClickListener(dialog -> {
                            // The bottom sheet's tag is the store from the most recent info
                            // window.
                            SMCallcycle callcycle = (SMCallcycle) viewBottomSheet.getTag();
                            String store = callcycle.getStorecode();
                            QuestionResponseHelper.deleteMastersOnRelaod(projectId, store);
                            ArrayList<String> stores = new ArrayList<>();
                            stores.add(store);
                            SMSyncManager.getInstance(mContext).initStoreMastersDownloading(projectId, stores, true, null);
                            dialog.dismiss();
                        })
                        .setCancelable(false)
                        .setCancelText(getString(R.string.no))
                        .setCancelClickListener(dialog -> dialog.dismiss())
                        .create()
                        .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            }

            break;
            // After confirmation, starts syncing the selected store only when checkStoreSyncAvl
            // finds data to send; otherwise it shows a toast.
            case R.id.btn_sync: {
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    btnDirection.setVisibility(View.GONE);
                }
                new SMAlertDialog(mContext, SMAlertDialog.WARNING_TYPE)
                        .setTitleText("Alert !")
                        .setContentText("Do you want to sync data ?")
                        .setConfirmText("Yes")
                        .setCancelText("No")
                        .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(SMAlertDialog dialog) {
                                SMCallcycle callcycle = (SMCallcycle) viewBottomSheet.getTag();
                                String store = callcycle.getStorecode();
                                ArrayList<String> stores = new ArrayList<>();
                                stores.add(store);
                                if (checkStoreSyncAvl(stores)) {
                                    SMSyncManager.getInstance(mContext).initStoreMastersSyncing(projectId, stores, true, SMSyncManager.lstSyncMasters, null, SyncType.Normal);
                                } else {
                                    Toast.makeText(getActivity(), "Sync data not available!", Toast.LENGTH_SHORT).show();
                                }
                                dialog.dismiss();
                            }
                        }).setCancelClickListener(new SMAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(SMAlertDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
            }
            break;

            // Color 0 marks a store that is not ready: it opens the reload prompt and toasts the
            // first failed dependency. Any other color goes through the attendance checks, then
            // either starts attendance or passes the click on to the form.
            case R.id.bottom_sheet: {

                SMCallcycle smc = (SMCallcycle) view.getTag();
                String lat = smc.getLatitude();
                String lon = smc.getLongitude();
                String storecode = smc.getStorecode();
                isGeoFencingRequired = pdbh.gettypemasterstring(projectId, "isGeoFencingRequired", "No");
                if (smc.getColorNum() == 0) {
                    //Do call reload
                    btnReload.performClick();

                    SMCallcycle SMObject = _objectMap.get(smc.storecode);
                    if (SMObject != null) {
                        if (!SMObject.isCounteractionOk)
                            Toast.makeText(getActivity(), "Counteraction not mapped properly! ", Toast.LENGTH_LONG).show();
                        else if (!SMObject.isHDependencyOk)
                            Toast.makeText(getActivity(), "HDependency not mapped properly! ", Toast.LENGTH_LONG).show();
                        else if (!SMObject.isTaskDependencyOk)
                            Toast.makeText(getActivity(), "Task Dependency not mapped properly! ", Toast.LENGTH_LONG).show();
                        else if (!SMObject.isCategoryDependencyOk)
                            Toast.makeText(getActivity(), "Category Dependency not mapped properly! ", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(getActivity(), "Please Reload task and try again", Toast.LENGTH_LONG).show();
                    }
                } else {

                    // Empties the shared download list before the visit starts.
                    SMSyncManager.getInstance(mContext).lstDownloadMasters.clear();

                    // With face or self-geofenced attendance on, attendance starts behind a
                    // geofence when the first check, called with true, fails. When that check
                    // passes but the one with false fails, attendance starts without a geofence.
                    // When both pass, the form takes over.
                    if (AppData.getInstance().dbHelper.gettypemasterstring(projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")
                            || AppData.getInstance().dbHelper.gettypemasterstring(projectId, "SelfAttendanceGeofence", "No").equalsIgnoreCase("Yes")
                    ) {
                        if (pdbh.checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, true, projectId) == false) {
                            if (AppData.getInstance().dbHelper.gettypemasterstring(projectId, "isGeoFencingRequiredAttendance", "No").equalsIgnoreCase("Yes")) {
                                if (smc.getLatitude() != null && smc.getLongitude() != null && smc.getLatitude().length() > 0 && smc.getLongitude().length() > 0) {
                                    checkGeofence(smc.getLatitude(), smc.getLongitude());
                                    // geoFenced holds the result computed just now, or its earlier
                                    // value when no position was found and the no-location message
                                    // flag is off.
                                    if (geoFenced) {
                                        CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", smc.getStorecode());
                                    } else {
                                        // dist comes from the checkGeofence call just made.
                                        showAlertGeofencing(dist);
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "Latitude and Longitude not avaialble for selected store", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "FaceApi attendance is enabled, Please enable geofence flag", Toast.LENGTH_LONG).show();
                            }
                        } else if (pdbh.checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, false, projectId) == false) {
                            CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", smc.getStorecode());
                        } else {
                            // Passes the bottom sheet view to the form's button listener once
                            // today's attendance is in place.
                            baseForm.formBuilder.btnClickListener.onClick(view);
                        }
                    } else {
                        // Without those attendance flags, only the check called with false decides
                        // between starting attendance and continuing to the form.
                        if (pdbh.checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, false, projectId) == false) {
                            CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", smc.getStorecode());
                        } else {
                            baseForm.formBuilder.btnClickListener.onClick(view);

                        }
                    }
                }
            }
            break;
            default: {
                break;
            }
        }

    }

    /**
     * Returns true as soon as any store has pending smart sync data or an updated reference, and
     * false for an empty list.
     */
    boolean checkStoreSyncAvl(ArrayList<String> stores) {

        for (String storecode : stores) {
            boolean isSmartSyncAvl = CallcycleHelper.isSmartSyncAvl(mUserAccountId, storecode, SMSyncManager.lstSyncMasters, "");
            if (isSmartSyncAvl == true) {
                return true;
            }

            boolean isReferenceUpdated = CallcycleHelper.isReferenceUpdated(mUserName, storecode, "");
            if (isReferenceUpdated == true) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the distance rounded to whole meters, for example 1234.6 becomes 1235. Any error while
     * building the dialog is caught and printed.
     */
    private void showAlertGeofencing(double distance) {

        try {

            new SMAlertDialog(mContext, SMAlertDialog.WARNING_TYPE).setTitleText(pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId))
                    .setContentText("You are not in the store geofence area," + "You are " + String.valueOf(Math.round(distance)) + " meters away")
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(SMAlertDialog sweetAlertDialog) {
                            if (pdbh.gettypemasterstring(projectId, "Isdistancerequired", "No").equalsIgnoreCase("Yes")) {
                            }
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes location state through checkGps, falls back to GeoCoding's last coordinates when
     * either stored coordinate is 0.0, then compares the straight-line distance to the Radius
     * setting. For example, with the default 1000, a store 850 m away is inside and one 1200 m
     * away is outside; a distance equal to the radius counts as inside.
     */
    private void checkGeofence(String lat, String lng) {
        checkGps();

        if (latitude == 0.0 || longitude == 0.0) {

            if (geoCoding != null) {
                latitude = geoCoding.lLat;
                longitude = geoCoding.lLon;
            }
        }

        if (latitude != 0.0 && longitude != 0.0) {

            // The store strings must be numeric; the caller checks only that they are non-empty.
            this.lat = Double.parseDouble(lat);
            this.lng = Double.parseDouble(lng);

            dist = LocationUtils.calculateDistance(latitude, longitude, this.lat, this.lng, LocationUtils.U_METER);

            // The Radius setting must be a whole number, since Integer.parseInt throws on anything
            // else.
            radius = Integer.parseInt(pdbh.gettypemasterstring(projectId, "Radius", "1000"));

            if (radius >= dist) {
                geoFenced = true;
            } else {
                geoFenced = false;
            }
        } else {
            // With no position known, fails the geofence and shows the project message only when
            // GeoFenceNoLocationMsg is Yes.
            if (pdbh.gettypemasterstring(projectId, "GeoFenceNoLocationMsg", "No").equalsIgnoreCase("Yes")) {
                geoFenced = false;
                showAlertGeofencingFailed(pdbh.getMessage("Callcycle", "MsgGeoFenceCheck", "Location geo-code not captured, due to poor network connectivity.", projectId));
            }
        }
    }

    /**
     * Shows the given message in a single-button warning dialog; any error while showing it is
     * caught and printed.
     */
    private void showAlertGeofencingFailed(String message) {

        try {
            new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE)
                    .setTitleText("Alert !")
                    .setContentText(message)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(SMAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Optionally warns when location services are off, records whether the GPS and network
     * providers are enabled, and picks a source for the position. When Play Services is available
     * it uses checkLocationWithGps; otherwise it may show the location-disabled dialog and starts
     * GeoCoding only once.
     */
    public void checkGps() {
        boolean isAlertEnable = false;
        if (pdbh.tableExists("TYPE_" + projectId)) {
            String alertEnable = pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No");
            isAlertEnable = alertEnable.equalsIgnoreCase("Yes");
        }
        LocationHelper.checkLocationService(mContext, isAlertEnable);

        hasStartedChecking = true;

        LocationManager lm = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        boolean isGPSAlertNeeded;
        String gpsOnSave = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        // When GpsTrackingOnSaveBatch is 1, only the GPS provider counts; otherwise an enabled
        // network provider alone also avoids the alert.
        if (!TextUtils.isEmpty(gpsOnSave) && gpsOnSave.equals("1")) {
            isGPSAlertNeeded = !gpsEnabled;
        } else {
            isGPSAlertNeeded = !gpsEnabled && !gmsEnabled;
        }

        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity().getApplicationContext());

        // The alert decision and isGpsAndCellular are used only on the path without Play Services.
        if (resultCode == ConnectionResult.SUCCESS) {
            checkLocationWithGps();
        } else {

            if (isGPSAlertNeeded) {
                LocationHelper.showLocationDisabledDialog(getActivity());
            }

            if (gpsEnabled && gmsEnabled) {
                isGpsAndCellular = true;
            } else {
                isGpsAndCellular = false;
            }

            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }


    /**
     * Runs only while isGpsStarted is false. A timer polls GmsGps every 1000 ms, starting at once,
     * and stops on the first non-null location. A one-shot task after network_delay seconds reads once more and
     * cancels the poller. Both write latitude and longitude from timer threads.
     */
    public void checkLocationWithGps() {
        if (!isGpsStarted) {
            // Priority 100 with intervals 5 and 1, the same values as the field defaults.
            mGmsLocation = new GmsGps(getActivity().getApplicationContext(), 100, 5, 1);
            mLocation = mGmsLocation.getLocation();

            // The first read can be null before any location arrives; setLocation then leaves the
            // coordinates unchanged.
            setLocation(mLocation);

            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();

                    setLocation(mLocation);

                    if (mLocation != null) {
                        cancel();
                    }
                }
            };

            Timer timer = new Timer();
            timer.schedule(task, 0, 1000);

            TimerTask timertask = new TimerTask() {
                @Override
                public void run() {

                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (task != null) {
                            // Clears hasStartedChecking before stopping the poller.
                            finishGpsTask();
                            task.cancel();
                        }
                    } catch (Exception ex) {

                    }
                }
            };

            Timer t = new Timer();
            t.schedule(timertask, network_delay * 1000L);

            // Marks polling as started, so later checkGps calls from onResume or checkGeofence
            // skip this block.
            isGpsStarted = true;
            isGmsStarted = true;
            onStart();
        }
    }

    /**
     * Marks the location check as finished; called from the delayed task in checkLocationWithGps.
     */
    public void finishGpsTask() {
        hasStartedChecking = false;
    }

    /**
     * Ignores null. Otherwise it stores the coordinates and sets gps_type to the upper-cased
     * provider plus accuracy, so a gps reading with accuracy 12.5 gives GPS|12.5.
     */
    public void setLocation(Location mLocation) {
        if (mLocation != null) {
            latitude = mLocation.getLatitude();
            longitude = mLocation.getLongitude();

            gps_type = mLocation.getProvider().toUpperCase(Locale.ENGLISH) + "|" + mLocation.getAccuracy();
        }
    }

    /**
     * Starts GeoCoding with period 1, network delay 10 and last delay 30, then registers the
     * listener; the timing fields keep these lowered values afterwards.
     */
    private void gpsLocationService() {
        gps_period = 1;
        network_delay = 10;
        last_delay = 30;
        locationsList = new ArrayList<>();
        locations = new GeoLocations();

        geoCoding = new GeoCoding(getActivity(), gps_period, last_delay, network_delay);
        geoCoding.setmContext(getActivity());
        geoCoding.getLocation();
        geoListener();
    }

    /**
     * Accepts only positions where both coordinates are non-zero. Once more than five are kept and
     * the provider text contains GPS, GPS updates are cleaned up; for example, the sixth accepted
     * GPS position brings the list to six and triggers cleanupGPS. The size check runs on every
     * callback, including rejected ones.
     */
    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations geoLocations, boolean is_best_location_change) {
                if (geoLocations.getLatitude() != 0.0 && geoLocations.getLongitude() != 0.0) {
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
     * Inflates the pin layout off-screen, tints the marker image and writes the visit order as
     * text. It then measures the layout with no constraints, so it takes its natural size, lays it
     * out and draws it into an ARGB bitmap of that size. Measuring and laying out must come before
     * drawing; without them the size is 0 and createBitmap rejects it.
     */
    private Bitmap createStoreMarker(String storeNumber, int color) {
        //inflate marker custom layout
        View markerLayout = getLayoutInflater().inflate(R.layout.store_marker_layout, null);

        ImageView markerImage = (ImageView) markerLayout.findViewById(R.id.marker_image);
        TextView markerText = (TextView) markerLayout.findViewById(R.id.marker_text);

        markerImage.setImageResource(R.drawable.ic_marker);
        markerImage.setColorFilter(color);
        markerText.setText(storeNumber);

        markerLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        markerLayout.layout(0, 0, markerLayout.getMeasuredWidth(), markerLayout.getMeasuredHeight());

        final Bitmap bitmap = Bitmap.createBitmap(markerLayout.getMeasuredWidth(), markerLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        markerLayout.draw(canvas);

        return bitmap;
    }

    /**
     * Builds the info window contents and, as a side effect, fills and expands the activity's
     * bottom sheet for the tapped store, tagging the sheet, the direction button and the marker
     * with that store. getInfoWindow returns null so the map keeps its default frame and calls
     * getInfoContents.
     */
    class MyInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        private View myContentsView;
        private ArrayList<ContentValues> lstCallcycle;

        MyInfoWindowAdapter(ArrayList<ContentValues> objList) {
            lstCallcycle = objList;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {

            // Returns the view built last time, which is null before the first store, when the
            // marker is null, is the YOU ARE HERE! marker, or has no store tag.
            if (marker == null)
                return myContentsView;

            if (marker.getTitle().equalsIgnoreCase("YOU ARE HERE!"))
                return myContentsView;

            storeMk = marker;

            Log.d("LogMarker", marker.getTag().toString());

            SMCallcycle callcycle = (SMCallcycle) marker.getTag();

            if (callcycle == null)

                return myContentsView;

            // A new view is inflated on each call, so no state carries over from the previous
            // store.
            myContentsView = inflater.inflate(R.layout.information_window_map, null);

            TextView txtUserLat = myContentsView.findViewById(R.id.user_lat);

            TextView txtUserLon = myContentsView.findViewById(R.id.user_lon);

            TextView txtStoreLat = myContentsView.findViewById(R.id.tv_latitude);

            TextView txtStoreLon = myContentsView.findViewById(R.id.tv_longitude);

            TextView txtStoreName = myContentsView.findViewById(R.id.txtStoreName);
            TextView txtStoreCode = myContentsView.findViewById(R.id.txtStoreCode);

            String latStr = callcycle.getLatitude();

            String lanStr = callcycle.getLongitude();

            String storecode = callcycle.getStorecode();

            String storeName = callcycle.getStorename();

            txtStoreName.setText(storeName);
            txtStoreCode.setText(storecode);

            txtUserLat.setText(latStr);

            txtUserLon.setText(lanStr);

            // Opening the info window also opens the sheet and shows the direction button for this
            // store.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            btnDirection.setVisibility(View.VISIBLE);
            txtStore.setText(storeName);
            txtStoreAddr.setText(storecode);

            btnDirection.setTag(callcycle);
            viewBottomSheet.setTag(callcycle);
            storeMk.setTag(callcycle);

            // A reason other than the project's Start or End text replaces the times and hides the
            // in-time view; otherwise the in and out times are shown when non-empty.
            String start = pdbh.getMessage("StoreStatus", "MsgStart", "Start", projectId);
            String end = pdbh.getMessage("StoreStatus", "MsgEnd", "End", projectId);
            if (callcycle.reason != null && callcycle.reason.length() > 0) {
                if (!callcycle.reason.equalsIgnoreCase(start) && !callcycle.reason.equalsIgnoreCase(end)) {
                    txtOut.setText(callcycle.reason);
                    txtIn.setVisibility(View.GONE);
                } else {
                    txtIn.setVisibility(View.VISIBLE);
                    if (callcycle.inTime.length() > 0)
                        txtIn.setText(callcycle.inTime);
                    if (callcycle.outTime.length() > 0)
                        txtOut.setText(callcycle.outTime);
                }
            } else {
                txtIn.setVisibility(View.VISIBLE);
                if (callcycle.inTime.length() > 0)
                    txtIn.setText(callcycle.inTime);
                if (callcycle.outTime.length() > 0)
                    txtOut.setText(callcycle.outTime);
            }

            // Shown only once onMyLocationChange has given a fix; location is null before one arrives.
            // The cast truncates, e.g. 152.9 shows 152.
            if (location != null) {
                // These strings already parsed when the marker was added in addMarkerOnMap, so
                // they parse here as well.
                int iDist = (int) LocationUtils.calculateDistance(location.getLatitude(), location.getLongitude(), Double.parseDouble(latStr), Double.parseDouble(lanStr), LocationUtils.U_METER);

                txtDist.setText(iDist + pdbh.getMessage("Callcycle", "txtDist", " Meters away.", projectId));
            }

            // The indicator uses the same color code as the pin; values outside 0 to 3 show blue.
            switch (callcycle.getColorNum()) {
                case 0: {
                    viewIndicator.setBackgroundColor(getResources().getColor(R.color.indicator_blue));
                }
                break;
                case 1: {
                    viewIndicator.setBackgroundColor(getResources().getColor(R.color.indicator_yellow));
                }
                break;
                case 2: {
                    viewIndicator.setBackgroundColor(getResources().getColor(R.color.indicator_red));
                }
                break;
                case 3: {
                    viewIndicator.setBackgroundColor(getResources().getColor(R.color.indicator_green));
                }
                break;
                default: {
                    viewIndicator.setBackgroundColor(getResources().getColor(R.color.indicator_blue));
                }
            }

            return myContentsView;
        }
    }
}
