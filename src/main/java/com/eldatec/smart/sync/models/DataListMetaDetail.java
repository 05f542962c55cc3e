/*
 * Realm record tracking the sync progress of one data list, keyed by Id, along with its unique
 * field, CSV details, column string, active record count and modified date. A sync runs in a
 * remove phase and an insert phase. The record's timestamp and Complete flag are set only when
 * setInsertCompleted runs after setRemoveCompleted(true), so the remove phase has to be recorded
 * first.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DataListMetaDetail extends RealmObject {
    @PrimaryKey
    private int Id;
    private String UniqueField;
    private String LastSyncDateTime;

    /**
     * Becomes true only through setInsertCompleted or setComplete. Only setComplete(false) clears
     * it.
     */
    private boolean Complete;

    private boolean InsertCompleted;
    private boolean RemoveCompleted;
    /**
     * The field name starts with "is", so its accessors are isCSVZip and setCSVZip.
     */
    private boolean isCSVZip;
    private int CSVRowCount;
    private String DLColumns;
    private int ActiveRecords;
    private String ModifiedDate;

    public DataListMetaDetail() {
    }

    /**
     * Sets the key and unique field; every flag starts false and the timestamp starts null.
     */
    public DataListMetaDetail(int id, String uniqueField) {
        this.Id = id;
        this.UniqueField = uniqueField;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getUniqueField() {
        return UniqueField;
    }

    public void setUniqueField(String uniqueField) {
        UniqueField = uniqueField;
    }

    public String getLastSyncDateTime() {
        return LastSyncDateTime;
    }

    public void setLastSyncDateTime(String lastSyncDateTime) {
        LastSyncDateTime = lastSyncDateTime;
    }

    /**
     * Only stores the flag; it neither completes the record nor touches the timestamp.
     */
    public void setRemoveCompleted(boolean removeCompleted) {
        RemoveCompleted = removeCompleted;
    }

    /**
     * Whether the record completes depends only on RemoveCompleted; the insertCompleted argument
     * is stored but not checked. Example: setRemoveCompleted(true) followed by
     * setInsertCompleted(true, "T") leaves LastSyncDateTime "T" and Complete true. The same two
     * calls in reverse order leave Complete false and discard "T".
     */
    public void setInsertCompleted(boolean insertCompleted, String lastSyncDateTime) {
        this.InsertCompleted = insertCompleted;
        if(isRemoveCompleted()){
            setLastSyncDateTime(lastSyncDateTime);
            setComplete(true);
        }
    }

    public boolean isInsertCompleted() {
        return InsertCompleted;
    }

    public boolean isRemoveCompleted() {
        return RemoveCompleted;
    }

    public boolean isComplete() {
        return Complete;
    }

    public void setComplete(boolean complete) {
        Complete = complete;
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

    public String getDLColumns() {
        return DLColumns;
    }

    public void setDLColumns(String DLColumns) {
        this.DLColumns = DLColumns;
    }

    public int getActiveRecords() {
        return ActiveRecords;
    }

    public void setActiveRecords(int activeRecords) {
        ActiveRecords = activeRecords;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }
}
