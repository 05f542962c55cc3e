/*
 * Shows timer-based question sets as tabs in a ViewPager, with one tab and one
 * SMFragmentResponseTimerBased page per title. onCreateView finds the views, applies the
 * background colour and reads the user account id and username from Realm. It then works out the
 * task filter and project id from baseForm and AppData, and starts loadTitles. That query runs on
 * an io thread, and its result builds the tabs on the main thread through setTabView. The page
 * listener then reads the current page's fragment to decide whether its save button is shown or
 * enabled. onStop cancels a query still running, and onStart runs it again.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.ui.qanswer.SMFragmentResponse;
import com.eldatec.smart.smart.ui.qanswer.SMFragmentResponseTimerBased;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses fields the constructor, initVal and getRealmObjects fill in, so onCreateView must run its
 * steps in the order they are written.
 */
public class SMResponseScreenTimerBased extends Fragment {
    private static final int TASK_LOADER_ID = 100;
    private static final String TAG = "SMResponseScreen";
    /**
     * Supplies the filter map mpCont, the selected task and store code, the project info, the
     * menus and clickedBtn, which the rest of the class reads.
     */
    public BaseForm baseForm;
    public String selStoreCode;
    public String selTitle;
    /**
     * Holds the tab titles; the adapter takes its page count and tab labels from this list, and
     * loadTitles replaces the whole list with a new one.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public boolean isGapReasonToDisplay = false;
    public Screen scrn;
    public ViewPager pager;
    public TabLayout tabs;
    public String task;
    boolean isNewStoreQuiz = false;
    /**
     * True when the project's DisableSaveOnSync setting is "Yes"; when true, the save button on
     * pages is disabled rather than hidden.
     */
    boolean isButtonDisabled = false;
    public static boolean hasStartedChecking = false;
    private TabsPagerAdapter tabAdapter;
    private int primaryColor;
    private PlexiceDBHelper pdbh;
    private String mUserName;
    private String mUserAccountId;
    private String selTask = "";
    private String selCategory = "";
    private boolean isShowing = false;
    /**
     * Handle for the running title query, which onStop and onStart check.
     */
    private Disposable disposable;
    /**
     * Set only when onStop cancelled a query that had not finished.
     */
    private boolean isTitleLoadStopped = false;
    /**
     * Part of the table names QUESTION_ and TYPE_ used for queries; it can stay null until initVal
     * resolves it.
     */
    private String projectId;
    private StyleInitializer style;
    private LayoutInflater inflater;
    private Context mCtx;
    private boolean isFirstTitle = true;
    private int previousTitlePosition = 0;


    public SMResponseScreenTimerBased() {
    }

    /**
     * projectId is taken from baseForm only when it is non-empty; otherwise baseForm is replaced
     * by the main activity's formForProject and projectId is left for initVal to resolve.
     */
    public SMResponseScreenTimerBased(BaseForm baseForm, Screen s, boolean isGapReasonToDisplay, boolean isNewStoreQuiz) {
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
     * Creates the fragment through the no-argument constructor with an empty argument bundle, so
     * baseForm and scrn stay null.
     */
    public static SMResponseScreenTimerBased newInstance(String categories) {

        SMResponseScreenTimerBased fragment = new SMResponseScreenTimerBased();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "KK onCreateView()...");

        // initViews must run before styleScreen because it sets pager, and initVal must set pdbh
        // and projectId before initListener starts the title query that reads them.
        this.inflater = inflater;
        mCtx = getActivity();
        View view = inflater.inflate(R.layout.sm_frag_response, container, false);

        initViews(view, savedInstanceState);

        styleScreen(view);

        getRealmObjects();

        initVal(view);

        initListener();

        initMenu();

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "KK onStart()...");
        // Restarts a title query that onStop cancelled before it finished.
        if (isTitleLoadStopped && disposable != null && disposable.isDisposed()) {
            loadTitles();
        }
        // Cleared so that a later onStart that follows no cancelled query does not reload.
        isTitleLoadStopped = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.checkAppExpiry();
            AppData.getInstance().mainActivity.checkDayClosure();
        }
        Log.d(TAG, "KK onResume()..." + (baseForm != null ? baseForm.selectedTask : null) + " | " + selTask);
        // Menus are cleared on every resume as well as on view creation.
        initMenu();
    }


    private void styleScreen(View view) {

        // Trim is needed because Color.parseColor throws IllegalArgumentException on a string with
        // surrounding spaces.
        style = StyleInitializer.getInstance(getActivity());

        pager.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));

    }

    private void initViews(View view, Bundle savedInstanceState) {
        MapsInitializer.initialize(getActivity());


        tabs = view.findViewById(R.id.tabs);
        pager = view.findViewById(R.id.pager);


    }

    /**
     * Reads the rows with Id 1 from AuthDetailModel and UserCredentials; if either row is missing,
     * findFirst gives null and the resulting exception is caught, leaving the field null or
     * unchanged. mUserAccountId is later compared with selStoreCode to decide the save button.
     */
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
        // Keeps a helper that was already set and otherwise takes the shared one from AppData.
        pdbh = this.pdbh == null ? AppData.getInstance().dbHelper : this.pdbh;

        style = StyleInitializer.getInstance(mCtx);

        primaryColor = Color.parseColor(style.getStyles().get("PrimaryColor").trim());

        String selSec = "";


        // The screen description falls back from Task2 to the selected task and then to
        // "Questions". For example, with {Task1:"Shelf", Task2:""} and selectedTask "Audit", the
        // description is "Audit" and selCategory is "Shelf".
        if (baseForm != null && baseForm.mpCont != null && baseForm.mpCont.size() > 0) {
            selSec = baseForm.mpCont.get("Task2");

            selCategory = baseForm.mpCont.get("Task1");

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

        // A project id already stored in AppData takes priority; otherwise baseForm's project id
        // is copied into both AppData and this fragment.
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

    public void setTabView() {


        // With more than two titles or exactly one, the tabs scroll; with two they are fixed and
        // share the width.
        if (titles.size() > 2)
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        else if (titles.size() == 1) {
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else
            tabs.setTabMode(TabLayout.MODE_FIXED);

        // The adapter is set after this call, and TabLayout still picks it up because
        // setupWithViewPager follows adapter changes by default.
        tabs.setupWithViewPager(pager);

        setTabAdapter();

        initPagerListener();

        // The limit equals the title count, so every page stays alive and remains in
        // registeredFragments for the page listener.
        pager.setOffscreenPageLimit(titles.size());
    }

    private void setTabAdapter() {

        // A fresh adapter is used on each call, so the pages are rebuilt from the current titles
        // list.
        tabAdapter = new TabsPagerAdapter();
        pager.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();
    }


    private void initPagerListener() {
        // DisableSaveOnSync is read only when the project's TYPE_ table exists; otherwise
        // isButtonDisabled keeps its current value.
        if (!TextUtils.isEmpty(projectId) && pdbh.tableExists("TYPE_" + projectId)) {
            String DisableSave = pdbh.gettypemasterstring(projectId, "DisableSaveOnSync", "No");
            isButtonDisabled = DisableSave.equalsIgnoreCase("Yes") ? true : false;
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called for every scroll frame and after layout, so selTitle tracks the visible
                // page even without a full page change.
                selTitle = titles.get(position);

                try {

                    // The page's fragment may not be registered yet, so f can be null; the
                    // resulting exception is caught and only selTitle is set.
                    SMFragmentResponseTimerBased f = (SMFragmentResponseTimerBased) tabAdapter.getRegisteredFragment(pager.getCurrentItem());

                    //hide save button when the questions only consist of Info, html, stdlist and stdphoto types
                    //By default save button will be visible till all the response types are not stdlist and stdphoto
                    boolean isTypeVisible = true;

                    // The result ends false only when every question is of qtype Info or has
                    // response type html, stdlist or stdphoto. An empty list keeps it true. For
                    // example, [Info, stdlist] gives false, while [Info, text] gives true as soon
                    // as the second item is reached.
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

                    // With no answerable question, the button is shown and enabled only for the
                    // matching store code when saving is disabled on sync, is disabled for other
                    // store codes, and is hidden when the setting is not "Yes".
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


                    // In the ViewTask flow this rule runs after the one above and overrides it,
                    // whatever the question types are.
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
                    selTitle = titles.get(position);
                }


            }

            @Override
            public void onPageSelected(int position) {
                // Keeps selTitle in line with the selected tab.
                selTitle = titles.get(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    private void initListener() {
        // Loading the titles is the only listener setup done here.
        loadTitles();
    }

    /**
     * Clears both menus and passes the now-empty menu object to the main activity, which also
     * removes its bottom menu.
     */
    private void initMenu() {
        if (baseForm != null && baseForm.mainMenu != null)
            baseForm.mainMenu.clear();
        if (baseForm != null && baseForm.menuObject != null)
            baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null && baseForm != null && baseForm.menuObject != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    /**
     * Child 0 of the TabLayout is the strip that holds one view per tab; a position past the last
     * tab gives null, and in that case nothing is coloured.
     */
    public static void setTabColor(int position, TabLayout tabs, SMFragmentResponse qaResponse) {
        if (tabs != null && position >= 0 && qaResponse != null) {
            ViewGroup vg = (ViewGroup) tabs.getChildAt(0);

            View tabViewChild = vg.getChildAt(position);
            if (tabViewChild != null) {
                tabViewChild.setBackgroundColor(qaResponse.getResources().getColor(R.color.green1));
            }
        }
    }


    private void loadTitles() {

        // Runs on the io scheduler and delivers its result on the main thread. Any exception is
        // logged and an empty list is returned.
        disposable = Observable.fromCallable(() -> {

            ArrayList<String> filteredTitleList = new ArrayList<>();

            try {

                if (baseForm != null && baseForm.mpCont != null) {
                    if (pdbh != null && projectId != null) {
                        String strWhere = "";
                        // Each mpCont entry adds " AND key='value'" with single quotes in the
                        // value doubled. For example, {Task1:"Bob's"} adds " AND Task1='Bob''s'".
                        // Keys are added as they are, and their order follows the map's iteration
                        // order.
                        for (String key : baseForm.mpCont.keySet()) {
                            strWhere += " AND " + key + "='" + String.valueOf(baseForm.mpCont.get(key)).replace("'", "''") + "'";
                        }

                        String QUESTABLE = "QUESTION_" + projectId;

                        // Only QUESTIONTIMER rows are selected, whatever their case. The cast
                        // sorts title_order as a number, so "10" comes after "2".
                        filteredTitleList = QuestionResponseHelper.getTitlesList(pdbh, QUESTABLE, " WHERE Upper(" + "type" + ")=" + "'" + "QUESTIONTIMER" + "' " + strWhere + " Order By cast(title_order as integer)");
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
                        // When the tabs are rebuilt, titles is replaced by the returned list.
                        if (new_title > 0 || pager.getAdapter() == null) {

                            titles = title_List;
                            setTabView();

                        }

                    } else {
                        // An empty result closes this screen through the main activity's back
                        // handling.
                        AppData.getInstance().mainActivity.onBackPressed();
                    }
                });


    }


    @Override
    public void onStop() {
        super.onStop();

        // Cancelling drops the pending result, so isTitleLoadStopped makes onStart run the query
        // again.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            isTitleLoadStopped = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Creates pages on the child fragment manager. It keeps registeredFragments as a map from each
     * position to its live page, which lets the page listener reach the current page's save
     * button.
     */
    class TabsPagerAdapter extends FragmentStatePagerAdapter {
        List<SMFragmentResponseTimerBased> pageFragmentList = new ArrayList<>();
        SparseArray<Fragment> registeredFragments = new SparseArray<>();

        public TabsPagerAdapter() {
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built from its title, with false as its second argument.
            SMFragmentResponseTimerBased quesForm = SMFragmentResponseTimerBased.newInstance(titles.get(position), false);


            // Every fragment that getItem creates is added here.
            pageFragmentList.add(quesForm);

            return quesForm;
        }

        @Override
        public int getCount() {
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
            // The base class may return a fragment it restored instead of calling getItem, so
            // pages are registered here rather than in getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the entry before the base class destroys the page, so getRegisteredFragment
            // returns null for a position that is gone.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }
    }


}
