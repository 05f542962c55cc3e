/*
 * Runs the download half of a sync. After the auth details arrive, it snapshots the projects and
 * media stored in Realm, posts the device's projects and datalists to the project-changes
 * endpoint, and rewrites local project metadata from the response. processResponse then checks
 * each returned project against that snapshot and the files on disk. It queues file download jobs
 * for the object, rules, alias filter, image and pdf files, and reports at once any element that
 * needs nothing. Datalists that need rows are recorded as DataListsDownloadedModel rows and handed
 * to DataListRemoveRowsQueueJob, and progress and completion are reported through SyncManager.
 */
package com.eldatec.smart.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldatec.smart.MyApplication;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.sync.events.ProjectElementCompleteEvent;
import com.eldatec.smart.sync.events.SyncCompleteEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.DataListLastSyncDetail;
import com.eldatec.smart.sync.models.DataListMetaDetail;
import com.eldatec.smart.sync.models.DataListsDownloadedModel;
import com.eldatec.smart.sync.models.MediaMetaDetail;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;
import com.eldatec.smart.sync.models.SaveBatch;
import com.eldatec.smart.sync.models.SyncInfoResponse;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.queuejobs.DataListRemoveRowsQueueJob;
import com.eldatec.smart.sync.queuejobs.FileSyncQueueJob;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.whispersystems.jobqueue.JobManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Per-run state lives in fields: mSyncType, preProjects and preMedias are overwritten on each call
 * to getProjectMetaDetail. The download flags are overwritten for each project and each media item
 * in processResponse.
 */
class SyncDownloadManager {
    private Context mContext;
    private SyncType mSyncType;
    public String BASE_URL;
    /**
     * Detached copies of every stored Project, taken before the response rewrites project
     * metadata. processResponse compares modified dates against them, so when this is null or
     * empty every project's XML is treated as changed.
     */
    List<Project> preProjects = null;
    /**
     * Detached MediaMetaDetail copies taken before the response handler deletes all stored media
     * metadata. Images and documents are matched against these by FUID.
     */
    List<MediaMetaDetail> preMedias = null;
    /**
     * Scratch decisions for the item being examined. They are reset to true at the start of each
     * project and set again for every image and document, so their values only matter within one
     * loop pass.
     */
    boolean isDownloadXml = true, isDownloadImage = true, isDownloadDoc = true;

    SyncDownloadManager(Context ctx) {
        mContext = ctx;
        LanguageUtils.initLanguage(mContext);
    }

    /**
     * Stores the sync type, then works entirely in callbacks: auth details, then the request body,
     * then the enqueued Retrofit call, then onResponse. A thrown exception, a failed call or a
     * non-200 code is reported through SendExceptionEvent with the "changes" tag. For
     * SyncType.Investigative, metadata is refreshed and missing projects are pruned, but nothing
     * is queued for download.
     */
    void getProjectMetaDetail(final SyncType syncType) throws Exception {
        mSyncType = syncType;
        Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
            public long start;

            @Override
            public void onCompleted(Exception e, AuthDetailModel authDetail) {
                SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_retrieving_changes));

                try {

                    // The snapshot must be taken here, before the response handler deletes all
                    // MediaMetaDetail rows. Taken later, preMedias would be empty and every image
                    // and document would count as new.
                    JsonObject model = getProjectsAndDatalistsOnDevice(authDetail.getLastSyncDate());

                    start = System.currentTimeMillis();
                    Log.d("SYNC", "KK API Call smupdated "+authDetail.getApiUrl()+"sync/projectchanges");
                    // The client is initialised before apiInterface is read on the next line.
                    NetworkUtil.initClient(mContext);
                    Call<SyncInfoResponse> call = AppData.getInstance().apiInterface.postGetProjectChanges(model,"Bearer " + authDetail.getToken());
                    Log.d("SYNC", "KK API Call smupdated "+call.request().url());
                    call.enqueue(new Callback<SyncInfoResponse>() {
                        @Override
                        public void onResponse(Call<SyncInfoResponse> call, Response<SyncInfoResponse> response) {
                            // On any other status, local metadata is left untouched and no
                            // completion status is set from this method.
                            if (response.code() != 200) {
                                SyncManager.SendExceptionEvent(new Exception(mContext.getResources().getString(R.string.error_generic_projects)), "changes", "", 0, mContext);
                            } else {
                                if (response.code() == 200) {
                                    // Only the status text depends on these flags; the response is
                                    // still processed when the sync was cancelled or has failed.
                                    if (!SyncManager.mSyncCancelled && !SyncManager.mSyncError)
                                        SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_processing_changes));
                                    SyncInfoResponse list = response.body();
                                    // Retrofit delivers this callback on the Android main thread,
                                    // so these Realm writes run there; the instance is closed once
                                    // the detached list has been read.
                                    Realm realm = Realm.getDefaultInstance();

                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // copyToRealmOrUpdate on each payload model below
                                            // copies its referenced objects along with it. After
                                            // this loop, stored media metadata therefore reflects
                                            // only the payload.
                                            realm.where(MediaMetaDetail.class).findAll().deleteAllFromRealm();
                                            // Project metadata too, so a project the payload
                                            // leaves out is not processed below.
                                            realm.where(ProjectMetaDetailModel.class).findAll().deleteAllFromRealm();
                                        }
                                    });
                                    if (list != null && list.getPayload() != null) {
                                        // Each project is written in two transactions: first its
                                        // metadata model, then the matching Project row, which is
                                        // created if absent.
                                        for (final ProjectMetaDetailModel projectModel : list.getPayload()) {
                                            realm.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    realm.copyToRealmOrUpdate(projectModel);
                                                }
                                            });
                                            realm.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    // An existing Project keeps the fields not set here,
                                                    // such as its datalists, live flag and download
                                                    // status. Only the name, description, icon, dates,
                                                    // time-based flag and row counters are replaced.
                                                    Project project = realm.where(Project.class).equalTo("Id", projectModel.getId()).findFirst();
                                                    if (project == null) {
                                                        project = new Project();
                                                        project.setId(projectModel.getId());
                                                    }
                                                    project.setName(projectModel.getName());
                                                    project.setDescription(projectModel.getDescription());
                                                    project.setTimeStamp(new java.sql.Date(System.currentTimeMillis()));
                                                    project.setIcon(projectModel.getIcon());
                                                    project.setModifiedDate(projectModel.getModifiedDate());
                                                    project.setTimeBased(projectModel.isTimeBased());
                                                    // The datalist row counters restart at zero for
                                                    // every project in the payload.
                                                    project.setDLRowsProcessed(0);
                                                    project.setTotalDLRowCount(0);
                                                    realm.copyToRealmOrUpdate(project);
                                                }
                                            });
                                        }
                                    }

                                    // Reads the payload's ProjectMetaDetailModels, sorted by name.
                                    // copyFromRealm detaches the list so it stays usable after the
                                    // Realm is closed on the next line.
                                    List<ProjectMetaDetailModel> items = realm.copyFromRealm(realm.where(ProjectMetaDetailModel.class).sort("Name").findAll());
                                    realm.close();

                                    // Investigative syncs stop here after refreshing metadata, so
                                    // no files or datalists are queued.
                                    if (syncType != SyncType.Investigative) {
                                        processResponse(items, authDetail.getLastSyncDate());
                                    }
                                    // Runs after processResponse has queued its jobs. Only a
                                    // non-null payload triggers pruning, so a missing body deletes
                                    // nothing.
                                    if (list != null && list.getPayload() != null)
                                        removeProjects(list.getPayload());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<SyncInfoResponse> call, Throwable t) {
                            SyncManager.SendExceptionEvent((Exception) t, "changes", "", 0, mContext);
                        }
                    });
                } catch (Exception ex) {
                    // Catches failures from building the request body or creating the call, such
                    // as a cancelled snapshot transaction.
                    SyncManager.SendExceptionEvent(ex, "changes", "", 0, mContext);
                }
            }
        });
    }

    /**
     * Builds the request body and, as a side effect, fills preProjects and preMedias. Example
     * result: {"LastSyncDateTime": lastSync, "ProjectsOnDevice": [{"Id": 3, "IsLiveVersion": true,
     * "Datalists": [{"LastSyncDateTime": "...", "Id": 7}]}]}.
     */
    private JsonObject getProjectsAndDatalistsOnDevice(String lastSync) {
        JsonObject lastSyncDate = new JsonObject();
        lastSyncDate.addProperty("LastSyncDateTime", lastSync);

        // Get a Realm instance for this thread
        Realm realm = Realm.getDefaultInstance();

        final RealmResults<Project> projects = realm.where(Project.class).findAll();
        final RealmResults<MediaMetaDetail> medias = realm.where(MediaMetaDetail.class).findAll();
        realm.beginTransaction();
        try {
            preProjects = realm.copyFromRealm(projects);
            realm.commitTransaction();
        } catch (Exception ex) {
            // The exception is rethrown so the caller's catch reports it, and no request is sent.
            realm.cancelTransaction();
            throw ex;
        }
        preMedias = realm.copyFromRealm(medias);
        JsonArray projectsArray = new JsonArray();
        // Iterates the live results, which hold the same rows as the preProjects copy. The
        // Datalists entries come from earlier runs of createDataListInProject.
        for (Project p : projects) {
            JsonObject project = new JsonObject();
            project.addProperty("Id", p.getId());
            project.addProperty("IsLiveVersion", p.isLiveVersion());

            JsonArray datalistsArray = new JsonArray();
            for (DataListMetaDetail dl : p.getDatalists()) {
                JsonObject datalist = new JsonObject();
                datalist.addProperty("LastSyncDateTime", dl.getLastSyncDateTime());
                datalist.addProperty("Id", dl.getId());
                datalistsArray.add(datalist);
            }

            project.add("Datalists", datalistsArray);
            projectsArray.add(project);
        }

        lastSyncDate.add("ProjectsOnDevice", projectsArray);

        realm.close();
        return lastSyncDate;
    }

    /**
     * On an AsyncTask background thread with its own Realm instance, deletes each stored Project
     * whose Id is absent from the payload, together with its ProjectMetaDetailModel rows. An empty
     * payload removes every stored project. For example, stored projects 1, 2 and 5 with payload
     * ids 1 and 5 leave only 1 and 5.
     */
    private void removeProjects(final List<ProjectMetaDetailModel> payload) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                Realm realm = Realm.getDefaultInstance();
                RealmResults<Project> projects = realm.where(Project.class).findAll();
                for (final Project project : projects) {
                    boolean found = false;
                    for (ProjectMetaDetailModel model : payload) {
                        if (project.getId() == model.getId()) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        // A failure deleting one project does not stop the loop over the rest.
                        try {
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.where(ProjectMetaDetailModel.class).equalTo("Id", project.getId()).findAll().deleteAllFromRealm();
                                    project.deleteFromRealm();
                                }
                            });
                        } catch (Exception ex) {

                        }

                    }
                }
                realm.close();
                return null;
            }
        }.execute();
    }

    /**
     * Reports the object, rules and aliasfilter elements of every project as complete without
     * queueing anything, then sets the status to Complete. An empty list sets Complete and
     * notifies the main activity on its UI thread, if one is set.
     */
    public void processResponseDummy(List<ProjectMetaDetailModel> list) {
        if (list.size() == 0) {
            SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete), -1, -1);
            SyncCompleteEvent completeEvent = new SyncCompleteEvent();
            completeEvent.setSyncType(mSyncType);
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SyncCompleteEvent syncCompleteEvent = new SyncCompleteEvent();
                        AppData.getInstance().mainActivity.onSyncComplete(syncCompleteEvent);
                    }
                });
            }
            return;
        }

        for (ProjectMetaDetailModel project : list) {
            setProjectElementComplete(project, "object", String.valueOf(project.getId()));
            setProjectElementComplete(project, "rules", String.valueOf(project.getId()));
            setProjectElementComplete(project, "aliasfilter", String.valueOf(project.getId()));
        }

        SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete), -1, -1);
    }

    /**
     * For each project, decides which files and datalists to fetch, queues jobs or reports
     * elements complete, and updates Realm. It then queues row-removal jobs for every pending
     * datalist download and sets the overall status. Each element must end as a queued job or a
     * completion event, because SyncManager's progress counting depends on both.
     */
    private void processResponse(final List<ProjectMetaDetailModel> list, String lastSyncDate) {
        // Ids of datalists already queued in this run, so a datalist listed under two projects is
        // queued only once.
        List<Integer> processed = new ArrayList<>();
        // Counts file jobs plus datalists to download; it becomes the total shown as "0/queued".
        int queued = 0;
        boolean hasQueuedProjects = false;
        // Keyed by file name across all projects: when a second project lists an image already
        // queued by an earlier one, it reports that image complete instead of queueing it again.
        List<String> listQueuedImages = new ArrayList<>();
        List<String> listQueuedDocs = new ArrayList<>();

        // With no projects, the status is set to Complete and a SyncCompleteEvent carrying
        // mSyncType goes to the main activity on its UI thread.
        if (list.size() == 0) {
            SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
            final SyncCompleteEvent completeEvent = new SyncCompleteEvent();
            completeEvent.setSyncType(mSyncType);
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SyncCompleteEvent syncCompleteEvent = completeEvent;
                        AppData.getInstance().mainActivity.onSyncComplete(syncCompleteEvent);
                    }
                });
            }
            return;
        }

        for (final ProjectMetaDetailModel item : list) {
            JobManager mJobManager = MyApplication.getJobManager();
            isDownloadXml = true;
            isDownloadImage = true;
            isDownloadDoc = true;

            // One Realm instance per project, closed in the finally block whatever happens inside.
            final Realm realm = Realm.getDefaultInstance();

            final Project project = realm.where(Project.class).equalTo("Id", item.getId()).findFirst();
            // The trailing 'Z' is matched as a literal, so both sides of every comparison are
            // parsed the same way and compare consistently.
            final SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

            try {
                boolean isQueuedData = false;

                try {
                    try {
                        // A project missing from the snapshot is new, so it downloads. A found
                        // project downloads only if the payload date is strictly after the stored
                        // one; equal dates give false. A parse or other error also gives false and
                        // is reported.
                        if (preProjects != null && preProjects.size() > 0) {
                            Project proj = null;
                            for (Project p : preProjects) {
                                if (p.getId() == item.getId()) {
                                    proj = p;
                                    break;
                                }
                            }
                            isDownloadXml = proj == null || parser.parse(item.getModifiedDate()).after(parser.parse(proj.getModifiedDate()));
                        } else
                            isDownloadXml = true;
                    } catch (ParseException e) {
                        e.printStackTrace();
                        isDownloadXml = false;
                        SyncManager.SendExceptionEvent(e, "download/project", "", item.getId(), mContext);
                    } catch (Exception e) {
                        isDownloadXml = false;
                        SyncManager.SendExceptionEvent(e, "download/project", "", item.getId(), mContext);
                    }

                    // The object file is queued when the live flag differs from the stored
                    // project, when isDownloadXml holds, or when the XML is missing on disk. The
                    // job's version is "live" or "staging" after the payload flag, and skipped
                    // files are reported complete at once.
                    if (!(project.isLiveVersion() == item.isLiveVersion()) || isDownloadXml || !(new File(Define.getLocationOfProjectsFolder() + item.getName() + ".xml").exists())) {
                        mJobManager.add(new FileSyncQueueJob(mContext, item.getId(), null, "object", item.getName() + ".xml", null, item.isLiveVersion() ? "live" : "staging"));
                        queued++;
                        isQueuedData = true;
                    } else {
                        setProjectElementComplete(item, "object", String.valueOf(item.getId()));
                    }

                    // check if Rules exists
                    if (item.isHasRules() && (!(project.isLiveVersion() == item.isLiveVersion()) || isDownloadXml || !(new File(Define.getLocationOfRulesFolder() + item.getName() + ".xml").exists()))) {
                        mJobManager.add(new FileSyncQueueJob(mContext, item.getId(), null, "rules", item.getName() + ".xml", null, item.isLiveVersion() ? "live" : "staging"));
                        queued++;
                        isQueuedData = true;
                    } else {
                        setProjectElementComplete(item, "rules", String.valueOf(item.getId()));
                    }

                    // The alias filter file follows the same three tests as the object file.
                    if (!(project.isLiveVersion() == item.isLiveVersion()) || isDownloadXml || !(new File(Define.getLocationOfAliasFolder() + item.getName() + ".xml").exists())) {
                        mJobManager.add(new FileSyncQueueJob(mContext, item.getId(), null, "aliasfilter", item.getName() + ".xml", null, item.isLiveVersion() ? "live" : "staging"));
                        queued++;
                        isQueuedData = true;
                    } else
                        setProjectElementComplete(item, "aliasfilter", String.valueOf(item.getId()));

                    // Images are matched to the snapshot by FUID, ignoring case; one missing from it
                    // is new. A parse failure counts as "download". Any other failure counts as "skip".
                    for (MediaMetaDetail image : item.getImages()) {
                        try {
                            if (preMedias != null && preMedias.size() > 0) {
                                MediaMetaDetail md = null;
                                for (MediaMetaDetail m : preMedias) {
                                    if (m.getFUID().equalsIgnoreCase(image.getFUID())) {
                                        md = m;
                                        break;
                                    }
                                }
                                isDownloadImage = md == null || parser.parse(image.getModifiedDate()).after(parser.parse(md.getModifiedDate()));
                            } else
                                isDownloadImage = true;
                        } catch (ParseException e) {
                            e.printStackTrace();
                            isDownloadImage = true;
                            SyncManager.SendExceptionEvent(e, "download/project", "", item.getId(), mContext);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            isDownloadImage = false;
                            SyncManager.SendExceptionEvent(ex, "download/project", "", item.getId(), mContext);
                        }
                        // An image already on disk is reported complete whatever its date, so a
                        // newer image with an unchanged file name is not fetched again. Otherwise
                        // the file is queued only if its name is not yet queued and
                        // isDownloadImage holds.
                        if (!(new File(Define.getLocationOfDLImageFolder() + image.getFileName()).exists())) {
                            if (!listQueuedImages.contains(image.getFileName())) {
                                if (isDownloadImage) {
                                    mJobManager.add(new FileSyncQueueJob(mContext, item.getId(), image.getFUID(), "image",
                                            image.getFileName(), image.getDownloadLink(), item.isLiveVersion() ? "live" : "staging"));

                                    listQueuedImages.add(image.getFileName());
                                    queued++;
                                    isQueuedData = true;
                                } else {
                                    setProjectElementComplete(item, "image", image.getFUID());
                                }
                            } else
                                setProjectElementComplete(item, "image", image.getFUID());
                        } else {
                            setProjectElementComplete(item, "image", image.getFUID());
                        }
                    }

                    // Documents follow the image rules, checked against the pdf folder and their
                    // own queued-name list. A parse failure means download, any other failure
                    // means skip.
                    for (final MediaMetaDetail doc : item.getDocuments()) {
                        try {
                            if (preMedias != null && preMedias.size() > 0) {
                                MediaMetaDetail md = null;
                                for (MediaMetaDetail m : preMedias) {
                                    if (m.getFUID().equalsIgnoreCase(doc.getFUID())) {
                                        md = m;
                                        break;
                                    }
                                }
                                isDownloadDoc = md == null || parser.parse(doc.getModifiedDate()).after(parser.parse(md.getModifiedDate()));
                            } else
                                isDownloadDoc = true;
                        } catch (ParseException e) {
                            e.printStackTrace();
                            isDownloadDoc = true;
                            SyncManager.SendExceptionEvent(e, "download/project", "", item.getId(), mContext);
                        } catch (Exception ex) {
                            isDownloadDoc = false;
                            SyncManager.SendExceptionEvent(ex, "download/project", "", item.getId(), mContext);
                        }
                        if (!(new File(Define.getLocationOfDLPdfFolder() + doc.getFileName()).exists())) {
                            if (!listQueuedDocs.contains(doc.getFileName())) {
                                if (isDownloadDoc) {
                                    mJobManager.add(new FileSyncQueueJob(mContext, item.getId(), doc.getFUID(), "pdf",
                                            doc.getFileName(), doc.getDownloadLink(), item.isLiveVersion() ? "live" : "staging"));
                                    listQueuedDocs.add(doc.getFileName());
                                    queued++;
                                    isQueuedData = true;
                                } else {
                                    setProjectElementComplete(item, "pdf", doc.getFUID());
                                }
                            } else
                                setProjectElementComplete(item, "pdf", doc.getFUID());
                        } else {
                            setProjectElementComplete(item, "pdf", doc.getFUID());
                        }
                    }
                } catch (Exception e) {
                    // After an error in the file checks, the project still goes on to the status
                    // update and its datalists.
                    SyncManager.SendExceptionEvent(e, "download/project", "", item.getId(), mContext);
                }

                // mark the project as in progress when anything was queued or it has media or datalists
                if (isQueuedData || item.getImages().size() > 0 || item.getDocuments().size() > 0 || item.getDataLists().size() > 0) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Project prj = realm.where(Project.class).equalTo("Id", item.getId()).findFirst();
                            prj.setDownloadStatus(SyncStatusType.InProgress);
                            prj.setLiveVersion(item.isLiveVersion());
                            prj.setHasRules(item.isHasRules());
                        }
                    });
                    hasQueuedProjects = true;
                }

                // datalists
                for (final DataListMetaDetail dataListMeta : item.getDataLists()) {
                    // Ensures the project's stored datalist list has this entry, which the next
                    // request reports back to the server.
                    createDataListInProject(item, realm, dataListMeta);

                    if (!processed.contains(dataListMeta.getId())) {
                        // A datalist with no CSV rows but a column list needs no download. Its
                        // local table "DL" plus id is created, or extended with new columns, from
                        // the '|'-separated names with "fid" as key; for example "fid|name|qty"
                        // gives columns fid, name and qty.
                        if (dataListMeta.getCSVRowCount() <= 0 && dataListMeta.getDLColumns() != null && dataListMeta.getDLColumns().length() > 0) {
                            List<String> dlColumns = Arrays.asList(dataListMeta.getDLColumns().split("\\|"));
                            ArrayList<String> items = new ArrayList<String>(dlColumns);
                            try {
                                PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;

                                String name = "DL" + dataListMeta.getId();
                                boolean tableExist = dbHelper.tableExists(name);
                                if (tableExist) {
                                    dbHelper.addNewColumns(name, items);
                                    dbHelper.checkPrimaryKey(name, items, "fid");
                                } else {
                                    if (!tableExist)
                                        dbHelper.createTable(name, items, "fid");
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // set last sync DateTime.
                            // add a sync completed entry into the DataListLastSyncDetail entity
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    DataListLastSyncDetail model = new DataListLastSyncDetail();
                                    model.setId(dataListMeta.getId());
                                    model.setLastSyncDateTime(true, "");
                                    realm.copyToRealmOrUpdate(model);

                                    if (dataListMeta != null) {
                                        dataListMeta.setComplete(true);
                                        dataListMeta.setInsertCompleted(true, "");
                                        realm.copyToRealmOrUpdate(dataListMeta);
                                    }
                                }
                            });
                            // Reported after this pass has set the download status, as a download's import is.
                            new Handler(Looper.getMainLooper()).post(() -> setProjectElementComplete(item, "check-progress", String.valueOf(dataListMeta.getId())));

                        } else {
                            // The payload's datalist metadata is stored whether or not rows are
                            // downloaded.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    if (dataListMeta != null) {
                                        realm.copyToRealmOrUpdate(dataListMeta);
                                    }
                                }
                            });

                            // Rows are skipped only when the stored last sync is not before the
                            // project's modified date; equal times give compareTo 0 and skip. A
                            // parse error leaves isDownload true.
                            boolean isDownload = true;
                            try {
                                if (dataListMeta.getLastSyncDateTime() != null && parser.parse(item.getModifiedDate()).compareTo(parser.parse(dataListMeta.getLastSyncDateTime())) <= 0)
                                    isDownload = false;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            if (isDownload) {
                                queued++;
                                processed.add(dataListMeta.getId());

                                Realm r = Realm.getDefaultInstance();
                                final DataListLastSyncDetail dm = r.where(DataListLastSyncDetail.class).equalTo("Id", dataListMeta.getId()).findFirst();
                                r.close();

                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // CSVRowCount fills both the CSV and plain row counts.
                                        // With no previous sync detail, as on a first download,
                                        // LastSyncDate stays unset.
                                        DataListsDownloadedModel model = new DataListsDownloadedModel();
                                        model.setDataListId(dataListMeta.getId());
                                        model.setProjectId(item.getId());
                                        model.setProjectName(item.getName());
                                        model.setCSVRowCount(dataListMeta.getCSVRowCount());
                                        model.setRowCount(dataListMeta.getCSVRowCount());
                                        model.setCSVZip(dataListMeta.isCSVZip());
                                        model.setActiveRecords(dataListMeta.getActiveRecords());
                                        model.setStatus(SyncStatusType.InProgress);
                                        model.setUniqueField(dataListMeta.getUniqueField());

                                        if (dm != null) {
                                            model.setLastSyncDate(dm.getLastSyncDateTime());
                                        }

                                        realm.copyToRealmOrUpdate(model);
                                    }
                                });
                            }
                        }
                    }
                }
            } finally {
                if (realm != null) realm.close();
            }
        }
        // Every DataListsDownloadedModel in Realm gets a row-removal job, including rows left from
        // earlier runs. Each job receives a detached copy, so it can still use the model after
        // this Realm is closed.
        Realm realm = Realm.getDefaultInstance();
        JobManager mJobManager = MyApplication.getJobManager();
        RealmResults<DataListsDownloadedModel> models = realm.where(DataListsDownloadedModel.class).findAll();
        for (DataListsDownloadedModel model : models) {
            DataListsDownloadedModel _model = realm.copyFromRealm(model);
            mJobManager.add(new DataListRemoveRowsQueueJob(mContext, _model));
        }
        // SaveBatch rows are counted while the Realm is open; the count decides completion below.
        int totalSaveBatchItems = realm.where(SaveBatch.class).findAll().size();
        realm.close();
        // Any project marked in progress shows the downloading text, even when nothing was queued.
        // For example, a project whose images are all on disk shows "0/0".
        if (hasQueuedProjects) {
            SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, mContext.getString(R.string.sync_downloading_changes) + "  0/" + queued, queued, 0);
        } else {
            // With nothing in progress, Complete is set only when no SaveBatch rows remain;
            // otherwise the status is left unchanged here.
            if (totalSaveBatchItems == 0) {
                SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Complete, mContext.getString(R.string.sync_complete));
            }
        }
    }

    /**
     * Adds a DataListMetaDetail with the payload's id, unique field, zip flag and row count to the
     * project's datalists when none with that id exists. Existing entries are not updated. Nothing
     * happens if the project is missing or has no name.
     */
    private void createDataListInProject(final ProjectMetaDetailModel item, Realm realm, final DataListMetaDetail dataListMeta) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Project project = realm.where(Project.class).equalTo("Id", item.getId()).findFirst();
                if (project != null && project.getName() != null) {
                    DataListMetaDetail obj = project.getDatalists().where().equalTo("Id", dataListMeta.getId()).findFirst();
                    if (obj == null) {
                        DataListMetaDetail datalist = new DataListMetaDetail(dataListMeta.getId(), dataListMeta.getUniqueField());
                        datalist.setCSVZip(dataListMeta.isCSVZip());
                        datalist.setCSVRowCount(dataListMeta.getCSVRowCount());
                        project.getDatalists().add(datalist);
                    }
                }
            }
        });
    }

    /**
     * Builds a completion event for one element and passes it to SyncManager's progress tracking.
     * The id is the project id for object, rules and aliasfilter, the FUID for image and pdf, and
     * the datalist id for check-progress.
     */
    private void setProjectElementComplete(ProjectMetaDetailModel project, String item_type, String item_id) {
        ProjectElementCompleteEvent projectComplete = new ProjectElementCompleteEvent();
        projectComplete.setComponentId(item_id);
        projectComplete.setComponentType(item_type);
        projectComplete.setProjectId(project.getId());
        SyncManager.getInstance(mContext).updateSyncProgress(projectComplete);
    }
}
