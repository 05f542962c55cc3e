/*
 * Clears a project's batch from the local Realm database after an upload reports back, and queues
 * one upload job for each stored batch of a project. One shared instance lives in a static field.
 * getInstance creates it on first use with the context it is given, later calls return that object
 * whatever context they pass, and setInstance replaces it. Once the last batch of a project is
 * removed, completed images are deleted from disk and database and SyncManager is asked to check
 * progress.
 */
package com.eldatec.smart.sync;

import android.content.Context;

import com.eldatec.smart.MyApplication;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.sync.events.BatchUploadEvent;
import com.eldatec.smart.sync.events.ProjectElementCompleteEvent;
import com.eldatec.smart.sync.models.BatchStatusType;
import com.eldatec.smart.sync.models.Image;
import com.eldatec.smart.sync.models.SaveBatch;
import com.eldatec.smart.sync.queuejobs.UploadDataQueueJob;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;

import org.whispersystems.jobqueue.JobManager;

public class SyncUploadManager {

    private static SyncUploadManager mSyncUploadManager;
    private Context mContext;

    public SyncUploadManager(Context mContext) {
        this.mContext = mContext;
    }

    public static SyncUploadManager setInstance(SyncUploadManager syncUploadManager) {
        mSyncUploadManager = syncUploadManager;
        return mSyncUploadManager;
    }

    public static SyncUploadManager getInstance(Context context) {
        if (mSyncUploadManager == null) {
            mSyncUploadManager = new SyncUploadManager(context);
        }
        return mSyncUploadManager;
    }

    public void updateUploadProgress(final BatchUploadEvent event) {

        Realm realm = Realm.getDefaultInstance();

        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    SaveBatch data = realm.where(SaveBatch.class)
                            .equalTo("ProjectId", event.getProjectId())
                            .equalTo("BatchName", event.getBatchName())
                            .findFirst();

                    if (data != null) {
                        // Answer details and answers are deleted first, because once the batch
                        // itself is deleted its lists can no longer be read.
                        data.getAnswerDetails().deleteAllFromRealm();
                        data.getAnswers().deleteAllFromRealm();
                        data.deleteFromRealm();
                    }
                }
            });
        } catch (Exception e) {
            // A failed delete is reported and not rethrown, so the method carries on.
            SyncManager.SendExceptionEvent(e, "batches/delete", "", event.getProjectId(), mContext);
        }
        // Counted after the delete. With one batch left and a successful delete the count is 0; if
        // the delete failed, that batch still counts and cleanup is skipped.
        int count = realm.where(SaveBatch.class).equalTo("ProjectId", event.getProjectId()).findAll().size();

        if (count <= 0) {
            // Completed images are matched by status string only, with no project filter.
            final RealmResults<Image> images = realm.where(Image.class).equalTo("Status", String.valueOf(BatchStatusType.Complete)).findAll();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    for (Image image : images) {
                        // For an image named abc this is APP_DATA_LOCATION + IMAGE_FOLDER +
                        // abc.jpg; the row is deleted whether or not the file existed.
                        File file = new File(Define.APP_DATA_LOCATION + Define.IMAGE_FOLDER + image.getFileName() + ".jpg");
                        if (file.exists()) {
                            file.delete();
                        }
                        image.deleteFromRealm();
                    }
                }
            });

            ProjectElementCompleteEvent completeEvent = new ProjectElementCompleteEvent();
            completeEvent.setComponentType("check-progress");
            completeEvent.setProjectId(event.getProjectId());
            SyncManager.getInstance(mContext).updateSyncProgress(completeEvent);
        }

        realm.close();
    }

    public void uploadProjectBatches(int projectId, int uploadType) {
        JobManager jobManager = MyApplication.getJobManager();

        Realm realm = Realm.getDefaultInstance();

        RealmResults<SaveBatch> batches = realm.where(SaveBatch.class).equalTo("ProjectId", projectId).findAll();
        for (SaveBatch batch : batches) {
            // Each job gets the batch name, project id and upload type rather than the Realm
            // object, which cannot be used after the realm is closed.
            jobManager.add(new UploadDataQueueJob(mContext, batch.getBatchName(), projectId, uploadType));
        }
        realm.close();
    }
}
