/*
 * Realm-stored record, keyed by the PSD string, describing one downloaded datalist: ids, store,
 * names, table name, unique field, content hash, row count and last sync date. The sync status is
 * kept as a string column. The overloaded setStatus and getStatus convert it to and from the
 * SyncStatusType enum, and getStatus maps any unreadable value to Error.
 */
package com.eldatec.smart.smart.data.model;

import com.eldatec.smart.sync.models.SyncStatusType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SMDataListsDownloadedModel extends RealmObject {

    @PrimaryKey
    private String PSD;
    private String LastSyncDate;
    private int DataListId;
    private int ProjectId;
    private String Storecode;
    private String DataListName;
    private String DataListTableName;
    private String ProjectName;
    private String UniqueField;
    private String Status;
    private String ContentHash;
    private int RowCount;
    private String attr1;

    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public SMDataListsDownloadedModel() {

    }

    /**
     * Stores the text as given with no check; text that names no enum constant later reads back as
     * Error from getStatus.
     */
    public void setStatus(String status) {
        Status = status;
    }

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
     * valueOf throws NullPointerException when no status was stored and IllegalArgumentException
     * when the text matches no constant name; both cases return Error, so callers never receive
     * null.
     */
    public SyncStatusType getStatus() {
        try {
            return SyncStatusType.valueOf(SyncStatusType.class, Status);
        } catch (NullPointerException ne) {
            return SyncStatusType.Error;
        } catch (Exception ex) {
            return SyncStatusType.Error;
        }
    }

    /**
     * Stores toString(), which for an enum that does not override it is the constant name that
     * getStatus's valueOf matches. A null status throws here.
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

    public void setLastSyncDate(String deviceDate) {
        this.LastSyncDate = deviceDate;
    }

    public String getLastSyncDate() {
        return this.LastSyncDate;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getPSD() {
        return PSD;
    }

    public void setPSD(String PSD) {
        this.PSD = PSD;
    }

    public String getStorecode() {
        return Storecode;
    }

    public void setStorecode(String storecode) {
        Storecode = storecode;
    }

    public String getDataListName() {
        return DataListName;
    }

    public void setDataListName(String dataListName) {
        DataListName = dataListName;
    }
}
