/*
 * Holds one rejection record as public string fields for the store, times, location, sync markers
 * and a reason, plus two private flags, isStarted and isButtonEnabled, which start false and are
 * reached only through their getter and setter pairs.
 */
package com.eldatec.smart.smart.data.model;

public class SMRejectionMaster {

    public String responseDate;
    public String projectId;
    public String userId;
    public String storeCode;
    public String type;
    public String start;
    public String end;
    public String sync;
    public String assigned;
    public String completed;
    public String storename;

    public String latitude;
    public String longitude;
    public String gpsType;

    /**
     * The boolean getters are named isStarted and isButtonEnabled, matching the fields.
     */
    private boolean isStarted = false;
    private boolean isButtonEnabled = false;

    public String reason;

    public String counterStart;
    public String counterEnd;

    public String syncStart;
    public String syncEnd;

    public boolean isStarted() {
        return isStarted;
    }

    public void setStarted(boolean started) {
        isStarted = started;
    }

    public boolean isButtonEnabled() {
        return isButtonEnabled;
    }

    public void setButtonEnabled(boolean buttonEnabled) {
        isButtonEnabled = buttonEnabled;
    }
}
