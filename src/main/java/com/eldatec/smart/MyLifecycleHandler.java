/*
 * Counts activity lifecycle events across the whole app and uses them to decide whether a running
 * sync should go on. The started/stopped and resumed/paused pairs give visibility and foreground
 * state through the two static queries. Each resume, pause and stop reads the sync status row with
 * Id 1 from Realm; a resume refreshes progress for a background sync, while leaving the app
 * cancels an active sync.
 */
package com.eldatec.smart;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.sync.SyncManager;
import com.eldatec.smart.sync.events.ProjectElementCompleteEvent;
import com.eldatec.smart.sync.models.SyncStatus;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;

import java.util.List;

import io.realm.Realm;
import io.realm.exceptions.RealmError;

public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    // Counters of lifecycle events across all activities of the app.
    private static int resumed;
    private static int paused;
    private static int started;
    private static int stopped;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        // Counted before Realm is opened, so the count stays balanced with paused even when this
        // method returns early.
        ++resumed;
        final Realm realm;
        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmError realmError) {
            Context con = MyApplication.getContext().getApplicationContext();
            int duration = Toast.LENGTH_LONG;
            String msg = MyApplication.getContext().getResources().getString(R.string.memory_low);
            Toast toast = Toast.makeText(con, msg, duration);
            toast.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, 500);
            return;
        } catch (Exception e) {
            return;
        }
        SyncStatus syncStatus = realm.where(SyncStatus.class).equalTo("Id",1).findFirst();
        // Only an Initialising, InProgress or ProcessingData status during a background sync leads
        // to the progress refresh.
        if(syncStatus != null && (syncStatus.getStatus() == SyncStatusType.Initialising || syncStatus.getStatus() == SyncStatusType.InProgress || syncStatus.getStatus() == SyncStatusType.ProcessingData) && SyncManager.getSyncType() != null && SyncManager.getSyncType().equals(SyncType.Background)) {
            List<com.eldatec.smart.sync.models.Project> project = realm.where(com.eldatec.smart.sync.models.Project.class).findAll();
            // Acts on the first non-null project only and then returns; realm is closed inside the
            // posted runnable rather than here, because p_new is read there and must stay usable
            // until it runs.
            for (final com.eldatec.smart.sync.models.Project p_new : project) {
                if(p_new != null) {
                    if(AppData.getInstance().mainActivity != null) {
                        AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProjectElementCompleteEvent projectElementCompleteEvent = new ProjectElementCompleteEvent();
                                projectElementCompleteEvent.setComponentId("0");
                                projectElementCompleteEvent.setComponentType("check-progress");
                                projectElementCompleteEvent.setProjectId(p_new.getId());
                                SyncManager.getInstance(activity).updateSyncProgress(projectElementCompleteEvent);
                                realm.close();
                            }
                        });
                    } else {
                        realm.close();
                    }
                    return;
                }
            }
        }
        realm.close();
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        ++paused;
        // An activity the app opens resumes only after this one has paused, so the check waits a
        // moment for it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Realm realm = Realm.getDefaultInstance();
                SyncStatus syncStatus = realm.where(SyncStatus.class).equalTo("Id",1).findFirst();
                // resumed <= paused means no activity resumed within the second, e.g. pausing A
                // leaves resumed 1 and paused 1 and cancels, while opening B makes resumed 2 and
                // keeps the sync. Background syncs are left running here.
                if(resumed <= paused && syncStatus != null && (syncStatus.getStatus() == SyncStatusType.Initialising || syncStatus.getStatus() == SyncStatusType.InProgress || syncStatus.getStatus() == SyncStatusType.ProcessingData)) {
                    if(SyncManager.getSyncType() == null || !SyncManager.getSyncType().equals(SyncType.Background))
                        SyncManager.CancelSync(activity, false, false);
                }
                realm.close();
            }
        }, 1000);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++started;
    }

    @Override
    public void onActivityStopped(final Activity activity) {
        ++stopped;
        Realm realm = Realm.getDefaultInstance();
        SyncStatus syncStatus = realm.where(SyncStatus.class).equalTo("Id",1).findFirst();

        // Unlike the pause check, this runs at once and cancels whatever the sync type once every
        // started activity has stopped, e.g. started 2 and stopped 2 after leaving the last
        // screen.
        if(started <= stopped && syncStatus != null && (syncStatus.getStatus() == SyncStatusType.Initialising || syncStatus.getStatus() == SyncStatusType.InProgress || syncStatus.getStatus() == SyncStatusType.ProcessingData)) {

            SyncManager.CancelSync(activity, false, false);
        }
        realm.close();
    }

    /**
     * True while more activities have started than stopped, that is while at least one is visible.
     */
    public static boolean isApplicationVisible() {
        return started > stopped;
    }

    public static boolean isApplicationInForeground() {
        return resumed > paused;
    }
}
