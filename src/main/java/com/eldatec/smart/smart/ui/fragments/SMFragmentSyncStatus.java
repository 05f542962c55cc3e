/*
 * Displays today's sync progress as a drill-down table whose rows each give a task with assigned,
 * completed and synced counts, coloured by progress. onCreateView reads the user from Realm and
 * resolves the project and its flags. onResume then loads a given store, loads the user-level
 * status, or fills a store spinner whose selection starts loading. Each load is an AsyncTask that
 * queries in the background into a shared list field and redraws syncStatusList on completion. Row
 * clicks load the next level with more parameters and raise counter; back() replays the previous
 * level and lowers it. syncTpe picks the task family.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.SyncStatusHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMRejectionMaster;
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
import java.util.HashMap;
import java.util.ListIterator;

public class SMFragmentSyncStatus  extends Fragment {

    /**
     * Snap row currently being drawn by generateSnapSyncStatusUI; the loop overwrites it for each
     * row, so the click listeners read their row from the view tag instead.
     */
    private SMSyncStatus syncSnap;
    /**
     * Set by insertUserLevelStatus from the UserLevelSyncStatus type-master flag; when it is true
     * at the time initSpinners checks it, the call-cycle stores are not loaded and the spinner
     * holds only the user row.
     */
    private boolean isUserStatus;
    /**
     * Reference row currently being drawn by generateSyncStatusUI or
     * generateSyncStatusQuestionSnapUI; like syncSnap, it changes on every loop pass and is not
     * what the click handlers use.
     */
    private SMReferenceTable sync;
    /**
     * Inflated layout, kept so generateSyncStatusQuestionSnapUI can look up the header cells again
     * by id.
     */
    private View rootView;
    // current drill-down level of the status list
    private int counter = 0;
    private LinearLayout llsyncstatus;
    private LinearLayout llDate;
    private LinearLayout llstorecode;
    private LinearLayout lluserid;
    private RelativeLayout scroll_layout;
    private RelativeLayout btn_layout;
    private LinearLayout status_header;
    private LinearLayout syncStatusList;
    /**
     * Header cells of the status table; each generated cell copies its width from one of these so
     * the columns line up with the header.
     */
    private TextView txtTask, txtAg, txtCo, txtSy;
    /**
     * Snap-style rows (task, task2, string counts) written on a background thread by the snap, IR,
     * price-track snap and question-snap tasks, and read on the main thread by
     * generateSnapSyncStatusUI and generateSyncStatusQuestionSnapUI.
     */
    private ArrayList<SMSyncStatus> syncList;
    private LinearLayout.LayoutParams params;
    private StyleInitializer styles;
    /**
     * Minimum row height in raw pixels, set by getDisplayMetrics in initVals before any rows are
     * generated.
     */
    private int fieldHeight;
    private Context mCtx;
    /**
     * Reference rows for the task table, cleared in onPreExecute of the reference-based tasks and
     * replaced in their doInBackground with the list returned by SyncStatusHelper.
     */
    private ArrayList<SMReferenceTable> syncListRef = new ArrayList<>();
    private LinearLayout storeLayout;
    private TextView txtDate, titlestorecode, titlestoreattendanceuserid;
    private Spinner spinnerStores;
    /**
     * User id from the AuthDetailModel record, kept as a string because it is spliced into SQL,
     * used as the store code of the user-level spinner entry and compared against store codes.
     */
    private String mUserAccountId;
    /**
     * Set to PTP in initVals; filters smsales by SalesType in the price-track queries below the
     * top level.
     */
    private String salesType;
    private boolean isVisitorReloadStores;
    private boolean isVideoStatus;
    private ArrayList<String> storesList;
    private ArrayAdapter<SMCallcycle> storeAdapter;
    /**
     * Spinner entries: call-cycle stores, optionally followed by the user-level pseudo store added
     * by insertUserLevelStatus.
     */
    private ArrayList<SMCallcycle> callCycleList;
    /**
     * smReferenceTableTask is the row clicked at depth 0, whose task1 is carried into every deeper
     * query; smReferenceTableTaskId is the row clicked at depth 1 or 2, supplying taskId, task2 or
     * title for the next level.
     */
    private SMReferenceTable smReferenceTableTask, smReferenceTableTaskId;
    /**
     * Counterparts of the two fields above for snap lists: the row clicked at depth 0 and the row
     * clicked at depth 1 in generateSnapSyncStatusUI.
     */
    private SMSyncStatus smSyncStatusTask, smSyncStatusTaskId;
    /**
     * Rejection rows written by AsyncRejectionUIGeneration and drawn by
     * generateRejectionSyncStatusUI.
     */
    private ArrayList<SMRejectionMaster> syncListRejection;
    /**
     * smRejectionTableTask is the rejection row clicked at depth 0; its type filters the depth-1
     * rejection query and is replayed by back().
     */
    private SMRejectionMaster syncRejection, smRejectionTableTask;
    private SMReferenceTable family;
    /**
     * Username from the UserCredentials record; matched against SMReference.userid in the
     * reference queries and shown in the header and user-level rows.
     */
    private String mUserName;
    private boolean isPriceTrack;
    private boolean isPriceTrackSnap;
    private boolean isSales;
    /**
     * Store whose status is currently shown, set when the spinner selection or initStatus finds a
     * matching call-cycle entry; most loads and drill-downs read it rather than their own
     * parameters.
     */
    private String storecode = "";
    /**
     * Kind of status shown, compared case-insensitively: snaps, rejectionstatus, callcyclesnap,
     * pricetrackquestions, pricetracksnaps, irstatus, and callcycles for the user level; in most
     * branches an unmatched value falls through to AsyncUIGeneration.
     */
    private String syncTpe;
    private String selTask1;
    private String selTask2;
    /**
     * Suffix of the per-project table names used below (TYPE_, CALLCYCLE_, QUESTION_, Stock_) and
     * a filter in the reference and rejection queries.
     */
    private String projectId;
    /**
     * Host form whose selectedTask is set to Sync while the user browses levels and to unknown
     * when back() leaves the screen.
     */
    BaseForm baseForm;
    /**
     * Set from the SyncStatusDate and SyncStatusDateTime type-master flags; each shows the header
     * block with date (or date and time) and user id.
     */
    private boolean isSyncStatusDate;
    private boolean isSyncStatusDateTime;
    private boolean isSearch;
    private boolean isCCSSYNCSTATUS;
    private boolean isCCS;
    private boolean isProductAudit;
    private boolean isTab001;
    int cc = 0;
    private Screen scrn;
    /**
     * Database helper used for type-master flags, call-cycle lists, table checks and the helper
     * queries; filled in initVals if not already set.
     */
    private PlexiceDBHelper pdbh;
    private Button back;
    private Context aCtx;


    /**
     * Empty constructor for the framework to recreate the fragment; it fills none of the fields
     * the other constructor sets, so storeCode, syncTpe, title and baseForm stay null.
     */
    public SMFragmentSyncStatus( ) {

    }


    /**
     * storecode chooses the mode in onResume: null shows the store spinner, the user account id
     * loads user-level status, and any other value loads that store directly. projectId is taken
     * here only when baseForm carries a non-empty one; otherwise initVals resolves it.
     */
    public SMFragmentSyncStatus(BaseForm baseForm, Screen scrn,  FrameLayout containerView, String storecode, String syncTpe,String title) {
        this.baseForm = baseForm;
        this.scrn = scrn;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
        this.containerView = containerView;
        this.storeCode = storecode;
        this.syncTpe = syncTpe;
        this.title = title;
    }

    FrameLayout containerView;
    /**
     * Store code given to the constructor, used only to pick the onResume mode and by initStatus;
     * distinct from storecode, which holds the store actually loaded.
     */
    private String storeCode;
    /**
     * Text put on the main activity toolbar in initVals.
     */
    private String title;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a loading popup that a still-running task may have left open when the view
        // goes away; hideLoading ignores the case where none is shown.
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

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reloads the top level. mUserAccountId
        // was filled in onCreateView, which runs first, and the comparison ignores case.
        if (storeCode != null) {
            if (storeCode.equalsIgnoreCase(mUserAccountId)) {
                userLevelStatus(syncTpe);
            } else {
                initStatus();
            }
        } else {
            // Without a fixed store the spinner is shown and filled; loading starts from its
            // selection listener rather than from here.
            spinnerStores.setVisibility(View.VISIBLE);
            initSpinners();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.syncstatus, container, false);
        // The activity context is used to build every row view in the generate methods.
        mCtx = getActivity();

        // Views must be bound before initVals, which toggles the header views, and before the back
        // button listener is attached.
        initViews(rootView);

        // Runs before initVals because the optional header text includes mUserName.
        getRealmObjects();

        // Resolves projectId and reads the flags that decide which header parts to show; pdbh must
        // be set here before onResume uses it.
        initVals();

        styleScreen(rootView);

        // The in-screen back button steps up one drill-down level, or leaves the screen when
        // already at the top.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        return rootView;
    }

    private void initViews(View rootView) {

        llsyncstatus = (LinearLayout) rootView.findViewById(R.id.llsyncstatus);
        llDate = (LinearLayout) rootView.findViewById(R.id.ll_date);
        llstorecode = (LinearLayout) rootView.findViewById(R.id.ll_storecode);
        lluserid = (LinearLayout) rootView.findViewById(R.id.ll_useriddate);
        scroll_layout = (RelativeLayout) rootView.findViewById(R.id.scroll_layout);
        btn_layout = (RelativeLayout) rootView.findViewById(R.id.btn_layout);
        status_header = (LinearLayout) rootView.findViewById(R.id.status_header);
        syncStatusList = (LinearLayout) rootView.findViewById(R.id.syncStatusList);
        storeLayout = (LinearLayout) rootView.findViewById(R.id.storeLayout);
        txtDate = (TextView) rootView.findViewById(R.id.titlestoreattendancedate);
        titlestorecode = (TextView) rootView.findViewById(R.id.titlestorecode);
        titlestoreattendanceuserid = (TextView) rootView.findViewById(R.id.titlestoreattendanceuserid);
        spinnerStores = (Spinner) rootView.findViewById(R.id.spinnerStores);

        txtTask = (TextView) rootView.findViewById(R.id.task);
        txtAg = (TextView) rootView.findViewById(R.id.ag);
        txtCo = (TextView) rootView.findViewById(R.id.co);
        txtSy = (TextView) rootView.findViewById(R.id.sy);

        // Back button, made visible by the row click handlers once the user drills below the top
        // level.
        back = (Button) rootView.findViewById(R.id.back);
    }

    Realm mRealm;

    /**
     * Reads the records with Id 1 from AuthDetailModel and UserCredentials inside a transaction on
     * the default Realm, and closes that instance in finally even when the read fails. findFirst
     * returns null when no such record exists, so the dereference then throws into the catch
     * below.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    AuthDetailModel authModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authModel.getUserId());

                    UserCredentials user = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = user.getUsername();
                }
            });
        } catch (Exception e) {
            // user details stay unset when they cannot be read
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Sets up per-view state: resolves the project, sets the toolbar title, resets the lists,
     * reads the type-master flags, computes the row height and fills the optional header. The
     * order matters because initflags needs pdbh and projectId, and the header needs the flags.
     */
    private void initVals() {
        if (baseForm != null)
            baseForm.selectedTask = "Sync";

        // Keeps a helper already assigned to this instance, otherwise takes the app-wide one.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // projectId comes from the constructor first, then from AppData.selectedProjectId, then
        // from baseForm.projectInfo, which is also written back to AppData. Example: no
        // constructor id, an empty AppData value and a baseForm project P1 leave both AppData and
        // projectId set to P1.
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

        // Needs AppData.mainActivity to be set; the toolbar shows the constructor's title.
        AppData.getInstance().mainActivity.toolbar.setTitle( title);

        // Fresh lists so a recreated view starts empty rather than showing rows from an earlier
        // view of this instance.
        syncList = new ArrayList<>();
        syncListRef = new ArrayList<>();
        syncListRejection = new ArrayList<>();
        storesList = new ArrayList<>();

        initflags();

        getDisplayMetrics();

        // Date-only header: shows the store block with the current date and User ID text; the
        // store code text is filled later when a store is chosen.
        if (isSyncStatusDate) {
            storeLayout.setVisibility(View.VISIBLE);
            llDate.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
            llstorecode.setVisibility(View.VISIBLE);
            lluserid.setVisibility(View.VISIBLE);
            titlestorecode.setVisibility(View.VISIBLE);
            titlestoreattendanceuserid.setVisibility(View.VISIBLE);
            String formattedDate = DateUtils.getCurrentDateSlash();
            txtDate.setText(formattedDate);
            titlestoreattendanceuserid.setText("User ID: " + mUserName);
        }

        // Date-and-time variant of the header; when both flags are Yes this block runs second and
        // its text replaces the date written above.
        if (isSyncStatusDateTime) {
            storeLayout.setVisibility(View.VISIBLE);
            llDate.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
            llstorecode.setVisibility(View.VISIBLE);
            lluserid.setVisibility(View.VISIBLE);
            titlestorecode.setVisibility(View.VISIBLE);
            titlestoreattendanceuserid.setVisibility(View.VISIBLE);
            String formattedDate = DateUtils.getCurrentDateTimeWordFormat();
            txtDate.setText(formattedDate);
            titlestoreattendanceuserid.setText("User ID: " + mUserName);
        }

        salesType = "PTP";
    }

    /**
     * At depth 0 leaves the screen; otherwise starts the load for the level above, using
     * parameters saved from the clicks that opened the current level, and lowers counter. The
     * decrement happens right after execute and before onPostExecute runs on the main thread, so
     * the redraw labels rows for the lower depth. Example: pricetrackquestions at depth 3 reruns
     * the three-parameter query and ends at depth 2.
     */
    private void back() {
        if (counter == 0) {
            baseForm.selectedTask = "unknown";

            AppData.getInstance().mainActivity.onBackPressed();
        } else {

            // Depth 1 back to the top: the load gets only the store, except rejectionstatus, which
            // is keyed by the user id.
            if (counter == 1) {
                if (syncTpe.equalsIgnoreCase("snaps")) {
                    new AsyncSnapUIGeneration().execute(new String[]{storecode});
                } else if (syncTpe.equalsIgnoreCase("rejectionstatus")) {
                    new AsyncRejectionUIGeneration().execute(new String[]{mUserAccountId});
                } else if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                    // callcyclesnap and the default branch take the store from the row clicked at
                    // depth 0 and start nothing when that row or its store code is null, yet
                    // counter is still lowered.
                    if (smReferenceTableTask != null && smReferenceTableTask.storeCode != null) {
                        new  AsyncQuestionSnapUIGeneration().execute(new String[]{smReferenceTableTask.storeCode});
                    }
                } else if (syncTpe.equalsIgnoreCase("pricetrackquestions")) {
                    new AsyncPriceTrackQuestionsUIGeneration().execute(new String[]{smReferenceTableTask.storeCode});
                } else if (syncTpe.equalsIgnoreCase("pricetracksnaps")) {
                    new AsyncPriceTackSnapUIGeneration().execute(new String[]{storecode});
                } else if (syncTpe.equalsIgnoreCase("irstatus")) {
                    new AsyncIRSnapUIGeneration().execute(new String[]{storecode});
                } else {
                    if (smReferenceTableTask != null && smReferenceTableTask.storeCode != null) {
                        new  AsyncUIGeneration().execute(new String[]{smReferenceTableTask.storeCode});
                    }
                }
                counter--;
            } else if (counter == 2) {
                if (syncTpe.equalsIgnoreCase("snaps")) {
                    new AsyncSnapUIGeneration().execute(new String[]{storecode, smSyncStatusTaskId.getTask()});
                } else if (syncTpe.equalsIgnoreCase("rejectionstatus")) {
                    new AsyncRejectionUIGeneration().execute(new String[]{mUserAccountId, smRejectionTableTask.type});
                } else if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                    if (smReferenceTableTaskId != null && smReferenceTableTaskId.storeCode != null) {
                        new  AsyncQuestionSnapUIGeneration().execute(new String[]{smReferenceTableTaskId.storeCode,smReferenceTableTaskId.getTask1()});
                    }
                } else if (syncTpe.equalsIgnoreCase("pricetrackquestions")) {
                    new  AsyncPriceTrackQuestionsUIGeneration().execute(new String[]{storecode, smReferenceTableTaskId.getTask1()});
                } else {
                    if (smReferenceTableTaskId != null && smReferenceTableTaskId.storeCode != null) {
                        new  AsyncUIGeneration().execute(new String[]{smReferenceTableTaskId.storeCode, smReferenceTableTaskId.getTask1()});
                    }
                }
                counter--;
            } else if (counter == 3) {
                if (syncTpe.equalsIgnoreCase("pricetrackquestions")) {
                    new AsyncPriceTrackQuestionsUIGeneration().execute(new String[]{storecode,smReferenceTableTask.task1,smReferenceTableTaskId.taskId});
                }
                counter--;
            }
        }

    }

    /**
     * Keeps the shared style instance and paints the grey background on the root view.
     */
    private void styleScreen(View rootView) {
        styles = StyleInitializer.getInstance(getActivity());

        rootView.setBackgroundColor(getResources().getColor(R.color.colorBackgroundGrey));
    }

    /**
     * One loading popup shared by every task; showLoading replaces it and hideLoading clears it.
     */
    public PopupLoadingbar loadingView;

    /**
     * Dismisses a popup that is still showing before making a new one, so overlapping tasks leave
     * one popup visible; the reference then points to the newest popup.
     */
    public void showLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
            loadingView = new PopupLoadingbar(getActivity());
        } else {
            loadingView = new PopupLoadingbar(getActivity());
        }
        loadingView.ShowDialog();
    }

    /**
     * The catch covers loadingView being null, for example when an earlier task's onPostExecute or
     * onDestroyView has already cleared it.
     */
    public void hideLoading() {
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception e) {

        }
    }

    /**
     * Each flag is true only when its TYPE_ master value for this project equals Yes, ignoring
     * case, with No as the default. When projectId is empty or the TYPE_ table does not exist, the
     * flags keep their current values, which start as false.
     */
    private void initflags() {
        if (!TextUtils.isEmpty(projectId) && pdbh.tableExists("TYPE_" + projectId)) {
            isSyncStatusDate = pdbh.gettypemasterstring(projectId, "SyncStatusDate", "No").equalsIgnoreCase("Yes");
            isSyncStatusDateTime = pdbh.gettypemasterstring(projectId, "SyncStatusDateTime", "No").equalsIgnoreCase("Yes");
            isVisitorReloadStores = pdbh.gettypemasterstring(projectId, "VisitorReloadStores", "No").equalsIgnoreCase("Yes");
            isCCSSYNCSTATUS = pdbh.gettypemasterstring(projectId, "CCSSYNCSTATUS", "No").equalsIgnoreCase("Yes");
        }
    }

    /**
     * Builds the store list (the reloaded call cycle when VisitorReloadStores is on, else all
     * stores, unless user-level status is on), appends the user pseudo store if enabled, and binds
     * it to the spinner. ArrayAdapter displays each SMCallcycle through its toString.
     */
    private void initSpinners() {
        callCycleList = new ArrayList<>();
        if (!isUserStatus) {
            if (isVisitorReloadStores) {
                callCycleList = pdbh.getCallCycleDataReloaded(projectId);
            } else {
                callCycleList = pdbh.getCallCycleData("all", projectId);
            }
        }

        insertUserLevelStatus();

        storeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, callCycleList);
        storeAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spinnerStores.setAdapter(storeAdapter);
        // Selects the first entry; the listener below starts the load for whatever becomes
        // selected.
        spinnerStores.setSelection(0);

        spinnerStores.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Compares the selected store code with every entry, ignoring case. Each match
                // resets counter to the top level and starts a load, so duplicate codes in the
                // list start one load per duplicate.
                String mstoreCode = ((SMCallcycle) spinnerStores.getSelectedItem()).getStorecode();

                titlestorecode.setText("Store Code: " + mstoreCode);

                ListIterator<SMCallcycle> lr = callCycleList.listIterator();

                // Drops snap rows of the previous store before the new load fills the list again.
                syncList.clear();

                while (lr.hasNext()) {
                    SMCallcycle item = lr.next();

                    if (mstoreCode.equalsIgnoreCase(item.getStorecode())) {
                        storecode = item.getStorecode();
                        counter = 0;
                        if (syncTpe.equalsIgnoreCase("snaps")) {
                            new  AsyncSnapUIGeneration().execute(new String[]{item.getStorecode()});
                        } else if (syncTpe.equalsIgnoreCase("rejectionstatus")) {
                            // Rejection status ignores the chosen store and is loaded for the user
                            // id.
                            new AsyncRejectionUIGeneration().execute(new String[]{mUserAccountId});
                        } else if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                            new AsyncQuestionSnapUIGeneration().execute(new String[]{storecode});
                        } else if (syncTpe.equalsIgnoreCase("pricetrackquestions")) {
                            new AsyncPriceTrackQuestionsUIGeneration().execute(new String[]{storecode});
                        } else if (syncTpe.equalsIgnoreCase("pricetracksnaps")) {
                            new AsyncPriceTackSnapUIGeneration().execute(new String[]{storecode});
                        } else if (syncTpe.equalsIgnoreCase("irstatus")) {
                            new AsyncIRSnapUIGeneration().execute(new String[]{mstoreCode});
                        } else {
                            new  AsyncUIGeneration().execute(new String[]{storecode});
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Reads UserLevelSyncStatus into isUserStatus and, when on, appends a pseudo store whose code
     * is the user account id and whose name is the username, dated today in dd-MMM-yyyy form with
     * route TODAYS. Choosing it lets the same loaders run with the user id in place of a store
     * code.
     */
    private void insertUserLevelStatus() {
        isUserStatus = pdbh.gettypemasterstring(projectId, "UserLevelSyncStatus", "No").equalsIgnoreCase("Yes");

        if (isUserStatus) {
            SMCallcycle usercallcycle = new SMCallcycle();
            usercallcycle.setStorecode(mUserAccountId);
            usercallcycle.setStorename(mUserName);
            usercallcycle.setDate(DateUtils.getCurrentCustomFormatted("dd-MMM-yyyy"));
            usercallcycle.setRoute("TODAYS");

            callCycleList.add(usercallcycle);
        }
    }

    /**
     * Top-level load for the user pseudo store. Only snaps, callcycles, rejectionstatus and
     * callcyclesnap start a task; any other type starts nothing, and counter is not reset here.
     */
    private void userLevelStatus(String syncTpe) {
        switch (syncTpe.toLowerCase()) {
            case "snaps":
                new  AsyncSnapUIGeneration().execute(new String[]{mUserAccountId});
                break;
            case "callcycles":
                new AsyncUIGeneration().execute(new String[]{mUserAccountId});
                break;
            case "rejectionstatus":
                new AsyncRejectionUIGeneration().execute(new String[]{mUserAccountId});
                break;
            case "callcyclesnap":
                new  AsyncQuestionSnapUIGeneration().execute(new String[]{mUserAccountId});
                break;
        }
    }

    /**
     * Loads every call-cycle store and starts the top-level load for each one whose code matches
     * storeCode, ignoring case. When none matches, nothing is loaded and syncStatusList keeps the
     * rows it already shows, while the header still shows the requested code.
     */
    private void initStatus() {
        callCycleList = new ArrayList<>();
        callCycleList = pdbh.getCallCycleData("all", projectId);
        titlestorecode.setText("Store Code: " + storeCode);

        ListIterator<SMCallcycle> lr = callCycleList.listIterator();

        syncList.clear();

        while (lr.hasNext()) {
            SMCallcycle item = lr.next();

            if (storeCode.equalsIgnoreCase(item.getStorecode())) {
                storecode = item.getStorecode();
                counter = 0;
                if (syncTpe.equalsIgnoreCase("snaps")) {
                    new  AsyncSnapUIGeneration().execute(new String[]{item.getStorecode()});
                } else if (syncTpe.equalsIgnoreCase("rejectionstatus")) {
                    new AsyncRejectionUIGeneration().execute(new String[]{mUserAccountId});
                } else if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                    new  AsyncQuestionSnapUIGeneration().execute(new String[]{item.getStorecode()});
                } else if (syncTpe.equalsIgnoreCase("pricetrackquestions")) {
                    new AsyncPriceTrackQuestionsUIGeneration().execute(new String[]{storecode});
                } else if (syncTpe.equalsIgnoreCase("pricetracksnaps")) {
                    new AsyncPriceTackSnapUIGeneration().execute(new String[]{storecode});
                } else if (syncTpe.equalsIgnoreCase("irstatus")) {
                    new  AsyncIRSnapUIGeneration().execute(new String[]{storeCode});
                } else {
                    new AsyncUIGeneration().execute(new String[]{item.getStorecode()});
                }
            }
        }
    }

    /**
     * Rebuilds the table from syncListRef: per row, a clickable line with label, assigned,
     * completed and synced cells, followed by a thin separator. The label column follows the
     * depth: task1 at 0, task2 at 1, title at 2, description at 3. Example: price-track rows at
     * depth 1 come from a query grouped by task2, so the label is the family.
     */
    public void generateSyncStatusUI() {
        syncStatusList.removeAllViews();
        ListIterator<SMReferenceTable> lr = syncListRef.listIterator();
        while (lr.hasNext()) {
            sync = lr.next();
            LinearLayout lil = new LinearLayout(mCtx);
            // The row object is stored on the view so the listener uses the clicked row rather
            // than the loop field sync.
            lil.setTag(sync);
            lil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Depth 0 click: saves the row and loads the two-parameter level for its
                    // task1. counter is raised right after execute, before the result is drawn, so
                    // the new rows get depth-1 labels.
                    if (counter == 0) {
                        back.setVisibility(View.VISIBLE);
                        baseForm.selectedTask = "Sync";
                        smReferenceTableTask = (SMReferenceTable) v.getTag();
                        if (syncTpe.equalsIgnoreCase("snaps")) {
                            new  AsyncSnapUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1});
                        } else if (syncTpe.equalsIgnoreCase("pricetrackquestions")) {
                            new  AsyncPriceTrackQuestionsUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1});
                        } else {
                            new  AsyncUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1});
                        }
                        counter++;
                    } else if (counter == 1) {
                        back.setVisibility(View.VISIBLE);
                        baseForm.selectedTask = "Sync";
                        smReferenceTableTaskId = (SMReferenceTable) v.getTag();
                        if (syncTpe.equalsIgnoreCase("snaps")) {
                            new  AsyncSnapUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1, smReferenceTableTaskId.taskId});
                        }  else if (syncTpe.equalsIgnoreCase("pricetrackquestions")) {
                            new  AsyncPriceTrackQuestionsUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1, smReferenceTableTaskId.taskId});
                        }  else {
                            new  AsyncUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1, smReferenceTableTaskId.taskId});
                        }
                        counter++;
                    } else if (counter == 2) {
                        back.setVisibility(View.VISIBLE);
                        baseForm.selectedTask = "Sync";
                        smReferenceTableTaskId = (SMReferenceTable) v.getTag();
                        if (syncTpe.equalsIgnoreCase("pricetrackquestions")) {
                            new  AsyncPriceTrackQuestionsUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1, smReferenceTableTaskId.taskId, smReferenceTableTask.title});
                        }
                        counter++;
                    }
                }
            });
            lil.setBackgroundDrawable(getResources().getDrawable(R.drawable.listitem_state));
            lil.setGravity(Gravity.CENTER_VERTICAL);
            lil.setMinimumHeight(fieldHeight);
            lil.setPadding(5, 0, 0, 0);
            // Converts the dimension to scaled pixels for setTextSize, which takes sp. Example: 24
            // px at a scaledDensity of 2.0 gives 12 sp.
            final float scale1 = getResources().getDisplayMetrics().scaledDensity;
            int dimen1 = getResources().getDimensionPixelSize(R.dimen.sync_status_txt_size);
            float pixels1 = dimen1 / scale1;
            TextView tvtask = new TextView(mCtx);
            // -2 is WRAP_CONTENT; the width set next fixes the cell to its header cell's width.
            tvtask.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvtask.setWidth(txtTask.getWidth());
            if (counter == 1) {
                tvtask.setText(sync.getTask2());
            } else if (counter == 2) {
                tvtask.setText(sync.getTitle());
            } else if (counter == 3) {
                tvtask.setText(sync.getDescription());
            } else {
                tvtask.setText(sync.getTask1());
            }
            tvtask.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            lil.addView(tvtask);
            TextView tvAg = new TextView(mCtx);
            tvAg.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvAg.setText(String.valueOf(sync.assigned));
            // One pixel narrower than the header cell; the same offset is used for the other count
            // cells.
            tvAg.setWidth(txtAg.getWidth() - 1);
            tvAg.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            tvAg.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            lil.addView(tvAg);
            TextView tvCo = new TextView(mCtx);
            tvCo.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvCo.setText(String.valueOf(sync.getCompleted()));
            tvCo.setWidth(txtCo.getWidth() - 1);
            tvCo.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            tvCo.setTextSize(pixels1);
            // Completed colour: green when completed is at least assigned (including 0 of 0), dark
            // yellow when some but fewer are done, red when none of a non-zero assignment is done.
            // Example: 3 of 5 is yellow, 5 of 5 is green. Each branch sets the colour twice and
            // the second call decides it.
            if (sync.completed >= sync.assigned) {
                tvCo.setTextColor(getResources().getColor(R.color.dark_green));
                tvCo.setTextColor(ContextCompat.getColor(mCtx, R.color.dark_green));
            } else if (sync.completed > 0 && sync.completed <= sync.assigned) {
                tvCo.setTextColor(getResources().getColor(R.color.indicator_yellow_dark));
                tvCo.setTextColor(ContextCompat.getColor(mCtx, R.color.indicator_yellow_dark));
            } else {
                tvCo.setTextColor(Color.RED);
                tvCo.setTextColor(ContextCompat.getColor(mCtx, R.color.button_red));
            }
            lil.addView(tvCo);
            TextView tvSy = new TextView(mCtx);
            tvSy.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvSy.setText(String.valueOf(sync.getSynced()));
            tvSy.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            tvSy.setWidth(txtSy.getWidth() - 1);
            tvSy.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            tvSy.setTextSize(pixels1);
            // Synced colour: green when synced is above 0 and at least completed, dark yellow when
            // above 0 but below completed, red when nothing is synced, even if nothing was
            // completed. Example: completed 4 and synced 2 is yellow; 0 and 0 is red.
            if (sync.synced >= sync.completed && sync.synced > 0) {
                tvSy.setTextColor(getResources().getColor(R.color.dark_green));
                tvSy.setTextColor(ContextCompat.getColor(mCtx, R.color.dark_green));
            } else if (sync.synced > 0 && sync.synced <= sync.completed) {
                tvSy.setTextColor(getResources().getColor(R.color.indicator_yellow_dark));
                tvSy.setTextColor(ContextCompat.getColor(mCtx, R.color.indicator_yellow_dark));
            } else {
                tvSy.setTextColor(Color.RED);
                tvSy.setTextColor(ContextCompat.getColor(mCtx, R.color.button_red));
            }
            lil.addView(tvSy);
            syncStatusList.addView(lil);
            // Separator: a full-width (-1 is MATCH_PARENT) view one pixel tall between rows.
            TextView tv1 = new TextView(mCtx);
            tv1.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
            tv1.setText("_");
            tv1.setTextColor(Color.BLACK);

            tv1.setTextSize(pixels1);
            syncStatusList.addView(tv1);
        }
    }

    /**
     * Draws the reference rows like generateSyncStatusUI. For callcyclesnap each row becomes a
     * bold title line, a Questions count row, a separator and a Snaps count row whose counts come
     * from the matching syncList entry. Other types get only the count row and separator, with no
     * depth-3 label.
     */
    public void generateSyncStatusQuestionSnapUI() {
        syncStatusList.removeAllViews();
        // Index of snap counts keyed by task at depths 0 and 2 and by task2 at depth 1; when two
        // entries share a key, the later one replaces the earlier.
        HashMap<String, SMSyncStatus> lstSyncStatus = new HashMap<>();
        if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
            for (SMSyncStatus value : syncList) {
                if (counter == 0) {
                    lstSyncStatus.put(value.getTask(), value);
                } else if (counter == 1) {
                    lstSyncStatus.put(value.getTask2(), value);
                } else if (counter == 2) {
                    lstSyncStatus.put(value.getTask(), value);
                }
            }
        }
        ListIterator<SMReferenceTable> lr = syncListRef.listIterator();
        SMSyncStatus sCopy = null;
        while (lr.hasNext()) {
            sync = lr.next();
            LinearLayout lil = new LinearLayout(mCtx);
            LinearLayout lilSnap = new LinearLayout(mCtx);
            lilSnap.setBackgroundDrawable(getResources().getDrawable(R.drawable.listitem_state));
            lilSnap.setGravity(Gravity.CENTER_VERTICAL);
            lilSnap.setMinimumHeight(fieldHeight);
            lilSnap.setPadding(5, 0, 0, 0);
            if (syncTpe.equalsIgnoreCase("callcyclesnap")) {

                // A reference row with no matching snap entry gets a placeholder with zero counts,
                // so the Snaps row shows 0 and the parsing below succeeds. At depth 2 the lookup
                // uses the row title against keys taken from task.
                if (counter == 0) {
                    sCopy = lstSyncStatus.get(sync.getTask1());
                    if (lstSyncStatus.get(sync.getTask1()) == null) {
                        sCopy = new SMSyncStatus();
                        sCopy.setTask("");
                        sCopy.setAssigned("0");
                        sCopy.setCompleted("0");
                        sCopy.setSynced("0");
                    }
                } else if (counter == 1) {
                    sCopy = lstSyncStatus.get(sync.getTask2());
                    if (lstSyncStatus.get(sync.getTask2()) == null) {
                        sCopy = new SMSyncStatus();
                        sCopy.setTask2("");
                        sCopy.setAssigned("0");
                        sCopy.setCompleted("0");
                        sCopy.setSynced("0");
                    }
                } else if (counter == 2) {
                    sCopy = lstSyncStatus.get(sync.getTitle());
                    if (lstSyncStatus.get(sync.getTitle()) == null) {
                        sCopy = new SMSyncStatus();
                        sCopy.setTask("");
                        sCopy.setAssigned("0");
                        sCopy.setCompleted("0");
                        sCopy.setSynced("0");
                    }
                }


            }
            LinearLayout lilsub = new LinearLayout(mCtx);
            lilsub.setTag(sync);
            // Question-row click: depth 0 opens the task level, depth 1 opens the task-id level;
            // clicks at depth 2 or deeper do nothing. The Snaps row below shares this behaviour.
            lilsub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (counter == 0) {
                        back.setVisibility(View.VISIBLE);
                        baseForm.selectedTask = "Sync";
                        smReferenceTableTask = (SMReferenceTable) v.getTag();
                        if (syncTpe.equalsIgnoreCase("snaps")) {
                            new  AsyncSnapUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1});
                        } else if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                            new  AsyncQuestionSnapUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1});
                        } else {
                            new  AsyncUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1});
                        }
                        counter++;
                    } else if (counter == 1) {
                        back.setVisibility(View.VISIBLE);
                        baseForm.selectedTask = "Sync";
                        smReferenceTableTaskId = (SMReferenceTable) v.getTag();
                        if (syncTpe.equalsIgnoreCase("snaps")) {
                            new  AsyncSnapUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1, smReferenceTableTaskId.taskId});
                        }else if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                            new  AsyncQuestionSnapUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1, smReferenceTableTaskId.taskId});
                        } else {
                            new  AsyncUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1, smReferenceTableTaskId.taskId});
                        }
                        counter++;
                    }
                }
            });
            lilsub.setBackgroundDrawable(getResources().getDrawable(R.drawable.listitem_state));
            lilsub.setGravity(Gravity.CENTER_VERTICAL);
            lilsub.setMinimumHeight(fieldHeight);
            lilsub.setPadding(5, 0, 0, 0);

            sync.getAssigned();
            sync.getCompleted();
            sync.getSynced();

            // Snap counts stay 0 for other types; for callcyclesnap the helper's strings must be
            // whole numbers, because parseInt throws on anything else.
            int snapAssigned = 0, snapCompleted = 0, snapSynced = 0;
            if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                snapAssigned = Integer.parseInt(sCopy.getAssigned());
                snapCompleted = Integer.parseInt(sCopy.getCompleted());
                snapSynced = Integer.parseInt(sCopy.getSynced());
            }

            final float scale1 = getResources().getDisplayMetrics().scaledDensity;
            int dimen1 = getResources().getDimensionPixelSize(R.dimen.sync_status_txt_size);
            float pixels1 = dimen1 / scale1;

            // The same header cells that initViews binds to the fields, looked up again and used
            // for the column widths in this method.
            TextView txtTask = (TextView) rootView.findViewById(R.id.task);
            TextView txtAg = (TextView) rootView.findViewById(R.id.ag);
            TextView txtCo = (TextView) rootView.findViewById(R.id.co);
            TextView txtSy = (TextView) rootView.findViewById(R.id.sy);
            if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                // The title line is full width and bold; its text follows the same depth rule as
                // the label column, and the count row beneath it is labelled Questions.
                TextView tvQuestion = new TextView(mCtx);
                tvQuestion.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                tvQuestion.setWidth(txtTask.getWidth());
                if (counter == 1) {
                    tvQuestion.setText(sync.getTask2());
                } else if (counter == 2) {
                    tvQuestion.setText(sync.getTitle());
                } else {
                    tvQuestion.setText(sync.getTask1());
                }
                tvQuestion.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
                tvQuestion.setTypeface(Typeface.DEFAULT_BOLD);
                lil.addView(tvQuestion);

                TextView tvQuestionB = new TextView(mCtx);
                tvQuestionB.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                tvQuestionB.setWidth(txtTask.getWidth());
                tvQuestionB.setText("Questions");
                tvQuestionB.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
                lilsub.addView(tvQuestionB);


            } else {
                TextView tvtask = new TextView(mCtx);
                tvtask.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                tvtask.setWidth(txtTask.getWidth());
                if (counter == 1) {
                    tvtask.setText(sync.getTask2());
                } else if (counter == 2) {
                    tvtask.setText(sync.getTitle());
                } else {
                    tvtask.setText(sync.getTask1());
                }
                tvtask.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
                lilsub.addView(tvtask);
            }

            TextView tvAg = new TextView(mCtx);
            tvAg.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvAg.setText(String.valueOf(sync.assigned));
            tvAg.setWidth(txtAg.getWidth() - 1);
            tvAg.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            tvAg.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            lilsub.addView(tvAg);
            TextView tvCo = new TextView(mCtx);
            tvCo.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvCo.setText(String.valueOf(sync.getCompleted()));
            tvCo.setWidth(txtCo.getWidth() - 1);
            tvCo.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            tvCo.setTextSize(pixels1);
            // Same completed and synced colour rules as generateSyncStatusUI, applied to the
            // reference row's counts.
            if (sync.completed >= sync.assigned) {
                tvCo.setTextColor(getResources().getColor(R.color.dark_green));
                tvCo.setTextColor(ContextCompat.getColor(mCtx, R.color.dark_green));
            } else if (sync.completed > 0 && sync.completed <= sync.assigned) {
                tvCo.setTextColor(getResources().getColor(R.color.indicator_yellow_dark));
                tvCo.setTextColor(ContextCompat.getColor(mCtx, R.color.indicator_yellow_dark));
            } else {
                tvCo.setTextColor(Color.RED);
                tvCo.setTextColor(ContextCompat.getColor(mCtx, R.color.button_red));
            }
            lilsub.addView(tvCo);
            TextView tvSy = new TextView(mCtx);
            tvSy.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvSy.setText(String.valueOf(sync.getSynced()));
            tvSy.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            tvSy.setWidth(txtSy.getWidth() - 1);
            tvSy.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            tvSy.setTextSize(pixels1);
            if (sync.synced >= sync.completed && sync.synced > 0) {
                tvSy.setTextColor(getResources().getColor(R.color.dark_green));
                tvSy.setTextColor(ContextCompat.getColor(mCtx, R.color.dark_green));
            } else if (sync.synced > 0 && sync.synced <= sync.completed) {
                tvSy.setTextColor(getResources().getColor(R.color.indicator_yellow_dark));
                tvSy.setTextColor(ContextCompat.getColor(mCtx, R.color.indicator_yellow_dark));
            } else {
                tvSy.setTextColor(Color.RED);
                tvSy.setTextColor(ContextCompat.getColor(mCtx, R.color.button_red));
            }
            lilsub.addView(tvSy);

            // Snaps row: counts from sCopy, coloured by the same rules using the parsed values.
            if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                TextView txtTaskB = new TextView(mCtx);
                txtTaskB.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                txtTaskB.setWidth(txtTask.getWidth());
                txtTaskB.setText("Snaps");
                txtTaskB.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
                txtTaskB.setTextSize(pixels1);
                lilSnap.addView(txtTaskB);

                TextView txtAgB = new TextView(mCtx);
                txtAgB.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                txtAgB.setText(sCopy.getAssigned());
                txtAgB.setWidth(txtAg.getWidth() - 1);
                txtAgB.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                txtAgB.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
                txtAgB.setTextSize(pixels1);
                lilSnap.addView(txtAgB);

                TextView txtCoB = new TextView(mCtx);
                txtCoB.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                txtCoB.setText(sCopy.getCompleted());
                txtCoB.setWidth(txtCo.getWidth() - 1);
                txtCoB.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                txtCoB.setTextSize(pixels1);
                if (snapCompleted >= snapAssigned) {
                    txtCoB.setTextColor(getResources().getColor(R.color.dark_green));
                    txtCoB.setTextColor(ContextCompat.getColor(mCtx, R.color.dark_green));
                } else if (snapCompleted > 0 && snapCompleted <= snapAssigned) {
                    txtCoB.setTextColor(getResources().getColor(R.color.indicator_yellow_dark));
                    txtCoB.setTextColor(ContextCompat.getColor(mCtx, R.color.indicator_yellow_dark));
                } else {
                    txtCoB.setTextColor(Color.RED);
                    txtCoB.setTextColor(ContextCompat.getColor(mCtx, R.color.button_red));
                }
                lilSnap.addView(txtCoB);

                TextView txtSyB = new TextView(mCtx);
                txtSyB.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                txtSyB.setText(sCopy.getSynced());
                txtSyB.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
                txtSyB.setWidth(txtSy.getWidth() - 1);
                txtSyB.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                txtSyB.setTextSize(pixels1);
                if (snapSynced >= snapCompleted && snapSynced > 0) {
                    txtSyB.setTextColor(getResources().getColor(R.color.dark_green));
                    txtSyB.setTextColor(ContextCompat.getColor(mCtx, R.color.dark_green));
                } else if (snapSynced > 0 && snapSynced <= snapCompleted) {
                    txtSyB.setTextColor(getResources().getColor(R.color.indicator_yellow_dark));
                    txtSyB.setTextColor(ContextCompat.getColor(mCtx, R.color.indicator_yellow_dark));
                } else {
                    txtSyB.setTextColor(Color.RED);
                    txtSyB.setTextColor(ContextCompat.getColor(mCtx, R.color.button_red));
                }
                lilSnap.addView(txtSyB);

                lilSnap.setTag(sync);
                // Snaps row click drills in exactly like a click on its question row, since both
                // carry the same reference row as tag.
                lilSnap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (counter == 0) {
                            back.setVisibility(View.VISIBLE);
                            baseForm.selectedTask = "Sync";
                            smReferenceTableTask = (SMReferenceTable) v.getTag();
                            if (syncTpe.equalsIgnoreCase("snaps")) {
                                new  AsyncSnapUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1});
                            } else if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                                new AsyncQuestionSnapUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1});
                            } else {
                                new  AsyncUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1});
                            }
                            counter++;
                        } else if (counter == 1) {
                            back.setVisibility(View.VISIBLE);
                            baseForm.selectedTask = "Sync";
                            smReferenceTableTaskId = (SMReferenceTable) v.getTag();
                            if (syncTpe.equalsIgnoreCase("snaps")) {
                            new AsyncSnapUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1, smReferenceTableTaskId.taskId});
                            } else if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                            new  AsyncQuestionSnapUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1, smReferenceTableTaskId.taskId});
                            } else {
                            new  AsyncUIGeneration().execute(new String[]{storecode, smReferenceTableTask.task1, smReferenceTableTaskId.taskId});
                            }
                            counter++;
                        }
                    }
                });
            }

            // Add order per row for callcyclesnap: title line, Questions row, separator, then
            // Snaps row.
            if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                syncStatusList.addView(lil);
            }
            syncStatusList.addView(lilsub);
            TextView tv1 = new TextView(mCtx);
            tv1.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
            tv1.setText("_");
            tv1.setTextColor(Color.BLACK);
            tv1.setTextSize(pixels1);
            syncStatusList.addView(tv1);
            if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                syncStatusList.addView(lilSnap);
            }

        }

    }

    /**
     * Rebuilds the table from syncList for the snap, IR and price-track snap types. The label is
     * task at depth 0 and task2 at depth 1; deeper levels fall back to task. The counts are
     * strings that must parse as whole numbers for the colour rules.
     */
    public void generateSnapSyncStatusUI() {
        syncStatusList.removeAllViews();
        ListIterator<SMSyncStatus> lr = syncList.listIterator();
        while (lr.hasNext()) {
            syncSnap = lr.next();
            LinearLayout lil = new LinearLayout(mCtx);
            lil.setTag(syncSnap);
            lil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Depth 0 click: saves the row and loads its task level for snaps, irstatus or
                    // pricetracksnaps.
                    if (counter == 0) {
                        back.setVisibility(View.VISIBLE);
                        smSyncStatusTask = (SMSyncStatus) v.getTag();
                        if (syncTpe.equalsIgnoreCase("snaps")) {
                            new  AsyncSnapUIGeneration().execute(new String[]{storecode, smSyncStatusTask.getTask()});
                        } else if (syncTpe.equalsIgnoreCase("irstatus")) {
                            new AsyncIRSnapUIGeneration().execute(new String[]{storecode, smSyncStatusTask.getTask()});
                        } else if (syncTpe.equalsIgnoreCase("pricetracksnaps")) {
                            new  AsyncPriceTackSnapUIGeneration().execute(new String[]{storecode, smSyncStatusTask.getTask()});
                        }
                        counter++;
                    } else if (counter == 1) {
                        back.setVisibility(View.VISIBLE);
                        smSyncStatusTaskId = (SMSyncStatus) v.getTag();
                        if (syncTpe.equalsIgnoreCase("snaps")) {
                            new AsyncSnapUIGeneration().execute(new String[]{storecode, smSyncStatusTask.getTask(), smSyncStatusTaskId.getTask2()});
                        } else if (syncTpe.equalsIgnoreCase("irstatus")) {
                            new AsyncIRSnapUIGeneration().execute(new String[]{storecode, smSyncStatusTask.getTask()});
                        }
                        counter++;
                    }
                }
            });
            lil.setBackgroundDrawable(getResources().getDrawable(R.drawable.listitem_state));
            lil.setGravity(Gravity.CENTER_VERTICAL);
            lil.setMinimumHeight(fieldHeight);
            lil.setPadding(5, 0, 0, 0);
            final float scale1 = getResources().getDisplayMetrics().scaledDensity;
            int dimen1 = getResources().getDimensionPixelSize(R.dimen.sync_status_txt_size);
            float pixels1 = dimen1 / scale1;
            // taskValue starts as task, so any depth other than 1 shows task.
            String taskValue = syncSnap.getTask();
            if (counter == 0) {
                taskValue = syncSnap.getTask();
            } else if (counter == 1) {
                taskValue = syncSnap.getTask2();
            }
            TextView tvtask = new TextView(mCtx);
            tvtask.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvtask.setWidth(txtTask.getWidth());
            tvtask.setText(taskValue);
            tvtask.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            lil.addView(tvtask);
            TextView tvAg = new TextView(mCtx);
            tvAg.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvAg.setText(String.valueOf(syncSnap.getAssigned()));
            tvAg.setWidth(txtAg.getWidth() - 1);
            tvAg.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            tvAg.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            lil.addView(tvAg);
            TextView tvCo = new TextView(mCtx);
            tvCo.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvCo.setText(String.valueOf(syncSnap.getCompleted()));
            tvCo.setWidth(txtCo.getWidth() - 1);
            tvCo.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            tvCo.setTextSize(pixels1);
            // Same completed colour rule as the reference table, applied to the parsed string
            // counts; for example, completed 2 of assigned 2 is green.
            if (Integer.parseInt(syncSnap.getCompleted()) >= Integer.parseInt(syncSnap.getAssigned())) {
                tvCo.setTextColor(getResources().getColor(R.color.dark_green));
                tvCo.setTextColor(ContextCompat.getColor(mCtx, R.color.dark_green));
            } else if (Integer.parseInt(syncSnap.getCompleted()) > 0 && Integer.parseInt(syncSnap.getCompleted()) <= Integer.parseInt(syncSnap.getAssigned())) {
                tvCo.setTextColor(getResources().getColor(R.color.indicator_yellow_dark));
                tvCo.setTextColor(ContextCompat.getColor(mCtx, R.color.indicator_yellow_dark));
            } else {
                tvCo.setTextColor(Color.RED);
                tvCo.setTextColor(ContextCompat.getColor(mCtx, R.color.button_red));
            }
            lil.addView(tvCo);
            TextView tvSy = new TextView(mCtx);
            tvSy.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvSy.setText(String.valueOf(syncSnap.getSynced()));
            tvSy.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            tvSy.setWidth(txtSy.getWidth() - 1);
            tvSy.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            tvSy.setTextSize(pixels1);
            // Same synced colour rule: green needs at least one synced and no fewer than
            // completed.
            if (Integer.parseInt(syncSnap.getSynced()) >= Integer.parseInt(syncSnap.getCompleted()) && Integer.parseInt(syncSnap.getSynced()) > 0) {
                tvSy.setTextColor(getResources().getColor(R.color.dark_green));
                tvSy.setTextColor(ContextCompat.getColor(mCtx, R.color.dark_green));
            } else if (Integer.parseInt(syncSnap.getSynced()) > 0 && Integer.parseInt(syncSnap.getSynced()) <= Integer.parseInt(syncSnap.getCompleted())) {
                tvSy.setTextColor(getResources().getColor(R.color.indicator_yellow_dark));
                tvSy.setTextColor(ContextCompat.getColor(mCtx, R.color.indicator_yellow_dark));
            } else {
                tvSy.setTextColor(Color.RED);
                tvSy.setTextColor(ContextCompat.getColor(mCtx, R.color.button_red));
            }
            lil.addView(tvSy);
            syncStatusList.addView(lil);
            TextView tv1 = new TextView(mCtx);
            tv1.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
            tv1.setText("_");
            tv1.setTextColor(Color.BLACK);
            tv1.setTextSize(pixels1);
            syncStatusList.addView(tv1);
        }
    }

    /**
     * Rebuilds the table from syncListRejection. At depth 0 the label is the row's rejection type;
     * deeper, it is the username when the row's store is the user id, else the store name when
     * present, else the store code. Only depth-0 clicks drill in, loading that type's rows.
     */
    public void generateRejectionSyncStatusUI() {

        syncStatusList.removeAllViews();
        ListIterator<SMRejectionMaster> lr = syncListRejection.listIterator();
        while (lr.hasNext()) {
            syncRejection = lr.next();
            LinearLayout lil = new LinearLayout(mCtx);
            lil.setTag(syncRejection);
            lil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (counter == 0) {
                        back.setVisibility(View.VISIBLE);
                        baseForm.selectedTask = "Sync";
                        smRejectionTableTask = (SMRejectionMaster) v.getTag();
                        new AsyncRejectionUIGeneration().execute(new String[]{mUserAccountId, smRejectionTableTask.type});
                        counter++;
                    }
                }
            });
            lil.setBackgroundDrawable(getResources().getDrawable(R.drawable.listitem_state));
            lil.setGravity(Gravity.CENTER_VERTICAL);
            lil.setMinimumHeight(fieldHeight);
            lil.setPadding(5, 0, 0, 0);
            final float scale1 = getResources().getDisplayMetrics().scaledDensity;
            int dimen1 = getResources().getDimensionPixelSize(R.dimen.sync_status_txt_size);
            float pixels1 = dimen1 / scale1;
            TextView tvtask = new TextView(mCtx);
            tvtask.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvtask.setWidth(txtTask.getWidth());
            if (counter == 0) {
                tvtask.setText(syncRejection.type);
            } else {
                if (syncRejection.storeCode.equalsIgnoreCase(mUserAccountId))
                    tvtask.setText(mUserName);
                else if (syncRejection.storename != null && syncRejection.storename.length() > 0)
                    tvtask.setText(syncRejection.storename);
                else
                    tvtask.setText(syncRejection.storeCode);
            }
            tvtask.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            lil.addView(tvtask);
            TextView tvAg = new TextView(mCtx);
            tvAg.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvAg.setText(String.valueOf(syncRejection.assigned));
            tvAg.setWidth(txtAg.getWidth() - 1);
            tvAg.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            tvAg.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            lil.addView(tvAg);
            TextView tvCo = new TextView(mCtx);
            tvCo.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvCo.setText(String.valueOf(syncRejection.completed));
            tvCo.setWidth(txtCo.getWidth() - 1);
            tvCo.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            tvCo.setTextSize(pixels1);
            // Counts are strings parsed for the same colour rules as the other tables.
            if (Integer.parseInt(syncRejection.completed) >= Integer.parseInt(syncRejection.assigned)) {
                tvCo.setTextColor(getResources().getColor(R.color.dark_green));
                tvCo.setTextColor(ContextCompat.getColor(mCtx, R.color.dark_green));
            } else if (Integer.parseInt(syncRejection.completed) > 0 && Integer.parseInt(syncRejection.completed) <= Integer.parseInt(syncRejection.assigned)) {
                tvCo.setTextColor(getResources().getColor(R.color.indicator_yellow_dark));
                tvCo.setTextColor(ContextCompat.getColor(mCtx, R.color.indicator_yellow_dark));
            } else {
                tvCo.setTextColor(Color.RED);
                tvCo.setTextColor(ContextCompat.getColor(mCtx, R.color.button_red));
            }
            lil.addView(tvCo);
            TextView tvSy = new TextView(mCtx);
            tvSy.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            tvSy.setText(String.valueOf(syncRejection.sync));
            tvSy.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            tvSy.setWidth(txtSy.getWidth() - 1);
            tvSy.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            tvSy.setTextSize(pixels1);
            if (Integer.parseInt(syncRejection.sync) >= Integer.parseInt(syncRejection.completed) && Integer.parseInt(syncRejection.sync) > 0) {
                tvSy.setTextColor(getResources().getColor(R.color.dark_green));
                tvSy.setTextColor(ContextCompat.getColor(mCtx, R.color.dark_green));
            } else if (Integer.parseInt(syncRejection.sync) > 0 && Integer.parseInt(syncRejection.sync) <= Integer.parseInt(syncRejection.completed)) {
                tvSy.setTextColor(getResources().getColor(R.color.indicator_yellow_dark));
                tvSy.setTextColor(ContextCompat.getColor(mCtx, R.color.indicator_yellow_dark));
            } else {
                tvSy.setTextColor(Color.RED);
                tvSy.setTextColor(ContextCompat.getColor(mCtx, R.color.button_red));
            }
            lil.addView(tvSy);
            syncStatusList.addView(lil);
            TextView tv1 = new TextView(mCtx);
            tv1.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
            tv1.setText("_");
            tv1.setTextColor(Color.BLACK);
            tv1.setTextSize(pixels1);
            syncStatusList.addView(tv1);
        }
    }

    /**
     * Picks the minimum row height in raw pixels from screen density: 40 for low and medium
     * density, 70 for high and every other density.
     */
    private void getDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        switch (metrics.densityDpi) {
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
        }
    }

    /**
     * Turns any value into a quoted SQL literal with embedded quotes doubled. Example: O'Neil
     * becomes 'O''Neil'. A null value becomes the quoted text null.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }


    /**
     * Loads rejection counts for the user. One parameter gives per-store rows; two also filter by
     * the rejection type given second. When the CALLCYCLE_ table for the project is missing, the
     * task reports failure and the table is not redrawn.
     */
    private class AsyncRejectionUIGeneration extends AsyncTask<String, Void, Boolean> {
        protected ProgressDialog pdialog;

        private long time;

        @Override
        protected void onPreExecute() {
            // Shows the loading popup on the main thread before the query runs.
            time = System.currentTimeMillis();
            showLoading();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean isSuccess = true;
            switch (params.length) {
                case 1: {
                    if (pdbh.tableExists("CALLCYCLE_" + projectId)) {
                        // Rows are grouped per store, with the store name joined from the call
                        // cycle; assigned and completed are the same count of reasons, and synced
                        // sums the sync column.
                        String query = "SELECT a.*, count(reason) as assigned,count(reason) as completed,sum(sync) as synced ,storename  FROM SMRejection as a left join CALLCYCLE_" + projectId + " as b  on b.storecode = a.storecode  WHERE userid = " + sqlValue(mUserAccountId) + "  AND projectid=" + sqlValue(projectId) + "  GROUP BY a.storecode,b.storename ";
                        syncListRejection = SyncStatusHelper.getSyncStatusFromRejectionMaster(query);
                    } else {
                        isSuccess = false;
                    }
                }
                break;
                case 2: {
                    if (pdbh.tableExists("CALLCYCLE_" + projectId)) {
                        String query = "SELECT a.*, count(reason) as assigned,count(reason) as completed,sum(sync) as synced ,storename  FROM SMRejection as a left join CALLCYCLE_" + projectId + " as b  on b.storecode = a.storecode  WHERE userid = " + sqlValue(mUserAccountId) + "  AND projectid=" + sqlValue(projectId) + "  AND type = " + sqlValue(params[1]) + "  GROUP BY a.storecode,b.storename ";
                        syncListRejection = SyncStatusHelper.getSyncStatusFromRejectionMaster(query);
                    } else {
                        isSuccess = false;
                    }
                }
                break;
                default:
                    isSuccess = false;
                    break;
            }

            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            hideLoading();

            // Skips drawing when the fragment is no longer attached to an activity by the time the
            // query finishes.
            if (isSuccess && getActivity() != null) {
                generateRejectionSyncStatusUI();
            }

            super.onPostExecute(isSuccess);
        }
    }

    /**
     * Loads snap counts through SyncStatusHelper: one parameter is the store level, two add a
     * task, three add a task2. Four parameters succeed without reloading, so the current syncList
     * is drawn again; any other count fails.
     */
    private class AsyncSnapUIGeneration extends AsyncTask<String, Void, Boolean> {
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
            boolean isSuccess = true;
            switch (params.length) {
                case 1: {
                    syncList = SyncStatusHelper.getSyncStatusSnap(mUserAccountId, pdbh, params[0], projectId);
                }
                break;
                case 2: {
                    syncList = SyncStatusHelper.getSyncStatusSnap(mUserAccountId, pdbh, params[0], params[1], projectId);
                }
                break;
                case 3: {
                    syncList = SyncStatusHelper.getSyncStatusSnap(mUserAccountId, pdbh, params[0], params[1], params[2], projectId);
                }
                break;
                case 4:
                    break;
                default:
                    isSuccess = false;
                    break;
            }

            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            hideLoading();

            if (isSuccess && getActivity() != null) {
                generateSnapSyncStatusUI();
            }

            super.onPostExecute(isSuccess);
        }
    }

    /**
     * Loads reference counts from SMReference for today's local date, joined with the project's
     * QUESTION_ table and excluding rows whose chstatus or thstatus is 1. One parameter gives
     * per-task1 totals for a store, two give per-task-id totals within a task1, and three give
     * per-title totals within a task id.
     */
    private class AsyncUIGeneration extends AsyncTask<String, Void, Boolean> {
        protected ProgressDialog pdialog;

        private long time;

        @Override
        protected void onPreExecute() {
            time = System.currentTimeMillis();
            showLoading();
            // Cleared on the main thread; doInBackground then replaces the list with the helper's
            // result.
            syncListRef.clear();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean isSuccess = true;
            String query = "";
            switch (params.length) {
                case 1: {
                    // The inner select limits tasks to this user's questions for the store,
                    // leaving out PriceTrack001 (ignoring case) and IR01 types; groups are ordered
                    // by task_order read as an integer.
                    query = "SELECT a.projectid,a.userid,a.storecode,a.responsedate,a.task1, b.task2 as task2,  a.title, b.task_id as taskid, a.ticketno as ticketno,sum(assigned) as assigned,sum(completed) as completed, sum(synced) as synced, b.task_order  FROM SMReference as a  inner join  ( SELECT  Distinct storecode, task1, task2, task_id, task_order FROM QUESTION_" + projectId + " WHERE storecode=" + sqlValue(params[0]) + "  AND fuseraccountid = " + sqlValue(mUserAccountId) + "  AND Upper(type)<> Upper('PriceTrack001') AND type not in ('IR01')  ) as b   ON a.storecode = b.storecode   AND a.task1 = b.task1  AND a.taskid = b.task_id  WHERE a.storecode=" + sqlValue(params[0]) + "  AND a.chstatus<>'1' AND a.thstatus<>'1' AND a.projectid=" + sqlValue(projectId) + "  AND Date(a.responsedate) = Date('now','localtime') AND a.userid = " + sqlValue(mUserName) + "  GROUP BY a.storecode,a.task1  Order By Cast(b.task_order As Int)";
                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                    break;
                }
                case 2: {
                    // Same filters within one task1, one group per task id, ordered by
                    // category_order read as an integer.
                    query = " SELECT a.projectid,a.userid,a.storecode,a.responsedate,a.task1, b.task2 as task2,  a.title, b.task_id as taskid,a.ticketno as ticketno,sum(assigned) as assigned,sum(completed) as completed, sum(synced) as synced, b.category_order  FROM SMReference as a  inner join (";
                    query = query + "       SELECT  Distinct storecode, task1, task2, task_id, category_order        FROM QUESTION_" + projectId + "       WHERE storecode=" + sqlValue(params[0]) + "        AND fuseraccountid = " + sqlValue(mUserAccountId) + "                 AND Upper(type)<>Upper('PriceTrack001')       AND type not in ('IR01')        group by task1,task2 ";
                    query = query + " ) as b  ON a.storecode = b.storecode  AND a.task1 = b.task1 AND a.taskid = b.task_id  WHERE a.storecode=" + sqlValue(params[0]) + "   AND a.task1=" + sqlValue(params[1]) + "  AND a.chstatus<>'1' AND a.thstatus<>'1' AND a.projectid=" + sqlValue(projectId) + " ";
                    query = query + " AND Date(a.responsedate) = Date('now','localtime') AND a.userid = " + sqlValue(mUserName) + " ";
                    query = query + " GROUP BY a.storecode,a.task1,a.taskid Order By Cast(b.category_order As Int)";

                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                    break;
                }
                case 3: {
                    // The first question for the store, task1 and task id decides the query shape:
                    // for order and stock types the ticket number becomes the title and groups are
                    // split by ticket; for criteria UGS, OOS or SLF the child rows use the
                    // criteria as title. When no question is found, a.title is used, the child
                    // rows are not grouped by criteria, and the title join below is not added.
                    SMQuestion question = QuestionResponseHelper.getQuestionMaster(pdbh, " SELECT *  FROM QUESTION_" + projectId + " WHERE "
                            + "storecode=" + sqlValue(params[0]) + " " + "AND task1=" + sqlValue(params[1]) + " " + " AND task_id=" + sqlValue(params[2]) + " limit 1");
                    String childQuery = "";
                    if (question != null && !TextUtils.isEmpty(question.type) && (question.type.equalsIgnoreCase("OrderTab") || question.type.equalsIgnoreCase("StockTrack") || question.type.equalsIgnoreCase("CategoryStockTrack") || question.type.equalsIgnoreCase("StockMgmt") || question.type.equalsIgnoreCase("OrderDirect")|| question.type.equalsIgnoreCase("CCS")|| question.type.equalsIgnoreCase("OrderBooking001"))) {
                        query = " SELECT projectid,userid,a.storeCode,responsedate,a.task1 as task1, b.task2 as task2, a.ticketno as title";
                    } else {
                        query = " SELECT projectid,userid,a.storeCode,responsedate,a.task1 as task1, b.task2 as task2, a.title";
                    }

                    query = query + ",a.taskid,ticketno,sum(assigned) as assigned,sum(completed) as completed, ";
                    query = query + "sum(synced) as synced, ";
                    query = query + "b.title_order  FROM SMReference as a  inner join (";

                    if ((question != null && !TextUtils.isEmpty(question.criteria)) && (question.criteria.equalsIgnoreCase("UGS") || question.criteria.equalsIgnoreCase("OOS") || question.criteria.equalsIgnoreCase("SLF"))) {
                        childQuery = " SELECT  Distinct storecode, task1, task2, task_id, criteria as title,title_order  FROM QUESTION_" + projectId + " WHERE storecode=" + sqlValue(params[0]) + " AND task1=" + sqlValue(params[1]) + " " + " AND " + "task_id=" + sqlValue(params[2]) + "  AND Upper(type)<>Upper('PriceTrack001') GROUP BY storecode,task1,task_id,criteria";
                    } else {
                        childQuery = " SELECT  Distinct storecode, task1, task2, task_id, title,title_order  FROM QUESTION_" + projectId + " WHERE storecode=" + sqlValue(params[0]) + " AND task1=" + sqlValue(params[1]) + " " + " AND " + "task_id=" + sqlValue(params[2]) + "  AND Upper(type)<>Upper('PriceTrack001')";
                    }

                    query += childQuery + " ) as b  ON a.storecode = b.storecode  AND a.task1 = b.task1  AND a.taskid = b.task_id ";

                    // The title join applies only to a found question whose type is outside this
                    // list; OrderDirect is not in this list, so OrderDirect rows are still matched
                    // on title.
                    if ((question != null && !TextUtils.isEmpty(question.type)) && !question.type.equalsIgnoreCase("OrderTab") && !question.type.equalsIgnoreCase("CCS") && !question.type.equalsIgnoreCase("StockMgmt") && !question.type.equalsIgnoreCase("StockTrack") && !question.type.equalsIgnoreCase("CategoryStockTrack") && !question.type.equalsIgnoreCase("OrderBooking001")) {
                        query += " AND a.title = b.title ";
                    }

                    query = query + " WHERE a.storecode=" + sqlValue(params[0]) + "   AND a.task1=" + sqlValue(params[1]) + "  AND a.taskid=" + sqlValue(params[2]) + " ";
                    query = query + " AND a.chstatus<>'1' AND a.thstatus<>'1' AND a.projectid=" + sqlValue(projectId) + " ";
                    query = query + " AND a.userid = " + sqlValue(mUserName) + " ";

                    query += " AND Date(a.responsedate) = Date('now','localtime')";

                    if ((question != null && !TextUtils.isEmpty(question.type)) && (question.type.equalsIgnoreCase("OrderTab") || question.type.equalsIgnoreCase("StockTrack") || question.type.equalsIgnoreCase("CategoryStockTrack") || question.type.equalsIgnoreCase("StockMgmt") || question.type.equalsIgnoreCase("OrderDirect")|| question.type.equalsIgnoreCase("CCS")|| question.type.equalsIgnoreCase("OrderBooking001"))) {
                        query = query + " GROUP BY a.storecode,a.task1,a.taskid,a.title,a.ticketno";
                    } else {
                        query = query + " GROUP BY a.storecode,a.task1,a.taskid,a.title";
                    }

                    query += " Order By Cast(b.title_order As Int)";
                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                    // rows without a usable title are dropped
                    if (syncListRef.size() > 0) {
                        ArrayList<SMReferenceTable> list = new ArrayList<>();
                        for (SMReferenceTable ref : syncListRef) {
                            if (!TextUtils.isEmpty(ref.title)) {
                                if (!ref.title.equalsIgnoreCase("null")) {
                                    list.add(ref);
                                }
                            }
                        }
                        syncListRef.clear();
                        syncListRef.addAll(list);
                    }
                    break;
                }
                default:
                    isSuccess = false;
                    break;
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            hideLoading();

            if (isSuccess && getActivity() != null) {
                generateSyncStatusUI();
            }

            super.onPostExecute(isSuccess);
        }
    }

    /**
     * Loads reference counts like AsyncUIGeneration but without excluding price-track or IR types,
     * and also fills syncList with snap counts for the same keys so both can be drawn side by
     * side. Three parameters read the question's type and criteria and give per-title rows.
     */
    private class AsyncQuestionSnapUIGeneration extends AsyncTask<String, Void, Boolean> {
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
            boolean isSuccess = true;
            String query = "";
            switch (params.length) {
                case 3: {
                    SMQuestion question = QuestionResponseHelper.getQuestionMaster(pdbh, " SELECT *  FROM QUESTION_" + projectId + " WHERE "
                            + "storecode=" + sqlValue(params[0]) + " " + "AND task1=" + sqlValue(params[1]) + " " + " AND task_id=" + sqlValue(params[2]) + " limit 1");
                    String childQuery = "";
                    if (!TextUtils.isEmpty(question.type) && (question.type.equalsIgnoreCase("OrderTab") || question.type.equalsIgnoreCase("OrderDirect") || question.type.equalsIgnoreCase("StockTrack") || question.type.equalsIgnoreCase("CategoryStockTrack") || question.type.equalsIgnoreCase("StockMgmt") || question.type.equalsIgnoreCase("CCS") || question.type.equalsIgnoreCase("OrderBooking001"))) {
                        query = " SELECT projectid,userid,a.storeCode,responsedate,a.task1 as task1, b.task2 as task2, a.ticketno as title";
                    } else {
                        query = " SELECT projectid,userid,a.storeCode,responsedate,a.task1 as task1, b.task2 as task2, a.title";
                    }

                    query = query + ",a.taskid,ticketno,sum(assigned) as assigned,sum(completed) as completed, ";
                    query = query + "sum(synced) as synced, ";
                    query = query + "b.title_order  FROM SMReference as a  inner join (";

                    // The criteria-based child rows are used when the question has a type and its
                    // criteria is UGS, OOS or SLF; they are grouped per criteria.
                    if (!TextUtils.isEmpty(question.type) && (question.criteria.equalsIgnoreCase("UGS") || question.criteria.equalsIgnoreCase("OOS") || question.criteria.equalsIgnoreCase("SLF"))) {
                        childQuery = " SELECT  Distinct storecode, task1, task2, task_id, criteria as title,title_order  FROM QUESTION_" + projectId + " WHERE storecode=" + sqlValue(params[0]) + " AND task1=" + sqlValue(params[1]) + " " + " AND " + "task_id=" + sqlValue(params[2]) + " ";
                        childQuery = childQuery + " GROUP BY storecode,task1,task_id,criteria";
                    } else {
                        childQuery = " SELECT  Distinct storecode, task1, task2, task_id, title,title_order  FROM QUESTION_" + projectId + " WHERE storecode=" + sqlValue(params[0]) + " AND task1=" + sqlValue(params[1]) + " " + " AND " + "task_id=" + sqlValue(params[2]) + " ";
                    }

                    query += childQuery + " ) as b  ON a.storecode = b.storecode  AND a.task1 = b.task1  AND a.taskid = b.task_id ";

                    // As in AsyncUIGeneration, OrderDirect is not in the title-join exclusion list
                    // here, although it does take the ticket number as title and groups by ticket
                    // below.
                    if (!question.type.equalsIgnoreCase("OrderTab") && !question.type.equalsIgnoreCase("StockTrack") && !question.type.equalsIgnoreCase("CategoryStockTrack") && !question.type.equalsIgnoreCase("StockMgmt") && !question.type.equalsIgnoreCase("CCS") && !question.type.equalsIgnoreCase("OrderBooking001")) {
                        query += " AND a.title = b.title ";
                    }

                    query = query + " WHERE a.storecode=" + sqlValue(params[0]) + "   AND a.task1=" + sqlValue(params[1]) + "  AND a.taskid=" + sqlValue(params[2]) + " ";
                    query = query + " AND a.chstatus<>'1' AND a.thstatus<>'1' AND a.projectid=" + sqlValue(projectId) + " ";
                    query = query + " AND a.userid = " + sqlValue(mUserName) + " ";

                    query += " AND Date(a.responsedate) = Date('now','localtime')";

                    if (!question.type.equalsIgnoreCase("OrderTab") && !question.type.equalsIgnoreCase("OrderDirect") && !question.type.equalsIgnoreCase("StockTrack") && !question.type.equalsIgnoreCase("CategoryStockTrack") && !question.type.equalsIgnoreCase("CCS") && !question.type.equalsIgnoreCase("StockMgmt") && !question.type.equalsIgnoreCase("OrderBooking001")) {
                        query = query + " GROUP BY a.storecode,a.task1,a.taskid,a.title";
                    } else {
                        query = query + " GROUP BY a.storecode,a.task1,a.taskid,a.title,a.ticketno";
                    }

                    query += " Order By Cast(b.title_order As Int)";
                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                    // rows without a usable title are dropped
                    if (syncListRef.size() > 0) {
                        ArrayList<SMReferenceTable> list = new ArrayList<>();
                        for (SMReferenceTable ref : syncListRef) {
                            if (!TextUtils.isEmpty(ref.title)) {
                                if (!ref.title.equalsIgnoreCase("null")) {
                                    list.add(ref);
                                }
                            }
                        }
                        syncListRef.clear();
                        syncListRef.addAll(list);
                    }
                    // Snap counts for the same store, task1 and task id, matched to the rows by
                    // generateSyncStatusQuestionSnapUI.
                    syncList = SyncStatusHelper.getSyncStatusQuestionSnap(mUserAccountId, pdbh, params[0], params[1], params[2], projectId);
                }
                break;
                case 2: {
                    // Per-task-id totals within a task1, this user's questions only, ordered by
                    // category_order; the snap counts below use the same store and task1.
                    query = " SELECT a.projectid,a.userid,a.storecode,a.responsedate,a.task1, b.task2 as task2,  a.title, b.task_id as taskid,a.ticketno as ticketno,sum(assigned) as assigned,sum(completed) as completed, sum(synced) as synced, b.category_order  FROM SMReference as a  inner join (";
                    query = query + "       SELECT  Distinct storecode, task1, task2, task_id, category_order        FROM QUESTION_" + projectId + " WHERE storecode=" + sqlValue(params[0]) + "  AND fuseraccountid = " + sqlValue(mUserAccountId) + "  group by task1,task2 ";
                    query = query + " ) as b  ON a.storecode = b.storecode  AND a.task1 = b.task1 AND a.taskid = b.task_id  WHERE a.storecode=" + sqlValue(params[0]) + "   AND a.task1=" + sqlValue(params[1]) + "  AND a.chstatus<>'1' AND a.thstatus<>'1' AND a.projectid=" + sqlValue(projectId) + "  AND Date(a.responsedate) = Date('now','localtime') AND a.userid = " + sqlValue(mUserName) + " ";
                    query += " GROUP BY a.storecode,a.task1,a.taskid Order By Cast(b.category_order As Int)";
                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                    syncList = SyncStatusHelper.getSyncStatusQuestionSnap(mUserAccountId, pdbh, params[0], params[1], projectId);
                    break;
                }
                case 1: {
                    // Per-task1 totals for the store; the snap counts come from the plain snap
                    // helper at store level.
                    query = "SELECT a.projectid,a.userid,a.storecode,a.responsedate,a.task1, b.task2 as task2,  a.title, b.task_id as taskid, a.ticketno as ticketno,sum(assigned) as assigned,sum(completed) as completed, sum(synced) as synced, b.task_order  FROM SMReference as a  inner join  ( SELECT  Distinct storecode, task1, task2, task_id, task_order FROM QUESTION_" + projectId + " WHERE storecode=" + sqlValue(params[0]) + "  AND fuseraccountid = " + sqlValue(mUserAccountId) + "  ) as b   ON a.storecode = b.storecode   AND a.task1 = b.task1  AND a.taskid = b.task_id  WHERE a.storecode=" + sqlValue(params[0]) + "  AND a.chstatus<>'1' AND a.thstatus<>'1' AND a.projectid=" + sqlValue(projectId) + "  AND Date(a.responsedate) = Date('now','localtime') AND a.userid = " + sqlValue(mUserName) + "  GROUP BY a.storecode,a.task1  Order By Cast(b.task_order As Int)";
                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                    syncList = SyncStatusHelper.getSyncStatusSnap(mUserAccountId, pdbh, params[0], projectId);
                }
                break;
                default:
                    isSuccess = false;
                    break;
            }

            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            hideLoading();

            if (isSuccess && getActivity() != null) {
                generateSyncStatusQuestionSnapUI();
            }

            super.onPostExecute(isSuccess);
        }
    }

    /**
     * Loads price-tracking progress from smsales for the storecode field. Only the parameter count
     * is read: 1 gives per-SalesType rows, 2 per family, 3 per type within a family, 4 per
     * description within a family and type, each for today's local date. The family and type come
     * from smReferenceTableTaskId, the row clicked at the previous level.
     */
    private class AsyncPriceTrackQuestionsUIGeneration extends AsyncTask<String, Void, Boolean> {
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
            boolean isSuccess = true;
            String query = "";
            switch (params.length) {
                case 4: {
                    // Depth 3: smsales rows joined to the project's Stock_ table on basepack and
                    // store, counted per type and basepack, then summed per description. assigned
                    // and completed are the same row count; synced counts rows with Sync = 1.
                    query = "SELECT title,description, Tn as tn, Sum(AG) As assigned, Sum(CO) AS completed,Sum(SY) As synced from (";
                    query = query + "SELECT DISTINCT a.type as title, a.description as description,a.description as TN, b.Basepackcode, ";
                    query = query + "count(b.Basepackcode)  as AG,count(b.Basepackcode) as CO , SUM(b.Sync = 1) as SY ";
                    query = query + "from  smsales b ";
                    query = query + "inner join Stock_" + projectId + " a ";
                    query = query + "on a.Basepackcode = b.Basepackcode  ";
                    query = query + "AND  a.Storecode = b.Storecode ";
                    query = query + "where b.Storecode=" + sqlValue(storecode) + " and b.SalesType = " + sqlValue(salesType) + " and b.family = " + sqlValue(smReferenceTableTaskId.getTask2()) + " and b.type = " + sqlValue(smReferenceTableTaskId.getTitle()) + " and Date(b.responsedate) = date('now', 'localtime') ";
                    query = query + "group by a.type, b.Basepackcode)k GROUP BY description";

                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                }
                break;
                case 3: {
                    // Depth 2: like the query above but summed per type (title) within the family
                    // taken from the row clicked at depth 1.
                    query = "SELECT title, task2, Tn as tn, Sum(AG) As assigned, Sum(CO) AS completed,Sum(SY) As synced from (";
                    query = query + "SELECT DISTINCT a.type as title,a.Family as task2, a.type as TN, b.Basepackcode, ";
                    query = query + "count(b.Basepackcode)  as AG,count(b.Basepackcode) as CO , SUM(b.Sync = 1) as SY ";
                    query = query + "from  smsales b ";
                    query = query + "inner join Stock_" + projectId + " a ";
                    query = query + "on a.Basepackcode = b.Basepackcode  ";
                    query = query + "AND  a.Storecode = b.Storecode ";
                    query = query + "where b.Storecode=" + sqlValue(storecode) + " and b.SalesType = " + sqlValue(salesType) + " and b.family = " + sqlValue(smReferenceTableTaskId.getTask2()) + " and Date(b.responsedate) = date('now', 'localtime') ";
                    query = query + "group by a.type, b.Basepackcode)k GROUP BY title";

                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                }
                break;
                case 2: {
                    // Depth 1: summed per family for the PTP sales type.
                    query = "SELECT task2, Tn as tn, Sum(AG) As assigned, Sum(CO) AS completed,Sum(SY) As synced from (";
                    query = query + "SELECT DISTINCT a.Family as task2,a.Family as TN, b.Basepackcode, ";
                    query = query + "count(b.Basepackcode)  as AG,count(b.Basepackcode) as CO , SUM(b.Sync = 1) as SY ";
                    query = query + "from  smsales b ";
                    query = query + "inner join Stock_" + projectId + " a ";
                    query = query + "on a.Basepackcode = b.Basepackcode  ";
                    query = query + "AND  a.Storecode = b.Storecode ";
                    query = query + "where b.Storecode=" + sqlValue(storecode) + " and b.SalesType = " + sqlValue(salesType) + " and Date(b.responsedate) = date('now', 'localtime') ";
                    query = query + "group by a.Family, b.Basepackcode)k GROUP BY task2";

                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                }
                break;
                case 1: {
                    // Top level: the first branch counts distinct basepacks per SalesType as
                    // assigned and completed, and the UNION branch counts distinct synced
                    // basepacks; the outer sum merges them. Example: 5 basepacks with 3 synced
                    // gives assigned 5, completed 5, synced 3.
                    query = "SELECT task1, Tn as tn, Sum(AG) As assigned, Sum(CO) completed,Sum(SY) As synced from ( ";
                    query = query + "select  SalesType as task1, TicketNo AS TN,count(DISTINCT Basepackcode) AS AG,count(DISTINCT Basepackcode) AS CO,0 AS SY FROM smsales  WHERE Storecode= " + sqlValue(storecode) + " AND Date(responsedate) = date('now', 'localtime')GROUP BY SalesType ";
                    query = query + "UNION SELECT SalesType AS task1,Ticketno AS TN,0 AS AG,0 AS CO,count(DISTINCT Basepackcode) AS SY FROM smsales WHERE Storecode= " + sqlValue(storecode) + " AND Date(responsedate) = date('now', 'localtime')  AND Sync= 1 GROUP BY SalesType ";
                    query = query + ")a GROUP BY task1";

                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                }
                break;
                default:
                    isSuccess = false;
                    break;
            }

            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            hideLoading();

            if (isSuccess && getActivity() != null) {
                generateSyncStatusUI();
            }

            super.onPostExecute(isSuccess);
        }
    }

    /**
     * Loads price-track snap counts through SyncStatusHelper: one parameter is the store level,
     * two add the task; any other count fails.
     */
    private class AsyncPriceTackSnapUIGeneration extends AsyncTask<String, Void, Boolean> {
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
            boolean isSuccess = true;
            switch (params.length) {
                case 2: {
                    syncList = SyncStatusHelper.getSyncStatusPriceTrackSnap(mUserAccountId, pdbh, params[0], params[1], projectId);
                    break;
                }
                case 1: {
                    syncList = SyncStatusHelper.getSyncStatusPriceTrackSnap(mUserAccountId, pdbh, params[0], projectId);
                    break;
                }
                default:
                    isSuccess = false;
                    break;
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            hideLoading();

            if (isSuccess && getActivity() != null) {
                generateSnapSyncStatusUI();
            }

            super.onPostExecute(isSuccess);
        }
    }

    /**
     * Loads image-recognition counts through SyncStatusHelper: one parameter gives per-store rows,
     * two give the rows for one task1; any other count fails.
     */
    private class AsyncIRSnapUIGeneration extends AsyncTask<String, Void, Boolean> {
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
            boolean isSuccess = true;
            switch (params.length) {
                case 2: {
                    syncList = SyncStatusHelper.getIRSyncStatusForTask1(pdbh, mUserAccountId, projectId, params[0], params[1]);
                    break;
                }
                case 1: {
                    syncList = SyncStatusHelper.getIRSyncStatusForStore(pdbh, mUserAccountId, projectId, params[0]);
                    break;
                }
                default:
                    isSuccess = false;
                    break;
            }
            return isSuccess;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            hideLoading();

            if (isSuccess && getActivity() != null) {
                generateSnapSyncStatusUI();
            }

            super.onPostExecute(isSuccess);
        }
    }

}
