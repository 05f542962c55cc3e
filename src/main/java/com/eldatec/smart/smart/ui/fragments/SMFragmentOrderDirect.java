/*
 * Builds a tabbed order screen for one store. It reads the store code from the hosting form,
 * resolves a project id, and loads a criteria string and a list of tab questions from the
 * database. It then fills a ViewPager with one child page per tab, where each tab's info
 * ("summary" or "edit") and the criteria (UGS, SLF or OOS) decide whether the page is an order
 * summary, a product editor or a blank fragment. The adapter records live page fragments by
 * position so the page-change listener can reach the current page. getTicket reuses today's ticket
 * number from the sales table or builds a new one from the sales type, current time and store
 * code.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class SMFragmentOrderDirect extends Fragment {

    public static final String URGENT_OOS_EDIT = "Urgent OOS Edit";
    public static final String URGENT_OOS_SUMMARY = "Urgent OOS Summary";
    public static final String SHELF_LIFE_EDIT = "Shelf Life Edit";
    public static final String SHELF_LIFE_SUMMARY = "Shelf Life Summary";
    public static final String NEXT_DAY_CALLCYCLE = "NEXT";
    private static final String TAG = "SMFragmentOrderDirect";

    /**
     * Stays null until setFragmentRefreshListener is called; the pager listener checks for null
     * before using it.
     */
    private FragmentRefreshListener fragmentRefreshListener;


    private TabLayout tabs;
    public TabsPagerAdapter tabAdapter;
    public ViewPager pager;
    private PlexiceDBHelper pdbh;
    /**
     * Filled in initValues; the adapter receives this same list object, so its size sets the tab
     * count and the tab mode.
     */
    private ArrayList<SMQuestion> lstTitles = new ArrayList<>();
    private String projectId;
    private StyleInitializer styles;
    private ViewGroup fragmentView;
    /**
     * Taken from the form's "Storecode" entry in initValues and used to filter every database
     * query here.
     */
    public String storecode = "";
    private PlexiceObject plexiceObject;
    /**
     * Holds whichever page fragment the adapter's getItem created most recently.
     */
    Fragment frag1 = null;

    public BaseForm baseForm;
    private Screen scrn;

    /**
     * Leaves baseForm and scrn null; initValues then falls back to the main activity's form for
     * baseForm.
     */
    public SMFragmentOrderDirect() {

    }

    /**
     * Keeps the form's project id only when it is non-empty; otherwise initValues resolves it
     * later.
     */
    public SMFragmentOrderDirect(BaseForm baseForm, Screen scrn) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.scrn = scrn;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be looked up before styleScreen and initValues run, because both use tabs and
        // pager.
        fragmentView = (ViewGroup) inflater.inflate(R.layout.sm_screen_order_new, container, false);
        initViews(fragmentView);
        styleScreen(fragmentView);
        initValues();
        return fragmentView;
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor("#eceff4"));
        tabs.setBackground(new ColorDrawable(Color.parseColor("#ffffff")));
        // Only the pager colour comes from the shared style map's "BackgroundColor" entry, trimmed
        // before parsing; the root and the tab strip use fixed colours.
        pager.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    private void initViews(View view) {
        tabs = (TabLayout) view.findViewById(R.id.tabs);
        pager = (ViewPager) view.findViewById(R.id.pager);
    }

    private String criteria;

    public void initValues() {
        if (baseForm == null) {
            // baseForm must be set before the store code is read on the next line.
            baseForm = AppData.getInstance().mainActivity.formForProject;
        }
        storecode = baseForm.mpCont.get("Storecode");
        AppData.getInstance().mainActivity = (PlexiceActivity) getActivity();
        pdbh = (pdbh == null) ? (AppData.getInstance().dbHelper) : pdbh;
        AppData.getInstance().mainActivity.toolbar.setTitle(baseForm.selectedTask);
        AppData.getInstance().mainActivity.removeBottomMenu();

        //projectId
        if (TextUtils.isEmpty(projectId)) {
            // Resolution order is the constructor's value, then the app-wide selected project id,
            // then the form's project info, which is also stored app-wide; if none exists
            // projectId stays empty.
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        // criteria must be loaded before the adapter is built, because getItem and the page
        // listener both read it.
        criteria = pdbh.getCriteria(storecode, projectId, "OrderDirect", baseForm.selectedTask);
        lstTitles = pdbh.getDistinctTileForOrderSummary(storecode, projectId, "OrderDirect", baseForm.selectedTask);

        // With no titles the pager gets no adapter, so the screen shows an empty tab strip.
        if (lstTitles.size() > 0) {
            setTabView();

        }
    }

    public void setTabView() {
        // More than two titles, or exactly one, make the strip scrollable; exactly two are fixed
        // and share the width. For example, 3 titles give scrollable and 2 give fixed.
        if (lstTitles.size() > 2)
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        else {
            if (lstTitles.size() == 1)
                tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            else
                tabs.setTabMode(TabLayout.MODE_FIXED);
        }
        tabs.setupWithViewPager(pager);
        setTabAdapter();

        if (lstTitles.size() > 0) {
            // Keeping every page alive off-screen means swiping never destroys pages, so
            // registeredFragments keeps an entry for each tab once it has been created.
            pager.setOffscreenPageLimit(lstTitles.size());
        }

        initPagerListener();

    }


    private void setTabAdapter() {
        tabAdapter = new TabsPagerAdapter(lstTitles);
        pager.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();
        pager.setCurrentItem(0);
    }

    public void onBackPressed() {
        // Throws if the fragment is no longer attached to an activity.
        Objects.requireNonNull(getActivity()).onBackPressed();
    }

    private void initPagerListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires many times during one drag, so the listener can be called
                // repeatedly per swipe. Only summary tabs under UGS or OOS trigger it; SLF does
                // not, although getItem builds summary pages for SLF too.
                if (lstTitles.get(position).info.equalsIgnoreCase("Summary")
                        && (criteria.equalsIgnoreCase("UGS")
                        || criteria.equalsIgnoreCase("OOS"))) {
                    if (getFragmentRefreshListener() != null) {
                        getFragmentRefreshListener().onRefresh();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Reads the map filled in instantiateItem, so the result is null if that page has
                // not been instantiated yet.
                Fragment fragment = tabAdapter.getRegisteredFragment(pager.getCurrentItem());

                if (fragment instanceof SMFragmentEditProduct) {
                    SMFragmentEditProduct.newInstance(lstTitles.get(position).title, projectId, SMFragmentOrderDirect.this, position, baseForm, scrn, criteria, ticket);
                }

                // Summary pages rebuild their question view every time they are selected.
                if (fragment instanceof SMFragmentOrderSummary) {
                    ((SMFragmentOrderSummary) fragment).initQuestionView();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Handed to each child page when it is created; getTicket returns its result rather than
     * storing it here.
     */
    public String ticket = "";

    class TabsPagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<SMQuestion> lstTabs = new ArrayList<>();
        SparseArray<Fragment> registeredFragments = new SparseArray<>();

        public TabsPagerAdapter(ArrayList<SMQuestion> lsttabs) {
            // The child fragment manager makes the pages children of this fragment.
            super(getChildFragmentManager());
            // This is the same list object as lstTitles, so getItem may read titles from either
            // one.
            this.lstTabs = lsttabs;
        }


        /**
         * This overload only delegates; the ViewGroup overload below is the one that keeps
         * registeredFragments in step.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            // Comparisons ignore case. For example, info "Summary" with criteria "oos" gives a
            // summary page, while info "Edit" with criteria "XYZ" falls through to a plain empty
            // Fragment.
            if (lstTabs.get(position).info.equalsIgnoreCase("summary")
                    && (criteria.equalsIgnoreCase("UGS")
                    || criteria.equalsIgnoreCase("SLF") ||
                    criteria.equalsIgnoreCase("OOS"))) {
                frag1 = SMFragmentOrderSummary.newInstance(lstTitles.get(position).title, projectId, SMFragmentOrderDirect.this, position, baseForm, scrn, criteria, ticket);
            } else if (lstTabs.get(position).info.equalsIgnoreCase("edit")
                    && (criteria.equalsIgnoreCase("UGS")
                    || criteria.equalsIgnoreCase("SLF")
                    || criteria.equalsIgnoreCase("OOS"))) {
                frag1 = SMFragmentEditProduct.newInstance(lstTitles.get(position).title, projectId, SMFragmentOrderDirect.this, position, baseForm, scrn, criteria, ticket);
            } else {
                frag1 = new Fragment();
            }
            return frag1;
        }

        @Override
        public int getCount() {
            return lstTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return lstTabs.get(position).title;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Records the fragment whether it is newly created or restored from saved state, so
            // getRegisteredFragment can return it.
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the entry before calling super keeps the map from holding fragments the
            // adapter has released.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }
    }

    /**
     * Callback fired while a summary page is scrolled under UGS or OOS criteria.
     */
    public interface FragmentRefreshListener {
        void onRefresh();
    }

    public FragmentRefreshListener getFragmentRefreshListener() {
        return fragmentRefreshListener;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener fragmentRefreshListener) {
        this.fragmentRefreshListener = fragmentRefreshListener;
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value) {
        // Null passes through unchanged; for example, O'Neil becomes O''Neil.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns a ticket number for the store and sales type by first looking for a matching row
     * dated today in local time, and only builds a new number when none is found.
     */
    public String getTicket(String storecode, String salesType) {
        Calendar calendar = Calendar.getInstance();
        String ticket = null;

        ArrayList<SMSalesMaster> orderTicket = null;
        ArrayList<SMSalesMaster> ugsTicket = new ArrayList<>();
        if (ugsTicket.size() > 0) {
            ticket = ugsTicket.get(0).getTicketNo();
        } else {
            if (salesType.equalsIgnoreCase("UGS")) {
                // For UGS, any ticket for this store and project with today's local response date
                // counts, whatever its status. Other types count only rows with status 0, newest
                // first by full date-time.
                orderTicket = pdbh.getSalesdata("Select distinct ticketno from SMSales  where salestype='" + escapeSql(salesType) + "'  and storecode='" + escapeSql(storecode) + "'  " + "AND Date(responsedate)=Date('now','localtime') " + "and projectid = '" + escapeSql(projectId) + "'  Order By Date(responsedate) Desc");
            } else {
                orderTicket = pdbh.getSalesdata("Select ticketno,date from SMSales  where status=0 " + " and salestype='" + escapeSql(salesType) + "'  and storecode='" + escapeSql(storecode) + "'  " + "and projectid = '" + escapeSql(projectId) + "'  AND Date(responsedate)=Date('now','localtime') Order By DateTime(responsedate) Desc");
            }

            if (orderTicket.size() > 0) {
                // Reusing the first row's number means repeat calls on the same day return the
                // same ticket while a matching row exists.
                ticket = orderTicket.get(0).getTicketNo();
            } else {
                // New ticket: <salesType>/<year>-<MON>/<day>/<HHmmss>/<storecode>
                Date now = new Date();
                String prefix = salesType + "/";
                ticket = prefix + calendar.get(Calendar.YEAR);
                // English locale keeps the month abbreviation independent of the device language;
                // it is then upper-cased, so Mar becomes MAR.
                String format = new SimpleDateFormat("MMM", Locale.ENGLISH).format(now);
                ticket = ticket + '-' + format.toUpperCase(Locale.ENGLISH);

                ticket = ticket + "/" + calendar.get(Calendar.DAY_OF_MONTH);
                ticket = ticket + "/" + new SimpleDateFormat("HHmm", Locale.ENGLISH).format(now);

                // Hours, minutes and seconds are zero-padded, but the day of month is not. For
                // example, sales type OOS and store S01 on the 5th of March at 14:07:09 give
                // OOS/<year>-MAR/5/140709/S01.
                ticket = ticket + new SimpleDateFormat("ss", Locale.ENGLISH).format(now);

                if (ticket != null) {
                    ticket += "/" + storecode;
                }
                // Logs only newly built tickets, not ones reused from the database.
                Log.d(TAG, "Ticket : " + ticket);
            }
        }
        return ticket;
    }
}
