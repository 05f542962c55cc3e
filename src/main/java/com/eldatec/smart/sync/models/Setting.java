/*
 * Maps one named setting, with its value, type and update time, between JSON through Gson and
 * storage in Realm.
 */
package com.eldatec.smart.sync.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Setting extends RealmObject {
    @SerializedName("SettingId")
    @Expose

    private Integer SettingId;

    @SerializedName("SettingName")
    @Expose

    private String SettingName;

    @SerializedName("SettingValue")
    @Expose

    private String SettingValue;

    @SerializedName("SettingType")
    @Expose

    private String SettingType;

    @SerializedName("UpdatedDateTime")
    @Expose

    private String UpdatedDateTime;

    /**
     * Unboxes the nullable Integer field, so this throws NullPointerException before any id is
     * set, or after reading JSON that lacks SettingId.
     */
    public int getSettingId() {
        return SettingId;
    }

    public void setSettingId(int settingId) {
        SettingId = settingId;
    }

    public String getSettingName() {
        return SettingName;
    }

    public void setSettingName(String settingName) {
        SettingName = settingName;
    }

    public String getSettingValue() {
        return SettingValue;
    }

    public void setSettingValue(String settingValue) {
        SettingValue = settingValue;
    }

    public String getSettingType() {
        return SettingType;
    }

    public void setSettingType(String settingType) {
        SettingType = settingType;
    }

    public String getUpdatedDateTime() {
        return UpdatedDateTime;
    }

    public void setUpdatedDateTime(String updatedDateTime) {
        UpdatedDateTime = updatedDateTime;
    }
}
