/*
 * A fragment that shows a project's map-type menus as tabs, one map screen per tab, and asks the
 * sync manager for HTML downloads when the project's media is missing or incomplete. onCreateView
 * runs a fixed sequence. It registers with EventBus, reads the user id and name from Realm,
 * resolves the project id, and then checks for the menu table, so the user and project values are
 * set before they build table names and download requests. GenericDownloadEvent messages re-run
 * the menu check and may insert a reference record. The bottom navigation items route logout,
 * sync, refresh and help to the delegate, the sync manager or the main activity.
 */
package com.eldatec.smart.empowerment.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.empowerment.helpers.EMUMapMasterHelper;
import com.eldatec.smart.empowerment.model.EMUMenuMaster;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMMediaMetaDetail;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.BottomMenuObject;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the tab strip and pager. The tabs are built only after the project's menu table exists,
 * either during view creation or after a completed download event.
 */
public class EMUHomeScreen extends Fragment {
    private static final String TAG = "EMUHomeScreen";

    private ViewGroup fragmentView;
    /**
     * Passed unchanged into every EMUMapScreen the pager creates.
     */
    private Screen scrn;
    private BaseForm baseForm;

    private StyleInitializer styles;
    private TabLayout tabs;
    private ViewPager pager;
    private TabsPagerAdapter tabAdapter;

    /**
     * Resolved in the constructor when the form carries a non-empty id, otherwise in initVals. It
     * forms the table names and Realm filters, so it must be set before checkMenuDownloaded runs.
     */
    private String projectId;

    /**
     * Serves as both the SharedPreferences file name and the boolean key written by
     * addSharedPreference.
     */
    public static final String SCREEN_LOADED_WITH_MAP = "map_loaded";

    /**
     * Receives the sync and logout actions from the bottom menu. Every use is null-checked, so a
     * fragment built without one ignores those taps.
     */
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate;

    //sync
    private String mUserName;
    /**
     * Filled by getRealmObjects from the auth record and sent as the account id in HTML download
     * requests.
     */
    private String mUserAccountId;

    /**
     * Set only when the per-project menu table exists. It holds USER rows whose menu type contains
     * MAP, in sort order, one per tab.
     */
    private ArrayList<EMUMenuMaster> lstMenus;

    /**
     * Taken lazily from AppData in initVals, and reused after that.
     */
    private PlexiceDBHelper db;

    /**
     * Clears the form's selected task, and keeps the form's project id only when it is non-empty.
     * An empty id is left for initVals to resolve from AppData.
     */
    public EMUHomeScreen(BaseForm baseForm, Screen scrn, ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate) {
        baseForm.selectedTask = null;

        this.baseForm = baseForm;

        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            projectId = baseForm.projectInfo.projectId;
        this.scrn = scrn;
        this.delegate = delegate;
    }

    /**
     * Leaves every field unset, so initMenu skips the form menu and initVals relies on AppData for
     * the project id.
     */
    public EMUHomeScreen(BaseForm form, Screen screen) {

    }

    public EMUHomeScreen() {

    }

    /**
     * The calls run in a required order: views before tabs, Realm user data before download
     * requests, and initVals before checkMenuDownloaded, which reads projectId.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        this.fragmentView = (ViewGroup) inflater.inflate(R.layout.fragment_emhome_screen, container, false);
        initViews(this.fragmentView);
        getRealmObjects();
        initMenu();
        styleScreen(this.fragmentView);
        initVals();
        checkMenuDownloaded();
        return this.fragmentView;
    }

    private void initViews(View rootview) {
        tabs = (TabLayout) rootview.findViewById(R.id.tabs);
        pager = (ViewPager) rootview.findViewById(R.id.pager);
    }

    /**
     * Reads the user id and username from the Realm records whose Id is 1, inside one transaction.
     * Any exception, such as a missing record, is caught and ignored, which leaves both fields
     * null. The instance is closed in finally whether the read succeeds or not.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials loginCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = loginCredentials.getUsername();
                }
            });

        } catch (Exception e) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for
     * other strings. The value is trimmed first so stray spaces do not fail the parse.
     */
    private void styleScreen(View rootview) {
        styles = StyleInitializer.getInstance(getActivity());
        String backgroundColor = styles.getStyles().get("BackgroundColor");

        rootview.setBackgroundColor(Color.parseColor(backgroundColor.trim()));
    }

    /**
     * Priority order is the id already held, then AppData.selectedProjectId, then the form's
     * project id. The form's id is also copied into AppData so later screens share it.
     */
    private void initVals() {
        db = db == null ? AppData.getInstance().dbHelper : db;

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
     * Builds the per-project table name, so project "42" gives "EMUMENUMASTER_42". When that table
     * exists, the map menus load and the tabs are built.
     */
    private void checkMenuDownloaded() {
        String tableName = "EMUMENUMASTER_" + projectId;
        boolean isTableAvailbale = AppData.getInstance().dbHelper.tableExists(tableName);
        if (isTableAvailbale) {
            lstMenus = EMUMapMasterHelper.getMenuMaster(db, projectId, " WHERE upper(type)='USER' AND UPPER(menutype) like '%MAP%' order by sortorder ");
            setTabView();
        }

        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            // Requests HTML menu downloads when the project has no media rows, or when any row is
            // still incomplete. For example, 3 rows with 1 marked Complete false triggers a
            // request, while 3 complete rows do not. Errors are printed and the Realm instance is
            // still closed.
            int count = (int) realm.where(SMMediaMetaDetail.class).equalTo("ProjectID", projectId).count();
            if (count > 0) {
                int countPendingZip = (int) realm.where(SMMediaMetaDetail.class).equalTo("ProjectID", projectId).equalTo("Complete", false).count();
                if (countPendingZip > 0) {
                    SMSyncManager.getInstance(getActivity()).getHtmlForInserts(mUserAccountId, String.valueOf(projectId), 2, " AND UPPER(type) = 'USER' AND menutype = 'html' ");
                }
            } else {
                SMSyncManager.getInstance(getActivity()).getHtmlForInserts(mUserAccountId, String.valueOf(projectId), 2, " AND UPPER(type) = 'USER' AND menutype = 'html' ");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Reapplies the form menu each time the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        initMenu();
    }

    /**
     * Clears the form's menu lists before adding command 1024 and pushing the result to the
     * activity. Without the clears, items would repeat on every resume.
     */
    private void initMenu() {
        if (baseForm != null) {
            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();
            baseForm.addCommand(1024);
            baseForm.setMenuForActivity();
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

    /**
     * Pairs with the registration in onCreateView, so events stop reaching a fragment whose views
     * are gone.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Unregisters from EventBus, so no further download events reach this fragment once its tabs
     * exist. The offscreen limit equals the tab count, so with 3 menus all 3 map pages stay alive
     * while the user swipes.
     */
    public void setTabView() {
        EventBus.getDefault().unregister(this);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setupWithViewPager(pager);
        setTabAdapter();
        if (lstMenus.size() > 0) {
            pager.setOffscreenPageLimit(lstMenus.size());
        }
        initPagerListener();
    }

    /**
     * Creates a new adapter over the current menu list on each call, replacing any earlier adapter
     * on the pager.
     */
    private void setTabAdapter() {
        tabAdapter = new TabsPagerAdapter(lstMenus);
        pager.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();
    }

    private void initPagerListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                tabAdapter.getRegisteredFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Serves the tab pages through the child fragment manager, so the pages belong to this
     * fragment. It also tracks the live page fragments by position.
     */
    private class TabsPagerAdapter extends FragmentStatePagerAdapter {
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        public TabsPagerAdapter(ArrayList<EMUMenuMaster> lstTabs) {
            super(getChildFragmentManager());
            this.lstTabs = lstTabs;
        }

        public ArrayList<EMUMenuMaster> lstTabs = new ArrayList<>();
        private Fragment frag1 = null;

        @Override
        public void destroyItem(View container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int pos) {

            // Builds a new map page for each position from the menu at the same index, passing its
            // title and menu type. lstMenus is the same list the adapter was given.
            frag1 = EMUMapScreen.newInstance(baseForm, scrn, getPageTitle(pos), lstMenus.get(pos).getMenuType());

            return frag1;
        }

        @Override
        public int getCount() {
            // The page count is the number of map menus. An empty list gives a pager with no
            // pages.
            return lstTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return lstTabs.get(position).getMenuname();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        // Register the fragment when the item is instantiated
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Records the fragment at its position. destroyItem removes it, so
            // getRegisteredFragment returns null for pages not currently instantiated.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        // Unregister when the item is inactive
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        // Returns the fragment for the position (if instantiated)
        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }
    }

    /**
     * Runs on the main thread. It marks the screen-loaded preference true for every status, but
     * acts further only on Complete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(GenericDownloadEvent messageEvent) {
        addSharedPreference(true);
        if (messageEvent.getStatus() == SyncStatusType.Complete) {
            checkMenuDownloaded();
            // For project 7 this checks the table "QUESTION_7". The reference record is inserted
            // only when that table exists, no record exists yet for the store, and the mandatory
            // master for the store is downloaded.
            String tableName = "QUESTION_" + String.valueOf(messageEvent.getProjectId());
            boolean isTableAvailbale = AppData.getInstance().dbHelper.tableExists(tableName);
            if (isTableAvailbale && (!AppData.getInstance().dbHelper.isReferenceRecAvail(messageEvent.getStoreCode(), String.valueOf(messageEvent.getProjectId())))
                    && QuestionResponseHelper.isMandatoryMasterDownloaded(String.valueOf(messageEvent.getProjectId()), " WHERE storecode= '" + messageEvent.getStoreCode() + "' limit 1")) {
                insertTaskCategoriesInReferenceTable(messageEvent.getStoreCode(), String.valueOf(messageEvent .getProjectId()));
            }
        }
    }

    /**
     * Reads the username from the Realm credentials record with Id 1 and closes Realm before the
     * database insert. A missing record makes getUsername throw.
     */
    private void insertTaskCategoriesInReferenceTable(String storeCode, String projectId) {
        Realm realm = Realm.getDefaultInstance();
        UserCredentials credentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
        String username = credentials.getUsername();
        realm.close();
        AppData.getInstance().dbHelper.insertReferenceTable(username, storeCode, projectId);
    }

    /**
     * Builds four items with ids 100 to 103 and order 1 to 4, all sharing bottomMenuClickListener.
     * It is reached only through setBottomMenuForActivity(true).
     */
    private void initBottomMenu() {
        bottomMenuObject = new BottomMenuObject();
        bottomMenuObject.clear();
        BottomMenuObject.BottomMenuObjectItem menuLogoutItem = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.logout), bottomMenuClickListener, 100, R.drawable.ic_menu_logout, 1, false);

        bottomMenuObject.addMenuItem(menuLogoutItem);

        BottomMenuObject.BottomMenuObjectItem menuSyncDataItem = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.sync), bottomMenuClickListener, 101, R.drawable.ic_menu_sync, 2, false);

        bottomMenuObject.addMenuItem(menuSyncDataItem);

        BottomMenuObject.BottomMenuObjectItem menuRefreshDataItem = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.refresh), bottomMenuClickListener, 102, R.drawable.ic_menu_refresh, 3, false);
        bottomMenuObject.addMenuItem(menuRefreshDataItem);

        BottomMenuObject.BottomMenuObjectItem menuHelpItem = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.help), bottomMenuClickListener, 103, R.drawable.ic_menu_help, 4, false);
        bottomMenuObject.addMenuItem(menuHelpItem);

        setBottomMenuForActivity();
    }

    public void setBottomMenuForActivity() {
        setBottomMenuForActivity(false);
    }

    /**
     * Acts only when the main activity is set and the menu holds items. It casts getActivity() to
     * PlexiceActivity, so the fragment must be attached to that activity. Each non-popup item gets
     * the shared click delegate, and the same navigation listener is set on the activity's bar.
     */
    public void setBottomMenuForActivity(boolean isRefresh) {

        if (isRefresh) {
            initBottomMenu();
        }

        if (AppData.getInstance().mainActivity != null && bottomMenuObject != null && bottomMenuObject.menuList != null && bottomMenuObject.menuList.size() > 0) {
            for (int i = 0; i < bottomMenuObject.menuList.size(); i++) {
                if (!bottomMenuObject.menuList.get(i).isPopupMenu()) {
                    ((PlexiceActivity)getActivity()).bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavigationSelected);
                    bottomMenuObject.menuList.get(i).setMenuObjectItemDelegate(bottomMenuClickListener);
                }
            }
        }
    }

    private BottomMenuObject bottomMenuObject;


    /**
     * Dispatches by menu id: 101 sync, 102 forced master download for the current project, 100
     * logout, and 103 help. Any other id shows a toast.
     */
    private BottomMenuObject.BottomMenuObjectItemDelegate bottomMenuClickListener = new BottomMenuObject.BottomMenuObjectItemDelegate() {

        @Override
        public void chooseMenu(BottomMenuObject.BottomMenuObjectItem menuObjectItem) {

            if (menuObjectItem.getMenuID() == 101) {
                if (delegate != null) {
                    delegate.syncHandler();

                }
            } else if (menuObjectItem.getMenuID() == 102) {
                SMSyncManager.getInstance(getContext()).initGenericMasterDownloading(projectId, true);
            } else if (menuObjectItem.getMenuID() == 100) {
                if (delegate != null) {
                    delegate.logout();
                }
            } else if (menuObjectItem.getMenuID() == 103) {
                AppData.getInstance().mainActivity.showHelpMenu("E1");
            } else {
                Toast.makeText(getContext(), "No Click Assigned Yet", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Handles the same ids as bottomMenuClickListener, plus 106 and 107, which leave for the main
     * menu. Both require a delegate to be set. Returning true marks the tapped item as selected,
     * including ids that no case handles.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavigationSelected = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case 100:
                    if (delegate != null) {
                        delegate.logout();
                    }
                    break;
                case 101:
                    if (delegate != null) {
                        delegate.syncHandler();
                    }
                    break;
                case 102:
                    SMSyncManager.getInstance(getContext()).initGenericMasterDownloading(projectId, true);
                    break;
                case 103:
                    AppData.getInstance().mainActivity.showHelpMenu("E1");
                    break;
                case 106:

                    if (delegate != null) {
                        AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                        AppData.getInstance().mainActivity.reDirectToMenuScreens();
                    }
                    break;
                case 107:
                    if (delegate != null) {
                        AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * Writes one boolean into a private preferences file. apply() stores it in memory at once and
     * writes to disk asynchronously.
     */
    private void addSharedPreference(boolean isScreenOpen) {
        SharedPreferences sp = getContext().getSharedPreferences(EMUHomeScreen.SCREEN_LOADED_WITH_MAP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(EMUHomeScreen.SCREEN_LOADED_WITH_MAP, isScreenOpen);
        editor.apply();
    }


}
