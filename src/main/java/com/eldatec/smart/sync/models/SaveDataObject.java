/*
 * Carries one batch's data as plain strings: a guid, the batch as XML, the database and batch
 * names, the project id and the coordinates.
 */
package com.eldatec.smart.sync.models;

/**
 * Not a RealmObject, so Realm never persists it; every field is a String, including ProjectId, so
 * the int ProjectId from SaveBatch must be turned into text by callers.
 */
public class SaveDataObject {
    private String Guid;
    private String BatchXml;
    private String DatabaseName;
    private String ProjectId;
    private String BatchName;

    /**
     * Latitude and Longitude are free text, with no number or range check here.
     */
    private String Latitude;
    private String Longitude;

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public String getBatchXml() {
        return BatchXml;
    }

    public void setBatchXml(String batchXml) {
        BatchXml = batchXml;
    }

    public String getDatabaseName() {
        return DatabaseName;
    }

    public void setDatabaseName(String databaseName) {
        DatabaseName = databaseName;
    }

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }
}
