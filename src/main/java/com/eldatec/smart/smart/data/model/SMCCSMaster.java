package com.eldatec.smart.smart.data.model;

/**
 * One CCSMaster history row for a store, as read by PlexiceDBHelper.
 */
public class SMCCSMaster {
    private String userID;
    private String storecode;
    private String date;
    private String display;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDisplay(String display) {
        this.display = display;
    }
}
