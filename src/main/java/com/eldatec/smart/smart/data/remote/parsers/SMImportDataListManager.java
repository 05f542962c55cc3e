/*
 * Imports downloaded data-list CSV files for one project and store into local SQLite tables and
 * keeps the matching Realm bookkeeping records in step. Import starts an AsyncImport task that
 * selects the download records marked Complete and adds up their row counts. For each list it then
 * reads the CSV, reshapes the target table, batch-inserts the rows through the shared database
 * helper, marks the list synced and deletes its download record. Image lists take another path:
 * their zip archives are fetched from the storage provider and unpacked into photo folders. The
 * account id loaded from Realm at construction is stamped on every row. onPostExecute either
 * schedules another Import when nothing was found or creates any missing generic master tables.
 */
package com.eldatec.smart.smart.data.remote.parsers;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMDataListLastSyncDetail;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;
import com.eldatec.smart.smart.data.model.SMDataListsDownloadedModel;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.storage.StorageProviderFactory;
import com.eldatec.smart.sync.events.CallcycleElementCompleteEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvBeanReader;
import org.supercsv.io.CsvListReader;
import org.supercsv.io.ICsvBeanReader;
import org.supercsv.io.ICsvListReader;
import org.supercsv.prefs.CsvPreference;

/**
 * Holds the project id and store code that filter the import query, the user identity read from
 * Realm, and the storage settings the zip downloads reuse. Import replaces the task and clears the
 * retry handler.
 */
public class SMImportDataListManager {
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * manager, so that thread must have a Looper. This handler only carries the delayed Import
     * retries.
     */
    private Handler ImportRetryHandler = new Handler();
    private static final String TAG = "SMIMPORT";
    private Context mContext;
    private AsyncImport asyncImport;
    /**
     * Written into the fuseraccountid column of every imported row and compared with the store
     * code at the end of a run; getRealmObjects fills it.
     */
    private String mUserAccountId;
    private String mUserName;
    /**
     * Container name and storage provider for image zip downloads, recomputed from Realm before
     * each download.
     */
    private String containerName;
    private String storageProvider;
    /**
     * Project filter for the download query and suffix of per-project table names, so project 12
     * imports into tables such as STOCK_12.
     */
    private int localProjectId;
    /**
     * Store filter for the download query; the final progress event compares it with the account
     * id.
     */
    private String storeCode;

    /**
     * Stores the project and store filters, loads the user identity from Realm and makes sure the
     * shared database helper exists. The task created here comes before that helper check. Import
     * cancels and replaces any task that has not been cancelled, so this first instance only
     * serves the status checks in Import and is never the one executed.
     */
    public SMImportDataListManager(Context context, int projectId, String storecode) {
        mContext = context;
        asyncImport = new AsyncImport(mContext);
        localProjectId = projectId;
        storeCode = storecode;
        if (TextUtils.isEmpty(mUserAccountId)) {
            getRealmObjects();
        }
        // AsyncImport reads the helper in its constructor, so the helper must exist before Import
        // builds the task that actually runs.
        if (AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mContext.getApplicationContext());
        }
    }

    /**
     * Reads the account id and user name from the Realm records with Id 1, inside a transaction on
     * a short-lived Realm instance. The instance is closed in finally whether or not the reads
     * succeed.
     */
    public void getRealmObjects() {
        Realm backgroundThreadRealm = null;
        try {
            backgroundThreadRealm = Realm.getDefaultInstance();
            Log.d("RealmInstance", "Realm instance created in getRealmObjects...");
            backgroundThreadRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Both records are looked up by the fixed Id 1. If either is missing,
                    // findFirst returns null and the getter call throws. The empty catch then
                    // absorbs the exception and leaves the fields as they were.
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception ex1) {

        } finally {
            if (backgroundThreadRealm != null) {
                backgroundThreadRealm.close();
                Log.d("RealmInstance", "Realm instance closed in getRealmObjects...");
            }
        }
    }

    /**
     * Restarts the background import. A task that was never cancelled, such as a fresh PENDING
     * one, or one still RUNNING, is cancelled and dropped; a new task is then executed and queued
     * retries are cleared. The else branch is reached only when the task is already cancelled but
     * neither RUNNING nor FINISHED, for example cancelled while PENDING. In that case another
     * attempt is posted 3000 ms later.
     */
    public void Import() {
        Log.d(TAG, "dataListsToProcess started");
        if (!asyncImport.isCancelled() || asyncImport.getStatus() == AsyncTask.Status.RUNNING) {
            // cancel(true) may interrupt the worker thread. The processing loop stops only when
            // SMSyncManager.mSyncCancelled is set, not when the task is cancelled.
            asyncImport.cancel(true);
            asyncImport = null;
        }
        if (asyncImport == null || (asyncImport != null
                && asyncImport.isCancelled()
                && asyncImport.getStatus() == AsyncTask.Status.FINISHED)) {
            asyncImport = new AsyncImport(mContext);
            asyncImport.execute();
            // A fresh task is running, so pending delayed retries are dropped.
            ImportRetryHandler.removeCallbacksAndMessages(null);
        } else {
            // The retry runs retryAsyncImport on the handler's thread, which calls Import again
            // and re-checks the task state.
            ImportRetryHandler.postDelayed(retryAsyncImport, 3000);
        }
    }

    /**
     * Posted by Import when it cannot start a task, and removed by
     * removeCallbacksAndMessages(null) whenever a task starts or lists are found.
     */
    private Runnable retryAsyncImport = new Runnable() {
        @Override
        public void run() {
            Import();

        }
    };

    /**
     * Runs the import off the UI thread. doInBackground returns 100 when no matching download
     * records exist. It returns null when the sync was cancelled before processing, when
     * processing ran, or when an outer exception occurred. onPostExecute uses that result to
     * decide on a retry and then creates missing master tables.
     */
    public class AsyncImport extends AsyncTask<Integer, Integer, Integer> {
        private PlexiceDBHelper pdbh;
        private Context mContext;
        /**
         * Realm query result filled inside the first transaction and walked by both processing
         * loops. It belongs to the Realm instance opened in doInBackground and is valid only until
         * that instance is closed.
         */
        private RealmResults<SMDataListsDownloadedModel> dataListsToProcess = null;

        public AsyncImport(Context context) {
            mContext = context;
            // The field has no initializer, so it is always null here and the shared helper from
            // AppData is taken.
            pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        }

        /**
         * Number of rows held in memory before each batch insert; raised when the total row count
         * exceeds 500.
         */
        private int mBatchSize = 10;

        /**
         * Opens one Realm instance for the whole run and selects the Complete download records for
         * this store and project, ordered by project name. It makes two passes. The first adds up
         * the row counts of non-image lists to size batches. The second downloads image zips or
         * imports each CSV. The instance is closed in finally. Afterwards the account id is
         * reloaded if empty, and a check-progress event is posted on the UI thread unless the sync
         * was cancelled.
         */
        @Override
        protected Integer doInBackground(Integer... params) {
            Realm backgroundThreadRealm = null;
            // Last project id seen; used when an exception is reported from outside a single list.
            int projectId = 0;
            try {
                // The instance is opened on the task's own thread and used for every write in this
                // run, because Realm instances are tied to the thread that opened them.
                backgroundThreadRealm = Realm.getDefaultInstance();
                Log.d("RealmInstance", "Realm instance created...");
                backgroundThreadRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Only records with Status Complete are picked, meaning lists whose
                        // download finished. Each record is switched to InProgress just before its
                        // CSV is read.
                        dataListsToProcess = realm.where(SMDataListsDownloadedModel.class)
                                .equalTo("Status", SyncStatusType.Complete.toString())
                                .equalTo("Storecode", storeCode)
                                .equalTo("ProjectId", localProjectId)
                                .sort("ProjectName").findAll();
                        Log.d(TAG, "dataListsToProcess count: " + dataListsToProcess.size());
                    }
                });
                // A null or empty result skips all processing and returns 100, so onPostExecute
                // can schedule another Import.
                if (dataListsToProcess != null && (dataListsToProcess != null && dataListsToProcess.size() != 0)) {
                    // Lists were found, so any queued retry is no longer needed.
                    ImportRetryHandler.removeCallbacksAndMessages(null);
                    // mSyncCancelled is a static flag shared with SMSyncManager. It is checked
                    // again before each non-image list and before each CSV row.
                    if (!SMSyncManager.mSyncCancelled) {
                        int totalRows = 0;
                        for (SMDataListsDownloadedModel dataListModel : dataListsToProcess) {
                            // Image lists carry zip archives rather than rows, so they add nothing
                            // to the row total.
                            if (dataListModel.getDataListName().equalsIgnoreCase("PRODUCTIMAGES")
                                    || dataListModel.getDataListName().equalsIgnoreCase("ICONIMAGES")
                                    || dataListModel.getDataListName().equalsIgnoreCase("BRANDIMAGES")) {
                                continue;
                            }
                            int rowCount = dataListModel.getRowCount();
                            totalRows += rowCount;
                            Log.d(TAG, "dataListsToProcess : " + dataListModel.getDataListTableName() + "=>" + rowCount + "|" + totalRows);
                        }
                        // for batch saving to db
                        if (totalRows > 500) {
                            // Above 500 rows the batch becomes one hundredth of the total, rounded
                            // down. For example, 2,350 rows give batches of 23, while 500 rows or
                            // fewer keep batches of 10.
                            mBatchSize = (totalRows / 100);
                        }
                        if (totalRows > 0) {
                            // Shown only when there are rows to import; a run with nothing but
                            // image lists leaves the status to the zip steps.
                            SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.ProcessingData, mContext.getString(R.string.sync_processing));
                        }
                        // processedRows accumulates across all lists and feeds the progress
                        // reports.
                        int processedRows = 0;
                        projectId = 0;
                        for (final SMDataListsDownloadedModel dataListModel : dataListsToProcess) {
                            try {
                                // Image lists are handled here, before the cancel check, and then
                                // skipped with continue. This loop therefore never changes their
                                // status or deletes their download records.
                                if (dataListModel.getDataListName().equalsIgnoreCase("PRODUCTIMAGES")
                                        || dataListModel.getDataListName().equalsIgnoreCase("ICONIMAGES")
                                        || dataListModel.getDataListName().equalsIgnoreCase("BRANDIMAGES")) {
                                    // PRODUCTIMAGES unpack into the product photo folder. When
                                    // TYPE_<project> exists and holds a non-empty
                                    // PRODUCTIMAGES_PATH value, that value names the zip;
                                    // otherwise the zip is named after the list.
                                    if (dataListModel.getDataListName().equalsIgnoreCase("PRODUCTIMAGES")) {
                                        if (pdbh.tableExists("TYPE_" + localProjectId)) {
                                            String imagesPath = pdbh.gettypemasterstringValue(String.valueOf(localProjectId), "PRODUCTIMAGES_PATH");
                                            if (!TextUtils.isEmpty(imagesPath)) {
                                                initZipDownloadingType(Define.getLocationOfStandardProductsPhotos(), dataListModel, imagesPath);
                                            } else {
                                                // No configured path, so the zip is named after the
                                                // list, e.g. productimages.zip.
                                                initZipDownloading(Define.getLocationOfStandardProductsPhotos(), dataListModel);
                                            }
                                        } else {
                                            // Without a TYPE table there is nowhere to look up a
                                            // path, so the list-named zip is used.
                                            initZipDownloading(Define.getLocationOfStandardProductsPhotos(), dataListModel);
                                        }
                                    } else if (pdbh.tableExists("TYPE_" + localProjectId)) {
                                        // icon and brand images use the icon images path
                                        String imagesPath = pdbh.gettypemasterstringValue(String.valueOf(localProjectId), "ICONIMAGES_PATH");
                                        if (!TextUtils.isEmpty(imagesPath)) {
                                            initZipDownloadingType(Define.getLocationOfStandardPhotos(), dataListModel, imagesPath);
                                        } else {
                                            initZipDownloading(Define.getLocationOfStandardPhotos(), dataListModel);
                                        }
                                    } else {
                                        // ICONIMAGES and BRANDIMAGES also fall back to list-named
                                        // zips in the standard photo folder when no TYPE table
                                        // exists.
                                        initZipDownloading(Define.getLocationOfStandardPhotos(), dataListModel);
                                    }
                                    continue;
                                }
                                // Cancellation stops the loop before a list's status changes,
                                // leaving that record and all later records Complete for the next
                                // run.
                                if (SMSyncManager.mSyncCancelled) {
                                    break;
                                }
                                // Resets the status text, which the image steps and the previous
                                // list replaced with their own messages.
                                if (totalRows > 0) {
                                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.ProcessingData, mContext.getString(R.string.sync_processing));
                                }
                                // Managed Realm objects may only be changed inside a write
                                // transaction, so the status change is wrapped in one.
                                backgroundThreadRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        dataListModel.setStatus(SyncStatusType.InProgress);
                                    }
                                });
                                projectId = dataListModel.getProjectId();
                                // The CSV path is the insert folder plus the record's PSD value
                                // plus .csv. A missing file makes FileReader throw
                                // FileNotFoundException, which is handled at the end of this loop
                                // body.
                                String filePath = Define.getLocationOfDLInsertFolder() + dataListModel.getPSD() + ".csv";
                                // Two readers are opened on the same file. The bean reader only
                                // supplies the header. The list reader reads from the start, so
                                // its first row is that header, and the row loop skips it.
                                ICsvBeanReader beanReader = new CsvBeanReader(new FileReader(filePath), CsvPreference.STANDARD_PREFERENCE);
                                ICsvListReader listReader = new CsvListReader(new FileReader(filePath), CsvPreference.STANDARD_PREFERENCE);
                                int dataListId = dataListModel.getDataListId();
                                // The query filtered on this store code, so the value stays the
                                // same.
                                storeCode = dataListModel.getStorecode();
                                final String datalistName = dataListModel.getDataListName();

                                ArrayList<String> columns = new ArrayList<>();
                                List<ContentValues> valueses = new ArrayList<>();
                                // isGapaction means two extra stamp columns per row. isHeaderRow
                                // records whether the header read produced any columns.
                                boolean isGapaction = false;
                                boolean isHeaderRow = false;
                                try {
                                    // getHeader(true) reads the first CSV line as the header. When
                                    // it returns null, no columns are collected and isHeaderRow
                                    // stays false.
                                    final String[] headerRow = beanReader.getHeader(true);
                                    if (headerRow != null) {
                                        isHeaderRow = true;
                                        for (String header : headerRow) {
                                            columns.add(header);
                                        }
                                        // The two stamp columns sit right after the header cells;
                                        // the row loop relies on this position to find them by
                                        // index.
                                        columns.add("fuseraccountid");
                                        columns.add("fupdatedatetime");
                                        // Checked against the EMUGAPACTION name before the table
                                        // is renamed to SMGapAction. Gap-action rows also carry
                                        // the account id and project id.
                                        if (dataListModel.getDataListTableName().equalsIgnoreCase("EMUGAPACTION_" + dataListModel.getProjectId())) {
                                            isGapaction = true;
                                            columns.add("useraccountid");
                                            columns.add("projectid");
                                        }
                                    }
                                } catch (Exception e) {
                                    // An unreadable header skips the list after both readers are
                                    // closed. The record keeps the InProgress status set above and
                                    // is not deleted.
                                    e.printStackTrace();
                                    try {
                                        listReader.close();
                                        beanReader.close();
                                    } catch (IOException closeEx) {
                                        closeEx.printStackTrace();
                                    }
                                    continue;
                                }

                                // Super CSV expects one processor per cell, so the appended stamp
                                // columns are subtracted. A 5-cell header gives 7 columns and 5
                                // processors, or 9 columns and 5 processors for gap action. The
                                // slots stay null, which Super CSV treats as reading the cell
                                // unchanged.
                                CellProcessor[] processors;
                                if (!isGapaction)
                                    if (!isHeaderRow) {
                                        // Without a header no columns were added, so this array is
                                        // empty.
                                        processors = new CellProcessor[columns.size()];
                                    } else {
                                        processors = new CellProcessor[columns.size() - 2];
                                    }
                                else {
                                    processors = new CellProcessor[columns.size() - 4];
                                }
                                // pkId is the 1-based position of each column and is used to name
                                // blank headers.
                                int pkId = 1;
                                // Equal to the query's project filter, so the value does not
                                // change.
                                localProjectId = dataListModel.getProjectId();
                                // Normalises the names. A non-empty header is lowercased and an
                                // empty one becomes F_Col plus its position. For example,
                                // [Storecode, "", Qty] gives storecode, F_Col2, qty, followed by
                                // fuseraccountid and fupdatedatetime.
                                for (ListIterator<String> it = columns.listIterator(); it.hasNext(); pkId++) {
                                    String col = it.next();
                                    if (!TextUtils.isEmpty(col)) {
                                        col = col.toLowerCase();
                                        it.set(col);
                                    } else {
                                        it.set("F_Col" + pkId);
                                    }
                                }
                                try {
                                    // The rename runs inside a write transaction, so the new table
                                    // name is stored on the record. Every later table check, the
                                    // INSERT statement and the final record lookup use that name.
                                    backgroundThreadRealm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            String tableName = dataListModel.getDataListTableName();
                                            // EMUCALLCYCLE lists load into the ordinary
                                            // CALLCYCLE_<project> table.
                                            if (tableName.equalsIgnoreCase("EMUCALLCYCLE_" + dataListModel.getProjectId())) {
                                                dataListModel.setDataListTableName("CALLCYCLE_" + dataListModel.getProjectId());
                                            }

                                            // below task table designated to sync Table, So new name designated
                                            if (tableName.equalsIgnoreCase("EMUGAPACTION_" + dataListModel.getProjectId())) {
                                                dataListModel.setDataListTableName("SMGapAction");
                                            }
                                        }
                                    });

                                    // An existing table is kept and widened with the CSV's
                                    // columns, and REPORT_<project> tables are emptied first so
                                    // they hold only this file's rows. A missing table is created
                                    // from the columns only when a header was read.
                                    if (AppData.getInstance().dbHelper.tableExists(dataListModel.getDataListTableName())) {
                                        if (dataListModel.getDataListTableName().equalsIgnoreCase("REPORT_" + dataListModel.getProjectId())) {
                                            AppData.getInstance().dbHelper.deleteData(dataListModel.getDataListTableName());
                                        }
                                        AppData.getInstance().dbHelper.addNewColumns(dataListModel.getDataListTableName(), columns);
                                    } else if (isHeaderRow) {
                                        AppData.getInstance().dbHelper.createTable(dataListModel.getDataListTableName(), columns, null);
                                    }
                                    // Call-cycle and call-planner tables are widened with these
                                    // columns whatever the CSV header holds. The call cycle also
                                    // gets call_timetarget.
                                    if (dataListModel.getDataListTableName().equalsIgnoreCase("CALLCYCLE_" + localProjectId) ||
                                            dataListModel.getDataListTableName().equalsIgnoreCase("CALLPLANNER_" + localProjectId)) {
                                        if (AppData.getInstance().dbHelper.tableExists(dataListModel.getDataListTableName())) {
                                            ArrayList<String> colnUpdates = new ArrayList<String>();
                                            colnUpdates.add("offline");
                                            colnUpdates.add("from_newstore");
                                            colnUpdates.add("visitorder");
                                            colnUpdates.add("storetype");
                                            colnUpdates.add("call_date");
                                            colnUpdates.add("beat");
                                            colnUpdates.add("route");
                                            if (dataListModel.getDataListTableName().equalsIgnoreCase("CALLCYCLE_" + localProjectId)) {
                                                colnUpdates.add("call_timetarget");
                                            }
                                            AppData.getInstance().dbHelper.addNewColumns(dataListModel.getDataListTableName(), colnUpdates);
                                        }
                                    }

                                    // QUESTION tables are widened with task3, task4 and task5, the
                                    // same columns the generic QUESTION schema already declares.
                                    if (dataListModel.getDataListTableName().equalsIgnoreCase("QUESTION_" + localProjectId)) {
                                        if (AppData.getInstance().dbHelper.tableExists(dataListModel.getDataListTableName())) {
                                            ArrayList<String> colnUpdates = new ArrayList<String>();
                                            colnUpdates.add("task3");
                                            colnUpdates.add("task4");
                                            colnUpdates.add("task5");
                                            AppData.getInstance().dbHelper.addNewColumns(dataListModel.getDataListTableName(), colnUpdates);
                                        }
                                    }

                                    // An EMUCALLCYCLE list replaces the call cycle: existing
                                    // CALLCYCLE_<project> rows are deleted before the new rows are
                                    // inserted.
                                    if (dataListModel.getDataListName().equalsIgnoreCase("EMUCALLCYCLE")) {
                                        if (AppData.getInstance().dbHelper.tableExists("CALLCYCLE_" + dataListModel.getProjectId())) {
                                            AppData.getInstance().dbHelper.deleteData("CALLCYCLE_" + dataListModel.getProjectId());
                                        }
                                    }
                                    // STOCK tables are widened with three mrp columns that the
                                    // generic STOCK schema does not declare.
                                    if (dataListModel.getDataListTableName().equalsIgnoreCase("STOCK_" + localProjectId)) {
                                        if (AppData.getInstance().dbHelper.tableExists(dataListModel.getDataListTableName())) {
                                            ArrayList<String> colnUpdates = new ArrayList<String>();
                                            colnUpdates.add("st_mrp");
                                            colnUpdates.add("rt_mrp");
                                            colnUpdates.add("dt_mrp");
                                            AppData.getInstance().dbHelper.addNewColumns(dataListModel.getDataListTableName(), colnUpdates);
                                        }
                                    }

                                    // Built once per list from the normalised columns and reused
                                    // for every batch. Its placeholders cover all columns,
                                    // including the stamp columns.
                                    String insertSql = generateSql(dataListModel, columns);
                                    boolean firstTimeRead = true;

                                    List<Object> row;
                                    // With the processors, each row comes back as a list of cell
                                    // values; reading continues until end of file returns null.
                                    while ((row = listReader.read(processors)) != null) {

                                        // On cancellation the pending batch is discarded, so rows
                                        // read since the last insert are not saved.
                                        if (SMSyncManager.mSyncCancelled) {
                                            valueses.clear();
                                            break;
                                        }

                                        // Skips the header line, which the list reader returns as
                                        // its first row.
                                        if (firstTimeRead) {
                                            firstTimeRead = false;
                                            continue;
                                        }
                                        ContentValues contentValues = new ContentValues();
                                        int p = 0;
                                        // Cells map to columns by position, and null cells are
                                        // stored as empty strings. When the loop ends, p equals
                                        // the header cell count, which is the index of the first
                                        // stamp column.
                                        for (Object val : row) {
                                            String value = "";
                                            if (val != null) {
                                                value = val.toString();
                                            }
                                            contentValues.put(columns.get(p), value);
                                            p = p + 1;
                                        }
                                        // Example with 3 cells: indexes 0 to 2 hold the cells, 3
                                        // is fuseraccountid and 4 is fupdatedatetime. For gap
                                        // action, 5 is useraccountid and 6 is projectid.
                                        contentValues.put(columns.get(p), mUserAccountId);
                                        // Each row is stamped with the current date from
                                        // DateUtils.
                                        contentValues.put(columns.get(p + 1), DateUtils.getCurrentDate());
                                        if (isGapaction) {
                                            contentValues.put(columns.get(p + 2), mUserAccountId);
                                            contentValues.put(columns.get(p + 3), projectId);
                                        }
                                        valueses.add(contentValues);
                                        // A full batch is written and progress is reported.
                                        // processedRows grows by the batch size, so with batches
                                        // of 23 the third flush of a run reports 69 processed
                                        // rows, counted across lists.
                                        if (valueses.size() >= this.mBatchSize) {
                                            AppData.getInstance().dbHelper.insertOrUpdateBatch(mContext, valueses, columns, insertSql);
                                            UpdateTotalPercentageComplete(totalRows, processedRows + mBatchSize, dataListModel.getDataListId(), dataListModel.getDataListName());
                                            processedRows += mBatchSize;
                                            valueses.clear();
                                        }
                                    }
                                    // The readers are closed before the final flush; the finally
                                    // block closes them again.
                                    try {
                                        listReader.close();
                                        beanReader.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The leftover partial batch is written only when the sync is
                                    // not cancelled and the row total is positive.
                                    if (!SMSyncManager.mSyncCancelled) {
                                        if (valueses.size() > 0 && totalRows > 0) {
                                            processedRows += valueses.size();
                                            AppData.getInstance().dbHelper.insertOrUpdateBatch(mContext, valueses, columns, insertSql);
                                            UpdateTotalPercentageComplete(totalRows, processedRows, dataListModel.getDataListId(), dataListModel.getDataListName());
                                            valueses.clear();
                                        }
                                    }
                                    // Asks SQLite to free the memory it can release after the bulk
                                    // insert.
                                    SQLiteDatabase.releaseMemory();

                                    // Marks the meta and download records complete and records the
                                    // sync time, before the download record is deleted below.
                                    updateDatalistProgress(backgroundThreadRealm, dataListId, dataListModel.getDataListName(), localProjectId, dataListModel.getStorecode());

                                    // The download record is deleted, found by its current table
                                    // name, store and project, so the same list is not imported
                                    // again on the next run.
                                    backgroundThreadRealm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            SMDataListsDownloadedModel downloadedModel = realm.where(SMDataListsDownloadedModel.class)
                                                    .equalTo("DataListTableName", dataListModel.getDataListTableName())
                                                    .equalTo("Storecode", dataListModel.getStorecode())
                                                    .equalTo("ProjectId", localProjectId)
                                                    .findFirst();
                                            downloadedModel.deleteFromRealm();
                                        }
                                    });

                                    // A per-list check-progress event goes to the UI thread only
                                    // when the sync is not cancelled, the main activity exists and
                                    // the query result reports no records.
                                    if (!SMSyncManager.mSyncCancelled && dataListsToProcess.size() <= 0 && AppData.getInstance().mainActivity != null) {
                                        AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                                                callcycleElementCompleteEvent.setComponentId(String.valueOf(dataListId));
                                                callcycleElementCompleteEvent.setDatalistName(datalistName);
                                                callcycleElementCompleteEvent.setStoreCode(storeCode);
                                                callcycleElementCompleteEvent.setComponentType("check-progress");
                                                callcycleElementCompleteEvent.setProjectId(localProjectId);
                                                SMSyncManager.getInstance(mContext).updateDownloadProgress(callcycleElementCompleteEvent, false);
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    // Any failure inside a list is reported with the method, line
                                    // and class taken from index 2 of the current stack trace, and
                                    // the loop moves on to the next list.
                                    e.printStackTrace();
                                    SMSyncManager.SendExceptionEvent(e, "import/SMdatalist",
                                            String.valueOf(dataListModel.getDataListId()),
                                            dataListModel.getProjectId(),
                                            AppData.getInstance().mainActivity,
                                            Thread.currentThread().getStackTrace()[2].getMethodName()
                                            , Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                            Thread.currentThread().getStackTrace()[2].getClassName());
                                } finally {
                                    // Closes both readers however the import of this list ended.
                                    try {
                                        listReader.close();
                                        beanReader.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        SMSyncManager.SendExceptionEvent(e, "listreader",
                                                String.valueOf(dataListModel.getDataListId()),
                                                dataListModel.getProjectId(),
                                                AppData.getInstance().mainActivity,
                                                Thread.currentThread().getStackTrace()[2].getMethodName()
                                                , Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                                Thread.currentThread().getStackTrace()[2].getClassName());
                                    }
                                }
                            } catch (FileNotFoundException e) {
                                // A missing CSV deletes the download record, so the list is
                                // dropped rather than picked up again. The error is then reported
                                // with the last project id.
                                e.printStackTrace();
                                if (e.getMessage() != null) {
                                    Log.d(TAG, e.getMessage());
                                }
                                backgroundThreadRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        SMDataListsDownloadedModel downloadedModel = realm.where(SMDataListsDownloadedModel.class)
                                                .equalTo("DataListTableName", dataListModel.getDataListTableName())
                                                .equalTo("Storecode", dataListModel.getStorecode())
                                                .equalTo("ProjectId", localProjectId)
                                                .findFirst();
                                        downloadedModel.deleteFromRealm();
                                    }
                                });
                                SMSyncManager.SendExceptionEvent(e, "import/SMdatalist", "", projectId, AppData.getInstance().mainActivity,
                                        Thread.currentThread().getStackTrace()[2].getMethodName()
                                        , Thread.currentThread().getStackTrace()[2].getLineNumber(),
                                        Thread.currentThread().getStackTrace()[2].getClassName());
                            }
                        }
                    } else {
                        // Cancelled before processing; null makes onPostExecute reset the retry
                        // count.
                        return null;
                    }
                } else {
                    // Nothing to import yet; 100 asks onPostExecute to retry.
                    return 100;
                }
            } catch (Exception e) {
                // Errors outside a single list, such as a failed query, are logged and reported,
                // and the run still reaches the final progress event.
                e.printStackTrace();
                if (e.getMessage() != null) {
                    Log.d(TAG, e.getMessage());
                }
                SMSyncManager.SendExceptionEvent(e, "import/SMdatalist", "", projectId, AppData.getInstance().mainActivity,
                        Thread.currentThread().getStackTrace()[2].getMethodName()
                        , Thread.currentThread().getStackTrace()[2].getLineNumber(),
                        Thread.currentThread().getStackTrace()[2].getClassName());
            } finally {
                // Closing the instance invalidates dataListsToProcess, which is not used after
                // this point.
                if (backgroundThreadRealm != null) {
                    backgroundThreadRealm.close();
                    Log.d("RealmInstance", "Realm instance closed ...");
                }
            }

            if (TextUtils.isEmpty(mUserAccountId)) {
                getRealmObjects();
            }

            // After a run that was not cancelled, a general check-progress event is posted. The
            // list name is CALLCYCLE when the store code equals the account id and QUESTION
            // otherwise, so account 42 with store code "42" reports CALLCYCLE.
            if (!SMSyncManager.mSyncCancelled && AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CallcycleElementCompleteEvent callcycleElementCompleteEvent = new CallcycleElementCompleteEvent();
                        callcycleElementCompleteEvent.setComponentId(String.valueOf(""));
                        callcycleElementCompleteEvent.setDatalistName(storeCode.equalsIgnoreCase("" + mUserAccountId) ? "CALLCYCLE" : "QUESTION");
                        callcycleElementCompleteEvent.setStoreCode(storeCode);
                        callcycleElementCompleteEvent.setComponentType("check-progress");
                        callcycleElementCompleteEvent.setProjectId(localProjectId);
                        SMSyncManager.getInstance(mContext).updateDownloadProgress(callcycleElementCompleteEvent, false);
                    }
                });
            }
            // Runs that finished processing and runs that hit an outer exception both return null,
            // so they never trigger a retry.
            return null;
        }

        /**
         * Runs on the UI thread. A result of 100 means nothing was found. While importCount is at
         * most 20 it is incremented and Import runs again; starting from 0, that allows 21 retries
         * before the count is reset. Any other result resets the count. Then each generic master
         * table name is checked, and a missing TABLENAME_<project> table is created with a fixed
         * schema. Names without a case are left alone.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            if (integer == null || (integer != null && integer != 100)) {
                SMSyncManager.getInstance(mContext).importCount = 0;
            } else {
                if (SMSyncManager.getInstance(mContext).importCount <= 20) {
                    SMSyncManager.getInstance(mContext).importCount++;
                    Import();
                } else {
                    SMSyncManager.getInstance(mContext).importCount = 0;
                }
            }

            // Each schema has an integer _id primary key plus fuseraccountid and fupdatedatetime
            // columns, matching the stamp columns the import appends to every row.
            for (String tblName : SMSyncManager.lstGenericMasters) {

                // Existing tables are left untouched, so these schemas apply only on first
                // creation; later imports widen tables through addNewColumns.
                if (!pdbh.tableExists(tblName + "_" + localProjectId)) {
                    switch (tblName) {
                        // The import empties REPORT tables before each REPORT list, so this schema
                        // only sets the starting columns.
                        case "REPORT":
                            String strcreate = "CREATE TABLE " + "REPORT" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[rpt_id] text, "
                                    + "[rpt_name] text, "
                                    + "[storecode] text, "
                                    + "[rpt_type] text, "
                                    + "[tile_order] text, "
                                    + "[tile] text, "
                                    + "[filter_name] text, "
                                    + "[parameter_order] text, "
                                    + "[parameter] text, "
                                    + "[sr] text, "
                                    + "[attr] text, "
                                    + "[val] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        // LANGUAGEMASTER, OPTIONMASTER and VISITORMASTER start with only the id
                        // and stamp columns; an import adds the CSV's own columns to them.
                        case "LANGUAGEMASTER":
                            strcreate = "CREATE TABLE " + "LANGUAGEMASTER" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        // Keeps both store_address and storeaddress, and both requestdate and
                        // requesteddate, as separate columns.
                        case "STOCKTRANSFER":
                            strcreate = "CREATE TABLE " + "STOCKTRANSFER" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[storecode] text, "
                                    + "[storename] text, "
                                    + "[storeaddress] text, "
                                    + "[type] text, "
                                    + "[status] text, "
                                    + "[requestdate] text, "
                                    + "[ean] text, "
                                    + "[serials] text, "
                                    + "[attr1] text, "
                                    + "[attr2] text, "
                                    + "[attr3] text, "
                                    + "[attr4] text, "
                                    + "[attr5] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text, "
                                    + "[store_address] text, "
                                    + "[requesteddate] text"
                                    + ")";
                            pdbh.execSQL(strcreate);
                            break;
                        // DOCMASTER and DOCUMENTMANAGEMENT are created with the same column list.
                        case "DOCMASTER":
                            strcreate = "CREATE TABLE " + "DOCMASTER" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[pid] text, "
                                    + "[pid_order] text, "
                                    + "[category_order] text, "
                                    + "[category] text, "
                                    + "[description] text, "
                                    + "[type] text, "
                                    + "[ext] text, "
                                    + "[from_date] text, "
                                    + "[to_date] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        // isenable defaults to 1 and isviewtask to 0, so rows inserted without
                        // those columns get these values.
                        case "STOCKTRANSFERMAPPING":
                            strcreate = "CREATE TABLE " + "STOCKTRANSFERMAPPING" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[storecode] text, "
                                    + "[route] text, "
                                    + "[beat] text, "
                                    + "[storename] text, "
                                    + "[latitude] text, "
                                    + "[longitude] text, "
                                    + "[call_type] text, "
                                    + "[call_date] text, "
                                    + "[call_type_order] text, "
                                    + " [visitorder] varchar(4000),"
                                    + "[storetype] varchar(4000),"
                                    + "[attr1] text, "
                                    + " [attr2] text, "
                                    + "[attr3] text, "
                                    + "[attr4] text, "
                                    + "[attr5] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text, "
                                    + "   [isenable] integer NOT NULL DEFAULT 1, "
                                    + "[isviewtask] integer NOT NULL DEFAULT 0, "
                                    + "[store_address] text"
                                    + ")";
                            pdbh.execSQL(strcreate);
                            break;
                        // Rows inserted by the import without isenable or isviewtask take the
                        // defaults 1 and 0.
                        case "CALLPLANNER":
                            strcreate = "CREATE TABLE " + "CALLPLANNER" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[storecode] text, "
                                    + "[route] text, "
                                    + "[beat] text, "
                                    + "[storename] text, "
                                    + "[latitude] text, "
                                    + "[longitude] text, "
                                    + "[call_type] text, "
                                    + "[call_date] text, "
                                    + "[call_type_order] text, "
                                    + "[teamid] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text, "
                                    + "[isenable] integer NOT NULL DEFAULT 1, "
                                    + "[isviewtask] integer NOT NULL DEFAULT 0"
                                    + ")";
                            pdbh.execSQL(strcreate);
                            break;
                        // Already holds task3, task4 and task5, the columns the import adds to
                        // existing QUESTION tables.
                        case "QUESTION":
                            strcreate = "CREATE TABLE " + "QUESTION" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[storecode] text, "
                                    + "[fromdate] text, "
                                    + "[todate] text, "
                                    + "[task1] text, "
                                    + "[icon] text, "
                                    + "[task_order] text, "
                                    + "[type] text, "
                                    + "[task2] text, "
                                    + "[task3] text, "
                                    + "[task3_order] text, "
                                    + "[category_order] text, "
                                    + "[title] text, "
                                    + "[title_order] text, "
                                    + "[activitycode] text, "
                                    + "[task_id] text, "
                                    + "[qpid] text, "
                                    + "[qtype] text, "
                                    + "[question] text, "
                                    + "[qid] text, "
                                    + "[description] text, "
                                    + "[info] text, "
                                    + "[pid] text, "
                                    + "[responsetype] text, "
                                    + "[responseoption] text, "
                                    + "[default_response] text, "
                                    + "[length] text, "
                                    + "[range] text, "
                                    + "[basepackcode] text, "
                                    + "[audit] text, "
                                    + "[criteria] text, "
                                    + "[expr] text, "
                                    + "[mandatory] text, "
                                    + "[dependency] text, "
                                    + "[counteraction] text, "
                                    + "[task_dependency] text, "
                                    + "[category_dependency] text, "
                                    + "[title_dependency] text, "
                                    + "[hdependency] text, "
                                    + "[smart_report] text, "
                                    + "[gapreasonjson] text, "
                                    + "[packet] text, "
                                    + "[maxpacket] text, "
                                    + "[sr] text, "
                                    + "[maxsr] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text, "
                                    + "[task4] varchar(4000),"
                                    + " [task5] varchar(4000)"
                                    + ")";
                            pdbh.execSQL(strcreate);
                            break;
                        // Whether TYPE_<project> exists decides whether image zip names are looked
                        // up through gettypemasterstringValue.
                        case "TYPE":
                            strcreate = "CREATE TABLE " + "TYPE" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[typ] text, "
                                    + "[sort_order] text, "
                                    + "[val] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        case "INVOICEMASTER":
                            strcreate = "CREATE TABLE " + "INVOICEMASTER" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[projectid] text, "
                                    + "[userid] text, "
                                    + "[storecode] text, "
                                    + "[invoiceid] text, "
                                    + "[agingdays] text, "
                                    + "[invoiceamt] text, "
                                    + "[invoicepaymentamt] text, "
                                    + "[invoicedate] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        // The import adds st_mrp, rt_mrp and dt_mrp to this table when a STOCK
                        // list arrives.
                        case "STOCK":
                            strcreate = "CREATE TABLE " + "STOCK" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[storecode] text, "
                                    + "[type] text, "
                                    + "[family] text, "
                                    + "[description] text, "
                                    + "[basepackcode] text, "
                                    + "[pkd] text, "
                                    + "[mrp] text, "
                                    + "[islisted] text, "
                                    + "[mandatory] text, "
                                    + "[openingstock] text, "
                                    + "[receipts] text, "
                                    + "[sales] text, "
                                    + "[salesreturn] text, "
                                    + "[stockreturn] text, "
                                    + "[sac] text, "
                                    + "[packet] text, "
                                    + "[maxpacket] text, "
                                    + "[sr] text, "
                                    + "[maxsr] text, "
                                    + "[suggestedqty] text, "
                                    + "[packsize] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text"
                                    + ",[isprice] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        case "COURSEMASTER":
                            strcreate = "CREATE TABLE " + "COURSEMASTER" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[storecode] text, "
                                    + "[courseid] text, "
                                    + "[coursename] text, "
                                    + "[status] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        case "OPTIONMASTER":
                            strcreate = "CREATE TABLE " + "OPTIONMASTER" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        case "DOCUMENTMANAGEMENT":
                            strcreate = "CREATE TABLE " + "DOCUMENTMANAGEMENT" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[pid] text, "
                                    + "[pid_order] text, "
                                    + "[category_order] text, "
                                    + "[category] text, "
                                    + "[description] text, "
                                    + "[type] text, "
                                    + "[ext] text, "
                                    + "[from_date] text, "
                                    + "[to_date] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        case "LEADERBOARD":

                            strcreate = "CREATE TABLE " + "LEADERBOARD" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[f_goalsection] text, "
                                    + "[f_rank] text, "
                                    + "[f_username] text, "
                                    + "[f_targetedscore] text, "
                                    + "[f_achievedscore] text, "
                                    + "[f_achievedpercentage] text, "
                                    + "[f_totalusers] text, "
                                    + "[f_gender] text, "
                                    + "[f_photolink] text, "
                                    + "[f_tag] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        case "DEPENDENCY":

                            strcreate = "CREATE TABLE " + "DEPENDENCY" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[storecode] text, "
                                    + "[type] text, "
                                    + "[activitycode] text, "
                                    + "[targetcode] text, "
                                    + "[task1] text, "
                                    + "[task2] text, "
                                    + "[title] text, "
                                    + "[sr] text, "
                                    + "[condition] text, "
                                    + "[action] text, "
                                    + "[description] text, "
                                    + "[responsetype] text, "
                                    + "[responseoption] text, "
                                    + "[length] text, "
                                    + "[range] text, "
                                    + "[mandatory] text, "
                                    + "[dependency] text, "
                                    + "[counteraction] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        case "WORKALLOCATION":

                            strcreate = "CREATE TABLE " + "WORKALLOCATION" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[userid] text, "
                                    + "[name] text, "
                                    + "[date] text, "
                                    + "[attendance] text, "
                                    + "[storecode] text, "
                                    + "[storename] text, "
                                    + "[duration] text, "
                                    + "[maxtime] text, "
                                    + "[maxcount] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        case "USERMAPPING":
                            strcreate = "CREATE TABLE " + "USERMAPPING" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[userid] text, "
                                    + "[name] text, "
                                    + "[category] text, "
                                    + "[attendance] text, "
                                    + "[type] text, "
                                    + "[positiontype] text, "
                                    + "[mapping] text, "
                                    + "[assign] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        case "TICKETMASTER":
                            strcreate = "CREATE TABLE " + "TICKETMASTER" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[storecode] text, "
                                    + "[ticket] text, "
                                    + "[display] text, "
                                    + "[type] text, "
                                    + "[name] text, "
                                    + "[status] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        case "STORESTOCKINFO":

                            strcreate = "CREATE TABLE " + "STORESTOCKINFO" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[date] text, "
                                    + "[level1] text, "
                                    + "[level2] text, "
                                    + "[level3] text, "
                                    + "[title] text, "
                                    + "[description] text, "
                                    + "[basepackcode] text, "
                                    + "[attr] text, "
                                    + "[header] text, "
                                    + "[value] text, "
                                    + "[storecode] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        // Lacks offline, visitorder, call_timetarget and the other extras; the
                        // import adds them when a call-cycle list is loaded.
                        case "CALLCYCLE":
                            strcreate = "CREATE TABLE " + "CALLCYCLE" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[storecode] text, "
                                    + "[route] text, "
                                    + "[beat] text, "
                                    + "[storename] text, "
                                    + "[latitude] text, "
                                    + "[longitude] text, "
                                    + "[call_type] text, "
                                    + "[call_date] text, "
                                    + "[call_type_order] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text, "
                                    + "[isenable] integer NOT NULL DEFAULT 1, "
                                    + "[isviewtask] integer NOT NULL DEFAULT 0"
                                    + ")";
                            pdbh.execSQL(strcreate);
                            break;
                        case "VISITORMASTER":
                            strcreate = " CREATE TABLE " + "VISITORMASTER" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        case "KPISCORE":

                            strcreate = "CREATE TABLE " + "KPISCORE" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[f_slabs] text, "
                                    + "[f_kpiname] text, "
                                    + "[f_target] text, "
                                    + "[f_achieved] text, "
                                    + "[f_action] text, "
                                    + "[f_icon] text, "
                                    + "[f_type] text, "
                                    + "[f_kpislabcolors] text, "
                                    + "[f_earnings] text, "
                                    + "[f_maxearnings] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                        case "STAFFMASTER":

                            strcreate = "CREATE TABLE " + "STAFFMASTER" + "_" + localProjectId
                                    + " (_id integer primary key, "
                                    + "[storecode] text, "
                                    + "[enrollmentid] text, "
                                    + "[staffname] text, "
                                    + "[gender] text, "
                                    + "[enroll_date] text, "
                                    + "[status] text, "
                                    + "[attr1] text, "
                                    + "[attr2] text, "
                                    + "[attr3] text, "
                                    + "[attr4] text, "
                                    + "[attr5] text, "
                                    + "[fuseraccountid] text, "
                                    + "[fupdatedatetime] text)";
                            pdbh.execSQL(strcreate);
                            break;
                    }
                }

            }
        }

    }

    /**
     * The status text is the processing string followed directly by the list name, so each batch
     * flush shows which list is being written.
     */
    private void UpdateTotalPercentageComplete(int totalRecords, int doneRecords, int dataListId, final String datalistName) {
        SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.ProcessingData, mContext.getString(R.string.sync_processing) + datalistName);
    }

    /**
     * The status text is the action word followed by the name, e.g. "Unzipping productimages.zip".
     */
    private void UpdateTotalPercentageCompleteZip(int totalRecords, int doneRecords, int dataListId, final String datalistName, String actionName) {
        SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.ProcessingData, actionName + datalistName);
    }

    /**
     * Downloads and unpacks an image archive named after the data list. The container name comes
     * from the auth record's database name: it is lowercased, the plexice_ prefix is removed and
     * each non-alphanumeric character is dropped, so Plexice_Shop-01 becomes shop01. The provider
     * defaults to Azure when no setting exists. Realm errors are ignored and leave the previous
     * values. An existing zip counts as done and is not downloaded or unzipped again.
     */
    private void initZipDownloading(String localPath, final SMDataListsDownloadedModel dataListModel) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            AuthDetailModel authDetail = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            containerName = String.valueOf(authDetail.getDatabaseName()).toLowerCase();
            containerName = containerName.replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");

            Setting settingsResult = realm.where(Setting.class).equalTo("SettingName",
                    "StorageProvider").findFirst();
            storageProvider = settingsResult == null ? "Azure" : settingsResult.getSettingValue();
        } catch (Exception ignored) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        // Local archive path; a list named PRODUCTIMAGES gives productimages.zip inside localPath.
        File zipfilepath = new File(localPath + dataListModel.getDataListName().toLowerCase() + ".zip");
        if (!zipfilepath.exists()) {
            UpdateTotalPercentageCompleteZip(0, 0, 0, dataListModel.getDataListName(), "Downloading ");
            // The remote file has the same lowercase name under StandardTemplate/ in the
            // container. Success is judged only by whether the zip exists afterwards.
            StorageProviderFactory.downloadFile(new File(dataListModel.getDataListName().toLowerCase() + ".zip"), zipfilepath, containerName, storageProvider, "StandardTemplate/");
            if (zipfilepath.exists()) {
                UpdateTotalPercentageCompleteZip(0, 0, 0, dataListModel.getDataListName(), "Unzipping ");
                try {
                    Utils.unzip(zipfilepath.getAbsolutePath(), localPath);
                    UpdateTotalPercentageCompleteZip(0, 0, 0, dataListModel.getDataListName(), "Unzip completed for ");
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed unzip deletes the archive, so the next import downloads it again
                    // instead of treating it as done.
                    zipfilepath.delete();
                }
            }
        } else {
            // The archive is already present, so only a status naming the list is shown.
            UpdateTotalPercentageComplete(0, 0, 0, dataListModel.getDataListName());
        }
    }

    /**
     * Works like initZipDownloading, except that the archive name comes from the TYPE table value
     * and completion messages are posted to the main thread's Looper rather than sent from the
     * worker thread.
     */
    private void initZipDownloadingType(String localPath, final SMDataListsDownloadedModel dataListModel, String fileName) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            AuthDetailModel authDetail = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            containerName = String.valueOf(authDetail.getDatabaseName()).toLowerCase();
            containerName = containerName.replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");

            Setting settingsResult = realm.where(Setting.class).equalTo("SettingName",
                    "StorageProvider").findFirst();
            storageProvider = settingsResult == null ? "Azure" : settingsResult.getSettingValue();
        } catch (Exception ignored) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        // A fileName of icons gives icons.zip both in localPath and on the server.
        File zipfilepath = new File(localPath + fileName + ".zip");
        if (!zipfilepath.exists()) {
            UpdateTotalPercentageCompleteZip(0, 0, 0, fileName + ".zip", "Downloading ");
            StorageProviderFactory.downloadFile(new File(fileName + ".zip"), zipfilepath, containerName, storageProvider, "StandardTemplate/");
            if (zipfilepath.exists()) {
                UpdateTotalPercentageCompleteZip(0, 0, 0, fileName + ".zip", "Unzipping ");
                try {
                    Utils.unzip(zipfilepath.getAbsolutePath(), localPath);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            UpdateTotalPercentageCompleteZip(0, 0, 0, fileName + ".zip", "Unzipping completed for ");
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // Removing the archive keeps it from being treated as already unpacked on a
                    // later run.
                    zipfilepath.delete();
                }
            }
        } else {
            // An existing archive is treated as already unpacked, so only the completion status is
            // posted.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    UpdateTotalPercentageCompleteZip(0, 0, 0, fileName + ".zip", "Unzipping completed for ");
                }
            });
        }
    }

    /**
     * Records, in one transaction on the caller's Realm, that one list finished importing. The
     * matching meta detail, whose ProjectId is matched as text, is flagged insert-completed and
     * complete. A last-sync detail keyed by PSD is inserted or replaced. The download record is
     * set back to Complete with the sync time. A missing meta detail or download record is
     * skipped.
     */
    private void updateDatalistProgress(final Realm realm, final int dataListId, final String datalistName, final int projectId, final String storeCode) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                SMDataListMetaDetail metaDetail = realm.where(SMDataListMetaDetail.class)
                        .equalTo("ProjectId", "" + projectId)
                        .equalTo("Id", dataListId)
                        .equalTo("DatalistName", datalistName)
                        .equalTo("Storecode", storeCode)
                        .findFirst();

                // updatedDate holds date and time for the completion stamps; lastSyncDate holds
                // only the date.
                String updatedDate = DateUtils.getCurrentDateTime();
                String lastSyncDate = DateUtils.getCurrentDate();
                if (metaDetail != null) {
                    metaDetail.setInsertCompleted(true, updatedDate);
                    metaDetail.setLastInsertDate(lastSyncDate);
                    metaDetail.setComplete(true);
                }

                SMDataListLastSyncDetail syncDetail = new SMDataListLastSyncDetail();
                syncDetail.setId(dataListId);
                // Project 12, store S01 and list STOCK give the key 12-S01-STOCK, so each list per
                // store and project keeps a single last-sync record.
                syncDetail.setPSD(projectId + "-" + storeCode + "-" + datalistName);
                syncDetail.setLastSyncDateTime(true, updatedDate);
                realm.copyToRealmOrUpdate(syncDetail);

                // Looked up by list name rather than table name, so renamed lists such as
                // EMUCALLCYCLE still match.
                SMDataListsDownloadedModel model = realm.where(SMDataListsDownloadedModel.class)
                        .equalTo("ProjectId", projectId)
                        .equalTo("DataListName", datalistName)
                        .equalTo("Storecode", storeCode)
                        .findFirst();
                if (model != null) {
                    model.setStatus(SyncStatusType.Complete);
                    model.setLastSyncDate(updatedDate);
                    realm.copyToRealmOrUpdate(model);
                }
            }
        });
    }

    /**
     * Builds an INSERT OR REPLACE statement with one positional parameter per column, so a row
     * that conflicts with a unique key replaces the existing row. Table and column names are
     * quoted. Table STOCK_12 with columns storecode, qty and fuseraccountid gives INSERT OR
     * REPLACE INTO "STOCK_12" ("storecode","qty","fuseraccountid") VALUES (?,?,?).
     */
    private String generateSql(SMDataListsDownloadedModel dataListsToProcess, ArrayList<String> columns) {
        String tableName = dataListsToProcess.getDataListTableName();
        List<String> quotedColumns = new ArrayList<>();
        for (String column : columns) {
            quotedColumns.add(quoteIdentifier(column));
        }
        String select = "INSERT OR REPLACE INTO " + quoteIdentifier(tableName) + " (" +
                android.text.TextUtils.join(",", quotedColumns) + ") ";
        // Starts with one placeholder and adds one for each remaining column; an empty column list
        // still yields a single placeholder.
        String values = " VALUES (?";
        for (int i = 0; i < columns.size() - 1; i++) {
            values += ",?";
        }
        values += ")";
        select = select + values;
        return select;
    }

    /**
     * Wraps the name in double quotes and doubles any embedded quote, the SQL identifier escape,
     * so a"b becomes "a""b". String.valueOf turns a null identifier into the quoted text null.
     */
    private static String quoteIdentifier(String identifier) {
        return "\"" + String.valueOf(identifier).replace("\"", "\"\"") + "\"";
    }

}
