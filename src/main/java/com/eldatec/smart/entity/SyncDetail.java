/*
 * Mutable holder for sync connection settings: server, database name, account and transaction ids,
 * sync interval, auto-login flag, user name, password and web service URL.
 */
package com.eldatec.smart.entity;

public class SyncDetail {

    private String server;
    private String dbName;
    private String accID;
    private String transId;
    /**
     * Kept separate from transId; each has its own getter and setter, and nothing links the two.
     */
    private String masterTransId;
    /**
     * Kept as the caller's String; nothing here parses or validates it as minutes.
     */
    private String syncTimeInMinutes;
    private boolean autologin;
    private String userName;
    private String password;
    private String newSyncDate;
    private String wsUrl;

    public String getMasterTransId() {
        return masterTransId;
    }

    public void setMasterTransId(String masterTransId) {
        this.masterTransId = masterTransId;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setNewSyncDate(String newSyncDate)
    {
        this.newSyncDate = newSyncDate;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }


    public boolean getAutologin() {
        return autologin;
    }

    public void setAutologin(boolean autologin) {
        this.autologin = autologin;
    }



    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }


    public String getAccID() {
        return accID;
    }

    public void setAccID(String accID) {
        this.accID = accID;
    }

    public void setSyncTimeInMinutes(String syncTimeInMinutes) {
        this.syncTimeInMinutes = syncTimeInMinutes;
    }

    public String getSyncTimeInMinutes() {
        return syncTimeInMinutes;
    }

    /**
     * Writes the wsUrl field; the accessor names differ from the field name, so search for
     * WebServiceUrl when tracing uses.
     */
    public void setWebServiceUrl(String wsUrl) {

        this.wsUrl = wsUrl;
    }

    public String getWebServiceUrl() {
        return this.wsUrl;
    }
}
