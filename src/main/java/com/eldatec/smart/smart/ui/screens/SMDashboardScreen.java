/*
 * Shows a project dashboard as a fragment. It fills up to eight container slots with section
 * fragments chosen by rows of the APPDASHBOARD_ table for the current project and user, and builds
 * the options and bottom menus. onCreateView registers with EventBus, loads the user id, user name
 * and icon-set setting from Realm, and resolves the project id and database helper; onViewCreated
 * then builds the sections, which relies on that order because the queries filter by the loaded
 * user id. When a CALLCYCLE or QUESTION master download completes, a background task fetches
 * per-store photos, HTML inserts, attendance photos and offline masters, then on the main thread
 * advances the sync manager's download queue and rebuilds the dashboard. projectId, db,
 * mUserAccountId and mUserName are fields shared by the fragment and that task.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.AppDashboardHelper;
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
import com.eldatec.smart.smart.ui.fragments.SMDashboardPagerFragment;
import com.eldatec.smart.smart.ui.fragments.SMDashboardType10Fragment;
import com.eldatec.smart.smart.ui.fragments.SMDashboardType3Fragment;
import com.eldatec.smart.smart.ui.fragments.SMDashboardType5Fragment;
import com.eldatec.smart.smart.ui.fragments.SMDashboardType6Fragment;
import com.eldatec.smart.smart.ui.fragments.SMDashboardType7Fragment;
import com.eldatec.smart.smart.ui.fragments.SMDashboardType8Fragment;
import com.eldatec.smart.smart.ui.fragments.SMType2PagerFragment;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SMDashboardScreen extends Fragment {

    /**
     * Tag for the log calls in the event handler and in clearStack.
     */
    private static final String TAG = "SMMenuGridScreen";
    private StyleInitializer styles;
    Context plexiceContext;
    private Context mCtx;
    /**
     * Holds the current user's Type6 dashboard rows; setupFragmentViews replaces it on each run,
     * and a non-empty result triggers a menu rebuild.
     */
    private List<AppDashboard> lstMenus = new ArrayList<>();
    private BaseForm baseForm;
    private Screen scrn;
    /**
     * Set by the constructors only when baseForm carries a non-empty project id, otherwise
     * resolved later in initVals; it is appended to table names such as TYPE_, APPDASHBOARD_,
     * SCORECARD_, CALLCYCLE_ and LEADERBOARD_.
     */
    private String projectId;
    private SharedPreferences settings;
    private PlexiceDBHelper db;
    private AppCompatTextView txtTitle;
    private FrameLayout fragment_footer;
    private ImageView img_footer;
    /**
     * Filled inside the Realm transaction in getRealmObjects; mUserAccountId filters dashboard
     * rows and quiz answers, and both values are read by the background download task.
     */
    private String mUserAccountId, mUserName;
    /**
     * Unmanaged copy of the ICON_SET_2 setting, so it can still be read after the Realm instance
     * is closed; a value of "Yes" switches the bottom menu to the set2 icons.
     */
    private Setting settingsRealm = null;
    /**
     * Receives the sync and logout actions from both bottom-menu listeners; it stays null when the
     * three-argument constructor is used, and those actions then do nothing.
     */
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate;
    boolean isAdded = false;
    /**
     * Built only by initBottomMenu; until then setBottomMenuForActivity without rebuild finds it
     * null and attaches nothing.
     */
    private BottomMenuObject bottomMenuObject;
    private Date attendanceTime;

    /**
     * Required no-argument constructor; a fragment built this way has no baseForm, scrn or
     * delegate, so project resolution in initVals falls back to AppData.selectedProjectId.
     */
    public SMDashboardScreen() {

    }

    /**
     * Clears the form's selected task so the dashboard starts with none, and copies the project id
     * only when non-empty so initVals can still fall back to the app-wide selection; baseForm must
     * be non-null because it is dereferenced before the check.
     */
    public SMDashboardScreen(BaseForm baseForm, Screen scrn, Context plexiceContext, ProjectsMenuScreen.ProjectsMenuScreenDelegate pDelegate) {
        this.baseForm = baseForm;
        baseForm.selectedTask = null;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.scrn = scrn;
        this.delegate = pDelegate;
        this.plexiceContext = plexiceContext;
    }

    /**
     * Same setup as the four-argument constructor but leaves delegate and plexiceContext null; the
     * boolean argument is not read.
     */
    public SMDashboardScreen(BaseForm baseForm, Screen scrn, boolean b) {
        this.baseForm = baseForm;
        baseForm.selectedTask = null;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.scrn = scrn;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (baseForm != null) {
            baseForm.selectedTask = null;
        }

        // The checks are skipped when no main activity has been stored in AppData.
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.checkAppExpiry();
            AppData.getInstance().mainActivity.checkDayClosure();
        }

        // initVals must run before initMenu, because initMenu builds TYPE_ table names from
        // projectId and reads db.
        initVals();
        initMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroyView, so events arrive only
        // while the view exists; greenrobot EventBus throws if the same subscriber registers twice
        // without unregistering in between.
        EventBus.getDefault().register(this);
        View v = inflater.inflate(R.layout.sm_dashboard_main_screen, container, false);
        PlexiceActivity act = AppData.getInstance().mainActivity;
        mCtx = getActivity();
        // Preference file read later in onViewCreated for the isTimerFinished flag.
        settings = mCtx.getSharedPreferences("PersistencePreferenceFile", Context.MODE_PRIVATE);
        initViews(v);
        // Resolves db and projectId before onViewCreated uses them; onResume calls it again later.
        initVals();
        styleScreen(v);

        // Loads mUserAccountId before onViewCreated runs the dashboard queries that filter by it.
        getRealmObjects();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scorecard copy and section fragments are built only when the project's TYPE_ table
        // exists; without it the containers stay empty.
        if (db.tableExists("TYPE_" + projectId)) {
            setupScorecard();
            setupFragmentViews();
        }

        // The timer reason dialog appears only when the project enables isStoreCompletionTimer and
        // the persisted isTimerFinished flag is true; both default to off.
        if (!TextUtils.isEmpty(projectId) && db.tableExists("TYPE_" + projectId) && db.gettypemasterstring(projectId, "isStoreCompletionTimer", "No").equalsIgnoreCase("Yes")) {
            if (settings.getBoolean("isTimerFinished", false)) {
                AppData.getInstance().mainActivity.showTimerReasonDialog();
            }
        }
    }

    /**
     * Binds the title and the footer views; the footer is driven by a Type9 dashboard row in
     * setFragments.
     */
    private void initViews(View v) {
        txtTitle = v.findViewById(R.id.txt_title);
        fragment_footer = v.findViewById(R.id.fragment_footer);
        img_footer = v.findViewById(R.id.img_footer);
    }

    /**
     * Reads the auth and credential records with Id 1 and the ICON_SET_2 setting in one
     * transaction. If a record with Id 1 is missing, its getter throws, the empty catch swallows
     * it, and the user fields keep their previous values (null on first load).
     */
    public void getRealmObjects() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                    Setting setting = realm.where(Setting.class).equalTo("SettingName", "ICON_SET_2").findFirst();
                    // copyFromRealm returns a detached object, which is required because the Realm
                    // instance is closed in the finally block right after.
                    settingsRealm = setting != null ? realm.copyFromRealm(setting) : null;
                }
            });
        } catch (Exception e) {

        } finally {
            // Closing in finally releases the instance even when the transaction throws.
            if (mRealm != null) {
                mRealm.close();
            }
        }
    }

    /**
     * Parses the style's BackgroundColor first, which throws if that entry is missing or not a
     * valid color string, then sets pale gray; the second setBackgroundColor decides the color
     * shown.
     */
    private void styleScreen(View v) {
        styles = StyleInitializer.getInstance(getActivity());
        String backgroundcolor = styles.getStyles().get("BackgroundColor");

        v.setBackgroundColor(Color.parseColor(backgroundcolor.trim()));
        v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pale_gray));
    }

    /**
     * Resolves the database helper and project id. The existing helper is reused; if either it or
     * the shared AppData helper is null, a new helper is created and stored in AppData so other
     * code shares it. Project id order: own field, then AppData.selectedProjectId, then baseForm's
     * project, which is also published to AppData. Example: field empty, AppData empty, baseForm
     * project "42" gives both the field and AppData "42".
     */
    private void initVals() {
        mCtx = getActivity();
        db = (db != null) ? db : AppData.getInstance().dbHelper;

        if (db == null || AppData.getInstance().dbHelper == null) {

            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
            db = AppData.getInstance().dbHelper;
        }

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

        // Sets the toolbar title on every call, so mainActivity must already be set in AppData.
        AppData.getInstance().mainActivity.toolbar.setTitle("Dashboard");
    }

    /**
     * Rebuilds the options menu: command 1006 is always added, and 1021 only when the project's
     * EnablePieMenu setting is "Yes". The result goes to the main activity, which then removes its
     * bottom menu.
     */
    private void initMenu() {

        if (baseForm != null) {

            // Clearing first keeps commands from piling up, since this runs on every resume, after
            // Type6 rows load, and after downloads complete.
            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();


            baseForm.addCommand(1006);

            String TABLE_TYPE = "TYPE_" + projectId;
            if (db != null && db.tableExists(TABLE_TYPE)) {
                if (db.gettypemasterstring(projectId, "EnablePieMenu", "No").equalsIgnoreCase("Yes")) {
                    baseForm.addCommand(1021);
                }
            }

            if (AppData.getInstance().mainActivity != null && baseForm.menuObject != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                AppData.getInstance().mainActivity.removeBottomMenu();
            }
        }
    }

    /**
     * Maps a main-menu key to its drawable; several keys share one icon, any unknown key falls
     * back to the call-cycle icon, and a null name throws because a switch on String dereferences
     * it.
     */
    private Drawable getIconFromName(String iconName) {
        switch (iconName) {
            case "MenuPromoterStatus":
                return getResources().getDrawable(R.drawable.icon_promoter_blue);
            case "MenuQuestionTimer":
                return getResources().getDrawable(R.drawable.icon_score_report_blue);
            case "MenuCallCycle":
                return getResources().getDrawable(R.drawable.grid_menu_callcycle);
            case "MenuLibrary":
                return getResources().getDrawable(R.drawable.grid_menu_gallery);
            case "MenuOtherAttendance":
                return getResources().getDrawable(R.drawable.icon_other_attendance_blue);
            case "MenuVisitor":
                return getResources().getDrawable(R.drawable.grid_menu_visitor);
            case "MenuMedia":
                return getResources().getDrawable(R.drawable.icon_menu_media);
            case "MenuUserTask":
                return getResources().getDrawable(R.drawable.icon_userlevel_task_blue);
            case "MenuLeaderBoard":
                return getResources().getDrawable(R.drawable.icon_leaderboard_blue);
            case "MenuGapAction":
                return getResources().getDrawable(R.drawable.icon_gap_action_blue);
            case "MenuUserReports":
                return getResources().getDrawable(R.drawable.icon_user_report_blue);
            case "MenuStockReport":
                return getResources().getDrawable(R.drawable.icon_score_report_blue);
            case "MenuScoreReport":
                return getResources().getDrawable(R.drawable.icon_score_report_blue);
            case "MenuSubMappingAttendance":
                return getResources().getDrawable(R.drawable.icon_other_attendance_blue);
            case "MenuUserScorecard":
                return getResources().getDrawable(R.drawable.icon_user_report_blue);
            case "MenuSyncStatus":
                return getResources().getDrawable(R.drawable.grid_menu_sync);
            case "MenuTargetVsAchievement":
                return getResources().getDrawable(R.drawable.grid_menu_gallery);
            case "MenuCallPlanner":
                return getResources().getDrawable(R.drawable.icon_call_planner);
            case "MenuDocumentManagement":
                return getResources().getDrawable(R.drawable.ic_document_management);
            case "MenuDayClosure":
                return getResources().getDrawable(R.drawable.ic_closer);
            case "MenuDayClosureLock":
                return getResources().getDrawable(R.drawable.ic_closer);
            case "MenuSalesReturn":
                return getResources().getDrawable(R.drawable.ic_sales_return);
            case "MenuSerialEntry":
                return getResources().getDrawable(R.drawable.ic_sales_entry);
            case "MenuStockTransfer":
                return getResources().getDrawable(R.drawable.ic_stock_transfer);
            case "MenuLeave":
                return getResources().getDrawable(R.drawable.ic_leave);
            default:
                return getResources().getDrawable(R.drawable.grid_menu_callcycle);
        }
    }

    /**
     * Builds the dashboard sections. It returns early when mCtx is null, which means initVals has
     * not yet run. A closed day hands control to the main activity instead of building anything.
     * Otherwise it reads the user's Type6 rows, rebuilding the menu if any exist, then places each
     * dashboard section, ordered by section name, into the container slot matching its position.
     */
    private void setupFragmentViews() {

        if (mCtx == null) {
            return;
        }

        if (isDayClosed()) {
            AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
        } else {

            if (db.tableExists("APPDASHBOARD_" + projectId)) {
                // sqlEscapeString quotes and escapes the user id for the WHERE clause;
                // String.valueOf turns a null id into the text "null", which then matches no real
                // user.
                lstMenus = AppDashboardHelper.getDashboardMenus(db, "APPDASHBOARD_" + projectId, " WHERE userid=" + DatabaseUtils.sqlEscapeString(String.valueOf(mUserAccountId)) + " AND sectiontype='Type6'");
                if (!lstMenus.isEmpty()) {
                    initMenu();
                }
                // The ORDER BY decides the slots: sections "A", "B" and "C" go to fragmentOne,
                // fragmentTwo and fragmentThree in that order.
                ArrayList<AppDashboard> lstDashboard = AppDashboardHelper.getDashboardSections(db, "APPDASHBOARD_" + projectId, " WHERE section <>'' ORDER BY section");
                if (lstDashboard != null && !lstDashboard.isEmpty()) {
                    for (int i = 0; i < lstDashboard.size(); i++) {
                        String sectiontype = lstDashboard.get(i).sectiontype;
                        String section = lstDashboard.get(i).section;
                        // Only positions 0 to 7 have containers, so a ninth or later section is
                        // ignored.
                        switch (i) {
                            case 0:
                                setFragments(sectiontype, R.id.fragmentOne, i, section);
                                break;
                            case 1:
                                setFragments(sectiontype, R.id.fragmentTwo, i, section);
                                break;
                            case 2:
                                setFragments(sectiontype, R.id.fragmentThree, i, section);
                                break;
                            case 3:
                                setFragments(sectiontype, R.id.fragmentFour, i, section);
                                break;
                            case 4:
                                setFragments(sectiontype, R.id.fragmentFive, i, section);
                                break;
                            case 5:
                                setFragments(sectiontype, R.id.fragmentSix, i, section);
                                break;
                            case 6:
                                setFragments(sectiontype, R.id.fragmentSeven, i, section);
                                break;
                            case 7:
                                setFragments(sectiontype, R.id.fragmentEight, i, section);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the fragment for one section type into container id. Nothing happens if this fragment
     * is detached, being removed, or has no project id. Each replace is added to the back stack,
     * which clearStack later unwinds. Types 1, 2 and 10 also receive the section name. Type9
     * creates no fragment and instead configures the footer image. An unrecognised type leaves the
     * container as it is.
     */
    private void setFragments(String fragID, int id, int i, String section) {
        if (!isDetached() && !isRemoving() && TextUtils.isNotEmpty(projectId)) {
            if (fragID.equalsIgnoreCase("Type5")) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(id, SMDashboardType5Fragment.newInstance(baseForm, scrn, projectId)).addToBackStack(null).commit();
            } else if (fragID.equalsIgnoreCase("Type1")) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(id, SMDashboardPagerFragment.newInstance(baseForm, scrn, projectId, section)).addToBackStack(null).commit();
            } else if (fragID.equalsIgnoreCase("Type2")) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(id, SMType2PagerFragment.newInstance(baseForm, scrn, projectId, section)).addToBackStack(null).commit();
            } else if (fragID.equalsIgnoreCase("Type3")) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(id, SMDashboardType3Fragment.newInstance(baseForm, scrn, projectId)).addToBackStack(null).commit();
            } else if (fragID.equalsIgnoreCase("Type6")) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(id, SMDashboardType6Fragment.newInstance(baseForm, scrn, projectId)).addToBackStack(null).commit();
            } else if (fragID.equalsIgnoreCase("Type7")) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(id, SMDashboardType7Fragment.newInstance(baseForm, scrn, projectId)).addToBackStack(null).commit();
            } else if (fragID.equalsIgnoreCase("Type8")) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(id, SMDashboardType8Fragment.newInstance(baseForm, scrn, projectId)).addToBackStack(null).commit();
            } else if (fragID.equalsIgnoreCase("Type9")) {
                // Type9 looks up its own rows for the current user; only the first row sets the
                // footer image.
                ArrayList<AppDashboard> lst = AppDashboardHelper.getDashboardMenus(db, "APPDASHBOARD_" + projectId, " WHERE userid=" + DatabaseUtils.sqlEscapeString(String.valueOf(mUserAccountId)) + " AND sectiontype='Type9'");
                if (!lst.isEmpty()) {
                    fragment_footer.setVisibility(View.VISIBLE);
                    // "asset" treats the icon field as a drawable resource name; getIdentifier
                    // returns 0 when no drawable has that name.
                    if (lst.get(0).iconType.equalsIgnoreCase("asset")) {
                        int id1 = getContext().getResources().getIdentifier(lst.get(0).icons, "drawable", getContext().getPackageName());
                        img_footer.setImageResource(id1);
                    } else if (lst.get(0).iconType.equalsIgnoreCase("blob")) {
                        // "blob" loads a file whose path is the standard photo location with the
                        // icon name appended directly.
                        Uri uri_b = Uri.fromFile(new File(Define.getLocationOfStandardPhotos()
                                + lst.get(0).icons));
                        img_footer.setImageURI(uri_b);
                    } else {
                        // Any other icon type uses the same file path as the blob case.
                        Uri uri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos()
                                + lst.get(0).icons));
                        if (uri != null) {
                            img_footer.setImageURI(uri);
                        } else if (TextUtils.isNotEmpty(lst.get(0).icons)) {
                            int id1 = getContext().getResources().getIdentifier(lst.get(0).icons, "drawable", getContext().getPackageName());
                            img_footer.setImageResource(id1);
                        } else {
                            img_footer.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With no Type9 row for this user the footer is hidden.
                    fragment_footer.setVisibility(View.GONE);
                }
            } else if (fragID.equalsIgnoreCase("Type10")) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(id, SMDashboardType10Fragment.newInstance(baseForm, scrn, projectId, section)).addToBackStack(null).commit();
            }
        }
    }

    /**
     * Returns true when the project has day closure enabled and the current time of day is outside
     * the InTime..OutTime window, showing the project's MsgTimeLogout message or a fallback that
     * names the out time. Only times of day are compared. Example with the defaults 07:00:00 and
     * 20:00:00: 21:15:00 is after out, giving true; 06:30:00 is before in, giving true; 12:00:00
     * gives false.
     */
    private boolean isDayClosed() {

        // Without a project id, TYPE_ table or the DayClosureEnabled setting set to "Yes", the day
        // is never treated as closed.
        if (TextUtils.isEmpty(projectId) || !db.tableExists("TYPE_" + projectId) || !db.gettypemasterstring(projectId, "DayClosureEnabled", "No").equalsIgnoreCase("Yes")) {
            return false;
        }

        String inTIme = db.gettypemasterstring(projectId, "InTime", "07:00:00");
        String outTime = db.gettypemasterstring(projectId, "OutTime", "20:00:00");

        if (TextUtils.isEmpty(inTIme) || TextUtils.isEmpty(outTime) || inTIme.equalsIgnoreCase("") || outTime.equalsIgnoreCase("")) {
            return false;
        }

        Date outTimeDate = DateUtils.parseTimekkmmss(outTime);
        Date intimeDate = DateUtils.parseTimekkmmss(inTIme);
        Date curTimeDate = DateUtils.parseTimekkmmss(DateUtils.getCurrentTime());

        // The app is locked outside the configured in/out time window
        if (outTimeDate.before(curTimeDate) || intimeDate.after(curTimeDate)) {
            String out_curTimeDate  = DateUtils.getTimeinHHSS(outTimeDate);
            Toast.makeText(mCtx, db.getMessage("Project", "MsgTimeLogout", "The Application is locked after " + out_curTimeDate, String.valueOf(projectId)), Toast.LENGTH_LONG).show();
            return true;
        }

        if (!inTIme.equalsIgnoreCase("") && intimeDate.after(curTimeDate)) {
            String curTimeDate_tostring  = DateUtils.getTimeinHHSS(outTimeDate);
            Toast.makeText(mCtx, db.getMessage("Project", "MsgTimeLogout", "The Application is locked after "  + curTimeDate_tostring, String.valueOf(projectId)), Toast.LENGTH_LONG).show();
            return true;
        }

        return false;
    }

    /**
     * Downloads media missing from the device. MainMenu options starting with MenuMedia or
     * MenuLeave (case-insensitive) in the three-part form name:label:file give a file name,
     * fetched from "media/" into the SMDOC folder when absent. When DownloadLeadersPhoto is "Yes",
     * leaderboard photos are fetched from "StandardTemplate/" into the standard photo folder. The
     * background task calls this off the main thread.
     */
    private void checkMediaDownload() {
        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)) {
            ArrayList<String> lstMediaPhotoesTodownload = new ArrayList<>();
            ArrayList<String> lstDashboardMenues = new ArrayList<>();
            String curStr = "";
            String curMedia = "";
            String[] arr_MedIndex = null;

            lstDashboardMenues = AppData.getInstance().dbHelper.getTypemasterResponseOptions("MainMenu", projectId);
            for (String s : lstDashboardMenues) {
                if (s.toLowerCase().startsWith("MenuMedia".toLowerCase())) {
                    curStr = s;
                    if (curStr.contains(":")) {
                        // The colon is escaped for the regex split; "MenuMedia:Guide:guide.pdf"
                        // yields three parts and queues "guide.pdf", while two or four parts are
                        // skipped.
                        arr_MedIndex = curStr.split("\\:");
                        if (arr_MedIndex.length == 3) {
                            curMedia = arr_MedIndex[2];
                            lstMediaPhotoesTodownload.add(curMedia);
                        }
                    }
                } else if (s.toLowerCase().startsWith("MenuLeave".toLowerCase())) {
                    curStr = s;
                    if (curStr.contains(":")) {
                        arr_MedIndex = curStr.split("\\:");
                        if (arr_MedIndex.length == 3) {
                            curMedia = arr_MedIndex[2];
                            lstMediaPhotoesTodownload.add(curMedia);
                        }
                    }
                }
            }

            if (lstMediaPhotoesTodownload.size() > 0) {
                for (String photoName : lstMediaPhotoesTodownload) {
                    String pathToStoreMediaFolder = Define.getLocationOfSMDOCFolder();
                    String pathtosave = pathToStoreMediaFolder + File.separatorChar + photoName;
                    File photoFileObj = new File(pathtosave);
                    // Only files not already on disk are requested, so repeated runs do not
                    // download again.
                    if (!photoFileObj.exists()) {
                        // File missing locally, download it
                        downloadMediaFiles(photoName, "media/", pathToStoreMediaFolder);
                    }
                }
            }

            if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)) {
                String downloadleaderArray = AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(projectId), "DownloadLeadersPhoto", "No");
                if (downloadleaderArray.equalsIgnoreCase("Yes")) {
                    ArrayList<String> lstLeaderShipPhotoesTodownload = LeaderBoardHelper.getLstLeaderShipPhotoesTodownload(AppData.getInstance().dbHelper, "LEADERBOARD_" + projectId);
                    if (lstLeaderShipPhotoesTodownload.size() > 0) {
                        for (String photoName : lstLeaderShipPhotoesTodownload) {
                            String pathToStoreMediaFolder = Define.getLocationOfStandardPhotos();
                            String pathtosave = pathToStoreMediaFolder + File.separatorChar + photoName;
                            File photoFileObj = new File(pathtosave);
                            if (!photoFileObj.exists()) {
                                // File missing locally, download it
                                downloadMediaFiles(photoName, "StandardTemplate/", pathToStoreMediaFolder);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Queues one library item for download. A key without a dot is ignored; otherwise the text
     * before the first dot becomes the pid and the text after it the extension and type, so
     * "photo.jpg" gives pid "photo" and ext "jpg", while "a.b.jpg" gives pid "a" and ext "b".
     */
    public void downloadMediaFiles(String key, String blobStorageDir, String localStorageDir) {
        if (key.contains(".")) {
            final String[] tokens = key.split("\\.");
            ArrayList<SMLibrary> lstLibrary = new ArrayList<SMLibrary>();
            SMLibrary lib = new SMLibrary();
            lib.pid = tokens[0];
            lib.ext = tokens[1];
            lib.type = tokens[1];
            lib.blobStorageDir = blobStorageDir;
            lib.localStorageDir = localStorageDir;
            lstLibrary.add(lib);
            SMSyncManager.getInstance(getActivity()).initMediaDownload(projectId, lstLibrary, SyncType.Normal, true);
        }

    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView so EventBus keeps no reference to a
        // fragment whose view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread for each download event and acts only on a Complete CALLCYCLE or
     * QUESTION master. The db preparation calls run only for the call-cycle and call-planner
     * tables that exist for this fragment's project, and then the background task starts; the task
     * itself works with the event's project id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(GenericDownloadEvent event) {
        Log.d(TAG, "KK onGenericDownEvent()... " + event.getProjectId() + "|" + event.getMasterName() + "|" + event.getStoreCode() + " | " + event.getStatus());

        if (event != null && event.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(event.getMasterName()) && (event.getMasterName().equalsIgnoreCase("CALLCYCLE") || event.getMasterName().equalsIgnoreCase("QUESTION") || event.getMasterName().equalsIgnoreCase("QUESTION"))) {

            boolean isCallCycle = db.tableExists("CALLCYCLE_" + projectId);
            boolean isCallPlanner = db.tableExists("CALLPLANNER_" + projectId);

            if (isCallCycle) {
                db.createisEnable(projectId);
                db.createisViewTask(projectId);
            }

            if (isCallPlanner) {
                db.createisEnableForCallPlanner(projectId);
                db.createisViewTaskForCallPlanner(projectId);
            }
            new AsyncDownloadDataUserLevel(mUserAccountId, this, mCtx, projectId, event).execute();
        }
    }

    /**
     * Does the per-store follow-up work after a master download. The class is static so it carries
     * no implicit reference to the fragment, which is held only through a weak reference. The work
     * runs in doInBackground, and queue advancement and UI rebuild run in onPostExecute.
     */
    public static class AsyncDownloadDataUserLevel extends AsyncTask<Void, Void, Void> {

        private WeakReference<SMDashboardScreen> mWeakRefFrag;
        private Context mActivity;
        private String projectId;
        private GenericDownloadEvent event;
        private String mUserAccountId;

        public AsyncDownloadDataUserLevel(String mUserAccountId, SMDashboardScreen frag, Context mActivity, String projectId, GenericDownloadEvent event) {
            mWeakRefFrag = new WeakReference<>(frag);
            this.mActivity = mActivity;
            this.projectId = projectId;
            this.event = event;
            this.mUserAccountId = mUserAccountId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // If the fragment has been garbage collected the task does nothing, and onPostExecute
            // sees null as well.
            SMDashboardScreen frag = mWeakRefFrag.get();

            if (frag == null)
                return null;
            // Reference rows for the event's store are inserted only when none exist yet and the
            // mandatory masters for that store have been downloaded.
            if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId())) && !AppData.getInstance().dbHelper.isReferenceRecAvail(event.getStoreCode(), String.valueOf(event.getProjectId()))) {
                if (QuestionResponseHelper.isMandatoryMasterDownloaded(String.valueOf(event.getProjectId()), " WHERE storecode= " + DatabaseUtils.sqlEscapeString(String.valueOf(event.getStoreCode())) + " limit 1")) {
                    insertTaskCategoriesInReferenceTable(frag.mUserName, event.getStoreCode(), String.valueOf(event.getProjectId()));
                }
            }

            if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) {
                // When the store has photo pids, its SMPhoto rows for this project and store are
                // deleted before the photos are fetched again, so the table holds only the fresh
                // download.
                ArrayList<String> lst = AppData.getInstance().dbHelper.getDistinctPhotoPid(event.getStoreCode(), String.valueOf(event.getProjectId()));
                if (lst.size() > 0) {
                    String whereStr = "projectid=" + DatabaseUtils.sqlEscapeString(String.valueOf(event.getProjectId())) + "  AND storecode=" + DatabaseUtils.sqlEscapeString(String.valueOf(event.getStoreCode())) + " ";

                    /*SMPhoto*/
                    AppData.getInstance().dbHelper.deleteDataWhere("SMPhoto", whereStr);
                    try {
                        SMSyncManager.getInstance(mActivity).getPhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Store-level HTML inserts (mode 0) are fetched only when STORECV_ holds a record for
            // the store; the question-level call (mode 1) follows whenever a QUESTION_ table
            // exists.
            if (AppData.getInstance().dbHelper.tableExists("STORECV_" + String.valueOf(event.getProjectId()))) {
                if (AppData.getInstance().dbHelper.isStoreRecAvail(event.getStoreCode(), String.valueOf(event.getProjectId()))) {
                    try {
                        SMSyncManager.getInstance(mActivity).getHtmlForInserts(event.getStoreCode(), String.valueOf(event.getProjectId()), 0, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) {
                try {
                    SMSyncManager.getInstance(mActivity).getHtmlForInserts(event.getStoreCode(), String.valueOf(event.getProjectId()), 1, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // With AttendanceFaceApi "Yes" and a non-empty FaceApiPhotoName the flag-based
            // attendance photo fetch is used; with AttendanceFaceApi "Yes" but no photo name the
            // plain attendance photo fetch is used instead.
            if (AppData.getInstance().dbHelper.tableExists("TYPE_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes") && AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName") != null && !AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName").equalsIgnoreCase("")) {
                try {
                        SMSyncManager.getInstance(mActivity)
                                .getAttendancePhotoFlagBasedFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (AppData.getInstance().dbHelper.tableExists("TYPE_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
                try {
                    SMSyncManager.getInstance(mActivity).getAttendancePhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Other-attendance photos are fetched only in the case with a non-empty
            // FaceApiPhotoName.
            if (AppData.getInstance().dbHelper.tableExists("TYPE_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes") && AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName") != null && !AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName").equalsIgnoreCase("")) {
                try {
                    SMSyncManager.getInstance(mActivity).getOtherAttendancePhotoFromBlob(event.getStoreCode(), String.valueOf(event.getProjectId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Media checks run here on the background thread, after the store-level fetches.
            frag.checkMediaDownload();

            // Offline call cycles are handled only when both the QUESTION_ and CALLCYCLE_ tables
            // exist for the event's project.
            if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) {
                if (AppData.getInstance().dbHelper.tableExists("CALLCYCLE_" + String.valueOf(event.getProjectId()))) {
                    try {
                        ArrayList<String> addColumns = new ArrayList<>();
                        addColumns.add("offline");
                        addColumns.add("from_newstore");
                        addColumns.add("visitorder");
                        addColumns.add("storetype");
                        // Adds the listed columns to the call-cycle table; a failure is logged and
                        // the offline reload continues.
                        AppData.getInstance().dbHelper.addNewColumns("CALLCYCLE_" + String.valueOf(event.getProjectId()), addColumns);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ArrayList<SMCallcycle> lst = CallcycleHelper.getOfflineCallcycles(AppData.getInstance().dbHelper, "CALLCYCLE_" + String.valueOf(event.getProjectId()), "");
                    // Each offline store has its masters deleted and inserted again, and the first
                    // loop finishes for every store before any per-store fetches in the second
                    // loop begin.
                    for (SMCallcycle smCallcycle : lst) {
                        QuestionResponseHelper.deleteMastersOnOfflineRelaod(String.valueOf(event.getProjectId()), smCallcycle.storecode);
                        QuestionResponseHelper.insertOfflineMasteres(String.valueOf(event.getProjectId()), smCallcycle.storecode);
                    }

                    // Repeats the reference, attendance, photo and HTML steps that were done for
                    // the event's store, here for each offline call-cycle store.
                    for (SMCallcycle smCallcycle : lst) {
                        if ((AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) && !AppData.getInstance().dbHelper.isReferenceRecAvail(smCallcycle.storecode, String.valueOf(event.getProjectId()))) {
                            if (QuestionResponseHelper.isMandatoryMasterDownloaded(String.valueOf(event.getProjectId()), " WHERE storecode= " + DatabaseUtils.sqlEscapeString(String.valueOf(smCallcycle.storecode)) + " limit 1")) {
                                // Unlike the event-store path, this insert goes through
                                // CallcycleHelper and also passes the user account id.
                                CallcycleHelper.insertTaskCategoriesInReferenceTable(smCallcycle.storecode, String.valueOf(event.getProjectId()), mUserAccountId, frag.mUserName);
                            }

                        }
                        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes") && AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName") != null && !AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName").equalsIgnoreCase("")) {
                            try {
                                    SMSyncManager.getInstance(mActivity)
                                            .getAttendancePhotoFlagBasedFromBlob(smCallcycle.storecode,
                                                    String.valueOf(event.getProjectId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (AppData.getInstance().dbHelper.tableExists("TYPE_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes")) {
                            try {
                                SMSyncManager.getInstance(mActivity).getAttendancePhotoFromBlob(smCallcycle.storecode, String.valueOf(event.getProjectId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + String.valueOf(event.getProjectId())) && AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(event.getProjectId()), "AttendanceFaceApi", "No").equalsIgnoreCase("Yes") && AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName") != null && !AppData.getInstance().dbHelper.gettypemasterstringValue(String.valueOf(event.getProjectId()), "FaceApiPhotoName").equalsIgnoreCase("")) {
                            try {
                                SMSyncManager.getInstance(mActivity).getOtherAttendancePhotoFromBlob(smCallcycle.storecode, String.valueOf(event.getProjectId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) {
                            ArrayList<String> lst_photoPID = AppData.getInstance().dbHelper.getDistinctPhotoPid(smCallcycle.storecode, String.valueOf(event.getProjectId()));
                            if (lst_photoPID.size() > 0) {
                                String whereStr = "projectid=" + DatabaseUtils.sqlEscapeString(String.valueOf(event.getProjectId())) + "  AND storecode=" + DatabaseUtils.sqlEscapeString(String.valueOf(smCallcycle.storecode)) + " ";

                                        /*SMPhoto*/
                                AppData.getInstance().dbHelper.deleteDataWhere("SMPhoto", whereStr);
                                try {
                                    SMSyncManager.getInstance(mActivity).getPhotoFromBlob(smCallcycle.storecode, String.valueOf(event.getProjectId()), 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (AppData.getInstance().dbHelper.tableExists("STORECV_" + String.valueOf(event.getProjectId()))) {
                            if (AppData.getInstance().dbHelper.isStoreRecAvail(smCallcycle.storecode, String.valueOf(event.getProjectId()))) {
                                try {
                                    SMSyncManager.getInstance(mActivity).getHtmlForInserts(smCallcycle.storecode, String.valueOf(event.getProjectId()), 0, "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + String.valueOf(event.getProjectId()))) {
                            try {
                                SMSyncManager.getInstance(mActivity).getHtmlForInserts(smCallcycle.storecode, String.valueOf(event.getProjectId()), 1, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Writes a QUESTION metadata record, marked complete, for the store when
                        // none exists; the PSD value is built as project-store-QUESTION, e.g.
                        // "42-S001-QUESTION".
                        Realm mRealm = null;
                        try {
                            mRealm = Realm.getDefaultInstance();
                            // The count over project, datalist name and store keeps one record per
                            // store; copyToRealmOrUpdate inserts, or overwrites an object with the
                            // same primary key.
                            long totalCount = mRealm.where(SMDataListMetaDetail.class).equalTo("ProjectId", String.valueOf(event.getProjectId())).equalTo("DatalistName", "QUESTION").equalTo("Storecode", smCallcycle.storecode).count();
                            if (totalCount <= 0) {
                                mRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        SMDataListMetaDetail smDataListMetaDetail = new SMDataListMetaDetail(0, "");
                                        smDataListMetaDetail.setDatalistName("QUESTION");
                                        smDataListMetaDetail.setPSD(String.valueOf(event.getProjectId()) + "-" + smCallcycle.storecode + "-QUESTION");
                                        smDataListMetaDetail.setStorecode(smCallcycle.storecode);
                                        smDataListMetaDetail.setProjectId(String.valueOf(event.getProjectId()));
                                        smDataListMetaDetail.setLastInsertDate(DateUtils.getCurrentDate());
                                        smDataListMetaDetail.setComplete(true);

                                        realm.copyToRealmOrUpdate(smDataListMetaDetail);
                                    }
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // A new Realm instance is opened for each store, so it is closed
                            // within each iteration.
                            if (mRealm != null) {
                                mRealm.close();
                            }
                        }
                    }
                }
            }

            return null;
        }

        /**
         * Passes the user name, store and project to the database helper's reference insert.
         */
        private void insertTaskCategoriesInReferenceTable(String mUserName, String storecode, String projectId) {
            AppData.getInstance().dbHelper.insertReferenceTable(mUserName, storecode, projectId);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SMDashboardScreen frag = mWeakRefFrag.get();

            if (frag != null) {
                SMSyncManager smSyncManager = SMSyncManager.getInstance(mActivity);
                if (smSyncManager.lstDownloadMasters.size() > 0) {
                    //remove current
                    smSyncManager.lstDownloadMasters.remove(0);//again start download datalist if in progress
                    if (smSyncManager.lstDownloadMasters.size() > 0) {
                        ArrayList<String> lst = new ArrayList<>();
                        lst.add(smSyncManager.lstDownloadMasters.get(0));
                        smSyncManager.initStoreMastersDownloading(projectId, lst, true, null);
                    } else {
                        if (event != null && event.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(event.getMasterName()) && (event.getMasterName().equalsIgnoreCase("CALLCYCLE") || event.getMasterName().equalsIgnoreCase("QUESTION"))) {
                            frag.setupScorecard();
                            frag.setupFragmentViews();
                        }
                        if (frag.isVisible()) {
                            frag.initMenu();
                            SMSyncManager.getInstance(frag.mCtx).startSMAllSync(SyncType.Normal);
                        }
                    }
                } else {
                    if (event != null && event.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(event.getMasterName()) && (event.getMasterName().equalsIgnoreCase("CALLCYCLE") || event.getMasterName().equalsIgnoreCase("QUESTION"))) {
                        frag.setupScorecard();
                        frag.setupFragmentViews();
                    }
                    if (frag.isVisible()) {
                        frag.initMenu();
                        SMSyncManager.getInstance(frag.mCtx).startSMAllSync(SyncType.Normal);
                    }
                }
            }
        }
    }

    /**
     * Checks today's quiz answers for the current user, with storecode matched against the user
     * account id. It returns false for no rows, for any row missing a response or status, and as
     * soon as a "fail" status is met; it returns true only if at least one "success" was seen.
     * Example: [success, other] gives true, [other] gives false, and [success, fail] gives false.
     * baseForm and its projectInfo must be non-null.
     */
    public boolean checkResponseAvail() {

        String storeWhere = " AND storecode = " + DatabaseUtils.sqlEscapeString(String.valueOf(mUserAccountId));
        ArrayList<SMQuestion> lstQuestions = QuestionResponseHelper.getQAnswersQuiz(AppData.getInstance().dbHelper, baseForm.projectInfo.projectId, " WHERE UPPER(type) = UPPER('QUIZ') AND UPPER(type) <> 'QUESTIONTIMER'  AND  fuseraccountid=" + DatabaseUtils.sqlEscapeString(String.valueOf(mUserAccountId)) + "  AND UPPER(qtype) <> 'POPUP'  AND UPPER(qtype) <> 'HTAB'  AND Date(fupdatedatetime)=Date('now','localtime') " + storeWhere, mUserAccountId);

        if (lstQuestions != null && lstQuestions.size() > 0) {
            boolean isCorrectAns = false;
            for (SMQuestion smQuestion : lstQuestions) {
                String response = smQuestion.response;
                String status = smQuestion.attr3;
                if (TextUtils.isEmpty(response) || TextUtils.isEmpty(status)) {
                    return false;
                }
                if (response != null && status.equalsIgnoreCase("success")) {
                    isCorrectAns = true;
                } else if (response != null && status.equalsIgnoreCase("fail")) {
                    return false;
                }
            }
            return isCorrectAns;
        }

        return false;
    }

    /**
     * Pops as many times as there were back-stack entries, each iteration trying an immediate pop
     * and a queued pop, each in its own try so one failure does not stop the other. It then
     * removes every fragment from the manager that is not an SMDashboardScreen, so the sections
     * added by setFragments are cleared.
     */
    public void clearStack() {
        //Here we are clearing back stack fragment entries
        int backStackEntry = getActivity().getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntry > 0) {
            for (int i = 0; i < backStackEntry; i++) {
                try {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    getActivity().getSupportFragmentManager().popBackStack();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //Here we are removing all the fragment that are shown here
        if (getActivity().getSupportFragmentManager().getFragments() != null && getActivity().getSupportFragmentManager().getFragments().size() > 0) {
            // The fragment list is read again each iteration; commit() is asynchronous, so the
            // removals take effect after the loop.
            for (int i = 0; i < getActivity().getSupportFragmentManager().getFragments().size(); i++) {
                Fragment mFragment = getActivity().getSupportFragmentManager().getFragments().get(i);
                Log.d(TAG, "Fragment Stack : " + mFragment.getClass().getSimpleName());
                if (mFragment != null && !(mFragment instanceof SMDashboardScreen)) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(mFragment).commit();
                }
            }
        }
    }

    /**
     * Creates the SMScorecard copy from the project's SCORECARD_ table only when that source
     * exists and the copy does not, so it is made once; failures are logged.
     */
    private void setupScorecard() {

        if (AppData.getInstance().dbHelper.tableExists("SCORECARD_" + projectId)) {
            try {
                if (!AppData.getInstance().dbHelper.tableExists("SMScorecard")) {
                    ScorecardHelper.createScorecardCopy(AppData.getInstance().dbHelper, projectId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles bottom-menu item clicks: 101 syncs through the delegate, 102 starts a generic master
     * download for the project, 100 logs out through the delegate, and 107 returns to the main
     * menu. Any other id, including the help item 103, shows a toast; help is handled only by
     * bottomNavigationSelected.
     */
    private BottomMenuObject.BottomMenuObjectItemDelegate bottomMenuClickListener = new BottomMenuObject.BottomMenuObjectItemDelegate() {
        @Override
        public void chooseMenu(BottomMenuObject.BottomMenuObjectItem mi) {
            if (mi.getMenuID() == 101) {
                if (delegate != null) {
                    delegate.syncHandler();
                }

            } else if (mi.getMenuID() == 102) {
                SMSyncManager.getInstance(getContext()).initGenericMasterDownloading(projectId, true);

            } else if (mi.getMenuID() == 100) {
                if (delegate != null) {
                    delegate.logout();
                }
            } else if (mi.getMenuID() == 107) {
                AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
            } else {
                Toast.makeText(getContext(), "No Click Assigned Yet", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Builds the bottom menu with home (107), sync (101), refresh (102) and help (103). The set2
     * icons are used, and the main activity is flagged, when the ICON_SET_2 setting is "Yes". The
     * listeners are then attached through setBottomMenuForActivity.
     */
    private void initBottomMenu() {
        bottomMenuObject = new BottomMenuObject();
        bottomMenuObject.clear();

        boolean croaASepctIconSet = false;
        if (settingsRealm != null && settingsRealm.getSettingValue() != null && settingsRealm.getSettingValue().equalsIgnoreCase("Yes")) {
            croaASepctIconSet = true;
            AppData.getInstance().mainActivity.isCastrolIconSet = true;
        }

        BottomMenuObject.BottomMenuObjectItem mi;

        // The icon choice depends on settingsRealm, so getRealmObjects must have run before this
        // menu is built.
        mi = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.home), bottomMenuClickListener, 107, (croaASepctIconSet ? R.drawable.ic_menu_home_set2 : R.drawable.ic_menu_home), 1, false);
        bottomMenuObject.addMenuItem(mi);

        mi = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.sync), bottomMenuClickListener, 101,
                (croaASepctIconSet ? R.drawable.ic_menu_sync_set2 : R.drawable.ic_menu_sync), 3, false);
        bottomMenuObject.addMenuItem(mi);

        mi = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.refresh), bottomMenuClickListener, 102,
                (croaASepctIconSet ? R.drawable.ic_menu_refresh_set2 : R.drawable.ic_menu_refresh), 4, false);
        bottomMenuObject.addMenuItem(mi);

        mi = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.help), bottomMenuClickListener, 103,
                (croaASepctIconSet ? R.drawable.ic_menu_help_set2 : R.drawable.ic_menu_help), 5, false);
        bottomMenuObject.addMenuItem(mi);

        setBottomMenuForActivity();
    }

    public void setBottomMenuForActivity() {
        setBottomMenuForActivity(false);
    }

    /**
     * With rebuild true, the menu is built first; otherwise the existing bottomMenuObject is used,
     * and nothing happens while it is null or empty. For each non-popup item, the shared
     * navigation listener is set on the host's bottom navigation view (once per item, with the
     * same listener) and the click delegate is attached. The host activity must be a
     * PlexiceActivity for the cast.
     */
    public void setBottomMenuForActivity(boolean rebuild) {

        if (rebuild) {
            initBottomMenu();
        }

        if (AppData.getInstance().mainActivity != null) {
            if (bottomMenuObject != null && bottomMenuObject.menuList != null && bottomMenuObject.menuList.size() > 0) {
                for (int i = 0; i < bottomMenuObject.menuList.size(); i++) {
                    if (!bottomMenuObject.menuList.get(i).isPopupMenu()) {
                        ((PlexiceActivity) getActivity()).bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavigationSelected);
                        bottomMenuObject.menuList.get(i).setMenuObjectItemDelegate(bottomMenuClickListener);
                    }
                }
            }
        }
    }

    /**
     * Routes bottom navigation selections by item id, using the same ids as
     * bottomMenuClickListener; 103 opens the main activity's help menu with "2". It returns true
     * for every id, which BottomNavigationView treats as showing the item as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavigationSelected = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case 101:
                    if (delegate != null) {
                        delegate.syncHandler();
                    }
                    break;
                case 107:
                    AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                    break;
                case 102:
                    SMSyncManager.getInstance(getContext()).initGenericMasterDownloading(projectId, true);
                    break;
                case 100:
                    if (delegate != null) {
                        delegate.logout();
                    }
                    break;
                case 103:
                    AppData.getInstance().mainActivity.showHelpMenu("2");
                    break;
            }
            return true;
        }
    };

    interface ViewItemClickListener {
        void onItemClicked(String route);
    }
}
