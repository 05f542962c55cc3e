/*
 * Maps AuthDetailModel objects onto rows of a Realm table with the same name, using the integer Id
 * as primary key. A nested ColumnInfo subclass looks up the 28 column keys from the opened schema.
 * Each realmGet$/realmSet$ pair reads or writes one column through the ProxyState row, which
 * realm$injectObjectContext fills from the thread's object context. Static helpers move data into
 * the Realm from JSON (object or stream) and from plain instances (copy, copyOrUpdate, update,
 * insert, insertOrUpdate), and back out through createDetachedCopy. A proxy may only be
 * constructed after that thread-local context has been set, and each helper here that sets the
 * context clears it again afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.AuthDetailModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one AuthDetailModel row. It extends the model, so it can be returned wherever
 * the model type is expected, and it overrides the realmGet$/realmSet$ accessors of all 28 fields
 * so they go to the database instead of Java fields. Each construction site in this class sets
 * BaseRealm.objectContext for the current thread first, because the constructor depends on the
 * state that context supplies.
 */
public class com_eldatec_smart_sync_models_AuthDetailModelRealmProxy extends AuthDetailModel
        implements RealmObjectProxy, com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface {

    /**
     * Caches the 28 column keys of the AuthDetailModel table for one opened schema. The keys are
     * resolved by property name once, so each accessor indexes the row with a plain long rather
     * than looking up a name. Proxies receive this object through the thread's object context when
     * they are injected.
     */
    static final class AuthDetailModelColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. copyOrUpdate, insert, insertOrUpdate and the JSON import
         * all search this column, with findFirstLong or nativeFindFirstInt, to decide whether to
         * reuse an existing row or create a new one.
         */
        long IdColKey;
        long TokenColKey;
        long TokenValidColKey;
        long AuthenticatedColKey;
        long AuthenticationStatusColKey;
        long MessageColKey;
        long PasswordColKey;
        long UserIdColKey;
        long CompanyIdColKey;
        long ApiUrlColKey;
        long SoapUrlColKey;
        /**
         * Key of the only nullable integer column; realmGet$passwordExpired checks it for null
         * before reading a number.
         */
        long passwordExpiredColKey;
        long DatabaseNameColKey;
        long LastSyncDateColKey;
        long LastLoginDateColKey;
        long SyncDateAsMoneyColKey;
        long SyncTimeInMinutesColKey;
        long TransactionGuidColKey;
        long LastServerSettingModifiedDateColKey;
        long LastSettingModifiedDateColKey;
        long BlobStorageTokenColKey;
        long BlobStorageUrlColKey;
        long BlobStorageAccountColKey;
        long DisplayNameColKey;
        long DisplayUrlColKey;
        long StatusCodeColKey;
        long StatusMessageColKey;
        long LockUserColKey;

        /**
         * Resolves each property name against the table's OsObjectSchemaInfo. addColumnDetails
         * returns the column key, which is stored in the matching field. The two string arguments
         * are the Java field name and the stored column name, and they are identical for every
         * field here.
         */
        AuthDetailModelColumnInfo(OsSchemaInfo schemaInfo) {
            // 28 is the number of columns registered below. It has to stay in step with the field
            // list, with copy(src, dst) and with the capacity passed in
            // createExpectedObjectSchemaInfo.
            super(28);
            // The class name must match the one used in createExpectedObjectSchemaInfo and
            // getSimpleClassName, or the schema entry will not be found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AuthDetailModel");
            this.IdColKey = addColumnDetails("Id", "Id", objectSchemaInfo);
            this.TokenColKey = addColumnDetails("Token", "Token", objectSchemaInfo);
            this.TokenValidColKey = addColumnDetails("TokenValid", "TokenValid", objectSchemaInfo);
            this.AuthenticatedColKey = addColumnDetails("Authenticated", "Authenticated", objectSchemaInfo);
            this.AuthenticationStatusColKey = addColumnDetails("AuthenticationStatus", "AuthenticationStatus", objectSchemaInfo);
            this.MessageColKey = addColumnDetails("Message", "Message", objectSchemaInfo);
            this.PasswordColKey = addColumnDetails("Password", "Password", objectSchemaInfo);
            this.UserIdColKey = addColumnDetails("UserId", "UserId", objectSchemaInfo);
            this.CompanyIdColKey = addColumnDetails("CompanyId", "CompanyId", objectSchemaInfo);
            this.ApiUrlColKey = addColumnDetails("ApiUrl", "ApiUrl", objectSchemaInfo);
            this.SoapUrlColKey = addColumnDetails("SoapUrl", "SoapUrl", objectSchemaInfo);
            this.passwordExpiredColKey = addColumnDetails("passwordExpired", "passwordExpired", objectSchemaInfo);
            this.DatabaseNameColKey = addColumnDetails("DatabaseName", "DatabaseName", objectSchemaInfo);
            this.LastSyncDateColKey = addColumnDetails("LastSyncDate", "LastSyncDate", objectSchemaInfo);
            this.LastLoginDateColKey = addColumnDetails("LastLoginDate", "LastLoginDate", objectSchemaInfo);
            this.SyncDateAsMoneyColKey = addColumnDetails("SyncDateAsMoney", "SyncDateAsMoney", objectSchemaInfo);
            this.SyncTimeInMinutesColKey = addColumnDetails("SyncTimeInMinutes", "SyncTimeInMinutes", objectSchemaInfo);
            this.TransactionGuidColKey = addColumnDetails("TransactionGuid", "TransactionGuid", objectSchemaInfo);
            this.LastServerSettingModifiedDateColKey = addColumnDetails("LastServerSettingModifiedDate", "LastServerSettingModifiedDate", objectSchemaInfo);
            this.LastSettingModifiedDateColKey = addColumnDetails("LastSettingModifiedDate", "LastSettingModifiedDate", objectSchemaInfo);
            this.BlobStorageTokenColKey = addColumnDetails("BlobStorageToken", "BlobStorageToken", objectSchemaInfo);
            this.BlobStorageUrlColKey = addColumnDetails("BlobStorageUrl", "BlobStorageUrl", objectSchemaInfo);
            this.BlobStorageAccountColKey = addColumnDetails("BlobStorageAccount", "BlobStorageAccount", objectSchemaInfo);
            this.DisplayNameColKey = addColumnDetails("DisplayName", "DisplayName", objectSchemaInfo);
            this.DisplayUrlColKey = addColumnDetails("DisplayUrl", "DisplayUrl", objectSchemaInfo);
            this.StatusCodeColKey = addColumnDetails("StatusCode", "StatusCode", objectSchemaInfo);
            this.StatusMessageColKey = addColumnDetails("StatusMessage", "StatusMessage", objectSchemaInfo);
            this.LockUserColKey = addColumnDetails("LockUser", "LockUser", objectSchemaInfo);
        }

        /**
         * Copy constructor reached from copy(boolean). The base constructor takes over the
         * source's shared state and the mutable flag, then copy(src, this) transfers the 28 keys,
         * so a new copy starts with exactly the key values of its source.
         */
        AuthDetailModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance that carries the same keys. The mutable flag goes straight to
         * the base class, which controls whether the copy may be changed later.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AuthDetailModelColumnInfo(this, mutable);
        }

        /**
         * Overwrites each of dst's 28 keys with the matching key from src. Both arguments must
         * really be AuthDetailModelColumnInfo, or the casts throw ClassCastException. A column
         * added to the class must be added here too, or copies keep a stale key for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AuthDetailModelColumnInfo src = (AuthDetailModelColumnInfo) rawSrc;
            final AuthDetailModelColumnInfo dst = (AuthDetailModelColumnInfo) rawDst;
            dst.IdColKey = src.IdColKey;
            dst.TokenColKey = src.TokenColKey;
            dst.TokenValidColKey = src.TokenValidColKey;
            dst.AuthenticatedColKey = src.AuthenticatedColKey;
            dst.AuthenticationStatusColKey = src.AuthenticationStatusColKey;
            dst.MessageColKey = src.MessageColKey;
            dst.PasswordColKey = src.PasswordColKey;
            dst.UserIdColKey = src.UserIdColKey;
            dst.CompanyIdColKey = src.CompanyIdColKey;
            dst.ApiUrlColKey = src.ApiUrlColKey;
            dst.SoapUrlColKey = src.SoapUrlColKey;
            dst.passwordExpiredColKey = src.passwordExpiredColKey;
            dst.DatabaseNameColKey = src.DatabaseNameColKey;
            dst.LastSyncDateColKey = src.LastSyncDateColKey;
            dst.LastLoginDateColKey = src.LastLoginDateColKey;
            dst.SyncDateAsMoneyColKey = src.SyncDateAsMoneyColKey;
            dst.SyncTimeInMinutesColKey = src.SyncTimeInMinutesColKey;
            dst.TransactionGuidColKey = src.TransactionGuidColKey;
            dst.LastServerSettingModifiedDateColKey = src.LastServerSettingModifiedDateColKey;
            dst.LastSettingModifiedDateColKey = src.LastSettingModifiedDateColKey;
            dst.BlobStorageTokenColKey = src.BlobStorageTokenColKey;
            dst.BlobStorageUrlColKey = src.BlobStorageUrlColKey;
            dst.BlobStorageAccountColKey = src.BlobStorageAccountColKey;
            dst.DisplayNameColKey = src.DisplayNameColKey;
            dst.DisplayUrlColKey = src.DisplayUrlColKey;
            dst.StatusCodeColKey = src.StatusCodeColKey;
            dst.StatusMessageColKey = src.StatusMessageColKey;
            dst.LockUserColKey = src.LockUserColKey;
        }
    }

    /**
     * Column keys for this proxy's table. They are taken from the object context at injection, and
     * each accessor passes one of them to the row.
     */
    private AuthDetailModelColumnInfo columnInfo;
    /**
     * Holds this instance's Realm, row, default-value flag and excluded fields. It stays null
     * until realm$injectObjectContext runs. Its under-construction state decides whether a setter
     * writes a default through the Table or a normal value through the Row.
     */
    private ProxyState<AuthDetailModel> proxyState;
    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo. It
     * describes the table shape this proxy expects and does not depend on any opened Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState is used here without a null check, so realm$injectObjectContext must already have
     * filled it before this body runs. Marking construction finished moves every setter from the
     * under-construction branch to the normal write path, where Id becomes immutable.
     */
    com_eldatec_smart_sync_models_AuthDetailModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's pending object context into this instance. BaseRealm.objectContext is a
     * per-thread slot, so the caller must set it on the same thread before constructing the proxy
     * and clear it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: a second call keeps the Realm and row from the first call
        // instead of taking whatever context happens to be current.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this model's column info, as newProxyInstance,
        // copyOrUpdate and createOrUpdateUsingJsonObject do.
        this.columnInfo = (AuthDetailModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AuthDetailModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Controls whether setters called during construction may write. All three construction
        // sites in this class pass false, so such calls return without writing and the stored
        // values of the row are kept.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Id is an integer column read as long and narrowed to int. checkIfValid runs first and throws
     * if the Realm is closed or is used from a thread other than its own.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$Id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.IdColKey);
    }

    /**
     * Id is the primary key and cannot change once the object exists. A call during construction
     * returns silently; any later call throws after the validity check. Import paths therefore
     * give the key when the row is created (createObjectInternal, createRowWithPrimaryKey,
     * OsObjectBuilder) and never set it through this method.
     */
    @Override
    public void realmSet$Id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Checking validity first means a closed Realm is reported as such, rather than as a
        // primary-key error.
        throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the nullable Token column holds null; the text is returned as stored, with
     * no conversion.
     */
    @Override
    public String realmGet$Token() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TokenColKey);
    }

    /**
     * Setters for nullable strings work in two phases. During construction the value is written
     * only if the context allows defaults, and then through the Table with isDefault set to true.
     * After construction the write goes through the Row, after a validity check. Null and non-null
     * values use separate native calls because the column is a nullable string.
     */
    @Override
    public void realmSet$Token(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // The row from the injected context is used directly. The trailing true marks the
            // value as a default rather than an explicit assignment.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is stored with setNull, since setString is not used for null here.
                row.getTable().setNull(columnInfo.TokenColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.TokenColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction the write needs a valid Realm on its owning thread inside a write
        // transaction; checkIfValid catches the closed or wrong-thread case before the native
        // call.
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column; any other value, including an empty string, is stored as given.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TokenColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TokenColKey, value);
        }
    }

    /**
     * TokenValid is stored as a nullable string, not as a boolean, so callers get back the exact
     * text that was written.
     */
    @Override
    public String realmGet$TokenValid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TokenValidColKey);
    }

    /**
     * Same two-phase write as realmSet$Token, against TokenValidColKey.
     */
    @Override
    public void realmSet$TokenValid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TokenValidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.TokenValidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TokenValidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TokenValidColKey, value);
        }
    }

    /**
     * Authenticated is a required boolean column, so the getter returns a primitive and there is
     * no null state to check.
     */
    @Override
    public boolean realmGet$Authenticated() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.AuthenticatedColKey);
    }

    /**
     * The boolean setter has no null branch: the parameter is a primitive and the column is
     * required.
     */
    @Override
    public void realmSet$Authenticated(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            // A default write goes through the Table with isDefault set to true, as for the string
            // fields.
            row.getTable().setBoolean(columnInfo.AuthenticatedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A normal write goes through the row after the validity check above.
        proxyState.getRow$realm().setBoolean(columnInfo.AuthenticatedColKey, value);
    }

    /**
     * Nullable string column. Both JSON readers set it to null when the input holds an explicit
     * null.
     */
    @Override
    public String realmGet$AuthenticationStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.AuthenticationStatusColKey);
    }

    /**
     * Same two-phase nullable string write as Token, against AuthenticationStatusColKey.
     */
    @Override
    public void realmSet$AuthenticationStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AuthenticationStatusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.AuthenticationStatusColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AuthenticationStatusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AuthenticationStatusColKey, value);
        }
    }

    /**
     * Returns the stored message text or null. toString prints null as the text null.
     */
    @Override
    public String realmGet$Message() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.MessageColKey);
    }

    /**
     * Nullable string write against MessageColKey; null clears it.
     */
    @Override
    public void realmSet$Message(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MessageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.MessageColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MessageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.MessageColKey, value);
        }
    }

    /**
     * Password is an ordinary nullable string column. Nothing here transforms the value on read or
     * on write.
     */
    @Override
    public String realmGet$Password() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PasswordColKey);
    }

    /**
     * Stores the given text or null unchanged, with the same construction and validity rules as
     * the other string setters.
     */
    @Override
    public void realmSet$Password(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PasswordColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PasswordColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PasswordColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PasswordColKey, value);
        }
    }

    /**
     * UserId is a required 64-bit integer column and is returned without narrowing, unlike Id,
     * SyncTimeInMinutes and LockUser, which are declared int.
     */
    @Override
    public long realmGet$UserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.UserIdColKey);
    }

    /**
     * Long setter; the full 64-bit value is stored, so no range check is needed. There is no null
     * branch because the column is required.
     */
    @Override
    public void realmSet$UserId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.UserIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.UserIdColKey, value);
    }

    /**
     * CompanyId, like UserId, is a required long. The JSON object path throws if the input holds
     * null for it.
     */
    @Override
    public long realmGet$CompanyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.CompanyIdColKey);
    }

    /**
     * Same write rules as realmSet$UserId, against CompanyIdColKey.
     */
    @Override
    public void realmSet$CompanyId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.CompanyIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.CompanyIdColKey, value);
    }

    /**
     * Nullable string column for ApiUrl; the value is returned as stored, with no parsing or
     * validation.
     */
    @Override
    public String realmGet$ApiUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ApiUrlColKey);
    }

    /**
     * ApiUrl setter; null clears the column and any other text is kept verbatim.
     */
    @Override
    public void realmSet$ApiUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ApiUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ApiUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ApiUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ApiUrlColKey, value);
        }
    }

    /**
     * Nullable string column for SoapUrl, read the same way as ApiUrl.
     */
    @Override
    public String realmGet$SoapUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.SoapUrlColKey);
    }

    /**
     * SoapUrl setter; same two-phase nullable string logic as the others.
     */
    @Override
    public void realmSet$SoapUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SoapUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.SoapUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SoapUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.SoapUrlColKey, value);
        }
    }

    /**
     * passwordExpired is the only nullable integer column, so the getter returns Integer and
     * checks isNull first, so that a stored null comes back as null and not as a number.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$passwordExpired() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.passwordExpiredColKey)) {
            return null;
        }
        // Non-null cells are narrowed from long to int. A stored value outside the int range would
        // wrap; for example 4294967297 becomes 1. Values written through realmSet$passwordExpired
        // always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.passwordExpiredColKey);
    }

    /**
     * Takes an Integer so that null can be stored. A non-null value is unboxed and widened to long
     * for setLong.
     */
    @Override
    public void realmSet$passwordExpired(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passwordExpiredColKey, row.getObjectKey(), true);
            } else {
                // The auto-unboxing here runs only in the non-null branch, so it cannot throw
                // NullPointerException.
                row.getTable().setLong(columnInfo.passwordExpiredColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passwordExpiredColKey);
        } else {
            // Same unboxing and widening on the normal write path.
            proxyState.getRow$realm().setLong(columnInfo.passwordExpiredColKey, value);
        }
    }

    /**
     * Nullable string column for DatabaseName, returned as stored.
     */
    @Override
    public String realmGet$DatabaseName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DatabaseNameColKey);
    }

    /**
     * DatabaseName setter; null clears the column.
     */
    @Override
    public void realmSet$DatabaseName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DatabaseNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DatabaseNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DatabaseNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DatabaseNameColKey, value);
        }
    }

    /**
     * LastSyncDate is held as text, not as a date type; any parsing is left to callers.
     */
    @Override
    public String realmGet$LastSyncDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.LastSyncDateColKey);
    }

    /**
     * Writes the text as given, with no format check, so any string is accepted.
     */
    @Override
    public void realmSet$LastSyncDate(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastSyncDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.LastSyncDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastSyncDateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.LastSyncDateColKey, value);
        }
    }

    /**
     * LastLoginDate is also stored as plain nullable text.
     */
    @Override
    public String realmGet$LastLoginDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.LastLoginDateColKey);
    }

    /**
     * LastLoginDate setter; same two-phase nullable string write.
     */
    @Override
    public void realmSet$LastLoginDate(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastLoginDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.LastLoginDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastLoginDateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.LastLoginDateColKey, value);
        }
    }

    /**
     * SyncDateAsMoney is a nullable string column; this class stores and returns the text without
     * interpreting it.
     */
    @Override
    public String realmGet$SyncDateAsMoney() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.SyncDateAsMoneyColKey);
    }

    /**
     * Setter for SyncDateAsMoney; null clears the column.
     */
    @Override
    public void realmSet$SyncDateAsMoney(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SyncDateAsMoneyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.SyncDateAsMoneyColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SyncDateAsMoneyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.SyncDateAsMoneyColKey, value);
        }
    }

    /**
     * Required integer column declared int in the model. The long read back is narrowed, which
     * loses nothing for values written through realmSet$SyncTimeInMinutes.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$SyncTimeInMinutes() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.SyncTimeInMinutesColKey);
    }

    /**
     * Widens the int to long for storage. During construction the write is a default, as for the
     * other fields.
     */
    @Override
    public void realmSet$SyncTimeInMinutes(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.SyncTimeInMinutesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.SyncTimeInMinutesColKey, value);
    }

    /**
     * TransactionGuid is kept as a string; no format check is made here.
     */
    @Override
    public String realmGet$TransactionGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TransactionGuidColKey);
    }

    /**
     * TransactionGuid setter; null clears the column.
     */
    @Override
    public void realmSet$TransactionGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TransactionGuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.TransactionGuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TransactionGuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TransactionGuidColKey, value);
        }
    }

    /**
     * Nullable string column for LastServerSettingModifiedDate, stored as text.
     */
    @Override
    public String realmGet$LastServerSettingModifiedDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.LastServerSettingModifiedDateColKey);
    }

    /**
     * Two-phase nullable string write for LastServerSettingModifiedDate.
     */
    @Override
    public void realmSet$LastServerSettingModifiedDate(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastServerSettingModifiedDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.LastServerSettingModifiedDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastServerSettingModifiedDateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.LastServerSettingModifiedDateColKey, value);
        }
    }

    /**
     * LastSettingModifiedDate is a separate nullable string column from
     * LastServerSettingModifiedDate.
     */
    @Override
    public String realmGet$LastSettingModifiedDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.LastSettingModifiedDateColKey);
    }

    /**
     * Two-phase nullable string write for LastSettingModifiedDate.
     */
    @Override
    public void realmSet$LastSettingModifiedDate(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastSettingModifiedDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.LastSettingModifiedDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastSettingModifiedDateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.LastSettingModifiedDateColKey, value);
        }
    }

    /**
     * Nullable string column for BlobStorageToken, returned as stored.
     */
    @Override
    public String realmGet$BlobStorageToken() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BlobStorageTokenColKey);
    }

    /**
     * BlobStorageToken setter; null clears the column.
     */
    @Override
    public void realmSet$BlobStorageToken(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BlobStorageTokenColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.BlobStorageTokenColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BlobStorageTokenColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.BlobStorageTokenColKey, value);
        }
    }

    /**
     * Nullable string column for BlobStorageUrl.
     */
    @Override
    public String realmGet$BlobStorageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BlobStorageUrlColKey);
    }

    /**
     * BlobStorageUrl setter with the usual construction and validity rules.
     */
    @Override
    public void realmSet$BlobStorageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BlobStorageUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.BlobStorageUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BlobStorageUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.BlobStorageUrlColKey, value);
        }
    }

    /**
     * Nullable string column for BlobStorageAccount.
     */
    @Override
    public String realmGet$BlobStorageAccount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BlobStorageAccountColKey);
    }

    /**
     * BlobStorageAccount setter; null clears the column.
     */
    @Override
    public void realmSet$BlobStorageAccount(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BlobStorageAccountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.BlobStorageAccountColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BlobStorageAccountColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.BlobStorageAccountColKey, value);
        }
    }

    /**
     * Nullable string column for DisplayName.
     */
    @Override
    public String realmGet$DisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DisplayNameColKey);
    }

    /**
     * DisplayName setter; empty and null are stored differently, the first as text and the second
     * as null.
     */
    @Override
    public void realmSet$DisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DisplayNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DisplayNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DisplayNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DisplayNameColKey, value);
        }
    }

    /**
     * Nullable string column for DisplayUrl.
     */
    @Override
    public String realmGet$DisplayUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DisplayUrlColKey);
    }

    /**
     * DisplayUrl setter with the usual two-phase logic.
     */
    @Override
    public void realmSet$DisplayUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DisplayUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DisplayUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DisplayUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DisplayUrlColKey, value);
        }
    }

    /**
     * StatusCode is a string column, so a numeric code is read back as text.
     */
    @Override
    public String realmGet$StatusCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.StatusCodeColKey);
    }

    /**
     * StatusCode setter; null clears the column.
     */
    @Override
    public void realmSet$StatusCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StatusCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.StatusCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StatusCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.StatusCodeColKey, value);
        }
    }

    /**
     * Nullable string column for StatusMessage.
     */
    @Override
    public String realmGet$StatusMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.StatusMessageColKey);
    }

    /**
     * StatusMessage setter; same two-phase nullable string write.
     */
    @Override
    public void realmSet$StatusMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StatusMessageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.StatusMessageColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StatusMessageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.StatusMessageColKey, value);
        }
    }

    /**
     * LockUser is a required integer column declared int; the long read back is narrowed.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$LockUser() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.LockUserColKey);
    }

    /**
     * Widens the int to long. There is no null branch because the column is required and the
     * parameter is a primitive.
     */
    @Override
    public void realmSet$LockUser(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.LockUserColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.LockUserColKey, value);
    }

    /**
     * Describes the table this proxy expects, with one persisted property per model field in the
     * same order as the ColumnInfo fields. After the name and type, each call gives three flags:
     * primary key, indexed and required. Only Id is a primary key and no column is indexed. Six
     * columns are required: Id, Authenticated, UserId, CompanyId, SyncTimeInMinutes and LockUser.
     * All the others accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments after the class name are false for a non-embedded object, then room for 28
        // persisted and 0 computed properties, which matches the calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AuthDetailModel", false, 28, 0);
        // Id is an integer primary key and is required. That is why realmSet$Id refuses changes
        // and both JSON readers insist on the field.
        builder.addPersistedProperty("", "Id", RealmFieldType.INTEGER, true, false, true);
        // Token is a plain nullable string: not a key, not indexed, not required.
        builder.addPersistedProperty("", "Token", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "TokenValid", RealmFieldType.STRING, false, false, false);
        // Authenticated is a required boolean, so a JSON null for it is rejected.
        builder.addPersistedProperty("", "Authenticated", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "AuthenticationStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Message", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Password", RealmFieldType.STRING, false, false, false);
        // UserId and CompanyId are required integers.
        builder.addPersistedProperty("", "UserId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "CompanyId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ApiUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "SoapUrl", RealmFieldType.STRING, false, false, false);
        // passwordExpired is not required, which is what lets realmGet$passwordExpired return
        // null.
        builder.addPersistedProperty("", "passwordExpired", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "DatabaseName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "LastSyncDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "LastLoginDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "SyncDateAsMoney", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "SyncTimeInMinutes", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "TransactionGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "LastServerSettingModifiedDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "LastSettingModifiedDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "BlobStorageToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "BlobStorageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "BlobStorageAccount", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "DisplayName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "DisplayUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "StatusCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "StatusMessage", RealmFieldType.STRING, false, false, false);
        // LockUser is the last required integer; the 28 calls are complete here.
        builder.addPersistedProperty("", "LockUser", RealmFieldType.INTEGER, false, false, true);
        // Produces the description that getExpectedObjectSchemaInfo returns.
        return builder.build();
    }

    /**
     * Returns the same instance on each call; it is created once when the class is loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info bound to an opened schema. The keys are read from that schema, so each
     * schema gets its own instance.
     */
    public static AuthDetailModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AuthDetailModelColumnInfo(schemaInfo);
    }

    /**
     * Table name used for this model; it equals INTERNAL_CLASS_NAME in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "AuthDetailModel";
    }

    /**
     * Writes one JSON object into the Realm and returns the managed result. With update true it
     * first looks for a row whose Id matches and reuses it; otherwise, or when none matches, it
     * creates a row keyed by the JSON Id. Each field whose key appears in the JSON is then written
     * through the proxy setters, and absent keys leave the current or default value. Example:
     * {"Id":7,"Token":null} with row 7 present and update true clears Token and keeps the other
     * columns.
     */
    public static AuthDetailModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Passed to createObjectInternal; an empty list means no field is excluded.
        final List<String> excludeFields = Collections.emptyList();
        AuthDetailModel obj = null;
        // The lookup happens only in update mode; otherwise obj stays null and a new row is
        // requested below.
        if (update) {
            Table table = realm.getTable(AuthDetailModel.class);
            AuthDetailModelColumnInfo columnInfo = (AuthDetailModelColumnInfo) realm.getSchema().getColumnInfo(AuthDetailModel.class);
            long pkColumnKey = columnInfo.IdColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a missing key and for a JSON null, so either case leaves
            // rowIndex at NO_MATCH and falls through to creation. The key is read with getLong
            // here but with getInt when creating.
            if (!json.isNull("Id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("Id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread's object context is loaded with the found row and this model's column
                // info, with defaults refused. The proxy built next therefore points at that row,
                // and its construction leaves the stored values alone.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AuthDetailModel.class), false, Collections.<String> emptyList());
                    obj = new com_eldatec_smart_sync_models_AuthDetailModelRealmProxy();
                } finally {
                    // Clearing in finally stops the context from leaking into a later construction
                    // on this thread if the constructor throws.
                    objectContext.clear();
                }
            }
        }
        // Reached in non-update mode and in update mode when no row matched.
        if (obj == null) {
            // has is false only for a missing key, so an explicit "Id":null passes this check and
            // is handled below.
            if (!json.has("Id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
            }
            if (json.isNull("Id")) {
                // A JSON null Id is passed on as a null primary-key value. The true argument lets
                // default values be accepted while the object is created.
                obj = realm.createObjectInternal(AuthDetailModel.class, null, true, excludeFields);
            } else {
                // getInt throws JSONException if the value cannot be converted to an int.
                obj = realm.createObjectInternal(AuthDetailModel.class, json.getInt("Id"), true, excludeFields);
            }
        }

        // Both branches give a managed proxy, so the setters below write to the database and the
        // caller must be in a write transaction.
        final com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface) obj;
        // Each nullable string field follows this pattern. A missing key means no write. A JSON
        // null clears the column. Any other value is stored through getString.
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
        // A required column rejects an explicit JSON null with IllegalArgumentException. At that
        // point the row already exists, created or found above, so whether earlier writes are kept
        // depends on how the caller handles its transaction.
        if (json.has("Authenticated")) {
            if (json.isNull("Authenticated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Authenticated' to null.");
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
        if (json.has("Message")) {
            if (json.isNull("Message")) {
                objProxy.realmSet$Message(null);
            } else {
                objProxy.realmSet$Message((String) json.getString("Message"));
            }
        }
        if (json.has("Password")) {
            if (json.isNull("Password")) {
                objProxy.realmSet$Password(null);
            } else {
                objProxy.realmSet$Password((String) json.getString("Password"));
            }
        }
        // UserId is read with getLong to match its 64-bit column; JSON null throws.
        if (json.has("UserId")) {
            if (json.isNull("UserId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'UserId' to null.");
            } else {
                objProxy.realmSet$UserId((long) json.getLong("UserId"));
            }
        }
        // CompanyId follows the same required-long rule as UserId.
        if (json.has("CompanyId")) {
            if (json.isNull("CompanyId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'CompanyId' to null.");
            } else {
                objProxy.realmSet$CompanyId((long) json.getLong("CompanyId"));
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
        // This is the nullable integer field: a JSON null stores null, and otherwise getInt's
        // value is boxed for the Integer setter.
        if (json.has("passwordExpired")) {
            if (json.isNull("passwordExpired")) {
                objProxy.realmSet$passwordExpired(null);
            } else {
                objProxy.realmSet$passwordExpired((int) json.getInt("passwordExpired"));
            }
        }
        if (json.has("DatabaseName")) {
            if (json.isNull("DatabaseName")) {
                objProxy.realmSet$DatabaseName(null);
            } else {
                objProxy.realmSet$DatabaseName((String) json.getString("DatabaseName"));
            }
        }
        if (json.has("LastSyncDate")) {
            if (json.isNull("LastSyncDate")) {
                objProxy.realmSet$LastSyncDate(null);
            } else {
                objProxy.realmSet$LastSyncDate((String) json.getString("LastSyncDate"));
            }
        }
        if (json.has("LastLoginDate")) {
            if (json.isNull("LastLoginDate")) {
                objProxy.realmSet$LastLoginDate(null);
            } else {
                objProxy.realmSet$LastLoginDate((String) json.getString("LastLoginDate"));
            }
        }
        if (json.has("SyncDateAsMoney")) {
            if (json.isNull("SyncDateAsMoney")) {
                objProxy.realmSet$SyncDateAsMoney(null);
            } else {
                objProxy.realmSet$SyncDateAsMoney((String) json.getString("SyncDateAsMoney"));
            }
        }
        // SyncTimeInMinutes is a required int; a JSON null throws like the other required fields.
        if (json.has("SyncTimeInMinutes")) {
            if (json.isNull("SyncTimeInMinutes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'SyncTimeInMinutes' to null.");
            } else {
                objProxy.realmSet$SyncTimeInMinutes((int) json.getInt("SyncTimeInMinutes"));
            }
        }
        if (json.has("TransactionGuid")) {
            if (json.isNull("TransactionGuid")) {
                objProxy.realmSet$TransactionGuid(null);
            } else {
                objProxy.realmSet$TransactionGuid((String) json.getString("TransactionGuid"));
            }
        }
        if (json.has("LastServerSettingModifiedDate")) {
            if (json.isNull("LastServerSettingModifiedDate")) {
                objProxy.realmSet$LastServerSettingModifiedDate(null);
            } else {
                objProxy.realmSet$LastServerSettingModifiedDate((String) json.getString("LastServerSettingModifiedDate"));
            }
        }
        if (json.has("LastSettingModifiedDate")) {
            if (json.isNull("LastSettingModifiedDate")) {
                objProxy.realmSet$LastSettingModifiedDate(null);
            } else {
                objProxy.realmSet$LastSettingModifiedDate((String) json.getString("LastSettingModifiedDate"));
            }
        }
        if (json.has("BlobStorageToken")) {
            if (json.isNull("BlobStorageToken")) {
                objProxy.realmSet$BlobStorageToken(null);
            } else {
                objProxy.realmSet$BlobStorageToken((String) json.getString("BlobStorageToken"));
            }
        }
        if (json.has("BlobStorageUrl")) {
            if (json.isNull("BlobStorageUrl")) {
                objProxy.realmSet$BlobStorageUrl(null);
            } else {
                objProxy.realmSet$BlobStorageUrl((String) json.getString("BlobStorageUrl"));
            }
        }
        if (json.has("BlobStorageAccount")) {
            if (json.isNull("BlobStorageAccount")) {
                objProxy.realmSet$BlobStorageAccount(null);
            } else {
                objProxy.realmSet$BlobStorageAccount((String) json.getString("BlobStorageAccount"));
            }
        }
        if (json.has("DisplayName")) {
            if (json.isNull("DisplayName")) {
                objProxy.realmSet$DisplayName(null);
            } else {
                objProxy.realmSet$DisplayName((String) json.getString("DisplayName"));
            }
        }
        if (json.has("DisplayUrl")) {
            if (json.isNull("DisplayUrl")) {
                objProxy.realmSet$DisplayUrl(null);
            } else {
                objProxy.realmSet$DisplayUrl((String) json.getString("DisplayUrl"));
            }
        }
        if (json.has("StatusCode")) {
            if (json.isNull("StatusCode")) {
                objProxy.realmSet$StatusCode(null);
            } else {
                objProxy.realmSet$StatusCode((String) json.getString("StatusCode"));
            }
        }
        if (json.has("StatusMessage")) {
            if (json.isNull("StatusMessage")) {
                objProxy.realmSet$StatusMessage(null);
            } else {
                objProxy.realmSet$StatusMessage((String) json.getString("StatusMessage"));
            }
        }
        // LockUser is the last field and is required, so a JSON null throws here too.
        if (json.has("LockUser")) {
            if (json.isNull("LockUser")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'LockUser' to null.");
            } else {
                objProxy.realmSet$LockUser((int) json.getInt("LockUser"));
            }
        }
        // Returns the managed proxy itself, so later changes through it go to the database.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain AuthDetailModel, then passes it to
     * copyToRealmOrUpdate, so stream imports always upsert by Id and have no update flag. The
     * whole object is handed over, so a field absent from the stream carries the model's own
     * default value rather than leaving the stored value untouched, unlike
     * createOrUpdateUsingJsonObject.
     */
    @SuppressWarnings("cast")
    public static AuthDetailModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Set once an Id name has been read with a non-null value, and checked after the object is
        // closed.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not this proxy, so its setters change Java fields only, and the
        // primary-key guard in realmSet$Id does not apply.
        final AuthDetailModel obj = new AuthDetailModel();
        final com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface) obj;
        // Consumes the opening brace; the loop then reads name/value pairs up to the matching
        // close.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, which leaves the reader just
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Id' to null.");
                } else {
                    // nextInt accepts an int-valued number or a numeric string and throws
                    // otherwise; for example "3" is accepted but 3.5 fails.
                    objProxy.realmSet$Id((int) reader.nextInt());
                }
                // If the Id name appears twice, the later value overwrites the earlier one; the
                // flag only records that an Id was seen.
                jsonHasPrimaryKey = true;
            } else if (name.equals("Token")) {
                // Nullable strings: a non-null token is read with nextString, which also returns
                // numbers in string form. A null token is skipped and stored as null.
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
            } else if (name.equals("Authenticated")) {
                // Required boolean: a null throws, and nextBoolean throws on anything but true or
                // false.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Authenticated' to null.");
                } else {
                    objProxy.realmSet$Authenticated((boolean) reader.nextBoolean());
                }
            } else if (name.equals("AuthenticationStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AuthenticationStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AuthenticationStatus(null);
                }
            } else if (name.equals("Message")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Message((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Message(null);
                }
            } else if (name.equals("Password")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Password((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Password(null);
                }
            } else if (name.equals("UserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'UserId' to null.");
                } else {
                    // UserId uses nextLong, so values beyond the int range survive.
                    objProxy.realmSet$UserId((long) reader.nextLong());
                }
            } else if (name.equals("CompanyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'CompanyId' to null.");
                } else {
                    // CompanyId is also read with nextLong.
                    objProxy.realmSet$CompanyId((long) reader.nextLong());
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
            } else if (name.equals("passwordExpired")) {
                // For the nullable integer, nextInt's value is boxed for the Integer setter, and a
                // null token becomes a stored null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$passwordExpired((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$passwordExpired(null);
                }
            } else if (name.equals("DatabaseName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DatabaseName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DatabaseName(null);
                }
            } else if (name.equals("LastSyncDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LastSyncDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LastSyncDate(null);
                }
            } else if (name.equals("LastLoginDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LastLoginDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LastLoginDate(null);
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
                    // SyncTimeInMinutes is read with nextInt, so a number too large for int
                    // throws.
                    objProxy.realmSet$SyncTimeInMinutes((int) reader.nextInt());
                }
            } else if (name.equals("TransactionGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TransactionGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TransactionGuid(null);
                }
            } else if (name.equals("LastServerSettingModifiedDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LastServerSettingModifiedDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LastServerSettingModifiedDate(null);
                }
            } else if (name.equals("LastSettingModifiedDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LastSettingModifiedDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LastSettingModifiedDate(null);
                }
            } else if (name.equals("BlobStorageToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BlobStorageToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BlobStorageToken(null);
                }
            } else if (name.equals("BlobStorageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BlobStorageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BlobStorageUrl(null);
                }
            } else if (name.equals("BlobStorageAccount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BlobStorageAccount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BlobStorageAccount(null);
                }
            } else if (name.equals("DisplayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DisplayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DisplayName(null);
                }
            } else if (name.equals("DisplayUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DisplayUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DisplayUrl(null);
                }
            } else if (name.equals("StatusCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$StatusCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$StatusCode(null);
                }
            } else if (name.equals("StatusMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$StatusMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$StatusMessage(null);
                }
            } else if (name.equals("LockUser")) {
                // LockUser, the last required field, rejects null like Id.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'LockUser' to null.");
                } else {
                    objProxy.realmSet$LockUser((int) reader.nextInt());
                }
            } else {
                // Unknown property names are skipped together with their values, including nested
                // objects or arrays, so extra fields in the payload are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the caller's reader is left after this object.
        reader.endObject();
        // Id may appear anywhere in the object, so its presence can only be checked once the whole
        // object has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'Id'.");
        }
        // Needs a write transaction. The returned object is the managed one, not obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set, the constructor picks it up
     * through realm$injectObjectContext, and the context is cleared again so no later construction
     * on this thread sees this row.
     */
    static com_eldatec_smart_sync_models_AuthDetailModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Uses the column info registered for this model in the Realm's schema. false refuses
        // default writes during construction, so the row keeps its stored values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AuthDetailModel.class), false, Collections.<String> emptyList());
        com_eldatec_smart_sync_models_AuthDetailModelRealmProxy obj = new com_eldatec_smart_sync_models_AuthDetailModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. A live proxy already in this Realm is returned
     * unchanged, and one from another thread is rejected. A source already handled in this
     * operation is answered from cache. Otherwise, in update mode, a row with the same Id is
     * reused and overwritten through update; with no such row, or when update is false, copy
     * inserts a new one.
     */
    public static AuthDetailModel copyOrUpdate(Realm realm, AuthDetailModelColumnInfo columnInfo, AuthDetailModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut even when they come from this file, so they are copied
        // like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            // Without a Realm the proxy has nothing to compare, and it falls through to the copy
            // logic.
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread test comes first, so an object from another thread is rejected even
                // when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object is already managed here, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final io.realm.BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed proxies made for them during the current
        // operation, so one source yields one row.
        RealmObjectProxy cachedRealmObjectProxy = cache.get(object);
        if (cachedRealmObjectProxy != null) {
            return (AuthDetailModel) cachedRealmObjectProxy;
        }

        com_eldatec_smart_sync_models_AuthDetailModelRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(AuthDetailModel.class);
            long pkColumnKey = columnInfo.IdColKey;
            // Looks up the source's Id; the source may be unmanaged or may come from another Realm
            // file.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface) object).realmGet$Id());
            // No existing row: clearing update sends the call to copy below, which creates the
            // row.
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    // Points the new proxy at the found row. Defaults are refused, so its
                    // construction leaves the row unchanged before update overwrites it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_eldatec_smart_sync_models_AuthDetailModelRealmProxy();
                    // Cached before update runs, so later lookups of the same source in this
                    // operation return this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so a failing constructor cannot leave the row in the
                    // thread's context.
                    objectContext.clear();
                }
            }
        }
        // update is still true here only when a matching row was found and realmObject points at
        // it.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row holding the source's 28 values and returns a proxy for it. All values are
     * collected in an OsObjectBuilder and the row is created in one createNewObject call, which is
     * how the primary key gets its value without going through realmSet$Id.
     */
    public static AuthDetailModel copy(Realm realm, AuthDetailModelColumnInfo columnInfo, AuthDetailModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns the same managed object, so copying it
        // twice yields one row.
        RealmObjectProxy cachedRealmObjectProxy = cache.get(newObject);
        if (cachedRealmObjectProxy != null) {
            return (AuthDetailModel) cachedRealmObjectProxy;
        }

        com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface unmanagedSource = (com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface) newObject;

        Table table = realm.getTable(AuthDetailModel.class);
        // flags are passed to the builder unchanged; this method does not inspect them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.IdColKey, unmanagedSource.realmGet$Id());
        // String getters may return null, and addString passes that on, so nullable columns end up
        // null.
        builder.addString(columnInfo.TokenColKey, unmanagedSource.realmGet$Token());
        builder.addString(columnInfo.TokenValidColKey, unmanagedSource.realmGet$TokenValid());
        builder.addBoolean(columnInfo.AuthenticatedColKey, unmanagedSource.realmGet$Authenticated());
        builder.addString(columnInfo.AuthenticationStatusColKey, unmanagedSource.realmGet$AuthenticationStatus());
        builder.addString(columnInfo.MessageColKey, unmanagedSource.realmGet$Message());
        builder.addString(columnInfo.PasswordColKey, unmanagedSource.realmGet$Password());
        builder.addInteger(columnInfo.UserIdColKey, unmanagedSource.realmGet$UserId());
        builder.addInteger(columnInfo.CompanyIdColKey, unmanagedSource.realmGet$CompanyId());
        builder.addString(columnInfo.ApiUrlColKey, unmanagedSource.realmGet$ApiUrl());
        builder.addString(columnInfo.SoapUrlColKey, unmanagedSource.realmGet$SoapUrl());
        // passwordExpired is an Integer and may be null; addInteger receives it as it is, which
        // matches the nullable column.
        builder.addInteger(columnInfo.passwordExpiredColKey, unmanagedSource.realmGet$passwordExpired());
        builder.addString(columnInfo.DatabaseNameColKey, unmanagedSource.realmGet$DatabaseName());
        builder.addString(columnInfo.LastSyncDateColKey, unmanagedSource.realmGet$LastSyncDate());
        builder.addString(columnInfo.LastLoginDateColKey, unmanagedSource.realmGet$LastLoginDate());
        builder.addString(columnInfo.SyncDateAsMoneyColKey, unmanagedSource.realmGet$SyncDateAsMoney());
        builder.addInteger(columnInfo.SyncTimeInMinutesColKey, unmanagedSource.realmGet$SyncTimeInMinutes());
        builder.addString(columnInfo.TransactionGuidColKey, unmanagedSource.realmGet$TransactionGuid());
        builder.addString(columnInfo.LastServerSettingModifiedDateColKey, unmanagedSource.realmGet$LastServerSettingModifiedDate());
        builder.addString(columnInfo.LastSettingModifiedDateColKey, unmanagedSource.realmGet$LastSettingModifiedDate());
        builder.addString(columnInfo.BlobStorageTokenColKey, unmanagedSource.realmGet$BlobStorageToken());
        builder.addString(columnInfo.BlobStorageUrlColKey, unmanagedSource.realmGet$BlobStorageUrl());
        builder.addString(columnInfo.BlobStorageAccountColKey, unmanagedSource.realmGet$BlobStorageAccount());
        builder.addString(columnInfo.DisplayNameColKey, unmanagedSource.realmGet$DisplayName());
        builder.addString(columnInfo.DisplayUrlColKey, unmanagedSource.realmGet$DisplayUrl());
        builder.addString(columnInfo.StatusCodeColKey, unmanagedSource.realmGet$StatusCode());
        builder.addString(columnInfo.StatusMessageColKey, unmanagedSource.realmGet$StatusMessage());
        builder.addInteger(columnInfo.LockUserColKey, unmanagedSource.realmGet$LockUser());

        // Insert object into cache built while creating it.
        com_eldatec_smart_sync_models_AuthDetailModelRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching by source object lets later lookups in the same operation reuse managedCopy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Inserts one object without building a proxy and returns its object key. A managed object
     * already in this Realm file just reports its key. Otherwise the Id must be unused: a match
     * throws a duplicate-key exception and a miss creates the row. The other columns are then
     * written straight through the table pointer, and null values are skipped because the nullable
     * columns of a fresh row already hold null.
     */
    public static long insert(Realm realm, AuthDetailModel object, Map<RealmModel,Long> cache) {
        // The shortcut compares file paths and skips frozen objects, which are inserted as new
        // data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // Table, native pointer and column info are taken from the target Realm, because the
        // object may have no Realm of its own.
        Table table = realm.getTable(AuthDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        AuthDetailModelColumnInfo columnInfo = (AuthDetailModelColumnInfo) realm.getSchema().getColumnInfo(AuthDetailModel.class);
        long pkColumnKey = columnInfo.IdColKey;
        long objectKey = Table.NO_MATCH;
        com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface proxyObject = (com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface) object;
        Integer primaryKeyValue = proxyObject.realmGet$Id();
        if (primaryKeyValue != null) {
            objectKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, proxyObject.realmGet$Id());
        }
        // insert never overwrites: a row is created only if this Id is not present yet.
        if (objectKey == Table.NO_MATCH) {
            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, proxyObject.realmGet$Id());
        } else {
            // Throws, so the field writes below run only for newly created rows.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded, keyed by the source object, before the field writes.
        cache.put(object, objectKey);
        // Nullable strings are written only when non-null, since the new row already holds null
        // there. The trailing false marks the value as explicit, not as a default.
        String realmGet$Token = proxyObject.realmGet$Token();
        if (realmGet$Token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, objectKey, realmGet$Token, false);
        }
        String realmGet$TokenValid = proxyObject.realmGet$TokenValid();
        if (realmGet$TokenValid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TokenValidColKey, objectKey, realmGet$TokenValid, false);
        }
        // Required primitive columns are written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.AuthenticatedColKey, objectKey, proxyObject.realmGet$Authenticated(), false);
        String realmGet$AuthenticationStatus = proxyObject.realmGet$AuthenticationStatus();
        if (realmGet$AuthenticationStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AuthenticationStatusColKey, objectKey, realmGet$AuthenticationStatus, false);
        }
        String realmGet$Message = proxyObject.realmGet$Message();
        if (realmGet$Message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MessageColKey, objectKey, realmGet$Message, false);
        }
        String realmGet$Password = proxyObject.realmGet$Password();
        if (realmGet$Password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PasswordColKey, objectKey, realmGet$Password, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.UserIdColKey, objectKey, proxyObject.realmGet$UserId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.CompanyIdColKey, objectKey, proxyObject.realmGet$CompanyId(), false);
        String realmGet$ApiUrl = proxyObject.realmGet$ApiUrl();
        if (realmGet$ApiUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ApiUrlColKey, objectKey, realmGet$ApiUrl, false);
        }
        String realmGet$SoapUrl = proxyObject.realmGet$SoapUrl();
        if (realmGet$SoapUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SoapUrlColKey, objectKey, realmGet$SoapUrl, false);
        }
        // Read as a Number so that longValue() widens the boxed int for nativeSetLong.
        Number realmGet$passwordExpired = proxyObject.realmGet$passwordExpired();
        if (realmGet$passwordExpired != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.passwordExpiredColKey, objectKey, realmGet$passwordExpired.longValue(), false);
        }
        String realmGet$DatabaseName = proxyObject.realmGet$DatabaseName();
        if (realmGet$DatabaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DatabaseNameColKey, objectKey, realmGet$DatabaseName, false);
        }
        String realmGet$LastSyncDate = proxyObject.realmGet$LastSyncDate();
        if (realmGet$LastSyncDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, objectKey, realmGet$LastSyncDate, false);
        }
        String realmGet$LastLoginDate = proxyObject.realmGet$LastLoginDate();
        if (realmGet$LastLoginDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastLoginDateColKey, objectKey, realmGet$LastLoginDate, false);
        }
        String realmGet$SyncDateAsMoney = proxyObject.realmGet$SyncDateAsMoney();
        if (realmGet$SyncDateAsMoney != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SyncDateAsMoneyColKey, objectKey, realmGet$SyncDateAsMoney, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.SyncTimeInMinutesColKey, objectKey, proxyObject.realmGet$SyncTimeInMinutes(), false);
        String realmGet$TransactionGuid = proxyObject.realmGet$TransactionGuid();
        if (realmGet$TransactionGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransactionGuidColKey, objectKey, realmGet$TransactionGuid, false);
        }
        String realmGet$LastServerSettingModifiedDate = proxyObject.realmGet$LastServerSettingModifiedDate();
        if (realmGet$LastServerSettingModifiedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastServerSettingModifiedDateColKey, objectKey, realmGet$LastServerSettingModifiedDate, false);
        }
        String realmGet$LastSettingModifiedDate = proxyObject.realmGet$LastSettingModifiedDate();
        if (realmGet$LastSettingModifiedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastSettingModifiedDateColKey, objectKey, realmGet$LastSettingModifiedDate, false);
        }
        String realmGet$BlobStorageToken = proxyObject.realmGet$BlobStorageToken();
        if (realmGet$BlobStorageToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageTokenColKey, objectKey, realmGet$BlobStorageToken, false);
        }
        String realmGet$BlobStorageUrl = proxyObject.realmGet$BlobStorageUrl();
        if (realmGet$BlobStorageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageUrlColKey, objectKey, realmGet$BlobStorageUrl, false);
        }
        String realmGet$BlobStorageAccount = proxyObject.realmGet$BlobStorageAccount();
        if (realmGet$BlobStorageAccount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageAccountColKey, objectKey, realmGet$BlobStorageAccount, false);
        }
        String realmGet$DisplayName = proxyObject.realmGet$DisplayName();
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, objectKey, realmGet$DisplayName, false);
        }
        String realmGet$DisplayUrl = proxyObject.realmGet$DisplayUrl();
        if (realmGet$DisplayUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayUrlColKey, objectKey, realmGet$DisplayUrl, false);
        }
        String realmGet$StatusCode = proxyObject.realmGet$StatusCode();
        if (realmGet$StatusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, objectKey, realmGet$StatusCode, false);
        }
        String realmGet$StatusMessage = proxyObject.realmGet$StatusMessage();
        if (realmGet$StatusMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusMessageColKey, objectKey, realmGet$StatusMessage, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.LockUserColKey, objectKey, proxyObject.realmGet$LockUser(), false);
        // Returns the key of the new row; the source object is left unmanaged.
        return objectKey;
    }

    /**
     * Bulk form of insert. The table, pointer and column info are resolved once and reused for
     * every element. Elements already in cache, or already managed in this Realm file, are
     * recorded and skipped. Each remaining element gets a new row or triggers the duplicate-key
     * exception, as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AuthDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        AuthDetailModelColumnInfo columnInfo = (AuthDetailModelColumnInfo) realm.getSchema().getColumnInfo(AuthDetailModel.class);
        long pkColumnKey = columnInfo.IdColKey;
        AuthDetailModel object = null;
        while (objects.hasNext()) {
            object = (AuthDetailModel) objects.next();
            // Skips elements seen earlier in this call or in an earlier call that shared the
            // cache, so an instance listed twice is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this Realm file are not rewritten; their existing key is cached
            // instead.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objectKey = Table.NO_MATCH;
            com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface proxyObject = (com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface) object;
            Integer primaryKeyValue = proxyObject.realmGet$Id();
            if (primaryKeyValue != null) {
                objectKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, proxyObject.realmGet$Id());
            }
            if (objectKey == Table.NO_MATCH) {
                objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, proxyObject.realmGet$Id());
            } else {
                // A duplicate Id throws, which ends the loop. Rows already created for earlier
                // elements stay in the open transaction.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objectKey);
            // Field writes follow the single-object insert: nulls are skipped and required columns
            // are always written.
            String realmGet$Token = proxyObject.realmGet$Token();
            if (realmGet$Token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, objectKey, realmGet$Token, false);
            }
            String realmGet$TokenValid = proxyObject.realmGet$TokenValid();
            if (realmGet$TokenValid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TokenValidColKey, objectKey, realmGet$TokenValid, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.AuthenticatedColKey, objectKey, proxyObject.realmGet$Authenticated(), false);
            String realmGet$AuthenticationStatus = proxyObject.realmGet$AuthenticationStatus();
            if (realmGet$AuthenticationStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AuthenticationStatusColKey, objectKey, realmGet$AuthenticationStatus, false);
            }
            String realmGet$Message = proxyObject.realmGet$Message();
            if (realmGet$Message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MessageColKey, objectKey, realmGet$Message, false);
            }
            String realmGet$Password = proxyObject.realmGet$Password();
            if (realmGet$Password != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PasswordColKey, objectKey, realmGet$Password, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.UserIdColKey, objectKey, proxyObject.realmGet$UserId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.CompanyIdColKey, objectKey, proxyObject.realmGet$CompanyId(), false);
            String realmGet$ApiUrl = proxyObject.realmGet$ApiUrl();
            if (realmGet$ApiUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ApiUrlColKey, objectKey, realmGet$ApiUrl, false);
            }
            String realmGet$SoapUrl = proxyObject.realmGet$SoapUrl();
            if (realmGet$SoapUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SoapUrlColKey, objectKey, realmGet$SoapUrl, false);
            }
            Number realmGet$passwordExpired = proxyObject.realmGet$passwordExpired();
            if (realmGet$passwordExpired != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.passwordExpiredColKey, objectKey, realmGet$passwordExpired.longValue(), false);
            }
            String realmGet$DatabaseName = proxyObject.realmGet$DatabaseName();
            if (realmGet$DatabaseName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DatabaseNameColKey, objectKey, realmGet$DatabaseName, false);
            }
            String realmGet$LastSyncDate = proxyObject.realmGet$LastSyncDate();
            if (realmGet$LastSyncDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, objectKey, realmGet$LastSyncDate, false);
            }
            String realmGet$LastLoginDate = proxyObject.realmGet$LastLoginDate();
            if (realmGet$LastLoginDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LastLoginDateColKey, objectKey, realmGet$LastLoginDate, false);
            }
            String realmGet$SyncDateAsMoney = proxyObject.realmGet$SyncDateAsMoney();
            if (realmGet$SyncDateAsMoney != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SyncDateAsMoneyColKey, objectKey, realmGet$SyncDateAsMoney, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.SyncTimeInMinutesColKey, objectKey, proxyObject.realmGet$SyncTimeInMinutes(), false);
            String realmGet$TransactionGuid = proxyObject.realmGet$TransactionGuid();
            if (realmGet$TransactionGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TransactionGuidColKey, objectKey, realmGet$TransactionGuid, false);
            }
            String realmGet$LastServerSettingModifiedDate = proxyObject.realmGet$LastServerSettingModifiedDate();
            if (realmGet$LastServerSettingModifiedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LastServerSettingModifiedDateColKey, objectKey, realmGet$LastServerSettingModifiedDate, false);
            }
            String realmGet$LastSettingModifiedDate = proxyObject.realmGet$LastSettingModifiedDate();
            if (realmGet$LastSettingModifiedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LastSettingModifiedDateColKey, objectKey, realmGet$LastSettingModifiedDate, false);
            }
            String realmGet$BlobStorageToken = proxyObject.realmGet$BlobStorageToken();
            if (realmGet$BlobStorageToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageTokenColKey, objectKey, realmGet$BlobStorageToken, false);
            }
            String realmGet$BlobStorageUrl = proxyObject.realmGet$BlobStorageUrl();
            if (realmGet$BlobStorageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageUrlColKey, objectKey, realmGet$BlobStorageUrl, false);
            }
            String realmGet$BlobStorageAccount = proxyObject.realmGet$BlobStorageAccount();
            if (realmGet$BlobStorageAccount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageAccountColKey, objectKey, realmGet$BlobStorageAccount, false);
            }
            String realmGet$DisplayName = proxyObject.realmGet$DisplayName();
            if (realmGet$DisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, objectKey, realmGet$DisplayName, false);
            }
            String realmGet$DisplayUrl = proxyObject.realmGet$DisplayUrl();
            if (realmGet$DisplayUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DisplayUrlColKey, objectKey, realmGet$DisplayUrl, false);
            }
            String realmGet$StatusCode = proxyObject.realmGet$StatusCode();
            if (realmGet$StatusCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, objectKey, realmGet$StatusCode, false);
            }
            String realmGet$StatusMessage = proxyObject.realmGet$StatusMessage();
            if (realmGet$StatusMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StatusMessageColKey, objectKey, realmGet$StatusMessage, false);
            }
            // Last column for this element; the loop then moves on to the next one.
            Table.nativeSetLong(tableNativePtr, columnInfo.LockUserColKey, objectKey, proxyObject.realmGet$LockUser(), false);
        }
    }

    /**
     * Upsert of one object: finds the row by Id or creates it, then writes every column. Unlike
     * insert, null values are written as explicit nulls, because a reused row would otherwise keep
     * its old value. Example: a stored Token "abc" and a source Token of null leave Token null
     * after this call.
     */
    public static long insertOrUpdate(Realm realm, AuthDetailModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AuthDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        AuthDetailModelColumnInfo columnInfo = (AuthDetailModelColumnInfo) realm.getSchema().getColumnInfo(AuthDetailModel.class);
        long pkColumnKey = columnInfo.IdColKey;
        com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface proxyObject = (com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface) object;
        // The int Id is searched directly, with no null test before the lookup.
        long objectKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, proxyObject.realmGet$Id());
        // Only a missing row is created. A found row is reused, so a matching Id is not an error
        // here.
        if (objectKey == Table.NO_MATCH) {
            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, proxyObject.realmGet$Id());
        }
        // Records the key before the field writes, keyed by the source object.
        cache.put(object, objectKey);
        String realmGet$Token = proxyObject.realmGet$Token();
        if (realmGet$Token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, objectKey, realmGet$Token, false);
        } else {
            // The explicit null overwrites any value an existing row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.TokenColKey, objectKey, false);
        }
        String realmGet$TokenValid = proxyObject.realmGet$TokenValid();
        if (realmGet$TokenValid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TokenValidColKey, objectKey, realmGet$TokenValid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TokenValidColKey, objectKey, false);
        }
        // Required columns are written unconditionally, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.AuthenticatedColKey, objectKey, proxyObject.realmGet$Authenticated(), false);
        String realmGet$AuthenticationStatus = proxyObject.realmGet$AuthenticationStatus();
        if (realmGet$AuthenticationStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AuthenticationStatusColKey, objectKey, realmGet$AuthenticationStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AuthenticationStatusColKey, objectKey, false);
        }
        String realmGet$Message = proxyObject.realmGet$Message();
        if (realmGet$Message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MessageColKey, objectKey, realmGet$Message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MessageColKey, objectKey, false);
        }
        String realmGet$Password = proxyObject.realmGet$Password();
        if (realmGet$Password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PasswordColKey, objectKey, realmGet$Password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PasswordColKey, objectKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.UserIdColKey, objectKey, proxyObject.realmGet$UserId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.CompanyIdColKey, objectKey, proxyObject.realmGet$CompanyId(), false);
        String realmGet$ApiUrl = proxyObject.realmGet$ApiUrl();
        if (realmGet$ApiUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ApiUrlColKey, objectKey, realmGet$ApiUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ApiUrlColKey, objectKey, false);
        }
        String realmGet$SoapUrl = proxyObject.realmGet$SoapUrl();
        if (realmGet$SoapUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SoapUrlColKey, objectKey, realmGet$SoapUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SoapUrlColKey, objectKey, false);
        }
        // A null passwordExpired also clears any stored number.
        Number realmGet$passwordExpired = proxyObject.realmGet$passwordExpired();
        if (realmGet$passwordExpired != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.passwordExpiredColKey, objectKey, realmGet$passwordExpired.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordExpiredColKey, objectKey, false);
        }
        String realmGet$DatabaseName = proxyObject.realmGet$DatabaseName();
        if (realmGet$DatabaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DatabaseNameColKey, objectKey, realmGet$DatabaseName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DatabaseNameColKey, objectKey, false);
        }
        String realmGet$LastSyncDate = proxyObject.realmGet$LastSyncDate();
        if (realmGet$LastSyncDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, objectKey, realmGet$LastSyncDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastSyncDateColKey, objectKey, false);
        }
        String realmGet$LastLoginDate = proxyObject.realmGet$LastLoginDate();
        if (realmGet$LastLoginDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastLoginDateColKey, objectKey, realmGet$LastLoginDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastLoginDateColKey, objectKey, false);
        }
        String realmGet$SyncDateAsMoney = proxyObject.realmGet$SyncDateAsMoney();
        if (realmGet$SyncDateAsMoney != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SyncDateAsMoneyColKey, objectKey, realmGet$SyncDateAsMoney, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SyncDateAsMoneyColKey, objectKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.SyncTimeInMinutesColKey, objectKey, proxyObject.realmGet$SyncTimeInMinutes(), false);
        String realmGet$TransactionGuid = proxyObject.realmGet$TransactionGuid();
        if (realmGet$TransactionGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransactionGuidColKey, objectKey, realmGet$TransactionGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TransactionGuidColKey, objectKey, false);
        }
        String realmGet$LastServerSettingModifiedDate = proxyObject.realmGet$LastServerSettingModifiedDate();
        if (realmGet$LastServerSettingModifiedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastServerSettingModifiedDateColKey, objectKey, realmGet$LastServerSettingModifiedDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastServerSettingModifiedDateColKey, objectKey, false);
        }
        String realmGet$LastSettingModifiedDate = proxyObject.realmGet$LastSettingModifiedDate();
        if (realmGet$LastSettingModifiedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LastSettingModifiedDateColKey, objectKey, realmGet$LastSettingModifiedDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastSettingModifiedDateColKey, objectKey, false);
        }
        String realmGet$BlobStorageToken = proxyObject.realmGet$BlobStorageToken();
        if (realmGet$BlobStorageToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageTokenColKey, objectKey, realmGet$BlobStorageToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BlobStorageTokenColKey, objectKey, false);
        }
        String realmGet$BlobStorageUrl = proxyObject.realmGet$BlobStorageUrl();
        if (realmGet$BlobStorageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageUrlColKey, objectKey, realmGet$BlobStorageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BlobStorageUrlColKey, objectKey, false);
        }
        String realmGet$BlobStorageAccount = proxyObject.realmGet$BlobStorageAccount();
        if (realmGet$BlobStorageAccount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageAccountColKey, objectKey, realmGet$BlobStorageAccount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BlobStorageAccountColKey, objectKey, false);
        }
        String realmGet$DisplayName = proxyObject.realmGet$DisplayName();
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, objectKey, realmGet$DisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameColKey, objectKey, false);
        }
        String realmGet$DisplayUrl = proxyObject.realmGet$DisplayUrl();
        if (realmGet$DisplayUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayUrlColKey, objectKey, realmGet$DisplayUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DisplayUrlColKey, objectKey, false);
        }
        String realmGet$StatusCode = proxyObject.realmGet$StatusCode();
        if (realmGet$StatusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, objectKey, realmGet$StatusCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusCodeColKey, objectKey, false);
        }
        String realmGet$StatusMessage = proxyObject.realmGet$StatusMessage();
        if (realmGet$StatusMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusMessageColKey, objectKey, realmGet$StatusMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusMessageColKey, objectKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.LockUserColKey, objectKey, proxyObject.realmGet$LockUser(), false);
        // Returns the key of the created or reused row.
        return objectKey;
    }

    /**
     * Bulk upsert with the same skip rules as the bulk insert. For each remaining element the row
     * is reused or created, and every column, nulls included, is overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AuthDetailModel.class);
        long tableNativePtr = table.getNativePtr();
        AuthDetailModelColumnInfo columnInfo = (AuthDetailModelColumnInfo) realm.getSchema().getColumnInfo(AuthDetailModel.class);
        long pkColumnKey = columnInfo.IdColKey;
        AuthDetailModel object = null;
        while (objects.hasNext()) {
            object = (AuthDetailModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this Realm file are only recorded, not rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objectKey = Table.NO_MATCH;
            com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface proxyObject = (com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface) object;
            Integer primaryKeyValue = proxyObject.realmGet$Id();
            if (primaryKeyValue != null) {
                objectKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, proxyObject.realmGet$Id());
            }
            // No duplicate check: a matching Id means the element's values replace that row's
            // values.
            if (objectKey == Table.NO_MATCH) {
                objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, proxyObject.realmGet$Id());
            }
            cache.put(object, objectKey);
            // Nulls are written explicitly for the same reason as in the single-object upsert.
            String realmGet$Token = proxyObject.realmGet$Token();
            if (realmGet$Token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, objectKey, realmGet$Token, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TokenColKey, objectKey, false);
            }
            String realmGet$TokenValid = proxyObject.realmGet$TokenValid();
            if (realmGet$TokenValid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TokenValidColKey, objectKey, realmGet$TokenValid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TokenValidColKey, objectKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.AuthenticatedColKey, objectKey, proxyObject.realmGet$Authenticated(), false);
            String realmGet$AuthenticationStatus = proxyObject.realmGet$AuthenticationStatus();
            if (realmGet$AuthenticationStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AuthenticationStatusColKey, objectKey, realmGet$AuthenticationStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AuthenticationStatusColKey, objectKey, false);
            }
            String realmGet$Message = proxyObject.realmGet$Message();
            if (realmGet$Message != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MessageColKey, objectKey, realmGet$Message, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MessageColKey, objectKey, false);
            }
            String realmGet$Password = proxyObject.realmGet$Password();
            if (realmGet$Password != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PasswordColKey, objectKey, realmGet$Password, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PasswordColKey, objectKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.UserIdColKey, objectKey, proxyObject.realmGet$UserId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.CompanyIdColKey, objectKey, proxyObject.realmGet$CompanyId(), false);
            String realmGet$ApiUrl = proxyObject.realmGet$ApiUrl();
            if (realmGet$ApiUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ApiUrlColKey, objectKey, realmGet$ApiUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ApiUrlColKey, objectKey, false);
            }
            String realmGet$SoapUrl = proxyObject.realmGet$SoapUrl();
            if (realmGet$SoapUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SoapUrlColKey, objectKey, realmGet$SoapUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.SoapUrlColKey, objectKey, false);
            }
            Number realmGet$passwordExpired = proxyObject.realmGet$passwordExpired();
            if (realmGet$passwordExpired != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.passwordExpiredColKey, objectKey, realmGet$passwordExpired.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passwordExpiredColKey, objectKey, false);
            }
            String realmGet$DatabaseName = proxyObject.realmGet$DatabaseName();
            if (realmGet$DatabaseName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DatabaseNameColKey, objectKey, realmGet$DatabaseName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DatabaseNameColKey, objectKey, false);
            }
            String realmGet$LastSyncDate = proxyObject.realmGet$LastSyncDate();
            if (realmGet$LastSyncDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LastSyncDateColKey, objectKey, realmGet$LastSyncDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LastSyncDateColKey, objectKey, false);
            }
            String realmGet$LastLoginDate = proxyObject.realmGet$LastLoginDate();
            if (realmGet$LastLoginDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LastLoginDateColKey, objectKey, realmGet$LastLoginDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LastLoginDateColKey, objectKey, false);
            }
            String realmGet$SyncDateAsMoney = proxyObject.realmGet$SyncDateAsMoney();
            if (realmGet$SyncDateAsMoney != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SyncDateAsMoneyColKey, objectKey, realmGet$SyncDateAsMoney, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.SyncDateAsMoneyColKey, objectKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.SyncTimeInMinutesColKey, objectKey, proxyObject.realmGet$SyncTimeInMinutes(), false);
            String realmGet$TransactionGuid = proxyObject.realmGet$TransactionGuid();
            if (realmGet$TransactionGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TransactionGuidColKey, objectKey, realmGet$TransactionGuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TransactionGuidColKey, objectKey, false);
            }
            String realmGet$LastServerSettingModifiedDate = proxyObject.realmGet$LastServerSettingModifiedDate();
            if (realmGet$LastServerSettingModifiedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LastServerSettingModifiedDateColKey, objectKey, realmGet$LastServerSettingModifiedDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LastServerSettingModifiedDateColKey, objectKey, false);
            }
            String realmGet$LastSettingModifiedDate = proxyObject.realmGet$LastSettingModifiedDate();
            if (realmGet$LastSettingModifiedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LastSettingModifiedDateColKey, objectKey, realmGet$LastSettingModifiedDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LastSettingModifiedDateColKey, objectKey, false);
            }
            String realmGet$BlobStorageToken = proxyObject.realmGet$BlobStorageToken();
            if (realmGet$BlobStorageToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageTokenColKey, objectKey, realmGet$BlobStorageToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.BlobStorageTokenColKey, objectKey, false);
            }
            String realmGet$BlobStorageUrl = proxyObject.realmGet$BlobStorageUrl();
            if (realmGet$BlobStorageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageUrlColKey, objectKey, realmGet$BlobStorageUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.BlobStorageUrlColKey, objectKey, false);
            }
            String realmGet$BlobStorageAccount = proxyObject.realmGet$BlobStorageAccount();
            if (realmGet$BlobStorageAccount != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BlobStorageAccountColKey, objectKey, realmGet$BlobStorageAccount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.BlobStorageAccountColKey, objectKey, false);
            }
            String realmGet$DisplayName = proxyObject.realmGet$DisplayName();
            if (realmGet$DisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, objectKey, realmGet$DisplayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameColKey, objectKey, false);
            }
            String realmGet$DisplayUrl = proxyObject.realmGet$DisplayUrl();
            if (realmGet$DisplayUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DisplayUrlColKey, objectKey, realmGet$DisplayUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DisplayUrlColKey, objectKey, false);
            }
            String realmGet$StatusCode = proxyObject.realmGet$StatusCode();
            if (realmGet$StatusCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, objectKey, realmGet$StatusCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StatusCodeColKey, objectKey, false);
            }
            String realmGet$StatusMessage = proxyObject.realmGet$StatusMessage();
            if (realmGet$StatusMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.StatusMessageColKey, objectKey, realmGet$StatusMessage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StatusMessageColKey, objectKey, false);
            }
            // Last column for this element; the loop then continues.
            Table.nativeSetLong(tableNativePtr, columnInfo.LockUserColKey, objectKey, proxyObject.realmGet$LockUser(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, so its values can be used apart from the
     * Realm. cache maps each source to its copy and the smallest depth at which it was copied. All
     * 28 columns hold plain values, so this copy never recurses.
     */
    public static AuthDetailModel createDetachedCopy(AuthDetailModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null. A
        // null source also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AuthDetailModel unmanagedObject;
        // First encounter: the new copy is cached with its depth before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new AuthDetailModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy cached at minDepth 2 and reached again at depth 3 is returned as
                // it is; reached at depth 1, it is refilled by the code below.
                return (AuthDetailModel) cachedObject.object;
            }
            // The existing copy is reused and its recorded depth lowered, so the fields are copied
            // into the same instance again.
            unmanagedObject = (AuthDetailModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of Id
        unmanagedCopy.realmSet$Id(realmSource.realmGet$Id());

        // Deep copy of Token
        unmanagedCopy.realmSet$Token(realmSource.realmGet$Token());

        // Deep copy of TokenValid
        unmanagedCopy.realmSet$TokenValid(realmSource.realmGet$TokenValid());

        // Deep copy of Authenticated
        unmanagedCopy.realmSet$Authenticated(realmSource.realmGet$Authenticated());

        // Deep copy of AuthenticationStatus
        unmanagedCopy.realmSet$AuthenticationStatus(realmSource.realmGet$AuthenticationStatus());

        // Deep copy of Message
        unmanagedCopy.realmSet$Message(realmSource.realmGet$Message());

        // Deep copy of Password
        unmanagedCopy.realmSet$Password(realmSource.realmGet$Password());

        // Deep copy of UserId
        unmanagedCopy.realmSet$UserId(realmSource.realmGet$UserId());

        // Deep copy of CompanyId
        unmanagedCopy.realmSet$CompanyId(realmSource.realmGet$CompanyId());

        // Deep copy of ApiUrl
        unmanagedCopy.realmSet$ApiUrl(realmSource.realmGet$ApiUrl());

        // Deep copy of SoapUrl
        unmanagedCopy.realmSet$SoapUrl(realmSource.realmGet$SoapUrl());

        // Deep copy of passwordExpired
        unmanagedCopy.realmSet$passwordExpired(realmSource.realmGet$passwordExpired());

        // Deep copy of DatabaseName
        unmanagedCopy.realmSet$DatabaseName(realmSource.realmGet$DatabaseName());

        // Deep copy of LastSyncDate
        unmanagedCopy.realmSet$LastSyncDate(realmSource.realmGet$LastSyncDate());

        // Deep copy of LastLoginDate
        unmanagedCopy.realmSet$LastLoginDate(realmSource.realmGet$LastLoginDate());

        // Deep copy of SyncDateAsMoney
        unmanagedCopy.realmSet$SyncDateAsMoney(realmSource.realmGet$SyncDateAsMoney());

        // Deep copy of SyncTimeInMinutes
        unmanagedCopy.realmSet$SyncTimeInMinutes(realmSource.realmGet$SyncTimeInMinutes());

        // Deep copy of TransactionGuid
        unmanagedCopy.realmSet$TransactionGuid(realmSource.realmGet$TransactionGuid());

        // Deep copy of LastServerSettingModifiedDate
        unmanagedCopy.realmSet$LastServerSettingModifiedDate(realmSource.realmGet$LastServerSettingModifiedDate());

        // Deep copy of LastSettingModifiedDate
        unmanagedCopy.realmSet$LastSettingModifiedDate(realmSource.realmGet$LastSettingModifiedDate());

        // Deep copy of BlobStorageToken
        unmanagedCopy.realmSet$BlobStorageToken(realmSource.realmGet$BlobStorageToken());

        // Deep copy of BlobStorageUrl
        unmanagedCopy.realmSet$BlobStorageUrl(realmSource.realmGet$BlobStorageUrl());

        // Deep copy of BlobStorageAccount
        unmanagedCopy.realmSet$BlobStorageAccount(realmSource.realmGet$BlobStorageAccount());

        // Deep copy of DisplayName
        unmanagedCopy.realmSet$DisplayName(realmSource.realmGet$DisplayName());

        // Deep copy of DisplayUrl
        unmanagedCopy.realmSet$DisplayUrl(realmSource.realmGet$DisplayUrl());

        // Deep copy of StatusCode
        unmanagedCopy.realmSet$StatusCode(realmSource.realmGet$StatusCode());

        // Deep copy of StatusMessage
        unmanagedCopy.realmSet$StatusMessage(realmSource.realmGet$StatusMessage());

        // Deep copy of LockUser
        unmanagedCopy.realmSet$LockUser(realmSource.realmGet$LockUser());

        // The returned object is not a proxy, so changes to it do not reach the database.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with the source's values. The builder collects all 28 values, the
     * primary key included, and updateExistingTopLevelObject writes them to the row selected by
     * that key. realmObject must already be the proxy for that row, as copyOrUpdate arranges,
     * because it is returned without any further lookup.
     */
    static AuthDetailModel update(Realm realm, AuthDetailModelColumnInfo columnInfo, AuthDetailModel realmObject, AuthDetailModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface realmObjectTarget = (com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface) realmObject;
        com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_AuthDetailModelRealmProxyInterface) newObject;
        Table table = realm.getTable(AuthDetailModel.class);
        // flags from the caller go into the builder and apply to the single write below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Id is included because the native write finds the target row by it; it is written back
        // unchanged.
        builder.addInteger(columnInfo.IdColKey, realmObjectSource.realmGet$Id());
        builder.addString(columnInfo.TokenColKey, realmObjectSource.realmGet$Token());
        builder.addString(columnInfo.TokenValidColKey, realmObjectSource.realmGet$TokenValid());
        builder.addBoolean(columnInfo.AuthenticatedColKey, realmObjectSource.realmGet$Authenticated());
        builder.addString(columnInfo.AuthenticationStatusColKey, realmObjectSource.realmGet$AuthenticationStatus());
        builder.addString(columnInfo.MessageColKey, realmObjectSource.realmGet$Message());
        builder.addString(columnInfo.PasswordColKey, realmObjectSource.realmGet$Password());
        builder.addInteger(columnInfo.UserIdColKey, realmObjectSource.realmGet$UserId());
        builder.addInteger(columnInfo.CompanyIdColKey, realmObjectSource.realmGet$CompanyId());
        builder.addString(columnInfo.ApiUrlColKey, realmObjectSource.realmGet$ApiUrl());
        builder.addString(columnInfo.SoapUrlColKey, realmObjectSource.realmGet$SoapUrl());
        // A null passwordExpired is carried through and stores null.
        builder.addInteger(columnInfo.passwordExpiredColKey, realmObjectSource.realmGet$passwordExpired());
        builder.addString(columnInfo.DatabaseNameColKey, realmObjectSource.realmGet$DatabaseName());
        builder.addString(columnInfo.LastSyncDateColKey, realmObjectSource.realmGet$LastSyncDate());
        builder.addString(columnInfo.LastLoginDateColKey, realmObjectSource.realmGet$LastLoginDate());
        builder.addString(columnInfo.SyncDateAsMoneyColKey, realmObjectSource.realmGet$SyncDateAsMoney());
        builder.addInteger(columnInfo.SyncTimeInMinutesColKey, realmObjectSource.realmGet$SyncTimeInMinutes());
        builder.addString(columnInfo.TransactionGuidColKey, realmObjectSource.realmGet$TransactionGuid());
        builder.addString(columnInfo.LastServerSettingModifiedDateColKey, realmObjectSource.realmGet$LastServerSettingModifiedDate());
        builder.addString(columnInfo.LastSettingModifiedDateColKey, realmObjectSource.realmGet$LastSettingModifiedDate());
        builder.addString(columnInfo.BlobStorageTokenColKey, realmObjectSource.realmGet$BlobStorageToken());
        builder.addString(columnInfo.BlobStorageUrlColKey, realmObjectSource.realmGet$BlobStorageUrl());
        builder.addString(columnInfo.BlobStorageAccountColKey, realmObjectSource.realmGet$BlobStorageAccount());
        builder.addString(columnInfo.DisplayNameColKey, realmObjectSource.realmGet$DisplayName());
        builder.addString(columnInfo.DisplayUrlColKey, realmObjectSource.realmGet$DisplayUrl());
        builder.addString(columnInfo.StatusCodeColKey, realmObjectSource.realmGet$StatusCode());
        builder.addString(columnInfo.StatusMessageColKey, realmObjectSource.realmGet$StatusMessage());
        builder.addInteger(columnInfo.LockUserColKey, realmObjectSource.realmGet$LockUser());

        // One native write of all collected values, replacing each column of the existing row.
        builder.updateExistingTopLevelObject();
        // Returns the proxy found by copyOrUpdate, which now reads the new values.
        return realmObject;
    }

    /**
     * Lists each column as {Name:value} in schema order inside AuthDetailModel = proxy[...].
     * Example with Id 3 and a null Token: AuthDetailModel = proxy[{Id:3},{Token:null},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example a deleted one or one whose Realm is closed, reports this
        // instead, because the getters would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AuthDetailModel = proxy[");
        stringBuilder.append("{Id:");
        stringBuilder.append(realmGet$Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Token:");
        // A null string is printed as the text null. The getter runs twice, once for the test and
        // once for the value.
        stringBuilder.append(realmGet$Token() != null ? realmGet$Token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TokenValid:");
        stringBuilder.append(realmGet$TokenValid() != null ? realmGet$TokenValid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Authenticated:");
        stringBuilder.append(realmGet$Authenticated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AuthenticationStatus:");
        stringBuilder.append(realmGet$AuthenticationStatus() != null ? realmGet$AuthenticationStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Message:");
        stringBuilder.append(realmGet$Message() != null ? realmGet$Message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Password:");
        stringBuilder.append(realmGet$Password() != null ? realmGet$Password() : "null");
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
        stringBuilder.append("{ApiUrl:");
        stringBuilder.append(realmGet$ApiUrl() != null ? realmGet$ApiUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SoapUrl:");
        stringBuilder.append(realmGet$SoapUrl() != null ? realmGet$SoapUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passwordExpired:");
        // The nullable Integer gets the same null handling as the strings.
        stringBuilder.append(realmGet$passwordExpired() != null ? realmGet$passwordExpired() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DatabaseName:");
        stringBuilder.append(realmGet$DatabaseName() != null ? realmGet$DatabaseName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastSyncDate:");
        stringBuilder.append(realmGet$LastSyncDate() != null ? realmGet$LastSyncDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastLoginDate:");
        stringBuilder.append(realmGet$LastLoginDate() != null ? realmGet$LastLoginDate() : "null");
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
        stringBuilder.append("{TransactionGuid:");
        stringBuilder.append(realmGet$TransactionGuid() != null ? realmGet$TransactionGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastServerSettingModifiedDate:");
        stringBuilder.append(realmGet$LastServerSettingModifiedDate() != null ? realmGet$LastServerSettingModifiedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastSettingModifiedDate:");
        stringBuilder.append(realmGet$LastSettingModifiedDate() != null ? realmGet$LastSettingModifiedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BlobStorageToken:");
        stringBuilder.append(realmGet$BlobStorageToken() != null ? realmGet$BlobStorageToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BlobStorageUrl:");
        stringBuilder.append(realmGet$BlobStorageUrl() != null ? realmGet$BlobStorageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BlobStorageAccount:");
        stringBuilder.append(realmGet$BlobStorageAccount() != null ? realmGet$BlobStorageAccount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DisplayName:");
        stringBuilder.append(realmGet$DisplayName() != null ? realmGet$DisplayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DisplayUrl:");
        stringBuilder.append(realmGet$DisplayUrl() != null ? realmGet$DisplayUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StatusCode:");
        stringBuilder.append(realmGet$StatusCode() != null ? realmGet$StatusCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StatusMessage:");
        stringBuilder.append(realmGet$StatusMessage() != null ? realmGet$StatusMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LockUser:");
        stringBuilder.append(realmGet$LockUser());
        stringBuilder.append("}");
        // Closes the bracket opened with proxy[.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the Realm and row to library code that works through the RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, the table name and the object key, the same identity that equals
     * compares apart from version and frozen state, so proxies that are equal always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and folds in each part with a multiplier of 31; a null path or table name
        // adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its high and low halves. Example: key 5
        // gives 5, and key 4294967297 (high half 1, low half 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same object key in the same table of the same
     * Realm file, at the same version and with the same frozen state. Field values are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain model instance never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_eldatec_smart_sync_models_AuthDetailModelRealmProxy aAuthDetailModel = (com_eldatec_smart_sync_models_AuthDetailModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAuthDetailModel.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-safely; different files mean different objects.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen snapshot never equals a live object of the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different transaction versions of the same row compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;


        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAuthDetailModel.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely, as the paths are.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last, the object key identifies the row within the table.
        if (proxyState.getRow$realm().getObjectKey() != aAuthDetailModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the internal class name as a constant, equal to getSimpleClassName().
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AuthDetailModel";
    }

}
