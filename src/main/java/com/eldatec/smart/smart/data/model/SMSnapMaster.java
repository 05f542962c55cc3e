/*
 * Holds one snap record as public string fields and fills them from the current row of a database
 * cursor. Every value, including coordinates, response date and the sync and status flags, is kept
 * as text, so parsing and comparison are left to callers. Fields whose columns the query did not
 * select stay null.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;

public class SMSnapMaster {
    public String projectid;
    public String snap;
    public String storecode;
    public String userid;
    public String title;
    public String task1;
    public String task2;
    public String activitycode;
    public String qid;
    public String responsedate;
    public String ticketno;
    public String imagename;
    public String latitude;
    public String longitude;
    public String gpstype;
    public String status;
    public String sync;
    public String topsync;
    public String blobsync;
    public String responsetype;

    /**
     * Leaves all fields null for callers that set them directly.
     */
    public SMSnapMaster() {

    }

    /**
     * Reads the row the cursor already points at. The cursor is neither moved nor closed here, so
     * positioning and closing stay with the caller. A null cursor gives an all-null object.
     */
    public SMSnapMaster(Cursor cursor) {

        if (cursor != null) {
            // Each column is looked up by name and copied only when getColumnIndex does not return
            // -1 for it.
            if (cursor.getColumnIndex("projectid") != -1) {
                this.projectid = cursor.getString(cursor.getColumnIndex("projectid"));
            }
            if (cursor.getColumnIndex("storecode") != -1) {
                this.storecode = cursor.getString(cursor.getColumnIndex("storecode"));
            }
            if (cursor.getColumnIndex("userid") != -1) {
                this.userid = cursor.getString(cursor.getColumnIndex("userid"));
            }
            if (cursor.getColumnIndex("title") != -1) {
                this.title = cursor.getString(cursor.getColumnIndex("title"));
            }
            if (cursor.getColumnIndex("task1") != -1) {
                this.task1 = cursor.getString(cursor.getColumnIndex("task1"));
            }
            if (cursor.getColumnIndex("task2") != -1) {
                this.task2 = cursor.getString(cursor.getColumnIndex("task2"));
            }
            if (cursor.getColumnIndex("activitycode") != -1) {
                this.activitycode = cursor.getString(cursor.getColumnIndex("activitycode"));
            }
            if (cursor.getColumnIndex("qid") != -1) {
                this.qid = cursor.getString(cursor.getColumnIndex("qid"));
            }
            if (cursor.getColumnIndex("responsedate") != -1) {
                this.responsedate = cursor.getString(cursor.getColumnIndex("responsedate"));
            }
            if (cursor.getColumnIndex("ticketno") != -1) {
                this.ticketno = cursor.getString(cursor.getColumnIndex("ticketno"));
            }
            if (cursor.getColumnIndex("imagename") != -1) {
                this.imagename = cursor.getString(cursor.getColumnIndex("imagename"));
            }
            // Latitude and longitude are kept as the stored strings, so a missing or malformed
            // coordinate is not detected here.
            if (cursor.getColumnIndex("latitude") != -1) {
                this.latitude = cursor.getString(cursor.getColumnIndex("latitude"));
            }
            if (cursor.getColumnIndex("longitude") != -1) {
                this.longitude = cursor.getString(cursor.getColumnIndex("longitude"));
            }
            if (cursor.getColumnIndex("gpstype") != -1) {
                this.gpstype = cursor.getString(cursor.getColumnIndex("gpstype"));
            }
            // sync, topsync and blobsync are three separate text columns, each copied as is;
            // nothing here interprets their values.
            if (cursor.getColumnIndex("sync") != -1) {
                this.sync = cursor.getString(cursor.getColumnIndex("sync"));
            }
            if (cursor.getColumnIndex("topsync") != -1) {
                this.topsync = cursor.getString(cursor.getColumnIndex("topsync"));
            }
            if (cursor.getColumnIndex("blobsync") != -1) {
                this.blobsync = cursor.getString(cursor.getColumnIndex("blobsync"));
            }
            if (cursor.getColumnIndex("status") != -1) {
                this.status = cursor.getString(cursor.getColumnIndex("status"));
            }
            // responsetype is the last column read; like the others it is optional in the result.
            if (cursor.getColumnIndex("responsetype") != -1) {
                this.responsetype = cursor.getString(cursor.getColumnIndex("responsetype"));
            }
        }
    }
}
