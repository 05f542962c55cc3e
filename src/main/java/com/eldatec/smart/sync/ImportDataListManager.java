/*
 * Imports downloaded data-list CSV files into local SQLite tables on a background thread and
 * records progress in Realm. Import first walks every DataListsDownloadedModel whose status is
 * Complete, adding each file's expected row count to its project and to a grand total that sets
 * the batch size. It then processes each file in turn: it normalises the header, creates or
 * extends the table, streams the rows in batches of upserts and deletes, and checks the row count.
 * On a failed check it rebuilds the table and queues a redownload; on a pass it rewrites dates,
 * finalises Realm state and deletes the CSV. SyncManager.mSyncCancelled is polled throughout to
 * stop early, and AppData.retryCount carries the redownload count across runs.
 */
package com.eldatec.smart.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.MyApplication;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.sync.events.ProjectElementCompleteEvent;
import com.eldatec.smart.sync.models.DataListLastSyncDetail;
import com.eldatec.smart.sync.models.DataListMetaDetail;
import com.eldatec.smart.sync.models.DataListsDownloadedModel;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.queuejobs.DataListInsertRowsQueueJob;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvBeanReader;
import org.supercsv.io.CsvListReader;
import org.supercsv.io.ICsvBeanReader;
import org.supercsv.io.ICsvListReader;
import org.supercsv.prefs.CsvPreference;

public class ImportDataListManager {
    /**
     * SQLite helper shared through AppData; every table, batch and integrity query in this class
     * goes through it.
     */
    PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
    /**
     * Setting of type "2", copied out of Realm by Import; its value is compared with data-list ids
     * in processMasterQuestionDatalist.
     */
    Setting mSetting = null;
    private Context mContext;
    /**
     * Number of CSV rows handled per flush. It starts at 10 and Import raises it to one hundredth
     * of the total row count when that total exceeds 500.
     */
    private int mBatchSize = 10;
    /**
     * Keeps the context for string resources and SyncManager calls, and makes sure AppData holds a
     * database helper.
     */
    public ImportDataListManager(Context context) {
        mContext = context;
        if(AppData.getInstance().dbHelper==null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(context.getApplicationContext());
        }
    }

    /**
     * Returns at once; the work runs in an AsyncTask. The setting is read first on the calling
     * thread into an unmanaged copy, so it stays readable after this Realm is closed.
     */
    public void Import() {
        Realm realm = Realm.getDefaultInstance();
        mSetting = realm.copyFromRealm(realm.where(Setting.class).equalTo("SettingType", "2").findFirst());
        realm.close();

        new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... params) {
                // A Realm instance is confined to its thread, so the background work opens its own
                // and closes it in the outer finally.
                Realm mRealm = Realm.getDefaultInstance();
                // Remembers the project of the list being processed so the outer catch can report
                // it.
                int mProjectId=0;
                try{
                    // Get the list of CSVs
                    RealmResults<DataListsDownloadedModel> datalistsDownloadedModels = mRealm.where(DataListsDownloadedModel.class).equalTo("Status", SyncStatusType.Complete.toString()).sort("ProjectName").findAll();
                    // Nothing to import when no downloaded list is marked Complete.
                    if(datalistsDownloadedModels.size()==0) return null;
                    if(SyncManager.mSyncCancelled) return null;


                    int totalRowCount=0;

                    // First pass: adds each file's expected row count to its project's
                    // TotalDLRowCount and to totalRowCount. Both are needed before any row is
                    // read, because they are the denominators for progress.
                    for (DataListsDownloadedModel dataListsDownloadedModel : datalistsDownloadedModels) {
                        String filePath = Define.getLocationOfDLInsertFolder() + dataListsDownloadedModel.getDataListId() + ".csv";
                        int rowCount = dataListsDownloadedModel.getRowCount();
                        final int projectId = dataListsDownloadedModel.getProjectId();

                        final int rowCountFinal = rowCount;
                        mRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                Project project = realm.where(Project.class).equalTo("Id", projectId).findFirst();
                                project.setTotalDLRowCount((project.getTotalDLRowCount() + rowCountFinal));
                            }
                        });

                        totalRowCount = totalRowCount + rowCount;
                    }
                    // Scales batches with the workload. For example, 50,000 rows give 500 rows per
                    // batch, while 400 rows keep the default of 10.
                    if (totalRowCount > 500) {
                        mBatchSize = totalRowCount / 100;
                    }

                    SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.ProcessingData, mContext.getString(R.string.sync_processing));
                    final int rowCountFinal = totalRowCount;

                    // Counts rows processed across all lists, so the progress figure covers the
                    // whole import rather than a single file.
                    int lastProcessedCount =0;
                    // Second pass: each list is imported, checked and finalised before the next
                    // one is opened.
                    for (DataListsDownloadedModel dataListModel : datalistsDownloadedModels) {
                        if(SyncManager.mSyncCancelled) return null;
                        mRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // The model is managed by this Realm, so the status change is
                                // saved by this transaction.
                                dataListModel.setStatus(SyncStatusType.InProgress);
                            }
                        });

                        mProjectId = dataListModel.getProjectId();

                        String filePath = Define.getLocationOfDLInsertFolder() + dataListModel.getDataListId() + ".csv";

                        // The bean reader is used only to read the header line. The list reader
                        // reads the same file from its start, header included, and the loop below
                        // skips that first line itself.
                        ICsvBeanReader beanReader = new CsvBeanReader(new FileReader(filePath), CsvPreference.STANDARD_PREFERENCE);
                        ICsvListReader csvListReader = new CsvListReader(new FileReader(filePath), CsvPreference.STANDARD_PREFERENCE);

                        final int dataListId = dataListModel.getDataListId();
                        String[] nameMapping;
                        try {
                            // A header failure closes both readers and rethrows to the outer
                            // catch, which ends the whole import, because the per-list try starts
                            // further down.
                            nameMapping = beanReader.getHeader(true);
                        } catch (Exception e) {
                            beanReader.close();
                            csvListReader.close();
                            throw e;
                        }
                        boolean engineTableExists;
                        // Column names are a lowercased copy of the header; nameMapping itself is
                        // left unchanged. A blank header cell is named by its 1-based position, so
                        // an empty third column becomes F_Col3.
                        ArrayList<String> list = new ArrayList<String>(Arrays.asList(nameMapping));
                        ListIterator<String> itr = list.listIterator();
                        int index =1;
                        while (itr.hasNext()) {
                            String col = itr.next();
                            if (!TextUtils.isEmpty(col)) {
                                itr.set(col.toLowerCase());
                            } else {
                                itr.set("F_Col" + index);
                            }
                            index++;
                        }
                        // All entries are null, which tells Super CSV to return each cell
                        // unprocessed. The array length must match a row's column count, or the
                        // read throws.
                        CellProcessor[] cellProcessors = new CellProcessor[nameMapping.length];

                        final int projectId = dataListModel.getProjectId();
                        try {
                            // An existing table is passed the header list so it can be extended
                            // and its fid key checked. A missing table is created from the header
                            // with fid as the key argument.
                            engineTableExists = dbHelper.tableExists(dataListModel.getDataListTableName());
                            if (engineTableExists) {
                                dbHelper.addNewColumns(dataListModel.getDataListTableName(), list);
                                dbHelper.checkPrimaryKey(dataListModel.getDataListTableName(), list, "fid");
                            } else if (!engineTableExists) {
                                dbHelper.createTable(dataListModel.getDataListTableName(), list, "fid");
                            }

                            // One parametrised statement is built per list and reused for every
                            // batch.
                            String sql = generateSql(dataListModel, list);

                            boolean header = true;
                            List<Object> row = null;

                            List<ContentValues> contentValuesList = new ArrayList<>();
                            // If the header has no fid column this is -1, and row.get(-1) throws,
                            // which sends the list to the per-list catch.
                            int index_fid = list.indexOf("fid");
                            int index_fFUpdateDatetime = list.indexOf("fupdatedatetime");
                            List<String> lstToDelete = new ArrayList<String>();
                            int batchCount=0;
                            while ((row = csvListReader.read(cellProcessors)) != null) {
                                // On cancel the pending upserts are dropped; the break at the end
                                // of the file loop then skips the trailing flush and deletes.
                                if(SyncManager.mSyncCancelled){
                                    contentValuesList.clear();
                                    break;
                                }
                                // The first row returned by the list reader is the header and is
                                // skipped. The header flag is cleared at the bottom of the loop,
                                // which the continue below can only bypass once the flag is
                                // already false.
                                if (!header) {
                                    ContentValues values = new ContentValues();
                                    // A row without a fid cannot be stored, so it is skipped and
                                    // the project's expected total is lowered by one. That keeps
                                    // later progress and count checks consistent; each skipped row
                                    // costs its own transaction.
                                    if (row.get(index_fid) == null || StringUtil.isNullorEmpty(row.get(index_fid).toString())) {
                                        mRealm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                Project p = realm.where(Project.class).equalTo("Id", projectId).findFirst();
                                                p.setTotalDLRowCount(p.getTotalDLRowCount() - 1);
                                            }
                                        });
                                        continue;
                                    }

                                    int i = 0;
                                    // Cells are mapped by position onto the lowercased names, and
                                    // null cells become empty strings. For example, the row
                                    // 7,,true under fid,name,fstatus gives fid "7", name "" and
                                    // fstatus "true".
                                    for (Object singleObjectField : row) {

                                        String fieldValue;
                                        if (singleObjectField != null) {
                                            fieldValue = singleObjectField.toString();
                                        } else {
                                            fieldValue = "";
                                        }

                                        values.put(list.get(i), fieldValue);
                                        i++;
                                    }
                                    // An fstatus of "true", in any case, queues the row for
                                    // insert-or-replace; any other value queues its fid for
                                    // deletion. A header without fstatus makes getAsString return
                                    // null, which throws here.
                                    if (values.getAsString("fstatus").equalsIgnoreCase("true")) {
                                        contentValuesList.add(values);
                                    } else {
                                        lstToDelete.add(values.getAsString("fid"));
                                    }
                                    // batchCount counts kept and deleted rows alike and is reset
                                    // together with the list, so every flush covers exactly
                                    // mBatchSize rows. Progress therefore advances by mBatchSize
                                    // each time: with a batch of 10, six upserts and four deletes
                                    // trigger a flush worth 10.
                                    batchCount = batchCount+1;
                                    if (contentValuesList.size() >= mBatchSize || batchCount>=mBatchSize) {
                                        lastProcessedCount = lastProcessedCount + mBatchSize;
                                        updateProjectDLRowsProcessed(mRealm, projectId, mBatchSize);
                                        dbHelper.insertOrUpdateBatch(mContext, contentValuesList, list, sql);
                                        updateTotalPercentageComplete(rowCountFinal, lastProcessedCount, dataListModel.getDataListId());
                                        contentValuesList.clear();
                                        if(lstToDelete.size() >0){
                                            dbHelper.deleteRecordBatch(dataListModel.getDataListTableName(),"fid",lstToDelete);
                                            lstToDelete.clear();

                                        }
                                        batchCount=0;
                                    }
                                }
                                header = false;
                            }
                            // Closes the readers once the file is read; errors are ignored because
                            // the finally below closes them again.
                            try {
                                csvListReader.close();
                                beanReader.close();
                            } catch (Exception e) {
                            }
                            // Leaves the loop over all lists, so no later list is imported after a
                            // cancel.
                            if (SyncManager.mSyncCancelled) {
                                break;
                            }
                            // Trailing partial batch: only the kept rows still pending are
                            // counted, because queued deletes have no counter here.
                            if (contentValuesList.size() > 0) {
                                lastProcessedCount = lastProcessedCount + contentValuesList.size();
                                updateProjectDLRowsProcessed(mRealm, projectId, contentValuesList.size());
                                dbHelper.insertOrUpdateBatch(mContext, contentValuesList, list, sql);
                                updateTotalPercentageComplete(rowCountFinal, lastProcessedCount, dataListModel.getDataListId());
                                contentValuesList.clear();
                            }
                            if (lstToDelete.size() > 0) {
                                dbHelper.deleteRecordBatch(dataListModel.getDataListTableName(), "fid", lstToDelete);
                                lstToDelete.clear();
                            }
                            // Check for integrity here

                            if (checkDatalistIntegrity(dataListModel.getDataListTableName(), dataListModel.getActiveRecords()) == false && !SyncManager.mSyncCancelled) {


                                // When the check against the model's active-record value fails,
                                // the counter is raised, the table is rebuilt and a redownload is
                                // queued. The loop over the remaining lists then stops, so a
                                // failing list holds up the rest until its redownload arrives.
                                if (AppData.getInstance().retryCount < 3) {

                                    AppData.getInstance().retryCount = AppData.getInstance().retryCount + 1;
                                    dropTableAndRedownload(mRealm, dataListModel, dataListId, projectId, list);
                                    break;
                                }
                            }
                            // Whenever the counter is above two at this point, the list is
                            // reported as corrupt, the counter is reset and the import stops.
                            // Otherwise the counter is reset and the list is finalised.
                            if(AppData.getInstance().retryCount>2){
                                SyncManager.SendExceptionEvent(new Exception("Error processing data lists because we found a corrupt data list"), "import/datalist", String.valueOf(dataListModel.getDataListId()), dataListModel.getProjectId(), AppData.getInstance().mainActivity);
                                AppData.getInstance().retryCount=0;
                                break;
                            }else {
                                AppData.getInstance().retryCount = 0;
                                SQLiteDatabase.releaseMemory();
                                // The dates are rewritten to ISO form before
                                // updateDatalistProgress, which reads the column's maximum. A
                                // month/day/year string does not sort by date, while an ISO string
                                // does.
                                updateDatalistFUpdateTime(dataListId);
                                updateDatalistProgress(mRealm, dataListId, projectId);
                                processMasterQuestionDatalist(dataListModel);
                                if(!SyncManager.mSyncCancelled){
                                    // The progress event is handled on the main thread, so it is
                                    // posted there through the main looper.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ProjectElementCompleteEvent completeEvent = new ProjectElementCompleteEvent();
                                            completeEvent.setComponentId(String.valueOf(dataListId));
                                            completeEvent.setComponentType("check-progress");
                                            completeEvent.setProjectId(projectId);
                                            SyncManager.getInstance(mContext).updateSyncProgress(completeEvent);
                                        }
                                    });
                                }


                                // Removing the CSV and its downloaded-model record keeps later
                                // Import calls from picking up this list again.
                                new File(filePath).delete();
                                mRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        DataListsDownloadedModel dataListsDownloadedModel = realm.where(DataListsDownloadedModel.class).equalTo("DataListId",dataListId).findFirst();
                                        dataListsDownloadedModel.deleteFromRealm();
                                    }
                                });
                            }
                        } catch (Exception ex) {
                            // A failure inside one list is reported with that list's id, and the
                            // loop continues with the next list.
                            ex.printStackTrace();
                            SyncManager.SendExceptionEvent(ex, "import/datalist", String.valueOf(dataListModel.getDataListId()), dataListModel.getProjectId(), AppData.getInstance().mainActivity);
                        } finally {
                            // Runs on every path out of the per-list try, including break and
                            // exception, so the readers are closed even when the early close was
                            // skipped.
                            try {
                                csvListReader.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                SyncManager.SendExceptionEvent(e, "listreader", String.valueOf(dataListModel.getDataListId()), dataListModel.getProjectId(), AppData.getInstance().mainActivity);
                            }
                            try {
                                beanReader.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                } catch (Exception ex) {
                    // Reached for header failures and errors outside the per-list try; it reports
                    // the last project id seen.
                    ex.printStackTrace();
                    if(ex.getMessage()!=null) {
                        Log.d("DLINS", ex.getMessage());
                    }
                    SyncManager.SendExceptionEvent(ex, "import/datalist", "", mProjectId, AppData.getInstance().mainActivity);
                } finally {
                    mRealm.close();
                }
                return null;
            }
        }.execute();
    }

    /**
     * Does nothing once sync is cancelled or has errored. Otherwise it posts a ProcessingData
     * status with "DL" and the list id appended; for example 250 processed of 1,000 gives a
     * percentComplete of 25.
     */
    private void updateTotalPercentageComplete(int totalSubmissionsToProcess, int processedRecords, int dataListId) {
        if(!SyncManager.mSyncCancelled && !SyncManager.mSyncError) {
            int percentComplete = (processedRecords * 100) / totalSubmissionsToProcess;
            SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.ProcessingData, mContext.getString(R.string.sync_processing) + "DL" + dataListId);
        }
    }

    /**
     * Adds one batch's row count to the project's DLRowsProcessed and stamps the current time, in
     * its own transaction per batch.
     */
    private void updateProjectDLRowsProcessed(Realm mRealm, final int projectId, final int countProcessedForNow) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Project project = realm.where(Project.class).equalTo("Id", projectId).findFirst();
                project.setDLRowsProcessed(project.getDLRowsProcessed()+countProcessedForNow);
                project.setTimeStamp(new Date(System.currentTimeMillis()));
            }
        });
    }

    /**
     * Drops the table and recreates it from the current header, and clears QuestionsStoreCodes,
     * ignoring any failure. It then resets the Realm state: the download record goes back to
     * InProgress with an empty sync date, the project is marked Error unless it was Cancelled, its
     * row counters are zeroed, and the list's meta detail is marked incomplete. The insert job is
     * queued with an unmanaged copy so it does not depend on this thread's Realm.
     */
    private void dropTableAndRedownload(Realm mRealm, DataListsDownloadedModel dataListModel, final int dataListId, final int projectId, ArrayList<String> list) {
        dbHelper.dropTable(dataListModel.getDataListTableName());
        try {
            dbHelper.deleteData("QuestionsStoreCodes");
        } catch (Exception e) {
        }
        dbHelper.createTable(dataListModel.getDataListTableName(), list, "fid");
        SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_downloading_changes) + "DL" + dataListId);

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                DataListsDownloadedModel realmDataListDownloaded = realm.where(DataListsDownloadedModel.class).equalTo("DataListId", dataListId).findFirst();
                realmDataListDownloaded.setStatus(SyncStatusType.InProgress);
                realmDataListDownloaded.setLastSyncDate("");
                Project realmProject = realm.where(Project.class).equalTo("Id", projectId).findFirst();
                if(!realmProject.getDownloadStatus().equals(SyncStatusType.Cancelled)) {
                    realmProject.setDownloadStatus(SyncStatusType.Error);
                }
                realmProject.setDLRowsProcessed(0);
                realmProject.setTotalDLRowCount(0);
                realmProject.setTimeStamp(new Date(System.currentTimeMillis()));
                DataListMetaDetail realmDLMetaDetail = realmProject.getDatalists().where().equalTo("Id", dataListId).findFirst();
                realmDLMetaDetail.setComplete(false);
                realmDLMetaDetail.setLastSyncDateTime("");
                realmDLMetaDetail.setRemoveCompleted(true);
                DataListInsertRowsQueueJob job = new DataListInsertRowsQueueJob(mContext, realm.copyFromRealm(realmDataListDownloaded));
                MyApplication.getJobManager().add(job);
            }
        });
    }

    /**
     * Concatenates the first column of every row from the helper's fid query and compares the
     * Base64 MD5 of that text with the given checksum. It returns false if MD5 is unavailable.
     */
    private boolean checkDatalistIntegrity(String dataListTableName, String mDataListFileCheckSum) {
        Cursor resultToDelete = dbHelper.getCountOf("fid", dataListTableName);
        StringBuilder stringBuilder = new StringBuilder();
        if (resultToDelete.moveToFirst()) {
            while (!resultToDelete.isAfterLast()) {
                stringBuilder.append(resultToDelete.getString(0));
                resultToDelete.moveToNext();
            }
        }
        if (resultToDelete != null)
            resultToDelete.close();
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
        boolean match = false;
        if (messageDigest != null) {
            messageDigest.update(stringBuilder.toString().getBytes(), 0, stringBuilder.length());

            String md5 = Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);
            if (md5.equals(mDataListFileCheckSum)) {
                match = true;
            } else {
                match = false;
            }
        }
        return match;
    }


    /**
     * Takes the first column of the last row from the helper's fid query as a count, "0" when
     * there are no rows, and compares it with activeRecords. For example, a count of "120" against
     * 120 returns true.
     */
    private boolean checkDatalistIntegrity(String dataListTableName, long activeRecords) {
        Cursor resultToDelete = dbHelper.getCountOf("fid", dataListTableName);
        String countStr = "0";
        if (resultToDelete.moveToFirst()) {
            while (!resultToDelete.isAfterLast()) {
                countStr = resultToDelete.getString(0);
                resultToDelete.moveToNext();
            }
        }
        if (resultToDelete != null)
            resultToDelete.close();

        boolean match = Integer.parseInt(countStr)==activeRecords;
        return match;
    }

    /**
     * Returns the Base64 text, without line breaks, of the MD5 of the input's default-charset
     * bytes, or null if MD5 is unavailable.
     */
    public String getMD5Hash(String input) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(input);

        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
        String md5= null;
        if (messageDigest != null) {
            messageDigest.update(stringBuilder.toString().getBytes());

             md5 = Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);
        }
        return md5;

    }

    /**
     * Hashes the decimal text of the id itself, so id 42 is compared as the MD5 of "42" against
     * the given checksum.
     */
    private boolean checkDatalistIntegrity(int dataListId, String mDataListFileCheckSum) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(dataListId);

        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
        boolean match = false;
        if (messageDigest != null) {
            messageDigest.update(stringBuilder.toString().getBytes(), 0, stringBuilder.length());

            String md5 = Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);
            if (md5.equals(mDataListFileCheckSum)) {
                match = true;
            } else {
                match = false;
            }
        }
        return match;
    }


    /**
     * Returns the trimmed first column of the last row from the helper's query on the given column
     * and table. If that value is empty or there are no rows, it returns defaultDate.
     */
    public String getFUpdatedDate(String fFUpdateDatetime, String tableName, String defaultDate) {
        long startTime = System.currentTimeMillis();
        Cursor resultToDelete = dbHelper.getMaxDateOfPlusSeconds(fFUpdateDatetime, tableName, "1");
        String outputDate = "";
        if (resultToDelete.moveToFirst()) {
            while (!resultToDelete.isAfterLast()) {
                outputDate = resultToDelete.getString(0);
                if(!TextUtils.isEmpty(outputDate)){
                    outputDate = outputDate.trim();
                }
                resultToDelete.moveToNext();
            }
        }
        if (resultToDelete != null)
            resultToDelete.close();
        if(!TextUtils.isEmpty(outputDate)){
            return outputDate;
        }else { return  defaultDate;}
    }

    /**
     * Rewrites every fupdatedatetime in table DL<id> that contains a slash from month/day/year
     * h:m:s AM/PM into ISO form. For example, s1..s6 locate the separators in 3/7/2021 1:05:09 PM
     * as 2,4,9,11,14,17. Starting from 2021-01-01, the query adds 3 months and 7 days, each minus
     * 1, then 1 hour, 05 minutes and 09 seconds, then 12 hours for PM. The space is replaced by T,
     * giving 2021-03-07T13:05:09. An hour of 12 subtracts 12 first, so 12 AM becomes 00 and 12 PM
     * stays 12.
     */
    private void updateDatalistFUpdateTime(final int dataListId){
        long startTime = System.currentTimeMillis();

        String sql = "\tUPDATE DL"+ String.valueOf(dataListId) +" SET fupdatedatetime=Replace((SELECT DATETIME(SUBSTR(fupdatedatetime, s2+1, 4)||'-01-01',"+
                "\t\t  SUBSTR(fupdatedatetime,    1, s1   -1)||' months', '-1 months',"+
                "\t\t  SUBSTR(fupdatedatetime, s1+1, s2-s1-1)||' days', '-1 days',"+
                "\t\t  SUBSTR(fupdatedatetime, s3+1, s4-s3-1)||' hours',"+
                "\t\t  SUBSTR(fupdatedatetime, s4+1, s5-s4-1)||' minutes',"+
                "\t\t  SUBSTR(fupdatedatetime, s5+1, s6-s5-1)||' seconds',"+
                "\t\t  CASE WHEN SUBSTR(fupdatedatetime, s3+1, s4-s3-1) = '12' THEN '-12 hours' ELSE '0 hours' END,"+
                "\t\t  CASE WHEN SUBSTR(fupdatedatetime, s6+1) LIKE 'PM' THEN '+12 hours' ELSE '0 hours' END"+
                "\t\t)"+
                "\t\tFROM ("+
                "\t\t  SELECT *,"+
                "\t\t    INSTR(SUBSTR(fupdatedatetime, s1+1), '/')+s1 AS s2,"+
                "\t\t    INSTR(SUBSTR(fupdatedatetime, s4+1), ':')+s4 AS s5,"+
                "\t\t    INSTR(SUBSTR(fupdatedatetime, s3+1), ' ')+s3 AS s6"+
                "\t\t  FROM ("+
                "\t\t    SELECT fupdatedatetime,"+
                "\t\t      INSTR(fupdatedatetime, '/') AS s1, "+
                "\t\t      INSTR(fupdatedatetime, ' ') AS s3, "+
                "\t\t      INSTR(fupdatedatetime, ':') AS s4"+
                "\t\t  )"+
                "\t\t)),' ','T')"+
                "\t\tWhere fupdatedatetime Like '%/%'\t";

        dbHelper.execSQL(sql);
    }


    /**
     * Finalises one list in a single transaction. If the table's latest date, or failing that the
     * stored last-sync date, is non-empty, the sync date becomes the server ModifiedDate plus one
     * second. For example, 2021-03-07T13:05:09Z becomes 2021-03-07T13:05:10Z. Parse and format
     * share the default zone, so only the second changes; on a parse failure the raw server date
     * is kept. An empty result stores an empty date instead.
     */
    private void updateDatalistProgress(Realm mRealm, final int dataListId, final int projectId) {



        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Project realmProject = realm.where(Project.class).equalTo("Id", projectId).findFirst();
                DataListMetaDetail realmDataList = realmProject.getDatalists().where().equalTo("Id", dataListId).findFirst();

                String mLatestDate = getFUpdatedDate("fupdatedatetime", "DL"+ dataListId, realmDataList.getLastSyncDateTime());
                String mServerDate;
                if(mLatestDate!=null && mLatestDate.length()>0) {
                    mServerDate = realmDataList.getModifiedDate();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    try {
                        Date mDate = simpleDateFormat.parse(mServerDate);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(mDate);
                        cal.add(Calendar.SECOND,1);
                        String mSavedServerDate = simpleDateFormat.format(cal.getTime());
                        mServerDate = mSavedServerDate;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else{
                    mServerDate = "";
                }

                // The same sync date is written to the project's list detail, a
                // DataListLastSyncDetail keyed by the list id, the ProjectMetaDetailModel's list
                // entry and the downloaded record. This keeps all of them in agreement.
                realmDataList.setInsertCompleted(true, mServerDate);
                DataListLastSyncDetail dataListLastSyncDetail = new DataListLastSyncDetail();
                dataListLastSyncDetail.setId(dataListId);
                dataListLastSyncDetail.setLastSyncDateTime(true, mServerDate);
                realm.copyToRealmOrUpdate(dataListLastSyncDetail);
                ProjectMetaDetailModel realmProjectMetaDetail = realm.where(ProjectMetaDetailModel.class).equalTo("Id", projectId).findFirst();
                DataListMetaDetail realmDataListMetaDetail = realmProjectMetaDetail.getDataLists().where().equalTo("Id", dataListId).findFirst();
                if (realmDataListMetaDetail != null) {
                    realmDataListMetaDetail.setComplete(true);
                    realmDataListMetaDetail.setInsertCompleted(true, mServerDate);
                }
                DataListsDownloadedModel realmDataListDownloaded = realm.where(DataListsDownloadedModel.class).equalTo("DataListId", dataListId).findFirst();
                if (realmDataListDownloaded != null) {
                    realmDataListDownloaded.setStatus(SyncStatusType.Complete);
                    realmDataListDownloaded.setLastSyncDate(mServerDate);
                    realm.copyToRealmOrUpdate(realmDataListDownloaded);
                }

            }
        });
        // Any other project whose meta detail also lists this data-list id gets its own
        // check-progress event on the UI thread, but only while a main activity is set.
        RealmResults<ProjectMetaDetailModel> realmProjectMetaDetail = mRealm.where(ProjectMetaDetailModel.class).notEqualTo("Id", projectId).findAll();
        for (ProjectMetaDetailModel realmProjectMetaDetailTemp : realmProjectMetaDetail) {
            RealmResults<DataListMetaDetail> realmDataListMetaDetail = realmProjectMetaDetailTemp.getDataLists().where().equalTo("Id", dataListId).findAll();
            if (realmDataListMetaDetail.size() > 0) {
                final ProjectElementCompleteEvent completeEvent = new ProjectElementCompleteEvent();
                completeEvent.setComponentId(String.valueOf(dataListId));
                completeEvent.setComponentType("check-progress");
                completeEvent.setProjectId(realmProjectMetaDetailTemp.getId());
                if(AppData.getInstance().mainActivity!=null) {
                    AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SyncManager.getInstance(mContext).updateSyncProgress(completeEvent);
                        }
                    });
                }
            }

        }
    }

    /**
     * Runs the store-code optimisation only for the list whose id equals the integer in the type-2
     * setting. A non-numeric setting value throws here and is caught per list.
     */
    private void processMasterQuestionDatalist(DataListsDownloadedModel dataListModel) {
        if (dataListModel.getDataListId()==Integer.valueOf(mSetting.getSettingValue())) {
            SyncMasterQuestion.StoreCodeOptimizationMaster(dataListModel.getDataListId());
        }
    }

    /**
     * Builds one insert-or-replace statement with one placeholder per column. For example,
     * fid,name,fstatus on table T gives INSERT OR REPLACE INTO T (fid,name,fstatus)  VALUES
     * (?,?,?).
     */
    private String generateSql(DataListsDownloadedModel dataListModel, ArrayList<String> columnNames) {
        String field = "INSERT OR REPLACE INTO " + dataListModel.getDataListTableName() + " (" + TextUtils.join(",", columnNames) + ") ";
        String values = " VALUES (?";
        for (int i = 0; i < columnNames.size()-1; i++) {
            values = values +",?";
        }
        values = values + ")";
        String sql = field + values;
        return sql;
    }

    /**
     * Counts newline bytes in 1 KB reads. A non-empty file without any newline counts as 1 and an
     * empty file as 0, while a final line without a newline is not counted: a\nb gives 1, and
     * a\nb\n gives 2.
     */
    public static int countLines(String filename) throws IOException {
        InputStream is = new BufferedInputStream(new FileInputStream(filename));
        try {
            byte[] c = new byte[1024];
            int count = 0;
            int readChars = 0;
            boolean empty = true;
            while ((readChars = is.read(c)) != -1) {
                empty = false;
                for (int i = 0; i < readChars; ++i) {
                    if (c[i] == '\n') {
                        ++count;
                    }
                }
            }
            return (count == 0 && !empty) ? 1 : count;
        } finally {
            is.close();
        }
    }
}
