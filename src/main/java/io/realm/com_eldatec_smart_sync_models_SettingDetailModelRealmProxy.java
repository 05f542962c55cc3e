/*
 * Maps a SettingDetailModel onto one row of the Realm table named "SettingDetailModel", so every
 * getter and setter reads or writes that row through column keys kept in a
 * SettingDetailModelColumnInfo. Before a proxy is constructed, the thread-local object context
 * must hold the realm, row and column info. realm$injectObjectContext copies that context into
 * proxyState, and the constructor then ends the construction phase, which moves the setters from
 * default-value writes to checked writes. The static methods move data in and out of the table:
 * from a JSON object or stream, by copy, copyOrUpdate and update, by the insert and insertOrUpdate
 * paths that use native table calls, and by createDetachedCopy for unmanaged copies. Linked
 * Setting, ImpersonableUsers, Alias and AppVersion objects go through the matching static method
 * of their own proxy class, and all of them share one identity cache so each source object is
 * written once and reference cycles end.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.Alias;
import com.eldatec.smart.sync.models.AppVersion;
import com.eldatec.smart.sync.models.ImpersonableUsers;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SettingDetailModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one SettingDetailModel row. It extends the model so it can be returned wherever
 * a SettingDetailModel is expected, but each overridden accessor works on the row held in
 * proxyState, not on Java fields.
 */
public class com_eldatec_smart_sync_models_SettingDetailModelRealmProxy extends SettingDetailModel
    implements RealmObjectProxy, com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface {

    /**
     * Holds the column key of each of the 29 persisted properties for one opened schema. Keys are
     * looked up by property name, so they stay correct whatever the column order in the file is.
     * Every accessor and every static writer in this class reaches the row through one of these
     * fields.
     */
    static final class SettingDetailModelColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. copyOrUpdate, the JSON update path, insert and
         * insertOrUpdate search this column to find an existing row by Id.
         */
        long IdColKey;
        long TokenColKey;
        long TokenValidColKey;
        long MessageColKey;
        long UsernameColKey;
        long PasswordColKey;
        long ApiUrlColKey;
        long SoapUrlColKey;
        long LastSyncDateColKey;
        long AuthenticatedColKey;
        long AuthenticationStatusColKey;
        long UserIdColKey;
        long CompanyIdColKey;
        long CompanyNameColKey;
        /**
         * Key of a link-list column. It is read as an OsList through getModelList or new OsList,
         * never as a scalar value. ImpersonableUsersColKey and AliasesColKey work the same way.
         */
        long SettingsColKey;
        long PasswordExpiredColKey;
        long DeviceIdentifierColKey;
        long LockDeviceColKey;
        long DatabaseNameColKey;
        long TransactionGuidColKey;
        long SyncDateAsMoneyColKey;
        long SyncTimeInMinutesColKey;
        long SyncDateColKey;
        long ImpersonableUsersColKey;
        /**
         * Key of the single-link column that points at one AppVersion row, or at nothing when the
         * link is null.
         */
        long AppVersionColKey;
        long AliasesColKey;
        long BlobStorageAccountColKey;
        long BlobStorageUrlColKey;
        long BlobStorageTokenColKey;

        /**
         * Reads every key from the schema entry for "SettingDetailModel". The 29 passed to super
         * sizes the column map for 29 entries and matches the number of addColumnDetails calls, so
         * a new property needs a new call, a new field and a larger count.
         */
        SettingDetailModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(29);
            // getObjectSchemaInfo takes the internal class name, which is the same string used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SettingDetailModel");
            // addColumnDetails gets the Java field name and the stored property name, which are
            // identical for every property here, and returns the key that the accessors pass to
            // Row and Table.
            this.IdColKey = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.TokenColKey = addColumnDetails("Token", "Token", objectSchemaInfo);
            this.TokenValidColKey = addColumnDetails("TokenValid", "TokenValid", objectSchemaInfo);
            this.MessageColKey = addColumnDetails("Message", "Message", objectSchemaInfo);
            this.UsernameColKey = addColumnDetails("Username", "Username", objectSchemaInfo);
            this.PasswordColKey = addColumnDetails("Password", "Password", objectSchemaInfo);
            this.ApiUrlColKey = addColumnDetails("ApiUrl", "ApiUrl", objectSchemaInfo);
            this.SoapUrlColKey = addColumnDetails("SoapUrl", "SoapUrl", objectSchemaInfo);
            this.LastSyncDateColKey = addColumnDetails("LastSyncDate", "LastSyncDate", objectSchemaInfo);
            this.AuthenticatedColKey = addColumnDetails("Authenticated", "Authenticated", objectSchemaInfo);
            this.AuthenticationStatusColKey = addColumnDetails("AuthenticationStatus", "AuthenticationStatus", objectSchemaInfo);
            this.UserIdColKey = addColumnDetails("UserId", "UserId", objectSchemaInfo);
            this.CompanyIdColKey = addColumnDetails("CompanyId", "CompanyId", objectSchemaInfo);
            this.CompanyNameColKey = addColumnDetails("CompanyName", "CompanyName", objectSchemaInfo);
            this.SettingsColKey = addColumnDetails("Settings", "Settings", objectSchemaInfo);
            this.PasswordExpiredColKey = addColumnDetails("PasswordExpired", "PasswordExpired", objectSchemaInfo);
            this.DeviceIdentifierColKey = addColumnDetails("DeviceIdentifier", "DeviceIdentifier", objectSchemaInfo);
            this.LockDeviceColKey = addColumnDetails("LockDevice", "LockDevice", objectSchemaInfo);
            this.DatabaseNameColKey = addColumnDetails("DatabaseName", "DatabaseName", objectSchemaInfo);
            this.TransactionGuidColKey = addColumnDetails("TransactionGuid", "TransactionGuid", objectSchemaInfo);
            this.SyncDateAsMoneyColKey = addColumnDetails("SyncDateAsMoney", "SyncDateAsMoney", objectSchemaInfo);
            this.SyncTimeInMinutesColKey = addColumnDetails("SyncTimeInMinutes", "SyncTimeInMinutes", objectSchemaInfo);
            this.SyncDateColKey = addColumnDetails("SyncDate", "SyncDate", objectSchemaInfo);
            this.ImpersonableUsersColKey = addColumnDetails("ImpersonableUsers", "ImpersonableUsers", objectSchemaInfo);
            this.AppVersionColKey = addColumnDetails("AppVersion", "AppVersion", objectSchemaInfo);
            this.AliasesColKey = addColumnDetails("Aliases", "Aliases", objectSchemaInfo);
            this.BlobStorageAccountColKey = addColumnDetails("BlobStorageAccount", "BlobStorageAccount", objectSchemaInfo);
            this.BlobStorageUrlColKey = addColumnDetails("BlobStorageUrl", "BlobStorageUrl", objectSchemaInfo);
            this.BlobStorageTokenColKey = addColumnDetails("BlobStorageToken", "BlobStorageToken", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The mutable flag goes to ColumnInfo, and
         * copy(src, this) then fills all 29 key fields from src.
         */
        SettingDetailModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SettingDetailModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SettingDetailModelColumnInfo src = (SettingDetailModelColumnInfo) rawSrc;
            final SettingDetailModelColumnInfo dst = (SettingDetailModelColumnInfo) rawDst;
            dst.IdColKey = src.IdColKey;
            dst.TokenColKey = src.TokenColKey;
            dst.TokenValidColKey = src.TokenValidColKey;
            dst.MessageColKey = src.MessageColKey;
            dst.UsernameColKey = src.UsernameColKey;
            dst.PasswordColKey = src.PasswordColKey;
            dst.ApiUrlColKey = src.ApiUrlColKey;
            dst.SoapUrlColKey = src.SoapUrlColKey;
            dst.LastSyncDateColKey = src.LastSyncDateColKey;
            dst.AuthenticatedColKey = src.AuthenticatedColKey;
            dst.AuthenticationStatusColKey = src.AuthenticationStatusColKey;
            dst.UserIdColKey = src.UserIdColKey;
            dst.CompanyIdColKey = src.CompanyIdColKey;
            dst.CompanyNameColKey = src.CompanyNameColKey;
            dst.SettingsColKey = src.SettingsColKey;
            dst.PasswordExpiredColKey = src.PasswordExpiredColKey;
            dst.DeviceIdentifierColKey = src.DeviceIdentifierColKey;
            dst.LockDeviceColKey = src.LockDeviceColKey;
            dst.DatabaseNameColKey = src.DatabaseNameColKey;
            dst.TransactionGuidColKey = src.TransactionGuidColKey;
            dst.SyncDateAsMoneyColKey = src.SyncDateAsMoneyColKey;
            dst.SyncTimeInMinutesColKey = src.SyncTimeInMinutesColKey;
            dst.SyncDateColKey = src.SyncDateColKey;
            dst.ImpersonableUsersColKey = src.ImpersonableUsersColKey;
            dst.AppVersionColKey = src.AppVersionColKey;
            dst.AliasesColKey = src.AliasesColKey;
            dst.BlobStorageAccountColKey = src.BlobStorageAccountColKey;
            dst.BlobStorageUrlColKey = src.BlobStorageUrlColKey;
            dst.BlobStorageTokenColKey = src.BlobStorageTokenColKey;
        }
    }

    /**
     * Passed as the first argument of every schema builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized and returned unchanged by
     * getExpectedObjectSchemaInfo, so every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned in realm$injectObjectContext from the thread's object context. The accessors read
     * column keys from it, so it has to belong to the same realm schema as the row in proxyState.
     */
    private SettingDetailModelColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it holds the realm, the row, the
     * accept-default-value flag, the excluded field names and the under-construction state that
     * every setter checks.
     */
    private ProxyState<SettingDetailModel> proxyState;
    /**
     * Lazily built wrapper around the row's Settings link list. realmGet$Settings caches it so
     * that repeated calls return the same managed list. ImpersonableUsersRealmList and
     * AliasesRealmList are filled the same way by their getters.
     */
    private RealmList<Setting> SettingsRealmList;
    private RealmList<ImpersonableUsers> ImpersonableUsersRealmList;
    private RealmList<Alias> AliasesRealmList;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must already have
     * run during superclass construction, or this line fails with a null dereference. Setter calls
     * made before this point take the under-construction branch. Calls made after it are checked
     * writes to the row.
     */
    com_eldatec_smart_sync_models_SettingDetailModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy. A second call returns at once
     * because proxyState is already set, so the row and realm cannot be swapped later. Callers
     * must fill BaseRealm.objectContext before constructing the proxy and clear it afterwards, as
     * newProxyInstance and copyOrUpdate do.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the realm, row and column info read here are the ones this
        // thread stored just before it constructed the object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (SettingDetailModelColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<SettingDetailModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether writes made during construction reach the row. Every proxy
        // built in this class for an existing row passes false, so initial field values set while
        // the superclass is constructed cannot overwrite stored data.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names in this list make the link setters skip their construction-time assignment.
        // createOrUpdateUsingJsonObject fills it with the list and link fields that the JSON will
        // set itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The primary key is stored in a 64-bit integer column and narrowed to int. checkIfValid runs
     * first so that a read on a realm that can no longer be used fails before the row is touched.
     */
    @SuppressWarnings("cast")
    public int realmGet$Id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.IdColKey);
    }

    /**
     * The key is fixed when the row is created. During construction the value is dropped without
     * error. Any later call checks the realm and then throws RealmException, even when the new
     * value equals the stored one.
     */
    public void realmSet$Id(int value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    /**
     * Token is a nullable string column, so a null cell comes back as null.
     */
    public String realmGet$Token() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TokenColKey);
    }

    /**
     * Two-phase write. During construction the value reaches the row only if acceptDefaultValue is
     * set, and it goes through Table with a trailing true, which marks it as a default value.
     * After construction the realm is checked and the row is written directly. Null clears the
     * cell, which the schema allows because Token is not required.
     */
    public void realmSet$Token(String value) {
        if (proxyState.isUnderConstruction()) {
            // Without acceptDefaultValue, values assigned while the object is being constructed
            // are dropped, so an existing row keeps its stored Token.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // On the Table path, setNull also carries the trailing true, so a null default is
                // recorded the same way as a string default.
                row.getTable().setNull(columnInfo.TokenColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TokenColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction, a closed realm or a call from the wrong thread fails here, before
        // anything is written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TokenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TokenColKey, value);
    }

    /**
     * TokenValid is kept as a nullable string, not a boolean, and is returned exactly as stored.
     */
    public String realmGet$TokenValid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TokenValidColKey);
    }

    /**
     * Same construction and null rules as realmSet$Token. Any text, including an empty string, is
     * stored without interpretation.
     */
    public void realmSet$TokenValid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TokenValidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TokenValidColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TokenValidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TokenValidColKey, value);
    }

    /**
     * Returns the stored Message text or null. Reading it does not change the row.
     */
    public String realmGet$Message() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.MessageColKey);
    }

    /**
     * Writes the Message column with the two-phase rules of realmSet$Token. Null gives a null
     * cell, not an empty string.
     */
    public void realmSet$Message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MessageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MessageColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MessageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MessageColKey, value);
    }

    /**
     * Returns the Username column of this row, or null when the cell is null.
     */
    public String realmGet$Username() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.UsernameColKey);
    }

    /**
     * Username is nullable in the schema, so a null argument clears the cell in both phases
     * instead of throwing.
     */
    public void realmSet$Username(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UsernameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.UsernameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UsernameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.UsernameColKey, value);
    }

    /**
     * Returns the Password column exactly as stored. The column is a nullable string.
     */
    public String realmGet$Password() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PasswordColKey);
    }

    /**
     * Stores the value given, with the two-phase rules of realmSet$Token. Each managed write first
     * passes checkIfValid.
     */
    public void realmSet$Password(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PasswordColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PasswordColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PasswordColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PasswordColKey, value);
    }

    /**
     * Returns the ApiUrl string column. No URL parsing or check happens on read.
     */
    public String realmGet$ApiUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ApiUrlColKey);
    }

    /**
     * Stores the ApiUrl text without checking its form. Null empties the cell.
     */
    public void realmSet$ApiUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ApiUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ApiUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ApiUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ApiUrlColKey, value);
    }

    /**
     * Returns the SoapUrl string column, or null.
     */
    public String realmGet$SoapUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.SoapUrlColKey);
    }

    /**
     * Writes SoapUrl with the construction and null handling of realmSet$Token. No format check
     * happens.
     */
    public void realmSet$SoapUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SoapUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.SoapUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SoapUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SoapUrlColKey, value);
    }

    /**
     * LastSyncDate is kept as plain text, so callers parse it themselves. A null cell comes back
     * as null.
     */
    public String realmGet$LastSyncDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.LastSyncDateColKey);
    }

    /**
     * Stores the LastSyncDate text exactly as given. Nothing in this class reads or checks a date
     * format.
     */
    public void realmSet$LastSyncDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastSyncDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.LastSyncDateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastSyncDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LastSyncDateColKey, value);
    }

    /**
     * Nullable boolean. isNull is checked first because getBoolean alone cannot express a missing
     * value. A null cell maps to a null Boolean, and any other cell maps to true or false.
     */
    public Boolean realmGet$Authenticated() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.AuthenticatedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.AuthenticatedColKey);
    }

    /**
     * The Boolean is unboxed only after the null check, so passing null stores a null cell instead
     * of throwing NullPointerException. Both phases follow that order.
     */
    public void realmSet$Authenticated(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AuthenticatedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.AuthenticatedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AuthenticatedColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.AuthenticatedColKey, value);
    }

    /**
     * Returns the AuthenticationStatus text, which is a nullable string column, not an enum.
     */
    public String realmGet$AuthenticationStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.AuthenticationStatusColKey);
    }

    /**
     * Stores any text for AuthenticationStatus. Null clears it. The two-phase rules of
     * realmSet$Token apply.
     */
    public void realmSet$AuthenticationStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AuthenticationStatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.AuthenticationStatusColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AuthenticationStatusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AuthenticationStatusColKey, value);
    }

    /**
     * UserId is a required integer column, so the getter returns a primitive long with no null
     * case.
     */
    public long realmGet$UserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.UserIdColKey);
    }

    /**
     * No null branch: the parameter is a primitive and the column is required. Both JSON readers
     * reject a null UserId before this setter would be called.
     */
    public void realmSet$UserId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.UserIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.UserIdColKey, value);
    }

    /**
     * CompanyId is required like UserId and is read as a primitive long.
     */
    public long realmGet$CompanyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.CompanyIdColKey);
    }

    /**
     * Same phases as realmSet$UserId. During construction the value reaches the row only when
     * defaults are accepted.
     */
    public void realmSet$CompanyId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.CompanyIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.CompanyIdColKey, value);
    }

    /**
     * Returns the CompanyName string, or null.
     */
    public String realmGet$CompanyName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.CompanyNameColKey);
    }

    /**
     * CompanyName is nullable. A null argument clears the cell, with the phase rules of
     * realmSet$Token.
     */
    public void realmSet$CompanyName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CompanyNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CompanyNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CompanyNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CompanyNameColKey, value);
    }

    /**
     * On the first call, builds a managed RealmList over the row's link list and caches it. Later
     * calls return the same instance. Adding to or removing from it changes the stored links
     * directly.
     */
    public RealmList<Setting> realmGet$Settings() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (SettingsRealmList != null) {
            return SettingsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.SettingsColKey);
            SettingsRealmList = new RealmList<Setting>(Setting.class, osList, proxyState.getRealm$realm());
            return SettingsRealmList;
        }
    }

    /**
     * During construction the call is dropped when defaults are refused or "Settings" is excluded.
     * An unmanaged list is then rebuilt: each unmanaged element is copied into the realm with
     * copyToRealm, and null and managed elements are kept as they are. Both phases then fall
     * through to the shared write, so construction-time lists are stored too.
     */
    public void realmSet$Settings(RealmList<Setting> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Settings")) {
                return;
            }
            // Only this branch converts unmanaged elements. Outside construction each element is
            // later cast to RealmObjectProxy, so it must already be a managed object.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Setting> original = value;
                value = new RealmList<Setting>();
                for (Setting item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        // Reached in both phases. The link list handle is taken fresh from the row, not from the
        // cached SettingsRealmList.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.SettingsColKey);
        // Example: the stored list holds 3 links and value holds 3, so slots 0 to 2 are
        // overwritten in place. If value holds 2, all 3 links are removed and 2 are appended. A
        // null value takes the else branch.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Setting linkedObject = value.get(i);
                // Each element is validated before its key is read. If validation throws in the
                // middle, the slots already rewritten stay rewritten.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            // A null value leaves the link list empty. The list column has no separate null state.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Setting linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Nullable integer kept in a 64-bit column and narrowed with (int). Every writer in this class
     * stores an int value, so the narrowing returns it unchanged. A null cell gives a null
     * Integer.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$PasswordExpired() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PasswordExpiredColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.PasswordExpiredColKey);
    }

    /**
     * value.intValue() is called only after the null check, so a null argument clears the cell in
     * both phases.
     */
    public void realmSet$PasswordExpired(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PasswordExpiredColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.PasswordExpiredColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PasswordExpiredColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.PasswordExpiredColKey, value.intValue());
    }

    /**
     * Returns the DeviceIdentifier string, or null when none is stored.
     */
    public String realmGet$DeviceIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DeviceIdentifierColKey);
    }

    /**
     * Writes DeviceIdentifier with the phase rules of realmSet$Token. Null is allowed because the
     * column is not required.
     */
    public void realmSet$DeviceIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DeviceIdentifierColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DeviceIdentifierColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DeviceIdentifierColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DeviceIdentifierColKey, value);
    }

    /**
     * LockDevice is a required boolean, so there is no null check, unlike Authenticated.
     */
    public boolean realmGet$LockDevice() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.LockDeviceColKey);
    }

    /**
     * Stores a primitive boolean. During construction it reaches the row only when defaults are
     * accepted. Both JSON readers reject a null value for this field.
     */
    public void realmSet$LockDevice(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.LockDeviceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.LockDeviceColKey, value);
    }

    /**
     * Returns the DatabaseName string column, or null.
     */
    public String realmGet$DatabaseName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DatabaseNameColKey);
    }

    /**
     * Writes DatabaseName as plain text. Null clears the cell. The two-phase rules apply.
     */
    public void realmSet$DatabaseName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DatabaseNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DatabaseNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DatabaseNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DatabaseNameColKey, value);
    }

    /**
     * TransactionGuid is read back as the stored string. No identifier format is checked.
     */
    public String realmGet$TransactionGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TransactionGuidColKey);
    }

    /**
     * Stores the TransactionGuid text exactly as passed. Null empties the column.
     */
    public void realmSet$TransactionGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TransactionGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TransactionGuidColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TransactionGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TransactionGuidColKey, value);
    }

    /**
     * SyncDateAsMoney is a nullable string column. No numeric or date conversion happens here.
     */
    public String realmGet$SyncDateAsMoney() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.SyncDateAsMoneyColKey);
    }

    /**
     * Writes SyncDateAsMoney as text, with the construction and null handling of realmSet$Token.
     */
    public void realmSet$SyncDateAsMoney(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SyncDateAsMoneyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.SyncDateAsMoneyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SyncDateAsMoneyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SyncDateAsMoneyColKey, value);
    }

    /**
     * Required integer column narrowed to int. It has no null case.
     */
    @SuppressWarnings("cast")
    public int realmGet$SyncTimeInMinutes() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.SyncTimeInMinutesColKey);
    }

    /**
     * Stores a primitive int as a long. Both JSON readers throw on a null SyncTimeInMinutes
     * instead of calling this.
     */
    public void realmSet$SyncTimeInMinutes(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.SyncTimeInMinutesColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.SyncTimeInMinutesColKey, value);
    }

    /**
     * Returns the SyncDate text as stored, or null.
     */
    public String realmGet$SyncDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.SyncDateColKey);
    }

    /**
     * Writes SyncDate as plain text. Like LastSyncDate, no format is enforced here.
     */
    public void realmSet$SyncDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SyncDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.SyncDateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SyncDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SyncDateColKey, value);
    }

    /**
     * Cached managed view of the ImpersonableUsers link list, built on the first call in the same
     * way as realmGet$Settings.
     */
    public RealmList<ImpersonableUsers> realmGet$ImpersonableUsers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ImpersonableUsersRealmList != null) {
            return ImpersonableUsersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ImpersonableUsersColKey);
            ImpersonableUsersRealmList = new RealmList<ImpersonableUsers>(ImpersonableUsers.class, osList, proxyState.getRealm$realm());
            return ImpersonableUsersRealmList;
        }
    }

    /**
     * Same rules as realmSet$Settings, with "ImpersonableUsers" as the excluded name checked
     * during construction. Unmanaged elements are copied in only while under construction.
     */
    public void realmSet$ImpersonableUsers(RealmList<ImpersonableUsers> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ImpersonableUsers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ImpersonableUsers> original = value;
                value = new RealmList<ImpersonableUsers>();
                for (ImpersonableUsers item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ImpersonableUsersColKey);
        // Equal sizes rewrite slots in place. Different sizes, or a null value, empty the list
        // first and then append in order.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ImpersonableUsers linkedObject = value.get(i);
                // A rejected element stops the loop after the earlier slots have already been set.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ImpersonableUsers linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * A null link has no target key, so isNullLink is tested first. Otherwise realm.get builds an
     * AppVersion proxy for the linked row, with defaults refused and no excluded fields. Unlike
     * the list getters, no field caches the result.
     */
    public AppVersion realmGet$AppVersion() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.AppVersionColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AppVersion.class, proxyState.getRow$realm().getLink(columnInfo.AppVersionColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction, an unmanaged AppVersion is first copied into the realm with
     * copyToRealm, and the link is written through Table with the default flag. After construction
     * the value is linked as given, so it must already be a managed object. Null clears the link
     * in both phases.
     */
    public void realmSet$AppVersion(AppVersion value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the JSON import has said it will set AppVersion itself, so no object
            // made during construction is copied in and then replaced.
            if (proxyState.getExcludeFields$realm().contains("AppVersion")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // nullifyLink on the Row clears the link. In this branch there is no default-value
                // marker for a null link.
                row.nullifyLink(columnInfo.AppVersionColKey);
                return;
            }
            // Validated after any copy, so an object copied into the realm just before passes the
            // same check as one that was already managed.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.AppVersionColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.AppVersionColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores the target row's object key, read from the target proxy's own
        // proxyState.
        proxyState.getRow$realm().setLink(columnInfo.AppVersionColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Cached managed view of the Aliases link list. It has the same life cycle as the Settings and
     * ImpersonableUsers views.
     */
    public RealmList<Alias> realmGet$Aliases() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (AliasesRealmList != null) {
            return AliasesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.AliasesColKey);
            AliasesRealmList = new RealmList<Alias>(Alias.class, osList, proxyState.getRealm$realm());
            return AliasesRealmList;
        }
    }

    /**
     * Same rules as realmSet$Settings, with "Aliases" as the excluded name. Managed elements are
     * linked directly, and unmanaged ones are copied only during construction.
     */
    public void realmSet$Aliases(RealmList<Alias> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Aliases")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Alias> original = value;
                value = new RealmList<Alias>();
                for (Alias item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.AliasesColKey);
        // Writes in place when sizes match, otherwise removes every link and appends. Example: 1
        // stored alias and 4 new ones gives removeAll and then 4 addRow calls.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Alias linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Alias linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the BlobStorageAccount string, or null.
     */
    public String realmGet$BlobStorageAccount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BlobStorageAccountColKey);
    }

    /**
     * Stores BlobStorageAccount with the two-phase rules. Null is allowed.
     */
    public void realmSet$BlobStorageAccount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BlobStorageAccountColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.BlobStorageAccountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BlobStorageAccountColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BlobStorageAccountColKey, value);
    }

    /**
     * Returns the BlobStorageUrl text. No URL check happens on read.
     */
    public String realmGet$BlobStorageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BlobStorageUrlColKey);
    }

    /**
     * Writes BlobStorageUrl as given. Null clears the cell.
     */
    public void realmSet$BlobStorageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BlobStorageUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.BlobStorageUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BlobStorageUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BlobStorageUrlColKey, value);
    }

    /**
     * Returns the BlobStorageToken text, or null when the nullable cell is empty.
     */
    public String realmGet$BlobStorageToken() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BlobStorageTokenColKey);
    }

    /**
     * Stores BlobStorageToken with the same construction and null handling as the other string
     * setters.
     */
    public void realmSet$BlobStorageToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BlobStorageTokenColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.BlobStorageTokenColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BlobStorageTokenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BlobStorageTokenColKey, value);
    }

    /**
     * Describes the schema this class expects: 29 persisted properties, none computed, with Id as
     * primary key. The three booleans after each type mark primary key, indexed and required.
     * Required is true exactly for Id, UserId, CompanyId, LockDevice and SyncTimeInMinutes, whose
     * getters return primitives. Every other scalar column is nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // After the internal class name come false (the class is not embedded), 29 persisted
        // properties and 0 computed ones. The count must stay in step with the property calls and
        // with SettingDetailModelColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SettingDetailModel", false, 29, 0);
        // Id is the only property flagged as primary key. It is also required, so a row cannot
        // exist without it.
        builder.addPersistedProperty(NO_ALIAS, "Id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "Token", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "TokenValid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Message", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Username", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Password", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ApiUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "SoapUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "LastSyncDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Authenticated", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "AuthenticationStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "UserId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "CompanyId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "CompanyName", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class by its internal name: Settings,
        // ImpersonableUsers and Aliases are lists, and AppVersion is a single OBJECT link.
        builder.addPersistedLinkProperty(NO_ALIAS, "Settings", RealmFieldType.LIST, "Setting");
        builder.addPersistedProperty(NO_ALIAS, "PasswordExpired", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "DeviceIdentifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "LockDevice", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "DatabaseName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "TransactionGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "SyncDateAsMoney", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "SyncTimeInMinutes", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "SyncDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "ImpersonableUsers", RealmFieldType.LIST, "ImpersonableUsers");
        builder.addPersistedLinkProperty(NO_ALIAS, "AppVersion", RealmFieldType.OBJECT, "AppVersion");
        builder.addPersistedLinkProperty(NO_ALIAS, "Aliases", RealmFieldType.LIST, "Alias");
        builder.addPersistedProperty(NO_ALIAS, "BlobStorageAccount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "BlobStorageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "BlobStorageToken", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema description built during class initialization. No new object is
     * created per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a column-key holder for the given schema. The schema must contain the
     * "SettingDetailModel" class, because the holder's constructor reads its property keys from
     * it.
     */
    public static SettingDetailModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SettingDetailModelColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal table class name. It equals the name used in the schema and in
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "SettingDetailModel";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SettingDetailModel";
    }

    /**
     * Writes one JSON object into the realm. With update, an existing row whose Id equals the JSON
     * Id is reused. Otherwise a new object is created with the JSON Id, and a missing "Id" key
     * throws. Other keys are applied only when present. Example: {"Id":5,"Token":null} with update
     * and an existing row 5 clears Token and leaves all other columns as they were.
     */
    @SuppressWarnings("cast")
    public static SettingDetailModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Filled only when a new object is made, so construction-time defaults are not written for
        // list or link fields that the JSON is about to set.
        final List<String> excludeFields = new ArrayList<String>(4);
        com_eldatec_smart_sync_models_SettingDetailModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(SettingDetailModel.class);
            final SettingDetailModelColumnInfo columnInfo = (SettingDetailModelColumnInfo) realm.getSchema().getColumnInfo(SettingDetailModel.class);
            long pkColumnKey = columnInfo.IdColKey;
            // A JSON null Id skips the lookup and falls through to creation.
            if (!json.isNull("Id")) {
                // findFirstLong returns Table.NO_MATCH when no row holds this Id. getLong throws
                // JSONException if the value is not numeric.
                long rowIndex = table.findFirstLong(pkColumnKey, json.getLong("Id"));
                if (rowIndex != Table.NO_MATCH) {
                    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                    // The thread-local context is filled only for the constructor call and is
                    // cleared in finally. A failing constructor therefore leaves no stale context
                    // for the next object built on this thread.
                    try {
                        // false refuses default values, so nothing assigned during construction
                        // overwrites the stored row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SettingDetailModel.class), false, Collections.<String> emptyList());
                        obj = new io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy();
                    } finally {
                        objectContext.clear();
                    }
                }
            }
        }
        // Reached when update is false or when no row matched the JSON Id.
        if (obj == null) {
            if (json.has("Settings")) {
                excludeFields.add("Settings");
            }
            if (json.has("ImpersonableUsers")) {
                excludeFields.add("ImpersonableUsers");
            }
            if (json.has("AppVersion")) {
                excludeFields.add("AppVersion");
            }
            if (json.has("Aliases")) {
                excludeFields.add("Aliases");
            }
            // The primary key goes to createObjectInternal. Its true argument lets
            // construction-time defaults be written, except for the fields listed in
            // excludeFields.
            if (json.has("Id")) {
                if (json.isNull("Id")) {
                    obj = (io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy) realm.createObjectInternal(SettingDetailModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy) realm.createObjectInternal(SettingDetailModel.class, json.getInt("Id"), true, excludeFields);
                }
            } else {
                // The JSON must contain "Id" even when update was requested and the lookup found
                // nothing.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
        }

        // Every field write below goes through this interface on the managed proxy, so each one is
        // a checked write to the row.
        final com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) obj;
        // Absent keys leave the column untouched. A present null clears it. Any other value is
        // read with getString.
        if (json.has("Token")) {
            if (json.isNull("Token")) {
                objProxy.realmSet$Token(null);
            } else {
                objProxy.realmSet$Token((String) json.getString("Token"));
            }
        }
        if (json.has("TokenValid")) {
            if (json.isNull("TokenValid")) {
                objProxy.realmSet$TokenValid(null);
            } else {
                objProxy.realmSet$TokenValid((String) json.getString("TokenValid"));
            }
        }
        if (json.has("Message")) {
            if (json.isNull("Message")) {
                objProxy.realmSet$Message(null);
            } else {
                objProxy.realmSet$Message((String) json.getString("Message"));
            }
        }
        if (json.has("Username")) {
            if (json.isNull("Username")) {
                objProxy.realmSet$Username(null);
            } else {
                objProxy.realmSet$Username((String) json.getString("Username"));
            }
        }
        if (json.has("Password")) {
            if (json.isNull("Password")) {
                objProxy.realmSet$Password(null);
            } else {
                objProxy.realmSet$Password((String) json.getString("Password"));
            }
        }
        if (json.has("ApiUrl")) {
            if (json.isNull("ApiUrl")) {
                objProxy.realmSet$ApiUrl(null);
            } else {
                objProxy.realmSet$ApiUrl((String) json.getString("ApiUrl"));
            }
        }
        if (json.has("SoapUrl")) {
            if (json.isNull("SoapUrl")) {
                objProxy.realmSet$SoapUrl(null);
            } else {
                objProxy.realmSet$SoapUrl((String) json.getString("SoapUrl"));
            }
        }
        if (json.has("LastSyncDate")) {
            if (json.isNull("LastSyncDate")) {
                objProxy.realmSet$LastSyncDate(null);
            } else {
                objProxy.realmSet$LastSyncDate((String) json.getString("LastSyncDate"));
            }
        }
        // JSON null becomes a null Authenticated cell. Any other value must be readable by
        // getBoolean, or a JSONException is thrown.
        if (json.has("Authenticated")) {
            if (json.isNull("Authenticated")) {
                objProxy.realmSet$Authenticated(null);
            } else {
                objProxy.realmSet$Authenticated((boolean) json.getBoolean("Authenticated"));
            }
        }
        if (json.has("AuthenticationStatus")) {
            if (json.isNull("AuthenticationStatus")) {
                objProxy.realmSet$AuthenticationStatus(null);
            } else {
                objProxy.realmSet$AuthenticationStatus((String) json.getString("AuthenticationStatus"));
            }
        }
        // Required column: a JSON null throws IllegalArgumentException instead of resetting UserId
        // to zero. Fields written earlier in this call keep their new values.
        if (json.has("UserId")) {
            if (json.isNull("UserId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'UserId' to null.");
            } else {
                objProxy.realmSet$UserId((long) json.getLong("UserId"));
            }
        }
        // Same required-field rule as UserId.
        if (json.has("CompanyId")) {
            if (json.isNull("CompanyId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'CompanyId' to null.");
            } else {
                objProxy.realmSet$CompanyId((long) json.getLong("CompanyId"));
            }
        }
        if (json.has("CompanyName")) {
            if (json.isNull("CompanyName")) {
                objProxy.realmSet$CompanyName(null);
            } else {
                objProxy.realmSet$CompanyName((String) json.getString("CompanyName"));
            }
        }
        // JSON null empties the list through realmSet$Settings. An array replaces the contents.
        if (json.has("Settings")) {
            if (json.isNull("Settings")) {
                objProxy.realmSet$Settings(null);
            } else {
                // The existing list is emptied first, so the result holds exactly the array's
                // elements in array order. Clearing removes links but does not delete the linked
                // Setting objects.
                objProxy.realmGet$Settings().clear();
                JSONArray array = json.getJSONArray("Settings");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element is written by the Setting proxy's own JSON method, with
                    // the same update flag and the same realm.
                    Setting item = io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$Settings().add(item);
                }
            }
        }
        if (json.has("PasswordExpired")) {
            if (json.isNull("PasswordExpired")) {
                objProxy.realmSet$PasswordExpired(null);
            } else {
                // getInt truncates a fractional JSON number and throws JSONException for text that
                // is not a number.
                objProxy.realmSet$PasswordExpired((int) json.getInt("PasswordExpired"));
            }
        }
        if (json.has("DeviceIdentifier")) {
            if (json.isNull("DeviceIdentifier")) {
                objProxy.realmSet$DeviceIdentifier(null);
            } else {
                objProxy.realmSet$DeviceIdentifier((String) json.getString("DeviceIdentifier"));
            }
        }
        // Required boolean: a JSON null throws.
        if (json.has("LockDevice")) {
            if (json.isNull("LockDevice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'LockDevice' to null.");
            } else {
                objProxy.realmSet$LockDevice((boolean) json.getBoolean("LockDevice"));
            }
        }
        if (json.has("DatabaseName")) {
            if (json.isNull("DatabaseName")) {
                objProxy.realmSet$DatabaseName(null);
            } else {
                objProxy.realmSet$DatabaseName((String) json.getString("DatabaseName"));
            }
        }
        if (json.has("TransactionGuid")) {
            if (json.isNull("TransactionGuid")) {
                objProxy.realmSet$TransactionGuid(null);
            } else {
                objProxy.realmSet$TransactionGuid((String) json.getString("TransactionGuid"));
            }
        }
        if (json.has("SyncDateAsMoney")) {
            if (json.isNull("SyncDateAsMoney")) {
                objProxy.realmSet$SyncDateAsMoney(null);
            } else {
                objProxy.realmSet$SyncDateAsMoney((String) json.getString("SyncDateAsMoney"));
            }
        }
        // Required integer: a JSON null throws instead of storing zero.
        if (json.has("SyncTimeInMinutes")) {
            if (json.isNull("SyncTimeInMinutes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'SyncTimeInMinutes' to null.");
            } else {
                objProxy.realmSet$SyncTimeInMinutes((int) json.getInt("SyncTimeInMinutes"));
            }
        }
        if (json.has("SyncDate")) {
            if (json.isNull("SyncDate")) {
                objProxy.realmSet$SyncDate(null);
            } else {
                objProxy.realmSet$SyncDate((String) json.getString("SyncDate"));
            }
        }
        // Handled like Settings: a null empties the list, and an array replaces its contents
        // element by element through the ImpersonableUsers proxy.
        if (json.has("ImpersonableUsers")) {
            if (json.isNull("ImpersonableUsers")) {
                objProxy.realmSet$ImpersonableUsers(null);
            } else {
                objProxy.realmGet$ImpersonableUsers().clear();
                JSONArray array = json.getJSONArray("ImpersonableUsers");
                for (int i = 0; i < array.length(); i++) {
                    ImpersonableUsers item = io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$ImpersonableUsers().add(item);
                }
            }
        }
        // A JSON null clears the link. An object is first written through the AppVersion proxy and
        // then linked.
        if (json.has("AppVersion")) {
            if (json.isNull("AppVersion")) {
                objProxy.realmSet$AppVersion(null);
            } else {
                AppVersion appVersionObj = io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("AppVersion"), update);
                objProxy.realmSet$AppVersion(appVersionObj);
            }
        }
        // Handled like Settings, with elements written through the Alias proxy.
        if (json.has("Aliases")) {
            if (json.isNull("Aliases")) {
                objProxy.realmSet$Aliases(null);
            } else {
                objProxy.realmGet$Aliases().clear();
                JSONArray array = json.getJSONArray("Aliases");
                for (int i = 0; i < array.length(); i++) {
                    Alias item = io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$Aliases().add(item);
                }
            }
        }
        if (json.has("BlobStorageAccount")) {
            if (json.isNull("BlobStorageAccount")) {
                objProxy.realmSet$BlobStorageAccount(null);
            } else {
                objProxy.realmSet$BlobStorageAccount((String) json.getString("BlobStorageAccount"));
            }
        }
        if (json.has("BlobStorageUrl")) {
            if (json.isNull("BlobStorageUrl")) {
                objProxy.realmSet$BlobStorageUrl(null);
            } else {
                objProxy.realmSet$BlobStorageUrl((String) json.getString("BlobStorageUrl"));
            }
        }
        if (json.has("BlobStorageToken")) {
            if (json.isNull("BlobStorageToken")) {
                objProxy.realmSet$BlobStorageToken(null);
            } else {
                objProxy.realmSet$BlobStorageToken((String) json.getString("BlobStorageToken"));
            }
        }
        // Returns the managed proxy, whether it was found by Id or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged model, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same Id is overwritten instead of rejected.
     * Keys may come in any order, and unknown keys are skipped. The Id check runs only after the
     * whole object has been read. Example: {"Token":"t"} is read completely and then throws
     * because Id never appeared.
     */
    @SuppressWarnings("cast")
    public static SettingDetailModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // obj is a plain model, not this proxy, so the setters called here change only that
        // object. Nothing reaches the realm until the final copy.
        final SettingDetailModel obj = new SettingDetailModel();
        final com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) obj;
        // Set only when a non-null Id is read. A JSON null Id throws at once instead.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, so the reader's position has moved
                    // past the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Id' to null.");
                } else {
                    // nextInt throws if the token cannot be read as an int, for example a
                    // fractional number.
                    objProxy.realmSet$Id((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("Token")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Token((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Token(null);
                }
            } else if (name.equals("TokenValid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TokenValid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TokenValid(null);
                }
            } else if (name.equals("Message")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Message((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Message(null);
                }
            } else if (name.equals("Username")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Username((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Username(null);
                }
            } else if (name.equals("Password")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Password((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Password(null);
                }
            } else if (name.equals("ApiUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ApiUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ApiUrl(null);
                }
            } else if (name.equals("SoapUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SoapUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SoapUrl(null);
                }
            } else if (name.equals("LastSyncDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LastSyncDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LastSyncDate(null);
                }
            } else if (name.equals("Authenticated")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Authenticated((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Authenticated(null);
                }
            } else if (name.equals("AuthenticationStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AuthenticationStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AuthenticationStatus(null);
                }
            } else if (name.equals("UserId")) {
                // Required field: a null throws after the token is consumed. A numeric value is
                // read with nextLong.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'UserId' to null.");
                } else {
                    objProxy.realmSet$UserId((long) reader.nextLong());
                }
            } else if (name.equals("CompanyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'CompanyId' to null.");
                } else {
                    objProxy.realmSet$CompanyId((long) reader.nextLong());
                }
            } else if (name.equals("CompanyName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CompanyName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CompanyName(null);
                }
            } else if (name.equals("Settings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Settings(null);
                } else {
                    // A fresh empty list is installed before reading, so children are appended to
                    // it. A JSON [] gives an empty list rather than null.
                    objProxy.realmSet$Settings(new RealmList<Setting>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each child is read by the Setting proxy from the same reader and
                        // consumes exactly one array element before the loop checks hasNext again.
                        Setting item = io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Settings().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("PasswordExpired")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PasswordExpired((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PasswordExpired(null);
                }
            } else if (name.equals("DeviceIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DeviceIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DeviceIdentifier(null);
                }
            } else if (name.equals("LockDevice")) {
                // Required boolean: null throws. Otherwise nextBoolean reads a JSON true or false.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'LockDevice' to null.");
                } else {
                    objProxy.realmSet$LockDevice((boolean) reader.nextBoolean());
                }
            } else if (name.equals("DatabaseName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DatabaseName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DatabaseName(null);
                }
            } else if (name.equals("TransactionGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TransactionGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TransactionGuid(null);
                }
            } else if (name.equals("SyncDateAsMoney")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SyncDateAsMoney((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SyncDateAsMoney(null);
                }
            } else if (name.equals("SyncTimeInMinutes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'SyncTimeInMinutes' to null.");
                } else {
                    objProxy.realmSet$SyncTimeInMinutes((int) reader.nextInt());
                }
            } else if (name.equals("SyncDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SyncDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SyncDate(null);
                }
            } else if (name.equals("ImpersonableUsers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ImpersonableUsers(null);
                } else {
                    objProxy.realmSet$ImpersonableUsers(new RealmList<ImpersonableUsers>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ImpersonableUsers item = io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$ImpersonableUsers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("AppVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$AppVersion(null);
                } else {
                    // The AppVersion proxy reads the nested object from the same reader. Its
                    // result is then set on the unmanaged model.
                    AppVersion item = io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$AppVersion(item);
                }
            } else if (name.equals("Aliases")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Aliases(null);
                } else {
                    objProxy.realmSet$Aliases(new RealmList<Alias>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Alias item = io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$Aliases().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("BlobStorageAccount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BlobStorageAccount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BlobStorageAccount(null);
                }
            } else if (name.equals("BlobStorageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BlobStorageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BlobStorageUrl(null);
                }
            } else if (name.equals("BlobStorageToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BlobStorageToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BlobStorageToken(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so the reader stays in step.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The Id check runs after endObject, so the whole object has been consumed even when it
        // fails.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        // The stream path always upserts by Id, whatever the caller wanted. A row that already
        // exists is overwritten.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread's object context, constructing
     * the proxy and then clearing the context. Defaults are refused and no fields are excluded, so
     * construction leaves the row unchanged.
     */
    static com_eldatec_smart_sync_models_SettingDetailModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SettingDetailModel.class), false, Collections.<String> emptyList());
        io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy obj = new io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a model into a realm. A managed, non-frozen object from a realm on
     * this thread with the same path is returned unchanged. One from another thread throws, and
     * one from a different path is copied. Next the cache is checked, so an object already handled
     * in this copy returns its copy. With update, a row with the same Id is reused and overwritten
     * by update(). Otherwise copy() creates a new row.
     */
    public static SettingDetailModel copyOrUpdate(Realm realm, SettingDetailModelColumnInfo columnInfo, SettingDetailModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm();
            // A proxy whose realm is null falls through and is treated like an unmanaged object.
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache key is the source object, so the same source reached twice in one operation
        // gives one managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SettingDetailModel) cachedRealmObject;
        } else {
            SettingDetailModel realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(SettingDetailModel.class);
                long pkColumnKey = columnInfo.IdColKey;
                // Searches for the source's Id in the primary-key column. Without update no search
                // is made, and copy() creates the row.
                long rowIndex = table.findFirstLong(pkColumnKey, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Id());
                // No row with this Id, so copy() creates one.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy();
                        // Cached before update() runs, so links that point back to this source
                        // resolve to this proxy instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // When update was requested but no row matched, copy() still receives update=true and
            // passes it on to the children.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject. All scalar fields go into one OsObjectBuilder, the row is
     * created, and links are then set on the new proxy. If newObject was already copied in this
     * operation, that copy is returned and no row is created.
     */
    public static SettingDetailModel copy(Realm realm, SettingDetailModelColumnInfo columnInfo, SettingDetailModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SettingDetailModel) cachedRealmObject;
        }

        com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) newObject;
        Table table = realm.getTable(SettingDetailModel.class);
        // flags are the caller's import flags. They shape this builder and are passed on to every
        // child copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.IdColKey, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.TokenColKey, realmObjectSource.realmGet$Token());
        builder.addString(columnInfo.TokenValidColKey, realmObjectSource.realmGet$TokenValid());
        builder.addString(columnInfo.MessageColKey, realmObjectSource.realmGet$Message());
        builder.addString(columnInfo.UsernameColKey, realmObjectSource.realmGet$Username());
        builder.addString(columnInfo.PasswordColKey, realmObjectSource.realmGet$Password());
        builder.addString(columnInfo.ApiUrlColKey, realmObjectSource.realmGet$ApiUrl());
        builder.addString(columnInfo.SoapUrlColKey, realmObjectSource.realmGet$SoapUrl());
        builder.addString(columnInfo.LastSyncDateColKey, realmObjectSource.realmGet$LastSyncDate());
        builder.addBoolean(columnInfo.AuthenticatedColKey, realmObjectSource.realmGet$Authenticated());
        builder.addString(columnInfo.AuthenticationStatusColKey, realmObjectSource.realmGet$AuthenticationStatus());
        builder.addInteger(columnInfo.UserIdColKey, realmObjectSource.realmGet$UserId());
        builder.addInteger(columnInfo.CompanyIdColKey, realmObjectSource.realmGet$CompanyId());
        builder.addString(columnInfo.CompanyNameColKey, realmObjectSource.realmGet$CompanyName());
        builder.addInteger(columnInfo.PasswordExpiredColKey, realmObjectSource.realmGet$PasswordExpired());
        builder.addString(columnInfo.DeviceIdentifierColKey, realmObjectSource.realmGet$DeviceIdentifier());
        builder.addBoolean(columnInfo.LockDeviceColKey, realmObjectSource.realmGet$LockDevice());
        builder.addString(columnInfo.DatabaseNameColKey, realmObjectSource.realmGet$DatabaseName());
        builder.addString(columnInfo.TransactionGuidColKey, realmObjectSource.realmGet$TransactionGuid());
        builder.addString(columnInfo.SyncDateAsMoneyColKey, realmObjectSource.realmGet$SyncDateAsMoney());
        builder.addInteger(columnInfo.SyncTimeInMinutesColKey, realmObjectSource.realmGet$SyncTimeInMinutes());
        builder.addString(columnInfo.SyncDateColKey, realmObjectSource.realmGet$SyncDate());
        builder.addString(columnInfo.BlobStorageAccountColKey, realmObjectSource.realmGet$BlobStorageAccount());
        builder.addString(columnInfo.BlobStorageUrlColKey, realmObjectSource.realmGet$BlobStorageUrl());
        builder.addString(columnInfo.BlobStorageTokenColKey, realmObjectSource.realmGet$BlobStorageToken());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance refuses defaults, so building the proxy does not overwrite the values
        // the builder just wrote.
        io.realm.com_eldatec_smart_sync_models_SettingDetailModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before links are followed, so a child that links back to newObject receives this
        // proxy instead of a second copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Setting> SettingsList = realmObjectSource.realmGet$Settings();
        // A null source list leaves the new row's list empty.
        if (SettingsList != null) {
            RealmList<Setting> SettingsRealmList = realmObjectCopy.realmGet$Settings();
            // Cleared before appending so the copy holds exactly the source elements, in source
            // order.
            SettingsRealmList.clear();
            for (int i = 0; i < SettingsList.size(); i++) {
                Setting SettingsItem = SettingsList.get(i);
                // Elements already copied in this operation are reused from the cache, so an
                // element listed twice, or one that links back, becomes a single object.
                Setting cachesettings = (Setting) cache.get(SettingsItem);
                if (cachesettings != null) {
                    SettingsRealmList.add(cachesettings);
                } else {
                    // Uncached elements are copied through the Setting proxy's copyOrUpdate with
                    // the caller's update flag, the shared cache and the flags.
                    SettingsRealmList.add(io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.SettingColumnInfo) realm.getSchema().getColumnInfo(Setting.class), SettingsItem, update, cache, flags));
                }
            }
        }

        RealmList<ImpersonableUsers> ImpersonableUsersList = realmObjectSource.realmGet$ImpersonableUsers();
        if (ImpersonableUsersList != null) {
            RealmList<ImpersonableUsers> ImpersonableUsersRealmList = realmObjectCopy.realmGet$ImpersonableUsers();
            ImpersonableUsersRealmList.clear();
            for (int i = 0; i < ImpersonableUsersList.size(); i++) {
                ImpersonableUsers ImpersonableUsersItem = ImpersonableUsersList.get(i);
                ImpersonableUsers cacheimpersonableUsers = (ImpersonableUsers) cache.get(ImpersonableUsersItem);
                if (cacheimpersonableUsers != null) {
                    ImpersonableUsersRealmList.add(cacheimpersonableUsers);
                } else {
                    ImpersonableUsersRealmList.add(io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.ImpersonableUsersColumnInfo) realm.getSchema().getColumnInfo(ImpersonableUsers.class), ImpersonableUsersItem, update, cache, flags));
                }
            }
        }

        AppVersion AppVersionObj = realmObjectSource.realmGet$AppVersion();
        // A null source link is written as a null link on the new row.
        if (AppVersionObj == null) {
            realmObjectCopy.realmSet$AppVersion(null);
        } else {
            AppVersion cacheappVersion = (AppVersion) cache.get(AppVersionObj);
            if (cacheappVersion != null) {
                realmObjectCopy.realmSet$AppVersion(cacheappVersion);
            } else {
                // An uncached AppVersion is copied through its proxy with the same update flag and
                // cache, then linked.
                realmObjectCopy.realmSet$AppVersion(io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.AppVersionColumnInfo) realm.getSchema().getColumnInfo(AppVersion.class), AppVersionObj, update, cache, flags));
            }
        }

        // Aliases follow the same clear-then-append rules as Settings.
        RealmList<Alias> AliasesList = realmObjectSource.realmGet$Aliases();
        if (AliasesList != null) {
            RealmList<Alias> AliasesRealmList = realmObjectCopy.realmGet$Aliases();
            AliasesRealmList.clear();
            for (int i = 0; i < AliasesList.size(); i++) {
                Alias AliasesItem = AliasesList.get(i);
                Alias cachealias = (Alias) cache.get(AliasesItem);
                if (cachealias != null) {
                    AliasesRealmList.add(cachealias);
                } else {
                    AliasesRealmList.add(io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.AliasColumnInfo) realm.getSchema().getColumnInfo(Alias.class), AliasesItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Adds object as a new row without creating proxies and returns its row key. Unlike
     * copyOrUpdate, an Id that already exists is refused through
     * throwDuplicatePrimaryKeyException. Only non-null nullable values are written because the row
     * is new. Linked objects are inserted recursively unless the cache already holds their key.
     */
    public static long insert(Realm realm, SettingDetailModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // An object already managed by a realm at the same path is not inserted again, and its
            // existing key is returned.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SettingDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        SettingDetailModelColumnInfo columnInfo = (SettingDetailModelColumnInfo) realm.getSchema().getColumnInfo(SettingDetailModel.class);
        long pkColumnKey = columnInfo.IdColKey;
        // Despite its name, rowIndex holds the object key that createRowWithPrimaryKey returns,
        // and that key is what goes into the cache.
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with the Id already set, so the primary-key column is filled before
            // any other column.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Id());
        } else {
            // Existing Id: the exception stops the insert, so none of the existing row's fields
            // change.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are written, so a child that links back to this object
        // finds it instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$Token = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Token();
        if (realmGet$Token != null) {
            // The trailing false marks an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, rowIndex, realmGet$Token, false);
        }
        String realmGet$TokenValid = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$TokenValid();
        if (realmGet$TokenValid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TokenValidColKey, rowIndex, realmGet$TokenValid, false);
        }
        String realmGet$Message = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Message();
        if (realmGet$Message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MessageColKey, rowIndex, realmGet$Message, false);
        }
        String realmGet$Username = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Username();
        if (realmGet$Username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UsernameColKey, rowIndex, realmGet$Username, false);
        }
        String realmGet$Password = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Password();
        if (realmGet$Password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PasswordColKey, rowIndex, realmGet$Password, false);
        }
        String realmGet$ApiUrl = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$ApiUrl();
        if (realmGet$ApiUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ApiUrlColKey, rowIndex, realmGet$ApiUrl, false);
        }
        String realmGet$SoapUrl = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SoapUrl();
        if (realmGet$SoapUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SoapUrlColKey, rowIndex, realmGet$SoapUrl, false);
        }
        String realmGet$LastSyncDate = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$LastSyncDate();
        if (realmGet$LastSyncDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, realmGet$LastSyncDate, false);
        }
        Boolean realmGet$Authenticated = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Authenticated();
        if (realmGet$Authenticated != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.AuthenticatedColKey, rowIndex, realmGet$Authenticated, false);
        }
        String realmGet$AuthenticationStatus = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$AuthenticationStatus();
        if (realmGet$AuthenticationStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AuthenticationStatusColKey, rowIndex, realmGet$AuthenticationStatus, false);
        }
        // Required columns are written unconditionally because their getters return primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.UserIdColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$UserId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.CompanyIdColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$CompanyId(), false);
        String realmGet$CompanyName = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$CompanyName();
        if (realmGet$CompanyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CompanyNameColKey, rowIndex, realmGet$CompanyName, false);
        }

        RealmList<Setting> SettingsList = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Settings();
        if (SettingsList != null) {
            // OsList over the new row's list. Items are appended in source order, and each item
            // not yet in the cache is inserted first.
            OsList SettingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.SettingsColKey);
            for (Setting SettingsItem : SettingsList) {
                Long cacheItemIndexSettings = cache.get(SettingsItem);
                if (cacheItemIndexSettings == null) {
                    cacheItemIndexSettings = com_eldatec_smart_sync_models_SettingRealmProxy.insert(realm, SettingsItem, cache);
                }
                // The key comes from the cache or from the Setting proxy's insert. Either way it
                // is a row key in the Setting table.
                SettingsOsList.addRow(cacheItemIndexSettings);
            }
        }

        Integer realmGet$PasswordExpired = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$PasswordExpired();
        if (realmGet$PasswordExpired != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.PasswordExpiredColKey, rowIndex, realmGet$PasswordExpired, false);
        }
        String realmGet$DeviceIdentifier = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$DeviceIdentifier();
        if (realmGet$DeviceIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DeviceIdentifierColKey, rowIndex, realmGet$DeviceIdentifier, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.LockDeviceColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$LockDevice(), false);
        String realmGet$DatabaseName = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$DatabaseName();
        if (realmGet$DatabaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DatabaseNameColKey, rowIndex, realmGet$DatabaseName, false);
        }
        String realmGet$TransactionGuid = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$TransactionGuid();
        if (realmGet$TransactionGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransactionGuidColKey, rowIndex, realmGet$TransactionGuid, false);
        }
        String realmGet$SyncDateAsMoney = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SyncDateAsMoney();
        if (realmGet$SyncDateAsMoney != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SyncDateAsMoneyColKey, rowIndex, realmGet$SyncDateAsMoney, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.SyncTimeInMinutesColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SyncTimeInMinutes(), false);
        String realmGet$SyncDate = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SyncDate();
        if (realmGet$SyncDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SyncDateColKey, rowIndex, realmGet$SyncDate, false);
        }

        RealmList<ImpersonableUsers> ImpersonableUsersList = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$ImpersonableUsers();
        if (ImpersonableUsersList != null) {
            OsList ImpersonableUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ImpersonableUsersColKey);
            for (ImpersonableUsers ImpersonableUsersItem : ImpersonableUsersList) {
                Long cacheItemIndexImpersonableUsers = cache.get(ImpersonableUsersItem);
                if (cacheItemIndexImpersonableUsers == null) {
                    cacheItemIndexImpersonableUsers = com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.insert(realm, ImpersonableUsersItem, cache);
                }
                ImpersonableUsersOsList.addRow(cacheItemIndexImpersonableUsers);
            }
        }

        AppVersion AppVersionObj = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$AppVersion();
        if (AppVersionObj != null) {
            Long cacheItemIndexAppVersion = cache.get(AppVersionObj);
            if (cacheItemIndexAppVersion == null) {
                cacheItemIndexAppVersion = com_eldatec_smart_sync_models_AppVersionRealmProxy.insert(realm, AppVersionObj, cache);
            }
            // Links to the AppVersion row key, inserting that object first if it was not already
            // cached.
            Table.nativeSetLink(tableNativePtr, columnInfo.AppVersionColKey, rowIndex, cacheItemIndexAppVersion, false);
        }

        RealmList<Alias> AliasesList = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Aliases();
        if (AliasesList != null) {
            OsList AliasesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AliasesColKey);
            for (Alias AliasesItem : AliasesList) {
                Long cacheItemIndexAliases = cache.get(AliasesItem);
                if (cacheItemIndexAliases == null) {
                    cacheItemIndexAliases = com_eldatec_smart_sync_models_AliasRealmProxy.insert(realm, AliasesItem, cache);
                }
                AliasesOsList.addRow(cacheItemIndexAliases);
            }
        }

        String realmGet$BlobStorageAccount = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$BlobStorageAccount();
        if (realmGet$BlobStorageAccount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageAccountColKey, rowIndex, realmGet$BlobStorageAccount, false);
        }
        String realmGet$BlobStorageUrl = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$BlobStorageUrl();
        if (realmGet$BlobStorageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageUrlColKey, rowIndex, realmGet$BlobStorageUrl, false);
        }
        String realmGet$BlobStorageToken = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$BlobStorageToken();
        if (realmGet$BlobStorageToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageTokenColKey, rowIndex, realmGet$BlobStorageToken, false);
        }
        // Returns the new row's key. The same value was cached for object earlier.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The per-object rules are the same, but one table handle and one column
     * info are used for all objects. Objects already in the cache are skipped, which also covers
     * an object that appears twice in the iterator. Managed objects of this realm have their key
     * cached and are not written again.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SettingDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        SettingDetailModelColumnInfo columnInfo = (SettingDetailModelColumnInfo) realm.getSchema().getColumnInfo(SettingDetailModel.class);
        long pkColumnKey = columnInfo.IdColKey;
        SettingDetailModel object = null;
        while (objects.hasNext()) {
            // Every element must be a SettingDetailModel, or this cast throws ClassCastException.
            object = (SettingDetailModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Caching the key of a managed object lets later links to it resolve
                        // without an insert.
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Id());
                } else {
                    // A duplicate Id throws during the loop, so objects handled earlier in the
                    // iterator stay inserted.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Token = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Token();
                if (realmGet$Token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, rowIndex, realmGet$Token, false);
                }
                String realmGet$TokenValid = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$TokenValid();
                if (realmGet$TokenValid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TokenValidColKey, rowIndex, realmGet$TokenValid, false);
                }
                String realmGet$Message = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Message();
                if (realmGet$Message != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MessageColKey, rowIndex, realmGet$Message, false);
                }
                String realmGet$Username = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Username();
                if (realmGet$Username != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UsernameColKey, rowIndex, realmGet$Username, false);
                }
                String realmGet$Password = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Password();
                if (realmGet$Password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PasswordColKey, rowIndex, realmGet$Password, false);
                }
                String realmGet$ApiUrl = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$ApiUrl();
                if (realmGet$ApiUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ApiUrlColKey, rowIndex, realmGet$ApiUrl, false);
                }
                String realmGet$SoapUrl = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SoapUrl();
                if (realmGet$SoapUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SoapUrlColKey, rowIndex, realmGet$SoapUrl, false);
                }
                String realmGet$LastSyncDate = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$LastSyncDate();
                if (realmGet$LastSyncDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, realmGet$LastSyncDate, false);
                }
                Boolean realmGet$Authenticated = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Authenticated();
                if (realmGet$Authenticated != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.AuthenticatedColKey, rowIndex, realmGet$Authenticated, false);
                }
                String realmGet$AuthenticationStatus = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$AuthenticationStatus();
                if (realmGet$AuthenticationStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AuthenticationStatusColKey, rowIndex, realmGet$AuthenticationStatus, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.UserIdColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$UserId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.CompanyIdColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$CompanyId(), false);
                String realmGet$CompanyName = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$CompanyName();
                if (realmGet$CompanyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CompanyNameColKey, rowIndex, realmGet$CompanyName, false);
                }

                RealmList<Setting> SettingsList = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Settings();
                if (SettingsList != null) {
                    OsList SettingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.SettingsColKey);
                    for (Setting SettingsItem : SettingsList) {
                        Long cacheItemIndexSettings = cache.get(SettingsItem);
                        if (cacheItemIndexSettings == null) {
                            cacheItemIndexSettings = com_eldatec_smart_sync_models_SettingRealmProxy.insert(realm, SettingsItem, cache);
                        }
                        SettingsOsList.addRow(cacheItemIndexSettings);
                    }
                }

                Integer realmGet$PasswordExpired = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$PasswordExpired();
                if (realmGet$PasswordExpired != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.PasswordExpiredColKey, rowIndex, realmGet$PasswordExpired, false);
                }
                String realmGet$DeviceIdentifier = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$DeviceIdentifier();
                if (realmGet$DeviceIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DeviceIdentifierColKey, rowIndex, realmGet$DeviceIdentifier, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.LockDeviceColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$LockDevice(), false);
                String realmGet$DatabaseName = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$DatabaseName();
                if (realmGet$DatabaseName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DatabaseNameColKey, rowIndex, realmGet$DatabaseName, false);
                }
                String realmGet$TransactionGuid = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$TransactionGuid();
                if (realmGet$TransactionGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransactionGuidColKey, rowIndex, realmGet$TransactionGuid, false);
                }
                String realmGet$SyncDateAsMoney = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SyncDateAsMoney();
                if (realmGet$SyncDateAsMoney != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SyncDateAsMoneyColKey, rowIndex, realmGet$SyncDateAsMoney, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.SyncTimeInMinutesColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SyncTimeInMinutes(), false);
                String realmGet$SyncDate = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SyncDate();
                if (realmGet$SyncDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SyncDateColKey, rowIndex, realmGet$SyncDate, false);
                }

                RealmList<ImpersonableUsers> ImpersonableUsersList = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$ImpersonableUsers();
                if (ImpersonableUsersList != null) {
                    OsList ImpersonableUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ImpersonableUsersColKey);
                    for (ImpersonableUsers ImpersonableUsersItem : ImpersonableUsersList) {
                        Long cacheItemIndexImpersonableUsers = cache.get(ImpersonableUsersItem);
                        if (cacheItemIndexImpersonableUsers == null) {
                            cacheItemIndexImpersonableUsers = com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.insert(realm, ImpersonableUsersItem, cache);
                        }
                        ImpersonableUsersOsList.addRow(cacheItemIndexImpersonableUsers);
                    }
                }

                AppVersion AppVersionObj = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$AppVersion();
                if (AppVersionObj != null) {
                    Long cacheItemIndexAppVersion = cache.get(AppVersionObj);
                    if (cacheItemIndexAppVersion == null) {
                        cacheItemIndexAppVersion = com_eldatec_smart_sync_models_AppVersionRealmProxy.insert(realm, AppVersionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.AppVersionColKey, rowIndex, cacheItemIndexAppVersion, false);
                }

                RealmList<Alias> AliasesList = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Aliases();
                if (AliasesList != null) {
                    OsList AliasesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AliasesColKey);
                    for (Alias AliasesItem : AliasesList) {
                        Long cacheItemIndexAliases = cache.get(AliasesItem);
                        if (cacheItemIndexAliases == null) {
                            cacheItemIndexAliases = com_eldatec_smart_sync_models_AliasRealmProxy.insert(realm, AliasesItem, cache);
                        }
                        AliasesOsList.addRow(cacheItemIndexAliases);
                    }
                }

                String realmGet$BlobStorageAccount = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$BlobStorageAccount();
                if (realmGet$BlobStorageAccount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageAccountColKey, rowIndex, realmGet$BlobStorageAccount, false);
                }
                String realmGet$BlobStorageUrl = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$BlobStorageUrl();
                if (realmGet$BlobStorageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageUrlColKey, rowIndex, realmGet$BlobStorageUrl, false);
                }
                String realmGet$BlobStorageToken = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$BlobStorageToken();
                if (realmGet$BlobStorageToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageTokenColKey, rowIndex, realmGet$BlobStorageToken, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same Id is reused and fully overwritten: nulls are
     * written as nulls, lists are replaced and a null AppVersion clears the link. Example: a
     * stored row 7 with Token "a" and an object with Id 7 and Token null ends with Token null,
     * where insert would throw.
     */
    public static long insertOrUpdate(Realm realm, SettingDetailModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SettingDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        SettingDetailModelColumnInfo columnInfo = (SettingDetailModelColumnInfo) realm.getSchema().getColumnInfo(SettingDetailModel.class);
        long pkColumnKey = columnInfo.IdColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Id());
        }
        // A new row is created only when no row has this Id. Otherwise the found row is
        // overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Id());
        }
        cache.put(object, rowIndex);
        String realmGet$Token = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Token();
        if (realmGet$Token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, rowIndex, realmGet$Token, false);
        } else {
            // Null is written explicitly so that a value stored earlier in a reused row is
            // cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.TokenColKey, rowIndex, false);
        }
        String realmGet$TokenValid = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$TokenValid();
        if (realmGet$TokenValid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TokenValidColKey, rowIndex, realmGet$TokenValid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TokenValidColKey, rowIndex, false);
        }
        String realmGet$Message = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Message();
        if (realmGet$Message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MessageColKey, rowIndex, realmGet$Message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MessageColKey, rowIndex, false);
        }
        String realmGet$Username = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Username();
        if (realmGet$Username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UsernameColKey, rowIndex, realmGet$Username, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UsernameColKey, rowIndex, false);
        }
        String realmGet$Password = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Password();
        if (realmGet$Password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PasswordColKey, rowIndex, realmGet$Password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PasswordColKey, rowIndex, false);
        }
        String realmGet$ApiUrl = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$ApiUrl();
        if (realmGet$ApiUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ApiUrlColKey, rowIndex, realmGet$ApiUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ApiUrlColKey, rowIndex, false);
        }
        String realmGet$SoapUrl = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SoapUrl();
        if (realmGet$SoapUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SoapUrlColKey, rowIndex, realmGet$SoapUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SoapUrlColKey, rowIndex, false);
        }
        String realmGet$LastSyncDate = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$LastSyncDate();
        if (realmGet$LastSyncDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, realmGet$LastSyncDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, false);
        }
        Boolean realmGet$Authenticated = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Authenticated();
        if (realmGet$Authenticated != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.AuthenticatedColKey, rowIndex, realmGet$Authenticated, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AuthenticatedColKey, rowIndex, false);
        }
        String realmGet$AuthenticationStatus = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$AuthenticationStatus();
        if (realmGet$AuthenticationStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AuthenticationStatusColKey, rowIndex, realmGet$AuthenticationStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AuthenticationStatusColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.UserIdColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$UserId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.CompanyIdColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$CompanyId(), false);
        String realmGet$CompanyName = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$CompanyName();
        if (realmGet$CompanyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CompanyNameColKey, rowIndex, realmGet$CompanyName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CompanyNameColKey, rowIndex, false);
        }

        // The list handle is taken on the row even when the source list is null, so the else
        // branch can empty it.
        OsList SettingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.SettingsColKey);
        RealmList<Setting> SettingsList = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Settings();
        // Equal sizes overwrite slot by slot. Example: stored [s1,s2] and source [s2,s1] give
        // setRow(0,s2) and setRow(1,s1), with no moment when the list is empty.
        if (SettingsList != null && SettingsList.size() == SettingsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = SettingsList.size();
            for (int i = 0; i < objects; i++) {
                Setting SettingsItem = SettingsList.get(i);
                Long cacheItemIndexSettings = cache.get(SettingsItem);
                if (cacheItemIndexSettings == null) {
                    // Children are upserted too, so an item's own stored fields are overwritten as
                    // well as its position in the list.
                    cacheItemIndexSettings = com_eldatec_smart_sync_models_SettingRealmProxy.insertOrUpdate(realm, SettingsItem, cache);
                }
                SettingsOsList.setRow(i, cacheItemIndexSettings);
            }
        } else {
            // Sizes differ or the source is null: every link is removed. The loop then appends
            // only when a source list exists.
            SettingsOsList.removeAll();
            if (SettingsList != null) {
                for (Setting SettingsItem : SettingsList) {
                    Long cacheItemIndexSettings = cache.get(SettingsItem);
                    if (cacheItemIndexSettings == null) {
                        cacheItemIndexSettings = com_eldatec_smart_sync_models_SettingRealmProxy.insertOrUpdate(realm, SettingsItem, cache);
                    }
                    SettingsOsList.addRow(cacheItemIndexSettings);
                }
            }
        }

        Integer realmGet$PasswordExpired = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$PasswordExpired();
        if (realmGet$PasswordExpired != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.PasswordExpiredColKey, rowIndex, realmGet$PasswordExpired, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PasswordExpiredColKey, rowIndex, false);
        }
        String realmGet$DeviceIdentifier = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$DeviceIdentifier();
        if (realmGet$DeviceIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DeviceIdentifierColKey, rowIndex, realmGet$DeviceIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DeviceIdentifierColKey, rowIndex, false);
        }
        // Required boolean, written unconditionally in both the new-row and reused-row cases.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.LockDeviceColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$LockDevice(), false);
        String realmGet$DatabaseName = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$DatabaseName();
        if (realmGet$DatabaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DatabaseNameColKey, rowIndex, realmGet$DatabaseName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DatabaseNameColKey, rowIndex, false);
        }
        String realmGet$TransactionGuid = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$TransactionGuid();
        if (realmGet$TransactionGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransactionGuidColKey, rowIndex, realmGet$TransactionGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TransactionGuidColKey, rowIndex, false);
        }
        String realmGet$SyncDateAsMoney = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SyncDateAsMoney();
        if (realmGet$SyncDateAsMoney != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SyncDateAsMoneyColKey, rowIndex, realmGet$SyncDateAsMoney, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SyncDateAsMoneyColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.SyncTimeInMinutesColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SyncTimeInMinutes(), false);
        String realmGet$SyncDate = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SyncDate();
        if (realmGet$SyncDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SyncDateColKey, rowIndex, realmGet$SyncDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SyncDateColKey, rowIndex, false);
        }

        OsList ImpersonableUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ImpersonableUsersColKey);
        RealmList<ImpersonableUsers> ImpersonableUsersList = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$ImpersonableUsers();
        if (ImpersonableUsersList != null && ImpersonableUsersList.size() == ImpersonableUsersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = ImpersonableUsersList.size();
            for (int i = 0; i < objects; i++) {
                ImpersonableUsers ImpersonableUsersItem = ImpersonableUsersList.get(i);
                Long cacheItemIndexImpersonableUsers = cache.get(ImpersonableUsersItem);
                if (cacheItemIndexImpersonableUsers == null) {
                    cacheItemIndexImpersonableUsers = com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.insertOrUpdate(realm, ImpersonableUsersItem, cache);
                }
                ImpersonableUsersOsList.setRow(i, cacheItemIndexImpersonableUsers);
            }
        } else {
            ImpersonableUsersOsList.removeAll();
            if (ImpersonableUsersList != null) {
                for (ImpersonableUsers ImpersonableUsersItem : ImpersonableUsersList) {
                    Long cacheItemIndexImpersonableUsers = cache.get(ImpersonableUsersItem);
                    if (cacheItemIndexImpersonableUsers == null) {
                        cacheItemIndexImpersonableUsers = com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.insertOrUpdate(realm, ImpersonableUsersItem, cache);
                    }
                    ImpersonableUsersOsList.addRow(cacheItemIndexImpersonableUsers);
                }
            }
        }

        AppVersion AppVersionObj = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$AppVersion();
        if (AppVersionObj != null) {
            Long cacheItemIndexAppVersion = cache.get(AppVersionObj);
            if (cacheItemIndexAppVersion == null) {
                cacheItemIndexAppVersion = com_eldatec_smart_sync_models_AppVersionRealmProxy.insertOrUpdate(realm, AppVersionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.AppVersionColKey, rowIndex, cacheItemIndexAppVersion, false);
        } else {
            // A null AppVersion removes the link from the reused row instead of leaving the old
            // target.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.AppVersionColKey, rowIndex);
        }

        OsList AliasesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AliasesColKey);
        RealmList<Alias> AliasesList = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Aliases();
        // Aliases follow the same in-place or rebuild choice as Settings.
        if (AliasesList != null && AliasesList.size() == AliasesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = AliasesList.size();
            for (int i = 0; i < objects; i++) {
                Alias AliasesItem = AliasesList.get(i);
                Long cacheItemIndexAliases = cache.get(AliasesItem);
                if (cacheItemIndexAliases == null) {
                    cacheItemIndexAliases = com_eldatec_smart_sync_models_AliasRealmProxy.insertOrUpdate(realm, AliasesItem, cache);
                }
                AliasesOsList.setRow(i, cacheItemIndexAliases);
            }
        } else {
            AliasesOsList.removeAll();
            if (AliasesList != null) {
                for (Alias AliasesItem : AliasesList) {
                    Long cacheItemIndexAliases = cache.get(AliasesItem);
                    if (cacheItemIndexAliases == null) {
                        cacheItemIndexAliases = com_eldatec_smart_sync_models_AliasRealmProxy.insertOrUpdate(realm, AliasesItem, cache);
                    }
                    AliasesOsList.addRow(cacheItemIndexAliases);
                }
            }
        }

        String realmGet$BlobStorageAccount = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$BlobStorageAccount();
        if (realmGet$BlobStorageAccount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageAccountColKey, rowIndex, realmGet$BlobStorageAccount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BlobStorageAccountColKey, rowIndex, false);
        }
        String realmGet$BlobStorageUrl = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$BlobStorageUrl();
        if (realmGet$BlobStorageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageUrlColKey, rowIndex, realmGet$BlobStorageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BlobStorageUrlColKey, rowIndex, false);
        }
        String realmGet$BlobStorageToken = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$BlobStorageToken();
        if (realmGet$BlobStorageToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageTokenColKey, rowIndex, realmGet$BlobStorageToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BlobStorageTokenColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same overwrite rules, skipping objects already in the
     * cache. The list loop counters are named objectsCount because objects already names the
     * iterator parameter.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SettingDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        SettingDetailModelColumnInfo columnInfo = (SettingDetailModelColumnInfo) realm.getSchema().getColumnInfo(SettingDetailModel.class);
        long pkColumnKey = columnInfo.IdColKey;
        SettingDetailModel object = null;
        while (objects.hasNext()) {
            object = (SettingDetailModel) objects.next();
            // An object cached by an earlier step, including a child reached through a link, is
            // not written a second time.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Id());
                }
                cache.put(object, rowIndex);
                String realmGet$Token = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Token();
                if (realmGet$Token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, rowIndex, realmGet$Token, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TokenColKey, rowIndex, false);
                }
                String realmGet$TokenValid = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$TokenValid();
                if (realmGet$TokenValid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TokenValidColKey, rowIndex, realmGet$TokenValid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TokenValidColKey, rowIndex, false);
                }
                String realmGet$Message = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Message();
                if (realmGet$Message != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MessageColKey, rowIndex, realmGet$Message, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MessageColKey, rowIndex, false);
                }
                String realmGet$Username = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Username();
                if (realmGet$Username != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UsernameColKey, rowIndex, realmGet$Username, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UsernameColKey, rowIndex, false);
                }
                String realmGet$Password = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Password();
                if (realmGet$Password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PasswordColKey, rowIndex, realmGet$Password, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PasswordColKey, rowIndex, false);
                }
                String realmGet$ApiUrl = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$ApiUrl();
                if (realmGet$ApiUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ApiUrlColKey, rowIndex, realmGet$ApiUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ApiUrlColKey, rowIndex, false);
                }
                String realmGet$SoapUrl = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SoapUrl();
                if (realmGet$SoapUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SoapUrlColKey, rowIndex, realmGet$SoapUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SoapUrlColKey, rowIndex, false);
                }
                String realmGet$LastSyncDate = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$LastSyncDate();
                if (realmGet$LastSyncDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, realmGet$LastSyncDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastSyncDateColKey, rowIndex, false);
                }
                Boolean realmGet$Authenticated = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Authenticated();
                if (realmGet$Authenticated != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.AuthenticatedColKey, rowIndex, realmGet$Authenticated, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AuthenticatedColKey, rowIndex, false);
                }
                String realmGet$AuthenticationStatus = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$AuthenticationStatus();
                if (realmGet$AuthenticationStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AuthenticationStatusColKey, rowIndex, realmGet$AuthenticationStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AuthenticationStatusColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.UserIdColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$UserId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.CompanyIdColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$CompanyId(), false);
                String realmGet$CompanyName = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$CompanyName();
                if (realmGet$CompanyName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CompanyNameColKey, rowIndex, realmGet$CompanyName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CompanyNameColKey, rowIndex, false);
                }

                OsList SettingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.SettingsColKey);
                RealmList<Setting> SettingsList = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Settings();
                // Same in-place or rebuild choice as the single-object insertOrUpdate.
                if (SettingsList != null && SettingsList.size() == SettingsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = SettingsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Setting SettingsItem = SettingsList.get(i);
                        Long cacheItemIndexSettings = cache.get(SettingsItem);
                        if (cacheItemIndexSettings == null) {
                            cacheItemIndexSettings = com_eldatec_smart_sync_models_SettingRealmProxy.insertOrUpdate(realm, SettingsItem, cache);
                        }
                        SettingsOsList.setRow(i, cacheItemIndexSettings);
                    }
                } else {
                    SettingsOsList.removeAll();
                    if (SettingsList != null) {
                        for (Setting SettingsItem : SettingsList) {
                            Long cacheItemIndexSettings = cache.get(SettingsItem);
                            if (cacheItemIndexSettings == null) {
                                cacheItemIndexSettings = com_eldatec_smart_sync_models_SettingRealmProxy.insertOrUpdate(realm, SettingsItem, cache);
                            }
                            SettingsOsList.addRow(cacheItemIndexSettings);
                        }
                    }
                }

                Integer realmGet$PasswordExpired = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$PasswordExpired();
                if (realmGet$PasswordExpired != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.PasswordExpiredColKey, rowIndex, realmGet$PasswordExpired, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PasswordExpiredColKey, rowIndex, false);
                }
                String realmGet$DeviceIdentifier = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$DeviceIdentifier();
                if (realmGet$DeviceIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DeviceIdentifierColKey, rowIndex, realmGet$DeviceIdentifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DeviceIdentifierColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.LockDeviceColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$LockDevice(), false);
                String realmGet$DatabaseName = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$DatabaseName();
                if (realmGet$DatabaseName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DatabaseNameColKey, rowIndex, realmGet$DatabaseName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DatabaseNameColKey, rowIndex, false);
                }
                String realmGet$TransactionGuid = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$TransactionGuid();
                if (realmGet$TransactionGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TransactionGuidColKey, rowIndex, realmGet$TransactionGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TransactionGuidColKey, rowIndex, false);
                }
                String realmGet$SyncDateAsMoney = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SyncDateAsMoney();
                if (realmGet$SyncDateAsMoney != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SyncDateAsMoneyColKey, rowIndex, realmGet$SyncDateAsMoney, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SyncDateAsMoneyColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.SyncTimeInMinutesColKey, rowIndex, ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SyncTimeInMinutes(), false);
                String realmGet$SyncDate = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$SyncDate();
                if (realmGet$SyncDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SyncDateColKey, rowIndex, realmGet$SyncDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SyncDateColKey, rowIndex, false);
                }

                OsList ImpersonableUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ImpersonableUsersColKey);
                RealmList<ImpersonableUsers> ImpersonableUsersList = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$ImpersonableUsers();
                if (ImpersonableUsersList != null && ImpersonableUsersList.size() == ImpersonableUsersOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = ImpersonableUsersList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ImpersonableUsers ImpersonableUsersItem = ImpersonableUsersList.get(i);
                        Long cacheItemIndexImpersonableUsers = cache.get(ImpersonableUsersItem);
                        if (cacheItemIndexImpersonableUsers == null) {
                            cacheItemIndexImpersonableUsers = com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.insertOrUpdate(realm, ImpersonableUsersItem, cache);
                        }
                        ImpersonableUsersOsList.setRow(i, cacheItemIndexImpersonableUsers);
                    }
                } else {
                    ImpersonableUsersOsList.removeAll();
                    if (ImpersonableUsersList != null) {
                        for (ImpersonableUsers ImpersonableUsersItem : ImpersonableUsersList) {
                            Long cacheItemIndexImpersonableUsers = cache.get(ImpersonableUsersItem);
                            if (cacheItemIndexImpersonableUsers == null) {
                                cacheItemIndexImpersonableUsers = com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.insertOrUpdate(realm, ImpersonableUsersItem, cache);
                            }
                            ImpersonableUsersOsList.addRow(cacheItemIndexImpersonableUsers);
                        }
                    }
                }

                AppVersion AppVersionObj = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$AppVersion();
                if (AppVersionObj != null) {
                    Long cacheItemIndexAppVersion = cache.get(AppVersionObj);
                    if (cacheItemIndexAppVersion == null) {
                        cacheItemIndexAppVersion = com_eldatec_smart_sync_models_AppVersionRealmProxy.insertOrUpdate(realm, AppVersionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.AppVersionColKey, rowIndex, cacheItemIndexAppVersion, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.AppVersionColKey, rowIndex);
                }

                OsList AliasesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AliasesColKey);
                RealmList<Alias> AliasesList = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$Aliases();
                if (AliasesList != null && AliasesList.size() == AliasesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = AliasesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Alias AliasesItem = AliasesList.get(i);
                        Long cacheItemIndexAliases = cache.get(AliasesItem);
                        if (cacheItemIndexAliases == null) {
                            cacheItemIndexAliases = com_eldatec_smart_sync_models_AliasRealmProxy.insertOrUpdate(realm, AliasesItem, cache);
                        }
                        AliasesOsList.setRow(i, cacheItemIndexAliases);
                    }
                } else {
                    AliasesOsList.removeAll();
                    if (AliasesList != null) {
                        for (Alias AliasesItem : AliasesList) {
                            Long cacheItemIndexAliases = cache.get(AliasesItem);
                            if (cacheItemIndexAliases == null) {
                                cacheItemIndexAliases = com_eldatec_smart_sync_models_AliasRealmProxy.insertOrUpdate(realm, AliasesItem, cache);
                            }
                            AliasesOsList.addRow(cacheItemIndexAliases);
                        }
                    }
                }

                String realmGet$BlobStorageAccount = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$BlobStorageAccount();
                if (realmGet$BlobStorageAccount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageAccountColKey, rowIndex, realmGet$BlobStorageAccount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BlobStorageAccountColKey, rowIndex, false);
                }
                String realmGet$BlobStorageUrl = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$BlobStorageUrl();
                if (realmGet$BlobStorageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageUrlColKey, rowIndex, realmGet$BlobStorageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BlobStorageUrlColKey, rowIndex, false);
                }
                String realmGet$BlobStorageToken = ((com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) object).realmGet$BlobStorageToken();
                if (realmGet$BlobStorageToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageTokenColKey, rowIndex, realmGet$BlobStorageToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BlobStorageTokenColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. Returns null
     * when currentDepth is past maxDepth or the object is null. Example: with maxDepth 0 the three
     * lists become null, and AppVersion becomes null because its copy is asked for at depth 1.
     * With maxDepth 1 the lists are filled with elements detached at depth 1.
     */
    public static SettingDetailModel createDetachedCopy(SettingDetailModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past the limit, or a null link, ends the recursion with null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to its unmanaged copy and the smallest depth at which
        // that copy was made.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SettingDetailModel unmanagedObject;
        if (cachedObject == null) {
            // Object not be present in the cache.
            unmanagedObject = new SettingDetailModel();
            // Put the wrapper in cache before its values are set, in order to respect to a circular reference.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the cached object was unmanaged then saved once again it has an old value and may needs to update.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or closer to the root, which reached at least as
                // far, so the copy is reused as is. Example: copied at depth 1 and met again at
                // depth 2, it returns the existing copy.
                return (SettingDetailModel) cachedObject.object;
            } else {
                // Met again closer to the root: the same unmanaged object is filled again so its
                // links can use the extra depth. Example: first met at depth 2 with maxDepth 2,
                // its lists were null. Met again at depth 1, they are copied.
                unmanagedObject = (SettingDetailModel) cachedObject.object;
                // Update the minDepth.
                cachedObject.minDepth = currentDepth;
            }
        }
        com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of Id.
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());
        // Scalars are copied through the setters of the unmanaged model, so the values are plain
        // Java values and no longer tied to the realm.
        unmanagedCopy.realmSet$Token(realmSource.realmGet$Token());
        unmanagedCopy.realmSet$TokenValid(realmSource.realmGet$TokenValid());
        unmanagedCopy.realmSet$Message(realmSource.realmGet$Message());
        unmanagedCopy.realmSet$Username(realmSource.realmGet$Username());
        unmanagedCopy.realmSet$Password(realmSource.realmGet$Password());
        unmanagedCopy.realmSet$ApiUrl(realmSource.realmGet$ApiUrl());
        unmanagedCopy.realmSet$SoapUrl(realmSource.realmGet$SoapUrl());
        unmanagedCopy.realmSet$LastSyncDate(realmSource.realmGet$LastSyncDate());
        unmanagedCopy.realmSet$Authenticated(realmSource.realmGet$Authenticated());
        unmanagedCopy.realmSet$AuthenticationStatus(realmSource.realmGet$AuthenticationStatus());
        unmanagedCopy.realmSet$UserId(realmSource.realmGet$UserId());
        unmanagedCopy.realmSet$CompanyId(realmSource.realmGet$CompanyId());
        unmanagedCopy.realmSet$CompanyName(realmSource.realmGet$CompanyName());

        // Deep copy of Settings.
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list.
            unmanagedCopy.realmSet$Settings(null);
        } else {
            RealmList<Setting> managedSettingsList = realmSource.realmGet$Settings();
            RealmList<Setting> unmanagedSettingsList = new RealmList<Setting>();
            // The empty list is attached before the loop and filled in place.
            unmanagedCopy.realmSet$Settings(unmanagedSettingsList);
            int nextDepth = currentDepth + 1;
            int size = managedSettingsList.size();
            for (int i = 0; i < size; i++) {
                // Elements are detached one level deeper with the shared cache, so an element
                // listed twice maps to a single unmanaged copy.
                Setting item = io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.createDetachedCopy(managedSettingsList.get(i), nextDepth, maxDepth, cache);
                unmanagedSettingsList.add(item);
            }
        }

        unmanagedCopy.realmSet$PasswordExpired(realmSource.realmGet$PasswordExpired());
        unmanagedCopy.realmSet$DeviceIdentifier(realmSource.realmGet$DeviceIdentifier());
        unmanagedCopy.realmSet$LockDevice(realmSource.realmGet$LockDevice());
        unmanagedCopy.realmSet$DatabaseName(realmSource.realmGet$DatabaseName());
        unmanagedCopy.realmSet$TransactionGuid(realmSource.realmGet$TransactionGuid());
        unmanagedCopy.realmSet$SyncDateAsMoney(realmSource.realmGet$SyncDateAsMoney());
        unmanagedCopy.realmSet$SyncTimeInMinutes(realmSource.realmGet$SyncTimeInMinutes());
        unmanagedCopy.realmSet$SyncDate(realmSource.realmGet$SyncDate());

        // Deep copy of ImpersonableUsers.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$ImpersonableUsers(null);
        } else {
            RealmList<ImpersonableUsers> managedImpersonableUsersList = realmSource.realmGet$ImpersonableUsers();
            RealmList<ImpersonableUsers> unmanagedImpersonableUsersList = new RealmList<ImpersonableUsers>();
            unmanagedCopy.realmSet$ImpersonableUsers(unmanagedImpersonableUsersList);
            int nextDepth = currentDepth + 1;
            int size = managedImpersonableUsersList.size();
            for (int i = 0; i < size; i++) {
                // ImpersonableUsers elements are detached at the next depth through their own
                // proxy, with the same cache.
                ImpersonableUsers item = io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.createDetachedCopy(managedImpersonableUsersList.get(i), nextDepth, maxDepth, cache);
                unmanagedImpersonableUsersList.add(item);
            }
        }

        // Deep copy of AppVersion.
        unmanagedCopy.realmSet$AppVersion(io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.createDetachedCopy(realmSource.realmGet$AppVersion(), currentDepth + 1, maxDepth, cache));

        // Deep copy of Aliases.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$Aliases(null);
        } else {
            RealmList<Alias> managedAliasesList = realmSource.realmGet$Aliases();
            RealmList<Alias> unmanagedAliasesList = new RealmList<Alias>();
            unmanagedCopy.realmSet$Aliases(unmanagedAliasesList);
            int nextDepth = currentDepth + 1;
            int size = managedAliasesList.size();
            for (int i = 0; i < size; i++) {
                // Alias elements follow the same depth and cache rules as Settings.
                Alias item = io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.createDetachedCopy(managedAliasesList.get(i), nextDepth, maxDepth, cache);
                unmanagedAliasesList.add(item);
            }
        }

        unmanagedCopy.realmSet$BlobStorageAccount(realmSource.realmGet$BlobStorageAccount());
        unmanagedCopy.realmSet$BlobStorageUrl(realmSource.realmGet$BlobStorageUrl());
        unmanagedCopy.realmSet$BlobStorageToken(realmSource.realmGet$BlobStorageToken());

        // Returns the copy even when it came from the cache and was filled again at a smaller
        // depth.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject in one
     * OsObjectBuilder pass, then returns realmObject. Linked children are taken from the cache or
     * copied with update forced to true, so their rows are upserted as well. A null source list is
     * written as an empty list, and a null AppVersion as a null link.
     */
    static SettingDetailModel update(Realm realm, SettingDetailModelColumnInfo columnInfo, SettingDetailModel realmObject, SettingDetailModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface realmObjectTarget = (com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) realmObject;
        com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_SettingDetailModelRealmProxyInterface) newObject;
        Table table = realm.getTable(SettingDetailModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The Id written is the same one copyOrUpdate used to find this row, so the key does not
        // change.
        builder.addInteger(columnInfo.IdColKey, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.TokenColKey, realmObjectSource.realmGet$Token());
        builder.addString(columnInfo.TokenValidColKey, realmObjectSource.realmGet$TokenValid());
        builder.addString(columnInfo.MessageColKey, realmObjectSource.realmGet$Message());
        builder.addString(columnInfo.UsernameColKey, realmObjectSource.realmGet$Username());
        builder.addString(columnInfo.PasswordColKey, realmObjectSource.realmGet$Password());
        builder.addString(columnInfo.ApiUrlColKey, realmObjectSource.realmGet$ApiUrl());
        builder.addString(columnInfo.SoapUrlColKey, realmObjectSource.realmGet$SoapUrl());
        builder.addString(columnInfo.LastSyncDateColKey, realmObjectSource.realmGet$LastSyncDate());
        builder.addBoolean(columnInfo.AuthenticatedColKey, realmObjectSource.realmGet$Authenticated());
        builder.addString(columnInfo.AuthenticationStatusColKey, realmObjectSource.realmGet$AuthenticationStatus());
        builder.addInteger(columnInfo.UserIdColKey, realmObjectSource.realmGet$UserId());
        builder.addInteger(columnInfo.CompanyIdColKey, realmObjectSource.realmGet$CompanyId());
        builder.addString(columnInfo.CompanyNameColKey, realmObjectSource.realmGet$CompanyName());

        // Children are resolved before the row is updated. They are already stored when the
        // builder adds them as object lists.
        RealmList<Setting> SettingsList = realmObjectSource.realmGet$Settings();
        if (SettingsList != null) {
            RealmList<Setting> SettingsRealmList = new RealmList<Setting>();
            for (int i = 0; i < SettingsList.size(); i++) {
                Setting SettingsItem = SettingsList.get(i);
                Setting cachesettings = (Setting) cache.get(SettingsItem);
                if (cachesettings != null) {
                    SettingsRealmList.add(cachesettings);
                } else {
                    // update=true is passed to the children whatever flag reached the caller,
                    // because this path handles updates.
                    SettingsRealmList.add(io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_SettingRealmProxy.SettingColumnInfo) realm.getSchema().getColumnInfo(Setting.class), SettingsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.SettingsColKey, SettingsRealmList);
        } else {
            // A null source list becomes an empty list on the stored row.
            builder.addObjectList(columnInfo.SettingsColKey, new RealmList<Setting>());
        }
        builder.addInteger(columnInfo.PasswordExpiredColKey, realmObjectSource.realmGet$PasswordExpired());
        builder.addString(columnInfo.DeviceIdentifierColKey, realmObjectSource.realmGet$DeviceIdentifier());
        builder.addBoolean(columnInfo.LockDeviceColKey, realmObjectSource.realmGet$LockDevice());
        builder.addString(columnInfo.DatabaseNameColKey, realmObjectSource.realmGet$DatabaseName());
        builder.addString(columnInfo.TransactionGuidColKey, realmObjectSource.realmGet$TransactionGuid());
        builder.addString(columnInfo.SyncDateAsMoneyColKey, realmObjectSource.realmGet$SyncDateAsMoney());
        builder.addInteger(columnInfo.SyncTimeInMinutesColKey, realmObjectSource.realmGet$SyncTimeInMinutes());
        builder.addString(columnInfo.SyncDateColKey, realmObjectSource.realmGet$SyncDate());

        RealmList<ImpersonableUsers> ImpersonableUsersList = realmObjectSource.realmGet$ImpersonableUsers();
        if (ImpersonableUsersList != null) {
            RealmList<ImpersonableUsers> ImpersonableUsersRealmList = new RealmList<ImpersonableUsers>();
            for (int i = 0; i < ImpersonableUsersList.size(); i++) {
                ImpersonableUsers ImpersonableUsersItem = ImpersonableUsersList.get(i);
                ImpersonableUsers cacheimpersonableUsers = (ImpersonableUsers) cache.get(ImpersonableUsersItem);
                if (cacheimpersonableUsers != null) {
                    ImpersonableUsersRealmList.add(cacheimpersonableUsers);
                } else {
                    ImpersonableUsersRealmList.add(io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_ImpersonableUsersRealmProxy.ImpersonableUsersColumnInfo) realm.getSchema().getColumnInfo(ImpersonableUsers.class), ImpersonableUsersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.ImpersonableUsersColKey, ImpersonableUsersRealmList);
        } else {
            builder.addObjectList(columnInfo.ImpersonableUsersColKey, new RealmList<ImpersonableUsers>());
        }

        AppVersion AppVersionObj = realmObjectSource.realmGet$AppVersion();
        if (AppVersionObj == null) {
            // A null AppVersion is written as a null link, clearing any earlier target.
            builder.addNull(columnInfo.AppVersionColKey);
        } else {
            AppVersion cacheappVersion = (AppVersion) cache.get(AppVersionObj);
            if (cacheappVersion != null) {
                builder.addObject(columnInfo.AppVersionColKey, cacheappVersion);
            } else {
                builder.addObject(columnInfo.AppVersionColKey, io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_AppVersionRealmProxy.AppVersionColumnInfo) realm.getSchema().getColumnInfo(AppVersion.class), AppVersionObj, true, cache, flags));
            }
        }

        RealmList<Alias> AliasesList = realmObjectSource.realmGet$Aliases();
        if (AliasesList != null) {
            RealmList<Alias> AliasesRealmList = new RealmList<Alias>();
            for (int i = 0; i < AliasesList.size(); i++) {
                Alias AliasesItem = AliasesList.get(i);
                Alias cachealias = (Alias) cache.get(AliasesItem);
                if (cachealias != null) {
                    AliasesRealmList.add(cachealias);
                } else {
                    AliasesRealmList.add(io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.copyOrUpdate(realm, (io.realm.com_eldatec_smart_sync_models_AliasRealmProxy.AliasColumnInfo) realm.getSchema().getColumnInfo(Alias.class), AliasesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.AliasesColKey, AliasesRealmList);
        } else {
            builder.addObjectList(columnInfo.AliasesColKey, new RealmList<Alias>());
        }

        builder.addString(columnInfo.BlobStorageAccountColKey, realmObjectSource.realmGet$BlobStorageAccount());
        builder.addString(columnInfo.BlobStorageUrlColKey, realmObjectSource.realmGet$BlobStorageUrl());
        builder.addString(columnInfo.BlobStorageTokenColKey, realmObjectSource.realmGet$BlobStorageToken());

        // The row itself changes only at this call, with every collected value applied together.
        // Children were written while the values were being collected.
        builder.updateExistingTopLevelObject();
        // Returns the same managed proxy that was passed in, now showing the updated values.
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a proxy that is no longer valid. Otherwise lists every property
     * as {Name:value}, lists as RealmList<Type>[size], and AppVersion as its type name or null.
     * Example start: SettingDetailModel = proxy[{Id:3},{Token:null},...
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SettingDetailModel = proxy[");
        stringBuilder.append("{Id:");
        stringBuilder.append(realmGet$Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Token:");
        stringBuilder.append(realmGet$Token() != null ? realmGet$Token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TokenValid:");
        stringBuilder.append(realmGet$TokenValid() != null ? realmGet$TokenValid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Message:");
        stringBuilder.append(realmGet$Message() != null ? realmGet$Message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Username:");
        stringBuilder.append(realmGet$Username() != null ? realmGet$Username() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Password:");
        stringBuilder.append(realmGet$Password() != null ? realmGet$Password() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ApiUrl:");
        stringBuilder.append(realmGet$ApiUrl() != null ? realmGet$ApiUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SoapUrl:");
        stringBuilder.append(realmGet$SoapUrl() != null ? realmGet$SoapUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastSyncDate:");
        stringBuilder.append(realmGet$LastSyncDate() != null ? realmGet$LastSyncDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Authenticated:");
        stringBuilder.append(realmGet$Authenticated() != null ? realmGet$Authenticated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AuthenticationStatus:");
        stringBuilder.append(realmGet$AuthenticationStatus() != null ? realmGet$AuthenticationStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserId:");
        stringBuilder.append(realmGet$UserId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CompanyId:");
        stringBuilder.append(realmGet$CompanyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CompanyName:");
        stringBuilder.append(realmGet$CompanyName() != null ? realmGet$CompanyName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Settings:");
        // Only the list size is shown, so elements are not loaded or formatted.
        stringBuilder.append("RealmList<Setting>[").append(realmGet$Settings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PasswordExpired:");
        stringBuilder.append(realmGet$PasswordExpired() != null ? realmGet$PasswordExpired() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DeviceIdentifier:");
        stringBuilder.append(realmGet$DeviceIdentifier() != null ? realmGet$DeviceIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LockDevice:");
        stringBuilder.append(realmGet$LockDevice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DatabaseName:");
        stringBuilder.append(realmGet$DatabaseName() != null ? realmGet$DatabaseName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TransactionGuid:");
        stringBuilder.append(realmGet$TransactionGuid() != null ? realmGet$TransactionGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SyncDateAsMoney:");
        stringBuilder.append(realmGet$SyncDateAsMoney() != null ? realmGet$SyncDateAsMoney() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SyncTimeInMinutes:");
        stringBuilder.append(realmGet$SyncTimeInMinutes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SyncDate:");
        stringBuilder.append(realmGet$SyncDate() != null ? realmGet$SyncDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ImpersonableUsers:");
        stringBuilder.append("RealmList<ImpersonableUsers>[").append(realmGet$ImpersonableUsers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AppVersion:");
        // Prints the type name, not the linked object's contents, so no nested toString is called.
        stringBuilder.append(realmGet$AppVersion() != null ? "AppVersion" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Aliases:");
        stringBuilder.append("RealmList<Alias>[").append(realmGet$Aliases().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BlobStorageAccount:");
        stringBuilder.append(realmGet$BlobStorageAccount() != null ? realmGet$BlobStorageAccount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BlobStorageUrl:");
        stringBuilder.append(realmGet$BlobStorageUrl() != null ? realmGet$BlobStorageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BlobStorageToken:");
        stringBuilder.append(realmGet$BlobStorageToken() != null ? realmGet$BlobStorageToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row key with the usual 17 and 31 multipliers, so two
     * proxies of the same row in the same realm hash alike. The key is folded to 32 bits: key 5
     * gives 5, and key 4294967297 gives (int)(4294967297 ^ 1), which is 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low halves keeps both halves of the 64-bit key in the 32-bit hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row key of the same table, in realms with
     * the same path, the same frozen state and the same version. An object of any other class,
     * including a plain unmanaged SettingDetailModel, is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so only this proxy class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_eldatec_smart_sync_models_SettingDetailModelRealmProxy aSettingDetailModel = (com_eldatec_smart_sync_models_SettingDetailModelRealmProxy)o;

        BaseRealm otherRealm = aSettingDetailModel.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Path comparison is null-safe: two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies of the same row read at different versions are unequal, even when their
        // field values match.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSettingDetailModel.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Same realm, same table and same version: the object key alone decides.
        if (proxyState.getRow$realm().getObjectKey() != aSettingDetailModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
