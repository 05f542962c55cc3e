/*
 * Shows call-cycle stores as markers on a Google map inside a fragment, together with a legend, a
 * floating menu and a bottom-sheet filter dialog. Setup happens in onCreateView. Once the map is
 * ready and a location fix arrives, the fragment asks SMSyncManager to download the EMUCALLCYCLE
 * master. The GenericDownloadEvent that EventBus delivers on completion then makes
 * EMUMapScreenPresenter reload markers from the CALLCYCLE_ table. The View callbacks implemented
 * here add markers, grow a bounds builder, fill the legend and move the camera. Shared state
 * includes SMSyncManager.attr1, which holds either the current geolocation or the selected filters
 * as JSON, plus selectedfilterlist and several flags that decide when markers reload.
 */
package com.eldatec.smart.empowerment.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.maps.android.clustering.ClusterManager;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.DialogFiltersBinding;
import com.eldatec.smart.databinding.FragmentEmmapScreenBinding;
import com.eldatec.smart.databinding.InformationWindowMapBinding;
import com.eldatec.smart.databinding.MenuItemBinding;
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
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the map listeners and EMUMapScreenPresenter.View itself, so the map and the presenter
 * both report back into this one object. Most state lives in the fields below, and part of it is
 * reset on pause and on view destruction.
 */
public class EMUMapScreen extends Fragment implements OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMyLocationChangeListener, EMUMapScreenPresenter.View {
    private static final String TAG = "EMUMapScreen";
    /**
     * Last fix from onMyLocationChange. It stays null until the map reports a fix, and the camera,
     * circle and geolocation steps below are skipped while it is null.
     */
    private Location location;
    private BaseForm baseForm;
    private Screen scrn;
    private StyleInitializer styles;
    private Timer timer;
    /**
     * Guards onMyLocationChange so that only the first fix after each onResume starts
     * updateDataAccordingtoTab. onResume and onPause set it back to false.
     */
    private boolean isMasterDownloaded = false;
    /**
     * True when checkFilters found filter rows for this tab. While it is true, the you-are-here
     * view and automatic marker reloads happen only on the My Geography tab or after a filter has
     * been applied.
     */
    private boolean isFilterAvailable = false;
    /**
     * Set before a download is started from this screen. GenericDownloadEvent reloads markers only
     * while it is true and then clears it, so downloads started from other paths do not redraw the
     * map.
     */
    private boolean isUpdateMarkersonMap = false;
    /**
     * Becomes true after the first Apply in the filter dialog. From then on, reopening the dialog
     * keeps the earlier selections instead of clearing them.
     */
    private boolean isClickedOnFilter = false;
    private boolean isUseClusteringinMap = false;
    private boolean isSnippetForUAE = false;
    boolean isClicked = false;
    private ArrayList<EMUFilterMaster> lstFilters = new ArrayList<>();
    /**
     * Maps a filter column name to its chosen value. ALL is never stored; choosing it removes the
     * key instead. The map feeds the cascade where clauses, the presenter's loadMarkersData and,
     * as JSON, SMSyncManager.attr1.
     */
    private HashMap<String, String> selectedfilterlist = new HashMap<>();
    private String menuType;
    /**
     * Collects the position of every added marker so the camera can fit them all.
     * notifyMarkersUpdate replaces it before each reload, so stores from an earlier load do not
     * widen the bounds.
     */
    private LatLngBounds.Builder builder = new LatLngBounds.Builder();
    /**
     * Holds every marker handed over by the presenter, in order. It drives the empty check that
     * retries loading and feeds the cluster manager. notifyMarkersUpdate and onDestroyView clear it.
     */
    public ArrayList<MarkerOptions> markersList = new ArrayList<>();
    private boolean zoomToLocation = false;
    private FragmentEmmapScreenBinding mBinding;
    private CharSequence tabTitle;
    private GoogleMap mMap;
    private EMUMapScreenPresenter mapPresenter;
    private Context mContext;
    private ProgressDialog progressDialog;
    /**
     * Counts reloads triggered because no markers arrived. It is capped at three and reset in
     * onPause, onDestroy and onDestroyView.
     */
    private int maxCheckedCount = 0;
    private BottomSheetDialog dialog;
    private String projectId;
    private PlexiceDBHelper db;
    private String mUserName;
    private String mUserAccountId;

    /**
     * Read from the Radius setting in initVals (default 5000) and passed to the presenter on every
     * reload.
     */
    int radius=0;
    /**
     * Defaults only; initCountDown reads both values again from the type master. Only the value
     * Auto starts the timer, and the interval is in minutes.
     */
    String empMapRefreshMethod = "Manual";
    String empMapRefreshInterval = "5";
    private GmsGps mGmsLocation;
    private ClusterManager mClusterManager;

    private ArrayList<EMUMenuMaster> lstMenus = new ArrayList<>();
    /**
     * Created with a weak reference to this fragment, so the adapter does not keep the fragment
     * reachable.
     */
    private MenuListAdapter menuAdapter = new MenuListAdapter(this);
    private ArrayItemsAdapter itemsAdapter;
    private LayoutInflater inflater;

    public EMUMapScreen() {

    }
    /**
     * Clears baseForm.selectedTask, which initMenu later sets once for each menu it registers. The
     * no-argument constructor leaves baseForm, tabTitle and menuType null, and initMenu,
     * checkFilters and the filter dialog dereference them, so newInstance or this constructor is
     * the working way in.
     */
    public EMUMapScreen(BaseForm baseForm, Screen scrn, CharSequence tabTitle, String menuType) {
        this.baseForm = baseForm;

        this.baseForm.selectedTask = null;
        this.scrn = scrn;
        this.tabTitle = tabTitle;
        this.menuType = menuType;
    }

    public static EMUMapScreen newInstance(BaseForm baseForm, Screen scrn, CharSequence tabTitle, String menuType) {
        EMUMapScreen storeList = new EMUMapScreen(baseForm, scrn, tabTitle, menuType);
        return storeList;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers for GenericDownloadEvent before anything can start a download. onDestroyView
        // unregisters, so the subscription follows the view's lifetime.
        EventBus.getDefault().register(this);
        mBinding = FragmentEmmapScreenBinding.inflate(inflater, container, false);
        this.inflater = inflater;
        // initVals sets mContext, db, projectId and the presenter, which onMapReady and
        // initCountDown read later. getRealmObjects fills mUserAccountId, which every download
        // below passes as its only store code.
        initViews();
        getRealmObjects();
        initVals();
        styleScreen();
        initMap(savedInstanceState);
        return mBinding.getRoot();
    }


    /**
     * When EmpMapRefreshMethod is Auto, schedules a repeating refresh at the
     * EmpMapRefreshIntervalMin interval. With the default "5" the period is 5 * 60000 = 300000 ms,
     * so the first run comes after five minutes and then every five minutes. Any earlier timer is
     * cancelled first, so repeated onMapReady calls keep a single timer. onDestroy and
     * onDestroyView cancel it.
     */
    private void initCountDown() {

        empMapRefreshMethod = db.gettypemasterstring(projectId, "EmpMapRefreshMethod", "Manual");
        empMapRefreshInterval = db.gettypemasterstring(projectId, "EmpMapRefreshIntervalMin", "5");
        if (empMapRefreshMethod.equalsIgnoreCase("Auto")) {
            final long timePeriod = Integer.parseInt(empMapRefreshInterval) * 60000;

            if (this.timer != null) {
                this.timer.cancel();
            }
            this.timer = new Timer();
            this.timer.schedule(new TimerTask() {
                // Runs on the Timer's own thread and does nothing until a location is known. The
                // work is posted to the UI thread, so mContext must be an Activity.
                public void run() {

                    Log.d("MAP", "Map is refreshing...");
                    if (location != null) {
                        JSONObject obj = new JSONObject();
                        try {
                            // Stores the position as lat:lon. For example, latitude 25.2 and
                            // longitude 55.3 give {"geolocation":"25.2:55.3"}.
                            obj.put("geolocation", String.valueOf(location.getLatitude()) + ":" + String.valueOf(location.getLongitude()));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ((Activity) mContext).runOnUiThread(() -> {
                        SMSyncManager.getInstance(mContext).attr1 = obj.toString();

                        // A CALLCYCLE_ table with no storecode values is dropped so that the
                        // download can rebuild it. A populated table is kept.
                        if (AppData.getInstance().dbHelper.tableExists("CALLCYCLE_" + projectId)) {
                            if (!db.valuesExistinTableColumn(projectId, "CALLCYCLE_" + projectId, "storecode", null))
                                db.dropTable("CALLCYCLE_" + projectId);
                        }

                        ArrayList<String> storeCodes = new ArrayList<>();
                        storeCodes.add(mUserAccountId);
                        // The attribute update, the table check and the download run on the main
                        // thread.
                        ArrayList<String> masters = new ArrayList<>();
                        masters.add("EMUCALLCYCLE");
                        // Requests only the EMUCALLCYCLE master for the current user.
                        // isUpdateMarkersonMap is not set here, so the completion event reloads
                        // markers only if another path has already set it.
                        SMSyncManager.getInstance(mContext).initStoreMastersDownloading(projectId, storeCodes, true, masters);
                        });
                    }
                }
            }, timePeriod, timePeriod);
        }
    }

    /**
     * Reads the auth record with Id 1 from the default Realm and copies its user id and display
     * name into the fields. Any exception, including a missing record, is swallowed and leaves the
     * fields as they were. The Realm instance is closed in finally in every case.
     */
    public void getRealmObjects() {
        Realm mRealmObj = null;
        try {
            mRealmObj = Realm.getDefaultInstance();
            mRealmObj.executeTransaction(realm -> {
                AuthDetailModel model = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                mUserAccountId = String.valueOf(model.getUserId());
                mUserName = model.getDisplayName();
            });
        } catch (Exception ignored) {
        } finally {
            if (mRealmObj != null) {
                mRealmObj.close();
            }
        }
    }

    /**
     * Rebuilds baseForm's menus from EMUMENUMASTER_ rows of type USER whose menutype does not
     * contain MAP, ordered by sortorder, and appends a Refresh Map entry. It runs on every
     * onResume and every GenericDownloadEvent. The progress dialog created at its end is therefore
     * replaced each time and does not exist before the first onResume.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();


        // Command 1024 is added first on every call, even when the menu table does not exist.
        baseForm.addCommand(1024);

        if (AppData.getInstance().dbHelper.tableExists("EMUMENUMASTER_" + projectId)) {

            lstMenus.clear();
            lstMenus.addAll(EMUMapMasterHelper.getMenuMaster(db, projectId, " WHERE upper(type)='USER' AND UPPER(menutype) not like '%MAP%' order by sortorder "));

            // The refreshMap type matches none of the branches below, so this entry registers no
            // command. onMenuClick reaches it through its check for refresh in the name, and
            // getIconForMenu gives it ic_refresh_map.
            EMUMenuMaster menuMaster = new EMUMenuMaster(null);
            menuMaster.setMenuname("Refresh Map");
            menuMaster.setMenuType("refreshMap");
            lstMenus.add(menuMaster);


            // Branch order matches onMenuClick and getIconForMenu, and name checks win over type
            // checks. A menu named Team Performance with type html takes the second branch. My
            // Performance with any other type reaches the Performance branch. Each match stores
            // the menu name in baseForm.selectedTask before adding its command.
            for (EMUMenuMaster i : lstMenus) {
                if ((i.getMenuname().toLowerCase().contains("Loss Tree".toLowerCase())) && i.getMenuType().equalsIgnoreCase("html")) {
                    baseForm.selectedTask = i.getMenuname();
                    baseForm.addCommand(1025);
                } else if ((i.getMenuname().toLowerCase().contains("TEAM PERFORMANCE".toLowerCase())) && i.getMenuType().equalsIgnoreCase("html")) {
                    baseForm.selectedTask = i.getMenuname();
                    baseForm.addCommand(1026);
                } else if ((i.getMenuname().toLowerCase().contains("feedback".toLowerCase())) && !i.getMenuType().equalsIgnoreCase("html")) {
                    baseForm.selectedTask = i.getMenuname();
                    baseForm.addCommand(1027);
                } else if ((i.getMenuname().toLowerCase().contains("search".toLowerCase())) && !i.getMenuType().equalsIgnoreCase("html")) {
                    baseForm.selectedTask = i.getMenuname();
                    baseForm.addCommand(1029);
                } else if ((i.getMenuname().toLowerCase().contains("Performance".toLowerCase())) && !i.getMenuType().equalsIgnoreCase("html")) {
                    baseForm.selectedTask = i.getMenuname();
                    baseForm.addCommand(1035);
                } else if (i.getMenuType().equalsIgnoreCase("html")) {
                    baseForm.selectedTask = i.getMenuname();
                    baseForm.addCommand(1025);
                } else if (i.getMenuType().equalsIgnoreCase("library")) {
                    baseForm.selectedTask = i.getMenuname();
                    baseForm.addCommand(1015);
                } else if (i.getMenuType().equalsIgnoreCase("documentmanagement")) {
                    baseForm.selectedTask = i.getMenuname();
                    baseForm.addCommand(1042);
                } else if (i.getMenuType().equalsIgnoreCase("callPlanner")) {
                    baseForm.selectedTask = i.getMenuname();
                    baseForm.addCommand(1043);
                }
            }
        }
        // The floating menu button stays hidden, even though initButtons wires its listener below.
        mBinding.mainFB.setVisibility(View.GONE);
        initButtons();
        if (AppData.getInstance().mainActivity != null)
            baseForm.setMenuForActivity();

        // initialize the progressdialog
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading Map.. Please wait...");
        // The dialog is indeterminate and ignores touches outside it. notifyMarkersUpdate shows
        // it, and addLegendsOnMap or animateCameraToCurrentLocation dismisses it.
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The main button toggles the menu according to isClicked, while a tap on the dimmed overlay
     * always closes it. Both the list and the overlay start hidden.
     */
    private void initButtons() {
        if (mBinding != null) {
            hideAllButtons();
            mBinding.mainFB.setOnClickListener(view -> {
                if (!isClicked)
                    performMain();
                else
                    performClose();
            });
            mBinding.viewBlack.setOnClickListener(view -> performClose());
        }
    }

    private void hideAllButtons() {
        mBinding.rvMenu.setVisibility(View.GONE);
        mBinding.viewBlack.setVisibility(View.GONE);
    }

    /**
     * Switches to the close icon and fades the overlay from alpha 0 to 0.5 over 400 ms.
     * setMenuList keeps a reference to lstMenus rather than a copy, so entries rebuilt by initMenu
     * show on the next open.
     */
    private void performMain() {
        mBinding.mainFB.setImageResource(R.drawable.ic_popup_close_button);
        mBinding.mainFB.setRotation(0.0f);
        isClicked = true;
        mBinding.viewBlack.setVisibility(View.VISIBLE);
        mBinding.viewBlack.setAlpha(0.0f);
        mBinding.viewBlack.animate().alpha(0.5f).setDuration(400);
        mBinding.rvMenu.setVisibility(View.VISIBLE);

        menuAdapter.setMenuList(mContext, lstMenus);
        mBinding.rvMenu.setAdapter(menuAdapter);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Called before every action in onMenuClick, so the overlay and the list are gone before
     * another screen starts.
     */
    public void performClose() {
        mBinding.mainFB.setImageResource(R.drawable.ic_popup_open_button);
        hideAllButtons();
        isClicked = false;
        mBinding.mainFB.setRotation(0.0f);
        mBinding.viewBlack.animate().alpha(0.0f);
        mBinding.viewBlack.setVisibility(View.GONE);

    }


    //  Initialize views..
    private void initViews() {
        // The host activity is cast to read its toolbar, so the title is set only when it is that
        // activity type and scrn is present.
        if (scrn != null)
            ((PlexiceActivity) getActivity()).toolbar.setTitle(scrn.description);
        // Initializes the Maps SDK before BitmapDescriptorFactory is used for the you-are-here
        // icon.
        MapsInitializer.initialize(getActivity());
    }

    // Intialize variables
    private void initVals() {

        mContext = getActivity();
        db = db == null ? AppData.getInstance().dbHelper : db;
        mapPresenter = new EMUMapScreenPresenter(this, AppData.getInstance().mainActivity.getApplicationContext());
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


        // The setting is parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException. The default "5000" gives a radius of 5000.
        radius = Integer.parseInt(db.gettypemasterstring(projectId, "Radius", "5000"));
        String isUseClustering = db.gettypemasterstring(projectId, "isUseMapClustering", "No");
        // Yes/No settings are compared case-insensitively; any value other than yes gives false.
        isUseClusteringinMap = isUseClustering.equalsIgnoreCase("Yes");
        String isSnippetUAE = db.gettypemasterstring(projectId, "isSnippetForUAE", "No");
        isSnippetForUAE = isSnippetUAE.equalsIgnoreCase("Yes");
        String mapName = "Map";
        String labelId = "MapText", defaultMapMsg = "IMPACT VISIBILILTY OUTLET NEAR ME";

        // When a language table exists, its MapText label replaces the banner text, and an empty
        // or null message hides the banner. Without that table, the banner keeps its layout state.
        if (db.tableExists("LANGUAGEMASTER_" + projectId)) {
            String MapMSG = db.getMessage(mapName, labelId, defaultMapMsg, projectId);
            if (mBinding != null) {
                if (mBinding.txtPerfectOutlet != null && MapMSG != null && MapMSG.length() > 0) {
                    mBinding.txtPerfectOutlet.setVisibility(View.VISIBLE);
                    mBinding.txtPerfectOutlet.setText(MapMSG);
                } else {
                    if (mBinding.txtPerfectOutlet != null)
                        mBinding.txtPerfectOutlet.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Writes the current location into SMSyncManager.attr1 as {"geolocation":"lat:lon"}. When no
     * location is known, attr1 is left unchanged.
     */
    private void settingUpLocation() {
        if (this.location != null) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("geolocation", String.valueOf(this.location.getLatitude()) + ":" + String.valueOf(this.location.getLongitude()));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            SMSyncManager.getInstance(mContext).attr1 = obj.toString();
        }
    }

    //Style the screen
    private void styleScreen() {
        styles = StyleInitializer.getInstance(getActivity());
        // The BackgroundColor style is trimmed and passed to Color.parseColor, which throws
        // IllegalArgumentException on a value it cannot parse.
        mBinding.getRoot().setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    //Performing operations for Map
    private void initMap(Bundle savedInstanceState) {

        // MapView needs onCreate forwarded before getMapAsync, after which onMapReady runs on this
        // fragment. An exception here is swallowed and leaves mMap null. addMarkersonMap,
        // addCircle and clearMap check for that.
        if (mBinding.map != null) {
            try {
                mBinding.map.onCreate(savedInstanceState);
                mBinding.map.getMapAsync(this);
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Loads filter rows whose menuname equals tabTitle, ignoring case, and whose filtername is not
     * empty, ordered by sortorder. When the filter table is missing, lstFilters keeps its earlier
     * contents, so filters from a previous call stay available.
     */
    private void checkFilters() {

        if (db.tableExists("EMUCALLCYCLEFILTER_" + projectId)) {
            lstFilters = EMUMapMasterHelper.getFilterMaster(db, projectId, " where filtername <> '' AND UPPER(menuname) = UPPER('" + tabTitle + "') order by sortorder ");
        }
        if (lstFilters != null && lstFilters.size() > 0) {
            isFilterAvailable = true;
            initListeners();
        } else {
            isFilterAvailable = false;
        }
    }

    /**
     * Shows the filter button only when CALLCYCLE_ exists and sets its click handler again on each
     * call. Every click builds a new BottomSheetDialog and a new ArrayItemsAdapter over
     * lstFilters.
     */
    private void initListeners() {

        String tableName = "CALLCYCLE_" + projectId;

        if (mBinding != null && mBinding.btnFilter != null) {
            if (db.tableExists(tableName)) {
                mBinding.btnFilter.setVisibility(View.VISIBLE);
                mBinding.btnFilter.setOnClickListener(v -> {

                    // Until the first Apply, each opening starts with no selections.
                    if (!isClickedOnFilter) selectedfilterlist.clear();
                    dialog = new BottomSheetDialog(mContext);

                    DialogFiltersBinding mDialogBinding = DialogFiltersBinding.inflate(getLayoutInflater());
                    dialog.setContentView(mDialogBinding.getRoot());
                    ((View) (mDialogBinding.getRoot().getParent())).setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    mDialogBinding.tvSelectedfilter.setText(tabTitle);
                    mDialogBinding.btnApply.setOnClickListener(view -> {

                        dialog.dismiss();
                        isClickedOnFilter = true;
                        // When the part of menuType after the pipe is "0", markers reload from
                        // local tables with the current selections. Otherwise the selections go
                        // into attr1 and a fresh EMUCALLCYCLE download is started.
                        if (this.menuType.contains("|") && this.menuType.split("|")[1] != null && this.menuType.split("\\|")[1].equalsIgnoreCase("0")) {
                            notifyMarkersUpdate();
                        } else {
                            // Set before the download so that the completion event reloads the
                            // markers.
                            isUpdateMarkersonMap = true;

                            JSONObject obj = new JSONObject();

                            // For example, selections {Region=North} give attr1
                            // {"Region":"North"}. This replaces any geolocation value that attr1
                            // held.
                            try {
                                for (String key : selectedfilterlist.keySet()) {
                                    obj.put(key, selectedfilterlist.get(key));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            SMSyncManager.getInstance(mContext).attr1 = obj.toString();

                            ArrayList<String> storeCodes = null;
                            try {
                                storeCodes = new ArrayList<>();
                                storeCodes.add(mUserAccountId);

                                Realm mRealm = Realm.getDefaultInstance();
                                try {
                                    mRealm.executeTransaction(realm -> {
                                        // Before the download, writes a metadata record with PSD
                                        // projectId-userId-EMUCALLCYCLE and complete set to false.
                                        // For example, project 12 and user 34 give
                                        // 12-34-EMUCALLCYCLE. copyToRealmOrUpdate overwrites a
                                        // stored record that has the same primary key.
                                        SMDataListMetaDetail emDataListMetaDetail = new SMDataListMetaDetail(0, "");
                                        emDataListMetaDetail.setPSD(projectId + "-" + mUserAccountId + "-" + "EMUCALLCYCLE");
                                        emDataListMetaDetail.setComplete(false);
                                        realm.copyToRealmOrUpdate(emDataListMetaDetail);
                                    });
                                } catch (Exception ignore) {
                                } finally {
                                    if (mRealm != null) {
                                        mRealm.close();
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Lets the completion event reload markers even when filters exist and
                            // the tab is not My Geography. GenericDownloadEvent clears it again.
                            zoomToLocation = true;
                            ArrayList<String> masters = new ArrayList<>();
                            masters.add("EMUCALLCYCLE");
                            SMSyncManager.getInstance(mContext).initStoreMastersDownloading(projectId, storeCodes, false, masters);
                        }
                    });

                    dialog.setCancelable(true);
                    dialog.show();


                    // The list is shown only when filter rows exist, with one spinner row per
                    // filter in lstFilters order.
                    if (lstFilters != null && lstFilters.size() > 0) {
                        mDialogBinding.rvFilter.setVisibility(View.VISIBLE);
                        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                        itemsAdapter = new ArrayItemsAdapter(lstFilters);
                        mDialogBinding.rvFilter.setLayoutManager(llm);
                        mDialogBinding.rvFilter.setItemAnimator(new DefaultItemAnimator());
                        mDialogBinding.rvFilter.setAdapter(itemsAdapter);
                    }


                });
            }
        }

    }

    /**
     * Dispatches a menu entry using the same branch order as initMenu, and every branch closes the
     * floating menu first. An entry that matches no rule, including no refresh name, opens the web
     * view screen with its menu name.
     */
    public void onMenuClick(EMUMenuMaster i) {
        if (i != null) {
            if ((i.getMenuname().toLowerCase().contains("Loss Tree".toLowerCase())) && i.getMenuType().equalsIgnoreCase("html")) {
                performClose();
                baseForm.smScreenManager.startWebViewScreen(baseForm.layout, i.getMenuname(), mUserAccountId);
            } else if ((i.getMenuname().toLowerCase().contains("TEAM PERFORMANCE".toLowerCase())) && i.getMenuType().equalsIgnoreCase("html")) {
                performClose();
                baseForm.smScreenManager.startWebViewScreen(baseForm.layout, i.getMenuname(), mUserAccountId);
            } else if ((i.getMenuname().toLowerCase().contains("feedback".toLowerCase())) && !i.getMenuType().equalsIgnoreCase("html")) {
                performClose();
                baseForm.smScreenManager.createUserTaskScreen(mUserAccountId);
            } else if ((i.getMenuname().toLowerCase().contains("search".toLowerCase())) && !i.getMenuType().equalsIgnoreCase("html")) {
                performClose();
                baseForm.smScreenManager.startStoreSearchScreen(baseForm.layout, i.getMenuname());
            } else if ((i.getMenuname().toLowerCase().contains("Performance".toLowerCase())) && !i.getMenuType().equalsIgnoreCase("html")) {
                performClose();
                baseForm.smScreenManager.startEMUPerformanceScreen(baseForm.layout);
            } else if (i.getMenuType().equalsIgnoreCase("html")) {
                performClose();
                baseForm.smScreenManager.startWebViewScreen(baseForm.layout, i.getMenuname(), mUserAccountId);
            } else if (i.getMenuType().equalsIgnoreCase("library")) {
                performClose();
                baseForm.smScreenManager.startLibrary(baseForm.layout, false);
            } else if (i.getMenuType().equalsIgnoreCase("documentmanagement")) {
                performClose();
                baseForm.smScreenManager.startDocumentManagement(baseForm.layout, false);
            } else if (i.getMenuType().equalsIgnoreCase("callPlanner")) {
                performClose();
                baseForm.smScreenManager.startCallPlanner(baseForm.layout, false);
            } else if (i.getMenuname().toLowerCase().contains("refresh".toLowerCase())) {
                performClose();
                baseForm.smSyncManager.initGenericMasterDownloading(projectId, true);
                if (baseForm.smSyncManager.attr1 != null && baseForm.smSyncManager.attr1.contains("geolocation")) {
                    if (AppData.getInstance().dbHelper.tableExists("CALLCYCLE_" + projectId)) {
                        AppData.getInstance().dbHelper.dropTable("CALLCYCLE_" + projectId);
                    }
                    ArrayList<String> storeCodes = new ArrayList<>();
                    if (TextUtils.isEmpty(mUserAccountId)) getRealmObjects();
                    storeCodes.add(mUserAccountId);
                    ArrayList<String> masters = new ArrayList<>();
                    masters.add("EMUCALLCYCLE");
                    SMSyncManager.getInstance(mContext).initStoreMastersDownloading(projectId, storeCodes, true, masters);
                }
            } else {
                performClose();
                baseForm.smScreenManager.startWebViewScreen(baseForm.layout, i.getMenuname(), mUserAccountId);
            }
        }
    }

    @Override
    public void animateCameraToCurrentLocation() {
        // With a location and either no filters or the My Geography tab, the camera centres on the
        // user and a you-are-here marker is added. Otherwise the camera fits every marker
        // collected in builder.
        if (location != null && (!isFilterAvailable || tabTitle.toString().equalsIgnoreCase("My Geography"))) {

            if (isFilterAvailable) {
                // Re-wires the filter button on the My Geography tab whenever filters exist.
                initListeners();
            }
            LatLng pos = new LatLng(this.location.getLatitude(), this.location.getLongitude());
            // Reverse geocoding runs on the calling thread, and its result becomes the snippet of
            // the you-are-here marker.
            String address = getAddress(this.mContext, pos.latitude, pos.longitude);
            this.mMap.setOnMarkerClickListener(this);
            Marker m = this.mMap.addMarker(new MarkerOptions().position(pos).title("YOU ARE HERE!").snippet(address).visible(true));
            m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.im_here));
            m.showInfoWindow();
            // MapZoomLevel defaults to "12" and is parsed as a float. The tilt is fixed at 30
            // degrees.
            String mapZoomLevel = db.gettypemasterstring(projectId, "MapZoomLevel", "12");
            CameraPosition cameraPosition = new CameraPosition.Builder().target(pos).zoom(Float.parseFloat(mapZoomLevel)).tilt(30).build();
            this.mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            // The my-location button animates back to this same position over 2000 ms. Returning
            // true stops the map's own centring.
            this.mMap.setOnMyLocationButtonClickListener(() -> {
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2000, null);
                return true;
            });
        } else {
            try {
                if (builder != null) {
                    // build() throws when no position has been included. The catch absorbs that
                    // and leaves the camera where it was.
                    LatLngBounds bounds = builder.build();
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 0);
                    this.mMap.moveCamera(cu);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // When no markers arrived, the load is retried under the same condition as the centring
        // branch. maxCheckedCount values 0, 1 and 2 pass, so at most three retries run before
        // onPause, onDestroy or onDestroyView resets the counter.
        if (markersList != null && markersList.size() == 0 && maxCheckedCount < 3) {
            maxCheckedCount += 1;
            if (!isFilterAvailable || tabTitle.toString().equalsIgnoreCase("My Geography")) {
                Log.d(TAG, "Dev : " + 1);
                notifyMarkersUpdate();
            }
        }



        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        // With clustering on, addMarkersonMap did not draw the markers, so they appear only
        // through a ClusterManager built here from markersList. The manager takes over camera-idle
        // and marker-click events, and a new one is created on each call.
        if(isUseClusteringinMap && mMap != null && markersList != null && markersList.size() >0){

            // Initialize the manager with the context and the map.
            mClusterManager = new ClusterManager<MyMarkerClusture>(mContext,mMap);

            // Point the map's listeners at the listeners implemented by the cluster manager.
            mMap.setOnCameraIdleListener(mClusterManager);
            mMap.setOnMarkerClickListener(mClusterManager);
            // Add cluster items (markers) to the cluster manager.
            addItems();
        }
    }


    /**
     * Clears the manager and adds one MyMarkerClusture per stored marker. Only position, title and
     * snippet are carried over; other MarkerOptions settings such as the icon are not passed.
     */
    private void addItems() {
        mClusterManager.clearItems();
        for (int i = 0; i < markersList.size(); i++) {
            MyMarkerClusture offsetItem = new MyMarkerClusture(markersList.get(i).getPosition().latitude,
                    markersList.get(i).getPosition().longitude, markersList.get(i).getTitle(), markersList.get(i).getSnippet());
            mClusterManager.addItem(offsetItem);
        }
    }



    /**
     * Reverse-geocodes one result and joins locality, first address line, country code and postal
     * code, each followed by a space. A part that is empty or the text null becomes a single
     * space. For example, Pune, MG Road, IN and no postal code give "Pune MG Road IN  ". No
     * result, or an IOException, returns an empty string.
     */
    private static String getAddress(Context ctx, double lat, double lng) {

        StringBuilder fullAddress = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);// 1 num of possible location returned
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
                String zipCode = address.getPostalCode();

                if (!TextUtils.isEmpty(city) && !city.equalsIgnoreCase("null"))
                    fullAddress.append(city + " ");
                else
                    fullAddress.append(" ");

                if (!TextUtils.isEmpty(address1) && !address1.equalsIgnoreCase("null"))
                    fullAddress.append(address1 + " ");
                else
                    fullAddress.append(" ");

                if (!TextUtils.isEmpty(country) && !country.equalsIgnoreCase("null"))
                    fullAddress.append(country + " ");
                else
                    fullAddress.append(" ");

                if (!TextUtils.isEmpty(zipCode) && !zipCode.equalsIgnoreCase("null"))
                    fullAddress.append(zipCode + " ");
                else
                    fullAddress.append(" ");
            }
        } catch (IOException ignored) {

        }

        return fullAddress.toString();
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
     * Forwards resume to the MapView and re-arms isMasterDownloaded, so the next location fix
     * loads data again. initMenu then rebuilds the menus and the progress dialog.
     */
    @Override
    public void onResume() {
        if (mBinding.map != null) {
            try {
                isMasterDownloaded = false;
                mBinding.map.onResume();
            } catch (Exception ignore) {

            }
        }
        initMenu();
        super.onResume();
    }


    @Override
    public void onPause() {
        // Resets the empty-result retry counter and forwards pause to the MapView, as MapView
        // requires from its host.
        super.onPause();
        maxCheckedCount = 0;
        if (mBinding.map != null) {
            try {
                isMasterDownloaded = false;
                mBinding.map.onPause();
            } catch (Exception ignore) {

            }
        }
    }

    @Override
    public void onDestroy() {
        // Forwards destroy to the MapView and cancels the refresh timer if one was started.
        super.onDestroy();
        maxCheckedCount = 0;
        if (mBinding.map != null) {
            try {
                mBinding.map.onDestroy();
            } catch (Exception ignore) {

            }
        }
        if (timer != null) timer.cancel();
        Log.d("Map", "KK Google Map onDestroyView");
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView. It also drops stored markers and stops the
        // timer, so a recreated view starts empty.
        EventBus.getDefault().unregister(this);
        maxCheckedCount = 0;
        if (markersList != null) {
            markersList.clear();
        }
        if (timer != null) timer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MapView map = mBinding.map;
    }

    @Override
    public void clearMap() {
        // Removes every object drawn on the map, including the you-are-here marker and any circle.
        if (mMap != null) mMap.clear();
    }

    @Override
    public Circle addCircleOnMap(int radius) {
        // Draws around the current location only under the same rule as the centring branch. It
        // returns null otherwise, or when the map or location is not ready.
        if (this.mMap != null && this.location != null && (!isFilterAvailable || tabTitle.toString().equalsIgnoreCase("My Geography"))) {
            return addCircle(new LatLng(this.location.getLatitude(), this.location.getLongitude()), radius, Color.RED, Color.parseColor("#4DF9F28D"));
        }

        return null;
    }

    @Override
    public void addMarkersonMap(MarkerOptions marker) {
        // Ignored until mMap exists. Every accepted marker goes into markersList and the bounds
        // builder, and it is drawn directly only when clustering is off.
        if (this.mMap != null && marker != null) {

            if (!isUseClusteringinMap) {
                this.mMap.addMarker(marker);
            }
            markersList.add(marker);
            this.builder.include(marker.getPosition());
        }
    }

    @Override
    public void addLegendsOnMap(HashMap<String, Integer> data, ArrayList<String> keyList) {

        // Shows the legend as a two-column grid, or hides it when the data is null or empty. In
        // both cases the loading dialog is dismissed.
        if (data != null && data.size() > 0) {
            mBinding.rvLegends.setVisibility(View.VISIBLE);
            LegendsListAdapter adapter = new LegendsListAdapter(getActivity(), data, keyList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            mBinding.rvLegends.setLayoutManager(gridLayoutManager);
            mBinding.rvLegends.setItemAnimator(new DefaultItemAnimator());
            mBinding.rvLegends.setAdapter(adapter);
        } else {
            mBinding.rvLegends.setVisibility(View.GONE);
        }
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }


    /**
     * Clears the map, the marker list and the bounds, then asks the presenter to load markers with
     * the current filters, tab and radius. Nothing loads without the presenter or the CALLCYCLE_
     * table. The map is still cleared whenever the presenter exists.
     */
    public void notifyMarkersUpdate() {

            if (mapPresenter != null) {
                clearMap();
                markersList.clear();
                builder = new LatLngBounds.Builder();
                String tableName = "CALLCYCLE_" + projectId;
                if (db.tableExists(tableName)) {

                    if(progressDialog != null && !progressDialog.isShowing())
                        progressDialog.show();

                    mapPresenter.loadMarkersData(db, projectId, selectedfilterlist, isFilterAvailable, tabTitle, radius);
                }
            }

    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        if (marker.getSnippet() != null) {
            if (!marker.getTitle().equalsIgnoreCase("YOU ARE HERE!")) {
                String palce = marker.getSnippet();
                String st[] = palce.split("\\$");
                baseForm.selStoreCode = st[1];
                baseForm.formBuilder.btnClickListener.onClick(mBinding.map);
            }
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        this.location = location;
        if (SMSyncManager.getInstance(this.mContext).attr1 != null && !SMSyncManager.getInstance(this.mContext).attr1.contains("geolocation"))
            settingUpLocation();

        if (!isMasterDownloaded && getUserVisibleHint()) {
            isMasterDownloaded = true;
            isUpdateMarkersonMap = true;
            updateDataAccordingtoTab();
        }
    }

    /**
     * Radius is in metres, as CircleOptions defines it. Returns null when the map is not ready.
     */
    public Circle addCircle(LatLng center, int radius, int strokeColor, int fillColor) {
        Circle c = null;
        if (this.mMap != null) {
            CircleOptions options = new CircleOptions().center(center).radius(radius).strokeColor(strokeColor).fillColor(fillColor);
            c = this.mMap.addCircle(options);
            c.setVisible(true);
        }
        return c;
    }

    @Override
    public void updateDataAccordingtoTab() {
        if (this.location != null) {
            if (tabTitle != null && tabTitle.toString().equalsIgnoreCase("My Geography")) {
                animateCameraToCurrentLocation();
                JSONObject obj = new JSONObject();
                try {
                    obj.put("geolocation", "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The download runs when attr1 equals {"geolocation":""}, the JSON built just
                // above, or when the map_loaded preference is true. The preference is then cleared
                // and attr1 receives the real lat:lon.
                if (obj.toString().equalsIgnoreCase(SMSyncManager.getInstance(mContext).attr1) || getSharedPreference()) {
                    addSharedPreference(false);
                    JSONObject obj1 = new JSONObject();
                    try {
                        obj1.put("geolocation", String.valueOf(this.location.getLatitude()) + ":" + String.valueOf(this.location.getLongitude()));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SMSyncManager.getInstance(mContext).attr1 = obj1.toString();

                    String tableName = "CALLCYCLE_" + projectId;
                    // Drops CALLCYCLE_ only when it exists but has no storecode values, so that
                    // the download can rebuild it.
                    if (AppData.getInstance().dbHelper.tableExists(tableName) && !db.valuesExistinTableColumn(projectId, "CALLCYCLE_" + projectId, " storecode ", null)) {
                        db.dropTable("CALLCYCLE_" + projectId);
                    }
                    ArrayList<String> storeCodes = new ArrayList<>();
                    storeCodes.add(mUserAccountId);

                    ArrayList<String> masters = new ArrayList<>();
                    masters.add("EMUCALLCYCLE");
                    masters.add("QUESTION");
                    masters.add("DEPENDENCY");

                    SMSyncManager.getInstance(mContext).initStoreMastersDownloading(projectId, storeCodes, true, masters);
                }

            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initVals();
            checkFilters();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.setOnMyLocationChangeListener(this);
        mMap.setOnInfoWindowClickListener(this);
        MyInfoWindowAdapter myInfoWindowAdapter = new MyInfoWindowAdapter();
        mMap.setInfoWindowAdapter(myInfoWindowAdapter);
        mMap.setOnMarkerClickListener(this);

        // Top padding of 200 px and bottom padding of 150 px keep map controls clear of the views
        // layered over the map.
        mMap.setPadding(0, 200, 0, 150);
        UiSettings mapSettings;
        mapSettings = mMap.getUiSettings();
        mapSettings.setMapToolbarEnabled(true);
        mMap.getUiSettings().setAllGesturesEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);

        // Reposition the my-location button
        View locationButton = ((View) mBinding.map.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
        // position on bottom right
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rlp.setMargins(0, 0, 0, 200);
        // The refresh timer starts only after the permission check passes, so it never runs
        // without location access.
        initCountDown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(GenericDownloadEvent event) {
        if (event != null && event.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(event.getMasterName())
                && (event.getMasterName().equalsIgnoreCase("CALLCYCLE") || event.getMasterName().equalsIgnoreCase("EMUCALLCYCLE"))) {

            if (mBinding.rvLegends != null) {
                mBinding.rvLegends.setVisibility(View.VISIBLE);
            }

            // Reloads only for downloads this screen asked for, and only while the fragment is
            // visible. The flag is cleared afterwards, so one request gives one reload.
            if (isUpdateMarkersonMap && getUserVisibleHint()) {
                if (lstFilters != null && lstFilters.size() > 0) {
                    isFilterAvailable = true;
                    initListeners();
                }
                // Reloads when there are no filters, on the My Geography tab, or right after a
                // filter Apply that set zoomToLocation.
                if (!isFilterAvailable || tabTitle.toString().equalsIgnoreCase("My Geography") || zoomToLocation) {
                    zoomToLocation = false;
                    notifyMarkersUpdate();
                }
                isUpdateMarkersonMap = false;

                // In the background, builds HTML for inserts for the event's store and project,
                // but only when that project's QUESTION_ table exists. Errors are printed and
                // dropped.
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);

                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        {
                            String tableName = "QUESTION_" + String.valueOf(event.getProjectId());
                            if (AppData.getInstance().dbHelper.tableExists(tableName))
                                try {
                                    SMSyncManager.getInstance(getActivity()).getHtmlForInserts(event.getStoreCode(), String.valueOf(event.getProjectId()), 1, "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                        }
                        return null;
                    }
                }.execute();
            }
        } else {
            event.getStatus();
            SyncStatusType complete = SyncStatusType.Complete;
        }
        initMenu();
    }

    private boolean getSharedPreference() {
        // Reads the map_loaded flag, which defaults to false. In updateDataAccordingtoTab, true
        // forces a new download.
        SharedPreferences pref = getContext().getSharedPreferences("map_loaded", Context.MODE_PRIVATE);
        return pref.getBoolean("map_loaded", false);
    }

    private void addSharedPreference(boolean isFirst) {
        // Saves the map_loaded flag with apply(), which writes asynchronously. This class only
        // ever writes false.
        SharedPreferences prefs = getContext().getSharedPreferences("map_loaded", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("map_loaded", isFirst);
        editor.apply();
    }

    /**
     * getInfoWindow returns null, so the map keeps its default frame and puts the view from
     * getInfoContents inside it. The you-are-here marker gets null contents and shows its plain
     * title and snippet.
     */
    private class MyInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        private InformationWindowMapBinding mBindingInfo;

        MyInfoWindowAdapter() {
        }

        @Override
        public View getInfoContents(Marker marker) {


            // Standard mode expects the snippet name$code$lat$lon, with exactly four fields. A
            // pipe in the name becomes a line break, so "North|Shop A$S01$25.2$55.3" shows two
            // name lines. Any other field count leaves the text views empty.
            if (marker != null && marker.getTitle() != null && !marker.getTitle().equalsIgnoreCase("YOU ARE HERE!") && !isSnippetForUAE) {
                // Store marker: name, code, latitude and longitude from the snippet

                mBindingInfo = InformationWindowMapBinding.inflate(getLayoutInflater());
                if (marker != null && marker.getSnippet() != null && marker.getSnippet().contains("$")) {
                    String[] parts = marker.getSnippet().split("\\$");
                    if (parts != null && parts.length == 4) {
                        if (parts[0] != null && parts[0].contains("|")) {
                            mBindingInfo.txtStoreName.setText(parts[0].replaceAll("\\|", "\n"));
                        } else if (parts[0] != null) {
                            mBindingInfo.txtStoreName.setText(parts[0]);
                        }
                        mBindingInfo.txtStoreCode.setText(parts[1]);
                        mBindingInfo.userLat.setText(parts[2]);
                        mBindingInfo.userLon.setText(parts[3]);
                    }
                }
                mBindingInfo.getRoot().setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                mBindingInfo.clContainer1.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                return mBindingInfo.getRoot();
            } else {
                // In UAE snippet mode the latitude and longitude row is hidden. The second field
                // fills the name view, and the first field, with pipes turned into line breaks,
                // fills the code view.
                if (marker != null && marker.getTitle() != null && !marker.getTitle().equalsIgnoreCase("YOU ARE HERE!")) {
                    mBindingInfo = InformationWindowMapBinding.inflate(getLayoutInflater());
                    mBindingInfo.llLatlong.setVisibility(View.GONE);
                    if (marker != null && marker.getSnippet() != null && marker.getSnippet().contains("$")) {
                        String[] parts = marker.getSnippet().split("\\$");
                        if (parts != null) {
                            mBindingInfo.txtStoreName.setText(parts[1]);
                            mBindingInfo.txtStoreCode.setText(parts[0].replaceAll("\\|", "\n"));
                        }
                    }

                    mBindingInfo.getRoot().setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    mBindingInfo.clContainer1.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    return mBindingInfo.getRoot();
                } else {
                    return null;
                }
            }

        }

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }
    }


    /**
     * Static, holding the fragment only through a WeakReference. A click is dropped once the
     * fragment is no longer reachable. The list must be set with setMenuList before binding,
     * because getItemCount reads it.
     */
    public static class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.MyViewHolder> {

        private final static String TAG = "MenuListAdapter";
        private ArrayList<EMUMenuMaster> mDataSet;
        private  final WeakReference<EMUMapScreen> wrEmuMapScreen;

        public MenuListAdapter(EMUMapScreen emuMapScreen) {
            wrEmuMapScreen = new WeakReference<>(emuMapScreen);
        }

        public void setMenuList(Context context, ArrayList<EMUMenuMaster> data) {
            this.mDataSet = data;
        }

        private EMUMenuMaster getItem(int pos) {
            return mDataSet.get(pos);
        }

        @Override
        public int getItemCount() {
            return this.mDataSet.size();
        }


        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MenuItemBinding mBinding = MenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MyViewHolder(mBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.bind(position);

        }


        public class MyViewHolder extends RecyclerView.ViewHolder {

            private final MenuItemBinding menuItemBinding;

            public MyViewHolder(MenuItemBinding mBinding) {
                super(mBinding.getRoot());
                menuItemBinding = mBinding;
            }

            /**
             * Stores the position as the view tag and reads it back on click to fetch the entry,
             * then hands the entry to onMenuClick.
             */
            public void bind(int pos) {
                EMUMenuMaster item = getItem(pos);
                menuItemBinding.ivMenuIcon.setImageDrawable(getIconForMenu(item, menuItemBinding.getRoot().getContext()));
                menuItemBinding.tvMenuName.setText(item.getMenuname());
                menuItemBinding.tvMenuName.setSelected(true);
                menuItemBinding.menuContainer.setTag(pos);
                menuItemBinding.menuContainer.setOnClickListener(view -> {
                    int itemPosition = Integer.parseInt(view.getTag().toString());
                    EMUMenuMaster itemMenu = getItem(itemPosition);
                    if(wrEmuMapScreen.get() != null){
                        wrEmuMapScreen.get().onMenuClick(itemMenu);
                    }
                });
            }

        }

        /**
         * Uses the same order as onMenuClick, so name checks win over type checks. The synthetic
         * refreshMap entry gets ic_refresh_map, and any unmatched entry gets ic_report_blue.
         */
        private Drawable getIconForMenu(EMUMenuMaster menuType, Context mContext) {

            if ((menuType.getMenuname().toLowerCase().contains("Loss Tree".toLowerCase())) && menuType.getMenuType().equalsIgnoreCase("html")) {
                return mContext.getResources().getDrawable(R.drawable.ic_loss_tree);
            } else if ((menuType.getMenuname().toLowerCase().contains("TEAM PERFORMANCE".toLowerCase())) && menuType.getMenuType().equalsIgnoreCase("html")) {
                return mContext.getResources().getDrawable(R.drawable.ic_team_performance);
            } else if ((menuType.getMenuname().toLowerCase().contains("feedback".toLowerCase())) && !menuType.getMenuType().equalsIgnoreCase("html")) {
                return mContext.getResources().getDrawable(R.drawable.ic_user_feedback);
            } else if ((menuType.getMenuname().toLowerCase().contains("search".toLowerCase())) && !menuType.getMenuType().equalsIgnoreCase("html")) {
                return mContext.getResources().getDrawable(R.drawable.ic_store_search);
            } else if ((menuType.getMenuname().toLowerCase().contains("Performance".toLowerCase())) && !menuType.getMenuType().equalsIgnoreCase("html")) {
                return mContext.getResources().getDrawable(R.drawable.ic_user_performance);
            } else if (menuType.getMenuType().equalsIgnoreCase("html")) {
                return mContext.getResources().getDrawable(R.drawable.ic_html_report);
            } else if (menuType.getMenuType().equalsIgnoreCase("library")) {
                return mContext.getResources().getDrawable(R.drawable.ic_brand_video_blue);
            } else if (menuType.getMenuType().equalsIgnoreCase("documentmanagement")) {
                return mContext.getResources().getDrawable(R.drawable.ic_document_management);
            } else if (menuType.getMenuType().equalsIgnoreCase("callPlanner")) {
                return mContext.getResources().getDrawable(R.drawable.icon_call_planner);
            } else if (menuType.getMenuType().equalsIgnoreCase("refreshmap")) {
                return mContext.getResources().getDrawable(R.drawable.ic_refresh_map);
            } else
                return mContext.getResources().getDrawable(R.drawable.ic_report_blue);

        }

    }


    /**
     * Shows one row per key in keyList. Each key has the form code|label, and its count comes from
     * the map. A key missing from the map leaves its row unbound.
     */
    private class LegendsListAdapter extends RecyclerView.Adapter<LegendsListAdapter.MyViewHolder> {

        private final static String TAG = "StoreStatusAdapter";
        private HashMap<String, Integer> mDataSet;

        public LegendsListAdapter(Context context, HashMap<String, Integer> data, ArrayList<String> keyList) {
            this.mDataSet = data;
            this.keyList = keyList;
        }

        private ArrayList<String> keyList;

        @Override
        public int getItemCount() {
            return this.keyList.size();
        }


        @NonNull
        @Override
        public LegendsListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.legends_item, parent, false);
            LegendsListAdapter.MyViewHolder holder = new LegendsListAdapter.MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull LegendsListAdapter.MyViewHolder holder, int position) {
            String key = keyList.get(position);
            if (mDataSet.containsKey(key)) {
                // The part before the pipe picks the icon, except for TOTAL, which keeps the
                // layout's default image. For example, "3|Visited" shows ic_marker_green, the text
                // Visited and its count.
                if (!key.split("\\|")[0].equalsIgnoreCase("TOTAL")) {
                    holder.ivIcon.setImageDrawable(getIconForMarker(key.split("\\|")[0]));
                }
                holder.tvName.setText(key.split("\\|")[1]);
                holder.tvTotal.setText(String.valueOf(mDataSet.get(key)));
            }


        }

        private Drawable getIconForMarker(String key) {
            // Any code not listed, for example "11", falls back to ic_marker_green.
            switch (key.toUpperCase()) {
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
                case "0":
                    return getResources().getDrawable(R.drawable.ic_marker_maroon_outlet);
                case "120":
                    return getResources().getDrawable(R.drawable.ic_marker_green_outlet);
                default:
                    return getResources().getDrawable(R.drawable.ic_marker_green);

            }

        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView tvName;
            public TextView tvTotal;
            public ImageView ivIcon;

            public MyViewHolder(View mView) {
                super(mView);
                tvName = (TextView) mView.findViewById(R.id.tv_legend);
                tvTotal = (TextView) mView.findViewById(R.id.tv_count_legend);
                ivIcon = (ImageView) mView.findViewById(R.id.iv_legend);
            }
        }


    }

    /**
     * Builds one spinner per filter row. Choosing a value can narrow the spinners below it when
     * their rows are marked cascade. smCallcyclesOrigin is shared across rows and holds the full
     * STORENAME values of the last store-name row bound.
     */
    private class ArrayItemsAdapter extends RecyclerView.Adapter<ArrayItemsAdapter.MyViewHolder> {

        private ArrayList<String> smCallcycles = new ArrayList<>();
        private ArrayList<String> smCallcyclesOrigin = new ArrayList<>();
        private List<EMUFilterMaster> lstValues;

        public String getItem(int position) {
            return lstValues.get(position).getFiltername();
        }

        public ArrayItemsAdapter(ArrayList<EMUFilterMaster> dataset) {
            lstValues = dataset;

        }

        /**
         * Tells whether the spinner still shows what selectedfilterlist holds for this filter. ALL
         * counts as kept only when nothing is stored. For a store-name filter, the full value at
         * the same position is compared, so "Alpha" matches a stored "Alpha|S01".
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

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.filters_item_adapter, parent, false);

            MyViewHolder vh = new MyViewHolder(view);
            return vh;
        }

        // Fills the filter spinner, cascading on the filters already selected
        @Override
        public void onBindViewHolder(final MyViewHolder holder,
                                     final int position) {

            // The filter name is both the header text and the column queried. EMUGETFILTERDATA_ is
            // tried first, then CALLCYCLE_, and a row whose column exists in neither keeps an
            // empty spinner.
            final String sl = getItem(position);
            holder._tv_header.setText(sl.toUpperCase());

            String tableName = "EMUGETFILTERDATA_" + projectId;
            String where = "";
            String tableNameCallcycle = "CALLCYCLE_" + projectId;
            if (db.tableExists(tableName) && db.colummExists(tableName, sl)) {
                // For a cascade row, every other non-empty selection whose column exists becomes
                // an equality condition, with single quotes doubled. For example, {Region=North,
                // City=O'Hare} binding Area gives " where Region = 'North'  AND City = 'O''Hare'
                // ". The order follows HashMap iteration.
                if (selectedfilterlist != null && selectedfilterlist.size() > 0 && lstValues.get(position).getIsCascade().equalsIgnoreCase("Yes")) {
                    for (String key : selectedfilterlist.keySet()) {
                        if (selectedfilterlist.get(key).length() > 0 && !key.equalsIgnoreCase(sl) && db.colummExists(tableName, key) && !selectedfilterlist.get(key).equalsIgnoreCase("ALL")) {
                            if (where.length() > 0)
                                where += " AND " + key + " = '" + selectedfilterlist.get(key).replace("'", "''") + "' ";
                            else where = " where " + key + " = '" + selectedfilterlist.get(key).replace("'", "''") + "' ";
                        }
                    }
                    smCallcycles = EMUMapMasterHelper.getValuesForDropdown(db, projectId, sl, where);
                } else {
                    smCallcycles = EMUMapMasterHelper.getValuesForDropdown(db, projectId, sl, "");
                }

                // Store-name values such as "Alpha|S01" show only the part before the pipe,
                // "Alpha". The full value stays in smCallcyclesOrigin at the same index, so
                // positions line up between the two lists.
                if (!TextUtils.isEmpty(sl) && sl.toUpperCase().contains("STORENAME")) {
                    smCallcyclesOrigin.clear();
                    smCallcyclesOrigin.addAll(smCallcycles);
                    smCallcycles.clear();

                    for (String selectedItem : smCallcyclesOrigin) {

                        if (!TextUtils.isEmpty(selectedItem) && selectedItem.contains("|")) {

                            String spltArr[] = selectedItem.split("\\|");
                            if (spltArr != null && spltArr.length > 1) {
                                smCallcycles.add(spltArr[0]);
                            } else {
                                smCallcycles.add(selectedItem);
                            }
                        } else {
                            smCallcycles.add(selectedItem);
                        }
                    }
                }

                ArrayAdapter<String> adapterCallCycle = new ArrayAdapter<String>(getActivity(), R.layout.spinner_textview, smCallcycles);
                adapterCallCycle.setDropDownViewResource(R.layout.spinner_dropdown_textview);
                holder._spn_values.setAdapter(adapterCallCycle);
                // Restores a stored choice. A store-name value is located in the full list; when
                // it is absent, indexOf gives -1 and that is what gets passed to setSelection.
                // Other values are restored only when present.
                if (selectedfilterlist.containsKey(sl)) {
                    String val = selectedfilterlist.get(sl);

                    if (!TextUtils.isEmpty(sl) && sl.toUpperCase().contains("STORENAME")) {
                        if (smCallcyclesOrigin.size() > 0) {
                            int spinnerPosition = smCallcyclesOrigin.indexOf(val);
                            holder._spn_values.setSelection(spinnerPosition);
                        }
                    } else {
                        if (smCallcycles.contains(val)) {
                            int spinnerPosition = smCallcycles.indexOf(val);
                            holder._spn_values.setSelection(spinnerPosition);
                        }
                    }
                }

                holder._spn_values.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                        // A changed choice in the first filter clears all selections, because the
                        // filters below were narrowed by the old value. isKeptSelection stops the
                        // callback fired when the spinner restores the kept value from wiping the
                        // selections.
                        if (position == 0 && !isKeptSelection(holder._spn_values, sl)) {
                            selectedfilterlist.clear();
                        }

                        if (!holder._spn_values.getSelectedItem().toString().equalsIgnoreCase("ALL")) {
                            if (!TextUtils.isEmpty(sl) && sl.toUpperCase().contains("STORENAME")) {
                                selectedfilterlist.put(sl, smCallcyclesOrigin.get(holder._spn_values.getSelectedItemPosition()));
                            } else {
                                selectedfilterlist.put(sl, holder._spn_values.getSelectedItem().toString());
                            }
                            // Rebinds every row below the changed one so that cascades are
                            // recomputed. For example, with four filters and position 1, rows 2
                            // and 3 are rebound: count 4 - 1 - 1 = 2. The last row rebinds
                            // nothing.
                            if (position != getItemCount() - 1) {
                                notifyItemRangeChanged(position + 1, getItemCount() - 1 - position);
                            }
                        } else {
                            if (selectedfilterlist.containsKey(sl)) {
                                selectedfilterlist.remove(sl);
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
            } else if (db.tableExists(tableNameCallcycle) && db.colummExists(tableNameCallcycle, sl)) {
                if (selectedfilterlist != null && selectedfilterlist.size() > 0 && lstValues.get(position).getIsCascade().equalsIgnoreCase("Yes")) {
                    for (String key : selectedfilterlist.keySet()) {
                        if (selectedfilterlist.get(key).length() > 0 && !key.equalsIgnoreCase(sl) && db.colummExists(tableNameCallcycle, key) && !selectedfilterlist.get(key).equalsIgnoreCase("ALL")) {
                            if (where.length() > 0)
                                where += " AND " + key + " = '" + selectedfilterlist.get(key).replace("'", "''") + "' ";
                            else where = " where " + key + " = '" + selectedfilterlist.get(key).replace("'", "''") + "' ";
                        }
                    }
                    smCallcycles = CallcycleHelper.getValuesForDropdown(db, projectId, sl, where);
                } else {
                    smCallcycles = CallcycleHelper.getValuesForDropdown(db, projectId, sl, "");
                }

                if (!TextUtils.isEmpty(sl) && sl.toUpperCase().contains("STORENAME")) {
                    smCallcyclesOrigin.clear();
                    smCallcyclesOrigin.addAll(smCallcycles);
                    smCallcycles.clear();

                    for (String selectedItem : smCallcyclesOrigin) {

                        if (!TextUtils.isEmpty(selectedItem) && selectedItem.contains("|")) {

                            String spltArr[] = selectedItem.split("\\|");
                            if (spltArr != null && spltArr.length > 1) {
                                smCallcycles.add(spltArr[0]);
                            } else {
                                smCallcycles.add(selectedItem);
                            }
                        } else {
                            smCallcycles.add(selectedItem);
                        }
                    }
                }

                ArrayAdapter<String> adapterCallCycle = new ArrayAdapter<String>(getActivity(), R.layout.spinner_textview, smCallcycles);
                adapterCallCycle.setDropDownViewResource(R.layout.spinner_dropdown_textview);
                holder._spn_values.setAdapter(adapterCallCycle);
                if (selectedfilterlist.containsKey(sl)) {
                    String val = selectedfilterlist.get(sl);

                    if (!TextUtils.isEmpty(sl) && sl.toUpperCase().contains("STORENAME")) {
                        if (smCallcyclesOrigin.size() > 0) {
                            int spinnerPosition = smCallcyclesOrigin.indexOf(val);
                            holder._spn_values.setSelection(spinnerPosition);
                        }
                    } else {
                        if (smCallcycles.contains(val)) {
                            int spinnerPosition = smCallcycles.indexOf(val);
                            holder._spn_values.setSelection(spinnerPosition);
                        }
                    }


                }

                holder._spn_values.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                        if (position == 0 && !isKeptSelection(holder._spn_values, sl)) {
                            selectedfilterlist.clear();
                        }

                        if (!holder._spn_values.getSelectedItem().toString().equalsIgnoreCase("ALL")) {
                            if (!TextUtils.isEmpty(sl) && sl.toUpperCase().contains("STORENAME")) {
                                selectedfilterlist.put(sl, smCallcyclesOrigin.get(holder._spn_values.getSelectedItemPosition()));
                            } else {
                                selectedfilterlist.put(sl, holder._spn_values.getSelectedItem().toString());
                            }
                            if (position != getItemCount() - 1) {
                                notifyItemRangeChanged(position + 1, getItemCount() - 1 - position);
                            }
                        } else {
                            if (selectedfilterlist.containsKey(sl)) {
                                selectedfilterlist.remove(sl);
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

        @Override
        public int getItemCount() {
            return lstValues.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView _tv_filter;
            public TextView _tv_header;
            public Spinner _spn_values;

            public MyViewHolder(View view) {
                super(view);
                _tv_header = view.findViewById(R.id.tv_filter);
                _spn_values = view.findViewById(R.id.spn_filter);

            }
        }

    }
}
