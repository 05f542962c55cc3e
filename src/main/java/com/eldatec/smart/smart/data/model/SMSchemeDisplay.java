/*
 * Realm model for one scheme row whose five string fields Gson fills from JSON keys containing
 * spaces, such as "Scheme Name", through their SerializedName annotations. The realmGet$ and
 * realmSet$ methods implement the Realm proxy interface by reading and writing the fields
 * directly.
 */
package com.eldatec.smart.smart.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxyInterface;

/**
 * Model class for scheme details
 */
public class SMSchemeDisplay extends RealmObject implements com_eldatec_smart_smart_data_model_SMSchemeDisplayRealmProxyInterface {

    /**
     * Gson matches this exact key, including its space and capital letters, so renaming the field
     * leaves the JSON key unchanged.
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

    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { name = value; }
    public String realmGet$description() { return description; }
    public void realmSet$description(String value) { description = value; }
    public String realmGet$achievement() { return achievement; }
    public void realmSet$achievement(String value) { achievement = value; }
    public String realmGet$target() { return target; }
    public void realmSet$target(String value) { target = value; }
    public String realmGet$payout() { return payout; }
    public void realmSet$payout(String value) { payout = value; }
}
