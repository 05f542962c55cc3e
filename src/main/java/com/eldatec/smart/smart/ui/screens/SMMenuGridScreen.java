/*
 * Shows a project's main menu as a grid of tiles built from type-master options, and checks each
 * tap against day-closure, attendance-time and attendance rules before handing it to the form's
 * button listener. onCreateView inflates the layout, subscribes to download events and loads the
 * user ids from Realm. onResume then resolves the database and project id, rebuilds the form's
 * command menu and builds the grid, in that order. When a CALLCYCLE or QUESTION master download
 * completes, the event handler prepares the call-cycle tables and starts a background task that
 * fetches per-store data, then starts the next queued master or refreshes the screen. The project
 * id, the user account id and name, and the call counts are fields that the adapters and the task
 * read back from this fragment.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.LeaderBoardHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.ScorecardHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.AppDashboard;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;
import com.eldatec.smart.smart.data.model.SMLibrary;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.BottomMenuObject;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment that owns two lists: the menu grid, driven by RecyclerGridAdapter, and a dashboard
 * strip, driven by Type5GridViewAdapter. Most of its state is filled lazily, in onCreateView and
 * onResume, rather than in the constructors.
 */
public class SMMenuGridScreen extends Fragment {

    /**
     * Set to the host activity in onCreateView and again by every initVals call. setupRecyclerView
     * returns at once while it is still null.
     */
    private Context mCtx;
    /**
     * Preferences file read in onResume only for the isTimerFinished flag.
     */
    private SharedPreferences settings;
    /**
     * Dashboard strip. Only setUpCallCycleView ever gives it an adapter.
     */
    private RecyclerView rvType5;
    private BaseForm baseForm;
    /**
     * mUserName and mUserAccountId come from Realm in getRealmObjects. projectId comes from a
     * constructor or initVals. markAttendance holds the text toasted when attendance rules block a
     * tile.
     */
    private String mUserName,projectId,mUserAccountId,markAttendance;
    /**
     * Shared with AppData's helper: initVals reuses it or creates one, and stores the new one back
     * globally.
     */
    private PlexiceDBHelper db;
    private StyleInitializer styles;
    private RecyclerView recyclerMenu;
    private RecyclerGridAdapter adapter;
    /**
     * Raw menu entries such as "Module:Label". setupRecyclerView clears and refills this same list
     * instance and passes it to each new adapter, so the adapter and the fragment always see the
     * same entries.
     */
    private ArrayList<String> listMenuIcons = new ArrayList<>();
    /**
     * Entries that attendance can block. Taps match them against the whole raw entry string, not
     * just the module part.
     */
    private ArrayList<String> attendanceMenuDisable = new ArrayList<>();
    private static final String TAG = "SMMenuGridScreen";
    /**
     * Set only by the first constructor. In the pie variant it stays null, so the sync (101) and
     * logout (100) menu items do nothing there.
     */
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate;
    private Screen scrn;
    /**
     * True selects the "OtherMenu" option list instead of "MainMenu" when the grid is built.
     */
    private boolean isFromPie;
    /**
     * Detached copy of the ICON_SET_2 setting, so it can still be read after the Realm instance is
     * closed. It is null when no such setting row exists.
     */
    private Setting settingsRealm = null;
    /**
     * Call counts filled by setUpCallCycleView. The dashboard adapter reads them through its weak
     * reference for the "completedcall" and "syncedcall" tiles.
     */
    private int countCompleted = 0;
    private int countSynced = 0;
    /**
     * Cut-off parsed from the attendanceMaxTime type-master key. While it is non-null, every tap
     * made after it shows a dialog instead of opening the module.
     */
    private Date attendanceTime;
    /**
     * Stays null until initBottomMenu runs. Until then setBottomMenuForActivity wires nothing.
     */
    private BottomMenuObject bottomMenuObject;

    /**
     * Leaves baseForm, scrn and projectId null. initVals then takes the project id from AppData,
     * and initMenu and the tile taps skip their work while baseForm is null.
     */
    public SMMenuGridScreen() {
    }

    /**
     * Clears the form's selected task, so no earlier task carries into the menu. It copies the
     * project id only when it is non-empty, and otherwise leaves it for initVals to resolve later.
     */
    public SMMenuGridScreen(BaseForm baseForm, Screen scrn, ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate) {
        this.baseForm = baseForm;
        this.baseForm.selectedTask = null;
        if (null != baseForm && baseForm.projectInfo != null
                && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.delegate = delegate;
        this.scrn = scrn;
    }

    /**
     * Pie variant: no delegate is stored, and isFromPie chooses which option list fills the grid.
     */
    public SMMenuGridScreen(BaseForm baseForm, Screen scrn, boolean isFromPie) {
        this.baseForm = baseForm;
        this.baseForm.selectedTask = null;
        if (null != baseForm && baseForm.projectInfo != null
                && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.scrn = scrn;
        this.isFromPie = isFromPie;
    }

    /**
     * Runs each time the fragment comes back to the foreground, so the command menu and the grid
     * are rebuilt from the database on every return, not only at creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Cleared again here because a task picked on another screen must not stay selected once
        // the menu is showing.
        if (null != this.baseForm){
            this.baseForm.selectedTask = null;
        }
        // The expiry and day-closure checks run before anything is built. They are skipped when
        // the global main activity reference is not set.
        if(null != AppData.getInstance().mainActivity ) {
            AppData.getInstance().mainActivity.checkAppExpiry();
            AppData.getInstance().mainActivity.checkDayClosure();
        }

        // initVals must come first, because initMenu and setupRecyclerView both read db and
        // projectId, which it fills in.
        initVals();
        initMenu();

        // The toolbar title comes from the screen description and is set only when that
        // description is non-empty.
        if (null != this.scrn && !TextUtils.isEmpty(this.scrn.description)) {
            ((PlexiceActivity) getActivity()).toolbar.setVisibility(View.VISIBLE);
            ((PlexiceActivity) getActivity()).toolbar.setTitle(this.scrn.description);
        }

        // The grid is built only when the project's type table exists. For project "P1" that table
        // is TYPE_P1. Without it no adapter is set, so a first display shows an empty grid.
        if (db.tableExists("TYPE_" + projectId))
            setupRecyclerView();
        if (!TextUtils.isEmpty(projectId)) {
            if (db.tableExists("TYPE_" + projectId)) {
                String isStoreCompletionTimer = db.gettypemasterstring(projectId, "isStoreCompletionTimer", "No");
                // The timer-reason dialog needs two things: the project turns on
                // isStoreCompletionTimer, and the isTimerFinished preference (default false) is
                // true.
                if (isStoreCompletionTimer.equalsIgnoreCase("Yes")) {
                    boolean isTimerFinished = settings.getBoolean("isTimerFinished", false);
                    if (isTimerFinished) {
                        AppData.getInstance().mainActivity.showTimerReasonDialog();
                    }
                }
            }
        }
    }

    /**
     * Pops the back stack once per entry counted at the start, trying an immediate pop and a
     * queued pop on each pass. Each failure is printed and the loop goes on. It then removes every
     * attached fragment other than a menu grid screen.
     */
    public void clearStack() {
        int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                try {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    getActivity().getSupportFragmentManager().popBackStack();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (getActivity().getSupportFragmentManager().getFragments() != null) {
            if (getActivity().getSupportFragmentManager().getFragments().size() > 0) {
                // The fragment list is read again on each pass. The removals are queued by commit,
                // so they run only after this loop.
                for (int i = 0; i < getActivity().getSupportFragmentManager().getFragments().size(); i++) {
                    Fragment f = getActivity().getSupportFragmentManager().getFragments().get(i);
                    Log.d(TAG, "Fragment Stack : " + f.getClass().getSimpleName());

                    // Menu grid screens are kept, so this screen survives the clean-up.
                    if (null != f && !(f instanceof SMMenuGridScreen)) {
                        getActivity().getSupportFragmentManager().beginTransaction().remove(f).commit();
                    }
                }
            }
        }
    }

    /**
     * The registration here pairs with the unregistration in onDestroyView, so each view lifetime
     * has exactly one subscription for GenericDownloadEvent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.sm_menu_grid_screen, container, false);
        mCtx = getActivity();
        // Opened in private mode (0), under the same file name that onResume reads its timer flag
        // from.
        settings = mCtx.getSharedPreferences("PersistencePreferenceFile", 0);
        initViews(view);
        styleScreen(view);
        // The user ids are loaded here, before onResume can build the grid, because the tap checks
        // and the quiz lookup pass mUserAccountId to the database.
        getRealmObjects();
        return view;
    }

    private void initViews(View view) {
        recyclerMenu = view.findViewById(R.id.recycler_menu);
        rvType5 = view.findViewById(R.id.rv_type5);
    }

    /**
     * Reads the auth row and the credentials row with Id 1, plus the ICON_SET_2 setting, in one
     * Realm transaction. It fills mUserAccountId, mUserName and settingsRealm.
     */
    public void getRealmObjects() {
         Realm eRealm = null;
        try {
            eRealm = Realm.getDefaultInstance();
            eRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm eRealm) {
                    // A missing row makes the next line throw inside the transaction. The empty
                    // catch below absorbs it, so the fields keep their earlier values.
                    AuthDetailModel Obj = eRealm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(Obj.getUserId());

                    UserCredentials UserDBObj = eRealm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = UserDBObj.getUsername();

                    Setting setting = eRealm.where(Setting.class).equalTo("SettingName", "ICON_SET_2").findFirst();
                    // copyFromRealm detaches the object, so settingsRealm can still be read after
                    // the instance is closed in the finally block.
                    settingsRealm = setting != null ? eRealm.copyFromRealm(setting) : null;
                }
            });
        } catch (Exception ex) {
        } finally {
            // Closed on every path, including a failed transaction, so no Realm instance stays
            // open on this thread.
            if (eRealm != null) {
                eRealm.close();
            }
        }
    }

    /**
     * Paints the root view with the BackgroundColor style. Color.parseColor throws on a value it
     * cannot parse, such as a missing "#".
     */
    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
    }

    /**
     * Fills db and projectId. It has no effect on a projectId that is already set.
     */
    private void initVals() {
        mCtx = getActivity();

        // Keeps an existing helper. If either this field or the global helper is null, a new
        // helper is built on the application context and shared both ways.
        this.db = this.db != null ? this.db : AppData.getInstance().dbHelper;
        if (this.db == null || AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
            this.db = AppData.getInstance().dbHelper;
        }

        // Order of lookup: this fragment's projectId, then AppData.selectedProjectId, then
        // baseForm.projectInfo.projectId. The last one is also written back to AppData, so later
        // screens can find it.
        if (TextUtils.isEmpty(this.projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null) {
                    if (baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                        AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                        this.projectId = baseForm.projectInfo.projectId;
                    }
                }
            } else {
                this.projectId = AppData.getInstance().selectedProjectId;
            }
        }
    }

    /**
     * Rebuilds the form's command set from scratch on each call, then hands the commands to the
     * main activity and removes its bottom menu. With baseForm null it does nothing.
     */
    private void initMenu() {
        if (baseForm != null) {
            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();

            // Command 1006 is always added. Command 1021 is added only when the type table exists
            // and EnablePieMenu is "Yes".
            baseForm.addCommand(1006);

            String tableName = "TYPE_" + projectId;
            if (db != null && db.tableExists(tableName)) {

                String enablePieMenu = db.gettypemasterstring(projectId, "EnablePieMenu", "No");
                if (enablePieMenu.equalsIgnoreCase("Yes")) {
                    baseForm.addCommand(1021);
                }
            }

            // The inner null checks repeat the outer one, so this step runs only when the main
            // activity is set.
            if (null != AppData.getInstance().mainActivity) {
                if (baseForm != null && baseForm.menuObject != null) {
                    AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                    AppData.getInstance().mainActivity.removeBottomMenu();
                }
            }
        }
    }


    /**
     * Builds the grid adapter from the type-master options, reads the attendance cut-off, and sets
     * up the attendance-block list and the quiz. It returns early without a context, or when the
     * day is closed.
     */
    private void setupRecyclerView() {

        if (null == mCtx) return;

        // A closed day sends the user back to the main menu before any tile is built, so no tile
        // can be tapped outside the allowed hours.
        if (isDayClosed()) {
            AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
            return;
        }

        if (db.tableExists("TYPE_" + projectId)) {

            listMenuIcons.clear();

            // The option list name is chosen by the constructor flag: "OtherMenu" for the pie
            // variant, "MainMenu" otherwise.
            if (isFromPie) {
                listMenuIcons.addAll(db.getTypemasterResponseOptions("OtherMenu", projectId));
            } else {
                listMenuIcons.addAll(db.getTypemasterResponseOptions("MainMenu", projectId));
            }

            String time = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "attendanceMaxTime", "");
            // Parsed with the 12-hour "hh" pattern. An empty value, or one that fails to parse,
            // leaves attendanceTime as it was: null if never set, or the value from an earlier
            // build.
            SimpleDateFormat sf = new SimpleDateFormat("hh:mm:ss");
            if (!TextUtils.isEmpty(time)) {
                try {
                    attendanceTime = sf.parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        GridLayoutManager gridLayoutManager;

        // Up to three entries get one column, and more get two. For example, 5 entries give 2
        // columns and 3 rows, while 3 entries stack in a single column.
        if (listMenuIcons.size() <= 3)
            gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        else
            gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerMenu.setLayoutManager(gridLayoutManager);
        // A new adapter over the shared list is made on each call, so taps always use the latest
        // fields of this fragment.
        adapter = new RecyclerGridAdapter(mCtx, listMenuIcons);
        recyclerMenu.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)) {
            // The message is looked up under Attendance/markattendance, with a default text passed
            // in.
            markAttendance = db.getMessage("Attendance", "markattendance", "Please mark and sync attendance first", projectId);

            attendanceMenuDisable = db.getTypemasterResponseOptions("AttendanceMenuDisabled", projectId);
            String isQuizEnabled = AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(projectId), "QuizModule", "No");
            // The quiz screen opens when QuizModule is "Yes", checkResponseAvail reports no passed
            // quiz for today, and no quiz is already showing. The last check stops repeated builds
            // from stacking quiz screens.
            if (isQuizEnabled.equalsIgnoreCase("Yes")) {
                if (null != baseForm && !checkResponseAvail()) {
                    if (!baseForm.isQuizShowing) {
                        baseForm.smScreenManager.createQuizScreen(mUserAccountId, baseForm.layout);
                    }
                }
            }
        }
    }

    /**
     * Counts today's call cycles by colour code for the dashboard. The route comes from the bundle
     * for today, under the "route" key.
     */
    private void setUpCallCycleView() {

        if (!TextUtils.isEmpty(projectId)) {

            Bundle beatBundle = CallcycleHelper.getRouteAndBeatForToday(projectId);

            if (beatBundle != null) {
                String beat = beatBundle.getString("route");
                List<SMCallcycle> list = CallcycleHelper.getCallCycleDatafor(projectId, beat, mUserName, mUserAccountId, false, false);
                if (list != null && !list.isEmpty()) {
                    // Both counters are reset only when the list is non-empty. An empty or null
                    // list keeps the previous counts.
                    countCompleted = 0;
                    countSynced = 0;
                    for (SMCallcycle smCallcycle : list) {
                        if (smCallcycle.colorNum == 3)
                            countSynced += 1;
                        if (smCallcycle.colorNum == 1)
                            countCompleted += 1;
                    }
                    // Synced calls count as completed too. For colour codes [1, 1, 3, 2],
                    // countSynced becomes 1 and countCompleted becomes 2 + 1 = 3.
                    if (countSynced > 0)
                        countCompleted += countSynced;
                }
            }
            Type5GridViewAdapter type5GridViewAdapter = new Type5GridViewAdapter(this);
            List<AppDashboard> listMenuIcons = new ArrayList<>();
            // The dashboard adapter is attached only when the dashboard list has entries.
            if (!listMenuIcons.isEmpty()) {
                rvType5.setAdapter(type5GridViewAdapter);
                type5GridViewAdapter.setList(listMenuIcons);
            }
        }
    }

    /**
     * Returns true, after a long toast, when DayClosureEnabled is "Yes" and the current time is
     * outside the InTime–OutTime window. Without a project id or type table it is false.
     */
    private boolean isDayClosed() {
        if (!TextUtils.isEmpty(projectId)) {
            if (db.tableExists("TYPE_" + projectId)) {
                String isDayClosureEnabled = db.gettypemasterstring(projectId, "DayClosureEnabled", "No");
                if (isDayClosureEnabled.equalsIgnoreCase("Yes")) {
                    // DayClosureWithoutTime only changes the default toast text: a plain lock
                    // message, or one that names the out time.
                    boolean withoutTime = false;
                    String dayClosureWithoutTime = db.gettypemasterstring(projectId, "DayClosureWithoutTime", "No");
                    if (dayClosureWithoutTime.equalsIgnoreCase("Yes"))
                        withoutTime = true;
                    // The defaults apply when the keys are not configured: 07:00:00 to 20:00:00.
                    String inTime = db.gettypemasterstring(projectId, "InTime", "07:00:00");
                    String outTime = db.gettypemasterstring(projectId, "OutTime", "20:00:00");
                    if (!TextUtils.isEmpty(inTime) && !TextUtils.isEmpty(outTime)) {
                        if (!inTime.equalsIgnoreCase("") && !outTime.equalsIgnoreCase("")) {
                            Date inTimeDt = DateUtils.parseTimekkmmss(inTime);
                            Date outTimeDt = DateUtils.parseTimekkmmss(outTime);
                            Date currentTime = DateUtils.parseTimekkmmss(DateUtils.getCurrentTime());
                            // Locked when now is past the out time and not before the in time, or
                            // when now is before the in time. With 07:00–20:00: 21:00 locks, 06:30
                            // locks, and 12:00 falls through to the else branch.
                            if ((outTimeDt.before(currentTime) && !inTimeDt.after(currentTime)) || inTimeDt.after(currentTime)) {
                                if (withoutTime) {
                                    Toast.makeText(mCtx, db.getMessage("Project", "MsgTimeLogout", "The Application is locked", String.valueOf(projectId)), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(mCtx, db.getMessage("Project", "MsgTimeLogout", "The Application is locked after " + DateUtils.getTimeinHHSS(outTimeDt), String.valueOf(projectId)), Toast.LENGTH_LONG).show();
                                }
                                return true;
                            } else {
                                // Reached only when now is not before the in time, so this test is
                                // false there and the method ends with false.
                                if (!inTime.equalsIgnoreCase("") && inTimeDt.after(currentTime)) {
                                    if (withoutTime) {
                                        Toast.makeText(mCtx, db.getMessage("Project", "MsgTimeLogout", "The Application is locked", String.valueOf(projectId)), Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(mCtx, db.getMessage("Project", "MsgTimeLogout", "The Application is locked after " + DateUtils.getTimeinHHSS(outTimeDt), String.valueOf(projectId)), Toast.LENGTH_LONG).show();
                                    }
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Finds the media files named in MainMenu entries, plus any leaderboard photos, that are not
     * yet on disk, and queues each one for download through downloadMediaFiles.
     */
    private void checkMediaDownload() {
        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)) {
            ArrayList<String> downloadAttachments = AppData.getInstance().dbHelper.getTypemasterResponseOptions("MainMenu", projectId);
            ArrayList<String> lstPhotoes = new ArrayList<String>();
            for (String s : downloadAttachments) {

                // Prefix matches ignore case, so both "menumedia:..." and "MenuMedia:..." qualify.
                // Only MenuMedia and MenuLeave entries carry a file.
                if (s.toLowerCase().startsWith("MenuMedia".toLowerCase())) {
                    if (s.contains(":")) {
                        String[] iconName = s.split("\\:");
                        // The entry needs exactly three colon-separated parts, and the third is
                        // the file name. "MenuMedia:Media:intro.pdf" yields "intro.pdf", while
                        // "MenuMedia:Media" yields nothing.
                        if (iconName.length == 3) {
                            lstPhotoes.add(iconName[2]);
                        }
                    }
                } else if (s.toLowerCase().startsWith("MenuLeave".toLowerCase())) {
                    if (s.contains(":")) {
                        String[] iconName = s.split("\\:");
                        if (iconName.length == 3) {
                            lstPhotoes.add(iconName[2]);
                        }
                    }
                }
            }
            if (lstPhotoes.size() > 0) {
                for (String photoTodownload : lstPhotoes) {
                    String smDocFolder = Define.getLocationOfSMDOCFolder();
                    String fleName = smDocFolder + File.separatorChar + photoTodownload;
                    File f = new File(fleName);
                    // Files already present in the document folder are skipped, so repeat calls
                    // only fetch what is missing. Missing ones are fetched from the "media/" blob
                    // folder.
                    if (!f.exists()) {
                        String toBlobDir = "media/";
                        downloadMediaFiles(photoTodownload, toBlobDir, smDocFolder);
                    }
                }
            }

            if(AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)){
                // Leaderboard photos are handled only when DownloadLeadersPhoto is "Yes". Their
                // names come from the LEADERBOARD_<projectId> table.
                String downLoadLeadersPhoto = AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(projectId), "DownloadLeadersPhoto", "No");
                if(downLoadLeadersPhoto.equalsIgnoreCase("Yes")){
                    //NEED TO DOWNLOAD LEADER PHOTOS
                    ArrayList<String> lstPhotoesToDownload = new  ArrayList<String>();
                    ArrayList<String> lstLeaderShipPhotoes = LeaderBoardHelper.getLstLeaderShipPhotoesTodownload(AppData.getInstance().dbHelper,"LEADERBOARD_"+projectId);
                    if(lstLeaderShipPhotoes.size()>0){
                        for (String leaderPhoto: lstLeaderShipPhotoes) {
                            String standardPhotosLocation = Define.getLocationOfStandardPhotos();
                            String photoName = standardPhotosLocation+ File.separatorChar + leaderPhoto;
                            File checkFile = new File(photoName);
                            // Collects only the photos that are missing from the standard photos
                            // folder, so the download loop below never fetches one that is already
                            // present.
                            if (!checkFile.exists()) {
                                lstPhotoesToDownload.add(leaderPhoto);
                            }
                        }

                        if(lstPhotoesToDownload.size()>0){
                            // Leader photos come from the "StandardTemplate/" blob folder and are
                            // stored in the standard photos location.
                            String toBlobDir = "StandardTemplate/";
                            for (String photoTodownload : lstPhotoesToDownload) {
                                String standardPhotosLocation = Define.getLocationOfStandardPhotos();
                                downloadMediaFiles(photoTodownload, toBlobDir, standardPhotosLocation);
                            }
                        }

                    }

                }
            }
        }

    }

    /**
     * Adapter over the raw menu entries. Each entry becomes a tile whose label, icon, tag and tap
     * rules come from the parsed entry string.
     */
    private class RecyclerGridAdapter extends RecyclerView.Adapter<RecyclerGridAdapter.ViewHolder> {
        private Context fContext;
        private ArrayList<String> icons;

        public RecyclerGridAdapter(Context context, ArrayList<String> mCustomListItem) {
            fContext = context;
            icons = mCustomListItem;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sm_menu_grid_item, parent, false);
            return new ViewHolder(v);
        }

        /**
         * Entries with a colon are parsed as "Module:Label[|Tag][:Button]" and go through the full
         * set of tap checks. Entries without one use the whole string as module, label and icon
         * key, with fewer checks.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            if (icons.get(position).contains(":")) {
                final String[] iconName = icons.get(position).split(":");
                holder.tvIconName.setTextColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));

                // For "MenuCallCycle:Visits|cc:btnA", split(":") gives ["MenuCallCycle",
                // "Visits|cc", "btnA"]. The label is "Visits", the tile tag is "cc", the module is
                // "MenuCallCycle" and clickedBtn is "btnA".
                if (iconName[1].trim().contains("|")) {
                    holder.tvIconName.setText(iconName[1].split("\\|")[0].trim());
                    holder.cvItem.setTag(iconName[1].split("\\|")[1].trim());
                } else {
                    holder.tvIconName.setText(iconName[1].trim());
                }

                // The icon is keyed on the module part. Unknown modules fall back to the
                // call-cycle icon.
                holder.ivIcon.setImageDrawable(getIconFromName(iconName[0].trim()));

                // Order of checks on a tap. A missing type master gives a toast. A parsed
                // attendance cut-off that the time of day is past gives a dialog. If MenuDisable is
                // Yes, the day-closure lists decide. Otherwise today's attendance and the
                // AttendanceMenuDisabled list decide. Only when every check passes does the tap
                // reach formBuilder.btnClickListener, with cvItem as the view.
                holder.cvItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != baseForm) {
                            // The label is stored as selectedName even when the pipe tag follows
                            // it. For "Visits|cc" the stored name is "Visits|cc".
                            baseForm.selectedName = iconName[1].trim();
                            if (db.tableExists("TYPE_" + projectId)) {

                                if (attendanceTime != null) {
                                    // Compares the current time, as parsed by DateUtils, with the
                                    // stored cut-off. Later than the cut-off shows the dialog and
                                    // stops the tap.
                                    if (DateUtils.parseTimekkmmss(DateUtils.getCurrentTime()).after(attendanceTime)) {
                                        showDialog(attendanceTime);
                                    } else {
                                        baseForm.selectedModule = iconName[0].trim();
                                        // clickedBtn is written only for three-part entries.
                                        // Two-part entries leave it with whatever value it held
                                        // before.
                                        if (iconName.length == 3) {
                                            if (null != iconName[2])
                                                baseForm.clickedBtn = iconName[2].trim();
                                        }
                                        String menuDisable = db.gettypemasterstring(projectId, "MenuDisable", "No");
                                        if (menuDisable.equalsIgnoreCase("Yes")) {
                                            ArrayList<String> mnuDayClosures = db.getTypemasterResponseOptions("MenuDayClosure", projectId);
                                            ArrayList<String> mnuAppDisabled = db.getTypemasterResponseOptions("DayMenuDisabled", projectId);
                                            boolean mnuAvailable = false, disableMnuAvailable = false;
                                            if (null != mnuDayClosures && mnuDayClosures.size() > 0) {
                                                // checkMenu for "MenuDayClosure" is looked up once
                                                // per tap. When it is false, no entry in the
                                                // day-closure list can block.
                                                boolean checkMenu = db.checkMenu(projectId, mUserAccountId, "MenuDayClosure", "1");
                                                for (int i = 0; i <= mnuDayClosures.size() - 1; i++) {
                                                    if (checkMenu && mnuDayClosures.get(i).equalsIgnoreCase(baseForm.selectedModule)) {
                                                        mnuAvailable = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (null != mnuAppDisabled && mnuAppDisabled.size() > 0) {
                                                for (int i = 0; i <= mnuAppDisabled.size() - 1; i++) {
                                                    // Each DayMenuDisabled entry is checked with its own
                                                    // checkMenu lookup. It blocks only when that lookup
                                                    // is true and the entry equals the tapped module,
                                                    // ignoring case.
                                                    if (db.checkMenu(projectId, mUserAccountId, mnuAppDisabled.get(i), "1")) {
                                                        if (mnuAppDisabled.get(i).equalsIgnoreCase(baseForm.selectedModule)) {
                                                            disableMnuAvailable = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            // A blocked tap is dropped with no message.
                                            if (!mnuAvailable && !disableMnuAvailable)
                                                if (null != baseForm.formBuilder.btnClickListener) {
                                                    baseForm.formBuilder.btnClickListener.onClick(holder.cvItem);
                                                }


                                        } else {
                                            // A true result sends the tap straight to the
                                            // listener. A false one lets the attendance-block list
                                            // decide, and a match there shows markAttendance.
                                            boolean close = db.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, true, projectId);
                                            if (!close) {
                                                boolean attendanceDisable = false;
                                                if (attendanceMenuDisable != null && attendanceMenuDisable.size() > 0) {
                                                    for (int i = 0; i <= attendanceMenuDisable.size() - 1; i++) {
                                                        // The list is matched against the whole raw entry,
                                                        // such as "MenuLeave:Leave", not the module alone,
                                                        // so its rows must match the option strings exactly
                                                        // apart from case.
                                                        if (attendanceMenuDisable.get(i).equalsIgnoreCase(icons.get(position))) {
                                                            attendanceDisable = true;
                                                            break;
                                                        }
                                                    }
                                                    // The toast also shows when the form has no click
                                                    // listener, even for a tile the list does not block.
                                                    if (!attendanceDisable && null != baseForm.formBuilder.btnClickListener) {
                                                        baseForm.formBuilder.btnClickListener.onClick(holder.cvItem);
                                                    } else {
                                                        Toast.makeText(fContext.getApplicationContext(), markAttendance, Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    if (null != baseForm.formBuilder.btnClickListener) {
                                                        baseForm.formBuilder.btnClickListener.onClick(holder.cvItem);
                                                    }
                                                }

                                            } else {
                                                if (null != baseForm.formBuilder.btnClickListener) {
                                                    baseForm.formBuilder.btnClickListener.onClick(holder.cvItem);
                                                }
                                            }
                                        }


                                    }
                                } else {
                                    // Same steps as the branch above, without the cut-off check,
                                    // used when no attendance time was parsed.
                                    baseForm.selectedModule = iconName[0].trim();
                                    if (iconName.length == 3) {
                                        if (null != iconName[2])
                                            baseForm.clickedBtn = iconName[2].trim();
                                    }
                                    String menuDisable = db.gettypemasterstring(projectId, "MenuDisable", "No");
                                    if (menuDisable.equalsIgnoreCase("Yes")) {
                                        ArrayList<String> mnuDayClosures = db.getTypemasterResponseOptions("MenuDayClosure", projectId);
                                        ArrayList<String> mnuAppDisabled = db.getTypemasterResponseOptions("DayMenuDisabled", projectId);
                                        boolean mnuAvailable = false, disableMnuAvailable = false;
                                        if (null != mnuDayClosures && mnuDayClosures.size() > 0) {
                                            boolean checkMenu = db.checkMenu(projectId, mUserAccountId, "MenuDayClosure", "1");
                                            for (int i = 0; i <= mnuDayClosures.size() - 1; i++) {
                                                if (checkMenu && mnuDayClosures.get(i).equalsIgnoreCase(baseForm.selectedModule)) {
                                                    mnuAvailable = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (null != mnuAppDisabled && mnuAppDisabled.size() > 0) {
                                            for (int i = 0; i <= mnuAppDisabled.size() - 1; i++) {
                                                if (db.checkMenu(projectId, mUserAccountId, mnuAppDisabled.get(i), "1")) {
                                                    if (mnuAppDisabled.get(i).equalsIgnoreCase(baseForm.selectedModule)) {
                                                        disableMnuAvailable = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }

                                        if (!mnuAvailable && !disableMnuAvailable)
                                            if (null != baseForm.formBuilder.btnClickListener) {
                                                baseForm.formBuilder.btnClickListener.onClick(holder.cvItem);
                                            }


                                    } else {
                                        boolean close = db.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, true, projectId);
                                        if (!close) {
                                            boolean attendanceDisable = false;
                                            if (attendanceMenuDisable != null && attendanceMenuDisable.size() > 0) {
                                                for (int i = 0; i <= attendanceMenuDisable.size() - 1; i++) {
                                                    if (attendanceMenuDisable.get(i).equalsIgnoreCase(icons.get(position))) {
                                                        attendanceDisable = true;
                                                        break;
                                                    }
                                                }
                                                if (!attendanceDisable && null != baseForm.formBuilder.btnClickListener) {
                                                    baseForm.formBuilder.btnClickListener.onClick(holder.cvItem);
                                                } else {
                                                    Toast.makeText(fContext.getApplicationContext(), markAttendance, Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                if (null != baseForm.formBuilder.btnClickListener) {
                                                    baseForm.formBuilder.btnClickListener.onClick(holder.cvItem);
                                                }
                                            }

                                        } else {
                                            if (null != baseForm.formBuilder.btnClickListener) {
                                                baseForm.formBuilder.btnClickListener.onClick(holder.cvItem);
                                            }
                                        }
                                    }
                                }


                            } else {
                                Toast.makeText(fContext.getApplicationContext(), "Type master not found!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

            } else {
                // Entries without a colon get no cut-off check and no DayMenuDisabled check. Only
                // MenuDayClosure and attendance apply.
                holder.tvIconName.setTextColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
                holder.tvIconName.setText(icons.get(position));
                holder.ivIcon.setImageDrawable(getIconFromName(icons.get(position)));
                holder.cvItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != baseForm) {
                            // The raw entry, trimmed, is used as both module and name.
                            baseForm.selectedModule = icons.get(position).trim();
                            baseForm.selectedName = icons.get(position).trim();
                            if (db.tableExists("TYPE_" + projectId)) {
                                String menuDisable = db.gettypemasterstring(projectId, "MenuDisable", "No");
                                if (menuDisable.equalsIgnoreCase("Yes")) {

                                    ArrayList<String> mnuDayClosures = db.getTypemasterResponseOptions("MenuDayClosure", projectId);
                                    boolean mnuAvailable = false;
                                    boolean checkMenu = db.checkMenu(projectId, mUserAccountId, "MenuDayClosure", "1");
                                    // This loop reads mnuDayClosures with no null check.
                                    for (int i = 0; i <= mnuDayClosures.size() - 1; i++) {
                                        if (checkMenu && mnuDayClosures.get(i).equalsIgnoreCase(baseForm.selectedModule)) {
                                            mnuAvailable = true;
                                            break;
                                        }
                                    }

                                    if (!mnuAvailable)
                                        if (null != baseForm.formBuilder.btnClickListener) {
                                            baseForm.formBuilder.btnClickListener.onClick(holder.cvItem);
                                        }

                                } else {
                                    // Same attendance rule as the parsed-entry branch: a false
                                    // result lets the block list decide on the raw entry.
                                    boolean close = db.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, true, projectId);
                                    if (!close) {
                                        boolean attendanceDisable = false;
                                        if (attendanceMenuDisable != null && attendanceMenuDisable.size() > 0) {
                                            for (int i = 0; i <= attendanceMenuDisable.size() - 1; i++) {
                                                if (attendanceMenuDisable.get(i).equalsIgnoreCase(icons.get(position))) {
                                                    attendanceDisable = true;
                                                    break;
                                                }
                                            }
                                            if (!attendanceDisable && null != baseForm.formBuilder.btnClickListener) {
                                                baseForm.formBuilder.btnClickListener.onClick(holder.cvItem);
                                            } else {
                                                Toast.makeText(fContext.getApplicationContext(), markAttendance, Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            if (null != baseForm.formBuilder.btnClickListener) {
                                                baseForm.formBuilder.btnClickListener.onClick(holder.cvItem);
                                            }
                                        }


                                    } else {
                                        if (null != baseForm.formBuilder.btnClickListener) {
                                            baseForm.formBuilder.btnClickListener.onClick(holder.cvItem);
                                        }


                                    }
                                }


                            } else {
                                Toast.makeText(fContext.getApplicationContext(), "Type master not found!", Toast.LENGTH_SHORT).show();

                            }

                        }
                    }
                });
            }

            // Taps on the label or icon are sent to the tile, so all three run the same checks.
            holder.tvIconName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cvItem.performClick();
                }
            });

            holder.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.cvItem.performClick();
                }
            });
        }

        /**
         * Warns that work is not allowed after the cut-off, shown as 24-hour "HH:mm" in English. A
         * cut-off parsed from "06:30:00" shows "06:30". Confirm only dismisses.
         */
        private void showDialog(Date attdTime) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            String time = sdf.format(attdTime);

            AlertBottomSheetDialog attendanceDialog = new AlertBottomSheetDialog.Builder(mCtx)
                    .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                    .setTitleText("Alert !")
                    .setContentText("You cannot work after " + time)
                    .setConfirmText("OK")
                    .setCancelText(null)
                    .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog bottomSheetDialog) {
                            bottomSheetDialog.dismiss();
                        }
                    })
                    .setCancelClickListener(null)

                    .create();

            attendanceDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the grid shows no tiles.
            return icons != null ? icons.size() : 0;
        }

        /**
         * Holds the label, icon and container views. The container is the view passed to the
         * form's click listener.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvIconName;
            ImageView ivIcon;
            ConstraintLayout cvItem;

            ViewHolder(View view) {
                super(view);
                this.tvIconName = view.findViewById(R.id.tv_icon);
                this.ivIcon = view.findViewById(R.id.iv_icon);
                this.cvItem = view.findViewById(R.id.ll_main);
            }
        }
    }

    /**
     * Static, so it keeps no hidden link to the fragment. It reaches the fragment's counters and
     * form only through the weak reference.
     */
    private static class Type5GridViewAdapter extends RecyclerView.Adapter<Type5GridViewAdapter.MyViewHolder> {
        List<AppDashboard> list = new ArrayList<>();
        WeakReference<SMMenuGridScreen> reference;

        /**
         * Leaves reference null, and bindViews calls reference.get(), so rows need the other
         * constructor.
         */
        public Type5GridViewAdapter() {
        }

        public Type5GridViewAdapter(SMMenuGridScreen fragment) {
            reference = new WeakReference<>(fragment);
        }

        /**
         * Replaces the list outright and redraws every row.
         */
        public void setList(List<AppDashboard> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_type5, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            AppDashboard appDashboard = list.get(position);
            holder.bindViews(appDashboard);
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView txtLabel, txtValues;
            AppCompatImageView iv_image;
            String bannerColor, labelBgColor, labelTextColor, valueTextColor;
            ConstraintLayout rl_main;
            MaterialCardView cardView;

            public MyViewHolder(View itemView) {
                super(itemView);
                txtLabel = itemView.findViewById(R.id.txt_label);
                txtValues = itemView.findViewById(R.id.txt_value);
                rl_main = itemView.findViewById(R.id.rl_main);
                cardView = itemView.findViewById(R.id.card_banner);
                iv_image = itemView.findViewById(R.id.iv_image);
            }

            /**
             * Reads three colour strings in turn. Each getValues call is expected to set the field
             * read right after it: banner background, label background and text, then value text.
             */
            public void bindViews(AppDashboard appDashboard) {
                SMMenuGridScreen fragment = reference.get();
                // The colour fields live on the holder, so a key missing from the string keeps the
                // value from this row's earlier bind.
                getValues(appDashboard.bannercolor);
                cardView.setCardBackgroundColor(Color.parseColor(bannerColor));
                getValues(appDashboard.labelcolor);
                txtLabel.setBackgroundColor(Color.parseColor(labelBgColor));
                txtLabel.setTextColor(Color.parseColor(labelTextColor));
                txtLabel.setText(appDashboard.label);
                getValues(appDashboard.valuecolor);
                txtValues.setTextColor(Color.parseColor(valueTextColor));
                txtValues.setText(appDashboard.val);
                // A calcinput of "completedcall" or "syncedcall" replaces the stored value with
                // the fragment's live count. Other values keep appDashboard.val.
                if (!TextUtils.isEmpty(appDashboard.calcinput)) {
                    switch (appDashboard.calcinput) {

                        case "completedcall":
                            txtValues.setText(String.format("%d", fragment.countCompleted));
                            break;

                        case "syncedcall":
                            txtValues.setText(String.format("%d", fragment.countSynced));
                            break;

                    }
                }

                if (!TextUtils.isEmpty(appDashboard.icons)) {
                    if (appDashboard.iconType.equalsIgnoreCase("asset")) {
                        // "asset" looks up a drawable by name in this app's package. A name with
                        // no drawable gives id 0.
                        int resourceId = itemView.getContext().getResources().getIdentifier(appDashboard.icons, "drawable", itemView.getContext().getPackageName());
                        iv_image.setImageResource(resourceId);
                    } else if (appDashboard.iconType.equalsIgnoreCase("blob")) {
                        // "blob" appends the file name straight onto the standard photos path,
                        // with no separator added between them.
                        File imgFile = new File(Define.getLocationOfStandardPhotos() + appDashboard.icons);
                        Uri myUri = Uri.fromFile(imgFile);
                        iv_image.setImageURI(myUri);
                    } else {
                        // The image is hidden with INVISIBLE rather than GONE, so it keeps its
                        // space in the layout.
                        iv_image.setVisibility(View.INVISIBLE);
                    }
                } else {
                    iv_image.setVisibility(View.INVISIBLE);
                }

                // Rows without targetactivity ignore taps. Others route through the form's
                // listener as MenuCallCycle.
                rl_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(appDashboard.targetactivity)) {
                            fragment.baseForm.selectedModule = "MenuCallCycle";
                            fragment.baseForm.formBuilder.btnClickListener.onClick(rl_main);
                        }
                    }
                });
            }

            /**
             * Parses "key:value" pairs joined by "|" into the four colour fields. The keys are
             * bannerbg, lblbg, lbltxt and valtxt, and any other key is ignored.
             */
            private void getValues(String data) {
                if (data.contains("|")) {
                    String[] split = data.split("\\|");
                    // Pairs apply left to right. "lblbg:#FF0000|lbltxt:#FFFFFF" sets the label
                    // background to #FF0000 and its text to #FFFFFF.
                    for (String s : split) {
                        if (s.contains(":")) {
                            final String[] split1 = s.split("\\:");
                            switch (split1[0]) {
                                case "bannerbg":
                                    bannerColor = split1[1];
                                    break;

                                case "lblbg":
                                    labelBgColor = split1[1];
                                    break;

                                case "lbltxt":
                                    labelTextColor = split1[1];
                                    break;

                                case "valtxt":
                                    valueTextColor = split1[1];
                                    break;
                            }
                        } else {

                            // A segment without a colon resets all four fields to white
                            // backgrounds and black text. This also wipes values set by earlier
                            // segments of the same string.
                            bannerColor = "#FFFFFF";
                            labelBgColor = "#FFFFFF";
                            labelTextColor = "#000000";
                            valueTextColor = "#000000";

                        }
                    }

                } else if (data.contains(":")) {
                    // A single pair without "|" sets only its own field.
                    final String[] split1 = data.split("\\:");
                    switch (split1[0]) {
                        case "bannerbg":
                            bannerColor = split1[1];
                            break;

                        case "lblbg":
                            labelBgColor = split1[1];
                            break;

                        case "lbltxt":
                            labelTextColor = split1[1];
                            break;

                        case "valtxt":
                            valueTextColor = split1[1];
                            break;
                    }
                } else {
                    // A string with neither separator resets everything to the defaults.
                    bannerColor = "#FFFFFF";
                    labelBgColor = "#FFFFFF";
                    labelTextColor = "#000000";
                    valueTextColor = "#000000";
                }
            }
        }
    }

    /**
     * Maps a module name to its tile drawable. Several modules share one icon, such as
     * MenuScoreReport and MenuStockReport.
     */
    private Drawable getIconFromName(String name) {
        switch (name) {
            case "MenuUserReports":
                return getResources().getDrawable(R.drawable.icon_user_report_blue);
            case "MenuUserTask":
                return getResources().getDrawable(R.drawable.icon_userlevel_task_blue);
            case "MenuCallCycle":
                return getResources().getDrawable(R.drawable.grid_menu_callcycle);
            case "MenuStockReport":
                return getResources().getDrawable(R.drawable.icon_score_report_blue);
            case "MenuGapAction":
                return getResources().getDrawable(R.drawable.icon_gap_action_blue);
            case "MenuTargetVsAchievement":
                return getResources().getDrawable(R.drawable.grid_menu_gallery);
            case "MenuVisitor":
                return getResources().getDrawable(R.drawable.grid_menu_visitor);
            case "MenuLibrary":
                return getResources().getDrawable(R.drawable.grid_menu_gallery);
            case "MenuLeaderBoard":
                return getResources().getDrawable(R.drawable.icon_leaderboard_blue);
            case "MenuOtherAttendance":
            case "MenuSubMappingAttendance":
                return getResources().getDrawable(R.drawable.icon_other_attendance_blue);
            case "MenuDayClosureLock":
                return getResources().getDrawable(R.drawable.ic_closer);
            case "MenuSyncStatus":
                return getResources().getDrawable(R.drawable.grid_menu_sync);
            case "MenuDirectTaskList":
                return getResources().getDrawable(R.drawable.icon_userlevel_task_blue);
            case "MenuPromoterStatus":
                return getResources().getDrawable(R.drawable.icon_promoter_blue);
            case "MenuScoreReport":
                return getResources().getDrawable(R.drawable.icon_score_report_blue);
            case "MenuUserScorecard":
                return getResources().getDrawable(R.drawable.icon_user_report_blue);
            case "MenuDayClosure":
                return getResources().getDrawable(R.drawable.ic_closer);
            case "MenuSalesReturn":
                return getResources().getDrawable(R.drawable.ic_sales_return);
            case "MenuAppLogs":
                return getResources().getDrawable(R.drawable.ic_sync_error);
            case "MenuAttendance":
                return getResources().getDrawable(R.drawable.icon_user_report_blue);
            case "MenuCallPlanner":
                return getResources().getDrawable(R.drawable.icon_call_planner);
            case "MenuQuestionTimer":
                return getResources().getDrawable(R.drawable.icon_score_report_blue);
            case "MenuDirectTask":
                return getResources().getDrawable(R.drawable.icon_userlevel_task_blue);
            case "MenuMedia":
                return getResources().getDrawable(R.drawable.icon_menu_media);
            case "MenuLeave":
                return getResources().getDrawable(R.drawable.ic_leave);
            case "MenuSerialEntry":
                return getResources().getDrawable(R.drawable.ic_sales_entry);
            case "MenuStockTransfer":
                return getResources().getDrawable(R.drawable.ic_stock_transfer);
            case "MenuDocumentManagement":
                return getResources().getDrawable(R.drawable.ic_document_management);

            // Any unlisted name, such as a new module, falls back to the call-cycle icon.
            default:
                return getResources().getDrawable(R.drawable.grid_menu_callcycle);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Builds a single-item download request from the file name and hands it to the sync manager
     * for this project. Names without a dot are ignored.
     */
    public void downloadMediaFiles(String photoName, String toBlobDir, String smDocFolder) {
        if (photoName.contains(".")) {
            // Only the first two dot-separated parts are used. "banner.jpg" gives pid "banner" and
            // ext "jpg", while "a.b.jpg" gives pid "a" and ext "b".
            String[] ext = photoName.split("\\.");

            ArrayList<SMLibrary> lstLibraries = new ArrayList<>();

            SMLibrary smLibrary = new SMLibrary();
            smLibrary.pid = ext[0];
            smLibrary.ext = ext[1];
            smLibrary.type = ext[1];
            smLibrary.blobStorageDir = toBlobDir;
            smLibrary.localStorageDir = smDocFolder;

            lstLibraries.add(smLibrary);
            // SyncType.Normal is used, along with the true flag, for every request made here.
            SMSyncManager.getInstance(getActivity()).initMediaDownload(projectId, lstLibraries, SyncType.Normal, true);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view goes, so no download event reaches a fragment with no view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread, so the table preparation below runs on the UI thread before
     * the background task starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(GenericDownloadEvent event) {
        Log.d(TAG, "KK onGenericDownEvent()... " + event.getProjectId() + "|" + event.getMasterName() + "|" + event.getStoreCode() + " | " + event.getStatus());

        if (event != null) {
            if (event.getStatus() == SyncStatusType.Complete) {
                if (!TextUtils.isEmpty(event.getMasterName())) {
                    // Only completed CALLCYCLE and QUESTION downloads, matched ignoring case,
                    // start the follow-up work. Other masters and other statuses are ignored.
                    if (event.getMasterName().equalsIgnoreCase("CALLCYCLE")
                            || event.getMasterName().equalsIgnoreCase("QUESTION")
                            || event.getMasterName().equalsIgnoreCase("QUESTION")) {

                        // The call-cycle and call-planner tables are each prepared only when they
                        // exist, so either one can be missing.
                        boolean callcycleTableExist = db.tableExists("CALLCYCLE_" + projectId);
                        boolean callPlanTableExist = db.tableExists("CALLPLANNER_" + projectId);

                        if (callcycleTableExist) {
                            db.createisEnable(projectId);
                            db.createisViewTask(projectId);

                        }
                        if (callPlanTableExist) {
                            db.createisEnableForCallPlanner(projectId);
                            db.createisViewTaskForCallPlanner(projectId);
                        }

                        // The follow-up runs off the main thread. The task keeps only a weak
                        // reference to this fragment.
                        new AsyncDownloadDataUserLevel(mUserAccountId, this, mCtx, projectId, event).execute();
                    }
                }
            }
        }
    }

    /**
     * Fetches per-store follow-up data after a master download, then either starts the next queued
     * master or refreshes the fragment. It is static, so the fragment can be collected while it
     * runs.
     */
    public static class AsyncDownloadDataUserLevel extends AsyncTask<Void, Void, Void> {

        /**
         * Read in both phases. A cleared reference skips all the work.
         */
        private WeakReference<SMMenuGridScreen> mWeakRefFrag;
        private Context mActivity;
        private GenericDownloadEvent event;
        private String projectId;
        private String mUserAccountId;

        public AsyncDownloadDataUserLevel(String mUserAccountId, SMMenuGridScreen frag, Context ctx, String projectId, GenericDownloadEvent ev) {
            mWeakRefFrag = new WeakReference<>(frag);
            mActivity = ctx;
            this.projectId = projectId;
            event = ev;
            this.mUserAccountId = mUserAccountId;
        }

        /**
         * Runs on the main thread. It drives the master queue one entry at a time: the head is
         * removed, then the next head, if any, is started.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            SMMenuGridScreen frag = mWeakRefFrag.get();
            if (frag != null) {
                SMSyncManager ss = SMSyncManager.getInstance(mActivity);
                // A non-empty queue has its finished head removed. If entries remain, only the
                // next one is downloaded and the screen is not refreshed yet.
                if (ss.lstDownloadMasters.size() > 0) {
                    ss.lstDownloadMasters.remove(0);

                    if (ss.lstDownloadMasters.size() > 0) {
                        ArrayList<String> masterCD = new ArrayList<>();
                        masterCD.add(ss.lstDownloadMasters.get(0));
                        // Exactly one master code is sent per request, so downloads run in
                        // sequence.
                        ss.initStoreMastersDownloading(projectId, masterCD, true, null);
                    } else {
                        if (null != event) {
                            if (event.getStatus() == SyncStatusType.Complete) {
                                if (!TextUtils.isEmpty(event.getMasterName())) {
                                    if (event.getMasterName().equalsIgnoreCase("CALLCYCLE")
                                            || event.getMasterName().equalsIgnoreCase("QUESTION")) {
                                        frag.setupRecyclerView();
                                    }
                                }
                            }
                        }

                        // The command menu rebuild and the full sync run only while the fragment
                        // is visible.
                        if (frag.isVisible()) {
                            frag.initMenu();
                            SMSyncManager.getInstance(frag.mCtx).startSMAllSync(SyncType.Normal);
                        }
                    }
                } else {
                    if (null != event) {
                        if (event.getStatus() == SyncStatusType.Complete) {
                            if (!TextUtils.isEmpty(event.getMasterName())) {
                                if (event.getMasterName().equalsIgnoreCase("CALLCYCLE") || event.getMasterName().equalsIgnoreCase("QUESTION")) {
                                    // An empty queue also prepares the scorecard copy before the
                                    // grid is rebuilt.
                                    frag.setupScorecard();
                                    frag.setupRecyclerView();
                                }
                            }
                        }
                    }

                    if (frag.isVisible()) {
                        frag.initMenu();
                        SMSyncManager.getInstance(frag.mCtx).startSMAllSync(SyncType.Normal);
                    }
                }
            }
        }

        /**
         * Runs on a worker thread. It first handles the event's store code, then every offline
         * call cycle, and each step checks that its table exists.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            SMMenuGridScreen frag = mWeakRefFrag.get();
            if (frag != null) {
                // Reference data is filled only when it is absent and the mandatory masters for
                // the store are present.
                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + event.getProjectId())) {

                    boolean isReferenceRecAvail = AppData.getInstance().dbHelper.isReferenceRecAvail(event.getStoreCode(), String.valueOf(event.getProjectId()));
                    if (!isReferenceRecAvail) {
                        // sqlEscapeString quotes and escapes the store code, so for store S1 the
                        // condition reads " WHERE storecode= 'S1' limit 1".
                        String mandatoryCondition = " WHERE storecode= " + DatabaseUtils.sqlEscapeString(String.valueOf(event.getStoreCode())) + " limit 1";
                        boolean checkMasters = QuestionResponseHelper.isMandatoryMasterDownloaded(String.valueOf(event.getProjectId()), mandatoryCondition);
                        if (checkMasters) {
                            insertTaskCategoriesInReferenceTable(frag.mUserName, event.getStoreCode(), String.valueOf(event.getProjectId()));
                        }
                    }
                }

                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + event.getProjectId())) {
                    // Stored photo rows for the store are deleted before they are fetched again,
                    // so the reload does not leave duplicates.
                    ArrayList<String> lstPids = AppData.getInstance().dbHelper.getDistinctPhotoPid(event.getStoreCode(), String.valueOf(event.getProjectId()));
                    if (lstPids.size() > 0) {
                        String photowhere = "projectid=" + DatabaseUtils.sqlEscapeString(String.valueOf(event.getProjectId())) + "  AND storecode=" + DatabaseUtils.sqlEscapeString(String.valueOf(event.getStoreCode())) + " ";
                        AppData.getInstance().dbHelper.deleteDataWhere("SMPhoto", photowhere);
                        try {
                            SMSyncManager.getInstance(mActivity).getPhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()), 0);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                // STORECV HTML (mode 0) is fetched only when a store record exists. QUESTION HTML
                // (mode 1) is fetched whenever that table exists.
                if (AppData.getInstance().dbHelper.tableExists("STORECV_" + event.getProjectId())) {
                    boolean isStoreRecAvail = AppData.getInstance().dbHelper.isStoreRecAvail(event.getStoreCode(), String.valueOf(event.getProjectId()));
                    if (isStoreRecAvail) {
                        try {
                            SMSyncManager.getInstance(mActivity).getHtmlForInserts(event.getStoreCode(), String.valueOf(event.getProjectId()), 0, "");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + event.getProjectId())) {
                    try {
                        SMSyncManager.getInstance(mActivity).getHtmlForInserts(event.getStoreCode(), String.valueOf(event.getProjectId()), 1, "");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                if (AppData.getInstance().dbHelper.tableExists("TYPE_" + event.getProjectId())) {
                    // With AttendanceFaceApi on, the flag-based attendance photo fetch is used
                    // when FaceApiPhotoName is set, and the plain fetch is used otherwise.
                    String isEnabled = AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No");
                    if (isEnabled.equalsIgnoreCase("Yes")) {
                        String faceApiPhotoName = AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName");
                        if (faceApiPhotoName != null && !faceApiPhotoName.equalsIgnoreCase("")) {
                            try {
                                SMSyncManager.getInstance(mActivity).getAttendancePhotoFlagBasedFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            try {
                                SMSyncManager.getInstance(mActivity).getAttendancePhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                // The other-attendance photos are fetched only when FaceApiPhotoName is set.
                if (AppData.getInstance().dbHelper.tableExists("TYPE_" + event.getProjectId())) {
                    String isEnabled = AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No");
                    if (isEnabled.equalsIgnoreCase("Yes")) {
                        String faceApiPhotoName = AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName");
                        if (faceApiPhotoName != null && !faceApiPhotoName.equalsIgnoreCase("")) {
                            try {
                                SMSyncManager.getInstance(mActivity).getOtherAttendancePhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                if (AppData.getInstance().dbHelper.tableExists("_" + event.getProjectId())) {
                    try {
                        SMSyncManager.getInstance(mActivity).getHtmlForInserts(event.getStoreCode(), String.valueOf(event.getProjectId()), 1, "");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Runs on this worker thread, so each queued media download is started from here.
                frag.checkMediaDownload();

                // The offline reload needs both the QUESTION and CALLCYCLE tables.
                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + event.getProjectId()) &&
                        AppData.getInstance().dbHelper.tableExists("CALLCYCLE_" + event.getProjectId())) {

                    try {
                        // These columns are added before the offline call cycles are read from the
                        // same table.
                        ArrayList<String> columnName = new ArrayList<String>();
                        columnName.add("offline");
                        columnName.add("from_newstore");
                        columnName.add("visitorder");
                        columnName.add("storetype");
                        String callCycle = "CALLCYCLE_" + String.valueOf(event.getProjectId());
                        AppData.getInstance().dbHelper.addNewColumns(callCycle, columnName);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    String whereClause = "";
                    ArrayList<SMCallcycle> callcycles = CallcycleHelper.getOfflineCallcycles(AppData.getInstance().dbHelper, "CALLCYCLE_" + event.getProjectId(), whereClause);
                    // The masters for every offline store are deleted and reinserted before the
                    // per-store loop below uses them.
                    for (SMCallcycle cc : callcycles) {
                        QuestionResponseHelper.deleteMastersOnOfflineRelaod(String.valueOf(event.getProjectId()), cc.storecode);
                        QuestionResponseHelper.insertOfflineMasteres(String.valueOf(event.getProjectId()), cc.storecode);
                    }


                    // Repeats the event-store steps for each offline store: reference data,
                    // attendance photos, stored photos and HTML.
                    for (SMCallcycle cc : callcycles) {

                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + event.getProjectId())) {
                            boolean isRefDownloaded = AppData.getInstance().dbHelper.isReferenceRecAvail(cc.storecode, String.valueOf(event.getProjectId()));
                            if (!isRefDownloaded) {
                                String mandatoryCondition = " WHERE storecode= " + DatabaseUtils.sqlEscapeString(String.valueOf(cc.storecode)) + " limit 1";
                                boolean checkMasters = QuestionResponseHelper.isMandatoryMasterDownloaded(String.valueOf(event.getProjectId()), mandatoryCondition);
                                if (checkMasters) {
                                    CallcycleHelper.insertTaskCategoriesInReferenceTable(cc.storecode, String.valueOf(event.getProjectId()), mUserAccountId, frag.mUserName);
                                }
                            }
                        }

                        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + event.getProjectId())) {
                            String isEnabled = AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No");
                            if (isEnabled.equalsIgnoreCase("Yes")) {
                                String faceApiPhotoName = AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName");
                                if (faceApiPhotoName != null && !faceApiPhotoName.equalsIgnoreCase("")) {
                                    try {
                                        SMSyncManager.getInstance(mActivity).getAttendancePhotoFlagBasedFromBlob(cc.storecode, String.valueOf(event.getProjectId()));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    try {
                                        SMSyncManager.getInstance(mActivity).getAttendancePhotoFromBlob(cc.storecode, String.valueOf(event.getProjectId()));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }
                        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + event.getProjectId())) {
                            String isEnabled = AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No");
                            if (isEnabled.equalsIgnoreCase("Yes")) {
                                String faceApiPhotoName = AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName");
                                if (faceApiPhotoName != null && !faceApiPhotoName.equalsIgnoreCase("")) {
                                    try {
                                        SMSyncManager.getInstance(mActivity).getOtherAttendancePhotoFromBlob(cc.storecode, String.valueOf(event.getProjectId()));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }

                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + event.getProjectId())) {
                            ArrayList<String> lstPids = AppData.getInstance().dbHelper.getDistinctPhotoPid(cc.storecode, String.valueOf(event.getProjectId()));
                            if (lstPids.size() > 0) {
                                String photowhere = "projectid=" + DatabaseUtils.sqlEscapeString(String.valueOf(event.getProjectId())) + "  AND storecode=" + DatabaseUtils.sqlEscapeString(String.valueOf(cc.storecode)) + " ";
                                AppData.getInstance().dbHelper.deleteDataWhere("SMPhoto", photowhere);
                                try {
                                    SMSyncManager.getInstance(mActivity).getPhotoFromBlob(cc.storecode, String.valueOf(event.getProjectId()), 0);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        if (AppData.getInstance().dbHelper.tableExists("STORECV_" + event.getProjectId())) {
                            boolean isStoreRecAvail = AppData.getInstance().dbHelper.isStoreRecAvail(cc.storecode, String.valueOf(event.getProjectId()));
                            if (isStoreRecAvail) {
                                try {
                                    SMSyncManager.getInstance(mActivity).getHtmlForInserts(cc.storecode, String.valueOf(event.getProjectId()), 0, "");
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + event.getProjectId())) {
                            try {
                                SMSyncManager.getInstance(mActivity).getHtmlForInserts(cc.storecode, String.valueOf(event.getProjectId()), 1, "");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        Realm eRealm = null;
                        try {
                            eRealm = Realm.getDefaultInstance();

                            // A metadata row is counted for project, QUESTION and store, and one
                            // is written only when none exists, so repeat runs add nothing.
                            long obj = eRealm.where(SMDataListMetaDetail.class).
                                    equalTo("ProjectId", String.valueOf(event.getProjectId())).
                                    equalTo("DatalistName", "QUESTION").
                                    equalTo("Storecode", cc.storecode).
                                    count();

                            if (obj <= 0) {
                                eRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm eRealm) {
                                        SMDataListMetaDetail metaObj = new SMDataListMetaDetail(0, "");
                                        metaObj.setDatalistName("QUESTION");
                                        // The key joins project, store and list name. Project "42"
                                        // and store "S1" give "42-S1-QUESTION".
                                        metaObj.setPSD(String.valueOf(event.getProjectId()) + "-" + cc.storecode + "-" + "QUESTION");
                                        metaObj.setStorecode(cc.storecode);
                                        metaObj.setProjectId(String.valueOf(event.getProjectId()));
                                        metaObj.setLastInsertDate(DateUtils.getCurrentDate());
                                        metaObj.setComplete(true);

                                        eRealm.copyToRealmOrUpdate(metaObj);
                                    }
                                });
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            if (eRealm != null) {
                                eRealm.close();
                            }
                        }
                    }
                }
            }

            return null;
        }

        /**
         * Passes its three strings to insertReferenceTable unchanged and in the same order.
         */
        private void insertTaskCategoriesInReferenceTable(String fUserAccountID,
                                                          String fProjectID, String fUserName) {
            AppData.getInstance().dbHelper.insertReferenceTable(fUserAccountID, fProjectID, fUserName);
        }
    }

    /**
     * True when today's quiz answers for this user include at least one "success" result and none
     * that is unanswered, has no result, or is "fail". An empty list gives false.
     */
    public boolean checkResponseAvail() {

        // Limits the rows to QUIZ questions updated today in local time, excluding the POPUP and
        // HTAB question types.
        String whereClause = " WHERE UPPER(type) = UPPER('QUIZ') " +
                "AND UPPER(type) <> 'QUESTIONTIMER' " +
                " AND  " +
                "fuseraccountid=" + DatabaseUtils.sqlEscapeString(String.valueOf(mUserAccountId)) + " " +
                " AND UPPER(qtype) <> 'POPUP' " +
                " AND UPPER(qtype) <> 'HTAB' " +
                " AND Date(fupdatedatetime)=Date('now','localtime') ";

        // Store code is matched against the user account id, so quiz answers are filed per user
        // rather than per store.
        String filter = " AND storecode = " + DatabaseUtils.sqlEscapeString(String.valueOf(mUserAccountId));

        ArrayList<SMQuestion> lstCheckRespAvailQuiz = QuestionResponseHelper.getQAnswersQuiz(AppData.getInstance().dbHelper, baseForm.projectInfo.projectId, whereClause + filter, mUserAccountId);

        boolean passed = false;
        if (null != lstCheckRespAvailQuiz && lstCheckRespAvailQuiz.size() > 0) {
            for (SMQuestion smQuestion : lstCheckRespAvailQuiz) {

                String response = smQuestion.response;
                String result = smQuestion.attr3;

                // any unanswered or failed quiz question means the quiz is not passed
                if (TextUtils.isEmpty(response) || TextUtils.isEmpty(result)) {
                    // An unanswered question, or one with no result, ends the check with false.
                    return false;
                }

                // Results other than "success" and "fail" neither pass nor fail. Results [success,
                // other] give true, [success, fail] gives false, and [other] gives false.
                if (null != response && result.equalsIgnoreCase("success")) {
                    passed = true;
                } else if (null != response && result.equalsIgnoreCase("fail")) {
                    return false;
                }
            }
        }

        return passed;
    }

    /**
     * Makes the SMScorecard copy only when the project's scorecard table exists and SMScorecard
     * does not exist yet.
     */
    private void setupScorecard() {
        String tableName = "SCORECARD_" + projectId;
        if (AppData.getInstance().dbHelper.tableExists(tableName)) {
            try {
                if (!AppData.getInstance().dbHelper.tableExists("SMScorecard")) {
                    ScorecardHelper.createScorecardCopy(AppData.getInstance().dbHelper, projectId);
                }
            } catch (Exception Ex) {
                Ex.printStackTrace();
            }
        }
    }

    /**
     * Builds four bottom items (home 107, sync 101, refresh 102, help 103, at positions 1, 3, 4
     * and 5) and wires them through setBottomMenuForActivity.
     */
    private void initBottomMenu() {

        bottomMenuObject = new BottomMenuObject();
        bottomMenuObject.clear();

        int iconSet2 = 0;

        // An ICON_SET_2 value of "Yes" switches every item to its set-2 drawable and sets a flag
        // on the main activity.
        if (settingsRealm != null && settingsRealm.getSettingValue() != null && settingsRealm.getSettingValue().equalsIgnoreCase("Yes")) {
            iconSet2 = 1;
            AppData.getInstance().mainActivity.isCastrolIconSet = true;
        }

        BottomMenuObject.BottomMenuObjectItem item;

        item = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.home), this.bottomMenuClickListener, 107, iconSet2 == 1 ? R.drawable.ic_menu_home_set2 : R.drawable.ic_menu_home, 1, false);
        bottomMenuObject.addMenuItem(item);

        item = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.sync), this.bottomMenuClickListener, 101, iconSet2 == 1 ? R.drawable.ic_menu_sync_set2 : R.drawable.ic_menu_sync, 3, false);
        bottomMenuObject.addMenuItem(item);

        item = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.refresh), this.bottomMenuClickListener, 102, iconSet2 == 1 ? R.drawable.ic_menu_refresh_set2 : R.drawable.ic_menu_refresh, 4, false);
        bottomMenuObject.addMenuItem(item);

        item = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.help), this.bottomMenuClickListener, 103, iconSet2 == 1 ? R.drawable.ic_menu_help_set2 : R.drawable.ic_menu_help, 5, false);
        bottomMenuObject.addMenuItem(item);

        setBottomMenuForActivity();
    }

    /**
     * Maps item ids to actions: 101 sync via the delegate, 102 master download, 100 logout, 103
     * help, and 107 back to the main menu. Any other id shows a toast.
     */
    private BottomMenuObject.BottomMenuObjectItemDelegate bottomMenuClickListener = new BottomMenuObject.BottomMenuObjectItemDelegate() {
        @Override
        public void chooseMenu(BottomMenuObject.BottomMenuObjectItem fmenuObjectItem) {
            if (fmenuObjectItem.getMenuID() == 101) {
                //Sync All Transactions
                if (null != delegate)
                    delegate.syncHandler();
            } else if (fmenuObjectItem.getMenuID() == 102) {
                SMSyncManager smSyncManager = SMSyncManager.getInstance(getContext());
                // Refresh starts downloading every master for the current project again.
                smSyncManager.initGenericMasterDownloading(projectId, true);
            } else if (fmenuObjectItem.getMenuID() == 100) {
                if (null != delegate)
                    delegate.logout();
            } else if (fmenuObjectItem.getMenuID() == 103) {
                AppData.getInstance().mainActivity.showHelpMenu("3");
            }else if (fmenuObjectItem.getMenuID() == 107) {
                AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
            }else {
                Toast.makeText(getContext(), "No Click Assigned Yet", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Never builds the menu, so before initBottomMenu runs, bottomMenuObject is null and nothing
     * is wired.
     */
    public void setBottomMenuForActivity() {
        setBottomMenuForActivity(false);
    }

    /**
     * true builds the items first. Either way, listeners are attached only when the main activity
     * and the menu object exist.
     */
    public void setBottomMenuForActivity(boolean commandsInitialized) {
        if (commandsInitialized) {
            //need to add menu from this class only
            initBottomMenu();
        }
        if (AppData.getInstance().mainActivity != null && bottomMenuObject != null) {
            if (null != bottomMenuObject.menuList && bottomMenuObject.menuList.size() > 0) {
                for (int i = 0; i < bottomMenuObject.menuList.size(); i++) {
                    boolean isPopUp = bottomMenuObject.menuList.get(i).isPopupMenu();
                    // Popup items are left as they are. Each other item gets this fragment's item
                    // delegate, and the navigation listener is set again on every pass.
                    if (!isPopUp) {
                        ((PlexiceActivity) getActivity()).bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavigationSelected);
                        bottomMenuObject.menuList.get(i).setMenuObjectItemDelegate(bottomMenuClickListener);
                    }
                }
            }
        }
    }

    /**
     * Mirrors the item delegate for the activity's navigation bar, keyed on the menu item id.
     * Unknown ids are ignored with no toast.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavigationSelected = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            int itemId = menuItem.getItemId();
            switch (itemId) {
                case 101:
                    if (null != delegate)
                        delegate.syncHandler();
                    break;
                case 102:
                    SMSyncManager smSyncManager = SMSyncManager.getInstance(getContext());
                    smSyncManager.initGenericMasterDownloading(projectId, true);
                    break;
                case 100:
                    if (null != delegate)
                        delegate.logout();
                    break;
                case 103:
                    AppData.getInstance().mainActivity.showHelpMenu("3");
                    break;
                case 107:
                    AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                    break;

            }
            // Returns true for every id, so the tapped item is shown as selected.
            return true;
        }
    };

}
