package com.eldatec.smart.smart.data.remote.downloaders;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import com.google.gson.JsonObject;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.inbox.models.InboxMessage;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.CallPlannerHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.events.CallcycleElementCompleteEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;

import io.realm.Realm;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import org.whispersystems.jobqueue.Job;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Queue job that pushes pending inbox message statuses and unsynced SMCallPlanner rows to the
 * server. The Builder's values are handed to the constructor through create().
 */
public class SMUploadDataQueueJob extends Job {

    private Context mContext;
    private String mStoreCode, mTask2, mUserAccountId, mUserName, master, statProject, mTaskId, messageId;
    private int mProjectId;

    @Override
    public void onAdded() {

    }

    /**
     * Sends every InboxMessage whose sync_TS is still 0. The first post of a message records
     * delivery, and a later post records read status.
     */
    private void uploadMessageStatus(String value) {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception exception, AuthDetailModel authDetailModel) {
                    Realm realm2 = Realm.getDefaultInstance();
                    List<InboxMessage> messagelist = null;
                    try {
                        // sync_TS 0 marks a message whose read status has not yet been accepted by
                        // the server.
                        messagelist = realm2.where(InboxMessage.class).equalTo("sync_TS", 0).findAll();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        realm2.close();
                    }
                    try {
                        if (messagelist != null && messagelist.size() > 0) {
                            for (InboxMessage messagemodel : messagelist) {
                                // Only the id is captured for the callback, which reloads the row
                                // in its own Realm instance, because Realm objects are confined to
                                // the thread and instance that loaded them.
                                final int curmessageid = messagemodel.getMessageId();
                                JsonObject obj = new JsonObject();
                                obj.addProperty("NotificationSource", messagemodel.getNotificationSource());
                                obj.addProperty("NotificationId", messagemodel.getNotificationId());
                                obj.addProperty("Platform", messagemodel.getPlatform());
                                obj.addProperty("Received_TS", messagemodel.getReceived_TS());
                                obj.addProperty("Read_TS", messagemodel.getRead_TS());
                                obj.addProperty("Response_TS", messagemodel.getResponse_TS());
                                obj.addProperty("Response", messagemodel.getResponse());
                                Log.d("SYNC", "KK InboxMessage " + obj.toString());
                                // True only when both Received_TS and Read_TS hold non-empty text.
                                final boolean finalReadandDeliverStatus = (messagemodel != null && messagemodel.getReceived_TS() != null && !TextUtils.isEmpty(messagemodel.getReceived_TS())
                                        && messagemodel.getRead_TS() != null && !TextUtils.isEmpty(messagemodel.getRead_TS())) ? true : false;
                                // A missing auth detail ends the whole loop, not just this
                                // message.
                                if (authDetailModel == null) {
                                    return;
                                }
                                // Posts a message that has not had its delivery acknowledged yet,
                                // or one that is ready to report read status. An already-delivered
                                // message with no read time is skipped until it is read.
                                if (messagemodel.getSync_DL() == 0 || finalReadandDeliverStatus) {
                                    NetworkUtil.initClient(mContext.getApplicationContext());
                                    Call call = AppData.getInstance().apiInterface.postGetPushSync(obj, "Bearer " + authDetailModel.getToken());
                                    Log.d("SYNC", "KK API Call smupdated " + call.request().url());
                                    call.enqueue(new retrofit2.Callback<JsonObject>() {
                                        @Override
                                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                            if (response != null && response.body() != null && response.code() == 200) {
                                                JsonObject res = response.body();
                                                Realm realm = Realm.getDefaultInstance();
                                                try {
                                                    final InboxMessage messageModel = realm.where(InboxMessage.class).equalTo("messageId", curmessageid).findFirst();
                                                    // With both timestamps present, sync_TS 1 takes the
                                                    // message out of the sync_TS 0 query for good.
                                                    if (finalReadandDeliverStatus) {
                                                        realm.executeTransaction(new Realm.Transaction() {
                                                            @Override
                                                            public void execute(Realm realm) {
                                                                messageModel.setSync_TS(1);
                                                                realm.copyToRealmOrUpdate(messageModel);
                                                            }
                                                        });
                                                    } else {
                                                        // Otherwise only delivery is recorded, so the next
                                                        // run posts the message again only once it has both
                                                        // timestamps.
                                                        if (messageModel.getSync_DL() == 0) {
                                                            realm.executeTransaction(new Realm.Transaction() {
                                                                @Override
                                                                public void execute(Realm realm) {
                                                                    messageModel.setSync_DL(1);
                                                                    realm.copyToRealmOrUpdate(messageModel);
                                                                }
                                                            });
                                                        }
                                                    }

                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                } finally {
                                                    realm.close();
                                                }
                                            }
                                        }

                                        // A failed call changes no flags, so the message is picked
                                        // up again on the next run.
                                        @Override
                                        public void onFailure(Call<JsonObject> call, Throwable t) {

                                        }
                                    });
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCanceled() {

    }

    /**
     * Wraps the value in single quotes and doubles any embedded quote, e.g. O'Neil becomes
     * 'O''Neil'. A null value becomes the literal 'null', because String.valueOf(null) returns
     * "null".
     */
    private static String sqlQuote(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * A job that throws is never retried by the queue.
     */
    @Override
    public boolean onShouldRetry(Exception exception) {
        return false;
    }

    public static class Builder {
        private Context mContext;
        private String mStoreCode, mTask2, mUserAccountId, mUserName, master, statProject, mTaskId, messageId;
        private int mProjectId;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setmStoreCode(String mStoreCode) {
            this.mStoreCode = mStoreCode;
            return this;
        }

        public Builder setmTask2(String mTask2) {
            this.mTask2 = mTask2;
            return this;
        }

        public Builder setmUserAccountId(String mUserAccountId) {
            this.mUserAccountId = mUserAccountId;
            return this;
        }

        public Builder setUserName(String mUserName) {
            this.mUserName = mUserName;
            return this;
        }

        public Builder setMaster(String master) {
            this.master = master;
            return this;
        }

        public Builder setmProjectId(int mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder setStatProject(String statProject) {
            this.statProject = statProject;
            return this;
        }

        public Builder setmTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
            return this;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public SMUploadDataQueueJob create() {
            return new SMUploadDataQueueJob(this);
        }

    }

    /**
     * Uploads SMCallPlanner rows in packets. Each successful packet is marked synced and then the
     * method calls itself for the next packet. When no batch is left, it reports progress and
     * sends the confirmation.
     */
    private void uploadCallPlannerMaster() {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception exception, final AuthDetailModel authDetailModel) {

                    PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
                    if (SMSyncManager.mSyncCancelled) {
                        return;
                    }

                    // Selects active, unsynced rows for this project, store and user. storecode is
                    // matched with LIKE, so % or _ in the store code act as wildcards.
                    String condition = " projectid = '" + mProjectId + "' "
                            + " AND storecode like " + sqlQuote(mStoreCode) + " "
                            + " AND userid = " + sqlQuote(mUserAccountId) + " "
                            + " AND (sync='0' OR sync is null) "
                            + " AND status='1'";

                    // Packet size comes from the project's type master when a TYPE_<projectId>
                    // table exists. It falls back to 500 in the master lookup and when the table
                    // is absent.
                    String packetSize;
                    String callPlanrPacketSize = "TYPE_" + mProjectId;
                    if (pdbh.tableExists(callPlanrPacketSize)) {
                        packetSize = pdbh.gettypemasterstring("" + mProjectId, "CallPlannerPacketSize", "500");
                    } else {
                        packetSize = "500";
                    }

                    // A new batch id is generated on every pass. The update below stamps it onto
                    // at most packetSize rows that have no batch id yet.
                    String taskId = Utilities.generateBatchIdForSync(mUserAccountId, "CALLPLANNER_");

                    // update batchids
                    QuestionResponseHelper.updateSync(pdbh, "SMCallPlanner", "0", taskId,
                            "  _id in(SELECT distinct _id from SMCallPlanner where " + condition + " "
                                    + " AND (batchid = '' OR batchid is null)  limit " + packetSize + ") ");

                    // get list of batchids
                    HashMap<String, Integer> listOfBatchId = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMCallPlanner", condition);
                    // Rows stamped on earlier passes but never marked synced still match the
                    // condition, so their batches are listed here as well.
                    if (listOfBatchId != null && listOfBatchId.size() > 0) {
                        for (String batchId : listOfBatchId.keySet()) {

                            String[] result = CallPlannerHelper.getCallPlannerForSync(pdbh, mProjectId, mUserName, mUserAccountId, mStoreCode, batchId);
                            final String syncStr = result[0];

                            //upload batch file to blob
                            if (!syncStr.equalsIgnoreCase("~")) {
                                uploadBatchFileToBlob(batchId, syncStr);
                            }

                            // Returning here leaves the callback, so the remaining batches and the
                            // batch-file upload below are skipped as well.
                            if (syncStr.equalsIgnoreCase("~")) {
                                CallcycleElementCompleteEvent completeEvent = new CallcycleElementCompleteEvent();
                                completeEvent.setDatalistName(master);
                                completeEvent.setStoreCode(mStoreCode);
                                completeEvent.setComponentType("check-progress");
                                completeEvent.setComponentId("SMCallPlanner");
                                completeEvent.setProjectId(mProjectId);
                                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(completeEvent);
                                return;
                            }

                            if (SMSyncManager.mSyncCancelled) {
                                return;
                            }

                            SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " CallPlanner");
                            JsonObject object = new JsonObject();
                            object.addProperty("ProjectId", mProjectId);
                            object.addProperty("ProjectType", statProject);
                            object.addProperty("Master", "CALLPLANNER");
                            // The row count for this batch. The server echoes a count back, which
                            // is compared with this value.
                            object.addProperty("BatchCount", listOfBatchId.get(batchId));
                            object.addProperty("BatchId", String.valueOf(batchId));
                            object.addProperty("data", syncStr);
                            Log.d("Upload ", " Json :" + object.toString());

                            // Checked only after the batch is built and written to blob, so
                            // without a token those steps still run.
                            if (authDetailModel == null) {
                                return;
                            }

                            NetworkUtil.initClient(mContext.getApplicationContext());
                            Call call = AppData.getInstance().apiInterface.postGetSMBulkSaveData(object, "Bearer " + authDetailModel.getToken());
                            Log.d("SYNC", "KK API Call smupdated " + call.request().url());
                            call.enqueue(new retrofit2.Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    // The exception passed to the auth callback must also be null
                                    // for a response to count as success.
                                    if (response != null && response.code() == 200 && exception == null && !syncStr.equalsIgnoreCase("~")) {
                                        JsonObject jsonObject = response.body();
                                        String status = jsonObject.get("status").getAsString();
                                        String batchid = jsonObject.get("batchid").getAsString();
                                        int batchCount = jsonObject.get("count").getAsInt();
                                        // The echoed batch id must match, so that a response is
                                        // only applied to the batch it belongs to.
                                        if (status.equalsIgnoreCase("Success") && batchid.equalsIgnoreCase(batchId)) {
                                            // A count mismatch is reported as a rejection, and the
                                            // rows keep sync 0 for a later pass.
                                            if (batchCount != listOfBatchId.get(batchId)) {
                                                // Frame [2] of the stack trace is the caller of
                                                // onResponse, because [0] is getStackTrace itself
                                                // and [1] is onResponse.
                                                SMSyncManager.SendExceptionEvent(exception, "batches/upload", "SMRejection", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                            } else {
                                                // Restricts the sync=1 update to this batch's rows
                                                // for the same user, store and project.
                                                String whereClauseAll = "userid=" + sqlQuote(mUserAccountId) + " "
                                                        + " AND storecode like " + sqlQuote(mStoreCode) + " "
                                                        + " AND projectid='" + mProjectId + "' AND batchid=" + sqlQuote(batchId);

                                                if (response != null && response.code() == 200) {
                                                    if (!syncStr.equalsIgnoreCase("~")) {

                                                        // update callplanner
                                                        if (QuestionResponseHelper.updateSync(pdbh, "SMCallPlanner", "1", batchId, whereClauseAll)) {
                                                            // The next pass runs whether or not the update
                                                            // reports success. If the rows stay unsynced, the
                                                            // same batch is sent again.
                                                            uploadCallPlannerMaster();
                                                        } else {
                                                            uploadCallPlannerMaster();
                                                        }
                                                    }
                                                }

                                            }
                                        } else {
                                            SMSyncManager.SendExceptionEvent(exception, "batches/upload", "SMCallPlanner", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                            CallcycleElementCompleteEvent completeEvent = new CallcycleElementCompleteEvent();
                                            completeEvent.setDatalistName(master);
                                            completeEvent.setStoreCode(mStoreCode);
                                            completeEvent.setComponentType("check-progress");
                                            completeEvent.setComponentId("SMCallPlanner");
                                            completeEvent.setProjectId(mProjectId);
                                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(completeEvent);
                                        }
                                    } else {
                                        SMSyncManager.SendExceptionEvent(exception, "batches/upload", "SMCallPlanner", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                        CallcycleElementCompleteEvent completeEvent = new CallcycleElementCompleteEvent();
                                        completeEvent.setDatalistName(master);
                                        completeEvent.setStoreCode(mStoreCode);
                                        completeEvent.setComponentType("check-progress");
                                        completeEvent.setComponentId("SMCallPlanner");
                                        completeEvent.setProjectId(mProjectId);
                                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(completeEvent);
                                    }
                                }

                                // A network failure leaves the batch rows with sync 0 and their
                                // batch id set, so a later run sends them again.
                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {

                                }
                            });
                        }
                    } else {
                        // No batches remain, which is the point where the recursive passes stop.
                        CallcycleElementCompleteEvent completeEvent = new CallcycleElementCompleteEvent();
                        completeEvent.setDatalistName(master);
                        completeEvent.setStoreCode(mStoreCode);
                        completeEvent.setComponentType("check-progress");
                        completeEvent.setComponentId("SMCallPlanner");
                        completeEvent.setProjectId(mProjectId);
                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(completeEvent);
                        syncConfirmation(authDetailModel, "SMCallPlanner", "REJECTION");
                    }

                    // Runs right after the batches are enqueued, without waiting for their
                    // responses, so Complete can be shown while uploads are still in flight.
                    new AsyncTask<Integer, Integer, Integer>() {

                        @Override
                        protected Integer doInBackground(Integer... ints) {
                            // Called with no values, so it only switches the status text shown in
                            // onProgressUpdate.
                            publishProgress();
                            String sBatchFolder = Define.getLocationOfBatchFolder();
                            // Uploads every CALLPLANNER file in the batch folder, not only the
                            // files written during this pass.
                            List<File> theList = getListFiles(new File(sBatchFolder), "CALLPLANNER");
                            int counter = 0;
                            for (int i = 0; i < theList.size(); i++) {
                                counter = counter + 1;
                                uploadFilesToBlob(theList.get(i));
                            }
                            publishProgress();
                            return counter;
                        }

                        @Override
                        protected void onPostExecute(Integer integer) {
                            super.onPostExecute(integer);
                            SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
                        }

                        @Override
                        protected void onProgressUpdate(Integer... values) {
                            super.onProgressUpdate(values);
                            SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Uploading batch files...");
                        }
                    }.execute();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
