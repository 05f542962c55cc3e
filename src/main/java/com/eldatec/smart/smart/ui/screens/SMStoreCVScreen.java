/*
 * Shows a store's summary tabs and lets the user start, end, reject or view tasks for that store,
 * recording each action together with the current position. On creation it reads the signed-in
 * user from Realm, loads tab titles and the store's master coordinates through the database
 * helper, reads project switches from the TYPE table, and builds a pager with one status fragment
 * per title. Location comes either from a Play-services client polled on a timer or from a
 * GeoCoding listener, and both write the shared latitude, longitude and gps_type fields. Start and
 * End clicks check the geofence against those fields, then hand off to background tasks that
 * insert status rows; a successful start is forwarded to the form builder. The static storecode
 * field is shared by the screen and its nested static tasks.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.components.RecyclerTouchListener;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.RejectionHelper;
import com.eldatec.smart.smart.data.helpers.StoreCVHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMRejectionMaster;
import com.eldatec.smart.smart.data.model.SMStoreCV;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.fragments.SMFragmentStoreStatus;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LocationUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * With the no-argument constructor baseForm stays null, so the menu rebuild and the forwarding of
 * Start and View Task clicks are skipped, and projectId is taken from AppData in initValues
 * instead.
 */
public class SMStoreCVScreen extends Fragment implements View.OnClickListener {


    private ViewPager viewPager;
    private TabLayout tabLayout;
    BaseForm baseForm;
    public View rootView;
    private Toolbar toolbar;
    public Utilities utilities;
    /**
     * titles holds one tab title per pager page; Attribute1 and Val1 are working lists that the
     * page listener refills for whichever tab it is loading, and Attribute and Val are pointed at
     * them for GapReport tabs.
     */
    public ArrayList<String> titles, Attribute1, Val1, Val;
    public ArrayList<String> Attribute;
    private TabsPagerAdapter adapter;
    private PlexiceDBHelper pdbh;
    private ProgressDialog progressDialog;
    private String mUserAccountId, mUserName;
    private StyleInitializer styles;
    /**
     * Rows of the JSON summary for this store, reloaded on each page event of a Json tab and
     * indexed by tab position minus one.
     */
    public ArrayList<SMStoreCV> storeData;
    /**
     * Reason picked in the reject bottom sheet; AsyncSpinnerValue inserts it as the status row,
     * and AsyncStart reads it for the view-task flag and the End target check.
     */
    public String spinnerItem = "";

    public String projectId;

    /**
     * Public no-argument constructor used by the fragment framework when it re-creates the
     * fragment; baseForm and plexiceObject then stay null.
     */
    public SMStoreCVScreen() {
    }

    public SMStoreCVScreen(BaseForm baseForm) {
        super();

        this.baseForm = baseForm;
        // Screen objects of the form; only the first entry's Reasons flag is read, to decide
        // whether End turns into Reject and whether the End checks accept a store that was never
        // started.
        plexiceObject = baseForm.formBuilder.scrn.getPlexObjects();
        if (baseForm != null) {
            // projectId is taken from the form only when it is non-empty; otherwise initValues
            // falls back to the project selected in AppData.
            if (baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                projectId = baseForm.projectInfo.projectId;
            }
        }
    }

    private Spinner reasonSpinner;
    /**
     * Provider label stored with every status row. setLocation writes the provider upper-cased
     * plus a pipe and the accuracy, for example GPS|12.5, while the GeoCoding listener stores its
     * provider as given; NO stays until a location arrives.
     */
    public String gps_type = "NO";
    /**
     * Static so the nested static tasks can read it without holding the fragment. initValues
     * overwrites it from the form's Storecode entry on every create and resume, so it holds the
     * store of the screen set up last that had such an entry.
     */
    public static String storecode = "";

    /**
     * Icon names for the rows of a default-type tab, rebuilt for each such tab and passed along
     * unchanged to the other tab types.
     */
    public ArrayList<String> icons = new ArrayList<>();
    /**
     * location section
     */


    public GeoCoding geoCoding;
    /**
     * Latest accepted GeoCoding reading; the listener copies its latitude, longitude and provider
     * into the fields used for status rows.
     */
    public GeoLocations locations;
    private ArrayList<GeoLocations> locationsList;
    /**
     * isGpsStarted blocks a second location start from checkGps; isDisplayCallSummary routes a
     * passing End click to the call summary screen instead of writing the end row here.
     */
    public boolean isGpsStarted, isDisplayCallSummary;

    /**
     * Play-services location client created in checkLocationWithGps; onStart and onStop connect
     * and disconnect it once isGmsStarted is set.
     */
    public GmsGps mGmsLocation;

    /**
     * Status fragments in the order the pager asked for them; the page listener reads them by page
     * position, guarding each access with a size check, except the default-type branch of
     * onPageScrolled, which wraps the call in try instead.
     */
    ArrayList<SMFragmentStoreStatus> storeStatusFragments = new ArrayList<>();
    /**
     * Rejection reasons for the bottom sheet, loaded by initflags; setAdapters adds Start and End
     * when StoreLock is on, and a non-empty list turns the End caption into Reject when the screen
     * objects allow reasons.
     */
    ArrayList<String> reasons = new ArrayList<>();
    /**
     * Choices for the searched-store dialog; when initflags loads them they begin with the
     * selectYourReason placeholder, which the OK button refuses.
     */
    ArrayList<String> searchedStoreReasons = new ArrayList<>();
    ArrayList<PlexiceObject> plexiceObject;
    private TextView btnStart, btnEnd, btnViewTask;
    /**
     * Captions that start as English defaults and are replaced by project messages in initflags
     * and onResume. The click handlers and tasks decide what to do by comparing button text with
     * these values, so they must match the captions set on the buttons.
     */
    public String startReason = "Start", endReason = "End", resumeReason = "Resume", rejectReason = "Reject", viewReason = "View Task", rejectDialogReason = "Submit";
    private LinearLayout llReason, ll_bottom;
    /**
     * StartbtnValue and EndbtnValue gate the row inserts in AsyncStart and AsyncEnd and are set to
     * true before each start or end. geoFenced, isCurrentLocationFound and isMasterLocationGiven
     * are written by checkGeofence and keep their values between clicks until it runs again.
     */
    boolean StartbtnValue = true, EndbtnValue = true, geoFenced = false, isGeoFenceBypass = false, isCurrentLocationFound = false, isMasterLocationGiven = false;
    private boolean isCamera;

    public Location mLocation;

    /**
     * Set in the path without Play services to true when both the GPS and the network provider are
     * enabled.
     */
    public boolean isGpsAndCellular = false;
    /**
     * Priority and intervals handed unchanged to the GmsGps constructor.
     */
    int priority = 100;
    long interval = 5, fastestInterval = 1, lastDelay = 60;
    public boolean isGmsStarted = false;

    public boolean gpsEnabled = false, gmsEnabled = false;
    /**
     * Master coordinates of the store, latitude then longitude, read from the call-cycle table in
     * initValues. The redirect, the direction menu and checkGeofence all treat a zero in either
     * slot as no master location.
     */
    public double[] storeLocation;
    /**
     * Current position used for status rows and geofencing; 0.0 in either coordinate means no
     * position yet.
     */
    public double latitude = 0.0, longitude = 0.0;

    /**
     * GeoCoding settings; gpsLocationService sets them to 1, 10 and 30 before starting GeoCoding.
     * network_delay also sets, in seconds, when the Play-services timer wraps up, so that wait is
     * 60 seconds unless gpsLocationService has already run.
     */
    private int gps_period = 20, network_delay = 60, last_delay = 120;

    /**
     * Project switches read in initflags; all start false and stay false when the TYPE table has
     * no values.
     */
    private boolean isStoreLock = false;
    private boolean isStoreLockResponse = false;
    private boolean isStoreStarted = false;
    private boolean isStoreEnded = false;
    private boolean isGeoFencingRequired = false;
    private boolean hasStartedChecking = false;

    /**
     * storeLat and storeLong are copied from storeLocation by checkGeofence and logged with
     * geofence decisions; dist is the distance in meters from the current position to the store,
     * reset to 0 on every check.
     */
    double storeLat = 0.0;
    double storeLong = 0.0;
    double tPlat = 0, tpLng = 0, dist = 0;
    /**
     * radius is the geofence size in meters from the Radius setting, default 1000; maxStoreCount
     * limits distinct stores started per day, with 0 meaning no limit.
     */
    int radius = 0;
    int maxStoreCount = 0;

    /**
     * Mandatory start refuses a new start while checkStartedStoresEnded fails; mandatory end
     * requires the store to be started and its mandatory tasks done, or reasons to be offered for
     * a rejection.
     */
    private boolean startMandatory = false;
    private boolean endMandatory = false;
    private boolean isViewTaskVisible = false;
    private boolean isDisableSaveOnSync = false;

    /**
     * Passed to the started and ended lookups in onResume and checkStartedStoresEnded; it also
     * enables the resume prompt in onClick.
     */
    private boolean isStoreCompletionTimer = false;
    private boolean storeTimeFromQuestions = false;
    private boolean isSearchedStoreReasonNeeded = false;
    private String selectYourReason = "Select Your Reason";
    /**
     * StoreRedirectionEnable and RefreshGeocodeEnable add the Redirect and Refresh Geocode menu
     * items; isRefreshGeocodeClicked marks a refresh the user asked for.
     */
    private boolean isStoreRedirectionEnable = false;
    /**
     * AttendanceInsideGeofence turns geofencing off for this screen in initflags.
     */
    private boolean isAttendanceInsideGeofence = false;
    /**
     * DisableCVButton hides Start and End entirely.
     */
    private boolean isDisableStoreCVButton = false;
    private boolean isRefreshGeocodeEnable = false;
    private boolean isRefreshGeocodeClicked = false;


    /**
     * Shared by both menu items and told apart by title. Redirect opens walking directions on
     * Google Maps to the master coordinates; Refresh Geocode re-runs checkGps, which with
     * RefreshGeocodeEnable set clears isGpsStarted so a new location request starts.
     */
    private MenuObject.MenuObjectItemDelegate redirectClickListener = menuObjectItem -> {
        if (menuObjectItem.getMenuTitle() != null && menuObjectItem.getMenuTitle().equals("Redirect")) {
            if (storeLocation != null && storeLocation.length == 2 && storeLocation[0] != 0.0 && storeLocation[1] != 0.0) {

                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + storeLocation[0] + "," + storeLocation[1] + "&travelmode=walking"));
                startActivity(intent);
            } else {
                Toast.makeText(getContext(), "Location Provided is Invalid", Toast.LENGTH_SHORT).show();
            }
        } else if (menuObjectItem.getMenuTitle() != null && menuObjectItem.getMenuTitle().equals("Refresh Geocode")) {
            // Only the path without Play services reads this flag: if starting GeoCoding throws,
            // it shows the refreshed toast and clears the flag.
            isRefreshGeocodeClicked = true;
            checkGps();
        }
    };
    /**
     * Defaults to true when the NonMandatoryStoreByPass setting is missing, unlike the other
     * switches. In checkGeofence it lets a store without master coordinates pass as located but
     * outside the fence.
     */
    private boolean isCallCycleNonMandatoryStoreByPass = false;


    /**
     * Runs on every return to the screen: clears the selected task, lets the main activity run its
     * expiry and day-closure checks, restarts location, recomputes whether the store is started or
     * ended, reloads captions and rebuilds the menu and screen values; super.onResume is called
     * last.
     */
    @Override
    public void onResume() {


        if (baseForm != null) {
            baseForm.selectedTask = null;
        }
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.checkAppExpiry();
            AppData.getInstance().mainActivity.checkDayClosure();
        }
        checkGps();
        Log.d("tag", "tag");
        // The toolbar shows the StoreCV toolbar message, falling back to Store CV.
        AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("StoreCV", "toolbar", "Store CV", projectId));
        // These two lookups run before the captions below are reloaded, so they use the start and
        // end labels loaded by initflags or by the previous resume.
        isStoreStarted = pdbh.isRejectionExists(mUserAccountId, storecode, startReason, projectId, isStoreCompletionTimer);
        isStoreEnded = pdbh.isRejectionExists(mUserAccountId, storecode, endReason, projectId, isStoreCompletionTimer);
        startReason = pdbh.getMessage("StoreStatus", "MsgStart", "Start", projectId);
        endReason = pdbh.getMessage("StoreStatus", "MsgEnd", "End", projectId);
        viewReason = pdbh.getMessage("StoreStatus", "MsgViewTask", "View", projectId);
        resumeReason = pdbh.getMessage("StoreStatus", "MsgResume", "Resume", projectId);
        rejectReason = pdbh.getMessage("StoreStatus", "MsgReject", "Reject", projectId);
        rejectDialogReason = pdbh.getMessage("StoreStatus", "MsgRejectDialog", "Submit", projectId);
        // The View Task caption is refreshed only when the button is visible, as initflags
        // decided.
        if (btnViewTask.getVisibility() == View.VISIBLE)
            btnViewTask.setText(viewReason);
        // A started store shows Resume on Start. Otherwise End reads Reject when the first screen
        // object has Reasons set to Yes and there is at least one reason; showCallSummaryScreen
        // and performEndOperation pick their branch by this caption.
        if (isStoreStarted) {
            btnStart.setText(resumeReason);
            btnEnd.setText(endReason);
        } else {
            btnStart.setText(startReason);
            if (plexiceObject != null && plexiceObject.get(0).Reasons.equalsIgnoreCase("Yes") && reasons.size() > 0) {
                btnEnd.setText(rejectReason);
            } else {
                btnEnd.setText(endReason);
            }
        }
        // initMenu clears before adding, so running it again after onCreateView does not double
        // the items; initValues re-reads the store code, titles and master location.
        initMenu();
        initValues();


        super.onResume();
    }

    /**
     * isCamera comes from the call-cycle table when it has an iscamera column and is true
     * otherwise. Start writes IsCameraRestricted Yes to the type master when isCamera is false,
     * and End writes No.
     */
    private void checkCameraIsRestrictedForStore() {
        if (!TextUtils.isEmpty(projectId) && pdbh.tableExists("CALLCYCLE_" + projectId) && pdbh.checkColumn("CALLCYCLE_" + projectId, "iscamera")) {
            isCamera = CallcycleHelper.isCameraRestricted(projectId, storecode);
        } else {
            isCamera = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reconnects the Play-services client only after checkLocationWithGps has started it and
        // isConnected returns 0; onStop disconnects it when isConnected returns 1.
        if (isGmsStarted && mGmsLocation != null && mGmsLocation.isConnected() == 0) {
            mGmsLocation.onStart();
        }
    }

    @Override
    public void onStop() {

        if (isGmsStarted && mGmsLocation != null && mGmsLocation.isConnected() == 1) {
            mGmsLocation.onStop();
        }

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops GeoCoding updates and clears the selected task and pager references; the
        // Play-services client is left to onStop.
        if (geoCoding != null)
            geoCoding.cleanupGPS();
        if (baseForm != null)
            baseForm.selectedTask = null;
        adapter = null;
        viewPager = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: views must exist first; getRealmObjects supplies the user id used by
        // initflags and the tabs; styleScreen loads the styles that applyStylestoButton reads;
        // initValues sets pdbh, projectId, storecode and titles before setUpTabs and initflags use
        // them; initflags fills reasons before setAdapters reads them.
        rootView = inflater.inflate(R.layout.sm_screen_storecv, container, false);
        initViews();
        getRealmObjects();
        styleScreen(rootView);
        applyStylestoButton();
        initValues();
        setUpTabs();
        initflags();
        setAdapters();
        initListeners();
        initMenu();
        return rootView;


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onCreateOptionsMenu add the Show Direction item.
        setHasOptionsMenu(true);

    }

    /**
     * Rebuilds the form menu with the optional Redirect and Refresh Geocode items and hands it to
     * the main activity, which also drops its bottom menu. Nothing happens without a baseForm.
     */
    private void initMenu() {

        if (baseForm != null) {
            if (baseForm.mainMenu != null && baseForm.menuObject != null) {
                // Clearing first keeps the items from doubling, since this runs on create and on
                // every resume.
                baseForm.mainMenu.clear();
                baseForm.menuObject.clear();
            }
            if (isStoreRedirectionEnable) {
                MenuObject.MenuObjectItem redirection = new MenuObject.MenuObjectItem("Redirect", redirectClickListener, 200);
                redirection.setMenuIcon(R.drawable.ic_pin);
                redirection.setVisible(true);

                baseForm.menuObject.addMenuItem(redirection);
            }
            if (isRefreshGeocodeEnable) {
                MenuObject.MenuObjectItem refreshGeocode = new MenuObject.MenuObjectItem("Refresh Geocode", redirectClickListener, 200);
                refreshGeocode.setMenuIcon(R.drawable.ic_menu_refresh);
                refreshGeocode.setVisible(true);

                baseForm.menuObject.addMenuItem(refreshGeocode);
            }
            if (AppData.getInstance().mainActivity != null && baseForm.menuObject != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                AppData.getInstance().mainActivity.removeBottomMenu();
            }
        }

    }

    /**
     * Shows a single non-cancelable progress dialog; the null check makes a second call while one
     * exists do nothing, and hideLoadingLocation nulls the field so the next refresh can show a
     * new one.
     */
    private void showLoadingLocation() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getResources().getString(R.string.checking_location_params));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Called from the location callbacks in checkGps, checkLocationWithGps and geoListener once a
     * reading arrives or the wait ends.
     */
    private void hideLoadingLocation() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;

        }
    }

    /**
     * Gives the reason spinner full width with the app's side margin on both sides and a 20-pixel
     * bottom margin.
     */
    private void applyStylestoComboBox() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = layoutParams.leftMargin = Utils.GetMargin(getActivity());
        reasonSpinner.setLayoutParams(layoutParams);
        ((ViewGroup.MarginLayoutParams) reasonSpinner.getLayoutParams()).bottomMargin = 20;
    }

    /**
     * Builds the state backgrounds and text colors for all three buttons from the style's primary
     * and tertiary colors.
     */
    private void applyStylestoButton() {

        GradientDrawable grad = new GradientDrawable();
        grad.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        grad.setCornerRadius(4);

        ColorDrawable pressedDrawable = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable disabledDrawable = new ColorDrawable(Color.parseColor("#C6C6C6"));

        final StateListDrawable states = new StateListDrawable();


        // StateListDrawable uses the first matching state, so pressed is listed before enabled: a
        // pressed button shows the tertiary color, an idle enabled one the rounded primary, and a
        // disabled one gray.
        states.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        states.addState(new int[]{android.R.attr.state_enabled}, grad);
        states.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);

        btnStart.setBackground(states);
        // Each button gets its own mutated copy, because one drawable instance shared by several
        // views would carry one view's state and bounds over to the others.
        btnEnd.setBackground(states.getConstantState().newDrawable().mutate());
        btnViewTask.setBackground(states.getConstantState().newDrawable().mutate());


        // Colors pair by index with states1: disabled gray, pressed primary, and the empty set,
        // which matches any state, tertiary. Text is thus tertiary on the primary background and
        // switches to primary on the pressed tertiary one.
        int[] colors = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };

        int[][] states1 = new int[][]
                {
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_pressed},
                        new int[]{}
                };
        ColorStateList colors1 = new ColorStateList(states1, colors);
        btnStart.setTextColor(colors1);
        btnEnd.setTextColor(colors1);
        btnViewTask.setTextColor(colors1);


    }

    /**
     * Looks up all views once; every later setup step reads these fields.
     */
    private void initViews() {

        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        toolbar = rootView.findViewById(R.id.toolbar);

        btnStart = rootView.findViewById(R.id.btnStart);
        btnEnd = rootView.findViewById(R.id.btnEnd);
        btnViewTask = rootView.findViewById(R.id.btnViewTask);
        llReason = rootView.findViewById(R.id.llReason);
        ll_bottom = rootView.findViewById(R.id.ll_bottom);
        reasonSpinner = rootView.findViewById(R.id.spStatus);
    }

    /**
     * Reads the user id and user name from the Realm rows with Id 1. Any exception, such as a
     * missing row, leaves both fields as they were, null on the first run, and the Realm is closed
     * in every case.
     */
    public void getRealmObjects() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel model = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(model.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception ignored) {
        } finally {
            if (mRealm != null)
                mRealm.close();
        }
    }

    private void styleScreen(View rootView) {

        // Styles are hex color strings keyed by name and trimmed before parsing.
        styles = StyleInitializer.getInstance(getActivity());

        rootView.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        // These flat backgrounds are replaced right away by applyStylestoButton's state lists.
        btnStart.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
        btnEnd.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
        btnViewTask.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));


    }

    /**
     * Loads the project switches and captions from the project's TYPE table. When that table is
     * missing or has no typ values, it shows a non-cancelable alert that goes back on Ok and
     * leaves every switch at its default; the button visibility rules below run either way.
     */
    private void initflags() {


        if (!TextUtils.isEmpty(projectId) && pdbh.tableExists("TYPE_" + projectId)
                && pdbh.valuesExistinTableColumn(projectId, "TYPE_" + projectId, "typ", null)) {
            // Each switch is on only when its stored value equals Yes, ignoring case; any other
            // value, or a missing key, gives the default named in the call.
            isStoreLock = pdbh.gettypemasterstring(projectId, "StoreLock",
                    "No").equalsIgnoreCase("Yes");
            isStoreLockResponse = pdbh.gettypemasterstring(projectId,
                    "StoreLockResponse", "No").equalsIgnoreCase("Yes");
            startReason = pdbh.getMessage("StoreStatus", "MsgStart", "Start", projectId);
            endReason = pdbh.getMessage("StoreStatus", "MsgEnd", "End", projectId);
            resumeReason = pdbh.getMessage("StoreStatus", "MsgResume", "Resume", projectId);
            rejectReason = pdbh.getMessage("StoreStatus", "MsgReject", "Reject", projectId);
            rejectDialogReason = pdbh.getMessage("StoreStatus", "MsgRejectDialog", "Submit", projectId);
            // Reasons for the Reject bottom sheet; setAdapters may extend this list.
            reasons.addAll(pdbh.getTypeReasons(projectId, "StoreRejection"));

            startMandatory = pdbh.gettypemasterstring(projectId, "MandatoryStart",
                    "No").equalsIgnoreCase("Yes");
            endMandatory = pdbh.gettypemasterstring(projectId, "MandatoryEnd",
                    "No").equalsIgnoreCase("Yes");

            isViewTaskVisible = pdbh.gettypemasterstring(projectId, "viewtask",
                    "No").equalsIgnoreCase("Yes");
            isDisableSaveOnSync = pdbh.gettypemasterstring(projectId, "DisableSaveOnSync",
                    "No").equalsIgnoreCase("Yes");


            isGeoFenceBypass = pdbh.gettypemasterstring(projectId, "GeoFenceBypass",
                    "No").equalsIgnoreCase("Yes");
            isGeoFencingRequired = pdbh.gettypemasterstring(projectId, "isGeoFencingRequired",
                    "No").equalsIgnoreCase("Yes");


            // Parsed as whole meters and compared with dist in checkGeofence; for example a radius
            // of 150 puts a position 151 meters away outside.
            radius = Integer.parseInt(pdbh.gettypemasterstring(projectId, "Radius", "1000"));
            // 0 turns the daily store limit in onClick off.
            maxStoreCount = Integer.parseInt(pdbh.gettypemasterstring(projectId, "MaxStoreCount", "0"));
            isDisplayCallSummary = pdbh.gettypemasterstring(projectId, "DisplayCallSummary", "No").equalsIgnoreCase("Yes");
            isStoreCompletionTimer = pdbh.gettypemasterstring(projectId, "isStoreCompletionTimer", "No").equalsIgnoreCase("Yes");
            storeTimeFromQuestions = pdbh.gettypemasterstring(projectId, "StoreTimeFromQuestions", "No").equalsIgnoreCase("Yes");
            isSearchedStoreReasonNeeded = pdbh.gettypemasterstring(projectId, "isSearchedStoreReasonNeeded", "No").equalsIgnoreCase("Yes");
            // The placeholder goes first so the dialog spinner starts on it; the values come from
            // the TYPE table of AppData's selected project.
            searchedStoreReasons.add(selectYourReason);
            searchedStoreReasons.addAll(pdbh.getValuesforType("TYPE_" + AppData.getInstance().selectedProjectId, "searchedStoreReason"));
            isStoreRedirectionEnable = pdbh.gettypemasterstring(projectId, "StoreRedirectionEnable", "No").equalsIgnoreCase("Yes");
            isRefreshGeocodeEnable = pdbh.gettypemasterstring(projectId, "RefreshGeocodeEnable", "No").equalsIgnoreCase("Yes");
            isAttendanceInsideGeofence = pdbh.gettypemasterstring(projectId, "AttendanceInsideGeofence", "No").equalsIgnoreCase("Yes");
            isDisableStoreCVButton = pdbh.gettypemasterstring(projectId, "DisableCVButton", "No").equalsIgnoreCase("Yes");

            // Default Yes, so a store without master coordinates passes geofencing with a bypass
            // prompt unless the setting says otherwise.
            isCallCycleNonMandatoryStoreByPass = pdbh.gettypemasterstring(projectId, "NonMandatoryStoreByPass",
                    "Yes").equalsIgnoreCase("Yes");
            // Attendance inside the geofence overrides isGeoFencingRequired, so Start and End skip
            // all geofence checks.
            if (isAttendanceInsideGeofence) {
                isGeoFencingRequired = false;
            }
        } else {
            // Shown when the TYPE table is absent or empty.
            String msg = pdbh.getMessage("StoreCV",
                    "MasterNotRefresh", "You cannot proceed to the Store, while refreshing data is in progress.", projectId);
            AlertBottomSheetDialog bottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, "Alert !",
                    msg, "", null, "Ok", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog bottomSheet) {
                    bottomSheet.dismiss();
                    getActivity().onBackPressed();
                }
            });
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
        }


        if (isViewTaskVisible)
            btnViewTask.setVisibility(View.VISIBLE);
        // Hidden buttons cannot be clicked, so only View Task, if visible, remains.
        if (isDisableStoreCVButton) {
            btnStart.setVisibility(View.GONE);
            btnEnd.setVisibility(View.GONE);
        }

        // With DisableSaveOnSync, Start and End are disabled and only View Task is offered when
        // isSmartSyncAvl is false for this store and checkStoreStarted finds a row with the end
        // caption; otherwise View Task is hidden and both buttons enabled.
        if (isDisableSaveOnSync) {
            if (!CallcycleHelper.isSmartSyncAvl(mUserAccountId, storecode, SMSyncManager.lstSyncMasters, "") && pdbh.checkStoreStarted(storecode, projectId, endReason)) {
                btnViewTask.setVisibility(View.VISIBLE);
                btnStart.setEnabled(false);
                btnEnd.setEnabled(false);
            } else {
                btnViewTask.setVisibility(View.GONE);
                btnStart.setEnabled(true);
                btnEnd.setEnabled(true);
            }

        }


    }

    /**
     * Picks up the store code and project and reloads tab titles and the master location; called
     * on create and on every resume.
     */
    private void initValues() {
        if (baseForm != null && baseForm.mpCont != null && baseForm.mpCont.containsKey("Storecode"))
            storecode = baseForm.mpCont.get("Storecode");
        // The project falls back in order: the form's id from the constructor, then AppData's
        // selected project, then the form's project info, which is also stored in AppData.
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
        utilities = new Utilities(getActivity());
        titles = new ArrayList<>();
        Attribute1 = new ArrayList<>();
        Val1 = new ArrayList<>();


        // Keeps an existing helper and otherwise takes the app-wide one; every database call in
        // this class goes through pdbh.
        pdbh = (pdbh != null) ? pdbh : AppData.getInstance().dbHelper;
        // Without the STORECV table, titles stays empty and the pager has no pages.
        if (pdbh.tableExists("STORECV_" + projectId))
            titles = pdbh.getDistinctTileForStoreCv(storecode, projectId);

        if (baseForm != null)
            baseForm.selectedTask = "";
        checkCameraIsRestrictedForStore();
        // storeLocation keeps its previous value when the call-cycle table is missing.
        if (pdbh.tableExists("CALLCYCLE_" + projectId)) {
            storeLocation = pdbh.getStoreLocation(storecode, projectId);
        }

        // More than three titles scroll; for example four tabs are scrollable and three share the
        // width.
        if (titles.size() > 3) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        }

        // A single tab titled like the toolbar message blanks the toolbar title, so the name shows
        // only once, on the tab.
        if (titles.size() == 1 && titles.get(0)
                .equalsIgnoreCase(pdbh.getMessage("StoreCV",
                        "toolbar", "Store CV", projectId))) {
            AppData.getInstance().mainActivity.toolbar.setTitle("");
        }
    }

    /**
     * With StoreLock, "Start" and "End" are inserted at positions 1 and 2, after the first reason.
     * For example [A, B] becomes [A, Start, End, B]; an empty list becomes [Start, End]. The
     * reasons come from initflags, so it must have run first.
     */
    private void setAdapters() {

        if (isStoreLock) {
            reasons.add(Math.min(1, reasons.size()), "Start");
            reasons.add(Math.min(2, reasons.size()), "End");
        }

        // setAdapters runs after initflags, so this disable wins over the enable in the
        // DisableSaveOnSync branch there.
        if (isStoreLockResponse) btnEnd.setEnabled(false);


        if (reasons.size() > 0) {
            initSpinners();
        }

    }

    private void initListeners() {

        btnStart.setOnClickListener(this);
        btnEnd.setOnClickListener(this);
        btnViewTask.setOnClickListener(this);

    }

    /**
     * Started from the bottom sheet's confirm button after a reason is chosen; the task holds the
     * fragment only through a weak reference.
     */
    private void spinnerValueSync() {
        new AsyncSpinnerValue(this).execute();
    }

    public void setUpTabs() {

        // The new adapter empties storeStatusFragments in its constructor.
        adapter = new TabsPagerAdapter();
        adapter.notifyDataSetChanged();

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Keeping as many off-screen pages as there are titles keeps every tab's fragment alive,
        // so the fragment list covers all tabs.
        viewPager.setOffscreenPageLimit(titles.size());

        // Both callbacks load tab i by the report type stored for its title: Json, powerbi,
        // UNAVAILABLE, GapReport, or anything else as a plain attribute list. onPageScrolled
        // repeats this on every scroll callback for the page at the left edge.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                if (i < titles.size()) {

                    String variable = titles.get(i);
                    String st_type = pdbh.getdistinctRpt_Type(projectId, variable, storecode);
                    if (storeStatusFragments.size() > 0) {
                        // Resets the fragment's level to 0 before reloading it.
                        storeStatusFragments.get(i).level = 0;
                    }
                    // Json tabs use the summary rows: tabs 0 and 1 both use row 0 and any later
                    // tab i uses row i - 1, so tab 3 uses row 2. The key passed on is the user
                    // name, store code and row attribute joined without separators.
                    if (st_type.equalsIgnoreCase("Json")) {

                        storeData = pdbh.getSummaryDataForVariable(storecode, "json", projectId);
                        if (storeStatusFragments.size() > 0) {
                            if (i == 0) {
                                storeStatusFragments.get(i).setReportId(storeData.get(0).attribute, storecode);
                            } else {
                                storeStatusFragments.get(i).setReportId(storeData.get(i - 1).attribute, storecode);
                            }
                            if (i == 0) {
                                storeStatusFragments.get(i).setupRecyclerView("Json", mUserName + storecode + storeData.get(0).attribute, new ArrayList<String>(), new ArrayList<String>(), icons, projectId);
                            } else {
                                storeStatusFragments.get(i).setupRecyclerView("Json", mUserName + storecode + storeData.get(i - 1).attribute, new ArrayList<String>(), new ArrayList<String>(), icons, projectId);
                            }
                        }
                    } else if (st_type.equalsIgnoreCase("powerbi")) {

                        ArrayList<String> values = pdbh.getDistinctValForStoreCv(storecode, variable, projectId, false);

                        if (storeStatusFragments.size() > 0)
                            storeStatusFragments.get(i).setupRecyclerView("powerbi", "", new ArrayList<String>(), values, icons, projectId);
                    } else if (st_type.equalsIgnoreCase("UNAVAILABLE")) {

                        ArrayList<String> attribute = pdbh.getDistinctAtttributeeForStoreCv(storecode, variable, projectId, false);
                        ArrayList<String> values = pdbh.getDistinctValForStoreCv(storecode, variable, projectId, false);

                        if (attribute != null && attribute.size() > 0) {
                            if (attribute.get(0).contains("|")) {
                                String arrAttribute[] = attribute.get(0).split("\\|");
                                Attribute1 = pdbh.getResponsesByTaskName(mUserAccountId, storecode, arrAttribute[0], values.get(0), projectId);
                            } else {
                                Attribute1 = pdbh.getResponsesByTaskName(mUserAccountId, storecode, attribute.get(0), values.get(0), projectId);
                            }

                            // Cleared in place, so Val, which a GapReport tab may have pointed at
                            // this same list, changes too.
                            Val1.clear();


                            for (String u : Attribute1) {
                                Val1.add(values.get(0));
                            }

                        }

                        if (storeStatusFragments.size() > 0) {
                            storeStatusFragments.get(i).setSt(st_type);
                            storeStatusFragments.get(i).setupRecyclerView("", "", Attribute1, Val1, icons, projectId);
                        }
                    } else if (st_type.equalsIgnoreCase("GapReport")) {

                        // GapReport tabs pair each attribute with the display text of its gap
                        // report.
                        ArrayList<String> attributes = StoreCVHelper.getDistinctAtttributeeForStoreCv(pdbh, storecode, variable, projectId);
                        Attribute1 = attributes;

                        Val1.clear();

                        for (String attribute : attributes) {
                            String gapReport = StoreCVHelper.getGapReportForStoreCV(pdbh, mUserAccountId, storecode, attribute, projectId).display;
                            Val1.add(gapReport);
                        }
                        // Attribute and Val point at the same lists as Attribute1 and Val1, not
                        // copies.
                        Attribute = Attribute1;
                        Val = Val1;

                        if (storeStatusFragments.size() > 0) {
                            storeStatusFragments.get(i).setSt(st_type);
                            storeStatusFragments.get(i).setupRecyclerView("", "", Attribute1, Val1, icons, projectId);
                        }
                    } else {
                        // Any other type reads attributes and values as two separate queries, and
                        // icons only when the STORECV table has an icon column.
                        Attribute1 = pdbh.getDistinctAtttributeeForStoreCv(storecode, variable, projectId, false);
                        Val1 = pdbh.getDistinctValForStoreCv(storecode, variable, projectId, false);
                        icons = new ArrayList<>();
                        if (pdbh.tableExists("STORECV_" + projectId) && pdbh.checkColumn("STORECV_" + projectId, "icon"))
                            icons.addAll(pdbh.getDistinctIconsForStoreCv(storecode, variable, projectId));

                        if (storeStatusFragments.size() > 0) {
                            storeStatusFragments.get(i).setSt(st_type);
                        }
                        // The setup call is wrapped, so an empty fragment list or a failing setup
                        // is printed instead of thrown.
                        try {
                            storeStatusFragments.get(i).setupRecyclerView("", "", Attribute1, Val1, icons, projectId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

            }

            @Override
            public void onPageSelected(int i) {

                // Same loading as onPageScrolled, run once per selection.
                String variable = titles.get(i);
                String st_type = pdbh.getdistinctRpt_Type(projectId, variable, storecode);
                if (storeStatusFragments.size() > 0) {
                    storeStatusFragments.get(i).level = 0;
                }
                if (st_type.equalsIgnoreCase("Json")) {

                    storeData = pdbh.getSummaryDataForVariable(storecode, "json", projectId);

                    if (storeStatusFragments.size() > 0) {
                        // the first tab uses the first entry, as in onPageScrolled
                        int dataIndex = i == 0 ? 0 : i - 1;
                        storeStatusFragments.get(i).setReportId(storeData.get(dataIndex).attribute, storecode);
                        storeStatusFragments.get(i).setupRecyclerView("Json", mUserName + storecode + storeData.get(dataIndex).attribute, new ArrayList<String>(), new ArrayList<String>(), icons, projectId);
                    }
                } else if (st_type.equalsIgnoreCase("powerbi")) {
                    ArrayList<String> values = pdbh.getDistinctValForStoreCv(storecode, variable, projectId, false);
                    if (storeStatusFragments.size() > 0)
                        storeStatusFragments.get(i).setupRecyclerView("powerbi", "", new ArrayList<String>(), values, icons, projectId);
                } else if (st_type.equalsIgnoreCase("UNAVAILABLE")) {

                    ArrayList<String> attribute = pdbh.getDistinctAtttributeeForStoreCv(storecode, variable, projectId, false);
                    ArrayList<String> values = pdbh.getDistinctValForStoreCv(storecode, variable, projectId, false);

                    if (attribute != null && attribute.size() > 0) {
                        if (attribute.get(0).contains("|")) {
                            String arrAttribute[] = attribute.get(0).split("\\|");
                            Attribute1 = pdbh.getResponsesByTaskName(mUserAccountId, storecode, arrAttribute[0], values.get(0), projectId);
                        } else {
                            Attribute1 = pdbh.getResponsesByTaskName(mUserAccountId, storecode, attribute.get(0), values.get(0), projectId);
                        }

                        Val1.clear();

                        for (String u : Attribute1) {
                            Val1.add(values.get(0));
                        }

                    }

                    if (storeStatusFragments.size() > 0) {
                        storeStatusFragments.get(i).setSt(st_type);
                        storeStatusFragments.get(i).setupRecyclerView("", "", Attribute1, Val1, icons, projectId);
                    }

                } else if (st_type.equalsIgnoreCase("GapReport")) {

                    ArrayList<String> attributes = StoreCVHelper.getDistinctAtttributeeForStoreCv(pdbh, storecode, variable, projectId);
                    Attribute1 = attributes;

                    Val1.clear();

                    for (String attribute : attributes) {
                        String gapReport = StoreCVHelper.getGapReportForStoreCV(pdbh, mUserAccountId, storecode, attribute, projectId).display;
                        Val1.add(gapReport);
                    }
                    Attribute = Attribute1;
                    Val = Val1;
                    if (storeStatusFragments.size() > 0) {
                        storeStatusFragments.get(i).setSt(st_type);
                        storeStatusFragments.get(i).setupRecyclerView("", "", Attribute1, Val1, icons, projectId);
                    }
                } else {
                    Attribute1 = pdbh.getDistinctAtttributeeForStoreCv(storecode, variable, projectId, false);
                    Val1 = pdbh.getDistinctValForStoreCv(storecode, variable, projectId, false);
                    icons = new ArrayList<>();
                    if (pdbh.tableExists("STORECV_" + projectId) && pdbh.checkColumn("STORECV_" + projectId, "icon"))
                        icons.addAll(pdbh.getDistinctIconsForStoreCv(storecode, variable, projectId));

                    if (storeStatusFragments.size() > 0) {
                        storeStatusFragments.get(i).setSt(st_type);
                        storeStatusFragments.get(i).setupRecyclerView("", "", Attribute1, Val1, icons, projectId);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Supplies one status fragment per title through the activity's fragment manager. Its
     * constructor empties storeStatusFragments so a rebuilt adapter starts a fresh list.
     */
    class TabsPagerAdapter extends FragmentStatePagerAdapter {

        public TabsPagerAdapter() {
            super(getActivity().getSupportFragmentManager());
            storeStatusFragments.clear();
        }

        @Override
        public Fragment getItem(int position) {

            String title = titles.get(position);
            SMFragmentStoreStatus tab = SMFragmentStoreStatus.newInstance(titles.get(position), projectId);

            // The bundle set here carries only the user id.
            Bundle args = new Bundle();
            args.putString("userId", mUserAccountId);
            tab.setArguments(args);
            // Fragments are appended in the order the pager creates them, which the page listener
            // relies on when indexing by position.
            storeStatusFragments.add(tab);
            return tab;
        }

        @Override
        public int getCount() {
            // With no titles the pager has no pages.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Forwards a click on the Start button to the form builder's click listener; AsyncStart calls
     * it after a start or resume row is written.
     */
    public void performStartButtonClick() {
        if (baseForm != null)
            baseForm.formBuilder.btnClickListener.onClick(btnStart);

    }

    /**
     * Start applies the daily store limit, the optional searched-store reason, mandatory start and
     * the geofence, then runs AsyncStart. End applies the mandatory end checks and the geofence,
     * then shows the call summary or runs AsyncEnd. View Task is forwarded to the form builder.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStart:
                // The limit applies only while Start shows the start caption, so Resume is not
                // limited. It counts distinct store codes with a row whose reason is the literal
                // Start for this project and user dated today in local time; with a limit of 3 and
                // three stores already started today, a fourth is refused.
                if (maxStoreCount > 0 && btnStart.getText().toString().equals(startReason) && RejectionHelper.getUniqueColumnValueCountFromRejection(pdbh, "storecode", "SMRejection", " reason = 'Start' AND projectid = " + sqlLiteral(projectId) +
                        " AND userid = " + sqlLiteral(mUserAccountId) + " AND date(responsedate) = date('now', 'localtime')") >= maxStoreCount) {
                    Toast.makeText(getContext(), "Maximum Store limit for today Reached!", Toast.LENGTH_SHORT).show();
                } else {

                    // The searched-store dialog does not block: the start flow below continues
                    // while it is open. It appears only when no SearchedStoreReason row exists for
                    // this store and the call cycle marks the store as searched.
                    if (isSearchedStoreReasonNeeded) {
                        if (projectId != null && storecode != null && mUserAccountId != null) {
                            //Checking SMRejection Table Exist or not
                            if (pdbh.tableExists("SMRejection")) {
                                ArrayList<SMRejectionMaster> storeSearchedReasonList = RejectionHelper.checkRejectionEntry(pdbh, "SMRejection", "storecode = " + sqlLiteral(storecode) + " AND type = 'SearchedStoreReason'");
                                //Checking rejection entry data for this Store Exist in SMRejection table or Not, has Same StoreCode
                                if (storeSearchedReasonList.size() == 0) {
                                    //Checking store is Searched or Not
                                    if (CallcycleHelper.isStoreSearchedCallcycle(projectId, storecode, mUserAccountId)) {
                                        showReasonDialog();
                                    }
                                }
                            }
                        }
                    }

                    // Same test that decides the Reject caption in onResume; it is passed along
                    // with the reasons to checkStartedStoresEnded.
                    boolean hasReasons = plexiceObject != null && plexiceObject.get(0).Reasons.equalsIgnoreCase("Yes") && reasons.size() > 0;
                    // With mandatory start, the start is refused with a toast until
                    // checkStartedStoresEnded returns true.
                    if (startMandatory && !pdbh.checkStartedStoresEnded(projectId, storecode, startReason, endReason, mUserAccountId, isStoreCompletionTimer, hasReasons, reasons)) {
                        Toast.makeText(getContext(), "Please End stores which are previously started!", Toast.LENGTH_LONG).show();
                    } else {
                        // A store that is both started and ended, with the completion timer on and
                        // no countdown running, asks before resuming. On Yes it reopens the store
                        // and then runs the same geofence steps as the plain path below; on No
                        // nothing changes.
                        if (isStoreCompletionTimer && isStoreStarted && isStoreEnded && AppData.getInstance().mainActivity.countDownTimer == null) {
                            try {
                                AlertBottomSheetDialog bottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, "Alert !",
                                        "Are You Sure You Want to Resume the Store ?",
                                        "Yes", new AlertBottomSheetDialog.OnClickListener() {
                                    @Override
                                    public void onClick(AlertBottomSheetDialog bottomSheet) {
                                        bottomSheet.dismiss();
                                        // Selects rows for tasks that have an endTime question for
                                        // this user and store; their responses and snaps are
                                        // deleted.
                                        String where = " projectid=" + sqlLiteral(projectId) +
                                                " " + " AND storecode=" + sqlLiteral(storecode) + " " +
                                                " AND userid=" + sqlLiteral(mUserAccountId) + " " +
                                                " AND taskid in (select distinct task_id from QUESTION_" + projectId + " where fuseraccountid = " + sqlLiteral(mUserAccountId) + " AND storecode = " + sqlLiteral(storecode) + " and qpid = 'endTime')";
                                        pdbh.deleteDataWhere("SMResponse", where);
                                        pdbh.deleteDataWhere("SMSnap", where);
                                        ContentValues updateValues = new ContentValues();
                                        updateValues.put("completed", "0");
                                        updateValues.put("synced", "0");
                                        // The reference rows for the same tasks are marked not
                                        // completed and not synced; this filter has no user
                                        // condition.
                                        String where2 = " projectid=" + sqlLiteral(projectId) + " " +
                                                " AND storecode=" + sqlLiteral(storecode) + " " +
                                                " AND taskid in (select distinct task_id from QUESTION_" + projectId + " where fuseraccountid = " + sqlLiteral(mUserAccountId) + " AND storecode = " + sqlLiteral(storecode) + " and qpid = 'endTime')";
                                        pdbh.updateReferencetable(where2, updateValues);
                                        // Removes the end rows that onResume's isStoreEnded lookup
                                        // reads with the same end caption.
                                        String whereRejection = " projectid=" + sqlLiteral(projectId) + " " +
                                                " AND userid=" + sqlLiteral(mUserAccountId) + " " +
                                                " AND storecode=" + sqlLiteral(storecode) + " " +
                                                " AND reason=" + sqlLiteral(endReason) + " ";
                                        pdbh.deleteDataWhere("SMRejection", whereRejection);
                                        String whereDelay = " projectid=" + sqlLiteral(projectId) + " " +
                                                " AND userid=" + sqlLiteral(mUserAccountId) + " " +
                                                " AND storecode=" + sqlLiteral(storecode) + " " +
                                                " AND type= 'StoreDelayReason' ";
                                        // The timer restarts only when no StoreDelayReason row
                                        // exists and a StoreTimerRemaining row holds a value; that
                                        // value is parsed as a long and passed to startStoreTimer
                                        // with the store code.
                                        if (!pdbh.checkResponse("SMRejection", " where " + whereDelay)) {

                                            String whereRemaining = " projectid=" + sqlLiteral(projectId) + " " +
                                                    " AND userid=" + sqlLiteral(mUserAccountId) + " " +
                                                    " AND storecode=" + sqlLiteral(storecode) + " " +
                                                    " AND type= 'StoreTimerRemaining' ";
                                            String timerRemaining = RejectionHelper.getRejectionColumnValue(pdbh, "reason", "SMRejection", whereRemaining);
                                            if (!TextUtils.isEmpty(timerRemaining)) {
                                                AppData.getInstance().mainActivity.startStoreTimer(Long.parseLong(timerRemaining), storecode);
                                            }
                                        }


                                        // checkGeofence runs before the decision chain so the
                                        // flags describe the current position.
                                        if (isGeoFencingRequired) {
                                            checkGeofence();
                                        }

                                        // Lets AsyncStart insert the start row.
                                        StartbtnValue = true;
                                        checkCameraIsRestrictedForStore();
                                        if (!isCamera) {
                                            CallcycleHelper.insertUpdateTypeMasterData("IsCameraRestricted", "Yes", 1, mUserAccountId, projectId);
                                        }
                                        // Decision chain shared with the plain path: no master
                                        // coordinates, then no current position, then outside the
                                        // radius, each either asks to continue when bypass is
                                        // allowed or shows a blocking alert. Inside the radius, or
                                        // with geofencing off, the start runs at once. Example:
                                        // radius 1000 and dist 1500 gives the 1500 meters away
                                        // prompt or alert.
                                        if (isGeoFencingRequired) {
                                            if (!isMasterLocationGiven) {
                                                if (isGeoFenceBypass) {
                                                    showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGFGeoCodeNAConfirm", "Master geo code not available!, \ndo you want to continue?", projectId), true);
                                                } else {
                                                    showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgMasterGeoFenceAlert1", "Master geo code not available!", projectId));
                                                }
                                                geoFenced = false;
                                            } else if (!isCurrentLocationFound) {
                                                if (isGeoFenceBypass) {
                                                    showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGFCurrentGeoCodeNAConfirm", "Location geo code not captured, due to poor network connectivity, \ndo you want to continue?", projectId), true);
                                                } else {
                                                    showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceAlert", "Location geo code not captured, due to poor network connectivity.", projectId));
                                                }
                                                geoFenced = false;
                                            } else if (!geoFenced) {
                                                // With a radius of 0 or more, dist is 0 here only
                                                // when checkGeofence took its bypass branch for a
                                                // store without master coordinates; then only the
                                                // non-mandatory bypass prompt can follow, and
                                                // otherwise the click does nothing.
                                                if (dist > 0) {
                                                    if (isGeoFenceBypass) {
                                                        showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceConfirmation", "You are at '" + latitude + ", " + longitude + "', which is not in the store geo fence area and " + String.valueOf(Math.round(dist)) + " meters away, \ndo you want to continue?", projectId), true);
                                                    } else if (!geoFenced && (dist > 0)) {
                                                        showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFence", "You are at '" + latitude + ", " + longitude + "', which is not in store geo fence area and " + String.valueOf(Math.round(dist)) + " meters away", projectId));
                                                    }
                                                } else {
                                                    if (isCallCycleNonMandatoryStoreByPass && isGeoFenceBypass) {
                                                        showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceConfirmationNonMandatoryStoreByPass", "You are at '" + latitude + ", " + longitude + "', master geo code is not available for this store, \ndo you want to continue?", projectId), true);
                                                    }
                                                }
                                            } else if (geoFenced) {
                                                performStartOperation();
                                            }
                                        } else {
                                            performStartOperation();
                                        }

                                    }
                                }, "No", new AlertBottomSheetDialog.OnClickListener() {
                                    @Override
                                    public void onClick(AlertBottomSheetDialog bottomSheet) {
                                        bottomSheet.dismiss();
                                    }
                                });
                                // Tapping outside does not close it; only Yes or No does.
                                bottomSheetDialog.setCancelable(false);
                                bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {

                            // Plain path: the same geofence chain as the resume prompt, run
                            // immediately.
                            if (isGeoFencingRequired) {
                                checkGeofence();
                            }
                            StartbtnValue = true;

                            checkCameraIsRestrictedForStore();
                            if (!isCamera) {
                                CallcycleHelper.insertUpdateTypeMasterData("IsCameraRestricted", "Yes", 1, mUserAccountId, projectId);
                            }
                            if (isGeoFencingRequired) {
                                if (!isMasterLocationGiven) {
                                    if (isGeoFenceBypass) {
                                        showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGFGeoCodeNAConfirm", "Master geo code not available!, \ndo you want to continue?", projectId), true);
                                    } else {
                                        showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgMasterGeoFenceAlert1", "Master geo code not available!", projectId));
                                    }
                                    geoFenced = false;
                                } else if (!isCurrentLocationFound) {
                                    if (isGeoFenceBypass) {
                                        showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGFCurrentGeoCodeNAConfirm", "Location geo code not captured, due to poor network connectivity, \ndo you want to continue?", projectId), true);
                                    } else {
                                        showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceAlert", "Location geo code not captured, due to poor network connectivity.", projectId));
                                    }
                                    geoFenced = false;
                                } else if (!geoFenced) {
                                    if (dist > 0) {
                                        if (isGeoFenceBypass) {
                                            showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceConfirmation", "You are at '" + latitude + ", " + longitude + "', which is not in the store geo fence area and " + String.valueOf(Math.round(dist)) + " meters away, \ndo you want to continue?", projectId), true);
                                        } else if (!geoFenced && (dist > 0)) {
                                            showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFence", "You are at '" + latitude + ", " + longitude + "', which is not in store geo fence area and " + String.valueOf(Math.round(dist)) + " meters away", projectId));
                                        }
                                    } else {
                                        if (isCallCycleNonMandatoryStoreByPass && isGeoFenceBypass) {
                                            showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceConfirmationNonMandatoryStoreByPass", "You are at '" + latitude + ", " + longitude + "', master geo code is not available for this store, \ndo you want to continue?", projectId), true);
                                        }
                                    }
                                } else if (geoFenced) {
                                    performStartOperation();
                                }
                            } else {
                                performStartOperation();
                            }
                        }
                        // Queues a rejection sync after a fresh start only, not a resume. When a
                        // geofence prompt is still open, the start row is written only after Yes,
                        // so this sync can run before that row exists.
                        if (pdbh.gettypemasterstring(projectId, "syncRejectionOnStart",
                                "No").equalsIgnoreCase("Yes")) {
                            if (btnStart.getText().toString().equals(startReason))
                                new AsyncRejectionData().execute();
                        }
                    }
                }

                break;

            case R.id.btnEnd:

                // End first records the camera restriction as No, then, with mandatory end, checks
                // the store's state, and finally runs the geofence chain. The two branches differ
                // only in what a passing check runs: the call summary screen here, or AsyncEnd
                // directly in the other branch.
                if (isDisplayCallSummary) {
                    checkCameraIsRestrictedForStore();
                    if (!isCamera) {
                        CallcycleHelper.insertUpdateTypeMasterData("IsCameraRestricted", "No", 1, mUserAccountId, projectId);
                    }
                    if (endMandatory) {
                        // If isResumedAvailable is true, a started store needs checkCallCycleEnd
                        // to pass, and a store never started passes only when reasons are offered.
                        // If isResumedAvailable is false, both else branches return with a toast,
                        // since the second repeats the same call.
                        if (RejectionHelper.isResumedAvailable(pdbh, storecode, projectId, startReason, endReason, resumeReason)) {
                            if (pdbh.checkStoreStarted(storecode, projectId, startReason)) {
                                if (!checkCallCycleEnd()) {
                                    Toast.makeText(getContext(), pdbh.getMessage("StoreStatus", "MsgComplete",
                                            "Please complete all mandatory questions before ending store!", projectId), Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } else if (!(plexiceObject.get(0).Reasons.equalsIgnoreCase("Yes") && reasons.size() > 0)) {
                                Toast.makeText(getContext(), pdbh.getMessage("StoreStatus", "MsgStart",
                                        "Please start this store first", projectId), Toast.LENGTH_LONG).show();
                                return;
                            }
                        } else if (!(plexiceObject.get(0).Reasons.equalsIgnoreCase("Yes") && reasons.size() > 0)) {
                            Toast.makeText(getContext(), pdbh.getMessage("StoreStatus", "MsgResumeAvailable",
                                    "Please Start/Resume the store first", projectId), Toast.LENGTH_LONG).show();
                            return;
                        } else if (!RejectionHelper.isResumedAvailable(pdbh, storecode, projectId, startReason, endReason, resumeReason)) {
                            Toast.makeText(getContext(), pdbh.getMessage("StoreStatus", "MsgResumeAvailable",
                                    "Please Start/Resume the store first", projectId), Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    // Lets AsyncEnd insert the end row.
                    EndbtnValue = true;
                    if (isGeoFencingRequired) {
                        checkGeofence();
                    }
                    if (isGeoFencingRequired) {
                        if (!isMasterLocationGiven) {
                            if (isGeoFenceBypass) {
                                // The Yes answer of a bypass prompt calls performEndOperation, so
                                // even in the call-summary branch a confirmed bypass ends the
                                // store directly.
                                showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGFGeoCodeNAConfirm", "Master geo code not available!, \ndo you want to continue?", projectId), false);
                            } else {
                                showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgMasterGeoFenceAlert", "Master geo-code not available!", projectId));
                            }
                            geoFenced = false;
                        } else if (!isCurrentLocationFound) {
                            if (isGeoFenceBypass) {
                                showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGFCurrentGeoCodeNAConfirm", "Location geo code not captured, due to poor network connectivity, \ndo you want to continue?", projectId), false);
                            } else {
                                showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceAlert", "Location geo code not captured, due to poor network connectivity.", projectId));
                            }
                            geoFenced = false;
                        } else if (!geoFenced) {
                            if (dist > 0) {
                                if (isGeoFenceBypass) {
                                    showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceConfirmation", "You are at '" + latitude + ", " + longitude + "', which is not in the store geo fence area and " + String.valueOf(Math.round(dist)) + " meters away, \ndo you want to continue?", projectId), false);
                                } else if (!geoFenced && (dist > 0)) {
                                    showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFence", "You are at '" + latitude + ", " + longitude + "', which is not in store geo fence area and " + String.valueOf(Math.round(dist)) + " meters away", projectId));
                                }
                            } else {
                                if (isCallCycleNonMandatoryStoreByPass && isGeoFenceBypass) {
                                    showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceConfirmationNonMandatoryStoreByPass", "You are at '" + latitude + ", " + longitude + "', master geo code is not available for this store, \ndo you want to continue?", projectId), false);
                                }
                            }
                        } else if (geoFenced) {
                            showCallSummaryScreen();
                        }
                    } else {
                        showCallSummaryScreen();
                    }
                } else {
                    // Without the call summary, a passing End goes straight to
                    // performEndOperation.
                    checkCameraIsRestrictedForStore();
                    if (!isCamera) {
                        CallcycleHelper.insertUpdateTypeMasterData("IsCameraRestricted", "No", 1, mUserAccountId, projectId);
                    }
                    if (endMandatory) {
                        if (RejectionHelper.isResumedAvailable(pdbh, storecode, projectId, startReason, endReason, resumeReason)) {
                            if (pdbh.checkStoreStarted(storecode, projectId, startReason)) {
                                if (!checkCallCycleEnd()) {
                                    Toast.makeText(getContext(), pdbh.getMessage("StoreStatus", "MsgComplete",
                                            "Please complete all mandatory questions before ending store!", projectId), Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } else if (!(plexiceObject.get(0).Reasons.equalsIgnoreCase("Yes") && reasons.size() > 0)) {
                                Toast.makeText(getContext(), pdbh.getMessage("StoreStatus", "MsgStart",
                                        "Please start this store first", projectId), Toast.LENGTH_LONG).show();
                                return;
                            }
                        } else if (!(plexiceObject.get(0).Reasons.equalsIgnoreCase("Yes") && reasons.size() > 0)) {
                            Toast.makeText(getContext(), pdbh.getMessage("StoreStatus", "MsgResumeAvailable",
                                    "Please Start/Resume the store first", projectId), Toast.LENGTH_LONG).show();
                            return;
                        } else if (!RejectionHelper.isResumedAvailable(pdbh, storecode, projectId, startReason, endReason, resumeReason)) {
                            Toast.makeText(getContext(), pdbh.getMessage("StoreStatus", "MsgResumeAvailable",
                                    "Please Start/Resume the store first", projectId), Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    EndbtnValue = true;
                    if (isGeoFencingRequired) {
                        checkGeofence();
                    }

                    if (isGeoFencingRequired) {
                        if (!isMasterLocationGiven) {
                            if (isGeoFenceBypass) {
                                showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGFGeoCodeNAConfirm", "Master geo code not available!, \ndo you want to continue?", projectId), false);
                            } else {
                                showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgMasterGeoFenceAlert", "Master geo-code not available!", projectId));
                            }
                            geoFenced = false;
                        } else if (!isCurrentLocationFound) {
                            if (isGeoFenceBypass) {
                                showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGFCurrentGeoCodeNAConfirm", "Location geo code not captured, due to poor network connectivity, \ndo you want to continue?", projectId), false);
                            } else {
                                showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceAlert", "Location geo code not captured, due to poor network connectivity.", projectId));
                            }
                            geoFenced = false;
                        } else if (!geoFenced) {
                            if (dist > 0) {
                                if (isGeoFenceBypass) {
                                    showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceConfirmation", "You are at '" + latitude + ", " + longitude + "', which is not in the store geo fence area and " + String.valueOf(Math.round(dist)) + " meters away, \ndo you want to continue?", projectId), false);
                                } else if (!geoFenced && (dist > 0)) {
                                    showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFence", "You are at '" + latitude + ", " + longitude + "', which is not in store geo fence area and " + String.valueOf(Math.round(dist)) + " meters away", projectId));
                                }
                            } else {
                                if (isCallCycleNonMandatoryStoreByPass && isGeoFenceBypass) {
                                    showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceConfirmationNonMandatoryStoreByPass", "You are at '" + latitude + ", " + longitude + "',  master geo code is not available for this store, \ndo you want to continue?", projectId), false);
                                }
                            }
                        } else if (geoFenced) {
                            performEndOperation();
                        }
                    } else {
                        performEndOperation();
                    }
                }
                // Runs after either branch unless a check above returned early; with a geofence
                // prompt still open, it can run before the end row is written.
                if (pdbh.gettypemasterstring(projectId, "syncRejectionOnEnd",
                        "No").equalsIgnoreCase("Yes")) {
                    new AsyncRejectionData().execute();
                }
                break;

            case R.id.btnViewTask:

                // Forwards the View Task click unchanged to the form builder.
                if (baseForm != null) {
                    baseForm.formBuilder.btnClickListener.onClick(v);
                }
                break;
        }
    }

    /**
     * The default positive button would close the dialog on any press. Setting the click handler
     * in onShow keeps the dialog open until a real reason other than the placeholder is chosen.
     * The last known latitude and longitude are written with the reason.
     */
    private void showReasonDialog() {
        ArrayAdapter<String> adapter = new ArrayAdapter(AppData.getInstance().mainActivity, android.R.layout.simple_spinner_item, searchedStoreReasons);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_target_store_timer_reason_spinner, null);
        Spinner sp = view.findViewById(R.id.sp_reason);
        sp.setAdapter(adapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setPositiveButton("OK", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("Your Store Searched Reason");
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button btnOK = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                btnOK.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The placeholder is refused with a toast and the dialog stays open.
                        if (!sp.getSelectedItem().toString().equals(selectYourReason)) {
                            // If the SMRejection table is missing, OK neither writes nor
                            // dismisses.
                            if (AppData.getInstance().dbHelper.tableExists("SMRejection")) {
                                dialog.dismiss();
                                java.util.Date date = new java.util.Date();
                                // Writes a SearchedStoreReason row for this store with AppData's
                                // selected project and the last known position; the check in
                                // onClick finds this row next time and skips the dialog.
                                pdbh.insertRejectedCallCycle(AppData.getInstance().selectedProjectId, mUserAccountId, storecode, "" + sp.getSelectedItem().toString(), "" + new Timestamp(date.getTime()), "" + latitude, "" + longitude, "0", "", "SearchedStoreReason");
                            }
                        } else {
                            Toast.makeText(getContext(), "Select Reason ! ", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        });
        alertDialog.show();

    }

    /**
     * With the End caption on an enabled button, opens the call summary in place of this screen,
     * passing geofence state, position, captions and battery percentage. With the Reject caption
     * it opens the reason sheet instead. A disabled button does nothing.
     */
    private void showCallSummaryScreen() {
        if (btnEnd != null) {
            if (btnEnd.getText().toString().equalsIgnoreCase(endReason) && btnEnd.isEnabled()) {
                SMCallSummaryScreen fragment = new SMCallSummaryScreen(baseForm);

                Bundle b = new Bundle();
                b.putBoolean("isStoreLock", isStoreLock);
                b.putBoolean("EndbtnValue", EndbtnValue);
                b.putDouble("latitude", latitude);
                b.putDouble("longitude", longitude);
                b.putString("gps_type", gps_type);
                b.putString("endReason", endReason);
                b.putString("btnEndString", btnEnd.getText().toString().trim());
                // Battery percentage truncated to a whole number, so 86.7 becomes 86.
                b.putString("battery_level", String.valueOf((int) getBatteryLevel()));
                fragment.setArguments(b);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replaces the fragment in the form's container; no back stack entry is added
                // here.
                fragmentTransaction.replace(baseForm.layout.getId(), fragment);
                fragmentTransaction.commit();


            } else if (btnEnd.getText().toString().equalsIgnoreCase(rejectReason) && btnEnd.isEnabled()) {
                if (reasons.size() > 0) {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, reasons);
                    bottomSheetDialog.setCancelable(true);
                    bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "ReasonBottomSheet");
                } else {
                    Toast.makeText(getContext(), pdbh.getMessage("StoreStatus", "MsgReason",
                            "Reason list is empty", projectId), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Passes the captions as they are now; AsyncStart later compares the start caption with the
     * start and resume labels.
     */
    public void performStartOperation() {
        new AsyncStart(this, getActivity(),
                btnStart.getText().toString().trim(),
                btnEnd.getText().toString().trim()).execute();
    }

    /**
     * The End caption writes the end row through AsyncEnd; the Reject caption opens the reason
     * sheet, whose confirm runs AsyncSpinnerValue with the chosen reason.
     */
    public void performEndOperation() {
        if (btnEnd.getText().toString().equalsIgnoreCase(endReason) && btnEnd.isEnabled()) {
            new AsyncEnd(this, getActivity(),
                    btnEnd.getText().toString().trim()).execute();
        } else if (btnEnd.getText().toString().equalsIgnoreCase(rejectReason) && btnEnd.isEnabled()) {
            if (reasons.size() > 0) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, reasons);
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "ReasonBottomSheet");
            } else {
                Toast.makeText(getContext(), pdbh.getMessage("StoreStatus", "MsgReason",
                        "Reason list is empty", projectId), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sums assigned and completed over today's reference rows for this store and project whose
     * thstatus and chstatus are 0; the store passes when completed reaches assigned, so 5 assigned
     * and 4 completed fails.
     */
    boolean checkCallCycleEnd() {
        boolean isCorrect = false;
        String where = "where storecode=" + sqlLiteral(storecode) + " " + "and projectid=" + sqlLiteral(projectId) + " " +
                "and Date(responsedate) = Date('now','localtime') AND thstatus='0' AND chstatus='0'";
        int totaltask = pdbh.getSumOf("assigned", "SMReference", where);
        int completed = pdbh.getSumOf("completed", "SMReference", where);
        if (completed >= totaltask) {
            isCorrect = true;
        }
        return isCorrect;
    }

    /**
     * Quotes a value for SQL by wrapping it in single quotes and doubling inner ones, so O'Neil
     * becomes 'O''Neil'. String.valueOf turns null into the text null, which is then quoted too.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Works out whether the current position lies within radius meters of the store and records
     * the result in isMasterLocationGiven, isCurrentLocationFound, geoFenced and dist for the
     * click handlers to read right after.
     */
    private void checkGeofence() {
        // GeoCoding updates stop first, so the position used is the one already received.
        if (geoCoding != null)
            geoCoding.cleanupGPS();
        // If either coordinate is still zero, GeoCoding's last values are taken and checkGps
        // restarts location; any reading from that restart arrives later and is not used in this
        // check.
        if ((latitude == 0.0 || longitude == 0.0) && geoCoding != null) {
            latitude = geoCoding.lLat;
            longitude = geoCoding.lLon;
            gps_type = geoCoding.provider;
            checkGps();
        }
        // Reset so a check never reports the distance from an earlier click.
        dist = 0.0;

        if (storeLocation != null && storeLocation.length == 2 && (storeLocation[0] != 0.0) && (storeLocation[1] != 0.0)) {
            isMasterLocationGiven = true;

            // Without a current position the check stops here, leaving geoFenced and the store
            // coordinates as they were.
            if (latitude != 0.0 && longitude != 0.0) {
                isCurrentLocationFound = true;
            } else {
                isCurrentLocationFound = false;
                return;
            }
            storeLat = storeLocation[0];
            storeLong = storeLocation[1];
            dist = LocationUtils.calculateDistance(latitude, longitude, storeLat, storeLong, LocationUtils.U_METER);
            // Inclusive: with radius 1000, distances of 999.6 and 1000 meters pass and 1000.4
            // fails.
            if (radius >= dist) {
                geoFenced = true;
            } else {
                geoFenced = false;
            }

        } else {
            // Without master coordinates and with NonMandatoryStoreByPass, the store is treated as
            // located but outside the fence, bypass is switched on for the rest of the screen's
            // life, and a STORE_GEOFENCE_LOG row records position, provider, distance 0, the
            // current store coordinate fields and the bypass marker, joined with pipes.
            if (isCallCycleNonMandatoryStoreByPass) {
                isMasterLocationGiven = true;
                geoFenced = false;
                isCurrentLocationFound = true;
                isGeoFenceBypass = true;
                pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode, "" + latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + "NonMandatoryStoreByPass" + "|" + "YES"
                        , DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "STORE_GEOFENCE_LOG");
            } else {
                isMasterLocationGiven = false;
            }
        }
    }


    /**
     * Blocking alert with only OK; nothing continues after it.
     */
    private void showAlertGeofencingFailed(String msg) {
        try {
            AlertBottomSheetDialog bottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, "Alert !", msg, "OK", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog bottomSheet) {
                    bottomSheet.dismiss();
                }
            }, "", null);
            bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Yes runs the start or end that triggered it and logs YES; No only logs NO. Both log rows are
     * STORECV_GEOFENCE_LOG entries with position, provider, distance, store coordinates and the
     * raw message before placeholder substitution, joined with pipes.
     */
    private void showConfirmatonAlertForGeofencingFailed(final String msg, final boolean isStartOperation) {
        try {
            String geoMsg = getGeoMsg(msg);
            AlertBottomSheetDialog bottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, "Alert !", geoMsg, "Yes",
                    new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog bottomSheet) {
                            bottomSheet.dismiss();
                            if (isStartOperation)
                                performStartOperation();
                            else
                                performEndOperation();

                            pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode, "" + latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + msg + "|" + "YES"
                                    , DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "STORECV_GEOFENCE_LOG");
                        }
                    }, "No", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog bottomSheet) {
                    bottomSheet.dismiss();
                    pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode, "" + latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + msg + "|" + "NO"
                            , DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "STORECV_GEOFENCE_LOG");
                }
            });
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the [latitude], [longitude] and [deviation] placeholders in a message; other
     * bracketed names stay as written. Example: At [latitude],[longitude], [deviation] m with
     * 12.5, 77.1 and dist 1234.6 becomes At 12.5,77.1, 1235 m. An empty or null message is
     * returned unchanged.
     */
    public String getGeoMsg(String geoMsg) {
        if (!TextUtils.isEmpty(geoMsg)) {
            try {
                Pattern p = Pattern.compile("\\[(.*?)\\]");
                Matcher m = p.matcher(geoMsg);
                // The matcher scans the original text, so replacing in geoMsg does not disturb it;
                // each replace covers every occurrence of that placeholder.
                while (m.find()) {
                    String s = m.group(1);
                    String value = null;
                    if (s != null) {
                        switch (s) {
                            case "latitude":
                                value = "" + latitude;
                                geoMsg = geoMsg.replace("[latitude]", value);
                                break;
                            case "longitude":
                                value = "" + longitude;
                                geoMsg = geoMsg.replace("[longitude]", value);
                                break;
                            case "deviation":
                                value = String.valueOf(Math.round(dist)); // in meter
                                geoMsg = geoMsg.replace("[deviation]", value);
                                break;
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return geoMsg;
    }


    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Landscape hides the main toolbar and the bottom buttons; portrait shows them again.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (AppData.getInstance().mainActivity.toolbar).setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        } else {
            (AppData.getInstance().mainActivity.toolbar).setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
        }
    }


    public float getBatteryLevel() {
        // Reads the last battery broadcast without registering a receiver. Example: level 43 of
        // scale 50 gives 86.0; when either extra is missing, 50 is returned.
        Intent batteryIntent = getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        if (level == -1 || scale == -1) {
            return 50.0f;
        }

        return ((float) level / (float) scale) * 100.0f;
    }


    /**
     * Checks the location setting, then starts location: with Play services a new GmsGps client,
     * otherwise GeoCoding. isGpsStarted is shared by both paths, so once it is set later calls
     * start nothing unless RefreshGeocodeEnable clears it for a new reading.
     */
    public void checkGps() {
        boolean showDisableAlert = pdbh.tableExists("TYPE_" + projectId) && pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes");
        LocationHelper.checkLocationService(getActivity(), showDisableAlert);
        hasStartedChecking = true;
        LocationManager lm = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // With GpsTrackingOnSaveBatch set to 1, GPS alone counts, so location is off when GPS is
        // off; otherwise it is off only when both GPS and network are off. Only the path without
        // Play services uses this result.
        String isGpsRefreshEnable = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        boolean isAnyGpsOff = false;
        if (!TextUtils.isEmpty(isGpsRefreshEnable) && isGpsRefreshEnable.equals("1")) {
            isAnyGpsOff = !gpsEnabled; // gps off

        } else {
            isAnyGpsOff = !gpsEnabled && !gmsEnabled; // gps off
        }

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity().getApplicationContext()) == ConnectionResult.SUCCESS) {
            if (isRefreshGeocodeEnable) {
                showLoadingLocation();
                isGpsStarted = false;  // new geocode

            }
            checkLocationWithGps();

        } else {
            if (isAnyGpsOff) {
                LocationHelper.showLocationDisabledDialog(getActivity());
            } else if (isRefreshGeocodeEnable) {
                showLoadingLocation();
                isGpsStarted = false;  // new geocode

            }

            isGpsAndCellular = gpsEnabled && gmsEnabled;
            if (!isGpsStarted) {
                try {
                    gpsLocationService();
                } catch (Exception e) {
                    if (isRefreshGeocodeEnable) {
                        hideLoadingLocation();
                        if (isRefreshGeocodeClicked) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(getContext(), "Location Refreshed !!!", Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        isRefreshGeocodeClicked = false;
                                    }
                                });
                            }

                        }
                    }
                    e.printStackTrace();
                }
                // Set even when starting GeoCoding threw, so a failed start is not retried until a
                // refresh clears the flag.
                isGpsStarted = true;
            }
        }
    }

    /**
     * Creates a Play-services client and takes a reading right away, then polls it once per second
     * until a reading is non-null; finishTask ends polling after network_delay seconds either way.
     * Both tasks run on the Timer's thread and write the position fields through setLocation.
     */
    public void checkLocationWithGps() {
        if (!isGpsStarted) {
            mGmsLocation = new GmsGps(getActivity().getApplicationContext(), priority, interval, fastestInterval);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            // Start location fetch timer
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    // Update the provider type for gps collected from GmsLocation class
                    setLocation(mLocation);
                    if (mLocation != null) {
                        if (isRefreshGeocodeEnable) {
                            hideLoadingLocation();
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(getContext(), "Location Refreshed !!!", Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                        // Cancels only the polling task; the timer stays alive for finishTask.
                        cancel();
                    }
                }
            };
            final java.util.Timer timer = new java.util.Timer();
            timer.schedule(task, 0, 1000);

            // Timer to wrap up the operation
            final TimerTask finishTask = new TimerTask() {

                @Override
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (task != null) {
                            // Clears hasStartedChecking.
                            finishGpsTask();
                            task.cancel();
                            timer.cancel();
                            if (isRefreshGeocodeEnable) {
                                hideLoadingLocation();
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Toast.makeText(getContext(), "Location Refreshed !!!", Toast.LENGTH_SHORT).show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            };
            // finishTask runs once, network_delay seconds after scheduling. It takes one more
            // reading and cancels the polling task and the timer.
            timer.schedule(finishTask, network_delay * 1000L);
            isGpsStarted = true;
            isGmsStarted = true;
            // Calls onStart directly to connect the new client, since isGmsStarted has just been
            // set.
            onStart();
        }
    }


    public void finishGpsTask() {
        hasStartedChecking = false;
    }

    /**
     * Null readings are ignored, keeping the last position. Example: a gps reading with accuracy
     * 12.5 gives gps_type GPS|12.5.
     */
    public void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Replaces the menu with a single Show Direction item, id 1, always in the action bar;
        // onOptionsItemSelected handles it the same way as Redirect.
        menu.clear();
        MenuItem mi = menu.add(1, 1, 1, "Show Direction");
        mi.setIcon(R.drawable.ic_direction);
        mi.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                if (storeLocation != null && storeLocation.length == 2 && storeLocation[0] != 0.0 && storeLocation[1] != 0.0) {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://www.google" + ".com/maps/dir/?api=1&destination=" + storeLocation[0] + "," + storeLocation[1] + "&travelmode=walking"));

                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "Location Provided is Invalid", Toast.LENGTH_SHORT).show();
                }
                return true;
        }
        return false;
    }

    /**
     * Starts GeoCoding with period 1, last delay 30 and network delay 10; the constructor takes
     * last delay before network delay. Each start gets a fresh reading list.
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
     * Accepts only readings with both coordinates non-zero and copies them into the position
     * fields. After more than five accepted readings, updates stop once gps_type contains the text
     * GPS; gps_type keeps its last value when a zero reading is ignored.
     */
    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations geoLocations, boolean isBetterLocation) {
                if (geoLocations.getLatitude() != 0.0 && geoLocations.getLongitude() != 0.0) {
                    locations = geoLocations;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }
                // The loading dialog is hidden on any callback, even one whose reading was
                // ignored.
                if (isRefreshGeocodeEnable) {
                    hideLoadingLocation();
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(getContext(), "Location Refreshed !!!", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                if (locationsList.size() > 5 && gps_type.contains("GPS")) {
                    geoCoding.cleanupGPS();
                }
            }
        });
    }

    private void initSpinners() {
    }


    /**
     * Writes the reason picked in the reject sheet as a STORECV row, plus a battery row when
     * isBattery is Yes. Static and holding the fragment only weakly, so a pending task does not
     * keep the screen alive; it reads storecode from the static field.
     */
    public static class AsyncSpinnerValue extends AsyncTask<Void, Void, Void> {

        private ProgressDialog St_PD;
        private WeakReference<SMStoreCVScreen> mWeekRef;
        private boolean isStoreEntryMade = false;
        private boolean isTargetAchieved = true;
        private int target = 0, achieved = 0;


        public AsyncSpinnerValue(SMStoreCVScreen mactivity) {
            mWeekRef = new WeakReference<>(mactivity);
        }

        @Override
        protected Void doInBackground(Void... params) {
            SMStoreCVScreen mActivity = mWeekRef.get();
            // One timestamp is taken for both rows.
            java.util.Date date = new java.util.Date();
            if (mActivity == null) return null;
            if (mActivity.latitude != 0.0 && mActivity.longitude != 0.0) {
            }

            // View Tasks sets the call-cycle view-task flag to 1; any other reason clears it.
            if(mActivity.spinnerItem.equalsIgnoreCase("View Tasks")) {
                mActivity.pdbh.updateViewTaskCallCyle(1, mActivity.projectId, storecode);
            } else {
                mActivity.pdbh.updateViewTaskCallCyle(0, mActivity.projectId, storecode);
            }

            // For the End reason: with StoreLockResponse the target counts as missed outright;
            // otherwise the StoreEnd percentage must be reached, and an unreadable or zero
            // StoreEnd disables the check. Example: target 80 with 60 achieved blocks the row.
            if(mActivity.isStoreLockResponse){
                if(mActivity.spinnerItem.equalsIgnoreCase(mActivity.pdbh.getMessage("StoreStatus", "MsgEnd",
                        "End", mActivity.projectId))){
                    isTargetAchieved = false;
                }
            } else if(mActivity.spinnerItem.equalsIgnoreCase(mActivity.pdbh.getMessage("StoreStatus", "MsgEnd",
                    "End", mActivity.projectId))) {
                try {
                    target = Integer.parseInt(mActivity.pdbh.gettypemasterstring(mActivity.projectId, "StoreEnd", "0"));
                }
                catch (Exception e) {
                    target = 0;
                }
                if(target > 0) {
                    achieved = mActivity.pdbh.isTargetAchieved(mActivity.mUserAccountId, storecode, target, mActivity.projectId);
                    if (achieved < target) isTargetAchieved = false;
                }
            }

            // Without a store lock, from the field or the StoreLock or StoreLockSE settings, the
            // row needs only the target; with a lock the call cycle must also report the store
            // enabled.
            if (!mActivity.isStoreLock &&
                    !mActivity.pdbh.gettypemasterstring(mActivity.projectId, "StoreLock","No").equalsIgnoreCase("Yes") &&
                    !mActivity.pdbh.gettypemasterstring(mActivity.projectId, "StoreLockSE","No").equalsIgnoreCase("Yes")) {
                if (isTargetAchieved) {
                    mActivity.pdbh.insertRejectedCallCycle(mActivity.projectId, mActivity.mUserAccountId, storecode, mActivity.spinnerItem, "" + new Timestamp(date.getTime()), "" + mActivity.latitude,
                            "" + mActivity.longitude, "0", mActivity.gps_type, "STORECV");
                    if (mActivity.pdbh.gettypemasterstring(mActivity.projectId, "isBattery", "No").equalsIgnoreCase("Yes")) {
                        mActivity.pdbh.insertRejectedCallCycle(mActivity.projectId, mActivity.mUserAccountId, storecode, mActivity
                                .spinnerItem + "_Battery_status", "" + new Timestamp(date.getTime()), "" + mActivity.latitude,
                                "" + mActivity.longitude, "0", String.valueOf((int) mActivity.getBatteryLevel()), "STORECV_LOG");
                    }
                    isStoreEntryMade = true;
                }
            } else {
                if(isTargetAchieved && CallcycleHelper.isStoreEnable(storecode, mActivity.projectId)) {
                    mActivity.pdbh.insertRejectedCallCycle(mActivity.projectId, mActivity.mUserAccountId, storecode, mActivity.spinnerItem, "" + new Timestamp(date.getTime()), "" + mActivity.latitude,
                            "" + mActivity.longitude, "0", mActivity.gps_type, "STORECV");
                    if (mActivity.pdbh.gettypemasterstring(mActivity.projectId, "isBattery", "No").equalsIgnoreCase("Yes")) {
                        mActivity.pdbh.insertRejectedCallCycle(mActivity.projectId, mActivity.mUserAccountId, storecode,
                                mActivity.spinnerItem + "_Battery_status", "" + new Timestamp(date.getTime()), "" + mActivity.latitude, "" + mActivity.longitude, "0", String.valueOf((int) mActivity.getBatteryLevel()), "STORECV_LOG");
                    }
                    isStoreEntryMade = true;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            SMStoreCVScreen mActivity = mWeekRef.get();
            if (St_PD != null) {
                if (St_PD.isShowing()) {
                    St_PD.dismiss();
                }
            }
            if (mActivity == null) return;
            // No toast when StoreLockResponse and End left the target missed; any other refused
            // row explains itself with the End target message, the store status message, or the
            // view-only note for View Tasks.
            if (isStoreEntryMade == false &&
                    (!mActivity.isStoreLockResponse || !mActivity.spinnerItem.equalsIgnoreCase(mActivity.pdbh.getMessage("StoreStatus", "MsgEnd",
                                                                                                                         "End", mActivity.projectId)) || isTargetAchieved)) {
                if(mActivity.spinnerItem.equalsIgnoreCase(mActivity.pdbh.getMessage("StoreStatus", "MsgEnd",
                        "End", mActivity.projectId)) && (!isTargetAchieved)) {
                    Toast.makeText(mActivity.getContext(), "Please complete atleast " + target + "% before " +
                            "selecting End. Currently " + achieved + "% of task is done", Toast.LENGTH_LONG).show();
                } else if(!mActivity.spinnerItem.equalsIgnoreCase("View Tasks")) {
                    Toast.makeText(mActivity.getContext(), "Either this store is compeleted or other store is incomplete. Please select " +
                            "View Tasks to view the tasks." , Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mActivity.getContext(), "This store will be available for view purpose. To enable " +
                                                                  "it please select other than View Tasks", Toast.LENGTH_LONG).show();
                }
            }

            // Start with a row written, or View Tasks with or without one, stays on the screen
            // with a toast; every other outcome goes back.
            if ((isStoreEntryMade && mActivity.spinnerItem.trim().equalsIgnoreCase("Start")) || (mActivity.spinnerItem.trim().equalsIgnoreCase("View Tasks"))) {
                Toast.makeText(mActivity.getContext(), "Start entry inserted", Toast.LENGTH_LONG).show();
            } else {
                (mActivity.getActivity()).onBackPressed();
            }

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Shows the progress dialog unless the activity is finishing; onPostExecute dismisses
            // it.
            SMStoreCVScreen mActivity = mWeekRef.get();
            if (St_PD != null) {
                if (St_PD.isShowing()) {
                    St_PD.dismiss();
                }
            }
            if (!mActivity.getActivity().isFinishing()) {
                St_PD = ProgressDialog.show(mActivity.getActivity(), "", mActivity.pdbh.getMessage("StoreStatus", "MsgUpdate", "Updating Store Status", mActivity.projectId));
            }
            super.onPreExecute();
        }

    }


    /**
     * Does no background work; onPostExecute starts a store-masters sync of the SMRejection table
     * for the project on the main thread, passing a single % entry and the Normal sync type.
     */
    private class AsyncRejectionData extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            String[] selTables = {"SMRejection"};

            ArrayList<String> syncMasters = new ArrayList<>();
            syncMasters.add("%");

            SMSyncManager.getInstance(getActivity()).initStoreMastersSyncing(projectId, syncMasters, false, selTables, "", SyncType.Normal);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

    }


    /**
     * Writes the start row for the captured Start caption, plus a battery row when isBattery is
     * Yes, then forwards the click to the form builder when the caption is the start or resume
     * label. Gating matches AsyncSpinnerValue, except that View Tasks skips the row when the store
     * is not locked and StartbtnValue must be set.
     */
    public static class AsyncStart extends AsyncTask<Void, Void, Void> {

        private ProgressDialog St_PD;
        private Context mCtx;
        private String btnEndString, btnStartString;
        private WeakReference<SMStoreCVScreen> mWeekRef;
        private boolean isStoreEntryMade = false;
        private boolean isTargetAchieved = true;
        private int target = 0, achieved = 0;


        public AsyncStart(SMStoreCVScreen mActivity, Context mCtx, String btnStartString, String btnEndString) {
            mWeekRef = new WeakReference<>(mActivity);
            this.mCtx = mCtx;
            this.btnEndString = btnEndString;
            this.btnStartString = btnStartString;
        }

        @Override
        protected Void doInBackground(Void... params) {
            java.util.Date date = new java.util.Date();
            SMStoreCVScreen mActivity = mWeekRef.get();
            if (mActivity == null) return null;

            // The view-task flag and the End target check read spinnerItem, the last reason from
            // the reject sheet, not the caption.
            if(mActivity.spinnerItem.equalsIgnoreCase("View Tasks")) {
                mActivity.pdbh.updateViewTaskCallCyle(1, mActivity.projectId, storecode);
            } else {
                mActivity.pdbh.updateViewTaskCallCyle(0, mActivity.projectId, storecode);
            }

            if(mActivity.isStoreLockResponse){
                if(mActivity.spinnerItem.equalsIgnoreCase(mActivity.pdbh.getMessage("StoreStatus", "MsgEnd",
                        "End", mActivity.projectId))){
                    isTargetAchieved = false;
                }
            } else if(mActivity.spinnerItem.equalsIgnoreCase(mActivity.pdbh.getMessage("StoreStatus", "MsgEnd",
                    "End", mActivity.projectId))) {
                try {
                    target = Integer.parseInt(mActivity.pdbh.gettypemasterstring(mActivity.projectId, "StoreEnd", "0"));
                }
                catch (Exception e) {
                    target = 0;
                }
                if(target > 0) {
                    achieved = mActivity.pdbh.isTargetAchieved(mActivity.mUserAccountId, storecode, target, mActivity.projectId);
                    if (achieved < target) isTargetAchieved = false;
                }
            }

            if (!mActivity.isStoreLock &&
                    !mActivity.pdbh.gettypemasterstring(mActivity.projectId, "StoreLock", "No").equalsIgnoreCase("Yes")
                    && !mActivity.pdbh.gettypemasterstring(mActivity.projectId, "StoreLockSE", "No").equalsIgnoreCase("Yes")) {
                // isStoreEntryMade is set even when StartbtnValue is false and no row is written,
                // so the forwarding in onPostExecute still happens.
                if(isTargetAchieved && !mActivity.spinnerItem.equalsIgnoreCase("View Tasks")) {
                    if(mActivity.StartbtnValue) {
                        mActivity.pdbh.insertRejectedCallCycle(mActivity.projectId, mActivity.mUserAccountId, storecode, btnStartString, "" + new Timestamp(date.getTime()),
                                "" + mActivity.latitude, "" + mActivity.longitude, "0", mActivity.gps_type, "STORECV");
                        if (mActivity.pdbh.gettypemasterstring(mActivity.projectId, "isBattery", "No").equalsIgnoreCase("Yes")) {
                            mActivity.pdbh.insertRejectedCallCycle(mActivity.projectId, mActivity.mUserAccountId, storecode, btnStartString + "_Battery_status",
                                    "" + new Timestamp(date.getTime()), "" + mActivity.latitude, "" + mActivity.longitude, "0", String.valueOf((int) mActivity.getBatteryLevel()), "STORECV_LOG");
                        }
                    }
                    isStoreEntryMade = true;
                }
            } else {
                if(isTargetAchieved && CallcycleHelper.isStoreEnable(storecode, mActivity.projectId)) {
                    if(mActivity.StartbtnValue) {
                        mActivity.pdbh.insertRejectedCallCycle(mActivity.projectId, mActivity.mUserAccountId, storecode, btnStartString, "" + new Timestamp(date.getTime()),
                                "" + mActivity.latitude, "" + mActivity.longitude, "0", mActivity.gps_type, "STORECV");

                        if (mActivity.pdbh.gettypemasterstring(mActivity.projectId, "isBattery", "No").equalsIgnoreCase("Yes")) {
                            mActivity.pdbh.insertRejectedCallCycle(mActivity.projectId, mActivity.mUserAccountId, storecode,
                                    btnStartString + "_Battery_status", "" + new Timestamp(date.getTime()),
                                    "" + mActivity.latitude, "" + mActivity.longitude, "0", String.valueOf((int) mActivity.getBatteryLevel()), "STORECV_LOG");
                        }
                    }
                    isStoreEntryMade = true;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (St_PD != null) {
                if (St_PD.isShowing()) {
                    St_PD.dismiss();
                }
            }
            SMStoreCVScreen mActivity = mWeekRef.get();
            if (mActivity == null) return;
            if (isStoreEntryMade == false &&
                    (!mActivity.isStoreLockResponse || !mActivity.spinnerItem.equalsIgnoreCase(mActivity.pdbh.getMessage("StoreStatus", "MsgEnd",
                                                                                                                         "End", mActivity.projectId)) || isTargetAchieved)) {
                if(mActivity.spinnerItem.equalsIgnoreCase(mActivity.pdbh.getMessage("StoreStatus", "MsgEnd",
                        "End", mActivity.projectId)) && (!isTargetAchieved)) {
                    Toast.makeText(mActivity.getContext(), "Please complete atleast " + target + "% before " +
                            "selecting End. Currently " + achieved + "% of task is done", Toast.LENGTH_LONG).show();
                } else if(!mActivity.spinnerItem.equalsIgnoreCase("View Tasks")) {
                    Toast.makeText(mActivity.getContext(), "Either this store is compeleted or other store is incomplete. Please select " +
                            "View Tasks to view the tasks." , Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mActivity.getContext(), "This store will be available for view purpose. To enable it " +
                                                                  "please select other than View Tasks", Toast.LENGTH_LONG).show();
                }
            }
            // Only a start or resume caption forwards the click; a caption matching neither label
            // stays on this screen.
            if ((isStoreEntryMade && (mActivity.startReason.equalsIgnoreCase(btnStartString) || mActivity.resumeReason.equalsIgnoreCase(btnStartString)))) {
                mActivity.performStartButtonClick();
            }

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            if (St_PD != null) {
                if (St_PD.isShowing()) {
                    St_PD.dismiss();
                }
            }
            SMStoreCVScreen mActivity = mWeekRef.get();
            // The dialog is shown only while the fragment is still reachable and its activity is
            // not finishing.
            if (mActivity != null) {
                if (!mActivity.getActivity().isFinishing()) {
                    St_PD = ProgressDialog.show(mActivity.getActivity(), "", mActivity.pdbh.getMessage("StoreStatus", "MsgUpdate",
                            "Updating Store Status", mActivity.projectId));
                }
            }
            super.onPreExecute();
        }
    }

    /**
     * Writes the end row for the captured End caption, plus a battery row when isBattery is Yes,
     * then goes back. The StoreEnd target applies to every end, whatever the sheet reason.
     */
    public static class AsyncEnd extends AsyncTask<Void, Void, Void> {

        private ProgressDialog St_PD;
        private String btnEndString;
        private WeakReference<SMStoreCVScreen> mWeekRef;
        private Context mCtx;
        private boolean isStoreEntryMade = false;
        private boolean isTargetAchieved = true;
        private int target = 0, achieved = 0;

        public AsyncEnd(SMStoreCVScreen mActivity, Context mCtx, String btnEndString) {
            mWeekRef = new WeakReference<>(mActivity);
            this.mCtx = mCtx;
            this.btnEndString = btnEndString;
        }

        @Override
        protected Void doInBackground(Void... params) {
            java.util.Date date = new java.util.Date();
            SMStoreCVScreen mActivity = mWeekRef.get();
            if (mActivity == null) return null;

            // Ending always clears the view-task flag.
            mActivity.pdbh.updateViewTaskCallCyle(0, mActivity.projectId, storecode);

            try {
                 target = Integer.parseInt(mActivity.pdbh.gettypemasterstring(mActivity.projectId, "StoreEnd", "0"));
            }
            catch (Exception e) {
                target = 0;
            }
            if(target > 0) {
                achieved = mActivity.pdbh.isTargetAchieved(mActivity.mUserAccountId, storecode, target, mActivity.projectId);
                if (achieved < target) isTargetAchieved = false;
            }

            // Only the isStoreLock field is consulted here, not the StoreLock settings. Locked
            // stores need the target and an enabled store; unlocked ones need the target and
            // StoreLockResponse off.
            if(mActivity.isStoreLock) {
                if(isTargetAchieved && CallcycleHelper.isStoreEnable(storecode, mActivity.projectId)) {
                    if(mActivity.EndbtnValue) {
                        mActivity.pdbh.insertRejectedCallCycle(mActivity.projectId, mActivity.mUserAccountId, storecode, btnEndString,
                                "" + new Timestamp(date.getTime()), "" + mActivity.latitude,
                                "" + mActivity.longitude, "0", mActivity.gps_type, "STORECV");
                        if (mActivity.pdbh.gettypemasterstring(mActivity.projectId, "isBattery", "No").equalsIgnoreCase("Yes")) {
                            mActivity.pdbh.insertRejectedCallCycle(mActivity.projectId, mActivity.mUserAccountId, storecode, btnEndString + "_Battery_status",
                                    "" + new Timestamp(date.getTime()), "" + mActivity.latitude, "" + mActivity.longitude, "0", String.valueOf((int) mActivity.getBatteryLevel()), "STORECV_LOG");
                        }
                    }
                    isStoreEntryMade = true;
                }
            } else {


                if(!mActivity.isStoreLockResponse && isTargetAchieved) {
                    if(mActivity.EndbtnValue) {
                        mActivity.pdbh.insertRejectedCallCycle(mActivity.projectId, mActivity.mUserAccountId, storecode, btnEndString,
                                "" + new Timestamp(date.getTime()), "" + mActivity.latitude,
                                "" + mActivity.longitude, "0", mActivity.gps_type, "STORECV");
                        if (mActivity.pdbh.gettypemasterstring(mActivity.projectId, "isBattery", "No").equalsIgnoreCase("Yes")) {
                            mActivity.pdbh.insertRejectedCallCycle(mActivity.projectId, mActivity.mUserAccountId, storecode,
                                    btnEndString + "_Battery_status", "" + new Timestamp(date.getTime()), "" + mActivity.latitude, "" + mActivity.longitude, "0", String.valueOf((int) mActivity.getBatteryLevel()), "STORECV_LOG");
                        }
                    }
                    isStoreEntryMade = true;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (St_PD != null) {
                if (St_PD.isShowing()) {
                    St_PD.dismiss();
                }
            }
            SMStoreCVScreen mActivity = mWeekRef.get();
            if(mActivity == null) return;
            // With StoreLockResponse on, a refused end shows no toast.
            if (isStoreEntryMade == false && !mActivity.isStoreLockResponse ) {
                if(mActivity.endReason.equalsIgnoreCase(btnEndString) && (!isTargetAchieved)) {
                    Toast.makeText(mActivity.getContext(), "Please complete at least " + target + "% before " +
                            "selecting " + mActivity.endReason + ". Currently " + achieved + "% of task is done", Toast.LENGTH_LONG).show();
                }  else {
                    Toast.makeText(mActivity.getContext(), "This store will be available for view purpose. To enable it please select other than View Tasks", Toast.LENGTH_LONG).show();
                }
            }
            // Goes back when the caption is the end label, or when endReason equals the Reject
            // message.
            if (mActivity.endReason.equalsIgnoreCase(btnEndString) || (mActivity.endReason.equalsIgnoreCase(mActivity.pdbh.getMessage("StoreStatus", "MsgReject", "Reject", mActivity.projectId)))) {
                (mActivity.getActivity()).onBackPressed();
            }
            super.onPostExecute(result);
        }


        @Override
        protected void onPreExecute() {
            if (St_PD != null) {
                if (St_PD.isShowing()) {
                    St_PD.dismiss();
                }
            }
            SMStoreCVScreen mActivity = mWeekRef.get();
            if (mActivity != null) {
                if (!mActivity.getActivity().isFinishing()) {
                    St_PD = ProgressDialog.show(mActivity.getActivity(), "", mActivity.pdbh.getMessage("StoreStatus",
                            "MsgUpdate", "Updating Store Status", mActivity.projectId));
                }
            }
            super.onPreExecute();
        }
    }

    /**
     * Bottom sheet listing the reasons as a single-choice list; confirm stores the choice in the
     * fragment's spinnerItem and starts AsyncSpinnerValue, and cancel just closes. The no-argument
     * constructor exists for the framework and leaves the fragment reference null.
     */
    public static class BottomSheetDialog extends BottomSheetDialogFragment {

        WeakReference<SMStoreCVScreen> mActivity;
        ArrayList<String> reasons = new ArrayList<>();
        SingleAdapter singleAdapter;
        /**
         * Index preselected when the sheet opens; 0 picks the first reason.
         */
        public int selection = 0;
        String userId = "";

        public BottomSheetDialog() {

        }

        public BottomSheetDialog(SMStoreCVScreen activity, ArrayList<String> reasons) {
            mActivity = new WeakReference<>(activity);
            this.reasons = reasons;
        }

        @Override
        public void setupDialog(Dialog dialog, int style) {
            super.setupDialog(dialog, style);
            View contentView = View.inflate(getContext(), R.layout.layout_reject_reason_dialog, null);
            // The transparent parent lets the inflated layout's own background show.
            dialog.setContentView(contentView);
            ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

            SMStoreCVScreen frag = mActivity.get();

            RecyclerView rvReason = contentView.findViewById(R.id.rvLanguage);
            rvReason.setAdapter(singleAdapter = new SingleAdapter(getActivity(), reasons, selection));

            Button btnConfirm = contentView.findViewById(R.id.btnConfirm);
            Button btnCancel = contentView.findViewById(R.id.btnCancel);

            // Colors come from the screen's styles, and the confirm text colors are copied from
            // the End button.
            int primeColor = Color.parseColor(frag.styles.getStyles().get("PrimaryColor").trim());

            btnConfirm.setBackground(new ColorDrawable(primeColor));
            btnConfirm.setText(frag.rejectDialogReason.trim());
            btnConfirm.setTextColor(frag.btnEnd.getTextColors());
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    frag.spinnerItem = singleAdapter.getSelected();
                    // The --- SELECT --- entry starts nothing; the sheet closes either way.
                    if (!frag.spinnerItem.equalsIgnoreCase("--- SELECT ---")) {
                        frag.spinnerValueSync();
                    }
                    dismiss();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Row taps move the selection; long presses do nothing.
            rvReason.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), rvReason, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    singleAdapter.setSelected(position);
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();

            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

            // After the first layout the peek height is set to the content's measured height, so
            // the collapsed sheet shows all of it; the listener removes itself so this runs once.
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                final BottomSheetBehavior mBottomSheetBehavior = (BottomSheetBehavior) behavior;

                contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int contentViewHeight = contentView.getMeasuredHeight();
                        mBottomSheetBehavior.setPeekHeight(contentViewHeight);
                    }
                });
            }
        }


        /**
         * Single-choice adapter: checkedPosition -1 means nothing selected, and getSelected then
         * returns null. Any selection change redraws every row so the old radio icon clears.
         */
        public static class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.SingleViewHolder> {

            private ArrayList<String> languages;
            private Context context;
            public int checkedPosition;

            public SingleAdapter(Context context, ArrayList<String> employeeList, int selected) {
                this.context = context;
                this.languages = employeeList;
                this.checkedPosition = selected;
            }

            /**
             * Replaces the list and redraws; the selected index is kept and now refers to the new
             * list.
             */
            public void setEmployees(ArrayList<String> employees) {
                this.languages = employees;
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public SingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                View view = LayoutInflater.from(context).inflate(R.layout.item_language_selection, parent, false);
                return new SingleViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull SingleViewHolder holder, int position) {
                String language = languages.get(position);
                holder.bind(language);
            }

            @Override
            public int getItemCount() {
                return languages.size();
            }

            public String getSelected() {
                if (checkedPosition != -1) {
                    return languages.get(checkedPosition);
                }
                return null;
            }

            public void setSelected(int position) {
                checkedPosition = position;
                notifyDataSetChanged();
            }

            class SingleViewHolder extends RecyclerView.ViewHolder {
                public TextView textView;
                public ImageView imageView;
                public RelativeLayout rlSelection;

                SingleViewHolder(View itemView) {
                    super(itemView);
                    textView = itemView.findViewById(R.id.tvLanguage);
                    imageView = itemView.findViewById(R.id.radioButton);
                    rlSelection = itemView.findViewById(R.id.rlSelection);
                }

                /**
                 * Marks the row whose layout position equals checkedPosition with the selected
                 * radio icon and every other row with the plain one.
                 */
                void bind(String language) {

                    if (checkedPosition == -1) {
                        imageView.setImageResource(R.drawable.ic_radio_button);
                    } else {
                        if (checkedPosition == getLayoutPosition()) {
                            imageView.setImageResource(R.drawable.ic_radio_button_select);
                        } else {
                            imageView.setImageResource(R.drawable.ic_radio_button);
                        }
                    }
                    textView.setText(language);
                }
            }
        }
    }
}
