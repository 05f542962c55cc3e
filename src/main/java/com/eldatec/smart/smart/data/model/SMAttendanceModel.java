/*
 * Holds one attendance record as plain mutable fields: user, store, location, sync flags, a
 * photo's bytes and name, and a batch id. Fields are public, so callers can read them directly,
 * but the accessors normalize null: every String getter except getStorecode and getBatchid returns
 * an empty string instead of null, while getSnap returns the array as stored.
 */
package com.eldatec.smart.smart.data.model;

public class SMAttendanceModel {
    public String date;
    public String userid;
    public String name;
    public String loginid;
    public String storecode;
    public String attendance;
    public String latitude;
    public String longitude;
    public String sync;
    public String type;
    public String responsedate;
    public String gpsType;
    public String projectID;
    public String snapName;
    public String snapSync;
    /**
     * Raw photo bytes with no null substitute, so getSnap can return null and callers must check
     * before reading its length or writing it out.
     */
    public byte[] snap;
    public String batchid;

    /**
     * Leaves every field null; thanks to the getters most text fields still read as empty strings,
     * but storecode, batchid and snap come back null.
     */
    public SMAttendanceModel() {

    }

    /**
     * Returns an empty string rather than null so callers can concatenate or compare without a
     * null check; reading the public field directly skips this and can still give null.
     */
    public String getDate() {
        if (date == null)
            return "";
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserid() {
        if (userid == null)
            return "";
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        if (name == null)
            return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoginid() {
        if (loginid == null)
            return "";
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    /**
     * Unlike most getters here, returns the field unchanged, so an unset store code comes back as
     * null.
     */
    public String getStorecode() {
        return this.storecode;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public String getAttendance() {
        if (attendance == null)
            return "";
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public String getLatitude() {
        if (latitude == null)
            return "";
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        if (longitude == null)
            return "";
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSync() {
        if (sync == null)
            return "";
        return sync;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }

    public String getType() {
        if (type == null)
            return "";
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResponsedate() {
        if (responsedate == null)
            return "";
        return responsedate;
    }

    public void setResponsedate(String responsedate) {
        this.responsedate = responsedate;
    }

    /**
     * Returns the same array reference that was stored, so changes made by the caller show up in
     * this object.
     */
    public byte[] getSnap() {
        return this.snap;
    }

    public void setSnap(byte[] snap) {
        this.snap = snap;
    }

    public String getGpsType() {
        if (gpsType == null)
            return "";
        return gpsType;
    }

    public void setGpsType(String gpsType) {
        this.gpsType = gpsType;
    }

    public String getProjectID() {
        if (projectID == null)
            return "";
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public String getSnapName() {
        if (snapName == null)
            return "";
        return snapName;
    }

    public void setSnapName(String snapName) {
        this.snapName = snapName;
    }

    public String getSnapSync() {
        if (snapSync == null)
            return "";
        return snapSync;
    }

    public void setSnapSync(String snapSync) {
        this.snapSync = snapSync;
    }

    /**
     * Also returns null when unset, like getStorecode.
     */
    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }
}
