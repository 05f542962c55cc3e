/*
 * Holds one SMDocument row as mostly public String fields plus one private downloaded flag.
 */
package com.eldatec.smart.smart.data.model;

/**
 * One row of the SMDocument table: a document uploaded or to be uploaded from the device.
 */
public class SMDocument {
    public String pid;
    public String ext;
    public String type;
    public String localStorageDir;
    public String blobStorageDir;
    public String projectId;
    public String pidOrder;
    public String category;
    public String categoryOrder;
    public String description;
    public String fromDate;
    public String toDate;
    public String fuseraccountid;
    public String fupdateTime;
    public String path;
    public String viewed;
    public String refreshed;
    /**
     * This flag starts as false, and because it is private, unlike the other fields, only
     * setDownloaded changes it.
     */
    private boolean downloaded;

    public String getPid() {
        return pid;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The path field is public too, so this setter and a direct write change the same value.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
