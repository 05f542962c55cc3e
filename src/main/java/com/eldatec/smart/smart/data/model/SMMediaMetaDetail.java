/*
 * Realm entity describing one media file: unique id, file name, download link, modification date,
 * type, project, blob and local storage directories, plus a completion flag. All state is private
 * and reached through plain getters and setters. On a managed instance, the setters must run
 * inside a Realm write transaction. Realm uses the field names as column names, so renaming a
 * field changes the stored schema.
 */
package com.eldatec.smart.smart.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SMMediaMetaDetail extends RealmObject {

    /**
     * Defaults to false for new instances until setComplete is called.
     */
    private boolean Complete;

    /**
     * FUID is the Realm primary key, so two stored objects cannot share the same FUID, and
     * inserting a duplicate without an update-style call fails.
     */
    @PrimaryKey
    private String FUID;

    private String FileName;

    private String DownloadLink;

    private String ModifiedDate;

    private String FileType;

    private String ProjectID;

    private String BlobStorageDir;

    private String LocalStorageDir;

    /**
     * Realm requires a public no-argument constructor to create instances.
     */
    public SMMediaMetaDetail() {

    }

    public String getFUID() {
        return FUID;
    }

    public void setFUID(String FUID) {
        this.FUID = FUID;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        this.FileName = fileName;
    }

    public boolean isComplete() {
        return Complete;
    }

    public void setComplete(boolean complete) {
        this.Complete = complete;
    }

    public String getDownloadLink() {
        return DownloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.DownloadLink = downloadLink;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.ModifiedDate = modifiedDate;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        this.FileType = fileType;
    }

    public String getProjectID() {
        return ProjectID;
    }

    public void setProjectID(String projectID) {
        this.ProjectID = projectID;
    }

    public String getBlobStorageDir() {
        return BlobStorageDir;
    }

    public void setBlobStorageDir(String blobStorageDir) {
        this.BlobStorageDir = blobStorageDir;
    }

    public String getLocalStorageDir() {
        return LocalStorageDir;
    }

    public void setLocalStorageDir(String localStorageDir) {
        this.LocalStorageDir = localStorageDir;
    }


}
