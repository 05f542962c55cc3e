package com.eldatec.smart.sync.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Sync progress record. The constructor sets key 1, so saving replaces the earlier status row
 * instead of adding one.
 */
public class SyncStatus extends RealmObject {

    private Date EventTime;
    /**
     * Kept as a String because Realm cannot persist enum fields; read it back through getStatus.
     */
    private String Status;
    private String StatusMessage;
    @PrimaryKey
    private int Id;
    /**
     * Neither counter is checked against the other, so nothing here keeps NumItemsDownloaded at or
     * below NumItemsToDownload.
     */
    private int NumItemsToDownload;
    private int NumItemsDownloaded;

    /**
     * No args constructor for use in serialization
     * 
     */
    public SyncStatus() {

        this.Id = 1;
    }

    /**
     * 
     * @return
     *     The EventTime
     */
    public Date getEventTime() {
        return EventTime;
    }

    /**
     * 
     * @param EventTime
     *     The EventTime
     */
    public void setEventTime(Date EventTime) {
        this.EventTime = EventTime;
    }

    /**
     * The status is stored as the name of its SyncStatusType.
     */
    public void setEnumValue(String value) {
        this.Status = value;
    }

    public String getEnumValue() {
        return this.Status;
    }
    public void setStatus(SyncStatusType status) {
        // SyncStatusType does not override toString, so this stores the constant name that valueOf
        // expects back. A null status throws NullPointerException.
        setEnumValue(status.toString());
    }

    public SyncStatusType getStatus() {
        SyncStatusType result;
        try {
            // valueOf is exact and case-sensitive: "Error" parses, but "ERROR" or null throw and
            // end up as Complete.
            result = SyncStatusType.valueOf(getEnumValue());
        } catch (Exception e) {
            e.printStackTrace();
            // Missing or unknown values fall back to Complete
            result = SyncStatusType.Complete;
        }
        return result;
    }

    /**
     * 
     * @return
     *     The StatusMessage
     */
    public String getStatusMessage() {
        return StatusMessage;
    }

    /**
     * 
     * @param StatusMessage
     *     The StatusMessage
     */
    public void setStatusMessage(String StatusMessage) {
        this.StatusMessage = StatusMessage;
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
        this.Id = Id;
    }

    /**
     * 
     * @return
     *     The NumItemsDownloaded
     */
    public int getNumItemsDownloaded() {
        return NumItemsDownloaded;
    }

    /**
     * 
     * @param NumItemsDownloaded
     *     The NumItemsDownloaded
     */
    public void setNumItemsDownloaded(int NumItemsDownloaded) {
        this.NumItemsDownloaded = NumItemsDownloaded;
    }

    /**
     * 
     * @return
     *     The NumItemsToDownload
     */
    public int getNumItemsToDownload() {
        return NumItemsToDownload;
    }

    /**
     * 
     * @param NumItemsToDownload
     *     The NumItemsToDownload
     */
    public void setNumItemsToDownload(int NumItemsToDownload) {
        this.NumItemsToDownload = NumItemsToDownload;
    }

}
