package com.eldatec.smart.smart.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Model class for scheme details
 */
public class SMSchemeDisplay extends RealmObject {

    /**
     * Gson reads the JSON key "Scheme Name", which contains a space, into this field. Renaming the
     * field keeps that mapping, but changing the annotation text breaks it.
     */
    @SerializedName("Scheme Name")
    public String name;

    @SerializedName("Scheme Description")
    public String description;

    @SerializedName("Target")
    public String target;

    @SerializedName("Achievement")
    public String achievement;

    @SerializedName("Payout")
    public String payout;

}
