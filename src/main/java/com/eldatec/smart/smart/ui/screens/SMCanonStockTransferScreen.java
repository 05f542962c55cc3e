/*
 * Hosts the stock transfer summary as a tabbed pager of summary fragments, plus a button that
 * opens the new-transfer screen. onCreateView runs a fixed sequence. It finds the views, applies
 * colours, reads the signed-in user from Realm and resolves the project and store codes. It then
 * loads tab definitions from the database and sets up tabs, listeners, language and menu. Each
 * tab's key and title come from "key|title" entries. Every page is a summary fragment given its
 * key plus the project, user and store values, and selecting a page asks that fragment to reload
 * its data list.
 */
package com.eldatec.smart.smart.ui.screens;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.ui.fragments.SMFragmentCanonStockTransferSummary;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SMCanonStockTransferScreen extends Fragment implements View.OnClickListener, SMFragmentCanonStockTransferSummary.Communicator {

    private static final String TAG = "SMCanonStockTransferScreen";

    private View rootView;

    private ViewPager viewPager;
    private FloatingActionButton fabNewStockTransfer;

    private TabLayout tabs;
    private ArrayList<String> lstTabs = new ArrayList<>();
    private ArrayList<String> lstTab1 = new ArrayList<>();
    private ArrayList<String> lstTab2 = new ArrayList<>();

    private TabsPagerAdapter tabAdapter;

    private PlexiceDBHelper pdbh;

    private FrameLayout containerView;
    private BaseForm baseForm;
    private Screen screen;

    private StyleInitializer styles;

    private String mUserAccountId;
    private String mUserDisplayName;
    private String mUserName;

    private String storeCode;

    private String projectId;

    public SMCanonStockTransferScreen() {
        super();
        // Required empty public constructor
    }

    /**
     * The project id is taken from the form only when it is non-empty; otherwise it stays null for
     * initVals to resolve.
     */
    public SMCanonStockTransferScreen(FrameLayout containerView, BaseForm baseForm, Screen screen) {
        super();
        this.containerView = containerView;
        this.baseForm = baseForm;
        this.screen = screen;

        if (baseForm != null && baseForm.projectInfo != null) {
            if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                this.projectId = baseForm.projectInfo.projectId;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_smstock_transfer_screen, container, false);

        // The order matters: styleScreen colours the pager found by initViews, initVals needs the
        // user account id read by getRealmObjects, and getFlags needs the helper and project id
        // set by initVals.
        initViews();

        styleScreen(rootView);

        getRealmObjects();

        initVals();
        getFlags();
        setupTabs();
        initListeners();
        initLanguage();
        initMenu();

        return rootView;
    }

    private void initViews() {
        viewPager = rootView.findViewById(R.id.pager);
        fabNewStockTransfer = rootView.findViewById(R.id.fabNewStockTransfer);

        tabs = rootView.findViewById(R.id.tabs);
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        // The style value is trimmed before parsing, so a stored " #FFFFFF " becomes "#FFFFFF";
        // parseColor throws on a string it cannot read.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        viewPager.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    public void getRealmObjects() {

        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            // Both lookups fetch the record whose Id is 1. Any exception, such as one caused by a
            // missing record, is swallowed and leaves the user fields null.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realmObj) {

                    AuthDetailModel authModel = realmObj.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();

                    mUserAccountId = String.valueOf(authModel.getUserId());
                    mUserDisplayName = authModel.getDisplayName();

                    UserCredentials userModel = realmObj.where(UserCredentials.class)
                            .equalTo("Id", 1).findFirst();
                    mUserName = userModel.getUsername();
                }
            });

        } catch (Exception e) {

        } finally {
            // The instance is closed only if getDefaultInstance succeeded.
            if (realm == null) return;
            realm.close();
        }
    }

    private void initVals() {

        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.toolbar.setTitle("Stock Transfer Summary");
        }
        pdbh = pdbh != null ? pdbh : AppData.getInstance().dbHelper;

        // The project id is chosen in this order: the value from the constructor, then the
        // app-wide selected project, then the form's project, which is also written back as the
        // app-wide selection.
        if (TextUtils.isEmpty(projectId)) {
            if (!TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                projectId = AppData.getInstance().selectedProjectId;
            } else {
                if (baseForm != null && baseForm.projectInfo != null) {
                    if (baseForm.projectInfo.projectId != null) {
                        AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                        projectId = baseForm.projectInfo.projectId;
                    }
                }
            }
        }

        // With no form, no selected store code, or a selected store code equal to the user account
        // id ignoring case, the store code becomes the user account id; otherwise it is the
        // selected store code.
        if (baseForm == null || baseForm.selStoreCode == null || baseForm.selStoreCode.equalsIgnoreCase(mUserAccountId)) {
            storeCode = mUserAccountId;
        } else {
            storeCode = baseForm.selStoreCode;
        }
    }

    private void getFlags() {

        // Tab definitions live in a per-project type table, which for project "12" is "TYPE_12".
        // Without that table, lstTabs stays as it was, which is empty on first run.
        if (pdbh.tableExists("TYPE_" + projectId)) {
            lstTabs = pdbh.getTypeReasons(projectId, "StockTransferTabs");
        }
    }

    private void setupTabs() {

        lstTab1.clear();
        lstTab2.clear();

        // With no configured tabs, two defaults are used: Pending and History.
        if (lstTabs.size() <= 0) {
            lstTabs.add("StockPending|Pending");
            lstTabs.add("StockHistory|History");
        }

        for (String tab : lstTabs) {
            if (!tab.contains("|"))
                continue;

            // Splits on a pipe with any surrounding spaces and keeps trailing empties. For
            // example, "StockPending | Pending" gives key "StockPending" and title "Pending", and
            // "A|" gives key "A" and an empty title.
            String[] tabExtract = tab.split("\\s*\\|\\s*", -1);

            String f = tabExtract[0];
            String s = tabExtract[1];

            lstTab1.add(f);
            lstTab2.add(s);

        }

        setTabView();
    }

    public void setTabView() {

        // The mode depends on the raw entry count, not on how many entries had a pipe: one entry
        // or more than two scroll, while zero or exactly two are fixed.
        if (lstTabs.size() > 2) {
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else if (lstTabs.size() == 1) {
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabs.setTabMode(TabLayout.MODE_FIXED);
        }
        // The tab layout is linked before the adapter is set, and it picks up the tab titles once
        // setTabAdapter attaches the adapter.
        tabs.setupWithViewPager(viewPager);
        // The adapter uses the child fragment manager, which needs this fragment to be attached,
        // so it is only created when isAdded is true.
        if (isAdded())
            setTabAdapter();
        if (lstTabs.size() > 0) {
            // The offscreen limit equals the entry count, so every tab page is kept alive once
            // created.
            viewPager.setOffscreenPageLimit(lstTabs.size());
        }

        initPagerListener();
    }

    private void setTabAdapter() {

        tabAdapter = new TabsPagerAdapter();

        viewPager.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();

        viewPager.setCurrentItem(0);
    }

    private void initPagerListener() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // pageFragmentList is filled in the order in which getItem created fragments, and
                // the selected position is used as an index into it.
                if (tabAdapter.pageFragmentList != null) {
                    if (tabAdapter.pageFragmentList.size() > position && tabAdapter.pageFragmentList != null) {
                        tabAdapter.pageFragmentList.get(position).loadDataList();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initListeners() {
        fabNewStockTransfer.setOnClickListener(this);
    }

    private void initLanguage() {
        LanguageUtils.initLanguage(getActivity());
    }

    private void initMenu() {
        // Skipped when baseForm is null. This screen clears the shared menus and has no bottom
        // menu.
        if (baseForm == null) return;
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();

        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.fabNewStockTransfer) {

            // This expects baseForm and containerView from the three-argument constructor, and the
            // new screen receives the resolved store code.
            SMNewCanonStockTransferScreen smNewCanonStockTransferScreen = new SMNewCanonStockTransferScreen(baseForm, containerView, storeCode);
            //move to new fragment
            FragmentTransaction ft = baseForm.smScreenManager.manager.beginTransaction();  // Start the transaction
            ft.replace(containerView.getId(), smNewCanonStockTransferScreen);
            ft.addToBackStack("Stock Transfer");

            // The main activity's added-fragment count is raised before committing, to match this
            // new back-stack entry.
            AppData.getInstance().mainActivity.addedFragmentCount++;

            ft.commit();  // complete the changes added above
        }
    }

    @Override
    public void refreshSummary() {

    }

    @Override
    public void refreshTabs() {

    }

    /**
     * Creates one summary fragment per tab key through the child fragment manager, titles pages
     * from lstTab2 and tracks live fragments by position.
     */
    class TabsPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Holds fragments in creation order, and the list only ever grows.
         */
        List<SMFragmentCanonStockTransferSummary> pageFragmentList = new ArrayList<>();

        /**
         * Filled in instantiateItem and emptied in destroyItem, so it holds only the fragments
         * currently attached to the pager.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<>();

        public TabsPagerAdapter() {
            super(SMCanonStockTransferScreen.this.getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {

            SMFragmentCanonStockTransferSummary stockTransferScreenFragment = SMFragmentCanonStockTransferSummary.newInstance(baseForm, containerView, lstTab1.get(position), projectId, mUserAccountId, mUserName, storeCode);

            pageFragmentList.add(stockTransferScreenFragment);

            return stockTransferScreenFragment;
        }

        @Override
        public int getCount() {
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

        /**
         * Returns null for a position with no live fragment.
         */
        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }
    }
}
