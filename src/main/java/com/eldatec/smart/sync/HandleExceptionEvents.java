/*
 * Turns a failed sync step, reported as a ProjectElementExceptionEvent, into error state the user
 * can see and error state that is stored. HandleException first ends the sync on the main
 * activity's UI thread and hides its loading view. It then switches on the event's component type:
 * project download steps mark the project's download status as Error and write an ErrorLog row,
 * while account-level and upload failures push a localized error status. Every UpdateSyncStatus
 * call goes to SMSyncManager for a smart project and to SyncManager otherwise. The context and
 * smart-project flag from the last handled event are kept in fields, and setProjectErrorStatus and
 * PostUnhandledExceptionMessage read them, so those helpers rely on HandleException having run
 * first.
 */
package com.eldatec.smart.sync;

import android.content.Context;
import android.util.Log;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.error.ErrorLog;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.sync.events.ProjectElementCompleteEvent;
import com.eldatec.smart.sync.events.ProjectElementExceptionEvent;
import com.eldatec.smart.sync.events.SyncCompleteEvent;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.SyncInfoResponse;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;

import io.realm.Realm;

import java.sql.Date;

import retrofit2.Response;

public class HandleExceptionEvents {

    /**
     * Replaced on every HandleException call with the event's context; used to read string
     * resources and to get the sync manager singletons, including from tasks posted to the UI
     * thread.
     */
    private Context mContext;
    private PlexiceActivity.StatusData currentStatus;

    /**
     * Set from each event; true routes status updates to SMSyncManager and false to SyncManager,
     * here and in PostUnhandledExceptionMessage.
     */
    boolean isSmartProject = false;

    /**
     * Handles one failure event. The event's context must be non-null for any branch that reads a
     * string resource or reaches a sync manager. Its component type must be non-null, because
     * switching on a null String throws a NullPointerException before any case runs.
     */
    public void HandleException(final ProjectElementExceptionEvent event) {

        if(AppData.getInstance().mainActivity != null) {
            // The sync-complete notice is posted to the UI thread rather than run inline, so it
            // may be delivered after the status changes below. It is sent for every event, always
            // as SyncType.Normal, whichever step failed.
            AppData.getInstance().mainActivity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {

                            SyncCompleteEvent syncCompleteEvent = new SyncCompleteEvent();
                            syncCompleteEvent.setSyncType(SyncType.Normal);
                            AppData.getInstance().mainActivity.onSyncComplete(syncCompleteEvent);

                        }
                    }
            );
        }

        mContext = event.getContext();

        isSmartProject = event.isSmartProject();

        // The log call is guarded so that an exception while building the message cannot stop the
        // handling below; a null exception logs an empty description.
        try {

            Log.e("SYNC", "Error occurred in " + event.getComponentType() + ", " + event.getProjectID() + ", " + event.getComponentUUID() + ", Exception: " + (event.getException() != null? event.getException().getMessage() : ""));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // hideLoading is only called while the activity's static loading view exists.
        if(AppData.getInstance().mainActivity != null && PlexiceActivity.loadingView != null) {

            AppData.getInstance().mainActivity.hideLoading();

        }

        String componentType = event.getComponentType();
        String statusText;

        // The cases fall into two groups. Project download steps act only when the event carries a
        // non-zero project ID, while account-wide and upload steps always push a localized error
        // status. Labels are matched exactly and case-sensitively, so an unlisted or differently
        // cased type reaches the default branch.
        switch (componentType) {
            // Image download failures mark the project and log in the "project" format; for
            // example, project 42 gives "Error downloading image:  - 42".
            case "image":
                // only allow if there's a project ID from download project running on project element
                if (event.getProjectID() != 0) {
                    setProjectErrorStatus(event.getProjectID());

                    String imagelog = "Error downloading image: ";
                    logError(event, imagelog, "project");
                }
                break;
            // Unlike images, pdf failures use the "component" format, so the log names the
            // component UUID and exception message instead of the project ID.
            case "pdf":
                // only allow if there's a project ID from download project running on project element
                if (event.getProjectID() != 0) {
                    setProjectErrorStatus(event.getProjectID());

                    String imagelog = "Error downloading pdf: ";
                    logError(event, imagelog, "component");
                }
                break;
            // Account-level failures like this one never touch a project record or the error log;
            // they only replace the sync status text.
            case "authentication":
                statusText = mContext.getString(R.string.sync_error_auth);
                if (isSmartProject) {
                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                } else {
                    SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                }
                break;
            case "logout":
                statusText = mContext.getString(R.string.sync_error_logout);
                if (isSmartProject) {
                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                } else {
                    SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                }
                break;
            case "timeout":
                statusText = mContext.getString(R.string.sync_error_connecting);
                if (isSmartProject) {
                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                } else {
                    SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                }
                break;
            case "location":
                statusText = mContext.getString(R.string.sync_error_location);
                if (isSmartProject) {
                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                } else {
                    SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                }
                break;
            case "processing":
                statusText = mContext.getString(R.string.sync_error_processing_data);
                if (isSmartProject) {
                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                } else {
                    SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                }
                break;
            // Upload failures are not tied to a project, so the status is set even when the
            // project ID is 0.
            case "devicedetails/upload":
                // unassigned to project
                statusText = mContext.getString(R.string.sync_error_sending_data);
                if (isSmartProject) {
                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                } else {
                    SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                }
                break;
            // Batch and image upload failures also write an ErrorLog row, whose project ID is
            // whatever the event carries, possibly 0.
            case "batches/upload":
                // unassigned to project
                statusText = mContext.getString(R.string.sync_error_sending_data);
                if (isSmartProject) {
                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                } else {
                    SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                }
                logError(event, "Error uploading batch: ", "component");
                break;
            case "images/upload":
                // unassigned to project
                statusText = mContext.getString(R.string.sync_error_sending_data);
                if (isSmartProject) {
                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                } else {
                    SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                }
                logError(event, "Error uploading image: ", "component");
                break;
            case "location/upload":
                statusText = mContext.getString(R.string.sync_error_location);
                if (isSmartProject) {
                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                } else {
                    SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                }
                break;
            case "changes":
                // unassigned to project
                statusText = mContext.getString(R.string.sync_error_retrieving_changes);
                if (isSmartProject) {
                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                } else {
                    SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                }
                break;
            // The "none" log format stores the fixed text alone, without UUID, project ID or
            // exception message.
            case "aliasfilter":
                // only allow if there's a project ID from download project running on project element
                if (event.getProjectID() != 0) {
                    setProjectErrorStatus(event.getProjectID());

                    String aliaslog = "Error downloading alias filters";
                    logError(event, aliaslog, "none");
                }
                break;
            case "object":
                // only allow if there's a project ID from download project running on project element
                if (event.getProjectID() != 0) {
                    setProjectErrorStatus(event.getProjectID());

                    String objectlog = "Error downloading project details";
                    logError(event, objectlog, "none");
                }
                break;
            case "rules":
                // only allow if there's a project ID from download project running on project element
                if (event.getProjectID() != 0) {
                    setProjectErrorStatus(event.getProjectID());

                    String rulelog = "Error downloading rules";
                    logError(event, rulelog, "none");
                }
                break;
            // Batch deletion is handled like an upload failure: a status text plus a
            // component-format log row.
            case "batches/delete":
                // unassigned to project
                statusText = mContext.getString(R.string.error_deleting_batch);
                if (isSmartProject) {
                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                } else {
                    SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                }
                logError(event, "Error deleting batch: ", "component");
                break;
            // Datalist download failures both mark the project and push the fixed text as the sync
            // status, so the user sees a message that does not come from a string resource.
            case "download/datalist":
                // only allow if there's a project ID from download project running on project element
                if (event.getProjectID() != 0) {
                    setProjectErrorStatus(event.getProjectID());

                    String msg = "Error downloading datalist: ";
                    if (isSmartProject) {
                        SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, msg);
                    } else {
                        SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, msg);
                    }
                    logError(event, msg, "component");
                }
                break;
            // This branch differs from "download/datalist" only by its label; smart projects get
            // their status text from a separately written literal.
            case "download/SMdatalist":
                // only allow if there's a project ID from download project running on project element
                if (event.getProjectID() != 0) {
                    setProjectErrorStatus(event.getProjectID());

                    String msg = "Error downloading datalist: ";
                    if (isSmartProject) {
                        SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, "Error downloading datalist:  ");
                    } else {
                        SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, msg);
                    }
                    logError(event, msg, "component");
                }
                break;
            case "deleterows/datalist":
                // only allow if there's a project ID from download project running on project element
                if (event.getProjectID() != 0) {
                    setProjectErrorStatus(event.getProjectID());

                    String log = "Error downloading datalist to remove: ";
                    logError(event, log, "component");
                }
                break;
            case "listreader":
                // only allow if there's a project ID from download project running on project element
                if (event.getProjectID() != 0) {
                    setProjectErrorStatus(event.getProjectID());
                    logError(event, "Error processing datalist: ", "component");
                }
                break;
            case "import/datalist":
                // only allow if there's a project ID from download project running on project element
                if (event.getProjectID() != 0) {
                    setProjectErrorStatus(event.getProjectID());
                    String msg = "Error processing datalist: ";
                    if (isSmartProject) {
                        SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, msg);
                    } else {
                        SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, msg);
                    }
                    logError(event, msg, "component");
                }
                break;
            // Matched exactly, so "import/SMDatalist" and "import/datalist" are separate labels;
            // smart projects get their status text from a separately written literal.
            case "import/SMDatalist":
                // only allow if there's a project ID from download project running on project element
                if (event.getProjectID() != 0) {
                    setProjectErrorStatus(event.getProjectID());
                    String msg = "Error processing datalist: ";
                    if (isSmartProject) {
                        SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, "Error processing datalist:  ");
                    } else {
                        SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, msg);
                    }
                    logError(event, msg, "component");
                }
                break;
            case "download/project":
                // only allow if there's a project ID from download project running on project element
                if (event.getProjectID() != 0) {
                    setProjectErrorStatus(event.getProjectID());
                    String msg = "General error downloading project files";
                    logError(event, msg, "none");
                }
                break;
            case "auth/impersonation":
                statusText = mContext.getString(R.string.sync_auth_impersonation);
                if (isSmartProject) {
                    SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                } else {
                    SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, statusText);
                }
                break;
            // Unrecognized component types fall back to a generic message built from the
            // exception; no project record or log row is changed.
            default:
                PostUnhandledExceptionMessage(event.getException(), null);
                break;
        }

    }

    /**
     * Writes one ErrorLog row synchronously on the default Realm. The message is errorText
     * followed, for "component", by " - " + component UUID and, if there is an exception, " - " +
     * its message; for "project", by " - " + project ID; any other type keeps errorText alone. The
     * type comparison ignores case. Example: "Error uploading batch: " with UUID u1 and exception
     * message "timeout" gives "Error uploading batch:  - u1 - timeout".
     */
    public void logError(final ProjectElementExceptionEvent event, final String errorText, final String errorLogType) {

        Realm myRealm = Realm.getDefaultInstance();

        myRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                ErrorLog errorLog = new ErrorLog();

                String completeerrorMessage = "";

                // The project ID is stored for every format, even when the message does not
                // include it.
                errorLog.setProjectId(event.getProjectID());

                completeerrorMessage = errorText;

                if(errorLogType.equalsIgnoreCase("component")){
                    completeerrorMessage += " - " + event.getComponentUUID();
                    if(event.getException() != null) {
                        completeerrorMessage += " - " + event.getException().getMessage();
                    }
                }else if(errorLogType.equalsIgnoreCase("project")){
                    completeerrorMessage += " - " + event.getProjectID();
                }

                errorLog.setErrorMessage(completeerrorMessage);

                // copyToRealm inserts a new managed object, so each call adds a row rather than
                // updating an existing one.
                realm.copyToRealm(errorLog);

            }
        });

        myRealm.close();

    }

    /**
     * Marks the stored project with this ID as failed, then asks SyncManager to recompute
     * progress. It does nothing when no project has that ID.
     */
    private void setProjectErrorStatus(final int projectId) {

        Realm myRealm = Realm.getDefaultInstance();

        final Project project = myRealm.where(Project.class).equalTo("Id", Integer.valueOf(projectId)).findFirst();

        if (project == null) {
            myRealm.close();
            return;
        }

        // A project whose download status is Cancelled is left as it is, so Cancelled is not
        // overwritten by Error and no progress check is posted.
        if (SyncStatusType.Cancelled.equals(project.getDownloadStatus())) {
            myRealm.close();
            return;
        }

        // The project was queried on this same Realm instance, so it can be modified inside this
        // instance's transaction before the instance is closed.
        myRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                    project.setDownloadStatus(SyncStatusType.Error);
                    // The timestamp records, as a java.sql.Date built from the current
                    // milliseconds, when the failure was stored.
                    project.setTimeStamp(new Date(System.currentTimeMillis()));
            }
        });

        myRealm.close();

        // Sending progress update
        if(AppData.getInstance().mainActivity != null) {
            // The progress check uses component ID "0" and type "check-progress" and always goes
            // to SyncManager. It reads mContext when the task runs, so it uses whatever context
            // the field holds at that moment.
            AppData.getInstance().mainActivity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            ProjectElementCompleteEvent cp = new ProjectElementCompleteEvent();
                            cp.setComponentId("0");
                            cp.setComponentType("check-progress");
                            cp.setProjectId(projectId);
                            SyncManager.getInstance(mContext).updateSyncProgress(cp);

                        }
                    }
            );

        }
    }

    /**
     * Pushes a generic error status. The text is exception.toString(), which is the exception's
     * class name followed by its message when it has one; a null exception gives a fixed fallback
     * sentence instead. It uses mContext and isSmartProject as left by the last HandleException
     * call.
     */
    public void PostUnhandledExceptionMessage(Exception exception, Response<SyncInfoResponse> response) {

        String errorMessage;

        if (exception != null) {
            errorMessage = exception.toString();
        } else {
            errorMessage = "HTTP error or exception, but no exception description returned...";
        }

        if(isSmartProject) {
            SMSyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, errorMessage);
        }else {
            SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.Error, errorMessage);
        }

    }
}
