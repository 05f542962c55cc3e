/*
 * Shows a store's tasks as a searchable RecyclerView. The list is either the top-level categories,
 * with assigned, completed and synced counts, or the second- or third-level tasks of a chosen
 * category. On resume the fragment reads the clicked form button to pick the level, loads rows
 * through the database helper, attaches completion status and writes status and hidden flags back
 * before refreshing the adapter. The fields selection, selectedTask and displayTask are shared
 * state: getItemCount, onBindViewHolder and the search filter all run the same test on them to
 * decide whether taskList or categoryList backs the rows. onCreateView must run before onResume,
 * because it sets the database helper, user name and project id that onResume's queries need.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDiskIOException;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.charts.utils.ColorTemplate;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMCategoryMaster;
import com.eldatec.smart.smart.data.model.SMCompletion;
import com.eldatec.smart.smart.data.model.SMDataListsDownloadedModel;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.BottomMenuObject;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Random;

/**
 * Acts as its own search listener, so text typed into the search view reaches onQueryTextChange,
 * which runs the adapter's filter over the current rows.
 */
public class SMTaskListScreen extends Fragment implements SearchView.OnQueryTextListener{
    private RecyclerView listCategory;
    private View rootView;
    private CategoryListAdapter categoryListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Second- or third-level rows shown while a category is open. The adapter keeps an unfiltered
     * copy, and publishResults replaces this field with the matches.
     */
    private ArrayList<SMQuestion> taskList = new ArrayList<>();
    /**
     * Top-level category rows; checkCompletion copies the counts into them and refreshCategoryList
     * drops the ones named as menu direct tasks.
     */
    private ArrayList<SMCategoryMaster> categoryList = new ArrayList<>();
    /**
     * Database helper behind every query and status write here; initVals takes the application's
     * shared helper only when this field is still null.
     */
    private PlexiceDBHelper pdbh;

    public BaseForm baseForm;
    /**
     * Store code read from the form's container map under the key Storecode; it scopes the list
     * queries, the status writes and the stock transfer refresh.
     */
    public String storecode = "";
    private String type = "";

    private String projectId = null;
    private String mUserAccountId;
    private String ticket = "null";
    public BaseForm bForm;
    public LanguageUtils languageUtils;

    private SearchView etTaskSearch;
    /**
     * Read only for StoreCVViewTask buttons, from the project's ViewTaskWithoutDependency setting
     * ("Yes" means true). It is passed to the list queries, except the queries filtered by tasks,
     * which pass true instead.
     */
    private boolean isViewTaskWithoutDependency = false;
    /**
     * Optional task2 values taken from the fragment arguments. When non-empty, category queries
     * get an extra IN clause that limits them to these values.
     */
    private ArrayList<String> tasks = new ArrayList<>();
    /**
     * Container level of the clicked button, such as task2 or task3, or null for store visit and
     * order buttons; null keeps the adapter on the top-level category list.
     */
    String selection;
    String selectedTask = null;
    /**
     * Column level the list shows, kept lower-case when taken from the screen object: task1, task2
     * or task3; it is mirrored into AppData so later screens can fall back to it.
     */
    String displayTask;
    ArrayList<PlexiceObject> plexiceObject;
    /**
     * Row style number from the project's TaskListType setting, default 2. The value 6 switches to
     * a one-column grid and repaints the main layout's background.
     */
    private int taskListType = 0;
    /**
     * Search text remembered across reloads; refreshCategoryList replays it through
     * onQueryTextChange once the lists are rebuilt, then clears it.
     */
    private String mSearchText = "";
    private LinearLayout llMain;
    private BottomMenuObject bottomMenuObject;
    private FrameLayout containerView;
    /**
     * True when the arguments mark this as a menu direct list; in that case refreshCategoryList
     * keeps the categories named in taskNames.
     */
    private boolean isMenuDirectList = false;
    /**
     * Category name used as the parent task for the second and third level queries; onResume sets
     * it from the button's container value.
     */
    String selectedCatergoryWiseTaskName;

    /**
     * Category names from the MenuDirectTaskList setting, split on $; refreshCategoryList removes
     * categories with these names from the normal list.
     */
    private String[] taskNames;
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate;
    private final static String SAVED_BUNDLE_TAG = "statesaved";
    private String mUserName;
    private StyleInitializer style;
    /**
     * Handles taps on bottom menu items by their numeric id: 101 sync, 102 sync refresh and 100
     * logout go to the delegate when one is set, 106 returns to the menu screens and 108 opens the
     * call cycle. Ids with no branch, the help item 103 among them, end in the toast.
     */
    private BottomMenuObject.BottomMenuObjectItemDelegate bottomMenuClickListener = new BottomMenuObject.BottomMenuObjectItemDelegate() {
        @Override
        public void chooseMenu(BottomMenuObject.BottomMenuObjectItem bottomMenuObjectItem) {
            if (bottomMenuObjectItem.getMenuID() == 101) {
                if (delegate != null)
                    delegate.syncHandler();
            }
            else if (bottomMenuObjectItem.getMenuID() == 102)
            {
                if (delegate != null)
                    delegate.syncRefreshHandler();
            }
            else if (bottomMenuObjectItem.getMenuID() == 100)
            {
                if (delegate != null)
                    delegate.logout();
            }
            else if (bottomMenuObjectItem.getMenuID() == 107) {
                // Home needs no action here
            }
            else if (bottomMenuObjectItem.getMenuID() == 106)
            {
                // The form is cleaned up before the redirect, so the menu screens do not open on
                // top of this form's state.
                AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                AppData.getInstance().mainActivity.reDirectToMenuScreens();
            }
            else if(bottomMenuObjectItem.getMenuID() == 108){
                AppData.getInstance().mainActivity.redirectToCallCycle();
            }
            else {
                Toast.makeText(getContext(), "No Click Assigned Yet", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Handles the bottom navigation view with the same ids as the menu delegate and adds help
     * (103), which opens help page "5". Home (107) and dashboard (106) act only when a delegate
     * was passed in.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavigationSelected =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    switch (item.getItemId()) {
                        case 103:{
                            AppData.getInstance().mainActivity.showHelpMenu("5");
                            break;
                        }
                        case 101:{
                            if (delegate != null)
                                delegate.syncHandler();
                            break;
                        }
                        case 102:{
                            if (delegate != null)
                                delegate.syncRefreshHandler();
                            break;
                        }
                        case 100:{
                            if (delegate != null)
                                delegate.logout();
                            break;
                        }
                        case 107:{
                            if (delegate != null) {
                                AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                            }
                            break;
                        }
                        case 106:{
                            if (delegate != null) {
                                AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                                AppData.getInstance().mainActivity.reDirectToMenuScreens();
                            }
                            break;
                        }
                        case 108:{
                            AppData.getInstance().mainActivity.redirectToCallCycle();
                            break;
                        }

                    }

                    // Returning true for every id, including unknown ones, marks the tapped item
                    // as selected in the navigation view.
                    return true;

                }
            };

    RealmResults<SMDataListsDownloadedModel> dlDownloadModels = null;

    /**
     * The framework recreates fragments through a public no-argument constructor. An instance
     * built this way has no form, so onResume sends the user back at once.
     */
    public SMTaskListScreen(){

    }
    /**
     * Stores the form and takes its project id only when that id is non-empty. It reads the first
     * screen's objects without null checks, and it calls setbase, so getBase returns this form.
     */
    public SMTaskListScreen(BaseForm baseForm_, FrameLayout containerView){

        this.baseForm = baseForm_;
        if (baseForm != null && baseForm.projectInfo != null){
            if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)){
                projectId = baseForm.projectInfo.projectId;
            }
        }
        // The first of these objects later supplies the column level (dataListInputField) used for
        // displayTask and for task type lookups while binding.
        plexiceObject = baseForm_.formBuilder.scrn.getPlexObjects();
        this.containerView = containerView;
        setbase(baseForm_);
    }

    /**
     * Variant used with a delegate for the sync, refresh and logout menu actions. Every form
     * lookup is null-guarded here, and setbase is not called, so getBase stays null for this path.
     */
    public SMTaskListScreen(BaseForm baseForm_, FrameLayout containerView,
                            ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate){

        this.baseForm = baseForm_;
        if (baseForm!=null) {
            if (baseForm.projectInfo != null){
                if (!TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
                    projectId = baseForm.projectInfo.projectId;
                }
            }
            if (baseForm.formBuilder != null && baseForm.formBuilder.scrn !=null)
                plexiceObject = baseForm.formBuilder.scrn.getPlexObjects();
        }
        this.containerView = containerView;
        this.delegate = delegate;
    }

    @Override
    public void onResume() {
        // The expiry and day-closure checks run first, on every return to this screen.
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.checkAppExpiry();
            AppData.getInstance().mainActivity.checkDayClosure();
        }
        // Without a form the screen cannot resolve its project or store, so it backs out. The rest
        // of the method still runs, and its form-dependent steps are null-guarded.
        if (baseForm == null) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            } else {
                AppData.getInstance().mainActivity.onBackPressed();
            }
        }

        // Clears the form's options menu and bottom menu each time the screen comes back.
        initMenu();

        if (baseForm != null) {
            // The store code is read before callSMSTOCKTRANSFER, which needs it for the delete and
            // refresh calls.
            if (baseForm.mpCont != null && baseForm.mpCont.containsKey("Storecode")) {
                storecode = baseForm.mpCont.get("Storecode");
                baseForm.hideKeyboard();
            }
        }

        callSMSTOCKTRANSFER();

        if (baseForm != null) {
            if (baseForm.buttonForClick != null) {

                // Store visit start, end, view task and Order buttons show the top-level list, so
                // selection becomes null. Any other button passes its container value, for example
                // task2, as the level to open.
                if (baseForm.buttonForClick.type != null && (baseForm.buttonForClick.type.equalsIgnoreCase("StoreCVStart")
                        || baseForm.buttonForClick.type.equalsIgnoreCase("StoreCVEnd")
                        || baseForm.buttonForClick.type.equalsIgnoreCase("StoreCVViewTask")
                        || baseForm.buttonForClick.type.equalsIgnoreCase("Order"))) {
                    selection = null;
                } else {
                    selection = baseForm.buttonForClick.containerValue;
                }

                if (baseForm.buttonForClick.type != null && (baseForm.buttonForClick.type.equalsIgnoreCase("StoreCVStart") || baseForm.buttonForClick.type.equalsIgnoreCase("StoreCVEnd")
                        || baseForm.buttonForClick.type.equalsIgnoreCase("StoreCVViewTask") || baseForm.buttonForClick.type.equalsIgnoreCase("Order"))) {
                    selection = null;
                } else if (baseForm.buttonForClick.type != null && baseForm.buttonForClick.type.equalsIgnoreCase("DirectTask2")) {
                    plexiceObject.get(0).dataListInputField = "task2";
                } else {
                    // For other buttons the form's selected task becomes the parent task, and a
                    // non-empty one is also kept in AppData as a fallback for later resumes.
                    selectedTask = baseForm.selectedTask;
                    if (TextUtils.isNotEmpty(baseForm.selectedTask)) {
                        AppData.getInstance().selectedTask = baseForm.selectedTask;
                    }
                }
            }
        }

        // Order buttons always show task1. Otherwise the level comes from the first screen object,
        // lower-cased and mirrored to AppData, and with no screen object the AppData value is
        // reused.
        if (baseForm != null && baseForm.buttonForClick != null && baseForm.buttonForClick.type != null && baseForm.buttonForClick.type.equalsIgnoreCase("Order")) {
            displayTask = "task1";
            AppData.getInstance().displayTask = "task1";
        } else if (plexiceObject != null && plexiceObject.get(0) != null) {
            displayTask = plexiceObject.get(0).dataListInputField.toLowerCase();
            AppData.getInstance().displayTask = plexiceObject.get(0).dataListInputField.toLowerCase();
        } else {
            displayTask = AppData.getInstance().displayTask;
        }

        // An empty selectedTask falls back to the task stored in AppData on an earlier pass.
        if (TextUtils.isEmpty(selectedTask)) {
            selectedTask = AppData.getInstance().selectedTask;
        }

        // A tasks argument replaces the list from initVals; the argument is read again here
        // because onResume also runs after onCreateView on later returns.
        if (getArguments() != null && getArguments().containsKey("tasks")) {
            tasks = getArguments().getStringArrayList("tasks");

        }
        // With both a task filter and already loaded categories, the screen shows task1 and clears
        // the form's menu direct task flag.
        if (tasks.size() >0 && categoryList.size()>0) {
            displayTask = "task1";
            if (baseForm != null) baseForm.isMenuDirectTask = false;
        }
        // Categories are loaded only when the list is empty, so later resumes keep the rows
        // already on screen until checkCompletion reloads them.
        if (categoryList.size() == 0) {
            if (projectId != null) {
                if (tasks.size() > 0 && displayTask.equalsIgnoreCase("task1")) {
                    selectedTask = null;
                    // Builds a quoted, comma-separated SQL list and doubles each single quote:
                    // tasks ["A", "B's"] gives 'A', 'B''s'.
                    String taskIds = "";
                    for (int i = 0; i < tasks.size(); i++) {
                        if (i == 0)
                            taskIds += ("'" + String.valueOf(tasks.get(i)).replace("'", "''") + "'");
                        else
                            taskIds += (", '" + String.valueOf(tasks.get(i)).replace("'", "''") + "'");
                    }
                    // With that example the extra clause is " AND task2 in ('A', 'B''s') ", added
                    // to the category query with the dependency flag forced to true.
                    String addQuery = " AND task2 in (" + taskIds + ") ";
                    categoryList = pdbh.getCategoryForQuestionMaster(projectId, storecode,
                            "", selection, selectedTask,
                            !TextUtils.isNotEmpty(displayTask) ? AppData.getInstance().displayTask : displayTask, true, addQuery);
                } else
                    categoryList = pdbh.getCategoryForQuestionMaster(projectId, storecode,
                            "", selection, selectedTask,
                            !TextUtils.isNotEmpty(displayTask) ? AppData.getInstance().displayTask : displayTask, isViewTaskWithoutDependency, "");
            }else{
                // Without a project id no query can run, so the screen backs out.
                AppData.getInstance().mainActivity.onBackPressed();
            }
        }


        // Task1 containers: a menu direct task opened by a Task button uses the remembered
        // category name as its parent and flags the form as a direct list; any other Task1 button
        // remembers selectedTask as that name.
        if (baseForm != null && baseForm.buttonForClick != null
                && baseForm.buttonForClick.containerValue != null && baseForm.buttonForClick.containerValue.equalsIgnoreCase("Task1")) {

            if (baseForm.isMenuDirectTask && "Task".equalsIgnoreCase(baseForm.buttonForClick.type) ) {

                selectedTask = selectedCatergoryWiseTaskName;
                baseForm.isMenuDirectList = true;

            } else {
                selectedCatergoryWiseTaskName = selectedTask;
            }
        }
        // Task2 containers record the selected task as the form's level 2 task, which the third
        // level queries take as their second-level key.
        if (baseForm != null && baseForm.buttonForClick != null && baseForm.buttonForClick.containerValue != null && baseForm.buttonForClick.containerValue.equalsIgnoreCase("Task2")) {
            baseForm.level2Task = selectedTask;
            selectedCatergoryWiseTaskName = selectedTask;
        }
        // Task3 containers take their parent category name from the form's selected task.
        if (baseForm != null && baseForm.buttonForClick != null && baseForm.buttonForClick.containerValue != null && baseForm.buttonForClick.containerValue.equalsIgnoreCase("Task3")) {
            selectedCatergoryWiseTaskName = baseForm.selectedTask;
        }
        // A second-level list is titled with the parent task1 name from the container map,
        // checking the key Task1 before task1. When neither is set, it uses the form's selected
        // name.
        if (baseForm != null && selection != null && selectedTask != null && displayTask.equalsIgnoreCase("task2")) {
            if (TextUtils.isNotEmpty(baseForm.mpCont.get("Task1"))){
                baseForm.setScreenDes(baseForm.mpCont.get("Task1"));
            }else{
                if (TextUtils.isNotEmpty(baseForm.mpCont.get("task1"))){
                    baseForm.setScreenDes(baseForm.mpCont.get("task1"));
                }else{
                    baseForm.setScreenDes(baseForm.selectedName);
                }
            }
            checkCompletionforCategories();
        } else if (baseForm != null && selection != null && selectedTask != null && displayTask.equalsIgnoreCase("task3")) {
            if (TextUtils.isNotEmpty(baseForm.mpCont.get("Task2"))){
                baseForm.setScreenDes(baseForm.mpCont.get("Task2"));
            }else{
                baseForm.setScreenDes(baseForm.mpCont.get("task2"));
            }
            checkCompletionforCategories();
        } else {
            // The top-level list shows the selected name only when the form displays an icon;
            // otherwise it shows the screen's own description.
            if (baseForm != null) {
                if (TextUtils.isNotEmpty(baseForm.selectedName) && baseForm.isIconShowing)
                    baseForm.setScreenDes(baseForm.selectedName);
                else
                    baseForm.setScreenDes(baseForm.formBuilder.scrn.description);
            }
            // The top-level path reloads the categories with their counts, whatever onResume
            // loaded above.
            checkCompletion();
        }
        // The activity is forced back to portrait on each resume, as onCreateView also does.
        AppData.getInstance().mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onResume();
    }

    /**
     * Runs a one-off refresh of the STOCKTRANSFER store master when the activity has asked for
     * one.
     */
    private void callSMSTOCKTRANSFER() {
        if (AppData.getInstance().mainActivity.isStartDownloadStockTransfer) {
            // The request flag is cleared before the network check, so an offline attempt shows
            // the toast and is not retried on the next resume.
            AppData.getInstance().mainActivity.isStartDownloadStockTransfer = false;
            if (NetworkUtil.getConnectivityStatus(requireActivity()) == NetworkUtil.TYPE_CONNECTED) {
                ArrayList<String> listNames = new ArrayList<>();
                listNames.add("STOCKTRANSFER");
                // Deletes the cached STOCKTRANSFER rows for this project and store first, so the
                // refresh below replaces them instead of adding to them.
                QuestionResponseHelper.deleteMastersOnReload(projectId, "STOCKTRANSFER", storecode);
                SMSyncManager.getInstance(getContext()).refreshStoreMasters(projectId, true, storecode, listNames);
            } else {
                Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The setup order matters: initVals sets pdbh and projectId, which initfags queries.
     * styleScreen sets style, which setRecyclerAdapter reads when taskListType is 6.
     * setRecyclerAdapter ends by binding whatever lists exist at this point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sm_screen_tasklist,container,false);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        initViews();
        getRealmObjects();
        initVals();
        initfags();
        styleScreen(rootView);
        setRecyclerAdapter();
        initMenu();

        return rootView;
    }

    /**
     * Colours the root view and the search icon from the shared style map. Color.parseColor throws
     * IllegalArgumentException when a stored colour string is not a valid colour.
     */
    private void styleScreen(View view){
        style = StyleInitializer.getInstance(getActivity());

        String bgColorString = style.getStyles().get("BackgroundColor").trim();
        int bgColor = Color.parseColor(bgColorString);
        view.setBackgroundColor(bgColor);

        ImageView imageView = view.findViewById(R.id.img_search);
        String iconColorString = style.getStyles().get("PrimaryColor").trim();
        int iconColor = Color.parseColor(iconColorString);
        imageView.setImageTintList(ColorStateList.valueOf(iconColor));
    }

    private void initViews(){
        listCategory = (RecyclerView) rootView.findViewById (R.id.lst_task);
        llMain =  rootView.findViewById(R.id.ll_main);
        etTaskSearch =  rootView.findViewById(R.id.et_task_search);
    }

    /**
     * Reads the user id and user name from the rows with Id 1 in the local Realm store. The Realm
     * instance is closed in finally on every path.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {
                // Any failure, including a missing row, lands in the catch. The user fields then
                // keep their previous values, null on first use, and later queries receive that.
                AuthDetailModel authDetailModel = realm1.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                mUserAccountId = String.valueOf(authDetailModel.getUserId());
                UserCredentials userCredentials = realm1.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                mUserName = userCredentials.getUsername();

            });
        }  catch (Exception e2) {
            // user details stay unset
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Sets up the data-side state: the database helper, the argument flags, the store code, the
     * project id, the language, the toolbar title and the search view.
     */
    private void initVals() {
        ((PlexiceActivity)getActivity()).getSupportActionBar().show();
        // An existing helper is kept, so a second call does not replace it with the application's
        // instance.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        Bundle args = getArguments();
        if (args != null){
            if (args.containsKey("isMenuDirectList")) {
                isMenuDirectList = getArguments().getBoolean("isMenuDirectList");
            }
            if (args.containsKey("tasks")) {
                tasks = getArguments().getStringArrayList("tasks");
            }
        }else{
            // Without arguments any task filter left from an earlier pass is cleared, so queries
            // are no longer limited by it.
            tasks.clear();
        }
        categoryListAdapter = new CategoryListAdapter();

        if(baseForm != null) {
            // Unlike onResume, this reads Storecode without checking that the key exists, so a
            // missing key leaves storecode null.
            storecode = baseForm.mpCont.get("Storecode");
        }

        // A missing project id is taken from AppData. When AppData has none either, the form's
        // project id fills both places, so later screens see the same project.
        if(TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)){
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            }else{
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        languageUtils = new LanguageUtils(getActivity());
        // Loads the project's Tasklist texts through the helper before the toolbar title below is
        // looked up.
        languageUtils.setLanguage(projectId, "Tasklist", pdbh);

        // The toolbar caption is the project's TaskList/toolbar message, with "Task List" passed
        // as the default text.
        AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("TaskList","toolbar","Task List", projectId));

        etTaskSearch.setQueryHint(getString(R.string.menu_search));
        // The search view starts without focus, so no keyboard opens when the screen appears.
        etTaskSearch.setFocusable(false);

        etTaskSearch.setOnQueryTextListener(this);

    }

    /**
     * Reads the project's per-screen flags from its TYPE_ table; nothing is read when that table
     * does not exist, and the defaults stay in force.
     */
    private void initfags() {
        if (baseForm != null && baseForm.buttonForClick != null && baseForm.buttonForClick.type != null && baseForm.buttonForClick.type.equalsIgnoreCase("StoreCVViewTask")) {
            if (projectId != null && !TextUtils.isEmpty(projectId) && pdbh.tableExists("TYPE_" + projectId)) {
                isViewTaskWithoutDependency = pdbh.gettypemasterstring(projectId, "ViewTaskWithoutDependency", "No").equalsIgnoreCase("Yes");
            }
        }

        if (projectId != null && !TextUtils.isEmpty(projectId) && pdbh.tableExists("TYPE_" + projectId)) {
            // Integer.parseInt throws NumberFormatException when the stored TaskListType is not a
            // whole number; an absent value becomes 2.
            taskListType = Integer.parseInt(pdbh.gettypemasterstring(projectId, "TaskListType", "2"));
            String direct_Task = pdbh.getMenuDirectTaskstring(projectId, "MenuDirectTaskList", "");
            if (TextUtils.isNotEmpty(direct_Task)) {
                // A value such as "Audit$Stock" becomes ["Audit", "Stock"]; a value without $
                // becomes a one-element array.
                if (direct_Task.contains("$"))
                    taskNames = direct_Task.split("\\$");
                else {
                    taskNames = new String[]{direct_Task};
                }
            }
        }
    }

    /**
     * Empties the form's options menu and its menu object, then hands the empty menu to the
     * activity and removes the bottom menu, so items left by an earlier form do not stay visible.
     */
    private void initMenu(){
        if(baseForm != null) {
            if(baseForm.mainMenu != null) {
                baseForm.mainMenu.clear();
            }

            if(baseForm.menuObject != null) {
                baseForm.menuObject.clear();
                if (AppData.getInstance().mainActivity != null) {
                    AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                    AppData.getInstance().mainActivity.removeBottomMenu();
                }
            }
        }
    }

    /**
     * Row style 6 uses a one-column grid and repaints the main layout, so style must already be
     * set by styleScreen. All other styles use a vertical linear list.
     */
    public void setRecyclerAdapter(){

        if (taskListType == 6){
            mLayoutManager = new GridLayoutManager(getActivity(),1);
            String bgColorString = style.getStyles().get("BackgroundColor").trim();
            int bgColor = Color.parseColor(bgColorString);
            llMain.setBackgroundColor(bgColor);
        }
        else{
            mLayoutManager = new LinearLayoutManager(getContext());
        }
        listCategory.setLayoutManager(mLayoutManager);
        listCategory.setItemAnimator(new DefaultItemAnimator());
        refreshCategoryList();
    }

    /**
     * Rebinds the adapter to the current lists after a reload.
     */
    public void refreshCategoryList() {
        listCategory.removeAllViews();
        // hide the tasks configured as menu direct tasks
        if (categoryList.size() > 0 && taskNames != null && taskNames.length > 0 && !isMenuDirectList) {
            try {
                ListIterator<SMCategoryMaster> iterator = categoryList.listIterator();
                while (iterator.hasNext()) {
                    SMCategoryMaster category = iterator.next();
                    for (String taskName : taskNames) {
                        if (category.itemName.trim().equalsIgnoreCase(taskName.trim())) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The adapter is set again and given the current lists as its unfiltered copies, so a
        // later filter searches the freshly loaded rows.
        listCategory.setAdapter(categoryListAdapter);
        categoryListAdapter.setTaskListbk(taskList);
        categoryListAdapter.setCategoryListbk(categoryList);
        categoryListAdapter.notifyDataSetChanged();
        // A search left over from before the reload is applied to the new rows, then cleared so it
        // is replayed only once.
        if (TextUtils.isNotEmpty(mSearchText)) {
            onQueryTextChange(mSearchText);
            mSearchText = "";
        }
        ((PlexiceActivity) getActivity()).bottomNavigationView.getVisibility();
    }

    /**
     * Reloads the top-level categories and copies each one's assigned, completed and synced counts
     * from the completion map, which is keyed by category name. Then it writes hidden status for
     * the listed names and refreshes the list.
     */
    private int checkCompletion() {
        HashMap<String, SMCompletion> compStatus = pdbh.getCompStatusForTasks(mUserName, storecode, projectId);
        // The list is cleared first; with no project id it stays empty, and the hidden-status list
        // below contains only ''.
        categoryList.clear();
        String itemNames = "";
        if (projectId != null) {
            if (tasks.size() > 0) {
                selectedTask = null;
                String taskIds = "";
                for (int i = 0; i < tasks.size(); i++) {
                    if (i == 0)
                        taskIds += ("'" + String.valueOf(tasks.get(i)).replace("'", "''") + "'");
                    else
                        taskIds += (", '" + String.valueOf(tasks.get(i)).replace("'", "''") + "'");
                }
                String addQuery = " AND task2 in (" + taskIds + ") ";
                // The parent task and selection are passed as null here, so this query always
                // returns first-level categories at the displayTask column.
                categoryList = pdbh.getCategoryForQuestionMaster(projectId, storecode,
                        "", null, null,
                        TextUtils.isNotEmpty(displayTask) ? displayTask : AppData.getInstance().displayTask, true, addQuery);
            } else {
                categoryList = pdbh.getCategoryForQuestionMaster(projectId, storecode,
                        "", null, null,
                        TextUtils.isNotEmpty(displayTask) ? displayTask : AppData.getInstance().displayTask, isViewTaskWithoutDependency, "");
            }
        }
        for (SMCategoryMaster category : categoryList) {
            String itemName = category.itemName;
            // A category with no completion entry gets zero counts, which onBindViewHolder shows
            // as pending.
            SMCompletion completion = compStatus.get(itemName);
            if (completion != null) {
                category.agCount = completion.s_total;
                category.coCount = completion.s_completed;
                category.syCount = completion.s_synced;
            } else {
                category.agCount = 0;
                category.coCount = 0;
                category.syCount = 0;
            }
            // Each name is quoted with single quotes doubled, and the trailing '' closes the last
            // comma: names X and Y give 'X','Y',''.
            itemNames += "'" + String.valueOf(itemName).replace("'", "''") + "',";
        }
        itemNames += "''";
        // Hidden status is written twice with the same name list, once with true and once with
        // false.
        pdbh.updateTaskHiddenStatus(projectId, mUserName, storecode, itemNames, true);
        pdbh.updateTaskHiddenStatus(projectId, mUserName, storecode, itemNames, false);
        refreshCategoryList();
        return 2;
    }

    /**
     * Loads the second- or third-level tasks under the current parent. Each task's completion
     * status is attached for binding and written to the reference table, then the category hidden
     * flags are updated and the list refreshed. The work runs only when the outer type is neither
     * Tab001 nor contains _CCS001, both compared case-insensitively.
     */
    private void checkCompletionforCategories() {
        taskList.clear();
        HashMap compStatus = new HashMap<>();
        if (!type.equalsIgnoreCase("Tab001") && !type.toUpperCase(Locale.ENGLISH).contains("_CCS001")) {
            String categoryTaskName;
            // The parent name comes from the remembered category name when selection is task2 or
            // task3. Otherwise it is selectedTask, or the task saved in AppData, and in those two
            // cases it is also stored as the form's main task.
            if (selection != null && selection.equalsIgnoreCase("task2")) {
                categoryTaskName = selectedCatergoryWiseTaskName;
            } else if (selection != null && selection.equalsIgnoreCase("task3")) {
                categoryTaskName = selectedCatergoryWiseTaskName;
            } else if (TextUtils.isNotEmpty(selectedTask)) {
                categoryTaskName = selectedTask;
                baseForm.main_task = categoryTaskName;
            } else {
                categoryTaskName = AppData.getInstance().selectedTask;
                baseForm.main_task = AppData.getInstance().selectedTask;
            }
            // Statuses are first fetched per category under the main task. The third-level case
            // below replaces them with the task2 status map.
            compStatus = pdbh.getCompStatusForCategories(mUserName, storecode, projectId, baseForm.main_task);
            if (TextUtils.isEmpty(displayTask)) {
                displayTask = AppData.getInstance().displayTask;
            }
            // Third-level display reached from a task2 or task3 container: when the database
            // reports no task3 values for this level 2 task, the screen drops back to task2 rows.
            // Otherwise it loads the third-level rows keyed by both the level 2 task and the main
            // task.
            if (selection != null && (selection.equalsIgnoreCase("task2") || selection.equalsIgnoreCase("task3"))
                    && displayTask.equalsIgnoreCase("task3")) {
                compStatus = pdbh.getCompStatusForCategoriesTask2(mUserName, storecode, projectId, baseForm.main_task);
                if (displayTask.equalsIgnoreCase("task3")) {
                    if (isTask3NullOrEmpty(projectId, storecode, baseForm.level2Task, baseForm.main_task)) {
                        displayTask = "task2";
                        taskList = pdbh.getCategoryListFromQuestionMaster(projectId, storecode, baseForm.main_task,
                                ticket, displayTask, isViewTaskWithoutDependency);
                    } else {
                        taskList = pdbh.getCategoryListFromQuestionMasterlevel3(projectId, storecode,
                                baseForm.level2Task, baseForm.main_task, ticket, displayTask, isViewTaskWithoutDependency);
                    }
                }
            } else if (selection != null && selection.equalsIgnoreCase("task2")) {
                taskList = pdbh.getCategoryListFromQuestionMaster(projectId, storecode, baseForm.main_task,
                        ticket, displayTask, isViewTaskWithoutDependency);
            } else if (selection != null && selection.equalsIgnoreCase("task3") && displayTask.equalsIgnoreCase("task2")) {
                taskList = pdbh.getCategoryListFromQuestionMaster(projectId, storecode, baseForm.main_task,
                        ticket, displayTask, isViewTaskWithoutDependency);
            } else if (selection != null && selection.equalsIgnoreCase("task3")) {
                taskList = pdbh.getCategoryListFromQuestionMasterlevel3(projectId, storecode,
                        baseForm.level2Task, baseForm.main_task, ticket, displayTask, isViewTaskWithoutDependency);
            } else {
                taskList = pdbh.getCategoryListFromQuestionMaster(projectId, storecode, selectedTask,
                        ticket, displayTask, isViewTaskWithoutDependency);
            }

            // Each task is turned into a reference row for the status table, and its id is
            // collected for the hidden-status update.
            ListIterator<SMQuestion> iterator = taskList.listIterator();
            String taskIds = "";
            while (iterator.hasNext()) {
                SMQuestion question = iterator.next();
                taskIds += "'" + String.valueOf(question.taskId).replace("'", "''") + "',";
                SMReferenceTable referenceTable = new SMReferenceTable();
                referenceTable.setProjectid(projectId);
                referenceTable.setUserId(mUserName);
                referenceTable.setStoreCode(storecode);
                // The reference row's task1 is the parent name worked out above, or selectedTask
                // when that name is empty.
                if (TextUtils.isEmpty(categoryTaskName)) {
                    referenceTable.setTask1(selectedTask);
                } else {
                    referenceTable.setTask1(categoryTaskName);
                }
                referenceTable.setTaskId(question.taskId);
                // third level lists are keyed by task3, the others by task id
                Object statusKey;
                if (selection != null && (selection.equalsIgnoreCase("task2") || selection.equalsIgnoreCase("task3"))
                        && displayTask.equalsIgnoreCase("task3")) {
                    statusKey = question.task3;
                } else {
                    statusKey = question.taskId;
                }
                SMCompletion completion = (SMCompletion) compStatus.get(statusKey);
                if (completion != null) {
                    // Without a completion entry a task is stored with status "2" and zero
                    // completed items; the third status is always written as "0".
                    referenceTable.setStatus("" + completion.getCategoryCmpStatus());
                    referenceTable.setChStatus(String.valueOf(completion.getS_completed()));
                } else {
                    referenceTable.setStatus("2");
                    referenceTable.setChStatus("0");
                }
                referenceTable.setThStatus("0");
                // The entry, possibly null, is attached to the task so onBindViewHolder can read
                // its counts without another query.
                question.completion = completion;
                try {
                    pdbh.updateCompletionStatus(referenceTable, mUserName);
                } catch (SQLiteDiskIOException e) {
                    e.printStackTrace();
                }
            }
            // The id list is closed with an empty quoted value as in checkCompletion: ids T1 and
            // T2 give 'T1','T2',''.
            taskIds += "''";
            String mainTask = TextUtils.isEmpty(categoryTaskName) ? baseForm.main_task : baseForm.main_task;
            // Category hidden flags are written twice for the main task with the same id list,
            // with true and then with false.
            pdbh.updateCategoryHiddenStatus(projectId, storecode, mainTask, taskIds, true, mUserName);
            pdbh.updateCategoryHiddenStatus(projectId, storecode, mainTask, taskIds, false, mUserName);
            refreshCategoryList();
        }
    }

    /**
     * Asks the helper whether the given level 2 task under the main task has no task3 values;
     * checkCompletionforCategories uses the answer to drop back to a second-level list.
     */
    private boolean isTask3NullOrEmpty(String projectId, String storecode, String level2Task, String mainTask) {
        return pdbh.isTask3NullOrEmpty(projectId, storecode, level2Task, mainTask);
    }

    /**
     * Adapter for both row kinds. It reads the fragment's selection, selectedTask and displayTask
     * to choose between taskList and categoryList, and keeps unfiltered copies of both lists for
     * search.
     */
    private class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.MyViewHolder> implements Filterable {

        private static final String TAG = "CategoryListAdapter";
        /**
         * Looks up every row view once. Views missing from the chosen layout come back as null,
         * which is why the binding code null-checks some of them.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout llCategoryItem, ll_main_category_item;
            public MaterialCardView cv_main;
            public View colorCompletion;
            public ImageView imgCompletion, imgNext, imgSpecialModule;
            public Drawable defaultIcon;
            public int defaultIconVisibility;
            public TextView txtTaskName, txtSubTaskCount, txtsynced;
            public MyViewHolder(View view) {
                super(view);

                colorCompletion = view.findViewById(R.id.view_indicator);
                imgCompletion = (ImageView)view.findViewById(R.id.img_completion);
                imgSpecialModule = (ImageView)view.findViewById(R.id.img_special_mod);
                // The layout's own icon and visibility are saved so that a recycled row can be
                // reset before it gets another row's icon.
                if (imgSpecialModule != null) {
                    defaultIcon = imgSpecialModule.getDrawable();
                    defaultIconVisibility = imgSpecialModule.getVisibility();
                }
                imgNext = (ImageView)view.findViewById(R.id.img_nxt);
                txtTaskName = (TextView) view.findViewById(R.id.tv_category_title);
                txtSubTaskCount = (TextView) view.findViewById(R.id.tv_questions_count);
                txtsynced = (TextView) view.findViewById(R.id.tv_synced);
                llCategoryItem = (LinearLayout) view.findViewById(R.id.ll_category_item);
                ll_main_category_item = (LinearLayout) view.findViewById(R.id.ll_main_category_item);
                cv_main = (MaterialCardView) view.findViewById(R.id.cv_main);
            }
        }

        /**
         * Row style read in onCreateViewHolder and used while binding to choose animations, badges
         * and colours; it shadows the fragment's field of the same name.
         */
        private int type = 0;
        /**
         * Unfiltered copies that the filter searches and that an empty query restores;
         * refreshCategoryList resets them after each reload.
         */
        private ArrayList<SMQuestion> taskListbk = new ArrayList<>();

        public void setTaskListbk(ArrayList<SMQuestion> taskListbk) {
            this.taskListbk = taskListbk;
        }

        public void setCategoryListbk(ArrayList<SMCategoryMaster> categoryListbk) {
            this.categoryListbk = categoryListbk;
        }

        private ArrayList<SMCategoryMaster> categoryListbk = new ArrayList<>();

        /**
         * Returns a fresh filter on each call. Android runs performFiltering off the main thread
         * and publishResults on it.
         */
        public Filter getFilter() {

            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    FilterResults filterResults = new FilterResults();
                    // Matching is a case-insensitive substring test, so "pro" matches "Promo".
                    // Task rows are matched on their task1 text and categories on their item name.
                    if (TextUtils.isNotEmpty(charSequence)) {
                        // The same selection, selectedTask and displayTask test as getItemCount
                        // decides which unfiltered list is searched.
                        if(selection != null && selectedTask != null && (displayTask.equalsIgnoreCase("task2") || displayTask.equalsIgnoreCase("task3"))) {
                            ArrayList<SMQuestion> tempList = new ArrayList<>();
                            for (SMQuestion category : taskListbk) {
                                if(category.task1.toUpperCase().contains(charSequence.toString().toUpperCase())) {
                                    tempList.add(category);
                                }
                            }

                            filterResults.values = tempList;
                            filterResults.count = tempList.size();

                        }else{

                            ArrayList<SMCategoryMaster> tempList = new ArrayList<>();
                            for (SMCategoryMaster category : categoryListbk) {
                                if(category.itemName.toUpperCase().contains(charSequence.toString().toUpperCase())) {
                                    tempList.add(category);
                                }
                            }

                            filterResults.values = tempList;
                            filterResults.count = tempList.size();
                        }
                    } else {
                        if(selection != null && selectedTask != null && (displayTask.equalsIgnoreCase("task2") || displayTask.equalsIgnoreCase("task3"))) {

                            filterResults.count = taskListbk.size();
                            filterResults.values = taskListbk;
                        }else {

                            filterResults.count = categoryListbk.size();
                            filterResults.values = categoryListbk;
                        }
                    }
                    return filterResults;

                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults results) {
                    // The matches replace the fragment's displayed list, while the unfiltered
                    // copies stay as they were, so widening the query finds the hidden rows again.
                    if(selection != null && selectedTask != null && (displayTask.equalsIgnoreCase("task2") || displayTask.equalsIgnoreCase("task3"))) {
                        taskList = (ArrayList<SMQuestion>) results.values;
                    }else {
                        categoryList = (ArrayList<SMCategoryMaster>) results.values;
                    }
                    // The applied text is kept so a reload can replay it through
                    // refreshCategoryList.
                    mSearchText = charSequence != null ? charSequence.toString() : "";
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

            View itemView;
            // The row style is read from the project settings on every new holder, with 2 as the
            // default. Styles 1 to 6 have their own layouts, and any other number uses the plain
            // task_list_item layout.
            type = Integer.parseInt(pdbh.gettypemasterstring(projectId,"TaskListType","2"));

            switch (type){
                case 1:{
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.task_list_item_type1, parent, false);
                    break;
                }
                case 2:{
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.task_list_item_type2, parent, false);
                    break;
                }
                case 3:{
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.task_list_item_type3, parent, false);
                    break;
                }
                case 4:{
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.task_list_item_type4, parent, false);
                    break;
                }
                case 5:{
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.task_list_item_type5, parent, false);
                    break;
                }
                case 6:{
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.task_list_item_type6, parent, false);
                    break;
                }
                default:{
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.task_list_item, parent, false);
                    break;
                }
            }
            return new MyViewHolder(itemView);
        }

        /**
         * Fills one row: it resets the icon, applies the style's animation or tint, and reads
         * name, counts and icon from the task or category at this position. It then wires the
         * click listener and colours the row as pending or completed.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Recycled rows are reset to the layout's own icon first, so a row without an icon
            // does not show the previous row's image.
            if (holder.imgSpecialModule != null) {
                holder.imgSpecialModule.setImageDrawable(holder.defaultIcon);
                holder.imgSpecialModule.setVisibility(holder.defaultIconVisibility);
            }
            // Style 6 cards slide in from alternate sides: even positions from the right and odd
            // positions from the left.
            if (type == 6){
                if (position % 2 == 0) {
                    holder.cv_main.setAnimation(Utils.inFromRightAnimation());

                } else {
                    holder.cv_main.setAnimation(Utils.inFromLeftAnimation());

                }
            }
            else{
                // Style 2 tints the default icon by position: positions 0 to 4 use palette entries
                // 0 to 4, and 5 to 9 reuse them (position 7 gets entry 2). Later even rows get a
                // random entry 0 to 9 and odd rows 9 minus one, so the palette needs at least ten
                // colours.
                if (type == 2){
                    holder.imgSpecialModule.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.task_list_default));
                    if (position < 5) {
                        holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position]));
                    } else if (position < 10) {
                        holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position - 5]));
                    } else {
                        if (position % 2 == 0) {
                            int pos = new Random().nextInt(10);
                            holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[pos]));
                        } else {
                            int pos = new Random().nextInt(10);
                            holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[9 - pos]));
                        }
                    }
                }
            }
            // The synced badge starts hidden and is shown again only for completed, fully synced
            // style 2 rows.
            if (holder.txtsynced != null) {
                holder.txtsynced.setVisibility(View.GONE);
            }

            // A row stays hidden unless its position exists in the list that backs this level.
            int assigned = 0, completed = 0, s_synced = 0;
            boolean isTaskFound = false;
            String val = null;

            // Second-level rows take their label, counts and icon from the task at this position.
            // Counts are zero when no completion entry was attached.
            if(selection != null && selectedTask != null && (displayTask.equalsIgnoreCase("task2") )) {
                if (position < taskList.size()) {
                    SMQuestion obj = taskList.get(position);
                    val = obj.displayCategory;
                    assigned = obj.completion != null ? obj.completion.assigned : 0;
                    completed = obj.completion != null ? obj.completion.completed : 0;
                    s_synced=obj.completion != null ? obj.completion.s_synced : 0;
                    isTaskFound = true;

                    if (!TextUtils.isEmpty(obj.icon) && !obj.icon.equalsIgnoreCase("NO")) {
                        // An icon value may hold one name per level separated by |; second-level
                        // rows use the second name, so "a.png|b.png" gives b.png. Fewer than two
                        // names leave the icon invisible.
                        if (obj.icon.contains("|")) {
                            String[] icons = obj.icon.split("\\|");

                            if (icons.length >= 2) {
                                // Icon names are file names relative to the standard photo folder.
                                Uri imgUri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos() + icons[1]));
                                if (imgUri != null) {
                                    holder.imgSpecialModule.setVisibility(View.VISIBLE);
                                    holder.imgSpecialModule.setImageURI(imgUri);
                                    if (position < 5) {
                                        holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position]));
                                    } else if (position < 10) {
                                        holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position - 5]));
                                    } else {
                                        if (position % 2 == 0) {
                                            int pos = new Random().nextInt(10);
                                            holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[pos]));
                                        } else {
                                            int pos = new Random().nextInt(10);
                                            holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[9 - pos]));
                                        }
                                    }
                                }else{
                                    holder.imgSpecialModule.setVisibility(View.INVISIBLE);
                                }
                            }else{
                                holder.imgSpecialModule.setVisibility(View.INVISIBLE);
                            }
                        }else{
                            Uri imgUri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos() + obj.icon));
                            if (imgUri != null) {
                                holder.imgSpecialModule.setVisibility(View.VISIBLE);
                                holder.imgSpecialModule.setImageURI(imgUri);
                                if (position < 5) {
                                    holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position]));
                                } else if (position < 10) {
                                    holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position - 5]));
                                } else {
                                    if (position % 2 == 0) {
                                        int pos = new Random().nextInt(10);
                                        holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[pos]));
                                    } else {
                                        int pos = new Random().nextInt(10);
                                        holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[9 - pos]));
                                    }
                                }
                            }else{
                                holder.imgSpecialModule.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }else{
                // Third-level rows read the same fields as second-level ones but take the third
                // |-separated icon name and need at least three names to show it.
                if(selection != null && selectedTask != null && displayTask.equalsIgnoreCase("task3")) {
                    if (position < taskList.size()) {
                        SMQuestion obj = taskList.get(position);
                        val = obj.displayCategory;
                        assigned = obj.completion != null ? obj.completion.assigned : 0;
                        completed = obj.completion != null ? obj.completion.completed : 0;
                        s_synced = obj.completion != null ? obj.completion.s_synced : 0;
                        isTaskFound = true;

                        if (!TextUtils.isEmpty(obj.icon) && !obj.icon.equalsIgnoreCase("NO")) {
                            if (obj.icon.contains("|")) {
                                String[] icons = obj.icon.split("\\|");

                                if (icons.length >= 3) {
                                    Uri imgUri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos() + icons[2]));
                                    if (imgUri != null) {
                                        holder.imgSpecialModule.setVisibility(View.VISIBLE);
                                        holder.imgSpecialModule.setImageURI(imgUri);
                                        if (position < 5) {
                                            holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position]));
                                        } else if (position < 10) {
                                            holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position - 5]));
                                        } else {
                                            if (position % 2 == 0) {
                                                int pos = new Random().nextInt(10);
                                                holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[pos]));
                                            } else {
                                                int pos = new Random().nextInt(10);
                                                holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[9 - pos]));
                                            }
                                        }
                                    }else{
                                        holder.imgSpecialModule.setVisibility(View.INVISIBLE);
                                    }
                                }else{
                                    holder.imgSpecialModule.setVisibility(View.INVISIBLE);
                                }
                            }else{
                                Uri imgUri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos() + obj.icon));
                                if (imgUri != null) {
                                    holder.imgSpecialModule.setVisibility(View.VISIBLE);
                                    holder.imgSpecialModule.setImageURI(imgUri);
                                    if (position < 5) {
                                        holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position]));
                                    } else if (position < 10) {
                                        holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position - 5]));
                                    } else {
                                        if (position % 2 == 0) {
                                            int pos = new Random().nextInt(10);
                                            holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[pos]));
                                        } else {
                                            int pos = new Random().nextInt(10);
                                            holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[9 - pos]));
                                        }
                                    }

                                }else{
                                    holder.imgSpecialModule.setVisibility(View.INVISIBLE);
                                }
                            }

                        }
                    }
                }else {
                    // Top-level rows read the category at this position with the counts copied in
                    // by checkCompletion. A plain icon name is used as given, and a |-separated
                    // one uses its first part.
                    SMCategoryMaster obj = categoryList.get(position);
                    val = obj.itemName;
                    assigned = obj.agCount;
                    completed = obj.coCount;
                    s_synced = obj.syCount;
                    Log.d(TAG,"Category : "+val);
                    isTaskFound = true;
                    if (!TextUtils.isEmpty(obj.icon) && !obj.icon.equalsIgnoreCase("NO")) {
                        if (obj.icon.contains("|")) {
                            String[] icons = obj.icon.split("\\|");

                            if (icons.length > 0) {
                                Uri imgUri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos() + icons[0]));
                                if (imgUri != null) {
                                    holder.imgSpecialModule.setVisibility(View.VISIBLE);
                                    holder.imgSpecialModule.setImageURI(imgUri);
                                    if (position < 5) {
                                        holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position]));
                                    } else if (position < 10) {
                                        holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position - 5]));
                                    } else {
                                        if (position % 2 == 0) {
                                            int pos = new Random().nextInt(10);
                                            holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[pos]));
                                        } else {
                                            int pos = new Random().nextInt(10);
                                            holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[9 - pos]));
                                        }
                                    }
                                }else{
                                    holder.imgSpecialModule.setVisibility(View.INVISIBLE);
                                }
                            }else{
                                holder.imgSpecialModule.setVisibility(View.INVISIBLE);
                            }
                        }else{
                            Uri imgUri = Uri.fromFile(new File(Define.getLocationOfStandardPhotos() + obj.icon));
                            if (imgUri != null) {
                                holder.imgSpecialModule.setVisibility(View.VISIBLE);
                                holder.imgSpecialModule.setImageURI(imgUri);
                                if (position < 5) {
                                    holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position]));
                                } else if (position < 10) {
                                    holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[position - 5]));
                                } else {
                                    if (position % 2 == 0) {
                                        int pos = new Random().nextInt(10);
                                        holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[pos]));
                                    } else {
                                        int pos = new Random().nextInt(10);
                                        holder.imgSpecialModule.setBackgroundTintList(ColorStateList.valueOf(ColorTemplate.SMART_COLORS[9 - pos]));
                                    }
                                }
                            }else{
                                holder.imgSpecialModule.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                }
            }

            // Rows whose position has no backing item are collapsed in the else branch below.
            if (isTaskFound) {
                if (!TextUtils.isEmpty(val)){
                    holder.txtTaskName.setText(val);
                    holder.txtTaskName.setTag(val);
                    holder.llCategoryItem.setTag(val);
                    // The task type is looked up by row name at the first screen object's level.
                    // Rows with an empty name skip the lookup and reuse the previous row's value.
                    chkTask = pdbh.getTaskType(projectId, mUserName, storecode,
                            val, plexiceObject.get(0).dataListInputField.toLowerCase());
                }
                holder.llCategoryItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (baseForm != null){
                            holder.txtTaskName.setOnClickListener(baseForm.formBuilder.btnClickListener);
                        }
                    }
                });

                // The form's button listener handles taps on both the row and the title. It
                // replaces the listener set just above, and the row's name is stored in the view
                // tags.
                if(baseForm != null) {
                    holder.llCategoryItem.setOnClickListener(baseForm.formBuilder.btnClickListener);
                    holder.txtTaskName.setOnClickListener(baseForm.formBuilder.btnClickListener);
                }

                // A row is pending when fewer items are completed than assigned, or when either
                // count is zero. Assigned 4 and completed 2 is pending, 0 and 0 is pending, and 4
                // and 4 goes on to the next checks.
                if (assigned > completed || assigned == 0 || completed == 0) {
                    if (chkTask != null) {
                        chkTask.toString().trim().equalsIgnoreCase("Tab001");
                    }
                    switch (type){
                        case 1:{
                            holder.colorCompletion.setBackgroundColor(getResources().getColor(R.color.raw_red));
                            break;
                        }
                        case 2:{
                            holder.txtSubTaskCount.setText(R.string.pending);
                            holder.cv_main.setForeground(ContextCompat.getDrawable(getContext(),R.drawable.ripple_background));
                            holder.txtSubTaskCount.setTextColor(Color.WHITE);
                            holder.txtSubTaskCount.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.button_grey)));
                            holder.imgSpecialModule.setBackground(getResources().getDrawable(R.drawable.shape_circle));
                            break;
                        }
                        case 3:{
                            holder.imgSpecialModule.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_shape5_raw_red));
                            holder.llCategoryItem.setBackgroundColor(getResources().getColor(R.color.raw_red_alpha50));
                            break;
                        }
                        case 6:{
                            holder.colorCompletion.setBackground(getResources().getDrawable(R.drawable.shape_circle_red));
                            break;
                        }
                        default:{
                            holder.colorCompletion.setBackgroundColor(getResources().getColor(R.color.raw_red));
                            break;
                        }
                    }
                }
                else if (chkTask != null && (chkTask.toString().trim().equalsIgnoreCase("DD_Dtab_Sale")
                        || chkTask.toString().trim().equalsIgnoreCase("DD_Dtab_Sign"))) {
                    // these task types stay shown as pending even when completed
                    pdbh.gettypemasterstring(projectId, "TicketCount_DD_Dtab_Sign", "No").equalsIgnoreCase("Yes");
                    switch (type){
                        case 2:{
                            holder.txtSubTaskCount.setText(R.string.pending);
                            holder.cv_main.setForeground(ContextCompat.getDrawable(getContext(),R.drawable.ripple_background));
                            holder.txtSubTaskCount.setTextColor(Color.WHITE);
                            holder.txtSubTaskCount.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.button_grey)));
                            holder.imgSpecialModule.setBackground(getResources().getDrawable(R.drawable.shape_circle));
                            break;
                        }
                        case 3:{
                            holder.imgSpecialModule.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_shape5_raw_red));
                            holder.llCategoryItem.setBackgroundColor(getResources().getColor(R.color.raw_red_alpha50));
                            break;
                        }
                        case 6:{
                            holder.colorCompletion.setBackground(getResources().getDrawable(R.drawable.shape_circle_red));
                            break;
                        }
                        default:{
                            holder.colorCompletion.setBackgroundColor(getResources().getColor(R.color.raw_red));
                            break;
                        }
                    }
                }
                else{
                    // All other completed rows get the green variant of their style.
                    switch (type){
                        case 1:{
                            holder.colorCompletion.setBackgroundColor(getResources().getColor(R.color.green1));
                            break;
                        }
                        case 2:{
                            holder.cv_main.setForeground(ContextCompat.getDrawable(getContext(),R.drawable.ripple_background));
                            holder.txtSubTaskCount.setText(R.string.completed);

                            // Style 2 shows the synced badge only when every completed item has
                            // been synced: completed 4 and synced 4 shows it, and synced 3 does
                            // not. The completed label is then moved to the top of its parent.
                            if (s_synced >= completed){
                                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.gravity = Gravity.TOP;
                                holder.txtSubTaskCount.setLayoutParams(params);
                                holder.txtsynced.setVisibility(View.VISIBLE);
                                holder.txtsynced.setText(R.string.synced);
                                holder.txtsynced.setTextColor(Color.WHITE);
                                holder.txtsynced.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.green1)));

                                holder.txtsynced.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_sync_small), null, null, null);
                            }

                            holder.txtSubTaskCount.setTextColor(Color.WHITE);
                            holder.txtSubTaskCount.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.green1)));
                            holder.imgSpecialModule.setBackground(getResources().getDrawable(R.drawable.shape_circle));
                            break;
                        }
                        case 3:{
                            holder.imgSpecialModule.setBackground(getResources().getDrawable(R.drawable.rounded_rectangle_shape5_green));
                            holder.llCategoryItem.setBackgroundColor(getResources().getColor(R.color.green1_alpha50));
                            break;
                        }
                        case 6:{
                            holder.colorCompletion.setBackground(getResources().getDrawable(R.drawable.shape_circle_green));
                            break;
                        }
                        default:{
                            holder.colorCompletion.setBackgroundColor(getResources().getColor(R.color.green1));
                            break;
                        }
                    }
                }
            } else {
                // The row is collapsed along with its title and indicator.
                holder.llCategoryItem.setVisibility(View.GONE);
                holder.txtTaskName.setVisibility(View.GONE);
                holder.colorCompletion.setVisibility(View.GONE);
            }
        }

        /**
         * Task type of the most recently bound named row, shared by all rows and overwritten on
         * each bind.
         */
        private String chkTask;

        @Override
        public int getItemCount() {
            if(selection != null && selectedTask != null && (displayTask.equalsIgnoreCase("task2") || displayTask.equalsIgnoreCase("task3"))) {
                return taskList.size();
            }else
                return categoryList.size();
        }
    }

    /**
     * Returning false leaves submit handling to the search view; filtering happens as the text
     * changes.
     */
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        if (TextUtils.isNotEmpty(s)) {
            categoryListAdapter.getFilter().filter(s);
            mSearchText = s;
        } else {
            if (isResumed()) {
                categoryListAdapter.getFilter().filter("");
            }
        }
        // Returning false leaves the search view's default behaviour for text changes in place.
        return false;
    }

    public View getFragmentView() {
        return rootView;
    }
    /**
     * Stores the form that getBase returns, kept apart from baseForm, which the rest of the screen
     * uses.
     */
    public void setbase(BaseForm bForm) {
        this.bForm = bForm;

    }

    public BaseForm getBase()
    { return bForm; }

    /**
     * Builds the screen's four bottom menu items with ids 107, 106, 101 and 103 in positions 1 to
     * 4. Each uses the alternate icon set when the activity's icon flag is set, and the menu is
     * then attached to the activity.
     */
    private void initBottomMenu() {
        boolean isCastrolIconSet = AppData.getInstance().mainActivity.isCastrolIconSet;
        bottomMenuObject = new BottomMenuObject();
        bottomMenuObject.clear();
        BottomMenuObject.BottomMenuObjectItem bottomMenuObjectItem = null;
        bottomMenuObjectItem = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.home), bottomMenuClickListener, 107, isCastrolIconSet ? R.drawable.ic_menu_home_set2 : R.drawable.ic_menu_home, 1, false);
        bottomMenuObject.addMenuItem(bottomMenuObjectItem);
        bottomMenuObjectItem = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.dashboard), bottomMenuClickListener, 106, isCastrolIconSet ? R.drawable.ic_menu_dashboard_set2 : R.drawable.ic_menu_dashboard, 2, false);
        bottomMenuObject.addMenuItem(bottomMenuObjectItem);
        bottomMenuObjectItem = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.sync), bottomMenuClickListener, 101, isCastrolIconSet ? R.drawable.ic_menu_sync_set2 : R.drawable.ic_menu_sync, 3, false);
        bottomMenuObject.addMenuItem(bottomMenuObjectItem);
        bottomMenuObjectItem = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.help), bottomMenuClickListener, 103, isCastrolIconSet ? R.drawable.ic_menu_help_set2 : R.drawable.ic_menu_help, 4, false);
        bottomMenuObject.addMenuItem(bottomMenuObjectItem);
        // This calls the variant with false, so building the menu does not trigger another build.
        setBottomMenuForActivity();
    }

    public void setBottomMenuForActivity() {

        setBottomMenuForActivity(false);
    }

    /**
     * Passing true rebuilds the four items first. With a running activity, each non-popup item
     * gets the shared delegate, and the navigation view gets the selection listener.
     */
    public void setBottomMenuForActivity(boolean menuhide) {
        if (menuhide) {
            initBottomMenu();
        }
        if (AppData.getInstance().mainActivity != null) {
            if (bottomMenuObject != null && bottomMenuObject.menuList != null && bottomMenuObject.menuList.size() > 0) {
                for (int i = 0; i < bottomMenuObject.menuList.size(); i++) {
                    // Popup items keep their own delegates; the navigation listener is set again
                    // for each non-popup item, with the same result every time.
                    if (!bottomMenuObject.menuList.get(i).isPopupMenu()) {
                        ((PlexiceActivity) getActivity()).bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavigationSelected);
                        bottomMenuObject.menuList.get(i).setMenuObjectItemDelegate(bottomMenuClickListener);
                    }
                }
            }
        }
    }
}
