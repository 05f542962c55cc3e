/*
 * Shows a user's performance figures as tabs, and which tabs appear depends on the user's role.
 * onCreateView runs a fixed order: find the tab and pager views, read the signed-in user's id and
 * name from the Realm records with Id 1, clear the host menus, paint the background from the
 * shared style map, resolve the project, load the performance lists and the role, then build the
 * pager. The order matters because the database queries use the user id read from Realm, and the
 * tab set reads the role and lists loaded just before it. The pages live in an inner adapter on
 * the child fragment manager.
 */
package com.eldatec.smart.empowerment.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.helpers.EMUStoreActivityHelper;
import com.eldatec.smart.empowerment.model.EMUPerformance;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class EMUPerformanceScreen extends Fragment {
    private static final String TAG = "EMUReportScreen";

    private StyleInitializer styles;

    private ViewPager pager;
    private TabLayout tabs;


    private String mUserName;
    private String mUserAccountId;
    private PlexiceDBHelper db;
    private BaseForm baseForm;
    private Screen scrn;
    private ViewGroup fragmentView;
    private String projectId;
    /**
     * Starts as an empty string; any role that matches none of the named ones, this empty value
     * included, takes the last branch of setTabAdapter.
     */
    private String userType = "";

    /**
     * Together with the two lists below, filled in initVals with the user's own, team and account
     * performance rows before the tabs are built, then handed to the page fragments.
     */
    private ArrayList<EMUPerformance> lstMy;

    private ArrayList<EMUPerformance> lstMtas;
    private ArrayList<EMUPerformance> lstAct;
    /**
     * Loaded only inside setTabAdapter, and for every role except MTAS.
     */
    private ArrayList<String> lstAccount;


    private FragmentOne scoreFragment;
    private FragmentTwo teamFragment;
    private FragmentThree accountFragment;
    private FragmentFour cdmFragment;
    ViewPagerAdapter adapter;

    public EMUPerformanceScreen() {
    }

    /**
     * Keeps the form and screen for the pages and takes the project id from the form's project
     * info only when it is non-empty; otherwise initVals resolves it later. The no-argument
     * constructor leaves form, screen and project unset, and initMenu then returns at once.
     */
    public EMUPerformanceScreen(BaseForm baseform, Screen screen) {
        baseForm = baseform;
        baseForm.selectedTask = null;
        if (baseForm != null && baseForm.projectInfo != null) {
            if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                projectId = baseForm.projectInfo.projectId;

            }
        }
        this.scrn = screen;
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        fragmentView = (ViewGroup) inflater.inflate(R.layout.fragment_emu_reports, container, false);
        initViews(fragmentView);
        getRealmObjects();
        initMenu();
        styleScreen(fragmentView);
        initVals();
        setTabView();

        return fragmentView;
    }

    private void initViews(View fragmentView) {

        tabs = fragmentView.findViewById(R.id.tabs);
        pager = fragmentView.findViewById(R.id.pager);
    }

    /**
     * Reads the record with Id 1 from both AuthDetailModel and UserCredentials inside one Realm
     * transaction. Any exception, such as a missing record, is swallowed, and the instance is
     * closed in finally whether or not the read succeeded.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials detailModel = realm.where(UserCredentials.class)
                            .equalTo("Id", 1).findFirst();
                    mUserName = detailModel.getUsername();

                }
            });
        } catch (Exception ex) {
            // The user fields stay unset when the lookup fails
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void styleScreen(ViewGroup fragmentView) {
        styles = StyleInitializer.getInstance(getActivity());
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot parse; trim first drops surrounding spaces, so " #FFFFFF " still parses.
        String backgroundColor = styles.getStyles().get("BackgroundColor").trim();
        fragmentView.setBackgroundColor(Color.parseColor(backgroundColor));
    }

    private void initVals() {
        // Keeps a helper that is already set and otherwise takes the shared one from AppData.
        db = this.db == null ? AppData.getInstance().dbHelper : this.db;

        // Project resolution order is the id from the constructor, then the app-wide selected
        // project, then the form's project id, which is also written back as the app-wide
        // selection. For example, with no constructor id and a selected project "P7", projectId
        // becomes "P7" and the form is not read.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null) {
                    if (baseForm.projectInfo != null) {
                        if (baseForm.projectInfo.projectId != null) {
                            AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                            projectId = baseForm.projectInfo.projectId;
                        }
                    }
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        // All three lists use the same project and user, and the team and account lists ask for
        // "ASC" ordering. If the Realm lookup failed, mUserAccountId is null and String.valueOf
        // passes the text "null" as the user.
        lstMy = EMUStoreActivityHelper.getEssMyPerformance(db, projectId, String.valueOf(mUserAccountId), null);
        lstMtas = EMUStoreActivityHelper.getEssTeamPerformance(db, projectId, String.valueOf(mUserAccountId), null, "ASC");
        lstAct = EMUStoreActivityHelper.getEssAccountPerformance(db, projectId, String.valueOf(mUserAccountId), null, "ASC");
        // The role read here decides which tabs setTabAdapter builds, so this must run before
        // setTabView.
        userType = db.gettypemasterstring(projectId, "ESSUser", "All");

    }


    @Override
    public void onResume() {
        super.onResume();
        ((PlexiceActivity) getActivity()).toolbar.setTitle("PS-X Performance");
        // Menus are cleared again on every resume, not only when the view is first created.
        initMenu();
    }

    /**
     * Empties the form's main menu and menu object. When AppData has a main activity registered,
     * it hands that activity the emptied menu and removes its bottom menu.
     */
    private void initMenu() {
        if (baseForm == null) {
            return;
        }
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setTabView() {

        // The adapter is attached first so that setupWithViewPager builds one fixed-width tab per
        // page from getPageTitle.
        setTabAdapter(pager);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setupWithViewPager(pager);
        initPagerListener();
    }


    /**
     * Picks pages by role, compared ignoring case. CDM, FM, RFM and FS get three tabs: score, a
     * team tab and account. KAM and MTAS get two, and any other role gets a team tab and an
     * account tab with no score tab. For example, a role of "kam" yields "My Score" and "CDM
     * Wise", and the second page receives the account performance list and the user's accounts.
     * FM, RFM and FS differ only in the team tab title, and RFM and FS both show "FM Wise".
     */
    private void setTabAdapter(ViewPager pager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter();

        if (userType.equalsIgnoreCase("CDM")) {
            lstAccount = EMUStoreActivityHelper.getEssMyAccounts(db, projectId, String.valueOf(mUserAccountId));
            scoreFragment = new FragmentOne(baseForm, scrn, lstMy, lstAccount);
            teamFragment = new FragmentTwo(baseForm, scrn, lstMtas, userType);
            accountFragment = new FragmentThree(baseForm, scrn, lstAct);
            adapter.addFragment(scoreFragment, "My Score");
            adapter.addFragment(teamFragment, "MTAS Wise");
            adapter.addFragment(accountFragment, "Account Wise");
        } else if (userType.equalsIgnoreCase("KAM")) {
            lstAccount = EMUStoreActivityHelper.getEssMyAccounts(db, projectId, String.valueOf(mUserAccountId));
            scoreFragment = new FragmentOne(baseForm, scrn, lstMy);
            cdmFragment = new FragmentFour(baseForm, scrn, lstAct, lstAccount);
            adapter.addFragment(scoreFragment, "My Score");
            adapter.addFragment(cdmFragment, "CDM Wise");
        } else if (userType.equalsIgnoreCase("MTAS")) {
            scoreFragment = new FragmentOne(baseForm, scrn, lstMy);
            accountFragment = new FragmentThree(baseForm, scrn, lstAct);
            adapter.addFragment(scoreFragment, "My Score");
            adapter.addFragment(accountFragment, "Account Wise");
        } else if (userType.equalsIgnoreCase("FM")) {
            lstAccount = EMUStoreActivityHelper.getEssMyAccounts(db, projectId, String.valueOf(mUserAccountId));
            scoreFragment = new FragmentOne(baseForm, scrn, lstMy, lstAccount);
            teamFragment = new FragmentTwo(baseForm, scrn, lstMtas, userType);
            accountFragment = new FragmentThree(baseForm, scrn, lstAct);
            adapter.addFragment(scoreFragment, "My Score");
            adapter.addFragment(teamFragment, "FS Wise");
            adapter.addFragment(accountFragment, "Account Wise");
        } else if (userType.equalsIgnoreCase("RFM")) {
            lstAccount = EMUStoreActivityHelper.getEssMyAccounts(db, projectId, String.valueOf(mUserAccountId));
            scoreFragment = new FragmentOne(baseForm, scrn, lstMy, lstAccount);
            teamFragment = new FragmentTwo(baseForm, scrn, lstMtas, userType);
            accountFragment = new FragmentThree(baseForm, scrn, lstAct);
            adapter.addFragment(scoreFragment, "My Score");
            adapter.addFragment(teamFragment, "FM Wise");
            adapter.addFragment(accountFragment, "Account Wise");
        } else if (userType.equalsIgnoreCase("FS")) {
            lstAccount = EMUStoreActivityHelper.getEssMyAccounts(db, projectId, String.valueOf(mUserAccountId));
            scoreFragment = new FragmentOne(baseForm, scrn, lstMy, lstAccount);
            teamFragment = new FragmentTwo(baseForm, scrn, lstMtas, userType);
            accountFragment = new FragmentThree(baseForm, scrn, lstAct);
            adapter.addFragment(scoreFragment, "My Score");
            adapter.addFragment(teamFragment, "FM Wise");
            adapter.addFragment(accountFragment, "Account Wise");
        } else {
            // Only this fallback gives the account list to the team page and leaves out the score
            // page.
            lstAccount = EMUStoreActivityHelper.getEssMyAccounts(db, projectId, String.valueOf(mUserAccountId));

            teamFragment = new FragmentTwo(baseForm, scrn, lstMtas, userType,lstAccount);
            accountFragment = new FragmentThree(baseForm, scrn, lstAct);
            adapter.addFragment(teamFragment, "CDM Wise");
            adapter.addFragment(accountFragment, "Account Wise");
        }
        pager.setAdapter(adapter);
    }


    /**
     * Pages are created up front and held in two parallel lists, so getItem returns the same
     * instances each time, and addFragment keeps each fragment and its title at the same index.
     * The child fragment manager ties the pages to this fragment's lifecycle.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter() {
            super(getChildFragmentManager());
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * The View-based overload, passed unchanged to the superclass.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {

            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        /**
         * Tracks the page fragments that currently exist, keyed by position. Entries are added in
         * instantiateItem and removed in destroyItem, so getRegisteredFragment returns null for a
         * page that is not currently created.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass reuses a restored fragment for this position when one exists and
            // otherwise calls getItem.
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
            return registeredFragments.get(position);
        }
    }


    private void initPagerListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
