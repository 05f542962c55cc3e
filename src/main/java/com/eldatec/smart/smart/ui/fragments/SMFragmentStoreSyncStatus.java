/*
 * Builds a per-store table of assigned, completed and synced counts for the current project, with
 * a back button. onCreateView binds the layout widgets, reads the user id and user name from
 * Realm, works out the project id and its display flags, sets a row height from screen density and
 * applies style colours. If a store code was passed in, it then starts background tasks. A task
 * either sums reference rows per store (call cycles) or loads snap status for one store. The task
 * fills syncListRef or syncList and then rebuilds syncStatusList on the UI thread. Tapping a row
 * opens SMFragmentSyncStatus for that store on the back stack.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.SyncStatusHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSyncStatus;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * This is a fragment which is used to show store level call cycle & snap level sync status
 *
 */
public class SMFragmentStoreSyncStatus extends Fragment {

    /**
     * Set to the hosting activity in onCreateView and used as the context for every row view built
     * at runtime.
     */
    private Context mCtx;
    private Context aCtx;
    /**
     * Holds the detail fragment most recently opened by tapping a row.
     */
    public Fragment fragment = null;

    /**
     * Dismisses any loading popup still showing, so it does not stay on screen after this
     * fragment's views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    private View rootView;
    private LinearLayout storeLayout;
    private RelativeLayout scroll_layout, btn_layout;
    private Button back;
    private TextView titlestoreattendanceuserid;
    private TextView txtDate;
    private LinearLayout status_header, syncStatusList;
    private TextView txtTask, txtAg, txtCo, txtSy;
    private LinearLayout.LayoutParams params;
    /**
     * Record read back from the tapped snap row's tag just before opening its detail screen.
     */
    private SMSyncStatus smSyncStatusTask;
    /**
     * Record read back from the tapped call-cycle row's tag just before opening its detail screen.
     */
    private SMReferenceTable smReferenceTableTask;
    private PlexiceDBHelper pdbh;
    /**
     * Written by AsyncSnapUIGeneration on a background thread and read by generateSnapSyncStatusUI
     * on the UI thread after the task finishes.
     */
    private ArrayList<SMSyncStatus> syncList;
    private ArrayList<SMCallcycle> callCycleList;
    /**
     * Minimum row height in pixels, set by getDisplayMetrics before any rows are built.
     */
    private int fieldHeight;
    private StyleInitializer styles;
    public FragmentManager manager;
    /**
     * Single popup shared by both task types; showLoading dismisses an existing one first, so
     * overlapping tasks leave at most one on screen.
     */
    public PopupLoadingbar loadingView;
    /**
     * Per-store sums from the reference query; cleared in onPreExecute and replaced in
     * doInBackground of AsyncUIGeneration.
     */
    private ArrayList<SMReferenceTable> syncListRef = new ArrayList<>();
    Realm mRealm;
    private String mUserName, mUserAccountId;
    /**
     * Ends up holding the last non-null store code visited by the loop in initStatus.
     */
    private String storecode = "";
    /**
     * All three start false and stay false when there is no project id or its type table does not
     * exist.
     */
    private boolean isSyncStatusDate = false, isSyncStatusDateTime = false, isVisitorReloadStores = false;
    /**
     * Row record being built in the current loop pass; click handlers read the view tag instead
     * because this field is overwritten by the next pass.
     */
    private SMReferenceTable sync;
    private SMSyncStatus syncSnap;
    BaseForm baseForm;
    private Screen scrn;
    private String projectId;
    FrameLayout containerView;
    /**
     * A non-null value is what lets onCreateView call initStatus.
     */
    private String storeCode;
    /**
     * "SummarisedStoreStatusSnap", in any letter case, selects the snap path; any other value
     * selects the call-cycle path.
     */
    private String syncTpe;
    /**
     * Shown as the toolbar title by initVals.
     */
    private String title;

    /**
     * No-argument constructor needed for the framework to re-create the fragment; in that case
     * storeCode stays null, so initStatus is skipped.
     */
    public SMFragmentStoreSyncStatus(){}
    /**
     * Takes the project id only when it is non-empty; otherwise initVals resolves it from shared
     * app data later.
     */
    public SMFragmentStoreSyncStatus(BaseForm baseForm, Screen scrn, FrameLayout layout,
                                     String storeCode, String syncTpe, String title) {

        this.baseForm = baseForm;
        this.scrn = scrn;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            this.projectId = baseForm.projectInfo.projectId;
        this.containerView = layout;
        this.storeCode = storeCode;
        this.syncTpe = syncTpe;
        this.title = title;
    }

    /**
     * Order matters: widgets must be bound before anything touches them, and getRealmObjects must
     * run before initVals, which shows mUserName. initVals sets the flags and row height that
     * initStatus and the row builders rely on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.storesyncstatus, container, false);

        mCtx = getActivity();

        initViews(rootView); // init views

        getRealmObjects(); // get realm objects

        initVals();

        styleScreen(rootView);

        if (storeCode != null)
            initStatus();

        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        back();
                    }
                }
        );
        return rootView;
    }

    private void initViews(View rootView) {
        scroll_layout =  rootView.findViewById(R.id.scroll_layout);
        btn_layout =  rootView.findViewById(R.id.btn_layout);

        status_header =  rootView.findViewById(R.id.status_header);
        syncStatusList =  rootView.findViewById(R.id.syncStatusList);
        storeLayout =  rootView.findViewById(R.id.storeLayout);

        txtDate =  rootView.findViewById(R.id.titlestoreattendancedate);
        titlestoreattendanceuserid =  rootView.findViewById(R.id.titlestoreattendanceuserid);
        txtTask =  rootView.findViewById(R.id.task);
        txtAg =  rootView.findViewById(R.id.ag);
        txtCo =  rootView.findViewById(R.id.co);
        txtSy =  rootView.findViewById(R.id.sy);

        back =  rootView.findViewById(R.id.back);
    }

    /**
     * Reads the user id and user name from the Realm records whose Id is 1, inside a transaction.
     * Any exception is swallowed, so either field can remain null. The Realm instance is closed in
     * finally on every path.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authModel = realm.where(AuthDetailModel.class).equalTo("Id",
                            1).findFirst();
                    mUserAccountId = String.valueOf(authModel.getUserId());

                    UserCredentials userCredentialsModal = realm.where(UserCredentials.class).equalTo("Id",
                            1).findFirst();
                    mUserName = userCredentialsModal.getUsername();

                }
            });
        } catch (Exception e) {
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Resolves projectId in this order: constructor value, then AppData.selectedProjectId, then
     * baseForm's project info, which is also written back to AppData. Example: constructor and
     * AppData both empty and baseForm project id "P1" leaves both set to "P1". It also sets the
     * title, resets the lists, loads flags and sets row height.
     */
    private void initVals() {
        if (baseForm != null)
            baseForm.selectedTask = "Sync";
        // Keeps an existing helper, otherwise uses the shared one from AppData.
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;

        if(TextUtils.isEmpty(projectId)){
            if(TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if(baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            }else{
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        AppData.getInstance().mainActivity.toolbar.setTitle(title);
        syncList = new ArrayList<>();
        syncListRef = new ArrayList<>();
        // get SynStatusDate flag
        initflags();
        // get device based UI params
        getDisplayMetrics();

        // When both date flags are Yes, the date-time block runs second, so its text replaces the
        // plain date.
        if (isSyncStatusDate) {
            storeLayout.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
            titlestoreattendanceuserid.setVisibility(View.VISIBLE);
            String currDate = DateUtils.getCurrentDateSlash();
            txtDate.setText(currDate);
            titlestoreattendanceuserid.setText("User ID: " + mUserName);
        }

        if (isSyncStatusDateTime) {
            storeLayout.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
            titlestoreattendanceuserid.setVisibility(View.VISIBLE);
            String currDate = DateUtils.getCurrentDateTimeWordFormat();
            txtDate.setText(currDate);
            titlestoreattendanceuserid.setText("User ID: " + mUserName);
        }
    }

    /**
     * Resets the task marker on baseForm and hands navigation to the main activity's back
     * handling.
     */
    private void back() {
        baseForm.selectedTask = "unknown";
        AppData.getInstance().mainActivity.onBackPressed();
    }

    /**
     * Each style key must be present and hold a colour string that Color.parseColor accepts;
     * otherwise view creation fails with an exception.
     */
    private void styleScreen(View r_v) {

        styles = StyleInitializer.getInstance(getActivity());

        r_v.setBackgroundColor(Color.parseColor((styles.getStyles().get(
                "BackgroundColor")).trim()));
        status_header.setBackgroundColor(Color.parseColor((styles.getStyles()
                .get("PrimaryColor")).trim()));
        back.setBackgroundColor(Color.parseColor((styles.getStyles()
                .get("PrimaryColor")).trim()));
    }

    /* Show loading bar */
    public void showLoading() {
        // Replaces rather than reuses an existing popup, dismissing the old one before showing a
        // fresh one.
        if (loadingView != null) {
            loadingView.dismiss();
            loadingView = new PopupLoadingbar(getActivity());
        } else {
            loadingView = new PopupLoadingbar(getActivity());
        }
        loadingView.ShowDialog();
    }

    /* hide Loading bar */
    public void hideLoading() {
        // Dismissing when no popup exists throws; the catch swallows it, so calling this twice or
        // before any showLoading is harmless.
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception e) {
        }
    }

    // initializes the flags for syncstatusdate, syncstatusdatetime and visitorreloadstores
    private void initflags() {

        /** Get SyncStatus Date Flags */
        if (!TextUtils.isEmpty(projectId) && pdbh.tableExists("TYPE_" + projectId)) {
            // Each flag is read from the project's type master with default "No" and is true only
            // when the stored value equals "Yes", ignoring case.
            isSyncStatusDate = pdbh.gettypemasterstring(projectId,
                    "SyncStatusDate", "No").equalsIgnoreCase("Yes");
            isSyncStatusDateTime = pdbh.gettypemasterstring(projectId,
                    "SyncStatusDateTime", "No").equalsIgnoreCase("Yes");
            isVisitorReloadStores = pdbh.gettypemasterstring(projectId,
                    "VisitorReloadStores", "No").equalsIgnoreCase("Yes");
        }
    }

    // function to initiate Store level callcycle/snap status
    private void initStatus() {
        // retrieve store status either reloaded stores or All stores
        callCycleList = new ArrayList<>();
        // With VisitorReloadStores on, only reloaded stores are listed; otherwise every call-cycle
        // store of the project.
        if (isVisitorReloadStores) {
            callCycleList = pdbh.getCallCycleDataReloaded(projectId);
        } else {
            callCycleList = pdbh.getCallCycleData("all", projectId);
        }
        // A new task is started for each call-cycle row with a non-null store code. The snap task
        // uses that code. The call-cycle task does not read it and runs the same grouped query
        // each time, so the last task to finish decides what is shown.
        ListIterator<SMCallcycle> listIterator = callCycleList.listIterator();
        // clean synlist
        syncList.clear();
        // retreive store level data
        while (listIterator.hasNext()) {
            SMCallcycle callCycle = listIterator.next();
            if (callCycle.getStorecode() != null) {
                storecode = callCycle.getStorecode();
                if (syncTpe.equalsIgnoreCase("SummarisedStoreStatusSnap")) {
                    new AsyncSnapUIGeneration().execute(callCycle.getStorecode());
                } else {
                    new AsyncUIGeneration().execute(callCycle.getStorecode());
                }
            }
        }
    }

    // asynchronously generates the UI layout
    private class AsyncUIGeneration extends
            AsyncTask<String, Void, Boolean> {
        protected ProgressDialog pdialog;
        private long time;

        @Override
        protected void onPreExecute() {
            time = System.currentTimeMillis();
            showLoading();
            syncListRef.clear();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {

            boolean result = true;
            // Exactly one parameter is expected; any other count returns false and the rows are
            // left as they were.
            if (params.length == 1) {
                // Sums assigned, completed and synced per store, joining SMReference with the
                // project's call-cycle table and skipping rows whose chstatus or thstatus is '1'.
                // Example: project id "P1" joins Callcycle_P1.
                String query = "SELECT b.storename,b.storecode, Sum(assigned) " +
                        "as assigned,Sum(completed) as completed,Sum(synced) as synced " +
                        "from SMReference a inner join Callcycle_" + projectId + " b on " +
                        "a.storecode=b.storecode where a.chstatus<>'1' AND a.thstatus<>'1' " +
                        "group by a.storecode";
                syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
            } else {
                result = false;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean results) {

            // Loading is hidden whether or not the query ran, and the rows are redrawn only on
            // success.
            hideLoading();
            if (results) {
                generateSyncStatusUI();
            }
            super.onPostExecute(results);
        }


    }

    /**
     * Loads snap status for the single store code passed in, replacing syncList, then redraws the
     * snap rows. It needs exactly one parameter to succeed.
     */
    private class AsyncSnapUIGeneration extends
            AsyncTask<String, Void, Boolean> {
        protected ProgressDialog pdialog;
        private long time;

        @Override
        protected void onPreExecute() {
            time = System.currentTimeMillis();
            showLoading();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {

            boolean result = false;
            if (params.length == 1) {

                syncList =  SyncStatusHelper.getSyncStatusSnapAtStoreLevel(
                        mUserAccountId,
                        pdbh,
                        params[0], projectId);
                result = true;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean results) {

            hideLoading();
            if (results) {
                generateSnapSyncStatusUI();
            }
            super.onPostExecute(results);
        }


    }

    // generates Store level Callcycle Status
    public void generateSyncStatusUI() {

        syncStatusList.removeAllViews();
        ListIterator<SMReferenceTable> syncListRefIterator = syncListRef.listIterator();
        while (syncListRefIterator.hasNext()) {
            sync = syncListRefIterator.next();
            LinearLayout ll = new LinearLayout(mCtx);
            // The record is stored on the row view so the shared listener can recover the exact
            // store that was tapped.
            ll.setTag(sync);
            ll.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    back.setVisibility(View.VISIBLE);
                    baseForm.selectedTask = "Sync";
                    smReferenceTableTask = (SMReferenceTable) v
                            .getTag();
                    manager = AppData.getInstance().mainActivity
                            .getSupportFragmentManager();

                    fragment = new SMFragmentSyncStatus(baseForm, scrn,
                            baseForm.layout, smReferenceTableTask.storeCode, "callcycles", "callcycles");

                    FragmentTransaction fragmentTransaction = manager
                            .beginTransaction();
                    fragmentTransaction.replace(baseForm.layout.getId(),
                            fragment);
                    fragmentTransaction
                            .addToBackStack("AttendanceStatus");
                    ((PlexiceActivity) getActivity()).addedFragmentCount++;
                    fragmentTransaction.commit();
                }
            });
            ll.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.listitem_state));
            ll.setGravity(Gravity.CENTER_VERTICAL);
            ll.setMinimumHeight(fieldHeight);
            ll.setPadding(5, 0, 0, 0);

            // Converts the pixel dimension back to sp, because setTextSize treats its argument as
            // sp. Example: 30 px at scaledDensity 2.0 gives 15 sp, which renders at 30 px again.
            float scaledPixels = getResources().getDisplayMetrics().scaledDensity;
            int txtSize = getResources()
                    .getDimensionPixelSize(R.dimen.sync_status_txt_size);
            float sp = txtSize / scaledPixels;

            TextView txtTask = new TextView(mCtx);
            txtTask.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            // Copies the header cell width so each column lines up under its heading.
            txtTask.setWidth(this.txtTask.getWidth());
            txtTask.setText(sync.getStoreName());
            txtTask.setTextAppearance(mCtx,
                    R.style.AppBaseTheme_TextView_Small);
            ll.addView(txtTask);

            TextView txtAgent = new TextView(mCtx);
            txtAgent.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            txtAgent.setText(String.valueOf(sync.assigned));
            txtAgent.setWidth(txtAg.getWidth() - 1);
            txtAgent.setTextAppearance(mCtx,
                    R.style.AppBaseTheme_TextView_Small);
            txtAgent.setGravity(Gravity.CENTER);
            ll.addView(txtAgent);

            TextView txtCompleted = new TextView(mCtx);
            txtCompleted.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            txtCompleted.setText(String.valueOf(sync.getCompleted()));
            txtCompleted.setWidth(txtCo.getWidth() - 1);
            txtCompleted.setGravity(Gravity.CENTER);
            txtCompleted.setTextSize(sp);
            // Completed colour: at least assigned is green, between 1 and assigned is yellow,
            // otherwise red. Example: assigned 5, completed 3 is yellow; assigned 0, completed 0
            // is green.
            if (sync.completed >= sync.assigned)
                txtCompleted.setTextColor(getResources().getColor(
                        R.color.dark_green));
            else if (sync.completed > 0
                    && sync.completed <= sync.assigned)
                txtCompleted.setTextColor(getResources().getColor(
                        R.color.indicator_yellow_dark));
            else
                txtCompleted.setTextColor(Color.RED);
            ll.addView(txtCompleted);

            TextView txtSynced = new TextView(mCtx);
            txtSynced.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            txtSynced.setText(String.valueOf(sync.getSynced()));
            txtSynced.setTextAppearance(mCtx,
                    R.style.AppBaseTheme_TextView_Small);
            txtSynced.setWidth(txtSy.getWidth() - 1);
            txtSynced.setGravity(Gravity.CENTER);
            txtSynced.setTextSize(sp);

            // Synced colour: green needs synced at least completed and above zero, so zero synced
            // is red even when completed is also zero. Example: completed 4, synced 2 is yellow.
            if (sync.synced >= sync.completed && sync.synced > 0)
                txtSynced.setTextColor(getResources().getColor(
                        R.color.dark_green));
            else if (sync.synced > 0 && sync.synced <= sync.completed)
                txtSynced.setTextColor(getResources().getColor(
                        R.color.indicator_yellow_dark));
            else
                txtSynced.setTextColor(Color.RED);
            ll.addView(txtSynced);

            syncStatusList.addView(ll);


            // One-pixel-high separator placed after each row.
            TextView seperator = new TextView(mCtx);
            seperator.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, 1));
            seperator.setText("_");
            seperator.setTextColor(Color.BLACK);
            seperator.setTextSize(sp);
            syncStatusList.addView(seperator);
        }
    }

    // generates Store level Snap Status
    public void generateSnapSyncStatusUI() {

        syncStatusList.removeAllViews();
        ListIterator<SMSyncStatus> listIterator = syncList.listIterator();
        while (listIterator.hasNext()) {
            syncSnap = listIterator.next();
            LinearLayout ll = new LinearLayout(mCtx);
            ll.setTag(syncSnap);
            ll.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    back.setVisibility(View.VISIBLE);

                    smSyncStatusTask = (SMSyncStatus) v
                            .getTag();
                    manager = AppData.getInstance().mainActivity
                            .getSupportFragmentManager();

                    fragment = new SMFragmentSyncStatus(baseForm, scrn,
                            baseForm.layout, smSyncStatusTask.storecode, "snaps", "snaps");

                    FragmentTransaction fragmentTransaction = manager
                            .beginTransaction();
                    fragmentTransaction.replace(baseForm.layout.getId(),
                            fragment);
                    fragmentTransaction
                            .addToBackStack("AttendanceStatus");
                    ((PlexiceActivity) getActivity()).addedFragmentCount++;
                    fragmentTransaction.commit();
                }
            });
            ll.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.listitem_state));
            ll.setGravity(Gravity.CENTER_VERTICAL);
            ll.setMinimumHeight(fieldHeight);
            ll.setPadding(5, 0, 0, 0);

            float scaledPixels = getResources().getDisplayMetrics().scaledDensity;
            int txtSize = getResources()
                    .getDimensionPixelSize(R.dimen.sync_status_txt_size);
            float sp = txtSize / scaledPixels;

            String task = syncSnap.getTask();

            TextView txtTask = new TextView(mCtx);
            txtTask.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            txtTask.setWidth(this.txtTask.getWidth());
            txtTask.setText(task);
            txtTask.setTextAppearance(mCtx,
                    R.style.AppBaseTheme_TextView_Small);
            ll.addView(txtTask);

            TextView txtAgent = new TextView(mCtx);
            txtAgent.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            txtAgent.setText(String.valueOf(syncSnap.getAssigned()));
            txtAgent.setWidth(txtAg.getWidth() - 1);
            txtAgent.setTextAppearance(mCtx,
                    R.style.AppBaseTheme_TextView_Small);
            txtAgent.setGravity(Gravity.CENTER);
            ll.addView(txtAgent);

            TextView txtCompleted = new TextView(mCtx);
            txtCompleted.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            txtCompleted.setText(String.valueOf(syncSnap.getCompleted()));
            txtCompleted.setWidth(txtCo.getWidth() - 1);
            txtCompleted.setGravity(Gravity.CENTER);
            txtCompleted.setTextSize(sp);
            // Same thresholds as the call-cycle view after parsing. Example: assigned "4",
            // completed "4" is green; completed "0" with assigned "4" is red.
            if (Integer.parseInt(syncSnap.getCompleted()) >= Integer.parseInt(syncSnap.getAssigned()))
                txtCompleted.setTextColor(getResources().getColor(
                        R.color.dark_green));
            else if (Integer.parseInt(syncSnap.getCompleted()) > 0
                    && Integer.parseInt(syncSnap.getCompleted()) <= Integer.parseInt(syncSnap.getAssigned()))
                txtCompleted.setTextColor(getResources().getColor(
                        R.color.indicator_yellow_dark));
            else
                txtCompleted.setTextColor(Color.RED);
            ll.addView(txtCompleted);

            TextView txtSynced = new TextView(mCtx);
            txtSynced.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            txtSynced.setText(String.valueOf(syncSnap.getSynced()));
            txtSynced.setTextAppearance(mCtx,
                    R.style.AppBaseTheme_TextView_Small);
            txtSynced.setWidth(txtSy.getWidth() - 1);
            txtSynced.setGravity(Gravity.CENTER);
            txtSynced.setTextSize(sp);

            // Example: completed "3", synced "3" is green; completed "3", synced "1" is yellow;
            // synced "0" is red.
            if (Integer.parseInt(syncSnap.getSynced()) >= Integer.parseInt(syncSnap.getCompleted())
                    && Integer.parseInt(syncSnap.getSynced()) > 0)
                txtSynced.setTextColor(getResources().getColor(
                        R.color.dark_green));
            else if (Integer.parseInt(syncSnap.getSynced()) > 0 && Integer.parseInt(syncSnap.getSynced()) <= Integer.parseInt(syncSnap.getCompleted()))
                txtSynced.setTextColor(getResources().getColor(
                        R.color.indicator_yellow_dark));
            else
                txtSynced.setTextColor(Color.RED);
            ll.addView(txtSynced);

            syncStatusList.addView(ll);


            TextView seperator = new TextView(mCtx);
            seperator.setLayoutParams(new LayoutParams(
                    LayoutParams.MATCH_PARENT, 1));
            seperator.setText("_");
            seperator.setTextColor(Color.BLACK);
            seperator.setTextSize(sp);
            syncStatusList.addView(seperator);
        }
    }

    // get device specific dimensions for UI
    private void getDisplayMetrics() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);

        switch (displayMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                fieldHeight = 40;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                fieldHeight = 40;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                fieldHeight = 70;
                break;
            default:
                fieldHeight = 70;
                break;

        }
    }
}
