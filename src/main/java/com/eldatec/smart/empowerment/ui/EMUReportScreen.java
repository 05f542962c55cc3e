/*
 * Shows two fixed tabs, "Reports" and "Chart", for the signed-in user. onCreateView finds the
 * views, reads the user id and name from the Realm records with Id 1, clears the host menus,
 * paints the background, resolves the project id and then builds the pager. No data is loaded up
 * front. The adapter creates each page when it is needed and passes it the user id and the form's
 * selected store code.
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
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class EMUReportScreen extends Fragment {
    private static final String TAG = "EMUReportScreen";

    private StyleInitializer styles;

    private ViewPager pager;
    private TabLayout tabs;

    private ArrayList<String> lstMenus;



    private String mUserName;
    private String mUserAccountId;
    private PlexiceDBHelper db;
    private BaseForm baseForm;
    private Screen scrn;
    private ViewGroup fragmentView;
    private String projectId;

    public EMUReportScreen() {
    }

    /**
     * Takes the project id from the form only when it is non-empty and leaves the rest to
     * initVals. The no-argument constructor leaves the form unset, so initMenu does nothing.
     */
    public EMUReportScreen(BaseForm baseform, Screen screen) {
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
     * Both lookups run in one Realm transaction. Any exception leaves the user fields unset, and
     * the instance is still closed in finally.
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
        // The style value is trimmed before Color.parseColor, which throws
        // IllegalArgumentException on text it cannot parse.
        String backgroundColor = styles.getStyles().get("BackgroundColor").trim();
        fragmentView.setBackgroundColor(Color.parseColor(backgroundColor));
    }

    /**
     * Resolves only the database helper and the project id, in this order: the id from the
     * constructor, the app-wide selected project, then the form's id, which is also stored as the
     * app-wide selection.
     */
    private void initVals() {
        db = this.db == null ? AppData.getInstance().dbHelper : this.db;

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

    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the menus again on each resume, not only at view creation.
        initMenu();
    }

    /**
     * The toolbar title is set only when AppData has a main activity registered, and the cast
     * assumes the host is a PlexiceActivity. Without a form, nothing here runs.
     */
    private void initMenu() {
        if (baseForm == null) {
            return;
        }
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            ((PlexiceActivity) getActivity()).toolbar.setTitle("Migrate Trend");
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
        // Unregisters this fragment from the default EventBus before the base class tears down the
        // view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The tab titles come from lstMenus. setupWithViewPager runs before the adapter is set, and
     * the TabLayout picks up the adapter once it is attached to the pager, then builds its tabs
     * from getPageTitle.
     */
    public void setTabView() {

        lstMenus = new ArrayList<>();
        lstMenus.add("Reports");
        lstMenus.add("Chart");
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setupWithViewPager(pager);
        setTabAdapter();
        // With two tabs the limit is 2, more than the single neighbour needed, so both pages stay
        // alive when switching and neither is destroyed and rebuilt.
        if (lstMenus.size() > 0)
           pager.setOffscreenPageLimit(lstMenus.size());
        initPagerListener();

    }

    private TabsPagerAdapter tabAdapter;

    private void setTabAdapter() {
        tabAdapter = new TabsPagerAdapter(lstMenus);
        pager.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Page count and titles follow the list passed in. getItem serves position 0 with the history
     * report and every other position with the chart, so an added title gets a chart page.
     */
    private class TabsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds only the page created most recently.
         */
        Fragment frag1 = null;
        public ArrayList<String> lstTabs = new ArrayList<>();



        public TabsPagerAdapter(ArrayList<String> tabs) {
            super(getChildFragmentManager());
            lstTabs = tabs;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {

            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int i) {

            // A new fragment is built on each call. The superclass calls this only when it has no
            // live or saved fragment for the position.
            switch (i) {
                case 0:
                    // Both pages get the user id as text, which is "null" when the Realm lookup
                    // failed, together with the store code currently selected on the form.
                    frag1 = new EMUHistoryReportFragment(baseForm, scrn,String.valueOf(mUserAccountId), baseForm.selStoreCode);
                    break;
                default:
                    frag1 = new ESSChart(baseForm, scrn,String.valueOf(mUserAccountId), baseForm.selStoreCode);
                    break;
            }
            return (frag1);

        }

        @Override
        public int getCount() {
            return lstTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return lstTabs.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);

        }


        /**
         * Keyed by position and filled in instantiateItem, and each entry is dropped in
         * destroyItem. getRegisteredFragment therefore returns null for a page that has not been
         * created.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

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

                tabAdapter.getRegisteredFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
