/*
 * Shows a three-level drill-down table of visitor sync counts: task, assigned, completed and
 * synced. onCreateView binds the views, reads the user id and user name from Realm, resolves the
 * project id and reads project flags that control the date and user lines. Each onResume loads the
 * store-wise list on a background task, then generateSyncStatusUI rebuilds the rows. Row clicks
 * load the employee-wise and then the IN/OUT-wise list and raise counter. back() reloads the
 * previous level, or leaves the screen at level 0. The methods share syncList, counter and
 * storeCode, and they write baseForm.selectedTask.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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

/**
 * Row clicks and back() write baseForm.selectedTask, so they need an instance made through the
 * five-argument constructor with a non-null BaseForm.
 */
public class SMFragmentVisitorStatus extends Fragment {


    private TextView txtTask;
    private TextView txtAg;
    private TextView txtCo;
    private TextView txtSy;
    private LinearLayout status_header;
    private LinearLayout syncStatusList;
    private StyleInitializer styles;
    /**
     * Rows currently drawn. Each loader call replaces this list with the one it returns, so the
     * clear() calls before a reload only empty the old list object.
     */
    private ArrayList<SMSyncStatus> syncList;
    /**
     * Minimum row height in pixels, set by getDisplayMetrics before any row is built.
     */
    private int fieldHeight;
    private Context aCtx;
    /**
     * Current drill-down level, from 0 to 2; a row click moves it up by one, back() moves it
     * down by one and onResume sets it back to 0.
     */
    private int counter = 0;
    /**
     * Holds the row being built in generateSyncStatusUI; after a rebuild it is left pointing at
     * the last row.
     */
    private SMSyncStatus sync;

    public PopupLoadingbar loadingView;
    private FrameLayout containerView;
    private Button back;
    /**
     * Not changed anywhere in the shown code, so every reload takes the branch that queries pdbh
     * directly.
     */
    private boolean isVisitorStatus = true;
    /**
     * Tag of the row clicked at level 0. The level-1 IN/OUT query reuses it, and so does back()
     * when it returns from level 2.
     */
    private String storeCode;
    private String mUserAccountId;
    private View rootView;
    private String visitstoreCode = "";
    private BaseForm baseForm;
    private Screen scrn;
    private String projectId;
    private PlexiceDBHelper pdbh;
    private String mUserName;
    /**
     * Activity captured in onCreateView; onDestroyView casts it to PlexiceActivity to reach the
     * support fragment manager.
     */
    private Context mCtx;
    private boolean isCamera = true;
    private TextView txtDate;
    private LinearLayout dateLayout;
    private  ImageView imgDateVisitor;
    private TextView txtUserid;
    private ImageView imgUserId;
    private String syncTpe;
    /**
     * When both date flags are set, the date-time text wins because initVals applies it second.
     */
    private boolean isSyncStatusDate = false;
    private boolean isSyncStatusDateTime = false;

    public SMFragmentVisitorStatus() {}

    /**
     * The project id is taken from the form only when it is non-empty; otherwise it stays null
     * until initVals resolves it.
     */
    public SMFragmentVisitorStatus(BaseForm bForm, Screen scrn,
                                   FrameLayout containerView, String visitstoreCode, String syncTpe) {
        this.baseForm = bForm;
        this.scrn = scrn;
        if (this.baseForm != null && this.baseForm.projectInfo != null &&
                !TextUtils.isEmpty(this.baseForm.projectInfo.projectId)) {
            this.projectId = this.baseForm.projectInfo.projectId;
        }
        this.containerView = containerView;
        this.visitstoreCode = visitstoreCode;
        this.syncTpe = syncTpe;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any loading popup so it does not outlive the view. hideLoading tolerates a
        // null popup.
        hideLoading();
        FragmentManager fm = ((PlexiceActivity) mCtx).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        ft.remove(this);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the store-wise list off the main thread and rebuilds the rows when
        // it finishes, so the drill-down level goes back to 0 with it.
        counter = 0;
        new AsyncUIGeneration().execute();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Order matters: initViews must run before initVals, which writes into the date and user
        // views. getRealmObjects must also run before initVals so mUserName decides whether the
        // user line is shown. Rows are not built here; onResume loads them.
        rootView = inflater.inflate(R.layout.visitor_sync_status, container, false);
        mCtx = getActivity();
        initViews(rootView);
        getRealmObjects();
        styleScreen(rootView);
        initVals();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        return rootView;
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(getResources().getColor(R.color.colorBackgroundGrey));

    }

    /**
     * Reads the row with Id 1 from AuthDetailModel and from UserCredentials. If either row is
     * missing, the dereference throws and the empty catch swallows it, leaving that field and any
     * not yet set at null. The finally block closes the Realm instance in every case.
     */
    public void getRealmObjects() {
        Realm r = null;
        try {
            r = Realm.getDefaultInstance();
            r.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    AuthDetailModel authDetailModel = r.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = r.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {
        } finally {
            if (r != null) {
                r.close();
            }
        }
    }

    private void initVals() {
        // Keeps a helper already set and otherwise falls back to the shared one in AppData.
        pdbh = (pdbh == null ? AppData.getInstance().dbHelper : pdbh);

        // Project id fallback order: the constructor value, then AppData's selectedProjectId, then
        // the form's project id. The form's id is also written back into AppData.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    this.projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        // Starts empty; onResume's task fills it.
        syncList = new ArrayList<>();
        // The toolbar title is the sync type string passed to the constructor.
        AppData.getInstance().mainActivity.toolbar.setTitle(syncTpe);
		getDisplayMetrics();
        initflags();
        if(isSyncStatusDate){
            dateLayout.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
            imgDateVisitor.setVisibility(View.VISIBLE);
            String currentDate = DateUtils.getCurrentDateSlash();
            txtDate.setText(currentDate);
        }
        if(isSyncStatusDateTime){
            dateLayout.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
            imgDateVisitor.setVisibility(View.VISIBLE);
            String currentDate = DateUtils.getCurrentDateTimeWordFormat();
            txtDate.setText(currentDate);
        }
        // The user line appears only when the Realm read succeeded and set a user name.
        if(mUserName != null){
            txtUserid.setVisibility(View.VISIBLE);
            imgUserId.setVisibility(View.VISIBLE);
            txtUserid.setText("User ID: "+mUserName);
        }

    }

    /**
     * Reads three project settings and compares them case-insensitively to "Yes". IsCamera
     * defaults to "Yes" and both date settings default to "No". If no project id can be resolved,
     * the flags keep their field defaults: camera on and both dates off.
     */
    private void initflags() {
        if (!TextUtils.isEmpty(projectId)) {
            isCamera = pdbh.gettypemasterstring(projectId, "IsCamera", "Yes").equalsIgnoreCase("Yes");

            isSyncStatusDate = pdbh.gettypemasterstring(projectId, "SyncStatusDate", "No").equalsIgnoreCase("Yes");
            isSyncStatusDateTime = pdbh.gettypemasterstring(projectId, "SyncStatusDateTime", "No").equalsIgnoreCase("Yes");
        } else {
            if (TextUtils.isEmpty(projectId)) {
                if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                    if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                        AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                        this.projectId = baseForm.projectInfo.projectId;
                    }
                } else {
                    projectId = AppData.getInstance().selectedProjectId;
                }
            }
            if (!TextUtils.isEmpty(projectId)) {
                isCamera = pdbh.gettypemasterstring(projectId, "IsCamera", "Yes").equalsIgnoreCase("Yes");
                isSyncStatusDate = pdbh.gettypemasterstring(projectId, "SyncStatusDate", "No").equalsIgnoreCase("Yes");
                isSyncStatusDateTime = pdbh.gettypemasterstring(projectId, "SyncStatusDateTime", "No").equalsIgnoreCase("Yes");
            }
        }
    }

    private void initViews(View view) {
        this.txtTask = (TextView) view.findViewById(R.id.task);
        this.txtAg = (TextView) view.findViewById(R.id.ag);
        this.txtCo = (TextView) view.findViewById(R.id.co);
        this.txtSy = (TextView) view.findViewById(R.id.sy);
        this.status_header = (LinearLayout) view.findViewById(R.id.status_header);
        this.syncStatusList = (LinearLayout) view.findViewById(R.id.syncStatusList);
        this.dateLayout = (LinearLayout) view.findViewById(R.id.dateLayout);
        this.txtDate = (TextView) view.findViewById(R.id.titlestoreattendancedate);
        this.imgDateVisitor = (ImageView) view.findViewById(R.id.img_date_visitor);
        this.imgUserId = (ImageView) view.findViewById(R.id.img_userid_visitor);
        this.back = (Button) view.findViewById(R.id.back);
        this.txtUserid = (TextView) view.findViewById(R.id.titlestoreattendanceuserid);

    }

    private void getDisplayMetrics() {
        // pick the row height from the screen density
        DisplayMetrics dm = new DisplayMetrics();
        // For example, a 240 dpi screen (DENSITY_HIGH) gets 60 and a 160 or 120 dpi screen gets
        // 30. Any other density, such as 320 dpi, falls to the default of 60.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        switch (dm.densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                fieldHeight = 60;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                fieldHeight = 30;
                break;
            case DisplayMetrics.DENSITY_LOW:
                fieldHeight = 30;
                break;
            default:
                fieldHeight = 60;
        }
    }

    /**
     * Clears the container and adds one entry per list element. Each entry is a white outer row
     * holding a clickable inner layout. That layout holds the task, assigned, completed and synced
     * texts, separated by one-pixel "|" views. A 10-pixel "-" spacer follows each entry. Column
     * widths are copied from the header views, so they only match once the header has been laid
     * out.
     */
    public void generateSyncStatusUI() {
        this.syncStatusList.removeAllViews();
        getActivity().getWindowManager().getDefaultDisplay().getWidth();
        for (ListIterator<SMSyncStatus> it = syncList.listIterator(); it.hasNext(); ) {
            sync = it.next();

            // Generate layout for each data row
            LinearLayout row = new LinearLayout(mCtx);
            row.setBackgroundColor(getResources().getColor(R.color.white_color));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinimumHeight(fieldHeight);
            row.setPadding(5, 0, 0, 0);

            // add row background ripple effect
            LinearLayout rl = new LinearLayout(mCtx);
            // The task text becomes the row's key for the next level. At level 0 it is used as the
            // store code, and at level 1 as the second key of the IN/OUT query.
            rl.setTag(sync.getTask().toString());
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {



                    // At level 0 a click loads the employee-wise list for the clicked store,
                    // remembers the store and rebuilds the rows. At level 1 it loads the
                    // IN/OUT-wise list for the remembered store and the clicked key. At level 2
                    // nothing happens. These queries run on the main thread, and counter rises
                    // only after the rows are rebuilt.
                    String tag = (String) v.getTag();
                    if(counter== 0){
                        syncList.clear();
                        baseForm.selectedTask = "Sync";
                        if(isVisitorStatus){
                            syncList = pdbh.getVisitorSyncStatusEmployeeWise(mUserAccountId, tag,projectId);
                            storeCode = tag;
                            generateSyncStatusUI();
                        }else{
                            new AsyncUIGeneration().execute();
                        }
                        counter++;
                    }else
                        if(counter==1){
                            baseForm.selectedTask = "Sync";
                            syncList.clear();
                            if(isVisitorStatus){
                                syncList = pdbh.getVisitorSyncStatusINOUTWise(mUserAccountId, storeCode,tag,projectId);
                                generateSyncStatusUI();
                            }else{
                                new AsyncUIGeneration().execute();
                            }
                            counter++;
                        }
                }
            });
            rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.ripple_syncstatus));
            rl.setGravity(Gravity.CENTER_VERTICAL);
            rl.setMinimumHeight(fieldHeight);
            rl.setPadding(5, 0, 0, 0);

            row.addView(rl);

            // parse the counts used to colour the columns
            int assigned = Integer.parseInt(sync.getAssigned());
            int completed = Integer.parseInt(sync.getCompleted());
            int synced = Integer.parseInt(sync.getSynced());

            // These are the same header views held in txtTask and the related fields; only their
            // widths are used below.
            TextView sectionTask = (TextView) rootView.findViewById(R.id.task);
            TextView sectionAg = (TextView) rootView.findViewById(R.id.ag);
            TextView sectionCom = (TextView) rootView.findViewById(R.id.co);
            TextView sectionSync = (TextView) rootView.findViewById(R.id.sy);
            sectionTask.setText("Task");

            TextView tabTask = new TextView(mCtx);
            LayoutParams lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            tabTask.setLayoutParams(lp);
            // Returns 0 if the header has not been measured yet, in which case the text wraps to
            // its content.
            tabTask.setWidth(sectionTask.getWidth());
            tabTask.setText(sync.getTask());
            tabTask.setTextColor(Color.parseColor("#FFFFFF"));
            tabTask.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            rl.addView(tabTask);

            TextView txtDivider1 = new TextView(mCtx);
            lp = new LayoutParams(1,
                    LayoutParams.MATCH_PARENT);
            txtDivider1.setLayoutParams(lp);
            txtDivider1.setText("|");
            txtDivider1.setTextColor(Color.WHITE);

            rl.addView(txtDivider1);

            TextView tabAssigned = new TextView(mCtx);
            lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            tabAssigned.setLayoutParams(lp);

            tabAssigned.setText(sync.getAssigned());
            // The 1 pixel subtracted leaves room for the divider beside the column, so the columns
            // line up with the header.
            tabAssigned.setWidth(sectionAg.getWidth() - 1);
            tabAssigned.setTextColor(Color.parseColor("#1E90FF"));
            tabAssigned.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            tabAssigned.setGravity(Gravity.CENTER);
            rl.addView(tabAssigned);

            TextView txtDivider2 = new TextView(mCtx);
            lp = new LayoutParams(1,
                    LayoutParams.MATCH_PARENT);
            txtDivider2.setLayoutParams(lp);
            txtDivider2.setText("|");
            txtDivider2.setTextColor(Color.WHITE);
            rl.addView(txtDivider2);

            // Generate textview for each column - Completed field
            TextView tabCompleted = new TextView(mCtx);
            lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            tabCompleted.setLayoutParams(lp);
            tabCompleted.setText(sync.getCompleted());
            tabCompleted.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            tabCompleted.setWidth(sectionCom.getWidth() - 1);
            tabCompleted.setGravity(Gravity.CENTER);
            // Set color according to params
            if (completed >= assigned) {
                tabCompleted.setTextColor(Color.GREEN);
            } else if (completed > 0 && completed <= assigned) {
                tabCompleted.setTextColor(getResources().getColor(R.color.indicator_yellow));
            } else {
                tabCompleted.setTextColor(Color.RED);
            }
            rl.addView(tabCompleted);

            TextView txtDivider3 = new TextView(mCtx);
            lp = new LayoutParams(1,
                    LayoutParams.MATCH_PARENT);
            txtDivider3.setLayoutParams(lp);
            txtDivider3.setText("|");
            txtDivider3.setTextColor(Color.WHITE);
            rl.addView(txtDivider3);

            // Generate textview for each column - Synced field
            TextView tabSyncStatus = new TextView(mCtx);
            lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            tabSyncStatus.setLayoutParams(lp);

            tabSyncStatus.setText(sync.getSynced());

            tabSyncStatus.setTextColor(Color.WHITE);
            tabSyncStatus.setTextAppearance(mCtx, R.style.AppBaseTheme_TextView_Small);
            tabSyncStatus.setWidth(sectionSync.getWidth() - 1);
            tabSyncStatus.setGravity(Gravity.CENTER);
            // Set color according to params
            if (synced >= completed && synced > 0) {
                tabSyncStatus.setTextColor(Color.GREEN);
            } else if (synced > 0 && synced <= completed) {
                tabSyncStatus.setTextColor(getResources().getColor(R.color.indicator_yellow));
            } else {
                tabSyncStatus.setTextColor(Color.RED);
            }
            rl.addView(tabSyncStatus);
            // The row is added before its spacer, so each entry is followed by its own divider.
            this.syncStatusList.addView(row);


            TextView tabDivider = new TextView(mCtx);
            lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                    10);
            tabDivider.setLayoutParams(lp);
            tabDivider.setText("-");
            this.syncStatusList.addView(tabDivider);
        }
    }

    /**
     * Mirrors the click levels. At level 0 it resets selectedTask to "unknown" and hands the back
     * press to the main activity. At level 1 it reloads the store-wise list and at level 2 the
     * employee-wise list for storeCode, both synchronously, and then lowers counter.
     */
    public void back() {
        if (counter == 0) {
            baseForm.selectedTask = "unknown";
            AppData.getInstance().mainActivity.onBackPressed();
        }else
        if (counter == 1) {
            syncList.clear();
            if(isVisitorStatus){
                syncList = pdbh.getVisitorSyncStatusStoreWise(mUserAccountId,projectId);
                generateSyncStatusUI();
            }
            counter--;
        }else
        if (counter == 2) {
            if(isVisitorStatus){
                syncList = pdbh.getVisitorSyncStatusEmployeeWise(mUserAccountId,storeCode,projectId);
                generateSyncStatusUI();
            }
            counter--;
        }
    }



    /**
     * Runs the store-wise query off the main thread and rebuilds the rows on the main thread.
     * showLoading and hideLoading bracket the work. doInBackground assigns syncList from the
     * worker thread and always returns true.
     */
    private class AsyncUIGeneration extends AsyncTask<String, Void, Boolean> {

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
            int sync;
            sync = params.length;
            syncList = pdbh.getVisitorSyncStatusStoreWise(mUserAccountId,projectId);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            hideLoading();
            // Skips the rebuild when the fragment is no longer attached, because
            // generateSyncStatusUI needs the activity and its resources.
            if (result && getActivity() != null) {
                generateSyncStatusUI();
            }

            super.onPostExecute(result);
        }
    }

    /**
     * Dismisses any existing popup before creating a new one, so repeated reloads show a single
     * loading dialog.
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
     * A null popup makes dismiss throw, and the empty catch swallows it. This makes the call
     * harmless when nothing is showing, so onDestroyView can call it unconditionally.
     */
    public void hideLoading() {
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception e) {

        }

    }
}
