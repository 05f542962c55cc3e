/*
 * Registers a fixed sync account and sets how often the Android sync framework runs the adapter
 * for AUTHORITY. createSyncAccount takes a rate in minutes: a positive rate makes the account
 * syncable and hands it to configureSync, which adds the account and either sets up a fresh
 * periodic sync or rewrites the existing one; zero or less only marks it not syncable.
 * triggerRefresh requests an immediate sync for the same account and authority.
 */
package com.eldatec.smart.backgroundSync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.PeriodicSync;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

public class SyncHelper {
    public static final long SECONDS_PER_MINUTE = 60L;
    public static final String AUTHORITY = "com.eldatec.smart.datasync.provider";
    public static final String ACCOUNT_TYPE = "cloud.smollanmobile.co.za";
    /**
     * Used as the account name both when configuring and when requesting a sync, so both target
     * the same account.
     */
    private static final String SYNC_USERNAME = "SMART";


    public static void createSyncAccount(Context context, int minutes) {


        int syncRate = minutes;
        Log.d("ELDATEC", String.format(
                "Sync time in minutes is set to '%d'", syncRate));

        // Create an account (if needed)
        Account account = new Account(SYNC_USERNAME, ACCOUNT_TYPE);
        AccountManager accountManager = (AccountManager) context
                .getSystemService(Context.ACCOUNT_SERVICE);

        // Zero or a negative rate turns syncing off for the account and authority; no periodic
        // sync is touched in that branch.
        if (syncRate > 0) {
            // Make the provider syncable
            ContentResolver.setIsSyncable(account,
                    AUTHORITY, 1);

            configureSync(syncRate, account, accountManager);
        } else {
            // Make the provider not syncable
            ContentResolver.setIsSyncable(account,
                    AUTHORITY, 0);
        }
    }

    private static void configureSync(int syncRate, Account account, AccountManager accountManager) {
        // Minutes become seconds, the unit addPeriodicSync uses; the int is widened to long before
        // multiplying, so 15 minutes gives 900.
        long syncInterval = syncRate * SECONDS_PER_MINUTE;
        // Registers the account if it does not exist yet; returns false
        // if it was already added

        boolean newAccount = accountManager.addAccountExplicitly(account,
                null, null);

        if (newAccount == true) {
            // The account was just added, so set up the periodic sync
            setupInitialBackgroundSync(account, syncInterval);
        } else {
            // The account existed before, so make sure the periodic sync
            // matches the current setting
            updatePeriodicSync(account, syncInterval);

        }
    }

    private static void setupInitialBackgroundSync(Account account,
                                                   long syncInterval) {
        Log.d("ELDATEC", "Just added the sync account, now making it syncable");

        ContentResolver.setIsSyncable(account,
                AUTHORITY, 1);
        Log.d("ELDATEC", "Setting isSyncable with content resolver");

        // Repeats every syncInterval seconds with empty extras; the same empty extras are used
        // later to find and remove it.
        ContentResolver.addPeriodicSync(account, AUTHORITY, Bundle.EMPTY, syncInterval);

        Log.d("ELDATEC", "Adding period sync");

        ContentResolver.setSyncAutomatically(account, AUTHORITY, true);

        Log.d("ELDATEC", "Setting the account to sync automatically");
        Log.d("ELDATEC", "Sync account added for the first time");
    }

    private static void updatePeriodicSync(Account account, long syncInterval) {
        Log.d("ELDATEC", "Setting isSyncable with content resolver");

        ContentResolver.setIsSyncable(account,
                AUTHORITY, 1);
        // Getting current periodic sync settings, so we can
        // remove it

        Log.d("ELDATEC", "Getting current periodic sync settings");
        List<PeriodicSync> syncTasks = ContentResolver
                .getPeriodicSyncs(account, AUTHORITY);
        // With no periodic sync registered, this method adds none, so the account stays syncable
        // without a schedule.
        if (syncTasks.size() > 0) {
            // Only the first periodic sync is inspected; its period is in seconds, like
            // syncInterval.
            PeriodicSync task = syncTasks.get(0);

            if (task != null) {
                Log.d("ELDATEC", String.format(
                        "Last periodic sync was set to %d", task.period));

                // Example: a stored period of 900 and a new rate of 30 minutes (1800) differ, so
                // the schedule is replaced and an immediate sync is requested.
                if (task.period != syncInterval) {
                    // The sync settings were modified, update them with
                    // this change
                    ContentResolver.removePeriodicSync(account, AUTHORITY, Bundle.EMPTY);

                    ContentResolver.addPeriodicSync(account,
                            AUTHORITY, Bundle.EMPTY, syncInterval);
                    Log.d("ELDATEC",
                            "Periodic sync was updated, triggering a sync refresh");

                    triggerRefresh();
                } else {
                    // Even when the period is unchanged the schedule is removed and re-added, and
                    // automatic syncing is switched on again; no immediate sync is requested.
                    ContentResolver.removePeriodicSync(account, AUTHORITY, Bundle.EMPTY);

                    ContentResolver.addPeriodicSync(account,
                            AUTHORITY, Bundle.EMPTY, syncInterval);

                    ContentResolver.setSyncAutomatically(account, AUTHORITY, true);
                }

            }
        }
    }

    public static void triggerRefresh() {
        Bundle b = new Bundle();
        // Manual and expedited flags ask the framework to run this sync now, ahead of queued ones.
        b.putBoolean(
                ContentResolver.SYNC_EXTRAS_MANUAL, true);
        b.putBoolean(
                ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver
                .requestSync(
                        new Account(SyncHelper.SYNC_USERNAME,
                                SyncHelper.ACCOUNT_TYPE),
                        SyncHelper.AUTHORITY, b);
        Log.d("ELDATEC", "Requesting a sync right now");
    }
}
