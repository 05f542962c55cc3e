package com.eldatec.smart.smart.data.remote.retrofit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app version and platform the device reports, under the keys the server's AppVersion uses.
 */
public class CurrentAppVersion {

    @Expose
    @SerializedName("Version")
    private String Version;
    @Expose
    @SerializedName("Platform")
    private String Platform;

    public void setVersion(String version) {
        Version = version;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }
}
