/*
 * Runs when the Android sync framework triggers this adapter, and decides from the stored
 * SyncStatus whether a background sync may start. If it may, it first fetches authentication
 * details and, from that callback, installs a new SyncManager, starts its background sync, and
 * then starts the SMSyncManager background sync. The Realm opened at the start of each run is
 * closed at its end. A separate helper appends a timestamp line to a log file under the app data
 * folder.
 */
package com.eldatec.smart.backgroundSync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

import com.eltatro.util.DateUtil;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.SyncManager;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncStatus;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;

import io.realm.Realm;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class SyncAdapter extends AbstractThreadedSyncAdapter {
    ContentResolver mContentResolver;
    Context mContext;

    public SyncAdapter(final Context context, final boolean autoInitialize) {
        super(context, autoInitialize);
        this.mContentResolver = context.getContentResolver();
        this.mContext = context;
    }

    @Override
    public void onPerformSync(final Account account, final Bundle intent, final String authority, final ContentProviderClient client, final SyncResult result)
    {
        final Realm realm = Realm.getDefaultInstance();
        final SyncStatus sync = realm.where(SyncStatus.class).findFirst();
        final Calendar today = Calendar.getInstance();
        final Calendar syncExpiry = Calendar.getInstance();
        if (sync != null) {
            // A sync stuck in initialisation is treated as stale after 10 minutes
            syncExpiry.setTime(sync.getEventTime());
            // Field 12 is Calendar.MINUTE; an event time of 09:00 gives an expiry of 09:10.
            syncExpiry.add(12, 10);
        }
        Log.d("ELDATEC", "Initializing background " + today + " | " + syncExpiry + " | " + sync + " | " + today.after(syncExpiry));
        // A sync starts only if a status row exists, it is neither InProgress nor ProcessingData,
        // and either it is not Initialising or its expiry has passed. With no SyncStatus row
        // nothing runs. Example: Initialising at 09:00, checked at 09:05, is skipped; checked at
        // 09:11 it proceeds.
        if (sync != null && (today.after(syncExpiry) || !sync.getStatus().equals(SyncStatusType.Initialising))
                && !sync.getStatus().equals(SyncStatusType.InProgress)
                && !sync.getStatus().equals(SyncStatusType.ProcessingData)) {
            Log.d("ELDATEC", "Starting background sync...");
            try
            {
                Authenticator.getAuthDetail(this.getContext(), new SMCallback<AuthDetailModel>() {
                    @Override
                    public void onCompleted(final Exception e, final AuthDetailModel authDetailModel)
                    {
                        Log.d("ELDATEC", "Trying to create a new instance of SyncManager");
                        SyncManager.setInstance(new SyncManager(SyncAdapter.this.mContext)).StartSync(SyncType.Background);
                        SMSyncManager.getInstance(SyncAdapter.this.mContext).startSMAllSync(SyncType.Background);

                    }
                });
            }
            catch (Exception ex) {
                // After the failure is logged, execution continues to close the Realm.
                Log.wtf("ELDATEC", "Failed to perform background sync with the following exception", ex);
            }
        }
        realm.close();
    }


    /**
     * Creates AutoSyncLogs.txt under Define.APP_DATA_LOCATION if needed and appends one
     * newline-prefixed line with the current date; each I/O failure is printed and does not stop
     * the following steps.
     */
    private void extractLogs()
    {
        String path = Define.APP_DATA_LOCATION + File.separatorChar + "AutoSyncLogs.txt";
        File file = new File(path);
        try
        {
            if (!file.exists()) {
                file.createNewFile();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        FileWriter fileWritter = null;
        BufferedWriter bufferedWriter=null;
        try
        {
            // The true flag opens the file in append mode, so earlier entries are kept.
            fileWritter = new FileWriter(file.getAbsoluteFile(),true);
            bufferedWriter = new BufferedWriter(fileWritter);
            bufferedWriter.write("\n Background Sync started at "+ DateUtil.getDateString(new Date()));

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally {
            try
            {
                // The buffered writer is closed first so its buffered text is flushed to the file.
                if (bufferedWriter != null)
                    bufferedWriter.close();

                if (fileWritter != null)
                    fileWritter.close();

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
}
