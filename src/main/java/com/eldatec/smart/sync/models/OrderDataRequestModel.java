/*
 * Holds one sales row whose fields are filled only through setters, since the class has no
 * getters. Gson then turns the whole object into the request body, so every field name is also a
 * JSON key the server reads. Renaming, adding or removing a field therefore changes the request
 * itself.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmObject;

/**
 * One sales row sent to ir/orderreturn. Gson writes the fields under their own names, which are the
 * keys the server reads. There is no primary key: rows are only built, sent and dropped.
 */
public class OrderDataRequestModel extends RealmObject {
    /**
     * The int and double fields (projectID, userID, basepackcode, mRP, qty) can never be null, so
     * any that no setter touched is sent as 0.
     */
    private int projectID;
    private int userID;
    /**
     * A String that is never set stays null, and with Gson's default settings a null field is left
     * out of the JSON rather than sent as null.
     */
    private String storecode;
    /**
     * date, bill_Date and sync_Date are plain text, so nothing here parses or checks their format;
     * the server gets exactly what the caller passed.
     */
    private String date;
    private String bill_Date;
    private String ticket_No;
    private String sales_Type;
    private String sr;
    /**
     * sr and maxSr are Strings, not numbers, so nothing here compares them or checks that sr stays
     * within maxSr.
     */
    private String maxSr;
    private int basepackcode;
    private String pKD;
    private double mRP;
    private int qty;
    /**
     * attr1 to attr20 are twenty optional text slots, each with its own setter and its own key;
     * slots a caller does not fill stay null and are dropped from the JSON.
     */
    private String attr1;
    private String attr2;
    private String attr3;
    private String attr4;
    private String attr5;
    private String attr6;
    private String attr7;
    private String attr8;
    private String attr9;
    private String attr10;
    private String attr11;
    private String attr12;
    private String attr13;
    private String attr14;
    private String attr15;
    private String attr16;
    private String attr17;
    private String attr18;
    private String attr19;
    private String attr20;
    private String sync_Date;
    private String status;
    private String batchId;

    public void setProjectID(int projectID) {
        this.projectID = projectID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setBill_Date(String bill_Date) {
        this.bill_Date = bill_Date;
    }

    public void setTicket_No(String ticket_No) {
        this.ticket_No = ticket_No;
    }

    public void setSales_Type(String sales_Type) {
        this.sales_Type = sales_Type;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public void setMaxSr(String maxSr) {
        this.maxSr = maxSr;
    }

    public void setBasepackcode(int basepackcode) {
        this.basepackcode = basepackcode;
    }

    /**
     * The setter names keep the lower-case first letter of the fields pKD and mRP, so the keys
     * sent stay pKD and mRP.
     */
    public void setpKD(String pKD) {
        this.pKD = pKD;
    }

    public void setmRP(double mRP) {
        this.mRP = mRP;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public void setAttr2(String attr2) {
        this.attr2 = attr2;
    }

    public void setAttr3(String attr3) {
        this.attr3 = attr3;
    }

    public void setAttr4(String attr4) {
        this.attr4 = attr4;
    }

    public void setAttr5(String attr5) {
        this.attr5 = attr5;
    }

    public void setAttr6(String attr6) {
        this.attr6 = attr6;
    }

    public void setAttr7(String attr7) {
        this.attr7 = attr7;
    }

    public void setAttr8(String attr8) {
        this.attr8 = attr8;
    }

    public void setAttr9(String attr9) {
        this.attr9 = attr9;
    }

    public void setAttr10(String attr10) {
        this.attr10 = attr10;
    }

    public void setAttr11(String attr11) {
        this.attr11 = attr11;
    }

    public void setAttr12(String attr12) {
        this.attr12 = attr12;
    }

    public void setAttr13(String attr13) {
        this.attr13 = attr13;
    }

    public void setAttr14(String attr14) {
        this.attr14 = attr14;
    }

    public void setAttr15(String attr15) {
        this.attr15 = attr15;
    }

    public void setAttr16(String attr16) {
        this.attr16 = attr16;
    }

    public void setAttr17(String attr17) {
        this.attr17 = attr17;
    }

    public void setAttr18(String attr18) {
        this.attr18 = attr18;
    }

    public void setAttr19(String attr19) {
        this.attr19 = attr19;
    }

    public void setAttr20(String attr20) {
        this.attr20 = attr20;
    }

    public void setSync_Date(String sync_Date) {
        this.sync_Date = sync_Date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }
}
