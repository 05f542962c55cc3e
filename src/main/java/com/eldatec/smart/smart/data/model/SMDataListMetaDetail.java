/*
 * Realm-stored progress record, keyed by the PSD string, for syncing one datalist: it holds the
 * datalist id, unique field, name, store and project, plus flags for the insert and remove phases.
 * The remove phase must be marked done first, because setInsertCompleted sets the completion flag
 * and sync time only when RemoveCompleted is already true.
 */
package com.eldatec.smart.smart.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SMDataListMetaDetail extends RealmObject {

    @PrimaryKey
    private String PSD;
    private int Id;
    private String UniqueField;
    private String LastSyncDateTime;
    private boolean InsertCompleted;
    private boolean RemoveCompleted;
    private boolean Complete;
    private String DatalistName;
    private String Storecode;
    private String ProjectId;
    private String LastInsertDate;

    private String attr1;
    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public SMDataListMetaDetail() {

    }

    /**
     * Leaves PSD, names and all flags at their defaults (null and false).
     */
    public SMDataListMetaDetail(int DatalistId, String Uniquefld) {
        this.Id = DatalistId;
        this.UniqueField = Uniquefld;
    }

    public String getPSD() {
        return PSD;
    }

    public void setPSD(String PSD) {
        this.PSD = PSD;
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

    public void setLastSyncDateTime(String dateTime) {
        this.LastSyncDateTime = dateTime;
    }

    /**
     * Only sets the flag; it does not mark the record complete, even if inserts were already done.
     */
    public void setRemoveCompleted(boolean removeCompleted) {
        this.RemoveCompleted = removeCompleted;
    }

    /**
     * Example: setRemoveCompleted(true) then setInsertCompleted(true, t) stores t and sets
     * Complete; the other order leaves Complete false and the time unchanged. Only the remove flag
     * is checked, so Complete is set here whatever insertCompleted is, and this method never
     * clears it.
     */
    public void setInsertCompleted(boolean insertCompleted, String dateTime) {
        this.InsertCompleted = insertCompleted;
        if (isRemoveCompleted()) {
            setLastSyncDateTime(dateTime);
            setComplete(true);
        }
    }

    public boolean isInsertCompleted() {
        return this.InsertCompleted;
    }

    public boolean isRemoveCompleted() {
        return this.RemoveCompleted;
    }

    public boolean isComplete() {
        return this.Complete;
    }

    public void setComplete(boolean complete) {
        Complete = complete;
    }

    public String getDatalistName() {
        return DatalistName;
    }

    public void setDatalistName(String datalistName) {
        DatalistName = datalistName;
    }

    public String getStorecode() {
        return Storecode;
    }

    public void setStorecode(String storecode) {
        this.Storecode = storecode;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        this.ProjectId = projectId;
    }

    public String getLastInsertDate() {
        return LastInsertDate;
    }

    public void setLastInsertDate(String lastInsertDate) {
        this.LastInsertDate = lastInsertDate;
    }
}
