/*
 * Lists the library documents of one category for the selected project, read from a per-project
 * DOCMASTER table on a background task and shown in a searchable RecyclerView. Tapping a
 * downloaded row opens the file in another app or in an in-app PDF web view, then stores a view
 * record and rebuilds the list. The download icon, or a long-press multi-select mode in the
 * toolbar, hands files to SMSyncManager, and a GenericDownloadDocumentsEvent from EventBus later
 * updates the row and reloads the list. Location is tracked alongside, through GmsGps polling when
 * Google Play services is available and GeoCoding otherwise, so that latitude, longitude and
 * gps_type go into each view record. onViewCreated fixes the setup order: views, Realm user data,
 * values such as projectId, the list load, then the menu.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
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
import com.eldatec.smart.smart.data.helpers.LibraryHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadDocumentsEvent;
import com.eldatec.smart.smart.data.model.SMLibrary;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.interfaces.OnListFragmentInteractionListenerLibDet;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.menu.BottomMenuObject;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;

import io.realm.Realm;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own row-tap listener for the adapter, as the action-menu delegate, as the search
 * text listener and as the click listener of the select-all checkbox in its layout.
 */
public class SMFragmentLibraryDetails extends Fragment implements OnListFragmentInteractionListenerLibDet, MenuObject.MenuObjectItemDelegate, SearchView.OnQueryTextListener, View.OnClickListener {

    /**
     * Starts at 5 and is replaced in initValues by the project's "MultiReloadCount" type-master
     * value when that value is non-empty.
     */
    int multiReloadCount = 5;
    ImageButton ibCloseSelection;
    private LinearLayout llSelectAll;
    private CheckBox chkSelectAll;
    private SearchView etLibrarySearch;
    private View view;
    Context mCtx;
    private PlexiceDBHelper pdbh;
    /**
     * Static, so one popup reference is shared by every instance; showLoading dismisses the
     * previous popup before it creates a new one.
     */
    public static PopupLoadingbar loadingView;
    private RecyclerView.LayoutManager mLayoutManager;
    private Utilities utilities;
    private final static String TAG = "SMFragmentLibraryDetails";
    private SMLibraryDetailsRVAdapter adapterLibrary;
    private String category;
    private String mUserName;
    RecyclerView rvLibraryDet;
    private String mUserAccountId;
    private String mUserDisplayName;
    private int selectedCount = 0;
    /**
     * True while the multi-select checkboxes are active; showCB sets it, and setupRecyclerView,
     * the toolbar close button and the NO answer of the multi-download dialog clear it.
     */
    private boolean showingCB = false;
    /**
     * The one backing list for the screen. AsyncLoadData clears and refills this same object, and
     * each adapter built by setupRecyclerView wraps it, so the adapter and the fragment see the
     * same items.
     */
    ArrayList<SMLibrary> listLibrary = new ArrayList<>();
    boolean isDownloadClicked = false;
    private AppCompatImageView ivMultidowload;
    private AppCompatImageView btnCloseCheck;
    private Paint paint = new Paint();
    private BottomMenuObject bottomMenuObject;
    /**
     * The context given to the constructor; createSelectAllLayout casts it to the host activity,
     * so it must be that activity.
     */
    Context plexiceContext;
    /**
     * Names the DOCMASTER_ and TYPE_ tables and scopes every setting and message lookup; set from
     * baseForm in the constructor, or resolved in initValues.
     */
    private String projectId;
    private FrameLayout containerView;
    BaseForm baseForm = null;
    public GmsGps mGmsLocation;
    public Location mLocation;
    public boolean isGmsStarted = false;
    public boolean isGpsStarted;
    /**
     * Latitude and longitude stay 0.0, and gps_type stays "NO", until a location arrives; openApp
     * stores whatever values are current at the moment a file is opened.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public String gps_type = "NO";
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    /**
     * Defaults only; gpsLocationService sets these to 1, 10 and 30 before it builds GeoCoding from
     * them.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    private int last_delay = 120;
    /**
     * Set by checkGps and cleared by finishGpsTask; onStart calls checkGps only while this is
     * false.
     */
    private boolean hasStartedChecking = false;
    private ArrayList<GeoLocations> locationsList;
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate;
    public GeoLocations locations;
    public GeoCoding geoCoding;
    private Setting settingsRealm = null;
    /**
     * Holds the one-second polling timer from checkLocationWithGps so that onDestroy can cancel
     * it.
     */
    private Timer gpsTimer;

    /**
     * Used when the framework recreates the fragment; baseForm, containerView, delegate and
     * plexiceContext then stay null, and the menu, PDF viewer and toolbar code that reads them
     * depends on the other constructor.
     */
    public SMFragmentLibraryDetails(){
    }

    /**
     * Takes projectId from baseForm only when baseForm carries a non-empty one; otherwise
     * initValues resolves it later. The category used for the query and title is read from the
     * fragment arguments in onCreateView.
     */
    public SMFragmentLibraryDetails(BaseForm baseForm, FrameLayout containerView, ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate, Context context) {
        this.baseForm = baseForm;
        this.containerView = containerView;
        if(baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)){
            projectId = baseForm.projectInfo.projectId;
        }
        this.category = category;
        this.delegate = delegate;
        plexiceContext = context;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu would not be called.
        setHasOptionsMenu(true);

    }

    @Override
    public void onStart() {
        Log.d(TAG, "onStart Called");
        super.onStart();
        // Reconnects the GmsGps client only when it was started and reports 0 from isConnected;
        // onStop is the mirror that disconnects it when it reports 1.
        if (isGmsStarted && mGmsLocation != null && mGmsLocation.isConnected() == 0) {
            mGmsLocation.onStart();
        }
        // Skips a new location check while one started by checkGps has not yet been finished by
        // finishGpsTask.
        if (!hasStartedChecking) {
            checkGps();
        }
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume Called");
        super.onResume();
        // Runs on every resume, so the location-service prompt and provider state are re-read each
        // time the screen returns; the isGpsStarted guards stop it from starting a second GmsGps
        // or GeoCoding.
        checkGps();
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
        Log.d(TAG, "onDestroy Called");
        // Shutdown GPS
        if (geoCoding != null) {
            geoCoding.cleanupGPS();
        }
        if (gpsTimer != null) {
            gpsTimer.cancel();
        }
        super.onDestroy();
        // Clears the selection-mode flag and asks the host activity to close its search and
        // toolbar extras; getActivity must still return the host here.
        showingCB=false;
        ((PlexiceActivity)getActivity()).hideSearch();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds one options-menu item with id 1 and the fixed title shown.
        menu.add(Menu.NONE, 1, Menu.NONE, "Item name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        EventBus.getDefault().register(this);
        view = inflater.inflate(R.layout.sm_fragment_library_details, container, false);
        // The arguments must exist and carry "category"; it feeds both the action-bar title and
        // the WHERE clause of the list query.
        category = getArguments().getString("category");
        ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(category);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews finds etLibrarySearch and rvLibraryDet, getRealmObjects fills
        // the user fields, initValues sets pdbh, projectId and mListener, and only then can
        // loadListData query the table and setupRecyclerView hand mListener to the adapter.
        initViews();
        getRealmObjects();
        initValues(view);
        loadListData();
        initMenu();
    }

    private void initViews() {
        // Looks the widgets up in the layout inflated by onCreateView; chkSelectAll is later
        // pointed at the toolbar checkbox by createSelectAllLayout.
        rvLibraryDet = (RecyclerView) view.findViewById(R.id.LibraryListDetails);
        chkSelectAll = (CheckBox) view.findViewById(R.id.cb_select_all);
        llSelectAll = (LinearLayout) view.findViewById(R.id.llselectall);
        ibCloseSelection = (ImageButton) view.findViewById(R.id.ib_close_selection);
        etLibrarySearch = (SearchView) view.findViewById(R.id.et_library_search);

        //  checkbox  default tint
        chkSelectAll.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
        //  for select all in recycler
        chkSelectAll.setOnClickListener(this);

    }

    /**
     * Reads the signed-in user from the rows with Id 1 of AuthDetailModel and UserCredentials, and
     * the "ICON_SET_2" setting, inside one Realm transaction. Any exception, including one from a
     * missing row, ends the block silently and leaves the fields not yet assigned as they were;
     * the finally block always closes the Realm instance.
     */
    public void getRealmObjects() {

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authorizedUser = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authorizedUser.getUserId());
                    mUserDisplayName = authorizedUser.getDisplayName();
                    UserCredentials authorizedUserToken = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = authorizedUserToken.getUsername();
                    Setting setting = realm.where(Setting.class).equalTo("SettingName", "ICON_SET_2").findFirst();
                    // copyFromRealm gives a detached copy; a managed object could not be read
                    // after realm.close in the finally block, and initBottomMenu reads this later.
                    settingsRealm = setting != null ? realm.copyFromRealm(setting) : null;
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
     * Builds four bottom items: home 107, sync 101, refresh 102 and help 103, with the numbers in
     * the fifth argument as given. When the ICON_SET_2 setting value is "Yes" in any case, each
     * item takes its set2 icon and a flag is set on the main activity.
     */
    private void initBottomMenu() {
        bottomMenuObject = new BottomMenuObject();
        bottomMenuObject.clear();
        boolean  isSetIcons=false;
        if(settingsRealm!=null && settingsRealm.getSettingValue()!=null &&settingsRealm.getSettingValue().equalsIgnoreCase("Yes")){
            isSetIcons=true;
            AppData.getInstance().mainActivity.isCastrolIconSet=true;
        }
        BottomMenuObject.BottomMenuObjectItem item = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.home), bottomMenuClickListener, 107, isSetIcons ? R.drawable.ic_menu_home_set2 :R.drawable.ic_menu_home, 1, false);
        bottomMenuObject.addMenuItem(item);
        item = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.sync), bottomMenuClickListener, 101, isSetIcons ? R.drawable.ic_menu_sync_set2 :R.drawable.ic_menu_sync, 3, false);
        bottomMenuObject.addMenuItem(item);
        item = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.refresh), bottomMenuClickListener, 102, isSetIcons ? R.drawable.ic_menu_refresh_set2 :R.drawable.ic_menu_refresh, 4, false);
        bottomMenuObject.addMenuItem(item);
        item = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.help), bottomMenuClickListener, 103, isSetIcons ? R.drawable.ic_menu_help_set2 :R.drawable.ic_menu_help,5, false);
        bottomMenuObject.addMenuItem(item);
        setBottomMenuForActivity();
    }

    public void setBottomMenuForActivity() {
        setBottomMenuForActivity(false);
    }

    /**
     * With isDirty true the menu is rebuilt first. Each non-popup item then gets the same click
     * delegate, and the navigation listener is set again on each pass; with four plain items the
     * listener is set four times, with the same effect as once.
     */
    public void setBottomMenuForActivity(boolean isDirty) {
        if (isDirty) {
            initBottomMenu();
        }
        if (AppData.getInstance().mainActivity != null) {
            if (bottomMenuObject != null && bottomMenuObject.menuList != null && bottomMenuObject.menuList.size() > 0) {
                for (int i = 0; i < bottomMenuObject.menuList.size(); i++) {
                    if (!bottomMenuObject.menuList.get(i).isPopupMenu()) {
                        ((PlexiceActivity)getActivity()).bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavigationSelected);
                        bottomMenuObject.menuList.get(i).setMenuObjectItemDelegate(bottomMenuClickListener);


                    }
                }
            }
        }
    }

    /**
     * Maps menu IDs to actions: 101 sync via delegate, 102 reload the list, 100 logout via
     * delegate, 107 back to the main menu, 103 help page "7"; any other ID only shows a toast.
     * delegate is null after the no-arg constructor, so sync and logout then do nothing.
     */
    private BottomMenuObject.BottomMenuObjectItemDelegate bottomMenuClickListener = new BottomMenuObject.BottomMenuObjectItemDelegate() {

        @Override
        public void chooseMenu(BottomMenuObject.BottomMenuObjectItem menuItem) {
            if (menuItem.getMenuID() == 101) {
                if (delegate != null) {
                    delegate.syncHandler();
                }
            } else if (menuItem.getMenuID() == 102) {
                loadListData();
            } else if (menuItem.getMenuID() == 100) {
                if (delegate != null) {
                    delegate.logout();
                }
            } else if (menuItem.getMenuID() == 107) {
                AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
            } else if (menuItem.getMenuID() == 103) {
                AppData.getInstance().mainActivity.showHelpMenu("7");
            } else {
                Toast.makeText(getContext(), "No Click Assigned Yet", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Same ID mapping as the delegate above, except that an unknown ID does nothing; it always
     * returns true, so the tapped item is shown as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavigationSelected = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case 100:
                    if (delegate != null) {
                        delegate.logout();
                    }
                    break;
                case 101:
                    if (delegate != null) {
                        delegate.syncHandler();
                    }
                    break;
                case 102:
                    loadListData();
                    break;
                case 107:
                    AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                    break;
                case 103:
                    AppData.getInstance().mainActivity.showHelpMenu("7");
                    break;
            }
            return true;
        }
    };


    private void initMenu() {
        // Without a baseForm there is no menu to reset.
        if (baseForm == null) return;
        // Empties both of baseForm's menus and pushes the empty menuObject to the main activity,
        // so no form actions stay visible on this screen; it runs at creation and after every
        // download event.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        int exitPgNumber = baseForm.startScreenPgNumber;
        int naviPgNumber = baseForm.naviPgNumber;
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);

        }
    }

    /**
     * projectId is resolved in this order: the value from the constructor, else AppData's
     * selectedProjectId, else baseForm's id, which is then also stored as AppData's selection.
     * Example: the constructor left it empty and selectedProjectId is "P1", so projectId becomes
     * "P1".
     */
    void initValues(View view) {

        // mCtx is the context used by checkNetwork, checkGps and the download manager, so it must
        // be set before onStart runs checkGps; onViewCreated comes before onStart in the fragment
        // lifecycle.
        mCtx = (PlexiceActivity) getActivity();
        pdbh = AppData.getInstance().dbHelper;
        mListener = this;
        utilities = new Utilities(getActivity());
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
        etLibrarySearch.setQueryHint("Search");

        etLibrarySearch.setFocusable(false);
        etLibrarySearch.setOnQueryTextListener(this);
        // The type-master lookup falls back to "5"; Integer.parseInt throws NumberFormatException
        // on non-numeric text, and nothing here catches it.
        String multiReloadCountText = pdbh.gettypemasterstring(projectId, "MultiReloadCount", "5");
        if (!TextUtils.isEmpty(multiReloadCountText)) {
            multiReloadCount = Integer.parseInt(multiReloadCountText);
        }

    }


    /**
     * Each call starts a new background load; when two overlap, the one that finishes last decides
     * the list contents.
     */
    private void loadListData() {
        AsyncLoadData asyncLoadData = new AsyncLoadData(this);
        asyncLoadData.execute();
    }

    /**
     * Treats connecting, not connected and no-status as offline: it hides any loading popup, shows
     * NetworkUtil's status text in a snackbar anchored on the list and returns false so the caller
     * skips the download.
     */
    boolean checkNetwork() {
        int status = NetworkUtil.getNetworkState(mCtx).getStatus();
        if (status == NetworkUtil.TYPE_CONNECTING
                || status == NetworkUtil.TYPE_NOT_CONNECTED
                || status == NetworkUtil.TYPE_NO_STATUS) {
            hideLoading();
            Snackbar snackbar = Snackbar
                    .make(rvLibraryDet, NetworkUtil.getConnectivityStatusString(mCtx),
                            Snackbar.LENGTH_LONG);
            snackbar.show();
            return false;
        }
        return true;
    }

    /**
     * Dismissing the old popup first keeps at most one loading popup open through the static
     * field.
     */
    public void showLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
            loadingView = new PopupLoadingbar(getActivity());
        } else {
            loadingView = new PopupLoadingbar(getActivity());
        }
        loadingView.ShowDialog();
    }

    /**
     * The catch covers a null loadingView, so this can be called when no popup is showing.
     */
    public void hideLoading() {
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception e) {
        }
    }

    /**
     * Opens a row only when it is marked downloaded and its path names a file that exists; every
     * other case shows the same toast. Example: isDownloaded true with path "" gives the toast and
     * openApp is not called.
     */
    @Override
    public void onListFragmentInteractionLibDet(SMLibrary lib) {
        String type = lib.type;
        String extension = lib.ext;
        String path = lib.path;
        if (lib.isDownloaded) {
            if (path == null || path.equalsIgnoreCase("")) {
                Toast.makeText(getActivity(), "Click download icon to download", Toast.LENGTH_SHORT).show();
            } else if (path != null) {
                File pathFile = new File(path);
                if (!pathFile.exists()) {
                    Toast.makeText(getActivity(), "Click download icon to download", Toast.LENGTH_SHORT).show();
                } else {
                    openApp(type, extension, pathFile,lib);
                }
            }
        } else {
            Toast.makeText(getActivity(), "Click download icon to download", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a URI for the file, then either shows the in-app PDF viewer (HTMLforPDF "Yes" and a
     * pdf extension) or starts an external ACTION_VIEW activity. Unless the non-pdf failure path
     * returns early, it then stores a view record, stamps the row's viewed time and rebuilds the
     * list.
     */
    private void openApp(String type, String extension, File pathFile, SMLibrary library) {
        if (extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase(".bmp") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase(".jpg") ||
                extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase(".gif") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase(".flv") ||
                extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase(".mp4") || extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase(".3gp") || extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase(".avi") ||
                extension.equalsIgnoreCase("mkv") || extension.equalsIgnoreCase(".mkv") || extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase(".mp3") || extension.equalsIgnoreCase("amr") || extension.equalsIgnoreCase(".amr") ||
                extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase(".pdf") || extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase(".doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase(".docx") ||
                extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase(".ppt") || extension.equalsIgnoreCase("pptx") || extension.equalsIgnoreCase(".pptx") || extension.equalsIgnoreCase("") || extension.equalsIgnoreCase(null)) {

        }
        if (pathFile.exists()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri data;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    data = FileProvider.getUriForFile(mCtx, "com.eldatec.smart.provider", pathFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    data = Uri.fromFile(pathFile);
                }

                // Type-master switch with default "No"; only the exact word "Yes" in any case
                // selects the in-app viewer.
                String HTMLforPDF = pdbh.gettypemasterstring(projectId, "HTMLforPDF", "No");
                if(HTMLforPDF.equalsIgnoreCase("Yes")){
                    if(extension.equalsIgnoreCase("pdf")||extension.equalsIgnoreCase(".pdf")){
                        // The viewer URL is the bundled asset page with the file path as its
                        // query; it is passed both to newInstance and in the "URL" argument.
                        // Reading baseForm.projectInfo.projectId here requires a baseForm, which
                        // the no-arg constructor does not give.
                        String url="android_asset/pdfviewer/index.html?file="+pathFile.getPath();
                        SMWebView fragment = SMWebView.newInstance(url);
                        ((PlexiceActivity) getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        Bundle bundle = new Bundle();
                        bundle.putString("URL", url);
                        bundle.putBoolean("ispdf",true);
                        bundle.putBoolean("isfromlib",true);
                        bundle.putString("projectId",baseForm.projectInfo.projectId);
                        fragment.setArguments(bundle);
                        FragmentManager fragmentManager = ((PlexiceActivity) getActivity()).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // Replaces the contents of containerView and adds a back-stack entry
                        // "SMWebView", so Back returns to this list; the host's addedFragmentCount
                        // is raised to match.
                        fragmentTransaction.replace(containerView.getId(), fragment);
                        fragmentTransaction.addToBackStack("SMWebView");
                        ((PlexiceActivity) getActivity()).addedFragmentCount++;
                        fragmentTransaction.commit();

                    }
                }else {
                    try {
                        // The MIME type comes from the file name's extension. Example:
                        // ".../12.pdf" gives "pdf" and then "application/pdf". When no installed
                        // app handles the type, startActivity throws and the catch below takes
                        // over.
                        intent.setDataAndType(data, MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(pathFile.toString())));
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        AppData.getInstance().mainActivity.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                        // For a PDF the fallback is to ask whether to open the in-app viewer; for
                        // anything else a toast is shown and the return skips the view record. The
                        // pdf branch falls through, so the view is recorded as soon as the dialog
                        // is shown, whichever button is later pressed.
                        if(extension.equalsIgnoreCase("pdf")||extension.equalsIgnoreCase(".pdf")){

                            AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, pdbh.getMessage("LibraryDetails", "MsgAlert", "Alert !",projectId),
                                    pdbh.getMessage("LibraryDetails", "Msgpdfappfound", "No app found for pdf, click yes to open in default viewer.",projectId), pdbh.getMessage("LibraryDetails", "MsgOk", "YES",projectId),
                                    new AlertBottomSheetDialog.OnClickListener() {
                                        @Override
                                        public void onClick(AlertBottomSheetDialog alertDialog) {
                                            alertDialog.dismiss();
                                            String url="android_asset/pdfviewer/index.html?file="+pathFile.getPath();
                                            SMWebView fragment = SMWebView.newInstance(url);
                                            ((PlexiceActivity) getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("URL", url);
                                            bundle.putBoolean("ispdf",true);
                                            bundle.putBoolean("isfromlib",true);
                                            bundle.putString("projectId",baseForm.projectInfo.projectId);
                                            fragment.setArguments(bundle);
                                            FragmentManager fragmentManager = ((PlexiceActivity) getActivity()).getSupportFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            fragmentTransaction.replace(containerView.getId(), fragment);
                                            fragmentTransaction.addToBackStack("SMWebView");
                                            ((PlexiceActivity) getActivity()).addedFragmentCount++;
                                            fragmentTransaction.commit();
                                        }
                                    },pdbh.getMessage("LibraryDetails", "MsgCancel", "NO",projectId),new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog alertDialog) {
                                    alertDialog.dismiss();

                                }
                            });
                            dialog.setCancelable(false);
                            dialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
                        } else {
                            Toast.makeText(getActivity(), "file not supported. Please install appropriate application to run it.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                // Stores a row with "LIBRARY|" plus the pid, the current time, the current
                // latitude and longitude (0.0 without a location), gps_type and baseForm's store
                // code, so baseForm must be present here.
                pdbh.insertRejectedCallCycle(projectId, mUserAccountId, baseForm.selStoreCode, "LIBRARY|" + library.getPid(), "" + DateUtils.getCurrentDateTime(), "" + latitude, "" + longitude, "0", gps_type, "LIBRARY");
                // Stamps the viewed time and saves the row, so the rebuilt list shows "Viewed Just
                // now" for it.
                library.viewed = DateUtils.getCurrentDateTime();
                LibraryHelper.insertOrUpdateDocStatus(getActivity(), "DOCMASTER_" + projectId, library,pdbh);
                setupRecyclerView();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "file not supported. Please install appropriate application to run it.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "Cannot open selected file", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Set to this fragment in initValues and handed to every adapter that setupRecyclerView
     * creates.
     */
    OnListFragmentInteractionListenerLibDet mListener;

    /**
     * Creates a new layout manager and a new adapter over listLibrary on each call, so the list
     * scrolls back to the top and shows all items again even when search text is still present; it
     * also clears showingCB.
     */
    private void setupRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvLibraryDet.setLayoutManager(mLayoutManager);
        adapterLibrary = new SMLibraryDetailsRVAdapter(listLibrary, mListener, getActivity());
        rvLibraryDet.setAdapter(adapterLibrary);
        adapterLibrary.notifyDataSetChanged();
        showingCB = false;
    }

    /**
     * Returning false leaves the submit to SearchView's default handling; filtering happens as the
     * text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Non-empty text filters the list; empty text restores the full list, but only while the
        // fragment is resumed. adapterLibrary is null until the first load finishes, so a text
        // change before then would throw.
        if (TextUtils.isNotEmpty(newText)) adapterLibrary.getFilter().filter(newText);
        else if (isResumed()) adapterLibrary.getFilter().filter("");
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the select-all checkbox of the fragment's own layout is routed here.
        if (v.getId() == R.id.cb_select_all)
            selectAllStores(v);
    }

    /**
     * Flips each item's checked state one by one instead of setting all to the checkbox state.
     * Example: items [checked, unchecked] become [unchecked, checked]. It works on listLibrary
     * through getData, then puts the adapter back on that full list, dropping any search filter.
     */
    private void selectAllStores(View v) {
        ArrayList<SMLibrary> itemList = adapterLibrary.getData();
        if (v instanceof CheckBox) {
            CheckBox chk = (CheckBox) v;
            if (chk.isChecked()) {
                // Checked tint; the other branch restores the unchecked tint set in initViews.
                chk.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));

            } else {
                chk.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
            }
        }

        if (itemList != null && itemList.size() > 0) {
            for (SMLibrary selSMLibrary : itemList) {
                if (selSMLibrary.isChecked) {
                    selSMLibrary.setChecked(false);
                } else {
                    selSMLibrary.setChecked(true);
                }
            }

            adapterLibrary.selectAllStores(itemList);
        }
    }

    /**
     * A static class with a WeakReference, so a pending load does not hold a finished fragment in
     * memory; when the fragment is gone the load is skipped and the result ignored. The raw
     * AsyncTask types are why onPostExecute casts the result back.
     */
    static class AsyncLoadData extends AsyncTask {

        private final WeakReference<SMFragmentLibraryDetails> mFrag;

        private AsyncLoadData(SMFragmentLibraryDetails frag) {
            this.mFrag = new WeakReference<>(frag);
        }

        @Override
        protected Object doInBackground(Object[] arg0) {
            // Reads pdbh, projectId and category from the fragment on the worker thread; all three
            // are set before loadListData is first called.
            SMFragmentLibraryDetails Lib = mFrag.get();
            ArrayList<SMLibrary> loaded = new ArrayList<>();
            if (Lib != null) {
                try {
                    String tableText = "DOCMASTER_" + Lib.projectId;
                    // Rows are gathered in a new list, so if the query throws, the screen
                    // shows an empty list rather than the old rows.
                    // pid_order is cast to Integer so that "10" sorts after "9" rather than
                    // between "1" and "2". The category goes through sqlEscapeString; a null
                    // category becomes the literal text 'null'.
                    loaded.addAll(LibraryHelper.getLibraryDetailList(Lib.pdbh, tableText, " where category = " + DatabaseUtils.sqlEscapeString(String.valueOf(Lib.category)) + "  Order By cast(pid_order as Integer)"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return loaded;
        }

        @Override
        protected void onPostExecute(Object o) {
            // Runs on the main thread, so replacing listLibrary in place and rebuilding the
            // adapter are done where the RecyclerView can be touched.
            super.onPostExecute(o);
            SMFragmentLibraryDetails Lib = mFrag.get();
            if (Lib != null) {
                Lib.listLibrary.clear();
                Lib.listLibrary.addAll((ArrayList<SMLibrary>) o);
                Lib.setupRecyclerView();
            }
        }
    }


    /**
     * An inner class, so it can call the fragment's pdbh, projectId, checkNetwork,
     * setupRecyclerView and showCB. list is what is displayed; listbk is the full source for
     * searches, and both start as the fragment's listLibrary.
     */
    private class SMLibraryDetailsRVAdapter extends RecyclerView.Adapter<SMLibraryDetailsRVAdapter.ViewHolder> implements Filterable, CompoundButton.OnCheckedChangeListener {

        List<SMLibrary> list;
        private List<SMLibrary> listbk;
        Context context;
        OnListFragmentInteractionListenerLibDet mListener;
        private boolean isDownloadClicked = false;

        public SMLibraryDetailsRVAdapter(List<SMLibrary> list, OnListFragmentInteractionListenerLibDet mListener, Context con) {
            this.list = list;
            this.listbk = list;
            this.context = con;
            this.mListener = mListener;
        }

        @Override
        public Filter getFilter() {
            // A new Filter on each call. performFiltering runs off the main thread and matches the
            // query as a case-insensitive substring of each description, so "man" matches "User
            // Manual"; empty text keeps everything. An item with a null description would throw.
            return new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    FilterResults results = new FilterResults();
                    ArrayList<SMLibrary> arrFilter = new ArrayList<>();
                    if (TextUtils.isNotEmpty(constraint)) {

                        for (SMLibrary lib : listbk) {
                            if (lib.description.toUpperCase().contains(constraint.toString().toUpperCase()))
                                arrFilter.add(lib);
                        }
                    } else arrFilter.addAll(listbk);
                    results.values = arrFilter;
                    results.count = arrFilter.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Only list is swapped for the filtered copy; listbk keeps the full set, so
                    // each new query searches all items again.
                    list = (ArrayList<SMLibrary>) results.values;
                    notifyDataSetChanged();
                }

            };
        }

        /**
         * Returns the fragment's full list, not the filtered one, so select-all and showCB also
         * reach items hidden by a search.
         */
        public ArrayList<SMLibrary> getData() {
            return listLibrary;
        }

        /**
         * Pointing list back at the given list ends any filter on display.
         */
        public void selectAllStores(ArrayList<SMLibrary> selSMLibrary) {
            list = selSMLibrary;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sm_fragment_library_data, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Binds the name, type icon and labels. A row tap goes to mListener; a tap on the download
         * icon checks for the file at the SMDOC folder path and, when it is missing, asks before
         * downloading that one document.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final SMLibrary Libobj = list.get(position);
            holder.tvName.setText(Libobj.description);
            holder.iv_type.setImageDrawable(getIcon(Libobj.type));
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onListFragmentInteractionLibDet(Libobj);
                }
            });
            holder.ivDownlaod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean ifDownloaded = false;
                    try {
                        // The local file name is always the pid, a dot and ext in the SMDOC
                        // folder; the download event handler and multi-download build the same
                        // path, so all of them must stay in step.
                        String path = Define.getLocationOfSMDOCFolder() + Libobj.pid + "." + Libobj.ext;
                        File pathFile = new File(path);
                        ifDownloaded = pathFile.exists();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!ifDownloaded) {
                        // YES checks the network, deletes any partial file and starts the
                        // download; NO only rebuilds the list.
                        AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, pdbh.getMessage("LibraryDetails", "MsgAlert", "Alert !",projectId), pdbh.getMessage("LibraryDetails", "MsgDownload", "Click yes to download.",projectId), pdbh.getMessage("LibraryDetails", "MsgOk", "YES",projectId), new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog alertDialog) {
                                alertDialog.dismiss();
                                if (checkNetwork()) {

                                    try {
                                        String path = Define.getLocationOfSMDOCFolder() + Libobj.pid + "." + Libobj.ext;
                                        File pathFile = new File(path);
                                        if (pathFile.exists()) pathFile.delete();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        ArrayList<SMLibrary> lstMedia = new ArrayList<>();
                                        lstMedia.add(Libobj);
                                        // Installs a new SMSyncManager instance and starts a
                                        // download of this single document;
                                        // GenericDocumentsDownloadEvent below is what updates the
                                        // row after a Complete status.
                                        SMSyncManager.setInstance(new SMSyncManager(mCtx))
                                                .initMediaDownload(projectId, lstMedia, SyncType.Normal, true);

                                    } catch (Exception e) {
                                        SMSyncManager.SendExceptionEvent(e, "Library", "", 0, getActivity(), Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                        setupRecyclerView();
                                    }
                                }

                            }
                        },pdbh.getMessage("LibraryDetails", "MsgCancel", "NO",projectId), new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog alertDialog) {
                                alertDialog.dismiss();
                                setupRecyclerView();

                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
                    } else {
                        Toast.makeText(getActivity(), "Already downloaded!", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            // The tag is set before the listener and setChecked, so the callback fired by
            // setChecked on a recycled checkbox updates the item now bound, not the one shown
            // there before.
            holder.cb.setTag(Libobj);
            holder.cb.setOnCheckedChangeListener(this);
            holder.cb.setChecked(Libobj.isChecked());

            // showCB sets showCBInLibrary only on items not yet downloaded, so only those rows
            // show a checkbox.
            if (Libobj.showCBInLibrary) {
                holder.cb.setVisibility(View.VISIBLE);
            } else {
                holder.cb.setVisibility(View.GONE);
            }
            if (Libobj.isChecked) {
                holder.cb.setChecked(true);
                list.get(position).setChecked(true);
            } else {
                holder.cb.setChecked(false);
                list.get(position).setChecked(false);
            }

            if (list.get(position).isDownloaded()) {
                holder.ivDownlaod.setBackground(context.getResources().getDrawable(R.drawable.ic_downloaded));
            } else {
                holder.ivDownlaod.setBackground(context.getResources().getDrawable(R.drawable.ic_downloed));
            }
            // A value of null, "null" or empty hides the label. Otherwise the time since the
            // stored "yyyy-MM-dd HH:mm:ss" value is shown in its largest non-zero unit. Example:
            // 90 minutes ago gives hours 1 and "Downloaded: 1 hours  ago". A parse failure leaves
            // every unit at 0, and a future time makes them negative; both show "Downloaded Just
            // now".
            if (list.get(position).getRefreshed() != null && !list.get(position).getRefreshed().equalsIgnoreCase("null") && !list.get(position).getRefreshed().equalsIgnoreCase("")) {
                holder.txt_refreshed.setVisibility(View.VISIBLE);
                String strDateOne = list.get(position).getRefreshed();

                // The pattern is parsed in the device's default time zone, the same zone as new
                // Date() below, so the difference is taken on one clock.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date oldDate = null;
                long second=0;
                long minutes=0;
                long hours=0;
                long days=0;
                try {
                    oldDate = dateFormat.parse(strDateOne);
                    System.out.println(oldDate);

                    Date currentDate = new Date();

                    // in milliseconds
                    long diff = currentDate.getTime() - oldDate.getTime();
                    second = diff / 1000;
                    minutes = second / 60;
                    hours = minutes / 60;
                    days = hours / 24;

                    if (oldDate.before(currentDate)) {

                        Log.e("oldDate", "is previous date");
                        Log.e("Difference: ", " seconds: " + second + " minutes: " + minutes
                                + " hours: " + hours + " days: " + days);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if(days>0){
                    holder.txt_refreshed.setText("Downloaded: " + String.valueOf(days) + " days  ago");
                }else {
                    if(hours>0){
                        holder.txt_refreshed.setText("Downloaded: " + String.valueOf(hours) + " hours  ago");
                    }else {
                        if(minutes>0){
                            holder.txt_refreshed.setText("Downloaded: " + String.valueOf(minutes) + " mins  ago");
                        }else {
                            if(second<60){
                                holder.txt_refreshed.setText("Downloaded Just now");
                            }
                        }
                    }
                }
            } else {
                holder.txt_refreshed.setVisibility(View.GONE);
            }

            if (list.get(position).isDownloaded) {
                holder.ivDownlaod.setBackground(context.getResources().getDrawable(R.drawable.ic_downloaded));
            } else {
                holder.ivDownlaod.setBackground(context.getResources().getDrawable(R.drawable.ic_downloed));
            }
            // Same rules as the downloaded label: 3 days ago gives "Viewed: 3 days  ago", and an
            // unparsable or future time shows "Viewed Just now".
            if (list.get(position).getViewed() != null && !list.get(position).getViewed().equalsIgnoreCase("null") && !list.get(position).getViewed().equalsIgnoreCase("")) {
                holder.txt_viewed.setVisibility(View.VISIBLE);
                String strDateOne = list.get(position).getViewed();

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date oldDate = null;
                long second=0;
                long minutes=0;
                long hours=0;
                long days=0;

                try {
                    oldDate = dateFormat.parse(strDateOne);
                    System.out.println(oldDate);

                    Date currentDate = new Date();

                    // in milliseconds
                    long diff = currentDate.getTime() - oldDate.getTime();
                    second = diff / 1000;
                    minutes = second / 60;
                    hours = minutes / 60;
                    days = hours / 24;

                    if (oldDate.before(currentDate)) {

                        Log.e("oldDate", "is previous date");
                        Log.e("Difference: ", " seconds: " + second + " minutes: " + minutes
                                + " hours: " + hours + " days: " + days);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if(days>0){
                    holder.txt_viewed.setText("Viewed: " + String.valueOf(days) + " days  ago");
                }else {
                    if(hours>0){
                        holder.txt_viewed.setText("Viewed: " + String.valueOf(hours) + " hours  ago");
                    }else {
                        if(minutes>0){
                            holder.txt_viewed.setText("Viewed: " + String.valueOf(minutes) + " mins  ago");
                        }else {
                            if(second<60){
                                holder.txt_viewed.setText("Viewed Just now");
                            }
                        }
                    }
                }
            } else {
                holder.txt_viewed.setVisibility(View.GONE);
            }
        }

        /**
         * Maps type names case-insensitively to icons, with several spellings per group; anything
         * else gets the default icon. type must not be null.
         */
        private Drawable getIcon(String type) {
            if (type.equalsIgnoreCase("Photo") || type.equalsIgnoreCase("Image"))
                return context.getResources().getDrawable(R.drawable.ic_library_photo);
            else if (type.equalsIgnoreCase("Video"))
                return context.getResources().getDrawable(R.drawable.ic_library_video);
            else if (type.equalsIgnoreCase("pdf"))
                return context.getResources().getDrawable(R.drawable.ic_library_pdf);
            else if (type.equalsIgnoreCase("Word") || type.equalsIgnoreCase("Doc") || type.equalsIgnoreCase("Document"))
                return context.getResources().getDrawable(R.drawable.ic_library_doc);
            else if (type.equalsIgnoreCase("ppt") || type.equalsIgnoreCase("Presentation") || type.equalsIgnoreCase("Slide Show") || type.equalsIgnoreCase("SlideShow"))
                return context.getResources().getDrawable(R.drawable.ic_library_ppt);
            else if (type.equalsIgnoreCase("music") || type.equalsIgnoreCase("mp3") || type.equalsIgnoreCase("Audio") || type.equalsIgnoreCase("Sounds") || type.equalsIgnoreCase("Sound"))
                return context.getResources().getDrawable(R.drawable.ic_library_mp3);
            else
                return context.getResources().getDrawable(R.drawable.ic_library_default);
        }

        @Override
        public int getItemCount() {
            // Counts the displayed list, so it follows the current search filter.
            return list.size();
        }

        /**
         * Stores the flag and redraws every row.
         */
        public void isDownloadClicked(boolean value) {
            isDownloadClicked = value;
            notifyDataSetChanged();
        }

        /**
         * Writes the checkbox state into the item stored in the tag; multi-download later collects
         * items by this isChecked value.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            SMLibrary element = (SMLibrary) buttonView.getTag();
            element.setChecked(isChecked);
        }

        /**
         * Long-pressing any row enters multi-select mode through showCB.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
            final View mView;
            public TextView tvName, txt_color, txt_refreshed, txt_viewed;
            public ImageView iv_type, imgNext;
            public CheckBox cb;
            public AppCompatImageView ivDownlaod;

            public ViewHolder(View itemView) {
                super(itemView);
                mView = itemView;
                tvName = (TextView) itemView.findViewById(R.id.libraryDetail_tv_name);
                txt_color = (TextView) itemView.findViewById(R.id.txt_color);
                txt_refreshed = (TextView) itemView.findViewById(R.id.txt_refreshed);
                txt_viewed = (TextView) itemView.findViewById(R.id.txt_viewed);
                iv_type = (ImageView) itemView.findViewById(R.id.iv_library_type);
                cb = (CheckBox) itemView.findViewById(R.id.cb_lib);
                ivDownlaod = (AppCompatImageView) itemView.findViewById(R.id.iv_downlaod);
                itemView.setOnLongClickListener(this);
            }

            @Override
            public boolean onLongClick(View view) {
                showCB("MultiReload");
                return true;
            }
        }
    }

    /**
     * Required by MenuObject.MenuObjectItemDelegate; this screen does nothing with those menu
     * items.
     */
    @Override
    public void chooseMenu(MenuObject.MenuObjectItem menuItem) {
        //Do nothing
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the database update and the list
     * reload run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDocumentsDownloadEvent(GenericDownloadDocumentsEvent docevent) {
        Log.d(TAG, "KK GenericDocumentsDownloadEvent()... ");

        // On Complete, the row whose pid equals the event's GUID is read from the event project's
        // DOCMASTER table; get(0) throws when no such row exists.
        if (docevent.getStatus() == SyncStatusType.Complete) {
            String tableText = "DOCMASTER_" + docevent.getProjectId();
            SMLibrary lib = LibraryHelper.getLibraryDetailList(pdbh, tableText, " WHERE pid=" + DatabaseUtils.sqlEscapeString(String.valueOf(docevent.getGUID()))).get(0);
            // The path is set to the same folder, pid and extension used for downloading, so the
            // row-tap check finds the file.
            lib.path = new File(Define.getLocationOfSMDOCFolder() + lib.pid + "." + lib.ext).getAbsolutePath();
            lib.refreshed = DateUtils.getCurrentDateTime();
            // refreshed is set to now and viewed cleared, so the row shows "Downloaded Just now"
            // with no viewed label.
            lib.viewed = null;
            LibraryHelper.insertOrUpdateDocStatus(getActivity(), "DOCMASTER_" + docevent.getProjectId(), lib,pdbh);
            loadListData();
        }
        // Runs for every event status, not only Complete.
        initMenu();
    }

    /**
     * Prompts about location service, reads which providers are on, and then starts either GmsGps
     * polling (Play services available) or GeoCoding updates. It reads pdbh, projectId and mCtx,
     * so it needs initValues to have run first.
     */
    public void checkGps() {
        boolean isLocation_service = false;
        // The "isGpsDisableAlert" setting is read only when the project's TYPE_ table exists;
        // otherwise false is passed to checkLocationService.
        if (pdbh.tableExists("TYPE_" + projectId)) {
            String is_location_service = pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No");
            isLocation_service = is_location_service.equalsIgnoreCase("Yes") ? true : false;
        }
        LocationHelper.checkLocationService(mCtx, isLocation_service);
        hasStartedChecking = true;
        LocationManager mLocationManager = (LocationManager) mCtx.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        String GPS_TRACKING = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        boolean isGPSTracking;
        // isGPSTracking is true when no acceptable provider is on: with "GpsTrackingOnSaveBatch"
        // equal to "1" only GPS counts, otherwise GPS or network. Example: setting "1", GPS off,
        // network on gives true and, without Play services, the location-disabled dialog.
        if (!TextUtils.isEmpty(GPS_TRACKING) && GPS_TRACKING.equals("1")) {
            isGPSTracking = gpsEnabled ? false : true;
        } else {
            isGPSTracking = (gpsEnabled || gmsEnabled) ? false : true;
        }
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mCtx.getApplicationContext()) == ConnectionResult.SUCCESS) {
            checkLocationWithGps();
        } else {
            if (isGPSTracking) {
                LocationHelper.showLocationDisabledDialog(getActivity());
            }
            // Records whether both GPS and network providers are on at this check.
            if (gpsEnabled && gmsEnabled) isGpsAndCellular = true;
            else isGpsAndCellular = false;
            // The flag keeps GeoCoding from being built more than once per fragment.
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }

    /**
     * Shortens the period and delays to 1, 10 and 30 before building GeoCoding, starts location
     * updates and attaches the listener that copies results into the fragment fields.
     */
    private void gpsLocationService() {
        gps_period = 1;
        network_delay = 10;
        last_delay = 30;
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
            public void onBestLocationChange(GeoLocations latLng, boolean isGPSFix) {
                // Ignores any result with a latitude or longitude of exactly 0.0, so the fields
                // keep their last good values.
                if (latLng.getLatitude() != 0.0 && latLng.getLongitude() != 0.0) {
                    locations = latLng;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }
                // Stops GeoCoding after more than five accepted results once the current provider
                // name contains "GPS". Example: the sixth accepted result with a "GPS" provider
                // ends the updates.
                if (locationsList.size() > 5 && gps_type.contains("GPS")) {
                    geoCoding.cleanupGPS();
                }
            }
        });

    }

    public void checkLocationWithGps() {
        if (!isGpsStarted) {
            // Runs only once per fragment, because isGpsStarted is set at the end of this block.
            mGmsLocation = new GmsGps(mCtx.getApplicationContext(), 100, 5L, 1L);
            Log.d(TAG, "checkGps :" + gps_type + "|" + latitude + "|" + longitude);
        /* GMS Location Code */
            mLocation = mGmsLocation.getLocation();
            // An immediate read; setLocation ignores null, so the 0.0 defaults stay until a
            // location arrives.
            setLocation(mLocation);
            // Polls GmsGps every 1000 ms on a Timer thread until a location arrives, then cancels
            // itself and its timer. setLocation therefore writes latitude, longitude and gps_type
            // off the main thread.
            Timer timer = new Timer();
            gpsTimer = timer;
            TimerTask task = new TimerTask() {
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null) {
                        cancel();
                        timer.cancel();
                    }
                }
            };
            timer.schedule(task, 0, 1000);
            Timer finishTimer = new Timer();
            TimerTask task1 = new TimerTask() {
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        if (task != null) {
                            finishGpsTask();
                            if (mLocation != null) timer.cancel();
                        }
                    } catch (Exception e) {
                    }
                    finishTimer.cancel();
                }
            };
            // Runs once after 60 ms: it reads the location, clears hasStartedChecking and stops
            // the one-second polling only if a location has arrived; otherwise polling continues.
            finishTimer.schedule(task1, 60);

            isGpsStarted = true;
            isGmsStarted = true;
            // Calls onStart so GmsGps is started at once when it is not yet connected;
            // hasStartedChecking is already true here, so onStart does not re-enter checkGps.
            onStart();
        }
    }

    public void finishGpsTask() {
        // Clearing the flag lets the next onStart run checkGps again.
        hasStartedChecking = false;
    }

    public void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // gps_type becomes the upper-cased provider, a bar and the accuracy; "gps" with
            // accuracy 8.0 gives "GPS|8.0". Locale.ENGLISH keeps upper-casing free of
            // locale-specific letter rules.
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
            Log.d(TAG, "GMS LAT LONG :" + gps_type + "|" + latitude + "|" + longitude);
        }

    }

    /**
     * Enters multi-select once: it adds the toolbar controls and marks every not-yet-downloaded
     * item as checkable, including items hidden by a search. Example: three items with one
     * downloaded gives two checkboxes.
     */
    public void showCB(String caller) {
        if (!showingCB) {
            createSelectAllLayout();
            showingCB = true;
            if (adapterLibrary != null && adapterLibrary.getData().size() > 0) {
                for (SMLibrary selSMLibrary : adapterLibrary.getData()) {
                    if (!selSMLibrary.isDownloaded)
                        selSMLibrary.showCBInLibrary = true;
                }
            }
            if (adapterLibrary != null) {
                adapterLibrary.notifyDataSetChanged();
            }
        }
    }

    private void createSelectAllLayout() {
        // The host activity's ll field is the guard, so the controls are added to the toolbar only
        // once while ll is set; the listeners wired below belong to the fragment that added them.
        if (((PlexiceActivity)plexiceContext).ll != null) return;
        ((PlexiceActivity)plexiceContext).ll = new LinearLayout(plexiceContext);
        ((PlexiceActivity)plexiceContext).ll = (LinearLayout) ((PlexiceActivity)plexiceContext).getLayoutInflater().inflate(R.layout.layout_multi_check, ((PlexiceActivity)plexiceContext).ll, false);
        ((PlexiceActivity)plexiceContext).toolbar.addView(((PlexiceActivity)plexiceContext).ll);
        ((PlexiceActivity)plexiceContext).getSupportActionBar().setDisplayShowHomeEnabled(false);
        ((PlexiceActivity)plexiceContext).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ivMultidowload = (AppCompatImageView) ((PlexiceActivity)plexiceContext).ll.findViewById(R.id.iv_multireload);
        chkSelectAll = (CheckBox) ((PlexiceActivity)plexiceContext).ll.findViewById(R.id.selectAll);
        btnCloseCheck = (AppCompatImageView) ((PlexiceActivity)plexiceContext).ll.findViewById(R.id.btnCloseCross);

        // Sets isChecked on every item of listLibrary, including downloaded ones whose checkbox
        // stays hidden, so all of them join a later multi-download.
        chkSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    for (SMLibrary selSMLibrary : listLibrary) {
                        selSMLibrary.isChecked = true;
                    }
                    adapterLibrary.isDownloadClicked(true);
                } else {
                    for (SMLibrary selSMLibrary : listLibrary) {
                        selSMLibrary.isChecked = false;
                    }
                    adapterLibrary.isDownloadClicked(false);
                }
                if (adapterLibrary != null) {
                    adapterLibrary.notifyDataSetChanged();
                }
            }
        });
        // Leaves multi-select mode: it closes the host's search extras, clears each selection and
        // hides every row checkbox.
        btnCloseCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((PlexiceActivity)plexiceContext).hideSearch();
                if (listLibrary != null) {
                    showingCB = false;
                    for (SMLibrary selSMLibrary : listLibrary) {
                        selSMLibrary.setChecked(false);
                        selSMLibrary.setShowCBInLibrary(false);
                    }
                }

                if (adapterLibrary != null) {
                    adapterLibrary.notifyDataSetChanged();
                }

            }
        });

        // Collects the checked items from the full list and asks before downloading them all
        // together; with nothing checked only a snackbar is shown.
        ivMultidowload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PlexiceActivity)plexiceContext).hideSearch();
                final ArrayList<SMLibrary> checkedlist = new ArrayList<>();

                Log.d(TAG, "Download clicked....");
                isDownloadClicked = false;
                for (int i = 0; i < listLibrary.size(); i++) {
                    SMLibrary selSMLibrary = listLibrary.get(i);
                    if (selSMLibrary.isChecked) {
                        checkedlist.add(selSMLibrary);
                    }
                }
                if (checkedlist.size() > 0) {
                    AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, pdbh.getMessage("LibraryDetails", "MsgAlert", "Alert !",projectId), pdbh.getMessage("LibraryDetails", "MsgDownload", "Click yes to download.",projectId), pdbh.getMessage("LibraryDetails", "MsgOk", "YES",projectId), new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog alertDialog) {
                            // On YES, when online, the static cancelled and error flags of
                            // SMSyncManager are cleared, existing files of the chosen items are
                            // deleted and one download is started for the whole list; the dialog
                            // is dismissed whether or not the network check passed.
                            if (checkNetwork()) {
                                try {
                                    SMSyncManager.mSyncCancelled = false;
                                    SMSyncManager.mSyncError = false;
                                    try {

                                        for (SMLibrary selSMLibrary : checkedlist) {
                                            String path = Define.getLocationOfSMDOCFolder() + selSMLibrary.pid + "." + selSMLibrary.ext;
                                            File pathFile = new File(path);
                                            if (pathFile.exists()) pathFile.delete();
                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    SMSyncManager.setInstance(new SMSyncManager(mCtx))
                                            .initMediaDownload(projectId, checkedlist, SyncType.Normal, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    SMSyncManager.SendExceptionEvent(e, "Library", "", 0, getActivity(), Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                    setupRecyclerView();
                                }
                            }
                            alertDialog.dismiss();
                        }
                    }, pdbh.getMessage("LibraryDetails", "MsgCancel", "NO",projectId), new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog alertDialog) {
                            alertDialog.dismiss();

                            // NO ends selection mode the same way as the toolbar close button.
                            if (listLibrary != null) {
                                showingCB = false;
                                for (SMLibrary selSMLibrary : listLibrary) {
                                    selSMLibrary.setChecked(false);
                                    selSMLibrary.setShowCBInLibrary(false);
                                }
                            }

                            if (adapterLibrary != null) {
                                adapterLibrary.notifyDataSetChanged();
                            }
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
                } else {
                    Snackbar snackbar = Snackbar
                            .make(SMFragmentLibraryDetails.this.view, "Please select the documents", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                // Runs right after the dialog is shown, before the user answers, so the list is
                // rebuilt with a new adapter while each item's checked and checkbox flags keep
                // their values.
                isDownloadClicked = true;

                setupRecyclerView();
                adapterLibrary.isDownloadClicked(isDownloadClicked);
                if (adapterLibrary != null) {
                    adapterLibrary.notifyDataSetChanged();
                }
            }
        });
    }


}
