/*
 * Realm record, keyed by Id, holding one last-sync timestamp string.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DataListLastSyncDetail extends RealmObject {
    @PrimaryKey
    private int Id;
    private String LastSyncDateTime;


    public DataListLastSyncDetail() {
    }

    /**
     * Sets only the primary key; LastSyncDateTime stays null until it is set.
     */
    public DataListLastSyncDetail(int id) {
        this.Id = id;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setLastSyncDateTime(String lastSyncDateTime) {
        LastSyncDateTime = lastSyncDateTime;
    }

    /**
     * A conditional write. When the flag is false the call does nothing and the stored timestamp
     * is kept, so callers can pass the flag through without branching.
     */
    public void setLastSyncDateTime(boolean UpdateLastSyncDateTime, String lastSyncDateTime) {
        if (UpdateLastSyncDateTime)
            setLastSyncDateTime(lastSyncDateTime);
    }

    public String getLastSyncDateTime() {
        return LastSyncDateTime;
    }
}
