/*
 * Persists, via Realm, one record per downloaded data list, keyed by DataListId. Each record holds
 * the list's table name, project and store details, content hash, several row counts and a sync
 * status. Status is kept as text and converted to and from SyncStatusType in its accessors. Every
 * other field is read and written unchanged.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DataListsDownloadedModel extends RealmObject {

    /**
     * As the Realm primary key, DataListId must be unique across stored records, so a second
     * record with an existing id cannot be inserted as a new row.
     */
    @PrimaryKey
    private int DataListId;
    private String DataListTableName;
    private int ProjectId;
    private String UniqueField;
    /**
     * Holds the text that setStatus writes, not the enum itself, because Realm stores this field
     * as a plain String.
     */
    private String Status;
    private String ContentHash;
    private int RowCount;
    private int CSVRowCount;
    private int ActiveRecords;
    private String LastSyncDate;
    private String ProjectName;
    private boolean isCSVZip;
    private String storeCode;

    public int getDataListId() {
        return DataListId;
    }

    public void setDataListId(int dataListId) {
        DataListId = dataListId;
    }

    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    public String getUniqueField() {
        return UniqueField;
    }

    public void setUniqueField(String uniqueField) {
        UniqueField = uniqueField;
    }

    public String getDataListTableName() {
        return DataListTableName;
    }

    public void setDataListTableName(String dataListTableName) {
        DataListTableName = dataListTableName;
    }

    /**
     * Reads Status back with Enum.valueOf, which matches constant names exactly. A null field and
     * text that names no constant, such as "abc", both return Error, so a stored Error cannot be
     * told apart from unreadable data.
     */
    public SyncStatusType getStatus() {
        try {
            return SyncStatusType.valueOf(SyncStatusType.class, Status);
        } catch (NullPointerException n) {
            return SyncStatusType.Error;
        } catch (Exception e) {
            return SyncStatusType.Error;
        }
    }

    /**
     * Stores status.toString(), so a null argument throws here, and the value survives a round
     * trip through getStatus only while toString returns the constant name.
     */
    public void setStatus(SyncStatusType status) {
        Status = status.toString();
    }

    public String getContentHash() {
        return ContentHash;
    }

    public void setContentHash(String contentHash) {
        ContentHash = contentHash;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public void setLastSyncDate(String date) {
        LastSyncDate = date;
    }

    public String getLastSyncDate() {
        return LastSyncDate;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public boolean isCSVZip() {
        return isCSVZip;
    }

    public void setCSVZip(boolean CSVZip) {
        isCSVZip = CSVZip;
    }

    public int getCSVRowCount() {
        return CSVRowCount;
    }

    public void setCSVRowCount(int CSVRowCount) {
        this.CSVRowCount = CSVRowCount;
    }

    public int getActiveRecords() {
        return ActiveRecords;
    }

    public void setActiveRecords(int activeRecords) {
        ActiveRecords = activeRecords;
    }

}
