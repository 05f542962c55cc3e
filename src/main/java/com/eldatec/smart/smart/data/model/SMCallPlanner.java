/*
 * Carries one planned store call: store identity and location, visit order and timing, planner
 * flags and display color. Fields are public and most accessors just pass values through. The
 * exceptions are the in, out and difference setters, which prepend a label stored on the object,
 * so the labels must be set before those setters run. Implementing Serializable lets instances be
 * written with Java serialization. Every field is a primitive or a String, which keeps that
 * working.
 */
package com.eldatec.smart.smart.data.model;

import java.io.Serializable;

/**
 * Any field added later must itself be serializable, or writing an instance will fail at runtime.
 */
public class SMCallPlanner implements Serializable {
    /**
     * Package-private and reached through getId and setId; it is separate from the public _id
     * field, and neither accessor touches _id.
     */
    int id;
    public int _id;
    /**
     * Defaults to 0, the same value as the BLUE constant below.
     */
    public int colorNum = 0;
    public String beat;
    public String status;
    public String storecode;
    public String storename;
    public String date;
    public double dist;
    public String route;
    public boolean isChecked = false;
    public String inTime;
    /**
     * Label prepended by setInTime; outDTime and diffDTime play the same role for setOutTime and
     * setTimeDifference.
     */
    public String inDTime = "In : ";
    public String outTime;
    public String outDTime = "Out : ";
    public String timeDifference;
    public String diffDTime = "Diff : ";
    public String latitude;
    public String longitude;
    public String visitOrder;
    public String callType;
    public String maxPacket;
    public String packet;
    public String comment;
    public String callTypeOrder;
    public String callDate;
    public String fuseraccountid;
    public String fupdatedDatetime;
    public String isCamera;
    public String isEnable;
    public String isViewTask;
    public String colorcode;
    public String avgTime;
    public String teamid;
    public String userid;
    public String offline;
    public String downloadCode = null;
    public String from_newstore;
    public String distributorCode;
    public String distributorName;
    public String assigneduserid;
    public String perfect;
    public String region;
    public String city;
    public String state;
    public String channel;
    public String enrollment;
    public String transaction_type;
    /**
     * Kept as text, not boolean, and defaults to the string "0".
     */
    public String isRemoved = "0";
    public String reason;
    public boolean isCounteractionOk = false;
    public boolean isHDependencyOk = false;
    public boolean isTaskDependencyOk = false;
    public boolean isCategoryDependencyOk = false;
    public boolean disableInPending = false;
    public boolean showCBInTodayCallCycle = false;
    public String storeType = "";
    /**
     * Starts at 20 unless setStoreTime changes it.
     */
    public int storeTime = 20;
    public String storeAddress;
    public String username;

    /**
     * Replaces the three default labels. The setters read a label when they run, so a label
     * changed afterwards does not alter times already stored. Passing null makes string
     * concatenation produce a literal "null" prefix.
     */
    public SMCallPlanner(String inDTime, String outDTime, String diffDTime) {
        this.inDTime = inDTime;
        this.outDTime = outDTime;
        this.diffDTime = diffDTime;
    }

    /**
     * Keeps the default labels "In : ", "Out : " and "Diff : ".
     */
    public SMCallPlanner() {

    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColorNum() {
        return this.colorNum;

    }

    public void setColorNum(int colorNum) {
        this.colorNum = colorNum;
    }

    public String getBeat() {
        return this.beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStorecode() {
        return this.storecode;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public String getStorename() {
        return this.storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRoute() {
        return this.route;
    }

    /**
     * String form is just the store name, which is null until set.
     */
    public String toString() {
        return storename;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getInTime() {
        return inTime;
    }

    /**
     * Stores label plus value, so with the default label setInTime("10:30") makes getInTime return
     * "In : 10:30". Feeding that result back into setInTime would add the prefix a second time,
     * and a null argument yields "In : null".
     */
    public void setInTime(String inTime) {
        this.inTime = inDTime + inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    /**
     * Same prefixing as setInTime, using outDTime, so setOutTime("11:15") gives "Out : 11:15".
     */
    public void setOutTime(String outTime) {
        this.outTime = outDTime + outTime;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getDownloadCode() {
        return downloadCode;
    }

    public void setDownloadCode(String downloadCode) {
        this.downloadCode = downloadCode;
    }

    public String getAvgTime() {
        return avgTime;
    }

    public void setAvgTime(String avgTime) {
        this.avgTime = avgTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIsCamera() {
        return isCamera;
    }

    public void setIsCamera(String isCamera) {
        this.isCamera = isCamera;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getCallDate() {
        return callDate;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getIsViewTask() {
        return isViewTask;
    }

    public void setIsViewTask(String isViewTask) {
        this.isViewTask = isViewTask;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    /**
     * Named values for colorNum; colorNum is a plain int, so nothing restricts it to these four
     * values.
     */
    public static final int BLUE = 0, YELLOW = 1, RED = 2, GREEN = 3;

    public boolean isDisableInPending() {
        return disableInPending;
    }

    public void setDisableInPending(boolean disableInPending) {
        this.disableInPending = disableInPending;
    }

    public boolean isShowCBInTodayCallCycle() {
        return showCBInTodayCallCycle;
    }

    public void setShowCBInTodayCallCycle(boolean showCBInTodayCallCycle) {
        this.showCBInTodayCallCycle = showCBInTodayCallCycle;
    }

    public String getCallTypeOrder() {
        return callTypeOrder;
    }

    public void setCallTypeOrder(String callTypeOrder) {
        this.callTypeOrder = callTypeOrder;
    }

    public String getTimeDifference() {
        return timeDifference;
    }

    public void setTimeDifference(String timeDifference) {
        // Prepends diffDTime, so with the default label an input of "45" is stored as "Diff : 45".
        // The getter returns the labelled text, which will not parse as a number.
        this.timeDifference = diffDTime + timeDifference;
    }

    public int getStoreTime() {
        return storeTime;
    }

    public void setStoreTime(int storeTime) {
        this.storeTime = storeTime;
    }

    public String getIsRemoved() {
        return isRemoved;
    }

    /**
     * Values are strings; the default is "0", and the setter accepts anything, including null.
     */
    public void setIsRemoved(String isRemoved) {
        this.isRemoved = isRemoved;
    }

}
