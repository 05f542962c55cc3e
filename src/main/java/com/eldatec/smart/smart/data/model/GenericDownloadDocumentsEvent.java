/*
 * Reports a document download's sync status for a GUID and project id; the status is kept as the
 * enum's toString text and parsed back on read.
 */
package com.eldatec.smart.smart.data.model;

import com.eldatec.smart.sync.models.SyncStatusType;

public class GenericDownloadDocumentsEvent {



    private String GUID;
    private int ProjectId;
    private String Status;

    public GenericDownloadDocumentsEvent(String GUID, SyncStatusType Status, int ProjectId) {
        setGUID(GUID);
        setStatus(Status);
        setProjectId(ProjectId);
    }



    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    /**
     * Enum.valueOf needs the exact constant name; a null or unmatched string returns
     * SyncStatusType.Error instead of throwing.
     */
    public SyncStatusType getStatus() {
        try {
            return Enum.valueOf(SyncStatusType.class,Status);
        } catch (NullPointerException npe){
            return SyncStatusType.Error;
        }catch (Exception e){
            return SyncStatusType.Error;
        }
    }

    /**
     * Status must be non-null since toString is called on it, the constructor included.
     */
    public void setStatus(SyncStatusType Status) {

        this.Status = Status.toString();
    }

    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int ProjectId) {
        this.ProjectId = ProjectId;
    }




}
