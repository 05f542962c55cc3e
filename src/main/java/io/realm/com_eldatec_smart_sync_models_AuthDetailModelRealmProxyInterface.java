/*
 * Declares paired realmGet$ and realmSet$ accessors for an authentication detail record. The
 * fields are an int Id, long user and company ids, int counters, one boxed Integer, and String
 * fields for tokens, endpoint URLs, status text and dates. Each getter is matched by a setter of
 * the same type, so every field can be both read and written.
 */
package io.realm;

public interface com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface {
    public int realmGet$Id();
    public void realmSet$Id(int value);
    public String realmGet$Token();
    public void realmSet$Token(String value);
    /**
     * TokenValid is a String, not a boolean, so any validity check must compare or parse its text.
     */
    public String realmGet$TokenValid();
    public void realmSet$TokenValid(String value);
    public String realmGet$ApiUrl();
    public void realmSet$ApiUrl(String value);
    public String realmGet$BlobStorageUrl();
    public void realmSet$BlobStorageUrl(String value);
    public String realmGet$BlobStorageToken();
    public void realmSet$BlobStorageToken(String value);
    public String realmGet$BlobStorageAccount();
    public void realmSet$BlobStorageAccount(String value);
    public String realmGet$SoapUrl();
    public void realmSet$SoapUrl(String value);
    public String realmGet$Password();
    public void realmSet$Password(String value);
    public boolean realmGet$Authenticated();
    public void realmSet$Authenticated(boolean value);
    public String realmGet$StatusMessage();
    public void realmSet$StatusMessage(String value);
    public String realmGet$StatusCode();
    public void realmSet$StatusCode(String value);
    public String realmGet$Message();
    public void realmSet$Message(String value);
    public String realmGet$DatabaseName();
    public void realmSet$DatabaseName(String value);
    public String realmGet$DisplayName();
    public void realmSet$DisplayName(String value);
    public String realmGet$DisplayUrl();
    public void realmSet$DisplayUrl(String value);
    public String realmGet$AuthenticationStatus();
    public void realmSet$AuthenticationStatus(String value);
    public String realmGet$TransactionGuid();
    public void realmSet$TransactionGuid(String value);
    /**
     * UserId and CompanyId are primitive long, so neither can be null to mean absent.
     */
    public long realmGet$UserId();
    public void realmSet$UserId(long value);
    public long realmGet$CompanyId();
    public void realmSet$CompanyId(long value);
    public String realmGet$LastLoginDate();
    public void realmSet$LastLoginDate(String value);
    /**
     * passwordExpired is a boxed Integer, the only nullable int-like field here. Unboxing a null
     * value to int throws NullPointerException.
     */
    public Integer realmGet$passwordExpired();
    public void realmSet$passwordExpired(Integer value);
    public String realmGet$SyncDateAsMoney();
    public void realmSet$SyncDateAsMoney(String value);
    public String realmGet$LastSettingModifiedDate();
    public void realmSet$LastSettingModifiedDate(String value);
    /**
     * SyncTimeInMinutes and LockUser are primitive int and never null.
     */
    public int realmGet$SyncTimeInMinutes();
    public void realmSet$SyncTimeInMinutes(int value);
    public int realmGet$LockUser();
    public void realmSet$LockUser(int value);
    public String realmGet$LastSyncDate();
    public void realmSet$LastSyncDate(String value);
    public String realmGet$LastServerSettingModifiedDate();
    public void realmSet$LastServerSettingModifiedDate(String value);
}
