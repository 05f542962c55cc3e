/*
 * Realm-stored record keyed by the integer FID that pairs it with a method name and one extra
 * string, attr1, through plain getters and setters; Realm needs the empty constructor.
 */
package com.eldatec.smart.smart.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SMDataListMetaData extends RealmObject {
    @PrimaryKey
    private int FID;
    private String FMETHODNAME;
    private String attr1;

    public int getFID() {
        return FID;
    }

    public void setFID(int FID) {
        this.FID = FID;
    }

    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public SMDataListMetaData(){

    }

    public String getFMETHODNAME() {
        return FMETHODNAME;
    }

    public void setFMETHODNAME(String FMETHODNAME) {
        this.FMETHODNAME = FMETHODNAME;
    }


}
