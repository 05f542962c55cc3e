package com.eldatec.smart.smart.data.remote.downloaders;

import android.content.Context;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.util.Log;
import com.google.gson.JsonObject;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.events.CallcycleElementCompleteEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import org.whispersystems.jobqueue.Job;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Job that uploads pending SMSnap and SMVisitor rows in batches to the bulk-save endpoint. Rows
 * are marked synced only after the server confirms the batch id and row count.
 */
public class SMUploadDataQueueJob extends Job {

    private String mTask2, mStoreCode, mUserName, mTaskId;
    private int mProjectId;
    private Context mContext;
    private String master;
    private String statProject;
    private String mUserAccountId;


    /**
     * One upload pass for SMSnap rows. It claims a packet, sends every pending batch, and on each
     * confirmed batch starts the next pass.
     */
    private void uploadSnapMasterToServer() {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, AuthDetailModel model) {
                    if (model != null) {
                        {
                            PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
                            // Checked before any row is claimed, so a cancelled sync leaves no new
                            // batch ids behind.
                            if(SMSyncManager.mSyncCancelled)
                                return;

                            // projectid is an int and goes in directly. Text values go through
                            // quote(). storecode is compared with LIKE, so any % or _ in a store
                            // code acts as a wildcard.
                            String whereClause = " projectid = '" + mProjectId + "'  AND storecode like "
                                    + quote(mStoreCode)
                                    + "  AND userid = " + quote(mUserAccountId) + "  AND (sync='0' OR sync is null)  AND status='1'";

                            // Snaps are further limited to the current task2 when one is set.
                            // Visitor rows have no such filter.
                            if (!TextUtils.isEmpty(mTask2))
                                whereClause += " AND task2 = " + quote(mTask2) + " ";

                            // Used when the project has no TYPE_ table; 500 is also passed as the
                            // fallback when reading the setting.
                            String snapPacketSize = "500"; //default it to 500

                            // The packet size setting is read only when the project's TYPE_ table
                            // exists.
                            boolean exists = pdbh.tableExists("TYPE_" + mProjectId);
                            if(exists)
                                snapPacketSize = pdbh.gettypemasterstring(mProjectId + "", "SnapPacketSize", "500");
                            // Claims one packet per pass: at most snapPacketSize pending rows with
                            // no batch id get a fresh batch id. For example, 1200 pending rows
                            // with a packet size of 500 are sent over three passes of 500, 500 and
                            // 200.
                            QuestionResponseHelper.updateSync(pdbh, "SMSnap", "0", Utilities.generateBatchIdForSync(mUserAccountId, "SNAP_"), "  _id in(SELECT distinct _id from SMSnap where " + whereClause + " AND (batchid = '' OR batchid is null)  limit " + snapPacketSize + ") ");
                            // Maps each pending batch id to its row count. It includes batches
                            // claimed in earlier passes that were never confirmed, as well as the
                            // one just claimed.
                            HashMap<String, Integer> listBatchId = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMSnap", whereClause);
                            if (listBatchId != null && listBatchId.size() > 0) {
                                for (String batchId : listBatchId.keySet()) {
                                    // Restricts the shared filter to a single batch so only that
                                    // batch's rows are serialised.
                                    String whereClauseForBatchId = whereClause + " AND batchid = " + quote(batchId) + " ";
                                    String snapData[] = QuestionResponseHelper.getSnapsForSync(pdbh, mProjectId, mUserName, mUserAccountId, mStoreCode, whereClauseForBatchId);
                                    final String syncStr=snapData[0];
                                    // Writes the batch payload to a file only when there is data.
                                    // The background task below uploads those files.
                                    if (!syncStr.equalsIgnoreCase("~")) {
                                        uploadBatchFileToBlob(batchId, syncStr);
                                    }
                                    // Checked again after the file write, so a cancelled sync
                                    // sends no request for this batch.
                                    if (SMSyncManager.mSyncCancelled)
                                        return;


                                    // "~" means the batch produced no payload. Progress is
                                    // reported and the method returns, so any remaining batch ids
                                    // in this map are not sent in this pass.
                                    if (syncStr.equalsIgnoreCase("~")) {

                                        CallcycleElementCompleteEvent element = new CallcycleElementCompleteEvent();
                                        element.setDatalistName(master);
                                        element.setStoreCode(mStoreCode);
                                        element.setTask2(mTask2);
                                        element.setTaskId(mTaskId);
                                        element.setComponentType("check-progress");
                                        element.setComponentId("SMSnap");
                                        element.setProjectId(mProjectId);
                                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(element);
                                        return;
                                    } else {
                                        SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " Snaps");
                                    }
                                    JsonObject json = new JsonObject();
                                    json.addProperty("ProjectId", mProjectId);
                                    json.addProperty("ProjectType", statProject);
                                    json.addProperty("Master", "Snap");
                                    // The server echoes this value back as "count", which is
                                    // compared at the response.
                                    json.addProperty("BatchCount", listBatchId.get(batchId));
                                    json.addProperty("BatchId", String.valueOf(batchId));
                                    json.addProperty("data", syncStr);
                                    Log.d("Upload ", " Json :" + json.toString());
                                    NetworkUtil.initClient(mContext.getApplicationContext());


                                    // Authorised with the bearer token from the auth detail
                                    // fetched above.
                                    Call<JsonObject> call = AppData.getInstance().apiInterface.postGetSMBulkSaveData(json, "Bearer " + model.getToken());

                                    Log.d("SYNC", "KK API Call smupdated " + call.request().url());

                                    call.enqueue(new retrofit2.Callback<JsonObject>() {
                                        @Override
                                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                            // Only a 200 response with a body for a non-empty
                                            // payload is checked. Anything else is reported as an
                                            // exception event and leaves the rows unsynced.
                                            if (response != null && response.body() != null && response.code() == 200 && !syncStr.equalsIgnoreCase("~")) {
                                                JsonObject jsonObject = response.body();
                                                String status = jsonObject.get("status").getAsString();
                                                String batchid = jsonObject.get("batchid").getAsString();
                                                int count = jsonObject.get("count").getAsInt();
                                                // The server must answer "Success" and echo the same
                                                // batch id. Otherwise the rows keep sync='0' but
                                                // hold their batch id, so a later pass finds and
                                                // resends the same batch.
                                                if (!status.equalsIgnoreCase("Success") || !batchid.equalsIgnoreCase(batchId)) {
                                                    SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMSnap", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                                    return;
                                                }
                                                int countSent = listBatchId.get(batchId);
                                                // The echoed count must equal the row count we sent
                                                // as BatchCount. On a mismatch the batch is not
                                                // marked synced.
                                                if (count != countSent) {
                                                    SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMSnap", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                                    return;
                                                } else {
                                                    // This update has no sync or status filter, so every
                                                    // row carrying this batch id for the user, store and
                                                    // project is set to sync='1'.
                                                    String whereClauseupdate = "userid=" + quote(mUserAccountId) + "  AND storecode like " + quote(mStoreCode) + "  AND projectid='" + mProjectId + "' AND batchid=" + quote(batchId);
                                                    if (!TextUtils.isEmpty(mTask2))
                                                        whereClauseupdate += " AND task2 = " + quote(mTask2) + " ";
                                                    boolean isSynced = QuestionResponseHelper.updateSync(pdbh, "SMSnap", "1", batchId, whereClauseupdate);
                                                    // Both outcomes run the method again, so the next
                                                    // packet is claimed after every confirmed batch.
                                                    // This chain ends only when no pending rows remain
                                                    // or the sync is cancelled.
                                                    if (isSynced) {
                                                        uploadSnapMasterToServer();

                                                    } else {
                                                        uploadSnapMasterToServer();

                                                    }
                                                    CallcycleElementCompleteEvent element = new CallcycleElementCompleteEvent();
                                                    element.setDatalistName(master);
                                                    element.setStoreCode(mStoreCode);
                                                    element.setTask2(mTask2);
                                                    element.setComponentType("check-progress");
                                                    element.setComponentId("SMSnap");
                                                    element.setProjectId(mProjectId);
                                                    SMSyncManager.getInstance(mContext).updateUploadSyncProgress(element);
                                                }
                                            } else {
                                                SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMSnap", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<JsonObject> call, Throwable t) {

                                        }
                                    });
                                }
                            } else {
                                // Nothing is pending: report progress for SMSnap and send the sync
                                // confirmation for the "Snap" master.
                                CallcycleElementCompleteEvent element = new CallcycleElementCompleteEvent();
                                element.setDatalistName(master);
                                element.setStoreCode(mStoreCode);
                                element.setTask2(mTask2);
                                element.setComponentType("check-progress");
                                element.setComponentId("SMSnap");
                                element.setProjectId(mProjectId);
                                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(element);
                                syncConfirmation(model, "SMSnap", "Snap");
                            }
                            // Runs after every pass, whichever branch was taken above. It uploads
                            // the batch files tagged "SNAP" from the batch folder, then reports
                            // the sync as complete.
                            new AsyncTask<Integer, Integer, Integer>() {
                                @Override
                                protected Integer doInBackground(Integer... integers) {
                                    // Called with no values; onProgressUpdate ignores them and
                                    // only shows the uploading message.
                                    publishProgress();
                                    String path = Define.getLocationOfBatchFolder();
                                    List<File> filesInfolder = getListFiles(new File(path), "SNAP");
                                    int total = 0;
                                    for (int i = 0; i < filesInfolder.size(); i++) {
                                        total++;
                                        uploadFilesToBlob(filesInfolder.get(i));
                                    }
                                    publishProgress();
                                    return total;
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
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One upload pass for SMVisitor rows, following the snap flow. Differences: there is no task2
     * filter, batches are looked up by batch id directly, and the master name is "VISITORSNAP".
     */
    private void uploadVisitMasterToServer() {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, AuthDetailModel model) {
                    if (model != null) {
                        PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
                        // Checked before any row is claimed, so a cancelled sync leaves no new
                        // batch ids behind.
                        if(SMSyncManager.mSyncCancelled)
                            return;

                        String whereClause = " projectid = '" + mProjectId + "'  AND storecode like "
                                + quote(mStoreCode)
                                + "  AND userid = " + quote(mUserAccountId) + "  AND (sync='0' OR sync is null)  AND status='1'";

                        String snapPacketSize = "500"; //default it to 500
                        boolean exists = pdbh.tableExists("TYPE_" + mProjectId);
                        if(exists)
                            snapPacketSize = pdbh.gettypemasterstring(mProjectId + "", "SnapPacketSize", "500");
                        // Claims at most snapPacketSize unbatched visitor rows under a new batch
                        // id. Visitor rows share the snap packet size setting.
                        QuestionResponseHelper.updateSync(pdbh, "SMVisitor", "0", Utilities.generateBatchIdForSync(mUserAccountId, "VISITORSNAP_"), " _id in(SELECT distinct _id from SMVisitor where " + whereClause + " AND (batchid = '' OR batchid is null)  limit " + snapPacketSize + ") ");
                        HashMap<String, Integer> listBatchId = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMVisitor", whereClause);
                        if (listBatchId != null && listBatchId.size() > 0) {
                            for (String batchId : listBatchId.keySet()) {
                                // Takes the batch id itself rather than a where clause, so the
                                // pending and status filters above are not applied when reading
                                // the batch.
                                String snapData[] = QuestionResponseHelper.getVisitForSync(pdbh, mProjectId, mUserName, mUserAccountId, mStoreCode, batchId);
                                final String syncStr = snapData[0];
                                if (!syncStr.equalsIgnoreCase("~")) {
                                    uploadBatchFileToBlob(batchId, syncStr);
                                }
                                // Set before the "~" check, so the uploading message also appears
                                // for an empty batch.
                                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " Visitor Snaps");
                                // An empty payload reports progress and returns, and any remaining
                                // batch ids are not sent in this pass.
                                if (syncStr.equalsIgnoreCase("~")) {
                                    CallcycleElementCompleteEvent element = new CallcycleElementCompleteEvent();
                                    element.setDatalistName(master);
                                    element.setStoreCode(mStoreCode);
                                    element.setComponentType("check-progress");
                                    element.setComponentId("SMVisitor");
                                    element.setProjectId(mProjectId);
                                    SMSyncManager.getInstance(mContext).updateUploadSyncProgress(element);
                                    return;
                                }

                                JsonObject json = new JsonObject();
                                json.addProperty("ProjectId", mProjectId);
                                json.addProperty("ProjectType", statProject);
                                json.addProperty("Master", "VISITORSNAP");
                                json.addProperty("BatchCount", listBatchId.get(batchId));
                                json.addProperty("BatchId", String.valueOf(batchId));
                                json.addProperty("data", syncStr);
                                Log.d("Upload ", " Json :" + json.toString());
                                NetworkUtil.initClient(mContext.getApplicationContext());

                                Call<JsonObject> call = AppData.getInstance().apiInterface.postGetSMBulkSaveData(json, "Bearer " + model.getToken());

                                Log.d("SYNC", "KK API Call smupdated " + call.request().url());

                                call.enqueue(new retrofit2.Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        if (response != null && response.body() != null && response.code() == 200) {
                                            JsonObject jsonObject = response.body();
                                            String status = jsonObject.get("status").getAsString();
                                            String batchid = jsonObject.get("batchid").getAsString();
                                            int count = jsonObject.get("count").getAsInt();
                                            if (!status.equalsIgnoreCase("Success") || !batchid.equalsIgnoreCase(batchId)) {
                                                SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMVisitor", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                                return;
                                            }
                                            int countSent = listBatchId.get(batchId);
                                            if (count != countSent) {
                                                SMSyncManager.SendExceptionEvent(e, "batches/upload", "SMVisitor", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                                return;
                                            } else {
                                                // Marks every row with this batch id as synced, with
                                                // no sync or status filter, for the user, store and
                                                // project.
                                                String whereClauseupdate = "userid=" + quote(mUserAccountId) + "  AND storecode like " + quote(mStoreCode) + "  AND projectid='" + mProjectId + "' AND batchid=" + quote(batchId);
                                                boolean isSynced = QuestionResponseHelper.updateSync(pdbh, "SMVisitor", "1", batchId, whereClauseupdate);
                                                // Both outcomes start the next pass, which claims
                                                // the next packet. This chain ends when nothing is
                                                // pending or the sync is cancelled.
                                                if (isSynced) {
                                                    uploadVisitMasterToServer();
                                                } else {
                                                    uploadVisitMasterToServer();
                                                }

                                                CallcycleElementCompleteEvent element = new CallcycleElementCompleteEvent();
                                                element.setDatalistName(master);
                                                element.setStoreCode(mStoreCode);
                                                element.setComponentType("check-progress");
                                                element.setComponentId("SMVisitor");
                                                element.setProjectId(mProjectId);
                                                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(element);
                                            }
                                        } else {
                                            // Reported with an empty component id, unlike the
                                            // other visitor events.
                                            SMSyncManager.SendExceptionEvent(e, "batches/upload", "", mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {

                                    }

                                });

                            }
                        } else {

                            // Nothing is pending: report progress for SMVisitor and send the sync
                            // confirmation for "VISITORSNAP".
                            CallcycleElementCompleteEvent element = new CallcycleElementCompleteEvent();
                            element.setDatalistName(master);
                            element.setStoreCode(mStoreCode);
                            element.setComponentType("check-progress");
                            element.setComponentId("SMVisitor");
                            element.setProjectId(mProjectId);
                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(element);
                            syncConfirmation(model, "SMVisitor", "VISITORSNAP");

                        }

                        //Upload the files
                        new AsyncTask<Integer, Integer, Integer>() {
                            @Override
                            protected Integer doInBackground(Integer... integers) {
                                publishProgress();
                                String path = Define.getLocationOfBatchFolder();
                                List<File> filesInfolder = getListFiles(new File(path), "VISITORSNAP");
                                int total = 0;
                                for (int i = 0; i < filesInfolder.size(); i++) {
                                    total++;
                                    uploadFilesToBlob(filesInfolder.get(i));
                                }
                                publishProgress();
                                return total;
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
                }
            });
            // Runs right after the auth request is made, not after the callback's uploads.
            SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the value in single quotes and doubles any embedded quote, so O'Neil becomes
     * 'O''Neil'. String.valueOf turns null into the text "null", so a null field matches the
     * literal string 'null', not SQL NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
