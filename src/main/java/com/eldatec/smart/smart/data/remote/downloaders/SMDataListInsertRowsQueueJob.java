/*
 * Downloads one data list's new rows as a CSV file in a background job that waits for network,
 * then records in Realm that the list's insert step is done. The constructor copies the list's
 * identity out of the SMDataListsDownloadedModel and reads the API token from Realm. onRun calls
 * getDatalistsForInserts, which picks a full or incremental download by whether the local table
 * exists, runs the request synchronously and posts the response to the main thread. There the body
 * is written to file and updateDataListStatus builds a DataListDownloadEvent, clears the
 * downloaded-model record, marks the meta detail complete and reports progress to SMSyncManager.
 * IOExceptions are rethrown for a retry, and onCanceled reports the last one; the zip helpers
 * fetch and unzip a template archive and then finish through updateDataListStatusForFile.
 */
package com.eldatec.smart.smart.data.remote.downloaders;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMDataListLastSyncDetail;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;
import com.eldatec.smart.smart.data.model.SMDataListsDownloadedModel;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.storage.StorageProviderFactory;
import com.eldatec.smart.sync.events.DataListDownloadEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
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
import retrofit2.Response;

/**
 * Runs only when the network requirement is met and is retried up to 3 times, as set in the
 * constructor.
 */
public class SMDataListInsertRowsQueueJob extends Job {

    private Context mContext;
    private String mApiURL;
    /**
     * Sent as the bearer token; filled once by getRealmObjects at construction.
     */
    private String mToken;
    /**
     * Set by the zip helpers from the StorageProvider setting, defaulting to "Azure".
     */
    private String storageProvider;
    /**
     * Set by the zip helpers from the auth record's database name.
     */
    private String containerName;

    private SMDataListsDownloadedModel mDataListsDownloadedModel;
    private PlexiceDBHelper dbHelper;
    /**
     * tableName, datalistName, storeCode and projectId are copied from the model in the
     * constructor and are fixed for the life of the job.
     */
    private String tableName;
    private String datalistName;
    private String storeCode;
    private String projectId;
    /**
     * Holds the last IOException thrown by onRun, so that onCanceled can report it once the
     * retries are used up.
     */
    private Exception mNetworkError;


    /**
     * Builds the job's requirements, makes sure the shared db helper exists and reads the token,
     * so the token used is the one stored when the job is created, not when it runs.
     */
    public SMDataListInsertRowsQueueJob(Context context, SMDataListsDownloadedModel model) {
        super(JobParameters.newBuilder().withRequirement(new NetworkRequirement(context))
                .withRetryCount(3).create());
        this.mContext = context;
        this.mDataListsDownloadedModel = model;

        dbHelper = AppData.getInstance().dbHelper;
        if (dbHelper == null) {
            // The helper is built on the application context, so the shared instance does not hold
            // on to the job's own context.
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mContext.getApplicationContext());
            dbHelper = AppData.getInstance().dbHelper;
        }

        tableName = mDataListsDownloadedModel.getDataListTableName();
        datalistName = mDataListsDownloadedModel.getDataListName();
        storeCode = mDataListsDownloadedModel.getStorecode();
        projectId = String.valueOf(mDataListsDownloadedModel.getProjectId());

        getRealmObjects();
    }

    @Override
    public void onAdded() {
        Log.d("SYNC", "Added Datalist queue job");
    }


    /**
     * Reads the auth record with Id 1 inside a transaction. Any exception, including a missing
     * record, is swallowed and leaves mApiURL and mToken null.
     */
    private void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authActivities =
                            realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mApiURL = authActivities.getApiUrl();
                    mToken = authActivities.getToken();
                }
            });
        } catch (Exception ignored) {

        } finally {
            // Closing in finally releases the Realm instance even when the read fails.
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public void onRun() throws Exception {
        // Returning here ends the job as a success, so a cancelled sync is not retried.
        if (SMSyncManager.mSyncCancelled)
            return;
        try {
            getDatalistsForInserts();
        } catch (Exception e) {
            e.printStackTrace();
            // Only an IOException, including its subclasses, is rethrown to get a retry. Every
            // other exception is swallowed, and the job ends as done.
            if (e instanceof IOException) {
                // Network error, we'll try again later...
                mNetworkError = e;
                throw e;
            }
        }
    }

    /**
     * Chooses the sync date, builds the request and executes it on the calling thread. The
     * response is then handed to a callback posted to the main thread, which writes the file and
     * updates status.
     */
    private void getDatalistsForInserts() throws Exception {
        if (SMSyncManager.mSyncCancelled)
            return;

        // Whether the local table exists decides between an incremental download and a full one.
        boolean tableExists = dbHelper.tableExists(tableName);

        SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_downloading));

        // An empty date asks for the full list; if the table is missing, the model's stored date
        // is ignored even when it is set.
        String lastSyncDate = "";

        // This condition is added to check and download complete DL if table doesn't exist
        if (tableExists) {
            if (!StringUtil.isNullorEmpty(mDataListsDownloadedModel.getLastSyncDate()))
                lastSyncDate = mDataListsDownloadedModel.getLastSyncDate();
        }

        // Locate and create file path / name
        String fileName = Define.getLocationOfDLInsertFolder() + mDataListsDownloadedModel.getPSD() + ".csv";

        // The client is initialised before apiInterface is read from AppData on the next line.
        NetworkUtil.initClient(mContext.getApplicationContext());

        // Passes the bearer token, project id, sync date, list name, store code and attr1 as the
        // request's values.
        Call<ResponseBody> call = AppData.getInstance().apiInterface.getSMUpdatedDatalist("Bearer " + mToken, "0", String.valueOf(mDataListsDownloadedModel.getProjectId())
                , lastSyncDate, mDataListsDownloadedModel.getDataListName(), mDataListsDownloadedModel.getStorecode(), mDataListsDownloadedModel.getAttr1().toString());

        // Logs the full request URL, including the query values.
        Log.d("SYNC", "KK API Call smupdated " + call.request().url());

        // The request runs synchronously on the job's thread. A network error thrown by execute
        // reaches onRun, which rethrows it so the job is retried. The response is handled on the
        // main thread, as enqueue delivered it.
        final retrofit2.Callback<ResponseBody> callback = new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                BufferedSink sink1 = null;
                File file1 = null;

                // Only a 200 response has its body written to the CSV file; every other code goes
                // to the else branch.
                if (response.code() == 200) {
                    try {
                        file1 = new File(fileName);

                        // writeAll streams the body's source into the file, so the whole list is
                        // not held in memory at once.
                        sink1 = Okio.buffer(Okio.sink(file1));
                        sink1.writeAll(response.body().source());
                        sink1.close();
                        // RowCount is only logged here, as the raw header value.
                        Log.d("SMIMPORT KK ", "import tableName" + tableName + " | " + response.headers().get("RowCount"));
                        // If the RowCount header is not a number, parseInt throws inside this
                        // call, and the catch below deletes the file and reports the exception.
                        updateDataListStatus(response, tableName, true);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                        // Deletes the partly written file, so a later step does not read a
                        // truncated CSV.
                        file1.delete();
                        // Index 2 of the current thread's stack trace supplies the method, line
                        // and class that are reported with the exception.
                        SMSyncManager.SendExceptionEvent(exc, "download/datalist",
                                String.valueOf(mDataListsDownloadedModel.getDataListName()), mDataListsDownloadedModel.getProjectId(), mContext,
                                Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
                    } finally {
                        // The sink and the response body are closed in finally, so the file handle
                        // and the connection are released on every path.
                        if (sink1 != null) {
                            try {
                                sink1.close();
                            } catch (IOException ignored) {
                            }
                        }
                        if (response.body() != null) {
                            response.body().close();
                        }
                    }
                } else {
                    // For image tables a non-200 response is just marked done, with no file delete
                    // and no error report; for project 12 the names matched are
                    // "PRODUCTIMAGES_12", "ICONIMAGES_12" and "BRANDIMAGES_12".
                    if (tableName.equalsIgnoreCase("PRODUCTIMAGES_" + projectId) || tableName.equalsIgnoreCase("ICONIMAGES_" + projectId) || tableName.equalsIgnoreCase("BRANDIMAGES_" + projectId)) {
                        updateDataListStatus(response, tableName, true);
                    } else {
                        // For other tables, any older CSV under this name is deleted before the
                        // status is marked and the error is reported.
                        file1 = new File(fileName);
                        file1.delete();
                        updateDataListStatus(response, tableName, true);
                        // A 400 response, or one without headers, is reported with a null
                        // exception; any other code is reported with its HTTP message.
                        SMSyncManager.SendExceptionEvent((response.headers() == null || response.code() == 400) ? null : new Exception(response.message()), "download/SMdatalist",
                                String.valueOf(mDataListsDownloadedModel.getDataListName()), mDataListsDownloadedModel.getProjectId(), mContext,
                                Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The Throwable is cast to Exception before it is printed and reported under the
                // same endpoint label as non-200 responses.
                Exception ex = (Exception) t;
                ex.printStackTrace();

                SMSyncManager.SendExceptionEvent(ex, "download/SMdatalist",
                        String.valueOf(mDataListsDownloadedModel.getDataListName()), mDataListsDownloadedModel.getProjectId(), mContext,
                        Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
            }
        };
        // execute blocks this job thread; an IOException from it goes up to onRun, which rethrows
        // it for a retry.
        final Response<ResponseBody> response = call.execute();
        // The handling is posted to the main thread, so onRun returns and the job counts as
        // finished before the file is written or Realm is updated.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(call, response);
            }
        });
    }

    /**
     * Fetches and unzips a template archive named by datalistZipName, then marks the list done. If
     * the archive is already in zipLocation, the download is skipped and only the status update is
     * posted.
     */
    private void initZipDownloadingType(String zipLocation, SMDataListsDownloadedModel datalistModel, String datalistZipName) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            AuthDetailModel mAuth = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            // The container name is the database name in lower case with "plexice_" removed and
            // every non-alphanumeric character stripped; for example "Plexice_Acme-01" becomes
            // "acme01".
            containerName = String.valueOf(mAuth.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");
            Setting setting1 = realm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
            // With no StorageProvider setting the provider is "Azure"; an exception while reading
            // leaves both fields as they were.
            storageProvider = setting1 == null ? "Azure" : setting1.getSettingValue();
        } catch (Exception ignored) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        File zipLocationFileExists = new File(zipLocation + datalistZipName + ".zip");
        if (!zipLocationFileExists.exists()) {
            SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Downloading " + datalistZipName + ".zip");
            // The remote name is the bare zip name under "StandardTemplate/" in the container, and
            // it is saved to the local path checked above.
            boolean isDownloadSuccess = StorageProviderFactory.downloadFile(new File(datalistZipName + ".zip"), zipLocationFileExists, containerName, storageProvider, "StandardTemplate/");
            // Both the returned flag and the file's presence must hold before unzipping; if either
            // fails, no status update is posted.
            if (isDownloadSuccess && zipLocationFileExists.exists()) {
                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Unzipping " + datalistZipName + ".zip");
                try {
                    Utils.unzip(zipLocationFileExists.getAbsolutePath(), zipLocation);

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            updateDataListStatusForFile( null, tableName, true);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    updateDataListStatusForFile( null, tableName, true);
                }
            });
        }
    }

    /**
     * Works the same as initZipDownloadingType, but the archive is named from the data list name
     * in lower case; for example "Outlets" gives "outlets.zip".
     */
    private void initZipDownloading(String zipLocation, SMDataListsDownloadedModel datalistModel) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            AuthDetailModel mAuth = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            containerName = String.valueOf(mAuth.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");
            Setting setting1 = realm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
            storageProvider = setting1 == null ? "Azure" : setting1.getSettingValue();
        } catch (Exception ignored) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        File zipLocationFileExists = new File(zipLocation + datalistModel.getDataListName().toLowerCase() + ".zip");
        if (!zipLocationFileExists.exists()) {
            SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Downloading " + datalistModel.getDataListName().toLowerCase() + ".zip");
            boolean isDownloadSuccess = StorageProviderFactory.downloadFile(new File(datalistModel.getDataListName().toLowerCase() + ".zip"), zipLocationFileExists, containerName, storageProvider, "StandardTemplate/");
            if (isDownloadSuccess && zipLocationFileExists.exists()) {
                SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Unzipping " + datalistModel.getDataListName().toLowerCase() + ".zip");
                try {
                    Utils.unzip(zipLocationFileExists.getAbsolutePath(), zipLocation);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            updateDataListStatusForFile(null, tableName, true);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    updateDataListStatusForFile( null, tableName, true);
                }
            });
        }
    }

    /**
     * Builds the progress event from the model and the response headers. When the row count is not
     * positive, it also clears the downloaded record and marks the meta detail complete before
     * reporting.
     */
    private void updateDataListStatus(Response<ResponseBody> response, final String tableName, boolean status) {
        DataListDownloadEvent event = new DataListDownloadEvent();
        event.setDataListId(mDataListsDownloadedModel.getDataListId());
        event.setProjectId(mDataListsDownloadedModel.getProjectId());
        event.setStoreCode(mDataListsDownloadedModel.getStorecode());
        event.setUniqueField(mDataListsDownloadedModel.getUniqueField());
        event.setDataListTableName(tableName);
        event.setDataListName(datalistName);

        // Content-MD5 is stored as the event's content hash, and RowCount as its row count only
        // when that header is present.
        if (response != null && response.headers() != null) {
            event.setContentHash(response.headers().get("Content-MD5"));
            if (response.headers().get("RowCount") != null)
                event.setRowCount(Integer.parseInt(response.headers().get("RowCount")));
        }

        // Both branches report progress the same way; only the non-positive row count branch also
        // does the Realm bookkeeping.
        if (event.getRowCount() <= 0) {
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                realm.executeTransaction(realm1 -> {
                    // The key joins project, store and list with underscores, for example
                    // "12_S001_Outlets".
                    SMDataListsDownloadedModel datalistModel = realm1.where(SMDataListsDownloadedModel.class).equalTo("PSD", mDataListsDownloadedModel.getProjectId() + "_" + mDataListsDownloadedModel.getStorecode()
                            + "_" + mDataListsDownloadedModel.getDataListName()).findFirst();
                    // If no record matches, this throws inside the transaction, Realm cancels the
                    // transaction and the empty catch goes on to the next step.
                    datalistModel.deleteFromRealm();
                });
            } catch (Exception error) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            // A separate transaction is used, so a failed delete above does not stop the meta
            // detail from being marked complete.
            try {
                realm = Realm.getDefaultInstance();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // ProjectId is compared as a string, so the int project id has "" appended
                        // to it.
                        SMDataListMetaDetail detail = realm.where(SMDataListMetaDetail.class)
                                .equalTo("ProjectId", mDataListsDownloadedModel.getProjectId() + "")
                                .equalTo("Id", mDataListsDownloadedModel.getDataListId())
                                .equalTo("DatalistName", mDataListsDownloadedModel.getDataListName())
                                .equalTo("Storecode", mDataListsDownloadedModel.getStorecode())
                                .findFirst();
                        // The same timestamp is written to both the meta detail and the last-sync
                        // record.
                        String lastSyncDateTime = DateUtils.getCurrentDateTime();
                        String lastSyncDate = DateUtils.getCurrentDate();
                        if (detail != null) {
                            detail.setInsertCompleted(true, lastSyncDateTime);
                            detail.setLastInsertDate(lastSyncDate);
                            detail.setComplete(true);
                        }
                        SMDataListLastSyncDetail lastSyncDetail = new SMDataListLastSyncDetail();
                        lastSyncDetail.setId(mDataListsDownloadedModel.getDataListId());
                        // This key uses hyphens, for example "12-S001-Outlets", unlike the
                        // underscore key used for the downloaded record.
                        lastSyncDetail.setPSD(mDataListsDownloadedModel.getProjectId() + "-" + mDataListsDownloadedModel.getStorecode()
                                + "-" + mDataListsDownloadedModel.getDataListName());
                        lastSyncDetail.setLastSyncDateTime(true, lastSyncDateTime);
                        // Inserts the last-sync record, or replaces the stored one with the same
                        // primary key.
                        realm.copyToRealmOrUpdate(lastSyncDetail);
                    }
                });
            } catch (Exception error) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            SMSyncManager.getInstance(mContext).updateDataListProgress(status, event);
        } else
            SMSyncManager.getInstance(mContext).updateDataListProgress(status, event);


    }
    /**
     * Does the same bookkeeping as updateDataListStatus, but never reads the response, so the row
     * count stays at the event's default value.
     */
    private void updateDataListStatusForFile(Response<File> response, final String tableName, boolean status) {

        DataListDownloadEvent event = new DataListDownloadEvent();
        event.setDataListId(mDataListsDownloadedModel.getDataListId());
        event.setProjectId(mDataListsDownloadedModel.getProjectId());
        event.setStoreCode(mDataListsDownloadedModel.getStorecode());
        event.setUniqueField(mDataListsDownloadedModel.getUniqueField());
        event.setDataListTableName(tableName);
        event.setDataListName(datalistName);

        if (event.getRowCount() <= 0) {
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        // Looks up the same underscore-joined key as updateDataListStatus; if no
                        // record matches, the transaction is cancelled and the exception is
                        // ignored.
                        final SMDataListsDownloadedModel datalistModel = realm.where(SMDataListsDownloadedModel.class).equalTo("PSD", mDataListsDownloadedModel.getProjectId() + "_" + mDataListsDownloadedModel.getStorecode()
                                + "_" + mDataListsDownloadedModel.getDataListName()).findFirst();
                        datalistModel.deleteFromRealm();

                    }
                });

            } catch (Exception error) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            // As in updateDataListStatus, this second transaction runs even when the delete
            // failed.
            try {
                realm = Realm.getDefaultInstance();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        SMDataListMetaDetail detail = realm.where(SMDataListMetaDetail.class)
                                .equalTo("ProjectId", mDataListsDownloadedModel.getProjectId() + "")
                                .equalTo("Id", mDataListsDownloadedModel.getDataListId())
                                .equalTo("DatalistName", mDataListsDownloadedModel.getDataListName())
                                .equalTo("Storecode", mDataListsDownloadedModel.getStorecode())
                                .findFirst();

                        String lastSyncDateTime = DateUtils.getCurrentDateTime();
                        String lastSyncDate = DateUtils.getCurrentDate();

                        if (detail != null) {
                            detail.setInsertCompleted(true, lastSyncDateTime);
                            detail.setLastInsertDate(lastSyncDate);
                            detail.setComplete(true);

                        }

                        // Writes the hyphen-joined last-sync record, with the same timestamp as
                        // the meta detail.
                        SMDataListLastSyncDetail lastSyncDetail = new SMDataListLastSyncDetail();
                        lastSyncDetail.setId(mDataListsDownloadedModel.getDataListId());
                        lastSyncDetail.setPSD(mDataListsDownloadedModel.getProjectId() + "-" + mDataListsDownloadedModel.getStorecode()
                                + "-" + mDataListsDownloadedModel.getDataListName());
                        lastSyncDetail.setLastSyncDateTime(true, lastSyncDateTime);

                        realm.copyToRealmOrUpdate(lastSyncDetail);

                    }
                });
            } catch (Exception error) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            SMSyncManager.getInstance(mContext).updateDataListProgress(status, event);
        } else
            SMSyncManager.getInstance(mContext).updateDataListProgress(status, event);

    }

    /**
     * Called once the retries are used up. The last network error is reported as onFailure
     * reported it.
     */
    @Override
    public void onCanceled() {
        // mNetworkError is set only by onRun's IOException branch, so cancellations for any other
        // reason report nothing.
        if (mNetworkError != null) {
            SMSyncManager.SendExceptionEvent(mNetworkError, "download/SMdatalist",
                    String.valueOf(mDataListsDownloadedModel.getDataListName()), mDataListsDownloadedModel.getProjectId(), mContext,
                    Thread.currentThread().getStackTrace()[2].getMethodName(), Thread.currentThread().getStackTrace()[2].getLineNumber(), Thread.currentThread().getStackTrace()[2].getClassName());
        }
    }

    /**
     * Any non-null exception asks for a retry, up to the retry count set in the constructor.
     */
    @Override
    public boolean onShouldRetry(Exception exception) {
        if (exception != null)
            return true;
        else return false;
    }
}
