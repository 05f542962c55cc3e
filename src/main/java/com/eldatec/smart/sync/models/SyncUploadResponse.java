package com.eldatec.smart.sync.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored wrapper that pairs a status code and description with a list of SyncResponseModel
 * payload items. The constructor fixes the key at 1, so saving a new response overwrites or
 * clashes with the stored one.
 */
public class SyncUploadResponse extends RealmObject {

    @PrimaryKey
    private int Id;
    private RealmList<SyncResponseModel> Payload;
    private int StatusCode;
    private String StatusDescription;

    /**
     * No args constructor for use in serialization
     * 
     */
    public SyncUploadResponse() {

        this.Id = 1 ;
    }

    /**
     * 
     * @return
     *     The Id
     */
    public int getId() {
        return Id;
    }

    /**
     * 
     * @param Id
     *     The Id
     */
    public void setId(int Id) {
        // Realm rejects changing the primary key of a managed object, so call this only before the
        // object is stored.
        this.Id = Id;
    }

    /**
     * 
     * @return
     *     The Payload
     */
    public RealmList<SyncResponseModel> getPayload() {
        return Payload;
    }

    /**
     * 
     * @param Payload
     *     The Payload
     */
    public void setPayload(RealmList<SyncResponseModel> Payload) {
        this.Payload = Payload;
    }

    /**
     * 
     * @return
     *     The StatusCode
     */
    public int getStatusCode() {
        return StatusCode;
    }

    /**
     * 
     * @param StatusCode
     *     The StatusCode
     */
    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    /**
     * 
     * @return
     *     The StatusDescription
     */
    public String getStatusDescription() {
        return StatusDescription;
    }

    /**
     * 
     * @param StatusDescription
     *     The StatusDescription
     */
    public void setStatusDescription(String StatusDescription) {
        this.StatusDescription = StatusDescription;
    }

}
