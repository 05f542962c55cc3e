/*
 * Shows the stock-info entries for one selected task as swipeable tabs, with one
 * SAFragmentStockInfo page per title, plus a search box, a date picker and a share button that act
 * on those pages. onCreateView binds the views, then initValues reads the arguments, loads the
 * store and the two column labels, and builds the tab titles: two fixed titles for "Your store
 * notes", otherwise one per row from SAHelper.getData. setTabView then wires tabs, pager and
 * listeners. Search text and picked dates go to the page at the pager's current item through the
 * adapter's registeredFragments map. Sharing builds an HTML report on a background thread and
 * passes the written file to FileUtils.shareFile.
 */
package com.jalrerix.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrerix.helper.SAHelper;
import com.jalrerix.interfaces.InfoTaskCommunicator;
import com.jalrerix.utils.TimeDateFormat;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMStoreStockInfo;
import com.eldatec.smart.smart.ui.views.materialcalendarview.builders.DatePickerBuilder;
import com.eldatec.smart.smart.ui.views.materialcalendarview.listeners.OnSelectDateListener;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.SyncStatusType;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own click listener (share and calendar buttons), search watcher, date-selection
 * listener and screen-switch communicator, so each of those callbacks is defined in this class.
 */
public class SAActivityList extends Fragment implements View.OnClickListener, InfoTaskCommunicator,
        TextWatcher, OnSelectDateListener {

    private EditText searchView;
    private TextView txtTitle;
    private ViewPager viewPager;
    public TabLayout tabs;
    private TabsPagerAdapter tabAdapter;
    /**
     * Tab labels; a position in this list is also the pager position, so it supplies the page
     * count, page titles and each page's title argument.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Rows from SAHelper.getData; used only to derive the tab titles, and ignored for "Your store
     * notes", which has fixed titles.
     */
    private ArrayList<SMStoreStockInfo> lstData = new ArrayList<>();
    /**
     * selTitle starts empty and is set to the title of whichever page the user selects.
     */
    private String mStorecode, selTitle = "", userName, userId, projectId, mVendorId;
    private PlexiceDBHelper pdbh;
    private ImageButton imgbtnShare, imgbtnCalender;
    private SMCallcycle store;
    /**
     * Column header labels looked up per project; col1 heads the ORDER COUNTS column and col2 the
     * STOCK COUNTS column in the shared report.
     */
    private String col1, col2;
    private InfoTaskCommunicator communicator;
    private LinearLayout _llNoTask;
    private String TAG = "SAActivityList";
    private String selectedTask;
    private boolean isCalenderEnabled;
    private boolean isSharingEnabled;
    private RelativeLayout _rlDataContainer;

    /**
     * Public no-argument constructor so the framework can recreate the fragment; the fields then
     * start null or false, and initValues restores them from the arguments bundle.
     */
    public SAActivityList() {
    }

    /**
     * The task name and the two flags are kept in fields. newInstance also puts them in the
     * arguments bundle, along with the store, user, project and vendor ids.
     */
    public SAActivityList(String selectedTask, boolean isCalnderenabled, boolean isShareEnabled) {
        this.selectedTask = selectedTask;
        this.isCalenderEnabled = isCalnderenabled;
        this.isSharingEnabled = isShareEnabled;
    }

    /**
     * Besides setting the three fields through the constructor, every value is also written to the
     * arguments so it survives recreation through the no-argument constructor.
     */
    public static SAActivityList newInstance(String selectedTask, boolean isCalnderenabled,
                                             boolean isShareenabled, String storecode, String username,
                                             String userId, String projectId, String vendorId) {

        Bundle args = new Bundle();
        args.putString("storecode", storecode);
        args.putString("username", username);
        args.putString("userid", userId);
        args.putString("projectid", projectId);
        args.putString("vendorid", vendorId);
        args.putString("selectedtask", selectedTask);
        args.putBoolean("calenderenabled", isCalnderenabled);
        args.putBoolean("shareenabled", isShareenabled);
        SAActivityList fragment = new SAActivityList(selectedTask, isCalnderenabled, isShareenabled);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before initValues, because initValues writes the title and builds the
        // tabs on the views that initViews looks up.
        View view = inflater.inflate(R.layout.fragment_saactivitylist, container, false);
        initViews(view);
        initValues();
        return view;
    }

    /**
     * Matches the tag case-insensitively; only TASKLIST and ACTIVITYLIST are handled. The
     * replacement goes into the activity's fragment manager, not this fragment's child manager.
     */
    @Override
    public void setScreens(String screenTag) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Fragment mFragment = null;

        switch (screenTag.toUpperCase()) {
            case "TASKLIST":
                mFragment = SAInfoTaskList.newInstance(mStorecode, userName, userId, projectId, mVendorId);
                break;

            case "ACTIVITYLIST":
                mFragment = SAActivityList.newInstance(selectedTask, isCalenderEnabled,
                        isSharingEnabled, mStorecode, userName, userId, projectId, mVendorId);
                break;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frmactivitylayout, mFragment);
        transaction.commit();
    }

    private void initValues() {
        // Keeps an existing helper, otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        mStorecode = getArguments().getString("storecode");
        userName = getArguments().getString("username");
        userId = getArguments().getString("userid");
        projectId = getArguments().getString("projectid");
        mVendorId = getArguments().getString("vendorid");
        // The defaults are the values the constructor set, so the fields end up correct whether
        // the fragment came from newInstance or was recreated and restored from the arguments.
        selectedTask = getArguments().getString("selectedtask", selectedTask);
        isCalenderEnabled = getArguments().getBoolean("calenderenabled", isCalenderEnabled);
        isSharingEnabled = getArguments().getBoolean("shareenabled", isSharingEnabled);
        store = pdbh.getCallCycle(projectId, mStorecode);
        communicator = this;
        txtTitle.setText(selectedTask);

        col1 = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "STORE_INFO_COL1", "SUGGESTED ORDER COUNT UNITS");
        col2 = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "STORE_INFO_COL2", "SUGGESTED STOCK COUNT UNITS");

        // A failed load is swallowed and lstData keeps its previous contents (empty on first use),
        // so no titles are added and setTabView shows the no-task layout.
        try {
            lstData = SAHelper.getData(selectedTask, "title", projectId, userId, mStorecode, mVendorId);
        } catch (Exception e) {
        }

        // Cleared so that calling this again does not duplicate tabs.
        titles.clear();

        // The store-notes task always gets exactly these two tabs, whatever getData returned.
        if (selectedTask.equalsIgnoreCase("Your store notes")) {
            titles.add("STOCK COUNTS");
            titles.add("ORDER COUNTS");
        } else {
            for (SMStoreStockInfo info : lstData) {
                titles.add(info.title);
            }
        }

        setTabView();

        // Both buttons start hidden: "Low stock level list" shows only the calendar, "Your store
        // notes" shows both, and any other task shows neither.
        imgbtnCalender.setVisibility(View.GONE);
        imgbtnShare.setVisibility(View.GONE);

        if (selectedTask.equalsIgnoreCase("Low stock level list")) {
            imgbtnCalender.setVisibility(View.VISIBLE);
        } else if (selectedTask.equalsIgnoreCase("Your store notes")) {
            imgbtnShare.setVisibility(View.VISIBLE);
            imgbtnCalender.setVisibility(View.VISIBLE);
        }
    }

    public void setTabView() {

        // Tab mode by title count: 1 or 3 and more are scrollable, exactly 2 (or 0) are fixed;
        // e.g. the two store-notes tabs share the width in fixed mode.
        if (titles.size() > 2) { // scrollable dynamically
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else if (titles.size() == 1) {
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabs.setTabMode(TabLayout.MODE_FIXED);
        }

        tabs.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.colortext), ContextCompat.getColor(getActivity(), R.color.white_color));
        tabs.setupWithViewPager(viewPager);

        setTabAdapter();
        initPagerListener();

        // With titles, the data area is shown and search is enabled; with none, the no-task layout
        // is shown and the calendar button and search box are disabled.
        if (titles.size() > 0) {
            _llNoTask.setVisibility(View.GONE);
            _rlDataContainer.setVisibility(View.VISIBLE);
            if (selectedTask.equalsIgnoreCase("Low stock level list")) {
                imgbtnCalender.setVisibility(View.VISIBLE);
            } else if (selectedTask.equalsIgnoreCase("Your store notes")) {
                imgbtnShare.setVisibility(View.VISIBLE);
                imgbtnCalender.setVisibility(View.VISIBLE);
            }
            searchView.setEnabled(true);
        } else {
            _llNoTask.setVisibility(View.VISIBLE);
            _rlDataContainer.setVisibility(View.GONE);
            imgbtnCalender.setEnabled(false);
            searchView.setEnabled(false);
        }

        // The offscreen limit equals the tab count, so every page stays instantiated and remains
        // in registeredFragments for search and date routing; e.g. 4 titles keep all 4 pages
        // alive.
        viewPager.setOffscreenPageLimit(titles.size());
        initListners();
    }

    /**
     * Records the selected page's title in selTitle; the scroll callbacks are left empty.
     */
    private void initPagerListener() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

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

    /**
     * A new adapter is built on each call, so the pages are recreated from the current titles.
     */
    private void setTabAdapter() {
        tabAdapter = new TabsPagerAdapter();
        viewPager.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();
    }

    private void initListners() {
        imgbtnShare.setOnClickListener(this);
        imgbtnCalender.setOnClickListener(this);
        searchView.addTextChangedListener(this);
    }

    private void initViews(View view) {
        searchView = (EditText) view.findViewById(R.id.edt_store_search);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        viewPager = (ViewPager) view.findViewById(R.id.pager_activity);
        tabs = (TabLayout) view.findViewById(R.id.tabs);
        imgbtnShare = (ImageButton) view.findViewById(R.id.imgbtn_share);
        imgbtnCalender = (ImageButton) view.findViewById(R.id.imgbtn_calender);
        _rlDataContainer = (RelativeLayout) view.findViewById(R.id.rldatacontainer);
        _llNoTask = (LinearLayout) view.findViewById(R.id.llnotask);
        _llNoTask.setVisibility(View.GONE);
    }

    /**
     * One page per title, created through this fragment's child fragment manager so the pages are
     * nested inside it; registeredFragments maps each live position to its fragment.
     */
    class TabsPagerAdapter extends FragmentStatePagerAdapter {

        List<SAFragmentStockInfo> pageFragmentList = new ArrayList<>();
        /**
         * Filled in instantiateItem and emptied in destroyItem, so it holds only pages that are
         * currently instantiated.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<>();

        public TabsPagerAdapter() {
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives its own tab title along with the same store, task, user, project
            // and vendor values as this list.
            SAFragmentStockInfo fmt = SAFragmentStockInfo.newInstance(titles.get(position), mStorecode, selectedTask,
                    userName, userId, projectId, mVendorId);
            pageFragmentList.add(fmt);
            return fmt;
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
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass returns either a restored fragment or a new one from getItem, and
            // either way it is registered under its position.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removed before the superclass destroys the page, so lookups never return a destroyed
            // fragment.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        /**
         * Returns null for any position that is not currently instantiated.
         */
        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Reads the whole box text rather than the changed range. Non-empty text is passed to the
        // current page and empty text passes "". A null page or a ClassCastException is ignored.
        String quest = searchView.getText().toString();
        if (!TextUtils.isEmpty(quest)) {
            try {
                ((SAFragmentStockInfo) tabAdapter.getRegisteredFragment(viewPager.getCurrentItem())).setSearchedText(quest);
            } catch (Exception e) {
            }
        } else {
            try {
                ((SAFragmentStockInfo) tabAdapter.getRegisteredFragment(viewPager.getCurrentItem())).setSearchedText("");
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onClick(View view) {
        // The calendar button opens the multi-day picker in both branches, whatever the task.
        switch (view.getId()) {
            case R.id.imgbtn_share:
                shareContent();
                break;
            case R.id.imgbtn_calender:
                if (selectedTask.equalsIgnoreCase("Your store notes")) {
                    openManyDaysPicker();
                } else {
                    openManyDaysPicker();
                }
                break;
        }
    }

    // Builds an HTML report of the stock and order counts and shares it as a file.
    private void shareContent() {
        // onPreExecute runs on the main thread and sets a loading status, doInBackground queries
        // the data and writes the HTML file, and onPostExecute resets the status and shares the
        // file or shows a toast.
        new AsyncTask<Void, Void, Void>() {

            // Results carried from the background step to onPostExecute; the activity is captured
            // up front because getActivity can return null after the fragment detaches.
            File file;
            FragmentActivity activity;
            ArrayList<SMStoreStockInfo> lstData1 = new ArrayList<>();
            ArrayList<SMStoreStockInfo> lstData2 = new ArrayList<>();

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                activity = getActivity();
                // The sync manager's InProgress status is used as a loading indicator, and
                // onPostExecute sets it back to Complete.
                SMSyncManager.getInstance(getActivity()).UpdateSyncStatus(SyncStatusType.InProgress, getActivity().getString(R.string.loading));

                if (file != null && file.exists()) {
                    file.delete();
                }
            }

            @Override
            protected Void doInBackground(Void... voids) {

                try {

                    // The stock list uses col2 and the order list uses col1, matching the report
                    // headers. Note rows come first, then the rows from getDataList are appended.
                    lstData1 = SAHelper.getDataListForNotes(col2, selectedTask, "STOCK COUNTS", projectId, userId, mStorecode, mVendorId);
                    lstData2 = SAHelper.getDataListForNotes(col1, selectedTask, "ORDER COUNTS", projectId, userId, mStorecode, mVendorId);

                    lstData1.addAll(SAHelper.getDataList(selectedTask, "STOCK COUNTS", projectId, userId, mStorecode, mVendorId));
                    lstData2.addAll(SAHelper.getDataList(selectedTask, "ORDER COUNTS", projectId, userId, mStorecode, mVendorId));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The file is written only when at least one list has rows; otherwise file stays
                // null and onPostExecute shows the no-data toast without touching it.
                if (lstData1.size() > 0 || lstData2.size() > 0) {

                    String html = "<!DOCTYPE html><html lang=\"en\">" + "<head>" +
                            "    <meta charset=\"utf-8\" />" +
                            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                            "    <link rel=\"stylesheet\" href=\"https://maxcdn.bootstrapcdn.com/bootstrap/3.4.0/css/bootstrap.min.css\">" +
                            "    <title></title>" +
                            "</head>" +
                            "<body>" +
                            "    <div class=\"container\">" +
                            "        <div class=\"jumbotron text-center\" style=\"margin-bottom: 8px;\">" +
                            "            <h4>" +
                            "                Your store notes for " + TimeDateFormat.getCurrentDateWordFormatWithDot() + ", \n" +
                            " generated on " + TimeDateFormat.getCurrentDateTimeWordFormatWithDot() +
                            "            </h4>" +
                            "        </div>" +
                            "        <b>";

                    // store comes from getCallCycle in initValues; an empty name or address is
                    // shown as NA.
                    if (!TextUtils.isEmpty(store.storename))
                        html = html + store.storename;
                    else
                        html = html + "NA";
                    html = html +
                            "</b>" +
                            "        <br>";

                    if (!TextUtils.isEmpty(store.store_address))
                        html = html + "<i>" + store.store_address + "</i>";
                    else
                        html = html + "<i> NA </i>";
                    html = html +
                            "        <br>" +
                            "        <br>" +
                            "        <div style=\"font-weight:bold\">" +
                            "            Stock count suggestion" +
                            "        </div>";

                    // An empty list still gets a table, holding a single DATA NOT AVAILABLE cell,
                    // so both sections always appear.
                    if (lstData1.size() > 0) {

                        html = html +
                                "        <table class=\"table table-responsive\">" +
                                "            <thead>" +
                                "                <tr>" +
                                "                    <th>Sr</th>" +
                                "                    <th>Product</th>";

                        // The value column's header follows the first row's title; if that title
                        // is neither ORDER COUNTS nor STOCK COUNTS, the header has only two
                        // columns while each row still has three cells.
                        if (lstData1.get(0).title.equalsIgnoreCase("ORDER COUNTS")) {
                            html = html + "    <th>" + col1 + "</th> ";
                        } else if (lstData1.get(0).title.equalsIgnoreCase("STOCK COUNTS")) {
                            html = html + "    <th>" + col2 + "</th> ";
                        }

                        html = html + "  </tr>" +
                                "            </thead>" +
                                "            <tbody>";
                        // Pre-increment numbers the rows from 1; e.g. three rows get 1, 2 and 3.
                        int i = 0;
                        for (SMStoreStockInfo callCycle : lstData1) {
                            // Each row shows the product attr with its basepackcode on a second
                            // line, then the value centred.
                            html = html +
                                    "  <tr>" +
                                    "    <td>" + ++i + "</td>" +
                                    "    <td>" + callCycle.attr +
                                    "       <br><h10>" + callCycle.basepackcode + "</h10>" +
                                    "    </td>" +
                                    "    <td style=\"text-align:center\"> " + callCycle.value + "</td>" +
                                    "  </tr>";
                        }
                        html = html +
                                "            </tbody>" +
                                "        </table>";
                    } else {
                        html = html +
                                "<table class=\"table table-responsive\">" +
                                "            <thead>" +
                                "                <tr>" +
                                "  </tr>" +
                                "            </thead>" +
                                "            <tbody>" +
                                "  <tr>" +
                                "    <td> DATA NOT AVAILABLE</td>" +
                                "  </tr>" +
                                "            </tbody>" +
                                "        </table>";
                    }

                    html = html +
                            "        <div style=\"font-weight:bold\">" +
                            "            Order count suggestion" +
                            "        </div>";

                    if (lstData2.size() > 0) {
                        html = html +
                                "        <table class=\"table table-responsive\">" +
                                "            <thead>" +
                                "                <tr>" +
                                "                    <th>Sr</th>" +
                                "                    <th>Product</th>";

                        // A separate counter, so the order table also numbers its rows from 1.
                        int j = 0;
                        if (lstData2.get(0).title.equalsIgnoreCase("ORDER COUNTS")) {
                            html = html + "    <th>" + col1 + "</th> ";
                        } else if (lstData2.get(0).title.equalsIgnoreCase("STOCK COUNTS")) {
                            html = html + "    <th>" + col2 + "</th> ";
                        }

                        html = html + "  </tr>" +
                                "            </thead>" +
                                "            <tbody>";

                        for (SMStoreStockInfo callCycle : lstData2) {
                            html = html +
                                    "  <tr>" +
                                    "    <td>" + ++j + "</td>" +
                                    "    <td>" + callCycle.attr +
                                    "       <br><h10>" + callCycle.basepackcode + "</h10>" +
                                    "    </td>" +
                                    "    <td style=\"text-align:center\">" + callCycle.value + "</td>" +
                                    "  </tr>";
                        }
                        html = html +
                                "            </tbody>" +
                                "        </table>";
                    } else {
                        html = html +
                                "<table class=\"table table-responsive\">" +
                                "            <thead>" +
                                "                <tr>" +
                                "  </tr>" +
                                "            </thead>" +
                                "            <tbody>" +
                                "  <tr>" +
                                "    <td> DATA NOT AVAILABLE</td>" +
                                "  </tr>" +
                                "            </tbody>" +
                                "        </table>";
                    }

                    html = html +
                            "    </div>" +
                            "</body>" +

                            "</html>";

                    // The helper writes the HTML to a file and returns it for onPostExecute to
                    // share.
                    file = FileUtils.writeStringToHtmlFile(html);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Both sync flags are cleared before the status is marked Complete.
                SMSyncManager.mSyncCancelled = false;
                SMSyncManager.mSyncError = false;
                SMSyncManager.getInstance(activity).UpdateSyncStatus(SyncStatusType.Complete, activity.getString(R.string.loading));
                // If the fragment has detached, the status is still reset through the captured
                // activity, but no share or toast follows.
                if (getActivity() == null) {
                    return;
                }

                if (lstData1.size() > 0 || lstData2.size() > 0) {
                    // A file that was not created, or does not exist, gives a toast instead of a
                    // share.
                    if (file.exists()) {
                        FileUtils.shareFile(getActivity(), file);
                    } else {
                        try {
                            Toast.makeText(getActivity(), "File not generated to share!", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        }

                    }
                } else {
                    Toast.makeText(getActivity(), "Data not available to share!", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * Single-date picker (type 1) opened on today; its selection also arrives in onSelect.
     */
    private void openOneDayPicker() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerBuilder(getActivity(), this)
                .pickerType(1)
                .headerColor(R.color.colorPrimary)
                .selectionColor(R.color.colorPrimary)
                .todayLabelColor(R.color.colorPrimary)
                .dialogButtonsColor(R.color.colorPrimary)
                .date(calendar)
                .build()
                .show();
    }

    /**
     * Multi-date picker (type 2) with today pre-selected. Because getDisabledDays returns an empty
     * list, today is the only pre-selected day and no day is disabled.
     */
    private void openManyDaysPicker() {
        Calendar calendar = Calendar.getInstance();
        List<Calendar> daysList = new ArrayList<>(getDisabledDays());
        daysList.add(calendar);

        new DatePickerBuilder(getActivity(), this)
                .pickerType(2)
                .headerColor(R.color.colorPrimary)
                .selectionColor(R.color.colorPrimary)
                .todayLabelColor(R.color.colorPrimary)
                .dialogButtonsColor(R.color.colorPrimary)
                .selectedDays(daysList)
                .disabledDays(getDisabledDays())
                .build()
                .show();
    }

    /**
     * Builds a new empty list on each call.
     */
    private List<Calendar> getDisabledDays() {
        List<Calendar> calendars = new ArrayList<>();
        return calendars;
    }

    /**
     * Passes the picked dates to the page at the current position; this relies on that page being
     * registered and being an SAFragmentStockInfo.
     */
    @Override
    public void onSelect(List<Calendar> calendars) {
        ((SAFragmentStockInfo) tabAdapter.getRegisteredFragment(viewPager.getCurrentItem())).setSelectededDates(calendars);
    }
}
