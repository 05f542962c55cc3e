/*
 * Shows one project's call cycle as a tabbed pager, one tab per route from its CALLCYCLE_ table,
 * and drives the toolbar menu, attendance prompts and master downloads around it. onCreateView
 * registers for EventBus, binds and styles the views and resolves projectId. onResume and
 * initValues then reload the routes, build TabsPagerAdapter, which picks each page's fragment by
 * call type and scrnGB, and decide whether attendance comes first. Each GenericDownloadEvent is
 * routed by master name to a background task or to checkAndRefresh, which pop the sync manager's
 * queues so masters are handled one at a time before the tabs reload.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDiskIOException;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.LeaderBoardHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;
import com.eldatec.smart.smart.data.model.SMLibrary;
import com.eldatec.smart.smart.data.model.SMMediaMetaDetail;
import com.eldatec.smart.smart.data.model.SMReport;
import com.eldatec.smart.smart.ui.activity.SMAttendance;
import com.eldatec.smart.smart.ui.dialogs.SMListDialogFragment;
import com.eldatec.smart.smart.ui.fragments.SMFragmentCallcycleMap;
import com.eldatec.smart.smart.ui.fragments.SMFragmentMerchandiserBeatCallcycle;
import com.eldatec.smart.smart.ui.fragments.SMFragmentNextDayCallcycle;
import com.eldatec.smart.smart.ui.fragments.SMFragmentPendingCallcycle;
import com.eldatec.smart.smart.ui.fragments.SMFragmentTodayCallcycle;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * <p>
 * Callcycle screen where the Merchandiser can see all the stores scheduled for today and
 * perform tasks
 * </p>
 */

public class SMCallcycleScreen extends Fragment {
    private static final String TAG = "SMCallcycleScreen";
    /**
     * Call-type labels that TabsPagerAdapter.getItem compares case-insensitively against
     * SMCallcycle.callType to choose a page fragment. setTabAdapter also compares
     * PENDING_CALLCYCLE against a route name when jumping to the pending tab.
     */
    public static final String NEXT_DAY_CALLCYCLE = "NEXT DAY";
    public static final String TODAYS_CALLCYCLE = "TODAY";
    public static final String PENDING_CALLCYCLE = "PENDING";
    public static final String MERCHANIDSER_BEAT = "MERCHANDISER BEAT";
    public static final String SEARCH_CALLCYCLE = "SEARCH";
    public static final String ADDITIONAL_CALLCYCLE = "ADDITIONAL";
    public static PopupLoadingbar loadingView;

    /**
     * Public so child fragments and menu code can read the current page index, which is the key
     * into the adapter's registered fragments.
     */
    public ViewPager pager;
    ArrayList<SMFragmentTodayCallcycle> todayFragments = new ArrayList<>();
    /**
     * Stays null until the first route list is loaded, which is why initMenu and showTodayMenu
     * check it before use; setTabAdapter replaces it on every reload.
     */
    public TabsPagerAdapter tabAdapter;
    // Hold instance of DBhelper
    private PlexiceDBHelper pdbh;
    private LinearLayout llnocc;
    private TextView txtnocc1, txtnocc2;
    private ViewGroup fragmentView;
    private TabLayout tabs;
    /**
     * Screen group that selects both the page fragment type and the extra menu commands; the code
     * compares it against "1" and "2", and "2" is the default when the no-arg constructor is used.
     */
    private String scrnGB = "2";
    /**
     * Route names in the same order as lstTRoutes, so pager position p maps to lstRoutes.get(p) in
     * onPageSelected. Cleared and refilled on each initValues call.
     */
    private ArrayList<String> lstRoutes = new ArrayList<>();
    /**
     * Route records handed to TabsPagerAdapter as its tab list; the adapter keeps this same list
     * object, so index i here is tab i.
     */
    private ArrayList<SMCallcycle> lstTRoutes;
    /**
     * Per-route details read separately from the routes, matched to tabs by route name in
     * setupTabColor to find each tab's color code.
     */
    private ArrayList<SMCallcycle> lstTabColorList;
    private PlexiceObject plexiceObject;
    private ArrayList<ContentValues> lstTodaysCallcycle = new ArrayList<>();
    private StyleInitializer styles;
    private int colorPrimary;
    private FloatingActionButton fab;
    ArrayList<SMReport> listReport = new ArrayList<>();
    private Screen scrn;
    private String projectId;
    private String mUserAccountId;
    private String mUserDisplayName;
    private String mUserName;
    public BaseForm baseForm;
    Fragment frag1 = null;
    /**
     * Pager index restored by setTabAdapter after the adapter is rebuilt; getRoutePosition sets it
     * from a route name and the pending-tab jump overwrites it.
     */
    public int tabPosition = 0;
    /**
     * Copied from the initValues argument; when true, the next setTabAdapter selects the PENDING
     * route instead of tabPosition.
     */
    private boolean fromAddToCallCycle = false;
    private boolean isUninstalling = false;
    public LanguageUtils languageUtils;
    private MyPageChangeListener myPageChangeListener = null;
    /**
     * Set by checkAndRefresh from the count of incomplete media records and by
     * checkLeaderBoardMediaDownload when leaderboard photos are queued.
     */
    private boolean isMediaDownloaded = false;
    private boolean isNewStoreEnrollment = false;
    /**
     * Once any tab has been tinted, setTabView stops calling setupTabColor, so colors are applied
     * only on the first successful build.
     */
    private boolean isTabColored = false;
    /**
     * Read in initVals with "Yes" passed as the default argument, and stays false when the TYPE_
     * table is missing; startAttendance uses it to choose between the geofenced attendance
     * activity and the helper launch.
     */
    private boolean isAttendanceGeoFenced = false;
    private boolean setTabColour = false;

    /**
     * Empty constructor for framework re-creation of the fragment; baseForm and scrn stay unset
     * here and projectId is resolved later in initVals.
     */
    public SMCallcycleScreen() {
    }

    /**
     * Parameterized constructor
     */
    public SMCallcycleScreen(BaseForm baseForm, Screen s) {
        // Clears any task chosen on the form, then derives scrnGB from the first plex object's
        // type: "3" becomes "1", "4" becomes "2", any other type is copied as is, so type "5"
        // gives scrnGB "5". The screen must have at least one plex object or get(0) throws.
        this.baseForm = baseForm;
        this.baseForm.selectedTask = null;
        scrn = s;
        if (scrn.getPlexObjects().get(0).type.equalsIgnoreCase("3")) {
            scrnGB = "1";
        } else if (scrn.getPlexObjects().get(0).type.equalsIgnoreCase("4")) {
            scrnGB = "2";
        } else {
            scrnGB = scrn.getPlexObjects().get(0).type;
        }
        // projectId is set only when the form carries a non-empty project id; otherwise it stays
        // null and initVals falls back to AppData.selectedProjectId.
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }

    /**
     * Parameterized constructor
     */
    public SMCallcycleScreen(BaseForm baseForm, Screen s, String scrnGB) {
        // Unlike the two-argument constructor, this one takes scrnGB from the caller instead of
        // deriving it from the plex object type, and does not clear the form's selected task.
        this.baseForm = baseForm;
        scrn = s;
        this.scrnGB = scrnGB;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }

    private void initLanguage() {
        // Applies the app's language setting to the host activity; onCreateView calls this last,
        // after the views are inflated and styled.
        LanguageUtils.initLanguage(getActivity());
    }

    /**
     * Produces a quoted SQL literal for string-built WHERE clauses: String.valueOf first, then
     * DatabaseUtils.sqlEscapeString, which wraps the text in single quotes and doubles inner ones,
     * so store code O'Neil becomes 'O''Neil'. A null value becomes the four-character text null
     * inside quotes.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Runs each time the screen returns to the foreground: clears the selected task, asks the main
     * activity to check expiry and day closure and drop its bottom menu, makes sure a database
     * helper exists, sets the toolbar title and reloads the tabs only when this project's
     * call-cycle table exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume SMCallcycleScreen..");

        if (baseForm != null) {
            baseForm.selectedTask = null;
        }
        if (AppData.getInstance().mainActivity != null) {
            //check if application is expired
            AppData.getInstance().mainActivity.checkAppExpiry();

            //check day closure
            AppData.getInstance().mainActivity.checkDayClosure();
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
        try {
            // Keeps this fragment's helper if it already has one, otherwise borrows the shared
            // one; when none is shared yet, a new helper is built on the application context and
            // stored in AppData so later callers get the same instance.
            pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
            if (AppData.getInstance().dbHelper == null) {
                AppData.getInstance().dbHelper = new PlexiceDBHelper(getActivity().getApplicationContext());
                pdbh = AppData.getInstance().dbHelper;
            }
            // The title comes from the message table keyed by screen and control, with "CallCycle"
            // as the fallback text and projectId selecting the project's messages.
            AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("Callcycle", "toolbar", "CallCycle", projectId));

            // Table names carry the project id as a suffix, so each project has its own call-cycle
            // table; without it initValues is skipped and the previous view state stays.
            if (pdbh.tableExists("CALLCYCLE_" + projectId)) {
                initValues(false);
            }
        } catch (SQLiteDiskIOException e) {
            // A full storage device surfaces as SQLiteDiskIOException from the database calls
            // above and is reported on the fragment's own root view.
            Snackbar.make(fragmentView, "Internal/External storage full. Please free up memory", Snackbar.LENGTH_LONG).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View
    onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Registration must precede any download event this screen should react to; onDestroyView
        // unregisters, and EventBus rejects a second registration of the same subscriber, so the
        // two must stay paired.
        EventBus.getDefault().register(this);
        fragmentView = (ViewGroup) inflater.inflate(R.layout.sm_screen_callcycle, container, false);
        // Loads the user id, display name and user name before initVals, because startAttendance
        // and the attendance checks query by mUserAccountId.
        getRealmObjects();
        // Views must be bound before styleScreen and initVals, which both use fab.
        initViews(fragmentView);
        styleScreen(fragmentView);
        initVals();
        initLanguage();
        return fragmentView;
    }

    /**
     * Resolves projectId in order: the value from the constructor, then AppData.selectedProjectId,
     * then the form's project info, which is also published to AppData so other screens see the
     * same project. Then shows the refresh menu for an empty call-cycle table and sets up the
     * add-store button from TYPE_ flags.
     */
    public void initVals() {
        myPageChangeListener = new MyPageChangeListener();
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null &&
                        baseForm.projectInfo != null &&
                        baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        boolean isTableExist = AppData.getInstance().dbHelper == null ? false : AppData.getInstance().dbHelper.tableExists("CALLCYCLE_" + projectId);

        if (isTableExist) {
            // A table that exists but holds no call cycles gets only the refresh-oriented menu,
            // e.g. a count of 0 right after a failed sync.
            int cc = CallcycleHelper.getCallcycleCount(projectId);
            if (cc <= 0) {
                initRefreshMenu();
            }
        }
        if (SMSyncManager.getInstance(getActivity()) != null) {
            SMSyncManager.getInstance(getActivity()).updateRealmObjects();
        }

        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)) {

            // Flags are strings compared case-insensitively with "Yes"; any other value, including
            // "No" or "true", counts as off.
            isNewStoreEnrollment = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "NewStoreEnrollment", "No").equalsIgnoreCase("Yes");
            isAttendanceGeoFenced = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "isAttendanceGeoFenced", "Yes").equalsIgnoreCase("Yes");
            if (isNewStoreEnrollment) {
                fab.setVisibility(View.VISIBLE);
                // The click re-checks that the TYPE_ table still exists before opening the
                // add-new-store screen in the form's layout.
                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (pdbh.tableExists("TYPE_" + projectId))
                            baseForm.smScreenManager.createAddNewStoreScreen(baseForm.layout);
                    }
                });
            } else {
                fab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the row with Id 1 of AuthDetailModel and UserCredentials inside a transaction on the
     * default Realm and keeps the user id as a string, the display name and the user name. If
     * either row is absent the resulting exception is swallowed, so fields not yet set keep their
     * previous values.
     */
    public void getRealmObjects() {
        Realm r = null;
        try {
            r = Realm.getDefaultInstance();
            r.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    AuthDetailModel authDetailModel = r.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    mUserDisplayName = authDetailModel.getDisplayName();
                    UserCredentials _user = r.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = _user.getUsername();
                }
            });
        } catch (Exception e) {

        } finally {
            // Every Realm.getDefaultInstance needs a matching close on the same thread, so it is
            // done in finally whether or not the read succeeded.
            if (r != null)
                r.close();
        }

    }

    /**
     * Rebuilds the toolbar menu from scratch: clears the form's menu lists, tints the overflow
     * icon with the style's primary color, then adds command 1006 always, 1008 when StoreSearch is
     * "Yes", and 1003 when scrnGB is "2" and the plex type is "3" or "4". setMenuForActivity
     * publishes the result. Requires styles, which styleScreen sets.
     */
    private void initRefreshMenu() {

        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        AppData.getInstance().mainActivity.toolbar.getOverflowIcon().setColorFilter(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()), PorterDuff.Mode.SRC_ATOP);

        baseForm.addCommand(1006).setMenuIcon(R.drawable.ico199);


        boolean isTableExist = false;
        String storeSearch = "no";
        isTableExist = AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId);
        if (isTableExist) {
            // Normalizes the flag to lower-case "yes" or "no"; a missing TYPE_ table leaves it
            // "no", so the search command is never added before masters arrive.
            storeSearch = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "StoreSearch", "No").equalsIgnoreCase("Yes") ? "yes" : "no";
        }

        if (storeSearch.equalsIgnoreCase("yes")) {
            baseForm.addCommand(1008).setMenuIcon(R.drawable.ico218);
        }

        // Example: a screen built with plex type "4" gets scrnGB "2" in the constructor, so this
        // condition holds and command 1003 is added.
        if (scrnGB != null && scrnGB.equalsIgnoreCase("2")) {
            if (scrn.getPlexObjects().get(0).type.equalsIgnoreCase("3") ||
                    scrn.getPlexObjects().get(0).type.equalsIgnoreCase("4")) {
                baseForm.addCommand(1003).setMenuIcon(R.drawable.ico136);
            }
        }


        baseForm.setMenuForActivity();
    }

    /**
     * Style the screen with the app's style settings
     *
     * @param parent parent view of this screen
     */
    private void styleScreen(final ViewGroup parent) {
        // Style values are color strings; trim removes surrounding spaces, since Color.parseColor
        // throws IllegalArgumentException on anything that is not a well-formed color.
        parent.setBackgroundColor(Color.parseColor(StyleInitializer.getInstance(getActivity()).getStyles().get("BackgroundColor").trim()));
        styles = StyleInitializer.getInstance(getActivity());
        colorPrimary = Color.parseColor(styles.getStyles().get("PrimaryColor").trim());
        // The button color is set three ways; on Material's FloatingActionButton the background
        // tint list is what controls the visible fill.
        fab.setBackgroundColor(colorPrimary);
        fab.setDrawingCacheBackgroundColor(colorPrimary);
        ColorStateList cl = ColorStateList.valueOf(colorPrimary);
        fab.setBackgroundTintList(cl);
    }

    /**
     * Initialize views
     *
     * @param parent parent view of this screen
     */
    private void initViews(final ViewGroup parent) {
        // Binds the tab strip, pager, empty-state panel with its two message texts, and the
        // add-store button; all later view code relies on these being non-null.
        tabs = parent.findViewById(R.id.tabs);
        pager = parent.findViewById(R.id.pager);
        llnocc = parent.findViewById(R.id.llnocc);
        txtnocc1 = parent.findViewById(R.id.txt_nocc1);
        txtnocc2 = parent.findViewById(R.id.txt_nocc2);
        fab = parent.findViewById(R.id.fab);
    }

    /**
     * Full reload of the tabs: takes the plex object, refreshes the database helper, rebuilds
     * lstRoutes from CallcycleHelper, reads the tab-color flag, then either shows the tabs or the
     * empty-state message. The argument is kept for setTabAdapter to jump to the pending route.
     */
    public void initValues(boolean fromAddToCallCycle) {

        baseForm.isIconShowing = false;
        languageUtils = new LanguageUtils(getActivity());

        // Get plexice object
        if (scrn != null) {
            if (scrn.getPlexObjects() != null) {
                if (scrn.getPlexObjects().get(0) != null) {
                    plexiceObject = scrn.getPlexObjects().get(0);
                }
            }
        }

        this.fromAddToCallCycle = fromAddToCallCycle;

        // Store activity's reference in app data
        AppData.getInstance().mainActivity = (PlexiceActivity) getActivity();

        // Get instance of db helper
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        if (AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(getActivity().getApplicationContext());
            pdbh = AppData.getInstance().dbHelper;
        }


        if (lstRoutes != null) {
            // Clearing first keeps repeated reloads from appending the same route names twice,
            // which would shift the position-to-route mapping used by onPageSelected.
            lstRoutes.clear();
        }
        this.lstTRoutes = CallcycleHelper.getCallCycleRoute(projectId);
        this.lstTabColorList = CallcycleHelper.getCallCycleDetails(projectId);
        for (SMCallcycle route : lstTRoutes) {
            lstRoutes.add(route.route);
        }
        // Only when setupTabColour is "Yes" does setTabView tint the tabs.
        setTabColour = pdbh.gettypemasterstring(projectId, "setupTabColour", "No").equalsIgnoreCase("Yes");

        //start attendance
        if (lstRoutes.size() > 0) {
            tabs.setVisibility(View.VISIBLE);
            pager.setVisibility(View.VISIBLE);
            llnocc.setVisibility(View.GONE);
            setTabView();
            // With routes present, attendance is started here only when neither face-based nor
            // geofenced self attendance is configured.
            if (!pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes") &&
                    !pdbh.gettypemasterstring(projectId, "SelfAttendanceGeofence", "No").equalsIgnoreCase("Yes")) {
                startAttendance();
            }
        } else {
            // With no routes, attendance is always attempted and the attendance-based menu is
            // rebuilt before the empty-state panel and refresh menu are shown.
            startAttendance();
            checkAttendanceForSnapNotRequired();
            if ((lstTRoutes == null || lstTRoutes.size() == 0)) {
                tabs.setVisibility(View.GONE);
                pager.setVisibility(View.GONE);
                llnocc.setVisibility(View.VISIBLE);
                // Both lines come from the message table keyed by "CallCycle" with the English
                // text as the fallback.
                txtnocc1.setText(pdbh.getMessage("CallCycle", "MsgNoCC1", "Currently there are no callcycles assigned for today!", projectId));
                txtnocc2.setText(pdbh.getMessage("CallCycle", "MsgNoCC2", "Try refreshing your callcycle for update or search store", projectId));
            }
            initRefreshMenu();
        }
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("Callcycle", "toolbar", "CallCycle", projectId));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the subscriber registered in onCreateView so events stop reaching a
        // destroyed view, and hides the host activity's search field.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ((PlexiceActivity) getActivity()).hideSearch();
    }

    /**
     * Builds the tab strip for the current routes. Tab mode: more than 2 routes scroll, exactly 1
     * scrolls, otherwise fixed; e.g. 2 routes split the width as fixed tabs, 3 routes scroll. The
     * adapter is created only while the fragment is added, because the child fragment manager is
     * not available before attachment.
     */
    public void setTabView() {
        Log.d(TAG, "setTabView Fragments 1:" + todayFragments.size());
        if (lstRoutes.size() > 2) {
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else if (lstRoutes.size() == 1) {
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabs.setTabMode(TabLayout.MODE_FIXED);
        }
        // Links the tab strip to the pager so its tabs follow the adapter set next, with titles
        // from getPageTitle.
        tabs.setupWithViewPager(pager);
        if (isAdded()) {
            setTabAdapter();
        }

        if (lstRoutes.size() > 0) {
            // Keeps every route's page alive, e.g. 4 routes give a limit of 4, so pages are not
            // destroyed while swiping and getRegisteredFragment still finds the current page.
            pager.setOffscreenPageLimit(lstRoutes.size());
        }
        initPagerListener();
        if (isAdded()) {
            if (!isTabColored) {
                if (setTabColour)
                    setupTabColor(0);
            }
        }
    }

    /**
     * Installs a fresh adapter for lstTRoutes, rebuilds the menu according to today's attendance,
     * then selects a page: the first route named PENDING when coming from add-to-call-cycle, else
     * tabPosition. ViewPager clamps an index past the last page to the last page.
     */
    private void setTabAdapter() {
        tabAdapter = new TabsPagerAdapter(lstTRoutes);
        pager.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();
        checkAttendanceForSnapNotRequired();
        // set current route
        if (fromAddToCallCycle) {
            for (SMCallcycle tr : lstTRoutes) {
                if (tr.getRoute().equalsIgnoreCase(PENDING_CALLCYCLE)) {
                    tabPosition = lstTRoutes.indexOf(tr);
                    pager.setCurrentItem(tabPosition);
                    return;
                }
            }
        }
        pager.setCurrentItem(tabPosition);
    }

    void checkAttendanceForSnapNotRequired() {
        // Decides the menu from today's attendance. If no SMAttendance table or no attendance
        // today, or the recorded key equals one of the AttendanceExceptionalReason reasons
        // (case-insensitive), the normal menu is built. Otherwise, when that key needs no photo,
        // the title is cleared and the form returns to the main menu; when it does, the normal
        // menu is built.
        if (pdbh.tableExists("SMAttendance")) {
            if (pdbh.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, true, projectId)) {

                //try to get same key,if matched then show normal todays callcycle
                boolean isSameKey = false;
                ArrayList<String> arraTypeEnt = pdbh.getTypeReasons(projectId, "AttendanceExceptionalReason");
                String key = pdbh.getAttendanceMarked(DateUtils.getCurrentDate(), mUserAccountId, true, projectId);
                for (String string : arraTypeEnt) {
                    if (string.equalsIgnoreCase(key)) {
                        isSameKey = true;
                    }
                }

                if (isSameKey) {
                    initMenu(true);
                } else {
                    if (!pdbh.isSnapRequireForAttendance(key, "TYPE_" + projectId)) {
                        AppData.getInstance().mainActivity.toolbar.setTitle("");
                        AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                    } else {
                        initMenu(true);
                    }
                }
            } else {
                initMenu(true);
            }
        } else {
            initMenu(true);
        }
    }

    /**
     * Sets tabPosition to the index of the first route whose name matches case-insensitively; with
     * no match tabPosition is left as it was. The value takes effect at the next setTabAdapter.
     */
    public void getRoutePosition(String route) {
        for (SMCallcycle tr : lstTRoutes) {
            if (tr.getRoute().equalsIgnoreCase(route)) {
                tabPosition = lstTRoutes.indexOf(tr);
                break;
            }
        }
    }

    /**
     * Rebuilds the menu for the current page. For scrnGB "1" it may add command 1007 and checks
     * configured packages to uninstall; for "2" it may add 1003. initRefreshMenu then clears and
     * rebuilds the lists, so 1007 is added again afterwards and published. When isToday is true
     * the current today fragment adds its own items.
     */
    public void initMenu(boolean isToday) {

        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        AppData.getInstance().mainActivity.toolbar.getOverflowIcon().setColorFilter(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()), PorterDuff.Mode.SRC_ATOP);

        if (scrnGB != null && scrnGB.equalsIgnoreCase("1")) {

            if (scrn.getPlexObjects().get(0).type.equalsIgnoreCase("3") ||
                    scrn.getPlexObjects().get(0).type.equalsIgnoreCase("4")) {
                baseForm.addCommand(1007).setMenuIcon(R.drawable.ico136);
            }
            boolean isTableExist = AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId);

            if (tabAdapter != null && isToday &&
                    ((tabAdapter.getRegisteredFragment(pager.getCurrentItem()) instanceof SMFragmentTodayCallcycle) && isTableExist)) {
                String isMultiReloadSync = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "isMultiReloadSync", "No");
            }

            if (isTableExist) {
                // IsUninstall reasons are package names; those still installed are collected and
                // shown in a non-cancelable list dialog, e.g. two configured names with one
                // installed show a one-item dialog. isUninstalling becomes true whenever any name
                // is configured.
                ArrayList<String> uninstallpackage = AppData.getInstance().dbHelper.getTypeReasons(projectId, "IsUninstall");
                if (uninstallpackage.size() > 0) {

                    ArrayList<String> matched = new ArrayList<>();
                    for (String uninstallpack : uninstallpackage) {
                        if (isPackageAvailable(uninstallpack)) {
                            matched.add(uninstallpack);
                        }
                    }
                    uninstallpackage.removeAll(matched);
                    isUninstalling = true;

                    if (matched != null && matched.size() > 0) {
                        FragmentManager fm = ((PlexiceActivity) getContext()).getSupportFragmentManager();
                        SMListDialogFragment smListDialogFragment = SMListDialogFragment.newInstance(getContext(), matched);
                        smListDialogFragment.setCancelable(false);
                        if (!smListDialogFragment.isVisible()) {
                            smListDialogFragment.show(fm, "SMListDialogFragment");
                        }
                    }
                }
            }
        }

        if (scrnGB != null && scrnGB.equalsIgnoreCase("2")) {
            if (scrn.getPlexObjects().get(0).type.equalsIgnoreCase("3") ||
                    scrn.getPlexObjects().get(0).type.equalsIgnoreCase("4")) {
                baseForm.addCommand(1003).setMenuIcon(R.drawable.ico136);
            }
        }

        initRefreshMenu();
        if (scrnGB != null && scrnGB.equalsIgnoreCase("1") && (scrn.getPlexObjects().get(0).type.equalsIgnoreCase("3") ||
                scrn.getPlexObjects().get(0).type.equalsIgnoreCase("4"))) {
            baseForm.addCommand(1007).setMenuIcon(R.drawable.ico136);
            baseForm.setMenuForActivity();
        }
        if (isToday) {
            showTodayMenu();
        }
    }

    public void showTodayMenu() {
        // Lets the visible page add its own menu items when it is a today list; map, pending and
        // other pages add nothing here.
        if (tabAdapter != null) {
            Fragment todayFra = tabAdapter.getRegisteredFragment(pager.getCurrentItem());
            if (todayFra instanceof SMFragmentTodayCallcycle) {
                ((SMFragmentTodayCallcycle) todayFra).initMenu();
            }
        }
    }

    /**
     * Linear case-insensitive scan of the installed applications returned by PackageManager;
     * returns false when no package name matches.
     */
    private boolean isPackageAvailable(String packageName) {
        boolean found = false;
        List<ApplicationInfo> packages;
        PackageManager pm;
        pm = getContext().getPackageManager();
        packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equalsIgnoreCase(packageName)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Both actions need tabAdapter to exist, so they apply only after routes have been loaded; the
     * localized menu label tells the current today fragment which action to show.
     */
    public void multiReload() {
        Fragment todayFra = tabAdapter.getRegisteredFragment(pager.getCurrentItem());
        if (todayFra instanceof SMFragmentTodayCallcycle) {
            ((SMFragmentTodayCallcycle) todayFra).showCB(getResources().getString(R.string.menu_multi_reload));
        }
    }

    public void multiSync() {
        Fragment todayFra = tabAdapter.getRegisteredFragment(pager.getCurrentItem());
        if (todayFra instanceof SMFragmentTodayCallcycle) {
            ((SMFragmentTodayCallcycle) todayFra).showCB(getResources().getString(R.string.menu_multi_sync));
        }
    }

    /**
     * Only refreshes counts and titles: FragmentStatePagerAdapter keeps existing page fragments
     * because getItemPosition is not overridden.
     */
    public void refreshTab() {
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads the newly selected page and rebuilds the menu. The fragment comes from the current
     * pager item and the route from the listener's position, which match for selections made by
     * the pager. A page not yet instantiated gives null, so no data loads but the menu is still
     * rebuilt.
     */
    class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int pos) {
            // Load the data of the selected tab
            Fragment todayFra = tabAdapter.getRegisteredFragment(pager.getCurrentItem());
            if (todayFra instanceof SMFragmentTodayCallcycle) {
                ((SMFragmentTodayCallcycle) todayFra).hideSearch();
                ((SMFragmentTodayCallcycle) todayFra).route = lstRoutes.get(pos);

                ((SMFragmentTodayCallcycle) todayFra).getTodaysCallcycle();
            }
            // Pending and next-day pages reload their own data without a route, since their tabs
            // are not bound to a single route name here.
            if (todayFra instanceof SMFragmentPendingCallcycle) {
                ((SMFragmentPendingCallcycle) todayFra).getData();
            }
            if (todayFra instanceof SMFragmentNextDayCallcycle) {
                ((SMFragmentNextDayCallcycle) todayFra).loadData();
            }

            if (todayFra instanceof SMFragmentCallcycleMap) {
                ((SMFragmentCallcycleMap) todayFra).route = lstRoutes.get(pos);
                ((SMFragmentCallcycleMap) todayFra).plotOutletLocations();
            }

            initMenu(true);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Removing before adding keeps exactly one registration of the same listener across repeated
     * setTabView calls.
     */
    private void initPagerListener() {
        if (myPageChangeListener != null) {
            pager.removeOnPageChangeListener(myPageChangeListener);
        }
        pager.addOnPageChangeListener(myPageChangeListener);
    }

    /**
     * Tints each tab's background with a rounded shape. For tab i, the route at lstTRoutes[i] is
     * matched by name against lstTabColorList, the last match winning; a non-empty
     * lastorder_colorcode is used, otherwise the primary color. The loop stops at the smaller of
     * the color list size and tab count, so a color list with 1 entry colors only tab 0.
     */
    private void setupTabColor(int pos) {
        if (lstTabColorList != null) {
            if (!lstTabColorList.isEmpty()) {
                SMCallcycle cycle = null;
                for (int i = 0; i < lstTabColorList.size() && i < tabs.getTabCount(); i++) {
                    cycle = null;
                    if (lstTRoutes != null) {
                        if (lstTRoutes.size() > i) {
                            SMCallcycle smCallcycle = lstTRoutes.get(i);
                            for (SMCallcycle everyCycle : lstTabColorList) {
                                if (smCallcycle.route.equalsIgnoreCase(everyCycle.route)) {
                                    cycle = everyCycle;
                                }
                            }
                        }
                    }

                    if (cycle != null) {
                        // Reaches into TabLayout's own view tree: child 0 is the strip holding the
                        // tab views, and child i of it is tab i; the parent of its first child is
                        // that same tab view.
                        LinearLayout tabLayout = ((LinearLayout) ((LinearLayout) tabs.getChildAt(0)).getChildAt(i));
                        View tab1 = tabLayout.getChildAt(0);

                        LinearLayout tableLayout = (LinearLayout) tab1.getParent();
                        if (!TextUtils.isEmpty(cycle.lastorder_colorcode)) {
                            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.rounded_rectangle_shape_colored);
                            drawable = DrawableCompat.wrap(drawable);
                            // mutate gives this tab its own drawable state, so tinting one tab
                            // does not recolor others sharing the same resource.
                            DrawableCompat.setTint(drawable.mutate(), Color.parseColor(cycle.lastorder_colorcode));
                            tableLayout.setBackground(drawable);

                        } else {
                            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.rounded_rectangle_shape_colored);
                            drawable = DrawableCompat.wrap(drawable);
                            DrawableCompat.setTint(drawable.mutate(), Color.parseColor(styles.getStyles().get("PrimaryColor")));
                            tableLayout.setBackground(drawable);
                        }
                    } else {
                        LinearLayout tabLayout = ((LinearLayout) ((LinearLayout) tabs.getChildAt(0)).getChildAt(i));
                        View tab1 = tabLayout.getChildAt(0);

                        LinearLayout tableLayout = (LinearLayout) tab1.getParent();

                        int color = ContextCompat.getColor(getContext(), R.color.green_text);
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.rounded_rectangle_shape_colored);
                        drawable = DrawableCompat.wrap(drawable);
                        DrawableCompat.setTint(drawable.mutate(), Color.parseColor(styles.getStyles().get("PrimaryColor")));
                        tableLayout.setBackground(drawable);
                    }
                    // Set after the first tab is processed, which stops setTabView from coloring
                    // again on later reloads.
                    isTabColored = true;
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs on the main thread for each download event and routes it. Missing CALLCYCLE_ or TYPE_
     * tables show a snackbar whose action restarts master downloading. Otherwise branches are
     * tried in order, the first match winning: store-level masters that completed or failed, then
     * completed upload masters, then completed user-level masters, and anything else goes to
     * checkAndRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(final GenericDownloadEvent event) {
        Log.d(TAG, "KK onGenericDownloadEvent()... " + event.getProjectId() + "|" + event.getMasterName() + "|" + event.getStoreCode() + " | " + event.getStatus());
        boolean isTableExist = pdbh.tableExists("CALLCYCLE_" + projectId);
        // The ternary reduces to "either table is missing": with CALLCYCLE_ present it tests for a
        // missing TYPE_ table, with CALLCYCLE_ absent it is always true.
        if ((isTableExist) ? !pdbh.tableExists("TYPE_" + projectId) : !isTableExist) {
            Snackbar snack = Snackbar.make(fragmentView, "Masters not downloaded properly!", Snackbar.LENGTH_LONG);
            snack.setAction(R.string.menu_refresh_list, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SMSyncManager.getInstance(getActivity()).initGenericMasterDownloading(projectId, true);
                }
            });
            snack.show();
            initRefreshMenu();

        } else {

            if (event != null && (event.getStatus() == SyncStatusType.Complete || event.getStatus() == SyncStatusType.Error) && !TextUtils.isEmpty(event.getMasterName()) &&
                    (event.getMasterName().equalsIgnoreCase("QUESTION") || event.getMasterName().equalsIgnoreCase("DEPENDENCY") ||
                            event.getMasterName().equalsIgnoreCase("STOCK") || event.getMasterName().equalsIgnoreCase("STORECV") || event.getMasterName().equalsIgnoreCase("TICKETMASTER"))) {
                // Store-level work runs on a background thread and also on Error status, so a
                // failed master still lets the download queue advance in onPostExecute.
                new AsyncStoreLevelDownloadingData(this, getActivity(), projectId, event).execute();
            } else if (event != null && event.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(event.getMasterName()) &&
                    (event.getMasterName().equalsIgnoreCase("SMRejection") || event.getMasterName().equalsIgnoreCase("SMResponse")
                            || event.getMasterName().equalsIgnoreCase("SMSales") || event.getMasterName().equalsIgnoreCase("SMVisitor")
                            || event.getMasterName().equalsIgnoreCase("SMWorkAllocation") || event.getMasterName().equalsIgnoreCase("SMSnap"))) {
                SMSyncManager _syncManager = SMSyncManager.getInstance(getActivity());
                // The head of the upload queue is the master that just finished; it is removed and
                // the next one is started alone. Example: queue [SMSales, SMSnap] drops SMSales
                // and starts SMSnap; when SMSnap completes the queue is empty and the tabs reload.
                if (_syncManager.lstUploadMasters.size() > 0) {
                    _syncManager.lstUploadMasters.remove(0);
                    if (_syncManager.lstUploadMasters.size() > 0) {
                        ArrayList<String> _tempLstUploadMasters = new ArrayList<>();
                        _tempLstUploadMasters.add(_syncManager.lstUploadMasters.get(0));
                        _syncManager.initStoreMastersSyncing(projectId, _tempLstUploadMasters, true, SMSyncManager.lstSyncMasters, null, SyncType.Normal);
                    } else {
                        initValues(false);
                    }
                } else {
                    initValues(false);
                }
            } else if (event != null && event.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(event.getMasterName()) &&
                    (event.getMasterName().equalsIgnoreCase("CALLCYCLE") || event.getMasterName().equalsIgnoreCase("TYPE") || event.getMasterName().equalsIgnoreCase("QUESTION")
                            || event.getMasterName().equalsIgnoreCase("STOCK") || event.getMasterName().equalsIgnoreCase("TICKETMASTER") || event.getMasterName().equalsIgnoreCase("DEPENDENCY") || event.getMasterName().equalsIgnoreCase("USERMAPPING"))) {
                // Leaderboard photos are queued before the user-level task so their pending state
                // is known when that task's checkAndRefresh runs.
                checkLeaderBoardMediaDownload();
                new AsyncUserLevelDownloadingData(this, getActivity(), event).execute();
            } else {
                checkAndRefresh();
            }
        }
    }

    /**
     * Sets isMediaDownloaded from whether any media record of this project is incomplete, then, if
     * the call-cycle table has a storecode column and both CALLCYCLE_ and TYPE_ have a row updated
     * today for this user, prepares the enable and view-task data and reloads the tabs once no
     * master download is still queued.
     */
    private void checkAndRefresh() {
        Realm r = null;
        try {
            // Get a Realm instance for this thread
            r = Realm.getDefaultInstance();

            // Check whether any media of this project is still pending
            r.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    long pendingMedia = r.where(SMMediaMetaDetail.class).equalTo("Complete", false).equalTo("ProjectID", projectId).count();
                    if (pendingMedia > 0) {
                        isMediaDownloaded = false;
                    } else {
                        isMediaDownloaded = true;
                    }
                }
            });
        } catch (Exception ee) {
            ee.printStackTrace();
        } finally {
            if (r != null)
                r.close();
        }
        if (pdbh.colummExists("CALLCYCLE_" + projectId, "storecode")) {
            // SQLite Date('now','localtime') yields the local date as YYYY-MM-DD, so these checks
            // match only when fupdatedatetime holds exactly today's date text for this user.
            if (pdbh.isRecordAvailable("SELECT _id FROM CALLCYCLE_" + projectId + " WHERE " +
                    "fupdatedatetime=Date('now','localtime')  AND fuseraccountid='" + mUserAccountId + "' ") &&
                    pdbh.isRecordAvailable("SELECT _id FROM TYPE_" + projectId + " WHERE " +
                            "fupdatedatetime=Date('now','localtime') AND fuseraccountid='" + mUserAccountId + "' ")) {
                try {
                    pdbh.createisEnable(projectId);
                    pdbh.createisViewTask(projectId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // While masters remain in the download queue the reload is deferred; the last
                // AsyncStoreLevelDownloadingData empties it and calls this method again.
                if (SMSyncManager.getInstance(getActivity()).lstDownloadMasters.size() <= 0) {
                    initValues(false);
                }
            }
        } else {
            Snackbar snack = Snackbar.make(fragmentView, "Masters not downloaded properly!", Snackbar.LENGTH_LONG);
            snack.setAction(R.string.menu_refresh_list, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SMSyncManager.getInstance(getActivity()).initGenericMasterDownloading(projectId, true);
                }
            });
            snack.show();
            // Without usable masters, projects with StoreSearch "Yes" still go through
            // startAttendance, while others get only the refresh menu.
            if (!pdbh.gettypemasterstring(projectId, "StoreSearch", "No").equalsIgnoreCase("Yes")) {
                initRefreshMenu();
            } else {
                startAttendance();
            }
        }
    }

    /**
     * When DownloadLeadersPhoto is "Yes", queues leaderboard photos for download. Each listed file
     * is first deleted locally so a fresh copy replaces it, then split on dots: "photo.png" gives
     * pid "photo" and ext and type "png". Names without a dot are skipped. With nothing to fetch,
     * or the flag off, isMediaDownloaded is set true.
     */
    private void checkLeaderBoardMediaDownload() {
        String DownloadLeadersPhoto;
        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)) {
            DownloadLeadersPhoto = AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(projectId), "DownloadLeadersPhoto", "No");
            if (DownloadLeadersPhoto.equalsIgnoreCase("Yes")) {
                ArrayList<String> lstLeaderShipPhotoesTodownload = LeaderBoardHelper.getLstLeaderShipPhotoesTodownload(AppData.getInstance().dbHelper, "LEADERBOARD_" + projectId);
                if (lstLeaderShipPhotoesTodownload.size() > 0) {
                    isMediaDownloaded = false;
                    ArrayList<SMLibrary> lstSmLibraries = new ArrayList<>();
                    for (String str : lstLeaderShipPhotoesTodownload) {
                        String filePath = Define.getLocationOfStandardPhotos() + File.separatorChar + str;
                        File fileToDel = new File(filePath);
                        if (fileToDel.exists()) {
                            fileToDel.delete();
                        }
                        if (str.contains(".")) {
                            String[] strArr = str.split("\\.");
                            SMLibrary smLibrary = new SMLibrary();
                            smLibrary.pid = strArr[0];
                            smLibrary.ext = strArr[1];
                            smLibrary.type = strArr[1];
                            smLibrary.blobStorageDir = "StandardTemplate/";
                            smLibrary.localStorageDir = Define.getLocationOfStandardPhotos();
                            lstSmLibraries.add(smLibrary);
                        }
                    }
                    SMSyncManager.getInstance(getActivity()).initMediaDownload(projectId, lstSmLibraries, SyncType.Normal, true);
                } else {
                    isMediaDownloaded = true;
                }
            } else {
                isMediaDownloaded = true;
            }
        }
    }

    /**
     * Prepares per-store data after a user-level master completes. The fragment is held weakly so
     * the task does not keep a destroyed screen alive; both phases do nothing once it has been
     * collected. onPostExecute reruns checkAndRefresh and starts the full sync on the main thread.
     */
    public static class AsyncUserLevelDownloadingData
            extends AsyncTask<Void, Void, Void> {
        private WeakReference<SMCallcycleScreen> mFrag;
        private Context mActivity;
        private GenericDownloadEvent event;

        public AsyncUserLevelDownloadingData(SMCallcycleScreen fragment, Context activity, GenericDownloadEvent _event) {
            mFrag = new WeakReference<SMCallcycleScreen>(fragment);
            mActivity = activity;
            event = _event;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            SMCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {
                fragment.checkAndRefresh();
                SMSyncManager.getInstance(mActivity).startSMAllSync(SyncType.Normal);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Work starts only when the QUESTION_ table exists: it adds call-cycle columns,
            // reloads masters for offline call cycles, then for each offline store fills reference
            // categories, attendance photos, photo blobs, STORECV and QUESTION inserts and a
            // QUESTION metadata record, and finally handles the event's own store.
            SMCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {

                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + event.getProjectId())) {

                    try {
                        ArrayList<String> _Columns = new ArrayList<>();
                        _Columns.add("offline");
                        _Columns.add("from_newstore");
                        _Columns.add("visitorder");
                        _Columns.add("storetype");
                        // Adds the four columns to this project's call-cycle table; a failure is
                        // only printed so the rest of the preparation still runs.
                        AppData.getInstance().dbHelper.addNewColumns("CALLCYCLE_" + event.getProjectId(), _Columns);
                    } catch (Exception sx) {
                        sx.printStackTrace();
                    }

                    ArrayList<SMCallcycle> lstSMCallCycles = CallcycleHelper.getOfflineCallcycles(AppData.getInstance().dbHelper, "CALLCYCLE_" + event.getProjectId(), "");
                    for (SMCallcycle offlineCallcycle : lstSMCallCycles) {
                        // For each offline call cycle, masters are deleted before being reinserted
                        // so a repeated reload does not leave duplicates for that store.
                        QuestionResponseHelper.deleteMastersOnOfflineRelaod(String.valueOf(event.getProjectId()), offlineCallcycle.storecode);
                        QuestionResponseHelper.insertOfflineMasteres(String.valueOf(event.getProjectId()), offlineCallcycle.storecode);
                    }
                    for (SMCallcycle smCallcycle : lstSMCallCycles) {
                        // Insert task categories in Reference table
                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + event.getProjectId()) && !AppData.getInstance().dbHelper.isReferenceRecAvail(smCallcycle.storecode, String.valueOf(event.getProjectId())) &&
                                QuestionResponseHelper.isMandatoryMasterDownloaded(String.valueOf(event.getProjectId()), " WHERE storecode= " + sqlLiteral(smCallcycle.storecode) + " limit 1")) {
                            CallcycleHelper.insertTaskCategoriesInReferenceTable(smCallcycle.storecode, String.valueOf(event.getProjectId()), fragment.mUserAccountId, fragment.mUserName);
                        }

                        // With face attendance on, a non-empty FaceApiPhotoName selects the
                        // flag-based photo call and an empty or missing one selects the plain
                        // photo call; the next block additionally fetches other attendance photos
                        // when the name is set.
                        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + event.getProjectId()) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")
                                && AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName") != null && !AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName").equalsIgnoreCase("")) {
                            try {
                                SMSyncManager.getInstance(mActivity).getAttendancePhotoFlagBasedFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        } else if (AppData.getInstance().dbHelper.tableExists("TYPE_" + event.getProjectId()) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
                            try {
                                SMSyncManager.getInstance(mActivity).getAttendancePhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + event.getProjectId()) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
                            if (AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName") != null && !AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName").equalsIgnoreCase("")) {
                                try {
                                    SMSyncManager.getInstance(mActivity).getOtherAttendancePhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            }
                        }

                        // Download Photos blob
                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + event.getProjectId()) && AppData.getInstance().dbHelper.getDistinctPhotoPid(smCallcycle.storecode, String.valueOf(event.getProjectId())).size() > 0) {
                            // Old SMPhoto rows for this project and store are removed before the
                            // blobs are fetched again, with both values quoted by sqlLiteral.
                            String where = "projectid=" + sqlLiteral(event.getProjectId()) +
                                    "  AND storecode=" + sqlLiteral(smCallcycle.storecode) + " ";
                            AppData.getInstance().dbHelper.deleteDataWhere("SMPhoto", where);

                            try {
                                SMSyncManager.getInstance(mActivity).getPhotoFromBlob(smCallcycle.storecode, String.valueOf(event.getProjectId()), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // STORECV inserts
                        if (AppData.getInstance().dbHelper.tableExists("STORECV_" + event.getProjectId()) && AppData.getInstance().dbHelper.isStoreRecAvail(smCallcycle.storecode, String.valueOf(event.getProjectId()))) {
                            try {
                                // The third argument distinguishes the two insert kinds: 0 for
                                // STORECV data and 1 for QUESTION data.
                                SMSyncManager.getInstance(mActivity).getHtmlForInserts(smCallcycle.storecode, String.valueOf(event.getProjectId()), 0, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + event.getProjectId())) {
                            try {
                                SMSyncManager.getInstance(mActivity).getHtmlForInserts(smCallcycle.storecode, String.valueOf(event.getProjectId()), 1, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        //Log available masters metadata information
                        Realm r = Realm.getDefaultInstance();
                        try {
                            long recordCount = r.where(SMDataListMetaDetail.class).equalTo("ProjectId", String.valueOf(event.getProjectId())).equalTo("DatalistName", "QUESTION").equalTo("Storecode", smCallcycle.storecode).count();
                            // A record is written only when none exists for this project, store
                            // and QUESTION, so an existing entry keeps its original date.
                            if (recordCount <= 0) {
                                r.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm r) {
                                        SMDataListMetaDetail smDataListMetaDetail = new SMDataListMetaDetail(0, "");
                                        smDataListMetaDetail.setDatalistName("QUESTION");
                                        // The key joins project, store and list name with dashes,
                                        // e.g. project 12 and store S01 give "12-S01-QUESTION";
                                        // copyToRealmOrUpdate writes it as an insert-or-update.
                                        smDataListMetaDetail.setPSD(String.valueOf(event.getProjectId()) + "-" + smCallcycle.storecode + "-QUESTION");
                                        smDataListMetaDetail.setStorecode(smCallcycle.storecode);
                                        smDataListMetaDetail.setProjectId(String.valueOf(event.getProjectId()));
                                        smDataListMetaDetail.setLastInsertDate(DateUtils.getCurrentDate());
                                        smDataListMetaDetail.setComplete(true);
                                        r.copyToRealmOrUpdate(smDataListMetaDetail);
                                    }
                                });
                            }
                        } catch (Exception e) {
                        } finally {
                            if (r != null)
                                r.close();
                        }
                    }
                }

                // Insert task categories in Reference table
                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + event.getProjectId()) && !AppData.getInstance().dbHelper.isReferenceRecAvail(event.getStoreCode(), String.valueOf(event.getProjectId())) &&
                        QuestionResponseHelper.isMandatoryMasterDownloaded(String.valueOf(event.getProjectId()), " WHERE storecode= " + sqlLiteral(event.getStoreCode()) + " limit 1")) {
                    CallcycleHelper.insertTaskCategoriesInReferenceTable(event.getStoreCode(), String.valueOf(event.getProjectId()), fragment.mUserAccountId, fragment.mUserName);
                }

                if (AppData.getInstance().dbHelper.tableExists("TYPE_" + event.getProjectId()) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
                    try {
                        SMSyncManager.getInstance(mActivity).getAttendancePhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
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

    /**
     * Prepares one store after a store-level master event: reference categories, photo blobs,
     * STORECV inserts and QUESTION inserts, all on a worker thread. onPostExecute then pops the
     * finished master from the download queue and starts the next one alone, or calls
     * checkAndRefresh when the queue is empty, e.g. [QUESTION, STOCK] starts STOCK next.
     */
    public static class AsyncStoreLevelDownloadingData
            extends AsyncTask<Void, Void, Void> {
        private WeakReference<SMCallcycleScreen> mFrag;
        private Context mActivity;
        private String projectId;
        private GenericDownloadEvent event;

        public AsyncStoreLevelDownloadingData(SMCallcycleScreen fragment, Context activity, String projectId, GenericDownloadEvent _event) {
            mFrag = new WeakReference<SMCallcycleScreen>(fragment);
            mActivity = activity;
            this.projectId = projectId;
            event = _event;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            final SMCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {
                SMSyncManager sm = SMSyncManager.getInstance(mActivity);
                if (sm.lstDownloadMasters.size() > 0) {
                    sm.lstDownloadMasters.remove(0);
                    if (sm.lstDownloadMasters.size() > 0) {
                        ArrayList<String> arr = new ArrayList<>();
                        arr.add(sm.lstDownloadMasters.get(0));
                        sm.initStoreMastersDownloading(projectId, arr, true, null);
                    } else {
                        fragment.checkAndRefresh();
                    }
                } else {
                    fragment.checkAndRefresh();
                }
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The fragment is only needed for the user id and name passed to the reference-table
            // insert; if it has been collected, no work is done.
            final SMCallcycleScreen fragment = mFrag.get();
            if (fragment != null) {
                // Insert task categories in Reference table
                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectId) && !AppData.getInstance().dbHelper.isReferenceRecAvail(event.getStoreCode(), projectId) &&
                        QuestionResponseHelper.isMandatoryMasterDownloaded(projectId, " WHERE storecode= " + sqlLiteral(event.getStoreCode()) + " limit 1")) {
                    CallcycleHelper.insertTaskCategoriesInReferenceTable(event.getStoreCode(), projectId, fragment.mUserAccountId, fragment.mUserName);
                }

                // Download Photos blob
                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectId) && AppData.getInstance().dbHelper.getDistinctPhotoPid(event.getStoreCode(), projectId).size() > 0) {
                    String where = "projectid=" + sqlLiteral(projectId) +
                            "  AND storecode=" + sqlLiteral(event.getStoreCode()) + " ";
                    AppData.getInstance().dbHelper.deleteDataWhere("SMPhoto", where);
                    try {
                        SMSyncManager.getInstance(mActivity).getPhotoFromBlob(event.getStoreCode(), projectId, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // STORECV inserts
                if (AppData.getInstance().dbHelper.tableExists("STORECV_" + projectId) && AppData.getInstance().dbHelper.isStoreRecAvail(event.getStoreCode(), projectId)) {
                    try {
                        SMSyncManager.getInstance(mActivity).getHtmlForInserts(event.getStoreCode(), projectId, 0, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Download Questions Blob
                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectId)) {
                    try {
                        SMSyncManager.getInstance(mActivity).getHtmlForInserts(event.getStoreCode(), projectId, 1, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }
    }

    /**
     * Looks through installed applications flagged as system apps for the first whose visible
     * label equals the configured name, case-insensitively, and stores its package name in the
     * activity's static default camera field. With no match the stored value is left unchanged.
     */
    private void checkDefaultCamera(String package_name) {
        PackageManager pm;
        pm = getActivity().getPackageManager();
        List<ApplicationInfo> installedPackages = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (int i = 0; i < installedPackages.size(); i++) {
            if ((installedPackages.get(i).flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
                if (installedPackages.get(i).loadLabel(pm).toString().equalsIgnoreCase(package_name)) {
                    PlexiceActivity.defaultCameraPackage = installedPackages.get(i).packageName;
                    break;
                }
            }
        }

    }

    /**
     * Decides whether to open attendance, stopping at the first reason not to: the main activity's
     * auto-time check returning true, missing TYPE_ masters (snackbar and refresh menu),
     * RequiredAttendance not "Yes", attendance already recorded today (face-based or normal per
     * AttendanceFaceApi), or a pending session-expiry redirect.
     */
    private void startAttendance() {
        if (AppData.getInstance().mainActivity == null) {
            AppData.getInstance().mainActivity = (PlexiceActivity) getActivity();
        }
        if (AppData.getInstance().mainActivity != null) {
            boolean isAutoTimeOn = AppData.getInstance().mainActivity.checkAutoTimeEabled();
            if (isAutoTimeOn) {
                return;
            }
        }

        boolean tableExists = pdbh.tableExists("TYPE_" + projectId);
        if (tableExists) {
            // When isUseDefaultCamera is "Yes", the configured label, "Camera" when unset, is
            // resolved to a package before attendance opens.
            String defaultcam = pdbh.gettypemasterstring(projectId, "Default_Camera_Package", "Camera");
            String isusedefaultCamera = pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No");
            if (isusedefaultCamera.equalsIgnoreCase("Yes")) {
                checkDefaultCamera(defaultcam);
            }
        }

        if (!tableExists) {
            Snackbar snack = Snackbar.make(fragmentView, "Masters not downloaded properly!", Snackbar.LENGTH_LONG);
            snack.setAction(R.string.menu_refresh_list, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SMSyncManager.getInstance(getActivity()).initGenericMasterDownloading(projectId, true);
                }
            });
            snack.show();
            initRefreshMenu();
            return;
        }
        if (!pdbh.gettypemasterstring(projectId, "RequiredAttendance", "No").equalsIgnoreCase("Yes")) {
            return;
        }

        boolean tableExist = pdbh.tableExists("SMAttendance");
        // Both settings of this flag lead to the same today-attendance checks below.
        boolean isSyncNotNecessary = pdbh.gettypemasterstring(projectId, "PhotoSyncNotMandatory", "No").equalsIgnoreCase("Yes");
        if (tableExist) {
            if (isSyncNotNecessary) {
                if (pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
                    if (pdbh.checkTodayFaceAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectId)) {
                        return;
                    }
                } else {
                    if (pdbh.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectId)) {
                        return;
                    }
                }
            } else {
                if (pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
                    if (pdbh.checkTodayFaceAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectId)) {
                        return;
                    }
                } else {
                    if (pdbh.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectId)) {
                        return;
                    }
                }
            }
        }

        //if already redirected automatically then ignore it.
        if (((PlexiceActivity) getActivity()).isSessionExpired) {
            ((PlexiceActivity) getActivity()).isSessionExpired = false;
            return;
        }


        // With AttendanceEnableBackButton not "Yes", attendance is started through the helper. A
        // geofenced setup then opens the attendance activity at most once per app session, guarded
        // by AppData.isAttendanceShown, under request code 7777; otherwise the helper launch is
        // used.
        boolean isLogOutFromAttendance = pdbh.gettypemasterstring(projectId, "AttendanceEnableBackButton", "No").equalsIgnoreCase("Yes");
        if (!isLogOutFromAttendance) {
            CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "No", "");
        }

        if (isAttendanceGeoFenced) {
            if (!AppData.getInstance().isAttendanceShown) {
                AppData.getInstance().isAttendanceShown = true;
                Intent iAttendance = new Intent(getActivity(), SMAttendance.class);
                iAttendance.putExtra("project_id", projectId);
                iAttendance.putExtra("isInGeofence", "No");
                iAttendance.putExtra("storecode", "");
                startActivityForResult(iAttendance, 7777);
            }
        } else {
            CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "No", "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For any request code, an OK result whose extras have isAttendance true makes the main
        // activity handle a back press; the result is always passed on to the superclass.
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                if (data.getExtras().getBoolean("isAttendance")) {
                    AppData.getInstance().mainActivity.onBackPressed();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pager adapter whose pages are child fragments of this screen. It keeps the fragment created
     * for each visible position so menu and page-change code can reach the current page by pager
     * index.
     */
    class TabsPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<SMCallcycle> lstTabs;
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        public TabsPagerAdapter(ArrayList<SMCallcycle> tabs) {
            super(getChildFragmentManager());
            // The temporary list is empty, so todayFragments is cleared whenever lstRoutes has any
            // route; the field is then replaced by the caller's list itself.
            lstTabs = new ArrayList<SMCallcycle>();
            if (lstTabs.size() != lstRoutes.size())
                todayFragments.clear();

            this.lstTabs = tabs;
        }


        @Override
        public void destroyItem(View container, int position, Object object) {
            super.destroyItem(container, position, object);
            Log.d(TAG, "TabsPagerAdapter (destroyItem):" + position + " | " + lstTabs.get(position));
        }

        /**
         * Chooses the page type by call type: PENDING, NEXT DAY and MERCHANDISER BEAT have their
         * own fragments; TODAY and any other type give a list page for scrnGB "1" and a map page
         * for "2". Example: call type "ADDITIONAL" with scrnGB "2" gives the map page.
         */
        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "TabsPagerAdapter (getItem):" + position + " | " + lstTabs.get(position));
            if (lstTabs.get(position).callType.equalsIgnoreCase(PENDING_CALLCYCLE)) {
                frag1 = SMFragmentPendingCallcycle.newInstance(lstTabs.get(position).route, projectId,
                        SMCallcycleScreen.this, position, baseForm, scrn, scrnGB);

            } else if (lstTabs.get(position).callType.equalsIgnoreCase(NEXT_DAY_CALLCYCLE)) {
                frag1 = SMFragmentNextDayCallcycle.newInstance(projectId, baseForm, scrn, scrnGB);
            } else if (lstTabs.get(position).callType.equalsIgnoreCase(TODAYS_CALLCYCLE)) {
                if (scrnGB != null && scrnGB.equalsIgnoreCase("1")) {
                    frag1 = SMFragmentTodayCallcycle.newInstance(lstTabs.get(position).route, lstTabs.get(position).callType,
                            baseForm, scrn, scrnGB);
                } else if (scrnGB != null && scrnGB.equalsIgnoreCase("2")) {
                    frag1 = SMFragmentCallcycleMap.newInstance(lstTabs.get(position).route, lstTabs.get(position).callType,
                            baseForm, scrn, scrnGB);
                }
            } else if (lstTabs.get(position).callType.equalsIgnoreCase(MERCHANIDSER_BEAT)) {
                frag1 = SMFragmentMerchandiserBeatCallcycle.newInstance(projectId, baseForm, scrn, scrnGB, lstTabs.get(position).route);
            } else {
                if (scrnGB != null && scrnGB.equalsIgnoreCase("1")) {
                    frag1 = SMFragmentTodayCallcycle.newInstance(lstTabs.get(position).route, lstTabs.get(position).callType,
                            baseForm, scrn, scrnGB);
                } else if (scrnGB != null && scrnGB.equalsIgnoreCase("2")) {
                    frag1 = SMFragmentCallcycleMap.newInstance(lstTabs.get(position).route, lstTabs.get(position).callType,
                            baseForm, scrn, scrnGB);
                }
            }


            // The shared frag1 field holds the last created page; it is returned only when not
            // already added to a fragment manager.
            if (!frag1.isAdded()) {
                return frag1;
            }

            return null;
        }

        @Override
        public int getCount() {
            return lstTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles are route names, which is also what onPageSelected uses to match tabs to
            // lstRoutes.
            return lstTabs.get(position).route;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the fragment restored by the child manager or a new one from
            // getItem; recording it here is the only way getRegisteredFragment can find pages.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropping the entry on destroy makes lookups for destroyed positions return null
            // instead of a detached fragment.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getRegisteredFragment(int position) {
            // Returns null for positions that are not currently instantiated, which callers handle
            // with instanceof checks.
            return registeredFragments.get(position);
        }
    }
}
