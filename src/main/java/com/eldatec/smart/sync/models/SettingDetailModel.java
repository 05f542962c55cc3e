/*
 * Holds one set of sync session and configuration data as a Realm object that Gson can fill from
 * JSON. Fields marked @Expose with @SerializedName map to JSON keys of the same name. Token,
 * TokenValid, Message, Username, Password, ApiUrl, SoapUrl and LastSyncDate carry no Gson
 * annotations, so they are meant to be set through their setters. The constructor fixes the
 * primary key at 1, so every instance made this way maps to the same single Realm row. Most
 * getters return the stored value as is; isAuthenticated and getLastSyncDate behave differently,
 * as noted below.
 */
package com.eldatec.smart.sync.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SettingDetailModel extends RealmObject {

    @PrimaryKey
    private int Id;

    /**
     * The list and object fields below are Realm relations, so their elements are stored as
     * separate Realm objects linked from this row.
     */
    @SerializedName("Aliases")
    @Expose
    private RealmList<Alias> Aliases;
    @SerializedName("AppVersion")
    @Expose
    private AppVersion AppVersion;
    @SerializedName("ImpersonableUsers")
    @Expose
    private RealmList<ImpersonableUsers> ImpersonableUsers;
    @SerializedName("Settings")
    @Expose
    private RealmList<Setting> Settings;
    private String Token;
    private String TokenValid;
    /**
     * A boxed Boolean, so it stays null until JSON or setAuthenticated supplies a value.
     */
    @SerializedName("Authenticated")
    @Expose
    private Boolean Authenticated;
    @SerializedName("AuthenticationStatus")
    @Expose
    private String AuthenticationStatus;
    /**
     * Message, Username and Password have no Gson annotations and are filled only through their
     * setters when exposure is required.
     */
    private String Message;
    private String Username;
    private String Password;
    @SerializedName("UserId")
    @Expose
    private long UserId;
    @SerializedName("CompanyId")
    @Expose
    private long CompanyId;
    @SerializedName("DeviceIdentifier")
    @Expose
    private String DeviceIdentifier;
    /**
     * A primitive, so it reads false when the JSON omits LockDevice.
     */
    @SerializedName("LockDevice")
    @Expose
    private boolean LockDevice;
    /**
     * ApiUrl and SoapUrl are not mapped from JSON by key and stay null until their setters run.
     */
    private String ApiUrl;
    private String SoapUrl;
    @SerializedName("DatabaseName")
    @Expose
    private String DatabaseName;
    /**
     * Kept as the raw String from the JSON and never parsed in this class.
     */
    @SerializedName("SyncDateAsMoney")
    @Expose
    private String SyncDateAsMoney;
    /**
     * Stays 0 when the JSON has no SyncTimeInMinutes key, because Gson leaves the default in
     * place.
     */
    @SerializedName("SyncTimeInMinutes")
    @Expose
    private int SyncTimeInMinutes;
    @SerializedName("TransactionGuid")
    @Expose
    private String TransactionGuid;
    /**
     * Not mapped from JSON; getLastSyncDate turns a null here into an empty string.
     */
    private String LastSyncDate;
    @SerializedName("CompanyName")
    @Expose
    private String CompanyName;
    @SerializedName("BlobStorageToken")
    @Expose
    private String BlobStorageToken;
    @SerializedName("BlobStorageUrl")
    @Expose
    private String BlobStorageUrl;
    @SerializedName("BlobStorageAccount")
    @Expose
    private String BlobStorageAccount;
    /**
     * A boxed Integer, so a missing key gives null, which can be told apart from 0.
     */
    @SerializedName("PasswordExpired")
    @Expose
    private Integer PasswordExpired;

    @SerializedName("SyncDate")
    @Expose
    private String SyncDate;


    /**
     * No args constructor for use in serialization
     *
     */
    public SettingDetailModel() {
        // Every instance, including one Gson builds through this no-argument constructor, starts
        // with primary key 1.
        this.Id = 1 ;
    }

    /**
     *
     * @return
     * The Aliases
     */
    public RealmList<Alias> getAliases() {
        return Aliases;
    }

    /**
     *
     * @param Aliases
     * The Aliases
     */
    public void setAliases(RealmList<Alias>  Aliases) {
        this.Aliases = Aliases;
    }

    /**
     *
     * @return
     * The AppVersion
     */
    public AppVersion getAppVersion() {
        return AppVersion;
    }

    /**
     *
     * @param AppVersion
     * The AppVersion
     */
    public void setAppVersion(AppVersion AppVersion) {
        this.AppVersion = AppVersion;
    }

    /**
     *
     * @return
     * The ImpersonableUsers
     */
    public RealmList<ImpersonableUsers> getImpersonableUsers() {
        return ImpersonableUsers;
    }

    /**
     *
     * @param ImpersonableUsers
     * The ImpersonableUsers
     */
    public void setImpersonableUsers(RealmList<ImpersonableUsers>  ImpersonableUsers) {
        this.ImpersonableUsers = ImpersonableUsers;
    }

    /**
     *
     * @return
     * The Settings
     */
    public RealmList<Setting> getSettings() {
        return Settings;
    }

    /**
     *
     * @param Settings
     * The Settings
     */
    public void setSettings(RealmList<Setting> Settings) {
        this.Settings = Settings;
    }

    /**
     *
     * @return
     * The Token
     */
    public String getToken() {
        return Token;
    }

    /**
     *
     * @param Token
     * The Token
     */
    public void setToken(String Token) {
        this.Token = Token;
    }

    /**
     *
     * @return
     * The TokenValid
     */
    public String getTokenValid() {
        return TokenValid;
    }

    /**
     *
     * @param TokenValid
     * The TokenValid
     */
    public void setTokenValid(String TokenValid) {
        this.TokenValid = TokenValid;
    }

    /**
     *
     * @return
     * The Authenticated
     */
    public boolean isAuthenticated() {
        // Unboxes the Boolean field, so Authenticated must have been set by JSON or by
        // setAuthenticated before this is called.
        return Authenticated;
    }

    /**
     *
     * @param Authenticated
     * The Authenticated
     */
    public void setAuthenticated(boolean Authenticated) {
        // The primitive argument is autoboxed, so after this call the field is not null and
        // isAuthenticated can unbox it.
        this.Authenticated = Authenticated;
    }

    /**
     *
     * @return
     * The AuthenticationStatus
     */
    public String getAuthenticationStatus() {
        return AuthenticationStatus;
    }

    /**
     *
     * @param AuthenticationStatus
     * The AuthenticationStatus
     */
    public void setAuthenticationStatus(String AuthenticationStatus) {
        this.AuthenticationStatus = AuthenticationStatus;
    }

    /**
     *
     * @return
     * The Message
     */
    public String getMessage() {
        return Message;
    }

    /**
     *
     * @param Message
     * The Message
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     *
     * @return
     * The Username
     */
    public String getUsername() {
        return Username;
    }

    /**
     *
     * @param Username
     * The Username
     */
    public void setUsername(String Username) {
        this.Username = Username;
    }

    /**
     *
     * @return
     * The Password
     */
    public String getPassword() {
        return Password;
    }

    /**
     *
     * @param Password
     * The Password
     */
    public void setPassword(String Password) {
        this.Password = Password;
    }

    /**
     *
     * @return
     * The UserId
     */
    public long getUserId() {
        return UserId;
    }

    /**
     *
     * @param UserId
     * The UserId
     */
    public void setUserId(long UserId) {
        this.UserId = UserId;
    }

    /**
     *
     * @return
     * The CompanyId
     */
    public long getCompanyId() {
        return CompanyId;
    }

    /**
     *
     * @param CompanyId
     * The CompanyId
     */
    public void setCompanyId(long CompanyId) {
        this.CompanyId = CompanyId;
    }

    /**
     *
     * @return
     * The DeviceIdentifier
     */
    public String getDeviceIdentifier() {
        return DeviceIdentifier;
    }

    /**
     *
     * @param DeviceIdentifier
     * The DeviceIdentifier
     */
    public void setDeviceIdentifier(String DeviceIdentifier) {
        this.DeviceIdentifier = DeviceIdentifier;
    }

    /**
     *
     * @return
     * The LockDevice
     */
    public boolean isLockDevice() {
        // Returns false for an instance whose JSON had no LockDevice key.
        return LockDevice;
    }

    /**
     *
     * @param LockDevice
     * The LockDevice
     */
    public void setLockDevice(boolean LockDevice) {
        this.LockDevice = LockDevice;
    }

    /**
     * Can return null, because nothing gives ApiUrl a default; callers must check it.
     */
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

    /**
     * Returns the String exactly as it was received, with no conversion to a date or a number.
     */
    public String getSyncDateAsMoney() {
        return SyncDateAsMoney;
    }

    public void setSyncDateAsMoney(String syncDateAsMoney) {
        SyncDateAsMoney = syncDateAsMoney;
    }

    /**
     * Returns 0 when the value was never set, so a caller that uses it as an interval should treat
     * 0 as unset.
     */
    public int getSyncTimeInMinutes() {
        return SyncTimeInMinutes;
    }

    public void setSyncTimeInMinutes(int syncTimeInMinutes) {
        SyncTimeInMinutes = syncTimeInMinutes;
    }

    public String getTransactionGuid() {
        return TransactionGuid;
    }

    public void setTransactionGuid(String TransactionGuid) {
        this.TransactionGuid = TransactionGuid;
    }

    /**
     * Gives callers a non-null result. For example, a new instance returns "", and after
     * setLastSyncDate("x") it returns "x".
     */
    public String getLastSyncDate() {

        // A null check only; an empty string that was stored is returned unchanged by the last
        // line.
        if (LastSyncDate == null){

            return "";
        }
        return LastSyncDate;
    }

    /**
     * Stores null as given; only the getter turns it into an empty string.
     */
    public void setLastSyncDate(String lastSyncDate) {
        LastSyncDate = lastSyncDate;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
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




}
