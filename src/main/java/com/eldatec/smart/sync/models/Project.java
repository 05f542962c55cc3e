package com.eldatec.smart.sync.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A project on the device, kept up to date from ProjectMetaDetailModel on each sync. It carries the
 * download state shown on the project list and the row counters of the datalist import.
 */
public class Project extends RealmObject {

    @PrimaryKey
    private int Id;
    private String Name;
    private String Description;
    /**
     * Kept as a String because Realm cannot persist enum fields; queries compare it with the
     * SyncStatusType name, and getDownloadStatus reads it back as the enum.
     */
    private String DownloadStatus;
    private String UploadStatus;
    private String Icon;
    private Date TimeStamp;
    private RealmList<DataListMetaDetail> Datalists = new RealmList<>();
    private boolean IsLiveVersion;
    private String ModifiedDate;
    private boolean HasRules;
    private boolean IsTimeBased;
    private int TotalDLRowCount;
    private int DLRowsProcessed;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Null while the project has never been downloaded.
     */
    public SyncStatusType getDownloadStatus() {
        if (DownloadStatus == null)
            return null;
        return SyncStatusType.valueOf(DownloadStatus);
    }

    public void setDownloadStatus(SyncStatusType downloadStatus) {
        DownloadStatus = downloadStatus.toString();
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setTimeStamp(Date timeStamp) {
        TimeStamp = timeStamp;
    }

    public RealmList<DataListMetaDetail> getDatalists() {
        return Datalists;
    }

    public boolean isLiveVersion() {
        return IsLiveVersion;
    }

    public void setLiveVersion(boolean liveVersion) {
        IsLiveVersion = liveVersion;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setHasRules(boolean hasRules) {
        HasRules = hasRules;
    }

    public boolean isTimeBased() {
        return IsTimeBased;
    }

    public void setTimeBased(boolean timeBased) {
        IsTimeBased = timeBased;
    }

    public int getTotalDLRowCount() {
        return TotalDLRowCount;
    }

    public void setTotalDLRowCount(int totalDLRowCount) {
        TotalDLRowCount = totalDLRowCount;
    }

    public int getDLRowsProcessed() {
        return DLRowsProcessed;
    }

    public void setDLRowsProcessed(int DLRowsProcessed) {
        this.DLRowsProcessed = DLRowsProcessed;
    }
}
