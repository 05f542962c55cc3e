/*
 * Shows work-allocation sync counts for the signed-in user and the current project as a two-level
 * table. The top level lists tasks with assigned, completed and synced counts, and tapping a task
 * switches to a detail list for it. onCreateView binds the views, applies style colours, reads the
 * account id and user name from Realm and resolves the project id. onResume then loads the
 * top-level list off the UI thread through AsyncUIGeneration and draws it with
 * generateSyncStatusUI. The field counter holds the current level and is shared by the row click
 * handler and back(), which reload syncList from PlexiceDBHelper and rebuild every row.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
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

public class SMFragmentWorkAllocationStatus extends Fragment{
    private View rootView;
    private PlexiceDBHelper pdbh;
    private LinearLayout status_header,dateLayout;
    private TextView txtTask, txtDate,txtUserid, txtAg, txtCo, txtSy;
    private String projectId;
    private LinearLayout syncStatusList;
    private Context aCtx;
    public PopupLoadingbar loadingView;
    private SMSyncStatus sync;
    private Context mCtx;
    /**
     * Minimum row height in pixels, set by getDisplayMetrics before any row is built.
     */
    private int fieldHeight;
    /**
     * Rows currently on screen; each load replaces the whole list rather than adding to it.
     */
    private ArrayList<SMSyncStatus> syncList;
    private BaseForm baseForm;
    private Screen scrn;
    private Button back;
    private String syncTpe;
    private StyleInitializer styles;
    private boolean isSyncStatusDate = false;
    private boolean isSyncStatusDateTime = false;
    /**
     * Drill-down level: 0 is the per-task list and 1 is the detail list of storeCode. A row tap
     * raises it, back() lowers it, and onResume resets it to 0.
     */
    private int counter = 0;
    /**
     * Set only here, so back() at level 1 always reloads the top-level list.
     */
    private boolean isVisitorStatus = true;
    private String mUserAccountId;
    private String storeCode;
    private String mUserName;
    private FrameLayout containerView;

    public SMFragmentWorkAllocationStatus(){

    }

    /**
     * The project id is taken only when baseForm carries a non-empty one; otherwise initVals
     * resolves it later. callFrom is not stored.
     */
    public SMFragmentWorkAllocationStatus(BaseForm baseForm, Screen scrn, FrameLayout container, String callFrom, String syncTpe) {
        this.baseForm = baseForm;
        this.scrn = scrn;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            this.projectId = baseForm.projectInfo.projectId;
        this.containerView = container;
        this.syncTpe = syncTpe;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();

        ((PlexiceActivity) mCtx).getSupportFragmentManager()
                .beginTransaction().remove(this).commitAllowingStateLoss();
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * Every resume starts a fresh load of the top-level list, so the drill-down level goes back to
     * 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        counter = 0;
        // onResume runs after onCreateView, so syncStatusList and pdbh already exist when the task
        // renders.
        new AsyncUIGeneration().execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.visitor_sync_status,container,false);
        mCtx = getActivity();
        // Views are bound before styleScreen, which colours status_header and back. The Realm read
        // comes before initVals, which shows mUserName.
        initViews(rootView);
        styleScreen(rootView);
        getRealmObjects();
        initVals();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        return rootView;
    }

    private void styleScreen(View rootView) {
        styles = StyleInitializer.getInstance(getActivity());
        String backgroundColor = styles.getStyles().get("BackgroundColor");
        // A style value Color.parseColor cannot read throws IllegalArgumentException, and a
        // missing key throws NullPointerException at trim.
        rootView.setBackgroundColor(Color.parseColor(backgroundColor.trim()));
        String primaryColor = styles.getStyles().get("PrimaryColor");
        status_header.setBackgroundColor(Color.parseColor(primaryColor.trim()));
        back.setBackgroundColor(Color.parseColor(primaryColor.trim()));
    }

    /**
     * Reads the records with Id 1 from AuthDetailModel and UserCredentials inside one transaction.
     * If the auth record is absent, the null dereference is caught, both fields stay unset, and
     * the Realm is still closed in finally.
     */
    public void getRealmObjects(){
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials credentials = realm.where(UserCredentials.class).equalTo("Id",1).findFirst();
                    mUserName = credentials.getUsername();
                }
            });

        } catch (Exception e) {

        } finally {
            if(realm != null) {
                realm.close();
            }
        }
    }
    private void initVals() {
        // Project id precedence: a constructor value wins, then AppData.selectedProjectId, then
        // baseForm's id, which is also written back into AppData. For example, with no constructor
        // id and an empty AppData value, baseForm's id fills both.
        pdbh = this.pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        if(TextUtils.isEmpty(projectId)) {
            if(TextUtils.isEmpty(AppData.getInstance().selectedProjectId)){
                if(baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    this.projectId = baseForm.projectInfo.projectId;
                }
            }else{
                this.projectId = AppData.getInstance().selectedProjectId;
            }

        }

        syncList = new ArrayList<>();

        // The toolbar title is the sync type string passed to the constructor.
        AppData.getInstance().mainActivity.toolbar.setTitle(syncTpe);

        getDisplayMetrics();
        initflags();

        if(isSyncStatusDate){
            dateLayout.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);

            String currentDateTimeString =  DateUtils.getCurrentDateSlash();
            txtDate.setText(currentDateTimeString);


        }
        // When both flags are on, this check runs second, so the date-time text replaces the plain
        // date.
        if(isSyncStatusDateTime){
            dateLayout.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);

            String currentDateTimeString =  DateUtils.getCurrentDateTimeWordFormat();
            txtDate.setText(currentDateTimeString);
        }

        // The label appears only when getRealmObjects managed to read a user name.
        if(mUserName != null) {
            txtUserid.setVisibility(View.VISIBLE);
            txtUserid.setText("User ID: " + mUserName);
        }
    }


    private void initflags() {

        // Each flag defaults to "No" and is on only when the stored value equals "Yes", ignoring
        // case.
        isSyncStatusDate = pdbh.gettypemasterstring(projectId, "SyncStatusDate", "No").equalsIgnoreCase("Yes");
        isSyncStatusDateTime = pdbh.gettypemasterstring(projectId, "SyncStatusDateTime", "No").equalsIgnoreCase("Yes");
    }


    private void initViews(View rootView) {

        txtTask = (TextView) rootView.findViewById(R.id.task);
        txtAg = (TextView) rootView.findViewById(R.id.ag);
        txtCo = (TextView) rootView.findViewById(R.id.co);
        txtSy = (TextView) rootView.findViewById(R.id.sy);
        status_header = (LinearLayout) rootView.findViewById(R.id.status_header);
        syncStatusList = (LinearLayout) rootView.findViewById(R.id.syncStatusList);
        dateLayout = (LinearLayout)rootView.findViewById(R.id.dateLayout);
        txtDate = (TextView)rootView.findViewById(R.id.titlestoreattendancedate);
        txtUserid = (TextView)rootView.findViewById(R.id.titlestoreattendanceuserid);
        back = (Button)rootView.findViewById(R.id.back);

    }




    private void getDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        Activity mActivity = getActivity();
        Display mDisplay = mActivity.getWindowManager().getDefaultDisplay();
        mDisplay.getMetrics(metrics);

        // DENSITY_MEDIUM is 160 dpi, so a 160 dpi screen gets 40 px rows, and a 480 dpi screen
        // falls to default and gets 70 px.
        switch (metrics.densityDpi) {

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
     * Rebuilds the table from syncList. Each entry becomes a white row holding a clickable layout
     * with task, assigned, completed and synced cells separated by "|" dividers, followed by a 10
     * px spacer. Cell widths are copied from the header views so the columns line up; those widths
     * are 0 until the header has been laid out.
     */
    public void generateSyncStatusUI() {
        syncStatusList.removeAllViews();

        ListIterator<SMSyncStatus> iterLC = syncList.listIterator();
        while (iterLC.hasNext()) {
            sync = iterLC.next();

            final LinearLayout row = new LinearLayout(mCtx);
            row.setBackgroundColor(getResources().getColor(R.color.white_color));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinimumHeight(fieldHeight);
            row.setPadding(5, 0, 0, 0);


            final LinearLayout b = new LinearLayout(mCtx);
            // The task name goes into the tag because the shared field sync points at the last
            // entry once the loop ends, so the click handler must read the view's own tag.
            b.setTag(sync.getTask().toString());

            // Tapping a task drills down into its detail status
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String selectedStore = (String) view.getTag();

                    // At level 0 a tap loads the detail list for the tapped task through the
                    // three-argument query, remembers it in storeCode, redraws and moves to level
                    // 1. At level 1 taps do nothing.
                    if (counter == 0) {
                        syncList.clear();
                        // baseForm must be non-null here. back() at level 0 sets this back to
                        // "unknown".
                        baseForm.selectedTask = "Sync";
                        syncList = pdbh.getWorkAllocationSyncStatus(mUserAccountId, projectId,selectedStore);
                        storeCode = selectedStore;
                        generateSyncStatusUI();
                        counter++;
                    } else if(counter == 1){
                    }
                }
            });
            b.setBackgroundDrawable(getResources().getDrawable(R.drawable.ripple_syncstatus));
            b.setGravity(Gravity.CENTER_VERTICAL);
            b.setMinimumHeight(fieldHeight);
            b.setPadding(5, 0, 0, 0);



            row.addView(b);

            // The counts arrive as strings; a non-numeric value throws NumberFormatException and
            // stops the rebuild partway.
            int assignedInt = Integer.parseInt(sync.getAssigned());
            int completedInt = Integer.parseInt(sync.getCompleted());
            int syncedInt = Integer.parseInt(sync.getSynced());

            // These locals shadow the fields of the same name and re-read the header cells used
            // for widths.
            TextView txtTask = (TextView) rootView.findViewById(R.id.task);
            TextView txtAg = (TextView) rootView.findViewById(R.id.ag);
            TextView txtCo = (TextView) rootView.findViewById(R.id.co);
            TextView txtSy = (TextView) rootView.findViewById(R.id.sy);

            txtTask.setText("Task");
            TextView txtTaskCell = new TextView(mCtx);
            // -2 is WRAP_CONTENT. The dividers below use 1 px width and -1, MATCH_PARENT, for
            // height.
            txtTaskCell.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            txtTaskCell.setWidth(txtTask.getWidth());
            txtTaskCell.setText(sync.getTask());
            txtTaskCell.setTextColor(Color.parseColor("#FFFFFF"));
            txtTaskCell.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);


            b.addView(txtTaskCell);

            TextView divider = new TextView(mCtx);
            divider.setLayoutParams(new LinearLayout.LayoutParams(1,-1));
            divider.setText("|");
            divider.setTextColor(Color.WHITE);
            b.addView(divider);

            TextView txtAgCell = new TextView(mCtx);
            txtAgCell.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            txtAgCell.setText(sync.getAssigned());
            // One pixel is taken off to leave room for the 1 px divider before the cell.
            txtAgCell.setWidth(txtAg.getWidth()-1);
            txtAgCell.setTextColor(Color.parseColor("#1E90FF"));
            txtAgCell.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            txtAgCell.setGravity(Gravity.CENTER);

            b.addView(txtAgCell);

            TextView divider1 = new TextView(mCtx);
            divider1.setLayoutParams(new LinearLayout.LayoutParams(1,-1));
            divider1.setText("|");
            divider1.setTextColor(Color.WHITE);
            b.addView(divider1);


            TextView txtCoCell = new TextView(mCtx);
            txtCoCell.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            txtCoCell.setText(sync.getCompleted());
            txtCoCell.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            txtCoCell.setWidth(txtCo.getWidth()-1);
            txtCoCell.setGravity(Gravity.CENTER);

            // Completed colouring: with 5 assigned, 5 completed is green, 3 is yellow and 0 is
            // red. 0 assigned with 0 completed is green, because 0 >= 0.
            if (completedInt >= assignedInt) {
                txtCoCell.setTextColor(Color.GREEN);
            } else if (completedInt > 0 && completedInt <= assignedInt) {
                txtCoCell.setTextColor(getResources().getColor(R.color.indicator_yellow));
            } else {
                txtCoCell.setTextColor(Color.RED);
            }

            b.addView(txtCoCell);

            TextView divider2 = new TextView(mCtx);
            divider2.setLayoutParams(new LinearLayout.LayoutParams(1,-1));
            divider2.setText("|");
            divider2.setTextColor(Color.WHITE);
            b.addView(divider2);

            TextView txtSyCell = new TextView(mCtx);
            txtSyCell.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            txtSyCell.setText(sync.getSynced());
            txtSyCell.setTextColor(Color.WHITE);
            txtSyCell.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            txtSyCell.setWidth(txtSy.getWidth()-1);
            txtSyCell.setGravity(Gravity.CENTER);


            // Synced colouring needs at least one sync for green or yellow. With 4 completed, 4
            // synced is green, 2 is yellow and 0 is red. 0 synced is red even when 0 were
            // completed.
            if (syncedInt >= completedInt && syncedInt > 0) {
                txtSyCell.setTextColor(Color.GREEN);
            } else if (syncedInt > 0 && syncedInt <= completedInt) {
                txtSyCell.setTextColor(getResources().getColor(R.color.indicator_yellow));
            } else {
                txtSyCell.setTextColor(Color.RED);
            }
            b.addView(txtSyCell);

            syncStatusList.addView(row);

            TextView divider3 = new TextView(mCtx);
            // -1 is MATCH_PARENT, giving a full-width spacer 10 px tall between rows.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,10);
            divider3.setLayoutParams(params);
            divider3.setText("-");
            syncStatusList.addView(divider3);
        }
    }

    /**
     * At level 0 it clears selectedTask and lets the activity handle back. At level 1 it reloads
     * the top-level list on the UI thread, redraws and returns to level 0.
     */
    public void back() {
        if(counter == 0){
            baseForm.selectedTask = "unknown";
            AppData.getInstance().mainActivity.onBackPressed();
        } else if(counter == 1){
            syncList.clear();

            if(isVisitorStatus){
                syncList = pdbh.getWorkAllocationSyncStatus(mUserAccountId,projectId);
                generateSyncStatusUI();
            }
            counter--;
        }

    }


    /**
     * Any popup still open is dismissed first, so loadingView only ever tracks the popup being
     * shown.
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
     * With no popup, loadingView is null and the resulting exception is ignored, so both
     * onDestroyView and onPostExecute can call this.
     */
    public void hideLoading() {
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception e) {

        }
    }

    /**
     * The query runs in doInBackground and drawing happens in onPostExecute on the UI thread. The
     * getActivity() check skips drawing if the fragment was detached while the query ran.
     */
    private class AsyncUIGeneration extends AsyncTask<String,Void,Boolean> {

        @Override
        protected void onPreExecute() {
            showLoading();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // This always reports success. syncList is written on the worker thread but read for
            // drawing only after onPostExecute.
            syncList = pdbh.getWorkAllocationSyncStatus(mUserAccountId,projectId);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            hideLoading();
            if(aBoolean && getActivity() != null){
                generateSyncStatusUI();
            }
            super.onPostExecute(aBoolean);
        }
    }

}
