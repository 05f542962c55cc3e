/*
 * Shows a two-column grid of store-level menu entries for the selected store and project, and
 * opens the screen each entry points to. On view creation the fragment reads the signed-in user
 * from Realm and resolves the project id and the per-store menu flag. It then checks Realm
 * download metadata for each required data list. Missing lists are downloaded through
 * SMSyncManager, and the grid is built once a completed GenericDownloadEvent arrives on the
 * EventBus; if nothing is missing the grid is built at once. The inner adapter binds each
 * EMUMenuMaster row and routes taps to a screen by menu type, while the bottom-menu and navigation
 * listeners handle home, sync, reload and help.
 */
package com.eldatec.smart.empowerment.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.ItemStoreinfoBinding;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.empowerment.helpers.EMUMapMasterHelper;
import com.eldatec.smart.empowerment.model.EMUMenuMaster;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;
import com.eldatec.smart.smart.ui.screens.SMFragmentGapActionScreen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.BottomMenuObject;
import com.eldatec.smart.ui.screen.ProjectsMenuScreen;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The three-argument constructor is the only one that stores baseForm, scrn and delegate, and
 * onResume, the download logic and navigation all read those fields.
 */
public class EMUMenuScreen extends Fragment {
    private BaseForm baseForm;
    private Screen scrn;
    private static final String TAG = "EMUMenuScreen ";
    private ViewGroup fragmentView;
    private RecyclerView rvMenus;
    private StyleInitializer styles;
    /**
     * Starts as an empty list, so setupAdapter does nothing until prepaireListData replaces it
     * with rows from the menu master table.
     */
    private ArrayList<EMUMenuMaster> lstMenus = new ArrayList<>();
    private String projectId;
    private PlexiceDBHelper db;
    private BottomMenuObject bottomMenuObject;
    /**
     * Filled by getRealmObjects; the reload handlers test it for emptiness to decide whether the
     * user details must be read again before building cached report paths.
     */
    private String mUserAccountId;
    private String mUserName;
    private String mUserDisplayName;
    /**
     * May be null; every sync and logout call through it is guarded.
     */
    private ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate;
    /**
     * Set by initVals to true only when the project's "emuMenuMasterStoreLevel" type master is
     * "Yes", which switches the menu query to a per-store filter and adds EMUMENUMASTER to the
     * required downloads. It stays null until initVals runs, and downloadRequiredMasters unboxes
     * it.
     */
    private Boolean emuMenuMaster;

    public EMUMenuScreen() {
    }

    public EMUMenuScreen(BaseForm form, Screen screen) {
    }

    public EMUMenuScreen(BaseForm baseForm, Screen scrn, ProjectsMenuScreen.ProjectsMenuScreenDelegate delegate) {
        this.baseForm = baseForm;
        // Clears any task chosen on an earlier visit, so a report id is only set again when an
        // html menu entry is tapped.
        this.baseForm.selectedTask = null;
        // The project id is taken from the form only when it is non-empty; otherwise initVals
        // falls back to the globally selected project.
        if (baseForm !=null && baseForm.projectInfo !=null && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            this.projectId = baseForm.projectInfo.projectId;
        this.scrn = scrn;
        this.delegate = delegate;
    }

    public static EMUMenuScreen newInstance(BaseForm baseForm,Screen screen) {
        EMUMenuScreen fragment = new EMUMenuScreen(baseForm,screen);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registers before the download check below, so a completion event posted by the sync
        // manager is received by GenericDownloadEvent; onDestroyView unregisters to match.
        EventBus.getDefault().register(this);
        fragmentView = (ViewGroup) inflater.inflate(R.layout.fragment_emumenu_screen, container, false);
        initViews(fragmentView);
        styleScreen(fragmentView);
        // Order matters: the user name is read before any reference rows are inserted. initVals
        // must also run before downloadRequiredMasters, because that method needs projectId and
        // the emuMenuMaster flag.
        getRealmObjects();
        initVals();
        downloadRequiredMasters();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((PlexiceActivity) getActivity()).toolbar.setTitle(scrn.description);
        // Rebuilds the form's command menu on every resume, then hands it to the main activity and
        // hides the bottom menu while this screen is shown.
        initMenu();
        if (AppData.getInstance().mainActivity!=null){
            AppData.getInstance().mainActivity.setMenu(this.baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Reads the user id, display name and user name from the single Realm rows with Id 1 inside
     * one transaction. If either row is missing or any read fails, the exception is swallowed and
     * fields not yet assigned keep their previous values.
     */
    public void getRealmObjects(){
        Realm checkedRealm = null;
        try {
            checkedRealm = Realm.getDefaultInstance();
            checkedRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    AuthDetailModel loginResponse = realm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();
                    mUserAccountId = String.valueOf(loginResponse.getUserId());
                    mUserDisplayName = loginResponse.getDisplayName();
                    UserCredentials credentials = realm.where(UserCredentials.class).equalTo("Id",1).findFirst();
                    mUserName = credentials.getUsername();
                }
            });
        } catch (Exception e) {

        }
        finally
        {
            // The Realm instance is closed in every path, including when the transaction throws.
            if(checkedRealm != null)
            {
                checkedRealm.close();
            }
        }

    }

    private void initViews(View view) {
        rvMenus = view.findViewById(R.id.lstStores);
    }

    /**
     * Both menus are cleared first, so repeated calls from onResume and the download event never
     * stack duplicate commands 1028 and 1002.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        baseForm.addCommand(1028);
        baseForm.addCommand(1002);
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
    }

    private void initVals() {
        // Keeps an already-set helper and otherwise uses the app-wide one.
        db = this.db != null ? this.db : AppData.getInstance().dbHelper;
        // Resolution order for projectId: the value from the constructor, then
        // AppData.selectedProjectId, then the form's project info. In the last case the value is
        // also written back to AppData, so a later screen finds it there. For example, with no
        // constructor value and an empty global value, a form project "P7" sets both fields to
        // "P7".
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else
                projectId = AppData.getInstance().selectedProjectId;
        }
        // Defaults to "No" when the type master has no entry, so per-store menus are off unless
        // "Yes" is found in any letter case.
        String status = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "emuMenuMasterStoreLevel", "No");
        emuMenuMaster = status.equalsIgnoreCase("Yes")? true: false;
    }

    public void prepaireListData() {
        // When the project's menu master table does not exist yet, lstMenus is left unchanged and
        // the grid stays empty.
        if (AppData.getInstance().dbHelper.tableExists("EMUMENUMASTER_" + projectId)) {
            // In per-store mode, single quotes in the store code are doubled so it stays one SQL
            // literal; a code like AB'1 becomes AB''1. Both queries keep only STORE rows ordered
            // by sortorder.
            if (emuMenuMaster)
                lstMenus = EMUMapMasterHelper.getMenuMaster(db, projectId, " WHERE upper(type)='STORE' and upper(storecode)='"+String.valueOf(baseForm.selStoreCode).replace("'", "''")+"' order by sortorder ");
            else
                lstMenus = EMUMapMasterHelper.getMenuMaster(db, projectId, " WHERE upper(type)='STORE' order by sortorder ");
        }
    }

    /**
     * Decides whether the grid can be built now or must wait for a download. Only the single
     * selected store code is checked and passed on.
     */
    private void downloadRequiredMasters(){

        ArrayList<String> storeCode = new ArrayList<>();
        String code = baseForm.selStoreCode;
        storeCode.add(code);
        ArrayList<String> listName = new ArrayList<>();
        listName.add("EMUSTOREACTIVITY");
        listName.add("QUESTION");
        listName.add("DEPENDENCY");
        listName.add("LANGUAGEMASTER");
        listName.add("STOCK");
        listName.add("STORECV");
        listName.add("EMUSUMMARY");
        listName.add("EMUHISTORY");
        listName.add("EMUDETAILS");
        listName.add("EMUGAPACTION");
        // EMUMENUMASTER is only needed when menus are filtered per store, so it is requested only
        // in that mode.
        if(emuMenuMaster)
            listName.add("EMUMENUMASTER");
        ArrayList<String> toDownloadStoreList = new ArrayList<>();
        Realm checkReam = Realm.getDefaultInstance();
        try {
            for (String masterName : listName) {
                // A list counts as present only when a metadata row exists for this project, list
                // name and store with Complete set to true. A partial or failed earlier download
                // therefore triggers a new download.
                long Count = checkReam.where(SMDataListMetaDetail.class).equalTo("ProjectId", projectId).equalTo("DatalistName", masterName).equalTo("Storecode", storeCode.get(0)).equalTo("Complete", true).count();
                if (Count == 0)
                    toDownloadStoreList.add(masterName);
            }
        } catch (Exception ignored) {

        } finally {
            if (checkReam != null)
                checkReam.close();
        }
        // When anything is missing, the grid is not built here; GenericDownloadEvent builds it
        // after the sync manager reports completion. The false flag differs from the reload
        // handlers, which pass true.
        if (toDownloadStoreList.size() > 0)
            SMSyncManager.setInstance(new SMSyncManager(getActivity())).initStoreMastersDownloading(projectId, storeCode, false, toDownloadStoreList);
        else {
            prepaireListData();
                setupAdapter();
        }
    }

    private void setupAdapter() {
        // An empty or null list leaves the RecyclerView without an adapter rather than showing an
        // empty grid.
        if (lstMenus != null && lstMenus.size() > 0) {
            StoreStatusAdapter adapter = new StoreStatusAdapter(getActivity(), lstMenus);
            RecyclerView.LayoutManager manager = new GridLayoutManager(getActivity(), 2);
            rvMenus.setLayoutManager(manager);
            rvMenus.setItemAnimator(new DefaultItemAnimator());
            rvMenus.setAdapter(adapter);
        }
    }


    /**
     * Runs on the main thread because it rebuilds views. Only a Complete status acts, so other
     * statuses leave the screen as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(final GenericDownloadEvent obj) {
        if (obj.getStatus() == SyncStatusType.Complete) {
            initMenu();
            // Re-reads the project id and the per-store flag before querying, since the download
            // may have created the menu master table that prepaireListData depends on.
            initVals();
            prepaireListData();
                setupAdapter();
                // Reference rows and HTML reports are only prepared once: this happens only when
                // the event's project has a QUESTION table, no reference record exists yet for the
                // event's store, and at least one mandatory master row exists for that store.
                if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + obj.getProjectId())) {
                    if (!AppData.getInstance().dbHelper.isReferenceRecAvail(obj.getStoreCode(), String.valueOf(obj.getProjectId()))) {
                        if (QuestionResponseHelper.isMandatoryMasterDownloaded(String.valueOf(obj.getProjectId()), " WHERE storecode= '" + String.valueOf(obj.getStoreCode()).replace("'", "''") + "' limit 1")) {
                            insertTaskCategoriesInReferenceTable(obj.getStoreCode(), String.valueOf(obj.getProjectId()));
                            // HTML generation runs off the main thread for the fragment's current
                            // store and project. Mode 2 is limited to html store menu entries and
                            // mode 1 has no extra filter. Each call has its own try, so a failure
                            // in the first still lets the second run.
                            new AsyncTask<Void, Void, Void>() {

                                @Override
                                protected void onPostExecute(Void aVoid) {
                                    super.onPostExecute(aVoid);
                                }

                                @Override
                                protected Void doInBackground(Void... voids) {
                                    try {
                                        SMSyncManager.setInstance(new SMSyncManager(getActivity())).getHtmlForInserts(baseForm.selStoreCode, String.valueOf(projectId), 2, " AND UPPER(type) = 'STORE' AND menutype = 'html' ");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // Reuses the instance installed by setInstance in the call
                                        // above.
                                        SMSyncManager.getInstance(getActivity()).getHtmlForInserts(baseForm.selStoreCode, String.valueOf(projectId), 1, "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }
                            }.execute();
                        }
                    }
                }
        }
    }

    /**
     * Uses mUserName as filled by getRealmObjects, so the reference rows are tied to the signed-in
     * user.
     */
    private void insertTaskCategoriesInReferenceTable(String StoreCode, String ProjectId) {
        AppData.getInstance().dbHelper
                .insertReferenceTable(mUserName, StoreCode, ProjectId);
    }

    private class StoreStatusAdapter extends RecyclerView.Adapter<StoreStatusAdapter.MyViewHolder> {
        private static final String TAG = "StoreStatusAdapter";
        /**
         * Holds the same list object passed in, not a copy.
         */
        private ArrayList<EMUMenuMaster> mDataSet;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ItemStoreinfoBinding binding;

            public MyViewHolder(ItemStoreinfoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public StoreStatusAdapter(Context ctx, ArrayList<EMUMenuMaster> dataSet) {
            mDataSet = dataSet;
        }

        @Override
        public int getItemCount() {
            return mDataSet.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHolder vh;
            ItemStoreinfoBinding binding = ItemStoreinfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            vh = new MyViewHolder(binding);
            return vh;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            final EMUMenuMaster menuItem = mDataSet.get(position);
            holder.binding.txtCol1.setText(menuItem.getMenuname());

            String menuIcon = menuItem.getIcon();
            // A built-in icon matched by menu name takes precedence. The icon field is only used
            // when it is non-empty and the name has no built-in icon. When both are absent, the
            // image is cleared with a null drawable.
            Drawable icon = getIconFromName(menuItem.getMenuname());
            if (!TextUtils.isEmpty(menuIcon) && icon == null) {
                // strip the file extension to get the drawable resource name
                if (menuItem.getIcon().contains(".")) {
                    // Cuts at the first dot, so "store_cv.png" becomes "store_cv" and "a.b.png"
                    // becomes "a".
                    menuIcon = menuIcon.substring(0, menuIcon.indexOf("."));
                }
                // Looked up as a drawable in the main activity's package; Resources.getIdentifier
                // returns 0 when no resource has that name.
                int id = holder.binding.vwImg.getResources().getIdentifier("drawable/" + menuIcon, null, AppData.getInstance().mainActivity.getPackageName());
                holder.binding.vwImg.setImageResource(id);
            } else {
                holder.binding.vwImg.setImageDrawable(icon);
                // Removes any tint so built-in icons show their own colours.
                holder.binding.vwImg.setImageTintList(null);
            }

            holder.binding.llItemContainer.setOnClickListener(view -> {
                naviagateToScreen(menuItem);
            });
            // A TextView must be selected for marquee scrolling to run on long names.
            holder.binding.txtCol1.setSelected(true);
        }

        private int generateRandomColor() {
            Random random = new Random();
            return Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));

        }

        /**
         * Records the tapped name as the form's selected module, then dispatches on menu type,
         * ignoring case; types not listed below do nothing. Each opened screen replaces the form's
         * layout container, is pushed on the back stack, and increments the main activity's
         * fragment count before the commit.
         */
        private void naviagateToScreen(EMUMenuMaster menuItem) {
            baseForm.selectedModule = menuItem.getMenuname();

            if (menuItem.getMenuType().equalsIgnoreCase("html")) {
                // An html entry needs a non-empty report id; otherwise only a toast is shown and
                // no screen opens.
                if (!TextUtils.isEmpty(menuItem.getReportid())) {
                    if (menuItem.getReportid()!=null && menuItem.getReportid().length()>0)
                        baseForm.selectedTask = menuItem.getReportid();
                    // Orientation defaults to 10 and is replaced by the entry's orientation parsed
                    // as an integer when one is set.
                    int scrOrientation = 10;
                    if (!TextUtils.isEmpty(menuItem.getOrientation()))
                        scrOrientation = Integer.parseInt(menuItem.getOrientation());
                    baseForm.smScreenManager.fragment = new EMUWebViewScreen(baseForm, baseForm.smScreenManager.scrn, scrOrientation);
                    FragmentTransaction fragmentTran = baseForm.smScreenManager.manager.beginTransaction();
                    fragmentTran.replace(baseForm.layout.getId(), baseForm.smScreenManager.fragment);
                    fragmentTran.addToBackStack("MenuView");
                    AppData.getInstance().mainActivity.addedFragmentCount++;
                    fragmentTran.commit();
                } else {
                    Toast.makeText(getActivity(), "Report not Available", Toast.LENGTH_SHORT).show();
                }
            }
            else if (menuItem.getMenuType().equalsIgnoreCase("storeactivity")){
                baseForm.smScreenManager.fragment = new EMUStoreActivity(baseForm, baseForm.smScreenManager.scrn);
                FragmentTransaction fragmentTran = baseForm.smScreenManager.manager.beginTransaction();
                fragmentTran.replace(baseForm.layout.getId(), baseForm.smScreenManager.fragment);
                fragmentTran.addToBackStack("MenuView");
                AppData.getInstance().mainActivity.addedFragmentCount++;
                fragmentTran.commit();
            }
            else if (menuItem.getMenuType().equalsIgnoreCase("storegallery")){
                // The gallery reads the store activity table, so it is only opened once that table
                // exists for the project; otherwise the user is asked to reload.
                if (db.tableExists("EMUSTOREACTIVITY_"+projectId)) {
                    baseForm.smScreenManager.fragment = new EMUGalleryScreen(baseForm, baseForm.smScreenManager.scrn);
                    FragmentTransaction fragmentTran = baseForm.smScreenManager.manager.beginTransaction();
                    fragmentTran.replace(baseForm.layout.getId(), baseForm.smScreenManager.fragment);
                    fragmentTran.addToBackStack("MenuView");
                    AppData.getInstance().mainActivity.addedFragmentCount++;
                    fragmentTran.commit();
                }else
                    Toast.makeText(getActivity(), "Please Reload Data", Toast.LENGTH_SHORT).show();
            }
            else if (menuItem.getMenuType().equalsIgnoreCase("feedback")){
                // Feedback entries do not open a fragment here; the screen manager builds the task
                // screen for the selected store.
                baseForm.smScreenManager.createUserTaskScreen(baseForm.selStoreCode);
            }
            else if (menuItem.getMenuType().equalsIgnoreCase("emustorecv")){
                // The store status screen needs the STORECV table and receives this screen's
                // description as its title.
                if (db.tableExists("STORECV_"+projectId)) {
                    baseForm.smScreenManager.fragment = new EMUStoreStatus(baseForm, baseForm.smScreenManager.scrn, scrn.description);
                    FragmentTransaction fragmentTran = baseForm.smScreenManager.manager.beginTransaction();
                    fragmentTran.replace(baseForm.layout.getId(), baseForm.smScreenManager.fragment);
                    fragmentTran.addToBackStack("MenuView");
                    AppData.getInstance().mainActivity.addedFragmentCount++;
                    fragmentTran.commit();
                }else
                    Toast.makeText(getActivity(), "Please Reload Data", Toast.LENGTH_SHORT).show();
            } else if (menuItem.getMenuType().equalsIgnoreCase("gapaction")) {
                // If the SMGapAction table is missing, the tap does nothing. If the table exists
                // but has no rows for this store and project, a toast explains that no data is
                // available.
                if (db.tableExists("SMGapAction")) {
                    if (db.tableExists("SMGapAction") && db.valuesExistinTableColumn(projectId, "SMGapAction", " storecode ", baseForm.selStoreCode)) {
                        baseForm.smScreenManager.fragment = new SMFragmentGapActionScreen(baseForm, scrn);
                        FragmentTransaction fragmentTran = baseForm.smScreenManager.manager.beginTransaction();
                        fragmentTran.replace(baseForm.layout.getId(), baseForm.smScreenManager.fragment);
                        fragmentTran.addToBackStack("Gap Action");
                        AppData.getInstance().mainActivity.addedFragmentCount++;
                        fragmentTran.commit();
                    } else {
                        Toast.makeText(getActivity(), "Gap Action Data Not available for this Store", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        /**
         * Parses the given colour string, for example "#4CAF50", unless it is empty or the literal
         * text "null"; in those cases the light green colour resource is returned.
         */
        private int getItemsColorFromName(String txtMenuName, int position, String backgroundColor) {
            if (!TextUtils.isEmpty(backgroundColor) && !backgroundColor.equalsIgnoreCase("null"))
                return Color.parseColor(backgroundColor);
            return getResources().getColor(R.color.colorLightGreen);
        }

        /**
         * Matches exact upper-case menu names only, and two gallery names share one icon. Any
         * other name returns null, which lets onBindViewHolder fall back to the icon field.
         */
        private Drawable getIconFromName(String txtMenuName) {
            Drawable icon = null;
            switch (txtMenuName) {
                case "STORE CV":
                    icon = getResources().getDrawable(R.drawable.ic_store_cv);
                    break;
                case "STORE ACTIVITY":
                    icon = getResources().getDrawable(R.drawable.ic_store_activity);
                    break;
                case "STORE GALLERY":
                case "EXECUTION GALLERY":
                    icon = getResources().getDrawable(R.drawable.ic_store_gallery);
                    break;
                case "STORE LOSS TREE":
                    icon = getResources().getDrawable(R.drawable.ic_loss_tree);
                    break;
                case "STORE PERFORMANCE":
                    icon = getResources().getDrawable(R.drawable.ic_store_performance);
                    break;
                case "VISITOR FEEDBACK":
                    icon = getResources().getDrawable(R.drawable.ic_visitor_feedback);
                    break;
                case "STORE PERFECTION":
                    icon = getResources().getDrawable(R.drawable.ic_store_perfection);
                    break;
            }
            return icon;
        }
    }

    /**
     * Builds four items in positions 1 to 4 with ids 107, 101, 102 and 103, the same ids the two
     * listeners below switch on.
     */
    private void initBottomMenu() {
        bottomMenuObject = new BottomMenuObject();
        bottomMenuObject.clear();

        BottomMenuObject.BottomMenuObjectItem syncMenu = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.home), bottomMenuClickListener, 107, R.drawable.ic_menu_home, 1, false);
        bottomMenuObject.addMenuItem(syncMenu);

        BottomMenuObject.BottomMenuObjectItem refreshMenu = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.sync), bottomMenuClickListener, 101, R.drawable.ic_menu_sync, 2, false);
        bottomMenuObject.addMenuItem(refreshMenu);

        BottomMenuObject.BottomMenuObjectItem homeMenu = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.refresh), bottomMenuClickListener, 102, R.drawable.ic_menu_refresh, 3, false);
        bottomMenuObject.addMenuItem(homeMenu);

        BottomMenuObject.BottomMenuObjectItem helpMenu = new BottomMenuObject.BottomMenuObjectItem(getResources().getString(R.string.help), bottomMenuClickListener, 103, R.drawable.ic_menu_help, 4, false);
        bottomMenuObject.addMenuItem(helpMenu);

        // Calls the overload that passes false, so this does not call initBottomMenu again.
        setBottomMenuForActivity();
    }

    public void setBottomMenuForActivity() {
        setBottomMenuForActivity(false);
    }

    /**
     * When reloadBottomMenuData is true, the menu object is rebuilt first. Nothing is wired while
     * the main activity reference is null or the menu has no items.
     */
    public void setBottomMenuForActivity(boolean reloadBottomMenuData) {
        if (reloadBottomMenuData) {
            initBottomMenu();
        }

        if (AppData.getInstance().mainActivity != null) {
            if (bottomMenuObject != null && bottomMenuObject.menuList != null && bottomMenuObject.menuList.size() > 0) {
                for (int ii = 0; ii < bottomMenuObject.menuList.size(); ii++) {
                    // Popup items are skipped. Each other item gets the click delegate, and the
                    // navigation listener is reattached each time with the same object.
                    if (!bottomMenuObject.menuList.get(ii).isPopupMenu()) {
                        ((PlexiceActivity) getActivity()).bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavigationSelected);
                        bottomMenuObject.menuList.get(ii).setMenuObjectItemDelegate(bottomMenuClickListener);
                    }
                }
            }
        }
    }

    private BottomMenuObject.BottomMenuObjectItemDelegate bottomMenuClickListener = new BottomMenuObject.BottomMenuObjectItemDelegate() {
        @Override
        public void chooseMenu(BottomMenuObject.BottomMenuObjectItem selmenu) {
            // Dispatches on the item's menu id. Unknown ids show a toast.
            if (selmenu.getMenuID() == 101) {
                if(delegate != null){
                    delegate.syncHandler();
                }
            }else if (selmenu.getMenuID() == 102) {
                // Reload: the store's masters are deleted first, then all ten data lists are
                // requested again with the flag set to true. EMUMENUMASTER is not in this list.
                QuestionResponseHelper.deleteMastersOnRelaod(projectId, baseForm.selStoreCode);
                ArrayList<String> storeCode = new ArrayList<>();
                String code = baseForm.selStoreCode;
                storeCode.add(code);
                ArrayList<String> listName = new ArrayList<>();

                listName.add("QUESTION");
                listName.add("DEPENDENCY");
                listName.add("LANGUAGEMASTER");
                listName.add("STOCK");
                listName.add("STORECV");
                listName.add("EMUSTOREACTIVITY");
                listName.add("EMUSUMMARY");
                listName.add("EMUHISTORY");
                listName.add("EMUDETAILS");
                listName.add("EMUGAPACTION");
                SMSyncManager.setInstance(new SMSyncManager(getActivity())).initStoreMastersDownloading(projectId, storeCode, true, listName);
                ArrayList<String> htmlList = AppData.getInstance().dbHelper.getDistinctReportIDForMenu(baseForm.selStoreCode, projectId, " AND UPPER(type) = 'STORE' AND menutype = 'html' ");

                // The user name is part of each cached report file name, so it is fetched first if
                // the user details have not been loaded.
                if(TextUtils.isEmpty(mUserAccountId))
                    getRealmObjects();
                // remove cached html reports so they are regenerated
                for (int k = 0; k < htmlList.size(); k++) {
                    // Cached report files are named folder + user name + store code + report id +
                    // ".html". User "u1", store "S01" and report "R5" give "u1S01R5.html" in that
                    // folder. Deleting them makes the mode 2 call below write the reports again.
                    String htmlReportDirPath = Define.getLocationOfDLPdfFolder() + mUserName + baseForm.selStoreCode +  htmlList.get(k) +".html";
                    File checkFile = new File(htmlReportDirPath);
                    if (checkFile.exists())
                        checkFile.delete();
                }

                try {
                    SMSyncManager.setInstance(new SMSyncManager(getActivity())).getHtmlForInserts(baseForm.selStoreCode, String.valueOf(projectId), 2, " AND UPPER(type) = 'STORE' AND menutype = 'html' ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (selmenu.getMenuID() == 100) {
                if (delegate != null) {
                    delegate.logout();
                }

            } else if (selmenu.getMenuID() == 107) {
                AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
            } else if (selmenu.getMenuID() == 103) {
                AppData.getInstance().mainActivity.showHelpMenu("E2");
            }
            else {
                Toast.makeText(getContext(), "No Click Assigned Yet", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Mirrors the bottom-menu delegate for the navigation view, keyed on the menu item id. It also
     * handles 106, which returns to the main menu and then redirects to the menu screens, but only
     * when a delegate is set.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavigationSelected = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case 107: // home
                    AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                    break;
                case 101: // sync
                    if(delegate != null) {
                        delegate.syncHandler();
                    }
                    break;
                case 102: // refresh
                    // Same reload sequence as id 102 in the delegate above: delete the masters,
                    // force a re-download of the ten lists, remove cached HTML reports and
                    // regenerate them.
                    QuestionResponseHelper.deleteMastersOnRelaod(projectId, baseForm.selStoreCode);
                    ArrayList<String> storeCode = new ArrayList<>();
                    String code = baseForm.selStoreCode;
                    storeCode.add(code);
                    ArrayList<String> listName = new ArrayList<>();

                    listName.add("QUESTION");
                    listName.add("DEPENDENCY");
                    listName.add("LANGUAGEMASTER");
                    listName.add("STOCK");
                    listName.add("STORECV");
                    listName.add("EMUSTOREACTIVITY");
                    listName.add("EMUSUMMARY");
                    listName.add("EMUHISTORY");
                    listName.add("EMUDETAILS");
                    listName.add("EMUGAPACTION");
                    SMSyncManager.setInstance(new SMSyncManager(getActivity())).initStoreMastersDownloading(projectId, storeCode, true, listName);
                    ArrayList<String> htmlList = AppData.getInstance().dbHelper.getDistinctReportIDForMenu(baseForm.selStoreCode, projectId, " AND UPPER(type) = 'STORE' AND menutype = 'html' ");

                    if(TextUtils.isEmpty(mUserAccountId))
                        getRealmObjects();
                    for (int k = 0; k < htmlList.size(); k++) {
                        String htmlReportDirPath = Define.getLocationOfDLPdfFolder() + mUserName + baseForm.selStoreCode +  htmlList.get(k) +".html";
                        File checkFile = new File(htmlReportDirPath);
                        if (checkFile.exists())
                            checkFile.delete();
                    }

                    try {
                        SMSyncManager.setInstance(new SMSyncManager(getActivity())).getHtmlForInserts(baseForm.selStoreCode, String.valueOf(projectId), 2, " AND UPPER(type) = 'STORE' AND menutype = 'html' ");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 106:
                    if(delegate != null){
                        AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
                        AppData.getInstance().mainActivity.reDirectToMenuScreens();

                    }
                    break;
                case 103: // help
                    AppData.getInstance().mainActivity.showHelpMenu("E2");
                    break;
                case 100: // logout
                    if (delegate != null) {
                        delegate.logout();
                    }
                    break;
                // Unknown ids are ignored silently here, unlike the delegate's toast.
                default:
                    break;
            }
            // Returning true makes BottomNavigationView show the tapped item as selected for every
            // id, handled or not.
            return true;

        }
    };

}
