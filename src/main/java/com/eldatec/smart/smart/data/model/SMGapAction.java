/*
 * A Realm-stored gap entry with quantity, reason and action text, plus a selection flag. Gson maps
 * the three text fields from the JSON keys "QTY", "Reason" and "Action". isSelected has no
 * SerializedName, so Gson uses the field name itself. Each realmGet$/realmSet$ pair reads or
 * writes its backing field directly.
 */
package com.eldatec.smart.smart.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_eldatec_smart_smart_data_model_SMGapActionRealmProxyInterface;

public class SMGapAction extends RealmObject implements com_eldatec_smart_smart_data_model_SMGapActionRealmProxyInterface {

    @SerializedName("QTY")
    public String gapQty;
    @SerializedName("Reason")
    public String reason;
    @SerializedName("Action")
    public String action;
    public boolean isSelected;
    /**
     * Explicitly starts every new instance unselected, matching the Java default for the boolean.
     */
    public SMGapAction(){
        isSelected = false;
    }

    public String realmGet$reason() { return reason; }
    public void realmSet$reason(String value) { reason = value; }
    public String realmGet$action() { return action; }
    public void realmSet$action(String value) { action = value; }
    public String realmGet$gapQty() { return gapQty; }
    public void realmSet$gapQty(String value) { gapQty = value; }
    public boolean realmGet$isSelected() { return isSelected; }
    public void realmSet$isSelected(boolean value) { isSelected = value; }
}
