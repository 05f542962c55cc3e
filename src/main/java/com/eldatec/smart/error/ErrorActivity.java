/*
 * Shows the stored error log entries of one project in a live list and, in a footer band, the
 * progress of any background sync. onCreate does the setup in order: it resolves the project from
 * the launching intent, styles the toolbar, header and footer image, replays an unfinished sync
 * state, and then binds the list to a Realm query that stays open until onDestroy. Sync code
 * reaches the screen through the ISyncScreen callbacks. ListenForStatusUpdates colours the status
 * band and may post RemoveSyncStatus, which hides the band and detaches the footer through
 * removeFooterView. addFooterView and removeFooterView share syncFooterRef, footerParent and
 * footerShowingInProject, so the footer is detached and reattached rather than rebuilt.
 */
package com.eldatec.smart.error;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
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

import com.eldatec.smart.MyApplication;
import com.eldatec.smart.R;
import com.eldatec.smart.sync.ISyncScreen;
import com.eldatec.smart.sync.SyncManager;
import com.eldatec.smart.sync.events.UpdateStatusEvent;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.SyncStatus;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.style.StyleInitializer;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

public class ErrorActivity extends AppCompatActivity implements ISyncScreen {

    /**
     * Start and end ARGB colours for the top-left to bottom-right gradient of the sync status
     * band; the orange pair repeats one value, so that band is a flat colour.
     */
    final int[] greenColours = new int[]{0xFF66BB6A, 0xFF388E3C};
    final int[] redColours = new int[]{0xFFEF5350, 0xFFD32F2F};
    final int[] orangeColours = new int[]{0xFFFBC02D, 0xFFFBC02D};
    final int[] blueColours = new int[]{0xFF00AEEF, 0xFF303F9F};
    private Context mContext;
    /**
     * Set only when the intent carries ProjectId; otherwise it stays 0, and the error log query
     * then matches logs stored with ProjectId 0.
     */
    private int ProjectId;
    private String ProjectName;
    /**
     * Last status handed to ListenForStatusUpdates; RemoveSyncStatus reads it when its delay ends.
     */
    private SyncStatus mSyncStatus;
    protected MyApplication mMyApp;
    protected MenuObject menuObject;
    protected ErrorListAdapter adapter;
    /**
     * True while syncFooterRef is attached by addFooterView; lets removeFooterView skip detaching
     * a view that is not attached.
     */
    protected boolean footerShowingInProject;
    /**
     * Footer view and its original parent, cached on the first addFooterView so that later calls
     * reattach the same view.
     */
    protected View syncFooterRef;
    private ViewGroup footerParent;
    /**
     * Kept open for the lifetime of the activity because the adapter's RealmResults are live and
     * become unusable once their Realm closes; closed in onDestroy.
     */
    private Realm errorLogRealm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a new SyncManager built from this activity as the shared instance before
        // reflectCurrentSyncStatus calls SyncManager.getInstance.
        SyncManager.setInstance(new SyncManager(this));

        mMyApp = (MyApplication) getApplicationContext();

        mContext = this;

        Intent intent = getIntent();

        //get selected project's id and name
        if (intent != null && intent.hasExtra("ProjectId")) {
            // Short-lived Realm used only to copy the project's id and name into plain fields, so
            // the managed object is not read after the close below.
            Realm realm = Realm.getDefaultInstance();

            Project model = realm.where(Project.class).equalTo("Id", intent.getIntExtra("ProjectId", 0)).findFirst();
            ProjectId = model.getId();
            ProjectName = model.getName();

            realm.close();
        }

        setContentView(R.layout.activity_error_log);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Clears the toolbar menu items present at this point, leaving the Up arrow enabled below
        // as the visible action.
        toolbar.getMenu().clear();

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        StyleInitializer styleInitializer = StyleInitializer.getInstance(this);
        // PrimaryColor must be a string that Color.parseColor accepts, such as #RRGGBB, or parsing
        // throws.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor"))));


        /* Error Log Header and Footer Styling */
        ErrorActivityStyleHelper.setErrorLogHeaderAndFooter(this, R.id.error_log_header_image, R.id.error_log_list_layout);

        RelativeLayout rel = (RelativeLayout) findViewById(R.id.footer);
        RelativeLayout footer_image_layout = (RelativeLayout) rel.findViewById(R.id.footer_image);
        // The footer image is set as the background of the footer_image layout, whose size is
        // computed from the image below.
        Drawable image = Utils.getFooterImage(getApplicationContext());
        footer_image_layout.setBackground(image);

        // Scale the footer image down to the screen width, keeping its aspect ratio
        Point screenSize = Utils.GetScreenSize(getApplicationContext());
        float viewWidth = screenSize.x;
        float imageWidth = image.getIntrinsicWidth();
        float imageHeight = image.getIntrinsicHeight();

        // Only ever shrinks: on a 1080 px wide screen a 1440x360 image gets ratio 0.75 and becomes
        // 1080x270, while an 800 px wide image keeps its intrinsic size.
        if (image.getIntrinsicWidth() > viewWidth) {
            float ratio = viewWidth / image.getIntrinsicWidth();
            imageHeight = ratio * image.getIntrinsicHeight();
            imageWidth = viewWidth;
        }
        // Float sizes are truncated to whole pixels, and the image layout is pinned to the bottom
        // centre of the footer.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) imageWidth, (int) imageHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        footer_image_layout.setLayoutParams(params);

        //Check if any Sync is in progress
        reflectCurrentSyncStatus();

        //Get all error logs and populate list
        setupRecyclerViewForErrorLogs();
    }

    private void setupRecyclerViewForErrorLogs() {
        Realm realm = Realm.getDefaultInstance();

        // All logs of this project; the query result updates itself as logs are added or deleted.
        final RealmResults<ErrorLog> errorLogs = realm.where(ErrorLog.class)
                .equalTo("ProjectId", ProjectId)
                .findAll();

        RealmRecyclerView errorLogListView = (RealmRecyclerView) findViewById(R.id.error_log_list_recycler_view);

        // automaticUpdate true makes the list redraw whenever errorLogs changes.
        adapter = new ErrorListAdapter(this, errorLogs, true, false);

        errorLogListView.setAdapter(adapter);
        // Kept so that onDestroy can close this Realm once the list no longer needs it.
        errorLogRealm = realm;
    }

    private void reflectCurrentSyncStatus() {

        Realm realm = Realm.getDefaultInstance();
        // The sync state lives in a single SyncStatus row with Id 1.
        SyncStatus syncStatus = realm.where(SyncStatus.class)
                .equalTo("Id", 1)
                .findFirst();

        // Replays the stored status only while a sync is still running; a missing row, a Complete
        // or Error status, or a cancelled sync leaves the footer untouched.
        if (syncStatus != null && (!syncStatus.getStatus().equals(SyncStatusType.Complete) && !SyncManager.mSyncCancelled && !syncStatus.getStatus().equals(SyncStatusType.Error))) {
            SyncManager.getInstance(this).UpdateSyncStatus(syncStatus.getStatus(), syncStatus.getStatusMessage());
        }
        realm.close();
    }

    @Override
    public void onBackPressed() {
        this.finish();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the Up arrow enabled in onCreate, is handled as back
        // navigation.
        onBackPressed();
        return true;
    }

    @Override
    public void keepScreenOn() {
        // Window flags are changed on the UI thread, so the sync code may call this from any
        // thread.
        runOnUiThread(new Runnable() {
            public void run() {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }

    @Override
    public void allowScreenToTurnOff() {
        runOnUiThread(new Runnable() {
            public void run() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }

    @Override
    public void ListenForStatusUpdates(final UpdateStatusEvent syncStatusEvent) {
        final SyncStatus syncStatus = syncStatusEvent.getSyncStatus();
        // When the layout has no sync_status view, or the event carries no status, nothing
        // changes.
        RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.sync_status);

        if (syncStatus != null && footerLayout != null) {
            mSyncStatus = syncStatus;
            GradientDrawable gradientDrawable = null;

            // Cancellation takes priority over any status: the band turns orange with the
            // cancelled heading, and RemoveSyncStatus runs 1.5 s later.
            if (SyncManager.mSyncCancelled) {
                findViewById(R.id.sync_status).setVisibility(View.VISIBLE);
                findViewById(R.id.cancel_sync_button).setVisibility(View.GONE);
                findViewById(R.id.status_heading_start_sync).setVisibility(View.GONE);

                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, orangeColours);
                // new Handler() binds to the calling thread's Looper, so this branch expects to
                // run on a thread that has one.
                Handler handler = new Handler();
                handler.postDelayed(RemoveSyncStatus, 1500);

                footerLayout.setBackground(gradientDrawable);
                ((TextView) findViewById(R.id.status_heading)).setText(R.string.sync_cancelled);

            } else if ((syncStatus.getStatus().equals(SyncStatusType.InProgress) || syncStatus.getStatus().equals(SyncStatusType.ProcessingData))) {

                findViewById(R.id.sync_status).setVisibility(View.VISIBLE);
                findViewById(R.id.status_heading_start_sync).setVisibility(View.GONE);

                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, greenColours);
                footerLayout.setBackground(gradientDrawable);

                // While the message equals the trying_to_connect text, ignoring case, no cancel
                // button is offered; otherwise the button cancels the sync through SyncManager.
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
                // Errors keep an orange band with no timer, so the error message stays until
                // another status arrives.
                findViewById(R.id.sync_status).setVisibility(View.VISIBLE);
                findViewById(R.id.cancel_sync_button).setVisibility(View.GONE);
                findViewById(R.id.status_heading_start_sync).setVisibility(View.GONE);

                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, orangeColours);
                footerLayout.setBackground(gradientDrawable);

            } else {
                // Any other status, such as Complete, shows a blue band and schedules
                // RemoveSyncStatus, which hides it only if the latest status is Complete or the
                // sync was cancelled.
                findViewById(R.id.sync_status).setVisibility(View.VISIBLE);
                findViewById(R.id.cancel_sync_button).setVisibility(View.GONE);
                findViewById(R.id.status_heading_start_sync).setVisibility(View.GONE);

                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, blueColours);
                Handler handler = new Handler();
                handler.postDelayed(RemoveSyncStatus, 1500);
            }

            // Skipped after a cancel so that the sync_cancelled heading set above is not replaced
            // by the status message.
            if (!SyncManager.mSyncCancelled) {
                footerLayout.setBackground(gradientDrawable);
                ((TextView) findViewById(R.id.status_heading)).setText(syncStatus.getStatusMessage());
            }
        }
    }

    /**
     * method to add footer
     */
    @Override
    public void addFooterView() {
        // Detaching first keeps the addView below from adding a view that still has a parent,
        // which Android rejects.
        removeFooterView();

        footerShowingInProject = true;
        // First call only: moves the layout's footer out of its place, hides its image while
        // keeping its space, and caches the view and its parent for reuse.
        if (syncFooterRef == null) {
            RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.footer);
            ViewGroup parent = (ViewGroup) footerLayout.getParent();
            parent.removeView(footerLayout);

            RelativeLayout footer_image_layout = (RelativeLayout) footerLayout.findViewById(R.id.footer_image);
            footer_image_layout.setVisibility(View.INVISIBLE);

            syncFooterRef = footerLayout;
            footerParent = parent;
        }

        // The footer is reattached filling its parent and aligned to the bottom; these
        // RelativeLayout rules take effect only if footerParent is a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footerParent.addView(syncFooterRef, params);
    }

    /**
     * method to remove footer
     */
    @Override
    public void removeFooterView() {
        // Does nothing before addFooterView has run or after a removal, so repeated calls have no
        // effect.
        if (footerShowingInProject && syncFooterRef != null) {
            ViewGroup parent = (ViewGroup) syncFooterRef.getParent();
            parent.removeView(syncFooterRef);
            footerShowingInProject = false;
        }
    }

    /**
     * In this file it is posted only from ListenForStatusUpdates after mSyncStatus is set, so the
     * check sees the latest status received by the time the delay ends.
     */
    public Runnable RemoveSyncStatus = new Runnable() {

        @Override
        public void run() {
            if (mSyncStatus.getStatus().equals(SyncStatusType.Complete) || SyncManager.mSyncCancelled) {
                View sync_status = findViewById(R.id.sync_status);
                // Layouts without the status band are left as they are.
                if (sync_status != null) {
                    sync_status.setVisibility(View.INVISIBLE);
                    removeFooterView();
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen with the application while it is in the foreground; onPause and
        // onDestroy clear it again.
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
        // Releases the Realm opened in setupRecyclerViewForErrorLogs, which the list's live
        // results needed for as long as the activity lived.
        if (errorLogRealm != null) {
            errorLogRealm.close();
        }
        super.onDestroy();
    }
}
