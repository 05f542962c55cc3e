/*
 * Turns Realm query results into queued background jobs: one SMDataListInsertRowsQueueJob per data
 * list row and one SMFileSyncQueueJob per media row, all added to the application's shared
 * JobManager.
 */
package com.eldatec.smart.smart.data.remote.downloaders;

import android.content.Context;

import com.eldatec.smart.MyApplication;
import com.eldatec.smart.smart.data.model.SMDataListsDownloadedModel;
import com.eldatec.smart.smart.data.model.SMMediaMetaDetail;

import io.realm.Realm;
import io.realm.RealmResults;

import org.whispersystems.jobqueue.JobManager;

public class SMSyncDownloadManager {
    private Context mContext;

    public SMSyncDownloadManager(Context context){
        this.mContext  = context;
    }

    /**
     * Each row is detached with copyFromRealm, so the job holds a plain object that does not
     * depend on this Realm instance, which is closed when the loop ends; an exception stops
     * scheduling of the remaining rows.
     */
    public void scheduleJobToDownloadMasters(RealmResults<SMDataListsDownloadedModel> dataDownloadItems) {
        JobManager jobManager = MyApplication.getJobManager();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            for (SMDataListsDownloadedModel dataDownloadItem : dataDownloadItems) {
                SMDataListsDownloadedModel model = realm.copyFromRealm(dataDownloadItem);
                jobManager.add(new SMDataListInsertRowsQueueJob(mContext, model));
            }
        } catch (Exception e) {
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Follows the same pattern as the data list method; every file job carries the given project
     * id for its events.
     */
    public void scheduleJobToDownloadFiles(int projectId, RealmResults<SMMediaMetaDetail> fileDownloadItems) {
        JobManager jobManager = MyApplication.getJobManager();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            for (SMMediaMetaDetail dataDownloadItem : fileDownloadItems) {
                SMMediaMetaDetail model = realm.copyFromRealm(dataDownloadItem);
                jobManager.add(new SMFileSyncQueueJob(mContext, projectId, model));
            }
        } catch (Exception e) {
        } finally {
            if (realm != null) realm.close();
        }
    }

}
