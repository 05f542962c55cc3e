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

/**
 * Call-cycle screen fragment. It is also its own listener for the calendar strip, search, check
 * boxes, map readiness, clicks and text changes, so all those callbacks arrive on this instance.
 */
public class SMNewCallcycleScreen extends Fragment
        implements HorizontalExpandableCalendar.HorizontalExpCalListener, SearchView.OnQueryTextListener, CompoundButton.OnCheckedChangeListener, OnMapReadyCallback, android.view.View.OnClickListener, TextWatcher {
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
     * This is static, so a single loading bar is shared by every instance of this screen rather
     * than owned by one.
     */
    public static PopupLoadingbar loadingView;
    private StyleInitializer styles;
    private AppCompatImageView addCCBtn, beatBtn, iv_multireload;
    private Button viewChange;
    private String storecode;
    public boolean isGmsStarted = false, isGpsAndCellular = false;
    private boolean hasStartedChecking = false;
    public boolean gpsEnabled = false, gmsEnabled = false, isGpsStarted;
    public GmsGps mGmsLocation;
    public Location mLocation;
    public GeoLocations locations;
    public GeoCoding geoCoding;

    public double latitude = 0, longitude = 0;

    private int gps_period = 20;
    private int network_delay = 60;
    private int last_delay = 120;
    private boolean geoFenced = true;
    private ArrayList<GeoLocations> locationsList = new ArrayList<>();
    public String gps_type = "NO";
    int radius = 1000;
    int priority = 100;
    long interval = 5;
    long fastestInterval = 1;
    double storeLat = 0, storeLong = 0;
    double tPlat = 0;
    double tpLng = 0;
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
    private boolean isReloadedStoreOnTop = false;
    private boolean isStoreAttendanceStatus = false;
    private boolean isCallCycleFilterEnabled = false;
    private boolean isAttendanceGeoFenced = false;
    private boolean isMediaDownloaded = false;
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate;
    private String selectedDate;
    private boolean isCamera = true;
    private boolean isPendingToReload = true;
    public String reload = "Reload", sync = "Sync", syncStatus = "Sync Status";
    public ArrayList<SMCallcycle> lstCallcycle = new ArrayList<>();
    public ArrayList<SMCallcycle> lstCallcycleBeat = new ArrayList<>();
    private ArrayList<SMCallcycle> lstMerchandiserCallCycle = new ArrayList<>();
    private ReloadCallcycle mReloadCallcycle;

    public String route = "";
    private ArrayList<Marker> plottedMarkers = new ArrayList<>();
    ArrayList markerPoints = new ArrayList();
    ArrayList distancePoints = new ArrayList<>();
    private List<LatLng> routes = new ArrayList<>();
    private ArrayList<String> storeListFilter = new ArrayList<>();
    ArrayList<String> strings = new ArrayList<>();

    private ArrayList<SMCallcycle> listPendingCallCycle = new ArrayList<>();
    private AsyncRefreshCallcycle asyncRefreshCallcycle;
    private AsyncMerchandiserCallcycle asyncMerchandiserCallcycle;
    String searchText;
    AppCompatCheckBox checkBoxAll;

    private ArrayList<SMCallcycle> listPendingCC = new ArrayList<>();
    private ArrayList<SMCallcycle> listPendingCCSwitcher = new ArrayList<>();
    private AsyncRefreshPendingCallcycle asyncRefreshPendingCallcycle;
    BottomSheetDialog mPendingCCBottomSheet, mMapBottomSheet, msearchBottomSheet;


    int multiReloadCount = 5;
    double[] location;
    private boolean mIsBackVisible = false;


    private Date todaysDate, calendarDate;
    private HorizontalExpandableCalendar my_calendar_view;
    private String selectedFormatDate;
    private String selectedOtherDate;
    private String todaysCallcycleData;

    SMStoreBeatFilterDialogFragment smDialog;
    private GoogleMap mGoogleMap;
    private boolean isOrderStatusFilter = false;
    private LatLng mLatLng;
    private String orderStatusSelected = "";
    private boolean isInMapview = false;

    BottomSheetDialog mOrderStatusBottomSheet, mBottomSheetDialog;
    private SMCallcycle bottomCallcycle = null;
    private boolean showingCB = false;
    /**
     * The reference is final and set here, so it is never null and the bottom menu's null checks
     * always pass; only the size test decides. Its contents can still change while a dialog is
     * open, which is why the confirm handlers test the size again.
     */
    final ArrayList<String> lstSelStores = new ArrayList<>();
    private boolean isSearchStoresSelected = false;
    public FragmentManager manager;
    private Polyline mPolyline;
    private String queryText = "";
    public Fragment fragment = null;
    private int selectedCount = 0;
    private String mUserName;
    private String mUserDisplayName;
    private String mToken;
    EditText searchViewCC;
    RecyclerView recyclerView;
    boolean isCastrolIconSet = false;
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
     * Bottom menu dispatcher keyed on menu ID. 100 logs out, 101 and 105 sync the selected stores,
     * 102 starts the generic master download and 103 opens help. 104 reloads the selected stores,
     * and 106 and 107 call cleanupFormToGoToMainMenu. Any other ID only shows a toast.
     */
    private BottomMenuObject.BottomMenuObjectItemDelegate bottomMenuClickListener = new BottomMenuObject.BottomMenuObjectItemDelegate() {
        @Override
        public void chooseMenu(BottomMenuObject.BottomMenuObjectItem menuItem) {
            if (menuItem.getMenuID() == 101) {

                // With no stores selected, sync is handed to the delegate without a confirmation
                // dialog. If the delegate is null, nothing happens.
                if (lstSelStores != null && lstSelStores.size() > 0) {
                    AlertBottomSheetDialog bottomSheetDialog = new AlertBottomSheetDialog(3,
                            pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId),
                            pdbh.getMessage("Main", "MsgSyncmsg", "Do you want to sync data ?", projectId),
                            pdbh.getMessage("Main", "MsgOk", "YES!", projectId),
                            new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog dialog) {
                                    dialog.dismiss();
                                    // The selection is checked again on confirm because it may
                                    // have changed since the dialog opened.
                                    if (lstSelStores != null && lstSelStores.size() > 0) {
                                        if (checkStoreSyncAvl(lstSelStores)) {

                                            SMSyncManager mSyncManager = SMSyncManager.getInstance(mContext);
                                            // Downloads are cleared before the upload list is set,
                                            // so no earlier download selection is carried into
                                            // this sync.
                                            mSyncManager.lstDownloadMasters.clear();
                                            // This assigns the same list object, not a copy, so
                                            // later edits to lstSelStores are visible through
                                            // lstUploadMasters.
                                            mSyncManager.lstUploadMasters = lstSelStores;
                                            // Only the first selected store goes into the start
                                            // list. For example, selecting A, B and C passes [A]
                                            // here, while lstUploadMasters holds all three.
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

                                        // Declining only redraws the list, and only when call
                                        // cycles are loaded.
                                        if (lstCallcycle != null && lstCallcycle.size() > 0) {
                                            setupRecyclerView();

                                        }

                                }
                            });
                    // The dialog is not cancelable, so it closes only through YES or NO.
                    bottomSheetDialog.setCancelable(false);
                    bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");

                } else {
                    if (delegate != null) {
                        delegate.syncHandler();
                    }

                }

            } else if (menuItem.getMenuID() == 102) {
                SMSyncManager mSyncManager = SMSyncManager.getInstance(getActivity());

                mSyncManager.initGenericMasterDownloading(projectId, true);
            } else if (menuItem.getMenuID() == 100) {
                if (delegate != null) {
                    delegate.logout();
                }

            } else if (menuItem.getMenuID() == 104) {
                // The confirmation is shown before the selection is checked, so an empty selection
                // is reported only after YES. No cancel listener is set here.
                new AlertBottomSheetDialog.Builder(mContext)
                        .setAlertType(3)
                        .setTitleText(pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId))
                        .setContentText(pdbh.getMessage("Main", "MsgReloadmsg", "Do you want to reload data ?", projectId))
                        .setConfirmText(pdbh.getMessage("Main", "MsgOk", "YES", projectId))
                        .setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            if (lstSelStores != null && lstSelStores.size() > 0) {

                                // Selected stores are appended to the reload task's selection
                                // before it runs. With nothing selected, the task is not started
                                // and only a toast is shown.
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
                // This follows the same sync flow as 101, but there is no delegate fallback. The
                // confirmation always shows, and an empty selection is reported only after YES.
                new AlertBottomSheetDialog.Builder(mContext)
                        .setAlertType(3)
                        .setTitleText(pdbh.getMessage("Main", "MsgAlert", "Alert !", projectId))
                        .setContentText(pdbh.getMessage("Main", "MsgSyncmsg", "Do you want to sync data ?", projectId))
                        .setConfirmText(pdbh.getMessage("Main", "MsgOk", "YES!", projectId))
                        .setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            if (lstSelStores != null && lstSelStores.size() > 0) {
                                if (checkStoreSyncAvl(lstSelStores)) {

                                    SMSyncManager mSyncManager = SMSyncManager.getInstance(mContext);
                                    // Downloads are cleared before the upload list is set, as in
                                    // the 101 branch.
                                    mSyncManager.lstDownloadMasters.clear();
                                    mSyncManager.lstUploadMasters = lstSelStores;
                                    ArrayList<String> temp = new ArrayList<String>();
                                    // Only the first selected store starts the sync; the full
                                    // selection is passed through lstUploadMasters.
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

                                // Declining only redraws the list, and only when call cycles are
                                // loaded.
                                if (lstCallcycle != null && lstCallcycle.size() > 0) {
                                    setupRecyclerView();

                                }


                        })

                        .create()
                        .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            } else if (menuItem.getMenuID() == 107) {
                // Cleanup runs only when a delegate is set, even though the delegate itself is not
                // called in this branch.
                if (delegate != null) {
                    AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                }
            } else if (menuItem.getMenuID() == 103) {
                AppData.getInstance().mainActivity.showHelpMenu("4");
            } else if (menuItem.getMenuID() == 106) {
                // Form cleanup runs before the redirect to the menu screens.
                AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                AppData.getInstance().mainActivity.reDirectToMenuScreens();
            } else {
                Toast.makeText(mContext, "No Click Assigned Yet", Toast.LENGTH_SHORT).show();
            }
        }

    };

}
