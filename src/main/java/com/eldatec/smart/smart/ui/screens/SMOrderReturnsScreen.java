/*
 * Fragment that shows a tabbed returns screen for the current store. onCreateView finds the tab
 * and pager views, then resolves the project id, store code, call-cycle store type and task id,
 * and fills the titles list before the adapter is built, because the adapter reads those titles
 * and values. The list always holds a SUMMARY page and also holds a DETAILS page when screenType
 * is "ReturnTab". Each page fragment receives the same project, sales type, store type, business
 * unit, ship-to and ticket values. Selecting a tab moves the pager and then notifies an optional
 * refresh listener.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SMOrderReturnsScreen extends Fragment {
    public ViewPager pager;
    ViewPagerAdapter adapter;
    private SMOrderTrackingScreen.TabsPagerAdapter tabAdapter;
    private TabLayout tabs;
    // Entries are "key:page title"
    private List<String> titles = new ArrayList<>();
    private String TAG = SMOrderReturnsScreen.class.getSimpleName();
    private StyleInitializer style;
    private PlexiceDBHelper pdbh;
    public String task, selTask = "";
    public String selStoreCode;
    /**
     * salesType is fixed at "RTN" and passed to both pages; storeType stays "" unless initVals
     * finds a call-cycle record.
     */
    public String salesType = "RTN",storeType="";
    public BaseForm baseForm;
    private String storeCode, taskId;
    private String mUserAccountId;
    private String mUserName;
    private String projectId,businessUnit,shipToID,ticketNo,screenType;
    private SMCallcycle smCallcycle;
    private FragmentRefreshListener listener;

    /**
     * projectId is taken from baseForm only when it is non-empty, so it may still be null here;
     * initVals fills it in later.
     */
    public SMOrderReturnsScreen(BaseForm baseForm, String businessUnit, String shipToID,String ticketNo,String screenType) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
        this.businessUnit = businessUnit;
        this.shipToID = shipToID;
        this.ticketNo = ticketNo;
        this.screenType = screenType;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        AppData.getInstance().mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        View rootView = inflater.inflate(R.layout.fragment_order_tracking, container, false);

        // The order matters: initVals must run before setupViewPager because the adapter reads
        // titles, projectId and storeType.
        initViews(rootView);
        initVals();
        styleScreen(rootView);
        setupViewPager(pager);
        setPagerListener();
        return rootView;
    }

    private void initViews(View rootView) {
        tabs = rootView.findViewById(R.id.order_tab);
        pager = rootView.findViewById(R.id.order_pager);

    }

    /**
     * Reads the user id and user name from the records with Id 1 inside one transaction. Any
     * exception returns silently and leaves the fields unset. The finally block closes the Realm
     * instance whenever one was opened.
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
                    UserCredentials loggedinUserCreds = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = loggedinUserCreds.getUsername();

                }
            });
        } catch (Exception e) {
            return;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initVals() {
        // Reuses a helper that is already set; otherwise it takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        String newTask = baseForm.mpCont.get("Task2");
        selTask = baseForm.selectedTask;
        selStoreCode = baseForm.selStoreCode;
        // projectId is resolved in order: the constructor value, then AppData.selectedProjectId,
        // then baseForm.projectInfo. The last source is also written back to AppData.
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

        storeCode = baseForm.mpCont.get("Storecode");
        // selStoreCode takes precedence over the "Storecode" container value. Single quotes are
        // doubled for the SQL literal, so O'Neil becomes O''Neil, and the table name carries the
        // project id, so project 12 queries CALLCYCLE_12.
        if (!TextUtils.isEmpty(selStoreCode)) {
            String query = "SELECT * FROM CALLCYCLE_" + projectId + " WHERE storecode='" + selStoreCode.replace("'", "''") + "'";
            smCallcycle = CallcycleHelper.getSelectedCallcycleStore(query);
        } else if (!TextUtils.isEmpty(storeCode)) {
            String query = "SELECT * FROM CALLCYCLE_" + projectId + " WHERE storecode='" + storeCode.replace("'", "''") + "'";
            smCallcycle = CallcycleHelper.getSelectedCallcycleStore(query);
        }

        if (smCallcycle != null)
            storeType = smCallcycle.storeType;
        // The task id uses the container store code, not selStoreCode, together with the container
        // value of the clicked button.
        taskId = pdbh.getTaskId(storeCode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
        AppData.getInstance().mainActivity.toolbar.setTitle("RETURNS SUMMARY");
        AppData.getInstance().mainActivity.removeBottomMenu();

        // The list is cleared because onCreateView can run again when the view is recreated;
        // without this, the tabs would repeat.
        titles.clear();
        titles.add("SUMMARY:SUMMARY");
        // The match ignores case, so "returntab" also adds DETAILS and the screen has two pages
        // instead of one.
        if(screenType.equalsIgnoreCase("ReturnTab"))
            titles.add("DETAILS:DETAILS");
    }

    private void styleScreen(View rootView) {
        style = StyleInitializer.getInstance(getActivity());
    }

    private void setupViewPager(ViewPager viewPager) {
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        // The TabLayout builds its tabs from the adapter's getPageTitle values.
        tabs.setupWithViewPager(pager);
        adapter = new ViewPagerAdapter();
        pager.setAdapter(adapter);
    }

    private void setPagerListener(){
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Fragment page = adapter.getItem(position);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab tap moves the pager to the same index before the listener refreshes.
                pager.setCurrentItem(tab.getPosition());
                if (getListener() != null)
                    getListener().onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Built on the child fragment manager, so the page fragments belong to this fragment and not
     * to the activity.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        Fragment fragment = null;

        public ViewPagerAdapter() {
            super(getChildFragmentManager());

        }

        @Override
        public Fragment getItem(int position) {
            // The part before the colon chooses the page type, so "DETAILS:DETAILS" gives
            // "DETAILS"; an entry without a colon is used whole.
            String title = null;
            if (titles.get(position).contains(":"))
                title = titles.get(position).split("\\:")[0];
            else
                title = (titles.get(position));
            // A key that matches neither case leaves the field unchanged, so the fragment from the
            // previous call is returned.
            switch (title) {
                case "SUMMARY":
                    fragment = SMOrderReturnSummary.newInstance(projectId,baseForm, salesType, storeType,businessUnit, shipToID, ticketNo,screenType);
                    break;
                case "DETAILS":
                    fragment = SMFragmentSerialOrderDetails.newInstance(projectId,baseForm, salesType,storeType, businessUnit, shipToID, ticketNo);
                    break;
            }

            return fragment;
        }


        @Override
        public int getCount() {
            // The page count follows titles, so it is 1 or 2.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The part after the colon is the visible label, so "SUMMARY:SUMMARY" shows "SUMMARY".
            if (titles.get(position).contains(":"))
                return titles.get(position).split("\\:")[1];
            else
                return (titles.get(position));
        }

    }

    /**
     * Callback that runs after a tab is selected.
     */
    interface FragmentRefreshListener {
        void onRefresh();
    }

    public SMOrderReturnsScreen.FragmentRefreshListener getListener() {
        return listener;
    }

    /**
     * The listener may be null; the tab handler checks for null before calling it.
     */
    public void setListener(SMOrderReturnsScreen.FragmentRefreshListener listener) {
        this.listener = listener;
    }
}
