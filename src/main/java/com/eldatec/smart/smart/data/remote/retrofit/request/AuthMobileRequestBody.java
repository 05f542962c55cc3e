package com.eldatec.smart.smart.data.remote.retrofit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of accounts/authmobile and accounts/setting. The login call fills the credentials; the
 * settings call sends only the app version and relies on its Bearer token. Gson leaves null fields
 * out of the JSON.
 */
public class AuthMobileRequestBody {

    @Expose
    @SerializedName("Username")
    private String Username;
    @Expose
    @SerializedName("Password")
    private String Password;
    @Expose
    @SerializedName("CurrentAppVersion")
    private CurrentAppVersion CurrentAppVersion;

    public void setUsername(String username) {
        Username = username;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setCurrentAppVersion(CurrentAppVersion currentAppVersion) {
        CurrentAppVersion = currentAppVersion;
    }
}
