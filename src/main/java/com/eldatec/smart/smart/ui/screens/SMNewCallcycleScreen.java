/*
 * Drives the call-cycle screen. It is a fragment that lists the stores planned for a chosen
 * calendar day and also offers a pending-store view, a map of numbered markers, a remote store
 * search, merchandiser-beat additions and multi-store reload or sync. Date picks, switch toggles
 * and download events all end in one of three static AsyncTasks. Each task rebuilds lstCallcycle
 * from the CALLCYCLE_<projectId> table off the main thread, then calls setupRecyclerView, which
 * wraps the list in TodayCallcycleAdapter and narrows it to the selected date. Store codes picked
 * in multi-select mode collect in lstSelStores and go to SMSyncManager, which works through them
 * one store at a time; each finished store comes back as a GenericDownloadEvent on the EventBus.
 * Type-master flags read in initFlags decide which buttons appear, and which attendance and
 * geofence checks a store tap must pass before the form builder's click listener opens the store.
 */
package com.eldatec.smart.smart.ui.screens;

import android.animation.AnimatorSet;
import android.content.Context;
import android.location.Location;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.custom.customcalendarview.HorizontalExpandableCalendar;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.SMStoreBeatFilterDialogFragment;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.menu.BottomMenuObject;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;
import com.eldatec.smart.ui.style.StyleInitializer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import android.database.sqlite.SQLiteDiskIOException;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import io.realm.Realm;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.eldatec.smart.custom.customcalendarview.others.Config;
import com.eldatec.smart.custom.customcalendarview.others.Marks;
import java.util.Collections;
import org.joda.time.LocalDate;
import android.content.ContentValues;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.eldatec.smart.smart.utils.DateUtils;
import java.util.Calendar;
import android.view.inputmethod.InputMethodManager;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvBeanReader;
import org.supercsv.io.CsvListReader;
import org.supercsv.io.ICsvBeanReader;
import org.supercsv.io.ICsvListReader;
import org.supercsv.prefs.CsvPreference;
import retrofit2.Call;
import retrofit2.Response;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.ImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.sync.models.SyncStatusType;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.smart.data.helpers.LeaderBoardHelper;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMLibrary;
import com.eldatec.smart.smart.data.model.SMMediaMetaDetail;
import com.eldatec.smart.smart.ui.activity.SMAttendance;
import com.eldatec.smart.smart.utils.LocationUtils;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.text.Editable;
import android.widget.Filter;
import android.widget.Filterable;
import androidx.fragment.app.FragmentTransaction;
import com.eldatec.smart.smart.ui.fragments.SMFragmentSyncListScreen;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import androidx.cardview.widget.CardView;
import com.google.android.gms.maps.SupportMapFragment;
import java.lang.ref.WeakReference;
import android.database.DatabaseUtils;
import android.widget.ImageView;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;

public class SMNewCallcycleScreen extends Fragment
        implements HorizontalExpandableCalendar.HorizontalExpCalListener, SearchView.OnQueryTextListener, CompoundButton.OnCheckedChangeListener, OnMapReadyCallback, android.view.View.OnClickListener, TextWatcher {
    /**
     * Maps a store code to the dependency-check record built by
     * CallcycleHelper.getCallCycleDependencyCheck. The refresh tasks replace the whole map in the
     * background. Both row binding and the map sheet force a row's colorNum to 0 when its record
     * has any failed check (counteraction, H dependency, task dependency or category dependency).
     * A colorNum of 0 blocks opening the store and instead names the first failed check in a
     * toast.
     */
    public HashMap<String, SMCallcycle> _objectMap = new HashMap<>();
    private BottomMenuObject bottomMenuObject;
    private Context mContext;
    private SMNewCallcycleScreen smCallcycleScreen;
    private RecyclerView rvCallcycle;
    private PlexiceDBHelper pdbh;
    private RecyclerView.LayoutManager mLayoutManager;
    private TodayCallcycleAdapter todayCallcycleAdapter;
    private AdapterPendingCallCycle adapterPendingCallCycle;
    private AdapterSearchCallCycle adapterSearchCallCycle;
    private AdapterMerchandiserBeatCallCycle adapterMerchandiserBeatCallCycle;
    private LinearLayout llRclr;
    private LinearLayout noCallcycles, frame_search;
    private EditText searchView;
    private CoordinatorLayout mainFront;
    private RelativeLayout cardFront;
    private CoordinatorLayout cardBack;
    private AppCompatImageView mainFB;
    private LinearLayout bottomLl;

    private ProjectsMenuScreen.ProjectsMenuScreenDelegate projectsMenuScreenDelegate;
    public LanguageUtils languageUtils;
    private String projectId;
    private ViewGroup fragmentView;
    private String mUserAccountId;

    private AppCompatImageView btnCloseCheck;
    private SwitchCompat switchCompat;
    private LinearLayout switchLayout;

    private AnimatorSet mSetRightOut;
    private AnimatorSet mSetLeftIn;
    private View viewBlack;
    private LinearLayout btnAddCallcycle;
    private CheckBox chkSelectAll;
    /**
     * Static, so a single loading popup is shared by every instance of the screen. showLoading
     * always replaces it with a new popup, and hideLoading dismisses it and sets it back to null.
     */
    public static PopupLoadingbar loadingView;
    private StyleInitializer styles;
    private AppCompatImageView addCCBtn, beatBtn, iv_multireload;
    private Button viewChange;
    private String storecode;
    public boolean isGmsStarted = false, isGpsAndCellular = false;
    private boolean hasStartedChecking = false;
    /**
     * isGpsStarted makes checkGps start a location source only once per instance. That source is
     * either the GmsGps polling in checkLocationWithGps or the GeoCoding listener in
     * gpsLocationService, depending on whether Google Play services are available.
     */
    public boolean gpsEnabled = false, gmsEnabled = false, isGpsStarted;
    public GmsGps mGmsLocation;
    public Location mLocation;
    public GeoLocations locations;
    public GeoCoding geoCoding;

    /**
     * Last known device position. It is written from the Timer threads in checkLocationWithGps and
     * from the GeoCoding listener. It stays 0 when no fix arrived, and checkGeofence reads a 0 as
     * no current location.
     */
    public double latitude = 0, longitude = 0;

    /**
     * Timing values passed to GeoCoding. These defaults are replaced by 1, 10 and 30 in
     * gpsLocationService just before the GeoCoding object is built, so the defaults themselves
     * never reach it.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    private int last_delay = 120;
    /**
     * Result of the last checkGeofence run: true when the store lies within radius meters of the
     * current position. showAlertGeofencing reads it right after, and sets it to false itself when
     * either the store or the current location was missing.
     */
    private boolean geoFenced = true;
    private ArrayList<GeoLocations> locationsList = new ArrayList<>();
    public String gps_type = "NO";
    /**
     * Geofence radius in meters, compared directly with the distance that LocationUtils returns in
     * U_METER. initFlags replaces the 1000 default with the Radius type-master value.
     */
    int radius = 1000;
    int priority = 100;
    long interval = 5;
    long fastestInterval = 1;
    double storeLat = 0, storeLong = 0;
    double tPlat = 0;
    double tpLng = 0;
    /**
     * Distance in meters from the last checkGeofence run that had both positions. It is only
     * updated when both are known. The branches of showAlertGeofencing that run without a position
     * do not read it.
     */
    double dist = 0;
    private boolean isNewStoreEnrollment = false;
    private boolean isShowTimeDifference = false;
    private boolean isMultiReloadsync = false;
    private boolean storeTimeFromQuestions = false;
    private boolean isMerchandiserBeat = false;
    private boolean isMasterLocationGiven = false;
    private boolean isCurrentLocationFound = false;
    private boolean isGeoFenceBypass = false;
    private boolean isAttendanceFaceApi = false;
    private boolean isGeoFencingRequiredAttendance = false;
    private boolean isSelfAttendanceGeofence = false;
    private boolean isMenuSyncStatus = false;
    private boolean isAttendanceInsideGeofence = false;
    /**
     * Makes every refresh task use the CallcycleHelper variants ending in 2New instead of New. The
     * value comes from the isReloadedStoreOnTop type-master flag.
     */
    private boolean isReloadedStoreOnTop = false;
    private boolean isStoreAttendanceStatus = false;
    private boolean isCallCycleFilterEnabled = false;
    private boolean isAttendanceGeoFenced = false;
    private boolean isMediaDownloaded = false;
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate;
    /**
     * ISO yyyy-MM-dd text of the last day picked or scrolled to on the calendar. The padded and
     * unpadded MM/dd forms below are derived from it.
     */
    private String selectedDate;
    private boolean isCamera = true;
    /**
     * Defaults to true, matching the type-master default Yes. When it is false, a row whose call
     * type is PENDING cannot be reloaded from the list, and the user is told to add it to today
     * first.
     */
    private boolean isPendingToReload = true;
    /**
     * Default button texts; initFlags replaces them with localized messages from the Callcycle
     * section.
     */
    public String reload = "Reload", sync = "Sync", syncStatus = "Sync Status";
    /**
     * Rows shown in the list and plotted on the map. The refresh tasks assign a new list object
     * here from a background thread. Code that holds the old reference, such as an existing
     * TodayCallcycleAdapter, keeps the old rows until setupRecyclerView builds a new adapter over
     * the new list.
     */
    public ArrayList<SMCallcycle> lstCallcycle = new ArrayList<>();
    /**
     * Rows loaded alongside the list when route is blank. setupFilter draws the order-status or
     * route choices for the spinner from this list, not from lstCallcycle.
     */
    public ArrayList<SMCallcycle> lstCallcycleBeat = new ArrayList<>();
    /**
     * Rows whose call type is merchandiser beat, loaded by setSpinnerMerchandiser. Whether it is
     * empty decides if the beat button opens its sheet or only shows a toast.
     */
    private ArrayList<SMCallcycle> lstMerchandiserCallCycle = new ArrayList<>();
    /**
     * A fresh instance is created in initValues and again at the end of every run in
     * onPostExecute. An AsyncTask may be executed only once, so reusing a finished instance would
     * throw.
     */
    private ReloadCallcycle mReloadCallcycle;

    /**
     * Passed to every CallcycleHelper load. When it is blank the refresh tasks also fill
     * lstCallcycleBeat.
     */
    public String route = "";
    private ArrayList<Marker> plottedMarkers = new ArrayList<>();
    ArrayList markerPoints = new ArrayList();
    ArrayList distancePoints = new ArrayList<>();
    private List<LatLng> routes = new ArrayList<>();
    /**
     * Filter choices from the MerchandiserCallCycleFilter type reasons. When it is empty, no
     * merchandiser rows are loaded and initStoreListFilter does nothing.
     */
    private ArrayList<String> storeListFilter = new ArrayList<>();
    /**
     * Options for the order-status spinner: ALL first, then each distinct value in first-seen
     * order, built by setupFilter.
     */
    ArrayList<String> strings = new ArrayList<>();

    /**
     * Rows shown in the pending sheet. Their isChecked flags, set through AdapterPendingCallCycle,
     * are what addFromPendingtoTodays reads.
     */
    private ArrayList<SMCallcycle> listPendingCallCycle = new ArrayList<>();
    private AsyncRefreshCallcycle asyncRefreshCallcycle;
    private AsyncMerchandiserCallcycle asyncMerchandiserCallcycle;
    String searchText;
    AppCompatCheckBox checkBoxAll;

    /**
     * listPendingCC, and listPendingCCSwitcher on the next line, only serve to decide whether the
     * pending switch is shown or turned on. The rows shown after that come from the refresh task.
     */
    private ArrayList<SMCallcycle> listPendingCC = new ArrayList<>();
    private ArrayList<SMCallcycle> listPendingCCSwitcher = new ArrayList<>();
    private AsyncRefreshPendingCallcycle asyncRefreshPendingCallcycle;
    BottomSheetDialog mPendingCCBottomSheet, mMapBottomSheet, msearchBottomSheet;


    /**
     * Cap on how many stores one multi-select may hold. Both the row checkboxes and select-all
     * check it. initFlags overwrites it from MultiReloadCount.
     */
    int multiReloadCount = 5;
    double[] location;
    /**
     * True while the map card is the face in view. changeViewtoList flips it before the flip
     * animations end, and their end listeners read it to settle the final visibilities.
     */
    private boolean mIsBackVisible = false;


    /**
     * Both hold midnight-only Date values, produced by formatting and reparsing through
     * MM/dd/yyyy. So before and equals compare calendar days and ignore the time of day.
     */
    private Date todaysDate, calendarDate;
    private HorizontalExpandableCalendar my_calendar_view;
    /**
     * Selected day as MM/dd/yyyy followed by a space and 12:00:00 AM, the padded form in which
     * CALLCYCLE rows may store call_date.
     */
    private String selectedFormatDate;
    /**
     * Same day with leading zeros dropped from month and day, e.g. 03/07 becomes 3/7. The year and
     * the 12:00:00 AM suffix are kept, because the suffix rides along in the third slash-separated
     * part that is copied unchanged.
     */
    private String selectedOtherDate;
    /**
     * Type-master TodaysCallcycleDefaultData. When it holds three pipe-separated parts, the second
     * and third serve as route and beat for stores added from the merchandiser beat. Only
     * AsyncAddToCallCyle also takes the first part as the call date.
     */
    private String todaysCallcycleData;

    SMStoreBeatFilterDialogFragment smDialog;
    private GoogleMap mGoogleMap;
    /**
     * Set when a spinner item is picked. The next filter run of TodayCallcycleAdapter then matches
     * on lastorder_status instead of store name and route, and clears the flag again.
     */
    private boolean isOrderStatusFilter = false;
    private LatLng mLatLng;
    /**
     * Empty means all statuses. A non-empty value makes refreshes after downloads go through
     * AsyncMerchandiserCallcycle, which passes this value to the merchandiser queries.
     */
    private String orderStatusSelected = "";
    /**
     * Set by the flip-animation end listeners. After a store download, the map view always reloads
     * the day's rows, while the list view follows the pending switch.
     */
    private boolean isInMapview = false;

    BottomSheetDialog mOrderStatusBottomSheet, mBottomSheetDialog;
    private SMCallcycle bottomCallcycle = null;
    /**
     * Guards showCB so the select-all bar and the row checkboxes are set up once.
     * setupRecyclerView, onDestroyView, the close button and the sync-status screen reset it.
     */
    private boolean showingCB = false;
    /**
     * Store codes picked in multi-select mode. The field is final because the same list object is
     * cleared and refilled throughout. It is also handed to SMSyncManager as lstUploadMasters, so
     * that manager sees the same object.
     */
    final ArrayList<String> lstSelStores = new ArrayList<>();
    /**
     * Set after stores from the remote search were inserted. setupFilter then closes the floating
     * menu by clicking the overlay.
     */
    private boolean isSearchStoresSelected = false;
    public FragmentManager manager;
    private Polyline mPolyline;
    /**
     * Last non-empty search text. setupRecyclerView reapplies it after the date filter. Clearing
     * the search box shows all rows but does not reset it.
     */
    private String queryText = "";
    public Fragment fragment = null;
    /**
     * Running count of checked rows, used for the multiReloadCount cap. It is reset to 0 after a
     * store-level download round in list view.
     */
    private int selectedCount = 0;
    private String mUserName;
    private String mUserDisplayName;
    private String mToken;
    EditText searchViewCC;
    RecyclerView recyclerView;
    boolean isCastrolIconSet = false;
    /**
     * Normalised to lowercase yes or no by initFlags from StoreSearch. It stays null when the TYPE
     * table is missing, and the floating menu reads it when opened.
     */
    private String searchable;
    public Utilities utilities;
    private static final String TAG = "SMNewCallcycleScreen";
    private boolean isFromCheckedPending = false;
    private TextView txtFB1, txtFB2, txtFB3;
    private LinearLayout beatBtnLL;
    private AppCompatImageView mainFB1, mainFB2, mainFB3;
    private StyleInitializer style;
    private String mApiURL;
    private int primaryColor;

    /**
     * Handles taps on BottomMenuObject items by menu id. 100 logs out through the delegate and 101
     * syncs the selected stores, or runs the delegate's general sync when none are selected. 102
     * downloads the generic masters, 103 opens help and 104 reloads the selected stores. 105 syncs
     * the selected stores, 106 goes to the main menu and then the menu screens, and 107 goes to
     * the main menu. Any other id only shows a toast.
     */
    private BottomMenuObject.BottomMenuObjectItemDelegate bottomMenuClickListener = new BottomMenuObject.BottomMenuObjectItemDelegate() {
        @Override
        public void chooseMenu(BottomMenuObject.BottomMenuObjectItem menuItem) {
            if (menuItem.getMenuID() == 101) {

                // With stores selected, sync runs only for those stores, and only after
                // confirmation. With none selected, the delegate's own sync handler runs instead
                // and no dialog is shown.
                if (lstSelStores != null && lstSelStores.size() > 0) {
                    AlertBottomSheetDialog bottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE,
                            pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId),
                            pdbh.getMessage("Main", "MsgSyncmsg", "Do you want to sync data ?", projectId),
                            pdbh.getMessage("Main", "MsgOk", "YES!", projectId),
                            new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog dialog) {
                                    dialog.dismiss();
                                    if (lstSelStores != null && lstSelStores.size() > 0) {
                                        // Sync proceeds only if at least one selected store has
                                        // something to send, as decided by checkStoreSyncAvl;
                                        // otherwise a toast says no sync data is available.
                                        if (checkStoreSyncAvl(lstSelStores)) {

                                            SMSyncManager mSyncManager = SMSyncManager.getInstance(mContext);
                                            // The upload list is set to lstSelStores itself, and
                                            // only its first store is started. Each completion
                                            // event in GenericDownloadEvent removes the head and
                                            // starts the next store, so stores sync one after
                                            // another. Because it is the same list object, those
                                            // removals also shrink lstSelStores.
                                            mSyncManager.lstDownloadMasters.clear();
                                            mSyncManager.lstUploadMasters = lstSelStores;
                                            ArrayList<String> temp = new ArrayList<String>();
                                            temp.add(lstSelStores.get(0));
                                            mSyncManager.initStoreMastersSyncing(
                                                    projectId,
                                                    temp,
                                                    true,
                                                    SMSyncManager.lstSyncMasters,
                                                    null,
                                                    SyncType.Normal);
                                        } else {
                                            Toast.makeText(getActivity(), "Sync data not available!", Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        Toast.makeText(getActivity(), "Please select stores to sync!", Toast.LENGTH_SHORT).show();

                                    }
                                }
                            },
                            pdbh.getMessage("Main", "MsgCancel", "NO!", projectId),
                            new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog dialog) {
                                    dialog.dismiss();

                                        // Declining rebuilds the list through setupRecyclerView,
                                        // which also resets showingCB and calls the activity's
                                        // hideSearch.
                                        if (lstCallcycle != null && lstCallcycle.size() > 0) {
                                            setupRecyclerView();

                                        }

                                }
                            });
                    bottomSheetDialog.setCancelable(false);
                    bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");

                } else {
                    if (delegate != null) {
                        delegate.syncHandler();
                    }

                }

            } else if (menuItem.getMenuID() == 102) {
                // Downloads the generic masters for the project again; each completion comes back
                // through GenericDownloadEvent.
                SMSyncManager mSyncManager = SMSyncManager.getInstance(getActivity());

                mSyncManager.initGenericMasterDownloading(projectId, true);
            } else if (menuItem.getMenuID() == 100) {
                if (delegate != null) {
                    delegate.logout();
                }

            } else if (menuItem.getMenuID() == 104) {
                new AlertBottomSheetDialog.Builder(mContext)
                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                        .setTitleText(pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId))
                        .setContentText(pdbh.getMessage("Main", "MsgReloadmsg", "Do you want to reload data ?", projectId))
                        .setConfirmText(pdbh.getMessage("Main", "MsgOk", "YES", projectId))
                        .setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            if (lstSelStores != null && lstSelStores.size() > 0) {

                                // The selected store codes are queued on the current
                                // ReloadCallcycle instance. It deletes their masters in the
                                // background and then downloads them again one store at a time.
                                mReloadCallcycle.selectedList.addAll(lstSelStores);
                                mReloadCallcycle.execute();
                            } else {
                                Toast.makeText(getActivity(), "Please select stores to reload!", Toast.LENGTH_SHORT).show();

                            }

                        })
                        .setCancelText(pdbh.getMessage("Main", "MsgCancel", "NO", projectId))
                        .create()
                        .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            } else if (menuItem.getMenuID() == 105) {
                // Same confirmation flow as id 101, but an empty selection only shows a toast
                // instead of falling back to the delegate's sync.
                new AlertBottomSheetDialog.Builder(mContext)
                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                        .setTitleText(pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId))
                        .setContentText(pdbh.getMessage("Main", "MsgSyncmsg", "Do you want to sync data ?", projectId))
                        .setConfirmText(pdbh.getMessage("Main", "MsgOk", "YES!", projectId))
                        .setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            if (lstSelStores != null && lstSelStores.size() > 0) {
                                if (checkStoreSyncAvl(lstSelStores)) {

                                    SMSyncManager mSyncManager = SMSyncManager.getInstance(mContext);
                                    mSyncManager.lstDownloadMasters.clear();
                                    mSyncManager.lstUploadMasters = lstSelStores;
                                    ArrayList<String> temp = new ArrayList<String>();
                                    temp.add(lstSelStores.get(0));
                                    mSyncManager.initStoreMastersSyncing(
                                            projectId,
                                            temp,
                                            true,
                                            SMSyncManager.lstSyncMasters,
                                            null,
                                            SyncType.Normal);
                                } else {
                                    Toast.makeText(getActivity(), "Sync data not available!", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(getActivity(), "Please select stores to sync!", Toast.LENGTH_SHORT).show();

                            }

                        })
                        .setCancelText(pdbh.getMessage("Main", "MsgCancel", "NO!", projectId))
                        .setCancelClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();

                                if (lstCallcycle != null && lstCallcycle.size() > 0) {
                                    setupRecyclerView();

                                }


                        })

                        .create()
                        .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            } else if (menuItem.getMenuID() == 107) {
                // Goes to the main menu only when this screen was given a delegate.
                if (delegate != null) {
                    AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                }
            } else if (menuItem.getMenuID() == 103) {
                AppData.getInstance().mainActivity.showHelpMenu("4");
            } else if (menuItem.getMenuID() == 106) {
                // Cleans up the form first, then opens the menu screens.
                AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                AppData.getInstance().mainActivity.reDirectToMenuScreens();
            } else {
                Toast.makeText(mContext, "No Click Assigned Yet", Toast.LENGTH_SHORT).show();
            }
        }

    };

    public BaseForm baseForm;

    Context plexiceContext;

    FrameLayout frameLayout;

    private Screen scrn;

    /**
     * No-argument constructor, which the fragment framework needs in order to recreate the
     * fragment; it leaves every field at its default.
     */
    public SMNewCallcycleScreen() {

    }

    /**
     * Sets up the screen from the form. It clears the form's selected task, so baseForm must not
     * be null, and keeps the container, context and delegate. The project id is taken from the
     * form's project info when present.
     */
    public SMNewCallcycleScreen(BaseForm baseForm, Screen scrn, FrameLayout frameLayout, Context plexiceContext, ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate) {
        this.baseForm = baseForm;
        this.baseForm.selectedTask = null;
        this.frameLayout = frameLayout;
        this.plexiceContext = plexiceContext;
        this.delegate = delegate;
        if (scrn != null) {
            this.scrn = scrn;
            if (!scrn.getPlexObjects().get(0).type.equalsIgnoreCase("3") && !scrn.getPlexObjects().get(0).type.equalsIgnoreCase("4")) {
                String type = scrn.getPlexObjects().get(0).type;
            }
        }

        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
    }

    /**
     * Sets only baseForm, scrn and projectId. The merchandiser argument is not stored, and
     * plexiceContext, frameLayout and delegate stay null.
     */
    public SMNewCallcycleScreen(BaseForm baseForm, Screen scrn, String merchandiser) {
        this.baseForm = baseForm;
        this.baseForm.selectedTask = null;
        if (scrn != null) {
            this.scrn = scrn;
            if (!scrn.getPlexObjects().get(0).type.equalsIgnoreCase("3") && !scrn.getPlexObjects().get(0).type.equalsIgnoreCase("4")) {
                String type = scrn.getPlexObjects().get(0).type;
            }
        }


        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
    }

    /**
     * Turns the picked day into selectedFormatDate, todaysDate and calendarDate, then reloads the
     * day's rows and updates the pending switch. Parse errors are logged and the previous values
     * kept. enableDisablePendingSwitch needs selectedFormatDate and both Dates to be set.
     */
    @Override
    public void onDateSelected(DateTime dateTime) {
        selectedDate = dateTime.toLocalDate().toString();
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        if (selectedDate != null) {
            try {
                Date selectedFinalDate = sim.parse(selectedDate);
                // A picked day with month 03 and day 07 becomes 03/07/, then the year, a space and
                // 12:00:00 AM.
                selectedFormatDate = sdf.format(selectedFinalDate) + " 12:00:00 AM";
                String todaysDateStr = sdf.format(new Date());
                String calendarDateStr = sdf.format(selectedFinalDate);
                todaysDate = sdf.parse(todaysDateStr);
                calendarDate = sdf.parse(calendarDateStr);
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        getTodaysCallcycle();
        btnAddCallcycle.setVisibility(View.GONE);
        enableDisablePendingSwitch();

        Log.d("Selected date", "date :" + selectedFormatDate);
    }

    /**
     * Scrolling the calendar reloads in the same way as picking a day.
     */
    @Override
    public void onCalendarScroll(DateTime dateTime) {
        selectedDate = dateTime.toLocalDate().toString();
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        if (selectedDate != null) {
            try {
                Date selectedFinalDate = sim.parse(selectedDate);
                selectedFormatDate = sdf.format(selectedFinalDate) + " 12:00:00 AM";
                String todaysDateStr = sdf.format(new Date());
                String calendarDateStr = sdf.format(selectedFinalDate);
                todaysDate = sdf.parse(todaysDateStr);
                calendarDate = sdf.parse(calendarDateStr);
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        getTodaysCallcycle();
        btnAddCallcycle.setVisibility(View.GONE);
        enableDisablePendingSwitch();

        Log.d("Selected date", "date :" + selectedFormatDate);
    }

    /**
     * Like enableDisablePendingSwitch, but only for days strictly before today, and it turns the
     * switch on or off rather than showing or hiding it.
     */
    private void checkForPendingOnBackdated() {

        String dateString = selectedFormatDate;
        // strip leading zeros from month and day
        String[] datearr = dateString.split("/");
        String mon = datearr[0];
        if (mon.length() == 2 && mon.charAt(0) == '0') {
            mon = (String.valueOf(mon.charAt(1)));
        }
        String day = datearr[1];
        if (day.length() == 2 && day.charAt(0) == '0') {
            day = (String.valueOf(day.charAt(1)));
        }

        String year = datearr[2];
        selectedOtherDate = mon + "/" + day + "/" + year;


        // Pending rows are looked up in both the padded and the unpadded date forms.
        listPendingCCSwitcher = CallcycleHelper.getPendingCallCycleDateSwitcher(projectId, selectedFormatDate, selectedOtherDate);

        if (calendarDate.before(todaysDate)) {
            if (listPendingCCSwitcher != null && listPendingCCSwitcher.size() > 0) {
                switchCompat.setChecked(true);
                getPendingCallcycle();
            } else {
                switchCompat.setChecked(false);
            }
        } else {
            switchCompat.setChecked(false);
        }
    }

    /**
     * For today or earlier days with pending rows, shows the pending switch, turns it on and loads
     * them. Otherwise it hides the switch; INVISIBLE keeps its space in the layout.
     */
    private void enableDisablePendingSwitch() {
        String dateString = selectedFormatDate;
        // strip leading zeros from month and day
        String[] datearr = dateString.split("/");
        String mon = datearr[0];
        if (mon.length() == 2 && mon.charAt(0) == '0') {
            mon = (String.valueOf(mon.charAt(1)));
        }
        String day = datearr[1];
        if (day.length() == 2 && day.charAt(0) == '0') {
            day = (String.valueOf(day.charAt(1)));
        }

        String year = datearr[2];
        selectedOtherDate = mon + "/" + day + "/" + year;

        listPendingCC = CallcycleHelper.getPendingCallCycleDateSwitcher(projectId, selectedFormatDate, selectedOtherDate);

        if (calendarDate.before(todaysDate) || calendarDate.equals(todaysDate)) {
            if (listPendingCC != null && listPendingCC.size() > 0) {
                switchLayout.setVisibility(View.VISIBLE);
                // setChecked fires onCheckedChanged only when the state changes, and that also
                // starts a pending load. The explicit call makes sure a load runs even when the
                // switch was already on.
                switchCompat.setChecked(true);
                getPendingCallcycle();
            } else {
                switchLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            switchLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs on every return to the screen. It starts the location checks, clears the selected task
     * and the store selection, and checks app expiry and day closure. It runs initValues again
     * when the CALLCYCLE table exists.
     */
    @Override
    public void onResume() {
        super.onResume();

        Log.d("SMNewCallcycleScreen", "onResume SMCallcycleScreen..");

        checkGps();

        if (baseForm != null) {
            baseForm.selectedTask = null;
        }

        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.checkAppExpiry();
            AppData.getInstance().mainActivity.checkDayClosure();
        }

        lstSelStores.clear();

        try {

            // Reuses AppData's helper, creating it from the application context when AppData has
            // none.
            pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
            if (AppData.getInstance().dbHelper == null) {
                AppData.getInstance().dbHelper = new PlexiceDBHelper(getActivity().getApplicationContext());
                pdbh = AppData.getInstance().dbHelper;
            }

            AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("Callcycle", "toolbar", "CallCycle", projectId));

            if (pdbh.tableExists("CALLCYCLE_" + this.projectId)) {
                initValues();
            }
        } catch (SQLiteDiskIOException sqlexp) {
            Snackbar.make(getView(), "Internal/External storage full. Please free up memory", Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // menu item ids of the bottom navigation
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavigationSelected = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Mirrors bottomMenuClickListener for taps that reach the activity's
            // BottomNavigationView. Every id returns true, which tells the view to show that item
            // as selected.
            switch (item.getItemId()) {

                case 100:
                    if (delegate != null) {
                        delegate.logout();
                    }
                    break;

                case 101:
                    if (lstSelStores != null && lstSelStores.size() > 0) {
                        AlertBottomSheetDialog alertDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE,
                                pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId),
                                pdbh.getMessage("Main", "MsgSyncmsg", "Do you want to sync data ?", projectId),
                                pdbh.getMessage("Main", "MsgOk", "Yes!", projectId),
                                new AlertBottomSheetDialog.OnClickListener() {
                                    @Override
                                    public void onClick(final AlertBottomSheetDialog dialog) {
                                        dialog.dismiss();
                                        if (lstSelStores != null && lstSelStores.size() > 0) {
                                            if (checkStoreSyncAvl(lstSelStores)) {
                                                SMSyncManager smSyncManager = SMSyncManager.getInstance(mContext);
                                                smSyncManager.lstDownloadMasters.clear();
                                                smSyncManager.lstUploadMasters = lstSelStores;
                                                final ArrayList<String> alist = new ArrayList<>();
                                                alist.add(lstSelStores.get(0));
                                                smSyncManager.initStoreMastersSyncing(projectId, alist, true, SMSyncManager.lstSyncMasters, null, SyncType.Normal);
                                            } else {
                                                Toast.makeText(getActivity(), "Sync data not available!", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(getActivity(), "Please select stores to sync!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },
                                pdbh.getMessage("Main", "MsgCancel", "NO!", projectId),
                                new AlertBottomSheetDialog.OnClickListener() {
                                    @Override
                                    public void onClick(final AlertBottomSheetDialog dialog) {
                                        dialog.dismiss();
                                        if (lstCallcycle != null && lstCallcycle.size() > 0) {
                                            setupRecyclerView();
                                        }
                                    }
                                }
                        );
                        alertDialog.setCancelable(false);
                        alertDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
                    } else {
                        if (delegate != null) {
                            delegate.syncHandler();
                        }
                    }
                    break;

                case 102:
                    SMSyncManager smSyncManager = SMSyncManager.getInstance(getActivity());
                    smSyncManager.initGenericMasterDownloading(projectId, true);
                    break;

                case 103:
                    AppData.getInstance().mainActivity.showHelpMenu("4");
                    break;

                // With no stores selected this still runs the reload task. The task deletes
                // nothing, clears the manager's lists and starts no download.
                case 104:
                    new AlertBottomSheetDialog.Builder(mContext)
                            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                            .setTitleText(pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId))
                            .setContentText(pdbh.getMessage("Main", "MsgReloadmsg", "Do you want to reload data ?", projectId))
                            .setConfirmText(pdbh.getMessage("Main", "MsgOk", "Yes", projectId))
                            .setCancelText(pdbh.getMessage("Main", "MsgCancel", "NO", projectId))
                            .setConfirmClickListener(dialog -> {
                                dialog.dismiss();
                                mReloadCallcycle.selectedList.addAll(lstSelStores);
                                mReloadCallcycle.execute();
                            })
                            .setCancelClickListener(dialog -> dialog.dismiss())
                            .create()
                            .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                    break;

                case 105:
                    new AlertBottomSheetDialog.Builder(mContext)
                            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                            .setTitleText(pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId))
                            .setContentText(pdbh.getMessage("Main", "MsgSyncmsg", "Do you want to sync data ?", projectId))
                            .setConfirmText(pdbh.getMessage("Main", "MsgOk", "Yes!", projectId))
                            .setCancelText(pdbh.getMessage("Main", "MsgCancel", "NO!", projectId))
                            .setConfirmClickListener(dialog -> {
                                dialog.dismiss();
                                // Here there is no empty-selection check. With nothing selected,
                                // checkStoreSyncAvl returns false and the toast says sync data is
                                // not available.
                                if (checkStoreSyncAvl(lstSelStores)) {
                                    SMSyncManager smSyncManager1 = SMSyncManager.getInstance(mContext);
                                    smSyncManager1.lstDownloadMasters.clear();
                                    smSyncManager1.lstUploadMasters = lstSelStores;
                                    final ArrayList<String> alist = new ArrayList<>();
                                    alist.add(lstSelStores.get(0));
                                    smSyncManager1.initStoreMastersSyncing(projectId, alist, true, SMSyncManager.lstSyncMasters, null, SyncType.Normal);
                                } else {
                                    Toast.makeText(getActivity(), "Sync data not available!", Toast.LENGTH_SHORT).show();
                                }
                            })
                            .setCancelClickListener(dialog -> {
                                dialog.dismiss();
                                if (lstCallcycle != null && lstCallcycle.size() > 0) {
                                    setupRecyclerView();
                                }
                            })
                            .create()
                            .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                    break;

                case 106:
                    AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                    AppData.getInstance().mainActivity.reDirectToMenuScreens();
                    break;

                case 107:
                    if (delegate != null) {
                        AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * Pipe-joined filter values, and in columnMap the matching column names. filterStoreList
     * builds both, and the merchandiser adapter's publishResults resets them to empty.
     */
    String filterString = "";

    String columnMap = "";

    @Override
    public void onDestroyView() {
        // Unregisters from EventBus to pair with the register call in onCreateView. EventBus
        // throws when a subscriber is registered twice, so a second onCreateView needs this to
        // have run.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        showingCB = false;
        ((PlexiceActivity) getActivity()).hideSearch();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration comes first so download events posted while the screen is being built reach
        // GenericDownloadEvent.
        EventBus.getDefault().register(this);

        final View scrnView = inflater.inflate(R.layout.sm_screen_new_callcycle, container, false);
        fragmentView = (ViewGroup) scrnView;

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Order matters here. getRealmObjects fills the user id and name that initValues and the
        // refresh tasks query with. initViews must run before anything touches views, and
        // initFlags before initButtons' menu reads searchable and the merchandiser flags.
        // updateCallcycleDateFormat pads stored call dates before initiateCalendarView reads them.
        getRealmObjects();
        initViews(scrnView);
        styleScreen(scrnView);
        initValues();
        initFlags();
        initLanguage();
        setSearchView();
        rvCallcycle.addItemDecoration(new ItemOffsetDecoration(getActivity(), R.dimen.dp5));
        updateCallcycleDateFormat();
        initiateCalendarView();
        initButtons();
        loadAnimations();
        changeCameraDistance();
        // Loaded last, so lstMerchandiserCallCycle is ready before the beat button can be tapped.
        loadDataMerchandiser();
        manageProgressAlert();
        return scrnView;
    }

    // hide the progress alert of the main activity
    private void manageProgressAlert() {
        // The activity's call-cycle progress flag is cleared before its progress alert is hidden.
        AppData.getInstance().mainActivity.isCallCyleProgress = false;
        AppData.getInstance().mainActivity.hideProgressAlert();
    }

    /**
     * Gives every list item the same offset on all four sides. The second constructor converts a
     * dimension resource into pixels; onCreateView passes dp5.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Overwrites whatever super set, so each item gets mItemOffset pixels on every side
            // and two neighbours end up twice that distance apart.
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }

    /**
     * Builds the bottom menu items, whose ids are routed to bottomMenuClickListener, and hands
     * them to the activity. In either branch of isMultiReloadsync the same six items are added in
     * order: home 107, dashboard 106, sync 101, refresh 102, help 103, and a popup item that also
     * carries id 103. The alternative icon set is chosen when the activity's icon flag is set.
     */
    private void initBottomMenu() {

        baseForm.isIconShowing = false;



        isCastrolIconSet = AppData.getInstance().mainActivity.isCastrolIconSet;

        bottomMenuObject = new BottomMenuObject();
        bottomMenuObject.clear();
        if (isMultiReloadsync) {
            BottomMenuObject.BottomMenuObjectItem homeItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.home),
                    bottomMenuClickListener, 107,
                    isCastrolIconSet ? R.drawable.ic_menu_home_set2 : R.drawable.ic_menu_home, 1, false);
            bottomMenuObject.addMenuItem(homeItem);
            BottomMenuObject.BottomMenuObjectItem dashboardItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.dashboard),
                    bottomMenuClickListener, 106,
                    isCastrolIconSet? R.drawable.ic_menu_dashboard_set2 :R.drawable.ic_menu_dashboard, 2, false);
            bottomMenuObject.addMenuItem(dashboardItem);
            BottomMenuObject.BottomMenuObjectItem syncItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.sync),
                    bottomMenuClickListener, 101,
                   isCastrolIconSet? R.drawable.ic_menu_sync_set2 : R.drawable.ic_menu_sync, 3, false);
            bottomMenuObject.addMenuItem(syncItem);
            BottomMenuObject.BottomMenuObjectItem refreshItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.refresh),
                    bottomMenuClickListener, 102,
                    isCastrolIconSet? R.drawable.ic_menu_refresh_set2 : R.drawable.ic_menu_refresh, 4, false);
            bottomMenuObject.addMenuItem(refreshItem);
            BottomMenuObject.BottomMenuObjectItem helpItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.help),
                    bottomMenuClickListener, 103,
                    isCastrolIconSet? R.drawable.ic_menu_help_set2 : R.drawable.ic_menu_help, 5, false);
            bottomMenuObject.addMenuItem(helpItem);
            BottomMenuObject.BottomMenuObjectItem mainPopupMenuItem =
                    new BottomMenuObject.BottomMenuObjectItem(getResources()
                            .getString(R.string.popup), bottomMenuClickListener,
                            103,
                            isCastrolIconSet? R.drawable.ic_popup_open_button_set2 :R.drawable.ic_popup_open_button,
                            6, true);
            bottomMenuObject.addMenuItem(mainPopupMenuItem);

        } else {
            BottomMenuObject.BottomMenuObjectItem homeItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.home),
                    bottomMenuClickListener, 107,
                    isCastrolIconSet ? R.drawable.ic_menu_home_set2 : R.drawable.ic_menu_home, 1, false);
            bottomMenuObject.addMenuItem(homeItem);
            BottomMenuObject.BottomMenuObjectItem dashboardItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.dashboard),
                    bottomMenuClickListener, 106,
                    isCastrolIconSet? R.drawable.ic_menu_dashboard_set2 :R.drawable.ic_menu_dashboard, 2, false);
            bottomMenuObject.addMenuItem(dashboardItem);
            BottomMenuObject.BottomMenuObjectItem syncItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.sync),
                    bottomMenuClickListener, 101,
                    isCastrolIconSet? R.drawable.ic_menu_sync_set2 : R.drawable.ic_menu_sync, 3, false);
            bottomMenuObject.addMenuItem(syncItem);
            BottomMenuObject.BottomMenuObjectItem refreshItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.refresh),
                    bottomMenuClickListener, 102,
                    isCastrolIconSet? R.drawable.ic_menu_refresh_set2 : R.drawable.ic_menu_refresh, 4, false);
            bottomMenuObject.addMenuItem(refreshItem);
            BottomMenuObject.BottomMenuObjectItem helpItem = new BottomMenuObject.
                    BottomMenuObjectItem(getResources().getString(R.string.help),
                    bottomMenuClickListener, 103,
                    isCastrolIconSet? R.drawable.ic_menu_help_set2 : R.drawable.ic_menu_help, 5, false);
            bottomMenuObject.addMenuItem(helpItem);
            BottomMenuObject.BottomMenuObjectItem mainPopupMenuItem =
                    new BottomMenuObject.BottomMenuObjectItem(getResources()
                            .getString(R.string.popup), bottomMenuClickListener,
                            103,
                            isCastrolIconSet? R.drawable.ic_popup_open_button_set2 :R.drawable.ic_popup_open_button,
                            6, true);
            bottomMenuObject.addMenuItem(mainPopupMenuItem);
        }
        setBottomMenuForActivity();
    }

    public void setBottomMenuForActivity() {
        setBottomMenuForActivity(false);
    }

    /**
     * With reinitialize the items are rebuilt first. For each non-popup item, the same listener is
     * set on the activity's bottom navigation view and the item's delegate is set to
     * bottomMenuClickListener. Nothing happens while AppData holds no main activity.
     */
    public void setBottomMenuForActivity(boolean reinitialize) {
        if (reinitialize) {
            initBottomMenu();
        }
        if (AppData.getInstance().mainActivity != null) {
            if (bottomMenuObject != null && bottomMenuObject.menuList != null
                    && bottomMenuObject.menuList.size() > 0) {
                for (int i = 0; i < bottomMenuObject.menuList.size(); i++) {
                    if (!bottomMenuObject.menuList.get(i).isPopupMenu()) {
                        ((PlexiceActivity) plexiceContext).bottomNavigationView
                                .setOnNavigationItemSelectedListener(bottomNavigationSelected);
                        bottomMenuObject.menuList.get(i)
                                .setMenuObjectItemDelegate(bottomMenuClickListener);
                    }
                }
            }
        }
    }

    /**
     * Wires the fragment itself as listener. Typing in searchView filters through onTextChanged,
     * the pending switch goes to onCheckedChanged, and the view toggle, beat button and add button
     * go to onClick. Must run after initViews.
     */
    private void setSearchView() {
        searchView.addTextChangedListener(this);
        switchCompat.setOnCheckedChangeListener(this);
        viewChange.setOnClickListener(this);
        beatBtn.setOnClickListener(this);
        addCCBtn.setOnClickListener(this);
    }

    /**
     * Reloads the merchandiser data. TodaysCallcycleDefaultData and the filter choices come from
     * the TYPE table when it exists. The merchandiser-beat rows are reloaded only when at least
     * one filter choice exists, so with none the list stays empty after the clear.
     */
    public void loadDataMerchandiser(){
        lstMerchandiserCallCycle.clear();
        if(pdbh.tableExists("TYPE_"+projectId)){
            todaysCallcycleData = pdbh.gettypemasterstring(projectId,"TodaysCallcycleDefaultData","");
            storeListFilter = pdbh.getTypeReasons(projectId, "MerchandiserCallCycleFilter");

        }

        if(storeListFilter != null && storeListFilter.size()>0){
            setSpinnerMerchandiser();
        }
    }

    public void setSpinnerMerchandiser(){
        // Reads the rows whose call type matches merchandiser beat; the call type is passed in
        // lowercase.
        lstMerchandiserCallCycle = CallcycleHelper.getMerchandiserCallCycle(
                "CALLCYCLE_"+projectId,
                "MERCHANDISER BEAT".toLowerCase());


    }

    /**
     * Sets up the floating action menu. mainFB toggles three sub-buttons and their labels, each
     * shown only when its flag allows. The dark overlay viewBlack closes the menu when tapped.
     * isClicked is a one-element array so the anonymous listeners can change the shared open
     * state.
     */
    private void initButtons(){
        final boolean[] isClicked = {false};
        mainFB.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));
        mainFB1.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));
        mainFB2.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));
        mainFB3.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorPrimary));

        mainFB1.setTag("Merchandiser Beat");
        mainFB2.setTag("Add New Store");
        mainFB3.setTag("Search");

        mainFB1.setVisibility(View.GONE);
        mainFB2.setVisibility(View.GONE);
        mainFB3.setVisibility(View.GONE);

        txtFB1.setVisibility(View.INVISIBLE);
        txtFB2.setVisibility(View.INVISIBLE);
        txtFB3.setVisibility(View.INVISIBLE);


        mainFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClicked[0]) {
                    mainFB.setImageResource(R.drawable.ic_popup_open_button);
                    mainFB1.setVisibility(View.GONE);
                    mainFB2.setVisibility(View.GONE);
                    mainFB3.setVisibility(View.GONE);

                    txtFB1.setVisibility(View.INVISIBLE);
                    txtFB2.setVisibility(View.INVISIBLE);
                    txtFB3.setVisibility(View.INVISIBLE);

                    isClicked[0] = false;
                    mainFB.setRotation(0);
                    viewBlack.animate().alpha(0.0f);
                    viewBlack.setVisibility(View.GONE);

                } else {
                    mainFB.setImageResource(isCastrolIconSet ? R.drawable.ic_popup_close_button_set2 :
                            R.drawable.ic_popup_close_button);
                    mainFB.setRotation(0);
                    if(isMerchandiserBeat){
                        mainFB1.setVisibility(View.VISIBLE);
                    }
                    else{
                        mainFB1.setVisibility(View.GONE);
                    }
                    if(isNewStoreEnrollment){
                        mainFB2.setVisibility(View.VISIBLE);
                    }
                    else{
                        mainFB2.setVisibility(View.GONE);

                    }

                    // searchable is read at tap time, so initFlags must have set it before the
                    // menu is opened.
                    if(searchable.equalsIgnoreCase("Yes")){
                        mainFB3.setVisibility(View.VISIBLE);
                    }
                    else{
                        mainFB3.setVisibility(View.GONE);
                    }

                    if(isMerchandiserBeat){
                        txtFB1.setVisibility(View.VISIBLE);
                    }
                    else{
                        txtFB1.setVisibility(View.GONE);
                    }
                    if(isNewStoreEnrollment){
                        txtFB2.setVisibility(View.VISIBLE);
                    }
                    else{
                        txtFB2.setVisibility(View.GONE);
                    }

                    if(searchable.equalsIgnoreCase("Yes")){
                        txtFB3.setVisibility(View.VISIBLE);
                    }
                    else{
                        txtFB3.setVisibility(View.GONE);
                    }


                    isClicked[0] = true;

                    viewBlack.setVisibility(View.VISIBLE);
                    // The overlay fades to 0.8 alpha behind the opened menu. It is set back to
                    // GONE when the menu closes.
                    viewBlack.animate().alpha(0.8f);

                }
            }
        });

        // Closing through the overlay resets the same state as a second tap on mainFB. Other code
        // calls performClick on viewBlack to close the menu programmatically.
        viewBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainFB.setImageResource(R.drawable.ic_popup_open_button);
                mainFB1.setVisibility(View.GONE);
                mainFB2.setVisibility(View.GONE);
                mainFB3.setVisibility(View.GONE);
                mainFB.setRotation(0);
                txtFB1.setVisibility(View.INVISIBLE);
                txtFB2.setVisibility(View.INVISIBLE);
                txtFB3.setVisibility(View.INVISIBLE);
                isClicked[0] = false;

                viewBlack.animate().alpha(0.0f);
                viewBlack.setVisibility(View.GONE);

            }
        });

        setMenuClickListeners();
    }

    private void setMenuClickListeners() {
        mainFB1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The beat sheet only opens when loadDataMerchandiser found rows; otherwise a
                // toast explains that none are available.
                if(lstMerchandiserCallCycle != null && lstMerchandiserCallCycle.size() > 0) {
                    showBeatBottomSheet();
                }
                else {
                    Toast.makeText(getActivity(),"Merchandiser beat not available in Callcycle!",Toast.LENGTH_SHORT).show();
                }
            }
        });

        mainFB2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over to the screen manager to open the add-store screen in the form's
                // layout.
                baseForm.smScreenManager.createAddNewStoreScreen(baseForm.layout);
            }
        });

        mainFB3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCallcycleSearchBottomSheet();
            }
        });
    }

    /**
     * Reads the signed-in user's id, display name, API URL, token and username from the Realm
     * records with Id 1. Any exception, including a missing record, is swallowed, and the fields
     * keep their previous values. The Realm instance is closed in finally either way. It is called
     * again before each remote search and before table inserts, so the token and account id are
     * current.
     */
    public void getRealmObjects() {

        Realm realm = null;
        try {


            realm = Realm.getDefaultInstance();



            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    AuthDetailModel authValues = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authValues.getUserId());
                    mUserDisplayName = authValues.getDisplayName();
                    mApiURL = authValues.getApiUrl();
                    mToken = authValues.getToken();
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });


        } catch (Exception ex) {

        } finally {

            if (realm != null) {

                realm.close();
            }
        }
    }

    private void initViews(View todayview) {
        my_calendar_view = todayview.findViewById(R.id.my_calendar_view);
        rvCallcycle = todayview.findViewById(R.id.rv_week_view);
        searchView = todayview.findViewById(R.id.searchViewBelow);
        switchCompat = todayview.findViewById(R.id.pendingSwitch);

        noCallcycles = todayview.findViewById(R.id.llnocc);

        mainFB = todayview.findViewById(R.id.mainFB);
        mainFB1 = todayview.findViewById(R.id.mainFB1);
        mainFB2 = todayview.findViewById(R.id.mainFB2);
        mainFB3 = todayview.findViewById(R.id.mainFB3);

        txtFB1 = todayview.findViewById(R.id.txtFB1);
        txtFB2 = todayview.findViewById(R.id.txtFB2);
        txtFB3 = todayview.findViewById(R.id.txtFB3);
        viewBlack = todayview.findViewById(R.id.view_black);

        cardFront = todayview.findViewById(R.id.cardFront);
        cardBack = todayview.findViewById(R.id.cardBack);
        viewChange = todayview.findViewById(R.id.viewChange);
        frame_search = todayview.findViewById(R.id.frame_search);

        beatBtn = todayview.findViewById(R.id.beatBtn);
        switchLayout = todayview.findViewById(R.id.switchLayout);
        beatBtnLL = todayview.findViewById(R.id.beatBtnLL);
        btnAddCallcycle = todayview.findViewById(R.id.btnAddCallcycle);

        addCCBtn = todayview.findViewById(R.id.addCCBtn);

        // The overlay starts hidden; initButtons toggles it.
        viewBlack.setVisibility(View.GONE);

    }

    /**
     * Only caches the StyleInitializer instance; the view argument is not read.
     */
    private void styleScreen(View todayview) {
        styles = StyleInitializer.getInstance(getActivity());
    }

    /**
     * Resolves the project id, caches helpers and then runs the attendance checks. It is called
     * again from onResume, checkAndRefresh and after merchandiser stores are added, so every call
     * repeats those checks. The project id falls back to AppData.selectedProjectId. When that is
     * empty too, it is taken from baseForm and stored back into AppData.
     */
    public void initValues() {
        mContext = getActivity();
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm!=null && baseForm.projectInfo!=null && baseForm.projectInfo.projectId!=null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;

                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }

        }
        manager = getActivity().getSupportFragmentManager();
        // The PrimaryColor style value is trimmed before parsing. Color.parseColor throws
        // IllegalArgumentException on text that is not a valid color.
        primaryColor = Color.parseColor((style = StyleInitializer.getInstance(mContext)).getStyles().get("PrimaryColor").trim());
        languageUtils = new LanguageUtils(getActivity());

        PlexiceActivity mainActivity = AppData.getInstance().mainActivity;
        utilities = new Utilities(mContext);
        // Each call replaces the reload task with a new unused instance.
        mReloadCallcycle = new ReloadCallcycle();
        smCallcycleScreen = (SMNewCallcycleScreen) getParentFragment();

        // Collapses the activity's bottom sheet if it was left expanded.
        if(mainActivity.bottomSheetBehavior.getState()==BottomSheetBehavior.STATE_EXPANDED){
            mainActivity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        // When face attendance or self-attendance geofencing is on, attendance is left to the
        // row-tap flow and only the snap check runs here. Otherwise startAttendance may open the
        // attendance screen before that check.
        if (pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")||pdbh.gettypemasterstring(projectId, "SelfAttendanceGeofence", "No").equalsIgnoreCase("Yes")
               ) {
            checkAttendanceForSnapNotRequired();
        } else {
            startAttendance();
            checkAttendanceForSnapNotRequired();
        }


    }

	/**
	 * Copies type-master flags into fields. Each flag is a Yes or No value compared
	 * case-insensitively. When the TYPE table is missing nothing changes, and the field defaults
	 * stay in place.
	 */
	private void initFlags() {
		if (pdbh != null && projectId != null && pdbh.tableExists("TYPE_" + projectId)) {

			isShowTimeDifference = pdbh.gettypemasterstring(projectId, "StoreTimeDifference", "No").equalsIgnoreCase("Yes") ? true : false;
			storeTimeFromQuestions = pdbh.gettypemasterstring(projectId, "StoreTimeFromQuestions", "No").equalsIgnoreCase("Yes") ? true : false;
			isMultiReloadsync = pdbh.gettypemasterstring(projectId, "isMultiReloadSync", "No").equalsIgnoreCase("Yes") ? true : false;

			String radius = pdbh.gettypemasterstring(projectId, "Radius", "1000");
			if (!TextUtils.isEmpty(radius)) {
				// Integer.parseInt throws NumberFormatException on non-numeric text, and nothing
				// here catches it. An empty value keeps the 1000 default; the same applies to
				// MultiReloadCount below with its default of 5.
				this.radius = Integer.parseInt(radius);
			}
			String multiReload = pdbh.gettypemasterstring(projectId, "MultiReloadCount", "5");
			if (!TextUtils.isEmpty(multiReload)) {
				this.multiReloadCount = Integer.parseInt(multiReload);
			}
			// isCamera is the negation of IsCameraRestricted. It is passed to the attendance
			// checks made when a store is opened.
			isCamera = !pdbh.gettypemasterstring(projectId, "IsCameraRestricted", "No").equalsIgnoreCase("Yes");

			reload = pdbh.getMessage("Callcycle", "MsgReload", "Reload", projectId);
			sync = pdbh.getMessage("Callcycle", "MsgSync", "Sync", projectId);
			syncStatus = pdbh.getMessage("Callcycle", "MsgSyncStatus", "Sync Status", projectId);

			isNewStoreEnrollment = pdbh.gettypemasterstring(projectId, "NewStoreEnrollment", "No").equalsIgnoreCase("Yes") ? true : false;

			isMerchandiserBeat = pdbh.gettypemasterstring(projectId, "MerchandiserBeat", "No").equalsIgnoreCase("Yes") ? true : false;

			isGeoFenceBypass = pdbh.gettypemasterstring(projectId, "GeoFenceBypass", "No").equalsIgnoreCase("Yes") ? true : false;

			isAttendanceFaceApi = pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes") ? true : false;

			isGeoFencingRequiredAttendance = pdbh.gettypemasterstring(projectId, "isGeoFencingRequiredAttendance", "No").equalsIgnoreCase("Yes") ? true : false;

			isSelfAttendanceGeofence = pdbh.gettypemasterstring(projectId, "SelfAttendanceGeofence", "No").equalsIgnoreCase("Yes") ? true : false;

			isMenuSyncStatus = pdbh.gettypemasterstring(projectId, "MenuSyncStatus", "No").equalsIgnoreCase("Yes") ? true : false;

			isAttendanceInsideGeofence = pdbh.gettypemasterstring(projectId, "AttendanceInsideGeofence", "No").equalsIgnoreCase("Yes") ? true : false;

			isReloadedStoreOnTop = pdbh.gettypemasterstring(projectId, "isReloadedStoreOnTop", "No").equalsIgnoreCase("Yes") ? true : false;

			isStoreAttendanceStatus = pdbh.gettypemasterstring(projectId, "StoreAttendanceStatus", "No").equalsIgnoreCase("Yes") ? true : false;

			isCallCycleFilterEnabled = pdbh.gettypemasterstring(projectId, "CallCycleListFilter", "No").equalsIgnoreCase("Yes") ? true : false;
			isAttendanceGeoFenced = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "isAttendanceGeoFenced", "No").equalsIgnoreCase("Yes");
			String searchable = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "StoreSearch", "No");
			// Stored as lowercase yes or no; readers compare with equalsIgnoreCase.
			this.searchable = searchable.equalsIgnoreCase("Yes") ? "yes" : "no";

			isPendingToReload = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "isPendingReload", "Yes").equalsIgnoreCase("Yes") ? true : false;

		}
	}

	private void initLanguage() {
		LanguageUtils.initLanguage(mContext);
		languageUtils.setLanguage(projectId, "Callcycle", pdbh);
	}

	/**
	 * Rewrites stored call dates into zero-padded form. A fully padded value, MM/dd/yyyy plus a
	 * space and 12:00:00 AM, is 10 + 12 = 22 characters, so a shorter value has an unpadded month
	 * or day. The first part 3 becomes 03 and the second part 7 becomes 07. The third part, which
	 * still holds the year and the time, is kept. Each value needs at least two slashes.
	 */
	private void updateCallcycleDateFormat() {
		ArrayList<String> arrayList = pdbh.getCallDatesCallcycle(projectId);
		if (arrayList != null && arrayList.size() > 0) {
			for (int i = 0; i < arrayList.size(); i++) {
				if (arrayList.get(i).length() < 22) {
					String[] splitDate = arrayList.get(i).split("/");
					String day = splitDate[0], month = splitDate[1], year = splitDate[2];

					if (day.length() != 2) {
						// substring(0) returns the whole part, so this simply prefixes a zero.
						day = "0" + day.substring(0);
					}
					if (month.length() != 2) {
						month = "0" + month.substring(0);
					}
					String formattedDate = day + "/" + month + "/" + year;
					// Updates the rows holding the old text to the padded text.
					pdbh.updateCallcycleDates(projectId, formattedDate, arrayList.get(i));
				}
			}
		}
	}

	/**
	 * Resets the calendar's selection and marks to now. It then computes the two range arguments
	 * for setHorizontalExpCalListener from the earliest and latest stored call dates. With no
	 * dates, or an empty first or last date, it falls back to 12 and 18.
	 */
	private void initiateCalendarView() {
		Config.selectionDate = new DateTime();
		Config.scrollDate = Config.selectionDate;

		Marks.clear();
		Marks.refreshMarkSelected(Config.selectionDate);
		Log.d("Selected date", "date :" + Config.selectionDate);

		// The yyyy-dd-MM pattern puts the month in the third field, and that field is the only
		// part read from formattedDate.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-dd-MM", Locale.ENGLISH);
		String formattedDate = sdf.format(new Date());

		ArrayList<String> arrayList = pdbh.getCallDatesCallcycleinLocale(projectId);
		List<LocalDate> dateList = new ArrayList<>();

		if (arrayList != null && arrayList.size() > 0) {
			for (String dateString : arrayList) {
				// LocalDate.parse expects ISO yyyy-MM-dd text, so the list must be in that form;
				// any other text throws.
				LocalDate dateTime = LocalDate.parse(dateString);
				dateList.add(dateTime);
			}
			// After sorting, d1 is the earliest call date and d2 the latest.
			Collections.sort(dateList);
			String d1 = dateList.get(0).toString();
			String d2 = dateList.get(dateList.size() - 1).toString();

			if (!TextUtils.isEmpty(d2) && !TextUtils.isEmpty(d1)) {
				boolean isDifferentYear=false;
				String month2 = d2.split("-")[1];
				String month1 = d1.split("-")[1];
				// the "yyyy-dd-MM" format puts the current month last
				String today = formattedDate.split("-")[2];
				String year2 = d2.split("-")[0];
				String year1 = d1.split("-")[0];
				// When the latest year is greater, month1 is replaced by the months left after it
				// in its year, 12 minus its number. previousMonth then spans the year end:
				// earliest month 11 and latest month 02 give 1 + 2 = 3. In the same year, earliest
				// 03 and latest 05 give 5 − 3 = 2. nextMonth is the latest month minus the current
				// month either way, e.g. 5 − 4 = 1.
				if (Integer.parseInt(year2) - Integer.parseInt(year1)>0) {
					month1=getMonthNumber(month1);
					isDifferentYear=true;
				}
				int previousMonth = 0;
				int nextMonth = 0;
				if(isDifferentYear){
					previousMonth =Integer.parseInt(month2)+Integer.parseInt(month1);
					nextMonth =Integer.parseInt(month2) - Integer.parseInt(today);
				}
				else {
					previousMonth =Integer.parseInt(month2) - Integer.parseInt(month1);
					nextMonth = Integer.parseInt(month2) - Integer.parseInt(today);
				}
				my_calendar_view.setHorizontalExpCalListener(this,previousMonth,nextMonth);
			} else
				my_calendar_view.setHorizontalExpCalListener(this,12, 18);
		} else
			my_calendar_view.setHorizontalExpCalListener(this,12, 18);

	}

	/**
	 * Returns 12 minus the given two-digit month as two digits: 01 gives 11, 06 gives 06 and 12
	 * gives 00. Any value outside 01 to 12 also gives 00.
	 */
	private String getMonthNumber(String month1) {
		String monthNo="00";
		switch (month1){
			case "01":
				monthNo="11";
				break;
			case "02":
				monthNo="10";
				break;
			case "03":
				monthNo="09";
				break;
			case "04":
				monthNo="08";
				break;
			case "05":
				monthNo="07";
				break;
			case "06":
				monthNo="06";
				break;
			case "07":
				monthNo="05";
				break;
			case "08":
				monthNo="04";
				break;

			case "09":
				monthNo="03";
				break;
			case "10":
				monthNo="02";
				break;
			case "11":
				monthNo="01";
				break;
			case "12":
				monthNo="00";
				break;

		}
		return monthNo;
	}

	/**
	 * Clears the shown rows and starts a new AsyncRefreshCallcycle. That task loads the rows for
	 * selectedFormatDate and then rebuilds the list, the filter choices and the map.
	 */
	public void getTodaysCallcycle() {
		lstCallcycle.clear();
		asyncRefreshCallcycle = new AsyncRefreshCallcycle(this);
		asyncRefreshCallcycle.execute();
	}

	/**
	 * Same as getTodaysCallcycle, but the rows are loaded through AsyncMerchandiserCallcycle using
	 * orderStatusSelected.
	 */
	public void getFilterCallcycle() {
		lstCallcycle.clear();
		asyncMerchandiserCallcycle = new AsyncMerchandiserCallcycle(this);
		asyncMerchandiserCallcycle.execute();
	}

	/**
	 * Loads pending rows for the selected date through AsyncRefreshPendingCallcycle. That task
	 * neither rebuilds the filter choices nor refreshes the map.
	 */
	public void getPendingCallcycle() {
		lstCallcycle.clear();
		asyncRefreshPendingCallcycle = new AsyncRefreshPendingCallcycle(this);
		asyncRefreshPendingCallcycle.execute();
	}

	/**
	 * Builds a fresh TodayCallcycleAdapter over lstCallcycle and narrows it to the selected day.
	 * It filters by the unpadded date when the CALLCYCLE table holds rows in that form, else by
	 * the padded one. A non-empty queryText is applied afterwards. Every filter run starts from
	 * the adapter's full list, so the query filter replaces the date filter rather than narrowing
	 * it.
	 */
	public void setupRecyclerView() {
		mLayoutManager = new LinearLayoutManager(getActivity());
		rvCallcycle.setLayoutManager(mLayoutManager);
		todayCallcycleAdapter = new TodayCallcycleAdapter(getContext(), lstCallcycle, manager,mLayoutManager);
		rvCallcycle.setAdapter(todayCallcycleAdapter);
		// splitDate[0] is the month and splitDate[1] the day, despite the names. Dropping their
		// leading zeros and joining them in the same order yields selectedOtherDate, e.g. 03/07
		// becomes 3/7, with the year and time suffix kept.
		String[] splitDate = selectedFormatDate.split("/");
		String day = splitDate[0], month = splitDate[1], year = splitDate[2];
		if (day.length() == 2 && day.charAt(0) == '0') {
			day = String.valueOf(day.charAt(1));
		}
		if (month.length() == 2 && month.charAt(0) == '0') {
			month = String.valueOf(month.charAt(1));
		}
		selectedOtherDate=day + "/" + month + "/" + year;
		if (CallcycleHelper.getCountonDate(pdbh, "CALLCYCLE_"+projectId,selectedOtherDate)) {
			todayCallcycleAdapter.getFilter().filter(selectedOtherDate);
		}
		else {todayCallcycleAdapter.getFilter().filter(selectedFormatDate);}
		if (TextUtils.isNotEmpty(queryText))
			todayCallcycleAdapter.getFilter().filter(queryText);
		todayCallcycleAdapter.notifyDataSetChanged();
		// Leaves multi-select mode, so a later long press can show the checkboxes again.
		showingCB=false;
		((PlexiceActivity)plexiceContext).hideSearch();
		((PlexiceActivity)plexiceContext).bottomNavigationView.getVisibility();

	}

	/**
	 * Rebuilds the spinner options in strings from lstCallcycleBeat. It adds ALL, then each
	 * distinct non-empty lastorder_status when CallCycleListFilter is on, otherwise each distinct
	 * non-empty route, in first-seen order. The beat button and its layout are shown in both
	 * cases.
	 */
	private void setupFilter() {
		strings.clear();
		if (isCallCycleFilterEnabled) {
			strings.add("ALL");
			for (SMCallcycle smCallcycle : lstCallcycleBeat) {
				if (!TextUtils.isEmpty(smCallcycle.lastorder_status)) {
					if (strings.isEmpty()) {
						strings.add(smCallcycle.lastorder_status);
					} else {
						if (!strings.contains(smCallcycle.lastorder_status))
							strings.add(smCallcycle.lastorder_status);

					}
				}
			}
			beatBtnLL.setVisibility(View.VISIBLE);
			beatBtn.setVisibility(View.VISIBLE);
		} else {
			strings.add("ALL");
			for (SMCallcycle smCallcycle : lstCallcycleBeat) {
				if (!TextUtils.isEmpty(smCallcycle.route)) {
					if (strings.isEmpty()) {
						strings.add(smCallcycle.route);
					} else {
						if (!strings.contains(smCallcycle.route))
							strings.add(smCallcycle.route);

					}
				}
			}
			beatBtnLL.setVisibility(View.VISIBLE);
			beatBtn.setVisibility(View.VISIBLE);
		}
		// After stores from the remote search were inserted, a click on the overlay closes the
		// floating menu.
		if (isSearchStoresSelected)
			viewBlack.performClick();
	}

	/**
	 * Loads the flip-out and flip-in animator sets. Their end listeners read mIsBackVisible,
	 * already flipped by changeViewtoList, and leave exactly one card visible. They also swap the
	 * toggle's icon and label and set isInMapview. On the way back to the list they run
	 * enableDisablePendingSwitch again.
	 */
	private void loadAnimations() {
		mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.anim.out_animation);
		mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.anim.in_animation);

		mSetRightOut.addListener(new android.animation.AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// Only the out set also shows or hides the pending switch and its layout; the in
				// set leaves them alone.
				if (!mIsBackVisible) {
					cardBack.setVisibility(View.INVISIBLE);
					cardFront.setVisibility(View.VISIBLE);
					switchCompat.setVisibility(View.VISIBLE);
					switchLayout.setVisibility(View.VISIBLE);
					viewChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map_view_button, 0, 0,	0);
					isInMapview=false;
					viewChange.setText(getResources().getString(R.string.map_view));
					enableDisablePendingSwitch();
				} else {
					cardBack.setVisibility(View.VISIBLE);
					cardFront.setVisibility(View.INVISIBLE);
					switchCompat.setVisibility(View.INVISIBLE);
					switchLayout.setVisibility(View.INVISIBLE);
					viewChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_list_view_button, 0, 0, 0);
					isInMapview=true;
					viewChange.setText(getResources().getString(R.string.list_view));

				}
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				super.onAnimationRepeat(animation);
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
			}

			@Override
			public void onAnimationPause(Animator animation) {
				super.onAnimationPause(animation);

			}

			@Override
			public void onAnimationResume(Animator animation) {
				super.onAnimationResume(animation);
			}
		});
		mSetLeftIn.addListener(new android.animation.AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				if (!mIsBackVisible) {
					cardBack.setVisibility(View.INVISIBLE);
					cardFront.setVisibility(View.VISIBLE);
					viewChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map_view_button, 0, 0,	0);
					isInMapview=false;
					viewChange.setText(getResources().getString(R.string.map_view));
					enableDisablePendingSwitch();
				} else {
					cardBack.setVisibility(View.VISIBLE);
					cardFront.setVisibility(View.INVISIBLE);
					viewChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_list_view_button, 0, 0, 0);
					isInMapview=true;
					viewChange.setText(getResources().getString(R.string.list_view));

				}
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				super.onAnimationRepeat(animation);
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
			}

			@Override
			public void onAnimationPause(Animator animation) {
				super.onAnimationPause(animation);

			}

			@Override
			public void onAnimationResume(Animator animation) {
				super.onAnimationResume(animation);
			}
		});
	}

	/**
	 * Sets a large camera distance on both cards, 8000 times the display density, e.g. 16000 at
	 * density 2. The 3D flip is then drawn with flatter perspective.
	 */
	private void changeCameraDistance() { int distance = 8000; float scale = getResources().getDisplayMetrics().density * distance;
		cardBack.setCameraDistance(scale); cardFront.setCameraDistance(scale); }

    /**
     * Clears the map and draws one numbered marker for each store in lstCallcycle that has both
     * coordinates. Before that it centres the camera at zoom 16 on the first store, if that store
     * has coordinates. mGoogleMap must already be set, as it is when this is called from
     * onMapReady.
     */
    private void plotMarkers() {
        mGoogleMap.clear();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        plottedMarkers.clear();
        if (lstCallcycle != null && lstCallcycle.size() > 0) {
            String note = lstCallcycle.get(0).getLatitude();
            String note2 = lstCallcycle.get(0).getLongitude();
            if (!TextUtils.isEmpty(note) && !TextUtils.isEmpty(note2) && mGoogleMap != null) {
                LatLng latLng = new LatLng(Double.parseDouble(note), Double.parseDouble(note2));
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                PolylineOptions polylineOptions = new PolylineOptions().width(5).color(Color.BLUE).geodesic(true);

                Marker m;
                // i counts every row, including those without coordinates, so a marker's number is
                // the store's 1-based position in the list.
                int i = 0;
                for (SMCallcycle merchandiseCheckinBeat : lstCallcycle) {
                    i++;

                    note = merchandiseCheckinBeat.getLatitude();
                    note2 = merchandiseCheckinBeat.getLongitude();
                    if (!TextUtils.isEmpty(note) && !TextUtils.isEmpty(note2) && mGoogleMap != null) {
                        latLng = new LatLng(Double.parseDouble(note), Double.parseDouble(note2));
                        markerPoints.add(latLng);
                        routes.add(new LatLng(Double.parseDouble(note), Double.parseDouble(note2)));

                        if (!TextUtils.isEmpty(note) && !TextUtils.isEmpty(note2) && mGoogleMap != null) {
                            LatLng perth = new LatLng(Double.parseDouble(note), Double.parseDouble(note2));
                            m = mGoogleMap.addMarker(new MarkerOptions().position(perth)
                                    .icon(bitmapDescriptorFromVector(getActivity(), R.drawable.ic_map_view_icon, Color.parseColor("#161c6c"), i)));
                            m.setTitle(merchandiseCheckinBeat.getStorename());
                            m.setTag(merchandiseCheckinBeat);
                            plottedMarkers.add(m);
                            // The same listener is set again for each marker. It opens the store
                            // sheet for the tapped marker's SMCallcycle tag and returns false, so
                            // the map also applies its default marker behaviour.
                            mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    showBottomSheet((SMCallcycle) marker.getTag());

                                    return false;
                                }
                            });
                        }
                    }

                }
            }
        }

    }

    /**
     * Renders a marker bitmap of a fixed 80 by 100 pixels, whatever the screen density. The number
     * is drawn in 30 px bold text, centred on x 40 at baseline 45. Then the drawable is drawn onto
     * the same canvas, with bounds covering the whole bitmap.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int vectorDrawableResourceId, @ColorInt int tintColor, int number) {
        int textSize = 30;
        Paint textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setTextSize(textSize);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        Drawable background = ContextCompat.getDrawable(context, vectorDrawableResourceId);
        if (tintColor != 0) {
            background = DrawableCompat.wrap(background);
        }
        background.setBounds(0, 0, 80, 100);
        Bitmap bm = Bitmap.createBitmap(80, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);

        Rect bound = new Rect();
        int x;
        int y;

        textPaint.getTextBounds(String.valueOf(number), 0, String.valueOf(number).length(), bound);
        x = (bm.getWidth() - bound.width()) / 2;
        y = (bm.getHeight() + bound.height()) / 2;
        canvas.drawText(String.valueOf(number), 40, 45, textPaint);

        background.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bm);
    }

    /**
     * Filters the list by the submitted query. An empty query shows every row but keeps the
     * previous queryText. Returning false lets the SearchView do its default handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        if (!TextUtils.isEmpty(query)) {
            todayCallcycleAdapter.getFilter().filter(query);
            this.queryText = query;
        } else {
            todayCallcycleAdapter.getFilter().filter("");
        }
        return false;
    }

    /**
     * Same live filtering as onQueryTextSubmit, run on each change of the text.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        if (!TextUtils.isEmpty(query)) {
            todayCallcycleAdapter.getFilter().filter(query);
            this.queryText = query;
        } else {
            todayCallcycleAdapter.getFilter().filter("");
        }
        return false;
    }

    /**
     * Switch on loads pending rows and shows the add-to-today button. Switch off loads the day's
     * rows and hides it. This fires on user taps, and also on setChecked calls that change the
     * state, such as those in enableDisablePendingSwitch and addFromPendingtoTodays.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            btnAddCallcycle.setVisibility(View.VISIBLE);
            getPendingCallcycle();
        } else {
            isFromCheckedPending = true;
            btnAddCallcycle.setVisibility(View.GONE);
            getTodaysCallcycle();
        }
    }

    /**
     * Called once getMapAsync in a refresh task delivers the map; it configures the map and then
     * plots the markers. setMyLocationEnabled needs location permission, or it throws a
     * SecurityException.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mGoogleMap = googleMap;
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mGoogleMap.setMyLocationEnabled(true);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
        mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
        mGoogleMap.setPadding(0, 200, 0, 150);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(true);
        mGoogleMap.getUiSettings().setAllGesturesEnabled(true);

        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
        // The view reached through ids 1 and 2 under the map view is re-anchored to the bottom
        // right, with a 200 px bottom margin. findViewById returns null when the map's view tree
        // has no such views, and the cast needs a RelativeLayout parent.
        View locationButton = ((View) fragmentView.findViewById(R.id.map).findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
        // position on right bottom
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rlp.setMargins(0, 0, 0, 200);

        plotMarkers();
    }

    /**
     * One dispatcher for every view that registers the fragment as its click listener, including
     * buttons inside the bottom sheets built later. A sheet must have been created before its
     * buttons can arrive here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_addtocallcycle:
                addToCallCycle();
                break;
            case R.id.bt_addtocallcyclecc:
                addFromPendingtoTodays();
                break;
            case R.id.bt_addtocallcyclesrc:
                insertIntoTodaysCallCycle();
                break;
            case R.id.beatBtn:
                showOrderStatusBottomSheet();
                break;
            // Applies an order-status choice. ALL, or no choice, reloads the day's rows; any other
            // value loads through the merchandiser query with orderStatusSelected.
            case R.id.bt_apply:
                mOrderStatusBottomSheet.dismiss();
                if (orderStatusSelected.equalsIgnoreCase("All") || orderStatusSelected.equalsIgnoreCase("")) {
                    getTodaysCallcycle();
                } else {
                    getFilterCallcycle();
                }
                break;
            case R.id.bt_back:
                msearchBottomSheet.dismiss();
                break;
            case R.id.ib_close_selection:
                initStoreListFilter();
                break;
            case R.id.chkAll:
                selectAllStoresSearch(view);
                break;
            case R.id.cb_select_all:
                selectAllStores(view);
                break;
            case R.id.addCCBtn:
                showPendingCCBottomSheet();
                break;
            case R.id.okBtn:
                callCallCycleSearch();
                break;
            case R.id.iv_multireload:
                performMultiReload();
                break;
            case R.id.viewChange:
                changeViewtoList(view);
                break;
        }
    }

    /**
     * Confirms, then reloads every store in lstSelStores through mReloadCallcycle. With nothing
     * selected only a toast is shown, and no dialog opens.
     */
    private void performMultiReload() {
        if(lstSelStores!=null && lstSelStores.size()>0) {

        AlertBottomSheetDialog alertBottomSheetDialogFinish = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId),
                pdbh.getMessage("Main", "MsgReloadmsg", "Do you want to reload data ?", projectId),
                pdbh.getMessage("Main", "MsgOk", "Yes", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                dialog.dismiss();
                if (lstSelStores != null && lstSelStores.size() > 0) {
                    mReloadCallcycle.selectedList.addAll(lstSelStores);
                    mReloadCallcycle.execute();
                }else{
                    Toast.makeText(getActivity(), "Please select stores to reload!", Toast.LENGTH_SHORT).show();
                }
            }
        }, pdbh.getMessage("Main", "MsgCancel", "NO", projectId), new AlertBottomSheetDialog.OnClickListener() {
            @Override
            public void onClick(AlertBottomSheetDialog dialog) {
                dialog.dismiss();
            }
        });
        alertBottomSheetDialogFinish.setCancelable(false);
        alertBottomSheetDialogFinish.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
    }else{
            Toast.makeText(getActivity(), "No Stores selected!", Toast.LENGTH_SHORT).show();

        }


    }

    /**
     * Inverts every row's checked flag rather than setting all rows to the checkbox state, so with
     * a mixed selection the checked and unchecked rows swap. The checkbox tint follows its own
     * state.
     */
    private void selectAllStores(View view) {
        ArrayList<SMCallcycle> lstCallCycle = adapterMerchandiserBeatCallCycle.getLstCallCycle();
        if (view instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) view;

            if (checkBox.isChecked()) {
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
            } else {
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
            }
        }


        if (lstCallCycle != null && lstCallCycle.size() > 0) {
            for (SMCallcycle sdc : lstCallCycle) {
                if (sdc.isChecked) {
                    sdc.setChecked(false);
                } else {
                    sdc.setChecked(true);
                }
            }
            adapterMerchandiserBeatCallCycle.selectAllStores(lstCallCycle);
        }
    }

    /**
     * Sets every search result to the checkbox's state and clears lstSelStores. Before any search
     * has produced an adapter, the checkbox is disabled and unchecked instead.
     */
    private void selectAllStoresSearch(View view) {
        if (adapterSearchCallCycle != null) {
            lstSelStores.clear();
            ArrayList<SMCallcycle> lstCallCycle = adapterSearchCallCycle.getLstCallCycle();

            if (view instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) view;
                checkBox.setEnabled(true);
                if (checkBox.isChecked()) {
                    checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
                } else {
                    checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
                }


                if (lstCallCycle != null && lstCallCycle.size() > 0) {
                    for (SMCallcycle sd : lstCallCycle) {
                        if (checkBox.isChecked()) {
                            sd.setChecked(true);
                        } else {
                            sd.setChecked(false);
                        }
                    }
                    adapterSearchCallCycle.selectAllStores(lstCallCycle);
                }

            }
        } else {
            if (view instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) view;
                checkBox.setEnabled(false);
                checkBox.setChecked(false);
            }
        }


    }

    /**
     * Opens the beat filter dialog with the filter choices and the route of the first merchandiser
     * row. It needs lstMerchandiserCallCycle to be non-empty whenever storeListFilter is, which
     * loadDataMerchandiser arranges. The dialog reports back through filterStoreList.
     */
    public void initStoreListFilter() {
        if (!storeListFilter.isEmpty()) {
            FragmentManager fm = ((PlexiceActivity) getContext()).getSupportFragmentManager();
            smDialog = SMStoreBeatFilterDialogFragment.newInstance(baseForm, getContext(), storeListFilter, lstMerchandiserCallCycle.get(0).route, this);
            smDialog.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
            smDialog.setCancelable(true);
            if (!smDialog.isVisible()) {
                smDialog.show(fm, "SMStoreFilterListDialogFragment");
                smDialog.setFragment(this);
            }
        }
    }

    /**
     * Inserts every checked remote-search result as a new CALLCYCLE row for today. Missing columns
     * are first added with ALTER TABLE, because the insert below writes all of them and SQLite
     * rejects unknown columns.
     */
    private void insertIntoTodaysCallCycle() {

        ContentValues values = new ContentValues();
        long i = 0;
        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "from_search")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD from_search text");
        }
        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "isenable")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD isenable integer");
        }
        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "isviewtask")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD isviewtask integer");
        }

        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "offline")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD offline text");
        }
        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "visitorder")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD visitorder text");
        }
        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "storetype")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD storetype text");
        }
        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "fuseraccountid")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD fuseraccountid text");
        }
        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "fupdatedatetime")){
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD fupdatedatetime text");
        }
        // The account id is written into fuseraccountid, so it is reloaded from Realm if still
        // empty.
        if (TextUtils.isEmpty(mUserAccountId)) {
            getRealmObjects();
        }

        if (adapterSearchCallCycle != null) {

            Date dateNow = Calendar.getInstance().getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            String curDate = simpleDateFormat.format(dateNow) + " 12:00:00 AM";
            // strip leading zeros from month and day
            String[] dateParts = curDate.split("/");
            String month = dateParts[0];
            if (month.length() == 2 && month.charAt(0) == '0')
                month = String.valueOf(month.charAt(1));
            String day = dateParts[1];
            if (day.length() == 2 && day.charAt(0) == '0')
                day = String.valueOf(day.charAt(1));
            String year = dateParts[2];

            String formattedDate = month + "/" + day + "/" + year;


            // If today's rows already use the unpadded date form, new rows use it too, so the date
            // filter in setupRecyclerView finds them. Otherwise the padded form with time is used.
            boolean isExist = CallcycleHelper.getCountonDate(pdbh, "CALLCYCLE_" + projectId, formattedDate);


            for (int i1 = 0; i1 < adapterSearchCallCycle.getLstCallCycle().size(); i1++) {
                SMCallcycle callcycleData = adapterSearchCallCycle.getLstCallCycle().get(i1);

                if (callcycleData.isChecked()) {

                    values.clear();
                    values.put("storecode", callcycleData.getStorecode());
                    values.put("route", callcycleData.getRoute());
                    values.put("beat", callcycleData.getBeat());
                    values.put("storename", callcycleData.getStorename());
                    // Missing coordinates are stored as 0.0, so these columns always hold
                    // parseable text.
                    values.put("latitude", callcycleData.getLatitude() != null ? callcycleData.getLatitude() : "0.0");
                    values.put("longitude", callcycleData.getLongitude() != null ? callcycleData.getLongitude() : "0.0");
                    values.put("call_type", callcycleData.getCallType());

                    if (isExist) {
                        values.put("call_date", formattedDate);
                    } else {
                        values.put("call_date", curDate);
                    }



                    values.put("offline",  TextUtils.isEmpty(callcycleData.offline) ? "" : callcycleData.offline);
                    values.put("visitorder",  TextUtils.isEmpty(callcycleData.visitOrder) ? "" : callcycleData.visitOrder);
                    values.put("storetype",  TextUtils.isEmpty(callcycleData.storeType) ? "" : callcycleData.storeType);

                    // from_search 1 marks rows added from a search; isenable 1 and isviewtask 0
                    // are fixed starting values for new rows.
                    values.put("from_search", "1");
                    values.put("call_type_order", TextUtils.isEmpty(callcycleData.getCallTypeOrder()) ? "" : callcycleData.getCallTypeOrder());
                    values.put("isenable", 1);
                    values.put("isviewtask", 0);

                    values.put("fuseraccountid", mUserAccountId);
                    values.put("fupdatedatetime", DateUtils.getCurrentDate());


                    // i sums the return values of pdbh.insert. Only a positive total counts as
                    // success, which closes the sheet and reloads the day's rows.
                    i += pdbh.insert("CALLCYCLE_" + projectId, values);
                }
            }
        }

        if (i > 0) {
            msearchBottomSheet.dismiss();
            isSearchStoresSelected = true;
            getTodaysCallcycle();
        } else {
            Toast.makeText(getActivity(), "Nothing Selected", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Always shows a new popup; an existing one is dismissed first so only one is on screen.
     */
    public void showLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
            loadingView = new PopupLoadingbar((PlexiceActivity) getActivity());
        } else {
            loadingView = new PopupLoadingbar((PlexiceActivity) getActivity());
        }

        loadingView.ShowDialog();
    }

    //Hide the view of Loading Spinner
    public void hideLoading() {
        // Any exception, including one from a null loadingView, is ignored.
        try {
            loadingView.dismiss();
            loadingView = null;
        }catch (Exception e){}
    }

    /**
     * Runs a remote store search. It needs the search sheet to be open, since searchViewCC is
     * created there. When offline it only shows the connectivity message, and an empty query only
     * sets an error. Otherwise the response body is streamed into a CSV file and passed to
     * parseSearchedCallCycle, which also hides the progress alert.
     */
    private void callCallCycleSearch() {

        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchViewCC.getWindowToken(), 0);

        int mState = NetworkUtil.getNetworkState(getActivity()).getStatus();

        if (mState == NetworkUtil.TYPE_CONNECTING
                || mState == NetworkUtil.TYPE_NOT_CONNECTED || mState == NetworkUtil.TYPE_NO_STATUS) {

            Snackbar.make(searchViewCC, NetworkUtil.getConnectivityStatusString(getActivity()), Snackbar.LENGTH_LONG).show();

        } else {

            if (searchViewCC.getText().toString().isEmpty()) {
                searchViewCC.setError("Require.");
                return;
            }

            String query = searchViewCC.getText().toString();
            // Strips single quotes, carets, tildes and double quotes from the query. The cleaned
            // text is put back into the box and then sent as the search parameter.
            query = query.replaceAll("['^~\"]", "");
            searchViewCC.setText(query);

            AppData.getInstance().mainActivity.showProgressAlert();

            // Refreshes mToken from Realm right before it is used in the Authorization header.
            getRealmObjects();

            // Fixed file name: the concatenation yields Test1.csv in the insert folder, so each
            // search overwrites the last result file.
            String directoryPath = Define.getLocationOfDLInsertFolder() + "Test" + 1 + ".csv";
            final String newcylFile = directoryPath;
            NetworkUtil.initClient(getActivity().getApplicationContext());

            Call<ResponseBody> call = AppData.getInstance().apiInterface.getSMUpdatedDatalist("Bearer " + mToken, "0",
                    projectId, "", "Callcycle", "null", searchViewCC.getText().toString());

            Log.d("SYNC", "KK API Call smupdated " + call.request().url());
            // enqueue runs the request in the background. Retrofit on Android delivers these
            // callbacks on the main thread, so toasts and view work are allowed here.
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.code() == 200) {

                        // The sink and body are closed in finally even if writing fails. Any
                        // exception in writing or parsing deletes the file, hides the progress
                        // alert and asks the user to try again.
                        try {

                            BufferedSink sink = null;

                            sink = Okio.buffer(Okio.sink(new File(newcylFile)));
                            try {
                                sink.writeAll(response.body().source());
                            } finally {
                                sink.close();
                                response.body().close();
                            }

                            parseSearchedCallCycle(newcylFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                            File fi = new File(newcylFile);
                            fi.delete();

                            AppData.getInstance().mainActivity.hideProgressAlert();
                            Toast.makeText(getActivity(), "Try again", Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        AppData.getInstance().mainActivity.hideProgressAlert();
                        Toast.makeText(getActivity(), "Try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    // On a network failure, both the local loading popup and the activity's
                    // progress alert are hidden.
                    hideLoading();
                    AppData.getInstance().mainActivity.hideProgressAlert();
                    Toast.makeText(getActivity(), "Try again", Toast.LENGTH_SHORT).show();
                }

            });
        }
    }

    /**
     * Reads the downloaded CSV into SMCallcycle rows and shows them in the search list. beanReader
     * only reads the header, to size the processor array. listReader then reads every row from the
     * start, header included, which is why the first row is handled separately. The file is
     * deleted in finally, and the progress alert hidden at the end, whatever happened.
     */
    private void parseSearchedCallCycle(String fileLocation) {

        ICsvBeanReader beanReader = null;
        ICsvListReader listReader = null;
        try {

            ArrayList<SMCallcycle> listSearchCC = new ArrayList<>();

            beanReader = new CsvBeanReader(new FileReader(fileLocation), CsvPreference
                    .STANDARD_PREFERENCE);

            listReader = new CsvListReader(new FileReader(fileLocation), CsvPreference.STANDARD_PREFERENCE);

            String[] csvHeaders = beanReader.getHeader(true);
            List<String> requiredHeaders = new ArrayList<>(Arrays.asList(csvHeaders));

            // Every processor is null, so values pass through unconverted. Super CSV still
            // requires each row to have exactly csvHeaders.length columns when processors are
            // passed, and a mismatch throws SuperCsvException, an unchecked exception.
            final CellProcessor[] processors = new CellProcessor[csvHeaders.length];

            List<Object> customerList;

            boolean isHeader = true;

            while (true) {

                customerList = listReader.read(processors);
                // End of file: the collected rows are handed to the search list.
                if (customerList == null) {
                    setCustomAdapter(listSearchCC);
                    break;
                }

                if (!isHeader) {

                    int i = 0;
                    SMCallcycle smCallcycle = new SMCallcycle();
                    boolean isStoreAvailable = false;

                    for (Object column : customerList) {

                        // Null cells become empty strings, so every case below can cast the value
                        // to String.
                        if (column != null) {
                            column = column.toString();
                        } else {
                            column = "";
                        }

                        i++;

                        // Columns are taken by position: 1 storecode, 2 route, 3 beat, 4
                        // storename, 5 call type, 6 call date, 7 call type order, 8 latitude, 9
                        // longitude, 10 visit order, 11 offline and 12 store type. Any further
                        // columns are ignored.
                        switch (i) {
                            case 1:
                                smCallcycle.setStorecode((String) column);

                                // Skip stores already planned on the selected dates
                                isStoreAvailable = CallcycleHelper.isStoreAvailable(projectId,
                                        " Where storecode = '" + ((String) column).replace("'", "''") + "' and call_type <> 'Pending' COLLATE NOCASE AND " +
                                                "(call_date = '" +
                                                selectedFormatDate + "' OR call_date = '" + selectedOtherDate + "')");
                                break;
                            case 2:
                                smCallcycle.setRoute((String) column);
                                break;
                            case 3:
                                smCallcycle.setBeat((String) column);
                                break;
                            case 4:
                                smCallcycle.setStorename((String) column);
                                break;
                            case 5:
                                smCallcycle.setCallType((String) column);
                                break;
                            case 6:
                                smCallcycle.setCallDate((String) column);
                                break;
                            case 7:
                                smCallcycle.setCallTypeOrder((String) column);
                                break;
                            case 8:
                                smCallcycle.setLatitude((String) column);
                                break;
                            case 9:
                                smCallcycle.setLongitude((String) column);
                                break;
                            case 10:
                                smCallcycle.visitOrder = (String) column;
                                break;

                            case 11:
                                smCallcycle.offline = (String) column;
                                break;

                            case 12:
                                smCallcycle.storeType = (String) column;
                                break;

                        }
                    }

                    // Stores already planned for the selected date under a non-pending call type
                    // are left out of the results.
                    if (!isStoreAvailable) {
                        listSearchCC.add(smCallcycle);
                    }

                } else {

                    // A header with fewer than seven columns stops parsing with an alert. The
                    // break leaves the loop before any result is shown.
                    if (customerList.size() < 7) {

                        new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, "Missing Columns!!!", "Some " +
                                "CALLCYCLE columns are missing!", "OK", null, "", null).show
                                (getActivity().getSupportFragmentManager(), "AlertBottomSheet");

                        break;
                    }
                }

                isHeader = false;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (beanReader != null) beanReader.close();
                if (listReader != null) listReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            File fi = new File(fileLocation);
            fi.delete();
        }
        AppData.getInstance().mainActivity.hideProgressAlert();
    }

    /**
     * Needs recyclerView from the search sheet. An empty result only shows a toast and leaves the
     * previous adapter in place.
     */
    private void setCustomAdapter(ArrayList<SMCallcycle> listCallCycle) {


        if (listCallCycle != null && listCallCycle.size() > 0) {

            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(llm);

            adapterSearchCallCycle = new AdapterSearchCallCycle(this);
            adapterSearchCallCycle.setLstCallCycle(listCallCycle);
            recyclerView.setAdapter(adapterSearchCallCycle);
            adapterSearchCallCycle.notifyDataSetChanged();

        } else
            Toast.makeText(getActivity(), "No Stores available!", Toast.LENGTH_SHORT).show();
    }

/**
 * Moves checked, enabled pending rows into today's call cycle by updating them in place. Each row
 * gets call_type TODAY, from_search 1, today's date and, when non-zero, today's call type order. A
 * store already present today under another call type is unchecked and skipped instead.
 */
private void addFromPendingtoTodays() {


        ArrayList<SMCallcycle> lstSMC = new ArrayList<>();
        boolean resultExists = false;
        boolean result = false;

        for (SMCallcycle smc : listPendingCallCycle) {

            if (smc.isChecked == true) {
                if (!smc.isDisableInPending()) {
                    lstSMC.add(smc);
                }
            }
        }

        if (lstSMC.size() > 0) {

            // Order number taken from today's rows; a value of 0 leaves call_type_order untouched.
            int callTypeOrder = CallcycleHelper.getCallTypeOrderForToday(projectId);

            Calendar c = Calendar.getInstance();
            Date dt = c.getTime();

            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            String dateCreated = sdf.format(dt);
            dateCreated =dateCreated + " " + "12:00:00 AM";

            String dateCheck = dateCreated;

            String[] arrSplitDate = dateCreated.split("/");

            String month = arrSplitDate[0];
            if (month.length() == 2) {
                if (month.charAt(0) == '0') {
                    month = String.valueOf(month.charAt(1));
                }
            }

            String day = arrSplitDate[1];
            if (day.length() == 2) {
                if (day.charAt(0) == '0') {
                    day = String.valueOf(day.charAt(1));
                }
            }

            String year = arrSplitDate[2];
            dateCreated = month + "/" + day + "/" + year;

            // Same date choice as in insertIntoTodaysCallCycle: the unpadded form when today's
            // rows already use it.
            if (CallcycleHelper.getCountonDate(pdbh, "CALLCYCLE_" + projectId, dateCreated)) {
                dateCheck = dateCreated;
            }

            for (SMCallcycle smc : lstSMC) {


                // Single quotes in the store code are doubled, so the value stays inside the SQL
                // string literal.
                boolean resultexists = CallcycleHelper.isStoreAvailableBeat(projectId, " Where storecode = '" + String.valueOf(smc.storecode).replace("'", "''") + "' and " +
                        "call_type<>'PENDING' COLLATE NOCASE and " + " call_type<>'NEXT DAY' COLLATE NOCASE AND call_date = '"
                        + dateCheck + "'"

                );


                if (!resultexists) {

                    if (!pdbh.checkColumn("CALLCYCLE_" + baseForm.projectInfo.projectId, "from_search")) {

                        pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + baseForm.projectInfo.projectId + " ADD from_search text");
                    }

                    ContentValues cv = new ContentValues();
                    cv.put("call_type", "TODAY");
                    cv.put("from_search", "1");
                    cv.put("call_date", dateCheck);
                    if (callTypeOrder != 0)
                        cv.put("call_type_order", callTypeOrder);
                    pdbh.updateVals("CALLCYCLE_" + projectId, cv, "_id='" + smc.getId() + "'");
                    result = true;

                } else {

                    smc.setChecked(false);
                    resultExists = true;
                }
            }

            // If any store already existed, that message wins, even when other stores were added.
            if (resultExists) {

                Toast.makeText(getActivity(), "Stores already exists!", Toast.LENGTH_SHORT).show();
            } else {

                if (result) {
                    Toast.makeText(getActivity(), "Added to Todays Callcycle!", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getActivity(), "Something wrong!", Toast.LENGTH_SHORT).show();
            }

            mPendingCCBottomSheet.dismiss();

            // Turning the switch off also fires onCheckedChanged, which starts its own load of the
            // day's rows.
            if (result) {
                switchCompat.setChecked(false);

                getTodaysCallcycle();
            }
        } else {

            Toast.makeText(getActivity(), "Please select store!", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Shows the sheet for a tapped map marker, with the same status, time, reload and open rules
     * as a list row in TodayCallcycleAdapter. The dependency record in _objectMap can force
     * colorNum to 0. A colorNum of 0 blocks opening the store and instead explains which check
     * failed.
     */
    private void showBottomSheet(SMCallcycle callCycle) {
        mMapBottomSheet = new BottomSheetDialog(getActivity());
        View view = getLayoutInflater().inflate(R.layout.bottomsheetcallcycle, null);
        mMapBottomSheet.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout mainLL = view.findViewById(R.id.mainLL);
        AppCompatImageView ivStoreDirection = view.findViewById(R.id.iv_store_direction);
        TextView tvStoreName = view.findViewById(R.id.tv_store_name),
                tvInTime = view.findViewById(R.id.tv_in_time),
                tvOutTime = view.findViewById(R.id.tv_out_time),
                tvTimeRemaining = view.findViewById(R.id.tv_time_remaining),
                tvStatus = view.findViewById(R.id.tv_store_status);
        AppCompatImageView ivTime = view.findViewById(R.id.ivTime);
        AppCompatImageView ivReload = view.findViewById(R.id.iv_reload);
        AppCompatImageView  imgSync = view.findViewById(R.id.imgSync);
        AppCompatTextView tv_sync_status = view.findViewById(R.id.tv_sync_status);
        View vv = view.findViewById(R.id.vvOut);

        SMCallcycle callcycle = callCycle;
        if (callcycle != null) {
            SMCallcycle thisCall = _objectMap.get(callcycle.storecode);
            if (thisCall != null) {
                if (!thisCall.isCounteractionOk) {
                    callcycle.setColorNum(0);
                } else if (!thisCall.isHDependencyOk) {
                    callcycle.setColorNum(0);
                } else if (!thisCall.isTaskDependencyOk) {
                    callcycle.setColorNum(0);
                } else if (!thisCall.isCategoryDependencyOk) {
                    callcycle.setColorNum(0);
                }
            }
            final int colorNum = callcycle.colorNum;
            // Colors ==========
            switch (colorNum) {
                case 3: //Completed
                    tvStatus.setText(getResources().getString(R.string.completed));
                    tvStatus.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.completed));
                    imgSync.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.synced));
                    tv_sync_status.setText(getResources().getString(R.string.synced));
                    break;
                case 2: //Loaded
                    tvStatus.setText(getResources().getString(R.string.loaded));
                    tvStatus.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.rejected));
                    break;
                case 1: //Started
                    tvStatus.setText(getResources().getString(R.string.started));
                    tvStatus.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.started));
                    break;
                case 0: //notloaded
                default:
                    tvStatus.setText(getResources().getString(R.string.not_loaded));
                    tvStatus.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.notloaded));
                    break;
            }
            // datastatus 1 shows synced; 0 and every other value show not synced.
            switch (callcycle.datastatus) {
                case 0: //notsynced
                    imgSync.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.notsynced));
                    tv_sync_status.setText(getResources().getString(R.string.not_synced));
                    break;
                case 1: //synced
                    imgSync.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.synced));
                    tv_sync_status.setText(getResources().getString(R.string.synced));
                    break;
                default: //notsynced
                    imgSync.setBackgroundTintList(ContextCompat.
                            getColorStateList(getActivity(), R.color.notsynced));
                    tv_sync_status.setText(getResources().getString(R.string.not_synced));
                    break;
            }
            // =================

            if (callcycle.colorcode != null && !TextUtils.isEmpty(callcycle.colorcode)) {
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                shape.setColor(Color.parseColor(callcycle.colorcode));
            }

            tvStoreName.setText(callcycle.getStorename());
            final String msgStart = pdbh.getMessage("StoreStatus", "MsgStart", "Start", projectId);
            final String msgEnd = pdbh.getMessage("StoreStatus", "MsgEnd", "End", projectId);

            // A stored reason that is neither the localized Start nor the End message marks the
            // visit rejected, and both time fields then show the rejection time.
            if (callcycle.reason != null && callcycle.reason.length() > 0 &&
                    !callcycle.reason.equalsIgnoreCase(msgStart) &&
                    !callcycle.reason.equalsIgnoreCase(msgEnd)) {
                tvStatus.setText(getResources().getString(R.string.rejected));
                tvStatus.setBackgroundTintList(ContextCompat.
                        getColorStateList(getActivity(), R.color.rejected));
                String rejectedTime = pdbh.getRejectedTime(projectId, callcycle.storecode);
                ivTime.setVisibility(View.GONE);
                tvTimeRemaining.setVisibility(View.GONE);
                vv.setVisibility(View.GONE);
                tvInTime.setVisibility(View.VISIBLE);
                tvOutTime.setVisibility(View.VISIBLE);
                tvInTime.setText(rejectedTime);
                tvOutTime.setText(rejectedTime);

            } else {
                tvInTime.setVisibility(View.VISIBLE);
                tvOutTime.setVisibility(View.VISIBLE);
                // inTime and outTime must not be null here, since their length is read without a
                // check.
                if (callcycle.inTime.length() > 0) {
                    tvInTime.setText(callcycle.inTime);
                }
                if (callcycle.outTime.length() > 0) {
                    tvOutTime.setText(callcycle.outTime);
                }
                if (isShowTimeDifference) {
                    ivTime.setVisibility(View.VISIBLE);
                    tvTimeRemaining.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(callcycle.timeDifference))
                        tvTimeRemaining.setText(callcycle.timeDifference);
                } else {
                    ivTime.setVisibility(View.GONE);
                    tvTimeRemaining.setVisibility(View.GONE);
                    vv.setVisibility(View.GONE);
                }
            }
            mainLL.setTag(callcycle);

            // Opens the maps app named by setClassName, with the store coordinates as destination.
            // If that app cannot be found, any app that handles the URI is tried, and only then
            // does a toast ask for a maps app.
            ivStoreDirection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(callCycle.latitude) &&
                            !TextUtils.isEmpty(callCycle.longitude)) {
                        String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr="
                                + callCycle.latitude + "," + callCycle.longitude);

                        Intent gmmIntentUri = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(uri));
                        gmmIntentUri.setClassName("com.google.android.apps.maps",
                                "com.google.android.maps.MapsActivity");
                        try {
                            startActivity(gmmIntentUri);
                        } catch (ActivityNotFoundException ex) {
                            try {
                                Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(uri));
                                startActivity(unrestrictedIntent);
                            } catch (ActivityNotFoundException innerEx) {
                                Toast.makeText(mContext.getApplicationContext(),
                                        "Please Install/Enable google map application",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    } else
                        Toast.makeText(getActivity(),
                                "Latitude/Longitude not available for this store!",
                                Toast.LENGTH_SHORT).show();
                }
            });
            // Reload. Stores flagged offline 1 are downloaded again through the offline path,
            // without a network check. Other stores need a connection, and their masters are
            // deleted before the download starts.
            ivReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMapBottomSheet.dismiss();
                    bottomCallcycle = callCycle;
                    if (callCycle != null
                            && !TextUtils.isEmpty(callCycle.offline)
                            && callCycle.offline.equalsIgnoreCase("1")) {
                        SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                        syncManager.lstDownloadMasters.clear();
                        syncManager.lstUploadMasters.clear();
                        syncManager.UpdateSyncStatus(SyncStatusType.Initialising,
                                mContext.getString(R.string.sync_initializing));
                        ArrayList<String> lstStores = new ArrayList<>();
                        lstStores.add(callCycle.storecode);
                        syncManager.initOfflineDownloading(projectId,
                                mUserAccountId, mUserName, lstStores, true, null);
                    } else if (checkInternet()) {
                        ArrayList<String> lstStores = new ArrayList<>();
                        SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                        syncManager.lstDownloadMasters.clear();
                        syncManager.lstUploadMasters.clear();
                        syncManager.UpdateSyncStatus(SyncStatusType.Initialising,
                                mContext.getString(R.string.sync_initializing));
                        QuestionResponseHelper.deleteMastersOnRelaod(projectId, callCycle.storecode);
                        lstStores.add(callCycle.storecode);
                        syncManager.initStoreMastersDownloading(projectId, lstStores, true, null);
                    }
                }
            });
            // Opens a loaded store; the flags decide whether attendance, a geofence check or both
            // must come first. Face attendance with no record today opens the attendance screen.
            // With self-attendance geofencing and geofencing required, checkGeofence and
            // showAlertGeofencing decide. When no check applies, the form builder's click listener
            // opens the store.
            mainLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (colorNum != 0) {
                        mMapBottomSheet.dismiss();
                        SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                        syncManager.lstDownloadMasters.clear();

                        if (isAttendanceFaceApi) {
                            boolean isAttendance = pdbh.checkTodayAttendanceFaceApi(DateUtils.
                                    getCurrentDate(),mUserAccountId,isCamera,projectId);
                            if (!isAttendance) {
                                CallcycleHelper.startAttendanceActivity(requireActivity(), projectId,
                                        "Yes",callCycle.getStorecode());
                                Toast.makeText(getActivity(), "Face attendance is enabled",
                                        Toast.LENGTH_LONG).show();
                                return;
                            } else {
                                if (isSelfAttendanceGeofence) {
                                    if (isGeoFencingRequiredAttendance) {

                                        // Without both coordinates nothing happens on this path.
                                        if (callCycle.getLatitude() != null &&
                                                callCycle.getLongitude() != null &&
                                                callCycle.getLatitude().length() > 0 &&
                                                callCycle.getLongitude().length() > 0) {

                                            checkGeofence(callCycle.getLatitude(), callCycle.getLongitude());
                                            showAlertGeofencing(dist, v);
                                            return;
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), "Face attendance is enabled, " +
                                                "Please enable geofence flag", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                } else {
                                    baseForm.formBuilder.btnClickListener.onClick(v);
                                    return;
                                }
                            }
                        } else {
                            if (isSelfAttendanceGeofence) {
                                if (isGeoFencingRequiredAttendance) {

                                    if (callCycle.getLatitude() != null &&
                                            callCycle.getLongitude() != null &&
                                            callCycle.getLatitude().length() > 0 &&
                                            callCycle.getLongitude().length() > 0) {

                                        if (isAttendanceInsideGeofence) {
                                            boolean isAttendance = pdbh.checkTodayAttendanceFaceApi(DateUtils.
                                                    getCurrentDate(),mUserAccountId,isCamera,projectId);
                                            if (!isAttendance) {
                                                checkGeofence(callCycle.getLatitude(), callCycle.getLongitude());
                                                showAlertGeofencing(dist, v);
                                                return;
                                            } else {
                                                baseForm.formBuilder.btnClickListener.onClick(v);
                                                return;
                                            }
                                        } else {
                                            checkGeofence(callCycle.getLatitude(), callCycle.getLongitude());
                                            showAlertGeofencing(dist, v);
                                            return;
                                        }
                                    } else {
                                        if (isAttendanceFaceApi) {
                                            boolean isAttendance = pdbh.checkTodayAttendanceFaceApi(DateUtils.
                                                    getCurrentDate(),mUserAccountId,isCamera,projectId);
                                            if (!isAttendance) {
                                                CallcycleHelper.startAttendanceActivity(requireActivity(), projectId,
                                                        "Yes",callCycle.getStorecode());
                                                Toast.makeText(getActivity(), "Face attendance is enabled",
                                                        Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                        }
                                    }
                                } else if (isAttendanceFaceApi) {
                                    boolean isAttendance = pdbh.checkTodayAttendanceFaceApi(DateUtils.
                                            getCurrentDate(),mUserAccountId,isCamera,projectId);
                                    if (!isAttendance) {
                                        CallcycleHelper.startAttendanceActivity(requireActivity(), projectId,
                                                "Yes",callCycle.getStorecode());
                                        Toast.makeText(getActivity(), "Face attendance is enabled",
                                                Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "Face attendance is enabled, " +
                                            "Please enable geofence flag", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } else if (isStoreAttendanceStatus) {
                                boolean isAttendance = pdbh.checkTodayAttendanceFaceApi(DateUtils.
                                        getCurrentDate(),mUserAccountId,false,projectId);
                                if (!isAttendance) {
                                    CallcycleHelper.startAttendanceActivity(requireActivity(), projectId,
                                            "Yes",callCycle.getStorecode());
                                    return;
                                } else {
                                    baseForm.formBuilder.btnClickListener.onClick(v);
                                    return;
                                }
                            } else {
                                baseForm.formBuilder.btnClickListener.onClick(v);
                                return;
                            }
                        }
                    } else {
                        // Not loaded: the first failed dependency check is named, or a reload is
                        // suggested when all checks passed.
                        SMCallcycle callcycle = thisCall;
                        if (callcycle != null) {
                            if (!callcycle.isCounteractionOk) {
                                Toast.makeText(getActivity(), "Counteraction not mapped properly! ",
                                        Toast.LENGTH_LONG).show();

                            } else if (!callcycle.isHDependencyOk) {
                                Toast.makeText(getActivity(), "HDependency not mapped properly! ",
                                        Toast.LENGTH_LONG).show();

                            } else if (!callcycle.isTaskDependencyOk) {
                                Toast.makeText(getActivity(), "Task Dependency not mapped properly! ",
                                        Toast.LENGTH_LONG).show();

                            } else if (!callcycle.isCategoryDependencyOk) {
                                Toast.makeText(getActivity(), "Category Dependency not mapped properly! ",
                                        Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(getActivity(), "Please Reload task and try again",
                                        Toast.LENGTH_LONG).show();
                            }
                            return;
                        }
                    }
                }
            });
        }
        mMapBottomSheet.show();
    }

    /**
     * Shows the merchandiser-beat rows in a sheet forced to full screen height, expanded, with a
     * peek height equal to the display height so it cannot rest half-open. The add, select-all and
     * filter buttons report to onClick; the back arrow only dismisses.
     */
    private void showBeatBottomSheet(){
        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_beat_callcycle,
                null);
        mBottomSheetDialog.setContentView(view);
        FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);


        RecyclerView rv_nextday_callcycle = view.findViewById(R.id.rv_nextday_callcycle);
        Button bt_addtocallcycle = view.findViewById(R.id.bt_addtocallcycle);
        AppCompatImageView bt_back = view.findViewById(R.id.bt_back_beat);
        CheckBox cb_select_all = view.findViewById(R.id.cb_select_all);
        ImageButton cb_close_selection = view.findViewById(R.id.ib_close_selection);
        cb_select_all.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));

        cb_close_selection.setOnClickListener(this);
        bt_addtocallcycle.setOnClickListener(this);
        cb_select_all.setOnClickListener(this);

        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        rv_nextday_callcycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterMerchandiserBeatCallCycle = new AdapterMerchandiserBeatCallCycle(this);
        adapterMerchandiserBeatCallCycle.setLstCallCycle(lstMerchandiserCallCycle);
        rv_nextday_callcycle.setAdapter(adapterMerchandiserBeatCallCycle);
        adapterMerchandiserBeatCallCycle.notifyDataSetChanged();

        mBottomSheetDialog.show();

    }

    /**
     * Creates the remote-search sheet and stores its search box, list and select-all checkbox in
     * fields. callCallCycleSearch, setCustomAdapter and selectAllStoresSearch rely on those
     * fields, so this sheet must be built before any of them runs.
     */
    private void showCallcycleSearchBottomSheet() {
        msearchBottomSheet = new BottomSheetDialog(getActivity(), R.style.BottomSheetStyle);
        View v = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_search_callcycle, null);

        msearchBottomSheet.setContentView(v);
        FrameLayout bottomSheet = msearchBottomSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.setBackgroundResource(R.drawable.shape_pager_border_bottom_sheet);

        searchViewCC = v.findViewById(R.id.searchViewcc);
        recyclerView = v.findViewById(R.id.rvStoreList);
        checkBoxAll = v.findViewById(R.id.chkAll);
        Button btnAddToCallCycle = v.findViewById(R.id.bt_addtocallcyclesrc);

        AppCompatImageView btnBack = v.findViewById(R.id.bt_back);


        Button btnOk = v.findViewById(R.id.okBtn);

        checkBoxAll.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));

        btnOk.setOnClickListener(this);
        checkBoxAll.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnAddToCallCycle.setOnClickListener(this);
        msearchBottomSheet.show();
    }

    /**
     * Lets the user pick one of strings. The choice is kept in orderStatusSelected, with ALL
     * stored as empty, and is only applied when bt_apply reaches onClick. A Spinner reports its
     * initial selection once laid out, so opening the sheet already selects the first option and
     * sets isOrderStatusFilter.
     */
    private void showOrderStatusBottomSheet() {
        mOrderStatusBottomSheet = new BottomSheetDialog(getActivity());
        View v = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_order_callcycle, null);

        mOrderStatusBottomSheet.setContentView(v);
        FrameLayout bottomSheet = mOrderStatusBottomSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.setBackgroundResource(R.drawable.shape_pager_border_bottom_sheet);

        final Spinner spnFilter = v.findViewById(R.id.spn_filter);

        Button btApply = v.findViewById(R.id.bt_apply);
        btApply.setOnClickListener(this);

        if (!strings.isEmpty()) {
            spnFilter.setVisibility(View.VISIBLE);
            spnFilter.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, strings));
        }

        spnFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                isOrderStatusFilter = true;
                if (spnFilter.getItemAtPosition(position).toString().equalsIgnoreCase("ALL")) {
                    orderStatusSelected = "";
                } else {
                    orderStatusSelected = spnFilter.getItemAtPosition(position).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mOrderStatusBottomSheet.show();
    }

    /**
     * Loads the pending rows for the selected day in both date forms and shows them with
     * checkboxes. The sheet only opens when there is at least one row. dd and mm hold the unpadded
     * first and second parts, month then day, so the rebuilt value keeps the M/d order.
     */
    private void showPendingCCBottomSheet() {
        final String[] s = selectedFormatDate.split("/");
        final String MM = s[0], DD = s[1], YYYY = s[2];
        // Strip a leading zero from the first two date parts
        String dd = MM, mm = DD;
        if (MM.length() == 2) {
            char cDD = MM.charAt(0);
            if (cDD == '0') {
                dd = String.valueOf(MM.charAt(1));
            } else
                dd = MM;
        }
        if (DD.length() == 2) {
            char cDD = DD.charAt(0);
            if (cDD == '0') {
                mm = String.valueOf(DD.charAt(1));
            } else
                mm = DD;
        }

        selectedOtherDate = dd+"/"+mm+"/"+YYYY;
         listPendingCallCycle = CallcycleHelper.getPendingCallCycleDate(projectId, selectedFormatDate,selectedOtherDate);

        mPendingCCBottomSheet = new BottomSheetDialog(getActivity());
        View v = getLayoutInflater().inflate(R.layout.dialog_pending_callcycle, null);
        mPendingCCBottomSheet.setContentView(v);
        FrameLayout bottomSheet = mPendingCCBottomSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.setBackgroundResource(R.drawable.shape_pager_border_bottom_sheet);

        RecyclerView rvPending = v.findViewById(R.id.rv_pending_callcycle);
        Button btnAddtoCC = v.findViewById(R.id.bt_addtocallcyclecc);
        btnAddtoCC.setOnClickListener(this);

        rvPending.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterPendingCallCycle = new AdapterPendingCallCycle(listPendingCallCycle);
        rvPending.setAdapter(adapterPendingCallCycle);
        adapterPendingCallCycle.notifyDataSetChanged();

        if(listPendingCallCycle != null && listPendingCallCycle.size() > 0) {
            mPendingCCBottomSheet.show();
        }else{
            Toast.makeText(getActivity(),"No Pending Callcycle available for selected date!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the flip between the list card and the map card, and flips mIsBackVisible at once;
     * the animators' end listeners apply the final visibilities.
     */
    public void changeViewtoList(View v) {
        if (!mIsBackVisible) {
            mSetRightOut.setTarget(cardFront);
            mSetRightOut.setTarget(switchCompat);
            mSetRightOut.setTarget(switchLayout);
            mSetLeftIn.setTarget(cardBack);
            mSetRightOut.start();
            mSetLeftIn.start();
            mIsBackVisible = true;
        } else {
            mSetRightOut.setTarget(cardBack);
            mSetLeftIn.setTarget(cardFront);
            mSetLeftIn.setTarget(switchCompat);
            mSetLeftIn.setTarget(switchLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
            mIsBackVisible = false;
        }
    }

    /**
     * Live filter for the text box below the calendar, with the same rules as onQueryTextChange.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!TextUtils.isEmpty(charSequence)) {
            todayCallcycleAdapter.getFilter().filter(charSequence);
            this.queryText = String.valueOf(charSequence);
        } else {
            todayCallcycleAdapter.getFilter().filter("");
        }
    }

    /**
     * Turns the dialog's column-to-value map into two aligned pipe-joined strings and filters the
     * merchandiser list with them. Entries whose value is ALL are skipped. For example, route R1
     * and beat ALL give columnMap route and filterString R1. Both strings grow in the same loop,
     * so their order matches even though HashMap order is unspecified.
     */
    public void filterStoreList(HashMap<String, String> mapStoreFilter) {

        for (String s : mapStoreFilter.keySet()) {
            if (!mapStoreFilter.get(s).equalsIgnoreCase("ALL")) {
                columnMap = TextUtils.isNotEmpty(columnMap) ? columnMap + "|" + s : s;
                filterString = (TextUtils.isNotEmpty(filterString) ? filterString + "|" : "") + mapStoreFilter.get(s);
            }
        }
        Log.d("filterStoreList", filterString + "  " + columnMap);
        adapterMerchandiserBeatCallCycle.getFilter().filter(filterString);

    }

    /**
     * Builds the comparison key for one row. It joins, in columnMap order, the row's value for
     * each named column with a pipe, so columns route|beat on a row with route R1 and beat B2 give
     * R1|B2. An unknown column name adds nothing but its separator, and a null field adds the text
     * null.
     */
    public String getCallCycleForColumn(String columnMap, SMCallcycle smCallcycle) {
        String stringData = "";
        if (TextUtils.isNotEmpty(columnMap)) {
            String cols[] = columnMap.split("\\|");
            for (int i = 0; i < cols.length; i++) {
                if (!cols[i].equalsIgnoreCase("All")) {
                    if (i != 0) {
                        stringData = stringData + "|";
                    }
                    if (cols[i].equalsIgnoreCase("_id"))
                        stringData = stringData + smCallcycle._id;
                    if (cols[i].equalsIgnoreCase("storecode"))
                        stringData = stringData + smCallcycle.storecode;
                    if (cols[i].equalsIgnoreCase("channel"))
                        stringData = stringData + smCallcycle.channel;
                    if (cols[i].equalsIgnoreCase("userid"))
                        stringData = stringData + smCallcycle.userid;
                    if (cols[i].equalsIgnoreCase("username"))
                        stringData = stringData + smCallcycle.username;
                    if (cols[i].equalsIgnoreCase("color_code"))
                        stringData = stringData + smCallcycle.colorcode;
                    if (cols[i].equalsIgnoreCase("perfect"))
                        stringData = stringData + smCallcycle.perfect;
                    if (cols[i].equalsIgnoreCase("latitude"))
                        stringData = stringData + smCallcycle.latitude;
                    if (cols[i].equalsIgnoreCase("longitude"))
                        stringData = stringData + smCallcycle.longitude;
                    if (cols[i].equalsIgnoreCase("region"))
                        stringData = stringData + smCallcycle.region;
                    if (cols[i].equalsIgnoreCase("state"))
                        stringData = stringData + smCallcycle.state;
                    if (cols[i].equalsIgnoreCase("city"))
                        stringData = stringData + smCallcycle.city;
                    if (cols[i].equalsIgnoreCase("enrollment"))
                        stringData = stringData + smCallcycle.enrollment;
                    if (cols[i].equalsIgnoreCase("route"))
                        stringData = stringData + smCallcycle.route;
                    if (cols[i].equalsIgnoreCase("beat"))
                        stringData = stringData + smCallcycle.beat;
                    if (cols[i].equalsIgnoreCase("packet"))
                        stringData = stringData + smCallcycle.packet;
                    if (cols[i].equalsIgnoreCase("maxpacket"))
                        stringData = stringData + smCallcycle.maxPacket;
                    if (cols[i].equalsIgnoreCase("storename"))
                        stringData = stringData + smCallcycle.storename;
                    if (cols[i].equalsIgnoreCase("kyc_status"))
                        stringData = stringData + smCallcycle.kyc_status;
                    if (cols[i].equalsIgnoreCase("lastorder_status"))
                        stringData = stringData + smCallcycle.lastorder_status;
                    if (cols[i].equalsIgnoreCase("kyc_colorcode"))
                        stringData = stringData + smCallcycle.kyc_colorcode;
                    if (cols[i].equalsIgnoreCase("lastorder_colorcode"))
                        stringData = stringData + smCallcycle.lastorder_colorcode;
                    if (cols[i].equalsIgnoreCase("store_address"))
                        stringData = stringData + smCallcycle.store_address;
                    if (cols[i].equalsIgnoreCase("call_type"))
                        stringData = stringData + smCallcycle.callType;
                    if (cols[i].equalsIgnoreCase("call_date"))
                        stringData = stringData + smCallcycle.callDate;
                    if (cols[i].equalsIgnoreCase("call_type_order"))
                        stringData = stringData + smCallcycle.getCallTypeOrder();
                    if (cols[i].equalsIgnoreCase("area"))
                        stringData = stringData + smCallcycle.area;
                    if (cols[i].equalsIgnoreCase("muserid"))
                        stringData = stringData + smCallcycle.muserid;


                } else {
                    stringData = stringData + "";
                }
            }
        }
        return stringData;
    }

    /**
     * Enters multi-select mode once. It adds the select-all bar to the toolbar and marks only rows
     * with colorNum 0, the not-loaded ones, to show a checkbox.
     */
    public void showCB(String colorCode) {
        if (!showingCB) {
            createSelectAllLayout();
            showingCB = true;
            if (todayCallcycleAdapter != null && todayCallcycleAdapter.getData().size() > 0) {
                for (SMCallcycle smCallcycle : todayCallcycleAdapter.getData()) {
                    if (smCallcycle.colorNum == 0) {
                        smCallcycle.showCBInTodayCallCycle = true;
                    }
                }
            }
            if (todayCallcycleAdapter != null) {
                todayCallcycleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Inflates the select-all bar into the activity toolbar once; if the activity already holds a
     * bar, nothing is rebuilt or rebound. It hides the home button and binds the select-all, close
     * and multi-reload controls.
     */
    private void createSelectAllLayout() {

        if (((PlexiceActivity) plexiceContext).ll != null) {
            return;
        }
        ((PlexiceActivity) plexiceContext).ll = new LinearLayout(plexiceContext);
        ((PlexiceActivity) plexiceContext).ll = (LinearLayout) ((PlexiceActivity) plexiceContext).getLayoutInflater().inflate(R.layout.layout_multi_check, ((PlexiceActivity) plexiceContext).ll, false);
        ((PlexiceActivity) plexiceContext).toolbar.addView(((PlexiceActivity) plexiceContext).ll);
        ((PlexiceActivity) plexiceContext).getSupportActionBar().setDisplayShowHomeEnabled(false);
        ((PlexiceActivity) plexiceContext).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        chkSelectAll = ((PlexiceActivity) plexiceContext).ll.findViewById(R.id.selectAll);
        btnCloseCheck = ((PlexiceActivity) plexiceContext).ll.findViewById(R.id.btnCloseCross);
        iv_multireload = ((PlexiceActivity) plexiceContext).ll.findViewById(R.id.iv_multireload);
        iv_multireload.setOnClickListener(this);
        chkSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select all picks at most multiReloadCount not-loaded rows among those shown;
                // with a cap of 5 and 8 such rows, the first 5 are checked. Rows are reset first,
                // so the cap counts from zero.
                if (todayCallcycleAdapter.getData() != null) {
                    lstSelStores.clear();
                    int count = 0;
                    if (isChecked) {
                        for (SMCallcycle smCallcycle : lstCallcycle) {
                            smCallcycle.setChecked(false);
                        }
                        if (todayCallcycleAdapter != null) {
                            todayCallcycleAdapter.notifyDataSetChanged();
                        }
                    }
                    for (SMCallcycle callcycle : todayCallcycleAdapter.getData()) {
                        if (count < multiReloadCount) {
                            if (isChecked) {
                                if (callcycle.colorNum == 0) {
                                    count++;
                                    selectedCount = count;
                                    callcycle.setChecked(isChecked);
                                    lstSelStores.add(callcycle.getStorecode());
                                }

                            } else {
                                // When unchecking, count only goes down, so it never reaches the
                                // cap and every shown row is unchecked.
                                count--;
                                selectedCount = count;
                                callcycle.setChecked(isChecked);
                                if (lstSelStores != null && lstSelStores.size() > 0) {
                                    lstSelStores.remove(callcycle.getStorecode());
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (todayCallcycleAdapter != null) {
                    todayCallcycleAdapter.notifyDataSetChanged();
                }
            }
        });

        // Leaves multi-select mode: every row is unchecked, its checkbox hidden, and the selection
        // emptied.
        btnCloseCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PlexiceActivity) plexiceContext).hideSearch();

                if (lstCallcycle != null) {
                    showingCB = false;
                    for (SMCallcycle smCallcycle : lstCallcycle) {
                        smCallcycle.setChecked(false);
                        lstSelStores.remove(smCallcycle.storecode);
                        smCallcycle.setShowCBInTodayCallCycle(false);
                    }

                }
                lstSelStores.clear();
                if (todayCallcycleAdapter != null) {
                    todayCallcycleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns true as soon as one store has smart-sync data or an updated reference. An empty list
     * gives false.
     */
    boolean checkStoreSyncAvl(ArrayList<String> lstSelStores) {
        for (String string : lstSelStores) {
            if (CallcycleHelper.isSmartSyncAvl(mUserAccountId, string, SMSyncManager.lstSyncMasters, "")) {
                return true;
            }
            if (CallcycleHelper.isReferenceUpdated(mUserName, string, "")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the merchandiser-beat addition off the main thread.
     */
    private void addToCallCycle() {
        AsyncAddToCallCyle asyncAddToCallCyle = new AsyncAddToCallCyle();
        asyncAddToCallCyle.execute();

    }

    /**
     * Returns false and shows an alert when the network state is connecting, not connected or
     * unknown. Callers simply stop in that case.
     */
    private boolean checkInternet() {
        int status = NetworkUtil.getNetworkState(mContext).getStatus();
        if (status == NetworkUtil.TYPE_CONNECTING || status == NetworkUtil.TYPE_NOT_CONNECTED || status == NetworkUtil.TYPE_NO_STATUS) {
            AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, "Alert !", "" + getActivity().getApplicationContext().getString(R.string.no_internet), "Ok", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog dialog) {
                    dialog.dismiss();
                }
            }, "", null);
            alertBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");

            return false;
        }
        return true;
    }

    /**
     * Main-thread handler for every download or sync completion that SMSyncManager posts. When
     * CALLCYCLE or TYPE is missing it offers a full refresh. Otherwise, on a Complete status, the
     * master name decides. Store-level masters go to AsyncStoreLevelDownloadingData, which
     * continues a reload chain. Response masters advance the upload chain, user-level masters
     * start AsyncUserLevelDownloadingData, and anything else goes to checkAndRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(GenericDownloadEvent genericDownloadEvent) {
        Log.d("SMNewCallcycleScreen", "KK onGenericDownloadEvent()... " + genericDownloadEvent.getProjectId() + "|" + genericDownloadEvent.getMasterName() + "|" + genericDownloadEvent.getStoreCode() + " | " + genericDownloadEvent.getStatus());
        if ((!pdbh.tableExists("CALLCYCLE_" + projectId)) || (pdbh.tableExists("CALLCYCLE_" + projectId) && !pdbh.tableExists("TYPE_" + projectId))) {
            Snackbar snackbar = Snackbar.make(getView(), "Masters not downloaded properly!", Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.menu_refresh_list, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SMSyncManager.getInstance(getActivity()).initGenericMasterDownloading(projectId, true);
                }
            });
            snackbar.show();
        } else {
            // QUESTION, DEPENDENCY, STOCK and TICKETMASTER are in this first list, so they always
            // take this branch. The third branch is only reached for CALLCYCLE, TYPE and
            // USERMAPPING.
            if (genericDownloadEvent != null && genericDownloadEvent.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(genericDownloadEvent.getMasterName()) && (genericDownloadEvent.getMasterName().equalsIgnoreCase("QUESTION") || genericDownloadEvent.getMasterName().equalsIgnoreCase("DEPENDENCY") || genericDownloadEvent.getMasterName().equalsIgnoreCase("STOCK") || genericDownloadEvent.getMasterName().equalsIgnoreCase("STORECV") || genericDownloadEvent.getMasterName().equalsIgnoreCase("TICKETMASTER"))) {
                AsyncStoreLevelDownloadingData asyncStoreLevelDownloadingData = new AsyncStoreLevelDownloadingData(this, getActivity(), projectId, genericDownloadEvent);
                asyncStoreLevelDownloadingData.execute();
            } else if (genericDownloadEvent != null && genericDownloadEvent.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(genericDownloadEvent.getMasterName()) && (genericDownloadEvent.getMasterName().equalsIgnoreCase("SMRejection") || genericDownloadEvent.getMasterName().equalsIgnoreCase("SMResponse") || genericDownloadEvent.getMasterName().equalsIgnoreCase("SMSales") || genericDownloadEvent.getMasterName().equalsIgnoreCase("SMVisitor") || genericDownloadEvent.getMasterName().equalsIgnoreCase("SMWorkAllocation") || genericDownloadEvent.getMasterName().equalsIgnoreCase("SMSnap"))) {

                SMSyncManager smSyncManager = SMSyncManager.getInstance(getActivity());
                // Upload chain: the finished store is removed from the head and the next one
                // started. When none remain, the list reloads through the current order-status
                // filter, with updateCallcycleDateFormat running first so new dates are padded.
                if (smSyncManager.lstUploadMasters.size() > 0) {
                    smSyncManager.lstUploadMasters.remove(0);
                    if (smSyncManager.lstUploadMasters.size() > 0) {
                        ArrayList<String> storeMasterList = new ArrayList<>();
                        storeMasterList.add(smSyncManager.lstUploadMasters.get(0));
                        smSyncManager.initStoreMastersSyncing(projectId, storeMasterList, true, SMSyncManager.lstSyncMasters, null, SyncType.Normal);
                    } else {
                        if (TextUtils.isEmpty(orderStatusSelected)) {
                            updateCallcycleDateFormat();
                            getTodaysCallcycle();
                        } else {
                            updateCallcycleDateFormat();
                            getFilterCallcycle();
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(orderStatusSelected)) {
                        updateCallcycleDateFormat();
                        getTodaysCallcycle();
                    } else {
                        updateCallcycleDateFormat();
                        getFilterCallcycle();
                    }
                }
            } else if (genericDownloadEvent != null && genericDownloadEvent.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(genericDownloadEvent.getMasterName()) && (genericDownloadEvent.getMasterName().equalsIgnoreCase("CALLCYCLE") || genericDownloadEvent.getMasterName().equalsIgnoreCase("TYPE") || genericDownloadEvent.getMasterName().equalsIgnoreCase("QUESTION") || genericDownloadEvent.getMasterName().equalsIgnoreCase("STOCK") || genericDownloadEvent.getMasterName().equalsIgnoreCase("TICKETMASTER") || genericDownloadEvent.getMasterName().equalsIgnoreCase("DEPENDENCY") || genericDownloadEvent.getMasterName().equalsIgnoreCase("USERMAPPING"))) {
                checkLeaderBoardMediaDownload();

                AsyncUserLevelDownloadingData asyncUserLevelDownloadingData = new AsyncUserLevelDownloadingData(this, getActivity(), genericDownloadEvent);
                asyncUserLevelDownloadingData.execute();
            } else {
                checkAndRefresh();
            }
        }
    }

    /**
     * Decides whether a full re-init is due after other events. isMediaDownloaded becomes true
     * when no incomplete media record exists for the project. initValues runs only when CALLCYCLE
     * and TYPE both have rows updated today by this user, the media is complete and no store
     * downloads are queued.
     */
    private void checkAndRefresh() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    long iCount = realm.where(SMMediaMetaDetail.class).equalTo("Complete", false).equalTo("ProjectID", projectId).count();
                    isMediaDownloaded = iCount > 0 ? false : true;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        if (pdbh.colummExists("CALLCYCLE_" + projectId, "storecode")) {
            // Date('now','localtime') is SQLite's current local date as yyyy-MM-dd, so
            // fupdatedatetime must hold that form to match.
            if (pdbh.isRecordAvailable("SELECT _id FROM " + "CALLCYCLE_" + projectId + " WHERE fupdatedatetime=Date('now','localtime')  AND fuseraccountid='" + mUserAccountId + "' ") && pdbh.isRecordAvailable("SELECT _id FROM " + "TYPE_" + projectId + " WHERE fupdatedatetime=Date('now','localtime') AND fuseraccountid='" + mUserAccountId + "' ")) {
                try {

                    pdbh.createisEnable(projectId);
                    pdbh.createisViewTask(projectId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isMediaDownloaded && SMSyncManager.getInstance(getActivity()).lstDownloadMasters.size() <= 0)
                    initValues();
            }
        } else {
            Snackbar snackbar = Snackbar.make(getView(), "Masters not downloaded properly!", Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.menu_refresh_list, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SMSyncManager.getInstance(getActivity()).initGenericMasterDownloading(projectId, true);
                }
            });
            snackbar.show();
            String isStoreAttendanceRequired = pdbh.gettypemasterstring(projectId, "StoreSearch", "No");
            if (isStoreAttendanceRequired.equalsIgnoreCase("Yes")) {
                startAttendance();
            }
        }
    }

    /**
     * Opens the attendance screen when RequiredAttendance is Yes and no attendance is recorded
     * today. It stops early when checkAutoTimeEabled reports true, when TYPE is missing (after
     * offering a refresh), or when the session had expired, in which case it clears that flag.
     */
    private void startAttendance() {

        boolean isclose = false;
        // Falls back to this fragment's activity when AppData has none yet.
        if (AppData.getInstance().mainActivity == null)
            AppData.getInstance().mainActivity = (PlexiceActivity) getActivity();

        if (AppData.getInstance().mainActivity != null) {
            if (AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                isclose = true;
            }
        }
        if (isclose) return;

        if (pdbh.tableExists("TYPE_" + projectId)) {
            String defaultCameraPackage = pdbh.gettypemasterstring(projectId, "Default_Camera_Package", "Camera");
            String isUseDefaultCamera = pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No");
            if (isUseDefaultCamera.equalsIgnoreCase("Yes")) {
                checkDefaultCamera(defaultCameraPackage);
            }
        }
        if (!pdbh.tableExists("TYPE_" + projectId)) {
            Snackbar snackbar = Snackbar.make(fragmentView, "Masters not downloaded properly!", Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.menu_refresh_list, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SMSyncManager.getInstance(getActivity()).initGenericMasterDownloading(projectId, true);
                }
            });
            snackbar.show();
            return;
        }
        String isAttendanceRequired = pdbh.gettypemasterstring(projectId, "RequiredAttendance", "No");
        if (isAttendanceRequired.equalsIgnoreCase("Yes")) {
            boolean isAttendanceTableExist = pdbh.tableExists("SMAttendance");
            String isPhotoSyncNotMandatory = pdbh.gettypemasterstring(projectId, "PhotoSyncNotMandatory", "No");
            boolean isPhotoSyncNotMandatoryFlag = isPhotoSyncNotMandatory.equalsIgnoreCase("Yes");
            if (isAttendanceTableExist) {

                // Either value of PhotoSyncNotMandatory leads to the same check: face attendance
                // records when AttendanceFaceApi is Yes, and plain records otherwise.
                if (isPhotoSyncNotMandatoryFlag) {
                    String isShowSuccessEmployeeFlag = pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No");
                    if (isShowSuccessEmployeeFlag.equalsIgnoreCase("Yes")) {
                        boolean isTodaysAttendancePresent = pdbh.checkTodayFaceAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectId);
                        if (isTodaysAttendancePresent) return;
                    } else {
                        boolean isTodaysAttendancePresent = pdbh.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectId);
                        if (isTodaysAttendancePresent) return;
                    }
                } else {
                    String isShowSuccessEmployeeFlag = pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No");
                    if (isShowSuccessEmployeeFlag.equalsIgnoreCase("Yes")) {
                        boolean isTodaysAttendancePresent = pdbh.checkTodayFaceAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectId);
                        if (isTodaysAttendancePresent) return;
                    } else {
                        boolean isTodaysAttendancePresent = pdbh.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectId);
                        if (isTodaysAttendancePresent) return;
                    }
                }
            }

            // A pending session-expiry flag suppresses the prompt once and is cleared.
            if (((PlexiceActivity) getActivity()).isSessionExpired) {
                ((PlexiceActivity) getActivity()).isSessionExpired = false;
                return;
            }
            // With geofenced attendance, SMAttendance is opened for a result, marked not in a
            // geofence and with no store. AppData.isAttendanceShown keeps this to one prompt per
            // process. Otherwise the helper opens the attendance screen.
            if (isAttendanceGeoFenced) {
                if (!AppData.getInstance().isAttendanceShown) {
                    AppData.getInstance().isAttendanceShown = true;
                    Intent attendanceIntent = new Intent(getActivity(), SMAttendance.class);
                    attendanceIntent.putExtra("project_id", projectId);
                    attendanceIntent.putExtra("isInGeofence", "No");
                    attendanceIntent.putExtra("storecode", "");
                    startActivityForResult(attendanceIntent, 7777);
                }
            } else {
                CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "No", "");
            }
        }


    }

    /**
     * When today's attendance exists, leaves for the main menu if its reason is neither an
     * exceptional reason nor one that needs a snap. Reasons are compared case-insensitively.
     */
    void checkAttendanceForSnapNotRequired() {
        boolean isAttendanceTableExist = pdbh.tableExists("SMAttendance");
        if (isAttendanceTableExist && pdbh.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, true, projectId)) {
            ArrayList<String> attendanceReasonList = pdbh.getTypeReasons(projectId, "AttendanceExceptionalReason");
            String reason = pdbh.getAttendanceMarked(DateUtils.getCurrentDate(), mUserAccountId, true, projectId);
            boolean isSnapReasonMatched = false;
            for (String s : attendanceReasonList) {
                if (s.equalsIgnoreCase(reason)) {
                    isSnapReasonMatched = true;
                }
            }
            if (!isSnapReasonMatched && !pdbh.isSnapRequireForAttendance(reason, "TYPE_" + projectId)) {
                AppData.getInstance().mainActivity.toolbar.setTitle("");
                AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
            }
        }
    }

    /**
     * An OK result whose extras report isAttendance true sends the user back through the
     * activity's back press.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null && data.getExtras().getBoolean("isAttendance", false)) {
                AppData.getInstance().mainActivity.onBackPressed();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finds the first system app whose label equals the configured name, ignoring case, and stores
     * its package name in PlexiceActivity.defaultCameraPackage. With no match the stored value is
     * unchanged. MATCH_UNINSTALLED_PACKAGES also lists packages uninstalled with their data kept.
     */
    private void checkDefaultCamera(String defaultCameraPackage) {
        List<ApplicationInfo> allpkglist = getActivity().getPackageManager().getInstalledApplications(PackageManager.MATCH_UNINSTALLED_PACKAGES);
        for (int jj = 0; jj < allpkglist.size(); jj++) {
            if ((allpkglist.get(jj).flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                String appName = allpkglist.get(jj).loadLabel(getActivity().getPackageManager()).toString();
                if (appName.equalsIgnoreCase(defaultCameraPackage)) {
                    PlexiceActivity.defaultCameraPackage = allpkglist.get(jj).packageName;
                    break;
                }
            }
        }
    }

    /**
     * When DownloadLeadersPhoto is Yes, deletes local copies of the listed leaderboard photos and
     * queues them for download. isMediaDownloaded is set to false until checkAndRefresh sees all
     * media complete. Names are split on dots: a.jpg gives pid a and type jpg. A name with more
     * dots uses only its first two parts, and a name without a dot is skipped.
     */
    private void checkLeaderBoardMediaDownload() {
        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)) {
            String DownloadLeadersPhoto = AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(projectId), "DownloadLeadersPhoto", "No");

            if (DownloadLeadersPhoto.equalsIgnoreCase("Yes")) {
                ArrayList<String> leaderShipPhotosList = LeaderBoardHelper.getLstLeaderShipPhotoesTodownload(AppData.getInstance().dbHelper, "LEADERBOARD_" + projectId);
                if (leaderShipPhotosList.size() > 0) {
                    isMediaDownloaded = false;
                    ArrayList<SMLibrary> downloadMedialist = new ArrayList<>();
                    for (String imgName : leaderShipPhotosList) {
                        String file_path = Define.getLocationOfStandardPhotos();
                        String dirPath = file_path + File.separatorChar + imgName;//actual media path
                        File file = new File(dirPath);
                        if (file.exists()) {//if file already exists then delete
                            file.delete();
                        }
                        if (imgName.contains(".")) {
                            final String[] split = imgName.split("\\.");
                            SMLibrary lib = new SMLibrary();
                            lib.pid = split[0];
                            lib.ext = split[1];
                            lib.type = split[1];
                            lib.blobStorageDir = "StandardTemplate/";
                            lib.localStorageDir = file_path;
                            downloadMedialist.add(lib);
                        }
                    }
                    SMSyncManager.getInstance(getActivity()).initMediaDownload(projectId, downloadMedialist, SyncType.Normal, true);
                } else {
                    isMediaDownloaded = true;
                }
            } else {
                isMediaDownloaded = true;
            }
        }
    }

    /**
     * Checks location services and starts one location source. locationEnabled is true when the
     * needed providers are off: only GPS counts when the GpsTrackingOnSaveBatch setting is 1,
     * otherwise GPS and network must both be off. With Google Play services available, GmsGps is
     * used. Otherwise the disabled dialog may show and GeoCoding starts once.
     */
    public void checkGps() {
        boolean isGpsSwitchOnRequired = false;
        if (pdbh.tableExists("TYPE_" + projectId)) {
            String isGpsDisableAlert = pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No");
            if (isGpsDisableAlert.equalsIgnoreCase("Yes")) {
                isGpsSwitchOnRequired = true;
            }
        }
        LocationHelper.checkLocationService(getActivity(), isGpsSwitchOnRequired);
        hasStartedChecking = true;
        LocationManager manager = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean locationEnabled = false;
        String isGpsTrackingOnSaveBatch = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        if (!TextUtils.isEmpty(isGpsTrackingOnSaveBatch) && isGpsTrackingOnSaveBatch.equals("1")) {
            locationEnabled = !gpsEnabled;
        } else {
            locationEnabled = !gpsEnabled && !gmsEnabled;
        }

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity().getApplicationContext()) == ConnectionResult.SUCCESS)
            checkLocationWithGps();
        else {
            if (locationEnabled) {
                LocationHelper.showLocationDisabledDialog(getActivity());
            }
            isGpsAndCellular = (gpsEnabled && gmsEnabled) ? true : false;
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }

    /**
     * Starts GmsGps once. A timer reads its location every 1000 ms until one is found. A second
     * timer fires once after 1 × 60 = 60 ms, reads again and cancels the first. Both timers run on
     * background threads and write latitude, longitude and gps_type through setLocation.
     */
    public void checkLocationWithGps() {
        if (!isGpsStarted) {
            mGmsLocation = new GmsGps(getActivity().getApplicationContext(), LocationRequest.PRIORITY_HIGH_ACCURACY, 5, 1);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null) {
                        cancel();
                    }
                }
            };
            new Timer().schedule(task, 0, 1000);
            final TimerTask task2 = new TimerTask() {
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
            new Timer().schedule(task2, 1 * 60);
            isGpsStarted = true;
            isGmsStarted = true;
            onStart();
        }

    }

    public void finishGpsTask() {
        hasStartedChecking = false;
    }

    /**
     * Ignores null. gps_type becomes the provider in upper case, a pipe and the accuracy; provider
     * gps with accuracy 12.5 gives GPS|12.5.
     */
    public void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
        }
    }

    /**
     * The GeoCoding constructor receives the period, then last_delay, then network_delay.
     */
    private void gpsLocationService() {
        gps_period = 1;
        network_delay = 10;
        last_delay = 30;
        locationsList = new ArrayList<GeoLocations>();
        locations = new GeoLocations();
        geoCoding = new GeoCoding(getActivity(), gps_period, last_delay, network_delay);
        geoCoding.setmContext(getActivity());
        geoCoding.getLocation();
        geoListener();
    }

    /**
     * Accepts only fixes whose coordinates are both non-zero. It copies them into latitude,
     * longitude and gps_type and appends them to locationsList.
     */
    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations location, boolean isBest) {
                if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                    locations = location;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }

                // Stop GPS updates once enough GPS fixes have been collected
                if (locationsList.size() > 5) {
                    // contains is case-sensitive, so only a provider text holding upper-case GPS
                    // stops the updates.
                    if (gps_type.contains("GPS"))
                        geoCoding.cleanupGPS();
                }
            }
        });
    }

    /**
     * Refreshes the location and falls back to GeoCoding's last coordinates while latitude or
     * longitude is still 0. It then sets isMasterLocationGiven, isCurrentLocationFound, dist and
     * geoFenced for showAlertGeofencing. Inside means radius >= dist in meters; with radius 1000,
     * 850 m is inside and 1200 m outside. parseDouble throws NumberFormatException on non-numeric
     * store coordinates.
     */
    private void checkGeofence(String storeLatitude, String storeLongitude) {
        checkGps();
        if (latitude == 0 || longitude == 0) {
            if (geoCoding != null) {
                latitude = geoCoding.lLat;
                longitude = geoCoding.lLon;
            }
        }

        if (!TextUtils.isEmpty(storeLatitude) && !TextUtils.isEmpty(storeLongitude)) {
            isMasterLocationGiven = true;
            if (latitude != 0 && longitude != 0) {
                isCurrentLocationFound = true;
                storeLat = Double.parseDouble(storeLatitude);
                storeLong = Double.parseDouble(storeLongitude);
                dist = LocationUtils.calculateDistance(latitude, longitude, storeLat, storeLong, LocationUtils.U_METER);
                if (radius >= dist) {
                    geoFenced = true;
                } else {
                    geoFenced = false;
                }
            } else {
                isCurrentLocationFound = false;
            }
        } else {
            isMasterLocationGiven = false;
        }
    }

    /**
     * Acts on checkGeofence's result. A missing store or current location shows a plain alert, or
     * a Yes/No confirmation with GeoFenceBypass, and sets geoFenced to false. Outside the radius
     * with a positive distance, the message includes the rounded meters, so 1234.6 shows 1235.
     * Inside, the store opens, unless in-geofence attendance is required and not yet recorded,
     * which opens the attendance screen.
     */
    private void showAlertGeofencing(double distance, View view) {
        String msg;
        if (!isMasterLocationGiven) {
            if (isGeoFenceBypass) {
                msg = pdbh.getMessage("StoreStatus", "MsgGFGeoCodeNAConfirm", "Master geo code not available!, \ndo you want to continue?", projectId);
                showConfirmatonAlertForGeofencingFailed(msg);
            } else {
                msg = pdbh.getMessage("StoreStatus", "MsgMasterGeoFenceAlert1", "Master geo code not available!", projectId);
                showAlertGeofencingFailed(msg);
            }
            geoFenced = false;

        }else if(!isCurrentLocationFound) {
            if (isGeoFenceBypass) {
                msg = pdbh.getMessage("StoreStatus", "MsgGFCurrentGeoCodeNAConfirm", "Location geo code not captured, due to poor network connectivity, \ndo you want to continue?", projectId);
                showConfirmatonAlertForGeofencingFailed(msg);
            } else {
                msg = pdbh.getMessage("StoreStatus", "MsgGeoFenceAlert", "Location geo code not captured, due to poor network connectivity.", projectId);
                showAlertGeofencingFailed(msg);
            }
            geoFenced = false;

        } else {
            if (!geoFenced && distance > 0) {
                if (isGeoFenceBypass) {
                    msg = pdbh.getMessage("StoreStatus", "MsgGeoFenceConfirmation", "You are not in the store geo fence area, you " +
                            "are " + String.valueOf(Math.round(distance)) + " meters away, \ndo you " +
                            "want to continue?", projectId);
                    showConfirmatonAlertForGeofencingFailed(msg);
                } else if (!geoFenced && distance > 0) {
                    msg = pdbh.getMessage("StoreStatus", "MsgGeoFence", "You are not in the store geo fence area, you " +
                            "are " + String.valueOf(Math.round(distance)) + " meters away", projectId);
                    showAlertGeofencingFailed(msg);
                }
            } else if (geoFenced) {
                if (isAttendanceInsideGeofence) {
                    boolean status = pdbh.checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, isCamera, projectId);
                    if (!status) {
                        CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "No", "");
                    } else {
                        baseForm.formBuilder.btnClickListener.onClick(view);

                    }
                } else {
                    baseForm.formBuilder.btnClickListener.onClick(view);
                }
            }
        }
    }

    private void showAlertGeofencingFailed(String msg) {
        try {
            AlertBottomSheetDialog alertDialog = new AlertBottomSheetDialog.Builder(mContext)
                    .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                    .setTitleText("Alert!")
                    .setContentText(msg)
                    .setConfirmText("OK")
                    .setConfirmClickListener(dialog -> dialog.dismiss())
                    .create();
            alertDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Yes starts the attendance screen. Both answers log a STORE_GEOFENCE_LOG row whose text
     * joins, with pipes, latitude, longitude, gps_type, dist, store latitude, store longitude, the
     * message, and YES or NO.
     */
    private void showConfirmatonAlertForGeofencingFailed(String msg) {
        try {
            AlertBottomSheetDialog alertDialog = new AlertBottomSheetDialog.Builder(mContext)
                    .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                    .setTitleText("Alert !")
                    .setContentText(msg)
                    .setConfirmText("Yes")
                    .setCancelText("No")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "No", "");
                        pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode,
                                latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + msg + "|" + "YES", DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "STORE_GEOFENCE_LOG");
                    })
                    .setCancelClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        pdbh.insertRejectedCallCycle(projectId, mUserAccountId, storecode,
                                latitude + "|" + longitude + "|" + gps_type + "|" + dist + "|" + storeLat + "|" + storeLong + "|" + msg + "|" + "NO", DateUtils.getCurrentDateTime(), String.valueOf(latitude), String.valueOf(longitude), "0", gps_type, "STORE_GEOFENCE_LOG");
                    })
                    .create();
            alertDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onChangeViewPager(Config.ViewPagerType viewPagerType) {

    }

    /**
     * List adapter for the day's rows. _objectbk holds the full list and _object the rows shown.
     * Both start as the list passed in, lstCallcycle, and filtering only replaces _object.
     */
    class TodayCallcycleAdapter extends RecyclerView.Adapter<TodayCallcycleAdapter.MyViewHolder> implements Filterable, CompoundButton.OnCheckedChangeListener {
        private static final String TAG = "TodayCallcycleAdapter";

        MyViewHolder vh;
        FragmentManager fm;
        RecyclerView.LayoutManager mLayoutManager;

        public ArrayList<SMCallcycle> getData() {
            return this._object;
        }

        private ArrayList<SMCallcycle> _object = new ArrayList<>();
        private ArrayList<SMCallcycle> _objectbk = new ArrayList<>();

        private Context mContext;


        public TodayCallcycleAdapter(Context context, ArrayList<SMCallcycle> object, FragmentManager fm, RecyclerView.LayoutManager mlayoutManager) {
            mContext = context;
            this._object = object;
            _objectbk = object;
            this.fm = fm;
            this.mLayoutManager = mlayoutManager;
        }

        /**
         * Each call returns a new Filter, and every run works from _objectbk.
         */
        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    // The query is lowercased. A slash in it means date matching; otherwise it
                    // matches store name and route substrings, or lastorder_status when an
                    // order-status choice is pending.
                    String charString = constraint.toString().toLowerCase();
                    ArrayList<SMCallcycle> filter_msg = new ArrayList<>();
                    if (!TextUtils.isEmpty(charString)) {
                        // A "/" in the query means a call date is searched
                        if (charString.contains("/")) {
                            for (SMCallcycle u : _objectbk) {
                                if (!TextUtils.isEmpty(u.callDate)) {
                                    // A date query must equal callDate exactly apart from case, so
                                    // the padded and unpadded forms never match each other.
                                    if (u.callDate.toLowerCase().equalsIgnoreCase(charString)) {
                                        filter_msg.add(u);
                                    }
                                }
                            }
                        } else {
                            if (isOrderStatusFilter) {
                                for (SMCallcycle u : _objectbk) {
                                    if (!TextUtils.isEmpty(u.lastorder_status)) {
                                        if (u.lastorder_status.toLowerCase().contains(charString)) {
                                            filter_msg.add(u);
                                        }
                                    }
                                }
                            } else {
                                for (SMCallcycle u : _objectbk) {
                                    if (!TextUtils.isEmpty(u.storename)) {
                                        if (u.storename.toLowerCase().contains(charString)) {
                                            filter_msg.add(u);
                                        }
                                    }
                                    if (!TextUtils.isEmpty(u.route)) {
                                        if (u.route.toLowerCase().contains(charString)) {
                                            filter_msg.add(u);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        filter_msg = _objectbk;
                    }
                    // The order-status mode applies to a single filter run only.
                    isOrderStatusFilter = false;
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filter_msg;
                    filterResults.count = filter_msg.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    _object = (ArrayList<SMCallcycle>) results.values;
                    notifyDataSetChanged();
                }
            };
        }

        public SMCallcycle getItem(int position) {
            if (_object.size() > 0)
                return _object.get(position);
            else
                return null;
        }

        /**
         * Returns colorNum as the view type, while onCreateViewHolder inflates the same layout for
         * every type.
         */
        @Override
        public int getItemViewType(int position) {
            return _object.get(position).getColorNum();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
            MyViewHolder vh;
            View v;

            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_call_cycle_portrait, parent, false);
            vh = new MyViewHolder(v);
            return vh;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (compoundButton.getId() == R.id.chk1) {
                int index = Integer.parseInt(compoundButton.getTag().toString());
            }
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            final SMCallcycle callCycle = getItem(position);

            holder.llMain.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showCB("MultiReload");

                    return true;
                }
            });

            if (callCycle != null && position >= 0 && position < _object.size()) {

                // A failed dependency check overrides the stored status to 0 before it is shown,
                // which also blocks opening the row.
                SMCallcycle callcycle = _objectMap.get(callCycle.storecode);
                if (callcycle != null) {
                    if (!callcycle.isCounteractionOk) {
                        callCycle.setColorNum(0);// not loaded
                    } else if (!callcycle.isHDependencyOk) {
                        callCycle.setColorNum(0);// not loaded
                    } else if (!callcycle.isTaskDependencyOk) {
                        callCycle.setColorNum(0);// not loaded
                    } else if (!callcycle.isCategoryDependencyOk) {
                        callCycle.setColorNum(0);// not loaded
                    }
                }

                final int color = callCycle.colorNum;
                int datastatus = callCycle.datastatus;
                // Status labels: 0 and unknown values show not loaded, and 1 and 3 show completed.
                // 2 shows in progress when there is an in-time and no out-time (--:-- counts as
                // none), otherwise loaded.
                switch (color) {
                    case 0:
                        holder.tvStoreStatus.setText(R.string.not_loaded);
                        holder.tvStoreStatus.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.notloaded));

                        break;
                    case 1:
                        holder.tvStoreStatus.setText(R.string.completed);
                        holder.tvStoreStatus.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.completed));
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(callCycle.inTime) && !callCycle.inTime.equalsIgnoreCase("--:--")
                                && (TextUtils.isEmpty(callCycle.outTime) || callCycle.outTime.equalsIgnoreCase("--:--"))) {
                            holder.tvStoreStatus.setText(R.string.inprogress);
                            holder.tvStoreStatus.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.started));
                        } else {
                            holder.tvStoreStatus.setText(R.string.loaded);
                            holder.tvStoreStatus.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.rejected));
                        }
                        break;
                    case 3:
                        holder.tvStoreStatus.setText(R.string.completed);
                        holder.tvStoreStatus.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.completed));
                        break;
                    default:
                        holder.tvStoreStatus.setText(R.string.not_loaded);
                        holder.tvStoreStatus.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.notloaded));
                }

                switch (datastatus) {
                    case 0:
                        holder.imgSync.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.notsynced));
                        holder.tv_sync_status.setText(R.string.not_synced);
                        break;
                    case 1:
                        holder.imgSync.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.synced));
                        holder.tv_sync_status.setText(R.string.synced);
                        break;
                    default:
                        holder.imgSync.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.notsynced));
                        holder.tv_sync_status.setText(R.string.not_synced);
                        break;
                }

                if (callCycle.colorcode != null && !TextUtils.isEmpty(callCycle.colorcode)) {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.OVAL);
                    shape.setColor(Color.parseColor(callCycle.colorcode));// background color
                }
                holder.txtStore.setText(callCycle.getStorename());
                String MsgStart = "";
                String MsgEnd = "";
                String MsgResume = "";
                String base = "Start";
                String base1 = "End";
                String base2 = "Resume";
                MsgStart = pdbh.getMessage("StoreStatus", "MsgStart", base, projectId);
                MsgEnd = pdbh.getMessage("StoreStatus", "MsgEnd", base1, projectId);
                MsgResume = pdbh.getMessage("StoreStatus", "MsgResume", base2, projectId);
                String Message = pdbh.getRejectedReasonStore(callCycle.storecode, projectId);
                // A rejection reason other than the localized Start, End or Resume text shows the
                // row as rejected, with the rejection time in both time fields.
                if (!TextUtils.isEmpty(Message)
                        && !Message.equalsIgnoreCase(MsgStart) && !Message.equalsIgnoreCase(MsgEnd) && !Message.equalsIgnoreCase(MsgResume)) {
                    holder.tvStoreStatus.setText(R.string.rejected);
                    holder.tvStoreStatus.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.rejected));
                    String time = pdbh.getRejectedTime(projectId, callCycle.storecode);
                    holder.ivTime.setVisibility(View.GONE);
                    holder.txtDif.setVisibility(View.GONE);
                    holder.txtIn.setVisibility(View.VISIBLE);
                    holder.txtOut.setVisibility(View.VISIBLE);
                    holder.txtIn.setText(time);
                    holder.txtOut.setText(time);
                } else {
                    holder.txtIn.setVisibility(View.VISIBLE);
                    holder.txtOut.setVisibility(View.VISIBLE);
                    if (callCycle.inTime.length() > 0) {
                        holder.txtIn.setText(callCycle.inTime);
                    }
                    if (callCycle.outTime.length() > 0) {
                        holder.txtOut.setText(callCycle.outTime);
                    }
                    if (isShowTimeDifference) {
                        holder.ivTime.setVisibility(View.VISIBLE);
                        holder.txtDif.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(callCycle.timeDifference)) {
                            holder.txtDif.setText(callCycle.timeDifference);
                        }
                    } else {
                        holder.ivTime.setVisibility(View.GONE);
                        holder.txtDif.setVisibility(View.GONE);
                    }
                }

                // The listener is removed before setChecked, so the rebind does not count as a
                // user change. The box is always drawn unchecked on bind, even if
                // callCycle.isChecked is true.
                holder.chkStore.setOnCheckedChangeListener(null);
                //checked state
                holder.chkStore.setChecked(false);

                //set check change listener
                holder.chkStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selectedCount++;
                        } else if (!isChecked) {
                            selectedCount--;
                        }
                        // With a cap of 5, the sixth check raises selectedCount to 6. It is taken
                        // back to 5, the box is unchecked again, and a toast names the limit.
                        if (selectedCount <= multiReloadCount) {
                            if (isChecked) {
                                callCycle.setChecked(isChecked);
                                lstSelStores.add(callCycle.getStorecode());
                            } else {
                                callCycle.setChecked(isChecked);
                                if (lstSelStores != null && lstSelStores.size() > 0) {
                                    lstSelStores.remove(callCycle.getStorecode());
                                }
                                if (lstSelStores != null) {
                                    final int size = lstSelStores.size();
                                }
                            }
                        } else {
                            selectedCount--;
                            callCycle.setChecked(false);
                            // uncheck without counting the deselection a second time
                            holder.chkStore.setOnCheckedChangeListener(null);
                            holder.chkStore.setChecked(false);
                            holder.chkStore.setOnCheckedChangeListener(this);
                            Toast.makeText(getActivity(), "You cannot select more than " + multiReloadCount + " stores", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                if (callCycle.showCBInTodayCallCycle) {
                    holder.iv_call_cycle_type.setVisibility(View.INVISIBLE);
                    holder.chkStore.setVisibility(View.VISIBLE);
                } else {
                    holder.chkStore.setVisibility(View.INVISIBLE);
                    holder.iv_call_cycle_type.setVisibility(View.VISIBLE);
                }
                holder.llMain.setTag(callCycle);

                Date d = Calendar.getInstance().getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                // Today in the padded form with time. It is compared with selectedFormatDate, so
                // reloads are allowed only when today is selected.
                String StrDate = sdf.format(d) + " 12:00:00 AM";


                holder.iv_reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SMCallcycle item = getItem(position);

                        if (selectedFormatDate.equalsIgnoreCase(StrDate)) {

                            // Pending rows can be reloaded only when isPendingToReload is set;
                            // otherwise the store must first be added to today.
                            if (item.callType.equalsIgnoreCase("PENDING")) {

                                if (isPendingToReload) {

                                    if (item != null && !TextUtils.isEmpty(item.offline) && item.offline.equalsIgnoreCase("1")) {
                                        SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                                        syncManager.lstDownloadMasters.clear();
                                        syncManager.lstUploadMasters.clear();
                                        syncManager.UpdateSyncStatus(SyncStatusType.Initialising, mContext.getString(R.string.sync_initializing));
                                        ArrayList<String> lstStores = new ArrayList<>();
                                        lstStores.add(callCycle.storecode);
                                        syncManager.initOfflineDownloading(projectId, mUserAccountId, mUserName, lstStores, true, null);
                                    } else {
                                        if (checkInternet()) {
                                            ArrayList<String> list = new ArrayList<>();
                                            SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                                            syncManager.lstDownloadMasters.clear();
                                            syncManager.lstUploadMasters.clear();
                                            syncManager.UpdateSyncStatus(SyncStatusType.Initialising, mContext.getString(R.string.sync_initializing));
                                            QuestionResponseHelper.deleteMastersOnRelaod(projectId, callCycle.storecode);
                                            list.add(callCycle.storecode);
                                            syncManager.initStoreMastersDownloading(projectId, list, true, null);
                                        }
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "Please add store to Today's callcycle and reload! ", Toast.LENGTH_LONG).show();
                                }
                            } else {

                                if (item != null && !TextUtils.isEmpty(item.offline) && item.offline.equalsIgnoreCase("1")) {
                                    SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                                    syncManager.lstDownloadMasters.clear();
                                    syncManager.lstUploadMasters.clear();
                                    syncManager.UpdateSyncStatus(SyncStatusType.Initialising, mContext.getString(R.string.sync_initializing));
                                    ArrayList<String> lstStores = new ArrayList<>();
                                    lstStores.add(callCycle.storecode);
                                    syncManager.initOfflineDownloading(projectId, mUserAccountId, mUserName, lstStores, true, null);
                                } else {
                                    if (checkInternet()) {
                                        ArrayList<String> list = new ArrayList<>();
                                        SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                                        syncManager.lstDownloadMasters.clear();
                                        syncManager.lstUploadMasters.clear();
                                        syncManager.UpdateSyncStatus(SyncStatusType.Initialising, mContext.getString(R.string.sync_initializing));
                                        QuestionResponseHelper.deleteMastersOnRelaod(projectId, callCycle.storecode);
                                        list.add(callCycle.storecode);
                                        syncManager.initStoreMastersDownloading(projectId, list, true, null);
                                    }
                                }
                            }

                        } else {
                            Toast.makeText(getActivity(), "Sorry, Reload not allowed for selected date! ", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // Single-store sync; it needs a connection and data to send.
                holder.imgSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (checkInternet()) {

                            String storeCode = getItem(position).storecode;
                            ArrayList<String> list = new ArrayList<>();
                            list.add(storeCode);


                            boolean isSyncAvl = checkStoreSyncAvl(list);
                            if (isSyncAvl) {
                                SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                                syncManager.lstDownloadMasters.clear();
                                syncManager.lstUploadMasters.clear();
                                syncManager.initStoreMastersSyncing(projectId, list, true, SMSyncManager.lstSyncMasters, null, SyncType.Normal);
                            } else {
                                Toast.makeText(getActivity(), "Sync data not available!", Toast.LENGTH_SHORT).show();
                            }


                        }
                    }
                });

                holder.tv_sync_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (checkInternet()) {

                            String storeCode = getItem(position).storecode;
                            ArrayList<String> list = new ArrayList<>();
                            list.add(storeCode);

                            boolean isSyncAvl = checkStoreSyncAvl(list);
                            if (isSyncAvl) {
                                SMSyncManager syncManager = SMSyncManager.getInstance(mContext);
                                syncManager.lstDownloadMasters.clear();
                                syncManager.lstUploadMasters.clear();
                                syncManager.initStoreMastersSyncing(projectId, list, true, SMSyncManager.lstSyncMasters, null, SyncType.Normal);
                            } else {
                                Toast.makeText(getActivity(), "Sync data not available!", Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                });
                // Opening a row is ignored while any store is selected for multi-reload. Only
                // today's date or a PENDING row qualifies, and only a loaded row with a color
                // other than 0. The attendance and geofence branches match those in
                // showBottomSheet's main click.
                holder.llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SMCallcycle item = getItem(position);

                        if (lstSelStores == null || lstSelStores.size() == 0) {

                            if (selectedFormatDate.equalsIgnoreCase(StrDate) || item.callType.equalsIgnoreCase("PENDING")) {
                                if (color != 0) {
                                    SMSyncManager.getInstance(mContext).lstDownloadMasters.clear();

                                    if (isAttendanceFaceApi) {
                                        boolean attendanceActivityStatus = pdbh.
                                                checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, isCamera, projectId);
                                        if (!attendanceActivityStatus) {
                                            CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", callCycle.getStorecode());
                                            Toast.makeText(getActivity(), "Face attendance is enabled", Toast.LENGTH_LONG).show();
                                        } else {
                                            if (isSelfAttendanceGeofence) {
                                                if (isGeoFencingRequiredAttendance) {
                                                    if (callCycle.getLatitude() != null && callCycle.getLongitude() != null) {
                                                        if (callCycle.getLatitude().length() > 0 && callCycle.getLongitude().length() > 0) {
                                                            checkGeofence(callCycle.getLatitude(), callCycle.getLongitude());
                                                            showAlertGeofencing(dist, v);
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
                                        if (isSelfAttendanceGeofence) {
                                            if (isGeoFencingRequiredAttendance) {
                                                if (callCycle.getLatitude() != null && callCycle.getLongitude() != null) {
                                                    if (callCycle.getLatitude().length() > 0 && callCycle.getLongitude().length() > 0) {
                                                        if (isAttendanceInsideGeofence) {
                                                            boolean attendanceActivityStatus = pdbh.checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId,
                                                                    isCamera, projectId);
                                                            if (!attendanceActivityStatus) {
                                                                checkGeofence(callCycle.getLatitude(), callCycle.getLongitude());
                                                                showAlertGeofencing(dist, v);
                                                            } else
                                                                baseForm.formBuilder.btnClickListener.onClick(v);
                                                        } else {
                                                            checkGeofence(callCycle.getLatitude(), callCycle.getLongitude());
                                                            showAlertGeofencing(dist, v);
                                                        }
                                                    }
                                                } else {
                                                    if (isAttendanceFaceApi) {
                                                        boolean attendanceActivityStatus = pdbh.
                                                                checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, isCamera, projectId);
                                                        if (!attendanceActivityStatus) {
                                                            CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", callCycle.getStorecode());
                                                            Toast.makeText(getActivity(), "Face attendance is enabled", Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (isAttendanceFaceApi) {
                                                    boolean attendanceActivityStatus = pdbh.
                                                            checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, isCamera, projectId);
                                                    if (!attendanceActivityStatus) {
                                                        CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", callCycle.getStorecode());
                                                        Toast.makeText(getActivity(), "Face attendance is enabled", Toast.LENGTH_LONG).show();
                                                    }
                                                } else {
                                                    Toast.makeText(getActivity(), "Face attendance is enabled, Please enable geofence flag", Toast.LENGTH_LONG).show();
                                                }
                                            }

                                        } else if (isStoreAttendanceStatus) {
                                            boolean attendanceActivityStatus = pdbh.
                                                    checkTodayAttendanceFaceApi(DateUtils.getCurrentDate(), mUserAccountId, false, projectId);
                                            if (!attendanceActivityStatus) {
                                                CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "Yes", callCycle.getStorecode());
                                            } else {
                                                baseForm.formBuilder.btnClickListener.onClick(v);
                                            }
                                        } else {
                                            baseForm.formBuilder.btnClickListener.onClick(v);
                                        }
                                    }
                                } else {
                                    // callcycle here is the dependency record taken from
                                    // _objectMap during binding.
                                    if (callcycle != null) {
                                        if (!callcycle.isCounteractionOk) {
                                            Toast.makeText(getActivity(), "Counteraction not mapped properly! ", Toast.LENGTH_LONG).show();
                                        } else if (!callcycle.isHDependencyOk) {
                                            Toast.makeText(getActivity(), "HDependency not mapped properly! ", Toast.LENGTH_LONG).show();
                                        } else if (!callcycle.isTaskDependencyOk) {
                                            Toast.makeText(getActivity(), "Task Dependency not mapped properly! ", Toast.LENGTH_LONG).show();
                                        } else if (!callcycle.isCategoryDependencyOk) {
                                            Toast.makeText(getActivity(), "Category Dependency not mapped properly! ", Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(getActivity(), "Please Reload task and try again", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), "Please Reload task and try again", Toast.LENGTH_LONG).show();
                                    }

                                }
                            } else {
                                Toast.makeText(getActivity(), "Sorry, check-in allowed only for today! ", Toast.LENGTH_LONG).show();
                            }

                        }

                    }
                });
                holder.iv_store_direction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(callCycle.latitude) && !TextUtils.isEmpty(callCycle.longitude)) {
                            String uri = String.format(Locale.ENGLISH,
                                    "http://maps.google.com/maps?daddr=" + callCycle.latitude + "," + callCycle.longitude);
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse(uri));
                            intent.setClassName("com.google.android.apps.maps",
                                    "com.google.android.maps.MapsActivity");

                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                try {
                                    intent = new Intent(android.content.Intent.ACTION_VIEW,
                                            Uri.parse(uri));
                                    startActivity(intent);
                                } catch (ActivityNotFoundException innerEx) {
                                    Toast.makeText(mContext.getApplicationContext(),
                                            "Please Install/Enable google map application", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "Latitude/Longitude not available for this store!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // When MenuSyncStatus is off, the sync-status icon is hidden. Otherwise it opens
                // the sync list for the store, provided the QUESTION table exists.
                if (isMenuSyncStatus) {
                    holder.iv_store_sync_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tableName = "QUESTION_" + projectId;
                            if (AppData.getInstance().dbHelper.tableExists(tableName)) {
                                baseForm.mainMenu.clear();
                                baseForm.menuObject.clear();
                                showingCB = false;
                                ((PlexiceActivity) mContext).hideSearch();
                                String storeCode = callCycle.storecode;

                                manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                                // Replaces the form layout's content and adds a back-stack entry,
                                // which is counted in addedFragmentCount.
                                fragment = new SMFragmentSyncListScreen(baseForm, scrn, baseForm.layout, storeCode);

                                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                                fragmentTransaction.replace(baseForm.layout.getId(), fragment);
                                fragmentTransaction.addToBackStack("Sync List");
                                ((PlexiceActivity) getActivity()).addedFragmentCount++;
                                fragmentTransaction.commit();
                            } else {
                                Toast.makeText(getActivity(), "Please Reload task and try again", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    holder.iv_store_sync_status.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Long-pressing the item view enters multi-select mode, as a long press on llMain does.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
            public CardView cardView;
            public TextView txtStore, txtIn, txtOut, txtDif, tvStoreStatus;
            RelativeLayout llMain;
            public AppCompatImageView ivTime, iv_reload, imgSync, iv_store_sync_status, iv_call_cycle_type, iv_store_direction;
            public AppCompatTextView tv_sync_status;
            public CheckBox chkStore;


            public MyViewHolder(View view) {
                super(view);
                cardView = (CardView) view.findViewById(R.id.mainCard);
                llMain = (RelativeLayout) view.findViewById(R.id.mainLL);
                txtStore = (TextView) view.findViewById(R.id.tv_store_name);
                txtIn = (TextView) view.findViewById(R.id.tv_in_time);
                txtOut = (TextView) view.findViewById(R.id.tv_out_time);
                txtDif = (TextView) view.findViewById(R.id.tv_time_remaining);
                tvStoreStatus = (TextView) view.findViewById(R.id.tv_store_status);
                ivTime = (AppCompatImageView) view.findViewById(R.id.ivTime);
                iv_reload = (AppCompatImageView) view.findViewById(R.id.iv_reload);
                imgSync = (AppCompatImageView) view.findViewById(R.id.imgSync);
                iv_store_sync_status = (AppCompatImageView) view.findViewById(R.id.iv_store_sync_status);
                tv_sync_status = (AppCompatTextView) view.findViewById(R.id.tv_sync_status);
                chkStore = (CheckBox) view.findViewById(R.id.chkStore);
                iv_call_cycle_type = (AppCompatImageView) view.findViewById(R.id.iv_call_cycle_type);
                iv_store_direction = (AppCompatImageView) view.findViewById(R.id.iv_store_direction);
                view.setOnLongClickListener(this);
            }

            @Override
            public boolean onLongClick(View view) {
                showCB("MultiReload");
                return true;
            }


        }

        @Override
        public int getItemCount() {
            return _object.size();
        }

        public void addItem(SMCallcycle x) {
            _object.add(x);
            notifyItemInserted(_object.size() - 1);
        }

        /**
         * notifyItemRangeChanged rebinds the rows after pos, whose click listeners captured their
         * old positions.
         */
        public void removeItem(int pos) {
            _object.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, _object.size());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Reloads the selected stores. It shows a blocking progress dialog and keeps the screen on,
     * then deletes each store's masters in the background. Afterwards it queues all stores in
     * lstDownloadMasters and downloads the first. AsyncStoreLevelDownloadingData removes the head
     * on each completion and starts the next, so stores reload one at a time.
     */
    private class ReloadCallcycle extends AsyncTask<Void, Void, Void> {

        private ProgressDialog pd;


        public ArrayList<String> selectedList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            if (getActivity() != null) {

                // SETTING SCREEN ON WHILE PROGRESS IS ON
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                if (!getActivity().isFinishing()) {
                    if (pd != null) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                }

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
            for (String s : selectedList) {
                QuestionResponseHelper.deleteMastersOnRelaod(projectId, s);
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (getActivity() != null) {
                // LETTING SCREEN TURN OFF AGAIN ONCE PROGRESS IS DONE
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                if (!getActivity().isFinishing()) {
                    if (pd != null) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                }
            }
            SMSyncManager.getInstance(mContext).lstDownloadMasters.clear();
            SMSyncManager.getInstance(mContext).lstUploadMasters.clear();


            if (selectedList.size() > 0) {

                SMSyncManager.getInstance(mContext).lstDownloadMasters.addAll(selectedList);
                ArrayList<String> selectedStores = new ArrayList<>();
                selectedStores.add(selectedList.get(0));
                SMSyncManager.getInstance(mContext).initStoreMastersDownloading(projectId, selectedStores, true, null);
            }
            super.onPostExecute(result);
            // An AsyncTask can be executed only once, so a new instance takes this one's place for
            // the next reload.
            mReloadCallcycle = new ReloadCallcycle();
        }
    }

    /**
     * Loads the day's rows in the background. It reaches the fragment through a WeakReference, so
     * a running task does not keep a destroyed fragment alive, and it does nothing once the
     * fragment is gone.
     */
    public static class AsyncRefreshCallcycle extends AsyncTask<Void, Integer, Integer> {

        private final WeakReference<SMNewCallcycleScreen> mFrag;
        private PlexiceDBHelper pdbh;


        public AsyncRefreshCallcycle(SMNewCallcycleScreen frag) {
            mFrag = new WeakReference<>(frag);
            // this.pdbh is still null inside the constructor, so the task always uses AppData's
            // dbHelper.
            pdbh = (this.pdbh == null) ? AppData.getInstance().dbHelper : this.pdbh;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMNewCallcycleScreen fragment = mFrag.get();
        }

        @Override
        protected Integer doInBackground(Void... params) {

            SMNewCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {
                if (fragment.lstCallcycle != null && fragment.lstCallcycle.size() > 0) {
                    fragment.lstCallcycle.clear();

                }

                if (pdbh.tableExists("CALLCYCLE_" + fragment.projectId)) {

                    if (fragment.route != null && !fragment.route.trim().isEmpty()) {

                        // The dependency map is built only when the QUESTION and DEPENDENCY tables
                        // exist and QUESTION has a storecode column.
                        if (pdbh.tableExists("QUESTION_" + fragment.projectId) &&
                                (pdbh.tableExists("DEPENDENCY_" + fragment.projectId) && pdbh.colummExists("QUESTION_" + fragment.projectId, "storecode"))) {
                            fragment._objectMap = CallcycleHelper.getCallCycleDependencyCheck(fragment.projectId, fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId);
                        }
                        if (fragment.isReloadedStoreOnTop) {
                            // Assigns a new list object to lstCallcycle from the background
                            // thread; the UI sees it once onPostExecute builds a new adapter.
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDatafor2New(fragment.projectId,
                                    fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions,
                                    fragment.isShowTimeDifference, fragment.isReloadedStoreOnTop, fragment.selectedFormatDate);
                        } else {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDataforNew(fragment.projectId,
                                    fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.selectedFormatDate);
                        }
                    } else {
                        if (pdbh.tableExists("QUESTION_" + fragment.projectId) &&
                                (pdbh.tableExists("DEPENDENCY_" + fragment.projectId) && pdbh.colummExists("QUESTION_" + fragment.projectId, "storecode"))) {
                            fragment._objectMap = CallcycleHelper.getCallCycleDependencyCheck(fragment.projectId, fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId);
                        }
                        if (fragment.isReloadedStoreOnTop) {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDatafor2New(fragment.projectId, fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.isReloadedStoreOnTop, fragment.selectedFormatDate);
                        } else {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDataforNew(fragment.projectId, fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.selectedFormatDate);
                        }
                        // lstCallcycleBeat, the source of the spinner choices, is loaded only when
                        // route is blank.
                        fragment.lstCallcycleBeat = CallcycleHelper.getCallCycleDataforNewBeat(fragment.projectId, fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.selectedFormatDate);

                    }
                }


            }
            return 1;
        }

        @Override
        protected void onPostExecute(Integer len) {
            super.onPostExecute(len);
            SMNewCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {
                // With rows, the list is made visible, the adapter and filter choices are rebuilt
                // and the map is requested; its onMapReady plots the markers. With none, only the
                // adapter is rebuilt, over the empty list.
                if (fragment.lstCallcycle != null && fragment.lstCallcycle.size() > 0) {
                    try {
                        fragment.rvCallcycle.setVisibility(View.VISIBLE);
                        fragment.noCallcycles.setVisibility(View.GONE);
                        fragment.setupRecyclerView();
                        fragment.setupFilter();
                        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(fragment);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    fragment.setupRecyclerView();
                }
            }
        }
    }

    /**
     * Same flow as AsyncRefreshCallcycle, but the rows come from the merchandiser queries filtered
     * by orderStatusSelected, and user names are passed without trimming.
     */
    public static class AsyncMerchandiserCallcycle extends AsyncTask<Void, Integer, Integer> {

        private final WeakReference<SMNewCallcycleScreen> mFrag;
        private PlexiceDBHelper pdbh;


        public AsyncMerchandiserCallcycle(SMNewCallcycleScreen frag) {
            mFrag = new WeakReference<>(frag);
            pdbh = (this.pdbh == null) ? AppData.getInstance().dbHelper : this.pdbh;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMNewCallcycleScreen fragment = mFrag.get();
        }

        @Override
        protected Integer doInBackground(Void... params) {

            SMNewCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {

                if (fragment.lstCallcycle != null && fragment.lstCallcycle.size() > 0) {
                    fragment.lstCallcycle.clear();

                }

                if (pdbh.tableExists("CALLCYCLE_" + fragment.projectId)) {

                    if (fragment.route != null && !fragment.route.trim().isEmpty()) {

                        if (pdbh.tableExists("QUESTION_" + fragment.projectId) &&
                                (pdbh.tableExists("DEPENDENCY_" + fragment.projectId) && pdbh.colummExists("QUESTION_" + fragment.projectId, "storecode"))) {
                            fragment._objectMap = CallcycleHelper.getCallCycleDependencyCheck(fragment.projectId, fragment.route, fragment.mUserName, fragment.mUserAccountId);
                        }
                        if (fragment.isReloadedStoreOnTop) {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDatafor2NewMerchandiser(fragment.projectId,
                                    fragment.route, fragment.mUserName, fragment.mUserAccountId, fragment.storeTimeFromQuestions,
                                    fragment.isShowTimeDifference, fragment.isReloadedStoreOnTop, fragment.selectedFormatDate,
                                    fragment.orderStatusSelected);
                        } else {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDataforNewMerchandiser(fragment.projectId,
                                    fragment.route, fragment.mUserName, fragment.mUserAccountId, fragment.storeTimeFromQuestions,
                                    fragment.isShowTimeDifference, fragment.selectedFormatDate, fragment.orderStatusSelected);
                        }
                    } else {
                        if (pdbh.tableExists("QUESTION_" + fragment.projectId) &&
                                (pdbh.tableExists("DEPENDENCY_" + fragment.projectId) && pdbh.colummExists("QUESTION_" + fragment.projectId, "storecode"))) {
                            fragment._objectMap = CallcycleHelper.getCallCycleDependencyCheck(fragment.projectId, fragment.route, fragment.mUserName, fragment.mUserAccountId);
                        }
                        if (fragment.isReloadedStoreOnTop) {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDatafor2NewMerchandiser(fragment.projectId,
                                    fragment.route, fragment.mUserName, fragment.mUserAccountId, fragment.storeTimeFromQuestions,
                                    fragment.isShowTimeDifference, fragment.isReloadedStoreOnTop, fragment.selectedFormatDate,
                                    fragment.orderStatusSelected);
                        } else {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDataforNewMerchandiser(fragment.projectId,
                                    fragment.route, fragment.mUserName, fragment.mUserAccountId, fragment.storeTimeFromQuestions,
                                    fragment.isShowTimeDifference, fragment.selectedFormatDate, fragment.orderStatusSelected);
                        }
                        fragment.lstCallcycleBeat = CallcycleHelper.getCallCycleDataforNewBeat(fragment.projectId, fragment.route,
                                fragment.mUserName, fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference,
                                fragment.selectedFormatDate);

                    }
                }


            }
            return 1;
        }

        @Override
        protected void onPostExecute(Integer len) {
            super.onPostExecute(len);
            SMNewCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {
                if (fragment.lstCallcycle != null && fragment.lstCallcycle.size() > 0) {
                    try {
                        fragment.rvCallcycle.setVisibility(View.VISIBLE);
                        fragment.noCallcycles.setVisibility(View.GONE);
                        fragment.setupRecyclerView();
                        fragment.setupFilter();

                        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(fragment);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    fragment.setupRecyclerView();
                }
            }
        }
    }

    /**
     * Same flow for pending rows; onPostExecute neither rebuilds the filter choices nor touches
     * the map.
     */
    public static class AsyncRefreshPendingCallcycle extends AsyncTask<Void, Integer, Integer> {

        private final WeakReference<SMNewCallcycleScreen> mFrag;
        private PlexiceDBHelper pdbh;


        public AsyncRefreshPendingCallcycle(SMNewCallcycleScreen frag) {
            mFrag = new WeakReference<>(frag);
            pdbh = (this.pdbh == null) ? AppData.getInstance().dbHelper : this.pdbh;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMNewCallcycleScreen fragment = mFrag.get();
        }

        @Override
        protected Integer doInBackground(Void... params) {

            SMNewCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {
                if (fragment.lstCallcycle != null && fragment.lstCallcycle.size() > 0) {
                    fragment.lstCallcycle.clear();

                }

                if (pdbh.tableExists("CALLCYCLE_" + fragment.projectId)) {

                    if (fragment.route != null && !fragment.route.trim().isEmpty()) {

                        if (pdbh.tableExists("QUESTION_" + fragment.projectId) &&
                                (pdbh.tableExists("DEPENDENCY_" + fragment.projectId) && pdbh.colummExists("QUESTION_" + fragment.projectId, "storecode"))) {
                            fragment._objectMap = CallcycleHelper.getCallCycleDependencyCheck(fragment.projectId, fragment.route, fragment.mUserName, fragment.mUserAccountId);
                        }
                        if (fragment.isReloadedStoreOnTop) {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDatafor2NewPending(fragment.projectId,
                                    fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions,
                                    fragment.isShowTimeDifference, fragment.isReloadedStoreOnTop, fragment.selectedFormatDate);
                        } else {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDataforNewPending(fragment.projectId,
                                    fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.selectedFormatDate);
                        }
                    } else {
                        if (pdbh.tableExists("QUESTION_" + fragment.projectId) &&
                                (pdbh.tableExists("DEPENDENCY_" + fragment.projectId) && pdbh.colummExists("QUESTION_" + fragment.projectId, "storecode"))) {
                            fragment._objectMap = CallcycleHelper.getCallCycleDependencyCheck(fragment.projectId, fragment.route, fragment.mUserName, fragment.mUserAccountId);
                        }
                        if (fragment.isReloadedStoreOnTop) {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDatafor2NewPending(fragment.projectId, fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.isReloadedStoreOnTop, fragment.selectedFormatDate);
                        } else {
                            fragment.lstCallcycle = CallcycleHelper.getCallCycleDataforNewPending(fragment.projectId, fragment.route, fragment.mUserName.trim(), fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.selectedFormatDate);
                        }
                        fragment.lstCallcycleBeat = CallcycleHelper.getCallCycleDataforNewBeat(fragment.projectId, fragment.route, fragment.mUserName, fragment.mUserAccountId, fragment.storeTimeFromQuestions, fragment.isShowTimeDifference, fragment.selectedFormatDate);

                    }
                }


            }
            return 1;
        }

        @Override
        protected void onPostExecute(Integer len) {
            super.onPostExecute(len);
            SMNewCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {
                if (fragment.lstCallcycle != null && fragment.lstCallcycle.size() > 0) {
                    try {
                        fragment.rvCallcycle.setVisibility(View.VISIBLE);
                        fragment.noCallcycles.setVisibility(View.GONE);
                        fragment.setupRecyclerView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    fragment.setupRecyclerView();
                }
            }
        }

    }

    /**
     * Shows remote-search results with a checkbox each. The checked flags live on the SMCallcycle
     * rows, which insertIntoTodaysCallCycle reads later.
     */
    private static class AdapterSearchCallCycle extends RecyclerView.Adapter<AdapterSearchCallCycle.MyViewHolder> {
        private ArrayList<SMCallcycle> lstCallCycle = new ArrayList<>();
        private WeakReference<SMNewCallcycleScreen> reference;

        public AdapterSearchCallCycle(SMNewCallcycleScreen fragment) {
            reference = new WeakReference<>(fragment);
        }

        public ArrayList<SMCallcycle> getLstCallCycle() {
            return lstCallCycle;
        }

        public void setLstCallCycle(ArrayList<SMCallcycle> lstCallCycle) {
            this.lstCallCycle = lstCallCycle;
            notifyDataSetChanged();
        }

        public void selectAllStores(ArrayList<SMCallcycle> lstCallCycle) {
            this.lstCallCycle = lstCallCycle;
            notifyDataSetChanged();
        }

        @Override
        public AdapterSearchCallCycle.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_check_new, parent, false);
            return new AdapterSearchCallCycle.MyViewHolder(itemView);
        }

        /**
         * Removing the listener before a holder is reused keeps the next bind's setChecked from
         * writing into the previous row.
         */
        @Override
        public void onViewRecycled(AdapterSearchCallCycle.MyViewHolder holder) {
            holder.chk.setOnCheckedChangeListener(null);
            super.onViewRecycled(holder);
        }

        @Override
        public void onBindViewHolder(AdapterSearchCallCycle.MyViewHolder holder, int position) {
            SMNewCallcycleScreen fragment = reference.get();
            final SMCallcycle smCallcycle = lstCallCycle.get(position);
            holder.lbl_head.setText(smCallcycle.getStorename() + " - " + smCallcycle.getStorecode());
            holder.chk.setTag(smCallcycle);
            // The checkbox id is set to the bound position, so the listener can find its row in
            // lstCallCycle.
            holder.chk.setId(position);
            holder.chk.setChecked(smCallcycle.isChecked());
            if (smCallcycle.isChecked) {
                holder.chk.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
            } else {
                holder.chk.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
            }
            holder.chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        holder.chk.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
                    } else {
                        holder.chk.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
                    }
                    lstCallCycle.get(buttonView.getId()).setChecked(isChecked);
                }
            });
        }

        @Override
        public int getItemCount() {
            return lstCallCycle.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView lbl_head;
            CheckBox chk;

            public MyViewHolder(View view) {
                super(view);
                lbl_head = view.findViewById(R.id.lbl_head);
                chk = view.findViewById(R.id.cb_check);
            }
        }

    }

    /**
     * Pending rows with checkboxes. Rows flagged disableInPending get a disabled checkbox and keep
     * their default tint, and addFromPendingtoTodays skips them too.
     */
    class AdapterPendingCallCycle extends RecyclerView.Adapter<AdapterPendingCallCycle.MyViewHolder> {

        ArrayList<SMCallcycle> lisPendingCallCycle;

        public AdapterPendingCallCycle(ArrayList<SMCallcycle> listStoreHistory) {
            this.lisPendingCallCycle = listStoreHistory;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_pending_cc_callcycle, parent, false);
            return new AdapterPendingCallCycle.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final SMCallcycle smCallcycle = lisPendingCallCycle.get(position);
            holder.tvStoreName.setText(smCallcycle.getStorename());
            holder.tvRoute.setText(smCallcycle.getRoute());

            // The listener is cleared before setChecked, so rebinding does not write back into the
            // row.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(smCallcycle.isChecked);

            if (smCallcycle.isChecked) {
                if (!smCallcycle.isDisableInPending()) {
                    holder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
                }
            } else {
                if (!smCallcycle.isDisableInPending()) {
                    holder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
                }
            }
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        holder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
                    } else {
                        holder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
                    }
                    smCallcycle.setChecked(b);
                }
            });
            holder.checkBox.setEnabled(!smCallcycle.isDisableInPending());
        }

        @Override
        public int getItemCount() {
            return lisPendingCallCycle.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;
            public TextView tvStoreName;
            public TextView tvRoute;

            public MyViewHolder(View view) {
                super(view);
                checkBox = view.findViewById(R.id.ipc_checkbox);
                tvStoreName = view.findViewById(R.id.ipc_storename);
                tvRoute = view.findViewById(R.id.ipc_route);
            }

        }
    }

    /**
     * Merchandiser-beat rows with a checkbox and a per-row add button. lstCallCycleBK keeps the
     * full list for filtering, and lstCallCycle holds what is shown.
     */
    private class AdapterMerchandiserBeatCallCycle extends RecyclerView.Adapter<AdapterMerchandiserBeatCallCycle.MyViewHolder> implements Filterable {

        private ArrayList<SMCallcycle> lstCallCycle = new ArrayList<>();
        private WeakReference<SMNewCallcycleScreen> reference;

        public AdapterMerchandiserBeatCallCycle(SMNewCallcycleScreen fragment) {
            reference = new WeakReference<>(fragment);
        }

        public ArrayList<SMCallcycle> getLstCallCycle() {
            return lstCallCycle;
        }

        public void setLstCallCycle(ArrayList<SMCallcycle> lstCallCycle) {
            this.lstCallCycle = lstCallCycle;
            lstCallCycleBK = lstCallCycle;
            notifyDataSetChanged();
        }

        private ArrayList<SMCallcycle> lstCallCycleBK = new ArrayList<>();

        public void selectAllStores(ArrayList<SMCallcycle> lstCallCycle) {
            this.lstCallCycle = lstCallCycle;
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandiser_beat_callcycle, parent, false);
            return new AdapterMerchandiserBeatCallCycle.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            SMNewCallcycleScreen fragment = reference.get();
            final SMCallcycle smCallcycle = lstCallCycle.get(position);
            holder.tvStoreName.setText(smCallcycle.getStorename());
            holder.tvRoute.setText(smCallcycle.getRoute());
            holder.chk.setOnCheckedChangeListener(null);
            holder.chk.setChecked(smCallcycle.isChecked);
            if (smCallcycle.isChecked) {
                holder.chk.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
            } else {
                holder.chk.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
            }
            holder.chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        buttonView.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
                    } else {
                        buttonView.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
                    }
                    smCallcycle.setChecked(isChecked);
                }
            });

            holder.imgAddToTodayCC.setVisibility(View.VISIBLE);
            holder.imgAddToTodayCC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final AlertBottomSheetDialog alertBottomSheetDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, "Alert !", "Are you sure you want to add " + smCallcycle.getStorename() + " to Today's Callcycle ?", "YES", new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog dialog) {
                                // Per-row add. It works out the call type order and date to use
                                // and checks that the store is not already in today's cycle. Then
                                // it turns the row into a TODAY row in place.
                                Bundle storeExceptionBundle = CallcycleHelper.getCallcycleDataForMerchandiserBeat(fragment.projectId);

                                boolean isExist = false;
                                boolean isAddedInTodayCC = false;

                                Date currentTime = Calendar.getInstance().getTime();

                                SimpleDateFormat curFormater = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                                String dateObj = curFormater.format(currentTime) + " 12:00:00 AM";

                                String[] splitDate = dateObj.split("/");
                                String month = splitDate[0];
                                String date = splitDate[1];
                                String year = splitDate[2];

                                // Same date without leading zeros on month and day
                                if (month.length() == 2 && month.charAt(0) == '0') {
                                    month = String.valueOf(month.charAt(1));
                                }
                                if (date.length() == 2 && date.charAt(0) == '0') {
                                    date = String.valueOf(date.charAt(1));
                                }
                                String whereColDate = month + "/" + date + "/" + year;

                                boolean isTodaysCallcycle = CallcycleHelper.getCountonDate(pdbh, "CALLCYCLE_" + projectId, whereColDate);

                                int order = 1;
                                // With a merchandiser-beat record, its call_type_order is used,
                                // and today's unpadded date if rows use it. Without one, the order
                                // is 1. When TodaysCallcycleData has three parts, its route and
                                // beat are used with today's padded date; otherwise the date is
                                // emptied.
                                if (storeExceptionBundle != null) {
                                    order = storeExceptionBundle.getInt("call_type_order", 1);
                                    if (isTodaysCallcycle) {
                                        dateObj = whereColDate;
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(fragment.todaysCallcycleData) && fragment.todaysCallcycleData.contains("|")) {
                                        String keyArray[] = fragment.todaysCallcycleData.split("\\|");
                                        if (keyArray.length == 3) {
                                            storeExceptionBundle = new Bundle();
                                            storeExceptionBundle.putString("route", keyArray[1]);
                                            storeExceptionBundle.putString("beat", keyArray[2]);
                                        } else {
                                            dateObj = "";
                                        }
                                    } else {
                                        dateObj = "";
                                    }
                                }

                                // sqlEscapeString quotes and escapes both values; an empty dateObj
                                // is compared as an empty string literal.
                                String selection = " Where storecode = " + DatabaseUtils.sqlEscapeString(String.valueOf(smCallcycle.storecode)) + " " + "and call_type<>'PENDING' COLLATE NOCASE and  call_type<>'NEXT DAY' and  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE and call_date = " + DatabaseUtils.sqlEscapeString(dateObj);

                                isExist = CallcycleHelper.isStoreAvailableBeat(fragment.projectId, selection);

                                if (!isExist) {
                                    boolean isColExist = fragment.pdbh.checkColumn("CALLCYCLE_" + fragment.projectId, "from_search");

                                    if (!isColExist) {
                                        fragment.pdbh.execSQL("ALTER TABLE  " + "CALLCYCLE_" + fragment.projectId + " ADD from_search text");
                                    }
                                    ContentValues cv = new ContentValues();
                                    cv.put("call_type", "TODAY");
                                    cv.put("from_search", "1");

                                    if (order != 0) {
                                        cv.put("call_type_order", order);
                                    }
                                    // An empty date falls back to DateUtils.getCurrentDateSlash.
                                    if (!TextUtils.isEmpty(dateObj)) {
                                        cv.put("call_date", dateObj);
                                    } else {
                                        cv.put("call_date", DateUtils.getCurrentDateSlash());
                                    }

                                    if (storeExceptionBundle != null) {
                                        cv.put("route", storeExceptionBundle.getString("route"));
                                        cv.put("beat", storeExceptionBundle.getString("beat"));
                                    }

                                    isAddedInTodayCC = fragment.pdbh.updateVals("CALLCYCLE_" + fragment.projectId, cv, "_id=" + smCallcycle._id);
                                }

                                if (isExist) {
                                    Toast.makeText(fragment.getActivity(), smCallcycle.getStorename() + " already exist in Today's Callcycle !", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (isAddedInTodayCC) {
                                        Toast.makeText(fragment.getActivity(), smCallcycle.getStorename() + " added to Today's Callcycle !", Toast.LENGTH_SHORT).show();
                                        // After adding, the merchandiser rows and screen values
                                        // are reloaded, the sheet is closed and the day's rows are
                                        // refreshed.
                                        fragment.loadDataMerchandiser();
                                        fragment.initValues();
                                        fragment.mBottomSheetDialog.dismiss();
                                        fragment.getTodaysCallcycle();
                                    } else {
                                        Toast.makeText(fragment.getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                dialog.dismiss();
                                // Either answer closes the floating menu through the overlay.
                                fragment.viewBlack.performClick();
                            }
                        }, "NO", new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog dialog) {
                                dialog.dismiss();
                                fragment.viewBlack.performClick();
                            }
                        });
                        alertBottomSheetDialog.setCancelable(false);
                        alertBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return lstCallCycle.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvStoreName, tvRoute;
            LinearLayout llMain;
            ImageView imgAddToTodayCC;
            CheckBox chk;

            public MyViewHolder(View view) {
                super(view);
                tvStoreName = view.findViewById(R.id.inc_storename);
                tvRoute = view.findViewById(R.id.inc_route);
                llMain = view.findViewById(R.id.main_ll);
                imgAddToTodayCC = view.findViewById(R.id.imgAddToTodayCC);
                chk = view.findViewById(R.id.chk);
            }
        }

        @Override
        public Filter getFilter() {
            SMNewCallcycleScreen fragment = reference.get();
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    ArrayList<SMCallcycle> filteredList = new ArrayList<>();
                    // Each row's key from getCallCycleForColumn must equal the constraint,
                    // ignoring case. A row with an empty key always passes, and an empty
                    // constraint restores the full list.
                    if (TextUtils.isNotEmpty(constraint)) {
                        for (SMCallcycle column : lstCallCycleBK) {
                            String filterCol = fragment.getCallCycleForColumn(fragment.columnMap, column);
                            if (filterCol.equalsIgnoreCase("") || filterCol.toLowerCase().equalsIgnoreCase(constraint.toString().toLowerCase())) {
                                filteredList.add(column);
                            }
                        }
                    } else {
                        filteredList = lstCallCycleBK;
                    }

                    FilterResults results = new FilterResults();
                    results.values = filteredList;
                    results.count = filteredList.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Resets the filter strings so the next filterStoreList call builds them from
                    // scratch.
                    fragment.filterString = "";
                    fragment.columnMap = "";
                    if (results != null) {
                        lstCallCycle = (ArrayList<SMCallcycle>) results.values;
                        notifyDataSetChanged();
                    }
                }
            };
        }
    }

    /**
     * Makes an SQL string literal from any value: a'b becomes 'a''b', and null becomes 'null'.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Adds every checked merchandiser-beat row to today's cycle in the background. It uses the
     * same date and order rules as the per-row add, except that when TodaysCallcycleData has three
     * parts, the date comes from its first part. Returns whether any store was already present.
     */
    private class AsyncAddToCallCyle extends AsyncTask<Void, Void, Boolean> {

        private String storeName;
        private boolean isAlreadyExist = false;
        private boolean updatedCalltype = false;

        public AsyncAddToCallCyle() {

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            Bundle callcycleDataForMerchandiserBeat = CallcycleHelper.getCallcycleDataForMerchandiserBeat(projectId);

            Date dte = Calendar.getInstance().getTime();
            final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            String date11 = sdf.format(dte) + " 12:00:00 AM";


            // same date without leading zeros in month and day
            String[] dateSplit = date11.split("/");
            String month = dateSplit[0];
            String day = dateSplit[1];
            String year = dateSplit[2];
            if (month.length() == 2 && month.charAt(0) == '0') {
                month = String.valueOf(month.charAt(1));
            }
            if (day.length() == 2 && day.charAt(0) == '0') {
                day = String.valueOf(day.charAt(1));
            }
            String currentDate = month + "/" + day + "/" + year;

            boolean isDateMatch = CallcycleHelper.getCountonDate(pdbh, "CALLCYCLE_" + projectId, currentDate);

            int orderNo;
            if (callcycleDataForMerchandiserBeat != null) {
                orderNo = callcycleDataForMerchandiserBeat.getInt("call_type_order", 1);
                if (isDateMatch) {
                    date11 = currentDate;
                }
            } else {
                if (!TextUtils.isEmpty(todaysCallcycleData) && todaysCallcycleData.contains("|")) {
                    String[] arrMblBase = todaysCallcycleData.split("\\|");
                    if (arrMblBase.length == 3) {
                        date11 = arrMblBase[0];
                        callcycleDataForMerchandiserBeat = new Bundle();
                        callcycleDataForMerchandiserBeat.putString("route", arrMblBase[1]);
                        callcycleDataForMerchandiserBeat.putString("beat", arrMblBase[2]);

                    } else {
                        date11 = "";
                    }
                } else {
                    date11 = "";
                }
                orderNo = 1;
            }

            for (SMCallcycle smCallcycle : lstMerchandiserCallCycle) {
                if (smCallcycle.isChecked) {
                    // storeName collects the name of every checked row, comma-separated, whether
                    // added or not, for the toasts.
                    storeName = TextUtils.isNotEmpty(storeName) ? storeName + "," + smCallcycle.getStorename() : "" + smCallcycle.getStorename();
                    boolean isCallCycleAvail = CallcycleHelper.isStoreAvailableBeat(projectId, " Where storecode = " + quote(smCallcycle.storecode) + " "
                            + "and call_type<>'PENDING' COLLATE NOCASE " + "and  call_type<>'NEXT DAY' " +
                            "and  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE " +
                            "and call_date = " + quote(date11)
                    );
                    if (!isCallCycleAvail) {

                        // check if column for from_search is added. if not then add now...
                        boolean isAvailColumn = pdbh.checkColumn("CALLCYCLE_" + projectId, "from_search");
                        if (!isAvailColumn) {
                            pdbh.execSQL("ALTER TABLE  " + "CALLCYCLE_" + projectId + " ADD from_search text");
                        }

                        ContentValues cv = new ContentValues();
                        cv.put("call_type", "TODAY");
                        cv.put("from_search", "1");
                        if (orderNo != 0) {
                            cv.put("call_type_order", orderNo);
                        }

                        if (!TextUtils.isEmpty(date11)) {
                            cv.put("call_date", date11);
                        } else {
                            cv.put("call_date", DateUtils.getCurrentDateSlash());
                        }

                        if (callcycleDataForMerchandiserBeat != null) {
                            cv.put("route", callcycleDataForMerchandiserBeat.getString("route"));
                            cv.put("beat", callcycleDataForMerchandiserBeat.getString("beat"));
                        }

                        updatedCalltype = pdbh.updateVals("CALLCYCLE_" + projectId, cv, "_id=" + smCallcycle._id);
                    } else {
                        isAlreadyExist = true;
                    }
                }
            }
            // onPostExecute reports an existing store first. Otherwise success depends on the
            // result of the last update made.
            return isAlreadyExist;
        }


        @Override
        protected void onPostExecute(Boolean isAlreadyExist) {
            super.onPostExecute(isAlreadyExist);
            if (isAlreadyExist) {
                Toast.makeText(getActivity(), storeName + " already exist in Today's Callcycle !", Toast.LENGTH_SHORT).show();
            } else if (updatedCalltype) {
                Toast.makeText(getActivity(), storeName + " added to Today's Callcycle !", Toast.LENGTH_SHORT).show();
                loadDataMerchandiser();
                initValues();
                getTodaysCallcycle();
                mBottomSheetDialog.dismiss();
                viewBlack.performClick();
            } else {
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Post-processes one store's finished master download. In the background it inserts reference
     * task categories if they are missing and the mandatory masters exist. It also replaces
     * SMPhoto rows with photos from blob storage and builds HTML inserts for STORECV and QUESTION
     * data. On the main thread it then advances the reload chain or refreshes the list.
     */
    public static class AsyncStoreLevelDownloadingData extends AsyncTask<Void, Void, Void> {
        private WeakReference<SMNewCallcycleScreen> mFrag;
        private Context mActivity;
        private String projectId;
        private GenericDownloadEvent event;

        public AsyncStoreLevelDownloadingData(SMNewCallcycleScreen mFrag, Context mActivity, String projectId, GenericDownloadEvent event) {
            this.mFrag = new WeakReference<>(mFrag);
            this.mActivity = mActivity;
            this.projectId = projectId;
            this.event = event;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SMNewCallcycleScreen homeActivityFrag = mFrag.get();
            if (homeActivityFrag != null) {
                SMSyncManager instance = SMSyncManager.getInstance(mActivity);
                // Reload chain: the finished store is dropped; if more remain the next one starts,
                // else the screen refreshes. The map view always reloads the day's rows. The list
                // view clears the selection and count, then reloads pending or today's rows to
                // match the switch.
                if (instance.lstDownloadMasters.size() > 0) {
                    instance.lstDownloadMasters.remove(0);
                    if (instance.lstDownloadMasters.size() > 0) {
                        ArrayList<String> tempstring = new ArrayList<>();
                        tempstring.add(instance.lstDownloadMasters.get(0));

                        instance.initStoreMastersDownloading(projectId, tempstring, true, null);

                    } else {
                        if (homeActivityFrag.isInMapview) {
                            homeActivityFrag.lstSelStores.clear();
                            homeActivityFrag.getTodaysCallcycle();
                        } else {
                            homeActivityFrag.lstSelStores.clear();
                            homeActivityFrag.selectedCount = 0;
                            if (homeActivityFrag.switchCompat.isChecked()) {
                                homeActivityFrag.getPendingCallcycle();
                                homeActivityFrag.btnAddCallcycle.setVisibility(View.VISIBLE);
                            } else {
                                homeActivityFrag.getTodaysCallcycle();
                                homeActivityFrag.btnAddCallcycle.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // check for listview/ mapview
                    if (homeActivityFrag.isInMapview) {
                        homeActivityFrag.lstSelStores.clear();
                        homeActivityFrag.getTodaysCallcycle();
                    } else {
                        homeActivityFrag.lstSelStores.clear();
                        homeActivityFrag.selectedCount = 0;
                        if(homeActivityFrag.switchCompat.isChecked())
                        {
                            homeActivityFrag.getPendingCallcycle();
                            homeActivityFrag.btnAddCallcycle.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            // Outside a chain, the list view also keeps an active order-status
                            // filter.
                            if (TextUtils.isEmpty(homeActivityFrag.orderStatusSelected)) {
                                homeActivityFrag.getTodaysCallcycle();
                            } else {
                                homeActivityFrag.getFilterCallcycle();
                            }
                            homeActivityFrag.btnAddCallcycle.setVisibility(View.GONE);
                        }


                    }
                }
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            SMNewCallcycleScreen homeActivityFrag = mFrag.get();
            if (homeActivityFrag != null) {

                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectId)) {
                    boolean isSuccess = AppData.getInstance().dbHelper.isReferenceRecAvail(event.getStoreCode(), String.valueOf(projectId));

                    if (!isSuccess) {
                        boolean isMandatoryDataPresentOrNot = QuestionResponseHelper.isMandatoryMasterDownloaded(String.valueOf(projectId), " WHERE storecode= " + quote(event.getStoreCode()) + " limit 1");
                        if (isMandatoryDataPresentOrNot) {
                            CallcycleHelper.insertTaskCategoriesInReferenceTable(event.getStoreCode(), String.valueOf(projectId), homeActivityFrag.mUserAccountId, homeActivityFrag.mUserName);
                        }
                    }
                }

                // CHECK IF THERE ARE PHOTOs. IF yes then get the data for blob and delete old.
                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectId) && AppData.getInstance().dbHelper.getDistinctPhotoPid(event.getStoreCode(), String.valueOf(projectId)).size() > 0) {
                    // This store's old photo rows are deleted before the blob fetch refills them.
                    String where = "projectid=" + quote(projectId) + "  AND storecode=" + quote(event.getStoreCode()) + " ";
                    AppData.getInstance().dbHelper.deleteDataWhere("SMPhoto", where);
                    try {
                        SMSyncManager.getInstance(mActivity).getPhotoFromBlob(event.getStoreCode(), String.valueOf(projectId), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // HTML inserts are built with type 0 for STORECV data and type 1 for QUESTION
                // data.
                if (AppData.getInstance().dbHelper.tableExists("STORECV_" + projectId)) {
                    boolean isAvailable = AppData.getInstance().dbHelper.isStoreRecAvail(event.getStoreCode(), String.valueOf(projectId));
                    if (isAvailable) {
                        try {
                            SMSyncManager.getInstance(mActivity).getHtmlForInserts(event.getStoreCode(), String.valueOf(projectId), 0, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectId)) {
                    try {
                        SMSyncManager.getInstance(mActivity).getHtmlForInserts(event.getStoreCode(), String.valueOf(projectId), 1, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            return null;
        }
    }

    /**
     * Post-processes a user-level master download. Offline masters are reinstalled for every
     * offline call-cycle row. Then, for each of those stores, it builds reference categories,
     * fetches attendance and other photos, builds HTML inserts and writes a Realm record marking
     * QUESTION complete. It finishes with the event's own store and starts a full sync on the main
     * thread.
     */
    public static class AsyncUserLevelDownloadingData extends AsyncTask<Void, Void, Void> {
        private WeakReference<SMNewCallcycleScreen> mFrag;
        private Context mActivity;
        private GenericDownloadEvent event;
        public AsyncUserLevelDownloadingData(SMNewCallcycleScreen mFrag, Context mActivity, GenericDownloadEvent event) {
            this.mFrag = new WeakReference<>(mFrag);
            this.mActivity = mActivity;
            this.event = event;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SMNewCallcycleScreen homeActivityFrag = mFrag.get();
            if (homeActivityFrag != null) {
                SMSyncManager instance = SMSyncManager.getInstance(mActivity);
                // A full sync starts once the post-processing has finished and the fragment still
                // exists.
                instance.startSMAllSync(SyncType.Normal);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            SMNewCallcycleScreen homeActivityFrag = mFrag.get();

            if (homeActivityFrag != null) {
                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) {
                    try {
                        ArrayList<String> columns = new ArrayList<>();
                        columns.add("offline");
                        columns.add("from_newstore");
                        columns.add("visitorder");
                        columns.add("storetype");
                        // The extra CALLCYCLE columns are added first, so later reads and writes
                        // of them do not fail on older tables.
                        AppData.getInstance().dbHelper.addNewColumns("CALLCYCLE_" + String.valueOf(event.getProjectId()), columns);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ArrayList<SMCallcycle> lstCyls = CallcycleHelper.getOfflineCallcycles(AppData.getInstance().dbHelper,
                            "CALLCYCLE_" + event.getProjectId(), "");
                    // Offline masters are deleted and reinserted for all offline stores before the
                    // per-store work begins.
                    for (SMCallcycle cycles : lstCyls) {
                        QuestionResponseHelper.deleteMastersOnOfflineRelaod(String.valueOf(event.getProjectId()), cycles.storecode);
                        QuestionResponseHelper.insertOfflineMasteres(String.valueOf(event.getProjectId()), cycles.storecode);
                    }

                    for (SMCallcycle smCallcycle : lstCyls) {

                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) {
                            boolean isSuccess = AppData.getInstance().dbHelper.isReferenceRecAvail(smCallcycle.storecode, String.valueOf(event.getProjectId()));

                            if (!isSuccess) {
                                boolean isMandatoryDataPresentOrNot = QuestionResponseHelper.isMandatoryMasterDownloaded(String.valueOf(event.getProjectId()), " WHERE storecode= " + quote(smCallcycle.storecode) + " limit 1");
                                if (isMandatoryDataPresentOrNot) {
                                    CallcycleHelper.insertTaskCategoriesInReferenceTable(smCallcycle.storecode, String.valueOf(event.getProjectId()), homeActivityFrag.mUserAccountId, homeActivityFrag.mUserName);
                                }
                            }
                        }
                        // AttendanceFaceApi is Yes: download the flag based attendance photo when FaceApiPhotoName is set, else the plain attendance photo
                        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes") && AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName") != null && !AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName").equalsIgnoreCase("")) {
                            try {
                                SMSyncManager.getInstance(mActivity).getAttendancePhotoFlagBasedFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (AppData.getInstance().dbHelper.tableExists("TYPE_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
                            try {
                                SMSyncManager.getInstance(mActivity).getAttendancePhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // AttendanceFaceApi is Yes and FaceApiPhotoName is set: also download the other attendance photos
                        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes") && AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName") != null && !AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName").equalsIgnoreCase("")) {
                            try {
                                SMSyncManager.getInstance(mActivity).getOtherAttendancePhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // CHECK IF THERE ARE PHOTOs. IF yes then get the data for blob and delete old.
                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.getDistinctPhotoPid(smCallcycle.storecode, String.valueOf(event.getProjectId())).size() > 0) {
                            String where = "projectid=" + quote(event.getProjectId()) + "  AND storecode=" + quote(smCallcycle.storecode) + " ";
                            AppData.getInstance().dbHelper.deleteDataWhere("SMPhoto", where);
                            try {
                                SMSyncManager.getInstance(mActivity).getPhotoFromBlob(smCallcycle.storecode, String.valueOf(event.getProjectId()), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (AppData.getInstance().dbHelper.tableExists("STORECV_" + String.valueOf(event.getProjectId()))) {
                            boolean isAvailable = AppData.getInstance().dbHelper.isStoreRecAvail(smCallcycle.storecode, String.valueOf(event.getProjectId()));
                            if (isAvailable) {
                                try {
                                    SMSyncManager.getInstance(mActivity).getHtmlForInserts(smCallcycle.storecode, String.valueOf(event.getProjectId()), 0, "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) {
                            try {
                                SMSyncManager.getInstance(mActivity).getHtmlForInserts(smCallcycle.storecode, String.valueOf(event.getProjectId()), 1, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // mark the QUESTION data list of this store as downloaded
                        Realm realm = Realm.getDefaultInstance();
                        try {
                            // The Realm record is written only when none exists for this project,
                            // store and QUESTION list, so repeated runs do not duplicate it. Its
                            // key joins the project id, the store code and QUESTION with hyphens.
                            if (realm.where(SMDataListMetaDetail.class).equalTo("ProjectId", String.valueOf(event.getProjectId())).equalTo("DatalistName", "QUESTION").equalTo("Storecode",smCallcycle.storecode).count() <= 0) {
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        SMDataListMetaDetail dataListMetaDetail = new SMDataListMetaDetail(0, "");
                                        dataListMetaDetail.setDatalistName("QUESTION");
                                        dataListMetaDetail.setPSD(String.valueOf(event.getProjectId()) + "-" + smCallcycle.storecode + "-QUESTION");
                                        dataListMetaDetail.setStorecode(smCallcycle.storecode);
                                        dataListMetaDetail.setProjectId(String.valueOf(event.getProjectId()));
                                        dataListMetaDetail.setLastInsertDate(DateUtils.getCurrentDate());
                                        dataListMetaDetail.setComplete(true);
                                        realm.copyToRealmOrUpdate(dataListMetaDetail);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // failures are ignored here
                        } finally {
                            if (realm != null)
                                realm.close();
                        }


                    }
                }

                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) {
                    boolean isSuccess = AppData.getInstance().dbHelper.isReferenceRecAvail(event.getStoreCode(), String.valueOf(event.getProjectId()));

                    if (!isSuccess) {
                        boolean isMandatoryDataPresentOrNot = QuestionResponseHelper.isMandatoryMasterDownloaded(String.valueOf(event.getProjectId()), " WHERE storecode= " + quote(event.getStoreCode()) + " limit 1");
                        if (isMandatoryDataPresentOrNot) {
                            CallcycleHelper.insertTaskCategoriesInReferenceTable(event.getStoreCode(), String.valueOf(event.getProjectId()), homeActivityFrag.mUserAccountId, homeActivityFrag.mUserName);
                        }
                    }
                }

                // AttendanceFaceApi is Yes: download the attendance photo
                if (AppData.getInstance().dbHelper.tableExists("TYPE_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
                    try {
                        SMSyncManager.getInstance(mActivity).getAttendancePhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }
}
