/*
 * Hosts a swipeable set of question pages, one tab for each distinct question title of the
 * selected task, each page an SMFragmentResponse. onCreateView runs a fixed chain: it finds the
 * views, reads the arguments, styles the pager, reads the user id and name from Realm, then
 * resolves the task, store and project. Only after that does it query the QUESTION_<projectId>
 * table on an io thread and build the tabs on the main thread. While the pages scroll, a listener
 * shows, hides or locks the current page's save button. Pages reach back into the public fields
 * and the static GPS flag. MULTITAB02 screens also start location updates, which stopService or
 * onDestroy end.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.location.LocationService.LocationManagerService;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.ui.qanswer.SMFragmentResponse;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Multi-tab question host: one tab per question title of the selected task, each holding an
 * SMFragmentResponse page. The arguments may carry "screenType" (MULTITAB, MULTITAB01,
 * MULTITAB02, DD_MULTITAB; default MULTITAB) and "isConnectAttendance" ("Yes" to record connect
 * attendance on save). Screens opened without arguments behave as MULTITAB.
 */
public class SMResponseScreen extends Fragment {
    private static final String TAG = "SMResponseScreen";
    public BaseForm baseForm;
    public String selStoreCode;
    public String selTitle;
    public ArrayList<String> titles = new ArrayList<>();
    public boolean isGapReasonToDisplay = false;
    /**
     * Cleared by a page that shows its own summary popup on save, so no second alert follows.
     */
    public boolean isShowBackButtonAlert = true;
    /**
     * Set by the current page when its questions are ticket based.
     */
    public boolean isTicketAvailable = false;
    public boolean isConnectAttendance = false;
    /**
     * True when more than one title of the task takes its ticket from the ticket master, so the
     * pages filter completed tickets by title.
     */
    public boolean isTaskHavingMultipleTitleWithTicket = false;
    public Screen scrn;
    public ViewPager pager;
    public TabLayout tabs;
    public String task;
    /**
     * Passed unchanged to every page the adapter builds.
     */
    boolean isNewStoreQuiz = false;
    /**
     * Read from the project's DisableSaveOnSync setting in initPagerListener. When true, save
     * buttons are disabled rather than hidden.
     */
    boolean isButtonDisabled = false;
    /**
     * Shared by every page: true while a save is checking GPS, so a page starting meanwhile does
     * not start its own check.
     */
    public static boolean hasStartedChecking = false;
    private TabsPagerAdapter tabAdapter;
    private LinearLayout llBanner;
    private int primaryColor;
    private PlexiceDBHelper pdbh;
    private String mUserName;
    private String mUserAccountId;
    private String selTask = "";
    /**
     * Upper-cased from the arguments and passed to every page; "MULTITAB02" also starts location
     * updates in initVal.
     */
    private String screenType = "MULTITAB";
    private Disposable disposable;
    private String projectId;
    private StyleInitializer style;
    private LayoutInflater inflater;
    private Context mCtx;
    private SMScorecard smScorecard;
    /**
     * Set only when startService found a location service, so stopService stops only updates this
     * screen started.
     */
    private boolean isLocationServiceStarted = false;
    /**
     * Marks a title query cancelled by onStop, so onStart knows to run it again.
     */
    private boolean isTitleLoadStopped = false;


    public SMResponseScreen() {
    }

    /**
     * projectId is kept only when the given form carries one. Otherwise the main activity's
     * project form replaces it and initVal resolves projectId later.
     */
    public SMResponseScreen(BaseForm baseForm, Screen s, boolean isGapReasonToDisplay, boolean isNewStoreQuiz) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        } else {
            this.baseForm = AppData.getInstance().mainActivity.formForProject;
        }

        this.scrn = s;
        this.isGapReasonToDisplay = isGapReasonToDisplay;
        this.isNewStoreQuiz = isNewStoreQuiz;
    }

    /**
     * The scorecard is handed on to every page built afterwards, which then locks or unlocks its
     * save button from the scorecard status.
     */
    public void setScorecard(SMScorecard scorecard) {
        this.smScorecard = scorecard;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "KK onCreateView()...");

        this.inflater = inflater;
        mCtx = getActivity();
        View view = inflater.inflate(R.layout.sm_frag_response, container, false);

        initViews(view, savedInstanceState);

        // Must run before initVal and the page builds, which both depend on screenType.
        readArguments();

        styleScreen(view);

        // Runs synchronously before the titles load, so mUserAccountId is ready when the scroll
        // listener compares it with the store code.
        getRealmObjects();

        // initVal sets pdbh and projectId, which the title query started next depends on, so the
        // two calls cannot swap.
        initVal(view);

        initListener();

        // Clears the form's menus so this screen shows none. onResume repeats it in case a page or
        // another screen filled them meanwhile.
        initMenu();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Expiry and day closure are checked again on every resume, not only on first display.
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.checkAppExpiry();
            AppData.getInstance().mainActivity.checkDayClosure();
        }
        Log.d(TAG, "KK onResume()..." + (baseForm != null ? baseForm.selectedTask : "") + " | " + selTask);
        initMenu();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            String type = args.getString("screenType");
            if (!TextUtils.isEmpty(type)) {
                screenType = type.toUpperCase();
            }
            // Only "Yes", in any letter case, turns this on. A missing argument leaves it false.
            isConnectAttendance = "Yes".equalsIgnoreCase(args.getString("isConnectAttendance"));
        }
    }

    private void styleScreen(View view) {

        style = StyleInitializer.getInstance(getActivity());

        // The style value is trimmed before parsing, because Color.parseColor rejects surrounding
        // spaces.
        pager.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));

    }

    private void initViews(View view, Bundle savedInstanceState) {
        MapsInitializer.initialize(getActivity());

        tabs = view.findViewById(R.id.tabs);
        pager = view.findViewById(R.id.pager);
        llBanner = view.findViewById(R.id.llBanner);
        // Stays hidden until showHeader finds a downloaded photo.
        llBanner.setVisibility(View.GONE);
    }

    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmQuery<AuthDetailModel> d = realm.where(AuthDetailModel.class);
                    AuthDetailModel storeDetailModel = d.equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(storeDetailModel.getUserId());

                    UserCredentials usersModel = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = usersModel.getUsername();
                }
            });
        } catch (Exception e) {
            // errors are ignored; the realm is closed below
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    public void initVal(View view) {
        // Keeps a helper already set and otherwise takes the app-wide one.
        pdbh = this.pdbh == null ? AppData.getInstance().dbHelper : this.pdbh;

        style = StyleInitializer.getInstance(mCtx);

        primaryColor = Color.parseColor(style.getStyles().get("PrimaryColor").trim());

        String selSec = "";

        if (baseForm != null && baseForm.mpCont != null) {
            // The screen description falls back in turn: Task2 from the container, then the
            // selected task, then "Questions". For example, an empty Task2 and the task "Audit"
            // give "Audit".
            selSec = baseForm.mpCont.get("Task2");

            selTask = baseForm.selectedTask;
            selStoreCode = baseForm.selStoreCode;

            if (TextUtils.isEmpty(selSec)) {
                selSec = selTask;
            }

            if (selSec == null) {
                selSec = "Questions";
            }

            baseForm.setScreenDes(selSec);
        }

        // projectId comes from the constructor if set, else from the app's selected project.
        // Failing that, it comes from the form's project, which then also becomes the app's
        // selected project.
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

        // MULTITAB02 keeps location updates running while the screen is open; the page stops
        // them through stopService once its answers are saved.
        if (screenType.equalsIgnoreCase("MULTITAB02")) {
            startService();
        }
    }

    public void setTabView() {

        // One title, or three and more, gives scrollable tabs. Exactly two share the width as
        // fixed tabs. For example, 3 titles scroll.
        if (titles.size() > 2)
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        else if (titles.size() == 1) {
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else
            tabs.setTabMode(TabLayout.MODE_FIXED);

        // The pager is linked before its adapter is set, and the tabs follow the adapter set next.
        tabs.setupWithViewPager(pager);

        setTabAdapter();

        initPagerListener();

        // Keeping all pages alive means every position stays in registeredFragments, which the
        // scroll listener and the scanner look up by current item.
        pager.setOffscreenPageLimit(titles.size());
    }

    private void setTabAdapter() {

        // A fresh adapter on every rebuild, so its page list and registered pages start empty.
        tabAdapter = new TabsPagerAdapter();
        pager.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();
    }


    private void initPagerListener() {
        // The setting is read only when the project's TYPE_ table exists. Otherwise
        // isButtonDisabled keeps its earlier value.
        if (!TextUtils.isEmpty(projectId) && pdbh.tableExists("TYPE_" + projectId)) {
            String DisableSave = pdbh.gettypemasterstring(projectId, "DisableSaveOnSync", "No");
            isButtonDisabled = DisableSave.equalsIgnoreCase("Yes");
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled also fires when a page settles, so selTitle follows the page in
                // view.
                selTitle = titles.get(position);

                try {

                    // The page is looked up by current item. A page not yet instantiated gives
                    // null, and the catch below then only records the title.
                    SMFragmentResponse f = (SMFragmentResponse) tabAdapter.getRegisteredFragment(pager.getCurrentItem());

                    // The save button stays as it is unless every question is display only:
                    // Info, html, stdlist or stdphoto. An empty list leaves it as it is too.
                    boolean isTypeVisible = true;

                    for (int i = 0; i <= f.lstQuestions.size() - 1; i++) {
                        if (!f.lstQuestions.get(i).qtype.equalsIgnoreCase("Info") &&
                                !f.lstQuestions.get(i).responsetype.equalsIgnoreCase("html")
                                && (!f.lstQuestions.get(i).responsetype.equalsIgnoreCase("stdlist")
                                && !f.lstQuestions.get(i).responsetype.equalsIgnoreCase("stdphoto"))) {
                            isTypeVisible = true;
                            break;
                        } else {

                            isTypeVisible = false;
                        }
                    }

                    // For display-only pages, DisableSaveOnSync shows an enabled button only when
                    // the store code equals the user's account id and disables it otherwise.
                    // Without that setting, the button is hidden.
                    if (!isTypeVisible) {
                        if (isButtonDisabled) {

                            if (selStoreCode.equalsIgnoreCase(mUserAccountId)) {
                                f.btnSAVEBTN.setEnabled(true);
                                f.btnSAVEBTN.setVisibility(View.VISIBLE);
                            } else {
                                f.btnSAVEBTN.setEnabled(false);
                            }
                        } else {
                            f.btnSAVEBTN.setVisibility(View.GONE);
                        }
                    }

                    // A ViewTask visit runs after the display-only rule and overrides it. The
                    // owning account gets an enabled, visible button; others get it disabled or
                    // hidden as the setting says.
                    if (baseForm.clickedBtn != null && baseForm.clickedBtn.equalsIgnoreCase("ViewTask")) {
                        if (selStoreCode.equalsIgnoreCase(mUserAccountId)) {
                            f.btnSAVEBTN.setEnabled(true);
                            f.btnSAVEBTN.setVisibility(View.VISIBLE);
                        } else {
                            if (isButtonDisabled) {
                                f.btnSAVEBTN.setEnabled(false);
                            } else {
                                f.btnSAVEBTN.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as a missing page or question list, still keeps selTitle
                    // current.
                    selTitle = titles.get(position);
                }

            }

            @Override
            public void onPageSelected(int position) {
                selTitle = titles.get(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    private void initListener() {
        loadTitles();
    }

    private void initMenu() {
        if (baseForm != null && baseForm.mainMenu != null)
            baseForm.mainMenu.clear();
        if (baseForm != null && baseForm.menuObject != null)
            baseForm.menuObject.clear();
        // Hands the emptied menu to the activity and removes its bottom menu.
        if (AppData.getInstance().mainActivity != null && baseForm != null && baseForm.menuObject != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    /**
     * Colours the tab at position green, marking its title as completed.
     */
    public static void setTabColor(int position, TabLayout tabs, SMFragmentResponse qaResponse) {
        // Child 0 of the TabLayout holds the tab views. A position past the last tab gives no
        // child and is skipped.
        if (tabs != null && position >= 0 && qaResponse != null) {
            ViewGroup vg = (ViewGroup) tabs.getChildAt(0);

            View tabViewChild = vg.getChildAt(position);
            if (tabViewChild != null) {
                tabViewChild.setBackgroundColor(qaResponse.getResources().getColor(R.color.green1));
            }
        }
    }

    /**
     * Shows the standard photo named pid above the tabs, replacing any banner shown before. The
     * banner stays hidden when the photo has not been downloaded.
     */
    public void showHeader(String pid) {
        if (llBanner == null) {
            return;
        }
        llBanner.removeAllViews();
        // The photo path is the standard photos location with pid appended. An empty pid or a
        // missing file hides the banner.
        File file = new File(Define.getLocationOfStandardPhotos() + pid);
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(pid) && file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        if (bitmap != null) {
            ImageView imageView = new ImageView(mCtx);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(bitmap);
            llBanner.addView(imageView);
            llBanner.setVisibility(View.VISIBLE);
        } else {
            llBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the barcode scan of the page currently shown, as if its scan icon was tapped.
     */
    public void startScanningSMResponseScreen() {
        if (tabAdapter != null && pager != null) {
            Fragment fragment = tabAdapter.getRegisteredFragment(pager.getCurrentItem());
            if (fragment instanceof SMFragmentResponse) {
                ((SMFragmentResponse) fragment).startScanning();
            }
        }
    }

    private void startService() {
        if (AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.locationSvc != null) {
            LocationManagerService locationSvc = AppData.getInstance().mainActivity.locationSvc;
            // Providers are checked again first, so a provider turned on since the last check is
            // picked up.
            locationSvc.recheckProviders();
            // getLocation registers for network and GPS updates when a provider is enabled.
            locationSvc.getLocation();
            isLocationServiceStarted = true;
        }
    }

    /**
     * Stops the location updates a MULTITAB02 screen started. Calling it again, or on another
     * screen type, does nothing.
     */
    public void stopService() {
        if (isLocationServiceStarted && AppData.getInstance().mainActivity != null && AppData.getInstance().mainActivity.locationSvc != null) {
            AppData.getInstance().mainActivity.locationSvc.stopUsingGPS();
        }
        isLocationServiceStarted = false;
    }

    /**
     * The title filter matches the one the pages use for their questions: the form's container
     * values, without quiz, POPUP, HTAB and INFO01 rows. The container values are bound as
     * arguments, in the order of the keys added to the clause.
     */
    private String getTitleWhereClause(ArrayList<String> args) {
        // The container keys become column names in the clause, while their values are bound. For
        // example, {Task: "T1", Store: "S9"} adds " AND Task=? AND Store=?" with args ["T1",
        // "S9"].
        String strWhere = " WHERE UPPER(qtype) <> 'INFO01' AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ' ";
        for (String key : baseForm.mpCont.keySet()) {
            strWhere += " AND " + key + "=?";
            args.add(String.valueOf(baseForm.mpCont.get(key)));
        }
        return strWhere;
    }

    /**
     * Titles in title_order, and whether more than one of them takes its ticket from the ticket
     * master ("TicketMaster|IsTicket" options).
     */
    private ArrayList<String> queryTitles(String questionTable) {
        ArrayList<String> titleList = new ArrayList<>();
        ArrayList<String> args = new ArrayList<>();
        String strWhere = getTitleWhereClause(args);
        String[] argArray = args.toArray(new String[0]);

        Cursor cursor = null;
        try {
            // The first query reads distinct title and option pairs. A ticket title is counted
            // once even when several of its rows carry the option.
            cursor = SQLiteDatabaseHelper.getInstance().getCursorArgs("SELECT distinct title, responseoption FROM " + questionTable + strWhere, argArray);
            ArrayList<String> ticketTitles = new ArrayList<>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String option = cursor.getString(cursor.getColumnIndexOrThrow("responseoption"));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    if (option != null && option.equalsIgnoreCase("TicketMaster|IsTicket") && !ticketTitles.contains(title)) {
                        ticketTitles.add(title);
                    }
                } while (cursor.moveToNext());
            }
            // Two or more distinct ticket titles set the flag; a single one leaves it false.
            isTaskHavingMultipleTitleWithTicket = ticketTitles.size() > 1;
        } finally {
            if (cursor != null) cursor.close();
        }

        try {
            // Reuses the same bound values. Casting title_order to integer sorts "10" after "9"
            // instead of before it.
            cursor = SQLiteDatabaseHelper.getInstance().getCursorArgs("SELECT distinct title FROM " + questionTable + strWhere
                    + " Order By cast(title_order as integer)", argArray);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    titleList.add(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return titleList;
    }

    private void loadTitles() {

        // The title query runs off the main thread, and its result is applied on the main thread,
        // where the tabs can be built.
        disposable = Observable.fromCallable(() -> {

            ArrayList<String> filteredTitleList = new ArrayList<>();

            try {

                if (baseForm != null && baseForm.mpCont != null) {
                    // Without a helper, a project or the question table, the list stays empty, and
                    // the screen then closes below.
                    if (pdbh != null && projectId != null) {
                        String QUESTABLE = "QUESTION_" + projectId;
                        if (pdbh.tableExists(QUESTABLE)) {
                            filteredTitleList = queryTitles(QUESTABLE);
                        }
                    }
                }
                return filteredTitleList;
            } catch (Exception e) {
                Log.e(TAG, "Failed to asynchronously load data.");
                e.printStackTrace();
            }
            return filteredTitleList;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(title_List -> {
                    if (titles != null && title_List.size() > 0) {

                        int new_title = 0;
                        for (String title : title_List) {
                            // Tabs are rebuilt when at least one title is new or the pager has no
                            // adapter yet; otherwise a reload returning the same titles or a
                            // subset keeps the existing tabs and pages.
                            if (!titles.contains(title)) {
                                new_title++;
                            }
                        }
                        if (new_title > 0 || pager.getAdapter() == null) {

                            // The field is replaced before setTabView, because the adapter reads
                            // titles for its count and page names.
                            titles = title_List;
                            setTabView();

                        }

                    } else {
                        // No titles means nothing to show, so the screen leaves through the
                        // activity's back handling.
                        AppData.getInstance().mainActivity.onBackPressed();
                    }
                });

    }


    @Override
    public void onStart() {
        super.onStart();
        // Restarts a title query that onStop cancelled before it finished.
        if (isTitleLoadStopped && disposable != null && disposable.isDisposed()) {
            // A query that finished before onStop is not repeated, because only a disposal in
            // onStop sets the flag.
            loadTitles();
        }
        isTitleLoadStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancels only a query still running and remembers it, so onStart can restart it.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            isTitleLoadStopped = true;
        }
    }

    @Override
    public void onDestroy() {
        // Ends location updates this screen started when it is destroyed without a save having
        // stopped them.
        stopService();
        super.onDestroy();
    }


    class TabsPagerAdapter extends FragmentStatePagerAdapter {
        List<SMFragmentResponse> pageFragmentList = new ArrayList<>();
        SparseArray<Fragment> registeredFragments = new SparseArray<>();

        public TabsPagerAdapter() {
            // Uses the child fragment manager, so the pages belong to this fragment and go with
            // it.
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Called whenever the state adapter needs a page. Each call builds a new page for that
            // title and hands it the scorecard if one was set.
            SMFragmentResponse quesForm = SMFragmentResponse.newInstance(titles.get(position), isNewStoreQuiz, screenType,
                    baseForm != null ? baseForm.selectedTask : null);
            if (smScorecard != null) {
                quesForm.setScorecard(smScorecard);
            }

            // Records every page built, in build order, which need not match tab positions.
            pageFragmentList.add(quesForm);

            return quesForm;
        }

        @Override
        public int getCount() {
            // Read live from titles, so the count follows the last list set before setTabView.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Covers both new pages and pages restored from saved state, so lookups by position
            // find whichever page is live.
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropped when the pager destroys a page. With the offscreen limit set to the title
            // count, the pager keeps every page.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }
    }


}
