/*
 * Shows a list of sync-status categories for the current project and opens a detailed status
 * screen when one is tapped. onCreateView runs a fixed sequence: find the views, read the
 * signed-in account id from Realm, colour the background, load the category list from the
 * project's database, reset the host menu and set the localized title. Each category is a
 * pipe-separated string whose first part picks the target screen and whose second part is the
 * label, which is also passed on to that screen. Navigation replaces the fragment in
 * baseForm.layout, pushes it on the back stack and raises the host activity's added-fragment
 * counter. ListItemAdapter draws each category with an uppercase label and an icon picked from
 * that label.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Taps only work when the four-argument constructor supplied a BaseForm, because the click handler
 * reads baseForm.layout without a null check.
 */
public class SMFragmentSyncListScreen extends Fragment {

    private Context aCtx;
    /**
     * Stays null until initVals copies the shared helper from AppData, so nothing that runs
     * earlier in onCreateView may use it.
     */
    private PlexiceDBHelper pdbh;
    private Context mCtx;
    private View rootView;
    private StyleInitializer styles;
    private LinearLayout llsynclist;
    private ListView lvButtons;
    public FragmentManager manager;
    public Fragment fragment = null;
    /**
     * Entries in key|label form; stays empty when the project has no TYPE_ table, which leaves the
     * list blank.
     */
    private ArrayList<String> syncItems = new ArrayList<String>();
    /**
     * Read from the Realm auth record and passed in the store-code slot to the rejection and
     * summarised status screens.
     */
    private String mUserAccountId;
    private String mUserName;
    private Screen scrn;
    /**
     * Used to build the TYPE_ and QUESTION_ table names and to look up localized messages.
     */
    private String projectId;
    private String storeCode;
    BaseForm baseForm;
    FrameLayout containerView;

    public SMFragmentSyncListScreen() {

    }

    /**
     * Copies the project id only when it is non-empty, so an empty id falls through to the lookup
     * in initVals.
     */
    public SMFragmentSyncListScreen(BaseForm form, Screen scrn, FrameLayout containerView, String storeCode) {
        this.baseForm = form;
        this.scrn = scrn;
        if (this.baseForm != null && baseForm.projectInfo != null) {
            if (!TextUtils.isEmpty(form.projectInfo.projectId)) {
                this.projectId = form.projectInfo.projectId;
            }
        }
        this.containerView = containerView;
        this.storeCode = storeCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters: initVals needs lvButtons from initViews, and initLanguage needs
        // the pdbh that initVals assigns.
        rootView = inflater.inflate(R.layout.sm_sync_list, container, false);
        mCtx = getActivity();
        initViews(rootView);
        getRealmObjects();
        styleScreen(rootView);
        initVals();
        initMenu();
        // Runs last, so its localized title replaces the one initVals set.
        initLanguage();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the host menu again when this screen comes back from the back stack, undoing
        // menus added by the status screens it opened.
        initMenu();
    }

    private void initLanguage() {
        LanguageUtils.initLanguage(getActivity());
        // The support action bar is used when a form name is selected; otherwise the main
        // activity's own toolbar gets the same message, with "Sync Status" as the fallback text.
        if (baseForm != null && baseForm.selectedName != null) {
            ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(pdbh.getMessage("SyncList", "toolbar", "Sync Status", projectId));
        } else {
            AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("SyncList", "toolbar", "Sync Status", projectId));
        }
    }

    private void initMenu() {
        if (baseForm != null) {
            // Both the menu list and the menu object are emptied, and the empty object is pushed
            // to the main activity so no actions remain.
            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                AppData.getInstance().mainActivity.removeBottomMenu();
            }
        }
    }

    private void styleScreen(View rootView) {
        styles = StyleInitializer.getInstance(getActivity());
        rootView.setBackgroundColor(getResources().getColor(R.color.colorBackgroundGrey));
    }

    private void initVals() {
        // Keeps a helper that is already set and otherwise takes the shared one.
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;

        // Provisional title; initLanguage overwrites it right after.
        if (baseForm != null && baseForm.selectedName != null) {
            ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(baseForm.selectedName);
        } else {
            ((PlexiceActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.menu_sync_status));
        }
        if (baseForm != null) {
            // Marks the sync-status task as the active one; onDestroyView clears it again.
            baseForm.selectedTask = getResources().getString(R.string.menu_sync_status);
        }

        // Resolution order: constructor value, then the app-wide selected project, then the form's
        // project, which is also written back as the app-wide selection.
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
        if (!TextUtils.isEmpty(projectId)) {
            // Without the project's TYPE_ table there is nothing to query, and syncItems stays the
            // empty list created at the field.
            if (pdbh.tableExists("TYPE_" + projectId)) {
                syncItems = pdbh.getTypeReasons(projectId, "Syncstatus");
            }
        }

        // The adapter holds this same list, so entries are read by position both here and in the
        // click handler.
        lvButtons.setAdapter(new ListItemAdapter(mCtx, syncItems));

        lvButtons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For each key the handler builds the matching status fragment, swaps it into
                // baseForm.layout under a back-stack name, counts it on the activity and commits;
                // keys that match no branch do nothing.
                if (position >= 0) {
                    // Example: "snaps|Snap Status" gives txns[0] = "snaps" (which screen to open)
                    // and txns[1] = "Snap Status" (passed on to that screen).
                    String[] txns = syncItems.get(position).toString().split("\\|");
                    if (txns != null) {

                        // Keys are compared without regard to case, so "Attendance" and
                        // "attendance" open the same screen.
                        if (txns[0].equalsIgnoreCase("attendance")) {
                            manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                            fragment = new SMFragmentAttendanceStatus(baseForm, scrn, baseForm.layout, storeCode);
                            FragmentTransaction ft = manager.beginTransaction();
                            ft.replace(baseForm.layout.getId(), fragment);
                            ft.addToBackStack("AttendanceStatus");
                            ((PlexiceActivity) SMFragmentSyncListScreen.this.getActivity()).addedFragmentCount += 1;
                            ft.commit();

                        } else if (txns[0].equalsIgnoreCase("callcycles")) {
                            // Question-based screens need the project's QUESTION_ table; without
                            // it a data-missing toast is shown and nothing is pushed.
                            if (pdbh.tableExists("QUESTION_" + projectId)) {
                                manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                                // Receives both the key and the label, so one fragment class
                                // serves call cycles, snaps, IR, price tracking and rejection
                                // lists.
                                fragment = new SMFragmentSyncStatus(baseForm, scrn, baseForm.layout, storeCode, txns[0], txns[1]);
                                FragmentTransaction ft = manager.beginTransaction();
                                ft.replace(baseForm.layout.getId(), fragment);
                                ft.addToBackStack("QuestionSyncStatus");
                                ((PlexiceActivity) SMFragmentSyncListScreen.this.getActivity()).addedFragmentCount += 1;
                                ft.commit();
                            } else {
                                // LENGTH_LONG toast; the list stays on screen so another entry can
                                // be picked.
                                Toast.makeText(getActivity(), R.string.datamissing, Toast.LENGTH_LONG).show();
                            }

                        } else if (txns[0].equalsIgnoreCase("callcyclesnap")) {
                            if (pdbh.tableExists("QUESTION_" + projectId)) {
                                manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                                fragment = new SMFragmentSyncStatus(baseForm, scrn, baseForm.layout, storeCode, txns[0], txns[1]);
                                FragmentTransaction ft = manager.beginTransaction();
                                ft.replace(baseForm.layout.getId(), fragment);
                                ft.addToBackStack("QuestionSnapSyncStatus");
                                ((PlexiceActivity) SMFragmentSyncListScreen.this.getActivity()).addedFragmentCount += 1;
                                ft.commit();
                            } else {
                                Toast.makeText(getActivity(), R.string.datamissing, Toast.LENGTH_LONG).show();
                            }

                        } else if (txns[0].equalsIgnoreCase("snaps")) {
                            if (pdbh.tableExists("QUESTION_" + projectId)) {
                                manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                                fragment = new SMFragmentSyncStatus(baseForm, scrn, baseForm.layout, storeCode, txns[0], txns[1]);
                                FragmentTransaction ft = manager.beginTransaction();
                                ft.replace(baseForm.layout.getId(), fragment);
                                ft.addToBackStack("SnapStatus");
                                ((PlexiceActivity) SMFragmentSyncListScreen.this.getActivity()).addedFragmentCount += 1;
                                ft.commit();
                            } else {
                                Toast.makeText(getActivity(), R.string.datamissing, Toast.LENGTH_LONG).show();
                            }

                        } else if (txns[0].equalsIgnoreCase("visitorstatus")) {
                            manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                            // The visitor screen receives only the label, not the key.
                            fragment = new SMFragmentVisitorStatus(baseForm, scrn, baseForm.layout, storeCode, txns[1]);
                            FragmentTransaction ft = manager.beginTransaction();
                            ft.replace(baseForm.layout.getId(), fragment);
                            ft.addToBackStack("AttendanceStatus");
                            ((PlexiceActivity) SMFragmentSyncListScreen.this.getActivity()).addedFragmentCount += 1;
                            ft.commit();

                        } else if (txns[0].equalsIgnoreCase("irstatus")) {
                            if (pdbh.tableExists("QUESTION_" + projectId)) {
                                manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                                fragment = new SMFragmentSyncStatus(baseForm, scrn, baseForm.layout, storeCode, txns[0], txns[1]);
                                FragmentTransaction ft = manager.beginTransaction();
                                ft.replace(baseForm.layout.getId(), fragment);
                                ft.addToBackStack("IRStatus");
                                ((PlexiceActivity) SMFragmentSyncListScreen.this.getActivity()).addedFragmentCount += 1;
                                ft.commit();
                            } else {
                                Toast.makeText(getActivity(), R.string.datamissing, Toast.LENGTH_LONG).show();
                            }

                        } else if (txns[0].equalsIgnoreCase("workallocation")) {
                            manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                            fragment = new SMFragmentWorkAllocationStatus(baseForm, scrn, baseForm.layout, storeCode, txns[1]);
                            FragmentTransaction ft = manager.beginTransaction();
                            ft.replace(baseForm.layout.getId(), fragment);
                            ft.addToBackStack("WorkAllocation");
                            ((PlexiceActivity) SMFragmentSyncListScreen.this.getActivity()).addedFragmentCount += 1;
                            ft.commit();

                        } else if (txns[0].equalsIgnoreCase("rejectionstatus")) {
                            manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                            // No QUESTION_ table check here; the account id goes where other
                            // branches pass storeCode.
                            fragment = new SMFragmentSyncStatus(baseForm, scrn, baseForm.layout, mUserAccountId, txns[0], txns[1]);
                            FragmentTransaction ft = manager.beginTransaction();
                            ft.replace(baseForm.layout.getId(), fragment);
                            ft.addToBackStack("AttendanceStatus");
                            ((PlexiceActivity) SMFragmentSyncListScreen.this.getActivity()).addedFragmentCount += 1;
                            ft.commit();
                        } else if (txns[0].equalsIgnoreCase("pricetrackquestions")) {
                            if (pdbh.tableExists("QUESTION_" + projectId)) {
                                manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                                fragment = new SMFragmentSyncStatus(baseForm, scrn, baseForm.layout, storeCode, txns[0], txns[1]);
                                FragmentTransaction ft = manager.beginTransaction();
                                ft.replace(baseForm.layout.getId(), fragment);
                                ft.addToBackStack("PriceTrackQuestionSyncStatus");
                                ((PlexiceActivity) SMFragmentSyncListScreen.this.getActivity()).addedFragmentCount += 1;
                                ft.commit();
                            } else {
                                Toast.makeText(getActivity(), R.string.datamissing, Toast.LENGTH_LONG).show();
                            }

                        } else if (txns[0].equalsIgnoreCase("pricetracksnaps")) {
                            if (pdbh.tableExists("QUESTION_" + projectId)) {
                                manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                                fragment = new SMFragmentSyncStatus(baseForm, scrn, baseForm.layout, storeCode, txns[0], txns[1]);
                                FragmentTransaction ft = manager.beginTransaction();
                                ft.replace(baseForm.layout.getId(), fragment);
                                ft.addToBackStack("PriceTrackSnapSyncStatus");
                                ((PlexiceActivity) SMFragmentSyncListScreen.this.getActivity()).addedFragmentCount += 1;
                                ft.commit();
                            } else {
                                Toast.makeText(getActivity(), R.string.datamissing, Toast.LENGTH_LONG).show();
                            }

                        } else if (txns[0].equalsIgnoreCase("SummarisedStoreStatusQuestion")) {
                            manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                            // The summarised store and task screens take the account id instead of
                            // the store code and skip the QUESTION_ table check.
                            fragment = new SMFragmentStoreSyncStatus(baseForm, scrn, baseForm.layout, mUserAccountId, txns[0], txns[1]);
                            FragmentTransaction ft = manager.beginTransaction();
                            ft.replace(baseForm.layout.getId(), fragment);
                            ft.addToBackStack("AttendanceStatus");
                            ((PlexiceActivity) SMFragmentSyncListScreen.this.getActivity()).addedFragmentCount += 1;
                            ft.commit();
                        } else if (txns[0].equalsIgnoreCase("SummarisedStoreStatusSnap")) {
                            manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                            fragment = new SMFragmentStoreSyncStatus(baseForm, scrn, baseForm.layout, mUserAccountId, txns[0], txns[1]);
                            FragmentTransaction ft = manager.beginTransaction();
                            ft.replace(baseForm.layout.getId(), fragment);
                            ft.addToBackStack("AttendanceStatus");
                            ((PlexiceActivity) SMFragmentSyncListScreen.this.getActivity()).addedFragmentCount += 1;
                            ft.commit();
                        } else if (txns[0].equalsIgnoreCase("SummarisedTaskStatusQuestion")) {
                            manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                            // Task summaries for questions and for snaps go to the same fragment
                            // class; the key passed in tells them apart.
                            fragment = new SMFragmentTaskSyncStatus(baseForm, scrn, baseForm.layout, mUserAccountId, txns[0], txns[1]);
                            FragmentTransaction ft = manager.beginTransaction();
                            ft.replace(baseForm.layout.getId(), fragment);
                            ft.addToBackStack("AllTaskQuestionStatus");
                            ((PlexiceActivity) SMFragmentSyncListScreen.this.getActivity()).addedFragmentCount += 1;
                            ft.commit();
                        } else if (txns[0].equalsIgnoreCase("SummarisedTaskStatusSnap")) {
                            manager = AppData.getInstance().mainActivity.getSupportFragmentManager();
                            fragment = new SMFragmentTaskSyncStatus(baseForm, scrn, baseForm.layout, mUserAccountId, txns[0], txns[1]);
                            FragmentTransaction ft = manager.beginTransaction();
                            ft.replace(baseForm.layout.getId(), fragment);
                            ft.addToBackStack("AllTaskSnapStatus");
                            ((PlexiceActivity) SMFragmentSyncListScreen.this.getActivity()).addedFragmentCount += 1;
                            ft.commit();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (baseForm != null) {
            // Undoes the selectedTask set in initVals so the form no longer treats sync status as
            // the active task.
            baseForm.selectedTask = null;
        }
    }

    private void initViews(View rootView) {
        llsynclist = (LinearLayout) rootView.findViewById(R.id.ll_SyncList);
        lvButtons = (ListView) rootView.findViewById(R.id.lv_buttons);
    }

    /**
     * Public, but it only fills fields this fragment reads itself; onCreateView calls it before
     * the list is built.
     */
    public void getRealmObjects() {

        Realm mRealm = null;

        try {
            mRealm = Realm.getDefaultInstance();
            // Both reads run inside one transaction on the default instance.
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Reads the record with Id 1; if it is absent, findFirst returns null and the
                    // next line throws before anything is set.
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    // If only this record is absent, mUserAccountId is already set and only the
                    // user name stays null.
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception exception) {
            // missing records leave the account and user name unset
        } finally {
            // Closed in finally so the Realm instance is released even when a lookup throws.
            if (mRealm != null) {
                mRealm.close();
            }
        }
    }

    /**
     * Shows key|label strings as rows; the adapter keeps its own reference to the list it was
     * given and does not copy it.
     */
    public static class ListItemAdapter extends ArrayAdapter<String> {
        private ArrayList<String> objects;
        private Context context;
        /**
         * Not read by any code in this class.
         */
        private final String tag = "AlertItemAdapter";
        private LayoutInflater inflater;
        private ArrayList<String> realData;

        /**
         * Caches row views in the row's tag so recycled rows skip findViewById.
         */
        static class ViewHolder {
            protected ImageView imgicons;
            protected ImageView imgNext;
            protected LinearLayout llContainer;
            protected TextView txtItem;
        }

        /**
         * The context must be an Activity, because the inflater is taken from the cast Activity.
         */
        public ListItemAdapter(Context context, ArrayList<String> objects) {
            super(context, R.layout.sm_sync_list_item, objects);
            this.objects = objects;
            this.context = context;
            this.inflater = ((Activity) context).getLayoutInflater();
        }

        @Override
        public int getCount() {
            // Counts the list passed to the constructor, so later changes to that list show once
            // the view refreshes.
            return this.objects.size();
        }

        @Override
        public String getItem(int position) {
            return this.objects.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new holder is built on each call but is replaced by the cached one when the row is
            // recycled.
            ViewHolder holder = new ViewHolder();
            if (convertView == null) {
                // Inflated with no parent, so the row's layout parameters come from the ListView
                // when it is attached.
                convertView = this.inflater.inflate(R.layout.sm_sync_list_item, null);
                holder.txtItem = (TextView) convertView.findViewById(R.id.tv_category);
                holder.imgNext = (ImageView) convertView.findViewById(R.id.img_nxt);
                holder.imgicons = (ImageView) convertView.findViewById(R.id.img_icons);
                // The tint is applied only when the row is first inflated; recycled rows keep it.
                holder.imgNext.setColorFilter(ContextCompat.getColor(context, R.color.colorBackgroundLight));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String str = getItem(position);
            // Example: "snaps|Snap Status" shows "SNAP STATUS" and picks the snap icon from "Snap
            // Status".
            String data[] = str.split("\\|");
            // Only the label is shown; the key in data[0] never appears on screen.
            holder.txtItem.setText(data[1].toString().toUpperCase());
            // The icon is matched on the original-case label, and getIcon compares it without
            // regard to case, so the uppercase display does not affect the choice.
            holder.imgicons.setImageDrawable(getIcon(data[1].toString()));
            return convertView;
        }

        /**
         * Picks an icon by matching the label text rather than the key; labels that match none of
         * the six names get the default sync icon.
         */
        private Drawable getIcon(String str) {
            Drawable icon = null;
            // Read from the main activity on every row; when true, each choice takes the "set2"
            // variant of the drawable.
            boolean isColorSet = AppData.getInstance().mainActivity.isCastrolIconSet;
            if (str.equalsIgnoreCase("attendance")) {
                icon = context.getResources().getDrawable(isColorSet?R.drawable.ic_attendance_status_set2:R.drawable.ic_attendance_status);
            } else if (str.equalsIgnoreCase("snap status")) {
                icon = context.getResources().getDrawable(isColorSet?R.drawable.ic_snap_staus_set2:R.drawable.ic_snap_staus);
            } else if (str.equalsIgnoreCase("question status")) {
                icon = context.getResources().getDrawable(isColorSet?R.drawable.ic_question_status_set2:R.drawable.ic_question_status);
            } else if (str.equalsIgnoreCase("visitor status")) {
                icon = context.getResources().getDrawable(isColorSet?R.drawable.ic_visitor_status_set2:R.drawable.ic_visitor_status);
            } else if (str.equalsIgnoreCase("price tracking")) {
                icon = context.getResources().getDrawable(isColorSet?R.drawable.ic_price_tracking_set2:R.drawable.ic_price_tracking);
            } else if (str.equalsIgnoreCase("price tracking snap")) {
                icon = context.getResources().getDrawable(isColorSet?R.drawable.ic_price_tracking_snap_set2:R.drawable.ic_price_tracking_snap);
            } else {
                // Fallback used for labels such as work allocation or the summarised statuses,
                // which have no icon of their own here.
                icon = context.getResources().getDrawable(isColorSet?R.drawable.ic_sync_status_default_set_2:R.drawable.ic_sync_status_default);
            }

            return icon;
        }

    }
}
