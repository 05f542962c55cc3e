/*
 * Realm-stored record of the sign-in response that Gson fills from JSON, with each @SerializedName
 * giving the JSON key. Fields marked @Expose are read from the response; the unmarked ones
 * (TokenValid, Password, SyncDateAsMoney, LastSyncDate, LastSettingModifiedDate,
 * LastServerSettingModifiedDate, LastLoginDate) are skipped when Gson is built with
 * excludeFieldsWithoutExposeAnnotation, so the app sets them locally. Each new instance carries
 * primary key 1, so every instance built the same way maps to one row unless setId changes it.
 * Writing the last sync date also stamps the last login date.
 */
package com.eldatec.smart.sync.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldatec.smart.smart.utils.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AuthDetailModel extends RealmObject {
    /**
     * 1, as the constructor sets it: the session in use. While another user is impersonated the
     * signed-in user's own session is kept beside it as Authenticator.OWN_SESSION_ID.
     */
    @PrimaryKey
    private int Id;
    @Expose
    @SerializedName("Token")
    private String Token;
    /**
     * Not exposed to Gson, so it is filled only through its setter.
     */
    private String TokenValid;
    @Expose
    @SerializedName("Authenticated")
    private boolean Authenticated;
    @Expose
    @SerializedName("AuthenticationStatus")
    private String AuthenticationStatus;
    @Expose
    @SerializedName("Message")
    private String Message;

    @Expose
    @SerializedName("StatusCode")
    private String StatusCode;
    @Expose
    @SerializedName("StatusMessage")
    private String StatusMessage;


    /**
     * Boxed Integer rather than int, so it stays null when the JSON omits the key. It has a getter
     * but no setter, so only deserialization or Realm fills it.
     */
    @Expose
    @SerializedName("PasswordExpired")
    private Integer passwordExpired;


    /**
     * Not exposed, so Gson leaves it untouched; only setPassword writes it.
     */
    private String Password;
    @Expose
    @SerializedName("UserId")
    private long UserId;
    @Expose
    @SerializedName("CompanyId")
    private long CompanyId;
    @Expose
    @SerializedName("ApiUrl")
    private String ApiUrl;
    @Expose
    @SerializedName("SoapUrl")
    private String SoapUrl;
    @Expose
    @SerializedName("DatabaseName")
    private String DatabaseName;
    /**
     * Not exposed: the three local date strings below are kept by the app beside the server data.
     */
    private String SyncDateAsMoney;
    @Expose
    @SerializedName("SyncTimeInMinutes")
    private int SyncTimeInMinutes;
    @Expose
    @SerializedName("TransactionGuid")
    private String TransactionGuid;
    private String LastSyncDate;
    private String LastSettingModifiedDate;
    private String LastServerSettingModifiedDate;

    @Expose
    @SerializedName("BlobStorageToken")
    private String BlobStorageToken;
    @Expose
    @SerializedName("BlobStorageUrl")
    private String BlobStorageUrl;
    @Expose
    @SerializedName("BlobStorageAccount")
    private String BlobStorageAccount;

    /**
     * Written as a side effect of setLastSyncDate as well as through its own setter.
     */
    private String LastLoginDate;

    @Expose
    @SerializedName("DisplayName")
    private String DisplayName;
    @Expose
    @SerializedName("DisplayUrl")
    private String DisplayUrl;
    /**
     * A primitive int, so it reads 0 when the response leaves it out.
     */
    @Expose
    @SerializedName("LockUser")
    private int LockUser;

    /**
     * Realm needs a public no-argument constructor. Fixing Id here keeps every new instance on the
     * same primary key.
     */
    public AuthDetailModel() {
        Id = 1;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getTokenValid() {
        return TokenValid;
    }

    public void setTokenValid(String tokenValid) {
        TokenValid = tokenValid;
    }

    public boolean isAuthenticated() {
        return Authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        Authenticated = authenticated;
    }

    public String getAuthenticationStatus() {
        return AuthenticationStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        AuthenticationStatus = authenticationStatus;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public long getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(long companyId) {
        CompanyId = companyId;
    }

    public String getApiUrl() {
        return ApiUrl;
    }

    public void setApiUrl(String apiUrl) {
        ApiUrl = apiUrl;
    }

    public String getSoapUrl() {
        return SoapUrl;
    }

    public void setSoapUrl(String soapUrl) {
        SoapUrl = soapUrl;
    }

    public String getDatabaseName() {
        return DatabaseName;
    }

    public void setDatabaseName(String databaseName) {
        DatabaseName = databaseName;
    }

    public String getSyncDateAsMoney() {
        return SyncDateAsMoney;
    }

    public void setSyncDateAsMoney(String syncDateAsMoney) {
        SyncDateAsMoney = syncDateAsMoney;
    }

    public int getSyncTimeInMinutes() {
        return SyncTimeInMinutes;
    }

    public void setSyncTimeInMinutes(int syncTimeInMinutes) {
        SyncTimeInMinutes = syncTimeInMinutes;
    }

    public String getTransactionGuid() {
        return TransactionGuid;
    }

    public void setTransactionGuid(String transactionGuid) {
        TransactionGuid = transactionGuid;
    }

    /**
     * Returns "" rather than null, so callers can compare or concatenate the value without a null
     * check. The other getters can return null.
     */
    public String getLastSyncDate() {
        if (LastSyncDate == null)
            return "";
        else
            return LastSyncDate;
    }

    public void setLastSyncDate(String lastSyncDate) {
        LastSyncDate = lastSyncDate;
        // Each sync-date write also sets LastLoginDate to the current date from DateUtils. A
        // setLastLoginDate call made before this one is therefore overwritten, so call order
        // matters.
        setLastLoginDate(DateUtils.getCurrentDate());
    }

    public String getLastSettingModifiedDate() {
        return LastSettingModifiedDate;
    }

    public void setLastSettingModifiedDate(String lastSettingModifiedDate) {
        LastSettingModifiedDate = lastSettingModifiedDate;
    }

    public String getLastServerSettingModifiedDate() {
        return LastServerSettingModifiedDate;
    }

    public void setLastServerSettingModifiedDate(String lastServerSettingModifiedDate) {
        LastServerSettingModifiedDate = lastServerSettingModifiedDate;
    }

    public String getBlobStorageToken() {
        return BlobStorageToken;
    }

    public void setBlobStorageToken(String blobStorageToken) {
        BlobStorageToken = blobStorageToken;
    }

    public String getBlobStorageUrl() {
        return BlobStorageUrl;
    }

    public void setBlobStorageUrl(String blobStorageUrl) {
        BlobStorageUrl = blobStorageUrl;
    }

    public String getBlobStorageAccount() {
        return BlobStorageAccount;
    }

    public void setBlobStorageAccount(String blobStorageAccount) {
        BlobStorageAccount = blobStorageAccount;
    }

    public String getLastLoginDate() {
        return LastLoginDate;
    }

    public void setLastLoginDate(String lastLoginDate) {
        LastLoginDate = lastLoginDate;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setDisplayUrl(String displayUrl) {
        DisplayUrl = displayUrl;
    }

    public String getDisplayUrl() {
        return DisplayUrl;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        StatusMessage = statusMessage;
    }

    public int getLockUser() {
        return LockUser;
    }

    public void setLockUser(int lockUser) {
        LockUser = lockUser;
    }

    /**
     * May return null, for example when the response had no PasswordExpired key. Unboxing that
     * into an int throws a NullPointerException.
     */
    public Integer getPasswordExpired() {
        return passwordExpired;
    }
}
