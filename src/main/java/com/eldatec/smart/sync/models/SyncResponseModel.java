package com.eldatec.smart.sync.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SyncResponseModel extends RealmObject {

    /**
     * Id has no accessor here and keeps the int default 0 unless a deserializer fills it.
     */
    @PrimaryKey
    private int Id;
    private String Description;

    /**
     * No args constructor for use in serialization
     * 
     */
    public SyncResponseModel() {
    }

    /**
     * 
     * @return
     *     The Description
     */
    public String getDescription() {
        return Description;
    }

    /**
     * 
     * @param Description
     *     The Description
     */
    public void setDescription(String Description) {
        this.Description = Description;
    }

}
