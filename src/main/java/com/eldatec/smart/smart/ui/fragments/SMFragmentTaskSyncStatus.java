/*
 * Shows today's assigned, completed and synced counts as a drill-down table whose rows are built
 * in code, with a task spinner setting the first filter. onCreateView reads the user id and name
 * from Realm and resolves the project id and flags through the database helper. It then fills the
 * spinner, and the spinner's selection starts the first background load. Each AsyncTask runs a SQL
 * query or a SyncStatusHelper call off the main thread and stores rows in syncListRef, syncList or
 * syncListRejection, and most of them then call one of the three generate methods to redraw
 * syncStatusList. The counter field holds the drill depth: a row click starts the next level's
 * task and increments it, while back() starts the previous level's task and decrements it.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.SyncStatusHelper;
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
import java.util.ListIterator;

/**
 * Keeps all navigation state in fields shared by the click listeners, back() and the inner
 * AsyncTasks. The tasks assign the row lists in doInBackground and read them in onPostExecute on
 * the main thread, so each load replaces the lists the previous one left behind.
 */
public class SMFragmentTaskSyncStatus extends Fragment {

    /**
     * First spinner entry. Selecting it sets isAllTaskSelected and turns the task filter into the
     * SQL LIKE wildcard "%", which matches every task1 value.
     */
    private static final String CONST_ALL_TASK = "ALL TASK";

    /**
     * Database helper, taken from AppData in initVals unless it is already set. It is used on the
     * main thread and also inside the doInBackground methods of the tasks.
     */
    private PlexiceDBHelper pdbh;
    /**
     * Minimum row height in raw pixels. getDisplayMetrics picks it from the screen density before
     * any row is drawn.
     */
    private int fieldHeight;

    private TextView titlestoreattendanceuserid, txtAg, txtDate, txtTask, txtCo, txtSy;
    private Button back;
    private LinearLayout.LayoutParams params;
    private RelativeLayout btn_layout, scroll_layout;
    private LinearLayout syncStatusList, storeLayout, status_header;
    private Context mCtx;
    /**
     * Snap rows drawn by generateSnapSyncStatusUI. The background tasks assign a new list from
     * SyncStatusHelper to this field rather than filling the existing one.
     */
    private ArrayList<SMSyncStatus> syncList;
    /**
     * Row currently being drawn by generateSyncStatusUI. It is overwritten on every loop pass, so
     * a row click reads its row from the view tag instead of this field.
     */
    private SMReferenceTable sync;
    /**
     * Reference rows drawn by generateSyncStatusUI. Several tasks clear it in onPreExecute, and
     * doInBackground then assigns the list returned by the query helper.
     */
    private ArrayList<SMReferenceTable> syncListRef = new ArrayList<SMReferenceTable>();
    /**
     * Snap row currently being drawn. As with sync, clicks take their row from the view tag
     * instead of this field.
     */
    private SMSyncStatus syncSnap;
    private View rootView;

    // Task list
    public Fragment fragment = null;
    /**
     * Spinner data, handed directly to the ArrayAdapter. initVals resets it so that CONST_ALL_TASK
     * sits at position 0, and task names from the database are appended after it.
     */
    private ArrayList<String> mTaskList = new ArrayList<String>();
    private Spinner spinnerTasks;
    private StyleInitializer styles;

    // flags
    private boolean isSyncStatusDate = false;
    private boolean isSyncStatusDateTime = false;
    private boolean isVisitorReloadStores = false;

    /**
     * Drill depth, from 0 to 5. A click handler starts a load and then increments it, back()
     * starts the load for the level above and decrements it, and a spinner selection resets it to
     * 0. The increment happens before the task finishes, so the generate methods already see the
     * new depth when they choose which label to show.
     */
    private int counter = 0;
    /**
     * Rows remembered from earlier clicks so that deeper queries and back() can rebuild a level.
     * smSyncStatusTask comes from snap lists, smReferenceTableTask from the store or task level,
     * smRejectionTableTask from the rejection types and smReferenceTableTaskId from the task-id or
     * title level.
     */
    private SMSyncStatus smSyncStatusTask;
    private SMReferenceTable smReferenceTableTask;
    private SMRejectionMaster smRejectionTableTask;
    private SMReferenceTable smReferenceTableTaskId;
    private boolean isUserStatus = false;
    public FragmentManager manager;
    private ArrayAdapter<String> taskAdapter;
    /**
     * isAllTaskSelected is true while the spinner shows CONST_ALL_TASK. isBackpressed is set by
     * the first back press at depth 0 and is never cleared here. After that, the ForTask tasks set
     * isAllTaskSelected again whenever they finish with it false.
     */
    private boolean isAllTaskSelected = false, isBackpressed = false;
    private Context aCtx;
    private String mUserAccountId;
    private String mUserName;
    /**
     * Limits back() at depth 0 to a single reload of the all-task overview. Once this is set, the
     * next back press at that depth leaves the screen.
     */
    boolean isAlreadyShown = false;
    private SMRejectionMaster syncRejection;
    private ArrayList<SMRejectionMaster> syncListRejection;
    BaseForm baseForm;
    private Screen scrn;
    private String salesType;
    private String projectId;
    /**
     * Popup shown while a task runs. showLoading replaces it, and hideLoading dismisses it and
     * sets it to null.
     */
    public PopupLoadingbar loadingView;
    FrameLayout containerView;

    /**
     * Store that the current level belongs to. It starts as the constructor argument and is
     * overwritten by row clicks, so back() and the price-track queries use the most recently
     * clicked store.
     */
    private String mStoreCode;
    /**
     * Selects the drill path. The spinner listener matches it with a String switch, which is
     * case-sensitive, while back() and the click handlers compare with equalsIgnoreCase.
     */
    private String syncTpe;
    private String title;
    Realm mRealm;

    /**
     * Framework constructor. With it, baseForm, syncTpe, title and the store code stay null. The
     * screen expects the six-argument constructor: syncTpe is switched on in the spinner listener
     * and compared in back(), and baseForm is written in back() and in the click handlers.
     */
    @SuppressWarnings("unused")
    public SMFragmentTaskSyncStatus() {
    }

    /**
     * Takes the project id from baseForm only when it is non-empty. Otherwise projectId stays null
     * and initVals resolves it later from AppData or baseForm.
     */
    public SMFragmentTaskSyncStatus(BaseForm baseForm, Screen scrn, FrameLayout containerView, String storeCode, String synctpe, String title) {
        this.baseForm = baseForm;
        this.scrn = scrn;
        if (baseForm != null
                && baseForm.projectInfo != null
                && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
        this.containerView = containerView;
        this.mStoreCode = storeCode;
        this.syncTpe = synctpe;
        this.title = title;
    }

    /**
     * Dismisses any loading popup when the view goes away, since a task may still be running.
     * hideLoading absorbs the case where no popup is shown.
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
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Order matters here. initViews must find the views before initVals and styleScreen touch
     * them. getRealmObjects must set mUserName and mUserAccountId before initVals writes the user
     * id line and before the store-code check below compares against the account id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tasksyncstatus, container, false);
        mCtx = getActivity();
        initViews(rootView);
        getRealmObjects();
        initVals();

        styleScreen(rootView);
        // Both branches append task names after the CONST_ALL_TASK entry that initVals put first.
        // A store code equal to the account id is treated as the user's own level and lists all
        // project tasks. Any other store code goes through initStatus, which narrows the list to
        // that store when the VisitorReloadStores flag is on.
        if (mStoreCode != null) {

            if (mStoreCode.equalsIgnoreCase(mUserAccountId)) {
                userLevelStatus(syncTpe);
            } else {
                initStatus();
            }
            spinnerTasks.setVisibility(View.VISIBLE);
            initSpinners();
        } else {
            // With no store code, the full task list of the project is offered.
            mTaskList.addAll(pdbh.getTaskNames("all", projectId));
            spinnerTasks.setVisibility(View.VISIBLE);
            initSpinners();
        }


        // Routes the button through back(), which either reloads a higher drill level or leaves
        // the screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        return rootView;
    }

    /**
     * Appends every task name of the project, the same list initStatus adds when the visitor flag
     * is off.
     */
    private void userLevelStatus(String syncType) {
        mTaskList.addAll(pdbh.getTaskNames("all", projectId));
    }

    /**
     * Besides finding views, this keeps the header cells txtTask, txtAg, txtCo and txtSy. The
     * generate methods copy their widths into each row so the row columns line up with the header.
     */
    private void initViews(View list) {
        scroll_layout = list.findViewById(R.id.scroll_layout);
        btn_layout = list.findViewById(R.id.btn_layout);
        status_header = list.findViewById(R.id.status_header);
        syncStatusList = list.findViewById(R.id.syncStatusList);

        storeLayout = list.findViewById(R.id.storeLayout);
        txtDate = list.findViewById(R.id.titlestoreattendancedate);
        titlestoreattendanceuserid = list.findViewById(R.id.titlestoreattendanceuserid);


        spinnerTasks = list.findViewById(R.id.spinner_task);

        txtTask = list.findViewById(R.id.task);
        txtAg = list.findViewById(R.id.ag);
        txtCo = list.findViewById(R.id.co);
        txtSy = list.findViewById(R.id.sy);

        back = list.findViewById(R.id.back);
    }

    /**
     * Reads the user id and the user name from the Realm rows whose Id is 1, inside a transaction
     * on the default instance. Any exception is swallowed and leaves the fields null, including
     * the one raised when findFirst returns null for a missing row. Later queries then compare
     * against the text 'null' through sqlLiteral, and the header shows "User ID: null". The
     * finally block closes the instance whenever one was obtained.
     */
    public void getRealmObjects() {

        Realm mRealm = null;
        try {

            mRealm = Realm.getDefaultInstance();

            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm mRealm) {

                    AuthDetailModel authDetailModel = mRealm.where(AuthDetailModel.class).
                            equalTo("Id", 1).findFirst();
                    // The numeric user id is kept as text because it is compared with store codes
                    // and bound into SQL as a string.
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());


                    UserCredentials userCredentials1 = mRealm.where(UserCredentials.class).
                            equalTo("Id", 1).findFirst();
                    mUserName = userCredentials1.getUsername();
                }
            });
        } catch (Exception e) {

        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
    }

    /**
     * Prepares state before the spinner fires: the database helper, the project id, the lists, the
     * flags, the row height and the date and user header.
     */
    private void initVals() {


        if (baseForm != null) {
            baseForm.selectedTask = "Sync";
        }
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        // Resolves the project id when the constructor did not supply one. It uses AppData's
        // selected project if that is set. Otherwise it copies baseForm's project id into both
        // AppData and this field. Example: an empty AppData value with a baseForm project "P1"
        // sets both to "P1".
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null
                        && baseForm.projectInfo != null
                        && baseForm.projectInfo.projectId != null) {

                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        // AppData must already hold the main activity and its toolbar. The title comes from the
        // constructor.
        AppData.getInstance().mainActivity.toolbar.setTitle(title);

        // Fresh lists for this view. mTaskList restarts with CONST_ALL_TASK at position 0, so the
        // spinner's first entry is always the wildcard.
        syncList = new ArrayList<SMSyncStatus>();
        syncListRef = new ArrayList<SMReferenceTable>();
        mTaskList.clear();
        mTaskList.add(CONST_ALL_TASK);

        // Needs projectId and pdbh to be set above, because it checks for the project's TYPE_
        // table.
        initflags();

        // Sets fieldHeight before any rows are generated.
        getDisplayMetrics();

        // Both date flags show the same header. The block after them shows it again whatever the
        // flags are, so the date and user line end up visible in every case.
        if (isSyncStatusDate) {
            storeLayout.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
            titlestoreattendanceuserid.setVisibility(View.VISIBLE);


            String today = DateUtils.getCurrentDateTimeWordFormat();
            txtDate.setText(today);
            String sid = "User ID: " + mUserName;
            titlestoreattendanceuserid.setText(sid);
        }

        if (isSyncStatusDateTime) {
            storeLayout.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
            titlestoreattendanceuserid.setVisibility(View.VISIBLE);


            String today = DateUtils.getCurrentDateTimeWordFormat();
            txtDate.setText(today);
            String sid = "User ID: " + mUserName;
            titlestoreattendanceuserid.setText(sid);
        }

        // salesType is the SalesType filter of the two-, three- and four-argument price-track
        // queries.
        salesType = "PTP";
        storeLayout.setVisibility(View.VISIBLE);
        txtDate.setVisibility(View.VISIBLE);
        titlestoreattendanceuserid.setVisibility(View.VISIBLE);
        String today = DateUtils.getCurrentDateTimeWordFormat();
        txtDate.setText(today);
        String sid = "User ID: " + mUserName;
        titlestoreattendanceuserid.setText(sid);
    }

    /**
     * Colours come from the StyleInitializer map. Each key must be present and hold a string that
     * Color.parseColor accepts after trimming; otherwise this throws and view creation fails.
     */
    private void styleScreen(View list) {

        styles = StyleInitializer.getInstance(getActivity());
        list.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));

        status_header.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));

        back.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
    }


    /**
     * Every task calls this in onPreExecute. A popup left by an earlier task is dismissed first,
     * so loadingView tracks only one popup.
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
     * Can be called when no popup exists. The catch absorbs the NullPointerException when
     * loadingView is already null, as when onDestroyView follows a finished task.
     */
    public void hideLoading() {
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception e) {
        }
    }


    // flags

    private void initflags() {
        // The flags stay false unless the project has a TYPE_ table. Each flag is true only when
        // the type master value equals "Yes", ignoring case. "No" is passed as the default value
        // for a missing key.
        if (!TextUtils.isEmpty(projectId) && pdbh.tableExists("TYPE_" + projectId)) {

            isSyncStatusDate = pdbh.gettypemasterstring(projectId, "SyncStatusDate",
                    "No").equalsIgnoreCase("Yes");

            isSyncStatusDateTime = pdbh.gettypemasterstring(projectId, "SyncStatusDateTime",
                    "No").equalsIgnoreCase("Yes");

            isVisitorReloadStores = pdbh.gettypemasterstring(projectId, "VisitorReloadStores",
                    "No").equalsIgnoreCase("Yes");

        }
    }

    /**
     * With VisitorReloadStores on, only task names for mStoreCode are added. Otherwise the full
     * list of the project is added.
     */
    private void initStatus() {

        if (isVisitorReloadStores) {
            mTaskList.addAll(pdbh.getTaskNames(mStoreCode, projectId));
        } else {
            mTaskList.addAll(pdbh.getTaskNames("all", projectId));
        }
    }

    /**
     * The adapter wraps mTaskList itself, so the list must be filled before this runs.
     */
    private void initSpinners() {
        taskAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mTaskList);
        taskAdapter.setDropDownViewResource(R.layout.spinner_textview);

        spinnerTasks.setAdapter(taskAdapter);

        // Each selection restarts the drill at depth 0 and loads the top level for the two
        // summarised sync types. Other syncTpe values load nothing here.
        spinnerTasks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {
                // Drops the old snap rows before any load starts.
                syncList.clear();
                String task = mTaskList.get(position);
                isAllTaskSelected = false;
                // The "ALL TASK" entry becomes "%", which the task LIKE filters match against any
                // task1.
                if (task.equalsIgnoreCase(CONST_ALL_TASK)) {
                    isAllTaskSelected = true;
                    task = "%";
                }

                counter = 0;
                // For CONST_ALL_TASK one argument is passed, which yields the single 'All Stores'
                // row. For a named task, a second empty argument selects the per-store variant.
                // Example: choosing "Audit" runs AsyncUIGenerationForTask with ("Audit", ""), so
                // its second case groups by store code with task1 LIKE 'Audit'.
                switch (syncTpe) {
                    case "SummarisedTaskStatusQuestion":
                        if (isAllTaskSelected) {
                            new AsyncUIGenerationForTask().execute(task);
                        } else {
                            new AsyncUIGenerationForTask().execute(task, "");
                        }
                        break;
                    // In the snap variant, the two-argument form calls the helper with an empty
                    // task string instead of the selected name.
                    case "SummarisedTaskStatusSnap":
                        if (isAllTaskSelected) {
                            new AsyncSnapUIGenerationForTask().execute(task);
                        } else {
                            new AsyncSnapUIGenerationForTask().execute(task, "");
                        }
                        break;

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> av) {
            }
        });


    }

    /**
     * Steps up one drill level by rerunning the query that produced that level. The task and its
     * arguments are chosen from syncTpe and the current counter. Only at depth 0 does it leave the
     * screen.
     */
    private void back() {

        // At depth 0 with the all-task filter, the first press reloads the all-task overview, sets
        // isBackpressed and marks the overview as shown. The next press, or any press with a named
        // task, resets selectedTask and hands the back press to the activity.
        if (counter == 0) {
            if (isAllTaskSelected && !isAlreadyShown) {
                isBackpressed = true;
                if (syncTpe.equalsIgnoreCase("snaps") || syncTpe.equalsIgnoreCase("SummarisedTaskStatusSnap")) {
                    new AsyncSnapUIGenerationForTask().execute("%");
                } else {
                    new AsyncUIGenerationForTask().execute("%");
                }
                isAlreadyShown = true;
                isAllTaskSelected = false;
            } else {
                // baseForm must be non-null here. selectedTask is moved off "Sync" before the
                // activity handles the back press.
                baseForm.selectedTask = "unknown";
                AppData.getInstance().mainActivity.onBackPressed();
            }
        } else if (counter == 1) {
            txtTask.setText("STORES");
            if (isAllTaskSelected && syncTpe.equalsIgnoreCase("SummarisedTaskStatusSnap")) {
                new AsyncSnapUIGenerationForTask().execute("%");
            } else if (syncTpe.equalsIgnoreCase("snaps") || syncTpe.equalsIgnoreCase("SummarisedTaskStatusSnap")) {
                new AsyncSnapUIGenerationForTask().execute("%", "");
            } else if (isAllTaskSelected) {
                new AsyncUIGenerationForTask().execute("%");
            } else {
                new AsyncUIGenerationForTask().execute(String.valueOf(spinnerTasks.getSelectedItem()), "");
            }

            counter--;
        } else if (counter == 2) {
            if (syncTpe.equalsIgnoreCase("snaps")) {
                new AsyncSnapUIGeneration().execute(mStoreCode);
            } else if (syncTpe.equalsIgnoreCase("rejectionstatus")) {
                new AsyncRejectionUIGeneration().execute(mUserAccountId);
            } else if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                // callcyclesnap and the default branch reload only when a remembered row with a
                // store code exists. Otherwise just the counter moves.
                if (smReferenceTableTask != null && smReferenceTableTask.storeCode != null)
                    new AsyncQuestionSnapUIGeneration().execute(smReferenceTableTask.storeCode);
            } else if (syncTpe.equalsIgnoreCase("pricetrackquestions")) {
                new AsyncPriceTrackQuestionsUIGeneration().execute(smReferenceTableTask.storeCode);
            } else if (syncTpe.equalsIgnoreCase("pricetracksnaps")) {
                new AsyncPriceTackSnapUIGeneration().execute(mStoreCode);
            } else if (syncTpe.equalsIgnoreCase("SummarisedTaskStatusQuestion")) {
                new AsyncUIGenerationForTask().execute("%", "");
            } else if (syncTpe.equalsIgnoreCase("SummarisedTaskStatusSnap")) {
                new AsyncSnapUIGenerationForTask().execute("%", "");
            } else {
                if (smReferenceTableTask != null && smReferenceTableTask.storeCode != null)
                    new AsyncUIGeneration().execute(smReferenceTableTask.storeCode);
            }
            counter--;
        } else if (counter == 3) {
            if (syncTpe.equalsIgnoreCase("snaps")) {
                new AsyncSnapUIGeneration().execute(mStoreCode, smSyncStatusTask.getTask());
            } else if (syncTpe.equalsIgnoreCase("rejectionstatus")) {
                new AsyncRejectionUIGeneration().execute(mUserAccountId, smRejectionTableTask.type);
            } else if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                if (smReferenceTableTaskId != null && smReferenceTableTaskId.storeCode != null)
                    new AsyncQuestionSnapUIGeneration().execute(smReferenceTableTaskId.storeCode, smReferenceTableTaskId.getTask1());
            } else if (syncTpe.equalsIgnoreCase("pricetrackquestions")) {
                new AsyncPriceTrackQuestionsUIGeneration().execute(mStoreCode, smReferenceTableTaskId.getTask1());
            } else {
                if (smReferenceTableTask != null && smReferenceTableTask.storeCode != null)
                    new AsyncUIGeneration().execute(smReferenceTableTask.storeCode);
            }
            counter--;
        } else if (counter == 4) {
            if (syncTpe.equalsIgnoreCase("pricetrackquestions")) {
                new AsyncPriceTrackQuestionsUIGeneration().execute(mStoreCode, smReferenceTableTask.task1, smReferenceTableTaskId.taskId);
            } else {
                new AsyncUIGeneration().execute(mStoreCode, smReferenceTableTask.task1);
            }
            counter--;
        } else if (counter == 5) {
            counter -= 1;
        }
    }

    // Sync status display
    @SuppressWarnings("deprecation")
    public void generateSyncStatusUI() {
        // Redraws syncStatusList from syncListRef: one row per entry, each followed by a
        // separator, with label, assigned, completed and synced cells. It runs in onPostExecute,
        // after the click handler has already incremented counter, so the label chosen below
        // follows the new depth. Example: clicking a store at depth 1 starts AsyncUIGeneration and
        // sets counter to 2, so the task rows show their task2 value.
        View.OnClickListener mclickListener = null;
        /*
         *
         * First remove the old child from the scroll view
         */

        syncStatusList.removeAllViews();

        for (ListIterator<SMReferenceTable> listitr = (syncListRef.listIterator()); listitr
                .hasNext(); ) {

            sync = listitr.next();
            LinearLayout ll = new LinearLayout(mCtx);

            // The row object travels on the view tag because the sync field changes on every pass.
            // The listener casts v.getTag() back to SMReferenceTable.
            ll.setTag(sync);

            // A new listener is created per row, but its behaviour depends on counter at click
            // time, not on the row's own level. Every branch below ends by incrementing counter.
            mclickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // At depth 0 the only row is the 'All Stores' summary. Clicking it loads the
                    // per-store list with the two-argument form and the wildcard task.
                    if (counter == 0) {
                        if (syncTpe.equalsIgnoreCase("SummarisedTaskStatusQuestion")) {
                            new AsyncUIGenerationForTask().execute("%", "");
                        } else {
                            new AsyncSnapUIGenerationForTask().execute("%", "");
                        }

                        counter++;
                    } else if (counter == 1) {
                        back.setVisibility(View.VISIBLE);
                        baseForm.selectedTask = "Sync";
                        smReferenceTableTask = (SMReferenceTable) v.getTag();
                        mStoreCode = smReferenceTableTask.storeCode;
                        txtTask.setText(pdbh.getStoreName(projectId, mStoreCode));
                        if (syncTpe.equalsIgnoreCase("SummarisedTaskStatusSnap")) {
                            new AsyncSnapUIGeneration().execute(mStoreCode);
                        } else if (syncTpe.equalsIgnoreCase("rejectionstatus")) {
                            new AsyncRejectionUIGeneration().execute(mUserAccountId);
                        } else if (syncTpe.equalsIgnoreCase("callcyclesnap")) {
                            new AsyncQuestionSnapUIGeneration().execute(mStoreCode);
                        } else if (syncTpe.equalsIgnoreCase("pricetrackquestions")) {
                            new AsyncPriceTrackQuestionsUIGeneration().execute(mStoreCode);
                        } else if (syncTpe.equalsIgnoreCase("pricetracksnaps")) {
                            new AsyncPriceTackSnapUIGeneration().execute(mStoreCode);
                        } else {
                            new AsyncUIGeneration().execute(mStoreCode);
                        }
                        counter++;

                    } else if (counter == 2) {
                        back.setVisibility(View.VISIBLE);
                        baseForm.selectedTask = "Sync";
                        smReferenceTableTask = (SMReferenceTable) v.getTag();
                        mStoreCode = smReferenceTableTask.storeCode;

                        if (syncTpe.equalsIgnoreCase("SummarisedTaskStatusSnap")) {
                            new AsyncSnapUIGeneration().execute(mStoreCode, smSyncStatusTask.getTask());
                        } else if (syncTpe.equalsIgnoreCase("pricetrackquestions")) {
                            new AsyncPriceTrackQuestionsUIGeneration().execute(mStoreCode, smReferenceTableTask.task1);
                        } else {
                            new AsyncUIGeneration().execute(mStoreCode, smReferenceTableTask.task1);
                        }
                        counter++;
                    } else if (counter == 3) {
                        back.setVisibility(View.VISIBLE);
                        baseForm.selectedTask = "Sync";
                        smReferenceTableTaskId = (SMReferenceTable) v.getTag();
                        mStoreCode = smReferenceTableTask.storeCode;

                        if (syncTpe.equalsIgnoreCase("SummarisedTaskStatusSnap")) {
                            new AsyncSnapUIGeneration().execute(mStoreCode, smSyncStatusTask.getTask());
                        } else if (syncTpe.equalsIgnoreCase("pricetrackquestions")) {
                            new AsyncPriceTrackQuestionsUIGeneration().execute(mStoreCode, smReferenceTableTask.task1, smReferenceTableTaskId.taskId);
                        } else {
                            new AsyncUIGeneration().execute(mStoreCode, smReferenceTableTask.task1, smReferenceTableTaskId.taskId);
                        }
                        counter++;
                    } else if (counter == 4) {
                        back.setVisibility(View.VISIBLE);
                        baseForm.selectedTask = "Sync";
                        smReferenceTableTaskId = (SMReferenceTable) v.getTag();
                        mStoreCode = smReferenceTableTask.storeCode;

                        if (syncTpe.equalsIgnoreCase("pricetrackquestions")) {
                            new AsyncPriceTrackQuestionsUIGeneration().execute(mStoreCode, smReferenceTableTask.task1, smReferenceTableTaskId.taskId, smReferenceTableTask.title);
                        }
                        counter++;
                    }
                }
            };
            ll.setOnClickListener(mclickListener);

            ll.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.listitem_state));
            ll.setGravity(Gravity.CENTER_VERTICAL);
            // fieldHeight is in raw pixels and acts only as a minimum, so taller text can still
            // grow the row.
            ll.setMinimumHeight(fieldHeight);
            ll.setPadding(5, 0, 0, 0);

            // pixel converts the dimension's pixel size back into scaled pixels, the unit
            // setTextSize(float) expects. Example: a 24 px dimension on a display with
            // scaledDensity 2.0 gives 12, which setTextSize renders at 24 px again.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float scaledDensity = metrics.scaledDensity;

            float pixel = getResources().getDimensionPixelSize(
                    R.dimen.sync_status_txt_size)
                    / scaledDensity;
            // Task
            TextView syncStatusTxt = new TextView(mCtx);
            syncStatusTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));

            // The label cell copies the header column's current width. The number cells below copy
            // their header width minus one pixel.
            syncStatusTxt.setWidth(txtTask.getWidth());

            // Label by depth: depth 2 shows task2, depths 3 and 4 show title, deeper levels show
            // task1, and depths 0 and 1 show the store.
            if (counter > 1) {
                if (counter == 2) {
                    syncStatusTxt.setText(sync.getTask2());
                } else if (counter == 3) {
                    syncStatusTxt.setText(sync.getTitle());
                } else if (counter == 4) {
                    syncStatusTxt.setText(sync.getTitle());
                } else {
                    syncStatusTxt.setText(sync.getTask1());
                }
            } else {
                // At depths 0 and 1 the storename holds either a store code or 'All Stores'. The
                // database helper maps a code to a store name, and the raw value is shown when no
                // name comes back. Rows without a storename show task1.
                if (!TextUtils.isEmpty(sync.getStoreName())) {
                    syncStatusTxt.setText(TextUtils.isNotEmpty(pdbh.getStoreName(projectId, sync.getStoreName())) ? pdbh.getStoreName(projectId, sync.getStoreName()) : sync.getStoreName());
                } else {
                    syncStatusTxt.setText(sync.getTask1());
                }
            }

            syncStatusTxt.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            ll.addView(syncStatusTxt);

            // Assigned

            syncStatusTxt = new TextView(mCtx);
            syncStatusTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            syncStatusTxt.setText(String.valueOf(sync.assigned));

            syncStatusTxt.setWidth(txtAg.getWidth() - 1);
            syncStatusTxt.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            syncStatusTxt.setGravity(Gravity.CENTER);

            ll.addView(syncStatusTxt);

            // Completed

            syncStatusTxt = new TextView(mCtx);
            syncStatusTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            syncStatusTxt.setText(String.valueOf(sync.getCompleted()));
            syncStatusTxt.setWidth(txtCo.getWidth() - 1);
            syncStatusTxt.setGravity(Gravity.CENTER);
            syncStatusTxt.setTextSize(pixel);

            // Completed colour: green when completed reaches assigned, including 0 of 0; yellow
            // when some but not all are done; red otherwise. Example: with assigned 5, completed 5
            // is green, 3 is yellow and 0 is red.
            if (sync.completed >= sync.assigned) {
                syncStatusTxt.setTextColor(getResources().getColor(
                        R.color.dark_green));
            } else if (sync.completed > 0 && sync.completed <= sync.assigned) {
                syncStatusTxt.setTextColor(getResources().getColor(
                        R.color.indicator_yellow_dark));
            } else {
                syncStatusTxt.setTextColor(Color.RED);
            }

            ll.addView(syncStatusTxt);

            // Sync

            syncStatusTxt = new TextView(mCtx);
            syncStatusTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            syncStatusTxt.setText(String.valueOf(sync.getSynced()));
            syncStatusTxt.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            syncStatusTxt.setWidth(txtSy.getWidth() - 1);
            syncStatusTxt.setGravity(Gravity.CENTER);
            syncStatusTxt.setTextSize(pixel);

            // Synced colour: green only when something has synced and synced reaches completed;
            // yellow when synced is above 0 but below completed; red when nothing has synced.
            // Example: with completed 4, synced 4 or 6 is green, 2 is yellow and 0 is red.
            // Completed 0 with synced 0 is red.
            if (sync.synced >= sync.completed && sync.synced > 0) {
                syncStatusTxt.setTextColor(getResources().getColor(
                        R.color.dark_green));
            } else if (sync.synced > 0 && sync.synced <= sync.completed) {
                syncStatusTxt.setTextColor(getResources().getColor(
                        R.color.indicator_yellow_dark));
            } else {
                syncStatusTxt.setTextColor(Color.RED);
            }
            ll.addView(syncStatusTxt);

            syncStatusList.addView(ll);
            /** Adding line */
            TextView separatorTxt = new TextView(mCtx);
            separatorTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    1));
            separatorTxt.setText("_");
            separatorTxt.setTextColor(Color.BLACK);

            separatorTxt.setTextSize(pixel);
            syncStatusList.addView(separatorTxt);

        }

    }

    // Snap Sync status display
    @SuppressWarnings("deprecation")
    public void generateSnapSyncStatusUI() {
        // Redraws syncStatusList from syncList the same way as generateSyncStatusUI, but the
        // SMSyncStatus counts are strings. Null counts display as "0". Colouring parses the
        // strings with Integer.parseInt, so a non-numeric value throws NumberFormatException on
        // the main thread.
        View.OnClickListener mclickListener = null;
        /*
         *
         * First remove the old child from the scroll view
         */

        syncStatusList.removeAllViews();

        for (ListIterator<SMSyncStatus> listitr = (syncList.listIterator()); listitr
                .hasNext(); ) {

            syncSnap = listitr.next();
            LinearLayout ll = new LinearLayout(mCtx);

            // The listener reads the row from the tag, because syncSnap changes on every loop
            // pass.
            ll.setTag(syncSnap);

            mclickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Depth 0 snap click: the row's store code is remembered. For summarised snaps
                    // the list reloads with the store code and an empty second argument. That
                    // selects the task's two-argument form, which calls the helper with an empty
                    // task and does not pass the store code.
                    if (counter == 0) {
                        back.setVisibility(View.VISIBLE);
                        smSyncStatusTask = (SMSyncStatus) v.getTag();
                        mStoreCode = smSyncStatusTask.storecode;

                        if (syncTpe.equalsIgnoreCase("SummarisedTaskStatusSnap")) {
                            new AsyncSnapUIGenerationForTask().execute(mStoreCode, "");
                        }
                        counter++;
                    } else if (counter == 1) {
                        smSyncStatusTask = (SMSyncStatus) v.getTag();
                        mStoreCode = smSyncStatusTask.storecode;
                        txtTask.setText(pdbh.getStoreName(projectId, mStoreCode));

                        if (syncTpe.equalsIgnoreCase("SummarisedTaskStatusSnap")) {
                            new AsyncSnapUIGeneration().execute(smSyncStatusTask.storecode);
                        }
                        counter++;
                    } else if (counter == 2) {
                        smSyncStatusTask = (SMSyncStatus) v.getTag();
                        if (syncTpe.equalsIgnoreCase("SummarisedTaskStatusSnap")) {
                            new AsyncSnapUIGeneration().execute(smSyncStatusTask.storecode, smSyncStatusTask.getTask());
                        }
                    } else if (counter == 3) {
                        smSyncStatusTask = (SMSyncStatus) v.getTag();
                    }
                }
            };

            ll.setOnClickListener(mclickListener);

            ll.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.listitem_state));
            ll.setGravity(Gravity.CENTER_VERTICAL);
            ll.setMinimumHeight(fieldHeight);
            ll.setPadding(5, 0, 0, 0);

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float scaledDensity = metrics.scaledDensity;

            float pixel = getResources().getDimensionPixelSize(
                    R.dimen.sync_status_txt_size)
                    / scaledDensity;

            String task_name = this.syncSnap.getTask();
            TextView syncStatusTxt = new TextView(mCtx);
            syncStatusTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            syncStatusTxt.setWidth(txtTask.getWidth());
            syncStatusTxt.setText(task_name);
            if (!TextUtils.isEmpty(syncSnap.getTask())) {
                syncStatusTxt.setText(syncSnap.getTask());
            }
            syncStatusTxt.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            ll.addView(syncStatusTxt);

            // Assigned

            syncStatusTxt = new TextView(mCtx);
            syncStatusTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            // A null count is shown as "0". The string itself is displayed without parsing.
            syncStatusTxt.setText(String.valueOf(this.syncSnap.getAssigned() == null ? "0"
                    : this.syncSnap.getAssigned()));
            syncStatusTxt.setWidth(txtAg.getWidth() - 1);
            syncStatusTxt.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            syncStatusTxt.setGravity(Gravity.CENTER);
            ll.addView(syncStatusTxt);

            // Completed

            syncStatusTxt = new TextView(mCtx);
            syncStatusTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            /*
             * Not sure about default value of completed
             */
            syncStatusTxt.setText(String.valueOf(this.syncSnap.getCompleted() == null ? "0"
                    : this.syncSnap.getCompleted()));
            syncStatusTxt.setWidth(txtCo.getWidth() - 1);
            syncStatusTxt.setGravity(Gravity.CENTER);
            syncStatusTxt.setTextSize(pixel);

            // Colouring needs both completed and assigned; if either is null the cell is red. The
            // thresholds match generateSyncStatusUI: with assigned "5", completed "5" is green,
            // "2" is yellow and "0" is red.
            if (this.syncSnap != null && this.syncSnap.getCompleted() != null && this.syncSnap.getAssigned() != null) {
                if (Integer.parseInt(this.syncSnap.getCompleted()) >= Integer
                        .parseInt(this.syncSnap.getAssigned())) {
                    syncStatusTxt.setTextColor(getResources().getColor(
                            R.color.dark_green));
                } else if (Integer.parseInt(this.syncSnap.getCompleted()) > 0
                        && Integer.parseInt(this.syncSnap.getCompleted()) <= Integer
                        .parseInt(this.syncSnap.getAssigned())) {
                    syncStatusTxt.setTextColor(getResources().getColor(
                            R.color.indicator_yellow_dark));
                } else {
                    syncStatusTxt.setTextColor(Color.RED);
                }
            } else {
                syncStatusTxt.setTextColor(Color.RED);
            }


            ll.addView(syncStatusTxt);

            // Sync

            syncStatusTxt = new TextView(mCtx);
            syncStatusTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            // synced falls back to "0" for display only. The colour check below still treats a
            // null synced as red.
            String synced = this.syncSnap.getSynced() != null ? this.syncSnap.getSynced() : "0";
            syncStatusTxt.setText(String.valueOf(synced));


            syncStatusTxt.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            syncStatusTxt.setWidth(txtSy.getWidth() - 1);
            syncStatusTxt.setGravity(Gravity.CENTER);
            syncStatusTxt.setTextSize(pixel);

            // Green needs synced above 0 and at least completed. Yellow is for synced above 0 but
            // below completed. Red covers everything else, including a null completed or synced.
            if (this.syncSnap != null && this.syncSnap.getCompleted() != null && this.syncSnap.getSynced() != null) {
                if (Integer.parseInt(this.syncSnap.getSynced()) >= Integer
                        .parseInt(this.syncSnap.getCompleted())
                        && Integer.parseInt(this.syncSnap.getSynced()) > 0) {
                    syncStatusTxt.setTextColor(getResources().getColor(
                            R.color.dark_green));
                } else if (Integer.parseInt(this.syncSnap.getSynced()) > 0
                        && Integer.parseInt(this.syncSnap.getSynced()) <= Integer
                        .parseInt(this.syncSnap.getCompleted())) {
                    syncStatusTxt.setTextColor(getResources().getColor(
                            R.color.indicator_yellow_dark));
                } else {
                    syncStatusTxt.setTextColor(Color.RED);
                }
            } else {
                syncStatusTxt.setTextColor(Color.RED);
            }
            ll.addView(syncStatusTxt);

            syncStatusList.addView(ll);
            /** Adding line */
            TextView separatorTxt = new TextView(mCtx);
            separatorTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    1));
            separatorTxt.setText("_");
            separatorTxt.setTextColor(Color.BLACK);
            separatorTxt.setTextSize(pixel);
            syncStatusList.addView(separatorTxt);

        }

    }

    // Rejection Sync status display
    @SuppressWarnings("deprecation")
    public void generateRejectionSyncStatusUI() {
        // Redraws the list from syncListRejection. At depth 0 each row is labelled with its
        // rejection type. Deeper rows show the user's name for the account's own code, otherwise
        // the store name, falling back to the store code. assigned, completed and sync must be
        // integer strings, because they are parsed for colouring without a null check.
        View.OnClickListener mclickListener = null;
        /*
         *
         * First remove the old child from the scroll view
         */
        syncStatusList.removeAllViews();
        for (ListIterator<SMRejectionMaster> listitr = (syncListRejection
                .listIterator()); listitr.hasNext(); ) {
            syncRejection = listitr.next();
            LinearLayout ll = new LinearLayout(mCtx);
            /*
             * Attaching the clicklistener
             */
            ll.setTag(syncRejection);
            mclickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking at depth 0 reloads the list filtered to the clicked row's type and
                    // moves to depth 1. At depth 1, clicks start nothing.
                    if (counter == 0) {
                        back.setVisibility(View.VISIBLE);
                        baseForm.selectedTask = "Sync";
                        smRejectionTableTask = (SMRejectionMaster) v.getTag();
                        /*
                         * We need to pass task in following method as involved
                         * in where clause of the query, as these are synced
                         * data
                         */
                        new AsyncRejectionUIGeneration().execute(mUserAccountId,
                                smRejectionTableTask.type);
                        counter++;
                    } else if (counter == 1) {

                    }
                }
            };
            ll.setOnClickListener(mclickListener);

            ll.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.listitem_state));
            ll.setGravity(Gravity.CENTER_VERTICAL);
            ll.setMinimumHeight(fieldHeight);
            ll.setPadding(5, 0, 0, 0);

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float scaledDensity = metrics.scaledDensity;

            float pixel = getResources().getDimensionPixelSize(
                    R.dimen.sync_status_txt_size)
                    / scaledDensity;
            // Task
            TextView syncStatusTxt = new TextView(mCtx);
            syncStatusTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));

            syncStatusTxt.setWidth(txtTask.getWidth());
            if (counter == 0) {
                syncStatusTxt.setText(syncRejection.type);
            } else {
                // storeCode must be non-null here. The account's own code is shown as the user
                // name.
                if (syncRejection.storeCode
                        .equalsIgnoreCase(mUserAccountId)) {
                    syncStatusTxt.setText(mUserName);
                } else {
                    if (syncRejection.storename != null
                            && syncRejection.storename.length() > 0) {
                        syncStatusTxt.setText(syncRejection.storename);
                    } else {
                        syncStatusTxt.setText(syncRejection.storeCode);
                    }
                }
            }
            syncStatusTxt.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            ll.addView(syncStatusTxt);

            // Assigned

            syncStatusTxt = new TextView(mCtx);
            syncStatusTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            syncStatusTxt.setText(String.valueOf(syncRejection.assigned));

            syncStatusTxt.setWidth(txtAg.getWidth() - 1);
            syncStatusTxt.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            syncStatusTxt.setGravity(Gravity.CENTER);

            ll.addView(syncStatusTxt);

            // Completed

            syncStatusTxt = new TextView(mCtx);
            syncStatusTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            syncStatusTxt.setText(String.valueOf(syncRejection.completed));
            syncStatusTxt.setWidth(txtCo.getWidth() - 1);
            syncStatusTxt.setGravity(Gravity.CENTER);
            syncStatusTxt.setTextSize(pixel);
            // The same colour thresholds as the other lists, applied to the parsed strings.
            if (Integer.parseInt(syncRejection.completed) >= Integer
                    .parseInt(syncRejection.assigned)) {
                syncStatusTxt.setTextColor(getResources().getColor(
                        R.color.dark_green));

            } else if (Integer.parseInt(syncRejection.completed) > 0
                    && Integer.parseInt(syncRejection.completed) <= Integer
                    .parseInt(syncRejection.assigned)) {
                syncStatusTxt.setTextColor(getResources().getColor(
                        R.color.indicator_yellow_dark));
            } else {
                syncStatusTxt.setTextColor(Color.RED);
            }

            ll.addView(syncStatusTxt);

            // Sync

            syncStatusTxt = new TextView(mCtx);
            syncStatusTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            syncStatusTxt.setText(String.valueOf(syncRejection.sync));
            syncStatusTxt.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            syncStatusTxt.setWidth(txtSy.getWidth() - 1);
            syncStatusTxt.setGravity(Gravity.CENTER);
            syncStatusTxt.setTextSize(pixel);
            if (Integer.parseInt(syncRejection.sync) >= Integer
                    .parseInt(syncRejection.completed)
                    && Integer.parseInt(syncRejection.sync) > 0) {
                syncStatusTxt.setTextColor(getResources().getColor(
                        R.color.dark_green));
            } else if (Integer.parseInt(syncRejection.sync) > 0
                    && Integer.parseInt(syncRejection.sync) <= Integer
                    .parseInt(syncRejection.completed)) {
                syncStatusTxt.setTextColor(getResources().getColor(
                        R.color.indicator_yellow_dark));
            } else {
                syncStatusTxt.setTextColor(Color.RED);
            }
            ll.addView(syncStatusTxt);
            syncStatusList.addView(ll);
            /** Adding line */
            TextView separatorTxt = new TextView(mCtx);
            separatorTxt.setLayoutParams(new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    1));
            separatorTxt.setText("_");
            separatorTxt.setTextColor(Color.BLACK);
            separatorTxt.setTextSize(pixel);
            syncStatusList.addView(separatorTxt);
        }
    }

    /**
     * Picks the row height by exact density bucket. Low and medium density give 40 px. High and
     * every other density give 70 px, for example xhdpi at 320 dpi. The value is used unscaled as
     * a pixel height.
     */
    private void getDisplayMetrics() {

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);

        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                fieldHeight = 70;
                break;
            case DisplayMetrics.DENSITY_LOW:
                fieldHeight = 40;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                fieldHeight = 40;
                break;
            default:
                fieldHeight = 70;
                break;
        }
    }

    /**
     * Turns any value into a quoted SQL string literal with embedded single quotes doubled, so
     * it's becomes 'it''s'. String.valueOf maps null to the text null, so a null user id becomes
     * 'null' rather than SQL NULL. Table names built from projectId are concatenated without
     * passing through this.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    // Async methods to get the data from DB
    private class AsyncSnapUIGenerationForTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Loads the store-level snap summary into syncList for the summarised snap type and
         * redraws with generateSnapSyncStatusUI.
         */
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
            boolean state = true;

            // One argument is passed to the helper as the task filter. Two arguments call the
            // helper with an empty task, and neither value is used. Any other count returns false
            // and leaves the screen unchanged.
            switch (params.length) {
                case 1:
                    syncList = SyncStatusHelper.getSyncStatusSnapAtStoreLevelForTask(
                            mUserAccountId, pdbh, params[0],projectId);
                    break;
                case 2:
                    syncList = SyncStatusHelper.getSyncStatusSnapAtStoreLevelForTask(
                            mUserAccountId, pdbh, "",projectId);
                    break;
                default:
                    state = false;
                    break;
            }

            return state;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            hideLoading();
            if (status) {

                generateSnapSyncStatusUI();
                // After a back-triggered reload, this restores isAllTaskSelected so that back()
                // treats the overview as the all-task view. isBackpressed is never reset, so this
                // also applies to every later completion.
                if (!isAllTaskSelected && isBackpressed) {
                    isAllTaskSelected = true;
                }
            }

            super.onPostExecute(status);
        }
    }

    /**
     * Runs the top-level reference summaries for SummarisedTaskStatusQuestion and draws them with
     * generateSyncStatusUI.
     */
    private class AsyncUIGenerationForTask extends AsyncTask<String, Void, Boolean> {
        protected ProgressDialog pdialog;
        private long time;

        @Override
        protected void onPreExecute() {
            time = System.currentTimeMillis();
            showLoading();
            // Clears the list the screen was built from before the query runs. doInBackground then
            // assigns the helper's new list to the field.
            syncListRef.clear();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean state = true;
            String query;
            switch (params.length) {
                case 1:

                    // One-argument form: a single 'All Stores' row for today's local date. The
                    // first branch sums other stores' rows and the second sums rows stored under
                    // the user's own account id. Both use task1 LIKE the filter and leave out rows
                    // whose chstatus or thstatus is '1' or NULL. The first branch has no GROUP BY,
                    // so SQLite returns one all-NULL row when nothing matches, and the outer WHERE
                    // storecode IS NOT NULL drops that row.
                    query = " SELECT storename,storecode,Sum(assigned)as assigned,Sum(completed) as completed,Sum(synced) as synced FROM("
                            + "\n SELECT 'All Stores' as storename,a.storecode, Sum(assigned) as assigned, Sum(completed) as completed,Sum(synced) as synced from SMReference a "
                            + "\n where a.chstatus<>'1'  "
                            + "\n AND a.thstatus<>'1' "
                            + "\n AND a.storecode <> " + sqlLiteral(mUserAccountId)
                            + "\n AND a.task1 like " + sqlLiteral(params[0]) + " "
                            + "\n AND Date (a.responsedate) = Date('now','localtime')"
                            + "\n UNION "

                            + "\n SELECT 'All Stores' as storename,a.storecode, Sum(assigned) as assigned, Sum(completed) as completed,Sum(synced) as synced from SMReference a  "
                            + "\n where a.chstatus<>'1'  AND a.thstatus<>'1' AND a.task1 like " + sqlLiteral(params[0]) + " "
                            + "AND  storecode =" + sqlLiteral(mUserAccountId) + " "
                            + "AND Date (a.responsedate) = Date('now','localtime') "
                            + "\n group by storename "
                            + "\n )"
                            + " WHERE storecode IS NOT NULL group by storename";

                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                    break;
                case 2:
                    // Two-argument form: one row per store code, with the code copied into
                    // storename so that generateSyncStatusUI can look up the store's name. Other
                    // stores' rows are summed for any date, and the user's own rows only for
                    // today's local date. The outer GROUP BY sums each code's branch rows into
                    // one.
                    String sql = "SELECT storecode as  storename , storecode, Sum(assigned) as assigned, Sum(completed) as completed,Sum(synced) as synced from \n" +
                            "(SELECT a.responsedate,a.storecode, Sum(assigned) as assigned,Sum(completed) as completed,Sum(synced) as synced from SMReference \n" +
                            "\ta \twhere a.chstatus<>'1' AND a.thstatus<>'1'  AND a.task1 like " + sqlLiteral(params[0]) + " AND a.storecode <> " + sqlLiteral(mUserAccountId) + "  group by a.storecode \n" +
                            " UNION\n" +
                            "\tSELECT a.responsedate,a.storecode, Sum(assigned) as assigned, Sum(completed) as completed,Sum(synced) as synced from SMReference a \n" +
                            "  where a.chstatus<>'1' AND a.thstatus<>'1'  AND Date (a.responsedate) = Date('now','localtime') AND a.task1 like " + sqlLiteral(params[0]) + " AND a.storecode = " + sqlLiteral(mUserAccountId) + "\n" +
                            " ) GROUP BY storecode";
                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(sql);
                    break;
                default:
                    state = false;
                    break;
            }

            return state;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            hideLoading();
            if (status) {
                generateSyncStatusUI();
                if (!isAllTaskSelected && isBackpressed) {
                    isAllTaskSelected = true;
                }
            }

            super.onPostExecute(status);
        }
    }

    /**
     * Loads one store's snaps, or with two arguments one task's snaps at that store. An empty
     * result returns false, so the previous rows stay on screen.
     */
    private class AsyncSnapUIGeneration extends AsyncTask<String, Void, Boolean> {
        protected ProgressDialog pdialog;
        private long time;

        @Override
        protected void onPreExecute() {
            this.time = System.currentTimeMillis();
            showLoading();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean state = true;
            switch (params.length) {
                case 1:
                    syncList = SyncStatusHelper.getSyncStatusSnapForTask(mUserAccountId, pdbh, params[0],projectId);
                    if (syncList.size() <= 0) {
                        state = false;
                    }
                    break;
                case 2:
                    syncList = SyncStatusHelper.getSyncStatusSnapForTask(mUserAccountId, pdbh, params[0], params[1],projectId);
                    if (syncList.size() <= 0) {
                        state = false;
                    }
                    break;
                default:
                    state = false;
                    break;
            }
            return state;
        }

        protected void onPostExecute(Boolean status) {
            hideLoading();
            if (status.booleanValue()) {
                generateSnapSyncStatusUI();
            }
            super.onPostExecute(status);
        }
    }

    // Async to fill the rejection status
    private class AsyncRejectionUIGeneration extends AsyncTask<String, Void, Boolean> {
        /**
         * Loads rejection counts for the account, optionally for one type, and draws them with
         * generateRejectionSyncStatusUI. Both forms need the project's CALLCYCLE_ table and return
         * false without it.
         */
        protected ProgressDialog pdialog;
        private long time;

        @Override
        protected void onPreExecute() {
            this.time = System.currentTimeMillis();
            showLoading();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean state = true;
            String query;
            switch (params.length) {

                case 1:
                    if (pdbh.tableExists("CALLCYCLE_" + projectId)) {
                        // One row per store. The LEFT JOIN keeps rejections of stores missing from
                        // the call cycle, with a NULL storename. assigned and completed are both
                        // count(reason), so they are equal and the completed cell turns green. The
                        // filter is userid equal to the account id, unlike the reference queries,
                        // which filter on the user name.
                        query = "SELECT a.*, count(reason) as assigned,count(reason) as completed,sum(sync) as synced ,storename "
                                + " FROM SMRejection as a left join CALLCYCLE_"
                                + projectId
                                + " as b "
                                + " on b.storecode = a.storecode "
                                + " WHERE userid = "
                                + sqlLiteral(mUserAccountId)
                                + " "
                                + " AND projectid="
                                + sqlLiteral(projectId)
                                + " "
                                + " GROUP BY a.storecode,b.storename ";

                        syncListRejection = SyncStatusHelper
                                .getSyncStatusFromRejectionMaster(query);
                        break;
                    } else {
                        state = false;
                        break;
                    }
                case 2:
                    if (pdbh.tableExists("CALLCYCLE_"
                            + projectId)) {
                        // The same query, restricted to the rejection type passed as the second
                        // argument.
                        query = "SELECT a.*, count(reason) as assigned,count(reason) as completed,sum(sync) as synced ,storename "
                                + " FROM SMRejection as a left join CALLCYCLE_"
                                + projectId
                                + " as b "
                                + " on b.storecode = a.storecode "
                                + " WHERE userid = "
                                + sqlLiteral(mUserAccountId)
                                + " "
                                + " AND projectid="
                                + sqlLiteral(projectId)
                                + " "
                                + " AND type = "
                                + sqlLiteral(params[1])
                                + " "
                                + " GROUP BY a.storecode,b.storename ";

                        syncListRejection = SyncStatusHelper
                                .getSyncStatusFromRejectionMaster(query);
                        break;
                    } else {
                        state = false;
                        break;
                    }
                default:
                    state = false;
                    break;
            }

            return state;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            hideLoading();
            if (status.booleanValue()) {
                generateRejectionSyncStatusUI();
            }
            super.onPostExecute(status);
        }
    }

    // Async to fill the Question snaps
    private class AsyncQuestionSnapUIGeneration extends AsyncTask<String, Void, Boolean> {
        /**
         * Used on the callcyclesnap path. Each form fills syncListRef with reference rows and
         * syncList with snap rows for the same store and task. onPostExecute only hides the popup
         * and draws no rows.
         */
        protected ProgressDialog pdialog;
        private long time;

        @Override
        protected void onPreExecute() {
            this.time = System.currentTimeMillis();
            showLoading();
            syncListRef.clear();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean state = true;
            String query, select;

            switch (params.length) {
                case 1:
                    // One argument: the store's tasks recorded today under the user's name, joined
                    // to the project's QUESTION_ rows for the same store and account to take task2
                    // and the order. task_order is cast to an integer for sorting; as text "10"
                    // sorts before "9", as an integer after it.
                    query = "SELECT a.projectid,a.userid,a.storecode,a.responsedate,a.task1, b.task2 as task2,  a.title, b.task_id as taskid, a.ticketno as ticketno,sum(assigned) as assigned,sum(completed) as completed, sum(synced) as synced, b.task_order "
                            + " FROM SMReference as a "
                            + " inner join "
                            + " ( SELECT  Distinct storecode, task1, task2, task_id, task_order"
                            + " FROM QUESTION_"
                            + projectId
                            + " WHERE storecode="
                            + sqlLiteral(params[0])
                            + " "
                            + " AND fuseraccountid = " + sqlLiteral(mUserAccountId) + " "
                            + " ) as b "
                            + "  ON a.storecode = b.storecode "
                            + "  AND a.task1 = b.task1 "
                            + " AND a.taskid = b.task_id "
                            + " WHERE a.storecode="
                            + sqlLiteral(params[0])
                            + " "
                            + " AND a.chstatus<>'1'"
                            + " AND a.thstatus<>'1'"
                            + " AND a.projectid="
                            + sqlLiteral(projectId)
                            + " "
                            + " AND Date(a.responsedate) = Date('now','localtime')"
                            + " AND a.userid = "
                            + sqlLiteral(mUserName)
                            + " "
                            + " GROUP BY a.storecode,a.task1 "
                            + " Order By Cast(b.task_order As Int)";
                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                    syncList = SyncStatusHelper.getSyncStatusSnap(mUserAccountId, pdbh,
                            params[0], projectId);
                    break;
                case 2:
                    // Two arguments: the task ids under one task1. The QUESTION_ side is collapsed
                    // to one row per task1 and task2 pair, and rows are ordered numerically by
                    // category_order.
                    query = " SELECT a.projectid,a.userid,a.storecode,a.responsedate,a.task1, b.task2 as task2,  a.title, b.task_id as taskid,a.ticketno as ticketno,sum(assigned) as assigned,sum(completed) as completed, sum(synced) as synced, b.category_order "
                            + " FROM SMReference as a "
                            + " inner join ("
                            + "       SELECT  Distinct storecode, task1, task2, task_id, category_order "
                            + "        FROM QUESTION_"
                            + projectId
                            + " WHERE storecode="
                            + sqlLiteral(params[0])
                            + " AND fuseraccountid = " + sqlLiteral(mUserAccountId)

                            + " group by task1,task2"
                            + "  ) as b "
                            + " ON a.storecode = b.storecode "
                            + " AND a.task1 = b.task1"
                            + " AND a.taskid = b.task_id "
                            + " WHERE a.storecode="
                            + sqlLiteral(params[0])
                            + " "
                            + "  AND a.task1="
                            + sqlLiteral(params[1])
                            + " "
                            + " AND a.chstatus<>'1'"
                            + " AND a.thstatus<>'1'"
                            + " AND a.projectid="
                            + sqlLiteral(projectId)
                            + " AND Date(a.responsedate) = Date('now','localtime')"
                            + " AND a.userid = "
                            + sqlLiteral(mUserName)
                            + " "
                            + " GROUP BY a.storecode,a.task1,a.taskid"
                            + " Order By Cast(b.category_order As Int)";
                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                    syncList = SyncStatusHelper.getSyncStatusQuestionSnap(mUserAccountId, pdbh,
                            params[0], params[1], projectId);
                    break;
                case 3:
                    // Three arguments: the first QUESTION_ row for the store, task1 and task id
                    // decides the query shape through its type and criteria.
                    SMQuestion smQuestion = QuestionResponseHelper.getQuestionMaster(pdbh, " SELECT *  FROM QUESTION_"
                            + projectId
                            + " WHERE storecode="
                            + sqlLiteral(params[0])
                            + " AND task1="
                            + sqlLiteral(params[1])
                            + "  AND task_id="
                            + sqlLiteral(params[2])
                            + " limit 1"
                    );


                    // For these ticket-based types the title column is filled from ticketno, so
                    // each ticket becomes its own row. Other types keep a.title.
                    if (!TextUtils.isEmpty(smQuestion.type) && (smQuestion.type.equalsIgnoreCase("OrderTab")
                            || smQuestion.type.equalsIgnoreCase("OrderDirect")
                            || smQuestion.type.equalsIgnoreCase("StockTrack")
                            || smQuestion.type.equalsIgnoreCase("CategoryStockTrack")
                            || smQuestion.type.equalsIgnoreCase("StockMgmt")
                            || smQuestion.type.equalsIgnoreCase("CCS")
                            || smQuestion.type.equalsIgnoreCase("OrderBooking001")

                            || smQuestion.type.equalsIgnoreCase("OrderAll"))) {
                        select = " SELECT projectid,userid,a.storeCode,responsedate,a.task1 as task1, b.task2 as task2, a.ticketno as title";
                    } else {
                        select = " SELECT projectid,userid,a.storeCode,responsedate,a.task1 as task1, b.task2 as task2, a.title";
                    }
                    query = select + ",a.taskid,ticketno,sum(assigned) as assigned,sum(completed) as completed, ";
                    query += "sum(synced) as synced, ";
                    query += "b.title_order "
                            + " FROM SMReference as a "
                            + " inner join (";

                    // For criteria UGS, OOS or SLF, the QUESTION_ side exposes criteria as its
                    // title, one row per criteria value.
                    if (!TextUtils.isEmpty(smQuestion.type) && (smQuestion.criteria.equalsIgnoreCase("UGS") || smQuestion.criteria.equalsIgnoreCase("OOS") || smQuestion.criteria.equalsIgnoreCase("SLF"))) {
                        query += " SELECT  Distinct storecode, task1, task2, task_id, criteria as title,title_order "
                                + " FROM QUESTION_"
                                + projectId
                                + " WHERE storecode="
                                + sqlLiteral(params[0])
                                + " AND task1="
                                + sqlLiteral(params[1])
                                + "  AND task_id="
                                + sqlLiteral(params[2])
                                + "  GROUP BY storecode,task1,task_id,criteria";
                    } else {
                        query += " SELECT  Distinct storecode, task1, task2, task_id, title,title_order "
                                + " FROM QUESTION_"
                                + projectId
                                + " WHERE storecode="
                                + sqlLiteral(params[0])
                                + " AND task1="
                                + sqlLiteral(params[1])
                                + "  AND task_id="
                                + sqlLiteral(params[2])
                                + " ";
                    }

                    query += " ) as b  ON a.storecode = b.storecode  AND a.task1 = b.task1  AND a.taskid = b.task_id ";
                    // Types outside this list also join on a.title = b.title. OrderDirect and
                    // OrderAll are absent from the list, so they join on title as well.
                    if (!smQuestion.type.equalsIgnoreCase("OrderTab")
                            && !smQuestion.type.equalsIgnoreCase("StockTrack")
                            && !smQuestion.type.equalsIgnoreCase("CategoryStockTrack")
                            && !smQuestion.type.equalsIgnoreCase("StockMgmt")
                            && !smQuestion.type.equalsIgnoreCase("CCS")
                            && !smQuestion.type.equalsIgnoreCase("OrderBooking001")) {
                        query += " AND a.title = b.title ";
                    }

                    query += " WHERE a.storecode="
                            + sqlLiteral(params[0])
                            + " "
                            + "  AND a.task1="
                            + sqlLiteral(params[1])
                            + " "
                            + "  AND a.taskid="
                            + sqlLiteral(params[2])
                            + " "
                            + " AND a.chstatus<>'1'"
                            + " AND a.thstatus<>'1'"
                            + " AND a.projectid="
                            + sqlLiteral(projectId)
                            + " AND a.userid = "
                            + sqlLiteral(mUserName)
                            + " "
                            + " AND Date(a.responsedate) = Date('now','localtime')";

                    // The ticket-based types also group by ticketno, keeping one row per ticket.
                    if (!TextUtils.isEmpty(smQuestion.type) &&
                            (smQuestion.type.equalsIgnoreCase("OrderTab")
                                    || smQuestion.type.equalsIgnoreCase("StockTrack")
                                    || smQuestion.type.equalsIgnoreCase("CategoryStockTrack")
                                    || smQuestion.type.equalsIgnoreCase("StockMgmt")
                                    || smQuestion.type.equalsIgnoreCase("OrderDirect")
                                    || smQuestion.type.equalsIgnoreCase("CCS")
                                    || smQuestion.type.equalsIgnoreCase("OrderBooking001")
                                    || smQuestion.type.equalsIgnoreCase("OrderAll"))) {
                        query = query
                                + " GROUP BY a.storecode,a.task1,a.taskid,a.title,a.ticketno";
                    } else {
                        query = query
                                + " GROUP BY a.storecode,a.task1,a.taskid,a.title";
                    }

                    query += " Order By Cast(b.title_order As Int)";
                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);

                    // Drops rows whose title is empty or the text "null", then rebuilds the list
                    // in place from the rows that remain.
                    if (syncListRef.size() > 0) {
                        ArrayList<SMReferenceTable> tempList = new ArrayList<>();
                        for (SMReferenceTable row : syncListRef) {
                            if (!TextUtils.isEmpty(row.title) && !row.title.equalsIgnoreCase("null"))
                                tempList.add(row);

                        }

                        // First Clear
                        syncListRef.clear();
                        syncListRef.addAll(tempList);
                    }
                    syncList = SyncStatusHelper.getSyncStatusQuestionSnap(mUserAccountId, pdbh,
                            params[0], params[1], params[2], projectId);
                    break;
                default:
                    state = false;
                    break;
            }

            return state;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            // super.onPostExecute is called only on success. No generate method is called here, so
            // no rows are drawn from this result.
            hideLoading();
            if (status.booleanValue()) {
                super.onPostExecute(status);
            }
        }
    }

    // Async to fill the Price Track Questions
    private class AsyncPriceTrackQuestionsUIGeneration extends AsyncTask<String, Void, Boolean> {
        /**
         * Price-track drill-down over smsales for mStoreCode. The number of arguments picks the
         * level, while the filter values come from fields rather than from the arguments. Results
         * go to syncListRef and are drawn by generateSyncStatusUI.
         */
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
            boolean state = true;
            String query;
            switch (params.length) {
                case 1:

                    // Level 1: one row per SalesType for today. The first branch counts distinct
                    // Basepackcode values as both assigned and completed. The second counts
                    // distinct packs with a Sync = 1 row as synced, and the outer query sums the
                    // two. Example: 10 distinct packs with 4 synced give assigned 10, completed 10
                    // and synced 4.
                    query = "SELECT task1, Tn as tn, Sum(AG) As assigned, Sum(CO) completed,Sum(SY) As synced from ( select  SalesType as task1, TicketNo AS TN,count(DISTINCT Basepackcode) AS AG,count(DISTINCT Basepackcode) AS CO,0 AS SY FROM smsales "
                            + " WHERE Storecode= " + sqlLiteral(mStoreCode) + " AND Date(responsedate) = date('now', 'localtime')"
                            + "GROUP BY SalesType UNION SELECT SalesType AS task1,Ticketno AS TN,0 AS AG,0 AS CO,count(DISTINCT Basepackcode) AS SY FROM smsales WHERE Storecode= " + sqlLiteral(mStoreCode) + " "
                            + "AND Date(responsedate) = date('now', 'localtime')  AND Sync= 1 GROUP BY SalesType )a GROUP BY task1";

                    syncListRef = SyncStatusHelper
                            .getSyncStatusFromReference(query);
                    break;
                case 2:
                    // Level 2: for salesType, one row per Family joined from the project's STOCK_
                    // table. Each inner row is one pack, with count(b.Basepackcode) as assigned
                    // and completed. SUM(b.Sync = 1) adds 1 per synced row, because SQLite
                    // comparisons yield 0 or 1. Example: a pack with 3 sales rows, 2 of them
                    // synced, adds 3, 3 and 2.
                    query = "SELECT task2, Tn as tn, Sum(AG) As assigned, Sum(CO) AS completed,Sum(SY) As synced from " +
                            "(SELECT DISTINCT a.Family as task2,a.Family as TN, b.Basepackcode, count(b.Basepackcode)  as AG,count(b.Basepackcode) as CO , SUM(b.Sync = 1) as SY" +
                            " from  smsales b inner join STOCK_" + projectId + " a on a.Basepackcode = b.Basepackcode  AND  a.Storecode = b.Storecode where b.Storecode=" + sqlLiteral(mStoreCode) + " and b.SalesType = " + sqlLiteral(salesType) + " and Date(b.responsedate) = date('now', 'localtime')"
                            + " group by a.Family, b.Basepackcode)k GROUP BY task2";

                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                    break;
                case 3:

                    // Level 3: the same counts for the family taken from smReferenceTableTaskId's
                    // task2, one row per stock type, with the type used as the row title.
                    query = "SELECT title, task2, Tn as tn, Sum(AG) As assigned, Sum(CO) AS completed,Sum(SY) As synced from " +
                            "(SELECT DISTINCT a.type as title,a.Family as task2, a.type as TN, b.Basepackcode, count(b.Basepackcode)  as AG,count(b.Basepackcode) as CO , SUM(b.Sync = 1) as SY" +
                            " from  smsales b inner join STOCK_" + projectId + " a on a.Basepackcode = b.Basepackcode  AND  a.Storecode = b.Storecode where b.Storecode=" + sqlLiteral(mStoreCode) + " and b.SalesType = " + sqlLiteral(salesType) + " and b.family = " + sqlLiteral(smReferenceTableTaskId.getTask2()) + " and Date(b.responsedate) = date('now', 'localtime')"
                            + " group by a.type, b.Basepackcode)k GROUP BY title";

                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                    break;

                case 4:

                    // Level 4: further restricted to the type held in smReferenceTableTaskId's
                    // title, one row per description.
                    query = "SELECT title,description, Tn as tn, Sum(AG) As assigned, Sum(CO) AS completed,Sum(SY) As synced from " +
                            "(SELECT DISTINCT a.type as title, a.description as description,a.description as TN, b.Basepackcode, count(b.Basepackcode)  as AG,count(b.Basepackcode) as CO , SUM(b.Sync = 1) as SY" +
                            " from  smsales b inner join STOCK_" + projectId + " a on a.Basepackcode = b.Basepackcode  AND  a.Storecode = b.Storecode where b.Storecode=" + sqlLiteral(mStoreCode) + " and b.SalesType = " + sqlLiteral(salesType) + " and b.family = " + sqlLiteral(smReferenceTableTaskId.getTask2()) + " and b.type = " + sqlLiteral(smReferenceTableTaskId.getTitle()) + " and Date(b.responsedate) = date('now', 'localtime')"
                            + " group by a.type, b.Basepackcode)k GROUP BY description";

                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                    break;
                default:
                    state = false;
                    break;
            }

            return state;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            hideLoading();
            if (status) {
                generateSyncStatusUI();
            }
            super.onPostExecute(status);
        }
    }

    // Async to fill the Price Track Snap
    private class AsyncPriceTackSnapUIGeneration extends AsyncTask<String, Void, Boolean> {
        /**
         * Price-track snaps for a store, or with two arguments for a store plus one further value.
         * The result is drawn by generateSnapSyncStatusUI.
         */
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
            boolean state = true;
            switch (params.length) {
                // Any argument count other than one or two returns false and leaves the screen
                // unchanged.
                case 1:
                    syncList = SyncStatusHelper.getSyncStatusPriceTrackSnap(mUserAccountId,
                            pdbh, params[0], projectId);
                    break;
                case 2:
                    syncList = SyncStatusHelper.getSyncStatusPriceTrackSnap(mUserAccountId,
                            pdbh, params[0], params[1], projectId);
                    break;
                default:
                    state = false;
                    break;
            }

            return state;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            hideLoading();
            if (status) {
                generateSnapSyncStatusUI();
            }
            super.onPostExecute(status);
        }
    }

    /**
     * Default question drill-down for a store. One argument lists tasks, two list the task ids
     * under one task1, and three list the titles under one task id. Unlike
     * AsyncQuestionSnapUIGeneration, question rows whose upper-cased type is IR01 are excluded on
     * the QUESTION_ side, and a null question row is checked for.
     */
    private class AsyncUIGeneration extends AsyncTask<String, Void, Boolean> {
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
            boolean state = true;
            String query, select;
            switch (params.length) {
                case 1:

                    // The store's tasks recorded today under the user's name, joined to QUESTION_
                    // rows for the same store and account. GROUP BY storecode,task1 gives one row
                    // per task1, ordered numerically by task_order. A responsedate that SQLite's
                    // Date cannot parse yields NULL, and that row is left out.
                    query = "SELECT a.projectid,a.userid,a.storecode,a.responsedate,a.task1, b.task2 as task2,  a.title, b.task_id as taskid, a.ticketno as ticketno,sum(assigned) as assigned,sum(completed) as completed, sum(synced) as synced, b.task_order "
                            + " FROM SMReference as a "
                            + " inner join "
                            + " ( SELECT  Distinct storecode, task1, task2, task_id, task_order"
                            + " FROM QUESTION_"
                            + projectId
                            + " WHERE storecode="
                            + sqlLiteral(params[0])
                            + " "
                            + " AND fuseraccountid = " + sqlLiteral(mUserAccountId) + " "
                            + " AND Upper(type)<>'IR01'"
                            + " ) as b "
                            + "  ON a.storecode = b.storecode "
                            + "  AND a.task1 = b.task1 "
                            + " AND a.taskid = b.task_id "
                            + " WHERE a.storecode="
                            + sqlLiteral(params[0])
                            + " "
                            + " AND a.chstatus<>'1'"
                            + " AND a.thstatus<>'1'"
                            + " AND a.projectid="
                            + sqlLiteral(projectId)
                            + " "
                            + " AND Date(a.responsedate) = Date('now','localtime')"
                            + " AND a.userid = "
                            + sqlLiteral(mUserName)
                            + " "
                            + " GROUP BY a.storecode,a.task1 "
                            + " Order By Cast(b.task_order As Int)";

                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);
                    break;
                case 2:

                    // Task ids under the given task1. The QUESTION_ side is collapsed to one row
                    // per task1 and task2 pair, and rows are ordered numerically by
                    // category_order.
                    query = " SELECT a.projectid,a.userid,a.storecode,a.responsedate,a.task1, b.task2 as task2,  a.title, b.task_id as taskid,a.ticketno as ticketno,sum(assigned) as assigned,sum(completed) as completed, sum(synced) as synced, b.category_order "
                            + " FROM SMReference as a "
                            + " inner join ("
                            + "       SELECT  Distinct storecode, task1, task2, task_id, category_order "
                            + "        FROM QUESTION_"
                            + projectId
                            + " WHERE storecode="
                            + sqlLiteral(params[0])
                            + " AND fuseraccountid = " + sqlLiteral(mUserAccountId)
                            + " AND Upper(type)<>'IR01' "
                            + " group by task1,task2"
                            + "  ) as b "
                            + " ON a.storecode = b.storecode "
                            + " AND a.task1 = b.task1"
                            + " AND a.taskid = b.task_id "
                            + " WHERE a.storecode="
                            + sqlLiteral(params[0])
                            + " "
                            + "  AND a.task1="
                            + sqlLiteral(params[1])
                            + " "
                            + " AND a.chstatus<>'1'"
                            + " AND a.thstatus<>'1'"
                            + " AND a.projectid="
                            + sqlLiteral(projectId)
                            + " AND Date(a.responsedate) = Date('now','localtime')"
                            + " AND a.userid = "
                            + sqlLiteral(mUserName)
                            + " "
                            + " GROUP BY a.storecode,a.task1,a.taskid"
                            + " Order By Cast(b.category_order As Int)";
                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);

                    break;
                case 3:

                    // The first matching question row decides the query shape. A null result falls
                    // through to the plain title form without the title join condition.
                    SMQuestion smQuestion = QuestionResponseHelper.getQuestionMaster(pdbh, " SELECT *  FROM QUESTION_"
                            + projectId
                            + " WHERE storecode="
                            + sqlLiteral(params[0])
                            + " AND task1="
                            + sqlLiteral(params[1])
                            + "  AND task_id="
                            + sqlLiteral(params[2])
                            + " AND Upper(type)<>'IR01' limit 1"
                    );


                    // Ticket-based types take their title from ticketno; other types, and a null
                    // question, keep a.title.
                    if (smQuestion != null && !TextUtils.isEmpty(smQuestion.type) && (smQuestion.type.equalsIgnoreCase("OrderTab")
                            || smQuestion.type.equalsIgnoreCase("StockTrack")
                            || smQuestion.type.equalsIgnoreCase("CategoryStockTrack")
                            || smQuestion.type.equalsIgnoreCase("StockMgmt")
                            || smQuestion.type.equalsIgnoreCase("OrderDirect") ||
                            smQuestion.type.equalsIgnoreCase("CCS")
                            || smQuestion.type.equalsIgnoreCase("OrderBooking001")

                            || smQuestion.type.equalsIgnoreCase("OrderAll"))) {
                        select = " SELECT projectid,userid,a.storeCode,responsedate,a.task1 as task1, b.task2 as task2, a.ticketno as title";
                    } else {
                        select = " SELECT projectid,userid,a.storeCode,responsedate,a.task1 as task1, b.task2 as task2, a.title";
                    }
                    query = select + ",a.taskid,ticketno,sum(assigned) as assigned,sum(completed) as completed, ";
                    query += "sum(synced) as synced, ";
                    query += "b.title_order "
                            + " FROM SMReference as a "
                            + " inner join (";

                    // The criteria branch needs a non-empty criteria. Otherwise the QUESTION_ side
                    // keeps its own title column.
                    if (smQuestion != null && !TextUtils.isEmpty(smQuestion.criteria) && (smQuestion.criteria.equalsIgnoreCase("UGS") || smQuestion.criteria.equalsIgnoreCase("OOS") || smQuestion.criteria.equalsIgnoreCase("SLF"))) {
                        query += " SELECT  Distinct storecode, task1, task2, task_id, criteria as title,title_order "
                                + " FROM QUESTION_"
                                + projectId
                                + " WHERE storecode="
                                + sqlLiteral(params[0])
                                + " AND task1="
                                + sqlLiteral(params[1])
                                + "  AND task_id="
                                + sqlLiteral(params[2])
                                + "  AND Upper(type)<>'IR01' GROUP BY storecode,task1,task_id,criteria";
                    } else {
                        query += " SELECT  Distinct storecode, task1, task2, task_id, title,title_order "
                                + " FROM QUESTION_"
                                + projectId
                                + " WHERE storecode="
                                + sqlLiteral(params[0])
                                + " AND task1="
                                + sqlLiteral(params[1])
                                + "  AND task_id="
                                + sqlLiteral(params[2])
                                + "  AND Upper(type)<>'IR01'";
                    }

                    query += " ) as b  ON a.storecode = b.storecode  AND a.task1 = b.task1  AND a.taskid = b.task_id ";
                    // The title join condition is added only for a known, non-empty type outside
                    // this list. OrderDirect is absent from the list, so it joins on title too.
                    if (smQuestion != null && !TextUtils.isEmpty(smQuestion.type)
                            && !smQuestion.type.equalsIgnoreCase("OrderTab")
                            && !smQuestion.type.equalsIgnoreCase("CCS")
                            && !smQuestion.type.equalsIgnoreCase("StockMgmt")
                            && !smQuestion.type.equalsIgnoreCase("StockTrack")
                            && !smQuestion.type.equalsIgnoreCase("CategoryStockTrack")
                            && !smQuestion.type.equalsIgnoreCase("OrderBooking001")

                            && !smQuestion.type.equalsIgnoreCase("OrderAll")) {
                        query += " AND a.title = b.title ";
                    }

                    query += " WHERE a.storecode="
                            + sqlLiteral(params[0])
                            + " "
                            + "  AND a.task1="
                            + sqlLiteral(params[1])
                            + " "
                            + "  AND a.taskid="
                            + sqlLiteral(params[2])
                            + " "
                            + " AND a.chstatus<>'1'"
                            + " AND a.thstatus<>'1'"
                            + " AND a.projectid="
                            + sqlLiteral(projectId)
                            + " AND a.userid = "
                            + sqlLiteral(mUserName)
                            + " "
                            + " AND Date(a.responsedate) = Date('now','localtime')";

                    if (smQuestion != null && !TextUtils.isEmpty(smQuestion.type) &&
                            (smQuestion.type.equalsIgnoreCase("OrderTab")
                                    || smQuestion.type.equalsIgnoreCase("StockTrack")
                                    || smQuestion.type.equalsIgnoreCase("CategoryStockTrack")
                                    || smQuestion.type.equalsIgnoreCase("StockMgmt")
                                    || smQuestion.type.equalsIgnoreCase("OrderDirect")
                                    || smQuestion.type.equalsIgnoreCase("CCS")
                                    || smQuestion.type.equalsIgnoreCase("OrderBooking001")

                                    || smQuestion.type.equalsIgnoreCase("OrderAll"))) {
                        query = query
                                + " GROUP BY a.storecode,a.task1,a.taskid,a.title,a.ticketno";
                    } else {
                        query = query
                                + " GROUP BY a.storecode,a.task1,a.taskid,a.title";
                    }

                    // Orders titles numerically. Rows with an empty or "null" title are then
                    // dropped before drawing.
                    query += " Order By Cast(b.title_order As Int)";
                    syncListRef = SyncStatusHelper.getSyncStatusFromReference(query);


                    if (syncListRef.size() > 0) {
                        ArrayList<SMReferenceTable> tempList = new ArrayList<>();
                        for (SMReferenceTable row : syncListRef) {
                            if (!TextUtils.isEmpty(row.title) && !row.title.equalsIgnoreCase("null"))
                                tempList.add(row);

                        }

                        // First Clear
                        syncListRef.clear();
                        syncListRef.addAll(tempList);
                    }
                    break;
                default:
                    state = false;
                    break;
            }

            return state;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            hideLoading();
            if (status) {

                generateSyncStatusUI();
            }

            super.onPostExecute(status);
        }
    }
}
