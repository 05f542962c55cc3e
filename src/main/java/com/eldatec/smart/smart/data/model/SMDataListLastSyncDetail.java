/*
 * Realm-stored record, keyed by the PSD string, that keeps a datalist id and the last sync time
 * for that key; Realm needs the empty constructor.
 */
package com.eldatec.smart.smart.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SMDataListLastSyncDetail extends RealmObject {

    @PrimaryKey
    private String PSD;
    private int Id;
    private String LastSyncDateTime;

    public SMDataListLastSyncDetail() {

    }

    public SMDataListLastSyncDetail(int DatalistId) {
        this.Id = DatalistId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setLastSyncDateTime(String dateTime) {
        this.LastSyncDateTime = dateTime;
    }

    /**
     * Records dateTime only when IsSyncCompleted is true; otherwise the previous time is kept, so
     * an unfinished sync does not move it forward.
     */
    public void setLastSyncDateTime(boolean IsSyncCompleted, String dateTime) {
        if (IsSyncCompleted) {
            setLastSyncDateTime(dateTime);
        }
    }

    public String getLastSyncDateTime() {
        return LastSyncDateTime;
    }

    public String getPSD() {
        return PSD;
    }

    public void setPSD(String PSD) {
        this.PSD = PSD;
    }
}
