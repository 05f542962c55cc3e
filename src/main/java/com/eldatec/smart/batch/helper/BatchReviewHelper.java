/*
 * Holds the intent extra keys shared by the batch screens, plus two Realm operations on saved
 * batches. One counts the batches not yet synced, and the other deletes one batch together with
 * its image records. Each method opens the default Realm and closes it before returning.
 */
package com.eldatec.smart.batch.helper;

import androidx.annotation.NonNull;

import com.eldatec.smart.sync.models.BatchStatusType;
import com.eldatec.smart.sync.models.Image;
import com.eldatec.smart.sync.models.SaveBatch;

import io.realm.Realm;
import io.realm.RealmResults;

public class BatchReviewHelper {
    public static final String BATCH_FILE_NAME = "BATCH_FILE_NAME";
    public static final String BATCH_FILE_DELETE_MESSAGE = "BATCH_FILE_DELETE_MESSAGE";
    /*
    Count the batches that are saved or in error, i.e. not yet synced
     */
    public static long getNumberOfBatchesNotSynced(){
        long numberOfUnsyncedBatches;
        Realm realm = Realm.getDefaultInstance();
        // A batch counts when its Status equals the name of either the Saved or the Error
        // constant. count runs in the database without loading the rows.
        numberOfUnsyncedBatches = realm.where(SaveBatch.class)
                .equalTo("Status", BatchStatusType.Saved.toString())
                .or()
                .equalTo("Status", BatchStatusType.Error.toString()).count();

        realm.close();
        return numberOfUnsyncedBatches;
    }

    /*
    Delete this batch and its image records from realm
     */
    public static void deleteBatch(final String batchName){
        Realm realm = Realm.getDefaultInstance();
        // The finally block closes Realm even if the transaction throws.
        try {

        // The batch and its images are deleted in one transaction, so a failure leaves both in
        // place. Only the first SaveBatch with that name is removed, but every Image with the name
        // is. A name with no match deletes nothing.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                //Delete SaveBatch
                SaveBatch saveBatch = realm.where(SaveBatch.class)
                        .equalTo("BatchName", batchName)
                        .findFirst();

                if (saveBatch != null) {
                    saveBatch.deleteFromRealm();
                }
                //delete all images found in this batch
                RealmResults<Image> images = realm.where(Image.class)
                        .equalTo("BatchName", batchName)
                        .findAll();

                images.deleteAllFromRealm();
            }
        });
        } finally {
            realm.close();
        }

    }
}
