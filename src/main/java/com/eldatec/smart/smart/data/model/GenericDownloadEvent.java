/*
 * Reports the sync status of a project download together with the project name and id, a store
 * code and a master name. The status is held as the enum's toString text, written by setStatus and
 * turned back into SyncStatusType by getStatus.
 */
package com.eldatec.smart.smart.data.model;

import com.eldatec.smart.sync.models.SyncStatusType;

public class GenericDownloadEvent {



    private String ProjectName;
    private int ProjectId;
    private String Status;
    private String storeCode;
    private String masterName;

    public GenericDownloadEvent(String ProjectName,SyncStatusType Status,int ProjectId,String storeCode,String masterName) {
        setProjectName(ProjectName);
        setStatus(Status);
        setProjectId(ProjectId);
        setStoreCode(storeCode);
        setMasterName(masterName);
    }



    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }



    /**
     * Any failure to match a constant name, a null string included, yields SyncStatusType.Error.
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
     * A null Status throws at toString, so the constructor also needs a non-null status.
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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }
}
