/*
 * Maps the AppVersion model onto a Realm database row: each realmGet$/realmSet$ accessor reads or
 * writes one of nine columns through the shared ProxyState, using column keys resolved once into
 * AppVersionColumnInfo. Managed instances come from newProxyInstance, which stages the Realm, row
 * and column info in BaseRealm.objectContext just before construction so realm$injectObjectContext
 * can adopt them. Data enters through the JSON readers, through copyOrUpdate/copy, which build a
 * row with OsObjectBuilder, and through the insert/insertOrUpdate family, which write straight to
 * the native table. createDetachedCopy moves data back out into a plain AppVersion. equals and
 * hashCode identify an object by Realm path, table name and object key rather than by field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.eldatec.smart.sync.models.AppVersion;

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
 * Subclasses AppVersion so that every field access on a managed object is redirected to the
 * underlying row instead of Java fields; nothing in this class stores field values itself.
 */
@SuppressWarnings("all")
public class com_eldatec_smart_sync_models_AppVersionRealmProxy extends AppVersion
    implements RealmObjectProxy, com_eldatec_smart_sync_models_AppVersionRealmProxyInterface {

    /**
     * Caches the nine column keys of the AppVersion table so accessors never look columns up by
     * name at access time; instances are either resolved from a schema or copied from another
     * instance.
     */
    static final class AppVersionColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey below is an opaque key obtained from addColumnDetails and passed to the
         * Row and Table calls; the value means nothing outside the schema it was resolved against.
         */
        long AppVersionIdColKey;
        long VersionColKey;
        long PlatformColKey;
        long UpgradeAvailableColKey;
        long UpgradeRequiredColKey;
        long UpgradeDaysRemainingColKey;
        long DateTimeColKey;
        long DownloadUrlColKey;
        /**
         * Active is the one column with no nullable handling anywhere in this class: its getter
         * and setter use a primitive boolean and both JSON readers reject null for it.
         */
        long ActiveColKey;

        /**
         * Resolves every key by name against the "AppVersion" object schema of an opened Realm,
         * with the Java field name and internal column name identical for all nine columns.
         */
        AppVersionColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for nine columns, matching the nine addColumnDetails calls below; a new field
            // needs both another call and this count raised.
            super(9);
            // The name must match getSimpleClassName and the name given to the schema builder, or
            // no object schema is found for these lookups.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AppVersion");
            this.AppVersionIdColKey = addColumnDetails("AppVersionId", "AppVersionId", objectSchemaInfo);
            this.VersionColKey = addColumnDetails("Version", "Version", objectSchemaInfo);
            this.PlatformColKey = addColumnDetails("Platform", "Platform", objectSchemaInfo);
            this.UpgradeAvailableColKey = addColumnDetails("UpgradeAvailable", "UpgradeAvailable", objectSchemaInfo);
            this.UpgradeRequiredColKey = addColumnDetails("UpgradeRequired", "UpgradeRequired", objectSchemaInfo);
            this.UpgradeDaysRemainingColKey = addColumnDetails("UpgradeDaysRemaining", "UpgradeDaysRemaining", objectSchemaInfo);
            this.DateTimeColKey = addColumnDetails("DateTime", "DateTime", objectSchemaInfo);
            this.DownloadUrlColKey = addColumnDetails("DownloadUrl", "DownloadUrl", objectSchemaInfo);
            this.ActiveColKey = addColumnDetails("Active", "Active", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state and the mutable flag, then
         * copy(src, this) carries over the nine typed keys the base class does not know about.
         */
        AppVersionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used by the base class to duplicate this info as a mutable or immutable snapshot; it
         * goes through the copy constructor so the keys are carried along.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AppVersionColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be AppVersionColumnInfo, otherwise the casts throw
         * ClassCastException; any key left out of this list would stay 0 in copies made by the
         * constructor above.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AppVersionColumnInfo src = (AppVersionColumnInfo) rawSrc;
            final AppVersionColumnInfo dst = (AppVersionColumnInfo) rawDst;
            dst.AppVersionIdColKey = src.AppVersionIdColKey;
            dst.VersionColKey = src.VersionColKey;
            dst.PlatformColKey = src.PlatformColKey;
            dst.UpgradeAvailableColKey = src.UpgradeAvailableColKey;
            dst.UpgradeRequiredColKey = src.UpgradeRequiredColKey;
            dst.UpgradeDaysRemainingColKey = src.UpgradeDaysRemainingColKey;
            dst.DateTimeColKey = src.DateTimeColKey;
            dst.DownloadUrlColKey = src.DownloadUrlColKey;
            dst.ActiveColKey = src.ActiveColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and then shared, so every caller of
     * getExpectedObjectSchemaInfo sees the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it, so it must be in
     * place before any realmGet$/realmSet$ call.
     */
    private AppVersionColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags for this object; stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<AppVersion> proxyState;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have filled it
     * from a populated BaseRealm.objectContext, as newProxyInstance arranges; otherwise this
     * throws NullPointerException.
     */
    com_eldatec_smart_sync_models_AppVersionRealmProxy() {
        // Until this call isUnderConstruction is true, which is what lets the setters tell
        // initial-value assignments made during construction apart from ordinary writes.
        proxyState.setConstructionFinished();
    }

    /**
     * Adopts the Realm, row, column info, acceptDefaultValue flag and excluded fields staged in
     * BaseRealm.objectContext, copying each into a fresh ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call so an already bound object is never re-pointed at
        // whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that newProxyInstance filled immediately before construction; if it
        // was not filled, the getters below would hand back nothing usable.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this class's column info; info for another model
        // would throw ClassCastException here.
        this.columnInfo = (AppVersionColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<AppVersion>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides, during construction, whether values assigned in the setters are
        // written to the row or silently dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * String getter pattern used by every String column: confirm the Realm is still usable, then
     * read the column; a null cell comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$AppVersionId() {
        // checkIfValid runs before the row is touched, so a read on an unusable Realm fails here
        // instead of reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AppVersionIdColKey);
    }

    /**
     * Setter pattern shared by every column: during construction the value is either dropped or
     * written as a default, after construction it is written directly to the row, with null stored
     * as a real null.
     */
    @Override
    public void realmSet$AppVersionId(String value) {
        // While under construction, writes normally come from AppVersion's own field initial
        // values rather than from a caller.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance stages false here, so initial values assigned while a proxy for an
            // existing row is being built never overwrite data already stored in that row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Goes through the row's table rather than the row directly, because only the Table
            // calls accept the trailing flag used below.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true flags the write as a default value, unlike the plain Row
                // setters used after construction.
                row.getTable().setNull(columnInfo.AppVersionIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.AppVersionIdColKey, row.getObjectKey(), value, true);
            return;
        }
        // Only checked on the post-construction path; the construction path above skips it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AppVersionIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AppVersionIdColKey, value);
    }

    /**
     * Same String read as realmGet$AppVersionId, against the Version column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Version() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VersionColKey);
    }

    /**
     * Same construction/default and null handling as realmSet$AppVersionId, against the Version
     * column.
     */
    @Override
    public void realmSet$Version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VersionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.VersionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VersionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VersionColKey, value);
    }

    /**
     * Same String read pattern, against the Platform column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Platform() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PlatformColKey);
    }

    /**
     * Same construction/default and null handling as the other String setters, against the
     * Platform column.
     */
    @Override
    public void realmSet$Platform(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PlatformColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PlatformColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PlatformColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PlatformColKey, value);
    }

    /**
     * Nullable boolean: the column can hold null, which a primitive getBoolean cannot express, so
     * null is tested first.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$UpgradeAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this check a null cell would be read by getBoolean and come back as a plain
        // false instead of null.
        if (proxyState.getRow$realm().isNull(columnInfo.UpgradeAvailableColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.UpgradeAvailableColKey);
    }

    /**
     * Boolean setter: null maps to setNull, any other value unboxes into setBoolean; same
     * construction rules as the String setters.
     */
    @Override
    public void realmSet$UpgradeAvailable(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UpgradeAvailableColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.UpgradeAvailableColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UpgradeAvailableColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.UpgradeAvailableColKey, value);
    }

    /**
     * Same nullable-boolean read as UpgradeAvailable, against the UpgradeRequired column.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$UpgradeRequired() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.UpgradeRequiredColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.UpgradeRequiredColKey);
    }

    /**
     * Same nullable-boolean write as realmSet$UpgradeAvailable, against the UpgradeRequired
     * column.
     */
    @Override
    public void realmSet$UpgradeRequired(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UpgradeRequiredColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.UpgradeRequiredColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UpgradeRequiredColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.UpgradeRequiredColKey, value);
    }

    /**
     * Nullable integer stored in a long INTEGER column and returned as Integer; null is tested
     * first for the same reason as in the Boolean getters.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$UpgradeDaysRemaining() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.UpgradeDaysRemainingColKey)) {
            return null;
        }
        // The long is narrowed to int, so a stored value outside int range wraps, for example
        // 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.UpgradeDaysRemainingColKey);
    }

    /**
     * Integer setter: null maps to setNull, otherwise intValue is widened to long for storage, so
     * 30 is stored as 30L.
     */
    @Override
    public void realmSet$UpgradeDaysRemaining(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UpgradeDaysRemainingColKey, row.getObjectKey(), true);
                return;
            }
            // The trailing true marks this as a default-value write, just as in the String
            // setters.
            row.getTable().setLong(columnInfo.UpgradeDaysRemainingColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UpgradeDaysRemainingColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.UpgradeDaysRemainingColKey, value.intValue());
    }

    /**
     * DateTime is kept as a plain String column; no parsing or validation of its contents happens
     * here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$DateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DateTimeColKey);
    }

    /**
     * Stores the text exactly as given; same construction and null rules as the other String
     * setters.
     */
    @Override
    public void realmSet$DateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DateTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DateTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DateTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DateTimeColKey, value);
    }

    /**
     * Same String read pattern, against the DownloadUrl column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$DownloadUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DownloadUrlColKey);
    }

    /**
     * Same String write pattern as the other setters; the text is stored unchanged.
     */
    @Override
    public void realmSet$DownloadUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DownloadUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DownloadUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DownloadUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DownloadUrlColKey, value);
    }

    /**
     * Primitive read with no null check, matching the required flag given to Active in the schema.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$Active() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ActiveColKey);
    }

    /**
     * Active has no null branch because the parameter is a primitive boolean; otherwise it follows
     * the same construction rules.
     */
    @Override
    public void realmSet$Active(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction with defaults accepted, the initial value is written with the
            // default flag set.
            row.getTable().setBoolean(columnInfo.ActiveColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ActiveColKey, value);
    }

    /**
     * Describes the table this class expects: nine persisted properties and no computed ones, none
     * marked as primary key or indexed, with the final flag set only for Active.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 9 and 0 are the persisted and computed property counts and must match the nine
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AppVersion", false, 9, 0);
        builder.addPersistedProperty("", "AppVersionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Version", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Platform", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "UpgradeAvailable", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "UpgradeRequired", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "UpgradeDaysRemaining", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "DateTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "DownloadUrl", RealmFieldType.STRING, false, false, false);
        // The final true is the one difference from the other eight properties and corresponds to
        // the non-nullable Active column.
        builder.addPersistedProperty("", "Active", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation; callers get the same object every
     * time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema of an actual Realm, which is why it needs the
     * OsSchemaInfo argument rather than the static expected schema.
     */
    public static AppVersionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppVersionColumnInfo(schemaInfo);
    }

    /**
     * The table and schema name used for this model; it matches INTERNAL_CLASS_NAME and the name
     * used in the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "AppVersion";
    }

    /**
     * Exposes the same "AppVersion" name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AppVersion";
    }

    /**
     * Creates a managed row first, then applies only the keys present in the JSON: absent keys
     * keep the row's initial value, explicit null clears nullable columns and throws for Active.
     * For example {"Version":"2.1","Active":null} sets Version and then throws.
     */
    @SuppressWarnings("cast")
    public static AppVersion createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded from default-value handling for this model.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The row exists before any key is read, so an exception part way through leaves the
        // object in the open write transaction with only the earlier keys applied; the true lets
        // AppVersion's initial values be written as defaults.
        final com.eldatec.smart.sync.models.AppVersion obj = realm.createObjectInternal(com.eldatec.smart.sync.models.AppVersion.class, true, excludeFields);

        final com_eldatec_smart_sync_models_AppVersionRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) obj;
        if (json.has("AppVersionId")) {
            if (json.isNull("AppVersionId")) {
                objProxy.realmSet$AppVersionId(null);
            } else {
                objProxy.realmSet$AppVersionId((String) json.getString("AppVersionId"));
            }
        }
        if (json.has("Version")) {
            if (json.isNull("Version")) {
                objProxy.realmSet$Version(null);
            } else {
                objProxy.realmSet$Version((String) json.getString("Version"));
            }
        }
        if (json.has("Platform")) {
            if (json.isNull("Platform")) {
                objProxy.realmSet$Platform(null);
            } else {
                objProxy.realmSet$Platform((String) json.getString("Platform"));
            }
        }
        if (json.has("UpgradeAvailable")) {
            if (json.isNull("UpgradeAvailable")) {
                objProxy.realmSet$UpgradeAvailable(null);
            } else {
                // getBoolean also accepts the strings "true" and "false" and throws JSONException
                // for anything else, for example a number.
                objProxy.realmSet$UpgradeAvailable((boolean) json.getBoolean("UpgradeAvailable"));
            }
        }
        if (json.has("UpgradeRequired")) {
            if (json.isNull("UpgradeRequired")) {
                objProxy.realmSet$UpgradeRequired(null);
            } else {
                objProxy.realmSet$UpgradeRequired((boolean) json.getBoolean("UpgradeRequired"));
            }
        }
        if (json.has("UpgradeDaysRemaining")) {
            if (json.isNull("UpgradeDaysRemaining")) {
                objProxy.realmSet$UpgradeDaysRemaining(null);
            } else {
                // getInt coerces its input, so a numeric string such as "7" gives 7 and a double
                // such as 3.9 is truncated to 3.
                objProxy.realmSet$UpgradeDaysRemaining((int) json.getInt("UpgradeDaysRemaining"));
            }
        }
        if (json.has("DateTime")) {
            if (json.isNull("DateTime")) {
                objProxy.realmSet$DateTime(null);
            } else {
                objProxy.realmSet$DateTime((String) json.getString("DateTime"));
            }
        }
        if (json.has("DownloadUrl")) {
            if (json.isNull("DownloadUrl")) {
                objProxy.realmSet$DownloadUrl(null);
            } else {
                objProxy.realmSet$DownloadUrl((String) json.getString("DownloadUrl"));
            }
        }
        // A missing Active key leaves the initial value; only an explicit JSON null is rejected.
        if (json.has("Active")) {
            if (json.isNull("Active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
            } else {
                objProxy.realmSet$Active((boolean) json.getBoolean("Active"));
            }
        }
        return obj;
    }

    /**
     * Streams tokens into an unmanaged AppVersion and only copies it into the Realm after the
     * closing brace, so a malformed document throws before any row is created.
     */
    @SuppressWarnings("cast")
    public static AppVersion createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain object, not a proxy, so the realmSet$ calls below act on AppVersion itself and
        // not on any row.
        final com.eldatec.smart.sync.models.AppVersion obj = new com.eldatec.smart.sync.models.AppVersion();
        final com_eldatec_smart_sync_models_AppVersionRealmProxyInterface objProxy = (com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) obj;
        reader.beginObject();
        // Keys are processed in document order, so if a key appears twice the later value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("AppVersionId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AppVersionId((String) reader.nextString());
                } else {
                    // The null token has to be consumed before moving on; otherwise the reader
                    // would still be positioned on the value when nextName is called.
                    reader.skipValue();
                    objProxy.realmSet$AppVersionId(null);
                }
            } else if (name.equals("Version")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Version((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Version(null);
                }
            } else if (name.equals("Platform")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Platform((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Platform(null);
                }
            } else if (name.equals("UpgradeAvailable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UpgradeAvailable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UpgradeAvailable(null);
                }
            } else if (name.equals("UpgradeRequired")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UpgradeRequired((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UpgradeRequired(null);
                }
            } else if (name.equals("UpgradeDaysRemaining")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for a value that is not exactly an int,
                    // such as 3.5, and accepts a quoted number such as "7".
                    objProxy.realmSet$UpgradeDaysRemaining((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UpgradeDaysRemaining(null);
                }
            } else if (name.equals("DateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DateTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DateTime(null);
                }
            } else if (name.equals("DownloadUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DownloadUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DownloadUrl(null);
                }
            } else if (name.equals("Active")) {
                // Unlike the other columns, a null here is never stored.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Active((boolean) reader.nextBoolean());
                } else {
                    // The null token is consumed before throwing, leaving the reader positioned
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
                }
            } else {
                // Unknown keys are skipped together with any nested object or array they hold, so
                // extra fields in the input are tolerated.
                reader.skipValue();
            }
        }
        // Must close the object before copying, so the reader is left positioned after this
        // object.
        reader.endObject();
        // copyToRealm turns the parsed object into a managed one; the returned object is the
        // managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * The only way a managed proxy is built in this class: stage the context, construct (which
     * triggers realm$injectObjectContext), then clear the context.
     */
    static com_eldatec_smart_sync_models_AppVersionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AppVersion.class), false, Collections.<String> emptyList());
        com_eldatec_smart_sync_models_AppVersionRealmProxy obj = new com_eldatec_smart_sync_models_AppVersionRealmProxy();
        // Cleared right after construction so a later unrelated construction on this thread does
        // not pick up this row and column info.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed by a Realm at the same path, a cached
     * copy when this import already copied it, and otherwise a new copy.
     */
    public static AppVersion copyOrUpdate(Realm realm, AppVersionColumnInfo columnInfo, AppVersion object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks entirely and are always copied, even when they come
        // from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path comparison, so an object from another
                // thread is rejected even if it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and thread means the object already lives in this Realm and needs no
                // copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so within one import the same source object
        // maps to the same managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppVersion) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all nine values through the accessor interface, which works for an unmanaged object as
     * well as a proxy from another Realm, and writes them as one new row.
     */
    public static AppVersion copy(Realm realm, AppVersionColumnInfo columnInfo, AppVersion newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy is also reachable without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppVersion) cachedRealmObject;
        }

        // Treats the source only through the accessor interface, so its values are read the same
        // way whether it is managed or not.
        com_eldatec_smart_sync_models_AppVersionRealmProxyInterface realmObjectSource = (com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) newObject;

        Table table = realm.getTable(AppVersion.class);
        // The flags are passed on to the builder and affect only how it writes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.AppVersionIdColKey, realmObjectSource.realmGet$AppVersionId());
        builder.addString(columnInfo.VersionColKey, realmObjectSource.realmGet$Version());
        builder.addString(columnInfo.PlatformColKey, realmObjectSource.realmGet$Platform());
        builder.addBoolean(columnInfo.UpgradeAvailableColKey, realmObjectSource.realmGet$UpgradeAvailable());
        builder.addBoolean(columnInfo.UpgradeRequiredColKey, realmObjectSource.realmGet$UpgradeRequired());
        builder.addInteger(columnInfo.UpgradeDaysRemainingColKey, realmObjectSource.realmGet$UpgradeDaysRemaining());
        builder.addString(columnInfo.DateTimeColKey, realmObjectSource.realmGet$DateTime());
        builder.addString(columnInfo.DownloadUrlColKey, realmObjectSource.realmGet$DownloadUrl());
        // Active is a primitive, so a value is always added for it; the other columns may receive
        // null.
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is created only after the row exists, since newProxyInstance needs a real row
        // to bind to.
        com_eldatec_smart_sync_models_AppVersionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded so later references to the same source in this import resolve to this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into a fresh row and returns its object key; an object already managed at
     * this Realm's path is not copied and its existing key is returned.
     */
    public static long insert(Realm realm, AppVersion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Unlike copyOrUpdate there is no thread check here; only the path decides whether the
            // object counts as already stored.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AppVersion.class);
        long tableNativePtr = table.getNativePtr();
        AppVersionColumnInfo columnInfo = (AppVersionColumnInfo) realm.getSchema().getColumnInfo(AppVersion.class);
        // This model has no primary key, so a new row is created every time.
        long rowIndex = OsObject.createRow(table);
        // Recorded before any field is written, so the cache entry points to the row even while it
        // is still being filled.
        cache.put(object, rowIndex);
        String realmGet$AppVersionId = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$AppVersionId();
        if (realmGet$AppVersionId != null) {
            // Null values are skipped, leaving the fresh row's initial value for that column; the
            // trailing false marks the write as not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.AppVersionIdColKey, rowIndex, realmGet$AppVersionId, false);
        }
        String realmGet$Version = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$Version();
        if (realmGet$Version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VersionColKey, rowIndex, realmGet$Version, false);
        }
        String realmGet$Platform = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$Platform();
        if (realmGet$Platform != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PlatformColKey, rowIndex, realmGet$Platform, false);
        }
        Boolean realmGet$UpgradeAvailable = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$UpgradeAvailable();
        if (realmGet$UpgradeAvailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.UpgradeAvailableColKey, rowIndex, realmGet$UpgradeAvailable, false);
        }
        Boolean realmGet$UpgradeRequired = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$UpgradeRequired();
        if (realmGet$UpgradeRequired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.UpgradeRequiredColKey, rowIndex, realmGet$UpgradeRequired, false);
        }
        // Read as Number so longValue can widen it for nativeSetLong, for example 30 becomes 30L.
        Number realmGet$UpgradeDaysRemaining = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$UpgradeDaysRemaining();
        if (realmGet$UpgradeDaysRemaining != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.UpgradeDaysRemainingColKey, rowIndex, realmGet$UpgradeDaysRemaining.longValue(), false);
        }
        String realmGet$DateTime = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$DateTime();
        if (realmGet$DateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DateTimeColKey, rowIndex, realmGet$DateTime, false);
        }
        String realmGet$DownloadUrl = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$DownloadUrl();
        if (realmGet$DownloadUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DownloadUrlColKey, rowIndex, realmGet$DownloadUrl, false);
        }
        // Written unconditionally because a primitive boolean is never null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$Active(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once and reused
     * for every object; an empty iterator writes nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppVersion.class);
        long tableNativePtr = table.getNativePtr();
        AppVersionColumnInfo columnInfo = (AppVersionColumnInfo) realm.getSchema().getColumnInfo(AppVersion.class);
        AppVersion object = null;
        // Each element is cast to AppVersion, so an element of another model type throws
        // ClassCastException.
        while (objects.hasNext()) {
            object = (AppVersion) objects.next();
            // Skips objects already handled in this call or an earlier one sharing the cache, so a
            // duplicate in the iterator is inserted only once.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already in this Realm are recorded with their existing key instead of being
            // inserted again.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here each object is written exactly as the single-object insert does, including
            // skipping null values.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$AppVersionId = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$AppVersionId();
            if (realmGet$AppVersionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AppVersionIdColKey, rowIndex, realmGet$AppVersionId, false);
            }
            String realmGet$Version = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$Version();
            if (realmGet$Version != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VersionColKey, rowIndex, realmGet$Version, false);
            }
            String realmGet$Platform = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$Platform();
            if (realmGet$Platform != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PlatformColKey, rowIndex, realmGet$Platform, false);
            }
            Boolean realmGet$UpgradeAvailable = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$UpgradeAvailable();
            if (realmGet$UpgradeAvailable != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.UpgradeAvailableColKey, rowIndex, realmGet$UpgradeAvailable, false);
            }
            Boolean realmGet$UpgradeRequired = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$UpgradeRequired();
            if (realmGet$UpgradeRequired != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.UpgradeRequiredColKey, rowIndex, realmGet$UpgradeRequired, false);
            }
            Number realmGet$UpgradeDaysRemaining = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$UpgradeDaysRemaining();
            if (realmGet$UpgradeDaysRemaining != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.UpgradeDaysRemainingColKey, rowIndex, realmGet$UpgradeDaysRemaining.longValue(), false);
            }
            String realmGet$DateTime = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$DateTime();
            if (realmGet$DateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DateTimeColKey, rowIndex, realmGet$DateTime, false);
            }
            String realmGet$DownloadUrl = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$DownloadUrl();
            if (realmGet$DownloadUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DownloadUrlColKey, rowIndex, realmGet$DownloadUrl, false);
            }
            // Active is written for every inserted object, whatever its value.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$Active(), false);
        }
    }

    /**
     * Also always creates a new row, having no primary key to match; it differs from insert only
     * in writing an explicit null for each null field instead of skipping it.
     */
    public static long insertOrUpdate(Realm realm, AppVersion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AppVersion.class);
        long tableNativePtr = table.getNativePtr();
        AppVersionColumnInfo columnInfo = (AppVersionColumnInfo) realm.getSchema().getColumnInfo(AppVersion.class);
        // A new row is created for every object not already managed at this path, so repeated
        // calls with the same unmanaged object add rows rather than replacing one.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$AppVersionId = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$AppVersionId();
        if (realmGet$AppVersionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AppVersionIdColKey, rowIndex, realmGet$AppVersionId, false);
        } else {
            // An explicit null is stored, so the column ends up null even if the row started with
            // some other initial value.
            Table.nativeSetNull(tableNativePtr, columnInfo.AppVersionIdColKey, rowIndex, false);
        }
        String realmGet$Version = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$Version();
        if (realmGet$Version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VersionColKey, rowIndex, realmGet$Version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VersionColKey, rowIndex, false);
        }
        String realmGet$Platform = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$Platform();
        if (realmGet$Platform != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PlatformColKey, rowIndex, realmGet$Platform, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PlatformColKey, rowIndex, false);
        }
        Boolean realmGet$UpgradeAvailable = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$UpgradeAvailable();
        if (realmGet$UpgradeAvailable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.UpgradeAvailableColKey, rowIndex, realmGet$UpgradeAvailable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UpgradeAvailableColKey, rowIndex, false);
        }
        Boolean realmGet$UpgradeRequired = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$UpgradeRequired();
        if (realmGet$UpgradeRequired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.UpgradeRequiredColKey, rowIndex, realmGet$UpgradeRequired, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UpgradeRequiredColKey, rowIndex, false);
        }
        Number realmGet$UpgradeDaysRemaining = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$UpgradeDaysRemaining();
        if (realmGet$UpgradeDaysRemaining != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.UpgradeDaysRemainingColKey, rowIndex, realmGet$UpgradeDaysRemaining.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UpgradeDaysRemainingColKey, rowIndex, false);
        }
        String realmGet$DateTime = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$DateTime();
        if (realmGet$DateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DateTimeColKey, rowIndex, realmGet$DateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DateTimeColKey, rowIndex, false);
        }
        String realmGet$DownloadUrl = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$DownloadUrl();
        if (realmGet$DownloadUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DownloadUrlColKey, rowIndex, realmGet$DownloadUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DownloadUrlColKey, rowIndex, false);
        }
        // Active is written as in insert, with no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$Active(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the same cache skipping and same-Realm shortcut as the bulk
     * insert, with explicit nulls written for null fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppVersion.class);
        long tableNativePtr = table.getNativePtr();
        AppVersionColumnInfo columnInfo = (AppVersionColumnInfo) realm.getSchema().getColumnInfo(AppVersion.class);
        AppVersion object = null;
        while (objects.hasNext()) {
            object = (AppVersion) objects.next();
            // Duplicates are skipped through the cache exactly as in the bulk insert.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$AppVersionId = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$AppVersionId();
            if (realmGet$AppVersionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AppVersionIdColKey, rowIndex, realmGet$AppVersionId, false);
            } else {
                // Same explicit-null rule as the single-object insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.AppVersionIdColKey, rowIndex, false);
            }
            String realmGet$Version = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$Version();
            if (realmGet$Version != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VersionColKey, rowIndex, realmGet$Version, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.VersionColKey, rowIndex, false);
            }
            String realmGet$Platform = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$Platform();
            if (realmGet$Platform != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PlatformColKey, rowIndex, realmGet$Platform, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PlatformColKey, rowIndex, false);
            }
            Boolean realmGet$UpgradeAvailable = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$UpgradeAvailable();
            if (realmGet$UpgradeAvailable != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.UpgradeAvailableColKey, rowIndex, realmGet$UpgradeAvailable, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UpgradeAvailableColKey, rowIndex, false);
            }
            Boolean realmGet$UpgradeRequired = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$UpgradeRequired();
            if (realmGet$UpgradeRequired != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.UpgradeRequiredColKey, rowIndex, realmGet$UpgradeRequired, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UpgradeRequiredColKey, rowIndex, false);
            }
            Number realmGet$UpgradeDaysRemaining = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$UpgradeDaysRemaining();
            if (realmGet$UpgradeDaysRemaining != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.UpgradeDaysRemainingColKey, rowIndex, realmGet$UpgradeDaysRemaining.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UpgradeDaysRemainingColKey, rowIndex, false);
            }
            String realmGet$DateTime = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$DateTime();
            if (realmGet$DateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DateTimeColKey, rowIndex, realmGet$DateTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DateTimeColKey, rowIndex, false);
            }
            String realmGet$DownloadUrl = ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$DownloadUrl();
            if (realmGet$DownloadUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DownloadUrlColKey, rowIndex, realmGet$DownloadUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DownloadUrlColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) object).realmGet$Active(), false);
        }
    }

    /**
     * Returns an unmanaged copy of a managed object, or null once currentDepth exceeds maxDepth or
     * the input is null; for example maxDepth 0 copies at depth 0 and yields null at depth 1.
     */
    public static AppVersion createDetachedCopy(AppVersion realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth limit is checked before the cache, so even a cached object is not returned
        // beyond maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AppVersion unmanagedObject;
        // First sighting: a new plain object is created and recorded with the depth it was first
        // reached at.
        if (cachedObject == null) {
            unmanagedObject = new AppVersion();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at this depth or shallower, so the earlier copy is reused as is; for
                // example cached at depth 2, a request at depth 3 returns it unchanged.
                return (AppVersion) cachedObject.object;
            } else {
                unmanagedObject = (AppVersion) cachedObject.object;
                // Seen before only at a deeper level, for example cached at 2 and now reached at
                // 1, so the same object is kept, its depth lowered, and its fields filled again
                // below.
                cachedObject.minDepth = currentDepth;
            }
        }
        com_eldatec_smart_sync_models_AppVersionRealmProxyInterface unmanagedCopy = (com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) unmanagedObject;
        com_eldatec_smart_sync_models_AppVersionRealmProxyInterface realmSource = (com_eldatec_smart_sync_models_AppVersionRealmProxyInterface) realmObject;
        // The cast requires realmObject to be a managed proxy; an unmanaged AppVersion would throw
        // ClassCastException here.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$AppVersionId(realmSource.realmGet$AppVersionId());
        unmanagedCopy.realmSet$Version(realmSource.realmGet$Version());
        unmanagedCopy.realmSet$Platform(realmSource.realmGet$Platform());
        unmanagedCopy.realmSet$UpgradeAvailable(realmSource.realmGet$UpgradeAvailable());
        unmanagedCopy.realmSet$UpgradeRequired(realmSource.realmGet$UpgradeRequired());
        unmanagedCopy.realmSet$UpgradeDaysRemaining(realmSource.realmGet$UpgradeDaysRemaining());
        unmanagedCopy.realmSet$DateTime(realmSource.realmGet$DateTime());
        unmanagedCopy.realmSet$DownloadUrl(realmSource.realmGet$DownloadUrl());
        // Every field is copied by value, so changes to the detached copy never reach the row.
        unmanagedCopy.realmSet$Active(realmSource.realmGet$Active());

        return unmanagedObject;
    }

    /**
     * Builds a one-line dump of all nine fields, for example AppVersion =
     * proxy[{AppVersionId:a1},{Version:null},...,{Active:true}].
     */
    @Override
    public String toString() {
        // Checked first so that an object whose row or Realm is no longer usable prints a fixed
        // string instead of failing inside a getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each nullable getter is called twice, once for the null test and once for the value, so
        // every check runs against the live row.
        StringBuilder stringBuilder = new StringBuilder("AppVersion = proxy[");
        stringBuilder.append("{AppVersionId:");
        stringBuilder.append(realmGet$AppVersionId() != null ? realmGet$AppVersionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Version:");
        stringBuilder.append(realmGet$Version() != null ? realmGet$Version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Platform:");
        stringBuilder.append(realmGet$Platform() != null ? realmGet$Platform() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UpgradeAvailable:");
        stringBuilder.append(realmGet$UpgradeAvailable() != null ? realmGet$UpgradeAvailable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UpgradeRequired:");
        stringBuilder.append(realmGet$UpgradeRequired() != null ? realmGet$UpgradeRequired() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UpgradeDaysRemaining:");
        stringBuilder.append(realmGet$UpgradeDaysRemaining() != null ? realmGet$UpgradeDaysRemaining() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DateTime:");
        stringBuilder.append(realmGet$DateTime() != null ? realmGet$DateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DownloadUrl:");
        stringBuilder.append(realmGet$DownloadUrl() != null ? realmGet$DownloadUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Active:");
        // Active needs no null test because it is a primitive.
        stringBuilder.append(realmGet$Active());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding for the Realm helpers above that check which Realm and row an object
     * belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Depends only on the Realm path, the table name and the object key, so editing field values
     * never changes the hash of a managed object.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        // Combines the three parts with the usual 17/31 scheme; null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its halves, so key 5 contributes 5 and key
        // 4294967296 contributes 1.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same file, with matching
     * frozen state and the same Realm version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a proxy never equals a plain AppVersion holding the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;
        com_eldatec_smart_sync_models_AppVersionRealmProxy aAppVersion = (com_eldatec_smart_sync_models_AppVersionRealmProxy)o;

        BaseRealm realm =  proxyState.getRealm$realm();
        BaseRealm otherRealm = aAppVersion.proxyState.getRealm$realm();

        String path =  realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely: two null paths count as equal, one null path as
        // different.
        if((path != null) ? !path.equals(otherPath) : otherPath != null) return  false;

        // A frozen and a live view of the same row are never equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;

        // Snapshots of the same row taken at different versions are unequal; this stays consistent
        // with hashCode, which ignores version and frozen state, because equal objects still
        // produce the same hash.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String rowTableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAppVersion.proxyState.getRow$realm().getTable().getName();
        // Same null-safe comparison as for the paths, applied to the table names.
        if((rowTableName != null) ? !rowTableName.equals(otherTableName) : otherTableName != null) return  false;

        long rowIndex = proxyState.getRow$realm().getObjectKey();
        long otherRowIndex = aAppVersion.proxyState.getRow$realm().getObjectKey();
        // The final test is the object key, which identifies the row within its table.
        return rowIndex == otherRowIndex;
    }
}
