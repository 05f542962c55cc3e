/*
 * Shows a project's stores as markers on a Google map inside a tab page, with legends, an optional
 * "near me" circle and a bottom-sheet filter form. onCreateView wires the views, reads the
 * signed-in user from Realm, loads project settings and requests the map asynchronously;
 * onMapReady then installs the listeners. The first location fix on a visible page starts a
 * call-cycle download, and the GenericDownloadEvent completion callback calls notifyMarkersUpdate,
 * which hands the work to EMUMapScreenPresenter; this fragment is that presenter's View. The
 * filter form fills selectedfilterlist, and Apply either reloads markers locally or starts a
 * filtered download whose filters travel through SMSyncManager.attr1. Shared state between these
 * paths is kept in flags such as isUpdateMarkersonMap, zoomToLocation and isMasterDownloaded, plus
 * markersList and the bounds builder.
 */
package com.eldatec.smart.empowerment.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.components.CustomRecyclerView;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.helpers.EMUMapMasterHelper;
import com.eldatec.smart.empowerment.model.EMUFilterMaster;
import com.eldatec.smart.empowerment.model.EMUMenuMaster;
import com.eldatec.smart.empowerment.model.MyMarkerClusture;
import com.eldatec.smart.empowerment.presenter.EMUMapScreenPresenter;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the map-ready, click, info-window and location-change listener, and as the
 * presenter's View, so one instance receives map events and presenter output alike.
 */
public class EMUMapScreenOld extends Fragment  implements OnMapReadyCallback, GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMyLocationChangeListener, EMUMapScreenPresenter.View {

    private static final String TAG = "EMUMapScreen";
    /**
     * Set by the first location fix while the page is visible, so the initial download runs once;
     * onResume and onPause reset it so the next fix triggers it again.
     */
    private boolean isMasterDownloaded = false;
    /**
     * isUpdateMarkersonMap marks that a download was started from this screen and its completion
     * event should redraw; isClickedOnFilter keeps filter selections across reopenings of the
     * sheet once Apply has been pressed.
     */
    private boolean isFilterAvailable = false,isUpdateMarkersonMap = false, isClickedOnFilter = false,isUseClusteringinMap=false;
    /**
     * Read from the isSnippetForUAE setting; switches the info window to the layout that hides
     * latitude and longitude and swaps the name and code fields.
     */
    private boolean isSnippetForUAE = false;
    private CharSequence tabTitle;
    private RecyclerView rvFilters;
    private GoogleMap mMap;
    private CustomRecyclerView rvLegends;
    private AppCompatTextView tvNearme;
    private LayoutInflater inflater;
    private ViewGroup fragmentView;
    private PlexiceDBHelper db;
    private ArrayList<EMUFilterMaster> lstFilters = new ArrayList<>();
    /**
     * Filter name to selected value. A name has no entry when its spinner shows ALL, and
     * store-name filters store the full "name|code" value rather than the shown text.
     */
    private HashMap<String, String> selectedfilterlist = new HashMap<>();
    /**
     * Collects every marker position so the camera can frame them all; notifyMarkersUpdate
     * replaces it with a fresh builder before each load.
     */
    private LatLngBounds.Builder builder = new LatLngBounds.Builder();
    /**
     * MarkerOptions of the current load, kept even when clustering is on and the markers are not
     * drawn directly, because addItems builds cluster items from them.
     */
    public ArrayList<MarkerOptions> markersList = new ArrayList<MarkerOptions>();
    /**
     * Set by Apply on the filtered path so the next completion event reloads markers even when
     * filters exist and the tab is not "My Geography".
     */
    private boolean zoomToLocation = false;
    /**
     * Bounds the automatic reloads triggered when a camera update finds no markers; reset in
     * onPause, onDestroy and onDestroyView.
     */
    private int maxCheckedCount = 0;
    /**
     * Radius setting for the project, default "5000", passed to the presenter with each marker
     * load.
     */
    int radius = 0;
    private String projectId, mUserAccountId, mUserName;
    private EMUMapScreenPresenter mapPresenter;
    private StyleInitializer styles;
    //********************** Location Changes **************************//
    private GmsGps mGmsLocation;
    private Location location;
    //********************** Location Changes **************************//

    //********************** Cluster Manager **************************//
    private ClusterManager mClusterManager;
    //********************* Inflating Views *****************************//
    private ProgressDialog progressDialog;
    private Context mContext;
    private MapView mapView;
    private FloatingActionButton btnFloating;

    private BaseForm baseForm;
    private Screen scrn;
    private String menuType;

    public EMUMapScreenOld() {
    }

    /**
     * Clears baseForm.selectedTask so that menu building in initMenu starts without a task left
     * over from another screen.
     */
    public EMUMapScreenOld(BaseForm bform, Screen scrnactive, CharSequence charSequence, String menuType) {
        baseForm = bform;
        baseForm.selectedTask = null;
        scrn = scrnactive;
        tabTitle = charSequence;
        this.menuType = menuType;
    }

    public static EMUMapScreenOld newInstance(BaseForm bform, Screen scrnactive, CharSequence charSequence, String menuType) {
        return new EMUMapScreenOld(bform, scrnactive, charSequence, menuType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens here and the matching unregister happens in onDestroyView, so
        // events are received only while the view exists.
        EventBus.getDefault().register(this);
        fragmentView = (ViewGroup) inflater.inflate(R.layout.fragment_emmap_screen, container, false);
        this.inflater = inflater;
        // initViews must run before initVals because initVals writes into tvNearme, and before
        // initMap because initMap needs mapView.
        initViews(fragmentView);
        // Loads the user id before any download is started, since both download paths put
        // mUserAccountId into the call-cycle list.
        getRealmObjects();
        initVals();
        styleScreen(fragmentView);
        initMap(savedInstanceState);
        return fragmentView;
    }
    /**
     * Reads the user id and display name from the AuthDetailModel row with Id 1. If the row is
     * missing, findFirst returns null and the resulting exception is swallowed, leaving
     * mUserAccountId and mUserName unchanged (null on first use).
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetail = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetail.getUserId());
                    mUserName = authDetail.getDisplayName();
                }
            });
        } catch (Exception e) {

        } finally {
            // The Realm instance is closed in finally, so it is released even when the transaction
            // throws.
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Rebuilds baseForm's menu from the EMUMENUMASTER table for user entries whose menu type does
     * not contain MAP, in sortorder. Name checks come before type checks, so the order of the
     * branches decides the command. For example, an html entry named "Team Performance" gets 1026,
     * while a non-html "Sales Performance" gets 1035. It runs on every resume and every download
     * event, and recreates the progress dialog each time.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        // Command 1024 is always added first, even when the menu table does not exist.
        baseForm.addCommand(1024);
        if (AppData.getInstance().dbHelper.tableExists("EMUMENUMASTER_" + projectId)) {
            List<EMUMenuMaster> menuList = EMUMapMasterHelper.getMenuMaster(db, projectId, " WHERE upper(type)='USER' AND UPPER(menutype) not like '%MAP%' order by sortorder ");
            for (EMUMenuMaster menuMaster : menuList) {
                // selectedTask holds the current entry's name at the moment each addCommand runs;
                // the last matching entry's name is left in it afterwards.
                if (menuMaster.getMenuname().toLowerCase().contains("Loss Tree".toLowerCase()) && menuMaster.getMenuType().equalsIgnoreCase("html")) {
                    baseForm.selectedTask = menuMaster.getMenuname();
                    baseForm.addCommand(1025);
                } else if (menuMaster.getMenuname().toLowerCase().contains("TEAM PERFORMANCE".toLowerCase()) && menuMaster.getMenuType().equalsIgnoreCase("html")) {
                    baseForm.selectedTask = menuMaster.getMenuname();
                    baseForm.addCommand(1026);
                } else if (menuMaster.getMenuname().toLowerCase().contains("feedback".toLowerCase()) && !menuMaster.getMenuType().equalsIgnoreCase("html")) {
                    baseForm.selectedTask = menuMaster.getMenuname();
                    baseForm.addCommand(1027);
                } else if (menuMaster.getMenuname().toLowerCase().contains("search".toLowerCase()) && !menuMaster.getMenuType().equalsIgnoreCase("html")) {
                    baseForm.selectedTask = menuMaster.getMenuname();
                    baseForm.addCommand(1029);
                } else if (menuMaster.getMenuname().toLowerCase().contains("Performance".toLowerCase()) && !menuMaster.getMenuType().equalsIgnoreCase("html")) {
                    baseForm.selectedTask = menuMaster.getMenuname();
                    baseForm.addCommand(1035);
                } else if (menuMaster.getMenuType().equalsIgnoreCase("html")) {
                    baseForm.selectedTask = menuMaster.getMenuname();
                    baseForm.addCommand(1025);
                } else if (menuMaster.getMenuType().equalsIgnoreCase("library")) {
                    baseForm.selectedTask = menuMaster.getMenuname();
                    baseForm.addCommand(1015);
                } else if (menuMaster.getMenuType().equalsIgnoreCase("documentmanagement")) {
                    baseForm.selectedTask = menuMaster.getMenuname();
                    baseForm.addCommand(1042);
                } else if (menuMaster.getMenuType().equalsIgnoreCase("callPlanner")) {
                    baseForm.selectedTask = menuMaster.getMenuname();
                    baseForm.addCommand(1043);
                }
            }
        }
        // The main activity may be null (for example before it is registered in AppData), so the
        // menu is pushed only when it exists.
        if(AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
        // Created here rather than in onCreateView, so a dialog exists from the first onResume
        // onward; notifyMarkersUpdate shows it, and camera and legend updates dismiss it.
        progressDialog =new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading Map.. Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Resolves the project id and reads the per-project settings. The order of lookup is this
     * fragment's own projectId, then AppData.selectedProjectId, then baseForm.projectInfo, which
     * is also written back to AppData. It runs on view creation and again each time the page
     * becomes visible.
     */
    private void initVals() {
        mContext = getActivity();
        // Keeps an existing helper and otherwise takes the shared one from AppData.
        db = db == null ? AppData.getInstance().dbHelper : db;
        // A new presenter is made on every call, and it gets the application context rather than
        // the activity.
        mapPresenter = new EMUMapScreenPresenter(this, mContext.getApplicationContext());
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId ;
            }
        }
        // Integer.parseInt throws NumberFormatException if the stored Radius value is not a whole
        // number; nothing here catches it.
        radius = Integer.parseInt(db.gettypemasterstring(projectId, "Radius", "5000"));
        // Only a case-insensitive "Yes" enables clustering; any other value, or the default "No",
        // leaves it off.
        isUseClusteringinMap = (db.gettypemasterstring(projectId,"isUseMapClustering","No").equalsIgnoreCase("Yes")) ? true : false;
        isSnippetForUAE = (db.gettypemasterstring(projectId,"isSnippetForUAE","No").equalsIgnoreCase("Yes")) ? true : false;
        // The "near me" caption is changed only when the language table exists; otherwise tvNearme
        // keeps whatever visibility the layout gives it.
        if(db.tableExists("LANGUAGEMASTER_" + projectId)){
            String mapText = db.getMessage("Map","MapText", "IMPACT VISIBLILTY OUTLET NEAR ME",projectId);
            if(tvNearme != null && mapText != null && mapText.length() > 0) {
                tvNearme.setVisibility(View.VISIBLE);
                tvNearme.setText(mapText);
            }
            else{
                if(tvNearme != null){
                    tvNearme.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The activity is cast to PlexiceActivity to set the toolbar title from the screen
     * description, so this fragment must be hosted by that activity and have scrn set through the
     * four-argument constructor.
     */
    private void initViews(View view) {
        ((PlexiceActivity) getActivity()).toolbar.setTitle(scrn.description);
        // Initialises the Maps SDK before the MapView is looked up and used.
        MapsInitializer.initialize(getActivity());
        mapView = (MapView) view.findViewById(R.id.map);
        btnFloating= (FloatingActionButton) view.findViewById(R.id.btn_filter);
        rvLegends = (CustomRecyclerView) view.findViewById(R.id.rv_legends);
        tvNearme = (AppCompatTextView) view.findViewById(R.id.txt_perfect_outlet);
    }

    /**
     * Publishes the current position to SMSyncManager.attr1 as JSON. For example, a location of
     * 25.2, 55.3 gives {"geolocation":"25.2:55.3"}. It does nothing until a location fix exists.
     */
    private void settingUpLocation(){
        if (location != null) {
            JSONObject geoloc = new JSONObject();
            try {
                geoloc.put("geolocation", String.valueOf(location.getLatitude()) + ":" + String.valueOf(location.getLongitude()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SMSyncManager.getInstance(mContext).attr1 = geoloc.toString();
        }
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        String bgStyle = styles.getStyles().get("BackgroundColor");
        // The BackgroundColor style must be a colour string that Color.parseColor accepts once
        // trimmed; otherwise it throws IllegalArgumentException.
        view.setBackgroundColor(Color.parseColor(bgStyle.trim()));
    }

    /**
     * mapView.onCreate must run before getMapAsync. onMapReady is called later with the map, so
     * mMap is null until then, and the map-dependent methods check for that.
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
     * Loads the filters whose menuname matches the tab title, ignoring case, with single quotes in
     * the title doubled for SQL. If the table is missing, the previous lstFilters is kept. The
     * filter button is wired only when at least one filter exists.
     */
    private void checkFilters(){
        if (db.tableExists("EMUCALLCYCLEFILTER_" + projectId)) {
            lstFilters = (EMUMapMasterHelper.getFilterMaster(db,projectId," where filtername <> '' AND UPPER(menuname) = UPPER('" + String.valueOf(tabTitle).replace("'", "''") + "') order by sortorder "));
        }
        if(lstFilters != null && lstFilters.size() > 0){
            isFilterAvailable = true;
            initListeners();
        }else{
            isFilterAvailable = false;
        }
    }
    /**
     * The filter button is shown and wired only when the CALLCYCLE table exists. Each tap builds a
     * new bottom sheet and a new ArrayItemsAdapter over lstFilters, so the rows always rebind from
     * the current selectedfilterlist.
     */
    private void initListeners() {
        String storeTable = "CALLCYCLE_" + projectId;
        if (btnFloating != null) {
            if(db.tableExists(storeTable)){
                btnFloating.setVisibility(View.VISIBLE);
                btnFloating.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Before Apply has been used, every opening starts from an empty
                        // selection; after that, earlier choices are shown again.
                        if(!isClickedOnFilter){
                            selectedfilterlist.clear();
                        }
                        dialog = new BottomSheetDialog(mContext);
                        dialog.setContentView(R.layout.dialog_filters);
                        LinearLayout viewBackground = (LinearLayout) dialog.findViewById(R.id.ll_background);
                        rvFilters = (RecyclerView) dialog.findViewById(R.id.list_filter);
                        TextView tvSelectedFilter = (TextView) dialog.findViewById(R.id.tv_selectedfilter);
                        Button btnApply = (Button) dialog.findViewById(R.id.btn_apply);
                        tvSelectedFilter.setText(tabTitle);
                        btnApply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                isClickedOnFilter = true;
                                // When menuType carries a pipe-separated second part equal to "0",
                                // Apply redraws from the local table; otherwise it starts a
                                // filtered download of the EMUCALLCYCLE master.
                                if(menuType.contains("|") && (menuType.split("|")[1] != null && menuType.split("\\|")[1].equalsIgnoreCase("0"))){
                                    notifyMarkersUpdate();
                                }else {
                                    isUpdateMarkersonMap = true;
                                    JSONObject filtersToSend = new JSONObject();
                                    try {
                                        // Copies the selections into JSON, for example
                                        // {"region":"North"}, replacing whatever attr1 held
                                        // before, including a geolocation value.
                                        for (String key : selectedfilterlist.keySet()) {
                                            filtersToSend.put(key, selectedfilterlist.get(key));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    SMSyncManager.getInstance(mContext).attr1 = filtersToSend.toString();
                                    ArrayList<String> callCycle = null;
                                    try {
                                        callCycle = new ArrayList<>();
                                        callCycle.add(mUserAccountId);
                                        Realm realm = Realm.getDefaultInstance();
                                        try {
                                            realm.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    // Saves a metadata record keyed
                                                    // "projectId-user-EMUCALLCYCLE" with complete set to
                                                    // false, so the record shows this master as not
                                                    // finished before the download starts.
                                                    SMDataListMetaDetail smEditModel = new SMDataListMetaDetail(0,"");
                                                    smEditModel.setPSD(projectId + "-" + mUserAccountId + "-EMUCALLCYCLE");
                                                    smEditModel.setComplete(false);
                                                    realm.copyToRealmOrUpdate(smEditModel);
                                                }
                                            });
                                        } catch (Exception ex) {
                                        } finally {
                                            if (realm != null) {
                                                realm.close();
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    // Lets the completion event reload markers even though filters
                                    // are active.
                                    zoomToLocation = true;
                                    ArrayList<String> mastertoDown = new ArrayList<>();
                                    mastertoDown.add("EMUCALLCYCLE");
                                    SMSyncManager.getInstance(mContext).initStoreMastersDownloading(projectId, callCycle, false,mastertoDown);
                                }
                            }
                        });

                        dialog.setCancelable(true);
                        dialog.show();
                        // The sheet is shown first and its list filled afterwards; with no filters
                        // it opens with only the title and Apply button.
                        if(lstFilters != null && lstFilters.size() > 0){
                            rvFilters.setVisibility(View.VISIBLE);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            itemsAdapter = new ArrayItemsAdapter(lstFilters);
                            rvFilters.setLayoutManager(layoutManager);
                            rvFilters.setItemAnimator(new DefaultItemAnimator());
                            rvFilters.setAdapter(itemsAdapter);
                        }
                    }
                });
            }
        }
    }

    /**
     * Positions the camera in one of two ways. With a location fix and either no filters or the
     * "My Geography" tab, it drops a "YOU ARE HERE!" marker with the geocoded address, centres on
     * it at the MapZoomLevel setting (default 12) with a 30-degree tilt, and makes the my-location
     * button fly back there over 2000 ms. Otherwise it fits the camera to the bounds of all loaded
     * markers. After either, it may retry a marker load, dismisses the progress dialog and sets up
     * clustering.
     */
    @Override
    public void animateCameraToCurrentLocation() {
        if (location != null && (!isFilterAvailable || tabTitle.toString().equalsIgnoreCase("My Geography"))) {
            if (isFilterAvailable) {
                // With filters on the "My Geography" tab, the filter button is rewired here as
                // well.
                initListeners();
            }
            LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // getAddress uses a Geocoder on the calling thread and returns an empty string when
            // lookup fails or finds nothing.
            String address = getAddress(mContext, currentLocation.latitude, currentLocation.longitude);
            mMap.setOnMarkerClickListener(this);
            // Marker for the user's current position
            Marker persistentMarker = mMap.addMarker(new MarkerOptions().position(currentLocation).title("YOU ARE HERE!").snippet(address).visible(true));
            persistentMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.im_here));
            persistentMarker.showInfoWindow();
            String zoomLevel = db.gettypemasterstring(projectId,"MapZoomLevel","12");
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(currentLocation)
                    // Sets the center of the map to location user
                    .zoom(Float.parseFloat(zoomLevel))
                    // Sets the zoom
                    .tilt(30)
                    // Sets the tilt of the camera to 30 degrees
                    .build();
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                @Override
                public boolean onMyLocationButtonClick() {
                    mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2000, null);
                    return true;
                }
            });
        }else{
            try {
                if (builder != null) {
                    // LatLngBounds.Builder.build throws IllegalStateException when no position was
                    // included; the catch leaves the camera where it is in that case.
                    LatLngBounds bounds = builder.build();
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 0);
                    mMap.moveCamera(cu);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The second condition increments the counter, so at most three reloads run while there
        // are no markers. With the counter at 0, 1 and 2 the reload runs; at 3 it stops until a
        // lifecycle reset.
        if (markersList != null && markersList.size() == 0 && maxCheckedCount < 3 && maxCheckedCount++ < 3) {
            if (!isFilterAvailable || tabTitle.toString().equalsIgnoreCase("My Geography")){
                Log.d(TAG, "Kumar : 1");
                notifyMarkersUpdate();
            }
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // generate clusters in map
        if(isUseClusteringinMap){
            // Clustering starts only once markers exist. It takes over camera-idle and
            // marker-click handling from this fragment and redraws markersList as cluster items.
            if(mMap != null && markersList != null && markersList.size() > 0){
                mClusterManager = new ClusterManager<MyMarkerClusture>(mContext, mMap);
                mMap.setOnCameraIdleListener(mClusterManager);
                mMap.setOnMarkerClickListener(mClusterManager);
                addItems();
            }
        }
    }

    /**
     * Replaces all cluster items with one MyMarkerClusture per entry in markersList, copying
     * position, title and snippet, so the clusters match the most recent load.
     */
    private void addItems() {
        // Clear previous items
        mClusterManager.clearItems();
        for (int i = 0; i < markersList.size(); i++) {
            MyMarkerClusture offsetItem = new MyMarkerClusture(markersList.get(i).getPosition().latitude, markersList.get(i).getPosition().longitude, markersList.get(i).getTitle(),markersList.get(i).getSnippet());
            mClusterManager.addItem(offsetItem);
        }
    }

    /**
     * Builds "city address-line country postcode " from the first geocoder result. Each missing or
     * "null" part is replaced by a single space, so the result always has four space-separated
     * slots when an address is found. It returns an empty string on IOException or when there is
     * no result.
     */
    private static String getAddress(Context ctx, double lat, double lng) {
        StringBuilder builder = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                String city = address.getLocality();
                String address1 = address.getAddressLine(0);
                try {
                    if (address1.length() > 0 && !address1.equalsIgnoreCase("nill") && !address1.equalsIgnoreCase("null")) {
                        address.getAddressLine(2).length();
                    }
                } catch (Exception e) {
                }
                String country = address.getCountryCode();
                String zip = address.getPostalCode();
                if (!TextUtils.isEmpty(city) && !city.equalsIgnoreCase("null")) {
                    builder.append(city + " ");
                } else {
                    builder.append(" ");
                }
                if (!TextUtils.isEmpty(address1) && !address1.equalsIgnoreCase("null")) {
                    builder.append(address1 + " ");
                } else {
                    builder.append(" ");
                }
                if (!TextUtils.isEmpty(country) && !country.equalsIgnoreCase("null")) {
                    builder.append(country + " ");
                } else {
                    builder.append(" ");
                }
                if (!TextUtils.isEmpty(zip) && !zip.equalsIgnoreCase("null")) {
                    builder.append(zip + " ");
                } else {
                    builder.append(" ");
                }
            }
        } catch (IOException ex) {
        }

        return builder.toString();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * mapView.onResume is forwarded, as MapView requires for lifecycle events. Clearing
     * isMasterDownloaded lets the next location fix start the download again after returning to
     * this screen.
     */
    @Override
    public void onResume() {
        if (mapView != null) {
            try {
                isMasterDownloaded = false;
                mapView.onResume();
            } catch (Exception e) {
            }
        }
        initMenu();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resetting the counter lets the empty-map reload retry up to three times again after the
        // next resume.
        maxCheckedCount = 0;
        if (mapView != null) {
            try {
                isMasterDownloaded = false;
                mapView.onPause();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        maxCheckedCount = 0;
        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (Exception e) {
            }
        }
        Log.d("Map", "KK Google Map onDestroyView");
    }

    @Override
    public void onDestroyView() {
        // Balances the register in onCreateView. Clearing markersList stops a recreated view from
        // reusing markers from the previous view.
        EventBus.getDefault().unregister(this);
        maxCheckedCount = 0;
        if (markersList != null) {
            markersList.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Called before each marker load so old markers, circles and the position marker are removed
     * together.
     */
    @Override
    public void clearMap() {
        if (mMap != null) {
            mMap.clear();
        }
    }

    /**
     * Draws the radius circle around the user only under the same condition as the centred camera
     * mode: a location fix, and either no filters or the "My Geography" tab. It returns null
     * otherwise, or before the map is ready.
     */
    @Override
    public Circle addCircleOnMap(int radius) {
        Circle circle = null;
        if (mMap != null && location != null && (!isFilterAvailable || tabTitle.toString().equalsIgnoreCase("My Geography"))) {
            circle = addCircle(new LatLng(location.getLatitude(), location.getLongitude()), radius, Color.RED, Color.parseColor("#4DF9F28D"));
        }
        return circle;
    }

    @Override
    public void addMarkersonMap(MarkerOptions marker) {
        if (mMap != null && marker != null) {
            if(!isUseClusteringinMap) {
                mMap.addMarker(marker);
            }
            markersList.add(marker);
            // Every marker widens the bounds used to frame the camera when it is not centred on
            // the user. The builder is reset in notifyMarkersUpdate before each load.
            builder.include(marker.getPosition());
        }
    }

    @Override
    public void addLegendsOnMap(HashMap<String, Integer> mDataSet,ArrayList<String> keyList) {
        if (mDataSet != null && mDataSet.size() > 0) {
            rvLegends.setVisibility(View.VISIBLE);
            LegendsListAdapter adapter = new LegendsListAdapter(getActivity(), mDataSet,keyList);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            rvLegends.setLayoutManager(layoutManager);
            rvLegends.setItemAnimator(new DefaultItemAnimator());
            rvLegends.setAdapter(adapter);
        }else{
            rvLegends.setVisibility(View.GONE);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Store markers carry a "$"-separated snippet whose second part is the store code. For
     * example, "Alpha Mart$S12$25.2$55.3" selects S12 before the form's button listener is run
     * with the map view. The user's own marker is excluded by its title.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        if (marker.getSnippet() != null && !marker.getTitle().equalsIgnoreCase("YOU ARE HERE!")) {
            String snippet = marker.getSnippet();
            String[] array = snippet.split("\\$");
            baseForm.selStoreCode = array[1];
            baseForm.formBuilder.btnClickListener.onClick(mapView);
        }
    }

    /**
     * Supplies the content of marker info windows. Returning null from getInfoWindow keeps the
     * default frame around the view from getInfoContents.
     */
    private class MyInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        private View myContentsView;

        MyInfoWindowAdapter() {

        }

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // The default layout expects exactly four "$" parts: name, code, latitude and
            // longitude. Pipes in the name become line breaks, so "Alpha|Mart$S12$25.2$55.3" shows
            // "Alpha" and "Mart" on two lines. Snippets with another number of parts leave the
            // fields blank.
            if (marker != null && marker.getTitle() != null && !marker.getTitle().equalsIgnoreCase("YOU ARE HERE!") && !isSnippetForUAE) {
                myContentsView = inflater.inflate(R.layout.information_window_map, null);
                TextView tvLat = ((TextView) myContentsView.findViewById(R.id.user_lat));
                TextView tvLon = ((TextView) myContentsView.findViewById(R.id.user_lon));
                TextView tvStoreName = ((TextView) myContentsView.findViewById(R.id.txtStoreName));
                TextView tvStoreCode = ((TextView) myContentsView.findViewById(R.id.txtStoreCode));
                if (marker != null && marker.getSnippet() != null && marker.getSnippet().contains("$")) {
                    String snippet = marker.getSnippet();
                    String[] array = snippet.split("\\$");
                    if (array != null && array.length == 4) {
                        if (array[0] != null && array[0].contains("|")) {
                            tvStoreName.setText(array[0].replaceAll("\\|", "\n"));
                        } else if (array[0] != null) {
                            tvStoreName.setText(array[0]);
                        }
                        tvStoreCode.setText(array[1]);
                        tvLat.setText(array[2]);
                        tvLon.setText(array[3]);
                    }
                }
                return myContentsView;
            }else if(marker != null && marker.getTitle() != null && !marker.getTitle().equalsIgnoreCase("YOU ARE HERE!")){
                myContentsView = inflater.inflate(R.layout.information_window_map, null);
                ((LinearLayout) myContentsView.findViewById(R.id.ll_latlong)).setVisibility(View.GONE);
                TextView tvStoreName = ((TextView) myContentsView.findViewById(R.id.txtStoreName));
                TextView tvStoreCode = ((TextView) myContentsView.findViewById(R.id.txtStoreCode));
                if (marker != null && marker.getSnippet() != null && marker.getSnippet().contains("$")) {
                    String snippet = marker.getSnippet();
                    String[] array = snippet.split("\\$");
                    if (array != null) {
                        tvStoreName.setText(array[1]);
                        tvStoreCode.setText(array[0].replaceAll("\\|", "\n"));
                    }
                }
                return myContentsView;
            }else {
                return null;
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    /**
     * Returning false keeps the map's default marker behaviour of centring on the marker and
     * opening its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Each fix replaces the stored location. It is written into attr1 only when attr1 holds
     * something without "geolocation", so a filter JSON is replaced but an existing geolocation
     * value is not. The download is started once per resume, and only while the page is visible.
     */
    @Override
    public void onMyLocationChange(Location location) {
        this.location = location;
        if(SMSyncManager.getInstance(mContext).attr1 != null && !SMSyncManager.getInstance(mContext).attr1.contains("geolocation")) {
            settingUpLocation();
        }
        if (!isMasterDownloaded && getUserVisibleHint()) {
            isMasterDownloaded = true;
            isUpdateMarkersonMap = true;
            updateDataAccordingtoTab();
        }
    }

    /**
     * Adds a visible circle of the given radius, in metres, around latLng. It returns null before
     * the map is ready.
     */
    public Circle addCircle(LatLng latLng, int radius, int strokColor, int fillColor) {
        Circle circle = null;
        if (mMap != null) {
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(latLng);
            circleOptions.radius(radius);
            circleOptions.strokeColor(strokColor);
            circleOptions.fillColor(fillColor);
            circle = mMap.addCircle(circleOptions);
            circle.setVisible(true);
        }
        return circle;
    }

    /**
     * Only the "My Geography" tab with a known location does anything. The camera is positioned
     * first. A location-based download then starts only when attr1 is exactly the JSON
     * {"geolocation":""}; in that case attr1 is replaced with the real coordinates first.
     */
    @Override
    public void updateDataAccordingtoTab() {
        if (location != null && tabTitle != null && tabTitle.toString().equalsIgnoreCase("My Geography")) {
            animateCameraToCurrentLocation();
            JSONObject geoloc = new JSONObject();
            try {
                geoloc.put("geolocation", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // attr1 is dereferenced without a null check, so this branch needs attr1 to have been
            // set earlier.
            if(SMSyncManager.getInstance(mContext).attr1.equalsIgnoreCase(geoloc.toString())){
                JSONObject geolocnew = new JSONObject();
                try {
                    geolocnew.put("geolocation", String.valueOf(location.getLatitude()) + ":" + String.valueOf(location.getLongitude()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SMSyncManager.getInstance(mContext).attr1 = geolocnew.toString();
                // drop the callcycle table if it holds no storecode values
                if (AppData.getInstance().dbHelper.tableExists("CALLCYCLE_" + projectId) && (!db.valuesExistinTableColumn(projectId, "CALLCYCLE_" + projectId, " storecode ", null))) {
                    db.dropTable("CALLCYCLE_" + projectId);
                }
                // The call-cycle list holds just the signed-in user's id.
                ArrayList<String> callCycle = new ArrayList<>();
                callCycle.add(mUserAccountId);
                ArrayList<String> mastertoDown = new ArrayList<>();
                mastertoDown.add("EMUCALLCYCLE");
                SMSyncManager.getInstance(mContext).initStoreMastersDownloading(projectId, callCycle, true,mastertoDown);
            }
        }
    }

    /**
     * Each time the page becomes visible, the settings are reloaded and the filters for this tab
     * are read again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initVals();
            checkFilters();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        // This listener drives the first download through onMyLocationChange.
        mMap.setOnMyLocationChangeListener(this);
        mMap.setOnInfoWindowClickListener(this);
        MyInfoWindowAdapter infoWindowAdapter = new MyInfoWindowAdapter();
        mMap.setInfoWindowAdapter(infoWindowAdapter);
        mMap.setOnMarkerClickListener(this);
        mMap.getUiSettings().setMapToolbarEnabled(true);
        mMap.getUiSettings().setAllGesturesEnabled(true);
        // The later call wins, so the built-in my-location button ends up hidden.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * Runs on the main thread for every GenericDownloadEvent. Only a completed CALLCYCLE or
     * EMUCALLCYCLE download redraws, and only when this screen asked for it and is visible.
     * initMenu runs after every event, whatever its status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(final GenericDownloadEvent event) {

        if (event != null && event.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(event.getMasterName()) &&
                (event.getMasterName().equalsIgnoreCase("CALLCYCLE") || event.getMasterName().equalsIgnoreCase("EMUCALLCYCLE"))) {
            if(rvLegends != null){
                rvLegends.setVisibility(View.VISIBLE);
            }
            if (isUpdateMarkersonMap && getUserVisibleHint()) {
                if(lstFilters != null && lstFilters.size() > 0){
                    isFilterAvailable = true;
                    initListeners();
                }
                // Markers reload for unfiltered screens, the "My Geography" tab, or after a
                // filtered Apply, which sets zoomToLocation; the flag is cleared so a later event
                // does not reload again.
                if(!isFilterAvailable || tabTitle.toString().equalsIgnoreCase("My Geography") || zoomToLocation){
                    zoomToLocation = false;
                    notifyMarkersUpdate();
                }
                // Cleared before the background task, so later events are ignored until a new
                // download sets it again.
                isUpdateMarkersonMap = false;
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                    }

                    @Override
                    protected Void doInBackground(Void... voids) {
                        // Runs off the main thread. It builds HTML for inserts for the event's
                        // store and project only when that project's QUESTION table exists, and
                        // exceptions are printed rather than passed on.
                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) {
                            try {
                                SMSyncManager.getInstance(getActivity()).getHtmlForInserts(event.getStoreCode(), String.valueOf(event.getProjectId()), 1, "");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        return null;
                    }
                }.execute();
            }

        } else if (event.getStatus() == SyncStatusType.Complete) {
        }
        initMenu();
    }

    /**
     * Clears the map and the bounds, shows the progress dialog, and asks the presenter to load
     * markers with the current filters, radius and tab title. Nothing happens before initVals
     * creates the presenter, or when the CALLCYCLE table is missing.
     */
    public void notifyMarkersUpdate() {
        if (mapPresenter != null) {
            clearMap();
            builder = new LatLngBounds.Builder();
            String storeTable = "CALLCYCLE_" + projectId;
            if (db.tableExists(storeTable)) {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                mapPresenter.loadMarkersData(db, projectId, selectedfilterlist, isFilterAvailable, tabTitle, radius);
            }
        }
    }

    /**
     * The filter sheet being shown. The Apply listener dismisses it through this field.
     */
    private BottomSheetDialog dialog;
    private ArrayItemsAdapter itemsAdapter;

    /**
     * Binds one spinner per filter. Each spinner's choices come from the EMUGETFILTERDATA table
     * when it has the filter's column, otherwise from the CALLCYCLE table. Cascading filters limit
     * their choices to the other active selections.
     */
    private class ArrayItemsAdapter extends RecyclerView.Adapter<ArrayItemsAdapter.MyViewHolder> {

        private List<EMUFilterMaster> lstValues;
        /**
         * Display list of the most recent bind. smCallcyclesOrigin keeps the full "name|code"
         * values of the most recent store-name bind; both lists are shared by all rows.
         */
        private ArrayList<String> smCallcycles = new ArrayList<>();
        private ArrayList<String> smCallcyclesOrigin = new ArrayList<>();


        public ArrayItemsAdapter(ArrayList<EMUFilterMaster> values) {
            lstValues = values;
        }

        /**
         * Tells whether the spinner already shows the stored selection for filterName. ALL matches
         * no entry, and store-name filters compare the full value at the selected index. It lets
         * the spinner's own callback during binding leave the other selections alone.
         */
        private boolean isKeptSelection(Spinner spinner, String filterName) {
            String kept = selectedfilterlist.get(filterName);
            String shown = spinner.getSelectedItem().toString();
            if (shown.equalsIgnoreCase("ALL")) {
                return kept == null;
            }
            if (filterName.toUpperCase().contains("STORENAME")) {
                shown = smCallcyclesOrigin.get(spinner.getSelectedItemPosition());
            }
            return shown.equals(kept);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView _tv_header,_tv_filter;
            public Spinner _spn_values;

            public MyViewHolder(View view) {
                super(view);
                _tv_header = (TextView) view.findViewById(R.id.tv_filter);
                _spn_values = (Spinner) view.findViewById(R.id.spn_filter);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.filters_item_adapter, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The filter name is used both as the header and as the column name in the data
            // tables.
            final String filterName = getItem(position);
            holder._tv_header.setText(filterName.toUpperCase());
            String emuCallCycleFilterDataTable = "EMUGETFILTERDATA_" + projectId;
            String callcycletable = "CALLCYCLE_" + projectId;
            String where = "";
            if (db.tableExists(emuCallCycleFilterDataTable) && db.colummExists(emuCallCycleFilterDataTable, filterName)) {
                // The cascade condition is built from every other active selection that is not ALL
                // and whose column exists in the table, with quotes doubled. For example, region
                // North and city O'Hare give " where region = 'North'  AND city = 'O''Hare' ".
                // HashMap order decides the order of the terms.
                if (selectedfilterlist != null && selectedfilterlist.size() > 0 && lstValues.get(position).getIsCascade().equalsIgnoreCase("Yes")) {
                    Iterator iterator = selectedfilterlist.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        if (selectedfilterlist.get(key).length() > 0 && !key.equalsIgnoreCase(filterName) && db.colummExists(emuCallCycleFilterDataTable, key) && !selectedfilterlist.get(key).equalsIgnoreCase("ALL")) {
                            if (where.length() > 0) {
                                where += " AND " + key + " = '" + (selectedfilterlist.get(key).replace("'", "''")) + "' ";
                            } else {
                                where = " where " + key + " = '" + selectedfilterlist.get(key).replace("'", "''") + "' ";
                            }
                        }
                    }
                    smCallcycles = EMUMapMasterHelper.getValuesForDropdown(db, projectId, filterName, where);
                }else{
                    smCallcycles = EMUMapMasterHelper.getValuesForDropdown(db, projectId, filterName, "");
                }
                // Store-name values "Alpha Mart|S12" are shown as "Alpha Mart", while
                // smCallcyclesOrigin keeps the full value at the same index for storing and
                // restoring.
                if(!TextUtils.isEmpty(filterName) && filterName.toUpperCase().contains("STORENAME")) {
                    smCallcyclesOrigin.clear();
                    smCallcyclesOrigin.addAll(smCallcycles);
                    smCallcycles.clear();
                    for (String callcycle : smCallcyclesOrigin) {
                        if (!TextUtils.isEmpty(callcycle) && callcycle.contains("|")) {
                            String[] array = callcycle.split("\\|");
                            if (array != null && array.length > 1) {
                                smCallcycles.add(array[0]);
                            } else {
                                smCallcycles.add(callcycle);
                            }
                        } else{
                            smCallcycles.add(callcycle);
                        }
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_textview, smCallcycles);
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_textview);
                holder._spn_values.setAdapter(adapter);
                // The stored value is found by its index: in the full list for store names and in
                // the shown list otherwise. A value that is no longer offered leaves the spinner
                // at its first item.
                if (selectedfilterlist.containsKey(filterName)) {
                    String value = selectedfilterlist.get(filterName);
                    if(!TextUtils.isEmpty(filterName) && filterName.toUpperCase().contains("STORENAME")) {
                        if(smCallcyclesOrigin.size() > 0) {
                            int position1 = smCallcyclesOrigin.indexOf(value);
                            holder._spn_values.setSelection(position1);
                        }
                    }else{
                        if(smCallcycles.contains(value)) {
                            int position1 = smCallcycles.indexOf(value);
                            holder._spn_values.setSelection(position1);
                        }
                    }
                }
                holder._spn_values.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                        // A real change in the first filter clears every selection, because later
                        // filters may depend on it; the entry for this row is written again just
                        // below.
                        if (position == 0 && !isKeptSelection(holder._spn_values, filterName)) {
                            selectedfilterlist.clear();
                        }
                        if (!(holder._spn_values.getSelectedItem().toString()).equalsIgnoreCase("ALL")) {
                            if(!TextUtils.isEmpty(filterName) && filterName.toUpperCase().contains("STORENAME")) {
                                selectedfilterlist.put(filterName, smCallcyclesOrigin.get(holder._spn_values.getSelectedItemPosition()));
                            }else{
                                selectedfilterlist.put(filterName, holder._spn_values.getSelectedItem().toString());
                            }
                            // Rebinds every row after this one so cascading spinners refetch their
                            // choices. For example, with four filters and a change at position 1,
                            // rows 2 and 3 are refreshed.
                            if (position != getItemCount() - 1) {
                                notifyItemRangeChanged(position + 1, getItemCount() - 1 - position);
                            }
                        } else {
                            if (selectedfilterlist.containsKey(filterName)) {
                                selectedfilterlist.remove(filterName);
                            }
                            if (position != getItemCount() - 1) {
                                notifyItemRangeChanged(position + 1, getItemCount() - 1 - position);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }else{
                // This fallback reads from the CALLCYCLE table and repeats the same cascading,
                // display and restore steps. A filter whose column is in neither table gets a
                // header but no choices.
                if (db.tableExists(callcycletable) && db.colummExists(callcycletable, filterName)) {
                    if (selectedfilterlist != null && selectedfilterlist.size() > 0 && lstValues.get(position).getIsCascade().equalsIgnoreCase("Yes")) {
                        Iterator iterator = selectedfilterlist.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            if (selectedfilterlist.get(key).length() > 0 && !key.equalsIgnoreCase(filterName) && db.colummExists(callcycletable, key) && !selectedfilterlist.get(key).equalsIgnoreCase("ALL")) {
                                if (where.length() > 0) {
                                    where += " AND " + key + " = '" + (selectedfilterlist.get(key).replace("'", "''")) + "' ";
                                } else {
                                    where = " where " + key + " = '" + selectedfilterlist.get(key).replace("'", "''") + "' ";
                                }
                            }
                        }
                        smCallcycles = CallcycleHelper.getValuesForDropdown(db, projectId, filterName, where);
                    }else{
                        smCallcycles = CallcycleHelper.getValuesForDropdown(db, projectId, filterName, "");
                    }
                    if(!TextUtils.isEmpty(filterName) && filterName.toUpperCase().contains("STORENAME")) {
                        smCallcyclesOrigin.clear();
                        smCallcyclesOrigin.addAll(smCallcycles);
                        smCallcycles.clear();
                        for (String callcycle : smCallcyclesOrigin) {
                            if (!TextUtils.isEmpty(callcycle) && callcycle.contains("|")) {
                                String[] array = callcycle.split("\\|");
                                if (array != null && array.length > 1) {
                                    smCallcycles.add(array[0]);
                                } else {
                                    smCallcycles.add(callcycle);
                                }
                            } else{
                                smCallcycles.add(callcycle);
                            }
                        }
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_textview, smCallcycles);
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_textview);
                    holder._spn_values.setAdapter(adapter);
                    if (selectedfilterlist.containsKey(filterName)) {
                        String value = selectedfilterlist.get(filterName);
                        if(!TextUtils.isEmpty(filterName) && filterName.toUpperCase().contains("STORENAME")) {
                            if(smCallcyclesOrigin.size() > 0) {
                                int position1 = smCallcyclesOrigin.indexOf(value);
                                holder._spn_values.setSelection(position1);
                            }
                        }else {
                            if(smCallcycles.contains(value)) {
                                int position1 = smCallcycles.indexOf(value);
                                holder._spn_values.setSelection(position1);
                            }
                        }
                    }
                    holder._spn_values.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                            // Same reset rule as the first source: a real change at position 0
                            // clears the other selections.
                            if (position == 0 && !isKeptSelection(holder._spn_values, filterName)) {
                                selectedfilterlist.clear();
                            }
                            if (!(holder._spn_values.getSelectedItem().toString()).equalsIgnoreCase("ALL")) {
                                if(!TextUtils.isEmpty(filterName) && filterName.toUpperCase().contains("STORENAME")) {
                                    selectedfilterlist.put(filterName, smCallcyclesOrigin.get(holder._spn_values.getSelectedItemPosition()));
                                }else {
                                    selectedfilterlist.put(filterName, holder._spn_values.getSelectedItem().toString());
                                }
                                if (position != getItemCount() - 1) {
                                    notifyItemRangeChanged(position + 1, getItemCount() - 1 - position);
                                }
                            } else {
                                if (selectedfilterlist.containsKey(filterName)) {
                                    selectedfilterlist.remove(filterName);
                                }
                                if (position != getItemCount() - 1) {
                                    notifyItemRangeChanged(position + 1, getItemCount() - 1 - position);
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }
        }

        public String getItem(int position) {
            return lstValues.get(position).getFiltername();
        }

        @Override
        public int getItemCount() {
            return lstValues.size();
        }
    }


    /**
     * Lists legend entries whose keys have the form "iconcode|label", with the count for each key.
     * For example, "3|Visited" shows the green icon and the label "Visited".
     */
    private class LegendsListAdapter extends RecyclerView.Adapter<LegendsListAdapter.MyViewHolder> {

        private static final String TAG = "StoreStatusAdapter";
        private HashMap<String,Integer>  mDataSet;
        private ArrayList<String>  keyList;
        public LegendsListAdapter(Context context, HashMap<String,Integer>  dataSet,ArrayList<String>  keyList) {
            mDataSet = dataSet;
            this.keyList = keyList;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvName;
            public TextView tvTotal;
            public ImageView ivIcon;

            public MyViewHolder(View view) {
                super(view);
                tvName = (TextView) view.findViewById(R.id.tv_legend);
                tvTotal = (TextView) view.findViewById(R.id.tv_count_legend);
                ivIcon = (ImageView) view.findViewById(R.id.iv_legend);
            }
        }

        @Override
        public int getItemCount() {
            // Rows follow keyList; only keys that are also in mDataSet are filled in.
            return keyList.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.legends_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            String key = keyList.get(position);
            if (mDataSet.containsKey(key)) {
                // The TOTAL entry gets no icon; its label and count are still set.
                if (!key.split("\\|")[0].equalsIgnoreCase("TOTAL"))
                    holder.ivIcon.setImageDrawable(getIconForMarker(key.split("\\|")[0]));
                holder.tvName.setText(key.split("\\|")[1]);
                holder.tvTotal.setText(String.valueOf(mDataSet.get(key)));
            }
        }

        /**
         * Maps the part of the legend key before the pipe to a marker drawable. Codes 0 to 10 and
         * 120 have their own icon, and any other code shows the green marker.
         */
        private Drawable getIconForMarker(String key) {
            switch (key.toUpperCase()) {
                case "0":
                    return getResources().getDrawable(R.drawable.ic_marker_maroon_outlet);
                case "1":
                    return getResources().getDrawable(R.drawable.ic_marker_umber_outlet);
                case "2":
                    return getResources().getDrawable(R.drawable.ic_marker_blue);
                case "3":
                    return getResources().getDrawable(R.drawable.ic_marker_green);
                case "4":
                    return getResources().getDrawable(R.drawable.ic_marker_black);
                case "5":
                    return getResources().getDrawable(R.drawable.ic_marker_pink);
                case "6":
                    return getResources().getDrawable(R.drawable.ic_marker_maroon);
                case "7":
                    return getResources().getDrawable(R.drawable.ic_marker_orange);
                case "8":
                    return getResources().getDrawable(R.drawable.ic_marker_purple);
                case "9":
                    return getResources().getDrawable(R.drawable.ic_marker_sky_blue);
                case "10":
                    return getResources().getDrawable(R.drawable.ic_marker_light_blue);
                case "120":
                    return getResources().getDrawable(R.drawable.ic_marker_green_outlet);
                default:
                    return getResources().getDrawable(R.drawable.ic_marker_green);
            }
        }
    }

}
