/*
 * Lists every saved batch from the default Realm and offers one menu action that starts an upload
 * sync. As an ISyncScreen it receives UpdateStatusEvent calls in ListenForStatusUpdates, which
 * shows, colours and labels a sync status banner. For cancelled runs and statuses other than
 * in-progress, processing or error, it schedules RemoveSyncStatus to hide the banner 1.5 seconds
 * later. mRealm is opened in onCreate and kept until onDestroy because the live results behind the
 * list need it. addFooterView and removeFooterView detach the footer once and then re-add or
 * remove that same view. On start the screen also shows a snackbar for a delete message passed by
 * the detail screens, and scales the footer image to the screen width.
 */
package com.eldatec.smart.batch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import co.moonmonkeylabs.realmrecyclerview.RealmRecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.MyApplication;
import com.eldatec.smart.R;
import com.eldatec.smart.batch.adapter.AnswerListAdapter;
import com.eldatec.smart.batch.helper.BatchActivityStyleHelper;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.sync.ISyncScreen;
import com.eldatec.smart.sync.SyncManager;
import com.eldatec.smart.sync.events.UpdateStatusEvent;
import com.eldatec.smart.sync.models.SaveBatch;
import com.eldatec.smart.sync.models.SyncStatus;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

public class BatchListActivity extends AppCompatActivity  implements ISyncScreen {
    /**
     * Used as the Android menu item id in onPrepareOptionsMenu and matched again by
     * menuObject.checkAction.
     */
    public static final int MENU_UPLOAD = 1;

    protected MyApplication mMyApp;
    protected Context mContext;
    protected MenuObject menuObject;
    /**
     * Holds the footer once addFooterView has detached it from the layout, so later calls re-add
     * the same view; syncFooterParent keeps its original parent.
     */
    protected View syncFooterRef;
    /**
     * True only while addFooterView's copy of the footer is attached; removeFooterView acts only
     * when it is set.
     */
    protected boolean footerShowingInProject;
    private ViewGroup syncFooterParent;

    /**
     * Kept open for the activity's lifetime because the RealmResults behind the adapter need an
     * open Realm; closed in onDestroy.
     */
    protected Realm mRealm;
    protected AnswerListAdapter adapter;

    // this is the sync status that this screen
    // will use to reflect sync status info
    private SyncStatus mSyncStatus;
    /**
     * Start and end colours for the banner gradient, drawn top-left to bottom-right. Green is used
     * for in-progress and processing, orange for cancelled and error, blue for every other status.
     */
    final int[] greenColours = new int[]{
            0xFF66BB6A,
            0xFF388E3C
    };
    final int[] redColours = new int[]{
            0xFFEF5350,
            0xFFD32F2F
    };
    final int[] orangeColours = new int[]{
            0xFFFBC02D,
            0xFFFBC02D
    };
    final int[] blueColours = new int[]{
            0xFF00AEEF,
            0xFF303F9F
    };
    /**
     * On creation of the intent do the following:
     * 1. set up the sync manager
     * 2. create and set menu
     * 3. set up the batch list and footer
     * 4. reflect the current sync status
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a new shared SyncManager built with this activity, replacing whatever instance
        // existed before.
        SyncManager.setInstance(new SyncManager(this));
        mMyApp = (MyApplication) this.getApplicationContext();
        this.mContext = this;

        setContentView(R.layout.activity_batch_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Toolbar items are not inflated here; onPrepareOptionsMenu rebuilds them from menuObject.
        toolbar.getMenu().clear();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        //retrieve the primary color from the styles
        StyleInitializer mStyles= StyleInitializer.getInstance(this);
        //set color
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(mStyles.getStyles().get("PrimaryColor"))));

        // attach click handlers for the menu options
        menuObject = new MenuObject();
        // The item ties its title, the click delegate below and MENU_UPLOAD together; checkAction
        // uses these to call chooseMenu.
        MenuObject.MenuObjectItem uploadItem = new MenuObject.MenuObjectItem(mContext.getResources().getString(R.string.menu_sync), menuClickListener,
                MENU_UPLOAD);
        menuObject.addMenuItem(uploadItem);


        // if the main activity is available, we do the following:

        if ( AppData.getInstance().mainActivity != null ) {
            //      1. set the menu object to the static singleton instance of the main activity
            AppData.getInstance().mainActivity.setMenu(menuObject);
            //      2. remove the bottom menu bar
            AppData.getInstance().mainActivity.removeBottomMenu();
        }

        // get an instance of the default realm database
        mRealm = Realm.getDefaultInstance();
        RealmResults<SaveBatch> results = mRealm.where(SaveBatch.class).findAll();
        // Must follow Realm.getDefaultInstance(), because the adapter's query runs on mRealm.
        setupRecyclerViewForBatchListCards();
        setDeleteSnackBarMessage();
        BatchActivityStyleHelper.setBatchReviewHeaderAndFooter(this,R.id.batch_list_header_image,R.id.batch_answer_list_layout);

        //add footer to this screen
        View fV = findViewById(R.id.footer);
        RelativeLayout footer = (RelativeLayout) fV;
        RelativeLayout iv  = (RelativeLayout) footer.findViewById(R.id.footer_image);
        Drawable draw = Utils.getFooterImage(mContext);
        iv.setBackground(draw);

        // The footer image keeps its natural size unless wider than the screen. Example: a
        // 1440x360 image on a 1080-wide screen becomes 1080 wide and 1080 / 1440 * 360 = 270 high.
        float desiredWidth = Utils.GetScreenSize(mContext).x;
        float desiredHeight = draw.getIntrinsicHeight();
        float drawableWidth = draw.getIntrinsicWidth();
        // scale the footer image down to the screen width when it is wider
        if (draw.getIntrinsicWidth() > desiredWidth) {
            drawableWidth = desiredWidth;
            desiredHeight = drawableWidth / draw.getIntrinsicWidth() * draw.getIntrinsicHeight();
        }

        // The float sizes are truncated to whole pixels by the int casts.
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams((int)drawableWidth, (int)desiredHeight);
        rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv.setLayoutParams(rp);
        // Re-shows the banner when a sync recorded in the database is still running.
        reflectCurrentSyncStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen as the application's current activity; onPause and onDestroy clear
        // it again.
        mMyApp.setCurrentActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        mMyApp.clearReferences(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMyApp.clearReferences(this);
        // Closing here invalidates the adapter's results, so this must stay after any use of the
        // list.
        mRealm.close();
        super.onDestroy();
    }

    private void reflectCurrentSyncStatus() {

        Realm realm = Realm.getDefaultInstance();
        // The sync status is stored as a single row with Id 1.
        SyncStatus status = realm.where(SyncStatus.class).equalTo("Id",1).findFirst();

        // The stored status is pushed back through SyncManager only when it exists and the sync is
        // neither complete, errored nor cancelled. That call reaches ListenForStatusUpdates and
        // redraws the banner.
        if (status != null &&
                !status.getStatus().equals(SyncStatusType.Complete) &&
                !SyncManager.mSyncCancelled &&
                !status.getStatus().equals(SyncStatusType.Error)) {
            SyncManager.getInstance(this).UpdateSyncStatus(status.getStatus(),status.getStatusMessage());
        }
        // Closed after the status values have been passed on, so the managed object is not read
        // after closing.
        realm.close();

    }

    @Override
    public void onBackPressed()
    {
        this.finish();
        super.onBackPressed();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt from menuObject on every preparation. Returning false when there are
        // no items keeps the menu hidden.
        menu.clear();

        if (this.menuObject == null)
            return false;

        if (this.menuObject.menuList.size() == 0)
            return false;

        for(int i = 0; i < this.menuObject.menuList.size(); i++) {
            MenuObject.MenuObjectItem item = this.menuObject.menuList.get(i);
            menu.add(Menu.NONE, item.getMenuID(), Menu.NONE, item.getMenuTitle());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if ( item != null ) {

            // checkAction matches both id and title; when nothing matches, the item goes to the
            // default handling.
            if ( this.menuObject.checkAction(item.getItemId(), item.getTitle().toString()) )
                return true;
            else
                return super.onOptionsItemSelected(item);

        }

        return super.onOptionsItemSelected(item);
    }


    private MenuObject.MenuObjectItemDelegate menuClickListener = new MenuObject.MenuObjectItemDelegate() {

        @Override
        public void chooseMenu(MenuObject.MenuObjectItem item) {

            Log.d("ITEM", "Menu Item chosen: " + item.getMenuTitle());
            // Each upload replaces the shared manager. The banner is set to InProgress with the
            // starting message before StartSync, so it shows before any sync work begins.
            SyncManager sm = SyncManager.setInstance(new SyncManager(mContext));
            sm.UpdateSyncStatus(SyncStatusType.InProgress,getApplicationContext().getString(R.string.sync_starting));
            sm.StartSync(SyncType.Upload);
        }

    };
    /**
     * Shows the message the container and detail screens attach after deleting a batch; a normal
     * launch has no such extra and shows nothing.
     */
    private void setDeleteSnackBarMessage(){
        Intent intent= getIntent();
        if(intent!=null && intent.hasExtra("BATCH_FILE_DELETE_MESSAGE")){
            String snackBarDeleteMessage=  intent.getStringExtra("BATCH_FILE_DELETE_MESSAGE");
            Snackbar.make(findViewById(R.id.batch_list_coordinator_layout), snackBarDeleteMessage, Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }
    }

    private void setupRecyclerViewForBatchListCards() {
        RealmResults<SaveBatch> results = mRealm.where(SaveBatch.class).findAll();
        RealmRecyclerView rv = (RealmRecyclerView) findViewById(R.id.batch_answer_list_recycler_view);
        adapter = new AnswerListAdapter(this, results, true, false);

        rv.setAdapter(adapter);
    }

    @Override
    public void keepScreenOn() {

        // Window flags must be changed on the UI thread; posting through runOnUiThread lets sync
        // code call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }

    @Override
    public void allowScreenToTurnOff() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }
    /**
     * Runs 1.5 seconds after it is posted and checks the latest mSyncStatus again. If a new sync
     * moved the status to InProgress in the meantime and it was not cancelled, the banner stays.
     */
    public Runnable RemoveSyncStatus = new Runnable() {
        @Override
        public void run() {
            if (mSyncStatus.getStatus().equals(SyncStatusType.Complete) || SyncManager.mSyncCancelled) {

                View v = findViewById(R.id.sync_status);
                if (v != null) {

                    v.setVisibility(View.INVISIBLE);
                    removeFooterView();
                }
            }
        }
    };

    @Override
    public void ListenForStatusUpdates(UpdateStatusEvent e) {

        // Events are ignored when the status is null or the layout has no banner, so mSyncStatus
        // keeps its last value.
        SyncStatus status = e.getSyncStatus();

        RelativeLayout r = (RelativeLayout) findViewById(R.id.sync_status);

        if (status != null && r != null) {

            // Remembered so the delayed RemoveSyncStatus checks the newest status, not the one
            // current when it was posted.
            mSyncStatus = status;

            GradientDrawable gd;

            // A cancelled sync is checked first and overrides whatever status value arrived.
            if (SyncManager.mSyncCancelled) {

                findViewById(R.id.sync_status).setVisibility(View.VISIBLE);
                (findViewById(R.id.cancel_sync_button)).setVisibility(View.GONE);
                (findViewById(R.id.status_heading_start_sync)).setVisibility(View.GONE);
                gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, orangeColours);

                new Handler().postDelayed(RemoveSyncStatus, 1500);

                r.setBackground(gd);
                ((TextView)findViewById(R.id.status_heading)).setText(R.string.sync_cancelled);

            } else if (status.getStatus().equals(SyncStatusType.InProgress) || status.getStatus().equals(SyncStatusType.ProcessingData)) {

                findViewById(R.id.sync_status).setVisibility(View.VISIBLE);
                (findViewById(R.id.status_heading_start_sync)).setVisibility(View.GONE);
                gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, greenColours);
                r.setBackground(gd);

                // While the message equals the "trying to connect" text, ignoring case, no cancel
                // button is shown; any other progress message shows it.
                if (status.getStatusMessage().equalsIgnoreCase(getApplicationContext().getString(R.string.trying_to_connect))) {
                    (findViewById(R.id.cancel_sync_button)).setVisibility(View.GONE);
                } else {

                    (findViewById(R.id.cancel_sync_button)).setVisibility(View.VISIBLE);
                    ((Button) findViewById(R.id.cancel_sync_button)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            SyncManager.CancelSync(getApplicationContext(),false,false);
                        }
                    });
                }

            } else if (status.getStatus().equals(SyncStatusType.Error) && !SyncManager.mSyncCancelled) {

               findViewById(R.id.sync_status).setVisibility(View.VISIBLE);
                (findViewById(R.id.cancel_sync_button)).setVisibility(View.GONE);
                (findViewById(R.id.status_heading_start_sync)).setVisibility(View.GONE);
                gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, orangeColours);
                r.setBackground(gd);
            } else {

                // Reached for Complete and for any status not matched above: blue banner, hidden
                // after 1.5 seconds.
                findViewById(R.id.sync_status).setVisibility(View.VISIBLE);
                (findViewById(R.id.cancel_sync_button)).setVisibility(View.GONE);
                (findViewById(R.id.status_heading_start_sync)).setVisibility(View.GONE);
                gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, blueColours);

                new Handler().postDelayed(RemoveSyncStatus, 1500);
            }

            // When cancelled, the first branch has already set the background and the cancelled
            // heading, so the status message must not overwrite them.
            if (!SyncManager.mSyncCancelled) {
                r.setBackground(gd);
               ((TextView)findViewById(R.id.status_heading)).setText(status.getStatusMessage());
            }
        }
    }

    @Override
    public void addFooterView() {
        // Removing first prevents adding a view that already has a parent, which ViewGroup.addView
        // rejects with an exception.
        removeFooterView();
        footerShowingInProject = true;
        // The first call moves the footer out of the layout and hides its image; later calls reuse
        // the stored view and parent.
        if ( syncFooterRef == null ) {
            View fV = findViewById(R.id.footer);
            syncFooterParent = (ViewGroup)fV.getParent();
            ((ViewGroup)fV.getParent()).removeView(fV);
            View iv  = fV.findViewById(R.id.footer_image);
            iv.setVisibility(View.INVISIBLE);
            syncFooterRef = fV;
        }
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        syncFooterParent.addView(syncFooterRef, rp);
    }

    @Override
    public void removeFooterView() {
        // Acts only if addFooterView attached the footer, so repeated or early calls do nothing.
        if ( footerShowingInProject && syncFooterRef != null) {
            ((ViewGroup)syncFooterRef.getParent()).removeView(syncFooterRef);
            footerShowingInProject = false;
        }

    }
    public Activity getActivity() {
        return this;
    }

}
