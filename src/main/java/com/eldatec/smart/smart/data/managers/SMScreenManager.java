/*
 * Turns screen descriptors and menu actions into fragment transactions on the hosting activity's
 * support FragmentManager. It remembers the last fragment it built in the fragment field, so later
 * calls such as search, reload, sync and scanning are forwarded to that screen. Most entry points
 * first write selection state into the shared BaseForm (mpCont, buttonForClick, selStoreCode,
 * selectedTask) and only then construct the fragment that reads it. A separate flow searches
 * stores on the server: the typed text is sent with a token read from Realm, the CSV reply is
 * written to a file and parsed, the rows are offered in a checklist dialog, and the checked rows
 * are inserted into the CALLCYCLE_<projectId> table. It also drives the day-closure lock, which
 * checks task completion, records a close-off entry and then syncs, disables menus or closes the
 * app.
 */
package com.eldatec.smart.smart.data.managers;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.jalrerix.SMSAMainFragment;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.empowerment.helpers.EMUMapMasterHelper;
import com.eldatec.smart.empowerment.model.EMUMenuMaster;
import com.eldatec.smart.empowerment.ui.EMUHomeScreen;
import com.eldatec.smart.empowerment.ui.EMUMenuScreen;
import com.eldatec.smart.empowerment.ui.EMUPerformanceScreen;
import com.eldatec.smart.empowerment.ui.EMUReportScreen;
import com.eldatec.smart.empowerment.ui.EMUStoreSearch;
import com.eldatec.smart.empowerment.ui.EMUWebViewScreen;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.flow.SaveContainerDataHelper;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.GapActionHelper;
import com.eldatec.smart.smart.data.helpers.RejectionHelper;
import com.eldatec.smart.smart.data.model.IRResponse;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.adapters.CustomAlertAdapter;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.fragments.SMFragmentCanonSalesEntryFromHome;
import com.eldatec.smart.smart.ui.fragments.SMFragmentDocumentManagementScreen;
import com.eldatec.smart.smart.ui.fragments.SMFragmentExternalAppWebView;
import com.eldatec.smart.smart.ui.fragments.SMFragmentLibraryScreen;
import com.eldatec.smart.smart.ui.fragments.SMFragmentMyVoice;
import com.eldatec.smart.smart.ui.fragments.SMFragmentNewLeave;
import com.eldatec.smart.smart.ui.fragments.SMFragmentOrderDirect;
import com.eldatec.smart.smart.ui.fragments.SMFragmentPollsSurveyWebView;
import com.eldatec.smart.smart.ui.fragments.SMFragmentPromoterStatusScreen;
import com.eldatec.smart.smart.ui.fragments.SMFragmentQuiz;
import com.eldatec.smart.smart.ui.fragments.SMFragmentReport;
import com.eldatec.smart.smart.ui.fragments.SMFragmentScoreReportScreen;
import com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardScreen;
import com.eldatec.smart.smart.ui.fragments.SMFragmentStartUpQue;
import com.eldatec.smart.smart.ui.fragments.SMFragmentStoreMapping;
import com.eldatec.smart.smart.ui.fragments.SMFragmentSyncListScreen;
import com.eldatec.smart.smart.ui.fragments.SMFragmentTargetVsAchievement;
import com.eldatec.smart.smart.ui.fragments.SMFragmentTaskLevelReports;
import com.eldatec.smart.smart.ui.fragments.SMFragmentWebView;
import com.eldatec.smart.smart.ui.fragments.SMFrgamentDayJourney;
import com.eldatec.smart.smart.ui.fragments.SMOtherAttendance;
import com.eldatec.smart.smart.ui.fragments.SMSubMappingAttendance;
import com.eldatec.smart.smart.ui.screens.SMCallSwapScreen;
import com.eldatec.smart.smart.ui.screens.SMCallcycleScreen;
import com.eldatec.smart.smart.ui.screens.SMCanonStockTransferScreen;
import com.eldatec.smart.smart.ui.screens.SMCaptureTrainingDetailsScreen;
import com.eldatec.smart.smart.ui.screens.SMDashboardScreen;
import com.eldatec.smart.smart.ui.screens.SMDtabResponseScreen;
import com.eldatec.smart.smart.ui.screens.SMFragmentCallPlannerScreen;
import com.eldatec.smart.smart.ui.screens.SMFragmentCanonSalesReturnScreen;
import com.eldatec.smart.smart.ui.screens.SMFragmentDSSReport;
import com.eldatec.smart.smart.ui.screens.SMFragmentGapActionScreen;
import com.eldatec.smart.smart.ui.screens.SMFragmentIRCamera2;
import com.eldatec.smart.smart.ui.screens.SMFragmentIRCamera3;
import com.eldatec.smart.smart.ui.screens.SMFragmentIRImages;
import com.eldatec.smart.smart.ui.screens.SMFragmentIRReport;
import com.eldatec.smart.smart.ui.screens.SMFragmentIconListScreen;
import com.eldatec.smart.smart.ui.screens.SMFragmentLeaderScreen;
import com.eldatec.smart.smart.ui.screens.SMFragmentStockReport;
import com.eldatec.smart.smart.ui.screens.SMFragmentStockSummary;
import com.eldatec.smart.smart.ui.screens.SMLeaveManagementScreen;
import com.eldatec.smart.smart.ui.screens.SMMenuGridScreen;
import com.eldatec.smart.smart.ui.screens.SMMenuPieScreen;
import com.eldatec.smart.smart.ui.screens.SMOpeningStockScreen;
import com.eldatec.smart.smart.ui.screens.SMOrderTrackingScreen;
import com.eldatec.smart.smart.ui.screens.SMReceiptScreen;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.smart.ui.screens.SMResponseScreenTimerBased;
import com.eldatec.smart.smart.ui.screens.SMSalesOrderSummaryScreen;
import com.eldatec.smart.smart.ui.screens.SMSalesScreen;
import com.eldatec.smart.smart.ui.screens.SMStockTrack;
import com.eldatec.smart.smart.ui.screens.SMStoreCVScreen;
import com.eldatec.smart.smart.ui.screens.SMStoreStaffScreen;
import com.eldatec.smart.smart.ui.screens.SMSurveyScreen02;
import com.eldatec.smart.smart.ui.screens.SMTaskListScreen;
import com.eldatec.smart.smart.ui.screens.SMVisitorDetailScreen;
import com.eldatec.smart.smart.ui.screens.SMVisitorScreen;
import com.eldatec.smart.smart.ui.survey.FragmentSurvey3ParentFragment;
import com.eldatec.smart.smart.ui.survey.FragmentSurveyParentFragment;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvBeanReader;
import org.supercsv.io.CsvListReader;
import org.supercsv.io.ICsvBeanReader;
import org.supercsv.io.ICsvListReader;
import org.supercsv.prefs.CsvPreference;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds one BaseForm and one hosting activity. Every UI call casts mCtx to PlexiceActivity, so the
 * context given to the constructor must be that activity.
 */
public class SMScreenManager {
    private static final String LOG_TAG = "SMScreenManager"; //Common Tag for app

    Context mCtx = null; //Linking of context
    public BaseForm baseForm;
    /**
     * Last fragment built by a navigation method. createSearch, insertIntoTodaysCallCycle,
     * stockRefreshOP, multiReload, multiSync and startScanning check its type before forwarding. A
     * method that builds a fragment without assigning it here (newLeaveRequest, createQuizScreen)
     * leaves those calls aimed at the previous screen.
     */
    public Fragment fragment = null;
    /**
     * Support FragmentManager of the hosting activity, taken once in the constructor. Transactions
     * and back-stack reads below go through it, except the tag lookups and removals in
     * SM_TaskCategory, which use the main activity's manager from AppData.
     */
    public FragmentManager manager;
    /**
     * Screen descriptor last passed to performScreenNavigation. The start/create methods hand this
     * same value to the fragments they build, and several of them read its first plex object, so
     * it has to be set before those calls.
     */
    public Screen scrn;
    /**
     * Database helper used for the per-project tables, whose names are all built by appending
     * projectId (CALLCYCLE_, QUESTION_, DEPENDENCY_, EMUHISTORY_ and others).
     */
    private PlexiceDBHelper pdbh;
    private String storecode;
    /**
     * Static, so one loading popup is shared by every instance. showLoading dismisses whatever is
     * already held before creating a new one.
     */
    public static PopupLoadingbar loadingView;

    /**
     * Characters the search box refuses: apostrophe, caret, tilde and double quote.
     * callCallCycleSearch also wraps this string in brackets as a regex character class. That
     * works only because the caret is not first, so adding ] or a backslash, or moving the caret
     * to the front, would change the pattern's meaning.
     */
    private String blockCharacterSet = "'^~" + "\"";
    private Utilities utilities;
    private ImageButton btnCloase, btnGo;
    private FrameLayout layout;
    /**
     * Adapter behind the search-result dialog. insertIntoTodaysCallCycle reads the checked rows
     * back from it after the user presses Ok.
     */
    CustomAlertAdapter tmpCallCycleAdapter;
    private EditText edtSearch;
    /**
     * Set only when baseForm.projectInfo carries a non-empty id. It is appended to every table
     * name built here, so project 42 gives CALLCYCLE_42, and a null id gives names ending in null.
     */
    public String projectId;
    /**
     * Filled by getRealmObjects from the Realm rows with Id 1. They keep their previous values
     * (null at first) when that read fails, so the token and account id used by requests and
     * inserts come from the last successful read.
     */
    private String mApiURL, mUserAccountId, mToken, mUserName;
    /**
     * Passed through unchanged to the menu, home, list, report and library fragments whose
     * constructors take it.
     */
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate projectsMenuScreenDelegate;

    /**
     * Stores the collaborators and looks up the fragment manager and database helper once. The
     * cast of the context to PlexiceActivity throws ClassCastException for any other kind of
     * context.
     */
    public SMScreenManager(Context context, BaseForm baseForm, ProjectsMenuScreen.ProjectsMenuScreenDelegate projectsMenuScreenDelegate) {
        this.mCtx = context;
        this.baseForm = baseForm;
        this.projectsMenuScreenDelegate = projectsMenuScreenDelegate;

        if (this.baseForm != null && this.baseForm.projectInfo != null && !TextUtils.isEmpty(this.baseForm.projectInfo.projectId)) {
            projectId = this.baseForm.projectInfo.projectId;
        }
        manager = ((PlexiceActivity) mCtx).getSupportFragmentManager();
        // On a new instance the field is still null at this point, so this always takes the shared
        // dbHelper from AppData.
        pdbh = this.pdbh == null ? AppData.getInstance().dbHelper : this.pdbh;
        // Utilities instance used later for the internet check in createDayClosureLock.
        utilities = new Utilities(mCtx);
    }

    /**
     * Chooses and shows the fragment for screen.screenType. isBackPress only affects
     * SM_TaskCategory. pId is the project id used for master downloads, task-type lookups and
     * back-stack names.
     */
    public void performScreenNavigation(Screen screen, FrameLayout layout,
                                        boolean isBackPress, String pId) {
        // Runs for every screen type, including ones the switch does not handle: the activity's
        // projectScreen is cleared and its header view is removed from the container before any
        // new screen is shown.
        AppData.getInstance().mainActivity.projectScreen = null;
        scrn = screen;
        PlexiceActivity mainactivity = AppData.getInstance().mainActivity;

        mainactivity.containerView.removeView(mainactivity.header);

        switch (scrn.screenType) {
            // Both branches show SMCallcycleScreen the same way. When the call-cycle setting value
            // is Yes (ignoring case), the main menu and menu objects are cleared first and the
            // emptied menu is pushed to the activity. A missing setting or value counts as not
            // Yes.
            case "SM_Callcycle":
                Setting mCallCycleSettings = AppData.getInstance().mainActivity.mCallCycleSettings;
                if (mCallCycleSettings == null || mCallCycleSettings.getSettingValue() == null || !mCallCycleSettings.getSettingValue().equalsIgnoreCase("Yes")) {
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    // Asks SMSyncManager to start the generic master download for pId, with false
                    // as the second argument, before the screen is built.
                    SMSyncManager.getInstance(mCtx).initGenericMasterDownloading(pId, false);
                    fragment = new SMCallcycleScreen(baseForm, scrn);
                    FragmentTransaction ft = manager.beginTransaction();
                    // A fragment constructed just above has not been added to any manager yet, so
                    // isAdded is false and the replace branch is the one that runs.
                    if (fragment.isAdded()) {
                        ft.show(fragment);
                    } else {
                        ft.replace(layout.getId(), fragment);
                    }
                    // Uses the back-stack name SMCallCycle, the same name switchCallcycleScreen
                    // uses.
                    ft.addToBackStack("SMCallCycle");
                    ft.commit();
                    break;
                } else {
                    this.baseForm.mainMenu.clear();
                    this.baseForm.menuObject.clear();
                    if (AppData.getInstance().mainActivity != null) {
                        ((PlexiceActivity) mCtx).setMenu(baseForm.menuObject);
                    }
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    SMSyncManager.getInstance(mCtx).initGenericMasterDownloading(pId, false);
                    fragment = new SMCallcycleScreen(baseForm, scrn);
                    FragmentTransaction ft = manager.beginTransaction();
                    if (fragment.isAdded()) {
                        ft.show(fragment);
                    } else {
                        ft.replace(layout.getId(), fragment);
                    }
                    ft.addToBackStack("SMCallCycle");
                    ft.commit();
                }
                break;
            // Same as the Yes path of SM_Callcycle, but without consulting the setting.
            case "SM_Callcycle_Old":
                this.baseForm.mainMenu.clear();
                this.baseForm.menuObject.clear();
                if (AppData.getInstance().mainActivity != null) {
                    ((PlexiceActivity) mCtx).setMenu(baseForm.menuObject);
                }
                ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                SMSyncManager.getInstance(mCtx).initGenericMasterDownloading(pId, false);
                fragment = new SMCallcycleScreen(baseForm, scrn);
                // Declared at switch-block scope, which all cases share. That is why the later
                // cases use distinct names such as ft1, ft2 and ft10.
                FragmentTransaction ft = manager.beginTransaction();
                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    ft.replace(layout.getId(), fragment);
                }
                ft.addToBackStack("SMCallCycle");
                ft.commit();
                break;

            // Shows EMUHomeScreen without a back-stack entry. The master download runs only while
            // SMSyncManager.attr1 is empty or still holds the placeholder JSON built here, a
            // geolocation key with an empty value. Once attr1 holds any other text, this case
            // starts no download. attr1 must not be null.
            case "SM_MapCallcycle":
                ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                JSONObject latitude = new JSONObject();
                try {
                    latitude.put("geolocation", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (SMSyncManager.getInstance(mCtx).attr1.equalsIgnoreCase("") || SMSyncManager.getInstance(mCtx).attr1.equalsIgnoreCase(latitude.toString())) {
                    // Stores the placeholder so that the check above matches it again on the next
                    // visit.
                    SMSyncManager.getInstance(mCtx).attr1 = latitude.toString();
                    SMSyncManager.getInstance(mCtx).initGenericMasterDownloading(pId, false);

                }
                fragment = new EMUHomeScreen(baseForm, scrn, projectsMenuScreenDelegate);
                FragmentTransaction ft1 = manager.beginTransaction();

                if (fragment.isAdded()) {
                    ft1.show(fragment);
                } else {
                    ft1.replace(layout.getId(), fragment);
                }
                ft1.commit();
                break;
            // Shows the EMU menu in portrait without adding a back-stack entry.
            case "SM_EMUMenu":
                ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fragment = new EMUMenuScreen(baseForm, scrn, projectsMenuScreenDelegate);
                FragmentTransaction ft2 = manager.beginTransaction();

                if (fragment.isAdded()) {
                    ft2.show(fragment);
                } else {
                    ft2.replace(layout.getId(), fragment);
                }
                ft2.commit();
                break;

            // The first plex object's type picks the layout: 1 gives the pie menu with no
            // back-stack entry, 3 gives the dashboard, and anything else, including a null type,
            // gives the grid menu. get(0) needs at least one plex object; the null checks only
            // cover a null element or a null type.
            case "SM_SmartMenu":
                ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                SMSyncManager.getInstance(mCtx).initGenericMasterDownloading(pId, false);

                if (scrn.getPlexObjects().get(0) != null && scrn.getPlexObjects().get(0).type != null && scrn.getPlexObjects().get(0).type.equalsIgnoreCase("1")) {
                    fragment = new SMMenuPieScreen(baseForm, scrn);
                    FragmentTransaction ft10 = manager.beginTransaction();
                    if (fragment.isAdded()) {
                        ft10.show(fragment);
                    } else {
                        ft10.replace(layout.getId(), fragment);
                    }
                    ft10.commit();
                } else if (scrn.getPlexObjects().get(0) != null && scrn.getPlexObjects().get(0).type != null && scrn.getPlexObjects().get(0).type.equalsIgnoreCase("3")) {
                    fragment = new SMDashboardScreen(baseForm, scrn, mCtx, projectsMenuScreenDelegate);
                    FragmentTransaction ft11 = manager.beginTransaction();
                    if (fragment.isAdded()) {
                        ft11.show(fragment);
                    } else {
                        ft11.replace(layout.getId(), fragment);
                    }
                    ft11.addToBackStack("SMDashboardScreen");
                    ft11.commit();

                } else {
                    fragment = new SMMenuGridScreen(baseForm, scrn, projectsMenuScreenDelegate);
                    FragmentTransaction ft12 = manager.beginTransaction();
                    if (fragment.isAdded()) {
                        ft12.show(fragment);
                    } else {
                        ft12.replace(layout.getId(), fragment);
                    }
                    ft12.addToBackStack("SMMenuGridScreen");
                    ft12.commit();

                }
                break;
            // pdbh.getTypeOf maps the store code, the clicked container value, the selected task
            // and pId to a task type. Each known type opens its own fragment by a plain replace
            // with no back-stack entry. With no selected task or an unknown type, control falls to
            // the task-list handling, which differs for a back press.
            case "SM_TaskCategory":
                ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                storecode = baseForm.mpCont.get("Storecode");
                String typeOfTask = null;
                if (!TextUtils.isEmpty(baseForm.selectedTask)) {
                    typeOfTask = pdbh.getTypeOf(storecode, baseForm.buttonForClick.containerValue, baseForm.selectedTask.toString(), pId);
                }

                // OrderTab and CCS both open SMSalesOrderSummaryScreen. Every type comparison in
                // this chain ignores case.
                if (typeOfTask != null && typeOfTask.equalsIgnoreCase("OrderTab")) {
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fragment = new SMSalesOrderSummaryScreen(baseForm, scrn, projectsMenuScreenDelegate);
                    FragmentTransaction ft35 = manager.beginTransaction();
                    ft35.replace(layout.getId(), fragment);
                    ft35.commit();
                } else if (typeOfTask != null && typeOfTask.equalsIgnoreCase("OrderDirect")) {
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fragment = new SMFragmentOrderDirect(baseForm, scrn);
                    FragmentTransaction ft35 = manager.beginTransaction();
                    ft35.replace(layout.getId(), fragment);
                    ft35.commit();
                } else if (typeOfTask != null && typeOfTask.equalsIgnoreCase("CCS")) {
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fragment = new SMSalesOrderSummaryScreen(baseForm, scrn, projectsMenuScreenDelegate);
                    FragmentTransaction ftTask = manager.beginTransaction();
                    ftTask.replace(layout.getId(), fragment);
                    ftTask.commit();
                } else if (typeOfTask != null && typeOfTask.equalsIgnoreCase("OrderBooking001")) {
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fragment = new SMOrderTrackingScreen(baseForm, scrn);
                    FragmentTransaction ftTask = manager.beginTransaction();
                    ftTask.replace(layout.getId(), fragment);
                    ftTask.commit();
                } else if (typeOfTask != null && typeOfTask.equalsIgnoreCase("StockTrack")) {
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fragment = new SMStockTrack(baseForm, scrn);
                    FragmentTransaction ftTask = manager.beginTransaction();
                    ftTask.replace(layout.getId(), fragment);
                    ftTask.commit();
                } else if (typeOfTask != null && typeOfTask.equalsIgnoreCase("Survey02")) {
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fragment = new SMSurveyScreen02(baseForm, scrn);
                    FragmentTransaction ftTask = manager.beginTransaction();
                    ftTask.replace(layout.getId(), fragment);
                    ftTask.commit();
                } else if (typeOfTask != null && typeOfTask.equalsIgnoreCase("StockTransfer")) {
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fragment = new SMCanonStockTransferScreen(baseForm.layout, baseForm, scrn);
                    FragmentTransaction ftTask = manager.beginTransaction();
                    ftTask.replace(layout.getId(), fragment);
                    ftTask.commit();
                } else if (typeOfTask != null && typeOfTask.equalsIgnoreCase("SalesReturn")) {
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fragment = new SMFragmentCanonSalesReturnScreen(baseForm, scrn);
                    FragmentTransaction ftTask = manager.beginTransaction();
                    ftTask.replace(layout.getId(), fragment);
                    ftTask.commit();
                } else if (typeOfTask != null && typeOfTask.equalsIgnoreCase("EnrollStaff")) {
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fragment = new SMStoreStaffScreen(baseForm, scrn, baseForm.layout);
                    FragmentTransaction ftTask = manager.beginTransaction();
                    ftTask.replace(layout.getId(), fragment);
                    ftTask.commit();
                } else if (typeOfTask != null && typeOfTask.equalsIgnoreCase("Training")) {
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fragment = new SMCaptureTrainingDetailsScreen(baseForm, scrn, baseForm.layout);
                    FragmentTransaction ftTask = manager.beginTransaction();
                    ftTask.replace(layout.getId(), fragment);
                    ftTask.commit();
                } else if (typeOfTask != null && typeOfTask.equalsIgnoreCase("StockAlert01")) {
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fragment = new SMSAMainFragment(baseForm, scrn);
                    FragmentTransaction ftTask = manager.beginTransaction();
                    ftTask.replace(layout.getId(), fragment);
                    ftTask.commit();
                } else if (typeOfTask != null && typeOfTask.equalsIgnoreCase("HTML")) {
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fragment = new SMFragmentWebView(baseForm, scrn);
                    FragmentTransaction ftTask = manager.beginTransaction();
                    ftTask.replace(layout.getId(), fragment);
                    ftTask.commit();
                } else if (isBackPress) {
                    FragmentTransaction ftBack = manager.beginTransaction();
                    int count = manager.getBackStackEntryCount();
                    for (int i = 0; i < count; ++i) {
                        FragmentManager.BackStackEntry backEntry = manager.getBackStackEntryAt(i);
                        String name = backEntry.getName();
                        Log.d("TAG","Project id i am getting on back press is : "+baseForm.projectInfo.projectId+" , "+pId);
                        if (TextUtils.isNotEmpty(name) && name.equalsIgnoreCase(scrn.getPlexObjects().get(0).containerName + "_" + pId) &&
                                baseForm.projectInfo.projectId.equalsIgnoreCase(pId)) {
                            fragment = manager.findFragmentByTag(name);
                            ftBack.replace(layout.getId(), fragment, name);
                            ftBack.commit();
                            break;
                        } else {
                            // Uses the main activity's manager from AppData rather than manager.
                            // The removal is committed in its own transaction, separate from
                            // ftBack.
                            Fragment frag = AppData.getInstance().mainActivity.getSupportFragmentManager().findFragmentByTag(scrn.getPlexObjects().get(0).containerName + "_"+pId);
                            if (frag != null) {
                                FragmentTransaction ftRemove = AppData.getInstance().mainActivity.getSupportFragmentManager().beginTransaction();
                                ftRemove.remove(frag).commit();
                            }

                            // Reached only when no earlier entry matched, because a match breaks
                            // out of the loop.
                            if (i == count - 1){
                                SMTaskListScreen taskListScreen = new SMTaskListScreen(baseForm, layout, projectsMenuScreenDelegate);
                                FragmentTransaction ft35 = manager.beginTransaction();
                                ft35.replace(layout.getId(), taskListScreen, scrn.getPlexObjects().get(0).containerName + "_"+pId);
                                ft35.addToBackStack(scrn.getPlexObjects().get(0).containerName + "_"+pId);
                                ft35.commit();
                                break;
                            }
                        }
                    }
                } else {
                    // Drops any earlier task list for this container and project before adding a
                    // fresh one under the same tag and back-stack name. A later back press
                    // searches for that name.
                    Fragment frag = AppData.getInstance().mainActivity.getSupportFragmentManager().findFragmentByTag(scrn.getPlexObjects().get(0).containerName + "_"+pId);
                    if (frag != null) {
                        FragmentTransaction ftRemove = AppData.getInstance().mainActivity.getSupportFragmentManager().beginTransaction();
                        ftRemove.remove(frag).commit();
                    }
                    SMTaskListScreen taskListScreen = new SMTaskListScreen(baseForm, layout, projectsMenuScreenDelegate);
                    FragmentTransaction ft35 = manager.beginTransaction();
                    ft35.replace(layout.getId(), taskListScreen, scrn.getPlexObjects().get(0).containerName + "_"+pId);
                    ft35.addToBackStack(scrn.getPlexObjects().get(0).containerName + "_"+pId);
                    ft35.commit();
                }
                break;
            // Uses getTypeOfTask, which also receives baseForm.main_task. Dtab, DtabNew and
            // DD_Dtab open SMDtabResponseScreen, Reports opens task-level reports, Multitab,
            // Multitab01 and Multitab02 open SMResponseScreen, and IR01 opens the IR report. None
            // of these add a back-stack entry.
            case "SM_MultiTab":
                ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                storecode = baseForm.mpCont.get("Storecode");
                String typeOfTaskMultiTab = null;
                if (!TextUtils.isEmpty(baseForm.selectedTask)) {
                    typeOfTaskMultiTab = pdbh.getTypeOfTask(storecode, baseForm.buttonForClick.containerValue, baseForm.selectedTask.toString(), baseForm.main_task, pId);
                }
                if (typeOfTaskMultiTab != null && (typeOfTaskMultiTab.equalsIgnoreCase("Dtab") || typeOfTaskMultiTab.equalsIgnoreCase("DtabNew") || typeOfTaskMultiTab.equalsIgnoreCase("DD_Dtab"))) {
                    fragment = new SMDtabResponseScreen(baseForm, scrn);
                    FragmentTransaction ft36 = manager.beginTransaction();
                    ft36.replace(layout.getId(), fragment);
                    ft36.commit();
                } else if (typeOfTaskMultiTab != null && typeOfTaskMultiTab.equalsIgnoreCase("Reports")) {
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fragment = new SMFragmentTaskLevelReports(baseForm, scrn);
                    FragmentTransaction ftTask = manager.beginTransaction();
                    ftTask.replace(layout.getId(), fragment);
                    ftTask.commit();
                } else if (typeOfTaskMultiTab != null && (typeOfTaskMultiTab.equalsIgnoreCase("Multitab") || typeOfTaskMultiTab.equalsIgnoreCase("Multitab01")|| typeOfTaskMultiTab.equalsIgnoreCase("Multitab02"))) {
                    fragment = new SMResponseScreen(baseForm, scrn, false, false);
                    Bundle bundle = new Bundle();
                    // The fragment receives the type in upper case through its arguments, so
                    // Multitab01 becomes MULTITAB01.
                    bundle.putString("screenType", typeOfTaskMultiTab.toUpperCase());
                    fragment.setArguments(bundle);
                    FragmentTransaction ft5 = manager.beginTransaction();
                    ft5.replace(layout.getId(), fragment);
                    ft5.commit();
                } else if (typeOfTaskMultiTab != null && typeOfTaskMultiTab.equalsIgnoreCase("IR01")) {
                    fragment = new SMFragmentIRReport(baseForm, scrn, layout);
                    FragmentTransaction ft36 = manager.beginTransaction();
                    ft36.replace(layout.getId(), fragment);
                    ft36.commit();
                } else {
                    // Reached for an unknown type, and also when no task was selected, in which
                    // case the message ends in null.
                    Toast.makeText(mCtx, "Invalid screen ! " + typeOfTaskMultiTab, Toast.LENGTH_LONG).show();
                }
                break;
            // Same mapping as SM_MultiTab, except that only DD_Multitab reaches SMResponseScreen,
            // with screenType DD_MULTITAB. The plain Multitab types end in the invalid-screen
            // toast here.
            case "SM_DD_MultiTab":
                ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                storecode = baseForm.mpCont.get("Storecode");
                String typeOfTaskDdMultiTab = null;
                if (!TextUtils.isEmpty(baseForm.selectedTask)) {
                    typeOfTaskDdMultiTab = pdbh.getTypeOfTask(storecode, baseForm.buttonForClick.containerValue, baseForm.selectedTask.toString(), baseForm.main_task, pId);
                }
                if (typeOfTaskDdMultiTab != null && (typeOfTaskDdMultiTab.equalsIgnoreCase("Dtab") || typeOfTaskDdMultiTab.equalsIgnoreCase("DtabNew") || typeOfTaskDdMultiTab.equalsIgnoreCase("DD_Dtab"))) {
                    fragment = new SMDtabResponseScreen(baseForm, scrn);
                    FragmentTransaction ft36 = manager.beginTransaction();
                    ft36.replace(layout.getId(), fragment);
                    ft36.commit();
                } else if (typeOfTaskDdMultiTab != null && typeOfTaskDdMultiTab.equalsIgnoreCase("Reports")) {
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fragment = new SMFragmentTaskLevelReports(baseForm, scrn);
                    FragmentTransaction ftTask = manager.beginTransaction();
                    ftTask.replace(layout.getId(), fragment);
                    ftTask.commit();
                } else if (typeOfTaskDdMultiTab != null && (typeOfTaskDdMultiTab.equalsIgnoreCase("DD_Multitab"))) {
                    fragment = new SMResponseScreen(baseForm, scrn, false, false);
                    Bundle bundle = new Bundle();
                    bundle.putString("screenType", typeOfTaskDdMultiTab.toUpperCase());
                    fragment.setArguments(bundle);
                    FragmentTransaction ft5 = manager.beginTransaction();
                    ft5.replace(layout.getId(), fragment);
                    ft5.commit();
                } else if (typeOfTaskDdMultiTab != null && typeOfTaskDdMultiTab.equalsIgnoreCase("IR01")) {
                    fragment = new SMFragmentIRReport(baseForm, scrn, layout);
                    FragmentTransaction ft36 = manager.beginTransaction();
                    ft36.replace(layout.getId(), fragment);
                    ft36.commit();
                } else {
                    Toast.makeText(mCtx, "Invalid screen ! " + typeOfTaskDdMultiTab, Toast.LENGTH_LONG).show();
                }
                break;
            // Store CV is the one screen in this switch that allows full-sensor rotation; the
            // other cases force portrait.
            case "SM_StoreCV":
                ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                fragment = new SMStoreCVScreen(baseForm);
                FragmentTransaction ft3 = manager.beginTransaction();
                ft3.replace(layout.getId(), fragment);
                ft3.addToBackStack("SMStoreCV");
                ft3.commit();
                break;
            case "SM_3tab":
                ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fragment = new SMResponseScreen(baseForm, scrn, false, false);
                break;
        }
    }

    /**
     * Rebuilds SMCallcycleScreen with the extra argument s (createSearch passes "1") and the
     * current scrn, and pushes it under SMCallCycle. It changes neither the orientation nor
     * addedFragmentCount.
     */
    public void switchCallcycleScreen(String s, FrameLayout layout) {
        fragment = new SMCallcycleScreen(baseForm, scrn, s);
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(layout.getId(), fragment);
        ft.addToBackStack("SMCallCycle");
        ft.commit();
    }

    public void dettachFragment(BaseForm baseForm, Context mCtx) {
    }

    //Create search screen
    public void createSearch() {
        // The activity's ll holds the search bar once it has been built, so while ll is non-null
        // this method returns at once.
        if (((PlexiceActivity) mCtx).ll != null)
            return;

        // Both branches inflate the same layout. ll is null here because of the guard, and with
        // attachToRoot false the parent argument only supplies layout parameters, so the view
        // comes back unattached.
        if (fragment instanceof SMCallcycleScreen) {
            ((PlexiceActivity) mCtx).ll = new LinearLayout(mCtx);
            ((PlexiceActivity) mCtx).ll = (LinearLayout) (((PlexiceActivity) mCtx).getLayoutInflater().inflate(R.layout.layout_searchcc_blue, ((PlexiceActivity) mCtx).ll, false));
            edtSearch = (EditText) ((PlexiceActivity) mCtx).ll.findViewById(R.id.edt_search);
            btnGo = (ImageButton) ((PlexiceActivity) mCtx).ll.findViewById(R.id.btngo);
            btnCloase = (ImageButton) ((PlexiceActivity) mCtx).ll.findViewById(R.id.btnclose);
        } else {
            ((PlexiceActivity) mCtx).ll = (LinearLayout) (((PlexiceActivity) mCtx).getLayoutInflater().inflate(R.layout.layout_searchcc_blue, ((PlexiceActivity) mCtx).ll, false));
            edtSearch = (EditText) ((PlexiceActivity) mCtx).ll.findViewById(R.id.edt_search);
            btnGo = (ImageButton) ((PlexiceActivity) mCtx).ll.findViewById(R.id.btngo);
            btnCloase = (ImageButton) ((PlexiceActivity) mCtx).ll.findViewById(R.id.btnclose);
        }
        StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx);

        // The flag chooses a fixed green tint. Otherwise the tint comes from the PrimaryColor
        // style, which must exist and be accepted by Color.parseColor, or this throws.
        if (AppData.getInstance().mainActivity.isCastrolIconSet) {
            btnGo.setColorFilter(ContextCompat.getColor(mCtx, R.color.green_text));
            btnCloase.setColorFilter(ContextCompat.getColor(mCtx, R.color.green_text));
        } else {
            edtSearch.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim())));
            btnGo.setColorFilter(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
            btnCloase.setColorFilter(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        }

        // Caps the query at 250 characters and runs the blocked-character filter on each edit.
        InputFilter[] filterArray = new InputFilter[2];
        filterArray[0] = new InputFilter.LengthFilter(250);
        filterArray[1] = filter;
        edtSearch.setFilters(filterArray);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Clears the Require. error set on an empty search as soon as the box holds non-blank
            // text.
            @Override
            public void afterTextChanged(Editable s) {
                if (!edtSearch.getText().toString().trim().isEmpty())
                    edtSearch.setError(null);
            }
        });
        // Close hides the search bar and, on the call-cycle screen, calls initMenu with true.
        // Opening the search passes false.
        btnCloase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PlexiceActivity) mCtx).hideSearch();
                if (fragment instanceof SMCallcycleScreen) {
                    ((SMCallcycleScreen) fragment).initMenu(true);
                }
            }
        });

        // The keyboard's search action and the Go button both run the same search.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    callCallCycleSearch();
                    return true;
                }
                return false;
            }
        });
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCallCycleSearch();
            }
        });

        ((PlexiceActivity) mCtx).toolbar.addView(((PlexiceActivity) mCtx).ll);
        ((PlexiceActivity) mCtx).getSupportActionBar().setDisplayShowHomeEnabled(false);
        ((PlexiceActivity) mCtx).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // On the call-cycle screen the menu is switched with initMenu(false). Otherwise the screen
        // is replaced by SMCallcycleScreen and createSearch runs again. Since ll is already set,
        // that second call returns at the guard and leaves the bar just built in place.
        if (fragment instanceof SMCallcycleScreen) {
            ((SMCallcycleScreen) fragment).initMenu(false);
        } else {
            switchCallcycleScreen("1", baseForm.layout);
            createSearch();
        }
    }

    /**
     * Returning "" drops the inserted text and returning null keeps it. The test is whether the
     * whole inserted text is a substring of blockCharacterSet, so a typed apostrophe or caret is
     * refused but pasted text such as ab' passes. callCallCycleSearch strips those characters
     * again before sending.
     */
    private InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };


    //Show loading bar
    public void showLoading() {
        // Dismisses any popup still held in the static field before creating a new one, so only
        // the newest popup is kept.
        if (loadingView != null) {
            loadingView.dismiss();
            loadingView = null;
            loadingView = new PopupLoadingbar((PlexiceActivity) mCtx);
        } else {
            loadingView = new PopupLoadingbar((PlexiceActivity) mCtx);
        }
        loadingView.ShowDialog();
    }

    //Hide loading bar
    public void hideLoading() {
        // With no popup held, the dismiss call throws on null and the empty catch absorbs it.
        // Calling this twice, or without showLoading first, has no effect.
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception e) {

        }
    }

    /**
     * Reads the auth row and the credentials row with Id 1 inside a synchronous Realm transaction
     * and copies the API URL, token, account id and user name into fields. Any exception, such as
     * a missing row, is swallowed and the fields keep their old values. The Realm instance is
     * closed in every case.
     */
    private void getRealmObjects() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetail = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mApiURL = authDetail.getApiUrl();
                    mToken = authDetail.getToken();
                    // The numeric user id is kept as text because it is used as a store code and
                    // as a column value.
                    mUserAccountId = Long.toString(authDetail.getUserId());

                    UserCredentials userCred = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCred.getUsername();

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
     * Runs the server-side store search. It hides the keyboard, checks connectivity and input,
     * cleans the text and loads credentials, then downloads the result CSV asynchronously and
     * hands it to parseSearchedCallCycle.
     */
    private void callCallCycleSearch() {
        InputMethodManager imm = (InputMethodManager) mCtx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
        int c = NetworkUtil.getNetworkState(mCtx).getStatus();

        // Connecting, not connected and no status all stop the search with a snackbar showing the
        // connectivity text.
        if (c == NetworkUtil.TYPE_CONNECTING || c == NetworkUtil.TYPE_NOT_CONNECTED || c == NetworkUtil.TYPE_NO_STATUS) {
            Snackbar.make(edtSearch, NetworkUtil.getConnectivityStatusString(mCtx), Snackbar.LENGTH_LONG).show();
            return;
        }

        if (edtSearch.getText().toString().trim().isEmpty()) {
            edtSearch.setError("Require.");
            return;
        }
        // Strip the blocked characters (used as a character class)
        String storeTextReplace = edtSearch.getText().toString().trim().replaceAll("[" + blockCharacterSet + "]", "");
        // The request below reads the box again, so writing the cleaned text back is what makes
        // the server receive it. For example, A'B~C is sent as ABC.
        edtSearch.setText(storeTextReplace);
        // The popup is shown before the synchronous Realm read so that it also covers that step.
        // Every callback path below hides it.
        showLoading();
        getRealmObjects();
        // Every search reuses the same file name. parseSearchedCallCycle deletes the file when
        // done, and the error path deletes a partial copy.
        final String fileName = Define.getLocationOfDLInsertFolder() + "Test1.csv";

        NetworkUtil.initClient(mCtx.getApplicationContext());

        // The token from getRealmObjects goes in as a Bearer header. The other arguments fix the
        // call to the Callcycle list for this project, with the cleaned query as the last
        // argument.
        Call<ResponseBody> crs = AppData.getInstance().apiInterface.getSMUpdatedDatalist("Bearer " + mToken, "0", projectId, "", "Callcycle", "null", edtSearch.getText().toString());
        Log.d("SYNC", "KK API Call smupdated " + crs.request().url());
        // enqueue runs the call off the main thread. Retrofit on Android delivers these callbacks
        // on the main thread, which the toasts and dialogs need.
        crs.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();


                // Only HTTP 200 is treated as data. Any other code ends in a Try again toast, the
                // same as a failed call.
                if (response.code() == 200) {
                    try {
                        // Streams the body straight to disk with Okio. The nested finally blocks
                        // close the sink and then the response body, even when writing fails.
                        BufferedSink sink = Okio.buffer(Okio.sink(new File(fileName)));
                        try {
                            sink.writeAll(response.body().source());
                        } finally {
                            try {
                                sink.close();
                            } finally {
                                response.body().close();
                            }
                        }

                        parseSearchedCallCycle(fileName);

                    } catch (Exception e) {
                        // Any exception from writing or parsing, including SuperCSV runtime
                        // errors, deletes the file and asks the user to retry.
                        e.printStackTrace();
                        File f = new File(fileName);
                        f.delete();
                        Toast.makeText(mCtx, "Try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mCtx, "Try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();

                Toast.makeText(mCtx, "Try again", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Reads the downloaded CSV with two readers on the same file. The bean reader only supplies
     * the header, which sizes the processor array; the list reader walks every row, header
     * included. New stores are collected and shown through setCustomAdapter, and the file is
     * deleted in the finally block whatever happens.
     */
    private void parseSearchedCallCycle(String fileName) {

        ICsvBeanReader iCsvBeanReader1 = null;
        ICsvListReader iCsvListReader = null;
        try {
            ArrayList<SMCallcycle> collist = new ArrayList<>();
            boolean ishead = true;
            boolean isStoreExist = false;

            iCsvBeanReader1 = new CsvBeanReader(new FileReader(fileName), CsvPreference.STANDARD_PREFERENCE);
            iCsvListReader = new CsvListReader(new FileReader(fileName), CsvPreference.STANDARD_PREFERENCE);

            final String[] callCycleHeaderArray = iCsvBeanReader1.getHeader(true);
            final List<String> callCycleHeaders = new ArrayList(Arrays.asList(callCycleHeaderArray));
            // All entries are null, so cells pass through unchanged. SuperCSV still requires each
            // row to have exactly as many columns as this array; a row of a different width
            // throws, and the caller's catch handles that.
            final CellProcessor[] callCycleProcessors = new CellProcessor[callCycleHeaderArray.length]; //For CellProcessor
            List<Object> callCycleHeaderList = null;

            while ((callCycleHeaderList = iCsvListReader.read(callCycleProcessors)) != null) {
                if (ishead) {
                    // The first row the list reader returns is the header row again. Fewer than
                    // seven columns stops parsing with an error dialog, and the finally block
                    // still closes the readers and deletes the file.
                    if (callCycleHeaderList.size() < 7) {
                        new AlertBottomSheetDialog.Builder(mCtx)
                                .setAlertType(AlertBottomSheetDialog.ERROR_TYPE)
                                .setTitleText("Missing Columns!!!")
                                .setContentText("Some CALLCYCLE columns are missing!")
                                .setConfirmText("OK")
                                .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                    @Override
                                    public void onClick(AlertBottomSheetDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelText(null)
                                .setCancelClickListener(null).create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
                        return;
                    }
                    ishead = false;

                } else {
                    // Columns are mapped by 1-based position, not by header name: 1 store code, 2
                    // route, 3 beat, 4 store name, 5 call type, 6 call date, 7 call type order, 8
                    // and 9 latitude and longitude, then visit order, offline, store type,
                    // address, and two status and two colour fields up to column 17. Columns past
                    // 17 are ignored, and empty cells become empty strings.
                    int i = 0;

                    SMCallcycle cc = new SMCallcycle();

                    for (Object obj : callCycleHeaderList) {

                        String header = "";
                        if (obj != null)
                            header = obj.toString();
                        i++;

                        switch (i) {
                            case 1:
                                cc.setStorecode(header);
                                // Checks whether the store already exists in the local call cycle
                                // with a call type other than Pending. Quotes are doubled for SQL,
                                // so O'Neil is looked up as O''Neil. Each row's first column
                                // resets the flag.
                                isStoreExist = CallcycleHelper.isStoreAvailable(projectId, " Where storecode = '" + header.replace("'", "''") + "' and call_type <> 'Pending' COLLATE NOCASE");
                                break;
                            case 2:
                                cc.setRoute(header);
                                break;
                            case 3:
                                cc.setBeat(header);
                                break;
                            case 4:
                                cc.setStorename(header);
                                break;
                            case 5:
                                cc.setCallType(header);
                                break;
                            case 6:
                                cc.setCallDate(header);
                                break;
                            case 7:
                                cc.setCallTypeOrder(header);
                                break;
                            case 8:
                                cc.setLatitude(header);
                                break;
                            case 9:
                                cc.setLongitude(header);
                                break;
                            case 10:
                                cc.visitOrder = header;
                                break;
                            case 11:
                                cc.offline = header;
                                break;
                            case 12:
                                cc.storeType = header;
                                break;
                            case 13:
                                cc.store_address = header;
                                break;
                            case 14:
                                cc.kyc_status = header;
                                break;
                            case 15:
                                cc.lastorder_status = header;
                                break;
                            case 16:
                                cc.kyc_colorcode = header;
                                break;
                            case 17:
                                cc.lastorder_colorcode = header;
                                break;

                        }
                    }
                    // Only stores not yet in the local call cycle are offered to the user.
                    if (!isStoreExist)
                        collist.add(cc);
                }

            }

            // Always called once the loop ends, so an empty list still produces the Cannot find
            // new stores toast.
            setCustomAdapter(collist);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (iCsvBeanReader1 != null) {
                try {
                    iCsvBeanReader1.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (iCsvListReader != null) {
                try {
                    iCsvListReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The temporary file is removed on success, on the missing-columns return and on
            // exceptions alike.
            File f = new File(fileName);
            f.delete();
        }
    }

    /**
     * Re-opens the response screen for a Multitab, Multitab01 or Multitab02 task, passing true as
     * the third constructor argument where performScreenNavigation passes false. Any other or
     * missing task type leaves the screen unchanged. The lookup uses the projectId field rather
     * than a passed project id.
     */
    public void createGapActionScreen(FrameLayout ll) {
        ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        storecode = baseForm.mpCont.get("Storecode");
        String typeOf = null;
        if (!TextUtils.isEmpty(baseForm.selectedTask)) {
            typeOf = pdbh.getTypeOf(storecode, baseForm.buttonForClick.containerValue, baseForm.selectedTask.toString(), projectId);
        }
        if (typeOf != null && (typeOf.equalsIgnoreCase("Multitab") || typeOf.equalsIgnoreCase("Multitab01") || typeOf.equalsIgnoreCase("Multitab02"))) {
            fragment = new SMResponseScreen(baseForm, scrn, true, false);
            Bundle bundle = new Bundle();
            bundle.putString("screenType", typeOf.toUpperCase());
            fragment.setArguments(bundle);
            FragmentTransaction ft5 = manager.beginTransaction();
            ft5.replace(ll.getId(), fragment);
            ft5.commit();
        }
    }

    /**
     * The three camera and image screens force landscape before their transaction, and none of
     * them add a back-stack entry.
     */
    public void createIRCamera2Screen(FrameLayout ll, IRResponse irResponse) {
        ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fragment = new SMFragmentIRCamera2(baseForm, scrn, irResponse);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        ft5.commit();
    }

    public void createCustomCamera(FrameLayout ll) {
        ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fragment = new SMFragmentIRCamera3(baseForm, scrn);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        ft5.commit();
    }

    public void createIRImagesScreen(FrameLayout ll) {
        ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fragment = new SMFragmentIRImages(baseForm, scrn);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        ft5.commit();
    }

    /**
     * Starts the timer-based response screen for a user-level task. Credentials are read first
     * because the account id stands in as the store code. mpCont is cleared, and a new button is
     * set to page 3 with type StoreCVStart. Stored question answers are then removed and required
     * fields checked before the fragment is built.
     */
    public void createQuizTimerScreen(FrameLayout ll) {
        getRealmObjects();
        ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        baseForm.mpCont.clear();
        baseForm.buttonForClick = new PlexiceButton(mCtx);
        baseForm.buttonForClick.setStoreCode(mUserAccountId);
        baseForm.selStoreCode = mUserAccountId;
        baseForm.mpCont.put("Storecode", mUserAccountId);
        baseForm.buttonForClick.navigation = 3;
        baseForm.selPageno = 3;
        baseForm.buttonForClick.type = "StoreCVStart";
        baseForm.selectedTask = "";
        SaveContainerDataHelper.removeQuestionsOnSave(baseForm.getBaseForm());
        baseForm.checkRequired(baseForm.buttonForClick);

        fragment = new SMResponseScreenTimerBased(baseForm, scrn, true, false);

        FragmentTransaction ft5 = manager.beginTransaction();
        // Calling addToBackStack before replace makes no difference, because the flag applies to
        // the whole transaction. As with most back-stack pushes in this class, addedFragmentCount
        // is raised alongside.
        ft5.addToBackStack("SMResponseScreenTimerBased");
        AppData.getInstance().mainActivity.addedFragmentCount += 1;
        ft5.replace(ll.getId(), fragment);
        ft5.commit();
    }

    /**
     * Takes the number from the last entry that starts with MenuCall (ignoring case) and contains
     * a colon, and dials the third part after splitting on the colon; MenuCall:Help:12345 dials
     * 12345. Fewer than three parts gives the No number to dial toast. A missing CALL_PHONE grant
     * returns without any message.
     */
    public void directCall(ArrayList<String> listUrl) {
        String[] separated = null;
        for (String string : listUrl) {
            if (string.toLowerCase().startsWith("MenuCall".toLowerCase().toString()) && string.contains(":")) {
                separated = string.split("\\:");
            }
        }

        if (separated != null && separated.length > 2) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + separated[2]));
            if (ActivityCompat.checkSelfPermission(mCtx, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mCtx.startActivity(callIntent);
        } else {
            Toast.makeText(mCtx, "No number to dial ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When isback is true, the replace is pushed on the back stack and addedFragmentCount goes up
     * by one; when false, neither happens. Most methods below that take isback follow the same
     * rule.
     */
    public void startTargetVsAchievement(FrameLayout ll, boolean isback) {

        fragment = new SMFragmentTargetVsAchievement(baseForm, ll);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("TargetVsAchievement");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    //Show Dialog for seleting callcycle
    private void setCustomAdapter(final ArrayList<SMCallcycle> collist) {
        // Shows the search results as a checklist in an AlertDialog. Ok inserts the checked stores
        // and Cancel just closes the dialog. An empty list skips the dialog and shows a toast
        // instead.
        if (collist.size() > 0) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mCtx);

            ListView modeList = new ListView(mCtx);
            LinearLayout ll = new LinearLayout(mCtx);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.addView(modeList);
            alertDialogBuilder.setView(ll);

            // Kept in a field so insertIntoTodaysCallCycle can read the check state after the
            // dialog closes.
            tmpCallCycleAdapter = new CustomAlertAdapter(mCtx, collist);
            modeList.setAdapter(tmpCallCycleAdapter);

            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    insertIntoTodaysCallCycle();
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialogBuilder.show();
        } else {
            Toast.makeText(mCtx, "Cannot find new stores", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Adds every checked search result to CALLCYCLE_<projectId>. Columns that this code always
     * writes are first added with ALTER TABLE when the table lacks them, so older tables accept
     * the insert. The optional address and status columns are written only when the table already
     * has them.
     */
    private void insertIntoTodaysCallCycle() {
        ContentValues columns = new ContentValues();
        long inserted = 0;
        // Local copy taken before the credential reload below. getRealmObjects updates the field
        // mUserAccountId, and the rows receive that field's value.
        String userAccountID = mUserAccountId;
        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "from_search"))
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD from_search text");

        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "isenable"))
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD isenable integer");

        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "isviewtask"))
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD isviewtask integer");

        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "offline"))
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD offline text");

        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "visitorder"))
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD visitorder text");

        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "storetype"))
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD storetype text");

        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "fuseraccountid"))
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD fuseraccountid text");

        if (!pdbh.checkColumn("CALLCYCLE_" + projectId, "fupdatedatetime"))
            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectId + " ADD fupdatedatetime text");

        if (TextUtils.isEmpty(userAccountID))
            getRealmObjects();

        if (tmpCallCycleAdapter != null && !tmpCallCycleAdapter.isEmpty()) {
            for (int i = 0; i < tmpCallCycleAdapter.getCount(); i++) {

                SMCallcycle ccModel = tmpCallCycleAdapter.getItem(i);
                if (ccModel.isChecked()) {

                    // The same ContentValues object is reused for every row, so it is cleared
                    // first to keep the previous store's values out.
                    columns.clear();
                    columns.put("storecode", ccModel.getStorecode());
                    columns.put("route", ccModel.getRoute());
                    columns.put("beat", ccModel.getBeat());
                    columns.put("storename", ccModel.getStorename());
                    // Missing coordinates are stored as the text 0.0.
                    columns.put("latitude", ccModel.getLatitude() != null ? ccModel.getLatitude() : "0.0");
                    columns.put("longitude", ccModel.getLongitude() != null ? ccModel.getLongitude() : "0.0");
                    columns.put("call_type", ccModel.getCallType());
                    columns.put("call_date", TextUtils.isEmpty(ccModel.getCallDate()) ? "" : ccModel.callDate);
                    columns.put("offline", TextUtils.isEmpty(ccModel.offline) ? "" : ccModel.offline);
                    columns.put("visitorder", TextUtils.isEmpty(ccModel.visitOrder) ? "" : ccModel.visitOrder);
                    columns.put("storetype", TextUtils.isEmpty(ccModel.storeType) ? "" : ccModel.storeType);
                    // Marks the row as added from search, enabled and not yet task-viewed, and
                    // stamps it with the account id and the current date.
                    columns.put("from_search", "1");
                    columns.put("call_type_order", TextUtils.isEmpty(ccModel.getCallTypeOrder()) ? "" : ccModel.getCallTypeOrder());
                    columns.put("isenable", 1);
                    columns.put("isviewtask", 0);
                    columns.put("fuseraccountid", mUserAccountId);
                    columns.put("fupdatedatetime", DateUtils.getCurrentDate());
                    if (pdbh.checkColumn("CALLCYCLE_" + projectId, "store_address") && ccModel.store_address != null)
                        columns.put("store_address", ccModel.store_address);
                    if (pdbh.checkColumn("CALLCYCLE_" + projectId, "kyc_status") && ccModel.kyc_status != null)
                        columns.put("kyc_status", ccModel.kyc_status);
                    if (pdbh.checkColumn("CALLCYCLE_" + projectId, "lastorder_status") && ccModel.lastorder_status != null)
                        columns.put("lastorder_status", ccModel.lastorder_status);
                    if (pdbh.checkColumn("CALLCYCLE_" + projectId, "kyc_colorcode") && ccModel.kyc_colorcode != null)
                        columns.put("kyc_colorcode", ccModel.kyc_colorcode);
                    if (pdbh.checkColumn("CALLCYCLE_" + projectId, "lastorder_colorcode") && ccModel.lastorder_colorcode != null)
                        columns.put("lastorder_colorcode", ccModel.lastorder_colorcode);
                    // inserted adds up what pdbh.insert returns, and any positive total counts as
                    // success below.
                    inserted = inserted + pdbh.insert("CALLCYCLE_" + projectId, columns);
                }
            }
        }

        // On success, and only if the call-cycle screen is current, it reloads its values, the
        // search bar closes and its menu is restored. A zero total shows Nothing Selected.
        if (inserted > 0) {
            if (fragment instanceof SMCallcycleScreen) {
                ((SMCallcycleScreen) fragment).initValues(false);
                ((PlexiceActivity) mCtx).hideSearch();
                ((SMCallcycleScreen) fragment).initMenu(true);
            }
        } else {
            Toast.makeText(mCtx, "Nothing Selected", Toast.LENGTH_LONG).show();
        }
    }

    public void startReport(FrameLayout ll, boolean isback) {
        fragment = new SMFragmentReport(baseForm, ll, projectsMenuScreenDelegate);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("Report");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void startScorecard(FrameLayout ll, boolean isback) {
        fragment = new SMFragmentScorecardScreen(baseForm, ll);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("Scorecard");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void createIconListScreen(FrameLayout layout, boolean isback) {
        fragment = new SMFragmentIconListScreen(baseForm, layout, projectsMenuScreenDelegate);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(layout.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("SMFragmentIconListScreen");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void createHtmlPollsSurveysScreen(FrameLayout layout, boolean isback) {
        fragment = new SMFragmentPollsSurveyWebView(baseForm, scrn);
        FragmentTransaction ft5 = manager.beginTransaction();

        ft5.replace(layout.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("SMFragmentPollsSurveyWebView");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    /**
     * Puts the URL into the fragment's arguments under the key URL and sets selectedTask to the
     * screen name before the transaction. openURL calls this for pages shown inside the app.
     */
    public void createHtmlScreenToViewApp(FrameLayout layout, boolean isback, String URL, String screenname) {
        fragment = new SMFragmentExternalAppWebView(baseForm, scrn);
        Bundle bundle = new Bundle();
        bundle.putString("URL", URL);
        fragment.setArguments(bundle);
        baseForm.selectedTask = screenname;
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(layout.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("AppHtmlScreen");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void startLibrary(FrameLayout ll, boolean isback) {
        fragment = new SMFragmentLibraryScreen(baseForm, ll, projectsMenuScreenDelegate,mCtx);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("Library");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    /**
     * Survey parent fragment built with the notification id and the container; it is shown without
     * a back-stack entry.
     */
    public void startSurveyModule(FrameLayout flContainer, String notificationIdString) {
        fragment = new FragmentSurveyParentFragment(baseForm, flContainer, notificationIdString);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(flContainer.getId(), fragment);
        ft5.commit();
    }

    public void startSurvey3Module(FrameLayout flContainer, String notificationIdString) {
        fragment = new FragmentSurvey3ParentFragment(baseForm, flContainer, "SURVEY03");
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(flContainer.getId(), fragment);
        ft5.commit();
    }

    public void startDocumentManagement(FrameLayout ll, boolean isback) {
        fragment = new SMFragmentDocumentManagementScreen(baseForm, ll);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("DocumentManagement");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void startCanonSalesEntry(FrameLayout ll, boolean isback, String screenType) {
        fragment = new SMFragmentCanonSalesEntryFromHome(baseForm, ll, screenType);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("CanonSalesEntry");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void startCallPlanner(FrameLayout ll, boolean isback) {
        fragment = new SMFragmentCallPlannerScreen(baseForm, ll);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("Call Planner");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    /**
     * Always pushes under PromoterStatus and raises the counter; this method has no isback switch.
     */
    public void startPromoterStatus(FrameLayout ll) {
        fragment = new SMFragmentPromoterStatusScreen(baseForm, ll);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        ft5.addToBackStack("PromoterStatus");
        AppData.getInstance().mainActivity.addedFragmentCount += 1;
        ft5.commit();
    }

    /**
     * Pushes the gap-action screen and raises the counter whatever isback holds. The back-stack
     * name Gap Action is also used by the two EMU report screens below.
     */
    public void startGapActionScreen(FrameLayout ll, boolean isback) {
        fragment = new SMFragmentGapActionScreen(baseForm, scrn);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        ft5.addToBackStack("Gap Action");
        AppData.getInstance().mainActivity.addedFragmentCount += 1;
        ft5.commit();
    }

    /**
     * Shows the pie menu by a replace with no back-stack entry, as the SM_SmartMenu case does for
     * type 1.
     */
    public void startSmartPieMenu(FrameLayout flContainerr) {
        fragment = new SMMenuPieScreen(baseForm, scrn);
        FragmentTransaction ft10 = manager.beginTransaction();
        if (fragment.isAdded()) {
            ft10.show(fragment);
        } else {
            ft10.replace(flContainerr.getId(), fragment);
        }
        ft10.commit();
    }

    /**
     * Shows the grid menu with no back-stack entry, unlike the SM_SmartMenu case, which pushes
     * SMMenuGridScreen.
     */
    public void startSmartGridMenu(FrameLayout flContainerr) {
        fragment = new SMMenuGridScreen(baseForm, scrn, projectsMenuScreenDelegate);
        FragmentTransaction ft10 = manager.beginTransaction();
        if (fragment.isAdded()) {
            ft10.show(fragment);
        } else {
            ft10.replace(flContainerr.getId(), fragment);
        }
        ft10.commit();
    }

    public void startSyncStatus(FrameLayout ll, boolean isback) {
        fragment = new SMFragmentSyncListScreen(baseForm, scrn, ll, null);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("Sync List");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void startOtherAttendance(FrameLayout ll, boolean isback) {
        fragment = new SMOtherAttendance(baseForm, ll);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("Other Attendance");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void startSubMappingAttendance(FrameLayout ll, boolean isback) {
        fragment = new SMSubMappingAttendance(baseForm, ll, projectsMenuScreenDelegate);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("Sub Mapping Attendance");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    /**
     * Opens the EMU report only when EMUHISTORY_<projectId> exists and has a row for the selected
     * store code. Otherwise it shows a toast, and only when a context is held.
     */
    public void startEMUReportScreen(FrameLayout docContainer) {
        if (pdbh.tableExists("EMUHISTORY_" + projectId) && pdbh.valuesExistinTableColumn(projectId, "EMUHISTORY_" + projectId, "storecode", baseForm.selStoreCode)) {
            fragment = new EMUReportScreen(baseForm, scrn);
            FragmentTransaction ft5 = manager.beginTransaction();
            ft5.replace(docContainer.getId(), fragment);
            ft5.addToBackStack("Gap Action");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
            ft5.commit();
        } else {
            if (mCtx != null)
                Toast.makeText(mCtx, "Data not available for Store", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs the EMUGETMYPERFORMANCE_<projectId> table; without it the user is asked to reload
     * data.
     */
    public void startEMUPerformanceScreen(FrameLayout docContainer) {
        if (AppData.getInstance().dbHelper.tableExists("EMUGETMYPERFORMANCE_" + projectId)) {
            fragment = new EMUPerformanceScreen(baseForm, scrn);
            FragmentTransaction ft5 = manager.beginTransaction();
            ft5.replace(docContainer.getId(), fragment);
            ft5.addToBackStack("Gap Action");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
            ft5.commit();
        } else {
            Toast.makeText(mCtx, "Please reload Data", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up USER html menus whose name contains menuname (apostrophes doubled for SQL) and
     * whose report id is not empty, ordered by sortorder, and opens the first one. A null menuname
     * is concatenated as the text null, so the pattern becomes %null%.
     */
    public void startWebViewScreen(FrameLayout docContainer, String menuname, String storecode) {
        List<EMUMenuMaster> listMenu = new ArrayList<>();
        if (AppData.getInstance().dbHelper.tableExists("EMUMENUMASTER_" + projectId)) {
            listMenu = EMUMapMasterHelper.getMenuMaster(pdbh, projectId, " WHERE upper(type)='USER'  AND menutype = 'html' AND menuname like '%" + (menuname == null ? null : menuname.replace("'", "''")) + "%' AND reportid <> '' order by sortorder ");
        }
        if (listMenu != null && listMenu.size() > 0) {
            baseForm.selStoreCode = storecode;
            EMUMenuMaster menuMaster = listMenu.get(0);
            // selectedTask takes the report id only when it is non-empty; otherwise the previous
            // value stays.
            if (menuMaster.getReportid() != null && menuMaster.getReportid().length() > 0) {
                baseForm.selectedTask = menuMaster.getReportid();
            }
            baseForm.selectedModule = menuMaster.getMenuname();
            // The menu's orientation text is parsed as an ActivityInfo orientation value and
            // passed to the web view. An empty value means full sensor, and non-numeric text
            // throws NumberFormatException.
            int orientation = 0;
            if (!TextUtils.isEmpty(menuMaster.getOrientation()))
                orientation = Integer.parseInt(menuMaster.getOrientation());
            else
                orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
            fragment = new EMUWebViewScreen(baseForm, scrn, orientation);
            FragmentTransaction ft5 = manager.beginTransaction();
            ft5.replace(docContainer.getId(), fragment);
            ft5.addToBackStack("HomeScreen");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
            ft5.commit();
        } else {
            Toast.makeText(mCtx, "Report not available currently", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Store search opens only when the CALLCYCLE table for this project exists.
     */
    public void startStoreSearchScreen(FrameLayout docContainer, String screername) {
        if (pdbh.tableExists("CALLCYCLE_" + projectId)) {
            fragment = new EMUStoreSearch(baseForm, scrn);
            FragmentTransaction ft5 = manager.beginTransaction();
            ft5.replace(docContainer.getId(), fragment);
            ft5.addToBackStack("HomeScreen");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
            ft5.commit();
        } else {
            Toast.makeText(mCtx, "Stores Not Available Currently", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pushes SearchScreen on the back stack but, unlike most pushes here, does not raise
     * addedFragmentCount.
     */
    public void startEMUMenuScreen(FrameLayout docContainer) {
        ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        fragment = new EMUMenuScreen(baseForm, scrn, projectsMenuScreenDelegate);
        FragmentTransaction ft2 = manager.beginTransaction();

        if (fragment.isAdded()) {
            ft2.show(fragment);
        } else {
            ft2.replace(docContainer.getId(), fragment);
        }
        ft2.addToBackStack("SearchScreen");
        ft2.commit();
    }

    public void createStockReport(FrameLayout ll, boolean isback) {
        fragment = new SMFragmentStockReport(baseForm, scrn);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("Stock Report");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void createDssReport(FrameLayout ll, boolean isback) {
        fragment = new SMFragmentDSSReport(baseForm, scrn);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("DSS Report");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }


    /**
     * Opens a file from the SMDOC folder in another app. From Android N on, file URIs cannot be
     * handed to other apps, so a FileProvider content URI with a read grant is used there, and
     * older versions get a plain file URI. The MIME type comes from the extension through
     * MimeTypeMap, and an unrecognised extension leaves it null.
     */
    public void openMenuMedia(FrameLayout ll, boolean isback, String mediaName) {
        String path = Define.getLocationOfSMDOCFolder() + File.separatorChar + mediaName;
        final File file = new File(path);
        if (file.exists()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mCtx, "com.eldatec.smart.provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.toString())));
            mCtx.startActivity(intent);
        } else
            Toast.makeText(mCtx, "Media Not mapped Properly", Toast.LENGTH_SHORT).show();

    }

    /**
     * Either opens the URL inside the app through createHtmlScreenToViewApp on the form's screen
     * manager, always pushing to the back stack, or hands it to an external browser.
     */
    public void openURL(FrameLayout flContainerr, boolean inappWebview, String url, String screenname) {
        String urlToOpen = url;

        if (inappWebview) {
            baseForm.smScreenManager.createHtmlScreenToViewApp(flContainerr, true, urlToOpen, screenname);
        } else {
            if (!urlToOpen.startsWith("http://") && !urlToOpen.startsWith("https://"))
                urlToOpen = "https://" + urlToOpen;
            try {
                Uri uri = Uri.parse(urlToOpen);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                AppData.getInstance().mainActivity.startActivity(intent);
            } catch (Exception e) {
                // Any exception from parsing the URL or starting the activity, such as there being
                // no app to handle it, ends in the Unable to open url toast.
                e.printStackTrace();
                Toast.makeText(AppData.getInstance().mainActivity,"Unable to open url",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Closes the working day and needs internet. If GapActionHelper reports every mandatory task
     * done, a confirmation lists any pending non-mandatory tasks; on OK it records the close-off
     * and then syncs and locks, disables configured menus, or locks the app. If mandatory tasks
     * remain, an error lists them and nothing else happens. Texts come from pdbh.getMessage by
     * screen and key, each call also carrying an English text.
     */
    public void createDayClosureLock(final double latitude, final double longitude) {
        // Credentials are loaded first because the completion checks use mUserName and the records
        // use mUserAccountId.
        getRealmObjects();
        if (utilities.isInternetAvailable()) {
            if (GapActionHelper.isStoreCompleted(projectId, mUserName, "", "")) {
                String getStoreNames = GapActionHelper.isStoreNonMandatoryTaskName(projectId, mUserName, "", "");

                String storeCompleted = "";

                if (TextUtils.isNotEmpty(getStoreNames)) {
                    // Prefixes the prompt with the pending non-mandatory task names when there are
                    // any.
                    storeCompleted = "You have " + getStoreNames + "\n as pending task. ";
                }
                String contentTextMsg = storeCompleted + "\n" + pdbh.getMessage("ScreenManager", "MsgSure", "Are you sure that you want to close the day?", projectId);

                new AlertBottomSheetDialog.Builder(mCtx)
                        .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
                        .setTitleText(pdbh.getMessage("ScreenManager", "MsgAlert", "Alert!", projectId))
                        .setContentText(contentTextMsg)
                        .setConfirmText(pdbh.getMessage("ScreenManager", "MsgOk", "OK", projectId))
                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog dialog) {

                                Date date = new Date();
                                // Writes at most one Close off Day rejection row: only when the
                                // SMRejection table exists and has no row with that reason yet, so
                                // repeating the confirmation adds no duplicate. The row carries
                                // the account id twice, the current time and the coordinates
                                // passed in.
                                if (pdbh.tableExists("SMRejection")
                                        && RejectionHelper.checkRejectionEntry(pdbh, "SMRejection", "reason = 'Close off Day'").size() <= 0) {
                                    pdbh.insertRejectedCallCycle(projectId, mUserAccountId, mUserAccountId, "Close off Day", "" + new Timestamp(date.getTime()), "" + latitude, "" + longitude, "0", "", "Close off Day");
                                }

                                // When a smart sync is available for this account, a full normal
                                // sync starts and the app is locked with a message.
                                if (CallcycleHelper.isSmartSyncAvl(mUserAccountId,"ALL",SMSyncManager.lstSyncMasters, "")) {
                                    SMSyncManager.getInstance(mCtx).startSMAllSync(SyncType.Normal);
                                    ((PlexiceActivity) mCtx).closeApplication(pdbh.getMessage("ScreenManager", "MsgDayClosureLock", "The application is getting locked ", projectId), projectId);
                                    Toast.makeText(mCtx, pdbh.getMessage("Project", "MsgTimeLogoutReject", "The Application is locked", String.valueOf(projectId)), Toast.LENGTH_LONG).show();
                                } else {
                                    // Otherwise the MenuDisable type-master value decides. Yes
                                    // writes a menu-reference row with value 1 for each
                                    // DayMenuDisabled option and leaves the app open; anything
                                    // else locks the app.
                                    String valuesdaymenudisabled = pdbh.gettypemasterstring(projectId, "MenuDisable", "No");
                                    if (valuesdaymenudisabled.equalsIgnoreCase("Yes")) {
                                        ArrayList<String> menuEntryTask = pdbh.getTypemasterResponseOptions("DayMenuDisabled", projectId);
                                        for (int i = 0; i <= menuEntryTask.size() - 1; i++) {
                                            pdbh.insertIntoMenuReference(projectId, mUserAccountId, menuEntryTask.get(i), "1");
                                        }
                                    } else {
                                        ((PlexiceActivity) mCtx).closeApplication(pdbh.getMessage("ScreenManager", "MsgDayClosureLock", "The application is getting locked ", projectId), projectId);
                                    }
                                }
                                // The dialog is dismissed only after the chosen action has run.
                                dialog.dismiss();
                            }
                        })
                        .setCancelText(pdbh.getMessage("ScreenManager", "MsgCancel", "CANCEL", projectId))
                        .setCancelClickListener(null).create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
            } else {
                // Mandatory tasks remain. Their names follow the message, and both dialog buttons
                // only dismiss the dialog.
                String getStoreNames = GapActionHelper.isStoreCompletedTaskName(projectId, mUserName, "", "");

                String msg = pdbh.getMessage("ScreenManager", "MsgMandatory", "Please complete all compulsory task ", projectId) + "\n" + getStoreNames;
                new AlertBottomSheetDialog.Builder(mCtx)
                        .setAlertType(AlertBottomSheetDialog.ERROR_TYPE).setTitleText("Alert!").setContentText(msg)
                        .setConfirmText(pdbh.getMessage("Multitab", "MsgCancel", "Cancel", projectId)).setCancelText(pdbh.getMessage("Multitab", "MsgOk", "OK", projectId))
                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog dialog) {
                                dialog.dismiss();
                            }
                        }).create().show(AppData.getInstance().mainActivity.getSupportFragmentManager(), "AlertBottomSheetDialog");
            }
        } else {
            String connectivity_msg = pdbh.getMessage("ScreenManager", "MsgDayClosure", "Please check your internet connectivity before day close off", projectId);
            Toast.makeText(mCtx, connectivity_msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void createLeaderBoard(FrameLayout ll, boolean isback) {
        fragment = new SMFragmentLeaderScreen(baseForm, scrn);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("LeaderBoard");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void createVisitorDetailScreen(FrameLayout ll, boolean isback) {
        fragment = new SMVisitorDetailScreen(baseForm, scrn, ll);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("Visitor");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    /**
     * Always pushed under CallcycleSwap with the counter raised; this method has no isback switch.
     */
    public void createCallcycleSwappingScreen(FrameLayout ll) {
        fragment = new SMCallSwapScreen(baseForm, scrn, ll);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        ft5.addToBackStack("CallcycleSwap");
        AppData.getInstance().mainActivity.addedFragmentCount += 1;
        ft5.commit();
    }

    public void startScoreReports(FrameLayout ll, boolean isback) {
        fragment = new SMFragmentScoreReportScreen(baseForm, ll);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("ScoreReport");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    /**
     * The bundle goes to the fragment's constructor, not to setArguments, and the screen is always
     * pushed under CallcycleStoreMap.
     */
    public void createCallcycleSwappingStoreWiseScreen(FrameLayout ll, Bundle bundle) {
        fragment = new SMFragmentStoreMapping(baseForm, scrn, ll, bundle);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        ft5.addToBackStack("CallcycleStoreMap");
        AppData.getInstance().mainActivity.addedFragmentCount += 1;
        ft5.commit();
    }

    /**
     * Opens the task screen for a user-level group code by simulating a store button. When the
     * project's QUESTION_ and DEPENDENCY_ tables exist, the dependency check for nhGroup must
     * pass. The first failing flag (counteraction, H dependency, task, category) shows its toast
     * and stops. A group missing from the result map is allowed through.
     */
    public void createUserTaskScreen(String nhGroup) {
        boolean isCounteractionOk = true;
        boolean isHDependencyOk = true;
        boolean isTaskDependencyOk = true;
        boolean isCategoryDependencyOk = true;
        if (pdbh != null && pdbh.tableExists("QUESTION_" + projectId) && pdbh.tableExists("DEPENDENCY_" + projectId)) {
            HashMap<String, SMCallcycle> callcyclesTask = new HashMap<>();
            // The group code is passed as both store arguments and is also the key read back from
            // the map.
            callcyclesTask = CallcycleHelper.getUserLevelTaskDependencyCheck(projectId, nhGroup, nhGroup);

            SMCallcycle callcycle = callcyclesTask.get(nhGroup);
            if (callcycle != null) {
                isCounteractionOk = callcycle.isCounteractionOk;
                isHDependencyOk = callcycle.isHDependencyOk;
                isTaskDependencyOk = callcycle.isTaskDependencyOk;
                isCategoryDependencyOk = callcycle.isCategoryDependencyOk;

                if (!isCounteractionOk) {
                    Toast.makeText(mCtx, "Counteraction not mapped properly! ", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!isHDependencyOk) {
                    Toast.makeText(mCtx, "HDependency not mapped properly! ", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!isTaskDependencyOk) {
                    Toast.makeText(mCtx, "Task Dependency not mapped properly! ", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!isCategoryDependencyOk) {
                    Toast.makeText(mCtx, "Category Dependency not mapped properly! ", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }

        // The group code stands in for the store code on a fresh button, in mpCont and in
        // selStoreCode. Page 3 with type StoreCVStart is the same setup createQuizTimerScreen
        // uses.
        baseForm.buttonForClick = new PlexiceButton(mCtx);
        baseForm.buttonForClick.setStoreCode(nhGroup);
        baseForm.selStoreCode = nhGroup;
        baseForm.mpCont.put("Storecode", nhGroup);

        baseForm.buttonForClick.navigation = 3;
        baseForm.selPageno = 3;
        baseForm.buttonForClick.type = "StoreCVStart";
        // Keys are matched ignoring case, so the map is walked and Task1 is removed through the
        // iterator, which avoids ConcurrentModificationException.
        Iterator iterator = baseForm.mpCont.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.equalsIgnoreCase("Task1")) {
                iterator.remove();
            }
        }
        baseForm.selectedTask = "";
        baseForm.goingBack = false;
        SaveContainerDataHelper.removeQuestionsOnSave(baseForm.getBaseForm());
        baseForm.checkRequired(baseForm.buttonForClick);
        // Data is saved and navigation continues only when highlight is false after checkRequired;
        // otherwise the form stays where it is.
        if (!baseForm.highlight) {
            baseForm.saveObjData(baseForm.buttonForClick);
            baseForm.navigateFromButtonClick();
        }
    }


    /**
     * Opens one task directly for a store after the same dependency check as createUserTaskScreen.
     * tid is resolved to a task name, which is stored as Task2 and as selectedTask, and Task1 is
     * dropped. The button is pointed at container task1 before SMResponseScreen is pushed as
     * Direct Task.
     */
    public void createDirectTask(FrameLayout flContainerr, String tid, String storecode) {

        boolean isCounteractionOk = true;
        boolean isHDependencyOk = true;
        boolean isTaskDependencyOk = true;
        boolean isCategoryDependencyOk = true;
        if (pdbh != null && pdbh.tableExists("QUESTION_" + projectId) && pdbh.tableExists("DEPENDENCY_" + projectId)) {
            HashMap<String, SMCallcycle> callcyclesTask = new HashMap<>();
            callcyclesTask = CallcycleHelper.getUserLevelTaskDependencyCheck(projectId, storecode, storecode);

            SMCallcycle callcycle = callcyclesTask.get(storecode);
            if (callcycle != null) {
                isCounteractionOk = callcycle.isCounteractionOk;
                isHDependencyOk = callcycle.isHDependencyOk;
                isTaskDependencyOk = callcycle.isTaskDependencyOk;
                isCategoryDependencyOk = callcycle.isCategoryDependencyOk;

                if (!isCounteractionOk) {
                    Toast.makeText(mCtx, "Counteraction not mapped properly! ", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!isHDependencyOk) {
                    Toast.makeText(mCtx, "HDependency not mapped properly! ", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!isTaskDependencyOk) {
                    Toast.makeText(mCtx, "Task Dependency not mapped properly! ", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!isCategoryDependencyOk) {
                    Toast.makeText(mCtx, "Category Dependency not mapped properly! ", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
        baseForm.selStoreCode = storecode;
        baseForm.buttonForClick = new PlexiceButton(mCtx);
        baseForm.buttonForClick.setStoreCode(storecode);
        baseForm.mpCont.put("Storecode", storecode);
        String taskName = "";
        if (pdbh != null) {
            // Without a database helper the task name stays empty.
            taskName = pdbh.getTaskNameFromTaskId(storecode, projectId, tid);
        }
        Iterator iterator = baseForm.mpCont.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.equalsIgnoreCase("Task1")) {
                iterator.remove();
            }
        }
        baseForm.mpCont.put("Task2", taskName);
        baseForm.selectedTask = taskName;
        baseForm.buttonForClick.containerName = "task1";
        baseForm.buttonForClick.containerValue = "task1";
        fragment = new SMResponseScreen(baseForm, scrn, false, false);

        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(flContainerr.getId(), fragment);
        ft5.addToBackStack("Direct Task");
        AppData.getInstance().mainActivity.addedFragmentCount += 1;
        ft5.commit();
    }

    /**
     * Empties the back stack, then removes every attached fragment except task-list screens. Each
     * pass pops one entry immediately and schedules another pop. Any exception, for example
     * popping after the state was saved, is printed and skipped.
     */
    public void clearStack() {

        int count = manager.getBackStackEntryCount();
        if (count > 0) {
            for (int i = 0; i < count; ++i) {

                try {
                    manager.popBackStackImmediate();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    manager.popBackStack();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // commit only schedules each removal, so the list returned by getFragments does not shrink
        // while this loop runs.
        if (manager.getFragments() != null && manager.getFragments().size() > 0) {
            for (int j = 0; j < manager.getFragments().size(); j++) {

                Fragment myFragment = manager.getFragments().get(j);
                Log.d(LOG_TAG,"Fragment Stack : "+myFragment.getClass().getSimpleName());
                if (myFragment != null && !(myFragment instanceof SMTaskListScreen)) {
                    manager.beginTransaction().remove(myFragment).commit();
                }
            }
        }
    }

    /**
     * Opens a task list limited to the given task ids. s holds one id or several joined by $, so
     * T1$T2 gives T1 and T2, and the first id's name becomes Task2. After the dependency check,
     * mpCont is reset to just the store code. The form, its formBuilder screen and scrn are all
     * pointed at container task1.
     */
    public void createDirectTaskList(FrameLayout flContainerr, String s, String
            selStoreCode) {

        boolean isCounteractionOk = true;
        boolean isHDependencyOk = true;
        boolean isTaskDependencyOk = true;
        boolean isCategoryDependencyOk = true;
        if (pdbh != null && pdbh.tableExists("QUESTION_" + projectId) && pdbh.tableExists("DEPENDENCY_" + projectId)) {
            HashMap<String, SMCallcycle> callcyclesTask = new HashMap<>();
            callcyclesTask = CallcycleHelper.getUserLevelTaskDependencyCheck(projectId, selStoreCode, selStoreCode);

            SMCallcycle callcycle = callcyclesTask.get(selStoreCode);
            if (callcycle != null) {
                isCounteractionOk = callcycle.isCounteractionOk;
                isHDependencyOk = callcycle.isHDependencyOk;
                isTaskDependencyOk = callcycle.isTaskDependencyOk;
                isCategoryDependencyOk = callcycle.isCategoryDependencyOk;

                if (!isCounteractionOk) {
                    Toast.makeText(mCtx, "Counteraction not mapped properly! ", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!isHDependencyOk) {
                    Toast.makeText(mCtx, "HDependency not mapped properly! ", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!isTaskDependencyOk) {
                    Toast.makeText(mCtx, "Task Dependency not mapped properly! ", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!isCategoryDependencyOk) {
                    Toast.makeText(mCtx, "Category Dependency not mapped properly! ", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }

        String[] task = new String[]{s};
        if (s.contains("$")) {
            task = s.split("\\$");
        }

        baseForm.selStoreCode = selStoreCode;
        baseForm.buttonForClick = new PlexiceButton(mCtx);
        baseForm.buttonForClick.setStoreCode(selStoreCode);
        baseForm.mpCont.clear();
        baseForm.mpCont.put("Storecode", selStoreCode);
        String taskName = "";
        if (pdbh != null) {
            taskName = pdbh.getTaskNameFromTaskId(selStoreCode, projectId, task[0]);
        }

        ArrayList<String> tasks = new ArrayList<String>();
        for (int i = 0; i < task.length; i++) {
            tasks.add(task[i]);
        }

        Iterator iterator = baseForm.mpCont.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key.equalsIgnoreCase("Task1")) {
                iterator.remove();
            }
        }
        baseForm.buttonForClick.type = "DirectTask";
        baseForm.mpCont.put("Task2", taskName);
        baseForm.isMenuDirectList = true;
        baseForm.buttonForClick.containerName = "task1";
        baseForm.buttonForClick.containerValue = "task1";
        ArrayList<PlexiceObject> objects = baseForm.formBuilder.scrn.getPlexObjects();
        objects.get(0).dataListInputField = "task1";
        baseForm.formBuilder.scrn.plexObjects = objects;
        scrn.getPlexObjects().get(0).containerName = "task1";
        scrn.getPlexObjects().get(0).containerValue = "task1";
        Bundle bundle = new Bundle();
        // The ids reach the list twice: in the fragment's tasks argument and in baseForm.mpTasks
        // under Tasks.
        bundle.putStringArrayList("tasks", tasks);
        baseForm.mpTasks.put("Tasks", tasks);
        bundle.putBoolean("isMenuDirectList", true);
        fragment = new SMTaskListScreen(baseForm, flContainerr, projectsMenuScreenDelegate);
        fragment.setArguments(bundle);

        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(flContainerr.getId(), fragment);
        // The back-stack name becomes task1_<projectId>, the same form that
        // performScreenNavigation searches for on a back press in SM_TaskCategory.
        ft5.addToBackStack(scrn.getPlexObjects().get(0).containerName + "_" + projectId);
        AppData.getInstance().mainActivity.addedFragmentCount += 1;
        ft5.commit();
    }

    /**
     * Starts new-store capture. mpCont is cleared and NewStore is used as the store code.
     * SMResponseScreen gets true as its fourth argument, where the other callers here pass false.
     */
    public void createAddNewStoreScreen(FrameLayout flContainerr) {

        baseForm.mpCont.clear();
        baseForm.buttonForClick = new PlexiceButton(mCtx);
        baseForm.buttonForClick.setStoreCode("NewStore");
        baseForm.selStoreCode = "NewStore";
        baseForm.buttonForClick.type = "StoreCVStart";
        baseForm.buttonForClick.containerName = "task1";
        baseForm.buttonForClick.containerValue = "task1";
        baseForm.selectedTask = "";
        baseForm.mpCont.put("Storecode", "NewStore");
        fragment = new SMResponseScreen(baseForm, scrn, false, true);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(flContainerr.getId(), fragment);
        ft5.addToBackStack("NewStore");
        AppData.getInstance().mainActivity.addedFragmentCount += 1;
        ft5.commit();
    }

    /**
     * Shows the quiz as a dialog for a store. The QUIZ task is looked up for the store, and the
     * dialog appears only when that task has exactly one category named like the task itself
     * (ignoring case); otherwise nothing is shown. The dialog is not assigned to fragment.
     */
    public void createQuizScreen(String storecode,FrameLayout flContainerr) {

        baseForm.buttonForClick = new PlexiceButton(mCtx);
        baseForm.buttonForClick.setStoreCode(storecode);
        baseForm.selStoreCode = storecode;
        baseForm.mpCont.put("Storecode", storecode);
        ArrayList<Integer> listIntValues = new ArrayList<>();
        ArrayList<String> listStringValues = new ArrayList<>();
        baseForm.selectedTask = "Quiz";
        baseForm.buttonForClick.containerName = "task1";
        baseForm.buttonForClick.containerValue = "task1";
        baseForm.isQuizShowing = true;
        String task = AppData.getInstance().dbHelper.getTaskonType(baseForm.mpCont.get("Storecode"),projectId,"QUIZ");
        ArrayList<String> selectedCategory = AppData.getInstance().dbHelper.getCategoryName(baseForm.mpCont.get("Storecode"),projectId,task);
        if(selectedCategory!=null && selectedCategory.size() == 1 && selectedCategory.get(0).equalsIgnoreCase(task)){
            Iterator iterator = baseForm.mpCont.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (key.equalsIgnoreCase("Task2")) {
                    iterator.remove();
                }
            }
            baseForm.quizCompleted = false;

            FragmentTransaction ft5 = manager.beginTransaction();
            Fragment prev = manager.findFragmentByTag("SMFragmentQuiz");

            // A quiz dialog already shown under the same tag is dismissed first, so the old one
            // closes before the new one opens.
            if(prev!=null && prev.isAdded()){
                DialogFragment dialogFragment = (DialogFragment)prev;
                dialogFragment.dismiss();
            }
            ft5.addToBackStack(null);
            SMFragmentQuiz dialogFragment = SMFragmentQuiz.newInstance(1,baseForm,baseForm.smScreenManager.scrn,true);
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
            // show adds the dialog through ft5 and commits it, so popping the unnamed back-stack
            // entry removes the dialog.
            dialogFragment.show(ft5, "SMFragmentQuiz");
        }
    }

    /**
     * Opens the start-up questions. The storecode argument is used as the account id in the query
     * for today's call-cycle store and is then replaced by that store's code, so the query must
     * return a row. The screen is pushed only when the StartUpQuestion task has exactly one
     * category equal to its name.
     */
    public void createStartUpQuestionScreen(String storecode,FrameLayout flContainerr) {

        baseForm.buttonForClick = new PlexiceButton(mCtx);
        baseForm.buttonForClick.setStoreCode(storecode);
        baseForm.selStoreCode = storecode;
        // The argument is compared with fuseraccountid, and call_type is matched against TODAY
        // after upper-casing.
        SMCallcycle callcycle =
                CallcycleHelper.getSelectedCallcycleStore("SELECT storecode,latitude,longitude FROM CALLCYCLE_" + projectId +
                        " WHERE storecode LIKE '%' AND fuseraccountid=" + storecode + " AND UPPER(call_type)='" + "TODAY".toUpperCase() + "'");
        storecode= callcycle.storecode;
        baseForm.mpCont.put("Storecode", storecode);
        ArrayList<String> listStringValues = new ArrayList<>();
        baseForm.selectedTask = "StartUpQuestion";
        baseForm.buttonForClick.containerName = "task1";
        baseForm.buttonForClick.containerValue = "task1";
        String task = pdbh.getTaskonType(baseForm.mpCont.get("Storecode"),projectId,"StartUpQuestion");
        ArrayList<String> selectedCategory = pdbh.getCategoryName(baseForm.mpCont.get("Storecode"),projectId,task);
        if(selectedCategory!=null && selectedCategory.size() == 1 && selectedCategory.get(0).equalsIgnoreCase(task)){
            Iterator iterator = baseForm.mpCont.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (key.equalsIgnoreCase("Task2")) {
                    iterator.remove();
                }
            }
            FragmentTransaction ft5 = manager.beginTransaction();
            fragment  =  SMFragmentStartUpQue.newInstance(baseForm,baseForm.smScreenManager.scrn);
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
            ft5.addToBackStack("SMFragmentStartUpQue");
            ft5.replace(flContainerr.getId(), fragment);
            ft5.commit();
        }
    }

    /**
     * Visitor screen built with empty strings and false for its optional arguments; it is shown
     * without a back-stack entry.
     */
    public void createVisitorScreen(FrameLayout layout) {
        fragment = new SMVisitorScreen(baseForm, scrn, "", "", "", "", false, layout);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(layout.getId(), fragment);
        ft5.commit();
    }

    /**
     * Held only in a local variable, so fragment keeps pointing at the previous screen.
     */
    public void newLeaveRequest(FrameLayout ll, boolean isback) {
        SMFragmentNewLeave smFragmentNewLeave = new SMFragmentNewLeave(baseForm);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), smFragmentNewLeave);
        if (isback) {
            ft5.addToBackStack("NewLeave");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    /**
     * Forwards the refresh only when the current fragment is the order-tracking screen; otherwise
     * nothing happens. multiReload and multiSync below do the same for the call-cycle screen.
     */
    public void stockRefreshOP() {
        if (fragment instanceof SMOrderTrackingScreen) {
            ((SMOrderTrackingScreen) fragment).stockRefreshOP();
        }
    }

    public void multiReload() {
        if (fragment instanceof SMCallcycleScreen) {
            ((SMCallcycleScreen) fragment).multiReload();
        }
    }

    public void multiSync() {
        if (fragment instanceof SMCallcycleScreen) {
            ((SMCallcycleScreen) fragment).multiSync();
        }
    }

    public void startLeaveManagement(FrameLayout ll, boolean isback) {
        fragment = new SMLeaveManagementScreen(baseForm, scrn);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("Leave");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void startDayJourney(FrameLayout ll, boolean isback) {
        fragment = SMFrgamentDayJourney.newInstance(mCtx, baseForm);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("DayJourney");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void startMyVoice(FrameLayout ll, boolean isback) {
        fragment = SMFragmentMyVoice.newInstance(mCtx, baseForm);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        // selectedTask is set to MyVoice after the fragment is built but before the transaction is
        // committed.
        baseForm.selectedTask = "MyVoice";
        if (isback) {
            ft5.addToBackStack("MyVoice");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void startOpeningStock(FrameLayout ll, boolean isback) {
        fragment = new SMOpeningStockScreen(ll, baseForm, scrn);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("Openingstock");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void startSales(FrameLayout ll, boolean isback) {
        fragment = new SMSalesScreen(ll, baseForm, scrn);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("Sales");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }


    public void startReceipt(FrameLayout ll, boolean isback) {
        fragment = new SMReceiptScreen(ll, baseForm, scrn);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("Receipt");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void startStockSnap(FrameLayout ll, boolean isback) {
        fragment = new SMFragmentStockSummary(ll, baseForm, scrn);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("StockSnap");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;

        }
        ft5.commit();
    }

    public void startOtherMenu(FrameLayout ll, boolean isback) {
        // isback also goes to the grid screen's constructor, besides deciding the back-stack push.
        fragment = new SMMenuGridScreen(baseForm, scrn, isback);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            ft5.addToBackStack("Other Menu");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();

    }

    /**
     * Forwards the scan start only when the response screen is the current fragment.
     */
    public void startScanning() {
        if (fragment instanceof SMResponseScreen) {
            ((SMResponseScreen) fragment).startScanningSMResponseScreen();
        }
    }

    /**
     * When pushed to the back stack, credentials are reloaded and the selected store becomes the
     * user's account id. This happens after the fragment is constructed but before the transaction
     * is committed.
     */
    public void startStockTransfer(FrameLayout ll, boolean isback) {
        fragment = new SMCanonStockTransferScreen(ll, baseForm, scrn);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            getRealmObjects();
            baseForm.selStoreCode = mUserAccountId;
            ft5.addToBackStack("Stock Transfer");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void startCanonSalesReturn(FrameLayout ll, boolean isback) {
        fragment = new SMFragmentCanonSalesReturnScreen(baseForm, scrn);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            getRealmObjects();
            baseForm.selStoreCode = mUserAccountId;
            ft5.addToBackStack("CanonSalesEntry");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    public void startStockAlert(FrameLayout ll, boolean isback) {
        // Credentials are read whether or not isback is set, but the store code switches to the
        // account id only when it is.
        getRealmObjects();
        fragment = new SMSAMainFragment(baseForm, scrn);
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
        if (isback) {
            baseForm.selStoreCode = mUserAccountId;
            ft5.addToBackStack("STOREALERT");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;
        }
        ft5.commit();
    }

    /**
     * Opens the sales order summary for stock intake. isOtherTask picks which of the two boolean
     * flags is true: (false, true) when set and (true, false) otherwise. The screen is always
     * pushed as OpeningIntake with the counter raised.
     */
    public void createStockIntakeScreen(FrameLayout ll,boolean isOtherTask ) {
        if(isOtherTask){
            fragment = new SMSalesOrderSummaryScreen(baseForm, scrn,false,true, projectsMenuScreenDelegate);
        } else{
            fragment = new SMSalesOrderSummaryScreen(baseForm, scrn,true,false, projectsMenuScreenDelegate);
        }
        FragmentTransaction ft5 = manager.beginTransaction();
        ft5.replace(ll.getId(), fragment);
            ft5.addToBackStack("OpeningIntake");
            AppData.getInstance().mainActivity.addedFragmentCount += 1;

        ft5.commit();
    }
}
