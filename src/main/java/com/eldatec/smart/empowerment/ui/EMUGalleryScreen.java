/*
 * Hosts two tabs, ALL and GROUPS, in a ViewPager whose pages are an unfiltered EMUGalleryAll and
 * an EMUGalleryGroup, both built from the BaseForm and Screen given at construction. onCreateView
 * finds the views, applies the background colour, takes the shared database helper, empties the
 * BaseForm menus and the main activity's bottom menu, then builds the tabs. onResume empties the
 * menus again and restores the action bar title. Pages are managed by the child fragment manager,
 * so they live and die with this fragment.
 */
package com.eldatec.smart.empowerment.ui;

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
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;

public class EMUGalleryScreen extends Fragment {

    private static final String TAG = "EMUGalleryScreen";
    private ViewGroup fragmentView;
    private StyleInitializer styles;
    private TabLayout tabs;
    private ViewPager pager;
    /**
     * Tab titles, where each entry's index is also the page position passed to the adapter.
     */
    private ArrayList<String> lstMenus;
    private TabsPagerAdapter tabAdapter;

    private PlexiceDBHelper db;
    private BaseForm baseForm;
    private ProjectInfo projectInfo;
    private Screen scrn;

    public EMUGalleryScreen(){

    }

    public static EMUGalleryScreen newInstance(BaseForm baseform, Screen scrn){
        EMUGalleryScreen fragment = new EMUGalleryScreen(baseform,scrn);
        return fragment;
    }

    /**
     * Clears baseForm.selectedTask on creation, the same way EMUGalleryGroup does.
     */
    public EMUGalleryScreen(BaseForm baseForm, Screen scrn){
        this.baseForm = baseForm;
        baseForm.selectedTask = null;
        projectInfo = baseForm.projectInfo;
        this.scrn = scrn;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = (ViewGroup) inflater.inflate(R.layout.fragment_emugallery_screen, container, false);
        initViews(fragmentView);
        styleScreen(fragmentView);
        initVals();
        initMenu();
        setTabView();

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = baseForm.selectedModule;

        // Repeated here so the menus are emptied each time this screen comes back to the front,
        // not only when its view is first created.
        initMenu();

        if (title != null) {
            PlexiceActivity a = (PlexiceActivity) getActivity();
            a.getSupportActionBar().setTitle(title);
        }
    }


    private void initMenu(){
        // Both collections are cleared before the empty menuObject is handed to the main activity;
        // with no main activity set, only the clearing happens.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if(AppData.getInstance().mainActivity!=null){
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }


    private void initViews(View fragmentView){
        tabs = (TabLayout) fragmentView.findViewById(R.id.tabs);
        pager = (ViewPager) fragmentView.findViewById(R.id.pager);

    }

    private void styleScreen(View fragmentView){
        styles = StyleInitializer.getInstance(getActivity());
        fragmentView.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    private void initVals(){
        if (db == null) {
            db = AppData.getInstance().dbHelper;
        }
    }

    public void setTabView() {

        lstMenus = new ArrayList<>();
        lstMenus.add("ALL");
        lstMenus.add("GROUPS");

        // More than two titles, or exactly one, gives scrollable tabs, and anything else gives
        // fixed tabs; with the two titles added above this picks MODE_FIXED, spreading both tabs
        // across the width.
        if (lstMenus.size() > 2) {
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else if (lstMenus.size() == 1) {
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabs.setTabMode(TabLayout.MODE_FIXED);
        }

        // The pager is linked before it has an adapter; TabLayout listens for the adapter being
        // set later and then builds its tabs from getPageTitle.
        tabs.setupWithViewPager(pager);


        setTabAdapter();
        if (lstMenus.size() > 0) {
            // Keeps one page on each side of the current one alive, so with two tabs both pages
            // stay instantiated.
            pager.setOffscreenPageLimit(1);
        }

        initPagerListener();
    }

    private void setTabAdapter() {

        tabAdapter = new TabsPagerAdapter(lstMenus);
        pager.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();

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



    /**
     * Pages come from a FragmentStatePagerAdapter on the child fragment manager, so a page that
     * leaves the offscreen limit is destroyed with its state saved and rebuilt later through
     * getItem.
     */
    private class TabsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Maps each position to its live page fragment; filled in instantiateItem and cleared in
         * destroyItem.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
        public ArrayList<String> lstTabs = new ArrayList<String>();
        /**
         * Holds the fragment most recently created by getItem.
         */
        Fragment frag1 = null;

        public TabsPagerAdapter(ArrayList<String> hmTabs) {
            super(getChildFragmentManager());
            this.lstTabs = hmTabs;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int index) {

            // Position 0 builds EMUGalleryAll with an empty extra condition, so it is unfiltered;
            // any other position builds EMUGalleryGroup.
            if(index == 0){
                frag1 = EMUGalleryAll.newInstance(baseForm, scrn,"");
                return frag1;

            } else {
                frag1 = EMUGalleryGroup.newInstance(baseForm, scrn);
                return frag1;
            }


        }

        @Override
        public int getCount() {
            return this.lstTabs.size();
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
         * super returns either a restored fragment or one freshly made by getItem; recording it
         * here lets getRegisteredFragment find it by position.
         */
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

        /**
         * Returns null for a position whose page is not currently instantiated.
         */
        public Fragment getRegisteredFragment(int position) {


            return registeredFragments.get(position);
        }
    }
}
