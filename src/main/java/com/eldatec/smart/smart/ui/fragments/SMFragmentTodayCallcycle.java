/*
 * Shows today's call cycle as a list of stores. A background task loads the rows from the
 * project's tables, and an inner RecyclerView adapter draws each row with a status colour, times,
 * chips and a checkbox. onCreateView wires the views, reads the signed-in user from Realm and the
 * project flags from the database, then starts AsyncRefreshCallcycle. That task fills lstCallcycle
 * and calls setupRecyclerView, which builds the adapter, an optional status or text filter, and a
 * left-swipe helper that draws Reload, Sync and Sync Status buttons under a row. Tapping a row
 * runs attendance and geofence checks against the coordinates kept by checkGps before passing the
 * tap to the form's button listener.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.ui.dialogs.progress.CatLoadingView;
import com.eldatec.smart.smart.ui.screens.SMCallcycleScreen;
import com.eldatec.smart.smart.utils.Conversions;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.LocationUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMFragmentTodayCallcycle extends Fragment implements AdapterView.OnItemSelectedListener, TextWatcher {

    /**
     * Rows currently loaded, unfiltered. AsyncRefreshCallcycle replaces this reference from a
     * worker thread, and the adapter is built over whichever list it holds when setupRecyclerView
     * runs.
     */
    public ArrayList<SMCallcycle> lstCallcycle = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    private TodayCallcycleAdapter todayCallcycleAdapter;
    /**
     * Dependency-check results keyed by store code. onBindViewHolder forces colour 0, which blocks
     * opening the row, when any check for the row's store failed, and the click handler reads the
     * same entry to choose its toast.
     */
    public HashMap<String, SMCallcycle> _objectMap = new HashMap<>();
    private LinearLayout llSelectAll;
    CheckBox cbSelectAll;
    ImageButton ibCloseSelection;
    long lastDelay = 60;
    private Context mContext;
    private int primaryColor;
    public boolean isGmsStarted = false;
    /**
     * isGpsStarted guards both location-tracking paths in checkGps, so each fragment instance
     * starts tracking at most once.
     */
    public boolean isGpsStarted;
    public boolean isGpsAndCellular = false;
    private boolean hasStartedChecking = false;
    private CatLoadingView mLoadingView;
    private Setting settings;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    /**
     * A zero in either coordinate counts as "no fix" in checkGeofence and in the GeoCoding
     * listener, so a reading exactly on the equator or the prime meridian is treated as missing.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    private int mFaceAttemptedCount;
    private String mUserName;
    private String mUserDisplayName;
    private PlexiceDBHelper pdbh;
    private SMCallcycleScreen smCallcycleScreen;
    private ReloadCallcycle mReloadCallcycle;
    /**
     * These start at 20, 60 and 120. gpsLocationService lowers them to 1, 10 and 30 before
     * creating GeoCoding, and network_delay is also the delay, in seconds, of the final reading in
     * checkLocationWithGps.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    private int last_delay = 120;
    private ArrayList<GeoLocations> locationsList = new ArrayList<>();
    private AsyncRefreshCallcycle asyncRefreshCallcycle;


    public GeoLocations locations;
    /**
     * Provider label of the latest fix. It is "NO" until a reading arrives, then either
     * "PROVIDER|accuracy" from setLocation or the raw provider string from the GeoCoding listener.
     * It is written into every geofence log row.
     */
    public String gps_type = "NO";
    public GeoCoding geoCoding;
    public Utilities utilities;
    private String scrnGB = null;
    private StyleInitializer styles;
    private StyleInitializer style;
    public RecyclerView rvCallcycle;
    Realm mRealm;
    public LanguageUtils languageUtils;
    public LinearLayout llnocc;
    private TextView txtnocc1;
    private TextView txtnocc2;
    private TextView txtReload1;
    private TextView txtReload2;
    private TextView txtSync1;
    private TextView txtSync2;
    double[] location;
    private AppCompatSpinner spnFilter;
    private AppCompatEditText edtFilter;
    private LinearLayout llFilter;

    /**
     * Leaves baseForm, scrn and projectId null; initValues then falls back to AppData for the
     * project id.
     */
    public SMFragmentTodayCallcycle() {
    }

    private String projectId;
    private Screen scrn;
    private BaseForm baseForm;

    /**
     * projectId is taken from the form only when it is non-empty; otherwise initValues resolves it
     * later from AppData or the form.
     */
    public SMFragmentTodayCallcycle(BaseForm baseForm, Screen scrn, String scrnGB) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null) {
            if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                this.projectId = baseForm.projectInfo.projectId;
            }
        }
        this.scrn = scrn;
        this.scrnGB = scrnGB;
    }

    @Override
    public void onResume() {
        // Runs again each time the fragment returns. That is why initMenu checks for existing
        // commands before adding its own.
        super.onResume();
        checkGps();
        initMenu();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a refresh that is still pending or running, so its onPostExecute does not build
        // a list into a destroyed view. The status enum is compared by name, and a FINISHED task
        // is left alone.
        if (asyncRefreshCallcycle != null) {
            String taskStatus = String.valueOf(asyncRefreshCallcycle.getStatus());
            if (taskStatus.equalsIgnoreCase("PENDING") || taskStatus.equalsIgnoreCase("RUNNING")) {
                asyncRefreshCallcycle.cancel(true);
                asyncRefreshCallcycle = null;
            }
        }
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    public static SMFragmentTodayCallcycle newInstance(String page, String callType, BaseForm baseForm, Screen scrn, String scrnGB) {
        // Route and call type travel in the arguments Bundle and are read back in onCreateView.
        // The form, the screen and scrnGB go only through the constructor fields.
        SMFragmentTodayCallcycle fragmentTodayCallcycle = new SMFragmentTodayCallcycle(baseForm, scrn, scrnGB);
        Bundle args = new Bundle();
        args.putString("Page", page);
        args.putString("callType", callType);
        fragmentTodayCallcycle.setArguments(args);
        return fragmentTodayCallcycle;
    }

    public String route = "";
    public String callType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The call order matters. initValues sets pdbh and projectId, which initFlags,
        // initLanguage and initMenu read. styleScreen sets the styles that initMenu uses for
        // tinting. getRealmObjects supplies the user fields and settings. getTodaysCallcycle comes
        // last because the background load reads route, projectId, the user fields and the flags.
        View view = inflater.inflate(R.layout.sm_frag_callcycle_today, container, false);
        Bundle args = getArguments();
        if (args != null) {
            route = args.getString("Page");
            callType = args.getString("callType");
        }

        initViews(view);
        styleScreen(view);
        getRealmObjects();
        initValues(view);
        initFlags();
        initMenu();
        setListener();
        initLanguage();
        getTodaysCallcycle();
        return view;
    }

    private void initFlags() {
        // Every flag is read from the project's type master, and only when its TYPE_ table exists;
        // otherwise all flags keep their field defaults. A flag is true only when its value equals
        // "Yes" ignoring case, so "yes" counts but "Y" or "true" do not.
        if (pdbh != null && projectId != null && pdbh.tableExists("TYPE_" + projectId)) {
            isShowTimeDifference = pdbh.gettypemasterstring(projectId, "StoreTimeDifference", "No").equalsIgnoreCase("Yes") ? true : false;
            storeTimeFromQuestions = pdbh.gettypemasterstring(projectId, "StoreTimeFromQuestions", "No").equalsIgnoreCase("Yes") ? true : false;
            isMultiReloadsync = pdbh.gettypemasterstring(projectId, "isMultiReloadSync", "No").equalsIgnoreCase("Yes") ? true : false;
            // Radius defaults to "1000" metres. A non-numeric value makes Integer.parseInt throw
            // NumberFormatException out of onCreateView.
            String rad = pdbh.gettypemasterstring(projectId, "Radius", "1000");
            if (!TextUtils.isEmpty(rad))
                radius = Integer.parseInt(rad);
            // This flag is inverted: "Yes" sets isCamera false, and any other value leaves it
            // true.
            isCamera = pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes") ? false : true;

            reload = pdbh.getMessage("Callcycle", "MsgReload", "Reload", projectId);
            sync = pdbh.getMessage("Callcycle", "MsgSync", "Sync", projectId);
            syncStatus = pdbh.getMessage("Callcycle", "MsgSyncStatus", "Sync Status", projectId);
            isNewStoreEnrollment = pdbh.gettypemasterstring(projectId, "NewStoreEnrollment", "No").equalsIgnoreCase("Yes") ? true : false;
            isGeoFenceBypass = pdbh.gettypemasterstring(projectId, "GeoFenceBypass", "No").equalsIgnoreCase("Yes") ? true : false;
            isAttendanceFaceApi = pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes") ? true : false;
            isGeoFencingRequiredAttendance = pdbh.gettypemasterstring(projectId, "isGeoFencingRequiredAttendance", "No").equalsIgnoreCase("Yes") ? true : false;
            isSelfAttendanceGeofence = pdbh.gettypemasterstring(projectId, "SelfAttendanceGeofence", "No").equalsIgnoreCase("Yes") ? true : false;
            isMenuSyncStatus = pdbh.gettypemasterstring(projectId, "MenuSyncStatus", "No").equalsIgnoreCase("Yes") ? true : false;
            isAttendanceInsideGeofence = pdbh.gettypemasterstring(projectId, "AttendanceInsideGeofence", "No").equalsIgnoreCase("Yes") ? true : false;
            isReloadedStoreOnTop = pdbh.gettypemasterstring(projectId, "isReloadedStoreOnTop", "No").equalsIgnoreCase("Yes") ? true : false;
            isStoreAttendanceStatus = pdbh.gettypemasterstring(projectId, "StoreAttendanceStatus", "No").equalsIgnoreCase("Yes") ? true : false;
            isCallCycleFilterEnabled = pdbh.gettypemasterstring(projectId, "CallCycleListFilter", "No").equalsIgnoreCase("Yes") ? true : false;
            isCallCycleNonMandatoryStoreByPass = pdbh.gettypemasterstring(projectId, "NonMandatoryStoreByPass", "No").equalsIgnoreCase("Yes") ? true : false;

            // Extra field names that the text filter also matches against. When this list is
            // non-empty, setupFilter swaps the status spinner for the free-text box.
            storeListFilter = pdbh.getTypeReasons(projectId, "TodayCallCycleFilter");

        }
    }

    /**
     * Loads the app language first, then applies the project's Callcycle texts through
     * languageUtils. languageUtils is created in initValues, so this must run after it.
     */
    private void initLanguage() {
        LanguageUtils.initLanguage(mContext);
        languageUtils.setLanguage(projectId, "Callcycle", pdbh);
    }

    public void initMenu() {
        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)) {
            // This is null when getRealmObjects found no ICON_SET_2 setting row.
            String ShowMultiUploadReloadbyName = (settings != null) ? settings.getSettingValue() : null;
            boolean ShowMultiUploadReload = false;
            if (ShowMultiUploadReloadbyName != null) {
                ShowMultiUploadReload = ShowMultiUploadReloadbyName.equalsIgnoreCase("Yes") ? true : false;
            }

            if (baseForm != null && baseForm.menuObject != null) {
                boolean isMultiReloadMenu = false;
                // Commands 1016 and 1017 are added only when multi reload/sync is enabled and
                // neither ID is already in the menu. This keeps repeated calls from onResume and
                // after each refresh from adding duplicates.
                for (MenuObject.MenuObjectItem item : baseForm.menuObject.menuList) {
                    if (item.getMenuID() == 1016 || item.getMenuID() == 1017) {
                        isMultiReloadMenu = true;
                        break;
                    }
                }
                if (isMultiReloadsync && !isMultiReloadMenu) {
                    MenuObject.MenuObjectItem gomulti = baseForm.addCommand(1016);
                    Drawable mfavmArrow = AppCompatResources.getDrawable(mContext, R.drawable.ic_multi_reload_new);
                    final Drawable wrapped = DrawableCompat.wrap(mfavmArrow);
                    DrawableCompat.setTint(wrapped, Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
                    gomulti.setMenuIcon(R.drawable.ic_multi_reload_new);
                    gomulti.setVisible(true);

                    MenuObject.MenuObjectItem sync = baseForm.addCommand(1017);
                    Drawable sycmArrow = AppCompatResources.getDrawable(mContext, R.drawable.ic_multi_sync_new);
                    final Drawable syncwrapped = DrawableCompat.wrap(sycmArrow);
                    DrawableCompat.setTint(syncwrapped, Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
                    sync.setMenuIcon(R.drawable.ic_multi_sync_new);
                    sync.setVisible(true);
                }

                boolean isMenuValuesAvl = false;
                // Command 1007 is also added at most once. It is added only when scrnGB is "1" and
                // the screen's first object has type "3" or "4", which requires scrn to hold at
                // least one object.
                for (MenuObject.MenuObjectItem item : baseForm.menuObject.menuList) {
                    if (item.getMenuID() == 1007) {
                        isMenuValuesAvl = true;
                        break;
                    }
                }
                if (scrnGB != null && scrnGB.equalsIgnoreCase("1") && !isMenuValuesAvl) {
                    if (scrn.getPlexObjects().get(0).type.equalsIgnoreCase("3")
                            || scrn.getPlexObjects().get(0).type.equalsIgnoreCase("4")) {
                        MenuObject.MenuObjectItem gomultiValuesAvl = baseForm.addCommand(1007);
                        gomultiValuesAvl.setMenuIcon(R.drawable.ico136);

                    }
                }
            }

        }
        // Runs even when the TYPE_ table is missing, so the options menu is rebuilt on every call.
        // getActivity must be non-null here.
        getActivity().invalidateOptionsMenu();

    }

    private void setListener() {
        // The close button leaves multi-select mode through hideSearch.
        ibCloseSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearch();
            }
        });

        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Writes the select-all state into every loaded row and redraws. Rows hidden by the
            // current filter change too, because lstCallcycle is the unfiltered list.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (lstCallcycle != null) {
                    for (SMCallcycle smCallcycle : lstCallcycle) {
                        smCallcycle.setChecked(isChecked);
                    }
                }
                if (todayCallcycleAdapter != null)
                    todayCallcycleAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Leaves selection mode by hiding every row's checkbox, unchecking every row and hiding the
     * select-all bar. Because showingCB becomes false, the next showCB call starts a new selection
     * instead of acting on one.
     */
    public void hideSearch() {
        showingCB = false;
        if (lstCallcycle != null && lstCallcycle.size() > 0) {
            for (SMCallcycle smCallcycle : lstCallcycle) {
                smCallcycle.showCBInTodayCallCycle = false;
                smCallcycle.setChecked(false);
            }
        }
        if (todayCallcycleAdapter != null) {
            todayCallcycleAdapter.notifyDataSetChanged();
        }
        cbSelectAll.setChecked(false);
        llSelectAll.setVisibility(View.GONE);
        cbSelectAll.setVisibility(View.GONE);
        ibCloseSelection.setVisibility(View.GONE);
    }


    /**
     * Only looks up views and creates the loading dialog; styling and listeners are attached by
     * the later steps of onCreateView.
     */
    private void initViews(View v) {
        llnocc = v.findViewById(R.id.llnocc);
        rvCallcycle = v.findViewById(R.id.rv_callcycle);
        txtnocc1 = v.findViewById(R.id.txt_nocc1);
        txtnocc2 = v.findViewById(R.id.txt_nocc2);
        cbSelectAll = v.findViewById(R.id.cb_select_all);
        llSelectAll = v.findViewById(R.id.llselectall);
        ibCloseSelection = v.findViewById(R.id.ib_close_selection);
        mLoadingView = new CatLoadingView();
        llFilter = v.findViewById(R.id.llfilter);
        spnFilter = v.findViewById(R.id.spn_filter);
        edtFilter = v.findViewById(R.id.edt_filter);
    }

    /**
     * Shows the loading view as a dialog that a tap cannot cancel, using manager, which initValues
     * sets. If showing throws, the view is dismissed instead.
     */
    public void showDialog() {
        mLoadingView.setClickCancelAble(false);
        try {
            Fragment prev = manager.findFragmentByTag("yourstringtag");
            if (prev instanceof SMFragmentTodayCallcycle) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.remove(prev);
                ft.commit();
            }
            mLoadingView.show(manager, "Dialog");
        } catch (Exception e) {
            mLoadingView.dismiss();
        }
    }

    private void styleScreen(View view) {
        // Keeps the shared StyleInitializer in styles, which initMenu later reads for the primary
        // tint colour.
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));

    }

    public FragmentManager manager;

    /**
     * Resolves projectId in this order: the constructor value, then AppData.selectedProjectId,
     * then the form's project id, which is also copied into AppData. The parent fragment is cast
     * to SMCallcycleScreen, so this fragment must be hosted inside one.
     */
    public void initValues(View v) {

        mContext = getActivity();
        if (scrn != null && scrn.getPlexObjects() != null && scrn.getPlexObjects().get(0) != null)
            plexiceObject = scrn.getPlexObjects().get(0);
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        if (scrn != null && scrn.getPlexObjects() != null && scrn.getPlexObjects().get(0) != null)
            plexiceObject = scrn.getPlexObjects().get(0);
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null) {
                    if (baseForm.projectInfo.projectId != null) {
                        AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                        projectId = baseForm.projectInfo.projectId;
                    }
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }

        }
        manager = getActivity().getSupportFragmentManager();
        style = StyleInitializer.getInstance(mContext);
        primaryColor = Color.parseColor(style.getStyles().get("PrimaryColor").trim());
        languageUtils = new LanguageUtils(getActivity());
        PlexiceActivity plexiceActivity = AppData.getInstance().mainActivity;
        utilities = new Utilities(mContext);
        mReloadCallcycle = new ReloadCallcycle();
        smCallcycleScreen = (SMCallcycleScreen) getParentFragment();
        // An expanded bottom sheet in the main activity is hidden so it does not cover the list.
        if (plexiceActivity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            plexiceActivity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }


    /**
     * Reads the user from the AuthDetailModel and UserCredentials rows with Id 1 inside one
     * transaction. Any exception, such as from a missing row, is swallowed, and the fields keep
     * their earlier values.
     */
    public void getRealmObjects() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel mAuthDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(mAuthDetailModel.getUserId());
                    mUserDisplayName = mAuthDetailModel.getDisplayName();
                    UserCredentials mUserCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = mUserCredentials.getUsername();
                    String fATemptCount = mUserCredentials.getFaceAttempts();
                    if (!TextUtils.isEmpty(fATemptCount))
                        mFaceAttemptedCount = Integer.parseInt(fATemptCount);

                    Setting setting = realm.where(Setting.class).equalTo("SettingName", "ICON_SET_2").findFirst();
                    // copyFromRealm returns an unmanaged copy, so settings stays readable after
                    // this Realm instance is closed in finally.
                    settings = setting != null ? realm.copyFromRealm(setting) : null;

                }
            });

        } catch (Exception e) {
            // the instance is closed in finally
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
    }

    public void getTodaysCallcycle() {
        // Creates a new task on every call, because an AsyncTask instance can execute only once.
        // onDestroyView cancels whichever task is held here.
        asyncRefreshCallcycle = new AsyncRefreshCallcycle(this);
        asyncRefreshCallcycle.execute();
    }

    private PlexiceObject plexiceObject;

    /**
     * Set RecyclerView's LayoutManager
     */
    public void setupRecyclerView() {
        // Everything is rebuilt on each call: the layout manager, the filter UI, an adapter over
        // the current lstCallcycle, the gesture detector, the touch listener and the swipe helper.
        // The async load calls it, and so does cancelling a multi sync.
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvCallcycle.setLayoutManager(mLayoutManager);

        setupFilter();
        todayCallcycleAdapter = new TodayCallcycleAdapter(getContext(), lstCallcycle, manager, mLayoutManager);
        rvCallcycle.setAdapter(todayCallcycleAdapter); // set the Adapter to RecyclerView
        todayCallcycleAdapter.notifyDataSetChanged();

        //Create Buttons
        buttons = new ArrayList<>();
        gestureDetector = new GestureDetector(getActivity(), gestureListener);

        rvCallcycle.setOnTouchListener(onTouchListener);

        //Setup Swipe
        buttonsBuffer = new HashMap<>();
        // Queue of row positions to redraw back to rest. add is overridden to drop duplicates, so
        // a position queued twice is refreshed only once.
        recoverQueue = new LinkedList<Integer>() {
            @Override
            public boolean add(Integer o) {
                if (contains(o)) return false;
                else return super.add(o);
            }
        };
        initSwipe();
    }

    private void setupFilter() {

        // The spinner lists "ALL" followed by each distinct non-empty lastorder_status in list
        // order; rows Pending, Done, Pending give ALL, Pending, Done. Because "ALL" is always
        // present, the spinner is always set up, and a non-empty storeListFilter then hides it in
        // favour of the text box.
        if (isCallCycleFilterEnabled) {
            ArrayList<String> list = new ArrayList<>();
            list.add("ALL");
            for (SMCallcycle smCallcycle : lstCallcycle) {
                if (!TextUtils.isEmpty(smCallcycle.lastorder_status)) {
                    if (list.isEmpty()) {
                        list.add(smCallcycle.lastorder_status);
                    } else {
                        if (!list.contains(smCallcycle.lastorder_status)) {
                            list.add(smCallcycle.lastorder_status);
                        }
                    }
                }

            }
            llFilter.setVisibility(View.VISIBLE);

            if (!list.isEmpty()) {
                edtFilter.setVisibility(View.GONE);
                spnFilter.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, list);
                spnFilter.setAdapter(adapter);
                spnFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // "ALL" maps to an empty constraint, which the adapter's filter answers
                        // with the full list.
                        if (spnFilter.getItemAtPosition(position).toString().equalsIgnoreCase("ALL")) {
                            todayCallcycleAdapter.getFilter().filter("");
                        } else {
                            todayCallcycleAdapter.getFilter().filter(spnFilter.getItemAtPosition(position).toString());
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
            if (!storeListFilter.isEmpty()) {
                spnFilter.setVisibility(View.GONE);
                edtFilter.setVisibility(View.VISIBLE);
                edtFilter.addTextChangedListener(this);
            }
        } else {
            llFilter.setVisibility(View.GONE);
            spnFilter.setVisibility(View.GONE);
        }

    }

    /**
     * Called from the menu with the command's title. The first call only shows the checkboxes and
     * the select-all bar. A later call, while selection is on, collects the checked store codes
     * and starts multi reload or multi sync after a confirmation sheet, depending on which title
     * matches.
     */
    public void showCB(String menuTitle) {
        if (!showingCB) {
            showingCB = true;
            if (lstCallcycle != null && lstCallcycle.size() > 0) {
                for (SMCallcycle smCallcycle : lstCallcycle) {
                    smCallcycle.showCBInTodayCallCycle = true;
                }
            }
            if (todayCallcycleAdapter != null) {
                todayCallcycleAdapter.notifyDataSetChanged();
            }
            cbSelectAll.setVisibility(View.VISIBLE);
            ibCloseSelection.setVisibility(View.VISIBLE);
            llSelectAll.setVisibility(View.VISIBLE);
        } else {
            final ArrayList<String> lstSelStores = new ArrayList<>();
            for (SMCallcycle smCallcycle : lstCallcycle) {
                if (smCallcycle.isChecked) {
                    lstSelStores.add(smCallcycle.getStorecode());
                }
            }
            // Nothing happens without a selection or without a connection. checkInternet shows its
            // own sheet when offline.
            if (lstSelStores.size() > 0) {
                if (!checkInternet()) {
                    return;
                }
                smCallcycleScreen.getRoutePosition(route);
                // The command is recognised by comparing menuTitle with the localised menu
                // strings, ignoring case.
                if (menuTitle.equalsIgnoreCase(getResources().getString(R.string.menu_multi_reload))) {
                    new AlertBottomSheetDialog.Builder(mContext)
                            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                            .setTitleText(pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId))
                            .setContentText(pdbh.getMessage("Main", "MsgReloadmsg", "Do you want to reload data ?", projectId))
                            .setConfirmText(pdbh.getMessage("Main", "MsgOk", "Yes", projectId))
                            .setCancelText(pdbh.getMessage("Main", "MsgCancel", "No", projectId))
                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog sDialog) {
                                    sDialog.dismiss();
                                    // The selection is appended to the held ReloadCallcycle, which
                                    // then runs. Its onPostExecute swaps in a fresh instance for
                                    // the next run.
                                    mReloadCallcycle.selectedList.addAll(lstSelStores);
                                    mReloadCallcycle.execute();
                                }
                            }).setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog sDialog) {
                            sDialog.dismiss();

                        }
                    })
                            .create()
                            .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                }

                if (menuTitle.equalsIgnoreCase(getResources().getString(R.string.menu_multi_sync))) {
                    new AlertBottomSheetDialog.Builder(mContext)
                            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                            .setTitleText(pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId))
                            .setContentText(pdbh.getMessage("Main", "MsgSyncmsg", "Do you want to sync data ?", projectId))
                            .setConfirmText(pdbh.getMessage("Main", "MsgOk", "Yes!", projectId))
                            .setCancelText(pdbh.getMessage("Main", "MsgCancel", "No!", projectId))
                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog sDialog) {
                                    sDialog.dismiss();
                                    // Sync proceeds if at least one selected store has something
                                    // to sync. Every selected store becomes the upload list, but
                                    // only the first is passed as the store to download.
                                    boolean isStoreSyncAvl = checkStoreSyncAvl(lstSelStores);
                                    if (isStoreSyncAvl) {
                                        SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                                        syncManager.lstDownloadMasters.clear();
                                        syncManager.lstUploadMasters = lstSelStores;

                                        ArrayList<String> lstDownloadSelStores = new ArrayList<>();
                                        lstDownloadSelStores.add(lstSelStores.get(0));
                                        syncManager.initStoreMastersSyncing(projectId, lstDownloadSelStores, true, SMSyncManager.lstSyncMasters, null, SyncType.Normal);

                                    } else {
                                        Toast.makeText(getActivity(), "Sync data not available!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog sDialog) {
                            sDialog.dismiss();
                            // Cancelling rebuilds the list and the menu, provided rows are loaded.
                            if (lstCallcycle != null && lstCallcycle.size() > 0) {
                                setupRecyclerView();
                                initMenu();
                            }
                        }
                    })
                            .create()
                            .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                }
            } else {
                Toast.makeText(getActivity(), pdbh.getMessage("Callcycle", "Msgselectstore", "Please select the store", projectId), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true at the first store that has smart-sync data or an updated reference. Returns
     * false for an empty list or when no store qualifies.
     */
    boolean checkStoreSyncAvl(ArrayList<String> lstSelStores) {
        for (String store : lstSelStores) {
            boolean isSyncAvl = CallcycleHelper.isSmartSyncAvl(mUserAccountId, store, SMSyncManager.lstSyncMasters, "");
            if (isSyncAvl) {
                return true;
            } else {
                boolean isReferenceUpdated = CallcycleHelper.isReferenceUpdated(mUserName, store, "");
                if (isReferenceUpdated)
                    return true;

            }
        }
        return false;
    }

    private boolean checkInternet() {
        // Connecting, not connected and no status all count as offline. In those cases an error
        // sheet is shown and false is returned so the caller stops.
        int status = NetworkUtil.getNetworkState(mContext).getStatus();
        if (status == NetworkUtil.TYPE_CONNECTING || status == NetworkUtil.TYPE_NOT_CONNECTED || status == NetworkUtil.TYPE_NO_STATUS) {
            new AlertBottomSheetDialog.Builder(mContext)
                    .setAlertType(AlertBottomSheetDialog.ERROR_TYPE)
                    .setTitleText("Alert !")
                    .setContentText(getActivity().getApplicationContext().getString(R.string.no_internet))
                    .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .setCancelClickListener(null)
                    .create()
                    .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            return false;
        }
        return true;
    }

    /**
     * Deletes the stored masters of the selected stores off the main thread, then starts
     * downloading them again through SMSyncManager.
     */
    private class ReloadCallcycle extends AsyncTask<Void, Void, Void> {

        private ProgressDialog pd;
        public ArrayList<String> selectedList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            if (getActivity() != null) {
                // Keeps the screen on while masters are deleted; onPostExecute clears the flag. A
                // progress dialog still showing from before is dismissed before a new one opens.
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                if (!getActivity().isFinishing() && (pd != null && pd.isShowing()))
                    pd.dismiss();
                if (!getActivity().isFinishing()) {
                    pd = ProgressDialog.show(mContext, "", "Updating Callcycle");
                    pd.setCanceledOnTouchOutside(false);
                    pd.setCancelable(false);
                }
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            for (String storecode : selectedList) {
                QuestionResponseHelper.deleteMastersOnRelaod(projectId, storecode);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                if (!getActivity().isFinishing() && (pd != null && pd.isShowing()))
                    pd.dismiss();
            }


            // The manager's download and upload lists are shared state, so they are cleared before
            // use. All selected stores go into lstDownloadMasters, while only the first is passed
            // to initStoreMastersDownloading.
            SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
            syncManager.lstDownloadMasters.clear();
            syncManager.lstUploadMasters.clear();

            if (selectedList.size() > 0) {
                syncManager.lstDownloadMasters.addAll(selectedList);
                ArrayList<String> lstSelStores = new ArrayList<>();
                lstSelStores.add(selectedList.get(0));
                syncManager.initStoreMastersDownloading(projectId, lstSelStores, true, null);
            }

            super.onPostExecute(result);
            // A fresh task replaces this one so the next multi reload has an instance that can
            // still execute.
            mReloadCallcycle = new ReloadCallcycle();
        }
    }


    /**
     * Static, holding the fragment only through a WeakReference, so a running load does not keep a
     * destroyed fragment alive. Each step re-reads the reference and skips its work once the
     * reference is cleared.
     */
    public static class AsyncRefreshCallcycle extends AsyncTask<Void, Integer, Integer> {
        private PlexiceDBHelper pdbh;
        private final WeakReference<SMFragmentTodayCallcycle> mFrag;

        public AsyncRefreshCallcycle(SMFragmentTodayCallcycle mfrag) {
            mFrag = new WeakReference<>(mfrag);
            pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMFragmentTodayCallcycle frag = mFrag.get();

        }


        @Override
        protected Integer doInBackground(Void... voids) {
            SMFragmentTodayCallcycle frag = mFrag.get();
            if (frag != null) {
                // Writes the fragment's list and dependency map directly from the worker thread;
                // onPostExecute later reads them on the main thread.
                if (frag.lstCallcycle != null && frag.lstCallcycle.size() > 0) {
                    frag.lstCallcycle.clear();
                }
                // Without a CALLCYCLE_ table for the project, lstCallcycle stays empty. The
                // dependency map is rebuilt only when the QUESTION_ and DEPENDENCY_ tables exist
                // and QUESTION_ has a storecode column; otherwise the previous map stays. The
                // route and no-route branches make the same calls.
                if (pdbh.tableExists("CALLCYCLE_" + frag.projectId)) {
                    if (frag.route != null && !frag.route.trim().isEmpty()) {
                        if (pdbh.tableExists("QUESTION_" + frag.projectId) && pdbh.tableExists("DEPENDENCY_" + frag.projectId) && pdbh.colummExists("QUESTION_" + frag.projectId, "storecode")) {
                            frag._objectMap = CallcycleHelper.getCallCycleDependencyCheck(frag.projectId, frag.route, frag.mUserName, frag.mUserAccountId);
                        }
                        // isReloadedStoreOnTop selects getCallCycleDatafor2, which also receives
                        // that flag as an extra argument.
                        if (frag.isReloadedStoreOnTop)
                            frag.lstCallcycle = CallcycleHelper.getCallCycleDatafor2(frag.projectId, frag.route, frag.mUserName, frag.mUserAccountId, frag.storeTimeFromQuestions, frag.isShowTimeDifference, frag.isReloadedStoreOnTop);
                        else
                            frag.lstCallcycle = CallcycleHelper.getCallCycleDatafor(frag.projectId, frag.route, frag.mUserName, frag.mUserAccountId, frag.storeTimeFromQuestions, frag.isShowTimeDifference);


                    } else {
                        if (pdbh.tableExists("QUESTION_" + frag.projectId) && pdbh.tableExists("DEPENDENCY_" + frag.projectId) && pdbh.colummExists("QUESTION_" + frag.projectId, "storecode")) {
                            frag._objectMap = CallcycleHelper.getCallCycleDependencyCheck(frag.projectId, frag.route, frag.mUserName, frag.mUserAccountId);
                        }
                        if (frag.isReloadedStoreOnTop)
                            frag.lstCallcycle = CallcycleHelper.getCallCycleDatafor2(frag.projectId, frag.route, frag.mUserName, frag.mUserAccountId, frag.storeTimeFromQuestions, frag.isShowTimeDifference, frag.isReloadedStoreOnTop);
                        else
                            frag.lstCallcycle = CallcycleHelper.getCallCycleDatafor(frag.projectId, frag.route, frag.mUserName, frag.mUserAccountId, frag.storeTimeFromQuestions, frag.isShowTimeDifference);

                    }

                }
            }
            return 1;
        }


        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            SMFragmentTodayCallcycle frag = mFrag.get();
            // The list UI is built only when at least one row loaded, so an empty result leaves
            // the view as it was. Exceptions during setup are printed instead of propagating.
            if (frag != null && frag.lstCallcycle != null && frag.lstCallcycle.size() > 0) {
                try {
                    frag.setupRecyclerView();
                    frag.initMenu();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Gives every row the same top and bottom offset and no side offset, so neighbouring rows sit
     * two offsets apart; 8 px gives a 16 px gap.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        public ItemOffsetDecoration(Context context, int itemOffsetId) {
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, mItemOffset, 0, mItemOffset);
        }
    }


    /**
     * Chooses how location is tracked. With Google Play services available it always goes to
     * checkLocationWithGps. Otherwise it may show the location-disabled dialog and starts
     * GeoCoding once.
     */
    public void checkGps() {

        boolean alertGps = false;
        // Reads pdbh, so checkGps works only after initValues has run. onResume meets this because
        // onCreateView runs first.
        alertGps = pdbh.tableExists("TYPE_" + projectId) && pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No").equalsIgnoreCase("Yes") ? true : false;

        LocationHelper.checkLocationService(getActivity(), alertGps);
        hasStartedChecking = true;
        LocationManager manager = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        String traceGps = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        boolean traceDialog = false;

        // When GpsTrackingOnSaveBatch is "1", the dialog is needed whenever the GPS provider is
        // off; otherwise only when both the GPS and network providers are off. traceDialog is used
        // only on the path without Play services.
        if (!TextUtils.isEmpty(traceGps) && traceGps.equals("1"))
            traceDialog = !gpsEnabled;
        else
            traceDialog = !gpsEnabled && !gmsEnabled;

        boolean googlePlaySer = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity().getApplicationContext()) == ConnectionResult.SUCCESS ? true : false;

        if (googlePlaySer) {
            checkLocationWithGps();
        } else {

            if (traceDialog)
                LocationHelper.showLocationDisabledDialog(getActivity());

            // True only when both providers are enabled.
            isGpsAndCellular = !(!gpsEnabled || !gmsEnabled);

            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }

    public GmsGps mGmsLocation;
    public Location mLocation;

    /**
     * Starts polling once per instance. The first task asks GmsGps every second and cancels itself
     * at the first non-null fix. The second fires once after network_delay seconds (60 by
     * default), takes a last reading and cancels the first. Both run on Timer background threads,
     * so setLocation writes latitude and longitude off the main thread.
     */
    public void checkLocationWithGps() {
        if (!isGpsStarted) {
            mGmsLocation = new GmsGps(getActivity().getApplicationContext(), 100, 5, 1);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);

            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null)
                        cancel();
                }
            };
            Timer t = new Timer();
            t.schedule(task, 0, 1000);

            // Runs once, network_delay seconds after scheduling. It takes one more reading and cancels the
            // one-second poll.
            TimerTask task2 = new TimerTask() {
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
                }
            };
            Timer t2 = new Timer();
            t2.schedule(task2, network_delay * 1000L);

            isGpsStarted = true;
            isGmsStarted = true;
            onStart();
        }
    }

    /**
     * Clears hasStartedChecking once the final timed reading has been taken.
     */
    public void finishGpsTask() {
        hasStartedChecking = false;
    }

    /**
     * A null location leaves the previous fix in place. A reading from provider "gps" with
     * accuracy 8.0 sets gps_type to "GPS|8.0".
     */
    public void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
        }
    }

    /**
     * Used when Play services are unavailable. It shortens the GeoCoding periods, starts a fresh
     * list of readings and registers geoListener.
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

    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations geoLocations, boolean isGPS) {
                // Readings with a zero coordinate are dropped. Once more than five readings are
                // kept and the latest kept provider contains "GPS", GeoCoding's GPS tracking is
                // cleaned up.
                if ((geoLocations.getLatitude() != 0.0) && (geoLocations.getLongitude() != 0.0)) {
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
     * Geofence radius in metres; initFlags overwrites it from the Radius type-master value.
     */
    int radius = 1000;//Meters
    private boolean isCallCycleNonMandatoryStoreByPass = false;
    int priority = 100;
    long interval = 5;
    long fastestInterval = 1;
    /**
     * storeLat, storeLong and dist keep the values of the last checkGeofence call that had store
     * coordinates. They stay until the next such call and are written into the geofence log rows.
     */
    double storeLat = 0.00;
    double storeLong = 0.00;
    double tPlat = 0.00;
    double tpLng = 0.00;
    double dist = 0.00;
    private Paint paint = new Paint();

    /**
     * Refreshes the provider state, fills a missing fix from GeoCoding's last coordinates, then
     * sets isMasterLocationGiven, isCurrentLocationFound and geoFenced for showAlertGeofencing. A
     * store counts as inside when dist <= radius: with radius 1000, 999.6 m is inside and 1000.4 m
     * is outside. Both coordinate strings must parse as doubles, or parseDouble throws.
     */
    private void checkGeofence(String strLat, String strLng) {

        checkGps();
        if (latitude == 0.0 || longitude == 0.0) {
            if (geoCoding != null) {
                latitude = geoCoding.lLat;
                longitude = geoCoding.lLon;
            }
        }
        // Empty store coordinates change only isMasterLocationGiven. isCurrentLocationFound, dist
        // and geoFenced keep their previous values.
        if (TextUtils.isEmpty(strLat) || TextUtils.isEmpty(strLng)) {
            isMasterLocationGiven = false;
        } else {
            isMasterLocationGiven = true;
            if (latitude != 0.0 && longitude != 0.0) {
                isCurrentLocationFound = true;
                storeLat = Double.parseDouble(strLat);
                storeLong = Double.parseDouble(strLng);
                dist = LocationUtils.calculateDistance(latitude, longitude, storeLat, storeLong, LocationUtils.U_METER);
                if (radius >= dist) {
                    geoFenced = true;
                } else {
                    geoFenced = false;
                }
            } else {
                isCurrentLocationFound = false;
            }
        }
    }


    private String mUserAccountId = "";


    /**
     * Multi-select mode flag: showCB turns it on and hideSearch turns it off.
     */
    private boolean showingCB = false;
    /**
     * Underlay buttons built per adapter position while a row is drawn, so a row's buttons are
     * created once during a swipe. onSwiped clears this map.
     */
    private Map<Integer, List<UnderlayButton>> buttonsBuffer = new HashMap<>();
    private Queue<Integer> recoverQueue = new LinkedList<>();
    /**
     * Buttons of the row last swiped open; the gesture listener hit-tests taps against these.
     */
    private List<UnderlayButton> buttons = new ArrayList<>();
    private GestureDetector gestureDetector;
    /**
     * Position of the row currently swiped open, or -1 for none.
     */
    private int swipedPos = -1;
    /**
     * Returned to ItemTouchHelper as the swipe threshold. It starts at half the row width and is
     * recomputed in onSwiped.
     */
    private float swipeThreshold = 0.5f;
    public Fragment fragment = null;
    int position = 0;
    public String reload = "Reload";
    public String sync = "Sync";
    public String syncStatus = "Sync Status";
    private boolean isCamera = true;
    private boolean isNewStoreEnrollment = false;

    private boolean isShowTimeDifference = false;
    private boolean isMultiReloadsync = false;

    private boolean storeTimeFromQuestions = false;
    private boolean isMasterLocationGiven = false;
    private boolean isCurrentLocationFound = false;
    /**
     * Starts true; checkGeofence and showAlertGeofencing set it for each tapped store.
     */
    private boolean geoFenced = true;
    private boolean isGeoFenceBypass = false;
    private boolean isAttendanceFaceApi = false;
    private boolean isGeoFencingRequiredAttendance = false;
    private boolean isSelfAttendanceGeofence = false;
    private boolean isMenuSyncStatus = false;
    private boolean isAttendanceInsideGeofence = false;
    /**
     * Store code of the row last tapped. The geofence dialogs and the attendance start read it
     * after the tap handler has returned.
     */
    private String storecode;


    private boolean isReloadedStoreOnTop = false;
    private boolean isStoreAttendanceStatus = false;
    private boolean isCallCycleFilterEnabled = false;
    private ArrayList<String> storeListFilter = new ArrayList<>();


    /**
     * TodayCallcycleAdapter creates and binds the recyclerview cells (view holders) for the recyclerview
     */
    class TodayCallcycleAdapter extends RecyclerView.Adapter<TodayCallcycleAdapter.MyViewHolder> implements CompoundButton.OnCheckedChangeListener, Filterable {

        private static final String TAG = "TodayCallcycleAdapter";
        private Context mContext;
        MyViewHolder vh;
        /**
         * _object is what the list shows and _objectbk is the full list the filter searches. The
         * constructor points both at the same list, and filtering replaces _object with a new list
         * while _objectbk stays the original.
         */
        private ArrayList<SMCallcycle> _object = new ArrayList<>();
        private ArrayList<SMCallcycle> _objectbk = new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager;
        FragmentManager fm;

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (buttonView.getId() == R.id.chk1) {
                Integer itemPosition = Integer.parseInt(buttonView.getTag().toString());
            }
        }

        @Override
        public Filter getFilter() {
            // performFiltering runs on the Filter's worker thread and publishResults on the main
            // thread. An empty constraint returns the full list itself. Otherwise a row matches
            // when its lastorder_status contains the text ignoring case, or when getFilteredValues
            // accepts it for any storeListFilter field, and the contains check adds each row at
            // most once. For example, "pend" matches "Pending".
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    String charString = constraint.toString();
                    ArrayList<SMCallcycle> filteredList = new ArrayList<>();
                    if (!TextUtils.isEmpty(charString)) {
                        for (SMCallcycle smCallcycle : _objectbk) {
                            if (!TextUtils.isEmpty(smCallcycle.lastorder_status)) {
                                if (smCallcycle.lastorder_status.toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(smCallcycle);
                                }
                            }
                            if (!storeListFilter.isEmpty()) {
                                for (String listFilter : storeListFilter) {
                                    if (!filteredList.contains(smCallcycle) && smCallcycle.getFilteredValues(smCallcycle, charString.toLowerCase(), listFilter)) {
                                        filteredList.add(smCallcycle);
                                    }
                                }
                            }
                        }
                    } else {
                        filteredList = _objectbk;

                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                    _object = (ArrayList<SMCallcycle>) results.values;
                    notifyDataSetChanged();
                }
            };
        }


        /**
         * Holds one row's views. The next-arrow icon is tinted with the app's primary colour once,
         * when the holder is created.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtStore;
            public TextView txtIn;
            public TextView txtOut;
            public TextView txt_kyc_status;
            public TextView txt_store_address;
            public TextView txtDif;
            public TextView txtRejection;
            public LinearLayout llContainer;
            public LinearLayout llOldLayout;
            public View viewIndicator;
            public ImageView img1;
            public ImageView imgNext;
            public ImageView imgStoreStatus;
            public CheckBox chk1;
            Chip chip;

            public MyViewHolder(View view) {
                super(view);
                txtStore = (TextView) view.findViewById(R.id.txt_store);
                txtIn = (TextView) view.findViewById(R.id.txt_In);
                txtOut = (TextView) view.findViewById(R.id.txt_Out);
                txtDif = (TextView) view.findViewById(R.id.txt_dif);
                txt_kyc_status = (TextView) view.findViewById(R.id.txt_kyc_status);
                txt_store_address = (TextView) view.findViewById(R.id.txt_store_address);
                txtRejection = (TextView) view.findViewById(R.id.txt_Rejection);

                viewIndicator = view.findViewById(R.id.view_indicator);
                llContainer = (LinearLayout) view.findViewById(R.id.ll_container_list);
                llOldLayout = (LinearLayout) view.findViewById(R.id.ll_old_layout);
                chk1 = (CheckBox) view.findViewById(R.id.chk1);
                img1 = (ImageView) view.findViewById(R.id.img1);
                imgStoreStatus = (ImageView) view.findViewById(R.id.imgStoreStatus);
                imgNext = (ImageView) view.findViewById(R.id.img_nxt);
                imgNext.setColorFilter(ContextCompat.getColor(SMFragmentTodayCallcycle.this.getContext(), R.color.colorPrimary));
                chip = (Chip) view.findViewById(R.id.chip);

            }

        }

        public TodayCallcycleAdapter(Context mContext, ArrayList<SMCallcycle> _object, FragmentManager fm, RecyclerView.LayoutManager mLayoutManager) {
            this.mContext = mContext;
            this._object = _object;
            this._objectbk = _object;
            this.fm = fm;
            this.mLayoutManager = mLayoutManager;
        }

        /**
         * Returns null for an empty list. For a non-empty list the position must be in range, or
         * get throws.
         */
        public SMCallcycle getItem(int position) {
            if (_object.size() > 0)
                return _object.get(position);
            else
                return null;
        }

        public ArrayList<SMCallcycle> getData() {
            notifyDataSetChanged();
            return _object;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_callcycle, parent, false);
            return new MyViewHolder(itemView);
        }

        /**
         * The view type is the row's colour number. Every type inflates the same layout, but
         * RecyclerView reuses a holder only for rows with the same colour number.
         */
        @Override
        public int getItemViewType(int position) {
            return _object.get(position).getColorNum();
        }


        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Binds in this order: dependency checks that may force colour 0, the indicator, the
            // status dot, the name, the KYC badge, the address, the order chip, the reason or
            // times, the checkbox and finally the click handler.
            final SMCallcycle smCallcycle = getItem(position);

            if (smCallcycle == null)
                return;
            if (position < 0 || position >= _object.size()) {
                return;
            }
            final int color;
            // A failed check in the dependency map forces colour 0, which sets the indicator
            // colour and blocks opening in the click handler. Rows without a map entry keep the
            // colour from the query.
            final SMCallcycle o = _objectMap.get(smCallcycle.storecode);
            if (o != null) {
                if (!o.isCounteractionOk) {
                    smCallcycle.setColorNum(0);
                } else if (!o.isHDependencyOk) {
                    smCallcycle.setColorNum(0);
                } else if (!o.isTaskDependencyOk) {
                    smCallcycle.setColorNum(0);
                } else if (!o.isCategoryDependencyOk) {
                    smCallcycle.setColorNum(0);
                }
            }

            // Captured at bind time. The click handler uses this value, so a later change to
            // colorNum takes effect only after the row is rebound.
            color = smCallcycle.colorNum;

            switch (color) {


                case 0:
                    holder.viewIndicator.setBackgroundColor(getResources().getColor(R.color.indicator_blue));
                    break;

                case 1:
                    holder.viewIndicator.setBackgroundColor(getResources().getColor(R.color.indicator_yellow));
                    break;

                case 2:
                    holder.viewIndicator.setBackgroundColor(getResources().getColor(R.color.indicator_red));
                    break;

                case 3:
                    holder.viewIndicator.setBackgroundColor(getResources().getColor(R.color.indicator_green));
                    break;

                default:
                    holder.viewIndicator.setBackgroundColor(getResources().getColor(R.color.indicator_blue));
            }
            // Optional status dot: an oval filled with colorcode, which must be a string that
            // Color.parseColor accepts.
            if (smCallcycle.colorcode != null && !TextUtils.isEmpty(smCallcycle.colorcode)) {
                GradientDrawable bgShape = new GradientDrawable();
                bgShape.setShape(GradientDrawable.OVAL);
                bgShape.setColor(Color.parseColor(smCallcycle.colorcode));
                holder.imgStoreStatus.setVisibility(View.VISIBLE);
                holder.imgStoreStatus.setImageDrawable(bgShape);
            } else {
                holder.imgStoreStatus.setVisibility(View.GONE);
            }

            holder.txtStore.setText(smCallcycle.getStorename());

            // KYC badge: a rounded shape with a faint fill (alpha 20 of 255 of kyc_colorcode) and
            // a 2 dp stroke in the full colour. mutate keeps this colouring from spreading to
            // other users of the same drawable. kyc_colorcode must parse whenever kyc_status is
            // set, and INVISIBLE keeps the badge's space so the row does not shift.
            if (smCallcycle.kyc_status != null && !TextUtils.isEmpty(smCallcycle.kyc_status)) {
                holder.txt_kyc_status.setVisibility(View.VISIBLE);
                holder.txt_kyc_status.setText(smCallcycle.kyc_status);
                GradientDrawable bgShape1 = (GradientDrawable) mContext.getDrawable(R.drawable.rounded_rectangle_shape5).mutate();
                int color2 = Color.parseColor(smCallcycle.kyc_colorcode);
                bgShape1.setColor(Color.argb(20, Color.red(color2), Color.green(color2), Color.blue(color2)));
                bgShape1.setStroke(new Conversions(mContext).dpToPx(2), Color.parseColor(smCallcycle.kyc_colorcode));
                holder.txt_kyc_status.setBackground(bgShape1);

            } else {
                holder.txt_kyc_status.setVisibility(View.INVISIBLE);
            }

            if (smCallcycle.store_address != null && !TextUtils.isEmpty(smCallcycle.store_address)) {
                holder.txt_store_address.setVisibility(View.VISIBLE);
                holder.txt_store_address.setText(smCallcycle.store_address);
            } else {
                holder.txt_store_address.setVisibility(View.GONE);
            }
            if (smCallcycle != null && !TextUtils.isEmpty(smCallcycle.lastorder_status)) {
                holder.chip.setVisibility(View.VISIBLE);
                holder.chip.setText(smCallcycle.lastorder_status);

                // The chip icon is a mutated circle tinted with lastorder_colorcode. Without a
                // colour, the chip's icon is not replaced here.
                if (!TextUtils.isEmpty(smCallcycle.lastorder_colorcode)) {
                    GradientDrawable shape = (GradientDrawable) mContext.getDrawable(R.drawable.ic_shape_circle).mutate();

                    shape.setColor(ColorStateList.valueOf(Color.parseColor(smCallcycle.lastorder_colorcode)));
                    holder.chip.setChipIcon(shape);

                }
            } else {
                holder.chip.setVisibility(View.GONE);
            }
            // The localised Start, End and Resume labels mark ordinary visit states, so a reason
            // equal to one of them is not shown in place of the times.
            String mReasonStart = pdbh.getMessage("StoreStatus", "MsgStart", "Start", projectId);
            String mReasonStop = pdbh.getMessage("StoreStatus", "MsgEnd", "End", projectId);
            String mReasonResume = pdbh.getMessage("StoreStatus", "MsgResume", "Resume", projectId);
            String rejectedReasonStore = pdbh.getRejectedReasonStore(smCallcycle.storecode, projectId);


            // Fills the time area. It shows the row's own reason unless it is Start or End.
            // Failing that, it shows a stored rejected reason unless it is Start, End or Resume.
            // Otherwise it shows the in and out times and, when enabled, the time difference. In
            // the first two cases txtIn and txtDif are hidden; in the last, inTime and outTime
            // must be non-null.
            if (smCallcycle.reason != null && smCallcycle.reason.length() > 0 && !smCallcycle.reason.equalsIgnoreCase(mReasonStart) && !smCallcycle.reason.equalsIgnoreCase(mReasonStop)) {
                holder.txtOut.setText(smCallcycle.reason);
                holder.txtIn.setVisibility(View.GONE);
                holder.txtDif.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(rejectedReasonStore) && !rejectedReasonStore.equalsIgnoreCase(mReasonStart) && !rejectedReasonStore.equalsIgnoreCase(mReasonStop) && !rejectedReasonStore.equalsIgnoreCase(mReasonResume)) {
                    holder.txtOut.setText(rejectedReasonStore);
                    holder.txtIn.setVisibility(View.GONE);
                    holder.txtDif.setVisibility(View.GONE);
                } else {
                    holder.txtIn.setVisibility(View.VISIBLE);
                    holder.txtOut.setVisibility(View.VISIBLE);
                    if (smCallcycle.inTime.length() > 0)
                        holder.txtIn.setText(smCallcycle.inTime);
                    if (smCallcycle.outTime.length() > 0)
                        holder.txtOut.setText(smCallcycle.outTime);
                    if (isShowTimeDifference) {
                        holder.txtDif.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(smCallcycle.timeDifference))
                            holder.txtDif.setText(smCallcycle.timeDifference);
                    } else {
                        holder.txtDif.setVisibility(View.GONE);
                    }
                }
            }

            // The old listener is removed before setChecked so that restoring this row's state on
            // a recycled holder does not write into the item the holder showed before.
            holder.chk1.setOnCheckedChangeListener(null);
            holder.chk1.setChecked(smCallcycle.isChecked);
            holder.chk1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    smCallcycle.setChecked(isChecked);
                }
            });

            // Checkbox visibility follows the row flag that showCB and hideSearch set.
            if (smCallcycle.showCBInTodayCallCycle)
                holder.chk1.setVisibility(View.VISIBLE);
            else
                holder.chk1.setVisibility(View.GONE);

            holder.llContainer.setTag(smCallcycle);
            // A colour-0 row only explains with a toast why it cannot be opened. Any other row
            // clears the pending download list, records its store code and follows the attendance
            // and geofence flags. In the end it hands the tap to baseForm's button listener with
            // this view, whose tag holds the row.
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (color != 0) {// color 0 means the store cannot be opened
                        SMSyncManager.getInstance(mContext).lstDownloadMasters.clear();
                        storecode = smCallcycle.getStorecode();
                        // With face attendance on, a user without today's attendance is sent to
                        // the attendance screen first. After that, self-attendance geofencing also
                        // needs the geofence-required flag. Stores with coordinates go through
                        // checkGeofence and showAlertGeofencing, while stores without them open
                        // only through the non-mandatory bypass, which also writes a log row.
                        if (isAttendanceFaceApi) {
                            if (!pdbh.checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, isCamera, projectId)) {
                                CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", smCallcycle.getStorecode());
                                Toast.makeText(getActivity(), "Face attendance is enabled", Toast.LENGTH_LONG).show();
                            } else {
                                if (isSelfAttendanceGeofence) {
                                    if (isGeoFencingRequiredAttendance) {
                                        if (smCallcycle.getLatitude() != null && smCallcycle.getLongitude() != null && smCallcycle.getLatitude().length() > 0 && smCallcycle.getLongitude().length() > 0) {
                                            checkGeofence(smCallcycle.getLatitude(), smCallcycle.getLongitude());
                                            showAlertGeofencing(dist, v);
                                        } else {
                                            if (isCallCycleNonMandatoryStoreByPass) {
                                                baseForm.formBuilder.btnClickListener.onClick(v);
                                                // Log fields are joined with "|" in this order:
                                                // current lat, lng, gps_type, distance, store lat,
                                                // store lng, reason, YES. Because gps_type itself
                                                // can contain a "|", a row may read
                                                // "10.5|20.25|GPS|8.0|0.0|0.0|0.0|NonMandatoryStoreByPass|YES".
                                                pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode, latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + "NonMandatoryStoreByPass" + "|" + "YES", DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "STORE_GEOFENCE_LOG");

                                            }
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), "Face attendance is enabled, Please enable geofence flag", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    baseForm.formBuilder.btnClickListener.onClick(v);

                                }
                            }
                        } else {
                            // Without face attendance, self-attendance geofencing sends stores
                            // with coordinates through the geofence check and opens stores without
                            // coordinates only through the bypass. Without self-attendance
                            // geofencing, the store attendance status flag sends users without
                            // today's attendance to the attendance screen. In every other case the
                            // tap passes straight through.
                            if (isSelfAttendanceGeofence) {
                                if (isGeoFencingRequiredAttendance) {
                                    if (smCallcycle.getLatitude() != null && smCallcycle.getLongitude() != null && smCallcycle.getLatitude().length() > 0 && smCallcycle.getLongitude().length() > 0) {
                                        if (isAttendanceInsideGeofence) {
                                            if (!pdbh.checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, isCamera, projectId)) {
                                                checkGeofence(smCallcycle.getLatitude(), smCallcycle.getLongitude());
                                                showAlertGeofencing(dist, v);
                                            } else {
                                                checkGeofence(smCallcycle.getLatitude(), smCallcycle.getLongitude());
                                                showAlertGeofencing(dist, v);
                                            }
                                        } else {
                                            checkGeofence(smCallcycle.getLatitude(), smCallcycle.getLongitude());
                                            showAlertGeofencing(dist, v);
                                        }
                                    } else {
                                        if (isAttendanceFaceApi) {
                                            if (!pdbh.checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, isCamera, projectId)) {
                                                CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", smCallcycle.getStorecode());
                                                Toast.makeText(getActivity(), "Face attendance is enabled", Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            if (isCallCycleNonMandatoryStoreByPass) {
                                                baseForm.formBuilder.btnClickListener.onClick(v);
                                                pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode, latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + "NonMandatoryStoreByPass" + "|" + "YES", DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "STORE_GEOFENCE_LOG");
                                            }
                                        }
                                    }

                                } else {
                                    if (isAttendanceFaceApi) {
                                        if (!pdbh.checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, isCamera, projectId)) {
                                            CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", smCallcycle.getStorecode());
                                            Toast.makeText(getActivity(), "Face attendance is enabled", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), "Face attendance is enabled, Please enable geofence flag", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } else if (isStoreAttendanceStatus) {
                                if (!pdbh.checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, false, projectId)) {
                                    CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", smCallcycle.getStorecode());
                                } else {
                                    baseForm.formBuilder.btnClickListener.onClick(v);

                                }
                            } else {
                                baseForm.formBuilder.btnClickListener.onClick(v);

                            }

                        }
                    } else {
                        // The toast names the first failed check, in the same order the colour
                        // logic tests them. Rows without a map entry show nothing.
                        if (o != null) {
                            if (!o.isCounteractionOk) {
                                Toast.makeText(getActivity(), "Counteraction not mapped properly! ", Toast.LENGTH_LONG).show();
                            } else if (!o.isHDependencyOk) {
                                Toast.makeText(getActivity(), "HDependency not mapped properly! ", Toast.LENGTH_LONG).show();
                            } else if (!o.isTaskDependencyOk) {
                                Toast.makeText(getActivity(), "Task Dependency not mapped properly! ", Toast.LENGTH_LONG).show();
                            } else if (!o.isCategoryDependencyOk) {
                                Toast.makeText(getActivity(), "Category Dependency not mapped properly! ", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getActivity(), "Please Reload task and try again", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return _object.size();
        }

        public void addItem(SMCallcycle smCallcycle) {
            _object.add(smCallcycle);
            notifyItemInserted(_object.size());
        }

        /**
         * The range-changed call rebinds the rows from the removed position onward, so their
         * captured positions and listeners move up by one.
         */
        public void removeItem(int position) {
            _object.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, _object.size());
        }


    }

    /**
     * Receives the adapter position the button was last drawn for.
     */
    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    /**
     * A button drawn under a swiped row. Its click area is the rect it was last drawn in, so it
     * can respond only after it has been drawn at least once.
     */
    public static class UnderlayButton {
        private String text;
        private int imageResId, color, pos;
        private RectF clickRegion;
        private UnderlayButtonClickListener clickListener;
        private Context mContext;

        public UnderlayButton(Context context, String text, int imageResId, int color, UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.mContext = context;
            this.imageResId = imageResId;
            this.color = color;
            this.clickListener = clickListener;
        }

        /**
         * Both the drawing rect and the tap coordinates are relative to the RecyclerView, so the
         * hit test compares positions in the same space.
         */
        public boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(pos);
                return true;
            }

            return false;
        }

        /**
         * Fills the rect, then centres the text in a StaticLayout as wide as the button, with text
         * size 10 × display density. x and y come from the bounds measured with the 25-px Paint,
         * using y = height/2.5 + textHeight/2.5 − bottom. For example, a 200-px row with 20-px
         * text bounds and bottom 0 gives y = 88.
         */
        public void onDraw(Canvas c, RectF rect, int pos) {
            Paint p = new Paint();
            p.setColor(color);
            c.drawRect(rect, p);
            p.setColor(Color.WHITE);
            p.setTextSize(25);

            TextPaint paint = new TextPaint();
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setTextSize(mContext.getResources().getDisplayMetrics().density * 10);

            Rect r = new Rect();
            float cHeight = rect.height();
            float cWidth = rect.width();

            p.getTextBounds(text, 0, text.length(), r);
            float x = cWidth / 2f - r.width() / 2f - r.left;
            float y = cHeight / 2.5f + r.height() / 2.5f - r.bottom;

            p.setTextAlign(Paint.Align.CENTER);

            StaticLayout mTextLayout = new StaticLayout(
                    text, paint, (int) rect.width(),
                    Layout.Alignment.ALIGN_CENTER,
                    1.0f, 0.0f, true
            );
            c.save();

            // instantiateUnderlayButton passes 0, 1 or 2 here as a button index. Only index 2
            // draws from the button's left edge; the others shift left by x/2.
            if (imageResId == 2)
                c.translate(rect.left, rect.top + y);
            else
                c.translate(rect.left - x / 2, rect.top + y);
            mTextLayout.draw(c);
            c.restore();

            // Records where, and for which row, the button was drawn, for later taps.
            clickRegion = rect;
            this.pos = pos;
        }
    }

    /**
     * Drains the queue and redraws each non-negative position so a previously swiped row returns
     * to rest; -1 is skipped. Synchronized on the fragment.
     */
    private synchronized void recoverSwipedItem() {
        while (!recoverQueue.isEmpty()) {
            int pos = recoverQueue.poll();
            if (pos > -1) {
                rvCallcycle.getAdapter().notifyItemChanged(pos);
            }
        }
    }

    private void initSwipe() {
        // Rows can only be swiped left and are never dragged. A completed swipe keeps that row's
        // buttons as the tap targets until a touch elsewhere restores it.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
                return swipeThreshold;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // On a completed swipe, the row is marked checked, a different row swiped earlier
                // is queued for restore, and the buttons built while drawing this row become the
                // tap targets. The threshold then becomes 0.5 × buttons × 250: 3 buttons give 375,
                // and none give 0.
                int pos = viewHolder.getLayoutPosition();
                todayCallcycleAdapter.getItem(pos).setChecked(true);
                if (swipedPos != pos)
                    recoverQueue.add(swipedPos);

                swipedPos = pos;

                if (buttonsBuffer.containsKey(swipedPos))
                    buttons = buttonsBuffer.get(swipedPos);
                else
                    buttons.clear();

                buttonsBuffer.clear();
                swipeThreshold = 0.5f * (buttons.size() * 250);
                recoverSwipedItem();
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                int pos = viewHolder.getLayoutPosition();
                float translationX = dX;
                View itemView = viewHolder.itemView;

                // -1 means the holder is not bound to any position. It is recorded, and nothing is
                // drawn.
                if (pos < 0) {
                    swipedPos = pos;
                    return;
                }

                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // Left drags are slowed to two thirds, so -600 px becomes -400. Buttons are
                    // created once per position and then reused. Their total width is buttons × dX
                    // × 250 / rowWidth: 3 buttons, dX -400 and width 1000 give 300 px, which
                    // drawButtons splits evenly. The row itself is handed the slowed dX.
                    if (dX < 0) {
                        dX = dX / 1.5f;
                        List<UnderlayButton> buffer = new ArrayList<>();

                        if (!buttonsBuffer.containsKey(pos)) {
                            instantiateUnderlayButton(viewHolder, buffer, swipedPos);
                            buttonsBuffer.put(pos, buffer);
                        } else {
                            buffer = buttonsBuffer.get(pos);
                        }

                        translationX = (buffer.size()) * dX * 250 / itemView.getWidth();
                        drawButtons(c, itemView, buffer, pos, translationX);
                    }
                }

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            // The minimum fling speed that counts as a swipe is cut to a tenth. The maximum
            // pointer velocity ItemTouchHelper computes is raised fivefold.
            @Override
            public float getSwipeEscapeVelocity(float defaultValue) {
                return defaultValue * 0.1f;
            }

            @Override
            public float getSwipeVelocityThreshold(float defaultValue) {
                return defaultValue * 5.0f;
            }
        };

        itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(rvCallcycle);
    }

    public ItemTouchHelper itemTouchHelper;

    /**
     * Lays the buttons out from the row's right edge leftwards, in list order, each taking an
     * equal share of the revealed width. 300 px and 3 buttons give three 100-px columns, with the
     * first button rightmost.
     */
    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> buffer, int pos, float dX) {
        float right = itemView.getRight();
        dX *= -1;
        float dButtonWidth = (dX) / buffer.size();

        for (UnderlayButton button : buffer) {
            float left = right - dButtonWidth;
            button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), pos);
            right = left;
        }
    }


    /**
     * Builds one row's swipe buttons: Reload always, then Sync and, if enabled, Sync Status only
     * for rows whose colour is not 0. Each listener receives the position its button was last
     * drawn for.
     */
    public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> buffer, int pos) {
        buffer.add(new UnderlayButton(mContext, reload, 0, Color.parseColor("#D32F2F"), new UnderlayButtonClickListener() {
            @Override
            public void onClick(int position) {
                SMCallcycle smCallcycle = todayCallcycleAdapter.getItem(position);
                // Offline stores ("1") reload through initOfflineDownloading without the
                // connection check. Other stores need a connection, have their stored masters
                // deleted and are then downloaded again. Both paths first clear the shared lists
                // and post the initialising status.
                if (smCallcycle != null && !TextUtils.isEmpty(smCallcycle.offline) && smCallcycle.offline.equalsIgnoreCase("1")) {
                    SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                    syncManager.lstDownloadMasters.clear();
                    syncManager.lstUploadMasters.clear();
                    syncManager.UpdateSyncStatus(SyncStatusType.Initialising, mContext.getString(R.string.sync_initializing));
                    ArrayList<String> lstSelStores = new ArrayList<>();
                    lstSelStores.add(smCallcycle.storecode);
                    syncManager.initOfflineDownloading(projectId, mUserAccountId, mUserName, lstSelStores, true, null);
                } else {
                    if (!checkInternet()) {
                        return;
                    }
                    smCallcycleScreen.getRoutePosition(route);

                    ArrayList<String> lstSelStores = new ArrayList<>();
                    SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                    syncManager.lstDownloadMasters.clear();
                    syncManager.lstUploadMasters.clear();
                    syncManager.UpdateSyncStatus(SyncStatusType.Initialising, mContext.getString(R.string.sync_initializing));

                    QuestionResponseHelper.deleteMastersOnRelaod(projectId, smCallcycle.storecode);
                    lstSelStores.add(smCallcycle.storecode);
                    syncManager.initStoreMastersDownloading(projectId, lstSelStores, true, null);
                }

            }
        }));

        // Reads the colour of the row being drawn, so the holder must still be bound.
        if (todayCallcycleAdapter.getItem(viewHolder.getLayoutPosition()).getColorNum() != 0) {
            buffer.add(new UnderlayButton(mContext, sync, 1, Color.parseColor("#388E3C"), new UnderlayButtonClickListener() {
                @Override
                public void onClick(int position) {


                    if (!checkInternet()) {
                        return;
                    }

                    smCallcycleScreen.getRoutePosition(route);

                    String storecode = todayCallcycleAdapter.getItem(position).storecode;

                    ArrayList<String> lstSelStores = new ArrayList<>();
                    lstSelStores.add(storecode);

                    // Sync runs only if checkStoreSyncAvl finds data for this store; otherwise a
                    // toast is shown.
                    boolean isStoreSyncAvl = checkStoreSyncAvl(lstSelStores);
                    if (isStoreSyncAvl) {
                        SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                        syncManager.lstDownloadMasters.clear();
                        syncManager.lstUploadMasters.clear();
                        syncManager.initStoreMastersSyncing(projectId, lstSelStores, true, SMSyncManager.lstSyncMasters, null, SyncType.Normal);

                    } else {
                        Toast.makeText(getActivity(), "Sync data not available!", Toast.LENGTH_SHORT).show();
                    }


                }
            }));

            if (isMenuSyncStatus) {
                buffer.add(new UnderlayButton(mContext, syncStatus, 2, Color.parseColor("#C7C7CB"), new UnderlayButtonClickListener() {
                    @Override
                    public void onClick(int position) {


                        // Replaces the current screen with this store's sync list, after clearing
                        // the form menus and the activity search. mContext must be a
                        // PlexiceActivity for the cast. Without a QUESTION_ table, a toast asks
                        // for a reload instead.
                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectId)) {
                            baseForm.mainMenu.clear();
                            baseForm.menuObject.clear();
                            ((PlexiceActivity) mContext).hideSearch();
                            String storecode = todayCallcycleAdapter.getItem(position).storecode;
                            manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                            fragment = new SMFragmentSyncListScreen(baseForm, scrn, baseForm.layout, storecode);
                            FragmentTransaction ft = manager.beginTransaction();
                            ft.replace(baseForm.layout.getId(), fragment);
                            ft.commit();
                        } else {
                            Toast.makeText(getActivity(), "Please Reload task and try again", Toast.LENGTH_LONG).show();

                        }

                    }
                }));
            }
        }
    }

    /**
     * A single tap on the swiped row is offered to each current button until one claims it. The
     * tap is always reported as handled.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            for (UnderlayButton button : buttons) {
                if (button.onClick(e.getX(), e.getY()))
                    break;
            }

            return true;
        }
    };

    /**
     * Attached to the list. While a row is swiped open, touches within its vertical bounds go to
     * the gesture detector, and any other down, move or up queues the row for restore. It returns
     * false so the RecyclerView still scrolls and clicks.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (swipedPos < 0) return false;
            Point point = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());

            RecyclerView.ViewHolder swipedViewHolder = rvCallcycle.findViewHolderForPosition(swipedPos);
            if (swipedViewHolder == null) return false;
            View swipedItem = swipedViewHolder.itemView;
            Rect rect = new Rect();
            swipedItem.getGlobalVisibleRect(rect);

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (rect.top < point.y && rect.bottom > point.y) {
                    gestureDetector.onTouchEvent(motionEvent);
                } else {
                    recoverQueue.add(swipedPos);
                    swipedPos = -1;
                    recoverSwipedItem();
                }

            }
            return false;
        }
    };

    /**
     * Acts on the outcome of checkGeofence, in this order: no store location, no current fix,
     * outside the radius with a positive distance, inside. The first three show a yes/no dialog
     * when geofence bypass is on and a plain warning otherwise. Inside the fence the tap goes
     * ahead, after an attendance check when attendance-inside-geofence is on. The view is kept so
     * the dialog's Yes can pass it on.
     */
    private void showAlertGeofencing(double distance, View view) {
        containerView = view;
        if (!isMasterLocationGiven) {
            if (isGeoFenceBypass) {
                showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGFGeoCodeNAConfirm", "Master geo code not available!, \ndo you want to continue?", projectId));
            } else {
                showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgMasterGeoFenceAlert1", "Master geo code not available!", projectId));
            }
            // The first two failures also set geoFenced to false.
            geoFenced = false;
        } else if (!isCurrentLocationFound) {
            if (isGeoFenceBypass) {
                showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGFCurrentGeoCodeNAConfirm", "Location geo code not captured, due to poor network connectivity, \ndo you want to continue?", projectId));
            } else {
                showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceAlert", "Location geo code not captured, due to poor network connectivity.", projectId));
            }
            geoFenced = false;
        } else if (!geoFenced && distance > 0.00) {
            if (isGeoFenceBypass) {
                showConfirmatonAlertForGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFenceConfirmation", "You are not in the store geo fence area, you are " + String.valueOf(Math.round(distance)) + " meters away, \ndo you want to continue?", projectId));
            } else if (!geoFenced && distance > 0.00) {
                showAlertGeofencingFailed(pdbh.getMessage("StoreStatus", "MsgGeoFence", "You are not in the store geo fence area, you are " + String.valueOf(Math.round(distance)) + " meters away", projectId));
            }
        } else if (geoFenced) {
            if (isAttendanceInsideGeofence) {
                if (!pdbh.checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, isCamera, projectId)) {

                    CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "No", storecode);
                } else {

                    baseForm.formBuilder.btnClickListener.onClick(view);

                }
            } else {
                baseForm.formBuilder.btnClickListener.onClick(view);

            }


        }
    }

    private View containerView;

    /**
     * Only informs the user: OK just dismisses the dialog, and the tap goes no further.
     */
    private void showAlertGeofencingFailed(String msg) {
        try {
            SMAlertDialog pDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
            pDialog.setTitleText("Alert !")
                    .setContentText(msg)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(SMAlertDialog sDialog) {
                            sDialog.dismiss();

                        }
                    }).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the [latitude], [longitude] and [deviation] placeholders with current values,
     * rounding deviation to whole metres. Other bracketed words stay as they are. For example,
     * "Off by [deviation] m" with dist 1234.6 becomes "Off by 1235 m".
     */
    public String getGeoMsg(String strGeoMsg) {
        if (!TextUtils.isEmpty(strGeoMsg)) {
            String pattern = "\\[(.*?)\\]";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(strGeoMsg);
            while (m.find()) {
                String group = m.group(1);
                if (group != null) {
                    switch (group) {
                        case "latitude":
                            strGeoMsg = strGeoMsg.replace("[latitude]", latitude + "");
                            break;
                        case "longitude":
                            strGeoMsg = strGeoMsg.replace("[longitude]", longitude + "");
                            break;
                        case "deviation":
                            strGeoMsg = strGeoMsg.replace("[deviation]", String.valueOf(Math.round(dist)));
                            break;
                    }

                }

            }
        }
        return strGeoMsg;
    }

    /**
     * Shows the substituted text but logs the original msg. Yes continues like a normal tap, first
     * sending users without today's attendance to the attendance screen and logging YES when face
     * attendance or store attendance status applies. No only logs the refusal with NO.
     */
    private void showConfirmatonAlertForGeofencingFailed(String msg) {
        String strGeoMsg = getGeoMsg(msg);
        try {
            SMAlertDialog pDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
            pDialog.setTitleText("Alert !")
                    .setContentText(strGeoMsg)
                    .setConfirmText("Yes")
                    .setCancelText("No")
                    .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(SMAlertDialog sDialog) {
                            sDialog.dismiss();
                            if (isAttendanceFaceApi) {

                                if (!pdbh.checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, false, projectId)) {


                                    CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", storecode);
                                    pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode, latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + msg + "|YES", DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "STORE_GEOFENCE_LOG");
                                } else {

                                    baseForm.formBuilder.btnClickListener.onClick(containerView);

                                }
                            } else {
                                if (isStoreAttendanceStatus) {
                                    if (!pdbh.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectId)) {


                                        CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "No", storecode);
                                        pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode, latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + msg + "|YES", DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "STORE_GEOFENCE_LOG");
                                    } else {
                                        baseForm.formBuilder.btnClickListener.onClick(containerView);
                                    }
                                } else {
                                    baseForm.formBuilder.btnClickListener.onClick(containerView);

                                }
                            }
                        }
                    }).setCancelClickListener(new SMAlertDialog.OnClickListener() {
                @Override
                public void onClick(SMAlertDialog sDialog) {
                    sDialog.dismiss();
                    pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode, latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + msg + "|NO", DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "STORE_GEOFENCE_LOG");
                }
            }).show();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Registered only when storeListFilter is non-empty. The typed text becomes the filter
        // constraint, and clearing the box restores the full list.
        if(editable.toString().equalsIgnoreCase("")){
            todayCallcycleAdapter.getFilter().filter("");
        }else {
            todayCallcycleAdapter.getFilter().filter(editable.toString());
        }


    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
