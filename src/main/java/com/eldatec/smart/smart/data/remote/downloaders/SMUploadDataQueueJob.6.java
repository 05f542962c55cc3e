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
import com.eldatec.smart.smart.data.helpers.RejectionHelper;
import com.eldatec.smart.smart.data.helpers.WorkAllocationHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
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
 * Uploads pending SMRejection and SMWorkAllocation rows for one project, store and user in batches
 * through postGetSMBulkSaveData. A row is pending while its sync is '0' or null and its status is
 * '1'. Its sync is set to '1' only after a matching server reply.
 */
public class SMUploadDataQueueJob extends Job {

    private String mStoreCode, master, mUserName, mUserAccountId, statProject;
    private Context mContext;
    private int mProjectId;

    /**
     * Wraps the value in single quotes with inner quotes doubled, e.g. O'Neil becomes 'O''Neil'.
     * String.valueOf turns null into the text null, so a null value matches the literal 'null'.
     */
    private static String sqlString(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Keeps only a clean integer: " 250 " gives "250", while "abc", "" or null fall back to "500".
     * The sign and size of a parsed value are passed through unchanged.
     */
    private static String sqlLimit(String size) {
        try {
            return String.valueOf(Integer.parseInt(size.trim()));
        } catch (RuntimeException ex) {
            return "500";
        }
    }

    private void uploadRejectionMaster() {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(final Exception e, final AuthDetailModel authDtl) {

                    final PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
                    // Cancellation is checked once per pass before any row is stamped, so a
                    // cancelled pass writes nothing to the database.
                    if (SMSyncManager.mSyncCancelled) {
                        return;
                    }

                    // storecode is matched with LIKE, so % or _ in a store code act as wildcards
                    // and ASCII letters match in either case. projectid is an int, so quoting it
                    // needs no escaping.
                    final String wherecond = " projectid = '" + mProjectId + "'  AND storecode " +
                            "like " + sqlString(mStoreCode) + "  AND userid = " + sqlString(mUserAccountId) + "  AND" +
                            " (sync='0' OR sync is null)  AND status='1'";
                    // The packet size comes from the project's TYPE_ table when it exists, e.g.
                    // TYPE_12 for project 12, and is "500" otherwise. sqlLimit checks it before it
                    // reaches the SQL.
                    final String mPackSize = pdbh.tableExists("TYPE_" + mProjectId) ?
                            pdbh.gettypemasterstring("" + mProjectId, "RejectionPacketSize", "500") : "500";

                    // A new id is made on every pass, but it is written only to rows that have no
                    // batch id yet, so rows from an earlier unconfirmed batch keep their old id.
                    String mbatchid = Utilities.generateBatchIdForSync(mUserAccountId, "REJECTION_");

                    //Assigns a new batch id to up to mPackSize pending records without a batch id
                    QuestionResponseHelper.updateSync(pdbh, "SMRejection", "0", mbatchid, "  " +
                            "_id in(SELECT distinct _id from SMRejection where " + wherecond + " " +
                            "AND (batchid = '' OR batchid is null)  limit " + sqlLimit(mPackSize) + ") ");


                    //This is to get the same batch and batchcount value in next query
                    HashMap<String, Integer> getlistofbatch = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMRejection", wherecond);

                    // The count stored per batch id is sent as BatchCount and must equal the count
                    // the server returns.
                    if (getlistofbatch != null && getlistofbatch.size() > 0) {

                        // Each batch id gets its own post. With several ids in the map, each
                        // successful reply starts its own new pass, so passes can overlap.
                        for (final String batchid : getlistofbatch.keySet()) {
                            final HashMap<String, Integer> listOfBatchId = getlistofbatch;
                            final String syncStr = RejectionHelper.getRejectionForSync(pdbh,
                                    mProjectId, //details of the particular project
                                    mUserName, mUserAccountId,
                                    mStoreCode, batchid)[0];

                            // The batch file is handed over before the post, so this happens even
                            // when the post is later skipped or fails.
                            if (!syncStr.equalsIgnoreCase("~"))
                                uploadBatchFileToBlob(batchid, syncStr);

                            if (syncStr.equalsIgnoreCase("~")) {
                                CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                callcycleElementCompleteEvent.setDatalistName(master);
                                callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                callcycleElementCompleteEvent.setComponentType("check-progress");
                                callcycleElementCompleteEvent.setComponentId("SMRejection");
                                callcycleElementCompleteEvent.setProjectId(mProjectId);
                                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                // Returning ends the whole onCompleted call, not only this
                                // iteration, so the remaining batch ids and the file pass below
                                // are skipped.
                                return;
                            } else {
                                // Cancellation is checked per batch before posting. Replies that
                                // are already queued still mark their rows as synced.
                                if (SMSyncManager.mSyncCancelled) {
                                    return;
                                }

                                SMSyncManager.getInstance(mContext).UpdateSyncStatus
                                        (SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " Rejection");

                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("ProjectId", mProjectId);
                                jsonObject.addProperty("ProjectType", statProject);
                                jsonObject.addProperty("Master", "REJECTION");
                                jsonObject.addProperty("BatchCount", listOfBatchId.get(batchid));
                                jsonObject.addProperty("BatchId", String.valueOf(batchid));
                                jsonObject.addProperty("data", syncStr);

                                Log.d("Upload ", " Json :" + jsonObject.toString());

                                // This is checked only after uploadBatchFileToBlob and the status
                                // update. Returning here ends the whole callback, so later batches
                                // and the file pass below are skipped too.
                                if (authDtl == null) return;

                                NetworkUtil.initClient(mContext.getApplicationContext());
                                Call<JsonObject> _call = AppData.getInstance().apiInterface
                                        .postGetSMBulkSaveData(jsonObject, "Bearer " + authDtl.getToken());
                                Log.d("SYNC", "KK API Call smupdated " + _call.request().url());
                                _call.enqueue(new retrofit2.Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {


                                        // Only an HTTP 200 with a body is read. Any other reply is
                                        // reported, progress is updated, and the rows stay pending
                                        // with their batch id.
                                        if (response != null && response.body() != null && response.code() == 200) {
                                            if (!syncStr.equalsIgnoreCase("~")) {

                                                JsonObject jo = response.body();
                                                // A reply missing status, batchid or count makes get
                                                // return null, and the getAs call then throws inside
                                                // onResponse.
                                                String status = jo.get("status").getAsString();
                                                String responseBatchId = jo.get("batchid").getAsString();
                                                int count = jo.get("count").getAsInt();
                                                // The server must echo the same batch id, compared
                                                // ignoring case, before any row is marked.
                                                if (status.equalsIgnoreCase("Success") && responseBatchId.equalsIgnoreCase(batchid)) {
                                                    // On a count mismatch the rows keep their batch id
                                                    // and sync '0', and no new pass starts, so this
                                                    // batch stays pending until the next time this
                                                    // upload runs.
                                                    if (count != listOfBatchId.get(batchid)) {
                                                        // e is the exception handed to onCompleted by
                                                        // getAuthDetail, not an error from this reply.
                                                        SMSyncManager.SendExceptionEvent(e, "batches/upload",
                                                                "SMRejection",
                                                                mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                                Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                                Thread.currentThread().getStackTrace()[2].getClassName());
                                                    } else {


                                                        // This is narrower than the outer wherecond. It
                                                        // targets only this batch and leaves out the sync
                                                        // and status filters.
                                                        String wherecond = "userid=" + sqlString(mUserAccountId) + "  AND storecode like " + sqlString(mStoreCode) +
                                                                "  AND projectid='" + mProjectId + "' AND batchid=" + sqlString(batchid);

                                                        if (response != null && response.code() == 200 && !syncStr.equalsIgnoreCase("~")) {
                                                            // Marks the uploaded batch as synced
                                                            boolean qupdate = QuestionResponseHelper.updateSync(pdbh, "SMRejection", "1",
                                                                    batchid, wherecond);

                                                            if (qupdate == true) {
                                                                // Both branches start a fresh pass, which stamps the
                                                                // next group of unbatched rows and posts it. The
                                                                // chain ends only when a pass finds no batch or the
                                                                // helper yields "~", and every pass in the chain
                                                                // also runs its own file upload task.
                                                                uploadRejectionMaster();
                                                            } else {
                                                                uploadRejectionMaster();
                                                            }
                                                        }
                                                    }
                                                } else {

                                                    SMSyncManager.SendExceptionEvent(e, "batches/upload",
                                                            "SMRejection",
                                                            mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                            Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                            Thread.currentThread().getStackTrace()[2].getClassName());


                                                    CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                                    callcycleElementCompleteEvent.setDatalistName(master);
                                                    callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                                    callcycleElementCompleteEvent.setComponentType("check-progress");
                                                    callcycleElementCompleteEvent.setComponentId("SMRejection");
                                                    callcycleElementCompleteEvent.setProjectId(mProjectId);
                                                    SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                                    return;
                                                }
                                            }
                                        } else {
                                            SMSyncManager.SendExceptionEvent(e, "batches/upload",
                                                    "SMRejection",
                                                    mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                    Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                    Thread.currentThread().getStackTrace()[2].getClassName());


                                            CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                            callcycleElementCompleteEvent.setDatalistName(master);
                                            callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                            callcycleElementCompleteEvent.setComponentType("check-progress");
                                            callcycleElementCompleteEvent.setComponentId("SMRejection");
                                            callcycleElementCompleteEvent.setProjectId(mProjectId);
                                            SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                            return;
                                        }
                                    }
                                    // A transport failure is ignored here. The rows keep their
                                    // batch id with sync '0', and neither a progress event nor an
                                    // exception event is sent.
                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {

                                    }
                                });
                            }
                        }

                    } else {
                        // This is where the pass chain normally ends: the last pass finds no
                        // batch, reports progress and calls syncConfirmation.
                        CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                        callcycleElementCompleteEvent.setDatalistName(master);
                        callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                        callcycleElementCompleteEvent.setComponentType("check-progress");
                        callcycleElementCompleteEvent.setComponentId("SMRejection");
                        callcycleElementCompleteEvent.setProjectId(mProjectId);
                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                        syncConfirmation(authDtl, "SMRejection", "REJECTION");
                    }

                    // This file pass runs after every pass that gets past the batch loop, whether
                    // or not a post was queued. Because enqueue returns at once, onPostExecute can
                    // set Complete before any queued reply arrives. A "~" batch or a null authDtl
                    // returns earlier and skips this pass.
                    new AsyncTask<Integer, Integer, Integer>() {
                        @Override
                        protected Integer doInBackground(Integer... values) {
                            // Both publishProgress calls show the same "Uploading batch files..."
                            // message; the number of files is only returned.
                            publishProgress();

                            int count = 0;
                            String path = Define.getLocationOfBatchFolder();
                            List<File> files = getListFiles(new File(path), "REJECTION");
                            for (int i = 0; i < files.size(); i++) {
                                count++;
                                uploadFilesToBlob(files.get(i));
                            }
                            publishProgress();
                            return count;
                        }

                        @Override
                        protected void onProgressUpdate(Integer... progress) {
                            super.onProgressUpdate(progress);
                            SMSyncManager.getInstance(mContext).UpdateSyncStatus
                                    (SyncStatusType.InProgress, "Uploading batch files...");
                        }

                        @Override
                        protected void onPostExecute(Integer result) {
                            super.onPostExecute(result);
                            SMSyncManager.getInstance(mContext).UpdateSyncStatus
                                    (SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
                        }
                    }.execute();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This follows the same flow as uploadRejectionMaster, for SMWorkAllocation. Here rows are
     * matched on useraccountid, the packet size key is WorkAllocationSync, and failed replies send
     * no progress event.
     */
    private void uploadWorkAllocation() {
        try {
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(final Exception e, final AuthDetailModel authDtl) {

                    final PlexiceDBHelper pdbh = AppData.getInstance().dbHelper;
                    if (SMSyncManager.mSyncCancelled) {
                        return;
                    }
                    final String wherecond = " projectid = '" + mProjectId + "'  AND storecode " +
                            "like " + sqlString(mStoreCode) + "  AND useraccountid = " + sqlString(mUserAccountId) +
                            "  AND (sync='0' OR sync is null)  AND status='1'";

                    String mPacketSize = pdbh.tableExists("TYPE_" + mProjectId) ?
                            pdbh.gettypemasterstring("" + mProjectId, "WorkAllocationSync", "500") : "500";

                    String mbatchid = Utilities.generateBatchIdForSync(mUserAccountId, "WORKALLOCATION_");

                    //Assigns a new batch id to up to mPacketSize pending records without a batch id
                    QuestionResponseHelper.updateSync(pdbh, "SMWorkAllocation", "0", mbatchid, "  " +
                            "_id in(SELECT distinct _id from SMWorkAllocation WHERE " + wherecond + " " +
                            "AND (batchid = '' OR batchid is null)  limit " + sqlLimit(mPacketSize) + ") ");


                    //This is to get the same batch and batchcount value in next query
                    final HashMap<String, Integer> getlistofbatch = QuestionResponseHelper.getListOfBatchIdForSync(pdbh, "SMWorkAllocation", wherecond);

                    if (getlistofbatch != null && getlistofbatch.size() > 0) {

                        for (final String batchid : getlistofbatch.keySet()) {
                            final HashMap<String, Integer> listOfBatchId = getlistofbatch;

                            final String syncStr = WorkAllocationHelper.getWorkAllocationForSync(pdbh,
                                    mProjectId, //details of the particular project
                                    mUserName, mUserAccountId,
                                    mStoreCode, batchid)[0];
                            if (!syncStr.equalsIgnoreCase("~"))
                                uploadBatchFileToBlob(batchid, syncStr);

                            if (syncStr.equalsIgnoreCase("~")) {
                                CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                callcycleElementCompleteEvent.setDatalistName(master);
                                callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                callcycleElementCompleteEvent.setComponentType("check-progress");
                                callcycleElementCompleteEvent.setComponentId("SMWorkAllocation");
                                callcycleElementCompleteEvent.setProjectId(mProjectId);
                                SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                // As in the rejection flow, this return skips the remaining
                                // batches and the file pass.
                                return;
                            } else {
                                if (SMSyncManager.mSyncCancelled) {
                                    return;
                                }

                                SMSyncManager.getInstance(mContext).UpdateSyncStatus
                                        (SyncStatusType.InProgress, mContext.getString(R.string.sync_uploading) + " Work Allocation");

                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("ProjectId", mProjectId);
                                jsonObject.addProperty("ProjectType", statProject);
                                jsonObject.addProperty("Master", "WORKALLOCATION");
                                jsonObject.addProperty("BatchCount", listOfBatchId.get(batchid));
                                jsonObject.addProperty("BatchId", String.valueOf(batchid));
                                jsonObject.addProperty("data", syncStr);

                                Log.d("Upload ", " Json :" + jsonObject.toString());

                                NetworkUtil.initClient(mContext.getApplicationContext());
                                Call<JsonObject> _call = AppData.getInstance().apiInterface
                                        .postGetSMBulkSaveData(jsonObject, "Bearer " + authDtl.getToken());
                                Log.d("SYNC", "KK API Call smupdated " + _call.request().url());
                                _call.enqueue(new retrofit2.Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                        if (response != null && response.body() != null && response.code() == 200) {
                                            if (!syncStr.equalsIgnoreCase("~")) {

                                                JsonObject jo = response.body();
                                                String status = jo.get("status").getAsString();
                                                String responseBatchId = jo.get("batchid").getAsString();
                                                int count = jo.get("count").getAsInt();
                                                if (status.equalsIgnoreCase("Success") && responseBatchId.equalsIgnoreCase(batchid)) {
                                                    // On a mismatch the rows stay pending with their
                                                    // batch id, and no new pass starts.
                                                    if (count != listOfBatchId.get(batchid)) {
                                                        SMSyncManager.SendExceptionEvent(e, "batches/upload",
                                                                "SMWorkAllocation",
                                                                mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                                Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                                Thread.currentThread().getStackTrace()[2].getClassName());
                                                    } else {


                                                        String wherecond = "useraccountid=" + sqlString(mUserAccountId) + "  AND storecode like " + sqlString(mStoreCode) +
                                                                "  AND projectid='" + mProjectId + "' AND batchid=" + sqlString(batchid);

                                                        boolean qupdate = QuestionResponseHelper.updateSync(pdbh, "SMWorkAllocation", "1", batchid,
                                                                wherecond);

                                                        // Both branches start a fresh pass for the next
                                                        // group. The chain ends when a pass finds no batch
                                                        // or gets "~".
                                                        if (qupdate == true) {
                                                            uploadWorkAllocation();
                                                        } else {
                                                            uploadWorkAllocation();
                                                        }

                                                        // This runs after uploadWorkAllocation() returns, so
                                                        // a progress event is sent once per confirmed batch,
                                                        // alongside the pass just started.
                                                        CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                                        callcycleElementCompleteEvent.setDatalistName(master);
                                                        callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                                                        callcycleElementCompleteEvent.setComponentType("check-progress");
                                                        callcycleElementCompleteEvent.setComponentId("SMWorkAllocation");
                                                        callcycleElementCompleteEvent.setProjectId(mProjectId);
                                                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                                                    }
                                                } else {
                                                    SMSyncManager.SendExceptionEvent(e, "batches/upload",
                                                            "SMWorkAllocation",
                                                            mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                            Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                            Thread.currentThread().getStackTrace()[2].getClassName());
                                                }
                                            }
                                        } else {
                                            // For a non-200 reply or an empty body, the failure is
                                            // reported and the rows stay pending with their batch
                                            // id.
                                            SMSyncManager.SendExceptionEvent(e, "batches/upload",
                                                    "WORKALLOCATION",
                                                    mProjectId, mContext, Thread.currentThread().getStackTrace()[2].getMethodName(),
                                                    Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                    Thread.currentThread().getStackTrace()[2].getClassName());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {
                                    }
                                });
                            }
                        }

                    } else {
                        CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                        callcycleElementCompleteEvent.setDatalistName(master);
                        callcycleElementCompleteEvent.setStoreCode(mStoreCode);
                        callcycleElementCompleteEvent.setComponentType("check-progress");
                        callcycleElementCompleteEvent.setComponentId("SMWorkAllocation");
                        callcycleElementCompleteEvent.setProjectId(mProjectId);
                        SMSyncManager.getInstance(mContext).updateUploadSyncProgress(callcycleElementCompleteEvent);
                        syncConfirmation(authDtl, "SMWorkAllocation", "WORKALLOCATION");
                    }

                    // This is the same file pass as for rejections, over the files getListFiles
                    // returns for WORKALLOCATION. Here too, onPostExecute can report Complete
                    // while queued posts are still outstanding.
                    new AsyncTask<Integer, Integer, Integer>() {
                        @Override
                        protected Integer doInBackground(Integer... values) {
                            publishProgress();

                            int count = 0;
                            String path = Define.getLocationOfBatchFolder();
                            List<File> files = getListFiles(new File(path), "WORKALLOCATION");
                            for (int i = 0; i < files.size(); i++) {
                                count++;
                                uploadFilesToBlob(files.get(i));
                            }
                            publishProgress();
                            return count;
                        }

                        @Override
                        protected void onProgressUpdate(Integer... progress) {
                            super.onProgressUpdate(progress);
                            SMSyncManager.getInstance(mContext).UpdateSyncStatus
                                    (SyncStatusType.InProgress, "Uploading batch files...");
                        }

                        @Override
                        protected void onPostExecute(Integer result) {
                            super.onPostExecute(result);
                            SMSyncManager.getInstance(mContext).UpdateSyncStatus
                                    (SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
                        }
                    }.execute();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
