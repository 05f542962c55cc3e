/*
 * Lists unsynced records, grouped by date, for one user account, and drives the sync banner shown
 * over the list. onCreate reads the user name and account id from Realm, builds the adapter, and
 * then loadData fills it from the database helper. The sync button and the menu entry both start
 * an upload sync, followed by the all-masters smart sync when one is available.
 * ListenForStatusUpdates recolours the banner as sync progresses and, once a sync ends, reloads
 * the list and hides the banner. Delayed reloads also follow download-complete events, which
 * arrive only between onStart and onStop.
 */
package com.eldatec.smart.smart.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.MyApplication;
import com.eldatec.smart.R;
import com.eldatec.smart.batch.helper.BatchActivityStyleHelper;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMBatchDetails;
import com.eldatec.smart.smart.ui.adapters.SMBatchListAdapter;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.ISyncScreen;
import com.eldatec.smart.sync.SyncManager;
import com.eldatec.smart.sync.events.UpdateStatusEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncStatus;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SMBatchListActivity extends AppCompatActivity implements ISyncScreen {

    /**
     * Id of the single sync menu entry; onOptionsItemSelected passes selected ids back to
     * menuObject.checkAction.
     */
    public static final int MENU_UPLOAD = 1;
    private static final String TAG = "SMBatchListActivity";
    protected MyApplication mMyApp;
    protected Context mContext;
    protected MenuObject menuObject;
    /**
     * True while addFooterView has re-added the footer; removeFooterView detaches it only when
     * this is set, so repeated removes do nothing.
     */
    protected boolean footerShowingInProject;
    /**
     * Footer detached from the layout on the first addFooterView call and kept for reuse;
     * syncFooterParent holds the group it came from.
     */
    protected View syncFooterRef;
    private ViewGroup syncFooterParent;
    /**
     * Two-stop gradient colours for the sync banner: green while in progress, orange on cancel or
     * error, and blue for any other status.
     */
    final int[] greenColours = new int[]{0xff66BB6A, 0xff388E3C};
    final int[] redColours = new int[]{0xffEF5350, 0xffD32F2F};
    final int[] orangeColours = new int[]{0xffFBC02D, 0xffFBC02D};
    final int[] blueColours = new int[]{0xff00AEEF, 0xff303F9F};
    private PlexiceDBHelper pdbh;
    private RecyclerView rv;
    private TextView tvAllSynced;
    private SMBatchListAdapter adapter;
    private TextView tvDate;
    /**
     * Comes from the USERID extra, or from the stored auth record when that extra is empty; it
     * scopes the unsynced-record query in loadData.
     */
    private String userAccountId;
    /**
     * Latest status seen by ListenForStatusUpdates, set there before RemoveSyncStatus is ever
     * posted, so the runnable always has a status to read.
     */
    private SyncStatus mSyncStatus;
    private AppCompatImageView btnSync;
    private String mUserName;

    /**
     * Same steps as the sync button: install a new SyncManager, mark it in progress and start an
     * upload. Then run the smart all-masters sync if CallcycleHelper reports one, otherwise mark
     * the smart sync complete and refresh the list at once.
     */
    private MenuObject.MenuObjectItemDelegate menuClickListener = new MenuObject.MenuObjectItemDelegate() {
        @Override
        public void chooseMenu(MenuObject.MenuObjectItem menuObjectItem) {
            Log.d("ITEM", "Menu Item chosen: " + menuObjectItem.getMenuTitle());
            SyncManager manager = SyncManager.setInstance(new SyncManager(mContext));
            manager.UpdateSyncStatus(SyncStatusType.InProgress, getApplicationContext().getString(R.string.sync_starting));
            manager.StartSync(SyncType.Upload);
            if (CallcycleHelper.isSmartSyncAvl(userAccountId, "ALL", SMSyncManager.lstSyncMasters, "")) {
                SMSyncManager.getInstance(SMBatchListActivity.this).startSMAllSync(SyncType.Normal);
            } else {
                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
                loadData();
            }
        }
    };

    /**
     * Runs 1.5 s after a non-running status. It hides the banner and detaches the footer only if
     * the latest status is Complete or the sync was cancelled, so a sync restarted in the meantime
     * keeps its banner.
     */
    public Runnable RemoveSyncStatus = new Runnable() {
        @Override
        public void run() {
            if (mSyncStatus.getStatus().equals(SyncStatusType.Complete) || SyncManager.mSyncCancelled) {
                View syncStatus = findViewById(R.id.sync_status);
                if (syncStatus != null) {
                    syncStatus.setVisibility(View.INVISIBLE);
                    removeFooterView();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SMSyncManager singleton is created with this activity before any sync path below
        // calls getInstance.
        SMSyncManager.setInstance(new SMSyncManager(this));
        mMyApp = (MyApplication) this.getApplicationContext();
        mContext = this;
        LanguageUtils.initLanguage(this.getBaseContext());
        // Falls back to the shared helper held by AppData; loadData repeats the same check before
        // querying.
        pdbh = (pdbh != null) ? (pdbh) : (AppData.getInstance().dbHelper);
        setContentView(R.layout.activity_batch_list_sm);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.getMenu().clear();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        StyleInitializer styleInitializer = StyleInitializer.getInstance(this);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        // The toolbar title, sync button tint and back arrow all take the PrimaryColor style
        // value, trimmed before parsing.
        toolbar.setTitleTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));

        userAccountId = getIntent().getStringExtra("USERID");

        // Must run before the date line and loadData, since it sets mUserName shown below and may
        // fill userAccountId used by the query.
        getRealmObjects();

        menuObject = new MenuObject();
        MenuObject.MenuObjectItem item = new MenuObject.MenuObjectItem(mContext.getResources().getString(R.string.menu_sync), menuClickListener, MENU_UPLOAD);
        menuObject.addMenuItem(item);
        menuObject.clear();
        // The main activity is updated only when AppData holds one; it receives this menu and
        // drops its bottom menu.
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
        setDeleteSnackBarMessage();

        BatchActivityStyleHelper.setBatchReviewHeaderAndFooter(this, R.id.batch_list_header_image, R.id.batch_answer_list_layout);
        RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.footer);
        RelativeLayout footImageLayout = (RelativeLayout) footerLayout.findViewById(R.id.footer_image);

        tvDate = (TextView) findViewById(R.id.tv_date);
        tvDate.setText(mUserName + " | " + DateUtils.getCurrentDateTimeWordFormat());
        rv = (RecyclerView) findViewById(R.id.batch_answer_list_recycler_view);
        tvAllSynced = (TextView) findViewById(R.id.tv_all_synced);
        btnSync = (AppCompatImageView) findViewById(R.id.btn_sync);
        btnSync.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim())));

        // The adapter has to exist before loadData hands it the record list.
        setupRecyclerViewForBatchListCards();

        loadData();

        btnSync.setOnClickListener(view -> {

            SyncManager manager = SyncManager.setInstance(new SyncManager(mContext));
            manager.UpdateSyncStatus(SyncStatusType.InProgress, getApplicationContext().getString(R.string.sync_starting));
            manager.StartSync(SyncType.Upload);
            if (CallcycleHelper.isSmartSyncAvl(userAccountId, "ALL", SMSyncManager.lstSyncMasters, "")) {
                SMSyncManager.getInstance(this).startSMAllSync(SyncType.Normal);
            } else {
                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
                loadData();
            }
        });

        //set footer image
        Drawable footerImage = Utils.getFooterImage(mContext);
        footImageLayout.setBackground(footerImage);

        // Scales the footer image to the screen width while keeping its aspect ratio. For example,
        // a 1440x200 image on a 720-pixel screen gets width 720 and height 720/1440*200 = 100.
        // Images no wider than the screen keep their intrinsic size.
        float screenWidth = Utils.GetScreenSize(mContext).x;
        float height = footerImage.getIntrinsicHeight();
        float width = footerImage.getIntrinsicWidth();

        if (footerImage.getIntrinsicWidth() > screenWidth) {
            height = (screenWidth / footerImage.getIntrinsicWidth()) * footerImage.getIntrinsicHeight();
            width = screenWidth;
        }

        RelativeLayout.LayoutParams params;
        params = new RelativeLayout.LayoutParams((int) width, (int) height);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        footImageLayout.setLayoutParams(params);

        // Marks this screen as the application's current activity; onResume repeats this, and
        // onPause and onDestroy clear it.
        mMyApp.setCurrentActivity(this);

        // Restores the banner when a sync is already running as the screen opens.
        reflectCurrentSyncStatus();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_action_ic_arrow_back_white_48dp, null);
        if (drawable != null) {
            final Drawable wrapped = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrapped.mutate(), Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
            getSupportActionBar().setHomeAsUpIndicator(wrapped);
        }

        // The tinted up arrow goes through onBackPressed, which finishes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Called to get Realm Objects
     */
    public void getRealmObjects() {
        // Reads the stored credentials and auth record, both with Id 1, inside a Realm
        // transaction. The auth record's user id replaces userAccountId only when the intent gave
        // none. Any exception is caught and ignored, so fields not reached keep their earlier
        // values, and the instance is closed in finally either way.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> {
                UserCredentials userCredentials = r.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                mUserName = userCredentials.getUsername();
                AuthDetailModel authDetailModel = r.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                if (TextUtils.isEmpty(userAccountId)) {
                    userAccountId = String.valueOf(authDetailModel.getUserId());
                }
            });
        } catch (Exception e) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMyApp.setCurrentActivity(this);

    }

    @Override
    protected void onPause() {
        mMyApp.clearReferences(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMyApp.clearReferences(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the register call in onStart, so the subscriber at the end only receives
        // events while the screen is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    private void reflectCurrentSyncStatus() {
        Realm realm = Realm.getDefaultInstance();
        SyncStatus syncStatus = realm.where(SyncStatus.class).equalTo("Id", 1).findFirst();
        // Re-sends the stored status to SyncManager only while a sync is still running: not
        // Complete, not Error and not cancelled. A missing record does nothing.
        if (syncStatus != null && !syncStatus.getStatus().equals(SyncStatusType.Complete) && !SyncManager.mSyncCancelled && !syncStatus.getStatus().equals(SyncStatusType.Error)) {
            SyncManager.getInstance(this).UpdateSyncStatus(syncStatus.getStatus(), syncStatus.getStatusMessage());
        }
        realm.close();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Rebuilds the menu from menuObject each time it is prepared; returning false when there
        // are no items keeps the options menu from showing.
        menu.clear();
        if (menuObject == null) {
            return false;
        }
        if (menuObject.menuList.size() == 0) {
            return false;
        }
        for (int i = 0; i < menuObject.menuList.size(); i++) {
            final MenuObject.MenuObjectItem menuObjectItem = menuObject.menuList.get(i);
            menu.add(0, menuObjectItem.getMenuID(), 0, menuObjectItem.getMenuTitle());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items are offered to menuObject first, by id and title; only an item it does not handle
        // and that is the home item finishes the screen.
        if (item != null && TextUtils.isNotEmpty(item.getTitle())) {
            if (menuObject.checkAction(item.getItemId(), item.getTitle().toString())) {
                return true;
            }
        }
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Display Batch item delete message in snack bar
     */
    private void setDeleteSnackBarMessage() {
        Intent intent = getIntent();
        // A snackbar is shown only when the launching intent carries a delete message; its action
        // button has no listener.
        if (intent != null && intent.hasExtra("BATCH_FILE_DELETE_MESSAGE")) {
            String batchFileDeleteMessage = intent.getStringExtra("BATCH_FILE_DELETE_MESSAGE");
            Snackbar.make(findViewById(R.id.batch_list_coordinator_layout), batchFileDeleteMessage, Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }
    }

    /**
     * Makes sure the output master exists, then loads the unsynced records for userAccountId and
     * swaps them into the adapter. An empty result shows the all-synced text and hides the list; a
     * non-empty result does the reverse. It is called at creation, after a sync finishes and after
     * download events.
     */
    private void loadData() {
        pdbh = (pdbh != null) ? (pdbh) : (AppData.getInstance().dbHelper);
        pdbh.createSMOutputMaster();
        ArrayList<SMBatchDetails> datewithCount = pdbh.getUnSyncRecordsWithDateAndCount(userAccountId);
        adapter.setLstData(datewithCount);
        if (datewithCount.size() <= 0) {
            tvAllSynced.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            tvAllSynced.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    private void setupRecyclerViewForBatchListCards() {
        adapter = new SMBatchListAdapter(this);
        rv.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }


    @Override
    public void keepScreenOn() {
        // The window flag is changed on the UI thread, so this method and allowScreenToTurnOff can
        // be called from any thread.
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

    @Override
    public void ListenForStatusUpdates(UpdateStatusEvent event) {
        // Restyles the banner for each status event, and does nothing when the status or the
        // banner view is missing. Cancellation is checked before the status itself.
        SyncStatus syncStatus = event.getSyncStatus();
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.sync_status);
        if (syncStatus != null && relativeLayout != null) {
            GradientDrawable back = null;
            mSyncStatus = syncStatus;

            // On cancellation the banner turns orange, the cancel button is hidden, the heading
            // reads cancelled, and removal is scheduled for 1.5 s later.
            if (SyncManager.mSyncCancelled) {
                findViewById(R.id.sync_status).setVisibility(View.VISIBLE);
                findViewById(R.id.cancel_sync_button).setVisibility(View.GONE);
                findViewById(R.id.status_heading_start_sync).setVisibility(View.GONE);

                back = new GradientDrawable(GradientDrawable.Orientation.TL_BR, orangeColours);
                Handler sync_complete_success = new Handler();
                sync_complete_success.postDelayed(RemoveSyncStatus, 1500);
                relativeLayout.setBackground(back);
                ((TextView) findViewById(R.id.status_heading)).setText(R.string.sync_cancelled);

            } else if (syncStatus.getStatus().equals(SyncStatusType.InProgress) || syncStatus.getStatus().equals(SyncStatusType.ProcessingData)) {
                findViewById(R.id.sync_status).setVisibility(View.VISIBLE);
                findViewById(R.id.status_heading_start_sync).setVisibility(View.GONE);
                back = new GradientDrawable(GradientDrawable.Orientation.TL_BR, greenColours);
                relativeLayout.setBackground(back);
                // The cancel button stays hidden while the message equals the trying-to-connect
                // text, compared ignoring case.
                if (syncStatus.getStatusMessage().equalsIgnoreCase(getApplicationContext().getString(R.string.trying_to_connect))) {
                    findViewById(R.id.cancel_sync_button).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.cancel_sync_button).setVisibility(View.VISIBLE);
                    ((Button) findViewById(R.id.cancel_sync_button)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SyncManager.CancelSync(getApplicationContext(), false, false);
                        }
                    });
                }
            } else if (syncStatus.getStatus().equals(SyncStatusType.Error) && !SyncManager.mSyncCancelled) {

                findViewById(R.id.sync_status).setVisibility(View.VISIBLE);
                findViewById(R.id.cancel_sync_button).setVisibility(View.GONE);
                findViewById(R.id.status_heading_start_sync).setVisibility(View.GONE);
                back = new GradientDrawable(GradientDrawable.Orientation.TL_BR, orangeColours);
                relativeLayout.setBackground(back);

            } else {
                // Complete and any other unlisted status show blue, schedule banner removal after
                // 1.5 s and reload the list.
                findViewById(R.id.sync_status).setVisibility(View.VISIBLE);
                findViewById(R.id.cancel_sync_button).setVisibility(View.GONE);
                findViewById(R.id.status_heading_start_sync).setVisibility(View.GONE);
                back = new GradientDrawable(GradientDrawable.Orientation.TL_BR, blueColours);
                Handler sync_complete_success = new Handler();
                sync_complete_success.postDelayed(RemoveSyncStatus, 1500);
                loadData();

            }

            // Skipped on cancellation so that the cancelled heading set above is not overwritten
            // by the status message.
            if (!SyncManager.mSyncCancelled) {
                relativeLayout.setBackground(back);
                ((TextView) findViewById(R.id.status_heading)).setText(syncStatus.getStatusMessage());
            }
        }
    }

    @Override
    public void addFooterView() {
        // Any footer already shown is detached first, so the same view is never added to a parent
        // twice.
        removeFooterView();
        footerShowingInProject = true;

        // On the first call only, the footer is moved out of its parent, its image is hidden, and
        // both the view and the parent are kept for reuse.
        if (syncFooterRef == null) {
            View footer = findViewById(R.id.footer);
            syncFooterParent = (ViewGroup) footer.getParent();
            ((ViewGroup) footer.getParent()).removeView(footer);
            RelativeLayout footerImageLayout = (RelativeLayout) footer.findViewById(R.id.footer_image);
            footerImageLayout.setVisibility(View.INVISIBLE);
            syncFooterRef = footer;
        }
        RelativeLayout.LayoutParams relativeLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The footer is re-added to its original parent, aligned to the bottom at match-parent
        // size.
        syncFooterParent.addView(syncFooterRef, relativeLP);
    }

    @Override
    public void removeFooterView() {
        // Detaches the footer only when addFooterView has shown it, then clears the flag.
        if (footerShowingInProject && syncFooterRef != null) {
            ((ViewGroup) syncFooterRef.getParent()).removeView(syncFooterRef);
            footerShowingInProject = false;
        }
    }

    public Activity getActivity() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(GenericDownloadEvent event) {
        Log.d(TAG, "KK onGenericDownloadEvent()... " + event.getProjectId() + "|" + event.getMasterName() + "|" + event.getStoreCode() + " | " + event.getStatus());
        if (event != null) {
            // Reloads the list 3 s after a Complete event whose master name is one of the six SM
            // masters, compared ignoring case; all other events are ignored.
            if (event.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(event.getMasterName()) && (event.getMasterName().equalsIgnoreCase("SMRejection") || event.getMasterName().equalsIgnoreCase("SMResponse") ||
                    event.getMasterName().equalsIgnoreCase("SMSales") || event.getMasterName().equalsIgnoreCase("SMVisitor") ||
                    event.getMasterName().equalsIgnoreCase("SMWorkAllocation") || event.getMasterName().equalsIgnoreCase("SMSnap"))) {
                Handler loadData = new Handler();
                loadData.postDelayed(this::loadData, 3000);
            }
        }
    }
}
