/*
 * Queued background job that fills the local table for one datalist, named "DL" plus its id. On an
 * incremental run it fetches a CSV from the API, holding only rows changed since the last sync
 * when the table already exists. On a full run it pulls a zip from the configured storage
 * provider, unpacks it and clears the table. The constructor copies the API token from Realm and
 * makes sure the shared database helper exists. onRun checks for cancellation and picks the path
 * from the model's CSV-zip flag. Results go to SyncManager as a DataListDownloadEvent through
 * updateDataListProgress, and failures are also sent as exception events.
 */
package com.eldatec.smart.sync.queuejobs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.storage.StorageProviderFactory;
import com.eldatec.smart.sync.SyncManager;
import com.eldatec.smart.sync.events.DataListDownloadEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.DataListsDownloadedModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.whispersystems.jobqueue.Job;
import org.whispersystems.jobqueue.JobParameters;
import org.whispersystems.jobqueue.requirements.NetworkRequirement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Represents a deferrable {@link Job} that downloads the rows of a
 * datalist for insertion.
 *
 */
public class DataListInsertRowsQueueJob extends Job {
    private String mApiURL;
    private String tableName;
    /**
     * Copied once at construction, so a token changed in Realm later does not reach a job already
     * in the queue.
     */
    private String mToken;
    private Context mContext;
    /**
     * Source of the datalist id, project id, last sync date, CSV-zip flag, unique field and row
     * count used throughout.
     */
    private DataListsDownloadedModel mDataListsDownloadedModel;
    private PlexiceDBHelper dbHelper;
    long start;

    public DataListInsertRowsQueueJob(Context context,
                                      DataListsDownloadedModel datalistsDownloadedModel) {
        // The job waits for network connectivity, and its retry count is capped at 3. Each retry
        // depends on onShouldRetry accepting the exception that onRun rethrew.
        super(JobParameters.newBuilder()
                .withRequirement(new NetworkRequirement(context))
                .withRetryCount(3)
                .create());

        mContext = context;
        mDataListsDownloadedModel = datalistsDownloadedModel;

        // One helper is shared through AppData. It is created here from the application context if
        // nothing has set it yet.
        if (AppData.getInstance().dbHelper == null)
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mContext.getApplicationContext());

        dbHelper = AppData.getInstance().dbHelper;

        // For example, datalist id 42 gives DL42. The same name is used for existence checks,
        // deletes and progress events.
        tableName = "DL" + mDataListsDownloadedModel.getDataListId();

        // An AuthDetailModel with Id 1 must exist. The token is copied into a plain field before
        // the Realm is closed, because a managed object cannot be read after close.
        Realm realm= Realm.getDefaultInstance();
        AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        mApiURL =  authDetailModel.getApiUrl();
        mToken = authDetailModel.getToken();
        realm.close();

    }

    @Override
    public void onAdded() {
        Log.d("SYNC", "Added Datalist queue job");
    }

    @Override
    public void onRun() throws Exception {

        // Returning normally ends the job as done, with no progress report and no retry.
        if (SyncManager.mSyncCancelled)
            return;

            // IOException and its subclasses, such as SocketTimeoutException, are rethrown to
            // trigger a retry.
            try {


                // The flag picks a full reload from storage over an incremental download from the
                // API.
                if (mDataListsDownloadedModel.isCSVZip()) {
                       getMasterCSVZipDatalistsForInserts();
                    Log.d("SYNC", "Added Datalist CSV Zip queue job for DL" + mDataListsDownloadedModel.getDataListId());
                }else {
                    getDatalistsForInserts();
                    Log.d("SYNC", "Added Datalist Server queue job for DL" + mDataListsDownloadedModel.getDataListId());
                }

            } catch (Exception e) {
                //Only IOExceptions are rethrown, other errors are swallowed
                if (e instanceof IOException)
                    throw e;
            }
        }


    /**
     * The request runs on the job's thread, so a network error reaches onRun and the retry logic.
     * The response is handled on the main thread, as enqueue delivered it.
     */
    private void getDatalistsForInserts() throws Exception {

        //If table already exists check for Table data change
        boolean isTableExists = dbHelper.tableExists(tableName);

        // Status is only touched while the sync is neither cancelled nor in error, so an earlier
        // error status is not overwritten.
        if (!SyncManager.mSyncCancelled && !SyncManager.mSyncError)
            SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Downloading DL" + mDataListsDownloadedModel.getDataListId());

        String lastSyncDate = "";
        // A date is only sent when the table exists and the model has one. Otherwise an empty
        // string goes to the API.
        if (isTableExists && !StringUtil.isNullorEmpty(mDataListsDownloadedModel.getLastSyncDate()))
            lastSyncDate = mDataListsDownloadedModel.getLastSyncDate();

        String folderLoc = Define.getLocationOfDLInsertFolder();
        start = System.currentTimeMillis();
        // Example: insert folder plus "42.csv" for datalist 42.
        final String fileName = folderLoc + mDataListsDownloadedModel.getDataListId() + ".csv";

        // Prepares the shared client before AppData's apiInterface is used.
        NetworkUtil.initClient(mContext.getApplicationContext());
        Call<ResponseBody> call = AppData.getInstance().apiInterface.getDatalistChanges("Bearer " + mToken, String.valueOf(mDataListsDownloadedModel.getDataListId()), String.valueOf(mDataListsDownloadedModel.getProjectId()), lastSyncDate);
        Log.d("SYNC", "KK API Call smupdated " + call.request().url());

        if (!SyncManager.mSyncCancelled && !SyncManager.mSyncError)
            SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Downloading DL" + mDataListsDownloadedModel.getDataListId());

        final Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                // Only 200 counts as success. Any other code, including other 2xx codes, takes the
                // failure branch.
                if (response.code() == 200) {

                    if (response.code() == 200) {
                        try {

                            // The body is streamed straight into the file instead of being held in
                            // memory. The finally block closes both the sink and the body even
                            // when the write fails.
                            BufferedSink sink = Okio.buffer(Okio.sink(new File(fileName)));
                            try {
                                sink.writeAll(response.body().source());
                            } finally {
                                sink.close();
                                response.body().close();
                            }

                            // Success is reported only after the CSV has been fully written and
                            // closed.
                            updateDataListStatus(response, tableName, true);

                        } catch (Exception exception) {

                            // The partial CSV is removed so no half-written file is left for the
                            // datalist.
                            exception.printStackTrace();
                            File fileToDelete = new File(fileName);
                            fileToDelete.delete();

                            SyncManager.SendExceptionEvent(exception, "download/datalist", String.valueOf(mDataListsDownloadedModel.getDataListId()), mDataListsDownloadedModel.getProjectId(), mContext);
                        }
                    }


                } else {
                    //Bad Response from server
                    File fileToDelete = new File(fileName);
                    fileToDelete.delete();


                    updateDataListStatus(response, tableName, false);


                    // A 400 is reported with a null exception, while other codes carry the
                    // server's message.
                    SyncManager.SendExceptionEvent(response == null || response.code() == 400 ? null : (new Exception(response.message())), "download/datalist", String.valueOf(mDataListsDownloadedModel.getDataListId()), mDataListsDownloadedModel.getProjectId(), mContext);
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {

            }

        };
        // The synchronous call runs on the job thread. Handling is posted to the main thread, so
        // onRun returns before the file is written, and a write failure there is reported rather
        // than retried.
        final Response<ResponseBody> response = call.execute();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(call, response);
            }
        });
    }

//Download Zip file
//Unzip

    private void getMasterCSVZipDatalistsForInserts() throws Exception {

        if (!SyncManager.mSyncCancelled && !SyncManager.mSyncError)
            SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Downloading DL" + mDataListsDownloadedModel.getDataListId());


        // The zip is saved as id.zip and unpacked into the same insert folder. csvFile is the path
        // removed on any failure.
        final String fileName = Define.getLocationOfDLInsertFolder() + mDataListsDownloadedModel.getDataListId() +  ".zip";
        final String topviewfld = Define.getLocationOfDLInsertFolder();
        final String csvFile = topviewfld + mDataListsDownloadedModel.getDataListId() + ".csv";


        Realm realm = Realm.getDefaultInstance();

        AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
         // Example: database name "Plexice_Acme-01" becomes "plexice_acme-01", then "acme-01",
         // then "acme01" once non-alphanumerics are stripped.
         String ClientNameFld = String.valueOf(authDetailModel.getDatabaseName()).toLowerCase().replace("plexice_", "");
        ClientNameFld = ClientNameFld.replaceAll("[^A-Za-z0-9]", "");


        Setting setting = realm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();

        // Falls back to Azure when no StorageProvider setting row exists.
        String StorageProvider="Azure";
        if (setting == null) {
            StorageProvider = "Azure";
        } else {
            StorageProvider = setting.getSettingValue();
        }

        try {

            // A false result takes the failure branch. Exceptions from the download, unzip or
            // table delete go to the outer catch.
            if(StorageProviderFactory.downloadFile(new File(fileName),new File(fileName),ClientNameFld, StorageProvider,"documents/csv/"))
            {//Download success
                Utils.unzip(fileName,topviewfld);

                //Clear existing rows before loading the downloaded CSV
                if(dbHelper.tableExists(tableName)) {
                    // This path always reloads the full list. Rows are cleared only after the
                    // archive is downloaded and unpacked.
                    dbHelper.deleteData(tableName);
                }

                try{
                    // There is no HTTP response on this path, so the row count comes from the
                    // model instead of a header.
                    updateMasterQuestionDataListStatus(tableName,  true);
                } catch (Exception exception) {

                    exception.printStackTrace();
                    File fileToDelete = new File(csvFile);
                    fileToDelete.delete();

                    SyncManager.SendExceptionEvent(exception, "download/datalist", String.valueOf(mDataListsDownloadedModel.getDataListId()), mDataListsDownloadedModel.getProjectId(), mContext);
                }
            }else
            {//Download Failed
                File fileToDelete = new File(csvFile);
                fileToDelete.delete();

                SyncManager.SendExceptionEvent(null, "download/datalist", String.valueOf(mDataListsDownloadedModel.getDataListId()), mDataListsDownloadedModel.getProjectId(), mContext);
            }
        }
        catch (Exception ex){

            ex.printStackTrace();
            File fileToDelete = new File(csvFile);
            fileToDelete.delete();

            SyncManager.SendExceptionEvent(ex, "download/datalist", String.valueOf(mDataListsDownloadedModel.getDataListId()), mDataListsDownloadedModel.getProjectId(), mContext);

        }
        // The catch above handles every Exception, so the Realm is closed on both success and
        // failure.
        realm.close();

    }

    private void updateMasterQuestionDataListStatus(String tblName, boolean isSuccess) {

        DataListDownloadEvent aDataListDownloadEvent = new DataListDownloadEvent();
        aDataListDownloadEvent.setDataListId(mDataListsDownloadedModel.getDataListId());
        aDataListDownloadEvent.setUniqueField(mDataListsDownloadedModel.getUniqueField());
        aDataListDownloadEvent.setDataListTableName(tblName);
        aDataListDownloadEvent.setRowCount(mDataListsDownloadedModel.getRowCount());

        SyncManager.getInstance(mContext).updateDataListProgress(isSuccess,aDataListDownloadEvent);

    }


    /**
     * With a null response, as onCanceled passes, only the id, unique field and table name are
     * set. A non-numeric RowCount header throws NumberFormatException.
     */
    private void updateDataListStatus(Response<ResponseBody> aResponse, String tblName, boolean isSuccess) {

        DataListDownloadEvent aDataListDownloadEvent = new DataListDownloadEvent();
        aDataListDownloadEvent.setDataListId(mDataListsDownloadedModel.getDataListId());
        aDataListDownloadEvent.setUniqueField(mDataListsDownloadedModel.getUniqueField());
        aDataListDownloadEvent.setDataListTableName(tblName);


        if (aResponse != null && aResponse.headers() != null) {
            aDataListDownloadEvent.setContentHash(aResponse.headers().get("Content-MD5"));

            if (aResponse.headers().get("RowCount") != null)
                aDataListDownloadEvent.setRowCount(Integer.parseInt(aResponse.headers().get("RowCount")));
        }


        //Send event to SyncManager to Update progress
        SyncManager.getInstance(mContext).updateDataListProgress(isSuccess, aDataListDownloadEvent);
    }


    @Override
    public void onCanceled() {
        // Every try failed, e.g. on a network error or timeout: the datalist is reported failed, so
        // the sync does not wait on it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Posted to the main thread, matching where the download callback reports
                // progress.
                updateDataListStatus(null, tableName, false);
                SyncManager.SendExceptionEvent(null, "download/datalist", String.valueOf(mDataListsDownloadedModel.getDataListId()), mDataListsDownloadedModel.getProjectId(), mContext);
            }
        });
    }

    @Override
    public boolean onShouldRetry(Exception exception) {
        // Any non-null exception is retried, but onRun only lets IOExceptions through, so only
        // those reach here.
        return exception != null;
    }
}
