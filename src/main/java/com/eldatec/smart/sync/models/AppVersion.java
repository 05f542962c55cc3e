/*
 * Describes an app version entry as a Realm object that Gson can also map to and from JSON. It
 * holds the version, its date, download link and active flag, plus the platform and upgrade
 * status. The annotated fields use the serialized names shown, and the getters for the upgrade
 * fields unbox wrapper values into primitives.
 */
package com.eldatec.smart.sync.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AppVersion extends RealmObject{

    @Expose
    @SerializedName("AppVersionId")
    private String AppVersionId;

    String Version;
    String DateTime;
    String DownloadUrl;
    boolean Active;

    @Expose
    @SerializedName("Platform")
    private String Platform;
    /**
     * Wrapper types let these values stay null when absent, unlike the primitive Active.
     */
    @Expose
    @SerializedName("UpgradeAvailable")
    private Boolean UpgradeAvailable;
    @Expose
    @SerializedName("UpgradeRequired")
    private Boolean UpgradeRequired;
    @Expose
    @SerializedName("UpgradeDaysRemaining")
    private Integer UpgradeDaysRemaining;


    public String getAppVersionId() {
        return AppVersionId;
    }

    public void setAppVersionId(String appVersionId) {
        AppVersionId = appVersionId;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
    }

    public boolean getActive() {
        return Active;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    /**
     * Auto-unboxing throws NullPointerException if UpgradeAvailable was never set, and the same
     * holds for the two getters below.
     */
    public boolean getUpgradeAvailable() {
        return UpgradeAvailable;
    }

    public void setUpgradeAvailable(boolean upgradeAvailable) {
        UpgradeAvailable = upgradeAvailable;
    }

    public boolean getUpgradeRequired() {
        return UpgradeRequired;
    }

    public void setUpgradeRequired(boolean upgradeRequired) {
        UpgradeRequired = upgradeRequired;
    }

    public int getUpgradeDaysRemaining() {
        return UpgradeDaysRemaining;
    }

    public void setUpgradeDaysRemaining(int upgradeDaysRemaining) {
        UpgradeDaysRemaining = upgradeDaysRemaining;
    }
}
