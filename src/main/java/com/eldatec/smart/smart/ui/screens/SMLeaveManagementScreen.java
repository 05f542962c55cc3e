/*
 * Shows a leave-management screen: an optional card with total, availed and balance leave days,
 * above a tabbed pager whose tabs come from the project's type-master settings. onCreateView runs
 * a fixed sequence. It binds views and styles them, loads the user ids from Realm, and resolves
 * the database helper and projectId. It then reads the settings, builds the tabs, sets the labels,
 * starts the background sum of today's availed days, and fills the card. The card is filled once
 * with the default availed value and again when the background task finishes. Leave-summary child
 * pages call back through refreshSummary, and a page reloads its list whenever it is selected.
 */
package com.eldatec.smart.smart.ui.screens;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.LeaveHelper;
import com.eldatec.smart.smart.data.model.SMLeave;
import com.eldatec.smart.smart.ui.fragments.SMFragmentLeaveSummary;
import com.eldatec.smart.smart.ui.fragments.SMFragmentNewLeave;
import com.eldatec.smart.smart.ui.fragments.SMWebView;
import com.eldatec.smart.smart.ui.fragments.TeamSummaryFragment;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SMLeaveManagementScreen extends Fragment implements
        View.OnClickListener, SMFragmentLeaveSummary.Communicator {
    private static final String TAG = "SMLeaveManagementScreen";

    private PlexiceDBHelper pdbh;
    private View rootView;

    //############--------COMPONENTS-----########
    private CardView _cardView;
    private TabLayout _tabs;
    private LinearLayout _ll1;
    /**
     * The txt fields hold the numbers and the lbl fields their localized captions, in the order
     * total, availed, balance.
     */
    private TextView _txt1, _lbl1;
    private LinearLayout _ll2;
    private TextView _txt2, _lbl2;
    private LinearLayout _ll3;
    private TextView _txt3, _lbl3;
    private FloatingActionButton _fabNewLeave;
    private ViewPager _viewPager;
    private TabsPagerAdapter tabAdapter;

    //############--------APP FIELDS------########
    private String mUserAccountId;
    private String mUserName;
    private String mUserDisplayName;
    /**
     * mAvailed is written by the background task and read by refreshViews. mTotal stays null when
     * no project settings table exists.
     */
    private String mBalance = "0", mAvailed = "0", mTotal;
    private String mDateRange;
    private boolean mIsLeaveSummaryToShow;

    /**
     * lstTabs holds raw "key|title" entries. lstTab1 and lstTab2 are parallel lists of the keys
     * and titles, and the pager uses them for its pages and tab captions.
     */
    private ArrayList<String> lstTabs = new ArrayList<>(),
            lstTab1 = new ArrayList<>(),
            lstTab2 = new ArrayList<>();

    private StyleInitializer styles;
    private BaseForm baseForm;
    private String projectId;
    String reportName;


    // region CONSTRUCTOR OF APPLICATION
    //---------------[CONSTRUCTOR]-----------------
    public SMLeaveManagementScreen(BaseForm baseForm, Screen formInfo) {
        this.baseForm = baseForm;
        // projectId is only taken here when non-empty. Otherwise initVals resolves it later from
        // the app-wide selection.
        if (this.baseForm != null && this.baseForm.projectInfo != null && !TextUtils.isEmpty(this.baseForm.projectInfo.projectId)) {
            this.projectId = this.baseForm.projectInfo.projectId;
        }
    }


    /**
     * Used when the system recreates the fragment. baseForm is then null, so initMenu does nothing
     * and projectId comes from AppData.
     */
    public SMLeaveManagementScreen() {
        //Required empty public constructor
    }
    // endregion

    //region LIFECYCLE METHODS


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_leave_managment, container, false);

        initViews();
        styleScreen(rootView);

        // The Realm ids must be read before setupTabs, because every child page is created with
        // mUserAccountId and mUserName.
        getRealmObjects();
        // initVals must run before getFlags and initLanguage, since both read through pdbh and
        // projectId.
        initVals();

        getFlags();
        setupTabs();

        initListeners();

        initLanguage();

        loadLeaveSummary();

        // At this point the async sum may not have finished, so the card first shows mAvailed as
        // "0" and is refreshed again in onPostExecute.
        refreshViews();

        initMenu();

        return rootView;
    }

    private void refreshViews() {
        if (mIsLeaveSummaryToShow) {
            _cardView.setVisibility(View.VISIBLE);
            _txt1.setText(mTotal);
            _txt2.setText(mAvailed);

            if (!TextUtils.isEmpty(mTotal)) {
                // mTotal must be a whole-number string. With mTotal "20" and mAvailed "2.5", the
                // balance is 20 - 2.5 = "17.5". With "20" and "3", it is "17".
                if (mAvailed.contains(".")) {
                    mBalance = String.valueOf(Integer.parseInt(mTotal) - Double.parseDouble(mAvailed));
                } else {
                    mBalance = String.valueOf(Integer.parseInt(mTotal) - Integer.parseInt(mAvailed));
                }
                _txt3.setText(mBalance);
            }

        } else {
            _cardView.setVisibility(View.GONE);
        }
    }

    private void initLanguage() {
        LanguageUtils.initLanguage(getActivity());

        // Each caption is looked up per project in the "Leave" message group, falling back to the
        // bundled string resource.
        String total = pdbh.getMessage("Leave", "total", getResources().getString(R.string.total), projectId);
        String used = pdbh.getMessage("Leave", "used", getResources().getString(R.string.availed), projectId);
        String balance = pdbh.getMessage("Leave", "balance", getResources().getString(R.string.balance), projectId);

        _lbl1.setText(total);
        _lbl2.setText(used);
        _lbl3.setText(balance);
    }


    private void getFlags() {
        // When the TYPE_<projectId> table is missing, the defaults stay: no configured tabs,
        // summary card hidden, mTotal null.
        if (pdbh.tableExists("TYPE_" + projectId)) {
            lstTabs = pdbh.getTypeReasons(projectId, "LeaveTabs");

            mIsLeaveSummaryToShow = pdbh.gettypemasterstring(projectId, "LeaveSummaryDisplay", "No").equalsIgnoreCase("Yes");
            mTotal = pdbh.gettypemasterstring(projectId, "LeaveTotal", "0");
            mDateRange = pdbh.gettypemasterstring(projectId, "LeaveDates", "0:30");
        }
    }

    private void setupTabs() {
        // The key and title lists are cleared first so that rebuilding the tabs never appends
        // duplicates.
        lstTab1.clear();
        lstTab2.clear();

        // With no configured tabs, two default tabs are used: applied leaves and leave history.
        if (lstTabs.size() <= 0) {
            lstTabs.add("SelfApplied|Leave Applied");
            lstTabs.add("SelfHistory|Leave History");
        }

        for (String s : lstTabs) {
            if (s.contains("|")) {
                // The regex trims spaces around the pipe, so "SelfApplied | Leave Applied" gives
                // the key "SelfApplied" and the title "Leave Applied". Entries without a pipe are
                // skipped, which keeps lstTab1 and lstTab2 the same length.
                String arr[] = s.split("\\s*\\|\\s*", -1);
                lstTab1.add(arr[0]);
                lstTab2.add(arr[1]);
            }
        }
        setTabView();
    }

    @Override
    public void onResume() {
        super.onResume();
        initMenu();
    }


    //endregion LIFECYCLE METHODS


    /**
     * ASSIGN COMPONENTS
     */
    private void initViews() {
        _cardView = rootView.findViewById(R.id.card_leave_summary);
        _viewPager = rootView.findViewById(R.id.pager);
        _tabs = rootView.findViewById(R.id.tabs);
        _ll1 = rootView.findViewById(R.id.ll1);
        _lbl1 = rootView.findViewById(R.id.lbl1);
        _txt1 = rootView.findViewById(R.id.txt1);
        _ll2 = rootView.findViewById(R.id.ll2);
        _lbl2 = rootView.findViewById(R.id.lbl2);
        _txt2 = rootView.findViewById(R.id.txt2);
        _ll3 = rootView.findViewById(R.id.ll3);
        _lbl3 = rootView.findViewById(R.id.lbl3);
        _txt3 = rootView.findViewById(R.id.txt3);

    }

    private void styleScreen(View rootView) {
        this.styles = StyleInitializer.getInstance(getActivity());
        // Both the root view and the pager take the style's "BackgroundColor" value. It is trimmed
        // before Color.parseColor, which throws on unparsable text.
        rootView.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));

        _viewPager.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));

    }


    // region SET UP FIELDS
    //---------------[SET UP FIELDS]---------------
    private void initVals() {
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.toolbar.setTitle("Leave Summary");
        }

        //DATABASE FROM PLEXICE SYNC
        pdbh = (pdbh != null) ? pdbh : AppData.getInstance().dbHelper;

        // projectId is resolved in this order: the constructor value, then the app-wide selected
        // project, then baseForm's project. The last choice is also stored as the app-wide
        // selection.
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


    /**
     * SET UP LISTENERS
     */
    private void initListeners() {

    }

    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Both records are read by the fixed key Id = 1. Any exception, including a
                    // missing record, is caught, and the user fields then stay as they were.
                    AuthDetailModel obj = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1)
                            .findFirst();

                    mUserAccountId = String.valueOf(obj.getUserId());
                    mUserDisplayName = obj.getDisplayName();

                    UserCredentials userCredentials = realm.where(UserCredentials.class)
                            .equalTo("Id", 1)
                            .findFirst();

                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    // endregion SET UP FIELDS


    private void initMenu() {
        // When baseForm is set, both menus are cleared every time the screen is created or resumed,
        // so the activity menu is empty and the bottom menu removed while this screen shows.
        if (this.baseForm == null) {
            return;
        }
        this.baseForm.mainMenu.clear();
        this.baseForm.menuObject.clear();

        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(this.baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    public void setTabView() {
        if (lstTabs.size() > 2) {
            _tabs.setTabMode(TabLayout.MODE_FIXED);
        } else if (lstTabs.size() == 1) {
            _tabs.setTabMode(TabLayout.MODE_FIXED);
        } else {
            _tabs.setTabMode(TabLayout.MODE_FIXED);
        }

        // The tab layout is linked before the adapter is set. The adapter is only created while
        // the fragment is attached, because it needs getChildFragmentManager.
        _tabs.setupWithViewPager(_viewPager);
        if (isAdded()) {
            setTabAdapter();
        }

        if (lstTabs.size() > 0) {
            // Keeping every tab off-screen keeps all pages instantiated, so registeredFragments
            // can return any of them in onPageSelected.
            _viewPager.setOffscreenPageLimit(lstTabs.size());
        }
        initPagerListener();
    }

    private void initPagerListener() {
        _viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The live page at position i is reloaded only when it is a leave-summary page.
                Fragment page = tabAdapter.getRegisteredFragment(i);
                if (page instanceof SMFragmentLeaveSummary) {
                    ((SMFragmentLeaveSummary) page).loadDataList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setTabAdapter() {
        tabAdapter = new TabsPagerAdapter();
        _viewPager.setAdapter(tabAdapter);
        // The pager is reset to the first tab each time a new adapter is installed.
        tabAdapter.notifyDataSetChanged();
        _viewPager.setCurrentItem(0);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


    @Override
    public void refreshSummary() {
        loadLeaveSummary();
    }

    @Override
    public void refreshTabs() {

    }

    /**
     * Builds one child page per tab key. The key "Report" gives a web view of a report file,
     * "TeamSummary" gives the team summary page, and any other key gives a leave-summary page
     * filtered by that key.
     */
    class TabsPagerAdapter extends FragmentStatePagerAdapter {


        /**
         * Maps a pager position to its live fragment. Entries are added in instantiateItem and
         * removed in destroyItem.
         */
        SparseArray registeredFragments = new SparseArray();
        List<SMFragmentLeaveSummary> pageFragmentList = new ArrayList<SMFragmentLeaveSummary>();

        public TabsPagerAdapter() {
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            if (lstTab1.get(position).equalsIgnoreCase("Report")) {  //Report
                // getReportFileName also sets reportName, so it must run before reportName is put
                // into the arguments.
                String file = getReportFileName();

                Fragment fragment = new SMWebView();
                Bundle args = new Bundle();
                args.putString("report_id", reportName);
                args.putString("URL", file);
                args.putString("TITLE", file);
                args.putString("storecode", mUserAccountId);
                args.putString("projectId", projectId);
                fragment.setArguments(args);
                return fragment;

            } else if (lstTab1.get(position).equalsIgnoreCase("TeamSummary")) {  //not Report
                return TeamSummaryFragment.newInstance(lstTab1.get(position), projectId, mUserAccountId, mUserName);
            } else {  //not Report
                SMFragmentLeaveSummary fragment = SMFragmentLeaveSummary.newInstance(lstTab1.get(position), projectId, mUserAccountId, mUserName);
                pageFragmentList.add(fragment);
                return fragment;
            }

        }

        @Override
        public int getCount() {
            // The page count follows the parsed keys, not the raw lstTabs entries.
            return lstTab1.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return lstTab2.get(position);
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getRegisteredFragment(int position) {
            return (Fragment) registeredFragments.get(position);
        }

    }


    /**
     * Scans the project's "MainMenu" options for one that starts with "MenuLeave" (any case) and
     * splits into exactly three colon-separated parts. For "MenuLeave:x:report.html", reportName
     * becomes "report.html" and the SMDOC folder path plus "report.html" is returned. Returns null
     * when no option matches.
     */
    public String getReportFileName() {
        List<String> strList = pdbh.getTypemasterResponseOptions("MainMenu", projectId);
        for (String option : strList) {
            if (option.toLowerCase().startsWith("MenuLeave".toLowerCase()) && option.contains(":")) {
                String arr[] = option.split("\\:");
                if (arr.length == 3) {
                    reportName = arr[2];
                    return Define.getLocationOfSMDOCFolder() + arr[2];
                }
            }
        }
        return null;
    }

    private void newLeaveRequest() {
        // Replaces the activity's main container, so this screen is swapped out for the new-leave
        // form.
        SMFragmentNewLeave fragmentNewLeave = new SMFragmentNewLeave(baseForm);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragmentNewLeave);
        fragmentTransaction.commit();
    }

    private void loadLeaveSummary() {
        // The sum is only computed when the summary card is enabled, so otherwise mAvailed keeps
        // "0".
        if (mIsLeaveSummaryToShow) {
            new AsyncLoadSummary(this).execute();
        }

    }

    /**
     * Holds the screen only through a WeakReference, so the running task does not keep a destroyed
     * fragment alive.
     */
    static class AsyncLoadSummary extends AsyncTask {
        private final WeakReference<SMLeaveManagementScreen> mFrag;

        private AsyncLoadSummary(SMLeaveManagementScreen frag) {
            mFrag = new WeakReference<>(frag);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            SMLeaveManagementScreen f = mFrag.get();

            // Sums today's pending or approved days for this user as two parts. The first part
            // comes from LEAVES_<projectId>, leaving out tickets that SMLeaves has marked OLD with
            // another status today. The second part is the NEW entries in SMLeaves. Rows are
            // grouped per ticket, and UNION drops identical ticket and days pairs before the sum.
            String query = "select sum(availed) as days from ( " + " select ticketno,days as availed " + "FROM LEAVES_" + f.projectId + "   " + "where fuseraccountid='" + f.mUserAccountId + "' AND employeeid='" + f.mUserAccountId + "'  AND (upper(leavestatus) in ('PENDING' ,'APPROVED')) AND Date(fupdatedatetime)=Date('now','localtime')  AND ticketno not in (select ticketno FROM SMLeaves where userid='" + f.mUserAccountId + "' AND projectid='" + f.projectId + "' AND employeeid='" + f.mUserAccountId + "'  AND upper(type) like 'OLD%'  AND (upper(leavestatus) not in ('PENDING' ,'APPROVED')) AND Date(responsedate)=Date('now','localtime')) group by ticketno UNION   " + "select ticketno,days as availed " + "FROM SMLeaves  where userid='" + f.mUserAccountId + "' AND employeeid='" + f.mUserAccountId + "'  AND projectid='" + f.projectId + "' AND upper(type) like 'NEW%'  AND (upper(leavestatus) in ('PENDING' ,'APPROVED')) AND Date(responsedate)=Date('now','localtime')  group by ticketno )";

            List<SMLeave> leaveList = LeaveHelper.getData(f.pdbh, query);

            // An empty result, a null first row or a null sum all fall back to "0".
            final String availed = leaveList != null &&
                    leaveList.size() > 0 &&
                    leaveList.get(0) != null ?
                    leaveList.get(0).days : "0";

            if (!TextUtils.isEmpty(availed)) {
                f.mAvailed = availed;
            } else {
                f.mAvailed = "0";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            SMLeaveManagementScreen f = mFrag.get();
            if (f != null) {
                // The card is redrawn on the main thread only if the screen still exists.
                f.refreshViews();
            }
        }

    }
}
