/*
 * Queued sync job that handles the row-removal step for one downloaded data list and then queues
 * the insert-rows job for the same list. The constructor reads the API URL and token from the
 * stored auth record and makes sure the shared database helper exists. onRun calls
 * getDatalistsForDeletions, which records the removal as completed in the project's Realm data and
 * chains a DataListInsertRowsQueueJob. removeDatalistRows is a CSV-driven path on an AsyncTask: it
 * deletes rows by fid in batches from table "DL" plus the list id, records the removal, reports
 * progress and chains the insert job. The global SyncManager cancel flag is checked at each stage,
 * and onCanceled stops the running AsyncTask.
 */
package com.eldatec.smart.sync.queuejobs;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.eldatec.smart.MyApplication;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.sync.SyncManager;
import com.eldatec.smart.sync.events.ProjectElementCompleteEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.DataListMetaDetail;
import com.eldatec.smart.sync.models.DataListsDownloadedModel;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;

import io.realm.Realm;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvBeanReader;
import org.supercsv.io.CsvListReader;
import org.supercsv.io.ICsvBeanReader;
import org.supercsv.io.ICsvListReader;
import org.supercsv.prefs.CsvPreference;
import org.whispersystems.jobqueue.Job;
import org.whispersystems.jobqueue.JobParameters;
import org.whispersystems.jobqueue.requirements.NetworkRequirement;

public class DataListRemoveRowsQueueJob extends Job {
    private Context mContext;
    private DataListsDownloadedModel mDataListsDownloadedModel;

    /**
     * Both values are read from the stored auth record when the job is constructed.
     */
    private String mToken, mApiURL;

    private int mBatchSize = 10;
    private PlexiceDBHelper dbHelper;

    /**
     * Kept in a field so onCanceled can stop the background import.
     */
    AsyncTask<Void, Void, Void> importDataLists = null;

    public DataListRemoveRowsQueueJob(Context context, DataListsDownloadedModel dataListsDownloadedModel) {
        // The job runs only once a network connection is available, and the retry count is set to
        // 3.
        super(JobParameters.newBuilder()
                .withRequirement(new NetworkRequirement(context))
                .withRetryCount(3).create());

        mContext = context;
        mDataListsDownloadedModel = dataListsDownloadedModel;

        // The helper is shared through AppData and created lazily with the application context, so
        // the job does not hold onto a shorter-lived context.
        dbHelper = AppData.getInstance().dbHelper;
        if (dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mContext.getApplicationContext());
            dbHelper = AppData.getInstance().dbHelper;
        }

        // This Realm instance is opened only to read the auth record and is closed before the
        // constructor returns.
        Realm _realm = Realm.getDefaultInstance();

        // Reads the single auth record stored under Id 1.
        AuthDetailModel authDetail = _realm.where(AuthDetailModel.class)
                .equalTo("Id", 1)
                .findFirst();

        mApiURL = authDetail.getApiUrl();
        mToken = authDetail.getToken();

        _realm.close();
    }

    @Override
    public void onAdded() {
        Log.d("SYNC", "Added datalist remove row queue job");
    }

    @Override
    public void onRun() throws Exception {
        // A cancelled sync returns without doing anything, so no insert job is queued for this
        // list.
        if (SyncManager.mSyncCancelled)
            return;

        try {
            // The wake lock is taken only for sync types other than Background.
            if (SyncManager.getSyncType() != SyncType.Background)
                SyncManager.getInstance(mContext).aquireWakeLock();

            getDatalistsForDeletions();

        } catch (Exception ex) {
            ex.printStackTrace();

            //IO errors are passed on to the job manager
            if (ex.getClass().equals(IOException.class))
                throw ex;

            // Any other exception is reported and swallowed, so the job ends normally.
            SyncManager.SendExceptionEvent(ex, "download/datalist", String.valueOf(mDataListsDownloadedModel.getDataListId()), mDataListsDownloadedModel.getProjectId(),mContext);
        }
    }

    /**
     * Sets the removal flag first and only then enqueues the insert job, so the insert step always
     * follows a recorded removal. No rows are deleted on this path.
     */
    private void getDatalistsForDeletions() throws Exception {
        final int datalistId = mDataListsDownloadedModel.getDataListId();
        setRemovedSuccess();
        DataListInsertRowsQueueJob job = new DataListInsertRowsQueueJob(mContext, mDataListsDownloadedModel);
        MyApplication.getJobManager().add(job);

    }

    /**
     * Inside one Realm transaction, finds the project by id and then finds or creates that
     * project's DataListMetaDetail for this list before setting removeCompleted. When the project
     * is missing or has a null name, nothing is written.
     */
    private void setRemovedSuccess() {
        Realm _realm = Realm.getDefaultInstance();
        _realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Project project = realm.where(Project.class)
                        .equalTo("Id", mDataListsDownloadedModel.getProjectId())
                        .findFirst();

                if (project != null && project.getName() != null) {

                    DataListMetaDetail dataListMetaDetail = project.getDatalists().where()
                            .equalTo("Id", mDataListsDownloadedModel.getDataListId()).findFirst();
                    if (dataListMetaDetail == null) {
                        dataListMetaDetail = new DataListMetaDetail(mDataListsDownloadedModel.getDataListId(), mDataListsDownloadedModel.getUniqueField());
                        project.getDatalists().add(dataListMetaDetail);
                    }
                    dataListMetaDetail.setRemoveCompleted(true);

                }

            }
        });
        _realm.close();
    }

    public void removeDatalistRows(final int datalistId, final String filePath) {
        importDataLists = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {

                ICsvBeanReader reader = null;
                ICsvListReader readerList = null;
                try {
                    // The bean reader is used only to read the header; the list reader reads every
                    // row again, including the header line, which initHeader skips.
                    reader = new CsvBeanReader(new FileReader(filePath), CsvPreference.STANDARD_PREFERENCE);
                    readerList = new CsvListReader(new FileReader(filePath), CsvPreference.STANDARD_PREFERENCE);

                    SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.ProcessingData, mContext.getString(R.string.sync_processing) + ".");

                    String header[] = null;
                    boolean initHeader = true;
                    header = reader.getHeader(true);
                    // The array is sized to the header's column count and all its entries are
                    // null, so SuperCSV passes the cells through unchanged. A row with a different
                    // number of columns makes read throw, and the catch below handles it.
                    CellProcessor[] proc = new CellProcessor[header.length];
                    final String table_name = "DL" + datalistId;
                    List<String> fids = new ArrayList<>();
                    Log.i("SYNC", "Deleting records: " + table_name);

                    try {
                        List<Object> data = null;

                        //Collect the fids and delete them in batches; the first row is the header
                        while ((data = readerList.read(proc)) != null && !data.contains("BAD")) {
                            // When the sync is cancelled, pending fids are dropped so no further
                            // deletes run. The code after the loop still records the removal, but
                            // it skips the progress event and the insert job.
                            if (SyncManager.mSyncCancelled){
                                fids.clear();
                                break;
                            }
                            if (initHeader) {
                                initHeader = false;
                            } else {
                                // Every cell of a row is added as a fid, and null cells become
                                // empty strings.
                                for (Object o : data) {
                                    fids.add(o != null ? o.toString() : "");
                                }

                                // Batches are flushed once they reach 250 ids. With one column and
                                // 600 data rows, the deletes are 250, 250 and then 100 after the
                                // loop. With three columns, a batch at 249 grows to 252 before it
                                // is flushed.
                                if (fids.size() >= 250) {
                                    Log.i("SYNC", "Delete batch");
                                    dbHelper.deleteRecordBatch(table_name, "fid", fids);
                                    fids.clear();
                                }

                            }
                        }
                        //Delete the remaining batch
                        if (fids.size() > 0) {
                            Log.i("SYNC", "Delete batch.");
                            dbHelper.deleteRecordBatch(table_name, "fid", fids);
                        }
                        Log.i("SYNC", "Delete complete: " + table_name);
                        // The removal is recorded only after all batches have been deleted.
                        setRemovedSuccess();

                        // The progress event is posted on the UI thread through the main activity,
                        // and only when an activity is present.
                        if(!SyncManager.mSyncCancelled && AppData.getInstance().mainActivity != null) {
                            AppData.getInstance().mainActivity.runOnUiThread(new Runnable(){
                                public void run() {
                                    ProjectElementCompleteEvent projectElementCompleteEvent = new ProjectElementCompleteEvent();
                                    projectElementCompleteEvent.setComponentId(String.valueOf(datalistId));
                                    projectElementCompleteEvent.setComponentType("check-progress");
                                    projectElementCompleteEvent.setProjectId(mDataListsDownloadedModel.getProjectId());
                                    SyncManager.getInstance(mContext).updateSyncProgress(projectElementCompleteEvent);
                                }
                            });
                        }

                        // Chains the insert step only after deletion finishes without
                        // cancellation.
                        if(!SyncManager.mSyncCancelled) {
                            DataListInsertRowsQueueJob job = new DataListInsertRowsQueueJob(mContext, mDataListsDownloadedModel);
                            MyApplication.getJobManager().add(job);
                        }

                    } catch (Exception ex) {
                        // A failure while reading or deleting skips the steps after it, including
                        // marking the removal and queuing the insert job, and is reported with the
                        // list id.
                        SyncManager.SendExceptionEvent(ex, "import/datalist", String.valueOf(mDataListsDownloadedModel.getDataListId()), mDataListsDownloadedModel.getProjectId(),mContext);
                    } finally {

                        try {
                            if (readerList != null)
                                readerList.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            SyncManager.SendExceptionEvent(ex, "listreader", String.valueOf(mDataListsDownloadedModel.getDataListId()), mDataListsDownloadedModel.getProjectId(),mContext);
                        }

                        // The CSV file is deleted whether the inner block succeeded or failed.
                        File file = new File(filePath);
                        file.delete();
                    }

                } catch (Exception ex) {
                    // This catches failures opening the files or reading the header, and reports
                    // them with an empty component id.
                    Log.d("DLINS", String.valueOf(ex.getMessage()));
                    SyncManager.SendExceptionEvent(ex, "import/datalist", "", mDataListsDownloadedModel.getProjectId(),mContext);
                } finally {
                    try {
                        if (reader != null)
                            reader.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                return null;
            }
        };

        // Runs doInBackground on the AsyncTask's default executor.
        importDataLists.execute();

    }

    /**
     * Appends "..DL" and the total to the status text; for a total of 5 the text is the processing
     * string followed by "..DL5". Nothing is shown once the sync is cancelled or has errored.
     */
    private void updateTotalPercentageComplete(int total) {
        if (!SyncManager.mSyncCancelled && !SyncManager.mSyncError) {
            SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.ProcessingData, mContext.getString(R.string.sync_processing) + ".." + "DL" + total);
        }
    }

    @Override
    public void onCanceled() {

        // cancel(true) interrupts the background thread. Clearing the field afterwards makes a
        // later call a no-op.
        if (importDataLists != null) {
            importDataLists.cancel(true);
            importDataLists = null;
        }
    }

    @Override
    public boolean onShouldRetry(Exception e) {
        // Every exception ends the job without a retry, including the IOException rethrown from
        // onRun.
        return false;
    }

}
