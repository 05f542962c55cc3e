/*
 * Realm-persisted record of a connectivity status code and its readable message, filled from
 * NetworkUtil.getNetworkState.
 */
package com.eldatec.smart.network;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NetworkState extends RealmObject {

    @PrimaryKey
    private int Id;

    private int Status;
    private String StatusMessage;

    /**
     * Realm needs a public no-argument constructor. Like the other constructor, it fixes Id at 1,
     * so every instance built here shares that primary key.
     */
    public NetworkState() {
        this.Id = 1;
    }

    public NetworkState(int status, String statusMessage) {
        this.Id = 1;
        this.setStatus(status);
        this.setStatusMessage(statusMessage);
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        StatusMessage = statusMessage;
    }

}
