package com.eldatec.smart.smart.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SMGapAction extends RealmObject {

    @SerializedName("QTY")
    public String gapQty;
    @SerializedName("Reason")
    public String reason;
    @SerializedName("Action")
    public String action;
    public boolean isSelected;
    /**
     * Realm needs this public no-argument constructor. New entries start unselected.
     */
    public SMGapAction(){
        isSelected = false;
    }
}
