/*
 * Holds one visitor entry of a store visit as plain text fields, even for the times, the
 * coordinates and the sync flag. Most fields are public and also have accessors, so callers may
 * use either. Only snap and sync are private, so they are reached only through their methods.
 * Nothing here checks or converts a value.
 */
package com.eldatec.smart.smart.data.model;

/**
 * One visitor entry of a store visit: who came, when they checked in and out, their photos and
 * the sync state of the row.
 */
public class SMVisitMaster {
    /**
     * The check-in and check-out photo names and times are separate fields from imagename and
     * time_stamp, and no method here links them.
     */
    public String inImageName;
    public String outImageName;
    public String inTime;
    public String outTime;
    public String imagename;
    public String userid;
    public String storecode;
    public String projectid;
    public String employee_id;
    public String employee_name;
    public String organization;
    public String time_stamp;
    /**
     * The coordinates are kept as strings, so any parsing or range check is up to whoever reads
     * them.
     */
    public String latitude;
    public String longitude;
    public String gpsType;
    public String remark;
    public String imageId;
    /**
     * setSnap stores the array it is given, not a copy, so later changes to that array show
     * through this object.
     */
    private byte[] snap;
    private String sync;

    public String getImagename() {
        return imagename;
    }

    public void setImagename(String imagename) {
        this.imagename = imagename;
    }

    /**
     * userid, projectid, latitude and longitude have setters but no getters; they are read through
     * their public fields.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStorecode() {
        return storecode;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSnap(byte[] snap) {
        this.snap = snap;
    }

    public String getSync() {
        return sync;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }
}
