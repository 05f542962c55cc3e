/*
 * Declares a getter and setter for every stored field of a sync settings record, pairing each
 * realmGet$ method with a realmSet$ method of the same name and type. Scalar fields cover
 * connection endpoints, blob storage, credentials, the token and sync timing. The last few fields
 * link to other model types, either as RealmList collections or as a single AppVersion object. Any
 * class implementing this must supply every pair, so adding or renaming a field means changing
 * both methods together.
 */
package io.realm;

import com.eldatec.smart.sync.models.Alias;
import com.eldatec.smart.sync.models.AppVersion;
import com.eldatec.smart.sync.models.ImpersonableUsers;
import com.eldatec.smart.sync.models.Setting;

public interface com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface {
    public int realmGet$Id();

    public void realmSet$Id(int value);

    public String realmGet$SoapUrl();

    public void realmSet$SoapUrl(String value);

    public String realmGet$ApiUrl();

    public void realmSet$ApiUrl(String value);

    public String realmGet$BlobStorageToken();

    public void realmSet$BlobStorageToken(String value);

    public String realmGet$BlobStorageAccount();

    public void realmSet$BlobStorageAccount(String value);

    public String realmGet$BlobStorageUrl();

    public void realmSet$BlobStorageUrl(String value);

    public String realmGet$TransactionGuid();

    public void realmSet$TransactionGuid(String value);

    /**
     * Boxed Boolean, so Authenticated can hold null as a third state, unlike the primitive
     * LockDevice below, which always reads true or false.
     */
    public Boolean realmGet$Authenticated();

    public void realmSet$Authenticated(Boolean value);

    public String realmGet$AuthenticationStatus();

    public void realmSet$AuthenticationStatus(String value);

    public String realmGet$CompanyName();

    public void realmSet$CompanyName(String value);

    public boolean realmGet$LockDevice();

    public void realmSet$LockDevice(boolean value);

    public String realmGet$SyncDate();

    public void realmSet$SyncDate(String value);

    public String realmGet$DeviceIdentifier();

    public void realmSet$DeviceIdentifier(String value);

    public String realmGet$DatabaseName();

    public void realmSet$DatabaseName(String value);

    public long realmGet$CompanyId();

    public void realmSet$CompanyId(long value);

    public long realmGet$UserId();

    public void realmSet$UserId(long value);

    public String realmGet$Username();

    public void realmSet$Username(String value);

    public String realmGet$Password();

    public void realmSet$Password(String value);

    public String realmGet$TokenValid();

    public void realmSet$TokenValid(String value);

    public int realmGet$SyncTimeInMinutes();

    public void realmSet$SyncTimeInMinutes(int value);

    public String realmGet$SyncDateAsMoney();

    public void realmSet$SyncDateAsMoney(String value);

    /**
     * PasswordExpired is a boxed Integer and may be null, whereas Id and SyncTimeInMinutes are
     * primitive ints that cannot be.
     */
    public Integer realmGet$PasswordExpired();

    public void realmSet$PasswordExpired(Integer value);

    public String realmGet$Token();

    public void realmSet$Token(String value);

    public String realmGet$Message();

    public void realmSet$Message(String value);

    /**
     * Settings, ImpersonableUsers and Aliases are typed RealmList collections of other model
     * objects rather than plain strings.
     */
    public RealmList<Setting> realmGet$Settings();

    public void realmSet$Settings(RealmList<Setting> value);

    public RealmList<ImpersonableUsers> realmGet$ImpersonableUsers();

    public void realmSet$ImpersonableUsers(RealmList<ImpersonableUsers> value);

    /**
     * AppVersion links to a single object, not a list.
     */
    public AppVersion realmGet$AppVersion();

    public void realmSet$AppVersion(AppVersion value);

    public RealmList<Alias> realmGet$Aliases();

    public void realmSet$Aliases(RealmList<Alias> value);

    public String realmGet$LastSyncDate();

    public void realmSet$LastSyncDate(String value);
}
